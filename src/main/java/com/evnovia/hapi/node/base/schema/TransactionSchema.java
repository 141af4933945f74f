/*
 * Defines the five fields of the Transaction message: a body, signatures, a signature map, and two
 * byte fields for the body and the signed transaction. Numbers 1 to 5 map to their shared
 * definitions, and valid accepts a definition only if it is the very object that lookup returns.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the Transaction message.
 */
public final class TransactionSchema implements Schema {
    /**
     * Field "body" (number 1).
     */
    public static final FieldDefinition BODY = new FieldDefinition("body", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "sigs" (number 2).
     */
    public static final FieldDefinition SIGS = new FieldDefinition("sigs", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "sigMap" (number 3).
     */
    public static final FieldDefinition SIG_MAP = new FieldDefinition("sigMap", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Field "bodyBytes" (number 4).
     */
    public static final FieldDefinition BODY_BYTES = new FieldDefinition("bodyBytes", FieldType.BYTES, false, false, false, 4);

    /**
     * Field "signedTransactionBytes" (number 5).
     */
    public static final FieldDefinition SIGNED_TRANSACTION_BYTES = new FieldDefinition("signedTransactionBytes", FieldType.BYTES, false, false, false, 5);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 5 have no gaps, and any other number returns null.
        return switch (fieldNumber) {
            case 1 -> BODY;
            case 2 -> SIGS;
            case 3 -> SIG_MAP;
            case 4 -> BODY_BYTES;
            case 5 -> SIGNED_TRANSACTION_BYTES;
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
        // ThresholdSignatureSchema.SIGS is also named sigs with number 2, but it is a separate
        // object, so getField(2) returns this class's SIGS and the check fails.
        return field != null && getField(field.number()) == field;
    }
}
