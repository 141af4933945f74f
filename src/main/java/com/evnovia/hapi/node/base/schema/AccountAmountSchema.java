/*
 * Declares the field definitions of the AccountAmount message and maps field numbers back to them.
 * The amount is SINT64, the zigzag varint encoding, so a small debit such as -1 takes one byte
 * instead of ten. Fields 4 and 5 pass true as the fifth constructor argument, which marks them as
 * members of the hook_call oneof, so at most one of them is set on a message.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the AccountAmount message, an hbar amount debited from or credited to an account.
 */
public final class AccountAmountSchema implements Schema {
    /**
     * Field "accountID" (number 1), the account to be adjusted.
     */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("accountID", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "amount" (number 2), the amount to be debited or credited.
     */
    public static final FieldDefinition AMOUNT = new FieldDefinition("amount", FieldType.SINT64, false, false, false, 2);

    /**
     * Field "is_approval" (number 3), whether this transfer is allowed from an allowance.
     */
    public static final FieldDefinition IS_APPROVAL = new FieldDefinition("is_approval", FieldType.BOOL, false, false, false, 3);

    /**
     * Field "pre_tx_allowance_hook" (number 4), a hook called before the transaction, a member of the hook_call oneof.
     */
    public static final FieldDefinition PRE_TX_ALLOWANCE_HOOK = new FieldDefinition("pre_tx_allowance_hook", FieldType.MESSAGE, false, false, true, 4);

    /**
     * Field "pre_post_tx_allowance_hook" (number 5), a hook called before and after the transaction, a member of the hook_call oneof.
     */
    public static final FieldDefinition PRE_POST_TX_ALLOWANCE_HOOK = new FieldDefinition("pre_post_tx_allowance_hook", FieldType.MESSAGE, false, false, true, 5);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 5 map to their definitions; any other number, such as 0 or 6, returns null,
        // and callers must handle that.
        return switch (fieldNumber) {
            case 1 -> ACCOUNT_ID;
            case 2 -> AMOUNT;
            case 3 -> IS_APPROVAL;
            case 4 -> PRE_TX_ALLOWANCE_HOOK;
            case 5 -> PRE_POST_TX_ALLOWANCE_HOOK;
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
        // Compares by identity, not equals: AccountIDSchema.SHARD_NUM also has number 1, but
        // getField(1) returns ACCOUNT_ID, so valid returns false for it.
        return field != null && getField(field.number()) == field;
    }
}
