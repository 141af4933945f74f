package com.evnovia.hapi.node.state.recordcache.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class TransactionReceiptEntriesSchema implements Schema {

    private TransactionReceiptEntriesSchema() {} // Prevent instantiation

    /**
     * Field 1 - root entries
     */
    public static final FieldDefinition ENTRIES =
            new FieldDefinition("entries", FieldType.MESSAGE, true, false, false, 1);

    /**
     * Field 2 - Consensus timestamp of the originating transaction
     */
    public static final FieldDefinition CONSENSUS_TIMESTAMP =
            new FieldDefinition("consensus_timestamp", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Check whether the given field definition is one of this schema's fields.
     *
     * @param f the field definition to check
     * @return true if the field belongs to this schema
     */
    public static boolean valid(final FieldDefinition f) {
        // Only the exact constant instances count, because the comparison is by identity: an equal
        // definition built elsewhere returns false. A null argument returns false.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Get a field by the given field number.
     *
     * @param fieldNumber field number to look up the field definition for
     * @return The field definition for the given field number
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Unknown field numbers map to null. valid() relies on this so that unknown numbers never
        // match.
        return switch (fieldNumber) {
            case 1 -> ENTRIES;
            case 2 -> CONSENSUS_TIMESTAMP;
            default -> null;
        };
    }
}
