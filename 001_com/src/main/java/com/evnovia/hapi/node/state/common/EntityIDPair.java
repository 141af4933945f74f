package com.evnovia.hapi.node.state.common;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.common.codec.EntityIDPairJsonCodec;
import com.evnovia.hapi.node.state.common.codec.EntityIDPairProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A pair of an account ID and a token ID.
 *
 * @param accountId The ID of the account.
 * @param tokenId   The ID of the token.
 */
public record EntityIDPair(
        @Nullable AccountID accountId,
        @Nullable TokenID tokenId
) {
    /**
     * Protobuf codec for parsing and writing data.
     */
    public static final Codec<EntityIDPair> PROTOBUF = new EntityIDPairProtoCodec();
    /**
     * JSON codec for parsing and writing data.
     */
    public static final JsonCodec<EntityIDPair> JSON = new EntityIDPairJsonCodec();
    /**
     * A convenient default instance with all fields set to their default values.
     */
    public static final EntityIDPair DEFAULT = newBuilder().build();

    /**
     * Convenience method to check if the optional accountId field is present.
     *
     * @return true if the optional accountId field is present, otherwise false.
     */
    public boolean hasAccountId() {
        // Both fields may be null, and presence is decided only by this null check. The DEFAULT
        // instance has neither field set.
        return accountId != null;
    }
    /**
     * Getter for the optional accountId field. If the field is not set, the provided
     * default value is returned.
     *
     * @param defaultValue The value to return if the field is not set
     * @return The value of the field, otherwise the default value if the field is not set
     */
    public AccountID accountIdOrElse(@NonNull final AccountID defaultValue) {
        // The default is returned exactly as passed; nothing here checks it for null.
        return hasAccountId() ? accountId : defaultValue;
    }
    /**
     * Getter for the required accountId field. If the field is not set,
     * an exception is thrown.
     *
     * @return The value of the field
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public AccountID accountIdOrThrow() {
        // For callers that require the account ID to be set; the message names the field.
        return Objects.requireNonNull(accountId, "Field accountId is null");
    }
    /**
     * Calls a {@link Consumer} with the accountId field value, if it is non-null. An
     * example use is Java code like:
     *
     * <pre>{@code
     *     obj.ifAccountId(mine -> { ... ok to use "mine" ... });
     * }</pre>
     *
     * @param ifPresent a non-null {@link Consumer} that is called with the accountId field value if
     *    it is present
     * @throws NullPointerException if the field value is non-null but the ifPresent consumer is null
     */
    public void ifAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        // When the field is absent the consumer is never called, so a null consumer only fails
        // when an account ID is present.
        if (hasAccountId()) {
            ifPresent.accept(accountId);
        }
    }

    /**
     * Convenience method to check if the optional tokenId field is present.
     *
     * @return true if the optional tokenId field is present, otherwise false.
     */
    public boolean hasTokenId() {
        // Same null-based presence rule as for accountId.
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
        // For callers that require the token ID to be set.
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
        // A null consumer is only dereferenced when a token ID is present.
        if (hasTokenId()) {
            ifPresent.accept(tokenId);
        }
    }

    /**
     * Builder method to obtain a {@link Builder} instance from
     * a {@link EntityIDPair} object.
     *
     * @return a {@link Builder} with all values taken from this object
     */
    public Builder copyBuilder() {
        // The builder receives the same field references, not copies. Building it unchanged yields
        // a record equal to this one.
        return new Builder(accountId, tokenId);
    }
    /**
     * Static method to obtain a new, empty {@link Builder}
     * to create a new {@link EntityIDPair}.
     *
     * @return a new {@link Builder} instance
     */
    public static Builder newBuilder() {
        // Both fields start null, so calling build() on a fresh builder gives a record equal to
        // DEFAULT.
        return new Builder();
    }

    /**
     * A Builder allows incremental construction of a
     * {@link EntityIDPair}.
     * <p>
     * This <b>does not</b> validate the field values. Do that at the end, using
     * {@link Builder#build()}.
     */
    public static final class Builder {
        /**
         * Null means "not set". The has-methods and the JSON codec test for exactly this.
         */
        private AccountID accountId = null;
        private TokenID tokenId = null;
        /**
         * Create an empty builder, for use in the client code.
         */
        public Builder() {
        }
        /**
         * Create a builder with the given field values.
         *
         * @param accountId the initial accountId value
         * @param tokenId the initial tokenId value
         */
        public Builder(AccountID accountId, TokenID tokenId) {
            // No validation is done, and either argument may be null.
            this.accountId = accountId;
            this.tokenId = tokenId;
        }
        /**
         * Build a {@link EntityIDPair} object.
         *
         * @return the new object
         */
        public EntityIDPair build() {
            // Nothing is validated here; null fields pass straight into the record.
            return new EntityIDPair(
                accountId,
                tokenId);
        }

        /**
         * Field setter for the Builder.
         * <p>
         * The ID of the account.
         *
         * @param accountId the value for the field in the builder.
         * @return This builder for fluidity
         */
        public Builder accountId(AccountID accountId) {
            // Passing null clears the field.
            this.accountId = accountId;
            return this;
        }
        /**
         * Field setter for the Builder.
         * <p>
         * The ID of the account.
         *
         * @param builder the builder whose built value is set in the builder.
         * @return This builder for fluidity
         */
        public Builder accountId(final AccountID.Builder builder) {
            // The passed builder is built at call time, and a null builder throws
            // NullPointerException.
            this.accountId = builder.build();
            return this;
        }
        /**
         * Field setter for the Builder.
         * <p>
         * The ID of the token.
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
         * The ID of the token.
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
    }
}
