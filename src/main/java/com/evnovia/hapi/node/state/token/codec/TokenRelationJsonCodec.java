package com.evnovia.hapi.node.state.token.codec;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.TokenRelation;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON Codec for parsing and writing data
 */
@SuppressWarnings({"UnnecessaryLocalVariable", "DuplicatedCode", "InstantiationOfUtilityClass", "EnhancedSwitchMigration", "SuspiciousNameCombination", "unused", "deprecation", "removal"})
public final class TokenRelationJsonCodec extends JsonCodec<TokenRelation>{

	// ================================================================================================================
	// Parse Methods

	/**
	 * Parse method that reads a JSON object for TokenRelation from input JSON DOM tree
	 *
	 * @param json JSON DOM parser context to read from
	 * @param strictMode When true, unknown JSON fields throw a ParseException
	 * @param maxDepth The maximum depth of nested messages allowed
	 * @return parsed TokenRelation object
	 * @throws ParseException If parsing fails
	 */
	@Override
	public @NonNull TokenRelation parse(@Nullable final JSONParser.ObjContext json, final boolean strictMode, final int maxDepth) throws ParseException {
		// The depth check sits outside the try, so this ParseException reaches the caller
		// unwrapped.
		if (maxDepth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			// fields
			TokenID temp_token_id = null;
			AccountID temp_account_id = null;
			long temp_balance = 0L;
			boolean temp_frozen = false;
			boolean temp_kyc_granted = false;
			boolean temp_automatic_association = false;
			TokenID temp_previous_token = null;
			TokenID temp_next_token = null;
			for (JSONParser.PairContext kvPair: json.pair()) {
				switch(kvPair.STRING().getText()) {
					// Nested messages are always parsed in lenient mode, whatever strictMode says,
					// and one level deeper. If a key appears twice in the object, its last value
					// wins.
					case "tokenId" -> temp_token_id = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth - 1);
					case "accountId" -> temp_account_id = AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth - 1);
					case "balance" -> temp_balance = JsonTools.parseLong(kvPair.value());
					case "frozen" -> temp_frozen = JsonTools.parseBoolean(kvPair.value());
					case "kycGranted" -> temp_kyc_granted = JsonTools.parseBoolean(kvPair.value());
					case "automaticAssociation" -> temp_automatic_association = JsonTools.parseBoolean(kvPair.value());
					case "previousToken" -> temp_previous_token = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth - 1);
					case "nextToken" -> temp_next_token = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false, maxDepth - 1);
					// Unknown keys are ignored unless strictMode is on.
					default -> {
						if (strictMode)  throw new UnknownFieldException(kvPair.STRING().getText());
					}
				}
			}
			return new TokenRelation(
				temp_token_id,
				temp_account_id,
				temp_balance,
				temp_frozen,
				temp_kyc_granted,
				temp_automatic_association,
				temp_previous_token,
				temp_next_token
			);
		} catch (Exception ex) {
			// Every failure inside the loop is wrapped in a new ParseException, including
			// ParseExceptions thrown by nested parsers.
			throw new ParseException(ex);
		}
	}

	/**
		* Write this object as JSON text
		*
		* @param data The data object to write
		* @param indent The text to indent each line of JSON output with
		* @param inline when true the opening brace is not indented
	*/
	@Override
	public String toJSON(@NonNull final TokenRelation data, final String indent, final boolean inline) {
		final StringBuilder sb = new StringBuilder();
		// When inline is true, the indent before the brace is dropped so the object can follow a
		// key on the same line.
		sb.append(inline ? "{\n" : indent + "{\n");
		final String childIndent = indent + "  ";
		final List<String> fieldLines = new ArrayList<>();
		// Only non-default values are written, so null messages, a zero balance and false flags
		// are left out. parse restores those same defaults for absent keys, so a round trip keeps
		// the value.
		if (data.tokenId() != null) fieldLines.add(JsonTools.field(childIndent,"tokenId", TokenID.JSON, data.tokenId()));
		if (data.accountId() != null) fieldLines.add(JsonTools.field(childIndent,"accountId", AccountID.JSON, data.accountId()));
		if (data.balance() != 0L) fieldLines.add(JsonTools.field("balance", data.balance()));
		if (data.frozen()) fieldLines.add(JsonTools.field("frozen", data.frozen()));
		if (data.kycGranted()) fieldLines.add(JsonTools.field("kycGranted", data.kycGranted()));
		if (data.automaticAssociation()) fieldLines.add(JsonTools.field("automaticAssociation", data.automaticAssociation()));
		if (data.previousToken() != null) fieldLines.add(JsonTools.field(childIndent,"previousToken", TokenID.JSON, data.previousToken()));
		if (data.nextToken() != null) fieldLines.add(JsonTools.field(childIndent,"nextToken", TokenID.JSON, data.nextToken()));
		// With no fields set, the output is just the braces, "{\n" + indent + "}".
		if (!fieldLines.isEmpty()) {
			sb.append(childIndent);
			sb.append(String.join(",\n" + childIndent, fieldLines));
			sb.append("\n");
		}
		sb.append(indent + "}");
		return sb.toString();
	}
}
