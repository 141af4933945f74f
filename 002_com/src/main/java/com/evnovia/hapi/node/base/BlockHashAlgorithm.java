/*
 * Converts block-hash algorithm values between enum constants, protobuf ordinals and proto names.
 * Decoding an ordinal is lenient and yields UNRECOGNIZED for unknown values, while decoding a name
 * is strict and throws. The object-based helpers accept either enum constants or raw Integer
 * ordinals, so lists can hold a mix of both.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * An enumeration of the algorithms that can be used to hash blocks.
 */
public enum BlockHashAlgorithm implements EnumWithProtoMetadata {

    /**
     * SHA2 384 produces a 384-bit output.
     */
    SHA2_384(0, "SHA2_384"),

    /**
     * Represents an unrecognized block hash algorithm.
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    // Constructor
    BlockHashAlgorithm(final int protoOrdinal, String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }
    private final  int protoOrdinal;
    private final String protoName;

    public int protoOrdinal() { return this.protoOrdinal; }
    public String protoName() { return this.protoName; }
    /**
     * Only ordinal 0 maps to a real algorithm; any other value, including -1, yields UNRECOGNIZED.
     */
    public static BlockHashAlgorithm fromProtobufOrdinal(final int ordinal) {
        return switch (ordinal) {
            case 0 -> SHA2_384; // 0
            default -> UNRECOGNIZED;
        };
    }
    /**
     * Only the exact name "SHA2_384" is accepted, so even "UNRECOGNIZED" throws an
     * IllegalArgumentException.
     */
    public static BlockHashAlgorithm fromString(final String name) {
        return switch (name) {
            case "SHA2_384" -> SHA2_384; // 0
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }
    /**
     * A null object is read as ordinal 0 and so gives SHA2_384; any non-enum object, including an
     * Integer, gives UNRECOGNIZED rather than being decoded.
     */
    public static BlockHashAlgorithm fromObject(final Object object) {
        if (object == null) return fromProtobufOrdinal(0);
        else if (object instanceof BlockHashAlgorithm pbjEnum) return pbjEnum;
        else return UNRECOGNIZED;
    }
    public static java.util.List<BlockHashAlgorithm> fromObjects(final java.util.List<?> list) {
        return list.stream().map(BlockHashAlgorithm::fromObject).toList();
    }
    /**
     * An Integer is passed through unchecked, so an unknown ordinal such as 7 is kept as 7 rather
     * than collapsed to -1.
     */
    public static int toProtoOrdinal(final Object object) {
        if (object instanceof BlockHashAlgorithm pbjEnum) {
            return pbjEnum.protoOrdinal();
        } else if (object instanceof Integer i) {
            return i;
        } else {
            throw new IllegalArgumentException("Neither BlockHashAlgorithm, nor Integer, but: " + object.getClass().getName());
        }
    }
    public static java.util.List<Integer> toProtoOrdinals(final java.util.List<?> list) {
        return list.stream().map(BlockHashAlgorithm::toProtoOrdinal).toList();
    }
    /**
     * Two enum constants compare by declaration order, so SHA2_384 sorts before UNRECOGNIZED even
     * though its ordinal, 0, is higher than -1.
     */
    public static int compare(final Object object1, Object object2) {
        if (object1 instanceof BlockHashAlgorithm e1 && object2 instanceof BlockHashAlgorithm e2) {
            return e1.compareTo(e2);
        } else if (object1 == null && object2 != null) {
            return -1;
        } else if (object1 != null && object2 == null) {
            return 1;
        } else {
            // Mixed enum and Integer inputs compare by proto ordinal; for example, SHA2_384
            // against Integer 5 compares 0 with 5 and returns a negative value.
            final int i1;
            if (object1 instanceof BlockHashAlgorithm e1) {
                i1 = e1.protoOrdinal();
            } else if (object1 instanceof Integer ii1) {
                i1 = ii1;
            } else {
                throw new IllegalArgumentException("o1 is neither BlockHashAlgorithm, nor Integer. It's: " + object1.getClass().getName());
            }
            final int i2;
            if (object2 instanceof BlockHashAlgorithm e2) {
                i2 = e2.protoOrdinal();
            } else if (object2 instanceof Integer ii2) {
                i2 = ii2;
            } else {
                throw new IllegalArgumentException("o2 is neither BlockHashAlgorithm, nor Integer. It's: " + object2.getClass().getName());
            }
            return Integer.compare(i1, i2);
        }
    }
}
