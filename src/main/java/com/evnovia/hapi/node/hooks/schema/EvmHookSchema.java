/*
 * Defines the fields of EvmHook, the message field spec (1) and the repeated message field
 * storage_updates (2), which EvmHookProtoCodec uses both to write and to recognize tags. valid
 * accepts only the instances held here.
 */
package com.evnovia.hapi.node.hooks.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the EvmHook message.
 */
public final class EvmHookSchema implements Schema {
    /**
     * Field "spec" (number 1).
     */
    public static final FieldDefinition SPEC = new FieldDefinition("spec", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "storage_updates" (number 2), repeated.
     */
    public static final FieldDefinition STORAGE_UPDATES = new FieldDefinition("storage_updates", FieldType.MESSAGE, true, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // A null result is what sends a parsed field number down the unknown-field path in
        // EvmHookProtoCodec.
        return switch (fieldNumber) {
            case 1 -> SPEC;
            case 2 -> STORAGE_UPDATES;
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
        // Requires the identical instance, so EvmHookMappingEntriesSchema.ENTRIES (number 2) is
        // not valid here even though getField(2) returns STORAGE_UPDATES.
        return field != null && getField(field.number()) == field;
    }
}
