package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.codec.TransactionGetFastRecordQueryJsonCodec;
import com.evnovia.hapi.node.transaction.codec.TransactionGetFastRecordQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A query for the fast record of a single transaction.
 */
public record TransactionGetFastRecordQuery(
        @Nullable QueryHeader header,
        @Nullable TransactionID transactionID) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<TransactionGetFastRecordQuery> PROTOBUF =
            new TransactionGetFastRecordQueryProtoCodec();
    /** JSON Codec for reading and writing in JSON format */
    public static final JsonCodec<TransactionGetFastRecordQuery> JSON =
            new TransactionGetFastRecordQueryJsonCodec();
    /** Default instance with all fields set to their default values */
    public static final TransactionGetFastRecordQuery DEFAULT = TransactionGetFastRecordQuery.newBuilder().build();

    /**
     * Query header
     *
     * @return true if the header is set
     */
    public boolean hasHeader() {
        // Only null counts as absent. A query from newBuilder() with nothing set reports false
        // here.
        return header != null;
    }

    /**
     * Query header
     *
     * <p>OrElse methods are often more convenient than OrThrow methods, especially if
     * you are trying to blend between object and simple modes.
     *
     * @return the value or the default value if not present
     */
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        // The fallback is returned exactly as passed, with no null check, so a null argument comes
        // back as null when the header is absent.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Query header
     *
     * <p>OrElse methods are often more convenient than OrThrow methods, especially if
     * you are trying to blend between object and simple modes.
     *
     * @return the value or throws a NPE exception if not present
     */
    public @NonNull QueryHeader headerOrThrow() {
        // An absent header throws NullPointerException with the message "Field header is null".
        return Objects.requireNonNull(header,"Field header is null");
    }

    /**
     * Optionally processes the value if present
     * @param ifPresent The method to call if value is present
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent ) {
        // When the header is absent, the consumer is never called or dereferenced.
        if(hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * Transaction ID of the record to fetch.
     *
     * @return true if the transactionID is set
     */
    public boolean hasTransactionID() {
        // Only null counts as absent. There is no separate default TransactionID.
        return transactionID != null;
    }

    /**
     * Transaction ID of the record to fetch.
     *
     * <p>OrElse methods are often more convenient than OrThrow methods, especially if
     * you are trying to blend between object and simple modes.
     *
     * @return the value or the default value if not present
     */
    public TransactionID transactionIDOrElse(@NonNull final TransactionID defaultValue) {
        return hasTransactionID() ? transactionID : defaultValue;
    }

    /**
     * Transaction ID of the record to fetch.
     *
     * <p>OrElse methods are often more convenient than OrThrow methods, especially if
     * you are trying to blend between object and simple modes.
     *
     * @return the value or throws a NPE exception if not present
     */
    public @NonNull TransactionID transactionIDOrThrow() {
        // An absent transactionID throws NullPointerException naming the field.
        return Objects.requireNonNull(transactionID,"Field transactionID is null");
    }

    /**
     * Optionally processes the value if present
     * @param ifPresent The method to call if value is present
     */
    public void ifTransactionID(@NonNull final Consumer<TransactionID> ifPresent ) {
        if(hasTransactionID()) {
            ifPresent.accept(transactionID);
        }
    }

    /**
     * Convert this object to a builder for building a new instance.
     * @return a builder initialized with this object's values
     */
    public Builder copyBuilder() {
        // The builder gets the same header and transactionID instances, so build() on an unchanged
        // copy gives a record equal to this one.
        return new Builder(
            header,
            transactionID);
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
     * Builder class for building a new instance of {@link TransactionGetFastRecordQuery}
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
        private QueryHeader header = null;
        private TransactionID transactionID = null;

        /**
         * Create a builder instance
         */
        public Builder(){}

        // PBJ Generated FastBuilder constructor
        public Builder(final QueryHeader header, final TransactionID transactionID) {

            this.header = header;
            this.transactionID = transactionID;
        }

        // PBJ Generated Builder method to build a new object
        public TransactionGetFastRecordQuery build() {
            return new TransactionGetFastRecordQuery(header, transactionID);
        }

        // PBJ Generated Builder method for setting the header
        public Builder header(final QueryHeader header) {
            this.header = header;
            return this;
        }

        // Convenience Builder method for setting the header
        public Builder header(final QueryHeader.Builder builder) {
            // A null builder throws NullPointerException here, while header((QueryHeader) null)
            // simply clears the field.
            this.header = builder.build();
            return this;
        }

        // PBJ Generated Builder method for setting the transactionID
        public Builder transactionID(final TransactionID transactionID) {
            this.transactionID = transactionID;
            return this;
        }

        // Convenience Builder method for setting the transactionID
        public Builder transactionID(final TransactionID.Builder builder) {
            // A null builder throws NullPointerException, while passing a null TransactionID
            // clears the field.
            this.transactionID = builder.build();
            return this;
        }
     }
}
