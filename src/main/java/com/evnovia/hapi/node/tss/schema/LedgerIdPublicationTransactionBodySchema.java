package com.evnovia.hapi.node.tss.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for LedgerIdPublicationTransactionBody
 */
public final class LedgerIdPublicationTransactionBodySchema implements Schema {
    /**
     * Holds only static field definitions and is not meant to be instantiated.
     */
    private LedgerIdPublicationTransactionBodySchema() {}

    /**
     * Field 1 for LedgerIdPublicationTransactionBody defines the ledger_id field.
     */
    public static final FieldDefinition LEDGER_ID = new FieldDefinition("ledger_id", FieldType.BYTES, false, false, false, 1);

    /**
     * Field 3 for LedgerIdPublicationTransactionBody defines the repeated node_contributions field.
     * Field 2 is reserved.
     */
    public static final FieldDefinition NODE_CONTRIBUTIONS = new FieldDefinition("node_contributions", FieldType.MESSAGE, true, false, false, 3);

    /**
     * <p>Field Validation Method. This method is mostly for internal use only.</p>
     * @param fieldDef The field definition to validate.
     * @return true if the field is valid, false otherwise.
     */
    public static boolean valid(final FieldDefinition fieldDef) {
        // Compares by identity, not by number. A definition that carries number 1 but belongs to
        // another schema is rejected, and null returns false.
        return fieldDef != null && getField(fieldDef.number()) == fieldDef;
    }

    /**
     * <p>Field lookup method. This method is mostly for internal use only.</p>
     * @param field field number to look up
     * @return {@link FieldDefinition} for that field, or null if no field found.
     */
    public static FieldDefinition getField(final int field) {
        // Number 2 has no case, so it resolves to null like any unknown number. Parsers then treat
        // it as an unknown field.
        return switch (field) {
            case 1 -> LEDGER_ID;
            case 3 -> NODE_CONTRIBUTIONS;
            default -> null;
        };
    }
}
