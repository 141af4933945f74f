/*
 * Holds one immutable history proof vote as a one-of that carries a full HistoryProof, a congruent
 * node id as a long, or the unset state. Instances are built through the nested Builder, whose two
 * setters each replace the whole one-of, and are read through accessors that check the kind before
 * casting. The protobuf size and hash code are computed once on demand and cached in the instance.
 */
package com.evnovia.hapi.node.state.history;

import com.evnovia.hapi.node.state.history.codec.HistoryProofVoteJsonCodec;
import com.evnovia.hapi.node.state.history.codec.HistoryProofVoteProtoCodec;
import com.evnovia.hapi.node.state.history.schema.HistoryProofVoteSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

public final class HistoryProofVote {

    /**
     * Never null, because the constructor rejects null, so kind() is called without a guard
     * throughout.
     */
    private final OneOf<VoteOneOfType> vote;

    /**
     * Uses -1 as the not-yet-computed marker, and a real hash of -1 is simply recomputed on each
     * call.
     */
    private int $hashCode = -1;

    private int $protobufEncodedSize = -1;

    public HistoryProofVote(OneOf<VoteOneOfType> vote) {

        if (vote == null) {
            throw new NullPointerException("Parameter 'vote' must be supplied and can not be null");
        }
        this.vote = vote;
    }

    public OneOf<VoteOneOfType> vote() {
        return vote;
    }

    /**
     * Only the alternative now set contributes. A vote holding a proof sizes just that nested
     * message through HistoryProof.PROTOBUF, and a vote of any other kind sizes to 0.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;

            if (vote.kind() == VoteOneOfType.PROOF) {
                _size += ProtoWriterTools.sizeOfMessage(HistoryProofVoteSchema.PROOF, (HistoryProof) vote.as(), HistoryProof.PROTOBUF);
            }
            if (vote.kind() == VoteOneOfType.CONGRUENT_NODE_ID) {
                // The stored value is the boxed Long produced by the Builder's long setter, so
                // this cast matches it.
                _size += ProtoWriterTools.sizeOfLong(HistoryProofVoteSchema.CONGRUENT_NODE_ID, (Long) vote.as(), true);
            }

            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // When vote equals DEFAULT's vote, result stays 1, so every default vote mixes down to
            // the same hash.
            if (vote != null && !vote.equals(DEFAULT.vote)) {
                result = 31 * result + vote.hashCode();
            }
            long hashCode = result;
            hashCode += (hashCode << 30);
            hashCode ^= (hashCode >>> 27);
            hashCode += (hashCode << 16);
            hashCode ^= (hashCode >>> 20);
            hashCode += (hashCode << 5);
            hashCode ^= (hashCode >>> 18);
            hashCode += (hashCode << 10);
            hashCode ^= (hashCode >>> 24);
            hashCode += (hashCode << 30);
            $hashCode = (int) hashCode;
        }
        return $hashCode;
    }

    @Override
    public boolean equals(Object that) {
        // Requires the exact same runtime class, then compares the one-of values.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final HistoryProofVote thatObj = (HistoryProofVote) that;
        if (vote == null && thatObj.vote != null) {
            return false;
        }
        return vote == null || vote.equals(thatObj.vote);
    }

    @Override
    public String toString() {
        return "HistoryProofVote[" + "vote=" + vote + ']';
    }

    @Nullable
    public HistoryProof proof() {
        // Returns the proof only under kind PROOF. Since the Builder accepts proof(null), null can
        // also mean a PROOF vote that holds no value.
        return vote.kind() == VoteOneOfType.PROOF ? (HistoryProof) vote.value() : null;
    }

    public boolean hasProof() {
        return vote.kind() == VoteOneOfType.PROOF;
    }

    public HistoryProof proofOrElse(@NonNull HistoryProof defaultValue) {
        return hasProof() ? proof() : defaultValue;
    }

    @NonNull
    public HistoryProof proofOrThrow() {
        return Objects.requireNonNull(proof(), "Field proof is null");
    }

    @Nullable
    public Long congruentNodeId() {
        return vote.kind() == VoteOneOfType.CONGRUENT_NODE_ID ? (Long) vote.value() : null;
    }

    public boolean hasCongruentNodeId() {
        return vote.kind() == VoteOneOfType.CONGRUENT_NODE_ID;
    }

    /**
     * Chooses by kind, so defaultValue comes back only when the vote is not a congruent node id.
     */
    public Long congruentNodeIdOrElse(@NonNull Long defaultValue) {
        return hasCongruentNodeId() ? congruentNodeId() : defaultValue;
    }

    @NonNull
    public Long congruentNodeIdOrThrow() {
        // Throws NullPointerException when the vote holds a proof, is unset, or holds a null node
        // id.
        return Objects.requireNonNull(congruentNodeId(), "Field congruentNodeId is null");
    }

    public Builder copyBuilder() {
        // Seeds a Builder with this vote's one-of, so building again yields a separate instance
        // with the same vote.
        return new Builder(vote);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final Codec<HistoryProofVote> PROTOBUF = new HistoryProofVoteProtoCodec();

    public static final JsonCodec<HistoryProofVote> JSON = new HistoryProofVoteJsonCodec();

    /**
     * Built from an empty Builder, and hashCode compares against its vote.
     */
    public static final HistoryProofVote DEFAULT = newBuilder().build();

    public static final class Builder {

        private OneOf<VoteOneOfType> vote = HistoryProofVoteProtoCodec.VOTE_UNSET;

        public Builder() {}

        public Builder(OneOf<VoteOneOfType> vote) {
            // Stores the vote without a check, so a null here makes build() throw
            // NullPointerException.
            this.vote = vote;
        }

        public HistoryProofVote build() {
            return new HistoryProofVote(vote);
        }

        /**
         * Each setter replaces the one-of, so proof(p) followed by congruentNodeId(3) leaves only
         * node id 3.
         */
        public Builder proof(@Nullable HistoryProof proof) {
            vote = new OneOf<>(VoteOneOfType.PROOF, proof);
            return this;
        }

        public Builder proof(HistoryProof.Builder builder) {
            vote = new OneOf<>(VoteOneOfType.PROOF, builder.build());
            return this;
        }

        public Builder congruentNodeId(long congruentNodeId) {
            // The primitive long is boxed to Long in the one-of, and congruentNodeId() and
            // protobufSize cast it back.
            vote = new OneOf<>(VoteOneOfType.CONGRUENT_NODE_ID, congruentNodeId);
            return this;
        }
    }

    /**
     * Field numbers 1 and 2 tag the two alternatives, and UNSET's -1 is not a field number.
     */
    public enum VoteOneOfType implements EnumWithProtoMetadata {
        UNSET(-1, "UNSET"),
        PROOF(1, "proof"),
        CONGRUENT_NODE_ID(2, "congruent_node_id");

        private final int protoOrdinal;
        private final String protoName;

        VoteOneOfType(final int ordinal, String propertyName) {
            this.protoOrdinal = ordinal;
            this.protoName = propertyName;
        }

        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Any ordinal other than 1 or 2, including UNSET's -1, throws IllegalArgumentException.
         */
        public static VoteOneOfType fromProtobufOrdinal(int ordinal) {
            final VoteOneOfType value;
            switch (ordinal) {
                case 1 -> value = PROOF;
                case 2 -> value = CONGRUENT_NODE_ID;
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
            }
            return value;
        }

        /**
         * Accepts the proto name or the constant name of the two alternatives. "UNSET" and unknown
         * names throw IllegalArgumentException, and a null name throws NullPointerException.
         */
        public static VoteOneOfType fromString(String name) {
            final VoteOneOfType value;
            switch (name) {
                case "proof", "PROOF" -> value = PROOF;
                case "congruent_node_id", "CONGRUENT_NODE_ID" -> value = CONGRUENT_NODE_ID;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            }
            return value;
        }
    }
}
