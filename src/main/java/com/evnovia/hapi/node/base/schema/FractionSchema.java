/*
 * Holds the numerator and denominator fields of Fraction as INT64 constants and lets callers find
 * them by number or confirm that a definition belongs here.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the Fraction message, a rational number.
 */
public final class FractionSchema implements Schema {
    /**
     * Field "numerator" (number 1), the numerator.
     */
    public static final FieldDefinition NUMERATOR = new FieldDefinition("numerator", FieldType.INT64, false, false, false, 1);

    /**
     * Field "denominator" (number 2), the denominator.
     */
    public static final FieldDefinition DENOMINATOR = new FieldDefinition("denominator", FieldType.INT64, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only numbers 1 and 2 resolve, and other numbers return null. The lookup does no
        // arithmetic and places no rule on field values, such as a zero denominator.
        return switch (fieldNumber) {
            case 1 -> NUMERATOR;
            case 2 -> DENOMINATOR;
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
        // True only for the NUMERATOR or DENOMINATOR objects themselves. Null, or a definition
        // with the same number from another schema, returns false.
        return field != null && getField(field.number()) == field;
    }
}
