/*
 * Converts ConsensusSnapshot records to and from JSON using camelCase keys. parse walks the
 * key/value pairs of an already-parsed JSON object. toJSON builds indented text and leaves out
 * fields that hold their default value. Nested minimum judge info entries and the timestamp go
 * through their own JSON codecs with one less level of depth.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.state.ConsensusSnapshot;
import com.evnovia.hapi.platform.state.MinimumJudgeInfo;
import com.evnovia.hapi.platform.state.schema.ConsensusSnapshotSchema;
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
 * JSON codec for ConsensusSnapshot.
 */
public final class ConsensusSnapshotJsonCodec implements JsonCodec<ConsensusSnapshot> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ConsensusSnapshot parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth check runs before the try, so its ParseException reaches the caller unwrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            long temp_round = 0L;
            List<Bytes> temp_judge_hashes = Collections.emptyList();
            List<MinimumJudgeInfo> temp_minimum_judge_info_list = Collections.emptyList();
            long temp_next_consensus_number = 0L;
            Timestamp temp_consensus_timestamp = null;
            // Pairs are read in input order. A repeated key overwrites the earlier value, and keys
            // that are absent keep the defaults above.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "round" -> {
                        temp_round = JsonTools.parseLong(kvPair.value());
                    }
                    case "judgeHashes" -> {
                        // Each array element's string text is decoded from base64 into a byte
                        // sequence.
                        temp_judge_hashes = kvPair.value().arr().value().stream()
                                .map(v -> Bytes.fromBase64(v.STRING().getText()))
                                .toList();
                    }
                    case "minimumJudgeInfoList" -> {
                        temp_minimum_judge_info_list = JsonTools.parseObjArray(
                                kvPair.value().arr(), MinimumJudgeInfo.JSON, maxDepth - 1);
                    }
                    case "nextConsensusNumber" -> {
                        temp_next_consensus_number = JsonTools.parseLong(kvPair.value());
                    }
                    case "consensusTimestamp" -> {
                        // The timestamp is taken from the value's first child object and is always
                        // parsed non-strictly, whatever strictMode says.
                        temp_consensus_timestamp = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    default -> {
                        // Unrecognized keys are ignored unless strictMode is set.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ConsensusSnapshot(
                    temp_round,
                    temp_judge_hashes,
                    temp_minimum_judge_info_list,
                    temp_next_consensus_number,
                    temp_consensus_timestamp);
        } catch (final Exception ex) {
            // Every failure inside the try, including an unknown-field error, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final ConsensusSnapshot data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace skips the indent, since the object follows a key
        // on the same line.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Field lines are indented two spaces deeper than the braces.
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Zero numbers, empty lists and a null timestamp are left out, which matches the defaults
        // parse falls back to.
        if (data.round() != 0L) {
            fieldLines.add(JsonTools.field("round", data.round()));
        }
        if (!data.judgeHashes().isEmpty()) {
            fieldLines.add(
                    JsonTools.arrayField("judgeHashes", ConsensusSnapshotSchema.JUDGE_HASHES, data.judgeHashes()));
        }
        if (!data.minimumJudgeInfoList().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent,
                    "minimumJudgeInfoList",
                    MinimumJudgeInfo.JSON,
                    data.minimumJudgeInfoList()));
        }
        if (data.nextConsensusNumber() != 0L) {
            fieldLines.add(JsonTools.field("nextConsensusNumber", data.nextConsensusNumber()));
        }
        if (data.consensusTimestamp() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "consensusTimestamp", Timestamp.JSON, data.consensusTimestamp()));
        }
        // Joining with a comma, newline and indent puts commas only between fields. A snapshot
        // with every field at its default and indent "" yields "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
