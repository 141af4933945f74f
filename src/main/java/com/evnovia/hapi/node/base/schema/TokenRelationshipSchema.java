/*
 * Describes the seven fields of the TokenRelationship message: the token and its symbol, the
 * balance, the KYC and freeze statuses, the decimals and the automatic-association flag. Each
 * field number maps to one shared definition. Callers look a definition up by number and get null
 * for an unknown one. They use valid to confirm that a definition they hold is one of these exact
 * instances rather than a lookalike from another schema.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TokenRelationship message, the relationship between an account and a token.
 */
public final class TokenRelationshipSchema implements Schema {
    /**
     * Field "tokenId" (number 1), the token.
     */
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("tokenId", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "symbol" (number 2), the token symbol.
     */
    public static final FieldDefinition SYMBOL = new FieldDefinition("symbol", FieldType.STRING, false, false, false, 2);

    /**
     * Field "balance" (number 3), the account balance.
     */
    public static final FieldDefinition BALANCE = new FieldDefinition("balance", FieldType.UINT64, false, false, false, 3);

    /**
     * Field "kycStatus" (number 4), the KYC status of the account for this token.
     */
    public static final FieldDefinition KYC_STATUS = new FieldDefinition("kycStatus", FieldType.ENUM, false, false, false, 4);

    /**
     * Field "freezeStatus" (number 5), the freeze status of the account for this token.
     */
    public static final FieldDefinition FREEZE_STATUS = new FieldDefinition("freezeStatus", FieldType.ENUM, false, false, false, 5);

    /**
     * Field "decimals" (number 6), the number of decimals of the token.
     */
    public static final FieldDefinition DECIMALS = new FieldDefinition("decimals", FieldType.UINT32, false, false, false, 6);

    /**
     * Field "automatic_association" (number 7), whether the account was associated to the token automatically.
     */
    public static final FieldDefinition AUTOMATIC_ASSOCIATION = new FieldDefinition("automatic_association", FieldType.BOOL, false, false, false, 7);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers run without gaps from 1 to 7, so each case returns the definition declared with
        // that number; 0, 8 and beyond give null.
        return switch (fieldNumber) {
            case 1 -> TOKEN_ID;
            case 2 -> SYMBOL;
            case 3 -> BALANCE;
            case 4 -> KYC_STATUS;
            case 5 -> FREEZE_STATUS;
            case 6 -> DECIMALS;
            case 7 -> AUTOMATIC_ASSOCIATION;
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
        // For example, TokenBalanceSchema.DECIMALS is number 3, and getField(3) returns BALANCE,
        // so the check is false; only the constants declared in this class pass.
        return field != null && getField(field.number()) == field;
    }
}
