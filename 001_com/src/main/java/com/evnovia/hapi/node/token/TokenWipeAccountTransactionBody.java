package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenWipeAccountTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenWipeAccountTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Body of a token wipe transaction, which removes token units or serialized
 * tokens from an account.
 *
 * @param token the token to wipe
 * @param account the account to wipe from
 * @param amount the number of fungible units to wipe
 * @param serialNumbers the serial numbers to wipe
 */
public record TokenWipeAccountTransactionBody(@Nullable TokenID token, @Nullable AccountID account, long amount, List<Long> serialNumbers) {
    /**
     * Protobuf Codec for reading and writing TokenWipeAccountTransactionBody objects from
     * a protobuf byte array.
     */
    public static final Codec<TokenWipeAccountTransactionBody> PROTOBUF = new TokenWipeAccountTransactionBodyProtoCodec();

    /**
     * JSON Codec for reading and writing TokenWipeAccountTransactionBody objects from
     * a JSON object.
     */
    public static final JsonCodec<TokenWipeAccountTransactionBody> JSON = new TokenWipeAccountTransactionBodyJsonCodec();

    /**
     * Default instance constant with no values set or defaulted.
     */
    public static final TokenWipeAccountTransactionBody DEFAULT = newBuilder().build();

    /**
     * Returns whether the {@link #token} field is set.
     *
     * @return {@code true} if the field is not null
     */
    public boolean hasToken() {
        // Only token and account are nullable with presence checks. amount and serialNumbers
        // always hold a value, unless null was explicitly passed for the list.
        return token != null;
    }

    /**
     * Return the value of the {@link #token} property if it is set, otherwise
     * return the {@code defaultInstance}.
     *
     * @param defaultInstance A default value to use if none is set.
     * @return the field value, or the {@code defaultInstance} if none is present.
     */
    public TokenID tokenOrElse(@NonNull final TokenID defaultInstance) {
        return hasToken() ? token : defaultInstance;
    }

    /**
     * Return the value of the {@link #token} property if it is set,
     * or throw an exception.
     * <p>
     * This method may be called <strong>ONLY</strong> when {@link #hasToken()} would
     * return {@code true}.
     *
     * @return the field value if present; Otherwise, throws.
     * @throws NullPointerException if {@link #hasToken()} would return {@code false}
     */
    public @NonNull TokenID tokenOrThrow() {
        return Objects.requireNonNull(token, "Field token is null");
    }

    /**
     * If this field value is set, then execute the {@code ifPresent} consumer,
     * otherwise take no action.
     * <p>
     * A field value is set if {@link #hasToken()} returns {@code true}.
     *
     * @param ifPresent A consumer to call when this field value is set
     * @throws NullPointerException if {@link #hasToken()} would return {@code true},
     *     and the {@code ifPresent} consumer is null.
     */
    public void ifToken(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasToken()) {
            ifPresent.accept(token);
        }
    }

    /**
     * Returns whether the {@link #account} field is set.
     *
     * @return {@code true} if the field is not null
     */
    public boolean hasAccount() {
        return account != null;
    }

    /**
     * Return the value of the {@link #account} property if it is set, otherwise
     * return the {@code defaultInstance}.
     *
     * @param defaultInstance A default value to use if none is set.
     * @return the field value, or the {@code defaultInstance} if none is present.
     */
    public AccountID accountOrElse(@NonNull final AccountID defaultInstance) {
        return hasAccount() ? account : defaultInstance;
    }

    /**
     * Return the value of the {@link #account} property if it is set,
     * or throw an exception.
     * <p>
     * This method may be called <strong>ONLY</strong> when {@link #hasAccount()} would
     * return {@code true}.
     *
     * @return the field value if present; Otherwise, throws.
     * @throws NullPointerException if {@link #hasAccount()} would return {@code false}
     */
    public @NonNull AccountID accountOrThrow() {
        return Objects.requireNonNull(account, "Field account is null");
    }

    /**
     * If this field value is set, then execute the {@code ifPresent} consumer,
     * otherwise take no action.
     * <p>
     * A field value is set if {@link #hasAccount()} returns {@code true}.
     *
     * @param ifPresent A consumer to call when this field value is set
     * @throws NullPointerException if {@link #hasAccount()} would return {@code true},
     *     and the {@code ifPresent} consumer is null.
     */
    public void ifAccount(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccount()) {
            ifPresent.accept(account);
        }
    }

    /**
     * Return a builder pre-filled with the values of this object.
     *
     * @return a new builder holding this object's field values
     */
    public Builder copyBuilder() {
        // The builder shares this record's list reference rather than a copy. Replacing it through
        // serialNumbers(...) leaves the record alone, but mutating a mutable list affects both.
        return new Builder(token, account, amount, serialNumbers);
    }

    /**
     * Return a new, empty builder for building instances of {@link TokenWipeAccountTransactionBody}
     */
    public static TokenWipeAccountTransactionBody.Builder newBuilder() {
        return new Builder();
    }

    /**
     * Convenience method to get the Token
     * @return token
     */
    public @Nullable TokenID token() {
        return token;
    }

    /**
     * Convenience method to get the Account
     * @return account
     */
    public @Nullable AccountID account() {
        return account;
    }

    /**
     * A mutable builder to build instances of {@link TokenWipeAccountTransactionBody}
     */
    public static final class Builder {
        private @Nullable TokenID token = null;

        private @Nullable AccountID account = null;

        /**
         * The default is zero, and amount has no presence check, so zero and unset are the same.
         * No range check is made here, and any long, including a negative one, is stored.
         */
        private long amount = 0L;

        /**
         * The list starts as an immutable empty list, so DEFAULT and any untouched builder yield
         * an empty, unmodifiable serialNumbers. There is no presence check, so an empty list and
         * an unset one are the same.
         */
        private List<Long> serialNumbers = Collections.emptyList();

        public Builder() {}

        public Builder(@Nullable final TokenID token, @Nullable final AccountID account, final long amount, final List<Long> serialNumbers) {
            this.token = token;
            this.account = account;
            this.amount = amount;
            this.serialNumbers = serialNumbers;
        }

        /**
        * Build a TokenWipeAccountTransactionBody from the set fields
        *
        * @return a TokenWipeAccountTransactionBody from this builder
        */
        public TokenWipeAccountTransactionBody build() {
            // Successive builds share the same serialNumbers reference. Records built earlier see
            // any later in-place change to a mutable list.
            return new TokenWipeAccountTransactionBody(token,account,amount,serialNumbers);
        }

        /**
        * Set the token field.
        *
        * @param field the new value for this field. A null value
        *        leaves the field unset.
        * @return this object for fluent chaining of Builder methods
        */
        public Builder token(@Nullable final TokenID field) {
            this.token = field;
            return this;
        }

        /**
        * Set the token field to the value built by the given builder.
        *
        * @param field the builder for the new value
        * @return this object for fluent chaining of Builder methods
        */
        public Builder token(TokenID.Builder field) {
            this.token = field.build();
            return this;
        }

        /**
        * Set the account field.
        *
        * @param field the new value for this field. A null value
        *        leaves the field unset.
        * @return this object for fluent chaining of Builder methods
        */
        public Builder account(@Nullable final AccountID field) {
            this.account = field;
            return this;
        }

        /**
        * Set the account field to the value built by the given builder.
        *
        * @param field the builder for the new value
        * @return this object for fluent chaining of Builder methods
        */
        public Builder account(AccountID.Builder field) {
            this.account = field.build();
            return this;
        }

        /**
        * Set the amount field.
        *
        * @param field the new value for this field
        * @return this object for fluent chaining of Builder methods
        */
        public Builder amount(final long field) {
            this.amount = field;
            return this;
        }

        /**
        * Set the serial_numbers field.
        *
        * @param field the new list of serial numbers
        * @return this object for fluent chaining of Builder methods
        */
        public Builder serialNumbers(final List<Long> field) {
            // The list is stored by reference. A mutable list changed after this call changes the
            // builder's value and every record built from it. Null is accepted here and passes
            // through to the record.
            this.serialNumbers = field;
            return this;
        }

        /**
        * Set the serial_numbers field to an immutable list of the given values.
        *
        * @param field the serial numbers
        * @return this object for fluent chaining of Builder methods
        */
        public Builder serialNumbers(Long...field) {
            // List.of copies the varargs array into an unmodifiable list, so later changes to the
            // array are not seen. It throws NullPointerException if the array or any element is
            // null. Calling with no arguments gives an empty list.
            this.serialNumbers = List.of(field);
            return this;
        }
    }
}
