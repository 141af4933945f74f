package com.evnovia.hapi.node.state.history.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions for HistoryProof, numbered 1 to 3; only target_proof_keys has the third
 * constructor argument set.
 */
public final class HistoryProofSchema implements Schema {
    /**
     * Holds only static members; no instances.
     */
    private HistoryProofSchema() {}

    // ================================================================================================================
    // FIELD DEFINITIONS

    /**
     * field = 1 name = target_proof_keys type = message
     */
    public static final FieldDefinition TARGET_PROOF_KEYS =
            new FieldDefinition("target_proof_keys", FieldType.MESSAGE, true, false, false, 1);

    /**
     * field = 2 name = target_history type = message
     */
    public static final FieldDefinition TARGET_HISTORY =
            new FieldDefinition("target_history", FieldType.MESSAGE, false, false, false, 2);

    /**
     * field = 3 name = chain_of_trust_proof type = message
     */
    public static final FieldDefinition CHAIN_OF_TRUST_PROOF =
            new FieldDefinition("chain_of_trust_proof", FieldType.MESSAGE, false, false, false, 3);

    // ================================================================================================================
    // UTILITY METHODS

    /**
     * Returns whether or not the given field definition is valid for the schema.
     *
     * @param f The field definition.
     * @return <code>true</code> if the field definition is valid, <code>false</code> otherwise.
     */
    public static boolean valid(final FieldDefinition f) {
        // Identity comparison: a definition with the same number but a different object is not
        // valid.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Returns the field definition for the given field number.
     *
     * @param fieldNumber The field number.
     * @return The field definition.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers outside 1 to 3 return null, which codecs treat as an unknown field.
        return switch (fieldNumber) {
            case 1 -> TARGET_PROOF_KEYS;
            case 2 -> TARGET_HISTORY;
            case 3 -> CHAIN_OF_TRUST_PROOF;
            default -> null;
        };
    }
}
