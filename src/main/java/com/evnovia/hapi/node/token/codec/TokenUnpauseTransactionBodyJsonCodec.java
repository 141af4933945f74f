/*
 * Converts a TokenUnpauseTransactionBody to and from JSON. parseImpl reads the pairs of an
 * already-parsed JSON object and hands the "token" value to TokenID's JSON codec one depth level
 * lower. toJSONImpl writes an indented object that includes the token only when it is non-null.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenUnpauseTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

// spotless:off
public final class TokenUnpauseTransactionBodyJsonCodec extends JsonCodec<TokenUnpauseTransactionBody> {

    /**
     * Builds the body from the object's key/value pairs. Any failure, including an unknown key in
     * strict mode, leaves this method as a ParseException.
     */
    @Override
    protected final @NonNull TokenUnpauseTransactionBody parseImpl(
            final @Nullable JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // A negative depth is rejected before any key is read. The nested token parse gets
        // maxDepth - 1, so each level of nesting uses up one unit.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            TokenID temp_token = null;
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys are passed through JsonTools.toJsonFieldName before matching, so the case
                // labels compare against the converted names.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The token value is read as the first object child of the pair's value. If
                    // "token" appears more than once, the last one wins.
                    case "token" ->
                        temp_token = TokenID.JSON.parse(
                            kvPair
                                .value()
                                .getChild(JSONParser.ObjContext.class, 0),false,
                            maxDepth - 1,
                            maxSize);
                    // Outside strict mode, unrecognised keys are silently ignored.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // If "token" never appears, the body is built with a null token.
            return new TokenUnpauseTransactionBody(temp_token);
        } catch (Exception ex) {
            // Every exception is wrapped in a new ParseException, including one that already is a
            // ParseException or UnknownFieldException.
            throw new ParseException(ex);
        }

    }

    @Override
    protected String toJSONImpl(
            final @NonNull TokenUnpauseTransactionBody data,
            final String indent,
            final boolean inline) {
        StringBuilder sb = new StringBuilder();
            // In inline mode the opening brace gets no leading indent, so it can follow text
            // already on the line. The closing brace is always indented.
            sb.append((inline) ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.token() != null) {
            fieldLines.add(JsonTools.field(childIndent, "token",TokenID.JSON, data.token()));
        }
                    // With no non-null fields the result is just the braces. For example, indent
                    // "" gives "{\n}".
                    if (!fieldLines.isEmpty()) {
                sb.append(childIndent);
                sb.append(String.join(",\n" + childIndent, fieldLines));
                sb.append("\n");
            }

        sb.append(indent + "}");
        return sb.toString();
    }


}
// spotless:on
