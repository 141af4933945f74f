package com.evnovia.hapi.node.state.history.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the AggregatedNodeSignatures message.
 */
public final class AggregatedNodeSignaturesSchema implements Schema {

    /**
     * Only static constants and lookups live here, so no instance is ever created.
     */
    private AggregatedNodeSignaturesSchema() {}

    /**
     * Field 1 of AggregatedNodeSignatures
     */
    public static final FieldDefinition AGGREGATED_SIGNATURE =
            new FieldDefinition("aggregated_signature", FieldType.BYTES, false, false, false, 1);

    /**
     * Field 2 of AggregatedNodeSignatures
     */
    public static final FieldDefinition SIGNING_NODE_IDS =
            new FieldDefinition("signing_node_ids", FieldType.UINT64, true, false, false, 2);

    /**
     * Field 3 of AggregatedNodeSignatures
     */
    public static final FieldDefinition VERIFICATION_KEY =
            new FieldDefinition("verification_key", FieldType.BYTES, false, false, false, 3);

    /**
     * Returns whether the field is valid
     *
     * @param f the field to check
     * @return whether the field is valid
     */
    public static boolean valid(final com.evnovia.pbj.runtime.FieldDefinition f) {
        // Compares by reference, so only these exact constants pass.
        // ChainOfTrustProofSchema.WRAPS_PROOF also has number 2, but it fails here because
        // getField(2) returns SIGNING_NODE_IDS.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Returns the field definition for the given field number
     *
     * @param fieldNumber the field number
     * @return the field definition, or null if there is none
     */
    public static com.evnovia.pbj.runtime.FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> AGGREGATED_SIGNATURE;
            case 2 -> SIGNING_NODE_IDS;
            case 3 -> VERIFICATION_KEY;
            // Any other number, including 0 and negatives, gives null, which valid reports as
            // false.
            default -> null;
        };
    }
}
