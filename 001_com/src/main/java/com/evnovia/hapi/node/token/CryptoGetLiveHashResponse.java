package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetLiveHashResponseJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoGetLiveHashResponseProtoCodec;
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
public record CryptoGetLiveHashResponse(
        @Nullable ResponseHeader header, @Nullable LiveHash liveHash) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<CryptoGetLiveHashResponse> PROTOBUF = new CryptoGetLiveHashResponseProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<CryptoGetLiveHashResponse> JSON = new CryptoGetLiveHashResponseJsonCodec();
    /**
     * An all default instance, useful as a default value, such as for protobuf nested messages.
     */
    public static final CryptoGetLiveHashResponse DEFAULT = newBuilder().build();

    // ================================================================================================================
    // Field Presence Checks

    /**
     * Getter for the field <b>header</b>
     *
     * @return true if the <b>header</b> field is set, false otherwise.
     */
    public boolean hasHeader() {
        // Any non-null header counts as present, even one with all default values.
        return header != null;
    }

    /**
     * Getter for the field <b>header</b>
     *
     * @param defaultValue The default value to return if the <b>header</b> field is not set
     * @return the value of the <b>header</b> field or the default value
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // Falls back only when header is null. A null default is returned unchanged.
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
     * Getter for the field <b>liveHash</b>
     *
     * @return true if the <b>liveHash</b> field is set, false otherwise.
     */
    public boolean hasLiveHash() {
        // Only null counts as absent. A LiveHash with default contents is reported as present.
        return liveHash != null;
    }

    /**
     * Getter for the field <b>liveHash</b>
     *
     * @param defaultValue The default value to return if the <b>liveHash</b> field is not set
     * @return the value of the <b>liveHash</b> field or the default value
     */
    public LiveHash liveHashOrElse(@NonNull final LiveHash defaultValue) {
        // Returns the default only for a null liveHash. The default is not checked for null.
        return hasLiveHash() ? liveHash : defaultValue;
    }

    /**
     * Getter for the field <b>liveHash</b>
     *
     * @return the value of the <b>liveHash</b> field
     * @throws NullPointerException is you call this when liveHash is unset
     */
    @NonNull
    public LiveHash liveHashOrThrow() {
        // Throws NullPointerException with "Field liveHash is null" when unset.
        return Objects.requireNonNull(liveHash, "Field liveHash is null");
    }

    /**
     * Getter for the field <b>liveHash</b>
     *
     * @param ifPresent The consumer to call with the value of the <b>liveHash</b> field if it is set
     */
    public void ifLiveHash(@NonNull final Consumer<LiveHash> ifPresent) {
        if (hasLiveHash()) {
            // Called only when liveHash is non-null.
            ifPresent.accept(liveHash);
        }
    }

    // ================================================================================================================
    // Builder and Copy Factories

    /** Create a barebones builder initialized with the current record values */
    public Builder copyBuilder() {
        // The builder receives the same references, with no copying.
        return new Builder(this.header, this.liveHash);
    }

    /** Create a barebones builder */
    public static Builder newBuilder() {
        return new Builder();
    }

    // ================================================================================================================
    // Builder Class

    /**
     * A builder for CryptoGetLiveHashResponse
     */
    public static final class Builder {
        /**
         * Both start as null, so a builder with no setters builds a record equal to DEFAULT.
         */
        private ResponseHeader header = null;
        private LiveHash liveHash = null;



        /** Create a barebones builder */
        public Builder() {}

        /**
         * Values are kept as given, nulls included.
         */
        public Builder(
                ResponseHeader header,
                LiveHash liveHash) {
            this.header = header;
            this.liveHash = liveHash;
        }

        /** Build a CryptoGetLiveHashResponse object from this builder */
        public CryptoGetLiveHashResponse build() {
            return new CryptoGetLiveHashResponse(header, liveHash);
        }

        public Builder header(ResponseHeader header) {
            this.header = header;
            return this;
        }


        /**
         * Builds the nested builder at once, so later changes to it are not picked up. A null
         * builder throws NullPointerException.
         */
        public Builder header(ResponseHeader.Builder builder) {
            this.header = builder.build();
            return this;
        }

        /**
         * Passing null clears the field.
         */
        public Builder liveHash(LiveHash liveHash) {
            this.liveHash = liveHash;
            return this;
        }


        public Builder liveHash(LiveHash.Builder builder) {
            this.liveHash = builder.build();
            return this;
        }

    }
}
