/*
 * Converts LambdaSStoreTransactionBody to and from JSON. parse hands the "hookId" object to
 * HookId.JSON and the "storageUpdates" array to LambdaStorageUpdate.JSON, each one nesting level
 * deeper, then builds the record. toJSON writes only the fields that are present, delegating each
 * nested object to the same codecs with a deeper indent.
 */
package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.hooks.LambdaSStoreTransactionBody;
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
 * JSON codec for the LambdaSStoreTransactionBody record.
 */
public final class LambdaSStoreTransactionBodyJsonCodec implements JsonCodec<LambdaSStoreTransactionBody> {

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public LambdaSStoreTransactionBody parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // This check is outside the try, so its ParseException is not wrapped.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // An absent hook id stays null, and absent storage updates stay the immutable empty
            // list.
            HookId temp_hook_id = null;
            List<LambdaStorageUpdate> temp_storage_updates = Collections.emptyList();
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "hookId":
                        // The first object child of the value is parsed with strictMode false and
                        // one level less depth.
                        temp_hook_id =
                                // Parse message
                                HookId.JSON.parse(
                                        kvPair.value()
                                                .getChild(JSONParser.ObjContext.class, 0),
                                        false,
                                        // We always decrement
                                        maxDepth - 1);
                        break;
                    case "storageUpdates":
                        // Each array element is parsed by LambdaStorageUpdate.JSON one level
                        // deeper, so depth limits apply per element.
                        temp_storage_updates =
                                JsonTools.parseObjArray(
                                        kvPair.value().arr(),
                                        LambdaStorageUpdate.JSON,
                                        // We always decrement
                                        maxDepth - 1);
                        break;
                    default:
                        // Outside strict mode, unknown names are skipped.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            return new LambdaSStoreTransactionBody(temp_hook_id, temp_storage_updates);
        } catch (final Exception ex) {
            // Every failure, including nested ParseExceptions and UnknownFieldException, is
            // wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final LambdaSStoreTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        // A null hook id and an empty update list are omitted. The nested writers get childIndent,
        // so their content nests under this object.
        if (data.hookId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "hookId", HookId.JSON, data.hookId()));
        }
        if (!data.storageUpdates().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
                    childIndent, "storageUpdates", LambdaStorageUpdate.JSON, data.storageUpdates()));
        }

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Field lines are joined with a comma, a newline and childIndent, so every field
            // starts on its own indented line.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        sb.append(indent + "}");
        return sb.toString();
    }
}
