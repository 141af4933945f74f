/*
 * Holds a node status reply with four fields: version details, a repeated list of block ranges,
 * tss_data and an address book. It converts that reply to and from the protobuf wire format.
 * Immutable messages come from the nested Builder, whose buildPartial copies its values into a new
 * instance, and parsing runs through PARSER, which feeds a fresh Builder via
 * mergeFrom(CodedInputStream). Each singular submessage has a presence bit in a bit mask, and the
 * Builder lays that mask out differently from the message because it also uses one bit to mark the
 * range list as its own private copy; buildPartial0 remaps the bits. Serialization, size, equality
 * and hash all read the same presence bits, and size and hash are cached on the instance after the
 * first computation.
 */
package org.selvenix.block.api.protoc;

/**
 * <pre>
 * Response containing available node status details.
 * </pre>
 *
 * Protobuf type {@code org.selvenix.block.api.ServerStatusDetailResponse}
 */
public final class ServerStatusDetailResponse extends com.google.protobuf.GeneratedMessage
        implements
            // @@protoc_insertion_point(message_implements:org.selvenix.block.api.ServerStatusDetailResponse)
            ServerStatusDetailResponseOrBuilder {
    @java.io.Serial
    private static final long serialVersionUID = 0L;
    static {
        // Runs once when the class loads and checks that the protobuf runtime on the classpath is
        // compatible with the 4.34.0 gencode version declared here. Because the call sits in a
        // static initializer, a rejected runtime makes class initialization fail rather than
        // letting the message misbehave later.
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
                com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 34,
                /* patch= */ 0,
                /* suffix= */ "",
                "ServerStatusDetailResponse");
    }
    // Use ServerStatusDetailResponse.newBuilder() to construct.
    private ServerStatusDetailResponse(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
        // Only buildPartial calls this constructor. Field values and presence bits are assigned
        // directly afterward by buildPartialRepeatedFields and buildPartial0, so the instance is
        // incomplete until those steps finish.
        super(builder);
    }
    private ServerStatusDetailResponse() {
        // Used only to create DEFAULT_INSTANCE. The range list starts as the shared empty list so
        // list getters never see null. The three submessage fields stay null, and their getters
        // fall back to each type's default instance.
        availableRanges_ = java.util.Collections.emptyList();
    }

    /**
     * Static descriptor lookup used by hashCode and the Builder. The descriptor object itself is
     * held by the NodeService holder class.
     */
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return org.selvenix.block.api.protoc.NodeService
                .internal_static_org_selvenix_block_api_ServerStatusDetailResponse_descriptor;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return org.selvenix.block.api.protoc.NodeService
                .internal_static_org_selvenix_block_api_ServerStatusDetailResponse_descriptor;
    }

    /**
     * Reflection-style access to fields by descriptor goes through this table.
     * ensureFieldAccessorsInitialized binds it to this class and its Builder on first use.
     */
    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return org.selvenix.block.api.protoc.NodeService
                .internal_static_org_selvenix_block_api_ServerStatusDetailResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        org.selvenix.block.api.protoc.ServerStatusDetailResponse.class,
                        org.selvenix.block.api.protoc.ServerStatusDetailResponse.Builder.class);
    }

    /**
     * Message presence bits: 0x1 is version_information, 0x2 is tss_data and 0x4 is
     * node_address_book. The Builder keeps tss_data at 0x4 and node_address_book at 0x8, and
     * buildPartial0 translates between the two layouts.
     */
    private int bitField0_;
    /**
     * Field numbers serve as salts in hashCode and also fix the wire tags. Field 1 with the
     * length-delimited wire type 2 gives tag (1 << 3) | 2 = 10, which is the case
     * Builder.mergeFrom switches on.
     */
    public static final int VERSION_INFORMATION_FIELD_NUMBER = 1;
    /**
     * Null while unset. The getters substitute BlockNodeVersions.getDefaultInstance(), so presence
     * must be read from hasVersionInformation, not from a null check on a getter result.
     */
    private org.selvenix.block.api.protoc.BlockNodeVersions versionInformation_;
    /**
     * <pre>
     * The current version information of the block node.
     * </pre>
     *
     * <code>.org.selvenix.block.api.BlockNodeVersions version_information = 1;</code>
     * @return Whether the versionInformation field is set.
     */
    @java.lang.Override
    public boolean hasVersionInformation() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * The current version information of the block node.
     * </pre>
     *
     * <code>.org.selvenix.block.api.BlockNodeVersions version_information = 1;</code>
     * @return The versionInformation.
     */
    @java.lang.Override
    public org.selvenix.block.api.protoc.BlockNodeVersions getVersionInformation() {
        // Never returns null. An unset field yields the default instance, which only
        // hasVersionInformation can tell apart from an explicitly set empty message.
        return versionInformation_ == null
                ? org.selvenix.block.api.protoc.BlockNodeVersions.getDefaultInstance()
                : versionInformation_;
    }
    /**
     * <pre>
     * The current version information of the block node.
     * </pre>
     *
     * <code>.org.selvenix.block.api.BlockNodeVersions version_information = 1;</code>
     */
    @java.lang.Override
    public org.selvenix.block.api.protoc.BlockNodeVersionsOrBuilder getVersionInformationOrBuilder() {
        return versionInformation_ == null
                ? org.selvenix.block.api.protoc.BlockNodeVersions.getDefaultInstance()
                : versionInformation_;
    }

    /**
     * Field 2 is repeated, so the message keeps no presence bit for it; an empty list is its only
     * unset state. hashCode skips the field when the count is zero.
     */
    public static final int AVAILABLE_RANGES_FIELD_NUMBER = 2;
    /**
     * Holds the list that buildPartialRepeatedFields handed over: the shared empty list, an
     * unmodifiable wrapper, or the list built by a RepeatedFieldBuilder. Nothing in the message
     * modifies it afterward.
     */
    @SuppressWarnings("serial")
    private java.util.List<org.selvenix.block.api.protoc.BlockRange> availableRanges_;
    /**
     * <pre>
     * The available ranges of blocks available on the node.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
     */
    @java.lang.Override
    public java.util.List<org.selvenix.block.api.protoc.BlockRange> getAvailableRangesList() {
        // Returns the stored list itself, with no copy. Callers must treat it as read-only; the
        // plain-list path of the Builder wraps its list as unmodifiable before handing it over.
        return availableRanges_;
    }
    /**
     * <pre>
     * The available ranges of blocks available on the node.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
     */
    @java.lang.Override
    public java.util.List<? extends org.selvenix.block.api.protoc.BlockRangeOrBuilder> getAvailableRangesOrBuilderList() {
        return availableRanges_;
    }
    /**
     * <pre>
     * The available ranges of blocks available on the node.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
     */
    @java.lang.Override
    public int getAvailableRangesCount() {
        return availableRanges_.size();
    }
    /**
     * <pre>
     * The available ranges of blocks available on the node.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
     */
    @java.lang.Override
    public org.selvenix.block.api.protoc.BlockRange getAvailableRanges(int index) {
        // The index goes straight to List.get, so an index outside 0..count-1 fails just as
        // List.get does.
        return availableRanges_.get(index);
    }
    /**
     * <pre>
     * The available ranges of blocks available on the node.
     * </pre>
     *
     * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
     */
    @java.lang.Override
    public org.selvenix.block.api.protoc.BlockRangeOrBuilder getAvailableRangesOrBuilder(int index) {
        return availableRanges_.get(index);
    }

    /**
     * Field 3 has tag (3 << 3) | 2 = 26 on the wire. Its message presence bit is 0x2, not the 0x4
     * the Builder uses for it.
     */
    public static final int TSS_DATA_FIELD_NUMBER = 3;
    private org.selvenix.block.api.protoc.TssData tssData_;
    /**
     * <code>.org.selvenix.block.api.TssData tss_data = 3;</code>
     * @return Whether the tssData field is set.
     */
    @java.lang.Override
    public boolean hasTssData() {
        // Checks message bit 0x2, which buildPartial0 sets when the Builder's bit 0x4 was set.
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.org.selvenix.block.api.TssData tss_data = 3;</code>
     * @return The tssData.
     */
    @java.lang.Override
    public org.selvenix.block.api.protoc.TssData getTssData() {
        return tssData_ == null ? org.selvenix.block.api.protoc.TssData.getDefaultInstance() : tssData_;
    }
    /**
     * <code>.org.selvenix.block.api.TssData tss_data = 3;</code>
     */
    @java.lang.Override
    public org.selvenix.block.api.protoc.TssDataOrBuilder getTssDataOrBuilder() {
        return tssData_ == null ? org.selvenix.block.api.protoc.TssData.getDefaultInstance() : tssData_;
    }

    /**
     * Field 4 has tag (4 << 3) | 2 = 34. The address book type comes from a separate proto package
     * and is carried here as an ordinary nested message.
     */
    public static final int NODE_ADDRESS_BOOK_FIELD_NUMBER = 4;
    private com.evretor.api.proto.java.NodeAddressBook nodeAddressBook_;
    /**
     * <pre>
     * The node address book information.
     * </pre>
     *
     * <code>.proto.NodeAddressBook node_address_book = 4;</code>
     * @return Whether the nodeAddressBook field is set.
     */
    @java.lang.Override
    public boolean hasNodeAddressBook() {
        // Message bit 0x4 marks the address book. The Builder keeps this field under 0x8 because
        // its own 0x2 bit is taken by the range-list ownership flag.
        return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * The node address book information.
     * </pre>
     *
     * <code>.proto.NodeAddressBook node_address_book = 4;</code>
     * @return The nodeAddressBook.
     */
    @java.lang.Override
    public com.evretor.api.proto.java.NodeAddressBook getNodeAddressBook() {
        return nodeAddressBook_ == null
                ? com.evretor.api.proto.java.NodeAddressBook.getDefaultInstance()
                : nodeAddressBook_;
    }
    /**
     * <pre>
     * The node address book information.
     * </pre>
     *
     * <code>.proto.NodeAddressBook node_address_book = 4;</code>
     */
    @java.lang.Override
    public com.evretor.api.proto.java.NodeAddressBookOrBuilder getNodeAddressBookOrBuilder() {
        return nodeAddressBook_ == null
                ? com.evretor.api.proto.java.NodeAddressBook.getDefaultInstance()
                : nodeAddressBook_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized. Nothing in this
     * class ever stores 0 here, so the false branch below is never reached.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field of this message is checked, so the first call records 1 and every instance
        // counts as initialized. As a result, Builder.build never throws for missing data.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
        // Fields are written in ascending field-number order. A singular submessage is written
        // only when its presence bit is set, so an unset field costs no bytes, while an explicitly
        // set empty message still writes its tag and a zero length.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getVersionInformation());
        }
        // Each range is written as its own field-2 record, and an empty list writes nothing. This
        // matches how mergeFrom reads each tag-18 record back as one appended element.
        for (int i = 0; i < availableRanges_.size(); i++) {
            output.writeMessage(2, availableRanges_.get(i));
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(3, getTssData());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeMessage(4, getNodeAddressBook());
        }
        // Fields this class does not recognize were kept as unknown fields during parsing. They
        // are appended last, so they survive a parse-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize stays -1 until the first computation. The message has no mutators, so the
        // cached value stays valid for the instance's lifetime.
        int size = memoizedSize;
        if (size != -1) return size;

        // The conditions below must mirror writeTo exactly. If one changes without the other, an
        // enclosing message's length prefix would disagree with the bytes actually written.
        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getVersionInformation());
        }
        for (int i = 0; i < availableRanges_.size(); i++) {
            // computeMessageSize counts the tag, the length prefix and the body. For example, a
            // range whose body is 6 bytes adds 1 + 1 + 6 = 8 bytes.
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, availableRanges_.get(i));
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getTssData());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getNodeAddressBook());
        }
        // Unknown fields add their own encoded size, matching their write at the end of writeTo.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final java.lang.Object obj) {
        // Identity shortcut, taken before any field is compared.
        if (obj == this) {
            return true;
        }
        // Objects of other types are compared by the superclass's generic comparison instead of
        // the typed checks below.
        if (!(obj instanceof org.selvenix.block.api.protoc.ServerStatusDetailResponse)) {
            return super.equals(obj);
        }
        org.selvenix.block.api.protoc.ServerStatusDetailResponse other =
                (org.selvenix.block.api.protoc.ServerStatusDetailResponse) obj;

        // Presence is compared before values, so an unset field and an explicitly set default
        // message count as different even though both getters return the default instance.
        if (hasVersionInformation() != other.hasVersionInformation()) return false;
        if (hasVersionInformation()) {
            if (!getVersionInformation().equals(other.getVersionInformation())) return false;
        }
        // Lists compare element by element in order, so the same ranges in a different order are
        // not equal.
        if (!getAvailableRangesList().equals(other.getAvailableRangesList())) return false;
        if (hasTssData() != other.hasTssData()) return false;
        if (hasTssData()) {
            if (!getTssData().equals(other.getTssData())) return false;
        }
        if (hasNodeAddressBook() != other.hasNodeAddressBook()) return false;
        if (hasNodeAddressBook()) {
            if (!getNodeAddressBook().equals(other.getNodeAddressBook())) return false;
        }
        // Unknown fields also take part in equality. Two messages parsed from bytes that differ
        // only in unrecognized fields are therefore unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The value 0 doubles as "not computed", so a message whose hash works out to exactly 0 is
        // recomputed on every call; the result is still correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each present field mixes in its field number (times 37) and then its value hash (times
        // 53), so the same value in a different field gives a different hash. Absent fields and an
        // empty range list contribute nothing, which matches equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasVersionInformation()) {
            hash = (37 * hash) + VERSION_INFORMATION_FIELD_NUMBER;
            hash = (53 * hash) + getVersionInformation().hashCode();
        }
        if (getAvailableRangesCount() > 0) {
            hash = (37 * hash) + AVAILABLE_RANGES_FIELD_NUMBER;
            hash = (53 * hash) + getAvailableRangesList().hashCode();
        }
        if (hasTssData()) {
            hash = (37 * hash) + TSS_DATA_FIELD_NUMBER;
            hash = (53 * hash) + getTssData().hashCode();
        }
        if (hasNodeAddressBook()) {
            hash = (37 * hash) + NODE_ADDRESS_BOOK_FIELD_NUMBER;
            hash = (53 * hash) + getNodeAddressBook().hashCode();
        }
        // Unknown fields are folded in last, consistent with equals comparing them.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER. Malformed bytes raise
     * InvalidProtocolBufferException, which carries the partly parsed message attached by
     * parsePartialFrom.
     */
    public static org.selvenix.block.api.protoc.ServerStatusDetailResponse parseFrom(java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static org.selvenix.block.api.protoc.ServerStatusDetailResponse parseFrom(
            java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static org.selvenix.block.api.protoc.ServerStatusDetailResponse parseFrom(
            com.google.protobuf.ByteString data) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static org.selvenix.block.api.protoc.ServerStatusDetailResponse parseFrom(
            com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static org.selvenix.block.api.protoc.ServerStatusDetailResponse parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static org.selvenix.block.api.protoc.ServerStatusDetailResponse parseFrom(
            byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream overloads go through parseWithIOException, so a plain IOException from the stream
     * reaches the caller as IOException instead of being disguised as a parse error.
     */
    public static org.selvenix.block.api.protoc.ServerStatusDetailResponse parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static org.selvenix.block.api.protoc.ServerStatusDetailResponse parseFrom(
            java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then exactly that many bytes, so several messages can be read
     * back to back from one stream. At end of stream it returns null instead of throwing.
     */
    public static org.selvenix.block.api.protoc.ServerStatusDetailResponse parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }
    public static org.selvenix.block.api.protoc.ServerStatusDetailResponse parseDelimitedFrom(
            java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Use this form when the caller already holds a CodedInputStream, for example to share one
     * over several reads.
     */
    public static org.selvenix.block.api.protoc.ServerStatusDetailResponse parseFrom(
            com.google.protobuf.CodedInputStream input) throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static org.selvenix.block.api.protoc.ServerStatusDetailResponse parseFrom(
            com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() yields an empty Builder, because toBuilder special-cases
        // the default instance.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(org.selvenix.block.api.protoc.ServerStatusDetailResponse prototype) {
        // Copies the prototype's set fields, ranges and unknown fields into a fresh Builder. The
        // prototype itself stays unchanged.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would change nothing, so it gets a bare Builder. Any other
        // message is merged in, so the Builder starts out holding its contents.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
        // Used when this message sits inside a parent builder. The parent reference lets onChanged
        // in this Builder mark the parent as changed too.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * <pre>
     * Response containing available node status details.
     * </pre>
     *
     * Protobuf type {@code org.selvenix.block.api.ServerStatusDetailResponse}
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder>
            implements
            // @@protoc_insertion_point(builder_implements:org.selvenix.block.api.ServerStatusDetailResponse)
            org.selvenix.block.api.protoc.ServerStatusDetailResponseOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return org.selvenix.block.api.protoc.NodeService
                    .internal_static_org_selvenix_block_api_ServerStatusDetailResponse_descriptor;
        }

        @Override
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
                internalGetFieldAccessorTable() {
            return org.selvenix.block.api.protoc.NodeService
                    .internal_static_org_selvenix_block_api_ServerStatusDetailResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            org.selvenix.block.api.protoc.ServerStatusDetailResponse.class,
                            org.selvenix.block.api.protoc.ServerStatusDetailResponse.Builder.class);
        }

        // Construct using org.selvenix.block.api.protoc.ServerStatusDetailResponse.newBuilder()
        private Builder() {
            // Private. Instances come from newBuilder, toBuilder or the parent-aware constructor
            // below.
            maybeForceBuilderInitialization();
        }

        private Builder(com.google.protobuf.AbstractMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // When the library's alwaysUseFieldBuilders switch is on, all four nested field
            // builders are created up front. Otherwise each stays null until first needed, and the
            // plain fields hold the values.
            if (org.selvenix.block.api.protoc.ServerStatusDetailResponse.alwaysUseFieldBuilders) {
                internalGetVersionInformationFieldBuilder();
                internalGetAvailableRangesFieldBuilder();
                internalGetTssDataFieldBuilder();
                internalGetNodeAddressBookFieldBuilder();
            }
        }
        @Override
        public Builder clear() {
            // Resets the Builder to empty. Presence bits are zeroed, plain fields are nulled, and
            // nested field builders are disposed so they detach from this Builder and no longer
            // feed it.
            super.clear();
            bitField0_ = 0;
            versionInformation_ = null;
            if (versionInformationBuilder_ != null) {
                versionInformationBuilder_.dispose();
                versionInformationBuilder_ = null;
            }
            // The range list has no presence bit. When a RepeatedFieldBuilder is in use it is
            // emptied but kept, and the plain list stays null because that builder owns the
            // elements.
            if (availableRangesBuilder_ == null) {
                availableRanges_ = java.util.Collections.emptyList();
            } else {
                availableRanges_ = null;
                availableRangesBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000002);
            tssData_ = null;
            if (tssDataBuilder_ != null) {
                tssDataBuilder_.dispose();
                tssDataBuilder_ = null;
            }
            nodeAddressBook_ = null;
            if (nodeAddressBookBuilder_ != null) {
                nodeAddressBookBuilder_.dispose();
                nodeAddressBookBuilder_ = null;
            }
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            return org.selvenix.block.api.protoc.NodeService
                    .internal_static_org_selvenix_block_api_ServerStatusDetailResponse_descriptor;
        }

        @Override
        public org.selvenix.block.api.protoc.ServerStatusDetailResponse getDefaultInstanceForType() {
            return org.selvenix.block.api.protoc.ServerStatusDetailResponse.getDefaultInstance();
        }

        @Override
        public org.selvenix.block.api.protoc.ServerStatusDetailResponse build() {
            // buildPartial does the work. Since isInitialized always returns true here, the
            // exception branch is never taken.
            org.selvenix.block.api.protoc.ServerStatusDetailResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public org.selvenix.block.api.protoc.ServerStatusDetailResponse buildPartial() {
            org.selvenix.block.api.protoc.ServerStatusDetailResponse result =
                    new org.selvenix.block.api.protoc.ServerStatusDetailResponse(this);
            // Repeated fields are handed over first. Singular ones follow only if some builder bit
            // is set; with bitField0_ at 0, the result keeps null submessages and zero presence
            // bits.
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Lets the base class mark this Builder clean after it hands out a result.
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(org.selvenix.block.api.protoc.ServerStatusDetailResponse result) {
            // On the plain-list path, the list object itself goes to the message. Wrapping it as
            // unmodifiable and clearing ownership bit 0x2 forces the next Builder edit to copy the
            // list first, so the built message cannot be changed through the Builder.
            if (availableRangesBuilder_ == null) {
                if (((bitField0_ & 0x00000002) != 0)) {
                    availableRanges_ = java.util.Collections.unmodifiableList(availableRanges_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                // If the ownership bit was already clear, the list was shared or empty and is
                // passed on unchanged.
                result.availableRanges_ = availableRanges_;
            } else {
                // With a RepeatedFieldBuilder, the list is produced from its elements, including
                // any element that is still being edited through a nested builder.
                result.availableRanges_ = availableRangesBuilder_.build();
            }
        }

        private void buildPartial0(org.selvenix.block.api.protoc.ServerStatusDetailResponse result) {
            // Maps Builder bits to message bits: 0x1 to 0x1, 0x4 to 0x2, and 0x8 to 0x4; the
            // Builder's 0x2 ownership flag is dropped. For example, Builder bits 0x0D (version,
            // tss_data and address book set, list not owned) become message bits 0x07.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // When a nested builder exists it holds the current value and is built here.
                // Otherwise the plain field is taken as is.
                result.versionInformation_ =
                        versionInformationBuilder_ == null ? versionInformation_ : versionInformationBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.tssData_ = tssDataBuilder_ == null ? tssData_ : tssDataBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.nodeAddressBook_ =
                        nodeAddressBookBuilder_ == null ? nodeAddressBook_ : nodeAddressBookBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            // OR-ed into the result rather than assigned. A new message starts with zero bits, so
            // the outcome is the same.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // Messages of the same type take the typed path below. Anything else goes through the
            // base class's descriptor-driven merge.
            if (other instanceof org.selvenix.block.api.protoc.ServerStatusDetailResponse) {
                return mergeFrom((org.selvenix.block.api.protoc.ServerStatusDetailResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(org.selvenix.block.api.protoc.ServerStatusDetailResponse other) {
            // Merging the default instance changes nothing, so the method returns early without
            // calling onChanged.
            if (other == org.selvenix.block.api.protoc.ServerStatusDetailResponse.getDefaultInstance()) return this;
            // Singular submessages are merged recursively, not replaced. The submessage's own
            // merge rules decide which of its fields are overwritten.
            if (other.hasVersionInformation()) {
                mergeVersionInformation(other.getVersionInformation());
            }
            // Ranges from other are appended after the existing ones and never replace them. For
            // example, merging [a] into a Builder holding [b] gives [b, a].
            if (availableRangesBuilder_ == null) {
                if (!other.availableRanges_.isEmpty()) {
                    // When this Builder has no ranges, it adopts other's list object without
                    // copying and clears the ownership bit. The first later edit then copies the
                    // list instead of changing other's.
                    if (availableRanges_.isEmpty()) {
                        availableRanges_ = other.availableRanges_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureAvailableRangesIsMutable();
                        availableRanges_.addAll(other.availableRanges_);
                    }
                    onChanged();
                }
            } else {
                if (!other.availableRanges_.isEmpty()) {
                    // An empty RepeatedFieldBuilder is discarded so that other's list can be
                    // adopted without copying, just as on the plain-list path. A new field builder
                    // is created only if alwaysUseFieldBuilders requires one, and it wraps the
                    // adopted list as not owned.
                    if (availableRangesBuilder_.isEmpty()) {
                        availableRangesBuilder_.dispose();
                        availableRangesBuilder_ = null;
                        availableRanges_ = other.availableRanges_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                        availableRangesBuilder_ = org.selvenix.block.api.protoc.ServerStatusDetailResponse
                                        .alwaysUseFieldBuilders
                                ? internalGetAvailableRangesFieldBuilder()
                                : null;
                    } else {
                        // When the field builder already holds ranges, other's ranges are appended
                        // to them as messages.
                        availableRangesBuilder_.addAllMessages(other.availableRanges_);
                    }
                }
            }
            if (other.hasTssData()) {
                mergeTssData(other.getTssData());
            }
            if (other.hasNodeAddressBook()) {
                mergeNodeAddressBook(other.getNodeAddressBook());
            }
            // Unknown fields are merged as well. onChanged fires once at the end, even when only
            // unknown fields contributed.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No check is made, so a Builder is ready to build at any point.
            return true;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // A null registry is rejected before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and wire type as (number << 3) | type. All four
                    // fields are length-delimited (type 2), which gives tags 10, 18, 26 and 34.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        // Reads into the version field builder, creating it if needed. Repeated
                        // occurrences of field 1 on the wire therefore merge into one value
                        // instead of the last one replacing the rest.
                        case 10: {
                            input.readMessage(
                                    internalGetVersionInformationFieldBuilder().getBuilder(), extensionRegistry);
                            // Builder bit 0x1 is set only after the nested read has succeeded.
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        case 18: {
                            // Each field-2 record is a complete BlockRange parsed on its own and
                            // then appended, so wire order becomes list order.
                            org.selvenix.block.api.protoc.BlockRange m = input.readMessage(
                                    org.selvenix.block.api.protoc.BlockRange.parser(), extensionRegistry);
                            if (availableRangesBuilder_ == null) {
                                ensureAvailableRangesIsMutable();
                                availableRanges_.add(m);
                            } else {
                                availableRangesBuilder_.addMessage(m);
                            }
                            break;
                        } // case 18
                        case 26: {
                            // Same merge behavior as field 1. Note that the Builder records
                            // tss_data under bit 0x4.
                            input.readMessage(internalGetTssDataFieldBuilder().getBuilder(), extensionRegistry);
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        case 34: {
                            input.readMessage(internalGetNodeAddressBookFieldBuilder().getBuilder(), extensionRegistry);
                            // Address book presence is Builder bit 0x8.
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 34
                        default: {
                            // Unrecognized fields are stored as unknown fields. parseUnknownField
                            // returns false only for an end-group tag, which also ends this
                            // message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // If the parse error wraps an underlying IOException, that IOException is rethrown
                // in its place.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure alike, so a parent builder learns of partly
                // merged data even when parsing throws.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Builder bits: 0x1 means version_information is set, 0x2 means availableRanges_ is this
         * Builder's own mutable copy, 0x4 means tss_data is set, and 0x8 means node_address_book
         * is set.
         */
        private int bitField0_;

        /**
         * Each singular field lives either in its plain field or, once that exists, in its
         * SingleFieldBuilder, never both at once. The getters check the field builder first.
         */
        private org.selvenix.block.api.protoc.BlockNodeVersions versionInformation_;
        private com.google.protobuf.SingleFieldBuilder<
                        org.selvenix.block.api.protoc.BlockNodeVersions,
                        org.selvenix.block.api.protoc.BlockNodeVersions.Builder,
                        org.selvenix.block.api.protoc.BlockNodeVersionsOrBuilder>
                versionInformationBuilder_;
        /**
         * <pre>
         * The current version information of the block node.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockNodeVersions version_information = 1;</code>
         * @return Whether the versionInformation field is set.
         */
        public boolean hasVersionInformation() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <pre>
         * The current version information of the block node.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockNodeVersions version_information = 1;</code>
         * @return The versionInformation.
         */
        public org.selvenix.block.api.protoc.BlockNodeVersions getVersionInformation() {
            if (versionInformationBuilder_ == null) {
                return versionInformation_ == null
                        ? org.selvenix.block.api.protoc.BlockNodeVersions.getDefaultInstance()
                        : versionInformation_;
            } else {
                return versionInformationBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * The current version information of the block node.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockNodeVersions version_information = 1;</code>
         */
        public Builder setVersionInformation(org.selvenix.block.api.protoc.BlockNodeVersions value) {
            // The null check applies only on the plain-field path. When a field builder exists,
            // the value goes straight to setMessage.
            if (versionInformationBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                versionInformation_ = value;
            } else {
                versionInformationBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * The current version information of the block node.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockNodeVersions version_information = 1;</code>
         */
        public Builder setVersionInformation(org.selvenix.block.api.protoc.BlockNodeVersions.Builder builderForValue) {
            if (versionInformationBuilder_ == null) {
                // The supplied builder is built at once, so later changes to it do not reach this
                // field.
                versionInformation_ = builderForValue.build();
            } else {
                versionInformationBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * The current version information of the block node.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockNodeVersions version_information = 1;</code>
         */
        public Builder mergeVersionInformation(org.selvenix.block.api.protoc.BlockNodeVersions value) {
            if (versionInformationBuilder_ == null) {
                // An existing non-default value is combined with value through a nested builder.
                // If the field is unset, null or the default instance, value simply replaces it,
                // since merging into an empty message would give value anyway.
                if (((bitField0_ & 0x00000001) != 0)
                        && versionInformation_ != null
                        && versionInformation_
                                != org.selvenix.block.api.protoc.BlockNodeVersions.getDefaultInstance()) {
                    getVersionInformationBuilder().mergeFrom(value);
                } else {
                    versionInformation_ = value;
                }
            } else {
                versionInformationBuilder_.mergeFrom(value);
            }
            if (versionInformation_ != null) {
                bitField0_ |= 0x00000001;
                onChanged();
            }
            return this;
        }
        /**
         * <pre>
         * The current version information of the block node.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockNodeVersions version_information = 1;</code>
         */
        public Builder clearVersionInformation() {
            // Disposing the nested builder means a builder obtained earlier from
            // getVersionInformationBuilder no longer feeds this field.
            bitField0_ = (bitField0_ & ~0x00000001);
            versionInformation_ = null;
            if (versionInformationBuilder_ != null) {
                versionInformationBuilder_.dispose();
                versionInformationBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <pre>
         * The current version information of the block node.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockNodeVersions version_information = 1;</code>
         */
        public org.selvenix.block.api.protoc.BlockNodeVersions.Builder getVersionInformationBuilder() {
            // Asking for the nested builder marks the field as present even if nothing is then set
            // on it. The field then serializes as an empty message.
            bitField0_ |= 0x00000001;
            onChanged();
            return internalGetVersionInformationFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * The current version information of the block node.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockNodeVersions version_information = 1;</code>
         */
        public org.selvenix.block.api.protoc.BlockNodeVersionsOrBuilder getVersionInformationOrBuilder() {
            if (versionInformationBuilder_ != null) {
                return versionInformationBuilder_.getMessageOrBuilder();
            } else {
                return versionInformation_ == null
                        ? org.selvenix.block.api.protoc.BlockNodeVersions.getDefaultInstance()
                        : versionInformation_;
            }
        }
        /**
         * <pre>
         * The current version information of the block node.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockNodeVersions version_information = 1;</code>
         */
        private com.google.protobuf.SingleFieldBuilder<
                        org.selvenix.block.api.protoc.BlockNodeVersions,
                        org.selvenix.block.api.protoc.BlockNodeVersions.Builder,
                        org.selvenix.block.api.protoc.BlockNodeVersionsOrBuilder>
                internalGetVersionInformationFieldBuilder() {
            // Lazily moves the field into builder mode. The current value seeds the
            // SingleFieldBuilder and the plain field is nulled, so from then on the field builder
            // holds the value.
            if (versionInformationBuilder_ == null) {
                versionInformationBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                        org.selvenix.block.api.protoc.BlockNodeVersions,
                        org.selvenix.block.api.protoc.BlockNodeVersions.Builder,
                        org.selvenix.block.api.protoc.BlockNodeVersionsOrBuilder>(
                        getVersionInformation(), getParentForChildren(), isClean());
                versionInformation_ = null;
            }
            return versionInformationBuilder_;
        }

        /**
         * Starts as the shared immutable empty list with bit 0x2 clear. The first add goes through
         * ensureAvailableRangesIsMutable and copies into an ArrayList.
         */
        private java.util.List<org.selvenix.block.api.protoc.BlockRange> availableRanges_ =
                java.util.Collections.emptyList();
        private void ensureAvailableRangesIsMutable() {
            // Copy-on-write: while bit 0x2 is clear, the list may be shared with a built or merged
            // message, and copying keeps edits here from reaching that message. After the copy,
            // bit 0x2 prevents a second copy.
            if (!((bitField0_ & 0x00000002) != 0)) {
                availableRanges_ =
                        new java.util.ArrayList<org.selvenix.block.api.protoc.BlockRange>(availableRanges_);
                bitField0_ |= 0x00000002;
            }
        }

        /**
         * Created only on demand, by the element-builder accessors or when alwaysUseFieldBuilders
         * is on. Once it exists, availableRanges_ is null and every range method routes through
         * it.
         */
        private com.google.protobuf.RepeatedFieldBuilder<
                        org.selvenix.block.api.protoc.BlockRange,
                        org.selvenix.block.api.protoc.BlockRange.Builder,
                        org.selvenix.block.api.protoc.BlockRangeOrBuilder>
                availableRangesBuilder_;

        /**
         * <pre>
         * The available ranges of blocks available on the node.
         * </pre>
         *
         * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
         */
        public java.util.List<org.selvenix.block.api.protoc.BlockRange> getAvailableRangesList() {
            // The plain-list path returns a read-only view, so callers cannot get around the
            // copy-on-write rule.
            if (availableRangesBuilder_ == null) {
                return java.util.Collections.unmodifiableList(availableRanges_);
            } else {
                return availableRangesBuilder_.getMessageList();
            }
        }
        /**
         * <pre>
         * The available ranges of blocks available on the node.
         * </pre>
         *
         * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
         */
        public int getAvailableRangesCount() {
            if (availableRangesBuilder_ == null) {
                return availableRanges_.size();
            } else {
                return availableRangesBuilder_.getCount();
            }
        }
        /**
         * <pre>
         * The available ranges of blocks available on the node.
         * </pre>
         *
         * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
         */
        public org.selvenix.block.api.protoc.BlockRange getAvailableRanges(int index) {
            if (availableRangesBuilder_ == null) {
                return availableRanges_.get(index);
            } else {
                return availableRangesBuilder_.getMessage(index);
            }
        }
        /**
         * <pre>
         * The available ranges of blocks available on the node.
         * </pre>
         *
         * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
         */
        public Builder setAvailableRanges(int index, org.selvenix.block.api.protoc.BlockRange value) {
            if (availableRangesBuilder_ == null) {
                // A null element is rejected before the list is copied or changed.
                if (value == null) {
                    throw new NullPointerException();
                }
                // set needs an existing index in 0..count-1 and throws otherwise. By the time it
                // throws, the list may already have been copied.
                ensureAvailableRangesIsMutable();
                availableRanges_.set(index, value);
                onChanged();
            } else {
                availableRangesBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         * The available ranges of blocks available on the node.
         * </pre>
         *
         * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
         */
        public Builder setAvailableRanges(int index, org.selvenix.block.api.protoc.BlockRange.Builder builderForValue) {
            if (availableRangesBuilder_ == null) {
                ensureAvailableRangesIsMutable();
                availableRanges_.set(index, builderForValue.build());
                onChanged();
            } else {
                availableRangesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * The available ranges of blocks available on the node.
         * </pre>
         *
         * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
         */
        public Builder addAvailableRanges(org.selvenix.block.api.protoc.BlockRange value) {
            if (availableRangesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAvailableRangesIsMutable();
                availableRanges_.add(value);
                onChanged();
            } else {
                availableRangesBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <pre>
         * The available ranges of blocks available on the node.
         * </pre>
         *
         * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
         */
        public Builder addAvailableRanges(int index, org.selvenix.block.api.protoc.BlockRange value) {
            if (availableRangesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAvailableRangesIsMutable();
                availableRanges_.add(index, value);
                onChanged();
            } else {
                availableRangesBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         * The available ranges of blocks available on the node.
         * </pre>
         *
         * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
         */
        public Builder addAvailableRanges(org.selvenix.block.api.protoc.BlockRange.Builder builderForValue) {
            if (availableRangesBuilder_ == null) {
                ensureAvailableRangesIsMutable();
                availableRanges_.add(builderForValue.build());
                onChanged();
            } else {
                availableRangesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * The available ranges of blocks available on the node.
         * </pre>
         *
         * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
         */
        public Builder addAvailableRanges(int index, org.selvenix.block.api.protoc.BlockRange.Builder builderForValue) {
            if (availableRangesBuilder_ == null) {
                ensureAvailableRangesIsMutable();
                availableRanges_.add(index, builderForValue.build());
                onChanged();
            } else {
                availableRangesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * The available ranges of blocks available on the node.
         * </pre>
         *
         * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
         */
        public Builder addAllAvailableRanges(
                java.lang.Iterable<? extends org.selvenix.block.api.protoc.BlockRange> values) {
            if (availableRangesBuilder_ == null) {
                ensureAvailableRangesIsMutable();
                // The library's addAll rejects null elements and appends the rest in iteration
                // order.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(values, availableRanges_);
                onChanged();
            } else {
                availableRangesBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <pre>
         * The available ranges of blocks available on the node.
         * </pre>
         *
         * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
         */
        public Builder clearAvailableRanges() {
            if (availableRangesBuilder_ == null) {
                // Going back to the shared empty list with bit 0x2 clear means nothing is copied
                // until the next add.
                availableRanges_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
            } else {
                availableRangesBuilder_.clear();
            }
            return this;
        }
        /**
         * <pre>
         * The available ranges of blocks available on the node.
         * </pre>
         *
         * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
         */
        public Builder removeAvailableRanges(int index) {
            if (availableRangesBuilder_ == null) {
                ensureAvailableRangesIsMutable();
                // Later elements shift down by one. For example, removing index 1 from [a, b, c]
                // leaves [a, c].
                availableRanges_.remove(index);
                onChanged();
            } else {
                availableRangesBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <pre>
         * The available ranges of blocks available on the node.
         * </pre>
         *
         * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
         */
        public org.selvenix.block.api.protoc.BlockRange.Builder getAvailableRangesBuilder(int index) {
            // Switches the whole list into RepeatedFieldBuilder mode, which then stays in place
            // unless mergeFrom discards an empty one. Edits made through the returned builder show
            // up in the next build.
            return internalGetAvailableRangesFieldBuilder().getBuilder(index);
        }
        /**
         * <pre>
         * The available ranges of blocks available on the node.
         * </pre>
         *
         * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
         */
        public org.selvenix.block.api.protoc.BlockRangeOrBuilder getAvailableRangesOrBuilder(int index) {
            if (availableRangesBuilder_ == null) {
                return availableRanges_.get(index);
            } else {
                return availableRangesBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <pre>
         * The available ranges of blocks available on the node.
         * </pre>
         *
         * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
         */
        public java.util.List<? extends org.selvenix.block.api.protoc.BlockRangeOrBuilder>
                getAvailableRangesOrBuilderList() {
            if (availableRangesBuilder_ != null) {
                return availableRangesBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(availableRanges_);
            }
        }
        /**
         * <pre>
         * The available ranges of blocks available on the node.
         * </pre>
         *
         * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
         */
        public org.selvenix.block.api.protoc.BlockRange.Builder addAvailableRangesBuilder() {
            // Appends a new element that starts as BlockRange's default instance and returns its
            // builder for in-place editing.
            return internalGetAvailableRangesFieldBuilder()
                    .addBuilder(org.selvenix.block.api.protoc.BlockRange.getDefaultInstance());
        }
        /**
         * <pre>
         * The available ranges of blocks available on the node.
         * </pre>
         *
         * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
         */
        public org.selvenix.block.api.protoc.BlockRange.Builder addAvailableRangesBuilder(int index) {
            return internalGetAvailableRangesFieldBuilder()
                    .addBuilder(index, org.selvenix.block.api.protoc.BlockRange.getDefaultInstance());
        }
        /**
         * <pre>
         * The available ranges of blocks available on the node.
         * </pre>
         *
         * <code>repeated .org.selvenix.block.api.BlockRange available_ranges = 2;</code>
         */
        public java.util.List<org.selvenix.block.api.protoc.BlockRange.Builder> getAvailableRangesBuilderList() {
            // Calling this also moves the list into field-builder mode, even if the returned list
            // is never used.
            return internalGetAvailableRangesFieldBuilder().getBuilderList();
        }
        private com.google.protobuf.RepeatedFieldBuilder<
                        org.selvenix.block.api.protoc.BlockRange,
                        org.selvenix.block.api.protoc.BlockRange.Builder,
                        org.selvenix.block.api.protoc.BlockRangeOrBuilder>
                internalGetAvailableRangesFieldBuilder() {
            // The current list and its ownership flag seed the field builder, telling it whether
            // it may change the list in place. The plain list is then nulled.
            if (availableRangesBuilder_ == null) {
                availableRangesBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                                org.selvenix.block.api.protoc.BlockRange,
                                org.selvenix.block.api.protoc.BlockRange.Builder,
                                org.selvenix.block.api.protoc.BlockRangeOrBuilder>(
                        availableRanges_, ((bitField0_ & 0x00000002) != 0), getParentForChildren(), isClean());
                availableRanges_ = null;
            }
            return availableRangesBuilder_;
        }

        /**
         * Uses the same plain-field and field-builder pairing as version_information, with Builder
         * presence bit 0x4.
         */
        private org.selvenix.block.api.protoc.TssData tssData_;
        private com.google.protobuf.SingleFieldBuilder<
                        org.selvenix.block.api.protoc.TssData,
                        org.selvenix.block.api.protoc.TssData.Builder,
                        org.selvenix.block.api.protoc.TssDataOrBuilder>
                tssDataBuilder_;
        /**
         * <code>.org.selvenix.block.api.TssData tss_data = 3;</code>
         * @return Whether the tssData field is set.
         */
        public boolean hasTssData() {
            // Builder bit 0x4; in the built message this becomes bit 0x2.
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>.org.selvenix.block.api.TssData tss_data = 3;</code>
         * @return The tssData.
         */
        public org.selvenix.block.api.protoc.TssData getTssData() {
            if (tssDataBuilder_ == null) {
                return tssData_ == null ? org.selvenix.block.api.protoc.TssData.getDefaultInstance() : tssData_;
            } else {
                return tssDataBuilder_.getMessage();
            }
        }
        /**
         * <code>.org.selvenix.block.api.TssData tss_data = 3;</code>
         */
        public Builder setTssData(org.selvenix.block.api.protoc.TssData value) {
            if (tssDataBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                tssData_ = value;
            } else {
                tssDataBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <code>.org.selvenix.block.api.TssData tss_data = 3;</code>
         */
        public Builder setTssData(org.selvenix.block.api.protoc.TssData.Builder builderForValue) {
            if (tssDataBuilder_ == null) {
                tssData_ = builderForValue.build();
            } else {
                tssDataBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <code>.org.selvenix.block.api.TssData tss_data = 3;</code>
         */
        public Builder mergeTssData(org.selvenix.block.api.protoc.TssData value) {
            if (tssDataBuilder_ == null) {
                // Same rule as mergeVersionInformation: merge into a real existing value, and
                // replace an unset, null or default one.
                if (((bitField0_ & 0x00000004) != 0)
                        && tssData_ != null
                        && tssData_ != org.selvenix.block.api.protoc.TssData.getDefaultInstance()) {
                    getTssDataBuilder().mergeFrom(value);
                } else {
                    tssData_ = value;
                }
            } else {
                tssDataBuilder_.mergeFrom(value);
            }
            if (tssData_ != null) {
                bitField0_ |= 0x00000004;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.org.selvenix.block.api.TssData tss_data = 3;</code>
         */
        public Builder clearTssData() {
            bitField0_ = (bitField0_ & ~0x00000004);
            tssData_ = null;
            if (tssDataBuilder_ != null) {
                tssDataBuilder_.dispose();
                tssDataBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.org.selvenix.block.api.TssData tss_data = 3;</code>
         */
        public org.selvenix.block.api.protoc.TssData.Builder getTssDataBuilder() {
            // Marks tss_data present at once. An untouched nested builder still serializes as an
            // empty message.
            bitField0_ |= 0x00000004;
            onChanged();
            return internalGetTssDataFieldBuilder().getBuilder();
        }
        /**
         * <code>.org.selvenix.block.api.TssData tss_data = 3;</code>
         */
        public org.selvenix.block.api.protoc.TssDataOrBuilder getTssDataOrBuilder() {
            if (tssDataBuilder_ != null) {
                return tssDataBuilder_.getMessageOrBuilder();
            } else {
                return tssData_ == null ? org.selvenix.block.api.protoc.TssData.getDefaultInstance() : tssData_;
            }
        }
        /**
         * <code>.org.selvenix.block.api.TssData tss_data = 3;</code>
         */
        private com.google.protobuf.SingleFieldBuilder<
                        org.selvenix.block.api.protoc.TssData,
                        org.selvenix.block.api.protoc.TssData.Builder,
                        org.selvenix.block.api.protoc.TssDataOrBuilder>
                internalGetTssDataFieldBuilder() {
            // Moves tss_data into builder mode, seeding it from the current value and nulling the
            // plain field.
            if (tssDataBuilder_ == null) {
                tssDataBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                        org.selvenix.block.api.protoc.TssData,
                        org.selvenix.block.api.protoc.TssData.Builder,
                        org.selvenix.block.api.protoc.TssDataOrBuilder>(getTssData(), getParentForChildren(), isClean());
                tssData_ = null;
            }
            return tssDataBuilder_;
        }

        /**
         * Address book storage. Its presence is Builder bit 0x8, which buildPartial0 maps to
         * message bit 0x4.
         */
        private com.evretor.api.proto.java.NodeAddressBook nodeAddressBook_;
        private com.google.protobuf.SingleFieldBuilder<
                        com.evretor.api.proto.java.NodeAddressBook,
                        com.evretor.api.proto.java.NodeAddressBook.Builder,
                        com.evretor.api.proto.java.NodeAddressBookOrBuilder>
                nodeAddressBookBuilder_;
        /**
         * <pre>
         * The node address book information.
         * </pre>
         *
         * <code>.proto.NodeAddressBook node_address_book = 4;</code>
         * @return Whether the nodeAddressBook field is set.
         */
        public boolean hasNodeAddressBook() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <pre>
         * The node address book information.
         * </pre>
         *
         * <code>.proto.NodeAddressBook node_address_book = 4;</code>
         * @return The nodeAddressBook.
         */
        public com.evretor.api.proto.java.NodeAddressBook getNodeAddressBook() {
            if (nodeAddressBookBuilder_ == null) {
                return nodeAddressBook_ == null
                        ? com.evretor.api.proto.java.NodeAddressBook.getDefaultInstance()
                        : nodeAddressBook_;
            } else {
                return nodeAddressBookBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * The node address book information.
         * </pre>
         *
         * <code>.proto.NodeAddressBook node_address_book = 4;</code>
         */
        public Builder setNodeAddressBook(com.evretor.api.proto.java.NodeAddressBook value) {
            if (nodeAddressBookBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                nodeAddressBook_ = value;
            } else {
                nodeAddressBookBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * The node address book information.
         * </pre>
         *
         * <code>.proto.NodeAddressBook node_address_book = 4;</code>
         */
        public Builder setNodeAddressBook(com.evretor.api.proto.java.NodeAddressBook.Builder builderForValue) {
            if (nodeAddressBookBuilder_ == null) {
                nodeAddressBook_ = builderForValue.build();
            } else {
                nodeAddressBookBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * The node address book information.
         * </pre>
         *
         * <code>.proto.NodeAddressBook node_address_book = 4;</code>
         */
        public Builder mergeNodeAddressBook(com.evretor.api.proto.java.NodeAddressBook value) {
            if (nodeAddressBookBuilder_ == null) {
                // Uses the same merge rule as the other singular fields, checked against Builder
                // bit 0x8.
                if (((bitField0_ & 0x00000008) != 0)
                        && nodeAddressBook_ != null
                        && nodeAddressBook_
                                != com.evretor.api.proto.java.NodeAddressBook.getDefaultInstance()) {
                    getNodeAddressBookBuilder().mergeFrom(value);
                } else {
                    nodeAddressBook_ = value;
                }
            } else {
                nodeAddressBookBuilder_.mergeFrom(value);
            }
            if (nodeAddressBook_ != null) {
                bitField0_ |= 0x00000008;
                onChanged();
            }
            return this;
        }
        /**
         * <pre>
         * The node address book information.
         * </pre>
         *
         * <code>.proto.NodeAddressBook node_address_book = 4;</code>
         */
        public Builder clearNodeAddressBook() {
            // Clears only bit 0x8. The other fields and the range-list ownership bit are left as
            // they are.
            bitField0_ = (bitField0_ & ~0x00000008);
            nodeAddressBook_ = null;
            if (nodeAddressBookBuilder_ != null) {
                nodeAddressBookBuilder_.dispose();
                nodeAddressBookBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <pre>
         * The node address book information.
         * </pre>
         *
         * <code>.proto.NodeAddressBook node_address_book = 4;</code>
         */
        public com.evretor.api.proto.java.NodeAddressBook.Builder getNodeAddressBookBuilder() {
            // As with the other singular fields, requesting the builder counts as setting the
            // field.
            bitField0_ |= 0x00000008;
            onChanged();
            return internalGetNodeAddressBookFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * The node address book information.
         * </pre>
         *
         * <code>.proto.NodeAddressBook node_address_book = 4;</code>
         */
        public com.evretor.api.proto.java.NodeAddressBookOrBuilder getNodeAddressBookOrBuilder() {
            if (nodeAddressBookBuilder_ != null) {
                return nodeAddressBookBuilder_.getMessageOrBuilder();
            } else {
                return nodeAddressBook_ == null
                        ? com.evretor.api.proto.java.NodeAddressBook.getDefaultInstance()
                        : nodeAddressBook_;
            }
        }
        /**
         * <pre>
         * The node address book information.
         * </pre>
         *
         * <code>.proto.NodeAddressBook node_address_book = 4;</code>
         */
        private com.google.protobuf.SingleFieldBuilder<
                        com.evretor.api.proto.java.NodeAddressBook,
                        com.evretor.api.proto.java.NodeAddressBook.Builder,
                        com.evretor.api.proto.java.NodeAddressBookOrBuilder>
                internalGetNodeAddressBookFieldBuilder() {
            // Moves the address book into builder mode, seeding it from the current value and
            // nulling the plain field.
            if (nodeAddressBookBuilder_ == null) {
                nodeAddressBookBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                        com.evretor.api.proto.java.NodeAddressBook,
                        com.evretor.api.proto.java.NodeAddressBook.Builder,
                        com.evretor.api.proto.java.NodeAddressBookOrBuilder>(
                        getNodeAddressBook(), getParentForChildren(), isClean());
                nodeAddressBook_ = null;
            }
            return nodeAddressBookBuilder_;
        }

        // @@protoc_insertion_point(builder_scope:org.selvenix.block.api.ServerStatusDetailResponse)
    }

    // @@protoc_insertion_point(class_scope:org.selvenix.block.api.ServerStatusDetailResponse)
    private static final org.selvenix.block.api.protoc.ServerStatusDetailResponse DEFAULT_INSTANCE;
    static {
        // The shared empty message. toBuilder, newBuilder and mergeFrom compare against it by
        // identity.
        DEFAULT_INSTANCE = new org.selvenix.block.api.protoc.ServerStatusDetailResponse();
    }

    public static org.selvenix.block.api.protoc.ServerStatusDetailResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The parser behind every parseFrom overload and parser(). It fills a fresh Builder and
     * returns buildPartial with no initialization check.
     */
    private static final com.google.protobuf.Parser<ServerStatusDetailResponse> PARSER =
            new com.google.protobuf.AbstractParser<ServerStatusDetailResponse>() {
                @Override
                public ServerStatusDetailResponse parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    // Every parse starts from its own new Builder, so the parser keeps no state
                    // between calls.
                    Builder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // On failure, whatever was parsed so far is attached to the exception, so
                        // a caller can inspect the partial message.
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (com.google.protobuf.UninitializedMessageException e) {
                        // Converted to a parse error so callers see one exception type, again with
                        // the partial message attached.
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (java.io.IOException e) {
                        // Any other I/O failure is wrapped, so parsePartialFrom throws only
                        // InvalidProtocolBufferException, as its signature declares.
                        throw new com.google.protobuf.InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    // buildPartial is used instead of build; with isInitialized always true here,
                    // the two return the same result.
                    return builder.buildPartial();
                }
            };

    /**
     * Exposes the single shared parser instance.
     */
    public static com.google.protobuf.Parser<ServerStatusDetailResponse> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<ServerStatusDetailResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public org.selvenix.block.api.protoc.ServerStatusDetailResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
