/*
 * Holds the three field definitions of a message, numbered 1 to 3, and maps a field number back to
 * its definition; valid builds on that lookup.
 */
package com.evnovia.hapi.node.tss.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class LedgerIdPublicationTransactionBodySchema implements Schema {

    private LedgerIdPublicationTransactionBodySchema() {}

    public static final FieldDefinition LEDGER_ID = new FieldDefinition("ledger_id", FieldType.BYTES, false, false, false, 1);
    public static final FieldDefinition HISTORY_PROOF_VERIFICATION_KEY = new FieldDefinition("history_proof_verification_key", FieldType.BYTES, false, false, false, 2);
    public static final FieldDefinition NODE_CONTRIBUTIONS = new FieldDefinition("node_contributions", FieldType.MESSAGE, true, false, false, 3);

    public static boolean valid(FieldDefinition f) {
        // Compares by reference, so only the constants here pass: a definition numbered 2 passes
        // only if it is HISTORY_PROOF_VERIFICATION_KEY itself, and null or a number outside 1 to 3
        // gives false.
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> LEDGER_ID;
            case 2 -> HISTORY_PROOF_VERIFICATION_KEY;
            case 3 -> NODE_CONTRIBUTIONS;
            default -> null;
        };
    }
}
