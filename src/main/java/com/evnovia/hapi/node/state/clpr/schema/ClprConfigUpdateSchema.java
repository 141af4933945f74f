package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * A message within a bundle to update a channel's configuration.
 */
public final class ClprConfigUpdateSchema implements Schema {

    // Private constructor to avoid instantiation
    private ClprConfigUpdateSchema() {}

    /**
     * Field declaration for the "configuration" field.
     * The new configuration data for the channel.
     */
    public static final FieldDefinition CONFIGURATION = new FieldDefinition("configuration", FieldType.MESSAGE, false, false, false, 1);

    /**
     * Method for quick validation.
     */
    public static boolean valid(final FieldDefinition f) {
        // Only the CONFIGURATION constant itself passes; null and copies fail.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Exposed for completeness. Field definitions for all the fields defined in this schema.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        return switch (fieldNumber) {
            // The configuration is a nested message, and number 1 must match its declaration.
            case 1 -> CONFIGURATION;
            // All other numbers give null.
            default -> null;
        };
    }
}
