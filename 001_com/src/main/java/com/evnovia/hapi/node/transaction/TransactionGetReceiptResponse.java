package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.codec.TransactionGetReceiptResponseJsonCodec;
import com.evnovia.hapi.node.transaction.codec.TransactionGetReceiptResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * The response to a receipt query, holding the response header, the receipt
 * and the receipts of duplicate and child transactions.
 **/
public record TransactionGetReceiptResponse(
        @Nullable ResponseHeader header,
        @Nullable TransactionReceipt receipt,
        @Nullable List<TransactionReceipt> duplicateTransactionReceipts,
        @Nullable List<TransactionReceipt> childTransactionReceipts) {
    /** Protobuf codec for reading and writing in protobuf format */
    public static final Codec<TransactionGetReceiptResponse> PROTOBUF =
            new TransactionGetReceiptResponseProtoCodec();
    /** JSON Codec for reading and writing in JSON format */
    public static final JsonCodec<TransactionGetReceiptResponse> JSON =
            new TransactionGetReceiptResponseJsonCodec();
    /** Default instance with all fields set to their default values */
    public static final TransactionGetReceiptResponse DEFAULT = TransactionGetReceiptResponse.newBuilder().build();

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
        // The fallback is returned as passed, with no null check.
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
        if(hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * A receipt for the transaction specified by the TransactionID
     * in this query.
     *
     * @return true if the receipt is set
     */
    public boolean hasReceipt() {
        // Only null counts as absent, so the record never substitutes an empty receipt.
        return receipt != null;
    }

    /**
     * A receipt for the transaction specified by the TransactionID
     * in this query.
     *
     * <p>OrElse methods are often more convenient than OrThrow methods, especially if
     * you are trying to blend between object and simple modes.
     *
     * @return the value or the default value if not present
     */
    public TransactionReceipt receiptOrElse(@NonNull final TransactionReceipt defaultValue) {
        // The fallback is returned as passed, with no null check.
        return hasReceipt() ? receipt : defaultValue;
    }

    /**
     * A receipt for the transaction specified by the TransactionID
     * in this query.
     *
     * <p>OrElse methods are often more convenient than OrThrow methods, especially if
     * you are trying to blend between object and simple modes.
     *
     * @return the value or throws a NPE exception if not present
     */
    public @NonNull TransactionReceipt receiptOrThrow() {
        // An absent receipt throws NullPointerException naming the field.
        return Objects.requireNonNull(receipt,"Field receipt is null");
    }

    /**
     * Optionally processes the value if present
     * @param ifPresent The method to call if value is present
     */
    public void ifReceipt(@NonNull final Consumer<TransactionReceipt> ifPresent ) {
        if(hasReceipt()) {
            ifPresent.accept(receipt);
        }
    }

    /**
     * Receipts for any duplicate transactions that share the same
     * transactionID as the transaction with this receipt.
     *
     * @return true if the duplicateTransactionReceipts list is set
     */
    public boolean hasDuplicateTransactionReceipts() {
        // An empty list counts as set, and only null returns false. The builder starts this list
        // empty, so a builder-made response reports true here unless the list was set to null.
        return duplicateTransactionReceipts != null;
    }

    /**
     * Receipts for any duplicate transactions that share the same
     * transactionID as the transaction with this receipt.
     *
     * <p>OrElse methods are often more convenient than OrThrow methods, especially if
     * you are trying to blend between object and simple modes.
     *
     * @return the value or the default value if not present
     */
    public List<TransactionReceipt> duplicateTransactionReceiptsOrElse(@NonNull final List<TransactionReceipt> defaultValue) {
        // For a builder-made response the empty list is returned, not the fallback, unless the
        // list was explicitly set to null.
        return hasDuplicateTransactionReceipts() ? duplicateTransactionReceipts : defaultValue;
    }

    /**
     * Receipts for any duplicate transactions that share the same
     * transactionID as the transaction with this receipt.
     *
     * <p>OrElse methods are often more convenient than OrThrow methods, especially if
     * you are trying to blend between object and simple modes.
     *
     * @return the value or throws a NPE exception if not present
     */
    public @NonNull List<TransactionReceipt> duplicateTransactionReceiptsOrThrow() {
        // Throws only for null. An empty list is returned normally.
        return Objects.requireNonNull(duplicateTransactionReceipts,"Field duplicateTransactionReceipts is null");
    }

    /**
     * Optionally processes the value if present
     * @param ifPresent The method to call if value is present
     */
    public void ifDuplicateTransactionReceipts(@NonNull final Consumer<List<TransactionReceipt>> ifPresent ) {
        if(hasDuplicateTransactionReceipts()) {
            // The consumer receives the stored list itself, which may be empty.
            ifPresent.accept(duplicateTransactionReceipts);
        }
    }

    /**
     * Receipts for any child transactions spawned by the transaction with
     * this receipt.
     *
     * @return true if the childTransactionReceipts list is set
     */
    public boolean hasChildTransactionReceipts() {
        // An empty list counts as set, and only null returns false. The builder starts this list
        // empty, so builder-made responses report true here by default.
        return childTransactionReceipts != null;
    }

    /**
     * Receipts for any child transactions spawned by the transaction with
     * this receipt.
     *
     * <p>OrElse methods are often more convenient than OrThrow methods, especially if
     * you are trying to blend between object and simple modes.
     *
     * @return the value or the default value if not present
     */
    public List<TransactionReceipt> childTransactionReceiptsOrElse(@NonNull final List<TransactionReceipt> defaultValue) {
        // For a builder-made response the empty list is returned, not the fallback, unless the
        // list was set to null.
        return hasChildTransactionReceipts() ? childTransactionReceipts : defaultValue;
    }

    /**
     * Receipts for any child transactions spawned by the transaction with
     * this receipt.
     *
     * <p>OrElse methods are often more convenient than OrThrow methods, especially if
     * you are trying to blend between object and simple modes.
     *
     * @return the value or throws a NPE exception if not present
     */
    public @NonNull List<TransactionReceipt> childTransactionReceiptsOrThrow() {
        // Throws only for null. An empty list is returned normally.
        return Objects.requireNonNull(childTransactionReceipts,"Field childTransactionReceipts is null");
    }

    /**
     * Optionally processes the value if present
     * @param ifPresent The method to call if value is present
     */
    public void ifChildTransactionReceipts(@NonNull final Consumer<List<TransactionReceipt>> ifPresent ) {
        if(hasChildTransactionReceipts()) {
            // The consumer receives the stored list itself, which may be empty.
            ifPresent.accept(childTransactionReceipts);
        }
    }

    /**
     * Convert this object to a builder for building a new instance.
     * @return a builder initialized with this object's values
     */
    public Builder copyBuilder() {
        // Both lists are handed over as the same instances, not copied, so the copy and this
        // record share them.
        return new Builder(
            header,
            receipt,
            duplicateTransactionReceipts,
            childTransactionReceipts);
    }

    /**
     * Create a builder
     * @return builder
     */
    public static Builder newBuilder() {
        // Here newBuilder().build() has empty lists, so unlike the other types it is not equal to
        // a record constructed with four nulls.
        return new Builder();
    }

    /**
     * Builder class for building a new instance of {@link TransactionGetReceiptResponse}
     *
     * Note: All fields are nullable and optional.
     *
     * <p>Convenience methods were added to simplify working with PBJ objects.
     *
     */
    public static final class Builder {
        private ResponseHeader header = null;
        private TransactionReceipt receipt = null;
        /**
         * These lists start empty, not null. Records compare components with equals, so a
         * builder-made response is not equal to one constructed directly with null lists.
         */
        private List<TransactionReceipt> duplicateTransactionReceipts = Collections.emptyList();
        private List<TransactionReceipt> childTransactionReceipts = Collections.emptyList();

        /**
         * Create a builder instance
         */
        public Builder(){}

        // PBJ Generated FastBuilder constructor
        public Builder(final ResponseHeader header, final TransactionReceipt receipt, final List<TransactionReceipt> duplicateTransactionReceipts, final List<TransactionReceipt> childTransactionReceipts) {

            this.header = header;
            this.receipt = receipt;
            // The lists are stored as given. Null is accepted, and nothing is copied, so later
            // changes to a mutable list passed in show through in the built record.
            this.duplicateTransactionReceipts = duplicateTransactionReceipts;
            this.childTransactionReceipts = childTransactionReceipts;
        }

        // PBJ Generated Builder method to build a new object
        public TransactionGetReceiptResponse build() {
            // Nulls pass straight through, including a null list that replaced the empty default.
            return new TransactionGetReceiptResponse(header, receipt, duplicateTransactionReceipts, childTransactionReceipts);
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

        // PBJ Generated Builder method for setting the receipt
        public Builder receipt(final TransactionReceipt receipt) {
            this.receipt = receipt;
            return this;
        }

        // Convenience Builder method for setting the receipt
        public Builder receipt(final TransactionReceipt.Builder builder) {
            // A null builder throws NullPointerException, while passing a null TransactionReceipt
            // clears the field.
            this.receipt = builder.build();
            return this;
        }

        // PBJ Generated Builder method for setting the duplicateTransactionReceipts
        public Builder duplicateTransactionReceipts(final List<TransactionReceipt> duplicateTransactionReceipts) {
            // The list is stored as given, without a copy. Passing null makes
            // hasDuplicateTransactionReceipts() return false.
            this.duplicateTransactionReceipts = duplicateTransactionReceipts;
            return this;
        }

        // Convenience Builder method for setting the duplicateTransactionReceipts
        public Builder duplicateTransactionReceipts(final TransactionReceipt... values) {
            // List.of throws NullPointerException for a null array or a null element and returns
            // an unmodifiable list. Calling with no arguments stores an empty list.
            this.duplicateTransactionReceipts = List.of(values);
            return this;
        }

        // PBJ Generated Builder method for setting the childTransactionReceipts
        public Builder childTransactionReceipts(final List<TransactionReceipt> childTransactionReceipts) {
            // The list is stored as given, without a copy. Passing null makes
            // hasChildTransactionReceipts() return false.
            this.childTransactionReceipts = childTransactionReceipts;
            return this;
        }

        // Convenience Builder method for setting the childTransactionReceipts
        public Builder childTransactionReceipts(final TransactionReceipt... values) {
            // List.of throws NullPointerException for a null array or a null element and returns
            // an unmodifiable list. Calling with no arguments stores an empty list.
            this.childTransactionReceipts = List.of(values);
            return this;
        }
     }
}
