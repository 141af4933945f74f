package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfoQueryJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenGetNftInfoQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * <p>
 * Get information about a unique (non-fungible) token.
 * </p><p>
 * The `nftID` value SHALL be the token ID and serial number of a single NFT.
 * The reported information SHALL be that NFT's data, rather than token data
 * or value for other NFTs in the same token class.
 * </p>
 *
 * @param header
 * <p>
 * Standard query metadata.
 * </p>
 * @param nftID
 * <p>
 * The full unique token identifier (nft ID) containing both the token ID
 * and the non-fungible serial number.
 * </p><p>
 * The `tokenID` section of the NFT ID SHALL be a valid ID for an existing
 * HTS token.<br/>
 * This token MAY have been deleted.<br/>
 * The `serial_number` SHALL be a valid unique ID for an NFT in this token
 * class.<br/>
 * The `serial_number` portion of the ID MAY be an NFT that has been burnt
 * but not removed.
 * </p>
 */
public record TokenGetNftInfoQuery(
        @Nullable QueryHeader header,
        @Nullable NftID nftID
) {
    /** Control defaults for serialization parsing */
    public static final Codec<TokenGetNftInfoQuery> PROTOBUF = new TokenGetNftInfoQueryProtoCodec();
    /** Control defaults for serialization parsing */
    public static final JsonCodec<TokenGetNftInfoQuery> JSON = new TokenGetNftInfoQueryJsonCodec();
    /** Control defaults for serialization parsing */
    public static final TokenGetNftInfoQuery DEFAULT = newBuilder().build();


    /**
     * Check if the field <i>header</i> has a value<br>
     * Standard query metadata.
     * @return true if the field is set
     */
    public boolean hasHeader() {return header != null;}

    /**
     * Getter for the field <i>header</i><br>
     * Standard query metadata.
     * @param defaultValue a value to return if the requested field was not set
     * @return the value of the field, or default
     */
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {return hasHeader() ? header : defaultValue;}

    /**
     * Getter for the field <i>header</i><br>
     * Standard query metadata.
     * @return the value of the field, or throw
     * @throws NullPointerException if the value was not set
     */
    public @NonNull QueryHeader headerOrThrow() {return Objects.requireNonNull(header, "Field header is null");}

    /**
     * Run a task on the field <i>header</i> if it is not null<br>
     * <p>
     * Standard query metadata.
     * @param ifPresent task to run if field <i>header</i> is not null
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {if(hasHeader()) ifPresent.accept(header);}

    /**
     * Check if the field <i>nftID</i> has a value<br>
     * The full unique token identifier (nft ID) containing both the token ID
     * and the non-fungible serial number.
     * @return true if the field is set
     */
    public boolean hasNftID() {return nftID != null;}

    /**
     * Getter for the field <i>nftID</i><br>
     * The full unique token identifier (nft ID) containing both the token ID
     * and the non-fungible serial number.
     * @param defaultValue a value to return if the requested field was not set
     * @return the value of the field, or default
     */
    public NftID nftIDOrElse(@NonNull final NftID defaultValue) {return hasNftID() ? nftID : defaultValue;}

    /**
     * Getter for the field <i>nftID</i><br>
     * The full unique token identifier (nft ID) containing both the token ID
     * and the non-fungible serial number.
     * @return the value of the field, or throw
     * @throws NullPointerException if the value was not set
     */
    public @NonNull NftID nftIDOrThrow() {return Objects.requireNonNull(nftID, "Field nftID is null");}

    /**
     * Run a task on the field <i>nftID</i> if it is not null<br>
     * <p>
     * The full unique token identifier (nft ID) containing both the token ID
     * and the non-fungible serial number.
     * @param ifPresent task to run if field <i>nftID</i> is not null
     */
    public void ifNftID(@NonNull final Consumer<NftID> ifPresent) {if(hasNftID()) ifPresent.accept(nftID);}

    /**
     * Return a builder initialized with the values of all fields in this object
     * @return builder
     */
    public Builder copyBuilder() {return new Builder(header, nftID);}

    /**
     * Return a builder initialized with default values
     * @return builder
     */
    public static Builder newBuilder() {return new Builder();}

    /**
     * Getter for the field <i>header</i><br>
     * Standard query metadata.
     * @return the value of the field or null
     */
    public @Nullable QueryHeader header() {return header;}

    /**
     * Getter for the field <i>nftID</i><br>
     * The full unique token identifier (nft ID) containing both the token ID
     * and the non-fungible serial number.
     * @return the value of the field or null
     */
    public @Nullable NftID nftID() {return nftID;}

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        /**
         * Both fields start null. An untouched builder, and so DEFAULT, gives a record where
         * hasHeader() and hasNftID() are false.
         */
        private QueryHeader header = null;
        /**
         * The identifier is held as one value. This builder has no setter for only its token or
         * serial part, so changing either means supplying a whole new NftID.
         */
        private NftID nftID = null;

        /**
         * Create a new, empty, builder.
         */
        public Builder() {}
        /**
         * Create a pre-initialized Builder.
         * @param header Initializes the builder with this value.
         * @param nftID Initializes the builder with this value.
         */
        public Builder(final QueryHeader header, final NftID nftID) {
            this.header = header;
            // copyBuilder() passes both values through as they are, nulls included, so a copy
            // keeps the same header and nftID references until a setter replaces them.
            this.nftID = nftID;
        }
        /**
         * Builds a the <code>TokenGetNftInfoQuery</code> object
         * @return a new instance of TokenGetNftInfoQuery
         */
        public TokenGetNftInfoQuery build() {return new TokenGetNftInfoQuery(header,nftID);}

        /**
        * <p>
         * Standard query metadata.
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
         * Standard query metadata.
         * </p>
         *
        * @param builder A builder representing the value to set
        * @return this builder for fluent call chaining
        */
        public Builder header(QueryHeader.Builder builder) {
            // The header is built once, at this call. Later changes to that builder are not seen,
            // and a null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
        * <p>
         * The full unique token identifier (nft ID) containing both the token ID
         * and the non-fungible serial number.
         * </p><p>
         * The `tokenID` section of the NFT ID SHALL be a valid ID for an existing
         * HTS token.<br/>
         * This token MAY have been deleted.<br/>
         * The `serial_number` SHALL be a valid unique ID for an NFT in this token
         * class.<br/>
         * The `serial_number` portion of the ID MAY be an NFT that has been burnt
         * but not removed.
         * </p>
         *
        * @param nftID the nftID field
        * @return this builder for fluent call chaining
        */
        public Builder nftID(NftID nftID) {
            // Null is accepted and clears the identifier, making nftIDOrThrow() throw on the built
            // record. Nothing here checks the identifier's contents.
            this.nftID = nftID;
            return this;
        }
        /**
        * <p>
         * The full unique token identifier (nft ID) containing both the token ID
         * and the non-fungible serial number.
         * </p><p>
         * The `tokenID` section of the NFT ID SHALL be a valid ID for an existing
         * HTS token.<br/>
         * This token MAY have been deleted.<br/>
         * The `serial_number` SHALL be a valid unique ID for an NFT in this token
         * class.<br/>
         * The `serial_number` portion of the ID MAY be an NFT that has been burnt
         * but not removed.
         * </p>
         *
        * @param builder A builder representing the value to set
        * @return this builder for fluent call chaining
        */
        public Builder nftID(NftID.Builder builder) {
            // builder.build() runs now, so later edits to the NftID builder do not reach this one.
            // Passing null throws NullPointerException rather than clearing the field.
            this.nftID = builder.build();
            return this;
        }
    }
}
