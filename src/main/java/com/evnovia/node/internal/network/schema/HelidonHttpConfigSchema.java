/*
 * Defines the field table for an HTTP client configuration message: eight field definitions
 * numbered 1 to 8, plus lookups from number to definition. All eight set the fourth constructor
 * flag to true. The two timeout fields are declared as STRING, so their values are carried as text
 * rather than as numbers. getField returns null for unknown numbers, and valid accepts only the
 * exact instance getField returns for that definition's number.
 */
package com.evnovia.node.internal.network.schema;

import com.evnovia.pbj.runtime.FieldDefinition;

public final class HelidonHttpConfigSchema implements com.evnovia.pbj.runtime.Schema {

    private HelidonHttpConfigSchema() {}

    public static final FieldDefinition FLOW_CONTROL_BLOCK_TIMEOUT = new FieldDefinition("flow_control_block_timeout", com.evnovia.pbj.runtime.FieldType.STRING, false, true,  false,  1);

    public static final FieldDefinition INITIAL_WINDOW_SIZE = new FieldDefinition("initial_window_size", com.evnovia.pbj.runtime.FieldType.INT32, false, true,  false,  2);

    public static final FieldDefinition MAX_FRAME_SIZE = new FieldDefinition("max_frame_size", com.evnovia.pbj.runtime.FieldType.INT32, false, true,  false,  3);

    /**
     * The only INT64 field here; the window and frame sizes are INT32.
     */
    public static final FieldDefinition MAX_HEADER_LIST_SIZE = new FieldDefinition("max_header_list_size", com.evnovia.pbj.runtime.FieldType.INT64, false, true,  false,  4);

    public static final FieldDefinition NAME = new FieldDefinition("name", com.evnovia.pbj.runtime.FieldType.STRING, false, true,  false,  5);

    public static final FieldDefinition PING = new FieldDefinition("ping", com.evnovia.pbj.runtime.FieldType.BOOL, false, true,  false,  6);

    public static final FieldDefinition PING_TIMEOUT = new FieldDefinition("ping_timeout", com.evnovia.pbj.runtime.FieldType.STRING, false, true,  false,  7);

    public static final FieldDefinition PRIOR_KNOWLEDGE = new FieldDefinition("prior_knowledge", com.evnovia.pbj.runtime.FieldType.BOOL, false, true,  false,  8);

    /**
     * Returns true if given field object (decoded from the tag) is valid for this schema, false otherwise.
     *
     * @param f The field to validate.
     * @return true if valid, false otherwise.
     */
    public static boolean valid(final FieldDefinition f) {
        // Identity check against the stored instance. Example: valid(PING) calls getField(6), gets
        // PING back and returns true, while any definition numbered 9 gets null and fails.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Tool method to get FieldDefinition object for given field number.
     *
     * @param fieldNumber The field number.
     */
    public static FieldDefinition getField(final int fieldNumber) {
            // Unknown numbers, including zero and negatives, reach default and return null instead
            // of throwing.
            return switch (fieldNumber) {
                case 1 -> FLOW_CONTROL_BLOCK_TIMEOUT;
                case 2 -> INITIAL_WINDOW_SIZE;
                case 3 -> MAX_FRAME_SIZE;
                case 4 -> MAX_HEADER_LIST_SIZE;
                case 5 -> NAME;
                case 6 -> PING;
                case 7 -> PING_TIMEOUT;
                case 8 -> PRIOR_KNOWLEDGE;
                default -> null;
            };
    }

}
