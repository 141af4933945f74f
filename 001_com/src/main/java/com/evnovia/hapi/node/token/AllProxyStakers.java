package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.codec.AllProxyStakersJsonCodec;
import com.evnovia.hapi.node.token.codec.AllProxyStakersProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Pairs an optional account ID with a list of ProxyStaker entries. A builder-made instance,
 * DEFAULT included, has a null accountID but an empty, non-null proxyStaker list.
 */
public record AllProxyStakers(
        @Nullable AccountID accountID,

        @Nullable List<ProxyStaker> proxyStaker){

    // ===== DEFAULT VALUE =====================================================================
    /** A constant type-safe default instance of this AllProxyStakers. */
    public static final AllProxyStakers DEFAULT = newBuilder().build();

    // ===== HELPER METHODS ====================================================================
    /**
     * Determine whether the {@code accountID} field is set.
     * @see #accountID()
     * @see #accountIDOrElse(AccountID)
     * @see #accountIDOrThrow()
     * @see #ifAccountID(Consumer)
     * @return {@code true} if {@code accountID} is set, {@code false} otherwise
     */
    public boolean hasAccountID() {
        return accountID != null;
    }

    /**
     * Get the value of the {@code accountID} field, or a supplied default value if it is unset.
     * @see #accountID()
     * @see #hasAccountID()
     * @see #accountIDOrThrow()
     * @see #ifAccountID(Consumer)
     * @param defaultValue The default value to return if {@code accountID} is not set
     * @return The value of {@code accountID}, or the {@code defaultValue}
     * if {@code accountID} is {@code null} or not set.
     */
    public AccountID accountIDOrElse(@NonNull final AccountID defaultValue) {
        return hasAccountID() ? accountID : defaultValue;
    }

    /**
     * Get the value of the {@code accountID} field, or throw an exception if it is not set.
     * @see #accountID()
     * @see #accountIDOrElse(AccountID)
     * @see #hasAccountID()
     * @see #ifAccountID(Consumer)
     * @return The non-null value of {@code accountID}.
     * @throws NullPointerException if {@code accountID} is {@code null} or not set
     */
    public @NonNull AccountID accountIDOrThrow() {
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    /**
     * Perform some action, if the {@code accountID} field is set.
     * @see #accountID()
     * @see #hasAccountID()
     * @see #accountIDOrElse(AccountID)
     * @see #accountIDOrThrow()
     * @param ifPresent An action to perform for the value of {@code accountID} if it is present
     */
    public void ifAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            ifPresent.accept(accountID);
        }
    }

    /**
     * Determine whether the {@code proxyStaker} field is set.
     * @see #proxyStaker()
     * @see #proxyStakerOrElse(List)
     * @see #proxyStakerOrThrow()
     * @see #ifProxyStaker(Consumer)
     * @return {@code true} if {@code proxyStaker} is set, {@code false} otherwise
     */
    public boolean hasProxyStaker() {
        // This is true for an empty list; only an explicit null makes it false. Check isEmpty() to
        // know whether entries exist.
        return proxyStaker != null;
    }

    /**
     * Get the value of the {@code proxyStaker} field, or a supplied default value if it is unset.
     * @return The value of {@code proxyStaker}, or the {@code defaultValue} if it is not set.
     * @see #proxyStaker()
     * @see #hasProxyStaker()
     * @see #proxyStakerOrThrow()
     * @see #ifProxyStaker(Consumer)
     * @param defaultValue The default value to return if {@code proxyStaker} is not set
     */
    public List<ProxyStaker> proxyStakerOrElse(@NonNull final List<ProxyStaker> defaultValue) {
        return hasProxyStaker() ? proxyStaker : defaultValue;
    }

    /**
     * Get the value of the {@code proxyStaker} field, or throw an exception if it is not set.
     * @return The non-null value of {@code proxyStaker}.
     * @throws NullPointerException if {@code proxyStaker} is {@code null} or not set
     * @see #proxyStaker()
     * @see #proxyStakerOrElse(List)
     * @see #hasProxyStaker()
     * @see #ifProxyStaker(Consumer)
     */
    public @NonNull List<ProxyStaker> proxyStakerOrThrow() {
        // Since the builder default is an empty list, this throws only when null was set
        // explicitly, with the message "Field proxyStaker is null".
        return Objects.requireNonNull(proxyStaker, "Field proxyStaker is null");
    }

    /**
     * Perform some action, if the {@code proxyStaker} field is set.
     * @param ifPresent An action to perform for the value of {@code proxyStaker} if it is present
     * @see #proxyStaker()
     * @see #hasProxyStaker()
     * @see #proxyStakerOrElse(List)
     * @see #proxyStakerOrThrow()
     */
    public void ifProxyStaker(@NonNull final Consumer<List<ProxyStaker>> ifPresent) {
        if (hasProxyStaker()) {
            ifPresent.accept(proxyStaker);
        }
    }

    /**
     * Create a builder pre-populated with the values of this instance.
     */
    public Builder copyBuilder() {
        // The list is passed by reference, so the new builder and this record share it.
        return new Builder(accountID, proxyStaker);
    }

    // ===== Builder ========================================================================
    /**
     * This builder can be used to create, and optionally then modify, an instance of
     * the associated record class.
     */
    public static final class Builder {
        private AccountID accountID = null;
        /**
         * Empty rather than null, so hasProxyStaker is true by default.
         */
        private List<ProxyStaker> proxyStaker = Collections.emptyList();

        public Builder() {}

        /**
         * No null checks are made. A null list is kept and makes hasProxyStaker false in the built
         * record.
         */
        public Builder(final AccountID accountID, final List<ProxyStaker> proxyStaker) {
            this.accountID = accountID;
            this.proxyStaker = proxyStaker;
        }

        public AllProxyStakers build() {
            return new AllProxyStakers(accountID, proxyStaker);
        }

        public Builder accountID(AccountID val) {
            this.accountID = val;
            return this;
        }

        public Builder accountID(AccountID.Builder config) {
            this.accountID = config.build();
            return this;
        }

        public Builder proxyStaker(List<ProxyStaker> val) {
            this.proxyStaker = val;
            return this;
        }

        /**
         * List.of yields an immutable list and throws NullPointerException on a null array or null
         * element.
         */
        public Builder proxyStaker(ProxyStaker... val) {
            this.proxyStaker = List.of(val);
            return this;
        }
    }
    // ===== Static Methods =================================================================
    /**
     * Create a new Builder in order to create a new AllProxyStakers
     * @return A new {@link Builder} instance.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    // ===== Constants ======================================================================
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<AllProxyStakers> PROTOBUF = new AllProxyStakersProtoCodec();
    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<AllProxyStakers> JSON = new AllProxyStakersJsonCodec();
}
