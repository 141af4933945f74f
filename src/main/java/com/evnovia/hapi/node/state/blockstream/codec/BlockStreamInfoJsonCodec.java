/*
 * Converts BlockStreamInfo objects to and from JSON. parse walks the top-level key/value pairs of
 * a parsed JSON object and stores each recognized field into a local preset to its default. It
 * then builds the record from all nineteen locals at the end; nested Timestamp and SemanticVersion
 * values are handed to those types' own JSON codecs with one less unit of depth. toJSON writes
 * only fields that differ from those same defaults, so a field left out of its output comes back
 * with the default when parsed. Limits on nesting depth and on string and list sizes come from the
 * maxDepth and maxSize arguments.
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
 * JSON CODEC for BlockStreamInfo
 */
@SuppressWarnings({"DuplicatedCode", "rawtypes", "unchecked", "UnnecessaryLocalVariable"})
public final class BlockStreamInfoJsonCodec extends JsonCodec<BlockStreamInfo> {
    /**
    * Parse a JSON node to a BlockStreamInfo object.
    *
    * @param root The JSON node,
    * @param strictMode If true, throw an error if a field is not recognized.
    * @return The parsed BlockStreamInfo object.
    * @throws ParseException If an error occurs parsing the JSON node.
    */
    @Override
    @NonNull
    public BlockStreamInfo parse(@Nullable final JSONParser.ObjContext root, final boolean strictMode, final int maxDepth, final int maxSize) throws ParseException {
        // Each nested call below receives maxDepth - 1, so the budget shrinks by one per level;
        // with maxDepth 0 this object still parses, but a blockTime inside it is parsed with -1
        // and throws at this check.
        if (maxDepth < 0) {
            throw new ParseException("Reached maximum allowed depth of nested messages");
        }
        // Everything in this block, including the strict-mode UnknownFieldException, surfaces as a
        // ParseException through the catch at the end, so callers see that one type for any
        // Exception raised here.
        try {
            // Locals start at the values an absent field should take: 0 for numbers, null for
            // messages, Bytes.EMPTY for bytes, empty lists and false; a key missing from the JSON
            // leaves its local untouched.
            long temp_block_number = 0;
            Timestamp temp_block_time = null;
            Bytes temp_trailing_output_hashes = Bytes.EMPTY;
            Bytes temp_trailing_block_hashes = Bytes.EMPTY;
            Bytes temp_input_tree_root_hash = Bytes.EMPTY;
            Bytes temp_start_of_block_state_hash = Bytes.EMPTY;
            long temp_num_preceding_state_changes_items = 0;
            List<Bytes> temp_rightmost_preceding_state_changes_tree_hashes = Collections.emptyList();
            Timestamp temp_block_end_time = null;
            boolean temp_post_upgrade_work_done = false;
            SemanticVersion temp_creation_software_version = null;
            Timestamp temp_last_interval_process_time = null;
            Timestamp temp_last_handle_time = null;
            Bytes temp_consensus_header_root_hash = Bytes.EMPTY;
            Bytes temp_output_item_root_hash = Bytes.EMPTY;
            Bytes temp_trace_data_root_hash = Bytes.EMPTY;
            List<Bytes> temp_intermediate_previous_block_root_hashes = Collections.emptyList();
            long temp_intermediate_block_roots_leaf_count = 0;
            boolean temp_trailing_block_hashes_compacted = false;
            // Pairs are handled in document order and each case simply assigns, so if a key
            // appears twice the later value wins; the order of distinct keys does not matter.
            for(final var kvPair : root.pair()) {
                // The key text goes through JsonTools.toJsonFieldName before matching, and the
                // cases use the same camelCase names that toJSON writes.
                switch(JsonTools.toJsonFieldName(kvPair.STRING().getText())) {
                    case "blockNumber" -> {
                         temp_block_number = JsonTools.parseLong(kvPair.value());
                    }
                    case "blockTime" -> {
                         // The value's first ObjContext child is parsed as a Timestamp; strict
                         // mode is passed as false, so unknown keys inside nested messages are
                         // ignored even when strictMode is true here.
                         temp_block_time = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "trailingOutputHashes" -> {
                         // The base64 text may be up to twice maxSize characters; once maxSize
                         // reaches 1073741823 the limit becomes Integer.MAX_VALUE instead, since
                         // doubling 1073741824 would give 2147483648, past int range. For maxSize
                         // 1000 the limit is 2000 characters.
                         temp_trailing_output_hashes = Bytes.fromBase64(JsonTools.checkSize("trailing_output_hashes",  kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "trailingBlockHashes" -> {
                         temp_trailing_block_hashes = Bytes.fromBase64(JsonTools.checkSize("trailing_block_hashes",  kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "inputTreeRootHash" -> {
                         temp_input_tree_root_hash = Bytes.fromBase64(JsonTools.checkSize("input_tree_root_hash",  kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "startOfBlockStateHash" -> {
                         temp_start_of_block_state_hash = Bytes.fromBase64(JsonTools.checkSize("start_of_block_state_hash",  kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "numPrecedingStateChangesItems" -> {
                         temp_num_preceding_state_changes_items = JsonTools.parseLong(kvPair.value());
                    }
                    case "rightmostPrecedingStateChangesTreeHashes" -> {
                         // The array is first checked against maxSize as a whole, then each
                         // element string gets the same doubled text limit as single bytes fields
                         // before decoding; toList yields an unmodifiable list.
                         temp_rightmost_preceding_state_changes_tree_hashes = JsonTools.checkSize("rightmost_preceding_state_changes_tree_hashes", kvPair.value().arr().value(), maxSize).stream().map(v -> Bytes.fromBase64(JsonTools.checkSize("rightmost_preceding_state_changes_tree_hashes", v.STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE))).toList();
                    }
                    case "blockEndTime" -> {
                         temp_block_end_time = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "postUpgradeWorkDone" -> {
                         temp_post_upgrade_work_done = JsonTools.parseBoolean(kvPair.value());
                    }
                    case "creationSoftwareVersion" -> {
                         temp_creation_software_version = SemanticVersion.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "lastIntervalProcessTime" -> {
                         temp_last_interval_process_time = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "lastHandleTime" -> {
                         temp_last_handle_time = Timestamp.JSON.parse(kvPair.value().getChild(JSONParser.ObjContext.class, 0), false, maxDepth - 1, maxSize);
                    }
                    case "consensusHeaderRootHash" -> {
                         temp_consensus_header_root_hash = Bytes.fromBase64(JsonTools.checkSize("consensus_header_root_hash",  kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "outputItemRootHash" -> {
                         temp_output_item_root_hash = Bytes.fromBase64(JsonTools.checkSize("output_item_root_hash",  kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "traceDataRootHash" -> {
                         temp_trace_data_root_hash = Bytes.fromBase64(JsonTools.checkSize("trace_data_root_hash",  kvPair.value().STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE));
                    }
                    case "intermediatePreviousBlockRootHashes" -> {
                         // Same two-level size check as the other hash list: list length against
                         // maxSize, then each element's text against the doubled limit.
                         temp_intermediate_previous_block_root_hashes = JsonTools.checkSize("intermediate_previous_block_root_hashes", kvPair.value().arr().value(), maxSize).stream().map(v -> Bytes.fromBase64(JsonTools.checkSize("intermediate_previous_block_root_hashes", v.STRING().getText(), maxSize < 1073741823 ? maxSize * 2 : Integer.MAX_VALUE))).toList();
                    }
                    case "intermediateBlockRootsLeafCount" -> {
                         temp_intermediate_block_roots_leaf_count = JsonTools.parseLong(kvPair.value());
                    }
                    case "trailingBlockHashesCompacted" -> {
                         temp_trailing_block_hashes_compacted = JsonTools.parseBoolean(kvPair.value());
                    }
                    default -> {
                        // Unrecognized keys are silently skipped unless strictMode is set, in
                        // which case the original key text is reported; that throw is then wrapped
                        // by the catch below.
                        if (strictMode) throw new UnknownFieldException(kvPair.STRING().getText());
                    }
                }
            }
            // Arguments are positional, so their order has to match the BlockStreamInfo
            // constructor; adding a field means adding a local, a case and an argument here in the
            // matching slot.
            return new BlockStreamInfo(temp_block_number, temp_block_time, temp_trailing_output_hashes, temp_trailing_block_hashes, temp_input_tree_root_hash, temp_start_of_block_state_hash, temp_num_preceding_state_changes_items, temp_rightmost_preceding_state_changes_tree_hashes, temp_block_end_time, temp_post_upgrade_work_done, temp_creation_software_version, temp_last_interval_process_time, temp_last_handle_time, temp_consensus_header_root_hash, temp_output_item_root_hash, temp_trace_data_root_hash, temp_intermediate_previous_block_root_hashes, temp_intermediate_block_roots_leaf_count, temp_trailing_block_hashes_compacted);
         } catch (Exception ex){
            throw new ParseException(ex);
        }
    }
    
    /**
    * Write a BlockStreamInfo object to a JSON string.
    *
    * @param data The object to write
    * @param indent The indent to use before tags
    * @param inline If true, this message is being inlined in inside another object.
    * @return A string containing a well-formatted JSON object equivalent to this bean.
    */
    @Override
    public String toJSON(@NonNull final BlockStreamInfo data, final String indent, final boolean inline) {
        final StringBuilder sb = new StringBuilder();
        // When inline, the brace follows a key on an existing line, so no leading indent is
        // written; otherwise the object starts at indent.
        sb.append(inline ? "{\n" : indent + "{\n");
        // Fields sit two spaces deeper than the braces, and nested messages receive this indent so
        // their own fields go two further.
        final String childIndent = indent + "  ";
        // Lines are collected first so that commas go only between them, with none after the last.
        final var fieldLines = new ArrayList<String>();
        // Each check mirrors a parse default: a field is written only when it is non-zero,
        // non-null, non-empty or true, so default values never appear in the output.
        if(data.blockNumber() != 0) {
            fieldLines.add(JsonTools.field("blockNumber", data.blockNumber()));
        }
        if(data.blockTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "blockTime", Timestamp.JSON, data.blockTime()));
        }
        // Bytes count as empty when they are the shared Bytes.EMPTY instance, null, or of length
        // 0; the null test comes before length() so that call is never made on null.
        if(data.trailingOutputHashes() != Bytes.EMPTY && data.trailingOutputHashes() != null && data.trailingOutputHashes().length() > 0) {
            fieldLines.add(JsonTools.field("trailingOutputHashes", data.trailingOutputHashes()));
        }
        if(data.trailingBlockHashes() != Bytes.EMPTY && data.trailingBlockHashes() != null && data.trailingBlockHashes().length() > 0) {
            fieldLines.add(JsonTools.field("trailingBlockHashes", data.trailingBlockHashes()));
        }
        if(data.inputTreeRootHash() != Bytes.EMPTY && data.inputTreeRootHash() != null && data.inputTreeRootHash().length() > 0) {
            fieldLines.add(JsonTools.field("inputTreeRootHash", data.inputTreeRootHash()));
        }
        if(data.startOfBlockStateHash() != Bytes.EMPTY && data.startOfBlockStateHash() != null && data.startOfBlockStateHash().length() > 0) {
            fieldLines.add(JsonTools.field("startOfBlockStateHash", data.startOfBlockStateHash()));
        }
        if(data.numPrecedingStateChangesItems() != 0) {
            fieldLines.add(JsonTools.field("numPrecedingStateChangesItems", data.numPrecedingStateChangesItems()));
        }
        // Lists are written through arrayField together with the schema's field definition, and
        // only when they hold at least one element.
        if(!data.rightmostPrecedingStateChangesTreeHashes().isEmpty()) {
            fieldLines.add(JsonTools.arrayField("rightmostPrecedingStateChangesTreeHashes", BlockStreamInfoSchema.RIGHTMOST_PRECEDING_STATE_CHANGES_TREE_HASHES, data.rightmostPrecedingStateChangesTreeHashes()));
        }
        if(data.blockEndTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "blockEndTime", Timestamp.JSON, data.blockEndTime()));
        }
        // Only true is written, since false is the default and omitted; for the same reason the
        // trailingBlockHashesCompacted line below can pass a literal true.
        if(data.postUpgradeWorkDone()) {
            fieldLines.add(JsonTools.field("postUpgradeWorkDone", data.postUpgradeWorkDone()));
        }
        if(data.creationSoftwareVersion() != null) {
            fieldLines.add(JsonTools.field(childIndent, "creationSoftwareVersion", SemanticVersion.JSON, data.creationSoftwareVersion()));
        }
        if(data.lastIntervalProcessTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "lastIntervalProcessTime", Timestamp.JSON, data.lastIntervalProcessTime()));
        }
        if(data.lastHandleTime() != null) {
            fieldLines.add(JsonTools.field(childIndent, "lastHandleTime", Timestamp.JSON, data.lastHandleTime()));
        }
        if(data.consensusHeaderRootHash() != Bytes.EMPTY && data.consensusHeaderRootHash() != null && data.consensusHeaderRootHash().length() > 0) {
            fieldLines.add(JsonTools.field("consensusHeaderRootHash", data.consensusHeaderRootHash()));
        }
        if(data.outputItemRootHash() != Bytes.EMPTY && data.outputItemRootHash() != null && data.outputItemRootHash().length() > 0) {
            fieldLines.add(JsonTools.field("outputItemRootHash", data.outputItemRootHash()));
        }
        if(data.traceDataRootHash() != Bytes.EMPTY && data.traceDataRootHash() != null && data.traceDataRootHash().length() > 0) {
            fieldLines.add(JsonTools.field("traceDataRootHash", data.traceDataRootHash()));
        }
        if(!data.intermediatePreviousBlockRootHashes().isEmpty()) {
            fieldLines.add(JsonTools.arrayField("intermediatePreviousBlockRootHashes", BlockStreamInfoSchema.INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES, data.intermediatePreviousBlockRootHashes()));
        }
        if(data.intermediateBlockRootsLeafCount() != 0) {
            fieldLines.add(JsonTools.field("intermediateBlockRootsLeafCount", data.intermediateBlockRootsLeafCount()));
        }
        if(data.trailingBlockHashesCompacted()) {
            fieldLines.add(JsonTools.field("trailingBlockHashesCompacted", true));
        }
        // Example with indent "" and field lines A and B: the result is "{\n  A,\n  B\n}"; with no
        // fields this block is skipped and the output is "{\n}".
        if (!fieldLines.isEmpty()) {
            sb.append(childIndent);
            sb.append(String.join(",\n" + childIndent, fieldLines));
            sb.append("\n");
        }
        // The closing brace uses indent, not childIndent, and has no trailing newline, leaving any
        // separator to the caller.
        sb.append(indent + "}");
        return sb.toString();
    }
}
