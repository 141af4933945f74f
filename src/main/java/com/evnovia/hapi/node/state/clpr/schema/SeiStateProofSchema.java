package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for SeiStateProof.
 *
 * Full Sei state proof payload (ConsensusHeader + multistore + storage proofs).
 */
public final class SeiStateProofSchema implements Schema {
    /**
     * Holds only static field definitions, so no instance is ever created.
     */
    private SeiStateProofSchema() {}
    /**
     * Field definition for field named signed_header.
     */
    public static final FieldDefinition SIGNED_HEADER =
            new FieldDefinition("signed_header", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field definition for field named store_key.
     */
    public static final FieldDefinition STORE_KEY =
            new FieldDefinition("store_key", FieldType.BYTES, false, false, false, 2);

    /**
     * Field definition for field named multistore_proof.
     * Aligned with Tendermint/gogoproto encoding of
     * tendermint.crypto.merkle.Proof
     */
    public static final FieldDefinition MULTISTORE_PROOF =
            new FieldDefinition("multistore_proof", FieldType.BYTES, false, false, false, 3);

    /**
     * Field definition for field named storage_proofs.
     */
    public static final FieldDefinition STORAGE_PROOFS =
            new FieldDefinition("storage_proofs", FieldType.MESSAGE, true, false, false, 4);

    /**
     * @param field A field definition
     * @return true if the provided field definition is valid for this schema
     */
    public static boolean valid(final FieldDefinition field) {
        // Identity check, so a lookalike definition with the same number and name still gives
        // false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the field definition for a field given its field number
     *
     * @param fieldNumber A field number
     * @return A field definition or null if the field was not found for the given number
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Case numbers must equal each constant's last constructor argument, since they are the
        // wire tags.
        return switch (fieldNumber) {
            case 1 -> SIGNED_HEADER;
            case 2 -> STORE_KEY;
            // MULTISTORE_PROOF is kept as raw BYTES, not a nested message, so its lookup carries
            // no inner field layout.
            case 3 -> MULTISTORE_PROOF;
            // STORAGE_PROOFS is built with the repeated flag set, so one number covers the whole
            // list of entries.
            case 4 -> STORAGE_PROOFS;
            default -> null;
        };
    }
}
