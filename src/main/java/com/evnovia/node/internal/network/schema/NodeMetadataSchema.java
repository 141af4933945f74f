/*
 * Maps the NodeMetadata message's field numbers 1 and 2 to shared FieldDefinition constants, both
 * MESSAGE fields with every flag false. getField resolves a number, and valid checks identity.
 */
package com.evnovia.node.internal.network.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the NodeMetadata message: its fields and their numbers.
 */
public final class NodeMetadataSchema implements Schema {

    private NodeMetadataSchema() {}

    public static final FieldDefinition ROSTER_ENTRY =
            new FieldDefinition("roster_entry", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition NODE =
            new FieldDefinition("node", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers other than 1 and 2, including 0 and negatives, return null.
        return switch (fieldNumber) {
            case 1 -> ROSTER_ENTRY;
            case 2 -> NODE;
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
        // Uses ==, so only the constants declared here pass. A separately built definition with
        // number 1 or 2 fails, and null fails.
        return field != null && getField(field.number()) == field;
    }
}
