/*
 * Converts a PendingProof record to and from JSON. parse reads the key/value pairs of an
 * already-parsed JSON object into locals that start at their default values, then builds the
 * record. Sibling hashes are passed to MerkleSiblingHash.JSON with one less depth. toJSON writes
 * only the fields that differ from their defaults and joins them under an indent two spaces
 * deeper, so a record with all defaults prints as an empty pair of braces.
 */
package com.evnovia.node.internal.network.codec;

import com.evnovia.hapi.block.stream.MerkleSiblingHash;
import com.evnovia.node.internal.network.PendingProof;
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

/**
 * JSON codec for the {@link com.evnovia.node.internal.network.PendingProof} record.
 */
public final class PendingProofJsonCodec implements JsonCodec<PendingProof> {

    @NonNull
    @Override
    public PendingProof parse(
            @Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth)
            throws ParseException {
        // maxDepth is the nesting budget, and each nested parse receives maxDepth - 1. For
        // example, with maxDepth 0 this object still parses, but its sibling hashes are parsed
        // with -1 and fail here.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        try {
            // Keys missing from the JSON keep these defaults: zero, empty bytes and an empty list.
            long temp_block = 0L;
            Bytes temp_block_hash = Bytes.EMPTY;
            Bytes temp_start_of_block_state_root_hash = Bytes.EMPTY;
            Bytes temp_previous_block_hash = Bytes.EMPTY;
            List<MerkleSiblingHash> temp_sibling_hashes_from_prev_block_root =
                    Collections.emptyList();
            for (final JSONParser.PairContext kvPair : root.pair()) {
                // If a key appears more than once, each occurrence overwrites the local, so the
                // last value wins.
                switch (kvPair.STRING().getText()) {
                    case "block" -> {
                        temp_block = JsonTools.parseLong(kvPair.value());
                    }
                    case "blockHash" -> {
                        // Bytes fields must be base64 JSON strings. A non-string value or invalid
                        // base64 throws, and the catch below wraps that error.
                        temp_block_hash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    case "startOfBlockStateRootHash" -> {
                        temp_start_of_block_state_root_hash =
                                Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    case "previousBlockHash" -> {
                        temp_previous_block_hash =
                                Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    case "siblingHashesFromPrevBlockRoot" -> {
                        temp_sibling_hashes_from_prev_block_root =
                                JsonTools.parseObjArray(
                                        kvPair.value().arr(), MerkleSiblingHash.JSON, maxDepth - 1);
                    }
                    // When strictMode is false, unknown keys are skipped without error.
                    default -> {
                        if (strictMode) {
                            throw new UnknownFieldException(kvPair.STRING().getText());
                        }
                    }
                }
            }
            return new com.evnovia.node.internal.network.PendingProof(temp_block, temp_block_hash, temp_start_of_block_state_root_hash, temp_previous_block_hash, temp_sibling_hashes_from_prev_block_root);
        } catch (final Exception ex) {
            throw new ParseException(ex);
        }
    }

    @Override
    public String toJSON(
            @NonNull final com.evnovia.node.internal.network.PendingProof data,
            final String indent,
            final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline is true, the caller has already placed the brace after a field name, so it
        // gets no leading indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        final String childIndent = indent + "  ";
        final List<String> fieldLines = new ArrayList<>();
        // --- Field: 1 - block ---
        if (data.block() != 0L) {
            fieldLines.add(JsonTools.field("block", data.block()));
        }
        // --- Field: 2 - blockHash ---
        if (data.blockHash() != Bytes.EMPTY
                && data.blockHash() != null
                && data.blockHash().length() > 0) {
            fieldLines.add(JsonTools.field("blockHash", data.blockHash()));
        }
        // --- Field: 3 - startOfBlockStateRootHash ---
        if (data.startOfBlockStateRootHash() != Bytes.EMPTY
                && data.startOfBlockStateRootHash() != null
                && data.startOfBlockStateRootHash().length() > 0) {
            fieldLines.add(JsonTools.field(
                    "startOfBlockStateRootHash", data.startOfBlockStateRootHash()));
        }
        // --- Field: 4 - previousBlockHash ---
        if (data.previousBlockHash() != Bytes.EMPTY
                && data.previousBlockHash() != null
                && data.previousBlockHash().length() > 0) {
            fieldLines.add(JsonTools.field("previousBlockHash", data.previousBlockHash()));
        }
        // --- Field: 5 - siblingHashesFromPrevBlockRoot ---
        if (!data.siblingHashesFromPrevBlockRoot().isEmpty()) {
            // childIndent is passed so the array's elements are indented relative to this object.
            fieldLines.add(JsonTools.arrayField(
                    childIndent,
                    "siblingHashesFromPrevBlockRoot",
                    MerkleSiblingHash.JSON,
                    data.siblingHashesFromPrevBlockRoot()));
        }
        // Example with indent "" and two fields: the output is "{", a newline, two spaces and the
        // first field, then ",\n  " and the second field, then a newline and "}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace always uses indent, even when inline is true.
        sb.append(indent + "}");
        return sb.toString();
    }
}
