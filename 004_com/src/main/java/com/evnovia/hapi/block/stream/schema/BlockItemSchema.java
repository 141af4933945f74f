package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Field definitions of the BlockItem message. */
public final class BlockItemSchema implements Schema {
    // This class is not meant to be instantiated.
    private BlockItemSchema() {}

    /**
     * Each constant's last argument is its protobuf field number. getField must return the
     * constant for exactly that number, so a new field needs both a constant and a matching case.
     */
    public static final FieldDefinition BLOCK_HEADER = new FieldDefinition("block_header", FieldType.MESSAGE, false, false, true, 1);
    public static final FieldDefinition EVENT_HEADER = new FieldDefinition("event_header", FieldType.MESSAGE, false, false, true, 2);
    public static final FieldDefinition ROUND_HEADER = new FieldDefinition("round_header", FieldType.MESSAGE, false, false, true, 3);
    public static final FieldDefinition EVENT_TRANSACTION = new FieldDefinition("event_transaction", FieldType.MESSAGE, false, false, true, 4);
    public static final FieldDefinition TRANSACTION_RESULT = new FieldDefinition("transaction_result", FieldType.MESSAGE, false, false, true, 5);
    public static final FieldDefinition TRANSACTION_OUTPUT = new FieldDefinition("transaction_output", FieldType.MESSAGE, false, false, true, 6);
    public static final FieldDefinition STATE_CHANGES = new FieldDefinition("state_changes", FieldType.MESSAGE, false, false, true, 7);
    public static final FieldDefinition FILTERED_ITEM_HASH = new FieldDefinition("filtered_item_hash", FieldType.MESSAGE, false, false, true, 8);
    public static final FieldDefinition BLOCK_PROOF = new FieldDefinition("block_proof", FieldType.MESSAGE, false, false, true, 9);
    public static final FieldDefinition RECORD_FILE = new FieldDefinition("record_file", FieldType.MESSAGE, false, false, true, 10);
    

    /**
     * Does the field represent a valid field in this schema?
     *
     * @param field The field to check
     * @return true if this schema has such a field, false otherwise.
     */
    public static boolean valid(final FieldDefinition field) {
        // This compares by identity, not content. A FieldDefinition built elsewhere with the same
        // name and number is not valid here. A null field returns false before any lookup.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Get the field for the given field number
     *
     * @param fieldNumber The field number
     * @return The field or null if there is none with that number in this schema.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Any number outside 1 to 10, including 0 and negatives, gives null rather than throwing.
        return switch (fieldNumber) {
            case 1 -> BLOCK_HEADER;
            case 2 -> EVENT_HEADER;
            case 3 -> ROUND_HEADER;
            case 4 -> EVENT_TRANSACTION;
            case 5 -> TRANSACTION_RESULT;
            case 6 -> TRANSACTION_OUTPUT;
            case 7 -> STATE_CHANGES;
            case 8 -> FILTERED_ITEM_HASH;
            case 9 -> BLOCK_PROOF;
            case 10 -> RECORD_FILE;
            default -> null;
        };
    }
}
