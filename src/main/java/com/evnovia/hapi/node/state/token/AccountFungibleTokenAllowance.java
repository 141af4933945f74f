package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.codec.AccountFungibleTokenAllowanceJsonCodec;
import com.evnovia.hapi.node.state.token.codec.AccountFungibleTokenAllowanceProtoCodec;
import com.evnovia.hapi.node.state.token.schema.AccountFungibleTokenAllowanceSchema;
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
 * An approved allowance of fungible token transfers for a spender.
 */
public final class AccountFungibleTokenAllowance {
    /**
     * The protobuf codec for {@link AccountFungibleTokenAllowance}.
     */
    public static final Codec<AccountFungibleTokenAllowance> PROTOBUF = new AccountFungibleTokenAllowanceProtoCodec();

    /**
     * The JSON codec for {@link AccountFungibleTokenAllowance}.
     */
    public static final JsonCodec<AccountFungibleTokenAllowance> JSON = new AccountFungibleTokenAllowanceJsonCodec();

    /**
     * The default instance of {@link AccountFungibleTokenAllowance}.
     */
    public static final AccountFungibleTokenAllowance DEFAULT = newBuilder().build();

    /**
     * Field for tokenId property.
     * <p>
     * The fungible token for which this allowance is granted.
     */
    @Nullable
    private final TokenID tokenId;
    /**
     * Field for spenderId property.
     * <p>
     * The address of the spender that is granted the below amount to be used for
     * fungible token transfers on behalf of the grantor.
     */
    @Nullable
    private final AccountID spenderId;
    /**
     * Field for amount property.
     * <p>
     * The amount of the token to be allowed.
     */
    private final long amount;

    /**
     * Cached hash code for the entire POJO.
     */
    private int $hashCode = -1;

    /**
     * Cached byte size for protobuf serialization.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a pre-populated AccountFungibleTokenAllowance.
     */
    public AccountFungibleTokenAllowance(final TokenID tokenId, final AccountID spenderId, final long amount) {
        this(tokenId, spenderId, amount, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public AccountFungibleTokenAllowance(final TokenID tokenId, final AccountID spenderId, final long amount,
            @Nullable final List<UnknownField> $unknownFields) {
        // No validation here. Null references mean unset, and amount is stored as given, negative
        // values included.
        this.tokenId = tokenId;
        this.spenderId = spenderId;
        this.amount = amount;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * The fungible token for which this allowance is granted.
     *
     * @return the value of the tokenId property.
     */
    public TokenID tokenId() {
        return tokenId;
    }

    /**
     * The address of the spender that is granted the below amount to be used for
     * fungible token transfers on behalf of the grantor.
     *
     * @return the value of the spenderId property.
     */
    public AccountID spenderId() {
        return spenderId;
    }

    /**
     * The amount of the token to be allowed.
     *
     * @return the value of the amount property.
     */
    public long amount() {
        return amount;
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
     * Gets the protobuf size, needed for serialization.
     *
     * @return The protobuf encoded size of this object.
     */
    public int protobufSize() {
        // -1 means "not yet computed", since a size is never negative. Because all fields are
        // final, the first computed size stays valid.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(AccountFungibleTokenAllowanceSchema.TOKEN_ID, tokenId,
                    TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(AccountFungibleTokenAllowanceSchema.SPENDER_ID, spenderId,
                    AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(AccountFungibleTokenAllowanceSchema.AMOUNT, amount, true);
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
     * Override for hashcode.
     *
     * @return The hash code value for this object.
     */
    @Override
    public int hashCode() {
        // Not thread safe, but in the worst case it just means we compute the same hashcode multiple times
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.tokenId is null, so this only skips a null. Any set token contributes.
            if (tokenId != null && !tokenId.equals(DEFAULT.tokenId)) {
                result = 31 * result + tokenId.hashCode();
            }
            // Same rule as tokenId. Each contributing field multiplies the running result by 31
            // before adding.
            if (spenderId != null && !spenderId.equals(DEFAULT.spenderId)) {
                result = 31 * result + spenderId.hashCode();
            }
            // An amount of 0 equals DEFAULT.amount and is skipped. For example, with only amount 5
            // set, result is 31 * 1 + 5 = 36. With all fields unset, it stays 1.
            if (amount != DEFAULT.amount) {
                result = 31 * result + Long.hashCode(amount);
            }
            // Mixes the bits of the 31-based result before it is truncated back to int, so small
            // differences spread widely.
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
            // A value that truncates to -1 collides with the "not computed" mark. It is recomputed
            // on every call, with the same result.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override for determining object equality.
     *
     * @return True if the objects are equal; false otherwise.
     */
    @Override
    public boolean equals(final Object that) {
        // Requires the exact same class. Null or other types are unequal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final AccountFungibleTokenAllowance thatObj = (AccountFungibleTokenAllowance) that;
        // Unset equals only unset. A set tokenId delegates to TokenID.equals.
        if (tokenId == null && thatObj.tokenId != null) {
            return false;
        }
        if (tokenId != null && !tokenId.equals(thatObj.tokenId)) {
            return false;
        }
        // Same rule for the spender.
        if (spenderId == null && thatObj.spenderId != null) {
            return false;
        }
        if (spenderId != null && !spenderId.equals(thatObj.spenderId)) {
            return false;
        }
        // Amounts compare as exact longs, and 0 is indistinguishable from a never-set amount.
        if (amount != thatObj.amount) {
            return false;
        }
        return true;
    }

    /**
     * Override toString for debugging convenience.
     */
    @Override
    public String toString() {
        // Unset fields print as "null".
        return "AccountFungibleTokenAllowance[" + "tokenId="
                + tokenId + ", " + "spenderId="
                + spenderId + ", " + "amount="
                + amount + ']';
    }

    /**
     * Convenience method to check if the tokenId property was set.
     */
    public boolean hasTokenId() {
        return tokenId != null;
    }

    /**
     * Getter for the tokenId property.
     */
    public TokenID tokenIdOrElse(@NonNull final TokenID defaultValue) {
        // Returns the fallback as passed, even if it is null.
        return hasTokenId() ? tokenId : defaultValue;
    }

    /**
     * Getter for the tokenId property.
     */
    @NonNull
    public TokenID tokenIdOrThrow() {
        // Throws NullPointerException with this message when the token is unset, for example on
        // DEFAULT.
        return Objects.requireNonNull(tokenId, "Field tokenId is null");
    }

    /**
     * Invokes the given consumer with this field if tokenId is present.
     * @param ifPresent The consumer to invoke with this field
     */
    public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasTokenId()) {
            // The consumer runs only when the field is set.
            ifPresent.accept(tokenId);
        }
    }
    /**
     * Convenience method to check if the spenderId property was set.
     */
    public boolean hasSpenderId() {
        return spenderId != null;
    }

    /**
     * Getter for the spenderId property.
     */
    public AccountID spenderIdOrElse(@NonNull final AccountID defaultValue) {
        return hasSpenderId() ? spenderId : defaultValue;
    }

    /**
     * Getter for the spenderId property.
     */
    @NonNull
    public AccountID spenderIdOrThrow() {
        return Objects.requireNonNull(spenderId, "Field spenderId is null");
    }

    /**
     * Invokes the given consumer with this field if spenderId is present.
     * @param ifPresent The consumer to invoke with this field
     */
    public void ifSpenderId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasSpenderId()) {
            ifPresent.accept(spenderId);
        }
    }

    /**
     * Builder method for modifying a AccountFungibleTokenAllowance.
     */
    public Builder copyBuilder() {
        // Carries over the current references and amount. Building unchanged gives an object equal
        // to this one.
        return new Builder(tokenId, spenderId, amount);
    }

    /**
     * Creates a builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder class for creating new instances. Use builder in the case you want to create a new instance of
     * AccountFungibleTokenAllowance, while copying most of the fields from an existing instance, use
     * #copyBuilder() for this use case.
     */
    public static final class Builder {

        @Nullable
        private TokenID tokenId = null;

        @Nullable
        private AccountID spenderId = null;

        /**
         * Starts at 0, matching DEFAULT.amount, so an untouched builder builds an object equal to
         * DEFAULT.
         */
        private long amount = 0L;

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * Create a pre-populated builder.
         */
        public Builder(final TokenID tokenId, final AccountID spenderId, final long amount) {
            this.tokenId = tokenId;
            this.spenderId = spenderId;
            this.amount = amount;
        }

        /**
         * Build a AccountFungibleTokenAllowance object. The returned object
         * will be a new instance every time
         * @return The newly built object
         */
        public AccountFungibleTokenAllowance build() {
            return new AccountFungibleTokenAllowance(tokenId, spenderId, amount);
        }

        /**
         * The fungible token for which this allowance is granted.
         * @param tokenId The value for the tokenId field in the builder
         * @return This builder
         */
        public Builder tokenId(@Nullable final TokenID tokenId) {
            this.tokenId = tokenId;
            return this;
        }

        /**
         * The fungible token for which this allowance is granted.
         *
         * @param builder The builder for the tokenId field
         * @return This builder
         */
        public Builder tokenId(final TokenID.Builder builder) {
            // Builds the nested value at call time and does not keep the builder. A null builder
            // throws NullPointerException.
            this.tokenId = builder.build();
            return this;
        }

        /**
         * The address of the spender that is granted the below amount to be used for
         * fungible token transfers on behalf of the grantor.
         * @param spenderId The value for the spenderId field in the builder
         * @return This builder
         */
        public Builder spenderId(@Nullable final AccountID spenderId) {
            this.spenderId = spenderId;
            return this;
        }

        /**
         * The address of the spender that is granted the below amount to be used for
         * fungible token transfers on behalf of the grantor.
         *
         * @param builder The builder for the spenderId field
         * @return This builder
         */
        public Builder spenderId(final AccountID.Builder builder) {
            // Builds the nested value now. Later changes made through the passed builder are not
            // seen here.
            this.spenderId = builder.build();
            return this;
        }

        /**
         * The amount of the token to be allowed.
         * @param amount The value for the amount field in the builder
         * @return This builder
         */
        public Builder amount(final long amount) {
            this.amount = amount;
            return this;
        }
    }
}
