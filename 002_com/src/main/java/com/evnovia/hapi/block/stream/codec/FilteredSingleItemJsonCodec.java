/*
 * Converts FilteredSingleItem to and from JSON. parse reads the itemHash (base64) and tree (enum
 * name) keys from a parsed JSON object, and toJSON writes back only the fields that differ from
 * their defaults. Unknown keys are either rejected in strict mode or dropped.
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

public final class FilteredSingleItemJsonCodec implements JsonCodec<FilteredSingleItem> {
    @Override
    @NonNull
    public FilteredSingleItem parse(
            @Nullable final JSONParser.ObjContext obj, final boolean strictMode, final int maxDepth, int maxSize)
            throws ParseException {
        // The depth check runs before the object is touched.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Bytes itemHash = Bytes.EMPTY;
            // The default is the enum constant at proto ordinal 0, which toJSON also leaves out of
            // its output.
            SubMerkleTree tree = SubMerkleTree.fromProtobufOrdinal(0);
            for (final JSONParser.PairContext kvPair : obj.pair()) {
                // Keys go through toJsonFieldName before they are matched against the camelCase
                // labels.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "itemHash" -> {
                        // Base64 text is longer than the bytes it encodes, so the limit is
                        // doubled. At or above Integer.MAX_VALUE / 2, MAX_VALUE is used instead,
                        // to avoid overflow.
                        itemHash = Bytes.fromBase64(JsonTools.checkSize(
                                "item_hash",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "tree" -> {
                        tree = SubMerkleTree.fromString(kvPair.value().STRING().getText());
                    }
                    default -> {
                        // In non-strict mode unknown keys are ignored and not retained anywhere.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            return new FilteredSingleItem(itemHash, tree);
        } catch (final Exception ex) {
            // All exceptions, including UnknownFieldException, come out wrapped in a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(
            @NonNull final FilteredSingleItem data,
            final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // Inline output starts the brace without indent, because the caller has already placed it.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // An empty hash is left out, mirroring parse's Bytes.EMPTY default.
        if (data.itemHash() != Bytes.EMPTY && data.itemHash() != null && data.itemHash().length() > 0) {
            fieldLines.add(JsonTools.field("itemHash", data.itemHash()));
        }
        if (data.tree() != SubMerkleTree.fromProtobufOrdinal(0)) {
            fieldLines.add(JsonTools.field("tree", data.tree().protoName()));
        }
        // With no fields to write, only the opening and closing braces are emitted.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
