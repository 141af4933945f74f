package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.Fraction;
import com.evnovia.hapi.node.transaction.codec.FractionalFeeJsonCodec;
import com.evnovia.hapi.node.transaction.codec.FractionalFeeProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A fractional fee specification
 */
public record FractionalFee(
        @Nullable Fraction fractionalAmount,
        long minimumAmount,
        long maximumAmount,
        boolean netOfTransfers
)  {
	// ==================================================================================================================
	// Public Static Utility Fields.
	
	/**
	 * Protobuf codec to be used for converting between binary and object forms of FractionalFee.
	 */
	@SuppressWarnings("UnnecessaryModifier")
	public static final Codec<FractionalFee> PROTOBUF = new FractionalFeeProtoCodec();
	
	/**
	 * JSON codec for converting between JSON and object forms of FractionalFee.
	 */
	@SuppressWarnings("UnnecessaryModifier")
	public static final JsonCodec<FractionalFee> JSON = new FractionalFeeJsonCodec();

	/**
	 * A singleton default instance of FractionalFee, with all fields at their default values.
	 */
	@SuppressWarnings("PointlessBooleanExpression")
	public static final FractionalFee DEFAULT = newBuilder().build();
	
	
	// ==================================================================================================================
	// Fluent API Methods.
	
	/**
	 * A fraction describing what portion of a transfer is due as a fee
	 * @return true if fractionalAmount is set
	 */
	public boolean hasFractionalAmount() {
		// Null means no fraction is set. DEFAULT and a fresh builder have none.
		return this.fractionalAmount != null;
	}
	
	/**
	 * A fraction describing what portion of a transfer is due as a fee
	 *
	 * @param defaultValue the value to return if fractionalAmount is null
	 * @return the value of fractionalAmount if it is not null, otherwise the default value
	 */
	public Fraction fractionalAmountOrElse(@NonNull final Fraction defaultValue) {
		// Falls back only when the fraction is null, and returns the default as passed.
		return hasFractionalAmount() ? fractionalAmount : defaultValue;
	}
	
	/**
	 * A fraction describing what portion of a transfer is due as a fee
	 *
	 * @return the value of the fractionalAmount
	 * @throws NullPointerException if fractionalAmount is null
	 */
	public @NonNull Fraction fractionalAmountOrThrow() {
		return Objects.requireNonNull(fractionalAmount, "Field fractionalAmount is null");
	}
	
	/**
	 * A fraction describing what portion of a transfer is due as a fee
	 *
	 * @param ifPresent An optional consumer to call with the fractionalAmount value if it is not null.
	 */
	public void ifFractionalAmount(@NonNull final Consumer<Fraction> ifPresent) {
		if (hasFractionalAmount()) {
			ifPresent.accept(fractionalAmount);
		}
	}
	
	/**
	 * Utility method to create a builder that is initialized with the
	 * values of this immutable record.
	 * @return builder for further modification.
	 */
	public Builder copyBuilder() {
		// minimumAmount and maximumAmount are both long, so swapping them would still compile.
		// Keep the Builder constructor's order. The Fraction object is shared, not copied.
		return new Builder(
			fractionalAmount,
			minimumAmount,
			maximumAmount,
			netOfTransfers);
	}
	
	/**
	 * Creates a new (mutable) Builder instance.
	 * @return new builder.
	 */
	public static Builder newBuilder() {
		return new Builder();
	}
	
	/**
	 * A fraction describing what portion of a transfer is due as a fee
	 */
	@Override
	public @Nullable Fraction fractionalAmount() {
		return fractionalAmount;
	}
	
	// ==================================================================================================================
	// Builder Class.
	
	public static final class Builder {
		/**
		 * These defaults give DEFAULT no fraction, a minimum of 0, a maximum of 0 and
		 * netOfTransfers false.
		 */
		private Fraction fractionalAmount = null;
		private long minimumAmount = 0L;
		private long maximumAmount = 0L;
		private boolean netOfTransfers = false;
		
		/**
		 * Create a builder for building a new instance.
		 */
		public Builder() {}
		
		/**
		 * Create a builder initialized with the given values.
		 */
		public Builder(
			Fraction fractionalAmount,
			long minimumAmount,
			long maximumAmount,
			boolean netOfTransfers) {
			this.fractionalAmount = fractionalAmount;
			this.minimumAmount = minimumAmount;
			this.maximumAmount = maximumAmount;
			this.netOfTransfers = netOfTransfers;
		}
		
		/**
		 * Build the instance as configured by this builder.
		 * @return built instance
		 */
		public FractionalFee build() {
			// Nothing checks that minimumAmount is at most maximumAmount or that a fraction is
			// present; any combination builds.
			return new FractionalFee(
				fractionalAmount,
				minimumAmount,
				maximumAmount,
				netOfTransfers);
		}  
  
		/**
		 * Sets fractionalAmount to the provided value.
		 *
		 * @param fractionalAmount new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder fractionalAmount(Fraction fractionalAmount) {
			this.fractionalAmount = fractionalAmount;
			return this;
		}
	  
		/**
		 * Sets fractionalAmount to the value built by the provided builder.
		 *
		 * @param builder builder of the new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder fractionalAmount(Fraction.Builder builder) {
			// The fraction builder is built at once, so later edits to it are not seen here. A
			// null builder throws NullPointerException.
			this.fractionalAmount = builder.build();
			return this;
		}
		
		/**
		 * Sets minimumAmount to the provided value.
		 *
		 * @param minimumAmount new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder minimumAmount(long minimumAmount) {
			// Accepted as given, with no sign check and no comparison to maximumAmount.
			this.minimumAmount = minimumAmount;
			return this;
		}
	  
		/**
		 * Sets maximumAmount to the provided value.
		 *
		 * @param maximumAmount new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder maximumAmount(long maximumAmount) {
			// Accepted as given, with no comparison to minimumAmount. A value below the minimum
			// still builds.
			this.maximumAmount = maximumAmount;
			return this;
		}
	  
		/**
		 * Sets netOfTransfers to the provided value.
		 *
		 * @param netOfTransfers new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder netOfTransfers(boolean netOfTransfers) {
			this.netOfTransfers = netOfTransfers;
			return this;
		}
		
	}
}
