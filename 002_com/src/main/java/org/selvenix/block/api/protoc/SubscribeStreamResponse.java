package org.selvenix.block.api.protoc;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 *
 *
 * <pre>
 * Response from a BlockStreamSubscribeService to publish BlockItems.
 * When successfully subscribed, this message will include the
 * BlockItems themselves.
 * </pre>
 *
 * Protobuf type {@code org.selvenix.block.api.SubscribeStreamResponse}
 */
public final class SubscribeStreamResponse extends GeneratedMessage implements
        // @@protoc_insertion_point(message_implements:org.selvenix.block.api.SubscribeStreamResponse)
        SubscribeStreamResponseOrBuilder {

    private static final long serialVersionUID = 0L;

    // Use SubscribeStreamResponse.newBuilder() to construct.
    private SubscribeStreamResponse(GeneratedMessage.Builder<?> builder) {
        // The oneof fields are filled in afterwards by the builder's buildPartialOneofs.
        super(builder);
    }

    /**
     * Used only for the shared default instance, which has no oneof case set.
     */
    private SubscribeStreamResponse() {}

    public static final Descriptors.Descriptor getDescriptor() {
        return BlockStreamSubscribeServiceOuterClass.internal_static_org_selvenix_block_api_SubscribeStreamResponse_descriptor;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return BlockStreamSubscribeServiceOuterClass.internal_static_org_selvenix_block_api_SubscribeStreamResponse_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return BlockStreamSubscribeServiceOuterClass.internal_static_org_selvenix_block_api_SubscribeStreamResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        SubscribeStreamResponse.class, SubscribeStreamResponse.Builder.class);
    }

    /**
     *
     *
     * <pre>
     * status of the BlockStream operation.
     * All failures are indicated by a failure status.
     * </pre>
     *
     * Protobuf enum {@code org.selvenix.block.api.SubscribeStreamResponse.Code}
     */
    public enum Code implements ProtocolMessageEnum {
        /**
         *
         *
         * <pre>
         * Default response code.
         * </pre>
         *
         * <code>UNKNOWN = 0;</code>
         */
        UNKNOWN(0),
        /**
         *
         *
         * <pre>
         * Return a success response.
         * </pre>
         *
         * <code>SUCCESS = 1;</code>
         */
        SUCCESS(1),
        /**
         *
         *
         * <pre>
         * Return an error if the BlockStreamSubscribeServer cannot
         * process the BlockItem stream due to validation error.
         * </pre>
         *
         * <code>INVALID_REQUEST = 2;</code>
         */
        INVALID_REQUEST(2),
        /**
         *
         *
         * <pre>
         * Return an error if the BlockStreamSubscribeServer cannot
         * process the BlockItem stream due to unexpected error.
         * </pre>
         *
         * <code>ERROR = 3;</code>
         */
        ERROR(3),
        /**
         *
         *
         * <pre>
         * Return an error if the start block number is invalid.
         * </pre>
         *
         * <code>INVALID_START_BLOCK_NUMBER = 4;</code>
         */
        INVALID_START_BLOCK_NUMBER(4),
        /**
         *
         *
         * <pre>
         * Return an error if the end block number is invalid.
         * </pre>
         *
         * <code>INVALID_END_BLOCK_NUMBER = 5;</code>
         */
        INVALID_END_BLOCK_NUMBER(5),
        /**
         *
         *
         * <pre>
         * Return an error if the start block number is valid, but not available.
         * </pre>
         *
         * <code>NOT_AVAILABLE = 6;</code>
         */
        NOT_AVAILABLE(6),
        UNRECOGNIZED(-1),
        ;

        /**
         *
         *
         * <pre>
         * Default response code.
         * </pre>
         *
         * <code>UNKNOWN = 0;</code>
         */
        public static final int UNKNOWN_VALUE = 0;
        /**
         *
         *
         * <pre>
         * Return a success response.
         * </pre>
         *
         * <code>SUCCESS = 1;</code>
         */
        public static final int SUCCESS_VALUE = 1;
        /**
         *
         *
         * <pre>
         * Return an error if the BlockStreamSubscribeServer cannot
         * process the BlockItem stream due to validation error.
         * </pre>
         *
         * <code>INVALID_REQUEST = 2;</code>
         */
        public static final int INVALID_REQUEST_VALUE = 2;
        /**
         *
         *
         * <pre>
         * Return an error if the BlockStreamSubscribeServer cannot
         * process the BlockItem stream due to unexpected error.
         * </pre>
         *
         * <code>ERROR = 3;</code>
         */
        public static final int ERROR_VALUE = 3;
        /**
         *
         *
         * <pre>
         * Return an error if the start block number is invalid.
         * </pre>
         *
         * <code>INVALID_START_BLOCK_NUMBER = 4;</code>
         */
        public static final int INVALID_START_BLOCK_NUMBER_VALUE = 4;
        /**
         *
         *
         * <pre>
         * Return an error if the end block number is invalid.
         * </pre>
         *
         * <code>INVALID_END_BLOCK_NUMBER = 5;</code>
         */
        public static final int INVALID_END_BLOCK_NUMBER_VALUE = 5;
        /**
         *
         *
         * <pre>
         * Return an error if the start block number is valid, but not available.
         * </pre>
         *
         * <code>NOT_AVAILABLE = 6;</code>
         */
        public static final int NOT_AVAILABLE_VALUE = 6;

        static {
            // Runs when the enum class initializes and checks that the protobuf runtime on the
            // classpath is compatible with this code; if it is not, initialization fails and the
            // enum cannot be used.
            RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 34, 0, "", "Code");
        }

        public final int getNumber() {
            // UNRECOGNIZED stands for a wire number this enum does not know and has no number of
            // its own, so asking for one is an error rather than returning -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static Code valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static Code forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return SUCCESS;
                case 2:
                    return INVALID_REQUEST;
                case 3:
                    return ERROR;
                case 4:
                    return INVALID_START_BLOCK_NUMBER;
                case 5:
                    return INVALID_END_BLOCK_NUMBER;
                case 6:
                    return NOT_AVAILABLE;
                default:
                    // Returns null for any number outside 0..6. getStatus() maps that null to
                    // UNRECOGNIZED, so callers of this method must handle null themselves.
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Code> internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<Code> internalValueMap = new Internal.EnumLiteMap<>() {
            @Override
            public Code findValueByNumber(int number) {
                return Code.forNumber(number);
            }
        };

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            // Uses ordinal() as the descriptor index, so the constants must stay in the same order
            // as the values in the enum descriptor. UNRECOGNIZED is excluded above because it has
            // no descriptor entry.
            return getDescriptor().getValue(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        public static Descriptors.EnumDescriptor getDescriptor() {
            return SubscribeStreamResponse.getDescriptor().getEnumType(0);
        }

        /**
         * Cached once because values() returns a new array on every call. It is indexed by
         * descriptor index, which matches the ordinal order.
         */
        private static final Code[] VALUES = values();

        public static Code valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // Index -1 marks a descriptor for a number this enum does not define, which maps to
            // UNRECOGNIZED instead of indexing the array.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        Code(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:org.selvenix.block.api.SubscribeStreamResponse.Code)
    }

    /**
     * Oneof state. 0 means nothing is set. For 1, response_ holds an Integer with the raw status
     * number; for 2, a BlockItemSet; for 3, a BlockEnd. Each accessor checks this case before
     * casting response_.
     */
    private int responseCase_ = 0;
    @SuppressWarnings("serial")
    private Object response_;

    public enum ResponseCase
            implements
                Internal.EnumLite,
                AbstractMessageLite.InternalOneOfEnum {
        STATUS(1),
        BLOCK_ITEMS(2),
        END_OF_BLOCK(3),
        RESPONSE_NOT_SET(0);
        private final int value;

        private ResponseCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ResponseCase valueOf(int value) {
            return forNumber(value);
        }

        public static ResponseCase forNumber(int value) {
            switch (value) {
                case 1:
                    return STATUS;
                case 2:
                    return BLOCK_ITEMS;
                case 3:
                    return END_OF_BLOCK;
                case 0:
                    return RESPONSE_NOT_SET;
                default:
                    // Returns null for numbers outside 0..3. responseCase_ is only ever assigned 0
                    // to 3 here, so getResponseCase() does not return null for it.
                    return null;
            }
        }

        @Override
        public int getNumber() {
            return this.value;
        }
    };

    @Override
    public ResponseCase getResponseCase() {
        return ResponseCase.forNumber(responseCase_);
    }

    public static final int STATUS_FIELD_NUMBER = 1;

    /**
     *
     *
     * <pre>
     * The status of a BlockStreamRequest.
     *
     * Failure statuses will be returned whenever the response code
     * is not SUCCESS, the value of the code will indicate the nature
     * of the response.
     * </pre>
     *
     * <code>.org.selvenix.block.api.SubscribeStreamResponse.Code status = 1;</code>
     *
     * @return Whether the status field is set.
     */
    @Override
    public boolean hasStatus() {
        return responseCase_ == 1;
    }

    /**
     *
     *
     * <pre>
     * The status of a BlockStreamRequest.
     *
     * Failure statuses will be returned whenever the response code
     * is not SUCCESS, the value of the code will indicate the nature
     * of the response.
     * </pre>
     *
     * <code>.org.selvenix.block.api.SubscribeStreamResponse.Code status = 1;</code>
     *
     * @return The enum numeric value on the wire for status.
     */
    @Override
    public int getStatusValue() {
        // Returns the stored number even if Code does not define it, e.g. a wire value of 9 gives
        // 9 here while getStatus() gives UNRECOGNIZED.
        if (responseCase_ == 1) {
            return (Integer) response_;
        }
        return 0;
    }

    /**
     *
     *
     * <pre>
     * The status of a BlockStreamRequest.
     *
     * Failure statuses will be returned whenever the response code
     * is not SUCCESS, the value of the code will indicate the nature
     * of the response.
     * </pre>
     *
     * <code>.org.selvenix.block.api.SubscribeStreamResponse.Code status = 1;</code>
     *
     * @return The status.
     */
    @Override
    public Code getStatus() {
        if (responseCase_ == 1) {
            Code result = Code.forNumber((Integer) response_);
            return result == null ? Code.UNRECOGNIZED : result;
        }
        // Also returned when another oneof case is set or nothing is set, so only hasStatus()
        // tells that apart from an explicit UNKNOWN.
        return Code.UNKNOWN;
    }

    public static final int BLOCK_ITEMS_FIELD_NUMBER = 2;

    /**
     *
     *
     * <pre>
     * A set of BlockItems.
     * </pre>
     *
     * <code>.org.selvenix.block.api.BlockItemSet block_items = 2;</code>
     *
     * @return Whether the blockItems field is set.
     */
    @Override
    public boolean hasBlockItems() {
        return responseCase_ == 2;
    }

    /**
     *
     *
     * <pre>
     * A set of BlockItems.
     * </pre>
     *
     * <code>.org.selvenix.block.api.BlockItemSet block_items = 2;</code>
     *
     * @return The blockItems.
     */
    @Override
    public BlockItemSet getBlockItems() {
        if (responseCase_ == 2) {
            return (BlockItemSet) response_;
        }
        // When the oneof holds a different case, this returns an empty default rather than null or
        // the other value.
        return BlockItemSet.getDefaultInstance();
    }

    /**
     *
     *
     * <pre>
     * A set of BlockItems.
     * </pre>
     *
     * <code>.org.selvenix.block.api.BlockItemSet block_items = 2;</code>
     */
    @Override
    public BlockItemSetOrBuilder getBlockItemsOrBuilder() {
        if (responseCase_ == 2) {
            return (BlockItemSet) response_;
        }
        return BlockItemSet.getDefaultInstance();
    }

    public static final int END_OF_BLOCK_FIELD_NUMBER = 3;

    /**
     *
     *
     * <pre>
     * The end of block command.
     * </pre>
     *
     * <code>.org.selvenix.block.api.BlockEnd end_of_block = 3;</code>
     *
     * @return Whether the endOfBlock field is set.
     */
    @Override
    public boolean hasEndOfBlock() {
        return responseCase_ == 3;
    }

    /**
     *
     *
     * <pre>
     * The end of block command.
     * </pre>
     *
     * <code>.org.selvenix.block.api.BlockEnd end_of_block = 3;</code>
     *
     * @return The endOfBlock.
     */
    @Override
    public BlockEnd getEndOfBlock() {
        if (responseCase_ == 3) {
            return (BlockEnd) response_;
        }
        return BlockEnd.getDefaultInstance();
    }

    /**
     *
     *
     * <pre>
     * The end of block command.
     * </pre>
     *
     * <code>.org.selvenix.block.api.BlockEnd end_of_block = 3;</code>
     */
    @Override
    public BlockEndOrBuilder getEndOfBlockOrBuilder() {
        if (responseCase_ == 3) {
            return (BlockEnd) response_;
        }
        return BlockEnd.getDefaultInstance();
    }

    /**
     * -1 means not computed yet, 0 false, 1 true. With no required fields the answer is always
     * true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;

        // No field in this message can make it uninitialized, so the cache is set straight to
        // true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // At most one of these three branches runs, because responseCase_ holds a single case.
        if (responseCase_ == 1) {
            output.writeEnum(1, ((Integer) response_));
        }
        if (responseCase_ == 2) {
            output.writeMessage(2, (BlockItemSet) response_);
        }
        if (responseCase_ == 3) {
            output.writeMessage(3, (BlockEnd) response_);
        }
        // Unknown fields are written after the known field, so data this type does not understand
        // survives a parse-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not computed yet. The message is immutable, so the first computed size stays
        // valid.
        int size = memoizedSize;
        if (size != -1)
            return size;

        size = 0;
        if (responseCase_ == 1) {
            size += CodedOutputStream.computeEnumSize(1, ((Integer) response_));
        }
        if (responseCase_ == 2) {
            size +=
                    CodedOutputStream.computeMessageSize(2, (BlockItemSet) response_);
        }
        if (responseCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (BlockEnd) response_);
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
        if (!(obj instanceof SubscribeStreamResponse)) {
            return super.equals(obj);
        }
        SubscribeStreamResponse other = (SubscribeStreamResponse) obj;

        // Messages with different active cases are unequal before any value is compared. Only the
        // active case's value is compared after that.
        if (!getResponseCase().equals(other.getResponseCase()))
            return false;
        switch (responseCase_) {
            case 1:
                // Compares raw numbers, so two messages carrying different unknown status numbers
                // are unequal even though both report UNRECOGNIZED.
                if (getStatusValue() != other.getStatusValue())
                    return false;
                break;
            case 2:
                if (!getBlockItems().equals(other.getBlockItems()))
                    return false;
                break;
            case 3:
                if (!getEndOfBlock().equals(other.getEndOfBlock()))
                    return false;
                break;
            case 0:
            default:
        }
        if (!getUnknownFields().equals(other.getUnknownFields()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not computed yet, so a hash that really comes out as 0 is recomputed on every
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixes in the descriptor and then the field number and value of the active case. This
        // keeps, for example, status 2 and block_items from hashing the same way.
        hash = (19 * hash) + getDescriptor().hashCode();
        switch (responseCase_) {
            case 1:
                hash = (37 * hash) + STATUS_FIELD_NUMBER;
                hash = (53 * hash) + getStatusValue();
                break;
            case 2:
                hash = (37 * hash) + BLOCK_ITEMS_FIELD_NUMBER;
                hash = (53 * hash) + getBlockItems().hashCode();
                break;
            case 3:
                hash = (37 * hash) + END_OF_BLOCK_FIELD_NUMBER;
                hash = (53 * hash) + getEndOfBlock().hashCode();
                break;
            case 0:
            default:
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static SubscribeStreamResponse parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SubscribeStreamResponse parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SubscribeStreamResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SubscribeStreamResponse parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SubscribeStreamResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SubscribeStreamResponse parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SubscribeStreamResponse parseFrom(InputStream input) throws IOException {
        // Same parser, but failures surface as IOException instead of being wrapped in
        // InvalidProtocolBufferException.
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static SubscribeStreamResponse parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static SubscribeStreamResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and parses only that many bytes, so several messages
        // can follow one another on one stream.
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input);
    }

    public static SubscribeStreamResponse parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SubscribeStreamResponse parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input);
    }

    public static SubscribeStreamResponse parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessage.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(SubscribeStreamResponse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so an empty Builder is enough and the merge is
        // skipped.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     *
     *
     * <pre>
     * Response from a BlockStreamSubscribeService to publish BlockItems.
     * When successfully subscribed, this message will include the
     * BlockItems themselves.
     * </pre>
     *
     * Protobuf type {@code org.selvenix.block.api.SubscribeStreamResponse}
     */
    public static final class Builder
            extends
            GeneratedMessage.Builder<Builder>
            implements
            // @@protoc_insertion_point(builder_implements:org.selvenix.block.api.SubscribeStreamResponse)
            SubscribeStreamResponseOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            return BlockStreamSubscribeServiceOuterClass.internal_static_org_selvenix_block_api_SubscribeStreamResponse_descriptor;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return BlockStreamSubscribeServiceOuterClass.internal_static_org_selvenix_block_api_SubscribeStreamResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SubscribeStreamResponse.class,
                            SubscribeStreamResponse.Builder.class);
        }

        // Construct using org.selvenix.block.api.protoc.SubscribeStreamResponse.newBuilder()
        private Builder() {
            super();
        }

        private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);
        }

        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            if (blockItemsBuilder_ != null) {
                blockItemsBuilder_.clear();
            }
            if (endOfBlockBuilder_ != null) {
                endOfBlockBuilder_.clear();
            }
            responseCase_ = 0;
            // Field builders are kept and emptied rather than discarded, so later calls reuse
            // them.
            response_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return BlockStreamSubscribeServiceOuterClass.internal_static_org_selvenix_block_api_SubscribeStreamResponse_descriptor;
        }

        @Override
        public SubscribeStreamResponse getDefaultInstanceForType() {
            return SubscribeStreamResponse.getDefaultInstance();
        }

        @Override
        public SubscribeStreamResponse build() {
            // isInitialized() on this type always returns true, so this check never throws here.
            SubscribeStreamResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SubscribeStreamResponse buildPartial() {
            SubscribeStreamResponse result = new SubscribeStreamResponse(this);
            // Only the oneof is copied unconditionally; buildPartialOneofs below carries it into
            // the result.
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            buildPartialOneofs(result);
            onBuilt();
            return result;
        }

        private void buildPartial0(SubscribeStreamResponse result) {
            int from_bitField0_ = bitField0_;
        }

        private void buildPartialOneofs(SubscribeStreamResponse result) {
            result.responseCase_ = responseCase_;
            result.response_ = this.response_;
            // Once a field builder exists for the active message case, it holds the current value
            // and response_ is null, so the value must come from the builder.
            if (responseCase_ == 2 &&
                    blockItemsBuilder_ != null) {
                result.response_ = blockItemsBuilder_.build();
            }
            if (responseCase_ == 3 &&
                    endOfBlockBuilder_ != null) {
                result.response_ = endOfBlockBuilder_.build();
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof SubscribeStreamResponse) {
                return mergeFrom((SubscribeStreamResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(SubscribeStreamResponse other) {
            // Identity comparison with the shared empty instance, which lets a merge from it skip
            // all work. An equal but distinct empty message still goes through the merge below.
            if (other == SubscribeStreamResponse.getDefaultInstance())
                return this;
            switch (other.getResponseCase()) {
                case STATUS: {
                    // Status is a scalar, so merging overwrites it. The message cases below merge
                    // field by field into any value already held for the same case.
                    setStatusValue(other.getStatusValue());
                    break;
                }
                case BLOCK_ITEMS: {
                    mergeBlockItems(other.getBlockItems());
                    break;
                }
                case END_OF_BLOCK: {
                    mergeEndOfBlock(other.getEndOfBlock());
                    break;
                }
                case RESPONSE_NOT_SET: {
                    break;
                }
            }
            ;
            // Unknown fields from other are appended even when no known field was set.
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
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Extension registry must be non-null, even though this message declares no
            // extensions.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag = (field number << 3) | wire type: 8 = (1 << 3) | 0 for the varint
                        // status, 18 = (2 << 3) | 2 and 26 = (3 << 3) | 2 for the length-delimited
                        // messages.
                        case 8: {
                            // The enum number is stored without checking it against Code, so
                            // unknown values are kept and written back unchanged.
                            int rawValue = input.readEnum();
                            responseCase_ = 1;
                            response_ = rawValue;
                            break;
                        } // case 8
                        case 18: {
                            // Obtaining the field builder switches the oneof to this case and
                            // discards any status or end_of_block read earlier. A repeated
                            // block_items field merges into the value already read.
                            input.readMessage(
                                    internalGetBlockItemsFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            responseCase_ = 2;
                            break;
                        } // case 18
                        case 26: {
                            input.readMessage(
                                    internalGetEndOfBlockFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            responseCase_ = 3;
                            break;
                        } // case 26
                        default: {
                            // False means an end-group tag was read, which ends this message's
                            // fields just like tag 0.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the underlying IOException when the parse error only wraps one, so
                // callers see the original I/O failure.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so listeners are told about whatever fields were
                // merged before the error.
                onChanged();
            } // finally
            return this;
        }

        private int responseCase_ = 0;
        private Object response_;

        @Override
        public ResponseCase getResponseCase() {
            return ResponseCase.forNumber(responseCase_);
        }

        /**
         * Resets only the oneof selector and value. It does not clear an existing field builder.
         */
        public Builder clearResponse() {
            responseCase_ = 0;
            response_ = null;
            onChanged();
            return this;
        }

        private int bitField0_;

        /**
         *
         *
         * <pre>
         * The status of a BlockStreamRequest.
         *
         * Failure statuses will be returned whenever the response code
         * is not SUCCESS, the value of the code will indicate the nature
         * of the response.
         * </pre>
         *
         * <code>.org.selvenix.block.api.SubscribeStreamResponse.Code status = 1;</code>
         *
         * @return Whether the status field is set.
         */
        @Override
        public boolean hasStatus() {
            return responseCase_ == 1;
        }

        /**
         *
         *
         * <pre>
         * The status of a BlockStreamRequest.
         *
         * Failure statuses will be returned whenever the response code
         * is not SUCCESS, the value of the code will indicate the nature
         * of the response.
         * </pre>
         *
         * <code>.org.selvenix.block.api.SubscribeStreamResponse.Code status = 1;</code>
         *
         * @return The enum numeric value on the wire for status.
         */
        @Override
        public int getStatusValue() {
            if (responseCase_ == 1) {
                return (Integer) response_;
            }
            return 0;
        }

        /**
         *
         *
         * <pre>
         * The status of a BlockStreamRequest.
         *
         * Failure statuses will be returned whenever the response code
         * is not SUCCESS, the value of the code will indicate the nature
         * of the response.
         * </pre>
         *
         * <code>.org.selvenix.block.api.SubscribeStreamResponse.Code status = 1;</code>
         *
         * @param value The enum numeric value on the wire for status to set.
         * @return This builder for chaining.
         */
        public Builder setStatusValue(int value) {

            // Any int is accepted, including numbers Code does not define; they are stored and
            // written as given.
            responseCase_ = 1;
            response_ = value;
            onChanged();
            return this;
        }

        /**
         *
         *
         * <pre>
         * The status of a BlockStreamRequest.
         *
         * Failure statuses will be returned whenever the response code
         * is not SUCCESS, the value of the code will indicate the nature
         * of the response.
         * </pre>
         *
         * <code>.org.selvenix.block.api.SubscribeStreamResponse.Code status = 1;</code>
         *
         * @return The status.
         */
        @Override
        public Code getStatus() {
            if (responseCase_ == 1) {
                Code result = Code
                        .forNumber((Integer) response_);
                return result == null ? Code.UNRECOGNIZED : result;
            }
            return Code.UNKNOWN;
        }

        /**
         *
         *
         * <pre>
         * The status of a BlockStreamRequest.
         *
         * Failure statuses will be returned whenever the response code
         * is not SUCCESS, the value of the code will indicate the nature
         * of the response.
         * </pre>
         *
         * <code>.org.selvenix.block.api.SubscribeStreamResponse.Code status = 1;</code>
         *
         * @param value The status to set.
         * @return This builder for chaining.
         */
        public Builder setStatus(Code value) {
            if (value == null) {
                throw new NullPointerException();
            }
            responseCase_ = 1;
            // getNumber() throws for UNRECOGNIZED, so setStatus(UNRECOGNIZED) fails with
            // IllegalArgumentException.
            response_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         *
         *
         * <pre>
         * The status of a BlockStreamRequest.
         *
         * Failure statuses will be returned whenever the response code
         * is not SUCCESS, the value of the code will indicate the nature
         * of the response.
         * </pre>
         *
         * <code>.org.selvenix.block.api.SubscribeStreamResponse.Code status = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStatus() {
            // Does nothing when another case is set, so it never clears block_items or
            // end_of_block.
            if (responseCase_ == 1) {
                responseCase_ = 0;
                response_ = null;
                onChanged();
            }
            return this;
        }

        private SingleFieldBuilder<BlockItemSet, BlockItemSet.Builder, BlockItemSetOrBuilder> blockItemsBuilder_;

        /**
         *
         *
         * <pre>
         * A set of BlockItems.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockItemSet block_items = 2;</code>
         *
         * @return Whether the blockItems field is set.
         */
        @Override
        public boolean hasBlockItems() {
            return responseCase_ == 2;
        }

        /**
         *
         *
         * <pre>
         * A set of BlockItems.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockItemSet block_items = 2;</code>
         *
         * @return The blockItems.
         */
        @Override
        public BlockItemSet getBlockItems() {
            // Once the field builder exists it owns the value, and response_ is no longer read for
            // this case.
            if (blockItemsBuilder_ == null) {
                if (responseCase_ == 2) {
                    return (BlockItemSet) response_;
                }
                return BlockItemSet.getDefaultInstance();
            } else {
                if (responseCase_ == 2) {
                    return blockItemsBuilder_.getMessage();
                }
                return BlockItemSet.getDefaultInstance();
            }
        }

        /**
         *
         *
         * <pre>
         * A set of BlockItems.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockItemSet block_items = 2;</code>
         */
        public Builder setBlockItems(BlockItemSet value) {
            if (blockItemsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                response_ = value;
                onChanged();
            } else {
                blockItemsBuilder_.setMessage(value);
            }
            // Assigned after the value is stored. Setting this field replaces whatever status or
            // end_of_block the oneof held.
            responseCase_ = 2;
            return this;
        }

        /**
         *
         *
         * <pre>
         * A set of BlockItems.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockItemSet block_items = 2;</code>
         */
        public Builder setBlockItems(BlockItemSet.Builder builderForValue) {
            if (blockItemsBuilder_ == null) {
                // Built immediately, so later changes to builderForValue do not reach this
                // builder.
                response_ = builderForValue.build();
                onChanged();
            } else {
                blockItemsBuilder_.setMessage(builderForValue.build());
            }
            responseCase_ = 2;
            return this;
        }

        /**
         *
         *
         * <pre>
         * A set of BlockItems.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockItemSet block_items = 2;</code>
         */
        public Builder mergeBlockItems(BlockItemSet value) {
            if (blockItemsBuilder_ == null) {
                // Merges only into a real existing value. If the case is unset, another case, or
                // the shared empty instance, the given value is stored as is.
                if (responseCase_ == 2 &&
                        response_ != BlockItemSet.getDefaultInstance()) {
                    response_ = BlockItemSet.newBuilder((BlockItemSet) response_)
                            .mergeFrom(value).buildPartial();
                } else {
                    response_ = value;
                }
                onChanged();
            } else {
                // If the oneof held another case, the field builder may still hold old content, so
                // it is overwritten rather than merged into.
                if (responseCase_ == 2) {
                    blockItemsBuilder_.mergeFrom(value);
                } else {
                    blockItemsBuilder_.setMessage(value);
                }
            }
            responseCase_ = 2;
            return this;
        }

        /**
         *
         *
         * <pre>
         * A set of BlockItems.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockItemSet block_items = 2;</code>
         */
        public Builder clearBlockItems() {
            if (blockItemsBuilder_ == null) {
                if (responseCase_ == 2) {
                    responseCase_ = 0;
                    response_ = null;
                    onChanged();
                }
            } else {
                // The oneof is reset only if it currently holds block_items, but the field
                // builder's content is cleared either way.
                if (responseCase_ == 2) {
                    responseCase_ = 0;
                    response_ = null;
                }
                blockItemsBuilder_.clear();
            }
            return this;
        }

        /**
         *
         *
         * <pre>
         * A set of BlockItems.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockItemSet block_items = 2;</code>
         */
        public BlockItemSet.Builder getBlockItemsBuilder() {
            // Calling this sets block_items as the active case even if the caller only reads from
            // the returned builder.
            return internalGetBlockItemsFieldBuilder().getBuilder();
        }

        /**
         *
         *
         * <pre>
         * A set of BlockItems.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockItemSet block_items = 2;</code>
         */
        @Override
        public BlockItemSetOrBuilder getBlockItemsOrBuilder() {
            if ((responseCase_ == 2) &&
                    (blockItemsBuilder_ != null)) {
                // Returns the live builder view, which changes as the builder is edited.
                return blockItemsBuilder_.getMessageOrBuilder();
            } else {
                if (responseCase_ == 2) {
                    return (BlockItemSet) response_;
                }
                return BlockItemSet.getDefaultInstance();
            }
        }

        /**
         *
         *
         * <pre>
         * A set of BlockItems.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockItemSet block_items = 2;</code>
         */
        private SingleFieldBuilder<BlockItemSet, BlockItemSet.Builder, BlockItemSetOrBuilder> internalGetBlockItemsFieldBuilder() {
            if (blockItemsBuilder_ == null) {
                if (!(responseCase_ == 2)) {
                    // If the oneof holds another case, e.g. an Integer status, that value is
                    // dropped and an empty default is used. This prevents the cast below from
                    // failing.
                    response_ = BlockItemSet.getDefaultInstance();
                }
                blockItemsBuilder_ = new SingleFieldBuilder<>(
                        (BlockItemSet) response_,
                        getParentForChildren(),
                        isClean());
                // From here the field builder owns the value, and response_ stays null for this
                // case until clear or a case switch.
                response_ = null;
            }
            // Always set, so obtaining the field builder selects block_items as the active case.
            responseCase_ = 2;
            onChanged();
            return blockItemsBuilder_;
        }

        private SingleFieldBuilder<BlockEnd, BlockEnd.Builder, BlockEndOrBuilder> endOfBlockBuilder_;

        /**
         *
         *
         * <pre>
         * The end of block command.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockEnd end_of_block = 3;</code>
         *
         * @return Whether the endOfBlock field is set.
         */
        @Override
        public boolean hasEndOfBlock() {
            return responseCase_ == 3;
        }

        /**
         *
         *
         * <pre>
         * The end of block command.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockEnd end_of_block = 3;</code>
         *
         * @return The endOfBlock.
         */
        @Override
        public BlockEnd getEndOfBlock() {
            if (endOfBlockBuilder_ == null) {
                if (responseCase_ == 3) {
                    return (BlockEnd) response_;
                }
                return BlockEnd.getDefaultInstance();
            } else {
                if (responseCase_ == 3) {
                    return endOfBlockBuilder_.getMessage();
                }
                return BlockEnd.getDefaultInstance();
            }
        }

        /**
         *
         *
         * <pre>
         * The end of block command.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockEnd end_of_block = 3;</code>
         */
        public Builder setEndOfBlock(BlockEnd value) {
            if (endOfBlockBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                response_ = value;
                onChanged();
            } else {
                endOfBlockBuilder_.setMessage(value);
            }
            responseCase_ = 3;
            return this;
        }

        /**
         *
         *
         * <pre>
         * The end of block command.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockEnd end_of_block = 3;</code>
         */
        public Builder setEndOfBlock(BlockEnd.Builder builderForValue) {
            if (endOfBlockBuilder_ == null) {
                response_ = builderForValue.build();
                onChanged();
            } else {
                endOfBlockBuilder_.setMessage(builderForValue.build());
            }
            responseCase_ = 3;
            return this;
        }

        /**
         *
         *
         * <pre>
         * The end of block command.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockEnd end_of_block = 3;</code>
         */
        public Builder mergeEndOfBlock(BlockEnd value) {
            // Same rules as mergeBlockItems: merges only into an existing non-default
            // end_of_block, otherwise the given value is stored or set.
            if (endOfBlockBuilder_ == null) {
                if (responseCase_ == 3 &&
                        response_ != BlockEnd.getDefaultInstance()) {
                    response_ = BlockEnd.newBuilder((BlockEnd) response_)
                            .mergeFrom(value).buildPartial();
                } else {
                    response_ = value;
                }
                onChanged();
            } else {
                if (responseCase_ == 3) {
                    endOfBlockBuilder_.mergeFrom(value);
                } else {
                    endOfBlockBuilder_.setMessage(value);
                }
            }
            responseCase_ = 3;
            return this;
        }

        /**
         *
         *
         * <pre>
         * The end of block command.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockEnd end_of_block = 3;</code>
         */
        public Builder clearEndOfBlock() {
            // The oneof is reset only if it currently holds end_of_block, but an existing field
            // builder is cleared either way.
            if (endOfBlockBuilder_ == null) {
                if (responseCase_ == 3) {
                    responseCase_ = 0;
                    response_ = null;
                    onChanged();
                }
            } else {
                if (responseCase_ == 3) {
                    responseCase_ = 0;
                    response_ = null;
                }
                endOfBlockBuilder_.clear();
            }
            return this;
        }

        /**
         *
         *
         * <pre>
         * The end of block command.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockEnd end_of_block = 3;</code>
         */
        public BlockEnd.Builder getEndOfBlockBuilder() {
            // Calling this sets end_of_block as the active case even if the caller only reads from
            // the returned builder.
            return internalGetEndOfBlockFieldBuilder().getBuilder();
        }

        /**
         *
         *
         * <pre>
         * The end of block command.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockEnd end_of_block = 3;</code>
         */
        @Override
        public BlockEndOrBuilder getEndOfBlockOrBuilder() {
            if ((responseCase_ == 3) &&
                    (endOfBlockBuilder_ != null)) {
                return endOfBlockBuilder_.getMessageOrBuilder();
            } else {
                if (responseCase_ == 3) {
                    return (BlockEnd) response_;
                }
                return BlockEnd.getDefaultInstance();
            }
        }

        /**
         *
         *
         * <pre>
         * The end of block command.
         * </pre>
         *
         * <code>.org.selvenix.block.api.BlockEnd end_of_block = 3;</code>
         */
        private SingleFieldBuilder<BlockEnd, BlockEnd.Builder, BlockEndOrBuilder> internalGetEndOfBlockFieldBuilder() {
            if (endOfBlockBuilder_ == null) {
                if (!(responseCase_ == 3)) {
                    // If the oneof holds another case, that value is dropped and an empty default
                    // is used, so the cast below does not fail.
                    response_ = BlockEnd.getDefaultInstance();
                }
                endOfBlockBuilder_ = new SingleFieldBuilder<>(
                        (BlockEnd) response_,
                        getParentForChildren(),
                        isClean());
                // From here the field builder owns the value and response_ stays null for this
                // case.
                response_ = null;
            }
            responseCase_ = 3;
            onChanged();
            return endOfBlockBuilder_;
        }

        // @@protoc_insertion_point(builder_scope:org.selvenix.block.api.SubscribeStreamResponse)
    }

    // @@protoc_insertion_point(class_scope:org.selvenix.block.api.SubscribeStreamResponse)
    private static final SubscribeStreamResponse DEFAULT_INSTANCE;

    static {
        // Checks runtime compatibility before DEFAULT_INSTANCE is created. If the check throws,
        // the class cannot initialize and no instance exists.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 34, 0, "",
                "SubscribeStreamResponse");
        DEFAULT_INSTANCE =
                new SubscribeStreamResponse();
    }

    public static SubscribeStreamResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<SubscribeStreamResponse> PARSER = new AbstractParser<>() {
        @Override
        public SubscribeStreamResponse parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse uses a fresh builder, so no state is shared between parses.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Attaches what was read before the error, so a caller can inspect the partial
                // message from the exception.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException()
                        .setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial skips the initialization check, which cannot fail for this type.
            return builder.buildPartial();
        }
    };

    public static Parser<SubscribeStreamResponse> parser() {
        return PARSER;
    }

    @Override
    public Parser<SubscribeStreamResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public SubscribeStreamResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
