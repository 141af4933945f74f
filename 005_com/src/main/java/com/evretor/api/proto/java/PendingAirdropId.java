package com.evretor.api.proto.java;

/**
 * <p>
 * Identifies a pending airdrop by its sender, its receiver and the token it
 * carries, which is either a fungible token type or a single non-fungible token.
 * </p>
 *
 * Protobuf type {@code proto.PendingAirdropId}
 */
public final class PendingAirdropId extends
    com.google.protobuf.GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:proto.PendingAirdropId)
    PendingAirdropIdOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use PendingAirdropId.newBuilder() to construct.
  private PendingAirdropId(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  private PendingAirdropId() {
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected java.lang.Object newInstance(
      UnusedPrivateParameter unused) {
    return new PendingAirdropId();
  }

  @java.lang.Override
  public final com.google.protobuf.UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  private PendingAirdropId(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at the end of input, which ends the loop.
          case 0:
            done = true;
            break;
          // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 = 10.
          case 10: {
            com.evretor.api.proto.java.AccountID.Builder subBuilder = null;
            // Repeated sender_id entries on the wire are merged into one value rather than the
            // last one replacing the earlier ones.
            if (senderId_ != null) {
              subBuilder = senderId_.toBuilder();
            }
            senderId_ = input.readMessage(com.evretor.api.proto.java.AccountID.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(senderId_);
              senderId_ = subBuilder.buildPartial();
            }

            break;
          }
          // Tag 18 is field 2, receiver_id, length-delimited: (2 << 3) | 2 = 18.
          case 18: {
            com.evretor.api.proto.java.AccountID.Builder subBuilder = null;
            // Repeated receiver_id entries on the wire are merged into one value rather than the
            // last one replacing the earlier ones.
            if (receiverId_ != null) {
              subBuilder = receiverId_.toBuilder();
            }
            receiverId_ = input.readMessage(com.evretor.api.proto.java.AccountID.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(receiverId_);
              receiverId_ = subBuilder.buildPartial();
            }

            break;
          }
          // Tag 26 is field 3, fungible_token_type, length-delimited: (3 << 3) | 2 = 26.
          case 26: {
            com.evretor.api.proto.java.TokenID.Builder subBuilder = null;
            // A second fungible_token_type on the wire is merged into the first. If the oneof held
            // a non-fungible token instead, it is replaced, so the last member read wins.
            if (tokenReferenceCase_ == 3) {
              subBuilder = ((com.evretor.api.proto.java.TokenID) tokenReference_).toBuilder();
            }
            tokenReference_ =
                input.readMessage(com.evretor.api.proto.java.TokenID.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((com.evretor.api.proto.java.TokenID) tokenReference_);
              tokenReference_ = subBuilder.buildPartial();
            }
            // The case and tokenReference_ are both assigned only after readMessage returns. A
            // read failure therefore leaves the earlier case and value in place.
            tokenReferenceCase_ = 3;
            break;
          }
          // Tag 34 is field 4, non_fungible_token, length-delimited: (4 << 3) | 2 = 34.
          case 34: {
            com.evretor.api.proto.java.NftID.Builder subBuilder = null;
            // A second non_fungible_token on the wire is merged into the first. If the oneof held
            // a fungible token type instead, it is replaced, so the last member read wins.
            if (tokenReferenceCase_ == 4) {
              subBuilder = ((com.evretor.api.proto.java.NftID) tokenReference_).toBuilder();
            }
            tokenReference_ =
                input.readMessage(com.evretor.api.proto.java.NftID.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom((com.evretor.api.proto.java.NftID) tokenReference_);
              tokenReference_ = subBuilder.buildPartial();
            }
            tokenReferenceCase_ = 4;
            break;
          }
          default: {
            // Fields with other numbers are kept in unknownFields and written out again by
            // writeTo. A false return, as for an end-group tag, stops parsing.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception so a caller can still use what was
      // read. Plain I/O errors are wrapped and carry it the same way.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // This runs on success and failure alike, so even a partial message has its unknown fields
      // set.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return com.evretor.api.proto.java.BasicTypes.internal_static_proto_PendingAirdropId_descriptor;
  }

  @java.lang.Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return com.evretor.api.proto.java.BasicTypes.internal_static_proto_PendingAirdropId_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.evretor.api.proto.java.PendingAirdropId.class, com.evretor.api.proto.java.PendingAirdropId.Builder.class);
  }

  /**
   * 0 means no token reference. 3 and 4 match the field numbers of the two members and decide
   * whether tokenReference_ holds a TokenID or an NftID. Every reader casts tokenReference_ by
   * this value, so the two must always change together.
   */
  private int tokenReferenceCase_ = 0;
  private java.lang.Object tokenReference_;
  /**
   * The constants carry the field numbers of the oneof members, with 0 for none.
   */
  public enum TokenReferenceCase
      implements com.google.protobuf.Internal.EnumLite,
      com.google.protobuf.AbstractMessage.InternalOneOfEnum {
    FUNGIBLE_TOKEN_TYPE(3),
    NON_FUNGIBLE_TOKEN(4),
    TOKENREFERENCE_NOT_SET(0);
    private final int value;
    private TokenReferenceCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static TokenReferenceCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Returns null for any number other than 0, 3 and 4.
     */
    public static TokenReferenceCase forNumber(int value) {
      switch (value) {
        case 3: return FUNGIBLE_TOKEN_TYPE;
        case 4: return NON_FUNGIBLE_TOKEN;
        case 0: return TOKENREFERENCE_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public TokenReferenceCase
  getTokenReferenceCase() {
    return TokenReferenceCase.forNumber(
        tokenReferenceCase_);
  }

  public static final int SENDER_ID_FIELD_NUMBER = 1;
  private com.evretor.api.proto.java.AccountID senderId_;
  /**
   * <pre>
   * The ID of the sender that listed these assets in an airdrop/pending
   * transaction.
   * </pre>
   *
   * <code>.proto.AccountID sender_id = 1;</code>
   * @return Whether the senderId field is set.
   */
  @java.lang.Override
  public boolean hasSenderId() {
    return senderId_ != null;
  }
  /**
   * <pre>
   * The ID of the sender that listed these assets in an airdrop/pending
   * transaction.
   * </pre>
   *
   * <code>.proto.AccountID sender_id = 1;</code>
   * @return The senderId.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.AccountID getSenderId() {
    // Never returns null: an unset sender reads as the default AccountID, so use hasSenderId to
    // tell unset from empty.
    return senderId_ == null ? com.evretor.api.proto.java.AccountID.getDefaultInstance() : senderId_;
  }
  /**
   * <pre>
   * The ID of the sender that listed these assets in an airdrop/pending
   * transaction.
   * </pre>
   *
   * <code>.proto.AccountID sender_id = 1;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.AccountIDOrBuilder getSenderIdOrBuilder() {
    return getSenderId();
  }

  public static final int RECEIVER_ID_FIELD_NUMBER = 2;
  private com.evretor.api.proto.java.AccountID receiverId_;
  /**
   * <pre>
   * The ID of the receiver that is to be awarded these assets by an
   * airdrop/pending transaction.
   * </pre>
   *
   * <code>.proto.AccountID receiver_id = 2;</code>
   * @return Whether the receiverId field is set.
   */
  @java.lang.Override
  public boolean hasReceiverId() {
    return receiverId_ != null;
  }
  /**
   * <pre>
   * The ID of the receiver that is to be awarded these assets by an
   * airdrop/pending transaction.
   * </pre>
   *
   * <code>.proto.AccountID receiver_id = 2;</code>
   * @return The receiverId.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.AccountID getReceiverId() {
    // Never returns null: an unset receiver reads as the default AccountID, so use hasReceiverId
    // to tell unset from empty.
    return receiverId_ == null ? com.evretor.api.proto.java.AccountID.getDefaultInstance() : receiverId_;
  }
  /**
   * <pre>
   * The ID of the receiver that is to be awarded these assets by an
   * airdrop/pending transaction.
   * </pre>
   *
   * <code>.proto.AccountID receiver_id = 2;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.AccountIDOrBuilder getReceiverIdOrBuilder() {
    return getReceiverId();
  }

  public static final int FUNGIBLE_TOKEN_TYPE_FIELD_NUMBER = 3;
  /**
   * <pre>
   * The ID of the fungible token type carried by this pending airdrop.
   * </pre>
   *
   * <code>.proto.TokenID fungible_token_type = 3;</code>
   * @return Whether the fungibleTokenType field is set.
   */
  @java.lang.Override
  public boolean hasFungibleTokenType() {
    return tokenReferenceCase_ == 3;
  }
  /**
   * <pre>
   * The ID of the fungible token type carried by this pending airdrop.
   * </pre>
   *
   * <code>.proto.TokenID fungible_token_type = 3;</code>
   * @return The fungibleTokenType.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.TokenID getFungibleTokenType() {
    // Reading the inactive member yields the default TokenID rather than null or an exception.
    if (tokenReferenceCase_ == 3) {
       return (com.evretor.api.proto.java.TokenID) tokenReference_;
    }
    return com.evretor.api.proto.java.TokenID.getDefaultInstance();
  }
  /**
   * <pre>
   * The ID of the fungible token type carried by this pending airdrop.
   * </pre>
   *
   * <code>.proto.TokenID fungible_token_type = 3;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.TokenIDOrBuilder getFungibleTokenTypeOrBuilder() {
    if (tokenReferenceCase_ == 3) {
       return (com.evretor.api.proto.java.TokenID) tokenReference_;
    }
    return com.evretor.api.proto.java.TokenID.getDefaultInstance();
  }

  public static final int NON_FUNGIBLE_TOKEN_FIELD_NUMBER = 4;
  /**
   * <pre>
   * The single non-fungible token carried by this pending airdrop.
   * </pre>
   *
   * <code>.proto.NftID non_fungible_token = 4;</code>
   * @return Whether the nonFungibleToken field is set.
   */
  @java.lang.Override
  public boolean hasNonFungibleToken() {
    return tokenReferenceCase_ == 4;
  }
  /**
   * <pre>
   * The single non-fungible token carried by this pending airdrop.
   * </pre>
   *
   * <code>.proto.NftID non_fungible_token = 4;</code>
   * @return The nonFungibleToken.
   */
  @java.lang.Override
  public com.evretor.api.proto.java.NftID getNonFungibleToken() {
    // Reading the inactive member yields the default NftID rather than null or an exception.
    if (tokenReferenceCase_ == 4) {
       return (com.evretor.api.proto.java.NftID) tokenReference_;
    }
    return com.evretor.api.proto.java.NftID.getDefaultInstance();
  }
  /**
   * <pre>
   * The single non-fungible token carried by this pending airdrop.
   * </pre>
   *
   * <code>.proto.NftID non_fungible_token = 4;</code>
   */
  @java.lang.Override
  public com.evretor.api.proto.java.NftIDOrBuilder getNonFungibleTokenOrBuilder() {
    if (tokenReferenceCase_ == 4) {
       return (com.evretor.api.proto.java.NftID) tokenReference_;
    }
    return com.evretor.api.proto.java.NftID.getDefaultInstance();
  }

  /**
   * -1 means not yet computed, 0 false and 1 true. With no required fields to check, the first
   * call stores 1 and every call returns true.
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
    // Fields are written in field-number order, with unknown fields last. At most one of fields 3
    // and 4 is written, because the case holds a single value.
    if (senderId_ != null) {
      output.writeMessage(1, getSenderId());
    }
    if (receiverId_ != null) {
      output.writeMessage(2, getReceiverId());
    }
    if (tokenReferenceCase_ == 3) {
      output.writeMessage(3, (com.evretor.api.proto.java.TokenID) tokenReference_);
    }
    if (tokenReferenceCase_ == 4) {
      output.writeMessage(4, (com.evretor.api.proto.java.NftID) tokenReference_);
    }
    unknownFields.writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed. Caching is sound because a built message does not
    // change.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (senderId_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getSenderId());
    }
    if (receiverId_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getReceiverId());
    }
    if (tokenReferenceCase_ == 3) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, (com.evretor.api.proto.java.TokenID) tokenReference_);
    }
    if (tokenReferenceCase_ == 4) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, (com.evretor.api.proto.java.NftID) tokenReference_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects of other types fall back to the superclass comparison instead of returning false
    // outright.
    if (!(obj instanceof com.evretor.api.proto.java.PendingAirdropId)) {
      return super.equals(obj);
    }
    com.evretor.api.proto.java.PendingAirdropId other = (com.evretor.api.proto.java.PendingAirdropId) obj;

    if (hasSenderId() != other.hasSenderId()) return false;
    if (hasSenderId()) {
      if (!getSenderId()
          .equals(other.getSenderId())) return false;
    }
    if (hasReceiverId() != other.hasReceiverId()) return false;
    if (hasReceiverId()) {
      if (!getReceiverId()
          .equals(other.getReceiverId())) return false;
    }
    // The case is compared first, so a default TokenID and a default NftID never count as equal.
    if (!getTokenReferenceCase().equals(other.getTokenReferenceCase())) return false;
    switch (tokenReferenceCase_) {
      case 3:
        if (!getFungibleTokenType()
            .equals(other.getFungibleTokenType())) return false;
        break;
      case 4:
        if (!getNonFungibleToken()
            .equals(other.getNonFungibleToken())) return false;
        break;
      case 0:
      default:
    }
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // 0 marks the hash as not yet computed. A hash that happens to be 0 is simply computed again
    // on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor and each field number keeps equal sub-values in different fields
    // from hashing alike.
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasSenderId()) {
      hash = (37 * hash) + SENDER_ID_FIELD_NUMBER;
      hash = (53 * hash) + getSenderId().hashCode();
    }
    if (hasReceiverId()) {
      hash = (37 * hash) + RECEIVER_ID_FIELD_NUMBER;
      hash = (53 * hash) + getReceiverId().hashCode();
    }
    switch (tokenReferenceCase_) {
      case 3:
        hash = (37 * hash) + FUNGIBLE_TOKEN_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + getFungibleTokenType().hashCode();
        break;
      case 4:
        hash = (37 * hash) + NON_FUNGIBLE_TOKEN_FIELD_NUMBER;
        hash = (53 * hash) + getNonFungibleToken().hashCode();
        break;
      case 0:
      default:
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static com.evretor.api.proto.java.PendingAirdropId parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evretor.api.proto.java.PendingAirdropId parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evretor.api.proto.java.PendingAirdropId parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evretor.api.proto.java.PendingAirdropId parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evretor.api.proto.java.PendingAirdropId parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.evretor.api.proto.java.PendingAirdropId parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.evretor.api.proto.java.PendingAirdropId parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evretor.api.proto.java.PendingAirdropId parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes. At end of stream it
   * returns null instead of a message.
   */
  public static com.evretor.api.proto.java.PendingAirdropId parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.evretor.api.proto.java.PendingAirdropId parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.evretor.api.proto.java.PendingAirdropId parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.evretor.api.proto.java.PendingAirdropId parseFrom(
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
  public static Builder newBuilder(com.evretor.api.proto.java.PendingAirdropId prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so a fresh Builder skips the merge.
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
   * <p>
   * Identifies a pending airdrop by its sender, its receiver and the token it
   * carries, which is either a fungible token type or a single non-fungible token.
   * </p>
   *
   * Protobuf type {@code proto.PendingAirdropId}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:proto.PendingAirdropId)
      com.evretor.api.proto.java.PendingAirdropIdOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return com.evretor.api.proto.java.BasicTypes.internal_static_proto_PendingAirdropId_descriptor;
    }

    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.evretor.api.proto.java.BasicTypes.internal_static_proto_PendingAirdropId_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.evretor.api.proto.java.PendingAirdropId.class, com.evretor.api.proto.java.PendingAirdropId.Builder.class);
    }

    // Construct using com.evretor.api.proto.java.PendingAirdropId.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @java.lang.Override
    public Builder clear() {
      super.clear();
      // Dropping the field builders makes hasSenderId and hasReceiverId false again. A builder
      // kept here would still count as present.
      if (senderIdBuilder_ == null) {
        senderId_ = null;
      } else {
        senderId_ = null;
        senderIdBuilder_ = null;
      }
      if (receiverIdBuilder_ == null) {
        receiverId_ = null;
      } else {
        receiverId_ = null;
        receiverIdBuilder_ = null;
      }
      tokenReferenceCase_ = 0;
      tokenReference_ = null;
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return com.evretor.api.proto.java.BasicTypes.internal_static_proto_PendingAirdropId_descriptor;
    }

    @java.lang.Override
    public com.evretor.api.proto.java.PendingAirdropId getDefaultInstanceForType() {
      return com.evretor.api.proto.java.PendingAirdropId.getDefaultInstance();
    }

    @java.lang.Override
    public com.evretor.api.proto.java.PendingAirdropId build() {
      // isInitialized always returns true for this message, so this check never throws here.
      com.evretor.api.proto.java.PendingAirdropId result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public com.evretor.api.proto.java.PendingAirdropId buildPartial() {
      // The result takes a nested builder's current contents where one exists, and the plain field
      // value otherwise.
      com.evretor.api.proto.java.PendingAirdropId result = new com.evretor.api.proto.java.PendingAirdropId(this);
      if (senderIdBuilder_ == null) {
        result.senderId_ = senderId_;
      } else {
        result.senderId_ = senderIdBuilder_.build();
      }
      if (receiverIdBuilder_ == null) {
        result.receiverId_ = receiverId_;
      } else {
        result.receiverId_ = receiverIdBuilder_.build();
      }
      // Only the builder of the active member is read. One kept for the other member is ignored.
      if (tokenReferenceCase_ == 3) {
        if (fungibleTokenTypeBuilder_ == null) {
          result.tokenReference_ = tokenReference_;
        } else {
          result.tokenReference_ = fungibleTokenTypeBuilder_.build();
        }
      }
      if (tokenReferenceCase_ == 4) {
        if (nonFungibleTokenBuilder_ == null) {
          result.tokenReference_ = tokenReference_;
        } else {
          result.tokenReference_ = nonFungibleTokenBuilder_.build();
        }
      }
      // This is copied after the value, so the result's case always matches the object in
      // tokenReference_.
      result.tokenReferenceCase_ = tokenReferenceCase_;
      onBuilt();
      return result;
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
      if (other instanceof com.evretor.api.proto.java.PendingAirdropId) {
        return mergeFrom((com.evretor.api.proto.java.PendingAirdropId)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.evretor.api.proto.java.PendingAirdropId other) {
      // This compares by identity: merging the shared default instance changes nothing and does
      // not mark the builder changed.
      if (other == com.evretor.api.proto.java.PendingAirdropId.getDefaultInstance()) return this;
      if (other.hasSenderId()) {
        mergeSenderId(other.getSenderId());
      }
      if (other.hasReceiverId()) {
        mergeReceiverId(other.getReceiverId());
      }
      // A member set in other replaces a different member held here, and merges field by field
      // into the same member.
      switch (other.getTokenReferenceCase()) {
        case FUNGIBLE_TOKEN_TYPE: {
          mergeFungibleTokenType(other.getFungibleTokenType());
          break;
        }
        case NON_FUNGIBLE_TOKEN: {
          mergeNonFungibleToken(other.getNonFungibleToken());
          break;
        }
        case TOKENREFERENCE_NOT_SET: {
          break;
        }
      }
      this.mergeUnknownFields(other.unknownFields);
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
      com.evretor.api.proto.java.PendingAirdropId parsedMessage = null;
      try {
        // On failure, whatever was parsed before the error is still merged into this builder by
        // the finally block. The exception is then rethrown, unwrapped to its underlying
        // IOException when there is one.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        parsedMessage = (com.evretor.api.proto.java.PendingAirdropId) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int tokenReferenceCase_ = 0;
    private java.lang.Object tokenReference_;
    public TokenReferenceCase
        getTokenReferenceCase() {
      return TokenReferenceCase.forNumber(
          tokenReferenceCase_);
    }

    public Builder clearTokenReference() {
      tokenReferenceCase_ = 0;
      tokenReference_ = null;
      onChanged();
      return this;
    }


    private com.evretor.api.proto.java.AccountID senderId_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.AccountID, com.evretor.api.proto.java.AccountID.Builder, com.evretor.api.proto.java.AccountIDOrBuilder> senderIdBuilder_;
    /**
     * <pre>
     * The ID of the sender that listed these assets in an airdrop/pending
     * transaction.
     * </pre>
     *
     * <code>.proto.AccountID sender_id = 1;</code>
     * @return Whether the senderId field is set.
     */
    public boolean hasSenderId() {
      // Once a field builder exists the sender counts as present, even if nothing was set on it.
      // Calling getSenderIdBuilder alone therefore puts sender_id into the built message.
      return senderIdBuilder_ != null || senderId_ != null;
    }
    /**
     * <pre>
     * The ID of the sender that listed these assets in an airdrop/pending
     * transaction.
     * </pre>
     *
     * <code>.proto.AccountID sender_id = 1;</code>
     * @return The senderId.
     */
    public com.evretor.api.proto.java.AccountID getSenderId() {
      if (senderIdBuilder_ == null) {
        return senderId_ == null ? com.evretor.api.proto.java.AccountID.getDefaultInstance() : senderId_;
      } else {
        return senderIdBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * The ID of the sender that listed these assets in an airdrop/pending
     * transaction.
     * </pre>
     *
     * <code>.proto.AccountID sender_id = 1;</code>
     */
    public Builder setSenderId(com.evretor.api.proto.java.AccountID value) {
      if (senderIdBuilder_ == null) {
        // Null is rejected here only on the direct path. With a field builder, the value is passed
        // to setMessage.
        if (value == null) {
          throw new NullPointerException();
        }
        senderId_ = value;
        onChanged();
      } else {
        senderIdBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * The ID of the sender that listed these assets in an airdrop/pending
     * transaction.
     * </pre>
     *
     * <code>.proto.AccountID sender_id = 1;</code>
     */
    public Builder setSenderId(
        com.evretor.api.proto.java.AccountID.Builder builderForValue) {
      if (senderIdBuilder_ == null) {
        senderId_ = builderForValue.build();
        onChanged();
      } else {
        senderIdBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * The ID of the sender that listed these assets in an airdrop/pending
     * transaction.
     * </pre>
     *
     * <code>.proto.AccountID sender_id = 1;</code>
     */
    public Builder mergeSenderId(com.evretor.api.proto.java.AccountID value) {
      // With a sender already present, the value is merged field by field into a copy. Otherwise
      // the given instance is stored as it is.
      if (senderIdBuilder_ == null) {
        if (senderId_ != null) {
          senderId_ =
            com.evretor.api.proto.java.AccountID.newBuilder(senderId_).mergeFrom(value).buildPartial();
        } else {
          senderId_ = value;
        }
        onChanged();
      } else {
        senderIdBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * The ID of the sender that listed these assets in an airdrop/pending
     * transaction.
     * </pre>
     *
     * <code>.proto.AccountID sender_id = 1;</code>
     */
    public Builder clearSenderId() {
      // In builder mode the field builder is dropped as well, so hasSenderId turns false and a
      // later getSenderIdBuilder starts from the default AccountID.
      if (senderIdBuilder_ == null) {
        senderId_ = null;
        onChanged();
      } else {
        senderId_ = null;
        senderIdBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * The ID of the sender that listed these assets in an airdrop/pending
     * transaction.
     * </pre>
     *
     * <code>.proto.AccountID sender_id = 1;</code>
     */
    public com.evretor.api.proto.java.AccountID.Builder getSenderIdBuilder() {

      // This marks the builder changed and moves sender_id into builder mode for the rest of this
      // builder's life, or until it is cleared.
      onChanged();
      return getSenderIdFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The ID of the sender that listed these assets in an airdrop/pending
     * transaction.
     * </pre>
     *
     * <code>.proto.AccountID sender_id = 1;</code>
     */
    public com.evretor.api.proto.java.AccountIDOrBuilder getSenderIdOrBuilder() {
      if (senderIdBuilder_ != null) {
        return senderIdBuilder_.getMessageOrBuilder();
      } else {
        return senderId_ == null ?
            com.evretor.api.proto.java.AccountID.getDefaultInstance() : senderId_;
      }
    }
    /**
     * <pre>
     * The ID of the sender that listed these assets in an airdrop/pending
     * transaction.
     * </pre>
     *
     * <code>.proto.AccountID sender_id = 1;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.AccountID, com.evretor.api.proto.java.AccountID.Builder, com.evretor.api.proto.java.AccountIDOrBuilder>
        getSenderIdFieldBuilder() {
      // The field builder starts from the current value. senderId_ is then nulled so the value
      // lives in one place only.
      if (senderIdBuilder_ == null) {
        senderIdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.AccountID, com.evretor.api.proto.java.AccountID.Builder, com.evretor.api.proto.java.AccountIDOrBuilder>(
                getSenderId(),
                getParentForChildren(),
                isClean());
        senderId_ = null;
      }
      return senderIdBuilder_;
    }

    private com.evretor.api.proto.java.AccountID receiverId_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.AccountID, com.evretor.api.proto.java.AccountID.Builder, com.evretor.api.proto.java.AccountIDOrBuilder> receiverIdBuilder_;
    /**
     * <pre>
     * The ID of the receiver that is to be awarded these assets by an
     * airdrop/pending transaction.
     * </pre>
     *
     * <code>.proto.AccountID receiver_id = 2;</code>
     * @return Whether the receiverId field is set.
     */
    public boolean hasReceiverId() {
      // Once a field builder exists the receiver counts as present, even if nothing was set on it.
      // Calling getReceiverIdBuilder alone therefore puts receiver_id into the built message.
      return receiverIdBuilder_ != null || receiverId_ != null;
    }
    /**
     * <pre>
     * The ID of the receiver that is to be awarded these assets by an
     * airdrop/pending transaction.
     * </pre>
     *
     * <code>.proto.AccountID receiver_id = 2;</code>
     * @return The receiverId.
     */
    public com.evretor.api.proto.java.AccountID getReceiverId() {
      if (receiverIdBuilder_ == null) {
        return receiverId_ == null ? com.evretor.api.proto.java.AccountID.getDefaultInstance() : receiverId_;
      } else {
        return receiverIdBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * The ID of the receiver that is to be awarded these assets by an
     * airdrop/pending transaction.
     * </pre>
     *
     * <code>.proto.AccountID receiver_id = 2;</code>
     */
    public Builder setReceiverId(com.evretor.api.proto.java.AccountID value) {
      if (receiverIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        receiverId_ = value;
        onChanged();
      } else {
        receiverIdBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * The ID of the receiver that is to be awarded these assets by an
     * airdrop/pending transaction.
     * </pre>
     *
     * <code>.proto.AccountID receiver_id = 2;</code>
     */
    public Builder setReceiverId(
        com.evretor.api.proto.java.AccountID.Builder builderForValue) {
      if (receiverIdBuilder_ == null) {
        receiverId_ = builderForValue.build();
        onChanged();
      } else {
        receiverIdBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * The ID of the receiver that is to be awarded these assets by an
     * airdrop/pending transaction.
     * </pre>
     *
     * <code>.proto.AccountID receiver_id = 2;</code>
     */
    public Builder mergeReceiverId(com.evretor.api.proto.java.AccountID value) {
      // With a receiver already present, the value is merged field by field into a copy. Otherwise
      // the given instance is stored as it is.
      if (receiverIdBuilder_ == null) {
        if (receiverId_ != null) {
          receiverId_ =
            com.evretor.api.proto.java.AccountID.newBuilder(receiverId_).mergeFrom(value).buildPartial();
        } else {
          receiverId_ = value;
        }
        onChanged();
      } else {
        receiverIdBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * The ID of the receiver that is to be awarded these assets by an
     * airdrop/pending transaction.
     * </pre>
     *
     * <code>.proto.AccountID receiver_id = 2;</code>
     */
    public Builder clearReceiverId() {
      if (receiverIdBuilder_ == null) {
        receiverId_ = null;
        onChanged();
      } else {
        receiverId_ = null;
        receiverIdBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * The ID of the receiver that is to be awarded these assets by an
     * airdrop/pending transaction.
     * </pre>
     *
     * <code>.proto.AccountID receiver_id = 2;</code>
     */
    public com.evretor.api.proto.java.AccountID.Builder getReceiverIdBuilder() {

      // This marks the builder changed and moves receiver_id into builder mode for the rest of
      // this builder's life, or until it is cleared.
      onChanged();
      return getReceiverIdFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The ID of the receiver that is to be awarded these assets by an
     * airdrop/pending transaction.
     * </pre>
     *
     * <code>.proto.AccountID receiver_id = 2;</code>
     */
    public com.evretor.api.proto.java.AccountIDOrBuilder getReceiverIdOrBuilder() {
      if (receiverIdBuilder_ != null) {
        return receiverIdBuilder_.getMessageOrBuilder();
      } else {
        return receiverId_ == null ?
            com.evretor.api.proto.java.AccountID.getDefaultInstance() : receiverId_;
      }
    }
    /**
     * <pre>
     * The ID of the receiver that is to be awarded these assets by an
     * airdrop/pending transaction.
     * </pre>
     *
     * <code>.proto.AccountID receiver_id = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.AccountID, com.evretor.api.proto.java.AccountID.Builder, com.evretor.api.proto.java.AccountIDOrBuilder>
        getReceiverIdFieldBuilder() {
      // The field builder starts from the current value. receiverId_ is then nulled so the value
      // lives in one place only.
      if (receiverIdBuilder_ == null) {
        receiverIdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.AccountID, com.evretor.api.proto.java.AccountID.Builder, com.evretor.api.proto.java.AccountIDOrBuilder>(
                getReceiverId(),
                getParentForChildren(),
                isClean());
        receiverId_ = null;
      }
      return receiverIdBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.TokenID, com.evretor.api.proto.java.TokenID.Builder, com.evretor.api.proto.java.TokenIDOrBuilder> fungibleTokenTypeBuilder_;
    /**
     * <pre>
     * The ID of the fungible token type carried by this pending airdrop.
     * </pre>
     *
     * <code>.proto.TokenID fungible_token_type = 3;</code>
     * @return Whether the fungibleTokenType field is set.
     */
    @java.lang.Override
    public boolean hasFungibleTokenType() {
      return tokenReferenceCase_ == 3;
    }
    /**
     * <pre>
     * The ID of the fungible token type carried by this pending airdrop.
     * </pre>
     *
     * <code>.proto.TokenID fungible_token_type = 3;</code>
     * @return The fungibleTokenType.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.TokenID getFungibleTokenType() {
      // The case must still be checked when a field builder exists. The builder survives a switch
      // to the other oneof member and may still hold a stale TokenID.
      if (fungibleTokenTypeBuilder_ == null) {
        if (tokenReferenceCase_ == 3) {
          return (com.evretor.api.proto.java.TokenID) tokenReference_;
        }
        return com.evretor.api.proto.java.TokenID.getDefaultInstance();
      } else {
        if (tokenReferenceCase_ == 3) {
          return fungibleTokenTypeBuilder_.getMessage();
        }
        return com.evretor.api.proto.java.TokenID.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The ID of the fungible token type carried by this pending airdrop.
     * </pre>
     *
     * <code>.proto.TokenID fungible_token_type = 3;</code>
     */
    public Builder setFungibleTokenType(com.evretor.api.proto.java.TokenID value) {
      if (fungibleTokenTypeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        tokenReference_ = value;
        onChanged();
      } else {
        fungibleTokenTypeBuilder_.setMessage(value);
      }
      // The case is set after the value on both paths, so a non-fungible token held before is no
      // longer reachable.
      tokenReferenceCase_ = 3;
      return this;
    }
    /**
     * <pre>
     * The ID of the fungible token type carried by this pending airdrop.
     * </pre>
     *
     * <code>.proto.TokenID fungible_token_type = 3;</code>
     */
    public Builder setFungibleTokenType(
        com.evretor.api.proto.java.TokenID.Builder builderForValue) {
      if (fungibleTokenTypeBuilder_ == null) {
        tokenReference_ = builderForValue.build();
        onChanged();
      } else {
        fungibleTokenTypeBuilder_.setMessage(builderForValue.build());
      }
      tokenReferenceCase_ = 3;
      return this;
    }
    /**
     * <pre>
     * The ID of the fungible token type carried by this pending airdrop.
     * </pre>
     *
     * <code>.proto.TokenID fungible_token_type = 3;</code>
     */
    public Builder mergeFungibleTokenType(com.evretor.api.proto.java.TokenID value) {
      if (fungibleTokenTypeBuilder_ == null) {
        // The value is merged field by field only when a fungible token type is already held and
        // it is not the shared default instance, compared by identity. Otherwise the given
        // instance is stored as it is, and any non-fungible token is dropped.
        if (tokenReferenceCase_ == 3 &&
            tokenReference_ != com.evretor.api.proto.java.TokenID.getDefaultInstance()) {
          tokenReference_ = com.evretor.api.proto.java.TokenID.newBuilder((com.evretor.api.proto.java.TokenID) tokenReference_)
              .mergeFrom(value).buildPartial();
        } else {
          tokenReference_ = value;
        }
        onChanged();
      } else {
        // A builder kept from an earlier time in this case may hold stale contents. When another
        // member or none is active, the value replaces those contents instead of merging into
        // them.
        if (tokenReferenceCase_ == 3) {
          fungibleTokenTypeBuilder_.mergeFrom(value);
        } else {
          fungibleTokenTypeBuilder_.setMessage(value);
        }
      }
      tokenReferenceCase_ = 3;
      return this;
    }
    /**
     * <pre>
     * The ID of the fungible token type carried by this pending airdrop.
     * </pre>
     *
     * <code>.proto.TokenID fungible_token_type = 3;</code>
     */
    public Builder clearFungibleTokenType() {
      // This clears only when the fungible token type is the active member. A non-fungible token
      // held at the time is left untouched.
      if (fungibleTokenTypeBuilder_ == null) {
        if (tokenReferenceCase_ == 3) {
          tokenReferenceCase_ = 0;
          tokenReference_ = null;
          onChanged();
        }
      } else {
        // In builder mode the nested builder is cleared whether or not this case is active.
        if (tokenReferenceCase_ == 3) {
          tokenReferenceCase_ = 0;
          tokenReference_ = null;
        }
        fungibleTokenTypeBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The ID of the fungible token type carried by this pending airdrop.
     * </pre>
     *
     * <code>.proto.TokenID fungible_token_type = 3;</code>
     */
    public com.evretor.api.proto.java.TokenID.Builder getFungibleTokenTypeBuilder() {
      // Asking for this builder makes the fungible token type the active oneof member. A
      // non-fungible token held before is discarded and replaced by an empty TokenID.
      return getFungibleTokenTypeFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The ID of the fungible token type carried by this pending airdrop.
     * </pre>
     *
     * <code>.proto.TokenID fungible_token_type = 3;</code>
     */
    @java.lang.Override
    public com.evretor.api.proto.java.TokenIDOrBuilder getFungibleTokenTypeOrBuilder() {
      // A field builder is only used while this member is active, because after a switch it may
      // hold stale contents.
      if ((tokenReferenceCase_ == 3) && (fungibleTokenTypeBuilder_ != null)) {
        return fungibleTokenTypeBuilder_.getMessageOrBuilder();
      } else {
        if (tokenReferenceCase_ == 3) {
          return (com.evretor.api.proto.java.TokenID) tokenReference_;
        }
        return com.evretor.api.proto.java.TokenID.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The ID of the fungible token type carried by this pending airdrop.
     * </pre>
     *
     * <code>.proto.TokenID fungible_token_type = 3;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.TokenID, com.evretor.api.proto.java.TokenID.Builder, com.evretor.api.proto.java.TokenIDOrBuilder>
        getFungibleTokenTypeFieldBuilder() {
      if (fungibleTokenTypeBuilder_ == null) {
        // When the oneof holds the other member or nothing, the field builder starts from an empty
        // TokenID. Casting an NftID here would throw ClassCastException.
        if (!(tokenReferenceCase_ == 3)) {
          tokenReference_ = com.evretor.api.proto.java.TokenID.getDefaultInstance();
        }
        fungibleTokenTypeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.TokenID, com.evretor.api.proto.java.TokenID.Builder, com.evretor.api.proto.java.TokenIDOrBuilder>(
                (com.evretor.api.proto.java.TokenID) tokenReference_,
                getParentForChildren(),
                isClean());
        // From here on the field builder owns the value. tokenReference_ stays null while this
        // builder exists, and buildPartial reads from the builder instead.
        tokenReference_ = null;
      }
      tokenReferenceCase_ = 3;
      onChanged();
      return fungibleTokenTypeBuilder_;
    }

    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.NftID, com.evretor.api.proto.java.NftID.Builder, com.evretor.api.proto.java.NftIDOrBuilder> nonFungibleTokenBuilder_;
    /**
     * <pre>
     * The single non-fungible token carried by this pending airdrop.
     * </pre>
     *
     * <code>.proto.NftID non_fungible_token = 4;</code>
     * @return Whether the nonFungibleToken field is set.
     */
    @java.lang.Override
    public boolean hasNonFungibleToken() {
      return tokenReferenceCase_ == 4;
    }
    /**
     * <pre>
     * The single non-fungible token carried by this pending airdrop.
     * </pre>
     *
     * <code>.proto.NftID non_fungible_token = 4;</code>
     * @return The nonFungibleToken.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.NftID getNonFungibleToken() {
      // The case must still be checked when a field builder exists. The builder survives a switch
      // to the other oneof member and may still hold a stale NftID.
      if (nonFungibleTokenBuilder_ == null) {
        if (tokenReferenceCase_ == 4) {
          return (com.evretor.api.proto.java.NftID) tokenReference_;
        }
        return com.evretor.api.proto.java.NftID.getDefaultInstance();
      } else {
        if (tokenReferenceCase_ == 4) {
          return nonFungibleTokenBuilder_.getMessage();
        }
        return com.evretor.api.proto.java.NftID.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The single non-fungible token carried by this pending airdrop.
     * </pre>
     *
     * <code>.proto.NftID non_fungible_token = 4;</code>
     */
    public Builder setNonFungibleToken(com.evretor.api.proto.java.NftID value) {
      if (nonFungibleTokenBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        tokenReference_ = value;
        onChanged();
      } else {
        nonFungibleTokenBuilder_.setMessage(value);
      }
      // The case is set after the value on both paths, so a fungible token type held before is no
      // longer reachable.
      tokenReferenceCase_ = 4;
      return this;
    }
    /**
     * <pre>
     * The single non-fungible token carried by this pending airdrop.
     * </pre>
     *
     * <code>.proto.NftID non_fungible_token = 4;</code>
     */
    public Builder setNonFungibleToken(
        com.evretor.api.proto.java.NftID.Builder builderForValue) {
      if (nonFungibleTokenBuilder_ == null) {
        tokenReference_ = builderForValue.build();
        onChanged();
      } else {
        nonFungibleTokenBuilder_.setMessage(builderForValue.build());
      }
      tokenReferenceCase_ = 4;
      return this;
    }
    /**
     * <pre>
     * The single non-fungible token carried by this pending airdrop.
     * </pre>
     *
     * <code>.proto.NftID non_fungible_token = 4;</code>
     */
    public Builder mergeNonFungibleToken(com.evretor.api.proto.java.NftID value) {
      if (nonFungibleTokenBuilder_ == null) {
        // The value is merged field by field only when a non-fungible token is already held and it
        // is not the shared default instance, compared by identity. Otherwise the given instance
        // is stored as it is, and any fungible token type is dropped.
        if (tokenReferenceCase_ == 4 &&
            tokenReference_ != com.evretor.api.proto.java.NftID.getDefaultInstance()) {
          tokenReference_ = com.evretor.api.proto.java.NftID.newBuilder((com.evretor.api.proto.java.NftID) tokenReference_)
              .mergeFrom(value).buildPartial();
        } else {
          tokenReference_ = value;
        }
        onChanged();
      } else {
        // A builder kept from an earlier time in this case may hold stale contents. When another
        // member or none is active, the value replaces those contents instead of merging into
        // them.
        if (tokenReferenceCase_ == 4) {
          nonFungibleTokenBuilder_.mergeFrom(value);
        } else {
          nonFungibleTokenBuilder_.setMessage(value);
        }
      }
      tokenReferenceCase_ = 4;
      return this;
    }
    /**
     * <pre>
     * The single non-fungible token carried by this pending airdrop.
     * </pre>
     *
     * <code>.proto.NftID non_fungible_token = 4;</code>
     */
    public Builder clearNonFungibleToken() {
      // This clears only when the non-fungible token is the active member. A fungible token type
      // held at the time is left untouched.
      if (nonFungibleTokenBuilder_ == null) {
        if (tokenReferenceCase_ == 4) {
          tokenReferenceCase_ = 0;
          tokenReference_ = null;
          onChanged();
        }
      } else {
        if (tokenReferenceCase_ == 4) {
          tokenReferenceCase_ = 0;
          tokenReference_ = null;
        }
        nonFungibleTokenBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * The single non-fungible token carried by this pending airdrop.
     * </pre>
     *
     * <code>.proto.NftID non_fungible_token = 4;</code>
     */
    public com.evretor.api.proto.java.NftID.Builder getNonFungibleTokenBuilder() {
      // Asking for this builder makes the non-fungible token the active oneof member. A fungible
      // token type held before is discarded and replaced by an empty NftID.
      return getNonFungibleTokenFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The single non-fungible token carried by this pending airdrop.
     * </pre>
     *
     * <code>.proto.NftID non_fungible_token = 4;</code>
     */
    @java.lang.Override
    public com.evretor.api.proto.java.NftIDOrBuilder getNonFungibleTokenOrBuilder() {
      // A field builder is only used while this member is active, because after a switch it may
      // hold stale contents.
      if ((tokenReferenceCase_ == 4) && (nonFungibleTokenBuilder_ != null)) {
        return nonFungibleTokenBuilder_.getMessageOrBuilder();
      } else {
        if (tokenReferenceCase_ == 4) {
          return (com.evretor.api.proto.java.NftID) tokenReference_;
        }
        return com.evretor.api.proto.java.NftID.getDefaultInstance();
      }
    }
    /**
     * <pre>
     * The single non-fungible token carried by this pending airdrop.
     * </pre>
     *
     * <code>.proto.NftID non_fungible_token = 4;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.NftID, com.evretor.api.proto.java.NftID.Builder, com.evretor.api.proto.java.NftIDOrBuilder>
        getNonFungibleTokenFieldBuilder() {
      if (nonFungibleTokenBuilder_ == null) {
        // When the oneof holds the other member or nothing, the field builder starts from an empty
        // NftID. Casting a TokenID here would throw ClassCastException.
        if (!(tokenReferenceCase_ == 4)) {
          tokenReference_ = com.evretor.api.proto.java.NftID.getDefaultInstance();
        }
        nonFungibleTokenBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.NftID, com.evretor.api.proto.java.NftID.Builder, com.evretor.api.proto.java.NftIDOrBuilder>(
                (com.evretor.api.proto.java.NftID) tokenReference_,
                getParentForChildren(),
                isClean());
        // From here on the field builder owns the value. tokenReference_ stays null while this
        // builder exists, and buildPartial reads from the builder instead.
        tokenReference_ = null;
      }
      tokenReferenceCase_ = 4;
      onChanged();
      return nonFungibleTokenBuilder_;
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


    // @@protoc_insertion_point(builder_scope:proto.PendingAirdropId)
  }

  // @@protoc_insertion_point(class_scope:proto.PendingAirdropId)
  private static final com.evretor.api.proto.java.PendingAirdropId DEFAULT_INSTANCE;
  static {
    // All fields are unset. newBuilder, toBuilder and the identity check in mergeFrom all rely on
    // this single shared instance.
    DEFAULT_INSTANCE = new com.evretor.api.proto.java.PendingAirdropId();
  }

  public static com.evretor.api.proto.java.PendingAirdropId getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<PendingAirdropId>
      PARSER = new com.google.protobuf.AbstractParser<PendingAirdropId>() {
    @java.lang.Override
    public PendingAirdropId parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every parseFrom overload goes through this parser and the stream constructor above.
      return new PendingAirdropId(input, extensionRegistry);
    }
  };

  public static com.google.protobuf.Parser<PendingAirdropId> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<PendingAirdropId> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public com.evretor.api.proto.java.PendingAirdropId getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
