package com.evnovia.node.internal.network.legacy;

/**
 * Read accessors shared by HelidonGrpcConfig and its builder. Every field is a wrapper message, so
 * each one has a has method, and an unset field reads as the wrapper's default instance rather
 * than null. heartbeat_period and poll_wait_time are carried as strings, so their format and units
 * are checked by whatever reads them, not by this type. The name field is number 4 here but number
 * 5 in HelidonHttpConfig.
 */
public interface HelidonGrpcConfigOrBuilder extends com.google.protobuf.MessageOrBuilder {

    // @@protoc_insertion_point(interface_extends:com.evnovia.hapi.network.HelidonGrpcConfig)

    /**
     * <pre>
     * Enables/disables pollWaitTime behavior.
     * </pre>
     *
     * <code>.google.protobuf.BoolValue abort_poll_time_expired = 1;</code>
     * @return Whether the abortPollTimeExpired field is set.
     */
    boolean hasAbortPollTimeExpired();

    /**
     * <pre>
     * Enables/disables pollWaitTime behavior.
     * </pre>
     *
     * <code>.google.protobuf.BoolValue abort_poll_time_expired = 1;</code>
     * @return The abortPollTimeExpired.
     */
    com.google.protobuf.BoolValue getAbortPollTimeExpired();

    /**
     * <pre>
     * Enables/disables pollWaitTime behavior.
     * </pre>
     *
     * <code>.google.protobuf.BoolValue abort_poll_time_expired = 1;</code>
     */
    com.google.protobuf.BoolValueOrBuilder getAbortPollTimeExpiredOrBuilder();

    /**
     * <pre>
     * How often to send heartbeat frames (empty frames).
     * </pre>
     *
     * <code>.google.protobuf.StringValue heartbeat_period = 2;</code>
     * @return Whether the heartbeatPeriod field is set.
     */
    boolean hasHeartbeatPeriod();

    /**
     * <pre>
     * How often to send heartbeat frames (empty frames).
     * </pre>
     *
     * <code>.google.protobuf.StringValue heartbeat_period = 2;</code>
     * @return The heartbeatPeriod.
     */
    com.google.protobuf.StringValue getHeartbeatPeriod();

    /**
     * <pre>
     * How often to send heartbeat frames (empty frames).
     * </pre>
     *
     * <code>.google.protobuf.StringValue heartbeat_period = 2;</code>
     */
    com.google.protobuf.StringValueOrBuilder getHeartbeatPeriodOrBuilder();

    /**
     * <pre>
     * Optional initial buffer size.
     * </pre>
     *
     * <code>.google.protobuf.Int32Value init_buffer_size = 3;</code>
     * @return Whether the initBufferSize field is set.
     */
    boolean hasInitBufferSize();

    /**
     * <pre>
     * Optional initial buffer size.
     * </pre>
     *
     * <code>.google.protobuf.Int32Value init_buffer_size = 3;</code>
     * @return The initBufferSize.
     */
    com.google.protobuf.Int32Value getInitBufferSize();

    /**
     * <pre>
     * Optional initial buffer size.
     * </pre>
     *
     * <code>.google.protobuf.Int32Value init_buffer_size = 3;</code>
     */
    com.google.protobuf.Int32ValueOrBuilder getInitBufferSizeOrBuilder();

    /**
     * <pre>
     * Optional name for the gRPC channel or polling thread.
     * </pre>
     *
     * <code>.google.protobuf.StringValue name = 4;</code>
     * @return Whether the name field is set.
     */
    boolean hasName();

    /**
     * <pre>
     * Optional name for the gRPC channel or polling thread.
     * </pre>
     *
     * <code>.google.protobuf.StringValue name = 4;</code>
     * @return The name.
     */
    com.google.protobuf.StringValue getName();

    /**
     * <pre>
     * Optional name for the gRPC channel or polling thread.
     * </pre>
     *
     * <code>.google.protobuf.StringValue name = 4;</code>
     */
    com.google.protobuf.StringValueOrBuilder getNameOrBuilder();

    /**
     * <code>.google.protobuf.StringValue poll_wait_time = 5;</code>
     * @return Whether the pollWaitTime field is set.
     */
    boolean hasPollWaitTime();

    /**
     * <code>.google.protobuf.StringValue poll_wait_time = 5;</code>
     * @return The pollWaitTime.
     */
    com.google.protobuf.StringValue getPollWaitTime();

    /**
     * <code>.google.protobuf.StringValue poll_wait_time = 5;</code>
     */
    com.google.protobuf.StringValueOrBuilder getPollWaitTimeOrBuilder();
}
