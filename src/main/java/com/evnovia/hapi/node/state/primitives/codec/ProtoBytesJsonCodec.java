package com.evnovia.hapi.node.state.primitives.codec;

import com.evnovia.hapi.node.state.primitives.ProtoBytes;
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
 * JSON parser and writer for ProtoBytes.
 */
@SuppressWarnings({"UnnecessaryLocalVariable", "DuplicatedCode"})
public final class ProtoBytesJsonCodec extends JsonCodec<ProtoBytes> {

    /**
     * Parse from {@link JSONParser.ObjContext}.
     *
     * @param root root object containing the JSON
     * @param strictMode if true, we do strict mode parsing and will throw an exception if we encounter unknown fields
     * @param depth current depth of data structures nesting
     * @param maxSize The maximum size (in bytes) of the data being parsed.
     * @return parsed {@link ProtoBytes}
     * @throws ParseException If something goes wrong during parsing, or we encounter unknown JSON elements
     *     and strict mode was enabled.
     */
    @Override
    @NonNull
    protected final ProtoBytes parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, int depth, int maxSize)
            throws ParseException {
        // A negative depth means the nesting limit has been reached, so parsing stops before any
        // key is read.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // If there is no "value" key the value stays Bytes.EMPTY.
            Bytes temp_value = Bytes.EMPTY;

            for (JSONParser.PairContext kvPair : root.pair()) {
                // With a maxSize of 1000 the base64 text may be 2000 characters. From 1073741823
                // up the limit is Integer.MAX_VALUE, because 1073741823 * 2 = 2147483646 is the
                // largest doubling that fits.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // base64 text may be up to twice the byte limit; the doubling is capped to avoid overflow
                    case "value" -> temp_value = Bytes.fromBase64(
                            JsonTools.checkSize("value", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    default -> {
                        // Outside strict mode unknown keys are ignored and dropped.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ProtoBytes(temp_value);
        } catch (Exception ex) {
            // Every failure leaves as a ParseException, including a size-check failure and a
            // strict-mode unknown key.
            throw new ParseException(ex);
        }
    }

    /**
     * Write as a string.
     *
     * @param data value to write
     * @param indent current white space indent
     * @param inline if true, we are writing field in an inline object
     * @return String JSON
     */
    @Override
    protected String toJSONImpl(@NonNull final ProtoBytes data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline objects get no indent before the opening brace; the closing brace always gets
        // one.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The identity test against Bytes.EMPTY is only a shortcut. The null and length checks
        // leave out every null or empty value, so such a value writes as an object with no fields.
        if (data.value() != Bytes.EMPTY
                && !(data.value() == null)
                && data.value().length() > 0) {
            fieldLines.add(JsonTools.field("value", data.value()));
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
