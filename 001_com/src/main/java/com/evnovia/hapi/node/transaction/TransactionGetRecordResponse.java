package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.transaction.codec.TransactionGetRecordResponseJsonCodec;
import com.evnovia.hapi.node.transaction.codec.TransactionGetRecordResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * <p>Response containing receipt and requested records for a particular transaction.</p>
 */
public record TransactionGetRecordResponse(
        /**
         * <p>The standard response information for queries.</p>
         */
        @Nullable ResponseHeader header,
        /**
         * <p>The requested transaction record.</p>
         */
        @Nullable TransactionRecord transactionRecord,
        /**
         * <p>The duplicate transaction record(s).</p>
         */
        @Nullable List<TransactionRecord> duplicateTransactionRecords,
        /**
         * <p>The child transaction record(s).</p>
         */
        @Nullable List<TransactionRecord> childTransactionRecords) {
    /**
     * Protobuf codec for reading and writing in protobuf format.
     */
    public static final Codec<TransactionGetRecordResponse> PROTOBUF =
            new TransactionGetRecordResponseProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format.
     */
    public static final JsonCodec<TransactionGetRecordResponse> JSON =
            new TransactionGetRecordResponseJsonCodec();

    /**
     * Default instance of TransactionGetRecordResponse.
     */
    public static final TransactionGetRecordResponse DEFAULT =
            newBuilder().build();

    /**
     * Convenience method to check if the {@code header} field is present.
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Gets the {@code header} field, or a default value if it is not present.
     * 
     * @param defaultValue a value to return if the field is not present
     * @return the present value or the provided default
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // The default is returned without a null check, so passing null yields null for an absent
        // header despite the annotation.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Gets the {@code header} field, or throws an exception if it is not present.
     * 
     * @return the present value
     * @throws NullPointerException if the field is not present
     */
    public @NonNull ResponseHeader headerOrThrow() {
        // Throws NullPointerException carrying this message when the header is absent.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Executes logic using the {@code header} field, iff it is set.
     * <p>
     * If the field is not set, this method will not execute the provided
     * {@code ifPresent} consumer.
     * Conversely, if the field is set, the provided {@code ifPresent} {@link Consumer}
     * will be called exactly once.
     * 
     * @param ifPresent a {@code Consumer} to run with any present value.
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        // The consumer is only dereferenced when the field is set, so a null consumer raises
        // nothing while the header is absent.
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * Convenience method to check if the {@code transactionRecord} field is present.
     */
    public boolean hasTransactionRecord() {
        return transactionRecord != null;
    }

    /**
     * Gets the {@code transactionRecord} field, or a default value if it is not present.
     * 
     * @param defaultValue a value to return if the field is not present
     * @return the present value or the provided default
     */
    public TransactionRecord transactionRecordOrElse(
            @NonNull final TransactionRecord defaultValue) {
        return hasTransactionRecord() ? transactionRecord : defaultValue;
    }

    /**
     * Gets the {@code transactionRecord} field, or throws an exception if it is not present.
     * 
     * @return the present value
     * @throws NullPointerException if the field is not present
     */
    public @NonNull TransactionRecord transactionRecordOrThrow() {
        return Objects.requireNonNull(transactionRecord, "Field transactionRecord is null");
    }

    /**
     * Executes logic using the {@code transactionRecord} field, iff it is set.
     * <p>
     * If the field is not set, this method will not execute the provided
     * {@code ifPresent} consumer.
     * Conversely, if the field is set, the provided {@code ifPresent} {@link Consumer}
     * will be called exactly once.
     * 
     * @param ifPresent a {@code Consumer} to run with any present value.
     */
    public void ifTransactionRecord(@NonNull final Consumer<TransactionRecord> ifPresent) {
        if (hasTransactionRecord()) {
            ifPresent.accept(transactionRecord);
        }
    }

    /**
     * Convenience method to check if the {@code duplicateTransactionRecords} field is present.
     */
    public boolean hasDuplicateTransactionRecords() {
        // Presence means non-null only, so an empty list counts as present. With the builder
        // defaults this holds unless null was passed in explicitly.
        return duplicateTransactionRecords != null;
    }

    /**
     * Gets the {@code duplicateTransactionRecords} field, or a default value if it is not present.
     * 
     * @param defaultValue a value to return if the field is not present
     * @return the present value or the provided default
     */
    public List<TransactionRecord> duplicateTransactionRecordsOrElse(
            @NonNull final List<TransactionRecord> defaultValue) {
        // An empty list is present, so it is returned in preference to the default.
        return hasDuplicateTransactionRecords() ? duplicateTransactionRecords : defaultValue;
    }

    /**
     * Gets the {@code duplicateTransactionRecords} field, or throws an exception if it is not present.
     * 
     * @return the present value
     * @throws NullPointerException if the field is not present
     */
    public @NonNull List<TransactionRecord> duplicateTransactionRecordsOrThrow() {
        // Only a null list throws; an empty list is returned.
        return Objects.requireNonNull(
                duplicateTransactionRecords,
                "Field duplicateTransactionRecords is null");
    }

    /**
     * Executes logic using the {@code duplicateTransactionRecords} field, iff it is set.
     * <p>
     * If the field is not set, this method will not execute the provided
     * {@code ifPresent} consumer.
     * Conversely, if the field is set, the provided {@code ifPresent} {@link Consumer}
     * will be called exactly once.
     * 
     * @param ifPresent a {@code Consumer} to run with any present value.
     */
    public void ifDuplicateTransactionRecords(
            @NonNull final Consumer<List<TransactionRecord>> ifPresent) {
        // Runs the consumer for an empty list too, since only null counts as absent.
        if (hasDuplicateTransactionRecords()) {
            ifPresent.accept(duplicateTransactionRecords);
        }
    }

    /**
     * Convenience method to check if the {@code childTransactionRecords} field is present.
     */
    public boolean hasChildTransactionRecords() {
        return childTransactionRecords != null;
    }

    /**
     * Gets the {@code childTransactionRecords} field, or a default value if it is not present.
     * 
     * @param defaultValue a value to return if the field is not present
     * @return the present value or the provided default
     */
    public List<TransactionRecord> childTransactionRecordsOrElse(
            @NonNull final List<TransactionRecord> defaultValue) {
        // An empty list wins over the default, as for duplicate records.
        return hasChildTransactionRecords() ? childTransactionRecords : defaultValue;
    }

    /**
     * Gets the {@code childTransactionRecords} field, or throws an exception if it is not present.
     * 
     * @return the present value
     * @throws NullPointerException if the field is not present
     */
    public @NonNull List<TransactionRecord> childTransactionRecordsOrThrow() {
        // Throws only on null; an empty list is returned.
        return Objects.requireNonNull(
                childTransactionRecords,
                "Field childTransactionRecords is null");
    }

    /**
     * Executes logic using the {@code childTransactionRecords} field, iff it is set.
     * <p>
     * If the field is not set, this method will not execute the provided
     * {@code ifPresent} consumer.
     * Conversely, if the field is set, the provided {@code ifPresent} {@link Consumer}
     * will be called exactly once.
     * 
     * @param ifPresent a {@code Consumer} to run with any present value.
     */
    public void ifChildTransactionRecords(
            @NonNull final Consumer<List<TransactionRecord>> ifPresent) {
        // Runs for an empty list as well.
        if (hasChildTransactionRecords()) {
            ifPresent.accept(childTransactionRecords);
        }
    }

    /**
     * Create a {@link TransactionGetRecordResponse.Builder} pre-initialized
     * with the values of this {@link TransactionGetRecordResponse}.
     * 
     * @return a builder pre-initialized with the values of this instance
     */
    public Builder copyBuilder() {
        // The new builder receives the same references, including the same list objects, so a
        // record built from it shares those lists with this instance.
        return new Builder(
                header,
                transactionRecord,
                duplicateTransactionRecords,
                childTransactionRecords
        );
    }

    /**
     * Create a new {@link TransactionGetRecordResponse.Builder}
     * @return a new {@link TransactionGetRecordResponse.Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Getter for the field {@link TransactionGetRecordResponse#header}
     */
    public @Nullable ResponseHeader header() {
        // Returns the component unchanged, as the implicit record accessor would, marked nullable
        // so callers check presence first.
        return header;
    }

    /**
     * Getter for the field {@link TransactionGetRecordResponse#transactionRecord}
     */
    public @Nullable TransactionRecord transactionRecord() {
        return transactionRecord;
    }

    /**
     * Getter for the field {@link TransactionGetRecordResponse#duplicateTransactionRecords}
     */
    public @Nullable List<TransactionRecord> duplicateTransactionRecords() {
        return duplicateTransactionRecords;
    }

    /**
     * Getter for the field {@link TransactionGetRecordResponse#childTransactionRecords}
     */
    public @Nullable List<TransactionRecord> childTransactionRecords() {
        return childTransactionRecords;
    }

    /**
     * Builder class for a {@link TransactionGetRecordResponse}.
     */
    public static final class Builder {
        /**
         * header and transactionRecord start as null, so a fresh builder yields an instance where
         * hasHeader() and hasTransactionRecord() are false.
         */
        private ResponseHeader header = null;
        private TransactionRecord transactionRecord = null;
        /**
         * The list fields start as empty lists, not null, so an instance built without the list
         * setters (DEFAULT included) reports hasDuplicateTransactionRecords() and
         * hasChildTransactionRecords() as true, with zero elements. Only an explicit null makes
         * them absent.
         */
        private List<TransactionRecord> duplicateTransactionRecords = Collections.emptyList();
        private List<TransactionRecord> childTransactionRecords = Collections.emptyList();

        /**
         * Create a new Builder.
         */
        public Builder() {
        }

        /**
         * Create a new Builder pre-initialized with the values of a {@link TransactionGetRecordResponse}.
         */
        public Builder(
                final ResponseHeader header,
                final TransactionRecord transactionRecord,
                final List<TransactionRecord> duplicateTransactionRecords,
                final List<TransactionRecord> childTransactionRecords) {
            // Every argument, null included, is stored as given, which lets copyBuilder() carry
            // absent fields across unchanged.
            this.header = header;
            this.transactionRecord = transactionRecord;
            this.duplicateTransactionRecords = duplicateTransactionRecords;
            this.childTransactionRecords = childTransactionRecords;
        }

        /**
         * Build a {@link TransactionGetRecordResponse} from the values stored in this builder instance.
         */
        public TransactionGetRecordResponse build() {
            // Fields are passed as they stand, with no null or content checks. build() can be
            // called repeatedly, and each result shares the same field references.
            return new TransactionGetRecordResponse(
                    header,
                    transactionRecord,
                    duplicateTransactionRecords,
                    childTransactionRecords
            );
        }

        /**
         * Set the value for the {@code header} field in this builder.
         * 
         * @param header a value for the {@code header} field
         * @return this {@code Builder} object
         */
        public Builder header(final ResponseHeader header) {
            this.header = header;
            return this;
        }

        /**
         * Set the value for the {@code header} field from a builder,
         * <strong>this will build the value immediately</strong> and store the
         * result for future builds
         * 
         * @param header a value for the {@code header} field
         * @return this {@code Builder} object
         */
        public Builder header(final ResponseHeader.Builder header) {
            // The nested builder is built at this call, so later changes to it do not reach this
            // field. A null argument throws NullPointerException here, while the plain setter
            // accepts null.
            this.header = header.build();
            return this;
        }

        /**
         * Set the value for the {@code transactionRecord} field in this builder.
         * 
         * @param transactionRecord a value for the {@code transactionRecord} field
         * @return this {@code Builder} object
         */
        public Builder transactionRecord(final TransactionRecord transactionRecord) {
            this.transactionRecord = transactionRecord;
            return this;
        }

        /**
         * Set the value for the {@code transactionRecord} field from a builder,
         * <strong>this will build the value immediately</strong> and store the
         * result for future builds
         * 
         * @param transactionRecord a value for the {@code transactionRecord} field
         * @return this {@code Builder} object
         */
        public Builder transactionRecord(final TransactionRecord.Builder transactionRecord) {
            // Built immediately, as with header; a null argument throws here rather than clearing
            // the field.
            this.transactionRecord = transactionRecord.build();
            return this;
        }

        /**
         * Set the value for the {@code duplicateTransactionRecords} field in this builder.
         * 
         * @param duplicateTransactionRecords a value for the {@code duplicateTransactionRecords} field
         * @return this {@code Builder} object
         */
        public Builder duplicateTransactionRecords(
                final List<TransactionRecord> duplicateTransactionRecords) {
            // The list is stored by reference without copying, so later changes by the caller show
            // through here and in every instance this builder produces. Null is accepted and makes
            // the field absent.
            this.duplicateTransactionRecords = duplicateTransactionRecords;
            return this;
        }

        /**
         * Set the value for the {@code duplicateTransactionRecords} field the contents of the
         * provided varargs array.
         * 
         * @param duplicateTransactionRecords a value for the {@code duplicateTransactionRecords} field
         * @return this {@code Builder} object
         */
        public Builder duplicateTransactionRecords(
                final TransactionRecord... duplicateTransactionRecords) {
            // List.of throws NullPointerException if the array or any element is null. Its result
            // is unmodifiable, so later attempts to add to or remove from the stored list fail.
            // Calling with no arguments stores an empty list, which still counts as present.
            this.duplicateTransactionRecords = List.of(
                    duplicateTransactionRecords);
            return this;
        }

        /**
         * Set the value for the {@code childTransactionRecords} field in this builder.
         * 
         * @param childTransactionRecords a value for the {@code childTransactionRecords} field
         * @return this {@code Builder} object
         */
        public Builder childTransactionRecords(
                final List<TransactionRecord> childTransactionRecords) {
            // Stored by reference with no copy; null is accepted and makes the field absent.
            this.childTransactionRecords = childTransactionRecords;
            return this;
        }

        /**
         * Set the value for the {@code childTransactionRecords} field the contents of the
         * provided varargs array.
         * 
         * @param childTransactionRecords a value for the {@code childTransactionRecords} field
         * @return this {@code Builder} object
         */
        public Builder childTransactionRecords(
                final TransactionRecord... childTransactionRecords) {
            // Same rules as the duplicate-records varargs setter: null elements throw, and the
            // stored list is unmodifiable and present even when empty.
            this.childTransactionRecords = List.of(
                    childTransactionRecords);
            return this;
        }
    }
}
