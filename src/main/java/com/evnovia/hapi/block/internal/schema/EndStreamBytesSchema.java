/*
 * Describes three fields numbered 1 to 3: an enum code and two unsigned 64-bit block numbers. It
 * offers lookup by number and an identity-based membership check built on that lookup.
 */
package com.evnovia.hapi.block.internal.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the "EndStream" message.
 */
public final class EndStreamBytesSchema implements Schema {
    private EndStreamBytesSchema() {}

    public static final FieldDefinition END_CODE =
            new FieldDefinition("end_code", FieldType.ENUM, false, false, false, 1);

    public static final FieldDefinition EARLIEST_BLOCK_NUMBER =
            new FieldDefinition("earliest_block_number", FieldType.UINT64, false, false, false, 2);

    public static final FieldDefinition LATEST_BLOCK_NUMBER =
            new FieldDefinition("latest_block_number", FieldType.UINT64, false, false, false, 3);

    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int fieldNumber) {
        // Any number outside 1 to 3, including 0 or a negative value, falls to the default and
        // returns null, which valid() turns into false.
        return switch (fieldNumber) {
            case 1 -> END_CODE;
            case 2 -> EARLIEST_BLOCK_NUMBER;
            case 3 -> LATEST_BLOCK_NUMBER;
            default -> null;
        };
    }
}
