package com.evnovia.hapi.node.state.hints;

import com.evnovia.hapi.node.state.hints.codec.PreprocessingVoteJsonCodec;
import com.evnovia.hapi.node.state.hints.codec.PreprocessingVoteProtoCodec;
import com.evnovia.hapi.node.state.hints.schema.PreprocessingVoteSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A node's vote in the preprocessing phase of a hinTS construction: either the preprocessed keys
 * it computed, or the id of a node whose vote it agrees with.
 */
public final class PreprocessingVote {

    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<PreprocessingVote> PROTOBUF = new PreprocessingVoteProtoCodec();

    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<PreprocessingVote> JSON = new PreprocessingVoteJsonCodec();

    /** Default instance of {@link PreprocessingVote} */
    public static final PreprocessingVote DEFAULT = newBuilder().build();

    /** The type of vote. */
    private final OneOf<PreprocessingVote.VoteOneOfType> vote;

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
     * Creates an instance.
     *
     * @param vote The type of vote; must not be null.
     */
    public PreprocessingVote(OneOf<PreprocessingVote.VoteOneOfType> vote) {
        this(vote, null);
    }

    /**
     * Constructor with all arguments and the unknown fields kept from parsing.
     */
    public PreprocessingVote(OneOf<PreprocessingVote.VoteOneOfType> vote,
            @Nullable final List<UnknownField> $unknownFields) {
        // Only the OneOf wrapper is checked. Its value may still be null, for example after
        // Builder.preprocessedKeys(null).
        if (vote == null) {
            throw new NullPointerException("Parameter 'vote' must be supplied and can not be null");
        }
        this.vote = vote;
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
    }

    public OneOf<PreprocessingVote.VoteOneOfType> vote() {
        return vote;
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
     * Returns the size of this object in protobuf encoding, computed once and cached.
     *
     * @return the protobuf encoded size in bytes
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // A OneOf holds exactly one kind, so at most one branch adds to the size. An UNSET
            // vote matches neither branch and has size 0.
            if (vote.kind() == VoteOneOfType.PREPROCESSED_KEYS) {
                _size += ProtoWriterTools.sizeOfMessage(
                        PreprocessingVoteSchema.PREPROCESSED_KEYS, (PreprocessedKeys) vote.as(), PreprocessedKeys.PROTOBUF);
            }
            if (vote.kind() == VoteOneOfType.CONGRUENT_NODE_ID) {
                // The cast to Long holds for votes from the builder, because congruentNodeId(long)
                // boxes its argument.
                _size += ProtoWriterTools.sizeOfLong(PreprocessingVoteSchema.CONGRUENT_NODE_ID, (Long) vote.as(), true);
            }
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
     * Enum for VoteOneOfType
     */
    public enum VoteOneOfType implements EnumWithProtoMetadata {
        // Enum Values
        /**
         * Enum unset value
         */
        UNSET(-1, "UNSET"),
        /**
         * Enum PREPROCESSED_KEYS value
         */
        PREPROCESSED_KEYS(1, "preprocessed_keys"),
        /**
         * Enum CONGRUENT_NODE_ID value
         */
        CONGRUENT_NODE_ID(2, "congruent_node_id");

        /** The proto field ordinal/index */
        private final int protoOrdinal;
        /** The protoName */
        private final String protoName;

        /**
         * Constructor to set all the fields.
         *
         * @param protoOrdinal The proto field ordinal/index
         * @param protoName The protoName
         */
        VoteOneOfType(final int protoOrdinal, String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Get the proto field "ordinal" or "index". This ordinal number is the protobuf wire format
         * message field number for this element.
         *
         * @return proto ordinal and wire message number
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Gets the protoName for this enum instance.
         *
         * @return the protoName
         */
        @Override
        public String protoName() {
            return protoName;
        }

        /**
         * Get Enum value for a protobuf ordinal.
         *
         * @param protobufOrdinal proto field index/number
         * @return Enum value
         * @throws IllegalArgumentException if the ordinal is unknown
         */
        public static VoteOneOfType fromProtobufOrdinal(final int protobufOrdinal) {
            return switch (protobufOrdinal) {
                case 1 -> PREPROCESSED_KEYS;
                case 2 -> CONGRUENT_NODE_ID;
                // UNSET (-1) has no case here, so -1 throws like any ordinal other than 1 or 2.
                default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + protobufOrdinal);
            };
        }

        /**
         * Get Enum value for a protobuf name.
         *
         * @param protoName proto field name
         * @return Enum value
         * @throws IllegalArgumentException if the name is unknown
         */
        public static VoteOneOfType fromString(final String protoName) {
            return switch (protoName) {
                // Both the proto field name and the enum constant name are accepted. "UNSET" and
                // any other string throw.
                case "preprocessed_keys", "PREPROCESSED_KEYS" -> PREPROCESSED_KEYS;
                case "congruent_node_id", "CONGRUENT_NODE_ID" -> CONGRUENT_NODE_ID;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + protoName);
            };
        }
    }

    /**
     * Compares the vote with that of another instance.
     *
     * @param that Object to compare to
     * @return True if the objects are equal
     */
    @Override
    public boolean equals(Object that) {
        // Equality delegates to OneOf.equals, so the kind and the value must both match.
        if (that == null || getClass() != that.getClass()) return false;
        final PreprocessingVote thatObj = (PreprocessingVote) that;
        if (this.vote == null && thatObj.vote != null) return false;
        if (this.vote != null && !this.vote.equals(thatObj.vote)) return false;
        return true;
    }

    /**
     * Hash code over the fields that differ from the default value, computed once and cached.
     *
     * @return the hash code for this object
     */
    @Override
    public int hashCode() {
        // -1 marks "not yet computed". The vote is final, so once computed the hash never changes.
        if ($hashCode == -1) {
            int result = 1;
            // A vote equal to DEFAULT's is skipped and result stays 1. Every such vote hashes the
            // same as DEFAULT.
            if ((vote != null) && !vote.equals(PreprocessingVote.DEFAULT.vote)) {
                result = 31 * result + vote.hashCode();
            }

            // Finalize bits of result int getting best distribution of bits to buckets and hashcodes
            long bits = result;
            bits += bits << 30;
            bits ^= bits >>> 27;
            bits += bits << 16;
            bits ^= bits >>> 20;
            bits += bits << 5;
            bits ^= bits >>> 18;
            bits += bits << 10;
            bits ^= bits >>> 24;
            bits += bits << 30;
            $hashCode = (int) bits;
        }
        return $hashCode;
    }

    @Override
    public String toString() {
        return "PreprocessingVote[vote=" + vote + "]";
    }

    /**
     * Get the value for the vote one of field "preprocessed_keys"
     *
     * @return Value for vote.PreprocessedKeys or null if not set
     */
    public @Nullable PreprocessedKeys preprocessedKeys() {
        // Only the kind is checked. If PREPROCESSED_KEYS was set with a null value, this returns
        // null.
        return (vote.kind() == VoteOneOfType.PREPROCESSED_KEYS) ? (PreprocessedKeys) vote.value() : null;
    }

    /**
     * Check to see if the field vote is PreprocessedKeys
     *
     * @return true if field vote is PreprocessedKeys, false otherwise
     */
    public boolean hasPreprocessedKeys() {
        return vote.kind() == VoteOneOfType.PREPROCESSED_KEYS;
    }

    /**
     * Get the value for the vote one of field "preprocessed_keys". If the field is not PreprocessedKeys returns the
     * given default value.
     *
     * @return Value for vote.PreprocessedKeys or defaultValue if not set
     */
    public PreprocessedKeys preprocessedKeysOrElse(@NonNull PreprocessedKeys defaultValue) {
        // If PREPROCESSED_KEYS holds a null value, this returns null rather than defaultValue,
        // because only the kind is checked.
        return hasPreprocessedKeys() ? preprocessedKeys() : defaultValue;
    }

    /**
     * Get the value for the vote one of field "preprocessed_keys", if the field is not PreprocessedKeys throws a NPE
     *
     * @return Value for the vote.PreprocessedKeys or a NullPointerException if the field is not PreprocessedKeys
     */
    public @NonNull PreprocessedKeys preprocessedKeysOrThrow() {
        // This throws for the CONGRUENT_NODE_ID kind, for an unset vote, and for a null value
        // stored under PREPROCESSED_KEYS.
        return Objects.requireNonNull(preprocessedKeys(), "Field preprocessedKeys is null");
    }

    /**
     * Get the value for the vote one of field "congruent_node_id"
     *
     * @return Value for vote.CongruentNodeId or null if not set
     */
    public @Nullable Long congruentNodeId() {
        // The cast holds for votes from the builder, because congruentNodeId(long) stores a boxed
        // Long.
        return (vote.kind() == VoteOneOfType.CONGRUENT_NODE_ID) ? (Long) vote.value() : null;
    }

    /**
     * Check to see if the field vote is CongruentNodeId
     *
     * @return true if field vote is CongruentNodeId, false otherwise
     */
    public boolean hasCongruentNodeId() {
        return vote.kind() == VoteOneOfType.CONGRUENT_NODE_ID;
    }

    /**
     * Get the value for the vote one of field "congruent_node_id". If the field is not CongruentNodeId returns the
     * given default value.
     *
     * @return Value for vote.CongruentNodeId or defaultValue if not set
     */
    public Long congruentNodeIdOrElse(@NonNull Long defaultValue) {
        return hasCongruentNodeId() ? congruentNodeId() : defaultValue;
    }

    /**
     * Get the value for the vote one of field "congruent_node_id", if the field is not CongruentNodeId throws a NPE
     *
     * @return Value for the vote.CongruentNodeId or a NullPointerException if the field is not CongruentNodeId
     */
    public @NonNull Long congruentNodeIdOrThrow() {
        // For votes from the builder, a CONGRUENT_NODE_ID value is a boxed primitive and never
        // null. Any other kind throws here.
        return Objects.requireNonNull(congruentNodeId(), "Field congruentNodeId is null");
    }

    /** A builder for {@link PreprocessingVote}. */
    public static final class Builder {
        private OneOf<PreprocessingVote.VoteOneOfType> vote = PreprocessingVoteProtoCodec.VOTE_UNSET;

        public Builder() {}

        /**
         * Builder constructor to initialize fields from a list of field values
         */
        public Builder(OneOf<PreprocessingVote.VoteOneOfType> vote) {
            // This constructor makes no null check. A null vote is rejected only when build()
            // calls the PreprocessingVote constructor.
            this.vote = vote;
        }

        /** Build the PreprocessingVote instance */
        public PreprocessingVote build() {
            return new PreprocessingVote(vote);
        }

        /**
         * Sets the vote (oneof type) to preprocessed_keys
         *
         * @param preprocessedKeys The preprocessed keys being voted for.
         */
        public Builder preprocessedKeys(@Nullable PreprocessedKeys preprocessedKeys) {
            // A null argument is stored as is under PREPROCESSED_KEYS. hasPreprocessedKeys() then
            // returns true while preprocessedKeys() returns null.
            vote = new OneOf<>(VoteOneOfType.PREPROCESSED_KEYS, preprocessedKeys);
            return this;
        }

        /**
         * Sets the vote (oneof type) to preprocessed_keys
         *
         * @param builder The builder use for creating an instance of the value to put in the oneof type vote
         */
        public Builder preprocessedKeys(PreprocessedKeys.Builder builder) {
            // The nested builder is built right away. Later changes to that builder do not reach
            // this vote.
            vote = new OneOf<>(VoteOneOfType.PREPROCESSED_KEYS, builder.build());
            return this;
        }

        /**
         * Sets the vote (oneof type) to congruent_node_id
         *
         * @param congruentNodeId The id of the node whose vote is agreed with.
         */
        public Builder congruentNodeId(long congruentNodeId) {
            // Each setter replaces the whole OneOf. The last call wins and the value of the other
            // kind is dropped.
            vote = new OneOf<>(VoteOneOfType.CONGRUENT_NODE_ID, congruentNodeId);
            return this;
        }
    }

    /** Returns a builder instance initialized with values from this instance. */
    public Builder copyBuilder() {
        return new Builder(vote);
    }

    /** Returns a new default builder instance. */
    public static Builder newBuilder() {
        return new Builder();
    }
}
