/*
 * Describes ClprPeerEndpointsEntry with a bytes channel id numbered 1 and an endpoints message
 * field numbered 2, plus lookup by number and identity-based validation.
 */
package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema fields for {@code ClprPeerEndpointsEntry}.
 *
 * <p>Represents the service endpoint addresses for a single peer ledger channel.
 */
public final class ClprPeerEndpointsEntrySchema implements Schema {

    public static final FieldDefinition CHANNEL_ID =
            new FieldDefinition("channel_id", FieldType.BYTES, false, false, false, 1);
    /**
     * The only constant here whose third constructor flag is true, since CHANNEL_ID leaves it
     * false.
     */
    public static final FieldDefinition ENDPOINTS =
            new FieldDefinition("endpoints", FieldType.MESSAGE, true, false, false, 2);

    private ClprPeerEndpointsEntrySchema() {}

    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int i) {
        return switch (i) {
            case 1 -> CHANNEL_ID;
            case 2 -> ENDPOINTS;
            default -> null;
        };
    }
}
