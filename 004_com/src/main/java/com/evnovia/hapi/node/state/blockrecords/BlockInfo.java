package com.evnovia.hapi.node.state.blockrecords;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.blockrecords.codec.BlockInfoJsonCodec;
import com.evnovia.hapi.node.state.blockrecords.codec.BlockInfoProtoCodec;
import com.evnovia.hapi.node.state.blockrecords.schema.BlockInfoSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * This information is used to track the state of blocks as they are created.
 */
public final class BlockInfo {

    /*==================================================================================================================
    Codec Constants
    The codecs and constants are used to support JSON and Protobuf serialization and deserialization between
    the POJO and those formats.
    ------------------------------------------------------------------------------------------------------------------*/

    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<BlockInfo> PROTOBUF = new BlockInfoProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<BlockInfo> JSON = new BlockInfoJsonCodec();

    /**
     * Default instance with all fields set to default values.
     */
    public static final BlockInfo DEFAULT = newBuilder().build();
    private final long lastBlockNumber;
    @Nullable
    private final Timestamp firstConsTimeOfLastBlock;
    @NonNull
    private final Bytes blockHashes;
    @Nullable
    private final Timestamp consTimeOfLastHandledTxn;
    private final boolean migrationRecordsStreamed;
    @Nullable
    private final Timestamp firstConsTimeOfCurrentBlock;

    /**
     * Cached hash code, computed lazily; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cached protobuf encoded size, computed lazily; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * BlockInfo Constructor. A null {@code blockHashes} is replaced with {@link Bytes#EMPTY}.
     *
     * <p>See {@link BlockInfo.Builder} for building a new instance of this POJO.
     */
    public BlockInfo(
            final long lastBlockNumber,
            final Timestamp firstConsTimeOfLastBlock,
            final Bytes blockHashes,
            final Timestamp consTimeOfLastHandledTxn,
            final boolean migrationRecordsStreamed,
            final Timestamp firstConsTimeOfCurrentBlock) {
        this.lastBlockNumber = lastBlockNumber;
        this.firstConsTimeOfLastBlock = firstConsTimeOfLastBlock;
        // A null blockHashes becomes Bytes.EMPTY, so this field and its getter never hold null.
        // Builder applies the same rule, so null and empty input build equal objects.
        this.blockHashes = blockHashes == null ? Bytes.EMPTY : blockHashes;
        this.consTimeOfLastHandledTxn = consTimeOfLastHandledTxn;
        this.migrationRecordsStreamed = migrationRecordsStreamed;
        this.firstConsTimeOfCurrentBlock = firstConsTimeOfCurrentBlock;
    }

    // Getters
    /**
     * @return a {@code long} representing the last block number
     */
    public long lastBlockNumber() {
        return lastBlockNumber;
    }

    /**
     * @return a {@link Timestamp} representing the first consensus time of the last block
     */
    public Timestamp firstConsTimeOfLastBlock() {
        return firstConsTimeOfLastBlock;
    }

    /**
     * @return a {@link Bytes} representing the block hashes, or Bytes.EMPTY if not set
     */
    public Bytes blockHashes() {
        return blockHashes;
    }

    /**
     * @return a {@link Timestamp} representing the last consensus time for a handled transaction
     */
    public Timestamp consTimeOfLastHandledTxn() {
        return consTimeOfLastHandledTxn;
    }

    /**
     * @return a {@code boolean} representing whether migration records have been streamed
     */
    public boolean migrationRecordsStreamed() {
        return migrationRecordsStreamed;
    }

    /**
     * @return a {@link Timestamp} representing the first consensus time of the current block
     */
    public Timestamp firstConsTimeOfCurrentBlock() {
        return firstConsTimeOfCurrentBlock;
    }

    /**
     * A protobuf encoded size.
     *
     * @return the number of bytes this object consumes when encoded to protobuf
     */
    public int protobufSize() {
        // Computed once and cached, since the fields are final and the size cannot change. The
        // value -1 marks "not yet computed".
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(BlockInfoSchema.LAST_BLOCK_NUMBER, lastBlockNumber, true);
            _size += ProtoWriterTools.sizeOfMessage(
                    BlockInfoSchema.FIRST_CONS_TIME_OF_LAST_BLOCK, firstConsTimeOfLastBlock, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(BlockInfoSchema.BLOCK_HASHES, blockHashes, true);
            _size += ProtoWriterTools.sizeOfMessage(
                    BlockInfoSchema.CONS_TIME_OF_LAST_HANDLED_TXN, consTimeOfLastHandledTxn, Timestamp.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBoolean(
                    BlockInfoSchema.MIGRATION_RECORDS_STREAMED, migrationRecordsStreamed, true);
            _size += ProtoWriterTools.sizeOfMessage(
                    BlockInfoSchema.FIRST_CONS_TIME_OF_CURRENT_BLOCK,
                    firstConsTimeOfCurrentBlock,
                    Timestamp.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override hashCode. Fields equal to their default value do not contribute.
     */
    @Override
    public int hashCode() {
        // The value -1 marks "not yet computed", so an object whose mixed hash really is -1
        // recomputes it on every call. The result is still correct, just not cached. All fields
        // are final, so a cached value never goes stale.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to their value in DEFAULT are skipped, so an instance equal to DEFAULT
            // keeps result at 1. This stays consistent with equals, because equal instances skip
            // exactly the same fields. Each contributing field multiplies the running result by
            // 31, so reordering these steps changes every hash. For example, lastBlockNumber 5
            // with migrationRecordsStreamed true and everything else default gives 31 * 1 + 5 =
            // 36, then 31 * 36 + 1231 = 2347.
            if (lastBlockNumber != DEFAULT.lastBlockNumber) result = 31 * result + Long.hashCode(lastBlockNumber);
            // DEFAULT holds no timestamps, so this compares against null. Any non-null timestamp
            // contributes here, and a null one contributes nothing.
            if (firstConsTimeOfLastBlock != null && !firstConsTimeOfLastBlock.equals(DEFAULT.firstConsTimeOfLastBlock))
                result = 31 * result + (firstConsTimeOfLastBlock.hashCode());
            if (blockHashes != null && !blockHashes.equals(DEFAULT.blockHashes))
                result = 31 * result + (blockHashes.hashCode());
            if (consTimeOfLastHandledTxn != null
                    && !consTimeOfLastHandledTxn.equals(DEFAULT.consTimeOfLastHandledTxn))
                result = 31 * result + (consTimeOfLastHandledTxn.hashCode());
            if (migrationRecordsStreamed != DEFAULT.migrationRecordsStreamed)
                result = 31 * result + Boolean.hashCode(migrationRecordsStreamed);
            if (firstConsTimeOfCurrentBlock != null
                    && !firstConsTimeOfCurrentBlock.equals(DEFAULT.firstConsTimeOfCurrentBlock))
                result = 31 * result + (firstConsTimeOfCurrentBlock.hashCode());
            // Widen to long and run shift-add and shift-xor rounds to spread the bits of the
            // 31-based sum. For result 1, the first two steps give 1 + 2^30 = 1073741825, then
            // 1073741825 ^ 8 = 1073741833.
            long hash = result;
            hash += (hash << 30);
            hash ^= (hash >>> 27);
            hash += (hash << 16);
            hash ^= (hash >>> 20);
            hash += (hash << 5);
            hash ^= (hash >>> 18);
            hash += (hash << 10);
            hash ^= (hash >>> 24);
            hash += (hash << 30);
            // The cast keeps only the low 32 bits of the mixed value.
            $hashCode = (int) hash;
        }
        return $hashCode;
    }

    /**
     * Override equals.
     */
    @Override
    public boolean equals(Object that) {
        // BlockInfo is final, so the class comparison rejects only null and objects of other
        // types.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        BlockInfo thatObj = (BlockInfo) that;
        // Every field is compared here, defaults included, while hashCode skips defaults. Both see
        // the same values, so equal objects still hash alike.
        if (this.lastBlockNumber != thatObj.lastBlockNumber) return false;
        // A null timestamp equals only another null one. In the reverse case, equals on the
        // non-null side is handed null.
        if (this.firstConsTimeOfLastBlock == null && thatObj.firstConsTimeOfLastBlock != null) return false;
        if (this.firstConsTimeOfLastBlock != null
                && !this.firstConsTimeOfLastBlock.equals(thatObj.firstConsTimeOfLastBlock)) return false;
        if (this.blockHashes == null && thatObj.blockHashes != null) return false;
        if (this.blockHashes != null && !this.blockHashes.equals(thatObj.blockHashes)) return false;
        if (this.consTimeOfLastHandledTxn == null && thatObj.consTimeOfLastHandledTxn != null) return false;
        if (this.consTimeOfLastHandledTxn != null
                && !this.consTimeOfLastHandledTxn.equals(thatObj.consTimeOfLastHandledTxn)) return false;
        if (this.migrationRecordsStreamed != thatObj.migrationRecordsStreamed) return false;
        if (this.firstConsTimeOfCurrentBlock == null && thatObj.firstConsTimeOfCurrentBlock != null) return false;
        if (this.firstConsTimeOfCurrentBlock != null
                && !this.firstConsTimeOfCurrentBlock.equals(thatObj.firstConsTimeOfCurrentBlock)) return false;
        return true;
    }

    /**
     * Override toString for easier debugging.
     */
    @Override
    public String toString() {
        // Null timestamps are appended as the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append("BlockInfo[");
        sb.append("lastBlockNumber=").append(lastBlockNumber);
        sb.append(", ").append("firstConsTimeOfLastBlock=").append(firstConsTimeOfLastBlock);
        sb.append(", ").append("blockHashes=").append(blockHashes);
        sb.append(", ").append("consTimeOfLastHandledTxn=").append(consTimeOfLastHandledTxn);
        sb.append(", ").append("migrationRecordsStreamed=").append(migrationRecordsStreamed);
        sb.append(", ").append("firstConsTimeOfCurrentBlock=").append(firstConsTimeOfCurrentBlock);
        sb.append(']');
        return sb.toString();
    }

    /**
     * Convenience method to check if the {@code firstConsTimeOfLastBlock} field is set.
     *
     * @return true if {@code firstConsTimeOfLastBlock} has a value
     */
    public boolean hasFirstConsTimeOfLastBlock() {
        return firstConsTimeOfLastBlock != null;
    }

    /**
     * Return the {@code firstConsTimeOfLastBlock} if set, otherwise return a default value.
     *
     * <p>This method will not throw a {@link NullPointerException}, but will also not
     * warn if the value is not present. Use with care.
     *
     * @param defaultValue to return if the value is not present.
     * @return {@link Timestamp} field value or default value.
     */
    public Timestamp firstConsTimeOfLastBlockOrElse(@NonNull final Timestamp defaultValue) {
        // When the field is null, the argument is returned exactly as passed.
        return hasFirstConsTimeOfLastBlock() ? firstConsTimeOfLastBlock : defaultValue;
    }

    /**
     * Return the {@code firstConsTimeOfLastBlock} if set, otherwise throw a {@link NullPointerException}
     *
     * @return {@link Timestamp} field value or throw {@link NullPointerException}
     * @throws NullPointerException when {@code firstConsTimeOfLastBlock} is not set.
     */
    @NonNull
    public Timestamp firstConsTimeOfLastBlockOrThrow() {
        // The message names the field, so the unset one can be identified from the exception.
        return Objects.requireNonNull(firstConsTimeOfLastBlock, "Field firstConsTimeOfLastBlock is null");
    }

    /**
     * Handle the field firstConsTimeOfLastBlock if and only if it is set.
     *
     * @param ifPresent consumer to handle the value when present.
     */
    public void ifFirstConsTimeOfLastBlock(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasFirstConsTimeOfLastBlock()) {
            ifPresent.accept(firstConsTimeOfLastBlock);
        }
    }

    /**
     * Convenience method to check if the {@code consTimeOfLastHandledTxn} field is set.
     *
     * @return true if {@code consTimeOfLastHandledTxn} has a value
     */
    public boolean hasConsTimeOfLastHandledTxn() {
        return consTimeOfLastHandledTxn != null;
    }

    /**
     * Return the {@code consTimeOfLastHandledTxn} if set, otherwise return a default value.
     *
     * <p>This method will not throw a {@link NullPointerException}, but will also not
     * warn if the value is not present. Use with care.
     *
     * @param defaultValue to return if the value is not present.
     * @return {@link Timestamp} field value or default value.
     */
    public Timestamp consTimeOfLastHandledTxnOrElse(@NonNull final Timestamp defaultValue) {
        return hasConsTimeOfLastHandledTxn() ? consTimeOfLastHandledTxn : defaultValue;
    }

    /**
     * Return the {@code consTimeOfLastHandledTxn} if set, otherwise throw a {@link NullPointerException}
     *
     * @return {@link Timestamp} field value or throw {@link NullPointerException}
     * @throws NullPointerException when {@code consTimeOfLastHandledTxn} is not set.
     */
    @NonNull
    public Timestamp consTimeOfLastHandledTxnOrThrow() {
        return Objects.requireNonNull(consTimeOfLastHandledTxn, "Field consTimeOfLastHandledTxn is null");
    }

    /**
     * Handle the field consTimeOfLastHandledTxn if and only if it is set.
     *
     * @param ifPresent consumer to handle the value when present.
     */
    public void ifConsTimeOfLastHandledTxn(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasConsTimeOfLastHandledTxn()) {
            ifPresent.accept(consTimeOfLastHandledTxn);
        }
    }

    /**
     * Convenience method to check if the {@code firstConsTimeOfCurrentBlock} field is set.
     *
     * @return true if {@code firstConsTimeOfCurrentBlock} has a value
     */
    public boolean hasFirstConsTimeOfCurrentBlock() {
        return firstConsTimeOfCurrentBlock != null;
    }

    /**
     * Return the {@code firstConsTimeOfCurrentBlock} if set, otherwise return a default value.
     *
     * <p>This method will not throw a {@link NullPointerException}, but will also not
     * warn if the value is not present. Use with care.
     *
     * @param defaultValue to return if the value is not present.
     * @return {@link Timestamp} field value or default value.
     */
    public Timestamp firstConsTimeOfCurrentBlockOrElse(@NonNull final Timestamp defaultValue) {
        return hasFirstConsTimeOfCurrentBlock() ? firstConsTimeOfCurrentBlock : defaultValue;
    }

    /**
     * Return the {@code firstConsTimeOfCurrentBlock} if set, otherwise throw a {@link NullPointerException}
     *
     * @return {@link Timestamp} field value or throw {@link NullPointerException}
     * @throws NullPointerException when {@code firstConsTimeOfCurrentBlock} is not set.
     */
    @NonNull
    public Timestamp firstConsTimeOfCurrentBlockOrThrow() {
        return Objects.requireNonNull(firstConsTimeOfCurrentBlock, "Field firstConsTimeOfCurrentBlock is null");
    }

    /**
     * Handle the field firstConsTimeOfCurrentBlock if and only if it is set.
     *
     * @param ifPresent consumer to handle the value when present.
     */
    public void ifFirstConsTimeOfCurrentBlock(@NonNull final Consumer<Timestamp> ifPresent) {
        if (hasFirstConsTimeOfCurrentBlock()) {
            ifPresent.accept(firstConsTimeOfCurrentBlock);
        }
    }

    /**
     * Return a {@link Builder} to use for creating a new instance from the current instance values.
     *
     * @return A new Builder.
     */
    public Builder copyBuilder() {
        // The builder starts with the same Timestamp and Bytes references this object holds.
        // Setting a builder field later replaces the reference and leaves this object unchanged.
        return new Builder(
                lastBlockNumber,
                firstConsTimeOfLastBlock,
                blockHashes,
                consTimeOfLastHandledTxn,
                migrationRecordsStreamed,
                firstConsTimeOfCurrentBlock);
    }

    /**
     * Create a {@link Builder} for creating an instance of this message object.
     *
     * @return A new Builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Custom builder class for easy manipulation and creation of BlockInfo instances.
     */
    public static final class Builder {
        /**
         * DEFAULT is built from these starting values, and hashCode skips any field equal to
         * DEFAULT. Changing a value here therefore changes which field values contribute to every
         * hash.
         */
        private long lastBlockNumber = 0L;

        @Nullable
        private Timestamp firstConsTimeOfLastBlock = null;

        @NonNull
        private Bytes blockHashes = Bytes.EMPTY;

        @Nullable
        private Timestamp consTimeOfLastHandledTxn = null;

        private boolean migrationRecordsStreamed = false;

        @Nullable
        private Timestamp firstConsTimeOfCurrentBlock = null;

        public Builder() {}

        /**
         * Copy Constructor
         */
        public Builder(
                long lastBlockNumber,
                Timestamp firstConsTimeOfLastBlock,
                Bytes blockHashes,
                Timestamp consTimeOfLastHandledTxn,
                boolean migrationRecordsStreamed,
                Timestamp firstConsTimeOfCurrentBlock) {
            this.lastBlockNumber = lastBlockNumber;
            this.firstConsTimeOfLastBlock = firstConsTimeOfLastBlock;
            // Same null-to-empty rule as the constructor, so a builder never holds a null
            // blockHashes.
            this.blockHashes = blockHashes == null ? Bytes.EMPTY : blockHashes;
            this.consTimeOfLastHandledTxn = consTimeOfLastHandledTxn;
            this.migrationRecordsStreamed = migrationRecordsStreamed;
            this.firstConsTimeOfCurrentBlock = firstConsTimeOfCurrentBlock;
        }

        /**
         * Build a BlockInfo from fields set on the builder. Please note that this builder may be reused after calling
         * this method.
         * @return constructed {@link BlockInfo}
         */
        public BlockInfo build() {
            // Each call makes a new object from the current builder fields. Later setter calls on
            // this builder do not affect objects already built.
            return new BlockInfo(
                    lastBlockNumber,
                    firstConsTimeOfLastBlock,
                    blockHashes,
                    consTimeOfLastHandledTxn,
                    migrationRecordsStreamed,
                    firstConsTimeOfCurrentBlock);
        }

        /**
         * Modifier and setter for the lastBlockNumber field
         *
         * @param lastBlockNumber value to set
         * @return builder to continue working with
         */
        @NonNull
        public Builder lastBlockNumber(final long lastBlockNumber) {
            this.lastBlockNumber = lastBlockNumber;
            return this;
        }

        /**
         * Modifier and setter for the firstConsTimeOfLastBlock field
         *
         * @param firstConsTimeOfLastBlock value to set
         * @return builder to continue working with
         */
        @NonNull
        public Builder firstConsTimeOfLastBlock(@Nullable final Timestamp firstConsTimeOfLastBlock) {
            this.firstConsTimeOfLastBlock = firstConsTimeOfLastBlock;
            return this;
        }

        /**
         * Modifier and setter for the firstConsTimeOfLastBlock field which takes a
         * PBJ Builder as input and calls build for you.
         *
         * Note that Builders are _always_ mutable. They are not thread safe!
         *
         * @param firstConsTimeOfLastBlockBuilder value to set
         * @return builder to continue working with
         * @throws NullPointerException if this argument is null
         */
        @NonNull
        public Builder firstConsTimeOfLastBlock(@NonNull final Timestamp.Builder firstConsTimeOfLastBlockBuilder) {
            // build is called now, so the stored value is whatever the given builder produces at
            // this moment. A null argument throws NullPointerException.
            this.firstConsTimeOfLastBlock = firstConsTimeOfLastBlockBuilder.build();
            return this;
        }

        /**
         * Modifier and setter for the blockHashes field
         *
         * @param blockHashes value to set
         * @return builder to continue working with
         */
        @NonNull
        public Builder blockHashes(@NonNull final Bytes blockHashes) {
            // Despite the annotation, null is accepted and stored as Bytes.EMPTY, matching the
            // constructor.
            this.blockHashes = blockHashes == null ? Bytes.EMPTY : blockHashes;
            return this;
        }

        /**
         * Modifier and setter for the consTimeOfLastHandledTxn field
         *
         * @param consTimeOfLastHandledTxn value to set
         * @return builder to continue working with
         */
        @NonNull
        public Builder consTimeOfLastHandledTxn(@Nullable final Timestamp consTimeOfLastHandledTxn) {
            this.consTimeOfLastHandledTxn = consTimeOfLastHandledTxn;
            return this;
        }

        /**
         * Modifier and setter for the consTimeOfLastHandledTxn field which takes a
         * PBJ Builder as input and calls build for you.
         *
         * Note that Builders are _always_ mutable. They are not thread safe!
         *
         * @param consTimeOfLastHandledTxnBuilder value to set
         * @return builder to continue working with
         * @throws NullPointerException if this argument is null
         */
        @NonNull
        public Builder consTimeOfLastHandledTxn(@NonNull final Timestamp.Builder consTimeOfLastHandledTxnBuilder) {
            this.consTimeOfLastHandledTxn = consTimeOfLastHandledTxnBuilder.build();
            return this;
        }

        /**
         * Modifier and setter for the migrationRecordsStreamed field
         *
         * @param migrationRecordsStreamed value to set
         * @return builder to continue working with
         */
        @NonNull
        public Builder migrationRecordsStreamed(final boolean migrationRecordsStreamed) {
            this.migrationRecordsStreamed = migrationRecordsStreamed;
            return this;
        }

        /**
         * Modifier and setter for the firstConsTimeOfCurrentBlock field
         *
         * @param firstConsTimeOfCurrentBlock value to set
         * @return builder to continue working with
         */
        @NonNull
        public Builder firstConsTimeOfCurrentBlock(@Nullable final Timestamp firstConsTimeOfCurrentBlock) {
            this.firstConsTimeOfCurrentBlock = firstConsTimeOfCurrentBlock;
            return this;
        }

        /**
         * Modifier and setter for the firstConsTimeOfCurrentBlock field which takes a
         * PBJ Builder as input and calls build for you.
         *
         * Note that Builders are _always_ mutable. They are not thread safe!
         *
         * @param firstConsTimeOfCurrentBlockBuilder value to set
         * @return builder to continue working with
         * @throws NullPointerException if this argument is null
         */
        @NonNull
        public Builder firstConsTimeOfCurrentBlock(
                @NonNull final Timestamp.Builder firstConsTimeOfCurrentBlockBuilder) {
            this.firstConsTimeOfCurrentBlock = firstConsTimeOfCurrentBlockBuilder.build();
            return this;
        }
    }
}
