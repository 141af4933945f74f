/*
 * Carries two longs, a timestamp and a correlation id, as an immutable value with protobuf and
 * JSON codecs. Either constructor or the Builder creates a record; the Builder starts both values
 * at 0, which is also what DEFAULT holds. protobufSize and hashCode compute their value on first
 * use and keep it, while equals, hashCode and toString all take in any unknown fields kept from
 * parsing. Both fields are primitives, so they have no null case.
 */
package com.evnovia.hapi.platform.message;

import com.evnovia.hapi.platform.message.codec.GossipPingJsonCodec;
import com.evnovia.hapi.platform.message.codec.GossipPingProtoCodec;
import com.evnovia.hapi.platform.message.schema.GossipPingSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A ping sent in gossip: the time it was sent and an id that pairs it with its reply.
 */
public final class GossipPing {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<GossipPing> PROTOBUF = new GossipPingProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<GossipPing> JSON = new GossipPingJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * GossipPing objects that are just the default value.
     */
    public static final GossipPing DEFAULT = newBuilder().build();
    /**
     * Stored as given with no range check, so negative values are kept too.
     */
    private final long timestamp;
    private final long correlationId;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     */
    public GossipPing(
        final long timestamp,
        final long correlationId) {
        // A null here stands for no unknown fields, and every reader below treats it the same as
        // an empty list.
        $unknownFields = null;
        this.timestamp = timestamp;
        this.correlationId = correlationId;
    }

    /**
     * Full constructor, with the unknown fields found while parsing.
     */
    public GossipPing(
        final long timestamp,
        final long correlationId,
        final List<UnknownField> $unknownFields) {
        // Wrapping makes a read-only view of the caller's list, so getUnknownFields cannot be used
        // to change the record.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.timestamp = timestamp;
        this.correlationId = correlationId;
    }

    public long timestamp() {
        return timestamp;
    }

    public long correlationId() {
        return correlationId;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Returns an empty list instead of null, so callers never need a null check.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // Computed on the first call only; later calls reuse the stored total.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each long is sized under its field number from GossipPingSchema, so renumbering a
            // field there changes this total.
            _size += ProtoWriterTools.sizeOfLong(GossipPingSchema.TIMESTAMP, timestamp, true);
            _size += ProtoWriterTools.sizeOfLong(GossipPingSchema.CORRELATION_ID, correlationId, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits, with the wire type
                    // ordinal in the low bits, written as a varint. For example, field 3 with
                    // ordinal 0 gives 24, which fits in one byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException rather than wrapping when the
                    // length exceeds an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to DEFAULT's value, 0, adds nothing. For a timestamp of 5 and a
            // correlationId of 0, result becomes 31 * 1 + Long.hashCode(5) = 36, and the
            // correlation id is skipped.
            if (timestamp != DEFAULT.timestamp) {
                result = 31 * result + Long.hashCode(timestamp);
            }
            if (correlationId != DEFAULT.correlationId) {
                result = 31 * result + Long.hashCode(correlationId);
            }
            if ($unknownFields != null) {
                // Unknown fields are mixed in by position, so their order affects the hash, just
                // as it affects List.equals in equals.
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The result is spread over a long by alternating shift-adds and shift-xors, and the
            // cast below keeps only the low 32 bits.
            long hashCode = result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final GossipPing thatObj = (GossipPing) that;
        // This shortcut rejects early only when both hashes are already cached; it never forces a
        // hash to be computed.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // The cheap primitive comparisons run before the list comparison of unknown fields.
        if (timestamp != thatObj.timestamp) {
            return false;
        }
        if (correlationId != thatObj.correlationId) {
            return false;
        }
        // A null list and an empty list of unknown fields match each other either way round, which
        // keeps equals in line with hashCode.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Produces, for example, GossipPing[timestamp=5, correlationId=0], with unknown fields
        // added only when there are some.
        return "GossipPing[" + "timestamp=" + timestamp + ", " + "correlationId=" + correlationId
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Unknown fields are not passed on, so a record rebuilt from this builder has none.
        return new Builder(timestamp, correlationId);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see GossipPing#copyBuilder()
     * @see GossipPing#newBuilder()
     */
    public static final class Builder {
        /**
         * Both values start at 0, the same as DEFAULT, so an untouched builder builds a record
         * equal to DEFAULT.
         */
        private long timestamp = 0L;
        private long correlationId = 0L;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final long timestamp,
            final long correlationId) {
            this.timestamp = timestamp;
            this.correlationId = correlationId;
        }

        /**
         * Build a new GossipPing using the fields set in this builder.
         *
         * @return A new GossipPing built from the fields set in this builder.
         */
        public GossipPing build() {
            return new GossipPing(timestamp, correlationId);
        }

        /**
         * Accepts any value without checking it, and returns this so that calls can be chained.
         */
        public Builder timestamp(final long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder correlationId(final long correlationId) {
            this.correlationId = correlationId;
            return this;
        }
    }
}
