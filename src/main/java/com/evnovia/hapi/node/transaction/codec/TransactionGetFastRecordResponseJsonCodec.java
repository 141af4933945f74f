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
 * JSON form of TransactionGetFastRecordResponse. Both fields are optional messages: an absent
 * field parses to null, and a null field is left out when writing.
 */
public final class TransactionGetFastRecordResponseJsonCodec extends JsonCodec<TransactionGetFastRecordResponse> {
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
    protected final TransactionGetFastRecordResponse parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested message is parsed with maxDepth - 1, so a message nested deeper than the
        // starting maxDepth fails here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            ResponseHeader responseHeader = null;
            TransactionRecord transactionRecord = null;
            // A null root throws inside the try and surfaces as a ParseException. If a key appears
            // twice, the later value replaces the earlier one.
            for (final var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested messages are always parsed with strictMode false, so unknown keys
                    // inside the header or record are ignored even when this level is strict.
                    case "header" -> responseHeader = ResponseHeader.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "transactionRecord" -> transactionRecord = TransactionRecord.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // Unrecognised keys are skipped unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new TransactionGetFastRecordResponse(responseHeader, transactionRecord);
        } catch (final Exception ex) {
            // Every failure, including a ParseException from a nested parse, is wrapped in a new
            // ParseException.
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
    protected String toJSONImpl(@NonNull final TransactionGetFastRecordResponse data, final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the parent has already indented the line this brace sits on. For example,
        // with indent "" the fields get "  " and the closing brace gets "".
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        final List<String> list = new ArrayList<>();
        if (data.header() != null) {
            list.add(JsonTools.field(indent2, "header", ResponseHeader.JSON, data.header()));
        }
        if (data.transactionRecord() != null) {
            list.add(JsonTools.field(indent2, "transactionRecord", TransactionRecord.JSON, data.transactionRecord()));
        }
        // An object with no set fields is written as "{", a newline, then the indent and "}".
        if (!list.isEmpty()) {
            sb.append(indent2);
            sb.append(String.join(",\n" + indent2, list));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
