package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
* Kyc status for this token and account pair.
* <p>
* This enumeration describes the status of the account in relation to
* the `kyc_key` for the `TokenGrantKyc` and `TokenRevokeKyc` transactions.
*/
public enum TokenKycStatus implements EnumWithProtoMetadata {
    /** A KYC status of NOT_APPLICABLE means there is no `kyc_key` for this token. */
    KYC_NOT_APPLICABLE(0, "KycNotApplicable"),
    /**
     * A KYC status of GRANTED means the `kyc_key` has given KYC for this token
     * to the associated account.
     */
    GRANTED(1, "Granted"),
    /**
     * A KYC status of REVOKED means the `kyc_key` has revoked KYC for this token
     * to the associated account.
     */
    REVOKED(2, "Revoked");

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
    TokenKycStatus(final int protoOrdinal, final String protoName) {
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
    public static TokenKycStatus fromProtobufOrdinal(final int ordinal) {
        // Only 0, 1 and 2 map to a value. Any other number throws rather than falling back to
        // KYC_NOT_APPLICABLE.
        return switch(ordinal) {
            case 0 -> KYC_NOT_APPLICABLE;
            case 1 -> GRANTED;
            case 2 -> REVOKED;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * Accepts either the constant name or the protoName, matched case-sensitively, so "granted" is
     * rejected. A null str throws NullPointerException from the switch, and any other text throws
     * IllegalArgumentException.
     */
    public static TokenKycStatus fromString(final String str) {
        return switch(str) {
            case "KYC_NOT_APPLICABLE" -> KYC_NOT_APPLICABLE;
            case "GRANTED" -> GRANTED;
            case "REVOKED" -> REVOKED;
            case "KycNotApplicable" -> KYC_NOT_APPLICABLE;
            case "Granted" -> GRANTED;
            case "Revoked" -> REVOKED;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + str);
        };
    }
}
