package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.TokenGetAccountNftInfosResponseJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenGetAccountNftInfosResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * <p>
 * The response to a query to get all NFTs owned by an account.
 * </p><p>
 * If the query failed, the response SHALL contain only a response code other than <tt>OK</tt>.<br/>
 * If the query succeeded, the returned collection SHALL be all the NFTs owned by a particular account.<br/>
 * If the account does not own any NFTs, the collection SHALL be empty.
 * </p>
 *
 * @param header
 * <p>
 * Standard response header.
 * </p>
 * @param nfts
 * <p>
 * The NFTs owned by the account.
 * </p><p>
 * This value SHALL contain data only if the corresponding NFT class was
 * queried, and the response code is `OK`.<br/>
 * This value SHALL NOT be populated if the response code is not OK.
 * </p>
 */
public record TokenGetAccountNftInfosResponse(
        @Nullable ResponseHeader header,
        @Nullable List<TokenNftInfo> nfts
) {
    /** Control defaults for serialization parsing */
    public static final Codec<TokenGetAccountNftInfosResponse> PROTOBUF = new TokenGetAccountNftInfosResponseProtoCodec();
    /** Control defaults for serialization parsing */
    public static final JsonCodec<TokenGetAccountNftInfosResponse> JSON = new TokenGetAccountNftInfosResponseJsonCodec();
    /** Control defaults for serialization parsing */
    public static final TokenGetAccountNftInfosResponse DEFAULT = newBuilder().build();


    /**
     * Check if the field <i>header</i> has a value<br>
     * Standard response header.
     * @return true if the field is set
     */
    public boolean hasHeader() {return header != null;}

    /**
     * Getter for the field <i>header</i><br>
     * Standard response header.
     * @param defaultValue a value to return if the requested field was not set
     * @return the value of the field, or default
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {return hasHeader() ? header : defaultValue;}

    /**
     * Getter for the field <i>header</i><br>
     * Standard response header.
     * @return the value of the field, or throw
     * @throws NullPointerException if the value was not set
     */
    public @NonNull ResponseHeader headerOrThrow() {return Objects.requireNonNull(header, "Field header is null");}

    /**
     * Run a task on the field <i>header</i> if it is not null<br>
     * <p>
     * Standard response header.
     * @param ifPresent task to run if field <i>header</i> is not null
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {if(hasHeader()) ifPresent.accept(header);}

    /**
     * Check if the field <i>nfts</i> has a value<br>
     * The NFTs owned by the account.
     * @return true if the field is set
     */
    public boolean hasNfts() {return nfts != null;}

    /**
     * Getter for the field <i>nfts</i><br>
     * The NFTs owned by the account.
     * @param defaultValue a value to return if the requested field was not set
     * @return the value of the field, or default
     */
    public List<TokenNftInfo> nftsOrElse(@NonNull final List<TokenNftInfo> defaultValue) {return hasNfts() ? nfts : defaultValue;}

    /**
     * Getter for the field <i>nfts</i><br>
     * The NFTs owned by the account.
     * @return the value of the field, or throw
     * @throws NullPointerException if the value was not set
     */
    public @NonNull List<TokenNftInfo> nftsOrThrow() {return Objects.requireNonNull(nfts, "Field nfts is null");}

    /**
     * Run a task on the field <i>nfts</i> if it is not null<br>
     * <p>
     * The NFTs owned by the account.
     * @param ifPresent task to run if field <i>nfts</i> is not null
     */
    public void ifNfts(@NonNull final Consumer<List<TokenNftInfo>> ifPresent) {if(hasNfts()) ifPresent.accept(nfts);}

    /**
     * Return a builder initialized with the values of all fields in this object
     * @return builder
     */
    public Builder copyBuilder() {return new Builder(header, nfts);}

    /**
     * Return a builder initialized with default values
     * @return builder
     */
    public static Builder newBuilder() {return new Builder();}

    /**
     * Getter for the field <i>header</i><br>
     * Standard response header.
     * @return the value of the field or null
     */
    public @Nullable ResponseHeader header() {return header;}

    /**
     * Getter for the field <i>nfts</i><br>
     * The NFTs owned by the account.
     * @return the value of the field or null
     */
    public @Nullable List<TokenNftInfo> nfts() {return nfts;}

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        /**
         * Header starts null, so a builder that never sets it gives a record where headerOrThrow()
         * throws NullPointerException.
         */
        private ResponseHeader header = null;
        /**
         * Defaults to an empty list, not null. DEFAULT and any response built without setting this
         * field report hasNfts() as true with no elements. A failed response built this way still
         * carries that empty list, so read the header's response code rather than hasNfts() to
         * tell failure from an account with no NFTs.
         */
        private List<TokenNftInfo> nfts = Collections.emptyList();

        /**
         * Create a new, empty, builder.
         */
        public Builder() {}
        /**
         * Create a pre-initialized Builder.
         * @param header Initializes the builder with this value.
         * @param nfts Initializes the builder with this value.
         */
        public Builder(final ResponseHeader header, final List<TokenNftInfo> nfts) {
            this.header = header;
            // Both values are taken as given. A null list stays null here, overriding the empty
            // default, so copying a record that had no list keeps hasNfts() false.
            this.nfts = nfts;
        }
        /**
         * Builds a the <code>TokenGetAccountNftInfosResponse</code> object
         * @return a new instance of TokenGetAccountNftInfosResponse
         */
        public TokenGetAccountNftInfosResponse build() {return new TokenGetAccountNftInfosResponse(header,nfts);}

        /**
        * <p>
         * Standard response header.
         * </p>
         *
        * @param header the header field
        * @return this builder for fluent call chaining
        */
        public Builder header(ResponseHeader header) {
            this.header = header;
            return this;
        }
        /**
        * <p>
         * Standard response header.
         * </p>
         *
        * @param builder A builder representing the value to set
        * @return this builder for fluent call chaining
        */
        public Builder header(ResponseHeader.Builder builder) {
            // The header builder is built once, here. Later changes to it are not seen, and a null
            // builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * <p>
         * The NFTs owned by the account.
         * </p><p>
         * This value SHALL contain data only if the corresponding NFT class was
         * queried, and the response code is `OK`.<br/>
         * This value SHALL NOT be populated if the response code is not OK.
         * </p>
         *
         * @param nfts the nfts field
         * @return this builder for fluent call chaining
         */
        public Builder nfts(List<TokenNftInfo> nfts) {
            // The list reference is kept, not copied here, so changes made to it before build()
            // show up. Null unsets the field and makes hasNfts() false.
            this.nfts = nfts;
            return this;
        }

        /**
         * <p>
         * The NFTs owned by the account.
         * </p><p>
         * This value SHALL contain data only if the corresponding NFT class was
         * queried, and the response code is `OK`.<br/>
         * This value SHALL NOT be populated if the response code is not OK.
         * </p>
         *
         * @param values the nfts field
         * @return this builder for fluent call chaining
         */
        public Builder nfts(TokenNftInfo... values) {
            // List.of makes an unmodifiable list and throws NullPointerException on a null array
            // or a null element. With no arguments it stores an empty list, which hasNfts() still
            // treats as present.
            this.nfts = List.of(values);
            return this;
        }
    }
}
