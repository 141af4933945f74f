/*
 * Maps hash algorithm constants to and from their protobuf ordinals and names, and turns loosely
 * typed objects (the enum itself, an Integer or null) into either constants or ordinals. Ordinal
 * lookup returns UNRECOGNIZED, ordinal -1, for any number other than 0 or 1.
 */
package com.evnovia.hapi.streams;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * A hash algorithm.
 */
public enum HashAlgorithm implements EnumWithProtoMetadata {
    /**
     * UNKNOWN enum value.
     */
    HASH_ALGORITHM_UNKNOWN(0, "HASH_ALGORITHM_UNKNOWN"),
    /**
     * The SHA-384 algorithm.
     */
    SHA_384(1, "SHA_384"),
    /**
     * Unused enum value for PBJ Parser.
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    /**
     * The Protocol Buffers index for this enum
     */
    private final int protoOrdinal;

    /**
     * Holds the protobuf name, which for every constant here matches the Java constant name.
     */
    private final String protoName;

    HashAlgorithm(final int protoOrdinal, String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    public int protoOrdinal() {
        return protoOrdinal;
    }

    @Override
    public String protoName() {
        return protoName;
    }

    /**
     * Utility method to convert from an ordinal value to this enum.
     *
     * @param ordinal The ordinal to convert from
     * @return The instance of this enum. Will return UNRECOGNIZED if the ordinal is not found
     */
    public static HashAlgorithm fromProtobufOrdinal(final int ordinal) {
        return switch (ordinal) {
            case 0 -> HASH_ALGORITHM_UNKNOWN;
            case 1 -> SHA_384;
            default -> UNRECOGNIZED;
        };
    }

    /**
     * Accepts only the two names listed; "UNRECOGNIZED" and any other string throw
     * IllegalArgumentException, and a null name throws NullPointerException from the switch.
     */
    public static HashAlgorithm fromString(final String name) {
        return switch (name) {
            case "HASH_ALGORITHM_UNKNOWN" -> HASH_ALGORITHM_UNKNOWN;
            case "SHA_384" -> SHA_384;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    public static HashAlgorithm fromObject(final Object obj) {
        // Null maps through ordinal 0 to HASH_ALGORITHM_UNKNOWN, not to UNRECOGNIZED.
        if (obj == null) return fromProtobufOrdinal(0);
        if (obj instanceof com.evnovia.hapi.streams.HashAlgorithm pbjEnum) return pbjEnum;
        // An Integer maps through fromProtobufOrdinal. Anything else becomes UNRECOGNIZED.
        if (obj instanceof Integer i) return fromProtobufOrdinal(i);
        return UNRECOGNIZED;
    }

    public static List<HashAlgorithm> fromObjects(final List<?> list) {
        return list.stream().map(HashAlgorithm::fromObject).toList();
    }

    public static int toProtoOrdinal(final Object obj) {
        if (obj instanceof com.evnovia.hapi.streams.HashAlgorithm pbjEnum) return pbjEnum.protoOrdinal();
        // An Integer is returned as it is, even when no constant has that ordinal; a null obj
        // throws NullPointerException when its class name is read for the message.
        if (obj instanceof Integer i) return i;
        throw new IllegalArgumentException("Neither HashAlgorithm, nor Integer, but: " + obj.getClass().getName());
    }

    public static List<Integer> toProtoOrdinals(final List<?> list) {
        return list.stream().map(HashAlgorithm::toProtoOrdinal).toList();
    }

    public static int compare(final Object o1, final Object o2) {
        // Two constants compare by declaration order, so UNRECOGNIZED sorts after SHA_384; once
        // either side is an Integer, both compare by protobuf ordinal, so UNRECOGNIZED against
        // Integer 1 compares -1 with 1 and sorts first.
        if (o1 instanceof com.evnovia.hapi.streams.HashAlgorithm e1 && o2 instanceof com.evnovia.hapi.streams.HashAlgorithm e2) return e1.compareTo(e2);
        if (o1 == null && o2 == null) return 0;
        // Null sorts before any non-null value.
        if (o1 == null && o2 != null) return -1;
        if (o1 != null && o2 == null) return 1;
        final int i1;
        if (o1 instanceof HashAlgorithm e1) {
            i1 = e1.protoOrdinal();
        } else if (o1 instanceof Integer ii1) {
            i1 = ii1;
        } else {
            throw new IllegalArgumentException("o1 is neither HashAlgorithm, nor Integer. It's: "
                + o1.getClass().getName());
        }
        final int i2;
        if (o2 instanceof HashAlgorithm e2) {
            i2 = e2.protoOrdinal();
        } else if (o2 instanceof Integer ii2) {
            i2 = ii2;
        } else {
            throw new IllegalArgumentException("o2 is neither HashAlgorithm, nor Integer. It's: "
                + o2.getClass().getName());
        }
        return Integer.compare(i1, i2);
    }
}
