/*
 * Declares the two MESSAGE-typed fields of a rate-set message, numbers 1 and 2. getField maps
 * numbers back to those constants, and valid relies on getField to confirm a definition belongs
 * here.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ExchangeRateSet message.
 */
public final class ExchangeRateSetSchema implements Schema {
    /**
     * Field "currentRate" (number 1).
     */
    public static final FieldDefinition CURRENT_RATE = new FieldDefinition("currentRate", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "nextRate" (number 2).
     */
    public static final FieldDefinition NEXT_RATE = new FieldDefinition("nextRate", FieldType.MESSAGE, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // A number added to the message needs both a new constant and a case here; otherwise
        // getField returns null for it and valid rejects the new constant too.
        return switch (fieldNumber) {
            case 1 -> CURRENT_RATE;
            case 2 -> NEXT_RATE;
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
        // Returns false for null and for definitions from other schemas, even when they share a
        // number, since the check compares references against CURRENT_RATE or NEXT_RATE.
        return field != null && getField(field.number()) == field;
    }
}
