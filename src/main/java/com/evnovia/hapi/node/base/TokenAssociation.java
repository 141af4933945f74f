package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TokenAssociationJsonCodec;
import com.evnovia.hapi.node.base.codec.TokenAssociationProtoCodec;
import com.evnovia.hapi.node.base.schema.TokenAssociationSchema;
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
 * This message defines the association between a token and an account.
 *
 * A token MUST be associated to an account before any operation can be
 * performed using that Token-Account relationship, including transferring
 * value, approving an allowance, burning or wiping a token balance, etc.
 *
 * An association is required even when the account owner is also the
 * token treasury account.
 *
 * An association is required even when the account owner already has a
 * transferable balance of the token. For example, this is required in
 * order to establish the account as a _receiver_ of the token before
 * another user attempts a transfer.
 *
 * An association MUST not be repeated between the same token and account.
 * Attempting to repeat an association for the same token and account pair
 * MUST fail.
 *
 * An association MUST be paid for by the account owner or another account
 * (with permission from the account owner), with the `auto_renew_account`.
 *
 * This message has no other usage outside the association of a token to
 * an account.
 */
public final class TokenAssociation {
    /**
     * Specifies the token to be associated with an account.
     */
    @Nullable private final TokenID tokenId;
    /**
     * Specifies the account which will be associated with the token.
     */
    @Nullable private final AccountID accountId;

    /**
     * The protobuf codec for parsing bytes into this type or to write this
     * object out as bytes.
     */
    public static final Codec<TokenAssociation> PROTOBUF = new TokenAssociationProtoCodec();

    /**
     * The JSON codec for parsing JSON into this type or write this
     * object out as JSON.
     */
    public static final JsonCodec<TokenAssociation> JSON = new TokenAssociationJsonCodec();

    /**
     * A constant default instance of TokenAssociation. All fields are defaulted.
     */
    public static final TokenAssociation DEFAULT = newBuilder().build();

    // Cached hash code and protobuf encoded size
     private int $hashCode = -1;
    /**
     * -1 marks both caches as not computed. Both fields are final, so each cache is filled once
     * and then kept.
     */
    private int $protobufEncodedSize = -1;

    /** Unknown fields kept from parsing, or null if there are none. */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a TokenAssociation record instance.
     *
     * @param tokenId Specifies the token to be associated with an account.
     *                <blockquote>tag=1;</blockquote>
     * @param accountId Specifies the account which will be associated with the token.
     *                <blockquote>tag=2;</blockquote>
     */
    public TokenAssociation(final TokenID tokenId, final AccountID accountId) {
        this(tokenId, accountId, null);
    }

    /**
     * Create a TokenAssociation record instance.
     *
     * @param tokenId Specifies the token to be associated with an account.
     *                <blockquote>tag=1;</blockquote>
     * @param accountId Specifies the account which will be associated with the token.
     *                <blockquote>tag=2;</blockquote>
     * @param $unknownFields the unknown fields kept from parsing, or null if there are none
     */
    public TokenAssociation(final TokenID tokenId, final AccountID accountId,
            @Nullable final List<UnknownField> $unknownFields) {
        // Either argument may be null, which means the field is unset. An unset field is different
        // from a set ID whose numbers are all zero, and the has methods report that difference.
        this.tokenId = tokenId;
        this.accountId = accountId;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Getter for the field</p><b>tokenId</b></p>
     *
     * <p>Specifies the token to be associated with an account.
     *                <blockquote>tag=1;</blockquote>
     */
    public TokenID tokenId() {
        return tokenId;
    }

    /**
     * Getter for the field</p><b>accountId</b></p>
     *
     * <p>Specifies the account which will be associated with the token.
     *                <blockquote>tag=2;</blockquote>
     */
    public AccountID accountId() {
        return accountId;
    }

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Standard getter, see corresponding message field for documentation.
     *
     * @return ProtobufEncodedSize
     */
    public int protobufSize() {
        // calculateSize() method is code-generated
        if ($protobufEncodedSize == -1){
            int _size = 0;
            // Each message field is sized by that type's own codec, under its tag from the schema.
            // The sum is cached for later calls.
            _size += ProtoWriterTools.sizeOfMessage(TokenAssociationSchema.TOKEN_ID, this.tokenId, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenAssociationSchema.ACCOUNT_ID, this.accountId, AccountID.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override for hash code.
     * @return hash code as an integer hash with good overall character distribution.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.tokenId is null, and TokenID.equals returns false for null. So any non-null
            // tokenId contributes to the hash, even one equal to TokenID.DEFAULT; only an unset
            // field is skipped. With only tokenId set and hashing to h, result is 31 + h before
            // mixing.
            if (tokenId != null && !tokenId.equals(DEFAULT.tokenId)) {
                result = 31 * result + tokenId.hashCode();
            }
            // The same skip applies to accountId. With both fields unset, result stays 1, the same
            // value DEFAULT produces.
            if (accountId != null && !accountId.equals(DEFAULT.accountId)) {
                result = 31 * result + accountId.hashCode();
            }
            // mix the result as a long for a well distributed int hash
            long hashCode = result;
            // These rounds spread result's bits over the long before the cast keeps the low 32. A
            // mixed value of exactly -1 is not cached and is recomputed on each call.
            hashCode = hashCode + (hashCode << 30);
            hashCode = hashCode ^ (hashCode >>> 27);
            hashCode = hashCode + (hashCode << 16);
            hashCode = hashCode ^ (hashCode >>> 20);
            hashCode = hashCode + (hashCode << 5);
            hashCode = hashCode ^ (hashCode >>> 18);
            hashCode = hashCode + (hashCode << 10);
            hashCode = hashCode ^ (hashCode >>> 24);
            hashCode = hashCode + (hashCode << 30);
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Standard equals.
     * @param that to compare
     * @return true if and only if all fields match.
     */
    @Override
    public boolean equals(final Object that) {
        // The class is final, so comparing classes matches an instanceof test apart from null.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            final TokenAssociation thatObj = (TokenAssociation) that;
            // Null on both sides counts as a match, and null on one side only is a mismatch. For
            // the non-null case, TokenID.equals already returns false when the other side is null.
            if (this.tokenId == null && thatObj.tokenId != null) return false;
            if (this.tokenId != null && !this.tokenId.equals(thatObj.tokenId)) return false;
            if (this.accountId == null && thatObj.accountId != null) return false;
            if (this.accountId != null && !this.accountId.equals(thatObj.accountId)) return false;
            return true;
        }
    }

    /**
     * Override toString for pretty printing
     * @return the pretty printed object
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("TokenAssociation[");
        builder.append("tokenId=");
        // An unset field prints as "null", because StringBuilder renders a null reference that
        // way.
        builder.append(this.tokenId);
        builder.append(", ");
        builder.append("accountId=");
        builder.append(this.accountId);
        builder.append(']');
        return builder.toString();
    }

    /**
     * A helper method that achieves field presence on the field tokenId.
     * @return true if tokenId has a value.
     */
    public boolean hasTokenId() {
        return this.tokenId != null;
    }

    /**
     * If <b>tokenId</b> is not set, this method will return the
     * <b>defaultValue</b>. Otherwise, it will return the value set for the
     * field <b>tokenId</b>.
     *
     * @param defaultValue The value to return if tokenId is not set.
     * @return <b>tokenId</b> or the <b>defaultValue</b> if not set.
     */
    public TokenID tokenIdOrElse(@NonNull final TokenID defaultValue) {
        // defaultValue is returned only when tokenId is unset. It is returned as given, with no
        // null check.
        return hasTokenId() ? tokenId : defaultValue;
    }

    /**
     * If <b>tokenId</b> is not set, this method will throw a
     * NullPointerException. Otherwise, it will return the value set for the
     * field <b>tokenId</b>.
     *
     * @return A non-null value for <b>tokenId</b>, if set.
     * @throws NullPointerException if tokenId is not set.
     */
    public @NonNull TokenID tokenIdOrThrow() {
        // The message names the field, so the exception shows which field was unset.
        return Objects.requireNonNull(tokenId, "Field tokenId is null");
    }

    /**
     * Invokes the supplied {@link Consumer} if the field <b>tokenId</b>
     * has a value.
     *
     * @param ifPresent Consumes the value, if present
     */
    public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {
        // The consumer is only touched when tokenId is set. With tokenId unset, even a null
        // consumer raises no exception.
        if (hasTokenId()) {
            ifPresent.accept(tokenId);
        }
    }

    /**
     * A helper method that achieves field presence on the field accountId.
     * @return true if accountId has a value.
     */
    public boolean hasAccountId() {
        return this.accountId != null;
    }

    /**
     * If <b>accountId</b> is not set, this method will return the
     * <b>defaultValue</b>. Otherwise, it will return the value set for the
     * field <b>accountId</b>.
     *
     * @param defaultValue The value to return if accountId is not set.
     * @return <b>accountId</b> or the <b>defaultValue</b> if not set.
     */
    public AccountID accountIdOrElse(@NonNull final AccountID defaultValue) {
        return hasAccountId() ? accountId : defaultValue;
    }

    /**
     * If <b>accountId</b> is not set, this method will throw a
     * NullPointerException. Otherwise, it will return the value set for the
     * field <b>accountId</b>.
     *
     * @return A non-null value for <b>accountId</b>, if set.
     * @throws NullPointerException if accountId is not set.
     */
    public @NonNull AccountID accountIdOrThrow() {
        return Objects.requireNonNull(accountId, "Field accountId is null");
    }

    /**
     * Invokes the supplied {@link Consumer} if the field <b>accountId</b>
     * has a value.
     *
     * @param ifPresent Consumes the value, if present
     */
    public void ifAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        // As with ifTokenId, the consumer is not called, or even dereferenced, when accountId is
        // unset.
        if (hasAccountId()) {
            ifPresent.accept(accountId);
        }
    }

    /**
     * Provides a new Builder from the field values in this TokenAssociation.
     * @return A new Builder initialized with the field values of <b>this</b>.
     */
    public Builder copyBuilder() {
        // The new builder gets the same references. TokenID is immutable, so sharing it cannot
        // change this instance.
        return new Builder(this.tokenId, this.accountId);
    }

    /**
     * Static factory for a new Builder, initialized to default values.
     * @return A new default-constructed Builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * This builder produces non-mutable instances of TokenAssociation.
     *
     * This message defines the association between a token and an account.
     * A token MUST be associated to an account before any operation can be
     * performed using that Token-Account relationship, including transferring
     * value, approving an allowance, burning or wiping a token balance, etc.
     * An association is required even when the account owner is also the
     * token treasury account.
     * An association is required even when the account owner already has a
     * transferable balance of the token. For example, this is required in
     * order to establish the account as a _receiver_ of the token before
     * another user attempts a transfer.
     * An association MUST not be repeated between the same token and account.
     * Attempting to repeat an association for the same token and account pair
     * MUST fail.
     * An association MUST be paid for by the account owner or another account
     * (with permission from the account owner), with the `auto_renew_account`.
     * This message has no other usage outside the association of a token to
     * an account.
     */
    public static final class Builder {

        // Fields code-gen from TokenAssociation
        @Nullable private TokenID tokenId = null;
        /**
         * Both fields start unset, so a builder used without setters yields an instance equal to
         * DEFAULT.
         */
        @Nullable private AccountID accountId = null;

        /** Create a Builder with all fields unset */
        public Builder() {
            super();
        }

        /** Create a Builder from an existing instance of TokenAssociation */
        public Builder(final TokenID tokenId, final AccountID accountId) {
            this.tokenId = tokenId;
            this.accountId = accountId;
        }

        // Code-gen from here down
        /** Create a TokenAssociation record from this in-progress Builder */
        public TokenAssociation build() {
            return new TokenAssociation(
                tokenId,
                accountId);
        }

        /**
         * <p>This can be set to either an already built TokenID, or null,
         * or set using the builder for TokenID
         * by calling {@link TokenID.Builder#build()}.
         * <pre>Example {@code TokenID.newBuilder()
         *     .field(value)
         *     .build();}</pre>
         *
         * <p>If set to null, the tokenId will be considered
         * <em>not set</em> in this Builder.
         *
         * @param tokenId The value to set, or null to clear the field.
         * @return <b>this</b>the current builder for method chaining.
         */
        public Builder tokenId(@Nullable final TokenID tokenId) {
            // Passing null clears the field. It does not set an all-zero ID.
            this.tokenId = tokenId;
            return this;
        }

        /**
         * <p>This must be set using a builder for TokenID
         * by calling {@link TokenID.Builder#build()}.
         * <pre>Example {@code TokenID.newBuilder()
         *     .field(value)
         *     .build();}</pre>
         *
         * @param builder The builder to use to build the
         * value, which must not be null.
         * @return <b>this</b> the current builder for method chaining.
         */
        public Builder tokenId(TokenID.Builder builder) {
            // The given builder is built right away, so later changes to it do not reach this
            // builder. A null builder throws NullPointerException here.
            this.tokenId = builder.build();
            return this;
        }

        /**
         * <p>This can be set to either an already built AccountID, or null,
         * or set using the builder for AccountID
         * by calling {@link AccountID.Builder#build()}.
         * <pre>Example {@code AccountID.newBuilder()
         *     .field(value)
         *     .build();}</pre>
         *
         * <p>If set to null, the accountId will be considered
         * <em>not set</em> in this Builder.
         *
         * @param accountId The value to set, or null to clear the field.
         * @return <b>this</b>the current builder for method chaining.
         */
        public Builder accountId(@Nullable final AccountID accountId) {
            this.accountId = accountId;
            return this;
        }

        /**
         * <p>This must be set using a builder for AccountID
         * by calling {@link AccountID.Builder#build()}.
         * <pre>Example {@code AccountID.newBuilder()
         *     .field(value)
         *     .build();}</pre>
         *
         * @param builder The builder to use to build the
         * value, which must not be null.
         * @return <b>this</b> the current builder for method chaining.
         */
        public Builder accountId(AccountID.Builder builder) {
            // This is built at call time, as in the TokenID overload, so later edits to the passed
            // builder have no effect.
            this.accountId = builder.build();
            return this;
        }
    }
}
