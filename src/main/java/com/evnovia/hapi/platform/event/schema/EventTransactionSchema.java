/*
 * Defines the two fields of an event transaction, bytes at number 1 and a message at number 2, and
 * looks them up by number so callers can check a field belongs here.
 */
package com.evnovia.hapi.platform.event.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class EventTransactionSchema implements Schema {

    private EventTransactionSchema() {}

    public static final FieldDefinition APPLICATION_TRANSACTION = new FieldDefinition("application_transaction",FieldType.BYTES,false, false, true, 1);

    public static final FieldDefinition STATE_SIGNATURE_TRANSACTION = new FieldDefinition("state_signature_transaction",FieldType.MESSAGE,false, false, true, 2);

    public static boolean valid(final FieldDefinition field) {
        // Only the exact constant stored under that number counts, so an equal copy fails.
        return field != null && getField(field.number()) == field;
    }

    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> APPLICATION_TRANSACTION;
            case 2 -> STATE_SIGNATURE_TRANSACTION;
            // Any other number, such as 0 or 3, gives null.
            default -> null;
        };
    }
}
