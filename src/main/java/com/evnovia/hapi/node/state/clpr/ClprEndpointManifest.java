/*
 * Immutable value for a versioned list of ClprEndpoint entries plus a service address, along with
 * any unknown protobuf fields. It follows the ClprEndpoint pattern: null bytes become Bytes.EMPTY,
 * a null endpoint list becomes an empty list, and the encoded size and hash are computed on first
 * use and cached behind a -1 sentinel. protobufSize sizes each entry through
 * ClprEndpoint.PROTOBUF, while hashCode and equals recurse into each entry's own hashCode and
 * equals. Instances come from the Builder, and only copyBuilder carries unknown fields into it.
 */
package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.ClprEndpointManifestJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprEndpointManifestProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprEndpointManifestSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

public final class ClprEndpointManifest {
    public static final Codec<ClprEndpointManifest> PROTOBUF = new ClprEndpointManifestProtoCodec();

    public static final JsonCodec<ClprEndpointManifest> JSON = new ClprEndpointManifestJsonCodec();

    /**
     * All-default instance: version 0, empty address, no endpoints. hashCode compares version and
     * serviceAddress against it.
     */
    public static final ClprEndpointManifest DEFAULT = newBuilder().build();

    private final long version;

    @NonNull
    private final Bytes serviceAddress;

    @NonNull
    private final List<ClprEndpoint> endpoints;

    /**
     * -1 means the hash is not yet computed; the fields are final, so a cached value never goes
     * stale.
     */
    private int cachedHashCode = -1;

    private int cachedProtobufSize = -1;

    private final List<UnknownField> unknownFields;

    public ClprEndpointManifest(final long version, @NonNull final Bytes serviceAddress, @NonNull final List<ClprEndpoint> endpoints) {
        this.unknownFields = null;
        this.version = version;
        this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
        // The list reference is stored as passed and is not wrapped; a null list becomes an
        // immutable empty list.
        this.endpoints = endpoints == null ? Collections.emptyList() : endpoints;
    }

    public ClprEndpointManifest(final long version, @NonNull final Bytes serviceAddress, @NonNull final List<ClprEndpoint> endpoints, @Nullable final List<UnknownField> unknownFields) {
        // Only unknownFields gets an unmodifiable view here; the endpoint list is kept as the
        // caller gave it.
        this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
        this.version = version;
        this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
        this.endpoints = endpoints == null ? Collections.emptyList() : endpoints;
    }

    public long version() {
        return version;
    }

    @NonNull
    public Bytes serviceAddress() {
        return serviceAddress;
    }

    @NonNull
    public List<ClprEndpoint> endpoints() {
        return endpoints;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        return unknownFields == null ? Collections.EMPTY_LIST : unknownFields;
    }


    /**
     * Computed once and cached like the hash, with version and serviceAddress sized as scalar
     * fields and each unknown field as a tag plus its raw length.
     */
    public int protobufSize() {
        if (cachedProtobufSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfLong(ClprEndpointManifestSchema.VERSION, version, true);
            size += ProtoWriterTools.sizeOfBytes(ClprEndpointManifestSchema.SERVICE_ADDRESS, serviceAddress, true);
            // Sizes the repeated endpoints field, passing ClprEndpoint.PROTOBUF as the codec for
            // each element.
            size += ProtoWriterTools.sizeOfMessageList(ClprEndpointManifestSchema.ENDPOINTS, endpoints, ClprEndpoint.PROTOBUF);
            if (unknownFields != null) {
                for (int i = 0, n = unknownFields.size(); i < n; i++) {
                    UnknownField uf = unknownFields.get(i);
                    // Tag varint is field number << 3 | wire type ordinal; for example, field 9
                    // with ordinal 0 gives 72, one byte.
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            cachedProtobufSize = size;
        }
        return cachedProtobufSize;
    }

    /**
    * Hash implementation for TupleType-based object
    */
    @Override
    public int hashCode() {
        if (cachedHashCode == -1) {
            int result = 1;
            // Version 0 matches DEFAULT and adds nothing; for version 7, Long.hashCode(7) is 7, so
            // result becomes 31 * 1 + 7 = 38.
            if (version != DEFAULT.version) {
                result = 31 * result + Long.hashCode(version);
            }
            if ((serviceAddress != null) && (!serviceAddress.equals(DEFAULT.serviceAddress))) {
                result = 31 * result + serviceAddress.hashCode();
            }
            if (endpoints != null) {
                // Unlike the scalar fields, every entry is folded in, even one equal to
                // ClprEndpoint.DEFAULT, so both list length and order change the hash.
                for(var item: endpoints) {
                    if(item != null) { result = 31 * result + item.hashCode(); }
                     else {
                        // A null entry still advances the hash by multiplying by 31, which keeps
                        // later entries' positions significant.
                        result = 31 * result;
                    }
                }
            }
            if (unknownFields != null) {
                for (int i = 0, n = unknownFields.size(); i < n; i++) {
                    result = 31 * result + unknownFields.get(i).hashCode();
                }
            }
            // Finalize the result for better distribution
            long hash = result;
            // The same mixing rounds as ClprEndpoint.hashCode; only the low 32 bits of the long
            // survive the cast.
            hash += hash << 30;
            hash ^= hash >>> 27;
            hash += hash << 16;
            hash ^= hash >>> 20;
            hash += hash << 5;
            hash ^= hash >>> 18;
            hash += hash << 10;
            hash ^= hash >>> 24;
            hash += hash << 30;
            cachedHashCode = (int) hash;
        }
        return cachedHashCode;
    }

    /**
    * The equality function directly using the tuple.
    */
    @Override
    public boolean equals(final Object that) {
        if ((that == null) || (this.getClass() != that.getClass())) {
            return false;
        }
        ClprEndpointManifest thatObj = (ClprEndpointManifest)that;
        // This shortcut applies only when both sides have already cached their hash.
        if (cachedHashCode != -1 && thatObj.cachedHashCode != -1 && cachedHashCode != thatObj.cachedHashCode) {
            return false;
        }
        if(this.version != thatObj.version) {
            return false;
        }
        if (this.serviceAddress == null && thatObj.serviceAddress != null) {
            return false;
        }
        else if (this.serviceAddress != null&& !this.serviceAddress.equals(thatObj.serviceAddress)) {
            return false;
        }
        if (this.endpoints == null && thatObj.endpoints != null) {
            return false;
        }
        else if (this.endpoints != null&& !this.endpoints.equals(thatObj.endpoints)) {
            return false;
        }
        // Null and empty unknown-field lists are treated as equal; otherwise the lists must match
        // in size and then element by element.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            if (thatObj.unknownFields == null || unknownFields.size() != thatObj.unknownFields.size()) {
                return false;
            }
            if (!unknownFields.equals(thatObj.unknownFields)) {
                return false;
            }
        } else if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
    * Get convenient formatted String version of the object tuple
    */
    @Override
    public String toString() {
        String unknownFieldsString = null;
        // Unknown fields appear after endpoints only when there is at least one.
        if (unknownFields != null && !unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0, n = unknownFields.size(); i < n; i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                UnknownField f = unknownFields.get(i);
                f.printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        return "ClprEndpointManifest[" +
        "version=" + this.version + ", " +
        "serviceAddress=" + this.serviceAddress + ", " +
        "endpoints=" + this.endpoints +
        (unknownFieldsString == null ? "" : ", " + unknownFieldsString) + "]";
    }

    /**
    * Create a builder pre-filled with this object's fields, including unknownFields.
    */
    public Builder copyBuilder() {
        // The endpoint list goes to the builder as the same reference, so the builder starts out
        // sharing it with this object.
        return new Builder(
        version,
        serviceAddress,
        endpoints,
        unknownFields
        );
    }

    /**
    * Create a builder for building a new object. This is a convenience method. Same
    * as calling "new ClprEndpointManifest.Builder()".
    */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
    * Builder class for ClprEndpointManifest
    */
    public static final class Builder {
        /**
         * Defaults match DEFAULT: version 0, empty address, empty endpoint list and no unknown
         * fields.
         */
        private long version = 0L;

        @NonNull
        private Bytes serviceAddress = Bytes.EMPTY;

        @NonNull
        private List<ClprEndpoint> endpoints = Collections.emptyList();

        /**
         * Final with no setter; only the four-argument constructor that copyBuilder uses can fill
         * it.
         */
        private final List<UnknownField> unknownFields;

        public Builder() {
            this.unknownFields = null;
        }

        public Builder(final long version, @NonNull final Bytes serviceAddress, @NonNull final List<ClprEndpoint> endpoints) {
            this.unknownFields = null;
            this.version = version;
            this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
            this.endpoints = endpoints == null ? Collections.emptyList() : endpoints;
        }

        public Builder(final long version, @NonNull final Bytes serviceAddress, @NonNull final List<ClprEndpoint> endpoints, @Nullable final List<UnknownField> unknownFields) {
            this.unknownFields = unknownFields == null ? null : Collections.unmodifiableList(unknownFields);
            this.version = version;
            this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
            this.endpoints = endpoints == null ? Collections.emptyList() : endpoints;
        }

        /**
        * Build a new ClprEndpointManifest object.
        */
        public ClprEndpointManifest build() {
            // Hands the builder's list reference straight to the new object, so two builds from
            // one builder share that list.
            return new ClprEndpointManifest(this.version, this.serviceAddress, this.endpoints, this.unknownFields);
        }

        /**
        * Set field version.
        */
        public Builder version(long version) {
            this.version = version;
            return this;
        }

        /**
        * Set field serviceAddress.
        */
        public Builder serviceAddress(@NonNull Bytes serviceAddress) {
            this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
            return this;
        }

        /**
        * Set field endpoints.
        */
        public Builder endpoints(@NonNull List<ClprEndpoint> endpoints) {
            // Stores the given list reference; null becomes an empty list.
            this.endpoints = endpoints != null ? endpoints : Collections.emptyList();
            return this;
        }

        /**
        * Set the field endpoints using an array.
        */
        public Builder endpoints(ClprEndpoint... values) {
            // List.of makes an immutable list and throws NullPointerException if any element is
            // null; no arguments or a null array both give an empty list.
            this.endpoints = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
        * Get the version field
        */
        public long version() {
            return version;
        }

        /**
        * Get the serviceAddress field
        */
        @NonNull
        public Bytes serviceAddress() {
            return serviceAddress;
        }

        /**
        * Get the endpoints field
        */
        @NonNull
        public List<ClprEndpoint> endpoints() {
            return endpoints;
        }

    }
}
