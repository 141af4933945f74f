/*
 * Maps the field numbers of the contract update body to fixed field definitions and checks whether
 * a given definition belongs to this schema. getField is the lookup from number to definition.
 * valid looks up a definition's own number through getField and compares the result by reference.
 * The constants and the switch must therefore stay in step, and each constant must keep a number
 * that is unique within this class.
 */
package com.evnovia.hapi.node.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class ContractUpdateTransactionBodySchema implements Schema {

    /**
     * The private constructor means no instances are made, and every member is used statically
     * through the class.
     */
    private ContractUpdateTransactionBodySchema () {}

    /**
     * Each constant here is returned by exactly one case in getField. A new constant needs its own
     * case under its own number, or valid rejects it.
     */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contractID", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition EXPIRATION_TIME = new FieldDefinition("expirationTime", FieldType.MESSAGE, false, false, false, 2);
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", FieldType.MESSAGE, false, false, false, 3);
    public static final FieldDefinition PROXY_ACCOUNT_ID = new FieldDefinition("proxyAccountID", FieldType.MESSAGE, false, false, false, 6);
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition("autoRenewPeriod", FieldType.MESSAGE, false, false, false, 7);
    /**
     * FILE_ID is number 8 here but number 1 in the create schema, so the same field name does not
     * mean the same number across the two contract schemas.
     */
    public static final FieldDefinition FILE_ID = new FieldDefinition("fileID", FieldType.MESSAGE, false, false, false, 8);
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, true, 9);
    public static final FieldDefinition MEMO_WRAPPER = new FieldDefinition("memoWrapper", FieldType.STRING, false, true, true, 10);
    public static final FieldDefinition MAX_AUTOMATIC_TOKEN_ASSOCIATIONS = new FieldDefinition("max_automatic_token_associations", FieldType.INT32, false, true, false, 11);
    public static final FieldDefinition AUTO_RENEW_ACCOUNT_ID = new FieldDefinition("auto_renew_account_id", FieldType.MESSAGE, false, false, false, 12);
    public static final FieldDefinition STAKED_ACCOUNT_ID = new FieldDefinition("staked_account_id", FieldType.MESSAGE, false, false, true, 13);
    public static final FieldDefinition STAKED_NODE_ID = new FieldDefinition("staked_node_id", FieldType.INT64, false, false, true, 14);
    public static final FieldDefinition DECLINE_REWARD = new FieldDefinition("decline_reward", FieldType.BOOL, false, true, false, 15);
    public static final FieldDefinition HOOK_IDS_TO_DELETE = new FieldDefinition("hook_ids_to_delete", FieldType.INT64, true, false, false, 16);
    public static final FieldDefinition HOOK_CREATION_DETAILS = new FieldDefinition("hook_creation_details", FieldType.MESSAGE, true, false, false, 17);

    public static boolean valid(FieldDefinition fieldDef) {
        // Compares by reference, so only the constants declared in this class pass. The create
        // body's ADMIN_KEY, also number 3, is rejected. A null argument returns false.
        return fieldDef != null && getField(fieldDef.number()) == fieldDef;
    }

    /**
     * A worked case: getField(7) returns AUTO_RENEW_PERIOD and getField(4) returns null.
     * valid(AUTO_RENEW_PERIOD) looks up 7, gets the same object back, and returns true.
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Numbers 4 and 5, zero, negatives and anything above 15 map to null. If a case returned a
        // constant with a different number, valid would reject that constant.
        return switch(fieldNumber) {
            case 1 -> CONTRACT_ID;
            case 2 -> EXPIRATION_TIME;
            case 3 -> ADMIN_KEY;
            case 6 -> PROXY_ACCOUNT_ID;
            case 7 -> AUTO_RENEW_PERIOD;
            case 8 -> FILE_ID;
            case 9 -> MEMO;
            case 10 -> MEMO_WRAPPER;
            case 11 -> MAX_AUTOMATIC_TOKEN_ASSOCIATIONS;
            case 12 -> AUTO_RENEW_ACCOUNT_ID;
            case 13 -> STAKED_ACCOUNT_ID;
            case 14 -> STAKED_NODE_ID;
            case 15 -> DECLINE_REWARD;
            // Number 16 is HOOK_IDS_TO_DELETE here but INITCODE in the create schema. A number
            // must be looked up in the schema that matches the message it came from.
            case 16 -> HOOK_IDS_TO_DELETE;
            case 17 -> HOOK_CREATION_DETAILS;
            default -> null;
        };
    }
}
