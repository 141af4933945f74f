/*
 * Describes ClprSyncPayload as a bytes channel id at 1 and a bytes bundle payload at 2, with
 * lookup by number and an identity check.
 */
package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema fields for {@code ClprSyncPayload}.
 *
 * <p>Carries a channel id together with a bundle payload.
 */
public final class ClprSyncPayloadSchema implements Schema {

    public static final FieldDefinition CHANNEL_ID =
            new FieldDefinition("channel_id", FieldType.BYTES, false, false, false, 1);
    /**
     * The bundle is kept as raw bytes, whereas ClprStreamingSyncPayloadSchema types its bundle
     * fields as nested messages.
     */
    public static final FieldDefinition BUNDLE_PAYLOAD =
            new FieldDefinition("bundle_payload", FieldType.BYTES, false, false, false, 2);

    private ClprSyncPayloadSchema() {}

    /**
     * ClprStreamingSyncPayloadSchema.CHANNEL_ID is also channel_id at 1 but fails here, since ==
     * compares instances.
     */
    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int i) {
        return switch (i) {
            case 1 -> CHANNEL_ID;
            case 2 -> BUNDLE_PAYLOAD;
            default -> null;
        };
    }
}
