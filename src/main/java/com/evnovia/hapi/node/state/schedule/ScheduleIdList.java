package com.evnovia.hapi.node.state.schedule;

import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.state.schedule.codec.ScheduleIdListJsonCodec;
import com.evnovia.hapi.node.state.schedule.codec.ScheduleIdListProtoCodec;
import com.evnovia.hapi.node.state.schedule.schema.ScheduleIdListSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A list of schedule IDs.
 */
public final class ScheduleIdList {
    /**
     * The Protocol buffer codec for this class.
     */
    public static final Codec<ScheduleIdList> PROTOBUF = new ScheduleIdListProtoCodec();

    /**
     * The JSON codec for this class.
     */
    public static final JsonCodec<ScheduleIdList> JSON = new ScheduleIdListJsonCodec();

    /**
     * A reusable constant that can be returned instead of creating a new instance with default member values.
     */
    public static final ScheduleIdList DEFAULT = newBuilder().build();

    /**
     * Never null, because the constructor and every builder path replace null with an empty list.
     * The list is kept by reference, not copied.
     */
    @NonNull
    private final List<ScheduleID> scheduleIds;

    /**
     * -1 means "not yet computed" for both caches. They assume the list is not changed after
     * construction, or they go stale. A hash that really equals -1 is recomputed on every call.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new {@link ScheduleIdList} with the given schedule ids.
     *
     * @param scheduleIds the schedule ids
     */
    public ScheduleIdList(final List<ScheduleID> scheduleIds) {
        this(scheduleIds, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public ScheduleIdList(final List<ScheduleID> scheduleIds,
            @Nullable final List<UnknownField> $unknownFields) {
        // Null and an empty list build equal objects with equal hashes.
        this.scheduleIds = scheduleIds == null ? Collections.emptyList() : scheduleIds;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Gets the schedule ids.
     *
     * @return the schedule ids
     */
    public List<ScheduleID> scheduleIds() {
        return scheduleIds;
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
        // A size is never negative, so -1 cannot be a real result; an empty list caches 0.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(ScheduleIdListSchema.SCHEDULE_IDS, scheduleIds, ScheduleID.PROTOBUF);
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
            if (scheduleIds != null) {
                for (final ScheduleID element : scheduleIds) {
                    if (element != null) {
                        // Order matters here, as in List.equals, so [a, b] and [b, a] usually hash
                        // differently. A null element counts as hash 0.
                        result = 31 * result + element.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // Mixing runs in long and the final cast keeps only the low 32 bits. An empty list
            // enters with result 1, so all empty lists share one hash.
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
            final ScheduleIdList thatObj = (ScheduleIdList) that;
            if (this.scheduleIds == null && thatObj.scheduleIds != null) {
                return false;
            } else {
                // List.equals compares elements in order regardless of list class, so
                // Collections.emptyList() and List.of() are equal here.
                return this.scheduleIds == null || this.scheduleIds.equals(thatObj.scheduleIds);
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
        builder.append("ScheduleIdList[");
        builder.append("scheduleIds=").append(scheduleIds);
        builder.append(']');
        return builder.toString();
    }

    /**
     * Create a {@link Builder} initialized with the values of this instance
     *
     * @return A {@link Builder} initialized with the values of this instance
     */
    public Builder copyBuilder() {
        // The builder receives the same list instance, so both share it until a setter replaces
        // it.
        return new Builder(scheduleIds);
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
     * A builder class for building {@link ScheduleIdList} instances.
     */
    public static final class Builder {
        @NonNull
        private List<ScheduleID> scheduleIds = Collections.emptyList();

        /**
         * Create an empty builder
         */
        public Builder() {}

        /**
         * Create a builder with the initial values copied from the given object.
         *
         * @param scheduleIds existing scheduleIds object
         */
        public Builder(final List<ScheduleID> scheduleIds) {
            this.scheduleIds = scheduleIds == null ? Collections.emptyList() : scheduleIds;
        }

        /**
         * Returns the {@link ScheduleIdList} object built from this builder.
         *
         * @return the {@link ScheduleIdList} built from this builder
         */
        public ScheduleIdList build() {
            return new ScheduleIdList(scheduleIds);
        }

        /**
         * Set the value of the {@link #scheduleIds()} field.
         *
         * @param scheduleIds The value for the {@link #scheduleIds()} field
         * @return This builder.
         */
        public Builder scheduleIds(@NonNull final List<ScheduleID> scheduleIds) {
            this.scheduleIds = scheduleIds != null ? scheduleIds : Collections.emptyList();
            return this;
        }

        public Builder scheduleIds(final ScheduleID... values) {
            // List.of throws NullPointerException on any null element and returns an unmodifiable
            // list.
            this.scheduleIds = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
