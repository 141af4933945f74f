/*
 * Converts ContractInfo records to and from JSON text. parse starts every field at its default
 * (null for messages, empty string, zero, false, empty list, Bytes.EMPTY), overwrites the fields
 * whose keys appear in the object, and builds the record once at the end. toJSON works the other
 * way: it writes only the fields that differ from those defaults, so a record holding only
 * defaults prints as an empty object. Nested messages and list elements are handled by each type's
 * own JSON codec.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.StakingInfo;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenRelationship;
import com.evnovia.hapi.node.contract.ContractInfo;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An implementation of {@link JsonCodec} for the model object class
 * {@link ContractInfo}.
 */
public final class ContractInfoJsonCodec implements JsonCodec<ContractInfo> {

    /**
     * Parse an instance of this record from JSON input.
     *
     * @param json A JSON <code>ObjContext</code> representing this record in JSON.
     * @param strictMode When parsing strict mode is used to flag questionable input values, this can cause the method to fail.
     * @return A record instance parsed from input data.
     * @throws IOException if there is a problem parsing the JSON.
     */
    @Override
    @NonNull
    public ContractInfo parse(@Nullable final JSONParser.ObjContext json, final boolean strictMode) throws IOException {
        // These starting values are the defaults a record gets for any key absent from the input,
        // and they match the values toJSON treats as "not set".
        ContractID temp_contractID = null;
        AccountID temp_accountID = null;
        String temp_contractAccountID = "";
        Key temp_adminKey = null;
        Timestamp temp_expirationTime = null;
        Duration temp_autoRenewPeriod = null;
        long temp_storage = 0L;
        String temp_memo = "";
        long temp_balance = 0L;
        boolean temp_deleted = false;
        List<TokenRelationship> temp_tokenRelationships = Collections.emptyList();
        Bytes temp_ledger_id = Bytes.EMPTY;
        AccountID temp_auto_renew_account_id = null;
        int temp_max_automatic_token_associations = 0;
        StakingInfo temp_staking_info = null;

        // Pairs are handled in input order, so if a key appears twice, the later value overwrites
        // the earlier one.
        for (final JSONParser.PairContext kvPair: json.pair()) {
            switch (kvPair.STRING().getText()) {
                // Nested messages are always parsed with strictMode false, whatever the caller
                // passed, so unknown keys inside a nested object are ignored even in strict mode.
                case "contractID":                           temp_contractID =
                            ContractID.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false);
                        break;
                case "accountID":                           temp_accountID =
                            AccountID.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false);
                        break;
                // The raw token text is passed through JsonTools.unescape to get the string value
                // stored in the record.
                case "contractAccountID":                           temp_contractAccountID =
                            JsonTools.unescape(
                                    kvPair.value().STRING().getText());
                        break;
                case "adminKey":                           temp_adminKey =
                            Key.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false);
                        break;
                case "expirationTime":                           temp_expirationTime =
                            Timestamp.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false);
                        break;
                case "autoRenewPeriod":                           temp_autoRenewPeriod =
                            Duration.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false);
                        break;
                // The whole value context goes to JsonTools.parseLong rather than a string token,
                // leaving the parse of the literal to that helper.
                case "storage":                           temp_storage =
                            JsonTools.parseLong(
                                    kvPair.value());
                        break;
                case "memo":                           temp_memo =
                            JsonTools.unescape(
                                    kvPair.value().STRING().getText());
                        break;
                case "balance":                           temp_balance =
                            JsonTools.parseLong(
                                    kvPair.value());
                        break;
                case "deleted":                           temp_deleted =
                            JsonTools.parseBoolean(
                                    kvPair.value());
                        break;
                // Each element of the array is parsed with TokenRelationship.JSON, and the
                // resulting list replaces the empty default.
                case "tokenRelationships":                           temp_tokenRelationships =
                            JsonTools.parseObjArray(
                                    kvPair.value().arr(), TokenRelationship.JSON);
                        break;
                // The ledger id is carried as a base64 string and decoded to bytes here, matching
                // how toJSON writes Bytes fields.
                case "ledgerId":                           temp_ledger_id =
                            Bytes.fromBase64(
                                    kvPair.value().STRING().getText());
                        break;
                case "autoRenewAccountId":                           temp_auto_renew_account_id =
                            AccountID.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false);
                        break;
                // This is the only int field, so it uses parseInteger where the other numeric
                // fields use parseLong.
                case "maxAutomaticTokenAssociations":                           temp_max_automatic_token_associations =
                            JsonTools.parseInteger(
                                    kvPair.value());
                        break;
                case "stakingInfo":                           temp_staking_info =
                            StakingInfo.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0), false);
                        break;
                default:
                    // In lenient mode an unrecognised key falls through and is skipped. In strict
                    // mode it aborts the parse, and the exception carries the key name.
                    if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
            }
        }
        // Arguments must stay in the constructor's parameter order, because several neighbours
        // share a type (two longs, two Strings, two AccountIDs) and a swap would still compile.
        return new ContractInfo(temp_contractID, temp_accountID, temp_contractAccountID, temp_adminKey, temp_expirationTime, temp_autoRenewPeriod, temp_storage, temp_memo, temp_balance, temp_deleted, temp_tokenRelationships, temp_ledger_id, temp_auto_renew_account_id, temp_max_automatic_token_associations, temp_staking_info);
    }

    /**
     * Write this record to a JSON string.
     *
     * @param data The data for this record to write.
     * @param indent The indentation prefix for the JSON.
     * @param inline False, if the JSON object should start indented. True, if it is inline.
     * @return A String containing the JSON representation of the data provided.
     */
    @Override
    public String toJSON(@NonNull final ContractInfo data, @NonNull final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the caller has already placed the cursor, so the opening brace gets
        // no indent. The closing brace always uses indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields sit two spaces deeper than the braces. Nested codecs receive this deeper indent
        // so that their own braces line up inside this object.
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Message fields take childIndent because they print multi-line objects. Scalar fields
        // below take no indent, since the join at the end puts it in front of each line.
        if (data.contractID() != null) fieldLines.add(JsonTools.field(childIndent, "contractID", ContractID.JSON, data.contractID()));
        if (data.accountID() != null) fieldLines.add(JsonTools.field(childIndent, "accountID", AccountID.JSON, data.accountID()));
        // Default values are left out: empty strings, zero numbers, false, empty lists and null
        // messages are never written.
        if (!"".equals(data.contractAccountID())) fieldLines.add(JsonTools.field("contractAccountID", data.contractAccountID()));
        if (data.adminKey() != null) fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
        if (data.expirationTime() != null) fieldLines.add(JsonTools.field(childIndent, "expirationTime", Timestamp.JSON, data.expirationTime()));
        if (data.autoRenewPeriod() != null) fieldLines.add(JsonTools.field(childIndent, "autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));
        if (data.storage() != 0L) fieldLines.add(JsonTools.field("storage", data.storage()));
        if (!"".equals(data.memo())) fieldLines.add(JsonTools.field("memo", data.memo()));
        if (data.balance() != 0L) fieldLines.add(JsonTools.field("balance", data.balance()));
        // Only true is written, because false is the default that parse restores when the key is
        // absent.
        if (data.deleted()) fieldLines.add(JsonTools.field("deleted", data.deleted()));
        if (!data.tokenRelationships().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "tokenRelationships", TokenRelationship.JSON, data.tokenRelationships()));
        // The ledger id is skipped when it is the shared EMPTY instance, null, or any other
        // zero-length Bytes.
        if (data.ledgerId() != Bytes.EMPTY && data.ledgerId() != null && data.ledgerId().length() > 0) fieldLines.add(JsonTools.field("ledgerId", data.ledgerId()));
        if (data.autoRenewAccountId() != null) fieldLines.add(JsonTools.field(childIndent, "autoRenewAccountId", AccountID.JSON, data.autoRenewAccountId()));
        if (data.maxAutomaticTokenAssociations() != 0) fieldLines.add(JsonTools.field("maxAutomaticTokenAssociations", data.maxAutomaticTokenAssociations()));
        if (data.stakingInfo() != null) fieldLines.add(JsonTools.field(childIndent, "stakingInfo", StakingInfo.JSON, data.stakingInfo()));
        // Example with indent "" and two lines A and B: sb gets "{\n", then "  " + A + ",\n  " +
        // B, then "\n", and finally "}". The result is "{\n  A,\n  B\n}". With no lines the output
        // is just "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace uses the caller's indent, not childIndent, so it lines up with the
        // opening brace when inline is false.
        sb.append(indent + "}");
        return sb.toString();
    }
}
