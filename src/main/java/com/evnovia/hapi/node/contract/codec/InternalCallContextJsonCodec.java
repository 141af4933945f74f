/*
 * Converts the three-field call context between a parsed JSON object and JSON text. Parsing walks
 * the object's key-value pairs: it reads gas and value as longs and decodes callData from base64.
 * toJSONImpl writes back only the fields that differ from their defaults.
 */
package com.evnovia.hapi.node.contract.codec;

import com.evnovia.hapi.node.contract.InternalCallContext;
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

public final class InternalCallContextJsonCodec extends JsonCodec<InternalCallContext> {
    @NonNull
    @Override
    protected final InternalCallContext parseImpl(
            @Nullable JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize) throws ParseException {
        // A negative depth budget fails before any pair is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields missing from the JSON keep these defaults, zero and the shared empty Bytes.
            long gas = 0;
            long value = 0;
            Bytes callData = Bytes.EMPTY;
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // Each key passes through JsonTools.toJsonFieldName before matching, so the cases
                // below are compared with its result.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "gas" -> gas = JsonTools.parseLong(kvPair.value());
                    case "value" -> value = JsonTools.parseLong(kvPair.value());
                    // The base64 text is size-checked against twice maxSize. It falls back to
                    // Integer.MAX_VALUE when doubling would overflow an int. For example, maxSize
                    // 1000 allows 2000 characters.
                    case "callData" -> callData = Bytes.fromBase64(JsonTools.checkSize(
                            "call_data",
                            kvPair.value().STRING().getText(),
                            maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    default -> {
                        // If strict mode is disabled, then ignore values that we aren't expecting.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }


            return new InternalCallContext(gas, value, callData);
        } catch (final Exception ex) {
            // Every exception is wrapped in a new ParseException, including a ParseException or an
            // UnknownFieldException from strict mode.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final InternalCallContext data, final String indent, final boolean inline) {
        final StringBuilder json = new StringBuilder();
        // inline drops the indent before the opening brace; the closing brace always gets it.
        json.append(inline ? "{\n" : indent + "{\n");
        final String newIndent = indent + "  ";
        final List<String> parts = new ArrayList<>();
        // Zero and empty values are left out, so a default instance prints as an opening brace, a
        // newline, the indent and a closing brace.
        if (data.gas() != 0) parts.add(JsonTools.field("gas", data.gas()));
        if (data.value() != 0) parts.add(JsonTools.field("value", data.value()));
        if ((data.callData() != Bytes.EMPTY) && (data.callData() != null) && (data.callData().length() > 0))
            parts.add(JsonTools.field("callData", data.callData()));
        if (!parts.isEmpty()) {
            json.append(newIndent);
            // Parts are joined by a comma, a newline and the deeper indent, so gas 5 and value 7
            // give two field lines inside the braces.
            json.append(String.join(",\n" + newIndent, parts));
            json.append("\n");
        }
        json.append(indent + "}");
        return json.toString();
    }
}
