/*
 * Converts TransactionResponse values, which hold a precheck response code and a cost, to and from
 * JSON. parse reads the two known keys from an object node into locals that start at their
 * defaults, and toJSON writes back only the fields that differ from those defaults.
 */
package com.evnovia.hapi.node.transaction.codec;

import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.transaction.TransactionResponse;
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
 * JSON codec for {@link TransactionResponse}.
 */
public final class TransactionResponseJsonCodec extends JsonCodec<TransactionResponse> {
    /**
     * Reads nodeTransactionPrecheckCode from its string name and cost as a long. Duplicate keys
     * keep their last value, and unknown keys fail only in strictMode. Every failure inside the
     * try comes out as a ParseException.
     */
    @Override
    @NonNull
    public TransactionResponse parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // The default precheck code is the enum constant for protobuf ordinal 0, the same
            // value toJSON compares against when deciding to omit the field.
            ResponseCodeEnum temp_nodeTransactionPrecheckCode = ResponseCodeEnum.fromProtobufOrdinal(0);
            long temp_cost = 0;
            for (var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "nodeTransactionPrecheckCode" -> {
                        temp_nodeTransactionPrecheckCode =
                                ResponseCodeEnum.fromString(kvPair.value().STRING().getText());
                    }
                    case "cost" -> {
                        temp_cost = JsonTools.parseLong(kvPair.value());
                    }
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new TransactionResponse(temp_nodeTransactionPrecheckCode, temp_cost);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull TransactionResponse data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // The code is written as its protoName string. Because the ordinal-0 constant is skipped,
        // a response with that code and zero cost prints, for indent "", as "{\n}".
        if (data.nodeTransactionPrecheckCode() != ResponseCodeEnum.fromProtobufOrdinal(0)) {
            fieldLines.add(
                    JsonTools.field("nodeTransactionPrecheckCode", data.nodeTransactionPrecheckCode().protoName()));
        }

        if (data.cost() != 0) {
            fieldLines.add(JsonTools.field("cost", data.cost()));
        }
        // Each field line is preceded by childIndent and separated by a comma and newline; with no
        // lines only the braces are written.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
