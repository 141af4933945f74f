/*
 * Defines three message-typed fields numbered 1 to 3 and maps numbers to them; valid() resolves a
 * definition's number via getField() and accepts only the identical instance.
 */
package com.evnovia.hapi.block.internal.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the "PublishStreamRequest" message.
 */
public final class PublishStreamRequestBytesSchema implements Schema {
    private PublishStreamRequestBytesSchema() {}

    /**
     * All three constants here pass true as their fifth constructor argument, while every other
     * schema in this package passes false there.
     */
    public static final FieldDefinition BLOCK_ITEMS = new FieldDefinition(
            "block_items", FieldType.MESSAGE, false, false, true, 1);

    public static final FieldDefinition END_STREAM =
            new FieldDefinition("end_stream", FieldType.MESSAGE, false, false, true, 2);

    public static final FieldDefinition END_OF_BLOCK =
            new FieldDefinition("end_of_block", FieldType.MESSAGE, false, false, true, 3);

    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> BLOCK_ITEMS;
            case 2 -> END_STREAM;
            case 3 -> END_OF_BLOCK;
            default -> null;
        };
    }
}
