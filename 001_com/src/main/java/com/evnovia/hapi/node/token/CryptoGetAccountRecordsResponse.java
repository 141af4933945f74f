package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetAccountRecordsResponseJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoGetAccountRecordsResponseProtoCodec;
import com.evnovia.hapi.node.transaction.TransactionRecord;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Every field may be null, which means unset. DEFAULT comes from an empty builder, so its header
 * and accountID are null but its records is an empty list, not null.
 */
public record CryptoGetAccountRecordsResponse(
        @Nullable ResponseHeader header,
        @Nullable AccountID accountID,
        @Nullable List<TransactionRecord> records) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<CryptoGetAccountRecordsResponse> PROTOBUF = new CryptoGetAccountRecordsResponseProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<CryptoGetAccountRecordsResponse> JSON = new CryptoGetAccountRecordsResponseJsonCodec();
    /**
     * An all default instance, useful as a default value, such as for protobuf nested messages.
     */
    public static final CryptoGetAccountRecordsResponse DEFAULT = newBuilder().build();

    // ================================================================================================================
    // Field Presence Checks

    /**
     * Getter for the field <b>header</b>
     *
     * @return true if the <b>header</b> field is set, false otherwise.
     */
    public boolean hasHeader() {
        // Presence is only a null check. A header holding all default values still counts as set.
        return header != null;
    }

    /**
     * Getter for the field <b>header</b>
     *
     * @param defaultValue The default value to return if the <b>header</b> field is not set
     * @return the value of the <b>header</b> field or the default value
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // The default is returned only when header is null. The default itself is not checked, so
        // passing null makes this return null.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Getter for the field <b>header</b>
     *
     * @return the value of the <b>header</b> field
     * @throws NullPointerException is you call this when header is unset
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        // Throws NullPointerException with this message when header is unset. Check hasHeader
        // first or use headerOrElse to avoid it.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Getter for the field <b>header</b>
     *
     * @param ifPresent The consumer to call with the value of the <b>header</b> field if it is set
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            // When header is null the consumer is never called.
            ifPresent.accept(header);
        }
    }

    /**
     * Getter for the field <b>accountID</b>
     *
     * @return true if the <b>accountID</b> field is set, false otherwise.
     */
    public boolean hasAccountID() {
        return accountID != null;
    }

    /**
     * Getter for the field <b>accountID</b>
     *
     * @param defaultValue The default value to return if the <b>accountID</b> field is not set
     * @return the value of the <b>accountID</b> field or the default value
     */
    public AccountID accountIDOrElse(@NonNull final AccountID defaultValue) {
        return hasAccountID() ? accountID : defaultValue;
    }

    /**
     * Getter for the field <b>accountID</b>
     *
     * @return the value of the <b>accountID</b> field
     * @throws NullPointerException is you call this when accountID is unset
     */
    @NonNull
    public AccountID accountIDOrThrow() {
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    /**
     * Getter for the field <b>accountID</b>
     *
     * @param ifPresent The consumer to call with the value of the <b>accountID</b> field if it is set
     */
    public void ifAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            ifPresent.accept(accountID);
        }
    }

    /**
     * Getter for the field <b>records</b>
     *
     * @return true if the <b>records</b> field is set, false otherwise.
     */
    public boolean hasRecords() {
        // The builder starts records as an empty list, so this is true for DEFAULT and for any
        // builder-made instance unless records was set to null. An empty list counts as present.
        return records != null;
    }

    /**
     * Falls back to the default only when records is null. An empty list is returned as it is, not
     * replaced by the default.
     */
    public List<TransactionRecord> recordsOrElse(@NonNull final List<TransactionRecord> defaultValue) {
        return hasRecords() ? records : defaultValue;
    }

    /**
     * Getter for the field <b>records</b>
     *
     * @return the value of the <b>records</b> field
     * @throws NullPointerException is you call this when records is unset
     */
    @NonNull
    public List<TransactionRecord> recordsOrThrow() {
        return Objects.requireNonNull(records, "Field records is null");
    }

    /**
     * Getter for the field <b>records</b>
     *
     * @param ifPresent The consumer to call with the value of the <b>records</b> field if it is set
     */
    public void ifRecords(@NonNull final Consumer<List<TransactionRecord>> ifPresent) {
        if (hasRecords()) {
            ifPresent.accept(records);
        }
    }

    // ================================================================================================================
    // Builder and Copy Factories

    /** Create a barebones builder initialized with the current record values */
    public Builder copyBuilder() {
        // The builder gets the same list reference. If that list is mutable, changes made through
        // the builder also show in this record.
        return new Builder(this.header, this.accountID, this.records);
    }

    /** Create a barebones builder */
    public static Builder newBuilder() {
        return new Builder();
    }

    // ================================================================================================================
    // Builder Class

    /**
     * A builder for CryptoGetAccountRecordsResponse
     */
    public static final class Builder {
        private ResponseHeader header = null;
        private AccountID accountID = null;
        /**
         * Starts as an empty list rather than null, unlike the message fields, so build() with no
         * setters gives a non-null list.
         */
        private List<TransactionRecord> records = Collections.emptyList();



        /** Create a barebones builder */
        public Builder() {}

        /**
         * Values are stored as given. A null records here stays null and does not fall back to the
         * empty list.
         */
        public Builder(
                ResponseHeader header,
                AccountID accountID,
                List<TransactionRecord> records) {
            this.header = header;
            this.accountID = accountID;
            this.records = records;
        }

        /** Build a CryptoGetAccountRecordsResponse object from this builder */
        public CryptoGetAccountRecordsResponse build() {
            return new CryptoGetAccountRecordsResponse(header, accountID, records);
        }

        public Builder header(ResponseHeader header) {
            this.header = header;
            return this;
        }


        /**
         * The nested builder is built at once, so later edits to it are not seen here. A null
         * builder throws NullPointerException.
         */
        public Builder header(ResponseHeader.Builder builder) {
            this.header = builder.build();
            return this;
        }

        public Builder accountID(AccountID accountID) {
            this.accountID = accountID;
            return this;
        }


        public Builder accountID(AccountID.Builder builder) {
            this.accountID = builder.build();
            return this;
        }

        /**
         * Stores the list by reference without copying. Null is accepted and makes hasRecords
         * false on the built record.
         */
        public Builder records(final List<TransactionRecord> records) {
            this.records = records;
            return this;
        }

        /**
         * List.of copies the values into an unmodifiable list and throws NullPointerException on a
         * null element. With no arguments the list is empty.
         */
        public Builder records(final TransactionRecord... values) {
            this.records = List.of(values);
            return this;
        }

    }
}
