package com.evnovia.hapi.node.state.history.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the WrapsMessageDetails message.
 */
public final class WrapsMessageDetailsSchema implements Schema {

    /**
     * Only static constants and lookups live here, so no instance is ever created.
     */
    private WrapsMessageDetailsSchema() {}

    /**
     * Field 1 of WrapsMessageDetails
     */
    public static final FieldDefinition PUBLICATION_TIME =
            new FieldDefinition("publication_time", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Field 2 of WrapsMessageDetails
     */
    public static final FieldDefinition PHASE =
            new FieldDefinition("phase", FieldType.ENUM, false, false, false, 2);

    /**
     * Field 3 of WrapsMessageDetails
     */
    public static final FieldDefinition MESSAGE =
            new FieldDefinition("message", FieldType.BYTES, false, false, false, 3);

    /**
     * Returns whether the field is valid
     *
     * @param f the field to check
     * @return whether the field is valid
     */
    public static boolean valid(final com.evnovia.pbj.runtime.FieldDefinition f) {
        // WrapsSigningStateSchema.PHASE has number 1, not 2, so it fails here: getField(1) returns
        // PUBLICATION_TIME. The two PHASE constants are not interchangeable.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Returns the field definition for the given field number
     *
     * @param fieldNumber the field number
     * @return the field definition, or null if there is none
     */
    public static com.evnovia.pbj.runtime.FieldDefinition getField(int fieldNumber) {
        return switch (fieldNumber) {
            case 1 -> PUBLICATION_TIME;
            case 2 -> PHASE;
            case 3 -> MESSAGE;
            // Numbers other than 1 to 3 give null.
            default -> null;
        };
    }
}
