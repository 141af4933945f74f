/*
 * Converts FilteredMerkleSubTree to and from JSON. parse walks the key/value pairs of an
 * already-parsed JSON object and fills subtreeRootHash from base64, tree from its enum name and
 * filteredLeafCount as an integer. toJSON writes only the fields that differ from their defaults,
 * one per line, with two-space child indentation. Unknown keys are dropped, not kept.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.FilteredMerkleSubTree;
import com.evnovia.hapi.block.stream.SubMerkleTree;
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

public final class FilteredMerkleSubTreeJsonCodec implements JsonCodec<FilteredMerkleSubTree> {
    @Override
    @NonNull
    public FilteredMerkleSubTree parse(
            @Nullable final JSONParser.ObjContext obj, final boolean strictMode, final int maxDepth, int maxSize)
            throws ParseException {
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Bytes subtreeRootHash = Bytes.EMPTY;
            // Defaults to the enum constant with proto ordinal 0, the same value toJSON treats as
            // "absent".
            SubMerkleTree tree = SubMerkleTree.fromProtobufOrdinal(0);
            int filteredLeafCount = 0;
            for (final JSONParser.PairContext kvPair : obj.pair()) {
                // Keys are passed through toJsonFieldName before they are matched against the
                // camelCase case labels.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "subtreeRootHash" -> {
                        // The size limit is applied to the base64 text, which is longer than the
                        // decoded bytes, so it is doubled; at or above Integer.MAX_VALUE / 2
                        // doubling would overflow, so MAX_VALUE is used instead. For example,
                        // maxSize 1000 allows 2000 characters.
                        subtreeRootHash = Bytes.fromBase64(JsonTools.checkSize(
                                "subtree_root_hash",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "tree" -> {
                        tree = SubMerkleTree.fromString(kvPair.value().STRING().getText());
                    }
                    case "filteredLeafCount" -> {
                        filteredLeafCount = JsonTools.parseInteger(kvPair.value());
                    }
                    default -> {
                        // In non-strict mode an unknown key and its value are silently ignored.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new FilteredMerkleSubTree(subtreeRootHash, tree, filteredLeafCount);
        } catch (final Exception ex) {
            // Every failure, including UnknownFieldException, is wrapped in a new ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(
            @NonNull final FilteredMerkleSubTree data,
            final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the caller has already positioned the cursor, so the opening brace gets no
        // indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // An empty hash is omitted, matching the parse default of Bytes.EMPTY.
        if (data.subtreeRootHash() != Bytes.EMPTY && data.subtreeRootHash() != null && data.subtreeRootHash().length() > 0) {
            fieldLines.add(JsonTools.field("subtreeRootHash", data.subtreeRootHash()));
        }
        if (data.tree() != SubMerkleTree.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("tree", data.tree().protoName()));
        }
        if (data.filteredLeafCount() != 0) {
            fieldLines.add(JsonTools.field("filteredLeafCount", data.filteredLeafCount()));
        }
        // Fields are joined with a comma and newline plus child indent; with no non-default fields
        // the result is just the braces.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
