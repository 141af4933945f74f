package com.evnovia.node.internal.network.schema;

import com.evnovia.pbj.runtime.FieldDefinition;

/**
 * Field definitions for the Helidon gRPC client settings, looked up by field number.
 */
public final class HelidonGrpcConfigSchema implements com.evnovia.pbj.runtime.Schema {

    private HelidonGrpcConfigSchema() {}

    /**
     * Every field in this schema is marked optional, so an unset value is distinct from false,
     * zero or empty.
     */
    public static final FieldDefinition ABORT_POLL_TIME_EXPIRED = new FieldDefinition("abort_poll_time_expired", com.evnovia.pbj.runtime.FieldType.BOOL, false, true,  false,  1);

    /**
     * Heartbeat period and poll wait time are carried as strings; this schema does not parse them.
     */
    public static final FieldDefinition HEARTBEAT_PERIOD = new FieldDefinition("heartbeat_period", com.evnovia.pbj.runtime.FieldType.STRING, false, true,  false,  2);

    public static final FieldDefinition INIT_BUFFER_SIZE = new FieldDefinition("init_buffer_size", com.evnovia.pbj.runtime.FieldType.INT32, false, true,  false,  3);

    public static final FieldDefinition NAME = new FieldDefinition("name", com.evnovia.pbj.runtime.FieldType.STRING, false, true,  false,  4);

    public static final FieldDefinition POLL_WAIT_TIME = new FieldDefinition("poll_wait_time", com.evnovia.pbj.runtime.FieldType.STRING, false, true,  false,  5);

    /**
     * Returns true if given field object (decoded from the tag) is valid for this schema, false otherwise.
     *
     * @param f The field to validate.
     * @return true if valid, false otherwise.
     */
    public static boolean valid(final FieldDefinition f) {
        // Identity check, so a same-numbered definition from another schema fails, as do null and
        // unknown numbers.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Tool method to get FieldDefinition object for given field number.
     *
     * @param fieldNumber The field number.
     */
    public static FieldDefinition getField(final int fieldNumber) {
            // Numbers outside 1 to 5 return null.
            return switch (fieldNumber) {
                case 1 -> ABORT_POLL_TIME_EXPIRED;
                case 2 -> HEARTBEAT_PERIOD;
                case 3 -> INIT_BUFFER_SIZE;
                case 4 -> NAME;
                case 5 -> POLL_WAIT_TIME;
                default -> null;
            };
    }

}
