package org.selvenix.block.internal.protoc;

/**
 * Read access shared by BlockUnparsed and its Builder, so code can accept either. On a message,
 * the list getters return the stored list. On a builder, they return an unmodifiable view or the
 * field builder's lists.
 */
public interface BlockUnparsedOrBuilder extends
    // @@protoc_insertion_point(interface_extends:org.selvenix.block.internal.BlockUnparsed)
    com.google.protobuf.MessageOrBuilder {

  /**
   * <pre>
   * An ordered list of BlockItems for a block.
   * </pre>
   *
   * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
   */
  java.util.List<org.selvenix.block.internal.protoc.BlockItemUnparsed>
      getBlockItemsList();
  /**
   * <pre>
   * An ordered list of BlockItems for a block.
   * </pre>
   *
   * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
   */
  org.selvenix.block.internal.protoc.BlockItemUnparsed getBlockItems(int index);
  /**
   * <pre>
   * An ordered list of BlockItems for a block.
   * </pre>
   *
   * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
   */
  int getBlockItemsCount();
  /**
   * <pre>
   * An ordered list of BlockItems for a block.
   * </pre>
   *
   * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
   */
  java.util.List<? extends org.selvenix.block.internal.protoc.BlockItemUnparsedOrBuilder>
      getBlockItemsOrBuilderList();
  /**
   * <pre>
   * An ordered list of BlockItems for a block.
   * </pre>
   *
   * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
   */
  org.selvenix.block.internal.protoc.BlockItemUnparsedOrBuilder getBlockItemsOrBuilder(
      int index);
}
