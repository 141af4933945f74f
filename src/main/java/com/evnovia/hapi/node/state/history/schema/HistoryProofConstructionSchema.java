/*
 * Declares the HistoryProofConstruction message's field definitions as constants, one per field
 * number, and maps field numbers back to them. getField returns null for any number it has no case
 * for, including 3, which no constant uses. valid accepts a definition only if it is the very
 * constant registered under its own number.
 */
package com.evnovia.hapi.node.state.history.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

import edu.umd.cs.findbugs.annotations.Nullable;

/**
 * Field definitions of the {@code HistoryProofConstruction} message.
 */
public final class HistoryProofConstructionSchema implements Schema {

    /**
     * Private so the class cannot be instantiated, since all of its members are static.
     */
    private HistoryProofConstructionSchema() {}

    /*
     * These are the individual field declarations.
     */
    // uint64 construction_id = 1;
    public static final FieldDefinition CONSTRUCTION_ID =
            new FieldDefinition("construction_id", FieldType.UINT64, false, false, false, 1);
    // bytes source_roster_hash = 2;
    public static final FieldDefinition SOURCE_ROSTER_HASH =
            new FieldDefinition("source_roster_hash", FieldType.BYTES, false, false, false, 2);
    // bytes target_roster_hash = 4;
    public static final FieldDefinition TARGET_ROSTER_HASH =
            new FieldDefinition("target_roster_hash", FieldType.BYTES, false, false, false, 4);
    // Timestamp grace_period_end_time = 5;
    public static final FieldDefinition GRACE_PERIOD_END_TIME =
            new FieldDefinition("grace_period_end_time", FieldType.MESSAGE, false, false, true, 5);
    // Timestamp assembly_start_time = 6;
    public static final FieldDefinition ASSEMBLY_START_TIME =
            new FieldDefinition("assembly_start_time", FieldType.MESSAGE, false, false, true, 6);
    // HistoryProof target_proof = 7;
    public static final FieldDefinition TARGET_PROOF =
            new FieldDefinition("target_proof", FieldType.MESSAGE, false, false, true, 7);
    // string failure_reason = 8;
    public static final FieldDefinition FAILURE_REASON =
            new FieldDefinition("failure_reason", FieldType.STRING, false, false, true, 8);
    // WrapsSigningState wraps_signing_state = 9;
    public static final FieldDefinition WRAPS_SIGNING_STATE =
            new FieldDefinition("wraps_signing_state", FieldType.MESSAGE, false, false, true, 9);
    // uint32 wraps_retry_count = 10;
    public static final FieldDefinition WRAPS_RETRY_COUNT =
            new FieldDefinition("wraps_retry_count", FieldType.UINT32, false, false, false, 10);
    // bytes target_metadata = 11;
    public static final FieldDefinition TARGET_METADATA =
            new FieldDefinition("target_metadata", FieldType.BYTES, false, true, false, 11);
    // Timestamp proof_key_cutoff_time = 12;
    public static final FieldDefinition PROOF_KEY_CUTOFF_TIME =
            new FieldDefinition("proof_key_cutoff_time", FieldType.MESSAGE, false, false, false, 12);

    /**
     * Compares by identity rather than equality. A separately built FieldDefinition with the same
     * name and number as GRACE_PERIOD_END_TIME is rejected, as are null and any definition whose
     * number has no case.
     */
    public static boolean valid(final FieldDefinition fieldDefinition) {
        return fieldDefinition != null && getField(fieldDefinition.number()) == fieldDefinition;
    }

    /**
     * Callers must handle null for unknown numbers, such as 0, 3 or anything above 12.
     */
    public static @Nullable FieldDefinition getField(int i) {
        return switch (i) {
                // uint64 construction_id = 1;
            case 1 -> CONSTRUCTION_ID;
                // bytes source_roster_hash = 2;
            case 2 -> SOURCE_ROSTER_HASH;
                // bytes target_roster_hash = 4;
            case 4 -> TARGET_ROSTER_HASH;
                // Timestamp grace_period_end_time = 5;
            case 5 -> GRACE_PERIOD_END_TIME;
                // Timestamp assembly_start_time = 6;
            case 6 -> ASSEMBLY_START_TIME;
                // HistoryProof target_proof = 7;
            case 7 -> TARGET_PROOF;
                // string failure_reason = 8;
            case 8 -> FAILURE_REASON;
                // WrapsSigningState wraps_signing_state = 9;
            case 9 -> WRAPS_SIGNING_STATE;
                // uint32 wraps_retry_count = 10;
            case 10 -> WRAPS_RETRY_COUNT;
                // bytes target_metadata = 11;
            case 11 -> TARGET_METADATA;
                // Timestamp proof_key_cutoff_time = 12;
            case 12 -> PROOF_KEY_CUTOFF_TIME;
            // Both the gap at 3 and numbers outside 1 to 12 end up here.
            default -> null;
        };
    }
}
