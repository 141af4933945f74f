/*
 * Converts a MerkleSiblingHash to and from JSON. parse walks the key/value pairs of an already
 * parsed JSON object, fills a boolean and a byte field, and builds the record. toJSON writes only
 * the fields that differ from their defaults, so an all-default record prints as an empty object.
 * The two methods share no state.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.MerkleSiblingHash;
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
 * JSON Codec for MerkleSiblingHash
 */
public final class MerkleSiblingHashJsonCodec implements JsonCodec<MerkleSiblingHash> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public MerkleSiblingHash parse(
            @Nullable final JSONParser.ObjContext objectContext,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // A negative depth budget means the caller has nested too deeply, so parsing stops before
        // any key is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These are the values used when a key is absent: false and Bytes.EMPTY, the same
            // values toJSON leaves out.
            boolean temp_is_first = false;
            Bytes temp_sibling_hash = Bytes.EMPTY;
            // Keys are handled in document order, so if a key appears twice the later value wins.
            for (final var kvPair : objectContext.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "isFirst" -> temp_is_first = JsonTools.parseBoolean(kvPair.value());
                    // Base64 text is longer than the raw bytes, so the size limit is doubled (capped at Integer.MAX_VALUE)
                    case "siblingHash" -> temp_sibling_hash = Bytes.fromBase64(JsonTools.checkSize(
                            "sibling_hash",
                            kvPair.value().STRING().getText(),
                            maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new MerkleSiblingHash(temp_is_first, temp_sibling_hash);
        } catch (Exception ex) {
            // Every failure, including the unknown-field and size-check errors raised above,
            // reaches the caller wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@edu.umd.cs.findbugs.annotations.NonNull final MerkleSiblingHash data, final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace gets no indent because the caller has already placed
        // it after a key; the closing brace below is indented either way.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.isFirst()) {
            fieldLines.add(JsonTools.field("isFirst", data.isFirst()));
        }
        // A null or zero-length hash is omitted, so parsing the output gives Bytes.EMPTY back.
        if (data.siblingHash() != Bytes.EMPTY && data.siblingHash() != null && data.siblingHash().length() > 0) {
            fieldLines.add(JsonTools.field("siblingHash", data.siblingHash()));
        }

        // With no fields to write, the result is just the opening brace, a newline and the
        // indented closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
