package com.evnovia.node.internal.network;

import com.evnovia.hapi.block.stream.MerkleSiblingHash;
import com.evnovia.node.internal.network.codec.PendingProofJsonCodec;
import com.evnovia.node.internal.network.codec.PendingProofProtoCodec;
import com.evnovia.node.internal.network.schema.PendingProofSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Proof material for a block that is still to be proven: the block number, its hash, its
 * starting state root hash, the hash of the previous block, and the sibling hashes from the
 * previous block's root.
 */
public final class PendingProof {

    /**
     * Protobuf codec for {@link PendingProof}.
     */
    public static final Codec<PendingProof> PROTOBUF = new PendingProofProtoCodec();
    /**
     * JSON codec for {@link PendingProof}.
     */
    public static final JsonCodec<PendingProof> JSON = new PendingProofJsonCodec();
    /**
     * A {@link PendingProof} object with all fields initialised to the default values
     * defined by protobuf.
     */
    public static final PendingProof DEFAULT = newBuilder().build();

    /**
     * After construction no reference field is null, because the constructor maps null to
     * Bytes.EMPTY or an empty list. The list is stored as passed, so callers must not change it
     * afterwards: the hash code and size below are cached.
     */
    private final long block;
    @NonNull
    private final Bytes blockHash;
    @NonNull
    private final Bytes startOfBlockStateRootHash;
    @NonNull
    private final Bytes previousBlockHash;
    @NonNull
    private final List<MerkleSiblingHash> siblingHashesFromPrevBlockRoot;

    /** Cached hash code, -1 while not yet computed. */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 while not yet computed. */
    private int $protobufEncodedSize = -1;

    /**
     * Creates a new instance; null values are replaced by their empty defaults.
     *
     * @param block the block number
     * @param blockHash the block hash
     * @param startOfBlockStateRootHash the starting state root hash of the block
     * @param previousBlockHash the hash of the previous block
     * @param siblingHashesFromPrevBlockRoot the sibling hashes from the previous block's root
     */
    public PendingProof(
            final long block,
            final Bytes blockHash,
            final Bytes startOfBlockStateRootHash,
            final Bytes previousBlockHash,
            final List<MerkleSiblingHash> siblingHashesFromPrevBlockRoot) {
        this.block = block;
        // Null and Bytes.EMPTY give the same state here, so a proof built with nulls equals
        // DEFAULT in those fields.
        this.blockHash = blockHash != null ? blockHash : Bytes.EMPTY;
        this.startOfBlockStateRootHash = startOfBlockStateRootHash != null ? startOfBlockStateRootHash : Bytes.EMPTY;
        this.previousBlockHash = previousBlockHash != null ? previousBlockHash : Bytes.EMPTY;
        this.siblingHashesFromPrevBlockRoot =
                siblingHashesFromPrevBlockRoot == null ? Collections.emptyList() : siblingHashesFromPrevBlockRoot;
    }

    public long block() {
        return block;
    }

    public Bytes blockHash() {
        return blockHash;
    }

    public Bytes startOfBlockStateRootHash() {
        return startOfBlockStateRootHash;
    }

    public Bytes previousBlockHash() {
        return previousBlockHash;
    }

    public List<MerkleSiblingHash> siblingHashesFromPrevBlockRoot() {
        return siblingHashesFromPrevBlockRoot;
    }

    /**
     * Returns the size of this object encoded as protobuf, computed once and cached.
     *
     * @return the protobuf encoded size in bytes
     */
    public int protobufSize() {
        // The value -1 marks "not computed"; a real size is never negative. Threads racing here
        // each compute the same value and store it, so no lock is used.
        if ($protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfLong(PendingProofSchema.BLOCK, block, true);
            size += ProtoWriterTools.sizeOfBytes(PendingProofSchema.BLOCK_HASH, blockHash, true);
            size += ProtoWriterTools.sizeOfBytes(
                    PendingProofSchema.START_OF_BLOCK_STATE_ROOT_HASH, startOfBlockStateRootHash, true);
            size += ProtoWriterTools.sizeOfBytes(PendingProofSchema.PREVIOUS_BLOCK_HASH, previousBlockHash, true);
            // Each list element is measured with MerkleSiblingHash.PROTOBUF, so the total depends
            // on that codec's sizes as well as the list length.
            size += ProtoWriterTools.sizeOfMessageList(
                    PendingProofSchema.SIBLING_HASHES_FROM_PREV_BLOCK_ROOT,
                    siblingHashesFromPrevBlockRoot,
                    MerkleSiblingHash.PROTOBUF);
            $protobufEncodedSize = size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // If the mixed result happens to be -1, nothing is cached and it is recomputed on every
        // call. The value returned is still the same each time.
        if ($hashCode == -1) {
            int result = 1;
            // fields equal to their default value do not contribute
            if (block != DEFAULT.block) {
                result = 31 * result + Long.hashCode(block);
            }
            if (blockHash != null && !blockHash.equals(DEFAULT.blockHash)) {
                result = 31 * result + blockHash.hashCode();
            }
            if (startOfBlockStateRootHash != null
                    && !startOfBlockStateRootHash.equals(DEFAULT.startOfBlockStateRootHash)) {
                result = 31 * result + startOfBlockStateRootHash.hashCode();
            }
            if (previousBlockHash != null && !previousBlockHash.equals(DEFAULT.previousBlockHash)) {
                result = 31 * result + previousBlockHash.hashCode();
            }
            final List<MerkleSiblingHash> siblingHashes = siblingHashesFromPrevBlockRoot;
            if (siblingHashes != null) {
                // Order counts: [x] gives 31 + h(x), but [null, x] gives 31*31 + h(x). A null
                // element still shifts the result by one step.
                for (final MerkleSiblingHash siblingHash : siblingHashes) {
                    if (siblingHash != null) {
                        result = 31 * result + siblingHash.hashCode();
                        continue;
                    }
                    result = 31 * result;
                }
            }
            // spread the bits of the combined result
            long hashCode = result;
            // Mixing is done in a long and then narrowed to int. That lets fields that differ only
            // in a few bits still spread across the hash.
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

    @Override
    public boolean equals(final Object that) {
        // Exact class match; a null or any other type is never equal.
        if (that != null && getClass() == that.getClass()) {
            final PendingProof thatObj = (PendingProof) that;
            // Every field is compared, defaults included. Skipping default-valued fields in
            // hashCode does not break the contract, because equal fields add equal terms.
            if (block != thatObj.block) {
                return false;
            }
            if (blockHash == null && thatObj.blockHash != null) {
                return false;
            }
            if (blockHash != null && !blockHash.equals(thatObj.blockHash)) {
                return false;
            }
            if (startOfBlockStateRootHash == null && thatObj.startOfBlockStateRootHash != null) {
                return false;
            }
            if (startOfBlockStateRootHash != null
                    && !startOfBlockStateRootHash.equals(thatObj.startOfBlockStateRootHash)) {
                return false;
            }
            if (previousBlockHash == null && thatObj.previousBlockHash != null) {
                return false;
            }
            if (previousBlockHash != null && !previousBlockHash.equals(thatObj.previousBlockHash)) {
                return false;
            }
            if (siblingHashesFromPrevBlockRoot == null && thatObj.siblingHashesFromPrevBlockRoot != null) {
                return false;
            }
            // List equality is element by element in order, which matches the ordered fold in
            // hashCode.
            if (siblingHashesFromPrevBlockRoot != null
                    && !siblingHashesFromPrevBlockRoot.equals(thatObj.siblingHashesFromPrevBlockRoot)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Override toString to pretty print
     */
    @Override
    public @NonNull String toString() {
        return "PendingProof[" + "block=" + block + ", " + "blockHash=" + blockHash + ", " + "startOfBlockStateRootHash="
                + startOfBlockStateRootHash + ", " + "previousBlockHash=" + previousBlockHash + ", "
                + "siblingHashesFromPrevBlockRoot=" + siblingHashesFromPrevBlockRoot + ']';
    }

    /**
     * Creates a new builder pre-populated with all values from this object.
     *
     * @return a new builder instance with all values copied
     */
    public Builder copyBuilder() {
        // The builder receives the same Bytes and list references, not copies.
        return new Builder(block, blockHash, startOfBlockStateRootHash, previousBlockHash, siblingHashesFromPrevBlockRoot);
    }

    /**
     * Creates a new builder with default values.
     *
     * @return a fresh builder ready for configuration
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Fluent builder used to construct {@link PendingProof} instances. */
    @SuppressWarnings({"unused", "FieldMayBeFinal"})
    public static final class Builder {

        // These defaults are the same values the constructor substitutes for null, so
        // newBuilder().build() equals DEFAULT.
        private long block = 0L;
        private @NonNull Bytes blockHash = Bytes.EMPTY;
        private @NonNull Bytes startOfBlockStateRootHash = Bytes.EMPTY;
        private @NonNull Bytes previousBlockHash = Bytes.EMPTY;
        private @NonNull List<MerkleSiblingHash> siblingHashesFromPrevBlockRoot = Collections.emptyList();

        /**
         * Constructor
         */
        public Builder() {}

        /**
         * Constructor pre-populated with the given values.
         * @param block New value
         * @param blockHash New value
         * @param startOfBlockStateRootHash New value
         * @param previousBlockHash New value
         * @param siblingHashesFromPrevBlockRoot New value
         */
        public Builder(
                final long block,
                final Bytes blockHash,
                final Bytes startOfBlockStateRootHash,
                final Bytes previousBlockHash,
                final List<MerkleSiblingHash> siblingHashesFromPrevBlockRoot) {
            this.block = block;
            this.blockHash = blockHash != null ? blockHash : Bytes.EMPTY;
            this.startOfBlockStateRootHash = startOfBlockStateRootHash != null ? startOfBlockStateRootHash : Bytes.EMPTY;
            this.previousBlockHash = previousBlockHash != null ? previousBlockHash : Bytes.EMPTY;
            this.siblingHashesFromPrevBlockRoot =
                    siblingHashesFromPrevBlockRoot != null ? siblingHashesFromPrevBlockRoot : Collections.emptyList();
        }

        /**
         * Constructs an immutable {@link PendingProof} instance based on the
         * current contents of the builder.
         *
         * @return the built {@code PendingProof}
         */
        public @NonNull PendingProof build() {
            return new PendingProof(
                    block, blockHash, startOfBlockStateRootHash, previousBlockHash, siblingHashesFromPrevBlockRoot);
        }

        /**
         * Updates the block value.
         *
         * @param block the block value
         * @return the builder instance
         */
        public Builder block(final long block) {
            this.block = block;
            return this;
        }

        /**
         * Updates the blockHash value.
         *
         * @param blockHash the blockHash value
         * @return the builder instance
         */
        public Builder blockHash(final @NonNull Bytes blockHash) {
            // Although annotated @NonNull, a null argument is accepted and becomes Bytes.EMPTY.
            this.blockHash = blockHash != null ? blockHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Updates the startOfBlockStateRootHash value.
         *
         * @param startOfBlockStateRootHash the startOfBlockStateRootHash value
         * @return the builder instance
         */
        public Builder startOfBlockStateRootHash(final @NonNull Bytes startOfBlockStateRootHash) {
            this.startOfBlockStateRootHash = startOfBlockStateRootHash != null ? startOfBlockStateRootHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Updates the previousBlockHash value.
         *
         * @param previousBlockHash the previousBlockHash value
         * @return the builder instance
         */
        public Builder previousBlockHash(final @NonNull Bytes previousBlockHash) {
            this.previousBlockHash = previousBlockHash != null ? previousBlockHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Updates the siblingHashesFromPrevBlockRoot value.
         *
         * @param siblingHashesFromPrevBlockRoot the siblingHashesFromPrevBlockRoot value
         * @return the builder instance
         */
        public Builder siblingHashesFromPrevBlockRoot(final @NonNull List<MerkleSiblingHash> siblingHashesFromPrevBlockRoot) {
            // A null list becomes an empty list. A non-null list is kept as given, null elements
            // included.
            this.siblingHashesFromPrevBlockRoot =
                    siblingHashesFromPrevBlockRoot != null ? siblingHashesFromPrevBlockRoot : Collections.emptyList();
            return this;
        }

        /**
         * Convenience overload supporting varargs assignment.
         *
         * @param values element values
         * @return the builder for chaining
         */
        public Builder siblingHashesFromPrevBlockRoot(final MerkleSiblingHash... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // if any element is null. A null array gives an empty list.
            this.siblingHashesFromPrevBlockRoot = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
