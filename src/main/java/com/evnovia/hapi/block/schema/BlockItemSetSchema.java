package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * A convenience type to represent a set of block items (i.e. a partial block).
 */
public final class BlockItemSetSchema implements Schema {
	/**
     * Statically defined descriptor for the "block_items" field.
     */
    public static final FieldDefinition BLOCK_ITEMS = new FieldDefinition("block_items", FieldType.MESSAGE, true,false,false,1);

	/**
	 * Test if a {@link FieldDefinition} is a valid field in BlockItemSetSchema.
	 * 
	 * @param field A {@link FieldDefinition}.
	 * @return true If and only if the given {@link FieldDefinition} is the statically
	 * defined descriptor for its field number in BlockItemSetSchema. false, otherwise.
	 */
    public static boolean valid(final FieldDefinition field) {
        // PublishStreamRequestSchema.BLOCK_ITEMS also has the name block_items, type MESSAGE and
        // number 1. It is a different object, so it fails here.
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
        // Only number 1 is known; every other index returns null.
        switch(index){
            case 1: return BLOCK_ITEMS;
            default: return null;
        }
    }
}
