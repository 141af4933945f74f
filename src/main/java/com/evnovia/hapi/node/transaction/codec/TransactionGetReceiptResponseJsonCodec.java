/*
 * Converts a TransactionGetReceiptResponse to and from JSON text. parseImpl walks the key-value
 * pairs of an already parsed JSON object, normalizes each key and gives each value to the JSON
 * codec of its type. toJSONImpl collects only the fields that are set and joins them into an
 * indented object.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.TransactionGetReceiptResponse;
import com.evnovia.hapi.node.transaction.TransactionReceipt;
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

@SuppressWarnings("DuplicatedCode")
public final class TransactionGetReceiptResponseJsonCodec extends JsonCodec<TransactionGetReceiptResponse> {
    @NonNull
    @Override
    protected final TransactionGetReceiptResponse parseImpl(
            @Nullable final JSONParser.ObjContext obj,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one per nested object or array element, so nesting beyond the starting
        // limit fails here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            ResponseHeader header = null;
            TransactionReceipt receipt = null;
            // The list fields default to empty rather than null, which matches the isEmpty checks
            // in toJSONImpl.
            List<TransactionReceipt> duplicateTransactionReceipts = Collections.emptyList();
            List<TransactionReceipt> childTransactionReceipts = Collections.emptyList();

            for (JSONParser.PairContext kvPair : obj.pair()) {
                // Keys are passed through JsonTools.toJsonFieldName before matching, so the case
                // labels compare against its output.
                final String jsonName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonName) {
                    case "header":
                        // Nested objects are parsed with strict mode passed as false, whatever
                        // strictMode is for this object.
                        header = ResponseHeader.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    case "receipt":
                        receipt = TransactionReceipt.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                        break;
                    case "duplicateTransactionReceipts":
                        // The array is checked against maxSize before any element is parsed.
                        duplicateTransactionReceipts = JsonTools.parseObjArray(
                                JsonTools.checkSize(
                                        "duplicateTransactionReceipts",
                                        kvPair.value().arr().value(),
                                        maxSize),
                                TransactionReceipt.JSON,
                                maxDepth - 1,
                                maxSize);
                        break;
                    case "childTransactionReceipts":
                        childTransactionReceipts = JsonTools.parseObjArray(
                                JsonTools.checkSize(
                                        "child_transaction_receipts",
                                        kvPair.value().arr().value(),
                                        maxSize),
                                TransactionReceipt.JSON,
                                maxDepth - 1,
                                maxSize);
                        break;
                    default:
                        // Unrecognized keys fail only in strict mode and are otherwise ignored.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                        break;
                }
            }

            return new TransactionGetReceiptResponse(header, receipt, duplicateTransactionReceipts, childTransactionReceipts);
        } catch (Exception ex) {
            // Every failure, including a ParseException from a nested parse, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(
            @NonNull final TransactionGetReceiptResponse data,
            final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace gets no indent; the closing brace always does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var subfieldPrefix = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Null messages and empty lists are left out of the output entirely.
        if (data.header() != null) {
            fields.add(JsonTools.field(subfieldPrefix, "header", ResponseHeader.JSON, data.header()));
        }
        if (data.receipt() != null) {
            fields.add(JsonTools.field(subfieldPrefix, "receipt", TransactionReceipt.JSON, data.receipt()));
        }
        if (!data.duplicateTransactionReceipts().isEmpty()) {
            fields.add(JsonTools.arrayField(subfieldPrefix, "duplicateTransactionReceipts", TransactionReceipt.JSON, data.duplicateTransactionReceipts()));
        }
        if (!data.childTransactionReceipts().isEmpty()) {
            fields.add(JsonTools.arrayField(subfieldPrefix, "childTransactionReceipts", TransactionReceipt.JSON, data.childTransactionReceipts()));
        }

        // With fields A and B and an empty indent, the result is "{\n  A,\n  B\n}"; with no fields
        // it is "{\n}".
        if (!fields.isEmpty()) {
            sb.append(subfieldPrefix);
            sb.append(String.join(",\n" + subfieldPrefix, fields));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
