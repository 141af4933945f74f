/*
 * Resolves this message's field numbers to its two FieldDefinition constants and tests whether a
 * definition belongs here; valid is built on getField, so the switch is the one place that decides
 * membership.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the CryptoDeleteLiveHashTransactionBody message.
 */
public final class CryptoDeleteLiveHashTransactionBodySchema implements Schema {
    /**
     * Field "accountOfLiveHash" (number 1).
     */
    public static final FieldDefinition ACCOUNT_OF_LIVE_HASH = new FieldDefinition("accountOfLiveHash", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "liveHashToDelete" (number 2).
     */
    public static final FieldDefinition LIVE_HASH_TO_DELETE = new FieldDefinition("liveHashToDelete", FieldType.BYTES, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 and 2 each map to one fixed constant, so repeated calls return the same
        // instance; anything else, such as 0 or 3, yields null.
        return switch (fieldNumber) {
            case 1 -> ACCOUNT_OF_LIVE_HASH;
            case 2 -> LIVE_HASH_TO_DELETE;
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
        // For example, passing LIVE_HASH_TO_DELETE looks up number 2, gets that same object back
        // and returns true; null returns false without touching number().
        return field != null && getField(field.number()) == field;
    }
}
