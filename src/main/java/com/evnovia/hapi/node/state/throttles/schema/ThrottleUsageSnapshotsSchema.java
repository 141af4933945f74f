package com.evnovia.hapi.node.state.throttles.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * A helper class that provides access to the schema definitions for
 * {@link ThrottleUsageSnapshots}.
 */
public final class ThrottleUsageSnapshotsSchema implements Schema {

    /**
     * No-op private constructor. This class should not be instantiated.
     */
    private ThrottleUsageSnapshotsSchema() {}

    /**
     * Field number 1. The number here must match its case in getField, or valid rejects this
     * constant.
     */
    public static final FieldDefinition TPS_THROTTLES =
            new FieldDefinition("tps_throttles", FieldType.MESSAGE, true, false, false, 1);

    public static final FieldDefinition GAS_THROTTLE =
            new FieldDefinition("gas_throttle", FieldType.MESSAGE, false, false, false, 2);

    public static final FieldDefinition EVM_OPS_DURATION_THROTTLE =
            new FieldDefinition("evm_ops_duration_throttle", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Checks if the given field is a valid field of this schema.
     * @param field The field to check
     * @return true if the field is valid, false otherwise
     */
    public static boolean valid(final FieldDefinition field) {
        // Compares by reference, so only these exact constants pass. An equal definition built
        // elsewhere with the same number does not. Null is rejected.
        return field != null && ThrottleUsageSnapshotsSchema.getField(field.number()) == field;
    }

    /**
     * Gets the FieldDefinition associated with the field number.
     *
     * @param field The field number to lookup the definition for.
     * @return The FieldDefinition if it exists, null otherwise.
     */
    public static FieldDefinition getField(final int field) {
        return switch (field) {
            case 1 -> TPS_THROTTLES;
            case 2 -> GAS_THROTTLE;
            case 3 -> EVM_OPS_DURATION_THROTTLE;
            // Unknown field numbers give null rather than an exception.
            default -> null;
        };
    }
}
