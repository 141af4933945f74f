package com.evnovia.hapi.node.util;

import com.evnovia.hapi.node.util.codec.UtilPrngTransactionBodyJsonCodec;
import com.evnovia.hapi.node.util.codec.UtilPrngTransactionBodyProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * ### Description
 * Transaction body to generate a pseudo-random number using given range.
 *
 * @param range the range for the generated number
 */
public record UtilPrngTransactionBody(
        int range
) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<UtilPrngTransactionBody> PROTOBUF = new UtilPrngTransactionBodyProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<UtilPrngTransactionBody> JSON = new UtilPrngTransactionBodyJsonCodec();
    /**
     * Default instance<br/>
     * An instance of this class with all fields set to their default values
     */
    public static final UtilPrngTransactionBody DEFAULT = newBuilder().build();

    @Override
    public int hashCode() {
        // Widens range to long (a negative value sign-extends into the upper bits), mixes it with
        // shift-add and shift-xor steps, then keeps the low 32 bits. The hash depends only on
        // range, so records equal by range hash alike. Worked number: range 0 stays 0 through
        // every step, so DEFAULT hashes to 0.
        long x = range();
        x += (x << 30);
        x ^= (x >>> 27);
        x += (x << 16);
        x ^= (x >>> 20);
        x += (x << 5);
        x ^= (x >>> 18);
        x += (x << 10);
        x ^= (x >>> 24);
        x += (x << 30);
        return (int) x;
    }
    /**
     * Return a builder that has all field values copied from this {@link UtilPrngTransactionBody} instance.
     */
    public Builder copyBuilder() {
        // The only field is an int, so the new builder holds an independent value.
        return new Builder(range);
    }
    /**
     * Return a builder that can be used to build a new instance of this type from scratch.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for the immutable {@link UtilPrngTransactionBody} data type
     */
    public static final class Builder {
        /**
         * Starts at 0, so newBuilder().build() and DEFAULT both carry range 0.
         */
        private int range = 0;
        /**
         * Create an empty builder
         */
        public Builder() {
        }
        /**
         * Create a builder pre-populated with values from an existing instance to allow mutation style updates.
         @param range field of UtilPrngTransactionBody
         */
        public Builder(int range) {
            this.range = range;
        }
        /**
        * Build a new immutable instance of {@link UtilPrngTransactionBody} from the current state of this builder.
        *
        */
        public UtilPrngTransactionBody build() {
            return new UtilPrngTransactionBody(range);
        }

        /**
         * Builder setter for range
         */
        public Builder range(int range) {
            this.range = range;
            return this;
        }
    }
}
