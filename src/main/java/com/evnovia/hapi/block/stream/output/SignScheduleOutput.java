package com.evnovia.hapi.block.stream.output;

import com.evnovia.hapi.block.stream.output.codec.SignScheduleOutputJsonCodec;
import com.evnovia.hapi.block.stream.output.codec.SignScheduleOutputProtoCodec;
import com.evnovia.hapi.block.stream.output.schema.SignScheduleOutputSchema;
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
 * Represents the output of a request to sign a schedule transaction.
 * <p>
 * This message specifies the ID of the scheduled transaction.
 *
 * @param scheduledTransactionId the ID of the scheduled transaction, may be null
 */
public record SignScheduleOutput(
    @Nullable TransactionID scheduledTransactionId,
    @Nullable List<UnknownField> $unknownFields
) {
    /**
     * Keeps the unknown fields read by the parser. A null list means none; a non-null list is
     * wrapped in a read-only view, not copied.
     */
    public SignScheduleOutput {
        $unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Creates an instance without unknown fields.
     */
    public SignScheduleOutput(@Nullable TransactionID scheduledTransactionId) {
        this(scheduledTransactionId, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code SignScheduleOutput}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /** Default instance */
    public static final SignScheduleOutput DEFAULT = newBuilder().build();
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<SignScheduleOutput> PROTOBUF = new SignScheduleOutputProtoCodec();
    /** JSON codec for reading and writing in JSON format */
    public static final JsonCodec<SignScheduleOutput> JSON = new SignScheduleOutputJsonCodec();

    /**
     * Compute the size of this instance encoded in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        // The id is passed even when it is null; this method does no null check of its own.
        _size += ProtoWriterTools.sizeOfMessage(SignScheduleOutputSchema.SCHEDULED_TRANSACTION_ID,
                scheduledTransactionId, TransactionID.PROTOBUF);
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                final UnknownField uf = $unknownFields.get(i);
                _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                _size += Math.toIntExact(uf.bytes().length());
            }
        }
        return _size;
    }

    /** {@inheritDoc} */
    @Override
    public int hashCode() {
        // DEFAULT's id is null, since the builder starts with null. A null id adds nothing and
        // result stays 1.
        int result = 1;
        // A field equal to the default value does not contribute to the hash
        if (scheduledTransactionId != null && !scheduledTransactionId.equals(DEFAULT.scheduledTransactionId)) {
            result = 31 * result + scheduledTransactionId.hashCode();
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
        return (int) hashCode;
    }

    /** {@inheritDoc} */
    @Override
    public boolean equals(Object that) {
        if (that != null && getClass() == that.getClass()) {
            SignScheduleOutput thatObj = (SignScheduleOutput) that;
            // Two null ids are equal; a null id and a set id are not.
            if (scheduledTransactionId == null && thatObj.scheduledTransactionId != null) {
                return false;
            }
            // A set id is compared through TransactionID.equals.
            if (scheduledTransactionId != null && !scheduledTransactionId.equals(thatObj.scheduledTransactionId)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "SignScheduleOutput[scheduledTransactionId=" + scheduledTransactionId + "]";
    }

    /**
     * Create a {@link Builder} initialized with the data in this record.
     *
     * @return a Builder seeded with this instance's data
     */
    public Builder copyBuilder() {
        return new Builder(scheduledTransactionId);
    }

    /**
     * Create a {@link Builder} for creating {@link SignScheduleOutput} instances.
     *
     * @return A new fresh Builder with default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder class for creating {@link SignScheduleOutput} instances
     */
    public static final class Builder {
        /**
         * The default is null, so DEFAULT carries no scheduled transaction id.
         */
        private @Nullable TransactionID scheduledTransactionId = null;

        /**
         * Create a default Builder.
         */
        public Builder() {
        }

        /**
         * Create a Builder initialized from existing data
         */
        public Builder(@Nullable TransactionID scheduledTransactionId) {
            this.scheduledTransactionId = scheduledTransactionId;
        }

        /**
         * Build the {@link SignScheduleOutput} from this builder.
         */
        public SignScheduleOutput build() {
            return new SignScheduleOutput(scheduledTransactionId);
        }

        /**
         * Add a field to this builder.
         */
        public Builder scheduledTransactionId(@Nullable TransactionID scheduledTransactionId) {
            // Passing null clears the field.
            this.scheduledTransactionId = scheduledTransactionId;
            return this;
        }

        /**
         * Add a field to this builder.
         */
        public Builder scheduledTransactionId(@NonNull TransactionID.Builder scheduledTransactionIdBuilder) {
            // The nested builder is built at once; later changes to it are not seen here.
            scheduledTransactionId = scheduledTransactionIdBuilder.build();
            return this;
        }
    }

    /**
     * Returns true if the field {@link #scheduledTransactionId} is set
     */
    public boolean hasScheduledTransactionId() {
        // "Set" means only non-null; there is no separate presence flag.
        return scheduledTransactionId != null;
    }

    /**
     * Returns the value of the field {@link #scheduledTransactionId} or the passed
     * default value if wasn't set.
     */
    public @NonNull TransactionID scheduledTransactionIdOrElse(@NonNull TransactionID defaultValue) {
        // defaultValue is returned only when the field is null.
        return hasScheduledTransactionId() ? scheduledTransactionId : defaultValue;
    }

    /**
     * Returns the value of the field {@link #scheduledTransactionId} or throws NPE if wasn't set.
     */
    public @NonNull TransactionID scheduledTransactionIdOrThrow() {
        return Objects.requireNonNull(scheduledTransactionId, "Field scheduledTransactionId is null");
    }

    /**
     * Perform an action with the value of the field {@link #scheduledTransactionId} if it is set.
     */
    public void ifScheduledTransactionId(@NonNull Consumer<TransactionID> ifPresent) {
        // The consumer is not called when the id is null.
        if (hasScheduledTransactionId()) ifPresent.accept(scheduledTransactionId);
    }
}
