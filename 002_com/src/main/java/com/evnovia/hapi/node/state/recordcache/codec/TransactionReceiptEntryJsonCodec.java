/*
 * Converts a TransactionReceiptEntry to and from JSON. parse starts from the protobuf defaults,
 * node id 0, no transaction id and the status with ordinal 0, and overwrites them with the keys it
 * finds. toJSON writes only fields that differ from those defaults, so a default entry prints as
 * an object with no fields.
 */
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

/**
 * This class handles parsing, writing, and computing the size of json for values of type
 * TransactionReceiptEntry. It is used by the more generic JsonCodec class as part of handling
 * JSON, and generally shouldn't be used directly, instead Codec.JSON should be used.
 */
public final class TransactionReceiptEntryJsonCodec implements JsonCodec<TransactionReceiptEntry> {
    @Override
    @NonNull
    public TransactionReceiptEntry parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These starting values match the defaults the Builder uses, so omitted keys give the
            // same result as an unset builder field.
            long temp_node_id = 0L;
            TransactionID temp_transaction_id = null;
            ResponseCodeEnum temp_status = ResponseCodeEnum.fromProtobufOrdinal(0);

            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "nodeId" -> temp_node_id = JsonTools.parseLong(kvPair.value());

                    // The nested transaction id is parsed with strict mode off regardless of the
                    // caller's setting, so unknown keys inside it are ignored, and with depth
                    // reduced by one.
                    case "transactionId" -> temp_transaction_id = TransactionID.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);

                    // Status is read from its string name rather than a number.
                    case "status" -> temp_status = ResponseCodeEnum.fromString(kvPair.value().STRING().getText());

                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(
                                    kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new TransactionReceiptEntry(
                    temp_node_id,
                    temp_transaction_id,
                    temp_status);
        } catch (Exception ex) {
            // All failures, including UnknownFieldException, are wrapped in a ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull TransactionReceiptEntry data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";

        List<String> fieldLines = new ArrayList<>();
        // Node id is a scalar written on one line, so it needs no indent argument.
        if (data.nodeId() != 0L) {
            fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        }
        if (data.transactionId() != null) {
            // The nested object gets the child indent so its own lines nest one level deeper.
            fieldLines.add(JsonTools.field(childIndent, "transactionId", TransactionID.JSON, data.transactionId()));
        }
        // Status is written by its protobuf name and left out when it equals the ordinal-0 value.
        if (data.status() != ResponseCodeEnum.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("status", data.status().protoName()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
