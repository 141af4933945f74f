/*
 * Holds one NFT record as an immutable protobuf message with seven singular fields: six nested
 * messages of types UniqueTokenId, AccountID and Timestamp, plus a metadata byte string. Bytes
 * become a message through PARSER, which calls the private stream constructor; writeTo and
 * getSerializedSize turn the fields back into bytes in field-number order. The nested Builder is
 * the only way to set fields. For each message field it stores either a plain value or, once a
 * nested builder is asked for, a SingleFieldBuilderV3, and buildPartial copies whichever one is
 * live into a new Nft. DEFAULT_INSTANCE, with every message field absent and metadata empty, is
 * the shared empty value that the getters, newBuilder and the merge shortcuts fall back on.
 */
package com.evretor.api.proto.java;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

/**
 * Protobuf type {@code proto.Nft}
 */
public final class Nft extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:proto.Nft)
        NftOrBuilder {
private static final long serialVersionUID = 0L;
  // Use Nft.newBuilder() to construct.
  private Nft(GeneratedMessageV3.Builder<?> builder) {
    // Only buildPartial calls this constructor. The superclass takes the builder's unknown fields,
    // and buildPartial then assigns each field of the result directly.
    super(builder);
  }
  private Nft() {
    // Metadata starts as the shared EMPTY value so that getMetadata and the isEmpty checks in
    // writeTo and getSerializedSize never see null. The message fields stay null, which this class
    // reads as "absent".
    metadata_ = com.google.protobuf.ByteString.EMPTY;
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Gives the protobuf runtime a fresh empty Nft when it builds instances reflectively. The
    // parameter only marks the call as internal and is ignored.
    return new Nft();
  }

  @java.lang.Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Holds any tags that parsing did not map to fields 1 to 7. writeTo, getSerializedSize, equals
    // and hashCode all include them, so bytes that round-trip through this class keep fields it
    // does not know.
    return this.unknownFields;
  }
  private Nft(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Runs the no-arg constructor first so that any field missing from the input keeps its
    // default: null for message fields and EMPTY for metadata.
    this();
    // A null registry is rejected before any byte is read, so a bad call fails without using up
    // the stream.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Collects every tag that the switch below does not recognise. It is frozen into
    // this.unknownFields in the finally block.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs the field number and the wire type as (number << 3) | type, and readTag
        // returns 0 at the end of input. For example, field 1 with the length-delimited type 2
        // gives 1*8+2 = 10, which is the first case below.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input is exhausted, so the loop ends normally.
          case 0:
            done = true;
            break;
          // Field 1 (id). A nested message uses wire type 2, which gives tag 10.
          case 10: {
            // If id has already appeared earlier in the same input, the new occurrence is merged
            // into the earlier one rather than replacing it, which is the protobuf rule for a
            // singular message field seen twice.
            UniqueTokenId.Builder subBuilder = null;
            if (id_ != null) {
              subBuilder = id_.toBuilder();
            }
            // readMessage reads a varint length prefix, then parses exactly that many bytes with
            // the nested type's parser.
            id_ = input.readMessage(UniqueTokenId.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(id_);
              // buildPartial skips the initialization check, so merging two partial occurrences
              // cannot throw in the middle of a parse.
              id_ = subBuilder.buildPartial();
            }

            break;
          }
          // Field 2 (owner_id): 2*8+2 = 18. It repeats the merge-on-duplicate pattern used for id.
          case 18: {
            AccountID.Builder subBuilder = null;
            if (ownerId_ != null) {
              subBuilder = ownerId_.toBuilder();
            }
            ownerId_ = input.readMessage(AccountID.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(ownerId_);
              ownerId_ = subBuilder.buildPartial();
            }

            break;
          }
          // Field 3 (spender_id): 3*8+2 = 26. An earlier value is merged with the later one in the
          // same way.
          case 26: {
            AccountID.Builder subBuilder = null;
            if (spenderId_ != null) {
              subBuilder = spenderId_.toBuilder();
            }
            spenderId_ = input.readMessage(AccountID.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(spenderId_);
              spenderId_ = subBuilder.buildPartial();
            }

            break;
          }
          // Field 4 (mint_time): 4*8+2 = 34. A second occurrence merges into the first.
          case 34: {
            Timestamp.Builder subBuilder = null;
            if (mintTime_ != null) {
              subBuilder = mintTime_.toBuilder();
            }
            mintTime_ = input.readMessage(Timestamp.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(mintTime_);
              mintTime_ = subBuilder.buildPartial();
            }

            break;
          }
          // Field 5 (metadata): 5*8+2 = 42. Bytes are not merged: each occurrence replaces the
          // last, so the final one in the input wins.
          case 42: {

            metadata_ = input.readBytes();
            break;
          }
          // Field 6 (owner_previous_nft_id): 6*8+2 = 50. Duplicate occurrences merge.
          case 50: {
            UniqueTokenId.Builder subBuilder = null;
            if (ownerPreviousNftId_ != null) {
              subBuilder = ownerPreviousNftId_.toBuilder();
            }
            ownerPreviousNftId_ = input.readMessage(UniqueTokenId.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(ownerPreviousNftId_);
              ownerPreviousNftId_ = subBuilder.buildPartial();
            }

            break;
          }
          // Field 7 (owner_next_nft_id): 7*8+2 = 58. Duplicate occurrences merge.
          case 58: {
            UniqueTokenId.Builder subBuilder = null;
            if (ownerNextNftId_ != null) {
              subBuilder = ownerNextNftId_.toBuilder();
            }
            ownerNextNftId_ = input.readMessage(UniqueTokenId.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(ownerNextNftId_);
              ownerNextNftId_ = subBuilder.buildPartial();
            }

            break;
          }
          // Any other tag lands here. That includes field number 8 and up, and also a known number
          // sent with a different wire type, such as tag 8, which is field 1 as a varint.
          // parseUnknownField stores the tag and returns false when it meets an end-group tag,
          // which stops the loop.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception, so a caller such as
      // Builder.mergeFrom can still recover the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other I/O failure is wrapped, so callers only ever see InvalidProtocolBufferException,
      // which still carries the partial message.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even a partial message attached to an exception
      // has its unknown fields built.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor lives in NftOuterClass and is shared by the message and its Builder. hashCode
    // also mixes in its hash.
    return NftOuterClass.internal_static_proto_Nft_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Field accessors for reflection are bound the first time they are needed, for both Nft and
    // Nft.Builder. The reflective setField, clearField and similar calls on the Builder depend on
    // this table.
    return NftOuterClass.internal_static_proto_Nft_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            Nft.class, Nft.Builder.class);
  }

  /**
   * Each field-number constant is the number used in the wire tags above. hashCode also mixes
   * these numbers in, so equal values held in different fields hash differently.
   */
  public static final int ID_FIELD_NUMBER = 1;
  /**
   * Null means field 1 is absent. This is the only way to tell "not set" apart from "set to an
   * empty UniqueTokenId".
   */
  private UniqueTokenId id_;
  /**
   * <pre>
   * nft id
   * </pre>
   *
   * <code>.proto.UniqueTokenId id = 1;</code>
   */
  public boolean hasId() {
    return id_ != null;
  }
  /**
   * <pre>
   * nft id
   * </pre>
   *
   * <code>.proto.UniqueTokenId id = 1;</code>
   */
  public UniqueTokenId getId() {
    // Never returns null: an absent field yields the type's default instance. Callers must use
    // hasId, not this value, to detect absence.
    return id_ == null ? UniqueTokenId.getDefaultInstance() : id_;
  }
  /**
   * <pre>
   * nft id
   * </pre>
   *
   * <code>.proto.UniqueTokenId id = 1;</code>
   */
  public UniqueTokenIdOrBuilder getIdOrBuilder() {
    // An immutable message is its own read-only view, so the OrBuilder accessor simply returns the
    // value.
    return getId();
  }

  public static final int OWNER_ID_FIELD_NUMBER = 2;
  /**
   * Same presence rule as id_: null means absent.
   */
  private AccountID ownerId_;
  /**
   * <pre>
   * owner of an nft
   * </pre>
   *
   * <code>.proto.AccountID owner_id = 2;</code>
   */
  public boolean hasOwnerId() {
    return ownerId_ != null;
  }
  /**
   * <pre>
   * owner of an nft
   * </pre>
   *
   * <code>.proto.AccountID owner_id = 2;</code>
   */
  public AccountID getOwnerId() {
    // Falls back to AccountID's default instance, so getOwnerId on an empty Nft returns an empty
    // AccountID, not null.
    return ownerId_ == null ? AccountID.getDefaultInstance() : ownerId_;
  }
  /**
   * <pre>
   * owner of an nft
   * </pre>
   *
   * <code>.proto.AccountID owner_id = 2;</code>
   */
  public AccountIDOrBuilder getOwnerIdOrBuilder() {
    return getOwnerId();
  }

  public static final int SPENDER_ID_FIELD_NUMBER = 3;
  /**
   * Null when field 3 was never set or parsed. hasSpenderId reports exactly that.
   */
  private AccountID spenderId_;
  /**
   * <pre>
   * the Account granted allowance of this Nft
   * </pre>
   *
   * <code>.proto.AccountID spender_id = 3;</code>
   */
  public boolean hasSpenderId() {
    return spenderId_ != null;
  }
  /**
   * <pre>
   * the Account granted allowance of this Nft
   * </pre>
   *
   * <code>.proto.AccountID spender_id = 3;</code>
   */
  public AccountID getSpenderId() {
    // As with the other message getters, absence is hidden behind the default instance, and only
    // hasSpenderId reveals it.
    return spenderId_ == null ? AccountID.getDefaultInstance() : spenderId_;
  }
  /**
   * <pre>
   * the Account granted allowance of this Nft
   * </pre>
   *
   * <code>.proto.AccountID spender_id = 3;</code>
   */
  public AccountIDOrBuilder getSpenderIdOrBuilder() {
    return getSpenderId();
  }

  public static final int MINT_TIME_FIELD_NUMBER = 4;
  /**
   * Null means mint_time is absent. writeTo and getSerializedSize both skip it in that case.
   */
  private Timestamp mintTime_;
  /**
   * <pre>
   * creation time
   * </pre>
   *
   * <code>.proto.Timestamp mint_time = 4;</code>
   */
  public boolean hasMintTime() {
    return mintTime_ != null;
  }
  /**
   * <pre>
   * creation time
   * </pre>
   *
   * <code>.proto.Timestamp mint_time = 4;</code>
   */
  public Timestamp getMintTime() {
    // Falls back to Timestamp's default instance when absent, so reading it never throws.
    return mintTime_ == null ? Timestamp.getDefaultInstance() : mintTime_;
  }
  /**
   * <pre>
   * creation time
   * </pre>
   *
   * <code>.proto.Timestamp mint_time = 4;</code>
   */
  public TimestampOrBuilder getMintTimeOrBuilder() {
    return getMintTime();
  }

  public static final int METADATA_FIELD_NUMBER = 5;
  /**
   * Never null, because both the constructor and the Builder start it at EMPTY. A bytes field has
   * no presence flag, so an empty value and an unset one behave the same in every method here.
   */
  private com.google.protobuf.ByteString metadata_;
  /**
   * <pre>
   *NFT metadata
   * </pre>
   *
   * <code>bytes metadata = 5;</code>
   */
  public com.google.protobuf.ByteString getMetadata() {
    return metadata_;
  }

  public static final int OWNER_PREVIOUS_NFT_ID_FIELD_NUMBER = 6;
  /**
   * Null means field 6 is absent. It is serialized, compared and hashed only when it is present.
   */
  private UniqueTokenId ownerPreviousNftId_;
  /**
   * <pre>
   * previous owner in current owners transfer chain.
   * </pre>
   *
   * <code>.proto.UniqueTokenId owner_previous_nft_id = 6;</code>
   */
  public boolean hasOwnerPreviousNftId() {
    return ownerPreviousNftId_ != null;
  }
  /**
   * <pre>
   * previous owner in current owners transfer chain.
   * </pre>
   *
   * <code>.proto.UniqueTokenId owner_previous_nft_id = 6;</code>
   */
  public UniqueTokenId getOwnerPreviousNftId() {
    // Returns UniqueTokenId's default instance for an absent field. Use hasOwnerPreviousNftId to
    // detect absence.
    return ownerPreviousNftId_ == null ? UniqueTokenId.getDefaultInstance() : ownerPreviousNftId_;
  }
  /**
   * <pre>
   * previous owner in current owners transfer chain.
   * </pre>
   *
   * <code>.proto.UniqueTokenId owner_previous_nft_id = 6;</code>
   */
  public UniqueTokenIdOrBuilder getOwnerPreviousNftIdOrBuilder() {
    return getOwnerPreviousNftId();
  }

  public static final int OWNER_NEXT_NFT_ID_FIELD_NUMBER = 7;
  /**
   * Null means field 7 is absent. It follows the same rules as the other message fields.
   */
  private UniqueTokenId ownerNextNftId_;
  /**
   * <pre>
   * next nft in current owners transfer chain
   * </pre>
   *
   * <code>.proto.UniqueTokenId owner_next_nft_id = 7;</code>
   */
  public boolean hasOwnerNextNftId() {
    return ownerNextNftId_ != null;
  }
  /**
   * <pre>
   * next nft in current owners transfer chain
   * </pre>
   *
   * <code>.proto.UniqueTokenId owner_next_nft_id = 7;</code>
   */
  public UniqueTokenId getOwnerNextNftId() {
    // Returns the default instance when absent, never null.
    return ownerNextNftId_ == null ? UniqueTokenId.getDefaultInstance() : ownerNextNftId_;
  }
  /**
   * <pre>
   * next nft in current owners transfer chain
   * </pre>
   *
   * <code>.proto.UniqueTokenId owner_next_nft_id = 7;</code>
   */
  public UniqueTokenIdOrBuilder getOwnerNextNftIdOrBuilder() {
    return getOwnerNextNftId();
  }

  /**
   * Caches the initialization result: -1 means not yet computed and 1 means initialized.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // This method checks no fields before caching 1, so the first call and every later call return
    // true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in increasing number order. A message field is written only when
    // non-null, so absent fields cost no bytes, and its getter here returns the stored value
    // itself.
    if (id_ != null) {
      output.writeMessage(1, getId());
    }
    if (ownerId_ != null) {
      output.writeMessage(2, getOwnerId());
    }
    if (spenderId_ != null) {
      output.writeMessage(3, getSpenderId());
    }
    if (mintTime_ != null) {
      output.writeMessage(4, getMintTime());
    }
    // Empty metadata is left out. Parsing the output then leaves metadata at EMPTY again, so the
    // round trip gives an equal message.
    if (!metadata_.isEmpty()) {
      output.writeBytes(5, metadata_);
    }
    if (ownerPreviousNftId_ != null) {
      output.writeMessage(6, getOwnerPreviousNftId());
    }
    if (ownerNextNftId_ != null) {
      output.writeMessage(7, getOwnerNextNftId());
    }
    // Unknown fields go after all known fields, in the order they were collected.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call. A built message cannot change, so the cached size
    // stays valid for its whole life.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (id_ != null) {
      // computeMessageSize counts the tag, the varint length prefix and the nested message's own
      // size. For example, a 3-byte id costs 1 + 1 + 3 = 5 bytes.
      size += CodedOutputStream
        .computeMessageSize(1, getId());
    }
    if (ownerId_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getOwnerId());
    }
    if (spenderId_ != null) {
      size += CodedOutputStream
        .computeMessageSize(3, getSpenderId());
    }
    if (mintTime_ != null) {
      size += CodedOutputStream
        .computeMessageSize(4, getMintTime());
    }
    // Matches the skip in writeTo, so this size and the bytes written always agree.
    if (!metadata_.isEmpty()) {
      size += CodedOutputStream
        .computeBytesSize(5, metadata_);
    }
    if (ownerPreviousNftId_ != null) {
      size += CodedOutputStream
        .computeMessageSize(6, getOwnerPreviousNftId());
    }
    if (ownerNextNftId_ != null) {
      size += CodedOutputStream
        .computeMessageSize(7, getOwnerNextNftId());
    }
    // Unknown fields add their own encoded size, mirroring their write at the end of writeTo.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // The identity check short-circuits the field-by-field comparison.
    if (obj == this) {
     return true;
    }
    // Any non-Nft value is handed to the superclass comparison rather than being rejected here.
    if (!(obj instanceof Nft)) {
      return super.equals(obj);
    }
    Nft other = (Nft) obj;

    // Presence is compared before value, so an absent id and an id set to the empty default are
    // unequal, even though both getters return equal objects.
    if (hasId() != other.hasId()) return false;
    if (hasId()) {
      if (!getId()
          .equals(other.getId())) return false;
    }
    if (hasOwnerId() != other.hasOwnerId()) return false;
    if (hasOwnerId()) {
      if (!getOwnerId()
          .equals(other.getOwnerId())) return false;
    }
    if (hasSpenderId() != other.hasSpenderId()) return false;
    if (hasSpenderId()) {
      if (!getSpenderId()
          .equals(other.getSpenderId())) return false;
    }
    if (hasMintTime() != other.hasMintTime()) return false;
    if (hasMintTime()) {
      if (!getMintTime()
          .equals(other.getMintTime())) return false;
    }
    // Metadata has no presence, so only its contents are compared. An unset field and a field set
    // to EMPTY compare equal.
    if (!getMetadata()
        .equals(other.getMetadata())) return false;
    if (hasOwnerPreviousNftId() != other.hasOwnerPreviousNftId()) return false;
    if (hasOwnerPreviousNftId()) {
      if (!getOwnerPreviousNftId()
          .equals(other.getOwnerPreviousNftId())) return false;
    }
    if (hasOwnerNextNftId() != other.hasOwnerNextNftId()) return false;
    if (hasOwnerNextNftId()) {
      if (!getOwnerNextNftId()
          .equals(other.getOwnerNextNftId())) return false;
    }
    // Unknown fields take part too, so two messages with equal known fields but different extra
    // tags are unequal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks "not computed". If the real hash happens to be 0, it is simply recomputed on every
    // call, with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts at 41, multiplies by 19 and adds the descriptor hash. Then, for each present field,
    // it multiplies by 37 and adds the field number, and multiplies by 53 and adds the value's
    // hash. Int overflow wraps as Java defines, which keeps the mixing deterministic.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasId()) {
      hash = (37 * hash) + ID_FIELD_NUMBER;
      hash = (53 * hash) + getId().hashCode();
    }
    if (hasOwnerId()) {
      hash = (37 * hash) + OWNER_ID_FIELD_NUMBER;
      hash = (53 * hash) + getOwnerId().hashCode();
    }
    if (hasSpenderId()) {
      hash = (37 * hash) + SPENDER_ID_FIELD_NUMBER;
      hash = (53 * hash) + getSpenderId().hashCode();
    }
    if (hasMintTime()) {
      hash = (37 * hash) + MINT_TIME_FIELD_NUMBER;
      hash = (53 * hash) + getMintTime().hashCode();
    }
    // Metadata is mixed in every time, present or not, matching equals, which compares it without
    // a presence check.
    hash = (37 * hash) + METADATA_FIELD_NUMBER;
    hash = (53 * hash) + getMetadata().hashCode();
    if (hasOwnerPreviousNftId()) {
      hash = (37 * hash) + OWNER_PREVIOUS_NFT_ID_FIELD_NUMBER;
      hash = (53 * hash) + getOwnerPreviousNftId().hashCode();
    }
    if (hasOwnerNextNftId()) {
      hash = (37 * hash) + OWNER_NEXT_NFT_ID_FIELD_NUMBER;
      hash = (53 * hash) + getOwnerNextNftId().hashCode();
    }
    // Unknown fields are mixed in with factor 29, in line with equals, which compares them.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static Nft parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Every byte-oriented parseFrom delegates to PARSER. PARSER runs the private stream
    // constructor and, through AbstractParser, rejects a result that is not initialized.
    return PARSER.parseFrom(data);
  }
  public static Nft parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Nft parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Nft parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Nft parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static Nft parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static Nft parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The InputStream variants go through parseWithIOException, so a plain I/O failure reaches the
    // caller as IOException rather than as a protobuf parse error.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static Nft parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static Nft parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first, then exactly that many bytes, so several messages can be
    // read back to back from one stream. It returns null if the stream is already at its end.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static Nft parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static Nft parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    // The CodedInputStream variants let a caller reuse a stream it has already positioned, for
    // example inside a larger record.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static Nft parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * The instance method ignores this instance and returns an empty builder, the same as the static
   * newBuilder.
   */
  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Since DEFAULT_INSTANCE takes the first branch of toBuilder, this yields an empty Builder
    // without any merge work.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Nft prototype) {
    // Copies a prototype by merging it into an empty builder. Only present message fields and
    // non-EMPTY metadata are carried over, along with unknown fields.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // An empty message needs no merge. Any other message is copied field by field through
    // Builder.mergeFrom(Nft).
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent reports its changes upward, so an enclosing builder knows its cached
    // child message is stale.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code proto.Nft}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:proto.Nft)
      NftOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      // The same descriptor the message returns, so reflection on the builder and on the built
      // message agree.
      return NftOuterClass.internal_static_proto_Nft_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // The same accessor table as the message, bound for Nft and Builder.
      return NftOuterClass.internal_static_proto_Nft_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Nft.class, Builder.class);
    }

    // Construct using com.evretor.api.proto.java.Nft.newBuilder()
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
    @Override
    public Builder clear() {
      // Resets every field to absent. For a field that has switched to a nested builder, the
      // builder is dropped as well, so the matching has method reports false afterwards.
      super.clear();
      if (idBuilder_ == null) {
        id_ = null;
      } else {
        id_ = null;
        idBuilder_ = null;
      }
      if (ownerIdBuilder_ == null) {
        ownerId_ = null;
      } else {
        ownerId_ = null;
        ownerIdBuilder_ = null;
      }
      if (spenderIdBuilder_ == null) {
        spenderId_ = null;
      } else {
        spenderId_ = null;
        spenderIdBuilder_ = null;
      }
      if (mintTimeBuilder_ == null) {
        mintTime_ = null;
      } else {
        mintTime_ = null;
        mintTimeBuilder_ = null;
      }
      // Metadata goes back to EMPTY rather than null, which keeps the never-null rule for
      // getMetadata.
      metadata_ = com.google.protobuf.ByteString.EMPTY;

      if (ownerPreviousNftIdBuilder_ == null) {
        ownerPreviousNftId_ = null;
      } else {
        ownerPreviousNftId_ = null;
        ownerPreviousNftIdBuilder_ = null;
      }
      if (ownerNextNftIdBuilder_ == null) {
        ownerNextNftId_ = null;
      } else {
        ownerNextNftId_ = null;
        ownerNextNftIdBuilder_ = null;
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return NftOuterClass.internal_static_proto_Nft_descriptor;
    }

    @Override
    public Nft getDefaultInstanceForType() {
      // Returns the shared DEFAULT_INSTANCE.
      return Nft.getDefaultInstance();
    }

    @Override
    public Nft build() {
      // With isInitialized as shown always returning true, build gives the same result as
      // buildPartial and does not throw.
      Nft result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Nft buildPartial() {
      // Copies the live slot of each message field into a new message. When a nested builder
      // exists, its built message is used; otherwise the plain reference is shared, which works
      // because built messages are immutable.
      Nft result = new Nft(this);
      if (idBuilder_ == null) {
        result.id_ = id_;
      } else {
        result.id_ = idBuilder_.build();
      }
      if (ownerIdBuilder_ == null) {
        result.ownerId_ = ownerId_;
      } else {
        result.ownerId_ = ownerIdBuilder_.build();
      }
      if (spenderIdBuilder_ == null) {
        result.spenderId_ = spenderId_;
      } else {
        result.spenderId_ = spenderIdBuilder_.build();
      }
      if (mintTimeBuilder_ == null) {
        result.mintTime_ = mintTime_;
      } else {
        result.mintTime_ = mintTimeBuilder_.build();
      }
      // Metadata is copied by reference. It is never null here because setMetadata rejects null.
      result.metadata_ = metadata_;
      if (ownerPreviousNftIdBuilder_ == null) {
        result.ownerPreviousNftId_ = ownerPreviousNftId_;
      } else {
        result.ownerPreviousNftId_ = ownerPreviousNftIdBuilder_.build();
      }
      if (ownerNextNftIdBuilder_ == null) {
        result.ownerNextNftId_ = ownerNextNftId_;
      } else {
        result.ownerNextNftId_ = ownerNextNftIdBuilder_.build();
      }
      // Lets the superclass update its change tracking once a message has been produced.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      // Delegates to the superclass clone and returns it typed as this Builder.
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // A typed Nft takes the fast field-by-field merge, and any other Message goes through the
      // reflective merge in the superclass.
      if (other instanceof Nft) {
        return mergeFrom((Nft)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(Nft other) {
      // Merging the empty default changes nothing, so the method returns at once without calling
      // onChanged.
      if (other == Nft.getDefaultInstance()) return this;
      // Message fields present in other are merged into the current value rather than replacing
      // it, so fields already set here survive unless other sets them too.
      if (other.hasId()) {
        mergeId(other.getId());
      }
      if (other.hasOwnerId()) {
        mergeOwnerId(other.getOwnerId());
      }
      if (other.hasSpenderId()) {
        mergeSpenderId(other.getSpenderId());
      }
      if (other.hasMintTime()) {
        mergeMintTime(other.getMintTime());
      }
      // Compares by reference against the shared EMPTY value. Any other ByteString, even an empty
      // one, replaces the current metadata, so a non-empty value in other always wins.
      if (other.getMetadata() != com.google.protobuf.ByteString.EMPTY) {
        setMetadata(other.getMetadata());
      }
      if (other.hasOwnerPreviousNftId()) {
        mergeOwnerPreviousNftId(other.getOwnerPreviousNftId());
      }
      if (other.hasOwnerNextNftId()) {
        mergeOwnerNextNftId(other.getOwnerNextNftId());
      }
      // Unknown fields from other are combined with this builder's own.
      this.mergeUnknownFields(other.unknownFields);
      // Notifies the parent builder, if there is one, that this builder's contents changed.
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // The builder checks no fields, matching the message's isInitialized.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Parses into a separate message first and then merges it, so the builder changes only
      // through the ordinary mergeFrom(Nft) path.
      Nft parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // On a parse error, the fields read before the failure are still merged by the finally
        // block, and then the error is rethrown. unwrapIOException hands back the underlying
        // IOException when the failure was an I/O error.
        parsedMessage = (Nft) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Field 1 in the builder lives in one of two slots. Every path that creates idBuilder_ sets
     * id_ to null, so at most one slot is non-null, and every accessor checks idBuilder_ first.
     */
    private UniqueTokenId id_;
    private SingleFieldBuilderV3<
        UniqueTokenId, UniqueTokenId.Builder, UniqueTokenIdOrBuilder> idBuilder_;
    /**
     * <pre>
     * nft id
     * </pre>
     *
     * <code>.proto.UniqueTokenId id = 1;</code>
     */
    public boolean hasId() {
      // The field counts as present if either slot is set. Once a nested builder exists, hasId
      // stays true until clearId, even if nothing was edited.
      return idBuilder_ != null || id_ != null;
    }
    /**
     * <pre>
     * nft id
     * </pre>
     *
     * <code>.proto.UniqueTokenId id = 1;</code>
     */
    public UniqueTokenId getId() {
      // Reads through the nested builder when it exists, so edits made via getIdBuilder are
      // visible here at once.
      if (idBuilder_ == null) {
        return id_ == null ? UniqueTokenId.getDefaultInstance() : id_;
      } else {
        return idBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * nft id
     * </pre>
     *
     * <code>.proto.UniqueTokenId id = 1;</code>
     */
    public Builder setId(UniqueTokenId value) {
      // In the plain-slot path a null value throws before any state changes. With a nested
      // builder, the value is handed to it.
      if (idBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        id_ = value;
        // onChanged tells a parent builder, if any, that its cached message is out of date.
        onChanged();
      } else {
        idBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * nft id
     * </pre>
     *
     * <code>.proto.UniqueTokenId id = 1;</code>
     */
    public Builder setId(
        UniqueTokenId.Builder builderForValue) {
      if (idBuilder_ == null) {
        // Builds a snapshot of the given builder. Later edits to that builder do not reach this
        // field.
        id_ = builderForValue.build();
        onChanged();
      } else {
        idBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * nft id
     * </pre>
     *
     * <code>.proto.UniqueTokenId id = 1;</code>
     */
    public Builder mergeId(UniqueTokenId value) {
      // Combines rather than replaces. If id_ already holds a value, a copy of it has value merged
      // over it; otherwise value is taken as is. For example, merging B into an existing A keeps
      // A's fields that B leaves unset.
      if (idBuilder_ == null) {
        if (id_ != null) {
          id_ =
            UniqueTokenId.newBuilder(id_).mergeFrom(value).buildPartial();
        } else {
          id_ = value;
        }
        onChanged();
      } else {
        idBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * nft id
     * </pre>
     *
     * <code>.proto.UniqueTokenId id = 1;</code>
     */
    public Builder clearId() {
      // With a nested builder, both slots are dropped without calling onChanged. In the plain
      // path, only id_ is reset and onChanged is called.
      if (idBuilder_ == null) {
        id_ = null;
        onChanged();
      } else {
        id_ = null;
        idBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * nft id
     * </pre>
     *
     * <code>.proto.UniqueTokenId id = 1;</code>
     */
    public UniqueTokenId.Builder getIdBuilder() {

      // Moves the field into nested-builder storage, seeded from the current value, and returns
      // that builder. hasId reports true from here on, even if the caller makes no changes.
      onChanged();
      return getIdFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * nft id
     * </pre>
     *
     * <code>.proto.UniqueTokenId id = 1;</code>
     */
    public UniqueTokenIdOrBuilder getIdOrBuilder() {
      // Returns the live nested builder as a read-only view when there is one. Otherwise it
      // returns the stored message, or the default instance when the field is absent.
      if (idBuilder_ != null) {
        return idBuilder_.getMessageOrBuilder();
      } else {
        return id_ == null ?
            UniqueTokenId.getDefaultInstance() : id_;
      }
    }
    /**
     * <pre>
     * nft id
     * </pre>
     *
     * <code>.proto.UniqueTokenId id = 1;</code>
     */
    private SingleFieldBuilderV3<
        UniqueTokenId, UniqueTokenId.Builder, UniqueTokenIdOrBuilder>
        getIdFieldBuilder() {
      // Created lazily, seeded with getId (the default instance when the field is absent), and
      // given this builder as its parent so that nested edits propagate upward. Clearing id_
      // afterwards keeps the one-live-slot rule.
      if (idBuilder_ == null) {
        idBuilder_ = new SingleFieldBuilderV3<
            UniqueTokenId, UniqueTokenId.Builder, UniqueTokenIdOrBuilder>(
                getId(),
                getParentForChildren(),
                isClean());
        id_ = null;
      }
      return idBuilder_;
    }

    /**
     * owner_id uses the same two-slot storage as id: a plain value, or a SingleFieldBuilderV3 once
     * a nested builder is requested, with at most one of them non-null.
     */
    private AccountID ownerId_;
    private SingleFieldBuilderV3<
        AccountID, AccountID.Builder, AccountIDOrBuilder> ownerIdBuilder_;
    /**
     * <pre>
     * owner of an nft
     * </pre>
     *
     * <code>.proto.AccountID owner_id = 2;</code>
     */
    public boolean hasOwnerId() {
      // True if either slot holds something.
      return ownerIdBuilder_ != null || ownerId_ != null;
    }
    /**
     * <pre>
     * owner of an nft
     * </pre>
     *
     * <code>.proto.AccountID owner_id = 2;</code>
     */
    public AccountID getOwnerId() {
      // Prefers the nested builder's current message, then the plain value, then AccountID's
      // default instance.
      if (ownerIdBuilder_ == null) {
        return ownerId_ == null ? AccountID.getDefaultInstance() : ownerId_;
      } else {
        return ownerIdBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * owner of an nft
     * </pre>
     *
     * <code>.proto.AccountID owner_id = 2;</code>
     */
    public Builder setOwnerId(AccountID value) {
      // The plain path rejects null and then calls onChanged. With a nested builder, the value is
      // handed to it.
      if (ownerIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ownerId_ = value;
        onChanged();
      } else {
        ownerIdBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * owner of an nft
     * </pre>
     *
     * <code>.proto.AccountID owner_id = 2;</code>
     */
    public Builder setOwnerId(
        AccountID.Builder builderForValue) {
      if (ownerIdBuilder_ == null) {
        // Takes a built snapshot of the given builder, so later edits to it do not carry over.
        ownerId_ = builderForValue.build();
        onChanged();
      } else {
        ownerIdBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * owner of an nft
     * </pre>
     *
     * <code>.proto.AccountID owner_id = 2;</code>
     */
    public Builder mergeOwnerId(AccountID value) {
      // Merges value into the existing owner ID when there is one, or adopts it as is when the
      // field is absent.
      if (ownerIdBuilder_ == null) {
        if (ownerId_ != null) {
          ownerId_ =
            AccountID.newBuilder(ownerId_).mergeFrom(value).buildPartial();
        } else {
          ownerId_ = value;
        }
        onChanged();
      } else {
        ownerIdBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * owner of an nft
     * </pre>
     *
     * <code>.proto.AccountID owner_id = 2;</code>
     */
    public Builder clearOwnerId() {
      // Clears the field whichever slot holds it, so hasOwnerId becomes false.
      if (ownerIdBuilder_ == null) {
        ownerId_ = null;
        onChanged();
      } else {
        ownerId_ = null;
        ownerIdBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * owner of an nft
     * </pre>
     *
     * <code>.proto.AccountID owner_id = 2;</code>
     */
    public AccountID.Builder getOwnerIdBuilder() {

      // Switching to nested-builder storage makes hasOwnerId true even if the returned builder is
      // never touched.
      onChanged();
      return getOwnerIdFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * owner of an nft
     * </pre>
     *
     * <code>.proto.AccountID owner_id = 2;</code>
     */
    public AccountIDOrBuilder getOwnerIdOrBuilder() {
      // Gives a read-only view without forcing the switch to nested-builder storage.
      if (ownerIdBuilder_ != null) {
        return ownerIdBuilder_.getMessageOrBuilder();
      } else {
        return ownerId_ == null ?
            AccountID.getDefaultInstance() : ownerId_;
      }
    }
    /**
     * <pre>
     * owner of an nft
     * </pre>
     *
     * <code>.proto.AccountID owner_id = 2;</code>
     */
    private SingleFieldBuilderV3<
        AccountID, AccountID.Builder, AccountIDOrBuilder>
        getOwnerIdFieldBuilder() {
      // Seeds the nested builder from the current value, then clears ownerId_ so that only the
      // builder slot stays live.
      if (ownerIdBuilder_ == null) {
        ownerIdBuilder_ = new SingleFieldBuilderV3<
            AccountID, AccountID.Builder, AccountIDOrBuilder>(
                getOwnerId(),
                getParentForChildren(),
                isClean());
        ownerId_ = null;
      }
      return ownerIdBuilder_;
    }

    /**
     * spender_id has the same storage rule: a plain value or a nested builder, never both.
     */
    private AccountID spenderId_;
    private SingleFieldBuilderV3<
        AccountID, AccountID.Builder, AccountIDOrBuilder> spenderIdBuilder_;
    /**
     * <pre>
     * the Account granted allowance of this Nft
     * </pre>
     *
     * <code>.proto.AccountID spender_id = 3;</code>
     */
    public boolean hasSpenderId() {
      // True if either slot holds something.
      return spenderIdBuilder_ != null || spenderId_ != null;
    }
    /**
     * <pre>
     * the Account granted allowance of this Nft
     * </pre>
     *
     * <code>.proto.AccountID spender_id = 3;</code>
     */
    public AccountID getSpenderId() {
      // Reads the builder slot first, then the plain slot, then the default instance.
      if (spenderIdBuilder_ == null) {
        return spenderId_ == null ? AccountID.getDefaultInstance() : spenderId_;
      } else {
        return spenderIdBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * the Account granted allowance of this Nft
     * </pre>
     *
     * <code>.proto.AccountID spender_id = 3;</code>
     */
    public Builder setSpenderId(AccountID value) {
      // Rejects null in the plain path and then notifies the parent through onChanged.
      if (spenderIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        spenderId_ = value;
        onChanged();
      } else {
        spenderIdBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * the Account granted allowance of this Nft
     * </pre>
     *
     * <code>.proto.AccountID spender_id = 3;</code>
     */
    public Builder setSpenderId(
        AccountID.Builder builderForValue) {
      if (spenderIdBuilder_ == null) {
        // Stores a built snapshot of builderForValue.
        spenderId_ = builderForValue.build();
        onChanged();
      } else {
        spenderIdBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * the Account granted allowance of this Nft
     * </pre>
     *
     * <code>.proto.AccountID spender_id = 3;</code>
     */
    public Builder mergeSpenderId(AccountID value) {
      // An existing spender ID is merged with value. With no existing value, value is stored
      // directly.
      if (spenderIdBuilder_ == null) {
        if (spenderId_ != null) {
          spenderId_ =
            AccountID.newBuilder(spenderId_).mergeFrom(value).buildPartial();
        } else {
          spenderId_ = value;
        }
        onChanged();
      } else {
        spenderIdBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * the Account granted allowance of this Nft
     * </pre>
     *
     * <code>.proto.AccountID spender_id = 3;</code>
     */
    public Builder clearSpenderId() {
      // Drops both slots, so hasSpenderId becomes false.
      if (spenderIdBuilder_ == null) {
        spenderId_ = null;
        onChanged();
      } else {
        spenderId_ = null;
        spenderIdBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * the Account granted allowance of this Nft
     * </pre>
     *
     * <code>.proto.AccountID spender_id = 3;</code>
     */
    public AccountID.Builder getSpenderIdBuilder() {

      // Forces nested-builder storage, so hasSpenderId turns true from this call on.
      onChanged();
      return getSpenderIdFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * the Account granted allowance of this Nft
     * </pre>
     *
     * <code>.proto.AccountID spender_id = 3;</code>
     */
    public AccountIDOrBuilder getSpenderIdOrBuilder() {
      // Reads without switching storage modes.
      if (spenderIdBuilder_ != null) {
        return spenderIdBuilder_.getMessageOrBuilder();
      } else {
        return spenderId_ == null ?
            AccountID.getDefaultInstance() : spenderId_;
      }
    }
    /**
     * <pre>
     * the Account granted allowance of this Nft
     * </pre>
     *
     * <code>.proto.AccountID spender_id = 3;</code>
     */
    private SingleFieldBuilderV3<
        AccountID, AccountID.Builder, AccountIDOrBuilder>
        getSpenderIdFieldBuilder() {
      // Created lazily from the current value. spenderId_ is cleared so that only one slot is
      // live.
      if (spenderIdBuilder_ == null) {
        spenderIdBuilder_ = new SingleFieldBuilderV3<
            AccountID, AccountID.Builder, AccountIDOrBuilder>(
                getSpenderId(),
                getParentForChildren(),
                isClean());
        spenderId_ = null;
      }
      return spenderIdBuilder_;
    }

    /**
     * mint_time has the same storage rule: a plain Timestamp or a nested builder, at most one of
     * them set.
     */
    private Timestamp mintTime_;
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> mintTimeBuilder_;
    /**
     * <pre>
     * creation time
     * </pre>
     *
     * <code>.proto.Timestamp mint_time = 4;</code>
     */
    public boolean hasMintTime() {
      // True if either slot holds something.
      return mintTimeBuilder_ != null || mintTime_ != null;
    }
    /**
     * <pre>
     * creation time
     * </pre>
     *
     * <code>.proto.Timestamp mint_time = 4;</code>
     */
    public Timestamp getMintTime() {
      // Never returns null: the builder slot, then the plain slot, then Timestamp's default
      // instance.
      if (mintTimeBuilder_ == null) {
        return mintTime_ == null ? Timestamp.getDefaultInstance() : mintTime_;
      } else {
        return mintTimeBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * creation time
     * </pre>
     *
     * <code>.proto.Timestamp mint_time = 4;</code>
     */
    public Builder setMintTime(Timestamp value) {
      // Null is rejected in the plain path. The builder path hands the value to the nested
      // builder.
      if (mintTimeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        mintTime_ = value;
        onChanged();
      } else {
        mintTimeBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * creation time
     * </pre>
     *
     * <code>.proto.Timestamp mint_time = 4;</code>
     */
    public Builder setMintTime(
        Timestamp.Builder builderForValue) {
      if (mintTimeBuilder_ == null) {
        // Stores a snapshot built from the given builder.
        mintTime_ = builderForValue.build();
        onChanged();
      } else {
        mintTimeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * creation time
     * </pre>
     *
     * <code>.proto.Timestamp mint_time = 4;</code>
     */
    public Builder mergeMintTime(Timestamp value) {
      // Merges value into an existing time, or adopts it when the field is absent.
      if (mintTimeBuilder_ == null) {
        if (mintTime_ != null) {
          mintTime_ =
            Timestamp.newBuilder(mintTime_).mergeFrom(value).buildPartial();
        } else {
          mintTime_ = value;
        }
        onChanged();
      } else {
        mintTimeBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * creation time
     * </pre>
     *
     * <code>.proto.Timestamp mint_time = 4;</code>
     */
    public Builder clearMintTime() {
      // Resets both slots, so hasMintTime becomes false.
      if (mintTimeBuilder_ == null) {
        mintTime_ = null;
        onChanged();
      } else {
        mintTime_ = null;
        mintTimeBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * creation time
     * </pre>
     *
     * <code>.proto.Timestamp mint_time = 4;</code>
     */
    public Timestamp.Builder getMintTimeBuilder() {

      // Moves the field into nested-builder storage. hasMintTime is true from here until
      // clearMintTime.
      onChanged();
      return getMintTimeFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * creation time
     * </pre>
     *
     * <code>.proto.Timestamp mint_time = 4;</code>
     */
    public TimestampOrBuilder getMintTimeOrBuilder() {
      // Gives a read-only view without creating a nested builder.
      if (mintTimeBuilder_ != null) {
        return mintTimeBuilder_.getMessageOrBuilder();
      } else {
        return mintTime_ == null ?
            Timestamp.getDefaultInstance() : mintTime_;
      }
    }
    /**
     * <pre>
     * creation time
     * </pre>
     *
     * <code>.proto.Timestamp mint_time = 4;</code>
     */
    private SingleFieldBuilderV3<
        Timestamp, Timestamp.Builder, TimestampOrBuilder>
        getMintTimeFieldBuilder() {
      // Seeded from the current Timestamp or its default, with this builder as parent. mintTime_
      // is then cleared.
      if (mintTimeBuilder_ == null) {
        mintTimeBuilder_ = new SingleFieldBuilderV3<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                getMintTime(),
                getParentForChildren(),
                isClean());
        mintTime_ = null;
      }
      return mintTimeBuilder_;
    }

    /**
     * Starts at EMPTY, matching the message's no-arg constructor, so a new builder serializes no
     * metadata.
     */
    private com.google.protobuf.ByteString metadata_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <pre>
     *NFT metadata
     * </pre>
     *
     * <code>bytes metadata = 5;</code>
     */
    public com.google.protobuf.ByteString getMetadata() {
      return metadata_;
    }
    /**
     * <pre>
     *NFT metadata
     * </pre>
     *
     * <code>bytes metadata = 5;</code>
     */
    public Builder setMetadata(com.google.protobuf.ByteString value) {
      // Null is rejected, while an empty ByteString is accepted and behaves exactly like
      // clearMetadata.
      if (value == null) {
    throw new NullPointerException();
  }

      metadata_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *NFT metadata
     * </pre>
     *
     * <code>bytes metadata = 5;</code>
     */
    public Builder clearMetadata() {

      // Resets to the default instance's metadata, which is the EMPTY value set in the no-arg
      // constructor.
      metadata_ = getDefaultInstance().getMetadata();
      onChanged();
      return this;
    }

    /**
     * owner_previous_nft_id uses the same two-slot storage as id.
     */
    private UniqueTokenId ownerPreviousNftId_;
    private SingleFieldBuilderV3<
        UniqueTokenId, UniqueTokenId.Builder, UniqueTokenIdOrBuilder> ownerPreviousNftIdBuilder_;
    /**
     * <pre>
     * previous owner in current owners transfer chain.
     * </pre>
     *
     * <code>.proto.UniqueTokenId owner_previous_nft_id = 6;</code>
     */
    public boolean hasOwnerPreviousNftId() {
      // True if either slot holds something.
      return ownerPreviousNftIdBuilder_ != null || ownerPreviousNftId_ != null;
    }
    /**
     * <pre>
     * previous owner in current owners transfer chain.
     * </pre>
     *
     * <code>.proto.UniqueTokenId owner_previous_nft_id = 6;</code>
     */
    public UniqueTokenId getOwnerPreviousNftId() {
      // Reads the builder slot first, then the plain slot, then UniqueTokenId's default instance.
      if (ownerPreviousNftIdBuilder_ == null) {
        return ownerPreviousNftId_ == null ? UniqueTokenId.getDefaultInstance() : ownerPreviousNftId_;
      } else {
        return ownerPreviousNftIdBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * previous owner in current owners transfer chain.
     * </pre>
     *
     * <code>.proto.UniqueTokenId owner_previous_nft_id = 6;</code>
     */
    public Builder setOwnerPreviousNftId(UniqueTokenId value) {
      // The plain path throws on null before it changes anything.
      if (ownerPreviousNftIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ownerPreviousNftId_ = value;
        onChanged();
      } else {
        ownerPreviousNftIdBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * previous owner in current owners transfer chain.
     * </pre>
     *
     * <code>.proto.UniqueTokenId owner_previous_nft_id = 6;</code>
     */
    public Builder setOwnerPreviousNftId(
        UniqueTokenId.Builder builderForValue) {
      if (ownerPreviousNftIdBuilder_ == null) {
        // Stores a built snapshot of builderForValue.
        ownerPreviousNftId_ = builderForValue.build();
        onChanged();
      } else {
        ownerPreviousNftIdBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * previous owner in current owners transfer chain.
     * </pre>
     *
     * <code>.proto.UniqueTokenId owner_previous_nft_id = 6;</code>
     */
    public Builder mergeOwnerPreviousNftId(UniqueTokenId value) {
      // Merges into the existing value if there is one, otherwise adopts value.
      if (ownerPreviousNftIdBuilder_ == null) {
        if (ownerPreviousNftId_ != null) {
          ownerPreviousNftId_ =
            UniqueTokenId.newBuilder(ownerPreviousNftId_).mergeFrom(value).buildPartial();
        } else {
          ownerPreviousNftId_ = value;
        }
        onChanged();
      } else {
        ownerPreviousNftIdBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * previous owner in current owners transfer chain.
     * </pre>
     *
     * <code>.proto.UniqueTokenId owner_previous_nft_id = 6;</code>
     */
    public Builder clearOwnerPreviousNftId() {
      // Drops whichever slot is live, so hasOwnerPreviousNftId becomes false.
      if (ownerPreviousNftIdBuilder_ == null) {
        ownerPreviousNftId_ = null;
        onChanged();
      } else {
        ownerPreviousNftId_ = null;
        ownerPreviousNftIdBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * previous owner in current owners transfer chain.
     * </pre>
     *
     * <code>.proto.UniqueTokenId owner_previous_nft_id = 6;</code>
     */
    public UniqueTokenId.Builder getOwnerPreviousNftIdBuilder() {

      // Forces nested-builder storage, which makes the field count as present from now on.
      onChanged();
      return getOwnerPreviousNftIdFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * previous owner in current owners transfer chain.
     * </pre>
     *
     * <code>.proto.UniqueTokenId owner_previous_nft_id = 6;</code>
     */
    public UniqueTokenIdOrBuilder getOwnerPreviousNftIdOrBuilder() {
      // Gives a read-only view without forcing nested-builder storage.
      if (ownerPreviousNftIdBuilder_ != null) {
        return ownerPreviousNftIdBuilder_.getMessageOrBuilder();
      } else {
        return ownerPreviousNftId_ == null ?
            UniqueTokenId.getDefaultInstance() : ownerPreviousNftId_;
      }
    }
    /**
     * <pre>
     * previous owner in current owners transfer chain.
     * </pre>
     *
     * <code>.proto.UniqueTokenId owner_previous_nft_id = 6;</code>
     */
    private SingleFieldBuilderV3<
        UniqueTokenId, UniqueTokenId.Builder, UniqueTokenIdOrBuilder>
        getOwnerPreviousNftIdFieldBuilder() {
      // Created lazily from the current value. The plain slot is cleared afterwards.
      if (ownerPreviousNftIdBuilder_ == null) {
        ownerPreviousNftIdBuilder_ = new SingleFieldBuilderV3<
            UniqueTokenId, UniqueTokenId.Builder, UniqueTokenIdOrBuilder>(
                getOwnerPreviousNftId(),
                getParentForChildren(),
                isClean());
        ownerPreviousNftId_ = null;
      }
      return ownerPreviousNftIdBuilder_;
    }

    /**
     * owner_next_nft_id uses the same two-slot storage.
     */
    private UniqueTokenId ownerNextNftId_;
    private SingleFieldBuilderV3<
        UniqueTokenId, UniqueTokenId.Builder, UniqueTokenIdOrBuilder> ownerNextNftIdBuilder_;
    /**
     * <pre>
     * next nft in current owners transfer chain
     * </pre>
     *
     * <code>.proto.UniqueTokenId owner_next_nft_id = 7;</code>
     */
    public boolean hasOwnerNextNftId() {
      // True if either slot holds something.
      return ownerNextNftIdBuilder_ != null || ownerNextNftId_ != null;
    }
    /**
     * <pre>
     * next nft in current owners transfer chain
     * </pre>
     *
     * <code>.proto.UniqueTokenId owner_next_nft_id = 7;</code>
     */
    public UniqueTokenId getOwnerNextNftId() {
      // Builder slot, then plain slot, then the default instance, so the result is never null.
      if (ownerNextNftIdBuilder_ == null) {
        return ownerNextNftId_ == null ? UniqueTokenId.getDefaultInstance() : ownerNextNftId_;
      } else {
        return ownerNextNftIdBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * next nft in current owners transfer chain
     * </pre>
     *
     * <code>.proto.UniqueTokenId owner_next_nft_id = 7;</code>
     */
    public Builder setOwnerNextNftId(UniqueTokenId value) {
      // Null is rejected in the plain path. onChanged runs only after the assignment.
      if (ownerNextNftIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ownerNextNftId_ = value;
        onChanged();
      } else {
        ownerNextNftIdBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * next nft in current owners transfer chain
     * </pre>
     *
     * <code>.proto.UniqueTokenId owner_next_nft_id = 7;</code>
     */
    public Builder setOwnerNextNftId(
        UniqueTokenId.Builder builderForValue) {
      if (ownerNextNftIdBuilder_ == null) {
        // Stores a snapshot built from the given builder.
        ownerNextNftId_ = builderForValue.build();
        onChanged();
      } else {
        ownerNextNftIdBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * next nft in current owners transfer chain
     * </pre>
     *
     * <code>.proto.UniqueTokenId owner_next_nft_id = 7;</code>
     */
    public Builder mergeOwnerNextNftId(UniqueTokenId value) {
      // Merges into the existing value, or adopts value when the field is absent.
      if (ownerNextNftIdBuilder_ == null) {
        if (ownerNextNftId_ != null) {
          ownerNextNftId_ =
            UniqueTokenId.newBuilder(ownerNextNftId_).mergeFrom(value).buildPartial();
        } else {
          ownerNextNftId_ = value;
        }
        onChanged();
      } else {
        ownerNextNftIdBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * next nft in current owners transfer chain
     * </pre>
     *
     * <code>.proto.UniqueTokenId owner_next_nft_id = 7;</code>
     */
    public Builder clearOwnerNextNftId() {
      // Drops both slots, so hasOwnerNextNftId becomes false.
      if (ownerNextNftIdBuilder_ == null) {
        ownerNextNftId_ = null;
        onChanged();
      } else {
        ownerNextNftId_ = null;
        ownerNextNftIdBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * next nft in current owners transfer chain
     * </pre>
     *
     * <code>.proto.UniqueTokenId owner_next_nft_id = 7;</code>
     */
    public UniqueTokenId.Builder getOwnerNextNftIdBuilder() {

      // Switches to nested-builder storage. The field counts as present from then on.
      onChanged();
      return getOwnerNextNftIdFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * next nft in current owners transfer chain
     * </pre>
     *
     * <code>.proto.UniqueTokenId owner_next_nft_id = 7;</code>
     */
    public UniqueTokenIdOrBuilder getOwnerNextNftIdOrBuilder() {
      // Gives a read-only view without changing the storage mode.
      if (ownerNextNftIdBuilder_ != null) {
        return ownerNextNftIdBuilder_.getMessageOrBuilder();
      } else {
        return ownerNextNftId_ == null ?
            UniqueTokenId.getDefaultInstance() : ownerNextNftId_;
      }
    }
    /**
     * <pre>
     * next nft in current owners transfer chain
     * </pre>
     *
     * <code>.proto.UniqueTokenId owner_next_nft_id = 7;</code>
     */
    private SingleFieldBuilderV3<
        UniqueTokenId, UniqueTokenId.Builder, UniqueTokenIdOrBuilder>
        getOwnerNextNftIdFieldBuilder() {
      // Seeded from the current value, with this builder as parent. ownerNextNftId_ is then
      // cleared so that only one slot is live.
      if (ownerNextNftIdBuilder_ == null) {
        ownerNextNftIdBuilder_ = new SingleFieldBuilderV3<
            UniqueTokenId, UniqueTokenId.Builder, UniqueTokenIdOrBuilder>(
                getOwnerNextNftId(),
                getParentForChildren(),
                isClean());
        ownerNextNftId_ = null;
      }
      return ownerNextNftIdBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces the builder's whole unknown-field set, unlike mergeFromNft, which combines them.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Merges extra unknown fields into those already held. mergeFrom(Nft) uses this to carry
      // other's unknown tags.
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:proto.Nft)
  }

  // @@protoc_insertion_point(class_scope:proto.Nft)
  private static final Nft DEFAULT_INSTANCE;
  static {
    // Built once when the class loads, through the no-arg constructor, so every message field is
    // absent and metadata is EMPTY. Reference checks in toBuilder and mergeFrom rely on this being
    // a single shared object.
    DEFAULT_INSTANCE = new Nft();
  }

  public static Nft getDefaultInstance() {
    // Always returns the same object, so callers may compare against it with ==.
    return DEFAULT_INSTANCE;
  }

  /**
   * PARSER is the single entry point from bytes to Nft. Every static parse method,
   * Builder.mergeFrom and parser() go through it.
   */
  private static final Parser<Nft>
      PARSER = new AbstractParser<Nft>() {
    @Override
    public Nft parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Runs the parsing constructor. Failures come out as InvalidProtocolBufferException carrying
      // the partly parsed message.
      return new Nft(input, extensionRegistry);
    }
  };

  public static Parser<Nft> parser() {
    // Exposes the shared parser, for example for reading Nft values nested inside other messages.
    return PARSER;
  }

  @Override
  public Parser<Nft> getParserForType() {
    // The instance form returns the same shared PARSER.
    return PARSER;
  }

  @Override
  public Nft getDefaultInstanceForType() {
    // The instance form of getDefaultInstance, which lets generic code reach the empty Nft without
    // naming the class.
    return DEFAULT_INSTANCE;
  }

}
