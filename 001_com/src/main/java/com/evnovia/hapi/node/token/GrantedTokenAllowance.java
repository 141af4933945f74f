/*
 * Combines an optional token ID, an optional spender account and a long amount in an immutable
 * record, with protobuf and JSON codec instances and a DEFAULT holding two nulls and zero. The two
 * object fields have null-branching accessors, while amount is read directly as a primitive. The
 * nested Builder mirrors the three fields with the same defaults, and copyBuilder() lets one value
 * be changed while the others are kept.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.GrantedTokenAllowanceJsonCodec;
import com.evnovia.hapi.node.token.codec.GrantedTokenAllowanceProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * The two references may be null, but amount always has a value, so a default of 0 cannot be told
 * apart from an explicit 0.
 */
public record GrantedTokenAllowance(
        @Nullable TokenID tokenId,
        @Nullable AccountID spender,
        long amount) {
    public static final Codec<GrantedTokenAllowance> PROTOBUF = new GrantedTokenAllowanceProtoCodec();
    public static final JsonCodec<GrantedTokenAllowance> JSON = new GrantedTokenAllowanceJsonCodec();
    public static final GrantedTokenAllowance DEFAULT = newBuilder().build();

    public boolean hasTokenId() {
        return tokenId != null;
    }

    public TokenID tokenIdOrElse(@NonNull final TokenID defaultValue) {
        // Returns the default only when tokenId is null; otherwise it returns the stored
        // reference.
        return hasTokenId() ? tokenId : defaultValue;
    }

    @NonNull
    public TokenID tokenIdOrThrow() {
        // Throws NullPointerException with the field name when tokenId is null, as on DEFAULT.
        return Objects.requireNonNull(tokenId, "Field tokenId is null");
    }

    public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {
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
        // Carries all three values into the new builder, so build() on an untouched copy gives a
        // record equal to this one.
        return new Builder(tokenId, spender, amount);
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private TokenID tokenId = null;
        private AccountID spender = null;
        /**
         * Primitive default matching the record's, so a record built from a fresh builder has
         * amount 0.
         */
        private long amount = 0L;

        public Builder() {}

        public Builder(final TokenID tokenId, final AccountID spender, final long amount) {
            this.tokenId = tokenId;
            this.spender = spender;
            this.amount = amount;
        }

        @NonNull
        public GrantedTokenAllowance build() {
            return new GrantedTokenAllowance(tokenId, spender, amount);
        }

        @NonNull
        public Builder tokenId(@Nullable final TokenID newValue) {
            this.tokenId = newValue;
            return this;
        }

        @NonNull
        public Builder tokenId(@NonNull final TokenID.Builder newValue) {
            // Calls build() on the given builder now and stores the result; a null builder throws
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
            this.spender = newValue.build();
            return this;
        }

        @NonNull
        public Builder amount(final long newValue) {
            // Stored without a range check, so negative or very large values pass through
            // unchanged.
            this.amount = newValue;
            return this;
        }
    }
}
