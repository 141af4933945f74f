/*
 * Converts TokenMintTransactionBody records to and from JSON. Parsing walks the key/value pairs of
 * an already parsed JSON object and keeps one local per field, each starting at its default. A
 * local is overwritten whenever its key appears, so a repeated key keeps the last value, and the
 * record is built after the loop. The nested token is handed to the TokenID JSON codec with one
 * less depth. Writing collects one line per non-default field and joins the lines with commas at
 * the child indent.
 */
package com.evnovia.hapi.node.token.codec;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.TokenMintTransactionBody;
import com.evnovia.hapi.node.token.schema.TokenMintTransactionBodySchema;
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
 * JSON codec for the `TokenMintTransactionBody` message.
 */
public final class TokenMintTransactionBodyJsonCodec
        extends JsonCodec<TokenMintTransactionBody> {

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    @NonNull
    protected final TokenMintTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested call passes maxDepth - 1, so a negative value means the nesting went one
        // level too deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            TokenID temp_token = null;
            long temp_amount = 0;
            List<Bytes> temp_metadata = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Key text goes through JsonTools.toJsonFieldName before matching, so the case
                // labels compare against its result rather than the raw key.
                final String key = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (key) {
                    case "token":
                        // The nested token is parsed non-strictly whatever strictMode is, so
                        // unknown keys inside it are ignored.
                        temp_token = TokenID.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    case "amount":
                        temp_amount = JsonTools.parseLong(kvPair.value());
                        break;
                    case "metadata":
                        // The element count is checked against maxSize, and each base64 string
                        // against twice maxSize, capped at Integer.MAX_VALUE when doubling would
                        // overflow; for example, maxSize 100 gives a string limit of 200.
                        temp_metadata = JsonTools.checkSize("metadata", kvPair.value().arr().value(), maxSize).stream()
                                .map((final var v) -> {
                                    return Bytes.fromBase64(
                                            JsonTools.checkSize(key, v.STRING().getText(), maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                                })
                                .toList();
                        break;
                    default:
                        // In lenient mode unknown keys are skipped silently.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            return new TokenMintTransactionBody(temp_token, temp_amount, temp_metadata);
        } catch (final Exception ex) {
            // Every failure, including UnknownFieldException and bad base64, surfaces as a
            // ParseException wrapping the cause.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull TokenMintTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output starts the brace without the indent prefix, while the closing brace always
        // gets it.
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        if (data.token() != null) {
            fieldLines.add(JsonTools.field(childIndent, "token", TokenID.JSON, data.token()));
        }
        // Zero is the default and is omitted, so an absent amount parses back as 0.
        if (data.amount() != 0) {
            fieldLines.add(JsonTools.field("amount", data.amount()));
        }
        if (!data.metadata().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    "metadata", TokenMintTransactionBodySchema.METADATA, data.metadata()));
        }
        // With no fields set, the output is only the braces, e.g. "{\n}" for an empty indent.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
