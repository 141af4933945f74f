package com.evnovia.hapi.node.base.codec;

import static com.evnovia.pbj.runtime.JsonTools.field;
import static com.evnovia.pbj.runtime.JsonTools.parseBoolean;
import static com.evnovia.pbj.runtime.JsonTools.parseLong;
import static com.evnovia.pbj.runtime.JsonTools.toJsonFieldName;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.StakingInfo;
import com.evnovia.hapi.node.base.StakingInfo.StakedIdOneOfType;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for reading and writing object StakingInfo in JSON format
 */
public final class StakingInfoJsonCodec extends JsonCodec<StakingInfo> {

    /**A OneOf value representing an unset/default value. */
    public static final OneOf<StakedIdOneOfType> STAKED_ID_UNSET = new OneOf<>(StakedIdOneOfType.UNSET, null);

    /**
     * Parses a StakingInfo from a ParserRuleContext. This converts ANTLR4 parser context into an instance of StakingInfo object.
     *
     * @param root The parser rule context that contains the object values
     * @param strictMode if true, unknown object fields will result in ParseException.
     * @param maxDepth  A guard against malicious data. We will not parse more than maxDepth
     *                 nested messages
     * @param maxSize A guard against malicious data. We will not attempt to parse a message that
     *                 is larger than maxSize bytes
     * @return An instance of a StakingInfo parsed from the input context
     * @throws ParseException if an error occurs during parsing
     */
    @NonNull
    @Override
    protected final StakingInfo parseImpl(
            @Nullable final ObjContext root, boolean strictMode, int maxDepth, final int maxSize)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so a negative value means the nesting limit
        // has been passed.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Keys absent from the JSON keep protobuf defaults: false, null, 0 and UNSET.
            boolean declineReward = false;
            Timestamp stakePeriodStart = null;
            long pendingReward = 0L;
            long stakedToMe = 0L;
            OneOf<StakedIdOneOfType> stakedId = STAKED_ID_UNSET;
            for (final var kvPair : root.pair()) {
                // Keys are passed through toJsonFieldName before matching the names below.
                switch (toJsonFieldName(kvPair.STRING().getText())) {
                    case "declineReward" -> declineReward = parseBoolean(kvPair.value());
                    case "stakePeriodStart" -> stakePeriodStart = Timestamp.JSON.parse(
                            kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "pendingReward" -> pendingReward = parseLong(kvPair.value());
                    case "stakedToMe" -> stakedToMe = parseLong(kvPair.value());
                    // Both staked-id keys write the same oneof, so the key appearing last in the
                    // object wins.
                    case "stakedAccountId" -> stakedId = new OneOf<>(
                            StakedIdOneOfType.STAKED_ACCOUNT_ID,
                            AccountID.JSON.parse(kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "stakedNodeId" -> stakedId = new OneOf<>(
                            StakedIdOneOfType.STAKED_NODE_ID, parseLong(kvPair.value()));
                    default -> {
                        if (strictMode) {
                            // Outside strict mode, unrecognized keys are ignored.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new StakingInfo(declineReward, stakePeriodStart, pendingReward, stakedToMe, stakedId);
        } catch (Exception ex) {
            // Every failure, including a nested ParseException, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * This method converts StakingInfo record into a JSON string value and returns it.
     *
     * @param data The StakingInfo object to be written.
     */
    @Override
    protected String toJSONImpl(@NonNull final StakingInfo data, final String indent, boolean inline) {

        final StringBuilder sb = new StringBuilder();
        // When inline, the caller has already placed the brace, so no leading indent is written.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String valueIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Fields holding default values (false, 0, null) are left out of the output.
        if (data.declineReward()) fields.add(field("declineReward", data.declineReward()));
        if (data.stakePeriodStart() != null)
            fields.add(field(valueIndent, "stakePeriodStart", Timestamp.JSON, data.stakePeriodStart()));
        if (data.pendingReward() != 0) fields.add(field("pendingReward", data.pendingReward()));
        if (data.stakedToMe() != 0) fields.add(field("stakedToMe", data.stakedToMe()));
        if (data.stakedId().kind() == StakingInfo.StakedIdOneOfType.STAKED_ACCOUNT_ID)
            fields.add(field(valueIndent, "stakedAccountId", AccountID.JSON, data.stakedAccountId()));
        // stakedNodeId is written whenever that kind is set, even when its value is 0.
        if (data.stakedId().kind() == StakingInfo.StakedIdOneOfType.STAKED_NODE_ID)
            fields.add(field("stakedNodeId", data.stakedNodeId().longValue()));
        // With no fields to write the result is just the braces, for example "{\n}" when indent is
        // empty.
        if (!fields.isEmpty()) {
            sb.append(valueIndent);
            sb.append(String.join(",\n" + valueIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
