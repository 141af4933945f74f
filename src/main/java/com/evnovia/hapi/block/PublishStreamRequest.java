package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.PublishStreamRequestJsonCodec;
import com.evnovia.hapi.block.codec.PublishStreamRequestProtoCodec;
import com.evnovia.hapi.block.schema.PublishStreamRequestSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * A request to publish a block stream.
 */
public final class PublishStreamRequest {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<PublishStreamRequest> PROTOBUF = new PublishStreamRequestProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<PublishStreamRequest> JSON = new PublishStreamRequestJsonCodec();

    /**
     * Default instance with all fields set to their default values.
     */
    public static final PublishStreamRequest DEFAULT = newBuilder().build();

    /**
     * OneOf wrapper around possible different requests
     */
    private final OneOf<RequestOneOfType> request;

    /**
     * Create a new instance.
     *
     * @param request A protobuf oneof field
     */
    public PublishStreamRequest(OneOf<RequestOneOfType> request) {
        // Null is the only value rejected here. An empty request must be passed as a OneOf of kind
        // UNSET, so every other method can call request.kind() without a null check.
        if (request == null)
            throw new NullPointerException("Parameter 'request' must be supplied and can not be null");
        this.request = request;
    }

    /**
     * These are lazily filled caches, where -1 means not yet computed. The fields they depend on
     * are final, so a stored value never goes stale. A hash that happens to mix to -1 is
     * recomputed on every call, with the same result each time.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;

    /**
     * A oneof field containing all possible requests.
     *
     * @return Possible values of {@link RequestOneOfType}
     */
    public OneOf<RequestOneOfType> request() {
        return request;
    }

    /**
     * Returns the serialized size of the object, computing it if it is not already known. Updates
     * the memoized computed value.
     *
     * @return The pbj encodings serialized size of this message
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // An UNSET request adds nothing, so it encodes to 0 bytes.
            if (request.kind() == RequestOneOfType.BLOCK_ITEMS) {
                _size += ProtoWriterTools.sizeOfMessage(
                        PublishStreamRequestSchema.BLOCK_ITEMS, (BlockItemSet) request.as(), BlockItemSet.PROTOBUF);
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Computes a hash code from the non-default field values, memoized after the first call.
     *
     * @return The hash code
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // request is never null after construction, so the null test never skips. Comparing
            // with DEFAULT.request means an UNSET request adds nothing, and result stays at 1.
            if (request != null && !request.equals(PublishStreamRequest.DEFAULT.request)) {
                result = 31 * result + request.hashCode();
            }
            // Mix the bits of the combined result
            long hashCode = result;
            // The mixing runs in a long, so the bits pushed above 32 by left shifts are brought
            // back down by the later unsigned right shifts. Only the final cast truncates to the
            // low 32 bits.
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
     * Override equals to provide a comparison of this object to another for equality
     *
     * @param that Another object
     * @return true if and only if the other is the same class, and all field values are equal, otherwise false
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            PublishStreamRequest thatObj = (PublishStreamRequest) that;
            // The constructor forbids null, so in practice this comes down to
            // request.equals(thatObj.request).
            if (this.request == null && thatObj.request != null) return false;
            else return this.request == null || this.request.equals(thatObj.request);
        }
    }

    /**
     * Override toString to provide a user friendly String representation of this object
     *
     * @return A nice readable string
     */
    @Override
    public String toString() {
        return "PublishStreamRequest[request=" + request + "]";
    }

    /**
     * Convenience method. For a oneof field of type BLOCK_ITEMS, this will return the
     * value of the field. Otherwise, this will return null.
     *
     * @return Possible field value of type BLOCK_ITEMS
     */
    @Nullable
    public BlockItemSet blockItems() {
        // This also returns null when the kind is BLOCK_ITEMS but the value stored with it is
        // null.
        return request.kind() == RequestOneOfType.BLOCK_ITEMS ? (BlockItemSet) request.value() : null;
    }

    /**
     * Convenience method. Tells whether or not a oneof with field BLOCK_ITEMS is set.
     *
     * @return true if oneof field BLOCK_ITEMS is set
     */
    public boolean hasBlockItems() {
        return request.kind() == RequestOneOfType.BLOCK_ITEMS;
    }

    /**
     * Convenience method. Returns the value of the previous if, or the passed default if not set.
     *
     * @param defaultValue Substitute value to use.
     * @return Output value
     */
    public BlockItemSet blockItemsOrElse(@NonNull BlockItemSet defaultValue) {
        // Only the kind is checked. A BLOCK_ITEMS request holding a null value therefore returns
        // null here, not defaultValue.
        return hasBlockItems() ? blockItems() : defaultValue;
    }

    /**
     * Convenience method. Returns the value of the oneof field or throws
     * an {@link NullPointerException} if not set
     *
     * @return Value of the oneof field
     */
    @NonNull
    public BlockItemSet blockItemsOrThrow() {
        // Throws both when the kind is UNSET and when BLOCK_ITEMS holds a null value.
        return Objects.requireNonNull(blockItems(), "Field blockItems is null");
    }

    /**
     * Return a builder initialized with all of the data from this instance
     *
     * @return A builder containing the data from this object
     */
    public Builder copyBuilder() {
        // The builder starts from this same OneOf instance. Setting a new value on the builder
        // replaces the reference and leaves this object as it is.
        return new Builder(this.request);
    }

    /**
     * Default builder factory method. Use of {@link PublishStreamRequest#copyBuilder()} is strongly
     * preferred to avoid unsetting optional fields that should be set!
     *
     * @return A new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A oneof wrapper enum that includes all possible types for {@link OneOf} field request.
     */
    public enum RequestOneOfType implements EnumWithProtoMetadata {
        /**
         * An enum value with undefined value
         */
        UNSET(-1, "UNSET"),
        /**
         * Tha value for oneof type block_items.
         */
        BLOCK_ITEMS(1, "block_items");

        /**
         * The protobuf ordinal value
         */
        private final int protoOrdinal;

        /**
         * The protobuf name value
         */
        private final String protoName;

        /**
         * @param protoOrdinal The protobuf ordinal value
         * @param protoName The protobuf name value
         */
        RequestOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * The protobuf ordinal value
         *
         * @return The protobuf ordinal value
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        public String protoName() {
            return protoName;
        }

        /**
         * Get an enum value from a protobuf ordinal value
         *
         * @param ordinal protobuf ordinal value
         * @return enum value for provided protobuf ordinal value
         */
        public static RequestOneOfType fromProtobufOrdinal(int ordinal) {
            // UNSET carries ordinal -1 but is not listed, so -1 and every unknown ordinal throw. A
            // new oneof case must be added here as well.
            return switch (ordinal) {
                case 1 -> BLOCK_ITEMS;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        public static RequestOneOfType fromString(String name) {
            // Both the proto name and the constant name are accepted. "UNSET" throws, and a null
            // name throws NullPointerException from the string switch.
            return switch (name) {
                case "block_items", "BLOCK_ITEMS" -> BLOCK_ITEMS;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }
    }

    /**
     * Builder class for a PublishStreamRequest
     */
    public static final class Builder {
        /**
         * The oneof field request
         */
        private OneOf<RequestOneOfType> request = PublishStreamRequestProtoCodec.REQUEST_UNSET;

        /**
         * Create an empty builder
         */
        public Builder() {}

        /**
         * Create a builder with all values initialized
         */
        public Builder(OneOf<RequestOneOfType> request) {
            // There is no null check here. A null oneof is only caught when build() reaches the
            // constructor.
            this.request = request;
        }

        /**
         * return a read to use PublishStreamRequest object
         *
         * @return object built from builder data
         */
        public PublishStreamRequest build() {
            // An empty builder holds REQUEST_UNSET rather than null, which is what allows DEFAULT
            // to be built at all.
            return new PublishStreamRequest(request);
        }

        /**
         * Set the value for field request
         *
         * @param value value to use
         * @return A builder for chaining
         */
        public Builder blockItems(@Nullable BlockItemSet value) {
            // A null value is stored as kind BLOCK_ITEMS with a null payload, not as UNSET, so
            // hasBlockItems() still reports true.
            this.request = new OneOf<>(RequestOneOfType.BLOCK_ITEMS, value);
            return this;
        }

        /**
         * Set the value for field block_items
         *
         * @param builder value to use
         * @return A builder for chaining
         */
        public Builder blockItems(BlockItemSet.Builder builder) {
            // builder.build() runs now. Later changes to that builder do not reach this request.
            this.request = new OneOf<>(RequestOneOfType.BLOCK_ITEMS, builder.build());
            return this;
        }
    }
}
