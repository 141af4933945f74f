/*
 * Declares one shared FieldDefinition constant for each protobuf field of a
 * TokenCreateTransactionBody, with numbers 1 through 24 except 12. getField maps a field number
 * back to its constant. valid relies on that lookup to accept only these exact instances. The
 * field types are mixed: strings, unsigned and signed integers, a bool, enums, bytes and nested
 * messages.
 */
package com.evnovia.hapi.node.token.schema;

import static com.evnovia.pbj.runtime.FieldType.*;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the protobuf fields of a TokenCreateTransactionBody.
 */
public final class TokenCreateTransactionBodySchema implements Schema {
    public static final FieldDefinition NAME = new FieldDefinition("name", STRING, false, false, false, 1);
    public static final FieldDefinition SYMBOL = new FieldDefinition("symbol", STRING, false, false, false, 2);
    public static final FieldDefinition DECIMALS = new FieldDefinition("decimals", UINT32, false, false, false, 3);
    public static final FieldDefinition INITIAL_SUPPLY =
            new FieldDefinition("initialSupply", UINT64, false, false, false, 4);
    public static final FieldDefinition TREASURY = new FieldDefinition("treasury", MESSAGE, false, false, false, 5);
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", MESSAGE, false, false, false, 6);
    public static final FieldDefinition KYC_KEY = new FieldDefinition("kycKey", MESSAGE, false, false, false, 7);
    public static final FieldDefinition FREEZE_KEY = new FieldDefinition("freezeKey", MESSAGE, false, false, false, 8);
    public static final FieldDefinition WIPE_KEY = new FieldDefinition("wipeKey", MESSAGE, false, false, false, 9);
    public static final FieldDefinition SUPPLY_KEY = new FieldDefinition("supplyKey", MESSAGE, false, false, false, 10);
    public static final FieldDefinition FREEZE_DEFAULT =
            new FieldDefinition("freezeDefault", BOOL, false, false, false, 11);
    /**
     * Number 12 is skipped, so expiry is declared at 13 and no constant here uses 12.
     */
    public static final FieldDefinition EXPIRY = new FieldDefinition("expiry", MESSAGE, false, false, false, 13);
    public static final FieldDefinition AUTO_RENEW_ACCOUNT =
            new FieldDefinition("autoRenewAccount", MESSAGE, false, false, false, 14);
    public static final FieldDefinition AUTO_RENEW_PERIOD =
            new FieldDefinition("autoRenewPeriod", MESSAGE, false, false, false, 15);
    public static final FieldDefinition MEMO = new FieldDefinition("memo", STRING, false, false, false, 16);
    public static final FieldDefinition TOKEN_TYPE = new FieldDefinition("tokenType", ENUM, false, false, false, 17);
    public static final FieldDefinition SUPPLY_TYPE = new FieldDefinition("supplyType", ENUM, false, false, false, 18);
    public static final FieldDefinition MAX_SUPPLY = new FieldDefinition("maxSupply", INT64, false, false, false, 19);
    public static final FieldDefinition FEE_SCHEDULE_KEY =
            new FieldDefinition("fee_schedule_key", MESSAGE, false, false, false, 20);
    /**
     * This is the only definition in this schema whose first boolean flag is true; every other
     * constant passes false for all three flags.
     */
    public static final FieldDefinition CUSTOM_FEES =
            new FieldDefinition("custom_fees", MESSAGE, true, false, false, 21);
    public static final FieldDefinition PAUSE_KEY = new FieldDefinition("pause_key", MESSAGE, false, false, false, 22);
    public static final FieldDefinition METADATA = new FieldDefinition("metadata", FieldType.BYTES, false, false, false, 23);
    public static final FieldDefinition METADATA_KEY = new FieldDefinition("metadataKey", FieldType.MESSAGE, false, false, false, 24);

    /**
     * Looks the field up by its number and compares references, so an equal-looking definition
     * built elsewhere is rejected. For example, valid(EXPIRY) finds 13, gets back EXPIRY itself
     * and returns true. A definition from another schema that also uses number 13 gets a different
     * instance back and returns false. Null returns false before any lookup.
     */
    public static boolean valid(final FieldDefinition field) {
        return field != null && getField(field.number()) == field;
    }

    /**
     * Each case returns the shared constant declared above, so callers can compare results by
     * reference.
     */
    public static FieldDefinition getField(final int number) {
        return switch (number) {
            case 1 -> NAME;
            case 2 -> SYMBOL;
            case 3 -> DECIMALS;
            case 4 -> INITIAL_SUPPLY;
            case 5 -> TREASURY;
            case 6 -> ADMIN_KEY;
            case 7 -> KYC_KEY;
            case 8 -> FREEZE_KEY;
            case 9 -> WIPE_KEY;
            case 10 -> SUPPLY_KEY;
            case 11 -> FREEZE_DEFAULT;
            case 13 -> EXPIRY;
            case 14 -> AUTO_RENEW_ACCOUNT;
            case 15 -> AUTO_RENEW_PERIOD;
            case 16 -> MEMO;
            case 17 -> TOKEN_TYPE;
            case 18 -> SUPPLY_TYPE;
            case 19 -> MAX_SUPPLY;
            case 20 -> FEE_SCHEDULE_KEY;
            case 21 -> CUSTOM_FEES;
            case 22 -> PAUSE_KEY;
            case 23 -> METADATA;
            case 24 -> METADATA_KEY;
            // Any unlisted number gives null rather than an exception. This covers 12, zero,
            // negative values and anything above 24.
            default -> null;
        };
    }
}
