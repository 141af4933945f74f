/*
 * Holds one publish-stream request whose payload is exactly one of three alternatives, stored as a
 * protobuf oneof: a set of block items kept as bytes, an end-of-stream record, or a block-end
 * record. The immutable message keeps the active alternative in request_ and its field number in
 * requestCase_, and every accessor, writeTo, getSerializedSize, equals and hashCode branches on
 * that number. The nested Builder holds the same pair, plus optional per-member field builders
 * that take over the value once requested; buildPartial folds those back into a new message.
 * PARSER drives Builder.mergeFrom over a CodedInputStream, and every static parseFrom method goes
 * through it.
 */
package com.evnovia.hapi.block.internal.protoc;

/**
 * In this variant of {@code PublishStreamRequest}, a {@code BlockItemSetBytes} is
 * used instead of a {@code BlockItemSet} to represent a collection of block items.
 *
 * Protobuf type {@code com.evnovia.hapi.block.internal.PublishStreamRequestBytes}
 */
public final class PublishStreamRequestBytes extends com.google.protobuf.GeneratedMessage
    implements
    // @@protoc_insertion_point(message_implements:com.evnovia.hapi.block.internal.PublishStreamRequestBytes)
    PublishStreamRequestBytesOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs once when the class loads and asks the protobuf runtime to accept the version numbers
    // passed below. The runtime throws if it cannot, so class initialization fails at once instead
    // of at the first parse.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 0,
      /* suffix= */ "",
      "PublishStreamRequestBytes");
  }
  // Use PublishStreamRequestBytes.newBuilder() to construct.
  private PublishStreamRequestBytes(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    // Only builders call this. The superclass takes the builder's unknown fields, and
    // Builder.buildPartialOneofs copies the oneof pair in after construction.
    super(builder);
  }
  /**
   * Used only for DEFAULT_INSTANCE, so requestCase_ stays 0, request_ stays null and every
   * has-method returns false.
   */
  private PublishStreamRequestBytes() {
  }

  /**
   * hashCode mixes this descriptor's hash into every message hash, so this method and
   * getDescriptorForType must return the same descriptor.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytesOuterClass.internal_static_com_evnovia_hapi_block_internal_PublishStreamRequestBytes_descriptor;
  }

  @java.lang.Override
  public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
    return com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytesOuterClass.internal_static_com_evnovia_hapi_block_internal_PublishStreamRequestBytes_descriptor;
  }

  @java.lang.Override
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its Builder
    // on first use, and later calls reuse that table.
    return com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytesOuterClass.internal_static_com_evnovia_hapi_block_internal_PublishStreamRequestBytes_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes.class, com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes.Builder.class);
  }

  /**
   * Field number of the active oneof member: 0 when none is set, otherwise 1, 2 or 3. request_
   * means something only when this is nonzero, and its runtime type must match the type the
   * getters cast to for that case.
   */
  private int requestCase_ = 0;
  @SuppressWarnings("serial")
  private java.lang.Object request_;
  /**
   * Gives a name to the raw requestCase_ number. REQUEST_NOT_SET is 0, and every other constant's
   * number equals the wire field number of its member.
   */
  public enum RequestCase
      implements com.google.protobuf.Internal.EnumLite,
      com.google.protobuf.AbstractMessageLite.InternalOneOfEnum {
    BLOCK_ITEMS(1),
    END_STREAM(2),
    END_OF_BLOCK(3),
    REQUEST_NOT_SET(0);
    private final int value;
    private RequestCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static RequestCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Reverse of getNumber: 0 to 3 map to constants, and any other number returns null rather than
     * throwing, so callers who pass outside values must handle null.
     */
    public static RequestCase forNumber(int value) {
      switch (value) {
        case 1: return BLOCK_ITEMS;
        case 2: return END_STREAM;
        case 3: return END_OF_BLOCK;
        case 0: return REQUEST_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  /**
   * requestCase_ is only ever assigned 0 through 3, here and in the Builder, so this never returns
   * null.
   */
  public RequestCase
      getRequestCase() {
    return RequestCase.forNumber(
        requestCase_);
  }

  /**
   * Field numbers are also mixed into hashCode, so equal payloads held in different members hash
   * differently.
   */
  public static final int BLOCK_ITEMS_FIELD_NUMBER = 1;
  /**
   * <pre>
   * Set of block items, in pre-serialized (bytes) format.
   * </pre>
   *
   * <code>BlockItemSetBytes block_items = 1;</code>
   * @return Whether the blockItems field is set.
   */
  @java.lang.Override
  public boolean hasBlockItems() {
    // True only when block_items is the active member. An empty BlockItemSetBytes that was
    // explicitly set still counts as present.
    return requestCase_ == 1;
  }
  /**
   * <pre>
   * Set of block items, in pre-serialized (bytes) format.
   * </pre>
   *
   * <code>BlockItemSetBytes block_items = 1;</code>
   * @return The blockItems.
   */
  @java.lang.Override
  public com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes getBlockItems() {
    // When another member is active, request_ holds a different type, so the case check must come
    // before the cast; a cast without it would throw ClassCastException.
    if (requestCase_ == 1) {
       return (com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes) request_;
    }
    // An unset member reads as its shared default instance and never as null.
    return com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes.getDefaultInstance();
  }
  /**
   * <pre>
   * Set of block items, in pre-serialized (bytes) format.
   * </pre>
   *
   * <code>BlockItemSetBytes block_items = 1;</code>
   */
  @java.lang.Override
  public com.evnovia.hapi.block.internal.protoc.BlockItemSetBytesOrBuilder getBlockItemsOrBuilder() {
    // The immutable message has no field builder, so the OrBuilder view is simply the stored
    // message.
    if (requestCase_ == 1) {
       return (com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes) request_;
    }
    return com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes.getDefaultInstance();
  }

  public static final int END_STREAM_FIELD_NUMBER = 2;
  /**
   * <code>EndStreamBytes end_stream = 2;</code>
   * @return Whether the endStream field is set.
   */
  @java.lang.Override
  public boolean hasEndStream() {
    return requestCase_ == 2;
  }
  /**
   * <code>EndStreamBytes end_stream = 2;</code>
   * @return The endStream.
   */
  @java.lang.Override
  public com.evnovia.hapi.block.internal.protoc.EndStreamBytes getEndStream() {
    // Uses the same guard as getBlockItems: the cast happens only while case 2 is active, and any
    // other case gives the EndStreamBytes default instance.
    if (requestCase_ == 2) {
       return (com.evnovia.hapi.block.internal.protoc.EndStreamBytes) request_;
    }
    return com.evnovia.hapi.block.internal.protoc.EndStreamBytes.getDefaultInstance();
  }
  /**
   * <code>EndStreamBytes end_stream = 2;</code>
   */
  @java.lang.Override
  public com.evnovia.hapi.block.internal.protoc.EndStreamBytesOrBuilder getEndStreamOrBuilder() {
    if (requestCase_ == 2) {
       return (com.evnovia.hapi.block.internal.protoc.EndStreamBytes) request_;
    }
    return com.evnovia.hapi.block.internal.protoc.EndStreamBytes.getDefaultInstance();
  }

  public static final int END_OF_BLOCK_FIELD_NUMBER = 3;
  /**
   * <code>BlockEnd end_of_block = 3;</code>
   * @return Whether the endOfBlock field is set.
   */
  @java.lang.Override
  public boolean hasEndOfBlock() {
    return requestCase_ == 3;
  }
  /**
   * <code>BlockEnd end_of_block = 3;</code>
   * @return The endOfBlock.
   */
  @java.lang.Override
  public org.selvenix.block.api.protoc.BlockEnd getEndOfBlock() {
    // The cast is valid only for case 3. Otherwise the BlockEnd default instance is returned, so
    // callers need no null check.
    if (requestCase_ == 3) {
       return (org.selvenix.block.api.protoc.BlockEnd) request_;
    }
    return org.selvenix.block.api.protoc.BlockEnd.getDefaultInstance();
  }
  /**
   * <code>BlockEnd end_of_block = 3;</code>
   */
  @java.lang.Override
  public org.selvenix.block.api.protoc.BlockEndOrBuilder getEndOfBlockOrBuilder() {
    if (requestCase_ == 3) {
       return (org.selvenix.block.api.protoc.BlockEnd) request_;
    }
    return org.selvenix.block.api.protoc.BlockEnd.getDefaultInstance();
  }

  /**
   * Memo for isInitialized: -1 means not yet checked, 0 false, 1 true. This message declares no
   * required fields, so the first call stores 1 and every call returns true.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // At most one of the three branches can match, so only the active member is written. A message
    // field goes out as a tag byte, a varint length and then the nested bytes; block_items, for
    // example, starts with tag byte 10.
    if (requestCase_ == 1) {
      output.writeMessage(1, (com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes) request_);
    }
    if (requestCase_ == 2) {
      output.writeMessage(2, (com.evnovia.hapi.block.internal.protoc.EndStreamBytes) request_);
    }
    if (requestCase_ == 3) {
      output.writeMessage(3, (org.selvenix.block.api.protoc.BlockEnd) request_);
    }
    // Unknown fields kept from parsing are written after the known member, so data this schema
    // does not describe survives a parse-and-write round trip.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // A memoizedSize of -1 means not yet computed. The message is immutable, so the first result
    // is cached and returned from then on.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // computeMessageSize counts the tag, the length prefix and the body. A block_items body of 200
    // bytes gives 1 tag byte + 2 varint length bytes + 200 = 203.
    if (requestCase_ == 1) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, (com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes) request_);
    }
    if (requestCase_ == 2) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, (com.evnovia.hapi.block.internal.protoc.EndStreamBytes) request_);
    }
    if (requestCase_ == 3) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, (org.selvenix.block.api.protoc.BlockEnd) request_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    // An object that is not an instance of this class goes to the superclass comparison rather
    // than being rejected here.
    if (!(obj instanceof com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes)) {
      return super.equals(obj);
    }
    com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes other = (com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes) obj;

    // Cases are compared first, so a member that was set but is empty never equals an unset
    // request, even though both read as default instances.
    if (!getRequestCase().equals(other.getRequestCase())) return false;
    // Both sides share the same case at this point, so only the active member needs comparing.
    // Case 0 falls through with nothing to check.
    switch (requestCase_) {
      case 1:
        if (!getBlockItems()
            .equals(other.getBlockItems())) return false;
        break;
      case 2:
        if (!getEndStream()
            .equals(other.getEndStream())) return false;
        break;
      case 3:
        if (!getEndOfBlock()
            .equals(other.getEndOfBlock())) return false;
        break;
      case 0:
      default:
    }
    // Unknown fields count toward equality: the same member with different unrecognized data gives
    // messages that are not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // 0 means not yet computed, so a hash that happens to come out as 0 is recomputed on each call
    // instead of being cached.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The hash starts at 41 and folds in, each step with its own prime multiplier, the descriptor,
    // then the active field number and its value, then the unknown fields. An unset request adds
    // nothing between the descriptor step and the unknown-fields step.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    switch (requestCase_) {
      case 1:
        hash = (37 * hash) + BLOCK_ITEMS_FIELD_NUMBER;
        hash = (53 * hash) + getBlockItems().hashCode();
        break;
      case 2:
        hash = (37 * hash) + END_STREAM_FIELD_NUMBER;
        hash = (53 * hash) + getEndStream().hashCode();
        break;
      case 3:
        hash = (37 * hash) + END_OF_BLOCK_FIELD_NUMBER;
        hash = (53 * hash) + getEndOfBlock().hashCode();
        break;
      case 0:
      default:
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The ByteBuffer, ByteString and byte-array overloads hand the data straight to PARSER and
   * report malformed input as InvalidProtocolBufferException.
   */
  public static com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream overloads go through parseWithIOException, which lets a real I/O failure surface as
   * an IOException instead of wrapping it as a protocol error.
   */
  public static com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can share
   * one stream. The protobuf library returns null when the stream is already at its end.
   */
  public static com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Parsing continues until the input reports tag 0, meaning its end or its current limit. A
   * caller that reads this message out of a larger stream must set that limit itself.
   */
  public static com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Every new builder starts from the empty default through toBuilder's shortcut.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from an empty builder and merges in the prototype's active member and unknown fields.
   * The prototype is immutable, so later edits to the builder leave it unchanged.
   */
  public static Builder newBuilder(com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped. Any other message is
    // merged in, carrying over its oneof member and unknown fields.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.AbstractMessage.BuilderParent parent) {
    // A builder with a parent reports its changes to that parent, which lets it sit inside an
    // enclosing builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * In this variant of {@code PublishStreamRequest}, a {@code BlockItemSetBytes} is
   * used instead of a {@code BlockItemSet} to represent a collection of block items.
   * </pre>
   *
   * Protobuf type {@code com.evnovia.hapi.block.internal.PublishStreamRequestBytes}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.block.internal.PublishStreamRequestBytes)
      com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytesOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytesOuterClass.internal_static_com_evnovia_hapi_block_internal_PublishStreamRequestBytes_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytesOuterClass.internal_static_com_evnovia_hapi_block_internal_PublishStreamRequestBytes_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes.class, com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes.Builder.class);
    }

    // Construct using com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes.newBuilder()
    private Builder() {

    }

    /**
     * The parent passed here is told through onChanged whenever this builder's content changes.
     */
    private Builder(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      super(parent);

    }
    @java.lang.Override
    public Builder clear() {
      // The superclass resets the unknown fields. Field builders that already exist are emptied
      // but kept allocated, and dropping the oneof pair leaves no member active.
      super.clear();
      bitField0_ = 0;
      if (blockItemsBuilder_ != null) {
        blockItemsBuilder_.clear();
      }
      if (endStreamBuilder_ != null) {
        endStreamBuilder_.clear();
      }
      if (endOfBlockBuilder_ != null) {
        endOfBlockBuilder_.clear();
      }
      requestCase_ = 0;
      request_ = null;
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytesOuterClass.internal_static_com_evnovia_hapi_block_internal_PublishStreamRequestBytes_descriptor;
    }

    @java.lang.Override
    public com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes getDefaultInstanceForType() {
      return com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes.getDefaultInstance();
    }

    @java.lang.Override
    public com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes build() {
      com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes result = buildPartial();
      // isInitialized on this message always returns true, so build never throws here and returns
      // the same result as buildPartial.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes buildPartial() {
      // Does no validation: the new message takes this builder's unknown fields, and the oneof
      // pair is copied afterwards.
      com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes result = new com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      buildPartialOneofs(result);
      onBuilt();
      return result;
    }

    private void buildPartial0(com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes result) {
      int from_bitField0_ = bitField0_;
    }

    /**
     * Copies the case and the raw value first. If the active case has a field builder, request_ is
     * null in that state, so the value is replaced by that builder's build(). For example, after
     * getBlockItemsBuilder() and some edits, requestCase_ is 1 and request_ is null, so the result
     * takes blockItemsBuilder_.build().
     */
    private void buildPartialOneofs(com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes result) {
      result.requestCase_ = requestCase_;
      result.request_ = this.request_;
      if (requestCase_ == 1 &&
          blockItemsBuilder_ != null) {
        result.request_ = blockItemsBuilder_.build();
      }
      if (requestCase_ == 2 &&
          endStreamBuilder_ != null) {
        result.request_ = endStreamBuilder_.build();
      }
      if (requestCase_ == 3 &&
          endOfBlockBuilder_ != null) {
        result.request_ = endOfBlockBuilder_.build();
      }
    }

    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Uses the typed merge when possible. Any other message type goes through the
      // descriptor-driven merge in the superclass.
      if (other instanceof com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes) {
        return mergeFrom((com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes other) {
      // Merging the default instance changes nothing, so the method returns at once without
      // calling onChanged.
      if (other == com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes.getDefaultInstance()) return this;
      // Only the other message's active member is merged in. If it differs from this builder's
      // member, the merge method replaces the current member instead of combining them.
      // REQUEST_NOT_SET leaves this builder's member as it was.
      switch (other.getRequestCase()) {
        case BLOCK_ITEMS: {
          mergeBlockItems(other.getBlockItems());
          break;
        }
        case END_STREAM: {
          mergeEndStream(other.getEndStream());
          break;
        }
        case END_OF_BLOCK: {
          mergeEndOfBlock(other.getEndOfBlock());
          break;
        }
        case REQUEST_NOT_SET: {
          break;
        }
      }
      // Unknown fields from the other message are added to this builder's own, whatever member was
      // merged.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // The schema has no required fields, so a builder is always considered complete.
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
          // readTag returns 0 at end of input, which ends the loop. Each tag is the field number
          // shifted left three bits plus wire type 2 for length-delimited data: 1<<3|2 = 10,
          // 2<<3|2 = 18, 3<<3|2 = 26.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // Parses the nested bytes into the field builder, so a repeated occurrence of field
              // 1 merges into what was read earlier. internalGetBlockItemsFieldBuilder has already
              // switched the case to 1.
              input.readMessage(
                  internalGetBlockItemsFieldBuilder().getBuilder(),
                  extensionRegistry);
              requestCase_ = 1;
              break;
            } // case 10
            // If several members appear in one input, the one read last becomes the active case,
            // following protobuf's last-one-wins rule for oneofs.
            case 18: {
              input.readMessage(
                  internalGetEndStreamFieldBuilder().getBuilder(),
                  extensionRegistry);
              requestCase_ = 2;
              break;
            } // case 18
            case 26: {
              input.readMessage(
                  internalGetEndOfBlockFieldBuilder().getBuilder(),
                  extensionRegistry);
              requestCase_ = 3;
              break;
            } // case 26
            default: {
              // Fields this schema does not know are kept as unknown fields. parseUnknownField
              // returns false only for an end-group tag, which also stops the loop.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // unwrapIOException gives back the underlying IOException when the protocol error wraps
        // one, so callers see real I/O failures as such.
        throw e.unwrapIOException();
      } finally {
        // Runs on both success and failure, so a parent builder learns about partial content read
        // before an error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * The builder's own copy of the oneof pair. When the active case has a field builder, request_
     * is null and the value lives in that field builder, so the getters check both places.
     */
    private int requestCase_ = 0;
    private java.lang.Object request_;
    public RequestCase
        getRequestCase() {
      return RequestCase.forNumber(
          requestCase_);
    }

    /**
     * Drops the active member, whichever it is. Field builders that already exist are not cleared,
     * but they are ignored while their case is inactive.
     */
    public Builder clearRequest() {
      requestCase_ = 0;
      request_ = null;
      onChanged();
      return this;
    }

    private int bitField0_;

    /**
     * Created on demand by internalGetBlockItemsFieldBuilder. Once it exists, setBlockItems and
     * mergeBlockItems write through it instead of through request_.
     */
    private com.google.protobuf.SingleFieldBuilder<
        com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes, com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes.Builder, com.evnovia.hapi.block.internal.protoc.BlockItemSetBytesOrBuilder> blockItemsBuilder_;
    /**
     * <pre>
     * Set of block items, in pre-serialized (bytes) format.
     * </pre>
     *
     * <code>BlockItemSetBytes block_items = 1;</code>
     * @return Whether the blockItems field is set.
     */
    @java.lang.Override
    public boolean hasBlockItems() {
      return requestCase_ == 1;
    }
    /**
     * <pre>
     * Set of block items, in pre-serialized (bytes) format.
     * </pre>
     *
     * <code>BlockItemSetBytes block_items = 1;</code>
     * @return The blockItems.
     */
    @java.lang.Override
    public com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes getBlockItems() {
      // There are two storage paths. Without a field builder the value is request_ itself; with
      // one, the field builder holds the message. Either way an inactive case reads as the default
      // instance.
      if (blockItemsBuilder_ == null) {
        if (requestCase_ == 1) {
          return (com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes) request_;
        }
        return com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes.getDefaultInstance();
      } else {
        if (requestCase_ == 1) {
          return blockItemsBuilder_.getMessage();
        }
        return com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Set of block items, in pre-serialized (bytes) format.
     * </pre>
     *
     * <code>BlockItemSetBytes block_items = 1;</code>
     */
    public Builder setBlockItems(com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes value) {
      // Setting replaces whatever member was active, because all three members share request_ and
      // requestCase_. On the direct path a null value throws NullPointerException before anything
      // changes.
      if (blockItemsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        request_ = value;
        onChanged();
      } else {
        blockItemsBuilder_.setMessage(value);
      }
      requestCase_ = 1;
      return this;
    }
    /**
     * <pre>
     * Set of block items, in pre-serialized (bytes) format.
     * </pre>
     *
     * <code>BlockItemSetBytes block_items = 1;</code>
     */
    public Builder setBlockItems(
        com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes.Builder builderForValue) {
      // The passed builder is built at once, so later changes to builderForValue do not reach this
      // builder.
      if (blockItemsBuilder_ == null) {
        request_ = builderForValue.build();
        onChanged();
      } else {
        blockItemsBuilder_.setMessage(builderForValue.build());
      }
      requestCase_ = 1;
      return this;
    }
    /**
     * <pre>
     * Set of block items, in pre-serialized (bytes) format.
     * </pre>
     *
     * <code>BlockItemSetBytes block_items = 1;</code>
     */
    public Builder mergeBlockItems(com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes value) {
      // Without a field builder: if block_items is already active and is not the shared default,
      // the current value is copied, value is merged into the copy, and the result is stored.
      // Otherwise value simply replaces request_, because merging into an empty or different
      // member would add nothing.
      if (blockItemsBuilder_ == null) {
        if (requestCase_ == 1 &&
            request_ != com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes.getDefaultInstance()) {
          request_ = com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes.newBuilder((com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes) request_)
              .mergeFrom(value).buildPartial();
        } else {
          request_ = value;
        }
        onChanged();
      } else {
        // With a field builder, an active case merges in place. An inactive case starts fresh from
        // value and drops any content the builder kept from earlier.
        if (requestCase_ == 1) {
          blockItemsBuilder_.mergeFrom(value);
        } else {
          blockItemsBuilder_.setMessage(value);
        }
      }
      requestCase_ = 1;
      return this;
    }
    /**
     * <pre>
     * Set of block items, in pre-serialized (bytes) format.
     * </pre>
     *
     * <code>BlockItemSetBytes block_items = 1;</code>
     */
    public Builder clearBlockItems() {
      // Clears only when block_items is the active member and leaves any other active member
      // alone. An existing field builder is emptied either way.
      if (blockItemsBuilder_ == null) {
        if (requestCase_ == 1) {
          requestCase_ = 0;
          request_ = null;
          onChanged();
        }
      } else {
        if (requestCase_ == 1) {
          requestCase_ = 0;
          request_ = null;
        }
        blockItemsBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * Set of block items, in pre-serialized (bytes) format.
     * </pre>
     *
     * <code>BlockItemSetBytes block_items = 1;</code>
     */
    public com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes.Builder getBlockItemsBuilder() {
      // As a side effect this makes block_items the active member, replacing any other, and hands
      // out a mutable builder whose edits appear in the next build.
      return internalGetBlockItemsFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Set of block items, in pre-serialized (bytes) format.
     * </pre>
     *
     * <code>BlockItemSetBytes block_items = 1;</code>
     */
    @java.lang.Override
    public com.evnovia.hapi.block.internal.protoc.BlockItemSetBytesOrBuilder getBlockItemsOrBuilder() {
      // Returns the live field-builder view when the case is active, so callers see edits that
      // have not been built yet.
      if ((requestCase_ == 1) && (blockItemsBuilder_ != null)) {
        return blockItemsBuilder_.getMessageOrBuilder();
      } else {
        if (requestCase_ == 1) {
          return (com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes) request_;
        }
        return com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * Set of block items, in pre-serialized (bytes) format.
     * </pre>
     *
     * <code>BlockItemSetBytes block_items = 1;</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes, com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes.Builder, com.evnovia.hapi.block.internal.protoc.BlockItemSetBytesOrBuilder>
        internalGetBlockItemsFieldBuilder() {
      // The first call moves the current value into a new SingleFieldBuilder. If another member
      // was active, its value is dropped for the default instance. request_ is then set to null
      // because the field builder now owns the value, and getParentForChildren lets edits on the
      // child reach this builder.
      if (blockItemsBuilder_ == null) {
        if (!(requestCase_ == 1)) {
          request_ = com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes.getDefaultInstance();
        }
        blockItemsBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes, com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes.Builder, com.evnovia.hapi.block.internal.protoc.BlockItemSetBytesOrBuilder>(
                (com.evnovia.hapi.block.internal.protoc.BlockItemSetBytes) request_,
                getParentForChildren(),
                isClean());
        request_ = null;
      }
      // The case is set on every call, even when the field builder already existed, so getting the
      // builder also selects block_items.
      requestCase_ = 1;
      onChanged();
      return blockItemsBuilder_;
    }

    /**
     * Works the same way as blockItemsBuilder_, for case 2: null until first requested, then the
     * owner of the end_stream value.
     */
    private com.google.protobuf.SingleFieldBuilder<
        com.evnovia.hapi.block.internal.protoc.EndStreamBytes, com.evnovia.hapi.block.internal.protoc.EndStreamBytes.Builder, com.evnovia.hapi.block.internal.protoc.EndStreamBytesOrBuilder> endStreamBuilder_;
    /**
     * <code>EndStreamBytes end_stream = 2;</code>
     * @return Whether the endStream field is set.
     */
    @java.lang.Override
    public boolean hasEndStream() {
      return requestCase_ == 2;
    }
    /**
     * <code>EndStreamBytes end_stream = 2;</code>
     * @return The endStream.
     */
    @java.lang.Override
    public com.evnovia.hapi.block.internal.protoc.EndStreamBytes getEndStream() {
      // Reads the field builder if one exists, otherwise request_, and returns the EndStreamBytes
      // default whenever case 2 is not active.
      if (endStreamBuilder_ == null) {
        if (requestCase_ == 2) {
          return (com.evnovia.hapi.block.internal.protoc.EndStreamBytes) request_;
        }
        return com.evnovia.hapi.block.internal.protoc.EndStreamBytes.getDefaultInstance();
      } else {
        if (requestCase_ == 2) {
          return endStreamBuilder_.getMessage();
        }
        return com.evnovia.hapi.block.internal.protoc.EndStreamBytes.getDefaultInstance();
      }
    }
    /**
     * <code>EndStreamBytes end_stream = 2;</code>
     */
    public Builder setEndStream(com.evnovia.hapi.block.internal.protoc.EndStreamBytes value) {
      // Replaces any active member with end_stream. A null value throws on the direct path before
      // any state changes.
      if (endStreamBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        request_ = value;
        onChanged();
      } else {
        endStreamBuilder_.setMessage(value);
      }
      requestCase_ = 2;
      return this;
    }
    /**
     * <code>EndStreamBytes end_stream = 2;</code>
     */
    public Builder setEndStream(
        com.evnovia.hapi.block.internal.protoc.EndStreamBytes.Builder builderForValue) {
      // builderForValue is built right away, so later edits to it are not seen.
      if (endStreamBuilder_ == null) {
        request_ = builderForValue.build();
        onChanged();
      } else {
        endStreamBuilder_.setMessage(builderForValue.build());
      }
      requestCase_ = 2;
      return this;
    }
    /**
     * <code>EndStreamBytes end_stream = 2;</code>
     */
    public Builder mergeEndStream(com.evnovia.hapi.block.internal.protoc.EndStreamBytes value) {
      // Follows the rule of mergeBlockItems: a non-default active end_stream is copied and value
      // is merged into the copy; otherwise value replaces request_, discarding a different active
      // member.
      if (endStreamBuilder_ == null) {
        if (requestCase_ == 2 &&
            request_ != com.evnovia.hapi.block.internal.protoc.EndStreamBytes.getDefaultInstance()) {
          request_ = com.evnovia.hapi.block.internal.protoc.EndStreamBytes.newBuilder((com.evnovia.hapi.block.internal.protoc.EndStreamBytes) request_)
              .mergeFrom(value).buildPartial();
        } else {
          request_ = value;
        }
        onChanged();
      } else {
        // An active case merges into the field builder's current message, and an inactive one
        // resets the field builder to value.
        if (requestCase_ == 2) {
          endStreamBuilder_.mergeFrom(value);
        } else {
          endStreamBuilder_.setMessage(value);
        }
      }
      requestCase_ = 2;
      return this;
    }
    /**
     * <code>EndStreamBytes end_stream = 2;</code>
     */
    public Builder clearEndStream() {
      // Does nothing unless end_stream is the active member, apart from emptying an existing field
      // builder.
      if (endStreamBuilder_ == null) {
        if (requestCase_ == 2) {
          requestCase_ = 0;
          request_ = null;
          onChanged();
        }
      } else {
        if (requestCase_ == 2) {
          requestCase_ = 0;
          request_ = null;
        }
        endStreamBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>EndStreamBytes end_stream = 2;</code>
     */
    public com.evnovia.hapi.block.internal.protoc.EndStreamBytes.Builder getEndStreamBuilder() {
      // Selects end_stream as a side effect and returns a builder whose edits are picked up by
      // buildPartialOneofs.
      return internalGetEndStreamFieldBuilder().getBuilder();
    }
    /**
     * <code>EndStreamBytes end_stream = 2;</code>
     */
    @java.lang.Override
    public com.evnovia.hapi.block.internal.protoc.EndStreamBytesOrBuilder getEndStreamOrBuilder() {
      // Prefers the field builder's live view while case 2 is active.
      if ((requestCase_ == 2) && (endStreamBuilder_ != null)) {
        return endStreamBuilder_.getMessageOrBuilder();
      } else {
        if (requestCase_ == 2) {
          return (com.evnovia.hapi.block.internal.protoc.EndStreamBytes) request_;
        }
        return com.evnovia.hapi.block.internal.protoc.EndStreamBytes.getDefaultInstance();
      }
    }
    /**
     * <code>EndStreamBytes end_stream = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        com.evnovia.hapi.block.internal.protoc.EndStreamBytes, com.evnovia.hapi.block.internal.protoc.EndStreamBytes.Builder, com.evnovia.hapi.block.internal.protoc.EndStreamBytesOrBuilder>
        internalGetEndStreamFieldBuilder() {
      // If case 2 is not active, the field builder starts from the EndStreamBytes default
      // instance, so it never casts another member's value. request_ is then nulled because the
      // field builder holds the message.
      if (endStreamBuilder_ == null) {
        if (!(requestCase_ == 2)) {
          request_ = com.evnovia.hapi.block.internal.protoc.EndStreamBytes.getDefaultInstance();
        }
        endStreamBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            com.evnovia.hapi.block.internal.protoc.EndStreamBytes, com.evnovia.hapi.block.internal.protoc.EndStreamBytes.Builder, com.evnovia.hapi.block.internal.protoc.EndStreamBytesOrBuilder>(
                (com.evnovia.hapi.block.internal.protoc.EndStreamBytes) request_,
                getParentForChildren(),
                isClean());
        request_ = null;
      }
      // Called from mergeFrom's tag-18 branch as well, so parsing field 2 also makes end_stream
      // the active member.
      requestCase_ = 2;
      onChanged();
      return endStreamBuilder_;
    }

    /**
     * The block-end counterpart of the other two field builders, used only while case 3 is active.
     */
    private com.google.protobuf.SingleFieldBuilder<
        org.selvenix.block.api.protoc.BlockEnd, org.selvenix.block.api.protoc.BlockEnd.Builder, org.selvenix.block.api.protoc.BlockEndOrBuilder> endOfBlockBuilder_;
    /**
     * <code>BlockEnd end_of_block = 3;</code>
     * @return Whether the endOfBlock field is set.
     */
    @java.lang.Override
    public boolean hasEndOfBlock() {
      return requestCase_ == 3;
    }
    /**
     * <code>BlockEnd end_of_block = 3;</code>
     * @return The endOfBlock.
     */
    @java.lang.Override
    public org.selvenix.block.api.protoc.BlockEnd getEndOfBlock() {
      // Follows the pattern of the other getters: field builder first, else request_, else the
      // BlockEnd default instance when case 3 is not active.
      if (endOfBlockBuilder_ == null) {
        if (requestCase_ == 3) {
          return (org.selvenix.block.api.protoc.BlockEnd) request_;
        }
        return org.selvenix.block.api.protoc.BlockEnd.getDefaultInstance();
      } else {
        if (requestCase_ == 3) {
          return endOfBlockBuilder_.getMessage();
        }
        return org.selvenix.block.api.protoc.BlockEnd.getDefaultInstance();
      }
    }
    /**
     * <code>BlockEnd end_of_block = 3;</code>
     */
    public Builder setEndOfBlock(org.selvenix.block.api.protoc.BlockEnd value) {
      // Makes end_of_block the active member and discards whatever was stored before. A null value
      // is rejected on the direct path.
      if (endOfBlockBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        request_ = value;
        onChanged();
      } else {
        endOfBlockBuilder_.setMessage(value);
      }
      requestCase_ = 3;
      return this;
    }
    /**
     * <code>BlockEnd end_of_block = 3;</code>
     */
    public Builder setEndOfBlock(
        org.selvenix.block.api.protoc.BlockEnd.Builder builderForValue) {
      // The builder argument is built immediately, so this builder holds a fixed copy.
      if (endOfBlockBuilder_ == null) {
        request_ = builderForValue.build();
        onChanged();
      } else {
        endOfBlockBuilder_.setMessage(builderForValue.build());
      }
      requestCase_ = 3;
      return this;
    }
    /**
     * <code>BlockEnd end_of_block = 3;</code>
     */
    public Builder mergeEndOfBlock(org.selvenix.block.api.protoc.BlockEnd value) {
      // A non-default active end_of_block is copied and value is merged into the copy. Any other
      // state stores value directly, replacing a member of another case.
      if (endOfBlockBuilder_ == null) {
        if (requestCase_ == 3 &&
            request_ != org.selvenix.block.api.protoc.BlockEnd.getDefaultInstance()) {
          request_ = org.selvenix.block.api.protoc.BlockEnd.newBuilder((org.selvenix.block.api.protoc.BlockEnd) request_)
              .mergeFrom(value).buildPartial();
        } else {
          request_ = value;
        }
        onChanged();
      } else {
        // With a field builder, case 3 merges in place and any other case resets the field builder
        // to value.
        if (requestCase_ == 3) {
          endOfBlockBuilder_.mergeFrom(value);
        } else {
          endOfBlockBuilder_.setMessage(value);
        }
      }
      requestCase_ = 3;
      return this;
    }
    /**
     * <code>BlockEnd end_of_block = 3;</code>
     */
    public Builder clearEndOfBlock() {
      // Leaves a different active member untouched and clears the oneof only when case 3 is
      // active.
      if (endOfBlockBuilder_ == null) {
        if (requestCase_ == 3) {
          requestCase_ = 0;
          request_ = null;
          onChanged();
        }
      } else {
        if (requestCase_ == 3) {
          requestCase_ = 0;
          request_ = null;
        }
        endOfBlockBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>BlockEnd end_of_block = 3;</code>
     */
    public org.selvenix.block.api.protoc.BlockEnd.Builder getEndOfBlockBuilder() {
      // Makes end_of_block the active member as a side effect and returns its mutable builder.
      return internalGetEndOfBlockFieldBuilder().getBuilder();
    }
    /**
     * <code>BlockEnd end_of_block = 3;</code>
     */
    @java.lang.Override
    public org.selvenix.block.api.protoc.BlockEndOrBuilder getEndOfBlockOrBuilder() {
      // The live view is used only when both case 3 is active and a field builder exists.
      if ((requestCase_ == 3) && (endOfBlockBuilder_ != null)) {
        return endOfBlockBuilder_.getMessageOrBuilder();
      } else {
        if (requestCase_ == 3) {
          return (org.selvenix.block.api.protoc.BlockEnd) request_;
        }
        return org.selvenix.block.api.protoc.BlockEnd.getDefaultInstance();
      }
    }
    /**
     * <code>BlockEnd end_of_block = 3;</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        org.selvenix.block.api.protoc.BlockEnd, org.selvenix.block.api.protoc.BlockEnd.Builder, org.selvenix.block.api.protoc.BlockEndOrBuilder>
        internalGetEndOfBlockFieldBuilder() {
      // Seeds the field builder from the current value, or from the BlockEnd default when another
      // case is active, then hands ownership of the value to it.
      if (endOfBlockBuilder_ == null) {
        if (!(requestCase_ == 3)) {
          request_ = org.selvenix.block.api.protoc.BlockEnd.getDefaultInstance();
        }
        endOfBlockBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            org.selvenix.block.api.protoc.BlockEnd, org.selvenix.block.api.protoc.BlockEnd.Builder, org.selvenix.block.api.protoc.BlockEndOrBuilder>(
                (org.selvenix.block.api.protoc.BlockEnd) request_,
                getParentForChildren(),
                isClean());
        request_ = null;
      }
      // mergeFrom's tag-26 branch relies on this to select end_of_block before reading its bytes.
      requestCase_ = 3;
      onChanged();
      return endOfBlockBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.block.internal.PublishStreamRequestBytes)
  }

  // @@protoc_insertion_point(class_scope:com.evnovia.hapi.block.internal.PublishStreamRequestBytes)
  private static final com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes DEFAULT_INSTANCE;
  static {
    // Built with the no-argument constructor, so it has no active member. newBuilder, toBuilder
    // and every getDefaultInstance method hand out this one shared object or start from it.
    DEFAULT_INSTANCE = new com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes();
  }

  public static com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Keeps no state of its own; each parse uses a fresh builder, so this single instance serves all
   * the parseFrom overloads.
   */
  private static final com.google.protobuf.Parser<PublishStreamRequestBytes>
      PARSER = new com.google.protobuf.AbstractParser<PublishStreamRequestBytes>() {
    @java.lang.Override
    public PublishStreamRequestBytes parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Starts from an empty builder and merges the whole input into it.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On malformed input the exception carries what was read so far, built as a partial
        // message without validation.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // A missing-required-field failure is reported as a protocol error, so callers catch a
        // single exception type.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Plain I/O errors are wrapped as well, again with the partial message attached.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check, which build would add nothing to here because
      // isInitialized always returns true.
      return builder.buildPartial();
    }
  };

  /**
   * Returns the same instance that every parseFrom uses, for APIs that take a Parser object.
   */
  public static com.google.protobuf.Parser<PublishStreamRequestBytes> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<PublishStreamRequestBytes> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytes getDefaultInstanceForType() {
    // Returns the same shared empty message as getDefaultInstance, for code that only has an
    // instance in hand.
    return DEFAULT_INSTANCE;
  }

}
