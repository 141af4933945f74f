/*
 * Converts SlotValue records to and from JSON. Parsing reads up to three base64 fields, "value",
 * "previousKey" and "nextKey", from an already-parsed JSON object and builds the record from them.
 * Writing emits each of the three only when it holds bytes. The class has no fields, so calls
 * share nothing.
 */
package com.evnovia.hapi.node.state.contract.codec;

import com.evnovia.hapi.node.state.contract.SlotValue;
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

public final class SlotValueJsonCodec extends JsonCodec<SlotValue> {
    @Override
    @NonNull
    protected final SlotValue parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // The depth check comes first. The record has no nested messages, so maxDepth is used only
        // here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // All three fields default to empty, so an absent key and an empty one yield the same
            // record.
            Bytes temp_value = Bytes.EMPTY;
            Bytes temp_previous_key = Bytes.EMPTY;
            Bytes temp_next_key = Bytes.EMPTY;
            for (JSONParser.PairContext kvPair : root.pair()) {
                String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "value" -> {
                        // Each base64 string is limited to twice maxSize characters, or
                        // Integer.MAX_VALUE when doubling would overflow; maxSize 512, for
                        // example, allows 1024 characters.
                        temp_value = Bytes.fromBase64(JsonTools.checkSize(
                                "value",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    // The JSON key is camel-case, while the label passed to checkSize uses the
                    // underscore form "previous_key".
                    case "previousKey" -> {
                        temp_previous_key = Bytes.fromBase64(JsonTools.checkSize(
                                "previous_key",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    // "nextKey" is handled the same way, with "next_key" as the label passed to
                    // checkSize.
                    case "nextKey" -> {
                        temp_next_key = Bytes.fromBase64(JsonTools.checkSize(
                                "next_key",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    // Unknown keys raise an error only in strict mode and are otherwise ignored.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new SlotValue(temp_value, temp_previous_key, temp_next_key);
        } catch (Exception ex) {
            // Every failure, including base64 decoding errors and unknown keys, is wrapped in a
            // new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    protected String toJSONImpl(@NonNull final SlotValue data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Only the opening brace depends on inline. The closing brace always takes the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();
        // Null or zero-length values are omitted, so only fields with bytes appear.
        if (data.value() != Bytes.EMPTY && data.value() != null && data.value().length() > 0) {
            fieldLines.add(JsonTools.field("value", data.value()));
        }

        // previousKey is written under its camel-case name, the same key the parser accepts.
        if (data.previousKey() != Bytes.EMPTY && data.previousKey() != null && data.previousKey().length() > 0) {
            fieldLines.add(JsonTools.field("previousKey", data.previousKey()));
        }

        // nextKey follows last, giving the output order value, previousKey, nextKey.
        if (data.nextKey() != Bytes.EMPTY && data.nextKey() != null && data.nextKey().length() > 0) {
            fieldLines.add(JsonTools.field("nextKey", data.nextKey()));
        }

        if (!fieldLines.isEmpty()) {
            // Fields are separated by a comma, a newline and the child indent, with no comma after
            // the last. A record with all three fields empty prints as two braces.
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent).append("}");

        return sb.toString();
    }
}
