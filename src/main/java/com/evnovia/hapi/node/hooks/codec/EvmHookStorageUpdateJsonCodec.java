/*
 * Converts an EvmHookStorageUpdate, whose single oneof update is either a storage slot or a set of
 * mapping entries, to and from JSON. Parsing gives each nested object to the matching nested JSON
 * codec with one less level of depth. Writing has that codec render the set case at a deeper
 * indent. UPDATE_UNSET stands for an update with neither case set.
 */
package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.EvmHookMappingEntries;
import com.evnovia.hapi.node.hooks.EvmHookStorageSlot;
import com.evnovia.hapi.node.hooks.EvmHookStorageUpdate;
import com.evnovia.hapi.node.hooks.EvmHookStorageUpdate.UpdateOneOfType;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for EvmHookStorageUpdate
 */
public final class EvmHookStorageUpdateJsonCodec extends JsonCodec<EvmHookStorageUpdate> {

    /**
     * Defines oneof field for update.
     */
    public static final OneOf<UpdateOneOfType> UPDATE_UNSET =
            new OneOf<>(UpdateOneOfType.UNSET, null);

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final EvmHookStorageUpdate parseImpl(
            @Nullable JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested parse below passes maxDepth - 1, so a negative value here means the nesting
        // limit was already passed.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // If neither name is present, the update stays UPDATE_UNSET.
            OneOf<UpdateOneOfType> update = UPDATE_UNSET;
            String fieldName;
            for (JSONParser.PairContext kvPair : root.pair()) {
                fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // If both names appear, the later pair replaces the earlier one, so only the
                    // last case survives. Nested parses receive false rather than this call's
                    // strictMode.
                    case "storageSlot" ->
                        update = new OneOf<>(
                                UpdateOneOfType.STORAGE_SLOT,
                                EvmHookStorageSlot.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    case "mappingEntries" ->
                        update = new OneOf<>(
                                UpdateOneOfType.MAPPING_ENTRIES,
                                EvmHookMappingEntries.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize));
                    // Unrecognised names are skipped in lenient mode, and their values are never
                    // parsed.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new EvmHookStorageUpdate(update);
        } catch (Exception ex) {
            // A ParseException from a nested parse is wrapped again here, not rethrown as is.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(
            @NonNull final EvmHookStorageUpdate data, final String indent, final boolean inline) {
        var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        String internalIndent = indent + "  ";
        List<String> fields = new ArrayList<>();
        // Because kind holds one value, at most one of these two checks adds a field. With UNSET,
        // neither adds one.
        if (data.update().kind() == EvmHookStorageUpdate.UpdateOneOfType.STORAGE_SLOT) {
            // internalIndent is passed on so that the nested object's lines sit one level deeper
            // than this object's fields.
            fields.add(JsonTools.field(internalIndent, "storageSlot", EvmHookStorageSlot.JSON, data.storageSlot()));
        }
        if (data.update().kind() == EvmHookStorageUpdate.UpdateOneOfType.MAPPING_ENTRIES) {
            fields.add(JsonTools.field(internalIndent, "mappingEntries", EvmHookMappingEntries.JSON, data.mappingEntries()));
        }
        // An unset update skips this block and prints only the opening and closing braces.
        if (!fields.isEmpty()) {
            sb.append(internalIndent);
            sb.append(String.join(",\n" + internalIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
