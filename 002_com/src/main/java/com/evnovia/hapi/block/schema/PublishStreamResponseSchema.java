package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Response on a publish stream, carrying either an acknowledgement or a status.
 */
public final class PublishStreamResponseSchema implements Schema {
	/**
     * Statically defined descriptor for the "acknowledgement" field.
     */
    public static final FieldDefinition ACKNOWLEDGEMENT = new FieldDefinition("acknowledgement", FieldType.MESSAGE, false,false,true,1);
	/**
     * Statically defined descriptor for the "status" field.
     */
    public static final FieldDefinition STATUS = new FieldDefinition("status", FieldType.MESSAGE, false,false,true,2);

	/**
	 * Test if a {@link FieldDefinition} is a valid field in PublishStreamResponseSchema.
	 * 
	 * @param field A {@link FieldDefinition}.
	 * @return true If and only if the given {@link FieldDefinition} is the statically
	 * defined descriptor for its field number in PublishStreamResponseSchema. false, otherwise.
	 */
    public static boolean valid(final FieldDefinition field) {
        // Null is checked first so field.number() cannot throw. The == test accepts only the
        // ACKNOWLEDGEMENT and STATUS declared here.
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
        // STATUS here is a MESSAGE, unlike the ENUM status fields in other schemas, so each
        // schema's getField must return its own constant.
        switch(index){
            case 1: return ACKNOWLEDGEMENT;
            case 2: return STATUS;
            default: return null;
        }
    }
}
