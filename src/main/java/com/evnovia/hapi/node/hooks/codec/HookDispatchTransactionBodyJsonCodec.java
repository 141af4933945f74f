package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.base.HookId;
import com.evnovia.hapi.node.hooks.HookCreation;
import com.evnovia.hapi.node.hooks.HookDispatchTransactionBody;
import com.evnovia.hapi.node.hooks.HookExecution;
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
 * Defines a JSON codec for parsing a hook dispatch transaction.
 */
public final class HookDispatchTransactionBodyJsonCodec extends JsonCodec<HookDispatchTransactionBody> {
    /** Used to set the oneof of action to `unset`. See {@link HookDispatchTransactionBody#action()}*/
    public static final OneOf<HookDispatchTransactionBody.ActionOneOfType> ACTION_UNSET =
            new OneOf<>(HookDispatchTransactionBody.ActionOneOfType.UNSET, null);

    /**
     * Parse from a JSON Object.
     *
     * @param root The root JSON Object node
     * @param strictMode If true, throw an exception if unrecognized fields are encountered
     * @param maxDepth The maximum depth to parse
     * @param maxSize The maximum size of a parsed value
     * @return An instance of the object
     * @throws ParseException If the parse failed
     */
    @NonNull
    @Override
    protected final HookDispatchTransactionBody parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested action parse receives maxDepth - 1, so this check bounds recursion.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            // If none of the action keys appears, the body keeps the UNSET action and is not
            // rejected.
            OneOf<HookDispatchTransactionBody.ActionOneOfType> temp_action = ACTION_UNSET;

            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The action keys are mutually exclusive. If several appear, each assignment
                    // replaces the last one and the final key wins, even in strict mode.
                    case "hookIdToDelete" -> temp_action = new OneOf<>(
                            HookDispatchTransactionBody.ActionOneOfType.HOOK_ID_TO_DELETE,
                            HookId.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize));
                    // As with the other actions, the nested object is parsed with strictMode false
                    // whatever mode the caller chose.
                    case "creation" -> temp_action = new OneOf<>(
                            HookDispatchTransactionBody.ActionOneOfType.CREATION,
                            HookCreation.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize));
                    case "execution" -> temp_action = new OneOf<>(
                            HookDispatchTransactionBody.ActionOneOfType.EXECUTION,
                            HookExecution.JSON.parse(
                                    kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                                    false,
                                    maxDepth - 1,
                                    maxSize));
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            // Only the one action chosen last is kept in the record.
            return new HookDispatchTransactionBody(temp_action);

        } catch (final Exception ex) {
            // All failures, including strict-mode unknown keys, surface as ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write to a JSON Stream.
     *
     * @param data The object to write
     * @param indent The indent string to output for this level. Sub levels should add to it.
     * @param inline If the value should be inlined, false if this is a named sub element
     * @return a JSON representation of this data object
     */
    @Override
    protected String toJSONImpl(@NonNull final HookDispatchTransactionBody data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // At most one of these three kind checks matches, so at most one field line is written.
        if (data.action().kind() == HookDispatchTransactionBody.ActionOneOfType.HOOK_ID_TO_DELETE) {
            fieldLines.add(JsonTools.field(childIndent, "hookIdToDelete", HookId.JSON, data.hookIdToDelete()));
        }
        if (data.action().kind() == HookDispatchTransactionBody.ActionOneOfType.CREATION) {
            fieldLines.add(JsonTools.field(childIndent, "creation", HookCreation.JSON, data.creation()));
        }
        if (data.action().kind() == HookDispatchTransactionBody.ActionOneOfType.EXECUTION) {
            fieldLines.add(JsonTools.field(childIndent, "execution", HookExecution.JSON, data.execution()));
        }
        // An UNSET action writes no fields and produces an empty object.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
