/*
 * Converts TransactionGetFastRecordQuery to and from JSON. parse walks the pairs of an already
 * parsed JSON object and hands the header and transactionID objects to those types' own JSON
 * codecs. toJSON writes the non-null fields back as an indented object.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.TransactionGetFastRecordQuery;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Codec responsible for serialization and de-serialization of object {@link TransactionGetFastRecordQuery} to/from JSON
 */
public final class TransactionGetFastRecordQueryJsonCodec implements JsonCodec<TransactionGetFastRecordQuery> {

    /**
     * Fields missing from the object stay null, and a repeated field keeps its last value. Unknown
     * names are ignored unless strictMode is set. Nested objects are always parsed with strict
     * mode off and one less depth, and any exception from the loop is wrapped in a new
     * ParseException, including a nested ParseException.
     */
    @NonNull
    @Override
    public TransactionGetFastRecordQuery parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            var header = (com.evnovia.hapi.node.base.QueryHeader) null;
            var transactionID = (com.evnovia.hapi.node.base.TransactionID) null;

            // process all fields in input
            for (final var f : root.pair()) {
                // Names go through JsonTools.toJsonFieldName before matching, so the cases compare
                // against that form.
                final var fieldName = JsonTools.toJsonFieldName(f.STRING().getText());
                switch (fieldName) {
                    case "header" -> header = com.evnovia.hapi.node.base.QueryHeader.JSON.parse(
                            f.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "transactionID" -> transactionID = com.evnovia.hapi.node.base.TransactionID.JSON.parse(
                            f.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);

                    default -> {
                        if (strictMode) throw new UnknownFieldException(f.STRING().getText());
                    }
                }
            }
            return new TransactionGetFastRecordQuery(header, transactionID);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final TransactionGetFastRecordQuery data, final String indent, final boolean inline) {
        // An inline object puts its brace straight after text already on the line, while any other
        // object indents the brace.
        var sb = new StringBuilder()
                .append(inline ? "{\n" : indent + "{\n");

        String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(childIndent, "header", QueryHeader.JSON, data.header()));
        }
        if (data.transactionID() != null) {
            fieldLines.add(JsonTools.field(childIndent, "transactionID", TransactionID.JSON, data.transactionID()));
        }
        // fields are separated by a comma and newline at the child indent
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");

        return sb.toString();
    }
}
