/*
 * Defines the eight fields of NftTransfer as static constants: the sender and receiver accounts,
 * the serial number, the approval flag and four allowance hook calls split between two oneofs.
 * getField maps numbers 1 to 8 to them. valid accepts a definition only when getField returns that
 * same object for its number. The constants are the only state.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the NftTransfer message, a transfer of an NFT from a sender to a receiver.
 */
public final class NftTransferSchema implements Schema {
    /**
     * Field "senderAccountID" (number 1), the account that sends the NFT.
     */
    public static final FieldDefinition SENDER_ACCOUNT_ID = new FieldDefinition("senderAccountID", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "receiverAccountID" (number 2), the account that receives the NFT.
     */
    public static final FieldDefinition RECEIVER_ACCOUNT_ID = new FieldDefinition("receiverAccountID", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "serialNumber" (number 3), the serial number of the NFT.
     */
    public static final FieldDefinition SERIAL_NUMBER = new FieldDefinition("serialNumber", FieldType.INT64, false, false, false, 3);

    /**
     * Field "is_approval" (number 4), whether the transfer is an approved allowance transfer.
     */
    public static final FieldDefinition IS_APPROVAL = new FieldDefinition("is_approval", FieldType.BOOL, false, false, false, 4);

    /**
     * Field "pre_tx_sender_allowance_hook" (number 5), a sender pre-balance allowance hook call, in the sender_allowance_hook_call oneof.
     */
    public static final FieldDefinition PRE_TX_SENDER_ALLOWANCE_HOOK = new FieldDefinition("pre_tx_sender_allowance_hook", FieldType.MESSAGE, false, false, true, 5);

    /**
     * Field "pre_post_tx_sender_allowance_hook" (number 6), a sender pre- and post-balance allowance hook call, in the sender_allowance_hook_call oneof.
     */
    public static final FieldDefinition PRE_POST_TX_SENDER_ALLOWANCE_HOOK = new FieldDefinition("pre_post_tx_sender_allowance_hook", FieldType.MESSAGE, false, false, true, 6);

    /**
     * Field "pre_tx_receiver_allowance_hook" (number 7), a receiver pre-balance allowance hook call, in the receiver_allowance_hook_call oneof.
     */
    public static final FieldDefinition PRE_TX_RECEIVER_ALLOWANCE_HOOK = new FieldDefinition("pre_tx_receiver_allowance_hook", FieldType.MESSAGE, false, false, true, 7);

    /**
     * Field "pre_post_tx_receiver_allowance_hook" (number 8), a receiver pre- and post-balance allowance hook call, in the receiver_allowance_hook_call oneof.
     */
    public static final FieldDefinition PRE_POST_TX_RECEIVER_ALLOWANCE_HOOK = new FieldDefinition("pre_post_tx_receiver_allowance_hook", FieldType.MESSAGE, false, false, true, 8);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 5 and 6 are the two sender hook alternatives, and 7 and 8 are the two receiver
        // ones. The switch returns each by number and does not check that at most one per oneof is
        // set.
        return switch (fieldNumber) {
            case 1 -> SENDER_ACCOUNT_ID;
            case 2 -> RECEIVER_ACCOUNT_ID;
            case 3 -> SERIAL_NUMBER;
            case 4 -> IS_APPROVAL;
            case 5 -> PRE_TX_SENDER_ALLOWANCE_HOOK;
            case 6 -> PRE_POST_TX_SENDER_ALLOWANCE_HOOK;
            case 7 -> PRE_TX_RECEIVER_ALLOWANCE_HOOK;
            case 8 -> PRE_POST_TX_RECEIVER_ALLOWANCE_HOOK;
            // Any number other than 1 to 8 returns null.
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
        // The serial number is field 3 here but field 2 in NftIDSchema, so
        // NftIDSchema.SERIAL_NUMBER fails: getField(2) returns RECEIVER_ACCOUNT_ID. Null input
        // returns false before number() is read. A new field needs both a constant and a case, or
        // valid rejects it.
        return field != null && getField(field.number()) == field;
    }
}
