package com.evnovia.hapi.node.state.blockstream;

import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockstream.codec.BlockStreamInfoJsonCodec;
import com.evnovia.hapi.node.state.blockstream.codec.BlockStreamInfoProtoCodec;
import com.evnovia.hapi.node.state.blockstream.schema.BlockStreamInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Immutable holder of block-stream state with one field per schema entry. Getters on the bytes and
 * list fields never return null. The timestamp and version fields use null to mean unset, which
 * the has* methods test.
 */
public final class BlockStreamInfo {
    public static final Codec<BlockStreamInfo> PROTOBUF = new BlockStreamInfoProtoCodec();
    public static final JsonCodec<BlockStreamInfo> JSON = new BlockStreamInfoJsonCodec();
    /**
     * All-default instance built from an empty builder. hashCode() compares each field against it,
     * so it must be assigned before any hashCode() call. During class initialisation it is still
     * null until this line runs.
     */
    public static final BlockStreamInfo DEFAULT = newBuilder().build();

    private final long blockNumber;
    private final @Nullable Timestamp blockTime;
    private final @NonNull Bytes trailingOutputHashes;
    private final @NonNull Bytes trailingBlockHashes;
    private final @NonNull Bytes inputTreeRootHash;
    private final @NonNull Bytes startOfBlockStateHash;
    private final int numPrecedingOutputItems;
    private final @NonNull List<Bytes> rightmostPrecedingOutputTreeHashes;
    private final @Nullable Timestamp blockEndTime;
    private final boolean postUpgradeWorkDone;
    private final @Nullable SemanticVersion creationSoftwareVersion;
    private final @Nullable Timestamp lastIntervalProcessTime;
    private final @Nullable Timestamp lastHandleTime;
    /**
     * Lazy cache for hashCode(), where -1 means not yet computed. A hash that really equals -1 is
     * recomputed on every call but is still correct. There is no lock: racing threads compute the
     * same value, and an int write cannot tear.
     */
    private int $hashCode = -1;

    /**
     * Lazy cache for protobufSize(), where -1 means not yet computed. A real encoded size is never
     * negative, so after the first call it is never recomputed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Constructor of {@code BlockStreamInfo}. Null bytes and list values are replaced by empty ones.
     */
    public BlockStreamInfo(
            final long blockNumber,
            final Timestamp blockTime,
            final Bytes trailingOutputHashes,
            final Bytes trailingBlockHashes,
            final Bytes inputTreeRootHash,
            final Bytes startOfBlockStateHash,
            final int numPrecedingOutputItems,
            final List<Bytes> rightmostPrecedingOutputTreeHashes,
            final Timestamp blockEndTime,
            final boolean postUpgradeWorkDone,
            final SemanticVersion creationSoftwareVersion,
            final Timestamp lastIntervalProcessTime,
            final Timestamp lastHandleTime) {

        this.blockNumber = blockNumber;
        // Message-typed fields keep null, which is how "unset" is told apart from a set but
        // all-zero Timestamp.
        this.blockTime = blockTime;
        // Null bytes become Bytes.EMPTY here, so an unset bytes field and an empty one are the
        // same value for equals and hashCode.
        this.trailingOutputHashes = trailingOutputHashes != null ? trailingOutputHashes : Bytes.EMPTY;
        this.trailingBlockHashes = trailingBlockHashes != null ? trailingBlockHashes : Bytes.EMPTY;
        this.inputTreeRootHash = inputTreeRootHash != null ? inputTreeRootHash : Bytes.EMPTY;
        this.startOfBlockStateHash = startOfBlockStateHash != null ? startOfBlockStateHash : Bytes.EMPTY;
        this.numPrecedingOutputItems = numPrecedingOutputItems;
        // A null list becomes an empty list. The given list reference is stored as is.
        this.rightmostPrecedingOutputTreeHashes =
                rightmostPrecedingOutputTreeHashes != null ? rightmostPrecedingOutputTreeHashes : Collections.emptyList();
        this.blockEndTime = blockEndTime;
        this.postUpgradeWorkDone = postUpgradeWorkDone;
        this.creationSoftwareVersion = creationSoftwareVersion;
        this.lastIntervalProcessTime = lastIntervalProcessTime;
        this.lastHandleTime = lastHandleTime;
    }

    /**
     * Getter for the field {@code blockNumber}.
     * @return the value of the field, or default value (0L) if unset
     */
    public long blockNumber() {
        return blockNumber;
    }

    /**
     * Getter for the field {@code blockTime}.
     * @return the value of the field, or default value (null) if unset
     */
    public Timestamp blockTime() {
        return blockTime;
    }

    /**
     * Getter for the field {@code trailingOutputHashes}.
     * @return the value of the field, or default value (Bytes.EMPTY) if unset
     */
    public Bytes trailingOutputHashes() {
        return trailingOutputHashes;
    }

    /**
     * Getter for the field {@code trailingBlockHashes}.
     * @return the value of the field, or default value (Bytes.EMPTY) if unset
     */
    public Bytes trailingBlockHashes() {
        return trailingBlockHashes;
    }

    /**
     * Getter for the field {@code inputTreeRootHash}.
     * @return the value of the field, or default value (Bytes.EMPTY) if unset
     */
    public Bytes inputTreeRootHash() {
        return inputTreeRootHash;
    }

    /**
     * Getter for the field {@code startOfBlockStateHash}.
     * @return the value of the field, or default value (Bytes.EMPTY) if unset
     */
    public Bytes startOfBlockStateHash() {
        return startOfBlockStateHash;
    }

    /**
     * Getter for the field {@code numPrecedingOutputItems}.
     * @return the value of the field, or default value (0) if unset
     */
    public int numPrecedingOutputItems() {
        return numPrecedingOutputItems;
    }

    /**
     * Getter for the field {@code rightmostPrecedingOutputTreeHashes}.
     * @return the value of the field, or default value (Collections.emptyList()) if unset
     */
    public List<Bytes> rightmostPrecedingOutputTreeHashes() {
        return rightmostPrecedingOutputTreeHashes;
    }

    /**
     * Getter for the field {@code blockEndTime}.
     * @return the value of the field, or default value (null) if unset
     */
    public Timestamp blockEndTime() {
        return blockEndTime;
    }

    /**
     * Getter for the field {@code postUpgradeWorkDone}.
     * @return the value of the field, or default value (false) if unset
     */
    public boolean postUpgradeWorkDone() {
        return postUpgradeWorkDone;
    }

    /**
     * Getter for the field {@code creationSoftwareVersion}.
     * @return the value of the field, or default value (null) if unset
     */
    public SemanticVersion creationSoftwareVersion() {
        return creationSoftwareVersion;
    }


    /**
     * Getter for the field {@code lastIntervalProcessTime}.
     * @return the value of the field, or default value (null) if unset
     */
    public Timestamp lastIntervalProcessTime() {
        return lastIntervalProcessTime;
    }

    /**
     * Getter for the field {@code lastHandleTime}.
     * @return the value of the field, or default value (null) if unset
     */
    public Timestamp lastHandleTime() {
        return lastHandleTime;
    }

    /**
     * Returns the number of bytes the protobuf encoding of this object takes, summed field by
     * field in schema order. The result is cached after the first call, which relies on every
     * field being final.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;

            _size += ProtoWriterTools.sizeOfLong(
                    BlockStreamInfoSchema.BLOCK_NUMBER, blockNumber, true);
            _size += ProtoWriterTools.sizeOfMessage(
                    BlockStreamInfoSchema.BLOCK_TIME, blockTime, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(
                    BlockStreamInfoSchema.TRAILING_OUTPUT_HASHES, trailingOutputHashes, true);
            _size += ProtoWriterTools.sizeOfBytes(
                    BlockStreamInfoSchema.TRAILING_BLOCK_HASHES, trailingBlockHashes, true);
            _size += ProtoWriterTools.sizeOfBytes(
                    BlockStreamInfoSchema.INPUT_TREE_ROOT_HASH, inputTreeRootHash, true);
            _size += ProtoWriterTools.sizeOfBytes(
                    BlockStreamInfoSchema.START_OF_BLOCK_STATE_HASH, startOfBlockStateHash, true);
            _size += ProtoWriterTools.sizeOfInteger(
                    BlockStreamInfoSchema.NUM_PRECEDING_OUTPUT_ITEMS, numPrecedingOutputItems, true);
            _size += ProtoWriterTools.sizeOfBytesList(
                    BlockStreamInfoSchema.RIGHTMOST_PRECEDING_OUTPUT_TREE_HASHES, rightmostPrecedingOutputTreeHashes);
            _size += ProtoWriterTools.sizeOfMessage(
                    BlockStreamInfoSchema.BLOCK_END_TIME, blockEndTime, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBoolean(
                    BlockStreamInfoSchema.POST_UPGRADE_WORK_DONE, postUpgradeWorkDone, true);
            _size += ProtoWriterTools.sizeOfMessage(
                    BlockStreamInfoSchema.CREATION_SOFTWARE_VERSION, creationSoftwareVersion, SemanticVersion.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    BlockStreamInfoSchema.LAST_INTERVAL_PROCESS_TIME, lastIntervalProcessTime, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(
                    BlockStreamInfoSchema.LAST_HANDLE_TIME, lastHandleTime, Timestamp.PROTOBUF);
            // Caching is only valid because no field can change after construction.
            $protobufEncodedSize = _size;
        }

        return $protobufEncodedSize;

    }

    @Override
    public int hashCode() {
        // Fields equal to their DEFAULT value add nothing to the hash. DEFAULT itself therefore
        // reaches the mixing step with result still 1. Equal objects have equal fields, so they
        // skip the same fields and stay consistent with equals().
        if ($hashCode == -1) {
            int result = 1;
            // Primitives are compared by value against DEFAULT. A zero block number contributes
            // nothing.
            if (blockNumber != DEFAULT.blockNumber) {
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
            if (numPrecedingOutputItems != DEFAULT.numPrecedingOutputItems) {
                result = 31 * result + Integer.hashCode(numPrecedingOutputItems);
            }
            // The list is not compared against DEFAULT. An empty list adds nothing because the
            // loop has no iterations, which matches the default.
            if (rightmostPrecedingOutputTreeHashes != null) {
                for (var item : rightmostPrecedingOutputTreeHashes) {
                    // A null element still shifts the result by a factor of 31. Position therefore
                    // matters, as it does for List.equals. For example, [null, x] and [x] hash
                    // differently.
                    result =  (item != null ? 31 * result + item.hashCode() : 31 * result);
                }
            }
            if (blockEndTime != null && !blockEndTime.equals(DEFAULT.blockEndTime)) {
                result = 31 * result + blockEndTime.hashCode();
            }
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
            // mix the bits of the accumulated result
            long hashCode = result;
            // The shift-add and shift-xor rounds spread the low-entropy 31-based sum across all
            // bits. Worked example with result = 1: this step gives 1 + 2^30 = 1073741825. The
            // next step XORs in 1073741825 >>> 27 = 8, giving 1073741833.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);

            // Only the low 32 bits of the mixed long are kept, so the hash can be negative,
            // including -1.
            $hashCode = (int) hashCode;
        }

        return $hashCode;
    }
    @Override
    public boolean equals(Object that) {
        // Exact class match is required. The class is final, so this only rejects other types.
        if (that == null || getClass() != that.getClass()) return false;
        final BlockStreamInfo thatObj = (BlockStreamInfo) that;
        if (this.blockNumber != thatObj.blockNumber) return false;
        if (this.blockTime == null && thatObj.blockTime != null) return false;
        if (this.blockTime != null && !this.blockTime.equals(thatObj.blockTime)) return false;
        if (this.trailingOutputHashes == null && thatObj.trailingOutputHashes != null) return false;
        if (this.trailingOutputHashes != null && !this.trailingOutputHashes.equals(thatObj.trailingOutputHashes)) return false;
        if (this.trailingBlockHashes == null && thatObj.trailingBlockHashes != null) return false;
        if (this.trailingBlockHashes != null && !this.trailingBlockHashes.equals(thatObj.trailingBlockHashes)) return false;
        if (this.inputTreeRootHash == null && thatObj.inputTreeRootHash != null) return false;
        if (this.inputTreeRootHash != null && !this.inputTreeRootHash.equals(thatObj.inputTreeRootHash)) return false;
        if (this.startOfBlockStateHash == null && thatObj.startOfBlockStateHash != null) return false;
        if (this.startOfBlockStateHash != null && !this.startOfBlockStateHash.equals(thatObj.startOfBlockStateHash)) return false;
        if (this.numPrecedingOutputItems != thatObj.numPrecedingOutputItems) return false;
        if (this.rightmostPrecedingOutputTreeHashes == null && thatObj.rightmostPrecedingOutputTreeHashes != null) return false;
        // List equality is element-wise and order-sensitive, following the List contract.
        if (this.rightmostPrecedingOutputTreeHashes != null && !this.rightmostPrecedingOutputTreeHashes.equals(thatObj.rightmostPrecedingOutputTreeHashes)) return false;
        if (this.blockEndTime == null && thatObj.blockEndTime != null) return false;
        if (this.blockEndTime != null && !this.blockEndTime.equals(thatObj.blockEndTime)) return false;
        if (this.postUpgradeWorkDone != thatObj.postUpgradeWorkDone) return false;
        if (this.creationSoftwareVersion == null && thatObj.creationSoftwareVersion != null) return false;
        if (this.creationSoftwareVersion != null && !this.creationSoftwareVersion.equals(thatObj.creationSoftwareVersion)) return false;
        if (this.lastIntervalProcessTime == null && thatObj.lastIntervalProcessTime != null) return false;
        if (this.lastIntervalProcessTime != null && !this.lastIntervalProcessTime.equals(thatObj.lastIntervalProcessTime)) return false;
        if (this.lastHandleTime == null && thatObj.lastHandleTime != null) return false;
        if (this.lastHandleTime != null && !this.lastHandleTime.equals(thatObj.lastHandleTime)) return false;
        return true;
    }

    @Override
    public String toString() {
        // Fields are printed in schema order. Unset message fields appear as "null", and empty
        // bytes or lists use their own toString.
        return "BlockStreamInfo[" + "blockNumber=" + this.blockNumber + ", " +
            "blockTime=" + this.blockTime + ", " +
            "trailingOutputHashes=" + this.trailingOutputHashes + ", " +
            "trailingBlockHashes=" + this.trailingBlockHashes + ", " +
            "inputTreeRootHash=" + this.inputTreeRootHash + ", " +
            "startOfBlockStateHash=" + this.startOfBlockStateHash + ", " +
            "numPrecedingOutputItems=" + this.numPrecedingOutputItems + ", " +
            "rightmostPrecedingOutputTreeHashes=" + this.rightmostPrecedingOutputTreeHashes + ", " +
            "blockEndTime=" + this.blockEndTime + ", " +
            "postUpgradeWorkDone=" + this.postUpgradeWorkDone + ", " +
            "creationSoftwareVersion=" + this.creationSoftwareVersion + ", " +
            "lastIntervalProcessTime=" + this.lastIntervalProcessTime + ", " +
            "lastHandleTime=" + this.lastHandleTime + "]";
    }

    /**
     * Convenience method to check if the {@code blockTime} field is set.
     * @return true if set, false otherwise
     */
    public boolean hasBlockTime() {
        return blockTime != null;
    }
    /**
     * Convenience method to get the {@code blockTime} field, or a given default value if unset.
     * @param defaultValue the value to return if unset.
     * @return the value, or {@code defaultValue} if unset
     */
    public Timestamp blockTimeOrElse(@NonNull final Timestamp defaultValue) {
        // Returns defaultValue only when blockTime is null. A set Timestamp is returned even if
        // all of its parts are zero.
        return hasBlockTime() ? blockTime : defaultValue;
    }
    /**
     * Convenience method to get the {@code blockTime} field, or throw an exception if unset.
     * @return the value
     */
    public @NonNull Timestamp blockTimeOrThrow() {
        // Throws NullPointerException with a message naming the field when it is unset. Use
        // hasBlockTime() first to avoid it.
        return Objects.requireNonNull(blockTime, "Field blockTime is null");
    }
    /**
     * Convenience method to perform an action if the {@code blockTime} field is set.
     * @param ifPresent the action to perform if set.
     */
    public void ifBlockTime(@NonNull final Consumer<Timestamp> ifPresent) {
        // The action runs only when blockTime is non-null. Otherwise nothing happens and no
        // exception is thrown.
        if (hasBlockTime()) {
            ifPresent.accept(blockTime);
        }
    }

    /**
     * Convenience method to check if the {@code blockEndTime} field is set.
     * @return true if set, false otherwise
     */
    public boolean hasBlockEndTime() {
        return blockEndTime != null;
    }
    /**
     * Convenience method to get the {@code blockEndTime} field, or a given default value if unset.
     * @param defaultValue the value to return if unset.
     * @return the value, or {@code defaultValue} if unset
     */
    public Timestamp blockEndTimeOrElse(@NonNull final Timestamp defaultValue) {
        // Returns defaultValue only when blockEndTime is null. A null defaultValue is passed
        // through unchecked.
        return hasBlockEndTime() ? blockEndTime : defaultValue;
    }
    /**
     * Convenience method to get the {@code blockEndTime} field, or throw an exception if unset.
     * @return the value
     */
    public @NonNull Timestamp blockEndTimeOrThrow() {
        // Throws NullPointerException naming blockEndTime when it is unset.
        return Objects.requireNonNull(blockEndTime, "Field blockEndTime is null");
    }
    /**
     * Convenience method to perform an action if the {@code blockEndTime} field is set.
     * @param ifPresent the action to perform if set.
     */
    public void ifBlockEndTime(@NonNull final Consumer<Timestamp> ifPresent) {
        // The action runs only when blockEndTime is non-null.
        if (hasBlockEndTime()) {
            ifPresent.accept(blockEndTime);
        }
    }

    /**
     * Convenience method to check if the {@code creationSoftwareVersion} field is set.
     * @return true if set, false otherwise
     */
    public boolean hasCreationSoftwareVersion() {
        return creationSoftwareVersion != null;
    }
    /**
     * Convenience method to get the {@code creationSoftwareVersion} field, or a given default value if unset.
     * @param defaultValue the value to return if unset.
     * @return the value, or {@code defaultValue} if unset
     */
    public SemanticVersion creationSoftwareVersionOrElse(@NonNull final SemanticVersion defaultValue) {
        // Returns defaultValue only when creationSoftwareVersion is null.
        return hasCreationSoftwareVersion() ? creationSoftwareVersion : defaultValue;
    }
    /**
     * Convenience method to get the {@code creationSoftwareVersion} field, or throw an exception if unset.
     * @return the value
     */
    public @NonNull SemanticVersion creationSoftwareVersionOrThrow() {
        // Throws NullPointerException naming creationSoftwareVersion when it is unset.
        return Objects.requireNonNull(creationSoftwareVersion, "Field creationSoftwareVersion is null");
    }
    /**
     * Convenience method to perform an action if the {@code creationSoftwareVersion} field is set.
     * @param ifPresent the action to perform if set.
     */
    public void ifCreationSoftwareVersion(@NonNull final Consumer<SemanticVersion> ifPresent) {
        // The action runs only when creationSoftwareVersion is non-null.
        if (hasCreationSoftwareVersion()) {
            ifPresent.accept(creationSoftwareVersion);
        }
    }

    /**
     * Convenience method to check if the {@code lastIntervalProcessTime} field is set.
     * @return true if set, false otherwise
     */
    public boolean hasLastIntervalProcessTime() {
        return lastIntervalProcessTime != null;
    }
    /**
     * Convenience method to get the {@code lastIntervalProcessTime} field, or a given default value if unset.
     * @param defaultValue the value to return if unset.
     * @return the value, or {@code defaultValue} if unset
     */
    public Timestamp lastIntervalProcessTimeOrElse(@NonNull final Timestamp defaultValue) {
        // Returns defaultValue only when lastIntervalProcessTime is null.
        return hasLastIntervalProcessTime() ? lastIntervalProcessTime : defaultValue;
    }
    /**
     * Convenience method to get the {@code lastIntervalProcessTime} field, or throw an exception if unset.
     * @return the value
     */
    public @NonNull Timestamp lastIntervalProcessTimeOrThrow() {
        // Throws NullPointerException naming lastIntervalProcessTime when it is unset.
        return Objects.requireNonNull(lastIntervalProcessTime, "Field lastIntervalProcessTime is null");
    }
    /**
     * Convenience method to perform an action if the {@code lastIntervalProcessTime} field is set.
     * @param ifPresent the action to perform if set.
     */
    public void ifLastIntervalProcessTime(@NonNull final Consumer<Timestamp> ifPresent) {
        // The action runs only when lastIntervalProcessTime is non-null.
        if (hasLastIntervalProcessTime()) {
            ifPresent.accept(lastIntervalProcessTime);
        }
    }

    /**
     * Convenience method to check if the {@code lastHandleTime} field is set.
     * @return true if set, false otherwise
     */
    public boolean hasLastHandleTime() {
        return lastHandleTime != null;
    }
    /**
     * Convenience method to get the {@code lastHandleTime} field, or a given default value if unset.
     * @param defaultValue the value to return if unset.
     * @return the value, or {@code defaultValue} if unset
     */
    public Timestamp lastHandleTimeOrElse(@NonNull final Timestamp defaultValue) {
        // Returns defaultValue only when lastHandleTime is null.
        return hasLastHandleTime() ? lastHandleTime : defaultValue;
    }
    /**
     * Convenience method to get the {@code lastHandleTime} field, or throw an exception if unset.
     * @return the value
     */
    public @NonNull Timestamp lastHandleTimeOrThrow() {
        // Throws NullPointerException naming lastHandleTime when it is unset.
        return Objects.requireNonNull(lastHandleTime, "Field lastHandleTime is null");
    }
    /**
     * Convenience method to perform an action if the {@code lastHandleTime} field is set.
     * @param ifPresent the action to perform if set.
     */
    public void ifLastHandleTime(@NonNull final Consumer<Timestamp> ifPresent) {
        // The action runs only when lastHandleTime is non-null.
        if (hasLastHandleTime()) {
            ifPresent.accept(lastHandleTime);
        }
    }

    /**
     * Create a pre-populated builder
     */
    public Builder copyBuilder() {
        // Starts a builder from this object's current values. The builder gets the same Bytes,
        // list and message references, but this object cannot change because its fields are final.
        return new Builder(
            blockNumber,
            blockTime,
            trailingOutputHashes,
            trailingBlockHashes,
            inputTreeRootHash,
            startOfBlockStateHash,
            numPrecedingOutputItems,
            rightmostPrecedingOutputTreeHashes,
            blockEndTime,
            postUpgradeWorkDone,
            creationSoftwareVersion,
            lastIntervalProcessTime,
            lastHandleTime
        );
    }

    /**
     * A fresh builder holds every field at its default, so newBuilder().build() equals DEFAULT.
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder  {
        /**
         * These initial values must match the defaults named in the getters' docs, since DEFAULT
         * is built from them.
         */
        private long blockNumber = 0L;
        private @Nullable Timestamp blockTime = null;
        private @NonNull Bytes trailingOutputHashes = Bytes.EMPTY;
        private @NonNull Bytes trailingBlockHashes = Bytes.EMPTY;
        private @NonNull Bytes inputTreeRootHash = Bytes.EMPTY;
        private @NonNull Bytes startOfBlockStateHash = Bytes.EMPTY;
        private int numPrecedingOutputItems = 0;
        private @NonNull List<Bytes> rightmostPrecedingOutputTreeHashes = Collections.emptyList();
        private @Nullable Timestamp blockEndTime = null;
        private boolean postUpgradeWorkDone = false;
        private @Nullable SemanticVersion creationSoftwareVersion = null;
        private @Nullable Timestamp lastIntervalProcessTime = null;
        private @Nullable Timestamp lastHandleTime = null;
        public Builder() {
        }


        public Builder(
                long blockNumber,
                Timestamp blockTime,
                Bytes trailingOutputHashes,
                Bytes trailingBlockHashes,
                Bytes inputTreeRootHash,
                Bytes startOfBlockStateHash,
                int numPrecedingOutputItems,
                List<Bytes> rightmostPrecedingOutputTreeHashes,
                Timestamp blockEndTime,
                boolean postUpgradeWorkDone,
                SemanticVersion creationSoftwareVersion,
                Timestamp lastIntervalProcessTime,
                Timestamp lastHandleTime) {
            // Normalises nulls the same way as the BlockStreamInfo constructor, so a builder made
            // from any instance keeps non-null bytes and list fields.
            this.blockNumber = blockNumber;
            this.blockTime = blockTime;
            this.trailingOutputHashes = trailingOutputHashes != null ? trailingOutputHashes : Bytes.EMPTY;
            this.trailingBlockHashes = trailingBlockHashes != null ? trailingBlockHashes : Bytes.EMPTY;
            this.inputTreeRootHash = inputTreeRootHash != null ? inputTreeRootHash : Bytes.EMPTY;
            this.startOfBlockStateHash = startOfBlockStateHash != null ? startOfBlockStateHash : Bytes.EMPTY;
            this.numPrecedingOutputItems = numPrecedingOutputItems;
            this.rightmostPrecedingOutputTreeHashes =
                    rightmostPrecedingOutputTreeHashes != null ? rightmostPrecedingOutputTreeHashes : Collections.emptyList();
            this.blockEndTime = blockEndTime;
            this.postUpgradeWorkDone = postUpgradeWorkDone;
            this.creationSoftwareVersion = creationSoftwareVersion;
            this.lastIntervalProcessTime = lastIntervalProcessTime;
            this.lastHandleTime = lastHandleTime;
        }
        /**
         * Builds a new instance on each call. Later setter calls do not affect objects already
         * built.
         */
        public BlockStreamInfo build() {
            return new BlockStreamInfo(
                    blockNumber,
                    blockTime,
                    trailingOutputHashes,
                    trailingBlockHashes,
                    inputTreeRootHash,
                    startOfBlockStateHash,
                    numPrecedingOutputItems,
                    rightmostPrecedingOutputTreeHashes,
                    blockEndTime,
                    postUpgradeWorkDone,
                    creationSoftwareVersion,
                    lastIntervalProcessTime,
                    lastHandleTime
            );
        }

        /**
         * The number is stored unchecked. Any long value, including negatives, is accepted.
         */
        public Builder blockNumber(final long blockNumber) {
            this.blockNumber = blockNumber;
            return this;
        }

        public Builder blockTime(final @Nullable Timestamp blockTime) {
            this.blockTime = blockTime;
            return this;
        }
        /**
         * The given builder is built immediately. Later changes to that builder are not seen here.
         * A null builder throws NullPointerException.
         */
        public Builder blockTime(final Timestamp.Builder builder) {
            this.blockTime = builder.build();
            return this;
        }

        public Builder trailingOutputHashes(final @NonNull Bytes trailingOutputHashes) {
            // Despite the @NonNull annotation, null is accepted and stored as Bytes.EMPTY.
            // Clearing the field this way makes it equal to the default.
            this.trailingOutputHashes = trailingOutputHashes != null ? trailingOutputHashes : Bytes.EMPTY;
            return this;
        }

        public Builder trailingBlockHashes(final @NonNull Bytes trailingBlockHashes) {
            this.trailingBlockHashes = trailingBlockHashes != null ? trailingBlockHashes : Bytes.EMPTY;
            return this;
        }

        public Builder inputTreeRootHash(final @NonNull Bytes inputTreeRootHash) {
            this.inputTreeRootHash = inputTreeRootHash != null ? inputTreeRootHash : Bytes.EMPTY;
            return this;
        }

        public Builder startOfBlockStateHash(final @NonNull Bytes startOfBlockStateHash) {
            this.startOfBlockStateHash = startOfBlockStateHash != null ? startOfBlockStateHash : Bytes.EMPTY;
            return this;
        }

        /**
         * The count is stored unchecked. Negative values are accepted as given.
         */
        public Builder numPrecedingOutputItems(final int numPrecedingOutputItems) {
            this.numPrecedingOutputItems = numPrecedingOutputItems;
            return this;
        }

        public Builder rightmostPrecedingOutputTreeHashes(final @NonNull List<Bytes> rightmostPrecedingOutputTreeHashes) {
            // Null clears the list to empty. Otherwise the given list reference is kept as is.
            this.rightmostPrecedingOutputTreeHashes = rightmostPrecedingOutputTreeHashes != null ? rightmostPrecedingOutputTreeHashes : Collections.emptyList();
            return this;
        }
        public Builder rightmostPrecedingOutputTreeHashes(final Bytes... values) {
            // List.of gives an immutable list and throws NullPointerException if any element is
            // null. A null array gives an empty list, and so do no arguments.
            this.rightmostPrecedingOutputTreeHashes = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        public Builder blockEndTime(final @Nullable Timestamp blockEndTime) {
            this.blockEndTime = blockEndTime;
            return this;
        }
        /**
         * Same as the blockTime builder overload: the value is captured now and a null builder
         * throws.
         */
        public Builder blockEndTime(final Timestamp.Builder builder) {
            this.blockEndTime = builder.build();
            return this;
        }

        /**
         * The flag is stored as given. Only true makes it contribute to hashCode().
         */
        public Builder postUpgradeWorkDone(final boolean postUpgradeWorkDone) {
            this.postUpgradeWorkDone = postUpgradeWorkDone;
            return this;
        }

        public Builder creationSoftwareVersion(final @Nullable SemanticVersion creationSoftwareVersion) {
            this.creationSoftwareVersion = creationSoftwareVersion;
            return this;
        }
        /**
         * Captures the version as it is at call time. Edits to the SemanticVersion builder
         * afterwards are not reflected.
         */
        public Builder creationSoftwareVersion(final SemanticVersion.Builder builder) {
            this.creationSoftwareVersion = builder.build();
            return this;
        }


        public Builder lastIntervalProcessTime(final @Nullable Timestamp lastIntervalProcessTime) {
            this.lastIntervalProcessTime = lastIntervalProcessTime;
            return this;
        }
        /**
         * Same capture-now rule as the other message builder overloads.
         */
        public Builder lastIntervalProcessTime(final Timestamp.Builder builder) {
            this.lastIntervalProcessTime = builder.build();
            return this;
        }

        public Builder lastHandleTime(final @Nullable Timestamp lastHandleTime) {
            this.lastHandleTime = lastHandleTime;
            return this;
        }
        /**
         * Same capture-now rule as the other message builder overloads.
         */
        public Builder lastHandleTime(final Timestamp.Builder builder) {
            this.lastHandleTime = builder.build();
            return this;
        }
    }
}
