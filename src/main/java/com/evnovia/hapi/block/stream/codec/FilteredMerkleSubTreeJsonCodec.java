/*
 * Converts FilteredMerkleSubTree records to and from JSON. parseImpl walks the key-value pairs of
 * an already parsed JSON object and fills three fields. toJSONImpl prints only the fields that
 * differ from their defaults.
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

/** Codec for parsing and writing FilteredMerkleSubTree objects in JSON format. */
public final class FilteredMerkleSubTreeJsonCodec extends JsonCodec<FilteredMerkleSubTree> {
    public FilteredMerkleSubTreeJsonCodec() {}

    /**
     * Keys are normalized by JsonTools.toJsonFieldName before matching. Unmatched keys throw only
     * in strict mode and are otherwise ignored. Every exception inside, UnknownFieldException
     * included, is wrapped in a new ParseException.
     */
    @Override
    @SuppressWarnings({"SuspiciousMethodCalls", "DuplicatedCode"})
    @NonNull
    protected final FilteredMerkleSubTree parseImpl(
            @Nullable final JSONParser.ObjContext contextNode,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes subtreeRootHash = Bytes.EMPTY;
            // These defaults (empty hash, the ordinal-0 enum constant, zero count) are kept for
            // any key that is absent.
            SubMerkleTree tree = SubMerkleTree.fromProtobufOrdinal(0);
            int filteredLeafCount = 0;
            for (final JSONParser.PairContext kvPair : contextNode.pair()) {
                final var jsonFieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonFieldName) {
                    // With maxSize 1000 the base64 text may have up to 2000 characters. At
                    // 1073741823 and above, doubling would pass Integer.MAX_VALUE, so that value
                    // becomes the limit.
                    case "subtreeRootHash" -> { // subtree_root_hash
                        // base64 text is longer than the bytes it encodes; the limit is capped to avoid overflow
                        //noinspection SuspiciousMethodCalls
                        subtreeRootHash = Bytes.fromBase64(JsonTools.checkSize(
                                "subtree_root_hash",
                                kvPair.value().STRING().getText(),
                                maxSize < 1073741823
                                        ? maxSize * 2
                                        : Integer.MAX_VALUE));
                    }
                    case "tree" -> { // tree
                        // The enum is read from its string name, not from a number.
                        tree = SubMerkleTree.fromString(kvPair.value().STRING().getText());
                    }
                    case "filteredLeafCount" -> { // filtered_leaf_count
                        //noinspection SuspiciousMethodCalls
                        filteredLeafCount = JsonTools.parseInteger(kvPair.value());
                    }
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new FilteredMerkleSubTree(subtreeRootHash, tree, filteredLeafCount);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @SuppressWarnings("DuplicatedCode")
    @Override
    protected String toJSONImpl(@NonNull final FilteredMerkleSubTree data, final String indent, final boolean inline) {
        // Each non-default field adds one line. The lines are joined with a comma and a newline at
        // childIndent, so no trailing comma appears. When inline is true the opening brace gets no
        // indent, while the closing brace always carries indent. With no fields the result is just
        // an opening brace line and the closing brace.
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // The hash is written only when it is non-null and non-empty, matching the parse default.
        if (data.subtreeRootHash() != Bytes.EMPTY && data.subtreeRootHash() != null && data.subtreeRootHash().length() > 0) {
            fieldLines.add(JsonTools.field("subtreeRootHash", data.subtreeRootHash()));
        }
        if (data.tree() != SubMerkleTree.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("tree", data.tree().protoName()));
        }
        if (data.filteredLeafCount() != 0) {
            fieldLines.add(JsonTools.field("filteredLeafCount", data.filteredLeafCount()));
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
