/*
 * Defines ProofKey as an unsigned 64-bit node id with key bytes, and resolves field numbers to
 * these definitions.
 */
package com.evnovia.hapi.node.state.history.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ProofKey message.
 */
public final class ProofKeySchema implements Schema {
    /**
     * Field "node_id" (number 1).
     */
    public static final FieldDefinition NODE_ID = new FieldDefinition("node_id", FieldType.UINT64, false, false, false, 1);

    /**
     * Field "key" (number 2).
     */
    public static final FieldDefinition KEY = new FieldDefinition("key", FieldType.BYTES, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Returns null for any number but 1 or 2; here node_id is number 1, whereas in
        // ConstructionNodeIdSchema node_id is number 2.
        return switch (fieldNumber) {
            case 1 -> NODE_ID;
            case 2 -> KEY;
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
        // Passing ConstructionNodeIdSchema.NODE_ID fails: its number is 2, getField(2) returns
        // KEY, and the identity test sees different objects.
        return field != null && getField(field.number()) == field;
    }
}
