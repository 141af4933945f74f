/*
 * Declares the fields of the ExecutedInitcode message, the created contract and two initcode
 * fields, and resolves a field number to its definition. The two initcode fields, one a message
 * and one raw bytes, both pass true as the last FieldDefinition flag, unlike CONTRACT_ID.
 */
package com.evnovia.hapi.block.stream.trace.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ExecutedInitcode message: the initcode a contract creation executed.
 */
public final class ExecutedInitcodeSchema implements Schema {
    /**
     * Field "contract_id" (number 1), the contract created.
     */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contract_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "initcode_bookends" (number 2), the bytecode around the initcode.
     */
    public static final FieldDefinition INITCODE_BOOKENDS = new FieldDefinition("initcode_bookends", FieldType.MESSAGE, false, false, true, 2);

    /**
     * Field "explicit_initcode" (number 3), the initcode itself.
     */
    public static final FieldDefinition EXPLICIT_INITCODE = new FieldDefinition("explicit_initcode", FieldType.BYTES, false, false, true, 3);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 3 map to the three constants in declaration order; any other number gives
        // null.
        return switch (fieldNumber) {
            case 1 -> CONTRACT_ID;
            case 2 -> INITCODE_BOOKENDS;
            case 3 -> EXPLICIT_INITCODE;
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
        // A null field returns false before the lookup, and any field other than these exact
        // constants fails the reference comparison even if its number matches.
        return field != null && getField(field.number()) == field;
    }
}
