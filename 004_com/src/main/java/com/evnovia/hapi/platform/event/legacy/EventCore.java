/*
 * Holds one event's core data as an immutable protocol buffer message: a creator node number, a
 * birth round, an optional creation timestamp, a repeated list of parent event descriptors and an
 * optional software version. Apart from the shared default instance, instances come from the
 * nested Builder or from PARSER, which fills a fresh Builder from the wire and then calls
 * buildPartial. The builder keeps presence and list ownership in its own bit mask, and
 * buildPartial converts that into the message's narrower mask, so the two layouts must change
 * together. writeTo, getSerializedSize, equals and hashCode all apply the same presence rules, and
 * the last two cache their results because a built message does not change.
 */
package com.evnovia.hapi.platform.event.legacy;

import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

/**
 * Immutable message type; all mutation goes through Builder, and a built instance may share its
 * parents list with the builder that made it, which is why that list is handed over as
 * unmodifiable.
 */
@SuppressWarnings("all")
public final class EventCore extends
        com.google.protobuf.GeneratedMessage
        implements EventCoreOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Called only from Builder.buildPartial. Every field is left at its Java default, including
     * parents_ as null, so buildPartial must assign parents_ before the message is used;
     * buildPartialRepeatedFields does this on every build.
     */
    private EventCore(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Reached only when the static block creates DEFAULT_INSTANCE. The empty parents list lets
     * writeTo, getParentsCount, equals and hashCode run on the default instance without a null
     * check.
     */
    private EventCore() {
        parents_ = java.util.Collections.emptyList();
    }

    /**
     * Static schema descriptor held by EventCoreOuterClass; hashCode mixes it in, and the
     * builder's getDescriptorForType returns the same object.
     */
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return EventCoreOuterClass.internal_static_com_evnovia_hapi_platform_event_EventCore_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection table for field access by descriptor. It is bound to this class and its
        // Builder on first use, so reflective reads and writes reach the same fields as the typed
        // accessors.
        return EventCoreOuterClass.internal_static_com_evnovia_hapi_platform_event_EventCore_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        EventCore.class, EventCore.Builder.class);
    }

    /**
     * Presence bits of the built message: 0x1 means timeCreated was set and 0x2 means version was
     * set. These differ from the builder's bit positions, and buildPartial0 maps builder 0x4 to
     * 0x1 and builder 0x10 to 0x2. The two long fields have no bit here, so on a built message a
     * zero value and an unset value cannot be told apart.
     */
    private int bitField0_;
    public static final int CREATOR_NODE_ID_FIELD_NUMBER = 1;
    private long creatorNodeId_ = 0L;
    /**
     * <p>
     * The network node identifier of the Consensus Node that created this event.
     * </p>
     *
     * @return The value of the creatorNodeId field.
     */
    @Override
    public long getCreatorNodeId() {
        return creatorNodeId_;
    }

    public static final int BIRTH_ROUND_FIELD_NUMBER = 2;
    private long birthRound_ = 0L;
    /**
     * @return The value of the birthRound field.
     */
    @Override
    public long getBirthRound() {
        return birthRound_;
    }

    public static final int TIME_CREATED_FIELD_NUMBER = 3;
    /**
     * Null when timeCreated was never set; the getters substitute the default Timestamp instead of
     * returning null.
     */
    private com.evretor.api.proto.java.Timestamp timeCreated_;
    /**
     * <p>
     * The creation time of the event.
     * </p>
     *
     * @return Whether the timeCreated field is set.
     */
    @Override
    public boolean hasTimeCreated() {
        // Reads message bit 0x1, which buildPartial0 sets only when the builder had its own
        // timeCreated bit 0x4.
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <p>
     * The creation time of the event.
     * </p>
     *
     * @return The timeCreated.
     */
    @Override
    public com.evretor.api.proto.java.Timestamp getTimeCreated() {
        // Never returns null. An unset field yields the shared default Timestamp, so only
        // hasTimeCreated tells an explicitly set empty timestamp from a missing one.
        return timeCreated_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : timeCreated_;
    }
    /**
     * <p>
     * The creation time of the event.
     * </p>
     */
    @Override
    public com.evretor.api.proto.java.TimestampOrBuilder getTimeCreatedOrBuilder() {
        return timeCreated_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : timeCreated_;
    }

    public static final int PARENTS_FIELD_NUMBER = 4;
    /**
     * After a build this is either the unmodifiable list handed over by buildPartialRepeatedFields
     * or the list built by the repeated field builder. The getters below return it directly.
     */
    @SuppressWarnings("serial")
    private java.util.List<EventDescriptor> parents_;
    /**
     * <p>
     * The parents of this event.
     * </p>
     */
    @Override
    @java.lang.Deprecated
    public java.util.List<EventDescriptor> getParentsList() {
        return parents_;
    }
    /**
     * <p>
     * The parents of this event.
     * </p>
     */
    @Override
    @java.lang.Deprecated
    public java.util.List<? extends EventDescriptorOrBuilder>
    getParentsOrBuilderList() {
        return parents_;
    }
    /**
     * <p>
     * The parents of this event.
     * </p>
     */
    @Override
    @java.lang.Deprecated
    public int getParentsCount() {
        return parents_.size();
    }
    /**
     * <p>
     * The parents of this event.
     * </p>
     */
    @Override
    @java.lang.Deprecated
    public EventDescriptor getParents(int index) {
        // Throws IndexOutOfBoundsException when index is negative or not below getParentsCount, as
        // List.get does.
        return parents_.get(index);
    }
    /**
     * <p>
     * The parents of this event.
     * </p>
     */
    @Override
    @java.lang.Deprecated
    public EventDescriptorOrBuilder getParentsOrBuilder(
            int index) {
        return parents_.get(index);
    }

    public static final int VERSION_FIELD_NUMBER = 17;
    /**
     * Null when no version was set; the getters return the default SemanticVersion in that case.
     */
    private com.evretor.api.proto.java.SemanticVersion version_;
    /**
     * <p>
     * The version of the Consensus Node software creating this event.
     * </p>
     *
     * @return Whether the version field is set.
     */
    @Override
    public boolean hasVersion() {
        // Reads message bit 0x2, which buildPartial0 sets from the builder's bit 0x10.
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <p>
     * The version of the Consensus Node software creating this event.
     * </p>
     *
     * @return The version.
     */
    @Override
    public com.evretor.api.proto.java.SemanticVersion getVersion() {
        return version_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : version_;
    }
    /**
     * <p>
     * The version of the Consensus Node software creating this event.
     * </p>
     */
    @Override
    public com.evretor.api.proto.java.SemanticVersionOrBuilder getVersionOrBuilder() {
        return version_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : version_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 false and 1 true. The message declares
     * no required fields, so the first call stores 1 and every call returns true.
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

    /**
     * Emits fields in ascending field-number order: 1, 2, 3, each parent as 4, then 17, followed
     * by any unknown fields kept from parsing. getSerializedSize must apply the same conditions,
     * or the precomputed length and the bytes written would disagree.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Scalar fields follow proto3 rules: zero is never written. For example, creatorNodeId 5
        // becomes tag byte 8 followed by varint 5, while creatorNodeId 0 writes nothing.
        if (creatorNodeId_ != 0L) {
            output.writeInt64(1, creatorNodeId_);
        }
        if (birthRound_ != 0L) {
            output.writeInt64(2, birthRound_);
        }
        // Written whenever the presence bit is set, even if the timestamp equals the default, so
        // an explicitly set empty timestamp survives a round trip as present.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(3, getTimeCreated());
        }
        // Each parent becomes its own length-delimited record tagged with field 4, in list order;
        // an empty list writes nothing.
        for (int i = 0; i < parents_.size(); i++) {
            output.writeMessage(4, parents_.get(i));
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(17, getVersion());
        }
        // Unknown fields collected by the builder's parser are written back out, so data from a
        // newer schema is not lost when this message is re-serialized.
        getUnknownFields().writeTo(output);
    }

    /**
     * The size is cached in the inherited memoizedSize, where -1 means not yet computed. Each
     * branch mirrors a branch of writeTo, so adding a field means changing both methods.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Zero scalars add no bytes. For example, birthRound 1 adds 2 bytes (tag and one varint
        // byte), while birthRound 0 adds none.
        if (creatorNodeId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(1, creatorNodeId_);
        }
        if (birthRound_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(2, birthRound_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, getTimeCreated());
        }
        // Each parent adds its tag, its length prefix and its own serialized size, matching the
        // separate records written by writeTo.
        for (int i = 0; i < parents_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(4, parents_.get(i));
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(17, getVersion());
        }
        // Unknown fields count toward the size because writeTo emits them as well.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Two messages are equal only if they hold the same scalars, the same presence and contents
     * for both sub-messages, equal parent lists in the same order and equal unknown fields.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof com.evnovia.hapi.platform.event.legacy.EventCore)) {
            // For any other type the inherited comparison decides, which compares by descriptor
            // and field values.
            return super.equals(obj);
        }
        com.evnovia.hapi.platform.event.legacy.EventCore other = (com.evnovia.hapi.platform.event.legacy.EventCore) obj;

        // Scalars are compared by value alone, since the built message keeps no presence for them.
        if (getCreatorNodeId()
                != other.getCreatorNodeId()) return false;
        if (getBirthRound()
                != other.getBirthRound()) return false;
        // Presence is compared before contents, so a message with an explicitly set default
        // timestamp is not equal to one with no timestamp.
        if (hasTimeCreated() != other.hasTimeCreated()) return false;
        if (hasTimeCreated()) {
            if (!getTimeCreated()
                    .equals(other.getTimeCreated())) return false;
        }
        // List.equals is order-sensitive, so the same parents in a different order make the
        // messages unequal.
        if (!getParentsList()
                .equals(other.getParentsList())) return false;
        if (hasVersion() != other.hasVersion()) return false;
        if (hasVersion()) {
            if (!getVersion()
                    .equals(other.getVersion())) return false;
        }
        // Unknown fields take part in equality, so two messages that differ only in unparsed data
        // are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    /**
     * The hash is cached in the inherited memoizedHashCode, where 0 means not yet computed; a hash
     * that happens to come out as 0 is recomputed on each call. It mixes the descriptor and then,
     * for each contributing field, its field number followed by its value.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Both scalars are always mixed in, even when zero, which agrees with equals comparing
        // them without presence.
        hash = (37 * hash) + CREATOR_NODE_ID_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                getCreatorNodeId());
        hash = (37 * hash) + BIRTH_ROUND_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                getBirthRound());
        // Sub-messages contribute only when present, matching equals, which treats presence as
        // part of identity.
        if (hasTimeCreated()) {
            hash = (37 * hash) + TIME_CREATED_FIELD_NUMBER;
            hash = (53 * hash) + getTimeCreated().hashCode();
        }
        // An empty parents list contributes nothing; that is consistent with equals because any
        // two empty lists are equal.
        if (getParentsCount() > 0) {
            hash = (37 * hash) + PARENTS_FIELD_NUMBER;
            hash = (53 * hash) + getParentsList().hashCode();
        }
        if (hasVersion()) {
            hash = (37 * hash) + VERSION_FIELD_NUMBER;
            hash = (53 * hash) + getVersion().hashCode();
        }
        // Unknown fields are mixed in last, matching their place in equals.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The byte-based parseFrom overloads delegate to PARSER and report malformed input as
     * InvalidProtocolBufferException, which carries the partially parsed message set by
     * parsePartialFrom.
     */
    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream-based overloads go through parseWithIOException, so a failure of the underlying
     * stream surfaces as a plain IOException instead of a protocol error.
     */
    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix before the message body, so several messages written one after
     * another with length prefixes can be read from one stream in turn.
     */
    public static com.evnovia.hapi.platform.event.legacy.EventCore parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }
    public static com.evnovia.hapi.platform.event.legacy.EventCore parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }
    public static com.evnovia.hapi.platform.event.legacy.EventCore parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }
    /**
     * Starts from the default instance, whose toBuilder shortcut yields an empty Builder without a
     * merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype by merging it into an empty builder; since the builder starts empty,
     * zero scalars in the prototype give the same result as copying them.
     */
    public static Builder newBuilder(com.evnovia.hapi.platform.event.legacy.EventCore prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a plain new Builder; any other
        // instance is merged field by field into a fresh one.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is nested inside another builder: the parent is told about changes
     * made here so its cached state stays current.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code com.evnovia.hapi.platform.event.EventCore}
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder> implements
            com.evnovia.hapi.platform.event.legacy.EventCoreOrBuilder {
        /**
         * Same descriptor as EventCore.getDescriptor; the builder exposes it so reflective code
         * can inspect the schema without a message instance.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return EventCoreOuterClass.internal_static_com_evnovia_hapi_platform_event_EventCore_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return EventCoreOuterClass.internal_static_com_evnovia_hapi_platform_event_EventCore_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            EventCore.class, Builder.class);
        }

        // Construct using com.evnovia.hapi.platform.event.legacy.EventCore.newBuilder()
        private Builder() {
            // Private, so callers get builders only through newBuilder or toBuilder, which always
            // start from the empty state.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // The parent is stored by the base class and receives change notifications through
            // onChanged.
            super(parent);
            maybeForceBuilderInitialization();
        }
        /**
         * When the library flag alwaysUseFieldBuilders is on, all three nested field builders are
         * created at once and take over their values; otherwise each is created lazily on first
         * nested-builder access.
         */
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                internalGetTimeCreatedFieldBuilder();
                internalGetParentsFieldBuilder();
                internalGetVersionFieldBuilder();
            }
        }
        @Override
        public Builder clear() {
            // Resets every field and presence bit. Single-field builders are disposed and dropped,
            // so later access starts over in plain-field mode; a repeated field builder is kept
            // but emptied, with parents_ null because that builder still owns the list.
            super.clear();
            bitField0_ = 0;
            creatorNodeId_ = 0L;
            birthRound_ = 0L;
            timeCreated_ = null;
            if (timeCreatedBuilder_ != null) {
                timeCreatedBuilder_.dispose();
                timeCreatedBuilder_ = null;
            }
            if (parentsBuilder_ == null) {
                parents_ = java.util.Collections.emptyList();
            } else {
                parents_ = null;
                parentsBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000008);
            version_ = null;
            if (versionBuilder_ != null) {
                versionBuilder_.dispose();
                versionBuilder_ = null;
            }
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return EventCoreOuterClass.internal_static_com_evnovia_hapi_platform_event_EventCore_descriptor;
        }

        @Override
        public EventCore getDefaultInstanceForType() {
            return EventCore.getDefaultInstance();
        }

        /**
         * Builds and then checks isInitialized; since no field is required the check passes and
         * the result equals buildPartial's.
         */
        @Override
        public EventCore build() {
            EventCore result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public EventCore buildPartial() {
            // Repeated fields are handed over first and on every call, because the message
            // constructor leaves parents_ null. That step may also clear bit 0x8; if it was the
            // only bit set, buildPartial0 is skipped and the result keeps its constructor
            // defaults, which match an otherwise empty builder.
            var result = new EventCore(this);
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) { buildPartial0(result); }
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(
                EventCore result) {
            // Ownership handover for parents: the built message receives either this builder's
            // list or the repeated field builder's built list.
            if (parentsBuilder_ == null) {
                if (((bitField0_ & 0x00000008) != 0)) {
                    // Wrapping the list and clearing bit 0x8 lets the builder and the message
                    // share one list safely. For example, after addParents(a) the bit is set;
                    // build wraps the ArrayList and clears it; a later addParents(b) makes
                    // ensureParentsIsMutable copy into a new ArrayList, so the built message still
                    // has exactly one parent.
                    parents_ = java.util.Collections.unmodifiableList(parents_);
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.parents_ = parents_;
            } else {
                result.parents_ = parentsBuilder_.build();
            }
        }

        /**
         * Copies only the fields whose builder bits are set, leaving the rest at the message's
         * defaults.
         */
        private void buildPartial0(EventCore result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.creatorNodeId_ = creatorNodeId_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.birthRound_ = birthRound_;
            }
            // Builds the message's presence mask from the builder's. For example, builder bits
            // 0x14 (timeCreated and version) become message bits 0x3, while builder bits 0x1 and
            // 0x2 map to nothing because the message keeps no presence for scalars.
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.timeCreated_ = timeCreatedBuilder_ == null
                        ? timeCreated_
                        : timeCreatedBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.version_ = versionBuilder_ == null
                        ? version_
                        : versionBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            // ORed into the result's mask rather than assigned to it.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof EventCore) {
                return mergeFrom((EventCore)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(EventCore other) {
            // Merging the default instance changes nothing, so an identity check skips all the
            // work.
            if (other == com.evnovia.hapi.platform.event.legacy.EventCore.getDefaultInstance()) return this;
            // Scalars are copied only when non-zero in the source. For example, if this builder
            // holds creatorNodeId 7 and other holds 0, the result keeps 7.
            if (other.getCreatorNodeId() != 0L) {
                setCreatorNodeId(other.getCreatorNodeId());
            }
            if (other.getBirthRound() != 0L) {
                setBirthRound(other.getBirthRound());
            }
            // A present timestamp is merged field by field into any existing one instead of
            // replacing it.
            if (other.hasTimeCreated()) {
                mergeTimeCreated(other.getTimeCreated());
            }
            if (parentsBuilder_ == null) {
                if (!other.parents_.isEmpty()) {
                    // When this list is empty, the source's list is shared rather than copied, and
                    // bit 0x8 is cleared so that any later change copies it first through
                    // ensureParentsIsMutable and never modifies the other message's list.
                    if (parents_.isEmpty()) {
                        parents_ = other.parents_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        // Otherwise the source's parents are appended after the existing ones,
                        // keeping their order.
                        ensureParentsIsMutable();
                        parents_.addAll(other.parents_);
                    }
                    onChanged();
                }
            } else {
                if (!other.parents_.isEmpty()) {
                    // An empty field builder is dropped so the source list can be shared as above;
                    // a new field builder is created only when alwaysUseFieldBuilders requires
                    // one.
                    if (parentsBuilder_.isEmpty()) {
                        parentsBuilder_.dispose();
                        parentsBuilder_ = null;
                        parents_ = other.parents_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                        parentsBuilder_ =
                                com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders
                                        ? internalGetParentsFieldBuilder() : null;
                    } else {
                        parentsBuilder_.addAllMessages(other.parents_);
                    }
                }
            }
            if (other.hasVersion()) {
                mergeVersion(other.getVersion());
            }
            // Unknown fields from the source are merged too, so unparsed data carries through a
            // merge.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tag/value pairs until the end of input or an end-group tag. Each tag is the field
         * number shifted left by three ORed with the wire type, and known fields are read straight
         * into this builder.
         */
        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // A null registry is rejected before any input is read, so a failed call leaves the
            // builder untouched.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        // Tag 8 is field 1 with wire type 0: 1 << 3 | 0 = 8. A later occurrence
                        // overwrites the earlier value.
                        case 8: {
                            // The builder's presence bit is set even when the value read is zero;
                            // buildPartial0 then copies the zero, which is the same as the message
                            // default.
                            creatorNodeId_ = input.readInt64();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        case 16: {
                            birthRound_ = input.readInt64();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 16
                        // Tag 26 is field 3 with wire type 2: 3 << 3 | 2 = 26. The record is
                        // merged into the existing timestamp builder, so a second field 3 in the
                        // input merges with the first instead of replacing it.
                        case 26: {
                            input.readMessage(
                                    internalGetTimeCreatedFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        // Tag 34 is field 4 with wire type 2: 4 << 3 | 2 = 34. Each record is
                        // parsed as a standalone descriptor and appended, so repeated records keep
                        // their order.
                        case 34: {
                            EventDescriptor m =
                                    input.readMessage(
                                            EventDescriptor.parser(),
                                            extensionRegistry);
                            if (parentsBuilder_ == null) {
                                ensureParentsIsMutable();
                                parents_.add(m);
                            } else {
                                parentsBuilder_.addMessage(m);
                            }
                            break;
                        } // case 34
                        // Tag 138 is field 17 with wire type 2: 17 << 3 | 2 = 138, which takes two
                        // bytes as a varint on the wire.
                        case 138: {
                            input.readMessage(
                                    internalGetVersionFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 138
                        // Any other tag is stored as an unknown field; a false result means an
                        // end-group tag, which ends this message.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Unwraps an IOException that the protocol exception was carrying, so stream
                // failures reach the caller as IOException.
                throw e.unwrapIOException();
            } finally {
                // Runs on failure as well, so fields already merged before an error are still
                // reported to a parent builder.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Builder presence and ownership bits: 0x1 creatorNodeId, 0x2 birthRound, 0x4 timeCreated,
         * 0x8 parents_ is a private ArrayList owned by this builder, and 0x10 version. Unlike the
         * message, the builder records presence for the two longs as well; setters, clear methods
         * and the stream parser keep these bits in step with the fields.
         */
        private int bitField0_;

        private long creatorNodeId_ ;
        /**
         * <p>
         * The network node identifier of the Consensus Node that created this event.
         * </p>
         *
         * @return The value of the creatorNodeId field.
         */
        @Override
        public long getCreatorNodeId() {
            return creatorNodeId_;
        }
        /**
         * <p>
         * The network node identifier of the Consensus Node that created this event.
         * </p>
         *
         * @param value The creatorNodeId to set.
         * @return This builder for chaining.
         */
        public Builder setCreatorNodeId(long value) {

            // Sets the presence bit even for zero; the built message still omits a zero value when
            // written, because writeTo tests the value rather than the bit.
            creatorNodeId_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <p>
         * The network node identifier of the Consensus Node that created this event.
         * </p>
         *
         * @return This builder for chaining.
         */
        public Builder clearCreatorNodeId() {
            // Clears both the bit and the value, so buildPartial0 leaves the message's field at 0.
            bitField0_ = (bitField0_ & ~0x00000001);
            creatorNodeId_ = 0L;
            onChanged();
            return this;
        }

        private long birthRound_ ;
        /**
         * @return The value of the birthRound field.
         */
        @Override
        public long getBirthRound() {
            return birthRound_;
        }
        /**
         * @param value The birthRound to set.
         * @return This builder for chaining.
         */
        public Builder setBirthRound(long value) {

            // Same pattern as setCreatorNodeId: bit 0x2 is set even for zero.
            birthRound_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearBirthRound() {
            bitField0_ = (bitField0_ & ~0x00000002);
            birthRound_ = 0L;
            onChanged();
            return this;
        }

        private com.evretor.api.proto.java.Timestamp timeCreated_;
        /**
         * Once created, this builder owns the timestamp and timeCreated_ stays null; every
         * accessor below checks it first and uses timeCreated_ only when it is null.
         */
        private com.google.protobuf.SingleFieldBuilder<
                com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder> timeCreatedBuilder_;
        /**
         * <p>
         * The creation time of the event.
         * </p>
         *
         * @return Whether the timeCreated field is set.
         */
        @Override
        public boolean hasTimeCreated() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <p>
         * The creation time of the event.
         * </p>
         *
         * @return The timeCreated.
         */
        @Override
        public com.evretor.api.proto.java.Timestamp getTimeCreated() {
            // Returns the default Timestamp when nothing is set, never null.
            if (timeCreatedBuilder_ == null) {
                return timeCreated_ == null ? com.evretor.api.proto.java.Timestamp.getDefaultInstance() : timeCreated_;
            } else {
                return timeCreatedBuilder_.getMessage();
            }
        }
        /**
         * <p>
         * The creation time of the event.
         * </p>
         *
         * @return This builder for chaining.
         */
        public Builder setTimeCreated(com.evretor.api.proto.java.Timestamp value) {
            // In plain-field mode a null value is rejected here, before the presence bit is set.
            if (timeCreatedBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                timeCreated_ = value;
            } else {
                timeCreatedBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <p>
         * The creation time of the event.
         * </p>
         *
         * @return This builder for chaining.
         */
        public Builder setTimeCreated(
                com.evretor.api.proto.java.Timestamp.Builder builderForValue) {
            if (timeCreatedBuilder_ == null) {
                // Stores a built snapshot, so later changes to builderForValue are not seen by
                // this builder.
                timeCreated_ = builderForValue.build();
            } else {
                timeCreatedBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <p>
         * The creation time of the event.
         * </p>
         *
         * @return This builder for chaining.
         */
        public Builder mergeTimeCreated(com.evretor.api.proto.java.Timestamp value) {
            if (timeCreatedBuilder_ == null) {
                // Merges only into a present, non-default timestamp; otherwise the incoming value
                // simply replaces it, which gives the same result as merging into an empty one.
                if (((bitField0_ & 0x00000004) != 0) &&
                        timeCreated_ != null &&
                        timeCreated_ != com.evretor.api.proto.java.Timestamp.getDefaultInstance()) {
                    // Getting the nested builder moves the timestamp into field-builder mode, and
                    // the merge happens there.
                    getTimeCreatedBuilder().mergeFrom(value);
                } else {
                    timeCreated_ = value;
                }
            } else {
                timeCreatedBuilder_.mergeFrom(value);
            }
            if (timeCreated_ != null) {
                bitField0_ |= 0x00000004;
                onChanged();
            }
            return this;
        }
        /**
         * <p>
         * The creation time of the event.
         * </p>
         *
         * @return This builder for chaining.
         */
        public Builder clearTimeCreated() {
            // Disposing the field builder detaches it from this builder, so later access starts
            // again in plain-field mode with an unset timestamp.
            bitField0_ = (bitField0_ & ~0x00000004);
            timeCreated_ = null;
            if (timeCreatedBuilder_ != null) {
                timeCreatedBuilder_.dispose();
                timeCreatedBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <p>
         * The creation time of the event.
         * </p>
         */
        public com.evretor.api.proto.java.Timestamp.Builder getTimeCreatedBuilder() {
            // Marks the timestamp present before handing out the builder, because edits made
            // through it never pass through the setters. For example, calling this and editing
            // nothing leaves a present empty timestamp, which writeTo then encodes as an empty
            // field 3.
            bitField0_ |= 0x00000004;
            onChanged();
            return internalGetTimeCreatedFieldBuilder().getBuilder();
        }
        /**
         * <p>
         * The creation time of the event.
         * </p>
         */
        @Override
        public com.evretor.api.proto.java.TimestampOrBuilder getTimeCreatedOrBuilder() {
            // Returns a live view through the field builder when one exists, otherwise the stored
            // or default timestamp.
            if (timeCreatedBuilder_ != null) {
                return timeCreatedBuilder_.getMessageOrBuilder();
            } else {
                return timeCreated_ == null ?
                        com.evretor.api.proto.java.Timestamp.getDefaultInstance() : timeCreated_;
            }
        }
        /**
         * <p>
         * The creation time of the event.
         * </p>
         */
        private com.google.protobuf.SingleFieldBuilder<
                com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder>
        internalGetTimeCreatedFieldBuilder() {
            // Seeds the field builder with the current value (the default when unset) and then
            // nulls timeCreated_, so the field builder becomes the only holder of the timestamp.
            if (timeCreatedBuilder_ == null) {
                timeCreatedBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                        com.evretor.api.proto.java.Timestamp, com.evretor.api.proto.java.Timestamp.Builder, com.evretor.api.proto.java.TimestampOrBuilder>(
                        getTimeCreated(),
                        getParentForChildren(),
                        isClean());
                timeCreated_ = null;
            }
            return timeCreatedBuilder_;
        }

        /**
         * Starts as the shared immutable empty list with bit 0x8 clear; it is replaced by a
         * private ArrayList on the first change.
         */
        private java.util.List<EventDescriptor> parents_ =
                java.util.Collections.emptyList();
        private void ensureParentsIsMutable() {
            // Copy-on-write: a list that is shared, or immutable, is copied into a new ArrayList
            // once, and bit 0x8 records that the copy is now owned here.
            if (!((bitField0_ & 0x00000008) != 0)) {
                parents_ = new java.util.ArrayList<EventDescriptor>(parents_);
                bitField0_ |= 0x00000008;
            }
        }

        /**
         * When non-null, this builder owns the parents and parents_ is null; every parents method
         * below checks it first.
         */
        private com.google.protobuf.RepeatedFieldBuilder<
                EventDescriptor, EventDescriptor.Builder, EventDescriptorOrBuilder> parentsBuilder_;

        /**
         * <p>
         * The parents of this event.
         * </p>
         */
        @Override
        @java.lang.Deprecated
        public java.util.List<EventDescriptor> getParentsList() {
            if (parentsBuilder_ == null) {
                // Returns an unmodifiable view, so callers cannot change the builder's list
                // through it.
                return java.util.Collections.unmodifiableList(parents_);
            } else {
                return parentsBuilder_.getMessageList();
            }
        }
        /**
         * <p>
         * The parents of this event.
         * </p>
         */
        @Override
        @java.lang.Deprecated
        public int getParentsCount() {
            if (parentsBuilder_ == null) {
                return parents_.size();
            } else {
                return parentsBuilder_.getCount();
            }
        }
        /**
         * <p>
         * The parents of this event.
         * </p>
         */
        @Override
        @java.lang.Deprecated
        public EventDescriptor getParents(int index) {
            if (parentsBuilder_ == null) {
                return parents_.get(index);
            } else {
                return parentsBuilder_.getMessage(index);
            }
        }
        /**
         * <p>
         * The parents of this event.
         * </p>
         */
        @java.lang.Deprecated
        public Builder setParents(
                int index, EventDescriptor value) {
            // Throws IndexOutOfBoundsException for an index outside the current list, as List.set
            // does. The list is made private first so a list shared with a built message is never
            // changed.
            if (parentsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureParentsIsMutable();
                parents_.set(index, value);
                onChanged();
            } else {
                parentsBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <p>
         * The parents of this event.
         * </p>
         */
        @java.lang.Deprecated
        public Builder setParents(
                int index, EventDescriptor.Builder builderForValue) {
            if (parentsBuilder_ == null) {
                ensureParentsIsMutable();
                parents_.set(index, builderForValue.build());
                onChanged();
            } else {
                parentsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <p>
         * The parents of this event.
         * </p>
         */
        @java.lang.Deprecated
        public Builder addParents(EventDescriptor value) {
            // Null is rejected in plain-field mode; the list is made private before the append.
            if (parentsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureParentsIsMutable();
                parents_.add(value);
                onChanged();
            } else {
                parentsBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <p>
         * The parents of this event.
         * </p>
         */
        @java.lang.Deprecated
        public Builder addParents(
                int index, EventDescriptor value) {
            if (parentsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureParentsIsMutable();
                parents_.add(index, value);
                onChanged();
            } else {
                parentsBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <p>
         * The parents of this event.
         * </p>
         */
        @java.lang.Deprecated
        public Builder addParents(
                EventDescriptor.Builder builderForValue) {
            if (parentsBuilder_ == null) {
                ensureParentsIsMutable();
                parents_.add(builderForValue.build());
                onChanged();
            } else {
                parentsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <p>
         * The parents of this event.
         * </p>
         */
        @java.lang.Deprecated
        public Builder addParents(
                int index, EventDescriptor.Builder builderForValue) {
            if (parentsBuilder_ == null) {
                ensureParentsIsMutable();
                parents_.add(index, builderForValue.build());
                onChanged();
            } else {
                parentsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <p>
         * The parents of this event.
         * </p>
         */
        @java.lang.Deprecated
        public Builder addAllParents(
                java.lang.Iterable<? extends EventDescriptor> values) {
            // Appends in iteration order after making the list private.
            if (parentsBuilder_ == null) {
                ensureParentsIsMutable();
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, parents_);
                onChanged();
            } else {
                parentsBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <p>
         * The parents of this event.
         * </p>
         */
        @java.lang.Deprecated
        public Builder clearParents() {
            // Returns to the shared empty list instead of clearing in place, because the current
            // list may be shared with a built message or another message's list.
            if (parentsBuilder_ == null) {
                parents_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
            } else {
                parentsBuilder_.clear();
            }
            return this;
        }
        /**
         * <p>
         * The parents of this event.
         * </p>
         */
        @java.lang.Deprecated
        public Builder removeParents(int index) {
            // The list is made private before removal, so a shared list is never changed.
            if (parentsBuilder_ == null) {
                ensureParentsIsMutable();
                parents_.remove(index);
                onChanged();
            } else {
                parentsBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <p>
         * The parents of this event.
         * </p>
         */
        @java.lang.Deprecated
        public EventDescriptor.Builder getParentsBuilder(
                int index) {
            // Moves parents into field-builder mode and returns a builder for the entry at index;
            // edits made through it appear in the next build.
            return internalGetParentsFieldBuilder().getBuilder(index);
        }
        /**
         * <p>
         * The parents of this event.
         * </p>
         */
        @Override
        @java.lang.Deprecated
        public EventDescriptorOrBuilder getParentsOrBuilder(
                int index) {
            if (parentsBuilder_ == null) {
                return parents_.get(index);  } else {
                return parentsBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <p>
         * The parents of this event.
         * </p>
         */
        @Override
        @java.lang.Deprecated
        public java.util.List<? extends EventDescriptorOrBuilder>
        getParentsOrBuilderList() {
            if (parentsBuilder_ != null) {
                return parentsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(parents_);
            }
        }
        /**
         * <p>
         * The parents of this event.
         * </p>
         */
        @java.lang.Deprecated
        public EventDescriptor.Builder addParentsBuilder() {
            // Appends a default descriptor and returns its builder, so a caller can fill a new
            // parent in place.
            return internalGetParentsFieldBuilder().addBuilder(
                    com.evnovia.hapi.platform.event.legacy.EventDescriptor.getDefaultInstance());
        }
        /**
         * <p>
         * The parents of this event.
         * </p>
         */
        @java.lang.Deprecated
        public EventDescriptor.Builder addParentsBuilder(
                int index) {
            return internalGetParentsFieldBuilder().addBuilder(
                    index, com.evnovia.hapi.platform.event.legacy.EventDescriptor.getDefaultInstance());
        }
        /**
         * <p>
         * The parents of this event.
         * </p>
         */
        @java.lang.Deprecated
        public java.util.List<EventDescriptor.Builder>
        getParentsBuilderList() {
            return internalGetParentsFieldBuilder().getBuilderList();
        }
        /**
         * <p>
         * The parents of this event.
         * </p>
         */
        private com.google.protobuf.RepeatedFieldBuilder<
                EventDescriptor, EventDescriptor.Builder, EventDescriptorOrBuilder>
        internalGetParentsFieldBuilder() {
            // Passes the list together with its ownership flag, so the field builder knows whether
            // it may change the list directly or must copy it first; parents_ is then nulled
            // because the field builder owns the entries.
            if (parentsBuilder_ == null) {
                parentsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<
                        EventDescriptor, EventDescriptor.Builder, EventDescriptorOrBuilder>(
                        parents_,
                        ((bitField0_ & 0x00000008) != 0),
                        getParentForChildren(),
                        isClean());
                parents_ = null;
            }
            return parentsBuilder_;
        }

        /**
         * Null while unset in plain-field mode, and always null once versionBuilder_ exists.
         */
        private com.evretor.api.proto.java.SemanticVersion version_;
        private com.google.protobuf.SingleFieldBuilder<
                com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder> versionBuilder_;
        /**
         * <p>
         * The version of the Consensus Node software creating this event.
         * </p>
         *
         * @return Whether the version field is set.
         */
        @Override
        public boolean hasVersion() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <p>
         * The version of the Consensus Node software creating this event.
         * </p>
         *
         * @return The version.
         */
        @Override
        public com.evretor.api.proto.java.SemanticVersion getVersion() {
            // Returns the default SemanticVersion when nothing is set, never null.
            if (versionBuilder_ == null) {
                return version_ == null ? com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : version_;
            } else {
                return versionBuilder_.getMessage();
            }
        }
        /**
         * <p>
         * The version of the Consensus Node software creating this event.
         * </p>
         *
         * @return This builder for chaining.
         */
        public Builder setVersion(com.evretor.api.proto.java.SemanticVersion value) {
            // In plain-field mode a null value is rejected before the presence bit is set.
            if (versionBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                version_ = value;
            } else {
                versionBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }
        /**
         * <p>
         * The version of the Consensus Node software creating this event.
         * </p>
         *
         * @return This builder for chaining.
         */
        public Builder setVersion(
                com.evretor.api.proto.java.SemanticVersion.Builder builderForValue) {
            if (versionBuilder_ == null) {
                // Stores a built snapshot of builderForValue; later edits to that builder are not
                // seen here.
                version_ = builderForValue.build();
            } else {
                versionBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }
        /**
         * <p>
         * The version of the Consensus Node software creating this event.
         * </p>
         *
         * @return This builder for chaining.
         */
        public Builder mergeVersion(com.evretor.api.proto.java.SemanticVersion value) {
            if (versionBuilder_ == null) {
                // Same rule as mergeTimeCreated: merge only into a present, non-default version,
                // otherwise replace it.
                if (((bitField0_ & 0x00000010) != 0) &&
                        version_ != null &&
                        version_ != com.evretor.api.proto.java.SemanticVersion.getDefaultInstance()) {
                    getVersionBuilder().mergeFrom(value);
                } else {
                    version_ = value;
                }
            } else {
                versionBuilder_.mergeFrom(value);
            }
            if (version_ != null) {
                bitField0_ |= 0x00000010;
                onChanged();
            }
            return this;
        }
        /**
         * <p>
         * The version of the Consensus Node software creating this event.
         * </p>
         *
         * @return This builder for chaining.
         */
        public Builder clearVersion() {
            // Disposing the field builder returns version to plain-field mode with bit 0x10 clear.
            bitField0_ = (bitField0_ & ~0x00000010);
            version_ = null;
            if (versionBuilder_ != null) {
                versionBuilder_.dispose();
                versionBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <p>
         * The version of the Consensus Node software creating this event.
         * </p>
         */
        public com.evretor.api.proto.java.SemanticVersion.Builder getVersionBuilder() {
            // Sets bit 0x10 before returning the nested builder, so a version obtained this way is
            // present even if left empty.
            bitField0_ |= 0x00000010;
            onChanged();
            return internalGetVersionFieldBuilder().getBuilder();
        }
        /**
         * <p>
         * The version of the Consensus Node software creating this event.
         * </p>
         */
        @Override
        public com.evretor.api.proto.java.SemanticVersionOrBuilder getVersionOrBuilder() {
            if (versionBuilder_ != null) {
                return versionBuilder_.getMessageOrBuilder();
            } else {
                return version_ == null ?
                        com.evretor.api.proto.java.SemanticVersion.getDefaultInstance() : version_;
            }
        }
        /**
         * <p>
         * The version of the Consensus Node software creating this event.
         * </p>
         */
        private com.google.protobuf.SingleFieldBuilder<
                com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>
        internalGetVersionFieldBuilder() {
            // Seeds the field builder with the current or default version and nulls version_,
            // handing it sole ownership.
            if (versionBuilder_ == null) {
                versionBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                        com.evretor.api.proto.java.SemanticVersion, com.evretor.api.proto.java.SemanticVersion.Builder, com.evretor.api.proto.java.SemanticVersionOrBuilder>(
                        getVersion(),
                        getParentForChildren(),
                        isClean());
                version_ = null;
            }
            return versionBuilder_;
        }
    }

    /**
     * Shared empty instance returned by getDefaultInstance and by every unset sub-message getter
     * elsewhere; mergeFrom compares against it by identity.
     */
    private static final com.evnovia.hapi.platform.event.legacy.EventCore DEFAULT_INSTANCE;
    static {
        // Checks at class load that the protobuf runtime accepts this generated code, and fails
        // class initialization if it does not.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4,
                30,
                2,
                "",
                EventCore.class.getName());
        // Created after the runtime check, using the no-argument constructor so its parents list
        // is empty rather than null.
        DEFAULT_INSTANCE = new com.evnovia.hapi.platform.event.legacy.EventCore();
    }

    public static com.evnovia.hapi.platform.event.legacy.EventCore getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each call gets its own builder, so PARSER keeps no per-parse state between calls.
     */
    private static final com.google.protobuf.Parser<EventCore>
            PARSER = new com.google.protobuf.AbstractParser<EventCore>() {
        @Override
        public EventCore parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches whatever was parsed before the error, so callers can inspect the
                // partial message.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                // Converted to a protocol exception so that all parse failures share one exception
                // type.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                // Any other stream failure is wrapped as a protocol exception that also carries
                // the partial message.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check; with no required fields its result is
            // the same as build's.
            return builder.buildPartial();
        }
    };

    /**
     * Exposes the shared parser, for example so code reading repeated EventCore fields can parse
     * them; the builder's own field 4 parsing uses EventDescriptor's parser in the same way.
     */
    public static com.google.protobuf.Parser<EventCore> parser() {
        return PARSER;
    }

    /**
     * Returns the same shared parser as parser().
     */
    @Override
    public com.google.protobuf.Parser<EventCore> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the shared default instance, the same object as getDefaultInstance.
     */
    @Override
    public com.evnovia.hapi.platform.event.legacy.EventCore getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
