package com.evnovia.hapi.streams;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * Represents the operation type that initiated a
 * given {@link CallOperation}.
 */
@SuppressWarnings("DuplicatedCode")
public enum CallOperationType implements EnumWithProtoMetadata {
    /**
     * The first argument is the protobuf wire value. fromProtobufOrdinal maps each value
     * explicitly, so reordering the constants leaves the wire values unchanged.
     */
    OP_UNKNOWN(0, "OP_UNKNOWN"),
    OP_CALL(1, "OP_CALL"),
    OP_CALLCODE(2, "OP_CALLCODE"),
    OP_DELEGATECALL(3, "OP_DELEGATECALL"),
    OP_STATICCALL(4, "OP_STATICCALL"),
    OP_CREATE(5, "OP_CREATE"),
    OP_CREATE2(6, "OP_CREATE2");

    /** The protobuf ordinal. */
    private final int protoOrdinal;

    /** The protobuf enum constant name, suitable for producing JSON. */
    private final String protoName;

    private CallOperationType(final int protoOrdinal, final String protoName) {
        this.protoOrdinal = protoOrdinal;
        this.protoName = protoName;
    }

    /**
     * The protobuf ordinal.
     */
    public int protoOrdinal() {
        return protoOrdinal;
    }

    /** The protobuf enum constant name, suitable for producing JSON. */
    public String protoName() {
        return protoName;
    }

    /** Get the enum constant with the given protocol buffers ordinal. */
    public static CallOperationType fromProtobufOrdinal(final int ordinal) {
        return switch(ordinal) {
            case 0: yield OP_UNKNOWN;
            case 1: yield OP_CALL;
            case 2: yield OP_CALLCODE;
            case 3: yield OP_DELEGATECALL;
            case 4: yield OP_STATICCALL;
            case 5: yield OP_CREATE;
            case 6: yield OP_CREATE2;
            // Values outside 0 to 6 throw instead of falling back to OP_UNKNOWN.
            default: throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * Get the enum constant with the given protobuf proto name
     */
    public static CallOperationType fromString(final String name) {
        // Matches the exact, case-sensitive proto names. A null name throws NullPointerException
        // from the String switch.
        return switch(name) {
            case "OP_UNKNOWN": yield OP_UNKNOWN;
            case "OP_CALL": yield OP_CALL;
            case "OP_CALLCODE": yield OP_CALLCODE;
            case "OP_DELEGATECALL": yield OP_DELEGATECALL;
            case "OP_STATICCALL": yield OP_STATICCALL;
            case "OP_CREATE": yield OP_CREATE;
            case "OP_CREATE2": yield OP_CREATE2;
            default: throw new IllegalArgumentException("Unknown token kyc status " + name);
        };
    }

}
