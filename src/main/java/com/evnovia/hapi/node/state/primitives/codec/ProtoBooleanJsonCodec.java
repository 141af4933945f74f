package com.evnovia.hapi.node.state.primitives.codec;

import com.evnovia.hapi.node.state.primitives.ProtoBoolean;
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
 * JSON parser and writer for ProtoBoolean.
 */
@SuppressWarnings({"UnnecessaryLocalVariable", "DuplicatedCode"})
public final class ProtoBooleanJsonCodec extends JsonCodec<ProtoBoolean> {

    /**
     * Parse from {@link JSONParser.ObjContext}.
     *
     * @param root root object containing the JSON
     * @param strictMode if true, we do strict mode parsing and will throw an exception if we encounter unknown fields
     * @param depth current depth of data structures nesting
     * @param maxSize The maximum size (in bytes) of the data being parsed.
     * @return parsed {@link ProtoBoolean}
     * @throws ParseException If something goes wrong during parsing, or we encounter unknown JSON elements
     *     and strict mode was enabled.
     */
    @Override
    @NonNull
    protected final ProtoBoolean parseImpl(@Nullable JSONParser.ObjContext root, boolean strictMode, int depth, int maxSize)
            throws ParseException {
        // A negative depth means the nesting limit has been reached, so parsing stops before any
        // key is read.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // If there is no "value" key the default false stays, so "{}" parses to a false value.
            boolean temp_value = false;

            // If "value" appears more than once, the last occurrence wins.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "value" -> temp_value = JsonTools.parseBoolean(kvPair.value());
                    default -> {
                        // Outside strict mode unknown keys are ignored; they are dropped, not kept
                        // as unknown fields.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new ProtoBoolean(temp_value);
        } catch (Exception ex) {
            // Every failure leaves as a ParseException, including a strict-mode unknown key and an
            // exception from a null root.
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
    protected String toJSONImpl(@NonNull final ProtoBoolean data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline objects get no indent before the opening brace; the closing brace always gets
        // one.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // False is the default and is left out, so a false value writes as an object with no
        // fields.
        if (data.value() != false) {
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
