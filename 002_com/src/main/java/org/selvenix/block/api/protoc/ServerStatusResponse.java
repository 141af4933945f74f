/*
 * Defines a read-only message holding two unsigned 64-bit block numbers and a boolean flag, with a
 * nested Builder that is the only way to set them. The Builder records which setters ran in
 * bitField0_, and buildPartial copies only those fields into a new message. PARSER decodes bytes
 * by running a fresh Builder through its tag-reading mergeFrom loop, and every static parseFrom
 * overload routes through PARSER. Serialization skips fields equal to 0 or false, so on the wire
 * an unset field and one set to its default look the same. The serialized size and hash code are
 * computed once and then cached in inherited fields.
 */
package org.selvenix.block.api.protoc;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * This serverStatus response message
 * to get all useful information of the server.
 * </pre>
 *
 * Protobuf type {@code org.selvenix.block.api.ServerStatusResponse}
 */
  public  final class ServerStatusResponse extends
     GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:org.selvenix.block.api.ServerStatusResponse)
    ServerStatusResponseOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs when the class loads and throws if the protobuf runtime in use is not compatible with
    // the version numbers given here.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 0,
      /* suffix= */ "",
      "ServerStatusResponse");
  }
  // Use ServerStatusResponse.newBuilder() to construct.
  private ServerStatusResponse(GeneratedMessage.Builder<?> builder) {
    // Field values are not passed through this constructor; Builder.buildPartial0 assigns them to
    // the new message afterwards.
    super(builder);
  }
  /**
   * Used in this class only to create DEFAULT_INSTANCE, so the field initializers (0, 0, false)
   * give the default values.
   */
  private ServerStatusResponse() {
  }

  /**
   * Returns the same descriptor object as getDescriptorForType, held statically by NodeService.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return NodeService.internal_static_org_selvenix_block_api_ServerStatusResponse_descriptor;
  }

  @Override
  public Descriptors.Descriptor
      getDescriptorForType() {
    return NodeService.internal_static_org_selvenix_block_api_ServerStatusResponse_descriptor;
  }

  /**
   * Links the descriptor's fields to the accessor methods of this class and its Builder for
   * reflective access; ensureFieldAccessorsInitialized resolves them on first use.
   */
  @Override
  protected GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return NodeService.internal_static_org_selvenix_block_api_ServerStatusResponse_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ServerStatusResponse.class, ServerStatusResponse.Builder.class);
  }

  /**
   * Field number 1 with varint encoding gives wire tag (1 << 3) | 0 = 8, the case that
   * Builder.mergeFrom matches.
   */
  public static final int FIRST_AVAILABLE_BLOCK_FIELD_NUMBER = 1;
  /**
   * A Java long holds the uint64 bits, so values above Long.MAX_VALUE read back as negative
   * numbers.
   */
  private long firstAvailableBlock_ = 0L;
  /**
   * <pre>
   * The first available block number in the history.
   * </pre>
   *
   * <code>uint64 first_available_block = 1;</code>
   * @return The firstAvailableBlock.
   */
  @Override
  public long getFirstAvailableBlock() {
    return firstAvailableBlock_;
  }

  /**
   * Field number 2 encodes as wire tag (2 << 3) | 0 = 16.
   */
  public static final int LAST_AVAILABLE_BLOCK_FIELD_NUMBER = 2;
  private long lastAvailableBlock_ = 0L;
  /**
   * <pre>
   * The last available block number in the history.
   * </pre>
   *
   * <code>uint64 last_available_block = 2;</code>
   * @return The lastAvailableBlock.
   */
  @Override
  public long getLastAvailableBlock() {
    return lastAvailableBlock_;
  }

  /**
   * Field number 3 encodes as wire tag (3 << 3) | 0 = 24.
   */
  public static final int ONLY_LATEST_STATE_FIELD_NUMBER = 3;
  private boolean onlyLatestState_ = false;
  /**
   * <pre>
   * If only latest state is available.
   * </pre>
   *
   * <code>bool only_latest_state = 3;</code>
   * @return The onlyLatestState.
   */
  @Override
  public boolean getOnlyLatestState() {
    return onlyLatestState_;
  }

  /**
   * Cache for isInitialized, where -1 means not yet checked, 1 means true and 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // This type has no required fields, so the first check has nothing that can fail and stores 1.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // A field equal to 0 or false is not written, so the default instance writes only its unknown
    // fields, which may be zero bytes.
    if (firstAvailableBlock_ != 0L) {
      output.writeUInt64(1, firstAvailableBlock_);
    }
    if (lastAvailableBlock_ != 0L) {
      output.writeUInt64(2, lastAvailableBlock_);
    }
    if (onlyLatestState_ != false) {
      output.writeBool(3, onlyLatestState_);
    }
    // Unknown fields kept from parsing are written after the known ones, so a parse-and-write
    // round trip keeps fields this schema does not declare.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call. For example, firstAvailableBlock_ = 300 alone costs
    // 1 tag byte plus 2 varint bytes (0xAC 0x02), which gives 3.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (firstAvailableBlock_ != 0L) {
      size += CodedOutputStream.computeUInt64Size(1, firstAvailableBlock_);
    }
    if (lastAvailableBlock_ != 0L) {
      size += CodedOutputStream.computeUInt64Size(2, lastAvailableBlock_);
    }
    if (onlyLatestState_ != false) {
      size += CodedOutputStream.computeBoolSize(3, onlyLatestState_);
    }
    size += getUnknownFields().getSerializedSize();
    // The cache stays valid because a built message's fields are never changed afterwards.
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Any other object is handed to the superclass comparison.
    if (!(obj instanceof ServerStatusResponse)) {
      return super.equals(obj);
    }
    ServerStatusResponse other = (ServerStatusResponse) obj;

    // Fields are compared by value, so a message with a field set to 0 equals one where that field
    // was never set.
    if (getFirstAvailableBlock()
        != other.getFirstAvailableBlock()) return false;
    if (getLastAvailableBlock()
        != other.getLastAvailableBlock()) return false;
    if (getOnlyLatestState()
        != other.getOnlyLatestState()) return false;
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A stored 0 means not yet computed, so a hash that itself comes out as 0 is recomputed on
    // every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field number is mixed in before its value, so equal values held in different fields add
    // differently. Default-valued fields are hashed as well, unlike in writeTo.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + FIRST_AVAILABLE_BLOCK_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getFirstAvailableBlock());
    hash = (37 * hash) + LAST_AVAILABLE_BLOCK_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getLastAvailableBlock());
    hash = (37 * hash) + ONLY_LATEST_STATE_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getOnlyLatestState());
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every in-memory overload hands the data to PARSER and reports malformed input as
   * InvalidProtocolBufferException.
   */
  public static ServerStatusResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerStatusResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerStatusResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerStatusResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ServerStatusResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ServerStatusResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream forms read to end of input and let I/O errors out as IOException rather than
   * wrapping them.
   */
  public static ServerStatusResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static ServerStatusResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first and then exactly that many bytes, so several messages can
   * follow one another in one stream. Returns null if the stream is already at its end.
   */
  public static ServerStatusResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static ServerStatusResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static ServerStatusResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static ServerStatusResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starting from the default instance gives an empty Builder through the shortcut in toBuilder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies only the prototype's non-default fields and unknown fields, following the merge rules
   * in Builder.mergeFrom.
   */
  public static Builder newBuilder(ServerStatusResponse prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      AbstractMessage.BuilderParent parent) {
    // The parent is notified through onChanged when this builder is changed, as used for nested
    // builders.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * This serverStatus response message
   * to get all useful information of the server.
   * </pre>
   *
   * Protobuf type {@code org.selvenix.block.api.ServerStatusResponse}
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:org.selvenix.block.api.ServerStatusResponse)
      ServerStatusResponseOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return NodeService.internal_static_org_selvenix_block_api_ServerStatusResponse_descriptor;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return NodeService.internal_static_org_selvenix_block_api_ServerStatusResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ServerStatusResponse.class, ServerStatusResponse.Builder.class);
    }

    // Construct using org.selvenix.block.api.protoc.ServerStatusResponse.newBuilder()
    private Builder() {

    }

    /**
     * A Builder with a parent is made by newBuilderForType(parent), and changes to it are reported
     * to that parent.
     */
    private Builder(
        AbstractMessage.BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      // super.clear drops unknown fields; the lines after it reset the presence bits and the three
      // values.
      super.clear();
      bitField0_ = 0;
      firstAvailableBlock_ = 0L;
      lastAvailableBlock_ = 0L;
      onlyLatestState_ = false;
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return NodeService.internal_static_org_selvenix_block_api_ServerStatusResponse_descriptor;
    }

    @Override
    public ServerStatusResponse getDefaultInstanceForType() {
      return ServerStatusResponse.getDefaultInstance();
    }

    @Override
    public ServerStatusResponse build() {
      // isInitialized on this type cannot return false, so build never throws here and gives the
      // same result as buildPartial.
      ServerStatusResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public ServerStatusResponse buildPartial() {
      ServerStatusResponse result = new ServerStatusResponse(this);
      // With no bits set, nothing was assigned and the new message keeps its initializer defaults,
      // so the copy step is skipped.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * Bit 0x1 is firstAvailableBlock, 0x2 is lastAvailableBlock and 0x4 is onlyLatestState. For
     * example, after only setLastAvailableBlock(5), bitField0_ is 0x2, so the result has last = 5
     * while first stays 0 and the flag stays false.
     */
    private void buildPartial0(ServerStatusResponse result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.firstAvailableBlock_ = firstAvailableBlock_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.lastAvailableBlock_ = lastAvailableBlock_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.onlyLatestState_ = onlyLatestState_;
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      // A message of this exact type takes the typed path; any other Message is merged by the
      // superclass through descriptors.
      if (other instanceof ServerStatusResponse) {
        return mergeFrom((ServerStatusResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Only non-default values overwrite. If this builder holds first = 10 and other has first = 0,
     * first stays 10, so merging cannot clear a value.
     */
    public Builder mergeFrom(ServerStatusResponse other) {
      // Identity check only: a different message with all defaults still runs the steps below, but
      // they change nothing except merging its unknown fields.
      if (other == ServerStatusResponse.getDefaultInstance()) return this;
      if (other.getFirstAvailableBlock() != 0L) {
        setFirstAvailableBlock(other.getFirstAvailableBlock());
      }
      if (other.getLastAvailableBlock() != 0L) {
        setLastAvailableBlock(other.getLastAvailableBlock());
      }
      if (other.getOnlyLatestState() != false) {
        setOnlyLatestState(other.getOnlyLatestState());
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field of this type is required, so a builder is always complete.
      return true;
    }

    /**
     * Reads tags until tag 0 (end of input) or an end-group tag. A field that appears more than
     * once keeps its last value. A known field number with a different wire type, such as tag 10
     * for field 1, goes to the default case and is kept as unknown.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // The registry is checked up front even though this type declares no extensions.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              firstAvailableBlock_ = input.readUInt64();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              lastAvailableBlock_ = input.readUInt64();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 24: {
              onlyLatestState_ = input.readBool();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            default: {
              // parseUnknownField stores the field among the unknown fields; it returns false on
              // an end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // If the parse error wraps an underlying IOException, that original exception is rethrown
        // instead.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so the parent is told about fields that were read before
        // the error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Presence bits, set by the setters and by parsing and read by buildPartial0 to choose which
     * fields to copy.
     */
    private int bitField0_;

    private long firstAvailableBlock_ ;
    /**
     * <pre>
     * The first available block number in the history.
     * </pre>
     *
     * <code>uint64 first_available_block = 1;</code>
     * @return The firstAvailableBlock.
     */
    @Override
    public long getFirstAvailableBlock() {
      return firstAvailableBlock_;
    }
    /**
     * <pre>
     * The first available block number in the history.
     * </pre>
     *
     * <code>uint64 first_available_block = 1;</code>
     * @param value The firstAvailableBlock to set.
     * @return This builder for chaining.
     */
    public Builder setFirstAvailableBlock(long value) {

      firstAvailableBlock_ = value;
      // The bit is set even when the value is 0, though the result equals an unset field both on
      // the wire and under equals.
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The first available block number in the history.
     * </pre>
     *
     * <code>uint64 first_available_block = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearFirstAvailableBlock() {
      // Clears both the presence bit and the value, so buildPartial0 will not copy this field.
      bitField0_ = (bitField0_ & ~0x00000001);
      firstAvailableBlock_ = 0L;
      onChanged();
      return this;
    }

    private long lastAvailableBlock_ ;
    /**
     * <pre>
     * The last available block number in the history.
     * </pre>
     *
     * <code>uint64 last_available_block = 2;</code>
     * @return The lastAvailableBlock.
     */
    @Override
    public long getLastAvailableBlock() {
      return lastAvailableBlock_;
    }
    /**
     * <pre>
     * The last available block number in the history.
     * </pre>
     *
     * <code>uint64 last_available_block = 2;</code>
     * @param value The lastAvailableBlock to set.
     * @return This builder for chaining.
     */
    public Builder setLastAvailableBlock(long value) {

      lastAvailableBlock_ = value;
      // Same bit rule as the other setters, using bit 0x2.
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The last available block number in the history.
     * </pre>
     *
     * <code>uint64 last_available_block = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearLastAvailableBlock() {
      bitField0_ = (bitField0_ & ~0x00000002);
      lastAvailableBlock_ = 0L;
      onChanged();
      return this;
    }

    private boolean onlyLatestState_ ;
    /**
     * <pre>
     * If only latest state is available.
     * </pre>
     *
     * <code>bool only_latest_state = 3;</code>
     * @return The onlyLatestState.
     */
    @Override
    public boolean getOnlyLatestState() {
      return onlyLatestState_;
    }
    /**
     * <pre>
     * If only latest state is available.
     * </pre>
     *
     * <code>bool only_latest_state = 3;</code>
     * @param value The onlyLatestState to set.
     * @return This builder for chaining.
     */
    public Builder setOnlyLatestState(boolean value) {

      onlyLatestState_ = value;
      // Same bit rule as the other setters, using bit 0x4; setting false still marks the field as
      // present.
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * If only latest state is available.
     * </pre>
     *
     * <code>bool only_latest_state = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearOnlyLatestState() {
      bitField0_ = (bitField0_ & ~0x00000004);
      onlyLatestState_ = false;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:org.selvenix.block.api.ServerStatusResponse)
  }

  // @@protoc_insertion_point(class_scope:org.selvenix.block.api.ServerStatusResponse)
  private static final ServerStatusResponse DEFAULT_INSTANCE;
  static {
    // All fields keep their defaults. This one instance is shared by getDefaultInstance,
    // newBuilder and the merge shortcut.
    DEFAULT_INSTANCE = new ServerStatusResponse();
  }

  public static ServerStatusResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * parsePartialFrom returns without an initialization check. On any failure it attaches whatever
   * was parsed so far to the exception through setUnfinishedMessage.
   */
  private static final Parser<ServerStatusResponse>
      PARSER = new AbstractParser<ServerStatusResponse>() {
    @Override
    public ServerStatusResponse parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(
            builder.buildPartial());
      } catch (IOException e) {
        // Other I/O failures are wrapped so every failure from this method is an
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is enough because isInitialized cannot fail for this type.
      return builder.buildPartial();
    }
  };

  public static Parser<ServerStatusResponse> parser() {
    return PARSER;
  }

  @Override
  public Parser<ServerStatusResponse> getParserForType() {
    return PARSER;
  }

  @Override
  public ServerStatusResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
