package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenUnpauseTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenUnpauseTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Transaction body to unpause a previously paused Token.
 *
 * @param token The ID of the Token to be unpaused.
 */
public record TokenUnpauseTransactionBody(@Nullable TokenID token) {
    /**
     * Protobuf encoder for {@link TokenUnpauseTransactionBody}
     */
    public static final Codec<TokenUnpauseTransactionBody> PROTOBUF = new TokenUnpauseTransactionBodyProtoCodec();

    /**
     * JSON encoder for {@link TokenUnpauseTransactionBody}
     */
    public static final JsonCodec<TokenUnpauseTransactionBody> JSON = new TokenUnpauseTransactionBodyJsonCodec();

    /**
     * A default instance constructed by the builder with default values for all fields.
     */
    public static final TokenUnpauseTransactionBody DEFAULT = newBuilder().build();

    /**
     * Returns true if the {@code token} field is set (not null).
     *
     * @return True if the field is set, false otherwise.
     */
    public boolean hasToken() {
        // Only null counts as unset. A TokenID with all-default values is still set, and DEFAULT
        // has this field null.
        return token != null;
    }

    /**
     * Returns the value of the {@code token} field, or the provided default if the field is not set.
     *
     * @param defaultValue The default value to return if the field is not set.
     * @return The value of the field, or the provided default if the field is not set.
     */
    public TokenID tokenOrElse(@NonNull final TokenID defaultValue) {
        // The fallback is returned as given, without a null check.
        return hasToken() ? token : defaultValue;
    }

    /**
     * Returns the value of the {@code token} field, or throws a {@link NullPointerException} if the field is not set.
     *
     * @return The value of the field, or throws a {@link NullPointerException} if the field is not set.
     */
    @NonNull
    public TokenID tokenOrThrow() {
        // Throws NullPointerException naming the field when the body carries no token to unpause.
        return Objects.requireNonNull(token, "Field token is null");
    }
    /**
     * If the {@code token} field is set then the provided consumer is called with it, otherwise no-op.
     *
     * @param ifPresent The consumer to call if the field is set.
     */
    public void ifToken(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasToken()) {
            // Called at most once, and only with a non-null token. A null consumer goes unnoticed
            // while the field is unset.
            ifPresent.accept(token);
        }
    }
    /**
     * Return a new, empty builder for {@link TokenUnpauseTransactionBody}.
     *
     * @return A new {@link Builder} with default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for {@link TokenUnpauseTransactionBody}.
     *
     */
    public static final class Builder {
        /**
         * Null is the unset marker, so newBuilder().build() equals DEFAULT.
         */
        private TokenID token = null;
        /**
         * Create a {@link Builder} that is pre-filled with the provided value for the {@link TokenUnpauseTransactionBody#token}
         * field.
         *
         * @param token A value for the {@link TokenUnpauseTransactionBody#token} field
         */
        public Builder(final TokenID token) {
            // Stores the value as given. Passing null leaves the field unset.
            this.token = token;
        }

        /**
         * Create a {@link Builder} with default values for all fields.
         */
        public Builder() {}

        /**
         * Build a new {@link TokenUnpauseTransactionBody} instance using the provided values.
         *
         * @return a new {@link TokenUnpauseTransactionBody} object
         */
        public TokenUnpauseTransactionBody build() {
            // Builds a fresh record each time, so later setter calls do not change records already
            // built.
            return new TokenUnpauseTransactionBody(

                    token);
        }

        /**
         * Sets the value of {@link TokenUnpauseTransactionBody#token}.
         *
         * @param token the value to use for this field
         * @return this builder
         */
        public Builder token(TokenID token) {
            this.token = token;
            return this;
        }
        /**
         * Sets the value of {@link TokenUnpauseTransactionBody#token}.
         *
         * @param token the value to use for this field, provided as a {@link TokenID.Builder}
         * @return this builder
         */
        public Builder token(@NonNull final TokenID.Builder token) {
            // The nested builder is built at once, so later edits to it are ignored. A null
            // builder throws NullPointerException.
            this.token = token.build();
            return this;
        }
    }

    /**
     * Return a builder which is initialized with all the fields in this TokenUnpauseTransactionBody.
     *
     * @return A {@link Builder} initialized with the values of this instance
     */
    public Builder copyBuilder() {
        // Building from this copy straight away gives a record equal to this one.
        return new Builder(
                token);
    }

    /**
     * Getter for the field {@link TokenUnpauseTransactionBody#token}.
     *
     * @return The current value, or null if the value is unset
     */
    @Nullable
    public TokenID token() {
        // Returns null when unset. Callers that need a value should use tokenOrElse or
        // tokenOrThrow.
        return token;
    }
}
