/*
 * Declares the two kinds of trace data a TraceData message can hold, both messages passing true as
 * the last FieldDefinition flag, and resolves a field number to its definition.
 */
package com.evnovia.hapi.block.stream.trace.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the TraceData message: the trace data of one transaction, of one of its kinds.
 */
public final class TraceDataSchema implements Schema {
    /**
     * Field "evm_trace_data" (number 1), the trace of an EVM transaction.
     */
    public static final FieldDefinition EVM_TRACE_DATA = new FieldDefinition("evm_trace_data", FieldType.MESSAGE, false, false, true, 1);

    /**
     * Field "submit_message_trace_data" (number 2), the trace of a submitted message.
     */
    public static final FieldDefinition SUBMIT_MESSAGE_TRACE_DATA = new FieldDefinition("submit_message_trace_data", FieldType.MESSAGE, false, false, true, 2);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Number 1 gives EVM_TRACE_DATA and 2 gives SUBMIT_MESSAGE_TRACE_DATA; other numbers give
        // null.
        return switch (fieldNumber) {
            case 1 -> EVM_TRACE_DATA;
            case 2 -> SUBMIT_MESSAGE_TRACE_DATA;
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
        // Only the exact constants pass; for example EvmTraceDataSchema.CONTRACT_ACTIONS, also
        // number 1, fails because getField(1) returns EVM_TRACE_DATA.
        return field != null && getField(field.number()) == field;
    }
}
