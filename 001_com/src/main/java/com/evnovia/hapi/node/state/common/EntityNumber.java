package com.evnovia.hapi.node.state.common;

import com.evnovia.hapi.node.state.common.codec.EntityNumberJsonCodec;
import com.evnovia.hapi.node.state.common.codec.EntityNumberProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Wraps the number of an entity.
 *
 * @param number The number of the entity.
 */
public record EntityNumber(
        long number
) {
    /**
     * Protobuf codec for parsing and writing data.
     */
    public static final Codec<EntityNumber> PROTOBUF = new EntityNumberProtoCodec();
    /**
     * JSON codec for parsing and writing data.
     */
    public static final JsonCodec<EntityNumber> JSON = new EntityNumberJsonCodec();
    /**
     * A convenient default instance with all fields set to their default values.
     */
    public static final EntityNumber DEFAULT = newBuilder().build();
    /**
     * {@inheritDoc}
     *
     * Fast hash code calculation
     */
    @Override
    public int hashCode() {
        // mix the bits of the long value down into an int hash code
        long h = number;
        // These shifts mix the high bits into the low 32 bits that survive the int cast. Numbers
        // that differ only above bit 31 therefore still get different hashes. The result depends
        // only on number, so it stays consistent with the record's equals. Example: 0 stays 0
        // through every step, so its hash code is 0.
        h += (h <<  30);
        h ^= (h >>> 27);
        h += (h <<  16);
        h ^= (h >>> 20);
        h += (h <<  5);
        h ^= (h >>> 18);
        h += (h <<  10);
        h ^= (h >>> 24);
        h += (h <<  30);
        // Keeps the low 32 bits of the mixed value.
        return (int)h;
    }
    /**
     * Builder method to obtain a {@link Builder} instance from
     * a {@link EntityNumber} object.
     *
     * @return a {@link Builder} with all values taken from this object
     */
    public Builder copyBuilder() {
        return new Builder(number);
    }
    /**
     * Static method to obtain a new, empty {@link Builder}
     * to create a new {@link EntityNumber}.
     *
     * @return a new {@link Builder} instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A Builder allows incremental construction of a
     * {@link EntityNumber}.
     * <p>
     * This <b>does not</b> validate the field values. Do that at the end, using
     * {@link Builder#build()}.
     */
    public static final class Builder {
        /**
         * 0 is the default. Both codecs also yield 0 when the field is absent from the input.
         */
        private long number = 0L;
        /**
         * Create an empty builder, for use in the client code.
         */
        public Builder() {
        }
        /**
         * Create a builder with the given field value.
         *
         * @param number the initial number value
         */
        public Builder(long number) {
            this.number = number;
        }
        /**
         * Build a {@link EntityNumber} object.
         *
         * @return the new object
         */
        public EntityNumber build() {
            return new EntityNumber(
                number);
        }

        /**
         * Field setter for the Builder.
         * <p>
         * The number of the entity.
         *
         * @param number the value for the field in the builder.
         * @return This builder for fluidity
         */
        public Builder number(long number) {
            // Any long is accepted, including negative values.
            this.number = number;
            return this;
        }
    }
}
