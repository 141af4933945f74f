/*
 * Converts ResponseHeader values between a parsed JSON object tree and indented JSON text. parse
 * starts every field at its default, then replaces each field whose normalized key appears. It
 * reads enums from their name strings, cost as a long, and stateProof from size-checked base64.
 * toJSON emits only fields that differ from their defaults, so an all-default header prints as
 * empty braces.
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
 * JSON codec for {@link ResponseHeader} data model objects. Provides parsing and conversion to
 * JSON.
 */
public final class ResponseHeaderJsonCodec implements JsonCodec<ResponseHeader> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public ResponseHeader parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth,
            final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Both enums start at their ordinal-0 constants, which are the values used when the
            // key is absent.
            ResponseCodeEnum nodeTransactionPrecheckCode = ResponseCodeEnum.fromProtobufOrdinal(0);
            ResponseType responseType = ResponseType.fromProtobufOrdinal(0);
            long cost = 0;
            com.evnovia.pbj.runtime.io.buffer.Bytes stateProof = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;

            // If the same key appears more than once, the last one wins because each pair simply
            // overwrites the variable.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // Enum fields are read as JSON strings and resolved by name, so a non-string
                    // value fails and is wrapped as a ParseException.
                    case "nodeTransactionPrecheckCode" -> nodeTransactionPrecheckCode =
                            ResponseCodeEnum.fromString(kvPair.value().STRING().getText());
                    case "responseType" -> responseType =
                            ResponseType.fromString(kvPair.value().STRING().getText());
                    case "cost" -> cost = JsonTools.parseLong(kvPair.value());
                    case "stateProof" -> stateProof = com.evnovia.pbj.runtime.io.buffer.Bytes.fromBase64(
                            JsonTools.checkSize(
                                    "stateProof",
                                    kvPair.value().STRING().getText(),
                                    (maxSize < (Integer.MAX_VALUE / 2)) ? (maxSize * 2) : Integer.MAX_VALUE));
                    // Unmatched keys are silently dropped unless strictMode is on.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ResponseHeader(nodeTransactionPrecheckCode, responseType, cost, stateProof);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final com.evnovia.hapi.node.base.ResponseHeader data, final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An enum is written by its proto name only when it differs from the ordinal-0 constant
        // that parse uses as its default.
        if (data.nodeTransactionPrecheckCode()
                != ResponseCodeEnum.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("nodeTransactionPrecheckCode", data.nodeTransactionPrecheckCode().protoName()));
        }
        if (data.responseType()
                != ResponseType.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("responseType", data.responseType().protoName()));
        }
        if (data.cost() != 0L) {
            fieldLines.add(JsonTools.field("cost", data.cost()));
        }
        // stateProof is emitted only when it holds at least one byte, so EMPTY, null and
        // zero-length values are all left out.
        if (data.stateProof() != com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY
                && data.stateProof() != null
                && data.stateProof().length() > 0) {
            fieldLines.add(JsonTools.field("stateProof", data.stateProof()));
        }
        // When no field lines exist, the object is just the opening brace followed by the indented
        // closing brace.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
