/*
 * Gives the ClprMessageReply fields, numbered 1 to 3: a uint64 message id, an enum status and a
 * bytes reply payload. It also provides lookup by number and an identity-based validity check.
 */
package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema fields for {@code ClprMessageReply}.
 *
 * <p>Reply envelope carrying the status and reply data for a message.
 */
public final class ClprMessageReplySchema implements Schema {

    public static final FieldDefinition MESSAGE_ID =
            new FieldDefinition("message_id", FieldType.UINT64, false, false, false, 1);
    public static final FieldDefinition STATUS =
            new FieldDefinition("status", FieldType.ENUM, false, false, false, 2);
    public static final FieldDefinition MESSAGE_REPLY_DATA =
            new FieldDefinition("message_reply_data", FieldType.BYTES, false, false, false, 3);

    private ClprMessageReplySchema() {}

    /**
     * Passing ClprMessageKeySchema.MESSAGE_ID, which is numbered 2, returns false, because
     * getField(2) yields STATUS, a different instance.
     */
    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int i) {
        return switch (i) {
            case 1 -> MESSAGE_ID;
            case 2 -> STATUS;
            case 3 -> MESSAGE_REPLY_DATA;
            // Returns null for 0, negatives and anything above 3.
            default -> null;
        };
    }
}
