package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/** Enum indicating the supply type of a token */
public enum TokenSupplyType implements EnumWithProtoMetadata {
    /**
     * Indicates that tokens of that type have an upper bound of Long.MAX_VALUE.
     * 
     * This is the default. It SHALL be allowed on token create, and,
     * if allowed for a token create, SHALL be allowed for all subsequent operations.
     */
    INFINITE(0, "INFINITE"),
    /**
     * Indicates that tokens of that type have an upper bound of total_supply.
     * 
     * if allowed for a token create, SHALL be allowed for all subsequent operations.
     */
    FINITE(1, "FINITE");

    /** The protobuf field ordinal that should be used for this value. */
    private final int protoOrdinal;
    /** The protobuf field name that should be used for this value. */
    private final String protoName;

    /**
     * This builds a new enum value.
     *
     * @param protoOrdinal The ordinal
     * @param protoName the proto name
     */
    TokenSupplyType(final int protoOrdinal, final String protoName) {
        // protoOrdinal is kept separate from Java's ordinal(), so reordering the constants leaves
        // the encoded numbers unchanged.
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    /**
     * Get the field number to use for this enum value.
     *
     * @return The ordinal for the field number
     */
    public int protoOrdinal() {
        return this.protoOrdinal;
    }

    /**
     * Get the field name to use for this enum value.
     *
     * @return The name for the field
     */
    public String protoName() {
        return this.protoName;
    }

    /**
     * Converts a protobuf ordinal to the matching enum value.
     *
     * @param ordinal The value to convert
     * @return The enum
     * @throws IllegalArgumentException if the ordinal is unknown
     */
    public static TokenSupplyType fromProtobufOrdinal(final int ordinal) {
        // Only 0 and 1 map to a value. Any other number throws rather than falling back to
        // INFINITE.
        return switch(ordinal) {
            case 0 -> INFINITE;
            case 1 -> FINITE;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * Only the exact upper-case names are accepted, because protoName equals the constant name
     * here. A null str throws NullPointerException, and other text throws
     * IllegalArgumentException.
     */
    public static TokenSupplyType fromString(final String str) {
        return switch(str) {
            case "INFINITE" -> INFINITE;
            case "FINITE" -> FINITE;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + str);
        };
    }
}
