package com.evnovia.hapi.node.state.blockrecords.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/** Protobuf schema for type RunningHashes. */
public final class RunningHashesSchema implements Schema {

	/**
	 * Only static field definitions; no instances.
	 */
	private RunningHashesSchema() {}

	/**
	 * Field numbers 1-4 with length-delimited encoding give the codec's tags 10, 18, 26 and 34.
	 * Changing a number here means changing those cases too.
	 */
	public static final FieldDefinition RUNNING_HASH = new FieldDefinition("running_hash", FieldType.BYTES, false, false, false, 1);
	public static final FieldDefinition N_MINUS_1_RUNNING_HASH = new FieldDefinition("n_minus_1_running_hash", FieldType.BYTES, false, false, false, 2);
	public static final FieldDefinition N_MINUS_2_RUNNING_HASH = new FieldDefinition("n_minus_2_running_hash", FieldType.BYTES, false, false, false, 3);
	public static final FieldDefinition N_MINUS_3_RUNNING_HASH = new FieldDefinition("n_minus_3_running_hash", FieldType.BYTES, false, false, false, 4);

    /**
     * Return true if field is valid field (number and type) for type RunningHashes.
     *
     * @param f field to check.
     * @return true if a valid field.
     */
    public static boolean valid(final FieldDefinition f) {
        // Compares by identity, so only these exact constants are accepted.
        return f != null && RunningHashesSchema.getField(f.number()) == f;
    }

    /**
     * Get field definition for field with given field number for type RunningHashes.
     *
     * @param fieldNumber Field number to look up.
     * @return Field Info for the field number or null if unknown field.
     */
    public static FieldDefinition getField(int fieldNumber) {
        // Any number other than 1-4 gives null, which the codec treats as an unknown field.
        return switch (fieldNumber) {
			case 1 -> RUNNING_HASH;
			case 2 -> N_MINUS_1_RUNNING_HASH;
			case 3 -> N_MINUS_2_RUNNING_HASH;
			case 4 -> N_MINUS_3_RUNNING_HASH;
            default -> null;
        };
    };
}
