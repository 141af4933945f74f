package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * The required properties of an Endpoint for a consensus node
 */
public final class ClprEndpointPublicationSchema implements Schema {

    // Private constructor to avoid instantiation
    private ClprEndpointPublicationSchema() {}

    /**
     * Field declaration for the "endpoint" field.
     * The endpoint for the target blockchain network.
     */
    public static final FieldDefinition ENDPOINT = new FieldDefinition("endpoint", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Method for quick validation.
     */
    public static boolean valid(final FieldDefinition f) {
        // Null or any definition other than ENDPOINT fails.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Exposed for completeness. Field definitions for all the fields defined in this schema.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            // The endpoint is a nested message and the only field.
            case 1 -> ENDPOINT;
            // Numbers other than 1 give null.
            default -> null;
        };
    }
}
