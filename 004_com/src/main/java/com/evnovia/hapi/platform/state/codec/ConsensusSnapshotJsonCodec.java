/*
 * Converts a ConsensusSnapshot to and from JSON text. parse walks the key/value pairs of an
 * already parsed JSON object and keeps each recognized value in a local that starts at its default
 * (zero, empty list or null). It hands nested objects to the JSON codecs of MinimumJudgeInfo,
 * Timestamp and JudgeId with the depth budget lowered by one, and builds the record only after
 * every pair is read. toJSON goes the other way and writes only fields whose values differ from
 * those defaults, so a default field and an absent key read back the same.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.platform.state.ConsensusSnapshot;
import com.evnovia.hapi.platform.state.JudgeId;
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

public final class ConsensusSnapshotJsonCodec implements JsonCodec<ConsensusSnapshot> {

    @Override
    @NonNull
    public ConsensusSnapshot parse(
            @Nullable final JSONParser.ObjContext node, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Every nested call passes maxDepth - 1, so with maxDepth 1 the snapshot parses at 1, its
        // timestamp at 0, and anything one level further stops here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys missing from the object leave these defaults in place; a key that appears twice
            // keeps the value of its last occurrence.
            long temp_round = 0;
            List<Bytes> temp_judge_hashes = Collections.emptyList();
            List<MinimumJudgeInfo> temp_minimum_judge_info_list = Collections.emptyList();
            long temp_next_consensus_number = 0;
            Timestamp temp_consensus_timestamp = null;
            List<JudgeId> temp_judge_ids = Collections.emptyList();
            for (var kvPair : node.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "round" -> temp_round = JsonTools.parseLong(kvPair.value());
                    // Each array element is taken as a JSON string token and decoded from base64
                    // into Bytes.
                    case "judgeHashes" -> temp_judge_hashes = kvPair.value().arr().value().stream()
                            .map(v -> Bytes.fromBase64(v.STRING().getText())).toList();
                    case "minimumJudgeInfoList" -> temp_minimum_judge_info_list =
                            JsonTools.parseObjArray(kvPair.value().arr(), MinimumJudgeInfo.JSON, maxDepth - 1);
                    case "nextConsensusNumber" -> temp_next_consensus_number = JsonTools.parseLong(kvPair.value());
                    // The timestamp is parsed from the value's first object child with strict mode
                    // fixed to false, so unknown keys inside it are ignored whatever the caller
                    // asked for.
                    case "consensusTimestamp" -> temp_consensus_timestamp =
                            (Timestamp) Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "judgeIds" -> temp_judge_ids =
                            JsonTools.parseObjArray(kvPair.value().arr(), JudgeId.JSON, maxDepth - 1);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ConsensusSnapshot(temp_round, temp_judge_hashes, temp_minimum_judge_info_list, temp_next_consensus_number, temp_consensus_timestamp, temp_judge_ids);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final ConsensusSnapshot data, final String indent, final boolean omitWrappingBraces) {
        final var sb = new StringBuilder();
        // When omitWrappingBraces is true only the indent before the opening brace is dropped;
        // both braces are still written.
        sb.append(omitWrappingBraces ? "{\n" : indent + "{\n");
        // Fields sit two spaces deeper than the braces, e.g. an indent of two spaces puts each
        // field at four.
        final String i = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (data.round() != 0L) {
            fields.add(JsonTools.field("round", data.round()));
        }
        if (!data.judgeHashes().isEmpty()) {
            fields.add(JsonTools.arrayField("judgeHashes", ConsensusSnapshotSchema.JUDGE_HASHES, data.judgeHashes()));
        }
        if (!data.minimumJudgeInfoList().isEmpty()) {
            fields.add(JsonTools.arrayField(i, "minimumJudgeInfoList", MinimumJudgeInfo.JSON, data.minimumJudgeInfoList()));
        }
        if (data.nextConsensusNumber() != 0L) {
            fields.add(JsonTools.field("nextConsensusNumber", data.nextConsensusNumber()));
        }
        if (data.consensusTimestamp() != null) {
            fields.add(JsonTools.field(i, "consensusTimestamp", Timestamp.JSON, data.consensusTimestamp()));
        }
        if (!data.judgeIds().isEmpty()) {
            fields.add(JsonTools.arrayField(i, "judgeIds", JudgeId.JSON, data.judgeIds()));
        }
        // With only round and nextConsensusNumber set and an empty indent, the output is the
        // opening brace, a newline, two spaces, the round field, a comma, newline and two spaces,
        // the second field, a newline and the closing brace; with no fields set only the two
        // braces remain, one per line.
        if (!fields.isEmpty()) {
            sb.append(i);
            sb.append(String.join(",\n"+i, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
