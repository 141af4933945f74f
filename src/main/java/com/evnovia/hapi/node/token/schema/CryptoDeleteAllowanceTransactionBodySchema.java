/*
 * Resolves this message's field numbers to its FieldDefinition constants and tests whether a
 * definition is one of them; valid works by calling getField.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the CryptoDeleteAllowanceTransactionBody message.
 */
public final class CryptoDeleteAllowanceTransactionBodySchema implements Schema {
    /**
     * Field "nftAllowances" (number 2), repeated.
     */
    public static final FieldDefinition NFT_ALLOWANCES = new FieldDefinition("nftAllowances", FieldType.MESSAGE, true, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only number 2 is known; 1, 0, negatives and all other numbers give null, so callers must
        // handle a null result.
        return switch (fieldNumber) {
            case 2 -> NFT_ALLOWANCES;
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
        // Null is rejected before field.number() is read; == then demands this exact constant, so
        // another schema's field numbered 2 fails.
        return field != null && getField(field.number()) == field;
    }
}
