package com.evnovia.hapi.platform.state.legacy;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Protobuf type {@code com.evnovia.hapi.platform.state.PlatformState}
 */
public final class PlatformState extends
        GeneratedMessageV3 implements
        PlatformStateOrBuilder {
private static final long serialVersionUID = 0L;
  // Use PlatformState.newBuilder() to construct.
  private PlatformState(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  private PlatformState() {
    // Message-typed fields stay null to mean "not set". The bytes field has no presence flag, so
    // it starts as the empty byte string. getLegacyRunningEventHash never returns null, and
    // writeTo can call isEmpty on it safely.
    legacyRunningEventHash_ = com.google.protobuf.ByteString.EMPTY;
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Supplies a blank instance to the runtime; the argument is ignored.
    return new PlatformState();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Holds every field the parser did not recognise, keyed by field number. writeTo emits them
    // after all known fields.
    return this.unknownFields;
  }
  private PlatformState(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Chaining to the no-arg constructor gives the bytes field its empty default before any tag is
    // read. Input without field 10000 then leaves it empty, not null.
    this();
    // A null registry is rejected before any input is read. Otherwise it would surface only when
    // the first nested message is parsed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        // Each tag packs the field number and the wire type as (fieldNumber << 3) | wireType.
        // Every case label below therefore matches one field in one encoding only. A known field
        // sent with an unexpected wire type falls to the default branch and is kept as an unknown
        // field.
        switch (tag) {
          // readTag returns 0 once the input is used up, which is the normal end of the message.
          // Input that stops partway through a field throws from the read call inside its case
          // instead.
          case 0:
            done = true;
            break;
          // Tag 10 is field 1, length-delimited (1 << 3 = 8, plus wire type 2). If the field
          // appears more than once, the later copy is merged onto the earlier one rather than
          // replacing it. Sub-fields set only in the first copy survive.
          case 10: {
              com.evretor.api.proto.java.SemanticVersion.Builder subBuilder = null;
              if (creationSoftwareVersion_ != null) {
                subBuilder = creationSoftwareVersion_.toBuilder();
              }
              creationSoftwareVersion_ = input.readMessage(
                  com.evretor.api.proto.java.SemanticVersion.parser(),
                  extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(creationSoftwareVersion_);
                creationSoftwareVersion_ = subBuilder.buildPartial();
              }

              break;
            }
          // Tag 16 is field 2 as a varint (2 << 3 = 16, plus wire type 0). Unlike the message
          // fields, a repeated occurrence simply overwrites the earlier value.
          case 16: {

              roundsNonAncient_ = input.readUInt32();
              break;
            }
          // Tag 26 is field 3, length-delimited (3 << 3 = 24, plus 2). Repeated occurrences merge
          // the same way as field 1.
          case 26: {
              com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot.Builder subBuilder = null;
              if (consensusSnapshot_ != null) {
                subBuilder = consensusSnapshot_.toBuilder();
              }
              consensusSnapshot_ = input.readMessage(
                  com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot.parser(),
                  extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(consensusSnapshot_);
                consensusSnapshot_ = subBuilder.buildPartial();
              }

              break;
            }
          // Tag 34 is field 4, length-delimited (4 << 3 = 32, plus 2). Repeated occurrences are
          // merged.
          case 34: {
              com.evretor.api.proto.java.Timestamp.Builder subBuilder = null;
              if (freezeTime_ != null) {
                subBuilder = freezeTime_.toBuilder();
              }
              freezeTime_ = input.readMessage(
                  com.evretor.api.proto.java.Timestamp.parser(),
                  extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(freezeTime_);
                freezeTime_ = subBuilder.buildPartial();
              }

              break;
            }
          // Tag 42 is field 5, length-delimited (5 << 3 = 40, plus 2). It is read into its own
          // slot, separate from field 4 even though both are Timestamps.
          case 42: {
              com.evretor.api.proto.java.Timestamp.Builder subBuilder = null;
              if (lastFrozenTime_ != null) {
                subBuilder = lastFrozenTime_.toBuilder();
              }
              lastFrozenTime_ = input.readMessage(
                  com.evretor.api.proto.java.Timestamp.parser(),
                  extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(lastFrozenTime_);
                lastFrozenTime_ = subBuilder.buildPartial();
              }

              break;
            }
          // Tag 80002 is field 10000, length-delimited (10000 << 3 = 80000, plus 2). The tag
          // exceeds 16383, so it takes three varint bytes on the wire. A repeated occurrence
          // replaces the earlier bytes rather than appending to them.
          case 80002: {

              legacyRunningEventHash_ = input.readBytes();
              break;
            }
          // Tag 80008 is field 10001 as a varint (10001 << 3 = 80008, plus 0). readUInt64 returns
          // the raw 64 bits in a signed long, so a value at or above 2^63 reads back negative.
          case 80008: {

              lowestJudgeGenerationBeforeBirthRoundMode_ = input.readUInt64();
              break;
            }
          // Tag 80016 is field 10002 as a varint (10002 × 8 = 80016). It is read into a signed
          // long in the same way as field 10001.
          case 80016: {

              lastRoundBeforeBirthRoundMode_ = input.readUInt64();
              break;
            }
          // Tag 80026 is field 10003, length-delimited (10003 × 8 = 80024, plus 2). Repeated
          // occurrences are merged.
          case 80026: {
              com.evretor.api.proto.java.SemanticVersion.Builder subBuilder = null;
              if (firstVersionInBirthRoundMode_ != null) {
                subBuilder = firstVersionInBirthRoundMode_.toBuilder();
              }
              firstVersionInBirthRoundMode_ = input.readMessage(
                  com.evretor.api.proto.java.SemanticVersion.parser(),
                  extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(firstVersionInBirthRoundMode_);
                firstVersionInBirthRoundMode_ = subBuilder.buildPartial();
              }

              break;
            }
          // Tag 80034 is field 10004, length-delimited (10004 × 8 = 80032, plus 2). Repeated
          // occurrences are merged.
          case 80034: {
              com.evnovia.hapi.platform.state.legacy.AddressBook.Builder subBuilder = null;
              if (addressBook_ != null) {
                subBuilder = addressBook_.toBuilder();
              }
              addressBook_ = input.readMessage(
                  com.evnovia.hapi.platform.state.legacy.AddressBook.parser(),
                  extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(addressBook_);
                addressBook_ = subBuilder.buildPartial();
              }

              break;
            }
          // Tag 80042 is field 10005, length-delimited (10005 × 8 = 80040, plus 2). It has the
          // same message type as field 10004 but is stored separately.
          case 80042: {
              com.evnovia.hapi.platform.state.legacy.AddressBook.Builder subBuilder = null;
              if (previousAddressBook_ != null) {
                subBuilder = previousAddressBook_.toBuilder();
              }
              previousAddressBook_ = input.readMessage(
                  com.evnovia.hapi.platform.state.legacy.AddressBook.parser(),
                  extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(previousAddressBook_);
                previousAddressBook_ = subBuilder.buildPartial();
              }

              break;
            }
          // parseUnknownField keeps an unrecognised tag and its payload in unknownFields, so
          // writeTo sends it back out unchanged. It returns false only for an end-group tag, which
          // ends this message.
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
      // The partly filled message is attached to the exception so a caller can recover every field
      // read before the failure. Builder.mergeFrom(CodedInputStream) relies on this.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other I/O failure is rewrapped, so callers of the parser only need to catch
      // InvalidProtocolBufferException. The partial message still travels with it.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // This runs on success and on failure alike. Even an unfinished message therefore carries a
      // non-null unknown-field set and can be written out or compared.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return PlatformStateOuterClass.internal_static_com_evnovia_hapi_platform_state_PlatformState_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective accessors to this class and its Builder on first use. Later calls
    // return the already prepared table.
    return PlatformStateOuterClass.internal_static_com_evnovia_hapi_platform_state_PlatformState_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            PlatformState.class, PlatformState.Builder.class);
  }

  public static final int CREATION_SOFTWARE_VERSION_FIELD_NUMBER = 1;
  private com.evretor.api.proto.java.SemanticVersion creationSoftwareVersion_;
  /**
   * <pre>
   * The software version that created the snapshot.
   * </pre>
   *
   * @return Whether the creationSoftwareVersion field is set.
   */
  @Override
  public boolean hasCreationSoftwareVersion() {
    // Presence of a message field is tracked only by a null reference. The getter below
    // substitutes the default instance, so only this method tells "unset" apart from "set to an
    // empty version".
    return creationSoftwareVersion_ != null;
  }
  /**
   * <pre>
   * The software version that created the snapshot.
   * </pre>
   *
   * @return The creationSoftwareVersion.
   */
  @Override
  public com.evretor.api.proto.java.SemanticVersion getCreationSoftwareVersion() {
    // Never returns null; an unset field reads as the default SemanticVersion instance.
    return creationSoftwareVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : creationSoftwareVersion_;
  }
  /**
   * <pre>
   * The software version that created the snapshot.
   * </pre>
   */
  @Override
  public com.evretor.api.proto.java.SemanticVersionOrBuilder getCreationSoftwareVersionOrBuilder() {
    return getCreationSoftwareVersion();
  }

  public static final int ROUNDS_NON_ANCIENT_FIELD_NUMBER = 2;
  private int roundsNonAncient_;
  /**
   * <pre>
   * number of consecutive non-ancient rounds
   * </pre>
   *
   * @return The roundsNonAncient.
   */
  @Override
  public int getRoundsNonAncient() {
    // A stored 0 looks the same as an unset field, because writeTo skips zero and the reader then
    // leaves the default.
    return roundsNonAncient_;
  }

  public static final int CONSENSUS_SNAPSHOT_FIELD_NUMBER = 3;
  private com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot consensusSnapshot_;
  /**
   * <pre>
   * snapshot of the consensus hashgraph
   * </pre>
   *
   * @return Whether the consensusSnapshot field is set.
   */
  @Override
  public boolean hasConsensusSnapshot() {
    // True only when a snapshot reference is held, even if that snapshot is itself empty.
    return consensusSnapshot_ != null;
  }
  /**
   * <pre>
   * snapshot of the consensus hashgraph
   * </pre>
   *
   * @return The consensusSnapshot.
   */
  @Override
  public com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot getConsensusSnapshot() {
    return consensusSnapshot_ == null ? com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot.getDefaultInstance() : consensusSnapshot_;
  }
  /**
   * <pre>
   * snapshot of the consensus hashgraph
   * </pre>
   */
  @Override
  public com.evnovia.hapi.platform.state.legacy.ConsensusSnapshotOrBuilder getConsensusSnapshotOrBuilder() {
    return getConsensusSnapshot();
  }

  public static final int FREEZE_TIME_FIELD_NUMBER = 4;
  private com.evretor.api.proto.java.Timestamp freezeTime_;
  /**
   * <pre>
   * The timestamp at which a freeze will occur
   * </pre>
   *
   * @return Whether the freezeTime field is set.
   */
  @Override
  public boolean hasFreezeTime() {
    // Presence is a null check, so an explicitly stored zero Timestamp still counts as set.
    return freezeTime_ != null;
  }
  /**
   * <pre>
   * The timestamp at which a freeze will occur
   * </pre>
   *
   * @return The freezeTime.
   */
  @Override
  public com.evretor.api.proto.java.Timestamp getFreezeTime() {
    return freezeTime_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : freezeTime_;
  }
  /**
   * <pre>
   * The timestamp at which a freeze will occur
   * </pre>
   */
  @Override
  public com.evretor.api.proto.java.TimestampOrBuilder getFreezeTimeOrBuilder() {
    return getFreezeTime();
  }

  public static final int LAST_FROZEN_TIME_FIELD_NUMBER = 5;
  private com.evretor.api.proto.java.Timestamp lastFrozenTime_;
  /**
   * <pre>
   * Last freeze time
   * </pre>
   *
   * @return Whether the lastFrozenTime field is set.
   */
  @Override
  public boolean hasLastFrozenTime() {
    return lastFrozenTime_ != null;
  }
  /**
   * <pre>
   * Last freeze time
   * </pre>
   *
   * @return The lastFrozenTime.
   */
  @Override
  public com.evretor.api.proto.java.Timestamp getLastFrozenTime() {
    return lastFrozenTime_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : lastFrozenTime_;
  }
  /**
   * <pre>
   * Last freeze time
   * </pre>
   */
  @Override
  public com.evretor.api.proto.java.TimestampOrBuilder getLastFrozenTimeOrBuilder() {
    return getLastFrozenTime();
  }

  public static final int LEGACY_RUNNING_EVENT_HASH_FIELD_NUMBER = 10000;
  private com.google.protobuf.ByteString legacyRunningEventHash_;
  /**
   * <pre>
   * The hash of all consensus events since genesis.
   * </pre>
   *
   * @deprecated This field is deprecated.
   * @return The legacyRunningEventHash.
   */
  @java.lang.Deprecated @Override
  public com.google.protobuf.ByteString getLegacyRunningEventHash() {
    // Never null. The empty byte string means unset and is not serialized.
    return legacyRunningEventHash_;
  }

  public static final int LOWEST_JUDGE_GENERATION_BEFORE_BIRTH_ROUND_MODE_FIELD_NUMBER = 10001;
  private long lowestJudgeGenerationBeforeBirthRoundMode_;
  /**
   * <pre>
   * The lowest judge generation that is at least the round generation of the last
   * round that was decided before birth round mode was enabled.
   * </pre>
   *
   * @deprecated This field is deprecated.
   * @return The lowestJudgeGenerationBeforeBirthRoundMode.
   */
  @java.lang.Deprecated @Override
  public long getLowestJudgeGenerationBeforeBirthRoundMode() {
    // The wire type is uint64 but the value is held in a signed long. A value at or above 2^63 is
    // returned negative with the same bits.
    return lowestJudgeGenerationBeforeBirthRoundMode_;
  }

  public static final int LAST_ROUND_BEFORE_BIRTH_ROUND_MODE_FIELD_NUMBER = 10002;
  private long lastRoundBeforeBirthRoundMode_;
  /**
   * <pre>
   * The round number of the last round that was decided before birth round mode
   * was enabled.
   * </pre>
   *
   * @deprecated This field is deprecated.
   * @return The lastRoundBeforeBirthRoundMode.
   */
  @java.lang.Deprecated @Override
  public long getLastRoundBeforeBirthRoundMode() {
    return lastRoundBeforeBirthRoundMode_;
  }

  public static final int FIRST_VERSION_IN_BIRTH_ROUND_MODE_FIELD_NUMBER = 10003;
  private com.evretor.api.proto.java.SemanticVersion firstVersionInBirthRoundMode_;
  /**
   * <pre>
   * The first software version that runs in birth round mode.
   * </pre>
   *
   * @deprecated This field is deprecated.
   * @return Whether the firstVersionInBirthRoundMode field is set.
   */
  @java.lang.Deprecated @Override
  public boolean hasFirstVersionInBirthRoundMode() {
    return firstVersionInBirthRoundMode_ != null;
  }
  /**
   * <pre>
   * The first software version that runs in birth round mode.
   * </pre>
   *
   * @deprecated This field is deprecated.
   * @return The firstVersionInBirthRoundMode.
   */
  @java.lang.Deprecated @Override
  public com.evretor.api.proto.java.SemanticVersion getFirstVersionInBirthRoundMode() {
    return firstVersionInBirthRoundMode_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : firstVersionInBirthRoundMode_;
  }
  /**
   * <pre>
   * The first software version that runs in birth round mode.
   * </pre>
   */
  @java.lang.Deprecated @Override
  public com.evretor.api.proto.java.SemanticVersionOrBuilder getFirstVersionInBirthRoundModeOrBuilder() {
    return getFirstVersionInBirthRoundMode();
  }

  public static final int ADDRESS_BOOK_FIELD_NUMBER = 10004;
  private com.evnovia.hapi.platform.state.legacy.AddressBook addressBook_;
  /**
   * <pre>
   * The roster for this round.
   * </pre>
   *
   * @deprecated This field is deprecated.
   * @return Whether the addressBook field is set.
   */
  @java.lang.Deprecated @Override
  public boolean hasAddressBook() {
    return addressBook_ != null;
  }
  /**
   * <pre>
   * The roster for this round.
   * </pre>
   *
   * @deprecated This field is deprecated.
   * @return The addressBook.
   */
  @java.lang.Deprecated @Override
  public com.evnovia.hapi.platform.state.legacy.AddressBook getAddressBook() {
    return addressBook_ == null ? com.evnovia.hapi.platform.state.legacy.AddressBook.getDefaultInstance() : addressBook_;
  }
  /**
   * <pre>
   * The roster for this round.
   * </pre>
   */
  @java.lang.Deprecated @Override
  public com.evnovia.hapi.platform.state.legacy.AddressBookOrBuilder getAddressBookOrBuilder() {
    return getAddressBook();
  }

  public static final int PREVIOUS_ADDRESS_BOOK_FIELD_NUMBER = 10005;
  private com.evnovia.hapi.platform.state.legacy.AddressBook previousAddressBook_;
  /**
   * <pre>
   * The roster for the previous round, if this round includes a significant change.
   * </pre>
   *
   * @deprecated This field is deprecated.
   * @return Whether the previousAddressBook field is set.
   */
  @java.lang.Deprecated @Override
  public boolean hasPreviousAddressBook() {
    return previousAddressBook_ != null;
  }
  /**
   * <pre>
   * The roster for the previous round, if this round includes a significant change.
   * </pre>
   *
   * @deprecated This field is deprecated.
   * @return The previousAddressBook.
   */
  @java.lang.Deprecated @Override
  public com.evnovia.hapi.platform.state.legacy.AddressBook getPreviousAddressBook() {
    return previousAddressBook_ == null ? com.evnovia.hapi.platform.state.legacy.AddressBook.getDefaultInstance() : previousAddressBook_;
  }
  /**
   * <pre>
   * The roster for the previous round, if this round includes a significant change.
   * </pre>
   */
  @java.lang.Deprecated @Override
  public com.evnovia.hapi.platform.state.legacy.AddressBookOrBuilder getPreviousAddressBookOrBuilder() {
    return getPreviousAddressBook();
  }

  /**
   * -1 means not yet computed, 1 means initialized and 0 means not initialized. Nothing here is
   * checked, so the first call settles on 1 and the method always returns true.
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
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in ascending field-number order. A message field is written whenever its
    // reference is non-null, even when it holds an empty default instance. An explicitly set empty
    // message therefore survives a round trip as "set".
    if (creationSoftwareVersion_ != null) {
      output.writeMessage(1, getCreationSoftwareVersion());
    }
    // A zero scalar is omitted, so 0 reads back the same as an unset field. A negative int is
    // written as its unsigned 32-bit value. For example, -1 becomes 0xFFFFFFFF in five varint
    // bytes, and readUInt32 restores -1.
    if (roundsNonAncient_ != 0) {
      output.writeUInt32(2, roundsNonAncient_);
    }
    if (consensusSnapshot_ != null) {
      output.writeMessage(3, getConsensusSnapshot());
    }
    if (freezeTime_ != null) {
      output.writeMessage(4, getFreezeTime());
    }
    if (lastFrozenTime_ != null) {
      output.writeMessage(5, getLastFrozenTime());
    }
    // An empty hash is not written. This matches the empty default that both constructors set, so
    // an empty value parses back identically.
    if (!legacyRunningEventHash_.isEmpty()) {
      output.writeBytes(10000, legacyRunningEventHash_);
    }
    // The comparison is on a signed long, so a value with the top bit set still counts as
    // non-zero. It is written as a ten-byte varint.
    if (lowestJudgeGenerationBeforeBirthRoundMode_ != 0L) {
      output.writeUInt64(10001, lowestJudgeGenerationBeforeBirthRoundMode_);
    }
    if (lastRoundBeforeBirthRoundMode_ != 0L) {
      output.writeUInt64(10002, lastRoundBeforeBirthRoundMode_);
    }
    if (firstVersionInBirthRoundMode_ != null) {
      output.writeMessage(10003, getFirstVersionInBirthRoundMode());
    }
    if (addressBook_ != null) {
      output.writeMessage(10004, getAddressBook());
    }
    if (previousAddressBook_ != null) {
      output.writeMessage(10005, getPreviousAddressBook());
    }
    // Unknown fields go last, so bytes kept from parsing are passed on unchanged after the known
    // fields.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed. Caching is valid because this object is not changed after
    // construction.
    int size = memoizedSize;
    if (size != -1) return size;

    // Each condition must match writeTo exactly. Otherwise the length prefix an enclosing message
    // writes would disagree with the bytes actually written. For example, roundsNonAncient = 300
    // costs 1 tag byte (16) plus 2 varint bytes, for 3 in total. A 32-byte legacyRunningEventHash
    // costs 3 tag bytes (80002), plus 1 length byte, plus 32, for 36 in total.
    size = 0;
    if (creationSoftwareVersion_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getCreationSoftwareVersion());
    }
    if (roundsNonAncient_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(2, roundsNonAncient_);
    }
    if (consensusSnapshot_ != null) {
      size += CodedOutputStream
        .computeMessageSize(3, getConsensusSnapshot());
    }
    if (freezeTime_ != null) {
      size += CodedOutputStream
        .computeMessageSize(4, getFreezeTime());
    }
    if (lastFrozenTime_ != null) {
      size += CodedOutputStream
        .computeMessageSize(5, getLastFrozenTime());
    }
    if (!legacyRunningEventHash_.isEmpty()) {
      size += CodedOutputStream
        .computeBytesSize(10000, legacyRunningEventHash_);
    }
    if (lowestJudgeGenerationBeforeBirthRoundMode_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(10001, lowestJudgeGenerationBeforeBirthRoundMode_);
    }
    if (lastRoundBeforeBirthRoundMode_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(10002, lastRoundBeforeBirthRoundMode_);
    }
    if (firstVersionInBirthRoundMode_ != null) {
      size += CodedOutputStream
        .computeMessageSize(10003, getFirstVersionInBirthRoundMode());
    }
    if (addressBook_ != null) {
      size += CodedOutputStream
        .computeMessageSize(10004, getAddressBook());
    }
    if (previousAddressBook_ != null) {
      size += CodedOutputStream
        .computeMessageSize(10005, getPreviousAddressBook());
    }
    // Unknown fields count toward the size because writeTo always emits them.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // An object of another type goes to the base class comparison rather than being declared
    // unequal here.
    if (!(obj instanceof PlatformState)) {
      return super.equals(obj);
    }
    PlatformState other = (PlatformState) obj;

    // Message fields compare presence before value. An unset field and one set to an empty default
    // instance are unequal, even though both getters return equal objects.
    if (hasCreationSoftwareVersion() != other.hasCreationSoftwareVersion()) return false;
    if (hasCreationSoftwareVersion()) {
      if (!getCreationSoftwareVersion()
          .equals(other.getCreationSoftwareVersion())) return false;
    }
    // Scalars have no presence, so they compare by value only. Unset and explicit 0 are equal.
    if (getRoundsNonAncient()
        != other.getRoundsNonAncient()) return false;
    if (hasConsensusSnapshot() != other.hasConsensusSnapshot()) return false;
    if (hasConsensusSnapshot()) {
      if (!getConsensusSnapshot()
          .equals(other.getConsensusSnapshot())) return false;
    }
    if (hasFreezeTime() != other.hasFreezeTime()) return false;
    if (hasFreezeTime()) {
      if (!getFreezeTime()
          .equals(other.getFreezeTime())) return false;
    }
    if (hasLastFrozenTime() != other.hasLastFrozenTime()) return false;
    if (hasLastFrozenTime()) {
      if (!getLastFrozenTime()
          .equals(other.getLastFrozenTime())) return false;
    }
    // The bytes field compares by content, and unset and empty are the same state.
    if (!getLegacyRunningEventHash()
        .equals(other.getLegacyRunningEventHash())) return false;
    if (getLowestJudgeGenerationBeforeBirthRoundMode()
        != other.getLowestJudgeGenerationBeforeBirthRoundMode()) return false;
    if (getLastRoundBeforeBirthRoundMode()
        != other.getLastRoundBeforeBirthRoundMode()) return false;
    if (hasFirstVersionInBirthRoundMode() != other.hasFirstVersionInBirthRoundMode()) return false;
    if (hasFirstVersionInBirthRoundMode()) {
      if (!getFirstVersionInBirthRoundMode()
          .equals(other.getFirstVersionInBirthRoundMode())) return false;
    }
    if (hasAddressBook() != other.hasAddressBook()) return false;
    if (hasAddressBook()) {
      if (!getAddressBook()
          .equals(other.getAddressBook())) return false;
    }
    if (hasPreviousAddressBook() != other.hasPreviousAddressBook()) return false;
    if (hasPreviousAddressBook()) {
      if (!getPreviousAddressBook()
          .equals(other.getPreviousAddressBook())) return false;
    }
    // Unknown fields take part in equality. Two messages with the same known fields but different
    // unrecognised input are unequal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 doubles as "not computed". A state whose hash actually comes out as 0 is recomputed on
    // each call but always yields the same value.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The descriptor is mixed in first, then each field's number followed by its value. Equal
    // values in different fields therefore shift the hash differently. Message fields are mixed in
    // only when present, matching equals, so equal messages always hash alike.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasCreationSoftwareVersion()) {
      hash = (37 * hash) + CREATION_SOFTWARE_VERSION_FIELD_NUMBER;
      hash = (53 * hash) + getCreationSoftwareVersion().hashCode();
    }
    // Scalars and the bytes field are always mixed in, even when zero or empty. This stays
    // consistent with equals, which compares them unconditionally.
    hash = (37 * hash) + ROUNDS_NON_ANCIENT_FIELD_NUMBER;
    hash = (53 * hash) + getRoundsNonAncient();
    if (hasConsensusSnapshot()) {
      hash = (37 * hash) + CONSENSUS_SNAPSHOT_FIELD_NUMBER;
      hash = (53 * hash) + getConsensusSnapshot().hashCode();
    }
    if (hasFreezeTime()) {
      hash = (37 * hash) + FREEZE_TIME_FIELD_NUMBER;
      hash = (53 * hash) + getFreezeTime().hashCode();
    }
    if (hasLastFrozenTime()) {
      hash = (37 * hash) + LAST_FROZEN_TIME_FIELD_NUMBER;
      hash = (53 * hash) + getLastFrozenTime().hashCode();
    }
    hash = (37 * hash) + LEGACY_RUNNING_EVENT_HASH_FIELD_NUMBER;
    hash = (53 * hash) + getLegacyRunningEventHash().hashCode();
    hash = (37 * hash) + LOWEST_JUDGE_GENERATION_BEFORE_BIRTH_ROUND_MODE_FIELD_NUMBER;
    // Internal.hashLong folds the long into an int as high word XOR low word, so both halves
    // affect the hash.
    hash = (53 * hash) + Internal.hashLong(
        getLowestJudgeGenerationBeforeBirthRoundMode());
    hash = (37 * hash) + LAST_ROUND_BEFORE_BIRTH_ROUND_MODE_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getLastRoundBeforeBirthRoundMode());
    if (hasFirstVersionInBirthRoundMode()) {
      hash = (37 * hash) + FIRST_VERSION_IN_BIRTH_ROUND_MODE_FIELD_NUMBER;
      hash = (53 * hash) + getFirstVersionInBirthRoundMode().hashCode();
    }
    if (hasAddressBook()) {
      hash = (37 * hash) + ADDRESS_BOOK_FIELD_NUMBER;
      hash = (53 * hash) + getAddressBook().hashCode();
    }
    if (hasPreviousAddressBook()) {
      hash = (37 * hash) + PREVIOUS_ADDRESS_BOOK_FIELD_NUMBER;
      hash = (53 * hash) + getPreviousAddressBook().hashCode();
    }
    // Unknown fields are mixed in last because equals also compares them.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static PlatformState parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Input that is not a valid encoding fails with InvalidProtocolBufferException. The fields
    // read before the failure can be taken from the exception.
    return PARSER.parseFrom(data);
  }
  public static PlatformState parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PlatformState parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PlatformState parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PlatformState parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static PlatformState parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static PlatformState parseFrom(InputStream input)
      throws IOException {
    // The InputStream and CodedInputStream overloads report plain read failures as IOException
    // instead of wrapping them.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static PlatformState parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static PlatformState parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and consumes only that many bytes. Several messages can
    // therefore be read back to back from one stream. Returns null if the stream is already at its
    // end.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static PlatformState parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static PlatformState parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static PlatformState parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the shared default instance. Its toBuilder returns a fresh, empty builder, so no
    // two builders share state.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(PlatformState prototype) {
    // The prototype is copied through mergeFrom. Only its non-zero scalars, non-empty bytes and
    // present message fields are taken.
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
      BuilderParent parent) {
    // A builder with a parent reports its changes upward. This is used when this message is edited
    // in place inside an enclosing builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.evnovia.hapi.platform.state.PlatformState}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      PlatformStateOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return PlatformStateOuterClass.internal_static_com_evnovia_hapi_platform_state_PlatformState_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PlatformStateOuterClass.internal_static_com_evnovia_hapi_platform_state_PlatformState_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PlatformState.class, PlatformState.Builder.class);
    }

    // Construct using com.evnovia.hapi.platform.state.legacy.PlatformState.newBuilder()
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
      // Nested field builders are dropped rather than cleared. Builders handed out earlier by the
      // get...Builder methods stop affecting this one.
      super.clear();
      if (creationSoftwareVersionBuilder_ == null) {
        creationSoftwareVersion_ = null;
      } else {
        creationSoftwareVersion_ = null;
        creationSoftwareVersionBuilder_ = null;
      }
      roundsNonAncient_ = 0;

      if (consensusSnapshotBuilder_ == null) {
        consensusSnapshot_ = null;
      } else {
        consensusSnapshot_ = null;
        consensusSnapshotBuilder_ = null;
      }
      if (freezeTimeBuilder_ == null) {
        freezeTime_ = null;
      } else {
        freezeTime_ = null;
        freezeTimeBuilder_ = null;
      }
      if (lastFrozenTimeBuilder_ == null) {
        lastFrozenTime_ = null;
      } else {
        lastFrozenTime_ = null;
        lastFrozenTimeBuilder_ = null;
      }
      // Resets to the empty byte string, never null, keeping the same rule as the message
      // constructor.
      legacyRunningEventHash_ = com.google.protobuf.ByteString.EMPTY;

      lowestJudgeGenerationBeforeBirthRoundMode_ = 0L;

      lastRoundBeforeBirthRoundMode_ = 0L;

      if (firstVersionInBirthRoundModeBuilder_ == null) {
        firstVersionInBirthRoundMode_ = null;
      } else {
        firstVersionInBirthRoundMode_ = null;
        firstVersionInBirthRoundModeBuilder_ = null;
      }
      if (addressBookBuilder_ == null) {
        addressBook_ = null;
      } else {
        addressBook_ = null;
        addressBookBuilder_ = null;
      }
      if (previousAddressBookBuilder_ == null) {
        previousAddressBook_ = null;
      } else {
        previousAddressBook_ = null;
        previousAddressBookBuilder_ = null;
      }
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return PlatformStateOuterClass.internal_static_com_evnovia_hapi_platform_state_PlatformState_descriptor;
    }

    @Override
    public PlatformState getDefaultInstanceForType() {
      return PlatformState.getDefaultInstance();
    }

    @Override
    public PlatformState build() {
      // isInitialized always returns true for this message. build therefore never throws here and
      // returns the same result as buildPartial.
      PlatformState result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public PlatformState buildPartial() {
      // Each message field comes from its plain reference or, once a nested builder has been
      // opened, from that builder, never from both. Scalars and the bytes field are copied
      // directly.
      PlatformState result = new PlatformState(this);
      if (creationSoftwareVersionBuilder_ == null) {
        result.creationSoftwareVersion_ = creationSoftwareVersion_;
      } else {
        result.creationSoftwareVersion_ = creationSoftwareVersionBuilder_.build();
      }
      result.roundsNonAncient_ = roundsNonAncient_;
      if (consensusSnapshotBuilder_ == null) {
        result.consensusSnapshot_ = consensusSnapshot_;
      } else {
        result.consensusSnapshot_ = consensusSnapshotBuilder_.build();
      }
      if (freezeTimeBuilder_ == null) {
        result.freezeTime_ = freezeTime_;
      } else {
        result.freezeTime_ = freezeTimeBuilder_.build();
      }
      if (lastFrozenTimeBuilder_ == null) {
        result.lastFrozenTime_ = lastFrozenTime_;
      } else {
        result.lastFrozenTime_ = lastFrozenTimeBuilder_.build();
      }
      result.legacyRunningEventHash_ = legacyRunningEventHash_;
      result.lowestJudgeGenerationBeforeBirthRoundMode_ = lowestJudgeGenerationBeforeBirthRoundMode_;
      result.lastRoundBeforeBirthRoundMode_ = lastRoundBeforeBirthRoundMode_;
      if (firstVersionInBirthRoundModeBuilder_ == null) {
        result.firstVersionInBirthRoundMode_ = firstVersionInBirthRoundMode_;
      } else {
        result.firstVersionInBirthRoundMode_ = firstVersionInBirthRoundModeBuilder_.build();
      }
      if (addressBookBuilder_ == null) {
        result.addressBook_ = addressBook_;
      } else {
        result.addressBook_ = addressBookBuilder_.build();
      }
      if (previousAddressBookBuilder_ == null) {
        result.previousAddressBook_ = previousAddressBook_;
      } else {
        result.previousAddressBook_ = previousAddressBookBuilder_.build();
      }
      // Marks this builder clean, so the next edit notifies the parent builder again.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Any other message type is merged field by field through reflection in the base class.
      if (other instanceof PlatformState) {
        return mergeFrom((PlatformState)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(PlatformState other) {
      // Identity check against the shared default instance; merging it would change nothing.
      if (other == PlatformState.getDefaultInstance()) return this;
      // Message fields present in other are merged recursively, not replaced. Sub-fields set here
      // but absent in other are kept.
      if (other.hasCreationSoftwareVersion()) {
        mergeCreationSoftwareVersion(other.getCreationSoftwareVersion());
      }
      // Scalars are taken only when non-zero, so a merge can never reset a value here back to 0.
      // Only the clear methods do that.
      if (other.getRoundsNonAncient() != 0) {
        setRoundsNonAncient(other.getRoundsNonAncient());
      }
      if (other.hasConsensusSnapshot()) {
        mergeConsensusSnapshot(other.getConsensusSnapshot());
      }
      if (other.hasFreezeTime()) {
        mergeFreezeTime(other.getFreezeTime());
      }
      if (other.hasLastFrozenTime()) {
        mergeLastFrozenTime(other.getLastFrozenTime());
      }
      // The hash is taken from other only when other's value is not the shared empty instance.
      if (other.getLegacyRunningEventHash() != com.google.protobuf.ByteString.EMPTY) {
        setLegacyRunningEventHash(other.getLegacyRunningEventHash());
      }
      if (other.getLowestJudgeGenerationBeforeBirthRoundMode() != 0L) {
        setLowestJudgeGenerationBeforeBirthRoundMode(other.getLowestJudgeGenerationBeforeBirthRoundMode());
      }
      if (other.getLastRoundBeforeBirthRoundMode() != 0L) {
        setLastRoundBeforeBirthRoundMode(other.getLastRoundBeforeBirthRoundMode());
      }
      if (other.hasFirstVersionInBirthRoundMode()) {
        mergeFirstVersionInBirthRoundMode(other.getFirstVersionInBirthRoundMode());
      }
      if (other.hasAddressBook()) {
        mergeAddressBook(other.getAddressBook());
      }
      if (other.hasPreviousAddressBook()) {
        mergePreviousAddressBook(other.getPreviousAddressBook());
      }
      // Unknown fields from other are added to those already held here, not substituted for them.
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
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      PlatformState parsedMessage = null;
      try {
        // Parsing builds a separate message first and merges it afterwards. If parsing fails, the
        // finally block still merges every field read before the error, and then the exception
        // propagates.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (PlatformState) e.getUnfinishedMessage();
        // unwrapIOException rethrows the underlying IOException when that was the cause, and
        // otherwise the parse exception itself.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    private com.evretor.api.proto.java.SemanticVersion creationSoftwareVersion_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder> creationSoftwareVersionBuilder_;
    /**
     * <pre>
     * The software version that created the snapshot.
     * </pre>
     *
     * @return Whether the creationSoftwareVersion field is set.
     */
    public boolean hasCreationSoftwareVersion() {
      // Opening a nested builder counts as setting the field. After
      // getCreationSoftwareVersionBuilder has been called, this returns true even if nothing was
      // edited.
      return creationSoftwareVersionBuilder_ != null || creationSoftwareVersion_ != null;
    }
    /**
     * <pre>
     * The software version that created the snapshot.
     * </pre>
     *
     * @return The creationSoftwareVersion.
     */
    public com.evretor.api.proto.java.SemanticVersion getCreationSoftwareVersion() {
      if (creationSoftwareVersionBuilder_ == null) {
        return creationSoftwareVersion_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : creationSoftwareVersion_;
      } else {
        // While a nested builder is open it is the only holder of the value; the plain reference
        // is null.
        return creationSoftwareVersionBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * The software version that created the snapshot.
     * </pre>
     */
    public Builder setCreationSoftwareVersion(com.evretor.api.proto.java.SemanticVersion value) {
      // Null is rejected here only when no nested builder is open. Otherwise the value is passed
      // straight to setMessage.
      if (creationSoftwareVersionBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        creationSoftwareVersion_ = value;
        onChanged();
      } else {
        creationSoftwareVersionBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * The software version that created the snapshot.
     * </pre>
     */
    public Builder setCreationSoftwareVersion(
        com.evretor.api.proto.java.SemanticVersion.Builder builderForValue) {
      if (creationSoftwareVersionBuilder_ == null) {
        // The passed builder is built now, so later changes to builderForValue do not reach this
        // builder.
        creationSoftwareVersion_ = builderForValue.build();
        onChanged();
      } else {
        creationSoftwareVersionBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * The software version that created the snapshot.
     * </pre>
     */
    public Builder mergeCreationSoftwareVersion(com.evretor.api.proto.java.SemanticVersion value) {
      if (creationSoftwareVersionBuilder_ == null) {
        if (creationSoftwareVersion_ != null) {
          // The incoming version is merged onto a copy of the current one. The stored message
          // itself is never mutated.
          creationSoftwareVersion_ =
            com.evretor.api.proto.java.SemanticVersion.newBuilder(creationSoftwareVersion_).mergeFrom(value).buildPartial();
        } else {
          // With no current value, the argument is stored as given.
          creationSoftwareVersion_ = value;
        }
        onChanged();
      } else {
        creationSoftwareVersionBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * The software version that created the snapshot.
     * </pre>
     */
    public Builder clearCreationSoftwareVersion() {
      if (creationSoftwareVersionBuilder_ == null) {
        creationSoftwareVersion_ = null;
        onChanged();
      } else {
        // Dropping the nested builder detaches it. Edits through a previously returned builder no
        // longer reach this one.
        creationSoftwareVersion_ = null;
        creationSoftwareVersionBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * The software version that created the snapshot.
     * </pre>
     */
    public com.evretor.api.proto.java.SemanticVersion.Builder getCreationSoftwareVersionBuilder() {
      
      // The field is marked changed before the builder is handed out, because the caller is
      // expected to edit through it.
      onChanged();
      return getCreationSoftwareVersionFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The software version that created the snapshot.
     * </pre>
     */
    public com.evretor.api.proto.java.SemanticVersionOrBuilder getCreationSoftwareVersionOrBuilder() {
      if (creationSoftwareVersionBuilder_ != null) {
        return creationSoftwareVersionBuilder_.getMessageOrBuilder();
      } else {
        return creationSoftwareVersion_ == null ?
            com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : creationSoftwareVersion_;
      }
    }
    /**
     * <pre>
     * The software version that created the snapshot.
     * </pre>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>
        getCreationSoftwareVersionFieldBuilder() {
      if (creationSoftwareVersionBuilder_ == null) {
        // The nested builder is seeded with the current value, or with the default instance if
        // unset. The plain reference is then cleared so the nested builder becomes the single
        // holder.
        creationSoftwareVersionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>(
                getCreationSoftwareVersion(),
                getParentForChildren(),
                isClean());
        creationSoftwareVersion_ = null;
      }
      return creationSoftwareVersionBuilder_;
    }

    private int roundsNonAncient_ ;
    /**
     * <pre>
     * number of consecutive non-ancient rounds
     * </pre>
     *
     * @return The roundsNonAncient.
     */
    @java.lang.Override
    public int getRoundsNonAncient() {
      return roundsNonAncient_;
    }
    /**
     * <pre>
     * number of consecutive non-ancient rounds
     * </pre>
     *
     * @param value The roundsNonAncient to set.
     * @return This builder for chaining.
     */
    public Builder setRoundsNonAncient(int value) {
      
      // Any int is accepted. Negatives are later written as unsigned 32-bit values and read back
      // unchanged.
      roundsNonAncient_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * number of consecutive non-ancient rounds
     * </pre>
     *
     * @return This builder for chaining.
     */
    public Builder clearRoundsNonAncient() {
      
      // Setting 0 is the same as unsetting, because zero is never serialized.
      roundsNonAncient_ = 0;
      onChanged();
      return this;
    }

    private com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot consensusSnapshot_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot, com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot.Builder, com.evnovia.hapi.platform.state.legacy.ConsensusSnapshotOrBuilder> consensusSnapshotBuilder_;
    /**
     * <pre>
     * snapshot of the consensus hashgraph
     * </pre>
     *
     * @return Whether the consensusSnapshot field is set.
     */
    public boolean hasConsensusSnapshot() {
      // True once a snapshot is stored or a nested snapshot builder has been opened.
      return consensusSnapshotBuilder_ != null || consensusSnapshot_ != null;
    }
    /**
     * <pre>
     * snapshot of the consensus hashgraph
     * </pre>
     *
     * @return The consensusSnapshot.
     */
    public com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot getConsensusSnapshot() {
      if (consensusSnapshotBuilder_ == null) {
        return consensusSnapshot_ == null ? com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot.getDefaultInstance() : consensusSnapshot_;
      } else {
        return consensusSnapshotBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * snapshot of the consensus hashgraph
     * </pre>
     */
    public Builder setConsensusSnapshot(com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot value) {
      if (consensusSnapshotBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Stored by reference; a later merge works on a copy, not on this object.
        consensusSnapshot_ = value;
        onChanged();
      } else {
        consensusSnapshotBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * snapshot of the consensus hashgraph
     * </pre>
     */
    public Builder setConsensusSnapshot(
        com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot.Builder builderForValue) {
      if (consensusSnapshotBuilder_ == null) {
        consensusSnapshot_ = builderForValue.build();
        onChanged();
      } else {
        consensusSnapshotBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * snapshot of the consensus hashgraph
     * </pre>
     */
    public Builder mergeConsensusSnapshot(com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot value) {
      if (consensusSnapshotBuilder_ == null) {
        if (consensusSnapshot_ != null) {
          // The incoming snapshot is merged onto a copy of the current one, so sub-fields it lacks
          // keep their current values.
          consensusSnapshot_ =
            com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot.newBuilder(consensusSnapshot_).mergeFrom(value).buildPartial();
        } else {
          consensusSnapshot_ = value;
        }
        onChanged();
      } else {
        consensusSnapshotBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * snapshot of the consensus hashgraph
     * </pre>
     */
    public Builder clearConsensusSnapshot() {
      if (consensusSnapshotBuilder_ == null) {
        consensusSnapshot_ = null;
        onChanged();
      } else {
        consensusSnapshot_ = null;
        consensusSnapshotBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * snapshot of the consensus hashgraph
     * </pre>
     */
    public com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot.Builder getConsensusSnapshotBuilder() {
      
      onChanged();
      return getConsensusSnapshotFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * snapshot of the consensus hashgraph
     * </pre>
     */
    public com.evnovia.hapi.platform.state.legacy.ConsensusSnapshotOrBuilder getConsensusSnapshotOrBuilder() {
      if (consensusSnapshotBuilder_ != null) {
        return consensusSnapshotBuilder_.getMessageOrBuilder();
      } else {
        return consensusSnapshot_ == null ?
            com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot.getDefaultInstance() : consensusSnapshot_;
      }
    }
    /**
     * <pre>
     * snapshot of the consensus hashgraph
     * </pre>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot, com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot.Builder, com.evnovia.hapi.platform.state.legacy.ConsensusSnapshotOrBuilder>
        getConsensusSnapshotFieldBuilder() {
      if (consensusSnapshotBuilder_ == null) {
        // Seeds the nested builder with the current snapshot, or the default if unset, then clears
        // the plain reference.
        consensusSnapshotBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot, com.evnovia.hapi.platform.state.legacy.ConsensusSnapshot.Builder, com.evnovia.hapi.platform.state.legacy.ConsensusSnapshotOrBuilder>(
                getConsensusSnapshot(),
                getParentForChildren(),
                isClean());
        consensusSnapshot_ = null;
      }
      return consensusSnapshotBuilder_;
    }

    private com.evretor.api.proto.java.Timestamp freezeTime_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder> freezeTimeBuilder_;
    /**
     * <pre>
     * The timestamp at which a freeze will occur
     * </pre>
     *
     * @return Whether the freezeTime field is set.
     */
    public boolean hasFreezeTime() {
      // True once a timestamp is stored or its nested builder has been opened.
      return freezeTimeBuilder_ != null || freezeTime_ != null;
    }
    /**
     * <pre>
     * The timestamp at which a freeze will occur
     * </pre>
     *
     * @return The freezeTime.
     */
    public com.evretor.api.proto.java.Timestamp getFreezeTime() {
      if (freezeTimeBuilder_ == null) {
        return freezeTime_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : freezeTime_;
      } else {
        return freezeTimeBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * The timestamp at which a freeze will occur
     * </pre>
     */
    public Builder setFreezeTime(com.evretor.api.proto.java.Timestamp value) {
      if (freezeTimeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        freezeTime_ = value;
        onChanged();
      } else {
        freezeTimeBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * The timestamp at which a freeze will occur
     * </pre>
     */
    public Builder setFreezeTime(
        com.evretor.api.proto.java.Timestamp.Builder builderForValue) {
      if (freezeTimeBuilder_ == null) {
        freezeTime_ = builderForValue.build();
        onChanged();
      } else {
        freezeTimeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * The timestamp at which a freeze will occur
     * </pre>
     */
    public Builder mergeFreezeTime(com.evretor.api.proto.java.Timestamp value) {
      if (freezeTimeBuilder_ == null) {
        if (freezeTime_ != null) {
          // Merging Timestamps follows the same rule, so a zero component in value does not
          // overwrite a non-zero one here.
          freezeTime_ =
            com.evretor.api.proto.java.Timestamp.newBuilder(freezeTime_).mergeFrom(value).buildPartial();
        } else {
          freezeTime_ = value;
        }
        onChanged();
      } else {
        freezeTimeBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * The timestamp at which a freeze will occur
     * </pre>
     */
    public Builder clearFreezeTime() {
      if (freezeTimeBuilder_ == null) {
        freezeTime_ = null;
        onChanged();
      } else {
        freezeTime_ = null;
        freezeTimeBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * The timestamp at which a freeze will occur
     * </pre>
     */
    public com.evretor.api.proto.java.Timestamp.Builder getFreezeTimeBuilder() {
      
      onChanged();
      return getFreezeTimeFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The timestamp at which a freeze will occur
     * </pre>
     */
    public com.evretor.api.proto.java.TimestampOrBuilder getFreezeTimeOrBuilder() {
      if (freezeTimeBuilder_ != null) {
        return freezeTimeBuilder_.getMessageOrBuilder();
      } else {
        return freezeTime_ == null ?
            com.evretor.api.proto.java.Timestamp.getDefaultInstance() : freezeTime_;
      }
    }
    /**
     * <pre>
     * The timestamp at which a freeze will occur
     * </pre>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder>
        getFreezeTimeFieldBuilder() {
      if (freezeTimeBuilder_ == null) {
        // Seeds the nested builder with the current freeze time, or the default if unset, then
        // clears the plain reference.
        freezeTimeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder>(
                getFreezeTime(),
                getParentForChildren(),
                isClean());
        freezeTime_ = null;
      }
      return freezeTimeBuilder_;
    }

    private com.evretor.api.proto.java.Timestamp lastFrozenTime_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder> lastFrozenTimeBuilder_;
    /**
     * <pre>
     * Last freeze time
     * </pre>
     *
     * @return Whether the lastFrozenTime field is set.
     */
    public boolean hasLastFrozenTime() {
      // True once a last-frozen timestamp is stored or its nested builder has been opened.
      return lastFrozenTimeBuilder_ != null || lastFrozenTime_ != null;
    }
    /**
     * <pre>
     * Last freeze time
     * </pre>
     *
     * @return The lastFrozenTime.
     */
    public com.evretor.api.proto.java.Timestamp getLastFrozenTime() {
      if (lastFrozenTimeBuilder_ == null) {
        return lastFrozenTime_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : lastFrozenTime_;
      } else {
        return lastFrozenTimeBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * Last freeze time
     * </pre>
     */
    public Builder setLastFrozenTime(com.evretor.api.proto.java.Timestamp value) {
      if (lastFrozenTimeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        lastFrozenTime_ = value;
        onChanged();
      } else {
        lastFrozenTimeBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * Last freeze time
     * </pre>
     */
    public Builder setLastFrozenTime(
        com.evretor.api.proto.java.Timestamp.Builder builderForValue) {
      if (lastFrozenTimeBuilder_ == null) {
        lastFrozenTime_ = builderForValue.build();
        onChanged();
      } else {
        lastFrozenTimeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * Last freeze time
     * </pre>
     */
    public Builder mergeLastFrozenTime(com.evretor.api.proto.java.Timestamp value) {
      if (lastFrozenTimeBuilder_ == null) {
        if (lastFrozenTime_ != null) {
          // The incoming timestamp is merged onto a copy of the current one rather than replacing
          // it.
          lastFrozenTime_ =
            com.evretor.api.proto.java.Timestamp.newBuilder(lastFrozenTime_).mergeFrom(value).buildPartial();
        } else {
          lastFrozenTime_ = value;
        }
        onChanged();
      } else {
        lastFrozenTimeBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * Last freeze time
     * </pre>
     */
    public Builder clearLastFrozenTime() {
      if (lastFrozenTimeBuilder_ == null) {
        lastFrozenTime_ = null;
        onChanged();
      } else {
        lastFrozenTime_ = null;
        lastFrozenTimeBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * Last freeze time
     * </pre>
     */
    public com.evretor.api.proto.java.Timestamp.Builder getLastFrozenTimeBuilder() {
      
      onChanged();
      return getLastFrozenTimeFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * Last freeze time
     * </pre>
     */
    public com.evretor.api.proto.java.TimestampOrBuilder getLastFrozenTimeOrBuilder() {
      if (lastFrozenTimeBuilder_ != null) {
        return lastFrozenTimeBuilder_.getMessageOrBuilder();
      } else {
        return lastFrozenTime_ == null ?
            com.evretor.api.proto.java.Timestamp.getDefaultInstance() : lastFrozenTime_;
      }
    }
    /**
     * <pre>
     * Last freeze time
     * </pre>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder>
        getLastFrozenTimeFieldBuilder() {
      if (lastFrozenTimeBuilder_ == null) {
        // Seeds the nested builder with the current value, or the default if unset, then clears
        // the plain reference.
        lastFrozenTimeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder>(
                getLastFrozenTime(),
                getParentForChildren(),
                isClean());
        lastFrozenTime_ = null;
      }
      return lastFrozenTimeBuilder_;
    }

    private com.google.protobuf.ByteString legacyRunningEventHash_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <pre>
     * The hash of all consensus events since genesis.
     * </pre>
     *
     * @deprecated This field is deprecated.
     * @return The legacyRunningEventHash.
     */
    @java.lang.Deprecated @java.lang.Override
    public com.google.protobuf.ByteString getLegacyRunningEventHash() {
      return legacyRunningEventHash_;
    }
    /**
     * <pre>
     * The hash of all consensus events since genesis.
     * </pre>
     *
     * @deprecated This field is deprecated.
     * @param value The legacyRunningEventHash to set.
     * @return This builder for chaining.
     */
    @java.lang.Deprecated public Builder setLegacyRunningEventHash(com.google.protobuf.ByteString value) {
      // Null is rejected because the empty byte string, not null, marks this field as unset.
      if (value == null) {
        throw new NullPointerException();
      }
      
      legacyRunningEventHash_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The hash of all consensus events since genesis.
     * </pre>
     *
     * @deprecated This field is deprecated.
     * @return This builder for chaining.
     */
    @java.lang.Deprecated public Builder clearLegacyRunningEventHash() {
      
      // The default instance holds the empty byte string, so this restores the state in which the
      // field is not serialized.
      legacyRunningEventHash_ = getDefaultInstance().getLegacyRunningEventHash();
      onChanged();
      return this;
    }

    private long lowestJudgeGenerationBeforeBirthRoundMode_ ;
    /**
     * <pre>
     * The lowest judge generation that is at least the round generation of the last
     * round that was decided before birth round mode was enabled.
     * </pre>
     *
     * @deprecated This field is deprecated.
     * @return The lowestJudgeGenerationBeforeBirthRoundMode.
     */
    @java.lang.Deprecated @java.lang.Override
    public long getLowestJudgeGenerationBeforeBirthRoundMode() {
      return lowestJudgeGenerationBeforeBirthRoundMode_;
    }
    /**
     * <pre>
     * The lowest judge generation that is at least the round generation of the last
     * round that was decided before birth round mode was enabled.
     * </pre>
     *
     * @deprecated This field is deprecated.
     * @param value The lowestJudgeGenerationBeforeBirthRoundMode to set.
     * @return This builder for chaining.
     */
    @java.lang.Deprecated public Builder setLowestJudgeGenerationBeforeBirthRoundMode(long value) {
      
      // Any long is accepted. A negative value is written as the unsigned 64-bit number with the
      // same bits, taking ten varint bytes.
      lowestJudgeGenerationBeforeBirthRoundMode_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The lowest judge generation that is at least the round generation of the last
     * round that was decided before birth round mode was enabled.
     * </pre>
     *
     * @deprecated This field is deprecated.
     * @return This builder for chaining.
     */
    @java.lang.Deprecated public Builder clearLowestJudgeGenerationBeforeBirthRoundMode() {
      
      lowestJudgeGenerationBeforeBirthRoundMode_ = 0L;
      onChanged();
      return this;
    }

    private long lastRoundBeforeBirthRoundMode_ ;
    /**
     * <pre>
     * The round number of the last round that was decided before birth round mode
     * was enabled.
     * </pre>
     *
     * @deprecated This field is deprecated.
     * @return The lastRoundBeforeBirthRoundMode.
     */
    @java.lang.Deprecated @java.lang.Override
    public long getLastRoundBeforeBirthRoundMode() {
      return lastRoundBeforeBirthRoundMode_;
    }
    /**
     * <pre>
     * The round number of the last round that was decided before birth round mode
     * was enabled.
     * </pre>
     *
     * @deprecated This field is deprecated.
     * @param value The lastRoundBeforeBirthRoundMode to set.
     * @return This builder for chaining.
     */
    @java.lang.Deprecated public Builder setLastRoundBeforeBirthRoundMode(long value) {
      
      // Like field 10001, a negative long is sent as its unsigned 64-bit bit pattern.
      lastRoundBeforeBirthRoundMode_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The round number of the last round that was decided before birth round mode
     * was enabled.
     * </pre>
     *
     * @deprecated This field is deprecated.
     * @return This builder for chaining.
     */
    @java.lang.Deprecated public Builder clearLastRoundBeforeBirthRoundMode() {
      
      lastRoundBeforeBirthRoundMode_ = 0L;
      onChanged();
      return this;
    }

    private com.evretor.api.proto.java.SemanticVersion firstVersionInBirthRoundMode_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder> firstVersionInBirthRoundModeBuilder_;
    /**
     * <pre>
     * The first software version that runs in birth round mode.
     * </pre>
     *
     * @deprecated This field is deprecated.
     * @return Whether the firstVersionInBirthRoundMode field is set.
     */
    @java.lang.Deprecated public boolean hasFirstVersionInBirthRoundMode() {
      // True once a version is stored or its nested builder has been opened, even if that version
      // is empty.
      return firstVersionInBirthRoundModeBuilder_ != null || firstVersionInBirthRoundMode_ != null;
    }
    /**
     * <pre>
     * The first software version that runs in birth round mode.
     * </pre>
     *
     * @deprecated This field is deprecated.
     * @return The firstVersionInBirthRoundMode.
     */
    @java.lang.Deprecated public com.evretor.api.proto.java.SemanticVersion getFirstVersionInBirthRoundMode() {
      if (firstVersionInBirthRoundModeBuilder_ == null) {
        return firstVersionInBirthRoundMode_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : firstVersionInBirthRoundMode_;
      } else {
        return firstVersionInBirthRoundModeBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * The first software version that runs in birth round mode.
     * </pre>
     *
     * @deprecated This field is deprecated.
     */
    @java.lang.Deprecated public Builder setFirstVersionInBirthRoundMode(com.evretor.api.proto.java.SemanticVersion value) {
      if (firstVersionInBirthRoundModeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        firstVersionInBirthRoundMode_ = value;
        onChanged();
      } else {
        firstVersionInBirthRoundModeBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * The first software version that runs in birth round mode.
     * </pre>
     *
     * @deprecated This field is deprecated.
     */
    @java.lang.Deprecated public Builder setFirstVersionInBirthRoundMode(
        com.evretor.api.proto.java.SemanticVersion.Builder builderForValue) {
      if (firstVersionInBirthRoundModeBuilder_ == null) {
        firstVersionInBirthRoundMode_ = builderForValue.build();
        onChanged();
      } else {
        firstVersionInBirthRoundModeBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * The first software version that runs in birth round mode.
     * </pre>
     *
     * @deprecated This field is deprecated.
     */
    @java.lang.Deprecated public Builder mergeFirstVersionInBirthRoundMode(com.evretor.api.proto.java.SemanticVersion value) {
      if (firstVersionInBirthRoundModeBuilder_ == null) {
        if (firstVersionInBirthRoundMode_ != null) {
          // The incoming version is merged onto a copy of the current one; the stored message is
          // left untouched.
          firstVersionInBirthRoundMode_ =
            com.evretor.api.proto.java.SemanticVersion.newBuilder(firstVersionInBirthRoundMode_).mergeFrom(value).buildPartial();
        } else {
          firstVersionInBirthRoundMode_ = value;
        }
        onChanged();
      } else {
        firstVersionInBirthRoundModeBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * The first software version that runs in birth round mode.
     * </pre>
     *
     * @deprecated This field is deprecated.
     */
    @java.lang.Deprecated public Builder clearFirstVersionInBirthRoundMode() {
      if (firstVersionInBirthRoundModeBuilder_ == null) {
        firstVersionInBirthRoundMode_ = null;
        onChanged();
      } else {
        firstVersionInBirthRoundMode_ = null;
        firstVersionInBirthRoundModeBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * The first software version that runs in birth round mode.
     * </pre>
     *
     * @deprecated This field is deprecated.
     */
    @java.lang.Deprecated public com.evretor.api.proto.java.SemanticVersion.Builder getFirstVersionInBirthRoundModeBuilder() {
      
      onChanged();
      return getFirstVersionInBirthRoundModeFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The first software version that runs in birth round mode.
     * </pre>
     *
     * @deprecated This field is deprecated.
     */
    @java.lang.Deprecated public com.evretor.api.proto.java.SemanticVersionOrBuilder getFirstVersionInBirthRoundModeOrBuilder() {
      if (firstVersionInBirthRoundModeBuilder_ != null) {
        return firstVersionInBirthRoundModeBuilder_.getMessageOrBuilder();
      } else {
        return firstVersionInBirthRoundMode_ == null ?
            com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : firstVersionInBirthRoundMode_;
      }
    }
    /**
     * <pre>
     * The first software version that runs in birth round mode.
     * </pre>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>
        getFirstVersionInBirthRoundModeFieldBuilder() {
      if (firstVersionInBirthRoundModeBuilder_ == null) {
        // Seeds the nested builder with the current version, or the default if unset, then clears
        // the plain reference.
        firstVersionInBirthRoundModeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>(
                getFirstVersionInBirthRoundMode(),
                getParentForChildren(),
                isClean());
        firstVersionInBirthRoundMode_ = null;
      }
      return firstVersionInBirthRoundModeBuilder_;
    }

    private com.evnovia.hapi.platform.state.legacy.AddressBook addressBook_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.platform.state.legacy.AddressBook, com.evnovia.hapi.platform.state.legacy.AddressBook.Builder, com.evnovia.hapi.platform.state.legacy.AddressBookOrBuilder> addressBookBuilder_;
    /**
     * <pre>
     * The roster for this round.
     * </pre>
     *
     * @deprecated This field is deprecated.
     * @return Whether the addressBook field is set.
     */
    @java.lang.Deprecated public boolean hasAddressBook() {
      // True once an address book is stored or its nested builder has been opened.
      return addressBookBuilder_ != null || addressBook_ != null;
    }
    /**
     * <pre>
     * The roster for this round.
     * </pre>
     *
     * @deprecated This field is deprecated.
     * @return The addressBook.
     */
    @java.lang.Deprecated public com.evnovia.hapi.platform.state.legacy.AddressBook getAddressBook() {
      if (addressBookBuilder_ == null) {
        return addressBook_ == null ? com.evnovia.hapi.platform.state.legacy.AddressBook.getDefaultInstance() : addressBook_;
      } else {
        return addressBookBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * The roster for this round.
     * </pre>
     *
     * @deprecated This field is deprecated.
     */
    @java.lang.Deprecated public Builder setAddressBook(com.evnovia.hapi.platform.state.legacy.AddressBook value) {
      if (addressBookBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        addressBook_ = value;
        onChanged();
      } else {
        addressBookBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * The roster for this round.
     * </pre>
     *
     * @deprecated This field is deprecated.
     */
    @java.lang.Deprecated public Builder setAddressBook(
        com.evnovia.hapi.platform.state.legacy.AddressBook.Builder builderForValue) {
      if (addressBookBuilder_ == null) {
        addressBook_ = builderForValue.build();
        onChanged();
      } else {
        addressBookBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * The roster for this round.
     * </pre>
     *
     * @deprecated This field is deprecated.
     */
    @java.lang.Deprecated public Builder mergeAddressBook(com.evnovia.hapi.platform.state.legacy.AddressBook value) {
      if (addressBookBuilder_ == null) {
        if (addressBook_ != null) {
          // The incoming address book is merged onto a copy of the current one rather than
          // replacing it.
          addressBook_ =
            com.evnovia.hapi.platform.state.legacy.AddressBook.newBuilder(addressBook_).mergeFrom(value).buildPartial();
        } else {
          addressBook_ = value;
        }
        onChanged();
      } else {
        addressBookBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * The roster for this round.
     * </pre>
     *
     * @deprecated This field is deprecated.
     */
    @java.lang.Deprecated public Builder clearAddressBook() {
      if (addressBookBuilder_ == null) {
        addressBook_ = null;
        onChanged();
      } else {
        addressBook_ = null;
        addressBookBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * The roster for this round.
     * </pre>
     *
     * @deprecated This field is deprecated.
     */
    @java.lang.Deprecated public com.evnovia.hapi.platform.state.legacy.AddressBook.Builder getAddressBookBuilder() {
      
      onChanged();
      return getAddressBookFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The roster for this round.
     * </pre>
     *
     * @deprecated This field is deprecated.
     */
    @java.lang.Deprecated public com.evnovia.hapi.platform.state.legacy.AddressBookOrBuilder getAddressBookOrBuilder() {
      if (addressBookBuilder_ != null) {
        return addressBookBuilder_.getMessageOrBuilder();
      } else {
        return addressBook_ == null ?
            com.evnovia.hapi.platform.state.legacy.AddressBook.getDefaultInstance() : addressBook_;
      }
    }
    /**
     * <pre>
     * The roster for this round.
     * </pre>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.platform.state.legacy.AddressBook, com.evnovia.hapi.platform.state.legacy.AddressBook.Builder, com.evnovia.hapi.platform.state.legacy.AddressBookOrBuilder>
        getAddressBookFieldBuilder() {
      if (addressBookBuilder_ == null) {
        // Seeds the nested builder with the current address book, or the default if unset, then
        // clears the plain reference.
        addressBookBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evnovia.hapi.platform.state.legacy.AddressBook, com.evnovia.hapi.platform.state.legacy.AddressBook.Builder, com.evnovia.hapi.platform.state.legacy.AddressBookOrBuilder>(
                getAddressBook(),
                getParentForChildren(),
                isClean());
        addressBook_ = null;
      }
      return addressBookBuilder_;
    }

    private com.evnovia.hapi.platform.state.legacy.AddressBook previousAddressBook_;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.platform.state.legacy.AddressBook, com.evnovia.hapi.platform.state.legacy.AddressBook.Builder, com.evnovia.hapi.platform.state.legacy.AddressBookOrBuilder> previousAddressBookBuilder_;
    /**
     * <pre>
     * The roster for the previous round, if this round includes a significant change.
     * </pre>
     *
     * @deprecated This field is deprecated.
     * @return Whether the previousAddressBook field is set.
     */
    @java.lang.Deprecated public boolean hasPreviousAddressBook() {
      // Tracked independently of addressBook, although both hold the same message type.
      return previousAddressBookBuilder_ != null || previousAddressBook_ != null;
    }
    /**
     * <pre>
     * The roster for the previous round, if this round includes a significant change.
     * </pre>
     *
     * @deprecated This field is deprecated.
     * @return The previousAddressBook.
     */
    @java.lang.Deprecated public com.evnovia.hapi.platform.state.legacy.AddressBook getPreviousAddressBook() {
      if (previousAddressBookBuilder_ == null) {
        return previousAddressBook_ == null ? com.evnovia.hapi.platform.state.legacy.AddressBook.getDefaultInstance() : previousAddressBook_;
      } else {
        return previousAddressBookBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * The roster for the previous round, if this round includes a significant change.
     * </pre>
     *
     * @deprecated This field is deprecated.
     */
    @java.lang.Deprecated public Builder setPreviousAddressBook(com.evnovia.hapi.platform.state.legacy.AddressBook value) {
      if (previousAddressBookBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        previousAddressBook_ = value;
        onChanged();
      } else {
        previousAddressBookBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * The roster for the previous round, if this round includes a significant change.
     * </pre>
     *
     * @deprecated This field is deprecated.
     */
    @java.lang.Deprecated public Builder setPreviousAddressBook(
        com.evnovia.hapi.platform.state.legacy.AddressBook.Builder builderForValue) {
      if (previousAddressBookBuilder_ == null) {
        previousAddressBook_ = builderForValue.build();
        onChanged();
      } else {
        previousAddressBookBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * The roster for the previous round, if this round includes a significant change.
     * </pre>
     *
     * @deprecated This field is deprecated.
     */
    @java.lang.Deprecated public Builder mergePreviousAddressBook(com.evnovia.hapi.platform.state.legacy.AddressBook value) {
      if (previousAddressBookBuilder_ == null) {
        if (previousAddressBook_ != null) {
          // The incoming address book is merged onto a copy of the current previous address book.
          previousAddressBook_ =
            com.evnovia.hapi.platform.state.legacy.AddressBook.newBuilder(previousAddressBook_).mergeFrom(value).buildPartial();
        } else {
          previousAddressBook_ = value;
        }
        onChanged();
      } else {
        previousAddressBookBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <pre>
     * The roster for the previous round, if this round includes a significant change.
     * </pre>
     *
     * @deprecated This field is deprecated.
     */
    @java.lang.Deprecated public Builder clearPreviousAddressBook() {
      if (previousAddressBookBuilder_ == null) {
        previousAddressBook_ = null;
        onChanged();
      } else {
        previousAddressBook_ = null;
        previousAddressBookBuilder_ = null;
      }

      return this;
    }
    /**
     * <pre>
     * The roster for the previous round, if this round includes a significant change.
     * </pre>
     *
     * @deprecated This field is deprecated.
     */
    @java.lang.Deprecated public com.evnovia.hapi.platform.state.legacy.AddressBook.Builder getPreviousAddressBookBuilder() {
      
      onChanged();
      return getPreviousAddressBookFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * The roster for the previous round, if this round includes a significant change.
     * </pre>
     *
     * @deprecated This field is deprecated.
     */
    @java.lang.Deprecated public com.evnovia.hapi.platform.state.legacy.AddressBookOrBuilder getPreviousAddressBookOrBuilder() {
      if (previousAddressBookBuilder_ != null) {
        return previousAddressBookBuilder_.getMessageOrBuilder();
      } else {
        return previousAddressBook_ == null ?
            com.evnovia.hapi.platform.state.legacy.AddressBook.getDefaultInstance() : previousAddressBook_;
      }
    }
    /**
     * <pre>
     * The roster for the previous round, if this round includes a significant change.
     * </pre>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.evnovia.hapi.platform.state.legacy.AddressBook, com.evnovia.hapi.platform.state.legacy.AddressBook.Builder, com.evnovia.hapi.platform.state.legacy.AddressBookOrBuilder>
        getPreviousAddressBookFieldBuilder() {
      if (previousAddressBookBuilder_ == null) {
        // Seeds the nested builder with the current value, or the default if unset, then clears
        // the plain reference.
        previousAddressBookBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.evnovia.hapi.platform.state.legacy.AddressBook, com.evnovia.hapi.platform.state.legacy.AddressBook.Builder, com.evnovia.hapi.platform.state.legacy.AddressBookOrBuilder>(
                getPreviousAddressBook(),
                getParentForChildren(),
                isClean());
        previousAddressBook_ = null;
      }
      return previousAddressBookBuilder_;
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

  private static final PlatformState DEFAULT_INSTANCE;
  static {
    // Built once in the static initializer. Every getDefaultInstance caller and every newBuilder
    // call shares this one object, which is never modified.
    DEFAULT_INSTANCE = new PlatformState();
  }

  public static PlatformState getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<PlatformState>
      PARSER = new com.google.protobuf.AbstractParser<PlatformState>() {
    @Override
    public PlatformState parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Returns the message as parsed. The parseFrom entry points then check isInitialized, which
      // always passes for this message.
      return new PlatformState(input, extensionRegistry);
    }
  };

  public static com.google.protobuf.Parser<PlatformState> parser() {
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<PlatformState> getParserForType() {
    return PARSER;
  }

  @Override
  public PlatformState getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
