package com.evnovia.hapi.node.state.roster;

import com.evnovia.hapi.node.state.roster.codec.RoundRosterPairJsonCodec;
import com.evnovia.hapi.node.state.roster.codec.RoundRosterPairProtoCodec;
import com.evnovia.hapi.node.state.roster.schema.RoundRosterPairSchema;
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
 * A pair of a round number and an active roster hash.<br/>
 * This is one record in a flattened representation of a map type, keyed by the round number.
 */
public final class RoundRosterPair {
    /**
     * Protobuf codec for parsing and writing this type in the protobuf binary format.
     */
    public static final Codec<RoundRosterPair> PROTOBUF = new RoundRosterPairProtoCodec();

    /**
     * JSON codec for parsing and writing this type in the protobuf JSON format.
     */
    public static final JsonCodec<RoundRosterPair> JSON = new RoundRosterPairJsonCodec();

    /**
     * Default instance with all fields set to their default values.
     */
    public static final RoundRosterPair DEFAULT = newBuilder().build();

    /**
     * Any long is accepted, including negative values. Nothing here checks the range.
     */
    private final long roundNumber;
    @NonNull
    private final Bytes activeRosterHash;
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
     * Create a new instance; a null hash is replaced by the empty default.
     *
     * @param roundNumber      the round number
     * @param activeRosterHash the active roster hash
     */
    public RoundRosterPair(long roundNumber, Bytes activeRosterHash) {
        this(roundNumber, activeRosterHash, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public RoundRosterPair(long roundNumber, Bytes activeRosterHash,
            @Nullable final List<UnknownField> $unknownFields) {
        this.roundNumber = roundNumber;
        // A null hash becomes Bytes.EMPTY, so activeRosterHash() never returns null.
        this.activeRosterHash = activeRosterHash != null ? activeRosterHash : Bytes.EMPTY;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    public long roundNumber() {
        return roundNumber;
    }

    public Bytes activeRosterHash() {
        return activeRosterHash;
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
        // Both fields are final and the hash is stored by reference, so the cached size stays
        // valid. -1 marks "not computed".
        if ($protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfLong(RoundRosterPairSchema.ROUND_NUMBER, roundNumber, true);
            size += ProtoWriterTools.sizeOfBytes(RoundRosterPairSchema.ACTIVE_ROSTER_HASH, activeRosterHash, true);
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
        if ($hashCode == -1) {
            int result = 1;
            // A round of 0, the default, adds nothing. For example, round 5 with an empty hash
            // gives 31 * 1 + 5 = 36 before spreading.
            if (roundNumber != DEFAULT.roundNumber) {
                // Long.hashCode XORs the high and low 32 bits, so 1L << 32 hashes to 1, the same
                // as round 1. Such rounds collide here but still differ in equals.
                result = 31 * result + Long.hashCode(roundNumber);
            }
            // The empty default hash is skipped, so a pair with round 0 and an empty hash keeps
            // result at 1, the same as DEFAULT.
            if (activeRosterHash != null && !activeRosterHash.equals(DEFAULT.activeRosterHash)) {
                result = 31 * result + activeRosterHash.hashCode();
            }
            // spread the bits of the result
            long hashCode = result;
            // The mixing is done in long arithmetic, and the cast keeps the low 32 bits.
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
            RoundRosterPair thatObj = (RoundRosterPair) that;
            // The primitive round is compared before the hash bytes, and a mismatch returns early.
            if (roundNumber != thatObj.roundNumber) {
                return false;
            }
            if (activeRosterHash == null && thatObj.activeRosterHash != null) {
                return false;
            }
            if (activeRosterHash != null && !activeRosterHash.equals(thatObj.activeRosterHash)) {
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
        sb.append("RoundRosterPair[");
        sb.append("roundNumber=").append(roundNumber);
        sb.append(", activeRosterHash=").append(activeRosterHash);
        sb.append(']');
        return sb.toString();
    }

    /**
     * Create a builder initialized with the values of this instance.
     *
     * @return a builder initialized to a copy of this object
     */
    public Builder copyBuilder() {
        // The builder receives the same Bytes reference, so no copy is made.
        return new Builder(roundNumber, activeRosterHash);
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
     * A builder that can be used to construct a new RoundRosterPair. Start by copying an existing,
     * as a starting point, or start from the default instance by building an empty builder.
     */
    public static final class Builder {
        /**
         * These initial values match the constructor's null handling, so an untouched builder
         * builds a pair equal to DEFAULT.
         */
        private long roundNumber = 0L;
        @NonNull
        private Bytes activeRosterHash = Bytes.EMPTY;

        /**
         * Create an empty builder
         */
        public Builder() {
            super();
        }

        public Builder(long roundNumber, Bytes activeRosterHash) {
            this.roundNumber = roundNumber;
            this.activeRosterHash = activeRosterHash != null ? activeRosterHash : Bytes.EMPTY;
        }

        /**
         * Build a new RoundRosterPair based on the contents of this builder.
         *
         * @return A newly constructed RoundRosterPair
         */
        public RoundRosterPair build() {
            return new RoundRosterPair(roundNumber, activeRosterHash);
        }

        /**
         * Set the field in the builder, returning a reference to this builder for convenience.
         *
         * @param roundNumber The value for the field being set.
         * @return A reference to this builder
         */
        public Builder roundNumber(long roundNumber) {
            // Any long is stored unchanged, including negative values.
            this.roundNumber = roundNumber;
            return this;
        }

        /**
         * Set the field in the builder, returning a reference to this builder for convenience.
         *
         * @param activeRosterHash The value for the field being set.
         * @return A reference to this builder
         */
        public Builder activeRosterHash(@NonNull Bytes activeRosterHash) {
            // Null is turned into Bytes.EMPTY even though the parameter is marked @NonNull.
            this.activeRosterHash = activeRosterHash != null ? activeRosterHash : Bytes.EMPTY;
            return this;
        }
    }
}
