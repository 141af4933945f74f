/*
 * Converts TransactionGetFastRecordResponse to and from JSON. parse walks the pairs of an already
 * parsed JSON object and hands the header and transactionRecord objects to the ResponseHeader and
 * TransactionRecord JSON codecs. toJSON writes whichever fields are non-null back as an indented
 * object.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.TransactionGetFastRecordResponse;
import com.evnovia.hapi.node.transaction.TransactionRecord;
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
 * Codec responsible for serialization and de-serialization of object {@link TransactionGetFastRecordResponse} to/from JSON
 */
public final class TransactionGetFastRecordResponseJsonCodec implements JsonCodec<TransactionGetFastRecordResponse> {

    /**
     * Fields missing from the object stay null, and a repeated name keeps its last value. Unknown
     * names are skipped unless strictMode is set. Nested objects are always parsed with strict
     * mode off and with maxDepth minus one, and any exception in the loop is rewrapped in a new
     * ParseException.
     */
    @NonNull
    @Override
    public TransactionGetFastRecordResponse parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            var header = (com.evnovia.hapi.node.base.ResponseHeader) null;
            var transactionRecord = (com.evnovia.hapi.node.transaction.TransactionRecord) null;

            // process all fields in input
            for (final var f : root.pair()) {
                // Names are normalised through JsonTools before the switch, so the cases match
                // that form.
                final var fieldName = JsonTools.toJsonFieldName(f.STRING().getText());
                switch (fieldName) {
                    case "header" -> header = com.evnovia.hapi.node.base.ResponseHeader.JSON.parse(
                            f.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "transactionRecord" -> transactionRecord = com.evnovia.hapi.node.transaction.TransactionRecord.JSON.parse(
                            f.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);

                    default -> {
                        if (strictMode) throw new UnknownFieldException(f.STRING().getText());
                    }
                }
            }
            return new TransactionGetFastRecordResponse(header, transactionRecord);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    public String toJSON(@NonNull final TransactionGetFastRecordResponse data, final String indent, final boolean inline) {
        // An inline object starts its brace without the indent, because it follows text already on
        // the line.
        var sb = new StringBuilder()
                .append(inline ? "{\n" : indent + "{\n");

        String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.header() != null) {
            fieldLines.add(JsonTools.field(childIndent, "header", ResponseHeader.JSON, data.header()));
        }
        if (data.transactionRecord() != null) {
            fieldLines.add(JsonTools.field(childIndent, "transactionRecord", TransactionRecord.JSON,
                    data.transactionRecord()));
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
