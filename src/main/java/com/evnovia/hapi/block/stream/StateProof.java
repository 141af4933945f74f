/*
 * Represents a state proof message: a list of Merkle paths, a one-of slot that is either unset or
 * holds a signed block proof, and any unknown protobuf fields kept from parsing. Instances come
 * from the constructors or from Builder, which starts with empty paths and the codec's unset
 * proof. copyBuilder turns an instance back into a builder. protobufSize and hashCode are computed
 * lazily and cached in fields that use -1 as the not-yet-computed marker. The nested
 * ProofOneOfType enum maps each one-of kind to its protobuf field number and schema name.
 */
package com.evnovia.hapi.block.stream;

import com.evnovia.hapi.block.stream.codec.StateProofJsonCodec;
import com.evnovia.hapi.block.stream.codec.StateProofProtoCodec;
import com.evnovia.hapi.block.stream.schema.StateProofSchema;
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
 * <p>Proof linking the block's state Merkle tree hash to the signed hash for the block.
 *
 * <p>The proof holds a list of Merkle paths and, for TSS ledgers, a signed block proof.
 */
public final class StateProof {
    /** Codec for reading and writing in proto format */
    @NonNull
    public static final Codec<StateProof> PROTOBUF = new StateProofProtoCodec();
    /** Codec for reading and writing StateProof in json format */
    @NonNull
    public static final JsonCodec<StateProof> JSON = new StateProofJsonCodec();
    /** Default instance for proto serialization */
    public static final StateProof DEFAULT = newBuilder().build();

    /** Merkle paths of the proven state items; never null, empty when not set. */
    @NonNull
    private final List<MerklePath> paths;
    /** The "proof" oneof; present only for TSS ledgers as a signed block proof. */
    private final OneOf<ProofOneOfType> proof;
    /** Cached hash code, -1 while not yet computed. */
    private int $hashCode = -1;
    /** Cached protobuf encoded size, -1 while not yet computed. */
    private int $protobufEncodedSize = -1;
    /**
     * Unknown fields seen while parsing, or null when there are none; getUnknownFields turns null
     * into an empty list.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Stores paths as given, with null becoming an empty list; a null proof throws
     * NullPointerException, so an absent proof must be passed as the UNSET one-of rather than
     * null.
     */
    public StateProof(List<MerklePath> paths, OneOf<ProofOneOfType> proof) {
        $unknownFields = null;
        this.paths = paths == null ? Collections.emptyList() : paths;
        if (proof == null) {
            throw new NullPointerException("Parameter 'proof' must be supplied and can not be null");
        }
        this.proof = proof;
    }

    /**
     * Like the two-argument constructor, but the unknown fields are wrapped in an unmodifiable
     * view; null stays null.
     */
    public StateProof(List<MerklePath> paths, OneOf<ProofOneOfType> proof, List<UnknownField> $unknownFields) {
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        this.paths = paths == null ? Collections.emptyList() : paths;
        if (proof == null) {
            throw new NullPointerException("Parameter 'proof' must be supplied and can not be null");
        }
        this.proof = proof;
    }

    public List<MerklePath> paths() {
        return paths;
    }

    public OneOf<ProofOneOfType> proof() {
        return proof;
    }

    @NonNull
    public List<UnknownField> getUnknownFields() {
        return $unknownFields == null ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Adds the encoded size of every Merkle path, then the signed proof only when that one-of kind
     * is set, then each unknown field's tag and payload.
     */
    public int protobufSize() {
        if ($protobufEncodedSize == -1) {
            int size = 0;
            size += ProtoWriterTools.sizeOfMessageList(StateProofSchema.PATHS, paths, MerklePath.PROTOBUF);
            if (proof.kind() == ProofOneOfType.SIGNED_BLOCK_PROOF) {
                size += ProtoWriterTools.sizeOfMessage(StateProofSchema.SIGNED_BLOCK_PROOF,
                        (TssSignedBlockProof) proof.as(), TssSignedBlockProof.PROTOBUF);
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    UnknownField unknownField = $unknownFields.get(i);
                    // tag: field number shifted left by 3, combined with the wire type
                    size += ProtoWriterTools.sizeOfVarInt32(unknownField.field() << 3 | unknownField.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException if a payload length exceeds the
                    // int range.
                    size += Math.toIntExact(unknownField.bytes().length());
                }
            }
            // A size can never be negative, so after this store the -1 marker is never seen again
            // and later calls return the cached value.
            $protobufEncodedSize = size;
        }
        return $protobufEncodedSize;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the usual 31 multiplier; a null path item only multiplies the
        // running result by 31.
        if ($hashCode == -1) {
            int result = 1;
            List<MerklePath> pathList = paths;
            if (pathList != null) {
                for (Object item : pathList) {
                    if (item != null) {
                        result = 31 * result + item.hashCode();
                        continue;
                    }
                    result = 31 * result;
                }
            }
            // The proof is left out of the hash when it equals the default instance's proof. With
            // empty paths, that proof and no unknown fields, result stays 1 before mixing.
            if (proof != null && !proof.equals(DEFAULT.proof)) {
                result = 31 * result + proof.hashCode();
            }
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // spread the bits of the accumulated result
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

    @Override
    public boolean equals(Object that) {
        if (that != null && getClass() == that.getClass()) {
            StateProof thatObj = (StateProof) that;
            // Cached hashes are compared only when both sides have computed theirs; otherwise the
            // fields are compared one by one.
            if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
                return false;
            }
            if (paths == null && thatObj.paths != null) {
                return false;
            }
            if (paths != null && !paths.equals(thatObj.paths)) {
                return false;
            }
            if (proof == null && thatObj.proof != null) {
                return false;
            }
            if (proof != null && !proof.equals(thatObj.proof)) {
                return false;
            }
            // A null unknown-field list and an empty one count as equal, on either side.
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
        // The unknown-fields part is appended only when there is at least one unknown field, so a
        // plain message prints just paths and proof.
        String unknownFieldsString = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            unknownFieldsString = sb.toString();
        }
        return "StateProof[paths=" + paths + ", proof=" + proof
                + (unknownFieldsString == null ? "" : ", " + unknownFieldsString) + "]";
    }

    @Nullable
    public TssSignedBlockProof signedBlockProof() {
        // Returns null whenever the one-of holds any other kind, including UNSET.
        return proof.kind() == ProofOneOfType.SIGNED_BLOCK_PROOF ? (TssSignedBlockProof) proof.value() : null;
    }

    public boolean hasSignedBlockProof() {
        return proof.kind() == ProofOneOfType.SIGNED_BLOCK_PROOF;
    }

    /**
     * When the kind is set, this returns the stored value even if it is null, because the builder
     * accepts a null signed proof; the default is used only when the kind is not set.
     */
    public TssSignedBlockProof signedBlockProofOrElse(@NonNull TssSignedBlockProof defaultValue) {
        return hasSignedBlockProof() ? signedBlockProof() : defaultValue;
    }

    @NonNull
    public TssSignedBlockProof signedBlockProofOrThrow() {
        // Throws NullPointerException with this message both when the kind is unset and when a
        // null value was stored.
        return Objects.requireNonNull(signedBlockProof(), "Field signedBlockProof is null");
    }

    public Builder copyBuilder() {
        // The builder wraps the unknown fields in a fresh unmodifiable view, and the paths list is
        // passed as is.
        return new Builder(paths, proof, $unknownFields);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Builder class for easy creation of StateProof
     */
    public static final class Builder {
        @NonNull
        private List<MerklePath> paths = Collections.emptyList();
        /**
         * Starting from the codec's unset one-of keeps build() from hitting the constructor's null
         * check when no proof is set.
         */
        private OneOf<ProofOneOfType> proof = StateProofProtoCodec.PROOF_UNSET;
        private final List<UnknownField> $unknownFields;

        public Builder() {
            $unknownFields = null;
        }

        /**
         * A null proof is accepted here but makes build() throw NullPointerException.
         */
        public Builder(List<MerklePath> paths, OneOf<ProofOneOfType> proof) {
            $unknownFields = null;
            this.paths = paths == null ? Collections.emptyList() : paths;
            this.proof = proof;
        }

        public Builder(List<MerklePath> paths, OneOf<ProofOneOfType> proof, List<UnknownField> $unknownFields) {
            this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
            this.paths = paths == null ? Collections.emptyList() : paths;
            this.proof = proof;
        }

        public StateProof build() {
            return new StateProof(paths, proof, $unknownFields);
        }

        public Builder paths(@NonNull List<MerklePath> paths) {
            this.paths = paths != null ? paths : Collections.emptyList();
            return this;
        }

        /**
         * List.of gives a fixed list and throws NullPointerException if any element is null; a
         * null array yields an empty list.
         */
        public Builder paths(MerklePath... values) {
            paths = values == null ? Collections.emptyList() : List.of(values);
            return this;
        }

        /**
         * Returns void, unlike the other setters, so it cannot be chained.
         */
        public void clearProof() {
            proof = StateProofProtoCodec.PROOF_UNSET;
        }

        public Builder signedBlockProof(@Nullable TssSignedBlockProof signedBlockProof) {
            proof = new OneOf<>(ProofOneOfType.SIGNED_BLOCK_PROOF, signedBlockProof);
            return this;
        }

        public Builder signedBlockProof(TssSignedBlockProof.Builder builder) {
            // The sub-builder is built right away, so changes made to it afterwards do not reach
            // this proof.
            proof = new OneOf<>(ProofOneOfType.SIGNED_BLOCK_PROOF, builder.build());
            return this;
        }

        public List<MerklePath> paths() {
            return paths;
        }

        public OneOf<ProofOneOfType> proof() {
            return proof;
        }
    }

    /**
     * Enum defining each field in StateProof that is a member of the "proof" oneof group.
     */
    public static enum ProofOneOfType implements EnumWithProtoMetadata {
        /**
         * UNSET carries -1 because it has no field number; SIGNED_BLOCK_PROOF carries 2, the field
         * number the proto schema gives it.
         */
        UNSET(-1, "UNSET"),
        SIGNED_BLOCK_PROOF(2, "signed_block_proof");
        private final int protoOrdinal;
        private final String protoName;

        private ProofOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        public int protoOrdinal() {
            return this.protoOrdinal;
        }

        public String protoName() {
            return this.protoName;
        }

        @NonNull
        public static ProofOneOfType fromProtobufOrdinal(final int ordinal) {
            // Any ordinal other than 2, including 0 and -1, maps to UNSET.
            return switch (ordinal) {
                case 2 -> SIGNED_BLOCK_PROOF;
                default -> UNSET;
            };
        }

        @NonNull
        public static ProofOneOfType fromString(@NonNull final String name) {
            // Accepts the schema name or the constant name of the signed proof only. "UNSET" and
            // anything else throw IllegalArgumentException.
            return switch (name) {
                case "signed_block_proof", "SIGNED_BLOCK_PROOF" -> SIGNED_BLOCK_PROOF;
                default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
            };
        }

        public static ProofOneOfType fromObject(Object object) {
            if (object == null) {
                // Ordinal 0 maps to UNSET, so a null object becomes UNSET, as does any object that
                // is not a ProofOneOfType.
                return fromProtobufOrdinal(0);
            } else {
                return object instanceof ProofOneOfType pbjEnum ? pbjEnum : UNSET;
            }
        }

        public static List<ProofOneOfType> fromObjects(List<?> list) {
            return list.stream().map(StateProof.ProofOneOfType::fromObject).toList();
        }

        /**
         * Integers pass through unchanged. A null argument reaches object.getClass() and throws
         * NullPointerException instead of the IllegalArgumentException.
         */
        public static int toProtoOrdinal(Object object) {
            if (object instanceof ProofOneOfType pbjEnum) {
                return pbjEnum.protoOrdinal();
            } else if (object instanceof Integer i) {
                return i;
            } else {
                throw new IllegalArgumentException("Neither ProofOneOfType, nor Integer, but: " + object.getClass().getName());
            }
        }

        public static List<Integer> toProtoOrdinals(List<?> list) {
            return list.stream().map(StateProof.ProofOneOfType::toProtoOrdinal).toList();
        }

        public static int compare(Object a, Object b) {
            // Two enum constants compare by declaration order, so UNSET sorts before
            // SIGNED_BLOCK_PROOF.
            if (a instanceof ProofOneOfType aEnum && b instanceof ProofOneOfType bEnum) {
                return aEnum.compareTo(bEnum);
            } else if (a == null && b == null) {
                return 0;
            } else if (a == null && b != null) {
                return -1;
            } else if (a != null && b == null) {
                return 1;
            } else {
                // Mixed arguments compare by proto ordinal. For example, UNSET against Integer 0
                // compares -1 with 0 and returns a negative result.
                int aOrdinal;
                if (a instanceof ProofOneOfType aEnum) {
                    aOrdinal = aEnum.protoOrdinal();
                } else {
                    if (!(a instanceof Integer aInt)) {
                        throw new IllegalArgumentException("o1 is neither ProofOneOfType, nor Integer. It's: " + a.getClass().getName());
                    }

                    aOrdinal = aInt;
                }

                int bOrdinal;
                if (b instanceof ProofOneOfType bEnum) {
                    bOrdinal = bEnum.protoOrdinal();
                } else {
                    if (!(b instanceof Integer bInt)) {
                        throw new IllegalArgumentException("o2 is neither ProofOneOfType, nor Integer. It's: " + b.getClass().getName());
                    }

                    bOrdinal = bInt;
                }

                return Integer.compare(aOrdinal, bOrdinal);
            }
        }
    }
}
