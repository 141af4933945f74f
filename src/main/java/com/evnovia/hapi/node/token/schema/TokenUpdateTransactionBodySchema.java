/*
 * Defines the field table for the TokenUpdateTransactionBody protobuf message as one
 * FieldDefinition constant per wire number. getField resolves a number to its constant, and valid
 * confirms a definition by calling getField on the definition's own number and comparing
 * instances. Numbers with no case return null, which is how unrecognised fields reach a parser.
 * The constants are static state that is never reassigned, so the two methods need no call order.
 */
package com.evnovia.hapi.node.token.schema;

import static com.evnovia.pbj.runtime.FieldType.*;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the protobuf fields of a TokenUpdateTransactionBody.
 */
public final class TokenUpdateTransactionBodySchema implements Schema {
    /**
     * Number 1 holds a MESSAGE here, whereas the create body uses 1 for the name string.
     */
    public static final FieldDefinition TOKEN = new FieldDefinition("token", MESSAGE, false, false, false, 1);
    /**
     * Symbol is 2 and name is 3, the reverse of TokenCreateTransactionBody, where name is 1 and
     * symbol is 2.
     */
    public static final FieldDefinition SYMBOL = new FieldDefinition("symbol", STRING, false, false, false, 2);
    public static final FieldDefinition NAME = new FieldDefinition("name", STRING, false, false, false, 3);
    /**
     * Treasury is 4 here, against 5 in the create body and 6 in TokenInfo.
     */
    public static final FieldDefinition TREASURY = new FieldDefinition("treasury", MESSAGE, false, false, false, 4);

    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("adminKey", MESSAGE, false, false, false, 5);
    public static final FieldDefinition KYC_KEY = new FieldDefinition("kycKey", MESSAGE, false, false, false, 6);
    public static final FieldDefinition FREEZE_KEY = new FieldDefinition("freezeKey", MESSAGE, false, false, false, 7);
    public static final FieldDefinition WIPE_KEY = new FieldDefinition("wipeKey", MESSAGE, false, false, false, 8);
    public static final FieldDefinition SUPPLY_KEY = new FieldDefinition("supplyKey", MESSAGE, false, false, false, 9);
    public static final FieldDefinition AUTO_RENEW_ACCOUNT =
            new FieldDefinition("autoRenewAccount", MESSAGE, false, false, false, 10);
    public static final FieldDefinition AUTO_RENEW_PERIOD =
            new FieldDefinition("autoRenewPeriod", MESSAGE, false, false, false, 11);
    /**
     * Expiry at 12 follows the auto-renew pair, as in TokenInfo, rather than coming before it as
     * in the create body.
     */
    public static final FieldDefinition EXPIRY = new FieldDefinition("expiry", MESSAGE, false, false, false, 12);
    /**
     * Memo is the only definition in these schemas with the fourth flag set, marking it as
     * optional.
     */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", STRING, false, true, false, 13);
    public static final FieldDefinition FEE_SCHEDULE_KEY =
            new FieldDefinition("fee_schedule_key", MESSAGE, false, false, false, 14);
    public static final FieldDefinition PAUSE_KEY =
            new FieldDefinition("pause_key", MESSAGE, false, false, false, 15);
    /**
     * Metadata sets the fourth flag, as memo does, while the create and info schemas leave it
     * false on their metadata fields.
     */
    public static final FieldDefinition METADATA = new FieldDefinition("metadata", FieldType.BYTES, false, true, false, 16);
    public static final FieldDefinition METADATA_KEY = new FieldDefinition("metadataKey", FieldType.MESSAGE, false, false, false, 17);
    /**
     * KeyVerificationMode (ENUM, 18) has no counterpart in the other two token schemas.
     */
    public static final FieldDefinition KEY_VERIFICATION_MODE = new FieldDefinition("keyVerificationMode", FieldType.ENUM, false, false, false, 18);

    /**
     * This is an identity check against this schema's own instances.
     */
    public static boolean valid(final FieldDefinition field) {
        // A null argument short-circuits to false. A create-body definition with the same number,
        // such as its SYMBOL at 2, fails because getField(2) returns this schema's own SYMBOL
        // instance.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Any number below 1 or above 18 reaches the default branch and returns null.
     */
    public static FieldDefinition getField(final int number) {
        // Numbers 1 to 15 are contiguous. A constant missing from this switch would fail valid and
        // be parsed as unknown.
        return switch (number) {
            case 1 -> TOKEN;
            case 2 -> SYMBOL;
            case 3 -> NAME;
            case 4 -> TREASURY;
            case 5 -> ADMIN_KEY;
            case 6 -> KYC_KEY;
            case 7 -> FREEZE_KEY;
            case 8 -> WIPE_KEY;
            case 9 -> SUPPLY_KEY;
            case 10 -> AUTO_RENEW_ACCOUNT;
            case 11 -> AUTO_RENEW_PERIOD;
            case 12 -> EXPIRY;
            case 13 -> MEMO;
            case 14 -> FEE_SCHEDULE_KEY;
            case 15 -> PAUSE_KEY;
            case 16 -> METADATA;
            case 17 -> METADATA_KEY;
            case 18 -> KEY_VERIFICATION_MODE;
            default -> null;
        };
    }
}
