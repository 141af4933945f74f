/*
 * Parses and renders HookId as JSON. parseImpl walks the pairs of a JSON object, sends entityId to
 * the HookEntityId JSON codec and reads hookId as a long. toJSONImpl builds indented text with
 * only the fields that are set.
 */
package com.evnovia.hapi.node.base.codec;

import com.evnovia.hapi.node.base.HookEntityId;
import com.evnovia.hapi.node.base.HookId;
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
 * Codec to parse and write the JSON representation of {@link com.evnovia.hapi.node.base.HookId} instances.
 */
public final class HookIdJsonCodec extends JsonCodec<HookId> {
    /** No-args constructor */
    public HookIdJsonCodec() {

    }

    /**
     * A null root fails at root.pair(), and that error is wrapped in a ParseException by the catch
     * below.
     */
    @NonNull
    @Override
    protected final HookId parseImpl(@Nullable final JSONParser.ObjContext root,
                                             final boolean strictMode,
                                             final int maxDepth,
                                             final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
         
            HookEntityId tempEntityId = null;
            // Absent keys leave the entity id null and the hook id 0.
            long tempHookId = 0;


            for (JSONParser.PairContext kvPair: root.pair()){
                // Each key passes through JsonTools.toJsonFieldName before it is matched against
                // the camelCase names below.
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // The nested object is parsed with strict mode off, whatever the caller asked
                    // for, and one level less of depth. Its value must contain an object as its
                    // first child.
                    case "entityId" -> tempEntityId = HookEntityId.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "hookId" -> tempHookId = JsonTools.parseLong(kvPair.value());
                    // In non-strict mode unknown keys are ignored.
                    default -> { if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText()); }
                }
            }
            return new HookId(tempEntityId, tempHookId);
        } catch (final Exception ex) {
            // Every failure is wrapped, including a ParseException from the nested parse.
            throw new ParseException(ex);
        }
    }

    /**
     * A null entity id and a zero hook id are left out. A HookId with neither, rendered inline
     * with indent "", gives "{\n}".
     */
    @Override
    protected String toJSONImpl(@NonNull final HookId data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String fieldIndent = indent + "  ";
        List<String> fields = new ArrayList<>();

        if (data.entityId() != null) {
            fields.add(JsonTools.field(fieldIndent, "entityId", HookEntityId.JSON, data.entityId()));
        }
        if (data.hookId() != 0) {
            // No indent is passed here because the join below puts fieldIndent in front of each
            // field.
            fields.add(JsonTools.field("hookId", data.hookId()));
        }
        if (!fields.isEmpty()) {
            sb.append(fieldIndent);
            // Fields are separated by a comma, a newline and the field indent, so the last one has
            // no trailing comma.
            sb.append(String.join(",\n" + fieldIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
