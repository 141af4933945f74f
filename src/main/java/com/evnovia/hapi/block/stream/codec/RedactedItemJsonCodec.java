/*
 * Converts a RedactedItem to and from JSON. parseImpl walks the key/value pairs of an
 * already-parsed JSON object, starting from defaults (empty byte strings and the tree value at
 * protobuf ordinal 0), so keys that are absent keep those defaults. toJSONImpl writes back only
 * the fields that differ from those same defaults, so an all-default item prints as an empty
 * object. Any failure while parsing reaches the caller as a ParseException.
 */
package com.evnovia.hapi.block.stream.codec;

import com.evnovia.hapi.block.stream.RedactedItem;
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

public final class RedactedItemJsonCodec extends JsonCodec<RedactedItem> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    protected final RedactedItem parseImpl(
        @Nullable final JSONParser.ObjContext root, final boolean strictMode, int maxDepth, int maxSize)
        throws ParseException {
        // Rejects the call before any work when the remaining nesting budget has already gone
        // negative.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            Bytes temp_item_hash = Bytes.EMPTY;
            Bytes temp_signed_transaction_hash = Bytes.EMPTY;
            SubMerkleTree temp_tree = SubMerkleTree.fromProtobufOrdinal(0);
            for (final JSONParser.PairContext kvPair: root.pair()) {
                // The key text goes through JsonTools.toJsonFieldName before it is matched against
                // the camelCase names below; a repeated key overwrites the earlier value.
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "itemHash":
                        // The limit is doubled because it is applied to the Base64 text before
                        // decoding. The ternary keeps the product from overflowing: maxSize
                        // 1,500,000,000 is not below Integer.MAX_VALUE / 2 (1,073,741,823), so the
                        // limit becomes Integer.MAX_VALUE instead of a negative number.
                        temp_item_hash = Bytes.fromBase64(JsonTools.checkSize("item_hash",
                            kvPair.value().STRING().getText(), (maxSize < Integer.MAX_VALUE / 2)? maxSize*2 :
                                Integer.MAX_VALUE));
                        break;
                    case "signedTransactionHash":
                        temp_signed_transaction_hash = Bytes.fromBase64(JsonTools.checkSize(
                            "signed_transaction_hash", kvPair.value().STRING().getText(),
                            (maxSize < Integer.MAX_VALUE / 2)? maxSize*2 : Integer.MAX_VALUE));
                        break;
                    case "tree":
                        // The tree arrives as a JSON string and is mapped by name through
                        // SubMerkleTree.fromString.
                        temp_tree = SubMerkleTree.fromString(kvPair.value().STRING().getText());
                        break;

                    // Unknown keys are ignored unless strictMode is set; the thrown exception is
                    // then wrapped by the catch below like any other.
                    default: if (strictMode) {
                        throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // JSON carries no unknown fields, so the three-argument constructor is used.
            return new RedactedItem(temp_item_hash, temp_signed_transaction_hash, temp_tree);
        } catch (final Exception ex) {
            // Wrap any exception in a ParseException.
            throw new ParseException(ex);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected String toJSONImpl(@NonNull RedactedItem data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // With inline set, the opening brace gets no leading indent; the closing brace is indented
        // either way.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();
        // An empty hash is left out whether it is the EMPTY constant, null or just zero length,
        // which mirrors the parser's empty default.
        if (data.itemHash() != Bytes.EMPTY && data.itemHash() != null && data.itemHash().length() > 0) fieldLines.add(
            JsonTools.field("itemHash", data.itemHash()));
        if (data.signedTransactionHash() != Bytes.EMPTY && data.signedTransactionHash() != null && data.signedTransactionHash().length() > 0)
            fieldLines.add(JsonTools.field("signedTransactionHash", data.signedTransactionHash()));
        // The tree is written by its proto name only when it is not the ordinal-0 value the parser
        // defaults to.
        if (data.tree() != SubMerkleTree.fromProtobufOrdinal(0)) fieldLines.add(
            JsonTools.field("tree", data.tree().protoName()));

        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Joining with a comma, newline and child indent puts each field on its own line with
            // no trailing comma after the last.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }

}
