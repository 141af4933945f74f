package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TopicIDJsonCodec;
import com.evnovia.hapi.node.base.codec.TopicIDProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
* The unique topic ID. 
* <p>
* This MUST be the combination of the shard, realm, and number
* fields found in the Consensus Topic.
*
* @param shardNum A non-negative shard number.<br/>
* This value SHOULD NOT be set unless a non-zero value is required.
* @param realmNum A non-negative realm number in the given shard.<br/>
* This value SHOULD NOT be set unless a non-zero value is required.
* @param topicNum A non-negative topic number in the given realm.<br/>
* This MUST be set, it has no default value.
*/
public record TopicID(
    long shardNum,
    long realmNum,
    long topicNum
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<TopicID> PROTOBUF = new TopicIDProtoCodec();
    /** JSON codec for reading and writing as JSON format */
    public static final JsonCodec<TopicID> JSON = new TopicIDJsonCodec();
    /** Default instance containing all default values */
    public static final TopicID DEFAULT = newBuilder().build();

    /**
     * Create a new builder, initialized from the values in this record
     *
     * @return a new builder with the values of this builder
     */
    public Builder copyBuilder() {
        // The three numbers are copied into a fresh builder, so changes to that builder never
        // reach this record.
        return new Builder(shardNum, realmNum, topicNum);
    }

    /**
     * Create a new builder to create a new instance of this record.
     *
     * @return a new builder
     */
    public static Builder newBuilder() {
        // A builder with nothing set produces 0.0.0, which equals DEFAULT because records compare
        // by their components.
        return new Builder();
    }

    /**
     * A builder to create instances of TopicID
     */
    public static final class Builder {
        /** The backing data field. Defaults to 0. */
        private long shardNum = 0L;
        /** The backing data field. Defaults to 0. */
        private long realmNum = 0L;
        /** The backing data field. Defaults to 0. */
        private long topicNum = 0L;

        /** Constructor to support creation and initialization through a "copy builder" pattern */
        public Builder(
            final long shardNum,
            final long realmNum,
            final long topicNum
        ){
            // Neither this constructor nor the setters check range, so negative numbers are stored
            // as given despite the non-negative rule in the record doc.
            this.shardNum = shardNum;
            this.realmNum = realmNum;
            this.topicNum = topicNum;
        }

        /** Public constructor */
        public Builder(){
        }

        /** Build a new instance with the values set to this builder */
        @SuppressWarnings("DuplicatedCode")
        public TopicID build() {
            // Equality and hashCode cover all three numbers. For example, 0.0.7 and 1.0.7 are
            // different topics even though topicNum matches.
            return new TopicID(
                shardNum, realmNum, topicNum);
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the value provided.
         *
         * @param shardNum the shard number
         * @return {@code this}
         */
        public Builder shardNum(final long shardNum) {
            this.shardNum = shardNum;
            return this;
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the value provided.
         *
         * @param realmNum the realm number
         * @return {@code this}
         */
        public Builder realmNum(final long realmNum) {
            this.realmNum = realmNum;
            return this;
        }

        /**
         * Update the current value, replacing whatever is the current value (possibly default) with the value provided.
         *
         * @param topicNum the topic number
         * @return {@code this}
         */
        public Builder topicNum(final long topicNum) {
            this.topicNum = topicNum;
            return this;
        }
    }
}
