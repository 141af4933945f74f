package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.FilteredItemHash;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A PBJ Codec generated from protobuf for parsing and reading the JSON form of FilteredItemHash messages.
 */
public final class FilteredItemHashJsonCodec extends JsonCodec<FilteredItemHash> {
/**
     * Parses the JSON form of FilteredItemHash from a JSON object.
     *
     * @param root the root object of the JSON to parse
     * @param strictMode If the parsing should be strict, throwing an exception on unknown fields
     * @param maxDepth the maximum depth of the JSON object to parse
     * @param maxSize the maximum size of the JSON object to parse
     * @return the parsed FilteredItemHash
     * @throws ParseException If parsing fails
     */
    @Override
    @NonNull
    protected final FilteredItemHash parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth means the caller's nesting allowance is used up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys absent from the JSON leave an empty hash and a path of 0.
            Bytes tempItemHash = Bytes.EMPTY;
            long tempFilteredPath = 0L;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "itemHash": {
                        // Check size of the base64 text, allowing twice the byte limit without overflowing
                        int maxScaledSize = (maxSize < (Integer.MAX_VALUE / 2)) ?
                                maxSize * 2 : Integer.MAX_VALUE;
                        // With maxSize 1000, the base64 text may be up to 2000 characters. The
                        // size is checked before decoding.
                        tempItemHash = Bytes.fromBase64(JsonTools.checkSize("item_hash",
                                kvPair.value().STRING().getText(), maxScaledSize));
                        break;
                    }
                    case "filteredPath": {
                        tempFilteredPath = JsonTools.parseLong(kvPair.value());
                        break;
                    }
                    // Outside strict mode unknown keys are dropped; unlike the protobuf codecs,
                    // nothing is kept for them.
                    default: {
                        if (strictMode){
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new FilteredItemHash(tempItemHash, tempFilteredPath);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Converts the FilteredItemHash to a JSON string.
     *
     * @param data the FilteredItemHash to convert
     * @param indent spaces to indent
     * @param inline true if the JSON should be inlined, false otherwise
     * @return the JSON string
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected String toJSONImpl(@NonNull FilteredItemHash data, String indent, boolean inline) {
        final StringBuilder builder = new StringBuilder();
        // When inline, the opening brace follows the caller's text directly, so no indent goes
        // before it.
        builder.append(inline ? "{\n" : indent + "{\n");
        final String currentIndent = indent + "  ";

        final List<String> out = new ArrayList<>();
        // An empty hash and a zero path are omitted, so a default instance prints only the braces,
        // e.g. "{\n}" with an empty indent.
        if (data.itemHash() != Bytes.EMPTY && data.itemHash() != null && data.itemHash().length() > 0) {
            out.add(JsonTools.field("itemHash", data.itemHash()));
        }
        if (data.filteredPath() != 0L) {
            out.add(JsonTools.field("filteredPath", data.filteredPath()));
        }


        if (!out.isEmpty()) {
            builder.append(currentIndent);
            // Fields are joined by a comma, a newline and the inner indent, so no trailing comma
            // appears.
            builder.append(String.join(",\n" + currentIndent, out));
            builder.append("\n");
        }
        builder.append(indent + "}");
        return builder.toString();
    }
}
