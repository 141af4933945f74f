package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenWipeAccountTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenWipeAccountTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenWipeAccountTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * <p>
 * Transaction body to wipe an account's balance of a fungible/common token or
 * the specified non-fungible/unique tokens.
 */
public final class TokenWipeAccountTransactionBody {
    /**
     * A compile-time constant {@link Codec} for aspects of the {@link TokenWipeAccountTransactionBody} model
     * object that are serialized to and deserialized from the protobuf binary format.
     */
    public static final Codec<TokenWipeAccountTransactionBody> PROTOBUF =
            new TokenWipeAccountTransactionBodyProtoCodec();
    /**
     * A compile-time constant {@link JsonCodec} for aspects of the {@link TokenWipeAccountTransactionBody} model
     * object that are serialized to and deserialized from JSON.
     */
    public static final JsonCodec<TokenWipeAccountTransactionBody> JSON =
            new TokenWipeAccountTransactionBodyJsonCodec();
    /**
     * A compile-time constant for the default value.
     */
    public static final TokenWipeAccountTransactionBody DEFAULT =
            newBuilder().build();

    /**
     * <p>
     * A token id.<br/>
     * The unique identifier for the token.
     * </p>
     */
    @Nullable
    private final TokenID token;
    /**
     * <p>
     * An account id.<br/>
     * The identifier for a specific account from which to wipe tokens.
     * </p>
     */
    @Nullable
    private final AccountID account;
    /**
     * <p>
     * Fungible token amount.<br/>
     * An amount of fungible/common tokens to be removed from the
     * specified account balance.
     * </p>
     */
    private final long amount;
    /**
     * <p>
     * A list of serial numbers.<br/>
     * A list of non-fungible/unique tokens (NFTs) to be removed from the
     * specified account balance.
     * </p>
     *
     */
    @NonNull
    private final List<Long> serialNumbers;

    /**
     * The cached result of calling {@link #hashCode()}.
     */
    private int $hashCode = -1;
    /**
     * The cached result of calling {@link #protobufSize()}.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a finalized, immutable TokenWipeAccountTransactionBody object. This is an advanced API
     * and should <b>not be used</b> unless you are familiar with the internals of the PBJ code generator. Normally,
     * developers will use {@link #newBuilder()} instead. If you choose to create an object using this method, the
     * input objects become owned by this record and <b>must not be modified</b> thereafter.
     *
     * @param token
     * An instance of type {@link TokenID}.
     * @param account
     * An instance of type {@link AccountID}.
     * @param amount
     * An instance of type {@link long}.
     * @param serialNumbers
     * An instance of type {@link List<Long>}.
     */
    public TokenWipeAccountTransactionBody(
            final TokenID token,
            final AccountID account,
            final long amount,
            final List<Long> serialNumbers) {
        this(token, account, amount, serialNumbers, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenWipeAccountTransactionBody(
            final TokenID token,
            final AccountID account,
            final long amount,
            final List<Long> serialNumbers,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.token = token;
        this.account = account;
        this.amount = amount;
        // A null list becomes an empty list, so serialNumbers is never null. A passed list is kept
        // by reference and must stay unchanged, because size and hash are cached from it.
        this.serialNumbers = serialNumbers == null ? Collections.emptyList() : serialNumbers;
    }

    /**
     * Gets the {@link TokenID} token field.
     *
     * @return the value or null if not set.
     */
    public TokenID token() {
        return token;
    }

    /**
     * Gets the {@link AccountID} account field.
     *
     * @return the value or null if not set.
     */
    public AccountID account() {
        return account;
    }

    /**
     * Gets the {@link long} amount field.
     *
     * @return the value.
     */
    public long amount() {
        return amount;
    }

    /**
     * Gets the {@link List<Long>} serialNumbers field.
     *
     * @return the value, an empty list if not set.
     */
    public List<Long> serialNumbers() {
        return serialNumbers;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenWipeAccountTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Calculates the size of the object when serialized to protobuf binary format.
     *
     * @return The size of the object when serialized to protobuf binary format.
     */
    public int protobufSize() {
        // -1 means not yet computed. All four fields are fixed after construction, so the cached
        // total remains correct as long as the serial list is left unchanged.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TokenWipeAccountTransactionBodySchema.TOKEN, token, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenWipeAccountTransactionBodySchema.ACCOUNT, account, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(TokenWipeAccountTransactionBodySchema.AMOUNT, amount, true);
            // The serial list is walked once for this size. Later changes to it are not reflected.
            _size += ProtoWriterTools.sizeOfLongList(TokenWipeAccountTransactionBodySchema.SERIAL_NUMBERS, serialNumbers);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // A hash that mixes to -1 is never cached and is rebuilt on each call, always to the same
        // value.
        if ($hashCode == -1) {
            // First non-zero result
            int result = 1;
            // DEFAULT's token and account are null, so any set id contributes here and in the next
            // check.
            if (token != null && !token.equals(DEFAULT.token)) {
                result = 31 * result + token.hashCode();
            }
            if (account != null && !account.equals(DEFAULT.account)) {
                result = 31 * result + account.hashCode();
            }
            // DEFAULT.amount is 0, so a zero amount leaves result unchanged and hashes like no
            // amount at all. With only amount 7 set, result is 31 * 1 + 7 = 38.
            if (amount != DEFAULT.amount) {
                result = 31 * result + Long.hashCode(amount);
            }
            if (serialNumbers != null) {
                // Serials fold in list order after the amount. Continuing the example, serials [2]
                // give 38 * 31 + 2 = 1180. A null element folds like 0.
                for (final Long element : serialNumbers) {
                    if (element != null) {
                        result = 31 * result + element.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
      		// Jenkins-style bit mixing to spread the hash bits well.
      		long hashCode = result;
      		hashCode += (hashCode << 30);
      		hashCode ^= (hashCode >>> 27);
      		hashCode += (hashCode << 16);
      		hashCode ^= (hashCode >>> 20);
      		hashCode += (hashCode << 5);
      		hashCode ^= (hashCode >>> 18);
      		hashCode += (hashCode << 10);
      		hashCode ^= (hashCode >>> 24);
      		hashCode += (hashCode << 30);
      		$hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final TokenWipeAccountTransactionBody thatObj = (TokenWipeAccountTransactionBody) that;
        if (this.token == null && thatObj.token != null) return false;
        if (this.token != null && !this.token.equals(thatObj.token)) return false;
        if (this.account == null && thatObj.account != null) return false;
        if (this.account != null && !this.account.equals(thatObj.account)) return false;
        // Amounts compare by value, so 0 matches an amount that was never set.
        if (this.amount != thatObj.amount) return false;
        if (this.serialNumbers == null && thatObj.serialNumbers != null) return false;
        // Reached only when token, account and amount all match. List.equals then requires the
        // same elements in the same order.
        return this.serialNumbers == null || this.serialNumbers.equals(thatObj.serialNumbers);
    }

    /**
     * Converts the object into a readable string. This string is verbose, containing full details of the object. It
     * is not intended for production logging use cases.
     *
     * @return A human-readable string containing the details of the object.
     */
    @Override
    public String toString() {
        // Unset ids print as "null", the amount prints as a number, and the serial list prints in
        // order.
        return "TokenWipeAccountTransactionBody[" + "token=" + token + ", "
             + "account=" + account + ", "
             + "amount=" + amount + ", "
             + "serialNumbers=" + serialNumbers + ']';
    }

    /**
     * Gets a value indicating if the {@link #token} property is set.
     *
     * @return true if the property is set in the object.
     */
    public boolean hasToken() {
        return token != null;
    }

    /**
     * Fetches the {@link TokenID} token property. If not set, the default but non-null value is returned.
     *
     * @param defaultValue A non-null value to return if the field has not been set.
     * @return the value or the default non-null value provided if the field is not set.
     */
    public TokenID tokenOrElse(@NonNull final TokenID defaultValue) {
        // defaultValue is returned unchecked, so a null argument comes back as null.
        return hasToken() ? token : defaultValue;
    }

    /**
     * Fetches the {@link TokenID} token property. If not set, an exception is thrown.
     *
     * @return the value of this field, if set
     */
    @NonNull
    public TokenID tokenOrThrow() {
        return Objects.requireNonNull(token, "Field token is null");
    }

    /**
     * If the field is set, calls the consumer on the field value
     *
     * @param ifPresent The consumer which will be called if the field is present.
     */
    public void ifToken(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasToken()) ifPresent.accept(token);
    }

    /**
     * Gets a value indicating if the {@link #account} property is set.
     *
     * @return true if the property is set in the object.
     */
    public boolean hasAccount() {
        return account != null;
    }

    /**
     * Fetches the {@link AccountID} account property. If not set, the default but non-null value is returned.
     *
     * @param defaultValue A non-null value to return if the field has not been set.
     * @return the value or the default non-null value provided if the field is not set.
     */
    public AccountID accountOrElse(@NonNull final AccountID defaultValue) {
        // Same unchecked default as tokenOrElse, so a null argument is returned as null.
        return hasAccount() ? account : defaultValue;
    }

    /**
     * Fetches the {@link AccountID} account property. If not set, an exception is thrown.
     *
     * @return the value of this field, if set
     */
    @NonNull
    public AccountID accountOrThrow() {
        // Throws NullPointerException with this message when the account is unset.
        return Objects.requireNonNull(account, "Field account is null");
    }

    /**
     * If the field is set, calls the consumer on the field value
     *
     * @param ifPresent The consumer which will be called if the field is present.
     */
    public void ifAccount(@NonNull final Consumer<AccountID> ifPresent) {
        // The consumer runs only for a set account, so a null consumer fails only then.
        if (hasAccount()) ifPresent.accept(account);
    }

    /**
     * Returns a builder populated with the field values from this object.
     *
     * @return A builder populated with the fields in this object.
     */
    public Builder copyBuilder() {
        // Passes the same id and list references to the builder. Setting a new list there does not
        // alter this object.
        return new Builder(
                token,
                account,
                amount,
                serialNumbers);
    }

    /**
     * Returns a new builder to configure a new object.
     *
     * @return a builder to construct a new object
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Configures and creates a new immutable instance of the message type represented by this PBJ object.
     */
    public static final class Builder {

        /**
         * <p>
         * A token id.<br/>
         * The unique identifier for the token.
         * </p>
         */
        @Nullable
        private TokenID token = null;
        /**
         * <p>
         * An account id.<br/>
         * The identifier for a specific account from which to wipe tokens.
         * </p>
         */
        @Nullable
        private AccountID account = null;
        /**
         * <p>
         * Fungible token amount.<br/>
         * An amount of fungible/common tokens to be removed from the
         * specified account balance.
         * </p>
         */
        private long amount = 0L;
        /**
         * <p>
         * A list of serial numbers.<br/>
         * A list of non-fungible/unique tokens (NFTs) to be removed from the
         * specified account balance.
         * </p>
         *
         */
        @NonNull
        private List<Long> serialNumbers = Collections.emptyList();

        /**
         * Create a brand-new builder.
         */
        public Builder() {
        }
        /**
         * Create a new builder initialized with the given field values.
         *
         */
        public Builder(
            final TokenID token,
            final AccountID account,
            final long amount,
            final List<Long> serialNumbers) {
            this.token = token;
            this.account = account;
            this.amount = amount;
            // A null list becomes an empty one, so build never passes null to the constructor.
            this.serialNumbers = serialNumbers == null ? Collections.emptyList() : serialNumbers;
        }

        /**
         * Build a new, immutable, instance of the message type represented by this builder.
         *
         * @return A new Evnovia message instance with fields copied from this builder.
         */
        public TokenWipeAccountTransactionBody build() {
            // All four values are passed as they stand, with no range or cross-field checks. An
            // amount and serial numbers may both be set.
            return new TokenWipeAccountTransactionBody(token, account, amount, serialNumbers);
        }

        /**
         * Sets the token value. Passing null leaves the field unset.
         *
         * @return this builder
         */
        public Builder token(@Nullable final TokenID token) {
            this.token = token;
            return this;
        }
        /**
         * Sets the token value.
         *
         * @return this builder
         */
        public Builder token(TokenID.Builder builder) {
            this.token = builder.build();
            return this;
        }

        /**
         * Sets the account value. Passing null leaves the field unset.
         *
         * @return this builder
         */
        public Builder account(@Nullable final AccountID account) {
            this.account = account;
            return this;
        }
        /**
         * Sets the account value.
         *
         * @return this builder
         */
        public Builder account(AccountID.Builder builder) {
            this.account = builder.build();
            return this;
        }

        /**
         * Sets the amount value.
         *
         * @return this builder
         */
        public Builder amount(final long amount) {
            // Any long is stored, including zero and negatives. Zero is indistinguishable from
            // never setting it.
            this.amount = amount;
            return this;
        }

        /**
         * Sets the serialNumbers value. Passing null resets it to an empty list.
         *
         * @return this builder
         */
        public Builder serialNumbers(@NonNull final List<Long> serialNumbers) {
            // Stored by reference with null elements allowed. The list must not change once it is
            // built into an object.
            this.serialNumbers = serialNumbers != null ? serialNumbers : Collections.emptyList();
            return this;
        }
        /**
         * Sets the serialNumbers value.
         *
         * @return this builder
         */
        public Builder serialNumbers(Long... values) {
            // List.of copies the values into an unmodifiable list and throws NullPointerException
            // on any null element. No arguments gives an empty list.
            this.serialNumbers = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

    }
}
