package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetInfoQueryJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoGetInfoQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Both fields may be null, which means unset. DEFAULT is built from an empty builder, so both are
 * null on it and hasHeader and hasAccountID return false.
 */
public record CryptoGetInfoQuery(@Nullable QueryHeader header, @Nullable AccountID accountID) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<CryptoGetInfoQuery> PROTOBUF = new CryptoGetInfoQueryProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<CryptoGetInfoQuery> JSON = new CryptoGetInfoQueryJsonCodec();
    /**
     * An all default instance, useful as a default value, such as for protobuf nested messages.
     */
    public static final CryptoGetInfoQuery DEFAULT = newBuilder().build();

    // ================================================================================================================
    // Field Presence Checks

    /**
     * Getter for the field <b>header</b>
     *
     * @return true if the <b>header</b> field is set, false otherwise.
     */
    public boolean hasHeader() {
        // Presence is a null check only. A header whose values are all defaults still counts as
        // set.
        return header != null;
    }

    /**
     * Getter for the field <b>header</b>
     *
     * @param defaultValue The default value to return if the <b>header</b> field is not set
     * @return the value of the <b>header</b> field or the default value
     */
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        // Falls back only when header is null. The default is not checked, so a null default
        // yields null.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Getter for the field <b>header</b>
     *
     * @return the value of the <b>header</b> field
     * @throws NullPointerException is you call this when header is unset
     */
    @NonNull
    public QueryHeader headerOrThrow() {
        // Throws NullPointerException with "Field header is null" when the header is unset.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Getter for the field <b>header</b>
     *
     * @param ifPresent The consumer to call with the value of the <b>header</b> field if it is set
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * Getter for the field <b>accountID</b>
     *
     * @return true if the <b>accountID</b> field is set, false otherwise.
     */
    public boolean hasAccountID() {
        // Only null counts as absent. An AccountID with default contents is reported as present.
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
            // Runs the consumer only when accountID is non-null. Otherwise nothing happens.
            ifPresent.accept(accountID);
        }
    }

    // ================================================================================================================
    // Builder and Copy Factories

    /** Create a barebones builder initialized with the current record values */
    public Builder copyBuilder() {
        // The builder holds the same field references. Calling build() with no changes gives an
        // equal but separate record.
        return new Builder(this.header, this.accountID);
    }

    /** Create a barebones builder */
    public static Builder newBuilder() {
        return new Builder();
    }

    // ================================================================================================================
    // Builder Class

    /**
     * A builder for CryptoGetInfoQuery
     */
    public static final class Builder {
        /**
         * Both fields start as null, so a fresh builder builds a record equal to DEFAULT.
         */
        private QueryHeader header = null;
        private AccountID accountID = null;



        /** Create a barebones builder */
        public Builder() {}

        /**
         * Stores the values as given, nulls included.
         */
        public Builder(
                QueryHeader header,
                AccountID accountID) {
            this.header = header;
            this.accountID = accountID;
        }

        /** Build a CryptoGetInfoQuery object from this builder */
        public CryptoGetInfoQuery build() {
            return new CryptoGetInfoQuery(header, accountID);
        }

        public Builder header(QueryHeader header) {
            this.header = header;
            return this;
        }


        /**
         * Calls build() on the nested builder immediately, so later edits to that builder are not
         * picked up. A null builder throws NullPointerException.
         */
        public Builder header(QueryHeader.Builder builder) {
            this.header = builder.build();
            return this;
        }

        /**
         * Null is accepted and clears the field.
         */
        public Builder accountID(AccountID accountID) {
            this.accountID = accountID;
            return this;
        }


        public Builder accountID(AccountID.Builder builder) {
            this.accountID = builder.build();
            return this;
        }

    }
}
