/*
 * Defines the four fields of HookCreationDetails: the enum extension_point (1), the int64 hook_id
 * (2), the message evm_hook (3), which is a member of a oneof, and the message admin_key (4).
 * getField resolves a field number to its shared definition. valid accepts a definition only when
 * it is that exact instance, so a definition from another schema never passes.
 */
package com.evnovia.hapi.node.hooks.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the HookCreationDetails message.
 */
public final class HookCreationDetailsSchema implements Schema {
    /**
     * Field "extension_point" (number 1).
     */
    public static final FieldDefinition EXTENSION_POINT = new FieldDefinition("extension_point", FieldType.ENUM, false, false, false, 1);

    /**
     * Field "hook_id" (number 2).
     */
    public static final FieldDefinition HOOK_ID = new FieldDefinition("hook_id", FieldType.INT64, false, false, false, 2);

    /**
     * Field "evm_hook" (number 3), a member of a oneof.
     */
    public static final FieldDefinition EVM_HOOK = new FieldDefinition("evm_hook", FieldType.MESSAGE, false, false, true, 3);

    /**
     * Field "admin_key" (number 4).
     */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("admin_key", FieldType.MESSAGE, false, false, false, 4);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Covers numbers 1 through 4; any other number, including 0 and negatives, yields null.
        return switch (fieldNumber) {
            case 1 -> EXTENSION_POINT;
            case 2 -> HOOK_ID;
            case 3 -> EVM_HOOK;
            case 4 -> ADMIN_KEY;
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
        // A null argument returns false before any lookup; otherwise the definition must be the
        // identical object stored for its number, so HOOK_ID passes while
        // EvmHookSchema.STORAGE_UPDATES, also number 2, fails.
        return field != null && getField(field.number()) == field;
    }
}
