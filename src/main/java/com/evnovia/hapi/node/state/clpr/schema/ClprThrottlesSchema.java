package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for ClprThrottles.
 *
 * Throughput throttles / feature configuration records.
 */
public final class ClprThrottlesSchema implements Schema {
    /**
     * Holds only static field definitions, so the private constructor keeps any instance from
     * being created.
     */
    private ClprThrottlesSchema() {}
    /**
     * Field definition for field named max_messages_per_bundle.
     * Maximum number of messages allowed in a single bundle.
     */
    public static final FieldDefinition MAX_MESSAGES_PER_BUNDLE =
            new FieldDefinition("max_messages_per_bundle", FieldType.UINT32, false, false, false, 1);

    /**
     * Field definition for field named max_message_payload_bytes.
     * Maximum encoded message payload size in bytes.
     */
    public static final FieldDefinition MAX_MESSAGE_PAYLOAD_BYTES =
            new FieldDefinition("max_message_payload_bytes", FieldType.UINT32, false, false, false, 2);

    /**
     * Field definition for field named max_gas_per_message.
     * Maximum gas that can be expended when processing a message.
     */
    public static final FieldDefinition MAX_GAS_PER_MESSAGE =
            new FieldDefinition("max_gas_per_message", FieldType.UINT64, false, false, false, 3);

    /**
     * Field definition for field named max_queue_depth.
     * Maximum queue depth per <code>ClprEndpoint</code>.
     */
    public static final FieldDefinition MAX_QUEUE_DEPTH =
            new FieldDefinition("max_queue_depth", FieldType.UINT32, false, false, false, 4);

    /**
     * Field definition for field named max_sync_bytes.
     * Maximum number of bytes which can be synchronized.
     */
    public static final FieldDefinition MAX_SYNC_BYTES =
            new FieldDefinition("max_sync_bytes", FieldType.UINT64, false, false, false, 5);

    /**
     * Field definition for field named max_local_endpoints.
     * The maximum number of local CLPR endpoints.
     */
    public static final FieldDefinition MAX_LOCAL_ENDPOINTS =
            new FieldDefinition("max_local_endpoints", FieldType.UINT32, false, false, false, 6);

    /**
     * Field definition for field named max_peer_endpoints.
     * The maximum number of peer CLPR endpoints.
     */
    public static final FieldDefinition MAX_PEER_ENDPOINTS =
            new FieldDefinition("max_peer_endpoints", FieldType.UINT32, false, false, false, 7);

    /**
     * @param field A field definition
     * @return true if the provided field definition is valid for this schema
     */
    public static boolean valid(final FieldDefinition field) {
        // The check is by identity, so a definition passes only if it is the very constant held
        // here. An equal-looking definition built elsewhere, or one from another schema with the
        // same number, gives false, and so do null and unknown numbers.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the field definition for a field given its field number
     *
     * @param fieldNumber A field number
     * @return A field definition or null if the field was not found for the given number
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Each case number must match the last constructor argument of its constant. These numbers
        // are the wire tags, so renumbering breaks reading data already encoded.
        return switch (fieldNumber) {
            case 1 -> MAX_MESSAGES_PER_BUNDLE;
            case 2 -> MAX_MESSAGE_PAYLOAD_BYTES;
            case 3 -> MAX_GAS_PER_MESSAGE;
            case 4 -> MAX_QUEUE_DEPTH;
            case 5 -> MAX_SYNC_BYTES;
            case 6 -> MAX_LOCAL_ENDPOINTS;
            case 7 -> MAX_PEER_ENDPOINTS;
            // Numbers outside 1 to 7, including 0 and negatives, return null rather than throwing.
            default -> null;
        };
    }
}
