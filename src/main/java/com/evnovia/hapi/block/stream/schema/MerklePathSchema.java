package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

// spotless:off
/**
 * Schema for the MerklePath protobuf message type. This class follows the PBJ compiler pattern and provides
 * field definitions and validation for MerklePath.
 */
public final class MerklePathSchema implements Schema {
	/**
	 * Not instantiable; the class holds only static members.
	 */
	private MerklePathSchema(){}

	/** Field 1: siblings - The list of sibling subtrees. */
	public static final FieldDefinition SIBLINGS =
			new FieldDefinition("siblings",FieldType.MESSAGE,true,false,false,1);
	/** Field 2: next_path_index - The index of the next sibling in the Merkle path to the root of the overall Merkle tree.
     */
	public static final FieldDefinition NEXT_PATH_INDEX =
			new FieldDefinition("next_path_index",FieldType.UINT32,false,false,false,2);
	/** Field 3: hash - The hash value of a subtree or leaf node in the Merkle tree. */
	public static final FieldDefinition HASH =
			new FieldDefinition("hash",FieldType.BYTES,false,false,true,3);
	/** Field 4: state_item_leaf - The item data for an individual leaf node in the state data tree. */
	public static final FieldDefinition STATE_ITEM_LEAF =
			new FieldDefinition("state_item_leaf",FieldType.BYTES,false,false,true,4);
	/** Field 5: block_item_leaf - The item data for an individual leaf node in the block input/output data tree.
 */
	public static final FieldDefinition BLOCK_ITEM_LEAF =
			new FieldDefinition("block_item_leaf",FieldType.BYTES,false,false,true,5);
	/** Field 6: timestamp_leaf - The item data for the consensus time of a transaction after it reached consensus.
 */
	public static final FieldDefinition TIMESTAMP_LEAF =
			new FieldDefinition("timestamp_leaf",FieldType.BYTES,false,false,true,6);
	/**
	 * Identity check, so SiblingNodeSchema.HASH fails here. Null gives false.
	 */
	public static boolean valid(final FieldDefinition f){ return f != null && f == getField(f.number()); }

	/**
	 * Fields 3 to 6 carry the oneOf flag, so a path holds at most one of hash and the three leaf
	 * kinds. Repeated siblings (1) and next_path_index (2) sit outside that group. Numbers outside
	 * 1 to 6 return null.
	 */
	public static FieldDefinition getField(final int fieldNumber){
		switch(fieldNumber){
			case 1 -> { return SIBLINGS; }
			case 2 -> { return NEXT_PATH_INDEX; }
			case 3 -> { return HASH; }
			case 4 -> { return STATE_ITEM_LEAF; }
			case 5 -> { return BLOCK_ITEM_LEAF; }
			case 6 -> { return TIMESTAMP_LEAF; }
			default -> { return null; }
		}
	}
}
// spotless:on
