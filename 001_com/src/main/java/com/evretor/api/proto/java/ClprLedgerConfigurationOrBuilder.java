package com.evretor.api.proto.java;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only view shared by the message and its builder. Scalar, string and bytes fields have no
 * presence, so an unset value reads as 0 or empty. Only timestamp and throttles have a has-method.
 * When unset, their getters return the default instance rather than null, so check hasTimestamp or
 * hasThrottles to tell unset from empty.
 */
public interface ClprLedgerConfigurationOrBuilder extends
        MessageOrBuilder {

    /**
     * <pre>
     * CLPR protocol version used by this ledger.
     * </pre>
     *
     * <code>uint32 protocol_version = 1;</code>
     *
     * @return The protocolVersion.
     */
    int getProtocolVersion();

    /**
     * <code>string chain_id = 2;</code>
     *
     * @return The chainId.
     */
    String getChainId();

    /**
     * <code>string chain_id = 2;</code>
     *
     * @return The bytes for chainId.
     */
    ByteString
    getChainIdBytes();

    /**
     * <code>bytes service_address = 3;</code>
     *
     * @return The serviceAddress.
     */
    ByteString getServiceAddress();

    /**
     * <code>.proto.Timestamp timestamp = 4;</code>
     *
     * @return Whether the timestamp field is set.
     */
    boolean hasTimestamp();

    /**
     * <code>.proto.Timestamp timestamp = 4;</code>
     *
     * @return The timestamp.
     */
    Timestamp getTimestamp();

    /**
     * <code>.proto.Timestamp timestamp = 4;</code>
     */
    TimestampOrBuilder getTimestampOrBuilder();

    /**
     * <pre>
     * CLPR throttle limits.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.state.clpr.ClprThrottles throttles = 5;</code>
     * @return Whether the throttles field is set.
     */
    boolean hasThrottles();

    /**
     * <pre>
     * CLPR throttle limits.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.state.clpr.ClprThrottles throttles = 5;</code>
     * @return The throttles.
     */
    ClprThrottles getThrottles();

    /**
     * <pre>
     * CLPR throttle limits.
     * </pre>
     *
     * <code>.com.evnovia.hapi.node.state.clpr.ClprThrottles throttles = 5;</code>
     */
    ClprThrottlesOrBuilder getThrottlesOrBuilder();

    /**
     * <code>bytes initial_trust_anchor = 7;</code>
     *
     * @return The initialTrustAnchor.
     */
    ByteString getInitialTrustAnchor();

    /**
     * <code>bytes initial_trust_anchor_id = 8;</code>
     *
     * @return The initialTrustAnchorId.
     */
    ByteString getInitialTrustAnchorId();
}
