package com.evnovia.hapi.services.auxiliary.tss;

import com.evnovia.hapi.services.auxiliary.tss.codec.TssVoteTransactionBodyJsonCodec;
import com.evnovia.hapi.services.auxiliary.tss.codec.TssVoteTransactionBodyProtoCodec;
import com.evnovia.hapi.services.auxiliary.tss.schema.TssVoteTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A transaction body carrying a node's TSS vote for a ledger id between a source and a target roster.
 */
public final class TssVoteTransactionBody {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<TssVoteTransactionBody> PROTOBUF = new TssVoteTransactionBodyProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<TssVoteTransactionBody> JSON = new TssVoteTransactionBodyJsonCodec();
    /**
     * Default instance
     */
    public static final TssVoteTransactionBody DEFAULT = newBuilder().build();
    /**
     * A Hash of the Source Roster for this TSS Vote
     */
    @NonNull
    private final Bytes sourceRosterHash;
    /**
     * A Hash of the Target Roster for this TSS Vote
     */
    @NonNull
    private final Bytes targetRosterHash;
    /**
     * The ledger id for this TSS Vote
     */
    @NonNull
    private final Bytes ledgerId;
    /**
     * A signature by the node over the TSS vote
     */
    @NonNull
    private final Bytes nodeSignature;
    /**
     * A TSS Vote for a ledger id
     */
    @NonNull
    private final Bytes tssVote;
    /**
     * Backing field for the hash code for this object
     */
    private int $hashCode = -1;
    /**
     * Backing field for {@link #protobufSize()} method
     */
    private int $protobufEncodedSize = -1;
    /** Bytes for unknown fields. */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance
     *
     * @param sourceRosterHash A Hash of the Source Roster for this TSS Vote
     * @param targetRosterHash A Hash of the Target Roster for this TSS Vote
     * @param ledgerId The ledger id for this TSS Vote
     * @param nodeSignature A signature by the node over the TSS vote
     * @param tssVote A TSS Vote for a ledger id
     */
    public TssVoteTransactionBody(final Bytes sourceRosterHash, final Bytes targetRosterHash, final Bytes ledgerId, final Bytes nodeSignature, final Bytes tssVote) {
        this(sourceRosterHash, targetRosterHash, ledgerId, nodeSignature, tssVote, null);
    }

    /**
     * Same as the constructor above, and also keeps the unknown fields read by the parser. A null
     * list means none; a non-null list is wrapped in a read-only view, not copied.
     */
    public TssVoteTransactionBody(final Bytes sourceRosterHash, final Bytes targetRosterHash, final Bytes ledgerId, final Bytes nodeSignature, final Bytes tssVote, final List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // Every null Bytes argument becomes Bytes.EMPTY, so all five fields are non-null after
        // construction. An instance given nulls equals one given empty values.
        this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
        this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
        this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
        this.nodeSignature = nodeSignature != null ? nodeSignature : Bytes.EMPTY;
        this.tssVote = tssVote != null ? tssVote : Bytes.EMPTY;
    }

    /**
     * @return A Hash of the Source Roster for this TSS Vote
     */
    public Bytes sourceRosterHash() {
        return sourceRosterHash;
    }

    /**
     * @return A Hash of the Target Roster for this TSS Vote
     */
    public Bytes targetRosterHash() {
        return targetRosterHash;
    }

    /**
     * @return The ledger id for this TSS Vote
     */
    public Bytes ledgerId() {
        return ledgerId;
    }

    /**
     * @return A signature by the node over the TSS vote
     */
    public Bytes nodeSignature() {
        return nodeSignature;
    }

    /**
     * @return A TSS Vote for a ledger id
     */
    public Bytes tssVote() {
        return tssVote;
    }

    // =================================================================================================================
    // Builder Methods

    /**
     * Create a new Builder by copying the fields in this object into a new Builder.
     *
     * @return the builder
     */
    public TssVoteTransactionBody.Builder copyBuilder() {
        // All five parameters are Bytes, so the compiler cannot catch a reordering here. The order
        // must stay source hash, target hash, ledger id, signature, vote, as in the Builder
        // constructor.
        return new TssVoteTransactionBody.Builder(sourceRosterHash, targetRosterHash, ledgerId, nodeSignature, tssVote);
    }

    // =================================================================================================================
    // Standard Methods

    /**
     * Gets the unknown fields from parsing this {@code TssVoteTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Calculates how many bytes the object would take in protobuf binary format.
     * The result is cached.
     *
     * @return size in bytes
     */
    public int protobufSize() {
        // -1 means the size has not been computed; real sizes are never negative. The fields are
        // final, so the cached value never goes stale, and concurrent first calls just store the
        // same number.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfBytes(TssVoteTransactionBodySchema.SOURCE_ROSTER_HASH, sourceRosterHash,true);
            _size += ProtoWriterTools.sizeOfBytes(TssVoteTransactionBodySchema.TARGET_ROSTER_HASH, targetRosterHash,true);
            _size += ProtoWriterTools.sizeOfBytes(TssVoteTransactionBodySchema.LEDGER_ID, ledgerId,true);
            _size += ProtoWriterTools.sizeOfBytes(TssVoteTransactionBodySchema.NODE_SIGNATURE, nodeSignature,true);
            _size += ProtoWriterTools.sizeOfBytes(TssVoteTransactionBodySchema.TSS_VOTE, tssVote,true);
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

    /**
     * Override toString to give more useful text
     */
    @Override
    public String toString() {
        return "TssVoteTransactionBody["+
                "sourceRosterHash="+sourceRosterHash+
                ", targetRosterHash="+targetRosterHash+
                ", ledgerId="+ledgerId+
                ", nodeSignature="+nodeSignature+
                ", tssVote="+tssVote+ ']';
    }

    /**
     * Override equals for more control over comparison
     */
    @Override
    public boolean equals(final Object that) {
        // The class is final, so the exact class check behaves like instanceof. Fields are then
        // compared one by one with Bytes.equals, and the first mismatch returns false.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final TssVoteTransactionBody thatObj = (TssVoteTransactionBody) that;
        if (this.sourceRosterHash == null && thatObj.sourceRosterHash != null) {
            return false;
        } else {
            if (this.sourceRosterHash != null
                    && !this.sourceRosterHash.equals(thatObj.sourceRosterHash)) {
                return false;
            }
        }
        if (this.targetRosterHash == null && thatObj.targetRosterHash != null) {
            return false;
        } else {
            if (this.targetRosterHash != null
                    && !this.targetRosterHash.equals(thatObj.targetRosterHash)) {
                return false;
            }
        }
        if (this.ledgerId == null && thatObj.ledgerId != null) {
            return false;
        } else {
            if (this.ledgerId != null
                    && !this.ledgerId.equals(thatObj.ledgerId)) {
                return false;
            }
        }
        if (this.nodeSignature == null && thatObj.nodeSignature != null) {
            return false;
        } else {
            if (this.nodeSignature != null
                    && !this.nodeSignature.equals(thatObj.nodeSignature)) {
                return false;
            }
        }
        if (this.tssVote == null && thatObj.tssVote != null) {
            return false;
        } else {
            if (this.tssVote != null
                    && !this.tssVote.equals(thatObj.tssVote)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Override hashCode for better performance
     */
    @Override
    public int hashCode() {
        // A mixed result that equals -1 cannot be told apart from "not computed", so it is
        // recomputed on each call with the same outcome.
        if ($hashCode == -1) {
            int result = 1;
            // Only fields that differ from DEFAULT (all empty) contribute, each as result = 31 *
            // result + hash. With only ledgerId set to hash L the result is 31 + L; with ledgerId
            // L and tssVote V it is 31 * (31 + L) + V. An all-empty instance starts mixing from 1.
            if (sourceRosterHash != null && !sourceRosterHash.equals(DEFAULT.sourceRosterHash)) {
                result = 31 * result + sourceRosterHash.hashCode();
            }
            if (targetRosterHash != null && !targetRosterHash.equals(DEFAULT.targetRosterHash)) {
                result = 31 * result + targetRosterHash.hashCode();
            }
            // Because skipped fields leave result unchanged, two instances carrying the same bytes
            // in different single fields, for example only ledgerId = X versus only tssVote = X,
            // produce the same hash; equals still separates them.
            if (ledgerId != null && !ledgerId.equals(DEFAULT.ledgerId)) {
                result = 31 * result + ledgerId.hashCode();
            }
            if (nodeSignature != null && !nodeSignature.equals(DEFAULT.nodeSignature)) {
                result = 31 * result + nodeSignature.hashCode();
            }
            if (tssVote != null && !tssVote.equals(DEFAULT.tssVote)) {
                result = 31 * result + tssVote.hashCode();
            }
            // spread out the bits of hash
            long hashCode = result;
            // Mixing is done on a long so high bits from the left shifts are folded back by the
            // unsigned right shifts; the cast then keeps the low 32 bits.
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int)hashCode;
        }
        return $hashCode;
    }

    /**
     * Create a new Builder
     *
     * @return the builder
     */
    public static TssVoteTransactionBody.Builder newBuilder() {
        return new TssVoteTransactionBody.Builder();
    }

    /**
     * Builder class for easy creation, ideal for clean code where performance is not critical.
     */
    public static final class Builder {

        /**
         * A Hash of the Source Roster for this TSS Vote
         */
        @NonNull
        private Bytes sourceRosterHash = Bytes.EMPTY;

        /**
         * A Hash of the Target Roster for this TSS Vote
         */
        @NonNull
        private Bytes targetRosterHash = Bytes.EMPTY;

        /**
         * The ledger id for this TSS Vote
         */
        @NonNull
        private Bytes ledgerId = Bytes.EMPTY;

        /**
         * A signature by the node over the TSS vote
         */
        @NonNull
        private Bytes nodeSignature = Bytes.EMPTY;

        /**
         * A TSS Vote for a ledger id
         */
        @NonNull
        private Bytes tssVote = Bytes.EMPTY;

        /**
         * Create an empty builder
         */
        public Builder() {
        }

        /**
         * Create a builder by copying values from individual values
         *
         * @param sourceRosterHash value for field
         * @param targetRosterHash value for field
         * @param ledgerId value for field
         * @param nodeSignature value for field
         * @param tssVote value for field
         */
        public Builder(final Bytes sourceRosterHash, final Bytes targetRosterHash, final Bytes ledgerId, final Bytes nodeSignature, final Bytes tssVote) {
            // Same null-to-empty rule as the outer constructor, so build() never hands null to it.
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
            this.nodeSignature = nodeSignature != null ? nodeSignature : Bytes.EMPTY;
            this.tssVote = tssVote != null ? tssVote : Bytes.EMPTY;
        }

        /**
         * Create a new instance from this builder
         *
         * @return new instance
         */
        public TssVoteTransactionBody build() {
            // All five arguments are Bytes; their order must match the outer constructor exactly,
            // or values silently land in the wrong fields.
            return new TssVoteTransactionBody(sourceRosterHash, targetRosterHash, ledgerId, nodeSignature, tssVote);
        }

        /**
         * A Hash of the Source Roster for this TSS Vote
         *
         * @param sourceRosterHash new value for field
         * @return builder to continue using
         */
        public TssVoteTransactionBody.Builder sourceRosterHash(@NonNull Bytes sourceRosterHash) {
            this.sourceRosterHash = sourceRosterHash != null ? sourceRosterHash : Bytes.EMPTY;
            return this;
        }

        /**
         * A Hash of the Target Roster for this TSS Vote
         *
         * @param targetRosterHash new value for field
         * @return builder to continue using
         */
        public TssVoteTransactionBody.Builder targetRosterHash(@NonNull Bytes targetRosterHash) {
            this.targetRosterHash = targetRosterHash != null ? targetRosterHash : Bytes.EMPTY;
            return this;
        }

        /**
         * The ledger id for this TSS Vote
         *
         * @param ledgerId new value for field
         * @return builder to continue using
         */
        public TssVoteTransactionBody.Builder ledgerId(@NonNull Bytes ledgerId) {
            this.ledgerId = ledgerId != null ? ledgerId : Bytes.EMPTY;
            return this;
        }

        /**
         * A signature by the node over the TSS vote
         *
         * @param nodeSignature new value for field
         * @return builder to continue using
         */
        public TssVoteTransactionBody.Builder nodeSignature(@NonNull Bytes nodeSignature) {
            // Despite the non-null annotation, a null signature is accepted and stored as
            // Bytes.EMPTY, which equals the default and so drops out of the hash.
            this.nodeSignature = nodeSignature != null ? nodeSignature : Bytes.EMPTY;
            return this;
        }

        /**
         * A TSS Vote for a ledger id
         *
         * @param tssVote new value for field
         * @return builder to continue using
         */
        public TssVoteTransactionBody.Builder tssVote(@NonNull Bytes tssVote) {
            this.tssVote = tssVote != null ? tssVote : Bytes.EMPTY;
            return this;
        }
    }
}
