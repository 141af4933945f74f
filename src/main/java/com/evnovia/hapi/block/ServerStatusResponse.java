package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.ServerStatusResponseJsonCodec;
import com.evnovia.hapi.block.codec.ServerStatusResponseProtoCodec;
import com.evnovia.hapi.block.schema.ServerStatusResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A response detailing the server status of a block node.
 */
public final class ServerStatusResponse {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<ServerStatusResponse> PROTOBUF = new ServerStatusResponseProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<ServerStatusResponse> JSON = new ServerStatusResponseJsonCodec();

    /**
     * Default instance with all fields set to their default values.
     */
    public static final ServerStatusResponse DEFAULT = newBuilder().build();

    /**
     * A block number representing the first block available.
     */
    private final long firstAvailableBlock;

    /**
     * A block number representing the latest block available.
     */
    private final long lastAvailableBlock;

    /**
     * A value reflecting that the server has only the latest state.
     */
    private final boolean onlyLatestState;

    /**
     * The version information for the server.
     */
    @Nullable
    private final BlockNodeVersions versionInformation;

    /**
     * Create a new instance.
     *
     * @param firstAvailableBlock A block number representing the first block available.
     * @param lastAvailableBlock A block number representing the latest block available.
     * @param onlyLatestState A value reflecting that the server has only the latest state.
     * @param versionInformation The version information for the server.
     */
    public ServerStatusResponse(
            long firstAvailableBlock,
            long lastAvailableBlock,
            boolean onlyLatestState,
            BlockNodeVersions versionInformation) {
        // Only versionInformation has an unset state, null. For the other fields, 0 and false
        // cannot be told apart from values that were never set.
        this.firstAvailableBlock = firstAvailableBlock;
        this.lastAvailableBlock = lastAvailableBlock;
        this.onlyLatestState = onlyLatestState;
        this.versionInformation = versionInformation;
    }

    /**
     * These are caches where -1 means not yet computed. They stay valid because every field is
     * final.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    /**
     * A block number representing the first block available.
     *
     * @return uint64 field value
     */
    public long firstAvailableBlock() {
        // This is a uint64 held in a signed long. Block numbers of 2^63 and above come back
        // negative, so ordering or printing them needs Long.compareUnsigned or
        // Long.toUnsignedString.
        return firstAvailableBlock;
    }

    /**
     * A block number representing the latest block available.
     *
     * @return uint64 field value
     */
    public long lastAvailableBlock() {
        // The same unsigned rule applies here. Nothing in this class checks that
        // lastAvailableBlock is not below firstAvailableBlock.
        return lastAvailableBlock;
    }

    /**
     * A value reflecting that the server has only the latest state.
     *
     * @return bool field value
     */
    public boolean onlyLatestState() {
        return onlyLatestState;
    }

    /**
     * The version information for the server.
     *
     * @return Possibly null message field value
     */
    public BlockNodeVersions versionInformation() {
        return versionInformation;
    }

    /**
     * Returns the serialized size of the object, computing it if it is not already known. Updates
     * the memoized computed value.
     *
     * @return The pbj encodings serialized size of this message
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The encoded sizes of all four fields are summed and cached after the first call.
            _size += ProtoWriterTools.sizeOfLong(ServerStatusResponseSchema.FIRST_AVAILABLE_BLOCK, firstAvailableBlock, true);
            _size += ProtoWriterTools.sizeOfLong(ServerStatusResponseSchema.LAST_AVAILABLE_BLOCK, lastAvailableBlock, true);
            _size += ProtoWriterTools.sizeOfBoolean(ServerStatusResponseSchema.ONLY_LATEST_STATE, onlyLatestState, true);
            _size += ProtoWriterTools.sizeOfMessage(
                    ServerStatusResponseSchema.VERSION_INFORMATION, versionInformation, BlockNodeVersions.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Computes a hash code from the non-default field values, memoized after the first call.
     *
     * @return The hash code
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Fields at 0 or false are skipped, so only non-default values shape the hash. For
            // example, firstAvailableBlock 5 and lastAvailableBlock 9 give result = 31*(31*1+5)+9
            // = 1125 before mixing.
            if (firstAvailableBlock != 0) {
                result = 31 * result + Long.hashCode(firstAvailableBlock);
            }
            if (lastAvailableBlock != 0) {
                result = 31 * result + Long.hashCode(lastAvailableBlock);
            }
            // Boolean.hashCode(true) is 1231, so onlyLatestState set alone gives result =
            // 31*1+1231 = 1262.
            if (onlyLatestState != false) {
                result = 31 * result + Boolean.hashCode(onlyLatestState);
            }
            // DEFAULT.versionInformation is null, and equals(null) is false under the Object
            // contract. In effect, only a null versionInformation is skipped.
            if (versionInformation != null && !versionInformation.equals(ServerStatusResponse.DEFAULT.versionInformation)) {
                result = 31 * result + versionInformation.hashCode();
            }
            // Mix the bits of the combined result
            long hashCode = result;
            // The mixing runs in a long so that high bits from the left shifts feed back through
            // the right shifts. Only the final cast truncates to 32 bits.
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
     * Override equals to provide a comparison of this object to another for equality
     *
     * @param that Another object
     * @return true if and only if the other is the same class, and all field values are equal, otherwise false
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            ServerStatusResponse thatObj = (ServerStatusResponse) that;
            // Comparing with != matches the bit patterns, so this is exact for uint64 values
            // stored as negative longs.
            if (this.firstAvailableBlock != thatObj.firstAvailableBlock) return false;
            if (this.lastAvailableBlock != thatObj.lastAvailableBlock) return false;
            if (this.onlyLatestState != thatObj.onlyLatestState) return false;
            // Null on both sides counts as equal. A null on only one side is unequal; when only
            // the other side is null, that relies on versionInformation.equals(null) returning
            // false.
            if (this.versionInformation == null && thatObj.versionInformation != null) return false;
            else return this.versionInformation == null || this.versionInformation.equals(thatObj.versionInformation);
        }
    }

    /**
     * Override toString to provide a user friendly String representation of this object
     *
     * @return A nice readable string
     */
    @Override
    public String toString() {
        return "ServerStatusResponse["
                + "firstAvailableBlock=" + firstAvailableBlock + ", "
                + "lastAvailableBlock=" + lastAvailableBlock + ", "
                + "onlyLatestState=" + onlyLatestState + ", "
                + "versionInformation=" + versionInformation + ']';
    }

    /**
     * Convenience method. Tells whether or not field versionInformation is set.
     *
     * @return true if versionInformation is set
     */
    public boolean hasVersionInformation() {
        return versionInformation != null;
    }

    /**
     * Convenience method. Returns the value of the field or the passed default if not set.
     *
     * @param defaultValue Substitute value to use.
     * @return Input value or default
     */
    public BlockNodeVersions versionInformationOrElse(@NonNull BlockNodeVersions defaultValue) {
        // hasVersionInformation is a plain null check, so defaultValue is returned exactly when
        // the field is null. defaultValue itself is not checked.
        return hasVersionInformation() ? versionInformation : defaultValue;
    }

    /**
     * Convenience method. Returns the value of the field or throws
     * an {@link NullPointerException} if not set
     *
     * @return Input value
     */
    @NonNull
    public BlockNodeVersions versionInformationOrThrow() {
        return Objects.requireNonNull(versionInformation, "Field versionInformation is null");
    }

    /**
     * Convenience method. Will execute the given consumer if and only if the field
     * versionInformation is set
     *
     * @param ifPresent A {@link Consumer} to be invoked with the field
     */
    public void ifVersionInformation(@NonNull Consumer<BlockNodeVersions> ifPresent) {
        // When the field is null the consumer is never called, so a null consumer only fails once
        // the field is set.
        if (hasVersionInformation()) ifPresent.accept(versionInformation);
    }

    /**
     * Return a builder initialized with all of the data from this instance
     *
     * @return A builder containing the data from this object
     */
    public Builder copyBuilder() {
        // The field values are passed as they are, so the builder shares the same
        // versionInformation object.
        return new Builder(
                firstAvailableBlock,
                lastAvailableBlock,
                onlyLatestState,
                versionInformation);
    }

    /**
     * Default builder factory method. Use of {@link ServerStatusResponse#copyBuilder()} is strongly
     * preferred to avoid unsetting optional fields that should be set!
     *
     * @return A new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for a ServerStatusResponse
     */
    public static final class Builder {
        /**
         * A block number representing the first block available.
         */
        private long firstAvailableBlock = 0L;

        /**
         * A block number representing the latest block available.
         */
        private long lastAvailableBlock = 0L;

        /**
         * A value reflecting that the server has only the latest state.
         */
        private boolean onlyLatestState = false;

        /**
         * The version information for the server.
         */
        @Nullable
        private BlockNodeVersions versionInformation = null;

        /**
         * Create an empty builder
         */
        public Builder(){}

        /**
         * Create a builder with all values initialized
         */
        public Builder(
                long firstAvailableBlock,
                long lastAvailableBlock,
                boolean onlyLatestState,
                BlockNodeVersions versionInformation) {
            this.firstAvailableBlock = firstAvailableBlock;
            this.lastAvailableBlock = lastAvailableBlock;
            this.onlyLatestState = onlyLatestState;
            // Nothing here is validated; versionInformation may be null.
            this.versionInformation = versionInformation;
        }

        /**
         * return a read to use ServerStatusResponse object
         *
         * @return object built from builder data
         */
        public ServerStatusResponse build() {
            return new ServerStatusResponse(
                    this.firstAvailableBlock,
                    this.lastAvailableBlock,
                    this.onlyLatestState,
                    this.versionInformation);
        }

        /**
         * Set the value for field firstAvailableBlock
         *
         * @param value value to use
         * @return A builder for chaining
         */
        public Builder firstAvailableBlock(long value) {
            this.firstAvailableBlock = value;
            return this;
        }

        /**
         * Set the value for field lastAvailableBlock
         *
         * @param value value to use
         * @return A builder for chaining
         */
        public Builder lastAvailableBlock(long value) {
            this.lastAvailableBlock = value;
            return this;
        }

        /**
         * Set the value for field onlyLatestState
         *
         * @param value value to use
         * @return A builder for chaining
         */
        public Builder onlyLatestState(boolean value) {
            this.onlyLatestState = value;
            return this;
        }

        /**
         * Set the value for field versionInformation
         *
         * @param value value to use
         * @return A builder for chaining
         */
        public Builder versionInformation(@Nullable BlockNodeVersions value) {
            this.versionInformation = value;
            return this;
        }

        /**
         * Set the value for field version_information
         *
         * @param builder value to use
         * @return A builder for chaining
         */
        public Builder versionInformation(BlockNodeVersions.Builder builder) {
            // builder.build() runs now. Later changes to that builder are not seen.
            this.versionInformation = builder.build();
            return this;
        }
    }
}
