package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfosQueryJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfosQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A query to get information for the non-fungible tokens (NFTs) of a token,<br/>
 * for the range given by `start` and `end`.
 */
public record TokenGetNftInfosQuery(
        @Nullable QueryHeader header,
        @Nullable TokenID tokenID,
        long start,
        long end) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<TokenGetNftInfosQuery> PROTOBUF = new TokenGetNftInfosQueryProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<TokenGetNftInfosQuery> JSON = new TokenGetNftInfosQueryJsonCodec();

    /**
     * Default instance
     */
    public static final TokenGetNftInfosQuery DEFAULT = newBuilder().build();

    /**
     * Header for this query
     * @return true if header has been set
     */
    public boolean hasHeader() {
        // A null header means none was given, and DEFAULT has none.
        return header != null;
    }

    /**
     * Header for this query
     * @param defaultValue if the desired result is null, this value will be returned instead
     * @return the value of header; or defaultValue if it has not been set
     */
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Header for this query
     * @return the value of header if it has been set
     * @throws NullPointerException if the field has not been set
     */
    public @NonNull QueryHeader headerOrThrow() {
        // When the header is unset, the NullPointerException message is "Field header is null".
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Header for this query
     * @param ifPresent a Consumer that will be executed with the value of header if it is not null
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * The identifier of the token that this query is specifying.
     * @return true if tokenID has been set
     */
    public boolean hasTokenID() {
        // A null tokenID means no token was named. Nothing forces one to be present before the
        // query is built.
        return tokenID != null;
    }

    /**
     * The identifier of the token that this query is specifying.
     * @param defaultValue if the desired result is null, this value will be returned instead
     * @return the value of tokenID; or defaultValue if it has not been set
     */
    public TokenID tokenIDOrElse(@NonNull final TokenID defaultValue) {
        return hasTokenID() ? tokenID : defaultValue;
    }

    /**
     * The identifier of the token that this query is specifying.
     * @return the value of tokenID if it has been set
     * @throws NullPointerException if the field has not been set
     */
    public @NonNull TokenID tokenIDOrThrow() {
        // Use this where a token is required. The exception message names the tokenID field.
        return Objects.requireNonNull(tokenID, "Field tokenID is null");
    }

    /**
     * The identifier of the token that this query is specifying.
     * @param ifPresent a Consumer that will be executed with the value of tokenID if it is not null
     */
    public void ifTokenID(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasTokenID()) {
            ifPresent.accept(tokenID);
        }
    }

    /**
     * Create a builder with all data fields initially the same as this instance's.
     * @return a new builder holding this record's values
     */
    public Builder copyBuilder() {
        // start and end are plain longs, so a copy always carries a value for them, zero included.
        return new Builder(header, tokenID, start, end);
    }

    /**
     * Create a builder for creating instances of this record, with all data fields
     * initially set to their default values.
     * @return a non-null builder with which an instance of this record can
     * be constructed.
     */
    public static @NonNull Builder newBuilder() {
        return new Builder();
    }

    /** The {@link QueryHeader} header field */
    @Override
    public @Nullable QueryHeader header() {
        return header;
    }

    /** The {@link TokenID} tokenID field */
    @Override
    public @Nullable TokenID tokenID() {
        return tokenID;
    }

    /**
     * A builder to create an instance of this record type with all data
     * fields initially set to their default (zero or null) values.
     */
    public static final class Builder {
        private QueryHeader header = null;
        private TokenID tokenID = null;
        /**
         * start and end are primitives with no "has" check. A range left at 0 cannot be told apart
         * from one set to 0 on purpose.
         */
        private long start = 0L;
        private long end = 0L;

        /**
         * Create a new {@link Builder} instance
         */
        public Builder() {}

        /**
         * Create a new builder with all data fields set to their current
         * values from the given parameters.
         */
        public Builder(final QueryHeader header, final TokenID tokenID, final long start, final long end) {
            this.header = header;
            this.tokenID = tokenID;
            this.start = start;
            this.end = end;
        }

        /**
         * Create a new {@link TokenGetNftInfosQuery} instance based on the
         * current data within this builder.
         * @return a non-null {@link TokenGetNftInfosQuery} instance created
         * with the data contained in this builder.
         */
        public @NonNull TokenGetNftInfosQuery build() {
            // Nothing here checks the range. Negative values, or an end below start, are accepted
            // and passed on exactly as given.
            return new TokenGetNftInfosQuery(header, tokenID, start, end);
        }

        /** header field */
        public Builder header(final QueryHeader header) {
            this.header = header;
            return this;
        }

        /** header field */
        public Builder header(final QueryHeader.Builder builder) {
            this.header = builder.build();
            return this;
        }

        /** tokenID field */
        public Builder tokenID(final TokenID tokenID) {
            this.tokenID = tokenID;
            return this;
        }

        /** tokenID field */
        public Builder tokenID(final TokenID.Builder builder) {
            this.tokenID = builder.build();
            return this;
        }

        /** start field */
        public Builder start(final long value) {
            // Any long is stored, and start is not compared with end here.
            this.start = value;
            return this;
        }

        /** end field */
        public Builder end(final long value) {
            this.end = value;
            return this;
        }
    }
}
