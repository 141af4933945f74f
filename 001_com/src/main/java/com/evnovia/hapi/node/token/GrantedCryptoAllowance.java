/*
 * Pairs an optional spender account with a long amount in an immutable record, alongside protobuf
 * and JSON codec instances and a DEFAULT with a null spender and an amount of 0. Only the spender
 * has null-branching accessors, because amount is a primitive and always holds a value. The
 * Builder starts from those same defaults, and copyBuilder() carries both values over.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.codec.GrantedCryptoAllowanceJsonCodec;
import com.evnovia.hapi.node.token.codec.GrantedCryptoAllowanceProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

public record GrantedCryptoAllowance(
        @Nullable AccountID spender,
        long amount) {
    public static final Codec<GrantedCryptoAllowance> PROTOBUF = new GrantedCryptoAllowanceProtoCodec();
    public static final JsonCodec<GrantedCryptoAllowance> JSON = new GrantedCryptoAllowanceJsonCodec();
    public static final GrantedCryptoAllowance DEFAULT = newBuilder().build();

    public boolean hasSpender() {
        return spender != null;
    }

    public AccountID spenderOrElse(@NonNull final AccountID defaultValue) {
        return hasSpender() ? spender : defaultValue;
    }

    @NonNull
    public AccountID spenderOrThrow() {
        // Throws NullPointerException with the field name when no spender is set.
        return Objects.requireNonNull(spender, "Field spender is null");
    }

    public void ifSpender(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasSpender()) {
            ifPresent.accept(spender);
        }
    }

    @NonNull
    public Builder copyBuilder() {
        // Copies both values, so build() on an untouched copy gives a record equal to this one.
        return new Builder(spender, amount);
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private AccountID spender = null;
        private long amount = 0L;

        public Builder() {}

        public Builder(final AccountID spender, final long amount) {
            this.spender = spender;
            this.amount = amount;
        }

        @NonNull
        public GrantedCryptoAllowance build() {
            return new GrantedCryptoAllowance(spender, amount);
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
            this.amount = newValue;
            return this;
        }
    }
}
