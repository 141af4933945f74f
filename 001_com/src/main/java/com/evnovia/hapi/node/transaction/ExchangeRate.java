package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.transaction.codec.ExchangeRateJsonCodec;
import com.evnovia.hapi.node.transaction.codec.ExchangeRateProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * An exchange rate between hbar and cents, given as
 * {@link ExchangeRate#hbarEquiv} hbar equivalent to {@link ExchangeRate#centEquiv} cents,
 * with an optional expiration time.
 */
public record ExchangeRate(
		/**
		 * The number of hbar in this exchange rate.
		 */
		int hbarEquiv,
		/**
		 * The number of cents equivalent to {@code hbarEquiv} hbar.
		 */
		int centEquiv,
		/**
		 * The time at which this exchange rate expires.
		 */
		@Nullable TimestampSeconds expirationTime
) {
	/**
	 * Protobuf codec for reading and writing in protobuf format
	 */
	public static final Codec<ExchangeRate> PROTOBUF = new ExchangeRateProtoCodec();

	/**
	 * JSON codec for reading and writing from JSON format
	 */
	public static final JsonCodec<ExchangeRate> JSON = new ExchangeRateJsonCodec();

	/**
	 * A default instance of "Exchange Rate", all fields are set to default values.
	 */
	public static final ExchangeRate DEFAULT = newBuilder().build();

	/**
	 * Returns true if the {@code expirationTime} field is set (is not null)
	 */
	public boolean hasExpirationTime() {
		// Null means no expiration time was given.
		return expirationTime != null;
	}

	/**
	 * Gets the value for the {@code expirationTime} field if the {@code expirationTime} field is set (is not null),
	 * otherwise it returns {@code defaultValue}.
	 *
	 * @param defaultValue value to be returned if the {@code expirationTime} field is not set (is
	 * null)
	 */
	public @NonNull TimestampSeconds expirationTimeOrElse(@NonNull TimestampSeconds defaultValue) {
		return hasExpirationTime() ? expirationTime : defaultValue;
	}

	/**
	 * Gets the value for the {@code expirationTime} field if the {@code expirationTime} field is set (is not null),
	 * otherwise it throws a {@link NullPointerException}.
	 *
	 * @throws NullPointerException if the {@code expirationTime} field is not set (is null)
	 */
	public @NonNull TimestampSeconds expirationTimeOrThrow() {
		return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
	}

	/**
	 * Executes the given {@code ifPresent} consumer with the value of field {@code expirationTime} only if the
	 * field is present (is not null).
	 *
	 * @param ifPresent consumer to be executed if the field {@code expirationTime} is present
	 */
	public void ifExpirationTime(@NonNull Consumer<TimestampSeconds> ifPresent) {
		if (hasExpirationTime()) {
			ifPresent.accept(expirationTime);
		}
	}

	/**
	 * Converts this {@link ExchangeRate} object to a {@link Builder}.
	 *
	 * @return a {@link Builder} with all values set to the values of this
	 * {@link ExchangeRate} object
	 */
	public @NonNull Builder copyBuilder() {
		// The builder gets the same TimestampSeconds reference as this record.
		return new Builder(hbarEquiv, centEquiv, expirationTime);
	}

	/**
	 * Create a new {@link Builder} for creating a {@link ExchangeRate} object.
	 */
	public static @NonNull Builder newBuilder() {
		return new Builder();
	}

	/**
	 * Builder class for easy creation, suitable for use by humans.
	 */
	public static final class Builder {
		/**
		 * Both parts default to 0, so DEFAULT carries 0 hbar for 0 cents and gives no usable
		 * ratio.
		 */
		private int hbarEquiv = 0;
		private int centEquiv = 0;
		private TimestampSeconds expirationTime = null;

		/**
		 * Create a new empty Builder for creating a {@link ExchangeRate} object.
		 */
		public Builder() {
		}

		/**
		 * Create a new {@link Builder} pre-filled with the given values.
		 */
		public Builder(int hbarEquiv, int centEquiv, TimestampSeconds expirationTime) {
			this.hbarEquiv = hbarEquiv;
			this.centEquiv = centEquiv;
			this.expirationTime = expirationTime;
		}

		/**
		 * Build a new {@link ExchangeRate} object using the values set in this builder.
		 */
		public @NonNull ExchangeRate build() {
			// Nothing is checked; zero, negative or null values are all accepted.
			return new ExchangeRate(
					this.hbarEquiv,
					this.centEquiv,
					this.expirationTime);
		}

		/**
		 * Set the value for the {@code hbarEquiv} field
		 */
		public @NonNull Builder hbarEquiv(int hbarEquiv) {
			// The rate is a ratio. For example, hbarEquiv 30000 with centEquiv 360000 means 12
			// cents per hbar, so 5 hbar is 5 * 360000 / 30000 = 60 cents. Both parts are int, so
			// such a product can pass 2147483647 unless it is done in long.
			this.hbarEquiv = hbarEquiv;
			return this;
		}

		/**
		 * Set the value for the {@code centEquiv} field
		 */
		public @NonNull Builder centEquiv(int centEquiv) {
			this.centEquiv = centEquiv;
			return this;
		}

		/**
		 * Set the value for the {@code expirationTime} field
		 */
		public @NonNull Builder expirationTime(TimestampSeconds expirationTime) {
			this.expirationTime = expirationTime;
			return this;
		}

		/**
		 * Set the value for the {@code expirationTime} field by a builder
		 */
		public @NonNull Builder expirationTime(TimestampSeconds.Builder builder) {
			// The nested builder is built immediately, so later changes to it are not seen here.
			this.expirationTime = builder.build();
			return this;
		}
	}
}
