/*
 * Maps this body's field numbers 2 to 21 to FieldDefinition constants and checks whether a given
 * definition is one of them. getField is the single mapping, and valid calls it with the
 * definition's own number, accepting only when the identical constant comes back. Several numbers
 * are documented as oneof members and several as wrapper values, but the lookup treats every
 * number on its own and enforces no exclusivity between them. Adding a field means adding both the
 * constant and a case here, or valid will reject it.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the CryptoUpdateTransactionBody message.
 */
public final class CryptoUpdateTransactionBodySchema implements Schema {
    /**
     * Field "accountIDToUpdate" (number 2).
     */
    public static final FieldDefinition ACCOUNT_ID_TO_UPDATE = new FieldDefinition("accountIDToUpdate", FieldType.MESSAGE, false, false, false, 2);

    /**
     * Field "key" (number 3).
     */
    public static final FieldDefinition KEY = new FieldDefinition("key", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Field "proxyAccountID" (number 4).
     */
    public static final FieldDefinition PROXY_ACCOUNT_ID = new FieldDefinition("proxyAccountID", FieldType.MESSAGE, false, false, false, 4);

    /**
     * Field "proxyFraction" (number 5).
     */
    public static final FieldDefinition PROXY_FRACTION = new FieldDefinition("proxyFraction", FieldType.INT32, false, false, false, 5);

    /**
     * Field "send_record_threshold" (number 6), a member of a oneof.
     */
    public static final FieldDefinition SEND_RECORD_THRESHOLD = new FieldDefinition("send_record_threshold", FieldType.UINT64, false, false, true, 6);

    /**
     * Field "receive_record_threshold" (number 7), a member of a oneof.
     */
    public static final FieldDefinition RECEIVE_RECORD_THRESHOLD = new FieldDefinition("receive_record_threshold", FieldType.UINT64, false, false, true, 7);

    /**
     * Field "autoRenewPeriod" (number 8).
     */
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition("autoRenewPeriod", FieldType.MESSAGE, false, false, false, 8);

    /**
     * Field "expirationTime" (number 9).
     */
    public static final FieldDefinition EXPIRATION_TIME = new FieldDefinition("expirationTime", FieldType.MESSAGE, false, false, false, 9);

    /**
     * Field "receiver_sig_required" (number 10), a member of a oneof.
     */
    public static final FieldDefinition RECEIVER_SIG_REQUIRED = new FieldDefinition("receiver_sig_required", FieldType.BOOL, false, false, true, 10);

    /**
     * Field "send_record_threshold_wrapper" (number 11), a wrapper value, a member of a oneof.
     */
    public static final FieldDefinition SEND_RECORD_THRESHOLD_WRAPPER = new FieldDefinition("send_record_threshold_wrapper", FieldType.UINT64, false, true, true, 11);

    /**
     * Field "receive_record_threshold_wrapper" (number 12), a wrapper value, a member of a oneof.
     */
    public static final FieldDefinition RECEIVE_RECORD_THRESHOLD_WRAPPER = new FieldDefinition("receive_record_threshold_wrapper", FieldType.UINT64, false, true, true, 12);

    /**
     * Field "receiver_sig_required_wrapper" (number 13), a wrapper value, a member of a oneof.
     */
    public static final FieldDefinition RECEIVER_SIG_REQUIRED_WRAPPER = new FieldDefinition("receiver_sig_required_wrapper", FieldType.BOOL, false, true, true, 13);

    /**
     * Field "memo" (number 14), a wrapper value.
     */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, true, false, 14);

    /**
     * Field "max_automatic_token_associations" (number 15), a wrapper value.
     */
    public static final FieldDefinition MAX_AUTOMATIC_TOKEN_ASSOCIATIONS = new FieldDefinition("max_automatic_token_associations", FieldType.INT32, false, true, false, 15);

    /**
     * Field "staked_account_id" (number 16), a member of a oneof.
     */
    public static final FieldDefinition STAKED_ACCOUNT_ID = new FieldDefinition("staked_account_id", FieldType.MESSAGE, false, false, true, 16);

    /**
     * Field "staked_node_id" (number 17), a member of a oneof.
     */
    public static final FieldDefinition STAKED_NODE_ID = new FieldDefinition("staked_node_id", FieldType.INT64, false, false, true, 17);

    /**
     * Field "decline_reward" (number 18), a wrapper value.
     */
    public static final FieldDefinition DECLINE_REWARD = new FieldDefinition("decline_reward", FieldType.BOOL, false, true, false, 18);

    /**
     * Field "hookIdsToDelete" (number 19), repeated.
     */
    public static final FieldDefinition HOOK_IDS_TO_DELETE = new FieldDefinition("hookIdsToDelete", FieldType.INT64, true, false, false, 19);

    /**
     * Field "hookCreationDetails" (number 20), repeated.
     */
    public static final FieldDefinition HOOK_CREATION_DETAILS = new FieldDefinition("hookCreationDetails", FieldType.MESSAGE, true, false, false, 20);

    /**
     * Field "delegationAddress" (number 21).
     */
    public static final FieldDefinition DELEGATION_ADDRESS = new FieldDefinition("delegationAddress", FieldType.BYTES, false, false, false, 21);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Number 1 has no case, so getField(1) returns null, just as for 0, 22 and negative
        // numbers.
        return switch (fieldNumber) {
            case 2 -> ACCOUNT_ID_TO_UPDATE;
            case 3 -> KEY;
            case 4 -> PROXY_ACCOUNT_ID;
            case 5 -> PROXY_FRACTION;
            // Numbers 6 and 7 hold plain UINT64 fields documented as oneof members, while 11 and
            // 12 carry the same names with a _wrapper suffix and are documented as wrapper values;
            // each number still returns its own distinct constant.
            case 6 -> SEND_RECORD_THRESHOLD;
            case 7 -> RECEIVE_RECORD_THRESHOLD;
            case 8 -> AUTO_RENEW_PERIOD;
            case 9 -> EXPIRATION_TIME;
            // Number 10 is a BOOL oneof member and 13 is its wrapper counterpart; as with the
            // thresholds, returning one says nothing about whether the other is set.
            case 10 -> RECEIVER_SIG_REQUIRED;
            case 11 -> SEND_RECORD_THRESHOLD_WRAPPER;
            case 12 -> RECEIVE_RECORD_THRESHOLD_WRAPPER;
            case 13 -> RECEIVER_SIG_REQUIRED_WRAPPER;
            // Numbers 14, 15 and 18 are documented as wrapper values without being oneof members.
            case 14 -> MEMO;
            case 15 -> MAX_AUTOMATIC_TOKEN_ASSOCIATIONS;
            // Numbers 16 and 17 are oneof members of different types: 16 is message-typed and 17
            // is INT64.
            case 16 -> STAKED_ACCOUNT_ID;
            case 17 -> STAKED_NODE_ID;
            case 18 -> DECLINE_REWARD;
            // Numbers 19 and 20 are the only repeated fields, holding INT64 values and messages
            // respectively; one constant describes each whole list.
            case 19 -> HOOK_IDS_TO_DELETE;
            case 20 -> HOOK_CREATION_DETAILS;
            // Number 21 is the last known field and the only BYTES one; anything above it returns
            // null.
            case 21 -> DELEGATION_ADDRESS;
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
        // Example: valid(STAKED_NODE_ID) reads number 17, getField(17) returns STAKED_NODE_ID
        // itself, so the result is true; a different FieldDefinition numbered 17, even with the
        // same name and type, is another reference and gives false. A null argument stops at the
        // first test.
        return field != null && getField(field.number()) == field;
    }
}
