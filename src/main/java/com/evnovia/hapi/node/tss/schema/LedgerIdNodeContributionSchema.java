/*
 * Lists the three field definitions of a node contribution message, two unsigned 64-bit numbers
 * and one byte field, and resolves them by field number; valid accepts a definition only when
 * looking up its own number returns that same object.
 */
package com.evnovia.hapi.node.tss.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class LedgerIdNodeContributionSchema implements Schema {

    private LedgerIdNodeContributionSchema() {}

    public static final FieldDefinition NODE_ID = new FieldDefinition("node_id", FieldType.UINT64, false, false, false, 1);
    public static final FieldDefinition WEIGHT = new FieldDefinition("weight", FieldType.UINT64, false, false, false, 2);
    public static final FieldDefinition HISTORY_PROOF_KEY = new FieldDefinition("history_proof_key", FieldType.BYTES, false, false, false, 3);

    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> NODE_ID;
            case 2 -> WEIGHT;
            case 3 -> HISTORY_PROOF_KEY;
            // Unknown numbers, such as 0 or 4, yield null, which valid then treats as not
            // belonging.
            default -> null;
        };
    }
}
