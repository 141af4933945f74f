/*
 * Declares the data and gas_limit fields of EvmHookCall and maps their numbers to the static
 * constants. valid checks a definition by looking up its number with getField and comparing the
 * result by reference.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the EvmHookCall message, the call data and gas limit of a call to an EVM hook.
 */
public final class EvmHookCallSchema implements Schema {
    /**
     * Field "data" (number 1), the call data passed to the hook.
     */
    public static final FieldDefinition DATA = new FieldDefinition("data", FieldType.BYTES, false, false, false, 1);

    /**
     * Field "gas_limit" (number 2), the gas limit for the call.
     */
    public static final FieldDefinition GAS_LIMIT = new FieldDefinition("gas_limit", FieldType.UINT64, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Number 1 gives the BYTES call data and 2 gives the UINT64 gas limit; every other number
        // gives null.
        return switch (fieldNumber) {
            case 1 -> DATA;
            case 2 -> GAS_LIMIT;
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
        // A null field returns false, and so does a field from another schema. For example,
        // FractionSchema.DENOMINATOR has number 2, but getField(2) here yields GAS_LIMIT, a
        // different object.
        return field != null && getField(field.number()) == field;
    }
}
