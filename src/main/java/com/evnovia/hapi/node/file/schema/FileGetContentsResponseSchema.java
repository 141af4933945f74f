/*
 * Describes the FileGetContentsResponse message, with a header at 1 and fileContents at 2. It
 * nests FileContentsSchema for the message carried in field 2, which numbers its own fields:
 * fileID at 1 and contents as bytes at 2. Each class resolves and validates only its own
 * constants; the outer and inner lookups never consult each other.
 */
package com.evnovia.hapi.node.file.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the FileGetContentsResponse message.
 */
public final class FileGetContentsResponseSchema implements Schema {
    /**
     * Field "header" (number 1).
     */
    public static final FieldDefinition HEADER = new FieldDefinition("header", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field "fileContents" (number 2).
     */
    public static final FieldDefinition FILE_CONTENTS = new FieldDefinition("fileContents", FieldType.MESSAGE, false, false, false, 2);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Returns null for any number other than 1 or 2.
        return switch (fieldNumber) {
            case 1 -> HEADER;
            case 2 -> FILE_CONTENTS;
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
        // Inner constants are rejected: FileContentsSchema.CONTENTS has number 2, but getField(2)
        // here returns FILE_CONTENTS, a different object.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Schema for the FileContents message nested in this one.
     */
    public static final class FileContentsSchema implements Schema {
        /**
         * Field "fileID" (number 1).
         */
        public static final FieldDefinition FILE_ID = new FieldDefinition("fileID", FieldType.MESSAGE, false, false, false, 1);

        /**
         * Field "contents" (number 2).
         */
        public static final FieldDefinition CONTENTS = new FieldDefinition("contents", FieldType.BYTES, false, false, false, 2);

        /**
         * Determine the field for the given field number.
         *
         * @param fieldNumber The field/property number
         * @return The FieldDefinition in the schema for that field, or null if there is none.
         */
        public static FieldDefinition getField(final int fieldNumber) {
            // Numbering restarts at 1 inside the nested message, so 1 means FILE_ID here while the
            // outer schema maps 1 to HEADER.
            return switch (fieldNumber) {
                case 1 -> FILE_ID;
                case 2 -> CONTENTS;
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
            // Accepts only the FILE_ID and CONTENTS of this nested class; null gives false.
            return field != null && getField(field.number()) == field;
        }
    }
}
