/*
 * Holds one field definition, numbered 1, and looks it up by number; valid() calls getField() to
 * confirm that a definition belongs here.
 */
package com.evnovia.hapi.block.internal.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the "Block" message.
 */
public final class BlockBytesSchema implements Schema {
    private BlockBytesSchema() {}

    public static final FieldDefinition ITEMS =
            new FieldDefinition("items", FieldType.BYTES, true, false, false, 1);

    public static boolean valid(FieldDefinition f) {
        // This is a reference comparison, so an equal but separate FieldDefinition fails, and an
        // unknown number gives null, which never equals a non-null f.
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> ITEMS;
            default -> null;
        };
    }
}
