/*
 * Converts ContractUpdateTransactionBody records to and from JSON text. parse walks the key/value
 * pairs of an already parsed JSON object and hands each known key to a nested message codec or a
 * JsonTools helper. The values collect in locals that start as null, as empty lists or as the
 * UNSET one-of constants, and the body is built once after the loop. toJSON goes the other way: it
 * writes only fields that are set or non-empty, one per entry, joined by commas under an indent
 * two spaces deeper than the caller's.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.contract.ContractUpdateTransactionBody;
import com.evnovia.hapi.node.contract.schema.ContractUpdateTransactionBodySchema;
import com.evnovia.hapi.node.hooks.HookCreationDetails;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for the {@link ContractUpdateTransactionBody} model class, providing parsing and serialization
 * to/from JSON format.
 */
public final class ContractUpdateTransactionBodyJsonCodec
        extends JsonCodec<ContractUpdateTransactionBody> {
    /**
     * Shared default for the memo one-of when neither "memo" nor "memoWrapper" appears in the
     * input; it holds kind UNSET with a null value.
     */
    public static final OneOf<ContractUpdateTransactionBody.MemoFieldOneOfType> MEMO_FIELD_UNSET =
            new OneOf<>(ContractUpdateTransactionBody.MemoFieldOneOfType.UNSET, null);
    /**
     * Shared default for the staked-id one-of when neither "stakedAccountId" nor "stakedNodeId"
     * appears in the input.
     */
    public static final OneOf<ContractUpdateTransactionBody.StakedIdOneOfType> STAKED_ID_UNSET =
            new OneOf<>(ContractUpdateTransactionBody.StakedIdOneOfType.UNSET, null);
    @Override
    @NonNull
    public ContractUpdateTransactionBody parse(@Nullable final JSONParser.ObjContext json,
                                               final boolean strictMode,
                                               final int maxDepth) throws ParseException {
        // Every nested parse below receives maxDepth - 1, so an input nested deeper than the
        // starting budget reaches a negative value here and fails. For example, starting at 1, a
        // contractID is parsed at 0, and any message nested inside it would be parsed at -1 and
        // throw.
        if (maxDepth < 0){
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Any exception raised in this block is rethrown as a ParseException at the catch below.
        // That includes UnknownFieldException, depth errors from nested codecs, and a null json
        // failing at json.pair().
        try {
            ContractID contractID = null;
            Timestamp expirationTime = null;
            Key adminKey = null;
            AccountID proxyAccountID = null;
            Duration autoRenewPeriod = null;
            FileID fileID = null;
            // "memo" and "memoWrapper" share this single slot, so if both keys appear, the one
            // that comes later in the object wins. stakedId below behaves the same way.
            OneOf <ContractUpdateTransactionBody.MemoFieldOneOfType> memoField = MEMO_FIELD_UNSET;
            Integer maxAutomaticTokenAssociations = null;
            AccountID autoRenewAccountId = null;
            OneOf <ContractUpdateTransactionBody.StakedIdOneOfType> stakedId = STAKED_ID_UNSET;
            Boolean declineReward = null;
            // Absent arrays stay empty rather than null, which matches toJSON leaving out empty
            // lists.
            List<Long> hookIdsToDelete = Collections.emptyList();
            List<HookCreationDetails> hookCreationDetails = Collections.emptyList();
            // Keys are handled in input order, so a duplicated key keeps its last value.
            for (var kvPair : json.pair()) {
                switch(kvPair.STRING().getText()){
                    // Nested messages are always parsed with strictMode false, whatever the caller
                    // passed. Unknown keys inside them are therefore ignored even in strict mode.
                    case "contractID" -> contractID = ContractID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "expirationTime" -> expirationTime = Timestamp.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "adminKey" -> adminKey = Key.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "proxyAccountID" -> proxyAccountID = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "autoRenewPeriod" -> autoRenewPeriod = Duration.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "fileID" -> fileID = FileID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // The string token's text goes through JsonTools.unescape before it is stored
                    // as the MEMO branch.
                    case "memo" -> memoField = new OneOf<>(ContractUpdateTransactionBody.MemoFieldOneOfType.MEMO, JsonTools.unescape(kvPair.value().STRING().getText()));
                    case "memoWrapper" -> memoField = new OneOf<>(ContractUpdateTransactionBody.MemoFieldOneOfType.MEMO_WRAPPER, JsonTools.unescape(kvPair.value().STRING().getText()));
                    case "maxAutomaticTokenAssociations" -> maxAutomaticTokenAssociations = JsonTools.parseInteger(kvPair.value());
                    case "autoRenewAccountId" -> autoRenewAccountId = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "stakedAccountId" -> stakedId = new OneOf<>(ContractUpdateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID, AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    case "stakedNodeId" -> stakedId = new OneOf<>(ContractUpdateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID, JsonTools.parseLong(
                            kvPair.value()));
                    case "declineReward" -> declineReward = JsonTools.parseBoolean(kvPair.value());
                    // Each array element is parsed as a long. Stream.toList returns an
                    // unmodifiable list.
                    case "hookIdsToDelete" -> hookIdsToDelete =
                            kvPair.value().arr().value().stream().map(v -> JsonTools.parseLong(v)).toList();
                    // Each array element is parsed as a nested object through
                    // HookCreationDetails.JSON, one depth level down.
                    case "hookCreationDetails" -> hookCreationDetails = JsonTools.parseObjArray(
                            kvPair.value().arr(), HookCreationDetails.JSON, maxDepth - 1 );
                    // Unrecognised keys are skipped silently unless strictMode is set.
                    default -> {
                        if (strictMode){
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // The arguments are positional, so their order has to match the constructor's
            // parameter order.
            return new ContractUpdateTransactionBody(
                    contractID,
                    expirationTime,
                    adminKey,
                    proxyAccountID,
                    autoRenewPeriod,
                    fileID,
                    memoField,
                    maxAutomaticTokenAssociations,
                    autoRenewAccountId,
                    stakedId,
                    declineReward,
                    hookIdsToDelete,
                    hookCreationDetails);
        } catch (final Exception ex) {
            // The original exception is kept as the cause.
            throw new ParseException(ex);
        }
    }

    /**
     * indent is the caller's current level. inline means the opening brace follows text already on
     * the line, such as a field name.
     */
    @Override
    public String toJSON(@NonNull final ContractUpdateTransactionBody data,
                         final String indent,
                         final boolean inline){
        StringBuilder sb = new StringBuilder();
        // With inline the opening brace gets no leading indent. The closing brace
        // always gets indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Nested values and field lines sit two spaces deeper than the braces.
        final String childIndent = indent + "  ";
        // Field lines are gathered first and joined afterwards, so commas appear only between
        // fields and never after the last one.
        List<String> fieldLines = new ArrayList<>();
        if (data.contractID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "contractID", ContractID.JSON, data.contractID()));
        }
        if (data.expirationTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "expirationTime", Timestamp.JSON, data.expirationTime()));
        }
        if (data.adminKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        }
        if (data.proxyAccountID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "proxyAccountID", AccountID.JSON, data.proxyAccountID()));
        }
        if (data.autoRenewPeriod() != null) {
            fieldLines.add(JsonTools.field(childIndent, "autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));
        }
        if (data.fileID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "fileID", FileID.JSON, data.fileID()));
        }
        // Only the branch the one-of currently holds is written. UNSET writes neither key, and
        // parse restores it as MEMO_FIELD_UNSET.
        if (data.memoField().kind() == ContractUpdateTransactionBody.MemoFieldOneOfType.MEMO) {
            // Scalar fields take no indent argument because the join at the end adds childIndent
            // in front of each line.
            fieldLines.add(JsonTools.field("memo", data.memo()));
        }
        if (data.memoField().kind() == ContractUpdateTransactionBody.MemoFieldOneOfType.MEMO_WRAPPER) {
            fieldLines.add(JsonTools.field("memoWrapper", data.memoWrapper()));
        }
        if (data.maxAutomaticTokenAssociations() != null) {
            fieldLines.add(JsonTools.field("maxAutomaticTokenAssociations",
                data.maxAutomaticTokenAssociations()));
        }
        if (data.autoRenewAccountId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "autoRenewAccountId", AccountID.JSON, data.autoRenewAccountId()));
        }
        if (data.stakedId().kind() == ContractUpdateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            fieldLines.add(JsonTools.field(childIndent, "stakedAccountId", AccountID.JSON, data.stakedAccountId()));
        }
        if (data.stakedId().kind() == ContractUpdateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID) {
            // The stored value is unboxed so it is written through the long overload.
            fieldLines.add(JsonTools.field("stakedNodeId", data.stakedNodeId().longValue()));
        }
        if (data.declineReward() != null) {
            fieldLines.add(JsonTools.field("declineReward", data.declineReward()));
        }
        // Empty lists are left out entirely, and parse turns a missing key back into an empty
        // list.
        if (!data.hookIdsToDelete().isEmpty()) {
            fieldLines.add(JsonTools.arrayField("hookIdsToDelete",
                ContractUpdateTransactionBodySchema.HOOK_IDS_TO_DELETE, data.hookIdsToDelete()));
        }
        if (!data.hookCreationDetails().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "hookCreationDetails",
                HookCreationDetails.JSON, data.hookCreationDetails()));
        }
        if (!fieldLines.isEmpty()) {
            // For example, with indent "" and two fields a and b, this appends "  a,\n  b\n"
            // between the braces. With no fields, the output is just "{\n}".
            sb.append(childIndent).append(String.join(",\n" + childIndent, fieldLines)).append("\n");
        }
        // The closing brace always carries the caller's indent, including when inline is set.
        sb.append(indent + "}");
        return sb.toString();
    }

}
