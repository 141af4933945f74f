/*
 * Describes a message with three fields documented as alternatives for the pushed element: a bytes
 * field, number 1, a string field, number 2, and a message field, number 3. getField maps each
 * number to its static definition, and valid checks that a definition is one of these exact
 * instances.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the QueuePushChange message: an element pushed onto a queue in state.
 */
public final class QueuePushChangeSchema implements Schema {
    /**
     * Field "proto_bytes_element" (number 1), a byte array element.
     */
    public static final FieldDefinition PROTO_BYTES_ELEMENT = new FieldDefinition("proto_bytes_element", FieldType.BYTES, false, true, true, 1);

    /**
     * Field "proto_string_element" (number 2), a string element.
     */
    public static final FieldDefinition PROTO_STRING_ELEMENT = new FieldDefinition("proto_string_element", FieldType.STRING, false, true, true, 2);

    /**
     * Field "transaction_receipt_entries_element" (number 3), a transaction receipt entries element.
     */
    public static final FieldDefinition TRANSACTION_RECEIPT_ENTRIES_ELEMENT = new FieldDefinition("transaction_receipt_entries_element", FieldType.MESSAGE, false, false, true, 3);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 3 are mapped in order. Any other number yields null.
        return switch (fieldNumber) {
            // Number 1 maps to PROTO_BYTES_ELEMENT.
            case 1 -> PROTO_BYTES_ELEMENT;
            // Number 2 maps to PROTO_STRING_ELEMENT.
            case 2 -> PROTO_STRING_ELEMENT;
            // Number 3 maps to TRANSACTION_RECEIPT_ENTRIES_ELEMENT, the only message-typed
            // alternative.
            case 3 -> TRANSACTION_RECEIPT_ENTRIES_ELEMENT;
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
        // Worked case: PROTO_STRING_ELEMENT has number 2, getField(2) returns the same instance,
        // and the result is true. A fresh FieldDefinition built with identical arguments would be
        // a different object and get false.
        return field != null && getField(field.number()) == field;
    }
}
