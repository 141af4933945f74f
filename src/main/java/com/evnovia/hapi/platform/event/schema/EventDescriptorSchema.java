package com.evnovia.hapi.platform.event.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

  /**
   * Field definitions of a message that identifies an event.
   * 
   * Instance Fields:
   * hash - The Event Hash.
   * creator_node_id - The node ID of the creator for the identified Event.
   * birth_round - The birth round of the identified Event.
   */
public final class EventDescriptorSchema implements Schema {
    private EventDescriptorSchema() { }

   public static final FieldDefinition HASH = 
       new FieldDefinition("hash",            FieldType.BYTES, false, false, false, 1);
   public static final FieldDefinition CREATOR_NODE_ID = 
       new FieldDefinition("creator_node_id", FieldType.INT64, false, false, false, 2);
   public static final FieldDefinition BIRTH_ROUND = 
       new FieldDefinition("birth_round",     FieldType.INT64, false, false, false, 3);

  /**
   * Uses an identity comparison, so only this class's own constants pass. Null fails, and so does
   * an equal definition with the same number.
   */
  public static boolean valid(FieldDefinition f) {
      return f != null && getField(f.number()) == f;
  }

	/**
	 * Returns null for unknown numbers.
	 */
	public static FieldDefinition getField(int fieldNumber) {
		switch(fieldNumber) {
			case 1: return HASH;
			case 2: return CREATOR_NODE_ID;
			case 3: return BIRTH_ROUND;
      default: return null;
		}
	}
}
