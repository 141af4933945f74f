package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.TransactionGetRecordResponse;
import com.evnovia.hapi.node.transaction.TransactionRecord;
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
 * Defines JSON serialization for the TransactionGetRecordResponse Object
 *
 */
@SuppressWarnings({"unused","unchecked","rawtypes", "DuplicatedCode"})
public final class TransactionGetRecordResponseJsonCodec extends JsonCodec<TransactionGetRecordResponse> {

    /**
     * Parse from JSON input to create object
     *
     * @param root The JSON input data object context to read from
     * @param strictMode if true, only fields allowed by the schema will be parsed, unknown fields will throw ParseException
     * @param maxDepth A safety valve to prevent reading maliciously indented inputs which could
     *                 trigger stack overflows
     * @param maxSize A safety valve to prevent reading excessively large inputs which could fill up memory
     * @return A parsed instance of this {@link TransactionGetRecordResponse}
     * @throws ParseException If the input data was not valid or had fields missing that cannot be defaulted
     */
    @NonNull
    @SuppressWarnings("DuplicatedCode")
    protected final TransactionGetRecordResponse parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode,
            final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Initialize object (using nullable local variables for things we have not seen on the wire yet)
            ResponseHeader header = null;
            TransactionRecord transactionRecord = null;
            // Absent lists stay empty, never null, while absent header and transactionRecord stay
            // null. A repeated key overwrites the earlier value.
            List<TransactionRecord> duplicateTransactionRecords = Collections.emptyList();
            List<TransactionRecord> childTransactionRecords = Collections.emptyList();
            for (JSONParser.PairContext kvPair: root.pair()) {
                // Keys go through JsonTools.toJsonFieldName before matching, so the case labels
                // compare against its output.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "header":  {
                        // Nested objects are always parsed with strictMode false, so strict mode
                        // only governs this object's own keys.
                        header = ResponseHeader.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false, maxDepth -1, maxSize);
                        break;
                    }
                    case "transactionRecord":  {
                        transactionRecord = TransactionRecord.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false, maxDepth -1, maxSize);
                        break;
                    }
                    case "duplicateTransactionRecords": {
                        // Array length is checked against maxSize before any element is parsed.
                        duplicateTransactionRecords = JsonTools.parseObjArray(JsonTools.checkSize("duplicateTransactionRecords", kvPair.value().arr().value(), maxSize), TransactionRecord.JSON, maxDepth - 1, maxSize);
                        break;
                    }
                    case "childTransactionRecords": {
                        childTransactionRecords = JsonTools.parseObjArray(JsonTools.checkSize("child_transaction_records", kvPair.value().arr().value(), maxSize), TransactionRecord.JSON, maxDepth - 1, maxSize);
                        break;
                    }

                        // In non-strict mode an unrecognised key is dropped and not kept anywhere.
                        default: if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                }
            }
            // Build the final object
            return new TransactionGetRecordResponse(
                    header,
                    transactionRecord,
                    duplicateTransactionRecords,
                    childTransactionRecords);
        } catch (Exception ex) {
            // Every failure is wrapped in a new ParseException, including an UnknownFieldException
            // or a ParseException from a nested parse.
            throw new ParseException(ex);
        }
    }

    /**
     * Convert the value to a JSON string
     *
     * @param data The object to write as JSON
     * @param indent the indent to put before each line
     * @param inline if true, the opening brace is not indented
     * @return JSON string for object
     */
    @SuppressWarnings("DuplicatedCode")
    protected String toJSONImpl(@NonNull final TransactionGetRecordResponse data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // inline drops the indent before the opening brace only; the closing brace still gets it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String contentIndent = indent + "  ";
        final List<String> items = new ArrayList<>();
        // Null fields and empty lists are left out of the output entirely.
        if (data.header() != null) items.add(JsonTools.field(contentIndent,"header",ResponseHeader.JSON,data.header()));
        if (data.transactionRecord() != null) items.add(JsonTools.field(contentIndent,"transactionRecord",TransactionRecord.JSON,data.transactionRecord()));
        if (!data.duplicateTransactionRecords().isEmpty()) items.add(JsonTools.arrayField(contentIndent,"duplicateTransactionRecords",TransactionRecord.JSON,data.duplicateTransactionRecords()));
        if (!data.childTransactionRecords().isEmpty()) items.add(JsonTools.arrayField(contentIndent,"childTransactionRecords",TransactionRecord.JSON,data.childTransactionRecords()));
        if (!items.isEmpty()) {
            sb.append(contentIndent);
            // Joining puts separators only between items, so no trailing comma is written. With no
            // items the result is "{", a newline, then indent and "}".
            sb.append(String.join(",\n"+contentIndent, items));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
