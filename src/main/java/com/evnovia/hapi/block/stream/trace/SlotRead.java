package com.evnovia.hapi.block.stream.trace;

import com.evnovia.hapi.block.stream.trace.schema.SlotReadSchema;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * A storage slot read, identified either by an index or by a key, together with the value read.
 */
public final class SlotRead {
	/**
	 * Which of the two slot identifiers is set. Each constant carries its protobuf field number
	 * and field name. UNSET uses -1, which no protobuf field number can take, so it cannot collide
	 * with a real field.
	 */
	public enum IdentifierOneOfType implements com.evnovia.pbj.runtime.EnumWithProtoMetadata {
			UNSET(-1, "UNSET"),
			INDEX(1, "index"),
			KEY(2, "key");

		IdentifierOneOfType(final int ordinal, final String name) {
			this.protoOrdinal = ordinal;
			this.protoName = name;
		}

		public int protoOrdinal() {
			return this.protoOrdinal;
		}

		public String protoName() {
			return this.protoName;
		}

		/**
		 * Maps a protobuf field number to its constant. Any number other than 1 or 2, including 0
		 * and negatives, yields UNSET instead of throwing.
		 */
		public static com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType fromProtobufOrdinal(final int protoOrdinal) {
			return switch(protoOrdinal) {
			case 1 -> com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType.INDEX;
			case 2 -> com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType.KEY;
				default -> com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType.UNSET;
			};
		}

		/**
		 * Accepts either the constant name or the protobuf name, e.g. "INDEX" or "index". Any
		 * other name throws, and "UNSET" is among them. A null name throws NullPointerException
		 * from the string switch.
		 */
		public static com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType fromString(final String name) {
			return switch(name) {
				case "INDEX", "index" -> com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType.INDEX;
				case "KEY", "key" -> com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType.KEY;
				default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
			};
		}

		/**
		 * Null becomes UNSET by way of ordinal 0, which matches no case. Any object that is not
		 * this enum, an Integer included, also yields UNSET.
		 */
		public static com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType fromObject(final Object object) {
			if (object == null) {
				return com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType.fromProtobufOrdinal(0);
			}
			if (object instanceof com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType pbjEnum) {
				return pbjEnum;
			} else {
				return UNSET;
			}
		}

		/**
		 * Nulls in the list become UNSET. The result is unmodifiable, as Stream.toList returns.
		 */
		public static java.util.List<com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType> fromObjects(
				final java.util.List<?> list) {
			return list.stream().map(SlotRead.IdentifierOneOfType::fromObject).toList();
		}

		/**
		 * An Integer passes through unchecked, so 7 returns 7 even though no constant has that
		 * number.
		 */
		public static int toProtoOrdinal(final Object object) {
			if (object instanceof com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType pbjEnum) {
				return pbjEnum.protoOrdinal();
			} else if (object instanceof Integer i) {
				return i;
			} else {
				throw new IllegalArgumentException(
						"Neither IdentifierOneOfType, nor Integer, but: " + object.getClass().getName());
			}
		}

		public static java.util.List<Integer> toProtoOrdinals(final java.util.List<?> list) {
			return list.stream().map(SlotRead.IdentifierOneOfType::toProtoOrdinal).toList();
		}

		/**
		 * Orders constants and Integers on one scale. Two constants compare by declaration order
		 * (UNSET, INDEX, KEY), which here matches their protobuf numbers -1, 1, 2. Mixed kinds
		 * compare protobuf numbers, so INDEX against Integer 2 gives compare(1, 2) = -1. Null
		 * sorts before a non-null value.
		 */
		public static int compare(final Object object1, final Object object2) {
			if (object1 instanceof com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType e1 && object2 instanceof com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType e2) {
				return e1.compareTo(e2);
			}
			if (object1 == null && object2 == null) {
				return 0;
			}
			if (object1 == null && object2 != null) {
				return -1;
			}
			if (object1 != null && object2 == null) {
				return 1;
			}
			final int i1;
			if (object1 instanceof com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType e1) {
				i1 = e1.protoOrdinal();
			} else if (object1 instanceof Integer i) {
				i1 = i;
			} else {
				throw new IllegalArgumentException(
						"o1 is neither IdentifierOneOfType, nor Integer. It's: " + object1.getClass().getName());
			}
			final int i2;
			if (object2 instanceof com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType e2) {
				i2 = e2.protoOrdinal();
			} else if (object2 instanceof Integer i) {
				i2 = i;
			} else {
				throw new IllegalArgumentException(
						"o2 is neither IdentifierOneOfType, nor Integer. It's: " + object2.getClass().getName());
			}
			return Integer.compare(i1, i2);
		}

		private final String protoName;

		private final int protoOrdinal;
	}

	/**
	 * Protobuf codec for reading and writing object to and from protobuf format.
	 */
	public static final com.evnovia.pbj.runtime.Codec<com.evnovia.hapi.block.stream.trace.SlotRead> PROTOBUF = new com.evnovia.hapi.block.stream.trace.codec.SlotReadProtoCodec();

	/**
	 * Json codec for reading and writing object to and from JSON format.
	 */
	public static final com.evnovia.pbj.runtime.JsonCodec<com.evnovia.hapi.block.stream.trace.SlotRead> JSON = new com.evnovia.hapi.block.stream.trace.codec.SlotReadJsonCodec();

	/** Default instance */
	public static final com.evnovia.hapi.block.stream.trace.SlotRead DEFAULT = newBuilder().build();

	/** Type of identifier supplied. */
	private final com.evnovia.pbj.runtime.OneOf<com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType> identifier;

	/** Read value. */
	@NonNull
	private final com.evnovia.pbj.runtime.io.buffer.Bytes readValue;

	/**
	 * The slot index, or null if the identifier is not an index.
	 */
	@Nullable
	public Integer index() {
		// The cast relies on an INDEX identifier holding an Integer, as Builder.index stores it.
		return identifier.kind() == com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType.INDEX ? (Integer) identifier.value() : null;
	}

	/**
	 * Whether the identifier is a slot index.
	 */
	public boolean hasIndex() {
		return identifier.kind() == com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType.INDEX;
	}

	/**
	 * The slot index, or the given default if the identifier is not an index.
	 */
	public Integer indexOrElse(
			@edu.umd.cs.findbugs.annotations.NonNull final Integer defaultValue) {
		// The default is returned only when the identifier is not an index.
		return hasIndex() ? index() : defaultValue;
	}

	/**
	 * The slot index; throws if the identifier is not an index.
	 */
	@NonNull
	public Integer indexOrThrow() {
		// Throws NullPointerException with this message when the identifier is a key or UNSET.
		return java.util.Objects.requireNonNull(index(), "Field index is null");
	}

	/**
	 * The slot key, or null if the identifier is not a key.
	 */
	@Nullable
	public com.evnovia.pbj.runtime.io.buffer.Bytes key() {
		// Builder.key does not check for null, so a KEY identifier can hold null. In that case
		// this returns null while hasKey() is true.
		return identifier.kind() == com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType.KEY ? (com.evnovia.pbj.runtime.io.buffer.Bytes) identifier.value() : null;
	}

	/**
	 * Whether the identifier is a slot key.
	 */
	public boolean hasKey() {
		return identifier.kind() == com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType.KEY;
	}

	/**
	 * The slot key, or the given default if the identifier is not a key.
	 */
	public com.evnovia.pbj.runtime.io.buffer.Bytes keyOrElse(
			@edu.umd.cs.findbugs.annotations.NonNull final com.evnovia.pbj.runtime.io.buffer.Bytes defaultValue) {
		return hasKey() ? key() : defaultValue;
	}

	/**
	 * The slot key; throws if the identifier is not a key.
	 */
	@NonNull
	public com.evnovia.pbj.runtime.io.buffer.Bytes keyOrThrow() {
		return java.util.Objects.requireNonNull(key(), "Field key is null");
	}

	// Getters for fields not part of a 1-of

	public com.evnovia.pbj.runtime.OneOf<com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType> identifier() {
		return identifier;
	}

	public com.evnovia.pbj.runtime.io.buffer.Bytes readValue() {
		return readValue;
	}

	/**
	 * Get the number of bytes that this object will take when written it protobuf format.
	 *
	 * @return The exact size of the protobuf encoded object
	 */
	public int protobufSize() {
		// -1 marks the size as not yet computed. The fields are final, so the size is computed
		// once and then reused. A real size is never negative, so the marker cannot clash with
		// one.
		if (protobufEncodedSize == -1) {
			int size = 0;
			// At most one of these two branches adds bytes, since the identifier has a single
			// kind. UNSET adds nothing.
			if (identifier.kind() == com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType.INDEX) {
				size += ProtoWriterTools.sizeOfInteger(SlotReadSchema.INDEX, (Integer) identifier.as(), true);
			}
			if (identifier.kind() == com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType.KEY) {
				size += ProtoWriterTools.sizeOfBytes(SlotReadSchema.KEY, (RandomAccessData) identifier.as(), true);
			}
			// readValue is never null here because both constructors replace null with
			// Bytes.EMPTY.
			size += ProtoWriterTools.sizeOfBytes(SlotReadSchema.READ_VALUE, readValue, true);
			if (unknownFields != null) {
				for (int i = 0; i < unknownFields.size(); i++) {
					com.evnovia.pbj.runtime.UnknownField uf = unknownFields.get(i);
					// Each unknown field costs its tag varint plus its stored bytes. The tag is
					// the field number shifted left 3 bits, ORed with the wire type ordinal. For
					// example, field 5 with ordinal 2 gives 42, which is one varint byte.
					size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
					// Math.toIntExact throws ArithmeticException if a length does not fit in an
					// int, rather than truncating it.
					size += Math.toIntExact(uf.bytes().length());
				}
			}
			protobufEncodedSize = size;
		}
		return protobufEncodedSize;
	}
	/** Cached value of protobufSize() */
	private int protobufEncodedSize = -1;

	/**
	 * Internal method to get all unknown fields from the input.
	 *
	 * @return The list of unknown fields
	 */
	@NonNull
	public java.util.List<com.evnovia.pbj.runtime.UnknownField> getUnknownFields() {
		// Null and an empty list both read back as an empty list, so callers need no null check.
		return unknownFields == null ? java.util.Collections.emptyList() : unknownFields;
	}

	// Implementation details
	private final java.util.List<com.evnovia.pbj.runtime.UnknownField> unknownFields;

	/**
	 * Builds an instance with no unknown fields. A null identifier throws. A null readValue
	 * becomes Bytes.EMPTY, so readValue() never returns null.
	 */
	public SlotRead(
			final com.evnovia.pbj.runtime.OneOf<com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType> identifier, com.evnovia.pbj.runtime.io.buffer.Bytes readValue) {
		this.unknownFields = null;
		if (identifier == null) {
			throw new NullPointerException("Parameter 'identifier' must be supplied and can not be null");
		} else {
			this.identifier = identifier;
		}
		if (readValue != null) {
			this.readValue = readValue;
		} else {
			this.readValue = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
		}
	}

	public SlotRead(
			final com.evnovia.pbj.runtime.OneOf<com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType> identifier, com.evnovia.pbj.runtime.io.buffer.Bytes readValue, java.util.List<com.evnovia.pbj.runtime.UnknownField> unknownFields) {
		// The stored list is a read-only view of the caller's list, not a copy, so later changes
		// to that list show through.
		this.unknownFields = unknownFields == null ? null : java.util.Collections.unmodifiableList(unknownFields);
		if (identifier == null) {
			throw new NullPointerException("Parameter 'identifier' must be supplied and can not be null");
		} else {
			this.identifier = identifier;
		}
		if (readValue != null) {
			this.readValue = readValue;
		} else {
			this.readValue = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
		}
	}

	/**
	 * Override equals.
	 *
	 * @param that an object to check equality against
	 * @return true if the given object is datawise equal to this object
	 */
	@Override
	public boolean equals(final Object that) {
		if (that != null && this.getClass() == that.getClass()) {
			com.evnovia.hapi.block.stream.trace.SlotRead thatObj = (com.evnovia.hapi.block.stream.trace.SlotRead) that;
			// Two cached hashes that differ prove inequality. This check is skipped while either
			// hash is still -1, meaning not yet computed.
			if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode){
				return false;
			}
			if (this.identifier == null && thatObj.identifier != null) {
				return false;
			}
			if (this.identifier != null && !this.identifier.equals(thatObj.identifier)) {
				return false;
			}
			if (this.readValue == null && thatObj.readValue != null) {
				return false;
			}
			if (this.readValue != null && !this.readValue.equals(thatObj.readValue)) {
				return false;
			}
			// A null list and an empty list count as equal. The size check only rejects early;
			// equals decides.
			if (this.unknownFields != null && !this.unknownFields.isEmpty()) {
				if (thatObj.unknownFields == null || this.unknownFields.size() != thatObj.unknownFields.size()) {
					return false;
				}
				if (!this.unknownFields.equals(thatObj.unknownFields)) {
					return false;
				}
			} else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) {
				return false;
			}
			return true;
		}
		return false;
	}

	/** Cached value of hashCode() */
	private int $hashCode = -1;

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		if (this.$hashCode == -1) {
			int result = 1;
			// Fields equal to DEFAULT's values are left out, so a default-valued field hashes the
			// same as an absent one.
			if (this.identifier != null && !this.identifier.equals(DEFAULT.identifier)) {
				result = 31 * result + this.identifier.hashCode();
			}
			if (this.readValue != null && !this.readValue.equals(DEFAULT.readValue)) {
				result = 31 * result + this.readValue.hashCode();
			}
			if (this.unknownFields != null) {
				for (int i = 0; i < this.unknownFields.size(); ++i) {
					result = 31 * result + this.unknownFields.get(i).hashCode();
				}
			}
			// Widens to long and runs a shift-add/xor mix to spread the bits of the 31-based sum.
			// The cast keeps the low 32 bits.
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
			// A hash that comes out as -1 looks uncomputed, so it is recomputed on every call,
			// with the same value each time.
			this.$hashCode = (int) hashCode;
		}
		return this.$hashCode;
	}

	/**
	 * Converts this POJO into a string representation.
	 *
	 * @return a string representation of this POJO
	 */
	@Override
	public String toString() {
		String $ufstr = null;
		// Unknown fields are appended after readValue only when there are any, separated by
		// commas.
		if (this.unknownFields != null && !this.unknownFields.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < this.unknownFields.size(); ++i) {
				if (i > 0) {
					sb.append(", ");
				}
				this.unknownFields.get(i).printToString(sb);
			}
			$ufstr = sb.toString();
		}
		return "SlotRead[" +
				"identifier=" + this.identifier + ", " +
				"readValue=" + this.readValue + ($ufstr == null ? "" : (", " + $ufstr)) + "]";
	}

	/**
	 * Create a new builder for building a modified copy of this record.
	 *
	 * @return builder for creating a copy
	 */
	public com.evnovia.hapi.block.stream.trace.SlotRead.Builder copyBuilder() {
		// The builder starts from this record's identifier, readValue and unknown fields.
		return new Builder(identifier, readValue, unknownFields);
	}

	/**
	 * Creates a new builder for building instances of this record.
	 *
	 * @return builder for creating a new instance
	 */
	public static com.evnovia.hapi.block.stream.trace.SlotRead.Builder newBuilder() {
		return new Builder();
	}

	/**
	 * A custom builder class for building instances of this record.
	 */
	public static final class Builder {
		/** Type of identifier supplied. */
		private com.evnovia.pbj.runtime.OneOf<com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType> identifier = com.evnovia.hapi.block.stream.trace.codec.SlotReadProtoCodec.IDENTIFIER_UNSET;

		/** Read value. */
		@NonNull
		private com.evnovia.pbj.runtime.io.buffer.Bytes readValue = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;

		// Fields for unknown fields
		private final java.util.List<com.evnovia.pbj.runtime.UnknownField> unknownFields;

		public Builder() {
			this.unknownFields = null;
		}

		public Builder(
				final com.evnovia.pbj.runtime.OneOf<com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType> identifier, com.evnovia.pbj.runtime.io.buffer.Bytes readValue) {
			this.unknownFields = null;
			// There is no null check here. A null identifier is rejected only by the record
			// constructor in build().
			this.identifier = identifier;
			if (readValue != null) {
				this.readValue = readValue;
			} else {
				this.readValue = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
			}
		}

		public Builder(
				final com.evnovia.pbj.runtime.OneOf<com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType> identifier, com.evnovia.pbj.runtime.io.buffer.Bytes readValue, java.util.List<com.evnovia.pbj.runtime.UnknownField> unknownFields) {
			this.unknownFields = unknownFields == null ? null : java.util.Collections.unmodifiableList(unknownFields);
			this.identifier = identifier;
			if (readValue != null) {
				this.readValue = readValue;
			} else {
				this.readValue = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
			}
		}

		/**
		 * Build a record from the current state of this builder.
		 *
		 * @return the newly create record.
		 */
		public com.evnovia.hapi.block.stream.trace.SlotRead build() {
			// Each call creates a new record from the builder's current state, so the builder can
			// be reused.
			return new SlotRead(identifier, readValue, unknownFields);
		}

		/** Clear the identifier field */
		public void clearIdentifier() {
			// Resets to the same UNSET value a fresh builder starts with.
			identifier = com.evnovia.hapi.block.stream.trace.codec.SlotReadProtoCodec.IDENTIFIER_UNSET;
		}
		/**
		 * Identify the slot by its index.
		 * @param index The value to set
		 * @return This builder for chaining method calls.
		 */
		public com.evnovia.hapi.block.stream.trace.SlotRead.Builder index(
				final int index) {
			// Replaces any key set earlier. Only the last of index() and key() takes effect.
			identifier = new com.evnovia.pbj.runtime.OneOf<>(
					com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType.INDEX, index);
			return this;
		}
		/**
		 * Identify the slot by its key.
		 * @param key The value to set
		 * @return This builder for chaining method calls.
		 */
		public com.evnovia.hapi.block.stream.trace.SlotRead.Builder key(
				@NonNull final com.evnovia.pbj.runtime.io.buffer.Bytes key) {
			// The key is stored as given, without a null check.
			identifier = new com.evnovia.pbj.runtime.OneOf<>(
					com.evnovia.hapi.block.stream.trace.SlotRead.IdentifierOneOfType.KEY, key);
			return this;
		}
		/**
		 * Read value.
		 * @param readValue The value to set
		 * @return This builder for chaining method calls.
		 */
		public com.evnovia.hapi.block.stream.trace.SlotRead.Builder readValue(
				@NonNull final com.evnovia.pbj.runtime.io.buffer.Bytes readValue) {
			// Null falls back to Bytes.EMPTY despite the annotation, matching the record
			// constructors.
			if (readValue != null) {
				this.readValue = readValue;
			} else {
				this.readValue = com.evnovia.pbj.runtime.io.buffer.Bytes.EMPTY;
			}
			return this;
		}

		/**
		 * Getter for current value (which might be default) of identifier
		 *
		 * @return current value
		 */
		public com.evnovia.pbj.runtime.OneOf<IdentifierOneOfType> identifier() {
			return identifier;
		}

		/**
		 * Getter for current value (which might be default) of readValue
		 *
		 * @return current value
		 */
		public com.evnovia.pbj.runtime.io.buffer.Bytes readValue() {
			return readValue;
		}

	}

}
