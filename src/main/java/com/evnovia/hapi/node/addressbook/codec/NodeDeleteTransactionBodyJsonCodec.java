package com.evnovia.hapi.node.addressbook.codec;

import com.evnovia.hapi.node.addressbook.NodeDeleteTransactionBody;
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
 * Handles parsing and writing of Json for the object {@link NodeDeleteTransactionBody}
 */
@SuppressWarnings({"DuplicatedCode", "unused", "EmptyTryBlock"})
public final class NodeDeleteTransactionBodyJsonCodec extends JsonCodec<NodeDeleteTransactionBody> {

    /**
     * parse Json value into object.
     *
     * @param objectContext The root json object context to read from
     * @param strictMode If true then strict parsing will fail on unknown fields
     * @param maxDepth max depth nesting, if greater than this throw parsing exception
     * @param maxSize The maximum size to allow for chunks, for example strings or arrays
     * @return instance of NodeDeleteTransactionBody
     * @throws ParseException If parsing fails
     */
    @Override
    @NonNull
protected final  NodeDeleteTransactionBody parseImpl(
        @Nullable JSONParser.ObjContext objectContext,
        boolean strictMode,
        int maxDepth,
        int maxSize) throws ParseException {
        // Checked before reading any pair, so an over-deep nesting fails without parsing.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            long nodeId = 0L;
            // Pairs are read in order, so a repeated "nodeId" key keeps its last value.
            for (JSONParser.PairContext pair : objectContext.pair()) {
                switch (JsonTools.toJsonFieldName(pair.STRING().getText())){
                    case "nodeId" -> nodeId = JsonTools.parseLong(pair.value());
                    default -> {
                        // Outside strict mode, unknown keys are ignored.
                        if (strictMode) throw new UnknownFieldException(pair.STRING().getText());
                    }
                }
            }
            // A missing "nodeId" leaves the value 0.
            return new NodeDeleteTransactionBody(nodeId);
        } catch (Exception ex) {
            // Every failure is wrapped, including a ParseException thrown inside the loop.
            throw new ParseException(ex);
        }
    }

    /**
     * Serialize a NodeDeleteTransactionBody object in JSON format.
     *
     * @param nodeDeleteTransactionBody object to serialize
     * @param indent ident spaces depth
     * @param inline if true, the opening brace is not indented
     * @return JSON string for NodeDeleteTransactionBody
     */
    @Override
    @SuppressWarnings({"StringConcatenationInLoop", "ConstantConditions"})
protected String toJSONImpl(@NonNull final NodeDeleteTransactionBody nodeDeleteTransactionBody, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the caller has already placed the position after a key, so no indent comes
        // before the brace.
        sb.append(inline ? "{\n" : indent + "{\n");
        String indent2 = indent + "  ";

        // Create a list to hold the fields of the JSON object
        List<String> fields = new ArrayList<>();
        // A zero nodeId is omitted. Parsing restores a missing key as 0, so the value survives a
        // round trip.
        if (nodeDeleteTransactionBody.nodeId() != 0) fields.add(JsonTools.field("nodeId", nodeDeleteTransactionBody.nodeId()));
        // With no fields, the output is just the braces, for example "{\n}" when inline with an
        // empty indent.
        if (!fields.isEmpty()) {
            sb.append(indent2);
            sb.append(String.join(",\n" + indent2 , fields));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
