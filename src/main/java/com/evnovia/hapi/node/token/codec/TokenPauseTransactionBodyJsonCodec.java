package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenPauseTransactionBody;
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
 * Defines the codec for reading and writing object of class TokenPauseTransactionBody to JSON format and to read them
 * back into object form.
 */
public final class TokenPauseTransactionBodyJsonCodec extends JsonCodec<TokenPauseTransactionBody> {

    /**
     * Nested TokenID objects are always parsed with strict off, whatever this call's strict flag
     * is.
     */
    @Override
    @NonNull
    protected final TokenPauseTransactionBody parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strict, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            TokenID temp_token = null;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Keys are normalised through toJsonFieldName before matching, so the case labels
                // use the normalised form.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "token":
                        temp_token = (TokenID.JSON.parse((JSONParser.ObjContext)(Object)kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                        break;
                    // Unknown keys are rejected only in strict mode. Otherwise they are skipped.
                    default: if (strict) throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }
            return new TokenPauseTransactionBody(temp_token);
        } catch (Exception ex) {
            // Every failure is wrapped, including a ParseException from the nested parse.
            throw new ParseException(ex);
        }
    }

    /**
     * Write this item to the Json output stream.
     *
     * @param data The object to write.
     * @param indent The indent depth as a string.
     * @param inline flag to turn on inline mode when writing out message. Inline mode is for JSON map/object entries.
     * @return String containing JSON object.
     */
    @Override
    protected String toJSONImpl(@NonNull final TokenPauseTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the caller has already placed the opening position, so no indent is
        // prepended.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A null token is left out of the output entirely rather than written as null.
        if (data.token() != null) fieldLines.add(JsonTools.field(childIndent,"token",TokenID.JSON, data.token()));
        // Write all the fields separated with ",\n"
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
