package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.FeeScheduleJsonCodec;
import com.evnovia.hapi.node.base.codec.FeeScheduleProtoCodec;
import com.evnovia.hapi.node.base.schema.FeeScheduleSchema;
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
 * A fee schedule: a list of transaction fee schedules and the time at which
 * the schedule expires.
 */
public final class FeeSchedule {
    /** The serialization access codec for this type. */
    public static final Codec<FeeSchedule> PROTOBUF = new FeeScheduleProtoCodec();

    /** The serialization access code for this type. */
    public static final JsonCodec<FeeSchedule> JSON = new FeeScheduleJsonCodec();

    /** An empty instance, with all fields unset or defaulted. */
    public static final FeeSchedule DEFAULT = newBuilder().build();

    /**
     * The List of TransactionFeeSchedule
     */
    @NonNull
    private final List<TransactionFeeSchedule> transactionFeeSchedule;

    /**
     * The time at which this fee schedule expires.
     */
    @Nullable
    private final TimestampSeconds expiryTime;

    /**
     * Cached hashcode for this (immutable) object, computed on first call to
     * hashCode().
     */
    private int $hashCode = -1;

    /**
     * The value returned by {@link #protobufSize()} when PBJ requires the
     * size of this object.
     */
    private int $protobufEncodedSize = -1;

    /** The unknown fields encountered while parsing, or null if there are none. */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance of this class based on all
     * the fields provided.
     *
     * @param transactionFeeSchedule The List of TransactionFeeSchedule
     * @param expiryTime The time at which this fee schedule expires
     */
    public FeeSchedule(
            @NonNull final List<TransactionFeeSchedule> transactionFeeSchedule,
            @Nullable final TimestampSeconds expiryTime) {
        // A null list becomes an empty list, so transactionFeeSchedule is never null after
        // construction. A non-null list is stored as passed, with no copy and no wrapper.
        this.$unknownFields = null;
        this.transactionFeeSchedule =
                (transactionFeeSchedule == null) ? Collections.emptyList() : transactionFeeSchedule;
        this.expiryTime = expiryTime;
    }

    /**
     * Create a new instance of this class based on all
     * the fields provided.
     *
     * @param transactionFeeSchedule The List of TransactionFeeSchedule
     * @param expiryTime The time at which this fee schedule expires
     * @param $unknownFields A list of the unknown fields
     */
    public FeeSchedule(
            @NonNull final List<TransactionFeeSchedule> transactionFeeSchedule,
            @Nullable final TimestampSeconds expiryTime,
            @Nullable final List<UnknownField> $unknownFields) {
        // Create an immutable, and thus thread safe, list of unknown fields for this record.
        this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
        // The null handling is the same as in the two-argument constructor. Only the unknown-field
        // list is wrapped; the schedule list is kept as given.
        this.transactionFeeSchedule =
                (transactionFeeSchedule == null) ? Collections.emptyList() : transactionFeeSchedule;
        this.expiryTime = expiryTime;
    }

    /**
     * The List of TransactionFeeSchedule
     *
     * @return the List of TransactionFeeSchedule
     */
    public List<TransactionFeeSchedule> transactionFeeSchedule() {
        // Returns the stored list itself. Whether it can be modified depends on the list that was
        // passed in. A list from the varargs builder setter cannot be.
        return transactionFeeSchedule;
    }

    /**
     * The time at which this fee schedule expires.
     *
     * @return The value of the {@code expiryTime} field, or {@code null} if unset
     */
    public TimestampSeconds expiryTime() {
        return expiryTime;
    }

    /**
     * Gets a <b>read-only</b> list of the unknown fields encountered when parsing this
     * object from protobuf binary format. This list is provided only for advanced use
     * cases. See the documentation on {@link UnknownField} for more details on the
     * handling of unknown fields.
     *
     * @return a non-null list
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // A null field is reported as the shared empty list, so callers never receive null.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the number of bytes required to serialize this object to protobuf
     * binary format. The result is cached on the first call to this method, so the
     * serialization method must not <bold>EVER</bold> be used if any fields of this
     * object are mutable.
     *
     * @return The number of bytes required for protobuf binary serialization
     */
    public int protobufSize() {
        // -1 marks a size that has not been computed yet. After the first computation the cached
        // value is returned.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // A repeated message field is encoded with a tag and a length prefix for every
            // element. An empty list encodes nothing.
            _size +=
                    ProtoWriterTools.sizeOfMessageList(
                            FeeScheduleSchema.TRANSACTION_FEE_SCHEDULE,
                            transactionFeeSchedule,
                            TransactionFeeSchedule.PROTOBUF);
            _size +=
                    ProtoWriterTools.sizeOfMessage(
                            FeeScheduleSchema.EXPIRY_TIME, expiryTime, TimestampSeconds.PROTOBUF);
            if ($unknownFields != null) { // preserve unknown fields
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // This uses the same tag packing as FeeData. For example, field 3 with ordinal
                    // 0 gives 24, which is one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // Throws ArithmeticException rather than wrapping if a stored length is
                    // outside the int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // The size is stored only after the whole sum is done, so a throw above leaves the
            // cache at -1.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Return the hash code for this object.
     *
     * @return the integer hash code
     */
    @Override
    public int hashCode() {
        // -1 means the hash has not been computed yet. A mixed result of exactly -1 is recomputed
        // on every call.
        if ($hashCode == -1) {
            int result;
            long tmp;
            result = 1;
            // Elements fold in list order, so reordering the schedules changes the hash. A null
            // element still multiplies by 31, which keeps later elements in their positions. For
            // example, [a] gives 31 + a, while [a, null] gives 31 * (31 + a) = 961 + 31a. The list
            // is not compared against DEFAULT; an empty list simply adds nothing.
            final List<TransactionFeeSchedule> list$transactionFeeSchedule = transactionFeeSchedule;
            if (list$transactionFeeSchedule != null) {
                for (final Object element : list$transactionFeeSchedule) {
                    if (element != null) {
                        result = 31 * result + element.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            // DEFAULT.expiryTime is null, so any expiry time that is set contributes to the hash.
            if (expiryTime != null && !expiryTime.equals(DEFAULT.expiryTime))
                result = 31 * result + expiryTime.hashCode();
            if ($unknownFields != null) { // include unknown fields in hash code
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The same mixing as FeeData is applied. Only the low 32 bits survive the final cast.
            tmp = result;
            tmp += tmp << 30;
            tmp ^= tmp >>> 27;
            tmp += tmp << 16;
            tmp ^= tmp >>> 20;
            tmp += tmp << 5;
            tmp ^= tmp >>> 18;
            tmp += tmp << 10;
            tmp ^= tmp >>> 24;
            tmp += tmp << 30;
            $hashCode = (int) tmp;
        }
        return $hashCode;
    }

    /**
     * Performs an equality check on this object with the given object.
     * <p>
     * If {@code that} is {@code null} or is not of type
     * {@link FeeSchedule}, then this method returns {@code false}.
     * <p>
     * If this object hash code and the {@code that} object hash code
     * are both not {@code -1}, and they are not equal, then this method
     * returns {@code false}.
     * <p>
     * Otherwise, if this and the {@code that} object do not have the
     * same values for every field, then this method returns {@code false}.
     * <p>
     * Otherwise, this and the {@code that} object are considered equal,
     * in which case, this method returns {@code true}.
     *
     * @param that The other object to compare with.
     * @return if this and the provided object are equal
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final FeeSchedule thatObj = (FeeSchedule) that;

        // Different cached hashes prove inequality only when both sides have computed one. Equal
        // hashes still go on to the field checks.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }

        if (transactionFeeSchedule == null && thatObj.transactionFeeSchedule != null) return false;
        // List.equals requires the same size and equal elements in the same order.
        if (transactionFeeSchedule != null
                && !transactionFeeSchedule.equals(thatObj.transactionFeeSchedule)) return false;

        if (expiryTime == null && thatObj.expiryTime != null) return false;
        if (expiryTime != null && !expiryTime.equals(thatObj.expiryTime)) return false;

        // A null unknown-field list and an empty one count as equal, matching hashCode(), where
        // both add nothing.
        if ($unknownFields == null || $unknownFields.isEmpty()) {
            if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) return false;
        } else {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) return false;
            if (!$unknownFields.equals(thatObj.$unknownFields)) return false;
        }

        return true;
    }

    /**
     * A string representation of this object.
     * <p>
     * This method creates and populates a new {@link String} object
     * based on the contents of this object, with a centralized
     * indent level. The resulting string is then returned. This is
     * primarily used by debuggers, though may be used by any
     * downstream code that wishes to include a textual
     * representation of this object in their own .toString() values.
     *
     * @return a string representation of this object
     */
    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Unknown fields are appended only when there are some.
        return "FeeSchedule["
                + "transactionFeeSchedule="
                + transactionFeeSchedule
                + ", "
                + "expiryTime="
                + expiryTime
                + ($ufstr == null ? "" : ", " + $ufstr)
                + ']';
    }

    /**
     * Return <code>true</code> if the <code>expiryTime</code> field has a value.
     * <p>
     * A field that is set with its default value is considered to have a value.
     * A field that is not set is considered to have no value. This provides the
     * ability to detect the presence or absence of a field and remove ambiguity
     * between a field being set to the same value that it defaults to and a field
     * that is never set. Default is based on type and specification.
     *
     * @return <code>true</code> if <code>expiryTime</code> has a value.
     */
    public boolean hasExpiryTime() {
        // Presence means non-null. An empty schedule list has no presence check because that field
        // is never null.
        return expiryTime != null;
    }

    /**
     * Return the <code>TimestampSeconds</code> value that is set for the field
     * <code>expiryTime</code>, or the provided default value if that field has
     * no value.
     *
     * @param defaultValue A default value to return if no value is set for
     *                     <code>expiryTime</code>.
     * @return A <code>TimestampSeconds</code> value for this object.
     */
    public TimestampSeconds expiryTimeOrElse(@NonNull final TimestampSeconds defaultValue) {
        return hasExpiryTime() ? expiryTime : defaultValue;
    }

    /**
     * Return the <code>TimestampSeconds</code> value that is set for the field
     * <code>expiryTime</code>, or <code>throw</code> if that field has no value.
     *
     * @return A <code>TimestampSeconds</code> value for this object.
     */
    @NonNull
    public TimestampSeconds expiryTimeOrThrow() {
        // Throws NullPointerException with the field name in the message when expiryTime is unset.
        return Objects.requireNonNull(expiryTime, "Field expiryTime is null");
    }

    /**
     * Conditionally perform an action if the field <code>expiryTime</code> is
     * set. If it is set, then the action defined by <code>ifPresent</code> is
     * executed with the set value. If no value is set, then nothing is done.
     *
     * @param ifPresent An action to execute with the <code>TimestampSeconds</code>
     *                  value for the <code>expiryTime</code> field. This is only
     *                  executed if that field is set.
     */
    public void ifExpiryTime(@NonNull final Consumer<TimestampSeconds> ifPresent) {
        if (hasExpiryTime()) {
            ifPresent.accept(expiryTime);
        }
    }

    /**
     * Create a new {@link Builder} initialized with the values and unknown fields (if any) of this object.
     * Changes to the Builder will not be reflected in this object.
     * @return a new Builder instance, cannot be null.
     */
    public Builder copyBuilder() {
        // The builder receives the same list instance, not a copy. Builder setters replace the
        // reference and never modify the list.
        return new Builder(transactionFeeSchedule, expiryTime, $unknownFields);
    }

    /**
     * Create a new builder instance.
     * @return a new Builder instance, cannot be null.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A custom builder class for building new instances of <code>FeeSchedule</code>.
     */
    public static final class Builder {

        /**
         * The List of TransactionFeeSchedule
         */
        @NonNull
        private List<TransactionFeeSchedule> transactionFeeSchedule = Collections.emptyList();

        /**
         * The time at which this fee schedule expires.
         */
        @Nullable
        private TimestampSeconds expiryTime = null;

        /** The unknown fields carried over from the source object, or null if there are none. */
        private final List<UnknownField> $unknownFields;

        /**
         * Builder constructor.
         */
        public Builder() {
            // A fresh builder holds an empty schedule list, no expiry time and no unknown fields.
            // That is the state DEFAULT is built from.
            $unknownFields = null;
        }

        /**
         * Create a new instance of this class based on all
         * the fields provided.
         *
         * @param transactionFeeSchedule The List of TransactionFeeSchedule
         * @param expiryTime The time at which this fee schedule expires
         */
        public Builder(
                @NonNull final List<TransactionFeeSchedule> transactionFeeSchedule,
                @Nullable final TimestampSeconds expiryTime) {
            this.$unknownFields = null;
            this.transactionFeeSchedule =
                    (transactionFeeSchedule == null) ? Collections.emptyList() : transactionFeeSchedule;
            this.expiryTime = expiryTime;
        }

        /**
         * Create a new instance of this class based on all
         * the fields provided.
         *
         * @param transactionFeeSchedule The List of TransactionFeeSchedule
         * @param expiryTime The time at which this fee schedule expires
         * @param $unknownFields A list of the unknown fields
         */
        public Builder(
                @NonNull final List<TransactionFeeSchedule> transactionFeeSchedule,
                @Nullable final TimestampSeconds expiryTime,
                @Nullable final List<UnknownField> $unknownFields) {
            // Create an immutable, and thus thread safe, list of unknown fields for this record.
            this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
            this.transactionFeeSchedule =
                    (transactionFeeSchedule == null) ? Collections.emptyList() : transactionFeeSchedule;
            this.expiryTime = expiryTime;
        }

        /**
         * Create a new instance, based on all the set fields
         * in this builder.
         * @return A new, immutable, instance of this class.
         */
        public FeeSchedule build() {
            // The constructor applies the null-to-empty rule again, although this builder's
            // setters already keep the list non-null.
            return new FeeSchedule(transactionFeeSchedule, expiryTime, $unknownFields);
        }

        /**
         * Updates the List of TransactionFeeSchedule to be set
         * to the provided value.
         *
         * <p>
         * A field that is not set will be interpreted as having its <b>default</b> value.
         * A field that has its default value explicitly <b>IS</b> set.
         *
         * @param value The value to set.
         * @return A reference to this object.
         */
        public Builder transactionFeeSchedule(
                @NonNull final List<TransactionFeeSchedule> value) {
            // A null list is stored as an empty list, so build() never passes null.
            this.transactionFeeSchedule = value != null ? value : Collections.emptyList();
            return this;
        }

        /**
         * Updates the List of TransactionFeeSchedule to be set
         * to the provided values.
         *
         * <p>
         * A field that is not set will be interpreted as having its <b>default</b> value.
         * A field that has its default value explicitly <b>IS</b> set.
         *
         * @param values The values to set.
         * @return A reference to this object.
         */
        public Builder transactionFeeSchedule(final TransactionFeeSchedule... values) {
            // List.of copies the array into an immutable list and throws NullPointerException if
            // any element is null. A call with no arguments gives an empty list, and a null array
            // also gives an empty list.
            this.transactionFeeSchedule = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Updates the time at which this fee schedule expires to be set
         * to the provided value.
         *
         * <p>
         * A field that is not set will be interpreted as having its <b>default</b> value.
         * A field that has its default value explicitly <b>IS</b> set.
         *
         * @param value The value to set.
         * @return A reference to this object.
         */
        public Builder expiryTime(@Nullable final TimestampSeconds value) {
            this.expiryTime = value;
            return this;
        }

        /**
         * Updates the time at which this fee schedule expires to be set
         * to the provided builder.
         *
         * <p>
         * A field that is not set will be interpreted as having its <b>default</b> value.
         * A field that has its default value explicitly <b>IS</b> set.
         *
         * @param builder the builder supplying the value to create. Cannot be null.
         * @return This builder.
         */
        public Builder expiryTime(TimestampSeconds.Builder builder) {
            // The nested builder is built at once, so later changes to it are not seen here. A
            // null builder throws NullPointerException.
            this.expiryTime = builder.build();
            return this;
        }

        /**
         * The List of TransactionFeeSchedule
         *
         * @return The value of the {@code transactionFeeSchedule} field, or an empty list if unset
         */
        public List<TransactionFeeSchedule> transactionFeeSchedule() {
            return transactionFeeSchedule;
        }

        /**
         * The time at which this fee schedule expires.
         *
         * @return The value of the {@code expiryTime} field, or {@code null} if unset
         */
        public TimestampSeconds expiryTime() {
            return expiryTime;
        }
    }
}
