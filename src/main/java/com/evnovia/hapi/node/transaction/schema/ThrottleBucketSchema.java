/*
 * Lays out a throttle bucket as a STRING at number 1, a UINT64 at number 2 and a repeated MESSAGE
 * list at number 3. getField resolves numbers to these constants, and valid checks a definition by
 * asking getField for its number and comparing references.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ThrottleBucket message.
 */
public final class ThrottleBucketSchema implements Schema {
    /**
     * Field "name" (number 1).
     */
    public static final FieldDefinition NAME = new FieldDefinition("name", FieldType.STRING, false, false, false, 1);

    /**
     * Field "burstPeriodMs" (number 2).
     */
    public static final FieldDefinition BURST_PERIOD_MS = new FieldDefinition("burstPeriodMs", FieldType.UINT64, false, false, false, 2);

    /**
     * Field "throttleGroups" (number 3), repeated.
     */
    public static final FieldDefinition THROTTLE_GROUPS = new FieldDefinition("throttleGroups", FieldType.MESSAGE, true, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 3 resolve; 4 or higher, 0 and negatives return null.
        return switch (fieldNumber) {
            case 1 -> NAME;
            case 2 -> BURST_PERIOD_MS;
            case 3 -> THROTTLE_GROUPS;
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
        // ThrottleGroupSchema.MILLI_OPS_PER_SEC is number 2 and also UINT64, yet getField(2) here
        // returns BURST_PERIOD_MS, so it fails.
        return field != null && getField(field.number()) == field;
    }
}
