package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
* Freeze status for this token for a specific account.
* <p>
* This enumeration describes the status of the account in relation to the
* `freeze_key` for the `TokenFreezeAccount` and `TokenUnfreezeAccount`
* transactions.
*/
public enum TokenFreezeStatus implements EnumWithProtoMetadata {
    /** A freeze status NOT_APPLICABLE means there is no `freeze_key` for this token. */
    FREEZE_NOT_APPLICABLE(0, "FreezeNotApplicable"),
    /** A freeze status of FROZEN means the `freeze_key` has put the account on freeze. */
    FROZEN(1, "Frozen"),
    /** A freeze status of UNFROZEN means the `freeze_key` has released the account from freeze. */
    UNFROZEN(2, "Unfrozen");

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
    TokenFreezeStatus(final int protoOrdinal, final String protoName) {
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
    public static TokenFreezeStatus fromProtobufOrdinal(final int ordinal) {
        // Only 0, 1 and 2 map to a value. Any other number throws rather than falling back to
        // FREEZE_NOT_APPLICABLE.
        return switch(ordinal) {
            case 0 -> FREEZE_NOT_APPLICABLE;
            case 1 -> FROZEN;
            case 2 -> UNFROZEN;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * Accepts either the constant name or the protoName, matched case-sensitively, so "frozen" is
     * rejected. A null str throws NullPointerException from the switch, and any other text throws
     * IllegalArgumentException.
     */
    public static TokenFreezeStatus fromString(final String str) {
        return switch(str) {
            case "FREEZE_NOT_APPLICABLE" -> FREEZE_NOT_APPLICABLE;
            case "FROZEN" -> FROZEN;
            case "UNFROZEN" -> UNFROZEN;
            case "FreezeNotApplicable" -> FREEZE_NOT_APPLICABLE;
            case "Frozen" -> FROZEN;
            case "Unfrozen" -> UNFROZEN;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + str);
        };
    }
}
