package com.evnovia.hapi.node.state.roster;

import com.evnovia.hapi.node.state.roster.codec.RosterStateJsonCodec;
import com.evnovia.hapi.node.state.roster.codec.RosterStateProtoCodec;
import com.evnovia.hapi.node.state.roster.schema.RosterStateSchema;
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
 * Roster state: the candidate roster hash and a list of round/roster pairs.<br/>
 * The list is a flattened representation of a map type using key-value pairs.
 */
public final class RosterState {
    /**
     * Protobuf codec for parsing and writing this type in the protobuf binary format.
     */
    public static final Codec<RosterState> PROTOBUF = new RosterStateProtoCodec();

    /**
     * JSON codec for parsing and writing this type in the protobuf JSON format.
     */
    public static final JsonCodec<RosterState> JSON = new RosterStateJsonCodec();

    /**
     * Default instance with all fields set to their default values.
     */
    public static final RosterState DEFAULT = newBuilder().build();

    @NonNull
    private final Bytes candidateRosterHash;
    @NonNull
    private final List<RoundRosterPair> roundRosterPairs;
    private final boolean transplantInProgress;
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
     * @param candidateRosterHash the candidate roster hash
     * @param roundRosterPairs    the round/roster pairs
     * @param transplantInProgress whether a roster transplant is in progress
     */
    public RosterState(Bytes candidateRosterHash, List<RoundRosterPair> roundRosterPairs, boolean transplantInProgress) {
        this(candidateRosterHash, roundRosterPairs, transplantInProgress, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public RosterState(Bytes candidateRosterHash, List<RoundRosterPair> roundRosterPairs, boolean transplantInProgress,
            @Nullable final List<UnknownField> $unknownFields) {
        // A null hash becomes Bytes.EMPTY, so candidateRosterHash() never returns null.
        this.candidateRosterHash = candidateRosterHash != null ? candidateRosterHash : Bytes.EMPTY;
        // The list is stored as given, without a copy. It must not be changed later, because the
        // hash and the encoded size are cached on first use.
        this.roundRosterPairs = roundRosterPairs == null ? Collections.emptyList() : roundRosterPairs;
        this.transplantInProgress = transplantInProgress;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    public Bytes candidateRosterHash() {
        return candidateRosterHash;
    }

    public List<RoundRosterPair> roundRosterPairs() {
        return roundRosterPairs;
    }

    public boolean transplantInProgress() {
        return transplantInProgress;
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
        // The cache relies on the final fields and on the list contents staying fixed. -1 is the
        // "not yet computed" marker.
        if ($protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfBytes(RosterStateSchema.CANDIDATE_ROSTER_HASH, candidateRosterHash, true);
            // Each pair is sized through RoundRosterPair.PROTOBUF, which in turn uses that pair's
            // own cached size.
            size += ProtoWriterTools.sizeOfMessageList(RosterStateSchema.ROUND_ROSTER_PAIRS, roundRosterPairs,
                    RoundRosterPair.PROTOBUF);
            size += ProtoWriterTools.sizeOfBoolean(RosterStateSchema.TRANSPLANT_IN_PROGRESS, transplantInProgress, true);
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
        // A real hash of -1 is indistinguishable from "not cached" and is just recomputed each
        // call, giving the same value.
        if ($hashCode == -1) {
            int result = 1;
            // An empty candidate hash contributes nothing. This compares against DEFAULT, so
            // DEFAULT must be fully built before any hashCode call.
            if (candidateRosterHash != null && !candidateRosterHash.equals(DEFAULT.candidateRosterHash)) {
                result = 31 * result + candidateRosterHash.hashCode();
            }
            if (roundRosterPairs != null) {
                // The list stands for a map but is hashed as a sequence. For pairs hashing to p
                // and q with an empty candidate hash, result is 31 * (31 + p) + q, so reordering
                // changes the hash.
                for (Object o : roundRosterPairs) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                        continue;
                    }
                    // A null pair contributes like a pair with hash 0.
                    result = 31 * result;
                }
            }
            if (transplantInProgress) {
                result = 31 * result + Boolean.hashCode(transplantInProgress);
            }
            // spread the bits of the result
            long hashCode = result;
            // The shifts are done on a long, and only the low 32 bits survive the cast to int.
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
            RosterState thatObj = (RosterState) that;
            if (candidateRosterHash == null && thatObj.candidateRosterHash != null) {
                return false;
            }
            // Empty and non-empty hashes never compare equal. Two empty hashes do, which matches
            // hashCode skipping the default.
            if (candidateRosterHash != null && !candidateRosterHash.equals(thatObj.candidateRosterHash)) {
                return false;
            }
            if (roundRosterPairs == null && thatObj.roundRosterPairs != null) {
                return false;
            }
            // Equality follows list order, so the same round/roster pairs in another order, or
            // with one pair repeated, give unequal states. Nothing here rejects duplicate round
            // numbers.
            if (roundRosterPairs != null && !roundRosterPairs.equals(thatObj.roundRosterPairs)) {
                return false;
            }
            return transplantInProgress == thatObj.transplantInProgress;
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
        sb.append("RosterState[");
        sb.append("candidateRosterHash=").append(candidateRosterHash);
        sb.append(", roundRosterPairs=").append(roundRosterPairs);
        sb.append(", transplantInProgress=").append(transplantInProgress);
        sb.append(']');
        return sb.toString();
    }

    /**
     * Create a builder initialized with the values of this instance.
     *
     * @return a builder initialized to a copy of this object
     */
    public Builder copyBuilder() {
        // The new builder shares this instance's list reference. Builder setters swap in a new
        // list, so this instance is not changed.
        return new Builder(candidateRosterHash, roundRosterPairs, transplantInProgress);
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
     * A builder that can be used to construct a new RosterState. Start by copying an existing,
     * as a starting point, or start from the default instance by building an empty builder.
     */
    public static final class Builder {
        @NonNull
        private Bytes candidateRosterHash = Bytes.EMPTY;
        @NonNull
        private List<RoundRosterPair> roundRosterPairs = Collections.emptyList();
        private boolean transplantInProgress;

        /**
         * Create an empty builder
         */
        public Builder() {
            super();
        }

        public Builder(Bytes candidateRosterHash, List<RoundRosterPair> roundRosterPairs, boolean transplantInProgress) {
            this.candidateRosterHash = candidateRosterHash != null ? candidateRosterHash : Bytes.EMPTY;
            this.roundRosterPairs = roundRosterPairs == null ? Collections.emptyList() : roundRosterPairs;
            this.transplantInProgress = transplantInProgress;
        }

        /**
         * Build a new RosterState based on the contents of this builder.
         *
         * @return A newly constructed RosterState
         */
        public RosterState build() {
            return new RosterState(candidateRosterHash, roundRosterPairs, transplantInProgress);
        }

        /**
         * Set the field in the builder, returning a reference to this builder for convenience.
         *
         * @param candidateRosterHash The value for the field being set.
         * @return A reference to this builder
         */
        public Builder candidateRosterHash(@NonNull Bytes candidateRosterHash) {
            // Null is mapped to Bytes.EMPTY despite the @NonNull marker, matching the constructor.
            this.candidateRosterHash = candidateRosterHash != null ? candidateRosterHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Set the field in the builder, returning a reference to this builder for convenience.
         *
         * @param roundRosterPairs The value for the field being set.
         * @return A reference to this builder
         */
        public Builder roundRosterPairs(@NonNull List<RoundRosterPair> roundRosterPairs) {
            // The given list is stored by reference. Changing it before build() changes what the
            // built state holds.
            this.roundRosterPairs = roundRosterPairs != null ? roundRosterPairs : Collections.emptyList();
            return this;
        }

        /**
         * Set the field in the builder, returning a reference to this builder for convenience.
         *
         * @param values The values for the field being set.
         * @return A reference to this builder
         */
        public Builder roundRosterPairs(RoundRosterPair... values) {
            // List.of copies the array into an unmodifiable list and throws NullPointerException
            // on a null element. A null array yields an empty list.
            roundRosterPairs = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Set the field in the builder, returning a reference to this builder for convenience.
         *
         * @param transplantInProgress The value for the field being set.
         * @return A reference to this builder
         */
        public Builder transplantInProgress(boolean transplantInProgress) {
            this.transplantInProgress = transplantInProgress;
            return this;
        }
    }
}
