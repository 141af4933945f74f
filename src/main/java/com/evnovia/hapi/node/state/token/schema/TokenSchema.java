package com.evnovia.hapi.node.state.token.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * <p>
 * Schema of the fields of a token as stored in state.
 * </p>
 */
public final class TokenSchema implements Schema {

    /**
     * The id of the token.
     * <p>
     * This is a singular message field.
     */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("token_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * token's name.
     * <p>
     * This is a singular field.
     */
    public static final FieldDefinition NAME = new FieldDefinition("name", FieldType.STRING, false, false, false, 2);

    /**
     * token's symbol.
     * <p>
     * This is a singular field.
     */
    public static final FieldDefinition SYMBOL = new FieldDefinition("symbol", FieldType.STRING, false, false, false, 3);

    /**
     * decimal precision of the token.
     * <p>
     * This is a singular field.
     */
    public static final FieldDefinition DECIMALS = new FieldDefinition("decimals", FieldType.INT32, false, false, false, 4);

    /**
     * the total supply of the token.
     * <p>
     * This is a singular field.
     */
    public static final FieldDefinition TOTAL_SUPPLY = new FieldDefinition("total_supply", FieldType.INT64, false, false, false, 5);

    /**
     * the ID of the account which is treasury for this token.
     * <p>
     * This is a singular message field.
     */
    public static final FieldDefinition TREASURY_ACCOUNT_ID = new FieldDefinition("treasury_account_id", FieldType.MESSAGE, false, false, false, 6);

    /**
     * the admin key, if any, for the token.
     * <p>
     * This is a singular message field.
     */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("admin_key", FieldType.MESSAGE, false, false, false, 7);

    /**
     * the KYC key, if any, for the token.
     * <p>
     * This is a singular message field.
     */
    public static final FieldDefinition KYC_KEY = new FieldDefinition("kyc_key", FieldType.MESSAGE, false, false, false, 8);

    /**
     * the freeze key, if any, for the token.
     * <p>
     * This is a singular message field.
     */
    public static final FieldDefinition FREEZE_KEY = new FieldDefinition("freeze_key", FieldType.MESSAGE, false, false, false, 9);

    /**
     * the wipe key, if any, for the token.
     * <p>
     * This is a singular message field.
     */
    public static final FieldDefinition WIPE_KEY = new FieldDefinition("wipe_key", FieldType.MESSAGE, false, false, false, 10);

    /**
     * the supply key, if any, for the token.
     * <p>
     * This is a singular message field.
     */
    public static final FieldDefinition SUPPLY_KEY = new FieldDefinition("supply_key", FieldType.MESSAGE, false, false, false, 11);

    /**
     * the fee schedule key, if any, for the token.
     * <p>
     * This is a singular message field.
     */
    public static final FieldDefinition FEE_SCHEDULE_KEY = new FieldDefinition("fee_schedule_key", FieldType.MESSAGE, false, false, false, 12);

    /**
     * the pause key, if any, for the token.
     * <p>
     * This is a singular message field.
     */
    public static final FieldDefinition PAUSE_KEY = new FieldDefinition("pause_key", FieldType.MESSAGE, false, false, false, 13);

    /**
     * The last serial number used by this token.
     * <p>
     * This is a singular field.
     */
    public static final FieldDefinition LAST_USED_SERIAL_NUMBER = new FieldDefinition("last_used_serial_number", FieldType.INT64, false, false, false, 14);

    /**
     * Whether the token has been deleted.
     * <p>
     * This is a singular field.
     */
    public static final FieldDefinition DELETED = new FieldDefinition("deleted", FieldType.BOOL, false, false, false, 15);

    /**
     * The type of the token.
     * <p>
     * This is a singular field.
     */
    public static final FieldDefinition TOKEN_TYPE = new FieldDefinition("token_type", FieldType.ENUM, false, false, false, 16);

    /**
     * The supply type of the token.
     * <p>
     * This is a singular field.
     */
    public static final FieldDefinition SUPPLY_TYPE = new FieldDefinition("supply_type", FieldType.ENUM, false, false, false, 17);

    /**
     * the ID of the auto-renew account of this token.
     * <p>
     * This is a singular message field.
     */
    public static final FieldDefinition AUTO_RENEW_ACCOUNT_ID = new FieldDefinition("auto_renew_account_id", FieldType.MESSAGE, false, false, false, 18);

    /**
     * The auto-renew period in seconds.
     * <p>
     * This is a singular field.
     */
    public static final FieldDefinition AUTO_RENEW_SECONDS = new FieldDefinition("auto_renew_seconds", FieldType.INT64, false, false, false, 19);

    /**
     * The expiry of the token.
     * <p>
     * This is a singular field.
     */
    public static final FieldDefinition EXPIRATION_SECOND = new FieldDefinition("expiration_second", FieldType.INT64, false, false, false, 20);

    /**
     * Memo about the token.
     * <p>
     * This is a singular field.
     */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 21);

    /**
     * The maximum number of tokens that can be in circulation.
     * <p>
     * This is a singular field.
     */
    public static final FieldDefinition MAX_SUPPLY = new FieldDefinition("max_supply", FieldType.INT64, false, false, false, 22);

    /**
     * Whether the token is paused or not
     * <p>
     * This is a singular field.
     */
    public static final FieldDefinition PAUSED = new FieldDefinition("paused", FieldType.BOOL, false, false, false, 23);

    /**
     * The default Freeze status for the token
     * <p>
     * This is a singular field.
     */
    public static final FieldDefinition ACCOUNTS_FROZEN_BY_DEFAULT = new FieldDefinition("accounts_frozen_by_default", FieldType.BOOL, false, false, false, 24);

    /**
     * The default KYC status for the token
     * <p>
     * This is a singular field.
     */
    public static final FieldDefinition ACCOUNTS_KYC_GRANTED_BY_DEFAULT = new FieldDefinition("accounts_kyc_granted_by_default", FieldType.BOOL, false, false, false, 25);

    /**
     * The fees to be charged when using this token
     * <p>
     * This is a repeated field.
     */
    public static final FieldDefinition CUSTOM_FEES = new FieldDefinition("custom_fees", FieldType.MESSAGE, true, false, false, 26);

    /**
     * Metadata of the token.
     * <p>
     * This is a singular field.
     */
    public static final FieldDefinition METADATA = new FieldDefinition("metadata", FieldType.BYTES, false, false, false, 27);

    /**
     * The key that may change the metadata of the token.
     * <p>
     * This is a singular message field.
     */
    public static final FieldDefinition METADATA_KEY = new FieldDefinition("metadata_key", FieldType.MESSAGE, false, false, false, 28);

    /**
     * Returns true if the FieldDefinition represents a field that is
     * part of this schema.
     * @param field The field to check
     * @return true if the field is part of this schema
     */
    public static boolean valid(final FieldDefinition field) {
        // Compares by identity, not equality. A field is accepted only if it is the very constant
        // that getField returns for its own number. A FieldDefinition built elsewhere with the
        // same name, type and number is rejected. So is one carrying the number of a different
        // constant. A null field returns false before getField is reached.
        return field != null && getField(field.number()) == field;
    }

    /**
     * If a field with this field number exists in this schema, get the corresponding
     * field definition. Returns null if there is no such field. Generally you
     * should use this to get the FieldDefinition and not try to construct one
     * yourself.
     * @param fieldNumber A field number
     * @return A FieldDefinition or null
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Maps field numbers 1 through 28 onto the constants above, one case per constant. Lookup
        // goes by number, so the order of the cases has no effect. Each case must return the
        // constant declared with that same number, because valid() checks getField(field.number())
        // against the field itself. A mismatched case would make both affected constants fail
        // validation. A constant added above without a case here would never be reported as valid.
        return switch (fieldNumber) {
            case 1 -> TOKEN_ID;
            case 2 -> NAME;
            case 3 -> SYMBOL;
            case 4 -> DECIMALS;
            case 5 -> TOTAL_SUPPLY;
            case 6 -> TREASURY_ACCOUNT_ID;
            case 7 -> ADMIN_KEY;
            case 8 -> KYC_KEY;
            case 9 -> FREEZE_KEY;
            case 10 -> WIPE_KEY;
            case 11 -> SUPPLY_KEY;
            case 12 -> FEE_SCHEDULE_KEY;
            case 13 -> PAUSE_KEY;
            case 14 -> LAST_USED_SERIAL_NUMBER;
            case 15 -> DELETED;
            case 16 -> TOKEN_TYPE;
            case 17 -> SUPPLY_TYPE;
            case 18 -> AUTO_RENEW_ACCOUNT_ID;
            case 19 -> AUTO_RENEW_SECONDS;
            case 20 -> EXPIRATION_SECOND;
            case 21 -> MEMO;
            case 22 -> MAX_SUPPLY;
            case 23 -> PAUSED;
            case 24 -> ACCOUNTS_FROZEN_BY_DEFAULT;
            case 25 -> ACCOUNTS_KYC_GRANTED_BY_DEFAULT;
            // The only definition built with the third flag set, which matches its note as the one
            // repeated field. Every other definition is marked singular.
            case 26 -> CUSTOM_FEES;
            case 27 -> METADATA;
            case 28 -> METADATA_KEY;
            // Zero, negative numbers and anything above 28 have no field, so the result is null
            // rather than an exception, and callers must check for it. valid() relies on this to
            // reject a definition whose number is unknown.
            default -> null;
        };
    }
}
