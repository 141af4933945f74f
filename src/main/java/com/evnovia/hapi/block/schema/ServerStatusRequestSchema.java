package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.Schema;

/**
 * A request for status information from a block node implementation.
 */
public final class ServerStatusRequestSchema implements Schema {

	/**
	 * Test if a {@link FieldDefinition} is a valid field in ServerStatusRequestSchema.
	 * 
	 * @param field A {@link FieldDefinition}.
	 * @return true If and only if the given {@link FieldDefinition} is the statically
	 * defined descriptor for its field number in ServerStatusRequestSchema. false, otherwise.
	 */
    public static boolean valid(final FieldDefinition field) {
        // getField always returns null here, and field is non-null past the first test, so this
        // always returns false.
        return field != null && getField(field.number()) == field;
    }

	/**
	 * Get the statically defined {@link FieldDefinition} for a field index. This message
	 * has no fields, so a null is always returned.
	 * 
	 * @param index Field index of field to get.
	 * @return always null.
	 */
    public static FieldDefinition getField(final int index) {
        // The switch has only a default, so every index, including 0, gives null.
        switch(index){
            default: return null;
        }
    }
}
