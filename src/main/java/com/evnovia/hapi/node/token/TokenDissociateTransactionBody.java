package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenDissociateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenDissociateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenDissociateTransactionBodySchema;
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
 * The transaction body for the TokenDissociate transaction.
 */
public final class TokenDissociateTransactionBody {
    /**
     * Shared {@link Codec} for parsing and writing for protobuf format
     */
    public static final Codec<TokenDissociateTransactionBody> PROTOBUF = new TokenDissociateTransactionBodyProtoCodec();

    /**
     * Shared {@link JsonCodec} for parsing and writing for json format
     */
    public static final JsonCodec<TokenDissociateTransactionBody> JSON = new TokenDissociateTransactionBodyJsonCodec();

    /**
     * Default instance of TokenDissociateTransactionBody */
    public static final TokenDissociateTransactionBody DEFAULT = newBuilder().build();

    /** The account (omitted when it's the one who is signing) */
    @Nullable
    private final AccountID account;
    /** The tokens to dissociate */
    @NonNull
    private final List<TokenID> tokens;

    /**
     * -1 means "not computed yet". A hash that really comes out as -1 is recomputed on every call;
     * the result is still correct but is never cached.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /** Creates an instance; a null token list becomes an empty list */
    public TokenDissociateTransactionBody(AccountID account, List<TokenID> tokens) {
        this(account, tokens, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenDissociateTransactionBody(AccountID account, List<TokenID> tokens, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.account = account;
        // The list is stored as passed, so the caller must not change it afterwards, or the cached
        // size and hash stop matching its contents. A null list becomes empty, so tokens() never
        // returns null.
        this.tokens = tokens == null ? Collections.emptyList() : tokens;
    }

    public AccountID account() {
        return account;
    }

    public List<TokenID> tokens() {
        return tokens;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenDissociateTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /** Returns the protobuf encoded size of this object */
    public int protobufSize() {
        // The size is computed once and then reused. Both fields are final, so computing it again
        // would give the same value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TokenDissociateTransactionBodySchema.ACCOUNT, account, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(TokenDissociateTransactionBodySchema.TOKENS, tokens, TokenID.PROTOBUF);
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
            // DEFAULT.account is null, so any set account is mixed in. An unset account leaves
            // result at 1.
            if ((account != null) && !account.equals(DEFAULT.account)) result = 31 * result + account.hashCode();
            if (tokens != null) {
                for (var value : tokens) {
                    // A null element still multiplies by 31, so its position counts: [null, a]
                    // hashes differently from [a].
                    if (value != null) result = 31 * result + value.hashCode();
                    else result = 31 * result;
                }
            }
            // The value is widened to long so the shifts keep the high bits until the final cast.
            // For an empty instance, result is 1 and the first step gives 1 + 2^30 = 1073741825.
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
        if (that == null || getClass() != that.getClass()) {
            return false;
        } else {
            var thatObj = (TokenDissociateTransactionBody) that;
            if (account == null && thatObj.account != null) {
                return false;
            }
            else if (account != null && !account.equals(thatObj.account)) {
                return false;
            }
            // List.equals depends on order, so the same tokens listed in a different order make
            // two bodies unequal.
            if (tokens == null && thatObj.tokens != null) {
                return false;
            }
            else if (tokens != null && !tokens.equals(thatObj.tokens)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public String toString() {
        return "TokenDissociateTransactionBody[" +
                "account=" + account + ", " +
                "tokens=" + tokens + ']';
    }

    /** Returns true if the field {@code account} has been set */
    public boolean hasAccount() {
        return account != null;
    }

    /** Returns the value of the {@code account} field if it has been set, otherwise returns {@code defaultValue} */
    public AccountID accountOrElse(@NonNull final AccountID defaultValue) {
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

    /** Convert an object of type TokenDissociateTransactionBody to the builder. */
    public Builder copyBuilder() {
        // The builder receives this same list reference, so a body rebuilt from it shares the list
        // with this one.
        return new Builder(account,tokens);
    }

    /** Return a builder initialized to default values. */
    public static Builder newBuilder() {
        return new Builder();
    }
    /**
     * Builder class for TokenDissociateTransactionBody. */
    public static final class Builder {
        /** The account (omitted when it's the one who is signing) */
        @Nullable
        private AccountID account = null;
        /** The tokens to dissociate */
        @NonNull
        private List<TokenID> tokens = Collections.emptyList();


        /** Default constructor */
        public Builder() { }
        public Builder(final AccountID account, final List<TokenID> tokens) {
            this.account = account;
            this.tokens = tokens == null ? Collections.emptyList() : tokens;
        }

        /** Return a TokenDissociateTransactionBody built from this builder */
        public TokenDissociateTransactionBody build() {
            return new TokenDissociateTransactionBody(account, tokens);
        }

        /** The account (omitted when it's the one who is signing) */
        public Builder account(@Nullable final AccountID account) {
            this.account = account;
            return this;
        }

        /** The account (omitted when it's the one who is signing) */
        public Builder account(final AccountID.Builder builder) {
            // The given builder is built at this point. Later changes to it do not reach this
            // builder, and a null builder throws NullPointerException.
            this.account = builder.build();
            return this;
        }
        /** The tokens to dissociate */
        public Builder tokens(@NonNull final List<TokenID> tokens) {
            // A null list is stored as an empty list, even though the parameter is annotated
            // non-null.
            this.tokens = tokens != null ? tokens : Collections.emptyList();
            return this;
        }
        public Builder tokens(final TokenID... tokens) {
            // List.of copies the array and throws NullPointerException on a null element. A call
            // with no arguments gives an empty list.
            this.tokens = tokens == null ? Collections.emptyList() : List.of(tokens);
            return this;
        }

    }
}
