package com.evnovia.hapi.platform.event.codec;

import com.evnovia.hapi.platform.event.StateSignatureTransaction;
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
 * The JSON codec for the StateSignatureTransaction object.
 */
public final class StateSignatureTransactionJsonCodec extends JsonCodec<StateSignatureTransaction> {


    /**
     * Parses a StateSignatureTransaction object from the JSON input.
     *
     * @param input Input to read the PBJ object from
     * @param strictMode When true, the parser will be strict and fail if the input contains an unknown field.
     *                   When false, unknown fields are ignored.
     * @param maxDepth Specifies how deep the input process should traverse into the inner objects.
     * @param maxSize Maximum size allowed for a single field value.
     * @return A parsed StateSignatureTransaction object.
     * @throws ParseException If an unknown field or illegal value is encountered.
     */
    @NonNull
    @Override
    protected final StateSignatureTransaction parseImpl(
            @Nullable JSONParser.ObjContext input, boolean strictMode,  int maxDepth, int maxSize) throws ParseException {
        // Nested objects are parsed with maxDepth - 1. A negative value means the nesting is too
        // deep.
        if(maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // These are the protobuf defaults, kept for any field absent from the JSON.
            long round = 0L;
            Bytes signature = Bytes.EMPTY;
            Bytes hash = Bytes.EMPTY;
            for (final var kv: input.pair()){
                switch (JsonTools.toJsonFieldName(kv.STRING().getText())) {
                    case "round" -> round = JsonTools.parseLong(kv.value());
                    // The limit is on the base64 text, at 2 * maxSize characters, capped at
                    // Integer.MAX_VALUE when doubling would overflow. maxSize 500 allows 1000
                    // characters, while any maxSize of 1073741823 or more allows
                    // Integer.MAX_VALUE.
                    case "signature" -> signature = Bytes.fromBase64(JsonTools.checkSize("signature",
                            kv.value().STRING().getText(),
                            maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    case "hash" -> hash = Bytes.fromBase64(JsonTools.checkSize("hash",
                            kv.value().STRING().getText(),
                            maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    // In non-strict mode, unknown names are ignored and not kept.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kv.STRING().getText());
                        }
                    }
                }
            }
            return new StateSignatureTransaction(round, signature, hash);
        } catch (Exception ex) {
            // Every failure, including a ParseException, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final StateSignatureTransaction data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // A zero round is omitted, and parsing restores it as the default.
        if (data.round() != 0L) {
            fieldLines.add(JsonTools.field("round", data.round()));
        }
        // Empty byte values are omitted, and parsing restores them as Bytes.EMPTY.
        if (data.signature() != Bytes.EMPTY && data.signature() != null && data.signature().length() > 0) {
            fieldLines.add(JsonTools.field("signature", data.signature()));
        }
        if (data.hash() != Bytes.EMPTY && data.hash() != null && data.hash().length() > 0) {
            fieldLines.add(JsonTools.field("hash", data.hash()));
        }
        // Commas go only between fields. With no fields the object renders as "{" then the closing
        // brace on its own line.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
