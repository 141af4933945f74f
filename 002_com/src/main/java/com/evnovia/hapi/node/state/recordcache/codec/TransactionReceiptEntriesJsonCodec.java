/*
 * Converts a TransactionReceiptEntries value to and from JSON. parse walks the key/value pairs of
 * an already parsed JSON object and hands each element of the "entries" array to
 * TransactionReceiptEntry.JSON one depth level lower. toJSON writes the entries array only when it
 * is non-empty, so an empty list comes out as an object with no fields.
 */
package com.evnovia.hapi.node.state.recordcache.codec;

import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntries;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntry;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class handles parsing, writing, and computing the size of json for values of type
 * TransactionReceiptEntries. It is used by the more generic JsonCodec class as part of handling
 * JSON, and generally shouldn't be used directly, instead Codec.JSON should be used.
 */
public final class TransactionReceiptEntriesJsonCodec implements JsonCodec<TransactionReceiptEntries> {
    @Override
    @NonNull
    public TransactionReceiptEntries parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested message level passes maxDepth - 1, so a negative value means nesting has
        // gone past the allowed limit; this check runs before the object is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // A missing "entries" key leaves this immutable empty list in place, so the result
            // never holds a null list; a repeated key replaces the earlier array.
            List<TransactionReceiptEntry> temp_entries = Collections.emptyList();

            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The raw element list is size-checked against maxSize before any element is
                    // parsed, and each element is then parsed with depth reduced by one.
                    case "entries" -> temp_entries = JsonTools.parseObjArray(
                            JsonTools.checkSize(
                                    "entries",
                                    kvPair.value().arr().value(),
                                    maxSize),
                            TransactionReceiptEntry.JSON,
                            maxDepth - 1,
                            maxSize);

                    default -> {
                        // Without strict mode an unrecognized key is skipped and parsing carries
                        // on.
                        if (strictMode) {
                            throw new UnknownFieldException(
                                    kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new TransactionReceiptEntries(
                    temp_entries);
        } catch (Exception ex) {
            // Every failure inside the loop, including UnknownFieldException, reaches the caller
            // wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull TransactionReceiptEntries data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // When inline, the brace follows a key already written on the current line, so no leading
        // indent is added.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";

        List<String> fieldLines = new ArrayList<>();
        if (!data.entries().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "entries", TransactionReceiptEntry.JSON, data.entries()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, newline and child indent puts a separator only between fields,
            // so the last field has no trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
