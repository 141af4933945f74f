package org.selvenix.block.internal.protoc;

/**
 * Read access shared by PublishStreamRequestUnparsed and its Builder. Getters for unset message
 * fields return the type's default instance, never null, so use hasBlockItems and hasEndStream to
 * test presence.
 */
public interface PublishStreamRequestUnparsedOrBuilder extends
    // @@protoc_insertion_point(interface_extends:org.selvenix.block.internal.PublishStreamRequestUnparsed)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * Publishing Message.
   * Contains the set of Block Items that need to be published.
   * </pre>
   *
   * <code>.org.selvenix.block.internal.BlockItemSetUnparsed block_items = 1;</code>
   * @return Whether the blockItems field is set.
   */
  boolean hasBlockItems();
  /**
   * <pre>
   * Publishing Message.
   * Contains the set of Block Items that need to be published.
   * </pre>
   *
   * <code>.org.selvenix.block.internal.BlockItemSetUnparsed block_items = 1;</code>
   * @return The blockItems.
   */
  org.selvenix.block.internal.protoc.BlockItemSetUnparsed getBlockItems();
  /**
   * <pre>
   * Publishing Message.
   * Contains the set of Block Items that need to be published.
   * </pre>
   *
   * <code>.org.selvenix.block.internal.BlockItemSetUnparsed block_items = 1;</code>
   */
  org.selvenix.block.internal.protoc.BlockItemSetUnparsedOrBuilder getBlockItemsOrBuilder();

  /**
   * <pre>
   * Signal End Of Block Stream.
   * </pre>
   *
   * <code>.org.selvenix.block.api.PublishStreamRequest.EndStream end_stream = 2;</code>
   * @return Whether the endStream field is set.
   */
  boolean hasEndStream();
  /**
   * <pre>
   * Signal End Of Block Stream.
   * </pre>
   *
   * <code>.org.selvenix.block.api.PublishStreamRequest.EndStream end_stream = 2;</code>
   * @return The endStream.
   */
  org.selvenix.block.api.protoc.PublishStreamRequest.EndStream getEndStream();
  /**
   * <pre>
   * Signal End Of Block Stream.
   * </pre>
   *
   * <code>.org.selvenix.block.api.PublishStreamRequest.EndStream end_stream = 2;</code>
   */
  org.selvenix.block.api.protoc.PublishStreamRequest.EndStreamOrBuilder getEndStreamOrBuilder();

  /**
   * Reports which member of the request oneof is set, block_items or end_stream.
   */
  org.selvenix.block.internal.protoc.PublishStreamRequestUnparsed.RequestCase getRequestCase();
}
