/*
 * Resolves the three field numbers of an NFT-update transaction body (a token, repeated serial
 * numbers, and metadata bytes built with the wrapper flag) and checks definitions by identity.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TokenUpdateNftsTransactionBody message.
 */
public final class TokenUpdateNftsTransactionBodySchema implements Schema {
    /**
     * Field "token" (number 1).
     */
    public static final FieldDefinition TOKEN = new FieldDefinition("token", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "serial_numbers" (number 2), repeated.
     */
    public static final FieldDefinition SERIAL_NUMBERS = new FieldDefinition("serial_numbers", FieldType.INT64, true, false, false, 2);

    /**
     * Field "metadata" (number 3), a wrapper value.
     */
    public static final FieldDefinition METADATA = new FieldDefinition("metadata", FieldType.BYTES, false, true, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 3 map to TOKEN, SERIAL_NUMBERS and METADATA; all others give null.
        return switch (fieldNumber) {
            case 1 -> TOKEN;
            case 2 -> SERIAL_NUMBERS;
            case 3 -> METADATA;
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
        // TokenMintTransactionBodySchema.METADATA also has number 3 and the name metadata, but it
        // lacks the wrapper flag and is another object. Since getField(3) returns this METADATA,
        // the check fails for it.
        return field != null && getField(field.number()) == field;
    }
}
