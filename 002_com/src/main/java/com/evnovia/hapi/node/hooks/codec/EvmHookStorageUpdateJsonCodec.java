package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.EvmHookMappingEntries;
import com.evnovia.hapi.node.hooks.EvmHookStorageSlot;
import com.evnovia.hapi.node.hooks.EvmHookStorageUpdate;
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
 * Defines the JSON encoder for converting a {@link EvmHookStorageUpdate} object
 * to JSON format or parsing JSON to a {@link EvmHookStorageUpdate}.
 *
 */
public final class EvmHookStorageUpdateJsonCodec implements JsonCodec<EvmHookStorageUpdate> {
    /** OneOf default value for update */
    public static final OneOf<EvmHookStorageUpdate.UpdateOneOfType> UPDATE_UNSET =new OneOf<>(EvmHookStorageUpdate.UpdateOneOfType.UNSET,null);

    /**
     * Parses an object from JSON input.
     *
     * @param root The root element of a JSON object or array
     * @param strictMode enables extra strict parsing: unknown fields throw ParseException.
     * @param maxDepth the maximum depth for structured objects, such as POJO, JSON Object/Array or protobuf nesting
     * @param maxSize  the maximum size in bytes to read
     * @return A fully parsed EvmHookStorageUpdate object
     * @throws ParseException thrown in case of any errors parsing JavaScript Object Notation (JSON)
     */
    @Override
    @NonNull
    public EvmHookStorageUpdate parse(@Nullable JSONParser.ObjContext root, final boolean strictMode,
                                      final int maxDepth, final int maxSize)
            throws ParseException {
        // Nested parses are called with maxDepth - 1, so a negative value means the nesting is too
        // deep.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // create working storage
            OneOf<EvmHookStorageUpdate.UpdateOneOfType> update = UPDATE_UNSET;
            // loop over fields
            for (JSONParser.PairContext kvPair : root.pair()) {
                // Keys are compared after toJsonFieldName, against the camelCase names.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Both keys fill the same oneof, so a later key replaces an earlier one.
                    // Nested objects are always parsed non-strictly, with one less level of depth.
                    case "storageSlot" ->
                        update = new OneOf<>(EvmHookStorageUpdate.UpdateOneOfType.STORAGE_SLOT,EvmHookStorageSlot.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,maxDepth-1,maxSize));
                    case "mappingEntries" ->
                        update = new OneOf<>(EvmHookStorageUpdate.UpdateOneOfType.MAPPING_ENTRIES,EvmHookMappingEntries.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class,0),false,maxDepth-1,maxSize));
                    // Unknown keys are ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            // in strict mode we should throw an exception about unknown field
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // return built result
            return new EvmHookStorageUpdate(update);
        } catch (Exception ex) {
            // Every failure is wrapped, including the one raised by a null root.
            throw new ParseException(ex);
        }
    }

    /**
     * Write a EvmHookStorageUpdate object to JSON format.
     *
     * @param data The object to write to out
     * @param indentLevel the indent level JSON output should create for nice formating
     * @param inline if true, the opening brace is written without the indent
     * @return String containing the JSON text
     */
    @Override
    public String toJSON(@NonNull final EvmHookStorageUpdate data, final String indentLevel , final boolean inline) {
        // create string builder
        StringBuilder sb = new StringBuilder();
        // When inline is true, only the opening brace drops the indent. The closing brace is
        // always indented.
        sb.append(inline ? "{\n" : indentLevel + "{\n");
        final String endLine = "\n";

        // calculate next indent level
        final String nextIndentLevel = indentLevel + "  ";
        // create a list to collect field json snipits in for later joining
        List<String> fieldsSb = new ArrayList<>();


// write storage_slot to JSON
if (data.update().kind() == EvmHookStorageUpdate.UpdateOneOfType.STORAGE_SLOT) {
    // Only the oneof member named by kind() is written. An unset update produces an object with no
    // fields.
    fieldsSb.add(
        JsonTools.field(
            nextIndentLevel, 
            "storageSlot", 
            EvmHookStorageSlot.JSON, 
            data.storageSlot()));
}
// write mapping_entries to JSON
if (data.update().kind() == EvmHookStorageUpdate.UpdateOneOfType.MAPPING_ENTRIES) {
    fieldsSb.add(
        JsonTools.field(
            nextIndentLevel, 
            "mappingEntries", 
            EvmHookMappingEntries.JSON, 
            data.mappingEntries()));
}
        // add fields to main string builder
        if (!fieldsSb.isEmpty()) {
            // Snippets are joined with a comma and a newline, so there is never a trailing comma.
            sb.append(nextIndentLevel);
            sb.append(String.join(",\n" + nextIndentLevel, fieldsSb));
            sb.append(endLine);
        }
        // write end of object and return
        sb.append(indentLevel + "}");
        return sb.toString();
    }
}
