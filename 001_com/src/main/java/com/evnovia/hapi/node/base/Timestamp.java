package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TimestampJsonCodec;
import com.evnovia.hapi.node.base.codec.TimestampProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

/**
 * Basic type that represents a complete timestamp consisting of both seconds and nanoseconds.
 *
 * @param seconds 
 *   Represents the seconds of UTC time since Unix epoch (1970-01-01T00:00:00Z).
 * @param nanos 
 *   Represents the nanoseconds.
 */
public record Timestamp(
        long seconds,
        int nanos) {

    /**
     * The default instance of {@link Timestamp}, where every primitive
     * field is zero and every message field is null.
     */
    public static final Timestamp DEFAULT = newBuilder().build();

    /**
     * Represents the seconds of UTC time since Unix epoch (1970-01-01T00:00:00Z)
     *
     * @return the current value of this field
     */
    public long seconds(){
        return seconds;
    }

    /**
     * Represents the nanoseconds
     *
     * @return the current value of this field
     */
    public int nanos(){
        return nanos;
    }

    /**
     * Neither field is range checked. Negative nanos, or nanos of one billion or more, are stored
     * and built as given, and seconds and nanos are never normalised into each other.
     */
    public static final class Builder {
        // Initialized to default values
        private long seconds = 0L;
        private int nanos = 0;

        /**
        * Constructor
        */
        public Builder() {
        }

        public Builder(
                long seconds,
                int nanos) {
            // Initialize according to current values of the "to be built"
            // record, or change as needed
            this.seconds = seconds;
            this.nanos = nanos;
        }

        /**
         * Builds a Timestamp from the current values of this builder.
         *
         * @return the new built Timestamp
         */
        public Timestamp build() {
            // The default builder yields seconds 0 and nanos 0, which equals DEFAULT.
            return new Timestamp(seconds, nanos);
        }

        /**
         * Sets the seconds field
         *
         * @param seconds  Represents the seconds of UTC time since Unix epoch (1970-01-01T00:00:00Z).
         * @return the Builder with this field set, facilitates method chaining
         */
        public Builder seconds(long seconds) {
            this.seconds = seconds;
            return this;
        }

        /**
         * Sets the nanos field
         *
         * @param nanos  Represents the nanoseconds.
         * @return the Builder with this field set, facilitates method chaining
         */
        public Builder nanos(int nanos) {
            this.nanos = nanos;
            return this;
        }
    }

    /**
     * Return a builder initialized with all the field values of this message.
     * @return A builder with all the same field values set.
     */
    public Builder copyBuilder() {
        // Both fields are primitives, so the builder is fully independent of this record.
        return new Builder(seconds, nanos);
    }

    /**
     * Return a builder initialized with default field values (all fields left unset).
     *
     * @return A builder with {@link Timestamp Timestamp}
     * field values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * JSON processing codec
     */
    public static final JsonCodec<Timestamp> JSON = new TimestampJsonCodec();

    /**
     * Protobuf processing codec
     */
    public static final Codec<Timestamp> PROTOBUF = new TimestampProtoCodec();

}
