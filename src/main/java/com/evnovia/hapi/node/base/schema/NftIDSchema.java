/*
 * Holds the token_ID and serial_number fields of NftID as static constants and maps field numbers
 * to them. valid is answered by getField and a reference comparison.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the NFT ID message, made of a token ID and a serial number.
 */
public final class NftIDSchema implements Schema {
    /**
     * Field "token_ID" (number 1), the token ID of the non-fungible token.
     */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("token_ID", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "serial_number" (number 2), the serial number of the non-fungible token.
     */
    public static final FieldDefinition SERIAL_NUMBER = new FieldDefinition("serial_number", FieldType.INT64, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Number 1 gives the TOKEN_ID message field and 2 gives the INT64 serial number; anything
        // else returns null.
        return switch (fieldNumber) {
            case 1 -> TOKEN_ID;
            case 2 -> SERIAL_NUMBER;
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
        // NftTransferSchema.SERIAL_NUMBER has number 3 and so returns false here, because
        // getField(3) is null. HookIdSchema.HOOK_ID, numbered 2, also fails, since getField(2)
        // returns this class's SERIAL_NUMBER object.
        return field != null && getField(field.number()) == field;
    }
}
