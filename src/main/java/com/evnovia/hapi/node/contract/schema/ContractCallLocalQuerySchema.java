/*
 * Maps the six fields of the ContractCallLocalQuery message to numbered FieldDefinition constants,
 * and lets callers look them up by number or check that a definition belongs to this schema.
 * getField turns a field number into the matching constant. valid builds on getField: it looks up
 * the number that a definition carries and compares the result by identity. All state is static
 * and final, so neither method needs an instance or a particular call order.
 */
package com.evnovia.hapi.node.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ContractCallLocalQuery message.
 */
public final class ContractCallLocalQuerySchema implements Schema {
    /**
     * Field "header" (number 1).
     */
    public static final FieldDefinition HEADER = new FieldDefinition("header", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "contractID" (number 2).
     */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contractID", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "gas" (number 3).
     */
    public static final FieldDefinition GAS = new FieldDefinition("gas", FieldType.INT64, false, false, false, 3);

    /**
     * Field "functionParameters" (number 4).
     */
    public static final FieldDefinition FUNCTION_PARAMETERS = new FieldDefinition("functionParameters", FieldType.BYTES, false, false, false, 4);

    /**
     * Field "maxResultSize" (number 5).
     */
    public static final FieldDefinition MAX_RESULT_SIZE = new FieldDefinition("maxResultSize", FieldType.INT64, false, false, false, 5);

    /**
     * Field "sender_id" (number 6).
     */
    public static final FieldDefinition SENDER_ID = new FieldDefinition("sender_id", FieldType.MESSAGE, false, false, false, 6);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The switch returns the same constant instance on every call, so results can be compared
        // with ==. For example, 5 yields MAX_RESULT_SIZE, while 7, 0 or any negative number yields
        // null.
        return switch (fieldNumber) {
            case 1 -> HEADER;
            case 2 -> CONTRACT_ID;
            case 3 -> GAS;
            case 4 -> FUNCTION_PARAMETERS;
            case 5 -> MAX_RESULT_SIZE;
            case 6 -> SENDER_ID;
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
        // The null test comes first, so field.number() is never called on null and a null argument
        // just returns false.
        return field != null && getField(field.number()) == field;
    }
}
