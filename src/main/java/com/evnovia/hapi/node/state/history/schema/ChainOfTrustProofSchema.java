package com.evnovia.hapi.node.state.history.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the ChainOfTrustProof message.
 */
public final class ChainOfTrustProofSchema implements Schema {

    /**
     * Only static constants and lookups live here, so no instance is ever created.
     */
    private ChainOfTrustProofSchema() {}

    /**
     * Field 1 of ChainOfTrustProof
     */
    public static final FieldDefinition AGGREGATED_NODE_SIGNATURES =
            new FieldDefinition("aggregated_node_signatures", FieldType.MESSAGE, false, false, true, 1);

    /**
     * Field 2 of ChainOfTrustProof
     */
    public static final FieldDefinition WRAPS_PROOF =
            new FieldDefinition("wraps_proof", FieldType.BYTES, false, false, true, 2);

    /**
     * Returns whether the field is valid
     *
     * @param f the field to check
     * @return whether the field is valid
     */
    public static boolean valid(final com.evnovia.pbj.runtime.FieldDefinition f) {
        // The number must map back to this very constant, so null, a copy, or another schema's
        // field numbered 1 or 2 is rejected.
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
            case 1 -> AGGREGATED_NODE_SIGNATURES;
            case 2 -> WRAPS_PROOF;
            // Only 1 and 2 are defined, so callers must handle null for every other number.
            default -> null;
        };
    }
}
