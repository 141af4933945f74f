package com.evnovia.node.internal.network.legacy;

/**
 * Read accessors shared by HelidonHttpConfig and its builder. Every field is a wrapper message, so
 * presence is tested with the has methods, and an unset field reads as the wrapper's default
 * instance. The frame size bounds 2^14 to 2^24-1 work out to 16384 to 16777215 octets. Nothing in
 * this type enforces them, so values outside that range pass through unchanged.
 * max_header_list_size uses Int64Value while the other sizes use Int32Value.
 * flow_control_block_timeout and ping_timeout are strings whose format is left to the reader. The
 * name field is number 5 here but number 4 in HelidonGrpcConfig.
 */
public interface HelidonHttpConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {

    // @@protoc_insertion_point(interface_extends:com.evnovia.hapi.network.HelidonHttpConfig)

    /**
     * <pre>
     * Timeout for flow control on the client side.
     * </pre>
     *
     * <code>.google.protobuf.StringValue flow_control_block_timeout = 1;</code>
     * @return Whether the flowControlBlockTimeout field is set.
     */
    boolean hasFlowControlBlockTimeout();

    /**
     * <pre>
     * Timeout for flow control on the client side.
     * </pre>
     *
     * <code>.google.protobuf.StringValue flow_control_block_timeout = 1;</code>
     * @return The flowControlBlockTimeout.
     */
    com.google.protobuf.StringValue getFlowControlBlockTimeout();

    /**
     * <pre>
     * Timeout for flow control on the client side.
     * </pre>
     *
     * <code>.google.protobuf.StringValue flow_control_block_timeout = 1;</code>
     */
    com.google.protobuf.StringValueOrBuilder getFlowControlBlockTimeoutOrBuilder();

    /**
     * <pre>
     * Initial flow control window size in octets.
     * </pre>
     *
     * <code>.google.protobuf.Int32Value initial_window_size = 2;</code>
     * @return Whether the initialWindowSize field is set.
     */
    boolean hasInitialWindowSize();

    /**
     * <pre>
     * Initial flow control window size in octets.
     * </pre>
     *
     * <code>.google.protobuf.Int32Value initial_window_size = 2;</code>
     * @return The initialWindowSize.
     */
    com.google.protobuf.Int32Value getInitialWindowSize();

    /**
     * <pre>
     * Initial flow control window size in octets.
     * </pre>
     *
     * <code>.google.protobuf.Int32Value initial_window_size = 2;</code>
     */
    com.google.protobuf.Int32ValueOrBuilder getInitialWindowSizeOrBuilder();

    /**
     * <pre>
     * Max HTTP/2 frame size in octets (must be in the range of 2^14 to 2^24-1).
     * </pre>
     *
     * <code>.google.protobuf.Int32Value max_frame_size = 3;</code>
     * @return Whether the maxFrameSize field is set.
     */
    boolean hasMaxFrameSize();

    /**
     * <pre>
     * Max HTTP/2 frame size in octets (must be in the range of 2^14 to 2^24-1).
     * </pre>
     *
     * <code>.google.protobuf.Int32Value max_frame_size = 3;</code>
     * @return The maxFrameSize.
     */
    com.google.protobuf.Int32Value getMaxFrameSize();

    /**
     * <pre>
     * Max HTTP/2 frame size in octets (must be in the range of 2^14 to 2^24-1).
     * </pre>
     *
     * <code>.google.protobuf.Int32Value max_frame_size = 3;</code>
     */
    com.google.protobuf.Int32ValueOrBuilder getMaxFrameSizeOrBuilder();

    /**
     * <pre>
     * Max HTTP/2 headers list size.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value max_header_list_size = 4;</code>
     * @return Whether the maxHeaderListSize field is set.
     */
    boolean hasMaxHeaderListSize();

    /**
     * <pre>
     * Max HTTP/2 headers list size.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value max_header_list_size = 4;</code>
     * @return The maxHeaderListSize.
     */
    com.google.protobuf.Int64Value getMaxHeaderListSize();

    /**
     * <pre>
     * Max HTTP/2 headers list size.
     * </pre>
     *
     * <code>.google.protobuf.Int64Value max_header_list_size = 4;</code>
     */
    com.google.protobuf.Int64ValueOrBuilder getMaxHeaderListSizeOrBuilder();

    /**
     * <code>.google.protobuf.StringValue name = 5;</code>
     * @return Whether the name field is set.
     */
    boolean hasName();

    /**
     * <code>.google.protobuf.StringValue name = 5;</code>
     * @return The name.
     */
    com.google.protobuf.StringValue getName();

    /**
     * <code>.google.protobuf.StringValue name = 5;</code>
     */
    com.google.protobuf.StringValueOrBuilder getNameOrBuilder();

    /**
     * <code>.google.protobuf.BoolValue ping = 6;</code>
     * @return Whether the ping field is set.
     */
    boolean hasPing();

    /**
     * <code>.google.protobuf.BoolValue ping = 6;</code>
     * @return The ping.
     */
    com.google.protobuf.BoolValue getPing();

    /**
     * <code>.google.protobuf.BoolValue ping = 6;</code>
     */
    com.google.protobuf.BoolValueOrBuilder getPingOrBuilder();

    /**
     * <code>.google.protobuf.StringValue ping_timeout = 7;</code>
     * @return Whether the pingTimeout field is set.
     */
    boolean hasPingTimeout();

    /**
     * <code>.google.protobuf.StringValue ping_timeout = 7;</code>
     * @return The pingTimeout.
     */
    com.google.protobuf.StringValue getPingTimeout();

    /**
     * <code>.google.protobuf.StringValue ping_timeout = 7;</code>
     */
    com.google.protobuf.StringValueOrBuilder getPingTimeoutOrBuilder();

    /**
     * <code>.google.protobuf.BoolValue prior_knowledge = 8;</code>
     * @return Whether the priorKnowledge field is set.
     */
    boolean hasPriorKnowledge();

    /**
     * <code>.google.protobuf.BoolValue prior_knowledge = 8;</code>
     * @return The priorKnowledge.
     */
    com.google.protobuf.BoolValue getPriorKnowledge();

    /**
     * <code>.google.protobuf.BoolValue prior_knowledge = 8;</code>
     */
    com.google.protobuf.BoolValueOrBuilder getPriorKnowledgeOrBuilder();
}
