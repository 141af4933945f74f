package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.SubscribeStreamResponseJsonCodec;
import com.evnovia.hapi.block.codec.SubscribeStreamResponseProtoCodec;
import com.evnovia.hapi.block.schema.SubscribeStreamResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * Response message of a block stream subscription, holding either a status or a set of block items.
 */
public final class SubscribeStreamResponse {
	/**
	 * Protobuf Codec for reading and writing in PROTOBUF format.
	 */
	public static final Codec<SubscribeStreamResponse> PROTOBUF = new SubscribeStreamResponseProtoCodec();
	/**
	 * Protobuf JSON Codec for reading and writing in JSON format.
	 */
	public static final JsonCodec<SubscribeStreamResponse> JSON = new SubscribeStreamResponseJsonCodec();
	/**
	 * Default instance.
	 */
	public static final SubscribeStreamResponse DEFAULT = newBuilder().build();

	/**
	 * -1 means the hash has not been computed yet. Caching is possible because the only field is
	 * final.
	 */
	private int $hashCode = -1;
	/**
	 * -1 means the encoded size has not been computed yet. A computed size is never negative, so
	 * after the first call the cached value is reused.
	 */
	private int $protobufEncodedSize = -1;
	private final OneOf<ResponseOneOfType> response;

	/**
	 * An absent response is never passed as null. It is the UNSET OneOf, which the Builder starts
	 * with.
	 */
	public SubscribeStreamResponse(OneOf<ResponseOneOfType> response) {
		if (response == null) {
			throw new NullPointerException("Parameter 'response' must be supplied and can not be null");
		}
		this.response = response;
	}

	public OneOf<ResponseOneOfType> response() {
		return response;
	}

	/**
	 * Return the maximum number of bytes required to encode this message
	 * in PROTOBUF format.
	 * @return maximum number of bytes for PROTOBUF format
	 */
	public int protobufSize() {
		if ($protobufEncodedSize == -1) {
			int size = 0;
			// At most one branch can match. An UNSET response adds nothing, so DEFAULT has an
			// encoded size of 0.
			if (response.kind() == ResponseOneOfType.STATUS) {
				// The status enum is sized through its proto metadata, so the value is cast to
				// EnumWithProtoMetadata rather than to the concrete enum.
				size += ProtoWriterTools.sizeOfEnum(SubscribeStreamResponseSchema.STATUS, (EnumWithProtoMetadata) response.as());
			}
			if (response.kind() == ResponseOneOfType.BLOCK_ITEMS) {
				size += ProtoWriterTools.sizeOfMessage(SubscribeStreamResponseSchema.BLOCK_ITEMS, (BlockItemSet) response.as(), BlockItemSet.PROTOBUF);
			}
			$protobufEncodedSize = size;
		}
		return $protobufEncodedSize;
		
	}

	/**
	 * Override hash code implementation record style
	 * @return record style hash code
	 */
	@Override
	public int hashCode() {
		if ($hashCode == -1) {
			int result = 1;
			// A response equal to DEFAULT's leaves result at 1, so every instance with an unset
			// response hashes the same as DEFAULT.
			if ((response != null) && (!response.equals(DEFAULT.response))) {
				result = 31 * result + response.hashCode();
			}
			// The shifts run on a long to spread the bits of nearby results. Only the low 32 bits
			// are kept.
			long hashCode = result;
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

	/**
	 * Override standard is equals method faster implement record style.
	 */
	@Override
	public boolean equals(Object that) {
		// An exact class match is required, so a subclass or proxy is never equal.
		if (that != null && this.getClass() == that.getClass()) {
			SubscribeStreamResponse thatObj = (SubscribeStreamResponse) that;
			if ((this.response == null) && (thatObj.response != null)) {
				return false;
			}
			if ((this.response != null) && (!this.response.equals(thatObj.response))) {
				return false;
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Override toString implementation.
	 */
	@Override
	public String toString() {
		return "SubscribeStreamResponse[response=" + response + "]";
	}

	// ------ ONE OF field get methods ------

	/**
	 * Getter for field "status" in oneof "response".
	 */
	@Nullable
	public SubscribeStreamResponseCode status() {
		// Returns null whenever another member or none is selected. statusOrThrow depends on this.
		return response.kind() == ResponseOneOfType.STATUS ? (SubscribeStreamResponseCode) response.value() : null;
	}

	/**
	 * Check if field "status" in oneof "response" is the currently selected field.
	 */
	public boolean hasStatus() {
		return (response.kind() == ResponseOneOfType.STATUS);
	}

	/**
	 * Get the current value of field "status" in oneof "response" or the supplied default if unset.
	 */
	public SubscribeStreamResponseCode statusOrElse(@NonNull SubscribeStreamResponseCode defaultValue) {
		// The default is returned only when STATUS is not the selected kind.
		return hasStatus() ? status() : defaultValue;
	}

	/**
	 * Get the current value of field "status" in oneof "response". If unset an exception will be thrown.
	 */
	@NonNull
	public SubscribeStreamResponseCode statusOrThrow() {
		// Throws NullPointerException with this message when STATUS is not selected, or when it
		// was set with a null value.
		return Objects.requireNonNull(status(), "Field status is null");
	}

	/**
	 * Getter for field "block_items" in oneof "response".
	 */
	@Nullable
	public BlockItemSet blockItems() {
		return response.kind() == ResponseOneOfType.BLOCK_ITEMS ? (BlockItemSet) response.value() : null;
	}

	/**
	 * Check if field "block_items" in oneof "response" is the currently selected field.
	 */
	public boolean hasBlockItems() {
		return (response.kind() == ResponseOneOfType.BLOCK_ITEMS);
	}

	/**
	 * Get the current value of field "block_items" in oneof "response" or the supplied default if unset.
	 */
	public BlockItemSet blockItemsOrElse(@NonNull BlockItemSet defaultValue) {
		return hasBlockItems() ? blockItems() : defaultValue;
	}

	/**
	 * Get the current value of field "block_items" in oneof "response". If unset an exception will be thrown.
	 */
	@NonNull
	public BlockItemSet blockItemsOrThrow() {
		return Objects.requireNonNull(blockItems(), "Field blockItems is null");
	}

	// ------ Builder ------

	/**
	 * Return a builder where all the values are copied from this instance.
	 */
	public Builder copyBuilder() {
		// The builder starts from this instance's OneOf, keeping its selected kind and value.
		return new Builder(response);
	}

	/**
	 * Create a new builder for building instances of SubscribeStreamResponse.
	 */
	public static Builder newBuilder() {
		return new Builder();
	}

	/**
	 * Builder for SubscribeStreamResponse.
	 */
	public static final class Builder {
		// Initialize the field with default value
		private OneOf<ResponseOneOfType> response = SubscribeStreamResponseProtoCodec.RESPONSE_UNSET;

		/**
		 * Create a new empty builder for building new instances.
		 */
		public Builder() {}

		/**
		 * Constructor for making a builder from the values of an existing message
		 * 
		 * @param response the response value to start from
		 */
		public Builder(OneOf<ResponseOneOfType> response) {
			// No null check happens here. A null is rejected only when build() reaches the
			// constructor.
			this.response = response;
		}

		/**
		 * Builds an instance from the values set in this builder.
		 */
		public SubscribeStreamResponse build() {
			return new SubscribeStreamResponse(response);
		}

		// ------ ONE OF builder set methods ------

		/**
		 * Create a OneOf for field "status" in oneof "response" from the builder and store it.
		 */
		public Builder status(SubscribeStreamResponseCode status) {
			// Setting one member replaces whatever was selected before, which keeps the oneof
			// exclusive.
			this.response = new OneOf(ResponseOneOfType.STATUS, status);
			return this;
		}

		/**
		 * Create a OneOf for field "block_items" in oneof "response" from the builder and store it.
		 */
		public Builder blockItems(@Nullable BlockItemSet blockItems) {
			this.response = new OneOf(ResponseOneOfType.BLOCK_ITEMS, blockItems);
			return this;
		}

		/**
		 * Build BlockItems message for field "blockItems" in field "response" in oneof "response" and store it
		 */
		public Builder blockItems(BlockItemSet.Builder builder) {
			// The nested builder is built at this call, not when this builder's build() runs.
			this.response = new OneOf(ResponseOneOfType.BLOCK_ITEMS, builder.build());
			return this;
		}
	}

	// ------ Enum for tracking which item is set in oneof ------

	public enum ResponseOneOfType implements com.evnovia.pbj.runtime.EnumWithProtoMetadata {
		// enum constants
		UNSET(-1, "UNSET"),
		/**
		 * The ordinals are the schema field numbers: status is field 1 (tag 1*8+2=10) and
		 * block_items is field 2 (tag 18). UNSET uses -1, which is not a field number.
		 */
		STATUS(1, "status"),
		BLOCK_ITEMS(2, "block_items");

		private final int protoOrdinal;
		private final String protoName;

		/**
		 * Enum constructor.
		 * 
		 * @param protoOrdinal The protobuf ordinal for this field
		 * @param protoName The protobuf name for this field
		 */
		ResponseOneOfType(final int protoOrdinal, String protoName) {
			this.protoOrdinal = protoOrdinal;
			this.protoName = protoName;
		}

		/**
		 * Get the protocol buffer specification ordinal index of this enum entry.
		 * 
		 * @return the protocol buffer ordinal for this enum entry
		 */
		@Override
		public int protoOrdinal() {
			return protoOrdinal;
		}

		/**
		 * Get the field name in the protbuf schema for this enum entry.
		 * 
		 * @return the field name for this enum entry
		 */
		@Override
		public String protoName() {
			return protoName;
		}

		/**
		 * Get the enum entry for a given protocol buffer ordinal value.
		 * 
		 * @param index the protobuf ordinal index to get ResponseOneOfType from
		 * @return the matching ResponseOneOfType enum entry
		 */
		public static ResponseOneOfType fromProtobufOrdinal(int index) {
			// UNSET is not reachable through this method. Its ordinal -1 throws like any other
			// unknown index.
			return switch (index) {
				case 1 -> STATUS;
				case 2 -> BLOCK_ITEMS;
				default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + index);
			};
		}

		/**
		 * Get the enum entry from protocol buffer name.
		 * 
		 * @param name the protobuf description label name to get ResponseOneOfType from
		 * @return the matching ResponseOneOfType enum entry
		 */
		public static ResponseOneOfType fromString(String name) {
			// Both the proto field name and the constant name are accepted. UNSET is not, and a
			// null name fails at the switch.
			return switch (name) {
				case "status", "STATUS" -> STATUS;
				case "block_items", "BLOCK_ITEMS" -> BLOCK_ITEMS;
				default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
			};
		}
	}
}
