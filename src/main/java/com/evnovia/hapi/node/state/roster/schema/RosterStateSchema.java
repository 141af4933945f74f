/*
 * Declares the three field definitions of the roster state message and maps field numbers 1 to 3
 * back to them. PBJ code can look a field up by number or check that a definition is one of these
 * constants.
 */
package com.evnovia.hapi.node.state.roster.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Defines all known fields of the Roster State object for use with PBJ within the roster service.
 */
@SuppressWarnings("DataFlowIssue")
public final class RosterStateSchema implements Schema {

    private RosterStateSchema() {}

    public static final FieldDefinition CANDIDATE_ROSTER_HASH = new FieldDefinition("candidate_roster_hash", FieldType.BYTES, false, false, false, 1);
    public static final FieldDefinition ROUND_ROSTER_PAIRS = new FieldDefinition("round_roster_pairs", FieldType.MESSAGE, true, false, false, 2);
    public static final FieldDefinition TRANSPLANT_IN_PROGRESS = new FieldDefinition("transplant_in_progress", FieldType.BOOL, false, false, false, 3);

    public static boolean valid(FieldDefinition f) {
        // Compares by identity, so a definition rebuilt elsewhere with number 2 fails unless it is
        // the ROUND_ROSTER_PAIRS constant itself.
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int number) {
        return switch (number) {
            case 1 -> CANDIDATE_ROSTER_HASH;
            case 2 -> ROUND_ROSTER_PAIRS;
            case 3 -> TRANSPLANT_IN_PROGRESS;
            // Any other number, including zero or negatives, yields null.
            default -> null;
        };
    }
}
