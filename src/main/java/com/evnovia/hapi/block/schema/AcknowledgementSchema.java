package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Sent to acknowledge persistence of either a whole block or a portion of a block.
 */
public final class AcknowledgementSchema implements Schema {
	/**
     * Statically defined descriptor for the "block_ack" field.
     */
    public static final FieldDefinition BLOCK_ACK = new FieldDefinition("block_ack", FieldType.MESSAGE, false,false,true,1);
	/**
     * Statically defined descriptor for the "item_ack" field.
     */
    public static final FieldDefinition ITEM_ACK = new FieldDefinition("item_ack", FieldType.MESSAGE, false,false,true,2);

	/**
	 * Test if a {@link FieldDefinition} is a valid field in AcknowledgementSchema.
	 * 
	 * @param field A {@link FieldDefinition}.
	 * @return true If and only if the given {@link FieldDefinition} is the statically
	 * defined descriptor for its field number in AcknowledgementSchema. false, otherwise.
	 */
    public static boolean valid(final FieldDefinition field) {
        // Null is checked first because field.number() would throw on it. The == compares
        // references, so only this class's own constants pass.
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
        // Each case label must equal the number its constant reports, or valid rejects that
        // constant. Any other number gives null.
        switch(index){
            case 1: return BLOCK_ACK;
            case 2: return ITEM_ACK;
            default: return null;
        }
    }
}
