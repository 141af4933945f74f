/*
 * Maps the TransactionSidecarRecord message's field numbers 1 to 5 to shared FieldDefinition
 * constants. getField resolves a number to its constant, and valid checks by identity. Fields 3, 4
 * and 5 all set the fifth boolean flag, which the first two fields leave false.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the TransactionSidecarRecord message: its fields and their numbers.
 */
public final class TransactionSidecarRecordSchema implements Schema {

    private TransactionSidecarRecordSchema() {}

    public static final FieldDefinition CONSENSUS_TIMESTAMP =
            new FieldDefinition("consensus_timestamp", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition MIGRATION =
            new FieldDefinition("migration", FieldType.BOOL, false, false, false, 2);
    /**
     * Field 3 is the first of three MESSAGE fields, with actions and bytecode, that set the fifth
     * flag and no other.
     */
    public static final FieldDefinition STATE_CHANGES =
            new FieldDefinition("state_changes", FieldType.MESSAGE, false, false, true, 3);
    public static final FieldDefinition ACTIONS =
            new FieldDefinition("actions", FieldType.MESSAGE, false, false, true, 4);
    public static final FieldDefinition BYTECODE =
            new FieldDefinition("bytecode", FieldType.MESSAGE, false, false, true, 5);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 5 map in order. Anything else, including 0 and negatives, gives null.
        return switch (fieldNumber) {
            case 1 -> CONSENSUS_TIMESTAMP;
            case 2 -> MIGRATION;
            case 3 -> STATE_CHANGES;
            case 4 -> ACTIONS;
            case 5 -> BYTECODE;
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
        // A definition counts only if it is the identical constant for its number. Null, or a copy
        // from elsewhere, gives false.
        return field != null && getField(field.number()) == field;
    }
}
