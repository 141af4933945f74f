package com.evnovia.hapi.node.state.common;

import com.evnovia.hapi.node.state.common.codec.EntityNumberJsonCodec;
import com.evnovia.hapi.node.state.common.codec.EntityNumberProtoCodec;
import com.evnovia.hapi.node.state.common.schema.EntityNumberSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Wrapper for an entity number stored as a long.
 */
@SuppressWarnings("DataFlowIssue")
@Deprecated
public final class EntityNumber {
	/**
	 * The protobuf codec for {@link EntityNumber}.
	 */
	public static final Codec<EntityNumber> PROTOBUF = new EntityNumberProtoCodec();

	/**
	 * The json codec for {@link EntityNumber}.
	 */
	public static final JsonCodec<EntityNumber> JSON = new EntityNumberJsonCodec();

	/**
	 * A default instance of {@link EntityNumber}.
	 */
	public static final EntityNumber DEFAULT = EntityNumber.newBuilder().build();

	/**
	 * The wrapped number of this object.
	 */
	private final long number;

	/** Cached calculated hash code. */
	private int $hashCode = -1;

	/** Cached calculated protobuf encoded size. */
	private int $protobufEncodedSize = -1;
	/**
	 * Unknown fields kept from parsing, or null if there are none.
	 */
	@Nullable
	private final List<UnknownField> $unknownFields;

	/**
	 * Construct a new {@link EntityNumber} instance.
	 *
	 * @param number
	 * 		<p>	The wrapped number value.
	 */
	public EntityNumber(
		final long number) {
		this(number, null);
	}

	/**
	 * Constructor with all arguments and the unknown fields kept from parsing.
	 */
	public EntityNumber(
		final long number,
		@Nullable final List<UnknownField> $unknownFields) {
		// Any long is accepted, including 0 and negative values. Zero is the same value DEFAULT
		// holds.
		this.number = number;
		this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
	}

	/**
	 * Gets the wrapped number value.
	 */
	public long number() {
		return number;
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
	 * Returns the number of bytes that will be needed to encode this item
	 * using the protobuf format. The result is cached after the first call.
	 *
	 * @return The number of bytes to encode this item using protobuf.
	 */
	public int protobufSize() {
		// -1 marks an uncomputed size. The field is final, so the cached value never goes stale.
		if ($protobufEncodedSize == -1) {
			int _size = 0;
			// Passes the same final flag as the codec's write(), so the computed size matches the
			// bytes actually written.
			_size += ProtoWriterTools.sizeOfLong(EntityNumberSchema.NUMBER, number, true);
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
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		if ($hashCode == -1) {
			int result = 1;
			// DEFAULT.number is 0, so zero adds nothing and result stays 1. Example: number 5
			// gives result = 31 + 5 = 36 before mixing.
			if (number != DEFAULT.number) {
				result = 31 * result + Long.hashCode(number);
			}
			// Mix the bits of the field-based result in 64-bit arithmetic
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
			// Keeps the low 32 bits. A mixed value of exactly -1 is recomputed on every call,
			// because -1 is the "not cached" sentinel.
			$hashCode = (int) hashCode;
		}
		return $hashCode;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(final Object that) {
		if (that == null || this.getClass() != that.getClass()) {
			return false;
		}
		EntityNumber thatObj = (EntityNumber) that;
		// Equal numbers always give equal hash codes, since hashCode() depends only on this field.
		if (this.number != thatObj.number) { return false; }
		return true;
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("EntityNumber[");
		sb.append("number=").append(number).append(']');
		return sb.toString();
	}

	/**
	 * Create a {@link Builder} initialized with the values from this {@link EntityNumber}.
	 * @return a {@link Builder} which can produce a new {@link EntityNumber} instance
	 * 		which is a producing copy of this {@link EntityNumber}.
	 */
	public Builder copyBuilder() {
		return new Builder(number);
	}

	/**
	 * Create a {@link Builder} to facilitate creating new instances of a {@link EntityNumber}.
	 * @return a {@link Builder} which can produce new {@link EntityNumber}s.
	 */
	public static Builder newBuilder() {
		return new Builder();
	}
	/**
	 * A builder for producing new {@link EntityNumber}s.
	 */
	public static final class Builder {
		/**
		 * Starts at 0, matching DEFAULT.
		 */
		private long number = 0L;
		/**
		 * Construct an empty builder.
		 */
		public Builder() {
		}
		/**
		 * Construct a builder initialized with starting values.
		 * @param number a value for a `number` of the new {@link EntityNumber}
		 */
		public Builder(final long number) {
			this.number = number;
		}
		/**
		 * Produce a new {@link EntityNumber} instance using the values set in this builder.
		 *
		 * @return A new {@link EntityNumber}
		 */
		public EntityNumber build() {
			return new EntityNumber(number);
		}
		/**
		 * Set the `number` for this builder.
		 *
		 * <p>The wrapped number value.
		 * @param number a long to set for this builder
		 * @return This builder
		 */
		public Builder number(final long number) {
			this.number = number;
			return this;
		}
	}
}
