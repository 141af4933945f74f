package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.transaction.codec.FractionalFeeJsonCodec;
import com.evnovia.hapi.node.transaction.codec.FractionalFeeProtoCodec;
import com.evnovia.hapi.node.transaction.schema.FractionalFeeSchema;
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
 * A fractional unit fee property for the transfer currency.<br/>
 * The full `transferList` of a crypto transfer for a token with
 * this fee type will have an additional account adjustment to the
 * fee collector account from the value of:<br/>
 * `round_half_up(transferAmount * numer / denom)` (integer division)<br/>
 * but capped at the specified `minimum_amount` and `maximum_amount`.<br/>
 * The absolute value of `minimum_amount` must not exceed the absolute value of `maximum_amount`.
 *
 * @param fractionalAmount Fraction of fungible units involved in the settlement of a CryptoTransfer<br/>
 *     approximated towards negative infinity.
 * @param minimumAmount The minimum number of units owed on every transfer.
 * @param maximumAmount The maximum number of units owed on every transfer.
 * @param netOfTransfers Under what conditions, if any, sender may keep or pay explicit fee,
 *     and receiver keep or be charged for this fee.
 */
public final class FractionalFee  {
    public static final Codec<FractionalFee> PROTOBUF = new FractionalFeeProtoCodec();
    public static final JsonCodec<FractionalFee> JSON = new FractionalFeeJsonCodec();

    /**
     * DEFAULT holds a null fraction, 0, 0 and false, the builder's starting values. hashCode
     * compares each field against it, so a field left at its default adds nothing to the hash.
     */
    public static final FractionalFee DEFAULT = newBuilder().build();

    /**
     * Fraction of fungible units involved in the settlement of a CryptoTransfer<br/>
     * approximated towards negative infinity.
     */
    @Nullable
    private final Fraction fractionalAmount;
    /**
     * The minimum number of units owed on every transfer.
     */
    private final long minimumAmount;
    /**
     * The maximum number of units owed on every transfer.
     */
    private final long maximumAmount;
    /**
     * Under what conditions, if any, sender may keep or pay explicit fee,
     * and receiver keep or be charged for this fee.
     */
    private final boolean netOfTransfers;

    /**
     * Lazy caches for hashCode and protobufSize, where -1 means not yet computed. Without locking,
     * two threads may both compute, but the inputs are final, so both store the same value. A hash
     * that really equals -1 is simply recomputed on each call.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Values are stored exactly as given. The rule that the minimum's absolute value must not
     * exceed the maximum's is not checked here. A null fraction means the field is unset.
     */
    public FractionalFee(
            final com.evnovia.hapi.node.base.Fraction fractionalAmount,
            final long minimumAmount,
            final long maximumAmount,
            final boolean netOfTransfers) {
        this(fractionalAmount, minimumAmount, maximumAmount, netOfTransfers, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public FractionalFee(
            final com.evnovia.hapi.node.base.Fraction fractionalAmount,
            final long minimumAmount,
            final long maximumAmount,
            final boolean netOfTransfers,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.fractionalAmount = fractionalAmount;
        this.minimumAmount = minimumAmount;
        this.maximumAmount = maximumAmount;
        this.netOfTransfers = netOfTransfers;
    }

    /**
     * Fraction of fungible units involved in the settlement of a CryptoTransfer<br/>
     * approximated towards negative infinity.
     */
    public com.evnovia.hapi.node.base.Fraction fractionalAmount() {
        return fractionalAmount;
    }
    /**
     * The minimum number of units owed on every transfer.
     */
    public long minimumAmount() {
        return minimumAmount;
    }
    /**
     * The maximum number of units owed on every transfer.
     */
    public long maximumAmount() {
        return maximumAmount;
    }
    /**
     * Under what conditions, if any, sender may keep or pay explicit fee,
     * and receiver keep or be charged for this fee.
     */
    public boolean netOfTransfers() {
        return netOfTransfers;
    }

    /**
     * Gets the unknown fields from parsing this {@code FractionalFee}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes that would be needed to encode this FractionalFee.
     * @return size of the FractionalFee in protobuf binary format in bytes
     */
    public int protobufSize() {
        // All four fields are final, so the size found on the first call holds for the life of the
        // object.
        if($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(FractionalFeeSchema.FRACTIONAL_AMOUNT, fractionalAmount, Fraction.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(FractionalFeeSchema.MINIMUM_AMOUNT, minimumAmount, true);
            _size += ProtoWriterTools.sizeOfLong(FractionalFeeSchema.MAXIMUM_AMOUNT, maximumAmount, true);
            _size += ProtoWriterTools.sizeOfBoolean(FractionalFeeSchema.NET_OF_TRANSFERS, netOfTransfers, true);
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
        if($hashCode == -1) {
            int result = 1;
            // Default-valued fields are skipped. With only minimumAmount = 5 set, result = 31 * 1
            // + Long.hashCode(5) = 36 before mixing, and DEFAULT itself gets 1. Equal objects skip
            // the same fields, which keeps hashCode consistent with equals.
            if (fractionalAmount != null && !fractionalAmount.equals(DEFAULT.fractionalAmount)) {
                result = 31 * result + fractionalAmount.hashCode();
            }
            if (minimumAmount != DEFAULT.minimumAmount) {
                result = 31 * result + Long.hashCode(minimumAmount);
            }
            if (maximumAmount != DEFAULT.maximumAmount) {
                result = 31 * result + Long.hashCode(maximumAmount);
            }
            if (netOfTransfers != DEFAULT.netOfTransfers) {
                result = 31 * result + Boolean.hashCode(netOfTransfers);
            }

            // The value is widened to long and passed through shift-add and shift-xor rounds to
            // spread the bits of result; only the low 32 bits are kept. The steps depend only on
            // result, so equal inputs give equal hashes. Changing any shift changes the hash of
            // every instance.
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
    @SuppressWarnings({"RedundantIfStatement"})
    public boolean equals(final Object that) {
        // The class is final, so an exact class match is the same as an instanceof test. A null
        // argument returns false before any cast.
        if(that == null || getClass() != that.getClass()) {
            return false;
        }

        final FractionalFee thatObj = (FractionalFee) that;

        // Two unset fractions count as equal. When this one is set, Fraction.equals decides,
        // including when the other side is null.
        if (fractionalAmount == null && thatObj.fractionalAmount != null) {
            return false;
        } else if (fractionalAmount != null && !fractionalAmount.equals(thatObj.fractionalAmount)) {
            return false;
        }
        // Compare primitives
        if (minimumAmount != thatObj.minimumAmount) {
            return false;
        }
        if (maximumAmount != thatObj.maximumAmount) {
            return false;
        }
        if (netOfTransfers != thatObj.netOfTransfers) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("FractionalFee[");
        // Fields print in declaration order, and an unset fraction prints as "null".
        builder.append("fractionalAmount=").append(fractionalAmount).append(", ");
        builder.append("minimumAmount=").append(minimumAmount).append(", ");
        builder.append("maximumAmount=").append(maximumAmount).append(", ");
        builder.append("netOfTransfers=").append(netOfTransfers);
        builder.append(']');
        return builder.toString();
    }

    /**
     * Convenience method to check if the {@code fractional_amount} field is set.<br/>
     * Fraction of fungible units involved in the settlement of a CryptoTransfer<br/>
     * approximated towards negative infinity.
     *
     * @return true if the {@code fractionalAmount} field is set, false
     * otherwise
     * @see #fractionalAmount() for more details
     */
    public boolean hasFractionalAmount() {
        return fractionalAmount != null;
    }

    /**
     * Returns the object associated with the {@code fractional_amount} field
     * if it is set, otherwise it returns the {@code defaultValue}.<br/>
     * Fraction of fungible units involved in the settlement of a CryptoTransfer<br/>
     * approximated towards negative infinity.
     *
     * @param defaultValue the value to return if the field is not set
     * @return the object associated with the {@code fractionalAmount} field
     * @see #fractionalAmount() for more details
     */
    public com.evnovia.hapi.node.base.Fraction fractionalAmountOrElse(@NonNull final com.evnovia.hapi.node.base.Fraction defaultValue) {
        // The default is returned only for a null field and is never stored in this object.
        return hasFractionalAmount() ? fractionalAmount : defaultValue;
    }

    /**
     * Returns the {@code fractional_amount} field if it is set, otherwise throws
     * a {@code NullPointerException}.<br/>
     * Fraction of fungible units involved in the settlement of a CryptoTransfer<br/>
     * approximated towards negative infinity.
     *
     * @return the value of the {@code fractionalAmount} field
     * @throws NullPointerException if the {@code fractional_amount} field
     *                              is not set
     * @see #fractionalAmount() for more details
     */
    public @NonNull com.evnovia.hapi.node.base.Fraction fractionalAmountOrThrow() {
        return Objects.requireNonNull(fractionalAmount, "Field fractionalAmount is null");
    }

    /**
     * Checks if the {@code fractional_amount} field is set, and, if so,<br/>
     * calls {@code ifPresent.accept(this.fractionalAmount())}. Otherwise,<br/>
     * it does nothing.<br/>
     * Fraction of fungible units involved in the settlement of a CryptoTransfer<br/>
     * approximated towards negative infinity.
     *
     * @see #fractionalAmount() for more details
     */
    public void ifFractionalAmount(@NonNull final Consumer<com.evnovia.hapi.node.base.Fraction> ifPresent) {
        if (hasFractionalAmount()) {
            ifPresent.accept(fractionalAmount);
        }
    }

    /**
     * Short utility method to generate a copy of this builder and return it.
     * @return a new builder that has the same information as this object
     */
    public Builder copyBuilder() {
        // The new builder gets the same Fraction reference, while the three primitives are copied
        // by value.
        return new Builder(fractionalAmount, minimumAmount, maximumAmount, netOfTransfers);
    }

    /**
     * Create a new builder for building an instance of this object.
     * @return a new builder to build the object
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A fluent builder pattern implementation for building objects of type {@link FractionalFee}.
     * To use, create a new builder with {@link #newBuilder()}, call setters, and finally
     * {@link #build()} to create a new {@code FractionalFee} object.
     */
    @SuppressWarnings("CanBeFinal")
    public static final class Builder {
        /**
         * Fraction of fungible units involved in the settlement of a CryptoTransfer<br/>
         * approximated towards negative infinity.
         */
        @Nullable
        private com.evnovia.hapi.node.base.Fraction fractionalAmount = null;
        /**
         * The minimum number of units owed on every transfer.
         */
        private long minimumAmount = 0L;
        /**
         * The maximum number of units owed on every transfer.
         */
        private long maximumAmount = 0L;
        /**
         * Under what conditions, if any, sender may keep or pay explicit fee,
         * and receiver keep or be charged for this fee.
         */
        private boolean netOfTransfers = false;

        /**
         * Create a new empty builder.
         */
        public Builder() {
        }

        /**
         * Create a builder holding the given field values.<br/>
         * This is useful if you wish to copy/clone and then modify a {@link FractionalFee}.
         *
         * @param fractionalAmount the fractional amount
         * @param minimumAmount the minimum amount
         * @param maximumAmount the maximum amount
         * @param netOfTransfers whether the fee is net of transfers
         */
        public Builder(
            final com.evnovia.hapi.node.base.Fraction fractionalAmount,
            final long minimumAmount,
            final long maximumAmount,
            final boolean netOfTransfers) {
            this.fractionalAmount = fractionalAmount;
            this.minimumAmount = minimumAmount;
            this.maximumAmount = maximumAmount;
            this.netOfTransfers = netOfTransfers;
        }

        /**
         * Builds a new instance of {@link FractionalFee} from the values
         * set in this builder.
         * @return a newly constructed {@code FractionalFee} object.
         */
        public FractionalFee build() {
            return new FractionalFee(fractionalAmount, minimumAmount, maximumAmount, netOfTransfers);
        }

        /**
         * Sets the value for the {@code fractionalAmount} field in this builder.<br/>
         * Fraction of fungible units involved in the settlement of a CryptoTransfer<br/>
         * approximated towards negative infinity.
         *
         * @param value the field value
         * @return the builder
         */
        public Builder fractionalAmount(@Nullable final com.evnovia.hapi.node.base.Fraction value) {
            this.fractionalAmount = value;
            return this;
        }

        /**
         * Sets the value for the {@code fractionalAmount} field in this builder.<br/>
         * Fraction of fungible units involved in the settlement of a CryptoTransfer<br/>
         * approximated towards negative infinity.
         *
         * <br/><br/>
         * This method is a convenience method when working with builders.
         * The value is provided as a builder, and it has been "built" internally.
         *
         * @param builder a builder representing the value for the field
         * @return the builder
         */
        public Builder fractionalAmount(@NonNull final com.evnovia.hapi.node.base.Fraction.Builder builder) {
            // The given builder is built at once, so later changes to it do not reach this
            // builder.
            this.fractionalAmount = builder.build();
            return this;
        }

        /**
         * Sets the value for the {@code minimumAmount} field in this builder.<br/>
         * The minimum number of units owed on every transfer.
         *
         * @param value the field value
         * @return the builder
         */
        public Builder minimumAmount(final long value) {
            this.minimumAmount = value;
            return this;
        }

        /**
         * Sets the value for the {@code maximumAmount} field in this builder.<br/>
         * The maximum number of units owed on every transfer.
         *
         * @param value the field value
         * @return the builder
         */
        public Builder maximumAmount(final long value) {
            this.maximumAmount = value;
            return this;
        }

        /**
         * Sets the value for the {@code netOfTransfers} field in this builder.<br/>
         * Under what conditions, if any, sender may keep or pay explicit fee,
         * and receiver keep or be charged for this fee.
         *
         * @param value the field value
         * @return the builder
         */
        public Builder netOfTransfers(final boolean value) {
            this.netOfTransfers = value;
            return this;
        }
    }
}
