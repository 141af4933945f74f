package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenDeleteTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** JSON codec for com.evnovia.hapi.node.token.TokenDeleteTransactionBody model object. Provides parsing and JSON generation. */
public final class TokenDeleteTransactionBodyJsonCodec extends JsonCodec<TokenDeleteTransactionBody> {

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
	protected final TokenDeleteTransactionBody parseImpl(
			@Nullable final JSONParser.ObjContext tree,
			final boolean strictMode,
			int maxDepth,
            int maxSize)
			throws ParseException {
        // Depth guard: the nested TokenID parse below gets maxDepth - 1, so nesting past the limit
        // fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            TokenID temp_token = null;

            // There is no duplicate check, so a repeated "token" key overwrites the earlier value.
            for (final var kvPair : tree.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                        // The nested TokenID is always parsed non-strict, whatever strictMode is
                        // here.
                        case "token" -> temp_token = TokenID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                            if (strictMode) {
                                throw new UnknownFieldException(kvPair.STRING().getText());
                            }
                        }
                    }
            }

			return new TokenDeleteTransactionBody(temp_token);
        } catch (Exception ex) {
            // Any failure, including UnknownFieldException, reaches callers wrapped in a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
	 * {@inheritDoc}
	 */
	@Override
	protected String toJSONImpl(
			@NonNull TokenDeleteTransactionBody data,
			String indent,
			boolean inline) {
		StringBuilder sb = new StringBuilder();
		sb.append(inline ? "{\n" : indent + "{\n");
		final var childIndent = indent + "  ";
		final List<String> fieldLines = new ArrayList<>();

		// A null token is omitted, so an empty body renders as braces only.
		if (data.token() != null) {
			fieldLines.add(JsonTools.field(childIndent, "token", TokenID.JSON, data.token()));
		}

		if (!fieldLines.isEmpty()) {
			sb.append(childIndent);
			sb.append(String.join(",\n" + childIndent, fieldLines));
			sb.append("\n");
		}

		sb.append(indent + "}");
		return sb.toString();
	}
}
