package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.EvmHookMappingEntry;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON parser, writer and codec implementation for {@link EvmHookMappingEntry}.
 */
public final class EvmHookMappingEntryJsonCodec implements JsonCodec<EvmHookMappingEntry> {
    /** Convenience empty oneof for key not set. */
    public static final OneOf<EvmHookMappingEntry.EntryKeyOneOfType> ENTRY_KEY_UNSET =
            new OneOf<>(EvmHookMappingEntry.EntryKeyOneOfType.UNSET, null);

    /**
     * This method parses the JSON representing this type into an instance of that type.
     *
     * @param root the object representing the root of the parsed JSON object.
     * @param strictMode if {@code true}, then any unknown json properties are treated as errors.
     * If {@code false}, then any unknown json properties are ignored.
     * @param depth parsing depth for maximum allowed nesting of json.
     * @param maxSize maximum allowed size to get more data.
     * @return an instance of the data type represented by the JSON.
     * @throws ParseException thrown when the JSON is invalid.
     */
    @Override
    @NonNull
    public EvmHookMappingEntry parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int depth, int maxSize)
            throws ParseException {
        // Each nested object lowers depth by 1. A negative value means the JSON nests too deeply.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            OneOf<EvmHookMappingEntry.EntryKeyOneOfType> temp_entry_key = ENTRY_KEY_UNSET;
            Bytes temp_value = Bytes.EMPTY;

            // Pairs are applied in order, so a repeated name keeps its last value.
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The size limit on the base64 text is twice maxSize. The 1073741823 guard
                    // stops the doubling from overflowing: 1073741823 * 2 = 2147483646 still fits
                    // in an int, but one more would not.
                    case "key" ->
                        temp_entry_key = new OneOf<>(
                                EvmHookMappingEntry.EntryKeyOneOfType.KEY,
                                Bytes.fromBase64(JsonTools.checkSize(
                                        "key",
                                        kvPair.value().STRING().getText(),
                                maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE)));
                    // "key" and "preimage" write the same oneof slot, so whichever appears last in
                    // the object wins.
                    case "preimage" ->
                        temp_entry_key = new OneOf<>(
                                EvmHookMappingEntry.EntryKeyOneOfType.PREIMAGE,
                                Bytes.fromBase64(JsonTools.checkSize(
                                        "preimage",
                                        kvPair.value().STRING().getText(),
                                maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE)));
                    case "value" ->
                        temp_value = Bytes.fromBase64(JsonTools.checkSize(
                                "value",
                                kvPair.value().STRING().getText(),
                                maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    // Unknown names are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new EvmHookMappingEntry(temp_entry_key, temp_value);
        } catch (Exception ex) {
            // Every exception, including a ParseException, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * This method writes a JSON object representing the passed in data to the output stream.
     *
     * @param data the object to write the JSON representing this data type.
     * @param indent the indent of the JSON to be written
     * @param inline true to skip new lines, for inner objects
     * @return the JSON representing this data type.
     */
    @Override
    public String toJSON(@NonNull final EvmHookMappingEntry data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output starts the brace with no indent, because the caller has already positioned
        // it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();
        // field com.evnovia.hapi.node.hooks.EvmHookMappingEntry.key
        if (data.entryKey().kind() == EvmHookMappingEntry.EntryKeyOneOfType.KEY) {
            // Only the oneof member that is set is written. An unset key writes neither "key" nor
            // "preimage".
            fieldLines.add(JsonTools.field("key", data.key()));
        }

        // field com.evnovia.hapi.node.hooks.EvmHookMappingEntry.preimage
        if (data.entryKey().kind() == EvmHookMappingEntry.EntryKeyOneOfType.PREIMAGE) {
            fieldLines.add(JsonTools.field("preimage", data.preimage()));
        }

        // field com.evnovia.hapi.node.hooks.EvmHookMappingEntry.value
        if (data.value() != Bytes.EMPTY && data.value() != null && data.value().length() > 0) {
            // An empty value is omitted, so an empty value and the default produce the same JSON.
            fieldLines.add(JsonTools.field("value", data.value()));
        }

        // write com.evnovia.hapi.node.hooks.EvmHookMappingEntry to the output stream
        if (!fieldLines.isEmpty()) {
            // With no fields set, the output is just "{" followed by a newline and then the indent
            // and "}".
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");

        return sb.toString();
    }
}
