package com.evnovia.hapi.node.token.codec;

import static com.evnovia.pbj.runtime.JsonTools.parseBoolean;
import static com.evnovia.pbj.runtime.JsonTools.parseInteger;
import static com.evnovia.pbj.runtime.JsonTools.parseLong;
import static com.evnovia.pbj.runtime.JsonTools.parseObjArray;
import static com.evnovia.pbj.runtime.JsonTools.unescape;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenRelationship;
import com.evnovia.hapi.node.token.AccountDetails;
import com.evnovia.hapi.node.token.GrantedCryptoAllowance;
import com.evnovia.hapi.node.token.GrantedNftAllowance;
import com.evnovia.hapi.node.token.GrantedTokenAllowance;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser.ObjContext;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converts AccountDetails to and from JSON. Defaults used when parsing match the values toJSON
 * leaves out, so omitted fields read back unchanged.
 */
public final class AccountDetailsJsonCodec implements JsonCodec<AccountDetails> {
    /**
     * Fields not present in the object keep the defaults set below. When a key appears twice, the
     * later pair wins, because each case simply reassigns.
     */
    @NonNull
    @Override
    public AccountDetails parse(@Nullable final ObjContext obj, final boolean strictMode) throws IOException {
        // Message fields default to null, lists to an empty list, bytes to Bytes.EMPTY, and
        // strings to "". These are the same values toJSON checks for before writing a field.
        AccountID temp_account_id = null;
        String temp_contract_account_id = "";
        boolean temp_deleted = false;
        AccountID temp_proxy_account_id = null;
        long temp_proxy_received = 0;
        Key temp_key = null;
        long temp_balance = 0;
        boolean temp_receiver_sig_required = false;
        Timestamp temp_expiration_time = null;
        Duration temp_auto_renew_period = null;
        List<TokenRelationship> temp_token_relationships = Collections.emptyList();
        String temp_memo = "";
        long temp_owned_nfts = 0;
        int temp_max_automatic_token_associations = 0;
        Bytes temp_alias = Bytes.EMPTY;
        Bytes temp_ledger_id = Bytes.EMPTY;
        List<GrantedCryptoAllowance> temp_granted_crypto_allowances = Collections.emptyList();
        List<GrantedNftAllowance> temp_granted_nft_allowances = Collections.emptyList();
        List<GrantedTokenAllowance> temp_granted_token_allowances = Collections.emptyList();
        for (var kvPair : obj.pair()) {
            switch (kvPair.STRING().getText()) {
                // Nested messages are always parsed with strict set to false, so unknown keys
                // inside them are ignored even when strictMode is true.
                case "accountId" -> temp_account_id = AccountID.JSON
                        .parse(kvPair.value().getChild(ObjContext.class, 0), false);
                case "contractAccountId" -> temp_contract_account_id =
                        unescape(kvPair.value().STRING().getText());
                case "deleted" -> temp_deleted = parseBoolean(kvPair.value());
                case "proxyAccountId" -> temp_proxy_account_id = AccountID.JSON
                        .parse(kvPair.value().getChild(ObjContext.class, 0), false);
                case "proxyReceived" -> temp_proxy_received = parseLong(kvPair.value());
                case "key" -> temp_key = Key.JSON
                        .parse(kvPair.value().getChild(ObjContext.class, 0), false);
                case "balance" -> temp_balance = parseLong(kvPair.value());
                case "receiverSigRequired" -> temp_receiver_sig_required = parseBoolean(kvPair.value());
                case "expirationTime" -> temp_expiration_time = Timestamp.JSON
                        .parse(kvPair.value().getChild(ObjContext.class, 0), false);
                case "autoRenewPeriod" -> temp_auto_renew_period = Duration.JSON
                        .parse(kvPair.value().getChild(ObjContext.class, 0), false);
                case "tokenRelationships" -> temp_token_relationships = parseObjArray(kvPair.value().arr(), TokenRelationship.JSON);
                case "memo" -> temp_memo = unescape(kvPair.value().STRING().getText());
                case "ownedNfts" -> temp_owned_nfts = parseLong(kvPair.value());
                case "maxAutomaticTokenAssociations" -> temp_max_automatic_token_associations = parseInteger(kvPair.value());
                // The alias arrives as a base64 JSON string and is decoded into Bytes here.
                case "alias" -> temp_alias = Bytes.fromBase64(kvPair.value().STRING().getText());
                case "ledgerId" -> temp_ledger_id = Bytes.fromBase64(kvPair.value().STRING().getText());
                case "grantedCryptoAllowances" ->
                        temp_granted_crypto_allowances = parseObjArray(kvPair.value().arr(), GrantedCryptoAllowance.JSON);
                case "grantedNftAllowances" ->
                        temp_granted_nft_allowances = parseObjArray(kvPair.value().arr(), GrantedNftAllowance.JSON);
                case "grantedTokenAllowances" ->
                        temp_granted_token_allowances = parseObjArray(kvPair.value().arr(), GrantedTokenAllowance.JSON);
                // In strict mode an unrecognised key fails the whole parse. Otherwise the key is
                // skipped without a trace.
                default -> {
                    if (strictMode) {
                        throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
        }
        return new AccountDetails(
                temp_account_id,
                temp_contract_account_id,
                temp_deleted,
                temp_proxy_account_id,
                temp_proxy_received,
                temp_key,
                temp_balance,
                temp_receiver_sig_required,
                temp_expiration_time,
                temp_auto_renew_period,
                temp_token_relationships,
                temp_memo,
                temp_owned_nfts,
                temp_max_automatic_token_associations,
                temp_alias,
                temp_ledger_id,
                temp_granted_crypto_allowances,
                temp_granted_nft_allowances,
                temp_granted_token_allowances);
    }

    /**
     * Fields are written in declaration order, and only when they differ from the parse defaults.
     * For example, an account with only a balance of 5 writes just "balance".
     */
    @Override
    public @NonNull String toJSON(@NonNull final AccountDetails data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline, the caller has already placed the brace after a key on the current line. So
        // the opening brace gets no indent of its own.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Each nesting level adds two spaces. An indent of "  " gives children an indent of "
        // ".
        final String childIndent = indent + "  ";
        // Fields holding their default value are left out
        List<String> fieldLines = new ArrayList<>();
        if (data.accountId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "accountId", AccountID.JSON, data.accountId()));
        }
        if (!"".equals(data.contractAccountId())) {
            fieldLines.add(JsonTools.field("contractAccountId", data.contractAccountId()));
        }
        if (data.deleted()) {
            fieldLines.add(JsonTools.field("deleted", data.deleted()));
        }
        if (data.proxyAccountId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "proxyAccountId", AccountID.JSON, data.proxyAccountId()));
        }
        if (data.proxyReceived() != 0) {
            fieldLines.add(JsonTools.field("proxyReceived", data.proxyReceived()));
        }
        if (data.key() != null) {
            fieldLines.add(JsonTools.field(childIndent, "key", Key.JSON, data.key()));
        }
        if (data.balance() != 0) {
            fieldLines.add(JsonTools.field("balance", data.balance()));
        }
        if (data.receiverSigRequired()) {
            fieldLines.add(JsonTools.field("receiverSigRequired", data.receiverSigRequired()));
        }
        if (data.expirationTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "expirationTime", Timestamp.JSON, data.expirationTime()));
        }
        if (data.autoRenewPeriod() != null) {
            fieldLines.add(JsonTools.field(childIndent, "autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));
        }
        if (!data.tokenRelationships().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "tokenRelationships", TokenRelationship.JSON, data.tokenRelationships()));
        }
        if (!"".equals(data.memo())) {
            fieldLines.add(JsonTools.field("memo", data.memo()));
        }
        if (data.ownedNfts() != 0) {
            fieldLines.add(JsonTools.field("ownedNfts", data.ownedNfts()));
        }
        if (data.maxAutomaticTokenAssociations() != 0) {
            fieldLines.add(JsonTools.field("maxAutomaticTokenAssociations", data.maxAutomaticTokenAssociations()));
        }
        // This treats null, the shared EMPTY instance and any zero-length Bytes as absent. An
        // empty alias is therefore never written.
        if (data.alias() != null && data.alias() != Bytes.EMPTY && data.alias().length() > 0) {
            fieldLines.add(JsonTools.field("alias", data.alias()));
        }
        if (data.ledgerId() != null && data.ledgerId() != Bytes.EMPTY && data.ledgerId().length() > 0) {
            fieldLines.add(JsonTools.field("ledgerId", data.ledgerId()));
        }
        if (!data.grantedCryptoAllowances().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "grantedCryptoAllowances", GrantedCryptoAllowance.JSON, data.grantedCryptoAllowances()));
        }
        if (!data.grantedNftAllowances().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "grantedNftAllowances", GrantedNftAllowance.JSON, data.grantedNftAllowances()));
        }
        if (!data.grantedTokenAllowances().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "grantedTokenAllowances", GrantedTokenAllowance.JSON, data.grantedTokenAllowances()));
        }
        // With no non-default fields, the output is just the two braces, e.g. "{\n}" at zero
        // indent.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining puts commas only between fields, so there is no trailing comma. The first
            // line gets its indent from the append above, and later lines get it from the
            // separator. Two fields at child indent "  " give "  a,\n  b".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace always carries the caller's indent, even when the opening brace was
        // inline.
        sb.append(indent + "}");
        return sb.toString();
    }
}
