package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.CurrentAndNextFeeScheduleJsonCodec;
import com.evnovia.hapi.node.base.codec.CurrentAndNextFeeScheduleProtoCodec;
import com.evnovia.hapi.node.base.schema.CurrentAndNextFeeScheduleSchema;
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
 * Indicates the current fee schedule, and a fee schedule that is paired with a future (typically near future)
 * time at which it will take effect.
 *
 * @param currentFeeSchedule A fee schedule currently in effect.
 * @param nextFeeSchedule A fee schedule that will be in effect at a future consensus time.
 */
public final class CurrentAndNextFeeSchedule {
    /**
     * A reusable protobuf codec for serializing/parsing a {@link CurrentAndNextFeeSchedule}
     * to and from protobuf binary.
     */
    public static final Codec<CurrentAndNextFeeSchedule> PROTOBUF = new CurrentAndNextFeeScheduleProtoCodec();

    /**
     * A reusable JSON codec for serializing/parsing a {@link CurrentAndNextFeeSchedule}
     * to and from JSON. Do not use this codec to bridge between binary protobuf and JSON.
     */
    public static final JsonCodec<CurrentAndNextFeeSchedule> JSON = new CurrentAndNextFeeScheduleJsonCodec();

    /**
     * A reusable default instance of a {@link CurrentAndNextFeeSchedule}, pre-populated with default
     * values for all fields. This may be used a convenience as the default value for any field or
     * property of type {@link CurrentAndNextFeeSchedule}, or when working with any field of type
     * {@link CurrentAndNextFeeSchedule} to see if it matches the default value.
     */
    public static final CurrentAndNextFeeSchedule DEFAULT = newBuilder().build();

    /**
     * A fee schedule currently in effect.
     */
    @Nullable
    private final FeeSchedule currentFeeSchedule;
    /**
     * A fee schedule that will be in effect at a future consensus time.
     */
    @Nullable
    private final FeeSchedule nextFeeSchedule;

    /**
     * Both caches use -1 to mean "not yet computed". The fields are final, so a cached value never
     * goes stale. Threads that race on first use each compute and store the same number.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor for {@code CurrentAndNextFeeSchedule}.
     */
    public CurrentAndNextFeeSchedule(
            final FeeSchedule currentFeeSchedule,
            final FeeSchedule nextFeeSchedule) {
        this(currentFeeSchedule, nextFeeSchedule, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CurrentAndNextFeeSchedule(
            final FeeSchedule currentFeeSchedule,
            final FeeSchedule nextFeeSchedule,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Values are stored as given, with no check. Either schedule may be null, which means
        // unset, and the references are kept rather than copied.
        this.currentFeeSchedule = currentFeeSchedule;
        this.nextFeeSchedule = nextFeeSchedule;
    }

    /**
     * A fee schedule currently in effect.
     */
    public FeeSchedule currentFeeSchedule() {
        return currentFeeSchedule;
    }

    /**
     * A fee schedule that will be in effect at a future consensus time.
     */
    public FeeSchedule nextFeeSchedule() {
        return nextFeeSchedule;
    }

    /**
     * Gets the unknown fields from parsing this {@code CurrentAndNextFeeSchedule}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this CurrentAndNextFeeSchedule in protobuf format, computed once and cached.
     */
    public int protobufSize() {
        // This is computed on the first call only and reused afterwards. Each schedule contributes
        // whatever the FeeSchedule codec reports for it under its own schema field.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(CurrentAndNextFeeScheduleSchema.CURRENT_FEE_SCHEDULE, currentFeeSchedule, FeeSchedule.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(CurrentAndNextFeeScheduleSchema.NEXT_FEE_SCHEDULE, nextFeeSchedule, FeeSchedule.PROTOBUF);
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
        // Cached the same way as protobufSize. A hash that happens to come out as -1 is recomputed
        // on every call, but it always yields the same value.
        if ($hashCode == -1) {
            int result = 1;
            // A field adds to the hash only when it is non-null and differs from DEFAULT's value.
            // DEFAULT's value is null here because DEFAULT comes from an empty builder. With both
            // fields unset, result stays 1.
            if (currentFeeSchedule != null && !currentFeeSchedule.equals(CurrentAndNextFeeSchedule.DEFAULT.currentFeeSchedule)) result = 31 * result + currentFeeSchedule.hashCode();
            if (nextFeeSchedule != null && !nextFeeSchedule.equals(CurrentAndNextFeeSchedule.DEFAULT.nextFeeSchedule)) result = 31 * result + nextFeeSchedule.hashCode();
            // The result is widened to long so the shift-add and shift-xor rounds below spread a
            // small field-based number across many bits. The final cast keeps the low 32 bits.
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
        // This compares exact classes. The class is final, so for non-null input this behaves like
        // an instanceof test.
        if (that == null || this.getClass() != that.getClass()) return false;
        final CurrentAndNextFeeSchedule thatObj = (CurrentAndNextFeeSchedule) that;
        // A null field equals only a null field on the other side. A set field defers to
        // FeeSchedule.equals.
        if (currentFeeSchedule == null
                && thatObj.currentFeeSchedule != null) {
            return false;
        } else if (currentFeeSchedule != null
                && !currentFeeSchedule.equals(thatObj.currentFeeSchedule)) {
            return false;
        }
        if (nextFeeSchedule == null
                && thatObj.nextFeeSchedule != null) {
            return false;
        } else if (nextFeeSchedule != null
                && !nextFeeSchedule.equals(thatObj.nextFeeSchedule)) {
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
        final StringBuilder sb = new StringBuilder("CurrentAndNextFeeSchedule[");
        // Unset fields print as "null".
        sb.append("currentFeeSchedule=").append(currentFeeSchedule).append(", ");
        sb.append("nextFeeSchedule=").append(nextFeeSchedule);
        return sb.append("]").toString();
    }

    /**
     * A fee schedule currently in effect.
     *
     * @return true if the {@link #currentFeeSchedule()} field is set (not null).
     */
    public boolean hasCurrentFeeSchedule() {
        return currentFeeSchedule != null;
    }

    /**
     * A fee schedule currently in effect.
     *
     * @param defaultValue Value to return if the field is null
     * @return The value of the field or its default value, if it is not set
     */
    public FeeSchedule currentFeeScheduleOrElse(@NonNull final FeeSchedule defaultValue) {
        // defaultValue is not checked at run time, so passing null returns null when the field is
        // unset.
        return hasCurrentFeeSchedule() ? currentFeeSchedule : defaultValue;
    }

    /**
     * A fee schedule currently in effect.
     *
     * @return The value of the field
     * @throws NullPointerException if the field is not set
     */
    public @NonNull FeeSchedule currentFeeScheduleOrThrow() {
        // The thrown exception names the field, so callers can tell which schedule was missing.
        return Objects.requireNonNull(currentFeeSchedule, "Field currentFeeSchedule is null");
    }

    /**
     * A fee schedule currently in effect.
     * <p>
     * If the field is set, pass the value to the provided consumer.
     *
     * @param ifPresent A consumer which is invoked with the field's value if the field is set
     */
    public void ifCurrentFeeSchedule(@NonNull Consumer<FeeSchedule> ifPresent) {
        // When the field is unset, the consumer is never touched. A null consumer therefore throws
        // only if the field is set.
        if (hasCurrentFeeSchedule()) {
            ifPresent.accept(currentFeeSchedule);
        }
    }

    /**
     * A fee schedule that will be in effect at a future consensus time.
     *
     * @return true if the {@link #nextFeeSchedule()} field is set (not null).
     */
    public boolean hasNextFeeSchedule() {
        return nextFeeSchedule != null;
    }

    /**
     * A fee schedule that will be in effect at a future consensus time.
     *
     * @param defaultValue Value to return if the field is null
     * @return The value of the field or its default value, if it is not set
     */
    public FeeSchedule nextFeeScheduleOrElse(@NonNull final FeeSchedule defaultValue) {
        return hasNextFeeSchedule() ? nextFeeSchedule : defaultValue;
    }

    /**
     * A fee schedule that will be in effect at a future consensus time.
     *
     * @return The value of the field
     * @throws NullPointerException if the field is not set
     */
    public @NonNull FeeSchedule nextFeeScheduleOrThrow() {
        return Objects.requireNonNull(nextFeeSchedule, "Field nextFeeSchedule is null");
    }

    /**
     * A fee schedule that will be in effect at a future consensus time.
     * <p>
     * If the field is set, pass the value to the provided consumer.
     *
     * @param ifPresent A consumer which is invoked with the field's value if the field is set
     */
    public void ifNextFeeSchedule(@NonNull Consumer<FeeSchedule> ifPresent) {
        if (hasNextFeeSchedule()) {
            ifPresent.accept(nextFeeSchedule);
        }
    }

    /**
     * Create a new {@link CurrentAndNextFeeSchedule.Builder} pre-filled with this
     * CurrentAndNextFeeSchedule's values.
     *
     * @return new builder that contains this CurrentAndNextFeeSchedule values for modifications
     */
    public Builder copyBuilder() {
        // The builder receives the same FeeSchedule references. Building from it unchanged gives
        // an instance equal to this one.
        return new Builder(
                currentFeeSchedule,
                nextFeeSchedule);
    }

    /**
     * Create a new {@link CurrentAndNextFeeSchedule.Builder}
     *
     * @return new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for {@link CurrentAndNextFeeSchedule} which can complete in linear time.
     */
    public static final class Builder {
        /**
         * A fee schedule currently in effect.
         */
        @Nullable
        private FeeSchedule currentFeeSchedule;
        /**
         * A fee schedule that will be in effect at a future consensus time.
         */
        @Nullable
        private FeeSchedule nextFeeSchedule;

        /** Creates a builder with all fields unset. */
        public Builder() {
        }

        /** Creates a builder pre-filled with the given values. */
        public Builder(final FeeSchedule currentFeeSchedule, final FeeSchedule nextFeeSchedule) {
            this.currentFeeSchedule = currentFeeSchedule;
            this.nextFeeSchedule = nextFeeSchedule;
        }

        /**
         * Build a new {@link CurrentAndNextFeeSchedule} from values provide in this builder.
         *
         * @return a new valid {@link CurrentAndNextFeeSchedule} object
         */
        public CurrentAndNextFeeSchedule build() {
            // Each call returns a new instance, and the builder stays usable for further changes
            // and builds.
            return new CurrentAndNextFeeSchedule(
                    currentFeeSchedule,
                    nextFeeSchedule);
        }

        /**
         * A fee schedule currently in effect.
         *
         * @param currentFeeSchedule the currentFeeSchedule to set
         * @return builder, for chaining.
         */
        public Builder currentFeeSchedule(@Nullable final FeeSchedule currentFeeSchedule) {
            this.currentFeeSchedule = currentFeeSchedule;
            return this;
        }

        /**
         * A fee schedule currently in effect.
         *
         * @param builder a {@link FeeSchedule.Builder} whose value to set
         * @return builder, for chaining.
         */
        public Builder currentFeeSchedule(final FeeSchedule.Builder builder) {
            // The nested builder is built at the moment of this call. A null builder throws
            // NullPointerException here, unlike the FeeSchedule overload, which accepts null.
            this.currentFeeSchedule = builder.build();
            return this;
        }

        /**
         * A fee schedule that will be in effect at a future consensus time.
         *
         * @param nextFeeSchedule the nextFeeSchedule to set
         * @return builder, for chaining.
         */
        public Builder nextFeeSchedule(@Nullable final FeeSchedule nextFeeSchedule) {
            this.nextFeeSchedule = nextFeeSchedule;
            return this;
        }

        /**
         * A fee schedule that will be in effect at a future consensus time.
         *
         * @param builder a {@link FeeSchedule.Builder} whose value to set
         * @return builder, for chaining.
         */
        public Builder nextFeeSchedule(final FeeSchedule.Builder builder) {
            // Same as the current-schedule overload: the nested builder is built now, and a null
            // builder throws NullPointerException.
            this.nextFeeSchedule = builder.build();
            return this;
        }
    }
}
