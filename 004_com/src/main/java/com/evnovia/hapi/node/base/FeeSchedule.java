package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.FeeScheduleJsonCodec;
import com.evnovia.hapi.node.base.codec.FeeScheduleProtoCodec;
import com.evnovia.hapi.node.base.schema.FeeScheduleSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * <p>
 * A list of fee schedules for each type of transaction, and an expiry time for this list.</p>
 */
public final class FeeSchedule {
    /**
     * Protobuf codec for reading and writing in protobuf binary format
     */
    public static final Codec<FeeSchedule> PROTOBUF = new FeeScheduleProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<FeeSchedule> JSON = new FeeScheduleJsonCodec();

    /**
     * Default instance for the purpose of object initialization
     */
    public static final FeeSchedule DEFAULT = newBuilder().build();

    /**
     * <p>
     * List of transactionFeeSchedule for each of the supported types of
     * transactions.
     */
    @NonNull
    private final List<TransactionFeeSchedule> transactionFeeSchedule;

    /**
     * <p>
     * Expiry time for the fee schedule list
     */
    @Nullable
    private final TimestampSeconds expiryTime;

    /**
     * Cache for hashCode(); -1 means not computed yet, so a real hash of -1 is recomputed on each
     * call.
     */
    private int $hashCode = -1;

    /**
     * Cache for protobufSize(); it stays valid only while the fields, including the list's
     * contents, do not change.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Create a FeeSchedule object.
     *
     * @param transactionFeeSchedule <p>
     * List of transactionFeeSchedule for each of the supported types of
     * transactions.
     * @param expiryTime <p>
     * Expiry time for the fee schedule list
     */
    public FeeSchedule(
        final List<TransactionFeeSchedule> transactionFeeSchedule,
        final TimestampSeconds expiryTime) {
        // A null list becomes an empty one, so transactionFeeSchedule is never null. A non-null
        // list is kept as passed, not copied, and changing it later would leave the cached size
        // and hash out of date.
        this.transactionFeeSchedule = transactionFeeSchedule == null ? Collections.emptyList() : transactionFeeSchedule;
        this.expiryTime = expiryTime;
    }

    /**
     * <p>
     * List of transactionFeeSchedule for each of the supported types of
     * transactions.
     */
    @NonNull
    public List<TransactionFeeSchedule> transactionFeeSchedule() { return transactionFeeSchedule; }

    /**
     * <p>
     * Expiry time for the fee schedule list
     */
    public TimestampSeconds expiryTime() { return expiryTime; }

    /**
     * Getter for the field <b>$protobufEncodedSize</b>.&nbsp;The value is generated once
     *
     * @return serialized size in number of bytes this object, as serialized by {@link #PROTOBUF}
     */
    public int protobufSize() {
        // Computed once: each list entry is sized as a repeated message, followed by the optional
        // expiry time.
        if (($protobufEncodedSize) == -1) {
            int _size = 0;
            // Handle repeated field: transactionFeeSchedule
            _size += ProtoWriterTools.sizeOfMessageList(
                FeeScheduleSchema.TRANSACTION_FEE_SCHEDULE, transactionFeeSchedule, TransactionFeeSchedule.PROTOBUF);
            // Handle message field: expiryTime
            _size += ProtoWriterTools.sizeOfMessage(FeeScheduleSchema.EXPIRY_TIME, expiryTime, TimestampSeconds.PROTOBUF);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    @SuppressWarnings("NonFinalFieldReferenceInEquals")
    public int hashCode() {
        if (($hashCode) == -1) {
            int result = 1;
            // Unlike the single fields, which are skipped at their default, every entry is hashed
            // in list order. An empty list leaves result at 1. A null entry still multiplies the
            // result by 31, so its position counts.
            for (final var value : this.transactionFeeSchedule) {
                if (value != null) {
                    result = 31 * result + (value.hashCode());
                } else {
                   result = 31 * result;
                }
            }
            // expiryTime adds nothing when it is null or equal to the default's value.
            if ((expiryTime != null) && (!expiryTime.equals(DEFAULT.expiryTime))) {
                result = 31 * result + (expiryTime.hashCode());
            }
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

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final FeeSchedule thatObj = (FeeSchedule) that;
        // List.equals compares entries in order, so the same schedules in a different order make
        // two objects unequal.
        if ((transactionFeeSchedule == null) && (thatObj.transactionFeeSchedule != null)) {
            return false; // They are different
        } else if ((transactionFeeSchedule != null) && (!transactionFeeSchedule.equals(thatObj.transactionFeeSchedule))) {
            return false;
        }
        if ((expiryTime == null) && (thatObj.expiryTime != null)) {
            return false; // They are different
        } else if ((expiryTime != null) && (!expiryTime.equals(thatObj.expiryTime))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "FeeSchedule[" + "transactionFeeSchedule=" + transactionFeeSchedule + ", " + "expiryTime=" + expiryTime + ']';
    }

    /**
     * <p>
     * Expiry time for the fee schedule list
     *
     * @return boolean true if field has a value
     */
    @SuppressWarnings("unchecked")
    public boolean hasExpiryTime() { return expiryTime != null; }

    /**
     * Return the <i>expiryTime</i> field, or a default value if not set
     *
     * @param defaultValue the value to return if the field is null
     * @return valued of <i>expiryTime</i> or <i>defaultValue</i>
     */
    @Nullable
    public TimestampSeconds expiryTimeOrElse(@NonNull final TimestampSeconds defaultValue) {
        return hasExpiryTime() ? expiryTime : defaultValue;
    }

    /**
     * Return the <i>expiryTime</i> field, throwing if not set
     *
     * @return valued of <i>expiryTime</i> or throws
     * @throws NullPointerException if not set
     */
    @NonNull
    public TimestampSeconds expiryTimeOrThrow() {
        return Objects.requireNonNull(expiryTime, "Field expiryTime is null");
    }

    /**
     * Perform an action if the <i>expiryTime</i> field is set.
     *
     * @param ifPresent the action to perform
     */
    public void ifExpiryTime(@NonNull final Consumer<TimestampSeconds> ifPresent) {
        if (hasExpiryTime()) {
            ifPresent.accept(expiryTime);
        }
    }

    /**
     * Return a builder initialized with all properties of this object
     */
    @NonNull
    public Builder copyBuilder() {
        // The builder gets this object's own list reference rather than a copy.
        return new Builder(transactionFeeSchedule, expiryTime );
    }

    /**
     * Return a new builder for building instances of this class
     */
    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for instances of the type {@link FeeSchedule}.
     */
    public static final class Builder {
        /**
         * Constructor for builder initialized to default values
         */
        public Builder() {}

        /**
         * Constructor for builder with values for all fields
         */
        public Builder(
            final List<TransactionFeeSchedule> transactionFeeSchedule,
            final TimestampSeconds expiryTime) {
            this.transactionFeeSchedule = transactionFeeSchedule == null ? Collections.emptyList() : transactionFeeSchedule;
            this.expiryTime = expiryTime;
        }

        /**
         * Build an instance of the type {@link FeeSchedule}.
         */
        public FeeSchedule build() {
            return new FeeSchedule(transactionFeeSchedule, expiryTime);
        }

        /**
         * <p>
         * List of transactionFeeSchedule for each of the supported types of
         * transactions.
         */
        @NonNull
        private List<TransactionFeeSchedule> transactionFeeSchedule = Collections.emptyList();

        /**
         * <p>
         * Expiry time for the fee schedule list
         */
        @Nullable
        private TimestampSeconds expiryTime = null;

        /**
         * <p>
         * List of transactionFeeSchedule for each of the supported types of
         * transactions.
         *
         * @param transactionFeeSchedule the value to set
         * @return builder to continue populating fields
         */
        @NonNull
        public Builder transactionFeeSchedule(@NonNull final List<TransactionFeeSchedule> transactionFeeSchedule) {
            // A null list is turned into an empty one; a non-null list is kept by reference.
            this.transactionFeeSchedule = transactionFeeSchedule != null ? transactionFeeSchedule : Collections.emptyList();
            return this;
        }

        /**
         * <p>
         * List of transactionFeeSchedule for each of the supported types of
         * transactions.
         *
         * @param values the array of values to set
         * @return builder to continue populating fields
         */
        @NonNull
        public Builder transactionFeeSchedule(final TransactionFeeSchedule... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // if any element is null. Calling with no arguments gives an empty list.
            this.transactionFeeSchedule = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * <p>
         * Expiry time for the fee schedule list
         *
         * @param expiryTime the value to set
         * @return builder to continue populating fields
         */
        @NonNull
        public Builder expiryTime(@Nullable final TimestampSeconds expiryTime) {
            this.expiryTime = (expiryTime);
            return this;
        }

        /**
         * <p>
         * Expiry time for the fee schedule list
         *
         * @param builder of type TimestampSeconds.Builder to build value for expiryTime
         * @return builder to continue populating fields
         */
        @NonNull
        public Builder expiryTime(@NonNull final TimestampSeconds.Builder builder) {
            // The nested builder is built right away, so later changes to it do not reach this
            // field.
            this.expiryTime = builder.build();
            return this;
        }
    }
}
