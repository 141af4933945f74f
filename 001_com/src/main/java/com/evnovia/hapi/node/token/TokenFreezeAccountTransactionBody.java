package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenFreezeAccountTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenFreezeAccountTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * <p>
 * Freezes transfers of specified token to and from the specified account.<br/>
 * </p><p>
 * Once executed the target account SHALL NOT be able to transfer the
 * specified token to or from any other account. Other HTS operations
 * MAY still be performed on the frozen account, such as minting more
 * of the token to the account. The target account CAN be re-enabled by
 * executing a <tt>TokenUnfreezeAccount</tt> transaction.
 * </p><p>
 * The token <b>freezeKey</b> MUST sign this transaction.
 * </p>
 *
 * @param token
 * <p>
 * The ID of the token for which this account is to be frozen.
 * </p><p>
 * This token grant the freeze key SHALL be added to this account.
 * When added, the <tt>freezeKey</tt> SHALL be used to control the
 * frozen status of this account for this token only.<br/>
 * This token MUST be configured with a valid <b>freezeKey</b> at
 * the time of creation.
 * </p>
 * @param account
 * <p>
 * The ID of the account to be frozen.
 * </p><p>
 * This account will be the target for a grant <b>freezeKey</b>,
 * and will no longer be a valid <i>used account</i> or <i>recipient
 * account</i> in HTS transactions until unfrozen
 * </p>
 */
public record TokenFreezeAccountTransactionBody(
        @Nullable TokenID token,
        @Nullable AccountID account
) {
    /** Control defaults for serialization parsing */
    public static final Codec<TokenFreezeAccountTransactionBody> PROTOBUF = new TokenFreezeAccountTransactionBodyProtoCodec();
    /** Control defaults for serialization parsing */
    public static final JsonCodec<TokenFreezeAccountTransactionBody> JSON = new TokenFreezeAccountTransactionBodyJsonCodec();
    /** Control defaults for serialization parsing */
    public static final TokenFreezeAccountTransactionBody DEFAULT = newBuilder().build();


    /**
     * Check if the field <i>token</i> has a value<br>
     * The ID of the token for which this account is to be frozen.
     * @return true if the field is set
     */
    public boolean hasToken() {return token != null;}

    /**
     * Getter for the field <i>token</i><br>
     * The ID of the token for which this account is to be frozen.
     * @param defaultValue a value to return if the requested field was not set
     * @return the value of the field, or default
     */
    public TokenID tokenOrElse(@NonNull final TokenID defaultValue) {return hasToken() ? token : defaultValue;}

    /**
     * Getter for the field <i>token</i><br>
     * The ID of the token for which this account is to be frozen.
     * @return the value of the field, or throw
     * @throws NullPointerException if the value was not set
     */
    public @NonNull TokenID tokenOrThrow() {return Objects.requireNonNull(token, "Field token is null");}

    /**
     * Run a task on the field <i>token</i> if it is not null<br>
     * <p>
     * The ID of the token for which this account is to be frozen.
     * @param ifPresent task to run if field <i>token</i> is not null
     */
    public void ifToken(@NonNull final Consumer<TokenID> ifPresent) {if(hasToken()) ifPresent.accept(token);}

    /**
     * Check if the field <i>account</i> has a value<br>
     * The ID of the account to be frozen.
     * @return true if the field is set
     */
    public boolean hasAccount() {return account != null;}

    /**
     * Getter for the field <i>account</i><br>
     * The ID of the account to be frozen.
     * @param defaultValue a value to return if the requested field was not set
     * @return the value of the field, or default
     */
    public AccountID accountOrElse(@NonNull final AccountID defaultValue) {return hasAccount() ? account : defaultValue;}

    /**
     * Getter for the field <i>account</i><br>
     * The ID of the account to be frozen.
     * @return the value of the field, or throw
     * @throws NullPointerException if the value was not set
     */
    public @NonNull AccountID accountOrThrow() {return Objects.requireNonNull(account, "Field account is null");}

    /**
     * Run a task on the field <i>account</i> if it is not null<br>
     * <p>
     * The ID of the account to be frozen.
     * @param ifPresent task to run if field <i>account</i> is not null
     */
    public void ifAccount(@NonNull final Consumer<AccountID> ifPresent) {if(hasAccount()) ifPresent.accept(account);}

    /**
     * Return a builder initialized with the values of all fields in this object
     * @return builder
     */
    public Builder copyBuilder() {return new Builder(token, account);}

    /**
     * Return a builder initialized with default values
     * @return builder
     */
    public static Builder newBuilder() {return new Builder();}

    /**
     * Getter for the field <i>token</i><br>
     * The ID of the token for which this account is to be frozen.
     * @return the value of the field or null
     */
    public @Nullable TokenID token() {return token;}

    /**
     * Getter for the field <i>account</i><br>
     * The ID of the account to be frozen.
     * @return the value of the field or null
     */
    public @Nullable AccountID account() {return account;}

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        /**
         * Both IDs start null. An untouched builder, and so DEFAULT, gives a record where
         * hasToken() and hasAccount() are false and both OrThrow getters throw
         * NullPointerException.
         */
        private TokenID token = null;
        /**
         * No field here has a non-null default. Presence checks alone tell whether a value was
         * supplied; no empty placeholder stands in for a missing one.
         */
        private AccountID account = null;

        /**
         * Create a new, empty, builder.
         */
        public Builder() {}
        /**
         * Create a pre-initialized Builder.
         * @param token Initializes the builder with this value.
         * @param account Initializes the builder with this value.
         */
        public Builder(final TokenID token, final AccountID account) {
            this.token = token;
            // copyBuilder() passes both current values straight through, nulls included. A copy
            // that is built without changes carries the same token and account references as its
            // source.
            this.account = account;
        }
        /**
         * Builds a the <code>TokenFreezeAccountTransactionBody</code> object
         * @return a new instance of TokenFreezeAccountTransactionBody
         */
        public TokenFreezeAccountTransactionBody build() {return new TokenFreezeAccountTransactionBody(token,account);}

        /**
        * <p>
         * The ID of the token for which this account is to be frozen.
         * </p><p>
         * This token grant the freeze key SHALL be added to this account.
         * When added, the <tt>freezeKey</tt> SHALL be used to control the
         * frozen status of this account for this token only.<br/>
         * This token MUST be configured with a valid <b>freezeKey</b> at
         * the time of creation.
         * </p>
         *
        * @param token the token field
        * @return this builder for fluent call chaining
        */
        public Builder token(TokenID token) {
            // Null is accepted and clears the token, so the built record reports hasToken() as
            // false. A later call to either token overload replaces this value.
            this.token = token;
            return this;
        }
        /**
        * <p>
         * The ID of the token for which this account is to be frozen.
         * </p><p>
         * This token grant the freeze key SHALL be added to this account.
         * When added, the <tt>freezeKey</tt> SHALL be used to control the
         * frozen status of this account for this token only.<br/>
         * This token MUST be configured with a valid <b>freezeKey</b> at
         * the time of creation.
         * </p>
         *
        * @param builder A builder representing the value to set
        * @return this builder for fluent call chaining
        */
        public Builder token(TokenID.Builder builder) {
            // builder.build() runs now, not at build() time. Edits made to that builder afterwards
            // are not seen, and a null builder throws NullPointerException.
            this.token = builder.build();
            return this;
        }

        /**
        * <p>
         * The ID of the account to be frozen.
         * </p><p>
         * This account will be the target for a grant <b>freezeKey</b>,
         * and will no longer be a valid <i>used account</i> or <i>recipient
         * account</i> in HTS transactions until unfrozen
         * </p>
         *
        * @param account the account field
        * @return this builder for fluent call chaining
        */
        public Builder account(AccountID account) {
            // Null is accepted and clears the account. Whichever overload is called last before
            // build() decides the value.
            this.account = account;
            return this;
        }
        /**
        * <p>
         * The ID of the account to be frozen.
         * </p><p>
         * This account will be the target for a grant <b>freezeKey</b>,
         * and will no longer be a valid <i>used account</i> or <i>recipient
         * account</i> in HTS transactions until unfrozen
         * </p>
         *
        * @param builder A builder representing the value to set
        * @return this builder for fluent call chaining
        */
        public Builder account(AccountID.Builder builder) {
            // As with token, the nested builder is built at this call. Its later changes are
            // ignored, and passing null throws rather than clearing the field.
            this.account = builder.build();
            return this;
        }
    }
}
