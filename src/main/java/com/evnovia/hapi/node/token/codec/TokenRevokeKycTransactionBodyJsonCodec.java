/*
 * Converts a TokenRevokeKycTransactionBody to and from JSON. It handles two message fields, token
 * and account, and hands each one to the nested type's own JSON codec. Parsing walks the object's
 * key/value pairs and builds the record once all pairs are read. Writing emits only the non-null
 * fields, one per line, between braces.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.token.TokenRevokeKycTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class TokenRevokeKycTransactionBodyJsonCodec extends JsonCodec<TokenRevokeKycTransactionBody> {

	@Override
	@NonNull
	protected final TokenRevokeKycTransactionBody parseImpl(
			@Nullable final JSONParser.ObjContext objectContext, boolean strict, final int depth, final int maxSize)
			throws ParseException {
		// Each nested level lowers depth by one, so a negative value means the nesting limit was
		// passed before this object is read.
		if(depth < 0) {
			throw new ParseException("Reached maximum allowed depth of nested messages");
		}
		try {
			com.evnovia.hapi.node.base.TokenID temp_token = null;
			com.evnovia.hapi.node.base.AccountID temp_account = null;
			// Nothing checks for duplicate keys, so a key that appears twice keeps the value from
			// its last pair.
			for (var kvPair: objectContext.pair()) {
				final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
				switch(fieldName){
					// Nested objects are always parsed with strict set to false, so unknown keys
					// inside token or account are accepted even when this level is strict.
					case "token" -> 
						temp_token = com.evnovia.hapi.node.base.TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, depth - 1, maxSize);
					case "account" -> 
						temp_account = com.evnovia.hapi.node.base.AccountID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, depth - 1, maxSize);
					// A key other than token or account is silently dropped unless strict is set.
					default -> {
						if(strict) {
							throw new UnknownFieldException(kvPair.STRING().getText());
						}
					}
				}
			}
			return new TokenRevokeKycTransactionBody(
					temp_token,
					temp_account );
		} catch (Exception ex) {
			// Any failure, including the UnknownFieldException thrown above, reaches the caller
			// wrapped in a new ParseException.
			throw new ParseException(ex);
		}
	}

	@Override
	protected String toJSONImpl(@NonNull TokenRevokeKycTransactionBody data, String indent, boolean inline) {
		StringBuilder sb = new StringBuilder();
		// With inline set, the opening brace gets no indent; the closing brace below is always
		// indented.
		sb.append(inline ? "{\n" : indent + "{\n");
		var childIndent = indent + "  ";
		final List<String> fieldLines = new ArrayList<>();

		if (data.token() != null) {
			fieldLines.add(JsonTools.field(childIndent, "token",com.evnovia.hapi.node.base.TokenID.JSON,data.token()));
		}
		if (data.account() != null) {
			fieldLines.add(JsonTools.field(childIndent, "account",com.evnovia.hapi.node.base.AccountID.JSON,data.account()));
		}
		// With both fields set and indent "", the output is "{", a newline, "  token…", ",\n
		// account…", a newline and "}"; with neither set, only "{\n}" remains.
		if (!fieldLines.isEmpty()) {
			sb.append(childIndent);
			sb.append(String.join(",\n" + childIndent, fieldLines));
			sb.append("\n");
		}
		sb.append(indent + "}");
		return sb.toString();
	}
}
