/*
 * Converts a construction-and-node id pair between the record and a JSON object keyed
 * constructionId and nodeId. Parsing reads both longs and ignores or rejects any other key;
 * writing leaves out zero values.
 */
package com.evnovia.hapi.node.state.history.codec;

import com.evnovia.hapi.node.state.history.ConstructionNodeId;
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
 * JSON codec for reading and writing Java {@link ConstructionNodeId} object instances.
 * These instances are immutable and contain all data fields for the message defined by
 * the {@code PROTOBUF} object parser.
 */
public final class ConstructionNodeIdJsonCodec extends JsonCodec<ConstructionNodeId> {
    /**
     * {@inheritDoc}
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    @Override
    protected final ConstructionNodeId parseImpl(@Nullable final JSONParser.ObjContext root, final boolean strictMode,
            final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // A missing key keeps 0, which is the same value the writer omits.
            long tempConstructionId = 0L;
            long tempNodeId = 0L;
            for (final var kvPair : root.pair()) {
                // Names pass through toJsonFieldName first, so the cases compare against the
                // camel-case form.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "constructionId" -> tempConstructionId = JsonTools.parseLong(kvPair.value());
                    case "nodeId" -> tempNodeId = JsonTools.parseLong(kvPair.value());
                    default -> {
                        if (strictMode) {
                            // Outside strict mode, other keys are ignored silently.
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new ConstructionNodeId(tempConstructionId, tempNodeId);
        } catch (final Exception ex) {
            // Every exception raised inside the try, UnknownFieldException included, is wrapped in
            // a new ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@edu.umd.cs.findbugs.annotations.NonNull final ConstructionNodeId data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace gets no leading indent; the closing brace always gets
        // one.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();

        if (data.constructionId() != 0L) {
            fieldLines.add(JsonTools.field("constructionId", data.constructionId()));
        }
        if (data.nodeId() != 0L) {
            fieldLines.add(JsonTools.field("nodeId", data.nodeId()));
        }

        // Example: constructionId 3, nodeId 0 and indent "" give "{", then two spaces plus the
        // constructionId field line, then "}". With both values zero the result is just "{" and
        // "}" on two lines.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
