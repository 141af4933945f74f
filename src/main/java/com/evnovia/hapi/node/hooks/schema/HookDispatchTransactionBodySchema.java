/*
 * Resolves HookDispatchTransactionBody field numbers to their constants. All three are marked as
 * members of one oneof, so under protobuf rules a message sets at most one of them.
 */
package com.evnovia.hapi.node.hooks.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the HookDispatchTransactionBody message.
 */
public final class HookDispatchTransactionBodySchema implements Schema {
    /**
     * Field "hook_id_to_delete" (number 1), a member of a oneof.
     */
    public static final FieldDefinition HOOK_ID_TO_DELETE = new FieldDefinition("hook_id_to_delete", FieldType.MESSAGE, false, false, true, 1);

    /**
     * Field "creation" (number 2), a member of a oneof.
     */
    public static final FieldDefinition CREATION = new FieldDefinition("creation", FieldType.MESSAGE, false, false, true, 2);

    /**
     * Field "execution" (number 3), a member of a oneof.
     */
    public static final FieldDefinition EXECUTION = new FieldDefinition("execution", FieldType.MESSAGE, false, false, true, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The numbers run contiguously from 1 to 3. Zero, negatives and anything above 3 return
        // null.
        return switch (fieldNumber) {
            case 1 -> HOOK_ID_TO_DELETE;
            case 2 -> CREATION;
            case 3 -> EXECUTION;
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
        // The definition must be the very object that getField returns for its number. CREATION
        // passes, but HookExecutionSchema.CALL fails even though it also carries number 2.
        return field != null && getField(field.number()) == field;
    }
}
