/*
 * Describes a filtered item message with two fields: a bytes field numbered 1 and a uint64 field
 * numbered 3. It offers lookup by number and a membership check built on that lookup.
 */
package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the FilteredItemHash message: the hash of an item filtered out of a block, with its path.
 */
public final class FilteredItemHashSchema implements Schema {
    /**
     * Field "item_hash" (number 1), the hash of the filtered item.
     */
    public static final FieldDefinition ITEM_HASH = new FieldDefinition("item_hash", FieldType.BYTES, false, false, false, 1);

    /**
     * Field "filtered_path" (number 3), the path of the filtered item in the block tree.
     */
    public static final FieldDefinition FILTERED_PATH = new FieldDefinition("filtered_path", FieldType.UINT64, false, false, false, 3);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The numbers are sparse: 1 and 3 are defined and 2 is not, so getField(2) falls to the
        // default branch and returns null.
        return switch (fieldNumber) {
            case 1 -> ITEM_HASH;
            case 3 -> FILTERED_PATH;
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
        // The check uses identity, not equality. A definition built elsewhere with number 3 and
        // the same contents still fails unless it is the FILTERED_PATH constant itself.
        return field != null && getField(field.number()) == field;
    }
}
