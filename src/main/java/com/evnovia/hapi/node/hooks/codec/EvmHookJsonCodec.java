/*
 * Converts an EvmHook to and from JSON text. Parsing walks the key/value pairs of one JSON object
 * and builds the record from its spec and storageUpdates members. Writing emits those same two
 * members and leaves out any that are absent or empty. Nested messages go to the JSON codecs of
 * EvmHookSpec and EvmHookStorageUpdate with the depth budget lowered by one per level, so deep
 * nesting ends in a ParseException.
 */
package com.evnovia.hapi.node.hooks.codec;

import com.evnovia.hapi.node.hooks.EvmHook;
import com.evnovia.hapi.node.hooks.EvmHookSpec;
import com.evnovia.hapi.node.hooks.EvmHookStorageUpdate;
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

public final class EvmHookJsonCodec extends JsonCodec<EvmHook> {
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
    protected final EvmHook parseImpl(
    @Nullable final JSONParser.ObjContext objectContext, final boolean strictMode, int depth, final int maxSize) throws ParseException {
        // A negative depth means the nesting budget handed down by outer parsers is used up, and
        // because this check sits before the try, its message reaches the caller unwrapped.
        if (depth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            EvmHookSpec spec = null;
            // Missing members fall back to a null spec and an empty list, so an empty object {}
            // parses to a hook with neither.
            List<EvmHookStorageUpdate> storageUpdates = Collections.emptyList();
            for(JSONParser.PairContext kvPair : objectContext.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "spec":
                        spec = EvmHookSpec.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, depth-1, maxSize);
                        break;
                    case "storageUpdates":
                        // checkSize limits the number of array elements to maxSize before any
                        // element is parsed.
                        storageUpdates = JsonTools.parseObjArray(JsonTools.checkSize("storage_updates", kvPair.value().arr().value(), maxSize), EvmHookStorageUpdate.JSON, depth-1, maxSize);
                        break;
                    default:
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                }
            }
            return new EvmHook(spec, storageUpdates);
        } catch (final Exception ex) {
            // Any failure, including an unknown field in strict mode, leaves as a ParseException
            // wrapping the cause.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final EvmHook value, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace gets no indent so it can follow text already on the line;
        // the closing brace below is still indented.
        sb.append(inline ? "{\n": indent + "{\n");
        final String fieldIndent = indent + "  ";
        final List<String> fields = new ArrayList<>();
        if (value.spec() != null) fields.add(JsonTools.field(fieldIndent, "spec", EvmHookSpec.JSON, value.spec()));
        if (!value.storageUpdates().isEmpty()) fields.add(JsonTools.arrayField(fieldIndent, "storageUpdates", EvmHookStorageUpdate.JSON, value.storageUpdates()));
        if (!fields.isEmpty()) {
            sb.append(fieldIndent);
            // Fields are joined by a comma, a newline and the field indent, so two fields print as
            // one per line with a comma after the first; with no fields the output is just the two
            // braces.
            sb.append(String.join(",\n" + fieldIndent, fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
