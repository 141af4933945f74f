/*
 * Defines an immutable protocol buffer message with eight optional wrapped values, numbered 1 to
 * 8: three StringValue, two Int32Value, one Int64Value and two BoolValue. It also defines a
 * mutable Builder and a static parser for the message. Presence of each field is kept in the low
 * eight bits of bitField0_, in both the message and the Builder, and getters return the wrapper's
 * default instance for an absent field, so only the has methods tell unset from empty. Bytes come
 * in through parseFrom, which runs PARSER; PARSER fills a fresh Builder through its tag loop and
 * then calls buildPartial. Messages go out through writeTo, whose byte layout getSerializedSize
 * must match exactly.
 */
package com.evnovia.node.internal.network.legacy;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Int32Value;
import com.google.protobuf.Int32ValueOrBuilder;
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A message is filled once by Builder.buildPartial0 and then only read. The size, hash and
 * initialization results are cached on first use, and those caches hold because the field values
 * do not change afterwards.
 */
public final class HelidonHttpConfig extends GeneratedMessage implements HelidonHttpConfigOrBuilder {

    private static final long serialVersionUID = 0L;

    /**
     * Presence mask: bit n-1 marks field number n as set, so 0x01 is field 1 and 0x80 is field 8.
     * A field whose bit is clear may still be null, and the getters cover that case by returning a
     * default instance.
     */
    private int bitField0_;

    /**
     * Called only from Builder.buildPartial. The base constructor takes the builder's unknown
     * fields, and buildPartial0 then copies in the field references and their presence bits.
     */
    private HelidonHttpConfig(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used for the shared empty instance. Every field reference is null and every bit is clear, so
     * each getter returns its wrapper's default value and each has method returns false.
     */
    private HelidonHttpConfig() {
    }

    /**
     * Static access to the message descriptor, which is held in BlockNodeConnections. The Builder
     * exposes the same descriptor through its own static method.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return BlockNodeConnections.internal_static_com_evnovia_hapi_network_HelidonHttpConfig_descriptor;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return BlockNodeConnections.internal_static_com_evnovia_hapi_network_HelidonHttpConfig_descriptor;
    }

    /**
     * Binds the reflective field accessors to this class and its Builder the first time it is
     * called. Later calls reuse the table that is already bound.
     */
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return BlockNodeConnections.internal_static_com_evnovia_hapi_network_HelidonHttpConfig_fieldAccessorTable
                .ensureFieldAccessorsInitialized(HelidonHttpConfig.class, Builder.class);
    }

    /**
     * Wire number of field 1. With the length-delimited wire type 2, its tag is (1 << 3) | 2 = 10,
     * which is the value the Builder's parse loop matches.
     */
    public static final int FLOW_CONTROL_BLOCK_TIMEOUT_FIELD_NUMBER = 1;

    /**
     * Null when the field was never set. Read it through the getters so that an absent field
     * yields StringValue's default instance instead of null.
     */
    private StringValue flowControlBlockTimeout_;

    /**
     * Tests bit 0x01 rather than the reference, because a present field may hold a wrapper whose
     * value is the empty string.
     */
    @Override
    public boolean hasFlowControlBlockTimeout() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public StringValue getFlowControlBlockTimeout() {
        // Returned wrappers are immutable messages shared with this one, so callers cannot change
        // this message through them.
        return flowControlBlockTimeout_ == null ?
                StringValue.getDefaultInstance() :
                flowControlBlockTimeout_;
    }

    @Override
    public StringValueOrBuilder getFlowControlBlockTimeoutOrBuilder() {
        // On a built message the stored immutable value already serves as the read-only view, so
        // it is returned without a copy.
        return flowControlBlockTimeout_ == null ?
                StringValue.getDefaultInstance() :
                flowControlBlockTimeout_;
    }

    /**
     * Field 2 uses tag (2 << 3) | 2 = 18 and presence bit 0x02.
     */
    public static final int INITIAL_WINDOW_SIZE_FIELD_NUMBER = 2;

    private Int32Value initialWindowSize_;

    @Override
    public boolean hasInitialWindowSize() {
        return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public Int32Value getInitialWindowSize() {
        return initialWindowSize_ == null ?
                Int32Value.getDefaultInstance() :
                initialWindowSize_;
    }

    @Override
    public Int32ValueOrBuilder getInitialWindowSizeOrBuilder() {
        return initialWindowSize_ == null ?
                Int32Value.getDefaultInstance() :
                initialWindowSize_;
    }

    /**
     * Field 3 uses tag 26 and presence bit 0x04. Like field 2, it wraps a 32-bit int.
     */
    public static final int MAX_FRAME_SIZE_FIELD_NUMBER = 3;

    private Int32Value maxFrameSize_;

    @Override
    public boolean hasMaxFrameSize() {
        return ((bitField0_ & 0x00000004) != 0);
    }

    @Override
    public Int32Value getMaxFrameSize() {
        return maxFrameSize_ == null ?
                Int32Value.getDefaultInstance() :
                maxFrameSize_;
    }

    @Override
    public Int32ValueOrBuilder getMaxFrameSizeOrBuilder() {
        return maxFrameSize_ == null ?
                Int32Value.getDefaultInstance() :
                maxFrameSize_;
    }

    /**
     * Field 4 uses tag 34 and presence bit 0x08. It is the only field that wraps a 64-bit value.
     */
    public static final int MAX_HEADER_LIST_SIZE_FIELD_NUMBER = 4;

    private Int64Value maxHeaderListSize_;

    @Override
    public boolean hasMaxHeaderListSize() {
        return ((bitField0_ & 0x00000008) != 0);
    }

    @Override
    public Int64Value getMaxHeaderListSize() {
        // An unset field and a field set to Int64Value 0 return equal values here. Only
        // hasMaxHeaderListSize tells them apart.
        return maxHeaderListSize_ == null ?
                Int64Value.getDefaultInstance() :
                maxHeaderListSize_;
    }

    @Override
    public Int64ValueOrBuilder getMaxHeaderListSizeOrBuilder() {
        return maxHeaderListSize_ == null ?
                Int64Value.getDefaultInstance() :
                maxHeaderListSize_;
    }

    /**
     * Field 5 uses tag 42 (0x2A) and presence bit 0x10.
     */
    public static final int NAME_FIELD_NUMBER = 5;

    private StringValue name_;

    @Override
    public boolean hasName() {
        return ((bitField0_ & 0x00000010) != 0);
    }

    @Override
    public StringValue getName() {
        return name_ == null ?
                StringValue.getDefaultInstance() :
                name_;
    }

    @Override
    public StringValueOrBuilder getNameOrBuilder() {
        return name_ == null ?
                StringValue.getDefaultInstance() :
                name_;
    }

    /**
     * Field 6 uses tag 50 and presence bit 0x20.
     */
    public static final int PING_FIELD_NUMBER = 6;

    private BoolValue ping_;

    @Override
    public boolean hasPing() {
        return ((bitField0_ & 0x00000020) != 0);
    }

    @Override
    public BoolValue getPing() {
        // An absent field reads as a BoolValue holding false, the same value an explicit false
        // gives. Check hasPing to tell the two apart.
        return ping_ == null ?
                BoolValue.getDefaultInstance() :
                ping_;
    }

    @Override
    public BoolValueOrBuilder getPingOrBuilder() {
        return ping_ == null ?
                BoolValue.getDefaultInstance() :
                ping_;
    }

    /**
     * Field 7 uses tag 58 and presence bit 0x40.
     */
    public static final int PING_TIMEOUT_FIELD_NUMBER = 7;

    private StringValue pingTimeout_;

    @Override
    public boolean hasPingTimeout() {
        return ((bitField0_ & 0x00000040) != 0);
    }

    @Override
    public StringValue getPingTimeout() {
        return pingTimeout_ == null ?
                StringValue.getDefaultInstance() :
                pingTimeout_;
    }

    @Override
    public StringValueOrBuilder getPingTimeoutOrBuilder() {
        return pingTimeout_ == null ?
                StringValue.getDefaultInstance() :
                pingTimeout_;
    }

    /**
     * Field 8 uses tag 66 and presence bit 0x80, the highest bit in use in the mask.
     */
    public static final int PRIOR_KNOWLEDGE_FIELD_NUMBER = 8;

    private BoolValue priorKnowledge_;

    @Override
    public boolean hasPriorKnowledge() {
        return ((bitField0_ & 0x00000080) != 0);
    }

    @Override
    public BoolValue getPriorKnowledge() {
        return priorKnowledge_ == null ?
                BoolValue.getDefaultInstance() :
                priorKnowledge_;
    }

    @Override
    public BoolValueOrBuilder getPriorKnowledgeOrBuilder() {
        return priorKnowledge_ == null ?
                BoolValue.getDefaultInstance() :
                priorKnowledge_;
    }

    /**
     * Three-state cache for isInitialized: -1 means not yet checked, 0 means false and 1 means
     * true. This class only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message declares no required fields, so the first check records 1 and every call
        // returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Set fields are written in ascending field-number order, each as a length-delimited
        // nested message. Unset fields write no bytes at all.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getFlowControlBlockTimeout());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(2, getInitialWindowSize());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeMessage(3, getMaxFrameSize());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            output.writeMessage(4, getMaxHeaderListSize());
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            // For example, a message with only field 5 set to an empty StringValue writes two
            // bytes: tag 0x2A, then length 0.
            output.writeMessage(5, getName());
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            output.writeMessage(6, getPing());
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            output.writeMessage(7, getPingTimeout());
        }
        if (((bitField0_ & 0x00000080) != 0)) {
            output.writeMessage(8, getPriorKnowledge());
        }
        // Unknown fields kept from parsing are written last, so field numbers this class does not
        // know are passed through when the message is written again.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation. Later calls return the cached total,
        // which stays valid because a built message's fields do not change.
        final int size = memoizedSize;
        if (size != -1) return size;

        int tempSize = 0;

        if (((bitField0_ & 0x00000001) != 0)) {
            // computeMessageSize counts the tag, the length prefix and the body. For field 1
            // holding an empty StringValue, that is 1 + 1 + 0 = 2 bytes.
            tempSize += CodedOutputStream
                    .computeMessageSize(1, getFlowControlBlockTimeout());
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            tempSize += CodedOutputStream
                    .computeMessageSize(2, getInitialWindowSize());
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            tempSize += CodedOutputStream
                    .computeMessageSize(3, getMaxFrameSize());
        }
        if (((bitField0_ & 0x00000008) != 0)) {
            tempSize += CodedOutputStream
                    .computeMessageSize(4, getMaxHeaderListSize());
        }
        if (((bitField0_ & 0x00000010) != 0)) {
            tempSize += CodedOutputStream
                    .computeMessageSize(5, getName());
        }
        if (((bitField0_ & 0x00000020) != 0)) {
            tempSize += CodedOutputStream
                    .computeMessageSize(6, getPing());
        }
        if (((bitField0_ & 0x00000040) != 0)) {
            tempSize += CodedOutputStream
                    .computeMessageSize(7, getPingTimeout());
        }
        if (((bitField0_ & 0x00000080) != 0)) {
            tempSize += CodedOutputStream
                    .computeMessageSize(8, getPriorKnowledge());
        }
        // Must add the same unknown-field bytes that writeTo emits. Otherwise the total would not
        // match the bytes actually written.
        tempSize += getUnknownFields().getSerializedSize();
        memoizedSize = tempSize;
        return tempSize;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of any other class are handed to the base-class comparison instead of returning
        // false directly.
        if (!(obj instanceof HelidonHttpConfig other)) {
            return super.equals(obj);
        }

        // Presence must match before values are compared. A field set to a default wrapper differs
        // from an unset one, even though both getters return equal values.
        if (hasFlowControlBlockTimeout() != other.hasFlowControlBlockTimeout()) return false;
        if (hasFlowControlBlockTimeout()) {
            if (!getFlowControlBlockTimeout()
                    .equals(other.getFlowControlBlockTimeout()))
                return false;
        }
        if (hasInitialWindowSize() != other.hasInitialWindowSize()) return false;
        if (hasInitialWindowSize()) {
            if (!getInitialWindowSize()
                    .equals(other.getInitialWindowSize()))
                return false;
        }
        if (hasMaxFrameSize() != other.hasMaxFrameSize()) return false;
        if (hasMaxFrameSize()) {
            if (!getMaxFrameSize()
                    .equals(other.getMaxFrameSize()))
                return false;
        }
        if (hasMaxHeaderListSize() != other.hasMaxHeaderListSize()) return false;
        if (hasMaxHeaderListSize()) {
            if (!getMaxHeaderListSize()
                    .equals(other.getMaxHeaderListSize()))
                return false;
        }
        if (hasName() != other.hasName()) return false;
        if (hasName()) {
            if (!getName()
                    .equals(other.getName()))
                return false;
        }
        if (hasPing() != other.hasPing()) return false;
        if (hasPing()) {
            if (!getPing()
                    .equals(other.getPing()))
                return false;
        }
        if (hasPingTimeout() != other.hasPingTimeout()) return false;
        if (hasPingTimeout()) {
            if (!getPingTimeout()
                    .equals(other.getPingTimeout()))
                return false;
        }
        if (hasPriorKnowledge() != other.hasPriorKnowledge()) return false;
        if (hasPriorKnowledge()) {
            if (!getPriorKnowledge()
                    .equals(other.getPriorKnowledge()))
                return false;
        }
        // Unknown fields take part in the comparison too. Two messages parsed from inputs with
        // different extra fields are therefore unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode 0 means the hash has not been computed yet. A hash that happens to come
        // out as 0 is recomputed on every call, but the result is still correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from 41 and mixes in the descriptor's hash with multiplier 19, so the result
        // depends on the message type as well as the field contents.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasFlowControlBlockTimeout()) {
            // Only set fields contribute, matching equals, which also ignores unset fields. For
            // field 1 the steps are hash = 37 * hash + 1, then hash = 53 * hash + the value's
            // hash.
            hash = (37 * hash) + FLOW_CONTROL_BLOCK_TIMEOUT_FIELD_NUMBER;
            hash = (53 * hash) + getFlowControlBlockTimeout().hashCode();
        }
        if (hasInitialWindowSize()) {
            hash = (37 * hash) + INITIAL_WINDOW_SIZE_FIELD_NUMBER;
            hash = (53 * hash) + getInitialWindowSize().hashCode();
        }
        if (hasMaxFrameSize()) {
            hash = (37 * hash) + MAX_FRAME_SIZE_FIELD_NUMBER;
            hash = (53 * hash) + getMaxFrameSize().hashCode();
        }
        if (hasMaxHeaderListSize()) {
            hash = (37 * hash) + MAX_HEADER_LIST_SIZE_FIELD_NUMBER;
            hash = (53 * hash) + getMaxHeaderListSize().hashCode();
        }
        if (hasName()) {
            hash = (37 * hash) + NAME_FIELD_NUMBER;
            hash = (53 * hash) + getName().hashCode();
        }
        if (hasPing()) {
            hash = (37 * hash) + PING_FIELD_NUMBER;
            hash = (53 * hash) + getPing().hashCode();
        }
        if (hasPingTimeout()) {
            hash = (37 * hash) + PING_TIMEOUT_FIELD_NUMBER;
            hash = (53 * hash) + getPingTimeout().hashCode();
        }
        if (hasPriorKnowledge()) {
            hash = (37 * hash) + PRIOR_KNOWLEDGE_FIELD_NUMBER;
            hash = (53 * hash) + getPriorKnowledge().hashCode();
        }
        // Unknown fields are mixed in with multiplier 29, because equals compares them as well.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload runs PARSER, which builds a partial message and then checks
     * initialization. Since that check always passes here, failures come only from malformed or
     * truncated bytes.
     */
    public static HelidonHttpConfig parseFrom(final ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * The registry is passed on to the nested reads.
     */
    public static HelidonHttpConfig parseFrom(
            final ByteBuffer data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HelidonHttpConfig parseFrom(final ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HelidonHttpConfig parseFrom(
            final ByteString data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * An empty array parses to a message with no field set. That message is equal to
     * getDefaultInstance() but is a different object.
     */
    public static HelidonHttpConfig parseFrom(final byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HelidonHttpConfig parseFrom(
            final byte[] data,
            final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants go through parseWithIOException, so an I/O failure surfaces as a plain
     * IOException instead of inside the protobuf exception.
     */
    public static HelidonHttpConfig parseFrom(final InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static HelidonHttpConfig parseFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream. At end of stream it returns null instead of a
     * message.
     */
    public static HelidonHttpConfig parseDelimitedFrom(final InputStream input)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static HelidonHttpConfig parseDelimitedFrom(
            final InputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Meant for callers that already hold a CodedInputStream. The message is read from the
     * stream's current position.
     */
    public static HelidonHttpConfig parseFrom(final CodedInputStream input)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input);
    }

    public static HelidonHttpConfig parseFrom(
            final CodedInputStream input,
            final ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance takes its short path and returns a plain new Builder
        // without any merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(final HelidonHttpConfig prototype) {
        // Starts empty and merges the prototype, so the prototype's set fields and its unknown
        // fields are both carried into the builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would add nothing, so it is skipped by an identity check.
        // Any other message is merged into a fresh builder, where each set field is simply stored
        // because the builder's bits start clear.
        return this == DEFAULT_INSTANCE ?
                new Builder() :
                new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            final AbstractMessage.BuilderParent parent) {
        // Creates a builder tied to a parent builder, for editing this message as a nested field
        // of another. Changes are reported to that parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message. Each field is held either as a plain value or, once a
     * nested builder has been requested, as a SingleFieldBuilder; the two are never used at the
     * same time.
     */
    public static final class Builder extends
            GeneratedMessage.Builder<Builder>
            implements HelidonHttpConfigOrBuilder {

        /**
         * Same bit layout as the message mask. Bits are set by the setters, the getXBuilder
         * methods and the parse loop, and cleared by the clearX methods and clear.
         */
        private int bitField0_;

        /**
         * The plain value is used until internalGetFlowControlBlockTimeoutFieldBuilder runs. From
         * then on it stays null and the SingleFieldBuilder alone owns the value.
         */
        private StringValue flowControlBlockTimeout_;
        private SingleFieldBuilder<StringValue, StringValue.Builder, StringValueOrBuilder> flowControlBlockTimeoutBuilder_;

        @Override
        public boolean hasFlowControlBlockTimeout() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public StringValue getFlowControlBlockTimeout() {
            // Reads from whichever holder is live. When neither holds anything, the default
            // instance is returned.
            if (flowControlBlockTimeoutBuilder_ == null) {
                return flowControlBlockTimeout_ == null ?
                        StringValue.getDefaultInstance() :
                        flowControlBlockTimeout_;
            } else {
                return flowControlBlockTimeoutBuilder_.getMessage();
            }
        }

        /**
         * Replaces the value and never merges it with the old one. On the plain path, a null value
         * throws before any state changes.
         */
        public Builder setFlowControlBlockTimeout(final StringValue value) {
            if (flowControlBlockTimeoutBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                flowControlBlockTimeout_ = value;
            } else {
                flowControlBlockTimeoutBuilder_.setMessage(value);
            }
            // The bit is set only after the store, so a thrown NullPointerException leaves the
            // field's presence as it was.
            bitField0_ |= 0x00000001;
            // onChanged tells a parent builder, if there is one, that this nested value changed.
            onChanged();
            return this;
        }

        /**
         * Builds the given builder immediately. Later edits to builderForValue therefore do not
         * reach this field.
         */
        public Builder setFlowControlBlockTimeout(
                final StringValue.Builder builderForValue) {
            if (flowControlBlockTimeoutBuilder_ == null) {
                flowControlBlockTimeout_ = builderForValue.build();
            } else {
                flowControlBlockTimeoutBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * When a non-default value is already stored, the incoming value is merged into it through
         * a nested builder; otherwise the incoming reference replaces whatever is there. The
         * identity check against the default instance avoids creating a nested builder only to
         * merge into an empty value.
         */
        public Builder mergeFlowControlBlockTimeout(final StringValue value) {
            if (flowControlBlockTimeoutBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0) &&
                        flowControlBlockTimeout_ != null &&
                        flowControlBlockTimeout_ != StringValue.getDefaultInstance()) {
                    // getFlowControlBlockTimeoutBuilder first sets the presence bit and moves the
                    // stored value into the nested builder, and mergeFrom then applies the
                    // incoming fields on top of it.
                    getFlowControlBlockTimeoutBuilder().mergeFrom(value);
                } else {
                    flowControlBlockTimeout_ = value;
                }
            } else {
                flowControlBlockTimeoutBuilder_.mergeFrom(value);
            }
            // On the replace path the bit is set here, once a non-null value has been stored.
            if (flowControlBlockTimeout_ != null) {
                bitField0_ |= 0x00000001;
                onChanged();
            }
            return this;
        }

        /**
         * Drops both holders. dispose detaches the nested builder, so edits to a builder handed
         * out earlier no longer notify this one.
         */
        public Builder clearFlowControlBlockTimeout() {
            bitField0_ = (bitField0_ & ~0x00000001);
            flowControlBlockTimeout_ = null;
            if (flowControlBlockTimeoutBuilder_ != null) {
                flowControlBlockTimeoutBuilder_.dispose();
                flowControlBlockTimeoutBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Marks the field present even if the caller never edits the returned builder. An
         * untouched builder still produces an empty message, written as two bytes for field 1: tag
         * 10, then length 0.
         */
        public StringValue.Builder getFlowControlBlockTimeoutBuilder() {
            bitField0_ |= 0x00000001;
            onChanged();
            return internalGetFlowControlBlockTimeoutFieldBuilder().getBuilder();
        }

        @Override
        public StringValueOrBuilder getFlowControlBlockTimeoutOrBuilder() {
            // Returns a live view while a nested builder exists, so the returned object can change
            // with later edits to that builder.
            if (flowControlBlockTimeoutBuilder_ != null) {
                return flowControlBlockTimeoutBuilder_.getMessageOrBuilder();
            } else {
                return flowControlBlockTimeout_ == null ?
                        StringValue.getDefaultInstance() : flowControlBlockTimeout_;
            }
        }

        private SingleFieldBuilder<
                StringValue, StringValue.Builder, StringValueOrBuilder>
        internalGetFlowControlBlockTimeoutFieldBuilder() {
            if (flowControlBlockTimeoutBuilder_ == null) {
                // Created once, seeded with the current value or the default instance, with this
                // builder as its parent and with this builder's current clean state.
                flowControlBlockTimeoutBuilder_ = new SingleFieldBuilder<>(
                        getFlowControlBlockTimeout(),
                        getParentForChildren(),
                        isClean());
                // The plain value is nulled right after the seeding, so only one holder owns the
                // field from here on.
                flowControlBlockTimeout_ = null;
            }
            return flowControlBlockTimeoutBuilder_;
        }

        /**
         * Uses the same two-holder scheme as field 1, with presence bit 0x02.
         */
        private Int32Value initialWindowSize_;
        private SingleFieldBuilder<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> initialWindowSizeBuilder_;

        @Override
        public boolean hasInitialWindowSize() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public Int32Value getInitialWindowSize() {
            if (initialWindowSizeBuilder_ == null) {
                return initialWindowSize_ == null ?
                        Int32Value.getDefaultInstance() :
                        initialWindowSize_;
            } else {
                return initialWindowSizeBuilder_.getMessage();
            }
        }

        /**
         * The Int32Value is taken as given. Any int, including zero or a negative number, is
         * accepted with no range check.
         */
        public Builder setInitialWindowSize(final Int32Value value) {
            if (initialWindowSizeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                initialWindowSize_ = value;
            } else {
                initialWindowSizeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        public Builder setInitialWindowSize(final Int32Value.Builder builderForValue) {
            if (initialWindowSizeBuilder_ == null) {
                initialWindowSize_ = builderForValue.build();
            } else {
                initialWindowSizeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * Merging two Int32Value wrappers follows protobuf's rule for scalar fields: a nonzero
         * incoming value overwrites the stored one, and a zero leaves it unchanged. For example,
         * stored 5 merged with 0 stays 5, and merged with 7 becomes 7.
         */
        public Builder mergeInitialWindowSize(final Int32Value value) {
            if (initialWindowSizeBuilder_ == null) {
                if (((bitField0_ & 0x00000002) != 0) &&
                        initialWindowSize_ != null &&
                        initialWindowSize_ != Int32Value.getDefaultInstance()) {
                    getInitialWindowSizeBuilder().mergeFrom(value);
                } else {
                    initialWindowSize_ = value;
                }
            } else {
                initialWindowSizeBuilder_.mergeFrom(value);
            }
            if (initialWindowSize_ != null) {
                bitField0_ |= 0x00000002;
                onChanged();
            }
            return this;
        }

        /**
         * Afterwards hasInitialWindowSize is false, and the getter returns the default Int32Value
         * holding 0.
         */
        public Builder clearInitialWindowSize() {
            bitField0_ = (bitField0_ & ~0x00000002);
            initialWindowSize_ = null;
            if (initialWindowSizeBuilder_ != null) {
                initialWindowSizeBuilder_.dispose();
                initialWindowSizeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * Bit 0x02 is set before the nested builder is created or returned, as in every
         * getXBuilder method here.
         */
        public Int32Value.Builder getInitialWindowSizeBuilder() {
            bitField0_ |= 0x00000002;
            onChanged();
            return internalGetInitialWindowSizeFieldBuilder().getBuilder();
        }

        @Override
        public Int32ValueOrBuilder getInitialWindowSizeOrBuilder() {
            if (initialWindowSizeBuilder_ != null) {
                return initialWindowSizeBuilder_.getMessageOrBuilder();
            } else {
                return initialWindowSize_ == null ?
                        Int32Value.getDefaultInstance() :
                        initialWindowSize_;
            }
        }

        private SingleFieldBuilder<
                Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
        internalGetInitialWindowSizeFieldBuilder() {
            if (initialWindowSizeBuilder_ == null) {
                // getInitialWindowSize is evaluated before the plain field is nulled, so the new
                // builder starts from the current value.
                initialWindowSizeBuilder_ = new SingleFieldBuilder<>(
                        getInitialWindowSize(),
                        getParentForChildren(),
                        isClean());
                initialWindowSize_ = null;
            }
            return initialWindowSizeBuilder_;
        }

        /**
         * Holder pair for field 3, with presence bit 0x04.
         */
        private Int32Value maxFrameSize_;
        private SingleFieldBuilder<Int32Value, Int32Value.Builder, Int32ValueOrBuilder> maxFrameSizeBuilder_;

        @Override
        public boolean hasMaxFrameSize() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public Int32Value getMaxFrameSize() {
            if (maxFrameSizeBuilder_ == null) {
                return maxFrameSize_ == null ?
                        Int32Value.getDefaultInstance() :
                        maxFrameSize_;
            } else {
                return maxFrameSizeBuilder_.getMessage();
            }
        }

        public Builder setMaxFrameSize(final Int32Value value) {
            if (maxFrameSizeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                maxFrameSize_ = value;
            } else {
                maxFrameSizeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * build() runs on the passed builder at call time. A null argument throws
         * NullPointerException from that call, before the bit is set.
         */
        public Builder setMaxFrameSize(final Int32Value.Builder builderForValue) {
            if (maxFrameSizeBuilder_ == null) {
                maxFrameSize_ = builderForValue.build();
            } else {
                maxFrameSizeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * The test compares by identity, not equals. An Int32Value holding 0 that was built
         * elsewhere therefore counts as a stored value and takes the nested-merge path.
         */
        public Builder mergeMaxFrameSize(final Int32Value value) {
            if (maxFrameSizeBuilder_ == null) {
                if (((bitField0_ & 0x00000004) != 0) &&
                        maxFrameSize_ != null &&
                        maxFrameSize_ != Int32Value.getDefaultInstance()) {
                    getMaxFrameSizeBuilder().mergeFrom(value);
                } else {
                    maxFrameSize_ = value;
                }
            } else {
                maxFrameSizeBuilder_.mergeFrom(value);
            }
            if (maxFrameSize_ != null) {
                bitField0_ |= 0x00000004;
                onChanged();
            }
            return this;
        }

        public Builder clearMaxFrameSize() {
            bitField0_ = (bitField0_ & ~0x00000004);
            maxFrameSize_ = null;
            if (maxFrameSizeBuilder_ != null) {
                maxFrameSizeBuilder_.dispose();
                maxFrameSizeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public Int32Value.Builder getMaxFrameSizeBuilder() {
            bitField0_ |= 0x00000004;
            onChanged();
            return internalGetMaxFrameSizeFieldBuilder().getBuilder();
        }

        @Override
        public Int32ValueOrBuilder getMaxFrameSizeOrBuilder() {
            if (maxFrameSizeBuilder_ != null) {
                return maxFrameSizeBuilder_.getMessageOrBuilder();
            } else {
                return maxFrameSize_ == null ?
                        Int32Value.getDefaultInstance() :
                        maxFrameSize_;
            }
        }

        private SingleFieldBuilder<
                Int32Value, Int32Value.Builder, Int32ValueOrBuilder>
        internalGetMaxFrameSizeFieldBuilder() {
            if (maxFrameSizeBuilder_ == null) {
                maxFrameSizeBuilder_ = new SingleFieldBuilder<>(
                        getMaxFrameSize(),
                        getParentForChildren(),
                        isClean());
                maxFrameSize_ = null;
            }
            return maxFrameSizeBuilder_;
        }

        /**
         * Holder pair for field 4, with presence bit 0x08. Values outside the int range fit here
         * because the wrapper holds a long.
         */
        private Int64Value maxHeaderListSize_;
        private SingleFieldBuilder<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> maxHeaderListSizeBuilder_;

        @Override
        public boolean hasMaxHeaderListSize() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        @Override
        public Int64Value getMaxHeaderListSize() {
            if (maxHeaderListSizeBuilder_ == null) {
                return maxHeaderListSize_ == null ?
                        Int64Value.getDefaultInstance() :
                        maxHeaderListSize_;
            } else {
                return maxHeaderListSizeBuilder_.getMessage();
            }
        }

        public Builder setMaxHeaderListSize(final Int64Value value) {
            if (maxHeaderListSizeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                maxHeaderListSize_ = value;
            } else {
                maxHeaderListSizeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        public Builder setMaxHeaderListSize(final Int64Value.Builder builderForValue) {
            if (maxHeaderListSizeBuilder_ == null) {
                maxHeaderListSize_ = builderForValue.build();
            } else {
                maxHeaderListSizeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * Traced through the nested path: with bit 0x08 set and 100 stored, merging Int64Value 250
         * ends with 250, while merging 0 keeps 100.
         */
        public Builder mergeMaxHeaderListSize(final Int64Value value) {
            if (maxHeaderListSizeBuilder_ == null) {
                if (((bitField0_ & 0x00000008) != 0) &&
                        maxHeaderListSize_ != null &&
                        maxHeaderListSize_ != Int64Value.getDefaultInstance()) {
                    getMaxHeaderListSizeBuilder().mergeFrom(value);
                } else {
                    maxHeaderListSize_ = value;
                }
            } else {
                maxHeaderListSizeBuilder_.mergeFrom(value);
            }
            if (maxHeaderListSize_ != null) {
                bitField0_ |= 0x00000008;
                onChanged();
            }
            return this;
        }

        public Builder clearMaxHeaderListSize() {
            bitField0_ = (bitField0_ & ~0x00000008);
            maxHeaderListSize_ = null;
            if (maxHeaderListSizeBuilder_ != null) {
                maxHeaderListSizeBuilder_.dispose();
                maxHeaderListSizeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public Int64Value.Builder getMaxHeaderListSizeBuilder() {
            bitField0_ |= 0x00000008;
            onChanged();
            return internalGetMaxHeaderListSizeFieldBuilder().getBuilder();
        }

        @Override
        public Int64ValueOrBuilder getMaxHeaderListSizeOrBuilder() {
            if (maxHeaderListSizeBuilder_ != null) {
                return maxHeaderListSizeBuilder_.getMessageOrBuilder();
            } else {
                return maxHeaderListSize_ == null ?
                        Int64Value.getDefaultInstance() :
                        maxHeaderListSize_;
            }
        }

        private SingleFieldBuilder<
                Int64Value, Int64Value.Builder, Int64ValueOrBuilder>
        internalGetMaxHeaderListSizeFieldBuilder() {
            if (maxHeaderListSizeBuilder_ == null) {
                maxHeaderListSizeBuilder_ = new SingleFieldBuilder<>(
                        getMaxHeaderListSize(),
                        getParentForChildren(),
                        isClean());
                maxHeaderListSize_ = null;
            }
            return maxHeaderListSizeBuilder_;
        }

        /**
         * Holder pair for field 5, with presence bit 0x10.
         */
        private StringValue name_;
        private SingleFieldBuilder<StringValue, StringValue.Builder, StringValueOrBuilder> nameBuilder_;

        @Override
        public boolean hasName() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        @Override
        public StringValue getName() {
            if (nameBuilder_ == null) {
                return name_ == null ?
                        StringValue.getDefaultInstance() :
                        name_;
            } else {
                return nameBuilder_.getMessage();
            }
        }

        /**
         * A StringValue holding the empty string still counts as set. Only clearName or clear
         * removes presence.
         */
        public Builder setName(final StringValue value) {
            if (nameBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                name_ = value;
            } else {
                nameBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        public Builder setName(final StringValue.Builder builderForValue) {
            if (nameBuilder_ == null) {
                name_ = builderForValue.build();
            } else {
                nameBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * A StringValue with empty text merged into a stored non-default name leaves the stored
         * text unchanged. Non-empty incoming text replaces it.
         */
        public Builder mergeName(final StringValue value) {
            if (nameBuilder_ == null) {
                if (((bitField0_ & 0x00000010) != 0) &&
                        name_ != null &&
                        name_ != StringValue.getDefaultInstance()) {
                    getNameBuilder().mergeFrom(value);
                } else {
                    name_ = value;
                }
            } else {
                nameBuilder_.mergeFrom(value);
            }
            if (name_ != null) {
                bitField0_ |= 0x00000010;
                onChanged();
            }
            return this;
        }

        public Builder clearName() {
            bitField0_ = (bitField0_ & ~0x00000010);
            name_ = null;
            if (nameBuilder_ != null) {
                nameBuilder_.dispose();
                nameBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public StringValue.Builder getNameBuilder() {
            bitField0_ |= 0x00000010;
            onChanged();
            return internalGetNameFieldBuilder().getBuilder();
        }

        @Override
        public StringValueOrBuilder getNameOrBuilder() {
            if (nameBuilder_ != null) {
                return nameBuilder_.getMessageOrBuilder();
            } else {
                return name_ == null ?
                        StringValue.getDefaultInstance() :
                        name_;
            }
        }

        private SingleFieldBuilder<StringValue, StringValue.Builder, StringValueOrBuilder>
        internalGetNameFieldBuilder() {
            if (nameBuilder_ == null) {
                nameBuilder_ = new SingleFieldBuilder<>(
                        getName(),
                        getParentForChildren(),
                        isClean());
                name_ = null;
            }
            return nameBuilder_;
        }

        /**
         * Holder pair for field 6, with presence bit 0x20.
         */
        private BoolValue ping_;
        private SingleFieldBuilder<BoolValue, BoolValue.Builder, BoolValueOrBuilder> pingBuilder_;

        @Override
        public boolean hasPing() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        @Override
        public BoolValue getPing() {
            if (pingBuilder_ == null) {
                return ping_ == null ?
                        BoolValue.getDefaultInstance() :
                        ping_;
            } else {
                return pingBuilder_.getMessage();
            }
        }

        /**
         * Storing BoolValue false sets presence. hasPing then returns true, even though the getter
         * reads the same as when the field is unset.
         */
        public Builder setPing(final BoolValue value) {
            if (pingBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ping_ = value;
            } else {
                pingBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        public Builder setPing(final BoolValue.Builder builderForValue) {
            if (pingBuilder_ == null) {
                ping_ = builderForValue.build();
            } else {
                pingBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * Merging false into a stored true leaves true, and merging true always yields true. The
         * stored value can only go from false to true through a merge.
         */
        public Builder mergePing(final BoolValue value) {
            if (pingBuilder_ == null) {
                if (((bitField0_ & 0x00000020) != 0) &&
                        ping_ != null &&
                        ping_ != BoolValue.getDefaultInstance()) {
                    getPingBuilder().mergeFrom(value);
                } else {
                    ping_ = value;
                }
            } else {
                pingBuilder_.mergeFrom(value);
            }
            if (ping_ != null) {
                bitField0_ |= 0x00000020;
                onChanged();
            }
            return this;
        }

        public Builder clearPing() {
            bitField0_ = (bitField0_ & ~0x00000020);
            ping_ = null;
            if (pingBuilder_ != null) {
                pingBuilder_.dispose();
                pingBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public BoolValue.Builder getPingBuilder() {
            bitField0_ |= 0x00000020;
            onChanged();
            return internalGetPingFieldBuilder().getBuilder();
        }

        @Override
        public BoolValueOrBuilder getPingOrBuilder() {
            if (pingBuilder_ != null) {
                return pingBuilder_.getMessageOrBuilder();
            } else {
                return ping_ == null ?
                        BoolValue.getDefaultInstance() :
                        ping_;
            }
        }

        private SingleFieldBuilder<BoolValue, BoolValue.Builder, BoolValueOrBuilder>
        internalGetPingFieldBuilder() {
            if (pingBuilder_ == null) {
                pingBuilder_ = new SingleFieldBuilder<>(
                        getPing(),
                        getParentForChildren(),
                        isClean());
                ping_ = null;
            }
            return pingBuilder_;
        }

        /**
         * Holder pair for field 7, with presence bit 0x40.
         */
        private StringValue pingTimeout_;
        private SingleFieldBuilder<StringValue, StringValue.Builder, StringValueOrBuilder> pingTimeoutBuilder_;

        @Override
        public boolean hasPingTimeout() {
            return ((bitField0_ & 0x00000040) != 0);
        }

        @Override
        public StringValue getPingTimeout() {
            if (pingTimeoutBuilder_ == null) {
                return pingTimeout_ == null ?
                        StringValue.getDefaultInstance() :
                        pingTimeout_;
            } else {
                return pingTimeoutBuilder_.getMessage();
            }
        }

        public Builder setPingTimeout(final StringValue value) {
            if (pingTimeoutBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                pingTimeout_ = value;
            } else {
                pingTimeoutBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        public Builder setPingTimeout(final StringValue.Builder builderForValue) {
            if (pingTimeoutBuilder_ == null) {
                pingTimeout_ = builderForValue.build();
            } else {
                pingTimeoutBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * The nested-merge branch creates pingTimeoutBuilder_ as a side effect. Later reads and
         * writes of this field then go through that nested builder.
         */
        public Builder mergePingTimeout(final StringValue value) {
            if (pingTimeoutBuilder_ == null) {
                if (((bitField0_ & 0x00000040) != 0) &&
                        pingTimeout_ != null &&
                        pingTimeout_ != StringValue.getDefaultInstance()) {
                    getPingTimeoutBuilder().mergeFrom(value);
                } else {
                    pingTimeout_ = value;
                }
            } else {
                pingTimeoutBuilder_.mergeFrom(value);
            }
            if (pingTimeout_ != null) {
                bitField0_ |= 0x00000040;
                onChanged();
            }
            return this;
        }

        public Builder clearPingTimeout() {
            bitField0_ = (bitField0_ & ~0x00000040);
            pingTimeout_ = null;
            if (pingTimeoutBuilder_ != null) {
                pingTimeoutBuilder_.dispose();
                pingTimeoutBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public StringValue.Builder getPingTimeoutBuilder() {
            bitField0_ |= 0x00000040;
            onChanged();
            return internalGetPingTimeoutFieldBuilder().getBuilder();
        }

        @Override
        public StringValueOrBuilder getPingTimeoutOrBuilder() {
            if (pingTimeoutBuilder_ != null) {
                return pingTimeoutBuilder_.getMessageOrBuilder();
            } else {
                return pingTimeout_ == null ?
                        StringValue.getDefaultInstance() :
                        pingTimeout_;
            }
        }

        private SingleFieldBuilder<StringValue, StringValue.Builder, StringValueOrBuilder>
        internalGetPingTimeoutFieldBuilder() {
            if (pingTimeoutBuilder_ == null) {
                pingTimeoutBuilder_ = new SingleFieldBuilder<>(
                        getPingTimeout(),
                        getParentForChildren(),
                        isClean());
                pingTimeout_ = null;
            }
            return pingTimeoutBuilder_;
        }

        /**
         * Holder pair for field 8, with presence bit 0x80.
         */
        private BoolValue priorKnowledge_;
        private SingleFieldBuilder<BoolValue, BoolValue.Builder, BoolValueOrBuilder> priorKnowledgeBuilder_;

        @Override
        public boolean hasPriorKnowledge() {
            return ((bitField0_ & 0x00000080) != 0);
        }

        @Override
        public BoolValue getPriorKnowledge() {
            if (priorKnowledgeBuilder_ == null) {
                return priorKnowledge_ == null ?
                        BoolValue.getDefaultInstance() : priorKnowledge_;
            } else {
                return priorKnowledgeBuilder_.getMessage();
            }
        }

        public Builder setPriorKnowledge(final BoolValue value) {
            if (priorKnowledgeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                priorKnowledge_ = value;
            } else {
                priorKnowledgeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        public Builder setPriorKnowledge(final BoolValue.Builder builderForValue) {
            if (priorKnowledgeBuilder_ == null) {
                priorKnowledge_ = builderForValue.build();
            } else {
                priorKnowledgeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }

        public Builder mergePriorKnowledge(final BoolValue value) {
            if (priorKnowledgeBuilder_ == null) {
                if (((bitField0_ & 0x00000080) != 0) &&
                        priorKnowledge_ != null &&
                        priorKnowledge_ != BoolValue.getDefaultInstance()) {
                    getPriorKnowledgeBuilder().mergeFrom(value);
                } else {
                    priorKnowledge_ = value;
                }
            } else {
                priorKnowledgeBuilder_.mergeFrom(value);
            }
            if (priorKnowledge_ != null) {
                bitField0_ |= 0x00000080;
                onChanged();
            }
            return this;
        }

        public Builder clearPriorKnowledge() {
            bitField0_ = (bitField0_ & ~0x00000080);
            priorKnowledge_ = null;
            if (priorKnowledgeBuilder_ != null) {
                priorKnowledgeBuilder_.dispose();
                priorKnowledgeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        public BoolValue.Builder getPriorKnowledgeBuilder() {
            bitField0_ |= 0x00000080;
            onChanged();
            return internalGetPriorKnowledgeFieldBuilder().getBuilder();
        }

        @Override
        public BoolValueOrBuilder getPriorKnowledgeOrBuilder() {
            if (priorKnowledgeBuilder_ != null) {
                return priorKnowledgeBuilder_.getMessageOrBuilder();
            } else {
                return priorKnowledge_ == null ?
                        BoolValue.getDefaultInstance() : priorKnowledge_;
            }
        }

        private SingleFieldBuilder<BoolValue, BoolValue.Builder, BoolValueOrBuilder>
        internalGetPriorKnowledgeFieldBuilder() {
            if (priorKnowledgeBuilder_ == null) {
                priorKnowledgeBuilder_ = new SingleFieldBuilder<>(
                        getPriorKnowledge(),
                        getParentForChildren(),
                        isClean());
                priorKnowledge_ = null;
            }
            return priorKnowledgeBuilder_;
        }

        /**
         * Returns the same descriptor as the message class's static method, reachable from the
         * Builder type.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return BlockNodeConnections.internal_static_com_evnovia_hapi_network_HelidonHttpConfig_descriptor;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return BlockNodeConnections.internal_static_com_evnovia_hapi_network_HelidonHttpConfig_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(HelidonHttpConfig.class, Builder.class);
        }

        /**
         * Builders with no parent start here, reached through newBuilder and toBuilder.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        /**
         * Reached through newBuilderForType(parent). The parent receives this builder's change
         * notices through onChanged.
         */
        @SuppressWarnings({"unused", "RedundantSuppression"})
        private Builder(final AbstractMessage.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the library's alwaysUseFieldBuilders flag is on, all eight nested builders are
         * created up front. This changes only how values are held and sets no presence bit.
         */
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                internalGetFlowControlBlockTimeoutFieldBuilder();
                internalGetInitialWindowSizeFieldBuilder();
                internalGetMaxFrameSizeFieldBuilder();
                internalGetMaxHeaderListSizeFieldBuilder();
                internalGetNameFieldBuilder();
                internalGetPingFieldBuilder();
                internalGetPingTimeoutFieldBuilder();
                internalGetPriorKnowledgeFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // super.clear drops the unknown fields. The lines below then zero the mask and empty
            // every holder pair, disposing nested builders so that builders handed out earlier
            // stop notifying this one.
            super.clear();
            bitField0_ = 0;
            flowControlBlockTimeout_ = null;
            if (flowControlBlockTimeoutBuilder_ != null) {
                flowControlBlockTimeoutBuilder_.dispose();
                flowControlBlockTimeoutBuilder_ = null;
            }
            initialWindowSize_ = null;
            if (initialWindowSizeBuilder_ != null) {
                initialWindowSizeBuilder_.dispose();
                initialWindowSizeBuilder_ = null;
            }
            maxFrameSize_ = null;
            if (maxFrameSizeBuilder_ != null) {
                maxFrameSizeBuilder_.dispose();
                maxFrameSizeBuilder_ = null;
            }
            maxHeaderListSize_ = null;
            if (maxHeaderListSizeBuilder_ != null) {
                maxHeaderListSizeBuilder_.dispose();
                maxHeaderListSizeBuilder_ = null;
            }
            name_ = null;
            if (nameBuilder_ != null) {
                nameBuilder_.dispose();
                nameBuilder_ = null;
            }
            ping_ = null;
            if (pingBuilder_ != null) {
                pingBuilder_.dispose();
                pingBuilder_ = null;
            }
            pingTimeout_ = null;
            if (pingTimeoutBuilder_ != null) {
                pingTimeoutBuilder_.dispose();
                pingTimeoutBuilder_ = null;
            }
            priorKnowledge_ = null;
            if (priorKnowledgeBuilder_ != null) {
                priorKnowledgeBuilder_.dispose();
                priorKnowledgeBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return BlockNodeConnections.internal_static_com_evnovia_hapi_network_HelidonHttpConfig_descriptor;
        }

        @Override
        public HelidonHttpConfig getDefaultInstanceForType() {
            return HelidonHttpConfig.getDefaultInstance();
        }

        @Override
        public HelidonHttpConfig build() {
            // Checks required fields before returning. This message declares none, so the check
            // passes for every result.
            HelidonHttpConfig result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public HelidonHttpConfig buildPartial() {
            HelidonHttpConfig result = new HelidonHttpConfig(this);
            // When no bit is set, the copy step is skipped and the new message keeps every field
            // null and every bit clear. The builder keeps its own state and can be edited and
            // built again.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // Marks this builder clean, so that its next change is again reported to a parent
            // builder.
            onBuilt();
            return result;
        }

        /**
         * Copies only the fields whose bit is set and ORs the same bits into the result. For
         * example, with bitField0_ 0x05, fields 1 and 3 are copied and the result's mask becomes
         * 0x05.
         */
        private void buildPartial0(HelidonHttpConfig result) {
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                // When a nested builder exists, its build() supplies the value, because the plain
                // field was nulled when that builder was created.
                result.flowControlBlockTimeout_ = flowControlBlockTimeoutBuilder_ == null ?
                        flowControlBlockTimeout_ :
                        flowControlBlockTimeoutBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.initialWindowSize_ = initialWindowSizeBuilder_ == null ?
                        initialWindowSize_ :
                        initialWindowSizeBuilder_.build();
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.maxFrameSize_ = maxFrameSizeBuilder_ == null ?
                        maxFrameSize_ :
                        maxFrameSizeBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.maxHeaderListSize_ = maxHeaderListSizeBuilder_ == null ?
                        maxHeaderListSize_ :
                        maxHeaderListSizeBuilder_.build();
                to_bitField0_ |= 0x00000008;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.name_ = nameBuilder_ == null ?
                        name_ :
                        nameBuilder_.build();
                to_bitField0_ |= 0x00000010;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.ping_ = pingBuilder_ == null ?
                        ping_ :
                        pingBuilder_.build();
                to_bitField0_ |= 0x00000020;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.pingTimeout_ = pingTimeoutBuilder_ == null ?
                        pingTimeout_ :
                        pingTimeoutBuilder_.build();
                to_bitField0_ |= 0x00000040;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.priorKnowledge_ = priorKnowledgeBuilder_ == null ?
                        priorKnowledge_ :
                        priorKnowledgeBuilder_.build();
                to_bitField0_ |= 0x00000080;
            }
            // The bits are ORed onto what the constructor left in the result, which for a new
            // message is 0.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(final com.google.protobuf.Message other) {
            // A HelidonHttpConfig takes the typed field-by-field merge. Any other Message goes
            // through the base-class merge.
            if (other instanceof HelidonHttpConfig) {
                return mergeFrom((HelidonHttpConfig) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(final HelidonHttpConfig other) {
            // The default instance has nothing to add, so an identity check returns early. For
            // other messages, only fields whose bits are set are merged, so an unset field in
            // other never clears a field here.
            if (other == HelidonHttpConfig.getDefaultInstance()) return this;
            if (other.hasFlowControlBlockTimeout()) {
                mergeFlowControlBlockTimeout(other.getFlowControlBlockTimeout());
            }
            if (other.hasInitialWindowSize()) {
                mergeInitialWindowSize(other.getInitialWindowSize());
            }
            if (other.hasMaxFrameSize()) {
                mergeMaxFrameSize(other.getMaxFrameSize());
            }
            if (other.hasMaxHeaderListSize()) {
                mergeMaxHeaderListSize(other.getMaxHeaderListSize());
            }
            if (other.hasName()) {
                mergeName(other.getName());
            }
            if (other.hasPing()) {
                mergePing(other.getPing());
            }
            if (other.hasPingTimeout()) {
                mergePingTimeout(other.getPingTimeout());
            }
            if (other.hasPriorKnowledge()) {
                mergePriorKnowledge(other.getPriorKnowledge());
            }
            // Unknown fields from other are added to this builder's own, and then one onChanged
            // call reports the whole merge to a parent.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of the input or of the current length limit,
                    // which ends the loop. Each known tag has the form (field number << 3) | 2.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1. readMessage merges into the nested builder, so if the
                        // field appears twice in the input, both occurrences are combined rather
                        // than only the last one being kept.
                        case 10: {
                            input.readMessage(
                                    internalGetFlowControlBlockTimeoutFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            // Presence is set only after the nested read has returned.
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        case 18: {
                            input.readMessage(
                                    internalGetInitialWindowSizeFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        // Tag 26 = (3 << 3) | 2, which is field 3.
                        case 26: {
                            input.readMessage(
                                    internalGetMaxFrameSizeFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000004;
                            break;
                        }
                        case 34: {
                            input.readMessage(
                                    internalGetMaxHeaderListSizeFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000008;
                            break;
                        }
                        case 42: {
                            input.readMessage(
                                    internalGetNameFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000010;
                            break;
                        }
                        case 50: {
                            input.readMessage(
                                    internalGetPingFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000020;
                            break;
                        }
                        case 58: {
                            input.readMessage(
                                    internalGetPingTimeoutFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000040;
                            break;
                        }
                        // Tag 66 = (8 << 3) | 2, the last known field.
                        case 66: {
                            input.readMessage(
                                    internalGetPriorKnowledgeFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000080;
                            break;
                        }
                        // Any other tag is kept as an unknown field. This includes a known field
                        // number sent with an unexpected wire type, such as tag 8, which is field
                        // 1 encoded as a varint.
                        default: {
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message's loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        }
                    }
                }
            } catch (final com.google.protobuf.InvalidProtocolBufferException e) {
                // Rethrows the underlying IOException when the protobuf exception wraps one;
                // otherwise the protobuf exception itself is thrown.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure alike, so a parent builder learns of any fields
                // read before an error.
                onChanged();
            }
            return this;
        }
    }

    /**
     * Shared empty message returned by getDefaultInstance. It is also the identity value checked
     * in toBuilder and mergeFrom.
     */
    private static final HelidonHttpConfig DEFAULT_INSTANCE;

    static {
        // Checks at class load that the protobuf runtime in use is compatible with the 4.34.0
        // level named here, and throws if it is not. This runs before DEFAULT_INSTANCE is created.
        RuntimeVersion.validateProtobufGencodeVersion(
                RuntimeVersion.RuntimeDomain.PUBLIC,
                4,
                34,
                0,
                /* suffix= */ "",
                "HelidonHttpConfig");
        DEFAULT_INSTANCE = new HelidonHttpConfig();
    }

    public static HelidonHttpConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Static initializers run in textual order, so PARSER is assigned after DEFAULT_INSTANCE. The
     * newBuilder call inside it reads DEFAULT_INSTANCE only when a parse actually happens.
     */
    private static final Parser<HelidonHttpConfig>
            PARSER = new AbstractParser<>() {
        @Override
        public HelidonHttpConfig parsePartialFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Each parse uses a fresh builder, so PARSER keeps no state between calls.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (final com.google.protobuf.InvalidProtocolBufferException e) {
                // On failure, whatever was read so far is attached as the unfinished message, so
                // callers can still inspect the partial result.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (final UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException()
                        .setUnfinishedMessage(builder.buildPartial());
            } catch (final IOException e) {
                // Any other IOException is wrapped in InvalidProtocolBufferException, so this
                // method's declared exception covers it.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // No initialization check happens here. The public parse methods run that check after
            // this returns.
            return builder.buildPartial();
        }
    };

    /**
     * Every caller gets the same PARSER instance, so generic code can parse this type without
     * calling its static methods.
     */
    public static Parser<HelidonHttpConfig> parser() {
        return PARSER;
    }

    @Override
    public Parser<HelidonHttpConfig> getParserForType() {
        return PARSER;
    }

    @Override
    public HelidonHttpConfig getDefaultInstanceForType() {
        // Lets code that holds any instance reach the shared empty message without naming this
        // class.
        return DEFAULT_INSTANCE;
    }
}
