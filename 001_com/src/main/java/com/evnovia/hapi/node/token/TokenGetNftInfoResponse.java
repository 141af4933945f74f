package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfoResponseJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfoResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * A response to a "get token non-fungible token" (`TokenGetNftInfo`) query.<br/>
 * This message contains the metadata for a non-fungible token serial number.
 */
public record TokenGetNftInfoResponse(
        @Nullable ResponseHeader header,
        @Nullable TokenNftInfo nft) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<TokenGetNftInfoResponse> PROTOBUF = new TokenGetNftInfoResponseProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<TokenGetNftInfoResponse> JSON = new TokenGetNftInfoResponseJsonCodec();

    /**
     * Default instance
     */
    public static final TokenGetNftInfoResponse DEFAULT = newBuilder().build();

    /**
     * A standard response header.
     * @return true if header has been set
     */
    public boolean hasHeader() {
        // An unset header is represented only by null, so DEFAULT and any builder that never sets
        // one both report false here.
        return header != null;
    }

    /**
     * A standard response header.
     * @param defaultValue if the desired result is null, this value will be returned instead
     * @return the value of header; or defaultValue if it has not been set
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // The fallback is used only when the field is null. A header that is present is returned
        // as is, even if all its own fields hold defaults.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * A standard response header.
     * @return the value of header if it has been set
     * @throws NullPointerException if the field has not been set
     */
    public @NonNull ResponseHeader headerOrThrow() {
        // Use this where a header is required. When it is unset, the NullPointerException carries
        // the message "Field header is null".
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * A standard response header.
     * @param ifPresent a Consumer that will be executed with the value of header if it is not null
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            // Nothing runs when the header is unset, so the caller gets no signal for the missing
            // case.
            ifPresent.accept(header);
        }
    }

    /**
     * The desired NFT instance metadata.
     * @return true if nft has been set
     */
    public boolean hasNft() {
        // This follows the same null-means-unset rule as the header, so a response carrying only a
        // header reports false here.
        return nft != null;
    }

    /**
     * The desired NFT instance metadata.
     * @param defaultValue if the desired result is null, this value will be returned instead
     * @return the value of nft; or defaultValue if it has not been set
     */
    public TokenNftInfo nftOrElse(@NonNull final TokenNftInfo defaultValue) {
        return hasNft() ? nft : defaultValue;
    }

    /**
     * The desired NFT instance metadata.
     * @return the value of nft if it has been set
     * @throws NullPointerException if the field has not been set
     */
    public @NonNull TokenNftInfo nftOrThrow() {
        return Objects.requireNonNull(nft, "Field nft is null");
    }

    /**
     * The desired NFT instance metadata.
     * @param ifPresent a Consumer that will be executed with the value of nft if it is not null
     */
    public void ifNft(@NonNull final Consumer<TokenNftInfo> ifPresent) {
        if (hasNft()) {
            ifPresent.accept(nft);
        }
    }

    /**
     * Create a builder with all data fields initially the same as this instance's.
     * @return a new builder holding this record's values
     */
    public Builder copyBuilder() {
        // The builder receives these same references, so building it unchanged gives an equal
        // record.
        return new Builder(header, nft);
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

    /** The {@link TokenNftInfo} nft field */
    @Override
    public @Nullable TokenNftInfo nft() {
        return nft;
    }

    /**
     * A builder to create an instance of this record type with all data
     * fields initially set to their default (zero or null) values.
     */
    public static final class Builder {
        /**
         * Both fields start as null, which is why DEFAULT reports neither as set.
         */
        private ResponseHeader header = null;
        private TokenNftInfo nft = null;

        /**
         * Create a new {@link Builder} instance
         */
        public Builder() {}

        /**
         * Create a new builder with all data fields set to their current
         * values from the given parameters.
         */
        public Builder(final ResponseHeader header, final TokenNftInfo nft) {
            this.header = header;
            this.nft = nft;
        }

        /**
         * Create a new {@link TokenGetNftInfoResponse} instance based on the
         * current data within this builder.
         * @return a non-null {@link TokenGetNftInfoResponse} instance created
         * with the data contained in this builder.
         */
        public @NonNull TokenGetNftInfoResponse build() {
            // No field is checked, so a response with neither header nor nft can be built.
            return new TokenGetNftInfoResponse(header, nft);
        }

        /** header field */
        public Builder header(final ResponseHeader header) {
            this.header = header;
            return this;
        }

        /** header field */
        public Builder header(final ResponseHeader.Builder builder) {
            // The nested builder is built during this call, so passing null throws
            // NullPointerException here rather than at build time.
            this.header = builder.build();
            return this;
        }

        /** nft field */
        public Builder nft(final TokenNftInfo nft) {
            this.nft = nft;
            return this;
        }

        /** nft field */
        public Builder nft(final TokenNftInfo.Builder builder) {
            this.nft = builder.build();
            return this;
        }
    }
}
