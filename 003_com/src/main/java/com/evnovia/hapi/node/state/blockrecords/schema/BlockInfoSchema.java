package com.evnovia.hapi.node.state.blockrecords.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Protobuf schema for type BlockInfo. */
public final class BlockInfoSchema implements Schema {

	/**
	 * Only static field definitions; no instances.
	 */
	private BlockInfoSchema() {}

	/**
	 * These numbers must match the cases in getField. A number used twice, or one missing from
	 * getField, breaks lookup and valid().
	 */
	public static final FieldDefinition LAST_BLOCK_NUMBER = new FieldDefinition("last_block_number", FieldType.INT64, false, false, false, 1);
	public static final FieldDefinition FIRST_CONS_TIME_OF_LAST_BLOCK = new FieldDefinition("first_cons_time_of_last_block", FieldType.MESSAGE, false, false, false, 2);
	public static final FieldDefinition BLOCK_HASHES = new FieldDefinition("block_hashes", FieldType.BYTES, false, false, false, 3);
	public static final FieldDefinition CONS_TIME_OF_LAST_HANDLED_TXN = new FieldDefinition("cons_time_of_last_handled_txn", FieldType.MESSAGE, false, false, false, 4);
	public static final FieldDefinition MIGRATION_RECORDS_STREAMED = new FieldDefinition("migration_records_streamed", FieldType.BOOL, false, false, false, 5);
	public static final FieldDefinition FIRST_CONS_TIME_OF_CURRENT_BLOCK = new FieldDefinition("first_cons_time_of_current_block", FieldType.MESSAGE, false, false, false, 6);
	public static final FieldDefinition LAST_USED_CONS_TIME = new FieldDefinition("last_used_cons_time", FieldType.MESSAGE, false, false, false, 7);
	public static final FieldDefinition LAST_INTERVAL_PROCESS_TIME = new FieldDefinition("last_interval_process_time", FieldType.MESSAGE, false, false, false, 8);

    /**
     * Return true if field is valid field (number and type) for type BlockInfo.
     *
     * @param f field to check.
     * @return true if a valid field.
     */
    public static boolean valid(final FieldDefinition f) {
        // Compares by identity, so only these exact constants pass, even against an equal-looking
        // definition built elsewhere.
        return f != null && BlockInfoSchema.getField(f.number()) == f;
    }

    /**
     * Get field definition for field with given field number for type BlockInfo.
     *
     * @param fieldNumber Field number to look up.
     * @return Field Info for the field number or null if unknown field.
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Numbers outside 1-8, including 0 and negatives, give null, which parsers treat as an
        // unknown field.
        return switch (fieldNumber) {
			case 1 -> LAST_BLOCK_NUMBER;
			case 2 -> FIRST_CONS_TIME_OF_LAST_BLOCK;
			case 3 -> BLOCK_HASHES;
			case 4 -> CONS_TIME_OF_LAST_HANDLED_TXN;
			case 5 -> MIGRATION_RECORDS_STREAMED;
			case 6 -> FIRST_CONS_TIME_OF_CURRENT_BLOCK;
			case 7 -> LAST_USED_CONS_TIME;
			case 8 -> LAST_INTERVAL_PROCESS_TIME;
            default -> null;
        };
    };
}
