/*
 * Converts FilteredSingleItem records to and from JSON. parseImpl reads the item hash and the tree
 * enum from an already parsed JSON object. toJSONImpl prints only the fields that differ from
 * their defaults.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.FilteredSingleItem;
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

/** Codec for parsing and writing FilteredSingleItem objects in JSON format. */
public final class FilteredSingleItemJsonCodec extends JsonCodec<FilteredSingleItem> {
    public FilteredSingleItemJsonCodec() {}

    /**
     * Keys are normalized before matching, and unmatched keys fail only in strict mode. Any
     * exception inside is wrapped in a new ParseException. Absent keys keep the empty hash and the
     * ordinal-0 constant.
     */
    @Override
    @SuppressWarnings({"SuspiciousMethodCalls", "DuplicatedCode"})
    @NonNull
    protected final FilteredSingleItem parseImpl(
            @Nullable final JSONParser.ObjContext contextNode,
            final boolean strictMode,
            final int maxDepth,
            final int maxSize)
            throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            Bytes itemHash = Bytes.EMPTY;
            SubMerkleTree tree = SubMerkleTree.fromProtobufOrdinal(0);
            for (final JSONParser.PairContext kvPair : contextNode.pair()) {
                final var jsonFieldName = JsonTools.toJsonFieldName(kvPair.STRING().getText());
                switch (jsonFieldName) {
                    // maxSize 500 allows 1000 base64 characters. From 1073741823 upward the limit
                    // is Integer.MAX_VALUE, so doubling never overflows.
                    case "itemHash" -> { // item_hash
                        // base64 text is longer than the bytes it encodes; the limit is capped to avoid overflow
                        //noinspection SuspiciousMethodCalls
                        itemHash = Bytes.fromBase64(JsonTools.checkSize(
                                "item_hash",
                                kvPair.value().STRING().getText(),
                                maxSize < 1073741823
                                        ? maxSize * 2
                                        : Integer.MAX_VALUE));
                    }
                    case "tree" -> { // tree
                        // The tree is matched by its string name.
                        tree = SubMerkleTree.fromString(kvPair.value().STRING().getText());
                    }
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new FilteredSingleItem(itemHash, tree);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @SuppressWarnings("DuplicatedCode")
    @Override
    protected String toJSONImpl(@NonNull final FilteredSingleItem data, final String indent, final boolean inline) {
        // Non-default fields become lines joined by a comma and a newline at childIndent, with no
        // trailing comma. inline drops the indent before the opening brace only. An all-default
        // record prints as an opening brace line and the closing brace.
        final StringBuilder sb = new StringBuilder();
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // An empty or null hash is left out, the same as the parse default.
        if (data.itemHash() != Bytes.EMPTY && data.itemHash() != null && data.itemHash().length() > 0) {
            fieldLines.add(JsonTools.field("itemHash", data.itemHash()));
        }
        if (data.tree() != SubMerkleTree.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("tree", data.tree().protoName()));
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
