package com.evnovia.hapi.node.state.recordcache.codec;

import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.state.recordcache.TransactionReceiptEntry;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/** Codec class for parsing and writing Json format for record type TransactionReceiptEntry. */
public final class TransactionReceiptEntryJsonCodec extends JsonCodec<TransactionReceiptEntry> {

    /**
     * Gets a Json representation of an instance of record type TransactionReceiptEntry.
     *
     * @param data - the record to be converted.  Must be not null.
     * @param currentIndent - the indent to prefix the object's lines with.
     * @param inline - if true, the opening brace is written without the leading indent.
     * @return a String containing the serialized JSON of data. If data is null throws NullPointerException.
     */
    @Override
    protected String toJSONImpl(
        @NonNull final TransactionReceiptEntry data,
        final String currentIndent,
        final boolean inline) {
        final StringBuilder builder = new StringBuilder();
        builder.append(inline ? "{\n" : currentIndent + "{\n");
        final String internalIndent = currentIndent + "  ";
        List<String> fields = new ArrayList<>();

        // A node id of 0 is omitted, and parsing a missing key yields 0, so the value survives a
        // round trip.
        if (data.nodeId() != 0) {
            fields.add(JsonTools.field("nodeId", data.nodeId()));
        }
        if (data.transactionId() != null) {
            fields.add(JsonTools.field(internalIndent, "transactionId", TransactionID.JSON, data.transactionId()));
        }
        // The status at protobuf ordinal 0 is omitted, matching the parser's starting value for a
        // missing key.
        if (data.status() != ResponseCodeEnum.fromProtobufOrdinal(0)) {
            // The status is written by protoName and read back with fromString, so those two must
            // agree for the round trip.
            fields.add(JsonTools.field("status", data.status().protoName()));
        }
        if(!fields.isEmpty()) {
            builder.append(internalIndent);
            builder.append(String.join(",\n" + internalIndent, fields));
            builder.append("\n");
        }
        builder.append(currentIndent).append("}");
        return builder.toString();
    }

    /**
     * Parse an ObjContext that should contain the Json representation of an instance of
     * TransactionReceiptEntry.
     *
     * @param root - The root context for the object containing all parsed tokens
     *             for an instance of TransactionReceiptEntry
     * @param strictMode If true will throw an exception when it encounters and unknown field and If false will skip
     *                   unknown item and continue with parsing
     * @param maxDepth the maximum allowed depth of nested messages.  The recursive descent submessages is used and
     *                     will eventually throw a stack overflow if too deep, so limiting that is a good practice.
     * @param maxSize the maximum data source size allowed to parse.  Against denial of service attacks.  Many usages
     *                will have extrinsic knowledge on a safe limit.
     * @return a TransactionReceiptEntry object with the token attributed
     *         values parsed from the json
     * @throws ParseException if any parsing error occurs.
     */
    @NonNull
    @Override
    protected final TransactionReceiptEntry parseImpl(
        @Nullable final JSONParser.ObjContext root, boolean strictMode,
        final int maxDepth,
        final int maxSize)
        throws ParseException {

        // Each nested message is parsed with maxDepth - 1, so this check bounds recursion.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // typed local variables to hold parsed field values until fully parsed and ready for constructor.
            long temp_node_id = 0L;
            TransactionID temp_transaction_id = null;
            ResponseCodeEnum temp_status = ResponseCodeEnum.fromProtobufOrdinal(0);

            // If a key repeats, the later value overwrites the earlier one.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "nodeId":
                        temp_node_id = JsonTools.parseLong(kvPair.value());
                        break;
                    case "transactionId":
                        final JSONParser.ObjContext objVal = kvPair.value().getChild(JSONParser.ObjContext.class,0);
                        // The nested transaction id is always parsed non-strict, whatever
                        // strictMode is.
                        temp_transaction_id = TransactionID.JSON.parse(objVal, false, maxDepth-1, maxSize);
                        break;
                    case "status":
                        // Any exception fromString throws for an unrecognised name is wrapped in a
                        // ParseException below.
                        temp_status = ResponseCodeEnum.fromString(kvPair.value().STRING().getText());
                        break;
                    default:
                        // unknown element, skip for future compatibility or throw exception if strict mode is true
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                        // skip and ignore this element.
                }
            }
            // Unknown JSON keys are never kept, so the result has no unknown fields.
            return new TransactionReceiptEntry(temp_node_id, temp_transaction_id, temp_status);
        } catch (Exception ex) {
            // Every failure, including a nested ParseException, is wrapped. The original sits in
            // the cause chain.
            throw new ParseException(ex);
        }
    }
}
