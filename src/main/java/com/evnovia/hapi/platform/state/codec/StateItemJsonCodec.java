/*
 * Converts a StateItem to and from JSON with optional "key" and "value" objects, handled by
 * StateKey.JSON and StateValue.JSON. Parsing reads each JSON key/value pair and fills whichever
 * field it names. Writing collects the non-null fields as strings and joins them inside braces.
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

public final class StateItemJsonCodec extends JsonCodec<StateItem> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final StateItem parseImpl(@Nullable JSONParser.ObjContext jsonObj, boolean strictMode, int maxDepth, int maxSize) throws ParseException {
        // Nesting is bounded by maxDepth, which is lowered by one for the key and value objects.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // A field missing from the JSON stays null in the resulting StateItem.
            StateKey key = null;
            StateValue value = null;

            for (JSONParser.PairContext kvPair : jsonObj.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (fieldName) {
                    // Takes the first object child of the pair's value; the nested parse always
                    // runs with strict mode off, whatever strictMode is here, and a repeated "key"
                    // overwrites the earlier one.
                    case "key" -> key = StateKey.JSON.parse( kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    case "value" -> value = StateValue.JSON.parse( kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    default -> {
                        // Unrecognised names are ignored unless strictMode is set.
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }

            return new StateItem(key, value);
        } catch (Exception ex) {
            // All failures, including UnknownFieldException and nested parse errors, are wrapped
            // in ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final StateItem messageData, String baseIndent, boolean inline) {
        final var sb = new StringBuilder();
        // When inline, the brace follows the caller's text; otherwise it is indented by
        // baseIndent.
        sb.append(inline ? "{\n" : baseIndent + "{\n");
        final var fieldIndent = baseIndent + "  ";

        final List<String> fieldBuilder = new ArrayList<>();
        // Null fields are left out entirely rather than written as JSON null.
        if (messageData.key() != null) {
            fieldBuilder.add(JsonTools.field(fieldIndent, "key", StateKey.JSON, messageData.key()));
        }

        if (messageData.value() != null) {
            fieldBuilder.add(JsonTools.field(fieldIndent, "value", StateValue.JSON, messageData.value()));
        }

        // With both fields and an empty baseIndent the result is "{\n  <key>,\n  <value>\n}"; with
        // none it is "{\n}".
        if (!fieldBuilder.isEmpty()) {
            sb.append(fieldIndent);
            sb.append(String.join(",\n" + fieldIndent, fieldBuilder));
            sb.append("\n");
        }

        sb.append(baseIndent + "}");

        return sb.toString();
    }

}
