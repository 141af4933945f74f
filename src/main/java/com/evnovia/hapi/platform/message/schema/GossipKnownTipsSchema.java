/*
 * Defines the single field of GossipKnownTips, known_tips, as number 1 of type BOOL;
 * GossipKnownTips.protobufSize uses it to size its list.
 */
package com.evnovia.hapi.platform.message.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the GossipKnownTips message: its fields and their numbers.
 */
public final class GossipKnownTipsSchema implements Schema {

    /**
     * The class cannot be instantiated; its members are all static.
     */
    private GossipKnownTipsSchema() {}

    public static final FieldDefinition KNOWN_TIPS =
            new FieldDefinition("known_tips", FieldType.BOOL, true, false, false, 1);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> KNOWN_TIPS;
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
        // Only the KNOWN_TIPS object itself passes. A null field returns false before any lookup,
        // and a definition from another schema that also has number 1 fails the identity check.
        return field != null && getField(field.number()) == field;
    }
}
