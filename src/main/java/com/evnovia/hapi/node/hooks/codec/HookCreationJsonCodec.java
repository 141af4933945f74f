package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.base.HookEntityId;
import com.evnovia.hapi.node.hooks.HookCreation;
import com.evnovia.hapi.node.hooks.HookCreationDetails;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines a JSON codec for parsing a Hook Creation object.
 */
public final class HookCreationJsonCodec extends JsonCodec<HookCreation> {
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
    protected final HookCreation parseImpl(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // Each nested parse gets maxDepth - 1, so this check stops input nested deeper than the
        // caller's budget instead of recursing without limit.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        try {
            HookEntityId temp_entity_id = null;
            HookCreationDetails temp_details = null;
            Long temp_next_hook_id = null;

            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Nested objects are always parsed with strictMode false, so unknown keys
                    // inside entityId or details are skipped even when the caller asked for strict
                    // mode. A repeated key overwrites the earlier value.
                    case "entityId" -> temp_entity_id = HookEntityId.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    case "details" -> temp_details = HookCreationDetails.JSON.parse(
                            kvPair.value().getChild(JSONParser.ObjContext.class, 0),
                            false,
                            maxDepth - 1,
                            maxSize);
                    case "nextHookId" -> temp_next_hook_id = JsonTools.parseLong(kvPair.value());
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            // Any key missing from the input stays null in the record, not a default instance.
            return new HookCreation(temp_entity_id, temp_details, temp_next_hook_id);

        } catch (final Exception ex) {
            // Every failure, including UnknownFieldException from strict mode, reaches the caller
            // wrapped in a ParseException.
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
    protected String toJSONImpl(@NonNull final HookCreation data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // An inline object starts on a line that already has text, so only the non-inline form is
        // prefixed with the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        if (data.entityId() != null) {
            fieldLines.add(JsonTools.field(childIndent, "entityId", HookEntityId.JSON, data.entityId()));
        }
        if (data.details() != null) {
            fieldLines.add(JsonTools.field(childIndent, "details", HookCreationDetails.JSON, data.details()));
        }
        if (data.nextHookId() != null) {
            fieldLines.add(JsonTools.field("nextHookId", data.nextHookId(), true));
        }
        // With no fields set, the output is "{", a newline, then the indent and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // The separator goes only between entries, so the last field has no trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
