/*
 * Converts ContractCreateTransactionBody records to and from JSON text. The parse method reads the
 * key/value pairs of an already-parsed JSON object into local variables that start at default
 * values. Nested messages are handed to each type's own JSON codec with one less level of depth,
 * and the record is built once after every pair has been read. The toJSON method collects one
 * entry for each field that differs from its default, then joins those entries inside braces. The
 * two UNSET constants are the shared starting values for the record's two oneOf groups.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.ShardID;
import com.evnovia.hapi.node.contract.ContractCreateTransactionBody;
import com.evnovia.hapi.node.hooks.HookCreationDetails;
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
 * JSON Codec for the {@link ContractCreateTransactionBody} record.
 */
public final class ContractCreateTransactionBodyJsonCodec extends JsonCodec<ContractCreateTransactionBody> {

    /**
     * Used when neither "fileID" nor "initcode" appears in the input; the OneOf holds a null
     * value.
     */
    public static final OneOf<ContractCreateTransactionBody.InitcodeSourceOneOfType> INITCODE_SOURCE_UNSET =
            new OneOf<>(ContractCreateTransactionBody.InitcodeSourceOneOfType.UNSET, null);
    /**
     * Used when neither "stakedAccountId" nor "stakedNodeId" appears in the input.
     */
    public static final OneOf<ContractCreateTransactionBody.StakedIdOneOfType> STAKED_ID_UNSET =
            new OneOf<>(ContractCreateTransactionBody.StakedIdOneOfType.UNSET, null);

    /**
     * Parse from a JSON object.
     *
     * @param json The json object to parse from
     * @return parsed record
     */
    @Override
    @NonNull
    public ContractCreateTransactionBody parse(@Nullable final JSONParser.ObjContext json, final boolean strictMode, final int maxDepth) throws ParseException {
        // Each nested parse receives maxDepth - 1, so the budget shrinks by one per level; with
        // maxDepth 0 this object is still read, but any child message starts at -1 and is rejected
        // here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Any exception raised while reading, such as a bad number or bad base64, is rethrown
        // wrapped in a ParseException by the catch below.
        try {
            // Absent keys keep these defaults, which are the same values toJSON leaves out, so an
            // omitted field reads back unchanged.
            OneOf<ContractCreateTransactionBody.InitcodeSourceOneOfType> temp_initcodeSource = INITCODE_SOURCE_UNSET;
            Key temp_adminKey = null;
            long temp_gas = 0L;
            long temp_initialBalance = 0L;
            AccountID temp_proxyAccountID = null;
            Duration temp_autoRenewPeriod = null;
            Bytes temp_constructorParameters = Bytes.EMPTY;
            ShardID temp_shardID = null;
            RealmID temp_realmID = null;
            Key temp_newRealmAdminKey = null;
            String temp_memo = "";
            int temp_max_automatic_token_associations = 0;
            AccountID temp_auto_renew_account_id = null;
            OneOf<ContractCreateTransactionBody.StakedIdOneOfType> temp_staked_id = STAKED_ID_UNSET;
            boolean temp_decline_reward = false;
            // An immutable empty list is used when "hookCreationDetails" is absent.
            List<HookCreationDetails> temp_hook_creation_details = Collections.emptyList();

            // Pairs are handled in input order and a repeated key overwrites the earlier value;
            // for a oneOf, the last member wins, so {"fileID":{...},"initcode":"AA=="} ends as
            // INITCODE.
            for (final var kvPair : json.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Child messages are always parsed with strictMode false, so unknown keys
                    // inside nested objects are ignored even when the caller asked for strict
                    // mode.
                    case "fileID" -> temp_initcodeSource = new OneOf<>(ContractCreateTransactionBody.InitcodeSourceOneOfType.FILE_ID, FileID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1));
                    // The initcode value is a base64 string decoded into Bytes.
                    case "initcode" -> temp_initcodeSource = new OneOf<>(ContractCreateTransactionBody.InitcodeSourceOneOfType.INITCODE, Bytes.fromBase64(kvPair.value().STRING().getText()));
                    case "adminKey" -> temp_adminKey = Key.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1);
                    // JsonTools.parseLong reads the number from the value context.
                    case "gas" -> temp_gas = JsonTools.parseLong(kvPair.value());
                    case "initialBalance" -> temp_initialBalance = JsonTools.parseLong(kvPair.value());
                    case "proxyAccountID" -> temp_proxyAccountID = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1);
                    case "autoRenewPeriod" -> temp_autoRenewPeriod = Duration.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1);
                    // Constructor parameters also arrive as base64 text.
                    case "constructorParameters" -> temp_constructorParameters = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "shardID" -> temp_shardID = ShardID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1);
                    case "realmID" -> temp_realmID = RealmID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1);
                    case "newRealmAdminKey" -> temp_newRealmAdminKey = Key.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1);
                    // Escape sequences in the memo string are undone before it is stored.
                    case "memo" -> temp_memo = JsonTools.unescape(kvPair.value().STRING().getText());
                    case "maxAutomaticTokenAssociations" -> temp_max_automatic_token_associations = JsonTools.parseInteger(kvPair.value());
                    case "autoRenewAccountId" -> temp_auto_renew_account_id = AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1);
                    // The staked account and staked node cases share one oneOf variable, so
                    // whichever appears last decides the kind.
                    case "stakedAccountId" -> temp_staked_id = new OneOf<>(ContractCreateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID, (AccountID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1)));
                    case "stakedNodeId" -> temp_staked_id = new OneOf<>(ContractCreateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID, JsonTools.parseLong(kvPair.value()));
                    case "declineReward" -> temp_decline_reward = JsonTools.parseBoolean(kvPair.value());
                    // Each array element is parsed with HookCreationDetails.JSON at one less
                    // depth.
                    case "hookCreationDetails" -> temp_hook_creation_details = JsonTools.parseObjArray(kvPair.value().arr(), HookCreationDetails.JSON, maxDepth -1);
                    // Unrecognized keys are skipped unless strictMode is on, in which case the key
                    // name is reported in the exception.
                    default -> {if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());}
                }
            }

            // The arguments are positional and must stay in the record's component order.
            return new ContractCreateTransactionBody(temp_initcodeSource, temp_adminKey, temp_gas, temp_initialBalance, temp_proxyAccountID, temp_autoRenewPeriod, temp_constructorParameters, temp_shardID, temp_realmID, temp_newRealmAdminKey, temp_memo, temp_max_automatic_token_associations, temp_auto_renew_account_id, temp_staked_id, temp_decline_reward, temp_hook_creation_details);
        } catch (Exception ex) {
            // The original exception is kept as the cause.
            throw new ParseException(ex);
        }
    }

    /**
     * Write a ContractCreateTransactionBody object in JSON format.
     *
     * @param data The Object to write
     */
    @Override
    public String toJSON(@NonNull final ContractCreateTransactionBody data, final String indent,final boolean inline) {
        final StringBuilder sb = new StringBuilder();

        // When inline is true, the brace continues a line the caller has already started, so no
        // indent is written before it; the closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");

        // Nested fields sit two spaces deeper than the enclosing brace.
        final String childIndent = indent + "  ";
        // Entries are collected first so that commas can be placed only between them, never after
        // the last one.
        final List<String> fieldLines = new ArrayList<>();

        //field: fileID
        if (data.initcodeSource().kind() == ContractCreateTransactionBody.InitcodeSourceOneOfType.FILE_ID) {
            // A oneOf member is written only when the oneOf's kind selects it.
            fieldLines.add(JsonTools.field(childIndent, "fileID", FileID.JSON, data.fileID()));
        }
        //field: adminKey
        if (data.adminKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        }
        //field: gas
        if (data.gas() != 0L) {
            // Scalar entries carry no indent of their own; the join below adds childIndent in
            // front of every entry.
            fieldLines.add(JsonTools.field("gas", data.gas()));
        }
        //field: initialBalance
        if (data.initialBalance() != 0L) {
            fieldLines.add(JsonTools.field("initialBalance", data.initialBalance()));
        }
        //field: proxyAccountID
        if (data.proxyAccountID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "proxyAccountID", AccountID.JSON, data.proxyAccountID()));
        }
        //field: autoRenewPeriod
        if (data.autoRenewPeriod() != null) {
            fieldLines.add(JsonTools.field(childIndent, "autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));
        }
        //field: constructorParameters
        if (data.constructorParameters() != Bytes.EMPTY && data.constructorParameters() != null && data.constructorParameters().length() > 0) {
            // Written only when the value holds at least one byte.
            fieldLines.add(JsonTools.field("constructorParameters", data.constructorParameters()));
        }
        //field: shardID
        if (data.shardID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "shardID", ShardID.JSON, data.shardID()));
        }
        //field: realmID
        if (data.realmID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "realmID", RealmID.JSON, data.realmID()));
        }
        //field: newRealmAdminKey
        if (data.newRealmAdminKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "newRealmAdminKey", Key.JSON, data.newRealmAdminKey()));
        }
        //field: memo
        if (data.memo() != "") {
            fieldLines.add(JsonTools.field("memo", data.memo()));
        }
        //field: max_automatic_token_associations
        if (data.maxAutomaticTokenAssociations() != 0) {
            fieldLines.add(JsonTools.field("maxAutomaticTokenAssociations", data.maxAutomaticTokenAssociations()));
        }
        //field: autoRenewAccountId
        if (data.autoRenewAccountId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "autoRenewAccountId", AccountID.JSON, data.autoRenewAccountId()));
        }
        //field: initcode
        if (data.initcodeSource().kind() == ContractCreateTransactionBody.InitcodeSourceOneOfType.INITCODE) {
            // Output order follows this sequence of checks, not the order of keys in any parsed
            // input; initcode is written here, after autoRenewAccountId.
            fieldLines.add(JsonTools.field("initcode", data.initcode()));
        }
        //field: stakedAccountId
        if (data.stakedId().kind() == ContractCreateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            fieldLines.add(JsonTools.field(childIndent, "stakedAccountId", AccountID.JSON, data.stakedAccountId()));
        }
        //field: stakedNodeId
        if (data.stakedId().kind() == ContractCreateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID) {
            // The stored node id is unboxed with longValue before it is written.
            fieldLines.add(JsonTools.field("stakedNodeId", data.stakedNodeId().longValue()));
        }
        //field: declineReward
        if (data.declineReward()) {
            // False is the default, so only true is written.
            fieldLines.add(JsonTools.field("declineReward", data.declineReward()));
        }
        //field: hookCreationDetails
        if (!data.hookCreationDetails().isEmpty()) {
            // Lists use arrayField, which indents the nested elements with childIndent.
            fieldLines.add(JsonTools.arrayField(childIndent, "hookCreationDetails", HookCreationDetails.JSON, data.hookCreationDetails()));
        }

        // With no entries the result is just the two braces; for example, indent "" and inline
        // false give "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // For two entries A and B this appends childIndent + A + ",\n" + childIndent + B, with
            // a newline added after the last one.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace lines up with the caller's indent level.
        sb.append(indent+"}");
        return sb.toString();
    }
}
