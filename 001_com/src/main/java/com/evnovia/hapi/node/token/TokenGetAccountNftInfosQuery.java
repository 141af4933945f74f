package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.TokenGetAccountNftInfosQueryJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenGetAccountNftInfosQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * <p>
 * A standard query to request the NFTs owned by a specific account.
 * </p>
 *
 * @param header
 * <p>
 * Standard header information.
 * </p>
 * @param accountID
 * <p>
 * The account to be queried.
 * </p>
 * @param start
 * <p>
 * An index indicating the starting serial number.
 * </p><p>
 * This value SHOULD be less than the <tt>end</tt> value.<br/>
 * This value SHALL NOT be less than `0`.
 * </p>
 * @param end
 * <p>
 * An index indicating the ending serial number.
 * </p><p>
 * This value SHOULD be greater than the <tt>start</tt> value.<br/>
 * This value SHALL NOT be less than `0`.
 * </p>
 */
public record TokenGetAccountNftInfosQuery(
        @Nullable QueryHeader header,
        @Nullable AccountID accountID,
        long start,
        long end
) {
    /** Control defaults for serialization parsing */
    public static final Codec<TokenGetAccountNftInfosQuery> PROTOBUF = new TokenGetAccountNftInfosQueryProtoCodec();
    /** Control defaults for serialization parsing */
    public static final JsonCodec<TokenGetAccountNftInfosQuery> JSON = new TokenGetAccountNftInfosQueryJsonCodec();
    /** Control defaults for serialization parsing */
    public static final TokenGetAccountNftInfosQuery DEFAULT = newBuilder().build();


    /**
     * Check if the field <i>header</i> has a value<br>
     * Standard header information.
     * @return true if the field is set
     */
    public boolean hasHeader() {return header != null;}

    /**
     * Getter for the field <i>header</i><br>
     * Standard header information.
     * @param defaultValue a value to return if the requested field was not set
     * @return the value of the field, or default
     */
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {return hasHeader() ? header : defaultValue;}

    /**
     * Getter for the field <i>header</i><br>
     * Standard header information.
     * @return the value of the field, or throw
     * @throws NullPointerException if the value was not set
     */
    public @NonNull QueryHeader headerOrThrow() {return Objects.requireNonNull(header, "Field header is null");}

    /**
     * Run a task on the field <i>header</i> if it is not null<br>
     * <p>
     * Standard header information.
     * @param ifPresent task to run if field <i>header</i> is not null
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {if(hasHeader()) ifPresent.accept(header);}

    /**
     * Check if the field <i>accountID</i> has a value<br>
     * The account to be queried.
     * @return true if the field is set
     */
    public boolean hasAccountID() {return accountID != null;}

    /**
     * Getter for the field <i>accountID</i><br>
     * The account to be queried.
     * @param defaultValue a value to return if the requested field was not set
     * @return the value of the field, or default
     */
    public AccountID accountIDOrElse(@NonNull final AccountID defaultValue) {return hasAccountID() ? accountID : defaultValue;}

    /**
     * Getter for the field <i>accountID</i><br>
     * The account to be queried.
     * @return the value of the field, or throw
     * @throws NullPointerException if the value was not set
     */
    public @NonNull AccountID accountIDOrThrow() {return Objects.requireNonNull(accountID, "Field accountID is null");}

    /**
     * Run a task on the field <i>accountID</i> if it is not null<br>
     * <p>
     * The account to be queried.
     * @param ifPresent task to run if field <i>accountID</i> is not null
     */
    public void ifAccountID(@NonNull final Consumer<AccountID> ifPresent) {if(hasAccountID()) ifPresent.accept(accountID);}

    /**
     * Return a builder initialized with the values of all fields in this object
     * @return builder
     */
    public Builder copyBuilder() {return new Builder(header, accountID, start, end);}

    /**
     * Return a builder initialized with default values
     * @return builder
     */
    public static Builder newBuilder() {return new Builder();}

    /**
     * Getter for the field <i>header</i><br>
     * Standard header information.
     * @return the value of the field or null
     */
    public @Nullable QueryHeader header() {return header;}

    /**
     * Getter for the field <i>accountID</i><br>
     * The account to be queried.
     * @return the value of the field or null
     */
    public @Nullable AccountID accountID() {return accountID;}

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        /**
         * Header and account start null, so DEFAULT has hasHeader() and hasAccountID() both false.
         */
        private QueryHeader header = null;
        private AccountID accountID = null;
        /**
         * start and end are plain longs defaulting to 0L, so an untouched builder gives start ==
         * end == 0. There is no has-check for either. A value of 0 looks the same whether it was
         * set or left at the default.
         */
        private long start = 0L;
        private long end = 0L;

        /**
         * Create a new, empty, builder.
         */
        public Builder() {}
        /**
         * Create a pre-initialized Builder.
         * @param header Initializes the builder with this value.
         * @param accountID Initializes the builder with this value.
         * @param start Initializes the builder with this value.
         * @param end Initializes the builder with this value.
         */
        public Builder(final QueryHeader header, final AccountID accountID, final long start, final long end) {
            this.header = header;
            this.accountID = accountID;
            this.start = start;
            // All four values pass through unchecked. copyBuilder() depends on this, so nulls and
            // any start/end pair, ordered or not, survive a copy unchanged.
            this.end = end;
        }
        /**
         * Builds a the <code>TokenGetAccountNftInfosQuery</code> object
         * @return a new instance of TokenGetAccountNftInfosQuery
         */
        public TokenGetAccountNftInfosQuery build() {return new TokenGetAccountNftInfosQuery(header,accountID,start,end);}

        /**
        * <p>
         * Standard header information.
         * </p>
         *
        * @param header the header field
        * @return this builder for fluent call chaining
        */
        public Builder header(QueryHeader header) {
            this.header = header;
            return this;
        }
        /**
        * <p>
         * Standard header information.
         * </p>
         *
        * @param builder A builder representing the value to set
        * @return this builder for fluent call chaining
        */
        public Builder header(QueryHeader.Builder builder) {
            // The header is built from the given builder at this call. Later edits to it are not
            // seen here, and a null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
        * <p>
         * The account to be queried.
         * </p>
         *
        * @param accountID the accountID field
        * @return this builder for fluent call chaining
        */
        public Builder accountID(AccountID accountID) {
            this.accountID = accountID;
            return this;
        }
        /**
        * <p>
         * The account to be queried.
         * </p>
         *
        * @param builder A builder representing the value to set
        * @return this builder for fluent call chaining
        */
        public Builder accountID(AccountID.Builder builder) {
            // Same rule as header: built now, later edits ignored, and null throws instead of
            // clearing the field.
            this.accountID = builder.build();
            return this;
        }

        /**
         * <p>
         * An index indicating the starting serial number.
         * </p><p>
         * This value SHOULD be less than the <tt>end</tt> value.<br/>
         * This value SHALL NOT be less than `0`.
         * </p>
         *
         * @param start the start field
         * @return this builder for fluent call chaining
         */
        public Builder start(long start) {
            // No range check is made here. A negative value, or one above end, is kept as given
            // and reaches build() unchanged.
            this.start = start;
            return this;
        }

        /**
         * <p>
         * An index indicating the ending serial number.
         * </p><p>
         * This value SHOULD be greater than the <tt>start</tt> value.<br/>
         * This value SHALL NOT be less than `0`.
         * </p>
         *
         * @param end the end field
         * @return this builder for fluent call chaining
         */
        public Builder end(long end) {
            // Kept as given, like start. No check ties this value to start, so for example start
            // 10 and end 5 build without error.
            this.end = end;
            return this;
        }
    }
}
