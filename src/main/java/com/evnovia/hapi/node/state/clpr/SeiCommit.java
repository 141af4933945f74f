package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.SeiCommitJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.SeiCommitProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.SeiCommitSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Represents a commit from a Sei node: round, part set header, signer bitmap and signatures.
 */
public final class SeiCommit {
    /** PBJ Codec for reading and writing SeiCommit as protobuf binary */
    public static final Codec<SeiCommit> PROTOBUF = new SeiCommitProtoCodec();

    /** PBJ Codec for reading and writing SeiCommit as json */
    public static final JsonCodec<SeiCommit> JSON = new SeiCommitJsonCodec();

    /** Default instance for SeiCommit, constructed using {@link Builder} */
    public static final SeiCommit DEFAULT = newBuilder().build();

    /**
     * The round number for this commit.
     * Corresponds to the field in the protobuf message.
     */
    private final int round;

    /**
     * The total number of parts in the part set.
     * Corresponds to the field in the protobuf message.
     */
    private final int partSetTotal;

    /**
     * The hash of the part set.
     * Corresponds to the field in the protobuf message.
     */
    @NonNull
    private final Bytes partSetHash;

    /**
     * A bitmap of which validators signed this commit.
     * Corresponds to the field in the protobuf message.
     */
    @NonNull
    private final Bytes signersBits;

    /**
     * The list of signatures for this commit.
     * Corresponds to the field in the protobuf message.
     */
    @NonNull
    private final List<SeiCommitSig> signatures;

    /** Cache of the value of .hashCode() method. */
    private int $hashCode = -1;
    /** Cache of the value of .protobufSize() method. */
    private int $protobufEncodedSize = -1;
    /** Unknown fields that we retain without parsing */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a SeiCommit.
     * @param round The round number for this commit.
     * @param partSetTotal The total number of parts in the part set.
     * @param partSetHash The hash of the part set.
     * @param signersBits A bitmap of which validators signed this commit.
     * @param signatures The list of signatures for this commit.
     */
    public SeiCommit(final int round, final int partSetTotal, final Bytes partSetHash, final Bytes signersBits,
            final List<SeiCommitSig> signatures) {
        // This constructor keeps no unknown fields; getUnknownFields() then returns an empty list.
        this.$unknownFields = null;
        this.round = round;
        this.partSetTotal = partSetTotal;
        // A null hash or bitmap is stored as Bytes.EMPTY, so a null and an empty argument build
        // equal objects and later code never meets null here.
        this.partSetHash = partSetHash != null ? partSetHash : Bytes.EMPTY;
        this.signersBits = signersBits != null ? signersBits : Bytes.EMPTY;
        // A null list becomes an empty immutable list. A non-null list is stored by reference, as
        // passed.
        this.signatures = signatures == null ? Collections.emptyList() : signatures;
    }

    /**
     * Create a SeiCommit.
     * @param round The round number for this commit.
     * @param partSetTotal The total number of parts in the part set.
     * @param partSetHash The hash of the part set.
     * @param signersBits A bitmap of which validators signed this commit.
     * @param signatures The list of signatures for this commit.
     * @param $unknownFields Unknown fields that we retain without parsing
     */
    public SeiCommit(final int round, final int partSetTotal, final Bytes partSetHash, final Bytes signersBits,
            final List<SeiCommitSig> signatures, final List<UnknownField> $unknownFields) {
        // Null is kept as null to mean no unknown fields were retained. Otherwise the list is
        // wrapped in a read-only view, so it cannot be changed through this object.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.round = round;
        this.partSetTotal = partSetTotal;
        this.partSetHash = partSetHash != null ? partSetHash : Bytes.EMPTY;
        this.signersBits = signersBits != null ? signersBits : Bytes.EMPTY;
        this.signatures = signatures == null ? Collections.emptyList() : signatures;
    }

    /**
     * Gets the round number for this commit.
     *
     * Corresponds to the field in the protobuf message.
     *
     * @return the value that was set for the round field
     */
    public int round() {
        return round;
    }

    /**
     * Gets the total number of parts in the part set.
     *
     * Corresponds to the field in the protobuf message.
     *
     * @return the value that was set for the part_set_total field
     */
    public int partSetTotal() {
        return partSetTotal;
    }

    /**
     * Gets the hash of the part set.
     *
     * Corresponds to the field in the protobuf message.
     *
     * @return the value that was set for the part_set_hash field
     */
    public Bytes partSetHash() {
        return partSetHash;
    }

    /**
     * Gets A bitmap of which validators signed this commit.
     *
     * Corresponds to the field in the protobuf message.
     *
     * @return the value that was set for the signers_bits field
     */
    public Bytes signersBits() {
        return signersBits;
    }

    /**
     * Gets the list of signatures for this commit.
     *
     * Corresponds to the field in the protobuf message.
     *
     * @return the value that was set for the signatures field
     */
    public List<SeiCommitSig> signatures() {
        return signatures;
    }

    /**
     * Gets a read-only list of unknown fields found during parsing.
     *
     * @return an unmodifiable list of unknown fields, or an empty list if none were preserved
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // The null case maps to an empty list, so callers never get null.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Computes the protobuf encoded size for this object.
     *
     * @return The number of bytes for this object when encoded as a protobuf.
     */
    public int protobufSize() {
        // -1 marks the size as not yet computed. An encoded size is never negative, so the
        // sentinel cannot clash with a real value, and the fields are final, so it is computed
        // once.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfInteger(SeiCommitSchema.ROUND, round, true);
            _size += ProtoWriterTools.sizeOfInteger(SeiCommitSchema.PART_SET_TOTAL, partSetTotal, true);
            _size += ProtoWriterTools.sizeOfBytes(SeiCommitSchema.PART_SET_HASH, partSetHash, true);
            _size += ProtoWriterTools.sizeOfBytes(SeiCommitSchema.SIGNERS_BITS, signersBits, true);
            _size += ProtoWriterTools.sizeOfMessageList(SeiCommitSchema.SIGNATURES, signatures, SeiCommitSig.PROTOBUF);
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // Each retained field is re-sized as its tag plus its raw bytes. The tag is
                    // the field number shifted left by three with the wire type in the low bits;
                    // for example, field 7 with wire type 2 gives 7 << 3 | 2 = 58, which is one
                    // varint byte. This relies on the wire type's ordinal matching its protobuf
                    // number.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // toIntExact throws ArithmeticException rather than wrapping if a retained
                    // field's length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Computes the hash code for this object.
     *
     * @return a hash code value for this object.
     */
    @Override
    public int hashCode() {
        // -1 marks the hash as not yet computed. If the mixed result itself is -1, it is
        // recomputed on each call, and the value returned is the same.
        if ($hashCode == -1) {
            int result = 1;
            // Fields equal to their DEFAULT value add nothing to the hash. An all-default commit
            // therefore hashes from result = 1 alone.
            if (round != DEFAULT.round) {
                result = 31 * result + Integer.hashCode(round);
            }
            if (partSetTotal != DEFAULT.partSetTotal) {
                result = 31 * result + Integer.hashCode(partSetTotal);
            }
            if (partSetHash != null && !partSetHash.equals(DEFAULT.partSetHash)) {
                result = 31 * result + partSetHash.hashCode();
            }
            if (signersBits != null && !signersBits.equals(DEFAULT.signersBits)) {
                result = 31 * result + signersBits.hashCode();
            }
            final List<SeiCommitSig> list$signatures = signatures;
            if (list$signatures != null) {
                // Null elements still multiply by 31, so the position of each signature in the
                // list affects the hash.
                for (final Object o : list$signatures) {
                    if (o != null) {
                        result = 31 * result + o.hashCode();
                    } else {
                        result = 31 * result;
                    }
                }
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The widened value is scrambled with shifts, adds and xors to spread the bits, then
            // truncated back to an int. Equal inputs always give equal outputs.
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
     * Compares this object to the other object.
     *
     * @param that The other object to compare with this for equality.
     * @return `true` if this is the same as `that`, and `false` otherwise.
     */
    @Override
    public boolean equals(final Object that) {
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final SeiCommit thatObj = (SeiCommit) that;
        // Cached hashes are used only for a quick rejection, and only when both sides have
        // computed theirs. Equal hashes still go on to the full field comparison.
        if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
            return false;
        }
        if (this.round != thatObj.round) {
            return false;
        }
        if (this.partSetTotal != thatObj.partSetTotal) {
            return false;
        }
        if (this.partSetHash == null && thatObj.partSetHash != null) {
            return false;
        }
        if (this.partSetHash != null && !this.partSetHash.equals(thatObj.partSetHash)) {
            return false;
        }
        if (this.signersBits == null && thatObj.signersBits != null) {
            return false;
        }
        if (this.signersBits != null && !this.signersBits.equals(thatObj.signersBits)) {
            return false;
        }
        if (this.signatures == null && thatObj.signatures != null) {
            return false;
        }
        // List equality is order-sensitive, so the same signatures in another order make the
        // commits unequal.
        if (this.signatures != null && !this.signatures.equals(thatObj.signatures)) {
            return false;
        }
        // A null list of unknown fields and an empty one count as the same. Objects differ only
        // when one side actually holds unknown fields.
        if (this.$unknownFields != null && !$unknownFields.isEmpty()) {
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
     * A debug style string output of this object. This should include all values making up the object.
     *
     * @return A debug style string.
     */
    @Override
    public String toString() {
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // Unknown fields are appended only when some were retained. Otherwise the output ends
        // after the signatures.
        return "SeiCommit[" + "round=" + this.round + ", " + "partSetTotal=" + this.partSetTotal + ", "
                + "partSetHash=" + this.partSetHash + ", " + "signersBits=" + this.signersBits + ", " + "signatures="
                + this.signatures + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Return a Builder to be able to modify this object.
     *
     * @return a new builder that has been initialized with values copied from this object.
     */
    public Builder copyBuilder() {
        // Unlike newBuilder(), this carries the retained unknown fields into the builder.
        return new Builder(round, partSetTotal, partSetHash, signersBits, signatures, $unknownFields);
    }

    /**
     * Return a new builder to create objects.
     *
     * @return a new builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /** Builder class for building immutable instances of SeiCommit */
    public static final class Builder {
        /**
         * In progress value for round
         */
        private int round = 0;

        /**
         * In progress value for partSetTotal
         */
        private int partSetTotal = 0;

        /**
         * In progress value for partSetHash
         */
        @NonNull
        private Bytes partSetHash = Bytes.EMPTY;

        /**
         * In progress value for signersBits
         */
        @NonNull
        private Bytes signersBits = Bytes.EMPTY;

        /**
         * In progress value for signatures
         */
        @NonNull
        private List<SeiCommitSig> signatures = Collections.emptyList();

        /** Field for unknown fields parsed but have been retained. */
        private final List<UnknownField> $unknownFields;

        /** Create an empty builder */
        public Builder() {
            // An empty builder starts from the same values as DEFAULT: zeros, empty bytes and an
            // empty list.
            this.$unknownFields = null;
        }

        /**
         * Create a pre-populated builder
         */
        public Builder(
                final int round,
                final int partSetTotal,
                final Bytes partSetHash,
                final Bytes signersBits,
                final List<SeiCommitSig> signatures) {
            this.$unknownFields = null;
            this.round = round;
            this.partSetTotal = partSetTotal;
            this.partSetHash = partSetHash != null ? partSetHash : Bytes.EMPTY;
            this.signersBits = signersBits != null ? signersBits : Bytes.EMPTY;
            // The same null handling as the object's constructors, so the builder's getters never
            // return null.
            this.signatures = signatures == null ? Collections.emptyList() : signatures;
        }

        /**
         * Create a pre-populated builder
         */
        public Builder(
                final int round,
                final int partSetTotal,
                final Bytes partSetHash,
                final Bytes signersBits,
                final List<SeiCommitSig> signatures,
                final List<UnknownField> $unknownFields) {
            // Null stays null, meaning no unknown fields. A non-null list is held as a read-only
            // view.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.round = round;
            this.partSetTotal = partSetTotal;
            this.partSetHash = partSetHash != null ? partSetHash : Bytes.EMPTY;
            this.signersBits = signersBits != null ? signersBits : Bytes.EMPTY;
            this.signatures = signatures == null ? Collections.emptyList() : signatures;
        }

        /**
         * Build a SeiCommit
         */
        public SeiCommit build() {
            return new SeiCommit(round, partSetTotal, partSetHash, signersBits, signatures, $unknownFields);
        }

        /**
         * Update the round field for this builder.
         * @param round field value
         */
        public Builder round(final int round) {
            this.round = round;
            return this;
        }

        /**
         * Update the partSetTotal field for this builder.
         * @param partSetTotal field value
         */
        public Builder partSetTotal(final int partSetTotal) {
            this.partSetTotal = partSetTotal;
            return this;
        }

        /**
         * Update the partSetHash field for this builder.
         * @param partSetHash field value
         */
        public Builder partSetHash(@NonNull final Bytes partSetHash) {
            // Null is accepted despite the annotation and is stored as Bytes.EMPTY.
            this.partSetHash = partSetHash != null ? partSetHash : Bytes.EMPTY;
            return this;
        }

        /**
         * Update the signersBits field for this builder.
         * @param signersBits field value
         */
        public Builder signersBits(@NonNull final Bytes signersBits) {
            this.signersBits = signersBits != null ? signersBits : Bytes.EMPTY;
            return this;
        }

        /**
         * Update the signatures field for this builder.
         * @param signatures field value
         */
        public Builder signatures(@NonNull final List<SeiCommitSig> signatures) {
            // A null list is replaced by an empty immutable list. Any other list is kept by
            // reference.
            this.signatures = signatures != null ? signatures : Collections.emptyList();
            return this;
        }

        /**
         * Update the signatures field for this builder.
         * @param items field value
         */
        public Builder signatures(final SeiCommitSig... items) {
            // List.of makes an immutable copy of the items and throws NullPointerException if any
            // item is null. A null array gives an empty list.
            this.signatures = items == null ? Collections.emptyList() : List.of(items);
            return this;
        }

        /**
         * Get the round field for this builder.
         * @return field value
         */
        public int round() {
            return round;
        }

        /**
         * Get the partSetTotal field for this builder.
         * @return field value
         */
        public int partSetTotal() {
            return partSetTotal;
        }

        /**
         * Get the partSetHash field for this builder.
         * @return field value
         */
        public Bytes partSetHash() {
            return partSetHash;
        }

        /**
         * Get the signersBits field for this builder.
         * @return field value
         */
        public Bytes signersBits() {
            return signersBits;
        }

        /**
         * Get the signatures field for this builder.
         * @return field value
         */
        public List<SeiCommitSig> signatures() {
            return signatures;
        }
    }
}
