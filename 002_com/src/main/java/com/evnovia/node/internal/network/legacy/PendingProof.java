/*
 * Holds one read-only record for a block awaiting proof and converts it to and from the protocol
 * buffers wire format. The record has a block number, three byte hashes, an optional Timestamp
 * message and an ordered list of MerkleSiblingHash entries. Messages come either from PARSER,
 * which feeds bytes into a fresh Builder through its stream mergeFrom and then calls buildPartial,
 * or from callers who fill a Builder through its setters and call build. The Builder records which
 * fields were set in its own bit mask and can switch the timestamp and the list to nested field
 * builders on request. Writing, size, equality and hashing all skip scalars at zero, empty hashes
 * and an absent timestamp, and size and hash are cached after the first call.
 */
package com.evnovia.node.internal.network.legacy;

/**
 * <p>
 * The pending proof of a single block.
 * </p><p>
 * A pending proof will contain the
 * - block number of the pending block
 * - block hash of the pending block
 * - start of block state root hash
 * - previous block hash
 * - the block timestamp
 * - sibling hashes from the previous block root
 * </p>
 */
public final class PendingProof extends com.google.protobuf.GeneratedMessage
        implements
        // @@protoc_insertion_point(message_implements:com.evnovia.node.internal.network.PendingProof)
        PendingProofOrBuilder {
    private static final long serialVersionUID = 0L;

    static {
        // Runs once at class load, before any instance exists. The protobuf runtime compares
        // itself with version 4.34.0 and throws if it cannot support this class, so a library
        // mismatch shows up at first use rather than as odd parse results later.
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
                com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 34,
                /* patch= */ 0,
                /* suffix= */ "",
                "PendingProof");
    }

    // Use PendingProof.newBuilder() to construct.
    private PendingProof(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        // The superclass constructor takes the builder's unknown fields. The declared fields still
        // hold their initializer defaults here and are filled afterwards by Builder.buildPartial.
        super(builder);
    }

    /**
     * Only reached through DEFAULT_INSTANCE, since the constructor is private and called once in
     * this class. The list field has no initializer, so without the last assignment the default
     * instance's list would be null and getSiblingHashesFromPrevBlockRootCount, writeTo and
     * hashCode would throw on it.
     */
    private PendingProof() {
        blockHash_ = com.google.protobuf.ByteString.EMPTY;
        startOfBlockStateRootHash_ = com.google.protobuf.ByteString.EMPTY;
        previousBlockHash_ = com.google.protobuf.ByteString.EMPTY;
        siblingHashesFromPrevBlockRoot_ = java.util.Collections.emptyList();
    }

    /**
     * The descriptor is held by PendingProofOuterClass and shared with the Builder. Reflective
     * access, such as finding a field by name or number, works from it.
     */
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return PendingProofOuterClass.internal_static_com_evnovia_node_internal_network_PendingProof_descriptor;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return PendingProofOuterClass.internal_static_com_evnovia_node_internal_network_PendingProof_descriptor;
    }

    /**
     * Binds the descriptor's fields to the accessor methods of this class and its Builder.
     * ensureFieldAccessorsInitialized does the binding on first use and returns the same table
     * afterwards, and reflective get, set and merge calls depend on it.
     */
    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PendingProofOuterClass
                .internal_static_com_evnovia_node_internal_network_PendingProof_fieldAccessorTable.ensureFieldAccessorsInitialized(
                        PendingProof.class, Builder.class);
    }

    /**
     * Presence bits for the built message. Only bit 0x1 is used, for block_timestamp, because the
     * scalar and bytes fields count as set whenever they differ from zero or empty.
     * Builder.buildPartial0 translates the Builder's bit 0x10 into this bit.
     */
    private int bitField0_;
    public static final int BLOCK_FIELD_NUMBER = 1;
    /**
     * Stored as a signed long although the wire type is uint64, so block numbers at or above 2^63
     * read back as negative; the wire value 2^64 - 1, for example, appears here as -1.
     */
    private long block_ = 0L;
    /**
     * <pre>
     * The number of the block.
     * </pre>
     *
     * <code>uint64 block = 1;</code>
     * @return The block.
     */
    @java.lang.Override
    public long getBlock() {
        return block_;
    }

    public static final int BLOCK_HASH_FIELD_NUMBER = 2;
    /**
     * Never null: it starts as the empty ByteString and the Builder setters reject null, so
     * writeTo and getSerializedSize can call isEmpty on it directly.
     */
    private com.google.protobuf.ByteString blockHash_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <pre>
     * The hash of the pending block.
     * </pre>
     *
     * <code>bytes block_hash = 2;</code>
     * @return The blockHash.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getBlockHash() {
        return blockHash_;
    }

    public static final int START_OF_BLOCK_STATE_ROOT_HASH_FIELD_NUMBER = 3;
    private com.google.protobuf.ByteString startOfBlockStateRootHash_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <pre>
     * The hash of the Merkle tree state root at the start of the block.
     * </pre>
     *
     * <code>bytes start_of_block_state_root_hash = 3;</code>
     * @return The startOfBlockStateRootHash.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getStartOfBlockStateRootHash() {
        return startOfBlockStateRootHash_;
    }

    public static final int PREVIOUS_BLOCK_HASH_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString previousBlockHash_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <pre>
     * The hash of the previous block.
     * </pre>
     *
     * <code>bytes previous_block_hash = 4;</code>
     * @return The previousBlockHash.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getPreviousBlockHash() {
        return previousBlockHash_;
    }

    public static final int BLOCK_TIMESTAMP_FIELD_NUMBER = 5;
    /**
     * Null both when no timestamp was set and in the default instance. The getters substitute
     * Timestamp.getDefaultInstance(), so hasBlockTimestamp is the only way to tell an absent
     * timestamp from an empty one.
     */
    private com.evretor.api.proto.java.Timestamp blockTimestamp_;
    /**
     * <pre>
     * Timestamp for the block
     * </pre>
     *
     * <code>Timestamp block_timestamp = 5;</code>
     * @return Whether the blockTimestamp field is set.
     */
    @java.lang.Override
    public boolean hasBlockTimestamp() {
        // Tests the presence bit rather than the field, so a timestamp set explicitly to the empty
        // default still reports true here and is still written by writeTo.
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * Timestamp for the block
     * </pre>
     *
     * <code>Timestamp block_timestamp = 5;</code>
     * @return The blockTimestamp.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.Timestamp getBlockTimestamp() {
        // Never returns null; an unset timestamp and an explicitly empty one give equal results
        // here, so callers that care must check hasBlockTimestamp first.
        return blockTimestamp_ == null
                ? com.evretor.api.proto.java.Timestamp.getDefaultInstance()
                : blockTimestamp_;
    }
    /**
     * <pre>
     * Timestamp for the block
     * </pre>
     *
     * <code>Timestamp block_timestamp = 5;</code>
     */
    @java.lang.Override
    public com.evretor.api.proto.java.TimestampOrBuilder getBlockTimestampOrBuilder() {
        return blockTimestamp_ == null
                ? com.evretor.api.proto.java.Timestamp.getDefaultInstance()
                : blockTimestamp_;
    }

    public static final int SIBLING_HASHES_FROM_PREV_BLOCK_ROOT_FIELD_NUMBER = 6;
    /**
     * Never null after construction. Builder.buildPartialRepeatedFields hands over either a
     * read-only wrapper, a list the Builder will copy before its next change, or the field
     * builder's built list, so the Builder never changes it afterwards. The getters return it as
     * is, so callers should treat it as read-only.
     */
    @SuppressWarnings("serial")
    private java.util.List<com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash> siblingHashesFromPrevBlockRoot_;
    /**
     * <pre>
     * A list of sibling hashes from the previous block merkle root.
     * </pre>
     *
     * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
     */
    @java.lang.Override
    public java.util.List<com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash> getSiblingHashesFromPrevBlockRootList() {
        // Returns the stored list itself, without a copy.
        return siblingHashesFromPrevBlockRoot_;
    }
    /**
     * <pre>
     * A list of sibling hashes from the previous block merkle root.
     * </pre>
     *
     * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
     */
    @java.lang.Override
    public java.util.List<? extends com.evnovia.hapi.block.stream.protoc.MerkleSiblingHashOrBuilder>
            getSiblingHashesFromPrevBlockRootOrBuilderList() {
        return siblingHashesFromPrevBlockRoot_;
    }
    /**
     * <pre>
     * A list of sibling hashes from the previous block merkle root.
     * </pre>
     *
     * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
     */
    @java.lang.Override
    public int getSiblingHashesFromPrevBlockRootCount() {
        // Elements keep list order everywhere: they are indexed, written, compared and hashed in
        // that order.
        return siblingHashesFromPrevBlockRoot_.size();
    }
    /**
     * <pre>
     * A list of sibling hashes from the previous block merkle root.
     * </pre>
     *
     * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash getSiblingHashesFromPrevBlockRoot(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to count - 1, as List.get does.
        return siblingHashesFromPrevBlockRoot_.get(index);
    }
    /**
     * <pre>
     * A list of sibling hashes from the previous block merkle root.
     * </pre>
     *
     * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
     */
    @java.lang.Override
    public com.evnovia.hapi.block.stream.protoc.MerkleSiblingHashOrBuilder getSiblingHashesFromPrevBlockRootOrBuilder(
            int index) {
        return siblingHashesFromPrevBlockRoot_.get(index);
    }

    /**
     * Cache for isInitialized: -1 means not checked yet, 1 means initialized and 0 means not
     * initialized.
     */
    private byte memoizedIsInitialized = -1;

    @java.lang.Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field of this message is required, so the cache is set to 1 and every call returns
        // true; nothing in this class ever stores 0.
        memoizedIsInitialized = 1;
        return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
        // Fields go out in ascending field-number order, and every zero scalar and empty bytes
        // field is left out, so an all-default message writes only its unknown fields. Block 7
        // with nothing else set, for example, becomes two bytes: tag 8, then the varint 7.
        if (block_ != 0L) {
            output.writeUInt64(1, block_);
        }
        if (!blockHash_.isEmpty()) {
            output.writeBytes(2, blockHash_);
        }
        if (!startOfBlockStateRootHash_.isEmpty()) {
            output.writeBytes(3, startOfBlockStateRootHash_);
        }
        if (!previousBlockHash_.isEmpty()) {
            output.writeBytes(4, previousBlockHash_);
        }
        // Written whenever the presence bit is set, even if the Timestamp itself is empty, which
        // produces a field-5 record of length zero.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(5, getBlockTimestamp());
        }
        // Each element becomes its own field-6 record, so an n-element list writes n records in
        // list order and a reader rebuilds the same order.
        for (int i = 0; i < siblingHashesFromPrevBlockRoot_.size(); i++) {
            output.writeMessage(6, siblingHashesFromPrevBlockRoot_.get(i));
        }
        // Unknown fields read during parsing are written back last, so data this class does not
        // recognise survives a parse and reserialize.
        getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed. The message exposes no setters, so the cached
        // value stays valid for the life of the instance.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each condition here must match the one in writeTo, or callers that frame messages by
        // this size would disagree with the bytes actually written. computeUInt64Size counts tag
        // plus varint, so block 7 costs 1 + 1 = 2 bytes and block 300 costs 1 + 2 = 3.
        if (block_ != 0L) {
            size += com.google.protobuf.CodedOutputStream.computeUInt64Size(1, block_);
        }
        if (!blockHash_.isEmpty()) {
            // computeBytesSize counts the tag, the length varint and the payload, so a 32-byte
            // hash under field 2 costs 1 + 1 + 32 = 34 bytes.
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, blockHash_);
        }
        if (!startOfBlockStateRootHash_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, startOfBlockStateRootHash_);
        }
        if (!previousBlockHash_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, previousBlockHash_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getBlockTimestamp());
        }
        for (int i = 0; i < siblingHashesFromPrevBlockRoot_.size(); i++) {
            // Summed per element, matching the one record per element that writeTo emits.
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, siblingHashesFromPrevBlockRoot_.get(i));
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
        // Identity is checked first as a shortcut; an object of another type is handed to the
        // superclass comparison rather than rejected outright.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PendingProof)) {
            return super.equals(obj);
        }
        PendingProof other = (PendingProof) obj;

        // Fields are compared by value: the long directly, the three ByteStrings by content and,
        // further down, the list element by element in order.
        if (getBlock() != other.getBlock()) return false;
        if (!getBlockHash().equals(other.getBlockHash())) return false;
        if (!getStartOfBlockStateRootHash().equals(other.getStartOfBlockStateRootHash())) return false;
        if (!getPreviousBlockHash().equals(other.getPreviousBlockHash())) return false;
        // Presence is compared before content, so a message whose timestamp was set to the empty
        // default is not equal to one with no timestamp, even though their getters return equal
        // values.
        if (hasBlockTimestamp() != other.hasBlockTimestamp()) return false;
        if (hasBlockTimestamp()) {
            if (!getBlockTimestamp().equals(other.getBlockTimestamp())) return false;
        }
        if (!getSiblingHashesFromPrevBlockRootList().equals(other.getSiblingHashesFromPrevBlockRootList()))
            return false;
        // Unknown fields count too, so two messages with the same known fields differ if one
        // carried extra unrecognised data.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        // A cached 0 means not computed yet; a hash that happens to come out as 0 is recomputed on
        // every call, with the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor, then each field's number and value with fixed multipliers. The
        // timestamp and the list are mixed in only when present or non-empty, in step with equals,
        // so equal messages always produce equal hashes.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + BLOCK_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(getBlock());
        hash = (37 * hash) + BLOCK_HASH_FIELD_NUMBER;
        hash = (53 * hash) + getBlockHash().hashCode();
        hash = (37 * hash) + START_OF_BLOCK_STATE_ROOT_HASH_FIELD_NUMBER;
        hash = (53 * hash) + getStartOfBlockStateRootHash().hashCode();
        hash = (37 * hash) + PREVIOUS_BLOCK_HASH_FIELD_NUMBER;
        hash = (53 * hash) + getPreviousBlockHash().hashCode();
        if (hasBlockTimestamp()) {
            hash = (37 * hash) + BLOCK_TIMESTAMP_FIELD_NUMBER;
            hash = (53 * hash) + getBlockTimestamp().hashCode();
        }
        if (getSiblingHashesFromPrevBlockRootCount() > 0) {
            hash = (37 * hash) + SIBLING_HASHES_FROM_PREV_BLOCK_ROOT_FIELD_NUMBER;
            hash = (53 * hash) + getSiblingHashesFromPrevBlockRootList().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER. Empty input yields a message with every field
     * at its default, and malformed input raises InvalidProtocolBufferException.
     */
    public static PendingProof parseFrom(java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * The registry must not be null, because the Builder's stream mergeFrom throws
     * NullPointerException for a null registry before reading anything.
     */
    public static PendingProof parseFrom(
            java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PendingProof parseFrom(com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PendingProof parseFrom(
            com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PendingProof parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PendingProof parseFrom(
            byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads the stream to its end. parseWithIOException lets I/O failures reach the caller as
     * IOException rather than wrapped in a parse exception.
     */
    public static PendingProof parseFrom(java.io.InputStream input) throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static PendingProof parseFrom(
            java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from the same stream. It returns null when the stream is already at
     * its end before the prefix.
     */
    public static PendingProof parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static PendingProof parseDelimitedFrom(
            java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Consumes fields until the input reports end or its current limit. To read further data after
     * this message, the caller must set a limit on the CodedInputStream first.
     */
    public static PendingProof parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static PendingProof parseFrom(
            com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes its identity branch, so this returns a fresh empty
        // Builder with no merge work.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PendingProof prototype) {
        // The prototype is merged in through mergeFrom, which skips its default-valued fields; its
        // list may be shared until the Builder's first change to the list.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @java.lang.Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a bare Builder is returned. Any other
        // instance is merged into a new Builder, and later changes to that Builder never affect
        // this message.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
        // Used when this message sits inside a parent builder; the parent is passed in so that
        // changes here can be reported to it through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * <p>
     * The pending proof of a single block.
     * </p><p>
     * A pending proof will contain the
     * - block number of the pending block
     * - block hash of the pending block
     * - start of block state root hash
     * - previous block hash
     * - the block timestamp
     * - sibling hashes from the previous block root
     * </p>
     *
     * Protobuf type {@code com.evnovia.node.internal.network.PendingProof}
     */
    public static final class Builder
            extends com.google.protobuf.GeneratedMessage.Builder<Builder>
            implements
            // @@protoc_insertion_point(builder_implements:com.evnovia.node.internal.network.PendingProof)
            PendingProofOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            // Same descriptor as the message's getDescriptor, so reflective code sees one field
            // layout for both.
            return PendingProofOuterClass.internal_static_com_evnovia_node_internal_network_PendingProof_descriptor;
        }

        @Override
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return PendingProofOuterClass
                    .internal_static_com_evnovia_node_internal_network_PendingProof_fieldAccessorTable.ensureFieldAccessorsInitialized(
                            PendingProof.class, Builder.class);
        }

        // Construct using com.evnovia.node.internal.network.legacy.PendingProof.newBuilder()
        private Builder() {
            // Both constructors end here, so the field-builder policy applies no matter how the
            // Builder was made.
            maybeForceBuilderInitialization();
        }

        private Builder(com.google.protobuf.AbstractMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the library-wide alwaysUseFieldBuilders flag is on, both nested field builders
            // are created at once and every later access goes through them. Otherwise they are
            // created lazily, on the first request for a sub-builder.
            if (PendingProof.alwaysUseFieldBuilders) {
                internalGetBlockTimestampFieldBuilder();
                internalGetSiblingHashesFromPrevBlockRootFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            // Resets every field to the same defaults as DEFAULT_INSTANCE and clears every
            // presence bit. The timestamp field builder is disposed and dropped, while the list
            // field builder, if any, is emptied and kept.
            bitField0_ = 0;
            block_ = 0L;
            blockHash_ = com.google.protobuf.ByteString.EMPTY;
            startOfBlockStateRootHash_ = com.google.protobuf.ByteString.EMPTY;
            previousBlockHash_ = com.google.protobuf.ByteString.EMPTY;
            blockTimestamp_ = null;
            if (blockTimestampBuilder_ != null) {
                blockTimestampBuilder_.dispose();
                blockTimestampBuilder_ = null;
            }
            // With no field builder, the shared empty list is restored. With one, the field
            // builder owns the elements and the plain list must stay null, because every list
            // accessor chooses its path by which of the two is non-null.
            if (siblingHashesFromPrevBlockRootBuilder_ == null) {
                siblingHashesFromPrevBlockRoot_ = java.util.Collections.emptyList();
            } else {
                siblingHashesFromPrevBlockRoot_ = null;
                siblingHashesFromPrevBlockRootBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            return PendingProofOuterClass.internal_static_com_evnovia_node_internal_network_PendingProof_descriptor;
        }

        @Override
        public PendingProof getDefaultInstanceForType() {
            return PendingProof.getDefaultInstance();
        }

        @Override
        public PendingProof build() {
            // isInitialized is always true for this message, so build never throws here and gives
            // the same result as buildPartial.
            PendingProof result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public PendingProof buildPartial() {
            PendingProof result = new PendingProof(this);
            // The list is handed over on every call, while the other fields are copied only when
            // some presence bit is set. With a mask of 0, the result keeps the defaults from its
            // field initializers.
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // onBuilt marks this Builder clean, so its next change is reported to any parent
            // again.
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(PendingProof result) {
            if (siblingHashesFromPrevBlockRootBuilder_ == null) {
                // A private mutable list (bit 0x20) is wrapped read-only and the bit is cleared
                // before the message gets it, so the next add copies into a fresh ArrayList and
                // later Builder changes never show in the built message. Building with [a, b] and
                // then adding c, for example, leaves the message with [a, b] and the Builder with
                // [a, b, c].
                if (((bitField0_ & 0x00000020) != 0)) {
                    siblingHashesFromPrevBlockRoot_ =
                            java.util.Collections.unmodifiableList(siblingHashesFromPrevBlockRoot_);
                    bitField0_ = (bitField0_ & ~0x00000020);
                }
                result.siblingHashesFromPrevBlockRoot_ = siblingHashesFromPrevBlockRoot_;
            } else {
                // RepeatedFieldBuilder.build assembles the list from its current messages and
                // sub-builders at this moment.
                result.siblingHashesFromPrevBlockRoot_ = siblingHashesFromPrevBlockRootBuilder_.build();
            }
        }

        private void buildPartial0(PendingProof result) {
            // The mask is read once. Bits 0x1 to 0x8 guard the four scalar and bytes fields, which
            // otherwise keep the message's defaults.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.block_ = block_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.blockHash_ = blockHash_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.startOfBlockStateRootHash_ = startOfBlockStateRootHash_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.previousBlockHash_ = previousBlockHash_;
            }
            // The Builder tracks timestamp presence in bit 0x10, but the message uses 0x1, so the
            // bit is translated here. A Builder mask of 0x13, for example, copies block, blockHash
            // and the timestamp, and sets the message mask to 0x1.
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000010) != 0)) {
                // With an active sub-builder the timestamp is built from it now, so edits made
                // through getBlockTimestampBuilder are captured at this point and not later.
                result.blockTimestamp_ = blockTimestampBuilder_ == null
                        ? blockTimestamp_
                        : blockTimestampBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // Only PendingProof instances take the typed path. Any other Message goes to the
            // superclass, which merges field by field through the descriptor.
            if (other instanceof PendingProof) {
                return mergeFrom((PendingProof) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(PendingProof other) {
            // Merging the default instance changes nothing, so the method returns at once and
            // skips the unknown-field merge and onChanged as well.
            if (other == PendingProof.getDefaultInstance()) return this;
            // Scalar and bytes values from other replace this Builder's values only when they are
            // non-default. Merging a message with block 0 leaves an earlier block 5 in place, so
            // merging can never clear a field.
            if (other.getBlock() != 0L) {
                setBlock(other.getBlock());
            }
            if (!other.getBlockHash().isEmpty()) {
                setBlockHash(other.getBlockHash());
            }
            if (!other.getStartOfBlockStateRootHash().isEmpty()) {
                setStartOfBlockStateRootHash(other.getStartOfBlockStateRootHash());
            }
            if (!other.getPreviousBlockHash().isEmpty()) {
                setPreviousBlockHash(other.getPreviousBlockHash());
            }
            // The timestamp is merged through mergeBlockTimestamp rather than replaced, so fields
            // that other leaves at default survive from this Builder.
            if (other.hasBlockTimestamp()) {
                mergeBlockTimestamp(other.getBlockTimestamp());
            }
            // Lists are concatenated, this Builder's elements first. If this list is empty,
            // other's list is shared without copying and the mutable bit is cleared so the first
            // later change copies it; otherwise the list is made private and other's elements are
            // appended.
            if (siblingHashesFromPrevBlockRootBuilder_ == null) {
                if (!other.siblingHashesFromPrevBlockRoot_.isEmpty()) {
                    if (siblingHashesFromPrevBlockRoot_.isEmpty()) {
                        siblingHashesFromPrevBlockRoot_ = other.siblingHashesFromPrevBlockRoot_;
                        bitField0_ = (bitField0_ & ~0x00000020);
                    } else {
                        ensureSiblingHashesFromPrevBlockRootIsMutable();
                        siblingHashesFromPrevBlockRoot_.addAll(other.siblingHashesFromPrevBlockRoot_);
                    }
                    onChanged();
                }
            } else {
                if (!other.siblingHashesFromPrevBlockRoot_.isEmpty()) {
                    // An empty field builder is disposed so the cheap sharing path above can be
                    // used. It is recreated at once only when alwaysUseFieldBuilders is on.
                    if (siblingHashesFromPrevBlockRootBuilder_.isEmpty()) {
                        siblingHashesFromPrevBlockRootBuilder_.dispose();
                        siblingHashesFromPrevBlockRootBuilder_ = null;
                        siblingHashesFromPrevBlockRoot_ = other.siblingHashesFromPrevBlockRoot_;
                        bitField0_ = (bitField0_ & ~0x00000020);
                        siblingHashesFromPrevBlockRootBuilder_ = PendingProof.alwaysUseFieldBuilders
                                ? internalGetSiblingHashesFromPrevBlockRootFieldBuilder() : null;
                    } else {
                        siblingHashesFromPrevBlockRootBuilder_.addAllMessages(other.siblingHashesFromPrevBlockRoot_);
                    }
                }
            }
            // Unknown fields from other are merged too, and onChanged reports the change to any
            // parent builder.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a Builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // A null registry is rejected before any bytes are consumed, so the Builder is left
            // untouched.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs the field number and wire type as (number << 3) | type, and
                    // readTag returns 0 at the end of input. Field 1 as a varint gives 8; fields
                    // 2, 3 and 4 as length-delimited give 18, 26 and 34; field 5 gives 42 and
                    // field 6 gives 50.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            // A repeated occurrence of a scalar or bytes field overwrites the
                            // earlier one, so the last value on the wire wins. The presence bit is
                            // set even when the value read is zero or empty.
                            block_ = input.readUInt64();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 18: {
                            blockHash_ = input.readBytes();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        case 26: {
                            startOfBlockStateRootHash_ = input.readBytes();
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        case 34: {
                            previousBlockHash_ = input.readBytes();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        case 42: {
                            // Parsed into the field builder's sub-builder, so a second field-5
                            // record merges into the first instead of replacing it. This also
                            // switches the timestamp to its field builder until the timestamp is
                            // cleared.
                            input.readMessage(
                                    internalGetBlockTimestampFieldBuilder().getBuilder(), extensionRegistry);
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 42
                        case 50: {
                            // Each field-6 record is parsed as a separate MerkleSiblingHash and
                            // appended, so the list keeps wire order and repeated entries stay
                            // separate.
                            com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash m =
                                    input.readMessage(
                                            com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash.parser(),
                                            extensionRegistry);
                            if (siblingHashesFromPrevBlockRootBuilder_ == null) {
                                ensureSiblingHashesFromPrevBlockRootIsMutable();
                                siblingHashesFromPrevBlockRoot_.add(m);
                            } else {
                                siblingHashesFromPrevBlockRootBuilder_.addMessage(m);
                            }
                            break;
                        } // case 50
                        default: {
                            // Unrecognised tags are kept as unknown fields so writeTo can emit
                            // them again. parseUnknownField returns false only for an end-group
                            // tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // unwrapIOException gives back the underlying IOException when an I/O error caused
                // the failure. Fields read before the failure stay set in this Builder.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure, so any parent builder learns of the fields
                // already applied.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Builder mask: 0x1 block, 0x2 blockHash, 0x4 startOfBlockStateRootHash, 0x8
         * previousBlockHash, 0x10 blockTimestamp. Bit 0x20 means the plain sibling list is a
         * private ArrayList that may be changed in place, not a shared list.
         */
        private int bitField0_;

        private long block_;
        /**
         * <pre>
         * The number of the block.
         * </pre>
         *
         * <code>uint64 block = 1;</code>
         * @return The block.
         */
        @java.lang.Override
        public long getBlock() {
            return block_;
        }
        /**
         * <pre>
         * The number of the block.
         * </pre>
         *
         * <code>uint64 block = 1;</code>
         * @param value The block to set.
         * @return This builder for chaining.
         */
        public Builder setBlock(long value) {

            // Any long is accepted, and negative values stand for uint64 numbers at or above 2^63.
            // The bit is set even for 0, but writeTo still omits a zero block.
            block_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * The number of the block.
         * </pre>
         *
         * <code>uint64 block = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearBlock() {
            // Clears both value and bit, so buildPartial0 leaves the message at its 0 default.
            bitField0_ = (bitField0_ & ~0x00000001);
            block_ = 0L;
            onChanged();
            return this;
        }

        private com.google.protobuf.ByteString blockHash_ = com.google.protobuf.ByteString.EMPTY;
        /**
         * <pre>
         * The hash of the pending block.
         * </pre>
         *
         * <code>bytes block_hash = 2;</code>
         * @return The blockHash.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString getBlockHash() {
            return blockHash_;
        }
        /**
         * <pre>
         * The hash of the pending block.
         * </pre>
         *
         * <code>bytes block_hash = 2;</code>
         * @param value The blockHash to set.
         * @return This builder for chaining.
         */
        public Builder setBlockHash(com.google.protobuf.ByteString value) {
            // Null is rejected because writeTo, equals and hashCode call methods on the stored
            // value; use clearBlockHash to reset the field instead.
            if (value == null) {
                throw new NullPointerException();
            }
            blockHash_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * The hash of the pending block.
         * </pre>
         *
         * <code>bytes block_hash = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearBlockHash() {
            bitField0_ = (bitField0_ & ~0x00000002);
            // The empty value is taken from the default instance, so a cleared field equals one
            // that was never set.
            blockHash_ = getDefaultInstance().getBlockHash();
            onChanged();
            return this;
        }

        private com.google.protobuf.ByteString startOfBlockStateRootHash_ = com.google.protobuf.ByteString.EMPTY;
        /**
         * <pre>
         * The hash of the Merkle tree state root at the start of the block.
         * </pre>
         *
         * <code>bytes start_of_block_state_root_hash = 3;</code>
         * @return The startOfBlockStateRootHash.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString getStartOfBlockStateRootHash() {
            return startOfBlockStateRootHash_;
        }
        /**
         * <pre>
         * The hash of the Merkle tree state root at the start of the block.
         * </pre>
         *
         * <code>bytes start_of_block_state_root_hash = 3;</code>
         * @param value The startOfBlockStateRootHash to set.
         * @return This builder for chaining.
         */
        public Builder setStartOfBlockStateRootHash(com.google.protobuf.ByteString value) {
            // The same null rule as setBlockHash applies. An empty ByteString is accepted, marks
            // the field as set, and still is not written by writeTo.
            if (value == null) {
                throw new NullPointerException();
            }
            startOfBlockStateRootHash_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * The hash of the Merkle tree state root at the start of the block.
         * </pre>
         *
         * <code>bytes start_of_block_state_root_hash = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearStartOfBlockStateRootHash() {
            bitField0_ = (bitField0_ & ~0x00000004);
            startOfBlockStateRootHash_ = getDefaultInstance().getStartOfBlockStateRootHash();
            onChanged();
            return this;
        }

        private com.google.protobuf.ByteString previousBlockHash_ = com.google.protobuf.ByteString.EMPTY;
        /**
         * <pre>
         * The hash of the previous block.
         * </pre>
         *
         * <code>bytes previous_block_hash = 4;</code>
         * @return The previousBlockHash.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString getPreviousBlockHash() {
            return previousBlockHash_;
        }
        /**
         * <pre>
         * The hash of the previous block.
         * </pre>
         *
         * <code>bytes previous_block_hash = 4;</code>
         * @param value The previousBlockHash to set.
         * @return This builder for chaining.
         */
        public Builder setPreviousBlockHash(com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The stored ByteString is kept as given, with no length check, so any size of hash is
            // accepted.
            previousBlockHash_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * The hash of the previous block.
         * </pre>
         *
         * <code>bytes previous_block_hash = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearPreviousBlockHash() {
            bitField0_ = (bitField0_ & ~0x00000008);
            previousBlockHash_ = getDefaultInstance().getPreviousBlockHash();
            onChanged();
            return this;
        }

        private com.evretor.api.proto.java.Timestamp blockTimestamp_;
        /**
         * At most one of blockTimestamp_ and this field builder holds the value. Once the builder
         * exists, blockTimestamp_ is set to null and every read and write goes through the
         * builder.
         */
        private com.google.protobuf.SingleFieldBuilder<
                com.evretor.api.proto.java.Timestamp,
                com.evretor.api.proto.java.Timestamp.Builder,
                com.evretor.api.proto.java.TimestampOrBuilder>
                blockTimestampBuilder_;
        /**
         * <pre>
         * Timestamp for the block
         * </pre>
         *
         * <code>Timestamp block_timestamp = 5;</code>
         * @return Whether the blockTimestamp field is set.
         */
        public boolean hasBlockTimestamp() {
            // Reflects bit 0x10, which the setters, merges, parsing and getBlockTimestampBuilder
            // set, and which clearBlockTimestamp and clear remove.
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <pre>
         * Timestamp for the block
         * </pre>
         *
         * <code>Timestamp block_timestamp = 5;</code>
         * @return The blockTimestamp.
         */
        public com.evretor.api.proto.java.Timestamp getBlockTimestamp() {
            // Never returns null. With a field builder, getMessage builds the sub-builder's
            // current state.
            if (blockTimestampBuilder_ == null) {
                return blockTimestamp_ == null
                        ? com.evretor.api.proto.java.Timestamp.getDefaultInstance()
                        : blockTimestamp_;
            } else {
                return blockTimestampBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * Timestamp for the block
         * </pre>
         *
         * <code>Timestamp block_timestamp = 5;</code>
         */
        public Builder setBlockTimestamp(com.evretor.api.proto.java.Timestamp value) {
            // Replaces the timestamp wholesale, unlike mergeBlockTimestamp. On the plain path null
            // is refused here; on the field-builder path the value goes to setMessage instead.
            if (blockTimestampBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                blockTimestamp_ = value;
            } else {
                blockTimestampBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * Timestamp for the block
         * </pre>
         *
         * <code>Timestamp block_timestamp = 5;</code>
         */
        public Builder setBlockTimestamp(com.evretor.api.proto.java.Timestamp.Builder builderForValue) {
            // builderForValue is built once, here, so later changes to that builder do not reach
            // this one.
            if (blockTimestampBuilder_ == null) {
                blockTimestamp_ = builderForValue.build();
            } else {
                blockTimestampBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * Timestamp for the block
         * </pre>
         *
         * <code>Timestamp block_timestamp = 5;</code>
         */
        public Builder mergeBlockTimestamp(com.evretor.api.proto.java.Timestamp value) {
            // Merges field by field only when a non-default timestamp is already present;
            // otherwise value is simply stored without a copy. Merging into a set timestamp keeps
            // the existing fields that value leaves at default.
            if (blockTimestampBuilder_ == null) {
                if (((bitField0_ & 0x00000010) != 0)
                        && blockTimestamp_ != null
                        && blockTimestamp_ != com.evretor.api.proto.java.Timestamp.getDefaultInstance()) {
                    getBlockTimestampBuilder().mergeFrom(value);
                } else {
                    blockTimestamp_ = value;
                }
            } else {
                blockTimestampBuilder_.mergeFrom(value);
            }
            if (blockTimestamp_ != null) {
                bitField0_ |= 0x00000010;
                onChanged();
            }
            return this;
        }
        /**
         * <pre>
         * Timestamp for the block
         * </pre>
         *
         * <code>Timestamp block_timestamp = 5;</code>
         */
        public Builder clearBlockTimestamp() {
            // Drops both the stored value and any sub-builder, so a sub-builder handed out earlier
            // no longer feeds into what this Builder builds.
            bitField0_ = (bitField0_ & ~0x00000010);
            blockTimestamp_ = null;
            if (blockTimestampBuilder_ != null) {
                blockTimestampBuilder_.dispose();
                blockTimestampBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <pre>
         * Timestamp for the block
         * </pre>
         *
         * <code>Timestamp block_timestamp = 5;</code>
         */
        public com.evretor.api.proto.java.Timestamp.Builder getBlockTimestampBuilder() {
            // Marks the timestamp present before the sub-builder is returned, so just asking for
            // it makes the field present. A Builder where only this was called builds a message
            // whose hasBlockTimestamp is true and which writes an empty field-5 record.
            bitField0_ |= 0x00000010;
            onChanged();
            return internalGetBlockTimestampFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * Timestamp for the block
         * </pre>
         *
         * <code>Timestamp block_timestamp = 5;</code>
         */
        public com.evretor.api.proto.java.TimestampOrBuilder getBlockTimestampOrBuilder() {
            // Unlike getBlockTimestamp, this returns the live sub-builder when one exists, so the
            // view follows later edits made through it.
            if (blockTimestampBuilder_ != null) {
                return blockTimestampBuilder_.getMessageOrBuilder();
            } else {
                return blockTimestamp_ == null
                        ? com.evretor.api.proto.java.Timestamp.getDefaultInstance()
                        : blockTimestamp_;
            }
        }
        /**
         * <pre>
         * Timestamp for the block
         * </pre>
         *
         * <code>Timestamp block_timestamp = 5;</code>
         */
        private com.google.protobuf.SingleFieldBuilder<
                com.evretor.api.proto.java.Timestamp,
                com.evretor.api.proto.java.Timestamp.Builder,
                com.evretor.api.proto.java.TimestampOrBuilder>
                internalGetBlockTimestampFieldBuilder() {
            // Created lazily from the current value, or the default when unset, together with the
            // parent for change notices and the clean flag. The plain field is then nulled so the
            // field builder is the only holder.
            if (blockTimestampBuilder_ == null) {
                blockTimestampBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                        com.evretor.api.proto.java.Timestamp,
                        com.evretor.api.proto.java.Timestamp.Builder,
                        com.evretor.api.proto.java.TimestampOrBuilder>(
                        getBlockTimestamp(), getParentForChildren(), isClean());
                blockTimestamp_ = null;
            }
            return blockTimestampBuilder_;
        }

        /**
         * Starts as the shared empty list and becomes null once the RepeatedFieldBuilder takes
         * over.
         */
        private java.util.List<com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash>
                siblingHashesFromPrevBlockRoot_ = java.util.Collections.emptyList();
        /**
         * Copy-on-write: while bit 0x20 is clear the list may be shared with a built message or
         * with the message it came from, so it is copied into a new ArrayList before the first
         * change and the bit is set. Later changes skip the copy.
         */
        private void ensureSiblingHashesFromPrevBlockRootIsMutable() {
            if (!((bitField0_ & 0x00000020) != 0)) {
                siblingHashesFromPrevBlockRoot_ =
                        new java.util.ArrayList<com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash>(
                                siblingHashesFromPrevBlockRoot_);
                bitField0_ |= 0x00000020;
            }
        }

        /**
         * Once created, this field builder owns all elements, and each list method checks which
         * holder is active before acting.
         */
        private com.google.protobuf.RepeatedFieldBuilder<
                        com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash,
                        com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash.Builder,
                        com.evnovia.hapi.block.stream.protoc.MerkleSiblingHashOrBuilder>
                siblingHashesFromPrevBlockRootBuilder_;
        /**
         * <pre>
         * A list of sibling hashes from the previous block merkle root.
         * </pre>
         *
         * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
         */
        public java.util.List<com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash>
                getSiblingHashesFromPrevBlockRootList() {
            if (siblingHashesFromPrevBlockRootBuilder_ == null) {
                // A read-only view is returned, so callers cannot change the Builder's list
                // through it.
                return java.util.Collections.unmodifiableList(siblingHashesFromPrevBlockRoot_);
            } else {
                return siblingHashesFromPrevBlockRootBuilder_.getMessageList();
            }
        }
        /**
         * <pre>
         * A list of sibling hashes from the previous block merkle root.
         * </pre>
         *
         * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
         */
        public int getSiblingHashesFromPrevBlockRootCount() {
            if (siblingHashesFromPrevBlockRootBuilder_ == null) {
                return siblingHashesFromPrevBlockRoot_.size();
            } else {
                return siblingHashesFromPrevBlockRootBuilder_.getCount();
            }
        }
        /**
         * <pre>
         * A list of sibling hashes from the previous block merkle root.
         * </pre>
         *
         * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
         */
        public com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash getSiblingHashesFromPrevBlockRoot(int index) {
            if (siblingHashesFromPrevBlockRootBuilder_ == null) {
                return siblingHashesFromPrevBlockRoot_.get(index);
            } else {
                return siblingHashesFromPrevBlockRootBuilder_.getMessage(index);
            }
        }
        /**
         * <pre>
         * A list of sibling hashes from the previous block merkle root.
         * </pre>
         *
         * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
         */
        public Builder setSiblingHashesFromPrevBlockRoot(
                int index, com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash value) {
            // On the plain path a shared list is copied before the element is replaced. The index
            // must be within 0 to count - 1, or List.set throws.
            if (siblingHashesFromPrevBlockRootBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSiblingHashesFromPrevBlockRootIsMutable();
                siblingHashesFromPrevBlockRoot_.set(index, value);
                onChanged();
            } else {
                siblingHashesFromPrevBlockRootBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         * A list of sibling hashes from the previous block merkle root.
         * </pre>
         *
         * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
         */
        public Builder setSiblingHashesFromPrevBlockRoot(
                int index, com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash.Builder builderForValue) {
            if (siblingHashesFromPrevBlockRootBuilder_ == null) {
                ensureSiblingHashesFromPrevBlockRootIsMutable();
                siblingHashesFromPrevBlockRoot_.set(index, builderForValue.build());
                onChanged();
            } else {
                siblingHashesFromPrevBlockRootBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * A list of sibling hashes from the previous block merkle root.
         * </pre>
         *
         * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
         */
        public Builder addSiblingHashesFromPrevBlockRoot(
                com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash value) {
            if (siblingHashesFromPrevBlockRootBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSiblingHashesFromPrevBlockRootIsMutable();
                siblingHashesFromPrevBlockRoot_.add(value);
                onChanged();
            } else {
                siblingHashesFromPrevBlockRootBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <pre>
         * A list of sibling hashes from the previous block merkle root.
         * </pre>
         *
         * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
         */
        public Builder addSiblingHashesFromPrevBlockRoot(
                int index, com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash value) {
            // Inserts at index and shifts later elements right; an index equal to the count
            // appends.
            if (siblingHashesFromPrevBlockRootBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureSiblingHashesFromPrevBlockRootIsMutable();
                siblingHashesFromPrevBlockRoot_.add(index, value);
                onChanged();
            } else {
                siblingHashesFromPrevBlockRootBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         * A list of sibling hashes from the previous block merkle root.
         * </pre>
         *
         * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
         */
        public Builder addSiblingHashesFromPrevBlockRoot(
                com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash.Builder builderForValue) {
            if (siblingHashesFromPrevBlockRootBuilder_ == null) {
                ensureSiblingHashesFromPrevBlockRootIsMutable();
                siblingHashesFromPrevBlockRoot_.add(builderForValue.build());
                onChanged();
            } else {
                siblingHashesFromPrevBlockRootBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * A list of sibling hashes from the previous block merkle root.
         * </pre>
         *
         * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
         */
        public Builder addSiblingHashesFromPrevBlockRoot(
                int index, com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash.Builder builderForValue) {
            if (siblingHashesFromPrevBlockRootBuilder_ == null) {
                ensureSiblingHashesFromPrevBlockRootIsMutable();
                siblingHashesFromPrevBlockRoot_.add(index, builderForValue.build());
                onChanged();
            } else {
                siblingHashesFromPrevBlockRootBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * A list of sibling hashes from the previous block merkle root.
         * </pre>
         *
         * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
         */
        public Builder addAllSiblingHashesFromPrevBlockRoot(
                java.lang.Iterable<? extends com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash> values) {
            // Appends values in iteration order. On the plain path
            // AbstractMessageLite.Builder.addAll copies them into this Builder's private list.
            if (siblingHashesFromPrevBlockRootBuilder_ == null) {
                ensureSiblingHashesFromPrevBlockRootIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(values, siblingHashesFromPrevBlockRoot_);
                onChanged();
            } else {
                siblingHashesFromPrevBlockRootBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <pre>
         * A list of sibling hashes from the previous block merkle root.
         * </pre>
         *
         * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
         */
        public Builder clearSiblingHashesFromPrevBlockRoot() {
            // On the plain path the shared empty list replaces the private one and the mutable bit
            // is cleared, so the next add starts with a fresh copy.
            if (siblingHashesFromPrevBlockRootBuilder_ == null) {
                siblingHashesFromPrevBlockRoot_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000020);
                onChanged();
            } else {
                siblingHashesFromPrevBlockRootBuilder_.clear();
            }
            return this;
        }
        /**
         * <pre>
         * A list of sibling hashes from the previous block merkle root.
         * </pre>
         *
         * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
         */
        public Builder removeSiblingHashesFromPrevBlockRoot(int index) {
            // Removes the element at index and shifts later ones left, keeping the order of the
            // rest.
            if (siblingHashesFromPrevBlockRootBuilder_ == null) {
                ensureSiblingHashesFromPrevBlockRootIsMutable();
                siblingHashesFromPrevBlockRoot_.remove(index);
                onChanged();
            } else {
                siblingHashesFromPrevBlockRootBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <pre>
         * A list of sibling hashes from the previous block merkle root.
         * </pre>
         *
         * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
         */
        public com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash.Builder getSiblingHashesFromPrevBlockRootBuilder(
                int index) {
            // Creates the field builder if needed, so later list calls take the field-builder
            // branch. The index must refer to an existing element.
            return internalGetSiblingHashesFromPrevBlockRootFieldBuilder().getBuilder(index);
        }
        /**
         * <pre>
         * A list of sibling hashes from the previous block merkle root.
         * </pre>
         *
         * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
         */
        public com.evnovia.hapi.block.stream.protoc.MerkleSiblingHashOrBuilder
                getSiblingHashesFromPrevBlockRootOrBuilder(int index) {
            if (siblingHashesFromPrevBlockRootBuilder_ == null) {
                return siblingHashesFromPrevBlockRoot_.get(index);
            } else {
                return siblingHashesFromPrevBlockRootBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <pre>
         * A list of sibling hashes from the previous block merkle root.
         * </pre>
         *
         * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
         */
        public java.util.List<? extends com.evnovia.hapi.block.stream.protoc.MerkleSiblingHashOrBuilder>
                getSiblingHashesFromPrevBlockRootOrBuilderList() {
            if (siblingHashesFromPrevBlockRootBuilder_ != null) {
                return siblingHashesFromPrevBlockRootBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(siblingHashesFromPrevBlockRoot_);
            }
        }
        /**
         * <pre>
         * A list of sibling hashes from the previous block merkle root.
         * </pre>
         *
         * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
         */
        public com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash.Builder
                addSiblingHashesFromPrevBlockRootBuilder() {
            // Appends a new element that starts as the default MerkleSiblingHash and returns its
            // sub-builder. Edits made to it are built into the list at buildPartial.
            return internalGetSiblingHashesFromPrevBlockRootFieldBuilder()
                    .addBuilder(com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash.getDefaultInstance());
        }
        /**
         * <pre>
         * A list of sibling hashes from the previous block merkle root.
         * </pre>
         *
         * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
         */
        public com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash.Builder
                addSiblingHashesFromPrevBlockRootBuilder(int index) {
            return internalGetSiblingHashesFromPrevBlockRootFieldBuilder()
                    .addBuilder(
                            index, com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash.getDefaultInstance());
        }
        /**
         * <pre>
         * A list of sibling hashes from the previous block merkle root.
         * </pre>
         *
         * <code>repeated MerkleSiblingHash sibling_hashes_from_prev_block_root = 6;</code>
         */
        public java.util.List<com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash.Builder>
                getSiblingHashesFromPrevBlockRootBuilderList() {
            // Forces the field-builder path and returns one sub-builder per element, in list
            // order.
            return internalGetSiblingHashesFromPrevBlockRootFieldBuilder().getBuilderList();
        }
        private com.google.protobuf.RepeatedFieldBuilder<
                        com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash,
                        com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash.Builder,
                        com.evnovia.hapi.block.stream.protoc.MerkleSiblingHashOrBuilder>
                internalGetSiblingHashesFromPrevBlockRootFieldBuilder() {
            // Takes over the current list and passes whether it is a private copy (bit 0x20), so
            // the field builder knows whether it may change the list in place or must copy it
            // first. The plain field is then nulled.
            if (siblingHashesFromPrevBlockRootBuilder_ == null) {
                siblingHashesFromPrevBlockRootBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                        com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash,
                        com.evnovia.hapi.block.stream.protoc.MerkleSiblingHash.Builder,
                        com.evnovia.hapi.block.stream.protoc.MerkleSiblingHashOrBuilder>(
                        siblingHashesFromPrevBlockRoot_,
                        ((bitField0_ & 0x00000020) != 0),
                        getParentForChildren(),
                        isClean());
                siblingHashesFromPrevBlockRoot_ = null;
            }
            return siblingHashesFromPrevBlockRootBuilder_;
        }

        // @@protoc_insertion_point(builder_scope:com.evnovia.node.internal.network.PendingProof)
    }

    // @@protoc_insertion_point(class_scope:com.evnovia.node.internal.network.PendingProof)
    private static final PendingProof DEFAULT_INSTANCE;

    static {
        // Created once at class initialization through the no-argument constructor. newBuilder,
        // toBuilder, getDefaultInstance and the clear methods for the hash fields all rely on it.
        DEFAULT_INSTANCE = new PendingProof();
    }

    public static PendingProof getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Builds each message by feeding a fresh Builder through its stream mergeFrom. On failure it
     * still calls buildPartial and attaches that message to the thrown
     * InvalidProtocolBufferException, so callers can inspect what was read before the error; plain
     * IOExceptions are wrapped the same way.
     */
    private static final com.google.protobuf.Parser<PendingProof> PARSER =
            new com.google.protobuf.AbstractParser<PendingProof>() {
                @java.lang.Override
                public PendingProof parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    Builder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (com.google.protobuf.UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException()
                                .setUnfinishedMessage(builder.buildPartial());
                    } catch (java.io.IOException e) {
                        throw new com.google.protobuf.InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    // buildPartial skips the initialization check, which always passes for this
                    // message anyway.
                    return builder.buildPartial();
                }
            };

    public static com.google.protobuf.Parser<PendingProof> parser() {
        // One shared parser with no per-call state; code that reads PendingProof records,
        // including inside other messages, can reuse it.
        return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<PendingProof> getParserForType() {
        return PARSER;
    }

    @java.lang.Override
    public PendingProof getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
