package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * One part of a publish stream, carrying a set of block items.
 */
public final class PublishStreamRequestSchema implements Schema {
	/**
     * Statically defined descriptor for the "block_items" field.
     */
    public static final FieldDefinition BLOCK_ITEMS = new FieldDefinition("block_items", FieldType.MESSAGE, false,false,true,1);

	/**
	 * Test if a {@link FieldDefinition} is a valid field in PublishStreamRequestSchema.
	 * 
	 * @param field A {@link FieldDefinition}.
	 * @return true If and only if the given {@link FieldDefinition} is the statically
	 * defined descriptor for its field number in PublishStreamRequestSchema. false, otherwise.
	 */
    public static boolean valid(final FieldDefinition field) {
        // BlockItemSetSchema.BLOCK_ITEMS has the same name, type and number 1. It is a separate
        // object, so == rejects it here.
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
        // Index 1 is the only known field; any other index returns null.
        switch(index){
            case 1: return BLOCK_ITEMS;
            default: return null;
        }
    }
}
