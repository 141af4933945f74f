package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.token.codec.GrantedCryptoAllowanceJsonCodec;
import com.evnovia.hapi.node.token.codec.GrantedCryptoAllowanceProtoCodec;
import com.evnovia.hapi.node.token.schema.GrantedCryptoAllowanceSchema;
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
 * <p>
 * A specification of account and the amount of crypto allowance.
 * </p>
 */
public final class GrantedCryptoAllowance {
    /**
     * The PBJ codec for serializing GrantedCryptoAllowance objects.
     */
    public static final Codec<GrantedCryptoAllowance> PROTOBUF = new GrantedCryptoAllowanceProtoCodec();

    /**
     * The PBJ codec for parsing GrantedCryptoAllowance objects from JSON.
     */
    public static final JsonCodec<GrantedCryptoAllowance> JSON = new GrantedCryptoAllowanceJsonCodec();
    /**
     * A default instance of GrantedCryptoAllowance that uses the default value for all fields.
     */
    public static final GrantedCryptoAllowance DEFAULT = newBuilder().build();

    /**
     * Account value for which the allowance is granted
     */
    @Nullable
    private final AccountID spender;

    /**
     * The current amount granted
     */
    private final long amount;

    // Lazily cached hash code and encoded size; -1 means not yet computed.
    private int $hashCode = -1;
    /**
     * Both are derived only from final fields and never reset. A hash that equals -1 is just
     * recomputed on each call.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor.
     * @param spender Account value for which the allowance is granted
     * @param amount The current amount granted
     */
    public GrantedCryptoAllowance(final AccountID spender, final long amount) {
        this(spender, amount, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public GrantedCryptoAllowance(final AccountID spender, final long amount, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // spender may be null, meaning unset. amount is stored as given with no range check, so
        // negative values are kept.
        this.spender = spender;
        this.amount = amount;
    }

    /**
     * Returns the value of the 'spender' field.
     * @return the value of the 'spender' field.
     */
    public AccountID spender() {
        return this.spender;
    }

    /**
     * Returns the value of the 'amount' field.
     * @return the value of the 'amount' field.
     */
    public long amount() {
        return this.amount;
    }

    /**
     * Gets the unknown fields from parsing this {@code GrantedCryptoAllowance}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes that this model object will occupy in a protobuf encoding.
     * @return The total number of bytes needed to encode this object in protobuf.
     */
    public int protobufSize() {
        // Computed once. The fields are final, so the cached size remains valid.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(
                    GrantedCryptoAllowanceSchema.SPENDER,
                    spender,
                    AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(
                    GrantedCryptoAllowanceSchema.AMOUNT,
                    amount,
                    true);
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
     * A custom optimized implementation of hashCode to maximize performance.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.spender is null because the builder starts it at null, so every non-null
            // spender contributes to the hash.
            if (spender != null && !spender.equals(DEFAULT.spender)) {
                result = 31 * result + spender.hashCode();
            }
            // An amount of 0 matches DEFAULT.amount and is skipped, hashing like an absent field.
            // Example: a null spender with amount 5 gives result 31 * 1 + Long.hashCode(5) = 36
            // before mixing.
            if (amount != DEFAULT.amount) {
                result = 31 * result + Long.hashCode(amount);
            }
            // Mixed in a long, so bits pushed past 32 by the shifts still affect the later XOR
            // steps. The cast keeps the low 32 bits.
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

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (o != null && this.getClass() == o.getClass()) {
            final GrantedCryptoAllowance that = (GrantedCryptoAllowance) o;
            // A null spender equals only a null spender. A set one delegates to AccountID.equals,
            // which is false for a null argument.
            if (this.spender == null && that.spender != null) {
                return false;
            } else {
                if (this.spender != null && !this.spender.equals(that.spender)) {
                    return false;
                }
            }
            // Once the spenders match, the primitive amount compares by value and decides the
            // result.
            return this.amount == that.amount;
        } else {
            return false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "GrantedCryptoAllowance[spender=" + this.spender + ", amount=" + this.amount + "]";
    }

    /**
     * Query convenience method to determine whether
     * the 'spender' field is set.
     * The 'spender' field is the account value which
     * the allowance is granted.
     *
     * @return true is the field 'spender' is set (not null)
     */
    public boolean hasSpender() {
        return this.spender != null;
    }

    /**
     * Query convenience method to return
     * the 'spender' field, or a default value if
     * it is not set.
     * The 'spender' field is the account value which
     * the allowance is granted.
     *
     * @param defaultValue The value to return if 'spender' is not set
     * @return The 'spender' field, or the default value if not set
     */
    public AccountID spenderOrElse(@NonNull final AccountID defaultValue) {
        return hasSpender() ? this.spender : defaultValue;
    }

    /**
     * Query convenience method to return
     * the 'spender' field, or throw a {@link NullPointerException}
     * if it is not set.
     * The 'spender' field is the account value which
     * the allowance is granted.
     *
     * @return The 'spender' field
     * @throws NullPointerException If the field is not set
     */
    public @NonNull AccountID spenderOrThrow() {
        return Objects.requireNonNull(this.spender, "Field spender is null");
    }

    /**
     * Query convenience method to apply an operation
     * against the value set in the 'spender' field.
     *
     * @param ifPresent The operation to perform when the value in 'spender' field is available
     */
    public void ifSpender(@NonNull final Consumer<AccountID> ifPresent) {
        // The consumer runs only for a set spender.
        if (hasSpender()) {
            ifPresent.accept(this.spender);
        }
    }

    /**
     * Returns a builder initialized from the values in this object which can be used to modify some fields and then
     * build a new object.
     */
    public Builder copyBuilder() {
        // Same spender reference and amount, so building it unchanged gives an equal instance.
        return new Builder(
            spender,
            amount);
    }

    /**
     * Returns a builder which can be used to create a new GrantedCryptoAllowance object.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A class used to construct instances of GrantedCryptoAllowance objects.
     */
    public static final class Builder {
        @Nullable
        private AccountID spender = null;
        /**
         * 0L is the amount DEFAULT gets, so an amount that is never set is skipped by hashCode.
         */
        private long amount = 0L;

        /**
         * Create a new builder instance
         */
        public Builder() {
        }

        /**
         * Create a new builder instance initialized with the provided values
         */
        public Builder(final AccountID spender, final long amount) {
            this.spender = spender;
            this.amount = amount;
        }

        /**
         * Build the GrantedCryptoAllowance object.
         * @return A new GrantedCryptoAllowance object.
         */
        public GrantedCryptoAllowance build() {
            return new GrantedCryptoAllowance(this.spender, this.amount);
        }

        /**
         * Sets the 'spender' field value.
         * @param spender Account value for which the allowance is granted
         * @return This builder.
         */
        public Builder spender(@Nullable final AccountID spender) {
            this.spender = spender;
            return this;
        }

        /**
         * Sets the 'spender' field value.
         * @param builder A builder representing the value to set for the field 'spender'.
         * @return This builder.
         */
        public Builder spender(final AccountID.Builder builder) {
            // Built immediately, so later changes to the passed builder are not seen. A null
            // builder throws NullPointerException.
            this.spender = builder.build();
            return this;
        }

        /**
         * Sets the 'amount' field value.
         * @param amount The current amount granted
         * @return This builder.
         */
        public Builder amount(final long amount) {
            this.amount = amount;
            return this;
        }
    }
}
