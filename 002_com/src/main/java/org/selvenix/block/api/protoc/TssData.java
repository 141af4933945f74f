/*
 * Defines the TssData protocol buffer message: two byte strings (ledger id and wraps verification
 * key), an optional nested TssRoster and an unsigned 64-bit starting block, together with its
 * Builder and parser. Incoming bytes flow through PARSER into Builder.mergeFrom, which decodes the
 * input tag by tag, and buildPartial then copies the flagged values into a new message. Outgoing
 * data goes through writeTo, and getSerializedSize follows the same field rules. The message has
 * no setters, so its size and hash are computed once and cached; changes go through toBuilder or
 * newBuilder and a fresh build. The builder tracks presence for every field, but the message
 * tracks it only for the roster and treats the scalar fields as present when they hold a
 * non-default value.
 */
package org.selvenix.block.api.protoc;

/**
 * Protobuf type {@code org.selvenix.block.api.TssData}
 */
public final class TssData extends com.google.protobuf.GeneratedMessage implements TssDataOrBuilder {
static {
    // Runs once when the class loads and checks that the protobuf runtime on the classpath accepts
    // the code version given by these arguments. A mismatched runtime therefore fails as soon as
    // the class is first touched rather than later during parsing.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
            com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
            4,
            34,
            0,
            "",
            "TssData");
}
private static final long serialVersionUID = 0L;
/**
 * Presence bits for the message itself; only bit 0x1 is used, meaning current_roster was set. The
 * scalar fields need no bit because their presence is judged by a non-empty or non-zero value.
 */
private int bitField0_;

@SuppressWarnings({"unused", "this-escape"})
private TssData(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
super(builder);
}

/**
 * Called only to create DEFAULT_INSTANCE, so the shared instance reads as empty bytes, no roster
 * and block 0.
 */
private TssData() {
    ledgerId_ = com.google.protobuf.ByteString.EMPTY;
    wrapsVerificationKey_ = com.google.protobuf.ByteString.EMPTY;
}

public static final com.google.protobuf.Descriptors.Descriptor
getDescriptor() {
    // The schema descriptor is held by NodeService; reflection and hashCode both use it.
    return NodeService.internal_static_org_selvenix_block_api_TssData_descriptor;
}

@Override
    @SuppressWarnings({"rawtypes"})
protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
    internalGetFieldAccessorTable() {
    // Binds reflective field access to this class and its Builder the first time it is needed;
    // later calls reuse the same table.
    return NodeService.internal_static_org_selvenix_block_api_TssData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                    TssData.class, Builder.class);
}

public static final int LEDGER_ID_FIELD_NUMBER = 1;
    /**
     * Never null: it starts as EMPTY, setLedgerId rejects null, and parsing stores a ByteString
     * read from the input.
     */
    private com.google.protobuf.ByteString ledgerId_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes ledger_id = 1;</code>
     * @return The ledgerId.
     */
    @Override
    public com.google.protobuf.ByteString getLedgerId() {
        return ledgerId_;
    }

public static final int WRAPS_VERIFICATION_KEY_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString wrapsVerificationKey_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <code>bytes wraps_verification_key = 2;</code>
     * @return The wrapsVerificationKey.
     */
    @Override
    public com.google.protobuf.ByteString getWrapsVerificationKey() {
        return wrapsVerificationKey_;
    }

public static final int CURRENT_ROSTER_FIELD_NUMBER = 3;
    /**
     * Null when the message was built without a roster. The getters then return TssRoster's
     * default instance instead of null, so callers must use hasCurrentRoster to tell an unset
     * roster from an empty one.
     */
    private org.selvenix.block.api.protoc.TssRoster currentRoster_;
    /**
     * <code>.org.selvenix.block.api.TssRoster current_roster = 3;</code>
     * @return Whether the currentRoster field is set.
     */
    @Override
    public boolean hasCurrentRoster() {
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.org.selvenix.block.api.TssRoster current_roster = 3;</code>
     * @return The currentRoster.
     */
    @Override
    public org.selvenix.block.api.protoc.TssRoster getCurrentRoster() {
        return currentRoster_ == null ? org.selvenix.block.api.protoc.TssRoster.getDefaultInstance() : currentRoster_;
    }
    /**
     * <code>.org.selvenix.block.api.TssRoster current_roster = 3;</code>
     */
    @Override
    public org.selvenix.block.api.protoc.TssRosterOrBuilder getCurrentRosterOrBuilder() {
        return currentRoster_ == null ? org.selvenix.block.api.protoc.TssRoster.getDefaultInstance() : currentRoster_;
    }

public static final int VALID_FROM_BLOCK_FIELD_NUMBER = 4;
    /**
     * Holds an unsigned 64-bit value in a signed long, so values above Long.MAX_VALUE read as
     * negative; for example, the largest uint64 arrives as -1L.
     */
    private long validFromBlock_ = 0L;
    /**
     * <code>uint64 valid_from_block = 4;</code>
     * @return The validFromBlock.
     */
    @Override
    public long getValidFromBlock() {
        return validFromBlock_;
    }

    /**
     * Caches the result of isInitialized: -1 means not yet known, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is required, so the first call stores 1 and every later call returns true from
        // the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
        // Fields are written in field-number order, and a field at its default (empty bytes or
        // zero) is left out entirely. As a result, a parsed message cannot tell an empty ledger id
        // from one that was never set.
        if (!ledgerId_.isEmpty()) {
            output.writeBytes(1, ledgerId_);
        }
        if (!wrapsVerificationKey_.isEmpty()) {
            output.writeBytes(2, wrapsVerificationKey_);
        }
        // The roster is written whenever its presence bit is set, even if it equals TssRoster's
        // default, so it still reads back as present after parsing.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(3, getCurrentRoster());
        }
        if (validFromBlock_ != 0L) {
            output.writeUInt64(4, validFromBlock_);
        }
        // Unknown fields kept from parsing are written after the known ones, so data this schema
        // does not name survives a parse followed by re-serialization.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1; the first call computes the size and caches it, which holds
        // because the message cannot change. The conditions below must stay in step with writeTo,
        // or length prefixes written for this message will be wrong.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!ledgerId_.isEmpty()) {
            // For a 32-byte ledger id this adds 34: one tag byte, one length byte and the 32 data
            // bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(1, ledgerId_);
        }
        if (!wrapsVerificationKey_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, wrapsVerificationKey_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, getCurrentRoster());
        }
        if (validFromBlock_ != 0L) {
            // Counts the tag plus a varint of 1 to 10 bytes. For example, block 300 takes 1 + 2 =
            // 3 bytes, and a value stored as a negative long takes the full 10-byte varint.
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt64Size(4, validFromBlock_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof org.selvenix.block.api.protoc.TssData)) {
            // A different message type is passed to the superclass comparison instead of being
            // declared unequal here.
            return super.equals(obj);
        }
        org.selvenix.block.api.protoc.TssData other = (org.selvenix.block.api.protoc.TssData) obj;

        if (!getLedgerId()
                .equals(other.getLedgerId())) return false;
        if (!getWrapsVerificationKey()
                .equals(other.getWrapsVerificationKey())) return false;
        // Presence is compared first, so a message with an explicitly set empty roster does not
        // equal one without a roster.
        if (hasCurrentRoster() != other.hasCurrentRoster()) return false;
        if (hasCurrentRoster()) {
            if (!getCurrentRoster()
                    .equals(other.getCurrentRoster())) return false;
        }
        if (getValidFromBlock()
                != other.getValidFromBlock()) return false;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different unparsed data are unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode stays 0 until computed; a hash that itself works out to 0 is simply
        // recomputed on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Each field mixes in its field number before its value. The roster is mixed in only when
        // present, which keeps hashCode consistent with equals.
        hash = (37 * hash) + LEDGER_ID_FIELD_NUMBER;
        hash = (53 * hash) + getLedgerId().hashCode();
        hash = (37 * hash) + WRAPS_VERIFICATION_KEY_FIELD_NUMBER;
        hash = (53 * hash) + getWrapsVerificationKey().hashCode();
        if (hasCurrentRoster()) {
            hash = (37 * hash) + CURRENT_ROSTER_FIELD_NUMBER;
            hash = (53 * hash) + getCurrentRoster().hashCode();
        }
        hash = (37 * hash) + VALID_FROM_BLOCK_FIELD_NUMBER;
        // hashLong folds both 32-bit halves of the long into the int hash.
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                getValidFromBlock());
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER. The buffer, ByteString and array forms throw
     * InvalidProtocolBufferException on malformed input, while the stream forms go through
     * parseWithIOException so that plain I/O failures surface as IOException.
     */
    public static org.selvenix.block.api.protoc.TssData parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static org.selvenix.block.api.protoc.TssData parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static org.selvenix.block.api.protoc.TssData parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static org.selvenix.block.api.protoc.TssData parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static org.selvenix.block.api.protoc.TssData parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static org.selvenix.block.api.protoc.TssData parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static org.selvenix.block.api.protoc.TssData parseFrom(java.io.InputStream input)
                throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static org.selvenix.block.api.protoc.TssData parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages written
     * with writeDelimitedTo can be read one after another from the same stream.
     */
    public static org.selvenix.block.api.protoc.TssData parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static org.selvenix.block.api.protoc.TssData parseDelimitedFrom(
                        java.io.InputStream input,
                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static org.selvenix.block.api.protoc.TssData parseFrom(
                com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
                .parseWithIOException(PARSER, input);
    }
    public static org.selvenix.block.api.protoc.TssData parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessage
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Calling toBuilder on the shared default instance yields a fresh, empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(org.selvenix.block.api.protoc.TssData prototype) {
        // Copies the prototype's non-default fields into a fresh builder through mergeFrom; the
        // prototype itself is not touched.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The shared default instance has nothing to copy, so it skips the merge and returns an
        // empty Builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
                BuilderParent parent) {
        // A builder with a parent is used when this message is edited as a nested field of another
        // builder; its changes are reported to that parent.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code org.selvenix.block.api.TssData}
     */
    public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder> implements
                org.selvenix.block.api.protoc.TssDataOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return NodeService.internal_static_org_selvenix_block_api_TssData_descriptor;
        }

        @Override
        protected com.google.protobuf.GeneratedMessage.FieldAccessorTable
                internalGetFieldAccessorTable() {
            return NodeService.internal_static_org_selvenix_block_api_TssData_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            org.selvenix.block.api.protoc.TssData.class, Builder.class);
        }

        // Construct using org.selvenix.block.api.protoc.TssData.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                    BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // When the library's alwaysUseFieldBuilders flag is on, the roster's nested field
            // builder is created eagerly instead of on first use.
            if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
                internalGetCurrentRosterFieldBuilder();
            }
        }
        @Override
        public Builder clear() {
            super.clear();
            // Zeroing all four presence bits means buildPartial0 is skipped until a field is set
            // again, so the next build yields default values.
            bitField0_ = 0;
            ledgerId_ = com.google.protobuf.ByteString.EMPTY;
            wrapsVerificationKey_ = com.google.protobuf.ByteString.EMPTY;
            currentRoster_ = null;
            // Disposing the nested roster builder detaches it from this builder as its parent, and
            // the reference is dropped so the roster starts unset.
            if (currentRosterBuilder_ != null) {
                currentRosterBuilder_.dispose();
                currentRosterBuilder_ = null;
            }
            validFromBlock_ = 0L;
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return NodeService.internal_static_org_selvenix_block_api_TssData_descriptor;
        }

        @Override
        public org.selvenix.block.api.protoc.TssData getDefaultInstanceForType() {
            return org.selvenix.block.api.protoc.TssData.getDefaultInstance();
        }

        @Override
        public org.selvenix.block.api.protoc.TssData build() {
            // buildPartial does the work. Because isInitialized always returns true for this type,
            // the uninitialized-message exception is never thrown here.
            org.selvenix.block.api.protoc.TssData result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public org.selvenix.block.api.protoc.TssData buildPartial() {
            org.selvenix.block.api.protoc.TssData result = new org.selvenix.block.api.protoc.TssData(this);
            // When no bit is set, the result keeps its field initializers, which are the defaults,
            // so the copy step can be skipped.
            if (bitField0_ != 0) { buildPartial0(result); }
            onBuilt();
            return result;
        }

        private void buildPartial0(org.selvenix.block.api.protoc.TssData result) {
            // The builder keeps one bit per field (0x1 ledger id, 0x2 key, 0x4 roster, 0x8 block),
            // but the message keeps only roster presence. Builder bit 0x4 is therefore translated
            // to message bit 0x1, and the other fields copy only their values.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.ledgerId_ = ledgerId_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.wrapsVerificationKey_ = wrapsVerificationKey_;
            }
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000004) != 0)) {
                // If a nested builder exists it holds the current roster and is built here;
                // otherwise the stored roster message is used directly.
                result.currentRoster_ = currentRosterBuilder_ == null
                        ? currentRoster_
                        : currentRosterBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.validFromBlock_ = validFromBlock_;
            }
            // OR-ing keeps any bits already present on the result.
            result.bitField0_ |= to_bitField0_;
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof org.selvenix.block.api.protoc.TssData) {
                return mergeFrom((org.selvenix.block.api.protoc.TssData)other);
            } else {
                // Messages of any other type are merged through the superclass's descriptor-based
                // path.
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(org.selvenix.block.api.protoc.TssData other) {
            // Merging the shared default would change nothing, so the method returns at once.
            if (other == org.selvenix.block.api.protoc.TssData.getDefaultInstance()) return this;
            // Scalar fields are copied only when they hold non-default values, so a merge never
            // resets a field to empty or zero. For example, merging a message with block 0 into a
            // builder holding block 7 leaves 7.
            if (!other.getLedgerId().isEmpty()) {
                setLedgerId(other.getLedgerId());
            }
            if (!other.getWrapsVerificationKey().isEmpty()) {
                setWrapsVerificationKey(other.getWrapsVerificationKey());
            }
            // The roster is merged field by field into any roster already present instead of
            // replacing it.
            if (other.hasCurrentRoster()) {
                mergeCurrentRoster(other.getCurrentRoster());
            }
            if (other.getValidFromBlock() != 0L) {
                setValidFromBlock(other.getValidFromBlock());
            }
            // Unknown fields from other are added to this builder's own unknown fields.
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
            // A null registry is rejected before any input is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // Each tag packs the field number and wire type as (number << 3) | type. A tag
                    // of 0 marks the end of the input or of the enclosing message.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2. A
                        // repeated occurrence overwrites the earlier one, so the last value in the
                        // input wins.
                        case 10: {
                            ledgerId_ = input.readBytes();
                            // The bit is set even when the bytes read are empty, so buildPartial0
                            // copies the empty value across.
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        // 18 is field 2, length-delimited: 2 << 3 | 2.
                        case 18: {
                            wrapsVerificationKey_ = input.readBytes();
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        // 26 is field 3, length-delimited: 3 << 3 | 2. The roster is read into the
                        // nested builder, so several occurrences merge into one roster instead of
                        // the last one replacing the rest.
                        case 26: {
                            input.readMessage(
                                    internalGetCurrentRosterFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        // 32 is field 4 with wire type 0 (varint): 4 << 3 | 0.
                        case 32: {
                            validFromBlock_ = input.readUInt64();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 32
                        default: {
                            // Any other tag is kept as an unknown field, including a known field
                            // number sent with an unexpected wire type, and writeTo emits it
                            // again.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Rethrows the underlying I/O error when one caused the parse failure, and
                // otherwise this same exception.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder is told about the fields
                // already merged.
                onChanged();
            } // finally
            return this;
        }
        /**
         * One presence bit per field; buildPartial0 shows how these bits map onto the message's
         * single bit.
         */
        private int bitField0_;

        private com.google.protobuf.ByteString ledgerId_ = com.google.protobuf.ByteString.EMPTY;
        /**
         * <code>bytes ledger_id = 1;</code>
         * @return The ledgerId.
         */
        @Override
        public com.google.protobuf.ByteString getLedgerId() {
            return ledgerId_;
        }
        /**
         * <code>bytes ledger_id = 1;</code>
         * @param value The ledgerId to set.
         * @return This builder for chaining.
         */
        public Builder setLedgerId(com.google.protobuf.ByteString value) {
            // Rejecting null keeps ledgerId_ non-null. An EMPTY value is accepted and still sets
            // the bit, although writeTo will then omit the field.
            if (value == null) { throw new NullPointerException(); }
            ledgerId_ = value;
            bitField0_ |= 0x00000001;
            // onChanged tells a parent builder, if there is one, that this builder was modified.
            onChanged();
            return this;
        }
        /**
         * <code>bytes ledger_id = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearLedgerId() {
            // Clears the bit and restores the default instance's value, which is EMPTY.
            bitField0_ = (bitField0_ & ~0x00000001);
            ledgerId_ = getDefaultInstance().getLedgerId();
            onChanged();
            return this;
        }

        private com.google.protobuf.ByteString wrapsVerificationKey_ = com.google.protobuf.ByteString.EMPTY;
        /**
         * <code>bytes wraps_verification_key = 2;</code>
         * @return The wrapsVerificationKey.
         */
        @Override
        public com.google.protobuf.ByteString getWrapsVerificationKey() {
            return wrapsVerificationKey_;
        }
        /**
         * <code>bytes wraps_verification_key = 2;</code>
         * @param value The wrapsVerificationKey to set.
         * @return This builder for chaining.
         */
        public Builder setWrapsVerificationKey(com.google.protobuf.ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            wrapsVerificationKey_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }
        /**
         * <code>bytes wraps_verification_key = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearWrapsVerificationKey() {
            bitField0_ = (bitField0_ & ~0x00000002);
            wrapsVerificationKey_ = getDefaultInstance().getWrapsVerificationKey();
            onChanged();
            return this;
        }

        /**
         * The roster lives in at most one of these two fields: in currentRoster_ until a nested
         * builder is requested, and after that only in currentRosterBuilder_, with currentRoster_
         * left null.
         */
        private org.selvenix.block.api.protoc.TssRoster currentRoster_;
        private com.google.protobuf.SingleFieldBuilder<
                org.selvenix.block.api.protoc.TssRoster, org.selvenix.block.api.protoc.TssRoster.Builder, org.selvenix.block.api.protoc.TssRosterOrBuilder> currentRosterBuilder_;
        /**
         * <code>.org.selvenix.block.api.TssRoster current_roster = 3;</code>
         * @return Whether the currentRoster field is set.
         */
        @Override
        public boolean hasCurrentRoster() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>.org.selvenix.block.api.TssRoster current_roster = 3;</code>
         * @return The currentRoster.
         */
        @Override
        public org.selvenix.block.api.protoc.TssRoster getCurrentRoster() {
            // Reads from whichever holder is active and falls back to the default roster, so it
            // never returns null.
            if (currentRosterBuilder_ == null) {
                return currentRoster_ == null ? org.selvenix.block.api.protoc.TssRoster.getDefaultInstance() : currentRoster_;
            } else {
                return currentRosterBuilder_.getMessage();
            }
        }
        /**
         * <code>.org.selvenix.block.api.TssRoster current_roster = 3;</code>
         */
        public Builder setCurrentRoster(org.selvenix.block.api.protoc.TssRoster value) {
            if (currentRosterBuilder_ == null) {
                if (value == null) { throw new NullPointerException(); }
                currentRoster_ = value;
            } else {
                currentRosterBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <code>.org.selvenix.block.api.TssRoster current_roster = 3;</code>
         */
        public Builder setCurrentRoster(
                org.selvenix.block.api.protoc.TssRoster.Builder builderForValue) {
            if (currentRosterBuilder_ == null) {
                // The passed builder is built immediately, so later edits to it are not seen by
                // this builder.
                currentRoster_ = builderForValue.build();
            } else {
                currentRosterBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }
        /**
         * <code>.org.selvenix.block.api.TssRoster current_roster = 3;</code>
         */
        public Builder mergeCurrentRoster(org.selvenix.block.api.protoc.TssRoster value) {
            if (currentRosterBuilder_ == null) {
                // Merging happens only into a roster that is already set and non-default.
                // Otherwise value is stored as it is, since merging into nothing or into the
                // default gives the same result.
                if (((bitField0_ & 0x00000004) != 0)
                        && currentRoster_ != null
                        && currentRoster_ != org.selvenix.block.api.protoc.TssRoster.getDefaultInstance()) {
                    // getCurrentRosterBuilder moves the stored roster into a nested builder and
                    // sets the presence bit; value's fields are then merged over it.
                    getCurrentRosterBuilder().mergeFrom(value);
                } else {
                    currentRoster_ = value;
                }
            } else {
                currentRosterBuilder_.mergeFrom(value);
            }
            if (currentRoster_ != null) {
                bitField0_ |= 0x00000004;
                onChanged();
            }
            return this;
        }
        /**
         * <code>.org.selvenix.block.api.TssRoster current_roster = 3;</code>
         */
        public Builder clearCurrentRoster() {
            // Clears both holders and detaches any nested builder, in the same way that clear
            // handles the whole message.
            bitField0_ = (bitField0_ & ~0x00000004);
            currentRoster_ = null;
            if (currentRosterBuilder_ != null) {
                currentRosterBuilder_.dispose();
                currentRosterBuilder_ = null;
            }
            onChanged();
            return this;
        }
        /**
         * <code>.org.selvenix.block.api.TssRoster current_roster = 3;</code>
         */
        public org.selvenix.block.api.protoc.TssRoster.Builder getCurrentRosterBuilder() {
            // Requesting the nested builder marks the roster present, so the built message reports
            // hasCurrentRoster as true even if nothing is edited.
            bitField0_ |= 0x00000004;
            onChanged();
            return internalGetCurrentRosterFieldBuilder().getBuilder();
        }
        /**
         * <code>.org.selvenix.block.api.TssRoster current_roster = 3;</code>
         */
        @Override
        public org.selvenix.block.api.protoc.TssRosterOrBuilder getCurrentRosterOrBuilder() {
            // Returns a read view of the current roster without building a new roster message.
            if (currentRosterBuilder_ != null) {
                return currentRosterBuilder_.getMessageOrBuilder();
            } else {
                return currentRoster_ == null ?
                        org.selvenix.block.api.protoc.TssRoster.getDefaultInstance() : currentRoster_;
            }
        }
        /**
         * <code>.org.selvenix.block.api.TssRoster current_roster = 3;</code>
         */
        private com.google.protobuf.SingleFieldBuilder<
                org.selvenix.block.api.protoc.TssRoster, org.selvenix.block.api.protoc.TssRoster.Builder, org.selvenix.block.api.protoc.TssRosterOrBuilder>
                internalGetCurrentRosterFieldBuilder() {
            if (currentRosterBuilder_ == null) {
                // Created lazily and seeded with the current roster, with this builder as the
                // parent to notify and this builder's clean state passed on.
                currentRosterBuilder_ = new com.google.protobuf.SingleFieldBuilder<
                        org.selvenix.block.api.protoc.TssRoster, org.selvenix.block.api.protoc.TssRoster.Builder, org.selvenix.block.api.protoc.TssRosterOrBuilder>(
                        getCurrentRoster(),
                        getParentForChildren(),
                        isClean());
                // Ownership moves to the nested builder; keeping currentRoster_ as well would
                // leave a stale second copy.
                currentRoster_ = null;
            }
            return currentRosterBuilder_;
        }

        private long validFromBlock_;
        /**
         * <code>uint64 valid_from_block = 4;</code>
         * @return The validFromBlock.
         */
        @Override
        public long getValidFromBlock() {
            return validFromBlock_;
        }
        /**
         * <code>uint64 valid_from_block = 4;</code>
         * @param value The validFromBlock to set.
         * @return This builder for chaining.
         */
        public Builder setValidFromBlock(long value) {

            // Any long is accepted, including negatives, because the field is unsigned 64-bit. The
            // bit is set even for 0, which writeTo still omits.
            validFromBlock_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }
        /**
         * <code>uint64 valid_from_block = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearValidFromBlock() {
            bitField0_ = (bitField0_ & ~0x00000008);
            validFromBlock_ = 0L;
            onChanged();
            return this;
        }
    }

    /**
     * A shared empty message that getDefaultInstance returns. newBuilder starts from it, and
     * toBuilder and mergeFrom compare against it by identity.
     */
    private static final org.selvenix.block.api.protoc.TssData DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new org.selvenix.block.api.protoc.TssData();
    }

    public static org.selvenix.block.api.protoc.TssData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<TssData>
            PARSER = new com.google.protobuf.AbstractParser<TssData>() {
        @Override
        public TssData parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Parses into a fresh builder and returns buildPartial without checking
            // initialization.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Every failure path becomes an InvalidProtocolBufferException that carries the
                // fields parsed so far, so callers can inspect the partial message through
                // getUnfinishedMessage.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                // Plain I/O errors are wrapped rather than passed through, so this parser only
                // ever throws InvalidProtocolBufferException.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            return builder.buildPartial();
        }
    };

    /**
     * Exposes the same parser instance that every parseFrom overload uses.
     */
    public static com.google.protobuf.Parser<TssData> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<TssData> getParserForType() {
        return PARSER;
    }

    @Override
    public org.selvenix.block.api.protoc.TssData getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
