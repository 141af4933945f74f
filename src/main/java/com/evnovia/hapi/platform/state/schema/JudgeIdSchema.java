/*
 * Maps the two JudgeId field numbers, 1 and 2, to their FieldDefinition constants. getField looks
 * a definition up by number, and valid checks a definition against that lookup.
 */
package com.evnovia.hapi.platform.state.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the JudgeId message: its fields and their numbers.
 */
public final class JudgeIdSchema implements Schema {

    /**
     * Private constructor, since the class only holds static constants.
     */
    private JudgeIdSchema() {}

    public static final FieldDefinition CREATOR_ID =
            new FieldDefinition("creator_id", FieldType.UINT64, false, false, false, 1);
    public static final FieldDefinition JUDGE_HASH =
            new FieldDefinition("judge_hash", FieldType.BYTES, false, false, false, 2);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> CREATOR_ID;
            case 2 -> JUDGE_HASH;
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
        // Uses identity comparison, so a definition from another schema with the same number
        // fails. For example, valid(ConsensusSnapshotSchema.ROUND) looks up number 1, gets
        // CREATOR_ID, and returns false.
        return field != null && getField(field.number()) == field;
    }
}
