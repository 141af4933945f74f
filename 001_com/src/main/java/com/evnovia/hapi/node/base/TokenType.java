package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/** Enum indicating the "type" of a token. */
public enum TokenType implements EnumWithProtoMetadata {
    /**
     * Indicates that tokens of that type are divisible.<br/>
     * <p>
     * This is the default. It SHALL be allowed on token create, and,
     * if allowed for a token create, SHALL be allowed for all subsequent operations.
     */
    FUNGIBLE_COMMON(0, "FUNGIBLE_COMMON"),
    /**
     * Indicates that tokens of that type are *NOT* divisible.<br/>
     * <p>
     * Note that a "FungibleCommon" token can have a total supply equivalent to a "NonFungibleUnique" token.<br/>
     * Such tokens are, however, still not operationally interchangeable with
     * NFTs (specific tokens with a unique ID).
     */
    NON_FUNGIBLE_UNIQUE(1, "NON_FUNGIBLE_UNIQUE");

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
    TokenType(final int protoOrdinal, final String protoName) {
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
    public static TokenType fromProtobufOrdinal(final int ordinal) {
        // Only 0 and 1 map to a value. Any other number throws rather than falling back to
        // FUNGIBLE_COMMON.
        return switch(ordinal) {
            case 0 -> FUNGIBLE_COMMON;
            case 1 -> NON_FUNGIBLE_UNIQUE;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * Only the exact upper-case names are accepted, because protoName equals the constant name
     * here. A null str throws NullPointerException, and other text throws
     * IllegalArgumentException.
     */
    public static TokenType fromString(final String str) {
        return switch(str) {
            case "FUNGIBLE_COMMON" -> FUNGIBLE_COMMON;
            case "NON_FUNGIBLE_UNIQUE" -> NON_FUNGIBLE_UNIQUE;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + str);
        };
    }
}
