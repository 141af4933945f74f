package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Request that the block node make a state snapshot available.
 */
public final class StateSnapshotRequestSchema implements Schema {
	/**
     * Statically defined descriptor for the "last_block_number" field.
     */
    public static final FieldDefinition LAST_BLOCK_NUMBER = new FieldDefinition("last_block_number", FieldType.UINT64, false,false,false,2);
	/**
     * Statically defined descriptor for the "retrieve_latest" field.
     */
    public static final FieldDefinition RETRIEVE_LATEST = new FieldDefinition("retrieve_latest", FieldType.BOOL, false,false,false,3);

	/**
	 * Test if a {@link FieldDefinition} is a valid field in StateSnapshotRequestSchema.
	 * 
	 * @param field A {@link FieldDefinition}.
	 * @return true If and only if the given {@link FieldDefinition} is the statically
	 * defined descriptor for its field number in StateSnapshotRequestSchema. false, otherwise.
	 */
    public static boolean valid(final FieldDefinition field) {
        // LAST_BLOCK_NUMBER has number 2, so valid looks it up under 2. There is no field 1, so
        // nothing with number 1 can pass.
        return field != null && getField(field.number()) == field;
    }

	/**
	 * Get the statically defined {@link FieldDefinition} for a field index. If the field 
	 * index is invalid, a null is returned.
	 * 
	 * @param index Field index of field to get.
	 * @return {@link FieldDefinition} for the index or null if not valid.
	 */
    public static FieldDefinition getField(final int index) {
        // Numbering starts at 2, so getField(1), like 0 or 4, returns null.
        switch(index){
            case 2: return LAST_BLOCK_NUMBER;
            case 3: return RETRIEVE_LATEST;
            default: return null;
        }
    }
}
