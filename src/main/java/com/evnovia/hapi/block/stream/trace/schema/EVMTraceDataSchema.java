package com.evnovia.hapi.block.stream.trace.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Describes the schema for the protobuf message type
 * {@link com.evnovia.hapi.block.stream.trace.EVMTraceData}
 */
public final class EVMTraceDataSchema implements Schema {
    /**
     * Private constructor prevents instantiation.
     */
    private EVMTraceDataSchema() {}

    /**
     * Initcode of any contracts that were created in this transaction.
     */
    public static final FieldDefinition INITCODES = new FieldDefinition(
            "initcodes", FieldType.MESSAGE, true, false, false, 1);
    /**
     * Contract actions that occurred during the transaction.
     */
    public static final FieldDefinition CONTRACT_ACTIONS = new FieldDefinition(
            "contract_actions", FieldType.MESSAGE, true, false, false, 2);
    /**
     * All contract slot usages in this transaction.
     */
    public static final FieldDefinition CONTRACT_SLOT_USAGES = new FieldDefinition(
            "contract_slot_usages",
            FieldType.MESSAGE,
            true,
            false,
            false,
            3);
    /**
     * All contract logs emitted, from all contracts.
     */
    public static final FieldDefinition LOGS = new FieldDefinition(
            "logs", FieldType.MESSAGE, true, false, false, 4);
    /**
     * Any error details from the EVM transaction.
     */
    public static final FieldDefinition ERROR_DETAILS = new FieldDefinition(
            "error_details", FieldType.STRING, false, false, false, 5);

    /**
     * Indicates if the given field definition is valid to be used with this schema.
     *
     * @param field The field definition to check
     * @return True if the field is valid, false otherwise
     */
    public static boolean valid(FieldDefinition field) {
        // Compares by identity with the constant registered for that number, so only these five
        // static definitions pass. Null returns false before number() is read.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Gets the field definition for the given field number.
     *
     * @param fieldNumber The field number
     * @return The field definition, or null if no such field exists
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 5 map one-to-one onto the constants above. Anything outside that range
        // returns null rather than throwing. The first four are flagged repeated message fields,
        // and ERROR_DETAILS is a single string.
        return switch (fieldNumber) {
            case 1 -> INITCODES;
            case 2 -> CONTRACT_ACTIONS;
            case 3 -> CONTRACT_SLOT_USAGES;
            case 4 -> LOGS;
            case 5 -> ERROR_DETAILS;
            default -> null;
        };
    }
}
