package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenFreezeAccountTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenFreezeAccountTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenFreezeAccountTransactionBodySchema;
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
 * A transaction body to freeze or unfreeze an account with respect to a token.
 *  If an account is frozen with respect to the token, token transfers into or out of
 *  that account are prevented. If an account is unfrozen, token transfers are allowed.
 */
public final class TokenFreezeAccountTransactionBody {
    /**
     * Shared {@link Codec} for parsing and writing for protobuf format
     */
    public static final Codec<TokenFreezeAccountTransactionBody> PROTOBUF = new TokenFreezeAccountTransactionBodyProtoCodec();

    /**
     * Shared {@link JsonCodec} for parsing and writing for json format
     */
    public static final JsonCodec<TokenFreezeAccountTransactionBody> JSON = new TokenFreezeAccountTransactionBodyJsonCodec();

    /**
     * Default instance of TokenFreezeAccountTransactionBody */
    public static final TokenFreezeAccountTransactionBody DEFAULT = newBuilder().build();

    /** The token to be operated on. */
    @Nullable
    private final TokenID token;
    /** The account to be frozen. */
    @Nullable
    private final AccountID account;

    /**
     * -1 means "not computed". If the real hash happens to be -1, it is recomputed on every call
     * instead of being cached.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /** Creates an instance with all fields */
    public TokenFreezeAccountTransactionBody(TokenID token, AccountID account) {
        this(token, account, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenFreezeAccountTransactionBody(TokenID token, AccountID account, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.token = token;
        this.account = account;
    }

    public TokenID token() {
        return token;
    }

    public AccountID account() {
        return account;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenFreezeAccountTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /** Returns the protobuf encoded size of this object */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The encoded size is the sum of both message fields. It is computed once, because
            // both fields are final.
            _size += ProtoWriterTools.sizeOfMessage(TokenFreezeAccountTransactionBodySchema.TOKEN, token, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenFreezeAccountTransactionBodySchema.ACCOUNT, account, AccountID.PROTOBUF);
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

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.token is null, so a set token is always mixed in and an unset one leaves
            // result unchanged.
            if ((token != null) && !token.equals(DEFAULT.token)) result = 31 * result + token.hashCode();
            // The running value is multiplied by 31 before the account is added. This makes field
            // order part of the hash.
            if ((account != null) && !account.equals(DEFAULT.account)) result = 31 * result + account.hashCode();
            // The value is widened to long so the shifts keep bits until the final int cast. With
            // both fields unset, result is 1 and the first step gives 1073741825.
            long l = result;
            l += (l << 30);
            l ^= (l >>> 27);
            l += (l << 16);
            l ^= (l >>> 20);
            l += (l << 5);
            l ^= (l >>> 18);
            l += (l << 10);
            l ^= (l >>> 24);
            l += (l << 30);
            $hashCode = (int) l;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        // The check uses exact class equality. Because the class is final, only another
        // TokenFreezeAccountTransactionBody can be equal.
        if (that == null || getClass() != that.getClass()) {
            return false;
        } else {
            var thatObj = (TokenFreezeAccountTransactionBody) that;
            if (token == null && thatObj.token != null) {
                return false;
            }
            else if (token != null && !token.equals(thatObj.token)) {
                return false;
            }
            if (account == null && thatObj.account != null) {
                return false;
            }
            else if (account != null && !account.equals(thatObj.account)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public String toString() {
        return "TokenFreezeAccountTransactionBody[" +
                "token=" + token + ", " +
                "account=" + account + ']';
    }

    /** Returns true if the field {@code token} has been set */
    public boolean hasToken() {
        return token != null;
    }

    /** Returns the value of the {@code token} field if it has been set, otherwise returns {@code defaultValue} */
    public TokenID tokenOrElse(@NonNull final TokenID defaultValue) {
        // The default is returned only when token is null. A set token is returned even if it
        // equals the default.
        return hasToken() ? token : defaultValue;
    }

    /** Returns the value of the {@code token} field if it has been set, otherwise throws {@link NullPointerException} */
    @NonNull
    public TokenID tokenOrThrow() {
        // This throws NullPointerException with the field name in its message when token is unset.
        return Objects.requireNonNull(token, "Field token is null");
    }

    /**
     * Call this method if you want to do something when the {@code token} field is set.
     * For example:
     * <code>
     * protobufObject.ifToken(value -> doSomething(value));
     * </code>
     * @param ifPresent The consumer to call if the field is present. The {@link TokenID} is passed in.
     */
    public void ifToken(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasToken()) {
            ifPresent.accept(token);
        }
    }

    /** Returns true if the field {@code account} has been set */
    public boolean hasAccount() {
        return account != null;
    }

    /** Returns the value of the {@code account} field if it has been set, otherwise returns {@code defaultValue} */
    public AccountID accountOrElse(@NonNull final AccountID defaultValue) {
        // The default is used only when account is null.
        return hasAccount() ? account : defaultValue;
    }

    /** Returns the value of the {@code account} field if it has been set, otherwise throws {@link NullPointerException} */
    @NonNull
    public AccountID accountOrThrow() {
        return Objects.requireNonNull(account, "Field account is null");
    }

    /**
     * Call this method if you want to do something when the {@code account} field is set.
     * For example:
     * <code>
     * protobufObject.ifAccount(value -> doSomething(value));
     * </code>
     * @param ifPresent The consumer to call if the field is present. The {@link AccountID} is passed in.
     */
    public void ifAccount(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccount()) {
            ifPresent.accept(account);
        }
    }

    /** Convert an object of type TokenFreezeAccountTransactionBody to the builder. */
    public Builder copyBuilder() {
        // The builder starts from both current values. Setting a field on it never changes this
        // instance, because its fields are final.
        return new Builder(token,account);
    }

    /** Return a builder initialized to default values. */
    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Builder class for TokenFreezeAccountTransactionBody. */
    public static final class Builder {
        /** The token to be operated on. */
        @Nullable
        private TokenID token = null;
        /** The account to be frozen. */
        @Nullable
        private AccountID account = null;


        /** Default constructor */
        public Builder() { }
        public Builder(final TokenID token, final AccountID account) {
            this.token = token;
            this.account = account;
        }

        /** Return a TokenFreezeAccountTransactionBody built from this builder */
        public TokenFreezeAccountTransactionBody build() {
            // Both fields may be null. The built body does not require either one.
            return new TokenFreezeAccountTransactionBody(token, account);
        }

        /** The token to be operated on. */
        public Builder token(@Nullable final TokenID token) {
            this.token = token;
            return this;
        }

        /** The token to be operated on. */
        public Builder token(final TokenID.Builder builder) {
            // The given builder is built at this call. Later changes to it are not seen, and a
            // null builder throws NullPointerException.
            this.token = builder.build();
            return this;
        }
        /** The account to be frozen. */
        public Builder account(@Nullable final AccountID account) {
            this.account = account;
            return this;
        }

        /** The account to be frozen. */
        public Builder account(final AccountID.Builder builder) {
            // The account builder is built at this call, so later changes to it are ignored. A
            // null builder throws NullPointerException.
            this.account = builder.build();
            return this;
        }

    }
}
