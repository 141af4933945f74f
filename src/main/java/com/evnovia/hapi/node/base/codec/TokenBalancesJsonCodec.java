package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.TokenBalance;
import com.evnovia.hapi.node.base.TokenBalances;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON codec for creating TokenBalances<br/>&nbsp;&nbsp;&nbsp;&nbsp;objects from JSON format.
 */
public final class TokenBalancesJsonCodec extends JsonCodec<TokenBalances> {
    /**
     * Method for parsing object from JSON format
     * @param objectContext object context
     * @param strictMode should parsing be strict, non-strict ignores unknown fields
     * @param maxDepth limit how deeply nested the JSON document is allowed to be, to prevent stack overflow from malicious content
     * @param maxSize maximum child element size, to avoid risk of malicious content of memory overflow
     * @return parsed TokenBalances
     * @throws ParseException if there was a problem during parsing
     */
    @SuppressWarnings("DuplicatedCode")
    @NonNull
    @Override
    protected final TokenBalances parseImpl(
            @Nullable final JSONParser.ObjContext objectContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each array element is parsed with maxDepth - 1, so a negative budget means the document
        // is nested too deeply.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // An absent key yields an empty list, never null.
            List<TokenBalance> temp_tokenBalances = Collections.emptyList();
            // iterate over key/value pairs
            for (final JSONParser.PairContext kvPair : objectContext.pair()) {
                // If the key appears twice, the later array replaces the earlier one.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The value must be an array. checkSize compares it against maxSize before any
                    // element is parsed.
                    case "tokenBalances" ->
                        temp_tokenBalances = JsonTools.parseObjArray(
                                JsonTools.checkSize("tokenBalances", kvPair.value().arr().value(), maxSize),
                                TokenBalance.JSON,
                                maxDepth - 1,
                                maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // build record class
            return new TokenBalances(temp_tokenBalances);
        } catch (final Exception ex) {
            // Every failure is wrapped in a new ParseException, including UnknownFieldException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final TokenBalances data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the caller has already indented the position of the brace.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An empty list is left out, which matches the parser's default of an empty list when the
        // key is absent.
        if (!data.tokenBalances().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "tokenBalances", TokenBalance.JSON, data.tokenBalances()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Commas go only between entries, so a single field never gets a trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
