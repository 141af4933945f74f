package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the BlockHeader
 */
public final class BlockHeaderSchema implements Schema {

    // Private constructor to avoid instantiation
    private BlockHeaderSchema() {}

    /**
     * Field declaration for the "rlp" field.
     * The RLP-encoded block header.
     */
    public static final com.evnovia.pbj.runtime.FieldDefinition RLP =
            new FieldDefinition("rlp", FieldType.BYTES, false, false, false, 1);

    /**
     * Method for quick validation.
     */
    public static boolean valid(final FieldDefinition f) {
        // Identity check: null, an equal copy, or another schema's field number 1 is rejected.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Exposed for completeness. Field definitions for all the fields defined in this schema.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> RLP;
            // Any number but 1 yields null, so valid fails.
            default -> null;
        };
    }
}
