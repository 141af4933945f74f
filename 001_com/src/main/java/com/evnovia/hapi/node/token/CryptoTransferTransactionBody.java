/*
 * Holds an optional transfer list and an optional list of token transfer lists in an immutable
 * record, with protobuf and JSON codec instances and a DEFAULT built from an empty builder. Each
 * component has a group of accessors that branch on whether it is null. The nested Builder
 * collects values before build() creates the record, and copyBuilder() seeds a new builder from an
 * existing record so that one field can be changed while the other is kept.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.TokenTransferList;
import com.evnovia.hapi.node.base.TransferList;
import com.evnovia.hapi.node.token.codec.CryptoTransferTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoTransferTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Both components may be null, and the record stores the list reference it is given without a
 * compact constructor, so the accessors return that same list object.
 */
public record CryptoTransferTransactionBody(
        @Nullable com.evnovia.hapi.node.base.TransferList transfers,
        @Nullable
        List<com.evnovia.hapi.node.base.TokenTransferList> tokenTransfers) {
    public static final Codec<CryptoTransferTransactionBody> PROTOBUF = new CryptoTransferTransactionBodyProtoCodec();
    public static final JsonCodec<CryptoTransferTransactionBody> JSON = new CryptoTransferTransactionBodyJsonCodec();
    /**
     * Built with no setters called, so it holds exactly the Builder's starting values: a null
     * transfers and an empty token transfer list.
     */
    public static final CryptoTransferTransactionBody DEFAULT = newBuilder().build();

    public boolean hasTransfers() {
        return transfers != null;
    }

    public TransferList transfersOrElse(@NonNull final TransferList defaultValue) {
        return hasTransfers() ? transfers : defaultValue;
    }

    @NonNull
    public TransferList transfersOrThrow() {
        // Throws NullPointerException carrying the field name when transfers is null, for callers
        // that treat an absent list as an error.
        return Objects.requireNonNull(transfers, "Field transfers is null");
    }

    public void ifTransfers(@NonNull final Consumer<TransferList> ifPresent) {
        if (hasTransfers()) {
            ifPresent.accept(transfers);
        }
    }

    public boolean hasTokenTransfers() {
        return tokenTransfers != null;
    }

    /**
     * Returns the default only when the list is null; an empty list counts as present and is
     * returned as it is.
     */
    public List<TokenTransferList> tokenTransfersOrElse(@NonNull final List<TokenTransferList> defaultValue) {
        return hasTokenTransfers() ? tokenTransfers : defaultValue;
    }

    @NonNull
    public List<TokenTransferList> tokenTransfersOrThrow() {
        return Objects.requireNonNull(tokenTransfers, "Field tokenTransfers is null");
    }

    public void ifTokenTransfers(@NonNull final Consumer<List<TokenTransferList>> ifPresent) {
        if (hasTokenTransfers()) {
            ifPresent.accept(tokenTransfers);
        }
    }

    @NonNull
    public Builder copyBuilder() {
        // Passes the same list reference to the builder, so the copy and this record share it
        // until a setter replaces it.
        return new Builder(transfers, tokenTransfers);
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private TransferList transfers = null;
        /**
         * Starts as an empty list, not null, so a record built without setting token transfers
         * still reports hasTokenTransfers() as true.
         */
        private List<TokenTransferList> tokenTransfers = Collections.emptyList();

        public Builder() {}

        public Builder(final TransferList transfers, final List<TokenTransferList> tokenTransfers) {
            this.transfers = transfers;
            this.tokenTransfers = tokenTransfers;
        }

        @NonNull
        public CryptoTransferTransactionBody build() {
            return new CryptoTransferTransactionBody(transfers, tokenTransfers);
        }

        @NonNull
        public Builder transfers(@Nullable TransferList newValue) {
            this.transfers = newValue;
            return this;
        }

        @NonNull
        public Builder transfers(@NonNull TransferList.Builder newValue) {
            this.transfers = newValue.build();
            return this;
        }

        @NonNull
        public Builder tokenTransfers(@NonNull List<TokenTransferList> newValue) {
            this.tokenTransfers = newValue;
            return this;
        }

        @NonNull
        public Builder tokenTransfers(@NonNull TokenTransferList... items) {
            // List.of gives an unmodifiable list and throws NullPointerException if any item is
            // null; passing no items yields an empty list.
            this.tokenTransfers = List.of(items);
            return this;
        }
    }
}
