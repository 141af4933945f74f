package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.codec.ConsensusGetTopicInfoResponseJsonCodec;
import com.evnovia.hapi.node.consensus.codec.ConsensusGetTopicInfoResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Current state of a Evnovia™ Consensus Service "topic".
 * <p>
 * Provides transaction receipt and state information<br/>
 * as requested by the ConsensusGetTopicInfoQuery.
 *
 * @param header
 *     Standard query response header.
 * @param topicID
 *     A consensus topic ID.
 * @param topicInfo
 *     Metadata for this consensus topic.
 */
public record ConsensusGetTopicInfoResponse(
        @Nullable
        ResponseHeader header,

        @Nullable
        TopicID topicID,

        @Nullable
        ConsensusTopicInfo topicInfo) {
    /**
     * Protocol Buffers codec for parsing and writing the protobuf binary format.
     */
    public static final Codec<ConsensusGetTopicInfoResponse> PROTOBUF = new ConsensusGetTopicInfoResponseProtoCodec();

    /**
     * JSON codec for parsing and writing to the proto3 JSON format.
     */
    public static final JsonCodec<ConsensusGetTopicInfoResponse> JSON = new ConsensusGetTopicInfoResponseJsonCodec();

    /**
     * A constant representing a default instance of the object.
     */
    public static final ConsensusGetTopicInfoResponse DEFAULT = ConsensusGetTopicInfoResponse.newBuilder().build();

    /**
     * Helper to determine if the field `header` is set.
     *
     * @return true if the field `header` is set, false otherwise.
     */
    public boolean hasHeader() {
        // All three fields are independent and nullable, so any combination of them may be
        // present.
        return header != null;
    }

    /**
     * If field `header` is set, return the value.
     * Otherwise, return the provided {@code defaultValue}.
     * <p>
     * Standard query response header.
     *
     * @param defaultValue A value to return if field `header` is not set.
     * @return `header` if field `header` is set, otherwise the provided {@code defaultValue}.
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // When the header is unset, the default is returned as given, even if it is null.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * If field `header` is set, return the value.
     * Otherwise, throw an exception.
     *
     * @return `header`.
     * @throws NullPointerException if field `header` is unset.
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        // This throws a NullPointerException naming header rather than returning null.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * If field `header` is set, run the provided {@code ifPresent} function.
     * Otherwise, return.
     * <p>
     * Standard query response header.
     *
     * @param ifPresent A consumer function that runs if field `header` is set. The field is given as input. Must not be null.
     * @throws NullPointerException if field `header` is set and the function specified is null.
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        // The consumer runs only when a header is present.
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * Helper to determine if the field `topicID` is set.
     *
     * @return true if the field `topicID` is set, false otherwise.
     */
    public boolean hasTopicID() {
        // The topic is tracked separately from topicInfo; one may be set without the other.
        return topicID != null;
    }

    /**
     * If field `topicID` is set, return the value.
     * Otherwise, return the provided {@code defaultValue}.
     * <p>
     * A consensus topic ID.
     *
     * @param defaultValue A value to return if field `topicID` is not set.
     * @return `topicID` if field `topicID` is set, otherwise the provided {@code defaultValue}.
     */
    public TopicID topicIDOrElse(@NonNull final TopicID defaultValue) {
        // When the topic is unset, the default is returned as given.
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
        // This throws a NullPointerException naming topicID when the topic is unset.
        return Objects.requireNonNull(topicID, "Field topicID is null");
    }

    /**
     * If field `topicID` is set, run the provided {@code ifPresent} function.
     * Otherwise, return.
     * <p>
     * A consensus topic ID.
     *
     * @param ifPresent A consumer function that runs if field `topicID` is set. The field is given as input. Must not be null.
     * @throws NullPointerException if field `topicID` is set and the function specified is null.
     */
    public void ifTopicID(@NonNull final Consumer<TopicID> ifPresent) {
        // The consumer runs only when a topic is present.
        if (hasTopicID()) {
            ifPresent.accept(topicID);
        }
    }

    /**
     * Helper to determine if the field `topicInfo` is set.
     *
     * @return true if the field `topicInfo` is set, false otherwise.
     */
    public boolean hasTopicInfo() {
        // Null is the only unset state, so an empty ConsensusTopicInfo still counts as set.
        return topicInfo != null;
    }

    /**
     * If field `topicInfo` is set, return the value.
     * Otherwise, return the provided {@code defaultValue}.
     * <p>
     * Metadata for this consensus topic.
     *
     * @param defaultValue A value to return if field `topicInfo` is not set.
     * @return `topicInfo` if field `topicInfo` is set, otherwise the provided {@code defaultValue}.
     */
    public ConsensusTopicInfo topicInfoOrElse(@NonNull final ConsensusTopicInfo defaultValue) {
        // When the field is unset, the default is returned as given, with no copy made.
        return hasTopicInfo() ? topicInfo : defaultValue;
    }

    /**
     * If field `topicInfo` is set, return the value.
     * Otherwise, throw an exception.
     *
     * @return `topicInfo`.
     * @throws NullPointerException if field `topicInfo` is unset.
     */
    @NonNull
    public ConsensusTopicInfo topicInfoOrThrow() {
        // This throws a NullPointerException naming topicInfo when the field is unset.
        return Objects.requireNonNull(topicInfo, "Field topicInfo is null");
    }

    /**
     * If field `topicInfo` is set, run the provided {@code ifPresent} function.
     * Otherwise, return.
     * <p>
     * Metadata for this consensus topic.
     *
     * @param ifPresent A consumer function that runs if field `topicInfo` is set. The field is given as input. Must not be null.
     * @throws NullPointerException if field `topicInfo` is set and the function specified is null.
     */
    public void ifTopicInfo(@NonNull final Consumer<ConsensusTopicInfo> ifPresent) {
        // The consumer is skipped when there is no topic info.
        if (hasTopicInfo()) {
            ifPresent.accept(topicInfo);
        }
    }

    /**
     * Utility method to easily create a new builder with the same contents as this object.
     *
     * @return a new {@link Builder} instance.
     */
    public Builder copyBuilder() {
        // The copy starts with the same three references; nothing is deep-copied.
        return new Builder(header, topicID, topicInfo);
    }

    /**
     * Convenience static method to create a new {@link Builder}.
     *
     * @return a new Builder instance.
     */
    public static Builder newBuilder() {
        // The new builder holds null for all three fields, matching DEFAULT.
        return new Builder();
    }

    /**
     * @return the `header` field, or null if unset.
     */
    @Nullable
    public ResponseHeader header() {
        return header;
    }

    /**
     * @return the `topicID` field, or null if unset.
     */
    @Nullable
    public TopicID topicID() {
        return topicID;
    }

    /**
     * @return the `topicInfo` field, or null if unset.
     */
    @Nullable
    public ConsensusTopicInfo topicInfo() {
        return topicInfo;
    }

    /**
     * Builder for {@link ConsensusGetTopicInfoResponse} instances.
     */
    public static final class Builder {

        /**
         * private field for header value
         */
        private ResponseHeader header = null;


        /**
         * private field for topicID value
         */
        private TopicID topicID = null;


        /**
         * private field for topicInfo value
         */
        private ConsensusTopicInfo topicInfo = null;






        /**
         * Empty constructor. All values will be defaulted.
         */
        public Builder() {
            super();
        }

        /**
         * Constructor with a value for every field.
         *
         * @param header Constructor reference value
         *
         * @param topicID Constructor reference value
         *
         * @param topicInfo Constructor reference value
         *
         */
        public Builder(final ResponseHeader header, final TopicID topicID, final ConsensusTopicInfo topicInfo) {
            super();
            // Values are stored as given, with null meaning unset.
            this.header = header;
            this.topicID = topicID;
            this.topicInfo = topicInfo;
        }

// Chained build methods

        /**
         * Build a new {@link ConsensusGetTopicInfoResponse} instance.
         *
         * @return A new {@link ConsensusGetTopicInfoResponse}.
         */
        public ConsensusGetTopicInfoResponse build() {
            // Nothing ties topicID to topicInfo here; the record is built from whatever the
            // builder holds.
            return new ConsensusGetTopicInfoResponse(header, topicID, topicInfo);
        }

        /**
         * Sets the value to be used for the header field.
         * <p>
         * Standard query response header.
         *
         * @param value The new value to use for the header field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder header(final ResponseHeader value) {
            // Passing null clears the header.
            this.header = value;
            return this;
        }

        /**
         * Sets the header field to the value built by the given builder.
         * <p>
         * Standard query response header.
         *
         * @param builder The builder whose built value is used for the header field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder header(final ResponseHeader.Builder builder) {
            // The nested builder is built during this call, and a null builder throws
            // NullPointerException.
            header = builder.build();
            return this;
        }


        /**
         * Sets the value to be used for the topicID field.
         * <p>
         * A consensus topic ID.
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
         * A consensus topic ID.
         *
         * @param builder The builder whose built value is used for the topicID field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder topicID(final TopicID.Builder builder) {
            // The nested builder is built immediately, and a null builder throws
            // NullPointerException.
            topicID = builder.build();
            return this;
        }


        /**
         * Sets the value to be used for the topicInfo field.
         * <p>
         * Metadata for this consensus topic.
         *
         * @param value The new value to use for the topicInfo field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder topicInfo(final ConsensusTopicInfo value) {
            // Passing null clears the topic info.
            this.topicInfo = value;
            return this;
        }

        /**
         * Sets the topicInfo field to the value built by the given builder.
         * <p>
         * Metadata for this consensus topic.
         *
         * @param builder The builder whose built value is used for the topicInfo field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder topicInfo(final ConsensusTopicInfo.Builder builder) {
            // The nested builder is built during this call, and a null builder throws
            // NullPointerException.
            topicInfo = builder.build();
            return this;
        }



    }
}
