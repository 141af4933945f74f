/*
 * Converts a log message that holds a list of hash entries between a parsed JSON object tree and
 * indented JSON text. Parsing walks each key/value pair and passes the "entries" array to the
 * per-entry JSON codec one nesting level deeper. Unrecognized keys are rejected only in strict
 * mode, and any failure surfaces as a ParseException. Writing emits the entries array only when it
 * is non-empty, so an empty log prints as an object with no fields.
 */
package com.evnovia.hapi.block.internal.codec;

import com.evnovia.hapi.block.internal.WrappedRecordFileBlockHashes;
import com.evnovia.hapi.block.internal.WrappedRecordFileBlockHashesLog;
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

public final class WrappedRecordFileBlockHashesLogJsonCodec extends JsonCodec<WrappedRecordFileBlockHashesLog> {

    @Override
    @NonNull
    protected final WrappedRecordFileBlockHashesLog parseImpl(
            @Nullable JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth counts the nesting levels still allowed, and each entry is parsed with maxDepth
        // - 1, so a negative value means the message is nested too deeply.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {

            // Starts as an empty list, so an object without an "entries" key yields a log with no
            // entries.
            List<WrappedRecordFileBlockHashes> temp_entries = Collections.emptyList();

            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // checkSize bounds the number of array elements by maxSize before any element
                    // is parsed.
                    case "entries" -> temp_entries = JsonTools.parseObjArray(
                            JsonTools.checkSize("entries", kvPair.value().arr().value(), maxSize),
                            WrappedRecordFileBlockHashes.JSON,
                            maxDepth - 1,
                            maxSize);

                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new WrappedRecordFileBlockHashesLog(temp_entries);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
        @NonNull WrappedRecordFileBlockHashesLog data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the brace continues the caller's current line and gets no indent, but the
        // closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();

        if (!data.entries().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "entries", WrappedRecordFileBlockHashes.JSON, data.entries()));
        }

        // Joining with ",\n" plus the child indent leaves no trailing comma after the last field;
        // with no fields the output is just the two braces.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
