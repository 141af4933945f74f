package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Sent to acknowledge persistence of partial block data.
 */
public final class ItemAcknowledgementSchema implements Schema {
	/**
     * Statically defined descriptor for the "items_hash" field.
     */
    public static final FieldDefinition ITEMS_HASH = new FieldDefinition("items_hash", FieldType.BYTES, false,false,false,1);

	/**
	 * Test if a {@link FieldDefinition} is a valid field in ItemAcknowledgementSchema.
	 * 
	 * @param field A {@link FieldDefinition}.
	 * @return true If and only if the given {@link FieldDefinition} is the statically
	 * defined descriptor for its field number in ItemAcknowledgementSchema. false, otherwise.
	 */
    public static boolean valid(final FieldDefinition field) {
        // Null is rejected before field.number() is called. Any descriptor other than ITEMS_HASH
        // itself fails, even one named items_hash with number 1.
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
        // Only index 1 maps to a field; all other indexes return null.
        switch(index){
            case 1: return ITEMS_HASH;
            default: return null;
        }
    }
}
