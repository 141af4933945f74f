/*
 * Converts ResponseHeader records to and from JSON. parseImpl walks the pairs of a parsed object,
 * reading the precheck code and response type as enum names, cost as a long and stateProof as
 * base64. toJSONImpl writes back only the fields that differ from their defaults: the ordinal-0
 * enum values, cost 0 and empty stateProof bytes.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.ResponseType;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for reading and writing a object in json format
 */
public final class ResponseHeaderJsonCodec extends JsonCodec<ResponseHeader> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final ResponseHeader parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one per nesting level, so a negative value means the limit was already
        // passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Each field starts at its default, so keys missing from the JSON leave it there.
            ResponseCodeEnum nodeTransactionPrecheckCode = ResponseCodeEnum.fromProtobufOrdinal(0);
            ResponseType responseType = ResponseType.fromProtobufOrdinal(0);
            long cost = 0L;
            Bytes stateProof = Bytes.EMPTY;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Enum fields are read from their JSON string and looked up by name through
                    // fromString.
                    case "nodeTransactionPrecheckCode" -> nodeTransactionPrecheckCode =
                            ResponseCodeEnum.fromString(kvPair.value().STRING().getText());
                    case "responseType" -> responseType =
                            ResponseType.fromString(kvPair.value().STRING().getText());
                    case "cost" -> cost = JsonTools.parseLong(kvPair.value());
                    // The base64 text may be up to twice maxSize characters, as encoded text is
                    // longer than the bytes it holds; maxSize 1000 allows 2000 characters, and
                    // maxSize at or above Integer.MAX_VALUE / 2 uses Integer.MAX_VALUE so the
                    // doubling cannot overflow.
                    case "stateProof" -> stateProof = Bytes.fromBase64(JsonTools.checkSize(
                            "stateProof",
                            kvPair.value().STRING().getText(),
                            (maxSize < (Integer.MAX_VALUE / 2)) ? (maxSize * 2) : Integer.MAX_VALUE));
                    // Unknown keys fail only in strict mode and are otherwise ignored; a repeated
                    // key keeps its last value.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ResponseHeader(nodeTransactionPrecheckCode, responseType, cost, stateProof);
        } catch (Exception ex) {
            // Every failure, including a bad enum name, number or base64 text, is wrapped in a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final ResponseHeader data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set the opening brace gets no indent; the closing brace is always indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Enums are compared with their ordinal-0 value and written by protoName only when they
        // differ.
        if (data.nodeTransactionPrecheckCode() != ResponseCodeEnum.fromProtobufOrdinal(0)) {
            fieldLines.add(
                    JsonTools.field("nodeTransactionPrecheckCode", data.nodeTransactionPrecheckCode().protoName()));
        }
        if (data.responseType() != ResponseType.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("responseType", data.responseType().protoName()));
        }
        if (data.cost() != 0L) {
            fieldLines.add(JsonTools.field("cost", data.cost()));
        }
        // stateProof is written only when it is non-null and holds at least one byte.
        if (data.stateProof() != Bytes.EMPTY && data.stateProof() != null && data.stateProof().length() > 0) {
            fieldLines.add(JsonTools.field("stateProof", data.stateProof()));
        }
        // With every field at its default the output is just the two braces; otherwise fields are
        // joined by a comma and newline at childIndent.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
