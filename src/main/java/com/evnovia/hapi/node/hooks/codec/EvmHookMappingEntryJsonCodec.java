/*
 * Converts one EvmHookMappingEntry to and from JSON. Its key is a oneof, either key or preimage,
 * each carried as base64 bytes and held in a OneOf tagged with its kind, alongside a separate
 * base64 value. Parsing fills these from the pairs of one JSON object, and writing prints only the
 * branch that is set plus a non-empty value.
 */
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

public final class EvmHookMappingEntryJsonCodec extends JsonCodec<EvmHookMappingEntry> {

    /**
     * Shared marker for an entry whose key oneof holds nothing: its kind is UNSET and its payload
     * is null.
     */
    public static final OneOf<EvmHookMappingEntry.EntryKeyOneOfType> ENTRY_KEY_UNSET = new OneOf<>(EvmHookMappingEntry.EntryKeyOneOfType.UNSET, null);
    /**
     * Parse from JSON format from a single JSON Token
     *
     * @param objectContext The parsed JSON token
     * @param strictMode When true unknown fields are treated as a parse error
     * @param depth parsing depth for recursion protection
     * @throws ParseException If parsing encounters a problem
     */
    @NonNull
    @Override
    protected final EvmHookMappingEntry parseImpl(
    @Nullable final JSONParser.ObjContext objectContext, final boolean strictMode, int depth, final int maxSize) throws ParseException {
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Starts unset, so an object with neither key nor preimage yields ENTRY_KEY_UNSET.
            OneOf<EvmHookMappingEntry.EntryKeyOneOfType> entryKey = ENTRY_KEY_UNSET;
            Bytes value = Bytes.EMPTY;
            for(JSONParser.PairContext kvPair : objectContext.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "key":
                        // key and preimage write to the same oneof, so when both appear the one
                        // later in the object wins; an object listing key and then preimage yields
                        // a PREIMAGE entry.
                        entryKey = new OneOf<>(
                    EvmHookMappingEntry.EntryKeyOneOfType.KEY,
                            Bytes.fromBase64(JsonTools.checkSize("key", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE))
                        );
                        break;
                    case "preimage":
                        entryKey = new OneOf<>(
                    EvmHookMappingEntry.EntryKeyOneOfType.PREIMAGE,
                            Bytes.fromBase64(JsonTools.checkSize("preimage", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE))
                        );
                        break;
                    case "value":
                        // The base64 text is capped at twice maxSize before decoding, or at
                        // Integer.MAX_VALUE when doubling could overflow.
                        value = Bytes.fromBase64(JsonTools.checkSize("value", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    default:
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            return new EvmHookMappingEntry(entryKey, value);
        } catch (final Exception ex) {
            // Any exception, for example an unknown field in strict mode, comes out as a
            // ParseException wrapping the cause.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final EvmHookMappingEntry value, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n": indent + "{\n");
        final String fieldIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // Only the branch matching the oneof kind is printed, so an UNSET key prints neither key
        // nor preimage.
        if (value.entryKey().kind() == EvmHookMappingEntry.EntryKeyOneOfType.KEY) fields.add(JsonTools.field("key", value.key()));
        if (value.entryKey().kind() == EvmHookMappingEntry.EntryKeyOneOfType.PREIMAGE) fields.add(JsonTools.field("preimage", value.preimage()));
        // The value is skipped when it is the shared empty instance, null or zero length, so
        // parsing the output gives Bytes.EMPTY back for it.
        if (value.value() != Bytes.EMPTY && value.value() != null && value.value().length() > 0) fields.add(JsonTools.field("value", value.value()));
        if (!fields.isEmpty()) {
            sb.append(fieldIndent);
            sb.append(String.join(",\n" + fieldIndent, fields));
            sb.append("\n");
        }
        // The closing brace always takes the caller's indent, even when the opening one was
        // written inline.
        sb.append(indent + "}");
        return sb.toString();
    }
}
