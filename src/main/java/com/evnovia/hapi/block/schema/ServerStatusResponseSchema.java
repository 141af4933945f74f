package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * A response for server status.
 */
public final class ServerStatusResponseSchema implements Schema {
	/**
     * Statically defined descriptor for the "first_available_block" field.
     */
    public static final FieldDefinition FIRST_AVAILABLE_BLOCK = new FieldDefinition("first_available_block", FieldType.UINT64, false,false,false,1);
	/**
     * Statically defined descriptor for the "last_available_block" field.
     */
    public static final FieldDefinition LAST_AVAILABLE_BLOCK = new FieldDefinition("last_available_block", FieldType.UINT64, false,false,false,2);
	/**
     * Statically defined descriptor for the "only_latest_state" field.
     */
    public static final FieldDefinition ONLY_LATEST_STATE = new FieldDefinition("only_latest_state", FieldType.BOOL, false,false,false,3);
	/**
     * Statically defined descriptor for the "version_information" field.
     */
    public static final FieldDefinition VERSION_INFORMATION = new FieldDefinition("version_information", FieldType.MESSAGE, false,false,false,4);

	/**
	 * Test if a {@link FieldDefinition} is a valid field in ServerStatusResponseSchema.
	 * 
	 * @param field A {@link FieldDefinition}.
	 * @return true If and only if the given {@link FieldDefinition} is the statically
	 * defined descriptor for its field number in ServerStatusResponseSchema. false, otherwise.
	 */
    public static boolean valid(final FieldDefinition field) {
        // Null is rejected before field.number() is called. After that, only the exact constants
        // declared here pass, since == compares references, not names or numbers.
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
        // Indexes 1 to 4 are known, so getField(4) gives VERSION_INFORMATION and getField(5) gives
        // null. Each case label must match its constant's own number for valid to accept it.
        switch(index){
            case 1: return FIRST_AVAILABLE_BLOCK;
            case 2: return LAST_AVAILABLE_BLOCK;
            case 3: return ONLY_LATEST_STATE;
            case 4: return VERSION_INFORMATION;
            default: return null;
        }
    }
}
