/*
 * Holds one share-signature transaction body and converts it to and from the protobuf wire format.
 * Its four fields are a roster hash, a share index, a message hash and a share signature. Values
 * enter through the nested Builder, by setters or by parsing a CodedInputStream, and buildPartial
 * copies only the fields whose presence bits are set into a new message. Every static parseFrom
 * goes through the shared PARSER, which drives Builder.mergeFrom. Serialized size and hash code
 * are computed lazily and cached in the message, and reflection uses the descriptor and accessor
 * table held by TssShareSignature.
 */
package com.evnovia.hapi.services.auxiliary.tss.legacy;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class TssShareSignatureTransactionBody extends
                                                    GeneratedMessageV3 implements TssShareSignatureTransactionBodyOrBuilder {
    @Override
    public ByteString getRosterHash() {
        return rosterHash_;
    }
    @Override
    public long getShareIndex() {
        return shareIndex_;
    }

    @Override
    public ByteString getMessageHash() {
        return messageHash_;
    }
    @Override
    public ByteString getShareSignature() {
        return shareSignature_;
    }
    /**
     * No field is checked, so the first call records 1 in the cached byte and returns true. The
     * byte starts at -1, meaning not yet computed.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in number order 1 to 4 and skips any that hold the proto3 default, empty bytes
     * or a zero index, so a default message writes only its unknown fields, if any. Unknown fields
     * kept from parsing are written last so they survive a round trip.
     */
    @Override
    public void writeTo(CodedOutputStream output)throws IOException {
        if (!rosterHash_.isEmpty()) {
            output.writeBytes(1, rosterHash_);
        }
        if (shareIndex_ != 0L) {
            output.writeUInt64(2, shareIndex_);
        }
        if (!messageHash_.isEmpty()) {
            output.writeBytes(3, messageHash_);
        }
        if (!shareSignature_.isEmpty()) {
            output.writeBytes(4, shareSignature_);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * Mirrors writeTo field for field so the count matches the bytes actually written, and -1 in
     * memoizedSize means not yet computed. Example: a 32-byte roster hash costs 1 tag byte, 1
     * length byte and 32 data bytes, 34 in all. A share index of 5 adds 1 tag byte and 1 varint
     * byte, for 36.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!rosterHash_.isEmpty()) {
            size += CodedOutputStream
                   .computeBytesSize(1, rosterHash_);
        }
        if (shareIndex_ != 0L) {
            size += CodedOutputStream
                   .computeUInt64Size(2, shareIndex_);
        }
        if (!messageHash_.isEmpty()) {
            size += CodedOutputStream
                   .computeBytesSize(3, messageHash_);
        }
        if (!shareSignature_.isEmpty()) {
            size += CodedOutputStream
                   .computeBytesSize(4, shareSignature_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares all four field values and the unknown fields. An object of another type is handed
     * to the superclass comparison rather than rejected outright.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TssShareSignatureTransactionBody)) {
            return super.equals(obj);
        }
        TssShareSignatureTransactionBody other = (TssShareSignatureTransactionBody) obj;

        if (!getRosterHash()
               .equals(other.getRosterHash()))  {
            return false;
        }
        if (getShareIndex()
               != other.getShareIndex()) {
            return false;
        }
        if (!getMessageHash()
               .equals(other.getMessageHash()))  {
            return false;
        }
        if (!getShareSignature()
               .equals(other.getShareSignature()))  {
            return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())){
            return false;
        }
        return true;
    }

    /**
     * A cached value of 0 means not yet computed, so a message whose hash really is 0 recomputes
     * it on every call. The descriptor hash goes in first, then each field number followed by its
     * value, then the unknown fields, so equal messages hash alike.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ROSTER_HASH_FIELD_NUMBER;
        hash = (53 * hash) + getRosterHash().hashCode();
        hash = (37 * hash) + SHARE_INDEX_FIELD_NUMBER;
        // hashLong folds the 64-bit index into an int, so its high 32 bits still affect the hash.
        hash = (53 * hash) + Internal.hashLong(
                getShareIndex());
        hash = (37 * hash) + MESSAGE_HASH_FIELD_NUMBER;
        hash = (53 * hash) + getMessageHash().hashCode();
        hash = (37 * hash) + SHARE_SIGNATURE_FIELD_NUMBER;
        hash = (53 * hash) + getShareSignature().hashCode();
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each byte-source overload hands its input straight to PARSER, passing an extension registry
     * through unchanged where one is given. Malformed input raises InvalidProtocolBufferException.
     */
    public static TssShareSignatureTransactionBody parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static TssShareSignatureTransactionBody parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TssShareSignatureTransactionBody parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static TssShareSignatureTransactionBody parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static TssShareSignatureTransactionBody parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static TssShareSignatureTransactionBody parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream forms go through parseWithIOException, which rethrows a wrapped I/O error as the
     * original IOException instead of a protocol exception.
     */
    public static TssShareSignatureTransactionBody parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
               .parseWithIOException(PARSER, input);
    }
    public static TssShareSignatureTransactionBody parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
               .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and parses only that many bytes, so several messages can be
     * read back to back from one stream. At end of stream it returns null instead of throwing.
     */
    public static TssShareSignatureTransactionBody parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
               .parseDelimitedWithIOException(PARSER, input);
    }
    public static TssShareSignatureTransactionBody parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
               .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static TssShareSignatureTransactionBody parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
               .parseWithIOException(PARSER, input);
    }
    public static TssShareSignatureTransactionBody parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
               .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {return  newBuilder();}
    /**
     * Starts from the shared default instance, which toBuilder turns into an empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype into a fresh builder through the typed mergeFrom.
     */
    public static Builder newBuilder(TssShareSignatureTransactionBody prototype) {
        return DEFAULT_INSTANCE.toBuilder()
               .mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy, so it gets a bare Builder. Any other message is
     * merged into a new builder, which holds its own field values.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
               ? new Builder()
               : new Builder()
                      .mergeFrom(this);
    }

    /**
     * The parent passed in is what onChanged notifies when this builder's fields change.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Collects field values and records which were set in bitField0_. Reflective edits go through
     * the accessor table from TssShareSignature.
     */
    public static final class Builder extends
                                       GeneratedMessageV3.Builder<Builder>
            implements TssShareSignatureTransactionBodyOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return TssShareSignature.internal_static_com_evnovia_hapi_services_auxiliary_tss_TssShareSignatureTransactionBody_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return TssShareSignature.internal_static_com_evnovia_hapi_services_auxiliary_tss_TssShareSignatureTransactionBody_fieldAccessorTable
                   .ensureFieldAccessorsInitialized(
                           TssShareSignatureTransactionBody.class,
                           Builder.class);
        }

        private Builder() {
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
        }

        /**
         * super.clear resets the unknown fields, and the lines below reset every presence bit and
         * value. A buildPartial right after this yields a message equal to the default instance.
         */
        @Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            rosterHash_ = ByteString.EMPTY;
            shareIndex_ = 0L;
            messageHash_ = ByteString.EMPTY;
            shareSignature_ = ByteString.EMPTY;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return TssShareSignature.internal_static_com_evnovia_hapi_services_auxiliary_tss_TssShareSignatureTransactionBody_descriptor;
        }

        @Override
        public TssShareSignatureTransactionBody getDefaultInstanceForType() {
            return TssShareSignatureTransactionBody.getDefaultInstance();
        }

        /**
         * Adds the message's initialization check to buildPartial. That check tests no field, so
         * this returns the same message buildPartial would.
         */
        @Override
        public TssShareSignatureTransactionBody build() {
            TssShareSignatureTransactionBody result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * The new message starts with empty and zero fields. buildPartial0 then copies only the
         * fields whose bits are set, and it is skipped when no bit is set. onBuilt tells a parent
         * builder, if there is one, that this builder has been built.
         */
        @Override
        public TssShareSignatureTransactionBody buildPartial() {
            TssShareSignatureTransactionBody result =
                    new TssShareSignatureTransactionBody(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        /**
         * Reads bitField0_ once into a local and tests each bit. Example: bits 0x1 | 0x4 = 5 copy
         * the roster hash and message hash, leaving share index 0 and share signature empty.
         */
        private void buildPartial0(
                TssShareSignatureTransactionBody result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.rosterHash_ = rosterHash_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.shareIndex_ = shareIndex_;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.messageHash_ = messageHash_;
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                result.shareSignature_ = shareSignature_;
            }
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * This override and the four after it only delegate to the superclass, narrowing the
         * return type to Builder so reflective calls can be chained.
         */
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index,
                Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Uses the typed merge below for this message type and the reflective superclass merge for
         * any other Message.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof TssShareSignatureTransactionBody) {
                return mergeFrom((TssShareSignatureTransactionBody) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(TssShareSignatureTransactionBody other) {
            // Merging the default instance changes nothing, so it returns at once.
            if (
            other == TssShareSignatureTransactionBody.getDefaultInstance()) return this;
            if (other.getRosterHash() !=
                    ByteString.EMPTY) {
                // Fields are copied through their setters, which also set the matching presence
                // bits so buildPartial copies them.
                setRosterHash(other.getRosterHash());
            }
            if (other.getShareIndex() !=
                    0L) {
                setShareIndex(other.getShareIndex());
            }
            if (other.getMessageHash() !=
                    ByteString.EMPTY) {
                setMessageHash(other.getMessageHash());
            }
            if (other.getShareSignature() !=
                    ByteString.EMPTY) {
                setShareSignature(other.getShareSignature())
                ;
            }
            // Unknown fields from other are added to this builder's set rather than replacing it.
            this.mergeUnknownFields(other.getUnknownFields());
            // Called once after all fields are copied, so a parent builder is notified a single
            // time.
            onChanged();
            return this;
        }

        /**
         * Always true, since no field is checked.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until end of input (tag 0) or an end-group tag. Each tag is (field number <<
         * 3) | wire type: 10 is field 1 length-delimited (1<<3|2), 16 is field 2 varint (2<<3|0),
         * and 26 and 34 are fields 3 and 4. A field seen twice keeps its last value, and any other
         * tag is stored as an unknown field so writeTo emits it again.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any bytes are read.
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
                          case 10: {
                              rosterHash_ = input.readBytes();
                              bitField0_ |= 0x00000001;
                              break;
                          } // case 10
                          case 16: {
                              shareIndex_ = input.readUInt64();
                              bitField0_ |= 0x00000002;
                              break;
                          } // case 16
                          case 26: {
                              messageHash_ = input.readBytes();
                              bitField0_ |= 0x00000004;
                              break;
                          } // case 26
                          case 34: {
                              shareSignature_ = input.readBytes();
                              bitField0_ |= 0x00000008;
                              break;
                          } // case 34
                          default: {
                              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                  done = true; // was an endgroup tag
                              }
                              break;
                          } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (final InvalidProtocolBufferException e) {
                // When the protocol exception only wraps an IOException, the original I/O failure
                // is thrown instead.
                throw e.unwrapIOException();
            } finally {
                // Runs on failure too, so a parent builder learns of fields already merged before
                // the error.
                onChanged();
            } // finally
            return this;
        }
        /**
         * Presence bits set by setters and parsing: 0x1 roster hash, 0x2 share index, 0x4 message
         * hash, 0x8 share signature. A set bit makes buildPartial copy that field into the
         * message.
         */
        private int bitField0_;

        private ByteString rosterHash_ = ByteString.EMPTY;
        @Override
        public ByteString getRosterHash() {
            return rosterHash_;
        }

        /**
         * Null is rejected with NullPointerException. An empty value is stored and still sets the
         * bit, though writeTo omits it.
         */
        public Builder setRosterHash(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            rosterHash_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }
        /**
         * Clears the bit and restores the default instance's empty value, so buildPartial leaves
         * the field empty.
         */
        public Builder clearRosterHash() {
            bitField0_ = (bitField0_ & ~0x00000001);

            rosterHash_ = getDefaultInstance().getRosterHash();
            onChanged();
            return this;
        }

        private long shareIndex_ ;
        @Override
        public long getShareIndex() {
            return shareIndex_;
        }

        /**
         * Any long is accepted. Zero sets the presence bit but is not written to the wire, and
         * uint64 values above Long.MAX_VALUE appear here as negative longs.
         */
        public Builder setShareIndex(long value) {

            shareIndex_ = value;
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * Clears the bit and resets the index to 0.
         */
        public Builder clearShareIndex() {
            bitField0_ = (bitField0_ & ~0x00000002);
            shareIndex_ = 0L;
            onChanged();
            return this;
        }

        private ByteString messageHash_ = ByteString.EMPTY;
        @Override
        public ByteString getMessageHash() {
            return messageHash_;
        }

        /**
         * Null is rejected, and an empty value still sets the 0x4 bit.
         */
        public Builder setMessageHash(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            messageHash_ = value;
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * Clears the bit and restores the default's empty message hash.
         */
        public Builder clearMessageHash() {
            bitField0_ = (bitField0_ & ~0x00000004);
            messageHash_ = getDefaultInstance().getMessageHash();
            onChanged();
            return this;
        }

        private ByteString shareSignature_ = ByteString.EMPTY;
        @Override
        public ByteString getShareSignature() {
            return shareSignature_;
        }

        /**
         * Null is rejected, and an empty value still sets the 0x8 bit.
         */
        public Builder setShareSignature(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            shareSignature_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * Clears the bit and restores the default's empty share signature.
         */
        public Builder clearShareSignature() {
            bitField0_ = (bitField0_ & ~0x00000008);
            shareSignature_ = getDefaultInstance().getShareSignature();
            onChanged();
            return this;
        }

        /**
         * Both overrides only delegate to the superclass, narrowing the return type to Builder.
         */
        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

    /**
     * Used by buildPartial. Fields keep their initializers, empty bytes and zero, until
     * buildPartial0 fills in the ones that were set.
     */
    private TssShareSignatureTransactionBody(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used for the default instance and for newInstance. It sets the three byte fields to empty,
     * and the share index keeps its 0 initializer.
     */
    private TssShareSignatureTransactionBody() {
        rosterHash_ = ByteString.EMPTY;
        messageHash_ = ByteString.EMPTY;
        shareSignature_ = ByteString.EMPTY;
    }

    /**
     * Lets the library create a fresh empty message. The parameter type only limits who can call
     * it.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new TssShareSignatureTransactionBody();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return TssShareSignature.internal_static_com_evnovia_hapi_services_auxiliary_tss_TssShareSignatureTransactionBody_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return TssShareSignature.internal_static_com_evnovia_hapi_services_auxiliary_tss_TssShareSignatureTransactionBody_fieldAccessorTable
               .ensureFieldAccessorsInitialized(
                       TssShareSignatureTransactionBody.class,
                       Builder.class);
    }

    /**
     * These field numbers match the wire tags read in mergeFrom and the write order in writeTo,
     * and hashCode mixes them in.
     */
    public static final int ROSTER_HASH_FIELD_NUMBER = 1;
    @SuppressWarnings("serial")
    private ByteString rosterHash_ = ByteString.EMPTY;

    public static final int SHARE_INDEX_FIELD_NUMBER = 2;
    private long shareIndex_ = 0L;

    public static final int MESSAGE_HASH_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private ByteString messageHash_ = ByteString.EMPTY;

    public static final int SHARE_SIGNATURE_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    private ByteString shareSignature_ = ByteString.EMPTY;

    /**
     * -1 means not yet checked and 1 means checked and valid.
     */
    private byte memoizedIsInitialized = -1;

    private static final long serialVersionUID = 0L;


    /**
     * Shared empty message returned by getDefaultInstance. newBuilder starts from it, and the
     * typed mergeFrom treats it as nothing to merge.
     */
    private static final TssShareSignatureTransactionBody DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new TssShareSignatureTransactionBody();
    }

    public static TssShareSignatureTransactionBody getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parses into a new Builder and returns buildPartial without the initialization check. On any
     * failure, the part read so far is attached as the unfinished message to a thrown
     * InvalidProtocolBufferException. UninitializedMessageException and plain IOException are
     * converted to that type first.
     */
    private static final Parser<
           TssShareSignatureTransactionBody> PARSER =
            new AbstractParser<TssShareSignatureTransactionBody>() {
               @Override
               public TssShareSignatureTransactionBody parsePartialFrom(
                       CodedInputStream input,
                       ExtensionRegistryLite extensionRegistry)
                       throws InvalidProtocolBufferException {
                   Builder builder = newBuilder();
                   try {
                       builder.mergeFrom(input, extensionRegistry);
                   } catch (InvalidProtocolBufferException e) {
                       throw e.setUnfinishedMessage(builder.buildPartial());
                   } catch (UninitializedMessageException e) {
                       throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                   } catch (IOException e) {
                       throw new InvalidProtocolBufferException(e)
                               .setUnfinishedMessage(builder.buildPartial());
                   }
                   return builder.buildPartial();
               }
           };

    /**
     * Returns the single shared parser that every static parseFrom also uses.
     */
    public static Parser<TssShareSignatureTransactionBody> parser() {
        return PARSER;
    }

    @Override
    public Parser<TssShareSignatureTransactionBody> getParserForType() {
        return PARSER;
    }

    @Override
    public TssShareSignatureTransactionBody getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
