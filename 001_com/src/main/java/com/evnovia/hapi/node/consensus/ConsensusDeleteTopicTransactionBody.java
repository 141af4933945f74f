package com.evnovia.hapi.node.consensus;

import com.evnovia.hapi.node.base.TopicID;
import com.evnovia.hapi.node.consensus.codec.ConsensusDeleteTopicTransactionBodyJsonCodec;
import com.evnovia.hapi.node.consensus.codec.ConsensusDeleteTopicTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Delete a Evnovia™ Consensus Service "topic".
 * <p>
 * This message defines an instruction to _delete_ a specified topic.
 *
 * @param topicID
 *     The topic ID for the topic to be deleted.
 */
public record ConsensusDeleteTopicTransactionBody(
        @Nullable
        TopicID topicID) {
    /**
     * Protocol Buffers codec for parsing and writing the protobuf binary format.
     */
    public static final Codec<ConsensusDeleteTopicTransactionBody> PROTOBUF = new ConsensusDeleteTopicTransactionBodyProtoCodec();

    /**
     * JSON codec for parsing and writing to the proto3 JSON format.
     */
    public static final JsonCodec<ConsensusDeleteTopicTransactionBody> JSON = new ConsensusDeleteTopicTransactionBodyJsonCodec();

    /**
     * A constant representing a default instance of the object.
     */
    public static final ConsensusDeleteTopicTransactionBody DEFAULT = ConsensusDeleteTopicTransactionBody.newBuilder().build();

    /**
     * Helper to determine if the field `topicID` is set.
     *
     * @return true if the field `topicID` is set, false otherwise.
     */
    public boolean hasTopicID() {
        // topicID is the only field, so DEFAULT and a record from a fresh builder both return
        // false here.
        return topicID != null;
    }

    /**
     * If field `topicID` is set, return the value.
     * Otherwise, return the provided {@code defaultValue}.
     * <p>
     * The topic ID for the topic to be deleted.
     *
     * @param defaultValue A value to return if field `topicID` is not set.
     * @return `topicID` if field `topicID` is set, otherwise the provided {@code defaultValue}.
     */
    public TopicID topicIDOrElse(@NonNull final TopicID defaultValue) {
        // When the field is unset, the given default is returned unchanged, even if it is null.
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
        // Unlike topicID(), this never returns null; it throws with a message naming the field.
        return Objects.requireNonNull(topicID, "Field topicID is null");
    }

    /**
     * If field `topicID` is set, run the provided {@code ifPresent} function.
     * Otherwise, return.
     * <p>
     * The topic ID for the topic to be deleted.
     *
     * @param ifPresent A consumer function that runs if field `topicID` is set. The field is given as input. Must not be null.
     * @throws NullPointerException if field `topicID` is set and the function specified is null.
     */
    public void ifTopicID(@NonNull final Consumer<TopicID> ifPresent) {
        // The consumer is only dereferenced when a topic is set.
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
        // The copy starts with the same TopicID reference; nothing is deep-copied.
        return new Builder(topicID);
    }

    /**
     * Convenience static method to create a new {@link Builder}.
     *
     * @return a new Builder instance.
     */
    public static Builder newBuilder() {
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
     * Builder for {@link ConsensusDeleteTopicTransactionBody} instances.
     */
    public static final class Builder {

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
         * @param topicID Constructor reference value
         *
         */
        public Builder(final TopicID topicID) {
            super();
            // The value is stored as given, so null produces a record without a topic.
            this.topicID = topicID;
        }

// Chained build methods

        /**
         * Build a new {@link ConsensusDeleteTopicTransactionBody} instance.
         *
         * @return A new {@link ConsensusDeleteTopicTransactionBody}.
         */
        public ConsensusDeleteTopicTransactionBody build() {
            // No check is made that a topic was set; an unset topic builds fine.
            return new ConsensusDeleteTopicTransactionBody(topicID);
        }

        /**
         * Sets the value to be used for the topicID field.
         * <p>
         * The topic ID for the topic to be deleted.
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
         * The topic ID for the topic to be deleted.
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



    }
}
