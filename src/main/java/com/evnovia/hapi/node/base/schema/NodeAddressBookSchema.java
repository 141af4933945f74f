/*
 * Maps the one field number of the NodeAddressBook message to its shared FieldDefinition constant,
 * and checks definitions against that mapping. Lookups by number go through getField. valid reuses
 * the same lookup, so the two methods always agree on which numbers exist.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the NodeAddressBook message, a list of node addresses.
 */
public final class NodeAddressBookSchema implements Schema {
    /**
     * Field "nodeAddress" (number 1), the repeated node addresses.
     */
    public static final FieldDefinition NODE_ADDRESS = new FieldDefinition("nodeAddress", FieldType.MESSAGE, true, false, false, 1);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only number 1 resolves. Every other number, including 0 and negatives, falls to the
        // default and yields null instead of throwing.
        return switch (fieldNumber) {
            case 1 -> NODE_ADDRESS;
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
        // Accepts only the NODE_ADDRESS instance itself, because the == test compares identity and
        // not content.
        return field != null && getField(field.number()) == field;
    }
}
