package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenDeleteTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenDeleteTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A service-specific message that should be used to delete an existing Evnovia Token Service entity (whether fungible or
 * non-fungible).
 *
 * @param token The Token ID of the token to delete.
 */
public record TokenDeleteTransactionBody(@Nullable TokenID token) {
    /**
     * Protobuf codec for reading and writing in PB format
     */
    public static final Codec<TokenDeleteTransactionBody> PROTOBUF = new TokenDeleteTransactionBodyProtoCodec();
    /**
     * JSON codec for converting to and from JSON
     */
    public static final JsonCodec<TokenDeleteTransactionBody> JSON = new TokenDeleteTransactionBodyJsonCodec();
    /**
     * A reusable "all defaults" instance.
     */
    public static final TokenDeleteTransactionBody DEFAULT = newBuilder().build();

    /**
     * Convenience method to check the presence of the {@link #token()} field.
     *
     * @see #token()
     */
    public boolean hasToken() {
        // The only field, and it is optional. Both the builder default and DEFAULT leave it null,
        // so hasToken() is false on DEFAULT.
        return token != null;
    }

    /**
     * Convenience method to access the value of the {@link #token()} field, or the provided default value
     * if no value is set.
     *
     * @see #token()
     */
    public TokenID tokenOrElse(@NonNull TokenID defaultValue) {
        return hasToken() ? token : defaultValue;
    }

    /**
     * Convenience method to access the value of the {@link #token()} field, or throw a
     * {@link NullPointerException} if no value is set.
     *
     * @see #token()
     */
    @NonNull
    public TokenID tokenOrThrow() {
        // Throws NullPointerException naming the field when no token is set, which includes
        // DEFAULT.
        return Objects.requireNonNull(token, "Field token is null");
    }

    /**
     * If {@link #token()} is set, then runs the provided action on the value.
     *
     * @see #token()
     */
    public void ifToken(@NonNull Consumer<TokenID> ifPresent) {
        // The action never runs for DEFAULT or a fresh builder's output, since token starts null.
        if (hasToken()) ifPresent.accept(token);
    }

    /**
     * Create a copy builder initialized with the values of this record.
     *
     * @return A new builder that is an exact copy of this record.
     */
    public Builder copyBuilder() {
        // Passes the same TokenID reference, so the new builder and this record share it.
        return new Builder(token);
    }

    /**
     * Create a builder. The builder will be initialized with default values for all fields.
     *
     * @return A new empty builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The Token ID of the token to delete.
     */
    @Nullable
    public TokenID token() {
        return token;
    }

    /**
     * A Builder for building new Records. When the Builder is created,
     * all fields start with the default values.
     */
    public static final class Builder {
        /**
         * Null means absent, which is what hasToken() reports.
         */
        private TokenID token = null;

        public Builder() {}

        public Builder(final TokenID token) {
            this.token = token;
        }

        @NonNull
        public TokenDeleteTransactionBody build() {
            return new TokenDeleteTransactionBody(token);
        }

        /** The Token ID of the token to delete. */
        @NonNull
        public Builder token(@Nullable TokenID token) {
            this.token = token;
            return this;
        }

        /**
         * Calls builder.build() immediately. A null builder throws NullPointerException here.
         */
        @NonNull
        public Builder token(@NonNull TokenID.Builder builder) {
            this.token = builder.build();
            return this;
        }
    }
}
