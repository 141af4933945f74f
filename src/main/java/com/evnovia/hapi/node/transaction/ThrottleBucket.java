package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.transaction.codec.ThrottleBucketJsonCodec;
import com.evnovia.hapi.node.transaction.codec.ThrottleBucketProtoCodec;
import com.evnovia.hapi.node.transaction.schema.ThrottleBucketSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A bucket for tracking throttle utilization.<br/>
 * A bucket has a name, a burst period and the throttle groups that take
 * capacity from it.
 */
public final class ThrottleBucket {
    /**
     * PBJ Protobuf Codec to parse and write this object
     */
    public static final Codec<ThrottleBucket> PROTOBUF = new ThrottleBucketProtoCodec();

    /**
     * JSON Codec to parse and write this object.
     */
    public static final JsonCodec<ThrottleBucket> JSON = new ThrottleBucketJsonCodec();

    /**
     * A default instance where all fields are set to the default value for the
     * type. This may be used as a placeholder for comparison, or as a "base"
     * instance for use with modifying copies, such as via the
     * {@link #copyBuilder()} method, or as the object returned when getting
     * field values that are not set for a record.
     */
    public static final ThrottleBucket DEFAULT = newBuilder().build();

    /**
     * A name for this throttle bucket.
     */
    @NonNull
    private final String name;
    /**
     * The burst period of this bucket, in milliseconds.
     */
    private final long burstPeriodMs;
    /**
     * A collection of throttled gates that all take capacity
     * from this bucket.
     */
    @NonNull
    private final List<ThrottleGroup> throttleGroups;

    /**
     * The memorized (cached) hashCode for this object.
     */
    private int $hashCode = -1;

    /**
     * The memorized (cached) protobuf encoded size.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Construct a new <code>ThrottleBucket</code> from all its required values.
     *
     * @param name from which to construct a new record
     * @param burstPeriodMs from which to construct a new record
     * @param throttleGroups from which to construct a new record
     */
    public ThrottleBucket(
            String name,
            long burstPeriodMs,
            List<ThrottleGroup> throttleGroups) {
        this(name, burstPeriodMs, throttleGroups, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public ThrottleBucket(
            String name,
            long burstPeriodMs,
            List<ThrottleGroup> throttleGroups,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.name = name != null ? name : "";
        // No range check: zero and negative periods are stored as given.
        this.burstPeriodMs = burstPeriodMs;
        // The list is stored as given, not copied. A caller that changes it afterwards also
        // changes this bucket, and the cached size and hash then no longer match it. A null list
        // becomes an empty one, and a null name becomes "", so neither field is ever null.
        this.throttleGroups = throttleGroups == null ? Collections.emptyList() : throttleGroups;
    }

    /**
     * Gets the field 'name'.
     * An informational name for this Throttle Bucket.
     * <p>
     * <b>This is a required field</b>; though it may contain the default value if
     * not set, storage and network bandwidth may be conserved by omitting
     * this field.
     *
     * @return the value of the field
     */
    public String name() {
        return name;
    }

    /**
     * Gets the field 'burstPeriodMs'.
     * The burst period of this bucket, in milliseconds.
     * <p>
     * <b>This is a required field</b>; though it may contain the default value if
     * not set, storage and network bandwidth may be conserved by omitting
     * this field.
     *
     * @return the value of the field
     */
    public long burstPeriodMs() {
        return burstPeriodMs;
    }

    /**
     * Gets the field 'throttleGroups'.
     * A collection of 0 or more throttle gates that share this throttle bucket.
     * <p>
     * <b>This is a required field</b>; though it may contain the default value if
     * not set, storage and network bandwidth may be conserved by omitting
     * this field.
     *
     * @return the value of the field
     */
    public List<ThrottleGroup> throttleGroups() {
        return throttleGroups;
    }

    /**
     * Gets the unknown fields from parsing this {@code ThrottleBucket}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes that this object would require when using
     * protobuf serialization. The value is computed the first time this method
     * is called, and then memorized.
     *
     * @return The exact number of bytes required to write this object to
     *     protobuf
     */
    public int protobufSize() {
        // Cached on first call, which relies on the list and its groups not changing afterwards.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfString(ThrottleBucketSchema.NAME, name, true);
            _size += ProtoWriterTools.sizeOfLong(ThrottleBucketSchema.BURST_PERIOD_MS, burstPeriodMs, true);
            // Each group is written as a separate tagged message, so an empty list adds nothing.
            _size += ProtoWriterTools.sizeOfMessageList(ThrottleBucketSchema.THROTTLE_GROUPS, throttleGroups, ThrottleGroup.PROTOBUF);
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
     * Returns the integer hash code for this object. The value is computed
     * the first time this method is called, and then memorized.
     *
     * @return An integer hash code for this object
     */
    @Override
    public int hashCode() {
        // -1 marks an uncomputed hash, so a result that mixes to -1 is recomputed each call,
        // always to the same value.
        if ($hashCode == -1) {
            int result = 1;
            if (name != null && !name.equals(ThrottleBucket.DEFAULT.name)) {
                result = 31 * result + name.hashCode();
            }
            // A burst period of 0, DEFAULT's value, is skipped, as is a name equal to "". For
            // example, name "" with burstPeriodMs 1500 and no groups gives result = 31 * 1 +
            // Long.hashCode(1500) = 31 + 1500 = 1531.
            if (burstPeriodMs != DEFAULT.burstPeriodMs) {
                result = 31 * result + Long.hashCode(burstPeriodMs);
            }
            // Every list element is mixed in, in list order, so reordering the groups changes the
            // hash; List.equals is order-sensitive as well. A null element only multiplies by 31,
            // so it still shifts the positions of the elements after it.
            for (var valueSet : throttleGroups) {
                if (valueSet != null) {
                    result = 31 * result + valueSet.hashCode();
                } else {
                    result = 31 * result;
                }
            }
            // The sum is scrambled in 64 bits and truncated to int. With all fields at their
            // defaults, result = 1 gives 1073741825 after the first round.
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
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Compares this object for equality with the specified object. If the
     * argument is null, or not an <code>ThrottleBucket</code> then this method
     * will return <code>false</code>. Otherwise, all fields are checked for equality.
     * If all fields are equal, this method returns <code>true</code>.
     *
     * @param that the object with which to compare for equality
     * @return True if the argument represents the same data as this object
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        ThrottleBucket thatObj = (ThrottleBucket) that;
        if (this.name == null && thatObj.name != null) {
            return false;
        } else if (this.name != null && !this.name.equals(thatObj.name)) {
            return false;
        }
        // Compared by value. Name and list are never null after construction, so their null
        // branches below do not apply in practice.
        if (this.burstPeriodMs != thatObj.burstPeriodMs) {
            return false;
        }
        if (this.throttleGroups == null && thatObj.throttleGroups != null) {
            return false;
        } else if (this.throttleGroups != null && !this.throttleGroups.equals(thatObj.throttleGroups)) {
            return false;
        }
        return true;
    }

    /**
     * Returns a "pretty" string for this object, suitable for logging or other
     * human-readable output.
     *
     * @return a "pretty" string for this object.
     */
    @Override
    public String toString() {
        return "ThrottleBucket[name=" + name + ", burstPeriodMs=" + burstPeriodMs + ", throttleGroups=" + throttleGroups + "]";
    }

    /**
     * Provides a builder initialized with all the data from this object.
     *
     * @return a <strong>NEW</strong> builder initialized from this object
     */
    public Builder copyBuilder() {
        // The new builder shares this bucket's list, so changing that list through either one
        // affects both.
        return new Builder(name, burstPeriodMs, throttleGroups);
    }

    /**
     * Provides a new builder instance, with no data copied from any other object.
     *
     * @return a builder initialized with no data by default
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A mutable builder for creating instances of {@link ThrottleBucket}.
     * Builders are not thread-safe.
     * <p>
     * A builder is used to accumulate field values for an instance, allowing
     * for different sets of fields to be set on a new instance before finally
     * building the instance. The builder can be re-used after building an
     * instance, but it is not thread safe, and does not synchronize the
     * values between the builder state and the built instances. Modifying a
     * built instance <strong>will not</strong> modify any builders used to
     * create that instance. Conversely, modifying a builder <strong>will
     * not</strong> modify any instance built with that builder.
     */
    public static final class Builder {

        /**
         * The backing data for {@link #name()}.
         */
        @NonNull
        private String name = "";

        /**
         * The backing data for {@link #burstPeriodMs()}.
         */
        private long burstPeriodMs = 0L;

        /**
         * The backing data for {@link #throttleGroups()}.
         */
        @NonNull
        private List<ThrottleGroup> throttleGroups = Collections.emptyList();

        /**
         * Empty ctor
         */
        public Builder() {}

        /**
         * Create a builder with all values initialized from the provided values.
         *
         * @param name initial value for 'name'
         * @param burstPeriodMs initial value for 'burstPeriodMs'
         * @param throttleGroups initial value for 'throttleGroups'
         */
        public Builder(String name, long burstPeriodMs, List<ThrottleGroup> throttleGroups) {
            this.name = name != null ? name : "";
            this.burstPeriodMs = burstPeriodMs;
            this.throttleGroups = throttleGroups == null ? Collections.emptyList() : throttleGroups;
        }

        /**
         * Build a {@link ThrottleBucket} object based on the data added
         * to this builder.
         *
         * @return a newly built ThrottleBucket from this builder.
         */
        public ThrottleBucket build() {
            // Passes the builder's list reference on, so successive builds from one builder share
            // the same list.
            return new ThrottleBucket(name, burstPeriodMs, throttleGroups);
        }

        /**
         * An informational name for this Throttle Bucket.
         * <p>
         * This field is required.
         *
         * @param name value to set
         * @return builder
         */
        public Builder name(@NonNull final String name) {
            // Despite the non-null annotation, a null name is turned into "".
            this.name = name != null ? name : "";
            return this;
        }

        /**
         * The burst period of this bucket, in milliseconds.
         * <p>
         * This field is required.
         *
         * @param burstPeriodMs value to set
         * @return builder
         */
        public Builder burstPeriodMs(final long burstPeriodMs) {
            this.burstPeriodMs = burstPeriodMs;
            return this;
        }

        /**
         * A collection of 0 or more throttle gates that share this throttle bucket.
         * <p>
         * This field is required.
         *
         * @param throttleGroups value to set
         * @return builder
         */
        public Builder throttleGroups(@NonNull final List<ThrottleGroup> throttleGroups) {
            // Null maps to an empty list; any other list is kept by reference, not copied.
            this.throttleGroups = throttleGroups != null ? throttleGroups : Collections.emptyList();
            return this;
        }

        /**
         * A collection of 0 or more throttle gates that share this throttle bucket.
         * <p>
         * This field is required.
         *
         * @param values to set
         * @return builder
         */
        public Builder throttleGroups(final ThrottleGroup... values) {
            // List.of gives an unmodifiable list and throws NullPointerException on a null
            // element. A list set this way therefore never holds nulls, unlike one passed to the
            // List overload.
            this.throttleGroups = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
