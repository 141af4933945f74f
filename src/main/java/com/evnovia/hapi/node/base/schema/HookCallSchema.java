/*
 * Declares the hook_id and evm_hook_call fields of HookCall and resolves field numbers to them,
 * with valid built on getField.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the HookCall message, a call to an existing hook.
 */
public final class HookCallSchema implements Schema {
    /**
     * Field "hook_id" (number 1), the id of the hook to call, a member of the id oneof.
     */
    public static final FieldDefinition HOOK_ID = new FieldDefinition("hook_id", FieldType.INT64, false, false, true, 1);

    /**
     * Field "evm_hook_call" (number 3), the EVM call to the hook, a member of the call_spec oneof.
     */
    public static final FieldDefinition EVM_HOOK_CALL = new FieldDefinition("evm_hook_call", FieldType.MESSAGE, false, false, true, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // There is no field 2, so getField(2) returns null, as do all numbers other than 1 and 3.
        // Callers must not assume the field numbers run without gaps.
        return switch (fieldNumber) {
            case 1 -> HOOK_ID;
            case 3 -> EVM_HOOK_CALL;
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
        // A definition numbered 2 from elsewhere, such as HookIdSchema.HOOK_ID, fails because the
        // lookup gives null. HookIdSchema's hook_id is also a different object from this HOOK_ID,
        // even though the two share a name.
        return field != null && getField(field.number()) == field;
    }
}
