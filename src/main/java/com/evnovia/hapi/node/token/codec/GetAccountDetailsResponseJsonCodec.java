/*
 * Converts GetAccountDetailsResponse records, and the AccountDetails records nested in them,
 * between a parsed JSON object tree and indented JSON text. Each parse method starts every field
 * at its default, overwrites it from each matching key, builds the record once at the end, and
 * hands nested objects and arrays to the nested type's own JSON codec with the depth budget
 * reduced by one. Each toJSON method writes only fields whose values differ from those defaults,
 * so parsing its output restores omitted fields to the same defaults. The outer codec delegates
 * its accountDetails field to AccountDetails.JSON in both directions.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenRelationship;
import com.evnovia.hapi.node.token.GetAccountDetailsResponse;
import com.evnovia.hapi.node.token.AccountDetails;
import com.evnovia.hapi.node.token.GrantedCryptoAllowance;
import com.evnovia.hapi.node.token.GrantedNftAllowance;
import com.evnovia.hapi.node.token.GrantedTokenAllowance;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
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
 * JSON Codec for model object <b>record</b> GetAccountDetailsResponse,
 * implements {@link JsonCodec} for serializing and deserializing from JSON
 */
public final class GetAccountDetailsResponseJsonCodec
    extends JsonCodec<GetAccountDetailsResponse>{
    /**
     * Parses JSON Object into data items and returns an instance of {@link GetAccountDetailsResponse}
     * @param root node of type ObjectContext pre-parsed by antlr4 lib
     * @param strictMode if true, throw exception for unknown json fields
     * @param maxDepth max limit for parser recursive calls before exception
     * @return instance of {@link GetAccountDetailsResponse}
     * @throws ParseException will be thrown for parsing errors, and unknown json labels in strict mode
     */
    @Override
    @NonNull
    public GetAccountDetailsResponse parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
        // The depth check sits outside the try, so running out of budget at this level throws a
        // plain ParseException. For example, maxDepth 1 lets this object and its direct children
        // parse, but a grandchild is called with -1 and fails.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        // Any exception inside the block, including a NullPointerException from a null root,
        // reaches the catch below and is rethrown as a ParseException.
        try{
            ResponseHeader temp_header = null;
            AccountDetails temp_account_details = null;
            // Keys are handled in document order, so if a key appears twice, the later value
            // replaces the earlier one.
            for (var kvPair : root.pair()) {
                // Matching is exact and case-sensitive on the key text, so only the camelCase
                // names below are recognised.
                switch (kvPair.STRING().getText()) {
                    // Nested objects are always parsed with strictMode false, so unknown keys
                    // inside header or accountDetails are ignored even when this call is strict.
                    case "header" -> temp_header = ResponseHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "accountDetails" -> temp_account_details = AccountDetails.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // In lenient mode an unrecognised key is skipped without error; in strict mode
                    // the UnknownFieldException is wrapped by the catch below.
                    default -> {if(strictMode) throw new UnknownFieldException(kvPair.STRING().getText());}
                }
            }
            // A key that never appeared leaves its field null.
            return new GetAccountDetailsResponse(temp_header,temp_account_details);
        }catch(Exception ex){
            // Errors already raised as ParseException by nested parses are wrapped again here, not
            // passed through unchanged.
            throw new ParseException(ex);
        }
    }
    /**
     * Returns a JSON string for given {@link GetAccountDetailsResponse} data object
     * @param data instance of {@link GetAccountDetailsResponse}
     * @param indent current indentation level for pretty printing
     * @param inline if true, the opening brace is not indented
     * @return JSON text
     */
    @Override
    public String toJSON(@NonNull final GetAccountDetailsResponse data, final String indent, final boolean inline){
        final var sb = new StringBuilder();
        // With inline true the caller has already positioned the brace, so only the indent of the
        // closing brace uses the indent argument.
        sb.append(inline? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        // Field lines are collected first so that commas can be placed only between entries, never
        // after the last one.
        final List<String> fieldLines = new ArrayList<>();
            // A null field is omitted entirely instead of being written as JSON null.
            if(data.header() != null) fieldLines.add(JsonTools.field(childIndent, "header", ResponseHeader.JSON,data.header()));
            if(data.accountDetails() != null) fieldLines.add(JsonTools.field(childIndent, "accountDetails", AccountDetails.JSON,data.accountDetails()));
        // With no fields set, the output is just the opening brace, a newline, the indent and the
        // closing brace, for example "{\n}" at an empty indent.
        if(!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The first line gets its indent from the append above and each later line from the
            // separator. With an empty indent and two fields the result is "{\n  header...,\n
            // accountDetails...\n}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace aligns with the caller's indent, while the fields sit two spaces
        // deeper.
        sb.append(indent + "}");
        return sb.toString();
    }

    /**
     * JSON Codec for nested object <b>record</b> AccountDetails,
     * implements {@link JsonCodec} for serializing and deserializing from JSON
     */
    public static final class AccountDetailsJsonCodec
        extends JsonCodec<AccountDetails>{
        /**
         * Parses JSON Object into data items and returns an instance of {@link AccountDetails}
         * @param root node of type ObjectContext pre-parsed by antlr4 lib
         * @param strictMode if true, throw exception for unknown json fields
         * @param maxDepth max limit for parser recursive calls before exception
         * @return instance of {@link AccountDetails}
         * @throws ParseException will be thrown for parsing errors, and unknown json labels in strict mode
         */
        @Override
        @NonNull
        public AccountDetails parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth) throws ParseException {
            // This check applies the same depth budget as the outer parse. A call with maxDepth 0
            // can still read scalar keys, but any nested object or array passes -1 and fails.
            if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
            try{
                // These initial values are the defaults restored for absent keys: null for nested
                // records, empty strings, zero numbers, false, empty lists and Bytes.EMPTY.
                AccountID temp_account_id = null;
                String temp_contract_account_id = "";
                boolean temp_deleted = false;
                AccountID temp_proxy_account_id = null;
                long temp_proxy_received = 0L;
                Key temp_key = null;
                long temp_balance = 0L;
                boolean temp_receiver_sig_required = false;
                Timestamp temp_expiration_time = null;
                Duration temp_auto_renew_period = null;
                // A missing array key leaves an immutable empty list rather than null, which keeps
                // the isEmpty checks in toJSON from dereferencing null.
                List<TokenRelationship> temp_token_relationships = Collections.emptyList();
                String temp_memo = "";
                long temp_owned_nfts = 0L;
                int temp_max_automatic_token_associations = 0;
                Bytes temp_alias = Bytes.EMPTY;
                Bytes temp_ledger_id = Bytes.EMPTY;
                List<GrantedCryptoAllowance> temp_granted_crypto_allowances = Collections.emptyList();
                List<GrantedNftAllowance> temp_granted_nft_allowances = Collections.emptyList();
                List<GrantedTokenAllowance> temp_granted_token_allowances = Collections.emptyList();
                // As in the outer parser, a repeated key overwrites the earlier value, and nested
                // parses ignore strictMode.
                for (var kvPair : root.pair()) {
                    switch (kvPair.STRING().getText()) {
                        case "accountId" -> temp_account_id = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                        // This takes the raw STRING token text and unescapes it. A non-string JSON
                        // value makes STRING() return null, and the resulting exception is wrapped
                        // by the catch.
                        case "contractAccountId" -> temp_contract_account_id = JsonTools.unescape(kvPair.value().STRING().getText());
                        // Numeric and boolean values go through JsonTools helpers, so their
                        // accepted formats and range errors come from those helpers.
                        case "deleted" -> temp_deleted = JsonTools.parseBoolean(kvPair.value());
                        case "proxyAccountId" -> temp_proxy_account_id = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                        case "proxyReceived" -> temp_proxy_received = JsonTools.parseLong(kvPair.value());
                        case "key" -> temp_key = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                        case "balance" -> temp_balance = JsonTools.parseLong(kvPair.value());
                        case "receiverSigRequired" -> temp_receiver_sig_required = JsonTools.parseBoolean(kvPair.value());
                        case "expirationTime" -> temp_expiration_time = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                        case "autoRenewPeriod" -> temp_auto_renew_period = Duration.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                        // Array elements are each parsed with the element type's codec at maxDepth
                        // - 1.
                        case "tokenRelationships" -> temp_token_relationships = JsonTools.parseObjArray(kvPair.value().arr(), TokenRelationship.JSON, maxDepth - 1);
                        case "memo" -> temp_memo = JsonTools.unescape(kvPair.value().STRING().getText());
                        case "ownedNfts" -> temp_owned_nfts = JsonTools.parseLong(kvPair.value());
                        // This is the only int-valued field, read with parseInteger rather than
                        // parseLong.
                        case "maxAutomaticTokenAssociations" -> temp_max_automatic_token_associations = JsonTools.parseInteger(kvPair.value());
                        // Byte fields are expected as base64 text inside a JSON string and decoded
                        // into Bytes.
                        case "alias" -> temp_alias = Bytes.fromBase64(kvPair.value().STRING().getText());
                        case "ledgerId" -> temp_ledger_id = Bytes.fromBase64(kvPair.value().STRING().getText());
                        case "grantedCryptoAllowances" -> temp_granted_crypto_allowances = JsonTools.parseObjArray(kvPair.value().arr(), GrantedCryptoAllowance.JSON, maxDepth - 1);
                        case "grantedNftAllowances" -> temp_granted_nft_allowances = JsonTools.parseObjArray(kvPair.value().arr(), GrantedNftAllowance.JSON, maxDepth - 1);
                        case "grantedTokenAllowances" -> temp_granted_token_allowances = JsonTools.parseObjArray(kvPair.value().arr(), GrantedTokenAllowance.JSON, maxDepth - 1);
                        // Unknown keys follow the same rule as the outer parser: skipped unless
                        // strictMode is true.
                        default -> {if(strictMode) throw new UnknownFieldException(kvPair.STRING().getText());}
                    }
                }
                // The constructor argument order must follow the record's component order.
                // Swapping two fields of the same type, such as the long values, would compile but
                // store values in the wrong fields.
                return new AccountDetails(temp_account_id,temp_contract_account_id,temp_deleted,temp_proxy_account_id,temp_proxy_received,temp_key,temp_balance,temp_receiver_sig_required,temp_expiration_time,temp_auto_renew_period,temp_token_relationships,temp_memo,temp_owned_nfts,temp_max_automatic_token_associations,temp_alias,temp_ledger_id,temp_granted_crypto_allowances,temp_granted_nft_allowances,temp_granted_token_allowances);
            }catch(Exception ex){
                // Decoding, number-format and nested parse failures all surface to the caller as a
                // ParseException.
                throw new ParseException(ex);
            }
        }
        /**
         * Returns a JSON string for given {@link AccountDetails} data object
         * @param data instance of {@link AccountDetails}
         * @param indent current indentation level for pretty printing
         * @param inline if true, the opening brace is not indented
         * @return JSON text
         */
        @Override
        public String toJSON(@NonNull final AccountDetails data, final String indent, final boolean inline){
            final var sb = new StringBuilder();
            // Formatting follows the same scheme as the outer toJSON, with fields indented two
            // spaces past the closing brace.
            sb.append(inline? "{\n" : indent + "{\n");
            final var childIndent = indent + "  ";
            final List<String> fieldLines = new ArrayList<>();
                // Message-typed fields pass childIndent to JsonTools.field so that the nested
                // object's own lines nest one level deeper.
                if(data.accountId() != null) fieldLines.add(JsonTools.field(childIndent, "accountId", AccountID.JSON,data.accountId()));
                // Scalar fields are written with the two-argument JsonTools.field, which receives
                // no indent, because the join below supplies the line prefix.
                if(data.contractAccountId() != "") fieldLines.add(JsonTools.field("contractAccountId", data.contractAccountId()));
                // False booleans are omitted, since false is the parse default.
                if(data.deleted()) fieldLines.add(JsonTools.field("deleted", data.deleted()));
                if(data.proxyAccountId() != null) fieldLines.add(JsonTools.field(childIndent, "proxyAccountId", AccountID.JSON,data.proxyAccountId()));
                // Zero numbers are omitted for the same reason, so an account with balance 0
                // produces no balance key.
                if(data.proxyReceived() != 0L) fieldLines.add(JsonTools.field("proxyReceived", data.proxyReceived()));
                if(data.key() != null) fieldLines.add(JsonTools.field(childIndent, "key", Key.JSON,data.key()));
                if(data.balance() != 0L) fieldLines.add(JsonTools.field("balance", data.balance()));
                if(data.receiverSigRequired()) fieldLines.add(JsonTools.field("receiverSigRequired", data.receiverSigRequired()));
                if(data.expirationTime() != null) fieldLines.add(JsonTools.field(childIndent, "expirationTime", Timestamp.JSON,data.expirationTime()));
                if(data.autoRenewPeriod() != null) fieldLines.add(JsonTools.field(childIndent, "autoRenewPeriod", Duration.JSON,data.autoRenewPeriod()));
                // An empty list is omitted, matching the empty-list default that parse uses for a
                // missing key.
                if(!data.tokenRelationships().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "tokenRelationships", TokenRelationship.JSON,data.tokenRelationships()));
                if(data.memo() != "") fieldLines.add(JsonTools.field("memo", data.memo()));
                if(data.ownedNfts() != 0L) fieldLines.add(JsonTools.field("ownedNfts", data.ownedNfts()));
                if(data.maxAutomaticTokenAssociations() != 0) fieldLines.add(JsonTools.field("maxAutomaticTokenAssociations", data.maxAutomaticTokenAssociations()));
                // A byte field is written only when it is present and holds at least one byte, so
                // an empty value never appears as an empty base64 string.
                if(data.alias() != Bytes.EMPTY && data.alias() != null && data.alias().length() > 0) fieldLines.add(JsonTools.field("alias", data.alias()));
                if(data.ledgerId() != Bytes.EMPTY && data.ledgerId() != null && data.ledgerId().length() > 0) fieldLines.add(JsonTools.field("ledgerId", data.ledgerId()));
                if(!data.grantedCryptoAllowances().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "grantedCryptoAllowances", GrantedCryptoAllowance.JSON,data.grantedCryptoAllowances()));
                if(!data.grantedNftAllowances().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "grantedNftAllowances", GrantedNftAllowance.JSON,data.grantedNftAllowances()));
                if(!data.grantedTokenAllowances().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "grantedTokenAllowances", GrantedTokenAllowance.JSON,data.grantedTokenAllowances()));
            // If every field holds its default, the object serialises as an empty pair of braces.
            if(!fieldLines.isEmpty()) {
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, fieldLines));
                sb.append("\n");
            }
            // The result ends without a newline, so an enclosing codec can append a comma or
            // newline itself.
            sb.append(indent + "}");
            return sb.toString();
        }
    }
}
