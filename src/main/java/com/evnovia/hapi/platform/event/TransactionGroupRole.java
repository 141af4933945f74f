package com.evnovia.hapi.platform.event;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * Defines the role of a non-consensus transaction in a group consisting of a
 * parent transaction or a starting, ending parent transaction pair that starts/ends a series
 * of child transactions.
 */
public enum TransactionGroupRole implements EnumWithProtoMetadata {
    /**
     * Non-consensus transaction is not part of a group
     */
    STANDALONE(0, "STANDALONE"),
    /**
     * Non-consensus transaction is the first child in a group
     */
    FIRST_CHILD(1, "FIRST_CHILD"),
    /**
     * Non-consensus transaction is a middle child in a group
     */
    MIDDLE_CHILD(2, "MIDDLE_CHILD"),
    /**
     * Non-consensus transaction is the last child in a group
     */
    LAST_CHILD(3, "LAST_CHILD"),
    /**
     * Non-consensus transaction is the starting parent in a group
     */
    STARTING_PARENT(4, "STARTING_PARENT"),
    /**
     * Non-consensus transaction is the parent in a group
     */
    PARENT(5, "PARENT"),
    /**
     * Non-consensus transaction is the ending parent in a group
     */
    ENDING_PARENT(6, "ENDING_PARENT");

    /** The proto ordinal for this element */
    private final int protoOrdinal;
    /** The name of this element in the protobuf .proto file */
    private final String protoName;

    /**
     * Constructor for the enum values.
     * @param protoOrdinal The proto ordinal for this element
     * @param protoName The name of this element in the protobuf .proto file
     */
    TransactionGroupRole(final int protoOrdinal, String protoName) {
        // The proto ordinal is stored apart from Java's ordinal(). Both run 0 to 6 only because
        // the constants are declared in numeric order, so reordering the declarations shifts
        // ordinal() but not this value.
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    /**
     * @return the protobuf ordinal for this enum value
     */
    @Override
    public int protoOrdinal() {
        return protoOrdinal;
    }

    /**
     * @return the protobuf name for this enum value
     */
    @Override
    public String protoName() {
        return protoName;
    }

    /**
     * @return TransactionGroupRole for the given protobuf field number
     * @throws IllegalArgumentException if the field number is unknown
     */
    public static TransactionGroupRole fromProtobufOrdinal(final int protobufOrdinal) {
        // These cases must match the numbers given to the constants above. Adding or renumbering a
        // constant needs the same change here. Any number outside 0 to 6 throws instead of falling
        // back to STANDALONE.
        return switch (protobufOrdinal) {
            case 0 -> STANDALONE;
            case 1 -> FIRST_CHILD;
            case 2 -> MIDDLE_CHILD;
            case 3 -> LAST_CHILD;
            case 4 -> STARTING_PARENT;
            case 5 -> PARENT;
            case 6 -> ENDING_PARENT;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + protobufOrdinal);
        };
    }

    /**
     * @return TransactionGroupRole for the given protobuf name
     * @throws IllegalArgumentException if the name is unknown
     */
    public static TransactionGroupRole fromString(final String protoName) {
        // Matching is exact and case-sensitive on the proto name. A null name makes the switch
        // throw NullPointerException, and any unrecognized name throws IllegalArgumentException.
        return switch (protoName) {
            case "STANDALONE" -> STANDALONE;
            case "FIRST_CHILD" -> FIRST_CHILD;
            case "MIDDLE_CHILD" -> MIDDLE_CHILD;
            case "LAST_CHILD" -> LAST_CHILD;
            case "STARTING_PARENT" -> STARTING_PARENT;
            case "PARENT" -> PARENT;
            case "ENDING_PARENT" -> ENDING_PARENT;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + protoName);
        };
    }
}
