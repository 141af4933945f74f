package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

// spotless:off
/**
 * Schema for the SignedRecordFileProof protobuf message type. This class follows the PBJ compiler pattern and provides
 * field definitions and validation for SignedRecordFileProof.
 */
public final class SignedRecordFileProofSchema implements Schema {
	/**
	 * Not instantiable; the class holds only static members.
	 */
	private SignedRecordFileProofSchema(){}

	/** Field 1: version - The version of the record file. */
	public static final FieldDefinition VERSION =
			new FieldDefinition("version",FieldType.UINT32,false,false,false,1);
	/** Field 2: record_file_signatures - The set of signatures collected from consensus nodes over a record file hash. */
	public static final FieldDefinition RECORD_FILE_SIGNATURES =
			new FieldDefinition("record_file_signatures",FieldType.MESSAGE,true,false,false,2);
	/**
	 * True only for the same instance getField returns for f's number. Null gives false.
	 */
	public static boolean valid(final FieldDefinition f){ return f != null && f == getField(f.number()); }

	/**
	 * Field 2 is repeated. Numbers other than 1 and 2 return null.
	 */
	public static FieldDefinition getField(final int fieldNumber){
		switch(fieldNumber){
			case 1 -> { return VERSION; }
			case 2 -> { return RECORD_FILE_SIGNATURES; }
			default -> { return null; }
		}
	}
}
// spotless:on
