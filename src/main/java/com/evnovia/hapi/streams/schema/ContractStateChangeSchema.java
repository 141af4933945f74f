/*
 * Maps field numbers 1 and 2 of the ContractStateChange message to FieldDefinition constants.
 * valid relies on getField.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the ContractStateChange message: its fields and their numbers.
 */
public final class ContractStateChangeSchema implements Schema {

    private ContractStateChangeSchema() {}

    public static final FieldDefinition CONTRACT_ID =
            new FieldDefinition("contract_id", FieldType.MESSAGE, false, false, false, 1);
    /**
     * STORAGE_CHANGES is the only field here whose first boolean flag is true.
     */
    public static final FieldDefinition STORAGE_CHANGES =
            new FieldDefinition("storage_changes", FieldType.MESSAGE, true, false, false, 2);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1 and 2 resolve; all other numbers give null.
        return switch (fieldNumber) {
            case 1 -> CONTRACT_ID;
            case 2 -> STORAGE_CHANGES;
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
        // Only this class's own objects pass. ContractBytecodeSchema.CONTRACT_ID also has number 1
        // but is rejected.
        return field != null && getField(field.number()) == field;
    }
}
