package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetLiveHashQueryJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoGetLiveHashQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * header and accountID may be null, meaning unset. hash has no presence check and the builder
 * defaults it to Bytes.EMPTY, so an empty hash and an unset one cannot be told apart.
 */
public record CryptoGetLiveHashQuery(
        @Nullable QueryHeader header,
        @Nullable AccountID accountID,
        Bytes hash) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<CryptoGetLiveHashQuery> PROTOBUF = new CryptoGetLiveHashQueryProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<CryptoGetLiveHashQuery> JSON = new CryptoGetLiveHashQueryJsonCodec();
    /**
     * An all default instance, useful as a default value, such as for protobuf nested messages.
     */
    public static final CryptoGetLiveHashQuery DEFAULT = newBuilder().build();

    // ================================================================================================================
    // Field Presence Checks

    /**
     * Getter for the field <b>header</b>
     *
     * @return true if the <b>header</b> field is set, false otherwise.
     */
    public boolean hasHeader() {
        // Only a null header counts as absent. One with default values is present.
        return header != null;
    }

    /**
     * Getter for the field <b>header</b>
     *
     * @param defaultValue The default value to return if the <b>header</b> field is not set
     * @return the value of the <b>header</b> field or the default value
     */
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        // Falls back only when header is null. A null default is returned as is.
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
        return accountID != null;
    }

    /**
     * Getter for the field <b>accountID</b>
     *
     * @param defaultValue The default value to return if the <b>accountID</b> field is not set
     * @return the value of the <b>accountID</b> field or the default value
     */
    public AccountID accountIDOrElse(@NonNull final AccountID defaultValue) {
        // Returns the default only for a null accountID. The default is not null-checked.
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
            // The consumer is skipped when accountID is null.
            ifPresent.accept(accountID);
        }
    }

    // ================================================================================================================
    // Builder and Copy Factories

    /** Create a barebones builder initialized with the current record values */
    public Builder copyBuilder() {
        // The hash reference is carried into the builder along with the two message fields.
        return new Builder(this.header, this.accountID, this.hash);
    }

    /** Create a barebones builder */
    public static Builder newBuilder() {
        return new Builder();
    }

    // ================================================================================================================
    // Builder Class

    /**
     * A builder for CryptoGetLiveHashQuery
     */
    public static final class Builder {
        private QueryHeader header = null;
        private AccountID accountID = null;
        /**
         * Starts as Bytes.EMPTY rather than null, so build() without hash(...) gives a non-null
         * hash. DEFAULT carries this empty value.
         */
        private Bytes hash = Bytes.EMPTY;



        /** Create a barebones builder */
        public Builder() {}

        /**
         * All values are stored as given. A null hash here bypasses the empty default.
         */
        public Builder(
                QueryHeader header,
                AccountID accountID,
                Bytes hash) {
            this.header = header;
            this.accountID = accountID;
            this.hash = hash;
        }

        /** Build a CryptoGetLiveHashQuery object from this builder */
        public CryptoGetLiveHashQuery build() {
            return new CryptoGetLiveHashQuery(header, accountID, hash);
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

        public Builder accountID(AccountID accountID) {
            this.accountID = accountID;
            return this;
        }


        public Builder accountID(AccountID.Builder builder) {
            this.accountID = builder.build();
            return this;
        }

        /**
         * No null check. hash(null) yields a record with a null hash, and there is no has-method
         * to detect that.
         */
        public Builder hash(final Bytes hash) {
            this.hash = hash;
            return this;
        }

    }
}
