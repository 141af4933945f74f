package com.evnovia.hapi.node.addressbook.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * Protobuf definition of evnovia.proto.NodeCreateTransactionBody
 * <p>
 * Create a new network node.
 */
public final class NodeCreateTransactionBodySchema implements Schema {

    // No instances
    private NodeCreateTransactionBodySchema() {}

    /**
     * The account to be used by this node for transaction fees.
     * <p>
     * This is a node operating account.
     */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("account_id", FieldType.MESSAGE, false, false, false, 1);

    /**
     * A description of this node for other node operators to query.
     */
    public static final FieldDefinition DESCRIPTION = new FieldDefinition("description", FieldType.STRING, false, false, false, 2);

    /**
     * A list of service endpoints for gossip.
     * <p>
     * These represent the connections on which this node
     * receives gossip from other nodes on the network.
     */
    public static final FieldDefinition GOSSIP_ENDPOINT = new FieldDefinition("gossip_endpoint", FieldType.MESSAGE, true, false, false, 3);

    /**
     * A list of service endpoints for client calls.
     * <p>
     * These represent the connections on which this network receives and
     * serves client requests, generally queries and transactions from
     * wallets or dApps.
     */
    public static final FieldDefinition SERVICE_ENDPOINT = new FieldDefinition("service_endpoint", FieldType.MESSAGE, true, false, false, 4);

    /**
     * A node signing certificate in PEM format.
     * <p>
     * This certificate is used to sign gossip events.
     */
    public static final FieldDefinition GOSSIP_CA_CERTIFICATE = new FieldDefinition("gossip_ca_certificate", FieldType.BYTES, false, false, false, 5);

    /**
     * A hash of the node gRPC TLS certificate.
     */
    public static final FieldDefinition GRPC_CERTIFICATE_HASH = new FieldDefinition("grpc_certificate_hash", FieldType.BYTES, false, false, false, 6);

    /**
     * A Evnovia key which can be used to sign a node update transaction.
     */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("admin_key", FieldType.MESSAGE, false, false, false, 7);

    /**
     * Whether the node should be flagged to decline receiving staking reward.
     */
    public static final FieldDefinition DECLINE_REWARD = new FieldDefinition("decline_reward", FieldType.BOOL, false, false, false, 8);

    /**
     * A single gRPC proxy endpoint for this node.
     */
    public static final FieldDefinition GRPC_PROXY_ENDPOINT = new FieldDefinition("grpc_proxy_endpoint", FieldType.MESSAGE, false, false, false, 9);

    /**
     * A list of registered node ids that are associated with this node.
     */
    public static final FieldDefinition ASSOCIATED_REGISTERED_NODE = new FieldDefinition("associated_registered_node", FieldType.UINT64, true, false, false, 10);

    /**
     * Check to see if this is a valid FieldDefinition for this schema.
     *
     * @param f The field definition to check.
     * @return {@code true} if the is not null and is valid, otherwise {@code false}.
     */
    public static boolean valid(final FieldDefinition f) {
        // Passes only the exact constant held here. NodeUpdateTransactionBodySchema.ACCOUNT_ID
        // carries number 2, so here getField(2) returns DESCRIPTION and the check fails, even
        // though the names match.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Get a FieldDefinition by field number
     *
     * @param fieldNumber The field number
     * @return A FieldDefinition or null if not found.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 through 10 map one-to-one onto the constants above, and anything else,
        // including 0 or 11, returns null. A new constant needs its own case here, or valid() will
        // reject it.
        return switch(fieldNumber) {
            case 1 -> ACCOUNT_ID;
            case 2 -> DESCRIPTION;
            case 3 -> GOSSIP_ENDPOINT;
            case 4 -> SERVICE_ENDPOINT;
            case 5 -> GOSSIP_CA_CERTIFICATE;
            case 6 -> GRPC_CERTIFICATE_HASH;
            case 7 -> ADMIN_KEY;
            case 8 -> DECLINE_REWARD;
            case 9 -> GRPC_PROXY_ENDPOINT;
            // In this body the associated registered node ids are a repeated uint64 field held
            // directly. The update body instead carries them at number 11 as a single message
            // field.
            case 10 -> ASSOCIATED_REGISTERED_NODE;
            default -> null;
        };
    }
}
