/*
 * Read-only protobuf message holding three values: a signed 64-bit number, an optional Timestamp
 * sub-message and a byte string. It also handles parsing, serialization, equality and a mutable
 * Builder. Bytes come in through PARSER, whose parsePartialFrom runs the stream constructor; that
 * constructor reads tags until end of input and keeps unrecognized ones in unknownFields, and
 * every static parseFrom overload funnels into PARSER. writeTo and getSerializedSize skip fields
 * that hold their default value, and size and hash are cached after the first computation. Values
 * change only through Builder, whose buildPartial copies its fields into a new instance, while
 * toBuilder and newBuilder merge an instance into a fresh Builder.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BlockInfo extends GeneratedMessageV3 implements BlockInfoOrBuilder {

  private static final long serialVersionUID = 0L;

  private BlockInfo(final GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Starts blockHashes_ at ByteString.EMPTY so the getter never returns null; lastBlockNo_ stays 0
   * and the timestamp stays null, which is the state DEFAULT_INSTANCE keeps.
   */
  private BlockInfo() {
    this.blockHashes_ = ByteString.EMPTY;
  }

  @Override
  protected Object newInstance(final UnusedPrivateParameter unused) {
    return new BlockInfo();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Reads the wire format tag by tag, and a null registry is refused up front even when no field
   * needs it. Each tag packs field number and wire type as (number << 3) | type, so 8 is field 1
   * as a varint, and 18 and 26 are fields 2 and 3 as length-delimited data.
   */
  private BlockInfo(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    final UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        final int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input, which ends the loop.
          case 0:
            done = true;
            break;
          default: {
            // Unrecognized fields are kept in unknownFields so writeTo writes them back unchanged;
            // a false return, as for an end-group tag, stops parsing.
            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8:
          {

             // If field 1 appears more than once, the last value read wins.
             lastBlockNo_ = input.readInt64();
            break;
          }
          case 18:

             // A repeated field 2 is merged, not replaced: when a Timestamp was already read, the
             // new one is merged onto a builder of the old, so fields set in the later copy
             // override and the rest survive.
             final Timestamp.Builder subBuilder;
            if (firstConsTimeOfLastBlock_ != null) {
              subBuilder = firstConsTimeOfLastBlock_.toBuilder();
            } else {
              subBuilder = null;
            }
            firstConsTimeOfLastBlock_ = input.readMessage(Timestamp.parser(),
                extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(firstConsTimeOfLastBlock_);
              firstConsTimeOfLastBlock_ = subBuilder.buildPartial();
            }
            break;
          case 26:
          {
            this.blockHashes_ = input.readBytes();
            break;
          }
        }
      }
    } catch (final InvalidProtocolBufferException e) {
      // The partly filled message travels with the exception so Builder.mergeFrom can keep what
      // was read.
      throw e.setUnfinishedMessage(this);
    } catch (final java.io.IOException e) {
      // Plain I/O failures are wrapped so the constructor throws one checked exception type.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs even on failure, so the unfinished message still carries the unknown fields seen
      // before the error.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return com.evretor.api.proto.java.BlockInfoOuterClass.internal_static_proto_BlockInfo_descriptor;
  }

  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    // Accessors are bound on first reflective use, by matching the names listed in
    // BlockInfoOuterClass to getters of this class and Builder.
    return com.evretor.api.proto.java.BlockInfoOuterClass.internal_static_proto_BlockInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            BlockInfo.class, BlockInfo.Builder.class);
  }

  public static final int LAST_BLOCK_NO_FIELD_NUMBER = 1;
  private long lastBlockNo_;
  @Override
  public long getLastBlockNo() {
    return lastBlockNo_;
  }

  public static final int FIRST_CONS_TIME_OF_LAST_BLOCK_FIELD_NUMBER = 2;
  private Timestamp firstConsTimeOfLastBlock_;
  @Override
  public boolean hasFirstConsTimeOfLastBlock() {
    // Field 2 is the only field with presence: null means unset, while the getter substitutes the
    // Timestamp default instance.
    return firstConsTimeOfLastBlock_ != null;
  }
  @Override
  public Timestamp getFirstConsTimeOfLastBlock() {
    return firstConsTimeOfLastBlock_ == null ? Timestamp.getDefaultInstance() : firstConsTimeOfLastBlock_;
  }
  @Override
  public TimestampOrBuilder getFirstConsTimeOfLastBlockOrBuilder() {
    return getFirstConsTimeOfLastBlock();
  }

  public static final int BLOCK_HASHES_FIELD_NUMBER = 3;
  private ByteString blockHashes_;
  @Override
  public ByteString getBlockHashes() {
    return blockHashes_;
  }

  /**
   * -1 means not yet checked; this message has no required fields, so the check always settles on
   * 1.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    final byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(final CodedOutputStream output) throws IOException {
    // Fields still at their default (0, unset, empty) are not written, so an all-default message
    // serializes to just its unknown fields; output order is field 1, 2, 3, then unknown fields.
    if (this.lastBlockNo_ != 0L) {
      output.writeInt64(1, this.lastBlockNo_);
    }
    if (this.firstConsTimeOfLastBlock_ != null) {
      output.writeMessage(2, getFirstConsTimeOfLastBlock());
    }
    if (!this.blockHashes_.isEmpty()) {
      output.writeBytes(3, this.blockHashes_);
    }
    this.unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 marks the size as uncomputed. Example: with only lastBlockNo_ = 5 the size is 1 tag byte
    // plus 1 varint byte, so 2; a negative number takes a 10-byte varint, so 11.
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (this.lastBlockNo_ != 0L) {
      size += CodedOutputStream.computeInt64Size(1, this.lastBlockNo_);
    }
    if (this.firstConsTimeOfLastBlock_ != null) {
      size += CodedOutputStream.computeMessageSize(2, getFirstConsTimeOfLastBlock());
    }
    if (!this.blockHashes_.isEmpty()) {
      size += CodedOutputStream.computeBytesSize(3, this.blockHashes_);
    }
    size += this.unknownFields.getSerializedSize();
    this.memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects of other types fall back to the superclass comparison.
    if (!(obj instanceof BlockInfo)) {
      return super.equals(obj);
    }
    final BlockInfo other = (BlockInfo) obj;

    if (getLastBlockNo()
        != other.getLastBlockNo()) {
      return false;
    }
    // Presence must match first, so an unset timestamp differs from one explicitly set to the
    // default Timestamp, even though both getters return equal values.
    if (hasFirstConsTimeOfLastBlock() != other.hasFirstConsTimeOfLastBlock()) {
      return false;
    }
    if (hasFirstConsTimeOfLastBlock()) {
      if (!getFirstConsTimeOfLastBlock()
          .equals(other.getFirstConsTimeOfLastBlock())) {
        return false;
      }
    }
    if (!getBlockHashes()
        .equals(other.getBlockHashes())) {
      return false;
    }
    if (!this.unknownFields.equals(other.unknownFields)) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("boxing")
  @Override
  public int hashCode() {
    // 0 marks the hash as not yet computed; the first computed value is cached.
    if (this.memoizedHashCode != 0) {
      return this.memoizedHashCode;
    }
    // Each field mixes in its number, then its value; the timestamp contributes only when set,
    // matching the presence test in equals.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + LAST_BLOCK_NO_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getLastBlockNo());
    if (hasFirstConsTimeOfLastBlock()) {
      hash = (37 * hash) + FIRST_CONS_TIME_OF_LAST_BLOCK_FIELD_NUMBER;
      hash = (53 * hash) + getFirstConsTimeOfLastBlock().hashCode();
    }
    hash = (37 * hash) + BLOCK_HASHES_FIELD_NUMBER;
    hash = (53 * hash) + getBlockHashes().hashCode();
    hash = (29 * hash) + this.unknownFields.hashCode();
    this.memoizedHashCode = hash;
    return hash;
  }

  /**
   * All parseFrom overloads delegate to PARSER; the InputStream and CodedInputStream forms use
   * helpers that rethrow the underlying IOException rather than a wrapped one.
   */
  public static BlockInfo parseFrom(
      final ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BlockInfo parseFrom(
      final ByteBuffer data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BlockInfo parseFrom(
      final ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BlockInfo parseFrom(
      final ByteString data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BlockInfo parseFrom(final byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BlockInfo parseFrom(
      final byte[] data,
      final ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BlockInfo parseFrom(final InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static BlockInfo parseFrom(
      final InputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix before the message, so several messages can share one stream.
   */
  public static BlockInfo parseDelimitedFrom(final InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  public static BlockInfo parseDelimitedFrom(
      final InputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static BlockInfo parseFrom(
      final CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static BlockInfo parseFrom(
      final CodedInputStream input,
      final ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(final BlockInfo prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The shared default instance has nothing to merge, so it gets an empty Builder directly.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      final BuilderParent parent) {
    // A builder with a parent notifies it of changes, as when this message is edited as a nested
    // field of another builder.
    final Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable counterpart of BlockInfo. For field 2 it holds either a plain Timestamp or, once a
   * nested builder is requested, a SingleFieldBuilderV3 that owns the value, and each accessor
   * checks the field builder first.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      com.evretor.api.proto.java.BlockInfoOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.evretor.api.proto.java.BlockInfoOuterClass.internal_static_proto_BlockInfo_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evretor.api.proto.java.BlockInfoOuterClass.internal_static_proto_BlockInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              BlockInfo.class, BlockInfo.Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        final BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // Resets all three fields to the defaults of BlockInfo's private constructor and drops any
      // nested timestamp builder.
      super.clear();
      this.lastBlockNo_ = 0L;

      if (this.firstConsTimeOfLastBlockBuilder_ == null) {
        this.firstConsTimeOfLastBlock_ = null;
      } else {
        this.firstConsTimeOfLastBlock_ = null;
        this.firstConsTimeOfLastBlockBuilder_ = null;
      }
      this.blockHashes_ = ByteString.EMPTY;

      return this;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
      return com.evretor.api.proto.java.BlockInfoOuterClass.internal_static_proto_BlockInfo_descriptor;
    }

    @Override
    public BlockInfo getDefaultInstanceForType() {
      return BlockInfo.getDefaultInstance();
    }

    @Override
    public BlockInfo build() {
      // isInitialized is always true for this type, so build returns what buildPartial returns.
      final BlockInfo result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public BlockInfo buildPartial() {
      // The new message shares the builder's ByteString and Timestamp objects, and a nested
      // timestamp builder is built to a message first. onBuilt marks the builder clean so a parent
      // is told about the next change.
      final BlockInfo result = new BlockInfo(this);
      result.lastBlockNo_ = this.lastBlockNo_;
      if (this.firstConsTimeOfLastBlockBuilder_ == null) {
        result.firstConsTimeOfLastBlock_ = this.firstConsTimeOfLastBlock_;
      } else {
        result.firstConsTimeOfLastBlock_ = this.firstConsTimeOfLastBlockBuilder_.build();
      }
      result.blockHashes_ = this.blockHashes_;
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        final Descriptors.FieldDescriptor field,
        final Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        final Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        final Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        final Descriptors.FieldDescriptor field,
        final int index, final Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        final Descriptors.FieldDescriptor field,
        final Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(final Message other) {
      if (other instanceof BlockInfo) {
        // Messages of other types are merged field by field through reflection in the superclass.
        return mergeFrom((BlockInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(final BlockInfo other) {
      if (other == BlockInfo.getDefaultInstance()) {
        return this;
      }
      // Only non-default values overwrite: a number of 0 in other leaves this builder's value
      // alone, and a set timestamp is merged into the current one instead of replacing it.
      if (other.getLastBlockNo() != 0L) {
        setLastBlockNo(other.getLastBlockNo());
      }
      if (other.hasFirstConsTimeOfLastBlock()) {
        mergeFirstConsTimeOfLastBlock(other.getFirstConsTimeOfLastBlock());
      }
      if (other.getBlockHashes() != ByteString.EMPTY) {
        setBlockHashes(other.getBlockHashes());
      }
      // Unknown fields are merged too, so fields this type does not know survive a copy.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        final CodedInputStream input,
        final ExtensionRegistryLite extensionRegistry)
        throws IOException {
      BlockInfo parsedMessage = null;
      try {
        // On malformed input, the finally block still merges the partial message before the
        // IOException is rethrown, so fields read before the error stay in this builder.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (final InvalidProtocolBufferException e) {
        parsedMessage = (BlockInfo) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    private long lastBlockNo_ ;
    @Override
    public long getLastBlockNo() {
      return lastBlockNo_;
    }
    /**
     * Any long is accepted, 0 included; 0 counts as unset when writing and merging.
     */
    public Builder setLastBlockNo(final long value) {

      lastBlockNo_ = value;
      onChanged();
      return this;
    }
    public Builder clearLastBlockNo() {

      lastBlockNo_ = 0L;
      onChanged();
      return this;
    }

    private Timestamp firstConsTimeOfLastBlock_;
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> firstConsTimeOfLastBlockBuilder_;
    @Override
    public boolean hasFirstConsTimeOfLastBlock() {
      // Counts as set when either store holds a value, so an existing field builder reports set
      // even when it holds the default Timestamp.
      return firstConsTimeOfLastBlockBuilder_ != null || firstConsTimeOfLastBlock_ != null;
    }
    @Override
    public Timestamp getFirstConsTimeOfLastBlock() {
      if (firstConsTimeOfLastBlockBuilder_ == null) {
        return firstConsTimeOfLastBlock_ == null ? Timestamp.getDefaultInstance() : firstConsTimeOfLastBlock_;
      } else {
        return firstConsTimeOfLastBlockBuilder_.getMessage();
      }
    }
    /**
     * Without a field builder a null value is refused here; with one, the value goes to the field
     * builder.
     */
    public Builder setFirstConsTimeOfLastBlock(final Timestamp value) {
      if (firstConsTimeOfLastBlockBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        firstConsTimeOfLastBlock_ = value;
        onChanged();
      } else {
        firstConsTimeOfLastBlockBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setFirstConsTimeOfLastBlock(
        final Timestamp.Builder builderForValue) {
      if (firstConsTimeOfLastBlockBuilder_ == null) {
        // The nested builder is built at call time, so later edits to builderForValue do not reach
        // this builder.
        firstConsTimeOfLastBlock_ = builderForValue.build();
        onChanged();
      } else {
        firstConsTimeOfLastBlockBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * Example: if a Timestamp is already held, the fields set in value overwrite it and its other
     * fields stay; if none is held, value is adopted as it is.
     */
    public Builder mergeFirstConsTimeOfLastBlock(final Timestamp value) {
      if (firstConsTimeOfLastBlockBuilder_ == null) {
        if (firstConsTimeOfLastBlock_ != null) {
          firstConsTimeOfLastBlock_ =
            Timestamp.newBuilder(firstConsTimeOfLastBlock_).mergeFrom(value).buildPartial();
        } else {
          firstConsTimeOfLastBlock_ = value;
        }
        onChanged();
      } else {
        firstConsTimeOfLastBlockBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * Also drops the field builder, so a builder handed out earlier by
     * getFirstConsTimeOfLastBlockBuilder no longer affects this one.
     */
    public Builder clearFirstConsTimeOfLastBlock() {
      if (firstConsTimeOfLastBlockBuilder_ == null) {
        firstConsTimeOfLastBlock_ = null;
        onChanged();
      } else {
        firstConsTimeOfLastBlock_ = null;
        firstConsTimeOfLastBlockBuilder_ = null;
      }

      return this;
    }
    /**
     * Marks the field as set and moves storage to the field builder, so edits through the returned
     * Timestamp.Builder flow back into this builder.
     */
    public Timestamp.Builder getFirstConsTimeOfLastBlockBuilder() {

      onChanged();
      return getFirstConsTimeOfLastBlockFieldBuilder().getBuilder();
    }
    @Override
    public TimestampOrBuilder getFirstConsTimeOfLastBlockOrBuilder() {
      if (firstConsTimeOfLastBlockBuilder_ != null) {
        return firstConsTimeOfLastBlockBuilder_.getMessageOrBuilder();
      } else {
        return firstConsTimeOfLastBlock_ == null ?
            Timestamp.getDefaultInstance() : firstConsTimeOfLastBlock_;
      }
    }
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getFirstConsTimeOfLastBlockFieldBuilder() {
      if (firstConsTimeOfLastBlockBuilder_ == null) {
        // Created on first use and seeded with the current value, or with the Timestamp default
        // when unset; the plain field is then cleared so only one store holds the value.
        firstConsTimeOfLastBlockBuilder_ =
            new SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                getFirstConsTimeOfLastBlock(),
                getParentForChildren(),
                isClean());
        firstConsTimeOfLastBlock_ = null;
      }
      return firstConsTimeOfLastBlockBuilder_;
    }

    private ByteString blockHashes_ = ByteString.EMPTY;
    @Override
    public ByteString getBlockHashes() {
      return blockHashes_;
    }
    /**
     * Null is refused, but an empty ByteString is allowed and is then not serialized.
     */
    public Builder setBlockHashes(final ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }

      blockHashes_ = value;
      onChanged();
      return this;
    }
    public Builder clearBlockHashes() {

      // The default instance's value is ByteString.EMPTY, set in BlockInfo's private constructor.
      blockHashes_ = getDefaultInstance().getBlockHashes();
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * Holds 0, no timestamp and an empty byte string; it is shared by getDefaultInstance and
   * newBuilder and by the identity checks in toBuilder and mergeFrom.
   */
  private static final BlockInfo DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new BlockInfo();
  }

  public static BlockInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Single parser behind every parse path: parsePartialFrom runs the stream constructor, and the
   * parseFrom methods of AbstractParser add an isInitialized check that always passes for this
   * type.
   */
  private static final Parser<BlockInfo>
      PARSER = new AbstractParser<BlockInfo>() {
    @Override
    public BlockInfo parsePartialFrom(
        final CodedInputStream input,
        final ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return new BlockInfo(input, extensionRegistry);
    }
  };

  public static Parser<BlockInfo> parser() {
    return PARSER;
  }

  @Override
  public Parser<BlockInfo> getParserForType() {
    return PARSER;
  }

  @Override
  public BlockInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
