/*
 * Describes a signed-transaction envelope of three fields: BYTES at number 1, a MESSAGE at number
 * 2 and a BOOL at number 3, none repeated or in a oneof. getField maps a number to its constant,
 * and valid relies on that mapping to accept only these exact objects.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the SignedTransaction message.
 */
public final class SignedTransactionSchema implements Schema {
    /**
     * Field "bodyBytes" (number 1).
     */
    public static final FieldDefinition BODY_BYTES = new FieldDefinition("bodyBytes", FieldType.BYTES, false, false, false, 1);

    /**
     * Field "1" (number 2).
     */
    public static final FieldDefinition SIG_MAP = new FieldDefinition("1", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "2" (number 3).
     */
    public static final FieldDefinition USE_SERIALIZED_TX_MESSAGE_HASH_ALGORITHM = new FieldDefinition("2", FieldType.BOOL, false, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Selection is by number, not by the name strings the constants carry; 1 to 3 resolve and
        // any other number gives null.
        return switch (fieldNumber) {
            case 1 -> BODY_BYTES;
            case 2 -> SIG_MAP;
            case 3 -> USE_SERIALIZED_TX_MESSAGE_HASH_ALGORITHM;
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
        // For number 3, only USE_SERIALIZED_TX_MESSAGE_HASH_ALGORITHM passes; a freshly built
        // FieldDefinition with the same arguments fails the reference comparison.
        return field != null && getField(field.number()) == field;
    }
}
