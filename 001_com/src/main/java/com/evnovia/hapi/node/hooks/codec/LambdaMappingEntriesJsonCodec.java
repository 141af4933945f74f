/*
 * Converts LambdaMappingEntries to and from JSON text. parse reads "mappingSlot" as a base64
 * string and passes the "entries" array to the entry type's JSON codec with one less level of
 * depth allowed. toJSON writes back only the fields that hold data, so empty values are omitted.
 */
package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.LambdaMappingEntries;
import com.evnovia.hapi.node.hooks.LambdaMappingEntry;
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
 * Json codec implementation for LambdaMappingEntries
 */
public final class LambdaMappingEntriesJsonCodec implements JsonCodec<LambdaMappingEntries> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public LambdaMappingEntries parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // The nested entries are parsed with maxDepth - 1; this check is outside the try, so its
        // exception is not wrapped again.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        JSONParser.ObjContext extractedObj;
        extractedObj = root;
        try {
            // Absent keys leave an empty slot and the immutable empty list.
            Bytes mappingSlot = Bytes.EMPTY;
            List<LambdaMappingEntry> entries = Collections.emptyList();

            for (final var kvPair : extractedObj.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The slot travels as a base64 string and is decoded into raw bytes here.
                    case "mappingSlot" -> mappingSlot = Bytes.fromBase64(kvPair.value().STRING().getText());
                    case "entries" -> entries = JsonTools.parseObjArray(
                            kvPair.value().arr(), LambdaMappingEntry.JSON, maxDepth - 1);
                    // Unknown keys raise an error only in strict mode and are otherwise skipped.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            // A repeated key keeps only the last value read.
            return new LambdaMappingEntries(mappingSlot, entries);
        } catch (final Exception e) {
            // Any failure, including a bad base64 string or a nested ParseException, is wrapped in
            // a new ParseException.
            throw new ParseException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final LambdaMappingEntries value, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, no indent precedes the opening brace.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String internalIndent = indent + "  ";

        final List<String> jsonFields = new ArrayList<>();
        // The slot is written only when it is non-null, not the shared EMPTY instance and longer
        // than zero bytes.
        if (value.mappingSlot() != null && value.mappingSlot() != Bytes.EMPTY && value.mappingSlot().length() > 0) {
            // This field string carries no indent of its own; the inner indent comes from the join
            // below.
            jsonFields.add(JsonTools.field("mappingSlot", value.mappingSlot()));
        }
        if (!value.entries().isEmpty()) {
            jsonFields.add(JsonTools.arrayField(internalIndent, "entries", LambdaMappingEntry.JSON, value.entries()));
        }

        // Fields are joined by a comma, newline and inner indent; with nothing to write the output
        // is "{", a newline, the indent and "}".
        if (!jsonFields.isEmpty()) {
            sb.append(internalIndent);
            sb.append(String.join(",\n" + internalIndent, jsonFields));
            sb.append("\n");
        }
        sb.append(indent + "}");

        return sb.toString();
    }
}
