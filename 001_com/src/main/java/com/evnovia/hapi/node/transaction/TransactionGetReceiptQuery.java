package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TransactionID;
import com.evnovia.hapi.node.transaction.codec.TransactionGetReceiptQueryJsonCodec;
import com.evnovia.hapi.node.transaction.codec.TransactionGetReceiptQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * <p>A query to request that the node that receive this query return the
 * receipt for the indicated transaction.</p>
 */
public record TransactionGetReceiptQuery(
        @Nullable QueryHeader header,
        @Nullable TransactionID transactionID,
        boolean includeDuplicates,
        boolean includeChildReceipts) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<TransactionGetReceiptQuery> PROTOBUF =
            new TransactionGetReceiptQueryProtoCodec();
    /** JSON Codec for reading and writing in JSON format */
    public static final JsonCodec<TransactionGetReceiptQuery> JSON =
            new TransactionGetReceiptQueryJsonCodec();
    /** Default instance with all fields set to their default values */
    public static final TransactionGetReceiptQuery DEFAULT = TransactionGetReceiptQuery.newBuilder().build();

    /**
     * Standard information sent with every query operation.
     *
     * @return true if the header is set
     */
    public boolean hasHeader() {
        // Only null counts as absent. A query from newBuilder() with nothing set reports false
        // here.
        return header != null;
    }

    /**
     * Standard information sent with every query operation.
     *
     * <p>OrElse methods are often more convenient than OrThrow methods, especially if
     * you are trying to blend between object and simple modes.
     *
     * @return the value or the default value if not present
     */
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        // The fallback is returned as passed, with no null check.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Standard information sent with every query operation.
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
     * The ID of the transaction for which the receipt is being requested.
     *
     * @return true if the transactionID is set
     */
    public boolean hasTransactionID() {
        // Only null counts as absent. The two boolean flags have no matching has method, because
        // false and unset cannot be told apart.
        return transactionID != null;
    }

    /**
     * The ID of the transaction for which the receipt is being requested.
     *
     * <p>OrElse methods are often more convenient than OrThrow methods, especially if
     * you are trying to blend between object and simple modes.
     *
     * @return the value or the default value if not present
     */
    public TransactionID transactionIDOrElse(@NonNull final TransactionID defaultValue) {
        // The fallback is returned as passed, with no null check.
        return hasTransactionID() ? transactionID : defaultValue;
    }

    /**
     * The ID of the transaction for which the receipt is being requested.
     *
     * <p>OrElse methods are often more convenient than OrThrow methods, especially if
     * you are trying to blend between object and simple modes.
     *
     * @return the value or throws a NPE exception if not present
     */
    public @NonNull TransactionID transactionIDOrThrow() {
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
        // Both flags are carried over along with the object fields, so an unchanged copy builds an
        // equal record.
        return new Builder(
            header,
            transactionID,
            includeDuplicates,
            includeChildReceipts);
    }

    /**
     * Create a builder
     * @return builder
     */
    public static Builder newBuilder() {
        // Object fields start null and flags start false, so newBuilder().build() equals DEFAULT.
        return new Builder();
    }

    /**
     * Builder class for building a new instance of {@link TransactionGetReceiptQuery}
     *
     * Note: All object fields are nullable and optional.
     *
     * <p>Convenience methods were added to simplify working with PBJ objects.
     *
     */
    public static final class Builder {
        private QueryHeader header = null;
        private TransactionID transactionID = null;
        /**
         * False is both the default and the unset value. Only true changes what the query asks
         * for.
         */
        private boolean includeDuplicates = false;
        private boolean includeChildReceipts = false;

        /**
         * Create a builder instance
         */
        public Builder(){}

        // PBJ Generated FastBuilder constructor
        public Builder(final QueryHeader header, final TransactionID transactionID, final boolean includeDuplicates, final boolean includeChildReceipts) {

            this.header = header;
            this.transactionID = transactionID;
            this.includeDuplicates = includeDuplicates;
            this.includeChildReceipts = includeChildReceipts;
        }

        // PBJ Generated Builder method to build a new object
        public TransactionGetReceiptQuery build() {
            // No field is checked here, so a query with a null transactionID builds without error.
            return new TransactionGetReceiptQuery(header, transactionID, includeDuplicates, includeChildReceipts);
        }

        // PBJ Generated Builder method for setting the header
        public Builder header(final QueryHeader header) {
            this.header = header;
            return this;
        }

        // Convenience Builder method for setting the header
        public Builder header(final QueryHeader.Builder builder) {
            // A null builder throws NullPointerException here, while passing a null QueryHeader
            // clears the field.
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

        // PBJ Generated Builder method for setting the includeDuplicates
        public Builder includeDuplicates(final boolean includeDuplicates) {
            this.includeDuplicates = includeDuplicates;
            return this;
        }

        // PBJ Generated Builder method for setting the includeChildReceipts
        public Builder includeChildReceipts(final boolean includeChildReceipts) {
            this.includeChildReceipts = includeChildReceipts;
            return this;
        }
     }
}
