package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.RedactedItem;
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
 * JSON codec for RedactedItem
 */
public final class RedactedItemJsonCodec implements JsonCodec<RedactedItem> {
    /**
     * Parses a JSON object into a RedactedItem
     * @param root the root JSON object to parse
     * @param strictMode if true, strict parsing is used
     * @param maxDepth the maximum depth of nested messages
     * @param maxSize the maximum size of the object
     * @return the parsed RedactedItem
     * @throws ParseException if there is an error parsing the JSON
     */
    @NonNull
    @Override
    public RedactedItem parse(@Nullable JSONParser.ObjContext root, boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // A negative depth budget means the caller has already nested too deeply, so parsing stops
        // before any field is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys absent from the JSON keep the proto3 defaults: empty bytes for both hashes and
            // the tree value with ordinal 0.
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_item_hash = Bytes.EMPTY;
            com.evnovia.pbj.runtime.io.buffer.Bytes temp_signed_transaction_hash = Bytes.EMPTY;
            com.evnovia.hapi.block.stream.SubMerkleTree temp_tree =
                    com.evnovia.hapi.block.stream.SubMerkleTree.fromProtobufOrdinal(0);
            for (final var kvPair : root.pair()) {
                // Keys are normalised with toJsonFieldName before matching, so the cases use the
                // camelCase names.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "itemHash" -> {
                        // Base64 text is longer than the bytes it encodes, so the string may be up
                        // to twice maxSize; the comparison with Integer.MAX_VALUE / 2 keeps the
                        // doubling from overflowing. For example, maxSize 1000 allows 2000
                        // characters.
                        temp_item_hash = Bytes.fromBase64(JsonTools.checkSize(
                                "item_hash",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "signedTransactionHash" -> {
                        temp_signed_transaction_hash = Bytes.fromBase64(JsonTools.checkSize(
                                "signed_transaction_hash",
                                kvPair.value().STRING().getText(),
                                maxSize < Integer.MAX_VALUE / 2 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "tree" -> temp_tree = com.evnovia.hapi.block.stream.SubMerkleTree.fromString(
                            kvPair.value().STRING().getText());
                    // Unknown keys are silently ignored unless strictMode is set.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new RedactedItem(temp_item_hash, temp_signed_transaction_hash, temp_tree);
        } catch (Exception ex) {
            throw new ParseException(ex);
        }
    }

    /**
     * Convert the RedactedItem to a JSON string.
     * @param data The instance of {@link RedactedItem} to convert to JSON string
     * @param indent indent level in spaces
     * @param inline if true, the JSON should be written inline
     * @return the JSON string
     */
    @Override
    public String toJSON(@NonNull RedactedItem data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the opening brace gets no indent; the closing brace always does.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Empty hashes are left out, so an all-default item prints as an empty object.
        if (data.itemHash() != com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY
                && data.itemHash() != null
                && data.itemHash().length() > 0) fieldLines.add(JsonTools.field("itemHash", data.itemHash()));
        if (data.signedTransactionHash() != com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY
                && data.signedTransactionHash() != null
                && data.signedTransactionHash().length() > 0)
            fieldLines.add(JsonTools.field("signedTransactionHash", data.signedTransactionHash()));
        // The tree is left out when it is the ordinal-0 value; otherwise it is written by its
        // proto name.
        if (data.tree() != com.evnovia.hapi.block.stream.SubMerkleTree.fromProtobufOrdinal(0))
            fieldLines.add(JsonTools.field("tree", data.tree().protoName()));
        // With no fields, the output is just the braces with no blank line between them.
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
