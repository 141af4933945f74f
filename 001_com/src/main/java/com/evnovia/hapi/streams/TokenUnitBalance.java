/*
 * Immutable record pairing an optional token id with a long balance, plus protobuf and JSON codec
 * constants. tokenId has has, OrElse, OrThrow and if accessors built on a null test. Instances are
 * made through the nested builder, either fresh or copied from an existing record.
 */
package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.streams.codec.TokenUnitBalanceJsonCodec;
import com.evnovia.hapi.streams.codec.TokenUnitBalanceProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

public record TokenUnitBalance(
    @Nullable TokenID tokenId,
    long balance
) {
    public static final Codec<TokenUnitBalance> PROTOBUF = new TokenUnitBalanceProtoCodec();
    public static final JsonCodec<TokenUnitBalance> JSON = new TokenUnitBalanceJsonCodec();
    /**
     * Holds a null tokenId and a balance of 0, so hasTokenId returns false on it.
     */
    public static final TokenUnitBalance DEFAULT = newBuilder().build();

    public boolean hasTokenId() {
        return tokenId != null;
    }

    public TokenID tokenIdOrElse(@NonNull final TokenID def) {
        return hasTokenId() ? tokenId : def;
    }

    @NonNull
    public TokenID tokenIdOrThrow() {
        // Throws NullPointerException with this message when tokenId is absent, for callers that
        // require a token.
        return Objects.requireNonNull(tokenId, "Field tokenId is null");
    }

    public void ifTokenId(@NonNull final Consumer<TokenID> action) {
        if (hasTokenId()) {
            action.accept(tokenId);
        }
    }

    public Builder copyBuilder() {
        return new Builder(
            tokenId,
            balance
        );
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private TokenID tokenId = null;
        private long balance = 0L;

        public Builder() {
        }

        public Builder(final TokenID tokenId, final long balance) {
            this.tokenId = tokenId;
            this.balance = balance;
        }

        public TokenUnitBalance build() {
            return new TokenUnitBalance(
                tokenId,
                balance
            );
        }

        public Builder tokenId(final TokenID val) {
            tokenId = val;
            return this;
        }

        /**
         * Calls build() on the given builder now and stores only the result.
         */
        public Builder tokenId(final TokenID.Builder builder) {
            tokenId = builder.build();
            return this;
        }

        /**
         * There is no range check, so any long, negative values included, is kept as given.
         */
        public Builder balance(final long val) {
            balance = val;
            return this;
        }
    }
}
