/*
 * Combines an optional token, an optional owner, an optional spender and a long amount into an
 * immutable record, with PROTOBUF and JSON codec instances and a DEFAULT built from an empty
 * Builder. Each of the three nullable references has its own has, OrElse, OrThrow and if group,
 * and each group decides only by a null test on its one field. Instances are created and varied
 * through Builder. Its constructor takes arguments in the record's order (tokenId, owner, spender,
 * amount), and copyBuilder relies on that order.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenAllowanceJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenAllowanceProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

public record TokenAllowance(
        @Nullable TokenID tokenId,
        @Nullable AccountID owner,
        @Nullable AccountID spender,
        long amount) {
    public static final Codec<TokenAllowance> PROTOBUF =
            new TokenAllowanceProtoCodec();
    public static final JsonCodec<TokenAllowance> JSON =
            new TokenAllowanceJsonCodec();
    /**
     * Holds null tokenId, owner and spender, and amount 0.
     */
    public static final TokenAllowance DEFAULT = newBuilder().build();

    public boolean hasTokenId() {
        return tokenId != null;
    }

    public TokenID tokenIdOrElse(@NonNull final TokenID value) {
        return hasTokenId() ? this.tokenId : value;
    }

    @NonNull
    public TokenID tokenIdOrThrow() {
        return Objects.requireNonNull(this.tokenId, "Field tokenId is null");
    }

    public void ifTokenId(@NonNull Consumer<TokenID> callback) {
        if (hasTokenId()) {
            callback.accept(this.tokenId);
        }
    }

    public boolean hasOwner() {
        return owner != null;
    }

    public AccountID ownerOrElse(@NonNull final AccountID value) {
        return hasOwner() ? this.owner : value;
    }

    @NonNull
    public AccountID ownerOrThrow() {
        return Objects.requireNonNull(this.owner, "Field owner is null");
    }

    public void ifOwner(@NonNull Consumer<AccountID> callback) {
        if (hasOwner()) {
            callback.accept(this.owner);
        }
    }

    public boolean hasSpender() {
        return spender != null;
    }

    public AccountID spenderOrElse(@NonNull final AccountID value) {
        return hasSpender() ? this.spender : value;
    }

    @NonNull
    public AccountID spenderOrThrow() {
        // Throws NullPointerException naming spender when it is unset, so the message shows which
        // of the two account fields was missing.
        return Objects.requireNonNull(this.spender, "Field spender is null");
    }

    public void ifSpender(@NonNull Consumer<AccountID> callback) {
        if (hasSpender()) {
            callback.accept(this.spender);
        }
    }

    public Builder copyBuilder() {
        return new Builder(tokenId, owner, spender, amount);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private TokenID tokenId = null;
        private AccountID owner = null;
        private AccountID spender = null;
        private long amount = 0L;

        public Builder() {}

        /**
         * The owner and spender parameters have the same type, AccountID, so swapping them still
         * compiles; callers must keep this order.
         */
        public Builder(TokenID tokenId, AccountID owner, AccountID spender, long amount) {
            this.tokenId = tokenId;
            this.owner = owner;
            this.spender = spender;
            this.amount = amount;
        }

        /**
         * Each call makes a new record from the current fields, so one Builder can produce several
         * records.
         */
        public TokenAllowance build() {
            return new TokenAllowance(tokenId, owner, spender, amount);
        }

        public Builder tokenId(final TokenID value) {
            this.tokenId = value;
            return this;
        }

        /**
         * Calls build on the given builder now and keeps only the resulting TokenID.
         */
        public Builder tokenId(final TokenID.Builder builder) {
            this.tokenId = builder.build();
            return this;
        }

        public Builder owner(final AccountID value) {
            this.owner = value;
            return this;
        }

        public Builder owner(final AccountID.Builder builder) {
            this.owner = builder.build();
            return this;
        }

        public Builder spender(final AccountID value) {
            this.spender = value;
            return this;
        }

        public Builder spender(final AccountID.Builder builder) {
            this.spender = builder.build();
            return this;
        }

        /**
         * Stores the value as given; a later call replaces it, and build uses whichever value was
         * set last.
         */
        public Builder amount(final long value) {
            this.amount = value;
            return this;
        }
    }
}
