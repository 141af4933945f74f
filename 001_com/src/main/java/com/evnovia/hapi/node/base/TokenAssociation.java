package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TokenAssociationJsonCodec;
import com.evnovia.hapi.node.base.codec.TokenAssociationProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Associates Hapi Token with Account.
 *
 * @param tokenId A token identifier.
 * @param accountId An account identifier.
 */
public record TokenAssociation(
        @Nullable TokenID tokenId,
        @Nullable AccountID accountId) {

    /**
     * The default instance of {@link TokenAssociation}, where every primitive
     * field is zero and every message field is null.
     */
    public static final TokenAssociation DEFAULT = newBuilder().build();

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
        // tokenId and accountId are set independently, so one may be present without the other.
        // Only null counts as unset.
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
        // defaultValue is returned only when tokenId is null, and it is not itself checked for
        // null.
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
        // Throws NullPointerException naming tokenId when the association has no token.
        return Objects.requireNonNull(tokenId, "Field tokenId is null");
    }

    /**
     * Executes the supplied {@link Consumer} if, and only if, the tokenId has a value
     *
     * @param ifPresent the {@link Consumer} to execute
     */
    public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {
        // The consumer is skipped entirely when tokenId is null.
        if (hasTokenId()) {
            ifPresent.accept(tokenId);
        }
    }

    /**
     * A an account identifier.
     *
     * @return the current value of this field, or null if this field is not set
     */
    @Nullable
    public AccountID accountId(){
        return accountId;
    }

    /**
     * Convenience method to check if the accountId has a value
     *
     * @return true of the accountId has a value
     */
    public boolean hasAccountId() {
        // Only null counts as unset, and this is independent of whether tokenId is set.
        return accountId != null;
    }

    /**
     * Gets the value for accountId if it has a value, or else returns the default
     * value for the type.
     *
     * @param defaultValue the default value to return if accountId is null
     * @return the value for accountId if it has a value, or else returns the default value
     */
    public AccountID accountIdOrElse(@NonNull final AccountID defaultValue) {
        // Falls back only for a null accountId. A null defaultValue is returned unchanged.
        return hasAccountId() ? accountId : defaultValue;
    }

    /**
     * Gets the value for accountId if it has a value, or else throws an NPE.
     *
     * @return the value for accountId if it has a value
     * @throws NullPointerException if accountId is null
     */
    @NonNull
    public AccountID accountIdOrThrow() {
        // Throws NullPointerException naming accountId when the association has no account.
        return Objects.requireNonNull(accountId, "Field accountId is null");
    }

    /**
     * Executes the supplied {@link Consumer} if, and only if, the accountId has a value
     *
     * @param ifPresent the {@link Consumer} to execute
     */
    public void ifAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        // The consumer is skipped entirely when accountId is null.
        if (hasAccountId()) {
            ifPresent.accept(accountId);
        }
    }

    /**
     * Mutable builder starting with both ids null, as in DEFAULT. Either or both may stay null at
     * build().
     */
    public static final class Builder {
        // Initialized to default values
        private TokenID tokenId = null;
        private AccountID accountId = null;

        /**
        * Constructor
        */
        public Builder() {
        }

        /**
         * Takes both references unchanged, with no checks.
         */
        public Builder(
                TokenID tokenId,
                AccountID accountId) {
            // Initialize according to current values of the "to be built"
            // record, or change as needed
            this.tokenId = tokenId;
            this.accountId = accountId;
        }

        /**
         * Builds a TokenAssociation from the current values of this builder.
         *
         * @return the new built TokenAssociation
         */
        public TokenAssociation build() {
            return new TokenAssociation(tokenId, accountId);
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
         * Sets the accountId field
         *
         * @param accountId A an account identifier.<br/>
         * @return the Builder with this field set, facilitates method chaining
         */
        public Builder accountId(AccountID accountId) {
            this.accountId = accountId;
            return this;
        }

        /**
         * Sets the accountId field using a builder
         *
         * @param builder The builder to use to build AccountID
         * @return the Builder with this field set, facilitates method chaining
         */
        public Builder accountId(AccountID.Builder builder) {
            // Builds the AccountID at once. Later edits to the given builder are not seen.
            this.accountId = builder.build();
            return this;
        }
    }

    /**
     * Return a builder initialized with all the field values of this message.
     * @return A builder with all the same field values set.
     */
    public Builder copyBuilder() {
        // The builder shares this record's TokenID and AccountID references.
        return new Builder(tokenId, accountId);
    }

    /**
     * Return a builder initialized with default field values (all fields left unset).
     *
     * @return A builder with {@link TokenAssociation TokenAssociation}
     * field values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * JSON processing codec
     */
    public static final JsonCodec<TokenAssociation> JSON = new TokenAssociationJsonCodec();

    /**
     * Protobuf processing codec
     */
    public static final Codec<TokenAssociation> PROTOBUF = new TokenAssociationProtoCodec();

}
