/*
 * Holds the two FieldDefinition constants of HintsScheme, which getField looks up by number and
 * valid checks for membership.
 */
package com.evnovia.hapi.node.state.hints.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the HintsScheme message.
 */
public final class HintsSchemeSchema implements Schema {
    /**
     * Field "preprocessed_keys" (number 1).
     */
    public static final FieldDefinition PREPROCESSED_KEYS = new FieldDefinition("preprocessed_keys", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "node_party_ids" (number 2).
     */
    public static final FieldDefinition NODE_PARTY_IDS = new FieldDefinition("node_party_ids", FieldType.MESSAGE, true, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only numbers 1 and 2 are mapped; any other value, including a negative one, returns
        // null.
        return switch (fieldNumber) {
            case 1 -> PREPROCESSED_KEYS;
            case 2 -> NODE_PARTY_IDS;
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
        // Null is rejected first, so field.number() is never called on null. After that, the
        // lookup must return the identical instance. HintsKeySetSchema.ADOPTION_TIME (number 2)
        // fails here because number 2 maps to NODE_PARTY_IDS.
        return field != null && getField(field.number()) == field;
    }
}
