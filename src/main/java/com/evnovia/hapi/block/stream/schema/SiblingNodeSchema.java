package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

// spotless:off
/**
 * Schema for the SiblingNode protobuf message type. This class follows the PBJ compiler pattern and provides
 * field definitions and validation for SiblingNode.
 */
public final class SiblingNodeSchema implements Schema {
	/**
	 * Not instantiable; the class holds only static members.
	 */
	private SiblingNodeSchema(){}

	/** Field 1: is_left - Indicates whether the sibling is a left node. */
	public static final FieldDefinition IS_LEFT =
			new FieldDefinition("is_left",FieldType.BOOL,false,false,false,1);
	/** Field 2: hash - The hash of immediate sibling. */
	public static final FieldDefinition HASH =
			new FieldDefinition("hash",FieldType.BYTES,false,false,false,2);
	/**
	 * Reference check. MerklePathSchema.HASH has a different number and instance, so it fails.
	 * Null fails.
	 */
	public static boolean valid(final FieldDefinition f){ return f != null && f == getField(f.number()); }

	/**
	 * hash is number 2 here. Numbers other than 1 and 2 return null.
	 */
	public static FieldDefinition getField(final int fieldNumber){
		switch(fieldNumber){
			case 1 -> { return IS_LEFT; }
			case 2 -> { return HASH; }
			default -> { return null; }
		}
	}
}
// spotless:on
