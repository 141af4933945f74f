package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Response when a snapshot is available.
 */
public final class StateSnapshotResponseSchema implements Schema {
	/**
     * Statically defined descriptor for the "status" field.
     */
    public static final FieldDefinition STATUS = new FieldDefinition("status", FieldType.ENUM, false,false,false,1);
	/**
     * Statically defined descriptor for the "last_block_number" field.
     */
    public static final FieldDefinition LAST_BLOCK_NUMBER = new FieldDefinition("last_block_number", FieldType.UINT64, false,false,false,2);
	/**
     * Statically defined descriptor for the "snapshot_reference" field.
     */
    public static final FieldDefinition SNAPSHOT_REFERENCE = new FieldDefinition("snapshot_reference", FieldType.STRING, false,false,false,3);

	/**
	 * Test if a {@link FieldDefinition} is a valid field in StateSnapshotResponseSchema.
	 * 
	 * @param field A {@link FieldDefinition}.
	 * @return true If and only if the given {@link FieldDefinition} is the statically
	 * defined descriptor for its field number in StateSnapshotResponseSchema. false, otherwise.
	 */
    public static boolean valid(final FieldDefinition field) {
        // Null is checked first to avoid calling field.number() on it. LAST_BLOCK_NUMBER shares
        // its name and number 2 with the request schema's field, yet only this class's constant
        // passes.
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
        // Unlike the request, numbering starts at 1 here. 1 is the enum status, and 2 and 3 are
        // the block number and snapshot reference. Other indexes return null.
        switch(index){
            case 1: return STATUS;
            case 2: return LAST_BLOCK_NUMBER;
            case 3: return SNAPSHOT_REFERENCE;
            default: return null;
        }
    }
}
