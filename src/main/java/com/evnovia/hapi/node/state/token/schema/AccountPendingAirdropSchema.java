/*
 * Defines the three message-typed fields of a pending airdrop record: the value numbered 1, and
 * previous and next links numbered 2 and 3. getField maps a field number to its definition. valid
 * accepts only these exact constants.
 */
package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the AccountPendingAirdrop message.
 */
public final class AccountPendingAirdropSchema implements Schema {
    /**
     * Field "pending_airdrop_value" (number 1).
     */
    public static final FieldDefinition PENDING_AIRDROP_VALUE = new FieldDefinition("pending_airdrop_value", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "previous_airdrop" (number 2).
     */
    public static final FieldDefinition PREVIOUS_AIRDROP = new FieldDefinition("previous_airdrop", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "next_airdrop" (number 3).
     */
    public static final FieldDefinition NEXT_AIRDROP = new FieldDefinition("next_airdrop", FieldType.MESSAGE, false, false, false, 3);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 3 map to the value, previous and next fields; every other number returns
        // null.
        return switch (fieldNumber) {
            case 1 -> PENDING_AIRDROP_VALUE;
            case 2 -> PREVIOUS_AIRDROP;
            case 3 -> NEXT_AIRDROP;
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
        // The check uses identity: a definition numbered 2 that is not this PREVIOUS_AIRDROP
        // instance returns false, and null returns false without calling getField.
        return field != null && getField(field.number()) == field;
    }
}
