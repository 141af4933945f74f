package com.evnovia.hapi.node.state.addressbook.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the fields of a RegisteredNode in the address book state.
 */
public final class RegisteredNodeSchema implements Schema {

    /**
     * Only static definitions; the class is never instantiated.
     */
    private RegisteredNodeSchema() {}

    /* Registered node ID */
    public static final FieldDefinition REGISTERED_NODE_ID =
            new FieldDefinition("registered_node_id", FieldType.UINT64, false, false, false, 1);
    /* The registered node's administrator's key. */
    public static final FieldDefinition ADMIN_KEY =
            new FieldDefinition("admin_key", FieldType.MESSAGE, false, false, false, 2);
    /* Description of the RegisteredNode */
    public static final FieldDefinition DESCRIPTION =
            new FieldDefinition("description", FieldType.STRING, false, false, false, 3);
    /* Service endpoints of this RegisteredNode. */
    public static final FieldDefinition SERVICE_ENDPOINT =
            new FieldDefinition("service_endpoint", FieldType.MESSAGE, true, false, false, 4);

    /**
     * True if field exists in schema
     */
    public static boolean valid(FieldDefinition field) {
        // Identity comparison, so an equal-numbered definition from another schema is rejected.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Get field definition for field number. Returns null if not found
     *
     * @param number Field number for the field
     * @return Field definition for field
     */
    public static FieldDefinition getField(int number) {
        // These numbers must agree with the tag constants in RegisteredNodeProtoCodec.parse (8,
        // 18, 26, 34). Changing a number here without changing those tags sends the field to the
        // unknown-field path.
        return switch (number) {
            case 1 -> REGISTERED_NODE_ID;
            case 2 -> ADMIN_KEY;
            case 3 -> DESCRIPTION;
            case 4 -> SERVICE_ENDPOINT;
            default -> null;
        };
    }
}
