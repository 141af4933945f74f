package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * The representation of all the EndpointPublications for the local ledger.
 */
public final class ClprEndpointManifestSchema implements Schema {

    // Private constructor to avoid instantiation
    private ClprEndpointManifestSchema() {}

    /**
     * Field declaration for the "version" field.
     * The version of the endpoint manifest, used for verification.
     */
    public static final FieldDefinition VERSION = new FieldDefinition("version", FieldType.UINT64, false, false, false, 1);

    /**
     * Field declaration for the "service_address" field.
     * The ledger id address of the evnovia service smart contract
     */
    public static final FieldDefinition SERVICE_ADDRESS = new FieldDefinition("service_address", FieldType.BYTES, false, false, false, 2);

    /**
     * Field declaration for the "endpoints" field.
     * The manifest of endpoints for the target blockchain network.
     */
    public static final FieldDefinition ENDPOINTS = new FieldDefinition("endpoints", FieldType.MESSAGE, true, false, false, 3);

    /**
     * Method for quick validation.
     */
    public static boolean valid(final FieldDefinition f) {
        // Only the exact constants VERSION, SERVICE_ADDRESS and ENDPOINTS pass.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Exposed for completeness. Field definitions for all the fields defined in this schema.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> VERSION;
            // SERVICE_ADDRESS is number 2 here but 3 in ClprChannelSchema, so the two constants
            // are not interchangeable in valid.
            case 2 -> SERVICE_ADDRESS;
            // Endpoints is repeated, so a manifest may carry zero or more entries.
            case 3 -> ENDPOINTS;
            // Other numbers return null.
            default -> null;
        };
    }
}
