package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

// spotless:off
/**
 * Schema for the StateProof protobuf message type. This class follows the PBJ compiler pattern and provides
 * field definitions and validation for StateProof.
 */
public final class StateProofSchema implements Schema {
	/**
	 * Not instantiable; the class holds only static members.
	 */
	private StateProofSchema(){}

	/** Field 1: paths - A repeated set of Merkle paths needed to construct the proof. */
	public static final FieldDefinition PATHS =
			new FieldDefinition("paths",FieldType.MESSAGE,true,false,false,1);
	/** Field 2: signed_block_proof - A signed block proof from which to prove the contents of the state. */
	public static final FieldDefinition SIGNED_BLOCK_PROOF =
			new FieldDefinition("signed_block_proof",FieldType.MESSAGE,false,false,true,2);
	/**
	 * BlockProofSchema.SIGNED_BLOCK_PROOF shares name and number 2 but is another instance, so it
	 * fails here. Null fails.
	 */
	public static boolean valid(final FieldDefinition f){ return f != null && f == getField(f.number()); }

	/**
	 * Only 1 and 2 are defined; others return null.
	 */
	public static FieldDefinition getField(final int fieldNumber){
		switch(fieldNumber){
			case 1 -> { return PATHS; }
			case 2 -> { return SIGNED_BLOCK_PROOF; }
			default -> { return null; }
		}
	}
}
// spotless:on
