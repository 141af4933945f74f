package com.evnovia.hapi.block.protoc;

/**
 * Describes software version info for the block node.
 *
 * Protobuf type {@code com.evnovia.hapi.block.BlockNodeVersions}
 */
public final class BlockNodeVersions extends
    com.google.protobuf.GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:com.evnovia.hapi.block.BlockNodeVersions)
    BlockNodeVersionsOrBuilder {
private static final long serialVersionUID = 0L;
  // Use BlockNodeVersions.newBuilder() to construct.
  private BlockNodeVersions(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    // Field values are filled in afterwards by the builder's buildPartial0, not here.
    super(builder);
  }
  /**
   * This constructor is used for the default instance and by newInstance, and leaves every field
   * unset.
   */
  private BlockNodeVersions() {
  }

  @SuppressWarnings({"unused"})
  @java.lang.Override
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    return new BlockNodeVersions();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return com.evnovia.hapi.block.protoc.BlockService.internal_static_com_evnovia_hapi_block_BlockNodeVersions_descriptor;
  }

  @java.lang.Override
  protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Field accessors are set up on first use and reused afterwards.
    return com.evnovia.hapi.block.protoc.BlockService.internal_static_com_evnovia_hapi_block_BlockNodeVersions_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.evnovia.hapi.block.protoc.BlockNodeVersions.class, com.evnovia.hapi.block.protoc.BlockNodeVersions.Builder.class);
  }

  /**
   * A field counts as set only when its bit is set: 0x1 for address_book_version, 0x2 for
   * stream_proto_version and 0x4 for software_version.
   */
  private int bitField0_;
  public static final int ADDRESS_BOOK_VERSION_FIELD_NUMBER = 1;
  private com.evretor.api.proto.java.SemanticVersion addressBookVersion_;
  /**
   * <pre>
   * The version of the address book being used for block verification.
   * The address book in use by the CN the block node is connected to.
   * </pre>
   *
   * <code>.proto.SemanticVersion address_book_version = 1;</code>
   * @return Whether the addressBookVersion field is set.
   */
  @java.lang.Override
  public boolean hasAddressBookVersion() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <pre>
   * The version of the address book being used for block verification.
   * The address book in use by the CN the block node is connected to.
   * </pre>
   *
   * <code>.proto.SemanticVersion address_book_version = 1;</code>
   * @return The addressBookVersion.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.SemanticVersion getAddressBookVersion() {
    // This getter never returns null. An unset field yields the default SemanticVersion, so use
    // hasAddressBookVersion() to tell unset from empty.
    return addressBookVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : addressBookVersion_;
  }
  /**
   * <pre>
   * The version of the address book being used for block verification.
   * The address book in use by the CN the block node is connected to.
   * </pre>
   *
   * <code>.proto.SemanticVersion address_book_version = 1;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.SemanticVersionOrBuilder getAddressBookVersionOrBuilder() {
    return addressBookVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : addressBookVersion_;
  }

  public static final int STREAM_PROTO_VERSION_FIELD_NUMBER = 2;
  private com.evretor.api.proto.java.SemanticVersion streamProtoVersion_;
  /**
   * <pre>
   * The stream protobuf API version highest supported stream proto version recognized 
   * by the block node. Mismatched stream versions may prevent understanding the incoming block data.
   * </pre>
   *
   * <code>.proto.SemanticVersion stream_proto_version = 2;</code>
   * @return Whether the streamProtoVersion field is set.
   */
  @java.lang.Override
  public boolean hasStreamProtoVersion() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <pre>
   * The stream protobuf API version highest supported stream proto version recognized 
   * by the block node. Mismatched stream versions may prevent understanding the incoming block data.
   * </pre>
   *
   * <code>.proto.SemanticVersion stream_proto_version = 2;</code>
   * @return The streamProtoVersion.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.SemanticVersion getStreamProtoVersion() {
    // An unset field yields the default instance; use hasStreamProtoVersion() to tell unset from
    // empty.
    return streamProtoVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : streamProtoVersion_;
  }
  /**
   * <pre>
   * The stream protobuf API version highest supported stream proto version recognized 
   * by the block node. Mismatched stream versions may prevent understanding the incoming block data.
   * </pre>
   *
   * <code>.proto.SemanticVersion stream_proto_version = 2;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.SemanticVersionOrBuilder getStreamProtoVersionOrBuilder() {
    return streamProtoVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : streamProtoVersion_;
  }

  public static final int SOFTWARE_VERSION_FIELD_NUMBER = 3;
  private com.evretor.api.proto.java.SemanticVersion softwareVersion_;
  /**
   * <pre>
   * The software version of the block node.
   * </pre>
   *
   * <code>.proto.SemanticVersion software_version = 3;</code>
   * @return Whether the softwareVersion field is set.
   */
  @java.lang.Override
  public boolean hasSoftwareVersion() {
    return ((bitField0_ & 0x00000004) != 0);
  }
  /**
   * <pre>
   * The software version of the block node.
   * </pre>
   *
   * <code>.proto.SemanticVersion software_version = 3;</code>
   * @return The softwareVersion.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.SemanticVersion getSoftwareVersion() {
    // An unset field yields the default instance; use hasSoftwareVersion() to tell unset from
    // empty.
    return softwareVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : softwareVersion_;
  }
  /**
   * <pre>
   * The software version of the block node.
   * </pre>
   *
   * <code>.proto.SemanticVersion software_version = 3;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.SemanticVersionOrBuilder getSoftwareVersionOrBuilder() {
    return softwareVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : softwareVersion_;
  }

  /**
   * A value of -1 means not yet checked, 0 means not initialized and 1 means initialized. This
   * message declares no required fields, so the check always ends in true.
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
    // Only fields whose presence bit is set are written, in ascending field number; an unset field
    // costs no bytes.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(1, getAddressBookVersion());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(2, getStreamProtoVersion());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      output.writeMessage(3, getSoftwareVersion());
    }
    // Unknown fields read during parsing are written back after the known fields.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // A value of -1 marks the size as not yet computed; after the first call the result is cached
    // in memoizedSize.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getAddressBookVersion());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getStreamProtoVersion());
    }
    if (((bitField0_ & 0x00000004) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, getSoftwareVersion());
    }
    // Unknown fields count toward the size because writeTo emits them too.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects of another type are handed to the superclass comparison.
    if (!(obj instanceof com.evnovia.hapi.block.protoc.BlockNodeVersions)) {
      return super.equals(obj);
    }
    com.evnovia.hapi.block.protoc.BlockNodeVersions other = (com.evnovia.hapi.block.protoc.BlockNodeVersions) obj;

    // Presence is compared before values. A field explicitly set to an empty SemanticVersion is
    // not equal to the same field left unset, although both getters return the default instance.
    if (hasAddressBookVersion() != other.hasAddressBookVersion()) return false;
    if (hasAddressBookVersion()) {
      if (!getAddressBookVersion()
          .equals(other.getAddressBookVersion())) return false;
    }
    if (hasStreamProtoVersion() != other.hasStreamProtoVersion()) return false;
    if (hasStreamProtoVersion()) {
      if (!getStreamProtoVersion()
          .equals(other.getStreamProtoVersion())) return false;
    }
    if (hasSoftwareVersion() != other.hasSoftwareVersion()) return false;
    if (hasSoftwareVersion()) {
      if (!getSoftwareVersion()
          .equals(other.getSoftwareVersion())) return false;
    }
    // Unknown fields take part in equality, so messages with the same known fields but different
    // unknown fields are not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // A value of 0 means not yet computed; the cached hash is reused because the message cannot
    // change after building. If the hash itself comes out as 0, it is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The seed 41 and the multipliers 19, 37, 53 and 29 mix in the descriptor, each present
    // field's number and value, and the unknown fields. Including the field number keeps the same
    // version in different fields from hashing alike.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasAddressBookVersion()) {
      hash = (37 * hash) + ADDRESS_BOOK_VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getAddressBookVersion().hashCode();
    }
    if (hasStreamProtoVersion()) {
      hash = (37 * hash) + STREAM_PROTO_VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getStreamProtoVersion().hashCode();
    }
    if (hasSoftwareVersion()) {
      hash = (37 * hash) + SOFTWARE_VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getSoftwareVersion().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static com.evnovia.hapi.block.protoc.BlockNodeVersions parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.protoc.BlockNodeVersions parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.protoc.BlockNodeVersions parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.protoc.BlockNodeVersions parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.protoc.BlockNodeVersions parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evnovia.hapi.block.protoc.BlockNodeVersions parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evnovia.hapi.block.protoc.BlockNodeVersions parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Parsing from a stream goes through parseWithIOException, so I/O errors surface as
    // IOException rather than as a wrapped parse error.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.protoc.BlockNodeVersions parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * A varint length prefix is read first, then exactly that many bytes as the message. Returns
   * null if the stream is already at its end.
   */
  public static com.evnovia.hapi.block.protoc.BlockNodeVersions parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.protoc.BlockNodeVersions parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.evnovia.hapi.block.protoc.BlockNodeVersions parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evnovia.hapi.block.protoc.BlockNodeVersions parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.evnovia.hapi.block.protoc.BlockNodeVersions prototype) {
    // The builder starts empty and merges prototype, so only the fields set in prototype become
    // set.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The shared default instance has nothing to copy, so a fresh builder is returned directly.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * Describes software version info for the block node.
   * </pre>
   *
   * Protobuf type {@code com.evnovia.hapi.block.BlockNodeVersions}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.block.BlockNodeVersions)
      com.evnovia.hapi.block.protoc.BlockNodeVersionsOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evnovia.hapi.block.protoc.BlockService.internal_static_com_evnovia_hapi_block_BlockNodeVersions_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evnovia.hapi.block.protoc.BlockService.internal_static_com_evnovia_hapi_block_BlockNodeVersions_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.evnovia.hapi.block.protoc.BlockNodeVersions.class, com.evnovia.hapi.block.protoc.BlockNodeVersions.Builder.class);
    }

    // Construct using com.evnovia.hapi.block.protoc.BlockNodeVersions.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When the library flag alwaysUseFieldBuilders is on, all three field builders are created
      // at once instead of on first access.
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getAddressBookVersionFieldBuilder();
        getStreamProtoVersionFieldBuilder();
        getSoftwareVersionFieldBuilder();
      }
    }
    @java.lang.Override
    public Builder clear() {
      super.clear();
      // All presence bits are reset along with the values, returning the builder to its empty
      // state.
      bitField0_ = 0;
      addressBookVersion_ = null;
      if (addressBookVersionBuilder_ != null) {
        // The old field builder is released; the next access creates a new one.
        addressBookVersionBuilder_.dispose();
        addressBookVersionBuilder_ = null;
      }
      streamProtoVersion_ = null;
      if (streamProtoVersionBuilder_ != null) {
        streamProtoVersionBuilder_.dispose();
        streamProtoVersionBuilder_ = null;
      }
      softwareVersion_ = null;
      if (softwareVersionBuilder_ != null) {
        softwareVersionBuilder_.dispose();
        softwareVersionBuilder_ = null;
      }
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.evnovia.hapi.block.protoc.BlockService.internal_static_com_evnovia_hapi_block_BlockNodeVersions_descriptor;
    }

    @java.lang.Override
    public com.evnovia.hapi.block.protoc.BlockNodeVersions getDefaultInstanceForType() {
      return com.evnovia.hapi.block.protoc.BlockNodeVersions.getDefaultInstance();
    }

    @java.lang.Override
    public com.evnovia.hapi.block.protoc.BlockNodeVersions build() {
      com.evnovia.hapi.block.protoc.BlockNodeVersions result = buildPartial();
      // This never throws for this type, because isInitialized() always returns true.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public com.evnovia.hapi.block.protoc.BlockNodeVersions buildPartial() {
      com.evnovia.hapi.block.protoc.BlockNodeVersions result = new com.evnovia.hapi.block.protoc.BlockNodeVersions(this);
      // With no presence bits set there is nothing to copy, so the result keeps all fields unset.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(com.evnovia.hapi.block.protoc.BlockNodeVersions result) {
      // Only present fields are copied. The result's bits are ORed in, so a field absent here
      // stays absent in the result.
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        // When a field builder exists it holds the current value, so it is built; otherwise the
        // plain field is taken as is.
        result.addressBookVersion_ = addressBookVersionBuilder_ == null
            ? addressBookVersion_
            : addressBookVersionBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.streamProtoVersion_ = streamProtoVersionBuilder_ == null
            ? streamProtoVersion_
            : streamProtoVersionBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.softwareVersion_ = softwareVersionBuilder_ == null
            ? softwareVersion_
            : softwareVersionBuilder_.build();
        to_bitField0_ |= 0x00000004;
      }
      result.bitField0_ |= to_bitField0_;
    }

    @java.lang.Override
    public Builder clone() {
      return super.clone();
    }
    @java.lang.Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.setField(field, value);
    }
    @java.lang.Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @java.lang.Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @java.lang.Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, java.lang.Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @java.lang.Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        java.lang.Object value) {
      return super.addRepeatedField(field, value);
    }
    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A message of the same type takes the typed merge below. Any other message goes through the
      // descriptor-based merge of the superclass.
      if (other instanceof com.evnovia.hapi.block.protoc.BlockNodeVersions) {
        return mergeFrom((com.evnovia.hapi.block.protoc.BlockNodeVersions)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.evnovia.hapi.block.protoc.BlockNodeVersions other) {
      // Merging the shared default instance changes nothing, so the method returns early. The
      // check is by identity, so an equal but separate empty message still goes through the merge.
      if (other == com.evnovia.hapi.block.protoc.BlockNodeVersions.getDefaultInstance()) return this;
      if (other.hasAddressBookVersion()) {
        mergeAddressBookVersion(other.getAddressBookVersion());
      }
      if (other.hasStreamProtoVersion()) {
        mergeStreamProtoVersion(other.getStreamProtoVersion());
      }
      if (other.hasSoftwareVersion()) {
        mergeSoftwareVersion(other.getSoftwareVersion());
      }
      // Unknown fields from other are merged too, so they are carried over along with the known
      // ones.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    /**
     * There are no required fields, so a builder is always complete.
     */
    @java.lang.Override
    public final boolean isInitialized() {
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input, which ends the loop normally.
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10. Likewise
            // 18 = (2 << 3) | 2 and 26 = (3 << 3) | 2. These constants must change together with
            // the *_FIELD_NUMBER constants.
            case 10: {
              // readMessage merges into the existing field builder. If field 1 appears twice on
              // the wire, the second occurrence is merged into the first rather than replacing it.
              input.readMessage(
                  getAddressBookVersionFieldBuilder().getBuilder(),
                  extensionRegistry);
              // The bit is set only after the read succeeds. If readMessage throws, the field
              // builder may hold partial data while the bit stays as it was.
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              input.readMessage(
                  getStreamProtoVersionFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 26: {
              input.readMessage(
                  getSoftwareVersionFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            default: {
              // Unknown tags are kept in the unknown-field set, so they survive a
              // parse-and-reserialize round trip. parseUnknownField returns false only for an
              // end-group tag, which also ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // If the parse failure wraps an underlying IOException, that IOException is rethrown
        // instead.
        throw e.unwrapIOException();
      } finally {
        // onChanged runs even when parsing fails, so a parent builder still learns that this
        // builder was modified.
        onChanged();
      } // finally
      return this;
    }
    private int bitField0_;

    private com.evretor.api.proto.java.SemanticVersion addressBookVersion_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder> addressBookVersionBuilder_;
    /**
     * <pre>
     * The version of the address book being used for block verification.
     * The address book in use by the CN the block node is connected to.
     * </pre>
     *
     * <code>.proto.SemanticVersion address_book_version = 1;</code>
     * @return Whether the addressBookVersion field is set.
     */
    public boolean hasAddressBookVersion() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * The version of the address book being used for block verification.
     * The address book in use by the CN the block node is connected to.
     * </pre>
     *
     * <code>.proto.SemanticVersion address_book_version = 1;</code>
     * @return The addressBookVersion.
     */
    public com.evretor.api.proto.java.SemanticVersion getAddressBookVersion() {
      // While a field builder exists, its current message is returned; the plain field is null in
      // that state.
      if (addressBookVersionBuilder_ == null) {
        return addressBookVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : addressBookVersion_;
      } else {
        return addressBookVersionBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * The version of the address book being used for block verification.
     * The address book in use by the CN the block node is connected to.
     * </pre>
     *
     * <code>.proto.SemanticVersion address_book_version = 1;</code>
     */
    public Builder setAddressBookVersion(com.evretor.api.proto.java.SemanticVersion value) {
      // The null check runs only on the plain-field path; with a field builder, the value goes to
      // setMessage instead.
      if (addressBookVersionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        addressBookVersion_ = value;
      } else {
        addressBookVersionBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The version of the address book being used for block verification.
     * The address book in use by the CN the block node is connected to.
     * </pre>
     *
     * <code>.proto.SemanticVersion address_book_version = 1;</code>
     */
    public Builder setAddressBookVersion(
        com.evretor.api.proto.java.SemanticVersion.Builder builderForValue) {
      if (addressBookVersionBuilder_ == null) {
        // build() produces an immutable message, so later edits to builderForValue do not reach
        // this field.
        addressBookVersion_ = builderForValue.build();
      } else {
        addressBookVersionBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The version of the address book being used for block verification.
     * The address book in use by the CN the block node is connected to.
     * </pre>
     *
     * <code>.proto.SemanticVersion address_book_version = 1;</code>
     */
    public Builder mergeAddressBookVersion(com.evretor.api.proto.java.SemanticVersion value) {
      if (addressBookVersionBuilder_ == null) {
        // The value is merged field by field only when this field is present and holds a
        // non-default value. Otherwise the incoming value simply replaces the stored one.
        if (((bitField0_ & 0x00000001) != 0) &&
          addressBookVersion_ != null &&
          addressBookVersion_ != com.evretor.api.proto.java.SemanticVersion.getDefaultInstance()) {
          // This moves the current value into a field builder. After that, addressBookVersion_ is
          // null and the field builder is the sole holder.
          getAddressBookVersionBuilder().mergeFrom(value);
        } else {
          addressBookVersion_ = value;
        }
      } else {
        addressBookVersionBuilder_.mergeFrom(value);
      }
      if (addressBookVersion_ != null) {
        bitField0_ |= 0x00000001;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * The version of the address book being used for block verification.
     * The address book in use by the CN the block node is connected to.
     * </pre>
     *
     * <code>.proto.SemanticVersion address_book_version = 1;</code>
     */
    public Builder clearAddressBookVersion() {
      // Clearing drops both the plain value and the field builder. The next access starts again
      // from the default instance.
      bitField0_ = (bitField0_ & ~0x00000001);
      addressBookVersion_ = null;
      if (addressBookVersionBuilder_ != null) {
        addressBookVersionBuilder_.dispose();
        addressBookVersionBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The version of the address book being used for block verification.
     * The address book in use by the CN the block node is connected to.
     * </pre>
     *
     * <code>.proto.SemanticVersion address_book_version = 1;</code>
     */
    public com.evretor.api.proto.java.SemanticVersion.Builder getAddressBookVersionBuilder() {
      // Asking for the mutable builder marks the field present even if the caller never changes
      // it. hasAddressBookVersion() then returns true, and the field is serialized, possibly as an
      // empty message.
      bitField0_ |= 0x00000001;
      onChanged();
      return getAddressBookVersionFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The version of the address book being used for block verification.
     * The address book in use by the CN the block node is connected to.
     * </pre>
     *
     * <code>.proto.SemanticVersion address_book_version = 1;</code>
     */
    public com.evretor.api.proto.java.SemanticVersionOrBuilder getAddressBookVersionOrBuilder() {
      // When a field builder exists, its live view is returned, which changes as that builder is
      // edited.
      if (addressBookVersionBuilder_ != null) {
        return addressBookVersionBuilder_.getMessageOrBuilder();
      } else {
        return addressBookVersion_ == null ?
            com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : addressBookVersion_;
      }
    }
    /**
     * <pre>
     * The version of the address book being used for block verification.
     * The address book in use by the CN the block node is connected to.
     * </pre>
     *
     * <code>.proto.SemanticVersion address_book_version = 1;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>
        getAddressBookVersionFieldBuilder() {
      // The field builder is created lazily and seeded with the current value, which is the
      // default instance when the field is unset.
      if (addressBookVersionBuilder_ == null) {
        addressBookVersionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>(
                getAddressBookVersion(),
                getParentForChildren(),
                isClean());
        // From here on the field builder owns the value and the plain field is null. Every getter
        // checks the field builder first, so the plain field is not consulted while a field
        // builder exists.
        addressBookVersion_ = null;
      }
      return addressBookVersionBuilder_;
    }

    private com.evretor.api.proto.java.SemanticVersion streamProtoVersion_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder> streamProtoVersionBuilder_;
    /**
     * <pre>
     * The stream protobuf API version highest supported stream proto version recognized 
     * by the block node. Mismatched stream versions may prevent understanding the incoming block data.
     * </pre>
     *
     * <code>.proto.SemanticVersion stream_proto_version = 2;</code>
     * @return Whether the streamProtoVersion field is set.
     */
    public boolean hasStreamProtoVersion() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * The stream protobuf API version highest supported stream proto version recognized 
     * by the block node. Mismatched stream versions may prevent understanding the incoming block data.
     * </pre>
     *
     * <code>.proto.SemanticVersion stream_proto_version = 2;</code>
     * @return The streamProtoVersion.
     */
    public com.evretor.api.proto.java.SemanticVersion getStreamProtoVersion() {
      if (streamProtoVersionBuilder_ == null) {
        return streamProtoVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : streamProtoVersion_;
      } else {
        return streamProtoVersionBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * The stream protobuf API version highest supported stream proto version recognized 
     * by the block node. Mismatched stream versions may prevent understanding the incoming block data.
     * </pre>
     *
     * <code>.proto.SemanticVersion stream_proto_version = 2;</code>
     */
    public Builder setStreamProtoVersion(com.evretor.api.proto.java.SemanticVersion value) {
      if (streamProtoVersionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        streamProtoVersion_ = value;
      } else {
        streamProtoVersionBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The stream protobuf API version highest supported stream proto version recognized 
     * by the block node. Mismatched stream versions may prevent understanding the incoming block data.
     * </pre>
     *
     * <code>.proto.SemanticVersion stream_proto_version = 2;</code>
     */
    public Builder setStreamProtoVersion(
        com.evretor.api.proto.java.SemanticVersion.Builder builderForValue) {
      if (streamProtoVersionBuilder_ == null) {
        streamProtoVersion_ = builderForValue.build();
      } else {
        streamProtoVersionBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The stream protobuf API version highest supported stream proto version recognized 
     * by the block node. Mismatched stream versions may prevent understanding the incoming block data.
     * </pre>
     *
     * <code>.proto.SemanticVersion stream_proto_version = 2;</code>
     */
    public Builder mergeStreamProtoVersion(com.evretor.api.proto.java.SemanticVersion value) {
      if (streamProtoVersionBuilder_ == null) {
        // Same merge rule as the address book version: merge into a present non-default value,
        // otherwise replace.
        if (((bitField0_ & 0x00000002) != 0) &&
          streamProtoVersion_ != null &&
          streamProtoVersion_ != com.evretor.api.proto.java.SemanticVersion.getDefaultInstance()) {
          getStreamProtoVersionBuilder().mergeFrom(value);
        } else {
          streamProtoVersion_ = value;
        }
      } else {
        streamProtoVersionBuilder_.mergeFrom(value);
      }
      if (streamProtoVersion_ != null) {
        bitField0_ |= 0x00000002;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * The stream protobuf API version highest supported stream proto version recognized 
     * by the block node. Mismatched stream versions may prevent understanding the incoming block data.
     * </pre>
     *
     * <code>.proto.SemanticVersion stream_proto_version = 2;</code>
     */
    public Builder clearStreamProtoVersion() {
      bitField0_ = (bitField0_ & ~0x00000002);
      streamProtoVersion_ = null;
      if (streamProtoVersionBuilder_ != null) {
        streamProtoVersionBuilder_.dispose();
        streamProtoVersionBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The stream protobuf API version highest supported stream proto version recognized 
     * by the block node. Mismatched stream versions may prevent understanding the incoming block data.
     * </pre>
     *
     * <code>.proto.SemanticVersion stream_proto_version = 2;</code>
     */
    public com.evretor.api.proto.java.SemanticVersion.Builder getStreamProtoVersionBuilder() {
      // As with the address book builder, this marks stream_proto_version present even if nothing
      // is edited.
      bitField0_ |= 0x00000002;
      onChanged();
      return getStreamProtoVersionFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The stream protobuf API version highest supported stream proto version recognized 
     * by the block node. Mismatched stream versions may prevent understanding the incoming block data.
     * </pre>
     *
     * <code>.proto.SemanticVersion stream_proto_version = 2;</code>
     */
    public com.evretor.api.proto.java.SemanticVersionOrBuilder getStreamProtoVersionOrBuilder() {
      if (streamProtoVersionBuilder_ != null) {
        return streamProtoVersionBuilder_.getMessageOrBuilder();
      } else {
        return streamProtoVersion_ == null ?
            com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : streamProtoVersion_;
      }
    }
    /**
     * <pre>
     * The stream protobuf API version highest supported stream proto version recognized 
     * by the block node. Mismatched stream versions may prevent understanding the incoming block data.
     * </pre>
     *
     * <code>.proto.SemanticVersion stream_proto_version = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>
        getStreamProtoVersionFieldBuilder() {
      if (streamProtoVersionBuilder_ == null) {
        streamProtoVersionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>(
                getStreamProtoVersion(),
                getParentForChildren(),
                isClean());
        streamProtoVersion_ = null;
      }
      return streamProtoVersionBuilder_;
    }

    private com.evretor.api.proto.java.SemanticVersion softwareVersion_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder> softwareVersionBuilder_;
    /**
     * <pre>
     * The software version of the block node.
     * </pre>
     *
     * <code>.proto.SemanticVersion software_version = 3;</code>
     * @return Whether the softwareVersion field is set.
     */
    public boolean hasSoftwareVersion() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * The software version of the block node.
     * </pre>
     *
     * <code>.proto.SemanticVersion software_version = 3;</code>
     * @return The softwareVersion.
     */
    public com.evretor.api.proto.java.SemanticVersion getSoftwareVersion() {
      if (softwareVersionBuilder_ == null) {
        return softwareVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : softwareVersion_;
      } else {
        return softwareVersionBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * The software version of the block node.
     * </pre>
     *
     * <code>.proto.SemanticVersion software_version = 3;</code>
     */
    public Builder setSoftwareVersion(com.evretor.api.proto.java.SemanticVersion value) {
      if (softwareVersionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        softwareVersion_ = value;
      } else {
        softwareVersionBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The software version of the block node.
     * </pre>
     *
     * <code>.proto.SemanticVersion software_version = 3;</code>
     */
    public Builder setSoftwareVersion(
        com.evretor.api.proto.java.SemanticVersion.Builder builderForValue) {
      if (softwareVersionBuilder_ == null) {
        softwareVersion_ = builderForValue.build();
      } else {
        softwareVersionBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The software version of the block node.
     * </pre>
     *
     * <code>.proto.SemanticVersion software_version = 3;</code>
     */
    public Builder mergeSoftwareVersion(com.evretor.api.proto.java.SemanticVersion value) {
      if (softwareVersionBuilder_ == null) {
        // Same merge rule as the address book version: merge into a present non-default value,
        // otherwise replace.
        if (((bitField0_ & 0x00000004) != 0) &&
          softwareVersion_ != null &&
          softwareVersion_ != com.evretor.api.proto.java.SemanticVersion.getDefaultInstance()) {
          getSoftwareVersionBuilder().mergeFrom(value);
        } else {
          softwareVersion_ = value;
        }
      } else {
        softwareVersionBuilder_.mergeFrom(value);
      }
      if (softwareVersion_ != null) {
        bitField0_ |= 0x00000004;
        onChanged();
      }
      return this;
    }
    /**
     * <pre>
     * The software version of the block node.
     * </pre>
     *
     * <code>.proto.SemanticVersion software_version = 3;</code>
     */
    public Builder clearSoftwareVersion() {
      bitField0_ = (bitField0_ & ~0x00000004);
      softwareVersion_ = null;
      if (softwareVersionBuilder_ != null) {
        softwareVersionBuilder_.dispose();
        softwareVersionBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The software version of the block node.
     * </pre>
     *
     * <code>.proto.SemanticVersion software_version = 3;</code>
     */
    public com.evretor.api.proto.java.SemanticVersion.Builder getSoftwareVersionBuilder() {
      // As with the address book builder, this marks software_version present even if nothing is
      // edited.
      bitField0_ |= 0x00000004;
      onChanged();
      return getSoftwareVersionFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The software version of the block node.
     * </pre>
     *
     * <code>.proto.SemanticVersion software_version = 3;</code>
     */
    public com.evretor.api.proto.java.SemanticVersionOrBuilder getSoftwareVersionOrBuilder() {
      if (softwareVersionBuilder_ != null) {
        return softwareVersionBuilder_.getMessageOrBuilder();
      } else {
        return softwareVersion_ == null ?
            com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : softwareVersion_;
      }
    }
    /**
     * <pre>
     * The software version of the block node.
     * </pre>
     *
     * <code>.proto.SemanticVersion software_version = 3;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>
        getSoftwareVersionFieldBuilder() {
      if (softwareVersionBuilder_ == null) {
        softwareVersionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>(
                getSoftwareVersion(),
                getParentForChildren(),
                isClean());
        softwareVersion_ = null;
      }
      return softwareVersionBuilder_;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.block.BlockNodeVersions)
  }

  // @@protoc_insertion_point(class_scope:com.evnovia.hapi.block.BlockNodeVersions)
  private static final com.evnovia.hapi.block.protoc.BlockNodeVersions DEFAULT_INSTANCE;
  static {
    // The shared default instance has no fields set. getDefaultInstance and
    // getDefaultInstanceForType both return this one object.
    DEFAULT_INSTANCE = new com.evnovia.hapi.block.protoc.BlockNodeVersions();
  }

  public static com.evnovia.hapi.block.protoc.BlockNodeVersions getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<BlockNodeVersions>
      PARSER = new com.google.protobuf.AbstractParser<BlockNodeVersions>() {
    @java.lang.Override
    public BlockNodeVersions parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // The partly read message is attached to the exception. It holds only fields whose
        // presence bits were set before the failure.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // A missing-required-field error is reported as an InvalidProtocolBufferException, like
        // other parse failures.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other I/O failure is wrapped, so callers of the parser see a single exception type.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the initialization check; with no required fields, the result matches
      // what build() would give.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<BlockNodeVersions> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<BlockNodeVersions> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public com.evnovia.hapi.block.protoc.BlockNodeVersions getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
