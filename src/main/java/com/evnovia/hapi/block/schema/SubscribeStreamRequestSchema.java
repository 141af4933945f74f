package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Request to receive a stream of block items
 * starting from the requested block number.
 */
public final class SubscribeStreamRequestSchema implements Schema {
	/**
     * Statically defined descriptor for the "start_block_number" field.
     */
    public static final FieldDefinition START_BLOCK_NUMBER = new FieldDefinition("start_block_number", FieldType.UINT64, false,false,false,1);
	/**
     * Statically defined descriptor for the "end_block_number" field.
     */
    public static final FieldDefinition END_BLOCK_NUMBER = new FieldDefinition("end_block_number", FieldType.UINT64, false,false,false,2);
	/**
     * Statically defined descriptor for the "allow_unverified" field.
     */
    public static final FieldDefinition ALLOW_UNVERIFIED = new FieldDefinition("allow_unverified", FieldType.BOOL, false,false,false,3);

	/**
	 * Test if a {@link FieldDefinition} is a valid field in SubscribeStreamRequestSchema.
	 * 
	 * @param field A {@link FieldDefinition}.
	 * @return true If and only if the given {@link FieldDefinition} is the statically
	 * defined descriptor for its field number in SubscribeStreamRequestSchema. false, otherwise.
	 */
    public static boolean valid(final FieldDefinition field) {
        // Only the three constants declared here pass. A null field is rejected before
        // field.number() is read, and a same-named descriptor from another schema fails the
        // reference test.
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
        // The start and end block numbers are 1 and 2, and allow_unverified is 3. Any index
        // outside 1 to 3 returns null, which valid reads as not a field.
        switch(index){
            case 1: return START_BLOCK_NUMBER;
            case 2: return END_BLOCK_NUMBER;
            case 3: return ALLOW_UNVERIFIED;
            default: return null;
        }
    }
}
