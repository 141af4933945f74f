package com.evnovia.hapi.node.state.history.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Field definitions of the WrapsMessageHistory message.
 */
public final class WrapsMessageHistorySchema implements Schema {

    /**
     * Only static constants and lookups live here, so no instance is ever created.
     */
    private WrapsMessageHistorySchema() {}

    /**
     * Field 1 of WrapsMessageHistory
     */
    public static final FieldDefinition MESSAGES =
            new FieldDefinition("messages", FieldType.MESSAGE, true, false, false, 1);

    /**
     * Returns whether the field is valid
     *
     * @param f the field to check
     * @return whether the field is valid
     */
    public static boolean valid(final com.evnovia.pbj.runtime.FieldDefinition f) {
        // Only MESSAGES passes. Any other definition numbered 1 fails the reference comparison.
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
            case 1 -> MESSAGES;
            // Every number except 1 gives null.
            default -> null;
        };
    }
}
