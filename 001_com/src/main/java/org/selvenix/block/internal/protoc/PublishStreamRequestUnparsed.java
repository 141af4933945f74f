/*
 * Holds one publish request for a block stream as a protobuf message with a single oneof, request,
 * that carries either a set of block items or an end-of-stream marker. The oneof is tracked by the
 * pair requestCase_ and request_. Bytes enter through the static parseFrom overloads, which all go
 * to PARSER. PARSER runs Builder.mergeFrom over the tag stream, then buildPartial copies the
 * builder's case and value into a new message. Getters on both the message and the Builder check
 * the case number and return the stored value, or the type's default instance when another case is
 * set. Serialization, size, equality and hashing visit only the branch the case names plus unknown
 * fields, and size and hash are cached after the first call.
 */
package org.selvenix.block.internal.protoc;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.selvenix.block.api.protoc.PublishStreamRequest;

/**
 * <pre>
 * The request for publishing a stream of block items to the block node.
 * </pre>
 */
public final class PublishStreamRequestUnparsed extends GeneratedMessage
    implements
    PublishStreamRequestUnparsedOrBuilder {
  private static final long serialVersionUID = 0L;
  static {
    // Runs once when the class loads and checks that the protobuf runtime on the classpath is
    // compatible with the version declared here; a mismatch makes class initialization fail, so
    // every later use of the class fails too.
    RuntimeVersion.validateProtobufGencodeVersion(
        RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 31,
        /* patch= */ 1,
        /* suffix= */ "",
        PublishStreamRequestUnparsed.class.getName());
  }
  // Use PublishStreamRequestUnparsed.newBuilder() to construct.
  private PublishStreamRequestUnparsed(GeneratedMessage.Builder<?> builder) {
    // The superclass takes the builder's unknown fields; buildPartialOneofs sets the oneof on the
    // new object after this returns.
    super(builder);
  }
  /**
   * Used only to create DEFAULT_INSTANCE, which keeps case 0 and a null request_.
   */
  private PublishStreamRequestUnparsed() {
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return Unparsed.internal_static_org_selvenix_block_internal_PublishStreamRequestUnparsed_descriptor;
  }

  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective field accessors to this class and its
    // Builder on first use; later calls reuse the same table.
    return Unparsed.internal_static_org_selvenix_block_internal_PublishStreamRequestUnparsed_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            PublishStreamRequestUnparsed.class, PublishStreamRequestUnparsed.Builder.class);
  }

  /**
   * Field number of the oneof branch that is set: 0 for none, 1 for block items, 2 for end stream.
   * request_ is only read as the type this number names.
   */
  private int requestCase_ = 0;

  @SuppressWarnings("serial")
  private Object request_;

  /**
   * Names the oneof branches by their field numbers, so a case can be turned back into the number
   * stored in requestCase_ and written on the wire.
   */
  public enum RequestCase
      implements
      Internal.EnumLite,
      AbstractMessageLite.InternalOneOfEnum {
    BLOCK_ITEMS(1),
    END_STREAM(2),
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
    @Deprecated
    public static RequestCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps a field number to its case. Any number other than 0, 1 or 2 yields null rather than an
     * exception, so callers that switch on the result must allow for null.
     */
    public static RequestCase forNumber(int value) {
      switch (value) {
        case 1:
          return BLOCK_ITEMS;
        case 2:
          return END_STREAM;
        case 0:
          return REQUEST_NOT_SET;
        default:
          return null;
      }
    }

    public int getNumber() {
      return this.value;
    }
  };

  public RequestCase getRequestCase() {
    // Converts the stored number on each call; with the three values this class ever stores, the
    // result is never null.
    return RequestCase.forNumber(requestCase_);
  }

  public static final int BLOCK_ITEMS_FIELD_NUMBER = 1;

  /**
   * <pre>
   * A Block Item Set to stream.
   * </pre>
   *
   * @return Whether the blockItems field is set.
   */
  @Override
  public boolean hasBlockItems() {
    return requestCase_ == 1;
  }

  /**
   * <pre>
   * A Block Item Set to stream.
   * </pre>
   *
   * @return The blockItems.
   */
  @Override
  public BlockItemSetUnparsed getBlockItems() {
    // The cast is safe only because case 1 is set solely together with a BlockItemSetUnparsed
    // value.
    if (requestCase_ == 1) {
      return (BlockItemSetUnparsed) request_;
    }
    // When another branch or none is set, the shared empty instance is returned instead of null,
    // so hasBlockItems is the only way to tell an unset field from an empty one.
    return BlockItemSetUnparsed.getDefaultInstance();
  }

  /**
   * <pre>
   * A Block Item Set to stream.
   * </pre>
   */
  @Override
  public BlockItemSetUnparsedOrBuilder getBlockItemsOrBuilder() {
    if (requestCase_ == 1) {
      return (BlockItemSetUnparsed) request_;
    }
    return BlockItemSetUnparsed.getDefaultInstance();
  }

  public static final int END_STREAM_FIELD_NUMBER = 2;

  /**
   * <pre>
   * An End of Stream request.
   * </pre>
   *
   * @return Whether the endStream field is set.
   */
  @Override
  public boolean hasEndStream() {
    return requestCase_ == 2;
  }

  /**
   * <pre>
   * An End of Stream request.
   * </pre>
   *
   * @return The endStream.
   */
  @Override
  public PublishStreamRequest.EndStream getEndStream() {
    // Same pattern as getBlockItems: the stored value for case 2, otherwise the empty EndStream
    // default.
    if (requestCase_ == 2) {
      return (PublishStreamRequest.EndStream) request_;
    }
    return PublishStreamRequest.EndStream.getDefaultInstance();
  }

  /**
   * <pre>
   * An End of Stream request.
   * </pre>
   */
  @Override
  public PublishStreamRequest.EndStreamOrBuilder getEndStreamOrBuilder() {
    if (requestCase_ == 2) {
      return (PublishStreamRequest.EndStream) request_;
    }
    return PublishStreamRequest.EndStream.getDefaultInstance();
  }

  /**
   * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true.
   */
  private byte memoizedIsInitialized = -1;

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1)
      return true;
    if (isInitialized == 0)
      return false;

    // No field here is required, so the first call settles on true and caches it; the later checks
    // then return early.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Only the branch named by requestCase_ is written, as a length-delimited message under its
    // field number, so a message with no branch set writes nothing but its unknown fields.
    if (requestCase_ == 1) {
      output.writeMessage(1, (BlockItemSetUnparsed) request_);
    }
    if (requestCase_ == 2) {
      output.writeMessage(2, (PublishStreamRequest.EndStream) request_);
    }
    // Fields that were not recognized while parsing are written back out, so they survive a parse
    // and reserialize round trip.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first computation. Afterwards the cached total is returned,
    // which relies on the message not changing after it is built.
    int size = memoizedSize;
    if (size != -1)
      return size;

    size = 0;
    if (requestCase_ == 1) {
      size += CodedOutputStream.computeMessageSize(1, (BlockItemSetUnparsed) request_);
    }
    if (requestCase_ == 2) {
      // Each branch costs a tag byte, a varint length and the body; for example, a 3-byte
      // EndStream body adds 1 + 1 + 3 = 5 bytes.
      size += CodedOutputStream.computeMessageSize(2, (PublishStreamRequest.EndStream) request_);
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
    if (!(obj instanceof PublishStreamRequestUnparsed)) {
      // Objects of other types are handed to GeneratedMessage's comparison instead of being
      // rejected here.
      return super.equals(obj);
    }
    PublishStreamRequestUnparsed other = (PublishStreamRequestUnparsed) obj;

    // Comparing cases first means the switch below only needs to look at one branch, and two
    // messages that set different branches are never equal.
    if (!getRequestCase().equals(other.getRequestCase()))
      return false;
    switch (requestCase_) {
      case 1:
        if (!getBlockItems()
            .equals(other.getBlockItems()))
          return false;
        break;
      case 2:
        if (!getEndStream()
            .equals(other.getEndStream()))
          return false;
        break;
      case 0:
      default:
    }
    // Unknown fields take part in equality, so two messages with the same known content but
    // different unrecognized bytes differ.
    if (!getUnknownFields().equals(other.getUnknownFields()))
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks the cache as empty, so a message whose hash works out to exactly 0 is recomputed on
    // each call, with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts at 41 and mixes in the descriptor, then the set branch's field number and value, then
    // unknown fields, each step with its own prime multiplier. A message with no branch set hashes
    // only its descriptor and unknown fields.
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
      case 0:
      default:
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static PublishStreamRequestUnparsed parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // All parseFrom overloads delegate to PARSER. A malformed input raises
    // InvalidProtocolBufferException, which carries whatever had been read so far.
    return PARSER.parseFrom(data);
  }

  public static PublishStreamRequestUnparsed parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static PublishStreamRequestUnparsed parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static PublishStreamRequestUnparsed parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static PublishStreamRequestUnparsed parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static PublishStreamRequestUnparsed parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static PublishStreamRequestUnparsed parseFrom(InputStream input)
      throws IOException {
    // Stream overloads go through parseWithIOException, so a failure while reading the stream
    // surfaces as IOException rather than being wrapped.
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }

  public static PublishStreamRequestUnparsed parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static PublishStreamRequestUnparsed parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then only that many bytes, so several messages can be
    // read one after another from the same stream.
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
  }

  public static PublishStreamRequestUnparsed parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static PublishStreamRequestUnparsed parseFrom(CodedInputStream input)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input);
  }

  public static PublishStreamRequestUnparsed parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  public static Builder newBuilder() {
    // Every new builder starts from the default instance, so it begins with no branch set.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(PublishStreamRequestUnparsed prototype) {
    // Copies the prototype's branch and unknown fields into a fresh builder through mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @Override
  public Builder toBuilder() {
    // Copying the default instance would copy nothing, so it gets a bare Builder. Any other
    // message is merged in, which copies its branch and unknown fields.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
    // The parent is told about later changes through onChanged, which lets a builder nested inside
    // another builder mark the outer one as changed.
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * <pre>
   * The request for publishing a stream of block items to the block node.
   * </pre>
   */
  public static final class Builder extends GeneratedMessage.Builder<Builder> implements
      PublishStreamRequestUnparsedOrBuilder {
    public static final Descriptors.Descriptor getDescriptor() {
      return Unparsed.internal_static_org_selvenix_block_internal_PublishStreamRequestUnparsed_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Unparsed.internal_static_org_selvenix_block_internal_PublishStreamRequestUnparsed_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PublishStreamRequestUnparsed.class,
              PublishStreamRequestUnparsed.Builder.class);
    }

    private Builder() {

    }

    private Builder(AbstractMessage.BuilderParent parent) {
      super(parent);

    }

    @Override
    public Builder clear() {
      // Nested builders are cleared rather than dropped, so a later getBlockItemsBuilder or
      // getEndStreamBuilder call starts from an empty value. The oneof is then reset to unset.
      super.clear();
      bitField0_ = 0;
      if (blockItemsBuilder_ != null) {
        blockItemsBuilder_.clear();
      }
      if (endStreamBuilder_ != null) {
        endStreamBuilder_.clear();
      }
      requestCase_ = 0;
      request_ = null;
      return this;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
      return Unparsed.internal_static_org_selvenix_block_internal_PublishStreamRequestUnparsed_descriptor;
    }

    @Override
    public PublishStreamRequestUnparsed getDefaultInstanceForType() {
      return PublishStreamRequestUnparsed.getDefaultInstance();
    }

    @Override
    public PublishStreamRequestUnparsed build() {
      // Because isInitialized on this message always ends up true, build never throws here and
      // returns the same result as buildPartial.
      PublishStreamRequestUnparsed result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public PublishStreamRequestUnparsed buildPartial() {
      PublishStreamRequestUnparsed result = new PublishStreamRequestUnparsed(this);
      if (bitField0_ != 0) {
        buildPartial0(result);
      }
      // The oneof is copied on every build, whatever bitField0_ holds.
      buildPartialOneofs(result);
      onBuilt();
      return result;
    }

    private void buildPartial0(PublishStreamRequestUnparsed result) {
      int from_bitField0_ = bitField0_;
    }

    private void buildPartialOneofs(PublishStreamRequestUnparsed result) {
      // Copies the builder's case and plain value first. While a nested field builder exists,
      // request_ is null, so the next steps replace it with that builder's built message.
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
    }

    @Override
    public Builder mergeFrom(Message other) {
      // Messages of this exact type take the typed path below; anything else goes through the
      // reflective merge in the superclass.
      if (other instanceof PublishStreamRequestUnparsed) {
        return mergeFrom((PublishStreamRequestUnparsed) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(PublishStreamRequestUnparsed other) {
      // Merging the shared empty instance would change nothing, so it returns before touching any
      // state or notifying listeners.
      if (other == PublishStreamRequestUnparsed.getDefaultInstance())
        return this;
      // Merging a branch also selects it. If this builder had the other branch set, that value is
      // replaced. If the same branch was set, the two values are merged field by field.
      switch (other.getRequestCase()) {
        case BLOCK_ITEMS: {
          mergeBlockItems(other.getBlockItems());
          break;
        }
        case END_STREAM: {
          mergeEndStream(other.getEndStream());
          break;
        }
        case REQUEST_NOT_SET: {
          break;
        }
      }
      // Unknown fields from both sides are kept together, and onChanged then notifies any parent
      // builder.
      mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field of this message is required, so a builder is always complete enough to build.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // The null registry is rejected before any bytes are consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left three bits plus a wire type: 10 is field 1
          // with type 2 (length-delimited) and 18 is field 2 with type 2. A tag of 0 means the
          // input has ended.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // Reads straight into the nested builder, so a second field-1 entry in the same
              // input merges into the first instead of replacing it.
              input.readMessage(
                  internalGetBlockItemsFieldBuilder().getBuilder(),
                  extensionRegistry);
              requestCase_ = 1;
              break;
            } // case 10
            case 18: {
              input.readMessage(
                  internalGetEndStreamFieldBuilder().getBuilder(),
                  extensionRegistry);
              requestCase_ = 2;
              break;
            } // case 18
            default: {
              // Unrecognized fields are stored as unknown fields. A false result means an
              // end-group tag was read, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // An I/O failure that the parser wrapped is rethrown as the original IOException; other
        // parse errors are rethrown unchanged.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so a parent builder still learns that the fields read
        // before the failure have changed this one.
        onChanged();
      } // finally
      return this;
    }
    /**
     * The builder's own copy of the oneof, with the same numbering as the message's requestCase_
     * and request_.
     */
    private int requestCase_ = 0;
    private Object request_;

    public RequestCase
        getRequestCase() {
      return RequestCase.forNumber(
          requestCase_);
    }

    public Builder clearRequest() {
      // Only the case and plain value are reset. Any nested field builder is left as it is.
      requestCase_ = 0;
      request_ = null;
      onChanged();
      return this;
    }

    private int bitField0_;

    /**
     * Created lazily by internalGetBlockItemsFieldBuilder. Once it exists, it holds the block
     * items value, and request_ stays null while case 1 is set.
     */
    private SingleFieldBuilder<
        BlockItemSetUnparsed, BlockItemSetUnparsed.Builder,
        BlockItemSetUnparsedOrBuilder> blockItemsBuilder_;

    /**
     * <pre>
     * A Block Item Set to stream.
     * </pre>
     *
     * @return Whether the blockItems field is set.
     */
    @Override
    public boolean hasBlockItems() {
      return requestCase_ == 1;
    }

    /**
     * <pre>
     * A Block Item Set to stream.
     * </pre>
     *
     * @return The blockItems.
     */
    @Override
    public BlockItemSetUnparsed getBlockItems() {
      // Reads from the nested builder when one exists, otherwise from request_. In both paths, a
      // case other than 1 yields the empty default.
      if (blockItemsBuilder_ == null) {
        if (requestCase_ == 1) {
          return (BlockItemSetUnparsed) request_;
        }
        return BlockItemSetUnparsed.getDefaultInstance();
      } else {
        if (requestCase_ == 1) {
          return blockItemsBuilder_.getMessage();
        }
        return BlockItemSetUnparsed.getDefaultInstance();
      }
    }

    /**
     * <pre>
     * A Block Item Set to stream.
     * </pre>
     */
    public Builder setBlockItems(BlockItemSetUnparsed value) {
      // With no nested builder, the value is stored directly and must not be null. With one, the
      // value goes into that builder.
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
     * A Block Item Set to stream.
     * </pre>
     */
    public Builder setBlockItems(
        BlockItemSetUnparsed.Builder builderForValue) {
      // builderForValue is built immediately, so later changes to that builder are not reflected
      // here.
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
     * A Block Item Set to stream.
     * </pre>
     */
    public Builder mergeBlockItems(BlockItemSetUnparsed value) {
      if (blockItemsBuilder_ == null) {
        // If block items are already set and are not the shared empty instance, the old set and
        // the new value are merged into a new message. Otherwise, the value simply replaces
        // whatever was there, including an end-stream value.
        if (requestCase_ == 1 &&
            request_ != BlockItemSetUnparsed.getDefaultInstance()) {
          request_ = BlockItemSetUnparsed.newBuilder((BlockItemSetUnparsed) request_)
              .mergeFrom(value).buildPartial();
        } else {
          request_ = value;
        }
        onChanged();
      } else {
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
     * A Block Item Set to stream.
     * </pre>
     */
    public Builder clearBlockItems() {
      // Acts only when block items are the selected branch, so calling it while end stream is set
      // leaves that value untouched.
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
        // With a nested builder, its content is cleared in every case so a later
        // getBlockItemsBuilder starts empty.
        blockItemsBuilder_.clear();
      }
      return this;
    }

    /**
     * <pre>
     * A Block Item Set to stream.
     * </pre>
     */
    public BlockItemSetUnparsed.Builder getBlockItemsBuilder() {
      // Calling this selects the block items branch, even if the caller only wants to read through
      // the returned builder.
      return internalGetBlockItemsFieldBuilder().getBuilder();
    }

    /**
     * <pre>
     * A Block Item Set to stream.
     * </pre>
     */
    @Override
    public BlockItemSetUnparsedOrBuilder getBlockItemsOrBuilder() {
      // Prefers the live nested builder so callers see edits not yet built. Otherwise it falls
      // back to request_ or the default, as getBlockItems does.
      if ((requestCase_ == 1) && (blockItemsBuilder_ != null)) {
        return blockItemsBuilder_.getMessageOrBuilder();
      } else {
        if (requestCase_ == 1) {
          return (BlockItemSetUnparsed) request_;
        }
        return BlockItemSetUnparsed.getDefaultInstance();
      }
    }

    /**
     * <pre>
     * A Block Item Set to stream.
     * </pre>
     */
    private SingleFieldBuilder<
        BlockItemSetUnparsed, BlockItemSetUnparsed.Builder,
        BlockItemSetUnparsedOrBuilder>
        internalGetBlockItemsFieldBuilder() {
      // On first use, the current value seeds the nested builder. If another branch was set, the
      // empty default is used instead, which drops that branch's value. request_ is then nulled
      // because the builder now owns the value.
      if (blockItemsBuilder_ == null) {
        if (!(requestCase_ == 1)) {
          request_ = BlockItemSetUnparsed.getDefaultInstance();
        }
        blockItemsBuilder_ = new SingleFieldBuilder<>(
            (BlockItemSetUnparsed) request_,
            getParentForChildren(),
            isClean());
        request_ = null;
      }
      // Always selects branch 1 and notifies listeners, even when the nested builder already
      // existed.
      requestCase_ = 1;
      onChanged();
      return blockItemsBuilder_;
    }

    /**
     * Same lifecycle as blockItemsBuilder_, for branch 2: created on first use, and while it
     * exists request_ stays null under case 2.
     */
    private SingleFieldBuilder<
        PublishStreamRequest.EndStream, PublishStreamRequest.EndStream.Builder,
        PublishStreamRequest.EndStreamOrBuilder> endStreamBuilder_;

    /**
     * <pre>
     * An End of Stream request.
     * </pre>
     *
     * @return Whether the endStream field is set.
     */
    @Override
    public boolean hasEndStream() {
      return requestCase_ == 2;
    }

    /**
     * <pre>
     * An End of Stream request.
     * </pre>
     *
     * @return The endStream.
     */
    @Override
    public PublishStreamRequest.EndStream getEndStream() {
      // Reads from the nested builder when one exists, otherwise from request_. A case other than
      // 2 yields the empty EndStream.
      if (endStreamBuilder_ == null) {
        if (requestCase_ == 2) {
          return (PublishStreamRequest.EndStream) request_;
        }
        return PublishStreamRequest.EndStream.getDefaultInstance();
      } else {
        if (requestCase_ == 2) {
          return endStreamBuilder_.getMessage();
        }
        return PublishStreamRequest.EndStream.getDefaultInstance();
      }
    }

    /**
     * <pre>
     * An End of Stream request.
     * </pre>
     */
    public Builder setEndStream(PublishStreamRequest.EndStream value) {
      // Selects the end-stream branch, replacing any block items value; null is rejected only when
      // no nested builder exists.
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
     * <pre>
     * An End of Stream request.
     * </pre>
     */
    public Builder setEndStream(
        PublishStreamRequest.EndStream.Builder builderForValue) {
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
     * <pre>
     * An End of Stream request.
     * </pre>
     */
    public Builder mergeEndStream(PublishStreamRequest.EndStream value) {
      if (endStreamBuilder_ == null) {
        // Merges into an existing non-default end-stream value; otherwise value replaces whatever
        // branch was set.
        if (requestCase_ == 2 &&
            request_ != PublishStreamRequest.EndStream.getDefaultInstance()) {
          request_ = PublishStreamRequest.EndStream.newBuilder((PublishStreamRequest.EndStream) request_)
              .mergeFrom(value).buildPartial();
        } else {
          request_ = value;
        }
        onChanged();
      } else {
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
     * <pre>
     * An End of Stream request.
     * </pre>
     */
    public Builder clearEndStream() {
      // Has no effect on the oneof unless end stream is the selected branch; the nested builder is
      // cleared regardless.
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
     * <pre>
     * An End of Stream request.
     * </pre>
     */
    public PublishStreamRequest.EndStream.Builder getEndStreamBuilder() {
      // Like getBlockItemsBuilder, this selects the end-stream branch as a side effect.
      return internalGetEndStreamFieldBuilder().getBuilder();
    }

    /**
     * <pre>
     * An End of Stream request.
     * </pre>
     */
    @Override
    public PublishStreamRequest.EndStreamOrBuilder getEndStreamOrBuilder() {
      // Prefers the live nested builder so unbuilt edits are visible, then falls back to request_
      // or the empty default.
      if ((requestCase_ == 2) && (endStreamBuilder_ != null)) {
        return endStreamBuilder_.getMessageOrBuilder();
      } else {
        if (requestCase_ == 2) {
          return (PublishStreamRequest.EndStream) request_;
        }
        return PublishStreamRequest.EndStream.getDefaultInstance();
      }
    }

    /**
     * <pre>
     * An End of Stream request.
     * </pre>
     */
    private SingleFieldBuilder<
        PublishStreamRequest.EndStream, PublishStreamRequest.EndStream.Builder,
        PublishStreamRequest.EndStreamOrBuilder>
        internalGetEndStreamFieldBuilder() {
      // Seeds the nested builder from the current end-stream value, or from the empty default when
      // another branch was set, then hands ownership of the value to that builder.
      if (endStreamBuilder_ == null) {
        if (!(requestCase_ == 2)) {
          request_ = PublishStreamRequest.EndStream.getDefaultInstance();
        }
        endStreamBuilder_ = new SingleFieldBuilder<>(
            (PublishStreamRequest.EndStream) request_,
            getParentForChildren(),
            isClean());
        request_ = null;
      }
      requestCase_ = 2;
      onChanged();
      return endStreamBuilder_;
    }
  }

  /**
   * Shared empty message with no branch set. mergeFrom and toBuilder recognise it by identity.
   */
  private static final PublishStreamRequestUnparsed DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PublishStreamRequestUnparsed();
  }

  public static PublishStreamRequestUnparsed getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The single parser used by every parseFrom overload and returned by parser and
   * getParserForType.
   */
  private static final Parser<PublishStreamRequestUnparsed> PARSER =
      new AbstractParser<PublishStreamRequestUnparsed>() {
    @Override
    public PublishStreamRequestUnparsed parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      Builder builder = newBuilder();
      try {
        // Fills a fresh builder from the stream; every failure path below attaches what was read
        // so far to the exception.
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        // Converts the missing-required-fields error into the parse exception type that callers of
        // the parser expect.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        // Any other read failure is wrapped so that this method only ever throws
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is enough because this message has no required fields to check.
      return builder.buildPartial();
    }
  };

  /**
   * Exposes the same shared parser, for callers that parse through the Parser interface rather
   * than the static methods.
   */
  public static Parser<PublishStreamRequestUnparsed> parser() {
    return PARSER;
  }

  @Override
  public Parser<PublishStreamRequestUnparsed> getParserForType() {
    return PARSER;
  }

  @Override
  public PublishStreamRequestUnparsed getDefaultInstanceForType() {
    // Returns the same shared empty instance that getDefaultInstance returns.
    return DEFAULT_INSTANCE;
  }

}
