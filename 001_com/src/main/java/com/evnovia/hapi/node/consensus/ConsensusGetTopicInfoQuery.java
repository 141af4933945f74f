package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.codec.ConsensusGetTopicInfoQueryJsonCodec;
import com.evnovia.hapi.node.consensus.codec.ConsensusGetTopicInfoQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Query current state of a Evnovia™ Consensus Service "topic".
 * <p>
 * Submit a request to query information about a topic.<br/>
 * The associated response is ConsensusGetTopicInfoResponse.
 *
 * @param header
 *     Standard query header.
 * @param topicID
 *     A consensus topic ID.
 */
public record ConsensusGetTopicInfoQuery(
        @Nullable
        QueryHeader header,

        @Nullable
        TopicID topicID) {
    /**
     * Protocol Buffers codec for parsing and writing the protobuf binary format.
     */
    public static final Codec<ConsensusGetTopicInfoQuery> PROTOBUF = new ConsensusGetTopicInfoQueryProtoCodec();

    /**
     * JSON codec for parsing and writing to the proto3 JSON format.
     */
    public static final JsonCodec<ConsensusGetTopicInfoQuery> JSON = new ConsensusGetTopicInfoQueryJsonCodec();

    /**
     * A constant representing a default instance of the object.
     */
    public static final ConsensusGetTopicInfoQuery DEFAULT = ConsensusGetTopicInfoQuery.newBuilder().build();

    /**
     * Helper to determine if the field `header` is set.
     *
     * @return true if the field `header` is set, false otherwise.
     */
    public boolean hasHeader() {
        // Both fields are nullable, so DEFAULT has neither a header nor a topic.
        return header != null;
    }

    /**
     * If field `header` is set, return the value.
     * Otherwise, return the provided {@code defaultValue}.
     * <p>
     * Standard query header.
     *
     * @param defaultValue A value to return if field `header` is not set.
     * @return `header` if field `header` is set, otherwise the provided {@code defaultValue}.
     */
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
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
    public QueryHeader headerOrThrow() {
        // This throws a NullPointerException naming header instead of returning null.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * If field `header` is set, run the provided {@code ifPresent} function.
     * Otherwise, return.
     * <p>
     * Standard query header.
     *
     * @param ifPresent A consumer function that runs if field `header` is set. The field is given as input. Must not be null.
     * @throws NullPointerException if field `header` is set and the function specified is null.
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        // The consumer is not called when the header is unset.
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
        // Presence is decided by null alone, independent of the header.
        return topicID != null;
    }

    /**
     * If field `topicID` is set, return the value.
     * Otherwise, return the provided {@code defaultValue}.
     * <p>
     * Topic for which information is requested.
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
     * Topic for which information is requested.
     *
     * @param ifPresent A consumer function that runs if field `topicID` is set. The field is given as input. Must not be null.
     * @throws NullPointerException if field `topicID` is set and the function specified is null.
     */
    public void ifTopicID(@NonNull final Consumer<TopicID> ifPresent) {
        // The consumer is not called when the topic is unset.
        if (hasTopicID()) {
            ifPresent.accept(topicID);
        }
    }

    /**
     * Utility method to easily create a new builder with the same contents as this object.
     *
     * @return a new {@link Builder} instance.
     */
    public Builder copyBuilder() {
        // The copy starts with the same header and topic references; nothing is deep-copied.
        return new Builder(header, topicID);
    }

    /**
     * Convenience static method to create a new {@link Builder}.
     *
     * @return a new Builder instance.
     */
    public static Builder newBuilder() {
        // The new builder holds null for both fields, matching DEFAULT.
        return new Builder();
    }

    /**
     * @return the `header` field, or null if unset.
     */
    @Nullable
    public QueryHeader header() {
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
     * Builder for {@link ConsensusGetTopicInfoQuery} instances.
     */
    public static final class Builder {

        /**
         * private field for header value
         */
        private QueryHeader header = null;


        /**
         * private field for topicID value
         */
        private TopicID topicID = null;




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
         */
        public Builder(final QueryHeader header, final TopicID topicID) {
            super();
            // Both values are stored exactly as given, with null meaning unset.
            this.header = header;
            this.topicID = topicID;
        }

// Chained build methods

        /**
         * Build a new {@link ConsensusGetTopicInfoQuery} instance.
         *
         * @return A new {@link ConsensusGetTopicInfoQuery}.
         */
        public ConsensusGetTopicInfoQuery build() {
            // The header and topic are not checked here; either or both may be null in the result.
            return new ConsensusGetTopicInfoQuery(header, topicID);
        }

        /**
         * Sets the value to be used for the header field.
         * <p>
         * Standard query header.
         *
         * @param value The new value to use for the header field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder header(final QueryHeader value) {
            // Passing null clears the header.
            this.header = value;
            return this;
        }

        /**
         * Sets the header field to the value built by the given builder.
         * <p>
         * Standard query header.
         *
         * @param builder The builder whose built value is used for the header field.
         * @return A reference to this builder. Useful for "chained" field calls.
         */
        public Builder header(final QueryHeader.Builder builder) {
            // The nested builder is built during this call, and a null builder throws
            // NullPointerException.
            header = builder.build();
            return this;
        }


        /**
         * Sets the value to be used for the topicID field.
         * <p>
         * Topic for which information is requested.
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
         * Topic for which information is requested.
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



    }
}
