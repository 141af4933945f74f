package com.evnovia.hapi.node.state.roster.codec;

import com.evnovia.hapi.node.state.roster.NodeSignature;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON codec for NodeSignature.
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "ConstantValue", "DeprecatedIsStillUsed"})
public final class NodeSignatureJsonCodec extends JsonCodec<NodeSignature> {

    /**
     * Parse JSON objects into NodeSignature object.
     *
     * @param input is a JSON parser context to parse
     * @param strictMode controls behaviour for JSON fields unknown to this message class
     * @param maxDepth the maximum depth of nested messages to parse
     * @param maxSize the maximum size of the message to parse
     * @return NodeSignature that is parsed
     * @throws ParseException is thrown if anything goes wrong during parsing
     */
    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    protected final NodeSignature parseImpl(@Nullable JSONParser.ObjContext input, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // Each nested level lowers maxDepth. A negative value aborts the parse.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Keys absent from the JSON keep these defaults. A key seen twice overwrites the
            // earlier value.
            long temp_node_id = 0L;
            Bytes temp_node_signature = Bytes.EMPTY;
            for (JSONParser.PairContext kvPair : input.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "nodeId" -> temp_node_id = JsonTools.parseLong(kvPair.value());
                    // The size check allows base64 text up to twice maxSize characters, capped so
                    // the doubling cannot overflow; e.g. maxSize 500 allows 1000 characters.
                    case "nodeSignature" ->
                        temp_node_signature = Bytes.fromBase64(JsonTools.checkSize("node_signature", kvPair.value().STRING().getText(), (maxSize < Integer.MAX_VALUE / 2) ? maxSize * 2 : Integer.MAX_VALUE));
                    default -> {
                        //noinspection StatementWithEmptyBody
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new com.evnovia.hapi.node.state.roster.NodeSignature(
                    temp_node_id,
                    temp_node_signature);
        } catch (Exception ex) {
            // Any failure, including an unknown key in strict mode or a null input, surfaces as a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Write data class to JSON output for this object
     *
     * @param data The data object to write out as a JSON
     * @param indent indentation to use
     * @param inline if true, we should not write any start indentation
     * @return String JSON representation of this message
     */
    @Override
    protected String toJSONImpl(@NonNull NodeSignature data, String indent, boolean inline) {
        StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace gets no indent, but the closing brace is always
        // indented.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // A zero nodeId and an empty signature are left out, so a default instance prints only the
        // two braces.
        if (data.nodeId() != 0L) {
            fieldLines.add(JsonTools.field("nodeId",data.nodeId()));
        }
        if (data.nodeSignature() != Bytes.EMPTY && data.nodeSignature() != null && data.nodeSignature().length() > 0) {
            fieldLines.add(JsonTools.field("nodeSignature",data.nodeSignature()));
        }
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent,fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
