/*
 * Defines the three int64 fields of the GossipEventWindow message, numbered 1 to 3, and maps a
 * field number back to its definition. valid looks the number up and then compares references, so
 * only these exact constants pass.
 */
package com.evnovia.hapi.platform.message.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the GossipEventWindow message: its fields and their numbers.
 */
public final class GossipEventWindowSchema implements Schema {

    /**
     * The private constructor means no instances exist; everything is reached through static
     * members.
     */
    private GossipEventWindowSchema() {}

    public static final FieldDefinition LATEST_CONSENSUS_ROUND =
            new FieldDefinition("latest_consensus_round", FieldType.INT64, false, false, false, 1);
    public static final FieldDefinition ANCIENT_THRESHOLD =
            new FieldDefinition("ancient_threshold", FieldType.INT64, false, false, false, 2);
    public static final FieldDefinition EXPIRED_THRESHOLD =
            new FieldDefinition("expired_threshold", FieldType.INT64, false, false, false, 3);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> LATEST_CONSENSUS_ROUND;
            case 2 -> ANCIENT_THRESHOLD;
            case 3 -> EXPIRED_THRESHOLD;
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
        // For example, valid(GossipPingSchema.TIMESTAMP) returns false here: its number 1 maps to
        // LATEST_CONSENSUS_ROUND, which is a different object, and == compares objects rather than
        // numbers.
        return field != null && getField(field.number()) == field;
    }
}
