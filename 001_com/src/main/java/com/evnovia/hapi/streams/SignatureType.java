package com.evnovia.hapi.streams;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
 * Declaration order matters here: SignatureObject.Builder takes values()[0] as its default type.
 */
public enum SignatureType implements EnumWithProtoMetadata {
    SIGNATURE_TYPE_UNKNOWN(0, "SIGNATURE_TYPE_UNKNOWN"),
    SHA_384_WITH_RSA(1, "SHA_384_WITH_RSA"),
    ;

    private final int protoOrdinal;
    private final String protoName;

    SignatureType(final int protoOrdinal, final String protoName) {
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
    public static SignatureType fromProtobufOrdinal(final int ordinal) {
        // Only ordinals 0 and 1 are known. Every other number throws IllegalArgumentException.
        switch(ordinal) {
            case 0: {
                return SIGNATURE_TYPE_UNKNOWN;
            }
            case 1: {
                return SHA_384_WITH_RSA;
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
    public static SignatureType fromString(final String name) {
        // Names must match exactly. A null name throws NullPointerException, and any other name
        // throws IllegalArgumentException.
        switch(name) {
            case "SIGNATURE_TYPE_UNKNOWN": {
                return SIGNATURE_TYPE_UNKNOWN;
            }
            case "SHA_384_WITH_RSA": {
                return SHA_384_WITH_RSA;
            }
            default : {
                throw new IllegalArgumentException("Unknown token kyc status " + name);
            }
        }
    }
}
