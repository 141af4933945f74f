/*
 * Converts a consensus snapshot to and from JSON. parse walks the key/value pairs of an
 * already-parsed JSON object and fills five locals that start at zero, an empty list or null. It
 * then builds the snapshot from them, and nested messages go to their own JSON codecs with one
 * less depth. toJSON works the other way: it emits only the fields that differ from those
 * defaults, one per line, two spaces deeper than the given indent.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.state.ConsensusSnapshot;
import com.evnovia.hapi.platform.state.JudgeId;
import com.evnovia.hapi.platform.state.MinimumJudgeInfo;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;

public final class ConsensusSnapshotJsonCodec extends JsonCodec<ConsensusSnapshot> {

    @NonNull
    @Override
    public ConsensusSnapshot parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // A negative budget rejects this object outright. With a budget of 0 this object still
        // parses, but any nested message it holds gets -1 and is refused.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            var round = 0L;
            var minimumJudgeInfoList = Collections.<com.evnovia.hapi.platform.state.MinimumJudgeInfo>emptyList();
            var nextConsensusNumber = 0L;
            com.evnovia.hapi.node.base.Timestamp consensusTimestamp = null;
            var judgeIds = Collections.<com.evnovia.hapi.platform.state.JudgeId>emptyList();
            // Keys are matched exactly. A repeated key overwrites the earlier value, and keys
            // absent from the object keep their defaults.
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "round" -> round = JsonTools.parseLong(kvPair.value());
                    case "minimumJudgeInfoList" ->
                        minimumJudgeInfoList = JsonTools.parseObjArray(kvPair.value().arr(), MinimumJudgeInfo.JSON, maxDepth - 1);
                    case "nextConsensusNumber" -> nextConsensusNumber = JsonTools.parseLong(kvPair.value());
                    // The timestamp is taken from the first object child of the value node. It is
                    // parsed with strict mode off, whatever flag the caller passed.
                    case "consensusTimestamp" ->
                        consensusTimestamp = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "judgeIds" -> judgeIds = JsonTools.parseObjArray(kvPair.value().arr(), JudgeId.JSON, maxDepth - 1);
                    default -> {
                        // ignore the value of keys we don't accept
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ConsensusSnapshot(round, minimumJudgeInfoList, nextConsensusNumber, consensusTimestamp, judgeIds);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final ConsensusSnapshot data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace is written without the indent. The closing brace
        // always gets it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final var fieldLines = new ArrayList<String>();
        // Zero, empty and null fields are left out, so a default snapshot renders as just an
        // opening brace, a newline and a closing brace.
        if (data.round() != 0L) {
            fieldLines.add(JsonTools.field("round", data.round()));
        }
        if (!data.minimumJudgeInfoList().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "minimumJudgeInfoList", MinimumJudgeInfo.JSON,
                    data.minimumJudgeInfoList()));
        }
        if (data.nextConsensusNumber() != 0L) {
            fieldLines.add(JsonTools.field("nextConsensusNumber", data.nextConsensusNumber()));
        }
        if (data.consensusTimestamp() != null) {
            fieldLines.add(
                    JsonTools.field(childIndent, "consensusTimestamp", Timestamp.JSON, data.consensusTimestamp()));
        }
        if (!data.judgeIds().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "judgeIds", JudgeId.JSON, data.judgeIds()));
        }
        // Lines are joined with a comma, a newline and the child indent. At indent "", two fields
        // a and b become the four lines "{", "  a,", "  b", "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
