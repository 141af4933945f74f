package org.selvenix.block.api.codec;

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

import org.selvenix.block.api.NetworkConnection;
import org.selvenix.block.api.NetworkData;

/**
 * JSON codec for NetworkData model object.
 */
@SuppressWarnings("DuplicatedCode")
public final class NetworkDataJsonCodec extends JsonCodec<NetworkData> {
    /**
     * Parses the JSON content into a new NetworkData instance.
     *
     * @param json = the {@link JSONParser.ObjContext} to process
     * @param strictMode = true to enable strict mode (i.e. throw an exception on unknown fields or illegal values)
     * @param maxDepth = current recursive call depth
     * @param maxSize = maximum size of the json string being parsed
     * @return the parsed {@link NetworkData}
     * @throws ParseException if the JSON content does not conform to the expected schema
     */
    @NonNull
    @Override
    protected final NetworkData parseImpl(
            @Nullable JSONParser.ObjContext json, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // Each endpoint element is parsed with maxDepth - 1, so this bounds the nesting depth.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Stays an empty list when the key is absent, which matches how an empty list is
            // written out (it is omitted).
            List<NetworkConnection> activeEndpoints = Collections.emptyList();
            for (final JSONParser.PairContext kvPair : json.pair()) {
                final String fieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                // The switch matches the converted field name, while the strict-mode error reports
                // the key text exactly as it appeared.
                switch (fieldName) {
                    // checkSize limits the array length to maxSize before any element is parsed.
                    case "activeEndpoints" -> activeEndpoints = JsonTools.parseObjArray(
                            JsonTools.checkSize("active_endpoints", kvPair.value().arr().value(),maxSize),
                            NetworkConnection.JSON,
                            maxDepth - 1,
                            maxSize);
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new NetworkData(activeEndpoints);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Creates a JSON representation of the given NetworkData instance.
     *
     * @param data the NetworkData instance to serialize
     * @param indent = indent to add at the beginning of each line
     * @param inline = if true then the opening brace is not indented
     * @return the JSON representation of the given NetworkData instance
     */
    @Override
    protected String toJSONImpl(@NonNull final NetworkData data, final String indent, final boolean inline) {
        StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // NetworkData.activeEndpoints
        if (!data.activeEndpoints().isEmpty()) {
            fieldLines.add(JsonTools.arrayField(
            childIndent, "activeEndpoints", NetworkConnection.JSON, data.activeEndpoints()));
        }
        // append all fields lines
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with ",\n" plus the child indent puts commas only between lines, so there is
            // never a trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
