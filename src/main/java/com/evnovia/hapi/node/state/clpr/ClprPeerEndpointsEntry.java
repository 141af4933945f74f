/*
 * Holds one entry pairing a channel id with its list of endpoints, along with any unknown fields
 * kept from decoding, as a value object. Instances come from the constructors or from a Builder,
 * and are serialized through the static protobuf and JSON codecs. Every field is final, so an
 * instance does not change once built. The only mutable state is two lazily filled caches, one for
 * the hash code and one for the encoded size, which both start at -1.
 */
package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.ClprPeerEndpointsEntryJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprPeerEndpointsEntryProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprPeerEndpointsEntrySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

public final class ClprPeerEndpointsEntry {

    public static final Codec<ClprPeerEndpointsEntry> PROTOBUF = new ClprPeerEndpointsEntryProtoCodec();

    public static final JsonCodec<ClprPeerEndpointsEntry> JSON = new ClprPeerEndpointsEntryJsonCodec();

    /**
     * Built from an empty builder, so its channelId is Bytes.EMPTY and its endpoints list is
     * empty; hashCode compares against this channelId to decide whether the field counts.
     */
    public static final ClprPeerEndpointsEntry DEFAULT = newBuilder().build();


    @NonNull
    private final com.evnovia.pbj.runtime.io.buffer.Bytes channelId;
    @NonNull
    private final List<ClprEndpoint> endpoints;

    /**
     * -1 means not yet computed, so a hash whose real value is -1 gets recomputed on every call.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Null when the object was built without unknown fields; getUnknownFields turns this into an
     * empty list.
     */
    private final List<UnknownField> $unknownFields;

    public ClprPeerEndpointsEntry(Bytes channelId, List<ClprEndpoint> endpoints) {
        this.$unknownFields = null;
        // A null channelId becomes Bytes.EMPTY and a null list becomes an empty list, so the
        // accessors never return null.
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.endpoints = endpoints == null ? Collections.emptyList() : endpoints;
    }

    public ClprPeerEndpointsEntry(Bytes channelId, List<ClprEndpoint> endpoints, List<UnknownField> $unknownFields) {
        // Collections.unmodifiableList gives a read-only view over the caller's list rather than a
        // copy, so later changes to that list still show through.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.channelId = channelId != null ? channelId : Bytes.EMPTY;
        this.endpoints = endpoints == null ? Collections.emptyList() : endpoints;
    }

    public Bytes channelId() {
        return channelId;
    }

    public List<ClprEndpoint> endpoints() {
        return endpoints;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    public int protobufSize() {
        // The size is computed on the first call and cached; since every field is final, the
        // cached value stays correct.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(ClprPeerEndpointsEntrySchema.CHANNEL_ID, channelId, true);
            _size += ProtoWriterTools.sizeOfMessageList(
                    ClprPeerEndpointsEntrySchema.ENDPOINTS, endpoints, ClprEndpoint.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag varint plus its raw bytes; for example
                    // field 5 with wire type ordinal 2 gives tag (5 << 3) | 2 = 42, which takes
                    // one varint byte.
                    _size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a field's byte length does not
                    // fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // An empty channelId adds nothing, so an entry with default values keeps result at 1
            // before the mixing steps.
            if (channelId != null && !channelId.equals(DEFAULT.channelId)) {
                result = 31 * result + channelId.hashCode();
            }
            if (endpoints != null) {
                for (Object item : endpoints) {
                    if (item != null) {
                        result = 31 * result + item.hashCode();
                    } else {
                        // A null element still multiplies by 31, so the position of each element
                        // affects the hash.
                        result = 31 * result;
                    }
                }
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Shift-and-xor mixing in 64 bits spreads the bits of result before truncating to int.
            long hashCode = result;
            hashCode = hashCode + (hashCode << 30);
            hashCode = hashCode ^ (hashCode >>> 27);
            hashCode = hashCode + (hashCode << 16);
            hashCode = hashCode ^ (hashCode >>> 20);
            hashCode = hashCode + (hashCode << 5);
            hashCode = hashCode ^ (hashCode >>> 18);
            hashCode = hashCode + (hashCode << 10);
            hashCode = hashCode ^ (hashCode >>> 24);
            hashCode = hashCode + (hashCode << 30);
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ClprPeerEndpointsEntry thatObj = (ClprPeerEndpointsEntry) that;

        // Shortcut that applies only when both hashes are already cached and they differ;
        // otherwise the fields are compared one by one.
        if (($hashCode != -1) && (thatObj.$hashCode != -1) && ($hashCode != thatObj.$hashCode)) return false;

        if (this.channelId == null && thatObj.channelId != null) {
            return false;
        }
        if (!(this.channelId == null) && !this.channelId.equals(thatObj.channelId)) {
            return false;
        }

        if (this.endpoints == null && thatObj.endpoints != null) {
            return false;
        }
        if (!(this.endpoints == null) && !this.endpoints.equals(thatObj.endpoints)) {
            return false;
        }

        // A null unknown-field list and an empty one count as equal, matching getUnknownFields.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if ((thatObj.$unknownFields == null) || ($unknownFields.size() != thatObj.$unknownFields.size())) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        String $ufstr = null;
        // Unknown fields are appended only when there are some, so a plain entry prints just
        // channelId and endpoints.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "ClprPeerEndpointsEntry[" + "channelId="
                + channelId + ", " + "endpoints="
                + endpoints + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    public Builder copyBuilder() {
        // Passes the same endpoints list reference into the new builder; the unknown fields are
        // wrapped again in a read-only view.
        return new Builder(channelId, endpoints, $unknownFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        @NonNull
        private Bytes channelId = Bytes.EMPTY;

        @NonNull
        private List<ClprEndpoint> endpoints = Collections.emptyList();

        /**
         * Final and set only by a constructor, so a builder made with newBuilder never carries
         * unknown fields, and the setters cannot add any.
         */
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        public Builder(final Bytes channelId, final List<ClprEndpoint> endpoints) {
            $unknownFields = null;
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.endpoints = endpoints == null ? Collections.emptyList() : endpoints;
        }

        public Builder(final Bytes channelId, final List<ClprEndpoint> endpoints, final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            this.endpoints = endpoints == null ? Collections.emptyList() : endpoints;
        }

        /**
         * channelId, endpoints and any unknown fields are passed to the new object.
         */
        public ClprPeerEndpointsEntry build() {
            return new ClprPeerEndpointsEntry(channelId, endpoints, $unknownFields);
        }

        public Builder channelId(@NonNull final Bytes channelId) {
            this.channelId = channelId != null ? channelId : Bytes.EMPTY;
            return this;
        }

        public Builder endpoints(@NonNull final List<ClprEndpoint> endpoints) {
            this.endpoints = endpoints != null ? endpoints : Collections.emptyList();
            return this;
        }

        public Builder endpoints(final ClprEndpoint ... values) {
            // List.of throws NullPointerException if any element is null and returns an
            // unmodifiable list, while a null array becomes an empty list.
            this.endpoints = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        public Bytes channelId() {
            return this.channelId;
        }

        public List<ClprEndpoint> endpoints() {
            return this.endpoints;
        }
    }
}
