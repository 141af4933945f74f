package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * The headers of a Bundle RPC response.
 */
public final class ClprBundleResponseSchema implements Schema {

    // Private constructor to avoid instantiation
    private ClprBundleResponseSchema() {}

    /**
     * Field declaration for the "bundle_payload" field.
     * The main body of the response. Can contain various structures
     * like a new message bundle, an updated trust anchor, etc., which
     * are defined in the Execution Layer protocol.
     */
    public static final FieldDefinition BUNDLE_PAYLOAD = new FieldDefinition("bundle_payload", FieldType.BYTES, false, false, false, 1);

    /**
     * Method for quick validation.
     */
    public static boolean valid(final FieldDefinition f) {
        // getField returns null for unknown numbers, and null never equals a non-null f, so
        // unknown fields fail.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Exposed for completeness. Field definitions for all the fields defined in this schema.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            // The payload is carried as raw bytes, so this schema does not describe its inner
            // structure.
            case 1 -> BUNDLE_PAYLOAD;
            default -> null;
        };
    }
}
