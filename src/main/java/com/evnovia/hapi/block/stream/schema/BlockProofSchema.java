package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

// spotless:off
/**
 * Schema for the BlockProof protobuf message type. This class follows the PBJ compiler pattern and provides
 * field definitions and validation for BlockProof.
 */
public final class BlockProofSchema implements Schema {
	/**
	 * Not instantiable; the class holds only static members.
	 */
	private BlockProofSchema(){}

	/** Field 1: block - The number of this block. */
	public static final FieldDefinition BLOCK =
			new FieldDefinition("block",FieldType.UINT64,false,false,false,1);
	/** Field 2: signed_block_proof - A signed block proof. */
	public static final FieldDefinition SIGNED_BLOCK_PROOF =
			new FieldDefinition("signed_block_proof",FieldType.MESSAGE,false,false,true,2);
	/** Field 3: block_state_proof - A Merkle tree state proof that records can be rebuilt from a previous signed block. */
	public static final FieldDefinition BLOCK_STATE_PROOF =
			new FieldDefinition("block_state_proof",FieldType.MESSAGE,false,false,true,3);
	/** Field 4: signed_record_file_proof - A prior records signed record file proof. */
	public static final FieldDefinition SIGNED_RECORD_FILE_PROOF =
			new FieldDefinition("signed_record_file_proof",FieldType.MESSAGE,false,false,true,4);
	/**
	 * Reference check against the constant for f.number(). Null, or a definition from another
	 * schema, gives false.
	 */
	public static boolean valid(final FieldDefinition f){ return f != null && f == getField(f.number()); }

	/**
	 * Field 1 is built without the oneOf flag, while 2 to 4 have it. Numbers other than 1 to 4
	 * return null.
	 */
	public static FieldDefinition getField(final int fieldNumber){
		switch(fieldNumber){
			case 1 -> { return BLOCK; }
			case 2 -> { return SIGNED_BLOCK_PROOF; }
			case 3 -> { return BLOCK_STATE_PROOF; }
			case 4 -> { return SIGNED_RECORD_FILE_PROOF; }
			default -> { return null; }
		}
	}
}
// spotless:on
