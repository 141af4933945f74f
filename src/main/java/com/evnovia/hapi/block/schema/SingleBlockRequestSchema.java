package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Request for a single block.
 */
public final class SingleBlockRequestSchema implements Schema {
	/**
     * Statically defined descriptor for the "block_number" field.
     */
    public static final FieldDefinition BLOCK_NUMBER = new FieldDefinition("block_number", FieldType.UINT64, false,false,false,1);
	/**
     * Statically defined descriptor for the "allow_unverified" field.
     */
    public static final FieldDefinition ALLOW_UNVERIFIED = new FieldDefinition("allow_unverified", FieldType.BOOL, false,false,false,2);
	/**
     * Statically defined descriptor for the "retrieve_latest" field.
     */
    public static final FieldDefinition RETRIEVE_LATEST = new FieldDefinition("retrieve_latest", FieldType.BOOL, false,false,false,3);

	/**
	 * Test if a {@link FieldDefinition} is a valid field in SingleBlockRequestSchema.
	 * 
	 * @param field A {@link FieldDefinition}.
	 * @return true If and only if the given {@link FieldDefinition} is the statically
	 * defined descriptor for its field number in SingleBlockRequestSchema. false, otherwise.
	 */
    public static boolean valid(final FieldDefinition field) {
        // RETRIEVE_LATEST in StateSnapshotRequestSchema has the same name, type BOOL and number 3.
        // It is another object, so it fails this test.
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
        // Numbers 1 to 3 are known. allow_unverified is 2 here but 3 in
        // SubscribeStreamRequestSchema, so a number only has meaning within one schema.
        switch(index){
            case 1: return BLOCK_NUMBER;
            case 2: return ALLOW_UNVERIFIED;
            case 3: return RETRIEVE_LATEST;
            default: return null;
        }
    }
}
