package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TokenBalanceJsonCodec;
import com.evnovia.hapi.node.base.codec.TokenBalanceProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Represents token balance
 *
 * @param tokenId A token identifier.
 * @param balance A token balance.
 * @param decimals A decimals.
 */
public record TokenBalance(
        @Nullable TokenID tokenId,
        long balance,
        int decimals) {

    /**
     * The default instance of {@link TokenBalance}, where every primitive
     * field is zero and every message field is null.
     */
    public static final TokenBalance DEFAULT = newBuilder().build();

    /**
     * A a token identifier.
     *
     * @return the current value of this field, or null if this field is not set
     */
    @Nullable
    public TokenID tokenId(){
        return tokenId;
    }

    /**
     * Convenience method to check if the tokenId has a value
     *
     * @return true of the tokenId has a value
     */
    public boolean hasTokenId() {
        // Only null counts as unset. balance and decimals still read 0 by default whether or not
        // tokenId is set.
        return tokenId != null;
    }

    /**
     * Gets the value for tokenId if it has a value, or else returns the default
     * value for the type.
     *
     * @param defaultValue the default value to return if tokenId is null
     * @return the value for tokenId if it has a value, or else returns the default value
     */
    public TokenID tokenIdOrElse(@NonNull final TokenID defaultValue) {
        // Falls back only when tokenId is null. A null defaultValue is returned as is.
        return hasTokenId() ? tokenId : defaultValue;
    }

    /**
     * Gets the value for tokenId if it has a value, or else throws an NPE.
     *
     * @return the value for tokenId if it has a value
     * @throws NullPointerException if tokenId is null
     */
    @NonNull
    public TokenID tokenIdOrThrow() {
        // Throws NullPointerException naming tokenId when the balance has no token.
        return Objects.requireNonNull(tokenId, "Field tokenId is null");
    }

    /**
     * Executes the supplied {@link Consumer} if, and only if, the tokenId has a value
     *
     * @param ifPresent the {@link Consumer} to execute
     */
    public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {
        // The consumer runs only for a non-null tokenId.
        if (hasTokenId()) {
            ifPresent.accept(tokenId);
        }
    }

    /**
     * A a token balance.
     *
     * @return the current value of this field
     */
    public long balance(){
        return balance;
    }

    /**
     * A a decimals.
     *
     * @return the current value of this field
     */
    public int decimals(){
        return decimals;
    }

    /**
     * Mutable builder starting from DEFAULT's values. balance and decimals are stored as given,
     * with no sign check and no scaling of one by the other.
     */
    public static final class Builder {
        // Initialized to default values
        private TokenID tokenId = null;
        private long balance = 0L;
        private int decimals = 0;

        /**
        * Constructor
        */
        public Builder() {
        }

        public Builder(
                TokenID tokenId,
                long balance,
                int decimals) {
            // Initialize according to current values of the "to be built"
            // record, or change as needed
            this.tokenId = tokenId;
            this.balance = balance;
            this.decimals = decimals;
        }

        /**
         * Builds a TokenBalance from the current values of this builder.
         *
         * @return the new built TokenBalance
         */
        public TokenBalance build() {
            // balance and decimals pass through unchanged. Zero in both is indistinguishable from
            // never having set them.
            return new TokenBalance(tokenId, balance, decimals);
        }

        /**
         * Sets the tokenId field
         *
         * @param tokenId A a token identifier.<br/>
         * @return the Builder with this field set, facilitates method chaining
         */
        public Builder tokenId(TokenID tokenId) {
            this.tokenId = tokenId;
            return this;
        }

        /**
         * Sets the tokenId field using a builder
         *
         * @param builder The builder to use to build TokenID
         * @return the Builder with this field set, facilitates method chaining
         */
        public Builder tokenId(TokenID.Builder builder) {
            // Builds the TokenID at once. Later edits to the given builder are not seen.
            this.tokenId = builder.build();
            return this;
        }

        /**
         * Sets the balance field
         *
         * @param balance A a token balance.<br/>
         * @return the Builder with this field set, facilitates method chaining
         */
        public Builder balance(long balance) {
            this.balance = balance;
            return this;
        }

        /**
         * Sets the decimals field
         *
         * @param decimals A a decimals.<br/>
         * @return the Builder with this field set, facilitates method chaining
         */
        public Builder decimals(int decimals) {
            this.decimals = decimals;
            return this;
        }
    }

    /**
     * Return a builder initialized with all the field values of this message.
     * @return A builder with all the same field values set.
     */
    public Builder copyBuilder() {
        // The builder shares this record's TokenID reference and copies the two primitives.
        return new Builder(tokenId, balance, decimals);
    }

    /**
     * Return a builder initialized with default field values (all fields left unset).
     *
     * @return A builder with {@link TokenBalance TokenBalance}
     * field values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * JSON processing codec
     */
    public static final JsonCodec<TokenBalance> JSON = new TokenBalanceJsonCodec();

    /**
     * Protobuf processing codec
     */
    public static final Codec<TokenBalance> PROTOBUF = new TokenBalanceProtoCodec();

}
