package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.CreateScheduleOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.CreateScheduleOutputProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.CreateScheduleOutputSchema;
import com.evnovia.hapi.node.base.ScheduleID;
import com.evnovia.hapi.node.base.TransactionID;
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
 * Block stream output of a schedule create transaction, holding the created schedule ID
 * and the scheduled transaction ID.
 */
public final class CreateScheduleOutput {
    /**
     * A singleton instance of the default {@code codec} implementation for {@link CreateScheduleOutput} to and from protobuf.
     */
    public static final Codec<CreateScheduleOutput> PROTOBUF = new CreateScheduleOutputProtoCodec();

    /**
     * A singleton instance of the default {@code codec} implementation for {@link CreateScheduleOutput} to and from {@link JSON}.
     */
    public static final JsonCodec<CreateScheduleOutput> JSON = new CreateScheduleOutputJsonCodec();

    /**
     * A default instance of {@link CreateScheduleOutput} with all fields defaulted.
     */
    public static final CreateScheduleOutput DEFAULT = newBuilder().build();

    /**
     * The ID of the newly created schedule.
     */
    @Nullable
    private final ScheduleID scheduleId;
    /**
     * The <b>SCHEDULED</b> {@link TransactionID} when triggered.
     */
    @Nullable
    private final TransactionID scheduledTransactionId;

    /**
     * The cached hash code for this instance.
     * */
    private int $hashCode = -1;

    /**
     * The cached size for this instance.
     * This field is calculated by {@link #protobufSize()}.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance of this message.
     *
     * @param scheduleId - The ID of the newly created schedule.
     * @param scheduledTransactionId - The <b>SCHEDULED</b> {@link TransactionID} when triggered.
     */
    public CreateScheduleOutput(final ScheduleID scheduleId,
            final TransactionID scheduledTransactionId) {
        this(scheduleId, scheduledTransactionId, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public CreateScheduleOutput(final ScheduleID scheduleId, final TransactionID scheduledTransactionId, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // References are stored exactly as passed, with no copy or check. A null marks the field
        // as unset, and two nulls give an instance equal to DEFAULT.
        this.scheduleId = scheduleId;
        this.scheduledTransactionId = scheduledTransactionId;
    }



    /**
     * Gets the ID of the newly created schedule.
     * @return the value of the {@code scheduleId} field.
     */
    public ScheduleID scheduleId() {
        // This may return null. Use hasScheduleId, scheduleIdOrElse or scheduleIdOrThrow where a
        // value is required.
        return scheduleId;
    }

    /**
     * Gets the <b>SCHEDULED</b> {@link TransactionID} when triggered.
     * @return the value of the {@code scheduledTransactionId} field.
     */
    public TransactionID scheduledTransactionId() {
        return scheduledTransactionId;
    }

    /**
     * Gets the unknown fields from parsing this {@code CreateScheduleOutput}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Gets the encoded size of this message based on the version defined by the {@link #PROTOBUF}
     * @return the encoded size, in bytes
     */
    public int protobufSize() {
        // -1 means "not yet computed". A real encoded size is never negative, so it cannot be
        // mistaken for a cached value. The fields are final, so a stored size never goes stale.
        // Two threads may both compute it, but they store the same int.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each field adds its own tag, length and message bytes under its schema field number.
            // The order of these two additions does not change the sum.
            _size += ProtoWriterTools.sizeOfMessage(CreateScheduleOutputSchema.SCHEDULE_ID, scheduleId, ScheduleID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(CreateScheduleOutputSchema.SCHEDULED_TRANSACTION_ID, scheduledTransactionId, TransactionID.PROTOBUF);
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
     * Returns the fast-hash code for this object, primarily used for fast map and cache look up.
     *
     * @return hash code value of this object
     */
    @Override
    public int hashCode() {
        // The hash is cached in $hashCode in the same way as the size. Because the fields are
        // final, the cached value always matches the instance's state.
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT was built from an empty builder, so both of its fields are null. These
            // checks therefore skip only null fields, and an unset field leaves result unchanged
            // instead of adding anything.
            if (scheduleId != null && !scheduleId.equals(DEFAULT.scheduleId)) result = 31 * result + scheduleId.hashCode();
            if (scheduledTransactionId != null && !scheduledTransactionId.equals(DEFAULT.scheduledTransactionId)) result = 31 * result + scheduledTransactionId.hashCode();
            // The 31-based sum is spread over all bits by alternating shift-add and shift-xor
            // steps in 64-bit arithmetic. The final cast keeps only the low 32 bits. For result 1,
            // the first step gives 1 + 2^30 = 1073741825, and xoring in 1073741825 >>> 27 = 8
            // gives 1073741833.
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
     * Compares this object to another instance of the same type to determine whether they are equal. The result
     * is {@code true} if all properties have the same value, otherwise it is {@code false}.
     *
     * @param that the reference object with which to compare
     * @return {@code true} if this object is the same as the other argument; {@code false} otherwise.
     */
    @Override
    public boolean equals(final Object that) {
        // Uses getClass equality rather than instanceof. Null and every other type compare
        // unequal.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final CreateScheduleOutput thatObj = (CreateScheduleOutput)that;
        // Two nulls count as equal, and a null on only one side is a difference. The next line
        // covers the case where only the other side is null, since equals with a null argument
        // returns false.
        if (this.scheduleId == null && thatObj.scheduleId != null) return false;
        if (this.scheduleId != null && !this.scheduleId.equals(thatObj.scheduleId)) return false;
        if (this.scheduledTransactionId == null && thatObj.scheduledTransactionId != null) return false;
        if (this.scheduledTransactionId != null && !this.scheduledTransactionId.equals(thatObj.scheduledTransactionId)) return false;
        return true;
    }

    /**
     * A string representation of this object.
     * <p>
     * The content of the returned string may vary between implementations.
     * Consumers of this string should have no expectation on the format, content,
     * or length of the returned string.
     * <p>
     * THIS IS NOT JSON! Do NOT depend on the format of this string.
     *
     * @return a {@link String} representing this object.
     */
    @Override
    public String toString() {
        // Null fields print as "null". DEFAULT prints as "CreateScheduleOutput[scheduleId=null,
        // scheduledTransactionId=null]".
        final StringBuilder sb = new StringBuilder("CreateScheduleOutput[");
        sb.append("scheduleId=").append(scheduleId).append(", ");
        sb.append("scheduledTransactionId=").append(scheduledTransactionId);
        return sb.append(']').toString();
    }

    /**
     * @see #scheduleId
     * @return whether the field {@code scheduleId} is set.
     */
    public boolean hasScheduleId() {
        return scheduleId != null;
    }

    /**
     * @see #scheduleId
     * @param defaultValue - value to return if {@code scheduleId} is null.
     * @return the value of field {@code scheduleId} if non-null, else the supplied default value.
     */
    public ScheduleID scheduleIdOrElse(@NonNull final ScheduleID defaultValue) {
        // The supplied default is used only when the field is unset. A set field always wins.
        return hasScheduleId() ? scheduleId : defaultValue;
    }

    /**
     * @see #scheduleId
     * @return the value of field {@code scheduleId} or else throw an exception.
     * @throws NullPointerException if the field {@code scheduleId} has no value (is null).
     */
    @NonNull
    public ScheduleID scheduleIdOrThrow() {
        // Throws NullPointerException with this message instead of returning null.
        return Objects.requireNonNull(scheduleId, "Field scheduleId is null");
    }

    /**
     * Calls the consumer only when scheduleId is set. Otherwise nothing happens and the consumer
     * is never touched.
     */
    public void ifScheduleId(@NonNull final Consumer<ScheduleID> ifPresent) {
        if (hasScheduleId()) ifPresent.accept(scheduleId);
    }

    /**
     * @see #scheduledTransactionId
     * @return whether the field {@code scheduledTransactionId} is set.
     */
    public boolean hasScheduledTransactionId() {
        return scheduledTransactionId != null;
    }

    /**
     * @see #scheduledTransactionId
     * @param defaultValue - value to return if {@code scheduledTransactionId} is null.
     * @return the value of field {@code scheduledTransactionId} if non-null, else the supplied default value.
     */
    public TransactionID scheduledTransactionIdOrElse(@NonNull final TransactionID defaultValue) {
        // The default is used only when scheduledTransactionId is unset.
        return hasScheduledTransactionId() ? scheduledTransactionId : defaultValue;
    }

    /**
     * @see #scheduledTransactionId
     * @return the value of field {@code scheduledTransactionId} or else throw an exception.
     * @throws NullPointerException if the field {@code scheduledTransactionId} has no value (is null).
     */
    @NonNull
    public TransactionID scheduledTransactionIdOrThrow() {
        return Objects.requireNonNull(scheduledTransactionId, "Field scheduledTransactionId is null");
    }

    /**
     * Same as ifScheduleId, for scheduledTransactionId. An unset field skips the consumer.
     */
    public void ifScheduledTransactionId(@NonNull final Consumer<TransactionID> ifPresent) {
        if (hasScheduledTransactionId()) ifPresent.accept(scheduledTransactionId);
    }
    /**
     * Gets a builder initialized with this object's data.
     * @return a {@link Builder} seeded with this object's data.
     */
    public Builder copyBuilder() {return new Builder(scheduleId, scheduledTransactionId);}

    /**
     * Gets a new builder.
     * @return a new, empty, {@link Builder}
     */
    public static Builder newBuilder() {return new Builder();}

    /**
     * A Builder allows incrementally building instances of {@link CreateScheduleOutput}.
     */
    public static final class Builder {
        /**
         * The ID of the newly created schedule.
         */
        @Nullable
        private ScheduleID scheduleId = null;
        /**
         * The <b>SCHEDULED</b> {@link TransactionID} when triggered.
         */
        @Nullable
        private TransactionID scheduledTransactionId = null;

        /**
         * Create an initially empty builder.
         */
        public Builder() {
        }

        /**
         * Create an initially populated builder.
         */
        public Builder(final ScheduleID scheduleId, final TransactionID scheduledTransactionId) {
                    // Seeds the builder with existing values, as copyBuilder does. Either value
                    // may be null.
                    this.scheduleId = scheduleId;
                    this.scheduledTransactionId = scheduledTransactionId;
        }

        /**
         * Build a new CreateScheduleOutput instance.
         * @return a new instance.
         */
        public CreateScheduleOutput build() {
            // Each call makes a new instance from the current fields. The builder can be changed
            // and reused afterwards without affecting instances already built.
            return new CreateScheduleOutput(scheduleId, scheduledTransactionId);
        }

        /**
         * The ID of the newly created schedule.
         * @param scheduleId the value to set, may be null
         * @return {@code this} Builder instance for chaining.
         */
        public Builder scheduleId(@Nullable final ScheduleID scheduleId) {
            this.scheduleId = scheduleId;
            return this;
        }

        /**
         * The ID of the newly created schedule.
         * @param builder the builder whose built value is set
         * @return {@code this} Builder instance for chaining.
         */
        public Builder scheduleId(final ScheduleID.Builder builder) {
            // The nested builder is built at this call, so later changes to it are not seen. A
            // null builder throws NullPointerException here, unlike the overload above, which
            // accepts null. A bare null literal is ambiguous between the two overloads and needs a
            // cast.
            this.scheduleId = builder.build();
            return this;
        }
        /**
         * The <b>SCHEDULED</b> {@link TransactionID} when triggered.
         * @param scheduledTransactionId the value to set, may be null
         * @return {@code this} Builder instance for chaining.
         */
        public Builder scheduledTransactionId(@Nullable final TransactionID scheduledTransactionId) {
            this.scheduledTransactionId = scheduledTransactionId;
            return this;
        }

        /**
         * The <b>SCHEDULED</b> {@link TransactionID} when triggered.
         * @param builder the builder whose built value is set
         * @return {@code this} Builder instance for chaining.
         */
        public Builder scheduledTransactionId(final TransactionID.Builder builder) {
            // As with scheduleId, the nested builder is built now, and a null builder throws
            // NullPointerException. Use the other overload, with a cast, to clear the field.
            this.scheduledTransactionId = builder.build();
            return this;
        }
    }
}
