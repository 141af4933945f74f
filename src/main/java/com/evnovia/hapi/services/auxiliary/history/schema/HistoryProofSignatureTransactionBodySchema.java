/*
 * Maps field numbers 1 and 2 of the HistoryProofSignatureTransactionBody message to
 * FieldDefinition constants. valid checks definitions through getField.
 */
package com.evnovia.hapi.services.auxiliary.history.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the HistoryProofSignatureTransactionBody message: its fields and their numbers.
 */
public final class HistoryProofSignatureTransactionBodySchema implements Schema {

    private HistoryProofSignatureTransactionBodySchema() {}

    public static final FieldDefinition CONSTRUCTION_ID =
            new FieldDefinition("construction_id", FieldType.UINT64, false, false, false, 1);
    public static final FieldDefinition SIGNATURE =
            new FieldDefinition("signature", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1 and 2 resolve; any other number returns null.
        return switch (fieldNumber) {
            case 1 -> CONSTRUCTION_ID;
            case 2 -> SIGNATURE;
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
        // Uses identity, not field contents. HistoryProofVoteTransactionBodySchema.CONSTRUCTION_ID
        // has the same name, type and number 1, yet it gives false here.
        return field != null && getField(field.number()) == field;
    }
}
