package com.evnovia.hapi.node.state.history;

import com.evnovia.hapi.node.state.history.codec.HistoryProofVoteJsonCodec;
import com.evnovia.hapi.node.state.history.codec.HistoryProofVoteProtoCodec;
import com.evnovia.hapi.node.state.history.schema.HistoryProofVoteSchema;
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
 * A vote either for a history proof or for a congruent node ID.
 */
public final class HistoryProofVote {
    /**
     * Protobuf codec for reading and writing in protobuf format
     */
    public static final Codec<HistoryProofVote> PROTOBUF = new HistoryProofVoteProtoCodec();
    /**
     * JSON codec for reading and writing in JSON format
     */
    public static final JsonCodec<HistoryProofVote> JSON = new HistoryProofVoteJsonCodec();
    /**
     * A default instance of the HistoryProofVote message type. All fields will be
     * defaulted.
     */
    public static final HistoryProofVote DEFAULT = newBuilder().build();

    /**
     * Exactly one vote kind is held at a time. An unset vote is the UNSET kind, never null,
     * because both constructors reject null.
     */
    private final OneOf<VoteOneOfType> vote;
    /** Cached hash code, -1 until computed. */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 until computed. */
    private int $protobufEncodedSize = -1;
    /** Fields read from protobuf that are not known to this type, or null. */
    private final List<UnknownField> $unknownFields;

    /**
     * Create a new instance without unknown fields.
     *
     * @param vote the oneOf vote, must not be null
     */
    public HistoryProofVote(OneOf<VoteOneOfType> vote) {
        // The unknown-field list stays null rather than empty. getUnknownFields, equals and
        // hashCode treat null and empty alike.
        $unknownFields = null;
        if (vote == null) {
            throw new NullPointerException("Parameter 'vote' must be supplied and can not be null");
        }
        this.vote = vote;
    }

    /**
     * Create a new instance with the given unknown fields.
     *
     * @param vote the oneOf vote, must not be null
     * @param $unknownFields fields not known to this type, may be null
     */
    public HistoryProofVote(OneOf<VoteOneOfType> vote, List<UnknownField> $unknownFields) {
        // Wrapping gives a read-only view, not a copy, so later changes to the caller's list still
        // show through this instance.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        if (vote == null) {
            throw new NullPointerException("Parameter 'vote' must be supplied and can not be null");
        }
        this.vote = vote;
    }

    public OneOf<VoteOneOfType> vote() {
        return vote;
    }

    /**
     * Get the unknown fields of this message.
     *
     * @return the unknown fields, never null
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Compute (and cache) the size of this message in protobuf encoding.
     *
     * @return the encoded size in bytes
     */
    public int protobufSize() {
        // All fields are final, so the size is computed once and then cached. -1 marks "not
        // computed" and can never be a real size.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // At most one of these two branches adds bytes. An UNSET vote adds nothing, so an
            // instance with no unknown fields and an unset vote encodes to zero bytes.
            if (vote.kind() == VoteOneOfType.PROOF) {
                _size += ProtoWriterTools.sizeOfMessage(HistoryProofVoteSchema.PROOF, (HistoryProof) vote.as(),
                        HistoryProof.PROTOBUF);
            }
            if (vote.kind() == VoteOneOfType.CONGRUENT_NODE_ID) {
                _size += ProtoWriterTools.sizeOfLong(HistoryProofVoteSchema.CONGRUENT_NODE_ID, (Long) vote.as(), true);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // The tag is the field number shifted left three bits, OR-ed with the wire
                    // type and written as a varint. Field 5 with wire type 2 gives 42, which is a
                    // one-byte varint.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // If a field's byte length does not fit in an int, this throws
                    // ArithmeticException instead of wrapping.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * The hash is cached like the size. A computed hash that happens to equal -1 is recomputed on
     * every call, with the same result each time.
     */
    @Override
    public int hashCode() {
        if ($hashCode == -1) {
            int result = 1;
            // A vote equal to the default's (the unset oneOf) adds nothing, so an unset vote
            // hashes like an instance with no fields.
            if (vote != null && !vote.equals(DEFAULT.vote)) {
                result = 31 * result + vote.hashCode();
            }
            // A null list and an empty list both add nothing. This matches equals, which treats
            // them as equal.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // spread the bits of the result
            long hashCode = result;
            // The mixing runs in a long, and the final cast keeps only the low 32 bits.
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
     * Equality covers the vote and the unknown fields. The cached hashes are used only for the
     * shortcut below.
     */
    @Override
    public boolean equals(Object that) {
        if (that != null && getClass() == that.getClass()) {
            HistoryProofVote thatObj = (HistoryProofVote) that;
            // This shortcut applies only when both hashes are already cached. Differing hashes
            // prove inequality; equal hashes prove nothing.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (vote == null && thatObj.vote != null) {
                return false;
            }
            if (vote != null && !vote.equals(thatObj.vote)) {
                return false;
            }
            // A null list and an empty list count as equal, whichever side holds which.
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
        return false;
    }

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
        // Unknown fields are appended only when there is at least one, so an instance without them
        // prints just its vote.
        return "HistoryProofVote[vote=" + vote + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Convenience method to get {@code proof} option if present.
     *
     * @return Value if present, otherwise {@code null}.
     */
    @Nullable
    public HistoryProof proof() {
        // Returns null when another kind is set, and also when the PROOF kind was set with a null
        // value.
        return vote.kind() == VoteOneOfType.PROOF ? (HistoryProof) vote.value() : null;
    }

    /**
     * Check if oneOf field vote is proof.
     *
     * @return {@code true} if field oneOf vote is proof, otherwise {@code false}.
     */
    public boolean hasProof() {
        return vote.kind() == VoteOneOfType.PROOF;
    }

    /**
     * Convenience method to get {@code proof} option if present,
     * otherwise return the provided default value.
     *
     * @param defaultValue a value to return if oneOf vote is not {@code proof}
     * @return Value if present, otherwise {@code defaultValue}
     */
    public HistoryProof proofOrElse(@NonNull final HistoryProof defaultValue) {
        return hasProof() ? proof() : defaultValue;
    }

    /**
     * Convenience method to get {@code proof} option if present,
     * otherwise throw a {@link NullPointerException}.
     *
     * @throws NullPointerException if oneOf vote is not {@code proof}
     * @return Value if present, otherwise throws
     */
    @NonNull
    public HistoryProof proofOrThrow() {
        // Also throws when the PROOF kind is set but holds null, because the check is on the
        // value.
        return Objects.requireNonNull(proof(), "Field proof is null");
    }

    /**
     * Convenience method to get {@code congruent_node_id} option if present.
     *
     * @return Value if present, otherwise {@code null}.
     */
    @Nullable
    public Long congruentNodeId() {
        // The value is held boxed. The builder autoboxes the primitive long it receives.
        return vote.kind() == VoteOneOfType.CONGRUENT_NODE_ID ? (Long) vote.value() : null;
    }

    /**
     * Check if oneOf field vote is congruentNodeId.
     *
     * @return {@code true} if field oneOf vote is congruentNodeId, otherwise {@code false}.
     */
    public boolean hasCongruentNodeId() {
        return vote.kind() == VoteOneOfType.CONGRUENT_NODE_ID;
    }

    /**
     * Convenience method to get {@code congruent_node_id} option if present,
     * otherwise return the provided default value.
     *
     * @param defaultValue a value to return if oneOf vote is not {@code congruent_node_id}
     * @return Value if present, otherwise {@code defaultValue}
     */
    public Long congruentNodeIdOrElse(@NonNull final Long defaultValue) {
        return hasCongruentNodeId() ? congruentNodeId() : defaultValue;
    }

    /**
     * Convenience method to get {@code congruent_node_id} option if present,
     * otherwise throw a {@link NullPointerException}.
     *
     * @throws NullPointerException if oneOf vote is not {@code congruent_node_id}
     * @return Value if present, otherwise throws
     */
    @NonNull
    public Long congruentNodeIdOrThrow() {
        return Objects.requireNonNull(congruentNodeId(), "Field congruentNodeId is null");
    }

    /**
     * Return a builder for building a new item replacing the values in this HistoryProofVote.
     *
     * @return A new Builder that can be used to modify values in this HistoryProofVote.
     */
    public Builder copyBuilder() {
        // The builder receives the unknown fields and wraps them again as a read-only view.
        return new Builder(vote, $unknownFields);
    }

    /**
     * Return a builder for building a new empty HistoryProofVote.
     *
     * @return A new Builder that can be used to build a new HistoryProofVote.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class that allows for easy creation and modification of instances.
     */
    @SuppressWarnings("DuplicatedCode")
    public static final class Builder {

        /**
         * Starts at the unset oneOf so that build() on an empty builder passes the constructor's
         * null check.
         */
        private OneOf<VoteOneOfType> vote = HistoryProofVoteProtoCodec.VOTE_UNSET;
        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * Create a builder based on the {@link HistoryProofVote oneOf}
         * @param vote the oneOf to build
         */
        public Builder(final OneOf<VoteOneOfType> vote) {
            // A null vote passed here is kept as is, and build() will then throw
            // NullPointerException.
            $unknownFields = null;
            this.vote = vote;
        }

        /**
         * Create a builder based on the {@link HistoryProofVote oneOf} and unknown fields
         * @param vote the oneOf to build
         * @param $unknownFields fields not known to this type, may be null
         */
        public Builder(final OneOf<VoteOneOfType> vote, final List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.vote = vote;
        }

        /**
         * Build a HistoryProofVote.
         * @return The built HistoryProofVote
         */
        public HistoryProofVote build() {
            return new HistoryProofVote(vote, $unknownFields);
        }

        /**
         * Sets the oneOf value of oneOf vote to unset.
         */
        public void clearVote() {
            // Resets to the same unset oneOf the builder starts with, not to null, so build()
            // still succeeds afterwards.
            vote = HistoryProofVoteProtoCodec.VOTE_UNSET;
        }

        /**
         * Set the {@link VoteOneOfType#PROOF proof} value of the oneOf.
         * @param proof the value to set for the oneOf
         * @return Reference to this Builder for chaining
         */
        public Builder proof(@Nullable final HistoryProof proof) {
            // A null proof is accepted and recorded under the PROOF kind. hasProof() then returns
            // true while proof() returns null.
            this.vote = new OneOf<>(VoteOneOfType.PROOF, proof);
            return this;
        }

        /**
         * Set the {@link VoteOneOfType#PROOF proof} value of the oneOf.
         * This overload allows for a builder to be used to set the value.
         * @param builder a {@link HistoryProof.Builder} to build the value
         * @return Reference to this Builder for chaining
         */
        public Builder proof(final HistoryProof.Builder builder) {
            // The nested builder is built right away, so later changes to it do not affect this
            // vote.
            this.vote = new OneOf<>(VoteOneOfType.PROOF, builder.build());
            return this;
        }

        /**
         * Set the {@link VoteOneOfType#CONGRUENT_NODE_ID congruent_node_id} value of the oneOf.
         * @param value the value to set for the oneOf
         * @return Reference to this Builder for chaining
         */
        public Builder congruentNodeId(final long value) {
            this.vote = new OneOf<>(VoteOneOfType.CONGRUENT_NODE_ID, value);
            return this;
        }

        /**
         * Getter for the field {@link HistoryProofVote#vote}
         * @return The current value of the oneOf.
         */
        public OneOf<VoteOneOfType> vote(){
            return vote;
        }
    }

    /**
     * Helper enum for "oneof" vote
     */
    public enum VoteOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET uses -1 so it cannot collide with a protobuf field number, since those start at 1.
         */
        UNSET(-1, "UNSET"),
        PROOF(1, "proof"),
        CONGRUENT_NODE_ID(2, "congruent_node_id");

        /**
        * The protobuf ordinal for the enum value. This is used in serialization and deserialization.
        */
        private final int protoOrdinal;
        /**
        * The protobuf name for the enum value. This is used in JSON serialization and deserialization.
        */
        private final String protoName;

        /**
         * Constructor is private so we control creation of all instances of this class.
         *
         * @param ordinal   The protobuf ordinal of this enum
         * @param fieldName The protobuf name for the enum
         */
        VoteOneOfType(final int ordinal, final String fieldName) {
            this.protoOrdinal = ordinal;
            this.protoName = fieldName;
        }

        /**
         * Gets the protobuf ordinal of this enum value.
         *
         * @return The protobuf ordinal of this enum value
         */
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Gets the protobuf name of this enum value.
         *
         * @return The protobuf name of this enum value
         */
        public String protoName() {
            return protoName;
        }

        /**
         * Get an OneOf VoteOneOfType from the protobuf ordinal.
         *
         * @param ordinal protobuf ordinal of the enum
         * @return VoteOneOfType for the given protobuf ordinal, or UNSET if the ordinal is unknown
         */
        @SuppressWarnings("unused")
        public static VoteOneOfType fromProtobufOrdinal(final int ordinal) {
            // Any ordinal other than 1 or 2, including 0 and negatives, maps to UNSET rather than
            // throwing.
            return switch (ordinal) {
                case 1 -> PROOF;
                case 2 -> CONGRUENT_NODE_ID;
                default -> UNSET;
            };
        }

        /**
         * Get an enum from the protobuf name.
         *
         * @param fieldName protobuf name of the enum
         * @return VoteOneOfType for the given protobuf name
         * @throws java.lang.IllegalArgumentException if no VoteOneOfType for the given name
         */
        public static VoteOneOfType fromString(String fieldName) {
            return switch (fieldName) {
                // Accepts both the protobuf field name and the enum constant name.
                case "proof", "PROOF" -> PROOF;
                case "congruent_node_id", "CONGRUENT_NODE_ID" -> CONGRUENT_NODE_ID;
                default -> throw new IllegalArgumentException("Unknown token kyc status "+fieldName);
            };
        }

        /**
         * Get the VoteOneOfType from an object. If the object is an instance of VoteOneOfType, then it is returned,
         * otherwise UNSET is returned.
         *
         * @param object to get the VoteOneOfType from
         * @return VoteOneOfType for the given object
         */
        public static VoteOneOfType fromObject(Object object) {
            // Null goes through ordinal 0, which fromProtobufOrdinal turns into UNSET.
            if (object == null) return fromProtobufOrdinal(0);
            if (object instanceof VoteOneOfType pbjEnum) {
                return pbjEnum;
            } else {
                return UNSET;
            }
        }

        /**
         * Get the VoteOneOfType from a List of objects, each object is converted to a VoteOneOfType by
         * calling fromObject.
         *
         * @param objects to get the VoteOneOfType from
         * @return List of VoteOneOfType for the given objects
         */
        public static List<VoteOneOfType> fromObjects(final List<?> objects) {
            // The returned list is unmodifiable, as Stream.toList() produces.
            return objects.stream().map(VoteOneOfType::fromObject).toList();
        }

        /**
         * Convert an object to a proto ordinal. If the object is a VoteOneOfType, then it's protoOrdinal is returned.
         * If the object is an Integer then it is returned as is. If the object is neither a VoteOneOfType nor an
         * Integer, then an IllegalArgumentException is thrown.
         *
         * @param objectOrOrdinal to get the protoOrdinal from
         * @return protoOrdinal for the given objectOrOrdinal
         * @throws java.lang.IllegalArgumentException if objectOrOrdinal is neither a VoteOneOfType nor an Integer
         */
        public static int toProtoOrdinal(final Object objectOrOrdinal) {
            if (objectOrOrdinal instanceof VoteOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (objectOrOrdinal instanceof Integer ordinal) {
                // Integers pass through unchecked, so an ordinal such as 7 comes back as 7.
                return ordinal;
            } else {
                throw new IllegalArgumentException("Neither VoteOneOfType, nor Integer, but: " + objectOrOrdinal.getClass().getName());
            }
        }

        /**
         * Convert a list of objects to a list of proto ordinals. If the object is a VoteOneOfType, then it's protoOrdinal is returned.
         * If the object is an Integer then it is returned as is. If the object is neither a VoteOneOfType nor an
         * Integer, then an IllegalArgumentException is thrown.
         *
         * @param objectsOrOrdinals to get the protoOrdinal from
         * @return List of protoOrdinal for the given objectsOrOrdinals
         * @throws java.lang.IllegalArgumentException if any of the objectsOrOrdinals is neither a VoteOneOfType nor an Integer
         */
        public static List<Integer> toProtoOrdinals(final List<?> objectsOrOrdinals) {
            return objectsOrOrdinals.stream().map(VoteOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compare two VoteOneOfType objects or Integer ordinals. If both are VoteOneOfType, then they are
         * compared by their enum order. Otherwise the comparison is done on the protoOrdinal or
         * Integer value. If either is not a VoteOneOfType or an Integer, then an
         * IllegalArgumentException is thrown.
         *
         * @param object1 to compare
         * @param object2 to compare
         * @return negative if object1 < object2, 0 if object1 == object2, positive if object1 > object2
         * @throws java.lang.IllegalArgumentException if either object1 or object2 is neither a
         * VoteOneOfType nor an Integer
         */
        public static int compare(final Object object1, final Object object2) {
            // check both are VoteOneOfType and then we can do fast compare
            if (object1 instanceof VoteOneOfType enum1 && object2 instanceof VoteOneOfType enum2) return enum1.compareTo(enum2);
            if (object1 == null && object2 == null) return 0;
            // if only one is null then it is less than the other
            if (object1 == null && object2 != null) return -1;
            if (object1 != null && object2 == null) return 1;
            // check both are Integers or VoteOneOfType
            int ordinal1;
            // Declaration order matches protobuf ordinal order (UNSET -1, PROOF 1,
            // CONGRUENT_NODE_ID 2), so the enum fast path and this path agree. Mixed inputs
            // compare by ordinal: PROOF against Integer 2 compares 1 with 2 and gives a negative
            // result.
            if (object1 instanceof VoteOneOfType enum1) {
                ordinal1 = enum1.protoOrdinal();
            } else if (object1 instanceof Integer) {
                ordinal1 = (Integer) object1;
            } else {
                throw new IllegalArgumentException("o1 is neither VoteOneOfType, nor Integer. It's: " + object1.getClass().getName());
            }
            int ordinal2;
            if (object2 instanceof VoteOneOfType enum2) {
                ordinal2 = enum2.protoOrdinal();
            } else if (object2 instanceof Integer) {
                ordinal2 = (Integer) object2;
            } else {
                throw new IllegalArgumentException("o2 is neither VoteOneOfType, nor Integer. It's: " + object2.getClass().getName());
            }
            // compare the ordinals
            return Integer.compare(ordinal1, ordinal2);
        }
    }
}
