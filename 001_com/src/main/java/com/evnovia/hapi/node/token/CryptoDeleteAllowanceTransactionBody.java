package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.token.codec.CryptoDeleteAllowanceTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoDeleteAllowanceTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Transaction body that removes NFT allowances.
 */
public record CryptoDeleteAllowanceTransactionBody(@Nullable List<com.evnovia.hapi.node.token.NftRemoveAllowance> nftAllowances) {
    /** Codec for reading and writing this object in protobuf format. */
    public static final Codec<CryptoDeleteAllowanceTransactionBody> PROTOBUF = new CryptoDeleteAllowanceTransactionBodyProtoCodec();
    /** Codec for reading and writing this object in JSON format. */
    public static final JsonCodec<CryptoDeleteAllowanceTransactionBody> JSON = new CryptoDeleteAllowanceTransactionBodyJsonCodec();
    /** Default instance, built from a new builder. */
    public static final CryptoDeleteAllowanceTransactionBody DEFAULT = newBuilder().build();

    /**
     * Checks whether the field {@link #nftAllowances} is set.
     *
     * @return true if the field is not null
     */
    public boolean hasNftAllowances() {
        // An empty list counts as set, and only null makes this false.
        return nftAllowances != null;
    }

    /**
     * Returns the value of the field, or the given default if it is not set.
     *
     * @param defaultValue a value to use as a default when no value was provided
     * @return the value stored in this field if present, otherwise <code>defaultValue</code>
     */
    public List<com.evnovia.hapi.node.token.NftRemoveAllowance> nftAllowancesOrElse(@NonNull final List<com.evnovia.hapi.node.token.NftRemoveAllowance> defaultValue) {
        // The default is returned only for null, never for an empty list.
        return hasNftAllowances() ? nftAllowances : defaultValue;
    }

    /**
     * Returns the value of the field, throwing if it is not set.
     *
     * @return the value of this field if present, otherwise throws <code>NullPointerException</code>
     */
    @NonNull
    public List<com.evnovia.hapi.node.token.NftRemoveAllowance> nftAllowancesOrThrow() {
        return Objects.requireNonNull(nftAllowances, "Field nftAllowances is null");
    }

    /**
     * Runs the given action with the value if the field is set.
     *
     * @param ifPresent the non-null action to execute if the field is present
     */
    public void ifNftAllowances(@NonNull Consumer<List<com.evnovia.hapi.node.token.NftRemoveAllowance>> ifPresent) {
        if (hasNftAllowances()) {
            // The action runs for an empty list too.
            ifPresent.accept(nftAllowances);
        }
    }

    /**
     * Return new Builder with all fields set identical to this object.
     *
     * @return an new Builder instance with identical field values
     */
    public Builder copyBuilder() {
        // Carries the list reference over unchanged. A null field stays null in the builder rather
        // than reverting to the empty-list default.
        return new Builder(this.nftAllowances);
    }

    /**
     * Return new Builder with default field values.
     *
     * @return an new Builder instance
     */
    public static CryptoDeleteAllowanceTransactionBody.Builder newBuilder() {
        return new CryptoDeleteAllowanceTransactionBody.Builder();
    }

    /**
     * Getter for the field {@link #nftAllowances}.
     *
     * @return The value of the field, or null if it is not present
     */
    @Nullable
    public List<com.evnovia.hapi.node.token.NftRemoveAllowance> nftAllowances() {
        return nftAllowances;
    }

    /**
     * Builder class for a immutable value object of type <code>CryptoDeleteAllowanceTransactionBody</code>
     */
    public final static class Builder {
        /**
         * Starts as an empty list, so a body from newBuilder() or DEFAULT reports nftAllowances as
         * present. Only an explicit null leaves it unset.
         */
        private List<com.evnovia.hapi.node.token.NftRemoveAllowance> nftAllowances = Collections.emptyList();

        public Builder() {
        }

        public Builder(List<com.evnovia.hapi.node.token.NftRemoveAllowance> nftAllowances) {
            this.nftAllowances = nftAllowances;
        }

        /**
         * Build a CryptoDeleteAllowanceTransactionBody object from this builder instance.
         *
         * @return an immutable {@link CryptoDeleteAllowanceTransactionBody} instance
         */
        public CryptoDeleteAllowanceTransactionBody build() {
            // No checks happen here, and a null list passes straight into the record.
            return new CryptoDeleteAllowanceTransactionBody(nftAllowances);
        }

        /**
         * Set the value of the {@code nftAllowances} field in this builder.
         *
         * @param nftAllowances the value to set
         * @return this builder
         */
        public Builder nftAllowances(final List<com.evnovia.hapi.node.token.NftRemoveAllowance> nftAllowances) {
            // Stored by reference without copying, and null marks the field unset.
            this.nftAllowances = nftAllowances;
            return this;
        }

        /**
         * Set the value of the {@code nftAllowances} field in this builder.
         *
         * @param nftAllowances the value to set
         * @return this builder
         */
        public Builder nftAllowances(com.evnovia.hapi.node.token.NftRemoveAllowance... nftAllowances) {
            // List.of gives an immutable list and throws NullPointerException on a null array or
            // element. No arguments gives an empty list that still counts as set.
            this.nftAllowances = List.of(nftAllowances);
            return this;
        }
    }
}
