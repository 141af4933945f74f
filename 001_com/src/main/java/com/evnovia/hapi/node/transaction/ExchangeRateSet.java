package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.transaction.codec.ExchangeRateSetJsonCodec;
import com.evnovia.hapi.node.transaction.codec.ExchangeRateSetProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * <p>
 * Defines an exchange rate between HBAR and cents (USD)
 *
 * <p>
 * At most one of `current_rate` and `next_rate` can be an expired exchange rate. That is, given
 * the following table:
 *
 * <p>
 * | `current_rate` expired? | `next_rate` expired? | Result | |------------------------+---------------------+----------------------------------------------------------|
 * | No | No | An INVALID_EXCHANGE_RATE_SET error will be thrown. | | No | Yes | The new rate in
 * `next_rate` is set. | | Yes | No | The current rate in `current_rate` is unchanged. | | Yes | Yes |
 * An INVALID_EXCHANGE_RATE_SET error will be thrown. |
 */
public record ExchangeRateSet(
        @Nullable ExchangeRate currentRate,
        @Nullable ExchangeRate nextRate
)  {
	// ==================================================================================================================
	// Public Static Utility Fields.
	
	/**
	 * Protobuf codec to be used for converting between binary and object forms of ExchangeRateSet.
	 */
	@SuppressWarnings("UnnecessaryModifier")
	public static final Codec<ExchangeRateSet> PROTOBUF = new ExchangeRateSetProtoCodec();
	
	/**
	 * JSON codec for converting between JSON and object forms of ExchangeRateSet.
	 */
	@SuppressWarnings("UnnecessaryModifier")
	public static final JsonCodec<ExchangeRateSet> JSON = new ExchangeRateSetJsonCodec();

	/**
	 * A singleton default instance of ExchangeRateSet, with all fields unset.
	 */
	@SuppressWarnings("PointlessBooleanExpression")
	public static final ExchangeRateSet DEFAULT = newBuilder().build();
	
	
	// ==================================================================================================================
	// Fluent API Methods.
	
	/**
	 * <p>
	 * A currently active rate
	 *
	 * <p>
	 * <strong>CANNOT</strong> be an expired rate.</p>
	 * <p>
	 * Can only be missing in a genesis OR response context. When missing in a response context,
	 * should be interpreted as a failure of the fee schedule query (and contents disregarded).</p>
	 *
	 * @return true if currentRate is set
	 */
	public boolean hasCurrentRate() {
		// A null currentRate means unset. DEFAULT and a fresh builder leave both rates null, so
		// this returns false for them.
		return this.currentRate != null;
	}
	
	/**
	 * A currently active rate
	 *
	 * @param defaultValue the value to return if currentRate is null
	 * @return the value of currentRate if it is not null, otherwise the default value
	 */
	public ExchangeRate currentRateOrElse(@NonNull final ExchangeRate defaultValue) {
		// The default is returned as passed, with no null check of its own, so a null default
		// yields null despite the annotation.
		return hasCurrentRate() ? currentRate : defaultValue;
	}
	
	/**
	 * A currently active rate
	 *
	 * @return the value of the currentRate
	 * @throws NullPointerException if currentRate is null
	 */
	public @NonNull ExchangeRate currentRateOrThrow() {
		// Throws NullPointerException with the message "Field currentRate is null" when the rate
		// is unset, including on DEFAULT.
		return Objects.requireNonNull(currentRate, "Field currentRate is null");
	}
	
	/**
	 * A currently active rate
	 *
	 * @param ifPresent An optional consumer to call with the currentRate value if it is not null.
	 */
	public void ifCurrentRate(@NonNull final Consumer<ExchangeRate> ifPresent) {
		if (hasCurrentRate()) {
			// The consumer is used only when currentRate is set, so a null consumer goes unnoticed
			// while the field is unset.
			ifPresent.accept(currentRate);
		}
	}
	  
	/**
	 * <p>
	 * A replacement rate by which the rate in `current_rate` will become the active rate
	 *
	 * <p>
	 * <strong>CANNOT</strong> be an expired rate.</p>
	 * <p>
	 * Can only be missing in a genesis OR response context. When missing in a response context,
	 * should be interpreted as a failure of the fee schedule query (and contents disregarded).</p>
	 *
	 * @return true if nextRate is set
	 */
	public boolean hasNextRate() {
		return this.nextRate != null;
	}
	
	/**
	 * A replacement rate by which the rate in `current_rate` will become the active rate
	 *
	 * @param defaultValue the value to return if nextRate is null
	 * @return the value of nextRate if it is not null, otherwise the default value
	 */
	public ExchangeRate nextRateOrElse(@NonNull final ExchangeRate defaultValue) {
		// As with currentRateOrElse, the default comes back unchanged when nextRate is null, even
		// if that default is null.
		return hasNextRate() ? nextRate : defaultValue;
	}
	
	/**
	 * A replacement rate by which the rate in `current_rate` will become the active rate
	 *
	 * @return the value of the nextRate
	 * @throws NullPointerException if nextRate is null
	 */
	public @NonNull ExchangeRate nextRateOrThrow() {
		return Objects.requireNonNull(nextRate, "Field nextRate is null");
	}
	
	/**
	 * A replacement rate by which the rate in `current_rate` will become the active rate
	 *
	 * @param ifPresent An optional consumer to call with the nextRate value if it is not null.
	 */
	public void ifNextRate(@NonNull final Consumer<ExchangeRate> ifPresent) {
		if (hasNextRate()) {
			ifPresent.accept(nextRate);
		}
	}
	  
	/**
	 * Utility method to create a builder that is initialized with the
	 * values of this immutable record.
	 * @return builder for further modification.
	 */
	public Builder copyBuilder() {
		// Both arguments are ExchangeRate, so swapping them would still compile. The order must
		// match the Builder constructor. The rate objects are shared, not copied.
		return new Builder(
			currentRate,
			nextRate);
	}
	
	/**
	 * Creates a new (mutable) Builder instance.
	 * @return new builder.
	 */
	public static Builder newBuilder() {
		return new Builder();
	}
	
	/**
	 * <p>
	 * A currently active rate
	 *
	 * <p>
	 * <strong>CANNOT</strong> be an expired rate.</p>
	 * <p>
	 * Can only be missing in a genesis OR response context. When missing in a response context,
	 * should be interpreted as a failure of the fee schedule query (and contents disregarded).</p>
	 */
	@Override
	public @Nullable ExchangeRate currentRate() {
		// Overrides the record accessor only to mark the result nullable; callers must expect
		// null.
		return currentRate;
	}
	
	/**
	 * <p>
	 * A replacement rate by which the rate in `current_rate` will become the active rate
	 *
	 * <p>
	 * <strong>CANNOT</strong> be an expired rate.</p>
	 * <p>
	 * Can only be missing in a genesis OR response context. When missing in a response context,
	 * should be interpreted as a failure of the fee schedule query (and contents disregarded).</p>
	 */
	@Override
	public @Nullable ExchangeRate nextRate() {
		return nextRate;
	}
	
	// ==================================================================================================================
	// Builder Class.
	
	public static final class Builder {
		/**
		 * Null defaults make a fresh builder build the all-unset DEFAULT.
		 */
		private ExchangeRate currentRate = null;
		private ExchangeRate nextRate = null;
		
		/**
		 * Create a builder for building a new instance.
		 */
		public Builder() {}
		
		/**
		 * Create a builder initialized with the given values.
		 */
		public Builder(
			ExchangeRate currentRate,
			ExchangeRate nextRate) {
			this.currentRate = currentRate;
			this.nextRate = nextRate;
		}
		
		/**
		 * Build the instance as configured by this builder.
		 * @return built instance
		 */
		public ExchangeRateSet build() {
			// The expiry rule in the type comment is not checked here. Any pair of rates builds,
			// including two nulls.
			return new ExchangeRateSet(
				currentRate,
				nextRate);
		}  
  
		/**
		 * Sets currentRate to the provided value.
		 *
		 * @param currentRate new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder currentRate(ExchangeRate currentRate) {
			// Passing null clears the rate, so hasCurrentRate() is false on the built record.
			this.currentRate = currentRate;
			return this;
		}
	  
		/**
		 * Sets currentRate to the value built by the provided builder.
		 *
		 * @param builder builder of the new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder currentRate(ExchangeRate.Builder builder) {
			// The given builder is built at once, so later changes to it do not reach this
			// builder. A null builder throws NullPointerException.
			this.currentRate = builder.build();
			return this;
		}
		
		/**
		 * Sets nextRate to the provided value.
		 *
		 * @param nextRate new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder nextRate(ExchangeRate nextRate) {
			this.nextRate = nextRate;
			return this;
		}
	  
		/**
		 * Sets nextRate to the value built by the provided builder.
		 *
		 * @param builder builder of the new value
		 * @return This {@link Builder} after it has been configured.
		 */
		public Builder nextRate(ExchangeRate.Builder builder) {
			this.nextRate = builder.build();
			return this;
		}
		
	}
}
