package org.selvenix.block.api.codec;

import com.evnovia.hapi.block.stream.BlockItem;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.JsonTools;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ParseException;
import com.evnovia.pbj.runtime.UnknownFieldException;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.jsonparser.JSONParser;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.selvenix.block.api.BlockContentsProofRequest;

public final class BlockContentsProofRequestJsonCodec implements JsonCodec<BlockContentsProofRequest> {

    /**
     * This shared sentinel stands for the unset oneof and is kept when no oneof key appears in the
     * JSON.
     */
    public static final OneOf<BlockContentsProofRequest.BlockItemOneOfType> BLOCK_ITEM_UNSET =
            new OneOf<>(BlockContentsProofRequest.BlockItemOneOfType.UNSET, null);

    /**
     * Parse the JSON object, up to the given root, returning the corresponding object.
     *
     * @param root the root JSON node
     * @param strictMode True if unknown fields should cause a parse failure
     * @param maxDepth the maximum depth of the expected object. This needs to be passed in to avoid the
     *                 parsing going into infinite recursion and causing a StackOverflow due to malicious JSON file
     * @return An `BlockContentsProofRequest` represented by the provided JSON object
     * @throws ParseException Thrown if the JSON fails to parse.
     */
    @NonNull
    @Override
    public BlockContentsProofRequest parse(
            @Nullable final JSONParser.ObjContext root, boolean strictMode, final int maxDepth) throws ParseException {
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Initialize storage for each field
            long temp_block_number = 0;
            OneOf<BlockContentsProofRequest.BlockItemOneOfType> temp_block_item = BLOCK_ITEM_UNSET;
            // Process each key/value pair from the root object
            for (final JSONParser.PairContext kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "blockNumber" -> {
                        temp_block_number = JsonTools.parseLong(kvPair.value());
                    }
                    case "completeBlockItem" -> {
                        // All three oneof keys write the same variable, so if several appear, the
                        // last one in the object wins.
                        temp_block_item = new OneOf<>(
                                BlockContentsProofRequest.BlockItemOneOfType.COMPLETE_BLOCK_ITEM,
                                BlockItem.JSON.parse(
                                        kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1));
                    }
                    case "blockItemHash" -> {
                        temp_block_item = new OneOf<>(
                                BlockContentsProofRequest.BlockItemOneOfType.BLOCK_ITEM_HASH,
                                Bytes.fromBase64(kvPair.value().STRING().getText()));
                    }
                    case "blockItemIndex" -> {
                        temp_block_item = new OneOf<>(
                                BlockContentsProofRequest.BlockItemOneOfType.BLOCK_ITEM_INDEX,
                                JsonTools.parseInteger(kvPair.value()));
                    }
                    default -> {
                        // In non-strict mode unknown keys are dropped rather than kept.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // build object from collected field values
            return new BlockContentsProofRequest(temp_block_number, temp_block_item);
        } catch (Exception ex) {
            // Every failure, including a null root, reaches the caller as a ParseException.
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
    public String toJSON(@NonNull final BlockContentsProofRequest data, String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // start object
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        List<String> fieldLines = new ArrayList<>();
        // A zero block number is left out, so 0 and a missing number produce the same JSON.
        if (data.blockNumber() != 0L) fieldLines.add(JsonTools.field("blockNumber", data.blockNumber()));
        // Only the oneof case that is set is written. UNSET writes none of the three keys.
        if (data.blockItem().kind()
                == BlockContentsProofRequest.BlockItemOneOfType.COMPLETE_BLOCK_ITEM) {
            fieldLines.add(
                    JsonTools.field(childIndent, "completeBlockItem", BlockItem.JSON, data.completeBlockItem()));
        }
        if (data.blockItem().kind()
                == BlockContentsProofRequest.BlockItemOneOfType.BLOCK_ITEM_HASH)
            fieldLines.add(JsonTools.field("blockItemHash", data.blockItemHash()));
        if (data.blockItem().kind()
                == BlockContentsProofRequest.BlockItemOneOfType.BLOCK_ITEM_INDEX)
            fieldLines.add(JsonTools.field("blockItemIndex", data.blockItemIndex()));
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
