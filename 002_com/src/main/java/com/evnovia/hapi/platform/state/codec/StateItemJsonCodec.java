/*
 * Converts StateItem objects to and from JSON. parse walks the pairs of an already-parsed JSON
 * object and hands the key and value sub-objects to the StateKey and StateValue JSON codecs.
 * toJSON does the reverse, writing only the fields that are not null, with two-space indentation
 * for each nesting level.
 */
package com.evnovia.hapi.platform.state.codec;

import com.evnovia.hapi.platform.state.StateItem;
import com.evnovia.hapi.platform.state.StateKey;
import com.evnovia.hapi.platform.state.StateValue;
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
 * Codec class to parse/write JSON bytes for objects of type {@link StateItem}.
 */
public final class StateItemJsonCodec implements JsonCodec<StateItem> {

    /**
     * Fields missing from the object stay null in the result. Nested parses always run non-strict,
     * whatever strictMode is, and with one less depth.
     */
    @Override
    @NonNull
    public StateItem parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // field keys: key
            StateKey key = null;
            // field keys: value
            StateValue value = null;
            for (JSONParser.PairContext kvPair: root.pair()) {
                // Each property name is normalized before matching; if a name appears twice, the
                // later value replaces the earlier one.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "key":
                        key = StateKey.JSON.parse((JSONParser.ObjContext)kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        break;
                    case "value":
                        value = StateValue.JSON.parse((JSONParser.ObjContext)kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                        break;
                    default:
                        // Unrecognized names are ignored unless strictMode is set.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            return new StateItem(key, value);
        } catch (Exception ex) {
            // Every exception, including a ParseException from a nested parse, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(@NonNull final StateItem data, String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace gets no indent, because it follows text already on the
        // line.
        sb.append(inline ? "{\n" : (indent + "{\n"));
        indent = indent + "  ";
        List<String> fieldBuffer = new ArrayList<>();
        if (data.key() != null) {
            fieldBuffer.add(JsonTools.field(indent, "key", StateKey.JSON, data.key()));
        }
        if (data.value() != null) {
            fieldBuffer.add(JsonTools.field(indent, "value", StateValue.JSON, data.value()));
        }
        // When both fields are null, the output is just the braces on two lines.
        if (!fieldBuffer.isEmpty()) {
            sb.append(indent);
            sb.append(String.join(",\n" + indent, fieldBuffer));
            sb.append('\n');
        }
        // Removes the two spaces added above so the closing brace lines up with the caller's
        // indent.
        indent = indent.substring((2));
        sb.append(indent + '}');
        return sb.toString();
    }
}
