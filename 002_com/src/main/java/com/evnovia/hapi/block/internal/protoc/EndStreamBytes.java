/*
 * Holds an immutable message with three values: an end code kept as its raw enum number, and two
 * unsigned 64-bit block numbers carried in Java longs. Instances come from the nested Builder,
 * where setters or mergeFrom fill fields and presence bits and build or buildPartial copies the
 * set fields into a new message. PARSER reads wire bytes through
 * Builder.mergeFrom(CodedInputStream) and then buildPartial. writeTo, getSerializedSize, equals
 * and hashCode all work over the same three fields plus any unknown fields, and size and hash are
 * cached after the first computation. Descriptors and reflective accessors are taken from the
 * statics of PublishStreamRequestBytesOuterClass.
 */
package com.evnovia.hapi.block.internal.protoc;

/**
 * Protobuf type {@code com.evnovia.hapi.block.internal.EndStreamBytes}
 */
public final class EndStreamBytes extends com.google.protobuf.GeneratedMessage
    implements
    // @@protoc_insertion_point(message_implements:com.evnovia.hapi.block.internal.EndStreamBytes)
    EndStreamBytesOrBuilder {
  private static final long serialVersionUID = 0L;
  static {
    // Rejects an incompatible protobuf runtime as soon as the class loads, before any instance can
    // exist.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 34,
        /* patch= */ 0,
        /* suffix= */ "",
        "EndStreamBytes");
  }
  // Use EndStreamBytes.newBuilder() to construct.
  private EndStreamBytes(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    // The superclass takes the builder's shared state; the three fields keep their zero defaults
    // here, and Builder.buildPartial0 overwrites only those whose presence bit is set.
    super(builder);
  }
  /**
   * Used once, to create DEFAULT_INSTANCE, so every field of that instance is zero.
   */
  private EndStreamBytes() {
    endCode_ = 0;
  }

  /**
   * Both descriptor getters return the single descriptor held by
   * PublishStreamRequestBytesOuterClass, which builds it in its static initializer.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytesOuterClass.internal_static_com_evnovia_hapi_block_internal_EndStreamBytes_descriptor;
  }

  @Override
  public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
    return com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytesOuterClass.internal_static_com_evnovia_hapi_block_internal_EndStreamBytes_descriptor;
  }

  /**
   * The shared table is bound to this class and its Builder on the first call; later calls reuse
   * the bound accessors.
   */
  @Override
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytesOuterClass.internal_static_com_evnovia_hapi_block_internal_EndStreamBytes_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.evnovia.hapi.block.internal.protoc.EndStreamBytes.class, com.evnovia.hapi.block.internal.protoc.EndStreamBytes.Builder.class);
  }

  /**
   * Field numbers are also mixed into hashCode, so changing one changes every hash value.
   */
  public static final int END_CODE_FIELD_NUMBER = 1;
  /**
   * Stores the raw wire number rather than the enum constant, so a number this runtime does not
   * know survives parsing and re-serializing unchanged.
   */
  private int endCode_ = 0;
  /**
   * <code>.org.selvenix.block.api.PublishStreamRequest.EndStream.Code end_code = 1;</code>
   * @return The enum numeric value on the wire for endCode.
   */
  @Override public int getEndCodeValue() {
    return endCode_;
  }
  /**
   * <code>.org.selvenix.block.api.PublishStreamRequest.EndStream.Code end_code = 1;</code>
   * @return The endCode.
   */
  @Override public org.selvenix.block.api.protoc.PublishStreamRequest.EndStream.Code getEndCode() {
    // forNumber gives null for a number missing from the Code enum; that case maps to
    // UNRECOGNIZED, while getEndCodeValue still returns the raw number.
    org.selvenix.block.api.protoc.PublishStreamRequest.EndStream.Code result = org.selvenix.block.api.protoc.PublishStreamRequest.EndStream.Code.forNumber(endCode_);
    return result == null ? org.selvenix.block.api.protoc.PublishStreamRequest.EndStream.Code.UNRECOGNIZED : result;
  }

  public static final int EARLIEST_BLOCK_NUMBER_FIELD_NUMBER = 2;
  /**
   * Carries an unsigned 64-bit value in a signed long: a value above Long.MAX_VALUE reads back as
   * negative, and it orders correctly only through Long.compareUnsigned.
   */
  private long earliestBlockNumber_ = 0L;
  /**
   * <code>uint64 earliest_block_number = 2;</code>
   * @return The earliestBlockNumber.
   */
  @Override
  public long getEarliestBlockNumber() {
    return earliestBlockNumber_;
  }

  public static final int LATEST_BLOCK_NUMBER_FIELD_NUMBER = 3;
  private long latestBlockNumber_ = 0L;
  /**
   * <code>uint64 latest_block_number = 3;</code>
   * @return The latestBlockNumber.
   */
  @Override
  public long getLatestBlockNumber() {
    return latestBlockNumber_;
  }

  /**
   * -1 means not yet checked, 1 true and 0 false; the message has no required fields, so the first
   * call records 1 and each later call returns true at once.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Each field is written only when it differs from its default, so a default-valued field costs
    // no bytes and reads back as the default. Example: earliest 0 and latest 7 emits only field 3.
    if (endCode_ != org.selvenix.block.api.protoc.PublishStreamRequest.EndStream.Code.UNKNOWN.getNumber()) {
      output.writeEnum(1, endCode_);
    }
    if (earliestBlockNumber_ != 0L) {
      output.writeUInt64(2, earliestBlockNumber_);
    }
    if (latestBlockNumber_ != 0L) {
      output.writeUInt64(3, latestBlockNumber_);
    }
    // Unknown fields kept from parsing are written after the known ones, so data for fields this
    // class does not declare passes through.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed; the message cannot change, so the first result is
    // cached for good.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // These conditions mirror writeTo exactly; if they differ, the reported size no longer matches
    // the bytes written.
    if (endCode_ != org.selvenix.block.api.protoc.PublishStreamRequest.EndStream.Code.UNKNOWN.getNumber()) {
      size += com.google.protobuf.CodedOutputStream
        .computeEnumSize(1, endCode_);
    }
    if (earliestBlockNumber_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt64Size(2, earliestBlockNumber_);
    }
    if (latestBlockNumber_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt64Size(3, latestBlockNumber_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // An object of another type falls back to the superclass comparison instead of returning false
    // directly.
    if (!(obj instanceof com.evnovia.hapi.block.internal.protoc.EndStreamBytes)) {
      return super.equals(obj);
    }
    com.evnovia.hapi.block.internal.protoc.EndStreamBytes other = (com.evnovia.hapi.block.internal.protoc.EndStreamBytes) obj;

    // Raw numbers are compared, so two unrecognized codes are equal only when their numbers match.
    if (endCode_ != other.endCode_) return false;
    if (getEarliestBlockNumber()
        != other.getEarliestBlockNumber()) return false;
    if (getLatestBlockNumber()
        != other.getLatestBlockNumber()) return false;
    // Unknown fields count too: equal known fields with different unknown data make the messages
    // unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks an uncomputed hash; the result is cached in memoizedHashCode after the first run.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // The descriptor, each field number and each value are folded in the same fixed order every
    // time, so messages that are equal under equals give equal hashes.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + END_CODE_FIELD_NUMBER;
    hash = (53 * hash) + endCode_;
    hash = (37 * hash) + EARLIEST_BLOCK_NUMBER_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getEarliestBlockNumber());
    hash = (37 * hash) + LATEST_BLOCK_NUMBER_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getLatestBlockNumber());
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload on a buffer, ByteString or array delegates to PARSER and reports
   * malformed input as InvalidProtocolBufferException.
   */
  public static com.evnovia.hapi.block.internal.protoc.EndStreamBytes parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.internal.protoc.EndStreamBytes parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.internal.protoc.EndStreamBytes parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.internal.protoc.EndStreamBytes parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.internal.protoc.EndStreamBytes parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.internal.protoc.EndStreamBytes parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.internal.protoc.EndStreamBytes parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream variants use parseWithIOException so that an I/O failure comes out as the underlying
    // IOException instead of a parse error.
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.internal.protoc.EndStreamBytes parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.evnovia.hapi.block.internal.protoc.EndStreamBytes parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix and then only that many bytes, so several messages can follow
    // one another on one stream.
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.internal.protoc.EndStreamBytes parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.evnovia.hapi.block.internal.protoc.EndStreamBytes parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.internal.protoc.EndStreamBytes parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the default instance, whose toBuilder returns an empty Builder without any
    // merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.evnovia.hapi.block.internal.protoc.EndStreamBytes prototype) {
    // mergeFrom copies only the prototype's non-zero fields; on a fresh builder the zero fields
    // already match, so the result equals the prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessage.BuilderParent parent) {
    // A parent-linked builder passes its changes up when this message is edited as a field of an
    // enclosing builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.evnovia.hapi.block.internal.EndStreamBytes}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.block.internal.EndStreamBytes)
      com.evnovia.hapi.block.internal.protoc.EndStreamBytesOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytesOuterClass.internal_static_com_evnovia_hapi_block_internal_EndStreamBytes_descriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytesOuterClass.internal_static_com_evnovia_hapi_block_internal_EndStreamBytes_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.evnovia.hapi.block.internal.protoc.EndStreamBytes.class, com.evnovia.hapi.block.internal.protoc.EndStreamBytes.Builder.class);
    }

    // Construct using com.evnovia.hapi.block.internal.protoc.EndStreamBytes.newBuilder()
    private Builder() {

    }

    private Builder(
        com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      // Resets unknown fields through super, then the presence bits and all three values, leaving
      // the builder as newBuilder() returns it.
      super.clear();
      bitField0_ = 0;
      endCode_ = 0;
      earliestBlockNumber_ = 0L;
      latestBlockNumber_ = 0L;
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.evnovia.hapi.block.internal.protoc.PublishStreamRequestBytesOuterClass.internal_static_com_evnovia_hapi_block_internal_EndStreamBytes_descriptor;
    }

    @Override
    public com.evnovia.hapi.block.internal.protoc.EndStreamBytes getDefaultInstanceForType() {
      return com.evnovia.hapi.block.internal.protoc.EndStreamBytes.getDefaultInstance();
    }

    @Override
    public com.evnovia.hapi.block.internal.protoc.EndStreamBytes build() {
      // isInitialized is always true for this message, so the check never throws and build returns
      // the same result as buildPartial.
      com.evnovia.hapi.block.internal.protoc.EndStreamBytes result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public com.evnovia.hapi.block.internal.protoc.EndStreamBytes buildPartial() {
      // Each call makes a new message, so later builder changes do not affect messages already
      // built.
      com.evnovia.hapi.block.internal.protoc.EndStreamBytes result = new com.evnovia.hapi.block.internal.protoc.EndStreamBytes(this);
      // With no bit set there is nothing to copy and every field of the result stays zero.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(com.evnovia.hapi.block.internal.protoc.EndStreamBytes result) {
      int from_bitField0_ = bitField0_;
      // Bit 0x1 is the end code, 0x2 the earliest and 0x4 the latest block number. Example: after
      // only setLatestBlockNumber(9), bitField0_ is 0x4 and only latestBlockNumber_ is copied.
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.endCode_ = endCode_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.earliestBlockNumber_ = earliestBlockNumber_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.latestBlockNumber_ = latestBlockNumber_;
      }
    }

    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A message of this type takes the typed path below; any other Message goes to the
      // superclass's descriptor-based merge.
      if (other instanceof com.evnovia.hapi.block.internal.protoc.EndStreamBytes) {
        return mergeFrom((com.evnovia.hapi.block.internal.protoc.EndStreamBytes)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.evnovia.hapi.block.internal.protoc.EndStreamBytes other) {
      // Merging the default instance changes nothing, so the method returns at once.
      if (other == com.evnovia.hapi.block.internal.protoc.EndStreamBytes.getDefaultInstance()) return this;
      // Only non-zero values overwrite, so a merge never resets a field to zero. Example: a
      // builder with earliest 5 merged with earliest 0 keeps 5, and merged with earliest 8 becomes
      // 8.
      if (other.endCode_ != 0) {
        setEndCodeValue(other.getEndCodeValue());
      }
      if (other.getEarliestBlockNumber() != 0L) {
        setEarliestBlockNumber(other.getEarliestBlockNumber());
      }
      if (other.getLatestBlockNumber() != 0L) {
        setLatestBlockNumber(other.getLatestBlockNumber());
      }
      // Unknown fields from both sides are combined rather than replaced.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is refused before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type; all three fields are varints (type 0),
          // giving tags 8, 16 and 24. Tag 0 means the input has ended.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // readEnum accepts any number, known or not, and the presence bit is set even when
              // the value read is 0.
              endCode_ = input.readEnum();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              earliestBlockNumber_ = input.readUInt64();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 24: {
              latestBlockNumber_ = input.readUInt64();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            default: {
              // Any other tag is stored as an unknown field, including a known field number sent
              // with a different wire type; only an end-group tag returns false and stops this
              // message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // Was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // A wrapped I/O failure is turned back into the IOException that caused it.
        throw e.unwrapIOException();
      } finally {
        // Runs even after a failure: values read before the error stay in the builder, and the
        // parser attaches them to the exception.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Presence bits read by buildPartial0; each setter sets its field's bit and each clear method
     * removes it.
     */
    private int bitField0_;

    private int endCode_ = 0;
    /**
     * <code>.org.selvenix.block.api.PublishStreamRequest.EndStream.Code end_code = 1;</code>
     * @return The enum numeric value on the wire for endCode.
     */
    @Override public int getEndCodeValue() {
      return endCode_;
    }
    /**
     * <code>.org.selvenix.block.api.PublishStreamRequest.EndStream.Code end_code = 1;</code>
     * @param value The enum numeric value on the wire for endCode to set.
     * @return This builder for chaining.
     */
    public Builder setEndCodeValue(int value) {
      // Any int is stored without checking it against the Code enum; getEndCode then reports
      // UNRECOGNIZED for a number the enum lacks.
      endCode_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.org.selvenix.block.api.PublishStreamRequest.EndStream.Code end_code = 1;</code>
     * @return The endCode.
     */
    @Override
    public org.selvenix.block.api.protoc.PublishStreamRequest.EndStream.Code getEndCode() {
      org.selvenix.block.api.protoc.PublishStreamRequest.EndStream.Code result = org.selvenix.block.api.protoc.PublishStreamRequest.EndStream.Code.forNumber(endCode_);
      return result == null ? org.selvenix.block.api.protoc.PublishStreamRequest.EndStream.Code.UNRECOGNIZED : result;
    }
    /**
     * <code>.org.selvenix.block.api.PublishStreamRequest.EndStream.Code end_code = 1;</code>
     * @param value The endCode to set.
     * @return This builder for chaining.
     */
    public Builder setEndCode(org.selvenix.block.api.protoc.PublishStreamRequest.EndStream.Code value) {
      // null is refused here; clearEndCode is the way to go back to the default.
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      endCode_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.org.selvenix.block.api.PublishStreamRequest.EndStream.Code end_code = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearEndCode() {
      // Clears both the bit and the value, so a later build leaves the message field at zero.
      bitField0_ = (bitField0_ & ~0x00000001);
      endCode_ = 0;
      onChanged();
      return this;
    }

    private long earliestBlockNumber_ ;
    /**
     * <code>uint64 earliest_block_number = 2;</code>
     * @return The earliestBlockNumber.
     */
    @Override
    public long getEarliestBlockNumber() {
      return earliestBlockNumber_;
    }
    /**
     * <code>uint64 earliest_block_number = 2;</code>
     * @param value The earliestBlockNumber to set.
     * @return This builder for chaining.
     */
    public Builder setEarliestBlockNumber(long value) {

      // No range check: any long is stored, including negative values that encode uint64 numbers
      // above Long.MAX_VALUE.
      earliestBlockNumber_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 earliest_block_number = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearEarliestBlockNumber() {
      bitField0_ = (bitField0_ & ~0x00000002);
      earliestBlockNumber_ = 0L;
      onChanged();
      return this;
    }

    private long latestBlockNumber_ ;
    /**
     * <code>uint64 latest_block_number = 3;</code>
     * @return The latestBlockNumber.
     */
    @Override
    public long getLatestBlockNumber() {
      return latestBlockNumber_;
    }
    /**
     * <code>uint64 latest_block_number = 3;</code>
     * @param value The latestBlockNumber to set.
     * @return This builder for chaining.
     */
    public Builder setLatestBlockNumber(long value) {

      // Same rule as setEarliestBlockNumber: any long is stored unchecked and marks bit 0x4.
      latestBlockNumber_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 latest_block_number = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearLatestBlockNumber() {
      bitField0_ = (bitField0_ & ~0x00000004);
      latestBlockNumber_ = 0L;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.block.internal.EndStreamBytes)
  }

  // @@protoc_insertion_point(class_scope:com.evnovia.hapi.block.internal.EndStreamBytes)
  private static final com.evnovia.hapi.block.internal.protoc.EndStreamBytes DEFAULT_INSTANCE;
  static {
    // Built once from the private no-argument constructor; newBuilder, toBuilder and every parse
    // start from it, and it is assigned before PARSER in class initialization.
    DEFAULT_INSTANCE = new com.evnovia.hapi.block.internal.protoc.EndStreamBytes();
  }

  public static com.evnovia.hapi.block.internal.protoc.EndStreamBytes getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<EndStreamBytes>
      PARSER = new com.google.protobuf.AbstractParser<EndStreamBytes>() {
    @Override
    public EndStreamBytes parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses into a fresh builder, and each failure path attaches the fields read so far through
      // buildPartial, so a caller can read partial data from the exception.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped, so this method throws only
        // InvalidProtocolBufferException.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check; the parseFrom methods of AbstractParser
      // perform that check on the returned message.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<EndStreamBytes> parser() {
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<EndStreamBytes> getParserForType() {
    return PARSER;
  }

  @Override
  public com.evnovia.hapi.block.internal.protoc.EndStreamBytes getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
