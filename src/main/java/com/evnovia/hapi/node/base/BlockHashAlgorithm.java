package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * Hash algorithm in use for block hashes and Merkle tree construction.
 *
 * <p>HAPI protobuf numbering:
 * <ul>
 *     <li><b>0</b> - SHA2_256</li>
 *     <li><b>1</b> - SHA2_384</li>
 * </ul></p>
 * @param protoOrdinal The ordinal to use for sending this object over protobuf
 * @param protoName The name to use for serializing this object using protobuf
 */
public enum BlockHashAlgorithm implements EnumWithProtoMetadata {
    /** The SHA-256 Algorithm */
    SHA2_256(0,"SHA2_256"),

    /** The SHA-384 Algorithm */
    SHA2_384(1,"SHA2_384"),

    /** An unknown value */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    /** The ordinal to use for protobuf */
    private final int protoOrdinal;

    /** The name to use for protobuf */
    private final String protoName;

    /**
     * Private constructor
     * @param protoOrdinal The ordinal to use for protobuf
     * @param protoName The name to use for protobuf
     */
    BlockHashAlgorithm(final int protoOrdinal, String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    /**
     * Get the protobuf ordinal
     * @return The protobuf ordinal
     */
    public int protoOrdinal() {
        return this.protoOrdinal;
    }

    /**
     * Get the protobuf name
     * @return The protobuf name
     */
    public String protoName() {
        return this.protoName;
    }

    /**
     * Get the enum value from the protobuf ordinal
     * @param ordinal The protobuf ordinal
     * @return The enum value
     */
    public static BlockHashAlgorithm fromProtobufOrdinal(int ordinal) {
        // Any ordinal other than 0 or 1 maps to UNRECOGNIZED rather than failing, so a value
        // outside this list still parses. The UNRECOGNIZED value's own ordinal, -1, also lands
        // here.
        return switch(ordinal) {
            case 0 -> com.evnovia.hapi.node.base.BlockHashAlgorithm.SHA2_256;
            case 1 -> com.evnovia.hapi.node.base.BlockHashAlgorithm.SHA2_384;
            default ->
                com.evnovia.hapi.node.base.BlockHashAlgorithm.UNRECOGNIZED;};
    }

    /**
     * Parse a String name to an enum value
     * @param name the String name
     * @return The enum value
     */
    public static BlockHashAlgorithm fromString(String name) {
        // Only the two real names are accepted. "UNRECOGNIZED" and any other string throw, so this
        // is not the inverse of protoName() for every constant.
        return switch(name) {
            case "SHA2_256" -> com.evnovia.hapi.node.base.BlockHashAlgorithm.SHA2_256;
            case "SHA2_384" -> com.evnovia.hapi.node.base.BlockHashAlgorithm.SHA2_384;
            default ->
                throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    /**
     * Get the enum value from a protoc Object with protoc enum api.
     * @param obj The protoc enum
     * @return The enum value
     */
    public static BlockHashAlgorithm fromObject(final Object obj) {
        // A null object is treated as the protobuf default, ordinal 0, and so yields SHA2_256.
        if (obj == null) {
            return fromProtobufOrdinal(0);
        }
        if (obj instanceof BlockHashAlgorithm pbjEnum) {
            return pbjEnum;
        }
        // An Integer is looked up as a protobuf ordinal.
        if (obj instanceof Integer i) {
            return fromProtobufOrdinal(i);
        }
        // Any other object becomes UNRECOGNIZED.
        return UNRECOGNIZED;
    }

    /**
     * Helper method to convert a list of protoc Objects to a list of enums.
     * @param list The list of protoc Objects
     * @return The list of enums
     */
    public static List<BlockHashAlgorithm> fromObjects(final List<?> list) {
        return list.stream().map(BlockHashAlgorithm::fromObject).toList();
    }

    /**
     * Get the protobuf ordinal from an enum value
     * @param obj The enum value
     * @return The protobuf ordinal
     */
    public static int toProtoOrdinal(final Object obj) {
        if (obj instanceof BlockHashAlgorithm pbjEnum) {
            return pbjEnum.protoOrdinal();
        }
        // A raw Integer is passed through unchanged, so an ordinal with no matching constant can
        // still be written back out.
        if (obj instanceof Integer i) {
            return i.intValue();
        }
        throw new IllegalArgumentException("Neither BlockHashAlgorithm, nor Integer, but: " + obj.getClass().getName());
    }

    /**
     * Helper method to convert a list of enums to a list of protobuf ordinals.
     * @param list The list of enums
     * @return The list of protobuf ordinals
     */
    public static List<Integer> toProtoOrdinals(final List<?> list) {
        return list.stream().map(BlockHashAlgorithm::toProtoOrdinal).toList();    }

    /**
     * Compare two BlockHashAlgorithm objects or Integers.
     *
     * @param o1 The first object
     * @param o2 The second object
     * @return less than zero if o1  is less than o2 (or if o1 is NULL), zero if they are equal, or greater than zero if o1 is greater than o2 (or if o2 is NULL)
     */
    public static int compare(final Object o1, final Object o2) {
        // Two enum values compare by declaration order. Every other pairing below compares by
        // protobuf ordinal.
        if (o1 instanceof BlockHashAlgorithm e1 && o2 instanceof BlockHashAlgorithm e2) {
            return e1.compareTo(e2);
        }
        // A null sorts before any non-null value.
        if (o1 == null && o2 == null) {
            return 0;
        }
        if (o1 == null && o2 != null) {
            return -1;
        }
        if (o1 != null && o2 == null) {
            return 1;
        }

        // An enum mixed with an Integer compares by ordinal; for example, SHA2_384 against 0
        // compares 1 with 0 and gives a positive result.
        final int i1;
        if (o1 instanceof BlockHashAlgorithm e1) {
            i1 = e1.protoOrdinal();
        } else if (o1 instanceof Integer ii1) {
            i1 = ii1.intValue();
        }  else {
            throw new IllegalArgumentException("o1 is neither BlockHashAlgorithm, nor Integer. It's: " + o1.getClass().getName());
        }

        final int i2;
        if (o2 instanceof BlockHashAlgorithm e2) {
            i2 = e2.protoOrdinal();
        } else if (o2 instanceof Integer ii2) {
            i2 = ii2.intValue();
        }  else {
            throw new IllegalArgumentException("o2 is neither BlockHashAlgorithm, nor Integer. It's: " + o2.getClass().getName());
        }

        return Integer.compare(i1, i2);
    }
}
