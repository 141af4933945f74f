/*
 * Converts LambdaEvmHook to and from JSON text. parse walks the key/value pairs of an already
 * parsed JSON object and hands the "spec" object and "storageUpdates" array to the nested types'
 * JSON codecs with one less level of depth allowed. toJSON writes only the fields that hold a
 * value, through those same codecs.
 */
package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.EvmHookSpec;
import com.evnovia.hapi.node.hooks.LambdaEvmHook;
import com.evnovia.hapi.node.hooks.LambdaStorageUpdate;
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
 * Json codec implementation for LambdaEvmHook
 */
public final class LambdaEvmHookJsonCodec implements JsonCodec<LambdaEvmHook> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public LambdaEvmHook parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth)
            throws ParseException {
        // Each nested call gets maxDepth - 1, so with maxDepth 0 this object parses but a nested
        // value is called with -1 and fails here; this check sits outside the try, so its
        // exception is not wrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        JSONParser.ObjContext extractedObj;
        extractedObj = root;
        try {
            EvmHookSpec spec = null;
            List<LambdaStorageUpdate> storageUpdates = Collections.emptyList();

            for (final var kvPair : extractedObj.pair()) {
                switch (kvPair.STRING().getText()) {
                    // The nested spec is parsed with strictMode false, so unknown keys inside it
                    // are ignored even when this call is strict; a repeated key overwrites the
                    // earlier value.
                    case "spec" -> spec = EvmHookSpec.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    case "storageUpdates" -> storageUpdates = JsonTools.parseObjArray(
                            kvPair.value().arr(), LambdaStorageUpdate.JSON, maxDepth - 1);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            // Absent keys leave spec null and storageUpdates as the immutable empty list.
            return new LambdaEvmHook(spec, storageUpdates);
        } catch (final Exception e) {
            // Any failure, including a ParseException from a nested codec, is wrapped in a new
            // ParseException.
            throw new ParseException(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final LambdaEvmHook value, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, no indent precedes the opening brace.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String internalIndent = indent + "  ";

        final List<String> jsonFields = new ArrayList<>();
        // A null spec and an empty storageUpdates list are left out of the output entirely.
        if (value.spec() != null) {
            jsonFields.add(JsonTools.field(internalIndent, "spec", EvmHookSpec.JSON, value.spec()));
        }
        if (!value.storageUpdates().isEmpty()) {
            jsonFields.add(JsonTools.arrayField(internalIndent, "storageUpdates", LambdaStorageUpdate.JSON, value.storageUpdates()));
        }

        // With no fields the result is just "{", a newline, the indent and "}".
        if (!jsonFields.isEmpty()) {
            sb.append(internalIndent);
            sb.append(String.join(",\n" + internalIndent, jsonFields));
            sb.append("\n");
        }
        sb.append(indent + "}");

        return sb.toString();
    }
}
