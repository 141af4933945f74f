/*
 * Converts SeiBlockRef, which holds two byte strings and a part count, to and from JSON. parseImpl
 * walks the key/value pairs of an already-parsed object, decodes the byte fields from base64, and
 * leaves absent fields at their defaults. toJSONImpl writes only the fields that differ from their
 * defaults.
 */
package com.evnovia.hapi.node.state.clpr.codec;

import com.evnovia.hapi.node.state.clpr.SeiBlockRef;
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

public final class SeiBlockRefJsonCodec extends JsonCodec<SeiBlockRef> {
    
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final SeiBlockRef parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields missing from the JSON keep these defaults: empty bytes and zero.
            Bytes temp_hash = Bytes.EMPTY;
            int temp_part_set_total = 0;
            Bytes temp_part_set_hash = Bytes.EMPTY;

            for (final var kvPair : root.pair()) {
                // Keys pass through JsonTools.toJsonFieldName before they are matched against the
                // camelCase names below. Keys that match none of them are ignored unless
                // strictMode is set.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The limit applies to the base64 text, so it is twice maxSize, capped at
                    // Integer.MAX_VALUE once doubling would overflow. maxSize 1000 allows 2000
                    // characters, and any maxSize from 1073741823 up gets the cap.
                    case "hash" -> temp_hash = Bytes.fromBase64(JsonTools.checkSize("hash", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "partSetTotal" -> temp_part_set_total = JsonTools.parseInteger(kvPair.value());
                    case "partSetHash" -> temp_part_set_hash = Bytes.fromBase64(JsonTools.checkSize("part_set_hash", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new SeiBlockRef(temp_hash, temp_part_set_total, temp_part_set_hash);
        } catch (final Exception ex) {
            // Every failure, including the UnknownFieldException from strict mode, reaches the
            // caller wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull SeiBlockRef data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline, the opening brace is not indented because it follows the text before it;
        // the closing brace always is.
        sb.append(inline ? "{\n" : indent + "{\n");

        final String childIndent = indent + "  ";

        // Collect all non-default fields into a list
        List<String> fieldLines = new ArrayList<>();

        // A byte field is left out when it is the shared EMPTY instance, null or zero length.
        if ((!(data.hash() == Bytes.EMPTY)) && (data.hash() != null) && (data.hash().length() > 0)) {
            fieldLines.add(JsonTools.field("hash", data.hash()));
        }

        if (data.partSetTotal() != 0) {
            fieldLines.add(JsonTools.field("partSetTotal", data.partSetTotal()));
        }

        if ((!(data.partSetHash() == Bytes.EMPTY)) && (data.partSetHash() != null) && (data.partSetHash().length() > 0)) {
            fieldLines.add(JsonTools.field("partSetHash", data.partSetHash()));
        }

        // Append fields if there are any
        if (!fieldLines.isEmpty()) {
            // Field lines are joined by a comma, a newline and childIndent. With indent "" and
            // only partSetTotal set, the output is "{\n", two spaces, that one line, "\n" and "}".
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        // Close the object with the proper indentation
        sb.append(indent + "}");

        return sb.toString();
    }


    
}
