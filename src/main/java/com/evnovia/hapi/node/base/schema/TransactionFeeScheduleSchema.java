/*
 * Maps the three fields of the TransactionFeeSchedule message, the transaction type and its fee
 * data, to shared definitions by number, and validates a definition by identity against that
 * lookup.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TransactionFeeSchedule message, the fee schedule of one transaction type.
 */
public final class TransactionFeeScheduleSchema implements Schema {
    /**
     * Field "evnoviaFunctionality" (number 1), the transaction type the fees apply to.
     */
    public static final FieldDefinition EVNOVIA_FUNCTIONALITY = new FieldDefinition("evnoviaFunctionality", FieldType.ENUM, false, false, false, 1);

    /**
     * Field "feeData" (number 2), the single set of fee data.
     */
    public static final FieldDefinition FEE_DATA = new FieldDefinition("feeData", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "fees" (number 3), the repeated sets of fee data.
     */
    public static final FieldDefinition FEES = new FieldDefinition("fees", FieldType.MESSAGE, true, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Number 2 is the single fee data field and number 3 its repeated counterpart. Both are
        // message typed and are told apart only by number, and anything outside 1 to 3 returns
        // null.
        return switch (fieldNumber) {
            case 1 -> EVNOVIA_FUNCTIONALITY;
            case 2 -> FEE_DATA;
            case 3 -> FEES;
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
        // TokenIDSchema.TOKEN_NUM is also number 3, but getField(3) returns FEES, a different
        // object, so it is not valid here.
        return field != null && getField(field.number()) == field;
    }
}
