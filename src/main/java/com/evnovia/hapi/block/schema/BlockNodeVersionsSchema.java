package com.evnovia.hapi.block.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Collection of software versions for the block node.
 */
public final class BlockNodeVersionsSchema implements Schema {
	/**
     * Statically defined descriptor for the "address_book_version" field.
     */
    public static final FieldDefinition ADDRESS_BOOK_VERSION = new FieldDefinition("address_book_version", FieldType.MESSAGE, false,false,false,1);
	/**
     * Statically defined descriptor for the "stream_proto_version" field.
     */
    public static final FieldDefinition STREAM_PROTO_VERSION = new FieldDefinition("stream_proto_version", FieldType.MESSAGE, false,false,false,2);
	/**
     * Statically defined descriptor for the "software_version" field.
     */
    public static final FieldDefinition SOFTWARE_VERSION = new FieldDefinition("software_version", FieldType.MESSAGE, false,false,false,3);

	/**
	 * Test if a {@link FieldDefinition} is a valid field in BlockNodeVersionsSchema.
	 * 
	 * @param field A {@link FieldDefinition}.
	 * @return true If and only if the given {@link FieldDefinition} is the statically
	 * defined descriptor for its field number in BlockNodeVersionsSchema. false, otherwise.
	 */
    public static boolean valid(final FieldDefinition field) {
        // Checking null first keeps field.number() from throwing, and a null field is simply not
        // valid. Identity, not equality, decides the rest.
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
        // All three fields are messages numbered 1 to 3. Adding a field needs both a constant and
        // a case here, or valid returns false for it.
        switch(index){
            case 1: return ADDRESS_BOOK_VERSION;
            case 2: return STREAM_PROTO_VERSION;
            case 3: return SOFTWARE_VERSION;
            default: return null;
        }
    }
}
