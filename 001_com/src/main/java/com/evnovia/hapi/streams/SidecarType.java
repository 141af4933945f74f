/*
 * Enum of sidecar kinds, each carrying the protobuf number and name given in its constructor.
 * fromProtobufOrdinal maps a wire number back to a constant and fromString maps an exact name back
 * to one; both throw IllegalArgumentException for anything else. Each switch needs a new case
 * whenever a constant is added.
 */
package com.evnovia.hapi.streams;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

public enum SidecarType implements EnumWithProtoMetadata {
    SIDECAR_TYPE_UNKNOWN(0, "SIDECAR_TYPE_UNKNOWN"),
    CONTRACT_STATE_CHANGE(1, "CONTRACT_STATE_CHANGE"),
    CONTRACT_ACTION(2, "CONTRACT_ACTION"),
    CONTRACT_BYTECODE(3, "CONTRACT_BYTECODE"),
    ;

    private final int protoOrdinal;
    private final String protoName;

    SidecarType(final int protoOrdinal, final String protoName) {
        this.protoOrdinal = protoOrdinal;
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
     * Get a value from corresponding protobuf ordinal
     * 
     * @param ordinal Protobuf ordinal
     * @return Value matching the given ordinal
     */
    public static SidecarType fromProtobufOrdinal(final int ordinal) {
        // Matches the numbers passed to the constructors, not ordinal(): for example 2 returns
        // CONTRACT_ACTION, while 7 reaches the default branch and throws.
        switch(ordinal) {
            case 0: {
                return SIDECAR_TYPE_UNKNOWN;
            }
            case 1: {
                return CONTRACT_STATE_CHANGE;
            }
            case 2: {
                return CONTRACT_ACTION;
            }
            case 3: {
                return CONTRACT_BYTECODE;
            }
            default : {
                throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            }
        }
    }

    /**
     * Get a value from corresponding name
     * 
     * @param name String name of enum 
     * @return Value matching the given name
     */
    public static SidecarType fromString(final String name) {
        // The match is exact and case-sensitive, so "contract_action" throws. A null name makes
        // the String switch throw NullPointerException.
        switch(name) {
            case "SIDECAR_TYPE_UNKNOWN": {
                return SIDECAR_TYPE_UNKNOWN;
            }
            case "CONTRACT_STATE_CHANGE": {
                return CONTRACT_STATE_CHANGE;
            }
            case "CONTRACT_ACTION": {
                return CONTRACT_ACTION;
            }
            case "CONTRACT_BYTECODE": {
                return CONTRACT_BYTECODE;
            }
            default : {
                throw new IllegalArgumentException("Unknown token kyc status " + name);
            }
        }
    }
}
