package com.evnovia.hapi.node.state.history.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the HistoryProofConstruction message.
 */
public final class HistoryProofConstructionSchema implements Schema {

    /**
     * Only static constants and lookups live here, so no instance is ever created.
     */
    private HistoryProofConstructionSchema() {}

    /**
     * Field 1 of HistoryProofConstruction
     */
    public static final FieldDefinition CONSTRUCTION_ID =
            new FieldDefinition("construction_id", FieldType.UINT64, false, false, false, 1);

    /**
     * Field 2 of HistoryProofConstruction
     */
    public static final FieldDefinition SOURCE_ROSTER_HASH =
            new FieldDefinition("source_roster_hash", FieldType.BYTES, false, false, false, 2);

    /**
     * Field 4 of HistoryProofConstruction
     */
    public static final FieldDefinition TARGET_ROSTER_HASH =
            new FieldDefinition("target_roster_hash", FieldType.BYTES, false, false, false, 4);

    /**
     * Field 5 of HistoryProofConstruction
     */
    public static final FieldDefinition GRACE_PERIOD_END_TIME =
            new FieldDefinition("grace_period_end_time", FieldType.MESSAGE, false, false, true, 5);

    /**
     * Field 6 of HistoryProofConstruction
     */
    public static final FieldDefinition ASSEMBLY_START_TIME =
            new FieldDefinition("assembly_start_time", FieldType.MESSAGE, false, false, true, 6);

    /**
     * Field 7 of HistoryProofConstruction
     */
    public static final FieldDefinition TARGET_PROOF =
            new FieldDefinition("target_proof", FieldType.MESSAGE, false, false, true, 7);

    /**
     * Field 8 of HistoryProofConstruction
     */
    public static final FieldDefinition FAILURE_REASON =
            new FieldDefinition("failure_reason", FieldType.STRING, false, false, true, 8);

    /**
     * Field 9 of HistoryProofConstruction
     */
    public static final FieldDefinition WRAPS_SIGNING_STATE =
            new FieldDefinition("wraps_signing_state", FieldType.MESSAGE, false, false, true, 9);

    /**
     * Field 10 of HistoryProofConstruction
     */
    public static final FieldDefinition WRAPS_RETRY_COUNT =
            new FieldDefinition("wraps_retry_count", FieldType.UINT32, false, false, false, 10);

    /**
     * Returns whether the field is valid
     *
     * @param f the field to check
     * @return whether the field is valid
     */
    public static boolean valid(final com.evnovia.pbj.runtime.FieldDefinition f) {
        // Reference check as in the other schemas. A definition numbered 3 is always rejected,
        // because getField(3) is null.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Returns the field definition for the given field number
     *
     * @param fieldNumber the field number
     * @return the field definition, or null if there is none
     */
    public static com.evnovia.pbj.runtime.FieldDefinition getField(int fieldNumber) {
        // Each case must return the constant whose last constructor argument equals the label. If
        // case 4 returned SOURCE_ROSTER_HASH, valid(TARGET_ROSTER_HASH) would become false.
        return switch (fieldNumber) {
            case 1 -> CONSTRUCTION_ID;
            case 2 -> SOURCE_ROSTER_HASH;
            // Number 3 has no case and falls through to null. A new field using 3 needs both a
            // constant and a case here.
            case 4 -> TARGET_ROSTER_HASH;
            case 5 -> GRACE_PERIOD_END_TIME;
            case 6 -> ASSEMBLY_START_TIME;
            case 7 -> TARGET_PROOF;
            case 8 -> FAILURE_REASON;
            case 9 -> WRAPS_SIGNING_STATE;
            case 10 -> WRAPS_RETRY_COUNT;
            // Anything outside 1, 2 and 4 to 10 gives null.
            default -> null;
        };
    }
}
