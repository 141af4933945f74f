/*
 * Converts QueryHeader to and from JSON text. parse reads "payment" as a nested Transaction object
 * and "responseType" as an enum name, ignoring other keys unless strictMode is set. toJSON writes
 * only the fields that differ from their defaults, which are a null payment and the response type
 * with protobuf ordinal 0.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.ResponseType;
import com.evnovia.hapi.node.base.Transaction;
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
 * Defines the codec for serializing and deserializing {@link QueryHeader} to and from JSON.
 */
public final class QueryHeaderJsonCodec extends JsonCodec<QueryHeader> {

    @Override
    public @NonNull QueryHeader parse(@Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Transaction payment = null;
            // Starts at the enum value for protobuf ordinal 0, the same value toJSON leaves out,
            // so an omitted key parses back to it.
            ResponseType responseType = ResponseType.fromProtobufOrdinal(0);
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The payment is the first object child of the value. It is parsed with
                    // maxDepth - 1 and with strict mode always off, whatever this call's
                    // strictMode is.
                    case "payment" -> payment = Transaction.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    // The response type is given as its name string, and ResponseType.fromString
                    // maps it to a value.
                    case "responseType" -> responseType = ResponseType.fromString(kvPair.value().STRING().getText());
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                        // else ignore unknown field
                    }
                }
            }

            return new QueryHeader(payment, responseType);
        } catch (Exception ex) {
            // Every exception is wrapped again here, including a ParseException thrown by the
            // nested Transaction parse.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final QueryHeader data,final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childInd = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (data.payment()!=null) {
            // The nested payment object is written one level deeper, using childInd as its indent.
            fields.add(JsonTools.field(childInd, "payment", Transaction.JSON, data.payment()));
        }
        // A response type equal to ordinal 0 is left out, matching the default used in parse.
        if (data.responseType() != ResponseType.fromProtobufOrdinal(0)) {
            fields.add(JsonTools.field("responseType", data.responseType().protoName()));
        }
        if (!fields.isEmpty()) {
            sb.append(childInd);
            sb.append(String.join(",\n" + childInd, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
