/*
 * Holds one node's endpoint publication as an immutable record of a node id and an optional
 * publication, plus any unknown protobuf fields kept from parsing so they can be written back out.
 * The PROTOBUF and JSON codecs convert it to and from bytes, and protobufSize gives the byte count
 * used when writing it as a nested message. Records are made through the constructors or the
 * Builder, which never carries unknown fields. hashCode and protobufSize each compute once and
 * cache the result in a field, so the record's fields must not change after construction.
 */
package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.ClprEndpointPublicationEntryJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprEndpointPublicationEntryProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprEndpointPublicationEntrySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The endpoint publication of one node.
 */
public final class ClprEndpointPublicationEntry {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<ClprEndpointPublicationEntry> PROTOBUF = new ClprEndpointPublicationEntryProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<ClprEndpointPublicationEntry> JSON = new ClprEndpointPublicationEntryJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * ClprEndpointPublicationEntry objects that are just the default value.
     */
    public static final ClprEndpointPublicationEntry DEFAULT = newBuilder().build();
    /**
     * Field {@code node_id}.
     */
    private final long nodeId;
    /**
     * Field {@code publication}.
     */
    @Nullable
    private final ClprEndpointPublication publication;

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
     * @param nodeId field {@code node_id}
     * @param publication field {@code publication}
     */
    public ClprEndpointPublicationEntry(
        final long nodeId,
        final ClprEndpointPublication publication) {
        // Passing null for unknown fields means getUnknownFields returns an empty list, and equals
        // treats the record the same as one built with an empty list.
        this(nodeId, publication, null);
    }

    /**
     * Full constructor for this record.
     *
     * @param nodeId field {@code node_id}
     * @param publication field {@code publication}
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public ClprEndpointPublicationEntry(
        final long nodeId,
        final ClprEndpointPublication publication,
        final List<UnknownField> $unknownFields) {
        // The caller's list is wrapped in a read-only view rather than copied, so later changes to
        // that list would show through here while the cached size and hash stay as first computed.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.nodeId = nodeId;
        this.publication = publication;
    }

    /**
     * @return field {@code node_id}
     */
    public long nodeId() {
        return nodeId;
    }

    /**
     * @return field {@code publication}
     */
    public ClprEndpointPublication publication() {
        return publication;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Never returns null: a record built without unknown fields gets the shared immutable
        // empty list.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // -1 marks "not yet computed"; the first call adds up every field and stores the total,
        // and later calls return the stored value.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(ClprEndpointPublicationEntrySchema.NODE_ID, nodeId, true);
            
                    // Adds the nested publication's size, measured with its own PROTOBUF codec,
                    // under the PUBLICATION field number.
                    _size += ProtoWriterTools.sizeOfMessage(ClprEndpointPublicationEntrySchema.PUBLICATION,
                    publication,
                    ClprEndpointPublication.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its tag, which is the field number shifted left
                    // three bits ORed with the wire type ordinal (field 5 with ordinal 2 gives 42,
                    // one varint byte), plus the length of its stored bytes; toIntExact throws
                    // ArithmeticException if that length does not fit in an int.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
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
        // Computed on first use and cached; a computed value that happens to be -1 is simply
        // recomputed on each call.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to the DEFAULT value adds nothing, so an all-default record leaves
            // result at 1; nodeId 5 would give 31 * 1 + Long.hashCode(5) = 36.
            if (nodeId != DEFAULT.nodeId) {
                result = 31 * result + Long.hashCode(nodeId);
            }
            if (publication != null && !publication.equals(DEFAULT.publication)) {
                result = 31 * result + publication.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widens to long and applies shift-add and shift-xor steps to spread the bits, then
            // keeps the low 32 bits as the cached hash.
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
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final ClprEndpointPublicationEntry thatObj = (ClprEndpointPublicationEntry) that;
        // Quick reject: only when both hashes are already cached and differ can the records be
        // known to differ without comparing fields.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        if (nodeId != thatObj.nodeId) {
            return false;
        }
        // Two null publications are equal, and a null never equals a non-null one.
        if (publication == null && (thatObj.publication != null)) {
            return false;
        } else if (publication != null && !publication.equals(thatObj.publication)) {
            return false;
        }
        // A null list and an empty list of unknown fields count as the same, so a parsed record
        // with no unknowns equals one built by the Builder.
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
        // The unknown-field text is added after a comma only when at least one unknown field
        // exists, so most records print just the two named fields.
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
        return "ClprEndpointPublicationEntry[" + "nodeId=" + nodeId + ", " + "publication=" + publication
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Only the two known fields are carried over, so copyBuilder().build() gives a record
        // without this record's unknown fields.
        return new Builder(nodeId, publication);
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
     * @see ClprEndpointPublicationEntry#copyBuilder()
     * @see ClprEndpointPublicationEntry#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: nodeId
         */
        private long nodeId = 0L;
        /**
         * Returns the builder data for field: publication
         */
        private @Nullable ClprEndpointPublication publication = null;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final long nodeId,
            final ClprEndpointPublication publication) {
            this.nodeId = nodeId;
            this.publication = publication;
        }

        /**
         * Build a new ClprEndpointPublicationEntry using the fields set in this builder.
         *
         * @return A new ClprEndpointPublicationEntry built from the fields set in this builder.
         */
        public ClprEndpointPublicationEntry build() {
            return new ClprEndpointPublicationEntry(nodeId, publication);
        }

        /**
         * Set field {@code node_id}.
         *
         * @param nodeId the value to set for field nodeId
         * @return builder to continue using.
         */
        public Builder nodeId(final long nodeId) {
            this.nodeId = nodeId;
            return this;
        }

        /**
         * Set field {@code publication}.
         *
         * @param publication the value to set for field publication
         * @return builder to continue using.
         */
        public Builder publication(@Nullable final ClprEndpointPublication publication) {
            // Null is accepted and leaves the publication absent, which is also the Builder's
            // starting value.
            this.publication = publication;
            return this;
        }
    }
}
