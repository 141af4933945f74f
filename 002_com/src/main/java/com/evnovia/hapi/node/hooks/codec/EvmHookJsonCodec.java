/*
 * Converts an EvmHook to and from JSON. parse walks the key/value pairs of a parsed JSON object
 * and hands "spec" and "storageUpdates" to the nested message codecs with one less level of depth.
 * It rejects unknown keys only in strict mode, and it wraps every failure in a ParseException.
 * toJSON writes only the fields that differ from their defaults, so an empty hook prints as just
 * braces.
 */
package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.EvmHook;
import com.evnovia.hapi.node.hooks.EvmHookSpec;
import com.evnovia.hapi.node.hooks.EvmHookStorageUpdate;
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

@SuppressWarnings("DuplicatedCode")
public final class EvmHookJsonCodec implements JsonCodec<EvmHook> {
    @Override
    @NonNull
    public EvmHook parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested level lowers maxDepth by one, so a negative value means the nesting limit
        // has been passed. For example, with maxDepth 0 this object still parses, but its nested
        // codecs receive -1.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            EvmHookSpec temp_spec = null;
            // These defaults stand when a key is absent, giving the same result as an explicitly
            // empty hook.
            List<EvmHookStorageUpdate> temp_storage_updates = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // If a key repeats, the later pair overwrites the earlier value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "spec" -> temp_spec = EvmHookSpec.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    // The raw array and maxSize go through checkSize before any element is parsed.
                    case "storageUpdates" -> temp_storage_updates = JsonTools.parseObjArray(JsonTools.checkSize("storage_updates", kvPair.value().arr().value(), maxSize), EvmHookStorageUpdate.JSON, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new EvmHook(temp_spec, temp_storage_updates);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull EvmHook data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String i = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.spec() != null) {
            fieldLines.add(JsonTools.field(i, "spec", EvmHookSpec.JSON, data.spec()));
        }
        // An empty list is left out, which parse reads back as the same empty default.
        if (!data.storageUpdates().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(i, "storageUpdates", EvmHookStorageUpdate.JSON, data.storageUpdates()));
        }
        // With indent "" and both fields set, the output is "{\n" + "  spec...,\n
        // storageUpdates..." + "\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(i);
            sb.append(String.join(",\n" + i, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
