/*
 * Converts PlatformState to and from JSON. Parsing walks the object's key/value pairs. The four
 * message-typed fields go to their own JSON codecs with one less unit of depth, while the numbers
 * and the base64 bytes field are read inline. Writing emits only non-default fields, and nested
 * messages are rendered by their own codecs one indent level deeper. Message fields left unset
 * stay null, numbers stay zero, and the bytes field stays empty.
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
 * JSON codec for parsing and writing of PlatformState objects
 */
public final class PlatformStateJsonCodec extends JsonCodec<PlatformState> {
    @NonNull
    @Override
    protected final PlatformState parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // The depth check comes first; each nested parse below passes maxDepth - 1, so nesting
        // that is too deep fails at that level.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Message fields default to null rather than a default instance, so an absent key
            // leaves them null.
            SemanticVersion temp_creation_software_version = null;
            int temp_rounds_non_ancient = 0;
            ConsensusSnapshot temp_consensus_snapshot = null;
            Timestamp temp_freeze_time = null;
            Timestamp temp_last_frozen_time = null;
            long temp_latest_freeze_round = 0L;
            long temp_eventCutoverMinBirthRound = 0L;
            Bytes temp_legacy_running_event_hash = Bytes.EMPTY;
            for (final var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "creationSoftwareVersion":
                        // Nested parses always pass strictMode false, so unknown keys inside
                        // nested messages are ignored even when this parse is strict. If maxDepth
                        // is 0 here, the nested call gets -1 and throws.
                        temp_creation_software_version = SemanticVersion.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        break;
                    case "roundsNonAncient":
                        temp_rounds_non_ancient = JsonTools.parseInteger(kvPair.value());
                        break;
                    case "consensusSnapshot":
                        temp_consensus_snapshot = ConsensusSnapshot.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        break;
                    case "freezeTime":
                        temp_freeze_time = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        break;
                    case "lastFrozenTime":
                        temp_last_frozen_time = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        break;
                    case "latestFreezeRound":
                        temp_latest_freeze_round = JsonTools.parseLong(kvPair.value());
                        break;
                    case "eventCutoverMinBirthRound":
                        temp_eventCutoverMinBirthRound = JsonTools.parseLong(kvPair.value());
                        break;
                    case "legacyRunningEventHash":
                        // The label passed to checkSize is in snake_case, unlike the camelCase key
                        // being matched. The limit is doubled and capped as for other base64
                        // fields, so a maxSize of 500 allows 1000 characters.
                        temp_legacy_running_event_hash = Bytes.fromBase64(JsonTools.checkSize(
                                "legacy_running_event_hash",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? 2 * maxSize : Integer.MAX_VALUE));
                        break;
                    // In lenient mode, unknown keys are skipped.
                    default:
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            return new PlatformState(temp_creation_software_version, temp_rounds_non_ancient, temp_consensus_snapshot, temp_freeze_time, temp_last_frozen_time, temp_latest_freeze_round, temp_eventCutoverMinBirthRound, temp_legacy_running_event_hash);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull PlatformState data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final var fieldLines = new ArrayList<String>();
        if (data.creationSoftwareVersion() != null) {
            // Message fields use the field overload that takes childIndent, so the nested object's
            // lines are indented one level deeper than this object's fields.
            fieldLines.add(JsonTools.field(childIndent, "creationSoftwareVersion", SemanticVersion.JSON, data.creationSoftwareVersion()));
        }
        if (data.roundsNonAncient() != 0) {
            fieldLines.add(JsonTools.field("roundsNonAncient", data.roundsNonAncient()));
        }
        if (data.consensusSnapshot() != null) {
            fieldLines.add(JsonTools.field(childIndent, "consensusSnapshot", ConsensusSnapshot.JSON, data.consensusSnapshot()));
        }
        if (data.freezeTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "freezeTime", Timestamp.JSON, data.freezeTime()));
        }
        if (data.lastFrozenTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "lastFrozenTime", Timestamp.JSON, data.lastFrozenTime()));
        }
        if (data.latestFreezeRound() != 0L) {
            fieldLines.add(JsonTools.field("latestFreezeRound", data.latestFreezeRound()));
        }
        if (data.eventCutoverMinBirthRound() != 0L) {
            fieldLines.add(JsonTools.field("eventCutoverMinBirthRound", data.eventCutoverMinBirthRound()));
        }
        // The hash counts as unset when it is the shared EMPTY instance, null, or zero length.
        if (!(data.legacyRunningEventHash() == Bytes.EMPTY || data.legacyRunningEventHash() == null || data.legacyRunningEventHash().length() == 0L)) {
            fieldLines.add(JsonTools.field("legacyRunningEventHash", data.legacyRunningEventHash()));
        }
        // Fields are joined with a comma and newline, and the indent goes in front of each, so
        // there is no trailing comma after the last field.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
