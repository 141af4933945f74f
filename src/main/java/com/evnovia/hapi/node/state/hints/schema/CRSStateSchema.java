/*
 * Lists the fifteen protobuf fields of the CRSState message, each with its name, type, three
 * boolean flags and field number, and maps field numbers back to these definitions. getField
 * returns null for any number outside 1 to 15. valid accepts a definition only if it is the very
 * object this schema holds for that number.
 */
package com.evnovia.hapi.node.state.hints.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Data holder for all Schema definitions for com.evnovia.hapi.node.state.hints.CRSState.
 */
public final class CRSStateSchema implements Schema {
	/**
	 * The private constructor leaves the class as a holder of static definitions only.
	 */
	private CRSStateSchema(){}
	public static final FieldDefinition CRS = new FieldDefinition("crs", FieldType.BYTES, false, false, false, 1);
	public static final FieldDefinition STAGE = new FieldDefinition("stage", FieldType.ENUM, false, false, false, 2);
	/**
	 * Among the fifteen fields, this is the only one with the second boolean flag set.
	 */
	public static final FieldDefinition NEXT_CONTRIBUTING_NODE_ID = new FieldDefinition("next_contributing_node_id", FieldType.UINT64, false, true, false, 3);
	public static final FieldDefinition CONTRIBUTION_END_TIME = new FieldDefinition("contribution_end_time", FieldType.MESSAGE, false, false, false, 4);
	public static final FieldDefinition CEREMONY_ID = new FieldDefinition("ceremony_id", FieldType.UINT64, false, false, false, 5);
	public static final FieldDefinition NUM_PARTIES = new FieldDefinition("num_parties", FieldType.UINT32, false, false, false, 6);
	public static final FieldDefinition SOURCE_ROSTER_HASH = new FieldDefinition("source_roster_hash", FieldType.BYTES, false, false, false, 7);
	public static final FieldDefinition TARGET_ROSTER_HASH = new FieldDefinition("target_roster_hash", FieldType.BYTES, false, false, false, 8);
	public static final FieldDefinition CONSTRUCTION_ID = new FieldDefinition("construction_id", FieldType.UINT64, false, false, false, 9);
	public static final FieldDefinition ATTEMPT = new FieldDefinition("attempt", FieldType.UINT64, false, false, false, 10);
	/**
	 * Fields 11 and 12 are the only ones here with the first boolean flag set.
	 */
	public static final FieldDefinition CONTRIBUTORS = new FieldDefinition("contributors", FieldType.MESSAGE, true, false, false, 11);
	public static final FieldDefinition CONTRIBUTED_NODE_IDS = new FieldDefinition("contributed_node_ids", FieldType.UINT64, true, false, false, 12);
	public static final FieldDefinition INITIAL_CRS = new FieldDefinition("initial_crs", FieldType.BYTES, false, false, false, 13);
	public static final FieldDefinition LAST_USED_CEREMONY_ID = new FieldDefinition("last_used_ceremony_id", FieldType.UINT64, false, false, false, 14);
	public static final FieldDefinition LAST_USED_CONSTRUCTION_ID = new FieldDefinition("last_used_construction_id", FieldType.UINT64, false, false, false, 15);

	/**
	 * Is this FieldDefinition a valid field for CRSState
	 */
	public static boolean valid(FieldDefinition fieldDefinition) {
		// The check compares by identity, so a definition from another schema fails even when its
		// number resolves here. HintsConstructionSchema.NUM_PARTIES has number 8, and getField(8)
		// here returns TARGET_ROSTER_HASH, so valid returns false even though both fields are
		// named num_parties.
		return fieldDefinition != null && CRSStateSchema.getField(fieldDefinition.number()) == fieldDefinition;
	}

	/**
	 * Get a field for field number, or null if there is no known field for that field number
	 */
	public static FieldDefinition getField(int number) {
		FieldDefinition field;
		// Numbers 1 to 15 map one-to-one to the constants above; 0, negative numbers and anything
		// larger give null.
		field = switch(number){
			case 1 -> CRS;
			case 2 -> STAGE;
			case 3 -> NEXT_CONTRIBUTING_NODE_ID;
			case 4 -> CONTRIBUTION_END_TIME;
			case 5 -> CEREMONY_ID;
			case 6 -> NUM_PARTIES;
			case 7 -> SOURCE_ROSTER_HASH;
			case 8 -> TARGET_ROSTER_HASH;
			case 9 -> CONSTRUCTION_ID;
			case 10 -> ATTEMPT;
			case 11 -> CONTRIBUTORS;
			case 12 -> CONTRIBUTED_NODE_IDS;
			case 13 -> INITIAL_CRS;
			case 14 -> LAST_USED_CEREMONY_ID;
			case 15 -> LAST_USED_CONSTRUCTION_ID;
			default -> null;
		};
		return field;
	}
}
