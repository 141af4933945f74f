package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.hooks.EvmHookStorageUpdate;
import com.evnovia.hapi.node.hooks.HookStoreTransactionBody;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * JSON Codec for HookStoreTransactionBody
 */
public final class HookStoreTransactionBodyJsonCodec implements JsonCodec<HookStoreTransactionBody> {
    /**
     * Parse from a JSON object.
     * @param input The JSON input data to parse
     * @param strictMode If true, fail to parse unknown fields
     * @param maxDepth Maximum depth of nested messages
     * @param maxSize Maximum size of the message
     * @return parsed object
     * @throws ParseException If the input data is not valid JSON
     */
    @Override
    @NonNull
    public HookStoreTransactionBody parse(
            @Nullable final JSONParser.ObjContext input, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested object is parsed with maxDepth - 1, so a negative value means nesting went
        // past the allowed depth.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            HookId temp_hook_id = null;
            // A missing "storageUpdates" key leaves an empty list. A missing "hookId" leaves null.
            List<EvmHookStorageUpdate> temp_storage_updates = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : input.pair()) {
                // Keys are normalised with JsonTools.toJsonFieldName before they are matched
                // against the camelCase labels below.
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "hookId" -> {
                        temp_hook_id = HookId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0), false, maxDepth - 1, maxSize);
                    }
                    case "storageUpdates" -> {
                        // The array length is checked against maxSize before any element is
                        // parsed.
                        temp_storage_updates = JsonTools.parseObjArray(JsonTools.checkSize("storage_updates", kvPair.value().arr().value(), maxSize), EvmHookStorageUpdate.JSON, maxDepth-1, maxSize);
                    }
                    default -> {
                        // Unknown keys are ignored unless strictMode is set. The error names the
                        // key as it was written in the input.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new HookStoreTransactionBody(temp_hook_id,temp_storage_updates);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Convert from a model object to JSON.
     * @param input The model object to convert from
     * @param indent The indentation to use for pretty printing
     * @param inline Whether to inline the JSON
     * @return The JSON representation of the model object
     */
    @Override
    public String toJSON(@NonNull final HookStoreTransactionBody input, String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace gets no indent. The closing brace is always
        // indented.
        sb.append( inline ? "{\n" : indent + "{\n");
        String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // A null hookId and an empty storageUpdates list are left out, so a default body prints as
        // just the two braces.
        if (input.hookId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "hookId", HookId.JSON, input.hookId()));
        }
        if (!input.storageUpdates().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(childIndent, "storageUpdates", EvmHookStorageUpdate.JSON, input.storageUpdates()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with ",\n" puts commas only between fields, never after the last one.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
