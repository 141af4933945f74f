/*
 * Maps the six field numbers of the RecordStreamFile message to FieldDefinition constants.
 * getField resolves a number to its definition, and valid uses getField to confirm that a
 * definition is one of these objects. Everything is static and final, so there is no state or call
 * order to manage.
 */
package com.evnovia.hapi.streams.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the RecordStreamFile message: its fields and their numbers.
 */
public final class RecordStreamFileSchema implements Schema {

    private RecordStreamFileSchema() {}

    public static final FieldDefinition HAPI_PROTO_VERSION =
            new FieldDefinition("hapi_proto_version", FieldType.MESSAGE, false, false, false, 1);
    /**
     * START_OBJECT_RUNNING_HASH and END_OBJECT_RUNNING_HASH share type and flags and differ only
     * in name and number, 2 and 4.
     */
    public static final FieldDefinition START_OBJECT_RUNNING_HASH =
            new FieldDefinition("start_object_running_hash", FieldType.MESSAGE, false, false, false, 2);
    /**
     * RECORD_STREAM_ITEMS and SIDECARS are the only fields here with the first boolean flag set.
     */
    public static final FieldDefinition RECORD_STREAM_ITEMS =
            new FieldDefinition("record_stream_items", FieldType.MESSAGE, true, false, false, 3);
    public static final FieldDefinition END_OBJECT_RUNNING_HASH =
            new FieldDefinition("end_object_running_hash", FieldType.MESSAGE, false, false, false, 4);
    public static final FieldDefinition BLOCK_NUMBER =
            new FieldDefinition("block_number", FieldType.INT64, false, false, false, 5);
    public static final FieldDefinition SIDECARS =
            new FieldDefinition("sidecars", FieldType.MESSAGE, true, false, false, 6);

    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Cases cover 1 to 6 without gaps. 0, negative numbers and anything above 6 return null,
        // so a newly added field needs both a constant and a case.
        return switch (fieldNumber) {
            case 1 -> HAPI_PROTO_VERSION;
            case 2 -> START_OBJECT_RUNNING_HASH;
            case 3 -> RECORD_STREAM_ITEMS;
            case 4 -> END_OBJECT_RUNNING_HASH;
            case 5 -> BLOCK_NUMBER;
            case 6 -> SIDECARS;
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
        // Null gives false. Otherwise identity decides, so a definition from another schema
        // numbered 5 fails even if it is also signed 64-bit, because getField(5) returns this
        // class's BLOCK_NUMBER.
        return field != null && getField(field.number()) == field;
    }
}
