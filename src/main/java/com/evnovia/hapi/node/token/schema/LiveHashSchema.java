/*
 * Holds the field definitions of the LiveHash message at numbers 1, 2, 3 and 5: accountId, keys
 * and duration as MESSAGE fields and hash as BYTES. getField maps a number to its constant. valid
 * confirms that a definition is one of these exact instances by routing its number back through
 * getField.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the LiveHash message.
 */
public final class LiveHashSchema implements Schema {
    /**
     * Field "accountId" (number 1).
     */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("accountId", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "hash" (number 2).
     */
    public static final FieldDefinition HASH = new FieldDefinition("hash", FieldType.BYTES, false, false, false, 2);

    /**
     * Field "keys" (number 3).
     */
    public static final FieldDefinition KEYS = new FieldDefinition("keys", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Field "duration" (number 5).
     */
    public static final FieldDefinition DURATION = new FieldDefinition("duration", FieldType.MESSAGE, false, false, false, 5);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Number 4 has no case, so getField(4) returns null, just like any number below 1 or above
        // 5. A field at 4 would need both a constant and a case here.
        return switch (fieldNumber) {
            case 1 -> ACCOUNT_ID;
            case 2 -> HASH;
            case 3 -> KEYS;
            case 5 -> DURATION;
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
        // With HASH, number() is 2 and getField(2) returns HASH itself, so the result is true. A
        // null argument returns false without any lookup.
        return field != null && getField(field.number()) == field;
    }
}
