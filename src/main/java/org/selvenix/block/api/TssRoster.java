/*
 * Immutable protobuf message holding a list of RosterEntry values, plus unknown fields kept from
 * parsing. The constructors turn a null list into an empty one, so the stored list is never null
 * and an unset list equals an empty one. protobufSize and hashCode cache their result on first
 * use, and equals rejects early when both cached hashes differ. Builder assembles an instance,
 * which the PROTOBUF and JSON codecs then serialize.
 */
package org.selvenix.block.api;

import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

import org.selvenix.block.api.codec.TssRosterJsonCodec;
import org.selvenix.block.api.codec.TssRosterProtoCodec;
import org.selvenix.block.api.schema.TssRosterSchema;

/**
 * A roster of the threshold signature scheme: its entries.
 */
public final class TssRoster {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<TssRoster> PROTOBUF = new TssRosterProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<TssRoster> JSON = new TssRosterJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * TssRoster objects that are just the default value.
     */
    public static final TssRoster DEFAULT = newBuilder().build();
    /**
     * The entries of the roster.
     */
    @Nullable
    private final List<RosterEntry> rosterEntries;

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
     * @param rosterEntries the entries of the roster
     */
    public TssRoster(
        final List<RosterEntry> rosterEntries) {
        // A null list becomes the shared empty list. A non-null list is stored as given, without
        // wrapping or copying, so changing it afterwards leaves the cached size and hash out of
        // step with the contents.
        $unknownFields = null;
        this.rosterEntries = rosterEntries == null ? Collections.emptyList() : rosterEntries;
    }

    /**
     * Full constructor for this record.
     *
     * @param rosterEntries the entries of the roster
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public TssRoster(
        final List<RosterEntry> rosterEntries,
        final List<UnknownField> $unknownFields) {
        // Unknown fields are wrapped read-only, but rosterEntries is kept as given, exactly as in
        // the shorter constructor.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.rosterEntries = rosterEntries == null ? Collections.emptyList() : rosterEntries;
    }

    /**
     * The entries of the roster.
     */
    public List<RosterEntry> rosterEntries() {
        // Returns the stored list itself, never null. For a list passed in by a caller, this is
        // that same list.
        return rosterEntries;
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
            // sizeOfMessageList sizes every entry through RosterEntry.PROTOBUF. The total is
            // cached, so entries added to the list later are not counted.
            _size += ProtoWriterTools.sizeOfMessageList(TssRosterSchema.ROSTER_ENTRIES, rosterEntries, RosterEntry.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field adds its varint tag plus its raw bytes, as in the other
                    // message sizes.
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
        if ($hashCode == -1) {
            int result = 1;
            // An empty list equals DEFAULT's empty list and adds nothing. So a roster with no
            // entries and no unknown fields mixes the starting value 1.
            if (rosterEntries != null && !rosterEntries.equals(DEFAULT.rosterEntries)) {
                result = 31 * result + rosterEntries.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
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
        final TssRoster thatObj = (TssRoster) that;
        // Taken only when both hashes are already cached.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // List equality goes element by element through RosterEntry.equals and depends on order.
        if (rosterEntries == null && (thatObj.rosterEntries != null)) {
            return false;
        } else if (rosterEntries != null && !rosterEntries.equals(thatObj.rosterEntries)) {
            return false;
        }
        // A null list and an empty unknown fields list compare equal here too.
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
        // The list prints through its own toString, so an empty roster prints as
        // TssRoster[rosterEntries=[]].
        return "TssRoster[" + "rosterEntries=" + rosterEntries
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // The builder gets the same list object, not a copy, and unknown fields are dropped.
        return new Builder(rosterEntries);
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
     * @see TssRoster#copyBuilder()
     * @see TssRoster#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: rosterEntries
         */
        private @Nullable List<RosterEntry> rosterEntries = Collections.emptyList();

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final List<RosterEntry> rosterEntries) {
            // Stores the reference as given, null included. build later maps null to an empty list
            // through the constructor.
            this.rosterEntries = rosterEntries;
        }

        /**
         * Build a new TssRoster using the fields set in this builder.
         *
         * @return A new TssRoster built from the fields set in this builder.
         */
        public TssRoster build() {
            // The builder's default is the empty list, so newBuilder().build() has the same
            // contents as DEFAULT.
            return new TssRoster(rosterEntries);
        }

        /**
         * Set the entries of the roster.
         *
         * @param rosterEntries the value to set for field rosterEntries
         * @return builder to continue using.
         */
        public Builder rosterEntries(@Nullable final List<RosterEntry> rosterEntries) {
            // null is allowed here and turns into an empty list on build.
            this.rosterEntries = rosterEntries;
            return this;
        }
    }
}
