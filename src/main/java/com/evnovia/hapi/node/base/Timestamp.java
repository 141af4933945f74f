package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TimestampJsonCodec;
import com.evnovia.hapi.node.base.codec.TimestampProtoCodec;
import com.evnovia.hapi.node.base.schema.TimestampSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A representation of time since the epoch, in seconds and nanoseconds.
 */
public final class Timestamp {
	public static final Codec<Timestamp> PROTOBUF = new TimestampProtoCodec();

	public static final JsonCodec<Timestamp> JSON = new TimestampJsonCodec();

	/**
	 * DEFAULT is seconds 0 and nanos 0, and hashCode skips any field equal to these values.
	 */
	public static final Timestamp DEFAULT = newBuilder().build();

	/**
	 * Seconds since the epoch
	 */
	private final long seconds;

	/**
	 * Additional nanoseconds since the epoch
	 */
	private final int nanos;

	/**
	 * A value of -1 means not cached yet. The fields are final, so a recomputed value is always
	 * identical.
	 */
	private int $hashCode = -1;
	private int $protobufEncodedSize = -1;

	/** Unknown fields kept from parsing, or null if there are none. */
	@Nullable
	private final List<UnknownField> $unknownFields;
	/**
	 * Public constructor for Timestamp.
	 */
	public Timestamp(
			final long seconds,
			final int nanos) {
		this(seconds, nanos, null);
	}

	/**
	 * Public constructor for Timestamp.
	 * @param $unknownFields the unknown fields kept from parsing, or null if there are none
	 */
	public Timestamp(
			final long seconds,
			final int nanos,
			@Nullable final List<UnknownField> $unknownFields) {
		this.seconds = seconds;
		// Neither value is range-checked or normalised. Negative nanos and nanos of 1,000,000,000
		// or more are stored as given.
		this.nanos = nanos;
		this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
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
	 * Compute the protobuf encoded size of this Timestamp, caching the result.
	 */
	public int protobufSize(){
		if($protobufEncodedSize == -1){
			int _size = 0;
			// size of field seconds
			_size += ProtoWriterTools.sizeOfLong(TimestampSchema.SECONDS, seconds, true);
			// size of field nanos
			_size += ProtoWriterTools.sizeOfInteger(TimestampSchema.NANOS, nanos, true);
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
	 * Get the field seconds from this Timestamp object.
	 *
	 * @return value or default
	 */
	public long seconds() {
		return seconds;
	}

	/**
	 * Get the field nanos from this Timestamp object.
	 *
	 * @return value or default
	 */
	public int nanos() {
		return nanos;
	}

	/**
	 * A hash method for this object.
	 */
	@Override
	public int hashCode() {
		if ($hashCode == -1) {
			int result = 1;
			// For example, Timestamp(5, 0) skips nanos and gives result = 31 * 1 + 5 = 36 before
			// mixing. Timestamp(0, 0) stays at 1.
			if (seconds != DEFAULT.seconds) result = (31 * result) + Long.hashCode(seconds);
			if (nanos != DEFAULT.nanos) result = (31 * result) + Integer.hashCode(nanos);
			// mix the bits of the result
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
	 * Override of equals for this object.
	 */
	@Override
	public boolean equals(Object that) {
		if (that == null || this.getClass() != that.getClass()) return false;
		final Timestamp thatObj = (Timestamp) that;
		// Fields are compared raw, so (1, 1000000000) and (2, 0) are unequal even though they
		// describe the same instant.
		if (this.seconds != thatObj.seconds) return false;
		if (this.nanos != thatObj.nanos) return false;
		return true;
	}

	/**
	 * A string representation of this Timestamp suitable for logging or debugging purposes.
	 */
	@Override
	public String toString() {
		return "Timestamp[seconds=" + seconds + ", nanos=" + nanos + "]";
	}

	/**
	 * Return a "builder" copy of this record.
	 * @return A Builder initialized with the data from this Timestamp object.
	 */
	public Timestamp.Builder copyBuilder() {
		return new Timestamp.Builder(
			seconds,
			nanos);
	}

	public static Timestamp.Builder newBuilder() {
		return new Timestamp.Builder();
	}

	// inner class for implementing the Builder pattern.
	public static final class Builder {
		private long seconds = 0L;
		private int nanos = 0;
		/**
		 * Create an empty builder.
		 */
		public Builder() {
		}
		/**
		* Create a builder, initialized with data from an existing Timestamp object.
		*/
		public Builder(
				final long seconds,
				final int nanos) {
			this.seconds = seconds;
			this.nanos = nanos;
		}

		/**
		 * A method to build a model object from this builder.
		 */
		public Timestamp build() {
			return new Timestamp(
				seconds,
				nanos);
		}

		/**
		 * Field seconds type: int64
		 */
		public Builder seconds(final long seconds) {
			this.seconds = seconds;
			return this;
		}

		/**
		 * Field nanos type: int32
		 */
		public Builder nanos(final int nanos) {
			this.nanos = nanos;
			return this;
		}

	}
}
