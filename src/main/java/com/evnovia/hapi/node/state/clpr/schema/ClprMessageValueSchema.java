/*
 * Holds the two fields of ClprMessageValue, a nested payload message numbered 1 and a bytes
 * running hash numbered 2, with number lookup and an identity check.
 */
package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema fields for {@code ClprMessageValue}.
 *
 * <p>Wraps the payload together with the running hash recorded after the message was processed.
 */
public final class ClprMessageValueSchema implements Schema {

    public static final FieldDefinition PAYLOAD =
            new FieldDefinition("payload", FieldType.MESSAGE, false, false, false, 1);
    public static final FieldDefinition RUNNING_HASH_AFTER_PROCESSING =
            new FieldDefinition("running_hash_after_processing", FieldType.BYTES, false, false, false, 2);

    private ClprMessageValueSchema() {}

    public static boolean valid(FieldDefinition f) {
        // getField(1) returns PAYLOAD, so ClprMessagePayloadSchema.MESSAGE, which is also numbered
        // 1, fails the == test.
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int i) {
        return switch (i) {
            case 1 -> PAYLOAD;
            case 2 -> RUNNING_HASH_AFTER_PROCESSING;
            default -> null;
        };
    }
}
