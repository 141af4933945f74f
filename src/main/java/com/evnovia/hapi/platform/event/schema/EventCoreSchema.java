/*
 * Holds the field definitions of an event core as constants and maps a field number back to its
 * constant. valid accepts a definition only when getField returns that same instance for the
 * definition's number.
 */
package com.evnovia.hapi.platform.event.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

  /**
   * Field definitions of an event core.
   * 
   * Instance Fields:
   * creator_node_id
   * birth_round
   * time_created
   * coin
   */
public final class EventCoreSchema implements Schema {
    private EventCoreSchema() { }

  public static final FieldDefinition CREATOR_NODE_ID = 
      new FieldDefinition("creator_node_id", FieldType.INT64, false, false, false, 1);
  public static final FieldDefinition BIRTH_ROUND = 
      new FieldDefinition("birth_round",     FieldType.INT64, false, false, false, 2);
  /**
   * TIME_CREATED is a nested message; the other three fields are INT64.
   */
  public static final FieldDefinition TIME_CREATED = 
      new FieldDefinition("time_created",    FieldType.MESSAGE, false, false, false, 3);
  public static final FieldDefinition COIN =
      new FieldDefinition("coin",            FieldType.INT64, false, false, false, 5);

  public static boolean valid(FieldDefinition f) {
      // The test uses ==, so a definition built separately, even one equal to COIN with number 5,
      // fails because getField(5) returns the COIN constant.
      return f != null && getField(f.number()) == f;
  }

	/**
	 * Returns null for any number not defined here, including the unused number 4.
	 */
	public static FieldDefinition getField(int fieldNumber) {
		switch(fieldNumber) {
			case 1: return CREATOR_NODE_ID;
			case 2: return BIRTH_ROUND;
			case 3: return TIME_CREATED;
			case 5: return COIN;
      default: return null;
		}
	}
}
