package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TokenIDJsonCodec;
import com.evnovia.hapi.node.base.codec.TokenIDProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
* Unique token identifier in the network.
* <p>
* This is Token's unique identifier in the network,
* and is a triple of integers, in the format
* `shardNum.realmNum.tokenNum`.
*
* @param shardNum A non-negative shard number.<br/>
* This SHOULD NOT be set unless a non-zero value is required.
* @param realmNum A non-negative realm number in the given shard.<br/>
* This SHOULD NOT be set unless a non-zero value is required.
* @param tokenNum A non-negative token number in the given realm.<br/>
* This MUST be set, it has no default value.
*/
public record TokenID(
    long shardNum,
    long realmNum,
    long tokenNum
) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<TokenID> PROTOBUF = new TokenIDProtoCodec();
    /** JSON codec for reading and writing as JSON format */
    public static final JsonCodec<TokenID> JSON = new TokenIDJsonCodec();
    /** Default instance containing all default values */
    public static final TokenID DEFAULT = newBuilder().build();

    /**
     * Create a new builder, initialized from the values in this record
     *
     * @return a new builder with the values of this builder
     */
    public Builder copyBuilder() {
        // The three numbers are copied into a fresh builder, so changes to that builder never
        // reach this record.
        return new Builder(shardNum, realmNum, tokenNum);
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
     * A builder to create instances of TokenID
     */
    public static final class Builder {
        /** The backing data field. Defaults to 0. */
        private long shardNum = 0L;
        /** The backing data field. Defaults to 0. */
        private long realmNum = 0L;
        /** The backing data field. Defaults to 0. */
        private long tokenNum = 0L;

        /** Constructor to support creation and initialization through a "copy builder" pattern */
        public Builder(
            final long shardNum,
            final long realmNum,
            final long tokenNum
        ){
            // Neither this constructor nor the setters check range, so negative numbers are stored
            // as given.
            this.shardNum = shardNum;
            this.realmNum = realmNum;
            this.tokenNum = tokenNum;
        }

        /** Public constructor */
        public Builder(){
        }

        /** Build a new instance with the values set to this builder */
        @SuppressWarnings("DuplicatedCode")
        public TokenID build() {
            // Equality and hashCode cover all three numbers. For example, 0.0.5 and 0.1.5 are
            // different tokens even though tokenNum matches.
            return new TokenID(
                shardNum, realmNum, tokenNum);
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
         * @param tokenNum the token number
         * @return {@code this}
         */
        public Builder tokenNum(final long tokenNum) {
            this.tokenNum = tokenNum;
            return this;
        }
    }
}
