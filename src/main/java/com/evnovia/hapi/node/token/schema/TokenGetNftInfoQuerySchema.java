/*
 * Maps the field numbers of an NFT-info query to its two definitions and tells whether a given
 * definition is one of these exact constants.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TokenGetNftInfoQuery message.
 */
public final class TokenGetNftInfoQuerySchema implements Schema {
    /**
     * Field "header" (number 1).
     */
    public static final FieldDefinition HEADER = new FieldDefinition("header", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "nftID" (number 2).
     */
    public static final FieldDefinition NFT_ID = new FieldDefinition("nftID", FieldType.MESSAGE, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Returns null for every number outside 1 and 2, so callers must handle a null result for
        // unknown fields.
        return switch (fieldNumber) {
            case 1 -> HEADER;
            case 2 -> NFT_ID;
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
        // Because the check uses ==, a definition with the same name and number that was created
        // elsewhere is rejected; a null argument gives false.
        return field != null && getField(field.number()) == field;
    }
}
