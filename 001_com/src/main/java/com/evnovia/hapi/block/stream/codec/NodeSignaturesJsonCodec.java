package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.NodeSignature;
import com.evnovia.hapi.block.stream.NodeSignatures;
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
 * JSON codec for {@link NodeSignatures}
 */
public final class NodeSignaturesJsonCodec extends JsonCodec<NodeSignatures> {

    /**
     * Parse from JSON object
     *
     * @param json the JSON object to parse
     * @param strictMode if true, unknown fields cause parse error
     * @param maxDepth maximum depth of nested messages
     * @return the parsed object
     * @throws ParseException if the input data could not be parsed
     */
    @NonNull
    @Override
    public NodeSignatures parse(@Nullable final JSONParser.ObjContext json, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // The depth check runs before the JSON is read, so a negative budget fails even for an
        // empty object.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // This immutable empty list is the default when the key is missing.
            List<NodeSignature> nodeSignatures = Collections.emptyList();

            for (final JSONParser.PairContext kvPair : json.pair()) {
                switch (kvPair.STRING().getText()) {
                    // Each element is parsed with one less depth. If the key repeats, the later
                    // array replaces the earlier one instead of adding to it.
                    case "nodeSignatures" -> nodeSignatures =
                            JsonTools.parseObjArray(kvPair.value().arr(), NodeSignature.JSON, maxDepth - 1);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NodeSignatures(nodeSignatures);
        } catch (Exception e) {
            // Every failure is wrapped in a ParseException, including unknown keys in strict mode.
            throw new ParseException(e);
        }
    }

    /**
     * Convert to JSON string
     *
     * @param data The object to convert to JSON text
     * @return JSON string representation
     */
    @Override
    public String toJSON(@NonNull final NodeSignatures data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // An empty list is left out, so the default instance renders as an empty object.
        if (!data.nodeSignatures().isEmpty()) {
            // childIndent is passed so that array elements are indented one level deeper.
            fieldLines.add(JsonTools.arrayField(childIndent, "nodeSignatures", NodeSignature.JSON, data.nodeSignatures()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
