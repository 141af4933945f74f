/*
 * Defines two MESSAGE-typed fields, numbers 1 and 2, for a fixed custom fee and offers a
 * number-to-definition lookup. valid rests on that lookup, so the constants and the switch cases
 * must name the same numbers.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the FixedCustomFee message.
 */
public final class FixedCustomFeeSchema implements Schema {
    /**
     * Field "fixedFee" (number 1).
     */
    public static final FieldDefinition FIXED_FEE = new FieldDefinition("fixedFee", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "feeCollectorAccountId" (number 2).
     */
    public static final FieldDefinition FEE_COLLECTOR_ACCOUNT_ID = new FieldDefinition("feeCollectorAccountId", FieldType.MESSAGE, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers other than 1 and 2 return null, which a caller decoding input should treat as an
        // unknown field.
        return switch (fieldNumber) {
            case 1 -> FIXED_FEE;
            case 2 -> FEE_COLLECTOR_ACCOUNT_ID;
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
        // The short-circuit && guards against null. After that, getField(2) must return this very
        // FEE_COLLECTOR_ACCOUNT_ID object for a definition with number 2 to pass.
        return field != null && getField(field.number()) == field;
    }
}
