package com.evnovia.hapi.node.state.recordcache;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.state.recordcache.codec.TransactionRecordEntryJsonCodec;
import com.evnovia.hapi.node.state.recordcache.codec.TransactionRecordEntryProtoCodec;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * An entry in the record cache.
 *
 * @param payerAccountId
 * 		An `AccountID` for the payer of the transaction that generated
 * 		this record.
 * @param transactionRecord
 * 		A `TransactionRecord` for a transaction. A "child" record MAY be
 * 		removed from the {@link TransactionRecord} as it will be stored into the cache as another entry.
 * @param nodeId
 * 		(node_id) The node that submitted the transaction.
 */
public record TransactionRecordEntry(
        long nodeId,
        @Nullable AccountID payerAccountId,
        @Nullable TransactionRecord transactionRecord) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<TransactionRecordEntry> PROTOBUF = new TransactionRecordEntryProtoCodec();
    /** Json codec for reading and writing in json format */
    public static final JsonCodec<TransactionRecordEntry> JSON = new TransactionRecordEntryJsonCodec();
    /** Default instance with all fields set to their default values */
    public static final TransactionRecordEntry DEFAULT =
            newBuilder().build();

    /**
     * Convenience method to check if the field {@code payerAccountId} is set.
     */
    public boolean hasPayerAccountId() {
        // Null is the only unset state, and nothing is substituted at construction, so DEFAULT
        // reports false here.
        return payerAccountId != null;
    }

    /**
     * Convenience method to quickly get the value of {@code payerAccountId}. If the value is
     * not set, the default value will be returned.
     *
     * @param defaultValue The object to return if {@code payerAccountId} is not set
     * @return `AccountID`, An `AccountID` for the payer of the transaction that generated
     * 		this record.
     */
    public AccountID payerAccountIdOrElse(@NonNull final AccountID defaultValue) {
        // The fallback is returned as given whenever the field is null; the stored field stays
        // unchanged.
        return payerAccountId != null ? payerAccountId : defaultValue;
    }

    /**
     * Convenience method to access the value of {@code payerAccountId}. If the value is
     * not set, a {@link NullPointerException} will be thrown.
     *
     * @throws NullPointerException if {@code payerAccountId} is not set.
     * @return `AccountID`, An `AccountID` for the payer of the transaction that generated
     * 		this record.
     */
    @NonNull
    public AccountID payerAccountIdOrThrow() {
        // Throws a NPE if value is null
        return Objects.requireNonNull(payerAccountId, "Field payerAccountId is null");
    }

    /**
     * Convenience method, invoking {@code ifPresent} if {@code payerAccountId} is set
     *
     * @param ifPresent To be invoked with the current value (if present).
     */
    public void ifPayerAccountId(@NonNull final Consumer<AccountID> ifPresent) {
        // The consumer is not invoked at all when the field is null.
        if (payerAccountId != null) ifPresent.accept(payerAccountId);
    }

    /**
     * Convenience method to check if the field {@code transactionRecord} is set.
     */
    public boolean hasTransactionRecord() {
        // As with the payer, null means unset and DEFAULT reports false.
        return transactionRecord != null;
    }

    /**
     * Convenience method to quickly get the value of {@code transactionRecord}. If the value is
     * not set, the default value will be returned.
     *
     * @param defaultValue The object to return if {@code transactionRecord} is not set
     * @return `TransactionRecord`, A `TransactionRecord` for a transaction. A "child" record MAY be
     * 		removed from the {@link TransactionRecord} as it will be stored into the cache as another entry.
     */
    public TransactionRecord transactionRecordOrElse(@NonNull final TransactionRecord defaultValue) {
        return transactionRecord != null ? transactionRecord : defaultValue;
    }

    /**
     * Convenience method to access the value of {@code transactionRecord}. If the value is
     * not set, a {@link NullPointerException} will be thrown.
     *
     * @throws NullPointerException if {@code transactionRecord} is not set.
     * @return `TransactionRecord`, A `TransactionRecord` for a transaction. A "child" record MAY be
     * 		removed from the {@link TransactionRecord} as it will be stored into the cache as another entry.
     */
    @NonNull
    public TransactionRecord transactionRecordOrThrow() {
        // Throws a NPE if value is null
        return Objects.requireNonNull(transactionRecord, "Field transactionRecord is null");
    }

    /**
     * Convenience method, invoking {@code ifPresent} if {@code transactionRecord} is set
     *
     * @param ifPresent To be invoked with the current value (if present).
     */
    public void ifTransactionRecord(@NonNull final Consumer<TransactionRecord> ifPresent) {
        // Nothing runs when the record is null.
        if (transactionRecord != null) ifPresent.accept(transactionRecord);
    }

    /**
     * Convenience method return a new builder, by copying this existing record.
     *
     * @return an editable copy of this record
     */
    public Builder copyBuilder() {
        // The builder receives the same AccountID and TransactionRecord references, so building
        // from it unchanged yields an entry equal to this one.
        return new Builder(nodeId, payerAccountId, transactionRecord);
    }

    /**
     * Convenience method to return a new, empty builder.
     *
     * @return An empty {@link Builder}.
     */
    public static Builder newBuilder() {
        // A fresh builder builds nodeId 0 with both references null, which is exactly what DEFAULT
        // holds.
        return new Builder();
    }

    /**
     * Protobuf builder for a TransactionRecordEntry.
     */
    @SuppressWarnings("UnusedReturnValue")
    public static final class Builder {
        /**
         * These starting values are the field defaults, 0 and null. The JSON codec leaves out
         * exactly these values when writing, and both parsers start from them.
         */
        private long nodeId = 0L;
        private AccountID payerAccountId = null;
        private TransactionRecord transactionRecord = null;

        public Builder() {}

        /**
         * Takes the three values as they are, including nulls, with no checks.
         */
        public Builder(
                final long nodeId,
                final AccountID payerAccountId,
                final TransactionRecord transactionRecord) {
            this.nodeId = nodeId;
            this.payerAccountId = payerAccountId;
            this.transactionRecord = transactionRecord;
        }

        /**
         * Command to build the transaction record entry.
         *
         * @return the transaction record entry
         */
        public TransactionRecordEntry build() {
            // Each call makes a new entry from the current values, so the builder can keep being
            // changed and reused without altering entries already built.
            return new TransactionRecordEntry(nodeId, payerAccountId, transactionRecord);
        }

        /**
         * Adds the node_id value to the builder.  The node that submitted the transaction.
         *
         * @param nodeId value of the field
         */
        public Builder nodeId(long nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        /**
         * Adds the payer_account_id value to the builder.  An `AccountID` for the payer of the transaction that generated this record.
         *
         * @param payerAccountId value of the field
         */
        public Builder payerAccountId(AccountID payerAccountId) {
            // Passing null clears the field back to unset.
            this.payerAccountId = payerAccountId;
            return this;
        }

        /**
         * Adds the payer_account_id value to the builder.  An `AccountID` for the payer of the
         * transaction that generated this record.
         *
         * @param builder value of the field as a builder
         */
        public Builder payerAccountId(AccountID.Builder builder) {
            // The given builder is built now; later changes to it do not reach this builder.
            this.payerAccountId = builder.build();
            return this;
        }

        /**
         * Adds the transaction_record value to the builder.  A `TransactionRecord` for a transaction. A "child" record MAY be removed from the {@link TransactionRecord} as it will be stored into the cache as another entry.
         *
         * @param transactionRecord value of the field
         */
        public Builder transactionRecord(TransactionRecord transactionRecord) {
            // Null clears the field, as for the payer.
            this.transactionRecord = transactionRecord;
            return this;
        }

        /**
         * Adds the transaction_record value to the builder.  A `TransactionRecord` for a
         * transaction. A "child" record MAY be removed from the {@link TransactionRecord} as it
         * will be stored into the cache as another entry.
         *
         * @param builder value of the field as a builder
         */
        public Builder transactionRecord(TransactionRecord.Builder builder) {
            // Built immediately, so later edits to the passed builder have no effect here.
            this.transactionRecord = builder.build();
            return this;
        }
    }
}
