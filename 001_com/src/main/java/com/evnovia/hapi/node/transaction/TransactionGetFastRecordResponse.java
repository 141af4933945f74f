package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.codec.TransactionGetFastRecordResponseJsonCodec;
import com.evnovia.hapi.node.transaction.codec.TransactionGetFastRecordResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * The response to a fast record query, holding the response header and the
 * transaction record.
 **/
public record TransactionGetFastRecordResponse(
        @Nullable ResponseHeader header,
        @Nullable TransactionRecord transactionRecord) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<TransactionGetFastRecordResponse> PROTOBUF =
            new TransactionGetFastRecordResponseProtoCodec();
    /** JSON Codec for reading and writing in JSON format */
    public static final JsonCodec<TransactionGetFastRecordResponse> JSON =
            new TransactionGetFastRecordResponseJsonCodec();
    /** Default instance with all fields set to their default values */
    public static final TransactionGetFastRecordResponse DEFAULT = TransactionGetFastRecordResponse.newBuilder().build();

    /**
     * The standard response information for queries.
     *
     * @return true if the header is set
     */
    public boolean hasHeader() {
        // Only null counts as absent. A response from newBuilder() with nothing set reports false
        // here.
        return header != null;
    }

    /**
     * The standard response information for queries.
     *
     * <p>OrElse methods are often more convenient than OrThrow methods, especially if
     * you are trying to blend between object and simple modes.
     *
     * @return the value or the default value if not present
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // The fallback is returned as passed, with no null check, so a null argument comes back as
        // null when the header is absent.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * The standard response information for queries.
     *
     * <p>OrElse methods are often more convenient than OrThrow methods, especially if
     * you are trying to blend between object and simple modes.
     *
     * @return the value or throws a NPE exception if not present
     */
    public @NonNull ResponseHeader headerOrThrow() {
        // An absent header throws NullPointerException with the message "Field header is null".
        return Objects.requireNonNull(header,"Field header is null");
    }

    /**
     * Optionally processes the value if present
     * @param ifPresent The method to call if value is present
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent ) {
        // When the header is absent, the consumer is never called or dereferenced.
        if(hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * This transaction's record
     *
     * @return true if the transactionRecord is set
     */
    public boolean hasTransactionRecord() {
        // Only null counts as absent. The record never substitutes an empty TransactionRecord.
        return transactionRecord != null;
    }

    /**
     * This transaction's record
     *
     * <p>OrElse methods are often more convenient than OrThrow methods, especially if
     * you are trying to blend between object and simple modes.
     *
     * @return the value or the default value if not present
     */
    public TransactionRecord transactionRecordOrElse(@NonNull final TransactionRecord defaultValue) {
        // The fallback is returned as passed, with no null check.
        return hasTransactionRecord() ? transactionRecord : defaultValue;
    }

    /**
     * This transaction's record
     *
     * <p>OrElse methods are often more convenient than OrThrow methods, especially if
     * you are trying to blend between object and simple modes.
     *
     * @return the value or throws a NPE exception if not present
     */
    public @NonNull TransactionRecord transactionRecordOrThrow() {
        // An absent record throws NullPointerException naming the field.
        return Objects.requireNonNull(transactionRecord,"Field transactionRecord is null");
    }

    /**
     * Optionally processes the value if present
     * @param ifPresent The method to call if value is present
     */
    public void ifTransactionRecord(@NonNull final Consumer<TransactionRecord> ifPresent ) {
        // When transactionRecord is null, the consumer is never called or dereferenced.
        if(hasTransactionRecord()) {
            ifPresent.accept(transactionRecord);
        }
    }

    /**
     * Convert this object to a builder for building a new instance.
     * @return a builder initialized with this object's values
     */
    public Builder copyBuilder() {
        // The builder gets the same header and record instances, so build() on an unchanged copy
        // gives a record equal to this one.
        return new Builder(
            header,
            transactionRecord);
    }

    /**
     * Create a builder
     * @return builder
     */
    public static Builder newBuilder() {
        // Both fields start null, so newBuilder().build() equals DEFAULT.
        return new Builder();
    }

    /**
     * Builder class for building a new instance of {@link TransactionGetFastRecordResponse}
     *
     * Note: All fields are nullable and optional.
     *
     * <p>Convenience methods were added to simplify working with PBJ objects.
     *
     */
    public static final class Builder {
        /**
         * Null means unset, and build() passes nulls straight to the record.
         */
        private ResponseHeader header = null;
        private TransactionRecord transactionRecord = null;

        /**
         * Create a builder instance
         */
        public Builder(){}

        // PBJ Generated FastBuilder constructor
        public Builder(final ResponseHeader header, final TransactionRecord transactionRecord) {

            this.header = header;
            this.transactionRecord = transactionRecord;
        }

        // PBJ Generated Builder method to build a new object
        public TransactionGetFastRecordResponse build() {
            return new TransactionGetFastRecordResponse(header, transactionRecord);
        }

        // PBJ Generated Builder method for setting the header
        public Builder header(final ResponseHeader header) {
            this.header = header;
            return this;
        }

        // Convenience Builder method for setting the header
        public Builder header(final ResponseHeader.Builder builder) {
            // A null builder throws NullPointerException here, while passing a null ResponseHeader
            // clears the field.
            this.header = builder.build();
            return this;
        }

        // PBJ Generated Builder method for setting the transactionRecord
        public Builder transactionRecord(final TransactionRecord transactionRecord) {
            this.transactionRecord = transactionRecord;
            return this;
        }

        // Convenience Builder method for setting the transactionRecord
        public Builder transactionRecord(final TransactionRecord.Builder builder) {
            // A null builder throws NullPointerException, while passing a null TransactionRecord
            // clears the field.
            this.transactionRecord = builder.build();
            return this;
        }
     }
}
