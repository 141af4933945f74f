package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * The headers of a Bundle RPC request.
 */
public final class ClprBundleRequestSchema implements Schema {

    // Private constructor to avoid instantiation
    private ClprBundleRequestSchema() {}

    /**
     * Field declaration for the "current_received_message_id" field.
     */
    public static final FieldDefinition CURRENT_RECEIVED_MESSAGE_ID = new FieldDefinition("current_received_message_id", FieldType.UINT64, false, false, false, 1);

    /**
     * Field declaration for the "current_status" field.
     */
    public static final FieldDefinition CURRENT_STATUS = new FieldDefinition("current_status", FieldType.ENUM, false, false, false, 2);

    /**
     * Field declaration for the "current_trust_anchor_id" field.
     */
    public static final FieldDefinition CURRENT_TRUST_ANCHOR_ID = new FieldDefinition("current_trust_anchor_id", FieldType.BYTES, false, false, false, 3);

    /**
     * Field declaration for the "current_endpoint_manifest_version" field.
     */
    public static final FieldDefinition CURRENT_ENDPOINT_MANIFEST_VERSION = new FieldDefinition("current_endpoint_manifest_version", FieldType.UINT64, false, false, false, 4);

    /**
     * Method for quick validation.
     */
    public static boolean valid(final FieldDefinition f) {
        // Returns false for null and for any definition not identical to a constant here, even one
        // equal field by field.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Exposed for completeness. Field definitions for all the fields defined in this schema.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // A new field needs both its constant and its case here. Without the case, valid returns
        // false for it.
        return switch (fieldNumber) {
            case 1 -> CURRENT_RECEIVED_MESSAGE_ID;
            case 2 -> CURRENT_STATUS;
            case 3 -> CURRENT_TRUST_ANCHOR_ID;
            case 4 -> CURRENT_ENDPOINT_MANIFEST_VERSION;
            // Any number other than 1 to 4 maps to null.
            default -> null;
        };
    }
}
