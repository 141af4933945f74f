/*
 * Describes the FileGetInfoResponse message, with a header at 1 and fileInfo at 2, and nests
 * FileInfoSchema for the message in field 2, whose seven fields run from 1 to 7. The nested fields
 * mix types: size is a signed 64-bit integer, deleted a boolean, memo a string, ledger_id bytes,
 * and the rest are messages. The outer and nested classes each map numbers and validate only their
 * own constants.
 */
package com.evnovia.hapi.node.file.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the FileGetInfoResponse message.
 */
public final class FileGetInfoResponseSchema implements Schema {
    /**
     * Field "header" (number 1).
     */
    public static final FieldDefinition HEADER = new FieldDefinition("header", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "fileInfo" (number 2).
     */
    public static final FieldDefinition FILE_INFO = new FieldDefinition("fileInfo", FieldType.MESSAGE, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Only 1 and 2 resolve. The nested message's numbers 3 to 7 mean nothing at this level and
        // return null.
        return switch (fieldNumber) {
            case 1 -> HEADER;
            case 2 -> FILE_INFO;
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
        // Nested constants are rejected: FileInfoSchema.SIZE has number 2, but getField(2) here
        // returns FILE_INFO.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Schema for the FileInfo message nested in this one.
     */
    public static final class FileInfoSchema implements Schema {
        /**
         * Field "fileID" (number 1).
         */
        public static final FieldDefinition FILE_ID = new FieldDefinition("fileID", FieldType.MESSAGE, false, false, false, 1);

        /**
         * Field "size" (number 2).
         */
        public static final FieldDefinition SIZE = new FieldDefinition("size", FieldType.INT64, false, false, false, 2);

        /**
         * Field "expirationTime" (number 3).
         */
        public static final FieldDefinition EXPIRATION_TIME = new FieldDefinition("expirationTime", FieldType.MESSAGE, false, false, false, 3);

        /**
         * Field "deleted" (number 4).
         */
        public static final FieldDefinition DELETED = new FieldDefinition("deleted", FieldType.BOOL, false, false, false, 4);

        /**
         * Field "keys" (number 5).
         */
        public static final FieldDefinition KEYS = new FieldDefinition("keys", FieldType.MESSAGE, false, false, false, 5);

        /**
         * Field "memo" (number 6).
         */
        public static final FieldDefinition MEMO = new FieldDefinition("memo", FieldType.STRING, false, false, false, 6);

        /**
         * Field "ledger_id" (number 7).
         */
        public static final FieldDefinition LEDGER_ID = new FieldDefinition("ledger_id", FieldType.BYTES, false, false, false, 7);

        /**
         * Determine the field for the given field number.
         *
         * @param fieldNumber The field/property number
         * @return The FieldDefinition in the schema for that field, or null if there is none.
         */
        public static FieldDefinition getField(final int fieldNumber) {
            // Covers 1 through 7 with no gaps, and 0, 8 or higher return null. For example,
            // getField(4) yields DELETED, the only boolean field, and 1 resolves to FILE_ID here
            // even though the outer schema uses 1 for HEADER.
            return switch (fieldNumber) {
                case 1 -> FILE_ID;
                case 2 -> SIZE;
                case 3 -> EXPIRATION_TIME;
                case 4 -> DELETED;
                case 5 -> KEYS;
                case 6 -> MEMO;
                case 7 -> LEDGER_ID;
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
            // The identity check runs against this nested switch only, so the outer HEADER and
            // FILE_INFO are rejected even though their numbers 1 and 2 are in range; null gives
            // false.
            return field != null && getField(field.number()) == field;
        }
    }
}
