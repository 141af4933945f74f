/*
 * Converts a BlockNodeConnectionInfo to and from JSON. parseImpl walks the key/value pairs of an
 * already parsed JSON object and fills the only known field, "nodes", by handing each array
 * element to BlockNodeConfig.JSON with one less level of depth. toJSONImpl writes the reverse,
 * leaving out the field when the list is empty.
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

public final class BlockNodeConnectionInfoJsonCodec extends JsonCodec<BlockNodeConnectionInfo> {
    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    protected final BlockNodeConnectionInfo parseImpl(
            @Nullable final JSONParser.ObjContext root, boolean strictMode, int maxDepth, int maxSize)
            throws ParseException {
        // Every nested parse gets maxDepth - 1, so a chain of nested objects deeper than the
        // caller's starting budget stops here instead of recursing further.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // A missing "nodes" key leaves this empty list, so the record gets no nodes rather
            // than null.
            List<BlockNodeConfig> tempNodes = Collections.emptyList();
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // checkSize limits the raw element list against maxSize before any element is
                    // parsed; if the key appears twice, the later array replaces the earlier one.
                    case "nodes" -> tempNodes = JsonTools.parseObjArray(
                            JsonTools.checkSize("nodes", kvPair.value().arr().value(), maxSize),
                            BlockNodeConfig.JSON,
                            maxDepth - 1,
                            maxSize);
                    default -> {
                        // Only strict mode rejects unrecognized keys; otherwise they are ignored
                        // and parsing continues.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }

            return new BlockNodeConnectionInfo(tempNodes);
        } catch (Exception ex) {
            // Every failure, including size and unknown-field errors, leaves this method as a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected String toJSONImpl(@NonNull final BlockNodeConnectionInfo data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the brace follows text the caller has already placed on the line, so no
        // indent goes before it.
        sb.append(inline ? "{\n" : indent + "{\n");

        final String childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();
        // An empty list is omitted, so a record with no nodes prints as "{", a newline, then
        // indent plus "}".
        if (!data.nodes().isEmpty())
            fieldLines.add(
                    JsonTools.arrayField(childIndent, "nodes", BlockNodeConfig.JSON, data.nodes()));
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining puts ",\n" plus the child indent only between entries, so the last entry has
            // no trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
