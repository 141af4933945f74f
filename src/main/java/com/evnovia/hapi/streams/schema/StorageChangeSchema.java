/*
 * Maps the StorageChange message's field numbers 1 to 3, all of them BYTES fields, to shared
 * FieldDefinition constants. getField resolves a number to its constant, and valid checks by
 * identity.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the StorageChange message: its fields and their numbers.
 */
public final class StorageChangeSchema implements Schema {

    private StorageChangeSchema() {}

    public static final FieldDefinition SLOT =
            new FieldDefinition("slot", FieldType.BYTES, false, false, false, 1);
    public static final FieldDefinition VALUE_READ =
            new FieldDefinition("value_read", FieldType.BYTES, false, false, false, 2);
    /**
     * Field 3 is the only definition here with its second boolean flag set. Slot and value_read
     * leave every flag false.
     */
    public static final FieldDefinition VALUE_WRITTEN =
            new FieldDefinition("value_written", FieldType.BYTES, false, true, false, 3);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers other than 1, 2 and 3 return null.
        return switch (fieldNumber) {
            case 1 -> SLOT;
            case 2 -> VALUE_READ;
            case 3 -> VALUE_WRITTEN;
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
        // Object identity is required: a different instance with number 3 fails even if its values
        // match. Null gives false.
        return field != null && getField(field.number()) == field;
    }
}
