package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * The ServiceEndpoint of a consensus node
 */
public final class ClprEndpointSchema implements Schema {

    // Private constructor to avoid instantiation
    private ClprEndpointSchema() {}

    /**
     * Field declaration for the "service_endpoint" field.
     * Service endpoint of the consensus node
     */
    public static final FieldDefinition SERVICE_ENDPOINT = new FieldDefinition("service_endpoint", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field declaration for the "tls_certificate" field.
     * The TLS certificate of the node
     */
    public static final FieldDefinition TLS_CERTIFICATE = new FieldDefinition("tls_certificate", FieldType.BYTES, false, false, false, 2);

    /**
     * Field declaration for the "account_id" field.
     * The account id of the consensus node
     */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("account_id", FieldType.BYTES, false, false, false, 3);

    /**
     * Method for quick validation.
     */
    public static boolean valid(final FieldDefinition f) {
        // Identity test. ClprChannelSchema.SERVICE_ADDRESS is also bytes with number 3, yet it
        // fails here because getField(3) returns ACCOUNT_ID.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Exposed for completeness. Field definitions for all the fields defined in this schema.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            // Service endpoint is a nested message, while certificate and account id are raw
            // bytes.
            case 1 -> SERVICE_ENDPOINT;
            case 2 -> TLS_CERTIFICATE;
            case 3 -> ACCOUNT_ID;
            // Numbers outside 1 to 3 return null.
            default -> null;
        };
    }
}
