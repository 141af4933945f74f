/*
 * Defines the four fields of a TSS data message and maps wire field numbers back to those
 * constants, so valid can confirm a definition belongs to this schema.
 */
package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class TssDataSchema implements Schema {

    private TssDataSchema() {}

    public static final FieldDefinition LEDGER_ID =
            new FieldDefinition("ledger_id", FieldType.BYTES, false, false, false, 1);
    public static final FieldDefinition WRAPS_VERIFICATION_KEY =
            new FieldDefinition("wraps_verification_key", FieldType.BYTES, false, false, false, 2);
    public static final FieldDefinition CURRENT_ROSTER =
            new FieldDefinition("current_roster", FieldType.MESSAGE, false, false, false, 3);
    public static final FieldDefinition VALID_FROM_BLOCK =
            new FieldDefinition("valid_from_block", FieldType.UINT64, false, false, false, 4);

    // True if the field is one of this schema's own definitions
    public static boolean valid(final FieldDefinition field) {
        // A null field returns false before number() is called; for CURRENT_ROSTER, number() gives
        // 3 and getField(3) returns that same object, so the result is true.
        return field != null && getField(field.number()) == field;
    }

    // Get field by field number, null if unknown
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers outside 1 to 4, including zero and negatives, fall through to null.
        return switch (fieldNumber) {
            case 1 -> LEDGER_ID;
            case 2 -> WRAPS_VERIFICATION_KEY;
            case 3 -> CURRENT_ROSTER;
            case 4 -> VALID_FROM_BLOCK;
            default -> null;
        };
    }
}
