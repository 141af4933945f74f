/*
 * Converts BlockStreamInfo messages to and from JSON. parse walks the key/value pairs of an
 * already parsed JSON object and stores each recognized key in a local variable. It builds one
 * BlockStreamInfo from those locals at the end, handing nested timestamp and version objects to
 * their own JSON codecs with a depth allowance one lower. toJSON goes the other way and writes
 * only fields that differ from their defaults, so an all-default message becomes an empty object.
 * The class keeps no state between calls, so the two methods can be used in any order.
 */
package com.evnovia.hapi.node.state.blockstream.codec;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockstream.BlockStreamInfo;
import com.evnovia.hapi.node.state.blockstream.schema.BlockStreamInfoSchema;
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
 * JSON codec for reading and writing BlockStreamInfo objects.
 */
public final class BlockStreamInfoJsonCodec implements JsonCodec<BlockStreamInfo> {
    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    @SuppressWarnings({"UnnecessaryLocalVariable", "DuplicatedCode"})
    public BlockStreamInfo parse(final @Nullable JSONParser.ObjContext root, final boolean strictMode, int maxDepth)
            throws ParseException {
        // The depth check runs before the try block, so this exception is not wrapped. Each nested
        // object is parsed with maxDepth - 1. With maxDepth 1, a nested Timestamp is parsed at 0
        // and succeeds, but anything nested one level deeper would be called with -1 and throw
        // here.
        if (maxDepth < 0) throw new ParseException("Reached maximum allowed depth of nested messages");
        try {
            // Each local starts at its protobuf-style default: zero, false, null for messages,
            // Bytes.EMPTY for byte fields and an empty list for the repeated field. Any key
            // missing from the JSON keeps that default in the result.
            long temp_block_number = 0L;
            @Nullable Timestamp temp_block_time = null;
            @Nullable Bytes temp_trailing_output_hashes = Bytes.EMPTY;
            @Nullable Bytes temp_trailing_block_hashes = Bytes.EMPTY;
            @Nullable Bytes temp_input_tree_root_hash = Bytes.EMPTY;
            @Nullable Bytes temp_start_of_block_state_hash = Bytes.EMPTY;
            int temp_num_preceding_state_changes_items = 0;
            List<Bytes> temp_rightmost_preceding_state_changes_tree_hashes = Collections.emptyList();
            @Nullable Timestamp temp_block_end_time = null;
            boolean temp_post_upgrade_work_done = false;
            @Nullable SemanticVersion temp_creation_software_version = null;
            @Nullable Timestamp temp_last_interval_process_time = null;
            @Nullable Timestamp temp_last_handle_time = null;
            @Nullable Bytes temp_consensus_header_tree_root_hash = Bytes.EMPTY;
            @Nullable Bytes temp_trace_data_tree_root_hash = Bytes.EMPTY;
            @Nullable Bytes temp_output_tree_root_hash = Bytes.EMPTY;
            // Each case simply assigns its local, so if a key appears twice, the later pair
            // overwrites the earlier one.
            for (final var kvPair : root.pair()) {
                switch (kvPair.STRING().getText()) {
                    case "blockNumber" -> {
                        temp_block_number = JsonTools.parseLong(kvPair.value());
                    }
                    case "blockTime" -> {
                        // The value wraps a nested JSON object, and its first ObjContext child is
                        // the part handed to the Timestamp codec. Nested objects are always parsed
                        // with strictMode false, so unknown keys inside them are ignored even when
                        // the outer parse is strict.
                        final JSONParser.ObjContext v = (JSONParser.ObjContext)
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0);
                        temp_block_time = Timestamp.JSON.parse(v, false, maxDepth - 1);
                    }
                    case "trailingOutputHashes" -> {
                        // Byte fields arrive as base64 text, which is decoded into a Bytes value.
                        // A decoding failure is caught below and rethrown as a ParseException.
                        temp_trailing_output_hashes = Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    case "trailingBlockHashes" -> {
                        temp_trailing_block_hashes = Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    case "inputTreeRootHash" -> {
                        temp_input_tree_root_hash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    case "startOfBlockStateHash" -> {
                        temp_start_of_block_state_hash =
                                Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    case "numPrecedingStateChangesItems" -> {
                        temp_num_preceding_state_changes_items = JsonTools.parseInteger(kvPair.value());
                    }
                    case "rightmostPrecedingStateChangesTreeHashes" -> {
                        // Each array element is decoded from base64 on its own, keeping the array
                        // order. Stream.toList returns an unmodifiable list, and an empty JSON
                        // array gives an empty list, the same as the default.
                        temp_rightmost_preceding_state_changes_tree_hashes = kvPair.value().arr().value().stream()
                                .map(v -> Bytes.fromBase64(v.STRING().getText()))
                                .toList();
                    }
                    case "blockEndTime" -> {
                        final JSONParser.ObjContext v = (JSONParser.ObjContext)
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0);
                        temp_block_end_time = Timestamp.JSON.parse(v, false, maxDepth - 1);
                    }
                    case "postUpgradeWorkDone" -> {
                        temp_post_upgrade_work_done = JsonTools.parseBoolean(kvPair.value());
                    }
                    case "creationSoftwareVersion" -> {
                        final JSONParser.ObjContext v = (JSONParser.ObjContext)
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0);
                        temp_creation_software_version = SemanticVersion.JSON.parse(v, false, maxDepth - 1);
                    }
                    case "lastIntervalProcessTime" -> {
                        final JSONParser.ObjContext v = (JSONParser.ObjContext)
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0);
                        temp_last_interval_process_time = Timestamp.JSON.parse(v, false, maxDepth - 1);
                    }
                    case "lastHandleTime" -> {
                        final JSONParser.ObjContext v = (JSONParser.ObjContext)
                                kvPair.value().getChild(JSONParser.ObjContext.class, 0);
                        temp_last_handle_time = Timestamp.JSON.parse(v, false, maxDepth - 1);
                    }
                    case "consensusHeaderTreeRootHash" -> {
                        temp_consensus_header_tree_root_hash =
                                Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    case "traceDataTreeRootHash" -> {
                        temp_trace_data_tree_root_hash =
                                Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    case "outputTreeRootHash" -> {
                        temp_output_tree_root_hash = Bytes.fromBase64(kvPair.value().STRING().getText());
                    }
                    // In lenient mode unknown keys are skipped silently. In strict mode the first
                    // unknown key throws, and the catch below wraps that exception.
                    default -> {
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Arguments are positional, so their order must match the BlockStreamInfo constructor
            // exactly. Swapping two fields of the same type, such as two Bytes hashes, would
            // compile but mix up the values.
            final BlockStreamInfo result = new BlockStreamInfo(
                    temp_block_number,
                    temp_block_time,
                    temp_trailing_output_hashes,
                    temp_trailing_block_hashes,
                    temp_input_tree_root_hash,
                    temp_start_of_block_state_hash,
                    temp_num_preceding_state_changes_items,
                    temp_rightmost_preceding_state_changes_tree_hashes,
                    temp_block_end_time,
                    temp_post_upgrade_work_done,
                    temp_creation_software_version,
                    temp_last_interval_process_time,
                    temp_last_handle_time,
                    temp_consensus_header_tree_root_hash,
                    temp_trace_data_tree_root_hash,
                    temp_output_tree_root_hash);
            return result;
        } catch (Exception ex) {
            // Every failure inside the try, including class-cast errors, base64 errors, nested
            // codec errors and UnknownFieldException, reaches the caller as a ParseException
            // wrapping the original exception.
            throw new ParseException(ex);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toJSON(@NonNull final BlockStreamInfo data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // In inline mode the opening brace carries no indent, so it can follow a key on the same
        // line. The closing brace always gets the indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        // childIndent is two spaces deeper than indent. It is also passed to the nested codecs so
        // their bodies are indented one level further.
        final String childIndent = indent + "  ";

        final List<String> fieldLines = new ArrayList<>();
        // Default values are left out. A blockNumber of 0 writes nothing, and parsing the output
        // then restores 0 from the initial value in parse.
        if (data.blockNumber() != 0L) fieldLines.add(JsonTools.field("blockNumber", data.blockNumber()));
        if (data.blockTime() != null) fieldLines.add(JsonTools.field(childIndent, "blockTime", Timestamp.JSON, data.blockTime()));
        // Byte fields are tested three ways. The identity check against Bytes.EMPTY is a quick
        // skip, the null check guards the length() call after it, and length() > 0 also skips
        // empty instances that are not Bytes.EMPTY itself.
        if (data.trailingOutputHashes() != Bytes.EMPTY && data.trailingOutputHashes() != null
                && data.trailingOutputHashes().length() > 0) fieldLines.add(JsonTools.field("trailingOutputHashes", data.trailingOutputHashes()));
        if (data.trailingBlockHashes() != Bytes.EMPTY && data.trailingBlockHashes() != null
                && data.trailingBlockHashes().length() > 0) fieldLines.add(JsonTools.field("trailingBlockHashes", data.trailingBlockHashes()));
        if (data.inputTreeRootHash() != Bytes.EMPTY && data.inputTreeRootHash() != null
                && data.inputTreeRootHash().length() > 0) fieldLines.add(JsonTools.field("inputTreeRootHash", data.inputTreeRootHash()));
        if (data.startOfBlockStateHash() != Bytes.EMPTY && data.startOfBlockStateHash() != null
                && data.startOfBlockStateHash().length() > 0) fieldLines.add(JsonTools.field("startOfBlockStateHash", data.startOfBlockStateHash()));
        // An int of 0 is left out, for the same reason as blockNumber.
        if (data.numPrecedingStateChangesItems() != 0) fieldLines.add(JsonTools.field("numPrecedingStateChangesItems", data.numPrecedingStateChangesItems()));
        // The repeated field is written only when it is non-empty. The schema field definition
        // tells JsonTools how to encode each element.
        if (!data.rightmostPrecedingStateChangesTreeHashes().isEmpty()) fieldLines.add(JsonTools.arrayField(
                "rightmostPrecedingStateChangesTreeHashes",
                BlockStreamInfoSchema.RIGHTMOST_PRECEDING_STATE_CHANGES_TREE_HASHES,
                data.rightmostPrecedingStateChangesTreeHashes()));
        if (data.blockEndTime() != null) fieldLines.add(JsonTools.field(childIndent, "blockEndTime", Timestamp.JSON, data.blockEndTime()));
        // The boolean is written only when true, because false is its default.
        if (data.postUpgradeWorkDone()) fieldLines.add(JsonTools.field("postUpgradeWorkDone", data.postUpgradeWorkDone()));
        // Message fields are written only when non-null, matching the null default that parse
        // uses.
        if (data.creationSoftwareVersion() != null) fieldLines.add(JsonTools.field(childIndent, "creationSoftwareVersion", SemanticVersion.JSON, data.creationSoftwareVersion()));
        if (data.lastIntervalProcessTime() != null) fieldLines.add(JsonTools.field(childIndent, "lastIntervalProcessTime", Timestamp.JSON, data.lastIntervalProcessTime()));
        if (data.lastHandleTime() != null) fieldLines.add(JsonTools.field(childIndent, "lastHandleTime", Timestamp.JSON, data.lastHandleTime()));
        if (data.consensusHeaderTreeRootHash() != Bytes.EMPTY && data.consensusHeaderTreeRootHash() != null
                && data.consensusHeaderTreeRootHash().length() > 0) fieldLines.add(JsonTools.field("consensusHeaderTreeRootHash", data.consensusHeaderTreeRootHash()));
        if (data.traceDataTreeRootHash() != Bytes.EMPTY && data.traceDataTreeRootHash() != null
                && data.traceDataTreeRootHash().length() > 0) fieldLines.add(JsonTools.field("traceDataTreeRootHash", data.traceDataTreeRootHash()));
        if (data.outputTreeRootHash() != Bytes.EMPTY && data.outputTreeRootHash() != null
                && data.outputTreeRootHash().length() > 0) fieldLines.add(JsonTools.field("outputTreeRootHash", data.outputTreeRootHash()));

        // Entries are joined with a comma, a newline and childIndent. For example, with indent ""
        // and two fields a and b, non-inline output is "{\n  a,\n  b\n}". With no fields it is
        // "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }

        // No newline follows the closing brace, so the caller can append a comma or its own line
        // ending.
        sb.append(indent + "}");
        return sb.toString();
    }
}
