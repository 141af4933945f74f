package com.evnovia.hapi.node.state.roster;

import com.evnovia.hapi.node.base.ServiceEndpoint;
import com.evnovia.hapi.node.state.roster.codec.RosterEntryJsonCodec;
import com.evnovia.hapi.node.state.roster.codec.RosterEntryProtoCodec;
import com.evnovia.hapi.node.state.roster.schema.RosterEntrySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Info about a particular Node, to be used to decide whether a given Node should be in a Roster.
 *
 */
public final class RosterEntry {
    /**
     * A codec for serializing and deserializing {@link RosterEntry} instances
     * to/from protobuf format
     */
    public static final Codec<RosterEntry> PROTOBUF = new RosterEntryProtoCodec();

    /**
     * A codec for serializing and deserializing {@link RosterEntry} instances
     * to/from JSON format
     */
    public static final JsonCodec<RosterEntry> JSON = new RosterEntryJsonCodec();

    /**
     * Default instance with all fields set to their default values.
     */
    public static final RosterEntry DEFAULT = newBuilder().build();

    /**
     * A node ID.
     *
     */
    private final long nodeId;

    /**
     * A node weight.
     *
     */
    private final long weight;

    /**
     * A certificate used to sign gossip events.
     *
     */
    @NonNull private final Bytes gossipCaCertificate;

    /**
     * IP addresses and ports for gossip.
     *
     */
    @NonNull private final List<ServiceEndpoint> gossipEndpoint;

    /**
     * Cached hash, where -1 means not yet computed. The endpoint list and the certificate Bytes
     * are kept by reference, so their contents must not change after construction, or this value
     * and the cached size go stale.
     */
    private int $hashCode = -1;
    /**
     * Cached encoded size; -1 is never a real size.
     */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor with all arguments for RosterEntry
     * @param nodeId A node ID.
     * @param weight A node weight.
     * @param gossipCaCertificate A certificate used to sign gossip events.
     * @param gossipEndpoint IP addresses and ports for gossip.
     */
    public RosterEntry (
        final long nodeId,
        final long weight,
        @Nullable final Bytes gossipCaCertificate,
        @Nullable final List<ServiceEndpoint> gossipEndpoint) {
        this(nodeId, weight, gossipCaCertificate, gossipEndpoint, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public RosterEntry (
        final long nodeId,
        final long weight,
        @Nullable final Bytes gossipCaCertificate,
        @Nullable final List<ServiceEndpoint> gossipEndpoint,
        @Nullable final List<UnknownField> $unknownFields) {
        this.nodeId = nodeId;
        this.weight = weight;
        // Null becomes Bytes.EMPTY, so gossipCaCertificate() never returns null, and null and
        // empty certificates compare equal.
        this.gossipCaCertificate = gossipCaCertificate != null ? gossipCaCertificate : Bytes.EMPTY;
        // Null becomes an empty list; any other list is stored as given, not copied.
        this.gossipEndpoint = gossipEndpoint == null ? Collections.emptyList() : gossipEndpoint;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Getter for the field <tt>node_id</tt>
     * @return A node ID.
     */
    public long nodeId() {
        return nodeId;
    }

    /**
     * Getter for the field <tt>weight</tt>
     * @return A node weight.
     */
    public long weight() {
        return weight;
    }

    /**
     * Getter for the field <tt>gossip_ca_certificate</tt>
     * @return A certificate used to sign gossip events.
     */
    public Bytes gossipCaCertificate() {
        return gossipCaCertificate;
    }

    /**
     * Getter for the field <tt>gossip_endpoint</tt>
     * @return IP addresses and ports for gossip.
     */
    public List<ServiceEndpoint> gossipEndpoint() {
        return gossipEndpoint;
    }

    /**
     * Gets the unknown fields from parsing this object.
     *
     * @return The unknown fields. Never null.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Gets the encoded protobuf byte size.
     * @return The size in bytes of encoded protobuf
     */
    public int protobufSize() {
        // Concurrent first calls may compute the size twice, but they store the same int.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(RosterEntrySchema.NODE_ID, nodeId, /*force=*/true);
            _size += ProtoWriterTools.sizeOfLong(RosterEntrySchema.WEIGHT, weight, /*force=*/true);
            _size += ProtoWriterTools.sizeOfBytes(RosterEntrySchema.GOSSIP_CA_CERTIFICATE, gossipCaCertificate, /*force=*/true);
            _size += ProtoWriterTools.sizeOfMessageList(RosterEntrySchema.GOSSIP_ENDPOINT, gossipEndpoint, ServiceEndpoint.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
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
            int hash = 1;
            // Fields at their DEFAULT value add nothing. Example: nodeId 3 and weight 10 with the
            // other fields at their defaults give 31 * 1 + 3 = 34, then 31 * 34 + 10 = 1064 before
            // mixing.
            if (nodeId != DEFAULT.nodeId) {
                hash = 31 * hash + Long.hashCode(nodeId);
            }
            if (weight != DEFAULT.weight) {
                hash = 31 * hash + Long.hashCode(weight);
            }
            if (gossipCaCertificate != null &&  !gossipCaCertificate.equals(DEFAULT.gossipCaCertificate)) {
                hash = 31 * hash + gossipCaCertificate.hashCode();
            }
            // Every endpoint is hashed in list order. An empty list adds nothing, and a null
            // element still multiplies by 31, so its position counts.
            if (gossipEndpoint != null) {
                for (Object item: gossipEndpoint) {
                    if (item != null) {
                        hash = 31 * hash + item.hashCode();
                    } else {
                        hash = 31 * hash;
                    }
                }
            }
            // Mixed in 64 bits and then truncated, so that small differences in the sum spread
            // across all 32 result bits.
            long hash64 = hash;
            hash64 += (hash64 << 30);
            hash64 ^= (hash64 >>> 27);
            hash64 += (hash64 << 16);
            hash64 ^= (hash64 >>> 20);
            hash64 += (hash64 << 5);
            hash64 ^= (hash64 >>> 18);
            hash64 += (hash64 << 10);
            hash64 ^= (hash64 >>> 24);
            hash64 += (hash64 << 30);
            $hashCode = (int)hash64;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) return false;
        final RosterEntry thatObj = (RosterEntry) that;
        if (nodeId != thatObj.nodeId) {
            return false;
        }
        if (weight != thatObj.weight) {
            return false;
        }
        if (gossipCaCertificate == null && thatObj.gossipCaCertificate != null) {
            return false;
        } else if (gossipCaCertificate != null && !gossipCaCertificate.equals(thatObj.gossipCaCertificate)) {
            return false;
        }
        if (gossipEndpoint == null && thatObj.gossipEndpoint != null) {
            return false;
        } else if (gossipEndpoint != null && !gossipEndpoint.equals(thatObj.gossipEndpoint)) {
            return false;
        }
        return true;
    }

    /**
     * Converts the POJO to a string representation.
     * @return a string representation of this POJO
     */
    @Override
    public String toString() {
        final StringBuilder result = new StringBuilder("RosterEntry[");
            result.append("nodeId=").append(nodeId).append(", ");
            result.append("weight=").append(weight).append(", ");
            result.append("gossipCaCertificate=").append(gossipCaCertificate).append(", ");
            result.append("gossipEndpoint=").append(gossipEndpoint);
        return result.append(']').toString();
    }

    /**
     * Return a builder that is populated with all the fields from this instance.
     * This returned builder is not linked to this class.
     * @return a new builder populated with all of our fields
     */
    public Builder copyBuilder() {
        // The builder shares this instance's certificate and endpoint list; its setters replace
        // them rather than change them.
        return new Builder(nodeId, weight, gossipCaCertificate, gossipEndpoint);
    }

    /**
     * Create a new Builder for this class.
     * @return a new builder ready for population
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * A builder for constructing instances of the RosterEntry class.
     *
     */
    public static final class Builder {
        // Will be default if not set
        private long nodeId = 0L;

        // Will be default if not set
        private long weight = 0L;

        // Will be default if not set
        @NonNull private Bytes gossipCaCertificate = Bytes.EMPTY;

        // Will be default if not set
        @NonNull private List<ServiceEndpoint> gossipEndpoint = Collections.emptyList();

        /**
         * Empty constructor for Builder; all fields start at their defaults.
         */
        public Builder() {}

        /**
         * Constructor that populates all fields.
         * @param nodeId assigns value to the singular field {@code nodeId}
         * @param weight assigns value to the singular field {@code weight}
         * @param gossipCaCertificate assigns value to the singular field {@code gossipCaCertificate}
         * @param gossipEndpoint assigns value to the singular field {@code gossipEndpoint}
         */
        public Builder(final long nodeId, final long weight, @Nullable final Bytes gossipCaCertificate, @Nullable final List<ServiceEndpoint> gossipEndpoint) {
                this.nodeId = nodeId;
                this.weight = weight;
                this.gossipCaCertificate = gossipCaCertificate != null ? gossipCaCertificate : Bytes.EMPTY;
                this.gossipEndpoint = gossipEndpoint == null ? Collections.emptyList() : gossipEndpoint;
        }

        /**
         * Build a new instance of {@code RosterEntry} based off all the values supplied
         * to the builder
         * @return a new instance of {@code RosterEntry}
         */
        public RosterEntry build() {
            return new RosterEntry(nodeId, weight, gossipCaCertificate, gossipEndpoint);
        }

        /**
         * Set the field {@code nodeId} to the supplied value
         * @param nodeId value to set field to
         * @return the current builder instance, for chaining/cascade calls
         */
        public Builder nodeId(final long nodeId) {
            this.nodeId = nodeId;
             return this;
        }
        /**
         * Set the field {@code weight} to the supplied value
         * @param weight value to set field to
         * @return the current builder instance, for chaining/cascade calls
         */
        public Builder weight(final long weight) {
            this.weight = weight;
             return this;
        }
        /**
         * Set the field {@code gossipCaCertificate} to the supplied value
         * @param gossipCaCertificate value to set field to
         * @return the current builder instance, for chaining/cascade calls
         */
        public Builder gossipCaCertificate(@NonNull final Bytes gossipCaCertificate) {
            this.gossipCaCertificate = gossipCaCertificate != null ? gossipCaCertificate : Bytes.EMPTY;
             return this;
        }
        /**
         * Set the field {@code gossipEndpoint} to the supplied value
         * @param gossipEndpoint value to set field to
         * @return the current builder instance, for chaining/cascade calls
         */
        public Builder gossipEndpoint(@NonNull final List<ServiceEndpoint> gossipEndpoint) {
            // Null resets the field to an empty list; any other list is kept by reference. A
            // literal null argument needs a cast, since it matches both overloads.
            this.gossipEndpoint = gossipEndpoint != null ? gossipEndpoint : Collections.emptyList();
             return this;
        }

        /**
         * Convenience method that varargs implementation of the {@code gossipEndpoint}
         * setter. This allows passing multiple values of the designated type as
         * individual arguments without forcing the caller to create a list
         * @param gossipEndpoint values directly assigned to the list field {@code gossipEndpoint}
         * @return the current builder instance, for chaining/cascade calls
         * @see #gossipEndpoint(List)
         */
        public Builder gossipEndpoint (@NonNull final ServiceEndpoint... gossipEndpoint) {
            // List.of copies the arguments into an unmodifiable list, so later changes to the
            // array do not show. A null element throws NullPointerException, and a null array
            // gives an empty list.
            this.gossipEndpoint = gossipEndpoint == null ? Collections.emptyList() : List.of(gossipEndpoint);
             return this;
        }
    }
}
