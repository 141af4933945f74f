package com.evnovia.hapi.block.internal.protoc;

/**
 * <p>
 * The collected block representation.
 * </p>
 *
 * Protobuf type {@code com.evnovia.hapi.block.internal.BufferedBlock}
 */
public final class BufferedBlock extends com.google.protobuf.GeneratedMessage implements BufferedBlockOrBuilder {

    private static final long serialVersionUID = 0L;

    /**
     * Presence bits for the four message-typed fields only: 0x01 closed timestamp, 0x02 block,
     * 0x04 opened timestamp, 0x08 block period. The scalar fields have no bit here; a scalar
     * counts as present only when it holds a non-default value. The builder uses a different,
     * one-bit-per-field layout, which buildPartial0 translates into this one.
     */
    private int bitField0_;

    static {
        // Checks the protobuf runtime against gencode version 4.34.1 when the class loads. An
        // incompatible runtime makes class initialization fail, not the first parse.
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC, /* major= */ 4, /* minor= */ 34, /* patch= */ 1, /* suffix= */ "", "BufferedBlock");
    }

    /**
     * The base constructor takes over the builder's unknown fields. Field values and presence bits
     * are copied afterwards by buildPartial0.
     */
    private BufferedBlock(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used only for DEFAULT_INSTANCE. All fields stay at their defaults and no presence bit is
     * set.
     */
    private BufferedBlock() {
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return BlockBuffer.internal_static_com_evnovia_hapi_block_internal_BufferedBlock_descriptor;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return BlockBuffer.internal_static_com_evnovia_hapi_block_internal_BufferedBlock_descriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return BlockBuffer.internal_static_com_evnovia_hapi_block_internal_BufferedBlock_fieldAccessorTable.ensureFieldAccessorsInitialized(BufferedBlock.class, BufferedBlock.Builder.class);
    }

    public static final int BLOCK_NUMBER_FIELD_NUMBER = 1;

    /**
     * Implicit presence: 0 is never written and cannot be told apart from an unset number, so a
     * block numbered 0 round-trips as "not set".
     */
    private long blockNumber_ = 0L;

    /**
     * <pre>
     * Block Number is the HAPI block number of the block
     * </pre>
     *
     * <code>int64 block_number = 1;</code>
     *
     * @return The blockNumber.
     */
    @Override
    public long getBlockNumber() {
        return blockNumber_;
    }

    public static final int CLOSED_TIMESTAMP_FIELD_NUMBER = 2;

    private com.evretor.api.proto.java.Timestamp closedTimestamp_;

    /**
     * <pre>
     * Timestamp that the block was closed
     * </pre>
     *
     * <code>.proto.Timestamp closed_timestamp = 2;</code>
     *
     * @return Whether the closedTimestamp field is set.
     */
    @Override
    public boolean hasClosedTimestamp() {
        // True whenever field 2 was parsed or set, even if the stored Timestamp equals the default
        // instance.
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <pre>
     * Timestamp that the block was closed
     * </pre>
     *
     * <code>.proto.Timestamp closed_timestamp = 2;</code>
     *
     * @return The closedTimestamp.
     */
    @Override
    public com.evretor.api.proto.java.Timestamp getClosedTimestamp() {
        // Never returns null. When unset, this returns the shared default Timestamp, so only
        // hasClosedTimestamp tells "unset" from "set but empty".
        return closedTimestamp_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : closedTimestamp_;
    }

    /**
     * <pre>
     * Timestamp that the block was closed
     * </pre>
     *
     * <code>.proto.Timestamp closed_timestamp = 2;</code>
     */
    @Override
    public com.evretor.api.proto.java.TimestampOrBuilder getClosedTimestampOrBuilder() {
        return closedTimestamp_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : closedTimestamp_;
    }

    public static final int IS_PROOF_SENT_FIELD_NUMBER = 3;

    /**
     * Implicit presence like blockNumber_: false is never written, so an unset flag and an
     * explicit false look the same.
     */
    private boolean isProofSent_ = false;

    /**
     * <pre>
     * Is Proof Sent is true when the block proof has been sent
     * </pre>
     *
     * <code>bool is_proof_sent = 3;</code>
     *
     * @return The isProofSent.
     */
    @Override
    public boolean getIsProofSent() {
        return isProofSent_;
    }

    public static final int IS_ACKNOWLEDGED_FIELD_NUMBER = 4;

    private boolean isAcknowledged_ = false;

    /**
     * <pre>
     * Is Acknowledged is true when the block has been acknowledged
     * </pre>
     *
     * <code>bool is_acknowledged = 4;</code>
     *
     * @return The isAcknowledged.
     */
    @Override
    public boolean getIsAcknowledged() {
        return isAcknowledged_;
    }

    public static final int BLOCK_FIELD_NUMBER = 5;

    private BlockBytes block_;

    /**
     * <pre>
     * The block itself in the format of BlockBytes
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
     *
     * @return Whether the block field is set.
     */
    @Override
    public boolean hasBlock() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <pre>
     * The block itself in the format of BlockBytes
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
     *
     * @return The block.
     */
    @Override
    public BlockBytes getBlock() {
        return block_ == null ? BlockBytes.getDefaultInstance() : block_;
    }

    /**
     * <pre>
     * The block itself in the format of BlockBytes
     * </pre>
     *
     * <code>.com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
     */
    @Override
    public BlockBytesOrBuilder getBlockOrBuilder() {
        return block_ == null ? BlockBytes.getDefaultInstance() : block_;
    }

    public static final int OPENED_TIMESTAMP_FIELD_NUMBER = 6;

    private com.evretor.api.proto.java.Timestamp openedTimestamp_;

    /**
     * <pre>
     * Timestamp that the block was opened
     * </pre>
     *
     * <code>.proto.Timestamp opened_timestamp = 6;</code>
     *
     * @return Whether the openedTimestamp field is set.
     */
    @Override
    public boolean hasOpenedTimestamp() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <pre>
     * Timestamp that the block was opened
     * </pre>
     *
     * <code>.proto.Timestamp opened_timestamp = 6;</code>
     *
     * @return The openedTimestamp.
     */
    @Override
    public com.evretor.api.proto.java.Timestamp getOpenedTimestamp() {
        return openedTimestamp_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : openedTimestamp_;
    }

    /**
     * <pre>
     * Timestamp that the block was opened
     * </pre>
     *
     * <code>.proto.Timestamp opened_timestamp = 6;</code>
     */
    @Override
    public com.evretor.api.proto.java.TimestampOrBuilder getOpenedTimestampOrBuilder() {
        return openedTimestamp_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : openedTimestamp_;
    }

    public static final int BLOCK_PERIOD_MILLIS_FIELD_NUMBER = 7;

    /**
     * The Int64Value wrapper gives this field explicit presence. An explicitly set period of 0 ms
     * is kept and serialized, unlike a block number of 0.
     */
    private com.google.protobuf.Int64Value blockPeriodMillis_;

    /**
     * <pre>
     * Block Period Millis is the period of time that the block was open in milliseconds
     * </pre>
     *
     * <code>.google.protobuf.Int64Value block_period_millis = 7;</code>
     *
     * @return Whether the blockPeriodMillis field is set.
     */
    @Override
    public boolean hasBlockPeriodMillis() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * <pre>
     * Block Period Millis is the period of time that the block was open in milliseconds
     * </pre>
     *
     * <code>.google.protobuf.Int64Value block_period_millis = 7;</code>
     *
     * @return The blockPeriodMillis.
     */
    @Override
    public com.google.protobuf.Int64Value getBlockPeriodMillis() {
        return blockPeriodMillis_ == null ? com.google.protobuf.Int64Value.getDefaultInstance() : blockPeriodMillis_;
    }

    /**
     * <pre>
     * Block Period Millis is the period of time that the block was open in milliseconds
     * </pre>
     *
     * <code>.google.protobuf.Int64Value block_period_millis = 7;</code>
     */
    @Override
    public com.google.protobuf.Int64ValueOrBuilder getBlockPeriodMillisOrBuilder() {
        return blockPeriodMillis_ == null ? com.google.protobuf.Int64Value.getDefaultInstance() : blockPeriodMillis_;
    }

    /**
     * Tri-state cache: -1 not yet computed, 0 false, 1 true. With no required fields, the check
     * always settles on true.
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
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
        // Scalars are written only when non-default, and fields go out in ascending field-number
        // order. These conditions must stay identical to those in getSerializedSize.
        if (blockNumber_ != 0L) {
            // Example: block number 300 is written as tag byte 0x08 followed by the varint bytes
            // 0xAC 0x02, 3 bytes in all.
            output.writeInt64(1, blockNumber_);
        }
        // Depends only on the presence bit. A present but empty Timestamp still costs a tag byte
        // plus a zero length byte.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(2, getClosedTimestamp());
        }
        if (isProofSent_ != false) {
            output.writeBool(3, isProofSent_);
        }
        if (isAcknowledged_ != false) {
            output.writeBool(4, isAcknowledged_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(5, getBlock());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeMessage(6, getOpenedTimestamp());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            output.writeMessage(7, getBlockPeriodMillis());
        }
        // Unknown fields kept from parsing are re-emitted last, so fields this schema does not
        // know survive a parse and write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means "not yet computed". The cache stays valid because the message is not modified
        // after construction.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // These conditions mirror writeTo exactly. If they drift apart, the length prefix an
        // enclosing message writes no longer matches the bytes actually written.
        if (blockNumber_ != 0L) {
            // Example: computeInt64Size(1, 300) is 3 (1 tag byte plus 2 varint bytes). A negative
            // number always takes 11 bytes, because int64 is sign-extended to a 10-byte varint.
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(1, blockNumber_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getClosedTimestamp());
        }
        if (isProofSent_ != false) {
            // A true flag costs 2 bytes (tag plus one value byte); a false flag costs nothing.
            size += com.google.protobuf.CodedOutputStream.computeBoolSize(3, isProofSent_);
        }
        if (isAcknowledged_ != false) {
            size += com.google.protobuf.CodedOutputStream.computeBoolSize(4, isAcknowledged_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getBlock());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, getOpenedTimestamp());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, getBlockPeriodMillis());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of any other type are left to the base-class comparison.
        if (!(obj instanceof BufferedBlock)) {
            return super.equals(obj);
        }
        BufferedBlock other = (BufferedBlock) obj;

        // Scalars are always compared by value. Message fields must first agree on presence, so an
        // unset timestamp and an explicitly set empty one are unequal even though their getters
        // return equal values.
        if (getBlockNumber() != other.getBlockNumber()) return false;
        if (hasClosedTimestamp() != other.hasClosedTimestamp()) return false;
        if (hasClosedTimestamp()) {
            if (!getClosedTimestamp().equals(other.getClosedTimestamp())) return false;
        }
        if (getIsProofSent() != other.getIsProofSent()) return false;
        if (getIsAcknowledged() != other.getIsAcknowledged()) return false;
        if (hasBlock() != other.hasBlock()) return false;
        if (hasBlock()) {
            if (!getBlock().equals(other.getBlock())) return false;
        }
        if (hasOpenedTimestamp() != other.hasOpenedTimestamp()) return false;
        if (hasOpenedTimestamp()) {
            if (!getOpenedTimestamp().equals(other.getOpenedTimestamp())) return false;
        }
        if (hasBlockPeriodMillis() != other.hasBlockPeriodMillis()) return false;
        if (hasBlockPeriodMillis()) {
            if (!getBlockPeriodMillis().equals(other.getBlockPeriodMillis())) return false;
        }
        // Unknown fields take part: two messages that differ only in unrecognised fields are not
        // equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means "not yet computed". A hash that really is 0 is recomputed on every call, which
        // still gives the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Seeding with the descriptor hash keeps messages of other types with the same field
        // values apart.
        hash = (19 * hash) + getDescriptor().hashCode();
        // Each field mixes in its field number (×37) and then its value (×53). Scalars always
        // contribute; message fields contribute only when present, matching equals.
        hash = (37 * hash) + BLOCK_NUMBER_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(getBlockNumber());
        if (hasClosedTimestamp()) {
            hash = (37 * hash) + CLOSED_TIMESTAMP_FIELD_NUMBER;
            hash = (53 * hash) + getClosedTimestamp().hashCode();
        }
        hash = (37 * hash) + IS_PROOF_SENT_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(getIsProofSent());
        hash = (37 * hash) + IS_ACKNOWLEDGED_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(getIsAcknowledged());
        if (hasBlock()) {
            hash = (37 * hash) + BLOCK_FIELD_NUMBER;
            hash = (53 * hash) + getBlock().hashCode();
        }
        if (hasOpenedTimestamp()) {
            hash = (37 * hash) + OPENED_TIMESTAMP_FIELD_NUMBER;
            hash = (53 * hash) + getOpenedTimestamp().hashCode();
        }
        if (hasBlockPeriodMillis()) {
            hash = (37 * hash) + BLOCK_PERIOD_MILLIS_FIELD_NUMBER;
            hash = (53 * hash) + getBlockPeriodMillis().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload goes through PARSER, which returns what was read without an
     * initialization check. The in-memory inputs (ByteBuffer, ByteString, byte[]) can only fail
     * with InvalidProtocolBufferException.
     */
    public static BufferedBlock parseFrom(java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BufferedBlock parseFrom(java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BufferedBlock parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BufferedBlock parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BufferedBlock parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BufferedBlock parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream-based overloads report read failures as plain IOException rather than wrapping them.
     */
    public static BufferedBlock parseFrom(java.io.InputStream input) throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static BufferedBlock parseFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes. Per the protobuf contract,
     * this returns null if the stream is already at end of input.
     */
    public static BufferedBlock parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static BufferedBlock parseDelimitedFrom(java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static BufferedBlock parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static BufferedBlock parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Equivalent to a fresh Builder, because toBuilder on the default instance skips merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(BufferedBlock prototype) {
        // Merge semantics apply: prototype scalars at 0 or false are not copied. Starting from an
        // empty builder, the result still equals the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so a blank builder is returned directly.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
        // A builder created with a parent reports its changes to that parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * <p>
     * The collected block representation.
     * </p>
     *
     * Protobuf type {@code com.evnovia.hapi.block.internal.BufferedBlock}
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements BufferedBlockOrBuilder {

        /**
         * The builder tracks one presence bit per field: 0x01 block number, 0x02 closed timestamp,
         * 0x04 proof sent, 0x08 acknowledged, 0x10 block, 0x20 opened timestamp, 0x40 block
         * period. Each message field's value lives either in its plain field or, once a nested
         * builder exists, in that SingleFieldBuilder, never in both.
         */
        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return BlockBuffer.internal_static_com_evnovia_hapi_block_internal_BufferedBlock_descriptor;
        }

        @Override
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return BlockBuffer.internal_static_com_evnovia_hapi_block_internal_BufferedBlock_fieldAccessorTable.ensureFieldAccessorsInitialized(BufferedBlock.class, Builder.class);
        }

        // Construct using com.evnovia.hapi.block.internal.protoc.BufferedBlock.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(com.google.protobuf.AbstractMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the library flag alwaysUseFieldBuilders is on, all nested builders are created
            // eagerly. Otherwise each is created on first need.
            if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                internalGetClosedTimestampFieldBuilder();
                internalGetBlockFieldBuilder();
                internalGetOpenedTimestampFieldBuilder();
                internalGetBlockPeriodMillisFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets every presence bit and value. Disposing nested builders detaches them from
            // this builder, so edits made through old references no longer reach it.
            super.clear();
            bitField0_ = 0;
            blockNumber_ = 0L;
            closedTimestamp_ = null;
            if (closedTimestampBuilder_ != null) {
                closedTimestampBuilder_.dispose();
                closedTimestampBuilder_ = null;
            }
            isProofSent_ = false;
            isAcknowledged_ = false;
            block_ = null;
            if (blockBuilder_ != null) {
                blockBuilder_.dispose();
                blockBuilder_ = null;
            }
            openedTimestamp_ = null;
            if (openedTimestampBuilder_ != null) {
                openedTimestampBuilder_.dispose();
                openedTimestampBuilder_ = null;
            }
            blockPeriodMillis_ = null;
            if (blockPeriodMillisBuilder_ != null) {
                blockPeriodMillisBuilder_.dispose();
                blockPeriodMillisBuilder_ = null;
            }
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            return BlockBuffer.internal_static_com_evnovia_hapi_block_internal_BufferedBlock_descriptor;
        }

        @Override
        public BufferedBlock getDefaultInstanceForType() {
            return BufferedBlock.getDefaultInstance();
        }

        @Override
        public BufferedBlock build() {
            BufferedBlock result = buildPartial();
            // This never throws here, because isInitialized is always true for this type.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public BufferedBlock buildPartial() {
            BufferedBlock result = new BufferedBlock(this);
            // With no bit set, the result keeps every default and the copy step is skipped.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Resets the change tracking a parent builder relies on.
            onBuilt();
            return result;
        }

        private void buildPartial0(BufferedBlock result) {
            // Builder bits are translated into the message's smaller layout: 0x02→0x01, 0x10→0x02,
            // 0x20→0x04, 0x40→0x08. Example: builder bits 0x13 (block number, closed timestamp,
            // block) give message bits 0x03.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // Scalars are copied only when their builder bit is set. Otherwise the result
                // keeps 0 or false.
                result.blockNumber_ = blockNumber_;
            }
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // Once a nested builder exists, it holds the current value, so the plain field is
                // ignored.
                result.closedTimestamp_ = closedTimestampBuilder_ == null ? closedTimestamp_ : closedTimestampBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.isProofSent_ = isProofSent_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.isAcknowledged_ = isAcknowledged_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.block_ = blockBuilder_ == null ? block_ : blockBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.openedTimestamp_ = openedTimestampBuilder_ == null ? openedTimestamp_ : openedTimestampBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.blockPeriodMillis_ = blockPeriodMillisBuilder_ == null ? blockPeriodMillis_ : blockPeriodMillisBuilder_.build();
                to_bitField0_ |= 0x00000008;
            }
            // ORed in. The result's bits start at 0, so this equals an assignment.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // Messages of any other type go through the base class's reflective merge.
            if (other instanceof BufferedBlock) {
                return mergeFrom((BufferedBlock) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(BufferedBlock other) {
            // An identity check against the shared default instance skips the work. A separate
            // empty instance gives the same result by going through the field checks.
            if (other == BufferedBlock.getDefaultInstance()) return this;
            // Only non-default scalars overwrite, so a merge can never reset a block number to 0
            // or a flag to false.
            if (other.getBlockNumber() != 0L) {
                setBlockNumber(other.getBlockNumber());
            }
            if (other.hasClosedTimestamp()) {
                // Message fields are merged field by field rather than replaced.
                mergeClosedTimestamp(other.getClosedTimestamp());
            }
            if (other.getIsProofSent() != false) {
                setIsProofSent(other.getIsProofSent());
            }
            if (other.getIsAcknowledged() != false) {
                setIsAcknowledged(other.getIsAcknowledged());
            }
            if (other.hasBlock()) {
                mergeBlock(other.getBlock());
            }
            if (other.hasOpenedTimestamp()) {
                mergeOpenedTimestamp(other.getOpenedTimestamp());
            }
            if (other.hasBlockPeriodMillis()) {
                mergeBlockPeriodMillis(other.getBlockPeriodMillis());
            }
            // Unknown fields from the other message are merged into this builder's unknown fields.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
            // A null registry is rejected before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Tag = (field number << 3) | wire type. 8 is field 1 varint, 18 field 2
                    // length-delimited, 24 and 32 fields 3 and 4 varint, 42, 50 and 58 fields 5 to
                    // 7 length-delimited. Tag 0 means end of input.
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            {
                                // If the field appears more than once, the last value read wins.
                                blockNumber_ = input.readInt64();
                                bitField0_ |= 0x00000001;
                                break;
                            }
                        // case 8
                        case 18:
                            {
                                // Reads into the nested builder, so a repeated occurrence merges
                                // into the earlier content instead of replacing it. This also
                                // switches the field into builder mode.
                                input.readMessage(internalGetClosedTimestampFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 0x00000002;
                                break;
                            }
                        // case 18
                        case 24:
                            {
                                isProofSent_ = input.readBool();
                                bitField0_ |= 0x00000004;
                                break;
                            }
                        // case 24
                        case 32:
                            {
                                isAcknowledged_ = input.readBool();
                                bitField0_ |= 0x00000008;
                                break;
                            }
                        // case 32
                        case 42:
                            {
                                input.readMessage(internalGetBlockFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 0x00000010;
                                break;
                            }
                        // case 42
                        case 50:
                            {
                                input.readMessage(internalGetOpenedTimestampFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 0x00000020;
                                break;
                            }
                        // case 50
                        case 58:
                            {
                                input.readMessage(internalGetBlockPeriodMillisFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 0x00000040;
                                break;
                            }
                        // case 58
                        default:
                            {
                                // Unrecognised tags are kept as unknown fields, including a known
                                // field number arriving with an unexpected wire type. A false
                                // return (an end-group tag) stops the loop.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // If the parse error wraps an underlying IOException, that exception is rethrown
                // instead.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so parent builders learn about fields merged before the
                // error.
                onChanged();
            }
            return this;
        }

        private int bitField0_;

        private long blockNumber_;

        /**
         * <pre>
         * Block Number is the HAPI block number of the block
         * </pre>
         *
         * <code>int64 block_number = 1;</code>
         *
         * @return The blockNumber.
         */
        @Override
        public long getBlockNumber() {
            return blockNumber_;
        }

        /**
         * <pre>
         * Block Number is the HAPI block number of the block
         * </pre>
         *
         * <code>int64 block_number = 1;</code>
         *
         * @param value The blockNumber to set.
         * @return This builder for chaining.
         */
        public Builder setBlockNumber(long value) {
            blockNumber_ = value;
            // The bit is set even for 0; it decides whether buildPartial0 copies the value, not
            // whether the value is written.
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Block Number is the HAPI block number of the block
         * </pre>
         *
         * <code>int64 block_number = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBlockNumber() {
            bitField0_ = (bitField0_ & ~0x00000001);
            blockNumber_ = 0L;
            onChanged();
            return this;
        }

        private com.evretor.api.proto.java.Timestamp closedTimestamp_;

        private com.google.protobuf.SingleFieldBuilder<com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder> closedTimestampBuilder_;

        /**
         * <pre>
         * Timestamp that the block was closed
         * </pre>
         *
         * <code>.proto.Timestamp closed_timestamp = 2;</code>
         *
         * @return Whether the closedTimestamp field is set.
         */
        public boolean hasClosedTimestamp() {
            // Builder bit 0x02 maps to message bit 0x01.
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <pre>
         * Timestamp that the block was closed
         * </pre>
         *
         * <code>.proto.Timestamp closed_timestamp = 2;</code>
         *
         * @return The closedTimestamp.
         */
        public com.evretor.api.proto.java.Timestamp getClosedTimestamp() {
            // Once a nested builder exists, it is the authority for the current value.
            if (closedTimestampBuilder_ == null) {
                return closedTimestamp_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : closedTimestamp_;
            } else {
                return closedTimestampBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * Timestamp that the block was closed
         * </pre>
         *
         * <code>.proto.Timestamp closed_timestamp = 2;</code>
         */
        public Builder setClosedTimestamp(com.evretor.api.proto.java.Timestamp value) {
            if (closedTimestampBuilder_ == null) {
                // Null is rejected explicitly only while no nested builder exists. Otherwise the
                // value goes to SingleFieldBuilder.setMessage.
                if (value == null) {
                    throw new NullPointerException();
                }
                closedTimestamp_ = value;
            } else {
                closedTimestampBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Timestamp that the block was closed
         * </pre>
         *
         * <code>.proto.Timestamp closed_timestamp = 2;</code>
         */
        public Builder setClosedTimestamp(com.evretor.api.proto.java.Timestamp.Builder builderForValue) {
            if (closedTimestampBuilder_ == null) {
                // The passed builder is built now; later changes to it are not reflected here.
                closedTimestamp_ = builderForValue.build();
            } else {
                closedTimestampBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Timestamp that the block was closed
         * </pre>
         *
         * <code>.proto.Timestamp closed_timestamp = 2;</code>
         */
        public Builder mergeClosedTimestamp(com.evretor.api.proto.java.Timestamp value) {
            if (closedTimestampBuilder_ == null) {
                // Merges field by field only when a non-default value is already present.
                // Otherwise the incoming message is stored by reference as the new value.
                if (((bitField0_ & 0x00000002) != 0) && closedTimestamp_ != null && closedTimestamp_ != com.evretor.api.proto.java.Timestamp.getDefaultInstance()) {
                    getClosedTimestampBuilder().mergeFrom(value);
                } else {
                    closedTimestamp_ = value;
                }
            } else {
                closedTimestampBuilder_.mergeFrom(value);
            }
            if (closedTimestamp_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * Timestamp that the block was closed
         * </pre>
         *
         * <code>.proto.Timestamp closed_timestamp = 2;</code>
         */
        public Builder clearClosedTimestamp() {
            bitField0_ = (bitField0_ & ~0x00000002);
            closedTimestamp_ = null;
            if (closedTimestampBuilder_ != null) {
                closedTimestampBuilder_.dispose();
                closedTimestampBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Timestamp that the block was closed
         * </pre>
         *
         * <code>.proto.Timestamp closed_timestamp = 2;</code>
         */
        public com.evretor.api.proto.java.Timestamp.Builder getClosedTimestampBuilder() {
            // Marks the field present before handing out the builder. Calling this alone makes the
            // field present and serialized, even if nothing is set on the returned builder.
            bitField0_ |= 0x00000002;
            onChanged();
            return internalGetClosedTimestampFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * Timestamp that the block was closed
         * </pre>
         *
         * <code>.proto.Timestamp closed_timestamp = 2;</code>
         */
        public com.evretor.api.proto.java.TimestampOrBuilder getClosedTimestampOrBuilder() {
            // With a nested builder, this returns a live view that reflects later edits.
            if (closedTimestampBuilder_ != null) {
                return closedTimestampBuilder_.getMessageOrBuilder();
            } else {
                return closedTimestamp_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : closedTimestamp_;
            }
        }

        /**
         * <pre>
         * Timestamp that the block was closed
         * </pre>
         *
         * <code>.proto.Timestamp closed_timestamp = 2;</code>
         */
        private com.google.protobuf.SingleFieldBuilder<com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder> internalGetClosedTimestampFieldBuilder() {
            if (closedTimestampBuilder_ == null) {
                // Switches the field to builder mode. The current value, or the default, seeds the
                // nested builder, and the plain field is cleared so the value lives in one place
                // only. The parent link routes nested edits back to this builder.
                closedTimestampBuilder_ = new com.google.protobuf.SingleFieldBuilder<com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder>(getClosedTimestamp(), getParentForChildren(), isClean());
                closedTimestamp_ = null;
            }
            return closedTimestampBuilder_;
        }

        private boolean isProofSent_;

        /**
         * <pre>
         * Is Proof Sent is true when the block proof has been sent
         * </pre>
         *
         * <code>bool is_proof_sent = 3;</code>
         *
         * @return The isProofSent.
         */
        @Override
        public boolean getIsProofSent() {
            return isProofSent_;
        }

        /**
         * <pre>
         * Is Proof Sent is true when the block proof has been sent
         * </pre>
         *
         * <code>bool is_proof_sent = 3;</code>
         *
         * @param value The isProofSent to set.
         * @return This builder for chaining.
         */
        public Builder setIsProofSent(boolean value) {
            isProofSent_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Is Proof Sent is true when the block proof has been sent
         * </pre>
         *
         * <code>bool is_proof_sent = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsProofSent() {
            bitField0_ = (bitField0_ & ~0x00000004);
            isProofSent_ = false;
            onChanged();
            return this;
        }

        private boolean isAcknowledged_;

        /**
         * <pre>
         * Is Acknowledged is true when the block has been acknowledged
         * </pre>
         *
         * <code>bool is_acknowledged = 4;</code>
         *
         * @return The isAcknowledged.
         */
        @Override
        public boolean getIsAcknowledged() {
            return isAcknowledged_;
        }

        /**
         * <pre>
         * Is Acknowledged is true when the block has been acknowledged
         * </pre>
         *
         * <code>bool is_acknowledged = 4;</code>
         *
         * @param value The isAcknowledged to set.
         * @return This builder for chaining.
         */
        public Builder setIsAcknowledged(boolean value) {
            isAcknowledged_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Is Acknowledged is true when the block has been acknowledged
         * </pre>
         *
         * <code>bool is_acknowledged = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsAcknowledged() {
            bitField0_ = (bitField0_ & ~0x00000008);
            isAcknowledged_ = false;
            onChanged();
            return this;
        }

        private BlockBytes block_;

        private com.google.protobuf.SingleFieldBuilder<BlockBytes, BlockBytes.Builder, BlockBytesOrBuilder> blockBuilder_;

        /**
         * <pre>
         * The block itself in the format of BlockBytes
         * </pre>
         *
         * <code>.com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
         *
         * @return Whether the block field is set.
         */
        public boolean hasBlock() {
            // Builder bit 0x10 maps to message bit 0x02.
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * <pre>
         * The block itself in the format of BlockBytes
         * </pre>
         *
         * <code>.com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
         *
         * @return The block.
         */
        public BlockBytes getBlock() {
            if (blockBuilder_ == null) {
                return block_ == null ? BlockBytes.getDefaultInstance() : block_;
            } else {
                return blockBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * The block itself in the format of BlockBytes
         * </pre>
         *
         * <code>.com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
         */
        public Builder setBlock(BlockBytes value) {
            if (blockBuilder_ == null) {
                // Null is rejected explicitly only while no nested builder exists.
                if (value == null) {
                    throw new NullPointerException();
                }
                block_ = value;
            } else {
                blockBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * The block itself in the format of BlockBytes
         * </pre>
         *
         * <code>.com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
         */
        public Builder setBlock(BlockBytes.Builder builderForValue) {
            if (blockBuilder_ == null) {
                // The passed builder is built now; later changes to it are not reflected here.
                block_ = builderForValue.build();
            } else {
                blockBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * The block itself in the format of BlockBytes
         * </pre>
         *
         * <code>.com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
         */
        public Builder mergeBlock(BlockBytes value) {
            if (blockBuilder_ == null) {
                // Same rule as for the closed timestamp: field-wise merge only into an already
                // present, non-default value, otherwise the incoming value is stored.
                if (((bitField0_ & 0x00000010) != 0) && block_ != null && block_ != BlockBytes.getDefaultInstance()) {
                    getBlockBuilder().mergeFrom(value);
                } else {
                    block_ = value;
                }
            } else {
                blockBuilder_.mergeFrom(value);
            }
            if (block_ != null) {
                bitField0_ |= 0x00000010;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * The block itself in the format of BlockBytes
         * </pre>
         *
         * <code>.com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
         */
        public Builder clearBlock() {
            bitField0_ = (bitField0_ & ~0x00000010);
            block_ = null;
            if (blockBuilder_ != null) {
                blockBuilder_.dispose();
                blockBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <pre>
         * The block itself in the format of BlockBytes
         * </pre>
         *
         * <code>.com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
         */
        public BlockBytes.Builder getBlockBuilder() {
            // Marks the block present even if the returned builder is never touched.
            bitField0_ |= 0x00000010;
            onChanged();
            return internalGetBlockFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * The block itself in the format of BlockBytes
         * </pre>
         *
         * <code>.com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
         */
        public BlockBytesOrBuilder getBlockOrBuilder() {
            if (blockBuilder_ != null) {
                return blockBuilder_.getMessageOrBuilder();
            } else {
                return block_ == null ? BlockBytes.getDefaultInstance() : block_;
            }
        }

        /**
         * <pre>
         * The block itself in the format of BlockBytes
         * </pre>
         *
         * <code>.com.evnovia.hapi.block.internal.BlockBytes block = 5;</code>
         */
        private com.google.protobuf.SingleFieldBuilder<BlockBytes, BlockBytes.Builder, BlockBytesOrBuilder> internalGetBlockFieldBuilder() {
            if (blockBuilder_ == null) {
                // Switches the block to builder mode and clears the plain field, so the value
                // lives in one place only.
                blockBuilder_ = new com.google.protobuf.SingleFieldBuilder<BlockBytes, BlockBytes.Builder, BlockBytesOrBuilder>(getBlock(), getParentForChildren(), isClean());
                block_ = null;
            }
            return blockBuilder_;
        }

        private com.evretor.api.proto.java.Timestamp openedTimestamp_;

        private com.google.protobuf.SingleFieldBuilder<com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder> openedTimestampBuilder_;

        /**
         * <pre>
         * Timestamp that the block was opened
         * </pre>
         *
         * <code>.proto.Timestamp opened_timestamp = 6;</code>
         *
         * @return Whether the openedTimestamp field is set.
         */
        public boolean hasOpenedTimestamp() {
            // Builder bit 0x20 maps to message bit 0x04.
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * <pre>
         * Timestamp that the block was opened
         * </pre>
         *
         * <code>.proto.Timestamp opened_timestamp = 6;</code>
         *
         * @return The openedTimestamp.
         */
        public com.evretor.api.proto.java.Timestamp getOpenedTimestamp() {
            if (openedTimestampBuilder_ == null) {
                return openedTimestamp_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : openedTimestamp_;
            } else {
                return openedTimestampBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * Timestamp that the block was opened
         * </pre>
         *
         * <code>.proto.Timestamp opened_timestamp = 6;</code>
         */
        public Builder setOpenedTimestamp(com.evretor.api.proto.java.Timestamp value) {
            if (openedTimestampBuilder_ == null) {
                // Null is rejected explicitly only while no nested builder exists.
                if (value == null) {
                    throw new NullPointerException();
                }
                openedTimestamp_ = value;
            } else {
                openedTimestampBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Timestamp that the block was opened
         * </pre>
         *
         * <code>.proto.Timestamp opened_timestamp = 6;</code>
         */
        public Builder setOpenedTimestamp(com.evretor.api.proto.java.Timestamp.Builder builderForValue) {
            if (openedTimestampBuilder_ == null) {
                openedTimestamp_ = builderForValue.build();
            } else {
                openedTimestampBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Timestamp that the block was opened
         * </pre>
         *
         * <code>.proto.Timestamp opened_timestamp = 6;</code>
         */
        public Builder mergeOpenedTimestamp(com.evretor.api.proto.java.Timestamp value) {
            if (openedTimestampBuilder_ == null) {
                // Field-wise merge only into an already present, non-default value; otherwise the
                // incoming value is stored.
                if (((bitField0_ & 0x00000020) != 0) && openedTimestamp_ != null && openedTimestamp_ != com.evretor.api.proto.java.Timestamp.getDefaultInstance()) {
                    getOpenedTimestampBuilder().mergeFrom(value);
                } else {
                    openedTimestamp_ = value;
                }
            } else {
                openedTimestampBuilder_.mergeFrom(value);
            }
            if (openedTimestamp_ != null) {
                bitField0_ |= 0x00000020;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * Timestamp that the block was opened
         * </pre>
         *
         * <code>.proto.Timestamp opened_timestamp = 6;</code>
         */
        public Builder clearOpenedTimestamp() {
            bitField0_ = (bitField0_ & ~0x00000020);
            openedTimestamp_ = null;
            if (openedTimestampBuilder_ != null) {
                openedTimestampBuilder_.dispose();
                openedTimestampBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Timestamp that the block was opened
         * </pre>
         *
         * <code>.proto.Timestamp opened_timestamp = 6;</code>
         */
        public com.evretor.api.proto.java.Timestamp.Builder getOpenedTimestampBuilder() {
            // Marks the opened timestamp present even if the returned builder is never touched.
            bitField0_ |= 0x00000020;
            onChanged();
            return internalGetOpenedTimestampFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * Timestamp that the block was opened
         * </pre>
         *
         * <code>.proto.Timestamp opened_timestamp = 6;</code>
         */
        public com.evretor.api.proto.java.TimestampOrBuilder getOpenedTimestampOrBuilder() {
            if (openedTimestampBuilder_ != null) {
                return openedTimestampBuilder_.getMessageOrBuilder();
            } else {
                return openedTimestamp_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : openedTimestamp_;
            }
        }

        /**
         * <pre>
         * Timestamp that the block was opened
         * </pre>
         *
         * <code>.proto.Timestamp opened_timestamp = 6;</code>
         */
        private com.google.protobuf.SingleFieldBuilder<com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder> internalGetOpenedTimestampFieldBuilder() {
            if (openedTimestampBuilder_ == null) {
                // Switches to builder mode and clears the plain field, so the value lives in one
                // place only.
                openedTimestampBuilder_ = new com.google.protobuf.SingleFieldBuilder<com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder>(getOpenedTimestamp(), getParentForChildren(), isClean());
                openedTimestamp_ = null;
            }
            return openedTimestampBuilder_;
        }

        private com.google.protobuf.Int64Value blockPeriodMillis_;

        private com.google.protobuf.SingleFieldBuilder<com.google.protobuf.Int64Value, com.google.protobuf.Int64Value.Builder, com.google.protobuf.Int64ValueOrBuilder> blockPeriodMillisBuilder_;

        /**
         * <pre>
         * Block Period Millis is the period of time that the block was open in milliseconds
         * </pre>
         *
         * <code>.google.protobuf.Int64Value block_period_millis = 7;</code>
         *
         * @return Whether the blockPeriodMillis field is set.
         */
        public boolean hasBlockPeriodMillis() {
            // Builder bit 0x40 maps to message bit 0x08.
            return ((bitField0_ & 0x00000040) != 0);
        }

        /**
         * <pre>
         * Block Period Millis is the period of time that the block was open in milliseconds
         * </pre>
         *
         * <code>.google.protobuf.Int64Value block_period_millis = 7;</code>
         *
         * @return The blockPeriodMillis.
         */
        public com.google.protobuf.Int64Value getBlockPeriodMillis() {
            if (blockPeriodMillisBuilder_ == null) {
                return blockPeriodMillis_ == null ? com.google.protobuf.Int64Value.getDefaultInstance() : blockPeriodMillis_;
            } else {
                return blockPeriodMillisBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * Block Period Millis is the period of time that the block was open in milliseconds
         * </pre>
         *
         * <code>.google.protobuf.Int64Value block_period_millis = 7;</code>
         */
        public Builder setBlockPeriodMillis(com.google.protobuf.Int64Value value) {
            if (blockPeriodMillisBuilder_ == null) {
                // Null is rejected explicitly only while no nested builder exists.
                if (value == null) {
                    throw new NullPointerException();
                }
                blockPeriodMillis_ = value;
            } else {
                blockPeriodMillisBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Block Period Millis is the period of time that the block was open in milliseconds
         * </pre>
         *
         * <code>.google.protobuf.Int64Value block_period_millis = 7;</code>
         */
        public Builder setBlockPeriodMillis(com.google.protobuf.Int64Value.Builder builderForValue) {
            if (blockPeriodMillisBuilder_ == null) {
                blockPeriodMillis_ = builderForValue.build();
            } else {
                blockPeriodMillisBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Block Period Millis is the period of time that the block was open in milliseconds
         * </pre>
         *
         * <code>.google.protobuf.Int64Value block_period_millis = 7;</code>
         */
        public Builder mergeBlockPeriodMillis(com.google.protobuf.Int64Value value) {
            if (blockPeriodMillisBuilder_ == null) {
                // Field-wise merge only into an already present, non-default value. Otherwise the
                // incoming wrapper is stored, including one holding 0.
                if (((bitField0_ & 0x00000040) != 0) && blockPeriodMillis_ != null && blockPeriodMillis_ != com.google.protobuf.Int64Value.getDefaultInstance()) {
                    getBlockPeriodMillisBuilder().mergeFrom(value);
                } else {
                    blockPeriodMillis_ = value;
                }
            } else {
                blockPeriodMillisBuilder_.mergeFrom(value);
            }
            if (blockPeriodMillis_ != null) {
                bitField0_ |= 0x00000040;
                onChanged();
            }
            return this;
        }

        /**
         * <pre>
         * Block Period Millis is the period of time that the block was open in milliseconds
         * </pre>
         *
         * <code>.google.protobuf.Int64Value block_period_millis = 7;</code>
         */
        public Builder clearBlockPeriodMillis() {
            bitField0_ = (bitField0_ & ~0x00000040);
            blockPeriodMillis_ = null;
            if (blockPeriodMillisBuilder_ != null) {
                blockPeriodMillisBuilder_.dispose();
                blockPeriodMillisBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Block Period Millis is the period of time that the block was open in milliseconds
         * </pre>
         *
         * <code>.google.protobuf.Int64Value block_period_millis = 7;</code>
         */
        public com.google.protobuf.Int64Value.Builder getBlockPeriodMillisBuilder() {
            // Marks the period present even if the returned builder is never touched. An untouched
            // wrapper then serializes as an explicit 0.
            bitField0_ |= 0x00000040;
            onChanged();
            return internalGetBlockPeriodMillisFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * Block Period Millis is the period of time that the block was open in milliseconds
         * </pre>
         *
         * <code>.google.protobuf.Int64Value block_period_millis = 7;</code>
         */
        public com.google.protobuf.Int64ValueOrBuilder getBlockPeriodMillisOrBuilder() {
            if (blockPeriodMillisBuilder_ != null) {
                return blockPeriodMillisBuilder_.getMessageOrBuilder();
            } else {
                return blockPeriodMillis_ == null ? com.google.protobuf.Int64Value.getDefaultInstance() : blockPeriodMillis_;
            }
        }

        /**
         * <pre>
         * Block Period Millis is the period of time that the block was open in milliseconds
         * </pre>
         *
         * <code>.google.protobuf.Int64Value block_period_millis = 7;</code>
         */
        private com.google.protobuf.SingleFieldBuilder<com.google.protobuf.Int64Value, com.google.protobuf.Int64Value.Builder, com.google.protobuf.Int64ValueOrBuilder> internalGetBlockPeriodMillisFieldBuilder() {
            if (blockPeriodMillisBuilder_ == null) {
                // Switches to builder mode and clears the plain field, so the value lives in one
                // place only.
                blockPeriodMillisBuilder_ = new com.google.protobuf.SingleFieldBuilder<com.google.protobuf.Int64Value, com.google.protobuf.Int64Value.Builder, com.google.protobuf.Int64ValueOrBuilder>(getBlockPeriodMillis(), getParentForChildren(), isClean());
                blockPeriodMillis_ = null;
            }
            return blockPeriodMillisBuilder_;
        }
    }

    /**
     * Shared empty instance. toBuilder and mergeFrom compare against it by identity.
     */
    private static final BufferedBlock DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new BufferedBlock();
    }

    public static BufferedBlock getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<BufferedBlock> PARSER = new com.google.protobuf.AbstractParser<BufferedBlock>() {

        @Override
        public BufferedBlock parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
            // Parses into a fresh builder and never checks initialization, so any readable input
            // yields a message.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // The partially read message is attached so callers can inspect what was decoded
                // before the error.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                // Converted so every failure surfaces as InvalidProtocolBufferException with the
                // partial message.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                // Other read failures are wrapped the same way, again carrying the partial
                // message.
                throw new com.google.protobuf.InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    public static com.google.protobuf.Parser<BufferedBlock> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<BufferedBlock> getParserForType() {
        return PARSER;
    }

    @Override
    public BufferedBlock getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
