package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.QueryHeader;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.token.codec.TokenGetInfoQueryJsonCodec;
import com.evnovia.hapi.node.token.codec.TokenGetInfoQueryProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * <p>
 * A standard query to request metadata for a token.
 * </p><p>
 * This token MAY be any valid `shard.realm.token_number` Token
 * representation, whether a Fungible Common Token or a Non-Fungible
 * Unique Token.
 * </p>
 *
 * @param header
 * <p>
 * Standard information sent with every query operation.
 * </p><p>
 * This includes the signed payment and client-requested response type.
 * </p>
 * @param token
 * <p>
 * A valid ID for the token to be queried.
 * </p><p>
 * If the Token is not known to the network, the response SHALL
 * contain a <tt>response code</tt> of `INVALID_TOKEN_ID`.
 * </p>
 */
public record TokenGetInfoQuery(
        @Nullable QueryHeader header,
        @Nullable TokenID token
) {
    /** Control defaults for serialization parsing */
    public static final Codec<TokenGetInfoQuery> PROTOBUF = new TokenGetInfoQueryProtoCodec();
    /** Control defaults for serialization parsing */
    public static final JsonCodec<TokenGetInfoQuery> JSON = new TokenGetInfoQueryJsonCodec();
    /** Control defaults for serialization parsing */
    public static final TokenGetInfoQuery DEFAULT = newBuilder().build();


    /**
     * Check if the field <i>header</i> has a value<br>
     * Standard information sent with every query operation.
     * @return true if the field is set
     */
    public boolean hasHeader() {return header != null;}

    /**
     * Getter for the field <i>header</i><br>
     * Standard information sent with every query operation.
     * @param defaultValue a value to return if the requested field was not set
     * @return the value of the field, or default
     */
    public QueryHeader headerOrElse(@NonNull final QueryHeader defaultValue) {return hasHeader() ? header : defaultValue;}

    /**
     * Getter for the field <i>header</i><br>
     * Standard information sent with every query operation.
     * @return the value of the field, or throw
     * @throws NullPointerException if the value was not set
     */
    public @NonNull QueryHeader headerOrThrow() {return Objects.requireNonNull(header, "Field header is null");}

    /**
     * Run a task on the field <i>header</i> if it is not null<br>
     * <p>
     * Standard information sent with every query operation.
     * @param ifPresent task to run if field <i>header</i> is not null
     */
    public void ifHeader(@NonNull final Consumer<QueryHeader> ifPresent) {if(hasHeader()) ifPresent.accept(header);}

    /**
     * Check if the field <i>token</i> has a value<br>
     * A valid ID for the token to be queried.
     * @return true if the field is set
     */
    public boolean hasToken() {return token != null;}

    /**
     * Getter for the field <i>token</i><br>
     * A valid ID for the token to be queried.
     * @param defaultValue a value to return if the requested field was not set
     * @return the value of the field, or default
     */
    public TokenID tokenOrElse(@NonNull final TokenID defaultValue) {return hasToken() ? token : defaultValue;}

    /**
     * Getter for the field <i>token</i><br>
     * A valid ID for the token to be queried.
     * @return the value of the field, or throw
     * @throws NullPointerException if the value was not set
     */
    public @NonNull TokenID tokenOrThrow() {return Objects.requireNonNull(token, "Field token is null");}

    /**
     * Run a task on the field <i>token</i> if it is not null<br>
     * <p>
     * A valid ID for the token to be queried.
     * @param ifPresent task to run if field <i>token</i> is not null
     */
    public void ifToken(@NonNull final Consumer<TokenID> ifPresent) {if(hasToken()) ifPresent.accept(token);}

    /**
     * Return a builder initialized with the values of all fields in this object
     * @return builder
     */
    public Builder copyBuilder() {return new Builder(header, token);}

    /**
     * Return a builder initialized with default values
     * @return builder
     */
    public static Builder newBuilder() {return new Builder();}

    /**
     * Getter for the field <i>header</i><br>
     * Standard information sent with every query operation.
     * @return the value of the field or null
     */
    public @Nullable QueryHeader header() {return header;}

    /**
     * Getter for the field <i>token</i><br>
     * A valid ID for the token to be queried.
     * @return the value of the field or null
     */
    public @Nullable TokenID token() {return token;}

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        /**
         * Both fields start null. An untouched builder, and so DEFAULT, gives a record where
         * hasHeader() and hasToken() are false and the OrThrow getters throw NullPointerException.
         */
        private QueryHeader header = null;
        /**
         * No field here has a non-null default, so presence alone shows whether a value was
         * supplied.
         */
        private TokenID token = null;

        /**
         * Create a new, empty, builder.
         */
        public Builder() {}
        /**
         * Create a pre-initialized Builder.
         * @param header Initializes the builder with this value.
         * @param token Initializes the builder with this value.
         */
        public Builder(final QueryHeader header, final TokenID token) {
            this.header = header;
            // copyBuilder() passes both current values through as they are, nulls included.
            // Building the copy unchanged gives a record with the same header and token
            // references.
            this.token = token;
        }
        /**
         * Builds a the <code>TokenGetInfoQuery</code> object
         * @return a new instance of TokenGetInfoQuery
         */
        public TokenGetInfoQuery build() {return new TokenGetInfoQuery(header,token);}

        /**
        * <p>
         * Standard information sent with every query operation.
         * </p><p>
         * This includes the signed payment and client-requested response type.
         * </p>
         *
        * @param header the header field
        * @return this builder for fluent call chaining
        */
        public Builder header(QueryHeader header) {
            // Null is accepted and clears the header. The last call to either header overload
            // before build() decides the value.
            this.header = header;
            return this;
        }
        /**
        * <p>
         * Standard information sent with every query operation.
         * </p><p>
         * This includes the signed payment and client-requested response type.
         * </p>
         *
        * @param builder A builder representing the value to set
        * @return this builder for fluent call chaining
        */
        public Builder header(QueryHeader.Builder builder) {
            // The nested builder is built at this call, not at build(). Edits to it afterwards are
            // lost, and a null builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
        * <p>
         * A valid ID for the token to be queried.
         * </p><p>
         * If the Token is not known to the network, the response SHALL
         * contain a <tt>response code</tt> of `INVALID_TOKEN_ID`.
         * </p>
         *
        * @param token the token field
        * @return this builder for fluent call chaining
        */
        public Builder token(TokenID token) {
            // Null is accepted and clears the token, leaving hasToken() false on the built record.
            // No check here rejects it.
            this.token = token;
            return this;
        }
        /**
        * <p>
         * A valid ID for the token to be queried.
         * </p><p>
         * If the Token is not known to the network, the response SHALL
         * contain a <tt>response code</tt> of `INVALID_TOKEN_ID`.
         * </p>
         *
        * @param builder A builder representing the value to set
        * @return this builder for fluent call chaining
        */
        public Builder token(TokenID.Builder builder) {
            // As with header, the value is fixed when this runs. Later changes to the builder are
            // ignored, and null throws rather than unsetting.
            this.token = builder.build();
            return this;
        }
    }
}
