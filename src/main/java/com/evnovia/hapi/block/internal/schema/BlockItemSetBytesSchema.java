/*
 * Defines the one field of this message and resolves it by number, with valid() cross-checking a
 * definition against getField().
 */
package com.evnovia.hapi.block.internal.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the "BlockItemSet" message.
 */
public final class BlockItemSetBytesSchema implements Schema {
    private BlockItemSetBytesSchema() {}

    public static final FieldDefinition BLOCK_ITEMS =
            new FieldDefinition("block_items", FieldType.BYTES, true, false, false, 1);

    public static boolean valid(FieldDefinition f) {
        // A null input returns false before number() is called, and any number other than 1 yields
        // null from getField(), so the check fails.
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> BLOCK_ITEMS;
            default -> null;
        };
    }
}
