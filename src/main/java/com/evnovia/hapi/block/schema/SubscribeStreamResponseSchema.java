package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Response on a subscribe stream, carrying either a status or block items.
 */
public final class SubscribeStreamResponseSchema implements Schema {
	/**
     * Statically defined descriptor for the "status" field.
     */
    public static final FieldDefinition STATUS = new FieldDefinition("status", FieldType.ENUM, false,false,true,1);
	/**
     * Statically defined descriptor for the "block_items" field.
     */
    public static final FieldDefinition BLOCK_ITEMS = new FieldDefinition("block_items", FieldType.MESSAGE, false,false,true,2);

	/**
	 * Test if a {@link FieldDefinition} is a valid field in SubscribeStreamResponseSchema.
	 * 
	 * @param field A {@link FieldDefinition}.
	 * @return true If and only if the given {@link FieldDefinition} is the statically
	 * defined descriptor for its field number in SubscribeStreamResponseSchema. false, otherwise.
	 */
    public static boolean valid(final FieldDefinition field) {
        // STATUS is number 1 and an ENUM here, the same as in EndOfStreamSchema, yet the == test
        // rejects that schema's STATUS.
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
        // Index 1 gives the status and 2 the block items; other indexes return null. BLOCK_ITEMS
        // is number 2 here, while the other schemas' block_items fields are number 1.
        switch(index){
            case 1: return STATUS;
            case 2: return BLOCK_ITEMS;
            default: return null;
        }
    }
}
