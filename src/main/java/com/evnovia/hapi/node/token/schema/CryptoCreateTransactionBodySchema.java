/*
 * Describes the CryptoCreateTransactionBody message's fields for the protobuf runtime, with
 * numbers running from 1 to 20 except 4 and 5. Fields 15 (staked_account_id) and 16
 * (staked_node_id) are marked as members of a oneof, and hookCreationDetails is the only repeated
 * field. getField maps a number to its definition, and valid checks that a definition is one of
 * these exact objects.
 */
package com.evnovia.hapi.node.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the CryptoCreateTransactionBody message.
 */
public final class CryptoCreateTransactionBodySchema implements Schema {
    /**
     * Field "key" (number 1).
     */
    public static final FieldDefinition KEY = new FieldDefinition("key", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "initialBalance" (number 2).
     */
    public static final FieldDefinition INITIAL_BALANCE = new FieldDefinition("initialBalance", FieldType.UINT64, false, false, false, 2);

    /**
     * Field "proxyAccountID" (number 3).
     */
    public static final FieldDefinition PROXY_ACCOUNT_ID = new FieldDefinition("proxyAccountID", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Field "sendRecordThreshold" (number 6).
     */
    public static final FieldDefinition SEND_RECORD_THRESHOLD = new FieldDefinition("sendRecordThreshold", FieldType.UINT64, false, false, false, 6);

    /**
     * Field "receiveRecordThreshold" (number 7).
     */
    public static final FieldDefinition RECEIVE_RECORD_THRESHOLD = new FieldDefinition("receiveRecordThreshold", FieldType.UINT64, false, false, false, 7);

    /**
     * Field "receiverSigRequired" (number 8).
     */
    public static final FieldDefinition RECEIVER_SIG_REQUIRED = new FieldDefinition("receiverSigRequired", FieldType.BOOL, false, false, false, 8);

    /**
     * Field "autoRenewPeriod" (number 9).
     */
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition("autoRenewPeriod", FieldType.MESSAGE, false, false, false, 9);

    /**
     * Field "shardID" (number 10).
     */
    public static final FieldDefinition SHARD_ID = new FieldDefinition("shardID", FieldType.MESSAGE, false, false, false, 10);

    /**
     * Field "realmID" (number 11).
     */
    public static final FieldDefinition REALM_ID = new FieldDefinition("realmID", FieldType.MESSAGE, false, false, false, 11);

    /**
     * Field "newRealmAdminKey" (number 12).
     */
    public static final FieldDefinition NEW_REALM_ADMIN_KEY = new FieldDefinition("newRealmAdminKey", FieldType.MESSAGE, false, false, false, 12);

    /**
     * Field "memo" (number 13).
     */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 13);

    /**
     * Field "maxAutomaticTokenAssociations" (number 14).
     */
    public static final FieldDefinition MAX_AUTOMATIC_TOKEN_ASSOCIATIONS = new FieldDefinition("maxAutomaticTokenAssociations", FieldType.INT32, false, false, false, 14);

    /**
     * Field "staked_account_id" (number 15), a member of a oneof.
     */
    public static final FieldDefinition STAKED_ACCOUNT_ID = new FieldDefinition("staked_account_id", FieldType.MESSAGE, false, false, true, 15);

    /**
     * Field "staked_node_id" (number 16), a member of a oneof.
     */
    public static final FieldDefinition STAKED_NODE_ID = new FieldDefinition("staked_node_id", FieldType.INT64, false, false, true, 16);

    /**
     * Field "declineReward" (number 17).
     */
    public static final FieldDefinition DECLINE_REWARD = new FieldDefinition("declineReward", FieldType.BOOL, false, false, false, 17);

    /**
     * Field "alias" (number 18).
     */
    public static final FieldDefinition ALIAS = new FieldDefinition("alias", FieldType.BYTES, false, false, false, 18);

    /**
     * Field "hookCreationDetails" (number 19), repeated.
     */
    public static final FieldDefinition HOOK_CREATION_DETAILS = new FieldDefinition("hookCreationDetails", FieldType.MESSAGE, true, false, false, 19);

    /**
     * Field "delegationAddress" (number 20).
     */
    public static final FieldDefinition DELEGATION_ADDRESS = new FieldDefinition("delegationAddress", FieldType.BYTES, false, false, false, 20);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The numbers jump from 3 to 6, so 4 and 5 fall to the default branch and return null, as
        // does any number above 20.
        return switch (fieldNumber) {
            case 1 -> KEY;
            case 2 -> INITIAL_BALANCE;
            case 3 -> PROXY_ACCOUNT_ID;
            case 6 -> SEND_RECORD_THRESHOLD;
            case 7 -> RECEIVE_RECORD_THRESHOLD;
            case 8 -> RECEIVER_SIG_REQUIRED;
            case 9 -> AUTO_RENEW_PERIOD;
            case 10 -> SHARD_ID;
            case 11 -> REALM_ID;
            case 12 -> NEW_REALM_ADMIN_KEY;
            case 13 -> MEMO;
            case 14 -> MAX_AUTOMATIC_TOKEN_ASSOCIATIONS;
            // Cases 15 and 16 are the two oneof members. Their definitions carry true in the oneof
            // position, while every other field here carries false.
            case 15 -> STAKED_ACCOUNT_ID;
            case 16 -> STAKED_NODE_ID;
            case 17 -> DECLINE_REWARD;
            case 18 -> ALIAS;
            // Field 19 is the only definition in this schema created with the repeated flag set to
            // true.
            case 19 -> HOOK_CREATION_DETAILS;
            case 20 -> DELEGATION_ADDRESS;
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
        // Compares by reference after looking up the number. A FieldDefinition with number 4 or 5
        // always fails, because getField returns null for those numbers.
        return field != null && getField(field.number()) == field;
    }
}
