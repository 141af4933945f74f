package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenUnfreezeAccountTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenUnfreezeAccountTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenUnfreezeAccountTransactionBodySchema;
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
 * Immutable body that names a token and the account it is to be unfrozen for. Either field may be
 * null, meaning unset, and equals, hashCode, toString and the has/orElse/orThrow accessors all
 * treat null that way.
 */
public final class TokenUnfreezeAccountTransactionBody {
    /**
     * A compile-time constant {@link Codec} for aspects of the {@link TokenUnfreezeAccountTransactionBody} model
     * object that are serialized to and deserialized from the protobuf binary format.
     */
    public static final Codec<TokenUnfreezeAccountTransactionBody> PROTOBUF =
            new TokenUnfreezeAccountTransactionBodyProtoCodec();
    /**
     * A compile-time constant {@link JsonCodec} for aspects of the {@link TokenUnfreezeAccountTransactionBody} model
     * object that are serialized to and deserialized from JSON.
     */
    public static final JsonCodec<TokenUnfreezeAccountTransactionBody> JSON =
            new TokenUnfreezeAccountTransactionBodyJsonCodec();
    /**
     * A compile-time constant for the default value.
     */
    public static final TokenUnfreezeAccountTransactionBody DEFAULT =
            newBuilder().build();

    /**
     * <p>
     * A token identifier.<br/>
     * The token to be unfrozen for a given account.
     * </p>
     */
    @Nullable
    private final TokenID token;
    /**
     * <p>
     * An account identifier.<br/>
     * This is the account to be unfrozen for the given token identifier.
     * </p>
     */
    @Nullable
    private final AccountID account;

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
     * Create a finalized, immutable TokenUnfreezeAccountTransactionBody object. This is an advanced API
     * and should <b>not be used</b> unless you are familiar with the internals of the PBJ code generator. Normally,
     * developers will use {@link #newBuilder()} instead. If you choose to create an object using this method, the
     * input objects become owned by this record and <b>must not be modified</b> thereafter.
     *
     * @param token
     * An instance of type {@link TokenID}.
     * @param account
     * An instance of type {@link AccountID}.
     */
    public TokenUnfreezeAccountTransactionBody(final TokenID token, final AccountID account) {
        this(token, account, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenUnfreezeAccountTransactionBody(final TokenID token, final AccountID account, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // The references are stored as given, with no copy and no null check. An object built from
        // two nulls is therefore equal to DEFAULT.
        this.token = token;
        this.account = account;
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
     * Gets the unknown fields from parsing this {@code TokenUnfreezeAccountTransactionBody}.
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
        // -1 means "not yet computed". Both fields are final, so the cached size never goes stale.
        // Two threads racing here just compute and store the same number.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each field is sized against its own schema entry. A new field needs a line here and
            // matching handling in equals, hashCode, toString and the builder.
            _size += ProtoWriterTools.sizeOfMessage(TokenUnfreezeAccountTransactionBodySchema.TOKEN, token, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenUnfreezeAccountTransactionBodySchema.ACCOUNT, account, AccountID.PROTOBUF);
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
        // -1 is also the "not computed" marker here. A body whose mixed hash comes out as -1 is
        // recomputed on every call, but it yields the same value each time.
        if ($hashCode == -1) {
            // First non-zero result
            int result = 1;
            // DEFAULT.token is null and equals(null) is false, so any set token contributes. An
            // unset token leaves result at its running value.
            if (token != null && !token.equals(DEFAULT.token)) {
                result = 31 * result + token.hashCode();
            }
            if (account != null && !account.equals(DEFAULT.account)) {
                result = 31 * result + account.hashCode();
            }
      		// Jenkins-style bit mixing to spread the hash bits well.
      		long hashCode = result;
      		// The mixing runs on a long so the left shifts keep high bits until the cast at the
      		// end, which keeps only the low 32. With both fields unset, result is 1 and this first
      		// step gives 1 + 2^30 = 1,073,741,825.
      		hashCode += (hashCode << 30);
      		hashCode ^= (hashCode >>> 27);
      		hashCode += (hashCode << 16);
      		hashCode ^= (hashCode >>> 20);
      		hashCode += (hashCode << 5);
      		hashCode ^= (hashCode >>> 18);
      		hashCode += (hashCode << 10);
      		hashCode ^= (hashCode >>> 24);
      		hashCode += (hashCode << 30);
      		// Every instance with both fields unset ends with the same value as DEFAULT, which
      		// keeps hashCode consistent with equals.
      		$hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object that) {
        // Only another TokenUnfreezeAccountTransactionBody can be equal. null and other types give
        // false.
        if (that == null || this.getClass() != that.getClass()) return false;
        final TokenUnfreezeAccountTransactionBody thatObj = (TokenUnfreezeAccountTransactionBody) that;
        // Two unset tokens are equal, and an unset token never equals a set one. When this side is
        // set, TokenID.equals decides.
        if (this.token == null && thatObj.token != null) return false;
        if (this.token != null && !this.token.equals(thatObj.token)) return false;
        if (this.account == null && thatObj.account != null) return false;
        // Reached only when the tokens match. Both accounts null counts as equal.
        return this.account == null || this.account.equals(thatObj.account);
    }

    /**
     * Converts the object into a readable string. This string is verbose, containing full details of the object. It
     * is not intended for production logging use cases.
     *
     * @return A human-readable string containing the details of the object.
     */
    @Override
    public String toString() {
        // Unset fields print as "null". Set ones print through their own toString.
        return "TokenUnfreezeAccountTransactionBody[" + "token=" + token + ", " + "account=" + account + ']';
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
        // The default is not checked, so a null argument is handed back unchanged.
        return hasToken() ? token : defaultValue;
    }

    /**
     * Fetches the {@link TokenID} token property. If not set, an exception is thrown.
     *
     * @return the value of this field, if set
     */
    @NonNull
    public TokenID tokenOrThrow() {
        // Throws NullPointerException with this message when the token is unset.
        return Objects.requireNonNull(token, "Field token is null");
    }

    /**
     * If the field is set, calls the consumer on the field value
     *
     * @param ifPresent The consumer which will be called if the field is present.
     */
    public void ifToken(@NonNull final Consumer<TokenID> ifPresent) {
        // The consumer runs only when the token is set, so a null consumer fails only in that
        // case.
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
        return hasAccount() ? account : defaultValue;
    }

    /**
     * Fetches the {@link AccountID} account property. If not set, an exception is thrown.
     *
     * @return the value of this field, if set
     */
    @NonNull
    public AccountID accountOrThrow() {
        return Objects.requireNonNull(account, "Field account is null");
    }

    /**
     * If the field is set, calls the consumer on the field value
     *
     * @param ifPresent The consumer which will be called if the field is present.
     */
    public void ifAccount(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccount()) ifPresent.accept(account);
    }

    /**
     * Returns a builder populated with the field values from this object.
     *
     * @return A builder populated with the fields in this object.
     */
    public Builder copyBuilder() {
        // The builder gets the same references, not copies. Building it unchanged yields an object
        // equal to this one.
        return new Builder(
                token,
                account);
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
         * A token identifier.<br/>
         * The token to be unfrozen for a given account.
         * </p>
         */
        @Nullable
        private TokenID token = null;
        /**
         * <p>
         * An account identifier.<br/>
         * This is the account to be unfrozen for the given token identifier.
         * </p>
         */
        @Nullable
        private AccountID account = null;

        /**
         * Create a brand-new builder.
         */
        public Builder() {
        }
        /**
         * Create a new builder initialized with the given field values.
         *
         */
        public Builder(final TokenID token,
            final AccountID account) {
            this.token = token;
            this.account = account;
        }

        /**
         * Build a new, immutable, instance of the message type represented by this builder.
         *
         * @return A new Evnovia message instance with fields copied from this builder.
         */
        public TokenUnfreezeAccountTransactionBody build() {
            // Each call makes a new object from the current references. The builder can be changed
            // and built again without touching earlier results.
            return new TokenUnfreezeAccountTransactionBody(token, account);
        }

        /**
         * Sets the token value. Passing null leaves the field unset.
         *
         * @return this builder
         */
        public Builder token(@Nullable final TokenID token) {
            // null here is the unset state, identical in equals, hashCode and size to never
            // calling this setter.
            this.token = token;
            return this;
        }
        /**
         * Sets the token value.
         *
         * @return this builder
         */
        public Builder token(TokenID.Builder builder) {
            // The nested builder is built at once, so later changes to it do not reach this
            // builder. A null builder throws NullPointerException.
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
            // Built immediately, as with token. Later edits to the passed builder are not seen,
            // and a null builder throws NullPointerException.
            this.account = builder.build();
            return this;
        }

    }
}
