package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetStakersResponseJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoGetStakersResponseProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;
import java.util.function.Consumer;

/**
 * Both fields may be null, which means unset. DEFAULT is built from an empty builder and has both
 * null.
 */
public record CryptoGetStakersResponse(@Nullable ResponseHeader header, @Nullable AllProxyStakers stakers) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<CryptoGetStakersResponse> PROTOBUF = new CryptoGetStakersResponseProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<CryptoGetStakersResponse> JSON = new CryptoGetStakersResponseJsonCodec();
    /**
     * An all default instance, useful as a default value, such as for protobuf nested messages.
     */
    public static final CryptoGetStakersResponse DEFAULT = newBuilder().build();

    // ================================================================================================================
    // Field Presence Checks

    /**
     * Getter for the field <b>header</b>
     *
     * @return true if the <b>header</b> field is set, false otherwise.
     */
    public boolean hasHeader() {
        // Any non-null header is present, even one holding only default values.
        return header != null;
    }

    /**
     * Getter for the field <b>header</b>
     *
     * @param defaultValue The default value to return if the <b>header</b> field is not set
     * @return the value of the <b>header</b> field or the default value
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // The default is used only when header is null. It is not null-checked, so passing null
        // returns null.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Getter for the field <b>header</b>
     *
     * @return the value of the <b>header</b> field
     * @throws NullPointerException is you call this when header is unset
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        // Throws NullPointerException with "Field header is null" when unset.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Getter for the field <b>header</b>
     *
     * @param ifPresent The consumer to call with the value of the <b>header</b> field if it is set
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * Getter for the field <b>stakers</b>
     *
     * @return true if the <b>stakers</b> field is set, false otherwise.
     */
    public boolean hasStakers() {
        // Only null counts as absent. An AllProxyStakers with no entries is still reported as
        // present.
        return stakers != null;
    }

    /**
     * Getter for the field <b>stakers</b>
     *
     * @param defaultValue The default value to return if the <b>stakers</b> field is not set
     * @return the value of the <b>stakers</b> field or the default value
     */
    public AllProxyStakers stakersOrElse(@NonNull final AllProxyStakers defaultValue) {
        // Returns the default only for a null stakers. A null default is returned unchanged.
        return hasStakers() ? stakers : defaultValue;
    }

    /**
     * Getter for the field <b>stakers</b>
     *
     * @return the value of the <b>stakers</b> field
     * @throws NullPointerException is you call this when stakers is unset
     */
    @NonNull
    public AllProxyStakers stakersOrThrow() {
        // Throws NullPointerException with "Field stakers is null" when unset.
        return Objects.requireNonNull(stakers, "Field stakers is null");
    }

    /**
     * Getter for the field <b>stakers</b>
     *
     * @param ifPresent The consumer to call with the value of the <b>stakers</b> field if it is set
     */
    public void ifStakers(@NonNull final Consumer<AllProxyStakers> ifPresent) {
        if (hasStakers()) {
            // Called only when stakers is non-null.
            ifPresent.accept(stakers);
        }
    }

    // ================================================================================================================
    // Builder and Copy Factories

    /** Create a barebones builder initialized with the current record values */
    public Builder copyBuilder() {
        // Passes the current references into the builder. Nothing is copied.
        return new Builder(this.header, this.stakers);
    }

    /** Create a barebones builder */
    public static Builder newBuilder() {
        return new Builder();
    }

    // ================================================================================================================
    // Builder Class

    /**
     * A builder for CryptoGetStakersResponse
     */
    public static final class Builder {
        /**
         * Both start as null, so a builder with no setters builds a record equal to DEFAULT.
         */
        private ResponseHeader header = null;
        private AllProxyStakers stakers = null;



        /** Create a barebones builder */
        public Builder() {}

        /**
         * Values are kept as given, nulls included.
         */
        public Builder(
                ResponseHeader header,
                AllProxyStakers stakers) {
            this.header = header;
            this.stakers = stakers;
        }

        /** Build a CryptoGetStakersResponse object from this builder */
        public CryptoGetStakersResponse build() {
            return new CryptoGetStakersResponse(header, stakers);
        }

        public Builder header(ResponseHeader header) {
            this.header = header;
            return this;
        }


        /**
         * Builds the nested builder right away, so later changes to it do not reach this builder.
         * A null builder throws NullPointerException.
         */
        public Builder header(ResponseHeader.Builder builder) {
            this.header = builder.build();
            return this;
        }

        /**
         * Passing null clears the field.
         */
        public Builder stakers(AllProxyStakers stakers) {
            this.stakers = stakers;
            return this;
        }


        public Builder stakers(AllProxyStakers.Builder builder) {
            this.stakers = builder.build();
            return this;
        }

    }
}
