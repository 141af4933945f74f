/*
 * Converts an EvmHookStorageSlot to and from JSON, where its two byte fields, key and value, are
 * carried as base64 text. Parsing walks the object's name/value pairs in order and decodes the
 * recognised names. Other names are rejected in strict mode and ignored otherwise. Writing emits
 * only the non-empty fields, one per line, indented one level deeper than the braces.
 */
package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.EvmHookStorageSlot;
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
 * JSON codec for EvmHookStorageSlot
 */
public final class EvmHookStorageSlotJsonCodec extends JsonCodec<EvmHookStorageSlot> {

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final EvmHookStorageSlot parseImpl(
            @Nullable JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Nested codecs are called with maxDepth - 1, so a negative value means the nesting limit
        // was passed before this object was reached.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields missing from the JSON keep Bytes.EMPTY, so an empty object yields a slot with
            // both fields empty.
            Bytes key = Bytes.EMPTY;
            Bytes value = Bytes.EMPTY;
            String fieldName;
            // Pairs are assigned in order, so if a name is repeated, the last occurrence wins.
            for (JSONParser.PairContext kvPair : root.pair()) {
                fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // base64 text may be up to twice the byte limit, capped to avoid int overflow
                    case "key" ->
                        key = Bytes.fromBase64(JsonTools.checkSize(
                                "key",
                                kvPair.value().STRING().getText(),
                                maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "value" ->
                        value = Bytes.fromBase64(JsonTools.checkSize(
                                "value",
                                kvPair.value().STRING().getText(),
                                maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    // In lenient mode an unrecognised pair is dropped without its value being read
                    // or checked.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new EvmHookStorageSlot(key, value);
        } catch (Exception ex) {
            // Every exception is wrapped in a new ParseException, including the strict-mode
            // UnknownFieldException and the NullPointerException from a null root.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final EvmHookStorageSlot data, final String indent, final boolean inline) {
        var sb = new StringBuilder();
        // With inline set, the opening brace is written without the indent. The closing
        // brace always carries it.
        sb.append(inline ? "{\n" : indent + "{\n");
        String internalIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // Zero-length keys are left out whether or not they are the Bytes.EMPTY instance, because
        // the length check catches any empty buffer.
        if (data.key() != Bytes.EMPTY && data.key() != null && data.key().length() > 0) {
            fields.add(JsonTools.field("key", data.key()));
        }
        if (data.value() != Bytes.EMPTY && data.value() != null && data.value().length() > 0) {
            fields.add(JsonTools.field("value", data.value()));
        }
        // When both fields are empty, this is skipped and the output is just the two brace lines,
        // with no blank line between them.
        if (!fields.isEmpty()) {
            sb.append(internalIndent);
            sb.append(String.join(",\n" + internalIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
