/*
 * Converts a token update transaction body between a parsed JSON object tree and a JSON string.
 * parse walks each key/value pair of the object, fills local variables with defaults that later
 * keys overwrite, and builds the body at the end; nested messages go to their own codecs with one
 * less depth. toJSON does the reverse, collecting one line per field that holds a non-default
 * value and joining the lines inside braces. Field names in both directions are the camelCase JSON
 * names, with enum values written and read by their proto names.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.base.TokenKeyValidation;
import com.evnovia.hapi.node.token.TokenUpdateTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Json codec for the <b>TokenUpdateTransactionBody</b> message.
 */
public final class TokenUpdateTransactionBodyJsonCodec extends JsonCodec<TokenUpdateTransactionBody> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public TokenUpdateTransactionBody parse(@Nullable final JSONParser.ObjContext root, boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth budget shrinks by one per nested message, so with maxDepth 0 this body parses
        // but a nested "token" object is parsed with -1 and throws here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Every exception thrown while reading the tree, including UnknownFieldException and
        // nested ParseExceptions, is caught below and rethrown wrapped in a ParseException.
        try {
            // Initialize object to fill in by parsing
            TokenID temp_token = null;
            // Absent fields keep these starting values: empty strings for symbol and name, null
            // for messages, memo and metadata, and the ordinal-0 enum value for the verification
            // mode.
            String temp_symbol = "";
            String temp_name = "";
            AccountID temp_treasury = null;
            Key temp_adminKey = null;
            Key temp_kycKey = null;
            Key temp_freezeKey = null;
            Key temp_wipeKey = null;
            Key temp_supplyKey = null;
            AccountID temp_autoRenewAccount = null;
            Duration temp_autoRenewPeriod = null;
            Timestamp temp_expiry = null;
            String temp_memo = null;
            Key temp_fee_schedule_key = null;
            Key temp_pause_key = null;
            Bytes temp_metadata = null;
            Key temp_metadata_key = null;
            TokenKeyValidation temp_key_verification_mode = TokenKeyValidation.fromProtobufOrdinal(0);

            // Loop through all the values as represented by the "pair" tokens in the JSON
            for (JSONParser.PairContext jsonPair : root.pair()) {
                final String fieldName = jsonPair.STRING().getText();
                switch (fieldName) {
                    case "token" -> {
                        // Nested messages are always parsed with strictMode false, so unknown keys
                        // inside them are skipped even when this call is strict.
                        temp_token = TokenID.JSON.parse(jsonPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "symbol" -> {
                        // The raw STRING token text is passed to JsonTools.unescape to get the
                        // field value.
                        temp_symbol = JsonTools.unescape(jsonPair.value().STRING().getText());
                    }
                    case "name" -> {
                        temp_name = JsonTools.unescape(jsonPair.value().STRING().getText());
                    }
                    case "treasury" -> {
                        temp_treasury = AccountID.JSON.parse(jsonPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "adminKey" -> {
                        temp_adminKey = Key.JSON.parse(jsonPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "kycKey" -> {
                        temp_kycKey = Key.JSON.parse(jsonPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "freezeKey" -> {
                        temp_freezeKey = Key.JSON.parse(jsonPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "wipeKey" -> {
                        temp_wipeKey = Key.JSON.parse(jsonPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "supplyKey" -> {
                        temp_supplyKey = Key.JSON.parse(jsonPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "autoRenewAccount" -> {
                        temp_autoRenewAccount = AccountID.JSON.parse(jsonPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "autoRenewPeriod" -> {
                        temp_autoRenewPeriod = Duration.JSON.parse(jsonPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "expiry" -> {
                        temp_expiry = Timestamp.JSON.parse(jsonPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "memo" -> {
                        temp_memo = JsonTools.unescape(jsonPair.value().STRING().getText());
                    }
                    case "feeScheduleKey" -> {
                        temp_fee_schedule_key = Key.JSON.parse(jsonPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "pauseKey" -> {
                        temp_pause_key = Key.JSON.parse(jsonPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "metadata" -> {
                        // Parse BYTES as BASE64 encoded string
                        temp_metadata = Bytes.fromBase64(jsonPair.value().STRING().getText());
                    }
                    case "metadataKey" -> {
                        temp_metadata_key = Key.JSON.parse(jsonPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "keyVerificationMode" -> {
                        // The enum is looked up by its name text, the same form toJSON writes
                        // through protoName, so a written value reads back to the same constant.
                        temp_key_verification_mode = TokenKeyValidation.fromString(jsonPair.value().STRING().getText());
                    }
                    default -> {
                        // Outside strict mode an unrecognised key is silently ignored; in strict
                        // mode it aborts the parse.
                        if (strictMode) throw new UnknownFieldException(jsonPair.STRING().getText());
                    }
                }
            }
            //noinspection DuplicatedCode
            return new TokenUpdateTransactionBody(temp_token, temp_symbol, temp_name, temp_treasury, temp_adminKey, temp_kycKey, temp_freezeKey, temp_wipeKey, temp_supplyKey, temp_autoRenewAccount, temp_autoRenewPeriod, temp_expiry, temp_memo, temp_fee_schedule_key, temp_pause_key, temp_metadata, temp_metadata_key, temp_key_verification_mode);
        } catch (Exception ex){
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final TokenUpdateTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true the caller has already placed the opening position, so the brace
        // gets no leading indent; the closing brace is indented either way.
        sb.append((inline) ? "{\n" : (indent + "{\n"));
        // Field lines sit two spaces deeper than the braces.
        final String indent2 = indent+"  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.token() != null) {
            // Message-typed fields pass indent2 and their codec to JsonTools.field; string, bytes
            // and enum fields are written with the two-argument form and no indent.
            fieldLines.add(JsonTools.field(indent2, "token", TokenID.JSON, data.token()));
        }
        if (data.symbol() != "") {
            fieldLines.add(JsonTools.field("symbol", data.symbol()));
        }
        if (data.name() != "") {
            fieldLines.add(JsonTools.field("name", data.name()));
        }
        if (data.treasury() != null) {
            fieldLines.add(JsonTools.field(indent2, "treasury", AccountID.JSON, data.treasury()));
        }
        if (data.adminKey() != null) {
            fieldLines.add(JsonTools.field(indent2, "adminKey", Key.JSON, data.adminKey()));
        }
        if (data.kycKey() != null) {
            fieldLines.add(JsonTools.field(indent2, "kycKey", Key.JSON, data.kycKey()));
        }
        if (data.freezeKey() != null) {
            fieldLines.add(JsonTools.field(indent2, "freezeKey", Key.JSON, data.freezeKey()));
        }
        if (data.wipeKey() != null) {
            fieldLines.add(JsonTools.field(indent2, "wipeKey", Key.JSON, data.wipeKey()));
        }
        if (data.supplyKey() != null) {
            fieldLines.add(JsonTools.field(indent2, "supplyKey", Key.JSON, data.supplyKey()));
        }
        if (data.autoRenewAccount() != null) {
            fieldLines.add(JsonTools.field(indent2, "autoRenewAccount", AccountID.JSON, data.autoRenewAccount()));
        }
        if (data.autoRenewPeriod() != null) {
            fieldLines.add(JsonTools.field(indent2, "autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));
        }
        if (data.expiry() != null) {
            fieldLines.add(JsonTools.field(indent2, "expiry", Timestamp.JSON, data.expiry()));
        }
        // Unlike symbol and name, memo is written whenever it is non-null, so a present empty memo
        // still produces a line.
        if (data.memo() != null) {
            fieldLines.add(JsonTools.field("memo", data.memo()));
        }
        if (data.feeScheduleKey() != null) {
            fieldLines.add(JsonTools.field(indent2, "feeScheduleKey", Key.JSON, data.feeScheduleKey()));
        }
        if (data.pauseKey() != null) {
            fieldLines.add(JsonTools.field(indent2, "pauseKey", Key.JSON, data.pauseKey()));
        }
        if (data.metadata() != null) {
            // Bytes go through the JsonTools.field overload for Bytes, which parse reads back as
            // base64.
            fieldLines.add(JsonTools.field("metadata", data.metadata()));
        }
        if (data.metadataKey() != null) {
            fieldLines.add(JsonTools.field(indent2, "metadataKey", Key.JSON, data.metadataKey()));
        }
        // The ordinal-0 mode is the value parse starts with, so leaving it out keeps a round trip
        // unchanged.
        if (data.keyVerificationMode() != TokenKeyValidation.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("keyVerificationMode", data.keyVerificationMode().protoName()));
        }
        // With no fields the result is just the braces, for example "{\n}" when inline is true and
        // indent is empty.
        if(!fieldLines.isEmpty()) {
            sb.append(indent2);
            // Joining with a comma, newline and indent2 puts every line after the first on its own
            // indented row; two fields a and b with indent "" give "  a,\n  b".
            sb.append(String.join(",\n"+indent2, fieldLines));
            sb.append("\n");
        }
        // The closing brace uses the caller's indent, not indent2, so it lines up with the opening
        // brace of a non-inline object.
        sb.append(indent).append("}");
        return sb.toString();
    }
}
