/*
 * Holds an immutable two-field message, a string address and an int port, with protobuf and JSON
 * codecs attached as static constants and any unrecognized wire fields kept so they survive a
 * re-encode. Instances come from the constructors or from a Builder whose defaults (empty string,
 * zero) are the same values DEFAULT carries, and hashCode relies on DEFAULT to skip fields left at
 * those defaults. protobufSize and hashCode are computed on first call and cached in mutable
 * fields, which stays valid only because every data field is final. equals, hashCode and toString
 * all treat a null unknown-field list the same as an empty one.
 */
package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.ClprServiceEndpointJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprServiceEndpointProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprServiceEndpointSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A CLPR service endpoint: an IP address and a port.
 */
public final class ClprServiceEndpoint {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<ClprServiceEndpoint> PROTOBUF = new ClprServiceEndpointProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<ClprServiceEndpoint> JSON = new ClprServiceEndpointJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * ClprServiceEndpoint objects that are just the default value.
     */
    public static final ClprServiceEndpoint DEFAULT = newBuilder().build();
    /**
     * Field {@code ip_address}.
     */
    private final String ipAddress;
    /**
     * Field {@code port}.
     */
    private final int port;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     *
     * @param ipAddress field {@code ip_address}
     * @param port field {@code port}
     */
    public ClprServiceEndpoint(
        final String ipAddress,
        final int port) {
        // Passes null for the unknown fields, so records built here or through the Builder report
        // an empty list from getUnknownFields and add nothing for them to size, hash or string.
        this(ipAddress, port, null);
    }

    /**
     * Full constructor for this record.
     *
     * @param ipAddress field {@code ip_address}
     * @param port field {@code port}
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public ClprServiceEndpoint(
        final String ipAddress,
        final int port,
        final List<UnknownField> $unknownFields) {
        // The list is wrapped in an unmodifiable view rather than stored as given, so
        // getUnknownFields cannot be used to change it; null is kept as null so the other methods
        // can test for absence cheaply. No argument is checked, so a null ipAddress is accepted.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.ipAddress = ipAddress;
        this.port = port;
    }

    /**
     * @return field {@code ip_address}
     */
    public String ipAddress() {
        return ipAddress;
    }

    /**
     * @return field {@code port}
     */
    public int port() {
        return port;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Hands back an empty list for null so callers never need a null check; the returned list
        // cannot be modified either way.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed; a real size is never negative, so after the first
        // call the cached value is returned without walking the fields again.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The size helper is given each field's schema entry and value; the results for both
            // known fields are summed before any unknown fields are added.
            _size += ProtoWriterTools.sizeOfString(ClprServiceEndpointSchema.IP_ADDRESS, ipAddress, true);
            _size += ProtoWriterTools.sizeOfInteger(ClprServiceEndpointSchema.PORT, port, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field costs its tag plus its stored bytes; the tag packs field
                    // number and wire type as in protobuf, e.g. field 5 with wire type ordinal 2
                    // gives 5 << 3 | 2 = 42, which fits in a one-byte varint.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of wrapping if a stored
                    // length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        // Computed once and cached; if the final mix itself produces -1, that value is not
        // recognised as cached and is recomputed on every call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // A field that is null or equal to its DEFAULT value adds nothing, so a record with
            // only default-valued fields hashes the same whether built empty or with those values
            // set explicitly.
            if (ipAddress != null && !ipAddress.equals(DEFAULT.ipAddress)) {
                result = 31 * result + ipAddress.hashCode();
            }
            if (port != DEFAULT.port) {
                result = 31 * result + Integer.hashCode(port);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widens to long and runs a fixed series of shift-add and shift-xor steps to spread
            // the bits of the 31-based sum; the cast keeps only the low 32 bits.
            long hashCode = result;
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
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        // Compares classes rather than using instanceof; the class is final, so only another
        // ClprServiceEndpoint can match.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ClprServiceEndpoint thatObj = (ClprServiceEndpoint) that;
        // Early exit: only when both hashes are already cached and differ can the records be known
        // unequal without comparing fields; an uncached hash on either side skips this test.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Null matches only null here, so unlike in hashCode a null ipAddress and an empty one are
        // not equal.
        if (ipAddress == null && (thatObj.ipAddress != null)) {
            return false;
        } else if (ipAddress != null && !ipAddress.equals(thatObj.ipAddress)) {
            return false;
        }
        if (port != thatObj.port) {
            return false;
        }
        // A null list and an empty list count as the same; otherwise sizes are compared first and
        // then the lists element by element in order.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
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

    /**
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        // Unknown fields are appended, comma separated, only when present; DEFAULT prints as
        // ClprServiceEndpoint[ipAddress=, port=0].
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "ClprServiceEndpoint[" + "ipAddress=" + ipAddress + ", " + "port=" + port
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Only the two known fields are carried over, so a record rebuilt from this builder has no
        // unknown fields and may differ from this one under equals.
        return new Builder(ipAddress, port);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see ClprServiceEndpoint#copyBuilder()
     * @see ClprServiceEndpoint#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: ipAddress
         */
        private String ipAddress = "";
        /**
         * Returns the builder data for field: port
         */
        private int port = 0;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final String ipAddress,
            final int port) {
            this.ipAddress = ipAddress;
            this.port = port;
        }

        /**
         * Build a new ClprServiceEndpoint using the fields set in this builder.
         *
         * @return A new ClprServiceEndpoint built from the fields set in this builder.
         */
        public ClprServiceEndpoint build() {
            // Each call creates a fresh record; the builder stays usable and can be changed and
            // built again.
            return new ClprServiceEndpoint(ipAddress, port);
        }

        /**
         * Set field {@code ip_address}.
         *
         * @param ipAddress the value to set for field ipAddress
         * @return builder to continue using.
         */
        public Builder ipAddress(final String ipAddress) {
            // No null check; a null set here reaches the record as is.
            this.ipAddress = ipAddress;
            return this;
        }

        /**
         * Set field {@code port}.
         *
         * @param port the value to set for field port
         * @return builder to continue using.
         */
        public Builder port(final int port) {
            this.port = port;
            return this;
        }
    }
}
