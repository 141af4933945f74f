package org.selvenix.block.api.codec;

import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.hapi.block.stream.MerkleSiblingHash;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.BlockContentsProof;

public final class BlockContentsProofJsonCodec implements JsonCodec<BlockContentsProof> {

    /**
     * Parse the JSON object, up to the given root, returning the corresponding object.
     *
     * @param root the root JSON node
     * @param strictMode True if unknown fields should cause a parse failure
     * @param maxDepth the maximum depth of the expected object. This needs to be passed in to avoid the
     *                 parsing going into infinite recursion and causing a StackOverflow due to malicious JSON file
     * @return An `BlockContentsProof` represented by the provided JSON object
     * @throws ParseException Thrown if the JSON fails to parse.
     */
    @NonNull
    @Override
    public BlockContentsProof parse(@Nullable final JSONParser.ObjContext root, boolean strictMode, final int maxDepth)
            throws ParseException {
        // Every nested parse passes maxDepth - 1, so nesting deeper than the starting depth fails
        // here instead of recursing further.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize storage for each field
            com.evnovia.hapi.block.stream.BlockItem temp_block_item = null;
            // Keys absent from the JSON keep these defaults: a null block item, an empty list and
            // empty bytes.
            List<com.evnovia.hapi.block.stream.MerkleSiblingHash> temp_sibling_hashes = Collections.emptyList();
            Bytes temp_block_signature = Bytes.EMPTY;
            // Process each key/value pair from the root object
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "blockItem" -> {
                        // The nested block item is always parsed non-strict, so unknown keys
                        // inside it are ignored even in strict mode.
                        temp_block_item =
                                com.evnovia.hapi.block.stream.BlockItem.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1);
                    }
                    case "siblingHashes" -> {
                        temp_sibling_hashes = JsonTools.parseObjArray(
                                kvPair.value().arr(), com.evnovia.hapi.block.stream.MerkleSiblingHash.JSON, maxDepth - 1);
                    }
                    case "blockSignature" -> {
                        // JSON carries bytes as base64 text.
                        temp_block_signature = Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    default -> {
                        // In non-strict mode unknown keys are dropped rather than kept.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // build object from collected field values
            return new BlockContentsProof(temp_block_item, temp_sibling_hashes, temp_block_signature);
        } catch (Exception ex) {
            // Every failure, including an unknown field or a null root, reaches the caller as a
            // ParseException.
            throw new ParseException(ex);
        }
    }

    /**
     * Generate JSON text for the object, at the indent level and optionally "removing outer bracket" mode.
     *
     * @param data The object to turn into JSON
     * @param indent the indent in spaces for each level
     * @return The JSON text of the object correctly indented
     */
    @Override
    public String toJSON(@NonNull final BlockContentsProof data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // start object
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        if (data.blockItem() != null) {
            fieldLines.add(JsonTools.field(childIndent, "blockItem", BlockItem.JSON, data.blockItem()));
        }
        // An empty list is left out of the output, and parsing the output gives back the empty
        // default.
        if (!data.siblingHashes().isEmpty()) {
            fieldLines.add(
                    JsonTools.arrayField(childIndent, "siblingHashes", MerkleSiblingHash.JSON, data.siblingHashes()));
        }
        if (data.blockSignature() != Bytes.EMPTY && data.blockSignature() != null && data.blockSignature().length() > 0L)
            fieldLines.add(JsonTools.field("blockSignature", data.blockSignature()));
        // end object
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            // Fields are joined with a comma and newline, so the last field has no trailing comma.
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        sb.append(indent + "}");
        return sb.toString();
    }
}
