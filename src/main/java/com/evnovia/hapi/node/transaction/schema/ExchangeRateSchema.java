/*
 * Lists the three fields of an exchange-rate message: INT32 values at numbers 1 and 2 and a
 * MESSAGE at number 3, none repeated or in a oneof. getField turns a wire number into the matching
 * constant. valid calls getField with the definition's own number, so the two methods must stay
 * consistent with the constants declared above.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ExchangeRate message.
 */
public final class ExchangeRateSchema implements Schema {
    /**
     * Field "hbarEquiv" (number 1).
     */
    public static final FieldDefinition HBAR_EQUIV = new FieldDefinition("hbarEquiv", FieldType.INT32, false, false, false, 1);

    /**
     * Field "centEquiv" (number 2).
     */
    public static final FieldDefinition CENT_EQUIV = new FieldDefinition("centEquiv", FieldType.INT32, false, false, false, 2);

    /**
     * Field "expirationTime" (number 3).
     */
    public static final FieldDefinition EXPIRATION_TIME = new FieldDefinition("expirationTime", FieldType.MESSAGE, false, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1, 2 and 3 resolve; getField(4), for example, returns null, so a decoder reading an
        // unknown number must handle a null result.
        return switch (fieldNumber) {
            case 1 -> HBAR_EQUIV;
            case 2 -> CENT_EQUIV;
            case 3 -> EXPIRATION_TIME;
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
        // The test is identity, not equality: a separately built FieldDefinition with the same
        // name, type and number 2 still fails, because getField(2) returns only the CENT_EQUIV
        // instance.
        return field != null && getField(field.number()) == field;
    }
}
