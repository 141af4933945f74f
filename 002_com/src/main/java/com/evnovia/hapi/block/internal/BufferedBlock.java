package com.evnovia.hapi.block.internal;

import com.evnovia.hapi.block.internal.codec.BufferedBlockJsonCodec;
import com.evnovia.hapi.block.internal.codec.BufferedBlockProtoCodec;
import com.evnovia.hapi.block.internal.schema.BufferedBlockSchema;
import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Represents a single block buffered in the system.
 */
public final class BufferedBlock {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<BufferedBlock> PROTOBUF = new BufferedBlockProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<BufferedBlock> JSON = new BufferedBlockJsonCodec();

    /**
     * Default instance.
     */
    public static final BufferedBlock DEFAULT = newBuilder().build();

    /**
     * The block number for this buffered block.
     */
    private final long blockNumber;

    /**
     * The closed timestamp for the block.
     */
    @Nullable
    private final Timestamp closedTimestamp;

    /**
     * Whether the proof has been sent to the MN.
     */
    private final boolean isProofSent;

    /**
     * Whether the block has been acknowledged by the MN.
     */
    private final boolean isAcknowledged;

    /**
     * The raw block contents and metadata for this buffered block.
     */
    @Nullable
    private final BlockBytes block;

    /**
     * The opened timestamp for this buffered block.
     */
    @Nullable
    private final Timestamp openedTimestamp;

    /**
     * Fast equality check ({@link #hashCode}).
     */
    private int $hashCode = -1;

    /**
     * Cached protobuf encoded size ({@link #protobufSize}).
     */
    private int $protobufEncodedSize = -1;

    /**
     * Handling for unknown PBJ fields. We must retain copies of all unknown fields and add them back in to the binary
     * protobuf output. This is required so that clients are not surprised by data loss as unexpected fields are
     * entirely stripped. This field supports preservation of that data.
     * <p>Developers are very <b>strongly</b> discouraged from using this field for evolving their objects.</p>
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor with named parameters.
     *
     * @param blockNumber The block number for this buffered block.
     * @param closedTimestamp The closed timestamp for the block.
     * @param isProofSent Whether the proof has been sent to the MN.
     * @param isAcknowledged Whether the block has been acknowledged by the MN.
     * @param block The raw block contents and metadata for this buffered block.
     * @param openedTimestamp The opened timestamp for this buffered block.
     */
    public BufferedBlock(
            final long blockNumber,
            @Nullable final Timestamp closedTimestamp,
            final boolean isProofSent,
            final boolean isAcknowledged,
            @Nullable final BlockBytes block,
            @Nullable final Timestamp openedTimestamp) {
        // No unknown fields are kept. equals, hashCode, toString and getUnknownFields all treat
        // this the same as an empty list.
        this.$unknownFields = null;
        this.blockNumber = blockNumber;
        this.closedTimestamp = closedTimestamp;
        this.isProofSent = isProofSent;
        this.isAcknowledged = isAcknowledged;
        this.block = block;
        this.openedTimestamp = openedTimestamp;
    }

    /**
     * Constructor from unknown fields.
     *
     * <p>Warning: Normal application should never construct instances of this class
     * with this method.
     * @param blockNumber The block number for this buffered block.
     * @param closedTimestamp The closed timestamp for the block.
     * @param isProofSent Whether the proof has been sent to the MN.
     * @param isAcknowledged Whether the block has been acknowledged by the MN.
     * @param block The raw block contents and metadata for this buffered block.
     * @param openedTimestamp The opened timestamp for this buffered block.
     * @param $unknownFields Handling for unknown PBJ fields.
     */
    public BufferedBlock(
            final long blockNumber,
            @Nullable final Timestamp closedTimestamp,
            final boolean isProofSent,
            final boolean isAcknowledged,
            @Nullable final BlockBytes block,
            @Nullable final Timestamp openedTimestamp,
            @Nullable final List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList gives a read-only view, not a copy. The caller must not
        // change the list afterwards, or the cached size and hash go stale.
        this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
        this.blockNumber = blockNumber;
        this.closedTimestamp = closedTimestamp;
        this.isProofSent = isProofSent;
        this.isAcknowledged = isAcknowledged;
        this.block = block;
        this.openedTimestamp = openedTimestamp;
    }

    /**
     * Gets the block number for this buffered block.
     *
     * @return the blockNumber
     */
    public long blockNumber() {
        return blockNumber;
    }
    /**
     * Gets the closed timestamp for the block.
     *
     * @return the closedTimestamp
     */
    @Nullable
    public Timestamp closedTimestamp() {
        return closedTimestamp;
    }
    /**
     * Gets whether the proof has been sent to the MN.
     *
     * @return the isProofSent
     */
    public boolean isProofSent() {
        return isProofSent;
    }
    /**
     * Gets whether the block has been acknowledged by the MN.
     *
     * @return the isAcknowledged
     */
    public boolean isAcknowledged() {
        return isAcknowledged;
    }
    /**
     * Gets the raw block contents and metadata for this buffered block.
     *
     * @return the block
     */
    @Nullable
    public BlockBytes block() {
        return block;
    }
    /**
     * Gets the opened timestamp for this buffered block.
     *
     * @return the openedTimestamp
     */
    @Nullable
    public Timestamp openedTimestamp() {
        return openedTimestamp;
    }

    /**
     * Return the list of unknown fields for this object.
     *
     * <p>Warning: This method is unsafe for application use.
     *
     * <p>Normal applications should always return an empty list.
     * @return Unmodifiable list of unknown PBJ fields.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers never receive null. A missing list reads as an immutable empty one.
        return ($unknownFields == null)? Collections.emptyList(): $unknownFields;
    }

    /**
     * Returns the number of bytes it would take to represent this object in protobuf wire format.
     *
     * <p>The number of estimated bytes in the protobuf wire format for this
     *     item. This may be expensive to run as it may require computing
     *     the size of all included objects first.
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. An encoded size is never negative, so once a size
        // is stored it is reused on later calls.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Fields are summed in schema order. Nested messages are sized through their own
            // PROTOBUF codecs.
            _size += ProtoWriterTools.sizeOfLong(BufferedBlockSchema.BLOCK_NUMBER, this.blockNumber, true);
            _size += ProtoWriterTools.sizeOfMessage(BufferedBlockSchema.CLOSED_TIMESTAMP, this.closedTimestamp, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBoolean(BufferedBlockSchema.IS_PROOF_SENT, this.isProofSent, true);
            _size += ProtoWriterTools.sizeOfBoolean(BufferedBlockSchema.IS_ACKNOWLEDGED, this.isAcknowledged, true);
            _size += ProtoWriterTools.sizeOfMessage(BufferedBlockSchema.BLOCK, this.block, BlockBytes.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(BufferedBlockSchema.OPENED_TIMESTAMP, this.openedTimestamp, Timestamp.PROTOBUF);
            // Bring in all the unknown fields
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs a varint tag plus its stored bytes. The tag is
                    // (field number << 3) | wire type, with the enum ordinal used as the wire type
                    // number, so that enum's declaration order must follow protobuf's wire type
                    // numbering. Example: field 9 with ordinal 2 gives tag 74, which fits in a
                    // one-byte varint.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | (uf.wireType().ordinal()));
                    // Math.toIntExact throws ArithmeticException if a stored field's length does
                    // not fit in an int, instead of wrapping to a negative size.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }

            // The cache is written only after every part is summed, so an exception part way
            // through leaves it at -1.
            $protobufEncodedSize = _size;
        }

        return $protobufEncodedSize;
    }

    /**
     * Over-ridden hashCode implementation for this class.
     *
     * @return the hash for this {@link BufferedBlock}
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed. A finished hash that happens to equal -1 is
        // recomputed on every call. No lock is taken, so concurrent callers may each compute the
        // value and store it.
        if ($hashCode == -1) {
            int result = 1;
            // Fields that hold DEFAULT's value are left out, so an instance with every field at
            // its default keeps result at 1. Example: blockNumber 5 with all else default gives 31
            // * 1 + Long.hashCode(5) = 36 before the finishing mix.
            if (this.blockNumber != DEFAULT.blockNumber) {
                result = (31 * result) + Long.hashCode(blockNumber);
            }
            // DEFAULT.closedTimestamp is null, so any non-null timestamp contributes and a null
            // one adds nothing. This matches equals, where two nulls are equal.
            if (this.closedTimestamp != null && !this.closedTimestamp.equals(DEFAULT.closedTimestamp)) {
                result = (31 * result) + closedTimestamp.hashCode();
            }
            if (this.isProofSent != DEFAULT.isProofSent) {
                result = (31 * result) + Boolean.hashCode(isProofSent);
            }
            if (this.isAcknowledged != DEFAULT.isAcknowledged) {
                result = (31 * result) + Boolean.hashCode(isAcknowledged);
            }
            if (this.block != null && !this.block.equals(DEFAULT.block)) {
                result = (31 * result) + block.hashCode();
            }
            if (this.openedTimestamp != null && !this.openedTimestamp.equals(DEFAULT.openedTimestamp)) {
                result = (31 * result) + openedTimestamp.hashCode();
            }
            // A null list and an empty list both add nothing. This keeps the hash in step with
            // equals, which treats the two as equal.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = (31 * result) + $unknownFields.get(i).hashCode();
                }
            }

            // Finish the hash
            long hashCode = result;
            // Mixes the 32-bit result through 64-bit shift-add and shift-xor steps so that results
            // differing in a few low bits end up far apart. The cast below keeps only the low 32
            // bits.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int)hashCode;
        }

        return $hashCode;
    }

    /**
     * Over-ridden equals implementation for this class.
     *
     * @return true if this is equal to the given object
     */
    @Override
    @SuppressWarnings({"SimplifiableIfStatement", "RedundantIfStatement", "ConstantConditions"})
    public boolean equals(final Object that) {
        // Quick reference check
        if (that == null || this.getClass() != that.getClass()) {
            // The getClass comparison rejects every other type. Because the class is final, this
            // agrees with an instanceof test.
            return false;
        }

        final BufferedBlock thatObj = (BufferedBlock)that;

        // Compare hash codes if already set
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            // This shortcut runs only when both hashes are already cached. Different hashes prove
            // the objects differ, since both hashes come from the same fields compared below.
            // Equal hashes prove nothing, so the field checks still follow.
            return false;
        }

        // Compare the fields
        if (this.blockNumber != thatObj.blockNumber) return false;
        // These two checks together give null-safe equality. Null matches only null, and a set
        // field relies on the nested equals returning false for a null argument.
        if (this.closedTimestamp == null && thatObj.closedTimestamp != null) return false;
        if (this.closedTimestamp != null && !this.closedTimestamp.equals(thatObj.closedTimestamp)) return false;
        if (this.isProofSent != thatObj.isProofSent) return false;
        if (this.isAcknowledged != thatObj.isAcknowledged) return false;
        if (this.block == null && thatObj.block != null) return false;
        if (this.block != null && !this.block.equals(thatObj.block)) return false;
        if (this.openedTimestamp == null && thatObj.openedTimestamp != null) return false;
        if (this.openedTimestamp != null && !this.openedTimestamp.equals(thatObj.openedTimestamp)) return false;
        // Compare the unknown fields ... general users should never add any!
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            // A null list and an empty list count as equal, in step with hashCode.
            if (! (thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty())) return false;
        } else {
            // The size check is a cheap early exit before the list comparison. List equals is
            // order-sensitive, so the same unknown fields in another order make the objects
            // unequal.
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Over-ridden toString implementation for this class.
     *
     * @return a human-readable description of this {@link BufferedBlock}
     */
    @Override
    public String toString() {
        String $ufstr;
        // Unknown fields are printed only when present. A null list and an empty list both leave
        // the output without that part.
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            $ufstr = null;
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "BufferedBlock["
            + "blockNumber=" + blockNumber
            + ", closedTimestamp=" + closedTimestamp
            + ", isProofSent=" + isProofSent
            + ", isAcknowledged=" + isAcknowledged
            + ", block=" + block
            + ", openedTimestamp=" + openedTimestamp
            + ($ufstr == null ? "" : ", " + $ufstr)
            + ']';
    }


    /**
     * Convenience method for creating a new Builder initialized with the
     * same state as this instance.
     * @return a builder
     */
    public Builder copyBuilder() {
        // The current unknown fields are handed on along with all six values.
        return new Builder(this.blockNumber, this.closedTimestamp, this.isProofSent, this.isAcknowledged, this.block, this.openedTimestamp, this.$unknownFields);
    }

    /**
     * Convenience method for creating a {@link Builder}.
     *
     * @return a new {@link BufferedBlock.Builder} instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for a BufferedBlock.
     */
    @SuppressWarnings({"unused", "UnusedReturnValue", "FieldMayBeFinal"})
    public static final class Builder {
        /**
         * The block number for this buffered block.
         */
        private long blockNumber = 0L;
        /**
         * The closed timestamp for the block.
         */
        @Nullable
        private Timestamp closedTimestamp = null;
        /**
         * Whether the proof has been sent to the MN.
         */
        private boolean isProofSent = false;
        /**
         * Whether the block has been acknowledged by the MN.
         */
        private boolean isAcknowledged = false;
        /**
         * The raw block contents and metadata for this buffered block.
         */
        @Nullable
        private BlockBytes block = null;
        /**
         * The opened timestamp for this buffered block.
         */
        @Nullable
        private Timestamp openedTimestamp = null;
        /**
         * Handling for unknown PBJ fields. We must retain copies of all unknown fields and add them back in to the binary
         * protobuf output. This is required so that clients are not surprised by data loss as unexpected fields are
         * entirely stripped. This field supports preservation of that data.
         * <p>Developers are very <b>strongly</b> discouraged from using this field for evolving their objects.</p>
         */
        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Pre-populate all fields from an existing object.
         *
         * @param blockNumber The block number for this buffered block.
         * @param closedTimestamp The closed timestamp for the block.
         * @param isProofSent Whether the proof has been sent to the MN.
         * @param isAcknowledged Whether the block has been acknowledged by the MN.
         * @param block The raw block contents and metadata for this buffered block.
         * @param openedTimestamp The opened timestamp for this buffered block.
         */
        public Builder(
            final long blockNumber,
            @Nullable final Timestamp closedTimestamp,
            final boolean isProofSent,
            final boolean isAcknowledged,
            @Nullable final BlockBytes block,
            @Nullable final Timestamp openedTimestamp) {
            this.$unknownFields = null;
            this.blockNumber = blockNumber;
            this.closedTimestamp = closedTimestamp;
            this.isProofSent = isProofSent;
            this.isAcknowledged = isAcknowledged;
            this.block = block;
            this.openedTimestamp = openedTimestamp;
        }

        /**
         * Pre-populate all fields from an existing object.
         *
         * @param blockNumber The block number for this buffered block.
         * @param closedTimestamp The closed timestamp for the block.
         * @param isProofSent Whether the proof has been sent to the MN.
         * @param isAcknowledged Whether the block has been acknowledged by the MN.
         * @param block The raw block contents and metadata for this buffered block.
         * @param openedTimestamp The opened timestamp for this buffered block.
         * @param $unknownFields Handling for unknown PBJ fields.
         */
        public Builder(
            final long blockNumber,
            @Nullable final Timestamp closedTimestamp,
            final boolean isProofSent,
            final boolean isAcknowledged,
            @Nullable final BlockBytes block,
            @Nullable final Timestamp openedTimestamp,
            @Nullable final List<UnknownField> $unknownFields) {
            this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
            this.blockNumber = blockNumber;
            this.closedTimestamp = closedTimestamp;
            this.isProofSent = isProofSent;
            this.isAcknowledged = isAcknowledged;
            this.block = block;
            this.openedTimestamp = openedTimestamp;
        }

        /**
         * Build the immutable {@link BufferedBlock} based on the contents of this builder.
         *
         * @return the {@link BufferedBlock} instance
         */
        public BufferedBlock build() {
            return new BufferedBlock(
                blockNumber,
                closedTimestamp,
                isProofSent,
                isAcknowledged,
                block,
                openedTimestamp,
                $unknownFields);
        }

        /**
         * Sets the block number for this buffered block.
         *
         * @param blockNumber The block number for this buffered block.
         * @return a reference to this Builder
         */
        public Builder blockNumber(final long blockNumber) {
            this.blockNumber = blockNumber;
            return this;
        }

        /**
         * Sets the closed timestamp for the block.
         *
         * @param closedTimestamp The closed timestamp for the block.
         * @return a reference to this Builder
         */
        public Builder closedTimestamp(@Nullable final Timestamp closedTimestamp) {
            this.closedTimestamp = closedTimestamp;
            return this;
        }

        /**
         * Sets the (Closed Timestamp for the block)[Timestamp] field for this BufferedBlock via the Builder.
         *
         * @param builder - Builder (for the Closed Timestamp for the block)[Timestamp field] to set.
         * @return The current BufferedBlock.Builder instance.
         */
        public Builder closedTimestamp(Timestamp.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this
            // builder. A null builder throws NullPointerException.
            this.closedTimestamp = builder.build();
            return this;
        }

        /**
         * Sets whether the proof has been sent to the MN.
         *
         * @param isProofSent Whether the proof has been sent to the MN.
         * @return a reference to this Builder
         */
        public Builder isProofSent(final boolean isProofSent) {
            this.isProofSent = isProofSent;
            return this;
        }

        /**
         * Sets whether the block has been acknowledged by the MN.
         *
         * @param isAcknowledged Whether the block has been acknowledged by the MN.
         * @return a reference to this Builder
         */
        public Builder isAcknowledged(final boolean isAcknowledged) {
            this.isAcknowledged = isAcknowledged;
            return this;
        }

        /**
         * Sets the raw block contents and metadata for this buffered block.
         *
         * @param block The raw block contents and metadata for this buffered block.
         * @return a reference to this Builder
         */
        public Builder block(@Nullable final BlockBytes block) {
            this.block = block;
            return this;
        }

        /**
         * Sets the (Raw block)[BlockBytes] contents and metadata for this BufferedBlock via the Builder.
         *
         * @param builder - Builder (for the Raw block contents and metadata for this buffered block)[BlockBytes field] to set.
         * @return The current BufferedBlock.Builder instance.
         */
        public Builder block(BlockBytes.Builder builder) {
            // The nested builder is built immediately, so later edits to it have no effect here. A
            // null builder throws NullPointerException.
            this.block = builder.build();
            return this;
        }

        /**
         * Sets the opened timestamp for this buffered block.
         *
         * @param openedTimestamp The opened timestamp for this buffered block.
         * @return a reference to this Builder
         */
        public Builder openedTimestamp(@Nullable final Timestamp openedTimestamp) {
            this.openedTimestamp = openedTimestamp;
            return this;
        }

        /**
         * Sets the (Opened timestamp for this buffered block)[Timestamp] field for this BufferedBlock via the Builder.
         *
         * @param builder - Builder (for the Opened timestamp for this buffered block)[Timestamp field] to set.
         * @return The current BufferedBlock.Builder instance.
         */
        public Builder openedTimestamp(Timestamp.Builder builder) {
            // Same immediate build as the other builder setters. A null builder throws
            // NullPointerException.
            this.openedTimestamp = builder.build();
            return this;
        }

        /**
         * Gets the block number for this buffered block.
         *
         * @return The block number for this buffered block.
         */
        public long blockNumber() {
            return blockNumber;
        }

        /**
         * Gets the closed timestamp for the block.
         * @return The closed timestamp for the block.
         */
        public Timestamp closedTimestamp() {
            // Returns null when no timestamp has been set; null is also the builder's starting
            // value.
            return closedTimestamp;
        }

        /**
         * Gets whether the proof has been sent to the MN.
         *
         * @return Whether the proof has been sent to the MN.
         */
        public boolean isProofSent() {
            return isProofSent;
        }

        /**
         * Gets whether the block has been acknowledged by the MN.
         *
         * @return Whether the block has been acknowledged by the MN.
         */
        public boolean isAcknowledged() {
            return isAcknowledged;
        }

        /**
         * Gets the raw block contents and metadata for this buffered block.
         * @return The raw block contents and metadata for this buffered block.
         */
        public BlockBytes block() {
            return block;
        }

        /**
         * Gets the opened timestamp for this buffered block.
         *
         * @return The opened timestamp for this buffered block.
         */
        public Timestamp openedTimestamp() {
            return openedTimestamp;
        }
    }

    // ==================================================================================================
    // Helper Methods

    /**
     * Convenience method to check whether the {@link #closedTimestamp} field is not null.
     * @return {@code true }if the {@link #closedTimestamp} field is set (not null).
     */
    public boolean hasClosedTimestamp() {
        return closedTimestamp != null;
    }

    /**
     * Convenience method to access the {@link #closedTimestamp}.
     * <p>
     * @param defaultValue if there is a need to return a default Timestamp when the Timestamp is unset
     * @return the closedTimestamp field object
     */
    public Timestamp closedTimestampOrElse(@NonNull final Timestamp defaultValue) {
        // defaultValue is returned only when the field is null. A set field is returned even if it
        // equals some default Timestamp.
        return hasClosedTimestamp() ? closedTimestamp : defaultValue;
    }

    /**
     * Convenience method to access the {@link #closedTimestamp}.
     * <p>
     * @return the closedTimestamp field object
     * @throws NullPointerException if the Timestamp is null
     */
    public @NonNull Timestamp closedTimestampOrThrow() {
        // Throws NullPointerException with a message naming the field when it is unset.
        return Objects.requireNonNull(closedTimestamp, "Field closedTimestamp is null");
    }

    /**
     * Convenience method to execute a Java Consumer if there is a value present
     * (only used when {@link #hasClosedTimestamp()} is {@code true}).
     * <p>
     * @param ifPresent the method to run if the {@link #closedTimestamp} field is set (not null)
     */
    public void ifClosedTimestamp(@NonNull final Consumer<Timestamp> ifPresent) {
        // The consumer is not called at all when the field is null.
        if (hasClosedTimestamp()) ifPresent.accept(closedTimestamp);
    }

    /**
     * Convenience method to check whether the {@link #block} field is not null.
     * @return {@code true }if the {@link #block} field is set (not null).
     */
    public boolean hasBlock() {
        return block != null;
    }

    /**
     * Convenience method to access the {@link #block}.
     * <p>
     * @param defaultValue if there is a need to return a default BlockBytes when the BlockBytes is unset
     * @return the block field object
     */
    public BlockBytes blockOrElse(@NonNull final BlockBytes defaultValue) {
        // defaultValue is used only when the block is null.
        return hasBlock() ? block : defaultValue;
    }

    /**
     * Convenience method to access the {@link #block}.
     * <p>
     * @return the block field object
     * @throws NullPointerException if the BlockBytes is null
     */
    public @NonNull BlockBytes blockOrThrow() {
        // Throws NullPointerException naming the field when the block is unset.
        return Objects.requireNonNull(block, "Field block is null");
    }

    /**
     * Convenience method to execute a Java Consumer if there is a value present
     * (only used when {@link #hasBlock()} is {@code true}).
     * <p>
     * @param ifPresent the method to run if the {@link #block} field is set (not null)
     */
    public void ifBlock(@NonNull final Consumer<BlockBytes> ifPresent) {
        if (hasBlock()) ifPresent.accept(block);
    }

    /**
     * Convenience method to check whether the {@link #openedTimestamp} field is not null.
     * @return {@code true }if the {@link #openedTimestamp} field is set (not null).
     */
    public boolean hasOpenedTimestamp() {
        return openedTimestamp != null;
    }

    /**
     * Convenience method to access the {@link #openedTimestamp}.
     * <p>
     * @param defaultValue if there is a need to return a default Timestamp when the Timestamp is unset
     * @return the openedTimestamp field object
     */
    public Timestamp openedTimestampOrElse(@NonNull final Timestamp defaultValue) {
        // defaultValue is used only when the opened timestamp is null.
        return hasOpenedTimestamp() ? openedTimestamp : defaultValue;
    }

    /**
     * Convenience method to access the {@link #openedTimestamp}.
     * <p>
     * @return the openedTimestamp field object
     * @throws NullPointerException if the Timestamp is null
     */
    public @NonNull Timestamp openedTimestampOrThrow() {
        // Throws NullPointerException naming the field when it is unset.
        return Objects.requireNonNull(openedTimestamp, "Field openedTimestamp is null");
    }

    /**
     * Convenience method to execute a Java Consumer if there is a value present
     * (only used when {@link #hasOpenedTimestamp()} is {@code true}).
     * <p>
     * @param ifPresent the method to run if the {@link #openedTimestamp} field is set (not null)
     */
    public void ifOpenedTimestamp(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasOpenedTimestamp()) ifPresent.accept(openedTimestamp);
    }

}
