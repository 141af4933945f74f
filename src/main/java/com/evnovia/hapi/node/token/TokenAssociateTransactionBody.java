package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenAssociateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenAssociateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenAssociateTransactionBodySchema;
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
 * Transaction body that associates an account with a list of tokens.
 */
public final class TokenAssociateTransactionBody {
    /**
     * The codecs and DEFAULT are shared static instances. DEFAULT has a null account and an empty
     * token list, and hashCode compares the account against DEFAULT's.
     */
    public static final @NonNull Codec<TokenAssociateTransactionBody> PROTOBUF = new TokenAssociateTransactionBodyProtoCodec();
    public static final @NonNull JsonCodec<TokenAssociateTransactionBody> JSON = new TokenAssociateTransactionBodyJsonCodec();
    public static final @NonNull TokenAssociateTransactionBody DEFAULT = newBuilder().build();
    private final @Nullable AccountID account;
    private final @NonNull List<TokenID> tokens;
    /**
     * Both caches use -1 to mean "not computed yet". The fields are final and int writes are
     * atomic, so threads racing on these caches can at worst compute the same value twice.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * The public constructor for this class.
     * @param account The account to be associated with the tokens.
     * @param tokens The tokens to be associated with the account; null becomes an empty list.
     */
    public TokenAssociateTransactionBody(@Nullable final AccountID account, @NonNull final List<TokenID> tokens) {
        this(account, tokens, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenAssociateTransactionBody(@Nullable final AccountID account, @NonNull final List<TokenID> tokens, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.account = account;
        // The list is stored as passed, not copied, so the caller must not change it afterwards or
        // the cached size and hash go stale. Null is replaced so that readers never get a null
        // list.
        this.tokens = tokens == null ? Collections.emptyList() : tokens;
    }

    // Model Object Methods
    /**
     * Gets the account field.
     */
    public @Nullable AccountID account() {
        return account;
    }

    /**
     * Gets the tokens field.
     */
    public @NonNull List<TokenID> tokens() {
        return tokens;
    }

    // Standard Helper Methods
    // Computes the protobuf-encoded size once and caches it.
    /**
     * Gets the unknown fields from parsing this {@code TokenAssociateTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TokenAssociateTransactionBodySchema.ACCOUNT, account, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessageList(TokenAssociateTransactionBodySchema.TOKENS, tokens, TokenID.PROTOBUF);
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
     * Override for equals.
     */
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TokenAssociateTransactionBody thatObj = (TokenAssociateTransactionBody) that;
        if (this.account == null && thatObj.account != null) {
            return false;
        }
        if (this.account != null && !this.account.equals(thatObj.account)) {
            return false;
        }
        if (this.tokens == null && thatObj.tokens != null) {
            return false;
        }
        if (this.tokens != null && !this.tokens.equals(thatObj.tokens)) {
            return false;
        }
        return true;
    }

    /**
     * Override for hashcode.
     */
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // An account equal to DEFAULT's adds nothing. Tokens hash in list order, so reordering
            // them changes the hash, just as it changes List.equals. With no account and no
            // tokens, result stays 1.
            if (account != null && !account.equals(DEFAULT.account)) {
                result = 31 * result + account.hashCode();
            }
            if (tokens != null) {
                for (final Object value : tokens) {
                    if (value != null) {
                        result = 31 * result + value.hashCode();
                    } else {
                        // A null element still multiplies by 31, so its position affects the hash.
                        result = 31 * result;
                    }
                }
            }
            // Mix the bits of the combined field hash
            long hashCode = result;
            // The mixing runs in a long so that the left shifts keep high bits for the right
            // shifts to fold back down. The cast keeps only the low 32 bits.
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

    /**
     * Returns a pretty string representation of this object.
     */
    public String toString() {
        final StringBuilder sb = new StringBuilder("TokenAssociateTransactionBody[");
        // StringBuilder prints a null account as "null", so DEFAULT prints as
        // TokenAssociateTransactionBody[account=null, tokens=[]].
        sb.append("account=").append(account).append(", ");
        sb.append("tokens=").append(tokens).append("]");
        return sb.toString();
    }

    /**
     * Indicates whether the "account" field is set.
     */
    public boolean hasAccount() {
        return account != null;
    }
    /**
     * Gets the "account" field, or the given default value if it is not set.
     */
    public @NonNull AccountID accountOrElse(@NonNull final AccountID defaultValue) {
        return hasAccount() ? account : defaultValue;
    }
    /**
     * Gets the "account" field, throwing if it is not set.
     */
    public @NonNull AccountID accountOrThrow() {
        // Throws NullPointerException with this message when account is unset.
        return Objects.requireNonNull(account, "Field account is null");
    }
    /**
     * Convenience method, if "account" field is set then the provided consumer will executed with it as a parameter.
     */
    public void ifAccount(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccount()) {
            ifPresent.accept(account);
        }
    }

    public Builder copyBuilder() {
        // The new builder holds the same list reference as this object.
        return new Builder(account, tokens);
    }

    public static Builder newBuilder() {
        return new Builder();
    }



    /**
     * Builder class
     */
    public static final class Builder {
        private @Nullable AccountID account = null;
        private @NonNull List<TokenID> tokens = Collections.emptyList();

        public Builder() {
        }

        public Builder(final @Nullable AccountID account, final @NonNull List<TokenID> tokens) {
            this.account = account;
            this.tokens = tokens == null ? Collections.emptyList() : tokens;
        }

        public TokenAssociateTransactionBody build() {
            return new TokenAssociateTransactionBody(account, tokens);
        }

        public Builder account(final @Nullable AccountID value) {
            account = value;
            return this;
        }

        public Builder account(final @NonNull AccountID.Builder value) {
            // A null builder throws NullPointerException here.
            account = value.build();
            return this;
        }

        public Builder tokens(final @NonNull List<TokenID> value) {
            tokens = value != null ? value : Collections.emptyList();
            return this;
        }

        public Builder tokens(final @NonNull TokenID... value) {
            // List.of returns an unmodifiable list and throws NullPointerException on any null
            // element. Only a null array becomes empty, while the List overload keeps null
            // elements as given.
            tokens = value == null ? Collections.emptyList() : List.of(value);
            return this;
        }
    }
}
