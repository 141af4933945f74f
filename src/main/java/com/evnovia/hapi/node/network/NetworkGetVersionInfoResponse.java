package com.evnovia.hapi.node.network;

import com.evnovia.hapi.node.base.ResponseHeader;
import com.evnovia.hapi.node.base.SemanticVersion;
import com.evnovia.hapi.node.network.codec.NetworkGetVersionInfoResponseJsonCodec;
import com.evnovia.hapi.node.network.codec.NetworkGetVersionInfoResponseProtoCodec;
import com.evnovia.hapi.node.network.schema.NetworkGetVersionInfoResponseSchema;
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
 * The version number fields for the &lt;b&gt;Evnovia&lt;/b&gt; software services deployed
 * on the network.
 *
 */
public final class NetworkGetVersionInfoResponse {
    /**
     * The codecs are shared static instances. DEFAULT is built with every field null, and hashCode
     * compares each field against it, so changing the builder's initial values would change the
     * hash of every instance.
     */
    public static final Codec<NetworkGetVersionInfoResponse> PROTOBUF = new NetworkGetVersionInfoResponseProtoCodec();
    public static final JsonCodec<NetworkGetVersionInfoResponse> JSON = new NetworkGetVersionInfoResponseJsonCodec();
    public static final NetworkGetVersionInfoResponse DEFAULT = newBuilder().build();

    /**
     * <p>This is the common response to a get version query.</p>
     */
    private final @Nullable ResponseHeader header;
    /**
     * <p>This is the version of the protobufs used by Evnovia.</p>
     * <p>This value is optional unless requested from the network.</p>
     */
    private final @Nullable SemanticVersion hapiProtoVersion;
    /**
     * <p>This is the version of <b>Evnovia</b> software services running on
     * the network.</p>
     * <p>This value is optional unless requested from the network.</p>
     */
    private final @Nullable SemanticVersion evnoviaServicesVersion;
    /**
     * -1 means "not computed yet" for both caches. A hash or size that really equals -1 is
     * recomputed on every call, but the result is still correct. Caching works only because all
     * three fields are final.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Bytes for unknown fields.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor.
     * @param header the common response header
     * @param hapiProtoVersion the version of the protobufs
     * @param evnoviaServicesVersion the version of the services software
     */
    public NetworkGetVersionInfoResponse(ResponseHeader header, SemanticVersion hapiProtoVersion, SemanticVersion evnoviaServicesVersion) {
        this(header, hapiProtoVersion, evnoviaServicesVersion, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public NetworkGetVersionInfoResponse(ResponseHeader header, SemanticVersion hapiProtoVersion, SemanticVersion evnoviaServicesVersion, @Nullable final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Any of the three arguments may be null, and null means the field is unset. The has-,
        // OrElse-, OrThrow- and if- accessors all depend on that null check.
        this.header = header;
        this.hapiProtoVersion = hapiProtoVersion;
        this.evnoviaServicesVersion = evnoviaServicesVersion;
    }

    /**
     * <p>This is the common response to a get version query.</p>
     */
    public ResponseHeader header() {
        return header;
    }

    /**
     * <p>This is the version of the protobufs used by Evnovia.</p>
     * <p>This value is optional unless requested from the network.</p>
     */
    public SemanticVersion hapiProtoVersion() {
        return hapiProtoVersion;
    }

    /**
     * <p>This is the version of <b>Evnovia</b> software services running on
     * the network.</p>
     * <p>This value is optional unless requested from the network.</p>
     */
    public SemanticVersion evnoviaServicesVersion() {
        return evnoviaServicesVersion;
    }

    /**
     * Gets the unknown fields from parsing this {@code NetworkGetVersionInfoResponse}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the number of bytes that it will take to write this object to protobuf.
     *
     * @return The number of bytes required to write this to protobuf
     */
    public int protobufSize() {
        // The sum is cached on the first call, so it reflects the nested messages as they were at
        // that moment.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // There is one term per field. A new field needs its own term here, or the reported
            // size will not cover it. The order of the additions does not affect the total.
            _size += ProtoWriterTools.sizeOfMessage(NetworkGetVersionInfoResponseSchema.HEADER, header,ResponseHeader.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(NetworkGetVersionInfoResponseSchema.HAPI_PROTO_VERSION, hapiProtoVersion,SemanticVersion.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(NetworkGetVersionInfoResponseSchema.EVNOVIA_SERVICES_VERSION, evnoviaServicesVersion,SemanticVersion.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // each unknown field is written back as its tag varint followed by its bytes
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // Fields equal to DEFAULT's value (null) are skipped, so only set fields are folded in
        // with the 31 multiplier. For example, with nothing set the result stays 1, and with only
        // header set it is 31 * 1 + header.hashCode(). This relies on a set value's equals(null)
        // returning false, as the Object contract requires.
        if ($hashCode == -1) {
            int result = 1;
            if (this.header != null && !this.header.equals(DEFAULT.header )) result = 31 * result + this.header.hashCode();
            if (this.hapiProtoVersion != null && !this.hapiProtoVersion.equals(DEFAULT.hapiProtoVersion )) result = 31 * result + this.hapiProtoVersion.hashCode();
            if (this.evnoviaServicesVersion != null && !this.evnoviaServicesVersion.equals(DEFAULT.evnoviaServicesVersion )) result = 31 * result + this.evnoviaServicesVersion.hashCode();
            // The value is widened to long so the left shifts below keep their carried bits until
            // the final cast. The shift and xor rounds spread the small 31-based result across all
            // bits.
            long hashCode = (long) result;
            hashCode += hashCode << 30;
            hashCode ^= hashCode >>> 27;
            hashCode += hashCode << 16;
            hashCode ^= hashCode >>> 20;
            hashCode += hashCode << 5;
            hashCode ^= hashCode >>> 18;
            hashCode += hashCode << 10;
            hashCode ^= hashCode >>> 24;
            hashCode += hashCode << 30;
            // The cast keeps only the low 32 bits of the mixed value.
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object that) {
        // The class is final, so comparing classes accepts exactly the instances that instanceof
        // would.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final NetworkGetVersionInfoResponse thatObj = (NetworkGetVersionInfoResponse) that;
        // Two unset fields compare equal. A set field is compared with its own equals, which must
        // return false when the other side is null.
        if (this.header == null && thatObj.header != null) return false;
        if (this.header != null && !this.header.equals(thatObj.header )) return false;
        if (this.hapiProtoVersion == null && thatObj.hapiProtoVersion != null) return false;
        if (this.hapiProtoVersion != null && !this.hapiProtoVersion.equals(thatObj.hapiProtoVersion)) return false;
        if (this.evnoviaServicesVersion == null && thatObj.evnoviaServicesVersion != null) return false;
        // The last field is folded into the return: it is true when both values are null or when
        // they are equal.
        return this.evnoviaServicesVersion == null || this.evnoviaServicesVersion.equals(thatObj.evnoviaServicesVersion);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Unset fields print as "null", because StringBuilder.append(Object) renders null that
        // way.
        final StringBuilder sb = new StringBuilder("NetworkGetVersionInfoResponse[");
        sb.append("header=").append(header).append(", ");
        sb.append("hapiProtoVersion=").append(hapiProtoVersion).append(", ");
        sb.append("evnoviaServicesVersion=").append(evnoviaServicesVersion);
        return sb.append(']').toString();
    }

    /**
     * Returns true if the field {@link #header} is set.
     */
    public boolean hasHeader() {
        return header != null;
    }

    /**
     * Convenience method for providing a default value when the field is null.
     * Returns the value of the field {@link #header} if it is set; or the provided default value if not.
     * <p>
     * NOTE: if the value is not non-null then the returned value will also not be non-null.
     * Prefer {@link #headerOrThrow()} to throw when the value is not set instead.
     *
     * @param defaultValue the default value if the field is not set
     * @return the value of the field {@link #header} if it is set; or the provided
     * {@code defaultValue} if not 
     */
    public ResponseHeader headerOrElse(@NonNull ResponseHeader defaultValue) {
        // defaultValue is returned as given. The @NonNull is not checked here, so passing null
        // yields null for an unset field.
        return hasHeader() ? this.header : defaultValue;
    }

    /**
     * Convenience method for throwing for required fields.
     * Returns the value of the field {@link #header} if it is set; or throws if not.
     *
     * @return the value of the field {@link #header} if it is set; or throws if not. 
     * 
     * @throws NullPointerException if the value is not set
     */
    public @NonNull ResponseHeader headerOrThrow() {
        // Throws NullPointerException with a message naming the field when header is unset.
        return Objects.requireNonNull(this.header, "Field header is null");
    }

    /**
     * Convenience method for performing an action when a field is non-null.
     * Invokes the provided action if the value of the field {@link #header} is set.
     *
     * @param ifPresent the action to take if the field is set 
     */
    public void ifHeader(@NonNull Consumer<ResponseHeader> ifPresent) {
        // The action runs at most once, and never for an unset field. A null action is only
        // noticed when the field is set.
        if (hasHeader()) {
            ifPresent.accept(this.header);
        }
    }

    /**
     * Returns true if the field {@link #hapiProtoVersion} is set.
     */
    public boolean hasHapiProtoVersion() {
        return hapiProtoVersion != null;
    }

    /**
     * Convenience method for providing a default value when the field is null.
     * Returns the value of the field {@link #hapiProtoVersion} if it is set; or the provided default value if not.
     * <p>
     * NOTE: if the value is not non-null then the returned value will also not be non-null.
     * Prefer {@link #hapiProtoVersionOrThrow()} to throw when the value is not set instead.
     *
     * @param defaultValue the default value if the field is not set
     * @return the value of the field {@link #hapiProtoVersion} if it is set; or the provided
     * {@code defaultValue} if not 
     */
    public SemanticVersion hapiProtoVersionOrElse(@NonNull SemanticVersion defaultValue) {
        return hasHapiProtoVersion() ? this.hapiProtoVersion : defaultValue;
    }

    /**
     * Convenience method for throwing for required fields.
     * Returns the value of the field {@link #hapiProtoVersion} if it is set; or throws if not.
     *
     * @return the value of the field {@link #hapiProtoVersion} if it is set; or throws if not. 
     * 
     * @throws NullPointerException if the value is not set
     */
    public @NonNull SemanticVersion hapiProtoVersionOrThrow() {
        return Objects.requireNonNull(this.hapiProtoVersion, "Field hapiProtoVersion is null");
    }

    /**
     * Convenience method for performing an action when a field is non-null.
     * Invokes the provided action if the value of the field {@link #hapiProtoVersion} is set.
     *
     * @param ifPresent the action to take if the field is set 
     */
    public void ifHapiProtoVersion(@NonNull Consumer<SemanticVersion> ifPresent) {
        if (hasHapiProtoVersion()) {
            ifPresent.accept(this.hapiProtoVersion);
        }
    }

    /**
     * Returns true if the field {@link #evnoviaServicesVersion} is set.
     */
    public boolean hasEvnoviaServicesVersion() {
        return evnoviaServicesVersion != null;
    }

    /**
     * Convenience method for providing a default value when the field is null.
     * Returns the value of the field {@link #evnoviaServicesVersion} if it is set; or the provided default value if not.
     * <p>
     * NOTE: if the value is not non-null then the returned value will also not be non-null.
     * Prefer {@link #evnoviaServicesVersionOrThrow()} to throw when the value is not set instead.
     *
     * @param defaultValue the default value if the field is not set
     * @return the value of the field {@link #evnoviaServicesVersion} if it is set; or the provided
     * {@code defaultValue} if not 
     */
    public SemanticVersion evnoviaServicesVersionOrElse(@NonNull SemanticVersion defaultValue) {
        return hasEvnoviaServicesVersion() ? this.evnoviaServicesVersion : defaultValue;
    }

    /**
     * Convenience method for throwing for required fields.
     * Returns the value of the field {@link #evnoviaServicesVersion} if it is set; or throws if not.
     *
     * @return the value of the field {@link #evnoviaServicesVersion} if it is set; or throws if not. 
     * 
     * @throws NullPointerException if the value is not set
     */
    public @NonNull SemanticVersion evnoviaServicesVersionOrThrow() {
        return Objects.requireNonNull(this.evnoviaServicesVersion, "Field evnoviaServicesVersion is null");
    }

    /**
     * Convenience method for performing an action when a field is non-null.
     * Invokes the provided action if the value of the field {@link #evnoviaServicesVersion} is set.
     *
     * @param ifPresent the action to take if the field is set 
     */
    public void ifEvnoviaServicesVersion(@NonNull Consumer<SemanticVersion> ifPresent) {
        if (hasEvnoviaServicesVersion()) {
            ifPresent.accept(this.evnoviaServicesVersion);
        }
    }

    /**
     * Creates a new builder for building a new instance of a NetworkGetVersionInfoResponse, populated with the values
     * of this one.
     */
    public Builder copyBuilder() {
        // The builder starts with the same field references as this instance. Building from it
        // creates a new instance and leaves this one unchanged.
        return new Builder(header, hapiProtoVersion, evnoviaServicesVersion);
    }

    /**
     * Creates a new builder for building a new instance of a NetworkGetVersionInfoResponse, initially with default
     * values.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A Builder for building new instances of {@link NetworkGetVersionInfoResponse}.
     */
    public static final class Builder {
        /**
         * All fields start null, matching what DEFAULT and newBuilder() produce.
         */
        private @Nullable ResponseHeader header = null;
        private @Nullable SemanticVersion hapiProtoVersion = null;
        private @Nullable SemanticVersion evnoviaServicesVersion = null;

        /**
         * Constructor.
         */
        public Builder() {}

        /**
         * Constructor accepting data object.
         */
        public Builder(ResponseHeader header, SemanticVersion hapiProtoVersion, SemanticVersion evnoviaServicesVersion) {
            this.header = header;
            this.hapiProtoVersion = hapiProtoVersion;
            this.evnoviaServicesVersion = evnoviaServicesVersion;
        }

        /**
         * Build a new instance of NetworkGetVersionInfoResponse from this builder.
         */
        public NetworkGetVersionInfoResponse build() {
            // This may be called repeatedly. Each call builds a fresh instance from the builder's
            // current values.
            return new NetworkGetVersionInfoResponse(header, hapiProtoVersion, evnoviaServicesVersion);
        }

        /**
         * <p>This is the common response to a get version query.</p>
         */
        public Builder header(@Nullable ResponseHeader header) {
            this.header = header;
            return this;
        }

        /**
         * <p>This is the common response to a get version query.</p>
         * <p>Sets the value of the field {@link #header} to the provided builder.</p>
         */
        public Builder header(ResponseHeader.Builder builder) {
            // The nested builder is built immediately, so later edits to it are not seen. A null
            // builder throws NullPointerException.
            this.header = builder.build();
            return this;
        }

        /**
         * <p>This is the version of the protobufs used by Evnovia.</p>
         * <p>This value is optional unless requested from the network.</p>
         */
        public Builder hapiProtoVersion(@Nullable SemanticVersion hapiProtoVersion) {
            this.hapiProtoVersion = hapiProtoVersion;
            return this;
        }

        /**
         * <p>This is the version of the protobufs used by Evnovia.</p>
         * <p>This value is optional unless requested from the network.</p>
         * <p>Sets the value of the field {@link #hapiProtoVersion} to the provided builder.</p>
         */
        public Builder hapiProtoVersion(SemanticVersion.Builder builder) {
            this.hapiProtoVersion = builder.build();
            return this;
        }

        /**
         * <p>This is the version of <b>Evnovia</b> software services running on
         * the network.</p>
         * <p>This value is optional unless requested from the network.</p>
         */
        public Builder evnoviaServicesVersion(@Nullable SemanticVersion evnoviaServicesVersion) {
            this.evnoviaServicesVersion = evnoviaServicesVersion;
            return this;
        }

        /**
         * <p>This is the version of <b>Evnovia</b> software services running on
         * the network.</p>
         * <p>This value is optional unless requested from the network.</p>
         * <p>Sets the value of the field {@link #evnoviaServicesVersion} to the provided builder.</p>
         */
        public Builder evnoviaServicesVersion(SemanticVersion.Builder builder) {
            this.evnoviaServicesVersion = builder.build();
            return this;
        }
    }
}
