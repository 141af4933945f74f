package com.evnovia.hapi.node.addressbook.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Creates a new registered node.
 */
public final class RegisteredNodeCreateTransactionBodySchema implements Schema {

    // No instances
    private RegisteredNodeCreateTransactionBodySchema() {}

    /**
     * The administrative key that has authority over updating or deleting the registered node.
     */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("admin_key", FieldType.MESSAGE, false, false, false, 1);

    /**
     * A short description of the registered node.
     */
    public static final FieldDefinition DESCRIPTION = new FieldDefinition("description", FieldType.STRING, false, false, false, 2);

    /**
     * A list of service endpoints where the registered node can be reached.
     */
    public static final FieldDefinition SERVICE_ENDPOINT = new FieldDefinition("service_endpoint", FieldType.MESSAGE, true, false, false, 3);

    /**
     * Check to see if this is a valid FieldDefinition for this schema.
     *
     * @param f The field definition to check.
     * @return {@code true} if the is not null and is valid, otherwise {@code false}.
     */
    public static boolean valid(final FieldDefinition f) {
        // Only the same instance passes. RegisteredNodeUpdateTransactionBodySchema.ADMIN_KEY has
        // number 2, so here it resolves to DESCRIPTION and fails.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Get a FieldDefinition by field number
     *
     * @param fieldNumber The field number
     * @return A FieldDefinition or null if not found.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1 to 3 are defined, and anything else returns null. There is no id field in this
        // body, so ADMIN_KEY takes number 1.
        return switch(fieldNumber) {
            case 1 -> ADMIN_KEY;
            case 2 -> DESCRIPTION;
            case 3 -> SERVICE_ENDPOINT;
            default -> null;
        };
    }
}
