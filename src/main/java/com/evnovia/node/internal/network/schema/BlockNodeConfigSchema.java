package com.evnovia.node.internal.network.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions for a block node config message, one per field number from 1 to 10 with no
 * gaps. The last constructor argument of each is the number that getField maps back to this same
 * constant.
 */
public final class BlockNodeConfigSchema implements Schema {
    private BlockNodeConfigSchema() {}

    /**
     * Hostname or IP address of the BlockNode
     */
    public static final FieldDefinition ADDRESS = new FieldDefinition("address", FieldType.STRING, false, false, false, 1);
    /**
     * Port the hosted block streaming service runs on
     */
    public static final FieldDefinition STREAMING_PORT =
            new FieldDefinition("streaming_port", FieldType.INT32, false, false, false, 2);
    /**
     * Priority for this node
     */
    public static final FieldDefinition PRIORITY =
            new FieldDefinition("priority", FieldType.INT32, false, false, false, 3);
    /**
     * Maximum soft-limit in bytes for a single message
     */
    public static final FieldDefinition MESSAGE_SIZE_SOFT_LIMIT_BYTES =
            new FieldDefinition("message_size_soft_limit_bytes", FieldType.UINT64, false, true, false, 4);
    /**
     * Maximum hard-limit in bytes for a single message
     */
    public static final FieldDefinition MESSAGE_SIZE_HARD_LIMIT_BYTES =
            new FieldDefinition("message_size_hard_limit_bytes", FieldType.UINT64, false, true, false, 5);
    /**
     * HTTP client config needed for sending messages to this BlockNode
     */
    public static final FieldDefinition CLIENT_HTTP_CONFIG =
            new FieldDefinition("client_http_config", FieldType.MESSAGE, false, false, false, 6);
    /**
     * gRPC client configuration options
     */
    public static final FieldDefinition CLIENT_GRPC_CONFIG =
            new FieldDefinition("client_grpc_config", FieldType.MESSAGE, false, false, false, 7);
    /**
     * Port the hosted block service runs on
     */
    public static final FieldDefinition SERVICE_PORT =
            new FieldDefinition("service_port", FieldType.INT32, false, true, false, 8);
    /**
     * Block Stream Service TLS configuration
     */
    public static final FieldDefinition STREAMING_TLS =
            new FieldDefinition("streaming_tls", FieldType.MESSAGE, false, false, false, 9);
    /**
     * Block Service TLS configuration
     */
    public static final FieldDefinition SERVICE_TLS =
            new FieldDefinition("service_tls", FieldType.MESSAGE, false, false, false, 10);

    /**
     * True only for the exact constant held here. The check is by identity, so an equal
     * FieldDefinition built elsewhere fails, as do null and numbers with no field.
     */
    public static boolean valid(final FieldDefinition field) {
        return field != null && getField(field.number()) == field;
    }

    /**
     * Returns null for any number outside 1 to 10, including 0 and negatives. A new field needs
     * both a constant and a case here, or valid rejects it.
     */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> ADDRESS;
            case 2 -> STREAMING_PORT;
            case 3 -> PRIORITY;
            case 4 -> MESSAGE_SIZE_SOFT_LIMIT_BYTES;
            case 5 -> MESSAGE_SIZE_HARD_LIMIT_BYTES;
            case 6 -> CLIENT_HTTP_CONFIG;
            case 7 -> CLIENT_GRPC_CONFIG;
            case 8 -> SERVICE_PORT;
            case 9 -> STREAMING_TLS;
            case 10 -> SERVICE_TLS;

            default -> null;
        };
    }
}
