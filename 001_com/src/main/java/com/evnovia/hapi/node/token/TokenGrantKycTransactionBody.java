package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenGrantKycTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenGrantKycTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Grant KYC for an account with respect to a token.
 *
 * <p><b>Parameters:</b>
 * <dl>
 *   <dt>`account`</dt>
 *   <dd>The account to have KYC granted</dd>
 *   <dt>`token`</dt>
 *   <dd>The token to which the `account` will have KYC granted</dd>
 * </dl>
 */
public record TokenGrantKycTransactionBody(
        @Nullable TokenID token,
        @Nullable AccountID account) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<TokenGrantKycTransactionBody> PROTOBUF = new TokenGrantKycTransactionBodyProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<TokenGrantKycTransactionBody> JSON = new TokenGrantKycTransactionBodyJsonCodec();

    /**
     * Default instance
     */
    public static final TokenGrantKycTransactionBody DEFAULT = newBuilder().build();

    /**
     * The token to be granted KYC.
     * @return true if token has been set
     */
    public boolean hasToken() {
        // token stays null until set. DEFAULT and a fresh builder leave both token and account
        // unset.
        return token != null;
    }

    /**
     * The token to be granted KYC.
     * @param defaultValue if the desired result is null, this value will be returned instead
     * @return the value of token; or defaultValue if it has not been set
     */
    public TokenID tokenOrElse(@NonNull final TokenID defaultValue) {
        // The fallback is returned only when token is null. A set token is always returned as is.
        return hasToken() ? token : defaultValue;
    }

    /**
     * The token to be granted KYC.
     * @return the value of token if it has been set
     * @throws NullPointerException if the field has not been set
     */
    public @NonNull TokenID tokenOrThrow() {
        // Use this where a token is required. The NullPointerException message is "Field token is
        // null".
        return Objects.requireNonNull(token, "Field token is null");
    }

    /**
     * The token to be granted KYC.
     * @param ifPresent a Consumer that will be executed with the value of token if it is not null
     */
    public void ifToken(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasToken()) {
            ifPresent.accept(token);
        }
    }

    /**
     * The account to be granted KYC.
     * @return true if account has been set
     */
    public boolean hasAccount() {
        // account is independent of token, so either may be set without the other.
        return account != null;
    }

    /**
     * The account to be granted KYC.
     * @param defaultValue if the desired result is null, this value will be returned instead
     * @return the value of account; or defaultValue if it has not been set
     */
    public AccountID accountOrElse(@NonNull final AccountID defaultValue) {
        return hasAccount() ? account : defaultValue;
    }

    /**
     * The account to be granted KYC.
     * @return the value of account if it has been set
     * @throws NullPointerException if the field has not been set
     */
    public @NonNull AccountID accountOrThrow() {
        // Use this where an account is required. The NullPointerException message is "Field
        // account is null".
        return Objects.requireNonNull(account, "Field account is null");
    }

    /**
     * The account to be granted KYC.
     * @param ifPresent a Consumer that will be executed with the value of account if it is not null
     */
    public void ifAccount(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccount()) {
            // The consumer runs only for a non-null account, and nothing happens otherwise.
            ifPresent.accept(account);
        }
    }

    /**
     * Create a builder with all data fields initially the same as this instance's.
     * @return a new builder holding this record's values
     */
    public Builder copyBuilder() {
        // Arguments follow the record's component order, token first, then account.
        return new Builder(token, account);
    }

    /**
     * Create a builder for creating instances of this record, with all data fields
     * initially set to their default values.
     * @return a non-null builder with which an instance of this record can
     * be constructed.
     */
    public static @NonNull Builder newBuilder() {
        return new Builder();
    }

    /** The {@link TokenID} token field */
    @Override
    public @Nullable TokenID token() {
        return token;
    }

    /** The {@link AccountID} account field */
    @Override
    public @Nullable AccountID account() {
        return account;
    }

    /**
     * A builder to create an instance of this record type with all data
     * fields initially set to their default (zero or null) values.
     */
    public static final class Builder {
        /**
         * Both fields start as null, which is why DEFAULT reports neither as set.
         */
        private TokenID token = null;
        private AccountID account = null;

        /**
         * Create a new {@link Builder} instance
         */
        public Builder() {}

        /**
         * Create a new builder with all data fields set to their current
         * values from the given parameters.
         */
        public Builder(final TokenID token, final AccountID account) {
            this.token = token;
            this.account = account;
        }

        /**
         * Create a new {@link TokenGrantKycTransactionBody} instance based on the
         * current data within this builder.
         * @return a non-null {@link TokenGrantKycTransactionBody} instance created
         * with the data contained in this builder.
         */
        public @NonNull TokenGrantKycTransactionBody build() {
            // There is no check that token and account are both present, so a body lacking either
            // one can still be built.
            return new TokenGrantKycTransactionBody(token, account);
        }

        /** token field */
        public Builder token(final TokenID token) {
            this.token = token;
            return this;
        }

        /** token field */
        public Builder token(final TokenID.Builder builder) {
            // The nested builder is built during this call, so a null builder throws
            // NullPointerException here.
            this.token = builder.build();
            return this;
        }

        /** account field */
        public Builder account(final AccountID account) {
            this.account = account;
            return this;
        }

        /** account field */
        public Builder account(final AccountID.Builder builder) {
            // The nested builder is built during this call, so a null builder throws
            // NullPointerException here.
            this.account = builder.build();
            return this;
        }
    }
}
