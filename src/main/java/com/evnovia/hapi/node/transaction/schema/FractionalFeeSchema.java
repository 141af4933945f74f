/*
 * Describes a fractional-fee message with four fields: a MESSAGE at number 1, INT64 values at 2
 * and 3, and a BOOL at 4, none repeated or in a oneof. getField turns a number into its constant.
 * valid checks a definition against getField's answer for that definition's own number, so both
 * depend on the cases below covering every declared constant.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the FractionalFee message.
 */
public final class FractionalFeeSchema implements Schema {
    /**
     * Field "fractional_amount" (number 1).
     */
    public static final FieldDefinition FRACTIONAL_AMOUNT = new FieldDefinition("fractional_amount", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "minimum_amount" (number 2).
     */
    public static final FieldDefinition MINIMUM_AMOUNT = new FieldDefinition("minimum_amount", FieldType.INT64, false, false, false, 2);

    /**
     * Field "maximum_amount" (number 3).
     */
    public static final FieldDefinition MAXIMUM_AMOUNT = new FieldDefinition("maximum_amount", FieldType.INT64, false, false, false, 3);

    /**
     * Field "net_of_transfers" (number 4).
     */
    public static final FieldDefinition NET_OF_TRANSFERS = new FieldDefinition("net_of_transfers", FieldType.BOOL, false, false, false, 4);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The four cases are 1 to 4 in order; 5, 0 or a negative number falls through to null.
        return switch (fieldNumber) {
            case 1 -> FRACTIONAL_AMOUNT;
            case 2 -> MINIMUM_AMOUNT;
            case 3 -> MAXIMUM_AMOUNT;
            case 4 -> NET_OF_TRANSFERS;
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
        // A definition is valid only when it is the identical object this class holds. For
        // instance, NodeStakeSchema.REWARD_RATE has number 4, but getField(4) returns
        // NET_OF_TRANSFERS, so the result is false.
        return field != null && getField(field.number()) == field;
    }
}
