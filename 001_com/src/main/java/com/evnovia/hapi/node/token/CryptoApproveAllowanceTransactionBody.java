package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.token.codec.CryptoApproveAllowanceTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoApproveAllowanceTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/** Transaction body that approves crypto, NFT and token allowances. */
public record CryptoApproveAllowanceTransactionBody(@Nullable List<com.evnovia.hapi.node.token.CryptoAllowance> cryptoAllowances, @Nullable List<com.evnovia.hapi.node.token.NftAllowance> nftAllowances, @Nullable List<com.evnovia.hapi.node.token.TokenAllowance> tokenAllowances) {
    /** Codec for reading and writing this object in protobuf format. */
    public static final Codec<CryptoApproveAllowanceTransactionBody> PROTOBUF = new CryptoApproveAllowanceTransactionBodyProtoCodec();
    /** Codec for reading and writing this object in JSON format. */
    public static final JsonCodec<CryptoApproveAllowanceTransactionBody> JSON = new CryptoApproveAllowanceTransactionBodyJsonCodec();
    /** Default instance, built from a new builder. */
    public static final CryptoApproveAllowanceTransactionBody DEFAULT = newBuilder().build();

    /**
     * Checks whether the field {@link #cryptoAllowances} is set.
     *
     * @return true if the field is not null
     */
    public boolean hasCryptoAllowances() {
        // An empty list counts as set and only null makes this false. A default-built body answers
        // true here.
        return cryptoAllowances != null;
    }

    /**
     * Returns the value of the field, or the given default if it is not set.
     *
     * @param defaultValue a value to use as a default when no value was provided
     * @return the value stored in this field if present, otherwise <code>defaultValue</code>
     */
    public List<com.evnovia.hapi.node.token.CryptoAllowance> cryptoAllowancesOrElse(@NonNull final List<com.evnovia.hapi.node.token.CryptoAllowance> defaultValue) {
        // The default is returned only for null. An empty list is returned as is.
        return hasCryptoAllowances() ? cryptoAllowances : defaultValue;
    }

    /**
     * Returns the value of the field, throwing if it is not set.
     *
     * @return the value of this field if present, otherwise throws <code>NullPointerException</code>
     */
    @NonNull
    public List<com.evnovia.hapi.node.token.CryptoAllowance> cryptoAllowancesOrThrow() {
        // An empty list passes. Only a null field throws.
        return Objects.requireNonNull(cryptoAllowances, "Field cryptoAllowances is null");
    }

    /**
     * Runs the given action with the value if the field is set.
     *
     * @param ifPresent the non-null action to execute if the field is present
     */
    public void ifCryptoAllowances(@NonNull Consumer<List<com.evnovia.hapi.node.token.CryptoAllowance>> ifPresent) {
        if (hasCryptoAllowances()) {
            // The action also runs for an empty list. Callers that must skip empty input need
            // their own size check.
            ifPresent.accept(cryptoAllowances);
        }
    }

    /**
     * Checks whether the field {@link #nftAllowances} is set.
     *
     * @return true if the field is not null
     */
    public boolean hasNftAllowances() {
        // Same rule as the crypto list: empty counts as set, only null is absent.
        return nftAllowances != null;
    }

    /**
     * Returns the value of the field, or the given default if it is not set.
     *
     * @param defaultValue a value to use as a default when no value was provided
     * @return the value stored in this field if present, otherwise <code>defaultValue</code>
     */
    public List<com.evnovia.hapi.node.token.NftAllowance> nftAllowancesOrElse(@NonNull final List<com.evnovia.hapi.node.token.NftAllowance> defaultValue) {
        return hasNftAllowances() ? nftAllowances : defaultValue;
    }

    /**
     * Returns the value of the field, throwing if it is not set.
     *
     * @return the value of this field if present, otherwise throws <code>NullPointerException</code>
     */
    @NonNull
    public List<com.evnovia.hapi.node.token.NftAllowance> nftAllowancesOrThrow() {
        return Objects.requireNonNull(nftAllowances, "Field nftAllowances is null");
    }

    /**
     * Runs the given action with the value if the field is set.
     *
     * @param ifPresent the non-null action to execute if the field is present
     */
    public void ifNftAllowances(@NonNull Consumer<List<com.evnovia.hapi.node.token.NftAllowance>> ifPresent) {
        if (hasNftAllowances()) {
            // Runs for an empty list as well.
            ifPresent.accept(nftAllowances);
        }
    }

    /**
     * Checks whether the field {@link #tokenAllowances} is set.
     *
     * @return true if the field is not null
     */
    public boolean hasTokenAllowances() {
        // Same rule as the crypto list: empty counts as set, only null is absent.
        return tokenAllowances != null;
    }

    /**
     * Returns the value of the field, or the given default if it is not set.
     *
     * @param defaultValue a value to use as a default when no value was provided
     * @return the value stored in this field if present, otherwise <code>defaultValue</code>
     */
    public List<com.evnovia.hapi.node.token.TokenAllowance> tokenAllowancesOrElse(@NonNull final List<com.evnovia.hapi.node.token.TokenAllowance> defaultValue) {
        return hasTokenAllowances() ? tokenAllowances : defaultValue;
    }

    /**
     * Returns the value of the field, throwing if it is not set.
     *
     * @return the value of this field if present, otherwise throws <code>NullPointerException</code>
     */
    @NonNull
    public List<com.evnovia.hapi.node.token.TokenAllowance> tokenAllowancesOrThrow() {
        return Objects.requireNonNull(tokenAllowances, "Field tokenAllowances is null");
    }

    /**
     * Runs the given action with the value if the field is set.
     *
     * @param ifPresent the non-null action to execute if the field is present
     */
    public void ifTokenAllowances(@NonNull Consumer<List<com.evnovia.hapi.node.token.TokenAllowance>> ifPresent) {
        if (hasTokenAllowances()) {
            // Runs for an empty list as well.
            ifPresent.accept(tokenAllowances);
        }
    }

    /**
     * Return new Builder with all fields set identical to this object.
     *
     * @return an new Builder instance with identical field values
     */
    public Builder copyBuilder() {
        // Field references are handed over unchanged. A null list stays null in the builder
        // instead of reverting to the empty-list default, and the builder holds the same list
        // instances as this record.
        return new Builder(this.cryptoAllowances, this.nftAllowances, this.tokenAllowances);
    }

    /**
     * Return new Builder with default field values.
     *
     * @return an new Builder instance
     */
    public static CryptoApproveAllowanceTransactionBody.Builder newBuilder() {
        return new CryptoApproveAllowanceTransactionBody.Builder();
    }

    /**
     * Getter for the field {@link #cryptoAllowances}.
     *
     * @return The value of the field, or null if it is not present
     */
    @Nullable
    public List<com.evnovia.hapi.node.token.CryptoAllowance> cryptoAllowances() {
        return cryptoAllowances;
    }

    /**
     * Getter for the field {@link #nftAllowances}.
     *
     * @return The value of the field, or null if it is not present
     */
    @Nullable
    public List<com.evnovia.hapi.node.token.NftAllowance> nftAllowances() {
        return nftAllowances;
    }

    /**
     * Getter for the field {@link #tokenAllowances}.
     *
     * @return The value of the field, or null if it is not present
     */
    @Nullable
    public List<com.evnovia.hapi.node.token.TokenAllowance> tokenAllowances() {
        return tokenAllowances;
    }

    /**
     * Builder class for a immutable value object of type <code>CryptoApproveAllowanceTransactionBody</code>
     */
    public final static class Builder {
        /**
         * Builder fields start as empty lists rather than null. A body from newBuilder() or
         * DEFAULT therefore reports all three lists as present. Only an explicit null, or a null
         * carried in through copyBuilder, leaves a field unset.
         */
        private List<com.evnovia.hapi.node.token.CryptoAllowance> cryptoAllowances = Collections.emptyList();
        private List<com.evnovia.hapi.node.token.NftAllowance> nftAllowances = Collections.emptyList();
        private List<com.evnovia.hapi.node.token.TokenAllowance> tokenAllowances = Collections.emptyList();

        public Builder() {
        }

        /**
         * Unlike the no-argument constructor, this one applies no empty-list defaults, and null
         * arguments are kept.
         */
        public Builder(List<com.evnovia.hapi.node.token.CryptoAllowance> cryptoAllowances, List<com.evnovia.hapi.node.token.NftAllowance> nftAllowances, List<com.evnovia.hapi.node.token.TokenAllowance> tokenAllowances) {
            this.cryptoAllowances = cryptoAllowances;
            this.nftAllowances = nftAllowances;
            this.tokenAllowances = tokenAllowances;
        }

        /**
         * Build a CryptoApproveAllowanceTransactionBody object from this builder instance.
         *
         * @return an immutable {@link CryptoApproveAllowanceTransactionBody} instance
         */
        public CryptoApproveAllowanceTransactionBody build() {
            // No null or content checks happen here. Whatever the builder holds, including null
            // lists, goes straight into the record.
            return new CryptoApproveAllowanceTransactionBody(
                cryptoAllowances, nftAllowances, tokenAllowances);
        }

        /**
         * Set the value of the {@code cryptoAllowances} field in this builder.
         *
         * @param cryptoAllowances the value to set
         * @return this builder
         */
        public Builder cryptoAllowances(final List<com.evnovia.hapi.node.token.CryptoAllowance> cryptoAllowances) {
            // The list is stored by reference, not copied, and passing null marks the field unset.
            this.cryptoAllowances = cryptoAllowances;
            return this;
        }

        /**
         * Set the value of the {@code cryptoAllowances} field in this builder.
         *
         * @param cryptoAllowances the value to set
         * @return this builder
         */
        public Builder cryptoAllowances(com.evnovia.hapi.node.token.CryptoAllowance... cryptoAllowances) {
            // List.of copies the array into an immutable list. It throws NullPointerException if
            // the array or any element is null. Calling with no arguments yields an empty list,
            // which still counts as set.
            this.cryptoAllowances = List.of(cryptoAllowances);
            return this;
        }
        /**
         * Set the value of the {@code nftAllowances} field in this builder.
         *
         * @param nftAllowances the value to set
         * @return this builder
         */
        public Builder nftAllowances(final List<com.evnovia.hapi.node.token.NftAllowance> nftAllowances) {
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
        public Builder nftAllowances(com.evnovia.hapi.node.token.NftAllowance... nftAllowances) {
            // Same rules as the crypto varargs setter: immutable, null elements rejected, and no
            // arguments gives a set but empty list.
            this.nftAllowances = List.of(nftAllowances);
            return this;
        }
        /**
         * Set the value of the {@code tokenAllowances} field in this builder.
         *
         * @param tokenAllowances the value to set
         * @return this builder
         */
        public Builder tokenAllowances(final List<com.evnovia.hapi.node.token.TokenAllowance> tokenAllowances) {
            // Stored by reference without copying, and null marks the field unset.
            this.tokenAllowances = tokenAllowances;
            return this;
        }

        /**
         * Set the value of the {@code tokenAllowances} field in this builder.
         *
         * @param tokenAllowances the value to set
         * @return this builder
         */
        public Builder tokenAllowances(com.evnovia.hapi.node.token.TokenAllowance... tokenAllowances) {
            // Same rules as the crypto varargs setter: immutable, null elements rejected, and no
            // arguments gives a set but empty list.
            this.tokenAllowances = List.of(tokenAllowances);
            return this;
        }
    }
}
