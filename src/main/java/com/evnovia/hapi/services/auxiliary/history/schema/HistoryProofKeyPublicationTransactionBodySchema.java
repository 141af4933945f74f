/*
 * Maps the four field numbers of the HistoryProofKeyPublicationTransactionBody message to
 * FieldDefinition constants. getField resolves a number, and valid checks a definition through
 * getField.
 */
package com.evnovia.hapi.services.auxiliary.history.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the HistoryProofKeyPublicationTransactionBody message: its fields and their numbers.
 */
public final class HistoryProofKeyPublicationTransactionBodySchema implements Schema {

    private HistoryProofKeyPublicationTransactionBodySchema() {}

    /**
     * PROOF_KEY and WRAPS_MESSAGE set the last boolean flag to true, unlike the other two fields
     * in this schema.
     */
    public static final FieldDefinition PROOF_KEY =
            new FieldDefinition("proof_key", FieldType.BYTES, false, false, true, 1);
    public static final FieldDefinition WRAPS_MESSAGE =
            new FieldDefinition("wraps_message", FieldType.BYTES, false, false, true, 2);
    public static final FieldDefinition CONSTRUCTION_ID =
            new FieldDefinition("construction_id", FieldType.UINT64, false, false, false, 3);
    public static final FieldDefinition PHASE =
            new FieldDefinition("phase", FieldType.ENUM, false, false, false, 4);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 4 resolve; 0, negative numbers and anything above 4 return null.
        return switch (fieldNumber) {
            case 1 -> PROOF_KEY;
            case 2 -> WRAPS_MESSAGE;
            case 3 -> CONSTRUCTION_ID;
            case 4 -> PHASE;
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
        // Only this class's own constants pass. Another schema's definition with number 3 fails
        // because getField(3) is CONSTRUCTION_ID from this class.
        return field != null && getField(field.number()) == field;
    }
}
