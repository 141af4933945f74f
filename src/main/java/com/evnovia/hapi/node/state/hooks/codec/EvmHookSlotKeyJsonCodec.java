/*
 * Converts EvmHookSlotKey to and from JSON. parseImpl walks the pairs of an already parsed JSON
 * object, handing the hookId object to HookId's JSON codec and decoding key from Base64.
 * toJSONImpl writes only the fields that carry a value, using the same field names.
 */
package com.evnovia.hapi.node.state.hooks.codec;

import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.state.hooks.EvmHookSlotKey;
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
 * Defines the JSON encoding for an {@link EvmHookSlotKey}
 */
public final class EvmHookSlotKeyJsonCodec extends JsonCodec<EvmHookSlotKey> {

    /** {@inheritDoc} */
    @Override
    @NonNull
    protected final EvmHookSlotKey parseImpl(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // Each nested parse passes maxDepth - 1, which bounds how deeply hookId objects can nest.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Fields that are absent keep these defaults: no hook id and an empty key.
            HookId temp_hook_id = null;
            Bytes temp_key = Bytes.EMPTY;
            for (final var kvPair : root.pair()) {
                // Names pass through JsonTools.toJsonFieldName before they are matched against the
                // camel-case cases below.
                final var fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    case "hookId" -> {
                        temp_hook_id = HookId.JSON.parse(
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                false,
                                maxDepth - 1,
                                maxSize);
                    }
                    case "key" -> {
                        // The Base64 text may be up to twice maxSize characters long, capped at
                        // Integer.MAX_VALUE so the doubling cannot overflow int. With maxSize 1000
                        // the limit is 2000 characters.
                        temp_key = Bytes.fromBase64(
                                JsonTools.checkSize(
                                        "key",
                                        kvPair.value().STRING().getText(),
                                        maxSize < Integer.MAX_VALUE / 2
                                                ? maxSize * 2
                                                : Integer.MAX_VALUE));
                    }
                    // Names that no case matches are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new EvmHookSlotKey(temp_hook_id, temp_key);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    protected String toJSONImpl(@NonNull final EvmHookSlotKey data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is set, the opening brace is not indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String indent2 = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (data.hookId() != null) {
            fields.add(JsonTools.field(indent2, "hookId", HookId.JSON, data.hookId()));
        }
        // The key is left out when it is the shared empty value, null or zero length, matching the
        // empty default used when parsing.
        if (data.key() != Bytes.EMPTY && data.key() != null && data.key().length() > 0) {
            fields.add(JsonTools.field("key", data.key()));
        }
        if (!fields.isEmpty()) {
            sb.append(indent2);
            // Fields are joined by a comma, a newline and the inner indent. With no fields, the
            // output is only the two braces.
            sb.append(String.join(",\n" + indent2, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
