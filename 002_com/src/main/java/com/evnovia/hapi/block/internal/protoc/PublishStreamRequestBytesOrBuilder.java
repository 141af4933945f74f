package com.evnovia.hapi.block.internal.protoc;

/**
 * block_items, end_stream and end_of_block are alternatives of one oneof, so at most one is set at
 * a time. The has-methods report presence for these message fields, and a getter for an unset
 * field returns that type's default instance rather than null.
 */
public interface PublishStreamRequestBytesOrBuilder extends
    // @@protoc_insertion_point(interface_extends:com.evnovia.hapi.block.internal.PublishStreamRequestBytes)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>.com.evnovia.hapi.block.internal.BlockItemSetBytes block_items = 1;</code>
   * @return Whether the blockItems field is set.
   */
  boolean hasBlockItems();
  /**
   * <code>.com.evnovia.hapi.block.internal.BlockItemSetBytes block_items = 1;</code>
   * @return The blockItems.
   */
  com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes getBlockItems();
  /**
   * <code>.com.evnovia.hapi.block.internal.BlockItemSetBytes block_items = 1;</code>
   */
  com.evnovia.hapi.block.internal.protoc.BlockItemSetBytesOrBuilder getBlockItemsOrBuilder();

  /**
   * <code>.com.evnovia.hapi.block.internal.EndStreamBytes end_stream = 2;</code>
   * @return Whether the endStream field is set.
   */
  boolean hasEndStream();
  /**
   * <code>.com.evnovia.hapi.block.internal.EndStreamBytes end_stream = 2;</code>
   * @return The endStream.
   */
  com.evnovia.hapi.block.internal.protoc.EndStreamBytes getEndStream();
  /**
   * <code>.com.evnovia.hapi.block.internal.EndStreamBytes end_stream = 2;</code>
   */
  com.evnovia.hapi.block.internal.protoc.EndStreamBytesOrBuilder getEndStreamOrBuilder();

  /**
   * <code>.org.selvenix.block.api.BlockEnd end_of_block = 3;</code>
   * @return Whether the endOfBlock field is set.
   */
  boolean hasEndOfBlock();
  /**
   * <code>.org.selvenix.block.api.BlockEnd end_of_block = 3;</code>
   * @return The endOfBlock.
   */
  org.selvenix.block.api.protoc.BlockEnd getEndOfBlock();
  /**
   * <code>.org.selvenix.block.api.BlockEnd end_of_block = 3;</code>
   */
  org.selvenix.block.api.protoc.BlockEndOrBuilder getEndOfBlockOrBuilder();

  /**
   * Says which alternative is set, or that none is. Check it before reading a field, because
   * getters never return null.
   */
  public com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes.RequestCase getRequestCase();
}
