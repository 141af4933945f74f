/*
 * Converts TokenInfo to and from JSON text. parse walks the key/value pairs of an already parsed
 * JSON object, dispatches on each key to fill one local per field, hands nested messages and the
 * fee list to their own JSON codecs one level deeper, and calls the TokenInfo constructor once at
 * the end. toJSON goes the other way, collecting one line per non-default field in declaration
 * order and joining them inside braces, with nested values written by those same codecs. The key
 * strings in parse's switch and in toJSON must stay identical, or a field written by one side is
 * dropped or rejected by the other.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenFreezeStatus;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenKycStatus;
import com.evnovia.hapi.node.base.TokenPauseStatus;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.token.TokenInfo;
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
 * JSON codec for TokenInfo. Parsing matches camelCase keys. toJSON writes only fields that differ
 * from their defaults, and parsing starts from those same defaults, so omitted fields read back
 * unchanged.
 */
public final class TokenInfoJsonCodec extends JsonCodec<TokenInfo> {
    /**
     * Reads one JSON object into a TokenInfo. Every nested object and every customFees element is
     * parsed with maxDepth - 1. For example, with maxDepth 0 a flat object of scalar keys parses,
     * but nested values are handed a depth of -1.
     */
    @NonNull
    @Override
    public TokenInfo parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // This check sits outside the try, so this ParseException is thrown directly rather than
        // wrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize object to defaults
            TokenID temp_tokenId = null;
            // Strings start empty, numbers at zero and nested messages at null, so a key missing
            // from the JSON leaves its field at exactly these values.
            String temp_name = "";
            String temp_symbol = "";
            int temp_decimals = 0;
            long temp_totalSupply = 0L;
            AccountID temp_treasury = null;
            Key temp_adminKey = null;
            Key temp_kycKey = null;
            Key temp_freezeKey = null;
            Key temp_wipeKey = null;
            Key temp_supplyKey = null;
            // Each enum starts at its ordinal-0 constant, which is the same value toJSON compares
            // against when deciding to omit the field.
            TokenFreezeStatus temp_defaultFreezeStatus =
                    TokenFreezeStatus.fromProtobufOrdinal(0);
            TokenKycStatus temp_defaultKycStatus = TokenKycStatus.fromProtobufOrdinal(0);
            boolean temp_deleted = false;
            AccountID temp_autoRenewAccount = null;
            Duration temp_autoRenewPeriod = null;
            Timestamp temp_expiry = null;
            String temp_memo = "";
            TokenType temp_tokenType = TokenType.fromProtobufOrdinal(0);
            TokenSupplyType temp_supplyType = TokenSupplyType.fromProtobufOrdinal(0);
            long temp_maxSupply = 0L;
            Key temp_fee_schedule_key = null;
            // customFees starts as an empty list rather than null, which matches the isEmpty check
            // toJSON uses to skip it.
            List<CustomFee> temp_custom_fees = Collections.emptyList();
            Key temp_pause_key = null;
            TokenPauseStatus temp_pause_status = TokenPauseStatus.fromProtobufOrdinal(0);
            // Both byte fields default to Bytes.EMPTY, the same constant toJSON checks by
            // identity.
            Bytes temp_ledger_id = Bytes.EMPTY;
            Bytes temp_metadata = Bytes.EMPTY;
            Key temp_metadata_key = null;
            // Iterate through each field
            for (final JSONParser.PairContext kvPair : root.pair()) {
                final JSONParser.PairContext pair = kvPair;
                // Keys are compared exactly and case-sensitively. A key that matches no case label
                // falls through to default.
                switch (pair.STRING().getText()) {
                    case "tokenId":
                        // Nested messages are always parsed with strict mode off, whatever
                        // strictMode is, so unknown keys inside them are ignored. Depth drops by
                        // one per level.
                        temp_tokenId =
                                TokenID.JSON.parse(
                                        pair.value()
                                                .getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1);
                        // continue moves to the next pair. No case falls through into another.
                        continue;
                    case "name":
                        // String values arrive escaped and are unescaped before storing.
                        temp_name = JsonTools.unescape(pair.value().STRING().getText());
                        continue;
                    case "symbol":
                        temp_symbol = JsonTools.unescape(pair.value().STRING().getText());
                        continue;
                    case "decimals":
                        // Parsed as an int, matching the decimals field type.
                        temp_decimals = JsonTools.parseInteger(pair.value());
                        continue;
                    // Only the parse method changes between int and long fields. The value node is
                    // passed whole to JsonTools.
                    case "totalSupply":
                        // Parsed as a long. totalSupply and maxSupply both use 64-bit values.
                        temp_totalSupply = JsonTools.parseLong(pair.value());
                        continue;
                    // Same nested pattern as tokenId: the first object child of the value is
                    // handed to AccountID's codec with strict mode off.
                    case "treasury":
                        temp_treasury =
                                AccountID.JSON.parse(
                                        pair.value()
                                                .getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1);
                        continue;
                    // Every Key-typed field in this switch is parsed through Key.JSON in this same
                    // way, each into its own local, so keys never share an instance across fields.
                    case "adminKey":
                        temp_adminKey =
                                Key.JSON.parse(
                                        pair.value()
                                                .getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1);
                        continue;
                    case "kycKey":
                        temp_kycKey =
                                Key.JSON.parse(
                                        pair.value()
                                                .getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1);
                        continue;
                    case "freezeKey":
                        temp_freezeKey =
                                Key.JSON.parse(
                                        pair.value()
                                                .getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1);
                        continue;
                    case "wipeKey":
                        temp_wipeKey =
                                Key.JSON.parse(
                                        pair.value()
                                                .getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1);
                        continue;
                    case "supplyKey":
                        temp_supplyKey =
                                Key.JSON.parse(
                                        pair.value()
                                                .getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1);
                        continue;
                    case "defaultFreezeStatus":
                        // Enum values are read by the name that toJSON writes with protoName().
                        temp_defaultFreezeStatus = TokenFreezeStatus.fromString(pair.value().STRING().getText());
                        continue;
                    case "defaultKycStatus":
                        temp_defaultKycStatus = TokenKycStatus.fromString(pair.value().STRING().getText());
                        continue;
                    // Read as a JSON boolean through parseBoolean rather than as a string.
                    case "deleted":
                        temp_deleted = JsonTools.parseBoolean(pair.value());
                        continue;
                    // A second AccountID field, parsed independently of treasury.
                    case "autoRenewAccount":
                        temp_autoRenewAccount =
                                AccountID.JSON.parse(
                                        pair.value()
                                                .getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1);
                        continue;
                    // Duration and Timestamp values are nested objects too, so they follow the
                    // same getChild and depth rule.
                    case "autoRenewPeriod":
                        temp_autoRenewPeriod =
                                Duration.JSON.parse(
                                        pair.value()
                                                .getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1);
                        continue;
                    case "expiry":
                        temp_expiry =
                                Timestamp.JSON.parse(
                                        pair.value()
                                                .getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1);
                        continue;
                    // Unescaped the same way as name and symbol.
                    case "memo":
                        temp_memo = JsonTools.unescape(pair.value().STRING().getText());
                        continue;
                    // Read by name, like the status enums above, and stored as the enum constant
                    // that fromString returns.
                    case "tokenType":
                        temp_tokenType = TokenType.fromString(pair.value().STRING().getText());
                        continue;
                    case "supplyType":
                        temp_supplyType = TokenSupplyType.fromString(pair.value().STRING().getText());
                        continue;
                    // Parsed as a long, like totalSupply.
                    case "maxSupply":
                        temp_maxSupply = JsonTools.parseLong(pair.value());
                        continue;
                    case "feeScheduleKey":
                        // The JSON key is camelCase, while the local variable uses underscores.
                        temp_fee_schedule_key =
                                Key.JSON.parse(
                                        pair.value()
                                                .getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1);
                        continue;
                    // pair.value().arr() expects a JSON array here. The list returned by
                    // parseObjArray replaces the empty default.
                    case "customFees": {
                        // Each array element is parsed as a CustomFee object one level deeper.
                        temp_custom_fees =
                                JsonTools.parseObjArray(
                                        pair.value().arr(),
                                        CustomFee.JSON,
                                        maxDepth - 1);
                        continue;
                    }
                    // Parsed through Key.JSON like the other key fields.
                    case "pauseKey":
                        temp_pause_key =
                                Key.JSON.parse(
                                        pair.value()
                                                .getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1);
                        continue;
                    // Read by name through fromString, the counterpart of protoName() in toJSON.
                    case "pauseStatus":
                        temp_pause_status = TokenPauseStatus.fromString(pair.value().STRING().getText());
                        continue;
                    case "ledgerId":
                        // Bytes values are base64 text, and toJSON writes them back in the same
                        // form.
                        temp_ledger_id = Bytes.fromBase64(pair.value().STRING().getText());
                        continue;
                    // Base64 text, decoded like ledgerId.
                    case "metadata":
                        temp_metadata = Bytes.fromBase64(pair.value().STRING().getText());
                        continue;
                    // The last known key. It is also the last field written by toJSON.
                    case "metadataKey":
                        temp_metadata_key =
                                Key.JSON.parse(
                                        pair.value()
                                                .getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        maxDepth - 1);
                        continue;
                    default:
                        // An unrecognised key throws only in strict mode. Otherwise it is ignored
                        // and not kept.
                        if (strictMode) {
                            // The exception carries the unrecognised key text, and the catch below
                            // then wraps it.
                            throw new UnknownFieldException(pair.STRING().getText());
                        }
                        // Non-strict mode drops the pair entirely, with no unknown-field list, so
                        // toJSON cannot reproduce it.
                        continue;
                }
            }
            // Build the result object
            return new TokenInfo(
                    temp_tokenId,
                    temp_name,
                    temp_symbol,
                    temp_decimals,
                    temp_totalSupply,
                    temp_treasury,
                    temp_adminKey,
                    temp_kycKey,
                    temp_freezeKey,
                    temp_wipeKey,
                    temp_supplyKey,
                    temp_defaultFreezeStatus,
                    temp_defaultKycStatus,
                    temp_deleted,
                    temp_autoRenewAccount,
                    temp_autoRenewPeriod,
                    temp_expiry,
                    temp_memo,
                    temp_tokenType,
                    temp_supplyType,
                    temp_maxSupply,
                    temp_fee_schedule_key,
                    temp_custom_fees,
                    temp_pause_key,
                    temp_pause_status,
                    temp_ledger_id,
                    temp_metadata,
                    temp_metadata_key);
        } catch (final Exception e) {
            // Every failure is wrapped, including UnknownFieldException and ParseExceptions from
            // nested parses. Unlike the protobuf codec, an existing ParseException is not passed
            // through unchanged.
            throw new ParseException(e);
        }
    }

    /**
     * Writes a TokenInfo as a JSON object. indent is the indent of the enclosing level, and nested
     * objects are written with childIndent.
     */
    @Override
    public String toJSON(
            @NonNull final TokenInfo data,
            final String indent,
            final boolean inline) {
        // The builder receives the opening brace, then the joined field lines, then the closing
        // brace, in that order.
        StringBuilder sb = new StringBuilder();
        // With inline set, the caller has already placed the key on this line, so the opening
        // brace gets no indent. The closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Each level adds two spaces. For example, with indent "  " childIndent is "    ", and
        // every field line and nested object is written from it.
        final String childIndent = indent + "  ";
        // Gather all the fields and values and then output them separated by commas.
        List<String> fieldLines = new ArrayList<String>();
        // Nested messages are skipped only when null. A non-null DEFAULT instance is still
        // written, as an object with no fields.
        if (data.tokenId() != null) {
            fieldLines.add(
                    JsonTools.field(
                            childIndent,
                            "tokenId",
                            TokenID.JSON,
                            data.tokenId()));
        }
        // Scalar fields use the two-argument JsonTools.field form. Only message and list fields
        // pass childIndent.
        if (data.name() != "") {
            fieldLines.add(
                    JsonTools.field(
                            "name",
                            data.name()));
        }
        if (data.symbol() != "") {
            fieldLines.add(
                    JsonTools.field(
                            "symbol",
                            data.symbol()));
        }
        // Zero is the default and is omitted, so a token with 0 decimals produces no decimals key
        // and parses back to 0.
        if (data.decimals() != 0) {
            fieldLines.add(
                    JsonTools.field(
                            "decimals",
                            data.decimals()));
        }
        // The same rule applies to 64-bit counts: 0L is skipped.
        if (data.totalSupply() != 0L) {
            fieldLines.add(
                    JsonTools.field(
                            "totalSupply",
                            data.totalSupply()));
        }
        // Written with AccountID's codec, which parse reads back for the treasury key.
        if (data.treasury() != null) {
            fieldLines.add(
                    JsonTools.field(
                            childIndent,
                            "treasury",
                            AccountID.JSON,
                            data.treasury()));
        }
        // The key fields each have their own null check, so any subset of keys can appear in the
        // output.
        if (data.adminKey() != null) {
            fieldLines.add(
                    JsonTools.field(
                            childIndent,
                            "adminKey",
                            Key.JSON,
                            data.adminKey()));
        }
        if (data.kycKey() != null) {
            fieldLines.add(
                    JsonTools.field(
                            childIndent,
                            "kycKey",
                            Key.JSON,
                            data.kycKey()));
        }
        if (data.freezeKey() != null) {
            fieldLines.add(
                    JsonTools.field(
                            childIndent,
                            "freezeKey",
                            Key.JSON,
                            data.freezeKey()));
        }
        if (data.wipeKey() != null) {
            fieldLines.add(
                    JsonTools.field(
                            childIndent,
                            "wipeKey",
                            Key.JSON,
                            data.wipeKey()));
        }
        if (data.supplyKey() != null) {
            fieldLines.add(
                    JsonTools.field(
                            childIndent,
                            "supplyKey",
                            Key.JSON,
                            data.supplyKey()));
        }
        // An enum equal to its ordinal-0 value is omitted. Otherwise it is written by protoName(),
        // the same name that fromString reads back.
        if (data.defaultFreezeStatus()
                != TokenFreezeStatus.fromProtobufOrdinal(0)) {
            fieldLines.add(
                    JsonTools.field(
                            "defaultFreezeStatus",
                            data.defaultFreezeStatus().protoName()));
        }
        // Same ordinal-0 rule as defaultFreezeStatus.
        if (data.defaultKycStatus() != TokenKycStatus.fromProtobufOrdinal(0)) {
            fieldLines.add(
                    JsonTools.field(
                            "defaultKycStatus",
                            data.defaultKycStatus().protoName()));
        }
        // false is the default, so only true is written.
        if (data.deleted()) {
            // The value passed is always true at this point.
            fieldLines.add(
                    JsonTools.field(
                            "deleted",
                            data.deleted()));
        }
        // Null means absent, so an unset auto-renew account produces no key at all.
        if (data.autoRenewAccount() != null) {
            fieldLines.add(
                    JsonTools.field(
                            childIndent,
                            "autoRenewAccount",
                            AccountID.JSON,
                            data.autoRenewAccount()));
        }
        if (data.autoRenewPeriod() != null) {
            fieldLines.add(
                    JsonTools.field(
                            childIndent,
                            "autoRenewPeriod",
                            Duration.JSON,
                            data.autoRenewPeriod()));
        }
        // Timestamp is written as a nested object through Timestamp.JSON, matching how parse reads
        // expiry.
        if (data.expiry() != null) {
            fieldLines.add(
                    JsonTools.field(
                            childIndent,
                            "expiry",
                            Timestamp.JSON,
                            data.expiry()));
        }
        // Same empty-string rule as name and symbol.
        if (data.memo() != "") {
            fieldLines.add(
                    JsonTools.field(
                            "memo",
                            data.memo()));
        }
        // Compared by identity with the ordinal-0 constant, as for the other enums.
        if (data.tokenType() != TokenType.fromProtobufOrdinal(0)) {
            fieldLines.add(
                    JsonTools.field(
                            "tokenType",
                            data.tokenType().protoName()));
        }
        if (data.supplyType() != TokenSupplyType.fromProtobufOrdinal(0)) {
            fieldLines.add(
                    JsonTools.field(
                            "supplyType",
                            data.supplyType().protoName()));
        }
        // Zero is omitted, like totalSupply.
        if (data.maxSupply() != 0L) {
            fieldLines.add(
                    JsonTools.field(
                            "maxSupply",
                            data.maxSupply()));
        }
        // Written under the camelCase key that parse matches, even though the local variable in
        // parse uses underscores.
        if (data.feeScheduleKey() != null) {
            fieldLines.add(
                    JsonTools.field(
                            childIndent,
                            "feeScheduleKey",
                            Key.JSON,
                            data.feeScheduleKey()));
        }
        // An empty fee list is omitted, and parsing then restores it as an empty list.
        if (!data.customFees().isEmpty()) {
            // arrayField gets childIndent so that each CustomFee object in the array is indented
            // one level below this object.
            fieldLines.add(
                    JsonTools.arrayField(
                            childIndent,
                            "customFees",
                            CustomFee.JSON,
                            data.customFees()));
        }
        if (data.pauseKey() != null) {
            fieldLines.add(
                    JsonTools.field(
                            childIndent,
                            "pauseKey",
                            Key.JSON,
                            data.pauseKey()));
        }
        // Same ordinal-0 rule, with the name written through protoName().
        if (data.pauseStatus() != TokenPauseStatus.fromProtobufOrdinal(0)) {
            fieldLines.add(
                    JsonTools.field(
                            "pauseStatus",
                            data.pauseStatus().protoName()));
        }
        // Written only when the bytes are non-null and non-empty. The identity check against EMPTY
        // catches the common default first.
        if ((data.ledgerId() != Bytes.EMPTY) && (data.ledgerId() != null) && (data.ledgerId().length() > 0)) {
            fieldLines.add(
                    JsonTools.field(
                            "ledgerId",
                            data.ledgerId()));
        }
        // Same three-part check as ledgerId. The value is written by the Bytes overload of
        // JsonTools.field.
        if ((data.metadata() != Bytes.EMPTY) && (data.metadata() != null) && (data.metadata().length() > 0)) {
            fieldLines.add(
                    JsonTools.field(
                            "metadata",
                            data.metadata()));
        }
        // The last field, so its line is the last one joined before the closing brace.
        if (data.metadataKey() != null) {
            fieldLines.add(
                    JsonTools.field(
                            childIndent,
                            "metadataKey",
                            Key.JSON,
                            data.metadataKey()));
        }
        // Lines are joined with a comma and newline. For example, with indent "" and lines a and b
        // the result is "{\n  a,\n  b\n}". With no lines the result is "{\n}".
        if (!fieldLines.isEmpty()) {
            // The first line gets its indent here. The join separator supplies the indent for
            // every later line.
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace uses the caller's indent, one level shallower than the fields, whether
        // or not inline was set.
        sb.append(indent + "}");
        return sb.toString();
    }
}
