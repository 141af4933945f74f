package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Sent to acknowledge persistence of an entire block.
 */
public final class BlockAcknowledgementSchema implements Schema {
	/**
     * Statically defined descriptor for the "block_number" field.
     */
    public static final FieldDefinition BLOCK_NUMBER = new FieldDefinition("block_number", FieldType.UINT64, false,false,false,1);
	/**
     * Statically defined descriptor for the "block_root_hash" field.
     */
    public static final FieldDefinition BLOCK_ROOT_HASH = new FieldDefinition("block_root_hash", FieldType.BYTES, false,false,false,2);
	/**
     * Statically defined descriptor for the "block_already_exists" field.
     */
    public static final FieldDefinition BLOCK_ALREADY_EXISTS = new FieldDefinition("block_already_exists", FieldType.BOOL, false,false,false,3);

	/**
	 * Test if a {@link FieldDefinition} is a valid field in BlockAcknowledgementSchema.
	 * 
	 * @param field A {@link FieldDefinition}.
	 * @return true If and only if the given {@link FieldDefinition} is the statically
	 * defined descriptor for its field number in BlockAcknowledgementSchema. false, otherwise.
	 */
    public static boolean valid(final FieldDefinition field) {
        // The == is a reference test. EndOfStreamSchema.BLOCK_NUMBER has the same name and type
        // but number 2. SingleBlockRequestSchema.BLOCK_NUMBER shares number 1 with this one.
        // Neither passes here.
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
        // Numbers 1 to 3 map to the three constants. 0, negatives and anything above 3 return
        // null, which valid treats as not a field.
        switch(index){
            case 1: return BLOCK_NUMBER;
            case 2: return BLOCK_ROOT_HASH;
            case 3: return BLOCK_ALREADY_EXISTS;
            default: return null;
        }
    }
}
