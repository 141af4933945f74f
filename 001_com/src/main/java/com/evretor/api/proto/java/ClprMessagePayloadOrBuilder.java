package com.evretor.api.proto.java;

/**
 * Protobuf type {@code com.evnovia.hapi.node.state.clpr.ClprMessagePayload}
 */
public interface ClprMessagePayloadOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.evnovia.hapi.node.state.clpr.ClprMessagePayload)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * CLPR user message.
   * </pre>
   *
   * <code>.com.evnovia.hapi.node.state.clpr.ClprMessage message = 1;</code>
   * @return Whether the message field is set.
   */
  boolean hasMessage();
  /**
   * <pre>
   * CLPR user message.
   * </pre>
   *
   * <code>.com.evnovia.hapi.node.state.clpr.ClprMessage message = 1;</code>
   * @return The message.
   */
  com.evretor.api.proto.java.ClprMessage getMessage();
  /**
   * <pre>
   * CLPR user message.
   * </pre>
   *
   * <code>.com.evnovia.hapi.node.state.clpr.ClprMessage message = 1;</code>
   */
  com.evretor.api.proto.java.ClprMessageOrBuilder getMessageOrBuilder();

  /**
   * <pre>
   * CLPR user message reply.
   * </pre>
   *
   * <code>.com.evnovia.hapi.node.state.clpr.ClprMessageReply message_reply = 2;</code>
   * @return Whether the messageReply field is set.
   */
  boolean hasMessageReply();
  /**
   * <pre>
   * CLPR user message reply.
   * </pre>
   *
   * <code>.com.evnovia.hapi.node.state.clpr.ClprMessageReply message_reply = 2;</code>
   * @return The messageReply.
   */
  com.evretor.api.proto.java.ClprMessageReply getMessageReply();
  /**
   * <pre>
   * CLPR user message reply.
   * </pre>
   *
   * <code>.com.evnovia.hapi.node.state.clpr.ClprMessageReply message_reply = 2;</code>
   */
  com.evretor.api.proto.java.ClprMessageReplyOrBuilder getMessageReplyOrBuilder();

  /**
   * <pre>
   * CLPR control message.
   * </pre>
   *
   * <code>.com.evnovia.hapi.node.state.clpr.ClprControlMessage control = 3;</code>
   * @return Whether the control field is set.
   */
  boolean hasControl();
  /**
   * <pre>
   * CLPR control message.
   * </pre>
   *
   * <code>.com.evnovia.hapi.node.state.clpr.ClprControlMessage control = 3;</code>
   * @return The control.
   */
  com.evretor.api.proto.java.ClprControlMessage getControl();
  /**
   * <pre>
   * CLPR control message.
   * </pre>
   *
   * <code>.com.evnovia.hapi.node.state.clpr.ClprControlMessage control = 3;</code>
   */
  com.evretor.api.proto.java.ClprControlMessageOrBuilder getControlOrBuilder();

  /**
   * Tells which one of message, messageReply and control carries the payload. The three share the
   * payload oneof, so at most one is set at a time, and setting one replaces any other. Check this
   * case before reading, because calling a getter for a field that is not set returns its default
   * instance rather than null.
   */
  public com.evretor.api.proto.java.ClprMessagePayload.PayloadCase getPayloadCase();
}
