package com.evnovia.hapi.node.addressbook.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * A message body representing a transaction to modify a node in the
 * network address book.
 */
public final class NodeUpdateTransactionBodySchema implements Schema {

    // No instances
    private NodeUpdateTransactionBodySchema() {}

    /**
     * The id of the node to update, as assigned in the current address book.
     */
    public static final FieldDefinition NODE_ID = new FieldDefinition("node_id", FieldType.UINT64, false, false, false, 1);

    /**
     * The account to be used by this node for transaction fees.
     * <p>
     * This is a node operating account.
     */
    public static final FieldDefinition ACCOUNT_ID = new FieldDefinition("account_id", FieldType.MESSAGE, false, false, false, 2);

    /**
     * A description of this node for other node operators to query.
     */
    public static final FieldDefinition DESCRIPTION = new FieldDefinition("description", FieldType.STRING, false, true, false, 3);

    /**
     * A list of service endpoints for gossip.
     * <p>
     * These represent the connections on which this node
     * receives gossip from other nodes on the network.
     */
    public static final FieldDefinition GOSSIP_ENDPOINT = new FieldDefinition("gossip_endpoint", FieldType.MESSAGE, true, false, false, 4);

    /**
     * A list of service endpoints for client calls.
     * <p>
     * These represent the connections on which this network receives and
     * serves client requests, generally queries and transactions from
     * wallets or dApps.
     */
    public static final FieldDefinition SERVICE_ENDPOINT = new FieldDefinition("service_endpoint", FieldType.MESSAGE, true, false, false, 5);

    /**
     * A node signing certificate in PEM format.
     * <p>
     * This certificate is used to sign gossip events.
     */
    public static final FieldDefinition GOSSIP_CA_CERTIFICATE = new FieldDefinition("gossip_ca_certificate", FieldType.BYTES, false, true, false, 6);

    /**
     * A hash of the node gRPC TLS certificate.
     */
    public static final FieldDefinition GRPC_CERTIFICATE_HASH = new FieldDefinition("grpc_certificate_hash", FieldType.BYTES, false, true, false, 7);

    /**
     * A Evnovia key which can be used to sign a node update transaction.
     */
    public static final FieldDefinition ADMIN_KEY = new FieldDefinition("admin_key", FieldType.MESSAGE, false, false, false, 8);

    /**
     * Whether the node should be flagged to decline receiving staking reward.
     */
    public static final FieldDefinition DECLINE_REWARD = new FieldDefinition("decline_reward", FieldType.BOOL, false, true, false, 9);

    /**
     * A single gRPC proxy endpoint for this node.
     */
    public static final FieldDefinition GRPC_PROXY_ENDPOINT = new FieldDefinition("grpc_proxy_endpoint", FieldType.MESSAGE, false, false, false, 10);

    /**
     * A list of registered node ids that are associated with this node.
     */
    public static final FieldDefinition ASSOCIATED_REGISTERED_NODE_LIST = new FieldDefinition("associated_registered_node_list", FieldType.MESSAGE, false, false, false, 11);

    /**
     * Check to see if this is a valid FieldDefinition for this schema.
     *
     * @param f The field definition to check.
     * @return {@code true} if the is not null and is valid, otherwise {@code false}.
     */
    public static boolean valid(final FieldDefinition f) {
        // Reference check against this schema's own constant. The create body's ACCOUNT_ID has
        // number 1, so passing it here looks up NODE_ID and returns false. Fields shared with the
        // create body sit one number higher here.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Get a FieldDefinition by field number
     *
     * @param fieldNumber The field number
     * @return A FieldDefinition or null if not found.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // Numbers 1 through 11 are mapped and any other number returns null. So valid() rejects
        // any definition whose number falls outside that range.
        return switch(fieldNumber) {
            // The node id takes number 1, which pushes every shared field one number above its
            // place in the create body, e.g. DESCRIPTION is 3 here but 2 there.
            case 1 -> NODE_ID;
            case 2 -> ACCOUNT_ID;
            case 3 -> DESCRIPTION;
            case 4 -> GOSSIP_ENDPOINT;
            case 5 -> SERVICE_ENDPOINT;
            case 6 -> GOSSIP_CA_CERTIFICATE;
            case 7 -> GRPC_CERTIFICATE_HASH;
            case 8 -> ADMIN_KEY;
            case 9 -> DECLINE_REWARD;
            case 10 -> GRPC_PROXY_ENDPOINT;
            // A single message field, not a repeated uint64 as in the create body. So a
            // create-body field definition never matches it, by number or by instance.
            case 11 -> ASSOCIATED_REGISTERED_NODE_LIST;
            default -> null;
        };
    }
}
