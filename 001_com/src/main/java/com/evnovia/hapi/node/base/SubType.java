/*
 * Maps each transaction sub type to a fixed protobuf ordinal and name, and converts back from
 * either one through two explicit switches that throw IllegalArgumentException on any value they
 * do not list. New constants need matching cases in both lookups.
 */
package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * Sub types of a transaction, each with its protobuf ordinal and name.
 */
public enum SubType implements EnumWithProtoMetadata {
    /**
     * Default subType of a transaction.
     */
    DEFAULT(0, "DEFAULT"),
    TOKEN_FUNGIBLE_COMMON(1, "TOKEN_FUNGIBLE_COMMON"),
    TOKEN_NON_FUNGIBLE_UNIQUE(2, "TOKEN_NON_FUNGIBLE_UNIQUE"),
    TOKEN_FUNGIBLE_COMMON_WITH_CUSTOM_FEES(3, "TOKEN_FUNGIBLE_COMMON_WITH_CUSTOM_FEES"),
    /**
     * Corresponds to a token of type NON-FUNGIBLE-UNIQUE with some Custom Fees
     */
    TOKEN_NON_FUNGIBLE_UNIQUE_WITH_CUSTOM_FEES(4, "TOKEN_NON_FUNGIBLE_UNIQUE_WITH_CUSTOM_FEES"),
    SCHEDULE_CREATE_CONTRACT_CALL(5, "SCHEDULE_CREATE_CONTRACT_CALL");

    /**
     * The protobuf ordinal of this enum value
     */
    private final int protoOrdinal;

    /**
     * The exact name of the value in protobuf specification
     */
    private final String protoName;

    /**
     * Wire ordinals are stored explicitly rather than taken from ordinal(), so reordering the
     * constants leaves encoded values unchanged.
     */
    SubType(final int protoOrdinal, final String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    public int protoOrdinal() {
        return protoOrdinal;
    }

    public String protoName() {
        return protoName;
    }

    /**
     * Looks up by the stored number, so 3 gives TOKEN_FUNGIBLE_COMMON_WITH_CUSTOM_FEES, while -1
     * or 6 throws instead of returning a fallback such as DEFAULT.
     */
    public static SubType fromProtobufOrdinal(final int ordinal) {
        return switch (ordinal) {
            case 0 -> DEFAULT;
            case 1 -> TOKEN_FUNGIBLE_COMMON;
            case 2 -> TOKEN_NON_FUNGIBLE_UNIQUE;
            case 3 -> TOKEN_FUNGIBLE_COMMON_WITH_CUSTOM_FEES;
            case 4 -> TOKEN_NON_FUNGIBLE_UNIQUE_WITH_CUSTOM_FEES;
            case 5 -> SCHEDULE_CREATE_CONTRACT_CALL;
            default -> throw new IllegalArgumentException(
                    "Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * Only exact, case-sensitive constant names match, so "DEFAULT" works but "default" throws. A
     * null name throws NullPointerException because Java switches on strings reject null.
     */
    public static SubType fromString(String name) {
        return switch (name) {
            case "DEFAULT" -> DEFAULT;
            case "TOKEN_FUNGIBLE_COMMON" -> TOKEN_FUNGIBLE_COMMON;
            case "TOKEN_NON_FUNGIBLE_UNIQUE" -> TOKEN_NON_FUNGIBLE_UNIQUE;
            case "TOKEN_FUNGIBLE_COMMON_WITH_CUSTOM_FEES" -> TOKEN_FUNGIBLE_COMMON_WITH_CUSTOM_FEES;
            case "TOKEN_NON_FUNGIBLE_UNIQUE_WITH_CUSTOM_FEES" -> TOKEN_NON_FUNGIBLE_UNIQUE_WITH_CUSTOM_FEES;
            case "SCHEDULE_CREATE_CONTRACT_CALL" -> SCHEDULE_CREATE_CONTRACT_CALL;
            default -> throw new IllegalArgumentException(
                    "Unknown token kyc status " + name);
        };
    }
}
