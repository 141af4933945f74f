/*
 * Converts NetworkStakingRewards records to and from JSON text. parseImpl walks the parsed
 * object's key-value pairs and matches each converted key to one of five fields, handing the
 * nested timestamp to Timestamp.JSON. toJSONImpl writes only the fields that differ from their
 * defaults.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.token.NetworkStakingRewards;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Codec for the {@link NetworkStakingRewards} model object. Delegates to PBJ.
 */

@SuppressWarnings("UnnecessaryLocalVariable")
public final class NetworkStakingRewardsJsonCodec extends JsonCodec<NetworkStakingRewards> {
    @NonNull
    @Override
    protected final NetworkStakingRewards parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // The nested timestamp parse passes maxDepth - 1, which bounds how deep nested objects can
        // go.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields missing from the JSON keep these defaults: false, zero, or null for the
            // timestamp. A repeated key overwrites the earlier value.
            boolean stakingRewardsActivated = false;
            long totalStakedRewardStart = 0L;
            long totalStakedStart = 0L;
            long pendingRewards = 0L;
            Timestamp lastNodeRewardPaymentsTime = null;

            for (final var kvPair : root.pair()) {
                final var nextField = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (nextField) {
                    case "stakingRewardsActivated" -> stakingRewardsActivated = JsonTools.parseBoolean(kvPair.value());
                    case "totalStakedRewardStart" -> totalStakedRewardStart = JsonTools.parseLong(kvPair.value());
                    case "totalStakedStart" -> totalStakedStart = JsonTools.parseLong(kvPair.value());
                    case "pendingRewards" -> pendingRewards = JsonTools.parseLong(kvPair.value());
                    case "lastNodeRewardPaymentsTime" -> lastNodeRewardPaymentsTime = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        // Outside strict mode an unrecognized key is ignored.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            return new NetworkStakingRewards(stakingRewardsActivated, totalStakedRewardStart, totalStakedStart, pendingRewards, lastNodeRewardPaymentsTime);
        } catch (Exception ex) {
            // Every exception is wrapped in a new ParseException, including one from the nested
            // timestamp parse and the failure caused by a null root.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull NetworkStakingRewards data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();

        // In inline mode the indent before the opening brace is left out.
        sb.append(inline ? "{\n" : indent + "{\n");

        String kIndent = indent + "  ";

        List<String> bodyFields = new ArrayList<>();
        // False, zero and null produce no entry, so a record with all defaults prints as an
        // opening brace, a newline, the indent and a closing brace.
        if (data.stakingRewardsActivated()) {
            bodyFields.add(JsonTools.field("stakingRewardsActivated", data.stakingRewardsActivated()));
        }
        if (data.totalStakedRewardStart() != 0) {
            bodyFields.add(JsonTools.field("totalStakedRewardStart", data.totalStakedRewardStart()));
        }
        if (data.totalStakedStart() != 0) {
            bodyFields.add(JsonTools.field("totalStakedStart", data.totalStakedStart()));
        }
        if (data.pendingRewards() != 0) {
            bodyFields.add(JsonTools.field("pendingRewards", data.pendingRewards()));
        }
        if (data.lastNodeRewardPaymentsTime() != null) {
            bodyFields.add(JsonTools.field(kIndent, "lastNodeRewardPaymentsTime", Timestamp.JSON, data.lastNodeRewardPaymentsTime()));
        }

        if (!bodyFields.isEmpty()) {
            // Entries are joined by a comma, a newline and kIndent, which is two spaces deeper
            // than indent.
            sb.append(kIndent).append(String.join(",\n" + kIndent, bodyFields)).append("\n");
        }
        sb.append(indent + '}');
        return sb.toString();
    }
}
