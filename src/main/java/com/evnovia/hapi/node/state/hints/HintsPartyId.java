package com.evnovia.hapi.node.state.hints;

import com.evnovia.hapi.node.state.hints.codec.HintsPartyIdJsonCodec;
import com.evnovia.hapi.node.state.hints.codec.HintsPartyIdProtoCodec;
import com.evnovia.hapi.node.state.hints.schema.HintsPartyIdSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * The party information for a node in a hinTS scheme: its party id and the number of parties.
 */
public final class HintsPartyId {
    /**
     * Protobuf codec for {@link HintsPartyId}
     */
    public static final Codec<HintsPartyId> PROTOBUF = new HintsPartyIdProtoCodec();

    /**
     * JSON codec for {@link HintsPartyId}
     */
    public static final JsonCodec<HintsPartyId> JSON = new HintsPartyIdJsonCodec();

    /**
     * The default instance of {@link HintsPartyId}
     */
    public static final HintsPartyId DEFAULT = newBuilder().build();

    /**
     * The party id
     */
    private final int partyId;

    /**
     * The number of parties in the scheme
     */
    private final int numParties;

    /**
     * The id of the CRS the party belongs to
     */
    private final long crsId;

    /** Cached result of {@link #hashCode()}, or -1 if not yet computed */
    private int $hashCode = -1;

    /** Cached size of this object in bytes when serialized into protobuf format, or -1 if not yet computed */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields kept from parsing, or null if there are none.
     */
    @Nullable
    private final List<UnknownField> $unknownFields;

    /**
     * Convenience constructor for an immutable {@link HintsPartyId}.
     * See the {@link HintsPartyId.Builder} for parameter definitions.
     */
    public HintsPartyId(final int partyId, final int numParties, final long crsId) {
        this(partyId, numParties, crsId, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public HintsPartyId(final int partyId, final int numParties, final long crsId,
            @Nullable final List<UnknownField> $unknownFields) {
        // There is no range check. Negative values, or a partyId not below numParties, are stored
        // as given.
        this.partyId = partyId;
        this.numParties = numParties;
        this.crsId = crsId;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    /**
     * The party id
     */
    public int partyId() {
        return this.partyId;
    }

    /**
     * The number of parties in the scheme
     */
    public int numParties() {
        return this.numParties;
    }

    /**
     * The id of the CRS the party belongs to
     */
    public long crsId() {
        return this.crsId;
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
     * @return the size of this object in bytes when serialized into protobuf format,
     * computed on first call and cached afterwards.
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. Both fields are final, so a racing second
        // computation writes the same value and no lock is needed.
        if ($protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfInteger(HintsPartyIdSchema.PARTY_ID, partyId, true);
            size += ProtoWriterTools.sizeOfInteger(HintsPartyIdSchema.NUM_PARTIES, numParties, true);
            size += ProtoWriterTools.sizeOfLong(HintsPartyIdSchema.CRS_ID, crsId, true);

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

    /**
     * Hash code over the fields that differ from the default instance, mixed and cached.
     *
     * @return The hash code value for this object
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed. A hash that is exactly -1 is recomputed on each
        // call, with the same result.
        if ($hashCode == -1) {
            int result = 1;
            // Integer.hashCode returns the value itself, and zero fields are skipped. So (0, 5)
            // and (5, 0) both reach result 36 and share a hash, while equals still tells them
            // apart. (2, 5) gives 31 * (31 + 2) + 5 = 1028.
            if (this.partyId != DEFAULT.partyId) result = 31 * result + Integer.hashCode(this.partyId);
            if (this.numParties != DEFAULT.numParties) result = 31 * result + Integer.hashCode(this.numParties);
            if (this.crsId != DEFAULT.crsId) result = 31 * result + Long.hashCode(this.crsId);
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
     * <p>Standard implementation of {@link Object#equals(Object)} for this type.</p>
     *
     * <p>This method compares every field in this object against the corresponding field
     * in the given object. If all fields match then the two objects are considered to be equal.</p>
     *
     * @param that The object to compare {@code this} to.
     * @return {@code true} if {@code that} is equal to {@code this}; {@code false} otherwise.
     */
    @SuppressWarnings("DuplicatedCode")
    @Override
    public boolean equals(final Object that) {
        // The class is final, so for a non-null argument this test matches instanceof.
        if (that == null || that.getClass() != this.getClass()) {
            return false;
        }
        final HintsPartyId other = (HintsPartyId) that;
        return this.partyId == other.partyId &&
               this.numParties == other.numParties &&
               this.crsId == other.crsId;
    }

    /**
     * Converts this object into a {@link String}, primarily for debug purposes.
     *
     * <p>The string representation includes partyId and numParties.
     *
     * @return This object as a {@link String}.
     */
    @Override
    public String toString() {
        return "HintsPartyId[" +
            "partyId=" + this.partyId + ", " +
            "numParties=" + this.numParties + ", " +
            "crsId=" + this.crsId + ']' ;
    }

    // ================================= Builder Interface ===================================
    public Builder copyBuilder() {
        // Both ints are carried over, so building the copy unchanged gives an equal object.
        return new Builder(
            partyId,
            numParties,
            crsId);
    }

    /**
     * A builder to create a new, or to modify a copy of an immutable {@link HintsPartyId}.
     */
     @SuppressWarnings("DuplicatedCode")
    public static final class Builder {
        /**
         * The party id
         */
        private int partyId = 0;

        /**
         * The number of parties in the scheme
         */
        private int numParties = 0;

        /**
         * The id of the CRS the party belongs to
         */
        private long crsId = 0;

        /**
         * Create a builder with all fields at their default values.
         */
        public Builder() {}

        /**
         * Create a builder, initialized with the values from a previously
         * built instance of {@link HintsPartyId}.
         */
        public Builder(
            final int partyId,
            final int numParties,
            final long crsId) {
            this.partyId = partyId;
            this.numParties = numParties;
            this.crsId = crsId;
        }

        /**
         * Build an immutable {@link HintsPartyId}
         * based on the current values set on this builder.
         * @return a new {@link HintsPartyId}
         */
        public HintsPartyId build() {
            return new HintsPartyId(
                partyId,
                numParties,
                crsId);
        }

        /**
         * The party id
         * @param partyId the value for {@link HintsPartyId#partyId} field
         * @return this {@link Builder} object
         */
        public Builder partyId(final int partyId) {
            this.partyId = partyId;
            return this;
        }

        /**
         * The number of parties in the scheme
         * @param numParties the value for {@link HintsPartyId#numParties} field
         * @return this {@link Builder} object
         */
        public Builder numParties(final int numParties) {
            this.numParties = numParties;
            return this;
        }

        /**
         * The id of the CRS the party belongs to
         * @param crsId the value for {@link HintsPartyId#crsId} field
         * @return this {@link Builder} object
         */
        public Builder crsId(final long crsId) {
            this.crsId = crsId;
            return this;
        }
    }

    /**
     * A new builder instance, initialized to default values
     */
    public static Builder newBuilder() {
        return new Builder();
    }
}
