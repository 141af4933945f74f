/*
 * Defines the eight protobuf fields of the HintsConstruction message and resolves field numbers
 * back to them. getField returns null for any number outside 1 to 8, and valid accepts only the
 * identical instance held here for that number.
 */
package com.evnovia.hapi.node.state.hints.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Data holder for all Schema definitions for com.evnovia.hapi.node.state.hints.HintsConstruction.
 */
public final class HintsConstructionSchema implements Schema {
	private HintsConstructionSchema(){}
	public static final FieldDefinition CONSTRUCTION_ID = new FieldDefinition("construction_id", FieldType.UINT64, false, false, false, 1);
	public static final FieldDefinition SOURCE_ROSTER_HASH = new FieldDefinition("source_roster_hash", FieldType.BYTES, false, false, false, 2);
	public static final FieldDefinition TARGET_ROSTER_HASH = new FieldDefinition("target_roster_hash", FieldType.BYTES, false, false, false, 3);
	/**
	 * Fields 4, 5 and 6, all of MESSAGE type, are the only ones here with the last boolean flag
	 * set.
	 */
	public static final FieldDefinition GRACE_PERIOD_END_TIME = new FieldDefinition("grace_period_end_time", FieldType.MESSAGE, false, false, true, 4);
	public static final FieldDefinition PREPROCESSING_START_TIME = new FieldDefinition("preprocessing_start_time", FieldType.MESSAGE, false, false, true, 5);
	public static final FieldDefinition HINTS_SCHEME = new FieldDefinition("hints_scheme", FieldType.MESSAGE, false, false, true, 6);
	public static final FieldDefinition CRS_ID = new FieldDefinition("crs_id", FieldType.UINT64, false, false, false, 7);
	/**
	 * num_parties is field 8 here but field 6 in CRSStateSchema, so the two schemas cannot
	 * exchange definitions by number.
	 */
	public static final FieldDefinition NUM_PARTIES = new FieldDefinition("num_parties", FieldType.UINT32, false, false, false, 8);

	/**
	 * Is this FieldDefinition a valid field for HintsConstruction
	 */
	public static boolean valid(FieldDefinition fieldDefinition) {
		// Identity matters here: CRSStateSchema.CONSTRUCTION_ID has number 9, for which getField
		// returns null in this schema, so valid is false.
		return fieldDefinition != null && HintsConstructionSchema.getField(fieldDefinition.number()) == fieldDefinition;
	}

	/**
	 * Get a field for field number, or null if there is no known field for that field number
	 */
	public static FieldDefinition getField(int number) {
		FieldDefinition field;
		// Field numbers run contiguously from 1 to 8; any other value, including 0, gives null.
		field = switch(number){
			case 1 -> CONSTRUCTION_ID;
			case 2 -> SOURCE_ROSTER_HASH;
			case 3 -> TARGET_ROSTER_HASH;
			case 4 -> GRACE_PERIOD_END_TIME;
			case 5 -> PREPROCESSING_START_TIME;
			case 6 -> HINTS_SCHEME;
			case 7 -> CRS_ID;
			case 8 -> NUM_PARTIES;
			default -> null;
		};
		return field;
	}
}
