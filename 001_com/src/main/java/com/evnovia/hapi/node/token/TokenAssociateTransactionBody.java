/*
 * Pairs an optional account with an optional list of tokens in an immutable record, with PROTOBUF
 * and JSON codec instances and a DEFAULT built from an empty Builder. Both fields have has,
 * OrElse, OrThrow and if accessors driven by a null test. Builder is used to create or modify
 * instances.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenAssociateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenAssociateTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public record TokenAssociateTransactionBody(
        @Nullable AccountID account, @Nullable List<TokenID> tokens) {
    public static final Codec<TokenAssociateTransactionBody> PROTOBUF =
            new TokenAssociateTransactionBodyProtoCodec();
    public static final JsonCodec<TokenAssociateTransactionBody> JSON =
            new TokenAssociateTransactionBodyJsonCodec();
    /**
     * The Builder's tokens default is an empty list, so DEFAULT has no account but hasTokens() is
     * true.
     */
    public static final TokenAssociateTransactionBody DEFAULT = newBuilder().build();

    public boolean hasAccount() {
        return account != null;
    }

    public AccountID accountOrElse(@NonNull final AccountID value) {
        return hasAccount() ? this.account : value;
    }

    @NonNull
    public AccountID accountOrThrow() {
        return Objects.requireNonNull(this.account, "Field account is null");
    }

    public void ifAccount(@NonNull Consumer<AccountID> callback) {
        if (hasAccount()) {
            callback.accept(this.account);
        }
    }

    /**
     * True for any non-null list, empty included: a record holding List.of() reports true here,
     * and tokensOrElse then returns that empty list rather than the fallback.
     */
    public boolean hasTokens() {
        return tokens != null;
    }

    public List<TokenID> tokensOrElse(@NonNull final List<TokenID> value) {
        return hasTokens() ? this.tokens : value;
    }

    @NonNull
    public List<TokenID> tokensOrThrow() {
        return Objects.requireNonNull(this.tokens, "Field tokens is null");
    }

    public void ifTokens(@NonNull Consumer<List<TokenID>> callback) {
        if (hasTokens()) {
            callback.accept(this.tokens);
        }
    }

    public Builder copyBuilder() {
        // The tokens list is shared with the new builder by reference, not copied.
        return new Builder(account, tokens);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private AccountID account = null;
        /**
         * Defaults to an empty list rather than null, so hasTokens turns false only after a null
         * list is set explicitly.
         */
        private List<TokenID> tokens = Collections.emptyList();

        public Builder() {}

        public Builder(AccountID account, List<TokenID> tokens) {
            this.account = account;
            this.tokens = tokens;
        }

        public TokenAssociateTransactionBody build() {
            return new TokenAssociateTransactionBody(account, tokens);
        }

        public Builder account(final AccountID value) {
            this.account = value;
            return this;
        }

        public Builder account(final AccountID.Builder builder) {
            this.account = builder.build();
            return this;
        }

        public Builder tokens(final List<TokenID> value) {
            this.tokens = value;
            return this;
        }

        /**
         * List.of makes an unmodifiable list from the arguments and throws NullPointerException on
         * a null element; tokens() with no arguments gives an empty list, which still counts as
         * present.
         */
        public Builder tokens(final TokenID... value) {
            this.tokens = List.of(value);
            return this;
        }
    }
}
