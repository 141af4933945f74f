/*
 * Declares the three fields of the ContractSlotUsage message and resolves a field number back to
 * its definition; no field has number 2, so that number is handled like any undefined one.
 */
package com.evnovia.hapi.block.stream.trace.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the ContractSlotUsage message: the storage slots one contract read and wrote.
 */
public final class ContractSlotUsageSchema implements Schema {
    /**
     * Field "contract_id" (number 1), the contract whose slots were used.
     */
    public static final FieldDefinition CONTRACT_ID = new FieldDefinition("contract_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "written_slot_keys" (number 3), the keys of the slots written.
     */
    public static final FieldDefinition WRITTEN_SLOT_KEYS = new FieldDefinition("written_slot_keys", FieldType.MESSAGE, false, false, false, 3);

    /**
     * Field "slot_reads" (number 4), the slots read.
     */
    public static final FieldDefinition SLOT_READS = new FieldDefinition("slot_reads", FieldType.MESSAGE, true, false, false, 4);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Looks fields up by number alone: 1, 3 and 4 give the constants, and every other number,
        // 2 included, gives null.
        return switch (fieldNumber) {
            case 1 -> CONTRACT_ID;
            case 3 -> WRITTEN_SLOT_KEYS;
            case 4 -> SLOT_READS;
            // A null result marks a number that this schema does not define.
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
        // Compares by reference, so only these exact constants pass; a definition numbered 1 from
        // another schema, such as EvmTransactionLogSchema.CONTRACT_ID, returns false because
        // getField(1) gives a different object.
        return field != null && getField(field.number()) == field;
    }
}
