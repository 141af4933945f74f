/*
 * Declares the two protobuf fields of an NftID: a message at number 1 and a signed 64-bit integer
 * at number 2. It also maps field numbers back to these shared constants.
 */
package com.evnovia.hapi.node.token.schema;

import static com.evnovia.pbj.runtime.FieldType.*;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the protobuf fields of an NftID.
 */
public final class NftIDSchema implements Schema {
    public static final FieldDefinition TOKEN_ID = new FieldDefinition("tokenID", MESSAGE, false, false, false, 1);
    public static final FieldDefinition SERIAL_NUMBER =
            new FieldDefinition("serialNumber", INT64, false, false, false, 2);

    /**
     * Returns true only for the exact constant that getField returns for the field's number,
     * because == compares references; null gives false.
     */
    public static boolean valid(final FieldDefinition field) {
        return field != null && getField(field.number()) == field;
    }

    public static FieldDefinition getField(final int number) {
        return switch (number) {
            case 1 -> TOKEN_ID;
            case 2 -> SERIAL_NUMBER;
            default -> null;
        };
    }
}
