package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.base.HookCall;
import com.evnovia.hapi.node.base.HookEntityId;
import com.evnovia.hapi.node.hooks.HookExecution;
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
 * JSON codec for HookExecution
 */
@SuppressWarnings("DuplicatedCode")
public final class HookExecutionJsonCodec extends JsonCodec<HookExecution> {
    /**
     * Parse method to parse JSON into a model object.
     *
     * @param json the parsed JSON object to read from
     * @param strict toggle to do strict parsing
     * @param maxDepth maximum allowed depth of nested messages. If we hit this depth, stop parsing
     * @param maxSize maximum allowed size of a field in bytes. If we hit this size, stop parsing
     * @return Fully parsed instance of HookExecution model object
     * @throws ParseException thrown if parsing fails
     */
    @Override
    @NonNull
    @SuppressWarnings("unused")
    protected final HookExecution parseImpl(
            @Nullable JSONParser.ObjContext json, final boolean strict, final int maxDepth, final int maxSize)
            throws ParseException {
        // Nested objects are parsed with maxDepth - 1, so the depth limit is checked first.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            HookEntityId hookEntityId = null;
            HookCall call = null;
            // If a key appears twice, the later value replaces the earlier one.
            for (JSONParser.PairContext kvPair : json.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "hookEntityId" -> hookEntityId = HookEntityId.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "call" -> call = HookCall.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // Unrecognised keys are ignored unless strict is set.
                    default -> {
                        if (strict) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new HookExecution(hookEntityId, call);
        } catch (Exception ex) {
            // Every exception, including a ParseException from a nested object, is wrapped in a
            // new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Writes the provided item as a JSON string.
     *
     * @param data            The object to write (required)
     * @param indent          current indent
     * @param inline          true if this object is written within a line
     * @return the JSON string
     */
    @Override
    protected String toJSONImpl(@NonNull final HookExecution data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String separator = ",\n";
        final String newIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Null fields are left out of the output entirely.
        if (data.hookEntityId() != null) {
            fields.add(JsonTools.field(newIndent, "hookEntityId", HookEntityId.JSON, data.hookEntityId()));
        }
        if (data.call() != null) {
            fields.add(JsonTools.field(newIndent, "call", HookCall.JSON, data.call()));
        }
        // Fields are joined by a comma, a newline and the new indent, so no trailing comma is
        // written. With no fields, the result is "{", a newline, the indent and "}".
        if (!fields.isEmpty()) {
            sb.append(newIndent);
            sb.append(String.join(separator + newIndent, fields));
            sb.append("\n");
        }
        sb.append(indent).append("}");
        return sb.toString();
    }
}
