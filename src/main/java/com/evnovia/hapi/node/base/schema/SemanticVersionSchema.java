/*
 * Defines the SemanticVersion message: three signed 32-bit numbers for major, minor and patch as
 * fields 1 to 3, and two strings, pre and build, as fields 4 and 5. getField resolves a number to
 * its constant and gives null outside 1 to 5. valid relies on getField to accept only these exact
 * instances.
 */
package com.evnovia.hapi.node.base.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema for the SemanticVersion message, a version of the form major.minor.patch.
 */
public final class SemanticVersionSchema implements Schema {
    /**
     * Field "major" (number 1), the major version.
     */
    public static final FieldDefinition MAJOR = new FieldDefinition("major", FieldType.INT32, false, false, false, 1);

    /**
     * Field "minor" (number 2), the minor version.
     */
    public static final FieldDefinition MINOR = new FieldDefinition("minor", FieldType.INT32, false, false, false, 2);

    /**
     * Field "patch" (number 3), the patch version.
     */
    public static final FieldDefinition PATCH = new FieldDefinition("patch", FieldType.INT32, false, false, false, 3);

    /**
     * Field "pre" (number 4), the pre-release string.
     */
    public static final FieldDefinition PRE = new FieldDefinition("pre", FieldType.STRING, false, false, false, 4);

    /**
     * Field "build" (number 5), the build string.
     */
    public static final FieldDefinition BUILD = new FieldDefinition("build", FieldType.STRING, false, false, false, 5);


    /**
     * Determine the field for the given field number.
     *
     * @param fieldNumber The field/property number
     * @return The FieldDefinition in the schema for that field, or null if there is none.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers map one to one onto the constants in declaration order. A new field needs both a
        // constant and a case here, or valid will reject it.
        return switch (fieldNumber) {
            case 1 -> MAJOR;
            case 2 -> MINOR;
            case 3 -> PATCH;
            case 4 -> PRE;
            case 5 -> BUILD;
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
        // Example: valid(PRE) finds number 4, gets PRE back and returns true. A definition
        // numbered 6 gets null and returns false.
        return field != null && getField(field.number()) == field;
    }
}
