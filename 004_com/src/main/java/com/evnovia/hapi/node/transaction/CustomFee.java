package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.transaction.codec.CustomFeeJsonCodec;
import com.evnovia.hapi.node.transaction.codec.CustomFeeProtoCodec;
import com.evnovia.hapi.node.transaction.schema.CustomFeeSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A transfer fee to charge for transfers of a particular token type.
 * <p>
 * The fee is one of a fixed fee, a fractional fee or a royalty fee.
 */
public final class CustomFee {

    /** Protobuf Codec */
    public static final Codec<CustomFee> PROTOBUF = new CustomFeeProtoCodec();
    /** JSON Codec */
    public static final JsonCodec<CustomFee> JSON = new CustomFeeJsonCodec();
    /** Default instance */
    public static final CustomFee DEFAULT = newBuilder().build();

    /** A type of transfer fee. */
    private final OneOf<FeeOneOfType> fee;
    /** An account to receive assessed transfer fees. */
    @Nullable
    private final AccountID feeCollectorAccountId;
    /** An Exempt Fee Flag. */
    private final boolean allCollectorsAreExempt;

    /** Cached memoized hashCode value, -1 until computed */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed */
    private int $protobufEncodedSize = -1;

    /**
     * Create a new CustomFee.
     *
     * @param fee A type of transfer fee, must not be <tt>null</tt>.
     * @param feeCollectorAccountId An account to receive assessed transfer fees.
     * @param allCollectorsAreExempt An Exempt Fee Flag.
     * @throws NullPointerException if fee is null
     */
    public CustomFee(OneOf<FeeOneOfType> fee, AccountID feeCollectorAccountId, boolean allCollectorsAreExempt) {
        // The no-argument builder starts from FEE_UNSET and its fee setters always create a OneOf,
        // so a null reaches this check from direct construction or from the all-field Builder
        // constructor, which does not check.
        if (fee == null) {
            throw new NullPointerException("Parameter 'fee' must be supplied and can not be null");
        }
        this.fee = fee;
        this.feeCollectorAccountId = feeCollectorAccountId;
        this.allCollectorsAreExempt = allCollectorsAreExempt;
    }

    /**
     * <p>Getter for the field <code>fee</code>.</p>
     *
     * @return the field value
     */
    public OneOf<FeeOneOfType> fee() {
        // Never null, since the constructor rejects a null fee.
        return fee;
    }

    /**
     * <p>Getter for the field <code>feeCollectorAccountId</code>.</p>
     *
     * @return the field value, may be <code>null</code>
     */
    public AccountID feeCollectorAccountId() {
        return feeCollectorAccountId;
    }

    /**
     * <p>Getter for the field <code>allCollectorsAreExempt</code>.</p>
     *
     * @return the field value
     */
    public boolean allCollectorsAreExempt() {
        return allCollectorsAreExempt;
    }

    /**
     * Kinds of fee that can be held in the fee one-of
     */
    public enum FeeOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET's -1 is no protobuf field number; neither fromProtobufOrdinal nor fromString ever
         * returns UNSET, so an unset fee comes only from the builder default. The other ordinals
         * must stay in step with the cases in fromProtobufOrdinal.
         */
        UNSET(-1, "UNSET"),
        FIXED_FEE(1, "fixed_fee"),
        FRACTIONAL_FEE(2, "fractional_fee"),
        ROYALTY_FEE(4, "royalty_fee");

        private final int protoOrdinal;
        private final String protoName;

        FeeOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /** {@inheritDoc} */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /** {@inheritDoc} */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get the fee kind from protobuf field number
         *
         * @param ordinal the protobuf field number
         * @return CustomFee.FeeOneOfType
         */
        public static FeeOneOfType fromProtobufOrdinal(int ordinal) {
            // Any number other than 1, 2 or 4, including UNSET's -1, throws
            // IllegalArgumentException.
            return switch (ordinal) {
                case 1 -> FIXED_FEE;
                case 2 -> FRACTIONAL_FEE;
                case 4 -> ROYALTY_FEE;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Get the fee kind from field name
         *
         * @param name the field name
         * @return CustomFee.FeeOneOfType
         */
        public static FeeOneOfType fromString(String name) {
            // Both the proto field name and the constant name are accepted, matched
            // case-sensitively; a null name throws NullPointerException from the switch.
            return switch (name) {
                case "fixed_fee", "FIXED_FEE" -> FIXED_FEE;
                case "fractional_fee", "FRACTIONAL_FEE" -> FRACTIONAL_FEE;
                case "royalty_fee", "ROYALTY_FEE" -> ROYALTY_FEE;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * Gets the size of in bytes of this object when serialized to protoBuf format
     *
     * @return The number of bytes required to serialize this object
     */
    public int protobufSize() {
        // -1 marks the size as uncomputed; a racing thread only repeats the same sum.
        if ($protobufEncodedSize == -1) {
            int size = 0;
            // Only the arm matching the current kind is sized, so at most one of these three
            // branches adds anything and an UNSET fee adds nothing for the one-of.
            if (fee.kind() == FeeOneOfType.FIXED_FEE)
                size += ProtoWriterTools.sizeOfMessage(CustomFeeSchema.FIXED_FEE, (FixedFee) fee.as(),
                        FixedFee.PROTOBUF);
            if (fee.kind() == FeeOneOfType.FRACTIONAL_FEE)
                size += ProtoWriterTools.sizeOfMessage(CustomFeeSchema.FRACTIONAL_FEE, (FractionalFee) fee.as(),
                        FractionalFee.PROTOBUF);
            size += ProtoWriterTools.sizeOfMessage(CustomFeeSchema.FEE_COLLECTOR_ACCOUNT_ID, feeCollectorAccountId,
                    AccountID.PROTOBUF);
            if (fee.kind() == FeeOneOfType.ROYALTY_FEE)
                size += ProtoWriterTools.sizeOfMessage(CustomFeeSchema.ROYALTY_FEE, (RoyaltyFee) fee.as(),
                        RoyaltyFee.PROTOBUF);
            size += ProtoWriterTools.sizeOfBoolean(CustomFeeSchema.ALL_COLLECTORS_ARE_EXEMPT, allCollectorsAreExempt,
                    true);
            $protobufEncodedSize = size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Compares this CustomFee to the specified object. The result is {@code true} if and only if the argument
     * is not {@code null} and is a {@code CustomFee} object that contains the same values as this object.
     *
     * @param o
     * 		the object to compare this with
     * @return {@code true} if this object is the same as the obj argument; {@code false} otherwise.
     */
    @Override
    public boolean equals(final Object o) {
        // The class is final, so getClass matches instanceof here. The fee is compared through
        // OneOf's own equals and the flag as a boxed boolean.
        if (o == null || getClass() != o.getClass()) return false;

        final CustomFee that = (CustomFee) o;
        return Objects.deepEquals(fee, that.fee)
                && Objects.deepEquals(feeCollectorAccountId, that.feeCollectorAccountId)
                && Objects.deepEquals(allCollectorsAreExempt, that.allCollectorsAreExempt);
    }

    /**
     * Returns a hash code value for the object. This method is supported for the benefit of hash tables.
     *
     * @return a hash code value for this object
     */
    @Override
    public int hashCode() {
        // -1 means not cached; a mixed value of -1 is recomputed on each call.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT.fee is the builder's initial FEE_UNSET, so a fee equal to it adds nothing to
            // the hash.
            if (fee != null && !fee.equals(DEFAULT.fee)) result = 31 * result + fee.hashCode();
            if (feeCollectorAccountId != null && !feeCollectorAccountId.equals(DEFAULT.feeCollectorAccountId))
                result = 31 * result + feeCollectorAccountId.hashCode();
            // Only true differs from DEFAULT, so only true is folded in. With just this flag set,
            // result is 31 * 1 + Boolean.hashCode(true) = 31 + 1231 = 1262 before mixing.
            if (allCollectorsAreExempt != DEFAULT.allCollectorsAreExempt)
                result = 31 * result + Boolean.hashCode(allCollectorsAreExempt);
            // spread the bits of the combined hash
            long hashCode = result;
            // The mixing is done on a long so high bits from the left shifts fold back down, then
            // the cast keeps the low 32 bits.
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
     * Overridable <code>toString</code> implementation.
     *
     * @return {@link String} representation of this {@link CustomFee}
     */
    @Override
    public String toString() {
        return "CustomFee[" + "fee="
                + fee + ", "
                + "feeCollectorAccountId="
                + feeCollectorAccountId + ", "
                + "allCollectorsAreExempt="
                + allCollectorsAreExempt + ']';
    }

    /**
     * Convenience method to check if the feeCollectorAccountId has a value
     *
     * @return true of the feeCollectorAccountId has a value
     */
    public boolean hasFeeCollectorAccountId() {
        return feeCollectorAccountId != null;
    }

    /**
     * Gets the value for feeCollectorAccountId if it has a value, or else returns the default value.
     *
     * @param defaultValue the default value to return if feeCollectorAccountId is null
     * @return the value for feeCollectorAccountId if it has a value, or else returns the default value
     */
    public AccountID feeCollectorAccountIdOrElse(@NonNull final AccountID defaultValue) {
        return hasFeeCollectorAccountId() ? feeCollectorAccountId : defaultValue;
    }

    /**
     * Gets the value for feeCollectorAccountId if it has a value, or else throws an NPE.
     *
     * @return the value for feeCollectorAccountId if it has a value
     * @throws NullPointerException if feeCollectorAccountId is null
     */
    @NonNull
    public AccountID feeCollectorAccountIdOrThrow() {
        return Objects.requireNonNull(feeCollectorAccountId, "Field feeCollectorAccountId is null");
    }

    /**
     * Executes the supplied {@link Consumer} if, and only if, the feeCollectorAccountId has a value
     *
     * @param ifPresent the {@link Consumer} to execute
     */
    public void ifFeeCollectorAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasFeeCollectorAccountId()) {
            ifPresent.accept(feeCollectorAccountId);
        }
    }

    /**
     * <p>Getter for the one-of value <code>fixedFee</code>.</p>
     *
     * @return the fixed fee, or <code>null</code> if the fee is of another kind
     */
    @Nullable
    public FixedFee fixedFee() {
        // The result is null both for another kind and for a FIXED_FEE one-of holding null; in the
        // latter case hasFixedFee() is still true, so fixedFeeOrElse returns null rather than its
        // default.
        return (fee.kind() == FeeOneOfType.FIXED_FEE)
                ? (FixedFee) fee.value()
                : null;
    }

    /**
     * Convenience method to check if the fee one-of holds a fixedFee
     *
     * @return true if the fee one-of holds a fixedFee
     */
    public boolean hasFixedFee() {
        return fee.kind() == FeeOneOfType.FIXED_FEE;
    }

    /**
     * Gets the value for fixedFee if the fee is a fixed fee, or else returns the default value.
     *
     * @param defaultValue the default value to return otherwise
     * @return the fixedFee or the default value
     */
    public FixedFee fixedFeeOrElse(@NonNull final FixedFee defaultValue) {
        return hasFixedFee() ? fixedFee() : defaultValue;
    }

    /**
     * Gets the value for fixedFee, or else throws an NPE.
     *
     * @return the fixedFee
     * @throws NullPointerException if there is no fixedFee
     */
    @NonNull
    public FixedFee fixedFeeOrThrow() {
        // Throws both when another kind is set and when the one-of holds null.
        return Objects.requireNonNull(fixedFee(), "Field fixedFee is null");
    }

    /**
     * <p>Getter for the one-of value <code>fractionalFee</code>.</p>
     *
     * @return the fractional fee, or <code>null</code> if the fee is of another kind
     */
    @Nullable
    public FractionalFee fractionalFee() {
        // As with fixedFee, a FRACTIONAL_FEE one-of holding null yields null here while
        // hasFractionalFee() stays true.
        return (fee.kind() == FeeOneOfType.FRACTIONAL_FEE)
                ? (FractionalFee) fee.value()
                : null;
    }

    /**
     * Convenience method to check if the fee one-of holds a fractionalFee
     *
     * @return true if the fee one-of holds a fractionalFee
     */
    public boolean hasFractionalFee() {
        return fee.kind() == FeeOneOfType.FRACTIONAL_FEE;
    }

    /**
     * Gets the value for fractionalFee if the fee is a fractional fee, or else returns the default value.
     *
     * @param defaultValue the default value to return otherwise
     * @return the fractionalFee or the default value
     */
    public FractionalFee fractionalFeeOrElse(@NonNull final FractionalFee defaultValue) {
        return hasFractionalFee() ? fractionalFee() : defaultValue;
    }

    /**
     * Gets the value for fractionalFee, or else throws an NPE.
     *
     * @return the fractionalFee
     * @throws NullPointerException if there is no fractionalFee
     */
    @NonNull
    public FractionalFee fractionalFeeOrThrow() {
        return Objects.requireNonNull(fractionalFee(), "Field fractionalFee is null");
    }

    /**
     * <p>Getter for the one-of value <code>royaltyFee</code>.</p>
     *
     * @return the royalty fee, or <code>null</code> if the fee is of another kind
     */
    @Nullable
    public RoyaltyFee royaltyFee() {
        // As with fixedFee, a ROYALTY_FEE one-of holding null yields null here while
        // hasRoyaltyFee() stays true.
        return (fee.kind() == FeeOneOfType.ROYALTY_FEE)
                ? (RoyaltyFee) fee.value()
                : null;
    }

    /**
     * Convenience method to check if the fee one-of holds a royaltyFee
     *
     * @return true if the fee one-of holds a royaltyFee
     */
    public boolean hasRoyaltyFee() {
        return fee.kind() == FeeOneOfType.ROYALTY_FEE;
    }

    /**
     * Gets the value for royaltyFee if the fee is a royalty fee, or else returns the default value.
     *
     * @param defaultValue the default value to return otherwise
     * @return the royaltyFee or the default value
     */
    public RoyaltyFee royaltyFeeOrElse(@NonNull final RoyaltyFee defaultValue) {
        return hasRoyaltyFee() ? royaltyFee() : defaultValue;
    }

    /**
     * Gets the value for royaltyFee, or else throws an NPE.
     *
     * @return the royaltyFee
     * @throws NullPointerException if there is no royaltyFee
     */
    @NonNull
    public RoyaltyFee royaltyFeeOrThrow() {
        return Objects.requireNonNull(royaltyFee(), "Field royaltyFee is null");
    }

    /**
     * Converts this POJO object to a {@link Builder Builder} that is already
     * populated with all of the data from this object. Changes made to the builder
     * will not be reflected in this POJO instance.
     *
     * @return A new {@link Builder Builder} instance
     */
    public Builder copyBuilder() {
        // The builder receives the same OneOf and collector references; its setters replace them
        // rather than change them, so this instance is unaffected.
        return new Builder(
                fee,
                feeCollectorAccountId,
                allCollectorsAreExempt
        );
    }

    /**
     * Returns a new {@link Builder Builder} for creating instances
     * of {@link CustomFee}.
     * @return A new {@link Builder Builder} for this object.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, ideal for clean code where
     * fields are being set one at a time.
     */
    public static final class Builder {
        /**
         * FEE_UNSET lets build() succeed before any fee is chosen; DEFAULT is built this way, and
         * hashCode treats a fee equal to it as default.
         */
        private @NonNull OneOf<FeeOneOfType> fee = CustomFeeProtoCodec.FEE_UNSET;
        private @Nullable AccountID feeCollectorAccountId = null;
        private boolean allCollectorsAreExempt = false;

        /**
         * Constructor pre-populated with all field values, used by {@link CustomFee#copyBuilder()}.
         *
         * @param fee A type of transfer fee.
         * @param feeCollectorAccountId An account to receive assessed transfer fees.
         * @param allCollectorsAreExempt An Exempt Fee Flag.
         */
        public Builder(OneOf<FeeOneOfType> fee, AccountID feeCollectorAccountId, boolean allCollectorsAreExempt) {
            // No null check here; a null fee fails only when build() runs the CustomFee
            // constructor.
            this.fee = fee;
            this.feeCollectorAccountId = feeCollectorAccountId;
            this.allCollectorsAreExempt = allCollectorsAreExempt;
        }

        /**
         * Constructor, use <code>CustomFee.newBuilder()</code> to access this.
         */
        public Builder() {
        }

        /**
         * Build a CustomFee object instance from this builder.
         * @return CustomFee build from this builder
         */
        public CustomFee build() {
            return new CustomFee(fee, feeCollectorAccountId, allCollectorsAreExempt);
        }

        /**
         * <p>fixedFee.</p>
         * <p> Sets the fee to a fixed fee. </p>
         * @param fixedFee new value to be set
         * @return builder to continue work with
         */
        public Builder fixedFee(@Nullable final FixedFee fixedFee) {
            // Each one-of setter replaces the whole fee, so the last of fixedFee, fractionalFee or
            // royaltyFee called wins. A bare null argument does not compile, since it matches both
            // this overload and the FixedFee.Builder one.
            this.fee = new OneOf<>(FeeOneOfType.FIXED_FEE, fixedFee);
            return this;
        }
        /**
         * Sets the new value for fixedFee using a builder callback.
         * @param builderOp callback function that will be provided with a builder instance
         *                  ready to save the value for this field.
         * @return builder to continue work with
         */
        public CustomFee.Builder fixedFee(FixedFee.Builder builderOp) {
            // builderOp is built at once; a null builderOp throws NullPointerException here, not
            // at build().
            this.fee = new OneOf<>(FeeOneOfType.FIXED_FEE, builderOp.build());
            return this;
        }

        /**
         * <p>fractionalFee.</p>
         * <p> Sets the fee to a fractional fee. </p>
         * @param fractionalFee new value to be set
         * @return builder to continue work with
         */
        public Builder fractionalFee(@Nullable final FractionalFee fractionalFee) {
            this.fee = new OneOf<>(FeeOneOfType.FRACTIONAL_FEE, fractionalFee);
            return this;
        }
        /**
         * Sets the new value for fractionalFee using a builder callback.
         * @param builderOp callback function that will be provided with a builder instance
         *                  ready to save the value for this field.
         * @return builder to continue work with
         */
        public CustomFee.Builder fractionalFee(FractionalFee.Builder builderOp) {
            this.fee = new OneOf<>(FeeOneOfType.FRACTIONAL_FEE, builderOp.build());
            return this;
        }

        /**
         * <p>royaltyFee.</p>
         * <p> Sets the fee to a royalty fee. </p>
         * @param royaltyFee new value to be set
         * @return builder to continue work with
         */
        public Builder royaltyFee(@Nullable final RoyaltyFee royaltyFee) {
            this.fee = new OneOf<>(FeeOneOfType.ROYALTY_FEE, royaltyFee);
            return this;
        }
        /**
         * Sets the new value for royaltyFee using a builder callback.
         * @param builderOp callback function that will be provided with a builder instance
         *                  ready to save the value for this field.
         * @return builder to continue work with
         */
        public CustomFee.Builder royaltyFee(RoyaltyFee.Builder builderOp) {
            this.fee = new OneOf<>(FeeOneOfType.ROYALTY_FEE, builderOp.build());
            return this;
        }

        /**
         * <p>feeCollectorAccountId.</p>
         * <p> An account to receive assessed transfer fees. </p>
         * @param feeCollectorAccountId new value to be set
         * @return builder to continue work with
         */
        public Builder feeCollectorAccountId(@Nullable final AccountID feeCollectorAccountId) {
            this.feeCollectorAccountId = feeCollectorAccountId;
            return this;
        }
        /**
         * Sets the new value for feeCollectorAccountId using a builder callback.
         * @param builderOp callback function that will be provided with a builder instance
         *                  ready to save the value for this field.
         * @return builder to continue work with
         */
        public CustomFee.Builder feeCollectorAccountId(final AccountID.Builder builderOp) {
            this.feeCollectorAccountId = builderOp.build();
            return this;
        }

        /**
         * <p>allCollectorsAreExempt.</p>
         * <p> An Exempt Fee Flag. </p>
         * @param allCollectorsAreExempt new value to be set
         * @return builder to continue work with
         */
        public Builder allCollectorsAreExempt(final boolean allCollectorsAreExempt) {
            this.allCollectorsAreExempt = allCollectorsAreExempt;
            return this;
        }
    }
}
