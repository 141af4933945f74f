/*
 * Declares the contract, data and topics fields of the EvmTransactionLog message and resolves a
 * field number to its definition.
 */
package com.evnovia.hapi.block.stream.trace.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the EvmTransactionLog message: one log an EVM transaction emitted.
 */
public final class EvmTransactionLogSchema implements Schema {
    /**
     * Field "contract_id" (number 1), the contract that emitted the log.
     */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contract_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "data" (number 2), the log data.
     */
    public static final FieldDefinition DATA = new FieldDefinition("data", FieldType.BYTES, false, false, false, 2);

    /**
     * Field "topics" (number 3), the log topics.
     */
    public static final FieldDefinition TOPICS = new FieldDefinition("topics", FieldType.BYTES, true, false, false, 3);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1, 2 and 3 map to CONTRACT_ID, DATA and TOPICS; any other number maps to null.
        return switch (fieldNumber) {
            case 1 -> CONTRACT_ID;
            case 2 -> DATA;
            case 3 -> TOPICS;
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
        // Uses reference equality on the looked-up constant, so
        // ContractSlotUsageSchema.CONTRACT_ID, though also number 1, is not valid here.
        return field != null && getField(field.number()) == field;
    }
}
