package com.evnovia.hapi.node.state.roster;

import com.evnovia.hapi.node.state.roster.codec.RosterSignaturesJsonCodec;
import com.evnovia.hapi.node.state.roster.codec.RosterSignaturesProtoCodec;
import com.evnovia.hapi.node.state.roster.schema.RosterSignaturesSchema;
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
 * Collection of node signatures for a Roster, identified by the roster hash.
 */
public final class RosterSignatures {
    /**
     * Protobuf codec for parsing and writing this type in the protobuf binary format.
     */
    public static final Codec<RosterSignatures> PROTOBUF = new RosterSignaturesProtoCodec();

    /**
     * JSON codec for parsing and writing this type in the protobuf JSON format.
     */
    public static final JsonCodec<RosterSignatures> JSON = new RosterSignaturesJsonCodec();

    /**
     * Default instance with all fields set to their default values.
     */
    public static final RosterSignatures DEFAULT = newBuilder().build();

    /** The hash of the Roster associated to these signatures. */
    @NonNull
    private final Bytes rosterHash;
    /** The signatures maintained for this Roster. */
    @NonNull
    private final List<NodeSignature> nodeSignatures;
    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed. */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance; null values are replaced by their defaults.
     *
     * @param rosterHash     the roster hash
     * @param nodeSignatures the node signatures
     */
    public RosterSignatures(Bytes rosterHash, List<NodeSignature> nodeSignatures) {
        this(rosterHash, nodeSignatures, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public RosterSignatures(Bytes rosterHash, List<NodeSignature> nodeSignatures,
            @Nullable final List<UnknownField> $unknownFields) {
        // A null hash becomes Bytes.EMPTY and a null list becomes an empty list, so neither field
        // is ever null after construction and the getters never return null.
        this.rosterHash = rosterHash != null ? rosterHash : Bytes.EMPTY;
        // The list is kept by reference, not copied. Its contents must not change afterwards,
        // because hashCode and protobufSize cache their first result and would then be stale.
        this.nodeSignatures = nodeSignatures == null ? Collections.emptyList() : nodeSignatures;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    public Bytes rosterHash() {
        return rosterHash;
    }

    public List<NodeSignature> nodeSignatures() {
        return nodeSignatures;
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
     * Compute, and cache, the size of this object in the protobuf binary format.
     *
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // -1 means "not computed yet". The fields are final, so the cached size stays correct only
        // while the list's contents stay the same.
        if ($protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfBytes(RosterSignaturesSchema.ROSTER_HASH, rosterHash, true);
            // Each signature is sized through NodeSignature.PROTOBUF, so a change to that
            // message's encoding changes this total too.
            size += ProtoWriterTools.sizeOfMessageList(RosterSignaturesSchema.NODE_SIGNATURES, nodeSignatures,
                    NodeSignature.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // -1 is also the "not cached" marker. If the real hash is -1, it is simply recomputed on
        // every call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // A default-valued hash adds nothing, so the default instance keeps result at 1. This
            // reads DEFAULT, so DEFAULT must be built without calling hashCode.
            if (rosterHash != null && !rosterHash.equals(DEFAULT.rosterHash)) {
                result = 31 * result + rosterHash.hashCode();
            }
            if (nodeSignatures != null) {
                // Order matters here. With an empty hash and two signatures hashing to a and b,
                // result is 31 * (31 + a) + b, and swapping them changes it.
                for (Object o : nodeSignatures) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                        continue;
                    }
                    // A null element counts the same as an element whose hash is 0.
                    result = 31 * result;
                }
            }
            // spread the bits of the result
            long hashCode = result;
            // The mixing runs in long arithmetic, and the final cast keeps only the low 32 bits.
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

    @Override
    public boolean equals(Object that) {
        if (that != null && getClass() == that.getClass()) {
            RosterSignatures thatObj = (RosterSignatures) that;
            if (rosterHash == null && thatObj.rosterHash != null) {
                return false;
            }
            // This must stay consistent with hashCode, which skips only the default value. Equal
            // hashes then always produce equal contributions.
            if (rosterHash != null && !rosterHash.equals(thatObj.rosterHash)) {
                return false;
            }
            if (nodeSignatures == null && thatObj.nodeSignatures != null) {
                return false;
            }
            // List.equals compares element by element in order, so the same signatures in a
            // different order are not equal.
            if (nodeSignatures != null && !nodeSignatures.equals(thatObj.nodeSignatures)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Override toString to provide a human-readable representation of this type.
     *
     * @return a human-readable string for this object.
     */
    @Override
    public String toString() {
        final var sb = new StringBuilder(100);
        sb.append("RosterSignatures[");
        sb.append("rosterHash=").append(rosterHash);
        sb.append(", nodeSignatures=").append(nodeSignatures);
        sb.append(']');
        return sb.toString();
    }

    /**
     * Create a builder initialized with the values of this instance.
     *
     * @return a builder initialized to a copy of this object
     */
    public Builder copyBuilder() {
        // The builder starts with this instance's list reference. Its setters replace the list
        // rather than change it, so building from it leaves this instance untouched.
        return new Builder(rosterHash, nodeSignatures);
    }

    /**
     * Create an empty builder.
     *
     * @return a new builder with default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A builder that can be used to construct a new RosterSignatures. Start by copying an existing,
     * as a starting point, or start from the default instance by building an empty builder.
     */
    public static final class Builder {
        @NonNull
        private Bytes rosterHash = Bytes.EMPTY;
        @NonNull
        private List<NodeSignature> nodeSignatures = Collections.emptyList();

        /**
         * Create an empty builder
         */
        public Builder() {
            super();
        }

        public Builder(Bytes rosterHash, List<NodeSignature> nodeSignatures) {
            this.rosterHash = rosterHash != null ? rosterHash : Bytes.EMPTY;
            this.nodeSignatures = nodeSignatures == null ? Collections.emptyList() : nodeSignatures;
        }

        /**
         * Build a new RosterSignatures based on the contents of this builder.
         *
         * @return A newly constructed RosterSignatures
         */
        public RosterSignatures build() {
            return new RosterSignatures(rosterHash, nodeSignatures);
        }

        /**
         * Set the field in the builder, returning a reference to this builder for convenience.
         *
         * @param rosterHash The value for the field being set.
         * @return A reference to this builder
         */
        public Builder rosterHash(@NonNull Bytes rosterHash) {
            // The parameter is marked @NonNull, yet null is still accepted here and stored as
            // Bytes.EMPTY.
            this.rosterHash = rosterHash != null ? rosterHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the field in the builder, returning a reference to this builder for convenience.
         *
         * @param nodeSignatures The value for the field being set.
         * @return A reference to this builder
         */
        public Builder nodeSignatures(@NonNull List<NodeSignature> nodeSignatures) {
            this.nodeSignatures = nodeSignatures != null ? nodeSignatures : Collections.emptyList();
            return this;
        }

        /**
         * Set the field in the builder, returning a reference to this builder for convenience.
         *
         * @param values The values for the field being set.
         * @return A reference to this builder
         */
        public Builder nodeSignatures(NodeSignature... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // if any element is null. A null array gives an empty list.
            nodeSignatures = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }
    }
}
