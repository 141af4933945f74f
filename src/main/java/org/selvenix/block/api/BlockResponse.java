package org.selvenix.block.api;

import com.evnovia.hapi.block.stream.Block;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import org.selvenix.block.api.codec.BlockResponseJsonCodec;
import org.selvenix.block.api.codec.BlockResponseProtoCodec;
import org.selvenix.block.api.schema.BlockResponseSchema;

/**
 * Response to a single block request, holding a status code and an optional block.
 */
public final class BlockResponse
{
    // ==================================================================================================================
    // Enum for status of the block response

    /**
     * Classification for the result of a block request.
     */
    public enum Code implements EnumWithProtoMetadata {
        /**
         * UNKNOWN holds ordinal 0, so both the builder's default status and fromObject(null) give
         * UNKNOWN.
         */
        UNKNOWN(0,"UNKNOWN"),
        SUCCESS(1,"SUCCESS"),
        INVALID_REQUEST(2,"INVALID_REQUEST"),
        ERROR(3,"ERROR"),
        NOT_FOUND(4,"NOT_FOUND"),
        NOT_AVAILABLE(5,"NOT_AVAILABLE"),
        /**
         * UNRECOGNIZED carries -1 and absorbs every ordinal outside 0 to 5. It is declared last,
         * so enum compareTo puts it after NOT_AVAILABLE.
         */
        UNRECOGNIZED(-1,"UNRECOGNIZED");

        private final int protoOrdinal;
        private final String protoName;
        Code(final int protoOrdinal, String protoName) {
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
        public static Code fromProtobufOrdinal(int ordinal) {
             // Ordinals 0 to 5 map one to one. Anything else, negatives included, gives
             // UNRECOGNIZED rather than an exception.
             return switch (ordinal) {
                case 0 -> Code.UNKNOWN;
                case 1 -> Code.SUCCESS;
                case 2 -> Code.INVALID_REQUEST;
                case 3 -> Code.ERROR;
                case 4 -> Code.NOT_FOUND;
                case 5 -> Code.NOT_AVAILABLE;
                default -> Code.UNRECOGNIZED;
            };
        }

        /**
         * Utility method for converting from a JSON String to the enum value.
         *
         * @param name the name of the value to match.
         * @return an enum value.
         */
        public static Code fromString(String name) {
            // Only the exact upper-case names match. "UNRECOGNIZED", lower-case names and any
            // other string throw IllegalArgumentException. A null name throws
            // NullPointerException.
            return switch (name) {
                case "UNKNOWN" -> Code.UNKNOWN;
                case "SUCCESS" -> Code.SUCCESS;
                case "INVALID_REQUEST" -> Code.INVALID_REQUEST;
                case "ERROR" -> Code.ERROR;
                case "NOT_FOUND" -> Code.NOT_FOUND;
                case "NOT_AVAILABLE" -> Code.NOT_AVAILABLE;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        /**
         * Convert a value object into an enum value. Can be an enum value or an Integer protobuf ordinal.
         * @param obj object to convert to enum
         * @return enum value
         */
        public static Code fromObject(Object obj) {
            // Null goes through ordinal 0 and so gives UNKNOWN.
            if (obj==null) return fromProtobufOrdinal(0);
            if (obj instanceof Code pbjEnum) {
                return pbjEnum;
            }else if (obj instanceof Integer i) {
                return fromProtobufOrdinal(i);
            }else {
                return UNRECOGNIZED;
            }
        }

        /**
         * Convert a list of enum value. Can be an enum value or an Integer protobuf ordinal.
         * @param list list of enum values
         * @return list of enum values
         */
        public static List<Code> fromObjects(List<?> list) {
            // Each element goes through fromObject. The returned list is unmodifiable.
            return list.stream().map(Code::fromObject).toList();
        }

        /**
         * Convert a value object into an protobuf ordinal. Can be an enum value or an Integer protobuf ordinal.
         * @param obj object to convert to enum
         * @return enum value
         */
        public static int toProtoOrdinal(Object obj) {
            // A Code gives its proto ordinal (UNRECOGNIZED gives -1). An Integer is returned
            // unchanged, even when no constant has that ordinal.
            if (obj instanceof Code pbjEnum) {
                return pbjEnum.protoOrdinal;
            }else if (obj instanceof Integer asInt) {
                return asInt;
            } else {
                throw new IllegalArgumentException("Neither Code, nor Integer, but: " + obj.getClass().getName());
            }
        }

        /**
         * Convert a list of enum any value. Can be an enum value or an Integer protobuf ordinal.
         * @param list list of enum values
         * @return list of int values
         */
        public static List<Integer> toProtoOrdinals(List<?> list) {
            return list.stream().map(Code::toProtoOrdinal).toList();
        }

        /**
         * Compare two values, that can be either enum or ordinal value
         * @param o1 first value to compare to
         * @param o2 second value to compare to
         * @return comparison result
         */
        public static int compare(Object o1, Object o2) {
            // Two Codes compare by declaration order, so UNRECOGNIZED sorts last. Compared as a
            // proto ordinal against an Integer, it counts as -1 and sorts first. A null sorts
            // before any non-null value.
            if(o1 instanceof Code e1 && o2 instanceof Code e2) {
                return e1.compareTo(e2);
            } else if(o1 == null && o2 == null) {
                return 0;
            } else if(o1 == null && o2 != null) {
                return -1;
            } else if(o1 != null && o2 == null) {
                return 1;
            } else {
                // Mixed Code and Integer compare by proto ordinal. For example, NOT_FOUND (4)
                // against Integer 2 gives a positive result.
                int ordinal1,ordinal2;
                if (o1 instanceof Code enum1) ordinal1 = enum1.protoOrdinal();
                else if(o1 instanceof Integer intValue1) ordinal1 = intValue1;
                else throw new IllegalArgumentException("o1 is neither Code, nor Integer. It's: " + o1.getClass().getName());
                if (o2 instanceof Code enum2) ordinal2 = enum2.protoOrdinal();
                else if(o2 instanceof Integer intValue2) ordinal2 = intValue2;
                else throw new IllegalArgumentException("o2 is neither Code, nor Integer. It's: " + o2.getClass().getName());
                return Integer.compare(ordinal1, ordinal2);
            }
        }
    }


    // ==================================================================================================================
    // Static Fields

    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<BlockResponse> PROTOBUF = new BlockResponseProtoCodec();

    /** Json codec for reading and writing in json format */
    public static final JsonCodec<BlockResponse> JSON = new BlockResponseJsonCodec();

    /** Empty instance with default field values */
    public static final BlockResponse DEFAULT = newBuilder().build();

    // ==================================================================================================================
    // Record Fields

    /**
    * Status code for the block response.
    */
    private final Object status;
    /**
    * Optional block for returning in the block response.
    */
    @Nullable
    private final Block block;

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
     * @param status Status code for the block response.
     * @param block Optional block for returning in the block response.
     */
    public BlockResponse(Code status, Block block){
        // There are no null checks, so status and block may both be null. A null block means "no
        // block" for hasBlock().
        this.$unknownFields = null;
        this.status = status;
        this.block = block;
    }

    /**
     * Constructor for constructing record
     *
     * @param status Status code for the block response, as enum value or protobuf ordinal.
     * @param block Optional block for returning in the block response.
     */
    public BlockResponse(Object status, Block block){
        // The status is stored exactly as passed. An Integer ordinal stays an Integer and is not
        // converted to a Code. A Code argument binds to the Code overload instead.
        this.$unknownFields = null;
        this.status = status;
        this.block = block;
    }

    /**
     * Constructor for constructing record
     *
     * @param status Status code for the block response.
     * @param block Optional block for returning in the block response.
     * @param $unknownFields The list of unknown fields found during parsing protobuf bytes
     */
    public BlockResponse(Code status, Block block, List<UnknownField> $unknownFields) {
        // Unknown fields are wrapped in a read-only view, not copied. A null list stays null.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.status = status;
        this.block = block;
    }

    /**
     * Constructor for constructing record
     *
     * @param status Status code for the block response, as enum value or protobuf ordinal.
     * @param block Optional block for returning in the block response.
     * @param $unknownFields The list of unknown fields found during parsing protobuf bytes
     */
    public BlockResponse(Object status, Block block, List<UnknownField> $unknownFields) {
        // As above, except status may be an Integer ordinal that is kept in that form.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.status = status;
        this.block = block;
    }

    // ==================================================================================================================
    // Getters for all fields

    public Code status(){
        // A null status gives UNKNOWN.
        return Code.fromObject(status);
    }
    public int statusProtoOrdinal(){
        // A stored Integer is returned as is, and a stored Code gives its proto ordinal.
        return Code.toProtoOrdinal(status);
    }
    public Block block(){return block; }
    /**
     * Get the list of unknown fields at time of parsing from protobuf. These fields can then be written back to protobuf
     * in order to not lose them if there is a mismatch between protobuf definition used in parsing in one system vs the
     * definition used in another that may be newer or older version.
     *
     * @return List of unknown fields or emptyList if none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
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
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Status is sized as an enum field whatever form it was stored in. Block is sized as a
            // nested message under the BLOCK field.
            _size += ProtoWriterTools.sizeOfEnum(BlockResponseSchema.STATUS, status);
            _size += ProtoWriterTools.sizeOfMessage(BlockResponseSchema.BLOCK,  block, Block.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Tag varint is (field number << 3) | wire type ordinal, plus the stored
                    // bytes. Math.toIntExact throws if a length exceeds the int range.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // Cached with -1 as the "not computed" marker. The fields are final, so the value
            // never goes stale.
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
        if ($hashCode == -1) {
            int result = 1;
            // A status equal to DEFAULT's (UNKNOWN) is left out. Any other status is hashed by its
            // proto ordinal, so a Code and an Integer with the same ordinal contribute the same
            // amount.
            if (status != null && !status.equals(DEFAULT.status)) result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(status));
            // DEFAULT.block is null, so every non-null block adds to the hash.
            if (block != null && !block.equals(DEFAULT.block)) result = 31 * result + block.hashCode();
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The same 64-bit shift, add and xor mixing as in BlockRequest, truncated to int.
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
        BlockResponse thatObj = (BlockResponse)that;
        // This is a quick reject, used only when both cached hashes exist and differ.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) return false;
        if (this.status == null && thatObj.status != null) return false;
        // Status is compared with Object.equals on the stored object, so a Code and an Integer
        // never match each other here, even with the same ordinal.
        if (this.status != null && !this.status.equals(thatObj.status)) return false;
        if (this.block == null && thatObj.block != null) return false;
        if (this.block != null && !this.block.equals(thatObj.block)) return false;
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
        // Status is printed in its stored form: the Code name, or the raw Integer ordinal.
        return "BlockResponse[" + "status="+ status +", block="+ block + ($ufstr == null ? "" : ", " + $ufstr) + ']';
    }

    /** Whether the optional field block is set */
    public boolean hasBlock(){ return block != null; }

    public Block blockOrElse(@NonNull Block defaultValue) {
        // defaultValue is returned only when block is null.
        return hasBlock() ? block : defaultValue;
    }

    @NonNull
    public Block blockOrThrow() {
        // Throws NullPointerException with this message when no block is set.
        return Objects.requireNonNull(block, "Field block is null");
    }

    /**
     * The consumer is called only when a block is set, and never receives null.
     */
    public void ifBlock(@NonNull Consumer<Block> ifPresent) {
        if (hasBlock()) {
            ifPresent.accept(block);
        }
    }

    // ==================================================================================================================
    // Builder Methods

    /**
     * Create a new builder initialized with data from this object.
     *
     * @return new pre-populated builder
     */
    public Builder copyBuilder() {
        // The stored status object is passed through unchanged, so an Integer ordinal stays an
        // Integer in the builder.
        return new Builder(status,block,$unknownFields);
    }


    /**
     * Create a new empty builder.
     *
     * @return new builder with default values
     */
    public static BlockResponse.Builder newBuilder() {
        return new BlockResponse.Builder();
    }

    /**
     * BlockResponse Builder class for easy creation of records, defaults for all fields.
     */
    @SuppressWarnings({ "DuplicatedCode", "unused" })
    public static final class Builder {
        // ==================================================================================================================
        // Builder Fields
        
        private Object status = Code.fromProtobufOrdinal(0);
        @Nullable
        private Block block = null;
        private final List<UnknownField> $unknownFields;

        // ==================================================================================================================
        // Empty Constructor

        /** Create an empty builder */
        public Builder() {
            // Status starts as UNKNOWN (ordinal 0) and block as null, matching DEFAULT.
            $unknownFields = null;
        }

        // ==================================================================================================================
        // Constructor from class

        /**
         * Create a builder copying data from another instance
         *
         * @param status for constructing builder from
         * @param block for constructing builder from
         */
        public Builder(Code status,Block block) {
            this.$unknownFields = null;
            this.status = status;
            this.block = block;
        }

        /**
         * Create a builder copying data from another instance
         *
         * @param status for constructing builder from
         * @param block for constructing builder from
         * @param $unknownFields The list of unknown fields found during parsing protobuf bytes
         */
        public Builder(Code status, Block block, List<UnknownField> $unknownFields) {
            // The unknown-field list is wrapped in a read-only view, not copied.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.status = status;
            this.block = block;
        }

        /**
         * Create a builder copying data from another instance
         *
         * @param status for constructing builder from, as enum value or protobuf ordinal
         * @param block for constructing builder from
         */
        public Builder(Object status,Block block) {
            this.$unknownFields = null;
            this.status = status;
            this.block = block;
        }

        /**
         * Create a builder copying data from another instance
         *
         * @param status for constructing builder from, as enum value or protobuf ordinal
         * @param block for constructing builder from
         * @param $unknownFields The list of unknown fields found during parsing protobuf bytes
         */
        public Builder(Object status, Block block, List<UnknownField> $unknownFields) {
            // Status may be a Code or an Integer ordinal and is kept as passed.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.status = status;
            this.block = block;
        }

        // ==================================================================================================================
        // Build Method

        /**
         * Builds a new record instance using the values set on this builder.
         *
         * @return A new record instance
         */
        public BlockResponse build() {
            // The stored status object goes to the Object constructor unchanged.
            return new BlockResponse(status,block,$unknownFields);
        }
        
        /** Setter for the field status for protobuf field type.enum */
        public Builder status(Code status){
            // Only a Code can be set here. An Integer ordinal can enter a builder only through the
            // Object constructors.
            this.status = status;
            return this;
        }


        /** Setter for the field block for protobuf field type.message */
        public Builder block(@Nullable Block block){
            // Passing null clears the block, and hasBlock() then reports false.
            this.block = block;
            return this;
        }

        /** Setter for the field block to new builder for protobuf field type.message */
        public Builder block(Block.Builder builder){
            // The given builder is built immediately. Later changes to that builder do not affect
            // this one.
            this.block = builder.build();
            return this;
        }

        /**
         * Getter for the field status
         * 
         * @return field status
         */
        public Code status(){
            // A null status gives UNKNOWN, the same as the record getter.
            return Code.fromObject(status);
        }

        /**
         * Getter for the field status as ordinal value - original method is for enum value
         * 
         * @return field status as ordinal value
         */
        public int statusProtoOrdinal(){
            // A stored Integer is returned as is, and a stored Code gives its proto ordinal.
            return Code.toProtoOrdinal(status);
        }

        /**
         * Getter for the field block
         * 
         * @return field block
         */
        public Block block(){
            return block;
        }

    }
}
