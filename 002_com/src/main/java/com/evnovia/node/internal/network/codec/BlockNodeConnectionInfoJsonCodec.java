/*
 * Converts a BlockNodeConnectionInfo, which holds a list of node configs, to and from JSON. Each
 * list element is handed to BlockNodeConfig's JSON codec with one less level of allowed depth.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.node.internal.network.BlockNodeConfig;
import com.evnovia.node.internal.network.BlockNodeConnectionInfo;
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
 * JSON codec for {@link BlockNodeConnectionInfo}.
 */
public final class BlockNodeConnectionInfoJsonCodec implements JsonCodec<BlockNodeConnectionInfo> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    @SuppressWarnings("DuplicatedCode")
    public BlockNodeConnectionInfo parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // A missing nodes key leaves an empty immutable list; a repeated key replaces the
            // earlier list.
            List<BlockNodeConfig> temp_nodes = Collections.emptyList();
            for (final var kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "nodes" -> {
                        // The raw array values are size-checked against maxSize before any element
                        // is parsed.
                        temp_nodes = JsonTools.parseObjArray(JsonTools.checkSize("nodes", kvPair.value().arr().value(), maxSize), BlockNodeConfig.JSON, maxDepth - 1, maxSize);
                    }
                    default -> {
                        // Unknown keys are ignored unless strictMode is on; the error then names
                        // the key as written.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new BlockNodeConnectionInfo(temp_nodes);
        } catch (Exception ex) {
            // Every failure, including a ParseException from a nested element, is wrapped in a new
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("DuplicatedCode")
    public String toJSON(@NonNull final BlockNodeConnectionInfo data, final String indent, final boolean inline) {
        final var sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final var childIndent = indent + "  ";
        final var fieldLines = new ArrayList<String>();
        // An empty list writes no field, so a record with no nodes becomes just the two braces.
        if (!data.nodes().isEmpty()) fieldLines.add(JsonTools.arrayField(childIndent, "nodes", BlockNodeConfig.JSON, data.nodes()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
