package com.evnovia.hapi.streams;

import com.evnovia.hapi.node.base.Transaction;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.hapi.streams.codec.RecordStreamItemJsonCodec;
import com.evnovia.hapi.streams.codec.RecordStreamItemProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A match between a transaction and the record of that transaction
 * @param transaction A transaction as submitted to the network.
 * @param record The receipt status, fee charges, transaction ID, and other transaction data.
 */
public record RecordStreamItem(@Nullable Transaction transaction, @Nullable TransactionRecord record) {
    /**
     * The protobuf codec for {@link RecordStreamItem}.
     */
    public static final Codec<RecordStreamItem> PROTOBUF = new RecordStreamItemProtoCodec();
    /**
     * The json codec for {@link RecordStreamItem}.
     */
    public static final JsonCodec<RecordStreamItem> JSON = new RecordStreamItemJsonCodec();

    /**
     * The default instance of {@link RecordStreamItem}.
     */
    public static final RecordStreamItem DEFAULT = RecordStreamItem.newBuilder().build();

    /**
     * Check if the field {@link #transaction} is set
     */
    public boolean hasTransaction() {
        // Null means unset. Both fields of this type default to null, so DEFAULT has neither a
        // transaction nor a record.
        return this.transaction != null;
    }

    /**
     * Get the value for field {@link #transaction} or the given {@code defaultValue} if not set
     */
    public Transaction transactionOrElse(@NonNull final Transaction defaultValue) {
        // defaultValue is returned only when transaction is null.
        return hasTransaction() ? this.transaction : defaultValue;
    }

    /**
     * Get the value for field {@link #transaction} or throw a {@link NullPointerException} if not set
     */
    @NonNull
    public Transaction transactionOrThrow() {
        // Throws NullPointerException with this message when the transaction was never set or was
        // set to null.
        return Objects.requireNonNull(this.transaction, "Field transaction is null");
    }

    /**
     * Invoke {@code ifPresent} with the value of the field {@link #transaction} if it is present
     */
    public void ifTransaction(@NonNull final Consumer<Transaction> ifPresent) {
        if (hasTransaction()) {
            ifPresent.accept(this.transaction);
        }
    }

    /**
     * Check if the field {@link #record} is set
     */
    public boolean hasRecord() {
        // Same null-means-unset rule as transaction. A record can be present without its
        // transaction, and the reverse.
        return this.record != null;
    }

    /**
     * Get the value for field {@link #record} or the given {@code defaultValue} if not set
     */
    public TransactionRecord recordOrElse(@NonNull final TransactionRecord defaultValue) {
        // The fallback applies only to null.
        return hasRecord() ? this.record : defaultValue;
    }

    /**
     * Get the value for field {@link #record} or throw a {@link NullPointerException} if not set
     */
    @NonNull
    public TransactionRecord recordOrThrow() {
        return Objects.requireNonNull(this.record, "Field record is null");
    }

    /**
     * Invoke {@code ifPresent} with the value of the field {@link #record} if it is present
     */
    public void ifRecord(@NonNull final Consumer<TransactionRecord> ifPresent) {
        if (hasRecord()) {
            ifPresent.accept(this.record);
        }
    }

    /**
     * Create a new builder initialized with the values in this record.
     */
    public RecordStreamItem.Builder copyBuilder() {
        // The builder receives the same transaction and record references.
        return new RecordStreamItem.Builder(
            this.transaction,
            this.record
        );
    }

    /**
     * Create a new builder.
     */
    public static RecordStreamItem.Builder newBuilder() {
        return new RecordStreamItem.Builder();
    }

    @Nullable
    public Transaction transaction() {
        return transaction;
    }

    @Nullable
    public TransactionRecord record() {
        return record;
    }

    /**
     * A builder for {@link RecordStreamItem}.
     */
    public static final class Builder {
        /**
         * Both start null, unlike list fields elsewhere that start empty.
         */
        private Transaction transaction = null;
        private TransactionRecord record = null;

        /**
         * Accepts nulls, so copyBuilder() keeps unset fields unset.
         */
        public Builder(
                Transaction transaction, TransactionRecord record) {
            this.transaction = transaction;
            this.record = record;
        }

        public Builder() {
        }

        /**
         * Build a {@link RecordStreamItem} using the fields set on this builder.
         *
         * @return The new {@link RecordStreamItem} instance
         */
        public RecordStreamItem build() {
            // Neither field is required. Building with nothing set gives an instance equal to
            // DEFAULT.
            return new RecordStreamItem(
                this.transaction,
                this.record            );
        }

        /**
         * A transaction as submitted to the network.
         *
         * @param transaction the new value for the field
         * @return a reference to this Builder
         */

        public Builder transaction(final Transaction transaction) {
            this.transaction = transaction;
            return this;
        }

        /**
         * A transaction as submitted to the network.
         *
         * @param builder a builder for the new value of the field
         * @return a reference to this Builder
         */

        public Builder transaction(final Transaction.Builder builder) {
            // Built at this call. Changes made to the passed builder afterwards are not reflected.
            this.transaction = builder.build();
            return this;
        }

        /**
         * The receipt status, fee charges, transaction ID, and other transaction data.
         *
         * @param record the new value for the field
         * @return a reference to this Builder
         */
        public Builder record(final TransactionRecord record) {
            this.record = record;
            return this;
        }

        /**
         * The receipt status, fee charges, transaction ID, and other transaction data.
         *
         * @param builder a builder for the new value of the field
         * @return a reference to this Builder
         */
        public Builder record(final TransactionRecord.Builder builder) {
            // Built at this call. Later edits to that builder do not reach this item.
            this.record = builder.build();
            return this;
        }
    }
}
