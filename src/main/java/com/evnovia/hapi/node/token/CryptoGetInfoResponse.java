package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.CryptoGetInfoResponseJsonCodec;
import com.evnovia.hapi.node.token.codec.CryptoGetInfoResponseProtoCodec;
import com.evnovia.hapi.node.token.schema.CryptoGetInfoResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Both fields may be null, which means unset. DEFAULT comes from an empty builder and has both
 * fields null.
 */
public record CryptoGetInfoResponse(
        @Nullable ResponseHeader header, @Nullable AccountInfo accountInfo,
        @Nullable List<UnknownField> $unknownFields) {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<CryptoGetInfoResponse> PROTOBUF = new CryptoGetInfoResponseProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<CryptoGetInfoResponse> JSON = new CryptoGetInfoResponseJsonCodec();
    /**
     * An all default instance, useful as a default value, such as for protobuf nested messages.
     */
    public static final CryptoGetInfoResponse DEFAULT = newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public CryptoGetInfoResponse(ResponseHeader header, AccountInfo accountInfo) {
        this(header, accountInfo, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code CryptoGetInfoResponse}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code CryptoGetInfoResponse} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        _size += ProtoWriterTools.sizeOfMessage(CryptoGetInfoResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(CryptoGetInfoResponseSchema.ACCOUNT_INFO, accountInfo,
                AccountInfo.PROTOBUF);
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                final UnknownField uf = $unknownFields.get(i);
                // each unknown field is written back as its tag varint followed by its bytes
                _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                _size += Math.toIntExact(uf.bytes().length());
            }
        }
        return _size;
    }

    // ================================================================================================================
    // Field Presence Checks

    /**
     * Getter for the field <b>header</b>
     *
     * @return true if the <b>header</b> field is set, false otherwise.
     */
    public boolean hasHeader() {
        // True for any non-null header, even one with all default values.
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
     * Getter for the field <b>accountInfo</b>
     *
     * @return true if the <b>accountInfo</b> field is set, false otherwise.
     */
    public boolean hasAccountInfo() {
        // Only null counts as absent. An AccountInfo with default contents is reported as present.
        return accountInfo != null;
    }

    /**
     * Getter for the field <b>accountInfo</b>
     *
     * @param defaultValue The default value to return if the <b>accountInfo</b> field is not set
     * @return the value of the <b>accountInfo</b> field or the default value
     */
    public AccountInfo accountInfoOrElse(@NonNull final AccountInfo defaultValue) {
        // Returns the given default only for a null accountInfo. A null default is passed back
        // unchanged.
        return hasAccountInfo() ? accountInfo : defaultValue;
    }

    /**
     * Getter for the field <b>accountInfo</b>
     *
     * @return the value of the <b>accountInfo</b> field
     * @throws NullPointerException is you call this when accountInfo is unset
     */
    @NonNull
    public AccountInfo accountInfoOrThrow() {
        // Throws NullPointerException with "Field accountInfo is null" when unset.
        return Objects.requireNonNull(accountInfo, "Field accountInfo is null");
    }

    /**
     * Getter for the field <b>accountInfo</b>
     *
     * @param ifPresent The consumer to call with the value of the <b>accountInfo</b> field if it is set
     */
    public void ifAccountInfo(@NonNull final Consumer<AccountInfo> ifPresent) {
        if (hasAccountInfo()) {
            // Called only when accountInfo is non-null.
            ifPresent.accept(accountInfo);
        }
    }

    // ================================================================================================================
    // Builder and Copy Factories

    /** Create a barebones builder initialized with the current record values */
    public Builder copyBuilder() {
        // Passes the current references straight into the builder. Nothing is copied.
        return new Builder(this.header, this.accountInfo);
    }

    /** Create a barebones builder */
    public static Builder newBuilder() {
        return new Builder();
    }

    // ================================================================================================================
    // Builder Class

    /**
     * A builder for CryptoGetInfoResponse
     */
    public static final class Builder {
        /**
         * Both start as null, so a builder with no setters builds a record equal to DEFAULT.
         */
        private ResponseHeader header = null;
        private AccountInfo accountInfo = null;



        /** Create a barebones builder */
        public Builder() {}

        /**
         * Values are kept as given, including null.
         */
        public Builder(
                ResponseHeader header,
                AccountInfo accountInfo) {
            this.header = header;
            this.accountInfo = accountInfo;
        }

        /** Build a CryptoGetInfoResponse object from this builder */
        public CryptoGetInfoResponse build() {
            return new CryptoGetInfoResponse(header, accountInfo);
        }

        public Builder header(ResponseHeader header) {
            this.header = header;
            return this;
        }


        /**
         * The nested builder is built right away. Later changes to it do not reach this builder,
         * and a null builder throws NullPointerException.
         */
        public Builder header(ResponseHeader.Builder builder) {
            this.header = builder.build();
            return this;
        }

        /**
         * Passing null clears the field.
         */
        public Builder accountInfo(AccountInfo accountInfo) {
            this.accountInfo = accountInfo;
            return this;
        }


        public Builder accountInfo(AccountInfo.Builder builder) {
            this.accountInfo = builder.build();
            return this;
        }

    }
}
