package com.evnovia.hapi.node.state.hints.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Data holder for all Schema definitions for com.evnovia.hapi.node.state.hints.CrsContributor.
 */
public final class CrsContributorSchema implements Schema {
	private CrsContributorSchema(){}
	/**
	 * The schema has only two fields, numbered 1 and 2.
	 */
	public static final FieldDefinition NODE_ID = new FieldDefinition("node_id", FieldType.UINT64, false, false, false, 1);
	public static final FieldDefinition WEIGHT = new FieldDefinition("weight", FieldType.UINT64, false, false, false, 2);

	/**
	 * Is this FieldDefinition a valid field for CrsContributor
	 */
	public static boolean valid(FieldDefinition fieldDefinition) {
		// The identity check means a definition with the same number taken from another schema is
		// not valid here.
		return fieldDefinition != null && CrsContributorSchema.getField(fieldDefinition.number()) == fieldDefinition;
	}

	/**
	 * Get a field for field number, or null if there is no known field for that field number
	 */
	public static FieldDefinition getField(int number) {
		// Numbers other than 1 and 2 return null, marking the field as unknown.
		FieldDefinition field;
		field = switch(number){
			case 1 -> NODE_ID;
			case 2 -> WEIGHT;
			default -> null;
		};
		return field;
	}
}
