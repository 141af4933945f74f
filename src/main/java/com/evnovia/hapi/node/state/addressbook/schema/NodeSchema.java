package com.evnovia.hapi.node.state.addressbook.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Schema of the fields of a Node in the address book state.
 */
public final class NodeSchema implements Schema {

    /**
     * Only static definitions; the class is never instantiated.
     */
    private NodeSchema() {}

    /* Node Server Id. */
    public static final FieldDefinition NODE_ID =
            new FieldDefinition("node_id", FieldType.UINT64, false, false, false, 1);
    /* The account of this node */
    public static final FieldDefinition ACCOUNT_ID =
            new FieldDefinition("account_id", FieldType.MESSAGE, false, false, false, 2);
    /* A description of the node. */
    public static final FieldDefinition DESCRIPTION =
            new FieldDefinition("description", FieldType.STRING, false, false, false, 3);
    /* Endpoints used for node to node gossip. */
    public static final FieldDefinition GOSSIP_ENDPOINT =
            new FieldDefinition("gossip_endpoint", FieldType.MESSAGE, true, false, false, 4);
    /* Service endpoints of this node */
    public static final FieldDefinition SERVICE_ENDPOINT =
            new FieldDefinition("service_endpoint", FieldType.MESSAGE, true, false, false, 5);
    /* Certificate used for gossip. */
    public static final FieldDefinition GOSSIP_CA_CERTIFICATE = new FieldDefinition(
            "gossip_ca_certificate", FieldType.BYTES, false, false, false, 6);
    /* A hash of the certificate used for the node's gRPC services. */
    public static final FieldDefinition GRPC_CERTIFICATE_HASH = new FieldDefinition(
            "grpc_certificate_hash", FieldType.BYTES, false, false, false, 7);
    /* The weight of this node. */
    public static final FieldDefinition WEIGHT =
            new FieldDefinition("weight", FieldType.UINT64, false, false, false, 8);
    /* Indicates whether the node has been deleted. */
    public static final FieldDefinition DELETED =
            new FieldDefinition("deleted", FieldType.BOOL, false, false, false, 9);
    /* The node administrator's key. */
    public static final FieldDefinition ADMIN_KEY =
            new FieldDefinition("admin_key", FieldType.MESSAGE, false, false, false, 10);
    /* A flag indicating that rewards for this node are declined. */
    public static final FieldDefinition DECLINE_REWARD =
            new FieldDefinition("decline_reward", FieldType.BOOL, false, false, false, 11);
    /* Endpoint of this node running gRPC proxy services. */
    public static final FieldDefinition GRPC_PROXY_ENDPOINT =
            new FieldDefinition("grpc_proxy_endpoint", FieldType.MESSAGE, false, false, false, 12);
    /* Registered nodes associated with this node; this list may be empty. */
    public static final FieldDefinition ASSOCIATED_REGISTERED_NODE =
            new FieldDefinition("associated_registered_node", FieldType.UINT64, true, false, false, 13);

    /**
     * True if field exists in schema
     */
    public static boolean valid(FieldDefinition field) {
        // Identity comparison: a definition from another schema with the same number is not valid
        // here. For example, RegisteredNodeSchema.ADMIN_KEY (number 2) maps to ACCOUNT_ID in this
        // schema, so it returns false.
        return field != null && getField(field.number()) == field;
    }

    /**
     * Get field definition for field number. Returns null if not found
     *
     * @param number Field number for the field
     * @return Field definition for field
     */
    public static FieldDefinition getField(int number) {
        // Numbers 1 to 13 map to the definitions above. Any other number, including 0, gives null,
        // which parsers treat as an unknown field.
        return switch (number) {
            case 1 -> NODE_ID;
            case 2 -> ACCOUNT_ID;
            case 3 -> DESCRIPTION;
            case 4 -> GOSSIP_ENDPOINT;
            case 5 -> SERVICE_ENDPOINT;
            case 6 -> GOSSIP_CA_CERTIFICATE;
            case 7 -> GRPC_CERTIFICATE_HASH;
            case 8 -> WEIGHT;
            case 9 -> DELETED;
            case 10 -> ADMIN_KEY;
            case 11 -> DECLINE_REWARD;
            case 12 -> GRPC_PROXY_ENDPOINT;
            // The only repeated scalar field. All other repeated entries here are messages.
            case 13 -> ASSOCIATED_REGISTERED_NODE;
            default -> null;
        };
    }
}
