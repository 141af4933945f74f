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

import org.selvenix.block.api.codec.BlockRequestJsonCodec;
import org.selvenix.block.api.codec.BlockRequestProtoCodec;
import org.selvenix.block.api.schema.BlockRequestSchema;

/**
 * Request a single block.
 * <p>
 * The body specifes which block to retrieve.
 */
public final class BlockRequest
{
    // ==================================================================================================================
    // Enum of oneof values

    /**
     * Enum defining what value type is set in this OneOf field
     */
    public enum BlockSpecifierOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET carries -1, which is never a real field number, so it stands for "no member set"
         * in this oneof.
         */
        UNSET(-1,"UNSET"),
        BLOCK_NUMBER(1,"block_number"),
        RETRIEVE_LATEST(2,"retrieve_latest");

        private final int protoOrdinal;
        private final String protoName;
        BlockSpecifierOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /** {@inheritDoc} */
        @Override public int protoOrdinal(){ return protoOrdinal;}
        /** {@inheritDoc} */
        @Override public String protoName(){ return protoName;}


        /**
         * Get enum for the given protobuf ordinal
         *
         * @param ordinal protobuf ordinal
         * @return enum value
         */
        public static BlockSpecifierOneOfType fromProtobufOrdinal(int ordinal) {
             // Only field numbers 1 and 2 map to a member. 0, negatives and any other number fall
             // back to UNSET rather than throwing.
             return switch (ordinal) {
                case 1 -> BlockSpecifierOneOfType.BLOCK_NUMBER;
                case 2 -> BlockSpecifierOneOfType.RETRIEVE_LATEST;
                default -> BlockSpecifierOneOfType.UNSET;
            };
        }

        /**
         * Utility method for converting from a JSON String to the enum value.
         *
         * @param name the name of the value to match.
         * @return an enum value.
         */
        public static BlockSpecifierOneOfType fromString(String name) {
            // Both the proto field name and the constant name are accepted, e.g. "block_number" or
            // "BLOCK_NUMBER". Any other string, including "UNSET", throws
            // IllegalArgumentException. A null name throws NullPointerException from the string
            // switch.
            return switch (name) {
                case "block_number", "BLOCK_NUMBER" -> BlockSpecifierOneOfType.BLOCK_NUMBER;
                case "retrieve_latest", "RETRIEVE_LATEST" -> BlockSpecifierOneOfType.RETRIEVE_LATEST;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Convert a value object into an enum value. Can be an enum value or an Integer protobuf ordinal.
         * @param obj object to convert to enum
         * @return enum value
         */
        public static BlockSpecifierOneOfType fromObject(Object obj) {
            // Null goes through ordinal 0, which has no case in fromProtobufOrdinal, so the result
            // is UNSET.
            if (obj==null) return fromProtobufOrdinal(0);
            if (obj instanceof BlockSpecifierOneOfType pbjEnum) {
                return pbjEnum;
            }else if (obj instanceof Integer i) {
                return fromProtobufOrdinal(i);
            }else {
                return UNSET;
            }
        }

        /**
         * Convert a list of enum value. Can be an enum value or an Integer protobuf ordinal.
         * @param list list of enum values
         * @return list of enum values
         */
        public static List<BlockSpecifierOneOfType> fromObjects(List<?> list) {
            // Each element goes through fromObject. Stream.toList returns an unmodifiable list,
            // and a null list throws NullPointerException.
            return list.stream().map(BlockSpecifierOneOfType::fromObject).toList();
        }

        /**
         * Convert a value object into an protobuf ordinal. Can be an enum value or an Integer protobuf ordinal.
         * @param obj object to convert to enum
         * @return enum value
         */
        public static int toProtoOrdinal(Object obj) {
            // An enum gives its proto ordinal (UNSET gives -1). An Integer is returned as given,
            // with no check that it matches a constant.
            if (obj instanceof BlockSpecifierOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal;
            }else if (obj instanceof Integer asInt) {
                return asInt;
            } else {
                throw new IllegalArgumentException("Neither BlockSpecifierOneOfType, nor Integer, but: " + obj.getClass().getName());
            }
        }

        /**
         * Convert a list of enum any value. Can be an enum value or an Integer protobuf ordinal.
         * @param list list of enum values
         * @return list of int values
         */
        public static List<Integer> toProtoOrdinals(List<?> list) {
            return list.stream().map(BlockSpecifierOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compare two values, that can be either enum or ordinal value
         * @param o1 first value to compare to
         * @param o2 second value to compare to
         * @return comparison result
         */
        public static int compare(Object o1, Object o2) {
            // Two enum values compare by declaration order (UNSET, BLOCK_NUMBER, RETRIEVE_LATEST),
            // which here matches ordinal order. A null sorts before any non-null value.
            if(o1 instanceof BlockSpecifierOneOfType e1 && o2 instanceof BlockSpecifierOneOfType e2) {
                return e1.compareTo(e2);
            } else if(o1 == null && o2 == null) {
                return 0;
            } else if(o1 == null && o2 != null) {
                return -1;
            } else if(o1 != null && o2 == null) {
                return 1;
            } else {
                // Mixed enum and Integer compare by proto ordinal. For example, BLOCK_NUMBER (1)
                // against Integer 2 gives a negative result.
                int ordinal1,ordinal2;
                if (o1 instanceof BlockSpecifierOneOfType enum1) ordinal1 = enum1.protoOrdinal();
                else if(o1 instanceof Integer intValue1) ordinal1 = intValue1;
                else throw new IllegalArgumentException("o1 is neither BlockSpecifierOneOfType, nor Integer. It's: " + o1.getClass().getName());
                if (o2 instanceof BlockSpecifierOneOfType enum2) ordinal2 = enum2.protoOrdinal();
                else if(o2 instanceof Integer intValue2) ordinal2 = intValue2;
                else throw new IllegalArgumentException("o2 is neither BlockSpecifierOneOfType, nor Integer. It's: " + o2.getClass().getName());
                return Integer.compare(ordinal1, ordinal2);
            }
        }
    }

    // ==================================================================================================================
    // Static Fields

    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<BlockRequest> PROTOBUF = new BlockRequestProtoCodec();

    /** Json codec for reading and writing in json format */
    public static final JsonCodec<BlockRequest> JSON = new BlockRequestJsonCodec();

    /** Empty instance with default field values */
    public static final BlockRequest DEFAULT = newBuilder().build();

    // ==================================================================================================================
    // Record Fields

    /** oneof of blockSpecifier */
    private final OneOf<BlockSpecifierOneOfType> blockSpecifier;

    // ==================================================================================================================
    // Object Fields

    /** Transient field for caching the hash code value - computed lazily on first use */
    private int $hashCode = -1;
    /** Transient field for caching the encoded protobuf size - computed lazily on first use */
    private int $protobufEncodedSize = -1;
    /** Transient list of unknown data that was read back from protobuf encoding. */
    private final List<UnknownField> $unknownFields;

    // ==================================================================================================================
    // Constructors

    /**
     * Constructor for constructing record
     *
     * @param blockSpecifier oneof of blockSpecifier
     */
    public BlockRequest(OneOf<BlockSpecifierOneOfType> blockSpecifier){
        // Unknown fields stay null rather than an empty list. getUnknownFields turns null into an
        // empty list.
        this.$unknownFields = null;
        // The "nothing chosen" state is an UNSET OneOf, never null. The member accessors call
        // blockSpecifier.kind() with no null check and rely on this.
        if (blockSpecifier == null) throw new NullPointerException("Parameter 'blockSpecifier' must be supplied and can not be null");
        this.blockSpecifier = blockSpecifier;
    }

    /**
     * Constructor for constructing record
     *
     * @param blockSpecifier The blockSpecifier field for constructing from
     * @param $unknownFields The list of unknown fields found during parsing protobuf bytes
     */
    public BlockRequest(OneOf<BlockSpecifierOneOfType> blockSpecifier, List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList is a read-only view, not a copy, so later changes to the
        // caller's list stay visible through this object.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (blockSpecifier == null) throw new NullPointerException("Parameter 'blockSpecifier' must be supplied and can not be null");
        this.blockSpecifier = blockSpecifier;
    }

    // ==================================================================================================================
    // Getters for all fields

    public OneOf<BlockSpecifierOneOfType> blockSpecifier(){return blockSpecifier; }
    /**
     * Get the list of unknown fields at time of parsing from protobuf. These fields can then be written back to protobuf
     * in order to not lose them if there is a mismatch between protobuf definition used in parsing in one system vs the
     * definition used in another that may be newer or older version.
     *
     * @return List of unknown fields or emptyList if none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Callers always get a non-null list.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    // ==================================================================================================================
    // Standard PBJ Object methods

    /**
     * Returns the number of bytes that will be needed to serialize this object into protobuf bytes. The number will
     * be exactly equal to the number of bytes that will be written when {@link #PROTOBUF} write is called.
     *
     * @return size of object when it would be written as protobuf bytes
     */
    public int protobufSize() {
        // -1 means "not yet computed". The fields are final, so the size is computed once and
        // cached. Two threads racing here compute the same value, and int writes are atomic.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Only the member named by kind() is sized. An UNSET oneof adds nothing for the
            // specifier.
            if (blockSpecifier.kind() == BlockSpecifierOneOfType.BLOCK_NUMBER) _size += ProtoWriterTools.sizeOfLong(BlockRequestSchema.BLOCK_NUMBER,  (Long)blockSpecifier.as(), true);
            if (blockSpecifier.kind() == BlockSpecifierOneOfType.RETRIEVE_LATEST) _size += ProtoWriterTools.sizeOfBoolean(BlockRequestSchema.RETRIEVE_LATEST,  (Boolean)blockSpecifier.as(), true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag varint plus its stored bytes. The tag is
                    // (field number << 3) | wire type ordinal; for example, field 5 with ordinal 0
                    // gives 40, which fits in one byte. Math.toIntExact throws ArithmeticException
                    // if a length exceeds the int range.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Standard hashCode implementation.
     *
     * @return hash for this object
     */
    @Override
    public int hashCode() {
        // -1 is the "not computed" sentinel. A mixed hash that happens to equal -1 is recomputed
        // on each call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // A specifier equal to DEFAULT's is left out, so a request with nothing set keeps
            // result at 1 before mixing.
            if (blockSpecifier != null && !blockSpecifier.equals(DEFAULT.blockSpecifier)) result = 31 * result + blockSpecifier.hashCode();
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The shift, add and xor steps run in 64 bits to spread the 31-based hash over all
            // bits, and the result is then truncated to int.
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
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Standard equals implementation.
     *
     * @param that object to compare with
     * @return true if and only if other object has the same hash and has equal fields.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        BlockRequest thatObj = (BlockRequest)that;
        // This is a quick reject, used only when both hashes are already cached and differ.
        // Uncached hashes are not computed here.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) return false;
        if (this.blockSpecifier == null && thatObj.blockSpecifier != null) return false;
        if (this.blockSpecifier != null && !this.blockSpecifier.equals(thatObj.blockSpecifier)) return false;
        // A null list and an empty list of unknown fields count as equal.
        if ( this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields ==null || this.$unknownFields.size() != thatObj.$unknownFields.size()) return false;
            if (!this.$unknownFields.equals(thatObj.$unknownFields)) return  false;
        } else if (thatObj.$unknownFields !=null && !thatObj.$unknownFields.isEmpty()) return false;
        return true;
    }

    /**
     * Standard toString implementation, useful for debugging purposes.
     *
     * @return debugging tring for object.
     */
    @Override
    public String toString() {
        // Unknown fields are appended, comma separated, only when at least one is present.
        final String $ufstr;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        } else {
            $ufstr = null;
        }
        return "BlockRequest[" + "blockSpecifier="+ blockSpecifier + ($ufstr == null ? "" : ", " + $ufstr) + ']';
    }

    /**
     * Get the field blockNumber from oneof blockSpecifier
     *
     * @return blockNumber, or null if the oneof holds another value
     */
    @Nullable()
    public Long blockNumber() { return blockSpecifier.kind() == BlockSpecifierOneOfType.BLOCK_NUMBER ? (Long)blockSpecifier.value() : null; }

    /**
     * Get if the oneOf blockSpecifier holds value blockNumber
     *
     * @return if the oneOf blockSpecifier holds value blockNumber
     */
    public boolean hasBlockNumber() { return blockSpecifier.kind() == BlockSpecifierOneOfType.BLOCK_NUMBER; }

    /**
     * A set block number is returned even when it is 0. defaultValue is returned only when another
     * member is set or the oneof is UNSET.
     */
    public Long blockNumberOrElse(@NonNull Long defaultValue) {
        return hasBlockNumber() ? blockNumber() : defaultValue;
    }

    @NonNull
    public Long blockNumberOrThrow() {
        // Throws NullPointerException with this message when the oneof is UNSET or holds
        // retrieveLatest.
        return Objects.requireNonNull(blockNumber(), "Field blockNumber is null");
    }

    /**
     * Get the field retrieveLatest from oneof blockSpecifier
     *
     * @return retrieveLatest, or null if the oneof holds another value
     */
    @Nullable()
    public Boolean retrieveLatest() { return blockSpecifier.kind() == BlockSpecifierOneOfType.RETRIEVE_LATEST ? (Boolean)blockSpecifier.value() : null; }

    /**
     * Get if the oneOf blockSpecifier holds value retrieveLatest
     *
     * @return if the oneOf blockSpecifier holds value retrieveLatest
     */
    public boolean hasRetrieveLatest() { return blockSpecifier.kind() == BlockSpecifierOneOfType.RETRIEVE_LATEST; }

    /**
     * A set value of false is returned as false. defaultValue is used only when this member is not
     * the one set.
     */
    public Boolean retrieveLatestOrElse(@NonNull Boolean defaultValue) {
        return hasRetrieveLatest() ? retrieveLatest() : defaultValue;
    }

    @NonNull
    public Boolean retrieveLatestOrThrow() {
        // Throws NullPointerException when the oneof is UNSET or holds blockNumber.
        return Objects.requireNonNull(retrieveLatest(), "Field retrieveLatest is null");
    }

    // ==================================================================================================================
    // Builder Methods

    /**
     * Create a new builder initialized with data from this object.
     *
     * @return new pre-populated builder
     */
    public Builder copyBuilder() {
        // The current oneof and unknown-field list are handed over without copying the oneof.
        return new Builder(blockSpecifier,$unknownFields);
    }


    /**
     * Create a new empty builder.
     *
     * @return new builder with default values
     */
    public static BlockRequest.Builder newBuilder() {
        return new BlockRequest.Builder();
    }

    /**
     * BlockRequest Builder class for easy creation of records, defaults for all fields.
     */
    @SuppressWarnings({ "DuplicatedCode", "unused" })
    public static final class Builder {
        // ==================================================================================================================
        // Builder Fields

        private OneOf<BlockSpecifierOneOfType> blockSpecifier = BlockRequestProtoCodec.BLOCK_SPECIFIER_UNSET;
        private final List<UnknownField> $unknownFields;

        // ==================================================================================================================
        // Empty Constructor

        /** Create an empty builder */
        public Builder() {
            $unknownFields = null;
        }

        // ==================================================================================================================
        // Constructor from class

        /**
         * Create a builder copying data from another instance
         *
         * @param blockSpecifier for constructing builder from
         */
        public Builder(OneOf<BlockSpecifierOneOfType> blockSpecifier) {
            this.$unknownFields = null;
            // The given oneof is stored as is. A null value is not rejected here but fails later
            // in BlockRequest's constructor when build() is called.
            this.blockSpecifier = blockSpecifier;
        }

        /**
         * Create a builder copying data from another instance
         *
         * @param blockSpecifier The blockSpecifier field for constructing from
         * @param $unknownFields The list of unknown fields found during parsing protobuf bytes
         */
        public Builder(OneOf<BlockSpecifierOneOfType> blockSpecifier, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.blockSpecifier = blockSpecifier;
        }

        // ==================================================================================================================
        // Build Method

        /**
         * Builds a new record instance using the values set on this builder.
         *
         * @return A new record instance
         */
        public BlockRequest build() {
            // The constructor rejects a null specifier, so build() throws NullPointerException if
            // the builder holds null.
            return new BlockRequest(blockSpecifier, $unknownFields);
        }

        /** Clear the block specifier. */
        public void clearBlockSpecifier() {
            // Resets to the UNSET oneof rather than null, keeping build() valid.
            this.blockSpecifier = BlockRequestProtoCodec.BLOCK_SPECIFIER_UNSET;
        }

        /**
         * Setter for blockSpecifier, a oneof field. 
         * If set, this will replace the value of any previously set oneOf value
         */
        public Builder blockNumber(long blockNumber) {
            // Replaces whichever member was set before. The long is boxed to Long, which
            // blockNumber() casts back.
            this.blockSpecifier = new OneOf<>(BlockSpecifierOneOfType.BLOCK_NUMBER, blockNumber);
            return this;
        }

        /**
         * Setter for blockSpecifier, a oneof field. 
         * If set, this will replace the value of any previously set oneOf value
         */
        public Builder retrieveLatest(boolean retrieveLatest) {
            // Replaces whichever member was set before. The boolean is boxed to Boolean, which
            // retrieveLatest() casts back.
            this.blockSpecifier = new OneOf<>(BlockSpecifierOneOfType.RETRIEVE_LATEST, retrieveLatest);
            return this;
        }
        /**
         * Getter for blockSpecifier, a oneof field. 
         * 
         * @return the oneof value for blockSpecifier
         */
        public OneOf<BlockSpecifierOneOfType> blockSpecifier(){
            return blockSpecifier;
        }

    }
}
