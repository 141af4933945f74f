package com.evnovia.hapi.block.internal;

import com.evnovia.hapi.block.internal.codec.PublishStreamRequestBytesJsonCodec;
import com.evnovia.hapi.block.internal.codec.PublishStreamRequestBytesProtoCodec;
import com.evnovia.hapi.block.internal.schema.PublishStreamRequestBytesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.selvenix.block.api.BlockEnd;

/**
 * Bytes-encoded {@code PublishStreamRequest} structure.
 * <p>
 * This message represents a request sent by the client application to publish to the
 * Block Stream. The {@code request} field holds one of {@link RequestOneOfType}.
 */
public final class PublishStreamRequestBytes {
    /**
     * Protobuf codec for {@link PublishStreamRequestBytes}
     */
    public static final Codec<PublishStreamRequestBytes> PROTOBUF = new PublishStreamRequestBytesProtoCodec();

    /**
     * JSON codec for {@link PublishStreamRequestBytes}
     */
    public static final JsonCodec<PublishStreamRequestBytes> JSON = new PublishStreamRequestBytesJsonCodec();

    /**
     * Default instance constant for {@link PublishStreamRequestBytes}
     */
    public static final PublishStreamRequestBytes DEFAULT = newBuilder().build();

    /**
     * Never null once constructed. With no kind chosen it holds the builder's unset OneOf, so the
     * kind() checks below need no null test.
     */
    private final OneOf<RequestOneOfType> request;
    /**
     * -1 means "not computed yet" for both caches. A hash that really comes out as -1 is computed
     * again on every call. Both caches assume the fields do not change after construction.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    private final List<UnknownField> $unknownFields;

    /**
     * Unknown fields stay null here, and every reader below treats null the same as an empty list.
     */
    public PublishStreamRequestBytes(OneOf<RequestOneOfType> request) {
        $unknownFields = null;
        // Enforce non-null value
        if (request == null) {
            throw new NullPointerException("Parameter 'request' must be supplied and can not be null");
        }
        this.request = request;
    }

    public PublishStreamRequestBytes(OneOf<RequestOneOfType> request, List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList wraps the list without copying it. Writes through this
        // reference are blocked, but later changes the caller makes to the passed list still show
        // here.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Enforce non-null value
        if (request == null) {
            throw new NullPointerException("Parameter 'request' must be supplied and can not be null");
        }
        this.request = request;
    }

    public OneOf<RequestOneOfType> request() {
        return request;
    }

    /**
     * Get the unknown fields parsed for this message
     *
     * @return an unmodifiable list of unknown fields, empty if there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // A null list is returned as a shared empty list, so callers never need a null check.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Compute and cache the protobuf encoded size of this message
     *
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // Computed once and then reused, so repeated calls during encoding do not walk the nested
        // message again.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // At most one of these three branches adds anything, because the oneof holds a single
            // kind. UNSET adds nothing, so DEFAULT sizes to 0 when it has no unknown fields.
            if (request.kind() == RequestOneOfType.BLOCK_ITEMS) {
                _size += ProtoWriterTools.sizeOfMessage(PublishStreamRequestBytesSchema.BLOCK_ITEMS,
                        (BlockItemSetBytes) request.as(), BlockItemSetBytes.PROTOBUF);
            }
            if (request.kind() == RequestOneOfType.END_STREAM) {
                _size += ProtoWriterTools.sizeOfMessage(PublishStreamRequestBytesSchema.END_STREAM,
                        (EndStreamBytes) request.as(), EndStreamBytes.PROTOBUF);
            }
            if (request.kind() == RequestOneOfType.END_OF_BLOCK) {
                _size += ProtoWriterTools.sizeOfMessage(PublishStreamRequestBytesSchema.END_OF_BLOCK,
                        (BlockEnd) request.as(), BlockEnd.PROTOBUF);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // An unknown field is written back as its tag plus its stored bytes. The tag
                    // is the field number shifted left three bits with the wire type ordinal in
                    // the low bits. For example, field 5 with wire type 2 gives 5 << 3 | 2 = 42,
                    // which fits in one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException instead of wrapping when a stored
                    // length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A request equal to DEFAULT's unset request adds nothing and leaves result at 1.
            // Equal messages skip the same fields, so hashCode stays consistent with equals.
            if (request != null && !request.equals(DEFAULT.request)) {
                result = 31 * result + request.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Spread the bits of the accumulated hash
            long hashCode = result;
            // The mixing runs in 64-bit arithmetic so the >>> steps fold high bits back down. The
            // final cast keeps only the low 32 bits.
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

    @Override
    public boolean equals(Object that) {
        if (that != null && getClass() == that.getClass()) {
            PublishStreamRequestBytes thatObj = (PublishStreamRequestBytes) that;
            // This shortcut applies only when both hashes are already cached. An uncached side is
            // never computed here.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (request == null && thatObj.request != null) {
                return false;
            }
            if (request != null && !request.equals(thatObj.request)) {
                return false;
            }
            // A null list and an empty list of unknown fields count as equal, which matches
            // getUnknownFields.
            if ($unknownFields != null && !$unknownFields.isEmpty()) {
                // The size is compared first as a cheap check before comparing elements.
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
        return false;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are appended only when present, so messages without them print just the
        // request.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "PublishStreamRequestBytes[request=" + request + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Convenient builder for {@link PublishStreamRequestBytes}
     */
    public static final class Builder {
        /**
         * Starts unset rather than null, so build() on a fresh builder passes the message
         * constructor's null check. DEFAULT is built this way.
         */
        private OneOf<RequestOneOfType> request = PublishStreamRequestBytesProtoCodec.REQUEST_UNSET;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        /**
         * There is no null check here. A null request is kept and makes build() throw
         * NullPointerException.
         */
        public Builder(OneOf<RequestOneOfType> request) {
            $unknownFields = null;
            this.request = request;
        }

        public Builder(OneOf<RequestOneOfType> request, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.request = request;
        }

        public PublishStreamRequestBytes build() {
            return new PublishStreamRequestBytes(request, $unknownFields);
        }

        /**
         * Resets to unset rather than null, so a later build() still succeeds.
         */
        public void clearRequest() {
            request = PublishStreamRequestBytesProtoCodec.REQUEST_UNSET;
        }

        /**
         * Set the {@code "BlockItems"} oneof field for {@link PublishStreamRequestBytes}
         *
         * @param blockItems {@link BlockItemSetBytes} field value
         * @return builder
         */
        public Builder blockItems(@Nullable final BlockItemSetBytes blockItems) {
            // Replaces whatever kind was set before. Only the last call among blockItems,
            // endStream and endOfBlock takes effect.
            this.request = new OneOf<>(RequestOneOfType.BLOCK_ITEMS, blockItems);
            return this;
        }


        /**
         * Set the builder schema for {@link BlockItemSetBytes}
         *
         * @param blockItemsBuilder builder value
         * @return builder for chaining
         */
        public Builder blockItems(final BlockItemSetBytes.Builder blockItemsBuilder) {
            this.request = new OneOf<>(RequestOneOfType.BLOCK_ITEMS, blockItemsBuilder.build());
            return this;
        }

        /**
         * Set the {@code "EndStream"} oneof field for {@link PublishStreamRequestBytes}
         *
         * @param endStream {@link EndStreamBytes} field value
         * @return builder
         */
        public Builder endStream(@Nullable final EndStreamBytes endStream) {
            this.request = new OneOf<>(RequestOneOfType.END_STREAM, endStream);
            return this;
        }


        /**
         * Set the builder schema for {@link EndStreamBytes}
         *
         * @param endStreamBuilder builder value
         * @return builder for chaining
         */
        public Builder endStream(final EndStreamBytes.Builder endStreamBuilder) {
            this.request = new OneOf<>(RequestOneOfType.END_STREAM, endStreamBuilder.build());
            return this;
        }

        /**
         * Set the {@code "EndOfBlock"} oneof field for {@link PublishStreamRequestBytes}
         *
         * @param endOfBlock {@link BlockEnd} field value
         * @return builder
         */
        public Builder endOfBlock(@Nullable final BlockEnd endOfBlock) {
            this.request = new OneOf<>(RequestOneOfType.END_OF_BLOCK, endOfBlock);
            return this;
        }


        /**
         * Set the builder schema for {@link BlockEnd}
         *
         * @param endOfBlockBuilder builder value
         * @return builder for chaining
         */
        public Builder endOfBlock(final BlockEnd.Builder endOfBlockBuilder) {
            this.request = new OneOf<>(RequestOneOfType.END_OF_BLOCK, endOfBlockBuilder.build());
            return this;
        }

        public OneOf<RequestOneOfType> request() {
            return request;
        }
    }

    /**
     * Return a builder for {@link PublishStreamRequestBytes}
     *
     * @return new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * {@link OneOf} type for {@link PublishStreamRequestBytes}
     */
    public enum RequestOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET is declared first with ordinal -1, so declaration order and protoOrdinal order
         * agree: -1, 1, 2, 3.
         */
        UNSET(-1, "UNSET"),
        /**
         * A set of block items in the stream.
         */
        BLOCK_ITEMS(1, "block_items"),
        /**
         * A condition that concludes the stream of block data to this point.
         */
        END_STREAM(2, "end_stream"),
        /**
         * A {@link BlockEnd} sent at the end of a block.
         */
        END_OF_BLOCK(3, "end_of_block");

        /**
         * The Protobuf ordinal value
         */
        private final int protoOrdinal;
        private final String protoName;

        RequestOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Gets the Protobuf field ordinal.
         *
         * @return The Protobuf field ordinal.
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Gets the Protobuf "name" for this field.
         *
         * @return The name.
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Gets an instance of {@link RequestOneOfType} given an ordinal.
         *
         * @param ordinal
         * 		An ordinal.
         * @return An instance of {@link RequestOneOfType}, or {@code UNSET} if the ordinal is unknown.
         */
        public static RequestOneOfType fromProtobufOrdinal(final int ordinal) {
            // Any ordinal other than 1 to 3, including 0 and negatives, maps to UNSET instead of
            // throwing.
            return switch(ordinal) {
                case 1 -> BLOCK_ITEMS;
                case 2 -> END_STREAM;
                case 3 -> END_OF_BLOCK;
                default -> UNSET;
            };
        }

        /**
         * Gets an instance of {@link RequestOneOfType} given its Protobuf or enum name.
         *
         * @param name
         * 		Protobuf name for the field. Must never be null.
         * @return an instance of {@link RequestOneOfType}
         * @throws IllegalArgumentException if the name does not match any value
         */
        public static RequestOneOfType fromString(final String name) {
            // Accepts either the protobuf name or the constant name. UNSET is not accepted and
            // throws. A null name throws NullPointerException from the switch.
            return switch(name) {
                case "block_items","BLOCK_ITEMS" -> BLOCK_ITEMS;
                case "end_stream","END_STREAM" -> END_STREAM;
                case "end_of_block","END_OF_BLOCK" -> END_OF_BLOCK;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Typesafe method to get {@link RequestOneOfType} from {@link OneOf}
         *
         * @param oneOf The {@link OneOf} to get type from
         * @return The RequestOneOfType type or UNSET if unknown
         */
        public static RequestOneOfType fromObject(final Object oneOf) {
            if(oneOf == null) {
                // Null goes through ordinal 0, which resolves to UNSET.
                return fromProtobufOrdinal(0);
            }
            // Any other object, an Integer included, yields UNSET. Integers are handled by
            // toProtoOrdinal instead.
            return oneOf instanceof final RequestOneOfType pbjEnum ? pbjEnum : UNSET;
        }

        /**
         * Typesafe method to get {@link RequestOneOfType} list from {@link OneOf} list
         *
         * @param oneOfList The {@link OneOf} list to get types from
         * @return The RequestOneOfType types list
         */
        public static List<RequestOneOfType> fromObjects(final List<?> oneOfList) {
            return oneOfList.stream().map(RequestOneOfType::fromObject).toList();
        }

        /**
         * Typesafe method to get Protobuf ordinal for JSON {@link RequestOneOfType} from {@link OneOf}
         *
         * @param oneOf The {@link OneOf} to get Protobuf ordinal for JSON from
         * @return The ProtobufOrdinal for JSON oneOf type
         * @throws IllegalArgumentException if the object is neither a RequestOneOfType nor an Integer
         */
        public static int toProtoOrdinal(final Object oneOf) {
            // Accepts an enum value or a raw Integer. The Integer is returned as given, without
            // checking that it names a known kind.
            if(oneOf instanceof final RequestOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            }
            if(oneOf instanceof final Integer intValue) {
                return intValue;
            }
            throw new IllegalArgumentException(
                    "Neither RequestOneOfType, nor Integer, but: " + oneOf.getClass().getName());
        }

        /**
         * Typesafe method to get Protobuf ordinal for JSON {@link RequestOneOfType} list from {@link OneOf} list
         *
         * @param oneOfList The {@link OneOf} list to get Protobuf ordinal for JSON list from
         * @return The Protobuf ordinal for JSON oneOf types list
         */
        public static List<Integer> toProtoOrdinals(final List<?> oneOfList) {
            return oneOfList.stream().map(RequestOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compare two instances of {@link RequestOneOfType} or Integer objects.
         *
         * @param o1 The first object to compare
         * @param o2 The second object to compare
         * @return negative number if o1 is smaller, 0 if equal, and positive if o1 is larger
         */
        public static int compare(Object o1, Object o2) {
            // Two enum values compare by declaration order, which matches protoOrdinal order
            // because UNSET is first. A null sorts before any non-null value.
            if (o1 instanceof RequestOneOfType e1 && o2 instanceof RequestOneOfType e2) return e1.compareTo(e2);
            if (o1 == null && o2 == null) return 0;
            if (o1 == null && o2 != null) return -1;
            if (o1 != null && o2 == null) return 1;
            // A mix of enum and Integer compares by proto ordinal. For example, END_STREAM against
            // Integer 3 gives Integer.compare(2, 3), which is negative.
            final int i1;
            if(o1 instanceof final RequestOneOfType type) {
                i1 = type.protoOrdinal();
            } else if(o1 instanceof final Integer intValue) {
                i1 = intValue;
            } else {
                throw new IllegalArgumentException(
                        "o1 is neither RequestOneOfType, nor Integer. It's: " + o1.getClass().getName());
            }
            final int i2;
            if(o2 instanceof final RequestOneOfType type) {
                i2 = type.protoOrdinal();
            } else if(o2 instanceof final Integer intValue) {
                i2 = intValue;
            } else {
                throw new IllegalArgumentException(
                        "o2 is neither RequestOneOfType, nor Integer. It's: " + o2.getClass().getName());
            }
            return Integer.compare(i1, i2);
        }
    }

    /**
     * Getter for the {@code "BlockItems"} oneof field for {@link PublishStreamRequestBytes}
     *
     * @return the field value or null if the field is unset or set to different type
     */
    @Nullable
    public BlockItemSetBytes blockItems() {
        // The kind is checked before the cast, so another kind returns null instead of throwing
        // ClassCastException.
        return request.kind() == RequestOneOfType.BLOCK_ITEMS ? (BlockItemSetBytes) request.value() : null;
    }

    /**
     * Check if the {@code "BlockItems"} oneof field for {@link PublishStreamRequestBytes}
     * is set
     *
     * @return true if set and false otherwise
     */
    public boolean hasBlockItems() {
        return request.kind() == RequestOneOfType.BLOCK_ITEMS;
    }

    /**
     * Getter with fallback for the {@code "BlockItems"} oneof field for {@link PublishStreamRequestBytes}
     *
     * @param fallback value to return if the field is not set
     * @return the field value or the provided fallback value if the field is not set
     */
    public BlockItemSetBytes blockItemsOrElse(@NonNull final BlockItemSetBytes fallback) {
        // The choice is made by the kind alone.
        return hasBlockItems() ? blockItems() : fallback;
    }


    /**
     * Getter for the {@code "BlockItems"} oneof field for {@link PublishStreamRequestBytes}
     *
     * @return the field value
     * @throws NullPointerException if the field is not set or is set to different type
     */
    @NonNull
    public BlockItemSetBytes blockItemsOrThrow() {
        // Throws both when another kind is set and when this kind holds a null value.
        return Objects.requireNonNull(blockItems(), "Field blockItems is null");
    }

    /**
     * Getter for the {@code "EndStream"} oneof field for {@link PublishStreamRequestBytes}
     *
     * @return the field value or null if the field is unset or set to different type
     */
    @Nullable
    public EndStreamBytes endStream() {
        // The kind is checked before the cast, so another kind returns null instead of throwing
        // ClassCastException.
        return request.kind() == RequestOneOfType.END_STREAM ? (EndStreamBytes) request.value() : null;
    }

    /**
     * Check if the {@code "EndStream"} oneof field for {@link PublishStreamRequestBytes}
     * is set
     *
     * @return true if set and false otherwise
     */
    public boolean hasEndStream() {
        return request.kind() == RequestOneOfType.END_STREAM;
    }

    /**
     * Getter with fallback for the {@code "EndStream"} oneof field for {@link PublishStreamRequestBytes}
     *
     * @param fallback value to return if the field is not set
     * @return the field value or the provided fallback value if the field is not set
     */
    public EndStreamBytes endStreamOrElse(@NonNull final EndStreamBytes fallback) {
        return hasEndStream() ? endStream() : fallback;
    }


    /**
     * Getter for the {@code "EndStream"} oneof field for {@link PublishStreamRequestBytes}
     *
     * @return the field value
     * @throws NullPointerException if the field is not set or is set to different type
     */
    @NonNull
    public EndStreamBytes endStreamOrThrow() {
        return Objects.requireNonNull(endStream(), "Field endStream is null");
    }

    /**
     * Getter for the {@code "EndOfBlock"} oneof field for {@link PublishStreamRequestBytes}
     *
     * @return the field value or null if the field is unset or set to different type
     */
    @Nullable
    public BlockEnd endOfBlock() {
        // The kind is checked before the cast, so another kind returns null instead of throwing
        // ClassCastException.
        return request.kind() == RequestOneOfType.END_OF_BLOCK ? (BlockEnd) request.value() : null;
    }

    /**
     * Check if the {@code "EndOfBlock"} oneof field for {@link PublishStreamRequestBytes}
     * is set
     *
     * @return true if set and false otherwise
     */
    public boolean hasEndOfBlock() {
        return request.kind() == RequestOneOfType.END_OF_BLOCK;
    }

    /**
     * Getter with fallback for the {@code "EndOfBlock"} oneof field for {@link PublishStreamRequestBytes}
     *
     * @param fallback value to return if the field is not set
     * @return the field value or the provided fallback value if the field is not set
     */
    public BlockEnd endOfBlockOrElse(@NonNull final BlockEnd fallback) {
        return hasEndOfBlock() ? endOfBlock() : fallback;
    }


    /**
     * Getter for the {@code "EndOfBlock"} oneof field for {@link PublishStreamRequestBytes}
     *
     * @return the field value
     * @throws NullPointerException if the field is not set or is set to different type
     */
    @NonNull
    public BlockEnd endOfBlockOrThrow() {
        return Objects.requireNonNull(endOfBlock(), "Field endOfBlock is null");
    }


    /**
     * Return a builder initialized with this {@link PublishStreamRequestBytes} values
     *
     * @return new builder initialized with this message's values
     */
    public PublishStreamRequestBytes.Builder copyBuilder() {
        // The unknown fields are carried into the builder together with the request.
        return new PublishStreamRequestBytes.Builder(request, $unknownFields);
    }


}
