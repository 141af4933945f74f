/*
 * Converts PublishStreamRequest to and from JSON; the only field it recognizes is blockItems, the
 * one member of the request oneof. Parsing starts from an unset oneof and replaces it each time
 * blockItems appears, passing the nested object to BlockItemSet.JSON with one less depth. Writing
 * emits blockItems only when the oneof kind is BLOCK_ITEMS.
 */
package com.evnovia.hapi.block.codec;

import com.evnovia.hapi.block.BlockItemSet;
import com.evnovia.hapi.block.PublishStreamRequest;
import com.evnovia.hapi.block.PublishStreamRequest.RequestOneOfType;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * JSON codec for PublishStreamRequest, whose request oneof holds blockItems. Any other name is ignored unless
 * strictMode is set.
 */
public final class PublishStreamRequestJsonCodec extends JsonCodec<PublishStreamRequest> {

    /**
     * Parses a PublishStreamRequest from an object.
     *
     * @param root The JSON root object to read from
     * @param strictMode When true, strict mode parsing is done in which case unknown fields will cause errors
     * @param maxDepth this depth is decremented and passed down as we parse sub objects. If it goes below zero a
     *                 ParseException is thrown. this stops cyclic malformed objects and limits recursion level.
     * @param maxSize the maximum size passed down to nested parsing
     *
     * @return parsed PublishStreamRequest, can be default instance if nothing is found in the stream
     * @throws ParseException if there was a problem with parsing
     */
    @Override
    @NonNull
    protected final PublishStreamRequest parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {

        // Each nested parse gets maxDepth - 1, so maxDepth limits how deep nested objects can go
        // before this throws.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // If no blockItems key appears, as in "{}", the result keeps kind UNSET and a null
            // value.
            OneOf<RequestOneOfType> request = new OneOf<>(RequestOneOfType.UNSET, null);

            // A null root fails at root.pair() here and is reported as a ParseException by the
            // catch below.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Names are normalized before matching, but an unknown-field error reports the raw
                // key text.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // A later blockItems replaces an earlier one. The nested set is parsed with
                    // strictMode false regardless of this call's flag.
                    case "blockItems" -> request = new OneOf<>(RequestOneOfType.BLOCK_ITEMS, BlockItemSet.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new PublishStreamRequest(request);
        } catch (Exception anyException) {
            // Any exception is wrapped in a ParseException and thrown up
            throw new ParseException(anyException);
        }
    }

    /**
     * Converts a PublishStreamRequest record to a JSON string.
     *
     * @param data The record to write
     * @param indent Optional indent to start each line with
     * @param inline When true, the opening brace is not indented
     * @return the JSON text
     */
    @Override
    protected String toJSONImpl(@NonNull final PublishStreamRequest data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        // An unset request is left out, giving just the two braces.
        if (data.request().kind() == RequestOneOfType.BLOCK_ITEMS) {
            sb.append(indent2);
            // The nested set is written with indent2, so its lines sit one level deeper than the
            // braces; with indent "" the output starts "{\n  " followed by the field.
            sb.append(JsonTools.field(indent2, "blockItems", BlockItemSet.JSON, data.blockItems()));
            sb.append("\n");
        }
        // The closing brace always uses the caller's indent, because inline affects only the
        // opening brace.
        sb.append(indent + "}");
        return sb.toString();
    }
}
