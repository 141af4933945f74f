/*
 * Converts HintsConstruction messages to and from JSON. parseImpl walks the key/value pairs of the
 * parsed object into local variables that start at their defaults, then builds the record once at
 * the end. toJSONImpl writes only fields that differ from their defaults, one line each. The three
 * preprocessing-state keys all fill one oneof slot. Nested Timestamp and HintsScheme values go to
 * those types' own JSON codecs with one less level of allowed depth, and every failure reaches the
 * caller as ParseException.
 */
package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.hints.HintsConstruction;
import com.evnovia.hapi.node.state.hints.HintsScheme;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for HintsConstruction. Its preprocessing state is a oneof holding a grace period end time, a
 * preprocessing start time or a hinTS scheme.
 */
public final class HintsConstructionJsonCodec extends JsonCodec<HintsConstruction> {
    @Override
    @NonNull
    protected final HintsConstruction parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested message is handed maxDepth - 1. A caller-supplied 0 still admits this
        // message itself, and only a negative budget is refused here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // The locals start at proto3 defaults (0, empty bytes, unset oneof), so any key absent
            // from the JSON leaves the record holding the default value.
            long temp_construction_id = 0;
            Bytes temp_source_roster_hash = Bytes.EMPTY;
            Bytes temp_target_roster_hash = Bytes.EMPTY;
            OneOf<HintsConstruction.PreprocessingStateOneOfType> temp_preprocessing_state =
                    HintsConstructionProtoCodec.PREPROCESSING_STATE_UNSET;
            long temp_crs_id = 0;
            int temp_num_parties = 0;

            // Pairs are visited in input order, so a repeated key overwrites the value read
            // earlier.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // The raw key text passes through JsonTools.toJsonFieldName before it is matched
                // against the camelCase names that toJSONImpl writes.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "constructionId" -> temp_construction_id = JsonTools.parseLong(kvPair.value());
                    // Bytes fields are read from a JSON string holding Base64 text.
                    case "sourceRosterHash" -> temp_source_roster_hash =
                            Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "targetRosterHash" -> temp_target_roster_hash =
                            Bytes.fromBase64(kvPair.value().STRING().getText());
                    // All three preprocessing keys assign the same oneof. If an input holds both
                    // gracePeriodEndTime and hintsScheme, only the one later in the object
                    // survives. Nested messages are always parsed with strictMode false, whatever
                    // this call received.
                    case "gracePeriodEndTime" -> temp_preprocessing_state = new OneOf<>(
                            HintsConstruction.PreprocessingStateOneOfType.GRACE_PERIOD_END_TIME,
                            Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                                    maxDepth - 1, maxSize));
                    case "preprocessingStartTime" -> temp_preprocessing_state = new OneOf<>(
                            HintsConstruction.PreprocessingStateOneOfType.PREPROCESSING_START_TIME,
                            Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                                    maxDepth - 1, maxSize));
                    case "hintsScheme" -> temp_preprocessing_state = new OneOf<>(
                            HintsConstruction.PreprocessingStateOneOfType.HINTS_SCHEME,
                            HintsScheme.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                                    maxDepth - 1, maxSize));
                    case "crsId" -> temp_crs_id = JsonTools.parseLong(kvPair.value());
                    case "numParties" -> temp_num_parties = JsonTools.parseInteger(kvPair.value());
                    // Unrecognised keys are skipped unless strictMode is set. In strict mode the
                    // exception reports the key text as it appeared, before normalisation.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new HintsConstruction(temp_construction_id, temp_source_roster_hash, temp_target_roster_hash,
                    temp_preprocessing_state, temp_crs_id, temp_num_parties);
        } catch (Exception ex) {
            // Every failure, including UnknownFieldException, errors from nested codecs and
            // runtime exceptions, is wrapped in a new ParseException, so callers only need to
            // catch one type.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final HintsConstruction data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace follows the caller's text directly instead of
        // starting with indent. The closing brace always gets indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Scalar and bytes fields equal to their defaults (0 or zero length) are left out. This
        // matches the defaults parseImpl assumes for absent keys, so such values round-trip.
        if (data.constructionId() != 0) {
            fieldLines.add(JsonTools.field("constructionId", data.constructionId()));
        }
        if (data.sourceRosterHash().length() > 0) {
            fieldLines.add(JsonTools.field("sourceRosterHash", data.sourceRosterHash()));
        }
        if (data.targetRosterHash().length() > 0) {
            fieldLines.add(JsonTools.field("targetRosterHash", data.targetRosterHash()));
        }
        // Nested messages are written with childIndent so that their own lines sit one level
        // deeper.
        if (data.hasGracePeriodEndTime()) {
            fieldLines.add(JsonTools.field(childIndent, "gracePeriodEndTime", Timestamp.JSON, data.gracePeriodEndTime()));
        }
        if (data.hasPreprocessingStartTime()) {
            fieldLines.add(JsonTools.field(
                    childIndent, "preprocessingStartTime", Timestamp.JSON, data.preprocessingStartTime()));
        }
        if (data.hasHintsScheme()) {
            fieldLines.add(JsonTools.field(childIndent, "hintsScheme", HintsScheme.JSON, data.hintsScheme()));
        }
        if (data.crsId() != 0) {
            fieldLines.add(JsonTools.field("crsId", data.crsId()));
        }
        if (data.numParties() != 0) {
            fieldLines.add(JsonTools.field("numParties", data.numParties()));
        }
        // Field lines are joined by a comma, a newline and childIndent. With indent "" and two
        // fields the output is "{", "  a,", "  b", "}". With no fields it is just the two braces
        // on separate lines.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
