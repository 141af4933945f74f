package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * A message for control operations like configuration updates.
 * This message contains only a oneof structure.
 */
public final class ClprControlMessageSchema implements Schema {

    // Private constructor to avoid instantiation
    private ClprControlMessageSchema() {}

    /**
     * Field declaration for the "config_update" field.
     * A message to update a channel's configuration.
     */
    public static final FieldDefinition CONFIG_UPDATE = new FieldDefinition("config_update", FieldType.MESSAGE, false, false, true, 1);

    /**
     * Method for quick validation.
     */
    public static boolean valid(final FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /**
     * Exposed for completeness. Field definitions for all the fields defined in this schema.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            // CONFIG_UPDATE is declared as a oneof member (fifth argument true), the only such
            // field among these schemas. Each further oneof case needs its own number and case
            // here.
            case 1 -> CONFIG_UPDATE;
            // Unknown numbers give null.
            default -> null;
        };
    }
}
