/*
 * Converts Token records to and from JSON text. parse walks the key/value pairs of a JSONParser
 * object node and keeps each field in a local variable that starts at its default. It hands nested
 * messages to the JSON codec of their own type with one less depth, then builds a Token from all
 * the locals. toJSON goes the other way: it leaves out fields at their default, collects the text
 * of the rest, and joins it one indent level deeper than the braces. The two methods share no
 * state, and each default that parse starts from is the value toJSON treats as absent.
 */
package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.state.token.Token;
import com.evnovia.hapi.node.transaction.CustomFee;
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
 * Custom field-by-field JSON parser for Token model object.
 */
public final class TokenJsonCodec extends JsonCodec<Token> {
    /**
     * Parses one Token object from the parse tree. Absent keys keep the defaults below, and a
     * repeated key overwrites the earlier value. Keys not listed are ignored, or rejected in
     * strict mode.
     */
    @Override
    @NonNull
    @SuppressWarnings({"DuplicatedCode", "rawtypes", "OptionalUsedAsFieldOrParameterType"})
    public Token parse(final @Nullable JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // If we ran out of depth, we cannot parse the message.
        if (maxDepth < 0) {
            // Each nested message is parsed with maxDepth - 1. With maxDepth 1, Token and its
            // direct child messages parse, but a message nested inside one of those fails here.
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // Everything that can fail is inside this try, so a malformed value, a wrong node type or
        // a nested failure reaches the single catch at the end.
        try {
            // Message-typed fields start as null, meaning absent. toJSON tests exactly this null,
            // so a message left out on write comes back as null on read.
            TokenID temp_token_id = null;
            // Strings start as the empty string and numbers as zero, matching the values toJSON
            // treats as default.
            String temp_name = "";
            String temp_symbol = "";
            int temp_decimals = 0;
            long temp_total_supply = 0L;
            AccountID temp_treasury_account_id = null;
            Key temp_admin_key = null;
            Key temp_kyc_key = null;
            Key temp_freeze_key = null;
            Key temp_wipe_key = null;
            Key temp_supply_key = null;
            Key temp_fee_schedule_key = null;
            Key temp_pause_key = null;
            long temp_last_used_serial_number = 0L;
            boolean temp_deleted = false;
            // Enum defaults are the values at protobuf ordinal 0, the same values toJSON treats as
            // default and leaves out.
            TokenType temp_token_type = TokenType.fromProtobufOrdinal(0);
            TokenSupplyType temp_supply_type = TokenSupplyType.fromProtobufOrdinal(0);
            AccountID temp_auto_renew_account_id = null;
            long temp_auto_renew_seconds = 0L;
            long temp_expiration_second = 0L;
            String temp_memo = "";
            long temp_max_supply = 0L;
            boolean temp_paused = false;
            boolean temp_accounts_frozen_by_default = false;
            boolean temp_accounts_kyc_granted_by_default = false;
            // Starts as the shared immutable empty list. A parsed customFees array replaces it
            // whole, so the list is never added to in place here.
            List<CustomFee> temp_custom_fees = Collections.emptyList();
            // Starts as Bytes.EMPTY, the first value toJSON checks when it decides to leave
            // metadata out.
            Bytes temp_metadata = Bytes.EMPTY;
            Key temp_metadata_key = null;
            // Pairs are handled in the order they appear in the object. With a null root,
            // root.pair() throws, and the catch below turns that into a ParseException.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are matched exactly and case-sensitively against the camelCase names that
                // toJSON writes, so a key spelled in another form falls to the default branch.
                switch (kvPair.STRING().getText()) {
                    case "tokenId" -> {
                        // Nested messages are always parsed with strictMode false, whatever this
                        // call received, so unknown keys inside them are ignored.
                        final TokenID value = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                        temp_token_id = value;
                    }
                    case "name" -> {
                        // String values are unescaped before they are stored.
                        final String value = JsonTools.unescape(kvPair.value().STRING().getText());
                        temp_name = value;
                    }
                    case "symbol" -> {
                        final String value = JsonTools.unescape(kvPair.value().STRING().getText());
                        temp_symbol = value;
                    }
                    case "decimals" -> {
                        // The int and long readers take the whole value node, so how a number is
                        // written in the JSON is left to JsonTools.
                        final int value = JsonTools.parseInteger(kvPair.value());
                        temp_decimals = value;
                    }
                    case "totalSupply" -> {
                        // Read as a 64-bit long, like the other supply, serial and time fields.
                        final long value = JsonTools.parseLong(kvPair.value());
                        temp_total_supply = value;
                    }
                    case "treasuryAccountId" -> {
                        final AccountID value = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                        temp_treasury_account_id = value;
                    }
                    case "adminKey" -> {
                        final Key value = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                        temp_admin_key = value;
                    }
                    case "kycKey" -> {
                        final Key value = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                        temp_kyc_key = value;
                    }
                    case "freezeKey" -> {
                        final Key value = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                        temp_freeze_key = value;
                    }
                    case "wipeKey" -> {
                        final Key value = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                        temp_wipe_key = value;
                    }
                    case "supplyKey" -> {
                        final Key value = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                        temp_supply_key = value;
                    }
                    case "feeScheduleKey" -> {
                        final Key value = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                        temp_fee_schedule_key = value;
                    }
                    case "pauseKey" -> {
                        final Key value = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                        temp_pause_key = value;
                    }
                    case "lastUsedSerialNumber" -> {
                        final long value = JsonTools.parseLong(kvPair.value());
                        temp_last_used_serial_number = value;
                    }
                    case "deleted" -> {
                        // Boolean fields are read with parseBoolean from the value node, the same
                        // way for deleted, paused and both default flags.
                        final boolean value = JsonTools.parseBoolean(kvPair.value());
                        temp_deleted = value;
                    }
                    case "tokenType" -> {
                        // Enums are read by name, the counterpart of protoName() used in toJSON.
                        temp_token_type = com.evnovia.hapi.node.base.TokenType.fromString(kvPair.value().STRING().getText());
                    }
                    // Same by-name lookup as tokenType. What an unmatched name produces is decided
                    // by fromString.
                    case "supplyType" -> {
                        temp_supply_type = com.evnovia.hapi.node.base.TokenSupplyType.fromString(kvPair.value().STRING().getText());
                    }
                    case "autoRenewAccountId" -> {
                        final AccountID value = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                        temp_auto_renew_account_id = value;
                    }
                    case "autoRenewSeconds" -> {
                        final long value = JsonTools.parseLong(kvPair.value());
                        temp_auto_renew_seconds = value;
                    }
                    case "expirationSecond" -> {
                        final long value = JsonTools.parseLong(kvPair.value());
                        temp_expiration_second = value;
                    }
                    case "memo" -> {
                        final String value = JsonTools.unescape(kvPair.value().STRING().getText());
                        temp_memo = value;
                    }
                    case "maxSupply" -> {
                        final long value = JsonTools.parseLong(kvPair.value());
                        temp_max_supply = value;
                    }
                    case "paused" -> {
                        final boolean value = JsonTools.parseBoolean(kvPair.value());
                        temp_paused = value;
                    }
                    case "accountsFrozenByDefault" -> {
                        final boolean value = JsonTools.parseBoolean(kvPair.value());
                        temp_accounts_frozen_by_default = value;
                    }
                    case "accountsKycGrantedByDefault" -> {
                        final boolean value = JsonTools.parseBoolean(kvPair.value());
                        temp_accounts_kyc_granted_by_default = value;
                    }
                    case "customFees" -> {
                        // The parsed array replaces any earlier customFees value rather than
                        // adding to it.
                        final List<CustomFee> value = JsonTools.parseObjArray(kvPair.value().arr(), CustomFee.JSON, maxDepth-1);
                        // Each element of the array is parsed by CustomFee.JSON with maxDepth - 1,
                        // the same depth budget as a single nested message at this level.
                        temp_custom_fees = value;
                    }
                    case "metadata" -> {
                        // Metadata is expected as a base64 string.
                        final Bytes value = Bytes.fromBase64(kvPair.value().STRING().getText());
                        // This is the counterpart of toJSON writing the Bytes value for metadata.
                        // A value that is not a valid base64 string fails inside fromBase64 and
                        // becomes a ParseException.
                        temp_metadata = value;
                    }
                    case "metadataKey" -> {
                        final Key value = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                        // Parsed like the other keys, so an absent metadataKey stays null and is
                        // left out again by toJSON.
                        temp_metadata_key = value;
                    }
                    default -> {
                        // Outside strict mode an unknown key is dropped, and nothing keeps it for
                        // writing back.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Arguments follow the Token constructor's parameter order. Many neighbours share a
            // type, such as the long and Key fields, so swapping two of them still compiles but
            // mixes up the fields.
            return new Token(
                    temp_token_id,
                    temp_name,
                    temp_symbol,
                    temp_decimals,
                    temp_total_supply,
                    temp_treasury_account_id,
                    temp_admin_key,
                    temp_kyc_key,
                    temp_freeze_key,
                    temp_wipe_key,
                    temp_supply_key,
                    temp_fee_schedule_key,
                    temp_pause_key,
                    temp_last_used_serial_number,
                    temp_deleted,
                    temp_token_type,
                    temp_supply_type,
                    temp_auto_renew_account_id,
                    temp_auto_renew_seconds,
                    temp_expiration_second,
                    temp_memo,
                    temp_max_supply,
                    temp_paused,
                    temp_accounts_frozen_by_default,
                    temp_accounts_kyc_granted_by_default,
                    temp_custom_fees,
                    temp_metadata,
                    temp_metadata_key);
        } catch (final Exception ex) {
            // Every exception, including one thrown by a nested parse, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Writes a Token as JSON, leaving out every field equal to its default, so parsing the output
     * restores those defaults. When inline is true the opening brace is not indented, since it
     * follows a key on the caller's line.
     */
    @Override
    public String toJSON(final @NonNull Token data, final String indent, final boolean inline) {
        // The object text is built in a single builder and returned without a trailing newline, so
        // the caller decides what follows it.
        final StringBuilder sb = new StringBuilder();
        // With inline false and indent "  ", the output starts with "  {" and a newline. With
        // inline true it starts with "{" alone.
        sb.append(inline ? "{\n" : indent + "{\n");
        // For example, indent "  " gives childIndent "    ", which is used for every field line
        // and is passed on to nested messages.
        final String childIndent = indent + "  ";
        // Field texts are collected first so commas can be placed only between them.
        final java.util.List<String> fieldLines = new ArrayList<>();
        // Message fields are written only when non-null. A present message whose own fields are
        // all default still appears, as an empty object.
        if (data.tokenId() != null) {
            // Nested messages get childIndent so their own bodies are indented one level deeper.
            fieldLines.add(JsonTools.field(childIndent, "tokenId", com.evnovia.hapi.node.base.TokenID.JSON, data.tokenId()));
        }
        if (data.name() != "") {
            // Scalar fields fit on one line, so they take no indent argument. The join below puts
            // childIndent in front of each field line.
            fieldLines.add(JsonTools.field("name", data.name()));
        }
        if (data.symbol() != "") {
            fieldLines.add(JsonTools.field("symbol", data.symbol()));
        }
        if (data.decimals() != 0) {
            // Numeric fields are compared against their zero default, so a decimals of 0 is not
            // written and parse restores it from the default.
            fieldLines.add(JsonTools.field("decimals", data.decimals()));
        }
        if (data.totalSupply() != 0L) {
            fieldLines.add(JsonTools.field("totalSupply", data.totalSupply()));
        }
        if (data.treasuryAccountId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "treasuryAccountId", com.evnovia.hapi.node.base.AccountID.JSON, data.treasuryAccountId()));
        }
        if (data.adminKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "adminKey", com.evnovia.hapi.node.base.Key.JSON, data.adminKey()));
        }
        if (data.kycKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "kycKey", com.evnovia.hapi.node.base.Key.JSON, data.kycKey()));
        }
        if (data.freezeKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "freezeKey", com.evnovia.hapi.node.base.Key.JSON, data.freezeKey()));
        }
        if (data.wipeKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "wipeKey", com.evnovia.hapi.node.base.Key.JSON, data.wipeKey()));
        }
        if (data.supplyKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "supplyKey", com.evnovia.hapi.node.base.Key.JSON, data.supplyKey()));
        }
        if (data.feeScheduleKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "feeScheduleKey", com.evnovia.hapi.node.base.Key.JSON, data.feeScheduleKey()));
        }
        if (data.pauseKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "pauseKey", com.evnovia.hapi.node.base.Key.JSON, data.pauseKey()));
        }
        if (data.lastUsedSerialNumber() != 0L) {
            fieldLines.add(JsonTools.field("lastUsedSerialNumber", data.lastUsedSerialNumber()));
        }
        if (data.deleted() != false) {
            fieldLines.add(JsonTools.field("deleted", data.deleted()));
        }
        // Enum values are compared by identity with the constant at protobuf ordinal 0, so only a
        // non-default type is written.
        if (data.tokenType() != TokenType.fromProtobufOrdinal(0)) {
            // Enums are written by protoName(), which parse reads back through fromString().
            fieldLines.add(JsonTools.field("tokenType", data.tokenType().protoName()));
        }
        if (data.supplyType() != TokenSupplyType.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("supplyType", data.supplyType().protoName()));
        }
        if (data.autoRenewAccountId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "autoRenewAccountId", com.evnovia.hapi.node.base.AccountID.JSON, data.autoRenewAccountId()));
        }
        if (data.autoRenewSeconds() != 0L) {
            fieldLines.add(JsonTools.field("autoRenewSeconds", data.autoRenewSeconds()));
        }
        if (data.expirationSecond() != 0L) {
            fieldLines.add(JsonTools.field("expirationSecond", data.expirationSecond()));
        }
        if (data.memo() != "") {
            fieldLines.add(JsonTools.field("memo", data.memo()));
        }
        if (data.maxSupply() != 0L) {
            fieldLines.add(JsonTools.field("maxSupply", data.maxSupply()));
        }
        if (data.paused() != false) {
            fieldLines.add(JsonTools.field("paused", data.paused()));
        }
        if (data.accountsFrozenByDefault() != false) {
            fieldLines.add(JsonTools.field("accountsFrozenByDefault", data.accountsFrozenByDefault()));
        }
        if (data.accountsKycGrantedByDefault() != false) {
            fieldLines.add(JsonTools.field("accountsKycGrantedByDefault", data.accountsKycGrantedByDefault()));
        }
        // An empty fee list is left out, and parse then keeps its empty-list default. arrayField
        // takes childIndent so the elements are indented under the key.
        if (!data.customFees().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "customFees",com.evnovia.hapi.node.transaction.CustomFee.JSON, data.customFees()));
        }
        // Empty metadata is left out whether it is the EMPTY instance, null or zero length.
        if (data.metadata() != Bytes.EMPTY && data.metadata() != null && data.metadata().length() > 0) {
            // Written through the Bytes overload of JsonTools.field. parse reads this key back
            // with Bytes.fromBase64.
            fieldLines.add(JsonTools.field("metadata", data.metadata()));
        }
        if (data.metadataKey() != null) {
            fieldLines.add(JsonTools.field(childIndent, "metadataKey", com.evnovia.hapi.node.base.Key.JSON, data.metadataKey()));
        }
        // With fields A and B the body becomes childIndent A ",\n" childIndent B "\n", leaving no
        // trailing comma. With no fields the object is just the opening and closing brace.
        if (!fieldLines.isEmpty()) {
            // The first field gets its indent here, because the join only inserts childIndent
            // after each comma.
            sb.append(childIndent);
            // With three fields the separators come out as ",\n" plus childIndent twice, one
            // between each pair of lines, so each field after the first starts on its own line.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            // Ends the last field line so the closing brace starts on a fresh line.
            sb.append("\n");
        }
        // The closing brace is aligned with indent even when the opening brace was inline.
        sb.append(indent + "}");
        // For a Token with only a name set, indent "" and inline false, the result is an opening
        // brace and newline, then two spaces, the name field and a newline, then the closing
        // brace.
        return sb.toString();
    }
}
