package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for SeiHeader.
 *
 * Mirrors Tendermint ConsensusHeader (CometBFT <code>Header</code> message) including version.
 */
public final class SeiHeaderSchema implements Schema {
    /**
     * Holds only static field definitions, so no instance is ever created.
     */
    private SeiHeaderSchema() {}
    /**
     * Field definition for field named version_block.
     * ConsensusHeader.version.block
     */
    public static final FieldDefinition VERSION_BLOCK =
            new FieldDefinition("version_block", FieldType.UINT64, false, false, false, 1);

    /**
     * Field definition for field named version_app.
     * ConsensusHeader.version.app
     */
    public static final FieldDefinition VERSION_APP =
            new FieldDefinition("version_app", FieldType.UINT64, false, false, false, 2);

    /**
     * Field definition for field named chain_id.
     * canonical chain identifier
     */
    public static final FieldDefinition CHAIN_ID =
            new FieldDefinition("chain_id", FieldType.STRING, false, false, false, 3);

    /**
     * Field definition for field named height.
     */
    public static final FieldDefinition HEIGHT =
            new FieldDefinition("height", FieldType.INT64, false, false, false, 4);

    /**
     * Field definition for field named time.
     */
    public static final FieldDefinition TIME =
            new FieldDefinition("time", FieldType.MESSAGE, false, false, false, 5);

    /**
     * Field definition for field named last_block_id.
     */
    public static final FieldDefinition LAST_BLOCK_ID =
            new FieldDefinition("last_block_id", FieldType.MESSAGE, false, false, false, 6);

    /**
     * Field definition for field named last_commit_hash.
     */
    public static final FieldDefinition LAST_COMMIT_HASH =
            new FieldDefinition("last_commit_hash", FieldType.BYTES, false, false, false, 7);

    /**
     * Field definition for field named data_hash.
     */
    public static final FieldDefinition DATA_HASH =
            new FieldDefinition("data_hash", FieldType.BYTES, false, false, false, 8);

    /**
     * Field definition for field named validators_hash.
     */
    public static final FieldDefinition VALIDATORS_HASH =
            new FieldDefinition("validators_hash", FieldType.BYTES, false, false, false, 9);

    /**
     * Field definition for field named next_validators_hash.
     */
    public static final FieldDefinition NEXT_VALIDATORS_HASH =
            new FieldDefinition("next_validators_hash", FieldType.BYTES, false, false, false, 10);

    /**
     * Field definition for field named consensus_hash.
     * consensus params hash (SHA-256)
     */
    public static final FieldDefinition CONSENSUS_HASH =
            new FieldDefinition("consensus_hash", FieldType.BYTES, false, false, false, 11);

    /**
     * Field definition for field named app_hash.
     */
    public static final FieldDefinition APP_HASH =
            new FieldDefinition("app_hash", FieldType.BYTES, false, false, false, 12);

    /**
     * Field definition for field named last_results_hash.
     */
    public static final FieldDefinition LAST_RESULTS_HASH =
            new FieldDefinition("last_results_hash", FieldType.BYTES, false, false, false, 13);

    /**
     * Field definition for field named evidence_hash.
     */
    public static final FieldDefinition EVIDENCE_HASH =
            new FieldDefinition("evidence_hash", FieldType.BYTES, false, false, false, 14);

    /**
     * Field definition for field named proposer_address.
     */
    public static final FieldDefinition PROPOSER_ADDRESS =
            new FieldDefinition("proposer_address", FieldType.BYTES, false, false, false, 15);

    /**
     * @param field A field definition
     * @return true if the provided field definition is valid for this schema
     */
    public static boolean valid(final FieldDefinition field) {
        // Valid only for the exact instances below. SeiTrustAnchorSchema.CHAIN_ID has number 1
        // there but 3 here, so it fails on number as well as on identity.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the field definition for a field given its field number
     *
     * @param fieldNumber A field number
     * @return A field definition or null if the field was not found for the given number
     */
    public static FieldDefinition getField(int fieldNumber) {
        // The fifteen cases run 1 to 15 with no gaps, each matching its constant's last
        // constructor argument. A new field needs both a constant and a case here, or getField and
        // valid will not know it.
        return switch (fieldNumber) {
            // Fields 1 and 2 hold the two version parts as separate flat UINT64 fields rather than
            // one nested message.
            case 1 -> VERSION_BLOCK;
            case 2 -> VERSION_APP;
            case 3 -> CHAIN_ID;
            case 4 -> HEIGHT;
            // TIME and LAST_BLOCK_ID are the only MESSAGE fields in this schema; the rest are
            // integers, a string, or bytes.
            case 5 -> TIME;
            case 6 -> LAST_BLOCK_ID;
            case 7 -> LAST_COMMIT_HASH;
            case 8 -> DATA_HASH;
            case 9 -> VALIDATORS_HASH;
            case 10 -> NEXT_VALIDATORS_HASH;
            case 11 -> CONSENSUS_HASH;
            case 12 -> APP_HASH;
            case 13 -> LAST_RESULTS_HASH;
            case 14 -> EVIDENCE_HASH;
            case 15 -> PROPOSER_ADDRESS;
            // Numbers below 1 or past 15 return null.
            default -> null;
        };
    }
}
