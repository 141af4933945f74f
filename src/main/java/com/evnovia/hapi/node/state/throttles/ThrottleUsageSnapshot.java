package com.evnovia.hapi.node.state.throttles;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.throttles.codec.ThrottleUsageSnapshotJsonCodec;
import com.evnovia.hapi.node.state.throttles.codec.ThrottleUsageSnapshotProtoCodec;
import com.evnovia.hapi.node.state.throttles.schema.ThrottleUsageSnapshotSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A usage snapshot for a single throttle bucket.
 */
public final class ThrottleUsageSnapshot {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<ThrottleUsageSnapshot> PROTOBUF = new ThrottleUsageSnapshotProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<ThrottleUsageSnapshot> JSON = new ThrottleUsageSnapshotJsonCodec();

    /**
     * Constant for default or unset message, which cannot be null in PBJ generated code
     */
    public static final ThrottleUsageSnapshot DEFAULT = newBuilder().build();

    /**
     * A count of the number of capacity units currently used by the network.
     */
    private final long used;

    /**
     * The last consensus instant that a throttling decision was made
     * against this throttle bucket.
     */
    @Nullable
    private final Timestamp lastDecisionTime;

    /** Cached hash code, -1 until computed */
    private int $hashCode = -1;

    /** Cached protobuf encoded size, -1 until computed */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Stores the values as given, with no checks. A null lastDecisionTime means the field is
     * unset. The protobuf parser calls this constructor directly.
     */
    public ThrottleUsageSnapshot(long used, Timestamp lastDecisionTime) {
        this(used, lastDecisionTime, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public ThrottleUsageSnapshot(long used, Timestamp lastDecisionTime,
            @Nullable final List<UnknownField> $unknownFields) {
        this.used = used;
        this.lastDecisionTime = lastDecisionTime;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * A count of the number of capacity units currently used by the network.
     */
    public long used() {
        return used;
    }

    /**
     * The last consensus instant that a throttling decision was made
     * against this throttle bucket.
     */
    public Timestamp lastDecisionTime() {
        return lastDecisionTime;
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
     * Size of this object when encoded in protobuf format, computed once and cached.
     *
     * @return The encoded size in bytes
     */
    public int protobufSize() {
        // Caching is sound because every field is final. This must count the same fields, with the
        // same flags, that the codec's write emits, because measureRecord returns this value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(ThrottleUsageSnapshotSchema.USED, used, true);
            _size += ProtoWriterTools.sizeOfMessage(ThrottleUsageSnapshotSchema.LAST_DECISION_TIME, lastDecisionTime,
                    Timestamp.PROTOBUF);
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
     * Hash code that skips fields equal to their default value, then mixes the bits.
     */
    @Override
    public int hashCode() {
        // If the mixed result happens to be -1, it is recomputed on each call and gives the same
        // answer.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to their default add nothing, so used = 0 hashes the same as an unset
            // count. For used = 5 and no time, result = 31 * 1 + 5 = 36.
            if (used != DEFAULT.used) {
                result = 31 * result + Long.hashCode(used);
            }
            // DEFAULT leaves lastDecisionTime null, so any non-null timestamp is mixed in, even an
            // empty one.
            if (lastDecisionTime != null && !lastDecisionTime.equals(DEFAULT.lastDecisionTime)) {
                result = 31 * result + lastDecisionTime.hashCode();
            }
            // The sum is widened to long so the shift-and-xor rounds can spread its bits. Only the
            // low 32 bits survive the cast.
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

    @Override
    public boolean equals(Object that) {
        // The class is final, so the exact class match rejects only null and other types.
        if (that != null && getClass() == that.getClass()) {
            ThrottleUsageSnapshot thatObj = (ThrottleUsageSnapshot) that;
            if (used != thatObj.used) {
                return false;
            }
            // A null time equals only another null time, so an unset field and an empty Timestamp
            // are unequal.
            if (lastDecisionTime == null && thatObj.lastDecisionTime != null) {
                return false;
            }
            if (lastDecisionTime != null && !lastDecisionTime.equals(thatObj.lastDecisionTime)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Override toString to pretty print all fields
     *
     * @return A nicely formatted string
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ThrottleUsageSnapshot[");
        sb.append("used=").append(used);
        sb.append(", ");
        sb.append("lastDecisionTime=").append(lastDecisionTime);
        sb.append("]");
        return sb.toString();
    }

    /**
     * The last consensus instant that a throttling decision was made
     * against this throttle bucket.
     */
    public boolean hasLastDecisionTime() { return lastDecisionTime != null; }

    /**
     * The last consensus instant that a throttling decision was made
     * against this throttle bucket.
     *
     * <p>If the {@code lastDecisionTime} field is not set, the {@code defaultValue} will
     * be returned.
     * @return The field value, or the {@code defaultValue} if it is not set
     */
    public Timestamp lastDecisionTimeOrElse(@NonNull Timestamp defaultValue) {
        // defaultValue is not checked, so passing null returns null when the field is unset.
        return hasLastDecisionTime() ? lastDecisionTime : defaultValue;
    }

    /**
     * The last consensus instant that a throttling decision was made
     * against this throttle bucket.
     *
     * <p>If the {@code lastDecisionTime} field is not set, this will throw
     * a {@link NullPointerException}
     * @return The field value
     */
    @NonNull
    public Timestamp lastDecisionTimeOrThrow() {
        return Objects.requireNonNull(lastDecisionTime, "Field lastDecisionTime is null");
    }

    /**
     * The last consensus instant that a throttling decision was made
     * against this throttle bucket.
     *
     * <p>If the {@code lastDecisionTime} field is not set, the {@code ifPresent}
     * consumer will not be called.
     */
    public void ifLastDecisionTime(@NonNull Consumer<Timestamp> ifPresent) {
        // The consumer is only dereferenced when the field is set.
        if (hasLastDecisionTime()) {
            ifPresent.accept(lastDecisionTime);
        }
    }

    /**
     * Return a builder which is initialized with all of the field values from
     * this object.
     *
     * @return A new builder instance.
     */
    public Builder copyBuilder() {
        // The new builder starts from this object's values. Changing the builder leaves this
        // object untouched.
        return new Builder(
                used,
                lastDecisionTime
        );
    }

    /**
     * Return a builder suitable for building a {@link ThrottleUsageSnapshot}.
     *
     * @return A new {@link ThrottleUsageSnapshot} builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder class suitable for building instances of the {@link ThrottleUsageSnapshot}
     * class.
     */
    public static final class Builder {
        /**
         * These defaults match the parser's starting values, so newBuilder().build() equals the
         * result of parsing empty input.
         */
        private long used = 0L;
        private @Nullable Timestamp lastDecisionTime = null;

        /**
         * An empty constructor
         */
        public Builder() {}

        /**
         * Create a builder, initialized with all of the data from the provided
         * throttle usage snapshot.
         *
         * @param used The value of the `used` property for this builder
         * @param lastDecisionTime The value of the `lastDecisionTime` property for this builder
         */
        public Builder(
                final long used,
                final @Nullable Timestamp lastDecisionTime) {
            this.used = used;
            this.lastDecisionTime = lastDecisionTime;
        }

        /**
         * Build a {@link ThrottleUsageSnapshot} object from this builder.
         *
         * @return A {@link ThrottleUsageSnapshot} instance.
         */
        public ThrottleUsageSnapshot build() {
            return new ThrottleUsageSnapshot(
                    used,
                    lastDecisionTime
            );
        }

        /**
         * A count of the number of capacity units currently used by the network.
         * @param used A count of the number of capacity units currently used by the network.
         * @return This builder for fluent method chaining
         */
        public Builder used(final long used) {
            this.used = used;
            return this;
        }

        /**
         * The last consensus instant that a throttling decision was made
         * against this throttle bucket.
         * @param lastDecisionTime The last consensus instant that a throttling decision was made
         * against this throttle bucket.
         * @return This builder for fluent method chaining
         */
        public Builder lastDecisionTime(final @Nullable Timestamp lastDecisionTime) {
            this.lastDecisionTime = lastDecisionTime;
            return this;
        }

        /**
         * The last consensus instant that a throttling decision was made
         * against this throttle bucket.
         * @param builder A builder that will be used to produce the value for this field.
         * @return This builder for fluent method chaining
         */
        public Builder lastDecisionTime(Timestamp.Builder builder) {
            // The nested builder is built at call time. A null builder throws
            // NullPointerException.
            this.lastDecisionTime = builder.build();
            return this;
        }

    }

}
