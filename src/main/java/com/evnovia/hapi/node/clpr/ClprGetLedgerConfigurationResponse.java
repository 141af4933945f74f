package com.evnovia.hapi.node.clpr;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.clpr.codec.ClprGetLedgerConfigurationResponseJsonCodec;
import com.evnovia.hapi.node.clpr.codec.ClprGetLedgerConfigurationResponseProtoCodec;
import com.evnovia.hapi.node.clpr.schema.ClprGetLedgerConfigurationResponseSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Response to get ledger configuration query.
 */
public final class ClprGetLedgerConfigurationResponse {
    /**
     * Protobuf codec for reading and writing in the protobuf format.
     */
    public static final Codec<ClprGetLedgerConfigurationResponse> PROTOBUF =
            new ClprGetLedgerConfigurationResponseProtoCodec();

    /**
     * JSON codec
     */
    public static final JsonCodec<ClprGetLedgerConfigurationResponse> JSON =
            new ClprGetLedgerConfigurationResponseJsonCodec();

    /**
     * Default instance of this message type.
     */
    public static final ClprGetLedgerConfigurationResponse DEFAULT = newBuilder().build();

    /**
     * Response header containing status.
     */
    @Nullable
    private final ResponseHeader header;
    /**
     * The ledger configuration.
     */
    @Nullable
    private final com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration configuration;
    /**
     * State proof for the ledger configuration.
     */
    @NonNull
    private final Bytes configurationStateProof;
    /**
     * cached value of the hashcode for this record, if it has already been calculated. Or -1.
     */
    private int cachedHashCode = -1;
    /**
     * cached size of the protobuf encoded bytes for this record, if it has already been calculated. Or -1.
     */
    private int cachedProtobufEncodedSize = -1;

    /**
     * List of unknown fields.
     * <p>
     * By protobuf specification, canonical implementations allow parsers to place unknown fields into this list
     * to allow messages to be forward-compatible with newer versions of the parser. For a dev implementation, we also
     * can use this capability to detect unrecognized data, since this implementation of the parser elects to call out
     * and return unrecognized message fields here.
     * <p>
     * There are cases where it could be useful to retain data from the parsed object, even if we do not understand it.
     * For example, a proxy server might remove newer fields without disrupting the message sent by a client, but still
     * preserve newer fields sent by servers (including fields not present in the current proxy HAPI protobuf version).
     * <p>
     * This list may be null if there are no unknown fields.
     */
    private final List<UnknownField> unknownFields;

    /**
     * Constructs this object with the given values.
     * Used by {@link Builder#build()}.
     * @param header Response header containing status.
     * @param configuration The ledger configuration.
     * @param configurationStateProof State proof for the ledger configuration.
     */
    public ClprGetLedgerConfigurationResponse(
            @Nullable final ResponseHeader header,
            @Nullable final com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration configuration,
            @NonNull final Bytes configurationStateProof) {
        // This form keeps no unknown fields, so the object equals, hashes and prints as if none
        // were parsed.
        unknownFields = null;
        this.header = header;
        this.configuration = configuration;
        // A null proof is stored as Bytes.EMPTY, so the getter, size and equality code see a
        // non-null value. An unset proof and an empty one are the same value.
        this.configurationStateProof = configurationStateProof != null ? configurationStateProof : Bytes.EMPTY;
    }

    /**
     * Constructs this object with the given values, including unknown fields.
     * @param header Response header containing status.
     * @param configuration The ledger configuration.
     * @param configurationStateProof State proof for the ledger configuration.
     * @param unknownFields List of unknown fields to round-trip with this object.
     */
    public ClprGetLedgerConfigurationResponse(
            @Nullable final ResponseHeader header,
            @Nullable final com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration configuration,
            @NonNull final Bytes configurationStateProof,
            @Nullable final List<UnknownField> unknownFields) {
        // The wrapper is a read-only view over the caller's list, not a copy. The caller must not
        // change that list afterwards: the hash code and encoded size are cached on first use and
        // would go stale.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.header = header;
        this.configuration = configuration;
        this.configurationStateProof = configurationStateProof != null ? configurationStateProof : Bytes.EMPTY;
    }

    /**
     * Response header containing status.
     * @return the value of the {@code header} field or null if it is not set
     */
    @Nullable
    public ResponseHeader header() {
        return header;
    }

    /**
     * The ledger configuration.
     * @return the value of the {@code configuration} field or null if it is not set
     */
    @Nullable
    public com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration configuration() {
        return configuration;
    }

    /**
     * State proof for the ledger configuration.
     * @return the value of the {@code configurationStateProof} field, empty if it is not set
     */
    @NonNull
    public Bytes configurationStateProof() {
        return configurationStateProof;
    }

    /**
     * Getter for the field "unknown_fields"
     * By protobuf specification, canonical implementations allow parsers to place unknown fields into this list to
     * allow messages to be forward-compatible with newer versions of the parser. For a dev implementation, we also
     * can use this capability to detect unrecognized data, since this implementation of the parser elects to call out
     * and return unrecognized message fields here.
     * <p>
     * There are cases where it can be useful to retain data from the parsed object, even if we do not understand it
     * For example, a proxy server might remove newer fields without disrupting the message sent by a client, but still
     * preserve newer fields sent by servers.
     * <p>
     * This list is never <code>null</code>. If no fields were found, we use a static empty list instead
     * @return The unknown fields
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Null and empty are interchangeable inside this class, and callers always get a list,
        // never null.
        return unknownFields == null ? Collections.emptyList() : unknownFields;
    }

    /**
     * Returns the number of bytes of protobuf wire format encoding it takes to write this object.
     * @return the number of bytes it takes to protobuf wire format encode this object.
     */
    public int protobufSize() {
        // -1 marks "not yet computed". A real size is never negative, so the sum is worked out at
        // most once per object. The fields are final, which keeps the cached value valid.
        if (cachedProtobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessage(ClprGetLedgerConfigurationResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(ClprGetLedgerConfigurationResponseSchema.CONFIGURATION, configuration, com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration.PROTOBUF);
            _size += ProtoWriterTools.sizeOfBytes(ClprGetLedgerConfigurationResponseSchema.CONFIGURATION_STATE_PROOF, configurationStateProof, true);
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    final UnknownField uf = unknownFields.get(i);
                    // Each unknown field costs its key varint plus its stored bytes. The key packs
                    // field number and wire type as protobuf does: field 5 with wire type 2 gives
                    // (5 << 3) | 2 = 42, which is one varint byte. This relies on the wire type
                    // enum's declaration order matching the protobuf wire type numbers.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException rather than wrapping if a stored
                    // length is outside int range.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            cachedProtobufEncodedSize = _size;
        }
        return cachedProtobufEncodedSize;
    }

    /**
     * <p>Returns a hash code value for this object.</p>
     *
     * @return a hash code value for this object.
     */
    @Override
    public int hashCode() {
        // -1 is the not-computed marker. If the mixed hash itself comes out as -1, it is worked
        // out again on every call, and the result is still correct.
        if (cachedHashCode == -1) {
            int result = 1;
            // Fields equal to their DEFAULT value add nothing, so an empty proof hashes like an
            // unset one. DEFAULT itself hashes from the seed 1 alone. DEFAULT.header and
            // DEFAULT.configuration are null, so any header or configuration that is set gets
            // mixed in.
            if (header != null && !header.equals(DEFAULT.header)) {
                result = 31 * result + header.hashCode();
            }
            if (configuration != null && !configuration.equals(DEFAULT.configuration)) {
                result = 31 * result + configuration.hashCode();
            }
            if (configurationStateProof != null && !configurationStateProof.equals(DEFAULT.configurationStateProof)) {
                result = 31 * result + configurationStateProof.hashCode();
            }
            // A null list and an empty unknown-field list both add nothing, which matches equals
            // treating them as equal.
            if (unknownFields != null) {
                for (int i = 0; i < unknownFields.size(); i++) {
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }
            // Mix the hashCode to improve the hashing properties in case a poor hash was given by one of the fields.
            long hashCode = result;
            // The shift-add and xor rounds run on a long, so the unsigned right shifts bring high
            // bits back down before the cast keeps the low 32 bits.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            cachedHashCode = (int)hashCode;
        }
        return cachedHashCode;
    }

    /**
     * <p>Compares this object to the specified object.
     * The result is <code>true</code> if and only if the argument
     * is not null and is a ClprGetLedgerConfigurationResponse object that contains
     * the same values as this object.</p>
     *
     * @param that the object to compare this object to.
     * @return <code>true</code> if this object is the same as the obj
     *         argument; <code>false</code> otherwise.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        final ClprGetLedgerConfigurationResponse thatObj = (ClprGetLedgerConfigurationResponse) that;
        // We do a quick check of the hashcodes.
        if (cachedHashCode != -1 && thatObj.cachedHashCode != -1 && cachedHashCode != thatObj.cachedHashCode) {
            // Different cached hashes prove inequality only because equal objects always hash
            // alike. If hashCode ever depends on something equals ignores, this shortcut returns
            // false for equal objects.
            return false;
        }

        // Do the equality check for the fields of this object.
        if (this.header == null && thatObj.header != null) {
            return false;
        }
        if (this.header != null && !this.header.equals(thatObj.header)) {
            return false;
        }
        if (this.configuration == null && thatObj.configuration != null) {
            return false;
        }
        if (this.configuration != null && !this.configuration.equals(thatObj.configuration)) {
            return false;
        }
        if (this.configurationStateProof == null && thatObj.configurationStateProof != null) {
            return false;
        }
        if (this.configurationStateProof != null && !this.configurationStateProof.equals(thatObj.configurationStateProof)) {
            return false;
        }
        // A null list and an empty list compare equal. Otherwise both lists must match element by
        // element, in order. The size check only skips the full comparison when the lengths
        // differ.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            if (thatObj.unknownFields == null || unknownFields.size() != thatObj.unknownFields.size()) {
                return false;
            }
            if (!this.unknownFields.equals(thatObj.unknownFields)) {
                return false;
            }
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Converts this object to a {@link String}.
     *
     * @return a {@link String} representation of the object.
     */
    @Override
    public String toString() {
        String unknownFieldsString = null;
        // Unknown fields are printed only when present, so a message without them keeps the
        // three-field form.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < unknownFields.size(); i++){
                if (i > 0) {
                    sb.append(", ");
                }
                unknownFields.get(i).printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        return "ClprGetLedgerConfigurationResponse["
            + "header=" + header + ", "
            + "configuration=" + configuration + ", "
            + "configurationStateProof=" + configurationStateProof
            + (unknownFieldsString == null ? "" : ", " + unknownFieldsString)
        + "]";
    }

    /**
     * Return true if the header field has a value
     * @return true if the header field has a value, else false
     */
    public boolean hasHeader() {
        return header != null;
    }


    /**
     * Gets the value of the header field if set, or
     * the passed default value if not set
     * @param defaultValue the value to return if field has no value
     * @return the request field value, or the provided default value if not set
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // defaultValue is not checked, so a null default comes back as null when the field is
        // unset.
        return hasHeader() ? header : defaultValue;
    }


    /**
     * Gets the value of the header field if set
     * or throws a NPE if it
     * is not
     * @return the request field value
     * @throws NullPointerException if there is no value present
     */
    @NonNull
    public ResponseHeader headerOrThrow() {
        // Throws a NullPointerException naming the field, instead of returning null.
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Executes the provided consumer with the message field
     * value if it has been set
     * @param ifPresent execute if the field value is present/set
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * Return true if the configuration field has a value
     * @return true if the configuration field has a value, else false
     */
    public boolean hasConfiguration() {
        return configuration != null;
    }


    /**
     * Gets the value of the configuration field if set, or
     * the passed default value if not set
     * @param defaultValue the value to return if field has no value
     * @return the request field value, or the provided default value if not set
     */
    public com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration configurationOrElse(@NonNull final com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration defaultValue) {
        return hasConfiguration() ? configuration : defaultValue;
    }


    /**
     * Gets the value of the configuration field if set
     * or throws a NPE if it
     * is not
     * @return the request field value
     * @throws NullPointerException if there is no value present
     */
    @NonNull
    public com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration configurationOrThrow() {
        return Objects.requireNonNull(configuration, "Field configuration is null");
    }

    /**
     * Executes the provided consumer with the message field
     * value if it has been set
     * @param ifPresent execute if the field value is present/set
     */
    public void ifConfiguration(@NonNull final Consumer<com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration> ifPresent) {
        if (hasConfiguration()) {
            ifPresent.accept(configuration);
        }
    }

    /**
     * Creates a new Builder pre-filed with the data in this object 
     * @return Builder initialized with this objects data.
     */
    public Builder copyBuilder(){
        // The builder starts from the current values. This object is not changed, since all its
        // fields are final.
        return new Builder(header, configuration, configurationStateProof, unknownFields);
    }

    /**
     * Create a new ClprGetLedgerConfigurationResponse builder.
     * @return A new builder instance.
     */
    public static com.evnovia.hapi.node.clpr.ClprGetLedgerConfigurationResponse.Builder newBuilder() {
        return new ClprGetLedgerConfigurationResponse.Builder();
    }
    /**
     * Builder class for ClprGetLedgerConfigurationResponse objects.
     */
    public static final class Builder {
        @Nullable private ResponseHeader header = null;
        @Nullable private com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration configuration = null;
        @NonNull private Bytes configurationStateProof = Bytes.EMPTY;
        /**
         * Set only by the constructors; no builder method changes it afterwards.
         */
        private final List<UnknownField> unknownFields;

        /**
         * Create a new ClprGetLedgerConfigurationResponse Builder,
         * initialized with all default values.
         */
        public Builder() {
            unknownFields = null;
        }

        /**
         * Create a new ClprGetLedgerConfigurationResponse Builder,
         * initialized with the given values.
         *
         * @param header Response header containing status.
         * @param configuration The ledger configuration.
         * @param configurationStateProof State proof for the ledger configuration.
         */
        public Builder(
                @Nullable final ResponseHeader header,
                @Nullable final com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration configuration,
                @NonNull final Bytes configurationStateProof) {
            unknownFields = null;
            this.header = header;
            this.configuration = configuration;
            // Same null-to-EMPTY rule as the message constructors, so build() never passes a null
            // proof.
            this.configurationStateProof = configurationStateProof != null ? configurationStateProof : Bytes.EMPTY;
        }

         /**
         * Create a new ClprGetLedgerConfigurationResponse Builder,
         * initialized with the given values.
         *
         * @param header Response header containing status.
         * @param configuration The ledger configuration.
         * @param configurationStateProof State proof for the ledger configuration.
         * @param unknownFields List of unknown fields to round-trip with this object.
         */
        public Builder(
                @Nullable final ResponseHeader header,
                @Nullable final com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration configuration,
                @NonNull final Bytes configurationStateProof,
                @Nullable final List<UnknownField> unknownFields) {
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.header = header;
            this.configuration = configuration;
            this.configurationStateProof = configurationStateProof != null ? configurationStateProof : Bytes.EMPTY;
        }

        /**
        * Create a new ClprGetLedgerConfigurationResponse from all currently set values.
         * @return A newly constructed object with all currently set values.
         */
        public ClprGetLedgerConfigurationResponse build() {
            return new ClprGetLedgerConfigurationResponse(header, configuration, configurationStateProof, unknownFields);
        }

        /**
         * Sets the value of the {@code header} field
         *
         * Response header containing status.
         *
         * @param value field value
         * @return builder
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder header(@Nullable final ResponseHeader value) {
            this.header = value;
            return this;
        }

        /**
         * Sets the value of the {@code header} field
         *
         * Response header containing status.
         * Overrides any preexisting call to {@link #header(ResponseHeader)}
         *
         * @param builder value
         * @return builder
         */
        public Builder header(@NonNull final ResponseHeader.Builder builder) {
            // The given builder is built at this call, and later changes to it are not seen here.
            this.header = builder.build();
            return this;
        }
        /**
         * Sets the value of the {@code configuration} field
         *
         * The ledger configuration.
         *
         * @param value field value
         * @return builder
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder configuration(@Nullable final com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration value) {
            this.configuration = value;
            return this;
        }

        /**
         * Sets the value of the {@code configuration} field
         *
         * The ledger configuration.
         * Overrides any preexisting call to {@link #configuration(com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration)}
         *
         * @param builder value
         * @return builder
         */
        public Builder configuration(@NonNull final com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration.Builder builder) {
            // The given builder is built at this call, and later changes to it are not seen here.
            this.configuration = builder.build();
            return this;
        }
        /**
         * Sets the value of the {@code configurationStateProof} field
         *
         * State proof for the ledger configuration.
         *
         * @param value field value
         * @return builder
         */
        @SuppressWarnings("UnusedReturnValue")
        public Builder configurationStateProof(@NonNull final Bytes value) {
            // Passing null resets the proof to empty instead of storing null.
            this.configurationStateProof = value != null ? value : Bytes.EMPTY;
            return this;
        }

        /**
         * Getter for header
         * @return header field
         */
        public ResponseHeader header() {
            return header;
        }

        /**
         * Getter for configuration
         * @return configuration field
         */
        public com.evnovia.hapi.node.state.clpr.ClprLedgerConfiguration configuration() {
            return configuration;
        }

        /**
         * Getter for configurationStateProof
         * @return configurationStateProof field
         */
        public Bytes configurationStateProof() {
            return configurationStateProof;
        }

    }
}
