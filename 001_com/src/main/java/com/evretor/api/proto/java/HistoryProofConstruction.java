/*
 * Holds one record of a history-proof construction as an immutable protocol buffer message, with a
 * mutable nested Builder, and converts it to and from the protobuf wire format. Plain fields (a
 * 64-bit construction id, two roster hashes, a retry count) sit beside two optional message fields
 * tracked by presence bits and a oneof stored as the pair proofStateCase_/proofState_, where the
 * case is 0 when unset or the field number 5 to 9 of the active member. Parsing runs from PARSER
 * into Builder.mergeFrom, which fills builder fields and builder bits. build or buildPartial then
 * copies them into a new message, mapping the builder's bits onto the message's own two presence
 * bits. After construction, a message only rewrites its memo caches and, in the failure-reason
 * accessors, swaps proofState_ between String and ByteString forms of the same text.
 */
package com.evretor.api.proto.java;

/**
 * Protobuf type {@code com.evnovia.hapi.node.state.history.HistoryProofConstruction}
 */
public final class HistoryProofConstruction extends
    com.google.protobuf.GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:com.evnovia.hapi.node.state.history.HistoryProofConstruction)
    HistoryProofConstructionOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // Runs once when the class loads and fails class initialization if the protobuf runtime on the
    // classpath is not compatible with the version named in these arguments, so a mismatch shows
    // up before any message is created or parsed.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 34,
      /* patch= */ 1,
      /* suffix= */ "",
      "HistoryProofConstruction");
  }
  // Use HistoryProofConstruction.newBuilder() to construct.
  private HistoryProofConstruction(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    // The base constructor takes the builder's unknown fields; the declared fields keep their
    // initial defaults until buildPartial0 and buildPartialOneofs copy the builder's values in.
    super(builder);
  }
  /**
   * Used only to create DEFAULT_INSTANCE. Both byte fields are set to the empty ByteString so
   * their getters never return null; constructionId_, wrapsRetryCount_ and proofStateCase_ keep
   * their zero initializers, which leaves no oneof member active.
   */
  private HistoryProofConstruction() {
    sourceRosterHash_ = com.google.protobuf.ByteString.EMPTY;
    targetRosterHash_ = com.google.protobuf.ByteString.EMPTY;
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // Returns the shared descriptor held by HistoryTypes; the Builder's getDescriptor and both
    // getDescriptorForType methods return the same object, so reflection over messages and
    // builders sees one schema.
    return HistoryTypes.internal_static_com_evnovia_hapi_node_state_history_HistoryProofConstruction_descriptor;
  }

  @java.lang.Override
  public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
    return HistoryTypes.internal_static_com_evnovia_hapi_node_state_history_HistoryProofConstruction_descriptor;
  }

  @Override
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the table's reflective accessors to this class and its
    // Builder on first use and returns the same table afterwards; protobuf reflection, such as the
    // Message-based mergeFrom path, reads and writes fields through it.
    return HistoryTypes.internal_static_com_evnovia_hapi_node_state_history_HistoryProofConstruction_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            HistoryProofConstruction.class, HistoryProofConstruction.Builder.class);
  }

  /**
   * Protobuf enum {@code com.evnovia.hapi.node.state.history.HistoryProofConstruction.ProofStateCase}
   */
  public enum ProofStateCase
      implements com.google.protobuf.Internal.EnumLite,
          com.google.protobuf.AbstractMessageLite.InternalOneOfEnum {
    /**
     * Each constant's number is the field number of the oneof member it names, so a constant can
     * be compared directly with proofStateCase_; PROOFSTATE_NOT_SET uses 0, which no field can
     * have.
     */
    GRACE_PERIOD_END_TIME(5),
    ASSEMBLY_START_TIME(6),
    TARGET_PROOF(7),
    FAILURE_REASON(8),
    WRAPS_SIGNING_STATE(9),
    PROOFSTATE_NOT_SET(0);
    private final int value;
    private ProofStateCase(int value) {
      this.value = value;
    }
    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ProofStateCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * Maps a stored case number back to its constant, for example 7 to TARGET_PROOF and 0 to
     * PROOFSTATE_NOT_SET; any other number, such as 3, gives null. Every value this class assigns
     * to proofStateCase_ is 0 or 5 to 9, so getProofStateCase on a message or builder built here
     * gets a constant rather than null.
     */
    public static ProofStateCase forNumber(int value) {
      switch (value) {
        case 5: return GRACE_PERIOD_END_TIME;
        case 6: return ASSEMBLY_START_TIME;
        case 7: return TARGET_PROOF;
        case 8: return FAILURE_REASON;
        case 9: return WRAPS_SIGNING_STATE;
        case 0: return PROOFSTATE_NOT_SET;
        default: return null;
      }
    }
    public int getNumber() {
      return this.value;
    }
  };

  public ProofStateCase
  getProofStateCase() {
    // Converts the stored int on each call; equals and Builder.mergeFrom go through this method,
    // while the per-member accessors compare proofStateCase_ with the literal field number
    // directly.
    return ProofStateCase.forNumber(
        proofStateCase_);
  }

  /**
   * Presence bits of the message: 0x1 means target_metadata is set and 0x2 means
   * proof_key_cutoff_time is set. Only buildPartial0 writes them, and they use different positions
   * from the builder's own bitField0_.
   */
  private int bitField0_;
  /**
   * Number of the active oneof member, 5 to 9, or 0 when none is set; proofState_ is interpreted
   * according to this value.
   */
  private int proofStateCase_ = 0;
  /**
   * Holds the active oneof member: a Timestamp for cases 5 and 6, a HistoryProof for 7, a String
   * or a ByteString with the same UTF-8 text for 8, and a WrapsSigningState for 9. Its static type
   * is Object so one slot can carry any member, which is why the serial warning is suppressed.
   */
  @SuppressWarnings("serial")
  private java.lang.Object proofState_;
  public static final int CONSTRUCTION_ID_FIELD_NUMBER = 1;
  /**
   * Stores an unsigned 64-bit value in a signed long, so ids above Long.MAX_VALUE read back as
   * negative numbers while their wire encoding stays correct. A value of 0 is treated as absent
   * and is not written.
   */
  private long constructionId_ = 0L;
  /**
   * <code>uint64 construction_id = 1;</code>
   * @return The constructionId.
   */
  @java.lang.Override
  public long getConstructionId() {
    return constructionId_;
  }

  public static final int SOURCE_ROSTER_HASH_FIELD_NUMBER = 2;
  /**
   * Has no presence bit: an empty ByteString is the absent state and is skipped by writeTo,
   * getSerializedSize and Builder.mergeFrom.
   */
  private com.google.protobuf.ByteString sourceRosterHash_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * <code>bytes source_roster_hash = 2 [json_name = "sourceRosterHash"];</code>
   * @return The sourceRosterHash.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getSourceRosterHash() {
    return sourceRosterHash_;
  }

  public static final int TARGET_ROSTER_HASH_FIELD_NUMBER = 4;
  /**
   * Uses field number 4 and, like the source hash, treats an empty value as absent.
   */
  private com.google.protobuf.ByteString targetRosterHash_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * <code>bytes target_roster_hash = 4 [json_name = "targetRosterHash"];</code>
   * @return The targetRosterHash.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getTargetRosterHash() {
    return targetRosterHash_;
  }

  public static final int GRACE_PERIOD_END_TIME_FIELD_NUMBER = 5;
  /**
   * <code>.com.evnovia.hapi.node.base.Timestamp grace_period_end_time = 5 [json_name = "gracePeriodEndTime"];</code>
   * @return Whether the gracePeriodEndTime field is set.
   */
  @java.lang.Override
  public boolean hasGracePeriodEndTime() {
    // Presence of a oneof member is read from the case number alone, so at most one of the five
    // has methods returns true on a given message.
    return proofStateCase_ == 5;
  }
  /**
   * <code>.com.evnovia.hapi.node.base.Timestamp grace_period_end_time = 5 [json_name = "gracePeriodEndTime"];</code>
   * @return The gracePeriodEndTime.
   */
  @java.lang.Override
  public Timestamp getGracePeriodEndTime() {
    // Returns the stored Timestamp only while case 5 is active; otherwise it returns the shared
    // default Timestamp, so callers never receive null or another member's object.
    if (proofStateCase_ == 5) {
      return (Timestamp) proofState_;
    }
    return Timestamp.getDefaultInstance();
  }
  /**
   * <code>.com.evnovia.hapi.node.base.Timestamp grace_period_end_time = 5 [json_name = "gracePeriodEndTime"];</code>
   */
  @java.lang.Override
  public TimestampOrBuilder getGracePeriodEndTimeOrBuilder() {
    // Returns the same object as getGracePeriodEndTime; a built message holds no nested builder,
    // so the read-only view is the message itself.
    if (proofStateCase_ == 5) {
       return (Timestamp) proofState_;
    }
    return Timestamp.getDefaultInstance();
  }

  public static final int ASSEMBLY_START_TIME_FIELD_NUMBER = 6;
  /**
   * <code>.com.evnovia.hapi.node.base.Timestamp assembly_start_time = 6 [json_name = "assemblyStartTime"];</code>
   * @return Whether the assemblyStartTime field is set.
   */
  @java.lang.Override
  public boolean hasAssemblyStartTime() {
    // True only while case 6 is active; setting any other member of the oneof makes this false.
    return proofStateCase_ == 6;
  }
  /**
   * <code>.com.evnovia.hapi.node.base.Timestamp assembly_start_time = 6 [json_name = "assemblyStartTime"];</code>
   * @return The assemblyStartTime.
   */
  @java.lang.Override
  public Timestamp getAssemblyStartTime() {
    // Same pattern as the grace-period getter, keyed on case 6: the stored Timestamp or the
    // default instance.
    if (proofStateCase_ == 6) {
      return (Timestamp) proofState_;
    }
    return Timestamp.getDefaultInstance();
  }
  /**
   * <code>.com.evnovia.hapi.node.base.Timestamp assembly_start_time = 6 [json_name = "assemblyStartTime"];</code>
   */
  @java.lang.Override
  public TimestampOrBuilder getAssemblyStartTimeOrBuilder() {
    if (proofStateCase_ == 6) {
       return (Timestamp) proofState_;
    }
    return Timestamp.getDefaultInstance();
  }

  public static final int TARGET_PROOF_FIELD_NUMBER = 7;
  /**
   * <code>.com.evnovia.hapi.node.state.history.HistoryProof target_proof = 7 [json_name = "targetProof"];</code>
   * @return Whether the targetProof field is set.
   */
  @java.lang.Override
  public boolean hasTargetProof() {
    // True only while case 7 is active.
    return proofStateCase_ == 7;
  }
  /**
   * <code>.com.evnovia.hapi.node.state.history.HistoryProof target_proof = 7 [json_name = "targetProof"];</code>
   * @return The targetProof.
   */
  @java.lang.Override
  public HistoryProof getTargetProof() {
    // Returns the stored HistoryProof for case 7, otherwise the HistoryProof default instance.
    if (proofStateCase_ == 7) {
      return (HistoryProof) proofState_;
    }
    return HistoryProof.getDefaultInstance();
  }
  /**
   * <code>.com.evnovia.hapi.node.state.history.HistoryProof target_proof = 7 [json_name = "targetProof"];</code>
   */
  @java.lang.Override
  public HistoryProofOrBuilder getTargetProofOrBuilder() {
    if (proofStateCase_ == 7) {
       return (HistoryProof) proofState_;
    }
    return HistoryProof.getDefaultInstance();
  }

  public static final int FAILURE_REASON_FIELD_NUMBER = 8;
  /**
   * <code>string failure_reason = 8 [json_name = "failureReason"];</code>
   * @return Whether the failureReason field is set.
   */
  public boolean hasFailureReason() {
    // True only while case 8 is active; an empty reason string still counts as set, since presence
    // comes from the case and not from the text.
    return proofStateCase_ == 8;
  }
  /**
   * <code>string failure_reason = 8 [json_name = "failureReason"];</code>
   * @return The failureReason.
   */
  public java.lang.String getFailureReason() {
    // Starts from "" so any inactive case returns an empty string. While case 8 is active the slot
    // may hold a String, which is returned as is, or a ByteString, which is decoded as UTF-8 and
    // cached back as a String so later calls skip the decoding.
    java.lang.Object ref = "";
    if (proofStateCase_ == 8) {
      ref = proofState_;
    }
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs =
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      // The cache write is guarded by the case check so that decoding can never overwrite a
      // different active member.
      if (proofStateCase_ == 8) {
        proofState_ = s;
      }
      return s;
    }
  }
  /**
   * <code>string failure_reason = 8 [json_name = "failureReason"];</code>
   * @return The bytes for failureReason.
   */
  public com.google.protobuf.ByteString
      getFailureReasonBytes() {
    // Mirror of getFailureReason: a stored String is encoded to UTF-8 and cached as a ByteString,
    // a stored ByteString is returned directly, and any inactive case returns the empty ByteString
    // that "" encodes to.
    java.lang.Object ref = "";
    if (proofStateCase_ == 8) {
      ref = proofState_;
    }
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      if (proofStateCase_ == 8) {
        proofState_ = b;
      }
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int WRAPS_SIGNING_STATE_FIELD_NUMBER = 9;
  /**
   * <code>.com.evnovia.hapi.node.state.history.WrapsSigningState wraps_signing_state = 9 [json_name = "wrapsSigningState"];</code>
   * @return Whether the wrapsSigningState field is set.
   */
  @java.lang.Override
  public boolean hasWrapsSigningState() {
    // True only while case 9 is active.
    return proofStateCase_ == 9;
  }
  /**
   * <code>.com.evnovia.hapi.node.state.history.WrapsSigningState wraps_signing_state = 9 [json_name = "wrapsSigningState"];</code>
   * @return The wrapsSigningState.
   */
  @java.lang.Override
  public WrapsSigningState getWrapsSigningState() {
    // Returns the stored WrapsSigningState for case 9, otherwise its default instance.
    if (proofStateCase_ == 9) {
      return (WrapsSigningState) proofState_;
    }
    return WrapsSigningState.getDefaultInstance();
  }
  /**
   * <code>.com.evnovia.hapi.node.state.history.WrapsSigningState wraps_signing_state = 9 [json_name = "wrapsSigningState"];</code>
   */
  @java.lang.Override
  public WrapsSigningStateOrBuilder getWrapsSigningStateOrBuilder() {
    if (proofStateCase_ == 9) {
       return (WrapsSigningState) proofState_;
    }
    return WrapsSigningState.getDefaultInstance();
  }

  public static final int WRAPS_RETRY_COUNT_FIELD_NUMBER = 10;
  /**
   * Stores an unsigned 32-bit value in an int, so counts above Integer.MAX_VALUE read back as
   * negative; 0 is not written.
   */
  private int wrapsRetryCount_ = 0;
  /**
   * <code>uint32 wraps_retry_count = 10 [json_name = "wrapsRetryCount"];</code>
   * @return The wrapsRetryCount.
   */
  @java.lang.Override
  public int getWrapsRetryCount() {
    return wrapsRetryCount_;
  }

  public static final int TARGET_METADATA_FIELD_NUMBER = 11;
  /**
   * Null while the field is unset. Presence is read from bit 0x1 of bitField0_, not from this
   * reference.
   */
  private com.google.protobuf.BytesValue targetMetadata_;
  /**
   * <code>.google.protobuf.BytesValue target_metadata = 11 [json_name = "targetMetadata"];</code>
   * @return Whether the targetMetadata field is set.
   */
  @java.lang.Override
  public boolean hasTargetMetadata() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.google.protobuf.BytesValue target_metadata = 11 [json_name = "targetMetadata"];</code>
   * @return The targetMetadata.
   */
  @java.lang.Override
  public com.google.protobuf.BytesValue getTargetMetadata() {
    // An unset field reads as the default BytesValue rather than null, so hasTargetMetadata is the
    // only way to tell "unset" from "set to an empty value".
    return targetMetadata_ == null ? com.google.protobuf.BytesValue.getDefaultInstance() : targetMetadata_;
  }
  /**
   * <code>.google.protobuf.BytesValue target_metadata = 11 [json_name = "targetMetadata"];</code>
   */
  @java.lang.Override
  public com.google.protobuf.BytesValueOrBuilder getTargetMetadataOrBuilder() {
    return targetMetadata_ == null ? com.google.protobuf.BytesValue.getDefaultInstance() : targetMetadata_;
  }

  public static final int PROOF_KEY_CUTOFF_TIME_FIELD_NUMBER = 12;
  /**
   * Null while the field is unset; presence is bit 0x2 of bitField0_.
   */
  private Timestamp proofKeyCutoffTime_;
  /**
   * <code>.com.evnovia.hapi.node.base.Timestamp proof_key_cutoff_time = 12 [json_name = "proofKeyCutoffTime"];</code>
   * @return Whether the proofKeyCutoffTime field is set.
   */
  @java.lang.Override
  public boolean hasProofKeyCutoffTime() {
    // Reads the message-side bit 0x2, which buildPartial0 sets from the builder's bit 0x400.
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * <code>.com.evnovia.hapi.node.base.Timestamp proof_key_cutoff_time = 12 [json_name = "proofKeyCutoffTime"];</code>
   * @return The proofKeyCutoffTime.
   */
  @java.lang.Override
  public Timestamp getProofKeyCutoffTime() {
    // An unset cutoff time reads as the default Timestamp, never null.
    return proofKeyCutoffTime_ == null ? Timestamp.getDefaultInstance() : proofKeyCutoffTime_;
  }
  /**
   * <code>.com.evnovia.hapi.node.base.Timestamp proof_key_cutoff_time = 12 [json_name = "proofKeyCutoffTime"];</code>
   */
  @java.lang.Override
  public TimestampOrBuilder getProofKeyCutoffTimeOrBuilder() {
    return proofKeyCutoffTime_ == null ? Timestamp.getDefaultInstance() : proofKeyCutoffTime_;
  }

  /**
   * Memo for isInitialized: -1 not yet computed, 1 initialized, 0 not initialized.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    // The type declares no required fields, so the first call checks nothing, records 1 and
    // returns true, and every later call returns from the memo.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Writes fields in ascending field-number order. Plain scalars and bytes are skipped at their
    // default value, so a message holding only defaults serializes to its unknown fields alone.
    if (constructionId_ != 0L) {
      output.writeUInt64(1, constructionId_);
    }
    if (!sourceRosterHash_.isEmpty()) {
      output.writeBytes(2, sourceRosterHash_);
    }
    if (!targetRosterHash_.isEmpty()) {
      output.writeBytes(4, targetRosterHash_);
    }
    // Only the branch matching proofStateCase_ fires, so at most one oneof member is written; with
    // case 0 none is.
    if (proofStateCase_ == 5) {
      output.writeMessage(5, (Timestamp) proofState_);
    }
    if (proofStateCase_ == 6) {
      output.writeMessage(6, (Timestamp) proofState_);
    }
    if (proofStateCase_ == 7) {
      output.writeMessage(7, (HistoryProof) proofState_);
    }
    if (proofStateCase_ == 8) {
      // writeString accepts either stored form of the failure reason, String or ByteString, so no
      // conversion is forced here.
      com.google.protobuf.GeneratedMessage.writeString(output, 8, proofState_);
    }
    if (proofStateCase_ == 9) {
      output.writeMessage(9, (WrapsSigningState) proofState_);
    }
    // The retry count is written as a uint32 varint only when it is non-zero.
    if (wrapsRetryCount_ != 0) {
      output.writeUInt32(10, wrapsRetryCount_);
    }
    // Optional message fields are written according to their presence bits, so a set but empty
    // BytesValue or Timestamp still appears on the wire as a zero-length message.
    if (((bitField0_ & 0x00000001) != 0)) {
      output.writeMessage(11, getTargetMetadata());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      output.writeMessage(12, getProofKeyCutoffTime());
    }
    // Unknown fields kept from parsing are written after all known fields, so data from fields
    // this class does not declare survives a parse and re-serialize round trip.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // memoizedSize is -1 until first computed. The checks below must mirror writeTo exactly,
    // because callers use this size to size buffers and length prefixes before writing.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each term is tag size plus value size. For example, constructionId_ = 1 adds 2 bytes (a
    // 1-byte tag for field 1 and a 1-byte varint), while 300 adds 3 bytes because 300 needs a
    // 2-byte varint.
    if (constructionId_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt64Size(1, constructionId_);
    }
    if (!sourceRosterHash_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(2, sourceRosterHash_);
    }
    if (!targetRosterHash_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(4, targetRosterHash_);
    }
    // As in writeTo, only the active oneof member contributes, including its own length prefix.
    if (proofStateCase_ == 5) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, (Timestamp) proofState_);
    }
    if (proofStateCase_ == 6) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, (Timestamp) proofState_);
    }
    if (proofStateCase_ == 7) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(7, (HistoryProof) proofState_);
    }
    if (proofStateCase_ == 8) {
      size += com.google.protobuf.GeneratedMessage.computeStringSize(8, proofState_);
    }
    if (proofStateCase_ == 9) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(9, (WrapsSigningState) proofState_);
    }
    if (wrapsRetryCount_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeUInt32Size(10, wrapsRetryCount_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(11, getTargetMetadata());
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(12, getProofKeyCutoffTime());
    }
    // Unknown fields are counted last and the total is cached; a built message does not change its
    // serialized content, so the cached value stays valid.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    // Compares field by field through the getters. An object of another type is handed to the base
    // class equals; two messages are equal only when every plain field, both presence flags with
    // their values, the oneof case with its member, and the unknown fields all match.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof HistoryProofConstruction)) {
      return super.equals(obj);
    }
    HistoryProofConstruction other = (HistoryProofConstruction) obj;

    // The unsigned id is compared as raw long bits, which gives the same result as an unsigned
    // comparison for equality.
    if (getConstructionId()
        != other.getConstructionId()) return false;
    if (!getSourceRosterHash()
        .equals(other.getSourceRosterHash())) return false;
    if (!getTargetRosterHash()
        .equals(other.getTargetRosterHash())) return false;
    if (getWrapsRetryCount()
        != other.getWrapsRetryCount()) return false;
    // Presence is compared before value, so an unset field and a field set to the default
    // BytesValue count as different even though both getters return the default instance.
    if (hasTargetMetadata() != other.hasTargetMetadata()) return false;
    if (hasTargetMetadata()) {
      if (!getTargetMetadata()
          .equals(other.getTargetMetadata())) return false;
    }
    if (hasProofKeyCutoffTime() != other.hasProofKeyCutoffTime()) return false;
    if (hasProofKeyCutoffTime()) {
      if (!getProofKeyCutoffTime()
          .equals(other.getProofKeyCutoffTime())) return false;
    }
    // Comparing the cases first lets the switch below compare only the active member; when both
    // cases are 0 no member is compared.
    if (!getProofStateCase().equals(other.getProofStateCase())) return false;
    switch (proofStateCase_) {
      case 5:
        if (!getGracePeriodEndTime()
            .equals(other.getGracePeriodEndTime())) return false;
        break;
      case 6:
        if (!getAssemblyStartTime()
            .equals(other.getAssemblyStartTime())) return false;
        break;
      case 7:
        if (!getTargetProof()
            .equals(other.getTargetProof())) return false;
        break;
      case 8:
        // For case 8 the texts are compared as Strings, so a reason held as a ByteString on one
        // side and as a String on the other still compares equal, and the comparison may cache a
        // decoded String on either message.
        if (!getFailureReason()
            .equals(other.getFailureReason())) return false;
        break;
      case 9:
        if (!getWrapsSigningState()
            .equals(other.getWrapsSigningState())) return false;
        break;
      case 0:
      default:
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // memoizedHashCode of 0 means not yet computed, so a message whose hash happens to work out to
    // 0 recomputes it on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts at 41, mixes in the descriptor's hash, then for each field mixes in its field number
    // (times 37) and its value's hash (times 53). For example, before any field is added the value
    // is 19 * 41 + descriptor hash = 779 + descriptor hash. Optional message fields and oneof
    // members are mixed in only when present, matching equals.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + CONSTRUCTION_ID_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getConstructionId());
    hash = (37 * hash) + SOURCE_ROSTER_HASH_FIELD_NUMBER;
    hash = (53 * hash) + getSourceRosterHash().hashCode();
    hash = (37 * hash) + TARGET_ROSTER_HASH_FIELD_NUMBER;
    hash = (53 * hash) + getTargetRosterHash().hashCode();
    hash = (37 * hash) + WRAPS_RETRY_COUNT_FIELD_NUMBER;
    hash = (53 * hash) + getWrapsRetryCount();
    if (hasTargetMetadata()) {
      hash = (37 * hash) + TARGET_METADATA_FIELD_NUMBER;
      hash = (53 * hash) + getTargetMetadata().hashCode();
    }
    if (hasProofKeyCutoffTime()) {
      hash = (37 * hash) + PROOF_KEY_CUTOFF_TIME_FIELD_NUMBER;
      hash = (53 * hash) + getProofKeyCutoffTime().hashCode();
    }
    switch (proofStateCase_) {
      case 5:
        hash = (37 * hash) + GRACE_PERIOD_END_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getGracePeriodEndTime().hashCode();
        break;
      case 6:
        hash = (37 * hash) + ASSEMBLY_START_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getAssemblyStartTime().hashCode();
        break;
      case 7:
        hash = (37 * hash) + TARGET_PROOF_FIELD_NUMBER;
        hash = (53 * hash) + getTargetProof().hashCode();
        break;
      case 8:
        hash = (37 * hash) + FAILURE_REASON_FIELD_NUMBER;
        hash = (53 * hash) + getFailureReason().hashCode();
        break;
      case 9:
        hash = (37 * hash) + WRAPS_SIGNING_STATE_FIELD_NUMBER;
        hash = (53 * hash) + getWrapsSigningState().hashCode();
        break;
      case 0:
      default:
    }
    // Unknown fields are mixed in last, so two messages that differ only in unknown fields usually
    // hash differently, consistent with equals.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static HistoryProofConstruction parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Every parseFrom overload delegates to PARSER, which runs Builder.mergeFrom; malformed input
    // ends in InvalidProtocolBufferException carrying whatever part of the message was read.
    return PARSER.parseFrom(data);
  }
  public static HistoryProofConstruction parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static HistoryProofConstruction parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static HistoryProofConstruction parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static HistoryProofConstruction parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static HistoryProofConstruction parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static HistoryProofConstruction parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream variants go through parseWithIOException so that plain I/O failures from the
    // stream reach the caller as IOException instead of being wrapped as protocol errors.
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static HistoryProofConstruction parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static HistoryProofConstruction parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first and then exactly that many bytes as one message, so
    // several messages can be read one after another from a single stream.
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static HistoryProofConstruction parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static HistoryProofConstruction parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static HistoryProofConstruction parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder returns a fresh empty Builder, so this is simply an empty
    // builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(HistoryProofConstruction prototype) {
    // Starts empty and merges the prototype, so only the prototype's non-default plain fields,
    // present optional fields, active oneof member and unknown fields are copied.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // Skips the merge for the default instance because merging it would copy nothing; any other
    // message is merged into a fresh Builder.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.AbstractMessage.BuilderParent parent) {
    // The parent builder lets this builder report changes upward when it is used as a nested field
    // builder inside an enclosing message's builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.evnovia.hapi.node.state.history.HistoryProofConstruction}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.node.state.history.HistoryProofConstruction)
      HistoryProofConstructionOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return HistoryTypes.internal_static_com_evnovia_hapi_node_state_history_HistoryProofConstruction_descriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return HistoryTypes.internal_static_com_evnovia_hapi_node_state_history_HistoryProofConstruction_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              HistoryProofConstruction.class, HistoryProofConstruction.Builder.class);
    }

    // Construct using HistoryProofConstruction.newBuilder()
    private Builder() {
      // Both constructors end here so that, when the global alwaysUseFieldBuilders flag is on, the
      // nested field builders exist from the start.
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // Only the two optional message fields get builders forced here; the oneof members' builders
      // are created on demand because creating one makes that member active.
      if (HistoryProofConstruction.alwaysUseFieldBuilders) {
        internalGetTargetMetadataFieldBuilder();
        internalGetProofKeyCutoffTimeFieldBuilder();
      }
    }
    @java.lang.Override
    public Builder clear() {
      // Resets every field. Oneof member builders are cleared but kept, while the two
      // optional-field builders are disposed and dropped, so later reads of those fields fall back
      // to the plain references, which are set to null here.
      super.clear();
      bitField0_ = 0;
      constructionId_ = 0L;
      sourceRosterHash_ = com.google.protobuf.ByteString.EMPTY;
      targetRosterHash_ = com.google.protobuf.ByteString.EMPTY;
      if (gracePeriodEndTimeBuilder_ != null) {
        gracePeriodEndTimeBuilder_.clear();
      }
      if (assemblyStartTimeBuilder_ != null) {
        assemblyStartTimeBuilder_.clear();
      }
      if (targetProofBuilder_ != null) {
        targetProofBuilder_.clear();
      }
      if (wrapsSigningStateBuilder_ != null) {
        wrapsSigningStateBuilder_.clear();
      }
      wrapsRetryCount_ = 0;
      targetMetadata_ = null;
      if (targetMetadataBuilder_ != null) {
        targetMetadataBuilder_.dispose();
        targetMetadataBuilder_ = null;
      }
      proofKeyCutoffTime_ = null;
      if (proofKeyCutoffTimeBuilder_ != null) {
        proofKeyCutoffTimeBuilder_.dispose();
        proofKeyCutoffTimeBuilder_ = null;
      }
      // The oneof reset comes last, after the member builders have been cleared, leaving no active
      // member.
      proofStateCase_ = 0;
      proofState_ = null;
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return HistoryTypes.internal_static_com_evnovia_hapi_node_state_history_HistoryProofConstruction_descriptor;
    }

    @java.lang.Override
    public HistoryProofConstruction getDefaultInstanceForType() {
      return HistoryProofConstruction.getDefaultInstance();
    }

    @java.lang.Override
    public HistoryProofConstruction build() {
      // buildPartial does the copying; the isInitialized check that follows always passes for this
      // type, since it declares no required fields.
      HistoryProofConstruction result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public HistoryProofConstruction buildPartial() {
      // The bitmask copy is skipped when no builder bit is set, leaving the new message with its
      // constructor defaults; the oneof is always copied because its state lives in
      // proofStateCase_ and not in the bits.
      HistoryProofConstruction result = new HistoryProofConstruction(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      buildPartialOneofs(result);
      // onBuilt tells the base builder that a message has been produced from the current state.
      onBuilt();
      return result;
    }

    private void buildPartial0(HistoryProofConstruction result) {
      // Builder bits 0x1, 0x2, 0x4 and 0x100 guard the copies of construction id, source hash,
      // target hash and retry count; bits 0x200 and 0x400 become message bits 0x1 and 0x2. For
      // example, a builder with bits 0x601 copies the construction id and both optional fields,
      // and the result gets message bits 0x3.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.constructionId_ = constructionId_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.sourceRosterHash_ = sourceRosterHash_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.targetRosterHash_ = targetRosterHash_;
      }
      if (((from_bitField0_ & 0x00000100) != 0)) {
        result.wrapsRetryCount_ = wrapsRetryCount_;
      }
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000200) != 0)) {
        // When a nested builder exists it owns the current value (the plain reference was nulled
        // when the builder was created), so the value is taken from its build result.
        result.targetMetadata_ = targetMetadataBuilder_ == null
            ? targetMetadata_
            : targetMetadataBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000400) != 0)) {
        result.proofKeyCutoffTime_ = proofKeyCutoffTimeBuilder_ == null
            ? proofKeyCutoffTime_
            : proofKeyCutoffTimeBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      // OR-ing leaves any bits already present on the result in place and adds the presence bits
      // for the two optional fields.
      result.bitField0_ |= to_bitField0_;
    }

    private void buildPartialOneofs(HistoryProofConstruction result) {
      // Copies the case and the raw slot first, then replaces the slot with the matching member
      // builder's build result. This is needed because creating a member builder nulls
      // proofState_, which would otherwise leave an active case with a null value; case 8 has no
      // builder, so its String or ByteString passes straight through.
      result.proofStateCase_ = proofStateCase_;
      result.proofState_ = this.proofState_;
      if (proofStateCase_ == 5 &&
          gracePeriodEndTimeBuilder_ != null) {
        result.proofState_ = gracePeriodEndTimeBuilder_.build();
      }
      if (proofStateCase_ == 6 &&
          assemblyStartTimeBuilder_ != null) {
        result.proofState_ = assemblyStartTimeBuilder_.build();
      }
      if (proofStateCase_ == 7 &&
          targetProofBuilder_ != null) {
        result.proofState_ = targetProofBuilder_.build();
      }
      if (proofStateCase_ == 9 &&
          wrapsSigningStateBuilder_ != null) {
        result.proofState_ = wrapsSigningStateBuilder_.build();
      }
    }

    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A message of this exact type takes the typed, field-by-field merge below; any other
      // Message goes to the base class's reflective merge.
      if (other instanceof HistoryProofConstruction) {
        return mergeFrom((HistoryProofConstruction)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(HistoryProofConstruction other) {
      // An identity check with the default instance skips merging a message that holds nothing.
      if (other == HistoryProofConstruction.getDefaultInstance()) return this;
      // Plain fields are merged only when the other message holds a non-default value, so merging
      // cannot reset a field to 0 or empty. For example, a builder id of 7 merged with an id of 0
      // stays 7.
      if (other.getConstructionId() != 0L) {
        setConstructionId(other.getConstructionId());
      }
      if (!other.getSourceRosterHash().isEmpty()) {
        setSourceRosterHash(other.getSourceRosterHash());
      }
      if (!other.getTargetRosterHash().isEmpty()) {
        setTargetRosterHash(other.getTargetRosterHash());
      }
      if (other.getWrapsRetryCount() != 0) {
        setWrapsRetryCount(other.getWrapsRetryCount());
      }
      // Optional message fields merge recursively into any value already held, rather than
      // replacing it.
      if (other.hasTargetMetadata()) {
        mergeTargetMetadata(other.getTargetMetadata());
      }
      if (other.hasProofKeyCutoffTime()) {
        mergeProofKeyCutoffTime(other.getProofKeyCutoffTime());
      }
      // If the other message's active member has the same kind as this builder's, the merge
      // methods combine them field by field; if it has a different kind, the member replaces
      // whatever was active here.
      switch (other.getProofStateCase()) {
        case GRACE_PERIOD_END_TIME: {
          mergeGracePeriodEndTime(other.getGracePeriodEndTime());
          break;
        }
        case ASSEMBLY_START_TIME: {
          mergeAssemblyStartTime(other.getAssemblyStartTime());
          break;
        }
        case TARGET_PROOF: {
          mergeTargetProof(other.getTargetProof());
          break;
        }
        case FAILURE_REASON: {
          // The failure reason is copied as the raw object, String or ByteString, without
          // conversion; both forms are treated as read-only, so sharing the reference between the
          // two is safe.
          proofStateCase_ = 8;
          proofState_ = other.proofState_;
          onChanged();
          break;
        }
        case WRAPS_SIGNING_STATE: {
          mergeWrapsSigningState(other.getWrapsSigningState());
          break;
        }
        case PROOFSTATE_NOT_SET: {
          break;
        }
      }
      // Unknown fields from the other message are merged in as well, and onChanged notifies any
      // parent builder.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // The type has no required fields, so a builder can always be built.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // The registry is required even though this type defines no extensions, because nested
      // readMessage calls pass it along.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag is (field number << 3) | wire type. 8 is field 1 as a varint, 18 and 34 are
          // fields 2 and 4 as length-delimited bytes, 42, 50, 58, 66 and 74 are fields 5 to 9, 80
          // is field 10 as a varint, and 90 and 98 are fields 11 and 12. A tag of 0 means the
          // input has ended.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              // If a plain field occurs more than once, the last value read wins; each read also
              // sets the field's builder bit.
              constructionId_ = input.readUInt64();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 18: {
              sourceRosterHash_ = input.readBytes();
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 34: {
              targetRosterHash_ = input.readBytes();
              bitField0_ |= 0x00000004;
              break;
            } // case 34
            case 42: {
              // Requesting the member builder makes case 5 active before reading, and a repeated
              // occurrence of the same member merges into what was already read. The case
              // assignment after the read keeps the case on this member.
              input.readMessage(
                  internalGetGracePeriodEndTimeFieldBuilder().getBuilder(),
                  extensionRegistry);
              proofStateCase_ = 5;
              break;
            } // case 42
            case 50: {
              input.readMessage(
                  internalGetAssemblyStartTimeFieldBuilder().getBuilder(),
                  extensionRegistry);
              proofStateCase_ = 6;
              break;
            } // case 50
            case 58: {
              input.readMessage(
                  internalGetTargetProofFieldBuilder().getBuilder(),
                  extensionRegistry);
              proofStateCase_ = 7;
              break;
            } // case 58
            case 66: {
              // The reason is read as a String with UTF-8 validation, so invalid bytes end parsing
              // with InvalidProtocolBufferException; reading it replaces whatever member was
              // active.
              proofStateCase_ = 8;
              proofState_ = input.readStringRequireUtf8();
              break;
            } // case 66
            case 74: {
              input.readMessage(
                  internalGetWrapsSigningStateFieldBuilder().getBuilder(),
                  extensionRegistry);
              proofStateCase_ = 9;
              break;
            } // case 74
            case 80: {
              // Read as an unsigned 32-bit varint and stored as an int, with builder bit 0x100.
              wrapsRetryCount_ = input.readUInt32();
              bitField0_ |= 0x00000100;
              break;
            } // case 80
            case 90: {
              // The optional message fields are read through their nested builders, so repeated
              // occurrences merge; the bits 0x200 and 0x400 mark them present even when the read
              // message is empty.
              input.readMessage(
                  internalGetTargetMetadataFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000200;
              break;
            } // case 90
            case 98: {
              input.readMessage(
                  internalGetProofKeyCutoffTimeFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000400;
              break;
            } // case 98
            default: {
              // Unrecognized fields are kept so they survive reserialization; parseUnknownField
              // returns false on an end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // unwrapIOException hands back the underlying I/O error when the protocol exception was
        // only wrapping one, so callers see the original failure type.
        throw e.unwrapIOException();
      } finally {
        // Runs on success and on failure alike, so a parent builder is told about partial changes
        // made before an error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Builder presence bits: 0x1 construction id, 0x2 source hash, 0x4 target hash, 0x100 retry
     * count, 0x200 target metadata, 0x400 proof key cutoff time. buildPartial0 uses the first four
     * to decide what to copy and maps the last two onto message bits 0x1 and 0x2.
     */
    private int bitField0_;

    private int proofStateCase_ = 0;
    /**
     * Holds the active member as a plain object until that member's builder is created; from then
     * on this slot is null and the builder holds the value until buildPartialOneofs reads it.
     */
    private java.lang.Object proofState_;
    public ProofStateCase
        getProofStateCase() {
      return ProofStateCase.forNumber(
          proofStateCase_);
    }

    /**
     * Clears the case and the slot in one step, whatever member was active; member builders are
     * left as they are.
     */
    public Builder clearProofState() {
      proofStateCase_ = 0;
      proofState_ = null;
      onChanged();
      return this;
    }

    private long constructionId_ ;
    /**
     * <code>uint64 construction_id = 1;</code>
     * @return The constructionId.
     */
    @java.lang.Override
    public long getConstructionId() {
      return constructionId_;
    }
    /**
     * <code>uint64 construction_id = 1;</code>
     * @param value The constructionId to set.
     * @return This builder for chaining.
     */
    public Builder setConstructionId(long value) {

      // Accepts any long, including negatives that stand for uint64 values above Long.MAX_VALUE;
      // setting 0 still sets the bit, which copies the same 0 into the message.
      constructionId_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 construction_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearConstructionId() {
      // Clearing the bit means buildPartial0 skips this field, so the message keeps its initial 0.
      bitField0_ = (bitField0_ & ~0x00000001);
      constructionId_ = 0L;
      onChanged();
      return this;
    }

    private com.google.protobuf.ByteString sourceRosterHash_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes source_roster_hash = 2 [json_name = "sourceRosterHash"];</code>
     * @return The sourceRosterHash.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getSourceRosterHash() {
      return sourceRosterHash_;
    }
    /**
     * <code>bytes source_roster_hash = 2 [json_name = "sourceRosterHash"];</code>
     * @param value The sourceRosterHash to set.
     * @return This builder for chaining.
     */
    public Builder setSourceRosterHash(com.google.protobuf.ByteString value) {
      // Null is rejected at once; an empty ByteString is allowed and acts as absent when
      // serialized.
      if (value == null) { throw new NullPointerException(); }
      sourceRosterHash_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>bytes source_roster_hash = 2 [json_name = "sourceRosterHash"];</code>
     * @return This builder for chaining.
     */
    public Builder clearSourceRosterHash() {
      bitField0_ = (bitField0_ & ~0x00000002);
      // Resets to the default instance's value, the empty ByteString, instead of null, so
      // getSourceRosterHash keeps returning a non-null value.
      sourceRosterHash_ = getDefaultInstance().getSourceRosterHash();
      onChanged();
      return this;
    }

    private com.google.protobuf.ByteString targetRosterHash_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes target_roster_hash = 4 [json_name = "targetRosterHash"];</code>
     * @return The targetRosterHash.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getTargetRosterHash() {
      return targetRosterHash_;
    }
    /**
     * <code>bytes target_roster_hash = 4 [json_name = "targetRosterHash"];</code>
     * @param value The targetRosterHash to set.
     * @return This builder for chaining.
     */
    public Builder setTargetRosterHash(com.google.protobuf.ByteString value) {
      // Same rules as the source hash: null is rejected and empty means absent on the wire.
      if (value == null) { throw new NullPointerException(); }
      targetRosterHash_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>bytes target_roster_hash = 4 [json_name = "targetRosterHash"];</code>
     * @return This builder for chaining.
     */
    public Builder clearTargetRosterHash() {
      bitField0_ = (bitField0_ & ~0x00000004);
      targetRosterHash_ = getDefaultInstance().getTargetRosterHash();
      onChanged();
      return this;
    }

    /**
     * Created lazily by internalGetGracePeriodEndTimeFieldBuilder; once it exists it holds the
     * case-5 value and proofState_ no longer does.
     */
    private com.google.protobuf.SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> gracePeriodEndTimeBuilder_;
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp grace_period_end_time = 5 [json_name = "gracePeriodEndTime"];</code>
     * @return Whether the gracePeriodEndTime field is set.
     */
    @java.lang.Override
    public boolean hasGracePeriodEndTime() {
      return proofStateCase_ == 5;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp grace_period_end_time = 5 [json_name = "gracePeriodEndTime"];</code>
     * @return The gracePeriodEndTime.
     */
    @java.lang.Override
    public Timestamp getGracePeriodEndTime() {
      // Reads from whichever storage is in use, the plain slot or the nested builder, and returns
      // the default Timestamp whenever case 5 is not active.
      if (gracePeriodEndTimeBuilder_ == null) {
        if (proofStateCase_ == 5) {
          return (Timestamp) proofState_;
        }
        return Timestamp.getDefaultInstance();
      } else {
        if (proofStateCase_ == 5) {
          return gracePeriodEndTimeBuilder_.getMessage();
        }
        return Timestamp.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp grace_period_end_time = 5 [json_name = "gracePeriodEndTime"];</code>
     */
    public Builder setGracePeriodEndTime(Timestamp value) {
      // Replaces any active member of the oneof. Only the plain path checks for null here; when a
      // nested builder exists the value goes to that builder instead.
      if (gracePeriodEndTimeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        proofState_ = value;
        onChanged();
      } else {
        gracePeriodEndTimeBuilder_.setMessage(value);
      }
      proofStateCase_ = 5;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp grace_period_end_time = 5 [json_name = "gracePeriodEndTime"];</code>
     */
    public Builder setGracePeriodEndTime(
        Timestamp.Builder builderForValue) {
      // Builds the given builder's value immediately, so later changes to that builder do not
      // reach this field.
      if (gracePeriodEndTimeBuilder_ == null) {
        proofState_ = builderForValue.build();
        onChanged();
      } else {
        gracePeriodEndTimeBuilder_.setMessage(builderForValue.build());
      }
      proofStateCase_ = 5;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp grace_period_end_time = 5 [json_name = "gracePeriodEndTime"];</code>
     */
    @SuppressWarnings("unchecked")
    public Builder mergeGracePeriodEndTime(Timestamp value) {
      if (gracePeriodEndTimeBuilder_ == null) {
        // With no nested builder and a non-default Timestamp already active, the two are merged
        // into a new Timestamp; when another member is active, or the current one is the shared
        // default instance (checked by identity), the value simply replaces it.
        if (proofStateCase_ == 5 &&
            proofState_ != Timestamp.getDefaultInstance()) {
          proofState_ = Timestamp.newBuilder((Timestamp) proofState_)
              .mergeFrom(value).buildPartial();
        } else {
          proofState_ = value;
        }
        onChanged();
      } else {
        // With a nested builder, merging happens inside it only while case 5 is active; otherwise
        // setMessage replaces its contents so data from an earlier activation is not mixed in.
        if (proofStateCase_ == 5) {
          gracePeriodEndTimeBuilder_.mergeFrom(value);
        } else {
          gracePeriodEndTimeBuilder_.setMessage(value);
        }
      }
      proofStateCase_ = 5;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp grace_period_end_time = 5 [json_name = "gracePeriodEndTime"];</code>
     */
    public Builder clearGracePeriodEndTime() {
      // Clears the oneof only when case 5 is active, so calling this while another member is
      // active leaves that member untouched; an existing nested builder is reset either way.
      if (gracePeriodEndTimeBuilder_ == null) {
        if (proofStateCase_ == 5) {
          proofStateCase_ = 0;
          proofState_ = null;
          onChanged();
        }
      } else {
        if (proofStateCase_ == 5) {
          proofStateCase_ = 0;
          proofState_ = null;
        }
        gracePeriodEndTimeBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp grace_period_end_time = 5 [json_name = "gracePeriodEndTime"];</code>
     */
    public Timestamp.Builder getGracePeriodEndTimeBuilder() {
      // Asking for the nested builder makes case 5 the active member at once, displacing any other
      // member.
      return internalGetGracePeriodEndTimeFieldBuilder().getBuilder();
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp grace_period_end_time = 5 [json_name = "gracePeriodEndTime"];</code>
     */
    @java.lang.Override
    public TimestampOrBuilder getGracePeriodEndTimeOrBuilder() {
      // Prefers the live builder view while case 5 is active, so reads see edits made through the
      // nested builder.
      if ((proofStateCase_ == 5) && (gracePeriodEndTimeBuilder_ != null)) {
        return gracePeriodEndTimeBuilder_.getMessageOrBuilder();
      } else {
        if (proofStateCase_ == 5) {
          return (Timestamp) proofState_;
        }
        return Timestamp.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp grace_period_end_time = 5 [json_name = "gracePeriodEndTime"];</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> 
        internalGetGracePeriodEndTimeFieldBuilder() {
      // On first use, seeds the new builder with the current case-5 value, or with the default
      // Timestamp if another member was active, then nulls the slot so only the builder holds the
      // value. It always sets case 5 and calls onChanged, so merely calling it activates the
      // member.
      if (gracePeriodEndTimeBuilder_ == null) {
        if (!(proofStateCase_ == 5)) {
          proofState_ = Timestamp.getDefaultInstance();
        }
        gracePeriodEndTimeBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                (Timestamp) proofState_,
                getParentForChildren(),
                isClean());
        proofState_ = null;
      }
      proofStateCase_ = 5;
      onChanged();
      return gracePeriodEndTimeBuilder_;
    }

    /**
     * Builder for case 6, created lazily; it follows the same ownership rules as the grace-period
     * builder.
     */
    private com.google.protobuf.SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> assemblyStartTimeBuilder_;
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp assembly_start_time = 6 [json_name = "assemblyStartTime"];</code>
     * @return Whether the assemblyStartTime field is set.
     */
    @java.lang.Override
    public boolean hasAssemblyStartTime() {
      return proofStateCase_ == 6;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp assembly_start_time = 6 [json_name = "assemblyStartTime"];</code>
     * @return The assemblyStartTime.
     */
    @java.lang.Override
    public Timestamp getAssemblyStartTime() {
      // Returns the case-6 value from the plain slot or from the nested builder, or the default
      // Timestamp when another case is active.
      if (assemblyStartTimeBuilder_ == null) {
        if (proofStateCase_ == 6) {
          return (Timestamp) proofState_;
        }
        return Timestamp.getDefaultInstance();
      } else {
        if (proofStateCase_ == 6) {
          return assemblyStartTimeBuilder_.getMessage();
        }
        return Timestamp.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp assembly_start_time = 6 [json_name = "assemblyStartTime"];</code>
     */
    public Builder setAssemblyStartTime(Timestamp value) {
      // Makes case 6 active, replacing any other member; null is rejected on the plain path.
      if (assemblyStartTimeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        proofState_ = value;
        onChanged();
      } else {
        assemblyStartTimeBuilder_.setMessage(value);
      }
      proofStateCase_ = 6;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp assembly_start_time = 6 [json_name = "assemblyStartTime"];</code>
     */
    public Builder setAssemblyStartTime(
        Timestamp.Builder builderForValue) {
      if (assemblyStartTimeBuilder_ == null) {
        proofState_ = builderForValue.build();
        onChanged();
      } else {
        assemblyStartTimeBuilder_.setMessage(builderForValue.build());
      }
      proofStateCase_ = 6;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp assembly_start_time = 6 [json_name = "assemblyStartTime"];</code>
     */
    @SuppressWarnings("unchecked")
    public Builder mergeAssemblyStartTime(Timestamp value) {
      // Merges into an existing non-default case-6 Timestamp, otherwise replaces the active
      // member; with a nested builder, it merges only if case 6 is already active.
      if (assemblyStartTimeBuilder_ == null) {
        if (proofStateCase_ == 6 &&
            proofState_ != Timestamp.getDefaultInstance()) {
          proofState_ = Timestamp.newBuilder((Timestamp) proofState_)
              .mergeFrom(value).buildPartial();
        } else {
          proofState_ = value;
        }
        onChanged();
      } else {
        if (proofStateCase_ == 6) {
          assemblyStartTimeBuilder_.mergeFrom(value);
        } else {
          assemblyStartTimeBuilder_.setMessage(value);
        }
      }
      proofStateCase_ = 6;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp assembly_start_time = 6 [json_name = "assemblyStartTime"];</code>
     */
    public Builder clearAssemblyStartTime() {
      // Clears the oneof only if case 6 is active; an existing nested builder is reset regardless.
      if (assemblyStartTimeBuilder_ == null) {
        if (proofStateCase_ == 6) {
          proofStateCase_ = 0;
          proofState_ = null;
          onChanged();
        }
      } else {
        if (proofStateCase_ == 6) {
          proofStateCase_ = 0;
          proofState_ = null;
        }
        assemblyStartTimeBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp assembly_start_time = 6 [json_name = "assemblyStartTime"];</code>
     */
    public Timestamp.Builder getAssemblyStartTimeBuilder() {
      return internalGetAssemblyStartTimeFieldBuilder().getBuilder();
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp assembly_start_time = 6 [json_name = "assemblyStartTime"];</code>
     */
    @java.lang.Override
    public TimestampOrBuilder getAssemblyStartTimeOrBuilder() {
      // Prefers the live builder view while case 6 is active.
      if ((proofStateCase_ == 6) && (assemblyStartTimeBuilder_ != null)) {
        return assemblyStartTimeBuilder_.getMessageOrBuilder();
      } else {
        if (proofStateCase_ == 6) {
          return (Timestamp) proofState_;
        }
        return Timestamp.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp assembly_start_time = 6 [json_name = "assemblyStartTime"];</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> 
        internalGetAssemblyStartTimeFieldBuilder() {
      // Seeds a new builder from the case-6 value or the default, moves ownership into it by
      // nulling the slot, and activates case 6.
      if (assemblyStartTimeBuilder_ == null) {
        if (!(proofStateCase_ == 6)) {
          proofState_ = Timestamp.getDefaultInstance();
        }
        assemblyStartTimeBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                (Timestamp) proofState_,
                getParentForChildren(),
                isClean());
        proofState_ = null;
      }
      proofStateCase_ = 6;
      onChanged();
      return assemblyStartTimeBuilder_;
    }

    /**
     * Builder for the HistoryProof member (case 7), created lazily with the same ownership rules
     * as the other member builders.
     */
    private com.google.protobuf.SingleFieldBuilder<
        HistoryProof, HistoryProof.Builder, HistoryProofOrBuilder> targetProofBuilder_;
    /**
     * <code>.com.evnovia.hapi.node.state.history.HistoryProof target_proof = 7 [json_name = "targetProof"];</code>
     * @return Whether the targetProof field is set.
     */
    @java.lang.Override
    public boolean hasTargetProof() {
      return proofStateCase_ == 7;
    }
    /**
     * <code>.com.evnovia.hapi.node.state.history.HistoryProof target_proof = 7 [json_name = "targetProof"];</code>
     * @return The targetProof.
     */
    @java.lang.Override
    public HistoryProof getTargetProof() {
      // Returns the case-7 value from the plain slot or from the nested builder, or the default
      // HistoryProof.
      if (targetProofBuilder_ == null) {
        if (proofStateCase_ == 7) {
          return (HistoryProof) proofState_;
        }
        return HistoryProof.getDefaultInstance();
      } else {
        if (proofStateCase_ == 7) {
          return targetProofBuilder_.getMessage();
        }
        return HistoryProof.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.node.state.history.HistoryProof target_proof = 7 [json_name = "targetProof"];</code>
     */
    public Builder setTargetProof(HistoryProof value) {
      // Makes case 7 active, replacing any other member; null is rejected on the plain path.
      if (targetProofBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        proofState_ = value;
        onChanged();
      } else {
        targetProofBuilder_.setMessage(value);
      }
      proofStateCase_ = 7;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.state.history.HistoryProof target_proof = 7 [json_name = "targetProof"];</code>
     */
    public Builder setTargetProof(
        HistoryProof.Builder builderForValue) {
      if (targetProofBuilder_ == null) {
        proofState_ = builderForValue.build();
        onChanged();
      } else {
        targetProofBuilder_.setMessage(builderForValue.build());
      }
      proofStateCase_ = 7;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.state.history.HistoryProof target_proof = 7 [json_name = "targetProof"];</code>
     */
    @SuppressWarnings("unchecked")
    public Builder mergeTargetProof(HistoryProof value) {
      // A non-default HistoryProof already in case 7 is merged field by field with the new one via
      // a temporary builder and buildPartial, so no initialization check is applied to the result.
      if (targetProofBuilder_ == null) {
        if (proofStateCase_ == 7 &&
            proofState_ != HistoryProof.getDefaultInstance()) {
          proofState_ = HistoryProof.newBuilder((HistoryProof) proofState_)
              .mergeFrom(value).buildPartial();
        } else {
          proofState_ = value;
        }
        onChanged();
      } else {
        if (proofStateCase_ == 7) {
          targetProofBuilder_.mergeFrom(value);
        } else {
          targetProofBuilder_.setMessage(value);
        }
      }
      proofStateCase_ = 7;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.state.history.HistoryProof target_proof = 7 [json_name = "targetProof"];</code>
     */
    public Builder clearTargetProof() {
      // Clears the oneof only if case 7 is active; an existing nested builder is reset regardless.
      if (targetProofBuilder_ == null) {
        if (proofStateCase_ == 7) {
          proofStateCase_ = 0;
          proofState_ = null;
          onChanged();
        }
      } else {
        if (proofStateCase_ == 7) {
          proofStateCase_ = 0;
          proofState_ = null;
        }
        targetProofBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.state.history.HistoryProof target_proof = 7 [json_name = "targetProof"];</code>
     */
    public HistoryProof.Builder getTargetProofBuilder() {
      return internalGetTargetProofFieldBuilder().getBuilder();
    }
    /**
     * <code>.com.evnovia.hapi.node.state.history.HistoryProof target_proof = 7 [json_name = "targetProof"];</code>
     */
    @java.lang.Override
    public HistoryProofOrBuilder getTargetProofOrBuilder() {
      // Prefers the live builder view while case 7 is active.
      if ((proofStateCase_ == 7) && (targetProofBuilder_ != null)) {
        return targetProofBuilder_.getMessageOrBuilder();
      } else {
        if (proofStateCase_ == 7) {
          return (HistoryProof) proofState_;
        }
        return HistoryProof.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.node.state.history.HistoryProof target_proof = 7 [json_name = "targetProof"];</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        HistoryProof, HistoryProof.Builder, HistoryProofOrBuilder> 
        internalGetTargetProofFieldBuilder() {
      // Seeds the case-7 builder from the current value or the default, nulls the slot, and
      // activates case 7.
      if (targetProofBuilder_ == null) {
        if (!(proofStateCase_ == 7)) {
          proofState_ = HistoryProof.getDefaultInstance();
        }
        targetProofBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            HistoryProof, HistoryProof.Builder, HistoryProofOrBuilder>(
                (HistoryProof) proofState_,
                getParentForChildren(),
                isClean());
        proofState_ = null;
      }
      proofStateCase_ = 7;
      onChanged();
      return targetProofBuilder_;
    }

    /**
     * <code>string failure_reason = 8 [json_name = "failureReason"];</code>
     * @return Whether the failureReason field is set.
     */
    @java.lang.Override
    public boolean hasFailureReason() {
      return proofStateCase_ == 8;
    }
    /**
     * <code>string failure_reason = 8 [json_name = "failureReason"];</code>
     * @return The failureReason.
     */
    @java.lang.Override
    public java.lang.String getFailureReason() {
      // Same lazy conversion as the message-side getter: a ByteString stored by
      // setFailureReasonBytes is decoded once and cached as a String while case 8 is active, and
      // an inactive case returns "".
      java.lang.Object ref = "";
      if (proofStateCase_ == 8) {
        ref = proofState_;
      }
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (proofStateCase_ == 8) {
          proofState_ = s;
        }
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    /**
     * <code>string failure_reason = 8 [json_name = "failureReason"];</code>
     * @return The bytes for failureReason.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFailureReasonBytes() {
      // Encodes a stored String to UTF-8 and caches the ByteString, only while case 8 is active;
      // an inactive case returns the empty ByteString.
      java.lang.Object ref = "";
      if (proofStateCase_ == 8) {
        ref = proofState_;
      }
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        if (proofStateCase_ == 8) {
          proofState_ = b;
        }
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <code>string failure_reason = 8 [json_name = "failureReason"];</code>
     * @param value The failureReason to set.
     * @return This builder for chaining.
     */
    public Builder setFailureReason(
        java.lang.String value) {
      // Stores the String as given and makes case 8 active, displacing any other member; no member
      // builder exists for this case.
      if (value == null) { throw new NullPointerException(); }
      proofStateCase_ = 8;
      proofState_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string failure_reason = 8 [json_name = "failureReason"];</code>
     * @return This builder for chaining.
     */
    public Builder clearFailureReason() {
      // Does nothing unless case 8 is active, so it cannot clear another member.
      if (proofStateCase_ == 8) {
        proofStateCase_ = 0;
        proofState_ = null;
        onChanged();
      }
      return this;
    }
    /**
     * <code>string failure_reason = 8 [json_name = "failureReason"];</code>
     * @param value The bytes for failureReason to set.
     * @return This builder for chaining.
     */
    public Builder setFailureReasonBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Bytes that are not valid UTF-8 are rejected with an exception before anything changes,
      // which keeps getFailureReason's UTF-8 decoding consistent with what was set.
      HistoryProofConstruction.checkByteStringIsUtf8(value);
      proofStateCase_ = 8;
      proofState_ = (java.lang.Object) value;
      onChanged();
      return this;
    }

    /**
     * Builder for the WrapsSigningState member (case 9), created lazily with the same ownership
     * rules as the other member builders.
     */
    private com.google.protobuf.SingleFieldBuilder<
        WrapsSigningState, WrapsSigningState.Builder, WrapsSigningStateOrBuilder> wrapsSigningStateBuilder_;
    /**
     * <code>.com.evnovia.hapi.node.state.history.WrapsSigningState wraps_signing_state = 9 [json_name = "wrapsSigningState"];</code>
     * @return Whether the wrapsSigningState field is set.
     */
    @java.lang.Override
    public boolean hasWrapsSigningState() {
      return proofStateCase_ == 9;
    }
    /**
     * <code>.com.evnovia.hapi.node.state.history.WrapsSigningState wraps_signing_state = 9 [json_name = "wrapsSigningState"];</code>
     * @return The wrapsSigningState.
     */
    @java.lang.Override
    public WrapsSigningState getWrapsSigningState() {
      // Returns the case-9 value from the plain slot or from the nested builder, or the default
      // WrapsSigningState.
      if (wrapsSigningStateBuilder_ == null) {
        if (proofStateCase_ == 9) {
          return (WrapsSigningState) proofState_;
        }
        return WrapsSigningState.getDefaultInstance();
      } else {
        if (proofStateCase_ == 9) {
          return wrapsSigningStateBuilder_.getMessage();
        }
        return WrapsSigningState.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.node.state.history.WrapsSigningState wraps_signing_state = 9 [json_name = "wrapsSigningState"];</code>
     */
    public Builder setWrapsSigningState(WrapsSigningState value) {
      // Makes case 9 active, replacing any other member; null is rejected on the plain path.
      if (wrapsSigningStateBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        proofState_ = value;
        onChanged();
      } else {
        wrapsSigningStateBuilder_.setMessage(value);
      }
      proofStateCase_ = 9;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.state.history.WrapsSigningState wraps_signing_state = 9 [json_name = "wrapsSigningState"];</code>
     */
    public Builder setWrapsSigningState(
        WrapsSigningState.Builder builderForValue) {
      if (wrapsSigningStateBuilder_ == null) {
        proofState_ = builderForValue.build();
        onChanged();
      } else {
        wrapsSigningStateBuilder_.setMessage(builderForValue.build());
      }
      proofStateCase_ = 9;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.state.history.WrapsSigningState wraps_signing_state = 9 [json_name = "wrapsSigningState"];</code>
     */
    @SuppressWarnings("unchecked")
    public Builder mergeWrapsSigningState(WrapsSigningState value) {
      // Merges into an existing non-default case-9 value; otherwise the given value replaces the
      // active member. With a nested builder, setMessage is used when another case was active.
      if (wrapsSigningStateBuilder_ == null) {
        if (proofStateCase_ == 9 &&
            proofState_ != WrapsSigningState.getDefaultInstance()) {
          proofState_ = WrapsSigningState.newBuilder((WrapsSigningState) proofState_)
              .mergeFrom(value).buildPartial();
        } else {
          proofState_ = value;
        }
        onChanged();
      } else {
        if (proofStateCase_ == 9) {
          wrapsSigningStateBuilder_.mergeFrom(value);
        } else {
          wrapsSigningStateBuilder_.setMessage(value);
        }
      }
      proofStateCase_ = 9;
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.state.history.WrapsSigningState wraps_signing_state = 9 [json_name = "wrapsSigningState"];</code>
     */
    public Builder clearWrapsSigningState() {
      // Clears the oneof only if case 9 is active; an existing nested builder is reset regardless.
      if (wrapsSigningStateBuilder_ == null) {
        if (proofStateCase_ == 9) {
          proofStateCase_ = 0;
          proofState_ = null;
          onChanged();
        }
      } else {
        if (proofStateCase_ == 9) {
          proofStateCase_ = 0;
          proofState_ = null;
        }
        wrapsSigningStateBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.state.history.WrapsSigningState wraps_signing_state = 9 [json_name = "wrapsSigningState"];</code>
     */
    public WrapsSigningState.Builder getWrapsSigningStateBuilder() {
      return internalGetWrapsSigningStateFieldBuilder().getBuilder();
    }
    /**
     * <code>.com.evnovia.hapi.node.state.history.WrapsSigningState wraps_signing_state = 9 [json_name = "wrapsSigningState"];</code>
     */
    @java.lang.Override
    public WrapsSigningStateOrBuilder getWrapsSigningStateOrBuilder() {
      // Prefers the live builder view while case 9 is active.
      if ((proofStateCase_ == 9) && (wrapsSigningStateBuilder_ != null)) {
        return wrapsSigningStateBuilder_.getMessageOrBuilder();
      } else {
        if (proofStateCase_ == 9) {
          return (WrapsSigningState) proofState_;
        }
        return WrapsSigningState.getDefaultInstance();
      }
    }
    /**
     * <code>.com.evnovia.hapi.node.state.history.WrapsSigningState wraps_signing_state = 9 [json_name = "wrapsSigningState"];</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        WrapsSigningState, WrapsSigningState.Builder, WrapsSigningStateOrBuilder> 
        internalGetWrapsSigningStateFieldBuilder() {
      // Seeds the case-9 builder from the current value or the default, nulls the slot, and
      // activates case 9.
      if (wrapsSigningStateBuilder_ == null) {
        if (!(proofStateCase_ == 9)) {
          proofState_ = WrapsSigningState.getDefaultInstance();
        }
        wrapsSigningStateBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            WrapsSigningState, WrapsSigningState.Builder, WrapsSigningStateOrBuilder>(
                (WrapsSigningState) proofState_,
                getParentForChildren(),
                isClean());
        proofState_ = null;
      }
      proofStateCase_ = 9;
      onChanged();
      return wrapsSigningStateBuilder_;
    }

    private int wrapsRetryCount_ ;
    /**
     * <code>uint32 wraps_retry_count = 10 [json_name = "wrapsRetryCount"];</code>
     * @return The wrapsRetryCount.
     */
    @java.lang.Override
    public int getWrapsRetryCount() {
      return wrapsRetryCount_;
    }
    /**
     * <code>uint32 wraps_retry_count = 10 [json_name = "wrapsRetryCount"];</code>
     * @param value The wrapsRetryCount to set.
     * @return This builder for chaining.
     */
    public Builder setWrapsRetryCount(int value) {

      // Accepts any int; negative values stand for uint32 counts above Integer.MAX_VALUE. The bit
      // is set even for 0.
      wrapsRetryCount_ = value;
      bitField0_ |= 0x00000100;
      onChanged();
      return this;
    }
    /**
     * <code>uint32 wraps_retry_count = 10 [json_name = "wrapsRetryCount"];</code>
     * @return This builder for chaining.
     */
    public Builder clearWrapsRetryCount() {
      // Clearing bit 0x100 makes buildPartial0 skip the count, leaving the message's 0.
      bitField0_ = (bitField0_ & ~0x00000100);
      wrapsRetryCount_ = 0;
      onChanged();
      return this;
    }

    /**
     * Plain storage for target_metadata, used until the nested builder is created; from then on it
     * is null and the builder holds the value.
     */
    private com.google.protobuf.BytesValue targetMetadata_;
    private com.google.protobuf.SingleFieldBuilder<
        com.google.protobuf.BytesValue, com.google.protobuf.BytesValue.Builder, com.google.protobuf.BytesValueOrBuilder> targetMetadataBuilder_;
    /**
     * <code>.google.protobuf.BytesValue target_metadata = 11 [json_name = "targetMetadata"];</code>
     * @return Whether the targetMetadata field is set.
     */
    public boolean hasTargetMetadata() {
      // Presence is the builder bit 0x200, not a null check, because the value may live in the
      // nested builder while this reference is null.
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <code>.google.protobuf.BytesValue target_metadata = 11 [json_name = "targetMetadata"];</code>
     * @return The targetMetadata.
     */
    public com.google.protobuf.BytesValue getTargetMetadata() {
      // With no nested builder, null reads as the default BytesValue; otherwise the builder's
      // current message is returned.
      if (targetMetadataBuilder_ == null) {
        return targetMetadata_ == null ? com.google.protobuf.BytesValue.getDefaultInstance() : targetMetadata_;
      } else {
        return targetMetadataBuilder_.getMessage();
      }
    }
    /**
     * <code>.google.protobuf.BytesValue target_metadata = 11 [json_name = "targetMetadata"];</code>
     */
    public Builder setTargetMetadata(com.google.protobuf.BytesValue value) {
      // Sets bit 0x200 whichever storage receives the value.
      if (targetMetadataBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        targetMetadata_ = value;
      } else {
        targetMetadataBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.BytesValue target_metadata = 11 [json_name = "targetMetadata"];</code>
     */
    public Builder setTargetMetadata(
        com.google.protobuf.BytesValue.Builder builderForValue) {
      // Builds the supplied builder's value immediately; later edits to it are not seen here.
      if (targetMetadataBuilder_ == null) {
        targetMetadata_ = builderForValue.build();
      } else {
        targetMetadataBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000200;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.BytesValue target_metadata = 11 [json_name = "targetMetadata"];</code>
     */
    public Builder mergeTargetMetadata(com.google.protobuf.BytesValue value) {
      if (targetMetadataBuilder_ == null) {
        // Merges into the held value only when the field is present and holds a non-default
        // instance; that path goes through getTargetMetadataBuilder, which moves the value into a
        // nested builder. Otherwise the given value replaces the field.
        if (((bitField0_ & 0x00000200) != 0) &&
          targetMetadata_ != null &&
          targetMetadata_ != com.google.protobuf.BytesValue.getDefaultInstance()) {
          getTargetMetadataBuilder().mergeFrom(value);
        } else {
          targetMetadata_ = value;
        }
      } else {
        targetMetadataBuilder_.mergeFrom(value);
      }
      // On the plain path, a non-null reference after the step above means a value was stored, so
      // presence is recorded.
      if (targetMetadata_ != null) {
        bitField0_ |= 0x00000200;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.google.protobuf.BytesValue target_metadata = 11 [json_name = "targetMetadata"];</code>
     */
    public Builder clearTargetMetadata() {
      // Clears the bit and the plain value, and disposes and drops any nested builder so it stops
      // reporting changes to this builder; later reads fall back to the default BytesValue.
      bitField0_ = (bitField0_ & ~0x00000200);
      targetMetadata_ = null;
      if (targetMetadataBuilder_ != null) {
        targetMetadataBuilder_.dispose();
        targetMetadataBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.BytesValue target_metadata = 11 [json_name = "targetMetadata"];</code>
     */
    public com.google.protobuf.BytesValue.Builder getTargetMetadataBuilder() {
      // Marks the field present before handing out its builder, so even an untouched builder makes
      // the field serialize as an empty BytesValue.
      bitField0_ |= 0x00000200;
      onChanged();
      return internalGetTargetMetadataFieldBuilder().getBuilder();
    }
    /**
     * <code>.google.protobuf.BytesValue target_metadata = 11 [json_name = "targetMetadata"];</code>
     */
    public com.google.protobuf.BytesValueOrBuilder getTargetMetadataOrBuilder() {
      // Prefers the nested builder's live view; otherwise returns the plain value, or the default
      // when it is null.
      if (targetMetadataBuilder_ != null) {
        return targetMetadataBuilder_.getMessageOrBuilder();
      } else {
        return targetMetadata_ == null ?
            com.google.protobuf.BytesValue.getDefaultInstance() : targetMetadata_;
      }
    }
    /**
     * <code>.google.protobuf.BytesValue target_metadata = 11 [json_name = "targetMetadata"];</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        com.google.protobuf.BytesValue, com.google.protobuf.BytesValue.Builder, com.google.protobuf.BytesValueOrBuilder> 
        internalGetTargetMetadataFieldBuilder() {
      // Seeds the builder with getTargetMetadata(), which is the default instance when nothing is
      // held, then nulls the plain reference so that only the builder owns the value.
      if (targetMetadataBuilder_ == null) {
        targetMetadataBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            com.google.protobuf.BytesValue, com.google.protobuf.BytesValue.Builder, com.google.protobuf.BytesValueOrBuilder>(
                getTargetMetadata(),
                getParentForChildren(),
                isClean());
        targetMetadata_ = null;
      }
      return targetMetadataBuilder_;
    }

    /**
     * Plain storage for proof_key_cutoff_time until its nested builder exists, following the same
     * two-storage scheme as target_metadata, with presence bit 0x400.
     */
    private Timestamp proofKeyCutoffTime_;
    private com.google.protobuf.SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> proofKeyCutoffTimeBuilder_;
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp proof_key_cutoff_time = 12 [json_name = "proofKeyCutoffTime"];</code>
     * @return Whether the proofKeyCutoffTime field is set.
     */
    public boolean hasProofKeyCutoffTime() {
      // Presence is the builder bit 0x400, which buildPartial0 maps to message bit 0x2.
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp proof_key_cutoff_time = 12 [json_name = "proofKeyCutoffTime"];</code>
     * @return The proofKeyCutoffTime.
     */
    public Timestamp getProofKeyCutoffTime() {
      // With no nested builder, null reads as the default Timestamp; otherwise the builder's
      // current message is returned.
      if (proofKeyCutoffTimeBuilder_ == null) {
        return proofKeyCutoffTime_ == null ? Timestamp.getDefaultInstance() : proofKeyCutoffTime_;
      } else {
        return proofKeyCutoffTimeBuilder_.getMessage();
      }
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp proof_key_cutoff_time = 12 [json_name = "proofKeyCutoffTime"];</code>
     */
    public Builder setProofKeyCutoffTime(Timestamp value) {
      // Sets bit 0x400 whichever storage receives the value; null is rejected on the plain path.
      if (proofKeyCutoffTimeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        proofKeyCutoffTime_ = value;
      } else {
        proofKeyCutoffTimeBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp proof_key_cutoff_time = 12 [json_name = "proofKeyCutoffTime"];</code>
     */
    public Builder setProofKeyCutoffTime(
        Timestamp.Builder builderForValue) {
      if (proofKeyCutoffTimeBuilder_ == null) {
        proofKeyCutoffTime_ = builderForValue.build();
      } else {
        proofKeyCutoffTimeBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000400;
      onChanged();
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp proof_key_cutoff_time = 12 [json_name = "proofKeyCutoffTime"];</code>
     */
    public Builder mergeProofKeyCutoffTime(Timestamp value) {
      if (proofKeyCutoffTimeBuilder_ == null) {
        // Merges into a present, non-default cutoff time through the nested builder; otherwise the
        // given value replaces the field.
        if (((bitField0_ & 0x00000400) != 0) &&
          proofKeyCutoffTime_ != null &&
          proofKeyCutoffTime_ != Timestamp.getDefaultInstance()) {
          getProofKeyCutoffTimeBuilder().mergeFrom(value);
        } else {
          proofKeyCutoffTime_ = value;
        }
      } else {
        proofKeyCutoffTimeBuilder_.mergeFrom(value);
      }
      // On the plain path, a non-null reference after the step above means a value was stored, so
      // bit 0x400 is set.
      if (proofKeyCutoffTime_ != null) {
        bitField0_ |= 0x00000400;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp proof_key_cutoff_time = 12 [json_name = "proofKeyCutoffTime"];</code>
     */
    public Builder clearProofKeyCutoffTime() {
      // Clears presence and the value, and disposes any nested builder so later reads return the
      // default Timestamp.
      bitField0_ = (bitField0_ & ~0x00000400);
      proofKeyCutoffTime_ = null;
      if (proofKeyCutoffTimeBuilder_ != null) {
        proofKeyCutoffTimeBuilder_.dispose();
        proofKeyCutoffTimeBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp proof_key_cutoff_time = 12 [json_name = "proofKeyCutoffTime"];</code>
     */
    public Timestamp.Builder getProofKeyCutoffTimeBuilder() {
      // Marks the field present before returning the nested builder, so requesting it alone makes
      // the field serialize.
      bitField0_ |= 0x00000400;
      onChanged();
      return internalGetProofKeyCutoffTimeFieldBuilder().getBuilder();
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp proof_key_cutoff_time = 12 [json_name = "proofKeyCutoffTime"];</code>
     */
    public TimestampOrBuilder getProofKeyCutoffTimeOrBuilder() {
      // Prefers the nested builder's live view; otherwise returns the plain value, or the default
      // when it is null.
      if (proofKeyCutoffTimeBuilder_ != null) {
        return proofKeyCutoffTimeBuilder_.getMessageOrBuilder();
      } else {
        return proofKeyCutoffTime_ == null ?
            Timestamp.getDefaultInstance() : proofKeyCutoffTime_;
      }
    }
    /**
     * <code>.com.evnovia.hapi.node.base.Timestamp proof_key_cutoff_time = 12 [json_name = "proofKeyCutoffTime"];</code>
     */
    private com.google.protobuf.SingleFieldBuilder<
        Timestamp, Timestamp.Builder, TimestampOrBuilder> 
        internalGetProofKeyCutoffTimeFieldBuilder() {
      // Seeds the builder from getProofKeyCutoffTime(), the default when unset, then nulls the
      // plain reference to hand ownership to the builder.
      if (proofKeyCutoffTimeBuilder_ == null) {
        proofKeyCutoffTimeBuilder_ = new com.google.protobuf.SingleFieldBuilder<
            Timestamp, Timestamp.Builder, TimestampOrBuilder>(
                getProofKeyCutoffTime(),
                getParentForChildren(),
                isClean());
        proofKeyCutoffTime_ = null;
      }
      return proofKeyCutoffTimeBuilder_;
    }

    // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.node.state.history.HistoryProofConstruction)
  }

  // @@protoc_insertion_point(class_scope:com.evnovia.hapi.node.state.history.HistoryProofConstruction)
  private static final HistoryProofConstruction DEFAULT_INSTANCE;
  static {
    // One shared empty message. Several checks compare against it by identity, for example in
    // mergeFrom and toBuilder, so it must stay a single object.
    DEFAULT_INSTANCE = new HistoryProofConstruction();
  }

  /**
   * Every unset message field and every inactive oneof member in this class reads back as a
   * default instance, never as null.
   */
  public static HistoryProofConstruction getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<HistoryProofConstruction>
      PARSER = new com.google.protobuf.AbstractParser<HistoryProofConstruction>() {
    @java.lang.Override
    public HistoryProofConstruction parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Fills a fresh builder from the stream. Each failure path attaches buildPartial() of
      // whatever was read so far to the exception, so callers can inspect the partial message.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        // An uninitialized-message error is turned into a protocol error so callers see a single
        // exception type for bad input.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        // Any other I/O error is wrapped as a protocol error while keeping the original as its
        // cause.
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // Returns buildPartial without an initialization check; the parser's public parse methods
      // are expected to perform that check, and for this type it always passes.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<HistoryProofConstruction> parser() {
    // Exposes the shared parser so callers can parse without naming a specific parseFrom overload.
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<HistoryProofConstruction> getParserForType() {
    // Returns the same static PARSER, so parsing through any instance behaves like parsing through
    // the class.
    return PARSER;
  }

  @java.lang.Override
  public HistoryProofConstruction getDefaultInstanceForType() {
    // Returns the shared DEFAULT_INSTANCE, the same object getDefaultInstance returns.
    return DEFAULT_INSTANCE;
  }

}
