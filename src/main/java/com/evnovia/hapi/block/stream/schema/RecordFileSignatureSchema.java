package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

// spotless:off
/**
 * Schema for the RecordFileSignature protobuf message type. This class follows the PBJ compiler pattern and provides
 * field definitions and validation for RecordFileSignature.
 */
public final class RecordFileSignatureSchema implements Schema {
	/**
	 * Not instantiable; the class holds only static members.
	 */
	private RecordFileSignatureSchema(){}

	/** Field 1: signatures_bytes - A list of zero or more Signature messages, serialized into bytes. */
	public static final FieldDefinition SIGNATURES_BYTES =
			new FieldDefinition("signatures_bytes",FieldType.BYTES,false,false,false,1);
	/** Field 2: node_id - The node id of the node that signed this record file hash. */
	public static final FieldDefinition NODE_ID =
			new FieldDefinition("node_id",FieldType.UINT64,false,false,false,2);
	/**
	 * Reference comparison with the constant for f's number. Null, or a definition from another
	 * schema, gives false.
	 */
	public static boolean valid(final FieldDefinition f){ return f != null && f == getField(f.number()); }

	/**
	 * Only 1 and 2 are defined; any other number returns null.
	 */
	public static FieldDefinition getField(final int fieldNumber){
		switch(fieldNumber){
			case 1 -> { return SIGNATURES_BYTES; }
			case 2 -> { return NODE_ID; }
			default -> { return null; }
		}
	}
}
// spotless:on
