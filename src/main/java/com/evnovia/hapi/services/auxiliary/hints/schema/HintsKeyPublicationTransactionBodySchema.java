/*
 * Maps the five field numbers of the HintsKeyPublicationTransactionBody message to constant
 * FieldDefinition objects and back. getField turns a number into its definition, and valid checks
 * a definition by looking its number up through getField. Both methods are static and read only
 * the immutable constants, so they need no setup and no call order.
 */
package com.evnovia.hapi.services.auxiliary.hints.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the HintsKeyPublicationTransactionBody message: its fields and their numbers.
 */
public final class HintsKeyPublicationTransactionBodySchema implements Schema {

    /**
     * Private, so the class is never instantiated and is used only through its static constants
     * and methods.
     */
    private HintsKeyPublicationTransactionBodySchema() {}

    public static final FieldDefinition PARTY_ID =
            new FieldDefinition("party_id", FieldType.UINT32, false, false, false, 1);
    public static final FieldDefinition NUM_PARTIES =
            new FieldDefinition("num_parties", FieldType.UINT32, false, false, false, 2);
    public static final FieldDefinition HINTS_KEY =
            new FieldDefinition("hints_key", FieldType.BYTES, false, false, false, 3);
    public static final FieldDefinition CONSTRUCTION_ID =
            new FieldDefinition("construction_id", FieldType.UINT64, false, false, false, 4);
    public static final FieldDefinition CRS_ID =
            new FieldDefinition("crs_id", FieldType.UINT64, false, false, false, 5);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 5 each give one constant; 0, negative numbers and anything above 5 fall to
        // default and return null.
        return switch (fieldNumber) {
            case 1 -> PARTY_ID;
            case 2 -> NUM_PARTIES;
            case 3 -> HINTS_KEY;
            case 4 -> CONSTRUCTION_ID;
            case 5 -> CRS_ID;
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
        // Compares by identity, so only this class's own constants pass. For example,
        // HintsPartialSignatureTransactionBodySchema.CONSTRUCTION_ID has number 1, getField(1)
        // here returns PARTY_ID, and the result is false. A null argument short-circuits to false
        // before number() is called.
        return field != null && getField(field.number()) == field;
    }
}
