package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.DurationJsonCodec;
import com.evnovia.hapi.node.base.codec.DurationProtoCodec;
import com.evnovia.hapi.node.base.schema.DurationSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A period of time, in seconds.
 *
 * @param seconds The duration of time, in seconds.
 */
public final class Duration {
    /**
     * A reusable protobuf codec for serializing/parsing a {@link Duration}
     * to and from protobuf binary.
     */
    public static final Codec<Duration> PROTOBUF = new DurationProtoCodec();

    /**
     * A reusable JSON codec for serializing/parsing a {@link Duration}
     * to and from JSON. Do not use this codec to bridge between binary protobuf and JSON.
     */
    public static final JsonCodec<Duration> JSON = new DurationJsonCodec();

    /**
     * A reusable default instance of a {@link Duration}, pre-populated with default
     * values for all fields. This may be used a convenience as the default value for any field or
     * property of type {@link Duration}, or when working with any field of type {@link
     * Duration} to see if it matches the default value.
     */
    public static final Duration DEFAULT = newBuilder().build();

    /**
     * The duration of time, in seconds.
     */
    private final long seconds;

    /**
     * -1 marks each cache as not yet computed. The one field is final, so the cached values never
     * need clearing.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor for {@code Duration}.
     */
    public Duration(
            final long seconds) {
        this(seconds, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public Duration(
            final long seconds,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Any long is accepted, including zero and negative values. No unit conversion or range
        // check happens here.
        this.seconds = seconds;
    }

    /**
     * The duration of time, in seconds.
     */
    public long seconds() {
        return seconds;
    }

    /**
     * Gets the unknown fields from parsing this {@code Duration}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this Duration in protobuf format, computed once and cached.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Only one field exists, so the known fields add that single term.
            _size += ProtoWriterTools.sizeOfLong(DurationSchema.SECONDS, seconds, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Builder fields start at 0, so DEFAULT.seconds is 0, and a zero duration leaves
            // result at 1. For seconds = 5, result = 31 * 1 + 5 = 36 before mixing.
            if (seconds != Duration.DEFAULT.seconds) result = 31 * result + Long.hashCode(seconds);
            // The long mixing rounds spread the small result over many bits, and the cast keeps
            // the low 32. Equal durations always produce equal hashes.
            long hashCode = result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final Duration thatObj = (Duration) that;
        // Equality depends on the seconds value alone.
        if (seconds != thatObj.seconds) {
            return false;
        }
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Duration[");
        sb.append("seconds=").append(seconds);
        return sb.append("]").toString();
    }

    /**
     * Create a new {@link Duration.Builder} pre-filled with this Duration's values.
     *
     * @return new builder that contains this Duration values for modifications
     */
    public Builder copyBuilder() {
        return new Builder(
                seconds);
    }

    /**
     * Create a new {@link Duration.Builder}
     *
     * @return new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for {@link Duration} which can complete in linear time.
     */
    public static final class Builder {
        /**
         * The duration of time, in seconds.
         */
        private long seconds;

        /** Creates a builder with all fields at their defaults. */
        public Builder() {
        }

        /** Creates a builder pre-filled with the given value. */
        public Builder(final long seconds) {
            this.seconds = seconds;
        }

        /**
         * Build a new {@link Duration} from values provide in this builder.
         *
         * @return a new valid {@link Duration} object
         */
        public Duration build() {
            return new Duration(
                    seconds);
        }

        /**
         * The duration of time, in seconds.
         *
         * @param seconds the seconds to set
         * @return builder, for chaining.
         */
        public Builder seconds(final long seconds) {
            this.seconds = seconds;
            return this;
        }
    }
}
