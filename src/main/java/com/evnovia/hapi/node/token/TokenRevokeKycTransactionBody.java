package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenRevokeKycTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenRevokeKycTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenRevokeKycTransactionBodySchema;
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
 * Remove Know-Your-Customer status.
 */
public final class TokenRevokeKycTransactionBody {
    /** Constant codec for encoding and decoding Protobuf (binary format) bytes. This codec can parse data as well as serialize to bytes. */
    public static final Codec<TokenRevokeKycTransactionBody> PROTOBUF = new TokenRevokeKycTransactionBodyProtoCodec();
    /** Constant codec for encoding and decoding JSON format data. This codec can parse data as well as serialize to JSON bytes. */
    public static final JsonCodec<TokenRevokeKycTransactionBody> JSON = new TokenRevokeKycTransactionBodyJsonCodec();
    /** Constant for getting the Default instance of {@link TokenRevokeKycTransactionBody} */
    public static final TokenRevokeKycTransactionBody DEFAULT = newBuilder().build();
    /**
     * Both fields may be null. Nothing here requires a token or an account, so an instance with
     * neither equals DEFAULT.
     */
    @Nullable
    private final TokenID token;
    @Nullable
    private final AccountID account;
    /** Cached hash code, -1 until computed */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * @param token A token for which to revoke KYC.
     * @param account An account for which to revoke KYC.
     */
    public TokenRevokeKycTransactionBody(TokenID token, AccountID account) {
        this(token, account, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenRevokeKycTransactionBody(TokenID token, AccountID account, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Stored without validation. Absence is represented by null throughout the class.
        this.token = token;
        this.account = account;
    }

    /** @return A token for which to revoke KYC. */
    public TokenID token() {
        return token;
    }

    /** @return An account for which to revoke KYC. */
    public AccountID account() {
        return account;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenRevokeKycTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * @return the size in bytes of this object encoded as protobuf, computed once and cached
     */
    public int protobufSize() {
        // -1 marks "not computed", since a real size is never negative. Computed once from both
        // fields and then reused.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TokenRevokeKycTransactionBodySchema.TOKEN, token, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenRevokeKycTransactionBodySchema.ACCOUNT, account,
                    AccountID.PROTOBUF);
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
     * Hash code that skips fields holding their default value, then mixes the bits.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to the default's value adds nothing. With only a token set, the
            // pre-mix result is 31 + h(token); with both set, it is 31 * (31 + h(token)) +
            // h(account).
            if (token != null && !token.equals(DEFAULT.token)) {
                result = 31 * result + token.hashCode();
            }
            // With only an account set, the pre-mix result is 31 + h(account). A lone token and a
            // lone account with equal hashes therefore collide, but equals still tells them apart.
            if (account != null && !account.equals(DEFAULT.account)) {
                result = 31 * result + account.hashCode();
            }
            // Shift-add and xor rounds spread the 31-based result over all bits before the cast
            // keeps the low 32. A mixed value of -1 is recomputed on each call.
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        if (that != null && getClass() == that.getClass()) {
            TokenRevokeKycTransactionBody thatObj = (TokenRevokeKycTransactionBody) that;
            // Each field is compared null-aware: both null counts as equal, one null does not.
            if (token == null && thatObj.token != null) {
                return false;
            }
            if (token != null && !token.equals(thatObj.token)) {
                return false;
            }
            if (account == null && thatObj.account != null) {
                return false;
            }
            if (account != null && !account.equals(thatObj.account)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Override toString for easier debugging
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public String toString() {
        return "TokenRevokeKycTransactionBody[token="+ token +", account="+ account +']';
    }

    /**
     * A convenience method to check if this object's {@code token} field has been set.
     * @return true when the {@code token} field has been set
     */
    public boolean hasToken() {
        return token != null;
    }

    /**
     * A token for which to revoke KYC.
     *
     * The returned object, if present, is immutable. The Object returned via this
     * method is equivalent to the Object returned from {@link #token()},
     * except that a default object will be returned if the field is not present.
     *
     * @param defaultValue The value to return if the field isn't present.
     */
    public TokenID tokenOrElse(@NonNull TokenID defaultValue) {
        // Returns defaultValue only when token is null.
        return hasToken() ? token : defaultValue;
    }

    /**
     * A token for which to revoke KYC.
     * The returned object, if present, is immutable. The Object returned via this
     * method is equivalent to the Object returned from {@link #token()}.
     *
     * @throws NullPointerException if the field isn't present
     */
    @NonNull
    public TokenID tokenOrThrow() {
        return Objects.requireNonNull(token, "Field token is null");
    }

    /**
     * A token for which to revoke KYC.
     * @param ifPresent a Consumer which receives the value of the field, if set.
     * If the field is not set, the Consumer will not be called.
     * The Object passed via this method is equivalent to the Object returned from
     * {@link #token()}.
     */
    public void ifToken(@NonNull Consumer<TokenID> ifPresent) {
        // The consumer is skipped when token is null, so it never receives null.
        if (hasToken()) {
            ifPresent.accept(token);
        }
    }

    /**
     * A convenience method to check if this object's {@code account} field has been set.
     * @return true when the {@code account} field has been set
     */
    public boolean hasAccount() {
        return account != null;
    }

    /**
     * An account for which to revoke KYC.
     *
     * The returned object, if present, is immutable. The Object returned via this
     * method is equivalent to the Object returned from {@link #account()},
     * except that a default object will be returned if the field is not present.
     *
     * @param defaultValue The value to return if the field isn't present.
     */
    public AccountID accountOrElse(@NonNull AccountID defaultValue) {
        return hasAccount() ? account : defaultValue;
    }

    /**
     * An account for which to revoke KYC.
     * The returned object, if present, is immutable. The Object returned via this
     * method is equivalent to the Object returned from {@link #account()}.
     *
     * @throws NullPointerException if the field isn't present
     */
    @NonNull
    public AccountID accountOrThrow() {
        return Objects.requireNonNull(account, "Field account is null");
    }

    /**
     * An account for which to revoke KYC.
     * @param ifPresent a Consumer which receives the value of the field, if set.
     * If the field is not set, the Consumer will not be called.
     * The Object passed via this method is equivalent to the Object returned from
     * {@link #account()}.
     */
    public void ifAccount(@NonNull Consumer<AccountID> ifPresent) {
        if (hasAccount()) {
            ifPresent.accept(account);
        }
    }

    /** Method to return a builder initialized with the values of this object. */
    public Builder copyBuilder() {
        // The builder gets the current values. Its setters reassign its own fields, so edits never
        // change this instance.
        return new Builder(token, account);
    }
    /** @return a builder for building instances of {@link TokenRevokeKycTransactionBody} */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for {@link TokenRevokeKycTransactionBody}
     */
    public static final class Builder {
        /**
         * Both start null, so build() with no setter yields an instance equal to DEFAULT.
         */
        @Nullable private TokenID token = null;
        @Nullable private AccountID account = null;

        /** Empty constructor for use by PBJ and testing only. */
        public Builder() { }
        /** Copy constructor for use by PBJ and testing only.*/
        public Builder(TokenID token, AccountID account) {
            this.token = token;
            this.account = account;
        }

        /** build a new instance of {@link TokenRevokeKycTransactionBody} */
        public TokenRevokeKycTransactionBody build() {
            return new TokenRevokeKycTransactionBody(token, account);
        }

        /**
         * A token for which to revoke KYC.
         */
        public Builder token(@Nullable TokenID token) {
            this.token = token;
            return this;
        }

        /**
         * A token for which to revoke KYC.
         * Builds the given {@link TokenID.Builder} and sets the result as the token.
         */
        public Builder token(TokenID.Builder  builder) {
            // The nested builder is built now, so later changes to it don't reach this body. A
            // null builder throws NullPointerException.
            return token(builder.build());
        }

        /**
         * An account for which to revoke KYC.
         */
        public Builder account(@Nullable AccountID account) {
            this.account = account;
            return this;
        }

        /**
         * An account for which to revoke KYC.
         * Builds the given {@link AccountID.Builder} and sets the result as the account.
         */
        public Builder account(AccountID.Builder  builder) {
            // As with token(TokenID.Builder): built immediately, and a null builder throws
            // NullPointerException.
            return account(builder.build());
        }
    } // End of Builder
}
