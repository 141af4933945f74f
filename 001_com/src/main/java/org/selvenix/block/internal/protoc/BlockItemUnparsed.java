package org.selvenix.block.internal.protoc;

/**
 * <pre>
 * BlockItemUnparsed represents a block item in an unparsed format.
 * </pre>
 *
 * Protobuf type {@code org.selvenix.block.internal.BlockItemUnparsed}
 */
public final class BlockItemUnparsed extends
    com.google.protobuf.GeneratedMessage implements
    // @@protoc_insertion_point(message_implements:org.selvenix.block.internal.BlockItemUnparsed)
    BlockItemUnparsedOrBuilder {
private static final long serialVersionUID = 0L;
  static {
    // This runs once when the class loads. It checks that the protobuf runtime on the classpath
    // can serve code generated for 4.31.1, and fails class initialisation if it cannot. Any later
    // use of this type then fails as well.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 31,
      /* patch= */ 1,
      /* suffix= */ "",
      BlockItemUnparsed.class.getName());
  }
  // Use BlockItemUnparsed.newBuilder() to construct.
  private BlockItemUnparsed(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  private BlockItemUnparsed() {
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The descriptor comes from the shared file-level holder. Reflection and the field accessor
    // table below both depend on it.
    return org.selvenix.block.internal.protoc.Unparsed.internal_static_org_selvenix_block_internal_BlockItemUnparsed_descriptor;
  }

  @Override
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is set up on first use and then reused by reflective field access on this
    // class and its builder.
    return org.selvenix.block.internal.protoc.Unparsed.internal_static_org_selvenix_block_internal_BlockItemUnparsed_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            org.selvenix.block.internal.protoc.BlockItemUnparsed.class, org.selvenix.block.internal.protoc.BlockItemUnparsed.Builder.class);
  }

  /**
   * This is the oneof discriminator. It holds the field number of the member that is set, from 1
   * to 11, or 0 when none is set. Every accessor, writeTo, getSerializedSize, equals and hashCode
   * checks this value before casting item_. The two fields must always be changed together.
   */
  private int itemCase_ = 0;
  /**
   * This holds the ByteString of the member named by itemCase_ and nothing else. It is null only
   * when itemCase_ is 0. The casts elsewhere depend on every member being a bytes field.
   */
  private Object item_;
  /**
   * Protobuf enum {@code org.selvenix.block.internal.BlockItemUnparsed.ItemCase}
   */
  public enum ItemCase
      implements com.google.protobuf.Internal.EnumLite,
          com.google.protobuf.AbstractMessageLite.InternalOneOfEnum {
    /**
     * <pre>
     * A unparsed block header.
     * This is a serialized BlockHeader.
     * </pre>
     *
     * <code>bytes block_header = 1;</code>
     */
    BLOCK_HEADER(1),
    /**
     * <pre>
     * A unparsed event header.
     * This is a serialized EventHeader.
     * </pre>
     *
     * <code>bytes event_header = 2;</code>
     */
    EVENT_HEADER(2),
    /**
     * <pre>
     * A unparsed round header.
     * This is a serialized RoundHeader.
     * </pre>
     *
     * <code>bytes round_header = 3;</code>
     */
    ROUND_HEADER(3),
    /**
     * <pre>
     * A unparsed transaction.
     * This is a serialized SignedTransaction.
     * </pre>
     *
     * <code>bytes signed_transaction = 4;</code>
     */
    SIGNED_TRANSACTION(4),
    /**
     * <pre>
     * A unparsed transaction result.
     * This is a serialized TransactionResult.
     * </pre>
     *
     * <code>bytes transaction_result = 5;</code>
     */
    TRANSACTION_RESULT(5),
    /**
     * <pre>
     * The transaction output.
     * This is a serialized TransactionOutput.
     * </pre>
     *
     * <code>bytes transaction_output = 6;</code>
     */
    TRANSACTION_OUTPUT(6),
    /**
     * <pre>
     * State changes.
     * This is a serialized StateChanges message.
     * </pre>
     *
     * <code>bytes state_changes = 7;</code>
     */
    STATE_CHANGES(7),
    /**
     * <pre>
     * Item content that has been filtered out.
     * This is the serialized item hash.
     * </pre>
     *
     * <code>bytes filtered_item_hash = 8;</code>
     */
    FILTERED_ITEM_HASH(8),
    /**
     * <pre>
     * The block proof.
     * This is a serialized BlockProof.
     * </pre>
     *
     * <code>bytes block_proof = 9;</code>
     */
    BLOCK_PROOF(9),
    /**
     * <pre>
     * A record file that contains the block data.
     * This is a serialized RecordFileItem.
     * </pre>
     *
     * <code>bytes record_file = 10;</code>
     */
    RECORD_FILE(10),
    /**
     * <pre>
     * Provides trace data.
     * </pre>
     *
     * <code>bytes trace_data = 11;</code>
     */
    TRACE_DATA(11),
    /**
     * The value 0 is reserved for "no member set". It matches the initial value of itemCase_.
     */
    ITEM_NOT_SET(0);
    private final int value;
    private ItemCase(int value) {
      this.value = value;
    }
    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ItemCase valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static ItemCase forNumber(int value) {
      // Numbers outside 0 to 11 return null, not an exception. Callers that pass wire values must
      // handle that null.
      switch (value) {
        case 1: return BLOCK_HEADER;
        case 2: return EVENT_HEADER;
        case 3: return ROUND_HEADER;
        case 4: return SIGNED_TRANSACTION;
        case 5: return TRANSACTION_RESULT;
        case 6: return TRANSACTION_OUTPUT;
        case 7: return STATE_CHANGES;
        case 8: return FILTERED_ITEM_HASH;
        case 9: return BLOCK_PROOF;
        case 10: return RECORD_FILE;
        case 11: return TRACE_DATA;
        case 0: return ITEM_NOT_SET;
        default: return null;
      }
    }
    /**
     * This returns the protobuf field number of the member, which is also the value stored in
     * itemCase_.
     */
    public int getNumber() {
      return this.value;
    }
  };

  @Override
  public ItemCase
  getItemCase() {
    // itemCase_ is only ever assigned 0 to 11 in this class, so this never returns null.
    return ItemCase.forNumber(
        itemCase_);
  }

  public static final int BLOCK_HEADER_FIELD_NUMBER = 1;
  /**
   * <pre>
   * A unparsed block header.
   * This is a serialized BlockHeader.
   * </pre>
   *
   * <code>bytes block_header = 1;</code>
   * @return Whether the blockHeader field is set.
   */
  public boolean hasBlockHeader() {
    return itemCase_ == 1;
  }
  /**
   * <pre>
   * A unparsed block header.
   * This is a serialized BlockHeader.
   * </pre>
   *
   * <code>bytes block_header = 1;</code>
   * @return The blockHeader.
   */
  public com.google.protobuf.ByteString getBlockHeader() {
    // A member that is not set reads as ByteString.EMPTY, not null. An empty payload and an unset
    // member can be told apart only through hasBlockHeader or getItemCase. The same rule holds for
    // every getter below.
    if (itemCase_ == 1) {
      return (com.google.protobuf.ByteString) item_;
    }
    return com.google.protobuf.ByteString.EMPTY;
  }

  public static final int EVENT_HEADER_FIELD_NUMBER = 2;
  /**
   * <pre>
   * A unparsed event header.
   * This is a serialized EventHeader.
   * </pre>
   *
   * <code>bytes event_header = 2;</code>
   * @return Whether the eventHeader field is set.
   */
  public boolean hasEventHeader() {
    return itemCase_ == 2;
  }
  /**
   * <pre>
   * A unparsed event header.
   * This is a serialized EventHeader.
   * </pre>
   *
   * <code>bytes event_header = 2;</code>
   * @return The eventHeader.
   */
  public com.google.protobuf.ByteString getEventHeader() {
    if (itemCase_ == 2) {
      return (com.google.protobuf.ByteString) item_;
    }
    return com.google.protobuf.ByteString.EMPTY;
  }

  public static final int ROUND_HEADER_FIELD_NUMBER = 3;
  /**
   * <pre>
   * A unparsed round header.
   * This is a serialized RoundHeader.
   * </pre>
   *
   * <code>bytes round_header = 3;</code>
   * @return Whether the roundHeader field is set.
   */
  public boolean hasRoundHeader() {
    return itemCase_ == 3;
  }
  /**
   * <pre>
   * A unparsed round header.
   * This is a serialized RoundHeader.
   * </pre>
   *
   * <code>bytes round_header = 3;</code>
   * @return The roundHeader.
   */
  public com.google.protobuf.ByteString getRoundHeader() {
    if (itemCase_ == 3) {
      return (com.google.protobuf.ByteString) item_;
    }
    return com.google.protobuf.ByteString.EMPTY;
  }

  public static final int SIGNED_TRANSACTION_FIELD_NUMBER = 4;
  /**
   * <pre>
   * A unparsed transaction.
   * This is a serialized SignedTransaction.
   * </pre>
   *
   * <code>bytes signed_transaction = 4;</code>
   * @return Whether the signedTransaction field is set.
   */
  public boolean hasSignedTransaction() {
    return itemCase_ == 4;
  }
  /**
   * <pre>
   * A unparsed transaction.
   * This is a serialized SignedTransaction.
   * </pre>
   *
   * <code>bytes signed_transaction = 4;</code>
   * @return The signedTransaction.
   */
  public com.google.protobuf.ByteString getSignedTransaction() {
    if (itemCase_ == 4) {
      return (com.google.protobuf.ByteString) item_;
    }
    return com.google.protobuf.ByteString.EMPTY;
  }

  public static final int TRANSACTION_RESULT_FIELD_NUMBER = 5;
  /**
   * <pre>
   * A unparsed transaction result.
   * This is a serialized TransactionResult.
   * </pre>
   *
   * <code>bytes transaction_result = 5;</code>
   * @return Whether the transactionResult field is set.
   */
  public boolean hasTransactionResult() {
    return itemCase_ == 5;
  }
  /**
   * <pre>
   * A unparsed transaction result.
   * This is a serialized TransactionResult.
   * </pre>
   *
   * <code>bytes transaction_result = 5;</code>
   * @return The transactionResult.
   */
  public com.google.protobuf.ByteString getTransactionResult() {
    if (itemCase_ == 5) {
      return (com.google.protobuf.ByteString) item_;
    }
    return com.google.protobuf.ByteString.EMPTY;
  }

  public static final int TRANSACTION_OUTPUT_FIELD_NUMBER = 6;
  /**
   * <pre>
   * The transaction output.
   * This is a serialized TransactionOutput.
   * </pre>
   *
   * <code>bytes transaction_output = 6;</code>
   * @return Whether the transactionOutput field is set.
   */
  public boolean hasTransactionOutput() {
    return itemCase_ == 6;
  }
  /**
   * <pre>
   * The transaction output.
   * This is a serialized TransactionOutput.
   * </pre>
   *
   * <code>bytes transaction_output = 6;</code>
   * @return The transactionOutput.
   */
  public com.google.protobuf.ByteString getTransactionOutput() {
    if (itemCase_ == 6) {
      return (com.google.protobuf.ByteString) item_;
    }
    return com.google.protobuf.ByteString.EMPTY;
  }

  public static final int STATE_CHANGES_FIELD_NUMBER = 7;
  /**
   * <pre>
   * State changes.
   * This is a serialized StateChanges message.
   * </pre>
   *
   * <code>bytes state_changes = 7;</code>
   * @return Whether the stateChanges field is set.
   */
  public boolean hasStateChanges() {
    return itemCase_ == 7;
  }
  /**
   * <pre>
   * State changes.
   * This is a serialized StateChanges message.
   * </pre>
   *
   * <code>bytes state_changes = 7;</code>
   * @return The stateChanges.
   */
  public com.google.protobuf.ByteString getStateChanges() {
    if (itemCase_ == 7) {
      return (com.google.protobuf.ByteString) item_;
    }
    return com.google.protobuf.ByteString.EMPTY;
  }

  public static final int FILTERED_ITEM_HASH_FIELD_NUMBER = 8;
  /**
   * <pre>
   * Item content that has been filtered out.
   * This is the serialized item hash.
   * </pre>
   *
   * <code>bytes filtered_item_hash = 8;</code>
   * @return Whether the filteredItemHash field is set.
   */
  public boolean hasFilteredItemHash() {
    return itemCase_ == 8;
  }
  /**
   * <pre>
   * Item content that has been filtered out.
   * This is the serialized item hash.
   * </pre>
   *
   * <code>bytes filtered_item_hash = 8;</code>
   * @return The filteredItemHash.
   */
  public com.google.protobuf.ByteString getFilteredItemHash() {
    if (itemCase_ == 8) {
      return (com.google.protobuf.ByteString) item_;
    }
    return com.google.protobuf.ByteString.EMPTY;
  }

  public static final int BLOCK_PROOF_FIELD_NUMBER = 9;
  /**
   * <pre>
   * The block proof.
   * This is a serialized BlockProof.
   * </pre>
   *
   * <code>bytes block_proof = 9;</code>
   * @return Whether the blockProof field is set.
   */
  public boolean hasBlockProof() {
    return itemCase_ == 9;
  }
  /**
   * <pre>
   * The block proof.
   * This is a serialized BlockProof.
   * </pre>
   *
   * <code>bytes block_proof = 9;</code>
   * @return The blockProof.
   */
  public com.google.protobuf.ByteString getBlockProof() {
    if (itemCase_ == 9) {
      return (com.google.protobuf.ByteString) item_;
    }
    return com.google.protobuf.ByteString.EMPTY;
  }

  public static final int RECORD_FILE_FIELD_NUMBER = 10;
  /**
   * <pre>
   * A record file that contains the block data.
   * This is a serialized RecordFileItem.
   * </pre>
   *
   * <code>bytes record_file = 10;</code>
   * @return Whether the recordFile field is set.
   */
  public boolean hasRecordFile() {
    return itemCase_ == 10;
  }
  /**
   * <pre>
   * A record file that contains the block data.
   * This is a serialized RecordFileItem.
   * </pre>
   *
   * <code>bytes record_file = 10;</code>
   * @return The recordFile.
   */
  public com.google.protobuf.ByteString getRecordFile() {
    if (itemCase_ == 10) {
      return (com.google.protobuf.ByteString) item_;
    }
    return com.google.protobuf.ByteString.EMPTY;
  }

  public static final int TRACE_DATA_FIELD_NUMBER = 11;
  /**
   * <pre>
   * Provides trace data.
   * </pre>
   *
   * <code>bytes trace_data = 11;</code>
   * @return Whether the traceData field is set.
   */
  public boolean hasTraceData() {
    return itemCase_ == 11;
  }
  /**
   * <pre>
   * Provides trace data.
   * </pre>
   *
   * <code>bytes trace_data = 11;</code>
   * @return The traceData.
   */
  public com.google.protobuf.ByteString getTraceData() {
    if (itemCase_ == 11) {
      return (com.google.protobuf.ByteString) item_;
    }
    return com.google.protobuf.ByteString.EMPTY;
  }

  /**
   * Here -1 means not yet checked. The message has no required fields, so the first call always
   * stores 1 and every call returns true.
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
    // At most one member is written, because only the member named by itemCase_ passes its check.
    // Unknown fields always come after it, so the byte layout matches getSerializedSize.
    if (itemCase_ == 1) {
      output.writeBytes(
          1, (com.google.protobuf.ByteString)((itemCase_ == 1) ? item_ : null));
    }
    if (itemCase_ == 2) {
      output.writeBytes(
          2, (com.google.protobuf.ByteString)((itemCase_ == 2) ? item_ : null));
    }
    if (itemCase_ == 3) {
      output.writeBytes(
          3, (com.google.protobuf.ByteString)((itemCase_ == 3) ? item_ : null));
    }
    if (itemCase_ == 4) {
      output.writeBytes(
          4, (com.google.protobuf.ByteString)((itemCase_ == 4) ? item_ : null));
    }
    if (itemCase_ == 5) {
      output.writeBytes(
          5, (com.google.protobuf.ByteString)((itemCase_ == 5) ? item_ : null));
    }
    if (itemCase_ == 6) {
      output.writeBytes(
          6, (com.google.protobuf.ByteString)((itemCase_ == 6) ? item_ : null));
    }
    if (itemCase_ == 7) {
      output.writeBytes(
          7, (com.google.protobuf.ByteString)((itemCase_ == 7) ? item_ : null));
    }
    if (itemCase_ == 8) {
      output.writeBytes(
          8, (com.google.protobuf.ByteString)((itemCase_ == 8) ? item_ : null));
    }
    if (itemCase_ == 9) {
      output.writeBytes(
          9, (com.google.protobuf.ByteString)((itemCase_ == 9) ? item_ : null));
    }
    if (itemCase_ == 10) {
      output.writeBytes(
          10, (com.google.protobuf.ByteString)((itemCase_ == 10) ? item_ : null));
    }
    if (itemCase_ == 11) {
      output.writeBytes(
          11, (com.google.protobuf.ByteString)((itemCase_ == 11) ? item_ : null));
    }
    // Unknown fields kept from parsing are written after the known member, so a message that is
    // parsed and written again keeps them.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // The value -1 means the size has not been computed yet. The cached value stays correct
    // because a built message never changes. For example, a block_header of 3 bytes costs 1 tag
    // byte (10) + 1 length byte + 3 = 5 bytes, plus the size of any unknown fields.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // At most one of these branches adds bytes, because itemCase_ names a single member. A message
    // with no member set and no unknown fields has size 0.
    if (itemCase_ == 1) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(
            1, (com.google.protobuf.ByteString)((itemCase_ == 1) ? item_ : null));
    }
    if (itemCase_ == 2) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(
            2, (com.google.protobuf.ByteString)((itemCase_ == 2) ? item_ : null));
    }
    if (itemCase_ == 3) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(
            3, (com.google.protobuf.ByteString)((itemCase_ == 3) ? item_ : null));
    }
    if (itemCase_ == 4) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(
            4, (com.google.protobuf.ByteString)((itemCase_ == 4) ? item_ : null));
    }
    if (itemCase_ == 5) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(
            5, (com.google.protobuf.ByteString)((itemCase_ == 5) ? item_ : null));
    }
    if (itemCase_ == 6) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(
            6, (com.google.protobuf.ByteString)((itemCase_ == 6) ? item_ : null));
    }
    if (itemCase_ == 7) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(
            7, (com.google.protobuf.ByteString)((itemCase_ == 7) ? item_ : null));
    }
    if (itemCase_ == 8) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(
            8, (com.google.protobuf.ByteString)((itemCase_ == 8) ? item_ : null));
    }
    if (itemCase_ == 9) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(
            9, (com.google.protobuf.ByteString)((itemCase_ == 9) ? item_ : null));
    }
    if (itemCase_ == 10) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(
            10, (com.google.protobuf.ByteString)((itemCase_ == 10) ? item_ : null));
    }
    if (itemCase_ == 11) {
      size += com.google.protobuf.CodedOutputStream
        .computeBytesSize(
            11, (com.google.protobuf.ByteString)((itemCase_ == 11) ? item_ : null));
    }
    // The size of unknown fields is included, so it agrees with what writeTo emits.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof org.selvenix.block.internal.protoc.BlockItemUnparsed)) {
      // Objects of any other type are left to the superclass comparison, not compared field by
      // field here.
      return super.equals(obj);
    }
    org.selvenix.block.internal.protoc.BlockItemUnparsed other = (org.selvenix.block.internal.protoc.BlockItemUnparsed) obj;

    // The member kinds are compared before the bytes. Two messages with different members set are
    // unequal even when both payloads are empty.
    if (!getItemCase().equals(other.getItemCase())) return false;
    switch (itemCase_) {
      case 1:
        if (!getBlockHeader()
            .equals(other.getBlockHeader())) return false;
        break;
      case 2:
        if (!getEventHeader()
            .equals(other.getEventHeader())) return false;
        break;
      case 3:
        if (!getRoundHeader()
            .equals(other.getRoundHeader())) return false;
        break;
      case 4:
        if (!getSignedTransaction()
            .equals(other.getSignedTransaction())) return false;
        break;
      case 5:
        if (!getTransactionResult()
            .equals(other.getTransactionResult())) return false;
        break;
      case 6:
        if (!getTransactionOutput()
            .equals(other.getTransactionOutput())) return false;
        break;
      case 7:
        if (!getStateChanges()
            .equals(other.getStateChanges())) return false;
        break;
      case 8:
        if (!getFilteredItemHash()
            .equals(other.getFilteredItemHash())) return false;
        break;
      case 9:
        if (!getBlockProof()
            .equals(other.getBlockProof())) return false;
        break;
      case 10:
        if (!getRecordFile()
            .equals(other.getRecordFile())) return false;
        break;
      case 11:
        if (!getTraceData()
            .equals(other.getTraceData())) return false;
        break;
      // When no member is set, only the unknown fields below decide equality.
      case 0:
      default:
    }
    // Messages with the same member and bytes but different unknown fields are unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A value of 0 means the hash has not been computed yet. A hash that truly comes out as 0 is
    // just recomputed on each call, with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The field number is mixed in before the bytes, so the same payload stored in two different
    // members usually gives two different hashes. This matches equals, which treats them as
    // unequal.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    switch (itemCase_) {
      case 1:
        hash = (37 * hash) + BLOCK_HEADER_FIELD_NUMBER;
        hash = (53 * hash) + getBlockHeader().hashCode();
        break;
      case 2:
        hash = (37 * hash) + EVENT_HEADER_FIELD_NUMBER;
        hash = (53 * hash) + getEventHeader().hashCode();
        break;
      case 3:
        hash = (37 * hash) + ROUND_HEADER_FIELD_NUMBER;
        hash = (53 * hash) + getRoundHeader().hashCode();
        break;
      case 4:
        hash = (37 * hash) + SIGNED_TRANSACTION_FIELD_NUMBER;
        hash = (53 * hash) + getSignedTransaction().hashCode();
        break;
      case 5:
        hash = (37 * hash) + TRANSACTION_RESULT_FIELD_NUMBER;
        hash = (53 * hash) + getTransactionResult().hashCode();
        break;
      case 6:
        hash = (37 * hash) + TRANSACTION_OUTPUT_FIELD_NUMBER;
        hash = (53 * hash) + getTransactionOutput().hashCode();
        break;
      case 7:
        hash = (37 * hash) + STATE_CHANGES_FIELD_NUMBER;
        hash = (53 * hash) + getStateChanges().hashCode();
        break;
      case 8:
        hash = (37 * hash) + FILTERED_ITEM_HASH_FIELD_NUMBER;
        hash = (53 * hash) + getFilteredItemHash().hashCode();
        break;
      case 9:
        hash = (37 * hash) + BLOCK_PROOF_FIELD_NUMBER;
        hash = (53 * hash) + getBlockProof().hashCode();
        break;
      case 10:
        hash = (37 * hash) + RECORD_FILE_FIELD_NUMBER;
        hash = (53 * hash) + getRecordFile().hashCode();
        break;
      case 11:
        hash = (37 * hash) + TRACE_DATA_FIELD_NUMBER;
        hash = (53 * hash) + getTraceData().hashCode();
        break;
      case 0:
      default:
    }
    // Unknown fields are part of the hash, as they are part of equals.
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static org.selvenix.block.internal.protoc.BlockItemUnparsed parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Malformed input throws InvalidProtocolBufferException. A buffer with no bytes gives a
    // message with no member set.
    return PARSER.parseFrom(data);
  }
  public static org.selvenix.block.internal.protoc.BlockItemUnparsed parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static org.selvenix.block.internal.protoc.BlockItemUnparsed parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static org.selvenix.block.internal.protoc.BlockItemUnparsed parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static org.selvenix.block.internal.protoc.BlockItemUnparsed parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static org.selvenix.block.internal.protoc.BlockItemUnparsed parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static org.selvenix.block.internal.protoc.BlockItemUnparsed parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // This reads the stream to its end as one message. I/O failures surface as IOException, not as
    // a protocol error.
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static org.selvenix.block.internal.protoc.BlockItemUnparsed parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static org.selvenix.block.internal.protoc.BlockItemUnparsed parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // This first reads a varint length prefix and then exactly that many bytes, so several
    // messages can be read one after another from one stream.
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static org.selvenix.block.internal.protoc.BlockItemUnparsed parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static org.selvenix.block.internal.protoc.BlockItemUnparsed parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }
  public static org.selvenix.block.internal.protoc.BlockItemUnparsed parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Building from the default instance yields an empty builder, since that instance has no
    // member and no unknown fields.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(org.selvenix.block.internal.protoc.BlockItemUnparsed prototype) {
    // The prototype's member and unknown fields are copied into a new empty builder. The prototype
    // itself is not changed.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it gets a fresh builder without a merge. Every
    // other message is copied into a new builder, and changes to that builder never reach this
    // message.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      com.google.protobuf.AbstractMessage.BuilderParent parent) {
    // The parent is told about changes to this builder. This is for builders nested inside another
    // builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * BlockItemUnparsed represents a block item in an unparsed format.
   * </pre>
   *
   * Protobuf type {@code org.selvenix.block.internal.BlockItemUnparsed}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:org.selvenix.block.internal.BlockItemUnparsed)
      org.selvenix.block.internal.protoc.BlockItemUnparsedOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return org.selvenix.block.internal.protoc.Unparsed.internal_static_org_selvenix_block_internal_BlockItemUnparsed_descriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return org.selvenix.block.internal.protoc.Unparsed.internal_static_org_selvenix_block_internal_BlockItemUnparsed_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              org.selvenix.block.internal.protoc.BlockItemUnparsed.class, Builder.class);
    }

    // Construct using org.selvenix.block.internal.protoc.BlockItemUnparsed.newBuilder()
    private Builder() {

    }

    private Builder(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      super(parent);

    }
    @Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      // The oneof is reset along with the superclass state, so a cleared builder reads as
      // ITEM_NOT_SET and its getters return empty bytes.
      itemCase_ = 0;
      item_ = null;
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return org.selvenix.block.internal.protoc.Unparsed.internal_static_org_selvenix_block_internal_BlockItemUnparsed_descriptor;
    }

    @Override
    public org.selvenix.block.internal.protoc.BlockItemUnparsed getDefaultInstanceForType() {
      return org.selvenix.block.internal.protoc.BlockItemUnparsed.getDefaultInstance();
    }

    @Override
    public org.selvenix.block.internal.protoc.BlockItemUnparsed build() {
      org.selvenix.block.internal.protoc.BlockItemUnparsed result = buildPartial();
      // isInitialized always returns true for this type, so this exception is never thrown from
      // here.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public org.selvenix.block.internal.protoc.BlockItemUnparsed buildPartial() {
      // The private constructor hands the builder to the superclass, which carries over unknown
      // fields and the parent link. The oneof state is copied separately right after.
      org.selvenix.block.internal.protoc.BlockItemUnparsed result = new org.selvenix.block.internal.protoc.BlockItemUnparsed(this);
      if (bitField0_ != 0) { buildPartial0(result); }
      buildPartialOneofs(result);
      onBuilt();
      return result;
    }

    private void buildPartial0(org.selvenix.block.internal.protoc.BlockItemUnparsed result) {
      int from_bitField0_ = bitField0_;
    }

    private void buildPartialOneofs(org.selvenix.block.internal.protoc.BlockItemUnparsed result) {
      // The built message takes the same ByteString reference as the builder; nothing is copied.
      // ByteString is immutable, and the builder's setters replace the reference rather than
      // change it, so later builder changes do not reach this result.
      result.itemCase_ = itemCase_;
      result.item_ = this.item_;
    }

    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Only a message of this exact type takes the typed merge. Any other Message goes through
      // the descriptor-based merge of the superclass.
      if (other instanceof org.selvenix.block.internal.protoc.BlockItemUnparsed) {
        return mergeFrom((org.selvenix.block.internal.protoc.BlockItemUnparsed)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(org.selvenix.block.internal.protoc.BlockItemUnparsed other) {
      // This is an identity check against the shared default instance. Merging an empty message
      // changes nothing, and onChanged is not called.
      if (other == org.selvenix.block.internal.protoc.BlockItemUnparsed.getDefaultInstance()) return this;
      // The other message's member replaces whatever member this builder holds, even one of a
      // different kind. If the other message has none set, this builder keeps its own member, and
      // only unknown fields are merged.
      switch (other.getItemCase()) {
        case BLOCK_HEADER: {
          setBlockHeader(other.getBlockHeader());
          break;
        }
        case EVENT_HEADER: {
          setEventHeader(other.getEventHeader());
          break;
        }
        case ROUND_HEADER: {
          setRoundHeader(other.getRoundHeader());
          break;
        }
        case SIGNED_TRANSACTION: {
          setSignedTransaction(other.getSignedTransaction());
          break;
        }
        case TRANSACTION_RESULT: {
          setTransactionResult(other.getTransactionResult());
          break;
        }
        case TRANSACTION_OUTPUT: {
          setTransactionOutput(other.getTransactionOutput());
          break;
        }
        case STATE_CHANGES: {
          setStateChanges(other.getStateChanges());
          break;
        }
        case FILTERED_ITEM_HASH: {
          setFilteredItemHash(other.getFilteredItemHash());
          break;
        }
        case BLOCK_PROOF: {
          setBlockProof(other.getBlockProof());
          break;
        }
        case RECORD_FILE: {
          setRecordFile(other.getRecordFile());
          break;
        }
        case TRACE_DATA: {
          setTraceData(other.getTraceData());
          break;
        }
        case ITEM_NOT_SET: {
          break;
        }
      }
      // Unknown fields from the other message are added to this builder's own. They do not replace
      // them.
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
      // A null registry is rejected before any input is read, so the builder is left untouched.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input. That is why tag 0 ends the loop, not an
          // unknown field.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Each case value is a wire tag, computed as (field number << 3) | 2, where 2 is the
            // length-delimited wire type used for bytes. For example, field 1 gives 8 | 2 = 10 and
            // field 11 gives 88 | 2 = 90. Renumbering a field in ItemCase without changing its tag
            // here would send its bytes to the wrong member or into the unknown fields.
            case 10: {
              // The member fields share one slot, so reading any of them replaces whatever member
              // was read before. If the stream holds the same field twice, or two different
              // members, the last one in the stream wins.
              item_ = input.readBytes();
              itemCase_ = 1;
              break;
            } // case 10
            case 18: {
              item_ = input.readBytes();
              itemCase_ = 2;
              break;
            } // case 18
            case 26: {
              item_ = input.readBytes();
              itemCase_ = 3;
              break;
            } // case 26
            case 34: {
              item_ = input.readBytes();
              itemCase_ = 4;
              break;
            } // case 34
            case 42: {
              item_ = input.readBytes();
              itemCase_ = 5;
              break;
            } // case 42
            case 50: {
              item_ = input.readBytes();
              itemCase_ = 6;
              break;
            } // case 50
            case 58: {
              item_ = input.readBytes();
              itemCase_ = 7;
              break;
            } // case 58
            case 66: {
              item_ = input.readBytes();
              itemCase_ = 8;
              break;
            } // case 66
            case 74: {
              item_ = input.readBytes();
              itemCase_ = 9;
              break;
            } // case 74
            case 82: {
              item_ = input.readBytes();
              itemCase_ = 10;
              break;
            } // case 82
            case 90: {
              item_ = input.readBytes();
              itemCase_ = 11;
              break;
            } // case 90
            default: {
              // Tags not listed above are kept as unknown fields, so writeTo emits them again
              // unchanged. parseUnknownField returns false only for an end-group tag, which closes
              // this message when it is embedded as a group.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // A wrapped IOException from the underlying stream is rethrown as the original I/O error,
        // not as a protocol error.
        throw e.unwrapIOException();
      } finally {
        // This runs in finally, so a parse that fails partway still marks the builder as changed.
        // The fields read before the failure stay in the builder, and parsePartialFrom attaches
        // them to the exception.
        onChanged();
      } // finally
      return this;
    }
    /**
     * The builder keeps its own discriminator and payload, separate from any built message. Both
     * follow the same 0 to 11 rule as the message fields.
     */
    private int itemCase_ = 0;
    private Object item_;
    public ItemCase
        getItemCase() {
      return ItemCase.forNumber(
          itemCase_);
    }

    /**
     * This clears whatever member is set and always reports a change, even when nothing was set.
     */
    public Builder clearItem() {
      itemCase_ = 0;
      item_ = null;
      onChanged();
      return this;
    }

    private int bitField0_;

    /**
     * <pre>
     * A unparsed block header.
     * This is a serialized BlockHeader.
     * </pre>
     *
     * <code>bytes block_header = 1;</code>
     * @return Whether the blockHeader field is set.
     */
    public boolean hasBlockHeader() {
      return itemCase_ == 1;
    }
    /**
     * <pre>
     * A unparsed block header.
     * This is a serialized BlockHeader.
     * </pre>
     *
     * <code>bytes block_header = 1;</code>
     * @return The blockHeader.
     */
    public com.google.protobuf.ByteString getBlockHeader() {
      if (itemCase_ == 1) {
        return (com.google.protobuf.ByteString) item_;
      }
      return com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * <pre>
     * A unparsed block header.
     * This is a serialized BlockHeader.
     * </pre>
     *
     * <code>bytes block_header = 1;</code>
     * @param value The blockHeader to set.
     * @return This builder for chaining.
     */
    public Builder setBlockHeader(com.google.protobuf.ByteString value) {
      // A null value is rejected before any state changes. Setting this member replaces any other
      // member set before, because all members share item_.
      if (value == null) { throw new NullPointerException(); }
        itemCase_ = 1;
        item_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * A unparsed block header.
     * This is a serialized BlockHeader.
     * </pre>
     *
     * <code>bytes block_header = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearBlockHeader() {
      // This clears only when this member is the one that is set. When another member is set, that
      // member stays and no change is reported.
      if (itemCase_ == 1) {
        itemCase_ = 0;
        item_ = null;
        onChanged();
      }
      return this;
    }

    /**
     * <pre>
     * A unparsed event header.
     * This is a serialized EventHeader.
     * </pre>
     *
     * <code>bytes event_header = 2;</code>
     * @return Whether the eventHeader field is set.
     */
    public boolean hasEventHeader() {
      return itemCase_ == 2;
    }
    /**
     * <pre>
     * A unparsed event header.
     * This is a serialized EventHeader.
     * </pre>
     *
     * <code>bytes event_header = 2;</code>
     * @return The eventHeader.
     */
    public com.google.protobuf.ByteString getEventHeader() {
      if (itemCase_ == 2) {
        return (com.google.protobuf.ByteString) item_;
      }
      return com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * <pre>
     * A unparsed event header.
     * This is a serialized EventHeader.
     * </pre>
     *
     * <code>bytes event_header = 2;</code>
     * @param value The eventHeader to set.
     * @return This builder for chaining.
     */
    public Builder setEventHeader(com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
        itemCase_ = 2;
        item_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * A unparsed event header.
     * This is a serialized EventHeader.
     * </pre>
     *
     * <code>bytes event_header = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearEventHeader() {
      if (itemCase_ == 2) {
        itemCase_ = 0;
        item_ = null;
        onChanged();
      }
      return this;
    }

    /**
     * <pre>
     * A unparsed round header.
     * This is a serialized RoundHeader.
     * </pre>
     *
     * <code>bytes round_header = 3;</code>
     * @return Whether the roundHeader field is set.
     */
    public boolean hasRoundHeader() {
      return itemCase_ == 3;
    }
    /**
     * <pre>
     * A unparsed round header.
     * This is a serialized RoundHeader.
     * </pre>
     *
     * <code>bytes round_header = 3;</code>
     * @return The roundHeader.
     */
    public com.google.protobuf.ByteString getRoundHeader() {
      if (itemCase_ == 3) {
        return (com.google.protobuf.ByteString) item_;
      }
      return com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * <pre>
     * A unparsed round header.
     * This is a serialized RoundHeader.
     * </pre>
     *
     * <code>bytes round_header = 3;</code>
     * @param value The roundHeader to set.
     * @return This builder for chaining.
     */
    public Builder setRoundHeader(com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
        itemCase_ = 3;
        item_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * A unparsed round header.
     * This is a serialized RoundHeader.
     * </pre>
     *
     * <code>bytes round_header = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearRoundHeader() {
      if (itemCase_ == 3) {
        itemCase_ = 0;
        item_ = null;
        onChanged();
      }
      return this;
    }

    /**
     * <pre>
     * A unparsed transaction.
     * This is a serialized SignedTransaction.
     * </pre>
     *
     * <code>bytes signed_transaction = 4;</code>
     * @return Whether the signedTransaction field is set.
     */
    public boolean hasSignedTransaction() {
      return itemCase_ == 4;
    }
    /**
     * <pre>
     * A unparsed transaction.
     * This is a serialized SignedTransaction.
     * </pre>
     *
     * <code>bytes signed_transaction = 4;</code>
     * @return The signedTransaction.
     */
    public com.google.protobuf.ByteString getSignedTransaction() {
      if (itemCase_ == 4) {
        return (com.google.protobuf.ByteString) item_;
      }
      return com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * <pre>
     * A unparsed transaction.
     * This is a serialized SignedTransaction.
     * </pre>
     *
     * <code>bytes signed_transaction = 4;</code>
     * @param value The signedTransaction to set.
     * @return This builder for chaining.
     */
    public Builder setSignedTransaction(com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
        itemCase_ = 4;
        item_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * A unparsed transaction.
     * This is a serialized SignedTransaction.
     * </pre>
     *
     * <code>bytes signed_transaction = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearSignedTransaction() {
      if (itemCase_ == 4) {
        itemCase_ = 0;
        item_ = null;
        onChanged();
      }
      return this;
    }

    /**
     * <pre>
     * A unparsed transaction result.
     * This is a serialized TransactionResult.
     * </pre>
     *
     * <code>bytes transaction_result = 5;</code>
     * @return Whether the transactionResult field is set.
     */
    public boolean hasTransactionResult() {
      return itemCase_ == 5;
    }
    /**
     * <pre>
     * A unparsed transaction result.
     * This is a serialized TransactionResult.
     * </pre>
     *
     * <code>bytes transaction_result = 5;</code>
     * @return The transactionResult.
     */
    public com.google.protobuf.ByteString getTransactionResult() {
      if (itemCase_ == 5) {
        return (com.google.protobuf.ByteString) item_;
      }
      return com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * <pre>
     * A unparsed transaction result.
     * This is a serialized TransactionResult.
     * </pre>
     *
     * <code>bytes transaction_result = 5;</code>
     * @param value The transactionResult to set.
     * @return This builder for chaining.
     */
    public Builder setTransactionResult(com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
        itemCase_ = 5;
        item_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * A unparsed transaction result.
     * This is a serialized TransactionResult.
     * </pre>
     *
     * <code>bytes transaction_result = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearTransactionResult() {
      if (itemCase_ == 5) {
        itemCase_ = 0;
        item_ = null;
        onChanged();
      }
      return this;
    }

    /**
     * <pre>
     * The transaction output.
     * This is a serialized TransactionOutput.
     * </pre>
     *
     * <code>bytes transaction_output = 6;</code>
     * @return Whether the transactionOutput field is set.
     */
    public boolean hasTransactionOutput() {
      return itemCase_ == 6;
    }
    /**
     * <pre>
     * The transaction output.
     * This is a serialized TransactionOutput.
     * </pre>
     *
     * <code>bytes transaction_output = 6;</code>
     * @return The transactionOutput.
     */
    public com.google.protobuf.ByteString getTransactionOutput() {
      if (itemCase_ == 6) {
        return (com.google.protobuf.ByteString) item_;
      }
      return com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * <pre>
     * The transaction output.
     * This is a serialized TransactionOutput.
     * </pre>
     *
     * <code>bytes transaction_output = 6;</code>
     * @param value The transactionOutput to set.
     * @return This builder for chaining.
     */
    public Builder setTransactionOutput(com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
        itemCase_ = 6;
        item_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The transaction output.
     * This is a serialized TransactionOutput.
     * </pre>
     *
     * <code>bytes transaction_output = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearTransactionOutput() {
      if (itemCase_ == 6) {
        itemCase_ = 0;
        item_ = null;
        onChanged();
      }
      return this;
    }

    /**
     * <pre>
     * State changes.
     * This is a serialized StateChanges message.
     * </pre>
     *
     * <code>bytes state_changes = 7;</code>
     * @return Whether the stateChanges field is set.
     */
    public boolean hasStateChanges() {
      return itemCase_ == 7;
    }
    /**
     * <pre>
     * State changes.
     * This is a serialized StateChanges message.
     * </pre>
     *
     * <code>bytes state_changes = 7;</code>
     * @return The stateChanges.
     */
    public com.google.protobuf.ByteString getStateChanges() {
      if (itemCase_ == 7) {
        return (com.google.protobuf.ByteString) item_;
      }
      return com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * <pre>
     * State changes.
     * This is a serialized StateChanges message.
     * </pre>
     *
     * <code>bytes state_changes = 7;</code>
     * @param value The stateChanges to set.
     * @return This builder for chaining.
     */
    public Builder setStateChanges(com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
        itemCase_ = 7;
        item_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * State changes.
     * This is a serialized StateChanges message.
     * </pre>
     *
     * <code>bytes state_changes = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearStateChanges() {
      if (itemCase_ == 7) {
        itemCase_ = 0;
        item_ = null;
        onChanged();
      }
      return this;
    }

    /**
     * <pre>
     * Item content that has been filtered out.
     * This is the serialized item hash.
     * </pre>
     *
     * <code>bytes filtered_item_hash = 8;</code>
     * @return Whether the filteredItemHash field is set.
     */
    public boolean hasFilteredItemHash() {
      return itemCase_ == 8;
    }
    /**
     * <pre>
     * Item content that has been filtered out.
     * This is the serialized item hash.
     * </pre>
     *
     * <code>bytes filtered_item_hash = 8;</code>
     * @return The filteredItemHash.
     */
    public com.google.protobuf.ByteString getFilteredItemHash() {
      if (itemCase_ == 8) {
        return (com.google.protobuf.ByteString) item_;
      }
      return com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * <pre>
     * Item content that has been filtered out.
     * This is the serialized item hash.
     * </pre>
     *
     * <code>bytes filtered_item_hash = 8;</code>
     * @param value The filteredItemHash to set.
     * @return This builder for chaining.
     */
    public Builder setFilteredItemHash(com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
        itemCase_ = 8;
        item_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Item content that has been filtered out.
     * This is the serialized item hash.
     * </pre>
     *
     * <code>bytes filtered_item_hash = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearFilteredItemHash() {
      if (itemCase_ == 8) {
        itemCase_ = 0;
        item_ = null;
        onChanged();
      }
      return this;
    }

    /**
     * <pre>
     * The block proof.
     * This is a serialized BlockProof.
     * </pre>
     *
     * <code>bytes block_proof = 9;</code>
     * @return Whether the blockProof field is set.
     */
    public boolean hasBlockProof() {
      return itemCase_ == 9;
    }
    /**
     * <pre>
     * The block proof.
     * This is a serialized BlockProof.
     * </pre>
     *
     * <code>bytes block_proof = 9;</code>
     * @return The blockProof.
     */
    public com.google.protobuf.ByteString getBlockProof() {
      if (itemCase_ == 9) {
        return (com.google.protobuf.ByteString) item_;
      }
      return com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * <pre>
     * The block proof.
     * This is a serialized BlockProof.
     * </pre>
     *
     * <code>bytes block_proof = 9;</code>
     * @param value The blockProof to set.
     * @return This builder for chaining.
     */
    public Builder setBlockProof(com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
        itemCase_ = 9;
        item_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * The block proof.
     * This is a serialized BlockProof.
     * </pre>
     *
     * <code>bytes block_proof = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearBlockProof() {
      if (itemCase_ == 9) {
        itemCase_ = 0;
        item_ = null;
        onChanged();
      }
      return this;
    }

    /**
     * <pre>
     * A record file that contains the block data.
     * This is a serialized RecordFileItem.
     * </pre>
     *
     * <code>bytes record_file = 10;</code>
     * @return Whether the recordFile field is set.
     */
    public boolean hasRecordFile() {
      return itemCase_ == 10;
    }
    /**
     * <pre>
     * A record file that contains the block data.
     * This is a serialized RecordFileItem.
     * </pre>
     *
     * <code>bytes record_file = 10;</code>
     * @return The recordFile.
     */
    public com.google.protobuf.ByteString getRecordFile() {
      if (itemCase_ == 10) {
        return (com.google.protobuf.ByteString) item_;
      }
      return com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * <pre>
     * A record file that contains the block data.
     * This is a serialized RecordFileItem.
     * </pre>
     *
     * <code>bytes record_file = 10;</code>
     * @param value The recordFile to set.
     * @return This builder for chaining.
     */
    public Builder setRecordFile(com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
        itemCase_ = 10;
        item_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * A record file that contains the block data.
     * This is a serialized RecordFileItem.
     * </pre>
     *
     * <code>bytes record_file = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearRecordFile() {
      if (itemCase_ == 10) {
        itemCase_ = 0;
        item_ = null;
        onChanged();
      }
      return this;
    }

    /**
     * <pre>
     * Provides trace data.
     * </pre>
     *
     * <code>bytes trace_data = 11;</code>
     * @return Whether the traceData field is set.
     */
    public boolean hasTraceData() {
      return itemCase_ == 11;
    }
    /**
     * <pre>
     * Provides trace data.
     * </pre>
     *
     * <code>bytes trace_data = 11;</code>
     * @return The traceData.
     */
    public com.google.protobuf.ByteString getTraceData() {
      if (itemCase_ == 11) {
        return (com.google.protobuf.ByteString) item_;
      }
      return com.google.protobuf.ByteString.EMPTY;
    }
    /**
     * <pre>
     * Provides trace data.
     * </pre>
     *
     * <code>bytes trace_data = 11;</code>
     * @param value The traceData to set.
     * @return This builder for chaining.
     */
    public Builder setTraceData(com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
        itemCase_ = 11;
        item_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * Provides trace data.
     * </pre>
     *
     * <code>bytes trace_data = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearTraceData() {
      if (itemCase_ == 11) {
        itemCase_ = 0;
        item_ = null;
        onChanged();
      }
      return this;
    }


    // @@protoc_insertion_point(builder_scope:org.selvenix.block.internal.BlockItemUnparsed)
  }

  // @@protoc_insertion_point(class_scope:org.selvenix.block.internal.BlockItemUnparsed)
  private static final org.selvenix.block.internal.protoc.BlockItemUnparsed DEFAULT_INSTANCE;
  static {
    // The default instance has itemCase_ 0 and item_ null. newBuilder and the identity check in
    // mergeFrom rely on this single shared instance.
    DEFAULT_INSTANCE = new org.selvenix.block.internal.protoc.BlockItemUnparsed();
  }

  public static org.selvenix.block.internal.protoc.BlockItemUnparsed getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The single shared parser used by every static parseFrom method and by parser(). It holds no
   * state between calls.
   */
  private static final com.google.protobuf.Parser<BlockItemUnparsed>
      PARSER = new com.google.protobuf.AbstractParser<BlockItemUnparsed>() {
    @Override
    public BlockItemUnparsed parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // This starts from an empty builder each time, so PARSER can be shared across calls. Every
      // failure path attaches buildPartial(), the fields read so far, to the
      // InvalidProtocolBufferException it throws.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial is used instead of build. That skips the initialisation check, which can
      // never fail for this type anyway.
      return builder.buildPartial();
    }
  };

  public static com.google.protobuf.Parser<BlockItemUnparsed> parser() {
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<BlockItemUnparsed> getParserForType() {
    return PARSER;
  }

  @Override
  public org.selvenix.block.internal.protoc.BlockItemUnparsed getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
