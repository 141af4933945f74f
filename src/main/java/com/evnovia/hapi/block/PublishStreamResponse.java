package com.evnovia.hapi.block;

import com.evnovia.hapi.block.codec.PublishStreamResponseJsonCodec;
import com.evnovia.hapi.block.codec.PublishStreamResponseProtoCodec;
import com.evnovia.hapi.block.schema.BlockAcknowledgementSchema;
import com.evnovia.hapi.block.schema.EndOfStreamSchema;
import com.evnovia.hapi.block.schema.PublishStreamResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A response to a PublishStreamRequest
 *
 * <p>All messages from server to client on the `publishBlockStream` bidirectional
 * GRPC connection are wrapped in this message for framing.
 */
public final class PublishStreamResponse {
    /** Use this codec to serialize instances of this class to/from proto formatted bytes */
    public static final Codec<PublishStreamResponse> PROTOBUF = new PublishStreamResponseProtoCodec();
    /** Use this codec to serialize instances of this class to/from JSON formatted bytes */
    public static final JsonCodec<PublishStreamResponse> JSON = new PublishStreamResponseJsonCodec();
    /** A convenience constant for the default value for this model object. */
    public static final PublishStreamResponse DEFAULT =
            PublishStreamResponse.newBuilder().build();

    // Member Variables
    private final OneOf<ResponseOneOfType> response;

    // Cache of the hash code for this record
    private int $hashCode = -1;
    // Cache of the protobuf encoded size of this record
    private int $protobufEncodedSize = -1;

    /**
     * Create a new instance of this record
     *
     * @param response the object value for this instance of the PublishStreamResponse record
     */
    public PublishStreamResponse(@NonNull OneOf<ResponseOneOfType> response) {
        // An unset oneof is represented by the codec's RESPONSE_UNSET value, never by null, so a
        // null is rejected here rather than stored. Every accessor below calls response.kind() and
        // depends on this check.
        if (response == null)
            throw new NullPointerException("Parameter 'response' must be supplied and can not be null");
        this.response = response;
    }

    /**
     * Get the oneof field {@code response}.
     *
     * @return the {@link OneOf} holding the kind and value of the response
     */
    public OneOf<ResponseOneOfType> response() {
        return response;
    }

    /**
     * Gets the protobuf encoded size of this object. This size is cached the first time this method is invoked
     * so that future invocations are more performant.
     *
     * @return positive integer for the size in bytes required to represent this in protobuf binary
     */
    public int protobufSize() {
        // -1 means the size has not been computed yet. The response is final, so a stored size
        // never goes stale. When the oneof is UNSET no branch matches and the size is 0.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // At most one of these tests can match, since kind() holds a single value. Each cast
            // relies on the kind having been set together with a value of the matching type, as
            // the Builder setters do.
            if (response.kind() == ResponseOneOfType.ACKNOWLEDGEMENT)
                _size += ProtoWriterTools.sizeOfMessage(PublishStreamResponseSchema.ACKNOWLEDGEMENT, (Acknowledgement) response.as(), Acknowledgement.PROTOBUF);
            if (response.kind() == ResponseOneOfType.END_STREAM)
                _size += ProtoWriterTools.sizeOfMessage(PublishStreamResponseSchema.END_STREAM, (EndOfStream) response.as(), EndOfStream.PROTOBUF);
            if (response.kind() == ResponseOneOfType.SKIP_BLOCK)
                _size += ProtoWriterTools.sizeOfMessage(PublishStreamResponseSchema.SKIP_BLOCK, (SkipBlock) response.as(), SkipBlock.PROTOBUF);
            if (response.kind() == ResponseOneOfType.RESEND_BLOCK)
                _size += ProtoWriterTools.sizeOfMessage(PublishStreamResponseSchema.RESEND_BLOCK, (ResendBlock) response.as(), ResendBlock.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Generates a hash code for this object. The result is cached for improved performance of
     * future computations.
     *
     * @return an integer hash value for this object.
     */
    @Override
    public int hashCode() {
        // -1 marks "not yet computed". A record whose hash comes out as -1 is recomputed on every
        // call, with the same result each time. The cache is not synchronized; threads that race
        // here each compute and store the same value, because every input field is final.
        if ($hashCode == -1) {
            int result = 1;
            // A response equal to DEFAULT's, which is the unset oneof from the codec, is left out
            // of the hash, so an unset response hashes exactly like DEFAULT. Equal records have
            // equal fields and therefore skip the same fields, which keeps hashCode consistent
            // with equals.
            if (response != null && !response.equals(DEFAULT.response)) result = 31 * result + response.hashCode();
            // The mixing runs on a long, so the left shifts keep their high bits and the right
            // shifts fold them back into the low 32 bits before the final cast. For result = 1,
            // the first step gives 1 + 2^30 = 1073741825. The second XORs in 1073741825 >>> 27 =
            // 8, giving 1073741833.
            long hashCode = result;
            // Stir the bits of the result.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // The cast keeps only the low 32 bits of the mixed value.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Compares this object for equality with the specified object. If {@code that} object is null or not an
     * instance of <b>this type</b> then {@code false} is returned. If {@code this} and {@code that} refer to
     * the same object, or if all fields in both objects are equal, then {@code true} is returned. Otherwise,
     * {@code false} is returned.
     *
     * @param that The object to compare to "this". If "that" is null, or not an object of <b>this type</b> then
     * {@code false} is returned.
     * @return {@code true} if "that" is <b>this object</b>; false otherwise.
     */
    @Override
    public boolean equals(Object that) {
        // The classes are compared exactly, so an object of any other type, even one with the same
        // fields, is never equal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            PublishStreamResponse thatObj = (PublishStreamResponse) that;
            if (this.response == null && thatObj.response != null) return false;
            else if (this.response != null && !this.response.equals(thatObj.response)) return false;
            return true;
        }
    }

    /**
     * Converts this object to a useful string. The returned result will contain the object type name, and all
     * field names and values.
     *
     * @return The human-readable string.
     */
    @Override
    public String toString() {
        return "PublishStreamResponse[response=" + response + "]";
    }

    /**
     * Get the {@link ResponseOneOfType#ACKNOWLEDGEMENT} from this object.
     * @return an {@link Nullable Acknowledgement} object or null.
     */
    public @Nullable Acknowledgement acknowledgement() {
        // Returns null when another kind, or UNSET, is set.
        if (response.kind() == ResponseOneOfType.ACKNOWLEDGEMENT) return (Acknowledgement) response.value();
        return null;
    }

    /**
     * Check the oneof field for the {@code acknowledgement} field to see if it is present.
     *
     * @return true when this {@code PublishStreamResponse} is {@code acknowledgement} , otherwise false.
     */
    public boolean hasAcknowledgement() {
        // Only the kind is tested, not whether the stored value is non-null.
        return response.kind() == ResponseOneOfType.ACKNOWLEDGEMENT;
    }
    /**
     * Returns a non-null (possibly default) value from the {@code acknowledgement}
     * field of the {@code response} oneof field in the message.
     *
     * @param defaultValue an alternate value to return if the oneof does not have a {@code acknowledgement} value
     * as the {@code response} oneof type in this message.
     * @return a valid {@link Acknowledgement} object.
     */
    public @NonNull Acknowledgement acknowledgementOrElse(@NonNull Acknowledgement defaultValue) {
        // When the kind matches, the stored value is returned even if it is null; defaultValue is
        // used only when another kind, or UNSET, is set.
        return hasAcknowledgement() ? acknowledgement() : defaultValue;
    }

    /**
     * Returns the value of the {@code acknowledgement} field from the {@code response} of the oneof field in this message.
     *
     * @return a non-null instance of {@link Acknowledgement}
     * @throws NullPointerException if the {@code ResponseOneOfType} does not represent a {@code acknowledgement} value
     */
    public @NonNull Acknowledgement acknowledgementOrThrow() {
        // Throws both when another kind is set and when the acknowledgement kind holds a null
        // value.
        return Objects.requireNonNull(acknowledgement(), "Field acknowledgement is null");
    }
    /**
     * Get the {@link ResponseOneOfType#END_STREAM} from this object.
     * @return an {@link Nullable EndOfStream} object or null.
     */
    public @Nullable EndOfStream endStream() {
        if (response.kind() == ResponseOneOfType.END_STREAM) return (EndOfStream) response.value();
        return null;
    }

    /**
     * Check the oneof field for the {@code end_stream} field to see if it is present.
     *
     * @return true when this {@code PublishStreamResponse} is {@code end_stream} , otherwise false.
     */
    public boolean hasEndStream() {
        return response.kind() == ResponseOneOfType.END_STREAM;
    }
    /**
     * Returns a non-null (possibly default) value from the {@code end_stream}
     * field of the {@code response} oneof field in the message.
     *
     * @param defaultValue an alternate value to return if the oneof does not have a {@code end_stream} value
     * as the {@code response} oneof type in this message.
     * @return a valid {@link EndOfStream} object.
     */
    public @NonNull EndOfStream endStreamOrElse(@NonNull EndOfStream defaultValue) {
        return hasEndStream() ? endStream() : defaultValue;
    }

    /**
     * Returns the value of the {@code end_stream} field from the {@code response} of the oneof field in this message.
     *
     * @return a non-null instance of {@link EndOfStream}
     * @throws NullPointerException if the {@code ResponseOneOfType} does not represent a {@code end_stream} value
     */
    public @NonNull EndOfStream endStreamOrThrow() {
        return Objects.requireNonNull(endStream(), "Field endStream is null");
    }
    /**
     * Get the {@link ResponseOneOfType#SKIP_BLOCK} from this object.
     * @return an {@link Nullable SkipBlock} object or null.
     */
    public @Nullable SkipBlock skipBlock() {
        if (response.kind() == ResponseOneOfType.SKIP_BLOCK) return (SkipBlock) response.value();
        return null;
    }

    /**
     * Check the oneof field for the {@code skip_block} field to see if it is present.
     *
     * @return true when this {@code PublishStreamResponse} is {@code skip_block} , otherwise false.
     */
    public boolean hasSkipBlock() {
        return response.kind() == ResponseOneOfType.SKIP_BLOCK;
    }
    /**
     * Returns a non-null (possibly default) value from the {@code skip_block}
     * field of the {@code response} oneof field in the message.
     *
     * @param defaultValue an alternate value to return if the oneof does not have a {@code skip_block} value
     * as the {@code response} oneof type in this message.
     * @return a valid {@link SkipBlock} object.
     */
    public @NonNull SkipBlock skipBlockOrElse(@NonNull SkipBlock defaultValue) {
        return hasSkipBlock() ? skipBlock() : defaultValue;
    }

    /**
     * Returns the value of the {@code skip_block} field from the {@code response} of the oneof field in this message.
     *
     * @return a non-null instance of {@link SkipBlock}
     * @throws NullPointerException if the {@code ResponseOneOfType} does not represent a {@code skip_block} value
     */
    public @NonNull SkipBlock skipBlockOrThrow() {
        return Objects.requireNonNull(skipBlock(), "Field skipBlock is null");
    }
    /**
     * Get the {@link ResponseOneOfType#RESEND_BLOCK} from this object.
     * @return an {@link Nullable ResendBlock} object or null.
     */
    public @Nullable ResendBlock resendBlock() {
        if (response.kind() == ResponseOneOfType.RESEND_BLOCK) return (ResendBlock) response.value();
        return null;
    }

    /**
     * Check the oneof field for the {@code resend_block} field to see if it is present.
     *
     * @return true when this {@code PublishStreamResponse} is {@code resend_block} , otherwise false.
     */
    public boolean hasResendBlock() {
        return response.kind() == ResponseOneOfType.RESEND_BLOCK;
    }
    /**
     * Returns a non-null (possibly default) value from the {@code resend_block}
     * field of the {@code response} oneof field in the message.
     *
     * @param defaultValue an alternate value to return if the oneof does not have a {@code resend_block} value
     * as the {@code response} oneof type in this message.
     * @return a valid {@link ResendBlock} object.
     */
    public @NonNull ResendBlock resendBlockOrElse(@NonNull ResendBlock defaultValue) {
        return hasResendBlock() ? resendBlock() : defaultValue;
    }

    /**
     * Returns the value of the {@code resend_block} field from the {@code response} of the oneof field in this message.
     *
     * @return a non-null instance of {@link ResendBlock}
     * @throws NullPointerException if the {@code ResponseOneOfType} does not represent a {@code resend_block} value
     */
    public @NonNull ResendBlock resendBlockOrThrow() {
        return Objects.requireNonNull(resendBlock(), "Field resendBlock is null");
    }

    /**
     * Create a {@link Builder} initialized with the values of this record.
     *
     * @return a new {@link Builder} initialized with the values of this record
     */
    public Builder copyBuilder() {
        // The copy starts from the same OneOf reference. The Builder setters replace that
        // reference rather than changing the object, so building from the copy leaves this
        // record's response as it was.
        return new Builder(response);
    }

    /**
     * Create a new {@link Builder} for creating instances of this record.
     *
     * @return a new {@link Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder of a {@link PublishStreamResponse} object.
     */
    public static final class Builder  {
        // Unfinished fields during building
        private OneOf<ResponseOneOfType> response;

        /**
         * Create a new {@link Builder} instance with the response unset.
         */
        public Builder() {
            // Starting from RESPONSE_UNSET lets build() succeed with nothing set, and it makes
            // DEFAULT's response the unset oneof.
            this.response = PublishStreamResponseProtoCodec.RESPONSE_UNSET;
        }

        /**
         * Create a new {@link Builder} instance for the specified object.
         *
         * @param response existing {@code PublishStreamResponse.response} field state to initialize Builder fields
         */
        public Builder(OneOf<ResponseOneOfType> response) {
            // There is no null check here; a null passed in is only caught when build() reaches
            // the record constructor.
            this.response = response;
        }
        /**
         * Build the specified object.
         *
         * @return a new {@link PublishStreamResponse} object
         */
        public PublishStreamResponse build() {
            return new PublishStreamResponse(response);
        }

        /**
         * Sets the {@code response} oneof to an {@code acknowledgement}.
         *
         * @param acknowledgement the acknowledgement value
         * @return this builder
         */
        public Builder acknowledgement(@Nullable Acknowledgement acknowledgement) {
            // Each setter replaces the whole oneof, so only the last one called before build()
            // takes effect. A null value is stored with kind ACKNOWLEDGEMENT, and then
            // hasAcknowledgement() returns true while acknowledgement() returns null.
            this.response = new OneOf<>(ResponseOneOfType.ACKNOWLEDGEMENT, acknowledgement);
            return this;
        }
        /**
         * Sets the {@code response} oneof to an {@code acknowledgement} built by the given builder.
         *
         * @param builder a factory that creates a new instance of {@link Acknowledgement.Builder}
         * @return this builder
         */
        public Builder acknowledgement(Acknowledgement.Builder builder) {
            // The nested builder is built immediately, so changes made to it afterwards do not
            // reach this response.
            this.response = new OneOf<>(ResponseOneOfType.ACKNOWLEDGEMENT, builder.build());
            return this;
        }

        /**
         * Sets the {@code response} oneof to an {@code end_stream}.
         *
         * @param endStream the end of stream value
         * @return this builder
         */
        public Builder endStream(@Nullable EndOfStream endStream) {
            // As with the other setters, this replaces whatever kind was set before; a null value
            // is kept under END_STREAM.
            this.response = new OneOf<>(ResponseOneOfType.END_STREAM, endStream);
            return this;
        }
        /**
         * Sets the {@code response} oneof to an {@code end_stream} built by the given builder.
         *
         * @param builder a factory that creates a new instance of {@link EndOfStream.Builder}
         * @return this builder
         */
        public Builder endStream(EndOfStream.Builder builder) {
            this.response = new OneOf<>(ResponseOneOfType.END_STREAM, builder.build());
            return this;
        }

        /**
         * Sets the {@code response} oneof to a {@code skip_block}.
         *
         * @param skipBlock the skip block value
         * @return this builder
         */
        public Builder skipBlock(@Nullable SkipBlock skipBlock) {
            // This replaces any earlier kind; a null value is kept under SKIP_BLOCK.
            this.response = new OneOf<>(ResponseOneOfType.SKIP_BLOCK, skipBlock);
            return this;
        }
        /**
         * Sets the {@code response} oneof to a {@code skip_block} built by the given builder.
         *
         * @param builder a factory that creates a new instance of {@link SkipBlock.Builder}
         * @return this builder
         */
        public Builder skipBlock(SkipBlock.Builder builder) {
            this.response = new OneOf<>(ResponseOneOfType.SKIP_BLOCK, builder.build());
            return this;
        }

        /**
         * Sets the {@code response} oneof to a {@code resend_block}.
         *
         * @param resendBlock the resend block value
         * @return this builder
         */
        public Builder resendBlock(@Nullable ResendBlock resendBlock) {
            // This replaces any earlier kind; a null value is kept under RESEND_BLOCK.
            this.response = new OneOf<>(ResponseOneOfType.RESEND_BLOCK, resendBlock);
            return this;
        }
        /**
         * Sets the {@code response} oneof to a {@code resend_block} built by the given builder.
         *
         * @param builder a factory that creates a new instance of {@link ResendBlock.Builder}
         * @return this builder
         */
        public Builder resendBlock(ResendBlock.Builder builder) {
            this.response = new OneOf<>(ResponseOneOfType.RESEND_BLOCK, builder.build());
            return this;
        }
    }

    /**
     * ResponseOneOfType defines an enum with the names of the fields in the oneof
     * structure to allow a program to identify which field of the oneof is
     * currently set. Every oneof in a PBJ record should have a corresponding
     * ResponseOneOfType constant defined that has an identical semantic meaning.
     *
     * Enum with metadata for oneof fields. These are used in Java only, to identify
     * which oneof field is set.
     */
    public enum ResponseOneOfType implements EnumWithProtoMetadata {
        /** An enpty content. */
        UNSET(-1,"UNSET"),
        /**
         * An acknowledgement that the block has been received by the server. A
         * server MUST not send an acknowledgement until it receives a CLOSE message
         * from the client for the block. An Acknowledgement may be a simple
         * acknowledgement that the block has been successfully received.
         */
        ACKNOWLEDGEMENT(1,"acknowledgement"),
        /**
         * Notice that the server has selected to close the bidirectional connection
         * gracefully. When it receives this response the client MUST stop sending
         * requests. If there is any response yet to be delivered the server will
         * close the stream after it delivers that response. After the client receives
         * this response and all other previously sent responses from the server the
         * client should close their side of the stream.
         */
        END_STREAM(2,"end_stream"),
        /**
         * A response message acknowledging a SkipBlock message.
         * If an implementation of the publish API does not support SkipBlock,
         * then that implementation cannot respond with `skip_block`.
         * If an implementation responds with `skip_block`, then it MUST
         * `SkipBlock` responses.
         */
        SKIP_BLOCK(3,"skip_block"),
        /**
         * A request message to resend a given block.
         * If an implementation of the consumer API (subscribeBlockStream) does not
         * support `resend_block` responses, then that implementation cannot respond
         * with `resend_block`.
         * If an implementation responds with `resend_block`, then it MUST
         * consumer `ResendBlock` requests.
         */
        RESEND_BLOCK(4,"resend_block")
        ;
        /**
         * protoOrdinal is the protobuf field number of the oneof member. UNSET uses -1, which no
         * field number can take, because field numbers start at 1.
         */
        private final int protoOrdinal;
        private final String protoName;
        ResponseOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }
        @Override
        public int protoOrdinal() { return protoOrdinal; }
        /** {@inheritDoc} */
        @Override
        public String protoName() { return protoName;}
        /**
            * Get the ResponseOneOfType based on the protobuf field ordinal
            *
            * @return the ResponseOneOfType based on the ordinal
            * @param ordinal the ordinal to get corresponding ResponseOneOfType value
            * @throws IllegalArgumentException if ordinal is not assigned to a field
            * of this oneof
            */
        public static ResponseOneOfType fromProtobufOrdinal(int ordinal) {
            // Maps field numbers 1 to 4 back to kinds. UNSET cannot be reached from here: -1, 0 or
            // any other number throws.
            return switch (ordinal) {
                case 1 -> ACKNOWLEDGEMENT;
                case 2 -> END_STREAM;
                case 3 -> SKIP_BLOCK;
                case 4 -> RESEND_BLOCK;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            };
        }

        /**
         * Get the ResponseOneOfType based on the json representation
         *
         * @return the ResponseOneOfType based on the json value
         * @param name the name to get corresponding ResponseOneOfType value
         * @throws IllegalArgumentException if name does not represent a field of this oneof
         */
        public static ResponseOneOfType fromString(final String name) {
            // Accepts both the proto field name and the Java constant name. "UNSET" or any other
            // name throws IllegalArgumentException. A null name throws NullPointerException, as a
            // switch on a null String does.
            return switch (name) {
                case "acknowledgement","ACKNOWLEDGEMENT" -> ACKNOWLEDGEMENT;
                case "end_stream","END_STREAM" -> END_STREAM;
                case "skip_block","SKIP_BLOCK" -> SKIP_BLOCK;
                case "resend_block","RESEND_BLOCK" -> RESEND_BLOCK;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

    }


    /**
     * Acknowledgement of a block, wrapping a {@link BlockAcknowledgement}.
     */
    public static final class Acknowledgement {
        /** Use this codec to serialize instances of this class to/from proto formatted bytes */
        public static final Codec<Acknowledgement> PROTOBUF = new PublishStreamResponseProtoCodec.AcknowledgementProtoCodec();
        /** Use this codec to serialize instances of this class to/from JSON formatted bytes */
        public static final JsonCodec<Acknowledgement> JSON = new PublishStreamResponseJsonCodec.AcknowledgementJsonCodec();
        /** A convenience constant for the default value for this model object. */
        public static final Acknowledgement DEFAULT =
                Acknowledgement.newBuilder().build();

        // Member Variables
        /** A "simple" block acknowledgement. */
        private final @Nullable BlockAcknowledgement blockAck;

        // Cache of the hash code for this record
        
        private int $hashCode = -1;
        // Cache of the protobuf encoded size of this record
        private int $protobufEncodedSize = -1;

        /**
         * Create a new instance of this record
         *
         * @param blockAck A "simple" block acknowledgement.
         */
        public Acknowledgement (@Nullable BlockAcknowledgement blockAck) {
            // blockAck is stored as given, null included.
            this.blockAck = blockAck;
        }

        /**
         * A "simple" block acknowledgement.
         * Possibly null.
         */
        public @Nullable BlockAcknowledgement blockAck() {
            return blockAck;
        }

        /**
         * Gets the protobuf encoded size of this object. This size is cached the first time this method is invoked
         * so that future invocations are more performant.
         *
         * @return positive integer for the size in bytes required to represent this in protobuf binary
         */
        public int protobufSize() {
            // Cached in the same way as the outer size; blockAck is final, so the stored size
            // stays valid.
            if ($protobufEncodedSize == -1) {
                int _size = 0;
                _size += ProtoWriterTools.sizeOfMessage(PublishStreamResponseSchema.AcknowledgementSchema.BLOCK_ACK, blockAck, BlockAcknowledgement.PROTOBUF);
                $protobufEncodedSize = _size;
            }
            return $protobufEncodedSize;
        }

        /**
         * Generates a hash code for this object. The result is cached for improved performance of
         * future computations.
         *
         * @return an integer hash value for this object.
         */
        
        @Override
        public int hashCode() {
            if ($hashCode == -1) {
                int result = 1;
                // DEFAULT.blockAck is null, so any non-null blockAck adds to the hash and a
                // missing one adds nothing.
                if (blockAck != null && !blockAck.equals(DEFAULT.blockAck)) result = 31 * result + blockAck.hashCode();
                long hashCode = result;
                // Stir the bits of the result.
                hashCode += hashCode << 30;
                hashCode ^= hashCode >>> 27;
                hashCode += hashCode << 16;
                hashCode ^= hashCode >>> 20;
                hashCode += hashCode << 5;
                hashCode ^= hashCode >>> 18;
                hashCode += hashCode << 10;
                hashCode ^= hashCode >>> 24;
                hashCode += hashCode << 30;
                $hashCode = (int) hashCode;
            }
            return $hashCode;
        }

        /**
         * Compares this object for equality with the specified object. If {@code that} object is null or not an
         * instance of <b>this type</b> then {@code false} is returned. If {@code this} and {@code that} refer to
         * the same object, or if all fields in both objects are equal, then {@code true} is returned. Otherwise,
         * {@code false} is returned.
         *
         * @param that The object to compare to "this". If "that" is null, or not an object of <b>this type</b> then
         * {@code false} is returned.
         * @return {@code true} if "that" is <b>this object</b>; false otherwise.
         */
        
        @Override
        public boolean equals(
                
                Object that) {
            if (that == null || this.getClass() != that.getClass()) {
                return false;
            } else {
                Acknowledgement thatObj = (Acknowledgement) that;
                if (this.blockAck == null && thatObj.blockAck != null) return false ;
                else if (this.blockAck != null && !this.blockAck.equals(thatObj.blockAck)) return false ;
                return true;
            }
        }

        /**
         * Converts this object to a useful string. The returned result will contain the object type name, and all
         * field names and values.
         *
         * @return The human-readable string.
         */
        
        @Override
        public String toString() {
            return "Acknowledgement["
                + "blockAck=" + blockAck + ']';
        }

        /**
         * Check the {@code blockAck} field to see if it is set (non-optional fields always are).
         *
         * @return true when {@code Acknowledgement} message has a {@code blockAck}, otherwise false.
         */
        public boolean hasBlockAck() {
            // Presence here depends only on blockAck being non-null.
            return blockAck != null;
        }
        /**
         * Returns a non-null (possibly default) value from the
         * {@code blockAck} field.
         *
         * @param defaultValue an alternate value to return if the original value
         * is unset or null. This alternate value may also be unset or null,
         * but the returned default value will be valid (not null).
         * @return a valid {@link BlockAcknowledgement} object.
         */
        public @NonNull BlockAcknowledgement blockAckOrElse(@NonNull BlockAcknowledgement defaultValue) {
            return hasBlockAck() ? blockAck : defaultValue;
        }

        /**
         * Returns a non-null (possibly default) value from the
         * {@code blockAck} field, or throws a NullPointerException
         * when the field contained a null value.
         *
         * @return a non-null instance of {@link BlockAcknowledgement}
         * @throws NullPointerException if the field is unset or contains null
         */
        public @NonNull BlockAcknowledgement blockAckOrThrow() {
            // Throws whenever blockAck is null, which is also the state of DEFAULT.
            return Objects.requireNonNull(blockAck, "Field blockAck is null");
        }
        /**
         * An If service method used to lambda one of the fields in
         * the {@link Acknowledgement} object
         * when the {@code blockAck} field is not null.
         *
         * @param ifPresent is lambda that accepts the not-null value
         */
        public void ifBlockAck(@NonNull Consumer<BlockAcknowledgement> ifPresent) {
            if (hasBlockAck()) {
                // The consumer runs only when blockAck is non-null; otherwise nothing happens.
                ifPresent.accept(blockAck);
            }
        }

        /**
         * Create a {@link Builder} initialized with the values of this record.
         *
         * @return a new {@link Builder} initialized with the values of this record
         */
        public Builder copyBuilder() { return new Builder(blockAck); }

        /**
         * Create a new {@link Builder} for creating instances of this record.
         *
         * @return a new {@link Builder}
         */
        public static Builder newBuilder() { return new Builder(); }

        /**
         * A builder of an {@link Acknowledgement} object.
         */
        public static final class Builder  {
            // Unfinished fields during building
            @Nullable private BlockAcknowledgement blockAck;

            /**
             * Create a new {@link Builder} instance for the specified object.
             */
            public Builder() {
                // Starting at null makes DEFAULT an Acknowledgement with no blockAck.
                this.blockAck = null;
            }

            /**
             * Create a new {@link Builder} instance for the specified object.
             *
             * @param blockAck existing {@code Acknowledgement.blockAck} field state to initialize Builder fields
             */
            public Builder(@Nullable BlockAcknowledgement blockAck) {
                this.blockAck = blockAck;
            }
            /**
             * Build the specified object.
             *
             * @return a new {@link Acknowledgement} object
             */
            public Acknowledgement build() {
                return new Acknowledgement(blockAck);
            }

            /**
             * This method sets the value of the {@code Acknowledgement.blockAck} field
             * <p>A "simple" block acknowledgement.</p>
             *
             * @param blockAck the value for the {@Acknowledgement#blockAck()} field
             * @return this builder
             */
            public Builder blockAck(@Nullable BlockAcknowledgement blockAck) {
                // Null is accepted and clears blockAck.
                this.blockAck = blockAck;
                return this;
            }
            /**
             * Creates and sets the value for the {@code Acknowledgement.blockAck} field
             *
             * @param builder a factory that creates a new instance of
             *          {@link BlockAcknowledgement.Builder}
             */
            public Builder blockAck(
                    BlockAcknowledgement.Builder builder ) {
                // The nested builder is built immediately, so later changes to it are not seen
                // here.
                this.blockAck = builder.build();
                return this;
            }
        }
    }

    /**
     * Block Acknowledgement.
     */
    public static final class BlockAcknowledgement {
        /** Use this codec to serialize instances of this class to/from proto formatted bytes */
        public static final Codec<BlockAcknowledgement> PROTOBUF = new PublishStreamResponseProtoCodec.BlockAcknowledgementProtoCodec();
        /** Use this codec to serialize instances of this class to/from JSON formatted bytes */
        public static final JsonCodec<BlockAcknowledgement> JSON = new PublishStreamResponseJsonCodec.BlockAcknowledgementJsonCodec();
        /** A convenience constant for the default value for this model object. */
        public static final BlockAcknowledgement DEFAULT =
                BlockAcknowledgement.newBuilder().build();

        // Member Variables
        /** The block that the server received. */
        private final long blockNumber;
        
        /** The end-of-block state hash for the block. */
        @NonNull private final Bytes blockRootHash;
        /**
         * Whether the block is already in the consensus node redundant storage.
         * If true, then the producer should stop sending this block.
         */
        private final boolean blockAlreadyExists;

        // Cache of the hash code for this record
        
        private int $hashCode = -1;
        // Cache of the protobuf encoded size of this record
        private int $protobufEncodedSize = -1;

        /**
         * Create a new instance of this record
         *
         * @param blockNumber The block that the server received.
         * @param blockRootHash The end-of-block state hash for the block.
         * @param blockAlreadyExists Whether the block is already in the consensus node redundant storage.
         */
        public BlockAcknowledgement (long blockNumber, @NonNull Bytes blockRootHash, boolean blockAlreadyExists) {
            this.blockNumber = blockNumber;
            // A null hash is stored as Bytes.EMPTY, so blockRootHash() never returns null. A
            // record built with null equals one built with an empty hash.
            this.blockRootHash = blockRootHash != null ? blockRootHash : Bytes.EMPTY;
            this.blockAlreadyExists = blockAlreadyExists;
        }

        /**
         * The block that the server received.
         */
        public long blockNumber() {
            return blockNumber;
        }

        /**
         * The end-of-block state hash for the block.
         */
        public @NonNull Bytes blockRootHash() {
            return blockRootHash;
        }

        /**
         * Whether the block is already in the consensus node redundant storage.
         * If true, then the producer should stop sending this block.
         */
        public boolean blockAlreadyExists() {
            return blockAlreadyExists;
        }

        /**
         * Gets the protobuf encoded size of this object. This size is cached the first time this method is invoked
         * so that future invocations are more performant.
         *
         * @return positive integer for the size in bytes required to represent this in protobuf binary
         */
        public int protobufSize() {
            if ($protobufEncodedSize == -1) {
                int _size = 0;
                _size += ProtoWriterTools.sizeOfLong(BlockAcknowledgementSchema.BLOCK_NUMBER, blockNumber, true);
                _size += ProtoWriterTools.sizeOfBytes(BlockAcknowledgementSchema.BLOCK_ROOT_HASH, blockRootHash, true);
                _size += ProtoWriterTools.sizeOfBoolean(BlockAcknowledgementSchema.BLOCK_ALREADY_EXISTS, blockAlreadyExists, true);
                $protobufEncodedSize = _size;
            }
            return $protobufEncodedSize;
        }

        /**
         * Generates a hash code for this object. The result is cached for improved performance of
         * future computations.
         *
         * @return an integer hash value for this object.
         */
        
        @Override
        public int hashCode() {
            if ($hashCode == -1) {
                int result = 1;
                // A block number of 0, the default, adds nothing; the same skip applies to a false
                // blockAlreadyExists below.
                if (blockNumber != DEFAULT.blockNumber) result = 31 * result + Long.hashCode(blockNumber);
                // The constructor replaces null with Bytes.EMPTY and DEFAULT holds Bytes.EMPTY, so
                // an empty root hash adds nothing to the hash.
                if (blockRootHash != null && !blockRootHash.equals(DEFAULT.blockRootHash)) result = 31 * result + blockRootHash.hashCode();
                if (blockAlreadyExists != DEFAULT.blockAlreadyExists) result = 31 * result + Boolean.hashCode(blockAlreadyExists);
                long hashCode = result;
                // Stir the bits of the result.
                hashCode += hashCode << 30;
                hashCode ^= hashCode >>> 27;
                hashCode += hashCode << 16;
                hashCode ^= hashCode >>> 20;
                hashCode += hashCode << 5;
                hashCode ^= hashCode >>> 18;
                hashCode += hashCode << 10;
                hashCode ^= hashCode >>> 24;
                hashCode += hashCode << 30;
                $hashCode = (int) hashCode;
            }
            return $hashCode;
        }

        /**
         * Compares this object for equality with the specified object. If {@code that} object is null or not an
         * instance of <b>this type</b> then {@code false} is returned. If {@code this} and {@code that} refer to
         * the same object, or if all fields in both objects are equal, then {@code true} is returned. Otherwise,
         * {@code false} is returned.
         *
         * @param that The object to compare to "this". If "that" is null, or not an object of <b>this type</b> then
         * {@code false} is returned.
         * @return {@code true} if "that" is <b>this object</b>; false otherwise.
         */
        
        @Override
        public boolean equals(
                
                Object that) {
            if (that == null || this.getClass() != that.getClass()) {
                return false;
            } else {
                BlockAcknowledgement thatObj = (BlockAcknowledgement) that;
                // All three fields must match; the cached size and hash are not compared.
                if (blockNumber != (thatObj.blockNumber)) return false ;
                if (this.blockRootHash == null && thatObj.blockRootHash != null) return false ;
                else if (this.blockRootHash != null && !this.blockRootHash.equals(thatObj.blockRootHash)) return false ;
                if (blockAlreadyExists != (thatObj.blockAlreadyExists)) return false ;
                return true;
            }
        }

        /**
         * Converts this object to a useful string. The returned result will contain the object type name, and all
         * field names and values.
         *
         * @return The human-readable string.
         */
        
        @Override
        public String toString() {
            return "BlockAcknowledgement["
                + "blockNumber=" + blockNumber + ", "
                + "blockRootHash=" + blockRootHash + ", "
                + "blockAlreadyExists=" + blockAlreadyExists + ']';
        }

        /**
         * Create a {@link Builder} initialized with the values of this record.
         *
         * @return a new {@link Builder} initialized with the values of this record
         */
        public Builder copyBuilder() { return new Builder(blockNumber, blockRootHash, blockAlreadyExists); }

        /**
         * Create a new {@link Builder} for creating instances of this record.
         *
         * @return a new {@link Builder}
         */
        public static Builder newBuilder() { return new Builder(); }

        /**
         * A builder of a {@link BlockAcknowledgement} object.
         */
        public static final class Builder  {
            // Unfinished fields during building
            private long blockNumber;
            @NonNull private Bytes blockRootHash;
            private boolean blockAlreadyExists;

            /**
             * Create a new {@link Builder} instance for the specified object.
             */
            public Builder() {
                // These starting values are the protobuf defaults (0, empty bytes, false), and
                // they are what DEFAULT holds.
                this.blockNumber = 0L;
                this.blockRootHash = Bytes.EMPTY;
                this.blockAlreadyExists = false;
            }

            /**
             * Create a new {@link Builder} instance for the specified object.
             *
             * @param blockNumber existing {@code BlockAcknowledgement.blockNumber} field state to initialize Builder fields
             * @param blockRootHash existing {@code BlockAcknowledgement.blockRootHash} field state to initialize Builder fields
             * @param blockAlreadyExists existing {@code BlockAcknowledgement.blockAlreadyExists} field state to initialize Builder fields
             */
            public Builder(long blockNumber, @NonNull Bytes blockRootHash, boolean blockAlreadyExists) {
                this.blockNumber = blockNumber;
                // Same null-to-empty rule as the record constructor, so the Builder never holds a
                // null hash.
                this.blockRootHash = blockRootHash != null ? blockRootHash : Bytes.EMPTY;
                this.blockAlreadyExists = blockAlreadyExists;
            }
            /**
             * Build the specified object.
             *
             * @return a new {@link BlockAcknowledgement} object
             */
            public BlockAcknowledgement build() {
                return new BlockAcknowledgement(blockNumber, blockRootHash, blockAlreadyExists);
            }

            /**
             * This method sets the value of the {@code BlockAcknowledgement.blockNumber} field
             * <p>The block that the server received.</p>
             *
             * @param blockNumber the value for the {@BlockAcknowledgement#blockNumber()} field
             * @return this builder
             */
            public Builder blockNumber(final long blockNumber) {
                this.blockNumber = blockNumber;
                return this;
            }
            /**
             * This method sets the value of the {@code BlockAcknowledgement.blockRootHash} field
             * <p>The end-of-block state hash for the block.</p>
             *
             * @param blockRootHash the value for the {@BlockAcknowledgement#blockRootHash()} field
             * @return this builder
             */
            public Builder blockRootHash(@NonNull final Bytes blockRootHash) {
                // Passing null resets the hash to Bytes.EMPTY instead of failing.
                this.blockRootHash = blockRootHash != null ? blockRootHash : Bytes.EMPTY;
                return this;
            }
            /**
             * This method sets the value of the {@code BlockAcknowledgement.blockAlreadyExists} field
             * <p>Whether the block is already in the consensus node redundant storage.
             * If true, then the producer should stop sending this block.</p>
             *
             * @param blockAlreadyExists the value for the {@BlockAcknowledgement#blockAlreadyExists()} field
             * @return this builder
             */
            public Builder blockAlreadyExists(final boolean blockAlreadyExists) {
                this.blockAlreadyExists = blockAlreadyExists;
                return this;
            }
        }
    }

    /**
     * A message naming a block to skip.
     */
    public static final class SkipBlock {
        /** Use this codec to serialize instances of this class to/from proto formatted bytes */
        public static final Codec<SkipBlock> PROTOBUF = new PublishStreamResponseProtoCodec.SkipBlockProtoCodec();
        /** Use this codec to serialize instances of this class to/from JSON formatted bytes */
        public static final JsonCodec<SkipBlock> JSON = new PublishStreamResponseJsonCodec.SkipBlockJsonCodec();
        /** A convenience constant for the default value for this model object. */
        public static final SkipBlock DEFAULT =
                SkipBlock.newBuilder().build();

        // Member Variables
        /**
         * The block to skip.
         * This does not have to be a block that the producer has
         * beginBlock'd, or one in which events have previously been sent,
         * but any preceding blocks must have been completed to skip this one.
         */
        private final long blockNumber;

        // Cache of the hash code for this record
        
        private int $hashCode = -1;
        // Cache of the protobuf encoded size of this record
        private int $protobufEncodedSize = -1;

        /**
         * Create a new instance of this record
         *
         * @param blockNumber The block to skip.
         */
        public SkipBlock (long blockNumber) {
            // Any long is accepted. 0 is also the default, so SkipBlock(0) equals
            // SkipBlock.DEFAULT.
            this.blockNumber = blockNumber;
        }

        /**
         * The block to skip.
         * This does not have to be a block that the producer has
         * beginBlock'd, or one in which events have previously been sent,
         * but any preceding blocks must have been completed to skip this one.
         */
        public long blockNumber() {
            return blockNumber;
        }

        /**
         * Gets the protobuf encoded size of this object. This size is cached the first time this method is invoked
         * so that future invocations are more performant.
         *
         * @return positive integer for the size in bytes required to represent this in protobuf binary
         */
        public int protobufSize() {
            if ($protobufEncodedSize == -1) {
                int _size = 0;
                _size += ProtoWriterTools.sizeOfLong(PublishStreamResponseSchema.SkipBlockSchema.BLOCK_NUMBER, blockNumber, true);
                $protobufEncodedSize = _size;
            }
            return $protobufEncodedSize;
        }

        /**
         * Generates a hash code for this object. The result is cached for improved performance of
         * future computations.
         *
         * @return an integer hash value for this object.
         */
        
        @Override
        public int hashCode() {
            if ($hashCode == -1) {
                int result = 1;
                // For example, SkipBlock(0) skips this line and hashes from result = 1, exactly
                // like DEFAULT.
                if (blockNumber != DEFAULT.blockNumber) result = 31 * result + Long.hashCode(blockNumber);
                long hashCode = result;
                // Stir the bits of the result.
                hashCode += hashCode << 30;
                hashCode ^= hashCode >>> 27;
                hashCode += hashCode << 16;
                hashCode ^= hashCode >>> 20;
                hashCode += hashCode << 5;
                hashCode ^= hashCode >>> 18;
                hashCode += hashCode << 10;
                hashCode ^= hashCode >>> 24;
                hashCode += hashCode << 30;
                $hashCode = (int) hashCode;
            }
            return $hashCode;
        }

        /**
         * Compares this object for equality with the specified object. If {@code that} object is null or not an
         * instance of <b>this type</b> then {@code false} is returned. If {@code this} and {@code that} refer to
         * the same object, or if all fields in both objects are equal, then {@code true} is returned. Otherwise,
         * {@code false} is returned.
         *
         * @param that The object to compare to "this". If "that" is null, or not an object of <b>this type</b> then
         * {@code false} is returned.
         * @return {@code true} if "that" is <b>this object</b>; false otherwise.
         */
        
        @Override
        public boolean equals(
                
                Object that) {
            if (that == null || this.getClass() != that.getClass()) {
                return false;
            } else {
                SkipBlock thatObj = (SkipBlock) that;
                if (blockNumber != (thatObj.blockNumber)) return false ;
                return true;
            }
        }

        /**
         * Converts this object to a useful string. The returned result will contain the object type name, and all
         * field names and values.
         *
         * @return The human-readable string.
         */
        
        @Override
        public String toString() {
            return "SkipBlock["
                + "blockNumber=" + blockNumber + ']';
        }

        /**
         * Create a {@link Builder} initialized with the values of this record.
         *
         * @return a new {@link Builder} initialized with the values of this record
         */
        public Builder copyBuilder() { return new Builder(blockNumber); }

        /**
         * Create a new {@link Builder} for creating instances of this record.
         *
         * @return a new {@link Builder}
         */
        public static Builder newBuilder() { return new Builder(); }

        /**
         * A builder of a {@link SkipBlock} object.
         */
        public static final class Builder  {
            // Unfinished fields during building
            private long blockNumber;

            /**
             * Create a new {@link Builder} instance for the specified object.
             */
            public Builder() {
                this.blockNumber = 0L;
            }

            /**
             * Create a new {@link Builder} instance for the specified object.
             *
             * @param blockNumber existing {@code SkipBlock.blockNumber} field state to initialize Builder fields
             */
            public Builder(long blockNumber) {
                this.blockNumber = blockNumber;
            }
            /**
             * Build the specified object.
             *
             * @return a new {@link SkipBlock} object
             */
            public SkipBlock build() {
                return new SkipBlock(blockNumber);
            }

            /**
             * This method sets the value of the {@code SkipBlock.blockNumber} field
             * <p>The block to skip.
             * This does not have to be a block that the producer has
             * beginBlock'd, or one in which events have previously been sent,
             * but any preceding blocks must have been completed to skip this one.</p>
             *
             * @param blockNumber the value for the {@SkipBlock#blockNumber()} field
             * @return this builder
             */
            public Builder blockNumber(final long blockNumber) {
                this.blockNumber = blockNumber;
                return this;
            }
        }
    }

    /**
     * A request naming one block number to be sent again. It holds nothing else, and two instances
     * are equal exactly when their block numbers match.
     */
    public static final class ResendBlock {
        /** Use this codec to serialize instances of this class to/from proto formatted bytes */
        public static final Codec<ResendBlock> PROTOBUF = new PublishStreamResponseProtoCodec.ResendBlockProtoCodec();
        /** Use this codec to serialize instances of this class to/from JSON formatted bytes */
        public static final JsonCodec<ResendBlock> JSON = new PublishStreamResponseJsonCodec.ResendBlockJsonCodec();
        /** A convenience constant for the default value for this model object. */
        public static final ResendBlock DEFAULT =
                ResendBlock.newBuilder().build();

        // Member Variables
        /**
         * The block to resend from Block Node -> Consensus Node.
         * This does not have to be a block that has been previously published,
         * but any preceding blocks must have been completed to request this one.
         */
        private final long blockNumber;

        // Cache of the hash code for this record
        
        private int $hashCode = -1;
        // Cache of the protobuf encoded size of this record
        private int $protobufEncodedSize = -1;

        /**
         * Create a new instance of this record
         *
         * @param blockNumber The block to resend from Block Node -> Consensus Node.
         */
        public ResendBlock (long blockNumber) {
            // There is no range check; any long, including 0 or a negative number, is stored.
            this.blockNumber = blockNumber;
        }

        /**
         * The block to resend from Block Node -> Consensus Node.
         * This does not have to be a block that has been previously published,
         * but any preceding blocks must have been completed to request this one.
         */
        public long blockNumber() {
            return blockNumber;
        }

        /**
         * Gets the protobuf encoded size of this object. This size is cached the first time this method is invoked
         * so that future invocations are more performant.
         *
         * @return positive integer for the size in bytes required to represent this in protobuf binary
         */
        public int protobufSize() {
            if ($protobufEncodedSize == -1) {
                int _size = 0;
                _size += ProtoWriterTools.sizeOfLong(PublishStreamResponseSchema.ResendBlockSchema.BLOCK_NUMBER, blockNumber, true);
                $protobufEncodedSize = _size;
            }
            return $protobufEncodedSize;
        }

        /**
         * Generates a hash code for this object. The result is cached for improved performance of
         * future computations.
         *
         * @return an integer hash value for this object.
         */
        
        @Override
        public int hashCode() {
            if ($hashCode == -1) {
                int result = 1;
                // As in SkipBlock, a block number of 0 leaves result at 1, so ResendBlock(0)
                // hashes like DEFAULT.
                if (blockNumber != DEFAULT.blockNumber) result = 31 * result + Long.hashCode(blockNumber);
                long hashCode = result;
                // Stir the bits of the result.
                hashCode += hashCode << 30;
                hashCode ^= hashCode >>> 27;
                hashCode += hashCode << 16;
                hashCode ^= hashCode >>> 20;
                hashCode += hashCode << 5;
                hashCode ^= hashCode >>> 18;
                hashCode += hashCode << 10;
                hashCode ^= hashCode >>> 24;
                hashCode += hashCode << 30;
                $hashCode = (int) hashCode;
            }
            return $hashCode;
        }

        /**
         * Compares this object for equality with the specified object. If {@code that} object is null or not an
         * instance of <b>this type</b> then {@code false} is returned. If {@code this} and {@code that} refer to
         * the same object, or if all fields in both objects are equal, then {@code true} is returned. Otherwise,
         * {@code false} is returned.
         *
         * @param that The object to compare to "this". If "that" is null, or not an object of <b>this type</b> then
         * {@code false} is returned.
         * @return {@code true} if "that" is <b>this object</b>; false otherwise.
         */
        
        @Override
        public boolean equals(
                
                Object that) {
            if (that == null || this.getClass() != that.getClass()) {
                return false;
            } else {
                ResendBlock thatObj = (ResendBlock) that;
                if (blockNumber != (thatObj.blockNumber)) return false ;
                return true;
            }
        }

        /**
         * Converts this object to a useful string. The returned result will contain the object type name, and all
         * field names and values.
         *
         * @return The human-readable string.
         */
        
        @Override
        public String toString() {
            return "ResendBlock["
                + "blockNumber=" + blockNumber + ']';
        }

        /**
         * Create a {@link Builder} initialized with the values of this record.
         *
         * @return a new {@link Builder} initialized with the values of this record
         */
        public Builder copyBuilder() { return new Builder(blockNumber); }

        /**
         * Create a new {@link Builder} for creating instances of this record.
         *
         * @return a new {@link Builder}
         */
        public static Builder newBuilder() { return new Builder(); }

        /**
         * A builder of a {@link ResendBlock} object.
         */
        public static final class Builder  {
            // Unfinished fields during building
            private long blockNumber;

            /**
             * Create a new {@link Builder} instance for the specified object.
             */
            public Builder() {
                this.blockNumber = 0L;
            }

            /**
             * Create a new {@link Builder} instance for the specified object.
             *
             * @param blockNumber existing {@code ResendBlock.blockNumber} field state to initialize Builder fields
             */
            public Builder(long blockNumber) {
                this.blockNumber = blockNumber;
            }
            /**
             * Build the specified object.
             *
             * @return a new {@link ResendBlock} object
             */
            public ResendBlock build() {
                return new ResendBlock(blockNumber);
            }

            /**
             * This method sets the value of the {@code ResendBlock.blockNumber} field
             * <p>The block to resend from Block Node -> Consensus Node.
             * This does not have to be a block that has been previously published,
             * but any preceding blocks must have been completed to request this one.</p>
             *
             * @param blockNumber the value for the {@ResendBlock#blockNumber()} field
             * @return this builder
             */
            public Builder blockNumber(final long blockNumber) {
                this.blockNumber = blockNumber;
                return this;
            }
        }
    }

    /**
     * Notice that the stream is ending, with a status and a block number.
     */
    public static final class EndOfStream {
        /** Use this codec to serialize instances of this class to/from proto formatted bytes */
        public static final Codec<EndOfStream> PROTOBUF = new PublishStreamResponseProtoCodec.EndOfStreamProtoCodec();
        /** Use this codec to serialize instances of this class to/from JSON formatted bytes */
        public static final JsonCodec<EndOfStream> JSON = new PublishStreamResponseJsonCodec.EndOfStreamJsonCodec();
        /** A convenience constant for the default value for this model object. */
        public static final EndOfStream DEFAULT =
                EndOfStream.newBuilder().build();

        // Member Variables
        /** Result for the BlockStream. */
        private final PublishStreamResponseCode status;
        /**
         * If known, the highest block number to have been succesfully received
         * on this stream. This is the _previous_ block from the block
         * that elicited the end-of-stream response.<br/>
         * For end-of-stream `status` values that indicate a bad block,
         * or a bad block sequence from the Consensus Node this value
         * MUST be set. In all other cases this SHOULD be set.<br/>
         * Per-block acknowledgment of success is separately provided, but
         * this field ensures Block Node and Consensus Node can agree on
         * exactly which blocks are to be sent on a new stream.<br/>
         * When a stream is opened, the Consensus Node MUST begin from block
         * `last_known_block_number + 1` and subsequent values unless _both_
         * ends of the stream have agreed to begin elsewhere.<br/>
         * Large gaps in published blocks are permitted and, if this value
         * is lower than the range last agreed upon, it either represents
         * additional overlapping data or a rollback to an earlier ground state
         * (re-start). Neither peer is required to fill the gap, but the
         * Consensus Node SHOULD begin sending from `last_known_block_number +
         * 1` or a prior block for which end-of-block has already been sent,
         * if known.<br/>
         * If this value is unset, 0, or otherwise not sensible relative to the
         * desired or known steam state, the full block stream should be sent,
         * beginning with the genesis block unless some other state is agreed to
         * _before_ opening the stream.
         */
        private final long blockNumber;

        // Cache of the hash code for this record
        
        private int $hashCode = -1;
        // Cache of the protobuf encoded size of this record
        private int $protobufEncodedSize = -1;

        /**
         * Create a new instance of this record
         *
         * @param status Result for the BlockStream.
         * @param blockNumber If known, the highest block number to have been succesfully received
         * on this stream. This is the _previous_ block from the block
         * that elicited the end-of-stream response.<br/>
         * For end-of-stream `status` values that indicate a bad block,
         * or a bad block sequence from the Consensus Node this value
         * MUST be set. In all other cases this SHOULD be set.<br/>
         * Per-block acknowledgment of success is separately provided, but
         * this field ensures Block Node and Consensus Node can agree on
         * exactly which blocks are to be sent on a new stream.<br/>
         * When a stream is opened, the Consensus Node MUST begin from block
         * `last_known_block_number + 1` and subsequent values unless _both_
         * ends of the stream have agreed to begin elsewhere.<br/>
         * Large gaps in published blocks are permitted and, if this value
         * is lower than the range last agreed upon, it either represents
         * additional overlapping data or a rollback to an earlier ground state
         * (re-start). Neither peer is required to fill the gap, but the
         * Consensus Node SHOULD begin sending from `last_known_block_number +
         * 1` or a prior block for which end-of-block has already been sent,
         * if known.<br/>
         * If this value is unset, 0, or otherwise not sensible relative to the
         * desired or known steam state, the full block stream should be sent,
         * beginning with the genesis block unless some other state is agreed to
         * _before_ opening the stream.
         */
        public EndOfStream (PublishStreamResponseCode status, long blockNumber) {
            // status is stored as given, null included. equals treats a null status as different
            // from any non-null one, while hashCode leaves null out just as it does the default
            // status.
            this.status = status;
            // There is no range check; any long, including 0 or a negative number, is stored.
            this.blockNumber = blockNumber;
        }

        /**
         * Result for the BlockStream.
         */
        public PublishStreamResponseCode status() {
            return status;
        }

        /**
         * If known, the highest block number to have been succesfully received
         * on this stream. This is the _previous_ block from the block
         * that elicited the end-of-stream response.<br/>
         * For end-of-stream `status` values that indicate a bad block,
         * or a bad block sequence from the Consensus Node this value
         * MUST be set. In all other cases this SHOULD be set.<br/>
         * Per-block acknowledgment of success is separately provided, but
         * this field ensures Block Node and Consensus Node can agree on
         * exactly which blocks are to be sent on a new stream.<br/>
         * When a stream is opened, the Consensus Node MUST begin from block
         * `last_known_block_number + 1` and subsequent values unless _both_
         * ends of the stream have agreed to begin elsewhere.<br/>
         * Large gaps in published blocks are permitted and, if this value
         * is lower than the range last agreed upon, it either represents
         * additional overlapping data or a rollback to an earlier ground state
         * (re-start). Neither peer is required to fill the gap, but the
         * Consensus Node SHOULD begin sending from `last_known_block_number +
         * 1` or a prior block for which end-of-block has already been sent,
         * if known.<br/>
         * If this value is unset, 0, or otherwise not sensible relative to the
         * desired or known steam state, the full block stream should be sent,
         * beginning with the genesis block unless some other state is agreed to
         * _before_ opening the stream.
         */
        public long blockNumber() {
            return blockNumber;
        }

        /**
         * Gets the protobuf encoded size of this object. This size is cached the first time this method is invoked
         * so that future invocations are more performant.
         *
         * @return positive integer for the size in bytes required to represent this in protobuf binary
         */
        public int protobufSize() {
            // The status and the block number are final, so the cached size stays valid once
            // computed.
            if ($protobufEncodedSize == -1) {
                int _size = 0;
                _size += ProtoWriterTools.sizeOfEnum(EndOfStreamSchema.STATUS, status);
                _size += ProtoWriterTools.sizeOfLong(EndOfStreamSchema.BLOCK_NUMBER, blockNumber, true);
                $protobufEncodedSize = _size;
            }
            return $protobufEncodedSize;
        }

        /**
         * Generates a hash code for this object. The result is cached for improved performance of
         * future computations.
         *
         * @return an integer hash value for this object.
         */
        
        @Override
        public int hashCode() {
            if ($hashCode == -1) {
                int result = 1;
                // The status is hashed by its protobuf ordinal, not by the enum constant's own
                // hashCode. That hashCode is the identity hash and changes from run to run, so
                // using the ordinal keeps the result the same in every process. A null status, or
                // one equal to DEFAULT's status, adds nothing.
                if (status != null && !status.equals(DEFAULT.status)) result = 31 * result + Integer.hashCode(status.protoOrdinal());
                if (blockNumber != DEFAULT.blockNumber) result = 31 * result + Long.hashCode(blockNumber);
                long hashCode = result;
                // Stir the bits of the result.
                hashCode += hashCode << 30;
                hashCode ^= hashCode >>> 27;
                hashCode += hashCode << 16;
                hashCode ^= hashCode >>> 20;
                hashCode += hashCode << 5;
                hashCode ^= hashCode >>> 18;
                hashCode += hashCode << 10;
                hashCode ^= hashCode >>> 24;
                hashCode += hashCode << 30;
                $hashCode = (int) hashCode;
            }
            return $hashCode;
        }

        /**
         * Compares this object for equality with the specified object. If {@code that} object is null or not an
         * instance of <b>this type</b> then {@code false} is returned. If {@code this} and {@code that} refer to
         * the same object, or if all fields in both objects are equal, then {@code true} is returned. Otherwise,
         * {@code false} is returned.
         *
         * @param that The object to compare to "this". If "that" is null, or not an object of <b>this type</b> then
         * {@code false} is returned.
         * @return {@code true} if "that" is <b>this object</b>; false otherwise.
         */
        
        @Override
        public boolean equals(
                
                Object that) {
            if (that == null || this.getClass() != that.getClass()) {
                return false;
            } else {
                EndOfStream thatObj = (EndOfStream) that;
                // Two null statuses count as equal; a null status never equals a non-null one.
                if (this.status == null && thatObj.status != null) return false ;
                else if (this.status != null && !this.status.equals(thatObj.status)) return false ;
                if (blockNumber != (thatObj.blockNumber)) return false ;
                return true;
            }
        }

        /**
         * Converts this object to a useful string. The returned result will contain the object type name, and all
         * field names and values.
         *
         * @return The human-readable string.
         */
        
        @Override
        public String toString() {
            return "EndOfStream["
                + "status=" + status + ", "
                + "blockNumber=" + blockNumber + ']';
        }

        /**
         * Create a {@link Builder} initialized with the values of this record.
         *
         * @return a new {@link Builder} initialized with the values of this record
         */
        public Builder copyBuilder() { return new Builder(status, blockNumber); }

        /**
         * Create a new {@link Builder} for creating instances of this record.
         *
         * @return a new {@link Builder}
         */
        public static Builder newBuilder() { return new Builder(); }

        /**
         * A builder of an {@link EndOfStream} object.
         */
        public static final class Builder  {
            // Unfinished fields during building
            private PublishStreamResponseCode status;
            private long blockNumber;

            /**
             * Create a new {@link Builder} instance for the specified object.
             */
            public Builder() {
                // The zero-ordinal status is the protobuf default for an enum field, so DEFAULT
                // and a freshly built EndOfStream carry it.
                this.status = PublishStreamResponseCode.fromProtobufOrdinal( 0);
                this.blockNumber = 0L;
            }

            /**
             * Create a new {@link Builder} instance for the specified object.
             *
             * @param status existing {@code EndOfStream.status} field state to initialize Builder fields
             * @param blockNumber existing {@code EndOfStream.blockNumber} field state to initialize Builder fields
             */
            public Builder(PublishStreamResponseCode status, long blockNumber) {
                this.status = status;
                this.blockNumber = blockNumber;
            }
            /**
             * Build the specified object.
             *
             * @return a new {@link EndOfStream} object
             */
            public EndOfStream build() {
                return new EndOfStream(status, blockNumber);
            }

            /**
             * This method sets the value of the {@code EndOfStream.status} field
             * <p>Result for the BlockStream.</p>
             *
             * @param status the value for the {@EndOfStream#status()} field
             * @return this builder
             */
            public Builder status(final PublishStreamResponseCode status) {
                // Null is accepted and passed on to the record unchanged.
                this.status = status;
                return this;
            }
            /**
             * This method sets the value of the {@code EndOfStream.blockNumber} field
             * <p>If known, the highest block number to have been succesfully received
             * on this stream. This is the _previous_ block from the block
             * that elicited the end-of-stream response.<br/>
             * For end-of-stream `status` values that indicate a bad block,
             * or a bad block sequence from the Consensus Node this value
             * MUST be set. In all other cases this SHOULD be set.<br/>
             * Per-block acknowledgment of success is separately provided, but
             * this field ensures Block Node and Consensus Node can agree on
             * exactly which blocks are to be sent on a new stream.<br/>
             * When a stream is opened, the Consensus Node MUST begin from block
             * `last_known_block_number + 1` and subsequent values unless _both_
             * ends of the stream have agreed to begin elsewhere.<br/>
             * Large gaps in published blocks are permitted and, if this value
             * is lower than the range last agreed upon, it either represents
             * additional overlapping data or a rollback to an earlier ground state
             * (re-start). Neither peer is required to fill the gap, but the
             * Consensus Node SHOULD begin sending from `last_known_block_number +
             * 1` or a prior block for which end-of-block has already been sent,
             * if known.<br/>
             * If this value is unset, 0, or otherwise not sensible relative to the
             * desired or known steam state, the full block stream should be sent,
             * beginning with the genesis block unless some other state is agreed to
             * _before_ opening the stream.</p>
             *
             * @param blockNumber the value for the {@EndOfStream#blockNumber()} field
             * @return this builder
             */
            public Builder blockNumber(final long blockNumber) {
                this.blockNumber = blockNumber;
                return this;
            }
        }
    }
}
