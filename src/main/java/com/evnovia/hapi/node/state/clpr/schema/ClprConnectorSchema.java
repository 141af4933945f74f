package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * 3. Connector Record (ClprConnector).
 * Represents a participating node's configuration under a specific channel.
 */
public final class ClprConnectorSchema implements Schema {

    // Private constructor to avoid instantiation
    private ClprConnectorSchema() {}

    /**
     * Field declaration for the "connector_id" field.
     * The primary key for a Connector entity, also used for the
     * deterministic contract address and deterministic account alias.
     */
    public static final FieldDefinition CONNECTOR_ID = new FieldDefinition("connector_id", FieldType.BYTES, false, false, false, 1);

    /**
     * Field declaration for the "channel_id" field.
     * A reference to the parent channel this connector belongs to.
     */
    public static final FieldDefinition CHANNEL_ID = new FieldDefinition("channel_id", FieldType.BYTES, false, false, false, 2);

    /**
     * Field declaration for the "connector_contract" field.
     * The address of the connector smart contract.
     */
    public static final FieldDefinition CONNECTOR_CONTRACT = new FieldDefinition("connector_contract", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Field declaration for the "admin_key" field.
     * The administrative key that can manage this connector entity.
     */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("admin_key", FieldType.MESSAGE, false, false, false, 4);

    /**
     * Field declaration for the "locked_stake" field.
     * The amount of hbar staked as security for this connector's commitments.
     */
    public static final FieldDefinition LOCKED_STAKE = new FieldDefinition("locked_stake", FieldType.UINT64, false, false, false, 5);

    /**
     * Field declaration for the "slash_count" field.
     * The number of times hbar has been slashed from this connector's stake.
     */
    public static final FieldDefinition SLASH_COUNT = new FieldDefinition("slash_count", FieldType.UINT32, false, false, false, 6);

    /**
     * Field declaration for the "in_flight_message_count" field.
     * The number of messages currently in transit from this connector.
     */
    public static final FieldDefinition IN_FLIGHT_MESSAGE_COUNT = new FieldDefinition("in_flight_message_count", FieldType.UINT64, false, false, false, 7);

    /**
     * Method for quick validation.
     */
    public static boolean valid(final FieldDefinition f) {
        // Identity check. CONNECTOR_ID from ClprConnectorKeySchema has number 2 and so fails here,
        // where 2 maps to CHANNEL_ID.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Exposed for completeness. Field definitions for all the fields defined in this schema.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            // Connector id comes first here but second in ClprConnectorKeySchema, so the two
            // schemas do not share field order.
            case 1 -> CONNECTOR_ID;
            case 2 -> CHANNEL_ID;
            case 3 -> CONNECTOR_CONTRACT;
            case 4 -> ADMIN_KEY;
            // Stake and in-flight count are uint64, while slash count is uint32, capped at
            // 4,294,967,295.
            case 5 -> LOCKED_STAKE;
            case 6 -> SLASH_COUNT;
            case 7 -> IN_FLIGHT_MESSAGE_COUNT;
            // Numbers outside 1 to 7 return null.
            default -> null;
        };
    }
}
