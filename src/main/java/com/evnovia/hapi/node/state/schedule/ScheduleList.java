package com.evnovia.hapi.node.state.schedule;

import com.evnovia.hapi.node.state.schedule.codec.ScheduleListJsonCodec;
import com.evnovia.hapi.node.state.schedule.codec.ScheduleListProtoCodec;
import com.evnovia.hapi.node.state.schedule.schema.ScheduleListSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A list of schedules.
 */
public final class ScheduleList {
    /**
     * The Protocol buffer codec for this class.
     */
    public static final Codec<ScheduleList> PROTOBUF = new ScheduleListProtoCodec();

    /**
     * The JSON codec for this class.
     */
    public static final JsonCodec<ScheduleList> JSON = new ScheduleListJsonCodec();

    /**
     * A reusable constant that can be returned instead of creating a new instance with default member values.
     */
    public static final ScheduleList DEFAULT = newBuilder().build();

    /**
     * Never null: the constructor and all builder setters turn null into an empty list. The list
     * is held by reference as passed in.
     */
    @NonNull
    private final List<Schedule> schedules;

    /**
     * -1 marks an empty cache. Because the list is shared, not copied, changing it after
     * construction leaves both cached values out of date. A real hash of -1 is simply recomputed
     * each time.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new {@link ScheduleList} with the given schedules.
     *
     * @param schedules the schedules
     */
    public ScheduleList(final List<Schedule> schedules) {
        this(schedules, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ScheduleList(final List<Schedule> schedules, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Passing null gives the same state as passing an empty list.
        this.schedules = schedules == null ? Collections.emptyList() : schedules;
    }

    /**
     * Gets the schedules.
     *
     * @return the schedules
     */
    public List<Schedule> schedules() {
        return schedules;
    }

    /**
     * Gets the unknown fields from parsing this {@code ScheduleList}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * The size of this object in bytes when serialized to protobuf format.
     *
     * @return the PBJ calculated protobuf size
     */
    public int protobufSize() {
        // 0 is a valid cached size for an empty list; only -1 triggers computation.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(ScheduleListSchema.SCHEDULES, schedules, Schedule.PROTOBUF);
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
     * Overridden for performance reason.
     *
     * @return the number for the given input
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            if (schedules != null) {
                for (final Schedule element : schedules) {
                    if (element != null) {
                        // Each element is folded in by position, so reordering schedules changes
                        // the hash. A null element adds 0.
                        result = 31 * result + element.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // A list with no schedules reaches this point with result 1. The widened long is
            // mixed, then cast back to int.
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
            final ScheduleList thatObj = (ScheduleList) that;
            if (this.schedules == null && thatObj.schedules != null) {
                return false;
            } else {
                // Equality follows List.equals: same size and equal elements in the same order,
                // whatever the list class.
                return this.schedules == null || this.schedules.equals(thatObj.schedules);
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
        builder.append("ScheduleList[");
        builder.append("schedules=").append(schedules);
        builder.append(']');
        return builder.toString();
    }

    /**
     * Create a {@link Builder} initialized with the values of this instance
     *
     * @return A {@link Builder} initialized with the values of this instance
     */
    public Builder copyBuilder() {
        // Shares this instance's list with the builder rather than copying it.
        return new Builder(schedules);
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
     * A builder class for building {@link ScheduleList} instances.
     */
    public static final class Builder {
        @NonNull
        private List<Schedule> schedules = Collections.emptyList();

        /**
         * Create an empty builder
         */
        public Builder() {}

        /**
         * Create a builder with the initial values copied from the given object.
         *
         * @param schedules existing schedules object
         */
        public Builder(final List<Schedule> schedules) {
            this.schedules = schedules == null ? Collections.emptyList() : schedules;
        }

        /**
         * Returns the {@link ScheduleList} object built from this builder.
         *
         * @return the {@link ScheduleList} built from this builder
         */
        public ScheduleList build() {
            return new ScheduleList(schedules);
        }

        /**
         * Set the value of the {@link #schedules()} field.
         *
         * @param schedules The value for the {@link #schedules()} field
         * @return This builder.
         */
        public Builder schedules(@NonNull final List<Schedule> schedules) {
            this.schedules = schedules != null ? schedules : Collections.emptyList();
            return this;
        }

        public Builder schedules(final Schedule... values) {
            // List.of rejects null elements with NullPointerException; the stored list is
            // unmodifiable.
            this.schedules = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
