/*
 * Holds the field definitions of the CustomFee message and resolves field numbers to them. The
 * fixed, fractional and royalty fees are marked as oneof members, so a message is expected to
 * carry at most one of them. The collector account and the exemption flag stand apart from that
 * group.
 */
package com.evnovia.hapi.node.transaction.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the CustomFee message.
 */
public final class CustomFeeSchema implements Schema {
    /**
     * Field "fixed_fee" (number 1), a member of a oneof.
     */
    public static final FieldDefinition FIXED_FEE = new FieldDefinition("fixed_fee", FieldType.MESSAGE, false, false, true, 1);

    /**
     * Field "fractional_fee" (number 2), a member of a oneof.
     */
    public static final FieldDefinition FRACTIONAL_FEE = new FieldDefinition("fractional_fee", FieldType.MESSAGE, false, false, true, 2);

    /**
     * Field "fee_collector_account_id" (number 3).
     */
    public static final FieldDefinition FEE_COLLECTOR_ACCOUNT_ID = new FieldDefinition("fee_collector_account_id", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Field "royalty_fee" (number 4), a member of a oneof.
     */
    public static final FieldDefinition ROYALTY_FEE = new FieldDefinition("royalty_fee", FieldType.MESSAGE, false, false, true, 4);

    /**
     * Field "all_collectors_are_exempt" (number 5).
     */
    public static final FieldDefinition ALL_COLLECTORS_ARE_EXEMPT = new FieldDefinition("all_collectors_are_exempt", FieldType.BOOL, false, false, false, 5);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The cases follow field number, not oneof grouping, so field 3 sits between oneof members
        // 2 and 4. Numbers above 5, or below 1, return null.
        return switch (fieldNumber) {
            case 1 -> FIXED_FEE;
            case 2 -> FRACTIONAL_FEE;
            case 3 -> FEE_COLLECTOR_ACCOUNT_ID;
            case 4 -> ROYALTY_FEE;
            case 5 -> ALL_COLLECTORS_ARE_EXEMPT;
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
        // A null argument fails before any lookup. ROYALTY_FEE passes because getField(4) returns
        // that same instance, while a definition with number 4 from another schema fails the
        // identity test.
        return field != null && getField(field.number()) == field;
    }
}
