package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.BlockProofJsonCodec;
import com.evnovia.hapi.block.stream.codec.BlockProofProtoCodec;
import com.evnovia.hapi.block.stream.schema.BlockProofSchema;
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
 * A proof that a block is a valid part of the ledger.
 *
 * <p>A {@link BlockProof} contains a proof of the validity of a single block
 * (block number specified in this message), held in the {@code proof} oneof.
 * </p>
 */
public final class BlockProof {
    /**
     * Represents a oneof field type and content.
     */
    public enum ProofOneOfType implements EnumWithProtoMetadata {
        /**
         * Indicates no field is set in the oneof.
         */
        UNSET(-1, "UNSET"),

        /**
         * A signed TSS block proof.
         */
        SIGNED_BLOCK_PROOF(2, "signed_block_proof"),

        /**
         * A state proof for the block.
         */
        BLOCK_STATE_PROOF(3, "block_state_proof"),

        /**
         * A signed record file proof.
         */
        SIGNED_RECORD_FILE_PROOF(4, "signed_record_file_proof");

        /**
         * The Protobuf Ordinal of this enum value.
         */
        private final int protoOrdinal;
        /**
         * The name of this enum entry. Typically, this is the name of a field within the oneof.
         */
        private final String protoName;

        /**
         * Internal constructor, do not call.
         *
         * @param ordinal protocol buffer oneof field number
         * @param name protocol buffer oneof field name
         */
        ProofOneOfType(final int ordinal, @NonNull final String name) {
            this.protoOrdinal = ordinal;
            this.protoName = name;
        }

        /**
         * Gets the ordinal for this enum value. This is the same as the field number in the oneof that this
         * ordinal represents.
         *
         * @return The oneof field ordinal as an integer.
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        @Override
        @NonNull
        public String protoName() {
            return protoName;
        }

        /**
         * Gets an instance of {@link ProofOneOfType} that matches the provided ordinal number.
         *
         * @param ordinal An ordinal.
         * @return A matching instance of {@link ProofOneOfType}, otherwise {@link #UNSET} if there is no match.
         */
        public static ProofOneOfType fromProtobufOrdinal(final int ordinal) {
            // Any other number, including 0 and -1, gives UNSET rather than an error, so an
            // unknown oneof number cannot be told apart from an absent proof.
            return switch (ordinal) {
                case 2 -> SIGNED_BLOCK_PROOF;
                case 3 -> BLOCK_STATE_PROOF;
                case 4 -> SIGNED_RECORD_FILE_PROOF;
                default -> UNSET;
            };
        }

        @NonNull
        public static ProofOneOfType fromString(@NonNull String name) {
            // Accepts either the proto field name or the constant name. "UNSET" is not accepted
            // and throws, as does any other text.
            return switch (name) {
                case "signed_block_proof", "SIGNED_BLOCK_PROOF" -> SIGNED_BLOCK_PROOF;
                case "block_state_proof", "BLOCK_STATE_PROOF" -> BLOCK_STATE_PROOF;
                case "signed_record_file_proof", "SIGNED_RECORD_FILE_PROOF" -> SIGNED_RECORD_FILE_PROOF;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        @NonNull
        public static ProofOneOfType fromObject(Object object) {
            // Null goes through ordinal 0, which falls to UNSET. Any object that is not this enum,
            // including an Integer, also gives UNSET.
            if (object == null) return fromProtobufOrdinal(0);
            if (object instanceof ProofOneOfType pbjEnum) return pbjEnum;
            return UNSET;
        }

        /**
         * Unrecognised elements become UNSET, and the list returned by Stream.toList() is
         * unmodifiable.
         */
        public static List<ProofOneOfType> fromObjects(@NonNull List<?> rawList) {
            return rawList.stream().map(ProofOneOfType::fromObject).toList();
        }

        /**
         * An Integer passes through unchecked, so an ordinal with no matching constant comes back
         * as is. Any other type throws.
         */
        public static int toProtoOrdinal(Object fromWhat) {
            if (fromWhat instanceof ProofOneOfType pbjEnum) return pbjEnum.protoOrdinal();
            if (fromWhat instanceof Integer i) return i;
            throw new IllegalArgumentException("Neither ProofOneOfType, nor Integer, but: "
                    + fromWhat.getClass().getName());
        }

        @NonNull
        public static List<Integer> toProtoOrdinals(@NonNull List<?> rawList) {
            return rawList.stream().map(ProofOneOfType::toProtoOrdinal).toList();
        }

        /**
         * Compares two values that might be {@link ProofOneOfType} or Integer.
         * @param o1 The first operand to compare.
         * @param o2 The second operand to compare
         * @return negative (o1<o2), 0 (o1==o2), positive (o1>o2)
         */
        public static int compare(Object o1, Object o2) {
            // fast path for when o1 and o2 are both enum values
            if ((o1 instanceof ProofOneOfType e1) && (o2 instanceof ProofOneOfType e2)) return e1.compareTo(e2);
            // A null operand sorts before any value.
            if ((o1 == null) && (o2 == null)) return 0;
            if ((o1 == null) && (o2 != null)) return -1;
            if ((o1 != null) && (o2 == null)) return 1;
            // Mixed operands compare by proto ordinal, but the enum-only fast path uses
            // declaration order. The two agree only because the constants are declared in
            // ascending ordinal order (-1, 2, 3, 4), so keep that order when adding values.
            final int i1;
            if (o1 instanceof ProofOneOfType e1) {
                i1 = e1.protoOrdinal();
            } else if (o1 instanceof Integer ii1) {
                i1 = ii1;
            } else {
                throw new IllegalArgumentException("o1 is neither ProofOneOfType, nor Integer. It's: "
                        + o1.getClass().getName());
            }
            final int i2;
            if (o2 instanceof ProofOneOfType e2) {
                i2 = e2.protoOrdinal();
            } else if (o2 instanceof Integer ii2) {
                i2 = ii2;
            } else {
                throw new IllegalArgumentException("o2 is neither ProofOneOfType, nor Integer. It's: "
                        + o2.getClass().getName());
            }
            // Example: SIGNED_BLOCK_PROOF against Integer 3 compares 2 with 3 and returns a
            // negative value.
            return Integer.compare(i1, i2);
        }
    }

    /**
     * Protobuf codec for reading and writing object in protobuf format
     */
    public static final Codec<BlockProof> PROTOBUF = new BlockProofProtoCodec();

    /**
     * JSON codec for reading and writing object in JSON format
     */
    public static final JsonCodec<BlockProof> JSON = new BlockProofJsonCodec();

    /**
     * A block proof with all default values.
     */
    public static final BlockProof DEFAULT = newBuilder().build();

    /**
     * Block number.
     */
    private final long block;

    /**
     * Proof of validity. This field is required.
     */
    private final OneOf<ProofOneOfType> proof;

    // Hidden internal fields used by the protobuf parser to store unknown fields
    private final List<UnknownField> $unknownFields;

    // Hidden internal fields used to cache hash code and size once computed.
    private int $hashCode = -1;
    /**
     * -1 marks both caches as not yet computed. They are unsynchronized, but every input is final,
     * so concurrent first calls at worst compute the same value twice.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Constructor
     * <p>
     * This constructor is to be used when a Builder has not been used AND no unknown fields need
     * to be preserved. This is a convenience constructor that delegates to the preferred
     * constructor.
     */
    public BlockProof(final long block, @NonNull final OneOf<ProofOneOfType> proof) {
        // Stores no unknown fields; getUnknownFields() then returns an empty list.
        this(block, proof, null);
    }

    /**
     * Constructor - used by parser
     *
     * @param block Block number.
     * @param proof Proof of validity. This field is required.
     */
    public BlockProof(
            final long block,
            @NonNull final OneOf<ProofOneOfType> proof,
            @Nullable List<UnknownField> $unknownFields) {
        // Wrapped as an unmodifiable view, not copied. The caller must not change the list
        // afterwards, or the cached size and hash go stale.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.block = block;
        // Absence is expressed by a OneOf of kind UNSET, as the builder defaults to; a null proof
        // is rejected.
        if (proof == null) throw new NullPointerException("Parameter 'proof' must be supplied and can not be null");
        this.proof = proof;
    }

    // ----------------------------------------------------------
    // Getters
    // ----------------------------------------------------------

    /**
     * Block number.
     *
     * @return value of block or default (0) if not set
     */
    public long block() {
        return block;
    }

    /**
     * Proof of validity.
     *
     * @return value of the proof one of oneof field, may be unset
     */
    public OneOf<ProofOneOfType> proof() {
        return proof;
    }

    /**
     * Gets the list of unknown fields detected while parsing. This is intended to support proper
     * round-tripping of data through parsing and writing of messages.
     *
     * @return unmodifiable list of unknown fields, or an empty list if there are none
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Null and empty are equivalent to callers. The shared empty list is immutable.
        return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
    }

    /**
     * Computes, caches and returns the protobuf-encoded size for BlockProof.
     *
     * @return the size in bytes of the message
     */
    @SuppressWarnings("ImplicitNumericConversion")
    public int protobufSize() {
        // Computed once and reused; valid because every field read here is final.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            _size += ProtoWriterTools.sizeOfLong(BlockProofSchema.BLOCK, block, true);
            // The kinds are exclusive, so at most one branch adds bytes, and an UNSET proof adds
            // none.
            if (proof.kind() == ProofOneOfType.SIGNED_BLOCK_PROOF) {
                _size += ProtoWriterTools.sizeOfMessage(
                        BlockProofSchema.SIGNED_BLOCK_PROOF,
                        proof.as(),
                        com.evnovia.hapi.block.stream.TssSignedBlockProof.PROTOBUF);
            }
            if (proof.kind() == ProofOneOfType.BLOCK_STATE_PROOF) {
                _size += ProtoWriterTools.sizeOfMessage(
                        BlockProofSchema.BLOCK_STATE_PROOF,
                        proof.as(),
                        com.evnovia.hapi.block.stream.StateProof.PROTOBUF);
            }
            if (proof.kind() == ProofOneOfType.SIGNED_RECORD_FILE_PROOF) {
                _size += ProtoWriterTools.sizeOfMessage(
                        BlockProofSchema.SIGNED_RECORD_FILE_PROOF,
                        proof.as(),
                        com.evnovia.hapi.block.stream.SignedRecordFileProof.PROTOBUF);
            }

            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField uf = $unknownFields.get(i);
                    // Each unknown field is re-emitted as a tag varint plus its stored bytes. The
                    // tag is the field number shifted left 3, ORed with the wire-type ordinal:
                    // field 5 with ordinal 2 gives 42, a one-byte varint.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Throws ArithmeticException if a stored length exceeds int range, rather than
                    // wrapping.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Overridden to return a cached hash code for BlockProof.
     *
     * @return the cached hash code for this object
     */
    @Override
    @SuppressWarnings("NonFinalFieldReferenceInEquals")
    public int hashCode() {
        // A mixed result that happens to equal -1 looks uncached and is recomputed on every call,
        // with the same value.
        if ($hashCode == -1) {
            int result = 1;
            // Fields at their default are skipped, so an explicit 0 block hashes the same as an
            // unset one.
            if (block != 0L) result = 31 * result + Long.hashCode(block);
            // An UNSET proof equals DEFAULT.proof and so adds nothing. With no unknown fields,
            // DEFAULT mixes from a result of 1.
            if (proof != null && !proof.equals(DEFAULT.proof)) result = 31 * result + proof.hashCode();
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // The shift-add and shift-xor rounds spread the 31-based accumulator over all bits in
            // 64-bit arithmetic. The cast keeps only the low 32 bits.
            long hashCode = (long) result;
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
     * Overridden to provide value equality for BlockProof.
     * <p>
     * If both cached hash codes have been computed and differ, the objects are unequal. Otherwise
     * the fields and any unknown fields are compared.
     *
     * @param that the object to compare with this message
     * @return true if and only if that is not null, is a BlockProof, and has exactly equal
     * value to this BlockProof
     */
    @Override
    @SuppressWarnings({"NonFinalFieldReferenceInEquals", "AndroidFloatEquals"})
    public boolean equals(final Object that) {
        // Exact class match. The class is final, so this acts as a null check plus a type test.
        if (that == null || this.getClass() != that.getClass()) return false;
        BlockProof thatObj = (BlockProof) that;
        // If both hash codes have been computed, and they are *not* equal, we can safely return false.
        if (($hashCode != -1) && (thatObj.$hashCode != -1) && ($hashCode != thatObj.$hashCode)) return false;
        // Compare each field.
        if (block != thatObj.block) return false;
        // The constructor rejects a null proof, so in practice only the OneOf equality below
        // decides.
        if (proof == null && thatObj.proof != null) return false;
        if (proof != null && !proof.equals(thatObj.proof)) return false;
        // Now both the hash and field contents are all equal, so compare unrecognized fields...
        if (($unknownFields == null) || ($unknownFields.isEmpty())) {
            // A null and an empty unknown-field list compare equal, matching getUnknownFields().
            return (thatObj.$unknownFields == null) || thatObj.$unknownFields.isEmpty();
        }
        // Cheap size check before the element-by-element comparison.
        if (thatObj.$unknownFields == null || ($unknownFields.size() != thatObj.$unknownFields.size())) return false;
        return $unknownFields.equals(thatObj.$unknownFields);
    }

    /**
     * Override toString to present a well formatted representation of this Object.
     *
     * @return A pretty-printed representation of this BlockProof
     */
    @Override
    public String toString() {
        // The unknown-field text is appended only when there are some, so most messages print just
        // block and proof.
        String $ufstr = null;
        if (($unknownFields != null) && (!$unknownFields.isEmpty())) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) sb.append(", ");
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        return "BlockProof[block="
                + block + ", proof="
                + proof + ($ufstr == null ? "" : ", " + $ufstr)
                + "]";
    }

    // ----------------------------------------------------------
    /**
     * Convenience method to check if the oneOf field "proof" is the kind TssSignedBlockProof signed_block_proof.
     *
     * @return Returns the value of field signedBlockProof if it is the oneof choice, otherwise null is returned.
     */
    @Nullable
    public TssSignedBlockProof signedBlockProof() {
        // Returns null both when another kind is set and when this kind holds a null value, which
        // the builder accepts.
        if (proof.kind() == ProofOneOfType.SIGNED_BLOCK_PROOF) return (TssSignedBlockProof) proof.value();
        return null;
    }

    /**
     * Convenience method to check if the oneOf field "proof" is the kind TssSignedBlockProof signed_block_proof.
     *
     * @return Returns true if field signedBlockProof is the oneof choice, otherwise false is returned.
     */
    public boolean hasSignedBlockProof() {
        return proof.kind() == ProofOneOfType.SIGNED_BLOCK_PROOF;
    }

    /**
     * Convenience method to check if the oneOf field "proof" is the kind TssSignedBlockProof signed_block_proof.
     *
     * @return Returns the value of field signedBlockProof if it is the oneof choice, otherwise the provided defaultValue
     * is returned.
     */
    public TssSignedBlockProof signedBlockProofOrElse(@NonNull final TssSignedBlockProof defaultValue) {
        // If this kind is set with a null value, null is returned, not defaultValue.
        return hasSignedBlockProof() ? signedBlockProof() : defaultValue;
    }

    /**
     * Convenience method to check if the oneOf field "proof" is the kind TssSignedBlockProof signed_block_proof.
     *
     * @return the value of field signedBlockProof if it is the oneof choice, otherwise an exception is thrown.
     */
    @NonNull
    public TssSignedBlockProof signedBlockProofOrThrow() {
        // Throws NullPointerException both for another kind and for this kind holding null.
        return Objects.requireNonNull(signedBlockProof(), "Field signedBlockProof is null");
    }

    // ----------------------------------------------------------
    /**
     * Convenience method to check if the oneOf field "proof" is the kind StateProof block_state_proof.
     *
     * @return Returns the value of field blockStateProof if it is the oneof choice, otherwise null is returned.
     */
    @Nullable
    public StateProof blockStateProof() {
        if (proof.kind() == ProofOneOfType.BLOCK_STATE_PROOF) return (StateProof) proof.value();
        return null;
    }

    /**
     * Convenience method to check if the oneOf field "proof" is the kind StateProof block_state_proof.
     *
     * @return Returns true if field blockStateProof is the oneof choice, otherwise false is returned.
     */
    public boolean hasBlockStateProof() {
        return proof.kind() == ProofOneOfType.BLOCK_STATE_PROOF;
    }

    /**
     * Convenience method to check if the oneOf field "proof" is the kind StateProof block_state_proof.
     *
     * @return Returns the value of field blockStateProof if it is the oneof choice, otherwise the provided defaultValue
     * is returned.
     */
    public StateProof blockStateProofOrElse(@NonNull final StateProof defaultValue) {
        // If this kind is set with a null value, null is returned, not defaultValue.
        return hasBlockStateProof() ? blockStateProof() : defaultValue;
    }

    /**
     * Convenience method to check if the oneOf field "proof" is the kind StateProof block_state_proof.
     *
     * @return the value of field blockStateProof if it is the oneof choice, otherwise an exception is thrown.
     */
    @NonNull
    public StateProof blockStateProofOrThrow() {
        // Throws NullPointerException both for another kind and for this kind holding null.
        return Objects.requireNonNull(blockStateProof(), "Field blockStateProof is null");
    }

    // ----------------------------------------------------------
    /**
     * Convenience method to check if the oneOf field "proof" is the kind SignedRecordFileProof signed_record_file_proof.
     *
     * @return Returns the value of field signedRecordFileProof if it is the oneof choice, otherwise null is returned.
     */
    @Nullable
    public SignedRecordFileProof signedRecordFileProof() {
        if (proof.kind() == ProofOneOfType.SIGNED_RECORD_FILE_PROOF) return (SignedRecordFileProof) proof.value();
        return null;
    }

    /**
     * Convenience method to check if the oneOf field "proof" is the kind SignedRecordFileProof signed_record_file_proof.
     *
     * @return Returns true if field signedRecordFileProof is the oneof choice, otherwise false is returned.
     */
    public boolean hasSignedRecordFileProof() {
        return proof.kind() == ProofOneOfType.SIGNED_RECORD_FILE_PROOF;
    }

    /**
     * Convenience method to check if the oneOf field "proof" is the kind SignedRecordFileProof signed_record_file_proof.
     *
     * @return Returns the value of field signedRecordFileProof if it is the oneof choice, otherwise the provided defaultValue
     * is returned.
     */
    public SignedRecordFileProof signedRecordFileProofOrElse(@NonNull final SignedRecordFileProof defaultValue) {
        // If this kind is set with a null value, null is returned, not defaultValue.
        return hasSignedRecordFileProof() ? signedRecordFileProof() : defaultValue;
    }

    /**
     * Convenience method to check if the oneOf field "proof" is the kind SignedRecordFileProof signed_record_file_proof.
     *
     * @return the value of field signedRecordFileProof if it is the oneof choice, otherwise an exception is thrown.
     */
    @NonNull
    public SignedRecordFileProof signedRecordFileProofOrThrow() {
        // Throws NullPointerException both for another kind and for this kind holding null.
        return Objects.requireNonNull(signedRecordFileProof(), "Field signedRecordFileProof is null");
    }

    // ----------------------------------------------------------

    /**
     * Return a builder for building a new object based on the values of this one.
     *
     * @return the builder
     */
    public Builder copyBuilder() {
        return new Builder(block, proof, $unknownFields);
    }

    /**
     * Create a new builder for building a new object.
     *
     * @return the builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation, suitable for use by user code.
     */
    public static final class Builder {
        private long block = 0L;
        /**
         * Starts as the UNSET marker, never null, because the message constructor rejects a null
         * proof. Together with block 0 this matches DEFAULT.
         */
        private OneOf<ProofOneOfType> proof = BlockProofProtoCodec.PROOF_UNSET;
        private final List<UnknownField> $unknownFields;

        /**
         * Create an empty builder.
         */
        public Builder() {
            $unknownFields = null;
        }

        /**
         * Create a builder based on specified values.
         */
        public Builder(long block, OneOf<ProofOneOfType> proof) {
            this.$unknownFields = null;
            this.block = block;
            this.proof = proof;
        }
        /**
         * Create a builder based on specified values.
         */
        public Builder(long block, OneOf<ProofOneOfType> proof, List<UnknownField> $unknownFields) {
            // Wrapped as a view, not copied, as in the message constructor.
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.block = block;
            this.proof = proof;
        }

        /**
         * Build a BlockProof object from this builder.
         *
         * @return the built BlockProof object
         */
        @NonNull
        public BlockProof build() {
            return new BlockProof(this.block, this.proof, this.$unknownFields);
        }

        /**
         * Set the value for the block field
         *
         * @param block Value for the block field
         * @return builder to continue building with
         */
        @NonNull
        public Builder block(long block) {
            this.block = block;
            return this;
        }

        /**
         * Clears the oneof field proof.
         */
        public void clearProof() {
            // Resets to the UNSET marker rather than null, since null would fail at build().
            // Returns void, so it cannot be chained.
            this.proof = BlockProofProtoCodec.PROOF_UNSET;
        }

        /**
         * Set the value for the signed_block_proof field in the proof oneof.
         *
         * @param signedBlockProof Value for the signedBlockProof field
         * @return builder to continue building with
         */
        @NonNull
        public Builder signedBlockProof(@Nullable TssSignedBlockProof signedBlockProof) {
            // Replaces whichever kind was set. A null value is accepted and kept under this kind.
            this.proof = new OneOf<>(ProofOneOfType.SIGNED_BLOCK_PROOF, signedBlockProof);
            return this;
        }
        /**
         * Convenience method to set the value of oneof field signed_block_proof using a builder.
         *
         * @param signedBlockProof A builder representing the value for the oneof
         * @return this builder
         */
        @NonNull
        public Builder signedBlockProof(TssSignedBlockProof.Builder signedBlockProof) {

            // The nested builder is built at once, so later changes to it are not seen. A null
            // builder throws NullPointerException.
            this.proof = new OneOf<>(ProofOneOfType.SIGNED_BLOCK_PROOF, signedBlockProof.build());
            return this;
        }

        /**
         * Set the value for the block_state_proof field in the proof oneof.
         *
         * @param blockStateProof Value for the blockStateProof field
         * @return builder to continue building with
         */
        @NonNull
        public Builder blockStateProof(@Nullable StateProof blockStateProof) {
            this.proof = new OneOf<>(ProofOneOfType.BLOCK_STATE_PROOF, blockStateProof);
            return this;
        }
        /**
         * Convenience method to set the value of oneof field block_state_proof using a builder.
         *
         * @param blockStateProof A builder representing the value for the oneof
         * @return this builder
         */
        @NonNull
        public Builder blockStateProof(StateProof.Builder blockStateProof) {

            // Built immediately; later edits to the nested builder do not reach this value.
            this.proof = new OneOf<>(ProofOneOfType.BLOCK_STATE_PROOF, blockStateProof.build());
            return this;
        }

        /**
         * Set the value for the signed_record_file_proof field in the proof oneof.
         *
         * @param signedRecordFileProof Value for the signedRecordFileProof field
         * @return builder to continue building with
         */
        @NonNull
        public Builder signedRecordFileProof(@Nullable SignedRecordFileProof signedRecordFileProof) {
            this.proof = new OneOf<>(ProofOneOfType.SIGNED_RECORD_FILE_PROOF, signedRecordFileProof);
            return this;
        }
        /**
         * Convenience method to set the value of oneof field signed_record_file_proof using a builder.
         *
         * @param signedRecordFileProof A builder representing the value for the oneof
         * @return this builder
         */
        @NonNull
        public Builder signedRecordFileProof(SignedRecordFileProof.Builder signedRecordFileProof) {

            // Built immediately; later edits to the nested builder do not reach this value.
            this.proof = new OneOf<>(ProofOneOfType.SIGNED_RECORD_FILE_PROOF, signedRecordFileProof.build());
            return this;
        }

        public long block() {
            return block;
        }

        public OneOf<ProofOneOfType> proof() {
            return proof;
        }
    }
}
