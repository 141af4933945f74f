package com.evnovia.hapi.node.state.schedule;

import com.evnovia.hapi.node.state.schedule.codec.ScheduledOrderJsonCodec;
import com.evnovia.hapi.node.state.schedule.codec.ScheduledOrderProtoCodec;
import com.evnovia.hapi.node.state.schedule.schema.ScheduledOrderSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * A PBJ record for strongly typed scheduled order entries.
 */
public final class ScheduledOrder {
    /**
     * The Protocol buffer codec for this class.
     */
    public static final Codec<ScheduledOrder> PROTOBUF = new ScheduledOrderProtoCodec();

    /**
     * The JSON codec for this class.
     */
    public static final JsonCodec<ScheduledOrder> JSON = new ScheduledOrderJsonCodec();

    /**
     * A reusable constant that can be returned instead of creating a new instance with default member values.
     */
    public static final ScheduledOrder DEFAULT = newBuilder().build();

    /**
     * No validation: any long expiry and any int order number are accepted.
     */
    private final long expirySecond;
    private final int orderNumber;

    /**
     * -1 means the cache is empty; fields are final, so computed values stay valid. A true hash of
     * -1 is recomputed each call.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new {@link ScheduledOrder} with the given values.
     *
     * @param expirySecond the expiry second
     * @param orderNumber the order number
     */
    public ScheduledOrder(final long expirySecond, final int orderNumber) {
        this(expirySecond, orderNumber, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public ScheduledOrder(final long expirySecond, final int orderNumber,
            @Nullable final List<UnknownField> $unknownFields) {
        this.expirySecond = expirySecond;
        this.orderNumber = orderNumber;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Gets the expiry second.
     *
     * @return the expiry second
     */
    public long expirySecond() {
        return expirySecond;
    }

    /**
     * Gets the order number.
     *
     * @return the order number
     */
    public int orderNumber() {
        return orderNumber;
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
        // An all-default instance may cache 0; only -1 forces a recompute.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(ScheduledOrderSchema.EXPIRY_SECOND, expirySecond, true);
            _size += ProtoWriterTools.sizeOfInteger(ScheduledOrderSchema.ORDER_NUMBER, orderNumber, true);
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
            // Zero values, the DEFAULT ones, are skipped. Long.hashCode folds to (int)(v ^ (v >>>
            // 32)). Example: expirySecond 100 with orderNumber 0 gives result 31 + 100 = 131.
            // expirySecond 1L << 32 folds to 1, the same as expirySecond 1.
            if (expirySecond != DEFAULT.expirySecond) {
                result = 31 * result + Long.hashCode(expirySecond);
            }
            if (orderNumber != DEFAULT.orderNumber) {
                result = 31 * result + Integer.hashCode(orderNumber);
            }
            // Mixed in long, then cast back to int.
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
            final ScheduledOrder thatObj = (ScheduledOrder) that;
            // Compares the full 64-bit expiry, so the folding collision in hashCode never makes
            // two orders equal.
            if (this.expirySecond != thatObj.expirySecond) {
                return false;
            } else {
                return this.orderNumber == thatObj.orderNumber;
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
        builder.append("ScheduledOrder[");
        builder.append("expirySecond=").append(expirySecond).append(", ");
        builder.append("orderNumber=").append(orderNumber);
        builder.append(']');
        return builder.toString();
    }

    /**
     * Create a {@link Builder} initialized with the values of this instance
     *
     * @return A {@link Builder} initialized with the values of this instance
     */
    public Builder copyBuilder() {
        // Copies both values, so later builder changes leave this instance untouched.
        return new Builder(expirySecond, orderNumber);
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
     * A builder class for building {@link ScheduledOrder} instances.
     */
    public static final class Builder {
        /**
         * These zeros define DEFAULT, which hashCode uses to decide which fields to skip.
         */
        private long expirySecond = 0L;
        private int orderNumber = 0;

        /**
         * Create an empty builder
         */
        public Builder() {}

        /**
         * Create a builder with the initial values copied from the given object.
         *
         * @param expirySecond existing expirySecond object
         * @param orderNumber existing orderNumber object
         */
        public Builder(final long expirySecond, final int orderNumber) {
            this.expirySecond = expirySecond;
            this.orderNumber = orderNumber;
        }

        /**
         * Returns the {@link ScheduledOrder} object built from this builder.
         *
         * @return the {@link ScheduledOrder} built from this builder
         */
        public ScheduledOrder build() {
            return new ScheduledOrder(expirySecond, orderNumber);
        }

        /**
         * Set the value of the {@link #expirySecond()} field.
         *
         * @param expirySecond The value for the {@link #expirySecond()} field
         * @return This builder.
         */
        public Builder expirySecond(final long expirySecond) {
            this.expirySecond = expirySecond;
            return this;
        }

        /**
         * Set the value of the {@link #orderNumber()} field.
         *
         * @param orderNumber The value for the {@link #orderNumber()} field
         * @return This builder.
         */
        public Builder orderNumber(final int orderNumber) {
            this.orderNumber = orderNumber;
            return this;
        }
    }
}
