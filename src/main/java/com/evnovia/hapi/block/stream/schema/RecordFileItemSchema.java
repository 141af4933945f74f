package com.evnovia.hapi.block.stream.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

// spotless:off
/**
 * Schema for the RecordFileItem protobuf message type. This class follows the PBJ compiler pattern and provides
 * field definitions and validation for RecordFileItem.
 */
public final class RecordFileItemSchema implements Schema {
	/**
	 * Not instantiable; the class holds only static members.
	 */
	private RecordFileItemSchema(){}

	/** Field 1: creation_time - The record file creation time. */
	public static final FieldDefinition CREATION_TIME =
			new FieldDefinition("creation_time",FieldType.MESSAGE,false,false,false,1);
	/** Field 2: record_file_contents - The historical record file contents. */
	public static final FieldDefinition RECORD_FILE_CONTENTS =
			new FieldDefinition("record_file_contents",FieldType.MESSAGE,false,false,false,2);
	/** Field 3: sidecar_file_contents - The historical sidecar file contents. */
	public static final FieldDefinition SIDECAR_FILE_CONTENTS =
			new FieldDefinition("sidecar_file_contents",FieldType.MESSAGE,true,false,false,3);
	/** Field 4: amendments - Amendments to the record file contents. */
	public static final FieldDefinition AMENDMENTS =
			new FieldDefinition("amendments",FieldType.MESSAGE,true,false,false,4);
	/**
	 * True only for the instance this class returns for f's number. An equal definition built
	 * elsewhere, or null, gives false.
	 */
	public static boolean valid(final FieldDefinition f){ return f != null && f == getField(f.number()); }

	/**
	 * Fields 3 and 4 are repeated, 1 and 2 are single. Numbers outside 1 to 4 return null.
	 */
	public static FieldDefinition getField(final int fieldNumber){
		switch(fieldNumber){
			case 1 -> { return CREATION_TIME; }
			case 2 -> { return RECORD_FILE_CONTENTS; }
			case 3 -> { return SIDECAR_FILE_CONTENTS; }
			case 4 -> { return AMENDMENTS; }
			default -> { return null; }
		}
	}
}
// spotless:on
