package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

// spotless:off
/**
 * Schema for the TssSignedBlockProof protobuf message type. This class follows the PBJ compiler pattern and provides
 * field definitions and validation for TssSignedBlockProof.
 */
public final class TssSignedBlockProofSchema implements Schema {
	/**
	 * Not instantiable; the class holds only static members.
	 */
	private TssSignedBlockProofSchema(){}

	/** Field 1: block_signature - The signature of the block signing data as a TSS signature. */
	public static final FieldDefinition BLOCK_SIGNATURE =
			new FieldDefinition("block_signature",FieldType.BYTES,false,false,false,1);
	/**
	 * Reference check against the single constant. Null, or any other definition, gives false.
	 */
	public static boolean valid(final FieldDefinition f){ return f != null && f == getField(f.number()); }

	/**
	 * Only field 1 exists; every other number returns null.
	 */
	public static FieldDefinition getField(final int fieldNumber){
		switch(fieldNumber){
			case 1 -> { return BLOCK_SIGNATURE; }
			default -> { return null; }
		}
	}
}
// spotless:on
