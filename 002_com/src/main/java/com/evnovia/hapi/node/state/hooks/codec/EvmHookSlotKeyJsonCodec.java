/*
 * Converts EvmHookSlotKey records to and from JSON. parse walks the pairs of an already-parsed
 * JSON object, starting from a null hook ID and an empty key, overwrites whichever of the two it
 * finds, and builds the record. toJSON writes only the fields that differ from those defaults. The
 * hook ID goes through HookId's JSON codec one depth level lower, so the depth argument bounds
 * nesting.
 */
package com.evnovia.hapi.node.state.hooks.codec;

import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.state.hooks.EvmHookSlotKey;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class EvmHookSlotKeyJsonCodec implements JsonCodec<EvmHookSlotKey> {

    @NonNull
    @Override
    public EvmHookSlotKey parse(@Nullable JSONParser.ObjContext jsonObject, boolean strictMode, final int depth, int maxSize) throws com.evnovia.pbj.runtime.ParseException {
        // depth drops by one for each nested message, so a negative value stops recursion before
        // any field is read.
        if (depth < 0) {
            throw new com.evnovia.pbj.runtime.ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
 			  HookId temp_hook_id = null;
			  Bytes temp_key = Bytes.EMPTY;
            for (JSONParser.PairContext kvPair : jsonObject.pair()) {
                final var key = kvPair.STRING();
                // Only the two camelCase names in the cases are recognised.
                switch (JsonTools.toJsonFieldName(key.getText())) {
                    case "hookId" -> {temp_hook_id = HookId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth-1, maxSize);}
                    // The Base64 text may be up to twice maxSize characters, capped to avoid int
                    // overflow: maxSize 1000 allows 2000, while maxSize 1,100,000,000 is above
                    // 2147483647/2 = 1073741823 and allows Integer.MAX_VALUE.
                    case "key" -> {temp_key = Bytes.fromBase64(JsonTools.checkSize("key", kvPair.value().STRING().getText(), maxSize < 2147483647/2 ? maxSize*2 : Integer.MAX_VALUE));}
                    default -> {
                        // Outside strict mode an unrecognised name is silently ignored.
                        if (strictMode) {
                            throw new com.evnovia.pbj.runtime.UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new EvmHookSlotKey(temp_hook_id,temp_key);
        } catch (Exception ex) {
            throw new com.evnovia.pbj.runtime.ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull EvmHookSlotKey data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        // With inline set, the opening brace gets no indent because it follows a field name on the
        // same line.
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.hookId() != null) { fieldLines.add(JsonTools.field(childIndent, "hookId",HookId.JSON, data.hookId())); }
        if (data.key() != Bytes.EMPTY && data.key() != null && data.key().length() > 0L) { fieldLines.add(JsonTools.field("key",data.key())); }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Commas go only between field lines, so a record with nothing set prints as "{", a
            // newline, the indent and "}".
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        };
        sb.append(indent + "}");
        return sb.toString();
    }
}
