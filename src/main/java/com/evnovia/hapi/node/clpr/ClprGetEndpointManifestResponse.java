package com.evnovia.hapi.node.clpr;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.clpr.codec.ClprGetEndpointManifestResponseJsonCodec;
import com.evnovia.hapi.node.clpr.codec.ClprGetEndpointManifestResponseProtoCodec;
import com.evnovia.hapi.node.clpr.schema.ClprGetEndpointManifestResponseSchema;
import com.evnovia.hapi.node.state.clpr.ClprEndpointManifest;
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
 * A response containing an endpoint manifest and the state proof of that manifest.
 */
public final class ClprGetEndpointManifestResponse {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<ClprGetEndpointManifestResponse> PROTOBUF =
            new ClprGetEndpointManifestResponseProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<ClprGetEndpointManifestResponse> JSON =
            new ClprGetEndpointManifestResponseJsonCodec();
    /**
     * A default instance to use as needed.
     */
    public static final ClprGetEndpointManifestResponse DEFAULT = newBuilder().build();
    /**
     * Standard response header from the node.
     */
    @Nullable
    private final ResponseHeader header;
    /**
     * The endpoint manifest.
     */
    @Nullable
    private final ClprEndpointManifest manifest;
    /**
     * The state proof of the endpoint manifest.
     */
    @NonNull
    private final Bytes manifestStateProof;

    // *** Object Methods ***

    /**
     * Override equals.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ClprGetEndpointManifestResponse thatObj = (ClprGetEndpointManifestResponse) that;
        // This shortcut only runs when both hashes are already cached. Since equal responses
        // always hash alike, differing cached hashes are enough to return false.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // header and manifest may be null. Null on both sides counts as a match, but null on only
        // one side never does.
        if (header == null) {
            if (thatObj.header != null) {
                return false;
            }
        } else {
            if (thatObj.header == null) {
                return false;
            } else if (!header.equals(thatObj.header)) {
                return false;
            }
        }
        if (manifest == null) {
            if (thatObj.manifest != null) {
                return false;
            }
        } else {
            if (thatObj.manifest == null) {
                return false;
            } else if (!manifest.equals(thatObj.manifest)) {
                return false;
            }
        }
        // The constructors never leave manifestStateProof null, so in practice this compares the
        // bytes directly, with an empty proof on each side counting as equal.
        if (manifestStateProof == null) {
            if (thatObj.manifestStateProof != null) {
                return false;
            }
        } else {
            if (thatObj.manifestStateProof == null) {
                return false;
            } else if (!manifestStateProof.equals(thatObj.manifestStateProof)) {
                return false;
            }
        }
        // Compare the unknown fields
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!this.$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Override toString for easier debugging.
     */
    @Override
    public String toString() {
        // Loop through all the unknown fields
        String $ufstr = null;
        // Unknown fields appear in the text only when at least one exists. They are separated by
        // ", " and follow the named fields.
        if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                this.$unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "ClprGetEndpointManifestResponse[" + "header="
                + header + ", " + "manifest="
                + manifest + ", " + "manifestStateProof="
                + manifestStateProof + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * -1 means the hash is not cached yet. If the mixed hash itself is -1, it is simply recomputed
     * on each call and gives the same value.
     */
    private int $hashCode = -1;

    /**
     * Override hashCode.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT's header is null, and by the equals contract header.equals(null) is false.
            // So any set header is hashed, and only an unset header adds nothing.
            if (header != null && !header.equals(DEFAULT.header)) {
                result = 31 * result + header.hashCode();
            }
            // The same holds for manifest: DEFAULT has none, so any set manifest adds to the hash.
            if (manifest != null && !manifest.equals(DEFAULT.manifest)) {
                result = 31 * result + manifest.hashCode();
            }
            // An empty proof equals DEFAULT's and is skipped. So a response built without a proof
            // hashes exactly like one whose proof was set to Bytes.EMPTY.
            if (manifestStateProof != null && !manifestStateProof.equals(DEFAULT.manifestStateProof)) {
                result = 31 * result + manifestStateProof.hashCode();
            }
            // Hash in all the unknown fields
            if (this.$unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Mix the bits in 64-bit arithmetic
            long hashCode = result;
            // This mixes the 31-based sum in 64-bit arithmetic and then keeps the low 32 bits.
            // Overflow wraps silently at every step. With no field set, result is still 1 when
            // mixing starts.
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * Unknown fields preserved from parsing, or null if there were none.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Returns the unknown fields, or an empty list if there are none.
     */
    public @NonNull List<UnknownField> getUnknownFields() {
        // Callers always get a list, never null. When unknown fields exist, the returned list is
        // read-only.
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Constructor having all fields as nullable; a null state proof becomes empty.
     */
    public ClprGetEndpointManifestResponse(
            @Nullable final ResponseHeader header,
            @Nullable final ClprEndpointManifest manifest,
            @Nullable final Bytes manifestStateProof) {
        // This constructor keeps no unknown fields. Null is stored, not an empty list.
        $unknownFields = null;
        // header and manifest stay null when unset. hasHeader and hasManifest report that, and
        // headerOrThrow and manifestOrThrow throw NullPointerException naming the field.
        this.header = header;
        this.manifest = manifest;
        // A null proof becomes Bytes.EMPTY, so manifestStateProof() never returns null.
        this.manifestStateProof = manifestStateProof != null ? manifestStateProof : Bytes.EMPTY;
    }

    /**
     * Constructor that also keeps the unknown fields.
     */
    public ClprGetEndpointManifestResponse(
            @Nullable final ResponseHeader header,
            @Nullable final ClprEndpointManifest manifest,
            @Nullable final Bytes manifestStateProof,
            @Nullable final List<UnknownField> $unknownFields) {
        // The list is wrapped read-only but not copied, so later changes by the caller would show
        // through and disagree with the cached hash and size.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.header = header;
        this.manifest = manifest;
        this.manifestStateProof = manifestStateProof != null ? manifestStateProof : Bytes.EMPTY;
    }

    /**
     * Standard response header from the node.
     */
    public @Nullable ResponseHeader header() {
        return header;
    }

    /**
     * The endpoint manifest.
     */
    public @Nullable ClprEndpointManifest manifest() {
        return manifest;
    }

    /**
     * The state proof of the endpoint manifest.
     */
    public @NonNull Bytes manifestStateProof() {
        return manifestStateProof;
    }

    /**
     * Convenience method to check if the header has a value
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Gets the value for header if it has a value, or else returns the default value.
     */
    public ResponseHeader headerOrElse(@NonNull final ResponseHeader defaultValue) {
        // The default value is returned unchanged and is not checked for null.
        return hasHeader() ? header : defaultValue;
    }

    /**
     * Gets the value for header if it has a value, or else throws a NullPointerException.
     */
    public @NonNull ResponseHeader headerOrThrow() {
        return Objects.requireNonNull(header, "Field header is null");
    }

    /**
     * Executes the supplied consumer if the header has a value
     */
    public void ifHeader(@NonNull final Consumer<ResponseHeader> ifPresent) {
        if (hasHeader()) {
            ifPresent.accept(header);
        }
    }

    /**
     * Convenience method to check if the manifest has a value
     */
    public boolean hasManifest() {
        return manifest != null;
    }

    /**
     * Gets the value for manifest if it has a value, or else returns the default value.
     */
    public ClprEndpointManifest manifestOrElse(@NonNull final ClprEndpointManifest defaultValue) {
        return hasManifest() ? manifest : defaultValue;
    }

    /**
     * Gets the value for manifest if it has a value, or else throws a NullPointerException.
     */
    public @NonNull ClprEndpointManifest manifestOrThrow() {
        return Objects.requireNonNull(manifest, "Field manifest is null");
    }

    /**
     * Executes the supplied consumer if the manifest has a value
     */
    public void ifManifest(@NonNull final Consumer<ClprEndpointManifest> ifPresent) {
        if (hasManifest()) {
            ifPresent.accept(manifest);
        }
    }

    /**
     * Return the protobuf serialized size for this object
     */
    public int protobufSize() {
        // The size is computed once, on first call, and kept. -1 marks it as not yet known.
        if ($protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfMessage(ClprGetEndpointManifestResponseSchema.HEADER, header, ResponseHeader.PROTOBUF);
            size += ProtoWriterTools.sizeOfMessage(
                    ClprGetEndpointManifestResponseSchema.MANIFEST, manifest, ClprEndpointManifest.PROTOBUF);
            size += ProtoWriterTools.sizeOfBytes(ClprGetEndpointManifestResponseSchema.MANIFEST_STATE_PROOF, manifestStateProof, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag is (field << 3) | wire type ordinal, written as a varint. For
                    // example, field 3 with wire type 2 gives tag 26, which takes 1 byte. The
                    // stored bytes of the field are then added.
                    size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // A length beyond int range throws ArithmeticException rather than wrapping to
                    // a wrong size.
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = size;
        }
        return $protobufEncodedSize;
    }

    private int $protobufEncodedSize = -1;

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     */
    public Builder copyBuilder() {
        // The new builder gets this response's values and its unknown fields. This response is not
        // changed.
        return new Builder(header, manifest, manifestStateProof, $unknownFields);
    }

    /**
     * Create a new {@link Builder}.
     *
     * @return A {@link Builder}
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder for the {@link ClprGetEndpointManifestResponse} record.
     */
    public static final class Builder {
        /**
         * A fresh builder matches DEFAULT: no header, no manifest and an empty proof.
         */
        private @Nullable ResponseHeader header = null;
        private @Nullable ClprEndpointManifest manifest = null;
        private @NonNull Bytes manifestStateProof = Bytes.EMPTY;

        /**
         * Unknown fields carried over from a record, or null.
         */
        private final List<UnknownField> $unknownFields;

        /**
         * Create a new {@link Builder}.
         */
        public Builder() {
            this.$unknownFields = null;
        }

        /**
         * Create a new {@link Builder}.
         */
        public Builder(
                @Nullable final ResponseHeader header,
                @Nullable final ClprEndpointManifest manifest,
                @Nullable final Bytes manifestStateProof) {
            this.$unknownFields = null;
            this.header = header;
            this.manifest = manifest;
            this.manifestStateProof = manifestStateProof != null ? manifestStateProof : Bytes.EMPTY;
        }

        /**
         * Create a new {@link Builder} populated with all values in the provided {@link
         * ClprGetEndpointManifestResponse} record.
         */
        public Builder(
                @Nullable final ResponseHeader header,
                @Nullable final ClprEndpointManifest manifest,
                @Nullable final Bytes manifestStateProof,
                @Nullable final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.header = header;
            this.manifest = manifest;
            this.manifestStateProof = manifestStateProof != null ? manifestStateProof : Bytes.EMPTY;
        }

        /**
         * Builds a {@link ClprGetEndpointManifestResponse} record.
         *
         * @return The newly created {@link ClprGetEndpointManifestResponse} record
         */
        public ClprGetEndpointManifestResponse build() {
            return new ClprGetEndpointManifestResponse(header, manifest, manifestStateProof, $unknownFields);
        }

        /**
         * Standard response header from the node.
         *
         * @param header the header to use
         * @return this builder
         */
        public Builder header(@Nullable final ResponseHeader header) {
            this.header = header;
            return this;
        }

        /**
         * The endpoint manifest.
         *
         * @param manifest the manifest to use
         * @return this builder
         */
        public Builder manifest(@Nullable final ClprEndpointManifest manifest) {
            this.manifest = manifest;
            return this;
        }

        /**
         * The state proof of the endpoint manifest.
         *
         * @param manifestStateProof the manifestStateProof to use
         * @return this builder
         */
        public Builder manifestStateProof(@NonNull final Bytes manifestStateProof) {
            // A null proof still becomes Bytes.EMPTY here, even though the parameter is marked
            // @NonNull.
            this.manifestStateProof = manifestStateProof != null ? manifestStateProof : Bytes.EMPTY;
            return this;
        }

        /**
         * Standard response header from the node.
         *
         * @param providerThunk a builder which is built and used as the value for this field
         * @return this builder
         */
        public Builder header(final ResponseHeader.Builder providerThunk) {
            // The given builder is built right away, and the result is stored. Passing null throws
            // NullPointerException.
            this.header = providerThunk.build();
            return this;
        }

        /**
         * The endpoint manifest.
         *
         * @param providerThunk a builder which is built and used as the value for this field
         * @return this builder
         */
        public Builder manifest(final ClprEndpointManifest.Builder providerThunk) {
            this.manifest = providerThunk.build();
            return this;
        }

        /**
         * Getter for the field "header"
         */
        public @Nullable ResponseHeader header() {
            return header;
        }

        /**
         * Getter for the field "manifest"
         */
        public @Nullable ClprEndpointManifest manifest() {
            return manifest;
        }

        /**
         * Getter for the field "manifestStateProof"
         */
        public @NonNull Bytes manifestStateProof() {
            return manifestStateProof;
        }
    }
}
