package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.TransactionGetReceiptQuery;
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
 * JSON form of TransactionGetReceiptQuery. The two messages default to null and the two flags
 * default to false. Fields at their default are left out when writing.
 */
public final class TransactionGetReceiptQueryJsonCodec extends JsonCodec<TransactionGetReceiptQuery> {
    /**
     * Parse from JSON to a POJO. Fields missing from the JSON keep their defaults.
     *
     * @param root The object context from the root of the JSON parse tree for this object
     * @param maxDepth The maximum depth of any submessage tree, protecting against recursion attacks.
     * @param strictMode if true, strictly check for no unknown fields
     * @param maxSize of any single field to read
     * @return Instance of model object, if everything went well, otherwise, throws a ParseException.
     * @throws ParseException If there was a failure attempting to read or parse the object.
     */
    @NonNull
    @Override
    protected final TransactionGetReceiptQuery parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Nested messages get maxDepth - 1, so each level of nesting uses up one unit of depth.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            QueryHeader header = null;
            TransactionID transactionID = null;
            // The flags start at false, which is also the value used when the key is missing.
            boolean includeDuplicates = false;
            boolean includeChildReceipts = false;
            // A null root fails inside the try and becomes a ParseException. A repeated key keeps
            // its last value.
            for (final var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested messages are parsed with strictMode false, so unknown keys inside
                    // them are ignored even in strict mode.
                    case "header" -> header = QueryHeader.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "transactionID" -> transactionID = TransactionID.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "includeDuplicates" -> includeDuplicates = JsonTools.parseBoolean(kvPair.value());
                    case "includeChildReceipts" -> includeChildReceipts = JsonTools.parseBoolean(kvPair.value());
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // Field order must match the TransactionGetReceiptQuery constructor.
            return new TransactionGetReceiptQuery(header, transactionID, includeDuplicates, includeChildReceipts);
        } catch (final Exception ex) {
            // Every failure, including a nested ParseException or an unknown field in strict mode,
            // is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Convert from a POJO to JSON format. Only fields that are set are written.
     *
     * @param data The non-null data to convert to JSON
     * @param indent The string of spaces to indent the JSON.
     * @param inline false if the object fields are to be on their own lines. True if this object is to be rendered
     *               inline within its parent.
     * @return A JSON string representing this field
     */
    @SuppressWarnings({"DuplicatedCode", "StringConcatenationInLoop", "LoopStatementThatDoesntLoop"})
    @Override
    protected String toJSONImpl(@NonNull final TransactionGetReceiptQuery data, final String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the parent has already indented this line, so only the brace is written.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        final List<String> list = new ArrayList<>();
        if (data.header() != null) {
            list.add(JsonTools.field(indent2, "header", QueryHeader.JSON, data.header()));
        }
        if (data.transactionID() != null) {
            list.add(JsonTools.field(indent2, "transactionID", TransactionID.JSON, data.transactionID()));
        }
        // false is the default and is omitted. Writing only true keeps a write then parse round
        // trip unchanged, since a missing key parses as false.
        if (data.includeDuplicates() != false) {
            list.add(JsonTools.field("includeDuplicates", data.includeDuplicates()));
        }
        if (data.includeChildReceipts() != false) {
            list.add(JsonTools.field("includeChildReceipts", data.includeChildReceipts()));
        }
        // With no set fields the output is "{", a newline, then the indent and "}".
        if (!list.isEmpty()) {
            sb.append(indent2);
            sb.append(String.join(",\n" + indent2, list));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
