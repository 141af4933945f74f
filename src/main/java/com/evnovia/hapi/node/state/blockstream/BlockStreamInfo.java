package com.evnovia.hapi.node.state.blockstream;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockstream.codec.BlockStreamInfoJsonCodec;
import com.evnovia.hapi.node.state.blockstream.codec.BlockStreamInfoProtoCodec;
import com.evnovia.hapi.node.state.blockstream.schema.BlockStreamInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * State kept about the block stream: the current block's position and hashes needed to
 * continue hashing it, together with roots of recent historical blocks.
 */
public final class BlockStreamInfo {
    /**
     * The protobuf model object parser
     */
    public static final Codec<BlockStreamInfo> PROTOBUF = new BlockStreamInfoProtoCodec();

    /**
     * The JSON model object parser
     */
    public static final JsonCodec<BlockStreamInfo> JSON = new BlockStreamInfoJsonCodec();

    /**
     * A reusable default instance.
     */
    public static final BlockStreamInfo DEFAULT = newBuilder().build();

    /**
     * The block_number field.
     */
    private final long blockNumber;

    /**
     * The block time.
     */
    @Nullable
    private final Timestamp blockTime;

    /**
     * The concatenated trailing output hashes.
     */
    @NonNull
    private final Bytes trailingOutputHashes;

    /**
     * The concatenated trailing block hashes.
     */
    @NonNull
    private final Bytes trailingBlockHashes;

    /**
     * The root hash of the input items tree.
     */
    @NonNull
    private final Bytes inputTreeRootHash;

    /**
     * The hash of the state at the start of the current block.
     */
    @NonNull
    private final Bytes startOfBlockStateHash;

    /**
     * The number of state change items generated before the item currently being handled
     * in the current block.
     */
    private final long numPrecedingStateChangesItems;

    /**
     * The items needed to continue a hash of the current block's state change items.
     */
    @NonNull
    private final List<Bytes> rightmostPrecedingStateChangesTreeHashes;

    /**
     * The block end time.
     */
    @Nullable
    private final Timestamp blockEndTime;

    /**
     * When true, indicates post-upgrade work has been done.
     */
    private final boolean postUpgradeWorkDone;

    /**
     * The software version for which this state was created.
     */
    @Nullable
    private final SemanticVersion creationSoftwareVersion;

    /**
     * The last interval process time.
     */
    @Nullable
    private final Timestamp lastIntervalProcessTime;

    /**
     * The consensus time at which the last round handled a user
     * transaction.
     */
    @Nullable
    private final Timestamp lastHandleTime;

    /**
     * The root hash of the current block's consensus header tree.
     */
    @NonNull
    private final Bytes consensusHeaderRootHash;

    /**
     * The root hash of the current block's output items tree.
     */
    @NonNull
    private final Bytes outputItemRootHash;

    /**
     * The root hash of the current block's trace data tree.
     */
    @NonNull
    private final Bytes traceDataRootHash;

    /**
     * The hashes of the intermediate previous blocks roots used to compute the last block root.
     */
    @NonNull
    private final List<Bytes> intermediatePreviousBlockRootHashes;

    /**
     * The leaf count of the intermediate block roots tree used to compute the last block root.
     */
    private final long intermediateBlockRootsLeafCount;

    /**
     * Whether the trailing block hashes are kept in compacted form.
     */
    private final boolean trailingBlockHashesCompacted;

    /** Cached hash code; -1 until computed. */
    private int $hashCode = -1;

    /** Cached protobuf encoded size; -1 until computed. */
    private int $protobufEncodedSize = -1;

    /** The unknown fields (if any) that were found when parsing. */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a {@link BlockStreamInfo} record.
     * @param blockNumber The block number
     * @param blockTime The block time
     * @param trailingOutputHashes The trailing output hashes
     * @param trailingBlockHashes The trailing block hashes
     * @param inputTreeRootHash The root hash of the input items tree
     * @param startOfBlockStateHash The hash of the state at the start of the current block
     * @param numPrecedingStateChangesItems The number of state change items generated before the item currently being handled
     * @param rightmostPrecedingStateChangesTreeHashes The items needed to continue a hash of the current block's state change items
     * @param blockEndTime The block end time
     * @param postUpgradeWorkDone Whether post-upgrade work has been done
     * @param creationSoftwareVersion The software version for which this state was created
     * @param lastIntervalProcessTime The last interval process time
     * @param lastHandleTime The consensus time at which the last round handled a user transaction
     * @param consensusHeaderRootHash The root hash of the current block's consensus header tree
     * @param outputItemRootHash The root hash of the current block's output items tree
     * @param traceDataRootHash The root hash of the current block's trace data tree
     * @param intermediatePreviousBlockRootHashes The hashes of the intermediate previous blocks roots used to compute the last block root
     * @param intermediateBlockRootsLeafCount The leaf count of the intermediate block roots tree used to compute the last block root
     * @param trailingBlockHashesCompacted Whether the trailing block hashes are kept in compacted form
     */
    @SuppressWarnings("InconsistentCapitalization")
    public BlockStreamInfo(long blockNumber, Timestamp blockTime, Bytes trailingOutputHashes, Bytes trailingBlockHashes,
            Bytes inputTreeRootHash, Bytes startOfBlockStateHash, long numPrecedingStateChangesItems,
            List<Bytes> rightmostPrecedingStateChangesTreeHashes, Timestamp blockEndTime, boolean postUpgradeWorkDone,
            SemanticVersion creationSoftwareVersion, Timestamp lastIntervalProcessTime, Timestamp lastHandleTime,
            Bytes consensusHeaderRootHash, Bytes outputItemRootHash, Bytes traceDataRootHash,
            List<Bytes> intermediatePreviousBlockRootHashes, long intermediateBlockRootsLeafCount,
            boolean trailingBlockHashesCompacted) {
        // With no unknown fields, getUnknownFields reports an empty list, and equals treats this
        // object like a parsed one whose unknown-field list is empty.
        this.$unknownFields = null;
        this.blockNumber = blockNumber;
        this.blockTime = blockTime;
        // A null Bytes becomes Bytes.EMPTY, so every Bytes field is non-null after construction.
        // An omitted hash then equals the DEFAULT value, and hashCode skips it.
        this.trailingOutputHashes = trailingOutputHashes != null ? trailingOutputHashes : Bytes.EMPTY;
        this.trailingBlockHashes = trailingBlockHashes != null ? trailingBlockHashes : Bytes.EMPTY;
        this.inputTreeRootHash = inputTreeRootHash != null ? inputTreeRootHash : Bytes.EMPTY;
        this.startOfBlockStateHash = startOfBlockStateHash != null ? startOfBlockStateHash : Bytes.EMPTY;
        this.numPrecedingStateChangesItems = numPrecedingStateChangesItems;
        // The list is kept by reference, not copied, and null becomes an empty list. The caller
        // must not change the list afterwards, because hashCode and protobufSize cache their first
        // result and would no longer match the contents.
        this.rightmostPrecedingStateChangesTreeHashes = rightmostPrecedingStateChangesTreeHashes != null
                ? rightmostPrecedingStateChangesTreeHashes
                : Collections.emptyList();
        this.blockEndTime = blockEndTime;
        this.postUpgradeWorkDone = postUpgradeWorkDone;
        this.creationSoftwareVersion = creationSoftwareVersion;
        this.lastIntervalProcessTime = lastIntervalProcessTime;
        this.lastHandleTime = lastHandleTime;
        this.consensusHeaderRootHash = consensusHeaderRootHash != null ? consensusHeaderRootHash : Bytes.EMPTY;
        this.outputItemRootHash = outputItemRootHash != null ? outputItemRootHash : Bytes.EMPTY;
        this.traceDataRootHash = traceDataRootHash != null ? traceDataRootHash : Bytes.EMPTY;
        this.intermediatePreviousBlockRootHashes = intermediatePreviousBlockRootHashes != null
                ? intermediatePreviousBlockRootHashes
                : Collections.emptyList();
        // Zero is the default, so zero leaves this field out of the hash.
        this.intermediateBlockRootsLeafCount = intermediateBlockRootsLeafCount;
        this.trailingBlockHashesCompacted = trailingBlockHashesCompacted;
    }

    /**
     * Create a {@link BlockStreamInfo} record that also carries unknown fields found while parsing.
     * The unknown fields list is wrapped as unmodifiable.
     */
    @SuppressWarnings("InconsistentCapitalization")
    public BlockStreamInfo(long blockNumber, Timestamp blockTime, Bytes trailingOutputHashes, Bytes trailingBlockHashes,
            Bytes inputTreeRootHash, Bytes startOfBlockStateHash, long numPrecedingStateChangesItems,
            List<Bytes> rightmostPrecedingStateChangesTreeHashes, Timestamp blockEndTime, boolean postUpgradeWorkDone,
            SemanticVersion creationSoftwareVersion, Timestamp lastIntervalProcessTime, Timestamp lastHandleTime,
            Bytes consensusHeaderRootHash, Bytes outputItemRootHash, Bytes traceDataRootHash,
            List<Bytes> intermediatePreviousBlockRootHashes, long intermediateBlockRootsLeafCount,
            boolean trailingBlockHashesCompacted, @Nullable List<UnknownField> $unknownFields) {
        // The wrapper blocks changes through this object only. It is a view over the caller's
        // list, which must stay unchanged for the cached size and hash to stay correct.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.blockNumber = blockNumber;
        this.blockTime = blockTime;
        this.trailingOutputHashes = trailingOutputHashes != null ? trailingOutputHashes : Bytes.EMPTY;
        this.trailingBlockHashes = trailingBlockHashes != null ? trailingBlockHashes : Bytes.EMPTY;
        this.inputTreeRootHash = inputTreeRootHash != null ? inputTreeRootHash : Bytes.EMPTY;
        this.startOfBlockStateHash = startOfBlockStateHash != null ? startOfBlockStateHash : Bytes.EMPTY;
        this.numPrecedingStateChangesItems = numPrecedingStateChangesItems;
        this.rightmostPrecedingStateChangesTreeHashes = rightmostPrecedingStateChangesTreeHashes != null
                ? rightmostPrecedingStateChangesTreeHashes
                : Collections.emptyList();
        this.blockEndTime = blockEndTime;
        this.postUpgradeWorkDone = postUpgradeWorkDone;
        this.creationSoftwareVersion = creationSoftwareVersion;
        this.lastIntervalProcessTime = lastIntervalProcessTime;
        this.lastHandleTime = lastHandleTime;
        this.consensusHeaderRootHash = consensusHeaderRootHash != null ? consensusHeaderRootHash : Bytes.EMPTY;
        this.outputItemRootHash = outputItemRootHash != null ? outputItemRootHash : Bytes.EMPTY;
        this.traceDataRootHash = traceDataRootHash != null ? traceDataRootHash : Bytes.EMPTY;
        this.intermediatePreviousBlockRootHashes = intermediatePreviousBlockRootHashes != null
                ? intermediatePreviousBlockRootHashes
                : Collections.emptyList();
        // The unknown-field list assigned first does not affect any other field.
        this.intermediateBlockRootsLeafCount = intermediateBlockRootsLeafCount;
        this.trailingBlockHashesCompacted = trailingBlockHashesCompacted;
    }

    /**
     * Getter for the `blockNumber` field.
     * @return the value of the `block_number` field
     */
    public long blockNumber() {
        return blockNumber;
    }

    /**
     * Getter for the `blockTime` field.
     * @return the value of the `block_time` field
     */
    public Timestamp blockTime() {
        return blockTime;
    }

    /**
     * Getter for the `trailingOutputHashes` field.
     * @return the value of the `trailing_output_hashes` field
     */
    public Bytes trailingOutputHashes() {
        return trailingOutputHashes;
    }

    /**
     * Getter for the `trailingBlockHashes` field.
     * @return the value of the `trailing_block_hashes` field
     */
    public Bytes trailingBlockHashes() {
        return trailingBlockHashes;
    }

    /**
     * Getter for the `inputTreeRootHash` field.
     * @return the value of the `input_tree_root_hash` field
     */
    public Bytes inputTreeRootHash() {
        return inputTreeRootHash;
    }

    /**
     * Getter for the `startOfBlockStateHash` field.
     * @return the value of the `start_of_block_state_hash` field
     */
    public Bytes startOfBlockStateHash() {
        return startOfBlockStateHash;
    }

    /**
     * Getter for the `numPrecedingStateChangesItems` field.
     * @return the value of the `num_preceding_state_changes_items` field
     */
    public long numPrecedingStateChangesItems() {
        return numPrecedingStateChangesItems;
    }

    /**
     * Getter for the `rightmostPrecedingStateChangesTreeHashes` field.
     * @return the value of the `rightmost_preceding_state_changes_tree_hashes` field
     */
    public List<Bytes> rightmostPrecedingStateChangesTreeHashes() {
        // Returns the stored list itself. It may be the caller's list, an immutable List.of result
        // or the shared empty list, so callers must not change it.
        return rightmostPrecedingStateChangesTreeHashes;
    }

    /**
     * Getter for the `blockEndTime` field.
     * @return the value of the `block_end_time` field
     */
    public Timestamp blockEndTime() {
        return blockEndTime;
    }

    /**
     * Getter for the `postUpgradeWorkDone` field.
     * @return the value of the `post_upgrade_work_done` field
     */
    public boolean postUpgradeWorkDone() {
        return postUpgradeWorkDone;
    }

    /**
     * Getter for the `creationSoftwareVersion` field.
     * @return the value of the `creation_software_version` field
     */
    public SemanticVersion creationSoftwareVersion() {
        return creationSoftwareVersion;
    }

    /**
     * Getter for the `lastIntervalProcessTime` field.
     * @return the value of the `last_interval_process_time` field
     */
    public Timestamp lastIntervalProcessTime() {
        return lastIntervalProcessTime;
    }

    /**
     * Getter for the `lastHandleTime` field.
     * @return the value of the `last_handle_time` field
     */
    public Timestamp lastHandleTime() {
        return lastHandleTime;
    }

    /**
     * Getter for the `consensusHeaderRootHash` field.
     * @return the value of the `consensus_header_root_hash` field
     */
    public Bytes consensusHeaderRootHash() {
        return consensusHeaderRootHash;
    }

    /**
     * Getter for the `outputItemRootHash` field.
     * @return the value of the `output_item_root_hash` field
     */
    public Bytes outputItemRootHash() {
        return outputItemRootHash;
    }

    /**
     * Getter for the `traceDataRootHash` field.
     * @return the value of the `trace_data_root_hash` field
     */
    public Bytes traceDataRootHash() {
        return traceDataRootHash;
    }

    /**
     * Getter for the `intermediatePreviousBlockRootHashes` field.
     * @return the value of the `intermediate_previous_block_root_hashes` field
     */
    public List<Bytes> intermediatePreviousBlockRootHashes() {
        // Returns the stored list itself, with the same rules as the other list getter.
        return intermediatePreviousBlockRootHashes;
    }

    /**
     * Getter for the `intermediateBlockRootsLeafCount` field.
     * @return the value of the `intermediate_block_roots_leaf_count` field
     */
    public long intermediateBlockRootsLeafCount() {
        return intermediateBlockRootsLeafCount;
    }

    /**
     * Getter for the `trailingBlockHashesCompacted` field.
     * @return the value of the `trailing_block_hashes_compacted` field
     */
    public boolean trailingBlockHashesCompacted() {
        return trailingBlockHashesCompacted;
    }

    /**
     * Get the unknown fields in the serialized form of this object.
     */
    public @NonNull List<UnknownField> getUnknownFields() {
        // The result is never null, so callers can iterate it without a check. For parsed objects
        // the returned list is the unmodifiable wrapper.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Get the number of bytes it would take to serialize this object in protobuf format
     *
     * @return size as number of bytes
     */
    public int protobufSize() {
        // The value -1 means "not yet computed"; a real size is never negative. After the first
        // call the cached size is returned, and since the fields are final, computing it again
        // would give the same number.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Every field is summed here. A field added to the class must also be added here, in
            // hashCode, equals, toString, copyBuilder, build and all four constructors, or the
            // cached size and the comparisons will disagree.
            _size += ProtoWriterTools.sizeOfLong(BlockStreamInfoSchema.BLOCK_NUMBER, blockNumber, true);
            _size += ProtoWriterTools.sizeOfMessage(BlockStreamInfoSchema.BLOCK_TIME, blockTime, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(BlockStreamInfoSchema.TRAILING_OUTPUT_HASHES, trailingOutputHashes, true);
            _size += ProtoWriterTools.sizeOfBytes(BlockStreamInfoSchema.TRAILING_BLOCK_HASHES, trailingBlockHashes, true);
            _size += ProtoWriterTools.sizeOfBytes(BlockStreamInfoSchema.INPUT_TREE_ROOT_HASH, inputTreeRootHash, true);
            _size += ProtoWriterTools.sizeOfBytes(BlockStreamInfoSchema.START_OF_BLOCK_STATE_HASH, startOfBlockStateHash, true);
            _size += ProtoWriterTools.sizeOfLong(BlockStreamInfoSchema.NUM_PRECEDING_STATE_CHANGES_ITEMS, numPrecedingStateChangesItems, true);
            _size += ProtoWriterTools.sizeOfBytesList(BlockStreamInfoSchema.RIGHTMOST_PRECEDING_STATE_CHANGES_TREE_HASHES, rightmostPrecedingStateChangesTreeHashes);
            _size += ProtoWriterTools.sizeOfMessage(BlockStreamInfoSchema.BLOCK_END_TIME, blockEndTime, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBoolean(BlockStreamInfoSchema.POST_UPGRADE_WORK_DONE, postUpgradeWorkDone, true);
            _size += ProtoWriterTools.sizeOfMessage(BlockStreamInfoSchema.CREATION_SOFTWARE_VERSION, creationSoftwareVersion, SemanticVersion.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(BlockStreamInfoSchema.LAST_INTERVAL_PROCESS_TIME, lastIntervalProcessTime, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(BlockStreamInfoSchema.LAST_HANDLE_TIME, lastHandleTime, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(BlockStreamInfoSchema.CONSENSUS_HEADER_ROOT_HASH, consensusHeaderRootHash, true);
            _size += ProtoWriterTools.sizeOfBytes(BlockStreamInfoSchema.OUTPUT_ITEM_ROOT_HASH, outputItemRootHash, true);
            _size += ProtoWriterTools.sizeOfBytes(BlockStreamInfoSchema.TRACE_DATA_ROOT_HASH, traceDataRootHash, true);
            _size += ProtoWriterTools.sizeOfBytesList(BlockStreamInfoSchema.INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES, intermediatePreviousBlockRootHashes);
            _size += ProtoWriterTools.sizeOfLong(BlockStreamInfoSchema.INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT, intermediateBlockRootsLeafCount, true);
            _size += ProtoWriterTools.sizeOfBoolean(BlockStreamInfoSchema.TRAILING_BLOCK_HASHES_COMPACTED, trailingBlockHashesCompacted, true);
            // Unknown fields are counted after the known ones, each as a varint tag plus its
            // stored bytes. For example, field 16 with ordinal 2 gives a tag of 16 << 3 | 2 = 130.
            // That takes two varint bytes, since one byte holds 7 bits, so with 3 stored bytes the
            // field adds 5.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // tag = field number shifted left by 3, ORed with the wire type
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of wrapping when a length
                    // does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // The result is cached here, so later calls skip the whole sum.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Computes the hash code for this object.
     *
     * @return an integer hash code value for this object
     */
    @Override
    public int hashCode() {
        // The value -1 means "not yet computed". If the mixed result itself comes out as -1,
        // nothing is cached and every call recomputes it, giving the same answer each time. Two
        // threads may both compute it, but the fields are final, so both store the same value.
        if ($hashCode == -1) {
            int result = 1;
            // A field that equals its value in DEFAULT adds nothing to the hash, so zero, false
            // and empty Bytes never change the result. DEFAULT's message fields are null, so any
            // present message is mixed in, even one holding only default values.
            if (blockNumber != DEFAULT.blockNumber) {
                // Long.hashCode folds the high half onto the low half, so 1 and 1L << 32 both hash
                // to 1. Only the later mixing rounds separate such values from others.
                result = 31 * result + Long.hashCode(blockNumber);
            }
            if (blockTime != null && !blockTime.equals(DEFAULT.blockTime)) {
                result = 31 * result + blockTime.hashCode();
            }
            if (trailingOutputHashes != null && !trailingOutputHashes.equals(DEFAULT.trailingOutputHashes)) {
                result = 31 * result + trailingOutputHashes.hashCode();
            }
            if (trailingBlockHashes != null && !trailingBlockHashes.equals(DEFAULT.trailingBlockHashes)) {
                result = 31 * result + trailingBlockHashes.hashCode();
            }
            if (inputTreeRootHash != null && !inputTreeRootHash.equals(DEFAULT.inputTreeRootHash)) {
                result = 31 * result + inputTreeRootHash.hashCode();
            }
            if (startOfBlockStateHash != null && !startOfBlockStateHash.equals(DEFAULT.startOfBlockStateHash)) {
                result = 31 * result + startOfBlockStateHash.hashCode();
            }
            if (numPrecedingStateChangesItems != DEFAULT.numPrecedingStateChangesItems) {
                result = 31 * result + Long.hashCode(numPrecedingStateChangesItems);
            }
            // Elements are mixed in one by one with no length or field marker. An empty list adds
            // nothing, and the same elements split differently between this list and the later
            // list can give the same hash; equals still tells such objects apart. A null element
            // still multiplies by 31, so element positions still count.
            if (rightmostPrecedingStateChangesTreeHashes != null) {
                for (Object o : rightmostPrecedingStateChangesTreeHashes) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            if (blockEndTime != null && !blockEndTime.equals(DEFAULT.blockEndTime)) {
                result = 31 * result + blockEndTime.hashCode();
            }
            // Only true reaches this line because DEFAULT holds false, and Boolean.hashCode(true)
            // is 1231, so this adds 1231 after the multiply.
            if (postUpgradeWorkDone != DEFAULT.postUpgradeWorkDone) {
                result = 31 * result + Boolean.hashCode(postUpgradeWorkDone);
            }
            if (creationSoftwareVersion != null && !creationSoftwareVersion.equals(DEFAULT.creationSoftwareVersion)) {
                result = 31 * result + creationSoftwareVersion.hashCode();
            }
            if (lastIntervalProcessTime != null && !lastIntervalProcessTime.equals(DEFAULT.lastIntervalProcessTime)) {
                result = 31 * result + lastIntervalProcessTime.hashCode();
            }
            if (lastHandleTime != null && !lastHandleTime.equals(DEFAULT.lastHandleTime)) {
                result = 31 * result + lastHandleTime.hashCode();
            }
            if (consensusHeaderRootHash != null && !consensusHeaderRootHash.equals(DEFAULT.consensusHeaderRootHash)) {
                result = 31 * result + consensusHeaderRootHash.hashCode();
            }
            if (outputItemRootHash != null && !outputItemRootHash.equals(DEFAULT.outputItemRootHash)) {
                result = 31 * result + outputItemRootHash.hashCode();
            }
            if (traceDataRootHash != null && !traceDataRootHash.equals(DEFAULT.traceDataRootHash)) {
                result = 31 * result + traceDataRootHash.hashCode();
            }
            if (intermediatePreviousBlockRootHashes != null) {
                for (Object o : intermediatePreviousBlockRootHashes) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            if (intermediateBlockRootsLeafCount != DEFAULT.intermediateBlockRootsLeafCount) {
                result = 31 * result + Long.hashCode(intermediateBlockRootsLeafCount);
            }
            if (trailingBlockHashesCompacted != DEFAULT.trailingBlockHashesCompacted) {
                result = 31 * result + Boolean.hashCode(trailingBlockHashesCompacted);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The sum is widened to long and put through alternating shift-add and shift-xor
            // rounds, so objects that differ in one field or one list element differ across all 32
            // bits and not only the low ones. The cast keeps only the low 32 bits of the mixed
            // value.
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object that) {
        // The class comparison is exact, and the class is final, so no subclass instance can
        // compare equal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        BlockStreamInfo thatObj = (BlockStreamInfo) that;
        // When both hashes are cached and differ, the objects cannot be equal, because equal
        // objects always produce equal hash codes here. If either side is still -1, the check
        // falls through to the field comparisons.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) return false;
        if (blockNumber != thatObj.blockNumber) return false;
        // For message fields, null equals only null. A present value is compared with its own
        // equals.
        if (blockTime == null && thatObj.blockTime != null) return false;
        if (blockTime != null && !blockTime.equals(thatObj.blockTime)) return false;
        if (trailingOutputHashes == null && thatObj.trailingOutputHashes != null) return false;
        if (trailingOutputHashes != null && !trailingOutputHashes.equals(thatObj.trailingOutputHashes)) return false;
        if (trailingBlockHashes == null && thatObj.trailingBlockHashes != null) return false;
        if (trailingBlockHashes != null && !trailingBlockHashes.equals(thatObj.trailingBlockHashes)) return false;
        if (inputTreeRootHash == null && thatObj.inputTreeRootHash != null) return false;
        if (inputTreeRootHash != null && !inputTreeRootHash.equals(thatObj.inputTreeRootHash)) return false;
        if (startOfBlockStateHash == null && thatObj.startOfBlockStateHash != null) return false;
        if (startOfBlockStateHash != null && !startOfBlockStateHash.equals(thatObj.startOfBlockStateHash)) return false;
        if (numPrecedingStateChangesItems != thatObj.numPrecedingStateChangesItems) return false;
        // A list compares equal only when it holds the same elements in the same order.
        if (rightmostPrecedingStateChangesTreeHashes == null
                && thatObj.rightmostPrecedingStateChangesTreeHashes != null) return false;
        if (rightmostPrecedingStateChangesTreeHashes != null
                && !rightmostPrecedingStateChangesTreeHashes.equals(thatObj.rightmostPrecedingStateChangesTreeHashes))
            return false;
        if (blockEndTime == null && thatObj.blockEndTime != null) return false;
        if (blockEndTime != null && !blockEndTime.equals(thatObj.blockEndTime)) return false;
        if (postUpgradeWorkDone != thatObj.postUpgradeWorkDone) return false;
        if (creationSoftwareVersion == null && thatObj.creationSoftwareVersion != null) return false;
        if (creationSoftwareVersion != null && !creationSoftwareVersion.equals(thatObj.creationSoftwareVersion))
            return false;
        if (lastIntervalProcessTime == null && thatObj.lastIntervalProcessTime != null) return false;
        if (lastIntervalProcessTime != null && !lastIntervalProcessTime.equals(thatObj.lastIntervalProcessTime))
            return false;
        if (lastHandleTime == null && thatObj.lastHandleTime != null) return false;
        if (lastHandleTime != null && !lastHandleTime.equals(thatObj.lastHandleTime)) return false;
        if (consensusHeaderRootHash == null && thatObj.consensusHeaderRootHash != null) return false;
        if (consensusHeaderRootHash != null && !consensusHeaderRootHash.equals(thatObj.consensusHeaderRootHash))
            return false;
        if (outputItemRootHash == null && thatObj.outputItemRootHash != null) return false;
        if (outputItemRootHash != null && !outputItemRootHash.equals(thatObj.outputItemRootHash)) return false;
        if (traceDataRootHash == null && thatObj.traceDataRootHash != null) return false;
        if (traceDataRootHash != null && !traceDataRootHash.equals(thatObj.traceDataRootHash)) return false;
        if (intermediatePreviousBlockRootHashes == null && thatObj.intermediatePreviousBlockRootHashes != null)
            return false;
        if (intermediatePreviousBlockRootHashes != null
                && !intermediatePreviousBlockRootHashes.equals(thatObj.intermediatePreviousBlockRootHashes))
            return false;
        if (intermediateBlockRootsLeafCount != thatObj.intermediateBlockRootsLeafCount) return false;
        if (trailingBlockHashesCompacted != thatObj.trailingBlockHashesCompacted) return false;
        // Null and empty unknown-field lists count as equal on either side. This matches hashCode,
        // where an empty list adds nothing, and getUnknownFields, which reports an empty list for
        // null. The size check only avoids a full list comparison.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) return false;
            if (!$unknownFields.equals(thatObj.$unknownFields)){
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Unknown fields are printed only when the list is non-empty. They then follow the last
        // known field, separated by commas.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Bytes, list and message fields rely on their own toString for their text.
        return "BlockStreamInfo[" + "blockNumber=" + blockNumber + ", "
                + "blockTime=" + blockTime + ", "
                + "trailingOutputHashes=" + trailingOutputHashes + ", "
                + "trailingBlockHashes=" + trailingBlockHashes + ", "
                + "inputTreeRootHash=" + inputTreeRootHash + ", "
                + "startOfBlockStateHash=" + startOfBlockStateHash + ", "
                + "numPrecedingStateChangesItems=" + numPrecedingStateChangesItems + ", "
                + "rightmostPrecedingStateChangesTreeHashes=" + rightmostPrecedingStateChangesTreeHashes + ", "
                + "blockEndTime=" + blockEndTime + ", "
                + "postUpgradeWorkDone=" + postUpgradeWorkDone + ", "
                + "creationSoftwareVersion=" + creationSoftwareVersion + ", "
                + "lastIntervalProcessTime=" + lastIntervalProcessTime + ", "
                + "lastHandleTime=" + lastHandleTime + ", "
                + "consensusHeaderRootHash=" + consensusHeaderRootHash + ", "
                + "outputItemRootHash=" + outputItemRootHash + ", "
                + "traceDataRootHash=" + traceDataRootHash + ", "
                + "intermediatePreviousBlockRootHashes=" + intermediatePreviousBlockRootHashes + ", "
                + "intermediateBlockRootsLeafCount=" + intermediateBlockRootsLeafCount + ", "
                + "trailingBlockHashesCompacted=" + trailingBlockHashesCompacted
                + ($ufstr == null ? "" : (", " + $ufstr)) + "]";
    }

    /**
     * Checks whether the optional block_time field is set.
     * @return true if block_time is set
     */
    public boolean hasBlockTime() {
        // "Set" means non-null. A Timestamp holding only default values still counts as set and is
        // mixed into the hash.
        return this.blockTime != null;
    }

    /**
     * Return the value only if it is present, or else return the default value. This is useful for lambda use.
     * @param defaultValue the default value to return if the field has not been set on this object
     * @return the value of block_time field
     */
    public Timestamp blockTimeOrElse(@NonNull Timestamp defaultValue) {
        // The default is returned only when the field is null, and it is passed back unchecked, so
        // a null default yields null.
        return hasBlockTime() ? this.blockTime : defaultValue;
    }

    /**
     * Return the value if it present, or throw an NPE if not present.
     * @return the value of block_time field
     * @throws NullPointerException if there is no value present
     */
    public @NonNull Timestamp blockTimeOrThrow() {
        // Throws NullPointerException with this message when the field was never set or was set to
        // null.
        return Objects.requireNonNull(this.blockTime, "Field blockTime is null");
    }

    /**
     * Perform the provided action ifPresent.
     * @param ifPresent the action to run ifPresent.
     */
    public void ifBlockTime(@NonNull Consumer<Timestamp> ifPresent) {
        // The consumer is called only when the field is non-null; otherwise nothing happens.
        if (hasBlockTime()) ifPresent.accept(this.blockTime);
    }

    /**
     * Checks whether the optional block_end_time field is set.
     * @return true if block_end_time is set
     */
    public boolean hasBlockEndTime() {
        return this.blockEndTime != null;
    }

    /**
     * Return the value only if it is present, or else return the default value. This is useful for lambda use.
     * @param defaultValue the default value to return if the field has not been set on this object
     * @return the value of block_end_time field
     */
    public Timestamp blockEndTimeOrElse(@NonNull Timestamp defaultValue) {
        return hasBlockEndTime() ? this.blockEndTime : defaultValue;
    }

    /**
     * Return the value if it present, or throw an NPE if not present.
     * @return the value of block_end_time field
     * @throws NullPointerException if there is no value present
     */
    public @NonNull Timestamp blockEndTimeOrThrow() {
        return Objects.requireNonNull(this.blockEndTime, "Field blockEndTime is null");
    }

    /**
     * Perform the provided action ifPresent.
     * @param ifPresent the action to run ifPresent.
     */
    public void ifBlockEndTime(@NonNull Consumer<Timestamp> ifPresent) {
        // The consumer runs only when blockEndTime is non-null.
        if (hasBlockEndTime()) ifPresent.accept(this.blockEndTime);
    }

    /**
     * Checks whether the optional creation_software_version field is set.
     * @return true if creation_software_version is set
     */
    public boolean hasCreationSoftwareVersion() {
        return this.creationSoftwareVersion != null;
    }

    /**
     * Return the value only if it is present, or else return the default value. This is useful for lambda use.
     * @param defaultValue the default value to return if the field has not been set on this object
     * @return the value of creation_software_version field
     */
    public SemanticVersion creationSoftwareVersionOrElse(@NonNull SemanticVersion defaultValue) {
        return hasCreationSoftwareVersion() ? this.creationSoftwareVersion : defaultValue;
    }

    /**
     * Return the value if it present, or throw an NPE if not present.
     * @return the value of creation_software_version field
     * @throws NullPointerException if there is no value present
     */
    public @NonNull SemanticVersion creationSoftwareVersionOrThrow() {
        return Objects.requireNonNull(this.creationSoftwareVersion, "Field creationSoftwareVersion is null");
    }

    /**
     * Perform the provided action ifPresent.
     * @param ifPresent the action to run ifPresent.
     */
    public void ifCreationSoftwareVersion(@NonNull Consumer<SemanticVersion> ifPresent) {
        // The consumer runs only when creationSoftwareVersion is non-null.
        if (hasCreationSoftwareVersion()) ifPresent.accept(this.creationSoftwareVersion);
    }

    /**
     * Checks whether the optional last_interval_process_time field is set.
     * @return true if last_interval_process_time is set
     */
    public boolean hasLastIntervalProcessTime() {
        return this.lastIntervalProcessTime != null;
    }

    /**
     * Return the value only if it is present, or else return the default value. This is useful for lambda use.
     * @param defaultValue the default value to return if the field has not been set on this object
     * @return the value of last_interval_process_time field
     */
    public Timestamp lastIntervalProcessTimeOrElse(@NonNull Timestamp defaultValue) {
        return hasLastIntervalProcessTime() ? this.lastIntervalProcessTime : defaultValue;
    }

    /**
     * Return the value if it present, or throw an NPE if not present.
     * @return the value of last_interval_process_time field
     * @throws NullPointerException if there is no value present
     */
    public @NonNull Timestamp lastIntervalProcessTimeOrThrow() {
        return Objects.requireNonNull(this.lastIntervalProcessTime, "Field lastIntervalProcessTime is null");
    }

    /**
     * Perform the provided action ifPresent.
     * @param ifPresent the action to run ifPresent.
     */
    public void ifLastIntervalProcessTime(@NonNull Consumer<Timestamp> ifPresent) {
        if (hasLastIntervalProcessTime()) ifPresent.accept(this.lastIntervalProcessTime);
    }

    /**
     * Checks whether the optional last_handle_time field is set.
     * @return true if last_handle_time is set
     */
    public boolean hasLastHandleTime() {
        return this.lastHandleTime != null;
    }

    /**
     * Return the value only if it is present, or else return the default value. This is useful for lambda use.
     * @param defaultValue the default value to return if the field has not been set on this object
     * @return the value of last_handle_time field
     */
    public Timestamp lastHandleTimeOrElse(@NonNull Timestamp defaultValue) {
        return hasLastHandleTime() ? this.lastHandleTime : defaultValue;
    }

    /**
     * Return the value if it present, or throw an NPE if not present.
     * @return the value of last_handle_time field
     * @throws NullPointerException if there is no value present
     */
    public @NonNull Timestamp lastHandleTimeOrThrow() {
        return Objects.requireNonNull(this.lastHandleTime, "Field lastHandleTime is null");
    }

    /**
     * Perform the provided action ifPresent.
     * @param ifPresent the action to run ifPresent.
     */
    public void ifLastHandleTime(@NonNull Consumer<Timestamp> ifPresent) {
        if (hasLastHandleTime()) ifPresent.accept(this.lastHandleTime);
    }

    /**
     * Return a builder initialized with the same fields as this {@link BlockStreamInfo}
     * @return a builder to build an immutable {@link BlockStreamInfo} object.
     */
    public BlockStreamInfo.Builder copyBuilder() {
        // The unknown fields are handed to the builder, but build() leaves them out. So
        // copyBuilder().build() on a parsed object that has unknown fields is not equal to that
        // object, and its protobufSize is smaller.
        return new BlockStreamInfo.Builder(
                blockNumber,
                blockTime,
                trailingOutputHashes,
                trailingBlockHashes,
                inputTreeRootHash,
                startOfBlockStateHash,
                numPrecedingStateChangesItems,
                rightmostPrecedingStateChangesTreeHashes,
                blockEndTime,
                postUpgradeWorkDone,
                creationSoftwareVersion,
                lastIntervalProcessTime,
                lastHandleTime,
                consensusHeaderRootHash,
                outputItemRootHash,
                traceDataRootHash,
                intermediatePreviousBlockRootHashes,
                intermediateBlockRootsLeafCount,
                trailingBlockHashesCompacted,
                $unknownFields);
    }

    /**
     * Return a {@link BlockStreamInfo} builder.
     * @return an instance of a builder for building {@link BlockStreamInfo}
     */
    public static BlockStreamInfo.Builder newBuilder() {
        return new BlockStreamInfo.Builder();
    }

    /**
     * A custom builder class to build the immutable data object: {@link BlockStreamInfo}
     * The built object does not carry any unknown fields that might have been set on this builder.
     */
    public static final class Builder {
        /**
         * The block_number field.
         */
        private long blockNumber = 0L;

        /**
         * The block time.
         */
        @Nullable
        private Timestamp blockTime = null;

        /**
         * The concatenated trailing output hashes.
         */
        @NonNull
        private Bytes trailingOutputHashes = Bytes.EMPTY;

        /**
         * The concatenated trailing block hashes.
         */
        @NonNull
        private Bytes trailingBlockHashes = Bytes.EMPTY;

        /**
         * The root hash of the input items tree.
         */
        @NonNull
        private Bytes inputTreeRootHash = Bytes.EMPTY;

        /**
         * The hash of the state at the start of the current block.
         */
        @NonNull
        private Bytes startOfBlockStateHash = Bytes.EMPTY;

        /**
         * The number of state change items generated before the item currently being handled
         * in the current block.
         */
        private long numPrecedingStateChangesItems = 0L;

        /**
         * The items needed to continue a hash of the current block's state change items.
         */
        @NonNull
        private List<Bytes> rightmostPrecedingStateChangesTreeHashes = Collections.emptyList();

        /**
         * The block end time.
         */
        @Nullable
        private Timestamp blockEndTime = null;

        /**
         * When true, indicates post-upgrade work has been done.
         */
        private boolean postUpgradeWorkDone = false;

        /**
         * The software version for which this state was created.
         */
        @Nullable
        private SemanticVersion creationSoftwareVersion = null;

        /**
         * The last interval process time.
         */
        @Nullable
        private Timestamp lastIntervalProcessTime = null;

        /**
         * The consensus time at which the last round handled a user
         * transaction.
         */
        @Nullable
        private Timestamp lastHandleTime = null;

        /**
         * The root hash of the current block's consensus header tree.
         */
        @NonNull
        private Bytes consensusHeaderRootHash = Bytes.EMPTY;

        /**
         * The root hash of the current block's output items tree.
         */
        @NonNull
        private Bytes outputItemRootHash = Bytes.EMPTY;

        /**
         * The root hash of the current block's trace data tree.
         */
        @NonNull
        private Bytes traceDataRootHash = Bytes.EMPTY;

        /**
         * The hashes of the intermediate previous blocks roots used to compute the last block root.
         */
        @NonNull
        private List<Bytes> intermediatePreviousBlockRootHashes = Collections.emptyList();

        /**
         * The leaf count of the intermediate block roots tree used to compute the last block root.
         */
        private long intermediateBlockRootsLeafCount = 0L;

        /**
         * Whether the trailing block hashes are kept in compacted form.
         */
        private boolean trailingBlockHashesCompacted = false;

        /** The Unknown Fields (if any) that were in the Codec when parsed */
        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder() {
            // $unknownFields is final and has no setter, so only the constructor that takes it can
            // fill it.
            this.$unknownFields = null;
        }

        /**
         * Create a builder initialized with the given field values.
         */
        @SuppressWarnings("InconsistentCapitalization")
        public Builder(
                long blockNumber,
                Timestamp blockTime,
                Bytes trailingOutputHashes,
                Bytes trailingBlockHashes,
                Bytes inputTreeRootHash,
                Bytes startOfBlockStateHash,
                long numPrecedingStateChangesItems,
                List<Bytes> rightmostPrecedingStateChangesTreeHashes,
                Timestamp blockEndTime,
                boolean postUpgradeWorkDone,
                SemanticVersion creationSoftwareVersion,
                Timestamp lastIntervalProcessTime,
                Timestamp lastHandleTime,
                Bytes consensusHeaderRootHash,
                Bytes outputItemRootHash,
                Bytes traceDataRootHash,
                List<Bytes> intermediatePreviousBlockRootHashes,
                long intermediateBlockRootsLeafCount,
                boolean trailingBlockHashesCompacted) {
            // The same null-to-empty rules as the record constructors apply, so builder getters
            // never return null for Bytes or list fields.
            this.$unknownFields = null;
            this.blockNumber = blockNumber;
            this.blockTime = blockTime;
            this.trailingOutputHashes = trailingOutputHashes != null ? trailingOutputHashes : Bytes.EMPTY;
            this.trailingBlockHashes = trailingBlockHashes != null ? trailingBlockHashes : Bytes.EMPTY;
            this.inputTreeRootHash = inputTreeRootHash != null ? inputTreeRootHash : Bytes.EMPTY;
            this.startOfBlockStateHash = startOfBlockStateHash != null ? startOfBlockStateHash : Bytes.EMPTY;
            this.numPrecedingStateChangesItems = numPrecedingStateChangesItems;
            this.rightmostPrecedingStateChangesTreeHashes = rightmostPrecedingStateChangesTreeHashes != null
                    ? rightmostPrecedingStateChangesTreeHashes
                    : Collections.emptyList();
            this.blockEndTime = blockEndTime;
            this.postUpgradeWorkDone = postUpgradeWorkDone;
            this.creationSoftwareVersion = creationSoftwareVersion;
            this.lastIntervalProcessTime = lastIntervalProcessTime;
            this.lastHandleTime = lastHandleTime;
            this.consensusHeaderRootHash = consensusHeaderRootHash != null ? consensusHeaderRootHash : Bytes.EMPTY;
            this.outputItemRootHash = outputItemRootHash != null ? outputItemRootHash : Bytes.EMPTY;
            this.traceDataRootHash = traceDataRootHash != null ? traceDataRootHash : Bytes.EMPTY;
            this.intermediatePreviousBlockRootHashes = intermediatePreviousBlockRootHashes != null
                    ? intermediatePreviousBlockRootHashes
                    : Collections.emptyList();
            // Null lists and Bytes passed to this constructor become empty, the same as the
            // builder's initial values.
            this.intermediateBlockRootsLeafCount = intermediateBlockRootsLeafCount;
            this.trailingBlockHashesCompacted = trailingBlockHashesCompacted;
        }

        /**
         * Create a builder initialized with the given field values.
         * @param $unknownFields Any unknown fields found while parsing the source object.
         */
        @SuppressWarnings("InconsistentCapitalization")
        public Builder(
                long blockNumber,
                Timestamp blockTime,
                Bytes trailingOutputHashes,
                Bytes trailingBlockHashes,
                Bytes inputTreeRootHash,
                Bytes startOfBlockStateHash,
                long numPrecedingStateChangesItems,
                List<Bytes> rightmostPrecedingStateChangesTreeHashes,
                Timestamp blockEndTime,
                boolean postUpgradeWorkDone,
                SemanticVersion creationSoftwareVersion,
                Timestamp lastIntervalProcessTime,
                Timestamp lastHandleTime,
                Bytes consensusHeaderRootHash,
                Bytes outputItemRootHash,
                Bytes traceDataRootHash,
                List<Bytes> intermediatePreviousBlockRootHashes,
                long intermediateBlockRootsLeafCount,
                boolean trailingBlockHashesCompacted,
                List<UnknownField> $unknownFields) {
            // As in the record, the wrapper is an unmodifiable view over the caller's list, not a
            // copy.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.blockNumber = blockNumber;
            this.blockTime = blockTime;
            this.trailingOutputHashes = trailingOutputHashes != null ? trailingOutputHashes : Bytes.EMPTY;
            this.trailingBlockHashes = trailingBlockHashes != null ? trailingBlockHashes : Bytes.EMPTY;
            this.inputTreeRootHash = inputTreeRootHash != null ? inputTreeRootHash : Bytes.EMPTY;
            this.startOfBlockStateHash = startOfBlockStateHash != null ? startOfBlockStateHash : Bytes.EMPTY;
            this.numPrecedingStateChangesItems = numPrecedingStateChangesItems;
            this.rightmostPrecedingStateChangesTreeHashes = rightmostPrecedingStateChangesTreeHashes != null
                    ? rightmostPrecedingStateChangesTreeHashes
                    : Collections.emptyList();
            this.blockEndTime = blockEndTime;
            this.postUpgradeWorkDone = postUpgradeWorkDone;
            this.creationSoftwareVersion = creationSoftwareVersion;
            this.lastIntervalProcessTime = lastIntervalProcessTime;
            this.lastHandleTime = lastHandleTime;
            this.consensusHeaderRootHash = consensusHeaderRootHash != null ? consensusHeaderRootHash : Bytes.EMPTY;
            this.outputItemRootHash = outputItemRootHash != null ? outputItemRootHash : Bytes.EMPTY;
            this.traceDataRootHash = traceDataRootHash != null ? traceDataRootHash : Bytes.EMPTY;
            this.intermediatePreviousBlockRootHashes = intermediatePreviousBlockRootHashes != null
                    ? intermediatePreviousBlockRootHashes
                    : Collections.emptyList();
            this.intermediateBlockRootsLeafCount = intermediateBlockRootsLeafCount;
            this.trailingBlockHashesCompacted = trailingBlockHashesCompacted;
        }

        /**
         * The block_number field.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder blockNumber(long value) {
            this.blockNumber = value;
            return this;
        }

        /**
         * The block time.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder blockTime(@Nullable Timestamp value) {
            // Null clears the field, and hasBlockTime() on the built object then returns false.
            this.blockTime = value;
            return this;
        }

        /**
         * The block time.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder blockTime(Timestamp.Builder builder) {
            // A null builder throws NullPointerException here. To clear the field, pass a null
            // Timestamp to the other overload.
            this.blockTime = builder.build();
            return this;
        }

        /**
         * The concatenated trailing output hashes.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder trailingOutputHashes(@NonNull Bytes value) {
            // Despite @NonNull, null is accepted and resets the field to Bytes.EMPTY, the same
            // value the builder starts with.
            this.trailingOutputHashes = value != null ? value : Bytes.EMPTY;
            return this;
        }

        /**
         * The concatenated trailing block hashes.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder trailingBlockHashes(@NonNull Bytes value) {
            this.trailingBlockHashes = value != null ? value : Bytes.EMPTY;
            return this;
        }

        /**
         * The root hash of the input items tree.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder inputTreeRootHash(@NonNull Bytes value) {
            this.inputTreeRootHash = value != null ? value : Bytes.EMPTY;
            return this;
        }

        /**
         * The hash of the state at the start of the current block.
         * @return the builder for chaining.
         */
        @NonNull
        @SuppressWarnings("InconsistentCapitalization")
        public BlockStreamInfo.Builder startOfBlockStateHash(@NonNull Bytes value) {
            this.startOfBlockStateHash = value != null ? value : Bytes.EMPTY;
            return this;
        }

        /**
         * The number of state change items generated before the item currently being handled
         * in the current block.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder numPrecedingStateChangesItems(long value) {
            // No range check is made; any long, including a negative one, is stored.
            this.numPrecedingStateChangesItems = value;
            return this;
        }

        /**
         * The items needed to continue a hash of the current block's state change items.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder rightmostPrecedingStateChangesTreeHashes(@NonNull List<Bytes> value) {
            // The list is stored by reference. Changes made to it later also show up in every
            // object built from this builder.
            this.rightmostPrecedingStateChangesTreeHashes = value != null ? value : Collections.emptyList();
            return this;
        }

        /**
         * The items needed to continue a hash of the current block's state change items.
         * @param values the varargs elements.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder rightmostPrecedingStateChangesTreeHashes(@NonNull Bytes... values) {
            // List.of makes an immutable copy of the array and throws NullPointerException for any
            // null element. Calling with no arguments gives an empty list. The null branch is
            // reached only when a null array is passed, as in (Bytes[]) null; passing (Bytes) null
            // makes a one-element array and throws.
            this.rightmostPrecedingStateChangesTreeHashes =
                    values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * The block end time.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder blockEndTime(@Nullable Timestamp value) {
            this.blockEndTime = value;
            return this;
        }

        /**
         * The block end time.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder blockEndTime(Timestamp.Builder builder) {
            this.blockEndTime = builder.build();
            return this;
        }

        /**
         * When true, indicates post-upgrade work has been done.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder postUpgradeWorkDone(boolean value) {
            // False is the default, so only true changes the hash or the encoded size.
            this.postUpgradeWorkDone = value;
            return this;
        }

        /**
         * The software version for which this state was created.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder creationSoftwareVersion(@Nullable SemanticVersion value) {
            this.creationSoftwareVersion = value;
            return this;
        }

        /**
         * The software version for which this state was created.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder creationSoftwareVersion(SemanticVersion.Builder builder) {
            // The nested builder is built at this call; a null builder throws
            // NullPointerException.
            this.creationSoftwareVersion = builder.build();
            return this;
        }

        /**
         * The last interval process time.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder lastIntervalProcessTime(@Nullable Timestamp value) {
            this.lastIntervalProcessTime = value;
            return this;
        }

        /**
         * The last interval process time.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder lastIntervalProcessTime(Timestamp.Builder builder) {
            this.lastIntervalProcessTime = builder.build();
            return this;
        }

        /**
         * The consensus time at which the last round handled a user
         * transaction.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder lastHandleTime(@Nullable Timestamp value) {
            this.lastHandleTime = value;
            return this;
        }

        /**
         * The consensus time at which the last round handled a user
         * transaction.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder lastHandleTime(Timestamp.Builder builder) {
            this.lastHandleTime = builder.build();
            return this;
        }

        /**
         * The root hash of the current block's consensus header tree.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder consensusHeaderRootHash(@NonNull Bytes value) {
            this.consensusHeaderRootHash = value != null ? value : Bytes.EMPTY;
            return this;
        }

        /**
         * The root hash of the current block's output items tree.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder outputItemRootHash(@NonNull Bytes value) {
            this.outputItemRootHash = value != null ? value : Bytes.EMPTY;
            return this;
        }

        /**
         * The root hash of the current block's trace data tree.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder traceDataRootHash(@NonNull Bytes value) {
            this.traceDataRootHash = value != null ? value : Bytes.EMPTY;
            return this;
        }

        /**
         * The hashes of the intermediate previous blocks roots used to compute the last block root.
         * @return the builder for chaining.
         */
        @NonNull
        @SuppressWarnings("InconsistentCapitalization")
        public BlockStreamInfo.Builder intermediatePreviousBlockRootHashes(@NonNull List<Bytes> value) {
            // The list is stored by reference, so a later change to it reaches objects already
            // built, whose cached hash and size would then be out of date.
            this.intermediatePreviousBlockRootHashes = value != null ? value : Collections.emptyList();
            return this;
        }

        /**
         * The hashes of the intermediate previous blocks roots used to compute the last block root.
         * @param values the varargs elements.
         * @return the builder for chaining.
         */
        @NonNull
        @SuppressWarnings("InconsistentCapitalization")
        public BlockStreamInfo.Builder intermediatePreviousBlockRootHashes(@NonNull Bytes... values) {
            // The rules at the other varargs setter apply: the array is copied into an immutable
            // list, null elements throw NullPointerException, and only a null array falls back to
            // the empty list.
            this.intermediatePreviousBlockRootHashes =
                    values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * The leaf count of the intermediate block roots tree used to compute the last block root.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder intermediateBlockRootsLeafCount(long value) {
            // No range check is made; a negative count is stored as given.
            this.intermediateBlockRootsLeafCount = value;
            return this;
        }

        /**
         * Whether the trailing block hashes are kept in compacted form.
         * @return the builder for chaining.
         */
        @NonNull
        public BlockStreamInfo.Builder trailingBlockHashesCompacted(boolean value) {
            this.trailingBlockHashesCompacted = value;
            return this;
        }

        /**
         * The block_number field.
         * @return the value for the field.
         */
        public long blockNumber() {
            return blockNumber;
        }

        /**
         * The block time.
         * @return the value for the field.
         */
        public Timestamp blockTime() {
            return blockTime;
        }

        /**
         * The concatenated trailing output hashes.
         * @return the value for the field.
         */
        public Bytes trailingOutputHashes() {
            return trailingOutputHashes;
        }

        /**
         * The concatenated trailing block hashes.
         * @return the value for the field.
         */
        public Bytes trailingBlockHashes() {
            return trailingBlockHashes;
        }

        /**
         * The root hash of the input items tree.
         * @return the value for the field.
         */
        public Bytes inputTreeRootHash() {
            return inputTreeRootHash;
        }

        /**
         * The hash of the state at the start of the current block.
         * @return the value for the field.
         */
        public Bytes startOfBlockStateHash() {
            return startOfBlockStateHash;
        }

        /**
         * The number of state change items generated before the item currently being handled
         * in the current block.
         * @return the value for the field.
         */
        public long numPrecedingStateChangesItems() {
            return numPrecedingStateChangesItems;
        }

        /**
         * The items needed to continue a hash of the current block's state change items.
         * @return the value for the field.
         */
        public List<Bytes> rightmostPrecedingStateChangesTreeHashes() {
            return rightmostPrecedingStateChangesTreeHashes;
        }

        /**
         * The block end time.
         * @return the value for the field.
         */
        public Timestamp blockEndTime() {
            return blockEndTime;
        }

        /**
         * When true, indicates post-upgrade work has been done.
         * @return the value for the field.
         */
        public boolean postUpgradeWorkDone() {
            return postUpgradeWorkDone;
        }

        /**
         * The software version for which this state was created.
         * @return the value for the field.
         */
        public SemanticVersion creationSoftwareVersion() {
            return creationSoftwareVersion;
        }

        /**
         * The last interval process time.
         * @return the value for the field.
         */
        public Timestamp lastIntervalProcessTime() {
            return lastIntervalProcessTime;
        }

        /**
         * The consensus time at which the last round handled a user
         * transaction.
         * @return the value for the field.
         */
        public Timestamp lastHandleTime() {
            return lastHandleTime;
        }

        /**
         * The root hash of the current block's consensus header tree.
         * @return the value for the field.
         */
        public Bytes consensusHeaderRootHash() {
            return consensusHeaderRootHash;
        }

        /**
         * The root hash of the current block's output items tree.
         * @return the value for the field.
         */
        public Bytes outputItemRootHash() {
            return outputItemRootHash;
        }

        /**
         * The root hash of the current block's trace data tree.
         * @return the value for the field.
         */
        public Bytes traceDataRootHash() {
            return traceDataRootHash;
        }

        /**
         * The hashes of the intermediate previous blocks roots used to compute the last block root.
         * @return the value for the field.
         */
        @SuppressWarnings("InconsistentCapitalization")
        public List<Bytes> intermediatePreviousBlockRootHashes() {
            return intermediatePreviousBlockRootHashes;
        }

        /**
         * The leaf count of the intermediate block roots tree used to compute the last block root.
         * @return the value for the field.
         */
        public long intermediateBlockRootsLeafCount() {
            return intermediateBlockRootsLeafCount;
        }

        /**
         * A method that builds a {@link BlockStreamInfo} using the values set on this Builder
         * @return A new instance of {@link BlockStreamInfo}
         */
        @SuppressWarnings("InconsistentCapitalization")
        public BlockStreamInfo build() {
            // This uses the constructor without unknown fields, so anything the builder carries in
            // $unknownFields is dropped here.
            return new BlockStreamInfo(
                    blockNumber,
                    blockTime,
                    trailingOutputHashes,
                    trailingBlockHashes,
                    inputTreeRootHash,
                    startOfBlockStateHash,
                    numPrecedingStateChangesItems,
                    rightmostPrecedingStateChangesTreeHashes,
                    blockEndTime,
                    postUpgradeWorkDone,
                    creationSoftwareVersion,
                    lastIntervalProcessTime,
                    lastHandleTime,
                    consensusHeaderRootHash,
                    outputItemRootHash,
                    traceDataRootHash,
                    intermediatePreviousBlockRootHashes,
                    intermediateBlockRootsLeafCount,
                    trailingBlockHashesCompacted);
        }
    }
}
