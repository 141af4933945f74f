package com.evnovia.node.internal.network.legacy;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read-only accessors shared by the Network message and its builder, so code that only reads
 * fields can accept either. Field numbers here are 1, 3, 4 and 5; number 2 has no accessor.
 * Repeated fields come back as an empty list, never null, when nothing is set, and the index
 * getters fail for an index outside 0..count-1. An unset ledgerId reads as an empty ByteString. An
 * unset tssMetadata reads as the default instance, so only hasTssMetadata tells unset from empty.
 */
public interface NetworkOrBuilder
        extends
        // @@protoc_insertion_point(interface_extends:com.evnovia.node.internal.network.Network)
        MessageOrBuilder {

    /**
     * <code>repeated .com.evnovia.node.internal.network.NodeMetadata node_metadata = 1;</code>
     */
    java.util.List<com.evnovia.node.internal.network.legacy.NodeMetadata> getNodeMetadataList();
    /**
     * <code>repeated .com.evnovia.node.internal.network.NodeMetadata node_metadata = 1;</code>
     */
    com.evnovia.node.internal.network.legacy.NodeMetadata getNodeMetadata(int index);
    /**
     * <code>repeated .com.evnovia.node.internal.network.NodeMetadata node_metadata = 1;</code>
     */
    int getNodeMetadataCount();
    /**
     * <code>repeated .com.evnovia.node.internal.network.NodeMetadata node_metadata = 1;</code>
     */
    java.util.List<? extends com.evnovia.node.internal.network.legacy.NodeMetadataOrBuilder>
            getNodeMetadataOrBuilderList();
    /**
     * <code>repeated .com.evnovia.node.internal.network.NodeMetadata node_metadata = 1;</code>
     */
    com.evnovia.node.internal.network.legacy.NodeMetadataOrBuilder getNodeMetadataOrBuilder(int index);

    /**
     * <code>bytes ledger_id = 3;</code>
     * @return The ledgerId.
     */
    com.google.protobuf.ByteString getLedgerId();

    /**
     * <code>.com.evnovia.node.internal.network.TssMetadata tss_metadata = 4;</code>
     * @return Whether the tssMetadata field is set.
     */
    boolean hasTssMetadata();
    /**
     * <code>.com.evnovia.node.internal.network.TssMetadata tss_metadata = 4;</code>
     * @return The tssMetadata.
     */
    com.evnovia.node.internal.network.legacy.TssMetadata getTssMetadata();
    /**
     * <code>.com.evnovia.node.internal.network.TssMetadata tss_metadata = 4;</code>
     */
    com.evnovia.node.internal.network.legacy.TssMetadataOrBuilder getTssMetadataOrBuilder();

    /**
     * <code>repeated .com.evnovia.node.internal.network.NodeTssMetadata node_tss_metadata = 5;</code>
     */
    java.util.List<com.evnovia.node.internal.network.legacy.NodeTssMetadata> getNodeTssMetadataList();
    /**
     * <code>repeated .com.evnovia.node.internal.network.NodeTssMetadata node_tss_metadata = 5;</code>
     */
    com.evnovia.node.internal.network.legacy.NodeTssMetadata getNodeTssMetadata(int index);
    /**
     * <code>repeated .com.evnovia.node.internal.network.NodeTssMetadata node_tss_metadata = 5;</code>
     */
    int getNodeTssMetadataCount();
    /**
     * <code>repeated .com.evnovia.node.internal.network.NodeTssMetadata node_tss_metadata = 5;</code>
     */
    java.util.List<? extends com.evnovia.node.internal.network.legacy.NodeTssMetadataOrBuilder>
            getNodeTssMetadataOrBuilderList();
    /**
     * <code>repeated .com.evnovia.node.internal.network.NodeTssMetadata node_tss_metadata = 5;</code>
     */
    com.evnovia.node.internal.network.legacy.NodeTssMetadataOrBuilder getNodeTssMetadataOrBuilder(int index);
}
