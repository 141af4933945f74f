/*
 * Defines the field table for a block node configuration message: eight field definitions numbered
 * 1 to 8, each with its name and wire type, plus two lookups. getField maps a field number to its
 * definition and returns null for any other number. valid builds on getField and accepts a
 * definition only if it is the very instance stored for its number. Fields 4, 5 and 8 set the
 * fourth constructor argument to true, while the other five leave all three flags false.
 */
package com.evnovia.node.internal.network.schema;

import com.evnovia.pbj.runtime.FieldDefinition;

public final class BlockNodeConfigSchema implements com.evnovia.pbj.runtime.Schema {

    private BlockNodeConfigSchema() {}

    public static final FieldDefinition ADDRESS = new FieldDefinition("address", com.evnovia.pbj.runtime.FieldType.STRING, false, false,  false,  1);

    public static final FieldDefinition STREAMING_PORT = new FieldDefinition("streaming_port", com.evnovia.pbj.runtime.FieldType.INT32, false, false,  false,  2);

    public static final FieldDefinition PRIORITY = new FieldDefinition("priority", com.evnovia.pbj.runtime.FieldType.INT32, false, false,  false,  3);

    /**
     * The two size limits are the only UINT64 fields here; the ports and priority are INT32.
     */
    public static final FieldDefinition MESSAGE_SIZE_SOFT_LIMIT_BYTES = new FieldDefinition("message_size_soft_limit_bytes", com.evnovia.pbj.runtime.FieldType.UINT64, false, true,  false,  4);

    public static final FieldDefinition MESSAGE_SIZE_HARD_LIMIT_BYTES = new FieldDefinition("message_size_hard_limit_bytes", com.evnovia.pbj.runtime.FieldType.UINT64, false, true,  false,  5);

    public static final FieldDefinition CLIENT_HTTP_CONFIG = new FieldDefinition("client_http_config", com.evnovia.pbj.runtime.FieldType.MESSAGE, false, false,  false,  6);

    public static final FieldDefinition CLIENT_GRPC_CONFIG = new FieldDefinition("client_grpc_config", com.evnovia.pbj.runtime.FieldType.MESSAGE, false, false,  false,  7);

    public static final FieldDefinition SERVICE_PORT = new FieldDefinition("service_port", com.evnovia.pbj.runtime.FieldType.INT32, false, true,  false,  8);

    /**
     * Returns true if given field object (decoded from the tag) is valid for this schema, false otherwise.
     *
     * @param f The field to validate.
     * @return true if valid, false otherwise.
     */
    public static boolean valid(final FieldDefinition f) {
        // Uses == rather than equals, so a definition with a matching number that was built
        // elsewhere is rejected; a null argument short-circuits before f.number() is called.
        // Example: getField(2) returns STREAMING_PORT, so valid(STREAMING_PORT) is true.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Tool method to get FieldDefinition object for given field number.
     *
     * @param fieldNumber The field number.
     */
    public static FieldDefinition getField(final int fieldNumber) {
            // Any number outside 1 to 8, including zero and negatives, falls to default and yields
            // null, so callers must check the result before using it.
            return switch (fieldNumber) {
                case 1 -> ADDRESS;
                case 2 -> STREAMING_PORT;
                case 3 -> PRIORITY;
                case 4 -> MESSAGE_SIZE_SOFT_LIMIT_BYTES;
                case 5 -> MESSAGE_SIZE_HARD_LIMIT_BYTES;
                case 6 -> CLIENT_HTTP_CONFIG;
                case 7 -> CLIENT_GRPC_CONFIG;
                case 8 -> SERVICE_PORT;
                default -> null;
            };
    }

}
