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
 * Model object for a BufferedBlock
 */
public final class BufferedBlock {
    /** Codec for the protobuf format. */
    public static final Codec<BufferedBlock> PROTOBUF = new BufferedBlockProtoCodec();
    /** Codec for the JSON format. */
    public static final JsonCodec<BufferedBlock> JSON = new BufferedBlockJsonCodec();
    /**
     * Built from the builder's defaults: block number 0, both flags false and every reference
     * field null. hashCode compares each field against this instance, so it must keep these
     * values.
     */
    public static final BufferedBlock DEFAULT = newBuilder().build();

    /**
     * A block number.
     */
    private final long blockNumber;
    /**
     * A timestamp for when the block closed.
     */
    @Nullable
    private final Timestamp closedTimestamp;
    /**
     * A block observation status to mark if the block's proof has been sent.
     */
    private final boolean isProofSent;
    /**
     * A block observation status to mark if the block's proof has been acked.
     */
    private final boolean isAcknowledged;
    /**
     * The data for the block.
     */
    @Nullable
    private final BlockBytes block;
    /**
     * A timestamp for when the block was first received.
     */
    @Nullable
    private final Timestamp openedTimestamp;
    /**
     * The block period in milliseconds, if set.
     */
    @Nullable
    private final Long blockPeriodMillis;
    /**
     * -1 means "not yet computed". All hashed fields are final, so a repeated computation gives
     * the same value. A hash that itself comes out as -1 is recomputed on every call.
     */
    private int $hashCode = -1;
    /**
     * -1 means "not yet computed". The cached size stays valid only because every field that feeds
     * it is final.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Fields not known to this schema, kept from parsing.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Leaves the unknown-field list null; getUnknownFields reports that as an empty list, and
     * equals treats null and empty alike.
     */
    public BufferedBlock(
            long blockNumber,
            Timestamp closedTimestamp,
            boolean isProofSent,
            boolean isAcknowledged,
            BlockBytes block,
            Timestamp openedTimestamp,
            Long blockPeriodMillis) {
        this.$unknownFields = null;
        this.blockNumber = blockNumber;
        this.closedTimestamp = closedTimestamp;
        this.isProofSent = isProofSent;
        this.isAcknowledged = isAcknowledged;
        this.block = block;
        this.openedTimestamp = openedTimestamp;
        this.blockPeriodMillis = blockPeriodMillis;
    }

    public BufferedBlock(
            long blockNumber,
            Timestamp closedTimestamp,
            boolean isProofSent,
            boolean isAcknowledged,
            BlockBytes block,
            Timestamp openedTimestamp,
            Long blockPeriodMillis,
            List<UnknownField> $unknownFields) {
        // The caller's list is wrapped, not copied, so it must not be changed after this call or
        // the message, its cached size and its cached hash would disagree.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.blockNumber = blockNumber;
        this.closedTimestamp = closedTimestamp;
        this.isProofSent = isProofSent;
        this.isAcknowledged = isAcknowledged;
        this.block = block;
        this.openedTimestamp = openedTimestamp;
        this.blockPeriodMillis = blockPeriodMillis;
    }

    /**
     * A block number.
     */
    public long blockNumber() {
        return blockNumber;
    }

    /**
     * A timestamp for when the block closed.
     */
    public Timestamp closedTimestamp() {
        return closedTimestamp;
    }

    /**
     * A block observation status to mark if the block's proof has been sent.
     */
    public boolean isProofSent() {
        return isProofSent;
    }

    /**
     * A block observation status to mark if the block's proof has been acked.
     */
    public boolean isAcknowledged() {
        return isAcknowledged;
    }

    /**
     * The data for the block.
     */
    public BlockBytes block() {
        return block;
    }

    /**
     * A timestamp for when the block was first received.
     */
    public Timestamp openedTimestamp() {
        return openedTimestamp;
    }

    /**
     * The block period in milliseconds, if set.
     */
    public Long blockPeriodMillis() {
        return blockPeriodMillis;
    }

    /**
     * Fields not known to this schema, kept from parsing; never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Computed once and cached in $protobufEncodedSize. Each unknown field adds its tag size plus
     * its raw byte length.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(BufferedBlockSchema.BLOCK_NUMBER, blockNumber, true);
            _size += ProtoWriterTools.sizeOfMessage(BufferedBlockSchema.CLOSED_TIMESTAMP, closedTimestamp, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBoolean(BufferedBlockSchema.IS_PROOF_SENT, isProofSent, true);
            _size += ProtoWriterTools.sizeOfBoolean(BufferedBlockSchema.IS_ACKNOWLEDGED, isAcknowledged, true);
            _size += ProtoWriterTools.sizeOfMessage(BufferedBlockSchema.BLOCK, block, BlockBytes.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(BufferedBlockSchema.OPENED_TIMESTAMP, openedTimestamp, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfOptionalLong(BufferedBlockSchema.BLOCK_PERIOD_MILLIS, blockPeriodMillis);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag combines the field number with the wire type's ordinal. For example,
                    // field 5 with ordinal 2 gives (5 << 3) | 2 = 42, which takes one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // Throws ArithmeticException instead of wrapping when a field's byte length
                    // does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // A field that equals DEFAULT's value, or is a null reference, adds nothing to the hash.
        // So a message with only blockNumber = 7 set starts from 31 * 1 + Long.hashCode(7) = 38
        // before mixing.
        if ($hashCode == -1) {
            int result = 1;
            if (blockNumber != DEFAULT.blockNumber) result = 31 * result + Long.hashCode(blockNumber);
            if (closedTimestamp != null && !closedTimestamp.equals(DEFAULT.closedTimestamp)) result = 31 * result + closedTimestamp.hashCode();
            if (isProofSent != DEFAULT.isProofSent) result = 31 * result + Boolean.hashCode(isProofSent);
            if (isAcknowledged != DEFAULT.isAcknowledged) result = 31 * result + Boolean.hashCode(isAcknowledged);
            if (block != null && !block.equals(DEFAULT.block)) result = 31 * result + block.hashCode();
            if (openedTimestamp != null && !openedTimestamp.equals(DEFAULT.openedTimestamp)) result = 31 * result + openedTimestamp.hashCode();
            if (blockPeriodMillis != null && !blockPeriodMillis.equals(DEFAULT.blockPeriodMillis)) result = 31 * result + Long.hashCode(blockPeriodMillis);
            // Unknown fields are hashed in list order, so the same fields in a different order
            // give a different hash.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // These shift-and-add/xor rounds spread the combined bits across the word before the
            // cast keeps the low 32 bits.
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

    @Override
    public boolean equals(final Object that) {
        //noinspection SimplifiableIfStatement
        if (that == null || this.getClass() != that.getClass()) return false;
        final BufferedBlock thatObj = (BufferedBlock) that;
        // Shortcut that applies only when both hashes are already cached: different hashes mean
        // the messages cannot be equal. An uncomputed hash skips this check.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) return false;
        if (this.blockNumber != thatObj.blockNumber) return false;
        // A null here against a non-null there is unequal. The opposite case is decided by equals
        // on the non-null side, which receives null.
        if (this.closedTimestamp == null && thatObj.closedTimestamp != null) return false;
        if (this.closedTimestamp != null && !this.closedTimestamp.equals(thatObj.closedTimestamp)) return false;
        if (this.isProofSent != thatObj.isProofSent) return false;
        if (this.isAcknowledged != thatObj.isAcknowledged) return false;
        if (this.block == null && thatObj.block != null) return false;
        if (this.block != null && !this.block.equals(thatObj.block)) return false;
        if (this.openedTimestamp == null && thatObj.openedTimestamp != null) return false;
        if (this.openedTimestamp != null && !this.openedTimestamp.equals(thatObj.openedTimestamp)) return false;
        if (this.blockPeriodMillis == null && thatObj.blockPeriodMillis != null) return false;
        if (this.blockPeriodMillis != null && !this.blockPeriodMillis.equals(thatObj.blockPeriodMillis)) return false;
        // A null list and an empty list count as the same. The size comparison rejects lists of
        // different lengths before the element-by-element comparison.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) return false;
            return $unknownFields.equals(thatObj.$unknownFields);
        } else {
            //noinspection RedundantIfStatement
            if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Unknown fields are appended only when there is at least one, so a message without them
        // prints just the seven named fields.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "BufferedBlock[" +
                "blockNumber=" + blockNumber +
                ", closedTimestamp=" + closedTimestamp +
                ", isProofSent=" + isProofSent +
                ", isAcknowledged=" + isAcknowledged +
                ", block=" + block +
                ", openedTimestamp=" + openedTimestamp +
                ", blockPeriodMillis=" + blockPeriodMillis +
                ($ufstr == null ? "" : ", " + $ufstr) +
                ']';
    }

    /**
     * Convenience method that returns true if the singular Message field
     * {@code closedTimestamp} has been set.
     */
    public boolean hasClosedTimestamp() {
        return closedTimestamp != null;
    }

    /**
     * Get the value of the {@code closedTimestamp} field if set, or the passed in default value if not set.
     */
    public Timestamp closedTimestampOrElse(@NonNull Timestamp defaultValue) {
        return hasClosedTimestamp() ? closedTimestamp : defaultValue;
    }

    /**
     * Get the value of the {@code closedTimestamp} field if set, or throw if not set.
     */
    @NonNull
    public Timestamp closedTimestampOrThrow() {
        // Throws NullPointerException carrying this message when the field is unset.
        return Objects.requireNonNull(closedTimestamp, "Field closedTimestamp is null");
    }

    /**
     * Convenience method that conditionally calls the specified method if the {@code closedTimestamp} has been set.
     */
    public void ifClosedTimestamp(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasClosedTimestamp()) {
            ifPresent.accept(closedTimestamp);
        }
    }

    /**
     * Convenience method that returns true if the singular Message field
     * {@code block} has been set.
     */
    public boolean hasBlock() {
        return block != null;
    }

    /**
     * Get the value of the {@code block} field if set, or the passed in default value if not set.
     */
    public BlockBytes blockOrElse(@NonNull BlockBytes defaultValue) {
        return hasBlock() ? block : defaultValue;
    }

    /**
     * Get the value of the {@code block} field if set, or throw if not set.
     */
    @NonNull
    public BlockBytes blockOrThrow() {
        // Throws NullPointerException carrying this message when the field is unset.
        return Objects.requireNonNull(block, "Field block is null");
    }

    /**
     * Convenience method that conditionally calls the specified method if the {@code block} has been set.
     */
    public void ifBlock(@NonNull final Consumer<BlockBytes> ifPresent) {
        if (hasBlock()) {
            ifPresent.accept(block);
        }
    }

    /**
     * Convenience method that returns true if the singular Message field
     * {@code openedTimestamp} has been set.
     */
    public boolean hasOpenedTimestamp() {
        return openedTimestamp != null;
    }

    /**
     * Get the value of the {@code openedTimestamp} field if set, or the passed in default value if not set.
     */
    public Timestamp openedTimestampOrElse(@NonNull Timestamp defaultValue) {
        return hasOpenedTimestamp() ? openedTimestamp : defaultValue;
    }

    /**
     * Get the value of the {@code openedTimestamp} field if set, or throw if not set.
     */
    @NonNull
    public Timestamp openedTimestampOrThrow() {
        // Throws NullPointerException carrying this message when the field is unset.
        return Objects.requireNonNull(openedTimestamp, "Field openedTimestamp is null");
    }

    /**
     * Convenience method that conditionally calls the specified method if the {@code openedTimestamp} has been set.
     */
    public void ifOpenedTimestamp(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasOpenedTimestamp()) {
            ifPresent.accept(openedTimestamp);
        }
    }

    /**
     * Convenience method that returns true if the optional field
     * {@code blockPeriodMillis} has been set.
     */
    public boolean hasBlockPeriodMillis() {
        return blockPeriodMillis != null;
    }

    /**
     * Get the value of the {@code blockPeriodMillis} field if set, or the passed in default value if not set.
     */
    public Long blockPeriodMillisOrElse(@NonNull Long defaultValue) {
        return hasBlockPeriodMillis() ? blockPeriodMillis : defaultValue;
    }

    /**
     * Get the value of the {@code blockPeriodMillis} field if set, or throw if not set.
     */
    @NonNull
    public Long blockPeriodMillisOrThrow() {
        // Throws NullPointerException carrying this message when the field is unset.
        return Objects.requireNonNull(blockPeriodMillis, "Field blockPeriodMillis is null");
    }

    /**
     * Convenience method that conditionally calls the specified method if the {@code blockPeriodMillis} has been set.
     */
    public void ifBlockPeriodMillis(@NonNull final Consumer<Long> ifPresent) {
        if (hasBlockPeriodMillis()) {
            ifPresent.accept(blockPeriodMillis);
        }
    }

    /**
     * Starts a builder holding every current value, including the unknown-field list.
     */
    public Builder copyBuilder() {
        return new Builder(blockNumber, closedTimestamp, isProofSent, isAcknowledged, block, openedTimestamp, blockPeriodMillis, $unknownFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable counterpart of BufferedBlock. Its initial values match DEFAULT, so a fresh builder
     * that is never changed builds a message equal to DEFAULT.
     */
    public static final class Builder {
        /**
         * 0 and false here are the values hashCode treats as defaults.
         */
        private long blockNumber = 0L;
        @Nullable
        private Timestamp closedTimestamp = null;
        private boolean isProofSent = false;
        private boolean isAcknowledged = false;
        @Nullable
        private BlockBytes block = null;
        @Nullable
        private Timestamp openedTimestamp = null;
        @Nullable
        private Long blockPeriodMillis = null;
        /**
         * Fixed when the builder is created; no setter changes it.
         */
        private final List<UnknownField> $unknownFields;

        /**
         * A fresh builder starts with no unknown fields.
         */
        public Builder() {
            $unknownFields = null;
        }

        public Builder(
                long blockNumber,
                Timestamp closedTimestamp,
                boolean isProofSent,
                boolean isAcknowledged,
                BlockBytes block,
                Timestamp openedTimestamp,
                Long blockPeriodMillis) {
            // A builder created from plain values starts with no unknown fields.
            $unknownFields = null;
            this.blockNumber = blockNumber;
            this.closedTimestamp = closedTimestamp;
            this.isProofSent = isProofSent;
            this.isAcknowledged = isAcknowledged;
            this.block = block;
            this.openedTimestamp = openedTimestamp;
            this.blockPeriodMillis = blockPeriodMillis;
        }

        public Builder(
                long blockNumber,
                Timestamp closedTimestamp,
                boolean isProofSent,
                boolean isAcknowledged,
                BlockBytes block,
                Timestamp openedTimestamp,
                Long blockPeriodMillis,
                List<UnknownField> $unknownFields) {
            // Wrapped, not copied: later changes to the caller's list show through this view.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.blockNumber = blockNumber;
            this.closedTimestamp = closedTimestamp;
            this.isProofSent = isProofSent;
            this.isAcknowledged = isAcknowledged;
            this.block = block;
            this.openedTimestamp = openedTimestamp;
            this.blockPeriodMillis = blockPeriodMillis;
       }

        /**
         * Passes the seven named fields together with the unknown-field list this builder holds.
         */
        public BufferedBlock build() {
            return new BufferedBlock(
                blockNumber,
                closedTimestamp,
                isProofSent,
                isAcknowledged,
                block,
                openedTimestamp,
                blockPeriodMillis,
                $unknownFields);
        }

        /**
         * A block number.
         */
        public Builder blockNumber(long blockNumber) {
            this.blockNumber = blockNumber;
            return this;
        }

        /**
         * A timestamp for when the block closed.
         */
        public Builder closedTimestamp(@Nullable Timestamp closedTimestamp) {
            this.closedTimestamp = closedTimestamp;
            return this;
        }

        /**
         * A timestamp for when the block closed.
         */
        public Builder closedTimestamp(Timestamp.Builder builder) {
            // The nested builder is built immediately. Later changes to that builder do not reach
            // this one.
            this.closedTimestamp = builder.build();
            return this;
        }

        /**
         * A block observation status to mark if the block's proof has been sent.
         */
        public Builder isProofSent(boolean isProofSent) {
            this.isProofSent = isProofSent;
            return this;
        }

        /**
         * A block observation status to mark if the block's proof has been acked.
         */
        public Builder isAcknowledged(boolean isAcknowledged) {
            this.isAcknowledged = isAcknowledged;
            return this;
        }

        /**
         * The data for the block.
         */
        public Builder block(@Nullable BlockBytes block) {
            this.block = block;
            return this;
        }

        /**
         * The data for the block.
         */
        public Builder block(BlockBytes.Builder builder) {
            // The nested builder is built immediately. Later changes to that builder do not reach
            // this one.
            this.block = builder.build();
            return this;
        }

        /**
         * A timestamp for when the block was first received.
         */
        public Builder openedTimestamp(@Nullable Timestamp openedTimestamp) {
            this.openedTimestamp = openedTimestamp;
            return this;
        }

        /**
         * A timestamp for when the block was first received.
         */
        public Builder openedTimestamp(Timestamp.Builder builder) {
            // The nested builder is built immediately. Later changes to that builder do not reach
            // this one.
            this.openedTimestamp = builder.build();
            return this;
        }

        /**
         * The block period in milliseconds, if set.
         */
        public Builder blockPeriodMillis(@Nullable Long blockPeriodMillis) {
            // Null means "not set"; hasBlockPeriodMillis on the built message then returns false.
            this.blockPeriodMillis = blockPeriodMillis;
            return this;
        }

        /**
         * A block number.
         */
        public long blockNumber() {
            return blockNumber;
        }

        /**
         * A timestamp for when the block closed.
         */
        public Timestamp closedTimestamp() {
            return closedTimestamp;
        }

        /**
         * A block observation status to mark if the block's proof has been sent.
         */
        public boolean isProofSent() {
            return isProofSent;
        }

        /**
         * A block observation status to mark if the block's proof has been acked.
         */
        public boolean isAcknowledged() {
            return isAcknowledged;
        }

        /**
         * The data for the block.
         */
        public BlockBytes block() {
            return block;
        }

        /**
         * A timestamp for when the block was first received.
         */
        public Timestamp openedTimestamp() {
            return openedTimestamp;
        }

        /**
         * The block period in milliseconds, if set.
         */
        public Long blockPeriodMillis() {
            return blockPeriodMillis;
        }
    }
}
