package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * The wrapper for endpoint publications in the manifest map: (nodeId) -> EndpointPublication.
 * Used to gather pre-signed endpoint publications from consensus nodes.
 */
public final class ClprEndpointPublicationEntrySchema implements Schema {

    // Private constructor to avoid instantiation
    private ClprEndpointPublicationEntrySchema() {}

    /**
     * Field declaration for the "node_id" field.
     * The node ID of the publishing node (used as map key).
     */
    public static final FieldDefinition NODE_ID = new FieldDefinition("node_id", FieldType.UINT64, false, false, false, 1);

    /**
     * Field declaration for the "publication" field.
     * The pre-signed endpoint publication from the node.
     */
    public static final FieldDefinition PUBLICATION = new FieldDefinition("publication", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Method for quick validation.
     */
    public static boolean valid(final FieldDefinition f) {
        // Identity check. Field number 1 of other schemas fails here even though NODE_ID also has
        // number 1.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Exposed for completeness. Field definitions for all the fields defined in this schema.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            // The node id is a uint64 scalar used as the map key, and the publication is the
            // nested message value.
            case 1 -> NODE_ID;
            case 2 -> PUBLICATION;
            // Unknown numbers return null.
            default -> null;
        };
    }
}
