package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.SingleBlockResponseJsonCodec;
import com.evnovia.hapi.block.codec.SingleBlockResponseProtoCodec;
import com.evnovia.hapi.block.stream.Block;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A response to a message to read a block from block stream.<br/>
 */
public record SingleBlockResponse(
    /**
     * The result status of this response.<br/>
     */
    SingleBlockResponseCode status,
    /**
     * Data values supplied by the server.<br/>
     * This field SHALL NOT be set unless the `status` returned is
     * `READ_BLOCK_SUCCESS`.<br/>
     * When `status` is `READ_BLOCK_SUCCESS`, this field SHALL
     * contain the block data received.<br/>
     */
    @Nullable Block block
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<SingleBlockResponse> PROTOBUF = new SingleBlockResponseProtoCodec();
    /** Json codec for reading and writing in json format */
    public static final JsonCodec<SingleBlockResponse> JSON = new SingleBlockResponseJsonCodec();
    /** Default instance with all fields set to their default values */
    public static final SingleBlockResponse DEFAULT = newBuilder().build();
    /**
     * Override hashCode() to calculate the hash code from the fields that differ from their
     * default values, then spread the bits of the result.
     */
    @Override
    public int hashCode() {
        // protoOrdinal is hashed instead of the enum's own hashCode, which is identity-based and
        // can differ between JVM runs. The ordinal keeps the hash stable.
        int result = 1;
        // A null status and READ_BLOCK_UNKNOWN, the default, both add nothing. They hash alike
        // though equals tells them apart.
        if(status != null && !status.equals(DEFAULT.status)) result = 31 * result + Integer.hashCode(status.protoOrdinal());
        // DEFAULT has no block, so any non-null block always contributes.
        if(block != null && !block.equals(DEFAULT.block)) result = 31 * result + block.hashCode();
        // spreadhash the result
        long hashCode = result;
        hashCode += (hashCode << 30);
        hashCode ^= (hashCode >>> 27);
        hashCode += (hashCode << 16);
        hashCode ^= (hashCode >>> 20);
        hashCode += (hashCode << 5);
        hashCode ^= (hashCode >>> 18);
        hashCode += (hashCode << 10);
        hashCode ^= (hashCode >>> 24);
        hashCode += (hashCode << 30);
        return (int)hashCode;
    }
    /**
     * Override equals() to check equality of all fields.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final SingleBlockResponse thatObj = (SingleBlockResponse)that;
        // Nulls are handled explicitly because the builder lets status be set to null.
        if(status == null && thatObj.status != null) return false;
        else if(status != null && !status.equals(thatObj.status)) return false;
        // A null block equals only another null.
        if(block == null && thatObj.block != null) return false;
        else if(block != null && !block.equals(thatObj.block)) return false;
        return true;
    }
    // Getters
    public boolean hasBlock() {
        return block != null;
    }
    /**
     * defaultValue is returned only when block is null.
     */
    public Block blockOrElse(@NonNull Block defaultValue) {
        return hasBlock() ? this.block : defaultValue;
    }
    @NonNull
    public Block blockOrThrow() {
        // Throws NullPointerException with this message when no block is present.
        return Objects.requireNonNull(block, "Field block is null");
    }
    public void ifBlock(@NonNull final Consumer<Block> ifPresent) {
        // The consumer is not called when block is null.
        if(hasBlock()) ifPresent.accept(block);
    }

    // Builder

    /**
     * Returns a builder with all fields set to the values of this record.
     */
    public Builder copyBuilder() {
        // Passes status and the same block reference straight through.
        return new Builder(status,block);
    }
    /**
     *  Create a new instance of the Builder with all fields set to their default values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Builder class for building and instance of {@link SingleBlockResponse}
     */
    public static final class Builder {
        /**
         * Ordinal 0 maps to READ_BLOCK_UNKNOWN, so a fresh builder and DEFAULT carry that status,
         * not null.
         */
        private SingleBlockResponseCode status = SingleBlockResponseCode.fromProtobufOrdinal(0);
        private @Nullable Block block = null;
        /** Create an empty builder */
        public Builder () {
        }
        /** Create a builder, copying the values from the given record. */
        public Builder (
            final SingleBlockResponseCode status,
            final Block block) {
            this.status = status;
            this.block = block;
        }
        /**
         * Build a instance of the {@link SingleBlockResponse} record using the fields set on this builder.
         */
        public SingleBlockResponse build() {
            // Status and block are not checked against each other; a block may be set alongside
            // any status.
            return new SingleBlockResponse(status, block);
        }
        /**
         * The result status of this response.<br/>
         *
         * @param status new value for the status field. 
         */
        public Builder status(final SingleBlockResponseCode status) {
            this.status = status;
            return this;
        }
        /**
         * Data values supplied by the server.<br/>
         * This field SHALL NOT be set unless the `status` returned is
         * `READ_BLOCK_SUCCESS`.<br/>
         * When `status` is `READ_BLOCK_SUCCESS`, this field SHALL
         * contain the block data received.<br/>
         *
         * @param block new value for the block field. 
         */
        public Builder block(@Nullable final Block block) {
            this.block = block;
            return this;
        }
        /**
         * Data values supplied by the server.<br/>
         * This field SHALL NOT be set unless the `status` returned is
         * `READ_BLOCK_SUCCESS`.<br/>
         * When `status` is `READ_BLOCK_SUCCESS`, this field SHALL
         * contain the block data received.<br/>
         *
         * @param builder builder whose built value becomes the new block.
         */
        public Builder block(@NonNull Block.Builder builder) {
            // The nested block builder is built once, at this call.
            this.block = builder.build();
            return this;
        }
    }
}
