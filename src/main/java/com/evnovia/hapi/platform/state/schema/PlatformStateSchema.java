package com.evnovia.hapi.platform.state.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema definition record with helper methods.
 */
public final class PlatformStateSchema implements Schema {
    /**
     * Holds only static definitions and lookups, so it is never instantiated.
     */
    private PlatformStateSchema() {}

    /**
     * Field numbers are the protobuf wire tags, so changing one makes state written earlier decode
     * into a different field or into none.
     */
    public static final FieldDefinition CREATION_SOFTWARE_VERSION =
            new FieldDefinition("creation_software_version", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition ROUNDS_NON_ANCIENT =
            new FieldDefinition("rounds_non_ancient", FieldType.UINT32, false, false, false, 2);
    public static final FieldDefinition CONSENSUS_SNAPSHOT =
            new FieldDefinition("consensus_snapshot", FieldType.MESSAGE, false, false, false, 3);
    public static final FieldDefinition FREEZE_TIME =
            new FieldDefinition("freeze_time", FieldType.MESSAGE, false, false, false, 4);
    public static final FieldDefinition LAST_FROZEN_TIME =
            new FieldDefinition("last_frozen_time", FieldType.MESSAGE, false, false, false, 5);
    public static final FieldDefinition LATEST_FREEZE_ROUND =
            new FieldDefinition("latest_freeze_round", FieldType.UINT64, false, false, false, 6);
    public static final FieldDefinition EVENT_CUTOVER_MIN_BIRTH_ROUND =
            new FieldDefinition("eventCutoverMinBirthRound", FieldType.UINT64, false, false, false, 7);
    public static final FieldDefinition LEGACY_RUNNING_EVENT_HASH =
            new FieldDefinition("legacy_running_event_hash", FieldType.BYTES, false, false, false, 10000);

    /**
     * Validates that a given field definition is part of this schema.
     *
     * @param f The field definition to validate
     * @return True if the field is part of this schema
     */
    public static boolean valid(FieldDefinition f) {
        // Compares by reference, so only these exact constants pass and an equal definition built
        // elsewhere fails. Null returns false rather than throwing.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Gets the field definition for a given field number.
     *
     * @param fieldNumber The field number to get
     * @return The field definition for the given number or
     *         null if the number is not part of this schema
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Every constant needs a case here as well, or valid rejects it.
        return switch (fieldNumber) {
            case 1 -> CREATION_SOFTWARE_VERSION;
            case 2 -> ROUNDS_NON_ANCIENT;
            case 3 -> CONSENSUS_SNAPSHOT;
            case 4 -> FREEZE_TIME;
            case 5 -> LAST_FROZEN_TIME;
            case 6 -> LATEST_FREEZE_ROUND;
            case 7 -> EVENT_CUTOVER_MIN_BIRTH_ROUND;
            case 10000 -> LEGACY_RUNNING_EVENT_HASH;
            default -> null;
        };
    }
}
