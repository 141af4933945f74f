/*
 * Holds one wrapped record file block's number and two hash byte strings, plus any unknown
 * protobuf fields kept from parsing, as an immutable value that the PROTOBUF and JSON codecs
 * encode. Instances come from the constructors or from Builder.build(), and copyBuilder() hands
 * the same values back to a new Builder for changes. Null hashes are replaced with Bytes.EMPTY in
 * the constructors and in every Builder path, so the hash fields are never null. protobufSize()
 * and hashCode() are each computed on first call and cached in fields that use -1 to mean not yet
 * computed, and equals() uses both objects' cached hashes to reject early.
 */
package com.evnovia.hapi.block.internal;

import com.evnovia.hapi.block.internal.codec.WrappedRecordFileBlockHashesJsonCodec;
import com.evnovia.hapi.block.internal.codec.WrappedRecordFileBlockHashesProtoCodec;
import com.evnovia.hapi.block.internal.schema.WrappedRecordFileBlockHashesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Represents the hashes of a wrapped record file block: the block number, the
 * consensus timestamp hash and the output items tree root hash.
 */
public final class WrappedRecordFileBlockHashes {
    /**
     * Protobuf codec for {@link WrappedRecordFileBlockHashes}
     */
    public static final Codec<WrappedRecordFileBlockHashes> PROTOBUF = new WrappedRecordFileBlockHashesProtoCodec();

    /**
     * JSON codec for {@link WrappedRecordFileBlockHashes}
     */
    public static final JsonCodec<WrappedRecordFileBlockHashes> JSON = new WrappedRecordFileBlockHashesJsonCodec();

    /**
     * Default instance constant for {@link WrappedRecordFileBlockHashes}
     */
    public static final WrappedRecordFileBlockHashes DEFAULT = newBuilder().build();

    /**
     * A primitive, so it needs no null fallback; the Builder starts it at 0, which is also
     * DEFAULT's value.
     */
    private final long blockNumber;
    @NonNull
    private final Bytes consensusTimestampHash;
    @NonNull
    private final Bytes outputItemsTreeRootHash;
    /**
     * Shared cache for hashCode() and equals(); -1 means not computed, so a hash that really comes
     * out as -1 is just recomputed on each call.
     */
    private int $hashCode = -1;
    /**
     * Cache for protobufSize(), with -1 meaning not computed; the instance is immutable, so the
     * cached value stays correct.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Null when no unknown fields were supplied; getUnknownFields() turns null into an empty list,
     * and equals() treats null and empty as the same.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Used when there are no unknown fields to keep, so $unknownFields is left null.
     */
    public WrappedRecordFileBlockHashes(long blockNumber, Bytes consensusTimestampHash, Bytes outputItemsTreeRootHash) {
        $unknownFields = null;
        this.blockNumber = blockNumber;
        // Provide fallback value instead of enforcing non-null
        this.consensusTimestampHash = consensusTimestampHash != null ? consensusTimestampHash : Bytes.EMPTY;
        // Provide fallback value instead of enforcing non-null
        this.outputItemsTreeRootHash = outputItemsTreeRootHash != null ? outputItemsTreeRootHash : Bytes.EMPTY;
    }

    public WrappedRecordFileBlockHashes(long blockNumber, Bytes consensusTimestampHash, Bytes outputItemsTreeRootHash,
            List<UnknownField> $unknownFields) {
        // Wraps the caller's list in a read-only view rather than copying it, so the list is not
        // copied here.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.blockNumber = blockNumber;
        // Provide fallback value instead of enforcing non-null
        this.consensusTimestampHash = consensusTimestampHash != null ? consensusTimestampHash : Bytes.EMPTY;
        // Provide fallback value instead of enforcing non-null
        this.outputItemsTreeRootHash = outputItemsTreeRootHash != null ? outputItemsTreeRootHash : Bytes.EMPTY;
    }

    public long blockNumber() {
        return blockNumber;
    }

    public Bytes consensusTimestampHash() {
        return consensusTimestampHash;
    }

    public Bytes outputItemsTreeRootHash() {
        return outputItemsTreeRootHash;
    }

    /**
     * Get the unknown fields parsed for this message
     *
     * @return an unmodifiable list of unknown fields, empty if there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Compute and cache the protobuf encoded size of this message
     *
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // Sums the size of each field and then of the unknown fields on first call, then returns
        // the stored total on every later call.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each known field adds its own tag-plus-value size from the schema entry; the unknown
            // fields follow in the loop below.
            _size += ProtoWriterTools.sizeOfLong(WrappedRecordFileBlockHashesSchema.BLOCK_NUMBER, blockNumber, true);
            _size += ProtoWriterTools.sizeOfBytes(WrappedRecordFileBlockHashesSchema.CONSENSUS_TIMESTAMP_HASH,
                    consensusTimestampHash, true);
            _size += ProtoWriterTools.sizeOfBytes(WrappedRecordFileBlockHashesSchema.OUTPUT_ITEMS_TREE_ROOT_HASH,
                    outputItemsTreeRootHash, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Rebuilds the tag as field number shifted left 3 bits OR the wire type
                    // ordinal; for field 5 with ordinal 2 that is 5<<3|2 = 42, a one-byte varint.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Adds the raw stored bytes; Math.toIntExact throws ArithmeticException if the
                    // length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // Stored only after the full sum, so a call that throws leaves the cache at -1 and the
            // next call tries again.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's values are skipped, so a default-valued field adds
            // nothing; with blockNumber 7 and both hashes empty, result becomes 31*1 +
            // Long.hashCode(7) = 38 before mixing.
            if (blockNumber != DEFAULT.blockNumber) {
                result = 31 * result + Long.hashCode(blockNumber);
            }
            if (consensusTimestampHash != null && !consensusTimestampHash.equals(DEFAULT.consensusTimestampHash)) {
                result = 31 * result + consensusTimestampHash.hashCode();
            }
            if (outputItemsTreeRootHash != null && !outputItemsTreeRootHash.equals(DEFAULT.outputItemsTreeRootHash)) {
                result = 31 * result + outputItemsTreeRootHash.hashCode();
            }
            // Unknown fields are mixed in their list order, so the same fields in a different
            // order give a different hash.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Spread the bits of the accumulated hash
            long hashCode = result;
            // The mixing runs on a long so that the shifts can carry high bits back down before
            // the value is cut to an int below.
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
    public boolean equals(Object that) {
        if (that != null && getClass() == that.getClass()) {
            WrappedRecordFileBlockHashes thatObj = (WrappedRecordFileBlockHashes) that;
            // When both hashes are already cached and differ, the objects cannot be equal, so the
            // field comparison is skipped.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            // Fields are compared in order from cheapest to costliest: the primitive first, then
            // the Bytes values, then the unknown-field lists.
            if (blockNumber != thatObj.blockNumber) {
                return false;
            }
            if (consensusTimestampHash == null && thatObj.consensusTimestampHash != null) {
                return false;
            }
            if (consensusTimestampHash != null && !consensusTimestampHash.equals(thatObj.consensusTimestampHash)) {
                return false;
            }
            if (outputItemsTreeRootHash == null && thatObj.outputItemsTreeRootHash != null) {
                return false;
            }
            if (outputItemsTreeRootHash != null && !outputItemsTreeRootHash.equals(thatObj.outputItemsTreeRootHash)) {
                return false;
            }
            // A null list and an empty list count as equal; the size check rejects mismatched
            // lists before the element-by-element equals.
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                    return false;
                }
                if (!$unknownFields.equals(thatObj.$unknownFields)) {
                    return false;
                }
            } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are printed only when present, joined with ", ", so a message without
        // them prints just the three named fields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "WrappedRecordFileBlockHashes[blockNumber=" + blockNumber + ", consensusTimestampHash="
                + consensusTimestampHash + ", outputItemsTreeRootHash=" + outputItemsTreeRootHash
                + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Convenient builder for {@link WrappedRecordFileBlockHashes}
     */
    public static final class Builder {
        /**
         * These starting values match DEFAULT, so newBuilder().build() gives a value equal to
         * DEFAULT.
         */
        private long blockNumber = 0L;
        @NonNull
        private Bytes consensusTimestampHash = Bytes.EMPTY;
        @NonNull
        private Bytes outputItemsTreeRootHash = Bytes.EMPTY;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        public Builder(long blockNumber, Bytes consensusTimestampHash, Bytes outputItemsTreeRootHash) {
            $unknownFields = null;
            this.blockNumber = blockNumber;
            // Applies the same null-to-EMPTY rule as the message constructors, so a Builder never
            // holds a null hash.
            this.consensusTimestampHash = consensusTimestampHash != null ? consensusTimestampHash : Bytes.EMPTY;
            this.outputItemsTreeRootHash = outputItemsTreeRootHash != null ? outputItemsTreeRootHash : Bytes.EMPTY;
        }

        public Builder(long blockNumber, Bytes consensusTimestampHash, Bytes outputItemsTreeRootHash,
                List<UnknownField> $unknownFields) {
            // Keeps a read-only view of the caller's list; build() passes that view to the message
            // constructor, which wraps it again.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.blockNumber = blockNumber;
            this.consensusTimestampHash = consensusTimestampHash != null ? consensusTimestampHash : Bytes.EMPTY;
            this.outputItemsTreeRootHash = outputItemsTreeRootHash != null ? outputItemsTreeRootHash : Bytes.EMPTY;
        }

        /**
         * Each call makes a new instance with empty caches, so one Builder can produce several
         * equal messages.
         */
        public WrappedRecordFileBlockHashes build() {
            return new WrappedRecordFileBlockHashes(blockNumber, consensusTimestampHash, outputItemsTreeRootHash,
                    $unknownFields);
        }

        /**
         * Set the {@code long} field for {@link WrappedRecordFileBlockHashes}
         *
         * @param blockNumber field value
         * @return builder
         */
        public Builder blockNumber(final long blockNumber) {
            // Any long is accepted, including negative values; no range is checked here.
            this.blockNumber = blockNumber;
            return this;
        }

        /**
         * Set the {@link Bytes} field for {@link WrappedRecordFileBlockHashes}
         *
         * @param consensusTimestampHash field value
         * @return builder
         */
        public Builder consensusTimestampHash(@NonNull Bytes consensusTimestampHash) {
            // Fallback for default value, if necessary
            this.consensusTimestampHash = consensusTimestampHash != null ? consensusTimestampHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the {@link Bytes} field for {@link WrappedRecordFileBlockHashes}
         *
         * @param outputItemsTreeRootHash field value
         * @return builder
         */
        public Builder outputItemsTreeRootHash(@NonNull Bytes outputItemsTreeRootHash) {
            // Fallback for default value, if necessary
            this.outputItemsTreeRootHash = outputItemsTreeRootHash != null ? outputItemsTreeRootHash : Bytes.EMPTY;
            return this;
        }

        /**
         * The read-back getters return the Builder's current values, which are never null for the
         * two hash fields.
         */
        public long blockNumber() {
            return blockNumber;
        }

        public Bytes consensusTimestampHash() {
            return consensusTimestampHash;
        }

        public Bytes outputItemsTreeRootHash() {
            return outputItemsTreeRootHash;
        }
    }

    /**
     * Return a builder for {@link WrappedRecordFileBlockHashes}
     *
     * @return new builder
     */
    public static Builder newBuilder() {
        // The new Builder starts with the same values as DEFAULT and no unknown fields.
        return new Builder();
    }



    /**
     * Return a builder initialized with this {@link WrappedRecordFileBlockHashes} values
     *
     * @return new builder initialized with this message's values
     */
    public WrappedRecordFileBlockHashes.Builder copyBuilder() {
        // Copies all three fields and the unknown-field view, so building straight away gives a
        // message equal to this one but with fresh caches.
        return new WrappedRecordFileBlockHashes.Builder(blockNumber, consensusTimestampHash, outputItemsTreeRootHash,
                $unknownFields);
    }


}
