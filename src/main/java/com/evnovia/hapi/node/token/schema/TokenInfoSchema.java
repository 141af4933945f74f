/*
 * Defines the field table for the TokenInfo protobuf message as one immutable FieldDefinition
 * constant per wire number, plus two static lookups that work together. getField maps a wire
 * number read from encoded data back to its constant and returns null for numbers it does not
 * know. valid calls getField with a definition's own number and passes only when the same instance
 * comes back. The constants are static finals that are never reassigned, so both methods can be
 * called in any order, and none of them is shared with the create or update body schemas.
 */
package com.evnovia.hapi.node.token.schema;

import static com.evnovia.pbj.runtime.FieldType.*;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the protobuf fields of a TokenInfo.
 */
public final class TokenInfoSchema implements Schema {
    /**
     * Numbers here are specific to TokenInfo. Names shared with the create and update bodies, such
     * as name and symbol, carry different numbers, so definitions cannot be shared between
     * schemas.
     */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("tokenId", MESSAGE, false, false, false, 1);
    /**
     * Name at 2, symbol at 3 and decimals at 4 are each one above the create body's 1, 2 and 3,
     * because tokenId takes number 1 here.
     */
    public static final FieldDefinition NAME = new FieldDefinition("name", STRING, false, false, false, 2);
    public static final FieldDefinition SYMBOL = new FieldDefinition("symbol", STRING, false, false, false, 3);
    public static final FieldDefinition DECIMALS = new FieldDefinition("decimals", UINT32, false, false, false, 4);
    /**
     * This is totalSupply at field 5; the create body's initialSupply is a different field at
     * number 4.
     */
    public static final FieldDefinition TOTAL_SUPPLY = new FieldDefinition("totalSupply", UINT64, false, false, false, 5);
    /**
     * Treasury through supplyKey run from 6 to 11 here, one higher than the 5 to 10 they use in
     * the create body.
     */
    public static final FieldDefinition TREASURY = new FieldDefinition("treasury", MESSAGE, false, false, false, 6);
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", MESSAGE, false, false, false, 7);
    public static final FieldDefinition KYC_KEY = new FieldDefinition("kycKey", MESSAGE, false, false, false, 8);
    public static final FieldDefinition FREEZE_KEY = new FieldDefinition("freezeKey", MESSAGE, false, false, false, 9);
    public static final FieldDefinition WIPE_KEY = new FieldDefinition("wipeKey", MESSAGE, false, false, false, 10);
    public static final FieldDefinition SUPPLY_KEY = new FieldDefinition("supplyKey", MESSAGE, false, false, false, 11);
    /**
     * Numbers 12 and 13 carry ENUM status fields here, whereas the create body has freezeDefault
     * as a BOOL at 11 and leaves 12 unassigned.
     */
    public static final FieldDefinition DEFAULT_FREEZE_STATUS =
            new FieldDefinition("defaultFreezeStatus", ENUM, false, false, false, 12);
    public static final FieldDefinition DEFAULT_KYC_STATUS =
            new FieldDefinition("defaultKycStatus", ENUM, false, false, false, 13);
    /**
     * Deleted is a BOOL at 14 and has no counterpart in the create or update body schemas.
     */
    public static final FieldDefinition DELETED = new FieldDefinition("deleted", BOOL, false, false, false, 14);
    public static final FieldDefinition AUTO_RENEW_ACCOUNT =
            new FieldDefinition("autoRenewAccount", MESSAGE, false, false, false, 15);
    public static final FieldDefinition AUTO_RENEW_PERIOD =
            new FieldDefinition("autoRenewPeriod", MESSAGE, false, false, false, 16);
    /**
     * Expiry at 17 comes after the auto-renew pair at 15 and 16, while the create body puts it
     * before them at 13.
     */
    public static final FieldDefinition EXPIRY = new FieldDefinition("expiry", MESSAGE, false, false, false, 17);
    public static final FieldDefinition MEMO = new FieldDefinition("memo", STRING, false, false, false, 18);
    public static final FieldDefinition TOKEN_TYPE = new FieldDefinition("tokenType", ENUM, false, false, false, 19);
    public static final FieldDefinition SUPPLY_TYPE = new FieldDefinition("supplyType", ENUM, false, false, false, 20);
    public static final FieldDefinition MAX_SUPPLY = new FieldDefinition("maxSupply", INT64, false, false, false, 21);
    public static final FieldDefinition FEE_SCHEDULE_KEY =
            new FieldDefinition("fee_schedule_key", MESSAGE, false, false, false, 22);
    /**
     * The third flag marks custom_fees as repeated. It is the only such field in this schema.
     */
    public static final FieldDefinition CUSTOM_FEES =
            new FieldDefinition("custom_fees", MESSAGE, true, false, false, 23);
    public static final FieldDefinition PAUSE_KEY = new FieldDefinition("pause_key", MESSAGE, false, false, false, 24);
    /**
     * Pause_status (ENUM, 25) and ledger_id (BYTES, 26) appear only in this schema among the three
     * token schemas.
     */
    public static final FieldDefinition PAUSE_STATUS =
            new FieldDefinition("pause_status", ENUM, false, false, false, 25);
    public static final FieldDefinition LEDGER_ID = new FieldDefinition("ledger_id", BYTES, false, false, false, 26);
    /**
     * Metadata is BYTES with the fourth flag false here, unlike the update body's metadata, which
     * sets it.
     */
    public static final FieldDefinition METADATA = new FieldDefinition("metadata", FieldType.BYTES, false, false, false, 27);
    public static final FieldDefinition METADATA_KEY = new FieldDefinition("metadataKey", FieldType.MESSAGE, false, false, false, 28);

    /**
     * This is an identity check; a definition taken from another schema with the same number
     * fails.
     */
    public static boolean valid(final FieldDefinition field) {
        // For example, valid(TokenInfoSchema.NAME) calls getField(2), gets the same NAME object
        // back and returns true. valid(TokenCreateTransactionBodySchema.SYMBOL), also numbered 2,
        // gets this schema's NAME instead, a different instance, and returns false. A null
        // argument returns false before number() is called.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Wire numbers outside 1 to 28, including zero and negative values, fall to the default branch
     * and yield null, so callers must check the result before using it.
     */
    public static FieldDefinition getField(final int number) {
        // Numbers 1 to 26 are contiguous with no gaps. Any other number returns null and is
        // treated as unknown.
        return switch (number) {
            case 1 -> TOKEN_ID;
            case 2 -> NAME;
            case 3 -> SYMBOL;
            case 4 -> DECIMALS;
            case 5 -> TOTAL_SUPPLY;
            case 6 -> TREASURY;
            case 7 -> ADMIN_KEY;
            case 8 -> KYC_KEY;
            case 9 -> FREEZE_KEY;
            case 10 -> WIPE_KEY;
            case 11 -> SUPPLY_KEY;
            case 12 -> DEFAULT_FREEZE_STATUS;
            case 13 -> DEFAULT_KYC_STATUS;
            case 14 -> DELETED;
            case 15 -> AUTO_RENEW_ACCOUNT;
            case 16 -> AUTO_RENEW_PERIOD;
            case 17 -> EXPIRY;
            case 18 -> MEMO;
            case 19 -> TOKEN_TYPE;
            case 20 -> SUPPLY_TYPE;
            case 21 -> MAX_SUPPLY;
            case 22 -> FEE_SCHEDULE_KEY;
            case 23 -> CUSTOM_FEES;
            case 24 -> PAUSE_KEY;
            case 25 -> PAUSE_STATUS;
            case 26 -> LEDGER_ID;
            case 27 -> METADATA;
            case 28 -> METADATA_KEY;
            default -> null;
        };
    }
}
