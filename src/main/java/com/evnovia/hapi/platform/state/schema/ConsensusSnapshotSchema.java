/*
 * Maps the field numbers of the ConsensusSnapshot message to shared FieldDefinition constants, and
 * checks definitions against that map. Callers look up a field by number with getField and use
 * valid to confirm that a definition belongs here. Both methods rely on each listed number having
 * exactly one constant.
 */
package com.evnovia.hapi.platform.state.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the ConsensusSnapshot message: its fields and their numbers.
 */
public final class ConsensusSnapshotSchema implements Schema {

    /**
     * Private, so the class is never instantiated and all its members are static.
     */
    private ConsensusSnapshotSchema() {}

    public static final FieldDefinition ROUND =
            new FieldDefinition("round", FieldType.UINT64, false, false, false, 1);
    /**
     * The third constructor argument is true only here and for JUDGE_IDS. Number 2 is not assigned
     * to any field in this schema.
     */
    public static final FieldDefinition MINIMUM_JUDGE_INFO_LIST =
            new FieldDefinition("minimum_judge_info_list", FieldType.MESSAGE, true, false, false, 3);
    public static final FieldDefinition NEXT_CONSENSUS_NUMBER =
            new FieldDefinition("next_consensus_number", FieldType.UINT64, false, false, false, 4);
    public static final FieldDefinition CONSENSUS_TIMESTAMP =
            new FieldDefinition("consensus_timestamp", FieldType.MESSAGE, false, false, false, 5);
    public static final FieldDefinition JUDGE_IDS =
            new FieldDefinition("judge_ids", FieldType.MESSAGE, true, false, false, 6);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Number 2, zero, negative numbers and anything above 6 fall to default and return null.
        return switch (fieldNumber) {
            case 1 -> ROUND;
            case 3 -> MINIMUM_JUDGE_INFO_LIST;
            case 4 -> NEXT_CONSENSUS_NUMBER;
            case 5 -> CONSENSUS_TIMESTAMP;
            case 6 -> JUDGE_IDS;
            default -> null;
        };
    }

    /**
     * Determine if the given field definition is valid in this schema.
     *
     * @param field The field to check
     * @return True if the field is valid, false otherwise.
     */
    public static boolean valid(final FieldDefinition field) {
        return field != null && getField(field.number()) == field;
    }
}
