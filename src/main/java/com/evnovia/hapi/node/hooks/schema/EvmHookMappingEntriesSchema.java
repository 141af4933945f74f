/*
 * Defines the two fields of EvmHookMappingEntries: the bytes field mappingSlot (number 1) and the
 * repeated message field entries (number 2). getField maps a field number back to these shared
 * definitions. valid accepts a definition only when it is the same instance getField returns for
 * its number.
 */
package com.evnovia.hapi.node.hooks.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the EvmHookMappingEntries message.
 */
public final class EvmHookMappingEntriesSchema implements Schema {
    /**
     * Field "mappingSlot" (number 1).
     */
    public static final FieldDefinition MAPPING_SLOT = new FieldDefinition("mappingSlot", FieldType.BYTES, false, false, false, 1);

    /**
     * Field "entries" (number 2), repeated.
     */
    public static final FieldDefinition ENTRIES = new FieldDefinition("entries", FieldType.MESSAGE, true, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Any number other than 1 or 2 gives null, which a parser can treat as an unknown field.
        return switch (fieldNumber) {
            case 1 -> MAPPING_SLOT;
            case 2 -> ENTRIES;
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
        // Compares by reference, so a definition from another schema with a matching number fails;
        // EvmHookSchema.SPEC has number 1 but is not MAPPING_SLOT, so this returns false.
        return field != null && getField(field.number()) == field;
    }
}
