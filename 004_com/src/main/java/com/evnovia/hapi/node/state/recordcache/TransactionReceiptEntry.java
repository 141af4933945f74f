package com.evnovia.hapi.node.state.recordcache;

import com.evnovia.hapi.node.base.ResponseCodeEnum;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.state.recordcache.codec.TransactionReceiptEntryJsonCodec;
import com.evnovia.hapi.node.state.recordcache.codec.TransactionReceiptEntryProtoCodec;
import com.evnovia.hapi.node.state.recordcache.schema.TransactionReceiptEntrySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * An entity that conveys receipt information: a node id, a transaction id and a status.
 */
public final class TransactionReceiptEntry {
    /**
     * Protobuf codec for this message type.
     */
    public static final Codec<TransactionReceiptEntry> PROTOBUF = new TransactionReceiptEntryProtoCodec();
    /**
     * JSON codec for this message type.
     */
    public static final JsonCodec<TransactionReceiptEntry> JSON = new TransactionReceiptEntryJsonCodec();
    /**
     * Static, preconstructed default instance of this message.
     */
    public static final TransactionReceiptEntry DEFAULT = newBuilder().build();
    /**
     * The {@link TransactionReceiptEntry#nodeId()} field.
     */
    private final long nodeId;
    /**
     * The {@link TransactionReceiptEntry#transactionId()} field.
     */
    @Nullable
    private final TransactionID transactionId;
    /**
     * The {@link TransactionReceiptEntry#status()} field.
     */
    private final ResponseCodeEnum status;
    /**
     * Hash code of this message.
     */
    private int $hashCode = -1;
    /**
     * Size, in bytes, that this message occupies when encoded using PBJ.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Create a new {@link TransactionReceiptEntry} instance, without validation of message data.
     * <p>
     * Normally, you'll use {@link TransactionReceiptEntry#newBuilder()} instead of this method.
     * @param nodeId
     *     Identifier of the node.
     * @param transactionId
     *     The transaction identifier.
     * @param status
     *     The response status.
     */
    public TransactionReceiptEntry(long nodeId, TransactionID transactionId, ResponseCodeEnum status) {
        // Nothing is validated: nodeId may be any long, and transactionId or status may be null.
        this.nodeId = nodeId;
        this.transactionId = transactionId;
        this.status = status;
    }

    /**
     * Gets the {@link #nodeId()} field.
     * @return the {@code long} nodeId field value
     */
    public long nodeId() {
        return nodeId;
    }

    /**
     * Gets the {@link #transactionId()} field.
     * @return the {@link com.evnovia.hapi.node.base.TransactionID} transactionId field value
     */
    public TransactionID transactionId() {
        return transactionId;
    }

    /**
     * Gets the {@link #status()} field.
     * @return the {@link com.evnovia.hapi.node.base.ResponseCodeEnum} status field value
     */
    public ResponseCodeEnum status() {
        return status;
    }

    /**
     * Gets the protobuf size, in bytes, of this message.
     * <p>
     * The value is lazily computed and cached.
     */
    public int protobufSize() {
        // All fields are final, so the size is computed once and then reused. -1 is never a real
        // size.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(TransactionReceiptEntrySchema.NODE_ID, nodeId, true);
            _size += ProtoWriterTools.sizeOfMessage(TransactionReceiptEntrySchema.TRANSACTION_ID, transactionId, TransactionID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfEnum(TransactionReceiptEntrySchema.STATUS, status);
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Returns a cached hashCode for this instance.
     */
    @Override
    public int hashCode() {
        // -1 marks "not yet computed". A mixed hash equal to -1 is recomputed on every call and
        // gives the same value each time.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's value are skipped, so a message with only default fields
            // hashes from result = 1. For example, nodeId 3 with default transactionId and status
            // gives result = 31 * 1 + Long.hashCode(3) = 34 before mixing. Equal messages skip the
            // same fields, so this stays consistent with equals.
            if (this.nodeId != DEFAULT.nodeId) {
              result = 31 * result + Long.hashCode(this.nodeId);
            }
            if (this.transactionId != null && !this.transactionId.equals(DEFAULT.transactionId)) {
              result = 31 * result + this.transactionId.hashCode();
            }
            if (this.status != null && !this.status.equals(DEFAULT.status)) {
              // Hashes the protobuf ordinal rather than the enum constant's identity hash, so the
              // value is the same across JVM runs.
              result = 31 * result + Integer.hashCode(this.status.protoOrdinal());
            }
            // Widening to long keeps the bits shifted above bit 31 so that the unsigned right
            // shifts can mix them back into the low 32 bits kept by the cast.
            long hc = (long) result;
            hc += (hc << 30);
            hc ^= (hc >>> 27);
            hc += (hc << 16);
            hc ^= (hc >>> 20);
            hc += (hc << 5);
            hc ^= (hc >>> 18);
            hc += (hc << 10);
            hc ^= (hc >>> 24);
            hc += (hc << 30);
            $hashCode = (int) hc;
        }
        return $hashCode;
    }

    /**
     * Compares to another message.
     * @return {@code true} if and only if this and that are equal.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean equals(Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TransactionReceiptEntry thatObj = (TransactionReceiptEntry) that;
        if (this.nodeId != thatObj.nodeId) {
            return false;
        }
        // Two null transactionIds count as equal. The case where this side is set is handled by
        // the next check.
        if (this.transactionId == null && thatObj.transactionId != null) {
            return false;
        }
        if (this.transactionId != null && !this.transactionId.equals(thatObj.transactionId)) {
            return false;
        }
        // Two null statuses count as equal. The case where this side is set is handled by the next
        // check.
        if (this.status == null && thatObj.status != null) {
            return false;
        }
        if (this.status != null && !this.status.equals(thatObj.status)) {
            return false;
        }
        return true;
    }

    /**
     * Converts this message to a {@link String}.
     * @return a String representation of this message
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("TransactionReceiptEntry[");
        sb.append("nodeId=").append(this.nodeId).append(", ");
        sb.append("transactionId=").append(this.transactionId).append(", ");
        // Unset fields print as "null".
        sb.append("status=").append(this.status);
        sb.append(']');
        return sb.toString();
    }

    /**
     * Return whether the {@link #transactionId()} field has a value.
     * @return whether value for the field {@link #transactionId()} has been set
     */
    public boolean hasTransactionId() {
        return transactionId != null;
    }

    /**
     * Get the current {@link #transactionId()} field value,
     * returning the provided {@code defaultValue} if not set.
     * @param defaultValue
     *     the value returned if no value has been set
     * @return the value for {@link #transactionId()} or {@code defaultValue} if not set
     */
    public TransactionID transactionIdOrElse(@NonNull final TransactionID defaultValue) {
        return hasTransactionId() ? transactionId : defaultValue;
    }

    /**
     * Get the current {@link #transactionId()} field value,
     * throwing a {@link NullPointerException} if not set.
     * @return the value for {@link #transactionId()}
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public TransactionID transactionIdOrThrow() {
        return Objects.requireNonNull(transactionId, "Field transactionId is null");
    }

    /**
     * Perform an operation on the current {@link #transactionId()} field value,
     * if it is present.
     * @param ifPresent
     *      an operation to perform on the field value, if present
     */
    public void ifTransactionId(@NonNull final Consumer<TransactionID> ifPresent) {
        // The consumer is not called when transactionId is absent.
        if (hasTransactionId()) {
            ifPresent.accept(transactionId);
        }
    }

    /**
     * Creates a new builder that is initialized to the values of this instance.
     * @return a new builder instance containing this object's values
     */
    public Builder copyBuilder() {
        return new Builder(nodeId, transactionId, status);
    }

    /**
     * Creates a new builder with default values.
     * @return a new builder instance containing default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable builder for {@link TransactionReceiptEntry}.
     * <p>
     * This builder will <strong>NOT</strong> perform defensive copies of arguments to it's constructor.
     */
    public static final class Builder {
        /**
         * @see TransactionReceiptEntry#nodeId()
         */
        private long nodeId = 0L;
        /**
         * @see TransactionReceiptEntry#transactionId()
         */
        @Nullable
        private TransactionID transactionId = null;
        /**
         * @see TransactionReceiptEntry#status()
         */
        private ResponseCodeEnum status = ResponseCodeEnum.fromProtobufOrdinal(0);

        /**
         * Create a new {@link Builder} instance, used to fluently build a {@link TransactionReceiptEntry}
         * object.
         */
        public Builder() {
        }

        /**
         * Create a new {@link Builder} instance, used to fluently build a {@link TransactionReceiptEntry}
         * object.
         * @param nodeId
         *     Identifier of the node.
         * @param transactionId
         *     The transaction identifier.
         * @param status
         *     The response status.
         */
        public Builder(final long nodeId, final TransactionID transactionId, final ResponseCodeEnum status) {
            this.nodeId = nodeId;
            this.transactionId = transactionId;
            this.status = status;
        }

        /**
         * Build a new message instance from the current data in this builder.
         * @return a new {@link TransactionReceiptEntry} instance with data from this builder
         */
        public TransactionReceiptEntry build() {
            // A fresh builder yields nodeId 0, no transactionId, and the status with protobuf
            // ordinal 0, matching DEFAULT.
            return new TransactionReceiptEntry(nodeId, transactionId, status);
        }

        /**
         * Set the value of the {@link TransactionReceiptEntry#nodeId()} field.
         * @param nodeId
         *     The new value.
         * @return this builder
         */
        public Builder nodeId(final long nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        /**
         * Set the value of the {@link TransactionReceiptEntry#transactionId()} field.
         * @param transactionId
         *     The new value, or {@code null} to use the default value.
         * @return this builder
         */
        public Builder transactionId(@Nullable final TransactionID transactionId) {
            this.transactionId = transactionId;
            return this;
        }

        /**
         * Set the value of the {@link TransactionReceiptEntry#transactionId()} field
         * to the contents of a {@link TransactionID.Builder}.
         * @param builder
         *     A {@link TransactionID.Builder} with the value to set.
         * @return this builder
         */
        public Builder transactionId(final TransactionID.Builder builder) {
            // The TransactionID is built at once, so later changes to the passed builder do not
            // reach this one. A null builder throws NullPointerException.
            this.transactionId = builder.build();
            return this;
        }

        /**
         * Set the value of the {@link TransactionReceiptEntry#status()} field.
         * @param status
         *     The new value.
         * @return this builder
         */
        public Builder status(final ResponseCodeEnum status) {
            // Accepts null. The message then stores null, not the ordinal-0 default.
            this.status = status;
            return this;
        }
    }
}
