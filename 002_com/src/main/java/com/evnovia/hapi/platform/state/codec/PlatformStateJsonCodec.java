/*
 * Converts PlatformState to and from JSON text. parse walks the key/value pairs of a parsed object
 * and reads scalars and base64 bytes directly. Message-typed keys are handed to that type's JSON
 * codec with one less level of depth. toJSON writes only the non-default fields, formatting each
 * nested message through its codec at the child indent.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.state.ConsensusSnapshot;
import com.evnovia.hapi.platform.state.PlatformState;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;

/**
 * JSON codec to parse/write JSON for PlatformState
 */
public final class PlatformStateJsonCodec implements JsonCodec<PlatformState> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public PlatformState parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth means the nesting budget is used up; each nested codec is called with
        // maxDepth - 1, so nested objects at depth 0 fail inside the child.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            //noinspection DuplicatedCode
            SemanticVersion temp_creation_software_version = null;
            int temp_rounds_non_ancient = 0;
            ConsensusSnapshot temp_consensus_snapshot = null;
            Timestamp temp_freeze_time = null;
            Timestamp temp_last_frozen_time = null;
            long temp_latest_freeze_round = 0L;
            Bytes temp_legacy_running_event_hash = Bytes.EMPTY;
            for (final var kvPair : root.pair()) {
                // Keys are normalised before matching; a repeated key overwrites the earlier
                // value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Each nested object is the first object child of the value, and it is parsed
                    // with strictMode false whatever the caller passed.
                    case "creationSoftwareVersion" -> temp_creation_software_version = SemanticVersion.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "roundsNonAncient" -> temp_rounds_non_ancient = JsonTools.parseInteger(kvPair.value());
                    case "consensusSnapshot" -> temp_consensus_snapshot = ConsensusSnapshot.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "freezeTime" -> temp_freeze_time = Timestamp.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "lastFrozenTime" -> temp_last_frozen_time = Timestamp.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "latestFreezeRound" -> temp_latest_freeze_round = JsonTools.parseLong(kvPair.value());
                    // The length limit is doubled for base64 text, so maxSize 50 allows 100
                    // characters, and it is capped at Integer.MAX_VALUE once maxSize reaches half
                    // of it.
                    case "legacyRunningEventHash" -> temp_legacy_running_event_hash = Bytes.fromBase64(JsonTools
                            .checkSize(
                                    "legacy_running_event_hash",
                                    kvPair.value().STRING().getText(),
                                    maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // Unknown top-level keys are rejected only in strict mode; otherwise they are
                    // skipped.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new PlatformState(
                    temp_creation_software_version,
                    temp_rounds_non_ancient,
                    temp_consensus_snapshot,
                    temp_freeze_time,
                    temp_last_frozen_time,
                    temp_latest_freeze_round,
                    temp_legacy_running_event_hash);
        } catch (Exception ex) {
            // Any exception from the loop or the nested codecs comes out as a ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final PlatformState data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline mode leaves out the leading indent; the closing brace always gets it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final var fieldLines = new ArrayList<String>();
        // Message fields receive childIndent so their nested lines line up under this object;
        // scalar fields need no indent.
        if (data.creationSoftwareVersion() != null)
            fieldLines.add(JsonTools.field(
                    childIndent,
                    "creationSoftwareVersion",
                    SemanticVersion.JSON,
                    data.creationSoftwareVersion()));
        if (data.roundsNonAncient() != 0)
            fieldLines.add(JsonTools.field("roundsNonAncient", data.roundsNonAncient()));
        if (data.consensusSnapshot() != null)
            fieldLines.add(
                    JsonTools.field(childIndent, "consensusSnapshot", ConsensusSnapshot.JSON, data.consensusSnapshot()));
        if (data.freezeTime() != null)
            fieldLines.add(JsonTools.field(childIndent, "freezeTime", Timestamp.JSON, data.freezeTime()));
        if (data.lastFrozenTime() != null)
            fieldLines.add(JsonTools.field(childIndent, "lastFrozenTime", Timestamp.JSON, data.lastFrozenTime()));
        if (data.latestFreezeRound() != 0L)
            fieldLines.add(JsonTools.field("latestFreezeRound", data.latestFreezeRound()));
        // The hash is omitted when it is the EMPTY instance, null, or zero length.
        if (data.legacyRunningEventHash() != Bytes.EMPTY
                && data.legacyRunningEventHash() != null
                && data.legacyRunningEventHash().length() > 0)
            fieldLines.add(JsonTools.field("legacyRunningEventHash", data.legacyRunningEventHash()));
        // Fields are joined with a comma and a newline at the child indent, so no comma follows
        // the last one.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
