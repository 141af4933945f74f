package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

// spotless:off
/**
 * Schema for the FilteredSingleItem protobuf message type. This class follows the PBJ compiler pattern and provides
 * field definitions and validation for FilteredSingleItem.
 */
public final class FilteredSingleItemSchema implements Schema {
	/**
	 * Not instantiable; the class holds only static members.
	 */
	private FilteredSingleItemSchema(){}

	/** Field 1: item_hash - The raw value of the leaf node for the filtered subtree.
     This is the hash of the input. */
	public static final FieldDefinition ITEM_HASH =
			new FieldDefinition("item_hash",FieldType.BYTES,false,false,false,1);
	/** Field 2: tree - Identifies which Merkle tree the filtered item belongs to. */
	public static final FieldDefinition TREE =
			new FieldDefinition("tree",FieldType.ENUM,false,false,false,2);
	/**
	 * Compares by reference, so FilteredMerkleSubTreeSchema.TREE fails here even with the same
	 * name, type and number 2. Null gives false.
	 */
	public static boolean valid(final FieldDefinition f){ return f != null && f == getField(f.number()); }

	/**
	 * Only 1 and 2 are known; every other number returns null.
	 */
	public static FieldDefinition getField(final int fieldNumber){
		switch(fieldNumber){
			case 1 -> { return ITEM_HASH; }
			case 2 -> { return TREE; }
			default -> { return null; }
		}
	}
}
// spotless:on
