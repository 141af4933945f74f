package com.evnovia.hapi.node.state.recordcache;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.state.recordcache.codec.TransactionRecordEntryJsonCodec;
import com.evnovia.hapi.node.state.recordcache.codec.TransactionRecordEntryProtoCodec;
import com.evnovia.hapi.node.state.recordcache.schema.TransactionRecordEntrySchema;
import com.evnovia.hapi.node.transaction.TransactionRecord;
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
 * An entity that conveys record information: a node id, a payer account id and a transaction record.
 */
public final class TransactionRecordEntry {
    /**
     * Protobuf codec for this message type.
     */
    public static final Codec<TransactionRecordEntry> PROTOBUF = new TransactionRecordEntryProtoCodec();
    /**
     * JSON codec for this message type.
     */
    public static final JsonCodec<TransactionRecordEntry> JSON = new TransactionRecordEntryJsonCodec();
    /**
     * Static, preconstructed default instance of this message.
     */
    public static final TransactionRecordEntry DEFAULT = newBuilder().build();
    /**
     * The {@link TransactionRecordEntry#nodeId()} field.
     */
    private final long nodeId;
    /**
     * The {@link TransactionRecordEntry#payerAccountId()} field.
     */
    @Nullable
    private final AccountID payerAccountId;
    /**
     * The {@link TransactionRecordEntry#transactionRecord()} field.
     */
    @Nullable
    private final TransactionRecord transactionRecord;
    /**
     * Hash code of this message.
     */
    private int $hashCode = -1;
    /**
     * Size, in bytes, that this message occupies when encoded using PBJ.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new {@link TransactionRecordEntry} instance, without validation of message data.
     * <p>
     * Normally, you'll use {@link TransactionRecordEntry#newBuilder()} instead of this method.
     * @param nodeId
     *     Identifier of the node.
     * @param payerAccountId
     *     The account identifier of the account that paid for the transaction.
     * @param transactionRecord
     *     The transaction record, may be {@code null}.
     */
    public TransactionRecordEntry(long nodeId, AccountID payerAccountId, TransactionRecord transactionRecord) {
        this(nodeId, payerAccountId, transactionRecord, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TransactionRecordEntry(long nodeId, AccountID payerAccountId, TransactionRecord transactionRecord,
            @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Nothing is validated or copied: nodeId may be any long, and either message field may be
        // null.
        this.nodeId = nodeId;
        this.payerAccountId = payerAccountId;
        this.transactionRecord = transactionRecord;
    }

    /**
     * Gets the {@link #nodeId()} field.
     * @return the {@code long} nodeId field value
     */
    public long nodeId() {
        return nodeId;
    }

    /**
     * Gets the {@link #payerAccountId()} field.
     * @return the {@link com.evnovia.hapi.node.base.AccountID} payerAccountId field value
     */
    public AccountID payerAccountId() {
        return payerAccountId;
    }

    /**
     * Gets the {@link #transactionRecord()} field.
     * @return the {@link com.evnovia.hapi.node.transaction.TransactionRecord} transactionRecord field value
     */
    public TransactionRecord transactionRecord() {
        return transactionRecord;
    }

    /**
     * Gets the unknown fields from parsing this {@code TransactionRecordEntry}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Gets the protobuf size, in bytes, of this message.
     * <p>
     * The value is lazily computed and cached.
     */
    public int protobufSize() {
        // All three fields are final, so the first computed size stays valid. -1 is never a real
        // size. The size includes the full nested transactionRecord when it is set.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(TransactionRecordEntrySchema.NODE_ID, nodeId, true);
            _size += ProtoWriterTools.sizeOfMessage(TransactionRecordEntrySchema.PAYER_ACCOUNT_ID, payerAccountId, AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(TransactionRecordEntrySchema.TRANSACTION_RECORD, transactionRecord, TransactionRecord.PROTOBUF);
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
     * Returns a cached hashCode for this instance.
     */
    @Override
    public int hashCode() {
        // -1 marks "not yet computed". A mixed hash of exactly -1 is recomputed on each call but
        // always comes out the same.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to DEFAULT's value are left out, so an all-default message hashes from
            // result = 1. For example, nodeId 7 with both message fields null gives result = 31 *
            // 1 + Long.hashCode(7) = 38 before mixing. Equal messages leave out the same fields,
            // which keeps hashCode consistent with equals.
            if (this.nodeId != DEFAULT.nodeId) {
              result = 31 * result + Long.hashCode(this.nodeId);
            }
            // DEFAULT holds null here, so any set payerAccountId is included. This follows the
            // Object contract that equals(null) is false.
            if (this.payerAccountId != null && !this.payerAccountId.equals(DEFAULT.payerAccountId)) {
              result = 31 * result + this.payerAccountId.hashCode();
            }
            // DEFAULT also holds null for transactionRecord, so a set record always adds its own
            // hash. That hash may cover a large nested message, which is why the result is cached.
            if (this.transactionRecord != null && !this.transactionRecord.equals(DEFAULT.transactionRecord)) {
              result = 31 * result + this.transactionRecord.hashCode();
            }
            // Widening to long keeps the bits shifted past bit 31 so that the unsigned right
            // shifts can fold them back into the low 32 bits kept by the cast.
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
        final TransactionRecordEntry thatObj = (TransactionRecordEntry) that;
        if (this.nodeId != thatObj.nodeId) {
            return false;
        }
        // Two null payerAccountIds count as equal. One null and one set are unequal in either
        // order, because the next check covers this side being set.
        if (this.payerAccountId == null && thatObj.payerAccountId != null) {
            return false;
        }
        if (this.payerAccountId != null && !this.payerAccountId.equals(thatObj.payerAccountId)) {
            return false;
        }
        // The same null rule applies to transactionRecord: both null is equal, and only one null
        // is unequal.
        if (this.transactionRecord == null && thatObj.transactionRecord != null) {
            return false;
        }
        if (this.transactionRecord != null && !this.transactionRecord.equals(thatObj.transactionRecord)) {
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
        sb.append("TransactionRecordEntry[");
        sb.append("nodeId=").append(this.nodeId).append(", ");
        sb.append("payerAccountId=").append(this.payerAccountId).append(", ");
        // Unset message fields print as "null". A set record prints through its own toString,
        // which can be long.
        sb.append("transactionRecord=").append(this.transactionRecord);
        sb.append(']');
        return sb.toString();
    }

    /**
     * Return whether the {@link #payerAccountId()} field has a value.
     * @return whether value for the field {@link #payerAccountId()} has been set
     */
    public boolean hasPayerAccountId() {
        return payerAccountId != null;
    }

    /**
     * Get the current {@link #payerAccountId()} field value,
     * returning the provided {@code defaultValue} if not set.
     * @param defaultValue
     *     the value returned if no value has been set
     * @return the value for {@link #payerAccountId()} or {@code defaultValue} if not set
     */
    public AccountID payerAccountIdOrElse(@NonNull final AccountID defaultValue) {
        // Returns defaultValue exactly as given when payerAccountId is absent.
        return hasPayerAccountId() ? payerAccountId : defaultValue;
    }

    /**
     * Get the current {@link #payerAccountId()} field value,
     * throwing a {@link NullPointerException} if not set.
     * @return the value for {@link #payerAccountId()}
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public AccountID payerAccountIdOrThrow() {
        return Objects.requireNonNull(payerAccountId, "Field payerAccountId is null");
    }

    /**
     * Perform an operation on the current {@link #payerAccountId()} field value,
     * if it is present.
     * @param ifPresent
     *      an operation to perform on the field value, if present
     */
    public void ifPayerAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasPayerAccountId()) {
            // The consumer runs only when payerAccountId is set, and never receives null.
            ifPresent.accept(payerAccountId);
        }
    }

    /**
     * Return whether the {@link #transactionRecord()} field has a value.
     * @return whether value for the field {@link #transactionRecord()} has been set
     */
    public boolean hasTransactionRecord() {
        return transactionRecord != null;
    }

    /**
     * Get the current {@link #transactionRecord()} field value,
     * returning the provided {@code defaultValue} if not set.
     * @param defaultValue
     *     the value returned if no value has been set
     * @return the value for {@link #transactionRecord()} or {@code defaultValue} if not set
     */
    public TransactionRecord transactionRecordOrElse(@NonNull final TransactionRecord defaultValue) {
        // Returns defaultValue exactly as given when transactionRecord is absent.
        return hasTransactionRecord() ? transactionRecord : defaultValue;
    }

    /**
     * Get the current {@link #transactionRecord()} field value,
     * throwing a {@link NullPointerException} if not set.
     * @return the value for {@link #transactionRecord()}
     * @throws NullPointerException if the field is not set
     */
    @NonNull
    public TransactionRecord transactionRecordOrThrow() {
        return Objects.requireNonNull(transactionRecord, "Field transactionRecord is null");
    }

    /**
     * Perform an operation on the current {@link #transactionRecord()} field value,
     * if it is present.
     * @param ifPresent
     *      an operation to perform on the field value, if present
     */
    public void ifTransactionRecord(@NonNull final Consumer<TransactionRecord> ifPresent) {
        if (hasTransactionRecord()) {
            // The consumer runs only when transactionRecord is set, and never receives null.
            ifPresent.accept(transactionRecord);
        }
    }

    /**
     * Creates a new builder that is initialized to the values of this instance.
     * @return a new builder instance containing this object's values
     */
    public Builder copyBuilder() {
        // The builder receives the same field references, so message and builder share the nested
        // objects.
        return new Builder(nodeId, payerAccountId, transactionRecord);
    }

    /**
     * Creates a new builder with default values.
     * @return a new builder instance containing default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable builder for {@link TransactionRecordEntry}.
     * <p>
     * This builder will <strong>NOT</strong> perform defensive copies of arguments to it's constructor.
     */
    public static final class Builder {
        /**
         * @see TransactionRecordEntry#nodeId()
         */
        private long nodeId = 0L;
        /**
         * @see TransactionRecordEntry#payerAccountId()
         */
        @Nullable
        private AccountID payerAccountId = null;
        /**
         * @see TransactionRecordEntry#transactionRecord()
         */
        @Nullable
        private TransactionRecord transactionRecord = null;

        /**
         * Create a new {@link Builder} instance, used to fluently build a {@link TransactionRecordEntry}
         * object.
         */
        public Builder() {
        }

        /**
         * Create a new {@link Builder} instance, used to fluently build a {@link TransactionRecordEntry}
         * object.
         * @param nodeId
         *     Identifier of the node.
         * @param payerAccountId
         *     The account identifier of the account that paid for the transaction.
         * @param transactionRecord
         *     The transaction record, may be {@code null}.
         */
        public Builder(final long nodeId, final AccountID payerAccountId, final TransactionRecord transactionRecord) {
            this.nodeId = nodeId;
            this.payerAccountId = payerAccountId;
            this.transactionRecord = transactionRecord;
        }

        /**
         * Build a new message instance from the current data in this builder.
         * @return a new {@link TransactionRecordEntry} instance with data from this builder
         */
        public TransactionRecordEntry build() {
            // A fresh builder yields nodeId 0 and two null message fields, matching DEFAULT.
            return new TransactionRecordEntry(nodeId, payerAccountId, transactionRecord);
        }

        /**
         * Set the value of the {@link TransactionRecordEntry#nodeId()} field.
         * @param nodeId
         *     The new value.
         * @return this builder
         */
        public Builder nodeId(final long nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        /**
         * Set the value of the {@link TransactionRecordEntry#payerAccountId()} field.
         * @param payerAccountId
         *     The new value, or {@code null} to use the default value.
         * @return this builder
         */
        public Builder payerAccountId(@Nullable final AccountID payerAccountId) {
            this.payerAccountId = payerAccountId;
            return this;
        }

        /**
         * Set the value of the {@link TransactionRecordEntry#payerAccountId()} field
         * to the contents of a {@link AccountID.Builder}.
         * @param builder
         *     A {@link AccountID.Builder} with the value to set.
         * @return this builder
         */
        public Builder payerAccountId(final AccountID.Builder builder) {
            // The AccountID is built at once, so later changes to the passed builder are not seen.
            // A null builder throws NullPointerException.
            this.payerAccountId = builder.build();
            return this;
        }

        /**
         * Set the value of the {@link TransactionRecordEntry#transactionRecord()} field.
         * @param transactionRecord
         *     The new value, or {@code null} to use the default value.
         * @return this builder
         */
        public Builder transactionRecord(@Nullable final TransactionRecord transactionRecord) {
            this.transactionRecord = transactionRecord;
            return this;
        }

        /**
         * Set the value of the {@link TransactionRecordEntry#transactionRecord()} field
         * to the contents of a {@link TransactionRecord.Builder}.
         * @param builder
         *     A {@link TransactionRecord.Builder} with the value to set.
         * @return this builder
         */
        public Builder transactionRecord(final TransactionRecord.Builder builder) {
            // The record is built at once, so later changes to the passed builder are not seen. A
            // null builder throws NullPointerException.
            this.transactionRecord = builder.build();
            return this;
        }
    }
}
