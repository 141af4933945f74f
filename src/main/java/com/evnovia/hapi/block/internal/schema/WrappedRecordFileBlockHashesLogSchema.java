/*
 * Holds one message-typed field, numbered 1, with lookup by number and a membership test that
 * compares the looked-up definition to the argument by reference.
 */
package com.evnovia.hapi.block.internal.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the "WrappedRecordFileBlockHashesLog" message.
 */
public final class WrappedRecordFileBlockHashesLogSchema implements Schema {
    private WrappedRecordFileBlockHashesLogSchema() {}

    public static final FieldDefinition ENTRIES = new FieldDefinition(
            "entries", FieldType.MESSAGE, true, false, false, 1);

    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int fieldNumber) {
        // Only 1 resolves; getField(0) or getField(2) returns null.
        return switch (fieldNumber) {
            case 1 -> ENTRIES;
            default -> null;
        };
    }
}
