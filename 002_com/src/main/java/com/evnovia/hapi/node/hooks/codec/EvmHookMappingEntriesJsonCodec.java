/*
 * Converts EvmHookMappingEntries to and from JSON. Here mappingSlot is bytes carried as a base64
 * string, and entries is an array of nested messages. parse starts from empty defaults, fills them
 * from matching keys, and throws on unknown keys only in strict mode. toJSON leaves out an empty
 * slot and an empty entry list, so a value with both fields empty writes and reads back as the
 * same defaults.
 */
package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.EvmHookMappingEntries;
import com.evnovia.hapi.node.hooks.EvmHookMappingEntry;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("DuplicatedCode")
public final class EvmHookMappingEntriesJsonCodec implements JsonCodec<EvmHookMappingEntries> {
    @Override
    @NonNull
    public EvmHookMappingEntries parse(
            @Nullable final JSONParser.ObjContext root,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        // maxDepth drops by one per nested level, so a negative value means the nesting limit has
        // already been passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // An absent slot stays at Bytes.EMPTY, the same value toJSON omits, so the empty slot
            // round-trips.
            Bytes temp_mapping_slot = Bytes.EMPTY;
            List<EvmHookMappingEntry> temp_entries = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The size limit is applied to the base64 text, which is longer than the bytes
                    // it encodes, so maxSize is doubled. Values at or above Integer.MAX_VALUE/2
                    // are capped to avoid int overflow. For example, maxSize 1000 allows 2000
                    // characters, while 2^30 gives Integer.MAX_VALUE.
                    case "mappingSlot" -> temp_mapping_slot = com.evnovia.pbj.runtime.io.buffer.Bytes.fromBase64(JsonTools.checkSize("mapping_slot", kvPair.value().STRING().getText(),maxSize < Integer.MAX_VALUE/2?maxSize*2:Integer.MAX_VALUE));
                    case "entries" -> temp_entries = JsonTools.parseObjArray(JsonTools.checkSize("entries", kvPair.value().arr().value(), maxSize), EvmHookMappingEntry.JSON, maxDepth - 1, maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new EvmHookMappingEntries(temp_mapping_slot, temp_entries);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull EvmHookMappingEntries data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String i = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // The slot is written only when it is non-null, is not the shared EMPTY instance and has
        // at least one byte.
        if (data.mappingSlot() != null && data.mappingSlot() != com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY && data.mappingSlot().length() > 0) {
            fieldLines.add(JsonTools.field("mappingSlot", data.mappingSlot()));
        }
        if (!data.entries().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(i, "entries", EvmHookMappingEntry.JSON, data.entries()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(i);
            sb.append(String.join(",\n" + i, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
