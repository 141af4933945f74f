/*
 * Describes the single field of ClprPeerEndpoints, entries, numbered 1.
 */
package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema fields for {@code ClprPeerEndpoints}.
 *
 * <p>Wraps a list of channel-specific service endpoint entries.
 */
public final class ClprPeerEndpointsSchema implements Schema {

    public static final FieldDefinition ENTRIES =
            new FieldDefinition("entries", FieldType.MESSAGE, true, false, false, 1);

    private ClprPeerEndpointsSchema() {}

    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    public static FieldDefinition getField(int i) {
        // With one field, a ternary replaces the switch used in the other schemas. Every number
        // other than 1, including 0, gives null.
        return i == 1 ? ENTRIES : null;
    }
}
