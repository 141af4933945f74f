/*
 * Defines ClprServiceEndpoint as a string IP address numbered 1 and a uint32 port numbered 2, with
 * lookup by number and identity-based validation.
 */
package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema fields for {@code ClprServiceEndpoint}.
 *
 * <p>Represents a service endpoint as an IP address and port.
 */
public final class ClprServiceEndpointSchema implements Schema {

    public static final FieldDefinition IP_ADDRESS =
            new FieldDefinition("ip_address", FieldType.STRING, false, false, false, 1);
    /**
     * The schema itself sets no 65535 limit on the port, only the UINT32 type.
     */
    public static final FieldDefinition PORT =
            new FieldDefinition("port", FieldType.UINT32, false, false, false, 2);

    private ClprServiceEndpointSchema() {}

    public static boolean valid(FieldDefinition f) {
        return f != null && getField(f.number()) == f;
    }

    /**
     * Numbers other than 1 and 2 give null.
     */
    public static FieldDefinition getField(int i) {
        return switch (i) {
            case 1 -> IP_ADDRESS;
            case 2 -> PORT;
            default -> null;
        };
    }
}
