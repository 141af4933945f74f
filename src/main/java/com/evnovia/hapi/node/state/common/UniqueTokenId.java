package com.evnovia.hapi.node.state.common;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.common.codec.UniqueTokenIdJsonCodec;
import com.evnovia.hapi.node.state.common.codec.UniqueTokenIdProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Identifies a single token instance by token ID and serial number.
 *
 * @param tokenId      The ID of a token instance.
 * @param serialNumber The serial number of a token instance.
 */
public record UniqueTokenId(
        @Nullable TokenID tokenId,
        long serialNumber
) {
    /**
     * Protobuf codec for parsing and writing data.
     */
    public static final Codec<UniqueTokenId> PROTOBUF = new UniqueTokenIdProtoCodec();
    /**
     * JSON codec for parsing and writing data.
     */
    public static final JsonCodec<UniqueTokenId> JSON = new UniqueTokenIdJsonCodec();
    /**
     * A convenient default instance with all fields set to their default values.
     */
    public static final UniqueTokenId DEFAULT = newBuilder().build();

    /**
     * Convenience method to check if the optional tokenId field is present.
     *
     * @return true if the optional tokenId field is present, otherwise false.
     */
    public boolean hasTokenId() {
        // tokenId may be null. serialNumber has no presence flag, so a value of 0 cannot be told
        // apart from unset.
        return tokenId != null;
    }
    /**
     * Getter for the optional tokenId field. If the field is not set, the provided
     * default value is returned.
     *
     * @param defaultValue The value to return if the field is not set
     * @return The value of the field, otherwise the default value if the field is not set
     */
    public TokenID tokenIdOrElse(@NonNull final TokenID defaultValue) {
        // The default is returned as passed, without a null check.
        return hasTokenId() ? tokenId : defaultValue;
    }
    /**
     * Getter for the required tokenId field. If the field is not set,
     * an exception is thrown.
     *
     * @return The value of the field
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public TokenID tokenIdOrThrow() {
        // For callers that require the token ID to be set; the message names the field.
        return Objects.requireNonNull(tokenId, "Field tokenId is null");
    }
    /**
     * Calls a {@link Consumer} with the tokenId field value, if it is non-null. An
     * example use is Java code like:
     *
     * <pre>{@code
     *     obj.ifTokenId(mine -> { ... ok to use "mine" ... });
     * }</pre>
     *
     * @param ifPresent a non-null {@link Consumer} that is called with the tokenId field value if
     *    it is present
     * @throws NullPointerException if the field value is non-null but the ifPresent consumer is null
     */
    public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {
        // The consumer is only called, and so only dereferenced, when a token ID is present.
        if (hasTokenId()) {
            ifPresent.accept(tokenId);
        }
    }

    /**
     * Builder method to obtain a {@link Builder} instance from
     * a {@link UniqueTokenId} object.
     *
     * @return a {@link Builder} with all values taken from this object
     */
    public Builder copyBuilder() {
        // The builder receives the same tokenId reference, not a copy.
        return new Builder(tokenId, serialNumber);
    }
    /**
     * Static method to obtain a new, empty {@link Builder}
     * to create a new {@link UniqueTokenId}.
     *
     * @return a new {@link Builder} instance
     */
    public static Builder newBuilder() {
        // A fresh builder has a null tokenId and serial 0, so building it gives a record equal to
        // DEFAULT.
        return new Builder();
    }

    /**
     * A Builder allows incremental construction of a
     * {@link UniqueTokenId}.
     * <p>
     * This <b>does not</b> validate the field values. Do that at the end, using
     * {@link Builder#build()}.
     */
    public static final class Builder {
        /**
         * Null tokenId means "not set". 0 is the serial number default.
         */
        private TokenID tokenId = null;
        private long serialNumber = 0L;
        /**
         * Create an empty builder, for use in the client code.
         */
        public Builder() {
        }
        /**
         * Create a builder with the given field values.
         *
         * @param tokenId the initial tokenId value
         * @param serialNumber the initial serialNumber value
         */
        public Builder(TokenID tokenId, long serialNumber) {
            // No validation is done; tokenId may be null and the serial may be any long.
            this.tokenId = tokenId;
            this.serialNumber = serialNumber;
        }
        /**
         * Build a {@link UniqueTokenId} object.
         *
         * @return the new object
         */
        public UniqueTokenId build() {
            // Nothing is validated, so a null tokenId or a negative serial passes through.
            return new UniqueTokenId(
                tokenId,
                serialNumber);
        }

        /**
         * Field setter for the Builder.
         * <p>
         * The ID of a token instance.
         *
         * @param tokenId the value for the field in the builder.
         * @return This builder for fluidity
         */
        public Builder tokenId(TokenID tokenId) {
            // Passing null clears the field.
            this.tokenId = tokenId;
            return this;
        }
        /**
         * Field setter for the Builder.
         * <p>
         * The ID of a token instance.
         *
         * @param builder the builder whose built value is set in the builder.
         * @return This builder for fluidity
         */
        public Builder tokenId(final TokenID.Builder builder) {
            // The passed builder is built at call time, and a null builder throws
            // NullPointerException.
            this.tokenId = builder.build();
            return this;
        }
        /**
         * Field setter for the Builder.
         * <p>
         * The serial number of a token instance.
         *
         * @param serialNumber the value for the field in the builder.
         * @return This builder for fluidity
         */
        public Builder serialNumber(long serialNumber) {
            // Any long is accepted, including 0 and negative values.
            this.serialNumber = serialNumber;
            return this;
        }
    }
}
