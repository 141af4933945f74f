package com.evnovia.hapi.node.addressbook.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Deletes an existing registered node.
 */
public final class RegisteredNodeDeleteTransactionBodySchema implements Schema {

    // No instances
    private RegisteredNodeDeleteTransactionBodySchema() {}

    /**
     * The unique identifier of the node to be deleted.
     */
    public static final FieldDefinition REGISTERED_NODE_ID = new FieldDefinition("registered_node_id", FieldType.UINT64, false, false, false, 1);

    /**
     * Check to see if this is a valid FieldDefinition for this schema.
     *
     * @param f The field definition to check.
     * @return {@code true} if the is not null and is valid, otherwise {@code false}.
     */
    public static boolean valid(final FieldDefinition f) {
        // Null yields false without reading number().
        // RegisteredNodeUpdateTransactionBodySchema.REGISTERED_NODE_ID also has number 1, but it
        // is a separate instance, so it fails this identity check.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Get a FieldDefinition by field number
     *
     * @param fieldNumber The field number
     * @return A FieldDefinition or null if not found.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Number 1 is the only mapping, and every other number gives null.
        return switch(fieldNumber) {
            case 1 -> REGISTERED_NODE_ID;
            default -> null;
        };
    }
}
