/*
 * Defines the two BYTES fields of the TssEncryptionKeys message, numbered 1 and 2. It provides a
 * static lookup from number to constant and a check that a definition is one of those two
 * constants.
 */
package com.evnovia.hapi.node.state.tss.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TssEncryptionKeys message.
 */
public final class TssEncryptionKeysSchema implements Schema {
    /**
     * Field "current_encryption_key" (number 1).
     */
    public static final FieldDefinition CURRENT_ENCRYPTION_KEY = new FieldDefinition("current_encryption_key", FieldType.BYTES, false, false, false, 1);

    /**
     * Field "next_encryption_key" (number 2).
     */
    public static final FieldDefinition NEXT_ENCRYPTION_KEY = new FieldDefinition("next_encryption_key", FieldType.BYTES, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1 and 2 resolve; the default gives null for every other number.
        return switch (fieldNumber) {
            case 1 -> CURRENT_ENCRYPTION_KEY;
            case 2 -> NEXT_ENCRYPTION_KEY;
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
        // The two fields share a type and flags, so only their names and numbers tell them apart.
        // The reference test also rejects any separately built definition with the same values.
        return field != null && getField(field.number()) == field;
    }
}
