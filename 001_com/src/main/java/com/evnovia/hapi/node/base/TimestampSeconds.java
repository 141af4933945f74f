package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TimestampSecondsJsonCodec;
import com.evnovia.hapi.node.base.codec.TimestampSecondsProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Basic type that represents a timestamp only consisting of seconds and doesn't support subsecond precision (no nanoseconds).<br/>
 *
 * @param seconds  Represents the seconds of Evnovia UTC time.
 */
public record TimestampSeconds(
        long seconds) {

    /**
     * The default instance of {@link TimestampSeconds}, where every primitive
     * field is zero and every message field is null.
     */
    public static final TimestampSeconds DEFAULT = newBuilder().build();

    /**
     * Represents the seconds of Evnovia UTC time.
     *
     * @return the current value of this field
     */
    public long seconds(){
        return seconds;
    }

    /**
     * Returns a hash code value for this object. See {@link Object#hashCode()}.
     * <p> The override does not calculate the hash code lazily, but for cheap
     * fields only calculates it directly.
     *
     * @return a hash code value for this object.
     */
    @Override
    public int hashCode() {
        // Mixes all 64 bits of seconds so the upper half still affects the 32-bit result. Equal
        // seconds always give equal hashes, which keeps this consistent with the record's equals.
        // For example, seconds 0 stays 0 through every step, so DEFAULT hashes to 0.
        long x = seconds;
        x += x << 30;
        x ^= x >>> 27;
        x += x << 16;
        x ^= x >>> 20;
        x += x << 5;
        x ^= x >>> 18;
        x += x << 10;
        x ^= x >>> 24;
        x += x << 30;
        // The cast keeps only the low 32 bits. The shift-add and xor rounds above carry the high
        // bits down into them first.
        return (int) x;
    }

    /**
     * Mutable builder starting at seconds 0, the same as DEFAULT. Any long, negative included, is
     * accepted.
     */
    public static final class Builder {
        // Initialized to default values
        private long seconds = 0L;

        /**
        * Constructor
        */
        public Builder() {
        }

        public Builder(
                long seconds) {
            // Initialize according to current values of the "to be built"
            // record, or change as needed
            this.seconds = seconds;
        }

        /**
         * Builds a TimestampSeconds from the current values of this builder.
         *
         * @return the new built TimestampSeconds
         */
        public TimestampSeconds build() {
            return new TimestampSeconds(seconds);
        }

        /**
         * Sets the seconds field
         *
         * @param seconds  Represents the seconds of Evnovia UTC time.
         * @return the Builder with this field set, facilitates method chaining
         */
        public Builder seconds(long seconds) {
            this.seconds = seconds;
            return this;
        }
    }

    /**
     * Return a builder initialized with all the field values of this message.
     * @return A builder with all the same field values set.
     */
    public Builder copyBuilder() {
        return new Builder(seconds);
    }

    /**
     * Return a builder initialized with default field values (all fields left unset).
     *
     * @return A builder with {@link TimestampSeconds TimestampSeconds}
     * field values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * JSON processing codec
     */
    public static final JsonCodec<TimestampSeconds> JSON = new TimestampSecondsJsonCodec();

    /**
     * Protobuf processing codec
     */
    public static final Codec<TimestampSeconds> PROTOBUF = new TimestampSecondsProtoCodec();

}
