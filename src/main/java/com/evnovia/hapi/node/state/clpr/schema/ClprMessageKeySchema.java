/*
 * Defines the two fields of the ClprMessageKey message, a bytes channel id numbered 1 and a uint64
 * message id numbered 2, with lookup by number and an identity check.
 */
package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema fields for {@code ClprMessageKey}.
 *
 * <p>Specifies the composite key used to identify messages in the CLPR message queue.
 */
public final class ClprMessageKeySchema implements Schema {

    public static final FieldDefinition CHANNEL_ID =
            new FieldDefinition("channel_id", FieldType.BYTES, false, false, false, 1);
    public static final FieldDefinition MESSAGE_ID =
            new FieldDefinition("message_id", FieldType.UINT64, false, false, false, 2);

    private ClprMessageKeySchema() {}

    /**
     * Compares by reference, so ClprSyncPayloadSchema.CHANNEL_ID is not valid here, even though it
     * is also named channel_id and numbered 1.
     */
    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int i) {
        return switch (i) {
            case 1 -> CHANNEL_ID;
            case 2 -> MESSAGE_ID;
            default -> null;
        };
    }
}
