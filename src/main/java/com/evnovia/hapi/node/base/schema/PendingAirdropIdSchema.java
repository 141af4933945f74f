/*
 * Defines the four fields of the PendingAirdropId message and resolves field numbers to them.
 * Fields 3 and 4 are built with the flag just before the number set, marking them as the
 * token_reference oneof members; fields 1 and 2 are plain message fields. getField and valid share
 * one switch, so adding a field means adding both a constant and a case.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the PendingAirdropId message, made of a sender, a receiver and a token reference.
 */
public final class PendingAirdropIdSchema implements Schema {
    /**
     * Field "sender_id" (number 1), the account that sends the airdrop.
     */
    public static final FieldDefinition SENDER_ID = new FieldDefinition("sender_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "receiver_id" (number 2), the account that receives the airdrop.
     */
    public static final FieldDefinition RECEIVER_ID = new FieldDefinition("receiver_id", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "fungible_token_type" (number 3), a fungible token, in the token_reference oneof.
     */
    public static final FieldDefinition FUNGIBLE_TOKEN_TYPE = new FieldDefinition("fungible_token_type", FieldType.MESSAGE, false, false, true, 3);

    /**
     * Field "non_fungible_token" (number 4), a non-fungible token, in the token_reference oneof.
     */
    public static final FieldDefinition NON_FUNGIBLE_TOKEN = new FieldDefinition("non_fungible_token", FieldType.MESSAGE, false, false, true, 4);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> SENDER_ID;
            case 2 -> RECEIVER_ID;
            // Numbers 3 and 4 are alternatives of the same oneof. Each still has its own number
            // and constant, so a lookup finds either one independently.
            case 3 -> FUNGIBLE_TOKEN_TYPE;
            case 4 -> NON_FUNGIBLE_TOKEN;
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
        // Example: valid(FUNGIBLE_TOKEN_TYPE) looks up 3, gets back the same object and returns
        // true. valid(null) returns false without any lookup.
        return field != null && getField(field.number()) == field;
    }
}
