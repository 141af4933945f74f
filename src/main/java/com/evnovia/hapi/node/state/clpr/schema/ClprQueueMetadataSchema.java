/*
 * Defines the seven fields of ClprQueueMetadata, numbered 1 to 7 with no gaps: uint64 ids and
 * version, bytes hashes and trust anchor id, and an enum status. It also provides lookup by number
 * and an identity check.
 */
package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema fields for {@code ClprQueueMetadata}.
 *
 * <p>Tracks the message queue state, including message ids, running hashes, status, trust anchor
 * and endpoint manifest version.
 */
public final class ClprQueueMetadataSchema implements Schema {

    /**
     * Sent-side fields take numbers 1 and 2 and received-side fields take 3 and 4, each as a
     * uint64 id followed by a bytes hash.
     */
    public static final FieldDefinition NEXT_MESSAGE_ID =
            new FieldDefinition("next_message_id", FieldType.UINT64, false, false, false, 1);
    public static final FieldDefinition SENT_RUNNING_HASH =
            new FieldDefinition("sent_running_hash", FieldType.BYTES, false, false, false, 2);
    public static final FieldDefinition RECEIVED_MESSAGE_ID =
            new FieldDefinition("received_message_id", FieldType.UINT64, false, false, false, 3);
    public static final FieldDefinition RECEIVED_RUNNING_HASH =
            new FieldDefinition("received_running_hash", FieldType.BYTES, false, false, false, 4);
    /**
     * Shares the name status with ClprMessageReplySchema.STATUS, but it is numbered 5 here and 2
     * there and is a separate instance, so neither schema's valid accepts the other's.
     */
    public static final FieldDefinition STATUS =
            new FieldDefinition("status", FieldType.ENUM, false, false, false, 5);
    public static final FieldDefinition TRUST_ANCHOR_ID =
            new FieldDefinition("trust_anchor_id", FieldType.BYTES, false, false, false, 6);
    public static final FieldDefinition ENDPOINT_MANIFEST_VERSION =
            new FieldDefinition("endpoint_manifest_version", FieldType.UINT64, false, false, false, 7);

    private ClprQueueMetadataSchema() {}

    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int i) {
        return switch (i) {
            case 1 -> NEXT_MESSAGE_ID;
            case 2 -> SENT_RUNNING_HASH;
            case 3 -> RECEIVED_MESSAGE_ID;
            case 4 -> RECEIVED_RUNNING_HASH;
            case 5 -> STATUS;
            case 6 -> TRUST_ANCHOR_ID;
            case 7 -> ENDPOINT_MANIFEST_VERSION;
            // Every number from 1 to 7 resolves, while 0 and 8 or more give null.
            default -> null;
        };
    }
}
