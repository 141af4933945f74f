/*
 * Converts a TokenUnfreezeAccountTransactionBody between its record form and JSON text. It has two
 * message fields, token and account, and delegates each one to the nested type's JSON codec. The
 * parser collects values from the object's key/value pairs into locals and builds the record after
 * the last pair. The writer prints only the fields that are non-null, one per line.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.TokenUnfreezeAccountTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class TokenUnfreezeAccountTransactionBodyJsonCodec extends JsonCodec<TokenUnfreezeAccountTransactionBody> {

	@Override
	@NonNull
	protected final TokenUnfreezeAccountTransactionBody parseImpl(
			@Nullable final JSONParser.ObjContext objectContext, boolean strict, final int depth, final int maxSize)
			throws ParseException {
		// Depth is reduced by one for each nested object, so a negative value means the nesting
		// limit is already exceeded.
		if(depth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			com.evnovia.hapi.node.base.TokenID temp_token = null;
			com.evnovia.hapi.node.base.AccountID temp_account = null;
			// Duplicate keys are not detected; the last pair with a given key wins.
			for (var kvPair: objectContext.pair()) {
				final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
				switch(fieldName){
					// Strict is passed as false to the nested codec, so unknown keys inside token
					// or account are tolerated whatever this level's setting.
					case "token" -> 
						temp_token = com.evnovia.hapi.node.base.TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, depth - 1, maxSize);
					case "account" -> 
						temp_account = com.evnovia.hapi.node.base.AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, depth - 1, maxSize);
					// Keys other than token and account are ignored in non-strict mode and
					// rejected in strict mode.
					default -> {
						if(strict) {
							throw new UnknownFieldException(kvPair.STRING().getText());
						}
					}
				}
			}
			return new TokenUnfreezeAccountTransactionBody(
					temp_token,
					temp_account 
					);
		} catch (Exception ex) {
			// Every exception, including the UnknownFieldException above, is wrapped in a new
			// ParseException before it leaves the method.
			throw new ParseException(ex);
		}
	}

	@Override
	protected String toJSONImpl(@NonNull TokenUnfreezeAccountTransactionBody data, String indent, boolean inline) {
		StringBuilder sb = new StringBuilder();
		// Inline output starts the brace without indent; the closing brace always uses indent.
		sb.append(inline ? "{\n" : indent + "{\n");
		var childIndent = indent + "  ";
		final List<String> fieldLines = new ArrayList<>();

		if (data.token() != null) {
			fieldLines.add(JsonTools.field(childIndent, "token",com.evnovia.hapi.node.base.TokenID.JSON,data.token()));
		}
		if (data.account() != null) {
			fieldLines.add(JsonTools.field(childIndent, "account",com.evnovia.hapi.node.base.AccountID.JSON,data.account()));
		}
		// For indent "" and both fields set, the result is "{", newline, "  token…", ",\n
		// account…", newline, "}"; with no fields set it is just "{\n}".
		if (!fieldLines.isEmpty()) {
			sb.append(childIndent);
			sb.append(String.join(",\n" + childIndent, fieldLines));
			sb.append("\n");
		}
		sb.append(indent + "}");
		return sb.toString();
	}
}
