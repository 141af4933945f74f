/*
 * Converts CryptoCreateTransactionBody records to and from JSON. parse walks the key/value pairs
 * of an already parsed JSON object. It starts every field at its default and overwrites a field
 * whenever its name appears, handing nested messages to their own codecs with one less depth. It
 * builds the record only after the loop ends. toJSON writes only the fields that differ from those
 * defaults and hands nested values to the same codecs with a deeper indent. The staked id is a
 * one-of, so parse keeps whichever of stakedAccountId or stakedNodeId comes last, and toJSON
 * writes at most one of them, chosen by its kind.
 */
package com.evnovia.hapi.node.token.codec;

import static com.evnovia.hapi.node.token.CryptoCreateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID;
import static com.evnovia.hapi.node.token.CryptoCreateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID;
import static com.evnovia.pbj.runtime.JsonTools.field;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.ShardID;
import com.evnovia.hapi.node.hooks.HookCreationDetails;
import com.evnovia.hapi.node.token.CryptoCreateTransactionBody;
import com.evnovia.hapi.node.token.CryptoCreateTransactionBody.StakedIdOneOfType;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.PairContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CryptoCreateTransactionBodyJsonCodec extends JsonCodec<CryptoCreateTransactionBody> {
    /**
     * maxDepth drops by one for each nested message. With maxDepth 1, a nested message is parsed
     * at 0, and a message nested inside that one gets -1 and fails. Nested parses always pass
     * strictMode false, so unknown names inside nested messages are ignored even when the top
     * level is strict.
     */
    @NonNull
    @Override
    public CryptoCreateTransactionBody parse(@Nullable final ObjContext json, final boolean strictMode, final int maxDepth) throws ParseException {
        // This check sits outside the try, so this exception reaches the caller as it is rather
        // than being wrapped a second time.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Create the values to use in building the Record
            Key key = null;
            // These starting values match the defaults that toJSON leaves out, so a field missing
            // from the JSON gets back the value it had before it was omitted.
            long initialBalance = 0;
            AccountID proxyAccountID = null;
            long sendRecordThreshold = 0;
            long receiveRecordThreshold = 0;
            boolean receiverSigRequired = false;
            Duration autoRenewPeriod = null;
            ShardID shardID = null;
            RealmID realmID = null;
            Key newRealmAdminKey = null;
            String memo = "";
            int maxAutomaticTokenAssociations = 0;
            // Stays as the shared unset constant unless one of the two staked keys appears.
            OneOf<StakedIdOneOfType> stakedId = STAKED_ID_UNSET;
            boolean declineReward = false;
            Bytes alias = Bytes.EMPTY;
            // A missing array gives an empty list, never null, and toJSON depends on that when it
            // calls isEmpty.
            List<HookCreationDetails> hookCreationDetails = Collections.emptyList();
            Bytes delegationAddress = Bytes.EMPTY;
            // For each "pair", which together make a kv, ...
            for (PairContext kvPair : json.pair()) {
                final String fname = kvPair.STRING().getText();
                // Based on the field name,
                switch (fname) {
                    // A message-typed value is read from the first object child of the value node
                    // and is parsed by that type's own codec.
                    case "key" -> key = Key.JSON.parse(kvPair.value().getChild(ObjContext.class, 0), false,maxDepth - 1);
                    case "initialBalance" -> initialBalance = JsonTools.parseLong(kvPair.value());
                    case "proxyAccountID" -> proxyAccountID = AccountID.JSON.parse(kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1);
                    case "sendRecordThreshold" -> sendRecordThreshold = JsonTools.parseLong(kvPair.value());
                    case "receiveRecordThreshold" -> receiveRecordThreshold = JsonTools.parseLong(kvPair.value());
                    case "receiverSigRequired" -> receiverSigRequired = JsonTools.parseBoolean(kvPair.value());
                    case "autoRenewPeriod" -> autoRenewPeriod = Duration.JSON.parse(kvPair.value().getChild(ObjContext.class, 0), false,maxDepth - 1);
                    case "shardID" -> shardID = ShardID.JSON.parse(kvPair.value().getChild(ObjContext.class, 0), false,maxDepth - 1);
                    case "realmID" -> realmID = RealmID.JSON.parse(kvPair.value().getChild(ObjContext.class, 0), false,maxDepth - 1);
                    case "newRealmAdminKey" -> newRealmAdminKey = Key.JSON.parse(kvPair.value().getChild(ObjContext.class, 0), false,maxDepth - 1);
                    // The raw string token goes through JsonTools.unescape before it is stored.
                    case "memo" -> memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "maxAutomaticTokenAssociations" -> maxAutomaticTokenAssociations = JsonTools.parseInteger(kvPair.value());
                    // Both staked keys write to the same stakedId, so if both are present, the one
                    // that appears later in the object wins.
                    case "stakedAccountId" -> stakedId = new OneOf<>(STAKED_ACCOUNT_ID, AccountID.JSON.parse(kvPair.value().getChild(ObjContext.class, 0), false, maxDepth - 1));
                    case "stakedNodeId" -> stakedId = new OneOf<>(STAKED_NODE_ID, JsonTools.parseLong(kvPair.value()));
                    case "declineReward" -> declineReward = JsonTools.parseBoolean(kvPair.value());
                    // The alias comes in as a base64 string and is decoded into bytes.
                    case "alias" -> alias = Bytes.fromBase64(kvPair.value().STRING().getText());
                    // Each array element is parsed by the HookCreationDetails codec at one less
                    // depth.
                    case "hookCreationDetails" -> hookCreationDetails = JsonTools.parseObjArray(kvPair.value().arr(), HookCreationDetails.JSON, maxDepth - 1);
                    case "delegationAddress" -> delegationAddress = Bytes.fromBase64(kvPair.value().STRING().getText());
                    // A repeated known key also just overwrites the earlier value, so the last one
                    // counts.
                    default -> { // In strict mode, we throw an exception on unknown fields
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        } // Else, we ignore unknown fields
                    }
                }
            }
            // Return the built Record
            return new CryptoCreateTransactionBody(key, initialBalance, proxyAccountID, sendRecordThreshold, receiveRecordThreshold,
                    receiverSigRequired, autoRenewPeriod, shardID, realmID, newRealmAdminKey, memo, maxAutomaticTokenAssociations,
                    stakedId, declineReward, alias, hookCreationDetails, delegationAddress);
        } catch (final Exception ex) {
            // Every failure inside the try, including UnknownFieldException and errors from nested
            // codecs or base64 decoding, leaves as a ParseException that wraps it.
            throw new ParseException(ex);
        }
    }

    /**
     * Kind UNSET with a null value. toJSON writes no staked field for this kind, because neither
     * of its kind checks matches.
     */
    public static final OneOf<StakedIdOneOfType> STAKED_ID_UNSET = new OneOf<>(CryptoCreateTransactionBody.StakedIdOneOfType.UNSET, null);

    /**
     * Returns one JSON object whose closing brace sits at indent. Nested messages are written by
     * their own codecs with childIndent, so each level of nesting adds two spaces.
     */
    @Override
    public String toJSON(@NonNull final CryptoCreateTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline, the opening brace follows the caller's text with no indent of its own; the
        // closing brace is always indented by indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        // This indent goes to nested codecs and before each field line. Scalar fields are built
        // without an indent, because the join adds one.
        final String childIndent = indent + "  ";
        List<String> fieldJsons = new ArrayList<>();
        // Add the field strings for those fields that are not the default value
        if (data.key() != null) fieldJsons.add(JsonTools.field(childIndent, "key", Key.JSON, data.key()));
        if (data.initialBalance() != 0L) fieldJsons.add(field("initialBalance", data.initialBalance()));
        if (data.proxyAccountID() != null) fieldJsons.add(JsonTools.field(childIndent, "proxyAccountID", AccountID.JSON, data.proxyAccountID()));
        if (data.sendRecordThreshold() != 0L) fieldJsons.add(field("sendRecordThreshold", data.sendRecordThreshold()));
        if (data.receiveRecordThreshold() != 0L) fieldJsons.add(field("receiveRecordThreshold", data.receiveRecordThreshold()));
        if (data.receiverSigRequired()) fieldJsons.add(field("receiverSigRequired", data.receiverSigRequired()));
        if (data.autoRenewPeriod() != null) fieldJsons.add(JsonTools.field(childIndent, "autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));
        if (data.shardID() != null) fieldJsons.add(JsonTools.field(childIndent, "shardID", ShardID.JSON, data.shardID()));
        if (data.realmID() != null) fieldJsons.add(JsonTools.field(childIndent, "realmID", RealmID.JSON, data.realmID()));
        if (data.newRealmAdminKey() != null) fieldJsons.add(JsonTools.field(childIndent, "newRealmAdminKey", Key.JSON, data.newRealmAdminKey()));
        if (data.memo() != "") fieldJsons.add(field("memo", data.memo()));
        if (data.maxAutomaticTokenAssociations() != 0) fieldJsons.add(field("maxAutomaticTokenAssociations", data.maxAutomaticTokenAssociations()));
        // Only the case that matches stakedId's kind adds a field, so at most one staked key is
        // written.
        if (data.stakedId().kind() == STAKED_ACCOUNT_ID) fieldJsons.add(JsonTools.field(childIndent, "stakedAccountId", AccountID.JSON, data.stakedAccountId()));
        if (data.stakedId().kind() == STAKED_NODE_ID) fieldJsons.add(field("stakedNodeId", data.stakedNodeId().longValue()));
        if (data.declineReward()) fieldJsons.add(field("declineReward", data.declineReward()));
        // The alias is written only when it is present and non-empty, whether it is the shared
        // empty constant, null or zero-length.
        if (data.alias() != Bytes.EMPTY && data.alias() != null && data.alias().length() > 0) fieldJsons.add(field("alias", data.alias()));
        if (!data.hookCreationDetails().isEmpty()) fieldJsons.add(JsonTools.arrayField(childIndent, "hookCreationDetails", HookCreationDetails.JSON, data.hookCreationDetails()));
        // Unlike alias, this field is checked only by its length.
        if (data.delegationAddress().length() > 0) fieldJsons.add(field("delegationAddress", data.delegationAddress()));
        // Add all the fields strings to the output, separated by commas & newlines
        if (!fieldJsons.isEmpty()) {
            // Only the first field gets its indent here, because the join separator supplies it
            // for every later field.
            sb.append(childIndent);
            // Each field after the first starts on a new line with the childIndent. For example, two
            // fields a and b give childIndent + a + ",\n" + childIndent + b, followed by a newline.
            sb.append(String.join(",\n" + childIndent, fieldJsons));
            sb.append("\n");
        }
        // The closing brace always gets the indent and no trailing newline, so the caller decides
        // what comes after the object.
        sb.append(indent + "}");
        return sb.toString();
    }
}
