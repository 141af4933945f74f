package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.TimestampSecondsJsonCodec;
import com.evnovia.hapi.node.base.codec.TimestampSecondsProtoCodec;
import com.evnovia.hapi.node.base.schema.TimestampSecondsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Defines a Timestamp (granularity of seconds) marked as whole seconds since a _fixed point
 * in history_; the instant known universally as "the epoch", with negative values representing
 * instants before that time.
 *
 * <p>This is equivalent to `Instant.getEpochSecond()` in `java.time.Instant`
 *
 * <p>This is modeled on a simplified subset of the `google.protobuf.Timestamp` message type.
 */
public final class TimestampSeconds {
    /**
    * Number of whole seconds since the epoch.
    * This number may be negative to represent instants before the epoch.
    */
    private final long seconds;

    /**
     * Create a TimestampSeconds record instance.
     *
     * @param seconds Number of whole seconds since the epoch.
     *                This number may be negative to represent instants before the epoch.
     */
    public TimestampSeconds(final long seconds) {
        this(seconds, null);
    }

    /**
     * Create a TimestampSeconds record instance.
     *
     * @param seconds Number of whole seconds since the epoch.
     *                This number may be negative to represent instants before the epoch.
     * @param $unknownFields the unknown fields kept from parsing, or null if there are none
     */
    public TimestampSeconds(final long seconds, @Nullable final List<UnknownField> $unknownFields) {
        // No range check is applied here. Any long is stored as given, including negative values
        // for instants before the epoch.
        this.seconds = seconds;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Getter for the field</p><b>seconds</b></p>
     *
     * <p>Number of whole seconds since the epoch.
     *                This number may be negative to represent instants before the epoch.
     */
    public long seconds() {
        return seconds;
    }

    /**
     * The protobuf codec for parsing bytes into this type or to write this
     * object out as bytes.
     */
    public static final Codec<TimestampSeconds> PROTOBUF = new TimestampSecondsProtoCodec();

    /**
     * The JSON codec for parsing JSON into this type or write this
     * object out as JSON.
     */
    public static final JsonCodec<TimestampSeconds> JSON = new TimestampSecondsJsonCodec();

    /**
     * A constant default instance of TimestampSeconds. All fields are defaulted.
     */
    public static final TimestampSeconds DEFAULT = newBuilder().build();

    // Cached hash code and protobuf encoded size
     private int $hashCode = -1;
    /**
     * Both caches use -1 to mean "not computed yet", since an encoded size is never negative. The
     * only field is final, so a filled cache never goes stale.
     */
    private int $protobufEncodedSize = -1;

    /** Unknown fields kept from parsing, or null if there are none. */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Standard getter, see corresponding message field for documentation.
     *
     * @return ProtobufEncodedSize
     */
    public int protobufSize() {
        // calculateSize() method is code-generated
        if ($protobufEncodedSize == -1){
            // This runs on the first call only. Concurrent first calls may each compute the size,
            // but they all store the same number.
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(TimestampSecondsSchema.SECONDS, this.seconds, /*writeDefault=*/true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override for hash code.
     * @return hash code as an integer hash with good overall character distribution.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its default adds nothing, so DEFAULT (seconds 0) leaves result at
            // 1. For seconds = 5, result = 31 + 5 = 36. For seconds = -1, Long.hashCode xors the
            // high and low halves to 0, which gives 31.
            if (seconds != DEFAULT.seconds) {
                result = 31 * result + Long.hashCode(seconds);
            }
            // mix the result as a long for a well distributed int hash
            long hashCode = result;
            // These shift-add and shift-xor rounds spread the bits of result over the whole long,
            // and the cast below keeps the low 32 bits.
            hashCode = hashCode + (hashCode << 30);
            hashCode = hashCode ^ (hashCode >>> 27);
            hashCode = hashCode + (hashCode << 16);
            hashCode = hashCode ^ (hashCode >>> 20);
            hashCode = hashCode + (hashCode << 5);
            hashCode = hashCode ^ (hashCode >>> 18);
            hashCode = hashCode + (hashCode << 10);
            hashCode = hashCode ^ (hashCode >>> 24);
            hashCode = hashCode + (hashCode << 30);
            // A mixed value of exactly -1 looks the same as the sentinel. Such a hash is
            // recomputed on every call, with the same result each time.
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Standard equals.
     * @param that to compare
     * @return true if and only if all fields match.
     */
    @Override
    public boolean equals(final Object that) {
        // The class is final, so this class check gives the same answer as instanceof, apart from
        // null.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            final TimestampSeconds thatObj = (TimestampSeconds) that;
            if (this.seconds != thatObj.seconds) return false;
            return true;
        }
    }

    /**
     * Override toString for pretty printing
     * @return the pretty printed object
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("TimestampSeconds[");
        builder.append("seconds=");
        builder.append(this.seconds);
        builder.append(']');
        return builder.toString();
    }

    /**
     * Provides a new Builder from the field values in this TimestampSeconds.
     * @return A new Builder initialized with the field values of <b>this</b>.
     */
    public Builder copyBuilder() {
        // Building this builder unchanged gives an instance equal to this one.
        return new Builder(this.seconds);
    }

    /**
     * Static factory for a new Builder, initialized to default values.
     * @return A new default-constructed Builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * This builder produces non-mutable instances of TimestampSeconds.
     */
    public static final class Builder {

        // Fields code-gen from TimestampSeconds
        private long seconds = 0L;

        /** Create a Builder with all fields unset */
        public Builder() {
            super();
        }

        /** Create a Builder from an existing instance of TimestampSeconds */
        public Builder(final long seconds) {
            this.seconds = seconds;
        }

        // Code-gen from here down
        /** Create a TimestampSeconds record from this in-progress Builder */
        public TimestampSeconds build() {
            return new TimestampSeconds(seconds);
        }

        /**
         * Set the builder field, and return the builder pipeline for chaining.
         * @param seconds the field value to set
         * @return <b>this</b>the current builder for method chaining.
         **/
        public Builder seconds(final long seconds) {
            this.seconds = seconds;
            return this;
        }
    }
}
