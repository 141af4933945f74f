/*
 * Lists seven field definitions numbered 1 to 7 and offers lookup by number plus a membership
 * test. valid() takes a definition's number, resolves it through getField(), and accepts only when
 * the very same instance comes back, so both methods depend on the constant table and the switch
 * agreeing.
 */
package com.evnovia.hapi.block.internal.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the "BufferedBlock" message.
 */
public final class BufferedBlockSchema implements Schema {
    private BufferedBlockSchema() {}

    public static final FieldDefinition BLOCK_NUMBER =
            new FieldDefinition("block_number", FieldType.INT64, false, false, false, 1);

    public static final FieldDefinition CLOSED_TIMESTAMP = new FieldDefinition(
            "closed_timestamp", FieldType.MESSAGE, false, false, false, 2);

    public static final FieldDefinition IS_PROOF_SENT =
            new FieldDefinition("is_proof_sent", FieldType.BOOL, false, false, false, 3);

    public static final FieldDefinition IS_ACKNOWLEDGED =
            new FieldDefinition("is_acknowledged", FieldType.BOOL, false, false, false, 4);

    public static final FieldDefinition BLOCK =
            new FieldDefinition("block", FieldType.MESSAGE, false, false, false, 5);

    public static final FieldDefinition OPENED_TIMESTAMP = new FieldDefinition(
            "opened_timestamp", FieldType.MESSAGE, false, false, false, 6);

    /**
     * BLOCK_PERIOD_MILLIS is the only constant here whose fourth constructor argument is true.
     */
    public static final FieldDefinition BLOCK_PERIOD_MILLIS =
            new FieldDefinition("block_period_millis", FieldType.INT64, false, true, false, 7);

    public static boolean valid(FieldDefinition f) {
        // For example, valid(BLOCK) looks up BLOCK's number, 5, gets BLOCK back and returns true,
        // while a copy built with the same arguments is a different instance and returns false.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Numbers 1 to 7 map one to one onto the constants above; anything else, including 0, yields
     * null. Adding a field needs both a constant and a case here, or valid() rejects it.
     */
    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> BLOCK_NUMBER;
            case 2 -> CLOSED_TIMESTAMP;
            case 3 -> IS_PROOF_SENT;
            case 4 -> IS_ACKNOWLEDGED;
            case 5 -> BLOCK;
            case 6 -> OPENED_TIMESTAMP;
            case 7 -> BLOCK_PERIOD_MILLIS;
            default -> null;
        };
    }
}
