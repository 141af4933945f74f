/*
 * Defines the three fields of a roster entry message, a node id, a weight and a Schnorr public
 * key, and maps wire field numbers back to those constants.
 */
package org.selvenix.block.api.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class RosterEntrySchema implements Schema {

    private RosterEntrySchema() {}

    public static final FieldDefinition NODE_ID =
            new FieldDefinition("node_id", FieldType.UINT64, false, false, false, 1);
    public static final FieldDefinition WEIGHT =
            new FieldDefinition("weight", FieldType.UINT64, false, false, false, 2);
    public static final FieldDefinition SCHNORR_PUBLIC_KEY =
            new FieldDefinition("schnorr_public_key", FieldType.BYTES, false, false, false, 3);

    // True if the field is one of this schema's own definitions
    public static boolean valid(final FieldDefinition field) {
        // Compares by identity: TssDataSchema.LEDGER_ID also has number 1, but getField(1) returns
        // NODE_ID, so valid rejects it.
        return field != null && getField(field.number()) == field;
    }

    // Get field by field number, null if unknown
    public static FieldDefinition getField(final int fieldNumber) {
        // Each case must match its constant's number, or valid returns false for that constant.
        return switch (fieldNumber) {
            case 1 -> NODE_ID;
            case 2 -> WEIGHT;
            case 3 -> SCHNORR_PUBLIC_KEY;
            default -> null;
        };
    }
}
