/*
 * Converts EvmHookMappingEntries to and from JSON: the mapping slot travels as a base64 string and
 * the entries as an array of objects handled by the EvmHookMappingEntry JSON codec. Parsing reads
 * each pair of one JSON object, keeps defaults for missing members and rejects unknown ones only
 * in strict mode. Writing emits only non-empty members, so an all-default value prints as bare
 * braces.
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

public final class EvmHookMappingEntriesJsonCodec extends JsonCodec<EvmHookMappingEntries> {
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
    protected final EvmHookMappingEntries parseImpl(
    @Nullable final JSONParser.ObjContext objectContext, final boolean strictMode, int depth, final int maxSize) throws ParseException {
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // These defaults stand when a member is missing: the shared empty bytes and an empty
            // list.
            Bytes mappingSlot = Bytes.EMPTY;
            List<EvmHookMappingEntry> entries = Collections.emptyList();
            for(JSONParser.PairContext kvPair : objectContext.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Example of the cap below: with maxSize 100 the slot text may be 200
                    // characters, and from 1073741823 upward the cap is Integer.MAX_VALUE.
                    case "mappingSlot":
                        // base64 text may be up to twice the byte limit, capped to avoid int overflow
                        mappingSlot = Bytes.fromBase64(JsonTools.checkSize("mapping_slot", kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                        break;
                    case "entries":
                        // The element count is checked against maxSize first, and each element is
                        // then parsed one level deeper.
                        entries = JsonTools.parseObjArray(JsonTools.checkSize("entries", kvPair.value().arr().value(), maxSize), EvmHookMappingEntry.JSON, depth-1, maxSize);
                        break;
                    default:
                        if (strictMode) {
                            // The raw key text from the input is reported, not the normalized name
                            // used for matching.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            return new EvmHookMappingEntries(mappingSlot, entries);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final EvmHookMappingEntries value, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n": indent + "{\n");
        final String fieldIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        // The slot is written only when it is not the shared empty instance, not null and not zero
        // length; this two-argument field call takes no indent, which the join below supplies.
        if (value.mappingSlot() != Bytes.EMPTY && value.mappingSlot() != null && value.mappingSlot().length() > 0) fields.add(JsonTools.field("mappingSlot", value.mappingSlot()));
        if (!value.entries().isEmpty()) fields.add(JsonTools.arrayField(fieldIndent, "entries", EvmHookMappingEntry.JSON, value.entries()));
        if (!fields.isEmpty()) {
            sb.append(fieldIndent);
            // Each field after the first is preceded by a comma, a newline and the field indent;
            // the first gets its indent from the line above.
            sb.append(String.join(",\n" + fieldIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
