/*
 * Declares two MESSAGE-typed fields for a royalty fee, numbers 1 and 2. getField maps numbers to
 * them, and valid calls getField to confirm a definition is one of these constants.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the RoyaltyFee message.
 */
public final class RoyaltyFeeSchema implements Schema {
    /**
     * Field "exchange_value_fraction" (number 1).
     */
    public static final FieldDefinition EXCHANGE_VALUE_FRACTION = new FieldDefinition("exchange_value_fraction", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "1" (number 2).
     */
    public static final FieldDefinition FALLBACK_FEE = new FieldDefinition("1", FieldType.MESSAGE, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Lookup goes by number alone; the name string given to each FieldDefinition plays no part
        // in which constant comes back.
        return switch (fieldNumber) {
            case 1 -> EXCHANGE_VALUE_FRACTION;
            case 2 -> FALLBACK_FEE;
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
        // Because the check uses field.number() and ==, a definition passes or fails regardless of
        // its name; for number 2, only FALLBACK_FEE itself passes.
        return field != null && getField(field.number()) == field;
    }
}
