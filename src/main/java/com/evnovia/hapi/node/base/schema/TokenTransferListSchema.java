/*
 * Defines the fields of the TokenTransferList message: the token, its fungible and non-fungible
 * transfer lists and an expected-decimals value. Each number from 1 to 4 maps to its shared
 * definition, and valid accepts only those exact definition objects.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TokenTransferList message, the transfers of one token.
 */
public final class TokenTransferListSchema implements Schema {
    /**
     * Field "token" (number 1), the token transferred.
     */
    public static final FieldDefinition TOKEN = new FieldDefinition("token", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "transfers" (number 2), the repeated fungible token transfers.
     */
    public static final FieldDefinition TRANSFERS = new FieldDefinition("transfers", FieldType.MESSAGE, true, false, false, 2);

    /**
     * Field "nftTransfers" (number 3), the repeated non-fungible token transfers.
     */
    public static final FieldDefinition NFT_TRANSFERS = new FieldDefinition("nftTransfers", FieldType.MESSAGE, true, false, false, 3);

    /**
     * Field "expected_decimals" (number 4), the expected decimals, a UInt32Value wrapper.
     */
    public static final FieldDefinition EXPECTED_DECIMALS = new FieldDefinition("expected_decimals", FieldType.UINT32, false, true, false, 4);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 2 and 3 both map to repeated message fields, and numbers outside 1 to 4 return
        // null.
        return switch (fieldNumber) {
            case 1 -> TOKEN;
            case 2 -> TRANSFERS;
            case 3 -> NFT_TRANSFERS;
            case 4 -> EXPECTED_DECIMALS;
            // An unknown number yields null instead of throwing, so the caller decides how to
            // treat it.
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
        // TokenAssociationSchema.TOKEN_ID also has number 1 but is a separate object, so
        // getField(1) returns TOKEN and the comparison fails; null returns false.
        return field != null && getField(field.number()) == field;
    }
}
