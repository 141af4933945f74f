/*
 * Holds one immutable protobuf message that carries four repeated sub-message lists (initcodes,
 * contract actions, contract slot usages and logs) and one error-details string, plus the nested
 * Builder that assembles it. Data comes in through the Builder's setters and adders or through
 * PARSER, which creates a Builder, feeds it tag by tag in mergeFrom(CodedInputStream) and finishes
 * with buildPartial. Inside the Builder each list lives in one of two places and never both: a
 * plain java.util.List guarded by a copy-on-write bit in bitField0_, or a RepeatedFieldBuilder
 * created lazily once a nested element builder is requested. buildPartial hands the lists to the
 * new message frozen, so later Builder edits copy before they write and never reach a built
 * message. The message caches its serialized size, hash code and initialization state, which stays
 * correct because it does not change after build.
 */
package com.evnovia.hapi.block.stream.trace.protoc;

import com.evnovia.services.stream.proto.ContractAction;
import com.evnovia.services.stream.proto.ContractActionOrBuilder;

/**
 *
 *
 * <pre>
 * Protobuf type {@code com.evnovia.hapi.block.stream.trace.EVMTraceData}
 * </pre>
 */
public final class EVMTraceData extends com.google.protobuf.GeneratedMessage
    implements
        // @@protoc_insertion_point(message_implements:com.evnovia.hapi.block.stream.trace.EVMTraceData)
        EVMTraceDataOrBuilder {
  private static final long serialVersionUID = 0L;

  static {
    // Runs once when the class loads and checks that the protobuf runtime on the classpath can
    // serve code written against the stated major, minor and patch numbers; an incompatible
    // runtime makes class initialization fail before any message can exist.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
        com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
        /* major= */ 4,
        /* minor= */ 31,
        /* patch= */ 1,
        /* suffix= */ "",
        EVMTraceData.class.getName());
  }
  // Use EVMTraceData.newBuilder() to construct.
  private EVMTraceData(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    // The base constructor takes the builder's unknown fields, but every list field of the new
    // instance is still null when this returns; Builder.buildPartial assigns them right
    // afterwards, so nothing may read the instance between these two steps.
    super(builder);
  }

  /**
   * Used only to create DEFAULT_INSTANCE. Each list points at the shared immutable empty list and
   * error details at the empty string, which are the proto3 defaults the getters report for an
   * unset message.
   */
  private EVMTraceData() {
    initcodes_ = java.util.Collections.emptyList();
    contractActions_ = java.util.Collections.emptyList();
    contractSlotUsages_ = java.util.Collections.emptyList();
    logs_ = java.util.Collections.emptyList();
    errorDetails_ = "";
  }

  /**
   * The schema is looked up in the SmartContractService holder class, which keeps the descriptors
   * for this message's schema file; reflective helpers read and write fields through it.
   */
  public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
    return SmartContractService.internal_static_com_evnovia_hapi_block_stream_trace_EVMTraceData_descriptor;
  }

  /**
   * The accessor table maps each descriptor field to this class's getters and the Builder's
   * setters by name, and ensureFieldAccessorsInitialized binds it on first use. Renaming an
   * accessor without changing the schema would break reflective access.
   */
  @SuppressWarnings({"rawtypes"})
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return SmartContractService.internal_static_com_evnovia_hapi_block_stream_trace_EVMTraceData_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            EVMTraceData.class, EVMTraceData.Builder.class);
  }

  /**
   * The wire tag of each entry is the field number shifted left by three bits plus wire type 2 for
   * length-delimited data. So field 1 gives tag 10, field 2 gives 18, field 3 gives 26, field 4
   * gives 34 and field 5 gives 42, the case labels Builder.mergeFrom switches on.
   */
  public static final int INITCODES_FIELD_NUMBER = 1;

  /**
   * Assigned once by Builder.buildPartialRepeatedFields, either to the Builder's frozen list or to
   * the list its RepeatedFieldBuilder builds. The message never reassigns it afterwards, which is
   * what lets size and hash be cached.
   */
  @SuppressWarnings("serial")
  private java.util.List<ContractInitcode> initcodes_;

  /**
   * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
   */
  @java.lang.Override
  public java.util.List<ContractInitcode> getInitcodesList() {
    // Returns the stored list without wrapping it again; for a built message it is the frozen list
    // handed over by the Builder, so callers should treat it as read-only.
    return initcodes_;
  }

  /**
   * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
   */
  @java.lang.Override
  public java.util.List<? extends ContractInitcodeOrBuilder> getInitcodesOrBuilderList() {
    // The same list as getInitcodesList, typed through the OrBuilder interface; in a built message
    // every element is a finished ContractInitcode.
    return initcodes_;
  }

  /**
   * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
   */
  @java.lang.Override
  public int getInitcodesCount() {
    // Zero for the default instance and for any message built without initcodes.
    return initcodes_.size();
  }

  /**
   * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
   */
  @java.lang.Override
  public ContractInitcode getInitcodes(int index) {
    // An index outside 0 to count minus one throws IndexOutOfBoundsException from the underlying
    // list; a missing index has no default element.
    return initcodes_.get(index);
  }

  /**
   * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
   */
  @java.lang.Override
  public ContractInitcodeOrBuilder getInitcodesOrBuilder(int index) {
    // Elements of a built message are messages, so the returned OrBuilder is the same object
    // getInitcodes returns for that index.
    return initcodes_.get(index);
  }

  public static final int CONTRACT_ACTIONS_FIELD_NUMBER = 2;

  /**
   * Follows the same lifecycle as initcodes_: assigned once from the Builder during buildPartial
   * and left unchanged afterwards.
   */
  @SuppressWarnings("serial")
  private java.util.List<ContractAction> contractActions_;

  /**
   *
   *
   * <pre>
   * Contract create/call trace data
   * </pre>
   *
   * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
   */
  @java.lang.Override
  public java.util.List<ContractAction> getContractActionsList() {
    // Returned as stored, with no defensive wrapper added here.
    return contractActions_;
  }

  /**
   *
   *
   * <pre>
   * Contract create/call trace data
   * </pre>
   *
   * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
   */
  @java.lang.Override
  public java.util.List<? extends ContractActionOrBuilder> getContractActionsOrBuilderList() {
    return contractActions_;
  }

  /**
   *
   *
   * <pre>
   * Contract create/call trace data
   * </pre>
   *
   * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
   */
  @java.lang.Override
  public int getContractActionsCount() {
    return contractActions_.size();
  }

  /**
   *
   *
   * <pre>
   * Contract create/call trace data
   * </pre>
   *
   * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
   */
  @java.lang.Override
  public ContractAction getContractActions(int index) {
    // Throws IndexOutOfBoundsException when index is negative or not below
    // getContractActionsCount.
    return contractActions_.get(index);
  }

  /**
   *
   *
   * <pre>
   * Contract create/call trace data
   * </pre>
   *
   * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
   */
  @java.lang.Override
  public ContractActionOrBuilder getContractActionsOrBuilder(int index) {
    return contractActions_.get(index);
  }

  public static final int CONTRACT_SLOT_USAGES_FIELD_NUMBER = 3;

  /**
   * Filled in by buildPartial like the other lists. Its elements are written as field 3, tag 26.
   */
  @SuppressWarnings("serial")
  private java.util.List<ContractSlotUsage> contractSlotUsages_;

  /**
   *
   *
   * <pre>
   * Contract storage slot usage data
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
   */
  @java.lang.Override
  public java.util.List<ContractSlotUsage> getContractSlotUsagesList() {
    // Returns the frozen list itself, shared with nothing that can still modify it.
    return contractSlotUsages_;
  }

  /**
   *
   *
   * <pre>
   * Contract storage slot usage data
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
   */
  @java.lang.Override
  public java.util.List<? extends ContractSlotUsageOrBuilder>
      getContractSlotUsagesOrBuilderList() {
    return contractSlotUsages_;
  }

  /**
   *
   *
   * <pre>
   * Contract storage slot usage data
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
   */
  @java.lang.Override
  public int getContractSlotUsagesCount() {
    return contractSlotUsages_.size();
  }

  /**
   *
   *
   * <pre>
   * Contract storage slot usage data
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
   */
  @java.lang.Override
  public ContractSlotUsage getContractSlotUsages(int index) {
    // Index must be within 0 to getContractSlotUsagesCount minus one.
    return contractSlotUsages_.get(index);
  }

  /**
   *
   *
   * <pre>
   * Contract storage slot usage data
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
   */
  @java.lang.Override
  public ContractSlotUsageOrBuilder getContractSlotUsagesOrBuilder(int index) {
    return contractSlotUsages_.get(index);
  }

  public static final int LOGS_FIELD_NUMBER = 4;

  /**
   * The last repeated field, written as field 4, tag 34. Its order on the wire is the order of
   * this list.
   */
  @SuppressWarnings("serial")
  private java.util.List<EvmTransactionLog> logs_;

  /**
   *
   *
   * <pre>
   * EVM log information
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
   */
  @java.lang.Override
  public java.util.List<EvmTransactionLog> getLogsList() {
    // Elements keep the order in which they were added or parsed.
    return logs_;
  }

  /**
   *
   *
   * <pre>
   * EVM log information
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
   */
  @java.lang.Override
  public java.util.List<? extends EvmTransactionLogOrBuilder> getLogsOrBuilderList() {
    return logs_;
  }

  /**
   *
   *
   * <pre>
   * EVM log information
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
   */
  @java.lang.Override
  public int getLogsCount() {
    return logs_.size();
  }

  /**
   *
   *
   * <pre>
   * EVM log information
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
   */
  @java.lang.Override
  public EvmTransactionLog getLogs(int index) {
    // Throws IndexOutOfBoundsException for an index not below getLogsCount.
    return logs_.get(index);
  }

  /**
   *
   *
   * <pre>
   * EVM log information
   * </pre>
   *
   * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
   */
  @java.lang.Override
  public EvmTransactionLogOrBuilder getLogsOrBuilder(int index) {
    return logs_.get(index);
  }

  public static final int ERROR_DETAILS_FIELD_NUMBER = 5;

  /**
   * Holds either a String or a ByteString of UTF-8 bytes, whichever form was last requested. It is
   * volatile because the two getters below overwrite it lazily even though the message is
   * otherwise immutable, and the swapped reference must reach other reader threads whole.
   */
  @SuppressWarnings("serial")
  private volatile java.lang.Object errorDetails_ = "";

  /**
   *
   *
   * <pre>
   * Details of contract failure or error if transaction failed, empty otherwise
   * </pre>
   *
   * <code>string error_details = 5;</code>
   *
   * @return The errorDetails.
   */
  @java.lang.Override
  public java.lang.String getErrorDetails() {
    // The field is read once into a local, so the type test and the cast see the same object even
    // if another thread swaps the cached form in between.
    java.lang.Object ref = errorDetails_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      // Stored bytes are decoded as UTF-8 and the String replaces them, so later calls return
      // without decoding; two threads racing here decode the same bytes and store equal strings.
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      errorDetails_ = s;
      return s;
    }
  }

  /**
   *
   *
   * <pre>
   * Details of contract failure or error if transaction failed, empty otherwise
   * </pre>
   *
   * <code>string error_details = 5;</code>
   *
   * @return The bytes for errorDetails.
   */
  @java.lang.Override
  public com.google.protobuf.ByteString getErrorDetailsBytes() {
    // The reverse of getErrorDetails: a String is encoded to UTF-8 once and the ByteString cached.
    // For example, a stored "ok" becomes the two bytes 0x6F 0x6B, and a later getErrorDetails
    // decodes them and stores "ok" again.
    java.lang.Object ref = errorDetails_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b =
          com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
      errorDetails_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * Three-state cache: -1 means not yet checked, 0 means incomplete and 1 means complete. This
   * message has no required fields, so the first check always stores 1.
   */
  private byte memoizedIsInitialized = -1;

  @java.lang.Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field or sub-message is examined here, so nothing can fail and the cache is set to 1
    // unconditionally.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes the fields in ascending number order, each repeated element as its own length-delimited
   * record, so three logs become three tag-34 records. toByteArray allocates exactly
   * getSerializedSize bytes, so this method and getSerializedSize must change together.
   */
  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
      throws java.io.IOException {
    for (int i = 0; i < initcodes_.size(); i++) {
      output.writeMessage(1, initcodes_.get(i));
    }
    for (int i = 0; i < contractActions_.size(); i++) {
      output.writeMessage(2, contractActions_.get(i));
    }
    for (int i = 0; i < contractSlotUsages_.size(); i++) {
      output.writeMessage(3, contractSlotUsages_.get(i));
    }
    for (int i = 0; i < logs_.size(); i++) {
      output.writeMessage(4, logs_.get(i));
    }
    // The empty string is the proto3 default and is left off the wire, so a message with no error
    // details writes nothing for field 5 and parses back as "".
    if (!com.google.protobuf.GeneratedMessage.isStringEmpty(errorDetails_)) {
      com.google.protobuf.GeneratedMessage.writeString(output, 5, errorDetails_);
    }
    // Fields read from the wire that this schema does not define are kept and written last, so
    // passing a message through this class does not drop them.
    getUnknownFields().writeTo(output);
  }

  /**
   * memoizedSize is inherited and starts at -1. The first call sums the same records writeTo emits
   * and caches the total, which stays correct because a built message does not change.
   */
  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each term covers the tag, the length prefix and the element body. For example, an element
    // whose body is 5 bytes costs 1 tag byte, 1 length byte and 5 body bytes, 7 in all.
    for (int i = 0; i < initcodes_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, initcodes_.get(i));
    }
    for (int i = 0; i < contractActions_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, contractActions_.get(i));
    }
    for (int i = 0; i < contractSlotUsages_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, contractSlotUsages_.get(i));
    }
    for (int i = 0; i < logs_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, logs_.get(i));
    }
    // Skipped under the same empty-string test as writeTo, so the computed size matches the bytes
    // actually written.
    if (!com.google.protobuf.GeneratedMessage.isStringEmpty(errorDetails_)) {
      size += com.google.protobuf.GeneratedMessage.computeStringSize(5, errorDetails_);
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Two messages are equal when all five fields and their unknown fields match. Lists compare
   * element by element in order, so the same logs in a different order make two messages unequal.
   */
  @java.lang.Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof EVMTraceData)) {
      // Objects of other classes go to the base comparison, which works through descriptors.
      return super.equals(obj);
    }
    EVMTraceData other =
        (EVMTraceData) obj;

    if (!getInitcodesList().equals(other.getInitcodesList())) {
      return false;
    }
    if (!getContractActionsList().equals(other.getContractActionsList())) {
      return false;
    }
    if (!getContractSlotUsagesList().equals(other.getContractSlotUsagesList())) {
      return false;
    }
    if (!getLogsList().equals(other.getLogsList())) {
      return false;
    }
    // Compared through getErrorDetails, so a String on one side and UTF-8 bytes on the other still
    // compare by text; the call may convert and cache each side's stored form.
    if (!getErrorDetails().equals(other.getErrorDetails())) {
      return false;
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) {
      return false;
    }
    return true;
  }

  /**
   * memoizedHashCode is inherited and uses 0 for "not computed", so a message whose hash happens
   * to be 0 is recomputed on every call, though always to the same value.
   */
  @java.lang.Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Seeds with 41 and mixes in the descriptor, so messages of different types with the same
    // content tend to hash apart; for an empty message the running value is 19 times 41, that is
    // 779, plus the descriptor hash.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Empty lists are skipped entirely, while error details is always mixed in. Equal messages
    // take the same branches, so the result stays consistent with equals.
    if (getInitcodesCount() > 0) {
      hash = (37 * hash) + INITCODES_FIELD_NUMBER;
      hash = (53 * hash) + getInitcodesList().hashCode();
    }
    if (getContractActionsCount() > 0) {
      hash = (37 * hash) + CONTRACT_ACTIONS_FIELD_NUMBER;
      hash = (53 * hash) + getContractActionsList().hashCode();
    }
    if (getContractSlotUsagesCount() > 0) {
      hash = (37 * hash) + CONTRACT_SLOT_USAGES_FIELD_NUMBER;
      hash = (53 * hash) + getContractSlotUsagesList().hashCode();
    }
    if (getLogsCount() > 0) {
      hash = (37 * hash) + LOGS_FIELD_NUMBER;
      hash = (53 * hash) + getLogsList().hashCode();
    }
    // Mixed in even when empty; an empty string contributes 0 after the multiplication by 53.
    hash = (37 * hash) + ERROR_DETAILS_FIELD_NUMBER;
    hash = (53 * hash) + getErrorDetails().hashCode();
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload passes straight to PARSER, whose parseFrom also checks initialization
   * and throws InvalidProtocolBufferException for malformed input. The overloads differ only in
   * the input type and in whether a registry resolves extensions.
   */
  public static EVMTraceData parseFrom(java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static EVMTraceData parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static EVMTraceData parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static EVMTraceData parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static EVMTraceData parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static EVMTraceData parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * Stream variants use parseWithIOException, so an IOException from the stream itself reaches the
   * caller unwrapped instead of inside an InvalidProtocolBufferException.
   */
  public static EVMTraceData parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }

  public static EVMTraceData parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
   * one after another from one stream; returns null when the stream is already at its end.
   */
  public static EVMTraceData parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static EVMTraceData parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads from a caller-managed CodedInputStream, which keeps its position after the message so
   * reading can continue.
   */
  public static EVMTraceData parseFrom(com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }

  public static EVMTraceData parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  /**
   * Returns a fresh empty Builder, since toBuilder on the default instance skips the merge.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Copies every non-default field of prototype into a new Builder. Lists are shared by reference
   * until the Builder first writes to them.
   */
  public static Builder newBuilder(EVMTraceData prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * For any other message, mergeFrom adopts its lists by reference and copies one only when it is
   * then modified.
   */
  @java.lang.Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message is a field of another message's builder; that parent is told through
   * onChanged whenever this Builder changes.
   */
  @java.lang.Override
  protected Builder newBuilderForType(
      com.google.protobuf.GeneratedMessage.BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   *
   *
   * <pre>
   * Protobuf type {@code com.evnovia.hapi.block.stream.trace.EVMTraceData}
   * </pre>
   */
  public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder>
      implements
      // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.block.stream.trace.EVMTraceData)
      EVMTraceDataOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return SmartContractService.internal_static_com_evnovia_hapi_block_stream_trace_EVMTraceData_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return SmartContractService.internal_static_com_evnovia_hapi_block_stream_trace_EVMTraceData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              EVMTraceData.class, EVMTraceData.Builder.class);
    }

    // Construct using com.evnovia.hapi.block.stream.trace.protoc.EVMTraceData.newBuilder()
    private Builder() {

    }

    /**
     * The parent receives change notices, so an enclosing builder knows its cached child message
     * is stale.
     */
    private Builder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
      super(parent);
    }

    /**
     * Resets to the state of a new Builder. A field that already has a RepeatedFieldBuilder keeps
     * it and only empties it, leaving the plain list null, because while that builder exists it
     * alone owns the elements and every accessor reads through it.
     */
    @java.lang.Override
    public Builder clear() {
      super.clear();
      bitField0_ = 0;
      if (initcodesBuilder_ == null) {
        initcodes_ = java.util.Collections.emptyList();
      } else {
        initcodes_ = null;
        initcodesBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000001);
      if (contractActionsBuilder_ == null) {
        contractActions_ = java.util.Collections.emptyList();
      } else {
        contractActions_ = null;
        contractActionsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      if (contractSlotUsagesBuilder_ == null) {
        contractSlotUsages_ = java.util.Collections.emptyList();
      } else {
        contractSlotUsages_ = null;
        contractSlotUsagesBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000004);
      if (logsBuilder_ == null) {
        logs_ = java.util.Collections.emptyList();
      } else {
        logs_ = null;
        logsBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000008);
      errorDetails_ = "";
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
      return SmartContractService.internal_static_com_evnovia_hapi_block_stream_trace_EVMTraceData_descriptor;
    }

    @java.lang.Override
    public EVMTraceData getDefaultInstanceForType() {
      return EVMTraceData.getDefaultInstance();
    }

    @java.lang.Override
    public EVMTraceData build() {
      // EVMTraceData.isInitialized always returns true, so the exception branch below is never
      // taken for this message.
      EVMTraceData result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public EVMTraceData buildPartial() {
      // The constructor leaves the lists null, so buildPartialRepeatedFields must run before the
      // message is used.
      EVMTraceData result = new EVMTraceData(this);
      buildPartialRepeatedFields(result);
      // Only field 5 is copied by buildPartial0; the call is skipped when no bit is set at all.
      if (bitField0_ != 0) { buildPartial0(result); }
      // Marks the Builder clean, so its next change sends a fresh notice to any parent builder.
      onBuilt();
      return result;
    }

    /**
     * Hands each list to the message. A Builder-owned plain list (its bit set) is wrapped
     * read-only and the bit cleared, so the message and the Builder share it and the Builder's
     * next write copies it first. For example, addInitcodes(a) makes an owned list [a] and build
     * shares it; a later addInitcodes(b) copies to a new list [a, b], while the built message
     * still sees [a].
     */
    private void buildPartialRepeatedFields(EVMTraceData result) {
      if (initcodesBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          initcodes_ = java.util.Collections.unmodifiableList(initcodes_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.initcodes_ = initcodes_;
      } else {
        // With a RepeatedFieldBuilder the list comes from its build call, which also builds any
        // element builders it holds.
        result.initcodes_ = initcodesBuilder_.build();
      }
      if (contractActionsBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0)) {
          contractActions_ = java.util.Collections.unmodifiableList(contractActions_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.contractActions_ = contractActions_;
      } else {
        result.contractActions_ = contractActionsBuilder_.build();
      }
      if (contractSlotUsagesBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0)) {
          contractSlotUsages_ = java.util.Collections.unmodifiableList(contractSlotUsages_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.contractSlotUsages_ = contractSlotUsages_;
      } else {
        result.contractSlotUsages_ = contractSlotUsagesBuilder_.build();
      }
      if (logsBuilder_ == null) {
        if (((bitField0_ & 0x00000008) != 0)) {
          logs_ = java.util.Collections.unmodifiableList(logs_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.logs_ = logs_;
      } else {
        result.logs_ = logsBuilder_.build();
      }
    }

    /**
     * Copies error details only when bit 0x10 says it was set or parsed; otherwise the message
     * keeps the "" from its field initializer. The stored object, String or ByteString, is passed
     * on unconverted.
     */
    private void buildPartial0(EVMTraceData result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.errorDetails_ = errorDetails_;
      }
    }

    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Messages of any other class, such as a dynamic message with this descriptor, are merged
      // field by field through reflection in the base class.
      if (other instanceof EVMTraceData) {
        return mergeFrom((EVMTraceData) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(EVMTraceData other) {
      // Merging the default instance changes nothing and returns at once. Otherwise proto3 merge
      // rules apply: other's repeated elements are appended after this Builder's, and the string
      // replaces the current one only when other's is non-empty.
      if (other == EVMTraceData.getDefaultInstance()) return this;
      if (initcodesBuilder_ == null) {
        if (!other.initcodes_.isEmpty()) {
          // When this list is empty, other's list is adopted by reference and the ownership bit
          // cleared, so nothing is copied unless a later write calls ensureInitcodesIsMutable.
          if (initcodes_.isEmpty()) {
            initcodes_ = other.initcodes_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // Otherwise the current list is made Builder-owned first and then other's elements are
            // appended; for example, [a] merged with [b, c] becomes [a, b, c].
            ensureInitcodesIsMutable();
            initcodes_.addAll(other.initcodes_);
          }
          onChanged();
        }
      } else {
        if (!other.initcodes_.isEmpty()) {
          // An empty field builder is disposed and dropped so other's list can be adopted by
          // reference. It is recreated at once only when the base class's alwaysUseFieldBuilders
          // switch is on.
          if (initcodesBuilder_.isEmpty()) {
            initcodesBuilder_.dispose();
            initcodesBuilder_ = null;
            initcodes_ = other.initcodes_;
            bitField0_ = (bitField0_ & ~0x00000001);
            initcodesBuilder_ =
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders
                    ? internalGetInitcodesFieldBuilder() : null;
          } else {
            // A non-empty field builder receives the elements directly, since the plain list is
            // null while it exists.
            initcodesBuilder_.addAllMessages(other.initcodes_);
          }
        }
      }
      // Contract actions get the same four-way choice as initcodes: adopt or append, for a plain
      // list or a field builder, with bit 0x2.
      if (contractActionsBuilder_ == null) {
        if (!other.contractActions_.isEmpty()) {
          if (contractActions_.isEmpty()) {
            contractActions_ = other.contractActions_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureContractActionsIsMutable();
            contractActions_.addAll(other.contractActions_);
          }
          onChanged();
        }
      } else {
        if (!other.contractActions_.isEmpty()) {
          if (contractActionsBuilder_.isEmpty()) {
            contractActionsBuilder_.dispose();
            contractActionsBuilder_ = null;
            contractActions_ = other.contractActions_;
            bitField0_ = (bitField0_ & ~0x00000002);
            contractActionsBuilder_ =
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders
                    ? internalGetContractActionsFieldBuilder() : null;
          } else {
            contractActionsBuilder_.addAllMessages(other.contractActions_);
          }
        }
      }
      // The same choice for contract slot usages, using bit 0x4.
      if (contractSlotUsagesBuilder_ == null) {
        if (!other.contractSlotUsages_.isEmpty()) {
          if (contractSlotUsages_.isEmpty()) {
            contractSlotUsages_ = other.contractSlotUsages_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureContractSlotUsagesIsMutable();
            contractSlotUsages_.addAll(other.contractSlotUsages_);
          }
          onChanged();
        }
      } else {
        if (!other.contractSlotUsages_.isEmpty()) {
          if (contractSlotUsagesBuilder_.isEmpty()) {
            contractSlotUsagesBuilder_.dispose();
            contractSlotUsagesBuilder_ = null;
            contractSlotUsages_ = other.contractSlotUsages_;
            bitField0_ = (bitField0_ & ~0x00000004);
            contractSlotUsagesBuilder_ =
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders
                    ? internalGetContractSlotUsagesFieldBuilder() : null;
          } else {
            contractSlotUsagesBuilder_.addAllMessages(other.contractSlotUsages_);
          }
        }
      }
      // The same choice for logs, using bit 0x8.
      if (logsBuilder_ == null) {
        if (!other.logs_.isEmpty()) {
          if (logs_.isEmpty()) {
            logs_ = other.logs_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureLogsIsMutable();
            logs_.addAll(other.logs_);
          }
          onChanged();
        }
      } else {
        if (!other.logs_.isEmpty()) {
          if (logsBuilder_.isEmpty()) {
            logsBuilder_.dispose();
            logsBuilder_ = null;
            logs_ = other.logs_;
            bitField0_ = (bitField0_ & ~0x00000008);
            logsBuilder_ =
                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders
                    ? internalGetLogsFieldBuilder() : null;
          } else {
            logsBuilder_.addAllMessages(other.logs_);
          }
        }
      }
      // The test goes through getErrorDetails, which may convert other's stored form, but the raw
      // stored object is copied, so a ByteString in other stays a ByteString here.
      if (!other.getErrorDetails().isEmpty()) {
        errorDetails_ = other.errorDetails_;
        bitField0_ |= 0x00000010;
        onChanged();
      }
      // Unknown fields are merged too. The final onChanged also covers the field-builder branches
      // above, which make no onChanged call of their own.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // No field is required, so a Builder can always be built.
      return true;
    }

    /**
     * Reads tag-value pairs until the end of input and appends each repeated element as it
     * arrives. Because this merges, parsing into a non-empty Builder adds to its existing lists.
     */
    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // The registry is checked up front; callers without extensions pass the empty registry
      // rather than null.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input or of a length-limited region, which ends
            // the loop.
            case 0:
              done = true;
              break;
            // Tag 10 is field 1 with wire type 2; readMessage reads the length prefix and parses
            // exactly that many bytes as one element. Repeated entries may be interleaved with
            // other fields and are kept in wire order.
            case 10: {
              ContractInitcode m =
                  input.readMessage(
                      ContractInitcode.parser(),
                      extensionRegistry);
              if (initcodesBuilder_ == null) {
                ensureInitcodesIsMutable();
                initcodes_.add(m);
              } else {
                initcodesBuilder_.addMessage(m);
              }
              break;
            } // case 10
            // Tag 18 is field 2; each occurrence adds one more contract action.
            case 18: {
              ContractAction m =
                  input.readMessage(
                      ContractAction.parser(),
                      extensionRegistry);
              if (contractActionsBuilder_ == null) {
                ensureContractActionsIsMutable();
                contractActions_.add(m);
              } else {
                contractActionsBuilder_.addMessage(m);
              }
              break;
            } // case 18
            // Tag 26 is field 3; each occurrence adds one more slot usage.
            case 26: {
              ContractSlotUsage m =
                  input.readMessage(
                      ContractSlotUsage.parser(),
                      extensionRegistry);
              if (contractSlotUsagesBuilder_ == null) {
                ensureContractSlotUsagesIsMutable();
                contractSlotUsages_.add(m);
              } else {
                contractSlotUsagesBuilder_.addMessage(m);
              }
              break;
            } // case 26
            // Tag 34 is field 4; each occurrence adds one more log entry.
            case 34: {
              EvmTransactionLog m =
                  input.readMessage(
                      EvmTransactionLog.parser(),
                      extensionRegistry);
              if (logsBuilder_ == null) {
                ensureLogsIsMutable();
                logs_.add(m);
              } else {
                logsBuilder_.addMessage(m);
              }
              break;
            } // case 34
            // Tag 42: the string must be valid UTF-8, or readStringRequireUtf8 throws
            // InvalidProtocolBufferException. If field 5 appears more than once the last
            // occurrence wins, and the bit marks it for buildPartial.
            case 42: {
              errorDetails_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000010;
              break;
            } // case 42
            // Any other tag, including a known field number with an unexpected wire type such as
            // tag 8 for field 1, is stored as an unknown field. A false return means an end-group
            // tag, which also stops the loop.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // When the protobuf exception only wraps an IOException from the underlying stream, that
        // IOException is rethrown instead.
        throw e.unwrapIOException();
      } finally {
        // Runs even on failure, so a parent builder learns of elements added before the error.
        onChanged();
      } // finally
      return this;
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mean the Builder owns a private mutable copy of initcodes_,
     * contractActions_, contractSlotUsages_ and logs_ respectively. Bit 0x10 means error details
     * was set or parsed and must be copied into the built message.
     */
    private int bitField0_;

    /**
     * Starts as the shared empty list, which must never be written to; it is null whenever
     * initcodesBuilder_ exists.
     */
    private java.util.List<ContractInitcode> initcodes_ =
      java.util.Collections.emptyList();
    /**
     * Copy-on-write: the first write after construction, merge or build copies the current list
     * into a new ArrayList and sets the bit. Lists shared with a message or another Builder are
     * therefore never modified, and later writes reuse the copy.
     */
    private void ensureInitcodesIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        initcodes_ = new java.util.ArrayList<ContractInitcode>(initcodes_);
        bitField0_ |= 0x00000001;
      }
    }

    /**
     * Created lazily by internalGetInitcodesFieldBuilder the first time a nested element builder
     * is requested; from then on it holds the elements until mergeFrom disposes of it.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        ContractInitcode, ContractInitcode.Builder,
        ContractInitcodeOrBuilder> initcodesBuilder_;

    /**
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
     */
    public java.util.List<ContractInitcode> getInitcodesList() {
      // A read-only view over the current plain list; in field-builder mode the list comes from
      // the RepeatedFieldBuilder instead.
      if (initcodesBuilder_ == null) {
        return java.util.Collections.unmodifiableList(initcodes_);
      } else {
        return initcodesBuilder_.getMessageList();
      }
    }

    /**
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
     */
    public int getInitcodesCount() {
      if (initcodesBuilder_ == null) {
        return initcodes_.size();
      } else {
        return initcodesBuilder_.getCount();
      }
    }

    /**
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
     */
    public ContractInitcode getInitcodes(int index) {
      if (initcodesBuilder_ == null) {
        return initcodes_.get(index);
      } else {
        return initcodesBuilder_.getMessage(index);
      }
    }

    /**
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
     */
    public Builder setInitcodes(
        int index, ContractInitcode value) {
      // The null check covers only the plain-list path; an index outside 0 to count minus one
      // throws IndexOutOfBoundsException.
      if (initcodesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureInitcodesIsMutable();
        initcodes_.set(index, value);
        onChanged();
      } else {
        initcodesBuilder_.setMessage(index, value);
      }
      return this;
    }

    /**
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
     */
    public Builder setInitcodes(
        int index, ContractInitcode.Builder builderForValue) {
      // The passed builder is built at call time, so later changes to it do not reach this list.
      if (initcodesBuilder_ == null) {
        ensureInitcodesIsMutable();
        initcodes_.set(index, builderForValue.build());
        onChanged();
      } else {
        initcodesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
     */
    public Builder addInitcodes(ContractInitcode value) {
      if (initcodesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureInitcodesIsMutable();
        initcodes_.add(value);
        onChanged();
      } else {
        initcodesBuilder_.addMessage(value);
      }
      return this;
    }

    /**
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
     */
    public Builder addInitcodes(
        int index, ContractInitcode value) {
      // Inserts before the element now at index and shifts later ones right; index may equal the
      // count to append at the end.
      if (initcodesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureInitcodesIsMutable();
        initcodes_.add(index, value);
        onChanged();
      } else {
        initcodesBuilder_.addMessage(index, value);
      }
      return this;
    }

    /**
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
     */
    public Builder addInitcodes(
        ContractInitcode.Builder builderForValue) {
      if (initcodesBuilder_ == null) {
        ensureInitcodesIsMutable();
        initcodes_.add(builderForValue.build());
        onChanged();
      } else {
        initcodesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    /**
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
     */
    public Builder addInitcodes(
        int index, ContractInitcode.Builder builderForValue) {
      if (initcodesBuilder_ == null) {
        ensureInitcodesIsMutable();
        initcodes_.add(index, builderForValue.build());
        onChanged();
      } else {
        initcodesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
     */
    public Builder addAllInitcodes(
        java.lang.Iterable<? extends ContractInitcode> values) {
      // AbstractMessageLite.Builder.addAll throws NullPointerException for a null values argument
      // or a null element.
      if (initcodesBuilder_ == null) {
        ensureInitcodesIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, initcodes_);
        onChanged();
      } else {
        initcodesBuilder_.addAllMessages(values);
      }
      return this;
    }

    /**
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
     */
    public Builder clearInitcodes() {
      // Points back at the shared empty list and drops the ownership bit instead of emptying the
      // old list, which may still be shared with a built message.
      if (initcodesBuilder_ == null) {
        initcodes_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        initcodesBuilder_.clear();
      }
      return this;
    }

    /**
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
     */
    public Builder removeInitcodes(int index) {
      // Removes by position and shifts later elements left, so indexes above it drop by one.
      if (initcodesBuilder_ == null) {
        ensureInitcodesIsMutable();
        initcodes_.remove(index);
        onChanged();
      } else {
        initcodesBuilder_.remove(index);
      }
      return this;
    }

    /**
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
     */
    public ContractInitcode.Builder getInitcodesBuilder(
        int index) {
      // Moves the field into field-builder mode permanently. Edits to the returned element builder
      // show up in this Builder's list and in the next build.
      return internalGetInitcodesFieldBuilder().getBuilder(index);
    }

    /**
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
     */
    public ContractInitcodeOrBuilder getInitcodesOrBuilder(
        int index) {
      if (initcodesBuilder_ == null) {
        return initcodes_.get(index);
      } else {
        return initcodesBuilder_.getMessageOrBuilder(index);
      }
    }

    /**
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
     */
    public java.util.List<? extends ContractInitcodeOrBuilder>
        getInitcodesOrBuilderList() {
      if (initcodesBuilder_ != null) {
        return initcodesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(initcodes_);
      }
    }

    /**
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
     */
    public ContractInitcode.Builder addInitcodesBuilder() {
      // Appends a default ContractInitcode and returns its builder for filling in.
      return internalGetInitcodesFieldBuilder().addBuilder(
          ContractInitcode.getDefaultInstance());
    }

    /**
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
     */
    public ContractInitcode.Builder addInitcodesBuilder(
        int index) {
      return internalGetInitcodesFieldBuilder().addBuilder(
          index, ContractInitcode.getDefaultInstance());
    }

    /**
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractInitcode initcodes = 1;</code>
     */
    public java.util.List<ContractInitcode.Builder>
        getInitcodesBuilderList() {
      // Also forces field-builder mode; the returned list shows every element as a builder.
      return internalGetInitcodesFieldBuilder().getBuilderList();
    }

    /**
     * Passes the current list, its ownership bit, the parent for change notices and the clean
     * state to the new RepeatedFieldBuilder, then nulls initcodes_ so exactly one of the two holds
     * the elements. Every accessor above tests initcodesBuilder_ for that reason.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        ContractInitcode, ContractInitcode.Builder,
        ContractInitcodeOrBuilder>
        internalGetInitcodesFieldBuilder() {
      if (initcodesBuilder_ == null) {
        initcodesBuilder_ =
            new com.google.protobuf.RepeatedFieldBuilder<
                ContractInitcode, ContractInitcode.Builder,
                ContractInitcodeOrBuilder>(
                    initcodes_,
                    ((bitField0_ & 0x00000001) != 0),
                    getParentForChildren(),
                    isClean());
        initcodes_ = null;
      }
      return initcodesBuilder_;
    }

    /**
     * Contract actions use the same two-mode storage as initcodes, with bit 0x2 marking a
     * Builder-owned copy and contractActionsBuilder_ taking over once nested builders are
     * requested.
     */
    private java.util.List<ContractAction> contractActions_ =
      java.util.Collections.emptyList();
    /**
     * Copies before the first write, so a list adopted from a merged or built message is left as
     * it was.
     */
    private void ensureContractActionsIsMutable() {
      if (!((bitField0_ & 0x00000002) != 0)) {
        contractActions_ = new java.util.ArrayList<ContractAction>(contractActions_);
        bitField0_ |= 0x00000002;
      }
    }

    /**
     * While non-null it owns the contract actions and contractActions_ is null.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        ContractAction, ContractAction.Builder,
        ContractActionOrBuilder> contractActionsBuilder_;

    /**
     *
     *
     * <pre>
     * Contract create/call trace data
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
     */
    public java.util.List<ContractAction> getContractActionsList() {
      // The wrapper stops callers from adding through the returned list; changes must go through
      // the add and set methods so that onChanged fires.
      if (contractActionsBuilder_ == null) {
        return java.util.Collections.unmodifiableList(contractActions_);
      } else {
        return contractActionsBuilder_.getMessageList();
      }
    }

    /**
     *
     *
     * <pre>
     * Contract create/call trace data
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
     */
    public int getContractActionsCount() {
      if (contractActionsBuilder_ == null) {
        return contractActions_.size();
      } else {
        return contractActionsBuilder_.getCount();
      }
    }

    /**
     *
     *
     * <pre>
     * Contract create/call trace data
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
     */
    public ContractAction getContractActions(int index) {
      // Reads from whichever of the two stores currently holds the elements.
      if (contractActionsBuilder_ == null) {
        return contractActions_.get(index);
      } else {
        return contractActionsBuilder_.getMessage(index);
      }
    }

    /**
     *
     *
     * <pre>
     * Contract create/call trace data
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
     */
    public Builder setContractActions(
        int index, ContractAction value) {
      // Replaces the element in place; the null check applies on the plain-list path.
      if (contractActionsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContractActionsIsMutable();
        contractActions_.set(index, value);
        onChanged();
      } else {
        contractActionsBuilder_.setMessage(index, value);
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * Contract create/call trace data
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
     */
    public Builder setContractActions(
        int index, ContractAction.Builder builderForValue) {
      if (contractActionsBuilder_ == null) {
        ensureContractActionsIsMutable();
        contractActions_.set(index, builderForValue.build());
        onChanged();
      } else {
        contractActionsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * Contract create/call trace data
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
     */
    public Builder addContractActions(ContractAction value) {
      // Appends at the end; for a list [x] the result is [x, value].
      if (contractActionsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContractActionsIsMutable();
        contractActions_.add(value);
        onChanged();
      } else {
        contractActionsBuilder_.addMessage(value);
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * Contract create/call trace data
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
     */
    public Builder addContractActions(
        int index, ContractAction value) {
      if (contractActionsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContractActionsIsMutable();
        contractActions_.add(index, value);
        onChanged();
      } else {
        contractActionsBuilder_.addMessage(index, value);
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * Contract create/call trace data
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
     */
    public Builder addContractActions(
        ContractAction.Builder builderForValue) {
      // The element is built from builderForValue now, so later edits to that builder are not seen
      // here.
      if (contractActionsBuilder_ == null) {
        ensureContractActionsIsMutable();
        contractActions_.add(builderForValue.build());
        onChanged();
      } else {
        contractActionsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * Contract create/call trace data
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
     */
    public Builder addContractActions(
        int index, ContractAction.Builder builderForValue) {
      if (contractActionsBuilder_ == null) {
        ensureContractActionsIsMutable();
        contractActions_.add(index, builderForValue.build());
        onChanged();
      } else {
        contractActionsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * Contract create/call trace data
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
     */
    public Builder addAllContractActions(
        java.lang.Iterable<? extends ContractAction> values) {
      // Null values or elements make addAll throw NullPointerException.
      if (contractActionsBuilder_ == null) {
        ensureContractActionsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, contractActions_);
        onChanged();
      } else {
        contractActionsBuilder_.addAllMessages(values);
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * Contract create/call trace data
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
     */
    public Builder clearContractActions() {
      // Reverts to the shared empty list without touching the old one, which a built message may
      // still hold.
      if (contractActionsBuilder_ == null) {
        contractActions_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        contractActionsBuilder_.clear();
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * Contract create/call trace data
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
     */
    public Builder removeContractActions(int index) {
      // Removing an index outside the list throws IndexOutOfBoundsException.
      if (contractActionsBuilder_ == null) {
        ensureContractActionsIsMutable();
        contractActions_.remove(index);
        onChanged();
      } else {
        contractActionsBuilder_.remove(index);
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * Contract create/call trace data
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
     */
    public ContractAction.Builder getContractActionsBuilder(
        int index) {
      // Switches contract actions to field-builder mode and returns the live builder for that
      // element.
      return internalGetContractActionsFieldBuilder().getBuilder(index);
    }

    /**
     *
     *
     * <pre>
     * Contract create/call trace data
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
     */
    public ContractActionOrBuilder getContractActionsOrBuilder(
        int index) {
      if (contractActionsBuilder_ == null) {
        return contractActions_.get(index);
      } else {
        return contractActionsBuilder_.getMessageOrBuilder(index);
      }
    }

    /**
     *
     *
     * <pre>
     * Contract create/call trace data
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
     */
    public java.util.List<? extends ContractActionOrBuilder>
        getContractActionsOrBuilderList() {
      if (contractActionsBuilder_ != null) {
        return contractActionsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(contractActions_);
      }
    }

    /**
     *
     *
     * <pre>
     * Contract create/call trace data
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
     */
    public ContractAction.Builder addContractActionsBuilder() {
      // Appends a default ContractAction and returns its builder.
      return internalGetContractActionsFieldBuilder().addBuilder(
          ContractAction.getDefaultInstance());
    }

    /**
     *
     *
     * <pre>
     * Contract create/call trace data
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
     */
    public ContractAction.Builder addContractActionsBuilder(
        int index) {
      return internalGetContractActionsFieldBuilder().addBuilder(
          index, ContractAction.getDefaultInstance());
    }

    /**
     *
     *
     * <pre>
     * Contract create/call trace data
     * </pre>
     *
     * <code>repeated .com.evnovia.services.stream.proto.ContractAction contract_actions = 2;</code>
     */
    public java.util.List<ContractAction.Builder>
        getContractActionsBuilderList() {
      return internalGetContractActionsFieldBuilder().getBuilderList();
    }

    /**
     * Moves the plain list into the new field builder and nulls contractActions_, keeping the rule
     * that only one store is live.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        ContractAction, ContractAction.Builder,
        ContractActionOrBuilder>
        internalGetContractActionsFieldBuilder() {
      if (contractActionsBuilder_ == null) {
        contractActionsBuilder_ =
            new com.google.protobuf.RepeatedFieldBuilder<
                ContractAction, ContractAction.Builder,
                ContractActionOrBuilder>(
                    contractActions_,
                    ((bitField0_ & 0x00000002) != 0),
                    getParentForChildren(),
                    isClean());
        contractActions_ = null;
      }
      return contractActionsBuilder_;
    }

    /**
     * Contract slot usages follow the same two-mode storage, with bit 0x4 as the ownership flag.
     */
    private java.util.List<ContractSlotUsage> contractSlotUsages_ =
      java.util.Collections.emptyList();
    /**
     * The first write copies the list so shared lists stay untouched.
     */
    private void ensureContractSlotUsagesIsMutable() {
      if (!((bitField0_ & 0x00000004) != 0)) {
        contractSlotUsages_ = new java.util.ArrayList<ContractSlotUsage>(contractSlotUsages_);
        bitField0_ |= 0x00000004;
      }
    }

    /**
     * Holds the slot usages once nested builders are in use; contractSlotUsages_ is then null.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        ContractSlotUsage, ContractSlotUsage.Builder,
        ContractSlotUsageOrBuilder> contractSlotUsagesBuilder_;

    /**
     *
     *
     * <pre>
     * Contract storage slot usage data
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
     */
    public java.util.List<ContractSlotUsage> getContractSlotUsagesList() {
      // A read-only view in plain mode, the field builder's message list otherwise.
      if (contractSlotUsagesBuilder_ == null) {
        return java.util.Collections.unmodifiableList(contractSlotUsages_);
      } else {
        return contractSlotUsagesBuilder_.getMessageList();
      }
    }

    /**
     *
     *
     * <pre>
     * Contract storage slot usage data
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
     */
    public int getContractSlotUsagesCount() {
      if (contractSlotUsagesBuilder_ == null) {
        return contractSlotUsages_.size();
      } else {
        return contractSlotUsagesBuilder_.getCount();
      }
    }

    /**
     *
     *
     * <pre>
     * Contract storage slot usage data
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
     */
    public ContractSlotUsage getContractSlotUsages(int index) {
      if (contractSlotUsagesBuilder_ == null) {
        return contractSlotUsages_.get(index);
      } else {
        return contractSlotUsagesBuilder_.getMessage(index);
      }
    }

    /**
     *
     *
     * <pre>
     * Contract storage slot usage data
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
     */
    public Builder setContractSlotUsages(
        int index, ContractSlotUsage value) {
      // Replaces in place; null is rejected on the plain-list path.
      if (contractSlotUsagesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContractSlotUsagesIsMutable();
        contractSlotUsages_.set(index, value);
        onChanged();
      } else {
        contractSlotUsagesBuilder_.setMessage(index, value);
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * Contract storage slot usage data
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
     */
    public Builder setContractSlotUsages(
        int index, ContractSlotUsage.Builder builderForValue) {
      if (contractSlotUsagesBuilder_ == null) {
        ensureContractSlotUsagesIsMutable();
        contractSlotUsages_.set(index, builderForValue.build());
        onChanged();
      } else {
        contractSlotUsagesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * Contract storage slot usage data
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
     */
    public Builder addContractSlotUsages(ContractSlotUsage value) {
      // Appends one slot usage after ensuring the list is Builder-owned.
      if (contractSlotUsagesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContractSlotUsagesIsMutable();
        contractSlotUsages_.add(value);
        onChanged();
      } else {
        contractSlotUsagesBuilder_.addMessage(value);
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * Contract storage slot usage data
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
     */
    public Builder addContractSlotUsages(
        int index, ContractSlotUsage value) {
      // Inserts at index, shifting later elements right; index may equal the count.
      if (contractSlotUsagesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureContractSlotUsagesIsMutable();
        contractSlotUsages_.add(index, value);
        onChanged();
      } else {
        contractSlotUsagesBuilder_.addMessage(index, value);
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * Contract storage slot usage data
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
     */
    public Builder addContractSlotUsages(
        ContractSlotUsage.Builder builderForValue) {
      if (contractSlotUsagesBuilder_ == null) {
        ensureContractSlotUsagesIsMutable();
        contractSlotUsages_.add(builderForValue.build());
        onChanged();
      } else {
        contractSlotUsagesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * Contract storage slot usage data
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
     */
    public Builder addContractSlotUsages(
        int index, ContractSlotUsage.Builder builderForValue) {
      if (contractSlotUsagesBuilder_ == null) {
        ensureContractSlotUsagesIsMutable();
        contractSlotUsages_.add(index, builderForValue.build());
        onChanged();
      } else {
        contractSlotUsagesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * Contract storage slot usage data
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
     */
    public Builder addAllContractSlotUsages(
        java.lang.Iterable<? extends ContractSlotUsage> values) {
      // Adds every element in iteration order; nulls are rejected with NullPointerException.
      if (contractSlotUsagesBuilder_ == null) {
        ensureContractSlotUsagesIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, contractSlotUsages_);
        onChanged();
      } else {
        contractSlotUsagesBuilder_.addAllMessages(values);
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * Contract storage slot usage data
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
     */
    public Builder clearContractSlotUsages() {
      // Returns to the shared empty list and clears bit 0x4.
      if (contractSlotUsagesBuilder_ == null) {
        contractSlotUsages_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        contractSlotUsagesBuilder_.clear();
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * Contract storage slot usage data
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
     */
    public Builder removeContractSlotUsages(int index) {
      // Later elements shift left by one.
      if (contractSlotUsagesBuilder_ == null) {
        ensureContractSlotUsagesIsMutable();
        contractSlotUsages_.remove(index);
        onChanged();
      } else {
        contractSlotUsagesBuilder_.remove(index);
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * Contract storage slot usage data
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
     */
    public ContractSlotUsage.Builder getContractSlotUsagesBuilder(
        int index) {
      // Forces field-builder mode; edits to the returned builder appear in the next build.
      return internalGetContractSlotUsagesFieldBuilder().getBuilder(index);
    }

    /**
     *
     *
     * <pre>
     * Contract storage slot usage data
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
     */
    public ContractSlotUsageOrBuilder getContractSlotUsagesOrBuilder(
        int index) {
      if (contractSlotUsagesBuilder_ == null) {
        return contractSlotUsages_.get(index);
      } else {
        return contractSlotUsagesBuilder_.getMessageOrBuilder(index);
      }
    }

    /**
     *
     *
     * <pre>
     * Contract storage slot usage data
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
     */
    public java.util.List<? extends ContractSlotUsageOrBuilder>
        getContractSlotUsagesOrBuilderList() {
      if (contractSlotUsagesBuilder_ != null) {
        return contractSlotUsagesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(contractSlotUsages_);
      }
    }

    /**
     *
     *
     * <pre>
     * Contract storage slot usage data
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
     */
    public ContractSlotUsage.Builder addContractSlotUsagesBuilder() {
      // Appends a default ContractSlotUsage and returns its builder.
      return internalGetContractSlotUsagesFieldBuilder().addBuilder(
          ContractSlotUsage.getDefaultInstance());
    }

    /**
     *
     *
     * <pre>
     * Contract storage slot usage data
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
     */
    public ContractSlotUsage.Builder addContractSlotUsagesBuilder(
        int index) {
      return internalGetContractSlotUsagesFieldBuilder().addBuilder(
          index, ContractSlotUsage.getDefaultInstance());
    }

    /**
     *
     *
     * <pre>
     * Contract storage slot usage data
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.ContractSlotUsage contract_slot_usages = 3;</code>
     */
    public java.util.List<ContractSlotUsage.Builder>
        getContractSlotUsagesBuilderList() {
      return internalGetContractSlotUsagesFieldBuilder().getBuilderList();
    }

    /**
     * Moves ownership of the list into the new field builder and nulls contractSlotUsages_.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        ContractSlotUsage, ContractSlotUsage.Builder,
        ContractSlotUsageOrBuilder>
        internalGetContractSlotUsagesFieldBuilder() {
      if (contractSlotUsagesBuilder_ == null) {
        contractSlotUsagesBuilder_ =
            new com.google.protobuf.RepeatedFieldBuilder<
                ContractSlotUsage, ContractSlotUsage.Builder,
                ContractSlotUsageOrBuilder>(
                    contractSlotUsages_,
                    ((bitField0_ & 0x00000004) != 0),
                    getParentForChildren(),
                    isClean());
        contractSlotUsages_ = null;
      }
      return contractSlotUsagesBuilder_;
    }

    /**
     * Logs use the same two-mode storage, with bit 0x8 as the ownership flag.
     */
    private java.util.List<EvmTransactionLog> logs_ =
      java.util.Collections.emptyList();
    /**
     * Copies the list on the first write, so a list shared with a built message is not changed.
     */
    private void ensureLogsIsMutable() {
      if (!((bitField0_ & 0x00000008) != 0)) {
        logs_ = new java.util.ArrayList<EvmTransactionLog>(logs_);
        bitField0_ |= 0x00000008;
      }
    }

    /**
     * Holds the logs once nested builders are requested; logs_ is then null.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        EvmTransactionLog, EvmTransactionLog.Builder,
        EvmTransactionLogOrBuilder> logsBuilder_;

    /**
     *
     *
     * <pre>
     * EVM log information
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
     */
    public java.util.List<EvmTransactionLog> getLogsList() {
      // In plain mode a read-only view of the current list, otherwise the field builder's message
      // list.
      if (logsBuilder_ == null) {
        return java.util.Collections.unmodifiableList(logs_);
      } else {
        return logsBuilder_.getMessageList();
      }
    }

    /**
     *
     *
     * <pre>
     * EVM log information
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
     */
    public int getLogsCount() {
      if (logsBuilder_ == null) {
        return logs_.size();
      } else {
        return logsBuilder_.getCount();
      }
    }

    /**
     *
     *
     * <pre>
     * EVM log information
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
     */
    public EvmTransactionLog getLogs(int index) {
      if (logsBuilder_ == null) {
        return logs_.get(index);
      } else {
        return logsBuilder_.getMessage(index);
      }
    }

    /**
     *
     *
     * <pre>
     * EVM log information
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
     */
    public Builder setLogs(
        int index, EvmTransactionLog value) {
      // Replaces the log at index; null is rejected on the plain-list path.
      if (logsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLogsIsMutable();
        logs_.set(index, value);
        onChanged();
      } else {
        logsBuilder_.setMessage(index, value);
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * EVM log information
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
     */
    public Builder setLogs(
        int index, EvmTransactionLog.Builder builderForValue) {
      if (logsBuilder_ == null) {
        ensureLogsIsMutable();
        logs_.set(index, builderForValue.build());
        onChanged();
      } else {
        logsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * EVM log information
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
     */
    public Builder addLogs(EvmTransactionLog value) {
      // Appends one log; logs are written in list order, so append order is wire order.
      if (logsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLogsIsMutable();
        logs_.add(value);
        onChanged();
      } else {
        logsBuilder_.addMessage(value);
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * EVM log information
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
     */
    public Builder addLogs(
        int index, EvmTransactionLog value) {
      // Inserts before the element now at index; index may equal the count.
      if (logsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLogsIsMutable();
        logs_.add(index, value);
        onChanged();
      } else {
        logsBuilder_.addMessage(index, value);
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * EVM log information
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
     */
    public Builder addLogs(
        EvmTransactionLog.Builder builderForValue) {
      // Builds builderForValue at call time and appends the result.
      if (logsBuilder_ == null) {
        ensureLogsIsMutable();
        logs_.add(builderForValue.build());
        onChanged();
      } else {
        logsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * EVM log information
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
     */
    public Builder addLogs(
        int index, EvmTransactionLog.Builder builderForValue) {
      if (logsBuilder_ == null) {
        ensureLogsIsMutable();
        logs_.add(index, builderForValue.build());
        onChanged();
      } else {
        logsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * EVM log information
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
     */
    public Builder addAllLogs(
        java.lang.Iterable<? extends EvmTransactionLog> values) {
      // Appends all elements in iteration order; a null throws NullPointerException.
      if (logsBuilder_ == null) {
        ensureLogsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, logs_);
        onChanged();
      } else {
        logsBuilder_.addAllMessages(values);
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * EVM log information
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
     */
    public Builder clearLogs() {
      // Reverts to the shared empty list and clears bit 0x8.
      if (logsBuilder_ == null) {
        logs_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
      } else {
        logsBuilder_.clear();
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * EVM log information
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
     */
    public Builder removeLogs(int index) {
      // Removing shifts later logs left by one.
      if (logsBuilder_ == null) {
        ensureLogsIsMutable();
        logs_.remove(index);
        onChanged();
      } else {
        logsBuilder_.remove(index);
      }
      return this;
    }

    /**
     *
     *
     * <pre>
     * EVM log information
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
     */
    public EvmTransactionLog.Builder getLogsBuilder(
        int index) {
      // Forces field-builder mode and returns the live builder for that log.
      return internalGetLogsFieldBuilder().getBuilder(index);
    }

    /**
     *
     *
     * <pre>
     * EVM log information
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
     */
    public EvmTransactionLogOrBuilder getLogsOrBuilder(
        int index) {
      if (logsBuilder_ == null) {
        return logs_.get(index);
      } else {
        return logsBuilder_.getMessageOrBuilder(index);
      }
    }

    /**
     *
     *
     * <pre>
     * EVM log information
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
     */
    public java.util.List<? extends EvmTransactionLogOrBuilder>
        getLogsOrBuilderList() {
      if (logsBuilder_ != null) {
        return logsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(logs_);
      }
    }

    /**
     *
     *
     * <pre>
     * EVM log information
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
     */
    public EvmTransactionLog.Builder addLogsBuilder() {
      // Appends a default EvmTransactionLog and returns its builder.
      return internalGetLogsFieldBuilder().addBuilder(
          EvmTransactionLog.getDefaultInstance());
    }

    /**
     *
     *
     * <pre>
     * EVM log information
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
     */
    public EvmTransactionLog.Builder addLogsBuilder(
        int index) {
      return internalGetLogsFieldBuilder().addBuilder(
          index, EvmTransactionLog.getDefaultInstance());
    }

    /**
     *
     *
     * <pre>
     * EVM log information
     * </pre>
     *
     * <code>repeated .com.evnovia.hapi.block.stream.trace.EvmTransactionLog logs = 4;</code>
     */
    public java.util.List<EvmTransactionLog.Builder>
        getLogsBuilderList() {
      return internalGetLogsFieldBuilder().getBuilderList();
    }

    /**
     * Moves the plain list into the new field builder and nulls logs_, so all later access goes
     * through logsBuilder_.
     */
    private com.google.protobuf.RepeatedFieldBuilder<
        EvmTransactionLog, EvmTransactionLog.Builder,
        EvmTransactionLogOrBuilder>
        internalGetLogsFieldBuilder() {
      if (logsBuilder_ == null) {
        logsBuilder_ =
            new com.google.protobuf.RepeatedFieldBuilder<
                EvmTransactionLog, EvmTransactionLog.Builder,
                EvmTransactionLogOrBuilder>(
                    logs_,
                    ((bitField0_ & 0x00000008) != 0),
                    getParentForChildren(),
                    isClean());
        logs_ = null;
      }
      return logsBuilder_;
    }

    /**
     * Like the message field, this holds a String or a ByteString, but it is not volatile; bit
     * 0x10 records whether it was set.
     */
    private java.lang.Object errorDetails_ = "";

    /**
     *
     *
     * <pre>
     * Details of contract failure or error if transaction failed, empty otherwise
     * </pre>
     *
     * <code>string error_details = 5;</code>
     *
     * @return The errorDetails.
     */
    public java.lang.String getErrorDetails() {
      // Bytes are decoded once and the String is cached for later calls.
      java.lang.Object ref = errorDetails_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        errorDetails_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }

    /**
     *
     *
     * <pre>
     * Details of contract failure or error if transaction failed, empty otherwise
     * </pre>
     *
     * <code>string error_details = 5;</code>
     *
     * @return The bytes for errorDetails.
     */
    public com.google.protobuf.ByteString getErrorDetailsBytes() {
      // A String is encoded once and the ByteString is cached for later calls.
      java.lang.Object ref = errorDetails_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.copyFromUtf8((java.lang.String) ref);
        errorDetails_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     *
     *
     * <pre>
     * Details of contract failure or error if transaction failed, empty otherwise
     * </pre>
     *
     * <code>string error_details = 5;</code>
     *
     * @param value The errorDetails to set.
     * @return This builder for chaining.
     */
    public Builder setErrorDetails(java.lang.String value) {
      // Null is rejected. The empty string is accepted and sets bit 0x10, yet writes nothing to
      // the wire because writeTo skips empty strings.
      if (value == null) { throw new NullPointerException(); }
      errorDetails_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }

    /**
     *
     *
     * <pre>
     * Details of contract failure or error if transaction failed, empty otherwise
     * </pre>
     *
     * <code>string error_details = 5;</code>
     *
     * @return This builder for chaining.
     */
    public Builder clearErrorDetails() {
      // Resets to the default instance's value, the empty string, and clears bit 0x10 so
      // buildPartial keeps the message default.
      errorDetails_ = getDefaultInstance().getErrorDetails();
      bitField0_ = (bitField0_ & ~0x00000010);
      onChanged();
      return this;
    }

    /**
     *
     *
     * <pre>
     * Details of contract failure or error if transaction failed, empty otherwise
     * </pre>
     *
     * <code>string error_details = 5;</code>
     *
     * @param value The bytes for errorDetails to set.
     * @return This builder for chaining.
     */
    public Builder setErrorDetailsBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      // Invalid UTF-8 is rejected with IllegalArgumentException before anything is stored,
      // matching the UTF-8 check that parsing applies to this field.
      checkByteStringIsUtf8(value);
      errorDetails_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.block.stream.trace.EVMTraceData)
  }

  // @@protoc_insertion_point(class_scope:com.evnovia.hapi.block.stream.trace.EVMTraceData)
  private static final EVMTraceData DEFAULT_INSTANCE;
  static {
    // Built in a static block that runs after the version check above, in textual order.
    // newBuilder, getDefaultInstance and mergeFrom's identity check all rely on this single
    // instance.
    DEFAULT_INSTANCE = new EVMTraceData();
  }

  public static EVMTraceData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Parses by running a fresh Builder's mergeFrom and returning buildPartial; the public parseFrom
   * methods of AbstractParser then check initialization.
   */
  private static final com.google.protobuf.Parser<EVMTraceData>
      PARSER = new com.google.protobuf.AbstractParser<EVMTraceData>() {
        @java.lang.Override
        public EVMTraceData parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // On a parse error the message read so far is attached with setUnfinishedMessage, so a
            // caller catching the exception can inspect the partial content.
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (com.google.protobuf.UninitializedMessageException e) {
            // An UninitializedMessageException is converted to the protocol-buffer exception type,
            // so callers handle a single exception type.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (java.io.IOException e) {
            // Other I/O failures are wrapped the same way and also carry the partial message.
            throw new com.google.protobuf.InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          // buildPartial is used rather than build, so the initialization check is left to the
          // calling parse method.
          return builder.buildPartial();
        }
      };

  /**
   * The parser keeps no state of its own, so one instance serves every caller, including fields of
   * this type inside other messages.
   */
  public static com.google.protobuf.Parser<EVMTraceData> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<EVMTraceData> getParserForType() {
    // Returns the same parser as parser(), reached through the message interface.
    return PARSER;
  }

  @java.lang.Override
  public EVMTraceData getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
