package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.TokenGetInfoResponseJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenGetInfoResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * <p>
 * A message that describes the metadata for a token.
 * </p><p>
 * When a user queries for information about a token, the response SHALL be
 * an instance of this class.
 * </p>
 *
 * @param header
 * <p>
 * Standard response header.
 * </p>
 * @param tokenInfo
 * <p>
 * Metadata for the token.
 * </p><p>
 * This SHALL be populated for successful queries.
 * </p>
 */
public record TokenGetInfoResponse(
        @Nullable ResponseHeader header,
        @Nullable TokenInfo tokenInfo
) {
    /** Control defaults for serialization parsing */
    public static final Codec<TokenGetInfoResponse> PROTOBUF = new TokenGetInfoResponseProtoCodec();
    /** Control defaults for serialization parsing */
    public static final JsonCodec<TokenGetInfoResponse> JSON = new TokenGetInfoResponseJsonCodec();
    /** Control defaults for serialization parsing */
    public static final TokenGetInfoResponse DEFAULT = newBuilder().build();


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
     * Check if the field <i>tokenInfo</i> has a value<br>
     * Metadata for the token.
     * @return true if the field is set
     */
    public boolean hasTokenInfo() {return tokenInfo != null;}

    /**
     * Getter for the field <i>tokenInfo</i><br>
     * Metadata for the token.
     * @param defaultValue a value to return if the requested field was not set
     * @return the value of the field, or default
     */
    public TokenInfo tokenInfoOrElse(@NonNull final TokenInfo defaultValue) {return hasTokenInfo() ? tokenInfo : defaultValue;}

    /**
     * Getter for the field <i>tokenInfo</i><br>
     * Metadata for the token.
     * @return the value of the field, or throw
     * @throws NullPointerException if the value was not set
     */
    public @NonNull TokenInfo tokenInfoOrThrow() {return Objects.requireNonNull(tokenInfo, "Field tokenInfo is null");}

    /**
     * Run a task on the field <i>tokenInfo</i> if it is not null<br>
     * <p>
     * Metadata for the token.
     * @param ifPresent task to run if field <i>tokenInfo</i> is not null
     */
    public void ifTokenInfo(@NonNull final Consumer<TokenInfo> ifPresent) {if(hasTokenInfo()) ifPresent.accept(tokenInfo);}

    /**
     * Return a builder initialized with the values of all fields in this object
     * @return builder
     */
    public Builder copyBuilder() {return new Builder(header, tokenInfo);}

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
     * Getter for the field <i>tokenInfo</i><br>
     * Metadata for the token.
     * @return the value of the field or null
     */
    public @Nullable TokenInfo tokenInfo() {return tokenInfo;}

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        /**
         * Header starts null, so DEFAULT has hasHeader() false and headerOrThrow() throws
         * NullPointerException.
         */
        private ResponseHeader header = null;
        /**
         * Also null by default. A response built without setting it reports hasTokenInfo() as
         * false, so callers must check presence before calling tokenInfoOrThrow().
         */
        private TokenInfo tokenInfo = null;

        /**
         * Create a new, empty, builder.
         */
        public Builder() {}
        /**
         * Create a pre-initialized Builder.
         * @param header Initializes the builder with this value.
         * @param tokenInfo Initializes the builder with this value.
         */
        public Builder(final ResponseHeader header, final TokenInfo tokenInfo) {
            this.header = header;
            // copyBuilder() passes both values through unchanged, nulls included. A copy built
            // without edits holds the same header and tokenInfo references.
            this.tokenInfo = tokenInfo;
        }
        /**
         * Builds a the <code>TokenGetInfoResponse</code> object
         * @return a new instance of TokenGetInfoResponse
         */
        public TokenGetInfoResponse build() {return new TokenGetInfoResponse(header,tokenInfo);}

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
            // The header is built from the given builder now. Later edits to that builder are not
            // seen, and null throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
        * <p>
         * Metadata for the token.
         * </p><p>
         * This SHALL be populated for successful queries.
         * </p>
         *
        * @param tokenInfo the tokenInfo field
        * @return this builder for fluent call chaining
        */
        public Builder tokenInfo(TokenInfo tokenInfo) {
            // Null is accepted and unsets the field, so hasTokenInfo() becomes false. The last
            // call to either overload before build() wins.
            this.tokenInfo = tokenInfo;
            return this;
        }
        /**
        * <p>
         * Metadata for the token.
         * </p><p>
         * This SHALL be populated for successful queries.
         * </p>
         *
        * @param builder A builder representing the value to set
        * @return this builder for fluent call chaining
        */
        public Builder tokenInfo(TokenInfo.Builder builder) {
            // builder.build() runs at this call, so the stored value is fixed now. A null builder
            // throws instead of clearing the field.
            this.tokenInfo = builder.build();
            return this;
        }
    }
}
