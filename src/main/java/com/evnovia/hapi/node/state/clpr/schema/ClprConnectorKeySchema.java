package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Composite key for ClprConnector (channelId, connectorId).
 * This allows efficient lookups of connectors within a channel.
 */
public final class ClprConnectorKeySchema implements Schema {

    // Private constructor to avoid instantiation
    private ClprConnectorKeySchema() {}

    /**
     * Field declaration for the "channel_id" field.
     */
    public static final FieldDefinition CHANNEL_ID = new FieldDefinition("channel_id", FieldType.BYTES, false, false, false, 1);

    /**
     * Field declaration for the "connector_id" field.
     */
    public static final FieldDefinition CONNECTOR_ID = new FieldDefinition("connector_id", FieldType.BYTES, false, false, false, 2);

    /**
     * Method for quick validation.
     */
    public static boolean valid(final FieldDefinition f) {
        // A ClprConnectorSchema.CHANNEL_ID (number 2) passed here fails, because getField(2)
        // returns CONNECTOR_ID, not that instance.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Exposed for completeness. Field definitions for all the fields defined in this schema.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            // Channel id is field 1 and connector id field 2, the reverse of ClprConnectorSchema.
            case 1 -> CHANNEL_ID;
            case 2 -> CONNECTOR_ID;
            default -> null;
        };
    }
}
