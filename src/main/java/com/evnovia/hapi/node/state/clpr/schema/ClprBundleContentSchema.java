package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Represents the content of a CLPR bundle payload.
 */
public final class ClprBundleContentSchema implements Schema {

    // Private constructor to avoid instantiation
    private ClprBundleContentSchema() {}

    /**
     * Field declaration for the "metadata" field.
     * Metadata about the bundle.
     */
    public static final FieldDefinition METADATA = new FieldDefinition("metadata", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field declaration for the "messages" field.
     * A list of messages within the bundle.
     */
    public static final FieldDefinition MESSAGES = new FieldDefinition("messages", FieldType.MESSAGE, true, false, false, 2);

    /**
     * Field declaration for the "new_trust_anchor" field.
     * The RLP-encoded block header of the trust anchor.
     */
    public static final FieldDefinition NEW_TRUST_ANCHOR = new FieldDefinition("new_trust_anchor", FieldType.BYTES, false, false, false, 3);

    /**
     * Field declaration for the "new_trust_anchor_id" field.
     * The unique identifier for the new trust anchor.
     */
    public static final FieldDefinition NEW_TRUST_ANCHOR_ID = new FieldDefinition("new_trust_anchor_id", FieldType.BYTES, false, false, false, 4);

    /**
     * Field declaration for the "new_endpoint_manifest" field.
     * The manifest of endpoints for the target blockchain network.
     */
    public static final FieldDefinition NEW_ENDPOINT_MANIFEST = new FieldDefinition("new_endpoint_manifest", FieldType.MESSAGE, false, false, false, 5);

    /**
     * Method for quick validation.
     */
    public static boolean valid(final FieldDefinition f) {
        // Only the exact constant held here passes. A definition from another schema with the same
        // number, such as field 1 of BlockHeaderSchema, fails the identity test.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Exposed for completeness. Field definitions for all the fields defined in this schema.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Each case must return the constant whose declared number equals the case label, or valid
        // rejects that constant.
        return switch (fieldNumber) {
            case 1 -> METADATA;
            // Field 2 is the only repeated field here, so messages may appear many times or not at
            // all.
            case 2 -> MESSAGES;
            case 3 -> NEW_TRUST_ANCHOR;
            case 4 -> NEW_TRUST_ANCHOR_ID;
            case 5 -> NEW_ENDPOINT_MANIFEST;
            // Numbers outside 1 to 5 yield null.
            default -> null;
        };
    }
}
