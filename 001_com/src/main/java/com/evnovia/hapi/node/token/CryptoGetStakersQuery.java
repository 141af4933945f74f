package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetStakersQueryJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoGetStakersQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Both fields may be null, which means unset. DEFAULT comes from an empty builder, so hasHeader
 * and hasAccountID are false on it.
 */
public record CryptoGetStakersQuery(@Nullable QueryHeader header, @Nullable AccountID accountID) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<CryptoGetStakersQuery> PROTOBUF = new CryptoGetStakersQueryProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<CryptoGetStakersQuery> JSON = new CryptoGetStakersQueryJsonCodec();
    /**
     * An all default instance, useful as a default value, such as for protobuf nested messages.
     */
    public static final CryptoGetStakersQuery DEFAULT = newBuilder().build();

    // ================================================================================================================
    // Field Presence Checks

    /**
     * Getter for the field <b>header</b>
     *
     * @return true if the <b>header</b> field is set, false otherwise.
     */
    public boolean hasHeader() {
        // Presence is a null check only. A header with default values still counts as set.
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
        // Throws NullPointerException with "Field header is null" when unset.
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
        // Only null counts as absent. An AccountID with default contents is present.
        return accountID != null;
    }

    /**
     * Getter for the field <b>accountID</b>
     *
     * @param defaultValue The default value to return if the <b>accountID</b> field is not set
     * @return the value of the <b>accountID</b> field or the default value
     */
    public AccountID accountIDOrElse(@NonNull final AccountID defaultValue) {
        // Returns the default only for a null accountID. A null default is passed through.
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
        // Throws NullPointerException with "Field accountID is null" when unset.
        return Objects.requireNonNull(accountID, "Field accountID is null");
    }

    /**
     * Getter for the field <b>accountID</b>
     *
     * @param ifPresent The consumer to call with the value of the <b>accountID</b> field if it is set
     */
    public void ifAccountID(@NonNull final Consumer<AccountID> ifPresent) {
        if (hasAccountID()) {
            // The consumer runs only when accountID is non-null.
            ifPresent.accept(accountID);
        }
    }

    // ================================================================================================================
    // Builder and Copy Factories

    /** Create a barebones builder initialized with the current record values */
    public Builder copyBuilder() {
        // The builder shares the record's field references. build() with no changes gives an equal
        // but separate record.
        return new Builder(this.header, this.accountID);
    }

    /** Create a barebones builder */
    public static Builder newBuilder() {
        return new Builder();
    }

    // ================================================================================================================
    // Builder Class

    /**
     * A builder for CryptoGetStakersQuery
     */
    public static final class Builder {
        /**
         * Both start as null, so a fresh builder builds the same as DEFAULT.
         */
        private QueryHeader header = null;
        private AccountID accountID = null;



        /** Create a barebones builder */
        public Builder() {}

        /**
         * Stores the values as given, including null.
         */
        public Builder(
                QueryHeader header,
                AccountID accountID) {
            this.header = header;
            this.accountID = accountID;
        }

        /** Build a CryptoGetStakersQuery object from this builder */
        public CryptoGetStakersQuery build() {
            return new CryptoGetStakersQuery(header, accountID);
        }

        public Builder header(QueryHeader header) {
            this.header = header;
            return this;
        }


        /**
         * The nested builder is built immediately, so later edits to it are not seen. A null
         * builder throws NullPointerException.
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
