/*
 * Converts TransactionRecord values to and from JSON text. parse walks the key/value pairs of an
 * already-parsed JSON object and builds the record from locals that start at their default values.
 * Each nested object or array goes to the matching type's JSON codec with one less level of
 * allowed depth. toJSON goes the other way: it renders each field that differs from its default as
 * one line, then joins the lines inside braces. Because toJSON leaves out default values and parse
 * fills them back in, a record whose fields are all defaults prints as an empty object and parses
 * back to the same defaults.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.AccountAmount;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenAssociation;
import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.contract.ContractFunctionResult;
import com.evnovia.hapi.node.transaction.AssessedCustomFee;
import com.evnovia.hapi.node.transaction.PendingAirdropRecord;
import com.evnovia.hapi.node.transaction.TransactionReceipt;
import com.evnovia.hapi.node.transaction.TransactionRecord;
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
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for {@link TransactionRecord}.
 */
public final class TransactionRecordJsonCodec extends JsonCodec<TransactionRecord> {
    /** The unset value of {@link TransactionRecord.BodyOneOfType}. */
    public static final OneOf<TransactionRecord.BodyOneOfType> BODY_UNSET =
            new OneOf<>(TransactionRecord.BodyOneOfType.UNSET, null);

    /** The unset value of {@link TransactionRecord.EntropyOneOfType}. */
    public static final OneOf<TransactionRecord.EntropyOneOfType> ENTROPY_UNSET =
            new OneOf<>(TransactionRecord.EntropyOneOfType.UNSET, null);

    /**
     * Builds a TransactionRecord from a JSON object node, with maxDepth bounding how deep nested
     * messages may go. With maxDepth 1, the record and its direct child messages are read, but a
     * message inside one of those children is parsed with -1 and fails.
     */
    @Override
    @NonNull
    public TransactionRecord parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth check sits outside the try, so at this level it surfaces unchanged, while the
        // same failure in a nested parse arrives wrapped by the catch below.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // Each local starts at the value an absent field takes: null for messages, Bytes.EMPTY
            // for byte fields, "" for the memo, 0 for numbers, an empty list for repeated fields
            // and the UNSET marker for both oneofs.
            TransactionReceipt temp_receipt = null;
            Bytes temp_transactionHash = Bytes.EMPTY;
            Timestamp temp_consensusTimestamp = null;
            TransactionID temp_transactionID = null;
            String temp_memo = "";
            long temp_transactionFee = 0;
            OneOf<TransactionRecord.BodyOneOfType> temp_body = BODY_UNSET;
            TransferList temp_transferList = null;
            List<TokenTransferList> temp_tokenTransferLists = Collections.emptyList();
            ScheduleID temp_scheduleRef = null;
            List<AssessedCustomFee> temp_assessed_custom_fees = Collections.emptyList();
            List<TokenAssociation> temp_automatic_token_associations = Collections.emptyList();
            Timestamp temp_parent_consensus_timestamp = null;
            Bytes temp_alias = Bytes.EMPTY;
            Bytes temp_ethereum_hash = Bytes.EMPTY;
            List<AccountAmount> temp_paid_staking_rewards = Collections.emptyList();
            OneOf<TransactionRecord.EntropyOneOfType> temp_entropy = ENTROPY_UNSET;
            Bytes temp_evm_address = Bytes.EMPTY;
            List<PendingAirdropRecord> temp_new_pending_airdrops = Collections.emptyList();
            long temp_high_volume_pricing_multiplier = 0L;
            // Keys are handled in document order, so a key that appears twice keeps the value of
            // its last occurrence. A null root fails here with a NullPointerException, which the
            // catch turns into a ParseException.
            for (var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "receipt" -> {
                        // Nested messages are always parsed with strictMode false, so unknown keys
                        // inside them are skipped even when this call is strict. The value's first
                        // object child is taken as the message.
                        temp_receipt = TransactionReceipt.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1));
                    }
                    // Byte fields arrive as a JSON string and are turned into Bytes by
                    // Bytes.fromBase64.
                    case "transactionHash" -> {
                        temp_transactionHash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    case "consensusTimestamp" -> {
                        temp_consensusTimestamp = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1));
                    }
                    case "transactionID" -> {
                        temp_transactionID = TransactionID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1));
                    }
                    case "memo" -> {
                        temp_memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    }
                    case "transactionFee" -> {
                        temp_transactionFee = JsonTools.parseLong(kvPair.value());
                    }
                    // contractCallResult and contractCreateResult share the body oneof, so if both
                    // keys are present the one later in the object replaces the other.
                    case "contractCallResult" -> {
                        temp_body = new OneOf<>(
                                TransactionRecord.BodyOneOfType.CONTRACT_CALL_RESULT,
                                ContractFunctionResult.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        (maxDepth - 1)));
                    }
                    case "contractCreateResult" -> {
                        temp_body = new OneOf<>(
                                TransactionRecord.BodyOneOfType.CONTRACT_CREATE_RESULT,
                                ContractFunctionResult.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        (maxDepth - 1)));
                    }
                    case "transferList" -> {
                        temp_transferList = TransferList.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1));
                    }
                    case "tokenTransferLists" -> {
                        temp_tokenTransferLists = JsonTools.parseObjArray(
                                kvPair.value().arr(), TokenTransferList.JSON, (maxDepth - 1));
                    }
                    case "scheduleRef" -> {
                        temp_scheduleRef = ScheduleID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1));
                    }
                    case "assessedCustomFees" -> {
                        temp_assessed_custom_fees = JsonTools.parseObjArray(
                                kvPair.value().arr(), AssessedCustomFee.JSON, (maxDepth - 1));
                    }
                    case "automaticTokenAssociations" -> {
                        temp_automatic_token_associations = JsonTools.parseObjArray(
                                kvPair.value().arr(), TokenAssociation.JSON, (maxDepth - 1));
                    }
                    case "parentConsensusTimestamp" -> {
                        temp_parent_consensus_timestamp = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, (maxDepth - 1));
                    }
                    case "alias" -> {
                        temp_alias = Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    case "ethereumHash" -> {
                        temp_ethereum_hash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    case "paidStakingRewards" -> {
                        temp_paid_staking_rewards = JsonTools.parseObjArray(
                                kvPair.value().arr(), AccountAmount.JSON, (maxDepth - 1));
                    }
                    // prngBytes and prngNumber share the entropy oneof in the same way, so the
                    // later key wins. prngNumber is read with parseInteger rather than parseLong.
                    case "prngBytes" -> {
                        temp_entropy = new OneOf<>(
                                TransactionRecord.EntropyOneOfType.PRNG_BYTES,
                                Bytes.fromBase64(kvPair.value().STRING().getText()));
                    }
                    case "prngNumber" -> {
                        temp_entropy = new OneOf<>(
                                TransactionRecord.EntropyOneOfType.PRNG_NUMBER,
                                JsonTools.parseInteger(kvPair.value()));
                    }
                    case "evmAddress" -> {
                        temp_evm_address = Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    case "newPendingAirdrops" -> {
                        temp_new_pending_airdrops = JsonTools.parseObjArray(
                                kvPair.value().arr(), PendingAirdropRecord.JSON, (maxDepth - 1));
                    }
                    case "highVolumePricingMultiplier" -> {
                        temp_high_volume_pricing_multiplier = JsonTools.parseLong(kvPair.value());
                    }
                    // Unrecognised keys are ignored unless strictMode is set. In strict mode the
                    // key name is reported through UnknownFieldException, which the catch then
                    // wraps into a ParseException.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Fields missing from the JSON reach the constructor with the defaults set above, so
            // an empty object {} yields a record with every field at its default.
            return new TransactionRecord(
                    temp_receipt,
                    temp_transactionHash,
                    temp_consensusTimestamp,
                    temp_transactionID,
                    temp_memo,
                    temp_transactionFee,
                    temp_body,
                    temp_transferList,
                    temp_tokenTransferLists,
                    temp_scheduleRef,
                    temp_assessed_custom_fees,
                    temp_automatic_token_associations,
                    temp_parent_consensus_timestamp,
                    temp_alias,
                    temp_ethereum_hash,
                    temp_paid_staking_rewards,
                    temp_entropy,
                    temp_evm_address,
                    temp_new_pending_airdrops,
                    temp_high_volume_pricing_multiplier);
        } catch (Exception ex) {
            // Any failure inside the try, including errors from nested codecs, byte decoding or
            // number parsing, is rethrown as a ParseException carrying the original exception.
            throw new ParseException(ex);
        }
    }

    /**
     * Renders the record as a JSON object whose closing brace is prefixed by indent and whose
     * fields sit two spaces deeper. Fields equal to their defaults are left out.
     */
    @Override
    public String toJSON(@NonNull TransactionRecord data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline is true the opening brace is written without indent, for use right after a
        // key on the same line; the closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        // childIndent is passed into nested message and array fields so their own braces line up
        // one level deeper. Scalar and byte fields get no indent argument because the join below
        // supplies the leading spaces.
        String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.receipt() != null) {
            fieldLines.add(JsonTools.field(childIndent, "receipt", TransactionReceipt.JSON, data.receipt()));
        }
        // A byte field is written only when it is not the shared Bytes.EMPTY instance, not null,
        // and has a length above zero. The null test comes before length(), so short-circuiting
        // keeps length() from being called on null.
        if ((data.transactionHash() != Bytes.EMPTY)
                && (data.transactionHash() != null)
                && (data.transactionHash().length() > 0)) {
            fieldLines.add(JsonTools.field("transactionHash", data.transactionHash()));
        }

        if (data.consensusTimestamp() != null) {
            fieldLines.add(
                    JsonTools.field(childIndent, "consensusTimestamp", Timestamp.JSON, data.consensusTimestamp()));
        }
        if (data.transactionID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "transactionID", TransactionID.JSON, data.transactionID()));
        }
        // An empty memo is the default and is omitted, matching the "" that parse starts from.
        if (!"".equals(data.memo())) {
            fieldLines.add(JsonTools.field("memo", data.memo()));
        }
        if (data.transactionFee() != 0) {
            fieldLines.add(JsonTools.field("transactionFee", data.transactionFee()));
        }
        // Only the branch matching the oneof's current kind writes output, so at most one of
        // contractCallResult and contractCreateResult appears, and neither when the body is UNSET.
        if (data.body().kind() == TransactionRecord.BodyOneOfType.CONTRACT_CALL_RESULT) {
            fieldLines.add(JsonTools.field(
                    childIndent, "contractCallResult", ContractFunctionResult.JSON, data.contractCallResult()));
        }
        if (data.body().kind() == TransactionRecord.BodyOneOfType.CONTRACT_CREATE_RESULT) {
            fieldLines.add(JsonTools.field(
                    childIndent, "contractCreateResult", ContractFunctionResult.JSON, data.contractCreateResult()));
        }
        if (data.transferList() != null) {
            fieldLines.add(JsonTools.field(childIndent, "transferList", TransferList.JSON, data.transferList()));
        }

        if (!data.tokenTransferLists().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "tokenTransferLists", TokenTransferList.JSON, data.tokenTransferLists()));
        }
        if (data.scheduleRef() != null) {
            fieldLines.add(JsonTools.field(childIndent, "scheduleRef", ScheduleID.JSON, data.scheduleRef()));
        }

        if (!data.assessedCustomFees().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "assessedCustomFees", AssessedCustomFee.JSON, data.assessedCustomFees()));
        }

        if (!data.automaticTokenAssociations().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent,
                    "automaticTokenAssociations",
                    TokenAssociation.JSON,
                    data.automaticTokenAssociations()));
        }

        if (data.parentConsensusTimestamp() != null) {
            fieldLines.add(JsonTools.field(
                    childIndent, "parentConsensusTimestamp", Timestamp.JSON, data.parentConsensusTimestamp()));
        }
        if ((data.alias() != Bytes.EMPTY) && (data.alias() != null) && (data.alias().length() > 0)) {
            fieldLines.add(JsonTools.field("alias", data.alias()));
        }

        if ((data.ethereumHash() != Bytes.EMPTY) && (data.ethereumHash() != null) && (data.ethereumHash().length()
                > 0)) {
            fieldLines.add(JsonTools.field("ethereumHash", data.ethereumHash()));
        }

        if (!data.paidStakingRewards().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "paidStakingRewards", AccountAmount.JSON, data.paidStakingRewards()));
        }
        // Entropy follows the same rule: an UNSET entropy writes neither prngBytes nor prngNumber.
        if (data.entropy().kind() == TransactionRecord.EntropyOneOfType.PRNG_BYTES) {
            fieldLines.add(JsonTools.field("prngBytes", data.prngBytes()));
        }

        if (data.entropy().kind() == TransactionRecord.EntropyOneOfType.PRNG_NUMBER) {
            fieldLines.add(JsonTools.field("prngNumber", data.prngNumber()));
        }
        if ((data.evmAddress() != Bytes.EMPTY) && (data.evmAddress() != null) && (data.evmAddress().length() > 0)) {
            fieldLines.add(JsonTools.field("evmAddress", data.evmAddress()));
        }

        if (!data.newPendingAirdrops().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "newPendingAirdrops", PendingAirdropRecord.JSON, data.newPendingAirdrops()));
        }
        // Zero is skipped, so a multiplier of 0 and a missing key both parse to the same value.
        if (data.highVolumePricingMultiplier() != 0L) {
            fieldLines.add(JsonTools.field("highVolumePricingMultiplier", data.highVolumePricingMultiplier()));
        }
        // Fields are joined with a comma, a newline and childIndent. For indent "" and two fields
        // a and b the result is "{\n  a,\n  b\n}", and with no fields it is "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
