/*
 * Lists the three message-typed fields of ClprMessagePayload, numbered 1 to 3, plus lookup by
 * number and a validity check by identity.
 */
package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema fields for {@code ClprMessagePayload}.
 *
 * <p>Holds exactly one of a message, a message reply or a control payload.
 */
public final class ClprMessagePayloadSchema implements Schema {

    /**
     * Unlike the other schemas' constants, all three here set the fifth constructor flag, while
     * the other flags stay false.
     */
    public static final FieldDefinition MESSAGE =
            new FieldDefinition("message", FieldType.MESSAGE, false, false, true, 1);
    public static final FieldDefinition MESSAGE_REPLY =
            new FieldDefinition("message_reply", FieldType.MESSAGE, false, false, true, 2);
    public static final FieldDefinition CONTROL =
            new FieldDefinition("control", FieldType.MESSAGE, false, false, true, 3);

    private ClprMessagePayloadSchema() {}

    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int i) {
        return switch (i) {
            case 1 -> MESSAGE;
            case 2 -> MESSAGE_REPLY;
            case 3 -> CONTROL;
            // Numbers outside 1 to 3 return null, so valid rejects definitions carrying them.
            default -> null;
        };
    }
}
