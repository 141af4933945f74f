/*
 * Defines the six fields of the NftAllowance message as static FieldDefinition constants numbered
 * 1 to 6 and resolves numbers back to them. Four are MESSAGE fields. serial_numbers is INT64 and
 * is the only field with the third boolean flag set, the one its comment calls repeated.
 * approved_for_all is BOOL and is the only field with the fourth flag set, the one its comment
 * calls a wrapper value. valid reuses getField, so constant numbers and switch cases have to
 * agree.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the NftAllowance message.
 */
public final class NftAllowanceSchema implements Schema {
    /**
     * Field "tokenId" (number 1).
     */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("tokenId", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "owner" (number 2).
     */
    public static final FieldDefinition OWNER = new FieldDefinition("owner", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "spender" (number 3).
     */
    public static final FieldDefinition SPENDER = new FieldDefinition("spender", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Field "serial_numbers" (number 4), repeated.
     */
    public static final FieldDefinition SERIAL_NUMBERS = new FieldDefinition("serial_numbers", FieldType.INT64, true, false, false, 4);

    /**
     * Field "approved_for_all" (number 5), a wrapper value.
     */
    public static final FieldDefinition APPROVED_FOR_ALL = new FieldDefinition("approved_for_all", FieldType.BOOL, false, true, false, 5);

    /**
     * Field "delegating_spender" (number 6).
     */
    public static final FieldDefinition DELEGATING_SPENDER = new FieldDefinition("delegating_spender", FieldType.MESSAGE, false, false, false, 6);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Each case returns the constant whose last constructor argument equals the case label; 0,
        // 7 and negatives give null.
        return switch (fieldNumber) {
            case 1 -> TOKEN_ID;
            case 2 -> OWNER;
            case 3 -> SPENDER;
            case 4 -> SERIAL_NUMBERS;
            case 5 -> APPROVED_FOR_ALL;
            case 6 -> DELEGATING_SPENDER;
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
        // Because the comparison is by identity, NftRemoveAllowanceSchema.SERIAL_NUMBERS (number
        // 3) is rejected here, since getField(3) yields SPENDER.
        return field != null && getField(field.number()) == field;
    }
}
