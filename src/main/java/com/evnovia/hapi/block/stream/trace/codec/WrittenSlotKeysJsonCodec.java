package com.evnovia.hapi.block.stream.trace.codec;

import com.evnovia.hapi.block.stream.trace.WrittenSlotKeys;
import com.evnovia.hapi.block.stream.trace.schema.WrittenSlotKeysSchema;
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
 * Serializes and deserializes {@link WrittenSlotKeys} model objects in JSON format.
 */
public final class WrittenSlotKeysJsonCodec extends JsonCodec<WrittenSlotKeys> {

    /**
     * Parse the json object into an object of type {@link WrittenSlotKeys}
     *
     * @param root                 The input element in PBJSON format
     * @param strictMode           Whether to parse in strict mode, which fails parsing, if true. On false ignore
     *                             unknown fields
     * @param maxDepth             Maximum nested depth allowed for message fields
     * @param maxSize              Maximum size of bytes for message fields
     * @return The parsed object - of type {@link WrittenSlotKeys}
     * @throws ParseException if parsing fails
     */
    @Override
    @NonNull
    protected final WrittenSlotKeys parseImpl(
            @Nullable JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // A negative depth means the nesting budget passed down from enclosing messages is used
        // up.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // An absent "keys" entry yields an empty list.
            List<Bytes> temp_keys = Collections.emptyList();
            for (JSONParser.PairContext kvPair : root.pair()) {
                final String jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                // The number of array entries is checked against maxSize before any entry is
                // decoded. Each entry is then size-checked as base64 text: with maxSize 1000, a
                // string may be up to 2000 characters, and from 1073741823 up the limit is
                // Integer.MAX_VALUE. A repeated "keys" entry replaces the earlier list.
                switch (jsonName) {
                    // base64 text may be up to twice maxSize, capped to avoid int overflow
                    case "keys" -> temp_keys = JsonTools
                            .checkSize(
                                    "keys",
                                    kvPair.value().arr().value(),
                                    maxSize)
                            .stream()
                            .map(v -> Bytes.fromBase64(
                                    JsonTools.checkSize("keys", v.STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE)))
                            .toList();
                    // Unknown keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new WrittenSlotKeys(temp_keys);
        } catch (Exception ex) {
            // Every failure, including size-check and base64 decoding errors, is wrapped in a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Writes an object to string output in json format.
     *
     * @param data The object to write. Cannot be null.
     * @param indent The indentation of the object's closing brace and the base for its fields.
     * @param inline When true the opening brace is written without indentation.
     * @return String containing the object in json format
     */
    @Override
    protected String toJSONImpl(@NonNull WrittenSlotKeys data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The field is left out when the list is empty, so an empty list and an absent one print
        // the same.
        if (!data.keys().isEmpty())
            fieldLines.add(JsonTools.arrayField(
                    "keys", WrittenSlotKeysSchema.KEYS, data.keys()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
