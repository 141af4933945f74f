/*
 * Lists the eight fields of the FreezeTransactionBody message, numbered 1 to 8. startHour,
 * startMin, endHour and endMin are signed 32-bit integers, update_file and start_time are
 * messages, file_hash is bytes and freeze_type is an enum. getField maps a number to its constant,
 * and valid confirms that a definition is that exact constant.
 */
package com.evnovia.hapi.node.freeze.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the FreezeTransactionBody message.
 */
public final class FreezeTransactionBodySchema implements Schema {
    /**
     * Field "startHour" (number 1).
     */
    public static final FieldDefinition START_HOUR = new FieldDefinition("startHour", FieldType.INT32, false, false, false, 1);

    /**
     * Field "startMin" (number 2).
     */
    public static final FieldDefinition START_MIN = new FieldDefinition("startMin", FieldType.INT32, false, false, false, 2);

    /**
     * Field "endHour" (number 3).
     */
    public static final FieldDefinition END_HOUR = new FieldDefinition("endHour", FieldType.INT32, false, false, false, 3);

    /**
     * Field "endMin" (number 4).
     */
    public static final FieldDefinition END_MIN = new FieldDefinition("endMin", FieldType.INT32, false, false, false, 4);

    /**
     * Field "update_file" (number 5).
     */
    public static final FieldDefinition UPDATE_FILE = new FieldDefinition("update_file", FieldType.MESSAGE, false, false, false, 5);

    /**
     * Field "file_hash" (number 6).
     */
    public static final FieldDefinition FILE_HASH = new FieldDefinition("file_hash", FieldType.BYTES, false, false, false, 6);

    /**
     * Field "start_time" (number 7).
     */
    public static final FieldDefinition START_TIME = new FieldDefinition("start_time", FieldType.MESSAGE, false, false, false, 7);

    /**
     * Field "freeze_type" (number 8).
     */
    public static final FieldDefinition FREEZE_TYPE = new FieldDefinition("freeze_type", FieldType.ENUM, false, false, false, 8);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The cases cover 1 through 8 without gaps, so getField(6) gives FILE_HASH while
        // getField(9) or getField(0) gives null. Callers must treat null as a field not present in
        // this message.
        return switch (fieldNumber) {
            case 1 -> START_HOUR;
            case 2 -> START_MIN;
            case 3 -> END_HOUR;
            case 4 -> END_MIN;
            case 5 -> UPDATE_FILE;
            case 6 -> FILE_HASH;
            case 7 -> START_TIME;
            case 8 -> FREEZE_TYPE;
            default -> null;
        };
    }

    /**
     * Determine if the given field definition is valid in this schema.
     *
     * @param field The field to check
     * @return True if the field is valid, false otherwise.
     */
    public static boolean valid(final FieldDefinition field) {
        // Null short-circuits to false. Otherwise the definition must be the identical object, so
        // a FieldDefinition built elsewhere with name freeze_type, type ENUM and number 8 is still
        // rejected.
        return field != null && getField(field.number()) == field;
    }
}
