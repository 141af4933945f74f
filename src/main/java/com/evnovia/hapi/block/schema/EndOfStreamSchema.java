package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Reports a status for the end of a stream, together with a block number.
 */
public final class EndOfStreamSchema implements Schema {
	/**
     * Statically defined descriptor for the "status" field.
     */
    public static final FieldDefinition STATUS = new FieldDefinition("status", FieldType.ENUM, false,false,false,1);
	/**
     * Statically defined descriptor for the "block_number" field.
     */
    public static final FieldDefinition BLOCK_NUMBER = new FieldDefinition("block_number", FieldType.UINT64, false,false,false,2);

	/**
	 * Test if a {@link FieldDefinition} is a valid field in EndOfStreamSchema.
	 * 
	 * @param field A {@link FieldDefinition}.
	 * @return true If and only if the given {@link FieldDefinition} is the statically
	 * defined descriptor for its field number in EndOfStreamSchema. false, otherwise.
	 */
    public static boolean valid(final FieldDefinition field) {
        // STATUS here has number 1 and type ENUM, like the STATUS of
        // SubscribeStreamResponseSchema, but the reference test still rejects that one.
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
        // Number 2 is block_number here, while BlockAcknowledgementSchema uses 1 for a field of
        // the same name. Indexes only have meaning within one schema.
        switch(index){
            case 1: return STATUS;
            case 2: return BLOCK_NUMBER;
            default: return null;
        }
    }
}
