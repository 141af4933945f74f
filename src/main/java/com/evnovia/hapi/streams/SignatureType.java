package com.evnovia.hapi.streams;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import java.util.List;

/**
 * An enum type representing signature type
 */
public enum SignatureType implements EnumWithProtoMetadata {
    /**
     * An unknown or uninitialized signature type.
     */
    SIGNATURE_TYPE_UNKNOWN(0, "SIGNATURE_TYPE_UNKNOWN"),
    /**
     * RSA signature with the SHA-384 hash function.
     */
    SHA_384_WITH_RSA(1, "SHA_384_WITH_RSA"),
    /**
     * Value used for ordinals and objects that aren't recognized.
     */
    UNRECOGNIZED(-1, "UNRECOGNIZED");

    /** The protobuf ordinal for the enum */
    private final int protoOrdinal;
    private final String protoName;

    /**
     * Constructor.
     * @param ordinal The protoc ordinal for the enum
     * @param protoName The protoc name for the enum
     */
    private SignatureType(final int ordinal, String protoName) {
        this.protoOrdinal = ordinal;
        this.protoName = protoName;
    }

    @Override
    public int protoOrdinal() {
        return protoOrdinal;
    }

    @Override
    public String protoName() {
        return protoName;
    }

    /**
     * Enum parser for integer values. Returns {@link #UNRECOGNIZED} for values
     * that aren't recognized. Will never return {@code null}.
     * @param ordinal The protoc ordinal for the enum
     * @return The mapped enum value
     */
    public static SignatureType fromProtobufOrdinal(final int ordinal) {
        // Every int other than 0 and 1, including -1, maps to UNRECOGNIZED, so the original number
        // is lost once it is mapped.
        return switch (ordinal) {
            case 0 -> SIGNATURE_TYPE_UNKNOWN;
            case 1 -> SHA_384_WITH_RSA;
            default -> UNRECOGNIZED;
        };
    }

    /**
     * Enum parser for string values. Throws {@link IllegalArgumentException}
     * if the string doesn't exactly match the case and spelling of the protoc
     * enum value.
     * Will never return {@code null}.
     * @param name The name of the protoc enum constant
     * @return The mapped enum value
     */
    public static SignatureType fromString(final String name) {
        // "UNRECOGNIZED" is not accepted and throws. A null name throws NullPointerException from
        // the string switch.
        return switch (name) {
            case "SIGNATURE_TYPE_UNKNOWN" -> SIGNATURE_TYPE_UNKNOWN;
            case "SHA_384_WITH_RSA" -> SHA_384_WITH_RSA;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

    /**
     * Convert an object to the enum value. {@code null} maps to the ordinal 0 value,
     * anything that isn't a {@code SignatureType} to {@link #UNRECOGNIZED}.
     * @param value The object to convert
     * @return The enum value
     */
    public static SignatureType fromObject(final Object value) {
        if (value == null) {
            return fromProtobufOrdinal(0);
        } else if (value instanceof SignatureType pbjEnum) {
            return pbjEnum;
        } else {
            return SignatureType.UNRECOGNIZED;
        }
    }

    /**
     * Convert a list of objects to enum values.
     * @param values The objects to convert
     * @return The enum values
     */
    public static List<SignatureType> fromObjects(final List<?> values) {
        // Null elements become SIGNATURE_TYPE_UNKNOWN, but the list itself must not be null. The
        // result is unmodifiable.
        return values.stream().map(SignatureType::fromObject).toList();
    }

    /**
     * Get the proto ordinal of an enum value or Integer.
     * @param value The enum value or Integer to convert
     * @return The proto ordinal
     */
    public static int toProtoOrdinal(final Object value) {
        // A null value reaches getClass below and throws NullPointerException rather than
        // IllegalArgumentException.
        if(value instanceof SignatureType pbjEnum) {
            return pbjEnum.protoOrdinal();
        } else if (value instanceof Integer intValue){
            return intValue;
        } else {
            final Class<?> cls = value.getClass();
            throw new IllegalArgumentException("Neither SignatureType, nor Integer, but: " + cls.getName());
        }
    }

    /**
     * Get the proto ordinals of a list of enum values or Integers.
     * @param values The enum values or Integers to convert
     * @return The proto ordinals
     */
    public static List<Integer> toProtoOrdinals(final List<?> values) {
        return values.stream().map(SignatureType::toProtoOrdinal).toList();
    }

    /**
     * Compare two enum values or Integer ordinals; {@code null} sorts first.
     * @param o1 The first value
     * @param o2 The second value
     * @return negative, zero or positive as {@code o1} is less than, equal to or greater than {@code o2}
     */
    public static int compare(final Object o1, final Object o2) {
        if (o1 instanceof SignatureType pbj1 && o2 instanceof SignatureType pbj2) {
            // Two enum values compare by declaration order, so UNRECOGNIZED sorts after
            // SHA_384_WITH_RSA here.
            return pbj1.compareTo(pbj2);
        } else if ((o1 == null) && (o2 == null)) {
            return 0;
        } else if ((o1 == null) && (o2 != null)) {
            return -1;
        } else if ((o1 != null) && (o2 == null)) {
            return 1;
        }
        // A mixed pair compares by proto ordinal. For example, SHA_384_WITH_RSA against Integer 0
        // compares 1 with 0 and gives a positive result.
        int ordinal1;
        if (o1 instanceof SignatureType pbj1) {
            ordinal1 = pbj1.protoOrdinal();
        } else if (o1 instanceof Integer ordinal) {
            ordinal1 = ordinal;
        } else {
            throw new IllegalArgumentException(
                "o1 is neither SignatureType, nor Integer. It's: " + o1.getClass().getName());
        }
        int ordinal2;
        if (o2 instanceof SignatureType pbj2) {
            ordinal2 = pbj2.protoOrdinal();
        } else if (o2 instanceof Integer ordinal) {
            ordinal2 = ordinal;
        } else {
            throw new IllegalArgumentException(
                "o2 is neither SignatureType, nor Integer. It's: " + o2.getClass().getName());
        }
        return Integer.compare(ordinal1, ordinal2);
    }
}
