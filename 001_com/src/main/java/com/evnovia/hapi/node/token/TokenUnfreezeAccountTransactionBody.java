package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenUnfreezeAccountTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenUnfreezeAccountTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Transaction body to unfreeze an Account for the specified Token.
 *
 * @param token The ID of the Token for which the account is being unfrozen.
 * @param account The account to be unfrozen.
 */
public record TokenUnfreezeAccountTransactionBody(@Nullable TokenID token, @Nullable AccountID account) {
    /**
     * Protobuf encoder for {@link TokenUnfreezeAccountTransactionBody}
     */
    public static final Codec<TokenUnfreezeAccountTransactionBody> PROTOBUF = new TokenUnfreezeAccountTransactionBodyProtoCodec();

    /**
     * JSON encoder for {@link TokenUnfreezeAccountTransactionBody}
     */
    public static final JsonCodec<TokenUnfreezeAccountTransactionBody> JSON = new TokenUnfreezeAccountTransactionBodyJsonCodec();

    /**
     * A default instance constructed by the builder with default values for all fields.
     */
    public static final TokenUnfreezeAccountTransactionBody DEFAULT = newBuilder().build();

    /**
     * Returns true if the {@code token} field is set (not null).
     *
     * @return True if the field is set, false otherwise.
     */
    public boolean hasToken() {
        // Only null counts as unset. A TokenID with all-default values is still treated as
        // present.
        return token != null;
    }

    /**
     * Returns the value of the {@code token} field, or the provided default if the field is not set.
     *
     * @param defaultValue The default value to return if the field is not set.
     * @return The value of the field, or the provided default if the field is not set.
     */
    public TokenID tokenOrElse(@NonNull final TokenID defaultValue) {
        // The fallback is returned unchanged and is not null-checked, so null in gives null out
        // when token is unset.
        return hasToken() ? token : defaultValue;
    }

    /**
     * Returns the value of the {@code token} field, or throws a {@link NullPointerException} if the field is not set.
     *
     * @return The value of the field, or throws a {@link NullPointerException} if the field is not set.
     */
    @NonNull
    public TokenID tokenOrThrow() {
        // Throws NullPointerException naming the field when the body carries no token.
        return Objects.requireNonNull(token, "Field token is null");
    }
    /**
     * If the {@code token} field is set then the provided consumer is called with it, otherwise no-op.
     *
     * @param ifPresent The consumer to call if the field is set.
     */
    public void ifToken(@NonNull final Consumer<TokenID> ifPresent) {
        // A null consumer fails only when token is set. Otherwise nothing is called.
        if (hasToken()) {
            ifPresent.accept(token);
        }
    }
    /**
     * Returns true if the {@code account} field is set (not null).
     *
     * @return True if the field is set, false otherwise.
     */
    public boolean hasAccount() {
        // The account field is tested on its own. Either field may be set without the other, and
        // DEFAULT has both null.
        return account != null;
    }

    /**
     * Returns the value of the {@code account} field, or the provided default if the field is not set.
     *
     * @param defaultValue The default value to return if the field is not set.
     * @return The value of the field, or the provided default if the field is not set.
     */
    public AccountID accountOrElse(@NonNull final AccountID defaultValue) {
        // Returned as given, with no null check on the fallback.
        return hasAccount() ? account : defaultValue;
    }

    /**
     * Returns the value of the {@code account} field, or throws a {@link NullPointerException} if the field is not set.
     *
     * @return The value of the field, or throws a {@link NullPointerException} if the field is not set.
     */
    @NonNull
    public AccountID accountOrThrow() {
        // Throws NullPointerException naming the field when the body names no account to unfreeze.
        return Objects.requireNonNull(account, "Field account is null");
    }
    /**
     * If the {@code account} field is set then the provided consumer is called with it, otherwise no-op.
     *
     * @param ifPresent The consumer to call if the field is set.
     */
    public void ifAccount(@NonNull final Consumer<AccountID> ifPresent) {
        // Called at most once, and only with a non-null account.
        if (hasAccount()) {
            ifPresent.accept(account);
        }
    }
    /**
     * Return a new, empty builder for {@link TokenUnfreezeAccountTransactionBody}.
     *
     * @return A new {@link Builder} with default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for {@link TokenUnfreezeAccountTransactionBody}.
     *
     */
    public static final class Builder {
        /**
         * Both fields start null, so a bare build equals DEFAULT.
         */
        private TokenID token = null;
        private AccountID account = null;
        /**
         * Create a {@link Builder} that is pre-filled with the provided values for the {@link TokenUnfreezeAccountTransactionBody#token}
         * and {@link TokenUnfreezeAccountTransactionBody#account} fields.
         *
         * @param token A value for the {@link TokenUnfreezeAccountTransactionBody#token} field
         * @param account A value for the {@link TokenUnfreezeAccountTransactionBody#account} field
         */
        public Builder(final TokenID token, final AccountID account) {
            // Both values are stored as given, nulls included. Nothing here requires token and
            // account to be set together.
            this.token = token;
            this.account = account;
        }

        /**
         * Create a {@link Builder} with default values for all fields.
         */
        public Builder() {}

        /**
         * Build a new {@link TokenUnfreezeAccountTransactionBody} instance using the provided values.
         *
         * @return a new {@link TokenUnfreezeAccountTransactionBody} object
         */
        public TokenUnfreezeAccountTransactionBody build() {
            // Builds a new record on each call, so the builder can be reused without changing
            // records already returned.
            return new TokenUnfreezeAccountTransactionBody(

                    token,
                    account);
        }

        /**
         * Sets the value of {@link TokenUnfreezeAccountTransactionBody#token}.
         *
         * @param token the value to use for this field
         * @return this builder
         */
        public Builder token(TokenID token) {
            this.token = token;
            return this;
        }
        /**
         * Sets the value of {@link TokenUnfreezeAccountTransactionBody#token}.
         *
         * @param token the value to use for this field, provided as a {@link TokenID.Builder}
         * @return this builder
         */
        public Builder token(@NonNull final TokenID.Builder token) {
            // The nested builder is built immediately, so later edits to it are not picked up. A
            // null builder throws NullPointerException.
            this.token = token.build();
            return this;
        }
        /**
         * Sets the value of {@link TokenUnfreezeAccountTransactionBody#account}.
         *
         * @param account the value to use for this field
         * @return this builder
         */
        public Builder account(AccountID account) {
            this.account = account;
            return this;
        }
        /**
         * Sets the value of {@link TokenUnfreezeAccountTransactionBody#account}.
         *
         * @param account the value to use for this field, provided as a {@link AccountID.Builder}
         * @return this builder
         */
        public Builder account(@NonNull final AccountID.Builder account) {
            // The nested builder is built immediately, so later edits to it are not picked up. A
            // null builder throws NullPointerException.
            this.account = account.build();
            return this;
        }
    }

    /**
     * Return a builder which is initialized with all the fields in this TokenUnfreezeAccountTransactionBody.
     *
     * @return A {@link Builder} initialized with the values of this instance
     */
    public Builder copyBuilder() {
        // Passes both current values, nulls included, so building straight away gives a record
        // equal to this one.
        return new Builder(
                token,
                account);
    }

    /**
     * Getter for the field {@link TokenUnfreezeAccountTransactionBody#token}.
     *
     * @return The current value, or null if the value is unset
     */
    @Nullable
    public TokenID token() {
        return token;
    }
    /**
     * Getter for the field {@link TokenUnfreezeAccountTransactionBody#account}.
     *
     * @return The current value, or null if the value is unset
     */
    @Nullable
    public AccountID account() {
        // Returns null when unset. Use accountOrElse or accountOrThrow to avoid a null check.
        return account;
    }
}
