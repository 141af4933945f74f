/*
 * Immutable protobuf message with five optional wrapper-typed settings (one BoolValue, one
 * Int32Value and three StringValues), plus its mutable Builder and a shared parser. One bit per
 * setting in bitField0_ records presence, so an unset value can be told apart from one explicitly
 * set to its default wrapper. Data enters through Builder setters and merges, or through PARSER.
 * PARSER feeds a fresh Builder via mergeFrom(CodedInputStream) and then calls buildPartial.
 * buildPartial0 copies only the flagged fields and their bits into a new instance. writeTo,
 * getSerializedSize, equals and hashCode all walk those same five bits in field-number order.
 */
package com.evnovia.node.internal.network.legacy;

import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;

import java.io.IOException;

/**
 * Protobuf type {@code com.evnovia.hapi.network.HelidonGrpcConfig}
 */
public final class HelidonGrpcConfig extends com.google.protobuf.GeneratedMessage
        implements
        // @@protoc_insertion_point(message_implements:com.evnovia.hapi.network.HelidonGrpcConfig)
                HelidonGrpcConfigOrBuilder {
    /**
     * The Java serialization id is pinned to a fixed value, so it does not change with the class
     * layout.
     */
    private static final long serialVersionUID = 0L;

    static {
        // Runs once when the class loads. The protobuf runtime checks the version numbers declared
        // here and fails class initialization if it cannot serve them, so an incompatible runtime
        // is caught before any instance exists.
        com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
                com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
                /* major= */ 4,
                /* minor= */ 34,
                /* patch= */ 0,
                /* suffix= */ "",
                "HelidonGrpcConfig");
    }
    // Use HelidonGrpcConfig.newBuilder() to construct.
    private HelidonGrpcConfig(GeneratedMessage.Builder<?> builder) {
        // Only the base class sees the builder here. The five field values and bitField0_ are
        // written into the new instance afterwards by Builder.buildPartial0, so a freshly
        // constructed instance has no presence bits until that copy runs.
        super(builder);
    }

    /**
     * Called only to create DEFAULT_INSTANCE. Every field reference stays null and bitField0_
     * stays 0, so each hasX method reports false and each getter falls back to its wrapper's
     * default instance.
     */
    private HelidonGrpcConfig() {}

    /**
     * Static lookup of the schema descriptor held by BlockNodeConnections. Reflective protobuf
     * code uses it to find the five fields by number and name, and hashCode mixes it into every
     * hash.
     */
    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return BlockNodeConnections.internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_descriptor;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        // Same descriptor as the static getDescriptor, exposed through the Message interface so
        // code holding only a Message reference can inspect the schema.
        return BlockNodeConnections.internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_descriptor;
    }

    @Override
    protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table is shared and bound lazily. ensureFieldAccessorsInitialized wires it
        // to this class and its Builder on first use, so reflective reads by field descriptor work
        // without each caller preparing the table.
        return BlockNodeConnections.internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_fieldAccessorTable
                .ensureFieldAccessorsInitialized(HelidonGrpcConfig.class, HelidonGrpcConfig.Builder.class);
    }

    /**
     * Presence bits for the five optional fields: 0x01 abort_poll_time_expired, 0x02
     * heartbeat_period, 0x04 init_buffer_size, 0x08 name, 0x10 poll_wait_time. They are set only
     * by Builder.buildPartial0. Every hasX method, writeTo, getSerializedSize, equals and hashCode
     * reads these bits rather than testing the references for null.
     */
    private int bitField0_;
    /**
     * Field numbers are written on the wire and mixed into hashCode, so renumbering a field breaks
     * compatibility with data already encoded.
     */
    public static final int ABORT_POLL_TIME_EXPIRED_FIELD_NUMBER = 1;
    private BoolValue abortPollTimeExpired_;
    /**
     * <code>.google.protobuf.BoolValue abort_poll_time_expired = 1;</code>
     * @return Whether the abortPollTimeExpired field is set.
     */
    @Override
    public boolean hasAbortPollTimeExpired() {
        // Presence comes from the bit, not from the value. A message built with this wrapper
        // explicitly holding false still reports true here.
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.google.protobuf.BoolValue abort_poll_time_expired = 1;</code>
     * @return The abortPollTimeExpired.
     */
    @Override
    public BoolValue getAbortPollTimeExpired() {
        // Never returns null. When unset, the shared BoolValue default (value false) is returned,
        // so callers must check hasAbortPollTimeExpired to tell unset from an explicit false.
        return abortPollTimeExpired_ == null ? BoolValue.getDefaultInstance() : abortPollTimeExpired_;
    }
    /**
     * <code>.google.protobuf.BoolValue abort_poll_time_expired = 1;</code>
     */
    @Override
    public BoolValueOrBuilder getAbortPollTimeExpiredOrBuilder() {
        // Returns the same object as getAbortPollTimeExpired. A built message has no nested
        // builder, so the read-only view is the stored message itself.
        return abortPollTimeExpired_ == null ? BoolValue.getDefaultInstance() : abortPollTimeExpired_;
    }

    public static final int HEARTBEAT_PERIOD_FIELD_NUMBER = 2;
    private StringValue heartbeatPeriod_;
    /**
     * <code>.google.protobuf.StringValue heartbeat_period = 2;</code>
     * @return Whether the heartbeatPeriod field is set.
     */
    @Override
    public boolean hasHeartbeatPeriod() {
        // Bit 0x02 records heartbeat_period. The value is held as a StringValue, and nothing in
        // this class parses or checks its contents.
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.google.protobuf.StringValue heartbeat_period = 2;</code>
     * @return The heartbeatPeriod.
     */
    @Override
    public StringValue getHeartbeatPeriod() {
        // When unset, the shared StringValue default is returned, so only hasHeartbeatPeriod tells
        // an unset field apart from one set to a default-valued wrapper.
        return heartbeatPeriod_ == null ? StringValue.getDefaultInstance() : heartbeatPeriod_;
    }
    /**
     * <code>.google.protobuf.StringValue heartbeat_period = 2;</code>
     */
    @Override
    public StringValueOrBuilder getHeartbeatPeriodOrBuilder() {
        // Same fallback as getHeartbeatPeriod, so this never returns null either.
        return heartbeatPeriod_ == null ? StringValue.getDefaultInstance() : heartbeatPeriod_;
    }

    public static final int INIT_BUFFER_SIZE_FIELD_NUMBER = 3;
    private Int32Value initBufferSize_;
    /**
     * <code>.google.protobuf.Int32Value init_buffer_size = 3;</code>
     * @return Whether the initBufferSize field is set.
     */
    @Override
    public boolean hasInitBufferSize() {
        // Bit 0x04. Example: with bitField0_ equal to 0x05, 0x05 & 0x04 is 0x04, so this returns
        // true. hasHeartbeatPeriod sees 0x05 & 0x02 = 0 and returns false.
        return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <code>.google.protobuf.Int32Value init_buffer_size = 3;</code>
     * @return The initBufferSize.
     */
    @Override
    public Int32Value getInitBufferSize() {
        // When unset, the Int32Value default (value 0) is returned. A size of zero and an absent
        // size can only be told apart through hasInitBufferSize.
        return initBufferSize_ == null ? Int32Value.getDefaultInstance() : initBufferSize_;
    }
    /**
     * <code>.google.protobuf.Int32Value init_buffer_size = 3;</code>
     */
    @Override
    public Int32ValueOrBuilder getInitBufferSizeOrBuilder() {
        return initBufferSize_ == null ? Int32Value.getDefaultInstance() : initBufferSize_;
    }

    public static final int NAME_FIELD_NUMBER = 4;
    private StringValue name_;
    /**
     * <code>.google.protobuf.StringValue name = 4;</code>
     * @return Whether the name field is set.
     */
    @Override
    public boolean hasName() {
        // Bit 0x08 records the name field, with the same presence rule as the other four settings.
        return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <code>.google.protobuf.StringValue name = 4;</code>
     * @return The name.
     */
    @Override
    public StringValue getName() {
        // Falls back to the shared StringValue default when unset, so the result is never null.
        return name_ == null ? StringValue.getDefaultInstance() : name_;
    }
    /**
     * <code>.google.protobuf.StringValue name = 4;</code>
     */
    @Override
    public StringValueOrBuilder getNameOrBuilder() {
        return name_ == null ? StringValue.getDefaultInstance() : name_;
    }

    public static final int POLL_WAIT_TIME_FIELD_NUMBER = 5;
    private StringValue pollWaitTime_;
    /**
     * <code>.google.protobuf.StringValue poll_wait_time = 5;</code>
     * @return Whether the pollWaitTime field is set.
     */
    @Override
    public boolean hasPollWaitTime() {
        // Bit 0x10 is the highest of the five presence bits. No code in this class sets any higher
        // bit in bitField0_.
        return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <code>.google.protobuf.StringValue poll_wait_time = 5;</code>
     * @return The pollWaitTime.
     */
    @Override
    public StringValue getPollWaitTime() {
        // Falls back to the shared StringValue default when unset. hasPollWaitTime is the only
        // presence test.
        return pollWaitTime_ == null ? StringValue.getDefaultInstance() : pollWaitTime_;
    }
    /**
     * <code>.google.protobuf.StringValue poll_wait_time = 5;</code>
     */
    @Override
    public StringValueOrBuilder getPollWaitTimeOrBuilder() {
        return pollWaitTime_ == null ? StringValue.getDefaultInstance() : pollWaitTime_;
    }

    /**
     * Cached result of isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // The cache is checked first. This type declares no required fields, so the first call
        // stores 1 and every later call returns true from the cache. Nothing in this class ever
        // stores 0.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Fields are written in ascending field-number order, and only when their presence bit is
        // set. An unset field costs no bytes, while a field set to a default-valued wrapper is
        // still written as an empty nested message.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getAbortPollTimeExpired());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(2, getHeartbeatPeriod());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeMessage(3, getInitBufferSize());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            output.writeMessage(4, getName());
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            output.writeMessage(5, getPollWaitTime());
        }
        // Unknown fields kept from parsing are written last, so bytes this class does not
        // recognize survive a parse-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize from the base class caches the result, with -1 meaning not yet computed.
        // Caching holds because a built message cannot change.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
            // Each term is tag size plus length prefix plus body. Example: abort_poll_time_expired
            // set to a default BoolValue has an empty body, so it adds one byte of tag (10) and
            // one byte of length (0), for 2 bytes in total.
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getAbortPollTimeExpired());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getHeartbeatPeriod());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getInitBufferSize());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getName());
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getPollWaitTime());
        }
        // Must mirror writeTo exactly (same fields, same bits, and the unknown fields). Otherwise
        // a buffer preallocated from this size would not match the bytes written.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity shortcut, which also covers comparing DEFAULT_INSTANCE with itself.
        if (obj == this) {
            return true;
        }
        // Objects of any other class are left to the base implementation rather than rejected
        // outright here.
        if (!(obj instanceof HelidonGrpcConfig)) {
            return super.equals(obj);
        }
        HelidonGrpcConfig other = (HelidonGrpcConfig) obj;

        // Presence must match before values are compared. An unset field and one set to a
        // default-valued wrapper are unequal, even though both getters return equal default
        // values.
        if (hasAbortPollTimeExpired() != other.hasAbortPollTimeExpired()) return false;
        if (hasAbortPollTimeExpired()) {
            if (!getAbortPollTimeExpired().equals(other.getAbortPollTimeExpired())) return false;
        }
        if (hasHeartbeatPeriod() != other.hasHeartbeatPeriod()) return false;
        if (hasHeartbeatPeriod()) {
            if (!getHeartbeatPeriod().equals(other.getHeartbeatPeriod())) return false;
        }
        if (hasInitBufferSize() != other.hasInitBufferSize()) return false;
        if (hasInitBufferSize()) {
            if (!getInitBufferSize().equals(other.getInitBufferSize())) return false;
        }
        if (hasName() != other.hasName()) return false;
        if (hasName()) {
            if (!getName().equals(other.getName())) return false;
        }
        if (hasPollWaitTime() != other.hasPollWaitTime()) return false;
        if (hasPollWaitTime()) {
            if (!getPollWaitTime().equals(other.getPollWaitTime())) return false;
        }
        // Unknown fields take part too. Two messages with identical known fields but different
        // leftover bytes from parsing are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode caches the hash, with 0 meaning not yet computed. A hash that happens
        // to be 0 is therefore computed again on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // The hash is seeded with the descriptor. Each present field then mixes in its field
        // number and its value, so the same wrapper under a different field number changes the
        // hash. Absent fields contribute nothing, which keeps this consistent with equals.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasAbortPollTimeExpired()) {
            hash = (37 * hash) + ABORT_POLL_TIME_EXPIRED_FIELD_NUMBER;
            hash = (53 * hash) + getAbortPollTimeExpired().hashCode();
        }
        if (hasHeartbeatPeriod()) {
            hash = (37 * hash) + HEARTBEAT_PERIOD_FIELD_NUMBER;
            hash = (53 * hash) + getHeartbeatPeriod().hashCode();
        }
        if (hasInitBufferSize()) {
            hash = (37 * hash) + INIT_BUFFER_SIZE_FIELD_NUMBER;
            hash = (53 * hash) + getInitBufferSize().hashCode();
        }
        if (hasName()) {
            hash = (37 * hash) + NAME_FIELD_NUMBER;
            hash = (53 * hash) + getName().hashCode();
        }
        if (hasPollWaitTime()) {
            hash = (37 * hash) + POLL_WAIT_TIME_FIELD_NUMBER;
            hash = (53 * hash) + getPollWaitTime().hashCode();
        }
        // Unknown fields are mixed in last, matching equals, which also compares them.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static HelidonGrpcConfig parseFrom(java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Every parseFrom overload delegates to PARSER, which fills a fresh Builder and returns
        // buildPartial. Malformed input raises InvalidProtocolBufferException carrying whatever
        // was decoded before the error.
        return PARSER.parseFrom(data);
    }

    public static HelidonGrpcConfig parseFrom(
            java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HelidonGrpcConfig parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HelidonGrpcConfig parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HelidonGrpcConfig parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HelidonGrpcConfig parseFrom(
            byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HelidonGrpcConfig parseFrom(java.io.InputStream input) throws java.io.IOException {
        // The stream forms go through parseWithIOException, so a failure while reading the stream
        // surfaces as its own IOException rather than as a protocol error.
        return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static HelidonGrpcConfig parseFrom(
            java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static HelidonGrpcConfig parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // be read one after another from one stream. In the protobuf library this form returns
        // null when the stream is already at its end.
        return com.google.protobuf.GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static HelidonGrpcConfig parseDelimitedFrom(
            java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static HelidonGrpcConfig parseFrom(com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static HelidonGrpcConfig parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Routes through newBuilder, so a builder obtained from any instance starts empty rather
        // than holding that instance's values. toBuilder is the copying form.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starting from the default instance takes toBuilder's shortcut, so this returns an empty
        // Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(HelidonGrpcConfig prototype) {
        // Only fields set in prototype are copied, merged into an empty builder along with its
        // unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a bare Builder. Any other instance
        // is merged in field by field through mergeFrom(HelidonGrpcConfig).
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(com.google.protobuf.AbstractMessage.BuilderParent parent) {
        // Used when this message sits inside another message's builder. The parent link lets edits
        // made here be reported upward through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code com.evnovia.hapi.network.HelidonGrpcConfig}
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder>
            implements
            // @@protoc_insertion_point(builder_implements:com.evnovia.hapi.network.HelidonGrpcConfig)
                    HelidonGrpcConfigOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            // Same descriptor as the message class, reachable without an instance.
            return BlockNodeConnections.internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // Same accessor table as the message side, bound here with Builder.class, so
            // reflective setters by field descriptor land on this builder.
            return BlockNodeConnections.internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(HelidonGrpcConfig.class, Builder.class);
        }

        private Builder() {
            // The no-parent builder is used for standalone building and by PARSER for each parse.
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the library flag alwaysUseFieldBuilders is on, nested builders for all five
            // fields are created at once. Otherwise each field stays a plain reference until its
            // nested builder is first requested.
            if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                internalGetAbortPollTimeExpiredFieldBuilder();
                internalGetHeartbeatPeriodFieldBuilder();
                internalGetInitBufferSizeFieldBuilder();
                internalGetNameFieldBuilder();
                internalGetPollWaitTimeFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // super.clear resets state held by the base builder, including unknown fields. Every
            // presence bit is then dropped and both holders of each field are emptied.
            super.clear();
            bitField0_ = 0;
            abortPollTimeExpired_ = null;
            // Disposing detaches the nested builder from this parent before it is dropped. Edits
            // made later through a nested builder a caller still holds no longer notify this one.
            if (abortPollTimeExpiredBuilder_ != null) {
                abortPollTimeExpiredBuilder_.dispose();
                abortPollTimeExpiredBuilder_ = null;
            }
            heartbeatPeriod_ = null;
            if (heartbeatPeriodBuilder_ != null) {
                heartbeatPeriodBuilder_.dispose();
                heartbeatPeriodBuilder_ = null;
            }
            initBufferSize_ = null;
            if (initBufferSizeBuilder_ != null) {
                initBufferSizeBuilder_.dispose();
                initBufferSizeBuilder_ = null;
            }
            name_ = null;
            if (nameBuilder_ != null) {
                nameBuilder_.dispose();
                nameBuilder_ = null;
            }
            pollWaitTime_ = null;
            if (pollWaitTimeBuilder_ != null) {
                pollWaitTimeBuilder_.dispose();
                pollWaitTimeBuilder_ = null;
            }
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            return BlockNodeConnections.internal_static_com_evnovia_hapi_network_HelidonGrpcConfig_descriptor;
        }

        @Override
        public HelidonGrpcConfig getDefaultInstanceForType() {
            // The type's shared empty instance, the same object returned by
            // HelidonGrpcConfig.getDefaultInstance.
            return HelidonGrpcConfig.getDefaultInstance();
        }

        @Override
        public HelidonGrpcConfig build() {
            // Differs from buildPartial only by the initialization check. isInitialized always
            // returns true for this type, so this does not throw.
            HelidonGrpcConfig result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public HelidonGrpcConfig buildPartial() {
            HelidonGrpcConfig result = new HelidonGrpcConfig(this);
            // A builder with no bits set skips the copy. The result then reads like the default
            // instance, although it is a distinct object.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // onBuilt resets the base builder's change tracking, so the next edit notifies a
            // parent again.
            onBuilt();
            return result;
        }

        private void buildPartial0(HelidonGrpcConfig result) {
            // Only flagged fields are copied. An existing nested builder is built into an
            // immutable message at this point; otherwise the stored reference is shared as is.
            // Example: bitField0_ 0x09 copies abort_poll_time_expired and name and leaves
            // to_bitField0_ at 0x09.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.abortPollTimeExpired_ = abortPollTimeExpiredBuilder_ == null
                        ? abortPollTimeExpired_
                        : abortPollTimeExpiredBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.heartbeatPeriod_ = heartbeatPeriodBuilder_ == null
                        ? heartbeatPeriod_
                        : heartbeatPeriodBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.initBufferSize_ =
                        initBufferSizeBuilder_ == null ? initBufferSize_ : initBufferSizeBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.name_ = nameBuilder_ == null ? name_ : nameBuilder_.build();
                to_bitField0_ |= 0x00000008;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.pollWaitTime_ = pollWaitTimeBuilder_ == null ? pollWaitTime_ : pollWaitTimeBuilder_.build();
                to_bitField0_ |= 0x00000010;
            }
            // OR keeps any bits the result already had. A new instance starts at 0, so the result
            // ends with exactly the builder's bits.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // Same-type merges take the typed path below. Any other Message goes to the base
            // builder's reflective merge, which matches fields by descriptor.
            if (other instanceof HelidonGrpcConfig) {
                return mergeFrom((HelidonGrpcConfig) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(HelidonGrpcConfig other) {
            // Merging the default instance changes nothing, so this returns before onChanged and
            // without touching unknown fields.
            if (other == HelidonGrpcConfig.getDefaultInstance()) return this;
            // Only fields present in other are merged. Each goes through its mergeX method, so a
            // wrapper already set here is merged into through the wrapper's own merge rather than
            // replaced outright.
            if (other.hasAbortPollTimeExpired()) {
                mergeAbortPollTimeExpired(other.getAbortPollTimeExpired());
            }
            if (other.hasHeartbeatPeriod()) {
                mergeHeartbeatPeriod(other.getHeartbeatPeriod());
            }
            if (other.hasInitBufferSize()) {
                mergeInitBufferSize(other.getInitBufferSize());
            }
            if (other.hasName()) {
                mergeName(other.getName());
            }
            if (other.hasPollWaitTime()) {
                mergePollWaitTime(other.getPollWaitTime());
            }
            // Unknown fields from other are added to this builder's unknown fields.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input. Otherwise a tag combines field number
                    // and wire type as number << 3 | 2 for these length-delimited messages: field
                    // 1 gives 10, 2 gives 18, 3 gives 26, 4 gives 34, and 5 gives 42.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            {
                                // Reads the nested bytes into the field's nested builder. If field
                                // 1 appears twice in the input, the second occurrence is merged
                                // into the first rather than starting over. The bit is set only
                                // after the read returns.
                                input.readMessage(
                                        internalGetAbortPollTimeExpiredFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 0x00000001;
                                break;
                            } // case 10
                        case 18:
                            {
                                input.readMessage(
                                        internalGetHeartbeatPeriodFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 0x00000002;
                                break;
                            } // case 18
                        case 26:
                            {
                                // Same pattern for init_buffer_size: the Int32Value body is read
                                // into its nested builder, then bit 0x04 is set.
                                input.readMessage(
                                        internalGetInitBufferSizeFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 0x00000004;
                                break;
                            } // case 26
                        case 34:
                            {
                                input.readMessage(internalGetNameFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 0x00000008;
                                break;
                            } // case 34
                        case 42:
                            {
                                input.readMessage(internalGetPollWaitTimeFieldBuilder().getBuilder(), extensionRegistry);
                                bitField0_ |= 0x00000010;
                                break;
                            } // case 42
                        default:
                            {
                                // Any other tag is kept as an unknown field, including a known
                                // field number arriving with an unexpected wire type (for example
                                // tag 8 for field 1). parseUnknownField returns false on an
                                // end-group tag, which ends this message.
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true; // was an endgroup tag
                                }
                                break;
                            } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // unwrapIOException rethrows the underlying IOException when the protocol
                // exception wraps one, so callers see the original I/O failure.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, because fields read before the failure have
                // already changed this builder.
                onChanged();
            } // finally
            return this;
        }

        /**
         * The builder's own presence bits, with the same layout as the message's. They are set by
         * setters, merges, getXBuilder and parsing, and cleared by clearX and clear.
         */
        private int bitField0_;

        /**
         * Each field lives in one of two places: the plain reference, or the nested builder once
         * one exists, at which point the reference is set to null. Every read checks the nested
         * builder first.
         */
        private BoolValue abortPollTimeExpired_;
        private com.google.protobuf.SingleFieldBuilder<BoolValue, BoolValue.Builder, BoolValueOrBuilder>
                abortPollTimeExpiredBuilder_;
        /**
         * <code>.google.protobuf.BoolValue abort_poll_time_expired = 1;</code>
         * @return Whether the abortPollTimeExpired field is set.
         */
        public boolean hasAbortPollTimeExpired() {
            // Reads the bit only, so a field whose nested builder was requested but never edited
            // still counts as present.
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>.google.protobuf.BoolValue abort_poll_time_expired = 1;</code>
         * @return The abortPollTimeExpired.
         */
        public BoolValue getAbortPollTimeExpired() {
            // While a nested builder exists, getMessage returns its current contents as a message,
            // so edits made through getAbortPollTimeExpiredBuilder show up here.
            if (abortPollTimeExpiredBuilder_ == null) {
                return abortPollTimeExpired_ == null ? BoolValue.getDefaultInstance() : abortPollTimeExpired_;
            } else {
                return abortPollTimeExpiredBuilder_.getMessage();
            }
        }
        /**
         * <code>.google.protobuf.BoolValue abort_poll_time_expired = 1;</code>
         */
        public Builder setAbortPollTimeExpired(BoolValue value) {
            // The explicit null check applies only on the plain path. With a nested builder, the
            // value is handed to setMessage, which replaces that builder's contents.
            if (abortPollTimeExpiredBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                abortPollTimeExpired_ = value;
            } else {
                abortPollTimeExpiredBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <code>.google.protobuf.BoolValue abort_poll_time_expired = 1;</code>
         */
        public Builder setAbortPollTimeExpired(BoolValue.Builder builderForValue) {
            if (abortPollTimeExpiredBuilder_ == null) {
                // builderForValue is built right away, so later edits to that builder do not reach
                // this one.
                abortPollTimeExpired_ = builderForValue.build();
            } else {
                abortPollTimeExpiredBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * <code>.google.protobuf.BoolValue abort_poll_time_expired = 1;</code>
         */
        public Builder mergeAbortPollTimeExpired(BoolValue value) {
            if (abortPollTimeExpiredBuilder_ == null) {
                // A value that is already set and is not the shared default object is merged into
                // through a nested builder. Otherwise the incoming value simply replaces it, which
                // also covers the first set. The default test is by identity, so a separately
                // built default-valued wrapper still takes the merge path.
                if (((bitField0_ & 0x00000001) != 0)
                        && abortPollTimeExpired_ != null
                        && abortPollTimeExpired_ != BoolValue.getDefaultInstance()) {
                    getAbortPollTimeExpiredBuilder().mergeFrom(value);
                } else {
                    abortPollTimeExpired_ = value;
                }
            } else {
                abortPollTimeExpiredBuilder_.mergeFrom(value);
            }
            // Presence is set here when the plain reference ends up non-null. On the merge path,
            // getAbortPollTimeExpiredBuilder has already set the bit. A null value on the replace
            // path leaves the bit as it was.
            if (abortPollTimeExpired_ != null) {
                bitField0_ |= 0x00000001;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.google.protobuf.BoolValue abort_poll_time_expired = 1;</code>
         */
        public Builder clearAbortPollTimeExpired() {
            // Clears the bit and both holders, disposing any nested builder so a BoolValue.Builder
            // held elsewhere is detached from this one.
            bitField0_ = (bitField0_ & ~0x00000001);
            abortPollTimeExpired_ = null;
            if (abortPollTimeExpiredBuilder_ != null) {
                abortPollTimeExpiredBuilder_.dispose();
                abortPollTimeExpiredBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.google.protobuf.BoolValue abort_poll_time_expired = 1;</code>
         */
        public BoolValue.Builder getAbortPollTimeExpiredBuilder() {
            // Requesting the nested builder marks the field present at once, even if nothing is
            // ever set on it. Building then yields a default-valued BoolValue with presence true.
            bitField0_ |= 0x00000001;
            onChanged();
            return internalGetAbortPollTimeExpiredFieldBuilder().getBuilder();
        }
        /**
         * <code>.google.protobuf.BoolValue abort_poll_time_expired = 1;</code>
         */
        public BoolValueOrBuilder getAbortPollTimeExpiredOrBuilder() {
            // Returns a live view while a nested builder exists, otherwise the stored or default
            // message. It never returns null.
            if (abortPollTimeExpiredBuilder_ != null) {
                return abortPollTimeExpiredBuilder_.getMessageOrBuilder();
            } else {
                return abortPollTimeExpired_ == null ? BoolValue.getDefaultInstance() : abortPollTimeExpired_;
            }
        }
        /**
         * <code>.google.protobuf.BoolValue abort_poll_time_expired = 1;</code>
         */
        private com.google.protobuf.SingleFieldBuilder<BoolValue, BoolValue.Builder, BoolValueOrBuilder>
                internalGetAbortPollTimeExpiredFieldBuilder() {
            // Created lazily and seeded with the current value, this builder as parent, and the
            // clean flag. The plain reference is then nulled so the nested builder becomes the
            // only holder of the value.
            if (abortPollTimeExpiredBuilder_ == null) {
                abortPollTimeExpiredBuilder_ =
                        new com.google.protobuf.SingleFieldBuilder<
                                BoolValue, BoolValue.Builder, BoolValueOrBuilder>(
                                getAbortPollTimeExpired(), getParentForChildren(), isClean());
                abortPollTimeExpired_ = null;
            }
            return abortPollTimeExpiredBuilder_;
        }

        private StringValue heartbeatPeriod_;
        private com.google.protobuf.SingleFieldBuilder<
                        StringValue, StringValue.Builder, StringValueOrBuilder>
                heartbeatPeriodBuilder_;
        /**
         * <code>.google.protobuf.StringValue heartbeat_period = 2;</code>
         * @return Whether the heartbeatPeriod field is set.
         */
        public boolean hasHeartbeatPeriod() {
            // Bit 0x02. It stays set after a merge or a getHeartbeatPeriodBuilder call, even if
            // the value ends up default.
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>.google.protobuf.StringValue heartbeat_period = 2;</code>
         * @return The heartbeatPeriod.
         */
        public StringValue getHeartbeatPeriod() {
            // Same two-holder lookup as the other fields: the nested builder if present, else the
            // stored StringValue or its default.
            if (heartbeatPeriodBuilder_ == null) {
                return heartbeatPeriod_ == null ? StringValue.getDefaultInstance() : heartbeatPeriod_;
            } else {
                return heartbeatPeriodBuilder_.getMessage();
            }
        }
        /**
         * <code>.google.protobuf.StringValue heartbeat_period = 2;</code>
         */
        public Builder setHeartbeatPeriod(StringValue value) {
            // Like the other setters, a null value throws only while no nested builder exists.
            if (heartbeatPeriodBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                heartbeatPeriod_ = value;
            } else {
                heartbeatPeriodBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <code>.google.protobuf.StringValue heartbeat_period = 2;</code>
         */
        public Builder setHeartbeatPeriod(StringValue.Builder builderForValue) {
            if (heartbeatPeriodBuilder_ == null) {
                // Built immediately, so the stored value is a snapshot of builderForValue at this
                // call.
                heartbeatPeriod_ = builderForValue.build();
            } else {
                heartbeatPeriodBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <code>.google.protobuf.StringValue heartbeat_period = 2;</code>
         */
        public Builder mergeHeartbeatPeriod(StringValue value) {
            if (heartbeatPeriodBuilder_ == null) {
                // Merges into the existing value only when it is set and is not the shared default
                // object; otherwise the incoming StringValue replaces it.
                if (((bitField0_ & 0x00000002) != 0)
                        && heartbeatPeriod_ != null
                        && heartbeatPeriod_ != StringValue.getDefaultInstance()) {
                    getHeartbeatPeriodBuilder().mergeFrom(value);
                } else {
                    heartbeatPeriod_ = value;
                }
            } else {
                heartbeatPeriodBuilder_.mergeFrom(value);
            }
            if (heartbeatPeriod_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.google.protobuf.StringValue heartbeat_period = 2;</code>
         */
        public Builder clearHeartbeatPeriod() {
            // Dropping bit 0x02 and both holders returns the field to unset, so getHeartbeatPeriod
            // falls back to the default again.
            bitField0_ = (bitField0_ & ~0x00000002);
            heartbeatPeriod_ = null;
            if (heartbeatPeriodBuilder_ != null) {
                heartbeatPeriodBuilder_.dispose();
                heartbeatPeriodBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.google.protobuf.StringValue heartbeat_period = 2;</code>
         */
        public StringValue.Builder getHeartbeatPeriodBuilder() {
            // Marks heartbeat_period present before handing out the nested builder. Edits through
            // the returned builder reach this one because it is created with this builder as
            // parent.
            bitField0_ |= 0x00000002;
            onChanged();
            return internalGetHeartbeatPeriodFieldBuilder().getBuilder();
        }
        /**
         * <code>.google.protobuf.StringValue heartbeat_period = 2;</code>
         */
        public StringValueOrBuilder getHeartbeatPeriodOrBuilder() {
            if (heartbeatPeriodBuilder_ != null) {
                return heartbeatPeriodBuilder_.getMessageOrBuilder();
            } else {
                return heartbeatPeriod_ == null ? StringValue.getDefaultInstance() : heartbeatPeriod_;
            }
        }
        /**
         * <code>.google.protobuf.StringValue heartbeat_period = 2;</code>
         */
        private com.google.protobuf.SingleFieldBuilder<
                        StringValue, StringValue.Builder, StringValueOrBuilder>
                internalGetHeartbeatPeriodFieldBuilder() {
            // Seeds the nested builder from getHeartbeatPeriod, so an unset field starts from the
            // StringValue default. The stored reference is then cleared.
            if (heartbeatPeriodBuilder_ == null) {
                heartbeatPeriodBuilder_ =
                        new com.google.protobuf.SingleFieldBuilder<
                                StringValue, StringValue.Builder, StringValueOrBuilder>(
                                getHeartbeatPeriod(), getParentForChildren(), isClean());
                heartbeatPeriod_ = null;
            }
            return heartbeatPeriodBuilder_;
        }

        private Int32Value initBufferSize_;
        private com.google.protobuf.SingleFieldBuilder<
                        Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
                initBufferSizeBuilder_;
        /**
         * <code>.google.protobuf.Int32Value init_buffer_size = 3;</code>
         * @return Whether the initBufferSize field is set.
         */
        public boolean hasInitBufferSize() {
            // Bit 0x04. Example: after setInitBufferSize and setName, bitField0_ is 0x0C, and 0x0C
            // & 0x04 is nonzero, so this returns true.
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>.google.protobuf.Int32Value init_buffer_size = 3;</code>
         * @return The initBufferSize.
         */
        public Int32Value getInitBufferSize() {
            // While a nested builder exists, the Int32Value comes from it; otherwise from the
            // stored reference or the Int32Value default.
            if (initBufferSizeBuilder_ == null) {
                return initBufferSize_ == null ? Int32Value.getDefaultInstance() : initBufferSize_;
            } else {
                return initBufferSizeBuilder_.getMessage();
            }
        }
        /**
         * <code>.google.protobuf.Int32Value init_buffer_size = 3;</code>
         */
        public Builder setInitBufferSize(Int32Value value) {
            // Throws NullPointerException on null only on the plain path. On success bit 0x04 is
            // set and onChanged notifies any parent.
            if (initBufferSizeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                initBufferSize_ = value;
            } else {
                initBufferSizeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <code>.google.protobuf.Int32Value init_buffer_size = 3;</code>
         */
        public Builder setInitBufferSize(Int32Value.Builder builderForValue) {
            if (initBufferSizeBuilder_ == null) {
                // Snapshot of builderForValue taken now; later edits to it are not seen here.
                initBufferSize_ = builderForValue.build();
            } else {
                initBufferSizeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <code>.google.protobuf.Int32Value init_buffer_size = 3;</code>
         */
        public Builder mergeInitBufferSize(Int32Value value) {
            if (initBufferSizeBuilder_ == null) {
                // An existing non-default value is merged into; otherwise the incoming Int32Value
                // replaces it, so the first merge behaves like a set.
                if (((bitField0_ & 0x00000004) != 0)
                        && initBufferSize_ != null
                        && initBufferSize_ != Int32Value.getDefaultInstance()) {
                    getInitBufferSizeBuilder().mergeFrom(value);
                } else {
                    initBufferSize_ = value;
                }
            } else {
                initBufferSizeBuilder_.mergeFrom(value);
            }
            if (initBufferSize_ != null) {
                bitField0_ |= 0x00000004;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.google.protobuf.Int32Value init_buffer_size = 3;</code>
         */
        public Builder clearInitBufferSize() {
            // Clears bit 0x04 and disposes any nested builder, so getInitBufferSize returns the
            // default again.
            bitField0_ = (bitField0_ & ~0x00000004);
            initBufferSize_ = null;
            if (initBufferSizeBuilder_ != null) {
                initBufferSizeBuilder_.dispose();
                initBufferSizeBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.google.protobuf.Int32Value init_buffer_size = 3;</code>
         */
        public Int32Value.Builder getInitBufferSizeBuilder() {
            // Presence is set before the nested builder is returned, so building straight after
            // yields a present, default-valued Int32Value.
            bitField0_ |= 0x00000004;
            onChanged();
            return internalGetInitBufferSizeFieldBuilder().getBuilder();
        }
        /**
         * <code>.google.protobuf.Int32Value init_buffer_size = 3;</code>
         */
        public Int32ValueOrBuilder getInitBufferSizeOrBuilder() {
            if (initBufferSizeBuilder_ != null) {
                return initBufferSizeBuilder_.getMessageOrBuilder();
            } else {
                return initBufferSize_ == null ? Int32Value.getDefaultInstance() : initBufferSize_;
            }
        }
        /**
         * <code>.google.protobuf.Int32Value init_buffer_size = 3;</code>
         */
        private com.google.protobuf.SingleFieldBuilder<
                        Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
                internalGetInitBufferSizeFieldBuilder() {
            // Lazily creates the nested builder from the current value and then nulls
            // initBufferSize_, leaving one holder.
            if (initBufferSizeBuilder_ == null) {
                initBufferSizeBuilder_ =
                        new com.google.protobuf.SingleFieldBuilder<
                                Int32Value, Int32Value.Builder, Int32ValueOrBuilder>(
                                getInitBufferSize(), getParentForChildren(), isClean());
                initBufferSize_ = null;
            }
            return initBufferSizeBuilder_;
        }

        private StringValue name_;
        private com.google.protobuf.SingleFieldBuilder<
                        StringValue, StringValue.Builder, StringValueOrBuilder>
                nameBuilder_;
        /**
         * <code>.google.protobuf.StringValue name = 4;</code>
         * @return Whether the name field is set.
         */
        public boolean hasName() {
            // Bit 0x08, read directly from the builder's own bitField0_.
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <code>.google.protobuf.StringValue name = 4;</code>
         * @return The name.
         */
        public StringValue getName() {
            // Nested builder first, then the stored StringValue, then the default, so this never
            // returns null.
            if (nameBuilder_ == null) {
                return name_ == null ? StringValue.getDefaultInstance() : name_;
            } else {
                return nameBuilder_.getMessage();
            }
        }
        /**
         * <code>.google.protobuf.StringValue name = 4;</code>
         */
        public Builder setName(StringValue value) {
            // A null value is rejected on the plain path. Setting always marks bit 0x08 and
            // notifies any parent.
            if (nameBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                name_ = value;
            } else {
                nameBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <code>.google.protobuf.StringValue name = 4;</code>
         */
        public Builder setName(StringValue.Builder builderForValue) {
            if (nameBuilder_ == null) {
                // builderForValue is built here, so this builder keeps that moment's value.
                name_ = builderForValue.build();
            } else {
                nameBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <code>.google.protobuf.StringValue name = 4;</code>
         */
        public Builder mergeName(StringValue value) {
            if (nameBuilder_ == null) {
                // Merge applies only when name is already set and not the shared default;
                // otherwise the value replaces it, and a null value leaves the field unset.
                if (((bitField0_ & 0x00000008) != 0) && name_ != null && name_ != StringValue.getDefaultInstance()) {
                    getNameBuilder().mergeFrom(value);
                } else {
                    name_ = value;
                }
            } else {
                nameBuilder_.mergeFrom(value);
            }
            if (name_ != null) {
                bitField0_ |= 0x00000008;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.google.protobuf.StringValue name = 4;</code>
         */
        public Builder clearName() {
            // Clears bit 0x08 and both holders; a nested builder in use elsewhere is disposed and
            // detached.
            bitField0_ = (bitField0_ & ~0x00000008);
            name_ = null;
            if (nameBuilder_ != null) {
                nameBuilder_.dispose();
                nameBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.google.protobuf.StringValue name = 4;</code>
         */
        public StringValue.Builder getNameBuilder() {
            // Marks name present even if the returned builder is never edited.
            bitField0_ |= 0x00000008;
            onChanged();
            return internalGetNameFieldBuilder().getBuilder();
        }
        /**
         * <code>.google.protobuf.StringValue name = 4;</code>
         */
        public StringValueOrBuilder getNameOrBuilder() {
            if (nameBuilder_ != null) {
                return nameBuilder_.getMessageOrBuilder();
            } else {
                return name_ == null ? StringValue.getDefaultInstance() : name_;
            }
        }
        /**
         * <code>.google.protobuf.StringValue name = 4;</code>
         */
        private com.google.protobuf.SingleFieldBuilder<
                        StringValue, StringValue.Builder, StringValueOrBuilder>
                internalGetNameFieldBuilder() {
            // Seeds the nested builder from getName, then nulls name_ so reads go through the
            // nested builder from now on.
            if (nameBuilder_ == null) {
                nameBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                        StringValue, StringValue.Builder, StringValueOrBuilder>(
                        getName(), getParentForChildren(), isClean());
                name_ = null;
            }
            return nameBuilder_;
        }

        private StringValue pollWaitTime_;
        private com.google.protobuf.SingleFieldBuilder<
                        StringValue, StringValue.Builder, StringValueOrBuilder>
                pollWaitTimeBuilder_;
        /**
         * <code>.google.protobuf.StringValue poll_wait_time = 5;</code>
         * @return Whether the pollWaitTime field is set.
         */
        public boolean hasPollWaitTime() {
            // Bit 0x10 is the last presence bit. buildPartial0 copies poll_wait_time only when it
            // is set.
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <code>.google.protobuf.StringValue poll_wait_time = 5;</code>
         * @return The pollWaitTime.
         */
        public StringValue getPollWaitTime() {
            // Same lookup order as the other getters: nested builder, stored value, then the
            // StringValue default.
            if (pollWaitTimeBuilder_ == null) {
                return pollWaitTime_ == null ? StringValue.getDefaultInstance() : pollWaitTime_;
            } else {
                return pollWaitTimeBuilder_.getMessage();
            }
        }
        /**
         * <code>.google.protobuf.StringValue poll_wait_time = 5;</code>
         */
        public Builder setPollWaitTime(StringValue value) {
            // On the plain path a null value throws before anything changes, so bit 0x10 stays as
            // it was.
            if (pollWaitTimeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                pollWaitTime_ = value;
            } else {
                pollWaitTimeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }
        /**
         * <code>.google.protobuf.StringValue poll_wait_time = 5;</code>
         */
        public Builder setPollWaitTime(StringValue.Builder builderForValue) {
            if (pollWaitTimeBuilder_ == null) {
                // Builds builderForValue immediately, so this builder holds an immutable snapshot.
                pollWaitTime_ = builderForValue.build();
            } else {
                pollWaitTimeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }
        /**
         * <code>.google.protobuf.StringValue poll_wait_time = 5;</code>
         */
        public Builder mergePollWaitTime(StringValue value) {
            if (pollWaitTimeBuilder_ == null) {
                // Merges into a set, non-default value through the nested builder; otherwise
                // replaces it. Presence is then recorded below when the plain reference is
                // non-null.
                if (((bitField0_ & 0x00000010) != 0)
                        && pollWaitTime_ != null
                        && pollWaitTime_ != StringValue.getDefaultInstance()) {
                    getPollWaitTimeBuilder().mergeFrom(value);
                } else {
                    pollWaitTime_ = value;
                }
            } else {
                pollWaitTimeBuilder_.mergeFrom(value);
            }
            if (pollWaitTime_ != null) {
                bitField0_ |= 0x00000010;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.google.protobuf.StringValue poll_wait_time = 5;</code>
         */
        public Builder clearPollWaitTime() {
            // Resets poll_wait_time to unset by clearing bit 0x10 and both holders, disposing any
            // nested builder.
            bitField0_ = (bitField0_ & ~0x00000010);
            pollWaitTime_ = null;
            if (pollWaitTimeBuilder_ != null) {
                pollWaitTimeBuilder_.dispose();
                pollWaitTimeBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.google.protobuf.StringValue poll_wait_time = 5;</code>
         */
        public StringValue.Builder getPollWaitTimeBuilder() {
            // Sets bit 0x10 first, so a field reached only through this builder is still written
            // by buildPartial0.
            bitField0_ |= 0x00000010;
            onChanged();
            return internalGetPollWaitTimeFieldBuilder().getBuilder();
        }
        /**
         * <code>.google.protobuf.StringValue poll_wait_time = 5;</code>
         */
        public StringValueOrBuilder getPollWaitTimeOrBuilder() {
            if (pollWaitTimeBuilder_ != null) {
                return pollWaitTimeBuilder_.getMessageOrBuilder();
            } else {
                return pollWaitTime_ == null ? StringValue.getDefaultInstance() : pollWaitTime_;
            }
        }
        /**
         * <code>.google.protobuf.StringValue poll_wait_time = 5;</code>
         */
        private com.google.protobuf.SingleFieldBuilder<
                        StringValue, StringValue.Builder, StringValueOrBuilder>
                internalGetPollWaitTimeFieldBuilder() {
            // Created on first use with the current value, parent link and clean flag. The plain
            // reference is nulled so only the nested builder holds the value.
            if (pollWaitTimeBuilder_ == null) {
                pollWaitTimeBuilder_ =
                        new com.google.protobuf.SingleFieldBuilder<
                                StringValue, StringValue.Builder, StringValueOrBuilder>(
                                getPollWaitTime(), getParentForChildren(), isClean());
                pollWaitTime_ = null;
            }
            return pollWaitTimeBuilder_;
        }

        // @@protoc_insertion_point(builder_scope:com.evnovia.hapi.network.HelidonGrpcConfig)
    }

    // @@protoc_insertion_point(class_scope:com.evnovia.hapi.network.HelidonGrpcConfig)
    private static final HelidonGrpcConfig DEFAULT_INSTANCE;

    static {
        // Single shared empty instance, created once at class load. toBuilder, mergeFrom and the
        // merge helpers compare against it by identity.
        DEFAULT_INSTANCE = new HelidonGrpcConfig();
    }

    public static HelidonGrpcConfig getDefaultInstance() {
        // Every call returns this same object, which reads as unset in all five fields.
        return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<HelidonGrpcConfig> PARSER =
            new com.google.protobuf.AbstractParser<HelidonGrpcConfig>() {
                @Override
                public HelidonGrpcConfig parsePartialFrom(
                        com.google.protobuf.CodedInputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                        throws com.google.protobuf.InvalidProtocolBufferException {
                    // Each parse uses its own fresh Builder, so PARSER keeps no state between
                    // calls.
                    Builder builder = newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                        // On failure, the fields read so far are built partially and attached to
                        // the exception, so a caller can inspect what was decoded before the
                        // error.
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (com.google.protobuf.UninitializedMessageException e) {
                        // An UninitializedMessageException is turned into the protocol exception
                        // type, keeping the partial message attached.
                        throw e.asInvalidProtocolBufferException()
                                .setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        // Any other IOException is wrapped in a protocol exception carrying the
                        // partial message, so parsePartialFrom throws only
                        // InvalidProtocolBufferException.
                        throw new com.google.protobuf.InvalidProtocolBufferException(e)
                                .setUnfinishedMessage(builder.buildPartial());
                    }
                    // buildPartial is used rather than build, so no initialization check is
                    // applied to parsed data. For this type that changes nothing, since every
                    // instance counts as initialized.
                    return builder.buildPartial();
                }
            };

    public static com.google.protobuf.Parser<HelidonGrpcConfig> parser() {
        // Exposes the shared parser, for example to read a stream of messages without going
        // through the static parseFrom methods.
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<HelidonGrpcConfig> getParserForType() {
        // The same PARSER as parser(), reachable through a message instance.
        return PARSER;
    }

    @Override
    public HelidonGrpcConfig getDefaultInstanceForType() {
        // Returns the shared empty instance, the same object as getDefaultInstance.
        return DEFAULT_INSTANCE;
    }
}
