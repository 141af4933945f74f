package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TokenTransferListJsonCodec;
import com.evnovia.hapi.node.base.codec.TokenTransferListProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
* A list of token balance adjustments.
* <p>
* Each such list MUST be for a single token type, as represented by
* the `token` field.<br/>
* And each such list SHALL contain either balance transfers or
* nft transfers, but never both.
*
* @param token The id of the token that will be adjusted.<br/>
* This MUST be for a known token type.<br/>
* This field is REQUIRED and MUST be set.
* @param transfers If set, a list of account adjustments to be made.<br/>
* This list represents value transfers for a _fungible_ token type.<br/>
* Note that each transfer may be either a debit or credit, but not both.
* @param nftTransfers If set, a list of NFT transfers.<br/>
* This list represents the specific transfer of an individual _non-fungible_
* token.<br/>
* This list is not a list of _balance_ adjustments, but rather a list
* of specific transfers of unique tokens.
* @param expectedDecimals The expected token decimals.<br/>
* If set, the token type MUST have this number of decimal places.<br/>
* This SHALL apply ONLY to fungible (divisble) token types.<br/>
* If set, and there is a mismatch for the decimals of the actual
* fungible token type, the entire operation SHALL fail.<br/>
* If not set, but a mismatch for token decimals, the operation SHALL succeed.
*/
public record TokenTransferList(
    @Nullable
    TokenID token,
    @Nullable
    List<AccountAmount> transfers,
    @Nullable
    List<NftTransfer> nftTransfers,
    @Nullable
    Integer expectedDecimals
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<TokenTransferList> PROTOBUF = new TokenTransferListProtoCodec();
    /** JSON codec for reading and writing as JSON format */
    public static final JsonCodec<TokenTransferList> JSON = new TokenTransferListJsonCodec();
    /** Default instance containing all default values */
    public static final TokenTransferList DEFAULT = newBuilder().build();

    /**
     * Convenience method to check if the token has a value
     *
     * @return true of the token has a value
     */
    public boolean hasToken() {
        // token defaults to null in the builder, so DEFAULT returns false here.
        return token != null;
    }

    /**
     * Gets the value for token if it has a value, or else returns the default value.
     *
     * @param defaultValue the default value to return if token is null
     * @return the value for token if it has a value, or else returns the default value
     */
    public TokenID tokenOrElse(@NonNull final TokenID defaultValue) {
        // defaultValue is used only when token is null.
        return hasToken() ? token : defaultValue;
    }

    /**
     * Gets the value for token if it has a value, or else throws an NPE.
     *
     * @return the value for token if it has a value
     * @throws NullPointerException if token is null
     */
    @NonNull
    public TokenID tokenOrThrow() {
        // Use this where a transfer list without a token is an error.
        return Objects.requireNonNull(token, "Field token is null");
    }

    /**
     * Executes the supplied {@link Consumer} if, and only if, the token has a value
     *
     * @param ifPresent the {@link Consumer} to execute
     */
    public void ifToken(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasToken()) {
            ifPresent.accept(token);
        }
    }

    /**
     * Convenience method to check if the transfers has a value
     *
     * @return true of the transfers has a value
     */
    public boolean hasTransfers() {
        // The builder defaults transfers to an empty list. DEFAULT, and any record built without
        // setting transfers, therefore returns true here. Only an explicit null makes this false,
        // so test emptiness as well when deciding whether fungible transfers exist.
        return transfers != null;
    }

    /**
     * Gets the value for transfers if it has a value, or else returns the default value.
     *
     * @param defaultValue the default value to return if transfers is null
     * @return the value for transfers if it has a value, or else returns the default value
     */
    public List<AccountAmount> transfersOrElse(@NonNull final List<AccountAmount> defaultValue) {
        // A present but empty list is returned as it is. defaultValue replaces only null.
        return hasTransfers() ? transfers : defaultValue;
    }

    /**
     * Gets the value for transfers if it has a value, or else throws an NPE.
     *
     * @return the value for transfers if it has a value
     * @throws NullPointerException if transfers is null
     */
    @NonNull
    public List<AccountAmount> transfersOrThrow() {
        // An empty list passes without throwing.
        return Objects.requireNonNull(transfers, "Field transfers is null");
    }

    /**
     * Executes the supplied {@link Consumer} if, and only if, the transfers has a value
     *
     * @param ifPresent the {@link Consumer} to execute
     */
    public void ifTransfers(@NonNull final Consumer<List<AccountAmount>> ifPresent) {
        if (hasTransfers()) {
            // Runs for an empty list too, because presence only means non-null.
            ifPresent.accept(transfers);
        }
    }

    /**
     * Convenience method to check if the nftTransfers has a value
     *
     * @return true of the nftTransfers has a value
     */
    public boolean hasNftTransfers() {
        // As with transfers, the builder default is an empty list. This is false only after
        // nftTransfers is explicitly set to null.
        return nftTransfers != null;
    }

    /**
     * Gets the value for nftTransfers if it has a value, or else returns the default value.
     *
     * @param defaultValue the default value to return if nftTransfers is null
     * @return the value for nftTransfers if it has a value, or else returns the default value
     */
    public List<NftTransfer> nftTransfersOrElse(@NonNull final List<NftTransfer> defaultValue) {
        // A present but empty list is returned as it is. defaultValue replaces only null.
        return hasNftTransfers() ? nftTransfers : defaultValue;
    }

    /**
     * Gets the value for nftTransfers if it has a value, or else throws an NPE.
     *
     * @return the value for nftTransfers if it has a value
     * @throws NullPointerException if nftTransfers is null
     */
    @NonNull
    public List<NftTransfer> nftTransfersOrThrow() {
        // An empty list passes without throwing.
        return Objects.requireNonNull(nftTransfers, "Field nftTransfers is null");
    }

    /**
     * Executes the supplied {@link Consumer} if, and only if, the nftTransfers has a value
     *
     * @param ifPresent the {@link Consumer} to execute
     */
    public void ifNftTransfers(@NonNull final Consumer<List<NftTransfer>> ifPresent) {
        if (hasNftTransfers()) {
            // Runs for an empty list too.
            ifPresent.accept(nftTransfers);
        }
    }

    /**
     * Convenience method to check if the expectedDecimals has a value
     *
     * @return true of the expectedDecimals has a value
     */
    public boolean hasExpectedDecimals() {
        // Unlike the two lists, expectedDecimals defaults to null, so absence means no decimals
        // expectation was set. An explicit 0 counts as present.
        return expectedDecimals != null;
    }

    /**
     * Gets the value for expectedDecimals if it has a value, or else returns the default value.
     *
     * @param defaultValue the default value to return if expectedDecimals is null
     * @return the value for expectedDecimals if it has a value, or else returns the default value
     */
    public Integer expectedDecimalsOrElse(@NonNull final Integer defaultValue) {
        // An explicit 0 is returned rather than defaultValue. The result is boxed, and callers
        // that unbox it rely on defaultValue being non-null.
        return hasExpectedDecimals() ? expectedDecimals : defaultValue;
    }

    /**
     * Gets the value for expectedDecimals if it has a value, or else throws an NPE.
     *
     * @return the value for expectedDecimals if it has a value
     * @throws NullPointerException if expectedDecimals is null
     */
    @NonNull
    public Integer expectedDecimalsOrThrow() {
        // Throws only when no expectation was set. A value of 0 passes.
        return Objects.requireNonNull(expectedDecimals, "Field expectedDecimals is null");
    }

    /**
     * Executes the supplied {@link Consumer} if, and only if, the expectedDecimals has a value
     *
     * @param ifPresent the {@link Consumer} to execute
     */
    public void ifExpectedDecimals(@NonNull final Consumer<Integer> ifPresent) {
        if (hasExpectedDecimals()) {
            // Receives the boxed value, which is never null at this point.
            ifPresent.accept(expectedDecimals);
        }
    }

    /**
     * Gets the token field.
     *
     * @return The value, or {@code null} when this field was not set
     */
    @Nullable
    public TokenID token() {
        return token;
    }

    /**
     * Gets the transfers field.
     *
     * @return The value, or {@code null} when this field was not set
     */
    @Nullable
    public List<AccountAmount> transfers() {
        return transfers;
    }

    /**
     * Gets the NFT transfers field.
     *
     * @return The value, or {@code null} when this field was not set
     */
    @Nullable
    public List<NftTransfer> nftTransfers() {
        return nftTransfers;
    }

    /**
     * Gets the expected decimals field.
     *
     * @return The value, or {@code null} when this field was not set
     */
    @Nullable
    public Integer expectedDecimals() {
        return expectedDecimals;
    }

    /**
     * Create a new builder, initialized from the values in this record
     *
     * @return a new builder with the values of this builder
     */
    public Builder copyBuilder() {
        // List references are handed to the new builder as they are, not copied.
        return new Builder(token, transfers, nftTransfers, expectedDecimals);
    }

    /**
     * Create a new builder to create a new instance of this record.
     *
     * @return a new builder
     */
    public static Builder newBuilder() {
        // A fresh builder yields a null token and a null expectedDecimals, but empty, non-null
        // transfer lists.
        return new Builder();
    }

    /**
     * A builder to create instances of TokenTransferList
     */
    public static final class Builder {
        /** The backing data field. Defaults to null. */
        private TokenID token = null;
        /** The backing data field. Defaults to empty. */
        private List<AccountAmount> transfers = Collections.emptyList();
        /** The backing data field. Defaults to empty. */
        private List<NftTransfer> nftTransfers = Collections.emptyList();
        /** The backing data field. Defaults to null. */
        private Integer expectedDecimals = null;

        /** Constructor to support creation and initialization through a "copy builder" pattern */
        public Builder(
            final TokenID token,
            final List<AccountAmount> transfers,
            final List<NftTransfer> nftTransfers,
            final Integer expectedDecimals
        ){
            // Nulls pass through unchanged, so copying a record with null lists keeps those lists
            // null instead of restoring the empty defaults.
            this.token = token;
            this.transfers = transfers;
            this.nftTransfers = nftTransfers;
            this.expectedDecimals = expectedDecimals;
        }

        /** Public constructor */
        public Builder(){
        }

        /** Build a new instance with the values set to this builder */
        @SuppressWarnings("DuplicatedCode")
        public TokenTransferList build() {
            // build() does not check that only one of transfers and nftTransfers is non-empty.
            // Both are stored as given.
            return new TokenTransferList(
                token, transfers, nftTransfers, expectedDecimals);
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the value provided.
         *
         * @param token the token id, may be null
         * @return {@code this}
         */
        public Builder token(final TokenID token) {
            // Null is accepted and makes hasToken false on the built record.
            this.token = token;
            return this;
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the value built by the builder provided.
         *
         * @param builder the builder of the token id
         * @return {@code this}
         */
        public Builder token(final TokenID.Builder builder) {
            // The TokenID is built at this point, so later changes to the passed builder are not
            // seen. A null builder throws NullPointerException.
            this.token = builder.build();
            return this;
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the value provided.
         *
         * @param transfers the account adjustments
         * @return {@code this}
         */
        public Builder transfers(final List<AccountAmount> transfers) {
            // Null makes hasTransfers false, while an empty list keeps it true.
            this.transfers = transfers;
            return this;
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the elements in the list provided.
         * This method will overwrite the current list with the elements provided; it does NOT append.
         *
         * @param values varargs AccountAmount values to set this field to
         * @return {@code this}
         */
        public Builder transfers(final AccountAmount... values) {
            // List.of yields an immutable list and throws NullPointerException on a null element.
            // Calling with no arguments sets an empty list, not null.
            this.transfers = List.of(values);
            return this;
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the value provided.
         *
         * @param nftTransfers the NFT transfers
         * @return {@code this}
         */
        public Builder nftTransfers(final List<NftTransfer> nftTransfers) {
            // Null makes hasNftTransfers false, while an empty list keeps it true.
            this.nftTransfers = nftTransfers;
            return this;
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the elements in the list provided.
         * This method will overwrite the current list with the elements provided; it does NOT append.
         *
         * @param values varargs NftTransfer values to set this field to
         * @return {@code this}
         */
        public Builder nftTransfers(final NftTransfer... values) {
            // List.of yields an immutable list and throws NullPointerException on a null element.
            // Calling with no arguments sets an empty list, not null.
            this.nftTransfers = List.of(values);
            return this;
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the value provided.
         *
         * @param expectedDecimals the expected decimals, may be null
         * @return {@code this}
         */
        public Builder expectedDecimals(final Integer expectedDecimals) {
            // Null removes any expectation, and hasExpectedDecimals then returns false.
            this.expectedDecimals = expectedDecimals;
            return this;
        }
    }
}
