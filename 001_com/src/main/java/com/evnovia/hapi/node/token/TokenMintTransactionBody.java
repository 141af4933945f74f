package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenMintTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenMintTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A transaction body for minting tokens.
 *
 * @param token    The ID of the token to mint
 * @param amount   The amount of tokens to add to the supply.
 * @param metadata The list of metadata for each NFT added to the supply.
 */
public record TokenMintTransactionBody(@Nullable TokenID token, long amount, List<Bytes> metadata) {
    /** The PBJ Protobuf codec for the {@link TokenMintTransactionBody} type. */
    public static final Codec<TokenMintTransactionBody> PROTOBUF = new TokenMintTransactionBodyProtoCodec();

    /** The JSON codec for the {@link TokenMintTransactionBody} type. */
    public static final JsonCodec<TokenMintTransactionBody> JSON =
            new TokenMintTransactionBodyJsonCodec();

    /** A convenience constant for the default instance of the type */
    public static final TokenMintTransactionBody DEFAULT = newBuilder().build();

    /**
     * Is the <code>token</code> field set?
     *
     * <p>ID of token to mint.
     * @return true if the field contains a non-default value
     */
    public boolean hasToken() {
        // Only null counts as unset; DEFAULT has no token.
        return this.token != null;
    }

    /**
     * @param defaultInstance the value to substitute if the field is not set.
     * @return either the value assigned to this field, or the supplied default value if the field is not set
     */
    public com.evnovia.hapi.node.base.TokenID tokenOrElse(@edu.umd.cs.findbugs.annotations.NonNull
            final com.evnovia.hapi.node.base.TokenID defaultInstance) {
        return hasToken() ? this.token : defaultInstance;
    }

    /**
     * Extract the <code>token</code> field.
     *
     * <p>ID of token to mint.
     *
     * @return The contents of the field, if set
     * @throws NullPointerException if the field is unset
     */
    @edu.umd.cs.findbugs.annotations.NonNull
    public com.evnovia.hapi.node.base.TokenID tokenOrThrow() {
        // Throws NullPointerException with "Field token is null" when no token was set.
        return Objects.requireNonNull(this.token, "Field token is null");
    }

    /**
     * If the <code>token</code> field is set, run the consumer against
     * the content of the field.
     *
     * <p>In the case that the field is unset, the consumer is not called.
     * @param ifPresent a consumer that is called with the field value if present.
     */
    public void ifToken(
            @edu.umd.cs.findbugs.annotations.NonNull final Consumer<com.evnovia.hapi.node.base.TokenID> ifPresent) {
        if (hasToken()) ifPresent.accept(this.token);
    }

    /**
     * Return a builder representing a copy of the current TokenMintTransactionBody object.
     * @return a non-null {@link TokenMintTransactionBody.Builder} which can be used to
     * create a modified copy of this object.
     */
    public TokenMintTransactionBody.Builder copyBuilder() {
        // Positional, in record component order. The metadata list is passed by reference, so the
        // builder shares it with this record.
        return new TokenMintTransactionBody.Builder(token, amount, metadata);
    }

    /**
     * Creates a new {@link TokenMintTransactionBody.Builder} instance for creating a new object.
     * @return the {@link TokenMintTransactionBody.Builder} instance to use to construct an object.
     */
    public static TokenMintTransactionBody.Builder newBuilder() {
        return new TokenMintTransactionBody.Builder();
    }

    /**
     * A builder class for creating new objects of type: {@link TokenMintTransactionBody}.
     */
    public static final class Builder {
        private TokenID token = null;
        /**
         * amount starts at zero and metadata starts empty. A fresh build sets neither a fungible
         * amount nor any metadata.
         */
        private long amount = 0L;
        /**
         * This is an immutable empty list, never null, unless a setter passes null.
         */
        private List<Bytes> metadata = Collections.emptyList();

        public Builder() {}

        /**
         * Constructor used to initialize the builder with the value of an existing object.
         */
        public Builder(TokenID token, long amount, List<Bytes> metadata) {
            // Arguments are stored without null checks or copies.
            this.token = token;
            this.amount = amount;
            this.metadata = metadata;
        }

        /**
         * Build a record from the values in the Builder.
         * @return a new TokenMintTransactionBody record.
         */
        public TokenMintTransactionBody build() {
            // No check links amount and metadata; both, either or neither may be set.
            return new TokenMintTransactionBody(token, amount, metadata);
        }

        /**
         * A builder setter for token field of the {@link TokenMintTransactionBody} object.
         * @param token the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenMintTransactionBody.Builder token(@Nullable final TokenID token) {
            this.token = token;
            return this;
        }

        /**
         * A builder setter for token field of the {@link TokenMintTransactionBody} object.
         * @param builder the builder whose built value be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenMintTransactionBody.Builder token(@edu.umd.cs.findbugs.annotations.NonNull final TokenID.Builder builder) {
            this.token = builder.build();
            return this;
        }

        /**
         * A builder setter for amount field of the {@link TokenMintTransactionBody} object.
         * @param amount the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenMintTransactionBody.Builder amount(long amount) {
            // Any long is accepted, including zero and negative values.
            this.amount = amount;
            return this;
        }

        /**
         * A builder setter for metadata field of the {@link TokenMintTransactionBody} object.
         * @param metadata the value to be used building the object.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenMintTransactionBody.Builder metadata(@Nullable final List<Bytes> metadata) {
            // The reference is kept, so later changes to a mutable list show in built records.
            // Null is stored as null.
            this.metadata = metadata;
            return this;
        }

        /**
         * A builder setter for metadata field of the {@link TokenMintTransactionBody} object.
         * @param values the values to be used building the object; will be copied into an immutable list.
         */
        @edu.umd.cs.findbugs.annotations.NonNull
        public TokenMintTransactionBody.Builder metadata(@Nullable final Bytes... values) {
            // List.of throws NullPointerException for a null array or a null element and yields an
            // immutable list; no arguments gives an empty list.
            this.metadata = List.of(values);
            return this;
        }
    }
}
