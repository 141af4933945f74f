package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.transaction.codec.CustomFeeJsonCodec;
import com.evnovia.hapi.node.transaction.codec.CustomFeeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A custom fee: a fixed, fractional or royalty fee, payable to a fee collection account.
 */
public record CustomFee(
		/**
		 * The kind of fee: fixed, fractional or royalty.
		 */
		OneOf<CustomFee.FeeOneOfType> fee,
		/**
		 * The account that receives the fee.
		 */
		@Nullable AccountID feeCollectorAccountId,
		/**
		 * Whether all fee collectors are exempt from this fee.
		 */
		boolean allCollectorsAreExempt
) {
	/**
	 * Protobuf codec for reading and writing in protobuf format
	 */
	public static final Codec<CustomFee> PROTOBUF = new CustomFeeProtoCodec();

	/**
	 * JSON codec for reading and writing from JSON format
	 */
	public static final JsonCodec<CustomFee> JSON = new CustomFeeJsonCodec();

	/**
	 * A default instance of "Custom Fee", all fields are set to default values.
	 */
	public static final CustomFee DEFAULT = newBuilder().build();

	/**
	 * Null is rejected here. An absent fee is the UNSET OneOf the builder starts with, so DEFAULT
	 * passes this check and reports no fee kind.
	 */
	public CustomFee {
		if (fee == null) {
			throw new NullPointerException("Parameter 'fee' must be supplied and can not be null");
		}
	}

	/**
	 * Returns true if the {@code feeCollectorAccountId} field is set (is not null)
	 */
	public boolean hasFeeCollectorAccountId() {
		return feeCollectorAccountId != null;
	}

	/**
	 * Gets the value for the {@code feeCollectorAccountId} field if the {@code feeCollectorAccountId} field
	 * is set (is not null), otherwise it returns {@code defaultValue}.
	 *
	 * @param defaultValue value to be returned if the {@code feeCollectorAccountId} field is not set (is
	 * null)
	 */
	public @NonNull AccountID feeCollectorAccountIdOrElse(@NonNull AccountID defaultValue) {
		return hasFeeCollectorAccountId() ? feeCollectorAccountId : defaultValue;
	}

	/**
	 * Gets the value for the {@code feeCollectorAccountId} field if the {@code feeCollectorAccountId} field
	 * is set (is not null), otherwise it throws a {@link NullPointerException}.
	 *
	 * @throws NullPointerException if the {@code feeCollectorAccountId} field is not set (is null)
	 */
	public @NonNull AccountID feeCollectorAccountIdOrThrow() {
		return Objects.requireNonNull(feeCollectorAccountId, "Field feeCollectorAccountId is null");
	}

	/**
	 * Executes the given {@code ifPresent} consumer with the value of field {@code feeCollectorAccountId} only
	 * if the field is present (is not null).
	 *
	 * @param ifPresent consumer to be executed if the field {@code feeCollectorAccountId} is present
	 */
	public void ifFeeCollectorAccountId(@NonNull Consumer<AccountID> ifPresent) {
		if (hasFeeCollectorAccountId()) {
			ifPresent.accept(feeCollectorAccountId);
		}
	}

	/**
	 * A getter for the {@code fixedFee} field;
	 *         returns null if fee.kind() is not FIXED_FEE
	 */
	public @Nullable FixedFee fixedFee() {
		// The kind check guards the cast. It relies on the OneOf pairing each kind with a value of
		// the matching type, as the builder setters do.
		return fee.kind() == FeeOneOfType.FIXED_FEE ? (FixedFee) fee.value() : null;
	}

	/**
	 * Returns true if the {@code fixedFee} field is set
	 */
	public boolean hasFixedFee() {
		return fee.kind() == FeeOneOfType.FIXED_FEE;
	}

	/**
	 * Gets the value for the {@code fixedFee} field if the {@code fixedFee} field is set (is not null),
	 * otherwise it returns {@code defaultValue}.
	 *
	 * @param defaultValue value to be returned if the {@code fixedFee} field is not set
	 */
	public @NonNull FixedFee fixedFeeOrElse(@NonNull FixedFee defaultValue) {
		// The choice is made by kind, not by a null check. A fee of another kind, or UNSET,
		// returns defaultValue.
		return hasFixedFee() ? fixedFee() : defaultValue;
	}

	/**
	 * Gets the value for the {@code fixedFee} field if the {@code fixedFee} field is set (is not null),
	 * otherwise it throws a {@link NullPointerException}.
	 *
	 * @throws NullPointerException if the {@code fixedFee} field is not set
	 */
	public @NonNull FixedFee fixedFeeOrThrow() {
		// fixedFee() returns null whenever the kind is not FIXED_FEE, so this throws for UNSET and
		// for the other two kinds alike.
		return Objects.requireNonNull(fixedFee(), "Field fixedFee is null");
	}

	/**
	 * A getter for the {@code fractionalFee} field;
	 *         returns null if fee.kind() is not FRACTIONAL_FEE
	 */
	public @Nullable FractionalFee fractionalFee() {
		return fee.kind() == FeeOneOfType.FRACTIONAL_FEE ? (FractionalFee) fee.value() : null;
	}

	/**
	 * Returns true if the {@code fractionalFee} field is set
	 */
	public boolean hasFractionalFee() {
		return fee.kind() == FeeOneOfType.FRACTIONAL_FEE;
	}

	/**
	 * Gets the value for the {@code fractionalFee} field if the {@code fractionalFee} field is set (is not null),
	 * otherwise it returns {@code defaultValue}.
	 *
	 * @param defaultValue value to be returned if the {@code fractionalFee} field is not set
	 */
	public @NonNull FractionalFee fractionalFeeOrElse(@NonNull FractionalFee defaultValue) {
		return hasFractionalFee() ? fractionalFee() : defaultValue;
	}

	/**
	 * Gets the value for the {@code fractionalFee} field if the {@code fractionalFee} field is set (is not null),
	 * otherwise it throws a {@link NullPointerException}.
	 *
	 * @throws NullPointerException if the {@code fractionalFee} field is not set
	 */
	public @NonNull FractionalFee fractionalFeeOrThrow() {
		return Objects.requireNonNull(fractionalFee(), "Field fractionalFee is null");
	}

	/**
	 * A getter for the {@code royaltyFee} field;
	 *         returns null if fee.kind() is not ROYALTY_FEE
	 */
	public @Nullable RoyaltyFee royaltyFee() {
		return fee.kind() == FeeOneOfType.ROYALTY_FEE ? (RoyaltyFee) fee.value() : null;
	}

	/**
	 * Returns true if the {@code royaltyFee} field is set
	 */
	public boolean hasRoyaltyFee() {
		return fee.kind() == FeeOneOfType.ROYALTY_FEE;
	}

	/**
	 * Gets the value for the {@code royaltyFee} field if the {@code royaltyFee} field is set (is not null),
	 * otherwise it returns {@code defaultValue}.
	 *
	 * @param defaultValue value to be returned if the {@code royaltyFee} field is not set
	 */
	public @NonNull RoyaltyFee royaltyFeeOrElse(@NonNull RoyaltyFee defaultValue) {
		return hasRoyaltyFee() ? royaltyFee() : defaultValue;
	}

	/**
	 * Gets the value for the {@code royaltyFee} field if the {@code royaltyFee} field is set (is not null),
	 * otherwise it throws a {@link NullPointerException}.
	 *
	 * @throws NullPointerException if the {@code royaltyFee} field is not set
	 */
	public @NonNull RoyaltyFee royaltyFeeOrThrow() {
		return Objects.requireNonNull(royaltyFee(), "Field royaltyFee is null");
	}

	/**
	 * Converts this {@link CustomFee} object to a {@link Builder}.
	 *
	 * @return a {@link Builder} with all values set to the values of this
	 * {@link CustomFee} object
	 */
	public @NonNull Builder copyBuilder() {
		// The builder gets the same OneOf instance. Calling a fee setter on it swaps in a new
		// OneOf and leaves this record untouched.
		return new Builder(fee, feeCollectorAccountId, allCollectorsAreExempt);
	}

	/**
	 * Create a new {@link Builder} for creating a {@link CustomFee} object.
	 */
	public static @NonNull Builder newBuilder() {
		return new Builder();
	}

	/**
	 * Builder class for easy creation, suitable for use by humans.
	 */
	public static final class Builder {
		/**
		 * This starts as the codec's unset marker rather than null, which the record constructor
		 * would reject. If no fee setter is called, hasFixedFee, hasFractionalFee and
		 * hasRoyaltyFee are all false on the built fee.
		 */
		private OneOf<FeeOneOfType> fee = CustomFeeProtoCodec.FEE_UNSET;
		private AccountID feeCollectorAccountId = null;
		/**
		 * This is a primitive, so it cannot be unset; false is both the default and an explicit
		 * false.
		 */
		private boolean allCollectorsAreExempt = false;

		/**
		 * Create a new empty Builder for creating a {@link CustomFee} object.
		 */
		public Builder() {
		}

		/**
		 * Create a new {@link Builder} pre-filled with the given values.
		 */
		public Builder(OneOf<FeeOneOfType> fee, AccountID feeCollectorAccountId, boolean allCollectorsAreExempt) {
			this.fee = fee;
			this.feeCollectorAccountId = feeCollectorAccountId;
			this.allCollectorsAreExempt = allCollectorsAreExempt;
		}

		/**
		 * Build a new {@link CustomFee} object using the values set in this builder.
		 */
		public @NonNull CustomFee build() {
			return new CustomFee(
					this.fee,
					this.feeCollectorAccountId,
					this.allCollectorsAreExempt);
		}

		/**
		 * Set the value for the {@code fixedFee} field
		 */
		public @NonNull Builder fixedFee(FixedFee fixedFee) {
			// Each fee setter replaces the whole OneOf, so only the last of fixedFee,
			// fractionalFee and royaltyFee called takes effect.
			this.fee = new OneOf<>(FeeOneOfType.FIXED_FEE, fixedFee);
			return this;
		}

		/**
		 * Set the value for the {@code fixedFee} field using a builder
		 */
		public @NonNull Builder fixedFee(FixedFee.Builder fixedFee) {
			this.fee = new OneOf<>(FeeOneOfType.FIXED_FEE, fixedFee.build());
			return this;
		}

		/**
		 * Set the value for the {@code fractionalFee} field
		 */
		public @NonNull Builder fractionalFee(FractionalFee fractionalFee) {
			this.fee = new OneOf<>(FeeOneOfType.FRACTIONAL_FEE, fractionalFee);
			return this;
		}

		/**
		 * Set the value for the {@code fractionalFee} field using a builder
		 */
		public @NonNull Builder fractionalFee(FractionalFee.Builder fractionalFee) {
			this.fee = new OneOf<>(FeeOneOfType.FRACTIONAL_FEE, fractionalFee.build());
			return this;
		}

		/**
		 * Set the value for the {@code royaltyFee} field
		 */
		public @NonNull Builder royaltyFee(RoyaltyFee royaltyFee) {
			this.fee = new OneOf<>(FeeOneOfType.ROYALTY_FEE, royaltyFee);
			return this;
		}

		/**
		 * Set the value for the {@code royaltyFee} field using a builder
		 */
		public @NonNull Builder royaltyFee(RoyaltyFee.Builder royaltyFee) {
			this.fee = new OneOf<>(FeeOneOfType.ROYALTY_FEE, royaltyFee.build());
			return this;
		}

		/**
		 * Set the value for the {@code feeCollectorAccountId} field
		 */
		public @NonNull Builder feeCollectorAccountId(AccountID feeCollectorAccountId) {
			this.feeCollectorAccountId = feeCollectorAccountId;
			return this;
		}

		/**
		 * Set the value for the {@code feeCollectorAccountId} field by a builder
		 */
		public @NonNull Builder feeCollectorAccountId(AccountID.Builder builder) {
			// The nested builder is built at once, so later changes to it are not seen. A bare
			// null argument is ambiguous between the two overloads and does not compile.
			this.feeCollectorAccountId = builder.build();
			return this;
		}

		/**
		 * Set the value for the {@code allCollectorsAreExempt} field
		 */
		public @NonNull Builder allCollectorsAreExempt(boolean allCollectorsAreExempt) {
			this.allCollectorsAreExempt = allCollectorsAreExempt;
			return this;
		}
	}

	/**
	 * The ordinals are 1, 2 and 4; no kind uses 3, and fromProtobufOrdinal rejects it. Neither
	 * lookup method ever produces UNSET's -1.
	 */
	public enum FeeOneOfType implements EnumWithProtoMetadata {
		/** This enum value means the value is unset. */
		UNSET(-1, "UNSET"),
		/**
		 * A fixed fee.
		 */
		FIXED_FEE(1, "fixed_fee"),
		/**
		 * A fractional fee.
		 */
		FRACTIONAL_FEE(2, "fractional_fee"),
		/**
		 * A royalty fee.
		 */
		ROYALTY_FEE(4, "royalty_fee");

		/** The protobuf ordinal used for parsing the proto object from protobuf */
		private final int protoOrdinal;
		/** The protobuf name used for parsing the proto object from json */
		private final String protoName;

		/**
		 * The constructor parameter protoType is the value that protoName returns.
		 */
		FeeOneOfType(final int protoOrdinal, final String protoType) {
			this.protoOrdinal = protoOrdinal;
			this.protoName = protoType;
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

		/** Get enum collection FROM PROTOBUF value or throws IllegalArgumentException for unknown */
		public static FeeOneOfType fromProtobufOrdinal(final int ordinal) {
			// A new kind needs its ordinal added here as well. Any unlisted ordinal, including
			// UNSET's -1, throws.
			return switch (ordinal) {
				case 1 -> FIXED_FEE;
				case 2 -> FRACTIONAL_FEE;
				case 4 -> ROYALTY_FEE;
				default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
			};
		}

		/** Get enum collection FROM String value or throws IllegalArgumentException for unknown */
		public static FeeOneOfType fromString(final String str) {
			// Both the constant name and the proto name are accepted, e.g. "FIXED_FEE" and
			// "fixed_fee". "UNSET" throws, and a null string throws NullPointerException from the
			// switch.
			return switch (str) {
				case "FIXED_FEE", "fixed_fee" -> FIXED_FEE;
				case "FRACTIONAL_FEE", "fractional_fee" -> FRACTIONAL_FEE;
				case "ROYALTY_FEE", "royalty_fee" -> ROYALTY_FEE;
				default -> throw new IllegalArgumentException("Unknown token kyc status " + str);
			};
		}
	}
}
