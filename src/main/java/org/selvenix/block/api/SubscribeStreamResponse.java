package org.selvenix.block.api;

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

import org.selvenix.block.api.codec.SubscribeStreamResponseJsonCodec;
import org.selvenix.block.api.codec.SubscribeStreamResponseProtoCodec;
import org.selvenix.block.api.schema.SubscribeStreamResponseSchema;

/**
 * The response to a `subscribeBlockStream` request.<br/>
 * Each response holds exactly one of a status code, a set of block items
 * or an end of block marker.<br/>
 * If multiple block items are sent in subsequent messages, the first response message
 * should have a code of SUCCESS and block items.<br/>
 * Subsequent messages should provide only block items.<br/>
 * Only the final message in a response stream should contain a non-SUCCESS code.<br/>
 * If the entirety of the data is successfully delivered, a status may be sent.<br/>
 * If any error occurs, an appropriate response code MUST be the last message sent in the stream.
 */
public final class SubscribeStreamResponse {
    public static final Codec<SubscribeStreamResponse> PROTOBUF = new SubscribeStreamResponseProtoCodec();
    public static final JsonCodec<SubscribeStreamResponse> JSON = new SubscribeStreamResponseJsonCodec();
    /**
     * DEFAULT is declared after both codecs. It is built with an unset response and no unknown
     * fields.
     */
    public static final SubscribeStreamResponse DEFAULT = newBuilder().build();

    /**
     * A one of defining the type of response.<br/>
     * A response holds either a status code, a set of block items
     * or an end of block marker.
     */
    private final OneOf<ResponseOneOfType> response;
    /**
     * Cached hash code, since this class is immutable
     */
    private int $hashCode = -1;
    /**
     * Cached Protobuf encoded size, since this class is immutable
     */
    private int $protobufEncodedSize = -1;
    /**
     * Preserve unknown fields, to be compatible with future additions to the protocol
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance of this message without any unknown fields.
     *
     * @param response
     * 	A one of defining the type of response.<br/>
     * 	A response holds either a status code, a set of block items
     * 	or an end of block marker.
     * @throws NullPointerException if {@code response} is {@code null}.
     */
    public SubscribeStreamResponse(final OneOf<ResponseOneOfType> response) {
        // A null unknown-field list means there are none. getUnknownFields turns it into an empty
        // list.
        this.$unknownFields = null;
        if (response == null) {
            throw new NullPointerException("Parameter 'response' must be supplied and can not be null");
        }
        this.response = response;
    }

    /**
     * Create a new instance of this message, including any unknown fields present in the
     * protobuf serialized form of this object.
     *
     * @param response
     * 	A one of defining the type of response.<br/>
     * 	A response holds either a status code, a set of block items
     * 	or an end of block marker.
     * @param $unknownFields
     * 	A pbj protocol internal detail allowing future messages
     * 	implementing this message definition to add additional fields. This SHOULD NOT be used in any normal
     * 	use of pbj message classes outside of pbj protocol internal implementation.
     * @throws NullPointerException if {@code response} is {@code null}.
     */
    public SubscribeStreamResponse(final OneOf<ResponseOneOfType> response, final List<UnknownField> $unknownFields) {
        // unmodifiableList wraps the caller's list as a read-only view and does not copy it. Later
        // changes the caller makes to that list are still seen here.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (response == null) {
            throw new NullPointerException("Parameter 'response' must be supplied and can not be null");
        }
        this.response = response;
    }

    /**
     * A one of defining the type of response.<br/>
     * A response holds either a status code, a set of block items
     * or an end of block marker.
     */
    public OneOf<ResponseOneOfType> response() {
        return response;
    }

    /**
     * A pbj protocol internal detail allowing future messages
     * implementing this message definition to add additional fields. This SHOULD NOT be used in any normal
     * use of pbj message classes outside of pbj protocol internal implementation.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        // -1 means "not yet computed". The size is computed once and reused, because the fields it
        // reads are final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // At most one of these three branches adds to the size, since the one-of holds a
            // single kind. An unset response adds nothing, so a message with no response set and
            // no unknown fields sizes to zero, as DEFAULT does.
            if (response.kind() == ResponseOneOfType.STATUS)
                _size += ProtoWriterTools.sizeOfEnum(SubscribeStreamResponseSchema.STATUS, response.as());
            if (response.kind() == ResponseOneOfType.BLOCK_ITEMS)
                _size += ProtoWriterTools.sizeOfMessage(
                        SubscribeStreamResponseSchema.BLOCK_ITEMS, (BlockItemSet) response.as(), BlockItemSet.PROTOBUF);
            if (response.kind() == ResponseOneOfType.END_OF_BLOCK)
                _size += ProtoWriterTools.sizeOfMessage(
                        SubscribeStreamResponseSchema.END_OF_BLOCK, (BlockEnd) response.as(), BlockEnd.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag key plus its stored bytes. The key puts the
                    // field number above three wire-type bits. Field 5 with wire type ordinal 2
                    // gives (5 << 3) | 2 = 42, which is one varint byte. Field 16 with ordinal 0
                    // gives 128, which needs two bytes.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException, rather than wrapping, when a stored
                    // length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Returns an integer hash code for this object. See {{@link #equals}} for
     * the general contract of {@code hashCode}.
     * <p>
     * The {@code hashCode} for this object is the result of the following -
     * {@code hash = 31 * hash + fieldHash} for each non-default field in the object. And
     * finally, {@code hash += hash << 30; hash ^= hash >>> 27; hash += hash << 16; hash ^= hash >>> 20;
     * hash += hash << 5; hash ^= hash >>> 18; hash += hash << 10; hash ^= hash >>> 24;
     * hash += hash << 30} to shuffle the bits a bit.
     *
     * @return the integer hash value
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A response equal to DEFAULT's unset one-of adds nothing. A message with no fields
            // set and no unknown fields therefore mixes from a starting value of 1.
            if (response != null && !(response.equals(SubscribeStreamResponse.DEFAULT.response))) {
                result = 31 * result + response.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The mixing runs in a long. The unsigned right shifts bring bits carried above bit 31
            // back down, and the final cast keeps only the low 32 bits.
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
            // If the mixed result happens to be -1, it cannot be told apart from "not cached". It
            // is then recomputed on every call, with the same result.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Compares this SubscribeStreamResponse to the specified object.
     * The result is {@code true} if and only if the argument is not
     * {@code null} and is a {@code SubscribeStreamResponse}
     * object that represents the same values as this object.
     *
     * @param that the object to compare with this object.
     * @return {@code true} if this object is the same as the obj
     *         argument; {@code false} otherwise.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final SubscribeStreamResponse thatObj = (SubscribeStreamResponse) that;
        // Both objects cache a hash only after hashCode() has run on them. When both are cached
        // and differ, the fields cannot be equal, so the field comparison is skipped. This depends
        // on hashCode reading the same fields that equals compares.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) return false;
        if (this.response == null && thatObj.response != null) return false;
        if (this.response != null && !this.response.equals(thatObj.response)) return false;
        // A null unknown-field list and an empty one count as equal. This matches
        // getUnknownFields, which reports null as an empty list.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) return false;
            if (!$unknownFields.equals(thatObj.$unknownFields)) return false;
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) return false;
        return true;
    }

    /**
     * Create a pretty printed {@link String} for this object.
     * <p>
     * This will return a human(ish) readable string representation of this object.
     *
     * @return A formatted string for pretty printing this object.
     */
    @SuppressWarnings("StringConcatenationInsideStringBufferAppend")
    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "SubscribeStreamResponse[" + "response=" + response + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * May contain a code if an error occurs during processing or if the request completes
     * successfully
     *
     * @return {@link Code} response code indicating the status.
     */
    public @Nullable Code status() {
        // Returns null both when another kind is set and when STATUS was set with a null value.
        return response.kind() == ResponseOneOfType.STATUS ? (Code) response.value() : null;
    }

    /**
     * Convenience method that checks if the one of field response is the right type.
     *
     * @return true if the one of field response is the right type
     */
    public boolean hasStatus() {
        return response.kind() == ResponseOneOfType.STATUS;
    }

    /**
     * Convenience method that returns the value of the status field if present, otherwise defaultValue
     *
     * @param defaultValue the value to return if status is not set
     * @return status if set
     */
    public Code statusOrElse(@NonNull final Code defaultValue) {
        return hasStatus() ? status() : defaultValue;
    }

    /**
     * Convenience method that returns the value of the status field if present, otherwise throws.
     *
     * @return status if set
     * @throws NullPointerException if the field is unset, or the wrong type
     */
    @NonNull
    public Code statusOrThrow() {
        // Throws when another kind is set, and also when STATUS holds null.
        return Objects.requireNonNull(status(), "Field status is null");
    }

    /**
     * If no error has occurred and more block items are to be provided,
     * then this field represents a set of block items.<br/>
     * This set MAY contain one or more BlockItems, but will not contain an entire block.<br/>
     * It is likely that a block will be split into a number of chunks.<br/>
     * These chunks may group related BlockItems for more efficient processing.<br/>
     * The exact grouping of hash-linked items and related items into chunks is unspecified.
     *
     * @return {@link BlockItemSet } set of `BlockItem`s (a portion of a block) the requested subset.
     */
    public @Nullable BlockItemSet blockItems() {
        return response.kind() == ResponseOneOfType.BLOCK_ITEMS ? (BlockItemSet) response.value() : null;
    }

    /**
     * Convenience method that checks if the one of field response is the right type.
     *
     * @return true if the one of field response is the right type
     */
    public boolean hasBlockItems() {
        return response.kind() == ResponseOneOfType.BLOCK_ITEMS;
    }

    /**
     * Convenience method that returns the value of the blockItems field if present, otherwise defaultValue
     *
     * @param defaultValue the value to return if block items is not set
     * @return block items if set
     */
    public BlockItemSet blockItemsOrElse(@NonNull final BlockItemSet defaultValue) {
        return hasBlockItems() ? blockItems() : defaultValue;
    }

    /**
     * Convenience method that returns the value of the blockItems field if present, otherwise throws.
     *
     * @return block items if set
     * @throws NullPointerException if the field is unset, or the wrong type
     */
    @NonNull
    public BlockItemSet blockItemsOrThrow() {
        // Throws when another kind is set, and also when BLOCK_ITEMS holds null.
        return Objects.requireNonNull(blockItems(), "Field blockItems is null");
    }

    /**
     * A response MAY contain this message when the end of block condition
     * is reached.<br/>
     * This is only provided after all data for that block is sent, and
     * no further transmission for that block will occur.<br/>
     * If the request did not provide for requesting a partial block or
     * a specific set of items, the response MUST contain this message
     * after the last block item is transmitted for that block.<br/>
     * If a request did specify only a partial block, but did not end
     * at the end of the block, this message SHOULD NOT be sent.
     *
     * @return {@link BlockEnd} end of block marker
     */
    public @Nullable BlockEnd endOfBlock() {
        return response.kind() == ResponseOneOfType.END_OF_BLOCK ? (BlockEnd) response.value() : null;
    }

    /**
     * Convenience method that checks if the one of field response is the right type.
     *
     * @return true if the one of field response is the right type
     */
    public boolean hasEndOfBlock() {
        return response.kind() == ResponseOneOfType.END_OF_BLOCK;
    }

    /**
     * Convenience method that returns the value of the endOfBlock field if present, otherwise defaultValue
     *
     * @param defaultValue the value to return if end of block is not set
     * @return end of block if set
     */
    public BlockEnd endOfBlockOrElse(@NonNull final BlockEnd defaultValue) {
        return hasEndOfBlock() ? endOfBlock() : defaultValue;
    }

    /**
     * Convenience method that returns the value of the endOfBlock field if present, otherwise throws.
     *
     * @return end of block if set
     * @throws NullPointerException if the field is unset, or the wrong type
     */
    @NonNull
    public BlockEnd endOfBlockOrThrow() {
        // Throws when another kind is set, and also when END_OF_BLOCK holds null.
        return Objects.requireNonNull(endOfBlock(), "Field endOfBlock is null");
    }

    /**
     * Return a builder that is equivalent of this object.<br/>
     * The builder shares the field values of this object.
     */
    public Builder copyBuilder() {
        // The builder gets the same one-of and unknown-field list as this message, not copies. The
        // list is wrapped again as a read-only view.
        return new Builder(response, $unknownFields);
    }

    /**
     * Create a new builder for creating instances of SubscribeStreamResponse
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation of SubscribeStreamResponse
     */
    public static final class Builder {
        /**
         * The builder starts unset, so build() with no setter called gives a message equal to
         * DEFAULT. Only the constructors that take a response can make it null, and build() then
         * throws NullPointerException.
         */
        private OneOf<ResponseOneOfType> response = SubscribeStreamResponseProtoCodec.RESPONSE_UNSET;
        private final List<UnknownField> $unknownFields;

        /**
         * Create a builder for creating instances of SubscribeStreamResponse
         */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Create a builder for creating instances of SubscribeStreamResponse with all values filled in
         */
        public Builder(final OneOf<ResponseOneOfType> response) {
            this.$unknownFields = null;
            this.response = response;
        }

        /**
         * Create a builder for creating instances of SubscribeStreamResponse with all values filled in
         */
        public Builder(final OneOf<ResponseOneOfType> response, final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.response = response;
        }

        /**
         * Build the SubscribeStreamResponse
         */
        public SubscribeStreamResponse build() {
            return new SubscribeStreamResponse(response, $unknownFields);
        }

        /** Clear response */
        public void clearResponse() {
            response = SubscribeStreamResponseProtoCodec.RESPONSE_UNSET;
        }

        /** Set response to hold an instance of Code */
        public Builder status(Code status) {
            // Each setter replaces the whole one-of, so setting one kind discards whichever kind
            // was held before. A null value is stored as given, together with its kind.
            response = new OneOf<>(ResponseOneOfType.STATUS, status);
            return this;
        }

        /** Set response to hold an instance of BlockItemSet */
        public Builder blockItems(@Nullable final BlockItemSet blockItems) {
            response = new OneOf<>(ResponseOneOfType.BLOCK_ITEMS, blockItems);
            return this;
        }

        /** Set response to hold an instance of BlockItemSet.Builder built into an instance of BlockItemSet */
        public Builder blockItems(@NonNull final BlockItemSet.Builder builder) {
            // The builder is built at once, so later changes to it do not reach this response.
            response = new OneOf<>(ResponseOneOfType.BLOCK_ITEMS, builder.build());
            return this;
        }

        /** Set response to hold an instance of BlockEnd */
        public Builder endOfBlock(@Nullable final BlockEnd endOfBlock) {
            response = new OneOf<>(ResponseOneOfType.END_OF_BLOCK, endOfBlock);
            return this;
        }

        /** Set response to hold an instance of BlockEnd.Builder built into an instance of BlockEnd */
        public Builder endOfBlock(@NonNull final BlockEnd.Builder builder) {
            // The builder is built at once, so later changes to it do not reach this response.
            response = new OneOf<>(ResponseOneOfType.END_OF_BLOCK, builder.build());
            return this;
        }

        /**
         * Return the value of field response
         */
        public OneOf<ResponseOneOfType> response() {
            return response;
        }
    }

    /**
     * The `oneof` for the `response` field for
     * a `SubscribeStreamResponse` message.
     */
    public enum ResponseOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET uses -1, which lies outside the numbers 1 to 3 that fromProtobufOrdinal maps back.
         * Any unlisted number, including 0 and -1, yields UNSET.
         */
        UNSET(-1, "UNSET"),
        STATUS(1, "status"),
        BLOCK_ITEMS(2, "block_items"),
        END_OF_BLOCK(3, "end_of_block");

        /**
         * Ordinal of the enum value
         */
        private final int protoOrdinal;
        /**
         * Name of the enum value
         */
        private final String protoName;

        /**
         * {@inheritDoc}
         */
        @Override
        public int protoOrdinal() {
            return this.protoOrdinal;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String protoName() {
            return this.protoName;
        }

        /**
         * Create a ResponseOneOfType instance by it's proto ordinal value
         *
         * @param ordinal Proto ordinal of the enum to get value for
         * @return the enum value or unset if not found
         */
        public static ResponseOneOfType fromProtobufOrdinal(final int ordinal) {
            return switch (ordinal) {
                case 1 -> STATUS;
                case 2 -> BLOCK_ITEMS;
                case 3 -> END_OF_BLOCK;
                default -> UNSET;
            };
        }

        /**
         * Create a ResponseOneOfType instance by it's name
         *
         * @param name Name of the enum to get value for
         * @return the enum value
         * @throws IllegalArgumentException if the name is not known
         */
        public static ResponseOneOfType fromString(final String name) {
            return switch (name) {
                // Both the proto name and the constant name are accepted. Anything else, "UNSET"
                // included, throws.
                case "status", "STATUS" -> STATUS;
                case "block_items", "BLOCK_ITEMS" -> BLOCK_ITEMS;
                case "end_of_block", "END_OF_BLOCK" -> END_OF_BLOCK;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        public static ResponseOneOfType fromObject(Object value) {
            // null goes through ordinal 0, which has no case, so it yields UNSET. Any other value
            // that is not a constant, an Integer included, also yields UNSET.
            if (value == null) return fromProtobufOrdinal(0); // return default value
            if (value instanceof ResponseOneOfType pbjEnum) return pbjEnum;
            return UNSET;
        }

        public static List<ResponseOneOfType> fromObjects(List<?> values) {
            // The returned list is unmodifiable, and each element is mapped by fromObject.
            return values.stream().map(ResponseOneOfType::fromObject).toList();
        }

        public static int toProtoOrdinal(Object object) {
            // An Integer is returned as is, even when no constant has that number.
            if (object instanceof ResponseOneOfType pbjEnum) return pbjEnum.protoOrdinal();
            if (object instanceof Integer i) return i;
            throw new IllegalArgumentException("Neither ResponseOneOfType, nor Integer, but: "
                    + object.getClass().getName());
        }

        public static List<Integer> toProtoOrdinals(List<?> objects) {
            return objects.stream().map(ResponseOneOfType::toProtoOrdinal).toList();
        }

        public static int compare(final Object o1, final Object o2) {
            // Two constants compare by declaration order, which here matches protoOrdinal order.
            // When either side is an Integer, the protoOrdinal values are compared instead. null
            // sorts before any non-null value.
            if (o1 instanceof ResponseOneOfType e1 && o2 instanceof ResponseOneOfType e2) {
                return e1.compareTo(e2);
            }
            if ((o1 == null) && (o2 == null)) return 0;
            if ((o1 == null) && (o2 != null)) return -1;
            if ((o1 != null) && (o2 == null)) return 1;

            final int i1;
            if (o1 instanceof ResponseOneOfType e1) i1 = e1.protoOrdinal();
            else if (o1 instanceof Integer i) i1 = i;
            else throw new IllegalArgumentException("o1 is neither ResponseOneOfType, nor Integer. It's: "
                    + o1.getClass().getName());

            final int i2;
            if (o2 instanceof ResponseOneOfType e2) i2 = e2.protoOrdinal();
            else if (o2 instanceof Integer i) i2 = i;
            else throw new IllegalArgumentException("o2 is neither ResponseOneOfType, nor Integer. It's: "
                    + o2.getClass().getName());

            return Integer.compare(i1, i2);
        }

        /**
         * Constructor for ResponseOneOfType.
         * @param protoOrdinal Ordinal of the enum
         * @param protoName Name of the enum
         */
        ResponseOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }
    }

    /**
     * Status codes for the SubscribeStreamResponse to be returned to the user
     * to indicate whether a stream was successfully initiated and to define any error
     * state.
     */
    public enum Code implements EnumWithProtoMetadata {
        /**
         * UNKNOWN holds 0, the proto3 default value, and fromObject(null) returns it.
         */
        UNKNOWN(0, "UNKNOWN"),
        SUCCESS(1, "SUCCESS"),
        INVALID_REQUEST(2, "INVALID_REQUEST"),
        ERROR(3, "ERROR"),
        INVALID_START_BLOCK_NUMBER(4, "INVALID_START_BLOCK_NUMBER"),
        INVALID_END_BLOCK_NUMBER(5, "INVALID_END_BLOCK_NUMBER"),
        NOT_AVAILABLE(6, "NOT_AVAILABLE"),
        /**
         * UNRECOGNIZED stands for any number without a constant; for example,
         * fromProtobufOrdinal(7) returns it. It has no case in fromString, so the name
         * "UNRECOGNIZED" throws there.
         */
        UNRECOGNIZED(-1, "UNRECOGNIZED");

        /**
         * Ordinal of the enum value
         */
        private final int protoOrdinal;
        /**
         * Name of the enum value
         */
        private final String protoName;

        /**
         * {@inheritDoc}
         */
        @Override
        public int protoOrdinal() {
            return this.protoOrdinal;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String protoName() {
            return this.protoName;
        }

        /**
         * Create a Code instance by it's proto ordinal value
         *
         * @param ordinal Proto ordinal of the enum to get value for
         * @return the enum value or UNRECOGNIZED if not found
         */
        public static Code fromProtobufOrdinal(final int ordinal) {
            return switch (ordinal) {
                case 0 -> UNKNOWN;
                case 1 -> SUCCESS;
                case 2 -> INVALID_REQUEST;
                case 3 -> ERROR;
                case 4 -> INVALID_START_BLOCK_NUMBER;
                case 5 -> INVALID_END_BLOCK_NUMBER;
                case 6 -> NOT_AVAILABLE;
                default -> UNRECOGNIZED;
            };
        }

        /**
         * Create a Code instance by it's name
         *
         * @param name Name of the enum to get value for
         * @return the enum value
         * @throws IllegalArgumentException if the name is not known
         */
        public static Code fromString(final String name) {
            return switch (name) {
                case "UNKNOWN" -> UNKNOWN;
                case "SUCCESS" -> SUCCESS;
                case "INVALID_REQUEST" -> INVALID_REQUEST;
                case "ERROR" -> ERROR;
                case "INVALID_START_BLOCK_NUMBER" -> INVALID_START_BLOCK_NUMBER;
                case "INVALID_END_BLOCK_NUMBER" -> INVALID_END_BLOCK_NUMBER;
                case "NOT_AVAILABLE" -> NOT_AVAILABLE;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        public static Code fromObject(Object value) {
            // null maps to UNKNOWN through ordinal 0. Any value that is not a Code, an Integer
            // included, maps to UNRECOGNIZED and is not looked up by number.
            if (value == null) return fromProtobufOrdinal(0); // return default value
            if (value instanceof Code pbjEnum) return pbjEnum;
            return UNRECOGNIZED;
        }

        public static List<Code> fromObjects(List<?> values) {
            // The returned list is unmodifiable, and each element is mapped by fromObject.
            return values.stream().map(Code::fromObject).toList();
        }

        public static int toProtoOrdinal(Object object) {
            if (object instanceof Code pbjEnum) return pbjEnum.protoOrdinal();
            // An Integer is returned as is, even when no constant has that number.
            if (object instanceof Integer i) return i;
            throw new IllegalArgumentException("Neither Code, nor Integer, but: "
                    + object.getClass().getName());
        }

        public static List<Integer> toProtoOrdinals(List<?> objects) {
            return objects.stream().map(Code::toProtoOrdinal).toList();
        }

        public static int compare(final Object o1, final Object o2) {
            // Two constants compare by declaration order, so UNRECOGNIZED sorts after
            // NOT_AVAILABLE. Against an Integer, the protoOrdinal values are compared, and
            // UNRECOGNIZED counts as -1 there.
            if (o1 instanceof Code e1 && o2 instanceof Code e2) {
                return e1.compareTo(e2);
            }
            // null sorts before any non-null value.
            if ((o1 == null) && (o2 == null)) return 0;
            if ((o1 == null) && (o2 != null)) return -1;
            if ((o1 != null) && (o2 == null)) return 1;

            final int i1;
            if (o1 instanceof Code e1) i1 = e1.protoOrdinal();
            else if (o1 instanceof Integer i) i1 = i;
            else throw new IllegalArgumentException("o1 is neither Code, nor Integer. It's: "
                    + o1.getClass().getName());

            final int i2;
            if (o2 instanceof Code e2) i2 = e2.protoOrdinal();
            else if (o2 instanceof Integer i) i2 = i;
            else throw new IllegalArgumentException("o2 is neither Code, nor Integer. It's: "
                    + o2.getClass().getName());

            return Integer.compare(i1, i2);
        }

        /**
         * Constructor for Code.
         * @param protoOrdinal Ordinal of the enum
         * @param protoName Name of the enum
         */
        Code(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }
    }
}
