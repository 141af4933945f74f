/*
 * Describes the two protobuf fields of a unique token id: token_id as message field 1 and
 * serial_number as int64 field 2. It also maps a field number back to its definition. getField
 * returns null for any other number, and the codec treats that as an unknown field.
 */
package com.evnovia.hapi.node.state.common.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

public final class UniqueTokenIdSchema implements Schema {
    public static final int TOKEN_ID_FIELD_NUMBER = 1;
    public static final int SERIAL_NUMBER_FIELD_NUMBER = 2;

    public static final FieldDefinition TOKEN_ID =
            new FieldDefinition("token_id", FieldType.MESSAGE, false, false, false, TOKEN_ID_FIELD_NUMBER);

    public static final FieldDefinition SERIAL_NUMBER =
            new FieldDefinition("serial_number", FieldType.INT64, false, false, false, SERIAL_NUMBER_FIELD_NUMBER);

    public static boolean valid(final FieldDefinition field) {
        // Compares by identity, so only these exact definition objects pass; a separately built
        // definition with the same number fails.
        return field != null && UniqueTokenIdSchema.getField(field.number()) == field;
    }

    public static FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case TOKEN_ID_FIELD_NUMBER -> TOKEN_ID;
            case SERIAL_NUMBER_FIELD_NUMBER -> SERIAL_NUMBER;
            default -> null;
        };
    }
}
