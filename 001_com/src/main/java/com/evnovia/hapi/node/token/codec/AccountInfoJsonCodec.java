/*
 * Converts AccountInfo values to and from JSON text. parse walks the key/value pairs of an
 * already-parsed JSON object and keeps one local per field, each starting at its default: null for
 * messages, "" for strings, zero, false, empty lists or Bytes.EMPTY. It builds the AccountInfo
 * once, at the end. toJSON writes only the fields whose values differ from those defaults, so
 * leaving out a key and writing its default read back the same. Nested messages and lists are
 * handed to each type's own JSON codec.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.StakingInfo;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenRelationship;
import com.evnovia.hapi.node.token.AccountInfo;
import com.evnovia.hapi.node.token.LiveHash;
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
 * Holds no fields, so parse and toJSON share no state and need no call order.
 */
public final class AccountInfoJsonCodec implements JsonCodec<AccountInfo> {

    /**
     * Each JSON key sets one local. A key that is absent keeps its default, and a key that appears
     * twice keeps its last value because every case simply assigns. Nested codecs are always
     * called with strict set to false, so unknown keys inside nested objects are skipped even when
     * this call is strict.
     */
    @Override
    @NonNull
    public AccountInfo parse(@Nullable final JSONParser.ObjContext objContext, final boolean strict) throws
            IOException {
        AccountID temp_accountID = null;
        String temp_contractAccountID = "";
        boolean temp_deleted = false;
        AccountID temp_proxyAccountID = null;
        long temp_proxyReceived = 0L;
        Key temp_key = null;
        long temp_balance = 0L;
        long temp_generateSendRecordThreshold = 0L;
        long temp_generateReceiveRecordThreshold = 0L;
        boolean temp_receiverSigRequired = false;
        Timestamp temp_expirationTime = null;
        Duration temp_autoRenewPeriod = null;
        // Absent list keys leave these shared empty lists in the result, rather than fresh mutable
        // lists.
        List<LiveHash> temp_liveHashes = Collections.emptyList();
        List<TokenRelationship> temp_tokenRelationships = Collections.emptyList();
        String temp_memo = "";
        long temp_ownedNfts = 0L;
        int temp_max_automatic_token_associations = 0;
        Bytes temp_alias = Bytes.EMPTY;
        Bytes temp_ledger_id = Bytes.EMPTY;
        long temp_ethereum_nonce = 0L;
        StakingInfo temp_staking_info = null;
        // Pairs are handled in document order, which matters only when a key repeats.
        for (var entry: objContext.pair()) {
            switch(entry.STRING().getText()) {
                case "accountID" -> {
                    // The value node wraps the nested object, so getChild with index 0 takes that
                    // object node and passes it to the AccountID codec.
                    temp_accountID = AccountID.JSON.parse(entry.value().getChild(JSONParser.ObjContext.class, 0), false);
                }
                case "contractAccountID" -> {
                    // JSON escape sequences in the string token are unescaped before it is stored.
                    temp_contractAccountID = JsonTools.unescape(entry.value().STRING().getText());
                }
                case "deleted" -> {
                    temp_deleted = JsonTools.parseBoolean(entry.value());
                }
                case "proxyAccountID" -> {
                    temp_proxyAccountID = AccountID.JSON.parse(entry.value().getChild(JSONParser.ObjContext.class, 0), false);
                }
                case "proxyReceived" -> {
                    // Numeric parsing is left to JsonTools for each long field.
                    // maxAutomaticTokenAssociations below is read with parseInteger because its
                    // constructor slot is an int.
                    temp_proxyReceived = JsonTools.parseLong(entry.value());
                }
                case "key" -> {
                    temp_key = Key.JSON.parse(entry.value().getChild(JSONParser.ObjContext.class, 0), false);
                }
                case "balance" -> {
                    temp_balance = JsonTools.parseLong(entry.value());
                }
                case "generateSendRecordThreshold" -> {
                    temp_generateSendRecordThreshold = JsonTools.parseLong(entry.value());
                }
                case "generateReceiveRecordThreshold" -> {
                    temp_generateReceiveRecordThreshold = JsonTools.parseLong(entry.value());
                }
                case "receiverSigRequired" -> {
                    temp_receiverSigRequired = JsonTools.parseBoolean(entry.value());
                }
                case "expirationTime" -> {
                    temp_expirationTime = Timestamp.JSON.parse(entry.value().getChild(JSONParser.ObjContext.class, 0), false);
                }
                case "autoRenewPeriod" -> {
                    temp_autoRenewPeriod = Duration.JSON.parse(entry.value().getChild(JSONParser.ObjContext.class, 0), false);
                }
                case "liveHashes" -> {
                    // The array node is parsed element by element with LiveHash.JSON, and the
                    // returned list replaces the empty default.
                    temp_liveHashes = JsonTools.parseObjArray(entry.value().arr(), LiveHash.JSON);
                }
                case "tokenRelationships" -> {
                    temp_tokenRelationships = JsonTools.parseObjArray(entry.value().arr(), TokenRelationship.JSON);
                }
                case "memo" -> {
                    temp_memo = JsonTools.unescape(entry.value().STRING().getText());
                }
                case "ownedNfts" -> {
                    temp_ownedNfts = JsonTools.parseLong(entry.value());
                }
                case "maxAutomaticTokenAssociations" -> {
                    temp_max_automatic_token_associations = JsonTools.parseInteger(entry.value());
                }
                case "alias" -> {
                    // Byte fields arrive as base64 text and are decoded into Bytes.
                    temp_alias = Bytes.fromBase64(entry.value().STRING().getText());
                }
                case "ledgerId" -> {
                    temp_ledger_id = Bytes.fromBase64(entry.value().STRING().getText());
                }
                case "ethereumNonce" -> {
                    temp_ethereum_nonce = JsonTools.parseLong(entry.value());
                }
                case "stakingInfo" -> {
                    temp_staking_info = StakingInfo.JSON.parse(entry.value().getChild(JSONParser.ObjContext.class, 0), false);
                }
                default -> {
                    // A key that no case matches is ignored when strict is false. When strict is
                    // true, parsing stops with UnknownFieldException, which carries the key's
                    // name.
                    if (strict) throw new UnknownFieldException(entry.STRING().getText());
                }
            }
        }
        // The arguments are positional and must follow the AccountInfo constructor's order. Adding
        // a field means adding a local, a case and a slot here.
        return new AccountInfo(temp_accountID, temp_contractAccountID, temp_deleted, temp_proxyAccountID, temp_proxyReceived, temp_key, temp_balance, temp_generateSendRecordThreshold, temp_generateReceiveRecordThreshold, temp_receiverSigRequired, temp_expirationTime, temp_autoRenewPeriod, temp_liveHashes, temp_tokenRelationships, temp_memo, temp_ownedNfts, temp_max_automatic_token_associations, temp_alias, temp_ledger_id, temp_ethereum_nonce, temp_staking_info);
    }

    /**
     * When alreadyInObject is true, the caller has already written the indentation, for example
     * after a "key": prefix, so the opening brace gets no indent. For example, with indent "  "
     * and alreadyInObject false, the output starts with "  {\n", children sit at "    ", and the
     * closing brace returns to "  ".
     */
    @Override
    public String toJSON(@NonNull final AccountInfo data, final String indent, final boolean alreadyInObject) {
        final StringBuilder sb = new StringBuilder();
        sb.append(alreadyInObject ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        // Field texts are collected first and then joined, so commas fall only between fields and
        // never after the last one.
        final List<String> fields = new ArrayList<>();
        if (data.accountID() != null) {
            // Nested messages receive childIndent so that their own fields nest one level deeper
            // than this object's.
            fields.add(JsonTools.field(childIndent, "accountID", AccountID.JSON, data.accountID()));
        }
        if (data.contractAccountID() != "") {
            // Plain values use the overload without an indent because they fit on the field's own
            // line.
            fields.add(JsonTools.field("contractAccountID", data.contractAccountID()));
        }
        // false is written only by omission, and parse restores false when the key is missing.
        if (data.deleted()) {
            fields.add(JsonTools.field("deleted", data.deleted()));
        }
        if (data.proxyAccountID() != null) {
            fields.add(JsonTools.field(childIndent, "proxyAccountID", AccountID.JSON, data.proxyAccountID()));
        }
        // A zero long is omitted, and parse's 0L default brings it back.
        if (data.proxyReceived() != 0L) {
            fields.add(JsonTools.field("proxyReceived", data.proxyReceived()));
        }
        if (data.key() != null) {
            fields.add(JsonTools.field(childIndent, "key", Key.JSON, data.key()));
        }
        if (data.balance() != 0L) {
            fields.add(JsonTools.field("balance", data.balance()));
        }
        if (data.generateSendRecordThreshold() != 0L) {
            fields.add(JsonTools.field("generateSendRecordThreshold", data.generateSendRecordThreshold()));
        }
        if (data.generateReceiveRecordThreshold() != 0L) {
            fields.add(JsonTools.field("generateReceiveRecordThreshold", data.generateReceiveRecordThreshold()));
        }
        if (data.receiverSigRequired()) {
            fields.add(JsonTools.field("receiverSigRequired", data.receiverSigRequired()));
        }
        if (data.expirationTime() != null) {
            fields.add(JsonTools.field(childIndent, "expirationTime", Timestamp.JSON, data.expirationTime()));
        }
        if (data.autoRenewPeriod() != null) {
            fields.add(JsonTools.field(childIndent, "autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));
        }
        // Empty lists are omitted, matching parse's empty-list default.
        if (!data.liveHashes().isEmpty()) {
            fields.add(JsonTools.arrayField(childIndent, "liveHashes", LiveHash.JSON, data.liveHashes()));
        }
        if (!data.tokenRelationships().isEmpty()) {
            fields.add(JsonTools.arrayField(childIndent, "tokenRelationships", TokenRelationship.JSON, data.tokenRelationships()));
        }
        if (data.memo() != "") {
            fields.add(JsonTools.field("memo", data.memo()));
        }
        if (data.ownedNfts() != 0L) {
            fields.add(JsonTools.field("ownedNfts", data.ownedNfts()));
        }
        if (data.maxAutomaticTokenAssociations() != 0) {
            fields.add(JsonTools.field("maxAutomaticTokenAssociations", data.maxAutomaticTokenAssociations()));
        }
        // Byte fields are written only when they hold at least one byte. parse reads this key back
        // with Bytes.fromBase64.
        if (data.alias() != Bytes.EMPTY && data.alias() != null && data.alias().length() > 0) {
            fields.add(JsonTools.field("alias", data.alias()));
        }
        if (data.ledgerId() != Bytes.EMPTY && data.ledgerId() != null && data.ledgerId().length() > 0) {
            fields.add(JsonTools.field("ledgerId", data.ledgerId()));
        }
        if (data.ethereumNonce() != 0L) {
            fields.add(JsonTools.field("ethereumNonce", data.ethereumNonce()));
        }
        if (data.stakingInfo() != null) {
            fields.add(JsonTools.field(childIndent, "stakingInfo", StakingInfo.JSON, data.stakingInfo()));
        }
        // With no fields the object is just the opening line and a closing brace. For example,
        // indent "" gives "{\n}".
        if (!fields.isEmpty()) {
            sb.append(childIndent);
            // With two fields A and B and childIndent "  ", this appends "  A,\n  B" and then a
            // newline before the closing brace.
            sb.append(String.join(",\n" + childIndent, fields));
            sb.append("\n");
        }
        // The closing brace always uses the caller's indent, whichever form the opening brace
        // took.
        sb.append(indent);
        sb.append("}");
        return sb.toString();
    }
}
