package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenGrantKycTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenGrantKycTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenGrantKycTransactionBodySchema;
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
 * Immutable body naming a token and an account. Both are optional message fields, and null means
 * unset. The fields are final, which lets hash and size be cached after first use.
 */
public final class TokenGrantKycTransactionBody {
    /**
     * The Protobuf Codec for this object.
     */
    public static final Codec<TokenGrantKycTransactionBody> PROTOBUF = new TokenGrantKycTransactionBodyProtoCodec();

    /**
     * The JSON Codec for this object.
     */
    public static final JsonCodec<TokenGrantKycTransactionBody> JSON = new TokenGrantKycTransactionBodyJsonCodec();

    /**
     * A constant for the default value of this object.
     */
    public static final TokenGrantKycTransactionBody DEFAULT = newBuilder().build();

    /**
     * Field token type.
     * <p>
     * These fields are normal no restrictions and do not fall into any additional type limitations.
     */
    @Nullable private final TokenID token;

    /**
     * Field account type.
     * <p>
     * These fields are normal no restrictions and do not fall into any additional type limitations.
     */
    @Nullable private final AccountID account;

    /**
     * The cached hash of this object.
     */
     private int $hashCode = -1;

    /**
     * The cached serialized protobuf size of this object, if known.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a {@link TokenGrantKycTransactionBody} object.
     */
    public TokenGrantKycTransactionBody(
            final TokenID token,
            final AccountID account
    ) {
        this(token, account, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenGrantKycTransactionBody(
            final TokenID token,
            final AccountID account,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Either field may be null, and nothing here requires both to be set. References are kept
        // as passed.
        this.token = token;
        this.account = account;
    }

    /**
     * Gets the value of the {@code token} field of this {@link TokenGrantKycTransactionBody} object.
     * <p>
     * These fields are normal no restrictions and do not fall into any additional type limitations.
     *
     * @return the value of the token field of this {@link TokenGrantKycTransactionBody} object or {@code null} if it is not set
     */
    public TokenID token() {
        return token;
    }

    /**
     * Gets the value of the {@code account} field of this {@link TokenGrantKycTransactionBody} object.
     * <p>
     * These fields are normal no restrictions and do not fall into any additional type limitations.
     *
     * @return the value of the account field of this {@link TokenGrantKycTransactionBody} object or {@code null} if it is not set
     */
    public AccountID account() {
        return account;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenGrantKycTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * <p>
     * This method returns the exact number of bytes that will be needed
     * to represent this object in protobuf binary format.</p>
     *
     * @return The number of bytes needed to serialize this object to protoc
     * 	format.
     */
    public int protobufSize() {
        // -1 means not yet computed. A byte count is never negative, so the sum is reused on every
        // later call.
        if ($protobufEncodedSize == -1) {
            int tmpEncodedSize = 0;
            // Each term sizes one field under its schema entry. Because the terms are added, their
            // order does not change the total.
            tmpEncodedSize += ProtoWriterTools.sizeOfMessage(TokenGrantKycTransactionBodySchema.TOKEN, token, TokenID.PROTOBUF);
            tmpEncodedSize += ProtoWriterTools.sizeOfMessage(TokenGrantKycTransactionBodySchema.ACCOUNT, account, AccountID.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    tmpEncodedSize += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    tmpEncodedSize += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = tmpEncodedSize;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override hashCode based on the object's type and member fields.
     *
     * @return An integer hash code representing the value of this object.
     */
    @Override public int hashCode() {
        // Computed lazily on first use. A mix that ends at -1 is recomputed on each call, with the
        // same result each time.
        if ($hashCode == -1) {
            int result = 1;
            // A field is skipped when it equals DEFAULT's value, which is null for both fields.
            // With neither set, result stays 1 and the hash matches DEFAULT's.
            if (this.token != null && !this.token.equals(DEFAULT.token)) result = 31 * result + this.token.hashCode();
            if (this.account != null && !this.account.equals(DEFAULT.account)) result = 31 * result + this.account.hashCode();
            // Increase the variance of the hash (helps in the case where the
            // field hash values are clustered in a small range) by making
            // larger numbers, and then scrambling the bits.
            long longResult = result;
            longResult += longResult << 30;
            longResult ^= longResult >>> 27;
            longResult += longResult << 16;
            longResult ^= longResult >>> 20;
            longResult += longResult << 5;
            longResult ^= longResult >>> 18;
            longResult += longResult << 10;
            longResult ^= longResult >>> 24;
            longResult += longResult << 30;
            // Only the low 32 bits of the mixed long are kept.
            $hashCode = (int) longResult;
        }
        return $hashCode;
    }

    /**
     * Override equals based on the object's type and member fields.
     *
     * @param that Another object to compare to.
     * @return If this is equivalent to the provided object, return true
     */
    @Override public boolean equals(Object that) {
        // An exact class match is required, so instances of other classes are never equal.
        if (that == null || getClass() != that.getClass()) return false;
        final TokenGrantKycTransactionBody thatObj = (TokenGrantKycTransactionBody)that;
        // Two nulls are equal, and null on one side only is unequal. This agrees with hashCode
        // leaving unset fields out.
        if (this.token == null && thatObj.token != null) return false;
        if (this.token != null && !this.token.equals(thatObj.token)) return false;
        if (this.account == null && thatObj.account != null) return false;
        if (this.account != null && !this.account.equals(thatObj.account)) return false;
        return true;
    }

    /**
     * Override toString to provide a readable representation of this object.
     *
     * @return A formatted string with this object's values.
     */
    @Override public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("TokenGrantKycTransactionBody[");
        // An unset field prints as "null", so DEFAULT prints as
        // TokenGrantKycTransactionBody[token=null, account=null].
        builder.append("token=").append(this.token).append(", ");
        builder.append("account=").append(this.account).append(']');
        return builder.toString();
    }

    /**
     * A convenience method to determine if the field is set.
     *
     * @return true if the field is set.
     */
    public boolean hasToken() {
        return token != null;
    }

    /**
     * A convenience method to return a default if the field is not set.
     * This is preferred over using the getter directly when a default
     * immutable value is desired.
     *
     * @return The value of the field or a default value.
     */
    public TokenID tokenOrElse(@NonNull final TokenID value) {
        // The fallback is not checked. Passing null returns null when token is unset.
        return hasToken() ? token : value;
    }

    /**
     * A convenience method to return the value of the field, throwing if it is not set.
     *
     * @return The value of the field.
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public TokenID tokenOrThrow() {
        return Objects.requireNonNull(token, "Field token is null");
    }

    /**
     * A convenience method to act on the value only if it is set.
     */
    public void ifToken(@NonNull final Consumer<TokenID> consumer) {
        // When token is unset, the consumer is neither called nor dereferenced, so a null consumer
        // fails only when token is set.
        if (hasToken()) consumer.accept(token);
    }

    /**
     * A convenience method to determine if the field is set.
     *
     * @return true if the field is set.
     */
    public boolean hasAccount() {
        return account != null;
    }

    /**
     * A convenience method to return a default if the field is not set.
     * This is preferred over using the getter directly when a default
     * immutable value is desired.
     *
     * @return The value of the field or a default value.
     */
    public AccountID accountOrElse(@NonNull final AccountID value) {
        // A set account is returned even if it equals the fallback, which is used only when
        // account is null.
        return hasAccount() ? account : value;
    }

    /**
     * A convenience method to return the value of the field, throwing if it is not set.
     *
     * @return The value of the field.
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public AccountID accountOrThrow() {
        return Objects.requireNonNull(account, "Field account is null");
    }

    /**
     * A convenience method to act on the value only if it is set.
     */
    public void ifAccount(@NonNull final Consumer<AccountID> consumer) {
        // When account is unset, the consumer is not called.
        if (hasAccount()) consumer.accept(account);
    }

    /**
     * Create a new Builder initialized with the values of this object
     * @return A new builder initialized with the values of this object
     */
    public Builder copyBuilder() {
        // The builder starts from the same references, so an unchanged build() gives an instance
        // equal to this one.
        return new Builder(token, account);
    }

    /**
     * Creates a new builder for creating instances of {@link TokenGrantKycTransactionBody}.
     *
     * @return A new builder can be used to create a {@link TokenGrantKycTransactionBody}.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@link TokenGrantKycTransactionBody}.
     *
     * <p>
     * There are no required parameters, so although an object can be constructed
     * without setting any field, it may not be valid. You must review the
     * field documentation for this object to know which have specific requirements.</p>
     */
    public static final class Builder {
        @Nullable private TokenID token = null;
        @Nullable private AccountID account = null;

        /**
         * Empty Constructor.
         */
        public Builder() {

        }

        /**
         * Construct a Builder pre-filled with the given field values.
         */
        public Builder(TokenID token, AccountID account) {
            this.token = token;
            this.account = account;
        }

        /**
         * Build a {@link TokenGrantKycTransactionBody} from the provided parameters.
         *
         * @return A {@link TokenGrantKycTransactionBody} built with the supplied parameters.
         */
        public TokenGrantKycTransactionBody build() {
            // Each call creates a new instance. The builder can be changed and reused without
            // affecting objects already built.
            return new TokenGrantKycTransactionBody(token, account);
        }

        /**
         * A constructor parameter representing the {@code token} field of this {@link TokenGrantKycTransactionBody}.
         *
         * @param value the value to use for the token of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder token(@Nullable final TokenID value) {
            this.token = value;
            return this;
         }

        /**
         * A constructor parameter representing the {@code token} field of this {@link TokenGrantKycTransactionBody}.
         *
         * @param builder a builder whose built value is used for the token of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder token(final TokenID.Builder builder) {
            // The nested builder is built immediately, so later changes to it are not seen. A null
            // builder throws NullPointerException.
            this.token = builder.build();
            return this;
        }

        /**
         * A constructor parameter representing the {@code account} field of this {@link TokenGrantKycTransactionBody}.
         *
         * @param value the value to use for the account of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder account(@Nullable final AccountID value) {
            this.account = value;
            return this;
         }

        /**
         * A constructor parameter representing the {@code account} field of this {@link TokenGrantKycTransactionBody}.
         *
         * @param builder a builder whose built value is used for the account of the field being built
         * @return This object for method chaining purposes.
         */
        public Builder account(final AccountID.Builder builder) {
            // Same as the token overload: built at once, and a null builder throws
            // NullPointerException.
            this.account = builder.build();
            return this;
        }
    }
}
