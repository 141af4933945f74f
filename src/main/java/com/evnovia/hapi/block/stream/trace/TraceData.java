package com.evnovia.hapi.block.stream.trace;

import com.evnovia.hapi.block.stream.trace.schema.TraceDataSchema;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Trace data, holding either EVM trace data or submit message trace data.
 */
public final class TraceData {

	/**
	 * The kind of trace data held. Each constant carries its protobuf field number and name. UNSET
	 * uses -1, which no field number can take.
	 */
	public enum DataOneOfType implements com.evnovia.pbj.runtime.EnumWithProtoMetadata {
			UNSET(-1, "UNSET"),
			EVM_TRACE_DATA(1, "evm_trace_data"),
			SUBMIT_MESSAGE_TRACE_DATA(2, "submit_message_trace_data");

		DataOneOfType(final int ordinal, final String name) {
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
		 * Any number other than 1 or 2, including 0, yields UNSET instead of throwing.
		 */
		public static com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType fromProtobufOrdinal(final int protoOrdinal) {
			return switch(protoOrdinal) {
			case 1 -> com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType.EVM_TRACE_DATA;
			case 2 -> com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType.SUBMIT_MESSAGE_TRACE_DATA;
				default -> com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType.UNSET;
			};
		}

		/**
		 * Accepts the constant name or the protobuf name, e.g. "EVM_TRACE_DATA" or
		 * "evm_trace_data". Anything else, "UNSET" included, throws.
		 */
		public static com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType fromString(final String name) {
			return switch(name) {
				case "EVM_TRACE_DATA", "evm_trace_data" -> com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType.EVM_TRACE_DATA;
				case "SUBMIT_MESSAGE_TRACE_DATA", "submit_message_trace_data" -> com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType.SUBMIT_MESSAGE_TRACE_DATA;
				default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
			};
		}

		/**
		 * Null becomes UNSET through ordinal 0, which matches no case. Objects that are not this
		 * enum, Integers included, also yield UNSET.
		 */
		public static com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType fromObject(final Object object) {
			if (object == null) {
				return com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType.fromProtobufOrdinal(0);
			}
			if (object instanceof com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType pbjEnum) {
				return pbjEnum;
			} else {
				return UNSET;
			}
		}

		public static java.util.List<com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType> fromObjects(
				final java.util.List<?> list) {
			return list.stream().map(TraceData.DataOneOfType::fromObject).toList();
		}

		/**
		 * An Integer passes through unchecked, so 9 returns 9 though no constant has that number.
		 */
		public static int toProtoOrdinal(final Object object) {
			if (object instanceof com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType pbjEnum) {
				return pbjEnum.protoOrdinal();
			} else if (object instanceof Integer i) {
				return i;
			} else {
				throw new IllegalArgumentException(
						"Neither DataOneOfType, nor Integer, but: " + object.getClass().getName());
			}
		}

		public static java.util.List<Integer> toProtoOrdinals(final java.util.List<?> list) {
			return list.stream().map(TraceData.DataOneOfType::toProtoOrdinal).toList();
		}

		/**
		 * Two constants compare by declaration order, which matches their protobuf numbers -1, 1,
		 * 2. Otherwise protobuf numbers are compared, so EVM_TRACE_DATA against Integer 2 gives
		 * -1. Null sorts before a non-null value.
		 */
		public static int compare(final Object object1, final Object object2) {
			if (object1 instanceof com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType e1 && object2 instanceof com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType e2) {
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
			if (object1 instanceof com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType e1) {
				i1 = e1.protoOrdinal();
			} else if (object1 instanceof Integer i) {
				i1 = i;
			} else {
				throw new IllegalArgumentException(
						"o1 is neither DataOneOfType, nor Integer. It's: " + object1.getClass().getName());
			}
			final int i2;
			if (object2 instanceof com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType e2) {
				i2 = e2.protoOrdinal();
			} else if (object2 instanceof Integer i) {
				i2 = i;
			} else {
				throw new IllegalArgumentException(
						"o2 is neither DataOneOfType, nor Integer. It's: " + object2.getClass().getName());
			}
			return Integer.compare(i1, i2);
		}

		private final String protoName;

		private final int protoOrdinal;
	}

	/**
	 * Protobuf codec for reading and writing object to and from protobuf format.
	 */
	public static final com.evnovia.pbj.runtime.Codec<com.evnovia.hapi.block.stream.trace.TraceData> PROTOBUF = new com.evnovia.hapi.block.stream.trace.codec.TraceDataProtoCodec();

	/**
	 * Json codec for reading and writing object to and from JSON format.
	 */
	public static final com.evnovia.pbj.runtime.JsonCodec<com.evnovia.hapi.block.stream.trace.TraceData> JSON = new com.evnovia.hapi.block.stream.trace.codec.TraceDataJsonCodec();

	/** Default instance */
	public static final com.evnovia.hapi.block.stream.trace.TraceData DEFAULT = newBuilder().build();

	/** The kind of trace data held. */
	private final com.evnovia.pbj.runtime.OneOf<com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType> data;

	/**
	 * EVM trace data.
	 */
	@Nullable
	public EvmTraceData evmTraceData() {
		// The cast relies on an EVM_TRACE_DATA kind holding an EvmTraceData, as the builder
		// setters store.
		return data.kind() == com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType.EVM_TRACE_DATA ? (EvmTraceData) data.value() : null;
	}

	/**
	 * EVM trace data.
	 */
	public boolean hasEvmTraceData() {
		// True whenever the kind is EVM_TRACE_DATA, even if the builder was given a null value.
		return data.kind() == com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType.EVM_TRACE_DATA;
	}

	/**
	 * EVM trace data.
	 */
	public EvmTraceData evmTraceDataOrElse(
			@edu.umd.cs.findbugs.annotations.NonNull final EvmTraceData defaultValue) {
		// With kind EVM_TRACE_DATA but a null value, this returns null, not the default.
		return hasEvmTraceData() ? evmTraceData() : defaultValue;
	}

	/**
	 * EVM trace data.
	 */
	@NonNull
	public EvmTraceData evmTraceDataOrThrow() {
		// Throws NullPointerException both when another kind is set and when the EVM value itself
		// is null.
		return java.util.Objects.requireNonNull(evmTraceData(), "Field evmTraceData is null");
	}

	/**
	 * Submit message trace data.
	 */
	@Nullable
	public SubmitMessageTraceData submitMessageTraceData() {
		// The cast relies on a SUBMIT_MESSAGE_TRACE_DATA kind holding a SubmitMessageTraceData.
		return data.kind() == com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType.SUBMIT_MESSAGE_TRACE_DATA ? (SubmitMessageTraceData) data.value() : null;
	}

	/**
	 * Submit message trace data.
	 */
	public boolean hasSubmitMessageTraceData() {
		return data.kind() == com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType.SUBMIT_MESSAGE_TRACE_DATA;
	}

	/**
	 * Submit message trace data.
	 */
	public SubmitMessageTraceData submitMessageTraceDataOrElse(
			@edu.umd.cs.findbugs.annotations.NonNull final com.evnovia.hapi.block.stream.trace.SubmitMessageTraceData defaultValue) {
		// With the matching kind but a null value, this returns null, not the default.
		return hasSubmitMessageTraceData() ? submitMessageTraceData() : defaultValue;
	}

	/**
	 * Submit message trace data.
	 */
	@NonNull
	public SubmitMessageTraceData submitMessageTraceDataOrThrow() {
		// Throws both for another kind and for a null value of this kind.
		return java.util.Objects.requireNonNull(submitMessageTraceData(), "Field submitMessageTraceData is null");
	}

	public com.evnovia.pbj.runtime.OneOf<com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType> data() {
		return data;
	}

	/**
	 * Get the number of bytes that this object will take when written it protobuf format.
	 *
	 * @return The exact size of the protobuf encoded object
	 */
	public int protobufSize() {
		// -1 marks the size as not yet computed. data is final, so the size is computed once.
		if (protobufEncodedSize == -1) {
			int size = 0;
			// Only the branch for the single set kind adds bytes. UNSET adds none, so DEFAULT,
			// which has no unknown fields, has size 0.
			if (data.kind() == com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType.EVM_TRACE_DATA) {
				size += ProtoWriterTools.sizeOfMessage(TraceDataSchema.EVM_TRACE_DATA, (EvmTraceData) data.as(),
						EvmTraceData.PROTOBUF);
			}
			if (data.kind() == com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType.SUBMIT_MESSAGE_TRACE_DATA) {
				size += ProtoWriterTools.sizeOfMessage(TraceDataSchema.SUBMIT_MESSAGE_TRACE_DATA,
						(SubmitMessageTraceData) data.as(), SubmitMessageTraceData.PROTOBUF);
			}
			if (unknownFields != null) {
				for (int i = 0; i < unknownFields.size(); i++) {
					com.evnovia.pbj.runtime.UnknownField uf = unknownFields.get(i);
					// The tag is the field number shifted left 3 bits, ORed with the wire type
					// ordinal. For example, field 1 with ordinal 2 gives 10, which is one varint
					// byte. The stored bytes are added on top.
					size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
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
		// Null and an empty list both read back as an empty list.
		return unknownFields == null ? java.util.Collections.emptyList() : unknownFields;
	}

	// Implementation details
	private final java.util.List<com.evnovia.pbj.runtime.UnknownField> unknownFields;

	public TraceData(
			final com.evnovia.pbj.runtime.OneOf<com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType> data) {
		// Builds an instance with no unknown fields. A null data throws NullPointerException.
		this.unknownFields = null;
		if (data == null) {
			throw new NullPointerException("Parameter 'data' must be supplied and can not be null");
		} else {
			this.data = data;
		}
	}

	public TraceData(
			final com.evnovia.pbj.runtime.OneOf<com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType> data, java.util.List<com.evnovia.pbj.runtime.UnknownField> unknownFields) {
		// The stored list is a read-only view of the caller's list, not a copy.
		this.unknownFields = unknownFields == null ? null : java.util.Collections.unmodifiableList(unknownFields);
		if (data == null) {
			throw new NullPointerException("Parameter 'data' must be supplied and can not be null");
		} else {
			this.data = data;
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
			com.evnovia.hapi.block.stream.trace.TraceData thatObj = (com.evnovia.hapi.block.stream.trace.TraceData) that;
			// Two cached hashes that differ prove inequality. This check is skipped while either
			// hash is still -1.
			if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode){
				return false;
			}
			if (this.data == null && thatObj.data != null) {
				return false;
			}
			if (this.data != null && !this.data.equals(thatObj.data)) {
				return false;
			}
			// A null list and an empty list count as equal.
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
			// A data value equal to DEFAULT's UNSET value contributes nothing, so DEFAULT hashes
			// from result 1.
			if (this.data != null && !this.data.equals(DEFAULT.data)) {
				result = 31 * result + this.data.hashCode();
			}
			if (this.unknownFields != null) {
				for (int i = 0; i < this.unknownFields.size(); ++i) {
					result = 31 * result + this.unknownFields.get(i).hashCode();
				}
			}
			// Widens to long and mixes the bits with shifts, adds and xors. The cast keeps the low
			// 32 bits. A final value of -1 is recomputed on each call.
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
		return "TraceData[" +
				"data=" + this.data + ($ufstr == null ? "" : (", " + $ufstr)) + "]";
	}

	/**
	 * Create a new builder for building a modified copy of this record.
	 *
	 * @return builder for creating a copy
	 */
	public com.evnovia.hapi.block.stream.trace.TraceData.Builder copyBuilder() {
		// The builder starts from this record's data and unknown fields.
		return new Builder(data, unknownFields);
	}

	/**
	 * Creates a new builder for building instances of this record.
	 *
	 * @return builder for creating a new instance
	 */
	public static com.evnovia.hapi.block.stream.trace.TraceData.Builder newBuilder() {
		return new Builder();
	}

	/**
	 * A custom builder class for building instances of this record.
	 */
	public static final class Builder {
		/** The kind of trace data held. */
		private com.evnovia.pbj.runtime.OneOf<com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType> data = com.evnovia.hapi.block.stream.trace.codec.TraceDataProtoCodec.DATA_UNSET;

		// Fields for unknown fields
		private final java.util.List<com.evnovia.pbj.runtime.UnknownField> unknownFields;

		public Builder() {
			this.unknownFields = null;
		}

		public Builder(
				final com.evnovia.pbj.runtime.OneOf<com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType> data) {
			this.unknownFields = null;
			// There is no null check here. A null data is rejected only by the record constructor
			// in build().
			this.data = data;
		}

		public Builder(
				final com.evnovia.pbj.runtime.OneOf<com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType> data, java.util.List<com.evnovia.pbj.runtime.UnknownField> unknownFields) {
			this.unknownFields = unknownFields == null ? null : java.util.Collections.unmodifiableList(unknownFields);
			this.data = data;
		}

		/**
		 * Build a record from the current state of this builder.
		 *
		 * @return the newly create record.
		 */
		public com.evnovia.hapi.block.stream.trace.TraceData build() {
			// Creates a new record from the current data and unknown fields, so the builder can be reused.
			return new TraceData(data, unknownFields);
		}

		/** Clear the data field */
		public void clearData() {
			// Resets to the same UNSET value a fresh builder starts with.
			data = com.evnovia.hapi.block.stream.trace.codec.TraceDataProtoCodec.DATA_UNSET;
		}
		/**
		 * EVM trace data.
		 * @param evmTraceData The value to set
		 * @return This builder for chaining method calls.
		 */
		public com.evnovia.hapi.block.stream.trace.TraceData.Builder evmTraceData(
				@Nullable final EvmTraceData evmTraceData) {
			// Replaces whichever kind was set before. A null value is accepted and kept under this
			// kind.
			data = new com.evnovia.pbj.runtime.OneOf<>(
					com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType.EVM_TRACE_DATA, evmTraceData);
			return this;
		}
		/**
		 * EVM trace data, built from the given builder.
		 *
		 * @param builder A non-null builder
		 * @return This builder for chaining method calls.
		 */
		public com.evnovia.hapi.block.stream.trace.TraceData.Builder evmTraceData(
				final EvmTraceData.Builder builder) {
			// builder.build() runs now, so later changes to that builder do not reach this one. A
			// null builder throws NullPointerException.
			data = new com.evnovia.pbj.runtime.OneOf<>(
					com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType.EVM_TRACE_DATA, builder.build());
			return this;
		}
		/**
		 * Submit message trace data.
		 * @param submitMessageTraceData The value to set
		 * @return This builder for chaining method calls.
		 */
		public com.evnovia.hapi.block.stream.trace.TraceData.Builder submitMessageTraceData(
				@Nullable final SubmitMessageTraceData submitMessageTraceData) {
			// Replaces whichever kind was set before. A null value is accepted and kept under this
			// kind.
			data = new com.evnovia.pbj.runtime.OneOf<>(
					com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType.SUBMIT_MESSAGE_TRACE_DATA, submitMessageTraceData);
			return this;
		}
		/**
		 * Submit message trace data, built from the given builder.
		 *
		 * @param builder A non-null builder
		 * @return This builder for chaining method calls.
		 */
		public com.evnovia.hapi.block.stream.trace.TraceData.Builder submitMessageTraceData(
				final com.evnovia.hapi.block.stream.trace.SubmitMessageTraceData.Builder builder) {
			// builder.build() runs now, so later changes to that builder are not seen.
			data = new com.evnovia.pbj.runtime.OneOf<>(
					com.evnovia.hapi.block.stream.trace.TraceData.DataOneOfType.SUBMIT_MESSAGE_TRACE_DATA, builder.build());
			return this;
		}

		/**
		 * Getter for current value (which might be default) of data
		 *
		 * @return current value
		 */
		public com.evnovia.pbj.runtime.OneOf<DataOneOfType> data() {
			return data;
		}

	}

}
