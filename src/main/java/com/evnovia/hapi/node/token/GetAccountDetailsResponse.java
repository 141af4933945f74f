/*
 * Holds an optional response header and optional account details in an immutable record, along
 * with any unknown fields kept from parsing, and provides protobuf and JSON codec instances.
 * protobufSize() adds up the encoded size of both known fields and of each unknown field, using
 * the field definitions in the schema class. The nested Builder only knows the two named fields,
 * so build() and copyBuilder() always produce a record with no unknown fields. getUnknownFields()
 * turns a null list into an empty one for callers.
 */
package com.evnovia.hapi.node.token;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.token.codec.GetAccountDetailsResponseJsonCodec;
import com.evnovia.hapi.node.token.codec.GetAccountDetailsResponseProtoCodec;
import com.evnovia.hapi.node.token.schema.GetAccountDetailsResponseSchema;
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

public record GetAccountDetailsResponse(
        @Nullable ResponseHeader header,
        @Nullable AccountDetails accountDetails,
        @Nullable List<UnknownField> $unknownFields) {
    public static final Codec<GetAccountDetailsResponse> PROTOBUF = new GetAccountDetailsResponseProtoCodec();
    public static final JsonCodec<GetAccountDetailsResponse> JSON = new GetAccountDetailsResponseJsonCodec();

    /**
     * Built through the two-argument constructor, so DEFAULT has null header, null account details
     * and a null unknown-field list.
     */
    public static final GetAccountDetailsResponse DEFAULT = newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public GetAccountDetailsResponse(ResponseHeader header, AccountDetails accountDetails) {
        this(header, accountDetails, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code GetAccountDetailsResponse}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code GetAccountDetailsResponse} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        // Each known message field is sized through its schema definition together with the codec
        // of the nested type.
        _size += ProtoWriterTools.sizeOfMessage(GetAccountDetailsResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(GetAccountDetailsResponseSchema.ACCOUNT_DETAILS, accountDetails, AccountDetails.PROTOBUF);
        // A null list adds nothing, and an empty list does the same because the loop body never
        // runs.
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                // The tag packs the field number and the wire type ordinal as field << 3 |
                // ordinal; for field 5 with ordinal 2 that is 42, which fits in one varint byte,
                // while field 16 with ordinal 0 gives 128 and needs two.
                final UnknownField uf = $unknownFields.get(i);
                // each unknown field is written back as its tag varint followed by its bytes
                _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                // Math.toIntExact throws ArithmeticException if a field's byte length is outside
                // the int range, rather than letting it wrap.
                _size += Math.toIntExact(uf.bytes().length());
            }
        }
        return _size;
    }

    public boolean hasHeader() {
        return header != null;
    }

    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        return hasHeader() ? header : defaultValue;
    }

    @NonNull
    public ResponseHeader headerOrThrow() {
        // Throws NullPointerException with the field name when header is null.
        return Objects.requireNonNull(header, "Field header is null");
    }

    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    public boolean hasAccountDetails() {
        return accountDetails != null;
    }

    public AccountDetails accountDetailsOrElse(@NonNull final AccountDetails defaultValue) {
        // Returns the default only when accountDetails is null.
        return hasAccountDetails() ? accountDetails : defaultValue;
    }

    @NonNull
    public AccountDetails accountDetailsOrThrow() {
        return Objects.requireNonNull(accountDetails, "Field accountDetails is null");
    }

    public void ifAccountDetails(@NonNull final Consumer<AccountDetails> ifPresent) {
        if (hasAccountDetails()) {
            ifPresent.accept(accountDetails);
        }
    }

    @NonNull
    public Builder copyBuilder() {
        // Passes only the header and account details, so unknown fields are not carried over and a
        // record rebuilt from this builder has none.
        return new Builder(header, accountDetails);
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private ResponseHeader header = null;
        private AccountDetails accountDetails = null;

        public Builder() {}

        public Builder(final ResponseHeader header, final AccountDetails accountDetails) {
            this.header = header;
            this.accountDetails = accountDetails;
        }

        @NonNull
        public GetAccountDetailsResponse build() {
            // Uses the two-argument constructor, which sets the unknown-field list to null.
            return new GetAccountDetailsResponse(header, accountDetails);
        }

        @NonNull
        public Builder header(@Nullable final ResponseHeader newValue) {
            this.header = newValue;
            return this;
        }

        @NonNull
        public Builder header(@NonNull final ResponseHeader.Builder newValue) {
            this.header = newValue.build();
            return this;
        }

        @NonNull
        public Builder accountDetails(@Nullable final AccountDetails newValue) {
            this.accountDetails = newValue;
            return this;
        }

        @NonNull
        public Builder accountDetails(@NonNull final AccountDetails.Builder newValue) {
            this.accountDetails = newValue.build();
            return this;
        }
    }
}
