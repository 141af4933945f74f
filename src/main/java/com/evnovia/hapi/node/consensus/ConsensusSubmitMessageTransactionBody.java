package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.codec.ConsensusSubmitMessageTransactionBodyJsonCodec;
import com.evnovia.hapi.node.consensus.codec.ConsensusSubmitMessageTransactionBodyProtoCodec;
import com.evnovia.hapi.node.consensus.schema.ConsensusSubmitMessageTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Submit a consensus message to a Evnovia™ Consensus Service "topic".
 * <p>
 * This message defines the data required to submit a message to a topic.
 *
 * @param topicID
 *     The identifier of the topic to which the message is submitted.
 * @param message
 *     The message data to be included in the submission.
 * @param chunkInfo
 *     Additional message fields for a multi&#045;part submission.
 */
public record ConsensusSubmitMessageTransactionBody(
        @Nullable
        TopicID topicID,

        Bytes message,

        @Nullable
        ConsensusMessageChunkInfo chunkInfo,
        @Nullable List<UnknownField> $unknownFields) {
    /**
     * Protocol Buffers codec for parsing and writing the protobuf binary format.
     */
    public static final Codec<ConsensusSubmitMessageTransactionBody> PROTOBUF = new ConsensusSubmitMessageTransactionBodyProtoCodec();

    /**
     * JSON codec for parsing and writing to the proto3 JSON format.
     */
    public static final JsonCodec<ConsensusSubmitMessageTransactionBody> JSON = new ConsensusSubmitMessageTransactionBodyJsonCodec();

    /**
     * A constant representing a default instance of the object.
     */
    public static final ConsensusSubmitMessageTransactionBody DEFAULT = ConsensusSubmitMessageTransactionBody.newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public ConsensusSubmitMessageTransactionBody(TopicID topicID, Bytes message, ConsensusMessageChunkInfo chunkInfo) {
        this(topicID, message, chunkInfo, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code ConsensusSubmitMessageTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code ConsensusSubmitMessageTransactionBody} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        _size += ProtoWriterTools.sizeOfMessage(ConsensusSubmitMessageTransactionBodySchema.TOPIC_ID, topicID, TopicID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfBytes(ConsensusSubmitMessageTransactionBodySchema.MESSAGE, message, true);
        _size += ProtoWriterTools.sizeOfMessage(ConsensusSubmitMessageTransactionBodySchema.CHUNK_INFO, chunkInfo, ConsensusMessageChunkInfo.PROTOBUF);
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                final UnknownField uf = $unknownFields.get(i);
                // each unknown field is written back as its tag varint followed by its bytes
                _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                _size += Math.toIntExact(uf.bytes().length());
            }
        }
        return _size;
    }

    /**
     * Helper to determine if the field `topicID` is set.
     *
     * @return true if the field `topicID` is set, false otherwise.
     */
    public boolean hasTopicID() {
        // message has no presence helper. Its unset state in a fresh builder is Bytes.EMPTY, not
        // null.
        return topicID != null;
    }

    /**
     * If field `topicID` is set, return the value.
     * Otherwise, return the provided {@code defaultValue}.
     * <p>
     * The identifier of the topic to which the message is submitted.
     *
     * @param defaultValue A value to return if field `topicID` is not set.
     * @return `topicID` if field `topicID` is set, otherwise the provided {@code defaultValue}.
     */
    public TopicID topicIDOrElse(@NonNull final TopicID defaultValue) {
        // When the topic is unset, the default is returned as given, even if it is null.
        return hasTopicID() ? topicID : defaultValue;
    }

    /**
     * If field `topicID` is set, return the value.
     * Otherwise, throw an exception.
     *
     * @return `topicID`.
     * @throws NullPointerException if field `topicID` is unset.
     */
    @NonNull
    public TopicID topicIDOrThrow() {
        // This throws a NullPointerException naming topicID when no topic is set.
        return Objects.requireNonNull(topicID, "Field topicID is null");
    }

    /**
     * If field `topicID` is set, run the provided {@code ifPresent} function.
     * Otherwise, return.
     * <p>
     * The identifier of the topic to which the message is submitted.
     *
     * @param ifPresent A consumer function that runs if field `topicID` is set. The field is given as input. Must not be null.
     * @throws NullPointerException if field `topicID` is set and the function specified is null.
     */
    public void ifTopicID(@NonNull final Consumer<TopicID> ifPresent) {
        // The consumer is not called when no topic is set.
        if (hasTopicID()) {
            ifPresent.accept(topicID);
        }
    }

    /**
     * Helper to determine if the field `chunkInfo` is set.
     *
     * @return true if the field `chunkInfo` is set, false otherwise.
     */
    public boolean hasChunkInfo() {
        // A null chunkInfo marks a single-part submission. Only a non-null value carries chunk
        // fields.
        return chunkInfo != null;
    }

    /**
     * If field `chunkInfo` is set, return the value.
     * Otherwise, return the provided {@code defaultValue}.
     * <p>
     * Additional message fields for a multi&#045;part submission.
     *
     * @param defaultValue A value to return if field `chunkInfo` is not set.
     * @return `chunkInfo` if field `chunkInfo` is set, otherwise the provided {@code defaultValue}.
     */
    public ConsensusMessageChunkInfo chunkInfoOrElse(@NonNull final ConsensusMessageChunkInfo defaultValue) {
        // When the field is unset, the default is returned unchanged, with no copy made.
        return hasChunkInfo() ? chunkInfo : defaultValue;
    }

    /**
     * If field `chunkInfo` is set, return the value.
     * Otherwise, throw an exception.
     *
     * @return `chunkInfo`.
     * @throws NullPointerException if field `chunkInfo` is unset.
     */
    @NonNull
    public ConsensusMessageChunkInfo chunkInfoOrThrow() {
        // This throws a NullPointerException naming chunkInfo when the field is unset.
        return Objects.requireNonNull(chunkInfo, "Field chunkInfo is null");
    }

    /**
     * If field `chunkInfo` is set, run the provided {@code ifPresent} function.
     * Otherwise, return.
     * <p>
     * Additional message fields for a multi&#045;part submission.
     *
     * @param ifPresent A consumer function that runs if field `chunkInfo` is set. The field is given as input. Must not be null.
     * @throws NullPointerException if field `chunkInfo` is set and the function specified is null.
     */
    public void ifChunkInfo(@NonNull final Consumer<ConsensusMessageChunkInfo> ifPresent) {
        // The consumer runs only when chunk information is present.
        if (hasChunkInfo()) {
            ifPresent.accept(chunkInfo);
        }
    }

    /**
     * Utility method to easily create a new builder with the same contents as this object.
     *
     * @return a new {@link Builder} instance.
     */
    public Builder copyBuilder() {
        // The Bytes and the other field references are handed over as they are, not copied.
        return new Builder(topicID, message, chunkInfo);
    }

    /**
     * Convenience static method to create a new {@link Builder}.
     *
     * @return a new Builder instance.
     */
    public static Builder newBuilder() {
        // The new builder starts with message set to Bytes.EMPTY and the other fields null.
        return new Builder();
    }

    /**
     * @return the `topicID` field, or null if unset.
     */
    @Nullable
    public TopicID topicID() {
        return topicID;
    }

    /**
     * @return the `chunkInfo` field, or null if unset.
     */
    @Nullable
    public ConsensusMessageChunkInfo chunkInfo() {
        return chunkInfo;
    }

    /**
     * Builder for {@link ConsensusSubmitMessageTransactionBody} instances.
     */
    public static final class Builder {

        /**
         * private field for topicID value
         */
        private TopicID topicID = null;


        /**
         * private field for message value
         */
        private Bytes message = Bytes.EMPTY;


        /**
         * private field for chunkInfo value
         */
        private ConsensusMessageChunkInfo chunkInfo = null;




        /**
         * Empty constructor. All values will be defaulted.
         */
        public Builder() {
            super();
        }

        /**
         * Constructor with a value for every field.
         *
         * @param topicID Constructor reference value
         *
         * @param message Constructor reference value
         *
         * @param chunkInfo Constructor reference value
         *
         */
        public Builder(final TopicID topicID, final Bytes message, final ConsensusMessageChunkInfo chunkInfo) {
            super();
            this.topicID = topicID;
            // Values are stored exactly as given. Passing null for message leaves it null, instead
            // of Bytes.EMPTY.
            this.message = message;
            this.chunkInfo = chunkInfo;
        }

// Chained build methods

        /**
         * Build a new {@link ConsensusSubmitMessageTransactionBody} instance.
         *
         * @return A new {@link ConsensusSubmitMessageTransactionBody}.
         */
        public ConsensusSubmitMessageTransactionBody build() {
            // message is passed through unchecked, so it may be empty, or null if it was set that
            // way.
            return new ConsensusSubmitMessageTransactionBody(topicID, message, chunkInfo);
        }

        /**
         * Sets the value to be used for the topicID field.
         * <p>
         * The identifier of the topic to which the message is submitted.
         *
         * @param value The new value to use for the topicID field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder topicID(final TopicID value) {
            // Passing null clears the topic.
            this.topicID = value;
            return this;
        }

        /**
         * Sets the topicID field to the value built by the given builder.
         * <p>
         * The identifier of the topic to which the message is submitted.
         *
         * @param builder The builder whose built value is used for the topicID field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder topicID(final TopicID.Builder builder) {
            // The nested builder is built during this call, and a null builder throws
            // NullPointerException.
            topicID = builder.build();
            return this;
        }


        /**
         * Sets the value to be used for the message field.
         * <p>
         * The message data to be included in the submission.
         *
         * @param value The new value to use for the message field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder message(final Bytes value) {
            // The value is stored as given; null is not replaced by Bytes.EMPTY.
            this.message = value;
            return this;
        }



        /**
         * Sets the value to be used for the chunkInfo field.
         * <p>
         * Additional message fields for a multi&#045;part submission.
         *
         * @param value The new value to use for the chunkInfo field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder chunkInfo(final ConsensusMessageChunkInfo value) {
            // Passing null removes the chunk information.
            this.chunkInfo = value;
            return this;
        }

        /**
         * Sets the chunkInfo field to the value built by the given builder.
         * <p>
         * Additional message fields for a multi&#045;part submission.
         *
         * @param builder The builder whose built value is used for the chunkInfo field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder chunkInfo(final ConsensusMessageChunkInfo.Builder builder) {
            // The nested builder is built immediately, and a null builder throws
            // NullPointerException.
            chunkInfo = builder.build();
            return this;
        }



    }
}
