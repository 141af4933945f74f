/*
 * Converts CRSState records to and from JSON. Parsing walks the pairs of an already parsed JSON
 * object. Each of the fifteen fields starts at its default and is overwritten when its camelCase
 * key appears, and one record is then built from the collected values. Nested timestamp and
 * contributor messages are handed to their own codecs with one less level of depth. Writing goes
 * the other way, emitting only fields that differ from those same defaults, so an omitted field
 * reads back as the value it had.
 */
package com.evnovia.hapi.node.state.hints.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.hints.CRSStage;
import com.evnovia.hapi.node.state.hints.CRSState;
import com.evnovia.hapi.node.state.hints.CrsContributor;
import com.evnovia.hapi.node.state.hints.schema.CRSStateSchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for the CRSState type.
 */
public final class CRSStateJsonCodec extends JsonCodec<CRSState> {

    /**
     * Builds a CRSState from one JSON object. maxDepth is how many more levels of nested messages
     * may be opened, and maxSize caps the length of strings and arrays.
     */
    @Override
    @NonNull
    @SuppressWarnings("DuplicateBranchesInSwitch")
    protected final CRSState parseImpl(
            @Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // Checked before the try block, so this exception is not wrapped again. Each nested parse
        // passes maxDepth - 1, so with maxDepth 0 this object still parses, but a nested
        // contributionEndTime or contributor gets -1 and fails.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Every local starts at the value the serializer leaves out, so a key that is absent
            // from the input yields the same record that was written. For example, stage stays at
            // the ordinal-0 constant.
            Bytes temp_crs = Bytes.EMPTY;
            CRSStage temp_stage = CRSStage.fromProtobufOrdinal(0);
            // These two start as null rather than zero, so "absent" stays distinct from an
            // explicit 0. The serializer writes them whenever they are non-null.
            Long temp_next_contributing_node_id = null;
            Timestamp temp_contribution_end_time = null;
            long temp_ceremony_id = 0L;
            int temp_num_parties = 0;
            Bytes temp_source_roster_hash = Bytes.EMPTY;
            Bytes temp_target_roster_hash = Bytes.EMPTY;
            long temp_construction_id = 0L;
            long temp_attempt = 0L;
            // Repeated fields start as immutable empty lists and are replaced as a whole, never
            // appended to.
            List<CrsContributor> temp_contributors = Collections.emptyList();
            List<Long> temp_contributed_node_ids = Collections.emptyList();
            Bytes temp_initial_crs = Bytes.EMPTY;
            long temp_last_used_ceremony_id = 0L;
            long temp_last_used_construction_id = 0L;

            // Key order does not matter. If a key appears twice, the later assignment wins, for
            // list fields as well.
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Case labels are camelCase, while checkSize reports snake_case field names. Byte
                // fields arrive as base64 text, so their text limit is maxSize * 2. For example,
                // maxSize 1000 allows 2000 characters. The guard keeps that doubling from
                // overflowing int: maxSize equal to Integer.MAX_VALUE would double to -2, so the
                // limit becomes Integer.MAX_VALUE instead. Array fields are checked against
                // maxSize by element count.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Field: crs
                    case "crs" -> temp_crs = Bytes.fromBase64(JsonTools.checkSize(
                            "crs", kvPair.value().STRING().getText(), maxSize < (Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));

                    // Field: stage
                    case "stage" -> temp_stage = CRSStage.fromString(kvPair.value().STRING().getText());

                    // Field: next_contributing_node_id
                    case "nextContributingNodeId" -> temp_next_contributing_node_id = JsonTools.parseLong(kvPair.value());

                    // Field: contribution_end_time
                    case "contributionEndTime" -> temp_contribution_end_time = Timestamp.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);

                    // Field: ceremony_id
                    case "ceremonyId" -> temp_ceremony_id = JsonTools.parseLong(kvPair.value());

                    // Field: num_parties
                    case "numParties" -> temp_num_parties = JsonTools.parseInteger(kvPair.value());

                    // Field: source_roster_hash
                    case "sourceRosterHash" -> temp_source_roster_hash = Bytes.fromBase64(JsonTools.checkSize(
                            "source_roster_hash", kvPair.value().STRING().getText(), maxSize < (Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));

                    // Field: target_roster_hash
                    case "targetRosterHash" -> temp_target_roster_hash = Bytes.fromBase64(JsonTools.checkSize(
                            "target_roster_hash", kvPair.value().STRING().getText(), maxSize < (Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));

                    // Field: construction_id
                    case "constructionId" -> temp_construction_id = JsonTools.parseLong(kvPair.value());

                    // Field: attempt
                    case "attempt" -> temp_attempt = JsonTools.parseLong(kvPair.value());

                    // Field: contributors
                    case "contributors" -> temp_contributors = JsonTools.parseObjArray(JsonTools.checkSize(
                            "contributors", kvPair.value().arr().value(), maxSize), CrsContributor.JSON, maxDepth - 1, maxSize);

                    // Field: contributed_node_ids
                    case "contributedNodeIds" -> temp_contributed_node_ids = JsonTools.checkSize("contributed_node_ids",
                            kvPair.value().arr().value(), maxSize).stream()
                            .map(v -> JsonTools.parseLong(v))
                            .toList();

                    // Field: initial_crs
                    case "initialCrs" -> temp_initial_crs = Bytes.fromBase64(JsonTools.checkSize(
                            "initial_crs", kvPair.value().STRING().getText(), maxSize < (Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));

                    // Field: last_used_ceremony_id
                    case "lastUsedCeremonyId" -> temp_last_used_ceremony_id = JsonTools.parseLong(kvPair.value());

                    // Field: last_used_construction_id
                    case "lastUsedConstructionId" -> temp_last_used_construction_id = JsonTools.parseLong(kvPair.value());

                    // Unknown keys are silently skipped in lenient mode. In strict mode the raw
                    // key text is reported.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            // Arguments are positional and must follow the record's component order. A swapped
            // pair of same-typed values, such as the two long ids, would still compile.
            return new CRSState(
                temp_crs,
                temp_stage,
                temp_next_contributing_node_id,
                temp_contribution_end_time,
                temp_ceremony_id,
                temp_num_parties,
                temp_source_roster_hash,
                temp_target_roster_hash,
                temp_construction_id,
                temp_attempt,
                temp_contributors,
                temp_contributed_node_ids,
                temp_initial_crs,
                temp_last_used_ceremony_id,
                temp_last_used_construction_id);
        } catch (Exception ex) {
            // Any failure inside the try is rethrown as a ParseException. This includes an unknown
            // field, a bad base64 string, a size-check failure, or an error from a nested codec,
            // so callers handle a single exception type.
            throw new ParseException(ex);
        }
    }

    /**
     * When inline is true, the opening brace carries no indent because it continues a line the
     * caller has already started. The closing brace always gets indent.
     */
    @Override
    @SuppressWarnings("DuplicateBranchesInSwitch")
    protected String toJSONImpl(@NonNull CRSState data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        // Field lines sit two spaces deeper than the braces. The same child indent is passed to
        // the nested message and array writers so their own lines nest one level further.
        final var childIndent = indent + "  ";
        // Lines are collected first and joined at the end, so commas appear only between fields
        // and never after the last one.
        List<String> fieldLines = new ArrayList<>();

        // Field: crs
        if (data.crs() != Bytes.EMPTY && data.crs() != null && data.crs().length() > 0) {
            // A byte field is skipped when it is the Bytes.EMPTY instance, null, or zero length.
            // These are the cases that parse back to Bytes.EMPTY.
            fieldLines.add(JsonTools.field("crs", data.crs()));
        }

        // Field: stage
        if (data.stage() != CRSStage.fromProtobufOrdinal(0)) {
            // The enum is compared by identity against the ordinal-0 constant and written by its
            // proto name, which is the form fromString reads back.
            fieldLines.add(JsonTools.field("stage", data.stage().protoName()));
        }

        // Field: next_contributing_node_id
        if (data.nextContributingNodeId() != null) {
            // Written only when non-null, since null is how the record marks this field unset. An
            // explicit 0 is still emitted.
            fieldLines.add(JsonTools.field("nextContributingNodeId", data.nextContributingNodeId(), true));
        }

        // Field: contribution_end_time
        if (data.contributionEndTime() != null) {
            // The nested timestamp receives childIndent so its closing brace lines up with the
            // sibling field lines.
            fieldLines.add(JsonTools.field(childIndent, "contributionEndTime", Timestamp.JSON, data.contributionEndTime()));
        }

        // Field: ceremony_id
        if (data.ceremonyId() != 0L) {
            // Numeric zeros are dropped, matching the 0 and 0L defaults used when parsing.
            fieldLines.add(JsonTools.field("ceremonyId", data.ceremonyId()));
        }

        // Field: num_parties
        if (data.numParties() != 0) {
            fieldLines.add(JsonTools.field("numParties", data.numParties()));
        }

        // Field: source_roster_hash
        if (data.sourceRosterHash() != Bytes.EMPTY && data.sourceRosterHash() != null && data.sourceRosterHash().length() > 0) {
            fieldLines.add(JsonTools.field("sourceRosterHash", data.sourceRosterHash()));
        }

        // Field: target_roster_hash
        if (data.targetRosterHash() != Bytes.EMPTY && data.targetRosterHash() != null && data.targetRosterHash().length() > 0) {
            fieldLines.add(JsonTools.field("targetRosterHash", data.targetRosterHash()));
        }

        // Field: construction_id
        if (data.constructionId() != 0L) {
            fieldLines.add(JsonTools.field("constructionId", data.constructionId()));
        }

        // Field: attempt
        if (data.attempt() != 0L) {
            fieldLines.add(JsonTools.field("attempt", data.attempt()));
        }

        // Field: contributors
        if (!data.contributors().isEmpty()) {
            // Contributors are written through their own codec, each as a nested object at
            // childIndent.
            fieldLines.add(JsonTools.arrayField(childIndent,"contributors", CrsContributor.JSON, data.contributors()));
        }

        // Field: contributed_node_ids
        if (!data.contributedNodeIds().isEmpty()) {
            // Node ids are a list of numbers and go through the schema's field definition rather
            // than a message codec.
            fieldLines.add(JsonTools.arrayField(
                    "contributedNodeIds", CRSStateSchema.CONTRIBUTED_NODE_IDS, data.contributedNodeIds()));
        }

        // Field: initial_crs
        if (data.initialCrs() != Bytes.EMPTY && data.initialCrs() != null && data.initialCrs().length() > 0) {
            fieldLines.add(JsonTools.field("initialCrs", data.initialCrs()));
        }

        // Field: last_used_ceremony_id
        if (data.lastUsedCeremonyId() != 0L) {
            fieldLines.add(JsonTools.field("lastUsedCeremonyId", data.lastUsedCeremonyId()));
        }

        // Field: last_used_construction_id
        if (data.lastUsedConstructionId() != 0L) {
            fieldLines.add(JsonTools.field("lastUsedConstructionId", data.lastUsedConstructionId()));
        }

        // With no fields set, the output is just the two braces, e.g. "{\n}" when indent is empty.
        // With two fields and an empty indent, the output is "{\n", two spaces, the first line,
        // ",\n", two spaces, the second line, "\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // No trailing newline is added, so the caller decides what follows the closing brace.
        sb.append(indent + "}");
        return sb.toString();
    }
}
