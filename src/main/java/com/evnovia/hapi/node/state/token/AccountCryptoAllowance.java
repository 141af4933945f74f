package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.state.token.codec.AccountCryptoAllowanceJsonCodec;
import com.evnovia.hapi.node.state.token.codec.AccountCryptoAllowanceProtoCodec;
import com.evnovia.hapi.node.state.token.schema.AccountCryptoAllowanceSchema;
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
 * Grants an approved transfer allowance for hbar transfers to a spender from this account.
 */
public final class AccountCryptoAllowance {
    /**
     * The protobuf codec for {@link AccountCryptoAllowance}.
     */
    public static final Codec<AccountCryptoAllowance> PROTOBUF = new AccountCryptoAllowanceProtoCodec();

    /**
     * The JSON codec for {@link AccountCryptoAllowance}.
     */
    public static final JsonCodec<AccountCryptoAllowance> JSON = new AccountCryptoAllowanceJsonCodec();

    /**
     * The default instance of {@link AccountCryptoAllowance}.
     */
    public static final AccountCryptoAllowance DEFAULT = newBuilder().build();

    /**
     * Field for spenderId property.
     * <p>
     * The account authorized to transfer HBAR but not fungible or non-fungible tokens
     * from the grantor.
     */
    @Nullable
    private final AccountID spenderId;
    /**
     * Field for amount property.
     * <p>
     * The amount in tinybar of the remaining allowance for the spender.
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
     * Create a pre-populated AccountCryptoAllowance.
     */
    public AccountCryptoAllowance(final AccountID spenderId, final long amount) {
        this(spenderId, amount, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public AccountCryptoAllowance(final AccountID spenderId, final long amount,
            @Nullable final List<UnknownField> $unknownFields) {
        // No checks here. spenderId may be null, meaning unset, and amount may be any long,
        // including a negative one.
        this.spenderId = spenderId;
        this.amount = amount;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * The account authorized to transfer HBAR but not fungible or non-fungible tokens
     * from the grantor.
     *
     * @return the value of the spenderId property.
     */
    public AccountID spenderId() {
        return spenderId;
    }

    /**
     * The amount in tinybar of the remaining allowance for the spender.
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
        // -1 means "not yet computed", since a real size is never negative. The fields are final,
        // so the cached value cannot go stale.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(AccountCryptoAllowanceSchema.SPENDER_ID, spenderId,
                    AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(AccountCryptoAllowanceSchema.AMOUNT, amount, true);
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
            // DEFAULT.spenderId is null, so any set spender contributes to the hash.
            if (spenderId != null && !spenderId.equals(DEFAULT.spenderId)) {
                result = 31 * result + spenderId.hashCode();
            }
            // DEFAULT.amount is 0, so an amount of 0 adds nothing. For example, with no spender
            // and amount 7, result is 31 * 1 + 7 = 38 before mixing.
            if (amount != DEFAULT.amount) {
                result = 31 * result + Long.hashCode(amount);
            }
            // Mixes the bits so that close results, such as 38 and 39, land far apart once
            // truncated to int.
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
            // A mixed value that truncates to -1 is never cached and is recomputed on each call.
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
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final AccountCryptoAllowance thatObj = (AccountCryptoAllowance) that;
        // An unset spender equals only another unset spender.
        if (spenderId == null && thatObj.spenderId != null) {
            return false;
        }
        if (spenderId != null && !spenderId.equals(thatObj.spenderId)) {
            return false;
        }
        // Amounts must match exactly as longs. There is no notion of "unset" for a primitive, so 0
        // and a never-set amount are the same.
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
        return "AccountCryptoAllowance[" + "spenderId=" + spenderId + ", " + "amount=" + amount + ']';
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
        // Throws NullPointerException with this message when the spender is unset.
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
     * Builder method for modifying a AccountCryptoAllowance.
     */
    public Builder copyBuilder() {
        // Shares the current spender reference and amount. Building without changes gives an equal
        // object.
        return new Builder(spenderId, amount);
    }

    /**
     * Creates a builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder class for creating new instances. Use builder in the case you want to create a new instance of
     * AccountCryptoAllowance, while copying most of the fields from an existing instance, use
     * #copyBuilder() for this use case.
     */
    public static final class Builder {

        @Nullable
        private AccountID spenderId = null;

        /**
         * Starts at 0, matching DEFAULT.amount.
         */
        private long amount = 0L;

        /**
         * Create an empty builder.
         */
        public Builder() {}

        /**
         * Create a pre-populated builder.
         */
        public Builder(final AccountID spenderId, final long amount) {
            this.spenderId = spenderId;
            this.amount = amount;
        }

        /**
         * Build a AccountCryptoAllowance object. The returned object
         * will be a new instance every time
         * @return The newly built object
         */
        public AccountCryptoAllowance build() {
            return new AccountCryptoAllowance(spenderId, amount);
        }

        /**
         * The account authorized to transfer HBAR but not fungible or non-fungible tokens
         * from the grantor.
         * @param spenderId The value for the spenderId field in the builder
         * @return This builder
         */
        public Builder spenderId(@Nullable final AccountID spenderId) {
            this.spenderId = spenderId;
            return this;
        }

        /**
         * The account authorized to transfer HBAR but not fungible or non-fungible tokens
         * from the grantor.
         *
         * @param builder The builder for the spenderId field
         * @return This builder
         */
        public Builder spenderId(final AccountID.Builder builder) {
            // Builds the nested value now. The passed builder is not kept, and a null builder
            // throws NullPointerException.
            this.spenderId = builder.build();
            return this;
        }

        /**
         * The amount in tinybar of the remaining allowance for the spender.
         * @param amount The value for the amount field in the builder
         * @return This builder
         */
        public Builder amount(final long amount) {
            this.amount = amount;
            return this;
        }
    }

}
