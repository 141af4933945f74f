/*
 * Holds one validator record, a byte key plus a long voting power, that cannot change once built;
 * its protobuf size and hash code are computed on first use and cached in per-instance fields.
 * Records come from the constructors or from Builder, whose defaults (Bytes.EMPTY and 0) produce
 * DEFAULT, and hashCode uses DEFAULT as the baseline that field values are compared against.
 * Unknown fields kept from parsing count toward size, hash, equality and toString. Encoding itself
 * is done by the PROTOBUF and JSON codecs, while protobufSize sizes each field through the
 * schema's field definitions.
 */
package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.SeiValidatorEntryJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.SeiValidatorEntryProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.SeiValidatorEntrySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A Sei validator: its ed25519 public key and voting power.
 */
public final class SeiValidatorEntry {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<SeiValidatorEntry> PROTOBUF = new SeiValidatorEntryProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<SeiValidatorEntry> JSON = new SeiValidatorEntryJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * SeiValidatorEntry objects that are just the default value.
     */
    public static final SeiValidatorEntry DEFAULT = newBuilder().build();
    /**
     * Field {@code ed25519_pub_key}.
     */
    private final Bytes ed25519PubKey;
    /**
     * Field {@code voting_power}.
     */
    private final long votingPower;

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
     * @param ed25519PubKey field {@code ed25519_pub_key}
     * @param votingPower field {@code voting_power}
     */
    public SeiValidatorEntry(
        final Bytes ed25519PubKey,
        final long votingPower) {
        // Passing null for unknown fields means getUnknownFields returns an empty list, and size,
        // hash and equality treat the record as having none.
        this(ed25519PubKey, votingPower, null);
    }

    /**
     * Full constructor for this record.
     *
     * @param ed25519PubKey field {@code ed25519_pub_key}
     * @param votingPower field {@code voting_power}
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public SeiValidatorEntry(
        final Bytes ed25519PubKey,
        final long votingPower,
        final List<UnknownField> $unknownFields) {
        // Wraps the caller's list in a read-only view without copying it, so the list cannot be
        // changed through getUnknownFields; null stays null rather than becoming an empty list,
        // which is why later methods check for both.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Stored as given with no validation; a null key is accepted, and hashCode and equals
        // handle null on their own paths.
        this.ed25519PubKey = ed25519PubKey;
        this.votingPower = votingPower;
    }

    /**
     * @return field {@code ed25519_pub_key}
     */
    public Bytes ed25519PubKey() {
        return ed25519PubKey;
    }

    /**
     * @return field {@code voting_power}
     */
    public long votingPower() {
        return votingPower;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Maps null to an immutable empty list so callers never receive null, as the @NonNull
        // annotation promises.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed; all fields are final, so the first result is
        // reused on every later call.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(SeiValidatorEntrySchema.ED25519_PUB_KEY, ed25519PubKey, true);
            _size += ProtoWriterTools.sizeOfLong(SeiValidatorEntrySchema.VOTING_POWER, votingPower, true);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each unknown field first costs its tag: the field number shifted left three
                    // bits, OR'd with the ordinal of its wire type, written as a varint. For field
                    // 5 with ordinal 0 the tag is 40, which fits in one byte.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Then the stored raw bytes are added; Math.toIntExact throws
                    // ArithmeticException instead of wrapping if a length exceeds int range.
                    // Example: field 5 with three stored bytes adds 1 + 3 = 4 bytes in total.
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
        // Computed once and cached; -1 is the marker for not yet computed.
        if ($hashCode == -1) {
            int result = 1;
            // A field equal to its DEFAULT value adds nothing, and neither does a null key. For
            // example, an empty key with voting power 5 gives result = 31 * 1 + Long.hashCode(5) =
            // 36.
            if (ed25519PubKey != null && !ed25519PubKey.equals(DEFAULT.ed25519PubKey)) {
                result = 31 * result + ed25519PubKey.hashCode();
            }
            if (votingPower != DEFAULT.votingPower) {
                result = 31 * result + Long.hashCode(votingPower);
            }
            // Unknown fields are folded in by position, so their order changes the hash; a null or
            // empty list adds nothing, matching equals, which treats the two alike.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widens to long and mixes bits with shifts, adds and xors so that close results
            // spread apart. Starting from result 1, the first step gives 1 + 2^30 = 1073741825,
            // and the xor with 1073741825 >>> 27 = 8 gives 1073741833.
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
            // The cast keeps only the low 32 bits of the mixed value.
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
        // Requires the exact same class, not just an instanceof match.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final SeiValidatorEntry thatObj = (SeiValidatorEntry) that;
        // Returns early only when both hashes are already cached and differ; equals never computes
        // a hash itself, so otherwise it falls through to comparing fields.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // A null key equals only a null key, and a non-null key is compared with Bytes.equals; a
        // null key and Bytes.EMPTY are therefore unequal here, even though neither adds anything
        // to hashCode.
        if (ed25519PubKey == null && (thatObj.ed25519PubKey != null)) {
            return false;
        } else if (ed25519PubKey != null && !ed25519PubKey.equals(thatObj.ed25519PubKey)) {
            return false;
        }
        if (votingPower != thatObj.votingPower) {
            return false;
        }
        // A null list and an empty list count as equal; otherwise the sizes are checked first and
        // List.equals then compares the elements in order.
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
        // Unknown fields are appended after the regular fields, separated by commas, and only when
        // there is at least one.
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
        return "SeiValidatorEntry[" + "ed25519PubKey=" + ed25519PubKey + ", " + "votingPower=" + votingPower
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Only the two regular fields go into the builder, so a record rebuilt from it carries no
        // unknown fields.
        return new Builder(ed25519PubKey, votingPower);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        // Starts from Bytes.EMPTY and 0, the same values that DEFAULT holds.
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see SeiValidatorEntry#copyBuilder()
     * @see SeiValidatorEntry#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: ed25519PubKey
         */
        private Bytes ed25519PubKey = Bytes.EMPTY;
        /**
         * Returns the builder data for field: votingPower
         */
        private long votingPower = 0L;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final Bytes ed25519PubKey,
            final long votingPower) {
            // Values are stored as given, null included; nothing is checked until the record is
            // used.
            this.ed25519PubKey = ed25519PubKey;
            this.votingPower = votingPower;
        }

        /**
         * Build a new SeiValidatorEntry using the fields set in this builder.
         *
         * @return A new SeiValidatorEntry built from the fields set in this builder.
         */
        public SeiValidatorEntry build() {
            // Uses the constructor without unknown fields, so records built here never carry any.
            return new SeiValidatorEntry(ed25519PubKey, votingPower);
        }

        /**
         * Set field {@code ed25519_pub_key}.
         *
         * @param ed25519PubKey the value to set for field ed25519PubKey
         * @return builder to continue using.
         */
        public Builder ed25519PubKey(final Bytes ed25519PubKey) {
            this.ed25519PubKey = ed25519PubKey;
            // Returns the same builder so setter calls can be chained.
            return this;
        }

        /**
         * Set field {@code voting_power}.
         *
         * @param votingPower the value to set for field votingPower
         * @return builder to continue using.
         */
        public Builder votingPower(final long votingPower) {
            this.votingPower = votingPower;
            return this;
        }
    }
}
