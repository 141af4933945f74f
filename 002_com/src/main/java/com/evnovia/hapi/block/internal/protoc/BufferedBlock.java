package com.evnovia.hapi.block.internal.protoc;

/**
 * <pre>
 * A Proto serialized Block buffered pending acknowledgement
 * </pre>
 *
 * Protobuf type {@code com.evnovia.hapi.block.internal.BufferedBlock}
 */
public final class BufferedBlock extends
    com.google.protobuf.GeneratedMessage implements
    BufferedBlockOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Checks at class load that the protobuf runtime is compatible with this class, so a mismatch
    // fails here rather than at first use.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      4,
      34,
      0,
      "",
      "BufferedBlock");
  }
  // Use BufferedBlock.newBuilder() to construct.
  private BufferedBlock(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  private BufferedBlock() {
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return BlockBuffer.internal_static_com_evnovia_hapi_block_internal_BufferedBlock_descriptor;
  }

  @java.lang.Override
  public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
    return BlockBuffer.internal_static_com_evnovia_hapi_block_internal_BufferedBlock_descriptor;
  }

  @java.lang.Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflection accessors for this class and its Builder on first use.
    return BlockBuffer.internal_static_com_evnovia_hapi_block_internal_BufferedBlock_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            BufferedBlock.class, BufferedBlock.Builder.class);
  }

  private int bitField0_;
  public static final int BLOCK_NUMBER_FIELD_NUMBER = 1;
  private long blockNumber_ = 0L;
  /**
   * <pre>
   * The block number of this block in the block stream
   * </pre>
   *
   * <code>int64 block_number = 1;</code>
   * @return The blockNumber.
   */
  @java.lang.Override
  public long getBlockNumber() {
    // Returns 0 both when the field is unset and when it was set to 0.
    return blockNumber_;
  }

  public static final int CLOSED_TIMESTAMP_FIELD_NUMBER = 2;
  private com.evretor.api.proto.java.Timestamp closedTimestamp_;
  /**
   * <pre>
   * The timestamp when this block was marked closed.
   * </pre>
   *
   * <code>optional .proto.Timestamp closed_timestamp = 2;</code>
   * @return Whether the closedTimestamp field is set.
   */
  @java.lang.Override
  public boolean hasClosedTimestamp() {
    // Message bit 0x01 means the closed timestamp is present; buildPartial0 maps builder bit 0x02
    // onto it.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <pre>
   * The timestamp when this block was marked closed.
   * </pre>
   *
   * <code>optional .proto.Timestamp closed_timestamp = 2;</code>
   * @return The closedTimestamp.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.Timestamp getClosedTimestamp() {
    // Never returns null: an unset field yields the default Timestamp, so use hasClosedTimestamp
    // to tell absence apart.
    return closedTimestamp_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : closedTimestamp_;
  }
  /**
   * <pre>
   * The timestamp when this block was marked closed.
   * </pre>
   *
   * <code>optional .proto.Timestamp closed_timestamp = 2;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.TimestampOrBuilder getClosedTimestampOrBuilder() {
    return closedTimestamp_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : closedTimestamp_;
  }

  public static final int IS_PROOF_SENT_FIELD_NUMBER = 3;
  private boolean isProofSent_ = false;
  /**
   * <pre>
   * Has the proof for this block been sent
   * </pre>
   *
   * <code>bool is_proof_sent = 3;</code>
   * @return The isProofSent.
   */
  @java.lang.Override
  public boolean getIsProofSent() {
    return isProofSent_;
  }

  public static final int IS_ACKNOWLEDGED_FIELD_NUMBER = 4;
  private boolean isAcknowledged_ = false;
  /**
   * <pre>
   * Has this block been acknowledged.
   * </pre>
   *
   * <code>bool is_acknowledged = 4;</code>
   * @return The isAcknowledged.
   */
  @java.lang.Override
  public boolean getIsAcknowledged() {
    return isAcknowledged_;
  }

  public static final int BLOCK_FIELD_NUMBER = 5;
  private com.evnovia.hapi.block.internal.protoc.BlockBytes block_;
  /**
   * <pre>
   * The serialized block.
   * </pre>
   *
   * <code>optional .com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
   * @return Whether the block field is set.
   */
  @java.lang.Override
  public boolean hasBlock() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <pre>
   * The serialized block.
   * </pre>
   *
   * <code>optional .com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
   * @return The block.
   */
  @java.lang.Override
  public com.evnovia.hapi.block.internal.protoc.BlockBytes getBlock() {
    // Never returns null: an unset block yields the default BlockBytes, so use hasBlock to tell
    // absence apart.
    return block_ == null ? com.evnovia.hapi.block.internal.protoc.BlockBytes.getDefaultInstance() : block_;
  }
  /**
   * <pre>
   * The serialized block.
   * </pre>
   *
   * <code>optional .com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
   */
  @java.lang.Override
  public com.evnovia.hapi.block.internal.protoc.BlockBytesOrBuilder getBlockOrBuilder() {
    return block_ == null ? com.evnovia.hapi.block.internal.protoc.BlockBytes.getDefaultInstance() : block_;
  }

  public static final int OPENED_TIMESTAMP_FIELD_NUMBER = 6;
  private com.evretor.api.proto.java.Timestamp openedTimestamp_;
  /**
   * <pre>
   * The timestamp when this block was opened.
   * </pre>
   *
   * <code>optional .proto.Timestamp opened_timestamp = 6;</code>
   * @return Whether the openedTimestamp field is set.
   */
  @java.lang.Override
  public boolean hasOpenedTimestamp() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <pre>
   * The timestamp when this block was opened.
   * </pre>
   *
   * <code>optional .proto.Timestamp opened_timestamp = 6;</code>
   * @return The openedTimestamp.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.Timestamp getOpenedTimestamp() {
    // Never returns null: an unset field yields the default Timestamp, so use hasOpenedTimestamp
    // to tell absence apart.
    return openedTimestamp_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : openedTimestamp_;
  }
  /**
   * <pre>
   * The timestamp when this block was opened.
   * </pre>
   *
   * <code>optional .proto.Timestamp opened_timestamp = 6;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.TimestampOrBuilder getOpenedTimestampOrBuilder() {
    return openedTimestamp_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : openedTimestamp_;
  }

  /**
   * -1 means not yet checked, 1 initialized, 0 not initialized. With no required fields, the check
   * always ends in 1.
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
    // Scalar fields are written only when they differ from their default, so a block number of 0
    // or a false flag looks the same on the wire as an unset field. Message fields are written
    // whenever their presence bit is set, even if their content is empty.
    if (blockNumber_ != 0L) {
      output.writeInt64(1, blockNumber_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(2, getClosedTimestamp());
    }
    if (isProofSent_ != false) {
      output.writeBool(3, isProofSent_);
    }
    if (isAcknowledged_ != false) {
      output.writeBool(4, isAcknowledged_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(5, getBlock());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeMessage(6, getOpenedTimestamp());
    }
    // Fields go out in ascending field number, followed by any unknown fields kept from parsing.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // Memoized because the message is immutable; -1 means not yet computed. The conditions below
    // must match writeTo exactly, or a length prefix written by an enclosing message would
    // disagree with the bytes that follow.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (blockNumber_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(1, blockNumber_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getClosedTimestamp());
    }
    if (isProofSent_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(3, isProofSent_);
    }
    if (isAcknowledged_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(4, isAcknowledged_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, getBlock());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, getOpenedTimestamp());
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
    // Objects of other types are left to the superclass comparison.
    if (!(obj instanceof BufferedBlock)) {
      return super.equals(obj);
    }
    BufferedBlock other = (BufferedBlock) obj;

    if (getBlockNumber()
        != other.getBlockNumber()) return false;
    // Presence is compared before value, so an unset timestamp and an explicitly set default
    // timestamp make two messages unequal. Scalars are compared by value only.
    if (hasClosedTimestamp() != other.hasClosedTimestamp()) return false;
    if (hasClosedTimestamp()) {
      if (!getClosedTimestamp()
          .equals(other.getClosedTimestamp())) return false;
    }
    if (getIsProofSent()
        != other.getIsProofSent()) return false;
    if (getIsAcknowledged()
        != other.getIsAcknowledged()) return false;
    if (hasBlock() != other.hasBlock()) return false;
    if (hasBlock()) {
      if (!getBlock()
          .equals(other.getBlock())) return false;
    }
    if (hasOpenedTimestamp() != other.hasOpenedTimestamp()) return false;
    if (hasOpenedTimestamp()) {
      if (!getOpenedTimestamp()
          .equals(other.getOpenedTimestamp())) return false;
    }
    // Unknown fields take part in equality, so two messages that differ only in unrecognised data
    // are unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // Zero means not yet computed, so a hash that really comes out as zero is recomputed on each
    // call but stays correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Scalar fields are always mixed in, message fields only when present. This matches equals,
    // which compares message fields by presence first.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + BLOCK_NUMBER_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getBlockNumber());
    if (hasClosedTimestamp()) {
      hash = (37 * hash) + CLOSED_TIMESTAMP_FIELD_NUMBER;
      hash = (53 * hash) + getClosedTimestamp().hashCode();
    }
    hash = (37 * hash) + IS_PROOF_SENT_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getIsProofSent());
    hash = (37 * hash) + IS_ACKNOWLEDGED_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getIsAcknowledged());
    if (hasBlock()) {
      hash = (37 * hash) + BLOCK_FIELD_NUMBER;
      hash = (53 * hash) + getBlock().hashCode();
    }
    if (hasOpenedTimestamp()) {
      hash = (37 * hash) + OPENED_TIMESTAMP_FIELD_NUMBER;
      hash = (53 * hash) + getOpenedTimestamp().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static BufferedBlock parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BufferedBlock parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BufferedBlock parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BufferedBlock parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BufferedBlock parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BufferedBlock parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BufferedBlock parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static BufferedBlock parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static BufferedBlock parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static BufferedBlock parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static BufferedBlock parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static BufferedBlock parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts empty and merges the prototype, so default-valued scalars in the prototype leave the
   * new builder's bits for them unset.
   */
  public static Builder newBuilder(BufferedBlock prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so a plain new builder is enough.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * A Proto serialized Block buffered pending acknowledgement
   * </pre>
   *
   * Protobuf type {@code com.evnovia.hapi.block.internal.BufferedBlock}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      BufferedBlockOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return BlockBuffer.internal_static_com_evnovia_hapi_block_internal_BufferedBlock_descriptor;
    }

    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return BlockBuffer.internal_static_com_evnovia_hapi_block_internal_BufferedBlock_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              BufferedBlock.class, BufferedBlock.Builder.class);
    }

    // Construct using BufferedBlock.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * With alwaysUseFieldBuilders on, the three nested builders are created eagerly instead of on
     * first use.
     */
    private void maybeForceBuilderInitialization() {
      if (BufferedBlock.alwaysUseFieldBuilders) {
        internalGetClosedTimestampFieldBuilder();
        internalGetBlockFieldBuilder();
        internalGetOpenedTimestampFieldBuilder();
      }
    }
    /**
     * Nested builders are disposed and dropped so they stop notifying this builder, and every
     * presence bit is cleared.
     */
    @java.lang.Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      blockNumber_ = 0L;
      closedTimestamp_ = null;
      if (closedTimestampBuilder_ != null) {
        closedTimestampBuilder_.dispose();
        closedTimestampBuilder_ = null;
      }
      isProofSent_ = false;
      isAcknowledged_ = false;
      block_ = null;
      if (blockBuilder_ != null) {
        blockBuilder_.dispose();
        blockBuilder_ = null;
      }
      openedTimestamp_ = null;
      if (openedTimestampBuilder_ != null) {
        openedTimestampBuilder_.dispose();
        openedTimestampBuilder_ = null;
      }
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return BlockBuffer.internal_static_com_evnovia_hapi_block_internal_BufferedBlock_descriptor;
    }

    @java.lang.Override
    public BufferedBlock getDefaultInstanceForType() {
      return BufferedBlock.getDefaultInstance();
    }

    @java.lang.Override
    public BufferedBlock build() {
      // The exception below cannot be thrown for this message, since isInitialized always returns
      // true.
      BufferedBlock result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public BufferedBlock buildPartial() {
      BufferedBlock result = new BufferedBlock(this);
      // With no bit set, every field keeps its default, so the copy step is skipped.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * The builder and the message number their presence bits differently. The builder keeps one
     * bit per field: 0x01 block number, 0x02 closed timestamp, 0x04 proof sent, 0x08 acknowledged,
     * 0x10 block and 0x20 opened timestamp. The message keeps bits only for its three message
     * fields: 0x01 closed timestamp, 0x02 block and 0x04 opened timestamp. This method translates
     * one layout into the other; for example, builder bits 0x32 become message bits 0x07.
     */
    private void buildPartial0(BufferedBlock result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.blockNumber_ = blockNumber_;
      }
      // Only message-typed fields carry a presence bit in the result. Scalars are copied by value,
      // and their absence is just their default.
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000002) != 0)) {
        // When a nested builder exists it owns the value, so the result takes its built snapshot;
        // otherwise the plain field is used.
        result.closedTimestamp_ = closedTimestampBuilder_ == null
            ? closedTimestamp_
            : closedTimestampBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.isProofSent_ = isProofSent_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        result.isAcknowledged_ = isAcknowledged_;
      }
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.block_ = blockBuilder_ == null
            ? block_
            : blockBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        result.openedTimestamp_ = openedTimestampBuilder_ == null
            ? openedTimestamp_
            : openedTimestampBuilder_.build();
        to_bitField0_ |= 0x00000004;
      }
      // The result comes from the constructor with no bits set, so this leaves exactly the
      // translated presence bits.
      result.bitField0_ |= to_bitField0_;
    }

    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof BufferedBlock) {
        return mergeFrom((BufferedBlock)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Identity check against the shared default instance, since merging it would change nothing.
     */
    public Builder mergeFrom(BufferedBlock other) {
      if (other == BufferedBlock.getDefaultInstance()) return this;
      // Scalars are copied only when non-default, so a merge cannot reset a set block number to 0
      // or a set flag to false. Message fields are merged into the existing value rather than
      // replacing it.
      if (other.getBlockNumber() != 0L) {
        setBlockNumber(other.getBlockNumber());
      }
      if (other.hasClosedTimestamp()) {
        mergeClosedTimestamp(other.getClosedTimestamp());
      }
      if (other.getIsProofSent() != false) {
        setIsProofSent(other.getIsProofSent());
      }
      if (other.getIsAcknowledged() != false) {
        setIsAcknowledged(other.getIsAcknowledged());
      }
      if (other.hasBlock()) {
        mergeBlock(other.getBlock());
      }
      if (other.hasOpenedTimestamp()) {
        mergeOpenedTimestamp(other.getOpenedTimestamp());
      }
      // Unknown fields from the other message are added to this builder's.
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
      // Fails before reading anything; callers without extensions must pass an empty registry, not
      // null.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left by three, OR-ed with the wire type. 8 is
          // field 1 as a varint, 18 is field 2 length-delimited, 24 and 32 are fields 3 and 4 as
          // varints, and 42 and 50 are fields 5 and 6 length-delimited. Tag 0 means the input is
          // exhausted.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              blockNumber_ = input.readInt64();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 18: {
              // A repeated occurrence of field 2 merges into the same nested builder rather than
              // replacing it. Scalar fields simply keep the last value read.
              input.readMessage(
                  internalGetClosedTimestampFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 24: {
              isProofSent_ = input.readBool();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            case 32: {
              isAcknowledged_ = input.readBool();
              bitField0_ |= 0x00000008;
              break;
            } // case 32
            case 42: {
              input.readMessage(
                  internalGetBlockFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000010;
              break;
            } // case 42
            case 50: {
              input.readMessage(
                  internalGetOpenedTimestampFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000020;
              break;
            } // case 50
            // Unrecognised fields are kept as unknown fields, so they survive a re-serialization.
            // parseUnknownField returns false only on an end-group tag, which ends this message.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Unwraps an IOException that parsing carried inside an InvalidProtocolBufferException, so
        // the caller sees the original I/O failure.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder is told about whatever fields were
        // already read.
        onChanged();
      } // finally
      return this;
    }
    private int bitField0_;

    private long blockNumber_ ;
    /**
     * <pre>
     * The block number of this block in the block stream
     * </pre>
     *
     * <code>int64 block_number = 1;</code>
     * @return The blockNumber.
     */
    @java.lang.Override
    public long getBlockNumber() {
      return blockNumber_;
    }
    /**
     * <pre>
     * The block number of this block in the block stream
     * </pre>
     *
     * <code>int64 block_number = 1;</code>
     * @param value The blockNumber to set.
     * @return This builder for chaining.
     */
    public Builder setBlockNumber(long value) {

      blockNumber_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The block number of this block in the block stream
     * </pre>
     *
     * <code>int64 block_number = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearBlockNumber() {
      // Clears both the presence bit and the value.
      bitField0_ = (bitField0_ & ~0x00000001);
      blockNumber_ = 0L;
      onChanged();
      return this;
    }

    private com.evretor.api.proto.java.Timestamp closedTimestamp_;
    private com.google.protobuf.SingleFieldBuilder<
        com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder> closedTimestampBuilder_;
    /**
     * <pre>
     * The timestamp when this block was marked closed.
     * </pre>
     *
     * <code>optional .proto.Timestamp closed_timestamp = 2;</code>
     * @return Whether the closedTimestamp field is set.
     */
    public boolean hasClosedTimestamp() {
      // Builder bit 0x02, unlike bit 0x01 in the built message.
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * The timestamp when this block was marked closed.
     * </pre>
     *
     * <code>optional .proto.Timestamp closed_timestamp = 2;</code>
     * @return The closedTimestamp.
     */
    public com.evretor.api.proto.java.Timestamp getClosedTimestamp() {
      if (closedTimestampBuilder_ == null) {
        return closedTimestamp_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : closedTimestamp_;
      } else {
        return closedTimestampBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * The timestamp when this block was marked closed.
     * </pre>
     *
     * <code>optional .proto.Timestamp closed_timestamp = 2;</code>
     */
    public Builder setClosedTimestamp(com.evretor.api.proto.java.Timestamp value) {
      if (closedTimestampBuilder_ == null) {
        // On the plain-field path a null value is rejected before anything changes.
        if (value == null) {
          throw new NullPointerException();
        }
        closedTimestamp_ = value;
      } else {
        closedTimestampBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The timestamp when this block was marked closed.
     * </pre>
     *
     * <code>optional .proto.Timestamp closed_timestamp = 2;</code>
     */
    public Builder setClosedTimestamp(
        com.evretor.api.proto.java.Timestamp.Builder builderForValue) {
      if (closedTimestampBuilder_ == null) {
        // The argument builder is built once here, so later changes to it do not reach this
        // builder.
        closedTimestamp_ = builderForValue.build();
      } else {
        closedTimestampBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The timestamp when this block was marked closed.
     * </pre>
     *
     * <code>optional .proto.Timestamp closed_timestamp = 2;</code>
     */
    public Builder mergeClosedTimestamp(com.evretor.api.proto.java.Timestamp value) {
      // Merges field by field only when a non-default value is already present; an unset or
      // default value is replaced outright by the argument.
      if (closedTimestampBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0) &&
          closedTimestamp_ != null &&
          closedTimestamp_ != com.evretor.api.proto.java.Timestamp.getDefaultInstance()) {
          getClosedTimestampBuilder().mergeFrom(value);
        } else {
          closedTimestamp_ = value;
        }
      } else {
        closedTimestampBuilder_.mergeFrom(value);
      }
      if (closedTimestamp_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * The timestamp when this block was marked closed.
     * </pre>
     *
     * <code>optional .proto.Timestamp closed_timestamp = 2;</code>
     */
    public Builder clearClosedTimestamp() {
      bitField0_ = (bitField0_ & ~0x00000002);
      closedTimestamp_ = null;
      if (closedTimestampBuilder_ != null) {
        closedTimestampBuilder_.dispose();
        closedTimestampBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The timestamp when this block was marked closed.
     * </pre>
     *
     * <code>optional .proto.Timestamp closed_timestamp = 2;</code>
     */
    public com.evretor.api.proto.java.Timestamp.Builder getClosedTimestampBuilder() {
      // Marks the field present as soon as the nested builder is requested, even if the caller
      // never changes it. Building then yields a present, default-valued timestamp.
      bitField0_ |= 0x00000002;
      onChanged();
      return internalGetClosedTimestampFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The timestamp when this block was marked closed.
     * </pre>
     *
     * <code>optional .proto.Timestamp closed_timestamp = 2;</code>
     */
    public com.evretor.api.proto.java.TimestampOrBuilder getClosedTimestampOrBuilder() {
      if (closedTimestampBuilder_ != null) {
        return closedTimestampBuilder_.getMessageOrBuilder();
      } else {
        return closedTimestamp_ == null ?
            com.evretor.api.proto.java.Timestamp.getDefaultInstance() : closedTimestamp_;
      }
    }
    /**
     * <pre>
     * The timestamp when this block was marked closed.
     * </pre>
     *
     * <code>optional .proto.Timestamp closed_timestamp = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder> 
        internalGetClosedTimestampFieldBuilder() {
      // Created lazily and seeded with the current value. The plain field is then nulled, so only
      // the nested builder holds the value from here on, and the getters and setters above consult
      // the nested builder first.
      if (closedTimestampBuilder_ == null) {
        closedTimestampBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder>(
                getClosedTimestamp(),
                getParentForChildren(),
                isClean());
        closedTimestamp_ = null;
      }
      return closedTimestampBuilder_;
    }

    private boolean isProofSent_ ;
    /**
     * <pre>
     * Has the proof for this block been sent
     * </pre>
     *
     * <code>bool is_proof_sent = 3;</code>
     * @return The isProofSent.
     */
    @java.lang.Override
    public boolean getIsProofSent() {
      return isProofSent_;
    }
    /**
     * <pre>
     * Has the proof for this block been sent
     * </pre>
     *
     * <code>bool is_proof_sent = 3;</code>
     * @param value The isProofSent to set.
     * @return This builder for chaining.
     */
    public Builder setIsProofSent(boolean value) {

      isProofSent_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Has the proof for this block been sent
     * </pre>
     *
     * <code>bool is_proof_sent = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsProofSent() {
      bitField0_ = (bitField0_ & ~0x00000004);
      isProofSent_ = false;
      onChanged();
      return this;
    }

    private boolean isAcknowledged_ ;
    /**
     * <pre>
     * Has this block been acknowledged.
     * </pre>
     *
     * <code>bool is_acknowledged = 4;</code>
     * @return The isAcknowledged.
     */
    @java.lang.Override
    public boolean getIsAcknowledged() {
      return isAcknowledged_;
    }
    /**
     * <pre>
     * Has this block been acknowledged.
     * </pre>
     *
     * <code>bool is_acknowledged = 4;</code>
     * @param value The isAcknowledged to set.
     * @return This builder for chaining.
     */
    public Builder setIsAcknowledged(boolean value) {

      isAcknowledged_ = value;
      bitField0_ |= 0x00000008;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Has this block been acknowledged.
     * </pre>
     *
     * <code>bool is_acknowledged = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsAcknowledged() {
      bitField0_ = (bitField0_ & ~0x00000008);
      isAcknowledged_ = false;
      onChanged();
      return this;
    }

    private com.evnovia.hapi.block.internal.protoc.BlockBytes block_;
    private com.google.protobuf.SingleFieldBuilder<
        com.evnovia.hapi.block.internal.protoc.BlockBytes, com.evnovia.hapi.block.internal.protoc.BlockBytes.Builder, com.evnovia.hapi.block.internal.protoc.BlockBytesOrBuilder> blockBuilder_;
    /**
     * <pre>
     * The serialized block.
     * </pre>
     *
     * <code>optional .com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
     * @return Whether the block field is set.
     */
    public boolean hasBlock() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     * The serialized block.
     * </pre>
     *
     * <code>optional .com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
     * @return The block.
     */
    public com.evnovia.hapi.block.internal.protoc.BlockBytes getBlock() {
      if (blockBuilder_ == null) {
        return block_ == null ? com.evnovia.hapi.block.internal.protoc.BlockBytes.getDefaultInstance() : block_;
      } else {
        return blockBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * The serialized block.
     * </pre>
     *
     * <code>optional .com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
     */
    public Builder setBlock(com.evnovia.hapi.block.internal.protoc.BlockBytes value) {
      if (blockBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        block_ = value;
      } else {
        blockBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The serialized block.
     * </pre>
     *
     * <code>optional .com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
     */
    public Builder setBlock(
        com.evnovia.hapi.block.internal.protoc.BlockBytes.Builder builderForValue) {
      if (blockBuilder_ == null) {
        block_ = builderForValue.build();
      } else {
        blockBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The serialized block.
     * </pre>
     *
     * <code>optional .com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
     */
    public Builder mergeBlock(com.evnovia.hapi.block.internal.protoc.BlockBytes value) {
      // Same rule as for the closed timestamp: field-wise merge only onto a present, non-default
      // block, otherwise replacement.
      if (blockBuilder_ == null) {
        if (((bitField0_ & 0x00000010) != 0) &&
          block_ != null &&
          block_ != com.evnovia.hapi.block.internal.protoc.BlockBytes.getDefaultInstance()) {
          getBlockBuilder().mergeFrom(value);
        } else {
          block_ = value;
        }
      } else {
        blockBuilder_.mergeFrom(value);
      }
      if (block_ != null) {
        bitField0_ |= 0x00000010;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * The serialized block.
     * </pre>
     *
     * <code>optional .com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
     */
    public Builder clearBlock() {
      bitField0_ = (bitField0_ & ~0x00000010);
      block_ = null;
      if (blockBuilder_ != null) {
        blockBuilder_.dispose();
        blockBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The serialized block.
     * </pre>
     *
     * <code>optional .com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
     */
    public com.evnovia.hapi.block.internal.protoc.BlockBytes.Builder getBlockBuilder() {
      bitField0_ |= 0x00000010;
      onChanged();
      return internalGetBlockFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The serialized block.
     * </pre>
     *
     * <code>optional .com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
     */
    public com.evnovia.hapi.block.internal.protoc.BlockBytesOrBuilder getBlockOrBuilder() {
      if (blockBuilder_ != null) {
        return blockBuilder_.getMessageOrBuilder();
      } else {
        return block_ == null ?
            com.evnovia.hapi.block.internal.protoc.BlockBytes.getDefaultInstance() : block_;
      }
    }
    /**
     * <pre>
     * The serialized block.
     * </pre>
     *
     * <code>optional .com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        com.evnovia.hapi.block.internal.protoc.BlockBytes, com.evnovia.hapi.block.internal.protoc.BlockBytes.Builder, com.evnovia.hapi.block.internal.protoc.BlockBytesOrBuilder> 
        internalGetBlockFieldBuilder() {
      if (blockBuilder_ == null) {
        blockBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            com.evnovia.hapi.block.internal.protoc.BlockBytes, com.evnovia.hapi.block.internal.protoc.BlockBytes.Builder, com.evnovia.hapi.block.internal.protoc.BlockBytesOrBuilder>(
                getBlock(),
                getParentForChildren(),
                isClean());
        block_ = null;
      }
      return blockBuilder_;
    }

    private com.evretor.api.proto.java.Timestamp openedTimestamp_;
    private com.google.protobuf.SingleFieldBuilder<
        com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder> openedTimestampBuilder_;
    /**
     * <pre>
     * The timestamp when this block was opened.
     * </pre>
     *
     * <code>optional .proto.Timestamp opened_timestamp = 6;</code>
     * @return Whether the openedTimestamp field is set.
     */
    public boolean hasOpenedTimestamp() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <pre>
     * The timestamp when this block was opened.
     * </pre>
     *
     * <code>optional .proto.Timestamp opened_timestamp = 6;</code>
     * @return The openedTimestamp.
     */
    public com.evretor.api.proto.java.Timestamp getOpenedTimestamp() {
      if (openedTimestampBuilder_ == null) {
        return openedTimestamp_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : openedTimestamp_;
      } else {
        return openedTimestampBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * The timestamp when this block was opened.
     * </pre>
     *
     * <code>optional .proto.Timestamp opened_timestamp = 6;</code>
     */
    public Builder setOpenedTimestamp(com.evretor.api.proto.java.Timestamp value) {
      if (openedTimestampBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        openedTimestamp_ = value;
      } else {
        openedTimestampBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The timestamp when this block was opened.
     * </pre>
     *
     * <code>optional .proto.Timestamp opened_timestamp = 6;</code>
     */
    public Builder setOpenedTimestamp(
        com.evretor.api.proto.java.Timestamp.Builder builderForValue) {
      if (openedTimestampBuilder_ == null) {
        openedTimestamp_ = builderForValue.build();
      } else {
        openedTimestampBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The timestamp when this block was opened.
     * </pre>
     *
     * <code>optional .proto.Timestamp opened_timestamp = 6;</code>
     */
    public Builder mergeOpenedTimestamp(com.evretor.api.proto.java.Timestamp value) {
      // Same rule as for the closed timestamp: field-wise merge only onto a present, non-default
      // value, otherwise replacement.
      if (openedTimestampBuilder_ == null) {
        if (((bitField0_ & 0x00000020) != 0) &&
          openedTimestamp_ != null &&
          openedTimestamp_ != com.evretor.api.proto.java.Timestamp.getDefaultInstance()) {
          getOpenedTimestampBuilder().mergeFrom(value);
        } else {
          openedTimestamp_ = value;
        }
      } else {
        openedTimestampBuilder_.mergeFrom(value);
      }
      if (openedTimestamp_ != null) {
        bitField0_ |= 0x00000020;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * The timestamp when this block was opened.
     * </pre>
     *
     * <code>optional .proto.Timestamp opened_timestamp = 6;</code>
     */
    public Builder clearOpenedTimestamp() {
      bitField0_ = (bitField0_ & ~0x00000020);
      openedTimestamp_ = null;
      if (openedTimestampBuilder_ != null) {
        openedTimestampBuilder_.dispose();
        openedTimestampBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The timestamp when this block was opened.
     * </pre>
     *
     * <code>optional .proto.Timestamp opened_timestamp = 6;</code>
     */
    public com.evretor.api.proto.java.Timestamp.Builder getOpenedTimestampBuilder() {
      bitField0_ |= 0x00000020;
      onChanged();
      return internalGetOpenedTimestampFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The timestamp when this block was opened.
     * </pre>
     *
     * <code>optional .proto.Timestamp opened_timestamp = 6;</code>
     */
    public com.evretor.api.proto.java.TimestampOrBuilder getOpenedTimestampOrBuilder() {
      if (openedTimestampBuilder_ != null) {
        return openedTimestampBuilder_.getMessageOrBuilder();
      } else {
        return openedTimestamp_ == null ?
            com.evretor.api.proto.java.Timestamp.getDefaultInstance() : openedTimestamp_;
      }
    }
    /**
     * <pre>
     * The timestamp when this block was opened.
     * </pre>
     *
     * <code>optional .proto.Timestamp opened_timestamp = 6;</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder> 
        internalGetOpenedTimestampFieldBuilder() {
      if (openedTimestampBuilder_ == null) {
        openedTimestampBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder>(
                getOpenedTimestamp(),
                getParentForChildren(),
                isClean());
        openedTimestamp_ = null;
      }
      return openedTimestampBuilder_;
    }
  }

  /**
   * Shared instance with every field at its default. newBuilder and toBuilder start from it, and
   * mergeFrom compares against it by identity.
   */
  private static final BufferedBlock DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BufferedBlock();
  }

  public static BufferedBlock getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<BufferedBlock>
      PARSER = new com.google.protobuf.AbstractParser<BufferedBlock>() {
    @java.lang.Override
    public BufferedBlock parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parsing goes through a fresh builder. On any failure, the fields read so far are attached
      // to the exception as the unfinished message.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Plain I/O failures are rethrown as InvalidProtocolBufferException, so this method only
        // ever throws that type.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check, which could not fail here anyway because the
      // message has no required fields.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<BufferedBlock> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<BufferedBlock> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public BufferedBlock getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
