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

import org.selvenix.block.api.codec.PublishStreamRequestJsonCodec;
import org.selvenix.block.api.codec.PublishStreamRequestProtoCodec;
import org.selvenix.block.api.schema.PublishStreamRequestSchema;

/**
 * <p>
 * PublishStreamRequest is sent from the Publisher client to the server and
 * carries either a `BlockItemSet`, an `EndStream` or a `BlockEnd`.
 */
public final class PublishStreamRequest {
    /**
     * Protobuf codec.
     */
    public static final Codec<PublishStreamRequest> PROTOBUF = new PublishStreamRequestProtoCodec();
    /**
     * JSON codec.
     */
    public static final JsonCodec<PublishStreamRequest> JSON = new PublishStreamRequestJsonCodec();
    /**
     * Default instance.
     */
    public static final PublishStreamRequest DEFAULT = newBuilder().build();

    /**
     * Always holds a OneOf, never null; both constructors reject null. An empty request is
     * expressed as the UNSET kind, which is what DEFAULT and a fresh Builder carry.
     */
    private final OneOf<RequestOneOfType> request;

    /**
     * Cached result of hashCode(); -1 means not yet computed. If the mixed hash itself comes out
     * as -1, it is indistinguishable from "not computed" and is simply recomputed on each call.
     */
    private int $hashCode = -1;

    /**
     * Cached result of protobufSize(); -1 means not yet computed. Zero cannot mark this, because
     * an UNSET request with no unknown fields really does encode to 0 bytes.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields. List in order is by field number, and for same field
     * number order is order the unknown fields encountered. This data
     * structure is the most compressed without decoding fields, and is very
     * fast in most cases. In weird case of lots of unknown fields, performance
     * drops off quickly due to O(n^2) scaling.
     */
    private final List<UnknownField> $unknownFields;





    /**
     * Record Constructor.
     *
     * @param request This value
     * @throws NullPointerException if any of `request`,
     * are null
     */
    public PublishStreamRequest(
            final OneOf<RequestOneOfType> request) {
        // This constructor keeps no unknown fields, so getUnknownFields() returns an empty list
        // and they add nothing to size, hash or equality.
        this.$unknownFields = null;
        if (request == null) {
            throw new NullPointerException("Parameter 'request' " +
                    "must be supplied and can not be null");
        }
        this.request = request;
    }

    /**
     * Record Constructor.
     *
     * @param request This value
     * @param $unknownFields Unknown fields parsed but not recognized by this
     * schema version
     * @throws NullPointerException if `request` is null
     */
    public PublishStreamRequest(
            final OneOf<RequestOneOfType> request,
                    final List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList wraps the caller's list as a view; it does not copy it. The
        // caller must not change that list afterwards, or the cached size and hash would no longer
        // match it.
        this.$unknownFields = $unknownFields == null ? null :
                 Collections.unmodifiableList($unknownFields);
        if (request == null) {
            throw new NullPointerException("Parameter 'request' " +
                    "must be supplied and can not be null");
        }
        this.request = request;
    }

    /**
     * Gets a discriminated union of the `Request` type.
     *
     * @return a {@link OneOf} with a `Kind` matching value of this message
     */
    public OneOf<RequestOneOfType> request() {
        return request;
    }

    /**
     * Get the unknown fields.
     *
     * @return Unknown fields parsed but not recognized by this schema version.
     * List in order is by field number, and for same field number order is
     * order the unknown fields encountered. This data structure is the most
     * compressed without decoding fields, and is very fast in most cases. In
     * weird case of lots of unknown fields, performance drops off quickly due
     * to O(n^2) scaling.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers always get a non-null list; null and empty are treated alike throughout this
        // class.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Return the size of this object if it were written out in protobuf
     * format
     *
     * @return Size in bytes of this object in protobuf format
     */
    public int protobufSize() {
        // Computed once and cached. That is only sound because every field is final, so the
        // encoded form cannot change after construction.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // A OneOf holds exactly one kind, so at most one of these three branches adds to the
            // size. An UNSET request adds nothing.
            if (request.kind() == RequestOneOfType.BLOCK_ITEMS) {
                _size += ProtoWriterTools.sizeOfMessage(PublishStreamRequestSchema.BLOCK_ITEMS, (BlockItemSet)request.as(), BlockItemSet.PROTOBUF);
            }
            if (request.kind() == RequestOneOfType.END_STREAM) {
                _size += ProtoWriterTools.sizeOfMessage(PublishStreamRequestSchema.END_STREAM, (EndStream)request.as(), EndStream.PROTOBUF);
            }
            if (request.kind() == RequestOneOfType.END_OF_BLOCK) {
                _size += ProtoWriterTools.sizeOfMessage(PublishStreamRequestSchema.END_OF_BLOCK, (BlockEnd)request.as(), BlockEnd.PROTOBUF);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // This adds the size of the tag varint, which is field << 3 | wire type. The
                    // wire type is taken from the enum's declaration ordinal, so that enum's order
                    // must match the protobuf wire-type numbers. For example, field 5 with ordinal
                    // 2 gives 42, which fits in one byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException rather than wrapping if the
                    // stored byte length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * <p>This method overrides the generated method, so that it produces a
     * consistent hash value across different JVM instances. The default
     * Object.hashCode() implementation is based on the memory address of the
     * object, which is not stable across different JVM instances, or hardware
     * platforms.
     */
    @Override
    public int hashCode() {
        // Fields that equal DEFAULT's value are left out of the hash. This keeps the hash
        // consistent with a form where defaults are not written. DEFAULT itself therefore starts
        // the mixing from result = 1.
        if ($hashCode == -1) {
            int result = 1;
            // request is never null once constructed, so the null test only guards the comparison
            // against DEFAULT.request.
            if (request != null && !request.equals(DEFAULT.request)) {
                result = 31 * result + (request.hashCode());
            }
            // Unknown fields are hashed in list order, and two lists holding the same fields in a
            // different order hash differently. That matches equals, which also compares the lists
            // in order.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // These shifts are done on a long so the high bits can feed back into the low ones
            // before the final cast keeps only the low 32 bits. For example, result = 1 becomes 1
            // + (1 << 30) = 1073741825 after the first step.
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
     * Overridden equals method to do a deep compare of all fields/values.
     *
     * @param that the object to compare to
     * @return true if of the same class and have exactly the same values
     */
    @Override
    public boolean equals(final Object that) {
        if (that != null && getClass() == that.getClass()) {
            final PublishStreamRequest thatObj = (PublishStreamRequest) that;
            // This is a shortcut that only applies when both hashes are already cached. Different
            // hashes prove the objects are unequal, while equal hashes still fall through to the
            // full comparison.
            if (($hashCode != -1) && (thatObj.$hashCode != -1)
                && ($hashCode != thatObj.$hashCode)) {
                return false;
            }
            // field request type: OneOf<RequestOneOfType>
            if ((this.request == null) && (thatObj.request != null)) {
                return false;
            }
            // Equality of the request is delegated entirely to OneOf.equals.
            if ((this.request != null) && (!this.request.equals(thatObj.request))) {
                return false;
            }
            // A null list and an empty list of unknown fields count as equal here, in the same way
            // getUnknownFields() treats them.
            if (($unknownFields == null) || ($unknownFields.isEmpty())) {
                if ((thatObj.$unknownFields != null) && (!thatObj.$unknownFields.isEmpty())) {
                    return false;
                }
            } else {
                // The size check is a cheap early exit before the element-by-element list
                // comparison below.
                if ((thatObj.$unknownFields == null) || ($unknownFields.size() !=
                        thatObj.$unknownFields.size())) {
                    return false;
                }
                if (!$unknownFields.equals(thatObj.$unknownFields)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Override toString to make a developer-readable string version of the
     * record
     *
     * @return Human-readable form of this object.
     */
    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are printed only when present, so an object without them prints as
        // "PublishStreamRequest[request=...]".
        if (($unknownFields != null) && (!$unknownFields.isEmpty())) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "PublishStreamRequest" + "[request=" + request +
                ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * A `block_items` represents a `BlockItemSet`.
     *
     * @return the value of the `block_items` field
     * or `null` if it is unset or not of type `block_items`.
     */
    @Nullable
    public BlockItemSet blockItems() {
        // This returns null both when the kind differs and when a builder stored a null value
        // under BLOCK_ITEMS.
        return request.kind() == RequestOneOfType.BLOCK_ITEMS
                ? (BlockItemSet) request.value() : null;
    }

    /**
     * Query whether this oneOf has a value for
     * its `block_items` field.
     *
     * @return `true` if the value of this OneOf
     * is type `block_items`, `false` otherwise
     */
    public boolean hasBlockItems() {
        return request.kind() == RequestOneOfType.BLOCK_ITEMS;
    }

    /**
     * A `block_items` represents a `BlockItemSet`.
     *
     * @param defaultValue a non-null value to return if this OneOf is not
     * of type `block_items`
     * @return the value of the `block_items` field
     * or `defaultValue` if this OneOf is not of type `block_items`
     */
    public BlockItemSet blockItemsOrElse(@NonNull final BlockItemSet defaultValue) {
        // This tests the kind and not the value. If the kind is BLOCK_ITEMS but the stored value
        // is null, it returns null rather than defaultValue.
        return hasBlockItems() ? blockItems() : defaultValue;
    }

    /**
     * A `block_items` represents a `BlockItemSet`.
     *
     * @return a non-null value for the `block_items` field
     * @throws NullPointerException if the `block_items` field
     * is unset or not of type `block_items`
     */
    @NonNull
    public BlockItemSet blockItemsOrThrow() {
        // This throws when the kind differs, and also when the kind matches but the stored value
        // is null.
        return Objects.requireNonNull(blockItems(), "Field blockItems is null");
    }

    /**
     * An `end_stream` represents an `EndStream` message.
     *
     * @return the value of the `end_stream` field
     * or `null` if it is unset or not of type `end_stream`.
     */
    @Nullable
    public EndStream endStream() {
        // This returns null both when the kind differs and when a builder stored a null value
        // under END_STREAM.
        return request.kind() == RequestOneOfType.END_STREAM
                ? (EndStream) request.value() : null;
    }

    /**
     * Query whether this oneOf has a value for
     * its `end_stream` field.
     *
     * @return `true` if the value of this OneOf
     * is type `end_stream`, `false` otherwise
     */
    public boolean hasEndStream() {
        return request.kind() == RequestOneOfType.END_STREAM;
    }

    /**
     * An `end_stream` represents an `EndStream` message.
     *
     * @param defaultValue a non-null value to return if this OneOf is not
     * of type `end_stream`
     * @return the value of the `end_stream` field
     * or `defaultValue` if this OneOf is not of type `end_stream`
     */
    public EndStream endStreamOrElse(@NonNull final EndStream defaultValue) {
        // This tests the kind only, so a null value stored under END_STREAM is returned instead of
        // defaultValue.
        return hasEndStream() ? endStream() : defaultValue;
    }

    /**
     * An `end_stream` represents an `EndStream` message.
     *
     * @return a non-null value for the `end_stream` field
     * @throws NullPointerException if the `end_stream` field
     * is unset or not of type `end_stream`
     */
    @NonNull
    public EndStream endStreamOrThrow() {
        // This throws both for another kind and for a null value stored under END_STREAM.
        return Objects.requireNonNull(endStream(), "Field endStream is null");
    }

    /**
     * An `end_of_block`, this indicates the end of block has been reached.
     *
     * @return the value of the `end_of_block` field
     * or `null` if it is unset or not of type `end_of_block`.
     */
    @Nullable
    public BlockEnd endOfBlock() {
        // This returns null both when the kind differs and when a builder stored a null value
        // under END_OF_BLOCK.
        return request.kind() == RequestOneOfType.END_OF_BLOCK
                ? (BlockEnd) request.value() : null;
    }

    /**
     * Query whether this oneOf has a value for
     * its `end_of_block` field.
     *
     * @return `true` if the value of this OneOf
     * is type `end_of_block`, `false` otherwise
     */
    public boolean hasEndOfBlock() {
        return request.kind() == RequestOneOfType.END_OF_BLOCK;
    }

    /**
     * An `end_of_block`, this indicates the end of block has been reached.
     *
     * @param defaultValue a non-null value to return if this OneOf is not
     * of type `end_of_block`
     * @return the value of the `end_of_block` field
     * or `defaultValue` if this OneOf is not of type `end_of_block`
     */
    public BlockEnd endOfBlockOrElse(@NonNull final BlockEnd defaultValue) {
        // This tests the kind only, so a null value stored under END_OF_BLOCK is returned instead
        // of defaultValue.
        return hasEndOfBlock() ? endOfBlock() : defaultValue;
    }

    /**
     * An `end_of_block`, this indicates the end of block has been reached.
     *
     * @return a non-null value for the `end_of_block` field
     * @throws NullPointerException if the `end_of_block` field
     * is unset or not of type `end_of_block`
     */
    @NonNull
    public BlockEnd endOfBlockOrThrow() {
        // This throws both for another kind and for a null value stored under END_OF_BLOCK.
        return Objects.requireNonNull(endOfBlock(), "Field endOfBlock is null");
    }

    /**
     * Return a builder for building a new instance, changes made to
     * the builder, will not affect this object.
     *
     * @return a builder for building a new instance,
     * changes made to the builder, will not affect this object.
     */
    public Builder copyBuilder() {
        // The builder gets the same immutable OneOf and the same unknown fields. Setting a new
        // kind on the builder replaces its reference and leaves this object unchanged.
        return new Builder(request,$unknownFields);
    }

    /**
    * Create a Builder.
    */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, suitable for use from Java, but less
     * efficient than the alternative record constructor. Also used by
     * protobuf parsing and other internal methods.
     */
    public static final class Builder {
        /**
         * The builder starts as UNSET, so newBuilder().build(), which is how DEFAULT is made,
         * always has a non-null request.
         */
        private OneOf<RequestOneOfType> request = PublishStreamRequestProtoCodec.REQUEST_UNSET;

        private final List<UnknownField> $unknownFields;

        /**
         * Create a Builder.
         */
        public Builder() {
            // A builder made this way carries no unknown fields.
            this.$unknownFields = null;

        }






        /**
         * Create a Builder, initialized with a list of fields and values.
         *
         * @param request This value.
         */
        public Builder(final OneOf<RequestOneOfType> request) {
            // A null request is accepted here, but build() will then throw NullPointerException
            // from the record constructor.
            this.$unknownFields = null;
            this.request = request;
        }

        /**
         * Create a Builder, initialized with a list of fields and values.
         *
         * @param request This value.
         * @param $unknownFields Unknown fields parsed but not recognized by this
         * schema version
         */
        public Builder(final OneOf<RequestOneOfType> request,
            final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.request = request;
        }

        /**
         * Build a new instance of PublishStreamRequest using the fields set
         * in this builder.
         *
         * @return A new PublishStreamRequest instance.
         */
        public PublishStreamRequest build() {
            // The request and unknown fields are passed on here, and a null request makes the record
            // constructor throw NullPointerException.
            return new PublishStreamRequest(this.request, this.$unknownFields);
        }

        /**
         * Clears the request (reset to UNSET).
         */
        public void clearRequest() {
            // This resets the request to the shared UNSET instance, the same value a new builder
            // starts with.
            this.request = PublishStreamRequestProtoCodec.REQUEST_UNSET;
        }

        /**
         * A `block_items` represents a `BlockItemSet`.
         *
         * @param blockItems the value for the `block_items` field.
         * @return a pointer to this Builder for fluent method chaining
         */
        public Builder blockItems(@Nullable final BlockItemSet blockItems) {
            // A null argument still sets the kind to BLOCK_ITEMS, so hasBlockItems() will report
            // true while blockItems() returns null.
            this.request = new OneOf<>(
                    RequestOneOfType.BLOCK_ITEMS, blockItems);
            return this;
        }

        /**
         * A `block_items` represents a `BlockItemSet`.
         *
         * @param builder the builder object to set.
         * @return a pointer to this Builder for fluent method chaining
         */
        public Builder blockItems(final BlockItemSet.Builder builder) {
            // The nested builder is built right away. Changes made to it afterwards do not reach
            // this builder.
            this.request = new OneOf<>(
                    RequestOneOfType.BLOCK_ITEMS, builder.build());
            return this;
        }

        /**
         * An `end_stream` represents an `EndStream` message.
         *
         * @param endStream the value for the `end_stream` field.
         * @return a pointer to this Builder for fluent method chaining
         */
        public Builder endStream(@Nullable final EndStream endStream) {
            // A null argument still sets the kind to END_STREAM, with a null value.
            this.request = new OneOf<>(
                    RequestOneOfType.END_STREAM, endStream);
            return this;
        }

        /**
         * An `end_stream` represents an `EndStream` message.
         *
         * @param builder the builder object to set.
         * @return a pointer to this Builder for fluent method chaining
         */
        public Builder endStream(final EndStream.Builder builder) {
            // The nested builder is built right away. Later changes to it are not seen here.
            this.request = new OneOf<>(
                    RequestOneOfType.END_STREAM, builder.build());
            return this;
        }

        /**
         * An `end_of_block`, this indicates the end of block has been reached.
         *
         * @param endOfBlock the value for the `end_of_block` field.
         * @return a pointer to this Builder for fluent method chaining
         */
        public Builder endOfBlock(@Nullable final BlockEnd endOfBlock) {
            // A null argument still sets the kind to END_OF_BLOCK, with a null value.
            this.request = new OneOf<>(
                    RequestOneOfType.END_OF_BLOCK, endOfBlock);
            return this;
        }

        /**
         * An `end_of_block`, this indicates the end of block has been reached.
         *
         * @param builder the builder object to set.
         * @return a pointer to this Builder for fluent method chaining
         */
        public Builder endOfBlock(final BlockEnd.Builder builder) {
            // The nested builder is built right away. Later changes to it are not seen here.
            this.request = new OneOf<>(
                    RequestOneOfType.END_OF_BLOCK, builder.build());
            return this;
        }

        /**
        * Gets the value of request field as a OneOf.
        *
        * @return a {@link OneOf} with a `Kind` matching the value of this
        * message OneOf 
        */
        public OneOf<RequestOneOfType> request() {
          return this.request;
        }
    }

    // UTILITIES FOR POJO PARSING

    /**
     * An enum for the different type of values
     * represented by the `Request` `OneOf`.
     */
    public enum RequestOneOfType implements EnumWithProtoMetadata {

        /**
         * An UNSET value indicates the `Request`
         * value in the `OneOf` is not set.
         */
        UNSET(-1,"UNSET"),

        /**
         * The field ordinal of the field
         * in `Request` representing a
         * `BlockItemSet`.
         */
        BLOCK_ITEMS(1,"block_items"),

        /**
         * The field ordinal of the field
         * in `Request` representing a
         * `EndStream` message.
         */
        END_STREAM(2,"end_stream"),

        /**
         * The field ordinal of the field
         * in `Request` representing a
         * 'BlockEnd' message.
         */
        END_OF_BLOCK(3,"end_of_block");



        /**
         * Protobuf ordinal for this enum.
         */
        private final int protoOrdinal;

        /**
         * Protobuf name for this enum.
         */
        private final String protoName;

        /**
         * Create an Enum.
         * @param protoOrdinal for this item.
         * @param protoName for this item.
         */
        RequestOneOfType(final int protoOrdinal, final String protoName) {
            // UNSET uses -1 and the real kinds use their protobuf field numbers 1 to 3.
            // Declaration order follows those numbers, so compareTo and protoOrdinal order agree
            // for this enum.
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Getter for the ordinal of protocol-buffer for this enum.
         *
         * @return The ordinal of protocol-buffer for this enum.
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Getter for the name of protocol-buffer for this enum.
         *
         * @return The name of protocol-buffer for this enum.
         */
        public String protoName() {
            return protoName;
        }

        /**
         * Utility to convert oneOf field ordinal to enum type.
         *
         * @param ordinal field oneOf ordinal to be converted to enum.
         * @return RequestOneOfType enum value for the field ordinal,
         * or {@link RequestOneOfType#UNSET} if the ordinal is zero
         * or is otherwise unknown.
         */
        public static RequestOneOfType fromProtobufOrdinal(final int ordinal) {
            // Zero, negative and unlisted numbers all map to UNSET. That includes UNSET's own
            // protoOrdinal of -1, so the round trip for UNSET also gives UNSET.
            return switch (ordinal) {
                case 1 -> RequestOneOfType.BLOCK_ITEMS;
                case 2 -> RequestOneOfType.END_STREAM;
                case 3 -> RequestOneOfType.END_OF_BLOCK;
                default -> RequestOneOfType.UNSET;
            };
        }

        /**
         * Utility to convert oneOf field name to enum type.
         *
         * @param name field oneOf name to be converted to enum.
         * @return RequestOneOfType enum value for the field name
         */
        public static RequestOneOfType fromString(final String name) {
            // Both the proto field name and the enum constant name are accepted, and matching is
            // case-sensitive. A null name makes the switch throw NullPointerException, and "UNSET"
            // is not accepted.
            return switch (name) {
                case "block_items", "BLOCK_ITEMS" -> RequestOneOfType.BLOCK_ITEMS;
                case "end_stream", "END_STREAM" -> RequestOneOfType.END_STREAM;
                case "end_of_block", "END_OF_BLOCK" -> RequestOneOfType.END_OF_BLOCK;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Convert an object to an enum for easier interactions with Pojos.
         *
         * @param value object to be converted to enum
         * @return enum represented by the object, or UNSET if it is not one
         */
        public static RequestOneOfType fromObject(final Object value) {
            if (value == null) {
                // null maps through ordinal 0, which is UNSET.
                return RequestOneOfType.fromProtobufOrdinal(0);
            } else if (value instanceof RequestOneOfType pbjEnum) {
                return pbjEnum;
            } else {
                // Any value that is not this enum becomes UNSET, including an Integer. Integer
                // ordinals are not decoded here.
                return UNSET;
            }
        }

        /**
         * Convert objects to enums for easier interactions with Pojos.
         *
         * @param values list of objects to be converted to enums
         * @return enums represented by the objects
         */
        @SuppressWarnings("unchecked")
        public static List<RequestOneOfType> fromObjects(List<?> values) {
            // A null list throws NullPointerException. The result of Stream.toList() cannot be
            // modified.
            return values.stream().map(value -> RequestOneOfType.fromObject(value)).toList();
        }

        /**
         * Convert an enum or integer to its protobuf ordinal.
         *
         * @param value object to be converted to a protobuf ordinal
         * @return protobuf ordinal represented by this object
         */
        public static int toProtoOrdinal(Object value) {
            // An Integer is returned as is, without checking that it names a known kind. A null
            // value reaches the else branch, and there value.getClass() throws
            // NullPointerException instead of IllegalArgumentException.
            if (value instanceof RequestOneOfType pbjEnum){
                 return pbjEnum.protoOrdinal();
            } else if (value instanceof Integer intValue) {
                 return intValue;
            } else {
                 throw new IllegalArgumentException("Neither RequestOneOfType, nor Integer, " +
                     "but: " + value.getClass().getName());
            }
        }

        /**
         * Convert enums or integers to their protobuf ordinals.
         *
         * @param values list of objects to be converted to protobuf ordinals
         * @return protobuf ordinals represented by the objects
         */
        @SuppressWarnings("unchecked")
        public static List<Integer> toProtoOrdinals(List<?> values) {
            return values.stream().map(value -> RequestOneOfType.toProtoOrdinal(value)).toList();
        }

        /**
         * Compare any objects even enums or integer(ordinals).
         *
         * @param value1 to compare
         * @param value2 to compare
         * @return as rules of compareTo
         */
        public static int compare(Object value1, Object value2) {
            // Two enums compare by declaration order. A single null sorts first, and two nulls
            // compare equal.
            if (value1 instanceof RequestOneOfType enum1 &&
                     value2 instanceof RequestOneOfType enum2) {
                return enum1.compareTo(enum2);
            } else if (value1 == null && value2 == null) {
                return 0;
            } else if (value1 == null && value2 != null) {
                return -1;
            } else if (value1 != null && value2 == null) {
                return 1;
            }

            // When an enum is mixed with an Integer, both sides are reduced to protobuf ordinals.
            // For example, compare(END_STREAM, 3) compares 2 with 3 and returns a negative number.
            int ordinal1;
            if (value1 instanceof RequestOneOfType enum1) {
                 ordinal1 = enum1.protoOrdinal();
            } else if (value1 instanceof Integer intValue) {
                 ordinal1 = intValue;
            } else {
                 throw new IllegalArgumentException("o1 is neither RequestOneOfType, nor Integer." +
                     " It's: "
                     + value1.getClass().getName());
            }

            int ordinal2;
            if (value2 instanceof RequestOneOfType enum2) {
                 ordinal2 = enum2.protoOrdinal();
            } else if (value2 instanceof Integer intValue) {
                 ordinal2 = intValue;
            } else {
                 throw new IllegalArgumentException("o2 is neither RequestOneOfType, nor Integer." +
                     " It's: "
                     + value2.getClass().getName());
            }

            return Integer.compare(ordinal1, ordinal2);
        }
    }


    /**
     * <p>
     * EndStream indicates the end of a stream.
     * The code indicates the reason for the end of the stream.
     */
    public static final class EndStream {
        /**
         * Protobuf codec.
         */
        public static final Codec<EndStream> PROTOBUF =
                new PublishStreamRequestProtoCodec.EndStreamProtoCodec();
        /**
         * JSON codec.
         */
        public static final JsonCodec<EndStream> JSON = new PublishStreamRequestJsonCodec.EndStreamJsonCodec();
        /**
         * Default instance.
         */
        public static final EndStream DEFAULT = newBuilder().build();

        /**
         * This is kept as an Object so that it can hold either a Code or an Integer ordinal that
         * this enum does not know, which is possible through the Object constructors. It can also
         * be null if a builder was given null.
         */
        private final Object endCode;
        private final long earliestBlockNumber;
        private final long latestBlockNumber;

        private int $hashCode = -1;

        private int $protobufEncodedSize = -1;

        /**
         * Unknown fields. List in order is by field number, and for same field
         * number order is order the unknown fields encountered. This data
         * structure is the most compressed without decoding fields, and is very
         * fast in most cases. In weird case of lots of unknown fields, performance
         * drops off quickly due to O(n^2) scaling.
         */
        private final List<UnknownField> $unknownFields;





        /**
         * Record Constructor.
         *
         * @param endCode This value
         * @param earliestBlockNumber This value
         * @param latestBlockNumber This value
         */
        public EndStream(
                final Code endCode,
                final long earliestBlockNumber,
                final long latestBlockNumber) {
            // The Code and Object constructor pairs differ only in the declared type of endCode.
            // Both store the value unchanged.
            this.$unknownFields = null;
            this.endCode = endCode;
            this.earliestBlockNumber = earliestBlockNumber;
            this.latestBlockNumber = latestBlockNumber;
        }

        /**
         * Record Constructor.
         *
         * @param endCode This value
         * @param earliestBlockNumber This value
         * @param latestBlockNumber This value
         */
        public EndStream(
                final Object endCode,
                final long earliestBlockNumber,
                final long latestBlockNumber) {
            this.$unknownFields = null;
            this.endCode = endCode;
            this.earliestBlockNumber = earliestBlockNumber;
            this.latestBlockNumber = latestBlockNumber;
        }

        /**
         * Record Constructor.
         *
         * @param endCode This value
         * @param earliestBlockNumber This value
         * @param latestBlockNumber This value
         * @param $unknownFields Unknown fields parsed but not recognized by this
         * schema version
         */
        public EndStream(
                final Code endCode,
                final long earliestBlockNumber,
                final long latestBlockNumber,
                    final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null :
                     Collections.unmodifiableList($unknownFields);
            this.endCode = endCode;
            this.earliestBlockNumber = earliestBlockNumber;
            this.latestBlockNumber = latestBlockNumber;
        }

        /**
         * Record Constructor.
         *
         * @param endCode This value
         * @param earliestBlockNumber This value
         * @param latestBlockNumber This value
         * @param $unknownFields Unknown fields parsed but not recognized by this
         * schema version
         */
        public EndStream(
                final Object endCode,
                final long earliestBlockNumber,
                final long latestBlockNumber,
                    final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null :
                     Collections.unmodifiableList($unknownFields);
            this.endCode = endCode;
            this.earliestBlockNumber = earliestBlockNumber;
            this.latestBlockNumber = latestBlockNumber;
        }


        /**
         * Getter for the field `endCode`.
         *
         * @return the value for the field `endCode` or it's default value
         * if not set.
         */
        public Code endCode() {
            // null maps to UNKNOWN, and a stored Integer maps to UNRECOGNIZED. For example, with
            // endCode 7, endCode() gives UNRECOGNIZED while endCodeProtoOrdinal() gives 7.
            return Code.fromObject(endCode);
        }

        /**
         * Getter for the field `endCode` as a protobuf ordinal.
         *
         * @return the protobuf ordinal of the field `endCode`
         */
        public int endCodeProtoOrdinal() {
            // A stored Integer is returned unchanged. A null endCode makes Code.toProtoOrdinal
            // throw NullPointerException.
            return Code.toProtoOrdinal(endCode);
        }

        /**
         * Getter for the field `earliestBlockNumber`.
         *
         * @return the value for the field `earliestBlockNumber` or it's default value
         * if not set.
         */
        public long earliestBlockNumber() {
            return earliestBlockNumber;
        }

        /**
         * Getter for the field `latestBlockNumber`.
         *
         * @return the value for the field `latestBlockNumber` or it's default value
         * if not set.
         */
        public long latestBlockNumber() {
            return latestBlockNumber;
        }

        /**
         * Get the unknown fields.
         *
         * @return Unknown fields parsed but not recognized by this schema version.
         * List in order is by field number, and for same field number order is
         * order the unknown fields encountered. This data structure is the most
         * compressed without decoding fields, and is very fast in most cases. In
         * weird case of lots of unknown fields, performance drops off quickly due
         * to O(n^2) scaling.
         */
        @NonNull
        public List<UnknownField> getUnknownFields() {
            return $unknownFields == null ? Collections.emptyList() : $unknownFields;
        }

        /**
         * Return the size of this object if it were written out in protobuf
         * format
         *
         * @return Size in bytes of this object in protobuf format
         */
        public int protobufSize() {
            if ($protobufEncodedSize == -1) {
                int _size = 0;
                // The raw endCode object is passed on, so an Integer ordinal is sized just as it
                // was stored.
                _size += ProtoWriterTools.sizeOfEnum(PublishStreamRequestSchema.EndStreamSchema.END_CODE, endCode);
                _size += ProtoWriterTools.sizeOfLong(PublishStreamRequestSchema.EndStreamSchema.EARLIEST_BLOCK_NUMBER, earliestBlockNumber, true);
                _size += ProtoWriterTools.sizeOfLong(PublishStreamRequestSchema.EndStreamSchema.LATEST_BLOCK_NUMBER, latestBlockNumber, true);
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
         * <p>This method overrides the generated method, so that it produces a
         * consistent hash value across different JVM instances. The default
         * Object.hashCode() implementation is based on the memory address of the
         * object, which is not stable across different JVM instances, or hardware
         * platforms.
         */
        @Override
        public int hashCode() {
            if ($hashCode == -1) {
                int result = 1;
                // Each field that equals DEFAULT's value is skipped. DEFAULT has endCode UNKNOWN
                // and both block numbers 0, so EndStream(UNKNOWN, 0, 0) hashes the same as
                // DEFAULT.
                if (endCode != null && !endCode.equals(DEFAULT.endCode)) {
                    result = (31 * result) + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(endCode));
                }
                // When earliestBlockNumber is 0, it contributes nothing to the hash.
                if ((earliestBlockNumber != DEFAULT.earliestBlockNumber)) {
                    result = 31 * result + Long.hashCode(earliestBlockNumber);
                }
                if ((latestBlockNumber != DEFAULT.latestBlockNumber)) {
                    result = 31 * result + Long.hashCode(latestBlockNumber);
                }
                if ($unknownFields != null) {
                    for (int i = 0; i < $unknownFields.size(); i++) {
                        result = 31 * result + $unknownFields.get(i).hashCode();
                    }
                }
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
         * Overridden equals method to do a deep compare of all fields/values.
         *
         * @param that the object to compare to
         * @return true if of the same class and have exactly the same values
         */
        @Override
        public boolean equals(final Object that) {
            if (that != null && getClass() == that.getClass()) {
                final EndStream thatObj = (EndStream) that;
                if (($hashCode != -1) && (thatObj.$hashCode != -1)
                    && ($hashCode != thatObj.$hashCode)) {
                    return false;
                }
                // field endCode type: Code
                if ((this.endCode == null) && (thatObj.endCode != null)) {
                    return false;
                }
                // This uses Object.equals. Code.RESET and Integer 1 therefore count as different
                // end codes, even though both stand for ordinal 1.
                if ((this.endCode != null) && (!this.endCode.equals(thatObj.endCode))) {
                    return false;
                }
                // field earliestBlockNumber type: long
                if ((this.earliestBlockNumber != thatObj.earliestBlockNumber)) {
                    return false;
                }
                // field latestBlockNumber type: long
                if ((this.latestBlockNumber != thatObj.latestBlockNumber)) {
                    return false;
                }
                if (($unknownFields == null) || ($unknownFields.isEmpty())) {
                    if ((thatObj.$unknownFields != null) && (!thatObj.$unknownFields.isEmpty())) {
                        return false;
                    }
                } else {
                    if ((thatObj.$unknownFields == null) || ($unknownFields.size() !=
                            thatObj.$unknownFields.size())) {
                        return false;
                    }
                    if (!$unknownFields.equals(thatObj.$unknownFields)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        /**
         * Override toString to make a developer-readable string version of the
         * record
         *
         * @return Human-readable form of this object.
         */
        @Override
        public String toString() {
            String $ufstr = null;
            if (($unknownFields != null) && (!$unknownFields.isEmpty())) {
                final StringBuilder sb = new StringBuilder();
                for (int i = 0; i < $unknownFields.size(); i++) {
                    if (i > 0) {
                        sb.append(", ");
                    }
                    $unknownFields.get(i).printToString(sb);
                }
                $ufstr = sb.toString();
            }
            return "EndStream" + "[endCode=" + endCode +
                    ", earliestBlockNumber=" + earliestBlockNumber +
                    ", latestBlockNumber=" + latestBlockNumber +
                    ($ufstr == null ? "" : ", " + $ufstr) + "]";
        }

        /**
         * Return a builder for building a new instance, changes made to
         * the builder, will not affect this object.
         *
         * @return a builder for building a new instance,
         * changes made to the builder, will not affect this object.
         */
        public Builder copyBuilder() {
            // The raw endCode object is passed on, so an Integer ordinal survives a copy through
            // the builder.
            return new Builder(endCode, earliestBlockNumber, latestBlockNumber,$unknownFields);
        }

        /**
        * Create a Builder.
        */
        public static Builder newBuilder() {
            return new Builder();
        }

        /**
         * Builder class for easy creation, suitable for use from Java, but less
         * efficient than the alternative record constructor. Also used by
         * protobuf parsing and other internal methods.
         */
        public static final class Builder {
            /**
             * A new builder starts with UNKNOWN, which is ordinal 0, and both block numbers at 0.
             * These are the values DEFAULT carries.
             */
            private Object endCode = Code.fromProtobufOrdinal(0);
            private long earliestBlockNumber = 0L;
            private long latestBlockNumber = 0L;

            private final List<UnknownField> $unknownFields;

            /**
             * Create a Builder.
             */
            public Builder() {
                this.$unknownFields = null;

            }




            /**
             * Create a Builder, initialized with a list of fields and values.
             *
             * @param endCode This value.
             * @param earliestBlockNumber This value.
             * @param latestBlockNumber This value.
             */
            public Builder(
                final Code endCode,
                final long earliestBlockNumber,
                final long latestBlockNumber) {
                // The constructors of the builder store endCode as given, including null or an
                // Integer.
                this.$unknownFields = null;
                this.endCode = endCode;
                this.earliestBlockNumber = earliestBlockNumber;
                this.latestBlockNumber = latestBlockNumber;
            }

            /**
             * Create a Builder, initialized with a list of fields and values.
             *
             * @param endCode This value.
             * @param earliestBlockNumber This value.
             * @param latestBlockNumber This value.
             */
            public Builder(
                final Object endCode,
                final long earliestBlockNumber,
                final long latestBlockNumber) {
                this.$unknownFields = null;
                this.endCode = endCode;
                this.earliestBlockNumber = earliestBlockNumber;
                this.latestBlockNumber = latestBlockNumber;
            }

            /**
             * Create a Builder, initialized with a list of fields and values.
             *
             * @param endCode This value.
             * @param earliestBlockNumber This value.
             * @param latestBlockNumber This value.
             * @param $unknownFields Unknown fields parsed but not recognized by this
             * schema version
             */
            public Builder(
                final Code endCode,
                final long earliestBlockNumber,
                final long latestBlockNumber,
                final List<UnknownField> $unknownFields) {
                this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
                this.endCode = endCode;
                this.earliestBlockNumber = earliestBlockNumber;
                this.latestBlockNumber = latestBlockNumber;
            }

            /**
             * Create a Builder, initialized with a list of fields and values.
             *
             * @param endCode This value.
             * @param earliestBlockNumber This value.
             * @param latestBlockNumber This value.
             * @param $unknownFields Unknown fields parsed but not recognized by this
             * schema version
             */
            public Builder(
                final Object endCode,
                final long earliestBlockNumber,
                final long latestBlockNumber,
                final List<UnknownField> $unknownFields) {
                this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
                this.endCode = endCode;
                this.earliestBlockNumber = earliestBlockNumber;
                this.latestBlockNumber = latestBlockNumber;
            }

            /**
             * Build a new instance of EndStream using the fields set
             * in this builder.
             *
             * @return A new EndStream instance.
             */
            public EndStream build() {
                // The Object-typed record constructor is chosen here, so whatever endCode holds,
                // whether a Code, an Integer or null, is passed through.
                return new EndStream(this.endCode, this.earliestBlockNumber, this.latestBlockNumber, this.$unknownFields);
            }

            /**
             * Setter for the field `endCode`.
             *
             * @param endCode This value.
             * @return this builder
             */
            public Builder endCode(final Code endCode) {
                // This setter only accepts a Code. An Integer ordinal can only enter through the
                // Object-typed constructors.
                this.endCode = endCode;
                return this;
            }

            /**
             * Setter for the field `earliestBlockNumber`.
             *
             * @param earliestBlockNumber This value.
             * @return this builder
             */
            public Builder earliestBlockNumber(final long earliestBlockNumber) {
                this.earliestBlockNumber = earliestBlockNumber;
                return this;
            }

            /**
             * Setter for the field `latestBlockNumber`.
             *
             * @param latestBlockNumber This value.
             * @return this builder
             */
            public Builder latestBlockNumber(final long latestBlockNumber) {
                this.latestBlockNumber = latestBlockNumber;
                return this;
            }

            /**
             * Getter for the field `endCode`.
             *
             * @return the value for the field `endCode` or it's default value
             * if not set.
             */
            public Code endCode() {
                // As on the record, null reads back as UNKNOWN and an Integer reads back as
                // UNRECOGNIZED.
                return Code.fromObject(this.endCode);
            }

            /**
             * Getter for the field `endCode` as a protobuf ordinal.
             *
             * @return the protobuf ordinal of the field `endCode`
             */
            public int endCodeProtoOrdinal() {
                return Code.toProtoOrdinal(this.endCode);
            }

            /**
             * Getter for the field `earliestBlockNumber`.
             *
             * @return the value for the field `earliestBlockNumber` or it's default value
             * if not set.
             */
            public long earliestBlockNumber() {
                return this.earliestBlockNumber;
            }

            /**
             * Getter for the field `latestBlockNumber`.
             *
             * @return the value for the field `latestBlockNumber` or it's default value
             * if not set.
             */
            public long latestBlockNumber() {
                return this.latestBlockNumber;
            }
        }

        // UTILITIES FOR POJO PARSING

        /**
         * Response code enum.
         */
        public enum Code implements EnumWithProtoMetadata {

            /**
             * Used for unknown errors.
             */
            UNKNOWN(0,"UNKNOWN"),

            /**
             * Used when intentionally resetting the stream.
             */
            RESET(1,"RESET"),

            /**
             * Used when closing a stream on timeouts.
             */
            TIMEOUT(2,"TIMEOUT"),

            /**
             * The stream is ending because of an internal error.
             */
            ERROR(3,"ERROR"),

            /**
             * The Block Node is too far behind the current state of the Stream.
             */
            TOO_FAR_BEHIND(4,"TOO_FAR_BEHIND"),

            /**
             * The response code indicating an unrecognized or unsupported enum value.
             */
            UNRECOGNIZED(-1,"UNRECOGNIZED");



            /**
             * Protobuf ordinal for this enum.
             */
            private final int protoOrdinal;

            /**
             * Protobuf name for this enum.
             */
            private final String protoName;

            /**
             * Create an Enum.
             * @param protoOrdinal for this item.
             * @param protoName for this item.
             */
            Code(final int protoOrdinal, final String protoName) {
                // The constants from UNKNOWN to TOO_FAR_BEHIND use ordinals 0 to 4. UNRECOGNIZED
                // uses -1 but is declared last, so compareTo puts it after TOO_FAR_BEHIND, while
                // protoOrdinal order puts it first.
                this.protoOrdinal = protoOrdinal;
                this.protoName = protoName;
            }

            /**
             * Getter for the ordinal of protocol-buffer for this enum.
             *
             * @return The ordinal of protocol-buffer for this enum.
             */
            public int protoOrdinal() {
                return protoOrdinal;
            }

            /**
             * Getter for the name of protocol-buffer for this enum.
             *
             * @return The name of protocol-buffer for this enum.
             */
            public String protoName() {
                return protoName;
            }

            /**
             * Cast value.
             *
             * @param ordinal protobuf ordinal to be converted to enum.
             * @return Code enum value for the ordinal,
             * or {@link Code#UNRECOGNIZED} if the ordinal is unknown.
             */
            public static Code fromProtobufOrdinal(final int ordinal) {
                // Any number outside 0 to 4 maps to UNRECOGNIZED, including -1, which is
                // UNRECOGNIZED's own ordinal.
                return switch (ordinal) {
                    case 0 -> Code.UNKNOWN;
                    case 1 -> Code.RESET;
                    case 2 -> Code.TIMEOUT;
                    case 3 -> Code.ERROR;
                    case 4 -> Code.TOO_FAR_BEHIND;
                    default -> Code.UNRECOGNIZED;
                };
            }

            /**
             * Utility to convert a name to enum type.
             *
             * @param name name to be converted to enum.
             * @return Code enum value for the name
             */
            public static Code fromString(final String name) {
                // Only the five named constants are accepted, and matching is case-sensitive.
                // "UNRECOGNIZED" and any other name throw IllegalArgumentException, and a null
                // name throws NullPointerException.
                return switch (name) {
                    case "UNKNOWN" -> Code.UNKNOWN;
                    case "RESET" -> Code.RESET;
                    case "TIMEOUT" -> Code.TIMEOUT;
                    case "ERROR" -> Code.ERROR;
                    case "TOO_FAR_BEHIND" -> Code.TOO_FAR_BEHIND;
                    default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
                };
            }

            /**
             * Convert an object to an enum for easier interactions with Pojos.
             *
             * @param value Object to be converted to enum
             * @return enum represented by the object, or UNRECOGNIZED if it is not one
             */
            public static Code fromObject(final Object value) {
                 // null maps through ordinal 0, which is UNKNOWN. Any other value that is not a
                 // Code, including an Integer, becomes UNRECOGNIZED.
                 if (value == null) {
                      return Code.fromProtobufOrdinal(0);
                 } else if (value instanceof Code pbjEnum) {
                      return pbjEnum;
                 } else {
                      return UNRECOGNIZED;
                 }
            }

            /**
             * Convert objects to enums for easier interactions with Pojos.
             *
             * @param values List of objects to be converted to enums
             * @return enums represented by the objects
             */
            @SuppressWarnings("unchecked")
            public static List<Code> fromObjects(List<?> values) {
                return values.stream().map(value -> Code.fromObject(value)).toList();
            }

            /**
             * Convert an enum or integer to its protobuf ordinal.
             *
             * @param value object to be converted to a protobuf ordinal
             * @return protobuf ordinal represented by this object
             */
            public static int toProtoOrdinal(Object value) {
                // An Integer is returned unchecked, even if it lies outside 0 to 4. A null value
                // reaches value.getClass() below and throws NullPointerException.
                if (value instanceof Code pbjEnum){
                    return pbjEnum.protoOrdinal();
                } else if (value instanceof Integer intValue) {
                    return intValue;
                } else {
                    throw new IllegalArgumentException("Neither Code, nor Integer, " +
                        "but: " + value.getClass().getName());
                }
            }

            /**
             * Convert enums or integers to their protobuf ordinals.
             *
             * @param values list of objects to be converted to protobuf ordinals
             * @return protobuf ordinals represented by the objects
             */
            @SuppressWarnings("unchecked")
            public static List<Integer> toProtoOrdinals(List<?> values) {
                return values.stream().map(value -> Code.toProtoOrdinal(value)).toList();
            }

            /**
             * Compare any objects even enums or integer(ordinals).
             *
             * @param value1 to compare
             * @param value2 to compare
             * @return as rules of compareTo
             */
            public static int compare(Object value1, Object value2) {
                // Two Codes compare by declaration order. A single null sorts first, and two nulls
                // compare equal.
                if (value1 instanceof Code enum1 && value2 instanceof Code enum2) {
                    return enum1.compareTo(enum2);
                } else if (value1 == null && value2 == null) {
                    return 0;
                } else if (value1 == null && value2 != null) {
                    return -1;
                } else if (value1 != null && value2 == null) {
                    return 1;
                }

                // When a Code is mixed with an Integer, both sides become protobuf ordinals. For
                // example, compare(UNRECOGNIZED, 0) compares -1 with 0 and returns a negative
                // number.
                int ordinal1;
                if (value1 instanceof Code enum1) {
                    ordinal1 = enum1.protoOrdinal();
                } else if (value1 instanceof Integer intValue) {
                    ordinal1 = intValue;
                } else {
                    throw new IllegalArgumentException("o1 is neither Code, nor Integer. It's: "
                        + value1.getClass().getName());
                }

                int ordinal2;
                if (value2 instanceof Code enum2) {
                    ordinal2 = enum2.protoOrdinal();
                } else if (value2 instanceof Integer intValue) {
                    ordinal2 = intValue;
                } else {
                    throw new IllegalArgumentException("o2 is neither Code, nor Integer. It's: "
                        + value2.getClass().getName());
                }

                return Integer.compare(ordinal1, ordinal2);
            }
        }
    }
}
