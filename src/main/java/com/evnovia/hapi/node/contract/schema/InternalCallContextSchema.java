/*
 * Describes the InternalCallContext message as three fields numbered 1 to 3: gas and value, both
 * unsigned 64-bit, and callData as bytes. getField and valid both key on these numbers, so
 * renumbering a constant means changing its case in the switch as well.
 */
package com.evnovia.hapi.node.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the InternalCallContext message.
 */
public final class InternalCallContextSchema implements Schema {
    /**
     * Field "gas" (number 1).
     */
    public static final FieldDefinition GAS = new FieldDefinition("gas", FieldType.UINT64, false, false, false, 1);

    /**
     * Field "value" (number 2).
     */
    public static final FieldDefinition VALUE = new FieldDefinition("value", FieldType.UINT64, false, false, false, 2);

    /**
     * Field "callData" (number 3).
     */
    public static final FieldDefinition CALL_DATA = new FieldDefinition("callData", FieldType.BYTES, false, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1, 2 and 3 resolve; every other number returns null.
        return switch (fieldNumber) {
            case 1 -> GAS;
            case 2 -> VALUE;
            case 3 -> CALL_DATA;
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
        // True only when the switch maps the definition's number back to that same instance; null
        // gives false.
        return field != null && getField(field.number()) == field;
    }
}
