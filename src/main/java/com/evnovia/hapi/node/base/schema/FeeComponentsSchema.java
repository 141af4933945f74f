/*
 * Defines the eleven INT64 fields of FeeComponents, numbered 1 to 11 without gaps, as static
 * constants, and converts between field numbers and those constants. getField is a switch from
 * number to constant. valid asks getField for a definition's own number and accepts the definition
 * only if the identical object is returned. The class keeps no state beyond the constants, so
 * calls may come in any order.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the FeeComponents message, a set of per-unit fees of a fee schedule.
 */
public final class FeeComponentsSchema implements Schema {
    /**
     * Field "min" (number 1), the lowest fee that can be charged.
     */
    public static final FieldDefinition MIN = new FieldDefinition("min", FieldType.INT64, false, false, false, 1);

    /**
     * Field "max" (number 2), the highest fee that can be charged.
     */
    public static final FieldDefinition MAX = new FieldDefinition("max", FieldType.INT64, false, false, false, 2);

    /**
     * Field "constant" (number 3), the constant fee.
     */
    public static final FieldDefinition CONSTANT = new FieldDefinition("constant", FieldType.INT64, false, false, false, 3);

    /**
     * Field "bpt" (number 4), the fee for bytes used in a transaction.
     */
    public static final FieldDefinition BPT = new FieldDefinition("bpt", FieldType.INT64, false, false, false, 4);

    /**
     * Field "vpt" (number 5), the fee for signature verifications.
     */
    public static final FieldDefinition VPT = new FieldDefinition("vpt", FieldType.INT64, false, false, false, 5);

    /**
     * Field "rbh" (number 6), the rent fee per hour.
     */
    public static final FieldDefinition RBH = new FieldDefinition("rbh", FieldType.INT64, false, false, false, 6);

    /**
     * Field "sbh" (number 7), the fee per slot-hour.
     */
    public static final FieldDefinition SBH = new FieldDefinition("sbh", FieldType.INT64, false, false, false, 7);

    /**
     * Field "gas" (number 8), the gas fee component.
     */
    public static final FieldDefinition GAS = new FieldDefinition("gas", FieldType.INT64, false, false, false, 8);

    /**
     * Field "tv" (number 9), which determines the state TTL.
     */
    public static final FieldDefinition TV = new FieldDefinition("tv", FieldType.INT64, false, false, false, 9);

    /**
     * Field "bpr" (number 10), the fee for bytes per response.
     */
    public static final FieldDefinition BPR = new FieldDefinition("bpr", FieldType.INT64, false, false, false, 10);

    /**
     * Field "sbpr" (number 11), the fee for storage bytes per response.
     */
    public static final FieldDefinition SBPR = new FieldDefinition("sbpr", FieldType.INT64, false, false, false, 11);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Each case number must match the number passed to that constant's constructor, because
        // valid depends on it. If case 9 returned a field built with number 10, valid for that
        // field would look up 10 and fail. Numbers below 1 or above 11 return null.
        return switch (fieldNumber) {
            case 1 -> MIN;
            case 2 -> MAX;
            case 3 -> CONSTANT;
            case 4 -> BPT;
            case 5 -> VPT;
            case 6 -> RBH;
            case 7 -> SBH;
            case 8 -> GAS;
            case 9 -> TV;
            case 10 -> BPR;
            case 11 -> SBPR;
            // The default gives null, not an exception, so a caller that decodes an unknown field
            // number such as 12 must test the result before using it.
            default -> null;
        };
    }

    /**
     * Determine if the given field definition is valid in this schema.
     *
     * @param field The field to check
     * @return True if the field is valid, false otherwise.
     */
    public static boolean valid(final FieldDefinition field) {
        // Adding a twelfth field needs both a constant and a new case. Without the case, getField
        // returns null for the new number and valid reports the new constant as invalid. Null
        // input returns false.
        return field != null && getField(field.number()) == field;
    }
}
