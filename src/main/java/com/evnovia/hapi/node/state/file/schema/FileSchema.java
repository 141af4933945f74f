package com.evnovia.hapi.node.state.file.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * The structure of file fields in a protobuf message to make it easier to work with
 * the file record in a type safe manner.
 */
public final class FileSchema implements Schema {

    /** Field file_id of message file */
    public static final FieldDefinition FILE_ID = new FieldDefinition("file_id", FieldType.MESSAGE, false, false, false, 1);

    /** Field expiration_second of message file */
    public static final FieldDefinition EXPIRATION_SECOND = new FieldDefinition("expiration_second", FieldType.INT64, false, false, false, 2);

    /** Field keys of message file */
    public static final FieldDefinition KEYS = new FieldDefinition("keys", FieldType.MESSAGE, false, false, false, 3);

    /** Field contents of message file */
    public static final FieldDefinition CONTENTS = new FieldDefinition("contents", FieldType.BYTES, false, false, false, 4);

    /** Field memo of message file */
    public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 5);

    /** Field deleted of message file */
    public static final FieldDefinition DELETED = new FieldDefinition("deleted", FieldType.BOOL, false, false, false, 6);

    /** Field pre_system_delete_expiration_second of message file */
    public static final FieldDefinition PRE_SYSTEM_DELETE_EXPIRATION_SECOND = new FieldDefinition("pre_system_delete_expiration_second", FieldType.INT64, false, false, false, 7);

    /**
     * Is the field provided a valid field in the file message?
     *
     * @param f the field to check
     * @return true, if the field is valid for the file message
     */
    public static boolean valid(final FieldDefinition f) {
        // A null field is never valid, so callers need no null check of their own.
        if (f == null) return false;
        // Compares by identity, so only the constants declared here pass; a separately built
        // definition with the same name and number returns false.
        return getField(f.number()) == f;
    }

    /**
     * Get the field in the file message for the given field number.
     *
     * @param fieldNumber the field number
     * @return the field definition or null, if not found
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 to 7 must match the last argument of each constant above; any other number,
        // including 0 or a negative, gives null.
        return switch(fieldNumber) {
            case 1 -> FILE_ID;
            case 2 -> EXPIRATION_SECOND;
            case 3 -> KEYS;
            case 4 -> CONTENTS;
            case 5 -> MEMO;
            case 6 -> DELETED;
            case 7 -> PRE_SYSTEM_DELETE_EXPIRATION_SECOND;
            default -> null;
        };
    }

}
