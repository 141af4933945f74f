/*
 * Converts CryptoUpdateTransactionBody records to and from JSON. parse walks the key/value pairs
 * of an already-parsed JSON object tree and fills one local per record field, starting from
 * defaults. It hands nested messages to the JSON codecs of AccountID, Key, Duration, Timestamp and
 * HookCreationDetails with one less depth level, and builds the record once at the end. toJSON
 * goes the other way: it collects one text line per field that differs from its default and joins
 * the lines inside braces. parse uses the four public UNSET one-of constants as the starting
 * values of the one-of fields.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.hooks.HookCreationDetails;
import com.evnovia.hapi.node.token.CryptoUpdateTransactionBody;
import com.evnovia.hapi.node.token.schema.CryptoUpdateTransactionBodySchema;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Holds no per-call state, since its only fields are static final constants, so the result of
 * parse and toJSON depends only on their arguments.
 */
public final class CryptoUpdateTransactionBodyJsonCodec extends JsonCodec<CryptoUpdateTransactionBody> {

    // shared "unset" one-of values to avoid object allocation
    public static final com.evnovia.pbj.runtime.OneOf<CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType>
            SEND_RECORD_THRESHOLD_FIELD_UNSET = new com.evnovia.pbj.runtime.OneOf<>(
            CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType.UNSET, null);
    public static final com.evnovia.pbj.runtime.OneOf<CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType>
            RECEIVE_RECORD_THRESHOLD_FIELD_UNSET = new com.evnovia.pbj.runtime.OneOf<>(
            CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType.UNSET, null);
    public static final com.evnovia.pbj.runtime.OneOf<CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType>
            RECEIVER_SIG_REQUIRED_FIELD_UNSET = new com.evnovia.pbj.runtime.OneOf<>(
            CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType.UNSET, null);
    /**
     * Starting value for the staked_id one-of; a record that keeps this UNSET kind gets neither
     * stakedAccountId nor stakedNodeId written by toJSON.
     */
    public static final com.evnovia.pbj.runtime.OneOf<CryptoUpdateTransactionBody.StakedIdOneOfType> STAKED_ID_UNSET = new com.evnovia.pbj.runtime.OneOf<>(
            CryptoUpdateTransactionBody.StakedIdOneOfType.UNSET, null);

    /**
     * Reads a JSON object whose keys are camelCase field names. Key order does not matter, and
     * when a key repeats, the later pair overwrites the earlier one. Any failure inside the try
     * comes out wrapped in a new ParseException, including a ParseException from a nested codec or
     * a null root failing at root.pair().
     */
    @NonNull
    @Override
    public CryptoUpdateTransactionBody parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode,
            final int maxDepth) throws ParseException {
        // Checked before the try, so this ParseException reaches the caller unwrapped. Each nested
        // message is parsed with maxDepth - 1. With maxDepth 0 a flat object still parses, but any
        // message key such as key drives the child to -1, and the child throws.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            com.evnovia.hapi.node.base.AccountID temp_accountIDToUpdate;
            com.evnovia.hapi.node.base.Key temp_key;
            com.evnovia.hapi.node.base.AccountID temp_proxyAccountID;
            int temp_proxyFraction;
            com.evnovia.pbj.runtime.OneOf<CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType>
                    temp_sendRecordThresholdField;
            com.evnovia.pbj.runtime.OneOf<CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType>
                    temp_receiveRecordThresholdField;
            com.evnovia.hapi.node.base.Duration temp_autoRenewPeriod;
            com.evnovia.hapi.node.base.Timestamp temp_expirationTime;
            com.evnovia.pbj.runtime.OneOf<CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType>
                    temp_receiverSigRequiredField;
            String temp_memo;
            Integer temp_max_automatic_token_associations;
            com.evnovia.pbj.runtime.OneOf<CryptoUpdateTransactionBody.StakedIdOneOfType> temp_staked_id;
            Boolean temp_decline_reward;
            java.util.List<Long> temp_hook_ids_to_delete;
            java.util.List<com.evnovia.hapi.node.hooks.HookCreationDetails> temp_hook_creation_details;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_delegation_address;
            // These defaults make an absent key yield the record's default: null for messages and
            // optional scalars, 0 for proxyFraction, the shared UNSET one-ofs, immutable empty
            // lists and empty bytes.
            temp_accountIDToUpdate = null;
            temp_key = null;
            temp_proxyAccountID = null;
            temp_proxyFraction = 0;
            temp_sendRecordThresholdField = SEND_RECORD_THRESHOLD_FIELD_UNSET;
            temp_receiveRecordThresholdField = RECEIVE_RECORD_THRESHOLD_FIELD_UNSET;
            temp_autoRenewPeriod = null;
            temp_expirationTime = null;
            temp_receiverSigRequiredField = RECEIVER_SIG_REQUIRED_FIELD_UNSET;
            temp_memo = null;
            temp_max_automatic_token_associations = null;
            temp_staked_id = STAKED_ID_UNSET;
            temp_decline_reward = null;
            temp_hook_ids_to_delete = Collections.emptyList();
            temp_hook_creation_details = Collections.emptyList();
            temp_delegation_address = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;

            // Pairs are handled in document order, which matters only for repeated keys and for
            // one-of alternatives.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case ("accountIDToUpdate") -> {
                        // Nested codecs always get strictMode false, so unknown keys inside a
                        // child object are ignored even when the outer parse is strict. getChild
                        // takes the first object child of the value node.
                        temp_accountIDToUpdate = AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case ("key") -> {
                        temp_key = Key.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case ("proxyAccountID") -> {
                        temp_proxyAccountID = AccountID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case ("proxyFraction") -> {
                        temp_proxyFraction = com.evnovia.pbj.runtime.JsonTools.parseInteger(kvPair.value());
                    }
                    // The plain and Wrapper keys feed the same one-of, and whichever appears last
                    // wins. For sendRecordThreshold 5 followed by sendRecordThresholdWrapper 7,
                    // the result has kind SEND_RECORD_THRESHOLD_WRAPPER with value 7; in the
                    // reverse order it has kind SEND_RECORD_THRESHOLD with value 5.
                    case ("sendRecordThreshold") -> {
                        temp_sendRecordThresholdField = new com.evnovia.pbj.runtime.OneOf<>(
                                CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD,
                                com.evnovia.pbj.runtime.JsonTools.parseLong(kvPair.value()));
                    }
                    case ("sendRecordThresholdWrapper") -> {
                        temp_sendRecordThresholdField = new com.evnovia.pbj.runtime.OneOf<>(
                                CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER,
                                com.evnovia.pbj.runtime.JsonTools.parseLong(kvPair.value()));
                    }
                    // Same last-wins rule as the send thresholds, applied to the receive one-of.
                    case ("receiveRecordThreshold") -> {
                        temp_receiveRecordThresholdField = new com.evnovia.pbj.runtime.OneOf<>(
                                CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD,
                                com.evnovia.pbj.runtime.JsonTools.parseLong(kvPair.value()));
                    }
                    case ("receiveRecordThresholdWrapper") -> {
                        temp_receiveRecordThresholdField = new com.evnovia.pbj.runtime.OneOf<>(
                                CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER,
                                com.evnovia.pbj.runtime.JsonTools.parseLong(kvPair.value()));
                    }
                    case ("autoRenewPeriod") -> {
                        temp_autoRenewPeriod = Duration.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case ("expirationTime") -> {
                        temp_expirationTime = Timestamp.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    // Same last-wins rule as the thresholds, with both alternatives read by
                    // parseBoolean.
                    case ("receiverSigRequired") -> {
                        temp_receiverSigRequiredField = new com.evnovia.pbj.runtime.OneOf<>(
                                CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED,
                                com.evnovia.pbj.runtime.JsonTools.parseBoolean(kvPair.value()));
                    }
                    case ("receiverSigRequiredWrapper") -> {
                        temp_receiverSigRequiredField = new com.evnovia.pbj.runtime.OneOf<>(
                                CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER,
                                com.evnovia.pbj.runtime.JsonTools.parseBoolean(kvPair.value()));
                    }
                    case ("memo") -> {
                        // The raw string token text goes through JsonTools.unescape before it is
                        // stored.
                        temp_memo = com.evnovia.pbj.runtime.JsonTools.unescape(kvPair.value().STRING().getText());
                    }
                    case ("maxAutomaticTokenAssociations") -> {
                        temp_max_automatic_token_associations =
                                com.evnovia.pbj.runtime.JsonTools.parseInteger(kvPair.value());
                    }
                    // stakedAccountId and stakedNodeId share the staked_id one-of, so a later
                    // stakedNodeId replaces an earlier stakedAccountId and vice versa. The account
                    // form is a nested message and costs a depth level; the node form is a plain
                    // long.
                    case ("stakedAccountId") -> {
                        temp_staked_id = new com.evnovia.pbj.runtime.OneOf<>(
                                CryptoUpdateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID,
                                AccountID.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0), false,
                                        maxDepth - 1));
                    }
                    case ("stakedNodeId") -> {
                        temp_staked_id = new com.evnovia.pbj.runtime.OneOf<>(
                                CryptoUpdateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID,
                                com.evnovia.pbj.runtime.JsonTools.parseLong(kvPair.value()));
                    }
                    case ("declineReward") -> {
                        temp_decline_reward = com.evnovia.pbj.runtime.JsonTools.parseBoolean(kvPair.value());
                    }
                    // Each array element is parsed as a long. toList() yields an unmodifiable
                    // list, matching the immutable empty default.
                    case ("hookIdsToDelete") -> {
                        temp_hook_ids_to_delete = kvPair.value().arr().value().stream()
                                .map(v -> com.evnovia.pbj.runtime.JsonTools.parseLong(v))
                                .toList();
                    }
                    // The array of nested objects goes to parseObjArray together with the
                    // HookCreationDetails codec and one less depth level.
                    case ("hookCreationDetails") -> {
                        temp_hook_creation_details = com.evnovia.pbj.runtime.JsonTools.parseObjArray(
                                kvPair.value().arr(),
                                com.evnovia.hapi.node.hooks.HookCreationDetails.JSON,
                                maxDepth - 1);
                    }
                    case ("delegationAddress") -> {
                        // The JSON carries the bytes as a Base64 string, which is decoded here
                        // into Bytes.
                        temp_delegation_address = com.evnovia.pbj.runtime.io.buffer.Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    // Unknown keys fail only in strict mode; otherwise they are skipped without a
                    // trace in the record.
                    default -> {
                        if (strictMode) {
                            throw new com.evnovia.pbj.runtime.UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            // Arguments follow the record's constructor order, which need not match the order the
            // keys appeared in.
            return new CryptoUpdateTransactionBody(
                    temp_accountIDToUpdate,
                    temp_key,
                    temp_proxyAccountID,
                    temp_proxyFraction,
                    temp_sendRecordThresholdField,
                    temp_receiveRecordThresholdField,
                    temp_autoRenewPeriod,
                    temp_expirationTime,
                    temp_receiverSigRequiredField,
                    temp_memo,
                    temp_max_automatic_token_associations,
                    temp_staked_id,
                    temp_decline_reward,
                    temp_hook_ids_to_delete,
                    temp_hook_creation_details,
                    temp_delegation_address);
        } catch (Exception ex) {
            // Wraps every exception, including a ParseException from a nested codec, so callers
            // see one exception type with the cause attached.
            throw new ParseException(ex);
        }
    }

    /**
     * indent prefixes the closing brace, and it prefixes the opening brace unless inline is true.
     * inline suits an object that follows a key on the same line. Child lines use indent plus two
     * spaces.
     */
    @Override
    public String toJSON(@NonNull final CryptoUpdateTransactionBody data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        String childIndent;
        sb.append(inline ? "{\n" : indent + "{\n");
        childIndent = indent + "  ";

        // Lines are gathered first so a single join can place the comma separators between them,
        // with no trailing comma to track.
        List<String> fieldLines = new java.util.ArrayList<>();
        // Message fields pass childIndent so the nested codec can indent its own lines one level
        // deeper. Scalar fields take no indent because each line gets its prefix from the join.
        if (data.accountIDToUpdate() != null) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field(childIndent, "accountIDToUpdate",
                    AccountID.JSON, data.accountIDToUpdate()));
        }
        if (data.key() != null) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field(childIndent, "key",
                    Key.JSON, data.key()));
        }
        if (data.proxyAccountID() != null) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field(childIndent, "proxyAccountID",
                    AccountID.JSON, data.proxyAccountID()));
        }
        // Default values are omitted: proxyFraction 0, null messages and optionals, UNSET one-ofs,
        // empty lists and empty bytes. A record parsed from an empty object therefore prints back
        // as an empty object.
        if (data.proxyFraction() != 0) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("proxyFraction", data.proxyFraction()));
        }
        // Each one-of is tested once per kind, so only the kind that is set produces a line and
        // UNSET produces none. The Wrapper kinds are written further down, after
        // receiverSigRequired, so output key order differs from constructor order; parse accepts
        // any order.
        if (data.sendRecordThresholdField().kind()
                == CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("sendRecordThreshold",
                    data.sendRecordThreshold().longValue()));
        }
        if (data.receiveRecordThresholdField().kind()
                == CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("receiveRecordThreshold",
                    data.receiveRecordThreshold().longValue()));
        }
        if (data.autoRenewPeriod() != null) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field(childIndent, "autoRenewPeriod",
                    Duration.JSON, data.autoRenewPeriod()));
        }
        if (data.expirationTime() != null) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field(childIndent, "expirationTime",
                    Timestamp.JSON, data.expirationTime()));
        }
        if (data.receiverSigRequiredField().kind()
                == CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("receiverSigRequired", data.receiverSigRequired()));
        }
        if (data.sendRecordThresholdField().kind()
                == CryptoUpdateTransactionBody.SendRecordThresholdFieldOneOfType.SEND_RECORD_THRESHOLD_WRAPPER) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("sendRecordThresholdWrapper",
                    data.sendRecordThresholdWrapper(), true));
        }
        if (data.receiveRecordThresholdField().kind()
                == CryptoUpdateTransactionBody.ReceiveRecordThresholdFieldOneOfType.RECEIVE_RECORD_THRESHOLD_WRAPPER) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("receiveRecordThresholdWrapper",
                    data.receiveRecordThresholdWrapper(), true));
        }
        if (data.receiverSigRequiredField().kind()
                == CryptoUpdateTransactionBody.ReceiverSigRequiredFieldOneOfType.RECEIVER_SIG_REQUIRED_WRAPPER) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("receiverSigRequiredWrapper",
                    data.receiverSigRequiredWrapper()));
        }
        if (data.memo() != null) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("memo", data.memo()));
        }
        if (data.maxAutomaticTokenAssociations() != null) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("maxAutomaticTokenAssociations",
                    data.maxAutomaticTokenAssociations()));
        }
        // At most one of stakedAccountId and stakedNodeId is written, because stakedId has a
        // single kind.
        if (data.stakedId().kind() == CryptoUpdateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field(childIndent, "stakedAccountId",
                    AccountID.JSON, data.stakedAccountId()));
        }
        if (data.stakedId().kind() == CryptoUpdateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("stakedNodeId", data.stakedNodeId().longValue()));
        }
        if (data.declineReward() != null) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("declineReward", data.declineReward()));
        }
        // Lists go through arrayField. The long list is described by its schema field definition,
        // while the message list uses the element codec and childIndent.
        if (!data.hookIdsToDelete().isEmpty()) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.arrayField("hookIdsToDelete",
                    CryptoUpdateTransactionBodySchema.HOOK_IDS_TO_DELETE, data.hookIdsToDelete()));
        }
        if (!data.hookCreationDetails().isEmpty()) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.arrayField(childIndent, "hookCreationDetails",
                    HookCreationDetails.JSON, data.hookCreationDetails()));
        }
        // Only a non-empty address is written, so empty bytes and an absent key parse to the same
        // Bytes.EMPTY.
        if (data.delegationAddress().length() > 0) {
            fieldLines.add(com.evnovia.pbj.runtime.JsonTools.field("delegationAddress", data.delegationAddress()));
        }
        // With indent empty, inline false and only memo set, the output is an opening brace and
        // newline, then two spaces and the memo line, then a newline and the closing brace. With
        // no fields, only the two brace lines remain.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace gets indent but no trailing newline, so whatever follows the object
        // starts on the same line.
        sb.append(indent + "}");
        return sb.toString();
    }
}
