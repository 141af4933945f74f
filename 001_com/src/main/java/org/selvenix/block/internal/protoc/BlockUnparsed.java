/*
 * Holds an immutable message whose only declared field is a repeated list of BlockItemUnparsed
 * messages under field number 1, plus a Builder that assembles and parses it. Parsing flows
 * through the static PARSER: it creates an empty Builder, lets Builder.mergeFrom read tags until
 * input ends, and returns buildPartial. Serialization writes each item as its own field-1 record,
 * then any unknown fields. The Builder keeps the items either as a plain list, where bit 0x1 of
 * bitField0_ marks a private mutable copy, or inside a RepeatedFieldBuilder once nested builders
 * are requested, and each list method branches on which holder is live. Built messages cache their
 * size, hash and initialization result.
 */
package org.selvenix.block.internal.protoc;

/**
 * Protobuf type {@code org.selvenix.block.internal.BlockUnparsed}
 */
public final class BlockUnparsed extends com.google.protobuf.GeneratedMessage
    implements
    // @@protoc_insertion_point(message_implements:org.selvenix.block.internal.BlockUnparsed)
    BlockUnparsedOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs once at class load and asks the protobuf runtime to confirm it accepts code targeting
    // the stated release; an incompatible runtime makes class initialization fail before any
    // message is created.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 31,
      /* patch= */ 1,
      /* suffix= */ "",
      BlockUnparsed.class.getName());
  }
  // Use BlockUnparsed.newBuilder() to construct.
  private BlockUnparsed(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    // The base constructor takes the builder's unknown fields; blockItems_ is filled afterwards by
    // Builder.buildPartialRepeatedFields.
    super(builder);
  }
  private BlockUnparsed() {
    // Only DEFAULT_INSTANCE is built with this constructor, and the empty list lets every getter,
    // writeTo and hashCode run without null checks.
    blockItems_ = java.util.Collections.emptyList();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The descriptor is held by the Unparsed holder class, so every BlockUnparsed and Builder
    // returns the same object.
    return org.selvenix.block.internal.protoc.Unparsed.internal_static_org_selvenix_block_internal_BlockUnparsed_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Reflective field accessors are bound on the first call and reused on later calls.
    return org.selvenix.block.internal.protoc.Unparsed.internal_static_org_selvenix_block_internal_BlockUnparsed_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            BlockUnparsed.class, Builder.class);
  }

  /**
   * Field number 1 combines with wire type 2 (length-delimited) into the tag (1 << 3) | 2 = 10
   * that Builder.mergeFrom matches.
   */
  public static final int BLOCK_ITEMS_FIELD_NUMBER = 1;
  @SuppressWarnings("serial")
  private java.util.List<org.selvenix.block.internal.protoc.BlockItemUnparsed> blockItems_;
  /**
   * <pre>
   * An ordered list of BlockItems for a block.
   * </pre>
   *
   * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
   */
  @java.lang.Override
  public java.util.List<org.selvenix.block.internal.protoc.BlockItemUnparsed> getBlockItemsList() {
    // Returns the stored list without copying; the same list object can be shared with another
    // built message when Builder.mergeFrom adopted it directly.
    return blockItems_;
  }
  /**
   * <pre>
   * An ordered list of BlockItems for a block.
   * </pre>
   *
   * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
   */
  @java.lang.Override
  public java.util.List<? extends org.selvenix.block.internal.protoc.BlockItemUnparsedOrBuilder>
      getBlockItemsOrBuilderList() {
    // Same list object as getBlockItemsList, typed as the read-only view.
    return blockItems_;
  }
  /**
   * <pre>
   * An ordered list of BlockItems for a block.
   * </pre>
   *
   * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
   */
  @java.lang.Override
  public int getBlockItemsCount() {
    return blockItems_.size();
  }
  /**
   * <pre>
   * An ordered list of BlockItems for a block.
   * </pre>
   *
   * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
   */
  @java.lang.Override
  public org.selvenix.block.internal.protoc.BlockItemUnparsed getBlockItems(int index) {
    // An index outside 0 to getBlockItemsCount() - 1 throws IndexOutOfBoundsException from the
    // list.
    return blockItems_.get(index);
  }
  /**
   * <pre>
   * An ordered list of BlockItems for a block.
   * </pre>
   *
   * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
   */
  @java.lang.Override
  public org.selvenix.block.internal.protoc.BlockItemUnparsedOrBuilder getBlockItemsOrBuilder(
      int index) {
    return blockItems_.get(index);
  }

  /**
   * Cache of the initialization check: -1 not yet computed, 1 true, 0 false.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message declares no required fields, so there is nothing to check and the first call
    // stores 1 for all later calls.
    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Each item is written as a separate field-1 record in list order, so parsing the bytes back
    // restores the same order.
    for (int i = 0; i < blockItems_.size(); i++) {
      output.writeMessage(1, blockItems_.get(i));
    }
    // Unknown fields kept from parsing are written after the known field so they survive a parse
    // and re-serialize round trip.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize stays -1 until the first computation; caching holds because the message cannot
    // change after it is built.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < blockItems_.size(); i++) {
      // The size of each record counts the tag, the length varint and the body; an item whose body
      // is 5 bytes adds 1 + 1 + 5 = 7.
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, blockItems_.get(i));
    }
    // Unknown fields are counted too, so the total matches what writeTo emits.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof org.selvenix.block.internal.protoc.BlockUnparsed)) {
      // Objects of any other type are left to the base class comparison.
      return super.equals(obj);
    }
    org.selvenix.block.internal.protoc.BlockUnparsed other = (org.selvenix.block.internal.protoc.BlockUnparsed) obj;

    // List.equals compares element by element in order, so the same items in a different order
    // make the messages unequal.
    if (!getBlockItemsList()
        .equals(other.getBlockItemsList())) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // Zero means not yet computed; a hash that really works out to zero is just recomputed on each
    // call with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // The field number and list hash are mixed in only for a non-empty list, so an empty message
    // hashes from the descriptor and unknown fields alone.
    if (getBlockItemsCount() > 0) {
      hash = (37 * hash) + BLOCK_ITEMS_FIELD_NUMBER;
      hash = (53 * hash) + getBlockItemsList().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static org.selvenix.block.internal.protoc.BlockUnparsed parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Each byte-source overload hands off to PARSER and reports malformed input as
    // InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static org.selvenix.block.internal.protoc.BlockUnparsed parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static org.selvenix.block.internal.protoc.BlockUnparsed parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static org.selvenix.block.internal.protoc.BlockUnparsed parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static org.selvenix.block.internal.protoc.BlockUnparsed parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static org.selvenix.block.internal.protoc.BlockUnparsed parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static org.selvenix.block.internal.protoc.BlockUnparsed parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream overloads go through parseWithIOException so callers see the stream's own
    // IOException rather than a wrapped one.
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static org.selvenix.block.internal.protoc.BlockUnparsed parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static org.selvenix.block.internal.protoc.BlockUnparsed parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Delimited parsing first reads a varint length and then exactly that many bytes, which lets
    // several messages sit one after another in one stream.
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static org.selvenix.block.internal.protoc.BlockUnparsed parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static org.selvenix.block.internal.protoc.BlockUnparsed parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static org.selvenix.block.internal.protoc.BlockUnparsed parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on the default instance yields a fresh empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(org.selvenix.block.internal.protoc.BlockUnparsed prototype) {
    // Merging the prototype into an empty builder adopts its item list without copying; a copy is
    // made only on the first edit.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.AbstractMessage.BuilderParent parent) {
    // A builder with a parent reports its changes to that parent, which is how a nested message's
    // edits reach the enclosing builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code org.selvenix.block.internal.BlockUnparsed}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:org.selvenix.block.internal.BlockUnparsed)
      org.selvenix.block.internal.protoc.BlockUnparsedOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return org.selvenix.block.internal.protoc.Unparsed.internal_static_org_selvenix_block_internal_BlockUnparsed_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return org.selvenix.block.internal.protoc.Unparsed.internal_static_org_selvenix_block_internal_BlockUnparsed_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              org.selvenix.block.internal.protoc.BlockUnparsed.class, org.selvenix.block.internal.protoc.BlockUnparsed.Builder.class);
    }

    // Construct using org.selvenix.block.internal.protoc.BlockUnparsed.newBuilder()
    private Builder() {

    }

    private Builder(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      super(parent);

    }
    @java.lang.Override
    public Builder clear() {
      // Resetting bitField0_ marks the current list as not owned, so the next edit makes a fresh
      // copy.
      super.clear();
      bitField0_ = 0;
      // In list mode the list returns to the shared empty list; in field-builder mode that builder
      // stays the live holder and is emptied, and blockItems_ stays null.
      if (blockItemsBuilder_ == null) {
        blockItems_ = java.util.Collections.emptyList();
      } else {
        blockItems_ = null;
        blockItemsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return org.selvenix.block.internal.protoc.Unparsed.internal_static_org_selvenix_block_internal_BlockUnparsed_descriptor;
    }

    @java.lang.Override
    public org.selvenix.block.internal.protoc.BlockUnparsed getDefaultInstanceForType() {
      return org.selvenix.block.internal.protoc.BlockUnparsed.getDefaultInstance();
    }

    @java.lang.Override
    public org.selvenix.block.internal.protoc.BlockUnparsed build() {
      // With no required fields the initialization check always passes, so build returns the same
      // result as buildPartial.
      org.selvenix.block.internal.protoc.BlockUnparsed result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public org.selvenix.block.internal.protoc.BlockUnparsed buildPartial() {
      org.selvenix.block.internal.protoc.BlockUnparsed result = new org.selvenix.block.internal.protoc.BlockUnparsed(this);
      // The item list must be attached here because the constructor call above copies only unknown
      // fields.
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(org.selvenix.block.internal.protoc.BlockUnparsed result) {
      // In list mode a set 0x1 bit means blockItems_ is this builder's own ArrayList; it is
      // wrapped read-only and the bit cleared, so a later edit copies it instead of changing the
      // list the built message now holds.
      if (blockItemsBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          blockItems_ = java.util.Collections.unmodifiableList(blockItems_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.blockItems_ = blockItems_;
      } else {
        // In field-builder mode the item list comes from the RepeatedFieldBuilder.
        result.blockItems_ = blockItemsBuilder_.build();
      }
    }

    private void buildPartial0(org.selvenix.block.internal.protoc.BlockUnparsed result) {
      int from_bitField0_ = bitField0_;
    }

    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A BlockUnparsed takes the typed fast path; any other message is merged field by field by
      // the base class.
      if (other instanceof org.selvenix.block.internal.protoc.BlockUnparsed) {
        return mergeFrom((org.selvenix.block.internal.protoc.BlockUnparsed)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(org.selvenix.block.internal.protoc.BlockUnparsed other) {
      // The default instance has no items and no unknown fields, so merging it changes nothing.
      if (other == org.selvenix.block.internal.protoc.BlockUnparsed.getDefaultInstance()) return this;
      if (blockItemsBuilder_ == null) {
        if (!other.blockItems_.isEmpty()) {
          // When this builder has no items, it adopts the other list as is and clears the
          // ownership bit, so the shared list is copied before any later edit.
          if (blockItems_.isEmpty()) {
            blockItems_ = other.blockItems_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // Otherwise a private copy is made and the other items are appended after the existing
            // ones: 2 existing plus 3 merged gives 5, in that order.
            ensureBlockItemsIsMutable();
            blockItems_.addAll(other.blockItems_);
          }
          onChanged();
        }
      } else {
        if (!other.blockItems_.isEmpty()) {
          // An empty field builder is discarded and the other list adopted directly; a new field
          // builder is created only when alwaysUseFieldBuilders is set.
          if (blockItemsBuilder_.isEmpty()) {
            blockItemsBuilder_.dispose();
            blockItemsBuilder_ = null;
            blockItems_ = other.blockItems_;
            bitField0_ = (bitField0_ & ~0x00000001);
            blockItemsBuilder_ =
              com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ?
                 internalGetBlockItemsFieldBuilder() : null;
          } else {
            // A non-empty field builder appends the other items after its own.
            blockItemsBuilder_.addAllMessages(other.blockItems_);
          }
        }
      }
      // Unknown fields are merged as well, so data this schema does not know is kept.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 as a length-delimited message; each occurrence appends one item,
            // so three such records yield three items in stream order.
            case 10: {
              org.selvenix.block.internal.protoc.BlockItemUnparsed m =
                  input.readMessage(
                      org.selvenix.block.internal.protoc.BlockItemUnparsed.parser(),
                      extensionRegistry);
              if (blockItemsBuilder_ == null) {
                ensureBlockItemsIsMutable();
                blockItems_.add(m);
              } else {
                blockItemsBuilder_.addMessage(m);
              }
              break;
            } // case 10
            default: {
              // Other tags are stored as unknown fields; parseUnknownField returns false only for
              // an end-group tag, which stops reading.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // A wrapped IOException is unwrapped so the caller gets the original stream error.
        throw e.unwrapIOException();
      } finally {
        // The change notice runs in finally so a parent builder learns of items added before a
        // parse failure.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Bit 0x1 is set only while blockItems_ is a private ArrayList this builder may mutate.
     */
    private int bitField0_;

    /**
     * Starts as the shared immutable empty list; the first edit replaces it with a private copy.
     */
    private java.util.List<org.selvenix.block.internal.protoc.BlockItemUnparsed> blockItems_ =
      java.util.Collections.emptyList();
    private void ensureBlockItemsIsMutable() {
      // The copy happens once; later edits see the bit and mutate the existing ArrayList.
      if (!((bitField0_ & 0x00000001) != 0)) {
        blockItems_ = new java.util.ArrayList<org.selvenix.block.internal.protoc.BlockItemUnparsed>(blockItems_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Stays null until a nested item builder is requested; while it is non-null it holds the items
     * and blockItems_ is null.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        org.selvenix.block.internal.protoc.BlockItemUnparsed, org.selvenix.block.internal.protoc.BlockItemUnparsed.Builder, org.selvenix.block.internal.protoc.BlockItemUnparsedOrBuilder> blockItemsBuilder_;

    /**
     * <pre>
     * An ordered list of BlockItems for a block.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
     */
    public java.util.List<org.selvenix.block.internal.protoc.BlockItemUnparsed> getBlockItemsList() {
      if (blockItemsBuilder_ == null) {
        // A read-only view, so callers cannot change the builder's list through it.
        return java.util.Collections.unmodifiableList(blockItems_);
      } else {
        return blockItemsBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * An ordered list of BlockItems for a block.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
     */
    public int getBlockItemsCount() {
      if (blockItemsBuilder_ == null) {
        return blockItems_.size();
      } else {
        return blockItemsBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * An ordered list of BlockItems for a block.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
     */
    public org.selvenix.block.internal.protoc.BlockItemUnparsed getBlockItems(int index) {
      if (blockItemsBuilder_ == null) {
        return blockItems_.get(index);
      } else {
        return blockItemsBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * An ordered list of BlockItems for a block.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
     */
    public Builder setBlockItems(
        int index, org.selvenix.block.internal.protoc.BlockItemUnparsed value) {
      if (blockItemsBuilder_ == null) {
        // In list mode a null item is rejected here before the list is touched.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBlockItemsIsMutable();
        // set replaces the item at index and throws IndexOutOfBoundsException for an index outside
        // the current list.
        blockItems_.set(index, value);
        onChanged();
      } else {
        blockItemsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * An ordered list of BlockItems for a block.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
     */
    public Builder setBlockItems(
        int index, org.selvenix.block.internal.protoc.BlockItemUnparsed.Builder builderForValue) {
      if (blockItemsBuilder_ == null) {
        ensureBlockItemsIsMutable();
        // The item is built immediately, so later changes to builderForValue do not reach the
        // stored item.
        blockItems_.set(index, builderForValue.build());
        onChanged();
      } else {
        blockItemsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * An ordered list of BlockItems for a block.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
     */
    public Builder addBlockItems(org.selvenix.block.internal.protoc.BlockItemUnparsed value) {
      if (blockItemsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBlockItemsIsMutable();
        blockItems_.add(value);
        onChanged();
      } else {
        blockItemsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * An ordered list of BlockItems for a block.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
     */
    public Builder addBlockItems(
        int index, org.selvenix.block.internal.protoc.BlockItemUnparsed value) {
      if (blockItemsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureBlockItemsIsMutable();
        // Inserting at index shifts later items right: adding x at 1 to [a, b] gives [a, x, b].
        blockItems_.add(index, value);
        onChanged();
      } else {
        blockItemsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * An ordered list of BlockItems for a block.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
     */
    public Builder addBlockItems(
        org.selvenix.block.internal.protoc.BlockItemUnparsed.Builder builderForValue) {
      if (blockItemsBuilder_ == null) {
        ensureBlockItemsIsMutable();
        blockItems_.add(builderForValue.build());
        onChanged();
      } else {
        blockItemsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * An ordered list of BlockItems for a block.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
     */
    public Builder addBlockItems(
        int index, org.selvenix.block.internal.protoc.BlockItemUnparsed.Builder builderForValue) {
      if (blockItemsBuilder_ == null) {
        ensureBlockItemsIsMutable();
        blockItems_.add(index, builderForValue.build());
        onChanged();
      } else {
        blockItemsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * An ordered list of BlockItems for a block.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
     */
    public Builder addAllBlockItems(
        java.lang.Iterable<? extends org.selvenix.block.internal.protoc.BlockItemUnparsed> values) {
      if (blockItemsBuilder_ == null) {
        ensureBlockItemsIsMutable();
        // Every element of values is appended in iteration order after a private copy is ensured.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, blockItems_);
        onChanged();
      } else {
        blockItemsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * An ordered list of BlockItems for a block.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
     */
    public Builder clearBlockItems() {
      if (blockItemsBuilder_ == null) {
        // The list goes back to the shared empty list and the ownership bit is cleared, so no copy
        // exists until the next edit.
        blockItems_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        blockItemsBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * An ordered list of BlockItems for a block.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
     */
    public Builder removeBlockItems(int index) {
      if (blockItemsBuilder_ == null) {
        ensureBlockItemsIsMutable();
        // Removal shifts later items down: removing index 1 from [a, b, c] leaves [a, c].
        blockItems_.remove(index);
        onChanged();
      } else {
        blockItemsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * An ordered list of BlockItems for a block.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
     */
    public org.selvenix.block.internal.protoc.BlockItemUnparsed.Builder getBlockItemsBuilder(
        int index) {
      // Asking for an item's builder switches this builder to field-builder mode, after which
      // edits go through the RepeatedFieldBuilder.
      return internalGetBlockItemsFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * An ordered list of BlockItems for a block.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
     */
    public org.selvenix.block.internal.protoc.BlockItemUnparsedOrBuilder getBlockItemsOrBuilder(
        int index) {
      if (blockItemsBuilder_ == null) {
        // In list mode the stored message itself serves as the read-only view.
        return blockItems_.get(index);  } else {
        return blockItemsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * An ordered list of BlockItems for a block.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
     */
    public java.util.List<? extends org.selvenix.block.internal.protoc.BlockItemUnparsedOrBuilder>
         getBlockItemsOrBuilderList() {
      if (blockItemsBuilder_ != null) {
        return blockItemsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(blockItems_);
      }
    }
    /**
     * <pre>
     * An ordered list of BlockItems for a block.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
     */
    public org.selvenix.block.internal.protoc.BlockItemUnparsed.Builder addBlockItemsBuilder() {
      // Appends an item that starts as the default BlockItemUnparsed and returns its builder so
      // the caller can fill it in place.
      return internalGetBlockItemsFieldBuilder().addBuilder(
          org.selvenix.block.internal.protoc.BlockItemUnparsed.getDefaultInstance());
    }
    /**
     * <pre>
     * An ordered list of BlockItems for a block.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
     */
    public org.selvenix.block.internal.protoc.BlockItemUnparsed.Builder addBlockItemsBuilder(
        int index) {
      return internalGetBlockItemsFieldBuilder().addBuilder(
          index, org.selvenix.block.internal.protoc.BlockItemUnparsed.getDefaultInstance());
    }
    /**
     * <pre>
     * An ordered list of BlockItems for a block.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.internal.BlockItemUnparsed block_items = 1;</code>
     */
    public java.util.List<org.selvenix.block.internal.protoc.BlockItemUnparsed.Builder>
         getBlockItemsBuilderList() {
      return internalGetBlockItemsFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilder<
        org.selvenix.block.internal.protoc.BlockItemUnparsed, org.selvenix.block.internal.protoc.BlockItemUnparsed.Builder, org.selvenix.block.internal.protoc.BlockItemUnparsedOrBuilder>
        internalGetBlockItemsFieldBuilder() {
      // On first use the current list moves into a RepeatedFieldBuilder, which is told whether the
      // list is already a private mutable copy, who the parent is and whether this builder is
      // clean.
      if (blockItemsBuilder_ == null) {
        blockItemsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
            org.selvenix.block.internal.protoc.BlockItemUnparsed, org.selvenix.block.internal.protoc.BlockItemUnparsed.Builder, org.selvenix.block.internal.protoc.BlockItemUnparsedOrBuilder>(
                blockItems_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        // Clearing the list leaves the field builder as the only holder of the items, which is the
        // condition every list method tests.
        blockItems_ = null;
      }
      return blockItemsBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:org.selvenix.block.internal.BlockUnparsed)
  }

  // @@protoc_insertion_point(class_scope:org.selvenix.block.internal.BlockUnparsed)
  private static final org.selvenix.block.internal.protoc.BlockUnparsed DEFAULT_INSTANCE;
  static {
    // The shared empty instance is returned by getDefaultInstance and used as the identity check
    // at the start of Builder.mergeFrom.
    DEFAULT_INSTANCE = new org.selvenix.block.internal.protoc.BlockUnparsed();
  }

  public static org.selvenix.block.internal.protoc.BlockUnparsed getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<BlockUnparsed>
      PARSER = new com.google.protobuf.AbstractParser<BlockUnparsed>() {
    @java.lang.Override
    public BlockUnparsed parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parse uses a fresh builder, so no state carries between parses.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On malformed input the exception carries the items read so far as a partial message.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // A missing-field error is reported as an InvalidProtocolBufferException carrying the
        // partial message.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other IOException is wrapped the same way so the caller always gets one exception
        // type with the partial message attached.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check; with no required fields the result is the
      // same as build.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<BlockUnparsed> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<BlockUnparsed> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public org.selvenix.block.internal.protoc.BlockUnparsed getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
