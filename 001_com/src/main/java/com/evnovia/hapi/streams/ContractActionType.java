package com.evnovia.hapi.streams;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * The kind of call recorded in a contract action.
 */
public enum ContractActionType implements EnumWithProtoMetadata {
    /**
     * Invalid value
     */
    NO_ACTION(0, "NO_ACTION"),
    /**
     * Contract Call
     */
    CALL(1, "CALL"),
    /**
     * Contract Create
     */
    CREATE(2, "CREATE"),
    /**
     * Contract Call to a Precompile
     */
    PRECOMPILE(3, "PRECOMPILE"),
    /**
     * System call
     */
    SYSTEM(4, "SYSTEM");

    /**
     * The ordinal of this enumerator in the matching protobuf enum.
     */
    private final int protoOrdinal;

    /**
     * The name of the field as it appears in a protobuf schema.
     */
    private final String protoName;

    /**
     * A private constructor for this enumeration, allowing the protobuf
     * ordinal and name to be stored.
     *
     * @param ordinal The ordinal for this enumerator.
     * @param protoName The proto name of the field for this enumerator.
     */
    ContractActionType(final int ordinal, final String protoName) {
        this.protoOrdinal = ordinal;
        this.protoName = protoName;
    }

    /**
     * Gets the ordinal from protobuf for this enum.
     *
     * @return the protobuf ordinal value
     */
    public int protoOrdinal() {
        return protoOrdinal;
    }

    /**
     * Gets the name specified for this enum in a protobuf schema.
     *
     * @return This enumerator's proto name.
     */
    public String protoName() {
        return protoName;
    }

    /**
     * Convert a protobuf Ordinal to an enum value.
     *
     * @param ordinal the protobuf ordinal
     * @return corresponding ContractActionType
     * @throws IllegalArgumentException if the ordinal is unknown
     */
    @NonNull
    public static ContractActionType fromProtobufOrdinal(final int ordinal) {
        return switch (ordinal) {
            // NO_ACTION is first in declaration order and is the default callType of
            // ContractAction.Builder.
            case 0 -> NO_ACTION;
            case 1 -> CALL;
            case 2 -> CREATE;
            case 3 -> PRECOMPILE;
            case 4 -> SYSTEM;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * @param name string form of enum element
     * @return enum element of name
     */
    @NonNull
    public static ContractActionType fromString(@NonNull final String name) {
        // Only the upper-case names are accepted, and these equal the proto names here. Matching
        // is case-sensitive, and a null name throws NullPointerException.
        return switch (name) {
            case "NO_ACTION" -> NO_ACTION;
            case "CALL" -> CALL;
            case "CREATE" -> CREATE;
            case "PRECOMPILE" -> PRECOMPILE;
            case "SYSTEM" -> SYSTEM;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }
}
