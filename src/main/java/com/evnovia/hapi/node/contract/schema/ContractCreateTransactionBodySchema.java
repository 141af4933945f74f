/*
 * Lists the fields of the contract-create transaction body as shared FieldDefinition constants,
 * each tied to a protobuf field number, and maps a number back to its constant. getField does the
 * lookup, and valid uses it to check that a definition is the exact instance this schema holds for
 * its number.
 */
package com.evnovia.hapi.node.contract.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class ContractCreateTransactionBodySchema implements Schema {

    /**
     * Every member is static, so no instance is ever made.
     */
    private ContractCreateTransactionBodySchema () {}

    /**
     * The constants are not declared in field-number order: INITCODE (16) comes right after
     * FILE_ID (1), and numbers 2 and 7 have no constant.
     */
    public static final FieldDefinition FILE_ID = new FieldDefinition("fileID", FieldType.MESSAGE, false, false, true, 1);
    public static final FieldDefinition INITCODE = new FieldDefinition("initcode", FieldType.BYTES, false, false, true, 16);
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", FieldType.MESSAGE, false, false, false, 3);
    public static final FieldDefinition GAS = new FieldDefinition("gas", FieldType.INT64, false, false, false, 4);
    public static final FieldDefinition INITIAL_BALANCE = new FieldDefinition("initialBalance", FieldType.INT64, false, false, false, 5);
    public static final FieldDefinition PROXY_ACCOUNT_ID = new FieldDefinition("proxyAccountID", FieldType.MESSAGE, false, false, false, 6);
    public static final FieldDefinition AUTO_RENEW_PERIOD = new FieldDefinition("autoRenewPeriod", FieldType.MESSAGE, false, false, false, 8);
    public static final FieldDefinition CONSTRUCTOR_PARAMETERS = new FieldDefinition("constructorParameters", FieldType.BYTES, false, false, false, 9);
    public static final FieldDefinition SHARD_ID = new FieldDefinition("shardID", FieldType.MESSAGE, false, false, false, 10);
    public static final FieldDefinition REALM_ID = new FieldDefinition("realmID", FieldType.MESSAGE, false, false, false, 11);
    public static final FieldDefinition NEW_REALM_ADMIN_KEY = new FieldDefinition("newRealmAdminKey", FieldType.MESSAGE, false, false, false, 12);
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 13);
    public static final FieldDefinition MAX_AUTOMATIC_TOKEN_ASSOCIATIONS = new FieldDefinition("max_automatic_token_associations", FieldType.INT32, false, false, false, 14);
    public static final FieldDefinition AUTO_RENEW_ACCOUNT_ID = new FieldDefinition("auto_renew_account_id", FieldType.MESSAGE, false, false, false, 15);
    public static final FieldDefinition STAKED_ACCOUNT_ID = new FieldDefinition("staked_account_id", FieldType.MESSAGE, false, false, true, 17);
    public static final FieldDefinition STAKED_NODE_ID = new FieldDefinition("staked_node_id", FieldType.INT64, false, false, true, 18);
    public static final FieldDefinition DECLINE_REWARD = new FieldDefinition("decline_reward", FieldType.BOOL, false, false, false, 19);
    public static final FieldDefinition HOOK_CREATION_DETAILS = new FieldDefinition("hook_creation_details", FieldType.MESSAGE, true, false, false, 20);

    public static boolean valid(FieldDefinition fieldDef) {
        // Compares by reference, not by value. A definition with the same number but a different
        // instance fails; for example, one from another schema that reuses number 5 fails because
        // getField(5) returns INITIAL_BALANCE. A null input returns false before number() is
        // called.
        return fieldDef != null && getField(fieldDef.number()) == fieldDef;
    }

    public static FieldDefinition getField(int fieldNumber) {
        // Unassigned numbers, such as 0, 2, 7 or anything above 20, fall to default and return
        // null, which valid then treats as not belonging to this schema.
        return switch(fieldNumber) {
            case 1 -> FILE_ID;
            case 16 -> INITCODE;
            case 3 -> ADMIN_KEY;
            case 4 -> GAS;
            case 5 -> INITIAL_BALANCE;
            case 6 -> PROXY_ACCOUNT_ID;
            case 8 -> AUTO_RENEW_PERIOD;
            case 9 -> CONSTRUCTOR_PARAMETERS;
            case 10 -> SHARD_ID;
            case 11 -> REALM_ID;
            case 12 -> NEW_REALM_ADMIN_KEY;
            case 13 -> MEMO;
            case 14 -> MAX_AUTOMATIC_TOKEN_ASSOCIATIONS;
            case 15 -> AUTO_RENEW_ACCOUNT_ID;
            case 17 -> STAKED_ACCOUNT_ID;
            case 18 -> STAKED_NODE_ID;
            case 19 -> DECLINE_REWARD;
            case 20 -> HOOK_CREATION_DETAILS;
            default -> null;
        };
    }
}
