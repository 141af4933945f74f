package com.evnovia.hapi.platform.event.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

  /**
   * Field definitions of a transaction contained in an event.
   * 
   * Instance Fields:
   * application_transaction - The transaction bytes.
   * state_signature_transaction - The state signature transaction message.
   * transaction_group_role - The role in the owning transactions group.
   */
public final class EventTransactionSchema implements Schema {
    private EventTransactionSchema() { }

  /**
   * Only the first two fields set the fifth flag, which TRANSACTION_GROUP_ROLE does not.
   */
  public static final FieldDefinition APPLICATION_TRANSACTION = 
      new FieldDefinition("application_transaction",      FieldType.BYTES,   false, false, true, 1);
  public static final FieldDefinition STATE_SIGNATURE_TRANSACTION = 
      new FieldDefinition("state_signature_transaction",  FieldType.MESSAGE, false, false, true, 2);
  public static final FieldDefinition TRANSACTION_GROUP_ROLE = 
      new FieldDefinition("transaction_group_role",       FieldType.ENUM,    false, false, false, 3);

  /**
   * Uses an identity comparison, so only this class's own constants pass. Null fails.
   */
  public static boolean valid(FieldDefinition f) {
      return f != null && getField(f.number()) == f;
  }

	/**
	 * Returns null for any field number other than 1, 2 or 3.
	 */
	public static FieldDefinition getField(int fieldNumber) {
		switch(fieldNumber) {
			case 1: return APPLICATION_TRANSACTION;
			case 2: return STATE_SIGNATURE_TRANSACTION;
			case 3: return TRANSACTION_GROUP_ROLE;
      default: return null;
		}
	}
}
