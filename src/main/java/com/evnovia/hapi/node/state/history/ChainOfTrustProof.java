package com.evnovia.hapi.node.state.history;

import com.evnovia.hapi.node.state.history.codec.ChainOfTrustProofJsonCodec;
import com.evnovia.hapi.node.state.history.codec.ChainOfTrustProofProtoCodec;
import com.evnovia.hapi.node.state.history.schema.ChainOfTrustProofSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;
import com.evnovia.pbj.runtime.io.buffer.RandomAccessData;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** A chain-of-trust proof, holding either aggregated node signatures or a WRAPS proof. */
public final class ChainOfTrustProof {
	/**
	 * Proto codec for parsing and writing.
	 */
	public static final Codec<ChainOfTrustProof> PROTOBUF = new ChainOfTrustProofProtoCodec();
	/**
	 * JSON codec for parsing and writing.
	 */
	public static final JsonCodec<ChainOfTrustProof> JSON = new ChainOfTrustProofJsonCodec();
	/**
	 * Default instance for use in defaulting.
	 */
	public static final ChainOfTrustProof DEFAULT = newBuilder().build();
	/**
	 * Field for oneof proof
	 */
	private final OneOf<ChainOfTrustProof.ProofOneOfType> proof;

	/** Cached hash code, -1 until computed */
	private int $hashCode = -1;
	/** Cached protobuf encoded size, -1 until computed */
	private int $protobufEncodedSize = -1;
	/** Unknown fields kept for forward compatibility */
	private final List<UnknownField> $unknownFields;

	/**
	 * Create a new {@link ChainOfTrustProof} with only the required fields.
	 *
	 * @param proof The field for the oneof
	 */
	public ChainOfTrustProof(OneOf<ChainOfTrustProof.ProofOneOfType> proof) {
		this(proof, null);
	}

	/**
	 * Create a new {@link ChainOfTrustProof}.
	 *
	 * @param proof The field for the oneof
	 * @param $unknownFields unknown fields are stored here for forward compatibility
	 */
	public ChainOfTrustProof(OneOf<ChainOfTrustProof.ProofOneOfType> proof, List<UnknownField> $unknownFields) {
		// The list is wrapped, not copied, so the caller must not change it afterwards; the cached
		// size and hash would not follow such changes.
		this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
		// An unset proof is represented by the UNSET oneof value, never by null, so null is
		// rejected outright.
		if(proof == null) throw new NullPointerException("Parameter 'proof' must be supplied and can not be null");
		this.proof = proof;
	}

	/**
	 * Getter for the oneof field "proof"
	 *
	 * @return the oneof value
	 */
	public OneOf<ChainOfTrustProof.ProofOneOfType> proof() {
		return proof;
	}

	/**
	 * Get the unknown fields of this message.
	 *
	 * @return the unknown fields, or an empty list if there are none
	 */
	@NonNull
	public List<UnknownField> getUnknownFields() {
		// Callers always get a list; null and empty are treated alike by equals and hashCode as
		// well.
		return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
	}

	/**
	 * Compute the protobuf encoded size of this message, caching the result.
	 *
	 * @return the encoded size in bytes
	 */
	public int protobufSize() {
		// Fields are final, so the size is computed once; -1 marks "not yet computed", and a
		// legitimately empty message caches 0.
		if (this.$protobufEncodedSize == -1) {
			int _size = 0;
			// At most one of these two branches adds, since the oneof holds a single kind; an
			// UNSET proof contributes no bytes.
			if (this.proof.kind() == ChainOfTrustProof.ProofOneOfType.AGGREGATED_NODE_SIGNATURES) {
				_size += ProtoWriterTools.sizeOfMessage(ChainOfTrustProofSchema.AGGREGATED_NODE_SIGNATURES, (AggregatedNodeSignatures) this.proof.as(), AggregatedNodeSignatures.PROTOBUF);
			}
			if (this.proof.kind() == ChainOfTrustProof.ProofOneOfType.WRAPS_PROOF) {
				_size += ProtoWriterTools.sizeOfBytes(ChainOfTrustProofSchema.WRAPS_PROOF, (RandomAccessData) this.proof.as(), true);
			}
			if (this.$unknownFields != null) {
				for (int i = 0; i < this.$unknownFields.size(); i++) {
					UnknownField uf = this.$unknownFields.get(i);
					// tag is field number and wire type
					_size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
					// Unknown field bytes are added raw; Math.toIntExact throws
					// ArithmeticException rather than wrapping past Integer.MAX_VALUE.
					_size += Math.toIntExact(uf.bytes().length());
				}
			}
			this.$protobufEncodedSize = _size;
		}
		return this.$protobufEncodedSize;
	}

	/**
	 * Protobuf equals method. Compares all non-derived fields for equality.
	 * @param that another instance of this class to compare equality with
	 * @return true if all non-derived fields are equal, false otherwise
	 */
	@Override
	public boolean equals(Object that) {
		if (that == null || this.getClass() != that.getClass()) return false;
		ChainOfTrustProof thatObj = (ChainOfTrustProof)that;
		// Shortcut: two different cached hashes prove inequality; it applies only when both hashes
		// have already been computed.
		if((this.$hashCode != -1) && (thatObj.$hashCode != -1) && (this.$hashCode != thatObj.$hashCode)) return false;
		if (this.proof == null && thatObj.proof != null) return false;
		if (this.proof != null && !this.proof.equals(thatObj.proof)) return false;
		// A null list on one side and an empty list on the other count as equal.
		return (this.$unknownFields != null && !this.$unknownFields.isEmpty()) ? (thatObj.$unknownFields != null && this.$unknownFields.size() == thatObj.$unknownFields.size() && this.$unknownFields.equals(thatObj.$unknownFields)) : (thatObj.$unknownFields == null || thatObj.$unknownFields.isEmpty());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
		public int hashCode() {
		if (this.$hashCode == -1) {
			int result = 1;
			// A proof equal to the default's UNSET value adds nothing, so an instance built with
			// no proof hashes like DEFAULT.
			if(this.proof != null && !this.proof.equals(DEFAULT.proof)) {
				result = 31 * result + this.proof.hashCode();
			}
			if (this.$unknownFields != null) {
				for (int i = 0; i < this.$unknownFields.size(); i++) {
					result = 31 * result + this.$unknownFields.get(i).hashCode();
				}
			}
			// These shift-add and shift-xor rounds spread the bits of the 31-based result before
			// it is truncated to the low 32 bits.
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
			// If the mixed result happens to be -1, it is recomputed on every call, because -1 is
			// the "not cached" marker.
			this.$hashCode = (int) hashCode;
		}
		return this.$hashCode;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		String $ufstr = null;
		// Unknown fields are printed only when present, so ordinary messages print just the proof.
		if(this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < this.$unknownFields.size(); i++) {
				if (i > 0) sb.append(", ");
				this.$unknownFields.get(i).printToString(sb);
			}
			$ufstr = sb.toString();
		}
		return "ChainOfTrustProof[" + "proof=" + proof + ($ufstr == null ? "" : ", " + $ufstr) + ']';
	}

	public @Nullable AggregatedNodeSignatures aggregatedNodeSignatures() {
		// Returns null both when the other kind is set and when this kind was set with a null
		// value.
		return this.proof.kind() == ChainOfTrustProof.ProofOneOfType.AGGREGATED_NODE_SIGNATURES ? (AggregatedNodeSignatures) this.proof.value() : null;
	}

	public boolean hasAggregatedNodeSignatures() { return this.proof.kind() == ChainOfTrustProof.ProofOneOfType.AGGREGATED_NODE_SIGNATURES; }

	public AggregatedNodeSignatures aggregatedNodeSignaturesOrElse(@NonNull AggregatedNodeSignatures defaultValue) {
		// If this kind was set with a null value, this returns null rather than the default.
		return hasAggregatedNodeSignatures() ? aggregatedNodeSignatures() : defaultValue;
	}

	public @NonNull AggregatedNodeSignatures aggregatedNodeSignaturesOrThrow() {
		// Throws NullPointerException when the other kind is set, or when this kind holds null.
		return Objects.requireNonNull(aggregatedNodeSignatures(), "Field aggregatedNodeSignatures is null");
	}


	public @Nullable Bytes wrapsProof() {
		return this.proof.kind() == ChainOfTrustProof.ProofOneOfType.WRAPS_PROOF ? (Bytes) this.proof.value() : null;
	}

	public boolean hasWrapsProof() { return this.proof.kind() == ChainOfTrustProof.ProofOneOfType.WRAPS_PROOF; }

	public Bytes wrapsProofOrElse(@NonNull Bytes defaultValue) {
		return hasWrapsProof() ? wrapsProof() : defaultValue;
	}

	public @NonNull Bytes wrapsProofOrThrow() {
		return Objects.requireNonNull(wrapsProof(), "Field wrapsProof is null");
	}
	/**
	 * Return a builder that is pre-populated from this {@link ChainOfTrustProof}.
	 *
	 * @return builder
	 */
	public Builder copyBuilder() {
		// The copy keeps this instance's unknown fields in the builder.
		return new Builder(this.proof,this.$unknownFields);
	}
	/**
	 * Create a new {@link Builder}.
	 *
	 * @return builder
	 */
	public static Builder newBuilder() {
		return new Builder();
	}


	/**
	 * Enumeration of allowed values for oneof proof
	 */
	public enum ProofOneOfType implements com.evnovia.pbj.runtime.EnumWithProtoMetadata {
		UNSET(-1, "UNSET"),
		AGGREGATED_NODE_SIGNATURES(1, "aggregated_node_signatures"),
		WRAPS_PROOF(2, "wraps_proof");

		/**
		 * The protobuf ordinal for this field
		 */
		private final int protoOrdinal;
		/**
		 * The protobuf name for this field
		 */
		private final String protoName;

		/**
		 * Create a new instance
		 * @param protoOrdinal The ordinal used for protobuf
		 * @param protoName The name used for protobuf
		 */
		ProofOneOfType(final int protoOrdinal, String protoName) {
			this.protoOrdinal = protoOrdinal;
			this.protoName = protoName;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public int protoOrdinal() {
			return protoOrdinal;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String protoName() {
			return protoName;
		}

		/**
		 * Get the oneof enum from protobuf ordinal
		 * @param ordinal The protobuf ordinal to find
		 * @return The oneof enum value
		 */
		public static ProofOneOfType fromProtobufOrdinal(int ordinal) {
			return switch(ordinal) {
				case 1 -> AGGREGATED_NODE_SIGNATURES;
				case 2 -> WRAPS_PROOF;
				// Every ordinal without a member, including 0 and UNSET's own -1, maps to UNSET.
				default -> UNSET;
			};
		}

		/**
		 * Returns the ProofOneOfType value of the field.
		 * @param name the field name.
		 * @return the corresponding value of the field or an {@link IllegalArgumentException} being thrown if the
		 * given field does not exist within this oneof.
		 */
		public static ProofOneOfType fromString(String name) {
			return switch(name) {
				// Both the proto field name and the enum constant name are accepted; "UNSET" is
				// not and throws.
				case "aggregated_node_signatures", "AGGREGATED_NODE_SIGNATURES" -> AGGREGATED_NODE_SIGNATURES;
				case "wraps_proof", "WRAPS_PROOF" -> WRAPS_PROOF;
				default -> throw new IllegalArgumentException("Unknown token kyc status " + name);
			};
		}

		/**
		 * Get the oneof enum from a given object
		 * @param obj An object, possibly a ProofOneOfType, or null.
		 * @return Public-API enum value corresponding to the given PBJ enum value or object; never null.
		 */
		public static ProofOneOfType fromObject(Object obj) {
			// A null maps through ordinal 0, which yields UNSET; any other non-enum object also
			// yields UNSET.
			return obj == null ? fromProtobufOrdinal(0) : obj instanceof ProofOneOfType pbjEnum ? pbjEnum : UNSET;
		}

		/**
		 * Get the oneof enums from a given list of objects
		 * @param list A list of objects, possibly ProofOneOfType values or nulls.
		 * @return A list of Public-API enums, corresponding to the given objects.
		 */
		public static List<ProofOneOfType> fromObjects(List<?> list) {
			return list.stream().map(ProofOneOfType::fromObject).toList();
		}

		/**
		 * Get the proto ordinal from a given object
		 * @param obj A Java object, possibly a ProofOneOfType, or an Integer.
		 * @return The corresponding ordinal.
		 */
		public static int toProtoOrdinal(Object obj) {
			if(obj instanceof ProofOneOfType pbjEnum) {
				return pbjEnum.protoOrdinal();
			} else if(obj instanceof Integer i) {
				return i;
			} else {
				throw new IllegalArgumentException("Neither ProofOneOfType, nor Integer, but: " + obj.getClass().getName());
			}
		}

		/**
		 * Get the proto ordinals from a given list of objects
		 * @param list A list of Java objects, possibly ProofOneOfType values, or ordinal Integers.
		 * @return A list of corresponding ordinals.
		 */
		public static List<Integer> toProtoOrdinals(List<?> list) {
			return list.stream().map(ProofOneOfType::toProtoOrdinal).toList();
		}

		/**
		 * Compare two objects, each a ProofOneOfType, an ordinal Integer, or null
		 * @param o1 An object, or null.
		 * @param o2 An object, or null.
		 * @return A negative, zero or positive value, as o1 sorts before, equal to or after o2.
		 */
		public static int compare(Object o1, Object o2) {
			if (o1 instanceof ProofOneOfType pbjEnum1 && o2 instanceof ProofOneOfType pbjEnum2) {
				// Two enum values compare by declaration order, which here matches proto ordinal
				// order (-1, 1, 2).
				return pbjEnum1.compareTo(pbjEnum2);
			}
			// A null sorts before any non-null value.
			if (o1 == null && o2 == null) {
				return 0;
			}
			if (o1 == null && o2 != null) {
				return -1;
			} else if (o1 != null && o2 == null) {
				return 1;
			}
			final int i1;
			if (o1 instanceof ProofOneOfType pbjEnum) {
				i1 = pbjEnum.protoOrdinal();
			} else if (o1 instanceof Integer ii) {
				i1 = ii;
			} else {
				throw new IllegalArgumentException("o1 is neither ProofOneOfType, nor Integer. It's: " + o1.getClass().getName());
			}
			final int i2;
			if (o2 instanceof ProofOneOfType pbjEnum) {
				i2 = pbjEnum.protoOrdinal();
			} else if (o2 instanceof Integer ii) {
				i2 = ii;
			} else {
				throw new IllegalArgumentException("o2 is neither ProofOneOfType, nor Integer. It's: " + o2.getClass().getName());
			}
			// Mixed enum and Integer arguments compare by proto ordinal, so WRAPS_PROOF equals
			// Integer 2.
			return Integer.compare(i1, i2);
		}
	}

	/**
	 * Builder class for a ChainOfTrustProof-record.
	 */
	public static final class Builder {
		/**
		 * Starts as UNSET rather than null, so build() on an untouched builder succeeds.
		 */
		private OneOf<ChainOfTrustProof.ProofOneOfType> proof = ChainOfTrustProofProtoCodec.PROOF_UNSET;
		private final List<UnknownField> $unknownFields;

		
		/**
		* Create an empty builder
		*/
		public Builder() {
			$unknownFields = null;
		}
		/**
		 * Create a builder prefilled with the given oneof value.
		 *
		 * @param proof A field for the oneof
		 */
		public Builder(OneOf<ChainOfTrustProof.ProofOneOfType> proof) {
			$unknownFields = null;
			// A null proof passed here is kept and only fails when build() calls the constructor.
			this.proof = proof;
		}

		/**
		 * Create a builder prefilled with the given oneof value and unknown fields.
		 *
		 * @param proof a field for the oneof
		 * @param $unknownFields unknown fields are stored here for forward compatibility
		 */
		public Builder(OneOf<ChainOfTrustProof.ProofOneOfType> proof, List<UnknownField> $unknownFields) {
			this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
			this.proof = proof;
		}
		/**
		 * Builds the {@link ChainOfTrustProof}.
		 *
		 * @return the built ChainOfTrustProof
		 */
		public ChainOfTrustProof build() {
			return new ChainOfTrustProof(this.proof, this.$unknownFields);
		}

		/**
		 * Clear the oneof field "proof"
		 */
		public void clearProof() {
			// Resets to UNSET instead of null, because the constructor rejects a null proof.
			this.proof = ChainOfTrustProofProtoCodec.PROOF_UNSET;
		}

		/**
		 * @param aggregatedNodeSignatures the aggregatedNodeSignatures to set
		 * @return a reference to this builder
		 */
		public Builder aggregatedNodeSignatures(@Nullable AggregatedNodeSignatures aggregatedNodeSignatures) {
			// Setting one oneof member replaces whichever member was set before.
			this.proof = new OneOf<>(ChainOfTrustProof.ProofOneOfType.AGGREGATED_NODE_SIGNATURES,aggregatedNodeSignatures);
			return this;
		}

		public Builder aggregatedNodeSignatures(AggregatedNodeSignatures.Builder builder) {
			// The nested builder is built immediately, so later changes to it do not reach this
			// proof.
			this.proof = new OneOf<>(ChainOfTrustProof.ProofOneOfType.AGGREGATED_NODE_SIGNATURES,builder.build());
			return this;
		}
		public Builder wrapsProof(@NonNull Bytes wrapsProof) {
			this.proof = new OneOf<>(ChainOfTrustProof.ProofOneOfType.WRAPS_PROOF,wrapsProof);
			return this;
		}

		/**
		* Getter for the field "proof"
		*
		* @return The value for the field
		*/
		public OneOf<ChainOfTrustProof.ProofOneOfType> proof() {
			return this.proof;
		}
	}
}
