package com.evnovia.hapi.node.state.schedule;

import com.evnovia.hapi.node.state.schedule.codec.ScheduledCountsJsonCodec;
import com.evnovia.hapi.node.state.schedule.codec.ScheduledCountsProtoCodec;
import com.evnovia.hapi.node.state.schedule.schema.ScheduledCountsSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A set of schedule counts.
 */
public final class ScheduledCounts {
    /**
     * The Protocol buffer codec for this class.
     */
    public static final Codec<ScheduledCounts> PROTOBUF = new ScheduledCountsProtoCodec();

    /**
     * The JSON codec for this class.
     */
    public static final JsonCodec<ScheduledCounts> JSON = new ScheduledCountsJsonCodec();

    /**
     * A reusable constant that can be returned instead of creating a new instance with default member values.
     */
    public static final ScheduledCounts DEFAULT = newBuilder().build();

    /**
     * No range check is made, so negative counts are stored as given.
     */
    private final int numberScheduled;
    private final int numberProcessed;

    /**
     * -1 marks an uncomputed cache. The fields are final, so cached values never go stale, but an
     * instance whose hash is exactly -1 recomputes it on every call.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new {@link ScheduledCounts} with the given counts.
     *
     * @param numberScheduled the number scheduled
     * @param numberProcessed the number processed
     */
    public ScheduledCounts(final int numberScheduled, final int numberProcessed) {
        this(numberScheduled, numberProcessed, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public ScheduledCounts(final int numberScheduled, final int numberProcessed,
            @Nullable final List<UnknownField> $unknownFields) {
        this.numberScheduled = numberScheduled;
        this.numberProcessed = numberProcessed;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Gets the number scheduled.
     *
     * @return the number scheduled
     */
    public int numberScheduled() {
        return numberScheduled;
    }

    /**
     * Gets the number processed.
     *
     * @return the number processed
     */
    public int numberProcessed() {
        return numberProcessed;
    }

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
     * The size of this object in bytes when serialized to protobuf format.
     *
     * @return the PBJ calculated protobuf size
     */
    public int protobufSize() {
        // 0 is a valid cached size; only -1 means not yet computed.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfInteger(ScheduledCountsSchema.NUMBER_SCHEDULED, numberScheduled, true);
            _size += ProtoWriterTools.sizeOfInteger(ScheduledCountsSchema.NUMBER_PROCESSED, numberProcessed, true);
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
     * Overridden for performance reason.
     *
     * @return the number for the given input
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's value of 0 are skipped. Example: (5, 0) and (0, 5) both
            // give result 31 + 5 = 36 before mixing; they collide but equals still tells them
            // apart. (0, 0) leaves result at 1. DEFAULT is already built here, since building it
            // never calls hashCode.
            if (numberScheduled != DEFAULT.numberScheduled) {
                result = 31 * result + Integer.hashCode(numberScheduled);
            }
            if (numberProcessed != DEFAULT.numberProcessed) {
                result = 31 * result + Integer.hashCode(numberProcessed);
            }
            // Widened to long for mixing; the cast keeps the low 32 bits.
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
     * Overridden for performance reasons.
     *
     * @param that the other object to compare to
     * @return true if this object is the same as that one
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        } else {
            final ScheduledCounts thatObj = (ScheduledCounts) that;
            // Both fields must match exactly. Skipping zeros in hashCode stays consistent with
            // this because equal objects skip the same fields.
            if (this.numberScheduled != thatObj.numberScheduled) {
                return false;
            } else {
                return this.numberProcessed == thatObj.numberProcessed;
            }
        }
    }

    /**
     * Overridden for improved readability.
     */
    @Override
    @NonNull
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("ScheduledCounts[");
        builder.append("numberScheduled=").append(numberScheduled).append(", ");
        builder.append("numberProcessed=").append(numberProcessed);
        builder.append(']');
        return builder.toString();
    }

    /**
     * Create a {@link Builder} initialized with the values of this instance
     *
     * @return A {@link Builder} initialized with the values of this instance
     */
    public Builder copyBuilder() {
        return new Builder(numberScheduled, numberProcessed);
    }

    /**
     * Create a new {@link Builder} instance.
     *
     * @return A new builder instance
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder class for building {@link ScheduledCounts} instances.
     */
    public static final class Builder {
        /**
         * These zeros define DEFAULT and so decide which values hashCode skips.
         */
        private int numberScheduled = 0;
        private int numberProcessed = 0;

        /**
         * Create an empty builder
         */
        public Builder() {}

        /**
         * Create a builder with the initial values copied from the given object.
         *
         * @param numberScheduled existing numberScheduled object
         * @param numberProcessed existing numberProcessed object
         */
        public Builder(final int numberScheduled, final int numberProcessed) {
            this.numberScheduled = numberScheduled;
            this.numberProcessed = numberProcessed;
        }

        /**
         * Returns the {@link ScheduledCounts} object built from this builder.
         *
         * @return the {@link ScheduledCounts} built from this builder
         */
        public ScheduledCounts build() {
            return new ScheduledCounts(numberScheduled, numberProcessed);
        }

        /**
         * Set the value of the {@link #numberScheduled()} field.
         *
         * @param numberScheduled The value for the {@link #numberScheduled()} field
         * @return This builder.
         */
        public Builder numberScheduled(final int numberScheduled) {
            this.numberScheduled = numberScheduled;
            return this;
        }

        /**
         * Set the value of the {@link #numberProcessed()} field.
         *
         * @param numberProcessed The value for the {@link #numberProcessed()} field
         * @return This builder.
         */
        public Builder numberProcessed(final int numberProcessed) {
            this.numberProcessed = numberProcessed;
            return this;
        }
    }
}
