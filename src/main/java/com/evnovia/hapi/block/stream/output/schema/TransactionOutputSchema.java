/*
 * Describes a transaction's extra output. It has seven message-typed fields, numbers 1 to 7,
 * documented as alternatives of one oneof, each holding the output of one kind of transaction.
 * getField is a plain number-to-definition switch. valid builds on it by requiring that the
 * definition is the exact instance the switch returns for its number. Neither method enforces that
 * only one alternative is set. A new alternative needs both a constant and a case arm, or valid
 * will reject it.
 */
package com.evnovia.hapi.block.stream.output.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TransactionOutput message: the output of a transaction that the transaction result does not hold.
 */
public final class TransactionOutputSchema implements Schema {
    /**
     * Field "util_prng" (number 1), oneof transaction: the output of a pseudorandom number generation.
     */
    public static final FieldDefinition UTIL_PRNG = new FieldDefinition("util_prng", FieldType.MESSAGE, false, false, true, 1);

    /**
     * Field "contract_call" (number 2), oneof transaction: the output of a contract call.
     */
    public static final FieldDefinition CONTRACT_CALL = new FieldDefinition("contract_call", FieldType.MESSAGE, false, false, true, 2);

    /**
     * Field "ethereum_call" (number 3), oneof transaction: the output of an Ethereum transaction.
     */
    public static final FieldDefinition ETHEREUM_CALL = new FieldDefinition("ethereum_call", FieldType.MESSAGE, false, false, true, 3);

    /**
     * Field "contract_create" (number 4), oneof transaction: the output of a contract create.
     */
    public static final FieldDefinition CONTRACT_CREATE = new FieldDefinition("contract_create", FieldType.MESSAGE, false, false, true, 4);

    /**
     * Field "create_schedule" (number 5), oneof transaction: the output of a schedule create.
     */
    public static final FieldDefinition CREATE_SCHEDULE = new FieldDefinition("create_schedule", FieldType.MESSAGE, false, false, true, 5);

    /**
     * Field "sign_schedule" (number 6), oneof transaction: the output of a schedule sign.
     */
    public static final FieldDefinition SIGN_SCHEDULE = new FieldDefinition("sign_schedule", FieldType.MESSAGE, false, false, true, 6);

    /**
     * Field "account_create" (number 7), oneof transaction: the output of an account create.
     */
    public static final FieldDefinition ACCOUNT_CREATE = new FieldDefinition("account_create", FieldType.MESSAGE, false, false, true, 7);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 7 are mapped without gaps. Anything else, such as 0 or 8, yields null.
        return switch (fieldNumber) {
            // Number 1 maps to UTIL_PRNG.
            case 1 -> UTIL_PRNG;
            // Number 2 maps to CONTRACT_CALL.
            case 2 -> CONTRACT_CALL;
            // Number 3 maps to ETHEREUM_CALL.
            case 3 -> ETHEREUM_CALL;
            // Number 4 maps to CONTRACT_CREATE.
            case 4 -> CONTRACT_CREATE;
            // Number 5 maps to CREATE_SCHEDULE.
            case 5 -> CREATE_SCHEDULE;
            // Number 6 maps to SIGN_SCHEDULE.
            case 6 -> SIGN_SCHEDULE;
            // Number 7 maps to ACCOUNT_CREATE, the highest number mapped.
            case 7 -> ACCOUNT_CREATE;
            // Reached for 8 and above, for 0 and for negatives.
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
        // Worked case: ETHEREUM_CALL has number 3, getField(3) returns ETHEREUM_CALL, and the
        // result is true. EthereumOutputSchema.EVM_CALL_TRANSACTION_RESULT has number 1, so
        // getField(1) gives UTIL_PRNG, another object, and the result is false.
        return field != null && getField(field.number()) == field;
    }
}
