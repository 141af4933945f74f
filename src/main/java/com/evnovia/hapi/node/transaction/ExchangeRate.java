package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.TimestampSeconds;
import com.evnovia.hapi.node.transaction.codec.ExchangeRateJsonCodec;
import com.evnovia.hapi.node.transaction.codec.ExchangeRateProtoCodec;
import com.evnovia.hapi.node.transaction.schema.ExchangeRateSchema;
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
 * A representation of an exchange rate between cents (USD) and Hbars.
 * <p>
 * An `ExchangeRate` contains the rate in a ratio of hbars to cents, and an
 * expiration time for that rate.
 *
 * @param hbarEquiv A quantity of hbars.
 * @param centEquiv A quantity of cents.
 * @param expirationTime A representation of a time of expiration, in seconds since the epoch.
 */
public final class ExchangeRate {
	/** Use for fast equality checks */
	private static final int MISSING_HASHCODE = -1;

	/** Protobuf codec for reading and writing in protobuf format */
	public static final Codec<ExchangeRate> PROTOBUF = new ExchangeRateProtoCodec();

	public static final JsonCodec<ExchangeRate> JSON = new ExchangeRateJsonCodec();

	/** Default instance */
	public static final ExchangeRate DEFAULT = newBuilder().build();

	/** Use for variable length records to cache serialized size after first access */
	private static final int MISSING_SIZE = -1;

	/** A quantity of hbars */
	private final int hbarEquiv;

	/** A quantity of cents */
	private final int centEquiv;

	/** A representation of a time of expiration, in seconds since the epoch */
	@Nullable
	private final TimestampSeconds expirationTime;

	/**
	 * Raw unknown fields found in the protobuf stream and stored here for lossless de/ser.
	 */
	private final List<UnknownField> $unknownFields;

	/**
	 * Constructor for latest version of the ExchangeRate object
	 */
	public ExchangeRate(final int hbarEquiv, final int centEquiv, @Nullable final TimestampSeconds expirationTime) {
		// Unknown fields stay null here. getUnknownFields() reports that as an empty list.
		$unknownFields = null;
		this.hbarEquiv = hbarEquiv;
		this.centEquiv = centEquiv;
		this.expirationTime = expirationTime;
	}

	/**
	 * Constructor for the pbj codec and the latest version of the ExchangeRate object
	 */
	public ExchangeRate(final int hbarEquiv, final int centEquiv, @Nullable final TimestampSeconds expirationTime, final List<UnknownField> $unknownFields) {
		// Collections.unmodifiableList is a read-only view, not a copy. Changes made to the
		// caller's list still show through, and would no longer match a cached hash or size.
		this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
		this.hbarEquiv = hbarEquiv;
		this.centEquiv = centEquiv;
		this.expirationTime = expirationTime;
	}

	/** Getter for hbarEquiv */
	public int hbarEquiv() {
		return hbarEquiv;
	}

	/** Getter for centEquiv */
	public int centEquiv() {
		return centEquiv;
	}

	/** Getter for expirationTime */
	public TimestampSeconds expirationTime() {
		return expirationTime;
	}

	/**
	 * Get any unknown fields parsed from a protobuf byte stream for this object
	 */
	@NonNull
	public List<UnknownField> getUnknownFields() {
		return $unknownFields == null ? Collections.emptyList() : $unknownFields;
	}

	/** Use for fast equality checks */
	private int $hashCode = MISSING_HASHCODE;

	/** Use for variable length records to cache serialized size after first access */
	private int $protobufEncodedSize = MISSING_SIZE;


	/**
	 * Size of this object in protobuf encoding, cached after first access
	 */
	public int protobufSize() {
		// -1 marks the size as not yet computed. All inputs are final, so the cached value stays
		// valid.
		if ($protobufEncodedSize == MISSING_SIZE) {
			int _size = 0;
			_size += ProtoWriterTools.sizeOfInteger(ExchangeRateSchema.HBAR_EQUIV, hbarEquiv, true);
			_size += ProtoWriterTools.sizeOfInteger(ExchangeRateSchema.CENT_EQUIV, centEquiv, true);
			_size += ProtoWriterTools.sizeOfMessage(ExchangeRateSchema.EXPIRATION_TIME, expirationTime, TimestampSeconds.PROTOBUF);
			if ($unknownFields != null) {
				for (int i = 0; i < $unknownFields.size(); i ++) {
					final UnknownField uf = $unknownFields.get(i);
					// This is the protobuf tag size. For example, field 3 with wire type 2 gives
					// tag 26, one varint byte. This relies on the wire type ordinal matching the
					// protobuf wire type number.
					_size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
					// Throws ArithmeticException instead of wrapping when the length exceeds the
					// int range.
					_size += Math.toIntExact(uf.bytes().length());
				}
			}
			$protobufEncodedSize = _size;
		}
		return $protobufEncodedSize;
	}

	/** Get if current object has value for field expirationTime */
	@SuppressWarnings("BooleanMethodIsAlwaysInverted")
	public boolean hasExpirationTime() {
		// expirationTime is the only field with a "not set" state. The two ints always have a
		// value, defaulting to 0.
		return expirationTime != null;
	}

	/**
	 * Get if current object has value for field expirationTime or default value if not set
	 *
	 * @param defaultValue value to return if the value hasn't been set on this object
	 * @return value set on this object, or if not set returns given default
	 */
	public TimestampSeconds expirationTimeOrElse(@NonNull final TimestampSeconds defaultValue) {
		// The default is returned only when expirationTime is null.
		return hasExpirationTime() ? expirationTime : defaultValue;
	}

	/**
	 * Get expirationTime if set, or throw NullPointerException if not set
	 *
	 * @return value if set
	 * @throws NullPointerException if value has not been set on this object
	 */
	@NonNull
	public TimestampSeconds expirationTimeOrThrow() {
		// Throws NullPointerException when expirationTime was never set or was set to null.
		return Objects.requireNonNull(expirationTime, "Field expirationTime is null");
	}

	/**
	 * Helper to handle field expirationTime and if present and not null, pass it to the given consumer
	 *
	 * @param ifPresent consumer to call with value if set and not null
	 */
	@SuppressWarnings("OptionalUsedAsFieldOrParameterType")
	public void ifExpirationTime(@NonNull final Consumer<TimestampSeconds> ifPresent) {
		// The consumer is not called at all when expirationTime is null.
		if (hasExpirationTime()) ifPresent.accept(expirationTime);
	}

	/** Hash code, cached after first computation */
	@Override
	public int hashCode() {
		if ($hashCode == MISSING_HASHCODE) {
			int result = 1;
			// Fields equal to DEFAULT's values (0, 0, null) add nothing. For example, hbarEquiv 1
			// and centEquiv 12 with no expiration give 31*1+1 = 32, then 31*32+12 = 1004, before
			// mixing. DEFAULT itself stays at result 1.
			if (hbarEquiv != DEFAULT.hbarEquiv)  result = 31 * result + Integer.hashCode(hbarEquiv);
			if (centEquiv != DEFAULT.centEquiv)  result = 31 * result + Integer.hashCode(centEquiv);
			if (expirationTime != null && !expirationTime.equals(DEFAULT.expirationTime)) result = 31 * result + expirationTime.hashCode();
			if ($unknownFields != null) {
				for (int i = 0; i < $unknownFields.size(); i ++) {
					result = 31 * result + $unknownFields.get(i).hashCode();
				}
			}
			// These shift/add/xor steps spread the 31-based result over the whole long before it
			// is truncated to int.
			long hashCode = (long) result;
			hashCode += (hashCode << 30);
			hashCode ^= (hashCode >>> 27);
			hashCode += (hashCode << 16);
			hashCode ^= (hashCode >>> 20);
			hashCode += (hashCode << 5);
			hashCode ^= (hashCode >>> 18);
			hashCode += (hashCode << 10);
			hashCode ^= (hashCode >>> 24);
			hashCode += (hashCode << 30);
			$hashCode = (int) hashCode;
		}

		return $hashCode;
	}

	/** Override equals for comparison with other instances of this class */
	@Override
	public boolean equals(final Object that) {
		if (that == null || this.getClass() != that.getClass()) {
			return false;
		}
		final ExchangeRate thatObj = (ExchangeRate) that;
		// This shortcut applies only when both hashes are cached. Equal objects always hash
		// equally, so two cached hashes that differ prove inequality.
		if ($hashCode != MISSING_HASHCODE && thatObj.$hashCode != MISSING_HASHCODE &&
			this.$hashCode != thatObj.$hashCode) {
			return false;
		}
		if (this.hbarEquiv != thatObj.hbarEquiv) {
			return false;
		}
		if (this.centEquiv != thatObj.centEquiv) {
			return false;
		}
		if (this.expirationTime == null && thatObj.expirationTime != null) {
			return false;
		}
		if (this.expirationTime != null && !this.expirationTime.equals(thatObj.expirationTime)) {
			return false;
		}
		// A null unknown-field list and an empty one compare as equal, matching hashCode().
		if ($unknownFields != null && !$unknownFields.isEmpty()) {
			if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
				return false;
			}
			if (!$unknownFields.equals(thatObj.$unknownFields)) {
				return false;
			}
		} else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
			return false;
		}
		return true;
	}

	/**
	 * Returns a string representation for debugging purposes
	 */
	@Override
	public String toString() {
		String $ufstr = null;
		if ($unknownFields != null && !$unknownFields.isEmpty()) {
			final StringBuilder sb = new StringBuilder();
			for (int i = 0; i < $unknownFields.size(); i ++) {
				if (i > 0) sb.append(", ");
				$unknownFields.get(i).printToString(sb);
			}
			$ufstr = sb.toString();
		}
		// The unknown fields are appended only when there is at least one.
		return "ExchangeRate[" +
			"hbarEquiv=" + hbarEquiv + ", " +
			"centEquiv=" + centEquiv + ", " +
			"expirationTime=" + expirationTime +
			($ufstr == null ? "" : ", " + $ufstr) +
			']';
	}

	/**
	 * Converts this instance of {@link ExchangeRate} to a new {@link Builder}.
	 *
	 * @return a new {@link Builder} with the same values as this instance
	 */
	public Builder copyBuilder() {
		// The new builder starts from all three fields and the unknown fields of this instance.
		return new Builder(hbarEquiv, centEquiv, expirationTime, $unknownFields);
	}

	/**
	 * Return a builder for building instances of ExchangeRate
	 */
	public static Builder newBuilder() {
		return new Builder();
	}

	/**
	 * Builder class for easy creation, ideal for clean code where fields are being set over time
	 */
	public static final class Builder {
		/** The hbarEquiv field value */
		private int hbarEquiv = 0;

		/** The centEquiv field value */
		private int centEquiv = 0;

		/** The expirationTime field value */
		private @Nullable TimestampSeconds expirationTime = null;

		/**
		 * Raw unknown fields found in the protobuf stream and stored here for lossless de/ser.
		 */
		private final List<UnknownField> $unknownFields;

		/** Create an empty builder */
		public Builder() {
			$unknownFields = null;
		}

		/** Create a builder initialised with data from an existing instance */
		public Builder(final int hbarEquiv, final int centEquiv, @Nullable final TimestampSeconds expirationTime) {
			$unknownFields = null;
			this.hbarEquiv = hbarEquiv;
			this.centEquiv = centEquiv;
			this.expirationTime = expirationTime;
		}

		/** Create a builder initialised with data from an existing instance */
		public Builder(final int hbarEquiv, final int centEquiv, @Nullable final TimestampSeconds expirationTime, @Nullable final List<UnknownField> $unknownFields) {
			// This wraps the list in a read-only view. The caller's list is not copied.
			this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
			this.hbarEquiv = hbarEquiv;
			this.centEquiv = centEquiv;
			this.expirationTime = expirationTime;
		}

		/** Build a ExchangeRate object */
		public ExchangeRate build() {
			return new ExchangeRate(hbarEquiv, centEquiv, expirationTime, $unknownFields);
		}

		/**
		 * Update the hbarEquiv field
		 *
		 * @param hbarEquiv field value to set
		 * @return builder to allow chaining of further calls
		 */
		public Builder hbarEquiv(final int hbarEquiv) {
			// Any int is accepted, including 0 and negative values; no range is checked here.
			this.hbarEquiv = hbarEquiv;
			return this;
		}

		/**
		 * Update the centEquiv field
		 *
		 * @param centEquiv field value to set
		 * @return builder to allow chaining of further calls
		 */
		public Builder centEquiv(final int centEquiv) {
			this.centEquiv = centEquiv;
			return this;
		}

		/**
		 * Set an optional value for the expirationTime field
		 *
		 * @param expirationTime value of an optional field to set
		 * @return builder to allow chaining of further calls
		 */
		public Builder expirationTime(@Nullable final TimestampSeconds expirationTime) {
			this.expirationTime = expirationTime;
			return this;
		}

		/**
		 * Set the expirationTime field with the value from a builder. A runtime exception is thrown
		 * when you call build if a value for a proto object is expected and it is not set.
		 *
		 * @param builder the builder .build() method to use to build the proto object value
		 * @return this builder to facilitate chaining
		 */
		public Builder expirationTime(final TimestampSeconds.Builder builder) {
			// builder.build() runs now. Changes made to that builder afterwards do not reach this
			// value.
			this.expirationTime = builder.build();
			return this;
		}

		/** Getter for current value of field hbarEquiv to facilitate read modify build */
		public int hbarEquiv() {
			return hbarEquiv;
		}

		/** Getter for current value of field centEquiv to facilitate read modify build */
		public int centEquiv() {
			return centEquiv;
		}

		/** Getter for current value of field expirationTime to facilitate read modify build */
		public TimestampSeconds expirationTime() {
			return expirationTime;
		}

	}
}
