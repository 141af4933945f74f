/*
 * Defines the fields of EvmHookStorageUpdate: the message fields storage_slot (1) and
 * mapping_entries (2), which are both members of a oneof, so an update carries one or the other.
 * getField maps numbers to these definitions, and valid checks definitions against them by
 * identity.
 */
package com.evnovia.hapi.node.hooks.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the EvmHookStorageUpdate message.
 */
public final class EvmHookStorageUpdateSchema implements Schema {
    /**
     * Field "storage_slot" (number 1), a member of a oneof.
     */
    public static final FieldDefinition STORAGE_SLOT = new FieldDefinition("storage_slot", FieldType.MESSAGE, false, false, true, 1);

    /**
     * Field "mapping_entries" (number 2), a member of a oneof.
     */
    public static final FieldDefinition MAPPING_ENTRIES = new FieldDefinition("mapping_entries", FieldType.MESSAGE, false, false, true, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 and 2 map to their oneof members; any other number gives null.
        return switch (fieldNumber) {
            case 1 -> STORAGE_SLOT;
            case 2 -> MAPPING_ENTRIES;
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
        // EvmHookMappingEntriesSchema.ENTRIES has number 2, but getField(2) returns
        // MAPPING_ENTRIES, a different object, so this returns false.
        return field != null && getField(field.number()) == field;
    }
}
