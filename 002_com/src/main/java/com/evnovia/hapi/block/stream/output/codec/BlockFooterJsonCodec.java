package com.evnovia.hapi.block.stream.output.codec;

import com.evnovia.hapi.block.stream.output.BlockFooter;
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
 * JSON codec for reading and writing a BlockFooter object as json.
 */
public final class BlockFooterJsonCodec implements JsonCodec<BlockFooter> {

    /**
     * Parses a BlockFooter object from the provided input stream in json format.
     * @param root The {@link JSONParser.ObjContext} to read the bytes from.
     * @param strictMode Whether to parse in strict mode (fail on unknown fields)
     * @param maxDepth The maximum nesting depth of the data
     * @param maxSize the maximum size of the individual nodes in the object
     * @return The parsed BlockFooter object
     * @throws ParseException If the parsing fails due to invalid data
     */
    @NonNull
    @Override
    public BlockFooter parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize)
            throws ParseException {
        // A negative depth means the nesting budget is spent, and nothing is read.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }

        // Define the temp variables for the target
        Bytes temp_previous_block_root_hash = Bytes.EMPTY;
        // All three hashes start as Bytes.EMPTY, so an absent key leaves that hash empty. A
        // repeated key keeps the last value.
        Bytes temp_root_hash_of_all_block_hashes_tree = Bytes.EMPTY;
        Bytes temp_start_of_block_state_root_hash = Bytes.EMPTY;
        try {
            // A null root fails here and is turned into ParseException by the catch below.
            for (JSONParser.PairContext kvPair : root.pair()) {
                switch (JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    // Keys are matched after JsonTools.toJsonFieldName, so the cases use camelCase
                    // names. The base64 string may be twice maxSize, e.g. maxSize 1000 allows 2000
                    // characters. Below 1073741823 doubling cannot overflow int, otherwise the
                    // limit is Integer.MAX_VALUE.
                    case "previousBlockRootHash" ->
                    temp_previous_block_root_hash = Bytes.fromBase64(
                            JsonTools.checkSize(
                                    "previous_block_root_hash",
                                    kvPair.value().STRING().getText(),
                                    maxSize < 1073741823
                                            ? maxSize * 2
                                            : Integer.MAX_VALUE));
                    case "rootHashOfAllBlockHashesTree" ->
                    temp_root_hash_of_all_block_hashes_tree = Bytes.fromBase64(
                            JsonTools.checkSize(
                                    "root_hash_of_all_block_hashes_tree",
                                    kvPair.value().STRING().getText(),
                                    maxSize < 1073741823
                                            ? maxSize * 2
                                            : Integer.MAX_VALUE));
                    case "startOfBlockStateRootHash" ->
                    temp_start_of_block_state_root_hash = Bytes.fromBase64(
                            JsonTools.checkSize(
                                    "start_of_block_state_root_hash",
                                    kvPair.value().STRING().getText(),
                                    maxSize < 1073741823
                                            ? maxSize * 2
                                            : Integer.MAX_VALUE));
                    // Unknown keys fail only in strict mode. Otherwise they are dropped and not
                    // kept.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            // No unknown fields are passed, so JSON input never carries any into the record.
            return new BlockFooter(temp_previous_block_root_hash, temp_root_hash_of_all_block_hashes_tree, temp_start_of_block_state_root_hash);
        } catch (final Exception ex) {
            // Everything is wrapped, including UnknownFieldException and failures from checkSize
            // or base64 decoding.
            throw new ParseException(ex);
        }
    }

    /**
     * Writes a BlockFooter object to the provided output stream in json format.
     * @param data The BlockFooter object to write
     * @return The string representation of the json output
     */
    @Override
    public String toJSON(@NonNull final BlockFooter data, final String indent, boolean inline) {
        final StringBuilder sb = new StringBuilder();

        // ###### open root item ##########
        sb.append(inline ? "{\n" : indent + "{\n");

        // ###### open item list ##########
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // Null and empty hashes are left out of the output, and parse turns a missing key back
        // into Bytes.EMPTY.
        if (data.previousBlockRootHash() != Bytes.EMPTY &&
                data.previousBlockRootHash() != null &&
                data.previousBlockRootHash().length() > 0)
            fieldLines.add(JsonTools.field("previousBlockRootHash", data.previousBlockRootHash()));
        if (data.rootHashOfAllBlockHashesTree() != Bytes.EMPTY &&
                data.rootHashOfAllBlockHashesTree() != null &&
                data.rootHashOfAllBlockHashesTree().length() > 0)
            fieldLines.add(JsonTools.field("rootHashOfAllBlockHashesTree", data.rootHashOfAllBlockHashesTree()));
        if (data.startOfBlockStateRootHash() != Bytes.EMPTY &&
                data.startOfBlockStateRootHash() != null &&
                data.startOfBlockStateRootHash().length() > 0)
            fieldLines.add(JsonTools.field("startOfBlockStateRootHash", data.startOfBlockStateRootHash()));

        // ###### close item list ##########
        if (!fieldLines.isEmpty()) {
            // Fields are joined with a comma and newline, so the last one has no trailing comma.
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        // ##### close root item ##########
        sb.append(indent + "}");
        // With no fields set the result is just "{", a newline, the indent and "}".
        return sb.toString();
    }
}
