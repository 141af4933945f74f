package com.evnovia.hapi.node.state.hints.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Data holder for all Schema definitions for com.evnovia.hapi.node.state.hints.HintsPartyId.
 */
public final class HintsPartyIdSchema implements Schema {
	private HintsPartyIdSchema(){}
	/**
	 * party_id and num_parties are 32-bit unsigned, while crs_id is 64-bit unsigned.
	 */
	public static final FieldDefinition PARTY_ID = new FieldDefinition("party_id", FieldType.UINT32, false, false, false, 1);
	public static final FieldDefinition NUM_PARTIES = new FieldDefinition("num_parties", FieldType.UINT32, false, false, false, 2);
	public static final FieldDefinition CRS_ID = new FieldDefinition("crs_id", FieldType.UINT64, false, false, false, 3);

	/**
	 * Is this FieldDefinition a valid field for HintsPartyId
	 */
	public static boolean valid(FieldDefinition fieldDefinition) {
		// The identity check means a definition with the same number taken from another schema is
		// not valid here.
		return fieldDefinition != null && HintsPartyIdSchema.getField(fieldDefinition.number()) == fieldDefinition;
	}

	/**
	 * Get a field for field number, or null if there is no known field for that field number
	 */
	public static FieldDefinition getField(int number) {
		// Numbers other than 1 to 3 return null, marking the field as unknown.
		FieldDefinition field;
		field = switch(number){
			case 1 -> PARTY_ID;
			case 2 -> NUM_PARTIES;
			case 3 -> CRS_ID;
			default -> null;
		};
		return field;
	}
}
