package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Response to a single block request
 */
public final class SingleBlockResponseSchema implements Schema {
	/**
     * Statically defined descriptor for the "status" field.
     */
    public static final FieldDefinition STATUS = new FieldDefinition("status", FieldType.ENUM, false,false,false,1);
	/**
     * Statically defined descriptor for the "block" field.
     */
    public static final FieldDefinition BLOCK = new FieldDefinition("block", FieldType.MESSAGE, false,false,false,2);

	/**
	 * Test if a {@link FieldDefinition} is a valid field in SingleBlockResponseSchema.
	 * 
	 * @param field A {@link FieldDefinition}.
	 * @return true If and only if the given {@link FieldDefinition} is the statically
	 * defined descriptor for its field number in SingleBlockResponseSchema. false, otherwise.
	 */
    public static boolean valid(final FieldDefinition field) {
        // Null is rejected first. Then only STATUS or BLOCK itself passes, since == compares
        // references, not equal-looking descriptors.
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
        // Index 1 gives the enum status and 2 the block message; every other index returns null.
        switch(index){
            case 1: return STATUS;
            case 2: return BLOCK;
            default: return null;
        }
    }
}
