package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenAllowanceJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenAllowanceProtoCodec;
import com.evnovia.hapi.node.token.schema.TokenAllowanceSchema;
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
 * Immutable value holding a token ID, an owner, a spender and an amount. Any of the three IDs may
 * be absent, and amount is 0 when unset. Nothing here checks the amount's sign or whether owner
 * and spender differ. The hash and encoded size are computed once and cached.
 */
public final class TokenAllowance {
    /**
     * Represents the data format for the Protobuf codec.
     */
    public static final Codec<TokenAllowance> PROTOBUF = new TokenAllowanceProtoCodec();

    /**
     * Represents the data format for the JSON codec.
     */
    public static final JsonCodec<TokenAllowance> JSON = new TokenAllowanceJsonCodec();

    /**
     * Represents a default or initial value for a {@link TokenAllowance}, useful for comparisons and initializing
     * default values in the reader.
     */
    public static final TokenAllowance DEFAULT = newBuilder().build();

    /**
     * <p>
     * The token_id is the ID of the Fungible or Common token.
     * </p>
     */
    @Nullable private final TokenID tokenId;
    /**
     * <p>
     * The account_id of the owner.
     * </p>
     */
    @Nullable private final AccountID owner;
    /**
     * <p>
     * An ID of the account which is being granted the allowance.
     * </p>
     */
    @Nullable private final AccountID spender;
    /**
     * <p>
     * An amount of the token to grant as an allowance, in the lowest denomination possible.
     * </p>
     */
    private final long amount;

    // Cache of the hash code for this object.
    private int $hashCode = -1;
    // Cache of the size of this object when encoded in Protobuf format
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a {@link TokenAllowance} record
     *
     * @param tokenId
     * @param owner
     * @param spender
     * @param amount
     */
    public TokenAllowance(@Nullable final TokenID tokenId, @Nullable final AccountID owner, @Nullable final AccountID spender, final long amount) {
        this(tokenId, owner, spender, amount, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TokenAllowance(@Nullable final TokenID tokenId, @Nullable final AccountID owner, @Nullable final AccountID spender, final long amount, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.tokenId = tokenId;
        this.owner = owner;
        this.spender = spender;
        // Every value is stored exactly as given, with no validation.
        this.amount = amount;
    }

    /**
     * <p>
     * The token_id is the ID of the Fungible or Common token.
     * </p>
     *
     * @return the value of the property. May be null.
     */
    @Nullable()
    public TokenID tokenId() {
        return tokenId;
    }
    /**
     * <p>
     * The account_id of the owner.
     * </p>
     *
     * @return the value of the property. May be null.
     */
    @Nullable()
    public AccountID owner() {
        return owner;
    }
    /**
     * <p>
     * An ID of the account which is being granted the allowance.
     * </p>
     *
     * @return the value of the property. May be null.
     */
    @Nullable()
    public AccountID spender() {
        return spender;
    }
    /**
     * <p>
     * An amount of the token to grant as an allowance, in the lowest denomination possible.
     * </p>
     *
     * @return the value of the property.
     */
    public long amount() {
        return amount;
    }

    /**
     * Gets the unknown fields from parsing this {@code TokenAllowance}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Return the size of this object when encoded in Protobuf format. This is a calculated
     * value that is cached internally, so that the cost of computing this value is viable.
     *
     * @return Size of object when encoded in Protobuf format
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. Sizes are never negative, and all fields are
        // final, so the sum is computed once and stays valid.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(TokenAllowanceSchema.TOKEN_ID, tokenId, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenAllowanceSchema.OWNER, owner, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TokenAllowanceSchema.SPENDER, spender, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(TokenAllowanceSchema.AMOUNT, amount, true);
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
     * Compute a hash code for the data in this object.
     *
     * @return a value suitable for efficiently hashing this object.
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed. A hash that mixes to exactly -1 is recomputed on
        // each call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT (null IDs, amount 0) leave no trace in the hash. So an
            // object with only owner A and one with only spender A both get 31 * 1 + hash(A)
            // before mixing; equals still tells them apart.
            if (tokenId != null && !tokenId.equals(DEFAULT.tokenId)) {
                result = 31 * result + tokenId.hashCode();
            }
            if (owner != null && !owner.equals(DEFAULT.owner)) {
                result = 31 * result + owner.hashCode();
            }
            // When both IDs are set, their order matters. Owner A with spender B gives 31 * (31 +
            // a) + b, while the swap gives 31 * (31 + b) + a, and these differ whenever a and b
            // differ.
            if (spender != null && !spender.equals(DEFAULT.spender)) {
                result = 31 * result + spender.hashCode();
            }
            // Amount 0 is skipped, so a zero amount hashes the same as an unset one. Long.hashCode
            // folds the high 32 bits onto the low 32, so 1 and 4294967296 collide before mixing.
            if (amount != DEFAULT.amount) {
                result = 31 * result + Long.hashCode(amount);
            }
            // Shift-add and shift-xor rounds spread the int result over a long, and then the cast
            // keeps the low 32 bits.
            long longHash = result;
            longHash += longHash << 30;
            longHash ^= longHash >>> 27;
            longHash += longHash << 16;
            longHash ^= longHash >>> 20;
            longHash += longHash << 5;
            longHash ^= longHash >>> 18;
            longHash += longHash << 10;
            longHash ^= longHash >>> 24;
            longHash += longHash << 30;
            $hashCode = (int) longHash;
        }
        return $hashCode;
    }

    /**
     * Partial equality check with another object (may or may not be the same type). Only tests
     * objects for equality. If {@code that} is the same class and this object and all their
     * properties are <b>equal</b>, then this method returns {@code true}, otherwise {@code false}.
     *
     * @return {@code true} if and only if {@code that} is an instance of the same type,
     *         and all properties are equal. Otherwise <code>false</code>.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TokenAllowance thatObj = (TokenAllowance) that;
        // Null-safe comparison: two absent IDs are equal, and one absent ID against a present one
        // is unequal. The same rule applies to owner and spender below.
        if (this.tokenId == null && thatObj.tokenId != null) {
            return false;
        } else if (this.tokenId != null && !this.tokenId.equals(thatObj.tokenId)) {
            return false;
        }
        if (this.owner == null && thatObj.owner != null) {
            return false;
        } else if (this.owner != null && !this.owner.equals(thatObj.owner)) {
            return false;
        }
        if (this.spender == null && thatObj.spender != null) {
            return false;
        } else if (this.spender != null && !this.spender.equals(thatObj.spender)) {
            return false;
        }
        // The amount is compared by raw value, so an unset amount equals an explicit 0.
        if (this.amount != thatObj.amount) {
            return false;
        }
        return true;
    }
    /**
     * Converts this <code>TokenAllowance</code> to a {@link String} representation. Primarily
     * used for debugging, not intended for API output. The format of the output is not
     * guaranteed and should not be relied on to stay the same.
     *
     * @return A {@link String} representation of this <code>TokenAllowance</code>.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("TokenAllowance[");

        builder.append("tokenId=").append(this.tokenId).append(", ");
        builder.append("owner=").append(this.owner).append(", ");
        builder.append("spender=").append(this.spender).append(", ");
        // Example: DEFAULT prints as TokenAllowance[tokenId=null, owner=null, spender=null,
        // amount=0].
        builder.append("amount=").append(this.amount).append(']');
        return builder.toString();
    }
    /**
     * <p>
     * The token_id is the ID of the Fungible or Common token.
     * </p>
     *
     * @return true if the value is set
     */
    public boolean hasTokenId() {
        return tokenId != null;
    }

    /**
     * <p>
     * The token_id is the ID of the Fungible or Common token.
     * </p>
     *
     * @param defaultValue the value to return if a value is not
     *        yet set or if unknown
     * @return the value set on this object if set, otherwise their
     *        defaultValue
     */
    public TokenID tokenIdOrElse(@NonNull final TokenID defaultValue) {
        return hasTokenId() ? tokenId : defaultValue;
    }

    /**
     * <p>
     * The token_id is the ID of the Fungible or Common token.
     * </p>
     *
     * @return the value for the field
     * @throws NullPointerException if the field is not set. Guard
     *        any call to this method with a call to {@link #hasTokenId}.
     */
    @NonNull
    public TokenID tokenIdOrThrow() {
        return Objects.requireNonNull(tokenId, "Field tokenId is null");
    }

    /**
     * <p>
     * The token_id is the ID of the Fungible or Common token.
     * </p>
     *
     * @param ifPresent the operation to perform
     *        if the value is set.
     */
    public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasTokenId()) {
            ifPresent.accept(tokenId);
        }
    }
    /**
     * <p>
     * The account_id of the owner.
     * </p>
     *
     * @return true if the value is set
     */
    public boolean hasOwner() {
        return owner != null;
    }

    /**
     * <p>
     * The account_id of the owner.
     * </p>
     *
     * @param defaultValue the value to return if a value is not
     *        yet set or if unknown
     * @return the value set on this object if set, otherwise their
     *        defaultValue
     */
    public AccountID ownerOrElse(@NonNull final AccountID defaultValue) {
        // defaultValue is handed back as given, even when it is null.
        return hasOwner() ? owner : defaultValue;
    }

    /**
     * <p>
     * The account_id of the owner.
     * </p>
     *
     * @return the value for the field
     * @throws NullPointerException if the field is not set. Guard
     *        any call to this method with a call to {@link #hasOwner}.
     */
    @NonNull
    public AccountID ownerOrThrow() {
        return Objects.requireNonNull(owner, "Field owner is null");
    }

    /**
     * <p>
     * The account_id of the owner.
     * </p>
     *
     * @param ifPresent the operation to perform
     *        if the value is set.
     */
    public void ifOwner(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasOwner()) {
            ifPresent.accept(owner);
        }
    }
    /**
     * <p>
     * An ID of the account which is being granted the allowance.
     * </p>
     *
     * @return true if the value is set
     */
    public boolean hasSpender() {
        return spender != null;
    }

    /**
     * <p>
     * An ID of the account which is being granted the allowance.
     * </p>
     *
     * @param defaultValue the value to return if a value is not
     *        yet set or if unknown
     * @return the value set on this object if set, otherwise their
     *        defaultValue
     */
    public AccountID spenderOrElse(@NonNull final AccountID defaultValue) {
        return hasSpender() ? spender : defaultValue;
    }

    /**
     * <p>
     * An ID of the account which is being granted the allowance.
     * </p>
     *
     * @return the value for the field
     * @throws NullPointerException if the field is not set. Guard
     *        any call to this method with a call to {@link #hasSpender}.
     */
    @NonNull
    public AccountID spenderOrThrow() {
        // Throws NullPointerException with this message when no spender is set. Guard the call
        // with hasSpender().
        return Objects.requireNonNull(spender, "Field spender is null");
    }

    /**
     * <p>
     * An ID of the account which is being granted the allowance.
     * </p>
     *
     * @param ifPresent the operation to perform
     *        if the value is set.
     */
    public void ifSpender(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasSpender()) {
            ifPresent.accept(spender);
        }
    }

    /**
     * Creates a builder pre-initialized with the properties of this object. If
     * {@link Builder#build()} is invoked immediately, a new copy of this object
     * will be returned, with all the same properties set. If, however, you modify some or all
     * properties on the builder before calling {@link Builder#build()}, then a new object will
     * be returned with all the same <b>unchanged</b> properties, plus all the <b>changed
     * properties</b>.
     *
     * @return a new {@link Builder} for building instances of this object type. Never null.
     */
    @NonNull
    public Builder copyBuilder() {
        // All four fields are carried over. The builder holds its own references, so its setters
        // do not change this object.
        return new Builder(tokenId, owner, spender, amount);
    }

    /**
     * Creates a builder for building instances of this object. Once the data on the builder
     * has been set up, call {@link Builder#build()} to produce an immutable instance of the
     * {@link TokenAllowance}. A single builder can be used to build as many objects as you need.
     *
     * @return a new {@link Builder} for building instances of this object type. Never null.
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for building instances of {@link TokenAllowance}. This builder implementation
     * is a "normal" builder that: (a) is NOT THREAD SAFE (b) has NO VALIDATION of the field
     * data (c) DOES NOT MAKE DEFENSIVE COPIES (d) WILL REUSE and MUTATE <b>this</b> instance.
     * This makes this builder an _efficient_ way to build immutable instances while minimizing
     * creation of unnecessary objects. In particular, {@link #build()} will create an instance
     * of the {@link TokenAllowance} but will NOT create a new <b>this</b> and will have _minimal_
     * other object creation impact.
     */
    public static final class Builder {
        /**
         * These start values match DEFAULT: no IDs and amount 0. One builder can produce many
         * objects, and each reflects the values set at the time of its build().
         */
        @Nullable private TokenID tokenId = null;
        @Nullable private AccountID owner = null;
        @Nullable private AccountID spender = null;
        private long amount = 0L;

        /**
         * Create an empty builder.
         */
        public Builder() {
        }

        /**
         * Create a builder, initialized with the given values.
         *
         * @param tokenId the initial tokenId
         * @param owner the initial owner
         * @param spender the initial spender
         * @param amount the initial amount
         */
        public Builder(final TokenID tokenId, final AccountID owner, final AccountID spender, final long amount) {
            this.tokenId = tokenId;
            this.owner = owner;
            this.spender = spender;
            this.amount = amount;
        }

        /**
         * Build a {@link TokenAllowance} object instance from the contents of this builder.
         * This method does NOT do any defensive copy, nor does it do _any_ data
         * validation on this data.
         *
         * @return a {@link TokenAllowance} built with the data from this builder.
         */
        @NonNull
        public TokenAllowance build() {
            return new TokenAllowance(tokenId, owner, spender, amount);
        }

        /**
         * <p>
         * The token_id is the ID of the Fungible or Common token.
         * </p>
         *
         * @param tokenId the value to use.
         * @return {@code this} object for use in a chained expression. Never null.
         */
        @NonNull
        public Builder tokenId(@Nullable final TokenID tokenId) {
            this.tokenId = tokenId;
            return this;
        }

        /**
         * <p>
         * The token_id is the ID of the Fungible or Common token.
         * </p>
         *
         * @param builder to create tokenId
         * @return {@code this} object for use in a chained expression. Never null.
         */
        @NonNull
        public Builder tokenId(@NonNull final TokenID.Builder builder) {
            // The nested builder is built immediately, so later edits to it are not seen. A null
            // builder throws NullPointerException.
            this.tokenId = builder.build();
            return this;
        }
        /**
         * <p>
         * The account_id of the owner.
         * </p>
         *
         * @param owner the value to use.
         * @return {@code this} object for use in a chained expression. Never null.
         */
        @NonNull
        public Builder owner(@Nullable final AccountID owner) {
            this.owner = owner;
            return this;
        }

        /**
         * <p>
         * The account_id of the owner.
         * </p>
         *
         * @param builder to create owner
         * @return {@code this} object for use in a chained expression. Never null.
         */
        @NonNull
        public Builder owner(@NonNull final AccountID.Builder builder) {
            this.owner = builder.build();
            return this;
        }
        /**
         * <p>
         * An ID of the account which is being granted the allowance.
         * </p>
         *
         * @param spender the value to use.
         * @return {@code this} object for use in a chained expression. Never null.
         */
        @NonNull
        public Builder spender(@Nullable final AccountID spender) {
            this.spender = spender;
            return this;
        }

        /**
         * <p>
         * An ID of the account which is being granted the allowance.
         * </p>
         *
         * @param builder to create spender
         * @return {@code this} object for use in a chained expression. Never null.
         */
        @NonNull
        public Builder spender(@NonNull final AccountID.Builder builder) {
            this.spender = builder.build();
            return this;
        }
        /**
         * <p>
         * An amount of the token to grant as an allowance, in the lowest denomination possible.
         * </p>
         *
         * @param amount the value to use.
         * @return {@code this} object for use in a chained expression. Never null.
         */
        @NonNull
        public Builder amount(final long amount) {
            // No range check: negative amounts are kept as given.
            this.amount = amount;
            return this;
        }
    }
}
