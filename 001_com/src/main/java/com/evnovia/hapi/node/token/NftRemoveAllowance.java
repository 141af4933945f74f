/*
 * Groups an optional token, an optional owner and a list of serial numbers into an immutable
 * record, with PROTOBUF and JSON codec instances and a DEFAULT built from an empty Builder. Each
 * nullable reference has its own has, OrElse, OrThrow and if group that branches on a null test,
 * while serialNumbers is read only through the plain record accessor. Records are created or
 * altered through Builder, which copyBuilder fills from an existing record.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.NftRemoveAllowanceJsonCodec;
import com.evnovia.hapi.node.token.codec.NftRemoveAllowanceProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

public record NftRemoveAllowance(
        @Nullable TokenID tokenId, @Nullable AccountID owner, List<Long> serialNumbers) {
    public static final Codec<NftRemoveAllowance> PROTOBUF =
            new NftRemoveAllowanceProtoCodec();
    public static final JsonCodec<NftRemoveAllowance> JSON =
            new NftRemoveAllowanceJsonCodec();
    /**
     * Has null tokenId and owner and an empty serialNumbers list, taken from the Builder defaults.
     */
    public static final NftRemoveAllowance DEFAULT = newBuilder().build();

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

    /**
     * Runs the callback only when tokenId is non-null; otherwise the call does nothing.
     */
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

    public Builder copyBuilder() {
        // The serialNumbers list is handed over as the same reference, so the new builder and this
        // record share it until serialNumbers is set again.
        return new Builder(tokenId, owner, serialNumbers);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private TokenID tokenId = null;
        private AccountID owner = null;
        /**
         * Starts as an empty list rather than null, so a record built without setting it still
         * holds a list.
         */
        private List<Long> serialNumbers = Collections.emptyList();

        public Builder() {}

        public Builder(TokenID tokenId, AccountID owner, List<Long> serialNumbers) {
            this.tokenId = tokenId;
            this.owner = owner;
            this.serialNumbers = serialNumbers;
        }

        public NftRemoveAllowance build() {
            return new NftRemoveAllowance(tokenId, owner, serialNumbers);
        }

        public Builder tokenId(final TokenID value) {
            this.tokenId = value;
            return this;
        }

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

        /**
         * Stores the list reference exactly as given, without copying it.
         */
        public Builder serialNumbers(final List<Long> value) {
            this.serialNumbers = value;
            return this;
        }

        /**
         * Wraps the arguments with List.of, which gives an unmodifiable list and throws
         * NullPointerException if any element is null; a call with no arguments gives an empty
         * list.
         */
        public Builder serialNumbers(final Long... value) {
            this.serialNumbers = List.of(value);
            return this;
        }
    }
}
