/*
 * Bundles an optional token, a long amount and a list of serial numbers into an immutable record,
 * with PROTOBUF and JSON codec instances and a DEFAULT built from an empty Builder. Only token has
 * has, OrElse, OrThrow and if accessors. The amount and serialNumbers are read through the plain
 * record accessors, and Builder is used to create or change instances.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenBurnTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenBurnTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public record TokenBurnTransactionBody(
        @Nullable TokenID token, long amount, List<Long> serialNumbers) {
    public static final Codec<TokenBurnTransactionBody> PROTOBUF =
            new TokenBurnTransactionBodyProtoCodec();
    public static final JsonCodec<TokenBurnTransactionBody> JSON =
            new TokenBurnTransactionBodyJsonCodec();
    /**
     * Has no token, amount 0 and an empty serialNumbers list.
     */
    public static final TokenBurnTransactionBody DEFAULT = newBuilder().build();

    public boolean hasToken() {
        return token != null;
    }

    public TokenID tokenOrElse(@NonNull final TokenID value) {
        return hasToken() ? this.token : value;
    }

    @NonNull
    public TokenID tokenOrThrow() {
        return Objects.requireNonNull(this.token, "Field token is null");
    }

    public void ifToken(@NonNull Consumer<TokenID> callback) {
        if (hasToken()) {
            callback.accept(this.token);
        }
    }

    public Builder copyBuilder() {
        // Carries all three values into a new Builder, passing the list by reference.
        return new Builder(token, amount, serialNumbers);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private TokenID token = null;
        private long amount = 0L;
        private List<Long> serialNumbers = Collections.emptyList();

        public Builder() {}

        /**
         * Takes the arguments in record order and stores each one as given.
         */
        public Builder(TokenID token, long amount, List<Long> serialNumbers) {
            this.token = token;
            this.amount = amount;
            this.serialNumbers = serialNumbers;
        }

        public TokenBurnTransactionBody build() {
            return new TokenBurnTransactionBody(token, amount, serialNumbers);
        }

        public Builder token(final TokenID value) {
            this.token = value;
            return this;
        }

        public Builder token(final TokenID.Builder builder) {
            this.token = builder.build();
            return this;
        }

        /**
         * Set independently of serialNumbers; nothing here ties the amount to the size of the
         * list.
         */
        public Builder amount(final long value) {
            this.amount = value;
            return this;
        }

        public Builder serialNumbers(final List<Long> value) {
            this.serialNumbers = value;
            return this;
        }

        /**
         * List.of rejects null elements with NullPointerException and returns an unmodifiable
         * list, so any later change made through that list fails with
         * UnsupportedOperationException.
         */
        public Builder serialNumbers(final Long... value) {
            this.serialNumbers = List.of(value);
            return this;
        }
    }
}
