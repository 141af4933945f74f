/*
 * Records an optional token ID and an optional spender account in an immutable record, with
 * protobuf and JSON codec instances and a DEFAULT in which both are null. Each field has its own
 * has, orElse, orThrow and if accessors, all of which branch on null. The nested Builder takes
 * each value either directly or from a nested builder before build() creates the record.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.GrantedNftAllowanceJsonCodec;
import com.evnovia.hapi.node.token.codec.GrantedNftAllowanceProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * The record has no amount component, unlike the other allowance records, so its equality depends
 * only on these two references.
 */
public record GrantedNftAllowance(
        @Nullable TokenID tokenId,
        @Nullable AccountID spender) {
    public static final Codec<GrantedNftAllowance> PROTOBUF = new GrantedNftAllowanceProtoCodec();
    public static final JsonCodec<GrantedNftAllowance> JSON = new GrantedNftAllowanceJsonCodec();
    public static final GrantedNftAllowance DEFAULT = newBuilder().build();

    public boolean hasTokenId() {
        return tokenId != null;
    }

    public TokenID tokenIdOrElse(@NonNull final TokenID defaultValue) {
        // Falls back to the default only when tokenId is null; otherwise the stored reference is
        // returned.
        return hasTokenId() ? tokenId : defaultValue;
    }

    @NonNull
    public TokenID tokenIdOrThrow() {
        // Throws NullPointerException naming the field when tokenId is null.
        return Objects.requireNonNull(tokenId, "Field tokenId is null");
    }

    public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {
        // The consumer runs only when tokenId is present and is skipped silently otherwise.
        if (hasTokenId()) {
            ifPresent.accept(tokenId);
        }
    }

    public boolean hasSpender() {
        return spender != null;
    }

    public AccountID spenderOrElse(@NonNull final AccountID defaultValue) {
        return hasSpender() ? spender : defaultValue;
    }

    @NonNull
    public AccountID spenderOrThrow() {
        return Objects.requireNonNull(spender, "Field spender is null");
    }

    public void ifSpender(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasSpender()) {
            ifPresent.accept(spender);
        }
    }

    @NonNull
    public Builder copyBuilder() {
        // Seeds a new builder with both current values, so changing one field on it keeps the
        // other.
        return new Builder(tokenId, spender);
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private TokenID tokenId = null;
        private AccountID spender = null;

        public Builder() {}

        public Builder(final TokenID tokenId, final AccountID spender) {
            this.tokenId = tokenId;
            this.spender = spender;
        }

        @NonNull
        public GrantedNftAllowance build() {
            return new GrantedNftAllowance(tokenId, spender);
        }

        @NonNull
        public Builder tokenId(@Nullable final TokenID newValue) {
            this.tokenId = newValue;
            return this;
        }

        @NonNull
        public Builder tokenId(@NonNull final TokenID.Builder newValue) {
            // Builds the nested builder immediately and stores that result; a null argument throws
            // NullPointerException.
            this.tokenId = newValue.build();
            return this;
        }

        @NonNull
        public Builder spender(@Nullable final AccountID newValue) {
            this.spender = newValue;
            return this;
        }

        @NonNull
        public Builder spender(@NonNull final AccountID.Builder newValue) {
            // Like the other builder-taking setter, this calls build() at once, so only the nested
            // builder's state at this moment is used.
            this.spender = newValue.build();
            return this;
        }
    }
}
