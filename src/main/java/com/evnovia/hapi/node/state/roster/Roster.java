package com.evnovia.hapi.node.state.roster;

import com.evnovia.hapi.node.state.roster.codec.RosterJsonCodec;
import com.evnovia.hapi.node.state.roster.codec.RosterProtoCodec;
import com.evnovia.hapi.node.state.roster.schema.RosterSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * Info about the Roster which associated with a particular RosterHistory and the given ledger ID.
 *
 */
public final class Roster {
    /**
     * A codec for serializing and deserializing {@link Roster} instances
     * to/from protobuf format
     */
    public static final Codec<Roster> PROTOBUF = new RosterProtoCodec();

    /**
     * A codec for serializing and deserializing {@link Roster} instances
     * to/from JSON format
     */
    public static final JsonCodec<Roster> JSON = new RosterJsonCodec();

    /**
     * Default instance with all fields set to their default values.
     */
    public static final Roster DEFAULT = newBuilder().build();

    /**
     * A list of Nodes in the Roster.
     *
     */
    @NonNull private final List<RosterEntry> rosterEntries;

    /**
     * Cached hash, where -1 means not yet computed. The list is kept by reference, so changing its
     * contents after construction would leave this value and the cached size stale.
     */
    private int $hashCode = -1;
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor with all arguments for Roster
     * @param rosterEntries A list of Nodes in the Roster.
     */
    public Roster (
        @Nullable final List<RosterEntry> rosterEntries) {
        this(rosterEntries, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public Roster (
        @Nullable final List<RosterEntry> rosterEntries,
        @Nullable final List<UnknownField> $unknownFields) {
        // The list is stored as given, not copied, and null becomes an empty list. Callers must
        // not change the list after passing it in.
        this.rosterEntries = rosterEntries == null ? Collections.emptyList() : rosterEntries;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * Getter for the field <tt>roster_entries</tt>
     * @return A list of Nodes in the Roster.
     */
    public List<RosterEntry> rosterEntries() {
        return rosterEntries;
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
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfMessageList(RosterSchema.ROSTER_ENTRIES, rosterEntries, RosterEntry.PROTOBUF);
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
            if (rosterEntries != null) {
                // Entries are hashed in order, matching the order-sensitive List.equals used in
                // equals. A null element still multiplies by 31, so its position counts. An empty
                // list leaves the seed 1.
                for (Object item: rosterEntries) {
                    if (item != null) {
                        hash = 31 * hash + item.hashCode();
                    } else {
                        hash = 31 * hash;
                    }
                }
            }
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
        final Roster thatObj = (Roster) that;
        if (rosterEntries == null && thatObj.rosterEntries != null) {
            return false;
        } else if (rosterEntries != null && !rosterEntries.equals(thatObj.rosterEntries)) {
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
        final StringBuilder result = new StringBuilder("Roster[");
            result.append("rosterEntries=").append(rosterEntries);
        return result.append(']').toString();
    }

    /**
     * Return a builder that is populated with all the fields from this instance.
     * This returned builder is not linked to this class.
     * @return a new builder populated with all of our fields
     */
    public Builder copyBuilder() {
        // The builder shares this instance's list rather than a copy.
        return new Builder(rosterEntries);
    }

    /**
     * Create a new Builder for this class.
     * @return a new builder ready for population
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * A builder for constructing instances of the Roster class.
     *
     */
    public static final class Builder {
        // Will be default if not set
        @NonNull private List<RosterEntry> rosterEntries = Collections.emptyList();

        /**
         * Empty constructor for Builder; all fields start at their defaults.
         */
        public Builder() {}

        /**
         * Constructor that populates all fields.
         * @param rosterEntries assigns value to the singular field {@code rosterEntries}
         */
        public Builder(@Nullable final List<RosterEntry> rosterEntries) {
                this.rosterEntries = rosterEntries == null ? Collections.emptyList() : rosterEntries;
        }

        /**
         * Build a new instance of {@code Roster} based off all the values supplied
         * to the builder
         * @return a new instance of {@code Roster}
         */
        public Roster build() {
            return new Roster(rosterEntries);
        }

        /**
         * Set the field {@code rosterEntries} to the supplied value
         * @param rosterEntries value to set field to
         * @return the current builder instance, for chaining/cascade calls
         */
        public Builder rosterEntries(@NonNull final List<RosterEntry> rosterEntries) {
            // A literal null argument needs a cast to List or to RosterEntry[], since it matches
            // both overloads.
            this.rosterEntries = rosterEntries != null ? rosterEntries : Collections.emptyList();
             return this;
        }

        /**
         * Convenience method that varargs implementation of the {@code rosterEntries}
         * setter. This allows passing multiple values of the designated type as
         * individual arguments without forcing the caller to create a list
         * @param rosterEntries values directly assigned to the list field {@code rosterEntries}
         * @return the current builder instance, for chaining/cascade calls
         * @see #rosterEntries(List)
         */
        public Builder rosterEntries (@NonNull final RosterEntry... rosterEntries) {
            // List.of copies the arguments into an unmodifiable list, so later changes to the
            // array do not show. A null element throws NullPointerException, and a null array
            // gives an empty list.
            this.rosterEntries = rosterEntries == null ? Collections.emptyList() : List.of(rosterEntries);
             return this;
        }
    }
}
