/*
 * Defines the History message as two byte fields, an address book hash and metadata, and lets code
 * map a wire field number to its definition constant.
 */
package com.evnovia.hapi.node.state.history.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the History message.
 */
public final class HistorySchema implements Schema {
    /**
     * Field "address_book_hash" (number 1).
     */
    public static final FieldDefinition ADDRESS_BOOK_HASH = new FieldDefinition("address_book_hash", FieldType.BYTES, false, false, false, 1);

    /**
     * Field "metadata" (number 2).
     */
    public static final FieldDefinition METADATA = new FieldDefinition("metadata", FieldType.BYTES, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1 and 2 resolve; an unrecognised number from parsed input yields null instead of
        // throwing.
        return switch (fieldNumber) {
            case 1 -> ADDRESS_BOOK_HASH;
            case 2 -> METADATA;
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
        // Null returns false without a lookup; otherwise the definition must be the same object
        // getField gives for its number, so HistorySignatureSchema.SIGNATURE, also number 2, is
        // rejected.
        return field != null && getField(field.number()) == field;
    }
}
