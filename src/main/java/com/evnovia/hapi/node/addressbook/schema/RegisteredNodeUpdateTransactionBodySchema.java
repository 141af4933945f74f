package com.evnovia.hapi.node.addressbook.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Updates an existing registered node.
 */
public final class RegisteredNodeUpdateTransactionBodySchema implements Schema {

    // No instances
    private RegisteredNodeUpdateTransactionBodySchema() {}

    /**
     * The unique identifier of the node to be updated.
     */
    public static final FieldDefinition REGISTERED_NODE_ID = new FieldDefinition("registered_node_id", FieldType.UINT64, false, false, false, 1);

    /**
     * The new administrative key that has authority over updating or deleting the registered node.
     */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("admin_key", FieldType.MESSAGE, false, false, false, 2);

    /**
     * A new description of the registered node.
     */
    public static final FieldDefinition DESCRIPTION = new FieldDefinition("description", FieldType.STRING, false, true, false, 3);

    /**
     * A list of new service endpoints where the registered node can be reached.
     */
    public static final FieldDefinition SERVICE_ENDPOINT = new FieldDefinition("service_endpoint", FieldType.MESSAGE, true, false, false, 4);

    /**
     * Check to see if this is a valid FieldDefinition for this schema.
     *
     * @param f The field definition to check.
     * @return {@code true} if the is not null and is valid, otherwise {@code false}.
     */
    public static boolean valid(final FieldDefinition f) {
        // Identity check. The create body's DESCRIPTION has number 2, which maps to ADMIN_KEY
        // here, so it is rejected.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Get a FieldDefinition by field number
     *
     * @param fieldNumber The field number
     * @return A FieldDefinition or null if not found.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 4 are mapped and others return null. The id at 1 moves admin key,
        // description and endpoints each one number above their places in the create body.
        return switch(fieldNumber) {
            case 1 -> REGISTERED_NODE_ID;
            case 2 -> ADMIN_KEY;
            case 3 -> DESCRIPTION;
            case 4 -> SERVICE_ENDPOINT;
            default -> null;
        };
    }
}
