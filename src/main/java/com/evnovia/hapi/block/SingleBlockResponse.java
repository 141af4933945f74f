package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.SingleBlockResponseJsonCodec;
import com.evnovia.hapi.block.codec.SingleBlockResponseProtoCodec;
import com.evnovia.hapi.block.schema.SingleBlockResponseSchema;
import com.evnovia.hapi.block.stream.Block;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A message for the response to a request for the entire @{link
 * Block}.
 * <p>
 * This message may contain multiple data elements, or nil, based
 * on the response code. Application should react based firstly on
 * the response. If the response code indicates a failure, the
 * response SHALL NOT contain a Block instance. Likewise, if the
 * service is able to return a Block instance, the response code
 * SHALL indicate a <em>SUCCESS</em> response.
 */
public final class SingleBlockResponse {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<SingleBlockResponse> PROTOBUF = new SingleBlockResponseProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<SingleBlockResponse> JSON = new SingleBlockResponseJsonCodec();

    /**
     * Default instance with all fields set to their default values
     */
    public static final SingleBlockResponse DEFAULT = newBuilder().build();

    /**
     * A response code from the server.
     */
    private final SingleBlockResponseCode status;

    /**
     * A Block message.
     * <p>
     * Where the response code indicates success, a block SHALL be
     * returned.
     */
    @Nullable
    private final Block block;

    /**
     * Cached hash code. We might run into quite a few hash operations on this object, especially if it is used in caches, so
     * caching it once it's been used seems reasonable.
     */
    private int $hashCode = -1; // -1 means not computed, valid values are 32bit integers

    /**
     * Cached protobuf encoded size. We assume that is cheaper to do this once than to do it traverse for each get.
     */
    private int $protobufEncodedSize = -1; // -1 means not computed

    /**
     * Neither argument is checked here. A null status is stored as given, and hashCode and equals
     * both handle a null status.
     */
    public SingleBlockResponse(
            @NonNull final SingleBlockResponseCode status,
            @Nullable final Block block) {
        this.status = status;
        // A null block marks the field as unset for hasBlock, blockOrElse, blockOrThrow and
        // ifBlock.
        this.block = block;
    }

    /**
     * A response code from the server.
     *
     * @return value for status
     */
    @NonNull
    public SingleBlockResponseCode status() {
        return status;
    }

    /**
     * A Block message.
     * <p>
     * Where the response code indicates success, a block SHALL be
     * returned.
     *
     * @return value for block
     */
    @Nullable
    public Block block() {
        return block;
    }

    /**
     * Get the protobuf encoded size of this object. This method can be used to know if this object is within the max
     * limit given for HAPI calls. The common use case is to use the result of this method to avoid needing to call
     * PROTOBUF.toBytes(toProtobuf()) as that will lead to a duplicate memory allocation of the byte array.
     *
     * @return The size of this object when encoded
     */
    public int protobufSize() {
        // The size is computed once and cached, with -1 meaning "not yet computed". Both fields
        // are final, so the stored references never change after construction.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfEnum(SingleBlockResponseSchema.STATUS, status);
            _size += ProtoWriterTools.sizeOfMessage(SingleBlockResponseSchema.BLOCK, block, Block.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // Fields equal to DEFAULT's value are skipped, so only non-default fields change the
        // result. If the mixed value happens to be -1, it is recomputed on every call with the
        // same result. Concurrent first calls may each compute and store it, but they all store
        // the same value.
        if ($hashCode == -1) {
            int result = 1;
            if (status != null && !status.equals(DEFAULT.status)) {
                // Example: a status whose protoOrdinal is 3 gives 31 * 1 + 3 = 34 before mixing.
                result = 31 * result + Integer.hashCode(status.protoOrdinal());
            }
            // DEFAULT.block is null, so any non-null block adds its own hashCode.
            if (block != null && !block.equals(DEFAULT.block)) {
                result =  31 * result + block.hashCode();
            }
            // Mix the bits to spread the hash more evenly.
            long hashCode = result;
            // The mixing runs on a long, so intermediate overflow just wraps. The final cast keeps
            // only the low 32 bits.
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
        // getClass is compared rather than using instanceof, so only exact SingleBlockResponse
        // instances can be equal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final SingleBlockResponse thatObj = (SingleBlockResponse) that;
        // Two null statuses compare equal, but a null and a non-null status never do.
        if (this.status == null && thatObj.status != null) {
            return false;
        }
        if (this.status != null && !this.status.equals(thatObj.status)) {
            return false;
        }
        if (this.block == null && thatObj.block != null) {
            return false;
        }
        if (this.block != null && !this.block.equals(thatObj.block)) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "SingleBlockResponse[" + "status=" + status + ", " +
            "block=" + block + ']';
    }

    /**
     * Check if the field block is set (i.e. not null)
     * @return {@code true} if the field is set
     */
    public boolean hasBlock() {
        return block != null;
    }

    /**
     * Get the value of field block if set, otherwise return defaultValue
     * @param defaultValue to return if field block is not set
     * @return value of field if set, otherwise defaultValue
     */
    public Block blockOrElse(@NonNull final Block defaultValue) {
        // defaultValue is returned only when block is null, and it is passed back without a null
        // check.
        return hasBlock() ? block : defaultValue;
    }

    /**
     * Get the value of field block if set, otherwise throw NullPointerException
     * @throws NullPointerException if there is no value for this field
     * @return value of field
     */
    @NonNull
    public Block blockOrThrow() {
        return Objects.requireNonNull(block, "Field block is null");
    }

    /**
     * Call ifPresent if the field block is present (not null)
     * @param ifPresent to call if value is present
     */
    public void ifBlock(@NonNull final Consumer<Block> ifPresent) {
        if (hasBlock()) {
            ifPresent.accept(block);
        }
    }

    /**
     * Return a builder that is initialized with all the values from this instance.
     * This makes it easy to create a copy and modify just a few fields.
     * @return a new builder instance, with all fields set from this instance
     */
    @NonNull
    public Builder copyBuilder() {
        // The builder gets the same status and block references, so building it unchanged yields
        // an instance equal to this one.
        return new SingleBlockResponse.Builder(status, block);
    }

    /**
     * Return a new builder instance.
     * @return a new builder instance.
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@link SingleBlockResponse} object.
     */
    public static final class Builder {
        /**
         * Defaults to the code with protobuf ordinal 0, which is the status DEFAULT holds.
         */
        private SingleBlockResponseCode status = SingleBlockResponseCode.fromProtobufOrdinal(0);
        @Nullable
        private Block block = null;

        public Builder() {
        }

        public Builder(
                @NonNull final SingleBlockResponseCode status,
                @Nullable final Block block) {
            this.status = status;
            this.block = block;
        }

        /**
         * Build the SingleBlockResponse object.
         * @return a new instance of SingleBlockResponse, never null
         */
        public SingleBlockResponse build() {
            return new SingleBlockResponse(status, block);
        }

        /**
         * A response code from the server.
         * @param status value to set
         * @return builder
         */
        public Builder status(@NonNull final SingleBlockResponseCode status) {
            this.status = status;
            return this;
        }

        /**
         * A Block message.
         * <p>
         * Where the response code indicates success, a block SHALL be
         * returned.
         * @param block value to set
         * @return builder
         */
        public Builder block(@Nullable final Block block) {
            this.block = block;
            return this;
        }

        /**
         * A Block message.
         * <p>
         * Where the response code indicates success, a block SHALL be
         * returned.
         * @param builder value to set
         * @return builder
         */
        public Builder block(final Block.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this
            // builder.
            this.block = builder.build();
            return this;
        }
    }
}
