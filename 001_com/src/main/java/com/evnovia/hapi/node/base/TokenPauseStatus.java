package com.evnovia.hapi.node.base;

import com.evnovia.pbj.runtime.EnumWithProtoMetadata;

/**
* Pause status for this token.
* A "paused" token cannot be transferred or burned; it also cannot be
* associated to any accounts.
* <p>
* Note that for legacy reasons, this is translated into a boolean
* for the fields `TokenInfo.pause_status`.<br/>
* In those cases, Pause Not Applicable and unpaused are translated
* to false, whereas paused is translated to true.
* This field is intended for use in `TokenCreate` and `TokenUpdate`
* transactions where true/false is not sufficient.<br/>
* In the case of a token made un-pausable by clearing the pause key,
* `PauseNotApplicable` is the more accurate value.
*/
public enum TokenPauseStatus implements EnumWithProtoMetadata {
    /** A pause status NOT_APPLICABLE means there is no`pause_key` for this token. */
    PAUSE_NOT_APPLICABLE(0, "PauseNotApplicable"),
    /** A pause status of PAUSED means the `pause_key` has set this token to "paused" status. */
    PAUSED(1, "Paused"),
    /** A pause status of UNPAUSED means the `pause_key` has set this token to unpaused status. */
    UNPAUSED(2, "Unpaused");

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
    TokenPauseStatus(final int protoOrdinal, final String protoName) {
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
    public static TokenPauseStatus fromProtobufOrdinal(final int ordinal) {
        // Only 0, 1 and 2 map to a value. Any other number throws. The boolean form described
        // above is not produced here; PAUSE_NOT_APPLICABLE and UNPAUSED stay distinct.
        return switch(ordinal) {
            case 0 -> PAUSE_NOT_APPLICABLE;
            case 1 -> PAUSED;
            case 2 -> UNPAUSED;
            default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
        };
    }

    /**
     * Accepts either the constant name or the protoName, matched case-sensitively, so "paused" is
     * rejected. A null str throws NullPointerException from the switch, and any other text throws
     * IllegalArgumentException.
     */
    public static TokenPauseStatus fromString(final String str) {
        return switch(str) {
            case "PAUSE_NOT_APPLICABLE" -> PAUSE_NOT_APPLICABLE;
            case "PAUSED" -> PAUSED;
            case "UNPAUSED" -> UNPAUSED;
            case "PauseNotApplicable" -> PAUSE_NOT_APPLICABLE;
            case "Paused" -> PAUSED;
            case "Unpaused" -> UNPAUSED;
            default -> throw new IllegalArgumentException("Unknown token kyc status " + str);
        };
    }
}
