package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfosResponseJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfosResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Response when the client sends the node TokenGetNftInfosQuery
 */
public record TokenGetNftInfosResponse(
        @Nullable ResponseHeader header,
        @Nullable TokenID tokenID,
        @Nullable List<TokenNftInfo> nfts) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<TokenGetNftInfosResponse> PROTOBUF = new TokenGetNftInfosResponseProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<TokenGetNftInfosResponse> JSON = new TokenGetNftInfosResponseJsonCodec();

    /**
     * Default instance
     */
    public static final TokenGetNftInfosResponse DEFAULT = newBuilder().build();

    /**
     * A standard response header.
     * @return true if header has been set
     */
    public boolean hasHeader() {
        // A null header means unset. DEFAULT and a fresh builder both leave it null.
        return header != null;
    }

    /**
     * A standard response header.
     * @param defaultValue if the desired result is null, this value will be returned instead
     * @return the value of header; or defaultValue if it has not been set
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        return hasHeader() ? header : defaultValue;
    }

    /**
     * A standard response header.
     * @return the value of header if it has been set
     * @throws NullPointerException if the field has not been set
     */
    public @NonNull ResponseHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * A standard response header.
     * @param ifPresent a Consumer that will be executed with the value of header if it is not null
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * The identifier of the token that the query specified.
     * @return true if tokenID has been set
     */
    public boolean hasTokenID() {
        // tokenID is independent of nfts, so a response may hold NFT entries with no token
        // identifier set.
        return tokenID != null;
    }

    /**
     * The identifier of the token that the query specified.
     * @param defaultValue if the desired result is null, this value will be returned instead
     * @return the value of tokenID; or defaultValue if it has not been set
     */
    public TokenID tokenIDOrElse(@NonNull final TokenID defaultValue) {
        return hasTokenID() ? tokenID : defaultValue;
    }

    /**
     * The identifier of the token that the query specified.
     * @return the value of tokenID if it has been set
     * @throws NullPointerException if the field has not been set
     */
    public @NonNull TokenID tokenIDOrThrow() {
        return Objects.requireNonNull(tokenID, "Field tokenID is null");
    }

    /**
     * The identifier of the token that the query specified.
     * @param ifPresent a Consumer that will be executed with the value of tokenID if it is not null
     */
    public void ifTokenID(@NonNull final Consumer<TokenID> ifPresent) {
        if (hasTokenID()) {
            ifPresent.accept(tokenID);
        }
    }

    /**
     * NFT Info for the NFT serial numbers of the token.
     * @return true if nfts has been set
     */
    public boolean hasNfts() {
        // This is true whenever the list is non-null, including an empty list. Builder-made
        // responses start with an empty list, so it is true even for DEFAULT.
        return nfts != null;
    }

    /**
     * NFT Info for the NFT serial numbers of the token.
     * @param defaultValue if the desired result is null, this value will be returned instead
     * @return the value of nfts; or defaultValue if it has not been set
     */
    public List<TokenNftInfo> nftsOrElse(@NonNull final List<TokenNftInfo> defaultValue) {
        // The fallback applies only to a null list. An empty list is returned as is rather than
        // defaultValue.
        return hasNfts() ? nfts : defaultValue;
    }

    /**
     * NFT Info for the NFT serial numbers of the token.
     * @return the value of nfts if it has been set
     * @throws NullPointerException if the field has not been set
     */
    public @NonNull List<TokenNftInfo> nftsOrThrow() {
        // This throws only for null. An empty list passes and is returned.
        return Objects.requireNonNull(nfts, "Field nfts is null");
    }

    /**
     * NFT Info for the NFT serial numbers of the token.
     * @param ifPresent a Consumer that will be executed with the value of nfts if it is not null
     */
    public void ifNfts(@NonNull final Consumer<List<TokenNftInfo>> ifPresent) {
        if (hasNfts()) {
            // The consumer may receive an empty list, and it is given the stored list itself, not
            // a copy.
            ifPresent.accept(nfts);
        }
    }

    /**
     * Create a builder with all data fields initially the same as this instance's.
     * @return a new builder holding this record's values
     */
    public Builder copyBuilder() {
        // The list reference is handed to the builder unchanged, so the copy and this record share
        // the same list.
        return new Builder(header, tokenID, nfts);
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

    /** The {@link ResponseHeader} header field */
    @Override
    public @Nullable ResponseHeader header() {
        return header;
    }

    /** The {@link TokenID} tokenID field */
    @Override
    public @Nullable TokenID tokenID() {
        return tokenID;
    }

    /** The {@link TokenNftInfo} nfts field */
    @Override
    public @Nullable List<TokenNftInfo> nfts() {
        return nfts;
    }

    /**
     * A builder to create an instance of this record type with all data
     * fields initially set to their default (zero, null or empty) values.
     */
    public static final class Builder {
        private ResponseHeader header = null;
        private TokenID tokenID = null;
        /**
         * Unlike header and tokenID, nfts starts as an empty unmodifiable list. A response built
         * without setting it has hasNfts() true and no entries.
         */
        private List<TokenNftInfo> nfts = Collections.emptyList();

        /**
         * Create a new {@link Builder} instance
         */
        public Builder() {}

        /**
         * Create a new builder with all data fields set to their current
         * values from the given parameters.
         */
        public Builder(final ResponseHeader header, final TokenID tokenID, final List<TokenNftInfo> nfts) {
            this.header = header;
            this.tokenID = tokenID;
            // Passing null here yields hasNfts() false on the built record. The list is kept as
            // given, not copied.
            this.nfts = nfts;
        }

        /**
         * Create a new {@link TokenGetNftInfosResponse} instance based on the
         * current data within this builder.
         * @return a non-null {@link TokenGetNftInfosResponse} instance created
         * with the data contained in this builder.
         */
        public @NonNull TokenGetNftInfosResponse build() {
            return new TokenGetNftInfosResponse(header, tokenID, nfts);
        }

        /** header field */
        public Builder header(final ResponseHeader header) {
            this.header = header;
            return this;
        }

        /** header field */
        public Builder header(final ResponseHeader.Builder builder) {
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

        /** nfts field */
        public Builder nfts(final List<TokenNftInfo> nfts) {
            // The list is stored by reference and null is accepted. Later changes the caller makes
            // to a mutable list show in records built from this builder.
            this.nfts = nfts;
            return this;
        }

        /** nfts field */
        public Builder nfts(final TokenNftInfo... values) {
            // List.of gives an unmodifiable list and throws NullPointerException if any value is
            // null. Calling this with no arguments sets an empty list.
            nfts = List.of(values);
            return this;
        }
    }
}
