/*
 * Pairs an optional account with a long amount in an immutable record, with PROTOBUF and JSON
 * codec instances and a DEFAULT that has no account and amount 0. The account is read through has,
 * OrElse, OrThrow and if accessors that each test it for null. New or changed instances come from
 * the nested Builder.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.codec.ProxyStakerJsonCodec;
import com.evnovia.hapi.node.token.codec.ProxyStakerProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

public record ProxyStaker(@Nullable AccountID accountID, long amount) {
    public static final Codec<ProxyStaker> PROTOBUF = new ProxyStakerProtoCodec();
    public static final JsonCodec<ProxyStaker> JSON = new ProxyStakerJsonCodec();
    public static final ProxyStaker DEFAULT = newBuilder().build();

    public boolean hasAccountID() {
        return accountID != null;
    }

    public AccountID accountIDOrElse(@NonNull final AccountID value) {
        // Returns the stored account when one is set, otherwise the given fallback exactly as
        // passed in.
        return hasAccountID() ? this.accountID : value;
    }

    @NonNull
    public AccountID accountIDOrThrow() {
        // Throws NullPointerException with this message if no account is set.
        return Objects.requireNonNull(this.accountID, "Field accountID is null");
    }

    public void ifAccountID(@NonNull Consumer<AccountID> callback) {
        if (hasAccountID()) {
            callback.accept(this.accountID);
        }
    }

    /**
     * Seeds a Builder with both current values, so the built record differs only in the fields
     * later set on it.
     */
    public Builder copyBuilder() {
        return new Builder(accountID, amount);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private AccountID accountID = null;
        private long amount = 0L;

        public Builder() {}

        public Builder(AccountID accountID, long amount) {
            this.accountID = accountID;
            this.amount = amount;
        }

        public ProxyStaker build() {
            return new ProxyStaker(accountID, amount);
        }

        public Builder accountID(final AccountID value) {
            this.accountID = value;
            return this;
        }

        public Builder accountID(final AccountID.Builder builder) {
            this.accountID = builder.build();
            return this;
        }

        /**
         * Keeps whatever long is passed, negatives included; a later call replaces it.
         */
        public Builder amount(final long value) {
            this.amount = value;
            return this;
        }
    }
}
