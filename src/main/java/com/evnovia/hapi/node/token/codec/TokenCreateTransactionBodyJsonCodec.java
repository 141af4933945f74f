/*
 * Converts a TokenCreateTransactionBody to and from JSON. parseImpl walks the key/value pairs of
 * an already parsed JSON object and, for each recognised key, overwrites a local variable that
 * starts at the field's default. It then builds the record in a single constructor call. Nested
 * message fields are handed to their own type's JSON codec with one less level of depth.
 * toJSONImpl emits only fields that differ from those same defaults, so a missing key on parse
 * yields exactly the value the writer left out.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.base.TokenSupplyType;
import com.evnovia.hapi.node.base.TokenType;
import com.evnovia.hapi.node.token.TokenCreateTransactionBody;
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

/** JSON codec for com.evnovia.hapi.node.token.TokenCreateTransactionBody model object. Provides parsing and JSON generation. */
public final class TokenCreateTransactionBodyJsonCodec extends JsonCodec<TokenCreateTransactionBody> {

	/**
	 * Parse from parsed JSON tree. This method will never return null, if there is no data in buffer then a default
	 * value will be returned that is the default value of the object.
	 *
	 * @param tree               tree of parsed JSON to parse
	 * @param strictMode                   if true then an exception is thrown if an unknown field is encountered
	 * @param maxDepth            The maximum depth to parse to. This is used to prevent malicious payloads with deep
	 *                            recursion from causing a stack overflow.
	 * @param maxSize the maximum number of bytes for any one String or Bytes value. This is also used to prevent
	 *                malicious payloads.
	 * @return Parsed instance of data object
	 * @throws ParseException If there was a problem parsing
	 */
	@SuppressWarnings({"DuplicatedCode", "UnsecureRandomNumberGeneration"})
	@Override
    @NonNull
	protected final TokenCreateTransactionBody parseImpl(
			@Nullable final JSONParser.ObjContext tree,
			final boolean strictMode,
			int maxDepth,
            int maxSize)
			throws ParseException {
        // The depth budget shrinks by one per nested message: starting at 2, the top object runs
        // at 2, a child at 1, a grandchild at 0, and a great-grandchild at -1 fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // These starting values match the omission tests in toJSONImpl: empty strings, zero
            // numbers, false, null messages, ordinal-0 enums, an empty list and Bytes.EMPTY.
            String temp_name = "";
            String temp_symbol = "";
            int temp_decimals = 0;
            long temp_initialSupply = 0;
            AccountID temp_treasury = null;
            Key temp_adminKey = null;
            Key temp_kycKey = null;
            Key temp_freezeKey = null;
            Key temp_wipeKey = null;
            Key temp_supplyKey = null;
            boolean temp_freezeDefault = false;
            Timestamp temp_expiry = null;
            AccountID temp_autoRenewAccount = null;
            Duration temp_autoRenewPeriod = null;
            String temp_memo = "";
            TokenType temp_tokenType = TokenType.fromProtobufOrdinal(0);
            TokenSupplyType temp_supplyType = TokenSupplyType.fromProtobufOrdinal(0);
            long temp_maxSupply = 0;
            Key temp_fee_schedule_key = null;
            List<CustomFee> temp_custom_fees = Collections.emptyList();
            Key temp_pause_key = null;
            Bytes temp_metadata = Bytes.EMPTY;
            Key temp_metadata_key = null;

            // tree is dereferenced directly, so a null tree raises a NullPointerException, which
            // the catch below turns into a ParseException.
            for (final var kvPair : tree.pair()) {
                // Keys are normalised by toJsonFieldName before matching. Each case only assigns,
                // so if a key repeats, the last occurrence wins.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        // A non-string JSON value reaches checkSize as null rather than as text.
                        // Otherwise the raw text is size-checked against maxSize before it is
                        // unescaped.
                        case "name" -> temp_name = JsonTools.unescape(
                                JsonTools.checkSize("name", (kvPair.value().STRING() == null
                                                ? null
                                                : kvPair.value().STRING().getText()), maxSize));
                        case "symbol" -> temp_symbol = JsonTools.unescape(
                                JsonTools.checkSize("symbol", (kvPair.value().STRING() == null
                                                ? null
                                                : kvPair.value().STRING().getText()), maxSize));
                        // Numeric fields are read by the JsonTools number parsers, so range and
                        // format handling for these values lies there.
                        case "decimals" -> temp_decimals = JsonTools.parseInteger(kvPair.value());
                        case "initialSupply" -> temp_initialSupply = JsonTools.parseLong(kvPair.value());
                        // Nested messages take the first object child of the value and always
                        // parse with strict mode off, whatever strictMode is, using maxDepth - 1.
                        case "treasury" -> temp_treasury = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        case "adminKey" -> temp_adminKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        case "kycKey" -> temp_kycKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        case "freezeKey" -> temp_freezeKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        case "wipeKey" -> temp_wipeKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        case "supplyKey" -> temp_supplyKey = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        case "freezeDefault" -> temp_freezeDefault = JsonTools.parseBoolean(kvPair.value());
                        case "expiry" -> temp_expiry = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        case "autoRenewAccount" -> temp_autoRenewAccount = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        case "autoRenewPeriod" -> temp_autoRenewPeriod = Duration.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        case "memo" -> temp_memo = JsonTools.unescape(
                                JsonTools.checkSize("memo", (kvPair.value().STRING() == null
                                                ? null
                                                : kvPair.value().STRING().getText()), maxSize));
                        // The enum is looked up from its JSON string name. A non-string value
                        // makes STRING() null, and the resulting exception surfaces as a
                        // ParseException.
                        case "tokenType" -> temp_tokenType = TokenType.fromString(kvPair.value().STRING().getText());
                        case "supplyType" -> temp_supplyType = TokenSupplyType.fromString(
                                kvPair.value().STRING().getText());
                        case "maxSupply" -> temp_maxSupply = JsonTools.parseLong(kvPair.value());
                        case "feeScheduleKey" -> temp_fee_schedule_key = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        // The array's element list is size-checked under the name "custom_fees".
                        // Each element is then parsed by CustomFee.JSON one level deeper.
                        case "customFees" -> temp_custom_fees = JsonTools.parseObjArray(
                                JsonTools.checkSize("custom_fees", kvPair.value().arr().value(), maxSize),
                                CustomFee.JSON,
								maxDepth - 1,
                                maxSize);
                        case "pauseKey" -> temp_pause_key = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        // Metadata arrives as base64 text, which is longer than the bytes it
                        // encodes, so the text limit is twice maxSize (1024 gives 2048). Doubling
                        // is skipped at Integer.MAX_VALUE/2 or above, where it would overflow int,
                        // and the limit is capped at Integer.MAX_VALUE instead.
                        case "metadata" -> temp_metadata = Bytes.fromBase64(
                                JsonTools.checkSize("metadata", kvPair.value().STRING().getText(), maxSize < (Integer.MAX_VALUE/2) ? maxSize * 2 : Integer.MAX_VALUE));
                        case "metadataKey" -> temp_metadata_key = Key.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // Unrecognised keys are silently skipped unless strictMode is set, in which
                    // case the raw, un-normalised key is reported.
                    default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(kvPair.STRING().getText());
                            }
                        }
                    }
            }

			// Arguments are positional, so their order must match the record's component order
			// exactly. Swapping two keys of the same type, such as kycKey and freezeKey, would
			// compile but misassign them.
			return new TokenCreateTransactionBody(
                    temp_name,
                    temp_symbol,
                    temp_decimals,
                    temp_initialSupply,
                    temp_treasury,
                    temp_adminKey,
                    temp_kycKey,
                    temp_freezeKey,
                    temp_wipeKey,
                    temp_supplyKey,
                    temp_freezeDefault,
                    temp_expiry, 
                    temp_autoRenewAccount, 
                    temp_autoRenewPeriod,
                    temp_memo,
                    temp_tokenType,
                    temp_supplyType,
                    temp_maxSupply,
                    temp_fee_schedule_key,
                    temp_custom_fees,
                    temp_pause_key,
                    temp_metadata,
                    temp_metadata_key);
        } catch (Exception ex) {
            // Every failure, including a ParseException from a nested codec, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
	 * {@inheritDoc}
	 */
	@Override
	protected String toJSONImpl(
			@NonNull TokenCreateTransactionBody data,
			String indent,
			boolean inline) {
		StringBuilder sb = new StringBuilder();
		// In inline mode the brace follows a key already written by the caller on the same line,
		// so no indent is placed before it.
		sb.append(inline ? "{\n" : indent + "{\n");
		// Each field line is indented two spaces deeper than this object, and nested objects
		// receive this indent as their own base.
		final var childIndent = indent + "  ";
		final List<String> fieldLines = new ArrayList<>();

		// Strings count as default when null or empty, so an empty name is never written and
		// parses back as "".
		if (data.name() != null && data.name().length() > 0) {
			fieldLines.add(JsonTools.field("name", data.name()));
		}
		if (data.symbol() != null && data.symbol().length() > 0) {
			fieldLines.add(JsonTools.field("symbol", data.symbol()));
		}
		if (data.decimals() != 0) {
			fieldLines.add(JsonTools.field("decimals", data.decimals()));
		}
		if (data.initialSupply() != 0L) {
			fieldLines.add(JsonTools.field("initialSupply", data.initialSupply()));
		}
		if (data.treasury() != null) {
			fieldLines.add(JsonTools.field(childIndent, "treasury", AccountID.JSON, data.treasury()));
		}
		if (data.adminKey() != null) {
			fieldLines.add(JsonTools.field(childIndent, "adminKey", Key.JSON, data.adminKey()));
		}
		if (data.kycKey() != null) {
			fieldLines.add(JsonTools.field(childIndent, "kycKey", Key.JSON, data.kycKey()));
		}
		if (data.freezeKey() != null) {
			fieldLines.add(JsonTools.field(childIndent, "freezeKey", Key.JSON, data.freezeKey()));
		}
		if (data.wipeKey() != null) {
			fieldLines.add(JsonTools.field(childIndent, "wipeKey", Key.JSON, data.wipeKey()));
		}
		if (data.supplyKey() != null) {
			fieldLines.add(JsonTools.field(childIndent, "supplyKey", Key.JSON, data.supplyKey()));
		}
		// Only true is written, since false is the parse default.
		if (data.freezeDefault()) {
			fieldLines.add(JsonTools.field("freezeDefault", data.freezeDefault()));
		}
		if (data.expiry() != null) {
			fieldLines.add(JsonTools.field(childIndent, "expiry", Timestamp.JSON, data.expiry()));
		}
		if (data.autoRenewAccount() != null) {
			fieldLines.add(JsonTools.field(childIndent, "autoRenewAccount", AccountID.JSON, data.autoRenewAccount()));
		}
		if (data.autoRenewPeriod() != null) {
			fieldLines.add(JsonTools.field(childIndent, "autoRenewPeriod", Duration.JSON, data.autoRenewPeriod()));
		}
		if (data.memo() != null && data.memo().length() > 0) {
			fieldLines.add(JsonTools.field("memo", data.memo()));
		}
		// Enums are omitted when equal to their ordinal-0 constant and are written under their
		// protoName rather than the Java constant name.
		if (data.tokenType() != TokenType.fromProtobufOrdinal(0)) {
			fieldLines.add(JsonTools.field("tokenType", data.tokenType().protoName()));
		}
		if (data.supplyType() != TokenSupplyType.fromProtobufOrdinal(0)) {
			fieldLines.add(JsonTools.field("supplyType", data.supplyType().protoName()));
		}
		if (data.maxSupply() != 0L) {
			fieldLines.add(JsonTools.field("maxSupply", data.maxSupply()));
		}
		if (data.feeScheduleKey() != null) {
			fieldLines.add(JsonTools.field(childIndent, "feeScheduleKey", Key.JSON, data.feeScheduleKey()));
		}
		// An empty fee list is omitted; the parse default for a missing key is an empty list.
		if (!data.customFees().isEmpty()) {
			fieldLines.add(JsonTools.arrayField(childIndent , "customFees", CustomFee.JSON, data.customFees()));
		}
		if (data.pauseKey() != null) {
			fieldLines.add(JsonTools.field(childIndent, "pauseKey", Key.JSON, data.pauseKey()));
		}
		// Metadata is skipped when it is the Bytes.EMPTY instance, null, or of zero length, so any
		// empty Bytes value is left out.
		if ((data.metadata() != Bytes.EMPTY) && data.metadata() != null && data.metadata().length() > 0) {
			fieldLines.add(JsonTools.field("metadata", data.metadata()));
		}
		if (data.metadataKey() != null) {
			fieldLines.add(JsonTools.field(childIndent, "metadataKey", Key.JSON, data.metadataKey()));
		}

		// Lines are joined with a comma, newline and child indent, so no comma trails the last
		// field. For indent "" and lines a and b this yields "{\n  a,\n  b\n}". With no fields the
		// result is just "{\n}".
		if (!fieldLines.isEmpty()) {
			sb.append(childIndent);
			sb.append(String.join(",\n" + childIndent, fieldLines));
			sb.append("\n");
		}

		// The closing brace uses the parent indent so that it lines up with where the opening
		// brace sits in non-inline mode.
		sb.append(indent + "}");
		return sb.toString();
	}
}
