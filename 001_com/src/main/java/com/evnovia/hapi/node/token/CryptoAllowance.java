package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.codec.CryptoAllowanceJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoAllowanceProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Pairs owner and spender account IDs with an amount. Both IDs start as null and the amount starts
 * at 0, which is what DEFAULT holds.
 */
public record CryptoAllowance(
        /** ID of the account owning the allowance.*/
        @Nullable AccountID owner,
        /** ID of the account being given permission to spend.*/
        @Nullable AccountID spender,
        /** The amount the `spender` is allowed to spend.*/
        long amount){

    // ===== DEFAULT VALUE =====================================================================
    /** A constant type-safe default instance of this CryptoAllowance. */
    public static final CryptoAllowance DEFAULT = newBuilder().build();

    // ===== HELPER METHODS ====================================================================
    /**
     * Determine whether the {@code owner} field is set.
     * @see #owner()
     * @see #ownerOrElse(AccountID)
     * @see #ownerOrThrow()
     * @see #ifOwner(Consumer)
     * @return {@code true} if {@code owner} is set, {@code false} otherwise
     */
    public boolean hasOwner() {
        // Owner and spender are checked independently; an allowance may have either, both or
        // neither set.
        return owner != null;
    }

    /**
     * Get the value of the {@code owner} field, or a supplied default value if it is unset.
     * @see #owner()
     * @see #hasOwner()
     * @see #ownerOrThrow()
     * @see #ifOwner(Consumer)
     * @param defaultValue The default value to return if {@code owner} is not set
     * @return The value of {@code owner}, or the {@code defaultValue}
     * if {@code owner} is {@code null} or not set.
     */
    public AccountID ownerOrElse(@NonNull final AccountID defaultValue) {
        return hasOwner() ? owner : defaultValue;
    }

    /**
     * Get the value of the {@code owner} field, or throw an exception if it is not set.
     * @see #owner()
     * @see #ownerOrElse(AccountID)
     * @see #hasOwner()
     * @see #ifOwner(Consumer)
     * @return The non-null value of {@code owner}.
     * @throws NullPointerException if {@code owner} is {@code null} or not set
     */
    public @NonNull AccountID ownerOrThrow() {
        return Objects.requireNonNull(owner, "Field owner is null");
    }

    /**
     * Perform some action, if the {@code owner} field is set.
     * @see #owner()
     * @see #hasOwner()
     * @see #ownerOrElse(AccountID)
     * @see #ownerOrThrow()
     * @param ifPresent An action to perform for the value of {@code owner} if it is present
     */
    public void ifOwner(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasOwner()) {
            ifPresent.accept(owner);
        }
    }

    /**
     * Determine whether the {@code spender} field is set.
     * @see #spender()
     * @see #spenderOrElse(AccountID)
     * @see #spenderOrThrow()
     * @see #ifSpender(Consumer)
     * @return {@code true} if {@code spender} is set, {@code false} otherwise
     */
    public boolean hasSpender() {
        return spender != null;
    }

    /**
     * Get the value of the {@code spender} field, or a supplied default value if it is unset.
     * @see #spender()
     * @see #hasSpender()
     * @see #spenderOrThrow()
     * @see #ifSpender(Consumer)
     * @param defaultValue The default value to return if {@code spender} is not set
     * @return The value of {@code spender}, or the {@code defaultValue}
     * if {@code spender} is {@code null} or not set.
     */
    public AccountID spenderOrElse(@NonNull final AccountID defaultValue) {
        return hasSpender() ? spender : defaultValue;
    }

    /**
     * Get the value of the {@code spender} field, or throw an exception if it is not set.
     * @see #spender()
     * @see #spenderOrElse(AccountID)
     * @see #hasSpender()
     * @see #ifSpender(Consumer)
     * @return The non-null value of {@code spender}.
     * @throws NullPointerException if {@code spender} is {@code null} or not set
     */
    public @NonNull AccountID spenderOrThrow() {
        return Objects.requireNonNull(spender, "Field spender is null");
    }

    /**
     * Perform some action, if the {@code spender} field is set.
     * @see #spender()
     * @see #hasSpender()
     * @see #spenderOrElse(AccountID)
     * @see #spenderOrThrow()
     * @param ifPresent An action to perform for the value of {@code spender} if it is present
     */
    public void ifSpender(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasSpender()) {
            ifPresent.accept(spender);
        }
    }

    /**
     * Create a builder pre-populated with the values of this instance.
     */
    public Builder copyBuilder() {
        // The order is owner, spender, amount. Owner and spender share a type, so swapping them
        // still compiles and reverses the allowance.
        return new Builder(owner, spender, amount);
    }

    // ===== Builder ========================================================================
    /**
     * This builder can be used to create, and optionally then modify, an instance of
     * the associated record class.
     */
    public static final class Builder {
        private AccountID owner = null;
        private AccountID spender = null;
        /**
         * Being a primitive, the amount cannot be unset, so 0 and an amount never given look the
         * same.
         */
        private long amount = 0L;

        public Builder() {}

        /**
         * No null or range checks are made; a null ID or negative amount is stored as given.
         */
        public Builder(final AccountID owner, final AccountID spender, final long amount) {
            this.owner = owner;
            this.spender = spender;
            this.amount = amount;
        }

        public CryptoAllowance build() {
            return new CryptoAllowance(owner, spender, amount);
        }

        public Builder owner(AccountID val) {
            this.owner = val;
            return this;
        }

        public Builder owner(AccountID.Builder config) {
            this.owner = config.build();
            return this;
        }

        public Builder spender(AccountID val) {
            this.spender = val;
            return this;
        }

        /**
         * The spender builder is built at this call, so later edits to config are not reflected.
         */
        public Builder spender(AccountID.Builder config) {
            this.spender = config.build();
            return this;
        }

        /**
         * Any long is accepted, including zero and negatives.
         */
        public Builder amount(long val) {
            this.amount = val;
            return this;
        }
    }
    // ===== Static Methods =================================================================
    /**
     * Create a new Builder in order to create a new CryptoAllowance
     * @return A new {@link Builder} instance.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    // ===== Constants ======================================================================
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<CryptoAllowance> PROTOBUF = new CryptoAllowanceProtoCodec();
    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<CryptoAllowance> JSON = new CryptoAllowanceJsonCodec();
}
