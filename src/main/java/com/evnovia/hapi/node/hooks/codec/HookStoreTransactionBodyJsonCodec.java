package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.hooks.EvmHookStorageUpdate;
import com.evnovia.hapi.node.hooks.HookStoreTransactionBody;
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
 * JSON Codec class for the HookStoreTransactionBody data class.
 */
public final class HookStoreTransactionBodyJsonCodec extends JsonCodec<HookStoreTransactionBody> {

    /**
     * Parser that parses JSON into an instance of the data class.
     * This method should only be used by internal Codec implementation.
     * Developers should use one of the other parse() methods to parse bytes into an object.
     *
     * @param root The root node of the JSON parse tree
     * @param strictMode If strict parsing is to be used
     * @param depth We limit how deeply messages can be nested, to avoid stack overflow.
     * @param maxSize the maximum size of all elements in the object (e.g. length of a string, number of elements in an
     *     array, etc.)
     * @return newly created object that contains the data from the JSON
     * @throws ParseException If a parsing error occurs
     */
    @Override
    @NonNull
    protected final HookStoreTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int depth, final int maxSize)
            throws ParseException {
        // Each nested message is parsed with depth - 1, so nesting deeper than the starting depth
        // fails here before any key is read.
        if (depth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            HookId temp_hook_id = null;
            // An absent storageUpdates key leaves an empty list rather than null; the writer omits
            // empty lists, so both sides agree.
            List<EvmHookStorageUpdate> temp_storage_updates = Collections.emptyList();

            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested HookId is always parsed non-strict, whatever strictMode is. A
                    // repeated key overwrites the earlier value.
                    case "hookId" -> temp_hook_id = HookId.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth - 1, maxSize);
                    // The array length is checked against maxSize before any element is parsed.
                    case "storageUpdates" -> temp_storage_updates = JsonTools.parseObjArray(
                            JsonTools.checkSize(
                                    "storage_updates", kvPair.value().arr().value(), maxSize),
                            EvmHookStorageUpdate.JSON,
                            depth - 1,
                            maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            // build the parsed object and return it
            return new HookStoreTransactionBody(temp_hook_id, temp_storage_updates);
        } catch (final Exception ex) {
            // Every failure, including an UnknownFieldException or a nested ParseException, is
            // wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Writer that converts an object into it's JSON representation
     *
     * @param data The object to be written to JSON representation
     * @param indent indentation to apply to this object, which is two spaces per `depth` level.
     * @param inline If this object should be written as a child of another object or array, then there is a need
     *     to write the first indent of this object.
     */
    @Override
    protected String toJSONImpl(@NonNull final HookStoreTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        String newIndent = indent;
        // Inline objects follow text the caller has already indented, so only the brace is
        // written.
        sb.append(inline ? "{\n" : newIndent + "{\n");
        newIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.hookId() != null) {
            fieldLines.add(JsonTools.field(newIndent, "hookId", HookId.JSON, data.hookId()));
        }
        if (!data.storageUpdates().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    newIndent,
                    "storageUpdates",
                    EvmHookStorageUpdate.JSON,
                    data.storageUpdates()));
        }
        // add all the fields to the string builder
        if (!fieldLines.isEmpty()) {
            sb.append(newIndent);
            // With indent "" and both fields present, this gives two lines, each prefixed by two
            // spaces, with a comma ending the first.
            sb.append(String.join(",\n" + newIndent, fieldLines));
            sb.append("\n");
        }
        // close the object and return
        sb.append(indent + "}");
        return sb.toString();
    }
}
