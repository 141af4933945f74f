/*
 * Describes the CryptoAddLiveHashTransactionBody message, whose only field, liveHash, uses number
 * 3. getField maps that number to its definition, and valid checks that a definition belongs here.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the CryptoAddLiveHashTransactionBody message.
 */
public final class CryptoAddLiveHashTransactionBodySchema implements Schema {
    /**
     * Field "liveHash" (number 3).
     */
    public static final FieldDefinition LIVE_HASH = new FieldDefinition("liveHash", FieldType.MESSAGE, false, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only number 3 is known, so 1, 2 and every other number return null.
        return switch (fieldNumber) {
            case 3 -> LIVE_HASH;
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
        // Passes only for the LIVE_HASH instance itself, because the comparison is by reference. A
        // different FieldDefinition with number 3 returns false.
        return field != null && getField(field.number()) == field;
    }
}
