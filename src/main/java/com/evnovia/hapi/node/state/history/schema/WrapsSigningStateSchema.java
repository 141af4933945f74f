package com.evnovia.hapi.node.state.history.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the WrapsSigningState message.
 */
public final class WrapsSigningStateSchema implements Schema {

    private WrapsSigningStateSchema() {}

    /**
     * Field 1 of WrapsSigningState
     */
    public static final FieldDefinition PHASE =
            new FieldDefinition("phase", FieldType.ENUM, false, false, false, 1);

    /**
     * Field 2 of WrapsSigningState
     */
    public static final FieldDefinition GRACE_PERIOD_END_TIME =
            new FieldDefinition("grace_period_end_time", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Returns whether the field is valid
     *
     * @param f the field to check
     * @return whether the field is valid
     */
    public static boolean valid(final com.evnovia.pbj.runtime.FieldDefinition f) {
        // This PHASE is number 1 and this GRACE_PERIOD_END_TIME is number 2. The same-named
        // constants in other schemas use 2 and 5, so valid rejects them here.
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
            case 1 -> PHASE;
            case 2 -> GRACE_PERIOD_END_TIME;
            // Numbers other than 1 and 2 give null.
            default -> null;
        };
    }
}
