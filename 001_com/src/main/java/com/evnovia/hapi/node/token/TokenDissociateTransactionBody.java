package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenDissociateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenDissociateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * This transaction, the inverse of TokenAssociateTransactionBody, marks an account as being disassociated from the
 * respective tokens.
 *
 * @param account The account to be dissociated with the provided tokens.
 * @param tokens The tokens to be dissociated with the provided account.
 */
public record TokenDissociateTransactionBody(@Nullable AccountID account, @Nullable List<TokenID> tokens) {
    /**
     * Protobuf codec for reading and writing in PB format
     */
    public static final Codec<TokenDissociateTransactionBody> PROTOBUF = new TokenDissociateTransactionBodyProtoCodec();
    /**
     * JSON codec for converting to and from JSON
     */
    public static final JsonCodec<TokenDissociateTransactionBody> JSON = new TokenDissociateTransactionBodyJsonCodec();
    /**
     * A reusable "all defaults" instance.
     */
    public static final TokenDissociateTransactionBody DEFAULT = newBuilder().build();

    /**
     * Convenience method to check the presence of the {@link #account()} field.
     *
     * @see #account()
     */
    public boolean hasAccount() {
        return account != null;
    }

    /**
     * Convenience method to access the value of the {@link #account()} field, or the provided default value
     * if no value is set.
     *
     * @see #account()
     */
    public AccountID accountOrElse(@NonNull AccountID defaultValue) {
        return hasAccount() ? account : defaultValue;
    }

    /**
     * Convenience method to access the value of the {@link #account()} field, or throw a
     * {@link NullPointerException} if no value is set.
     *
     * @see #account()
     */
    @NonNull
    public AccountID accountOrThrow() {
        return Objects.requireNonNull(account, "Field account is null");
    }

    /**
     * If {@link #account()} is set, then runs the provided action on the value.
     *
     * @see #account()
     */
    public void ifAccount(@NonNull Consumer<AccountID> ifPresent) {
        if (hasAccount()) ifPresent.accept(account);
    }

    /**
     * Convenience method to check the presence of the {@link #tokens()} field.
     *
     * @see #tokens()
     */
    public boolean hasTokens() {
        // Tokens starts as an empty list in the builder, so this is true for DEFAULT and for any
        // body whose list was never set. Only an explicit null makes it false. Account, by
        // contrast, starts null.
        return tokens != null;
    }

    /**
     * Convenience method to access the value of the {@link #tokens()} field, or the provided default value
     * if no value is set.
     *
     * @see #tokens()
     */
    public List<TokenID> tokensOrElse(@NonNull List<TokenID> defaultValue) {
        // The fallback applies only to a null list. An empty list is returned as is.
        return hasTokens() ? tokens : defaultValue;
    }

    /**
     * Convenience method to access the value of the {@link #tokens()} field, or throw a
     * {@link NullPointerException} if no value is set.
     *
     * @see #tokens()
     */
    @NonNull
    public List<TokenID> tokensOrThrow() {
        // An empty list passes without throwing, so callers must still handle zero tokens.
        return Objects.requireNonNull(tokens, "Field tokens is null");
    }

    /**
     * If {@link #tokens()} is set, then runs the provided action on the value.
     *
     * @see #tokens()
     */
    public void ifTokens(@NonNull Consumer<List<TokenID>> ifPresent) {
        // Runs for an empty list as well as a filled one.
        if (hasTokens()) ifPresent.accept(tokens);
    }

    /**
     * Create a copy builder initialized with the values of this record.
     *
     * @return A new builder that is an exact copy of this record.
     */
    public Builder copyBuilder() {
        // Both values go by reference, so the builder starts out sharing this record's tokens
        // list.
        return new Builder(account, tokens);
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
     * The account to be dissociated with the provided tokens.
     */
    @Nullable
    public AccountID account() {
        return account;
    }

    /**
     * The tokens to be dissociated with the provided account.
     */
    @Nullable
    public List<TokenID> tokens() {
        // Returns the stored list. If it came from the default or the varargs setter it is
        // unmodifiable.
        return tokens;
    }

    /**
     * A Builder for building new Records. When the Builder is created,
     * all fields start with the default values.
     */
    public static final class Builder {
        private AccountID account = null;
        /**
         * Empty rather than null, unlike account. On DEFAULT, hasAccount() is false while
         * hasTokens() is true.
         */
        private List<TokenID> tokens = Collections.emptyList();

        public Builder() {}

        public Builder(final AccountID account, final List<TokenID> tokens) {
            this.account = account;
            this.tokens = tokens;
        }

        @NonNull
        public TokenDissociateTransactionBody build() {
            return new TokenDissociateTransactionBody(account, tokens);
        }

        /** The account to be dissociated with the provided tokens. */
        @NonNull
        public Builder account(@Nullable AccountID account) {
            this.account = account;
            return this;
        }

        @NonNull
        public Builder account(@NonNull AccountID.Builder builder) {
            this.account = builder.build();
            return this;
        }

        /** The tokens to be dissociated with the provided account. */
        @NonNull
        public Builder tokens(@Nullable List<TokenID> tokens) {
            // Null here makes hasTokens() false on the built body. An empty list keeps it true.
            this.tokens = tokens;
            return this;
        }

        @NonNull
        public Builder tokens(TokenID... values) {
            // List.of yields an unmodifiable list and rejects null elements with
            // NullPointerException. With no arguments it gives an empty list, and duplicate IDs
            // are kept as given.
            this.tokens = List.of(values);
            return this;
        }
    }
}
