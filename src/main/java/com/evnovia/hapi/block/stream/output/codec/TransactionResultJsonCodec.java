package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.TransactionResult;
import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenAssociation;
import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.transaction.AssessedCustomFee;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for TransactionResult
 */
public final class TransactionResultJsonCodec extends JsonCodec<TransactionResult> {
    /**
     * Parse from a JSON Object tree.
     *
     * @param root a JSON Object tree to parse
     * @param strictMode if `true` then fail on any unknown fields or bad input
     * @param maxDepth maximum allowed depth of nested message tree
     * @return parsed object
     * @throws ParseException if parsing fails or hits max depth
     */
    @NonNull
    @Override
    public TransactionResult parse(@Nullable final ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // Checked before anything is read, and every nested parse gets maxDepth - 1, so with
        // maxDepth 0 this object still parses but any nested message or array element throws. With
        // maxDepth 2, two levels below this one are allowed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // create holders for data of the TransactionResult
            ResponseCodeEnum temp_status = ResponseCodeEnum.fromProtobufOrdinal(0);
            Timestamp temp_consensus_timestamp = null;
            Timestamp temp_parent_consensus_timestamp = null;
            ScheduleID temp_schedule_ref = null;
            long temp_transaction_fee_charged = 0;
            TransferList temp_transfer_list = null;
            List<TokenTransferList> temp_token_transfer_lists = Collections.emptyList();
            List<TokenAssociation> temp_automatic_token_associations = Collections.emptyList();
            List<AccountAmount> temp_paid_staking_rewards = Collections.emptyList();
            long temp_congestion_pricing_multiplier = 0;
            List<AssessedCustomFee> temp_assessed_custom_fees = Collections.emptyList();
            long temp_high_volume_pricing_multiplier = 0;
            // parse json
            for (var kvPair : root.pair()) {
                // Keys must match the camelCase names that toJSON writes.
                switch (kvPair.STRING().getText()) {
                    case "status" -> temp_status =
                            ResponseCodeEnum.fromString(kvPair.value().STRING().getText());
                    // Nested messages are always parsed with strictMode false, so unknown fields
                    // inside them are ignored even when this call is strict.
                    case "consensusTimestamp" -> temp_consensus_timestamp = Timestamp.JSON.parse(
                            kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1);
                    case "parentConsensusTimestamp" -> temp_parent_consensus_timestamp = Timestamp.JSON.parse(
                            kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1);
                    case "scheduleRef" -> temp_schedule_ref = ScheduleID.JSON.parse(
                            kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1);
                    case "transactionFeeCharged" -> temp_transaction_fee_charged = JsonTools.parseLong(kvPair.value());
                    case "transferList" -> temp_transfer_list = TransferList.JSON.parse(
                            kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1);
                    case "tokenTransferLists" -> temp_token_transfer_lists = JsonTools.parseObjArray(
                            kvPair.value().arr(), TokenTransferList.JSON, maxDepth - 1);
                    case "automaticTokenAssociations" -> temp_automatic_token_associations = JsonTools.parseObjArray(
                            kvPair.value().arr(), TokenAssociation.JSON, maxDepth - 1);
                    case "paidStakingRewards" -> temp_paid_staking_rewards =
                            JsonTools.parseObjArray(kvPair.value().arr(), AccountAmount.JSON, maxDepth - 1);
                    case "congestionPricingMultiplier" -> temp_congestion_pricing_multiplier =
                            JsonTools.parseLong(kvPair.value());
                    case "assessedCustomFees" -> temp_assessed_custom_fees = JsonTools.parseObjArray(
                            kvPair.value().arr(), AssessedCustomFee.JSON, maxDepth - 1);
                    case "highVolumePricingMultiplier" -> temp_high_volume_pricing_multiplier =
                            JsonTools.parseLong(kvPair.value());
                    default -> {
                        // In lenient mode unknown keys are skipped, so JSON with newer fields
                        // still parses.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new TransactionResult(
                    temp_status,
                    temp_consensus_timestamp,
                    temp_parent_consensus_timestamp,
                    temp_schedule_ref,
                    temp_transaction_fee_charged,
                    temp_transfer_list,
                    temp_token_transfer_lists,
                    temp_automatic_token_associations,
                    temp_paid_staking_rewards,
                    temp_congestion_pricing_multiplier,
                    temp_assessed_custom_fees,
                    temp_high_volume_pricing_multiplier);
        } catch (Exception ex) {
            // Every failure, including UnknownFieldException, a ParseException from a nested
            // parse, and the NullPointerException a null root causes, reaches the caller wrapped
            // in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final TransactionResult data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the caller has already written the indent before the opening brace.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Fields equal to their default (status ordinal 0, zero numbers, null messages, empty
        // lists) are left out, and parse restores exactly these defaults, so a round trip gives an
        // equal value.
        if (data.status() != ResponseCodeEnum.fromProtobufOrdinal(0)) {
            // Scalar fields take no indent; only nested messages and arrays need childIndent for
            // their own inner lines.
            fieldLines.add(JsonTools.field("status", data.status().protoName()));
        }
        if (data.consensusTimestamp() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "consensusTimestamp", Timestamp.JSON, data.consensusTimestamp()));
        }
        if (data.parentConsensusTimestamp() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "parentConsensusTimestamp", Timestamp.JSON, data.parentConsensusTimestamp()));
        }
        if (data.scheduleRef() != null) {
            fieldLines.add(JsonTools.field(childIndent, "scheduleRef", ScheduleID.JSON, data.scheduleRef()));
        }
        if (data.transactionFeeCharged() != 0) {
            fieldLines.add(JsonTools.field("transactionFeeCharged", data.transactionFeeCharged()));
        }
        if (data.transferList() != null) {
            fieldLines.add(JsonTools.field(childIndent, "transferList", TransferList.JSON, data.transferList()));
        }
        if (!data.tokenTransferLists().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "tokenTransferLists", TokenTransferList.JSON, data.tokenTransferLists()));
        }
        if (!data.automaticTokenAssociations().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "automaticTokenAssociations", TokenAssociation.JSON, data.automaticTokenAssociations()));
        }
        if (!data.paidStakingRewards().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "paidStakingRewards", AccountAmount.JSON, data.paidStakingRewards()));
        }
        if (data.congestionPricingMultiplier() != 0) {
            fieldLines.add(JsonTools.field("congestionPricingMultiplier", data.congestionPricingMultiplier()));
        }
        if (!data.assessedCustomFees().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "assessedCustomFees", AssessedCustomFee.JSON, data.assessedCustomFees()));
        }
        if (data.highVolumePricingMultiplier() != 0) {
            fieldLines.add(JsonTools.field("highVolumePricingMultiplier", data.highVolumePricingMultiplier()));
        }
        // With no fields the result is "{\n" followed by the indent and "}", which parse reads
        // back as an all-default result.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Only the separator carries childIndent, so the first line gets its indent from the
            // line above and the last line gets no trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
