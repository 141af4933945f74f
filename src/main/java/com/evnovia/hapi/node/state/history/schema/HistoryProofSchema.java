package com.evnovia.hapi.node.state.history.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the HistoryProof message.
 */
public final class HistoryProofSchema implements Schema {

    /**
     * Only static constants and lookups live here, so no instance is ever created.
     */
    private HistoryProofSchema() {}

    /**
     * Field 1 of HistoryProof
     */
    public static final FieldDefinition TARGET_PROOF_KEYS =
            new FieldDefinition("target_proof_keys", FieldType.MESSAGE, true, false, false, 1);

    /**
     * Field 2 of HistoryProof
     */
    public static final FieldDefinition TARGET_HISTORY =
            new FieldDefinition("target_history", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field 3 of HistoryProof
     */
    public static final FieldDefinition CHAIN_OF_TRUST_PROOF =
            new FieldDefinition("chain_of_trust_proof", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Field 4 of HistoryProof
     */
    public static final FieldDefinition UNCOMPRESSED_WRAPS_PROOF =
            new FieldDefinition("uncompressed_wraps_proof", FieldType.BYTES, false, false, false, 4);

    /**
     * Returns whether the field is valid
     *
     * @param f the field to check
     * @return whether the field is valid
     */
    public static boolean valid(final com.evnovia.pbj.runtime.FieldDefinition f) {
        // The number must map back to this very constant, so a field numbered 1 to 4 from another
        // schema fails. WrapsMessageHistorySchema.MESSAGES has number 1, yet getField(1) returns
        // TARGET_PROOF_KEYS.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Returns the field definition for the given field number
     *
     * @param fieldNumber the field number
     * @return the field definition, or null if there is none
     */
    public static com.evnovia.pbj.runtime.FieldDefinition getField(int fieldNumber) {
        // Case labels must match each constant's field number, or valid rejects that constant.
        return switch (fieldNumber) {
            case 1 -> TARGET_PROOF_KEYS;
            case 2 -> TARGET_HISTORY;
            case 3 -> CHAIN_OF_TRUST_PROOF;
            case 4 -> UNCOMPRESSED_WRAPS_PROOF;
            // Numbers other than 1 to 4 give null.
            default -> null;
        };
    }
}
