package com.evnovia.hapi.node.state.clpr.schema;

import com.evnovia.pbj.runtime.FieldDefinition;
import com.evnovia.pbj.runtime.FieldType;
import com.evnovia.pbj.runtime.Schema;

/**
 * 2. Channel Metadata and State (ClprChannel):The ClprChannel record
 * stores the essential protocol state for one side of a communication channel.
 */
public final class ClprChannelSchema implements Schema {

    // Private constructor to avoid instantiation
    private ClprChannelSchema() {}

    /**
     * Field declaration for the "channel_id" field.
     * The unique identifier of the channel.
     */
    public static final FieldDefinition CHANNEL_ID = new FieldDefinition("channel_id", FieldType.BYTES, false, false, false, 1);

    /**
     * Field declaration for the "chain_id" field.
     * The human-readable identifier of the channel.
     */
    public static final FieldDefinition CHAIN_ID = new FieldDefinition("chain_id", FieldType.STRING, false, false, false, 2);

    /**
     * Field declaration for the "service_address" field.
     * The ledger id address of the evnovia service smart contract
     */
    public static final FieldDefinition SERVICE_ADDRESS = new FieldDefinition("service_address", FieldType.BYTES, false, false, false, 3);

    /**
     * Field declaration for the "peer_config_timestamp" field.
     * The timestamp of the peer configuration that this channel should start from.
     */
    public static final FieldDefinition PEER_CONFIG_TIMESTAMP = new FieldDefinition("peer_config_timestamp", FieldType.MESSAGE, false, false, false, 4);

    /**
     * Field declaration for the "verifier_contract" field.
     * The ledger id address of the verifier contract for this channel.
     */
    public static final FieldDefinition VERIFIER_CONTRACT = new FieldDefinition("verifier_contract", FieldType.MESSAGE, false, false, false, 5);

    /**
     * Field declaration for the "verifier_fingerprint" field.
     * The hash over the verifier smart contracts bytecode
     */
    public static final FieldDefinition VERIFIER_FINGERPRINT = new FieldDefinition("verifier_fingerprint", FieldType.BYTES, false, false, false, 6);

    /**
     * Field declaration for the "status" field.
     */
    public static final FieldDefinition STATUS = new FieldDefinition("status", FieldType.ENUM, false, false, false, 7);

    /**
     * Field declaration for the "next_message_id" field.
     * sendMessageId
     */
    public static final FieldDefinition NEXT_MESSAGE_ID = new FieldDefinition("next_message_id", FieldType.UINT64, false, false, false, 8);

    /**
     * Field declaration for the "acked_message_id" field.
     * ackReceiptId * sendMessageState
     */
    public static final FieldDefinition ACKED_MESSAGE_ID = new FieldDefinition("acked_message_id", FieldType.UINT64, false, false, false, 9);

    /**
     * Field declaration for the "sent_running_hash" field.
     * sendMessageRunningHash
     */
    public static final FieldDefinition SENT_RUNNING_HASH = new FieldDefinition("sent_running_hash", FieldType.BYTES, false, false, false, 10);

    /**
     * Field declaration for the "received_message_id" field.
     * receivedMessageId * receiveMessageState
     */
    public static final FieldDefinition RECEIVED_MESSAGE_ID = new FieldDefinition("received_message_id", FieldType.UINT64, false, false, false, 11);

    /**
     * Field declaration for the "received_running_hash" field.
     * receiveMessageRunningHash
     */
    public static final FieldDefinition RECEIVED_RUNNING_HASH = new FieldDefinition("received_running_hash", FieldType.BYTES, false, false, false, 12);

    /**
     * Field declaration for the "last_config_timestamp" field.
     * The timestamp of the last configuration update.
     */
    public static final FieldDefinition LAST_CONFIG_TIMESTAMP = new FieldDefinition("last_config_timestamp", FieldType.MESSAGE, false, false, false, 13);

    /**
     * Field declaration for the "ownership_commitment" field.
     * A cryptographic commitment to the channel's current ownership, as
     * detailed in the CLPR specification.
     */
    public static final FieldDefinition OWNERSHIP_COMMITMENT = new FieldDefinition("ownership_commitment", FieldType.BYTES, false, false, false, 14);

    /**
     * Field declaration for the "peer_throttles" field.
     * The throttles of the peer ledger.
     */
    public static final FieldDefinition PEER_THROTTLES = new FieldDefinition("peer_throttles", FieldType.MESSAGE, false, false, false, 15);

    /// The channel needs to keep track of the current state of the ledger of which it is tracking.

    /**
     * Field declaration for the "trust_anchor" field.
     * The ref to the current ledger id trust context which has the keys and signatures for the other party.
     */
    public static final FieldDefinition TRUST_ANCHOR = new FieldDefinition("trust_anchor", FieldType.BYTES, false, false, false, 16);

    /**
     * Field declaration for the "trust_anchor_id" field.
     * The id of the current trust anchor.
     */
    public static final FieldDefinition TRUST_ANCHOR_ID = new FieldDefinition("trust_anchor_id", FieldType.BYTES, false, false, false, 17);

    /**
     * Field declaration for the "channel_context" field.
     * The Ledger id that the channel belongs to.
     */
    public static final FieldDefinition CHANNEL_CONTEXT = new FieldDefinition("channel_context", FieldType.BYTES, false, false, false, 18);

    /**
     * Field declaration for the "endpoint_manifest" field.
     * The manifest of endpoints for the target blockchain network.
     */
    public static final FieldDefinition ENDPOINT_MANIFEST = new FieldDefinition("endpoint_manifest", FieldType.MESSAGE, false, false, false, 19);

    /**
     * Field declaration for the "endpoint_manifest_version" field.
     */
    public static final FieldDefinition ENDPOINT_MANIFEST_VERSION = new FieldDefinition("endpoint_manifest_version", FieldType.UINT64, false, false, false, 20);

    /**
     * Method for quick validation.
     */
    public static boolean valid(final FieldDefinition f) {
        // Identity test across schemas. ClprConnectorSchema.CHANNEL_ID has number 2, and
        // getField(2) here returns CHAIN_ID, so it fails even though both are named channel_id.
        return f != null && getField(f.number()) == f;
    }

    /**
     * Exposed for completeness. Field definitions for all the fields defined in this schema.
     */
    public static FieldDefinition getField(final int fieldNumber) {
        // The switch covers 1 to 20 with no gaps. Every case must name the constant declared with
        // that same number.
        return switch (fieldNumber) {
            // Every field here is singular, and none is optional or part of a oneof, per the three
            // false flags in each declaration.
            case 1 -> CHANNEL_ID;
            case 2 -> CHAIN_ID;
            case 3 -> SERVICE_ADDRESS;
            case 4 -> PEER_CONFIG_TIMESTAMP;
            case 5 -> VERIFIER_CONTRACT;
            case 6 -> VERIFIER_FINGERPRINT;
            case 7 -> STATUS;
            // Message ids 8, 9 and 11 are uint64. Java has no unsigned 64-bit primitive, so values
            // above Long.MAX_VALUE read as negative in a long.
            case 8 -> NEXT_MESSAGE_ID;
            case 9 -> ACKED_MESSAGE_ID;
            case 10 -> SENT_RUNNING_HASH;
            case 11 -> RECEIVED_MESSAGE_ID;
            case 12 -> RECEIVED_RUNNING_HASH;
            case 13 -> LAST_CONFIG_TIMESTAMP;
            case 14 -> OWNERSHIP_COMMITMENT;
            case 15 -> PEER_THROTTLES;
            // Field 16 holds the anchor as bytes and 17 its id. ClprBundleContentSchema carries
            // the same pair as fields 3 and 4.
            case 16 -> TRUST_ANCHOR;
            case 17 -> TRUST_ANCHOR_ID;
            case 18 -> CHANNEL_CONTEXT;
            case 19 -> ENDPOINT_MANIFEST;
            // This version is a separate uint64 from the VERSION field inside
            // ClprEndpointManifestSchema.
            case 20 -> ENDPOINT_MANIFEST_VERSION;
            // Zero, negatives and numbers above 20 all return null.
            default -> null;
        };
    }
}
