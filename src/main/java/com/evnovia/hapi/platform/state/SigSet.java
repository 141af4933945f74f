/*
 * Wraps a single list of node-id and signature pairs together with any unknown fields kept from
 * parsing, and supplies protobuf and JSON codecs, equality, hashing, text output and a builder. A
 * null list is replaced by the empty list at every entry point, so the field is never null once
 * constructed. The pair list is stored as given, neither copied nor wrapped, so callers must not
 * change it after handing it over, because the size and hash are cached on first use and would go
 * stale. Builders produce new instances, and copyBuilder passes on only the pair list, leaving
 * unknown fields behind.
 */
package com.evnovia.hapi.platform.state;

import com.evnovia.hapi.platform.state.codec.SigSetJsonCodec;
import com.evnovia.hapi.platform.state.codec.SigSetProtoCodec;
import com.evnovia.hapi.platform.state.schema.SigSetSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A set of signatures, each with the id of the node that made it.
 */
public final class SigSet {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<SigSet> PROTOBUF = new SigSetProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<SigSet> JSON = new SigSetJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * SigSet objects that are just the default value.
     */
    public static final SigSet DEFAULT = newBuilder().build();
    /**
     * Holds the very list object the caller passed, or Collections.emptyList() when null was
     * passed.
     */
    @NonNull private final List<NodeIdSignaturePair> nodeIdSignaturePairs;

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
     */
    public SigSet(
        final List<NodeIdSignaturePair> nodeIdSignaturePairs) {
        $unknownFields = null;
        // Mapping null to the empty list keeps an instance built from null equal to one built from
        // an empty list, and both equal to DEFAULT.
        this.nodeIdSignaturePairs = nodeIdSignaturePairs != null ? nodeIdSignaturePairs : Collections.emptyList();
    }

    /**
     * Full constructor, with the unknown fields found while parsing.
     */
    public SigSet(
        final List<NodeIdSignaturePair> nodeIdSignaturePairs,
        final List<UnknownField> $unknownFields) {
        // Only the unknown fields are wrapped as unmodifiable; the pair list stays exactly as the
        // caller passed it.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.nodeIdSignaturePairs = nodeIdSignaturePairs != null ? nodeIdSignaturePairs : Collections.emptyList();
    }

    public List<NodeIdSignaturePair> nodeIdSignaturePairs() {
        // Returns the stored list itself, so a change a caller makes through it, where that list
        // allows changes, is seen by this object and by any other SigSet sharing the list.
        return nodeIdSignaturePairs;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // The whole pair list is sized in one call to the writer tools, which are given each
            // pair's protobuf codec to size the elements under the NODE_ID_SIGNATURE_PAIRS field.
            _size += ProtoWriterTools.sizeOfMessageList(SigSetSchema.NODE_ID_SIGNATURE_PAIRS, nodeIdSignaturePairs, NodeIdSignaturePair.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits OR the wire-type
                    // ordinal, e.g. field 3 with ordinal 0 gives 24, one varint byte; the stored
                    // bytes are added on the next line.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact fails with ArithmeticException rather than overflowing if a
                    // stored length is beyond the int range.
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
        if ($hashCode == -1) {
            int result = 1;
            // DEFAULT's list is the empty list, so an empty pair list adds nothing and hashes like
            // DEFAULT; any non-empty list adds its List.hashCode, which depends on element order.
            if (nodeIdSignaturePairs != null && !nodeIdSignaturePairs.equals(DEFAULT.nodeIdSignaturePairs)) {
                result = 31 * result + nodeIdSignaturePairs.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    // Each unknown field is folded in turn, so the same fields in a different
                    // order give a different result, matching the order-sensitive comparison in
                    // equals.
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The mixing rounds spread the 31-based result across all bits of a long, which is
            // then cut back to int.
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
            // A mixed value of exactly -1 can not be told apart from not yet computed, so that
            // instance recomputes on every call, with the same answer each time.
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
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final SigSet thatObj = (SigSet) that;
        // Two cached hashes that differ prove inequality without walking either list.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (nodeIdSignaturePairs == null && (thatObj.nodeIdSignaturePairs != null)) {
            return false;
        } else if (nodeIdSignaturePairs != null && !nodeIdSignaturePairs.equals(thatObj.nodeIdSignaturePairs)) {
            return false;
        }
        // An unknown-field list that is null or empty matches one that is null or empty on the
        // other side; non-empty lists must be equal in order.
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
        // The pair list prints through its own toString, and unknown fields follow, separated by
        // commas, only when there are any.
        return "SigSet[" + "nodeIdSignaturePairs=" + nodeIdSignaturePairs
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Passes the same list object to the builder, so the rebuilt SigSet shares it with this
        // one and drops this one's unknown fields.
        return new Builder(nodeIdSignaturePairs);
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
     * @see SigSet#copyBuilder()
     * @see SigSet#newBuilder()
     */
    public static final class Builder {
        private List<NodeIdSignaturePair> nodeIdSignaturePairs = Collections.emptyList();

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final List<NodeIdSignaturePair> nodeIdSignaturePairs) {
            // Same null-to-empty rule as the SigSet constructors, so build() always hands a
            // non-null list on.
            this.nodeIdSignaturePairs = nodeIdSignaturePairs != null ? nodeIdSignaturePairs : Collections.emptyList();
        }

        /**
         * Build a new SigSet using the fields set in this builder.
         *
         * @return A new SigSet built from the fields set in this builder.
         */
        public SigSet build() {
            return new SigSet(nodeIdSignaturePairs);
        }

        public Builder nodeIdSignaturePairs(final List<NodeIdSignaturePair> nodeIdSignaturePairs) {
            // Replaces the list as a whole rather than adding to it, so callers pass the complete
            // list each time.
            this.nodeIdSignaturePairs = nodeIdSignaturePairs != null ? nodeIdSignaturePairs : Collections.emptyList();
            return this;
        }
    }
}
