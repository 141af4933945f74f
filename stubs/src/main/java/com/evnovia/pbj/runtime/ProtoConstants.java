// Replacement for the PBJ runtime library that the generated code was written against, written from its callers.
package com.evnovia.pbj.runtime;

/**
 * The protobuf wire types, in the order of their numbers, so {@code ordinal()} is the wire type number.
 */
public enum ProtoConstants {
    WIRE_TYPE_VARINT_OR_ZIGZAG,
    WIRE_TYPE_FIXED_64_BIT,
    WIRE_TYPE_DELIMITED,
    WIRE_TYPE_GROUP_START,
    WIRE_TYPE_GROUP_END,
    WIRE_TYPE_FIXED_32_BIT;

    /** Number of bits the field number is shifted by in a tag */
    public static final int TAG_FIELD_OFFSET = 3;
    /** Number of bits of the wire type in a tag */
    public static final int TAG_TYPE_BITS = 3;
    /** Mask of the wire type bits of a tag */
    public static final int TAG_WIRE_TYPE_MASK = 0b111;

    private static final ProtoConstants[] VALUES = values();

    /**
     * @param wireType a wire type number, 0 to 5
     * @return its constant
     */
    public static ProtoConstants get(final int wireType) {
        return VALUES[wireType];
    }
}
