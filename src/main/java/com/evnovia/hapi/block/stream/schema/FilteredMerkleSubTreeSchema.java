package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

// spotless:off
/**
 * Schema for the FilteredMerkleSubTree protobuf message type. This class follows the PBJ compiler pattern and provides
 * field definitions and validation for FilteredMerkleSubTree.
 */
public final class FilteredMerkleSubTreeSchema implements Schema {
	/**
	 * Not instantiable; the class holds only static members.
	 */
	private FilteredMerkleSubTreeSchema(){}

	/** Field 1: subtree_root_hash - The root hash of this sub-tree. */
	public static final FieldDefinition SUBTREE_ROOT_HASH =
			new FieldDefinition("subtree_root_hash",FieldType.BYTES,false,false,false,1);
	/** Field 2: tree - Identifies which Merkle tree this sub-tree belongs to. */
	public static final FieldDefinition TREE =
			new FieldDefinition("tree",FieldType.ENUM,false,false,false,2);
	/** Field 3: filtered_leaf_count - The number of leaves that were filtered from this sub-tree. */
	public static final FieldDefinition FILTERED_LEAF_COUNT =
			new FieldDefinition("filtered_leaf_count",FieldType.UINT32,false,false,false,3);
	/**
	 * True only for the same instance getField returns for f's number. Null gives false.
	 */
	public static boolean valid(final FieldDefinition f){ return f != null && f == getField(f.number()); }

	/**
	 * Maps 1 to 3 to their constants. Any other number, including 0, returns null.
	 */
	public static FieldDefinition getField(final int fieldNumber){
		switch(fieldNumber){
			case 1 -> { return SUBTREE_ROOT_HASH; }
			case 2 -> { return TREE; }
			case 3 -> { return FILTERED_LEAF_COUNT; }
			default -> { return null; }
		}
	}
}
// spotless:on
