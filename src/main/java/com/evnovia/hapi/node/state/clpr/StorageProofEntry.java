package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.state.clpr.codec.StorageProofEntryJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.StorageProofEntryProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.StorageProofEntrySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * One Merkle inclusion proof for a single storage leaf.
 *
 * @param key
 * 	The storage slot key.
 * @param value
 * 	The storage slot value bytes.
 * @param proof
 * 	The Merkle proof siblings.
 */
public final class StorageProofEntry {

	/**
	 * Protobuf Codec for reading and writing a StorageProofEntry Object.
	 */
	public static final Codec<StorageProofEntry> PROTOBUF = new StorageProofEntryProtoCodec();

	/**
	 * JSON Codec for reading and writing a StorageProofEntry object.
	 */
	public static final JsonCodec<StorageProofEntry> JSON = new StorageProofEntryJsonCodec();

	/**
	 * StorageProofEntry default instance.
	 */
	public static final StorageProofEntry DEFAULT = newBuilder().build();

	/**
	 * The storage slot key.
	 */
	@NonNull
	private final Bytes key;

	/**
	 * The storage slot value bytes.
	 */
	@NonNull
	private final Bytes value;

	/**
	 * The Merkle proof siblings.
	 */
	@NonNull
	private final List<Bytes> proof;
	// Cached hash code, always consistent because the object is immutable
	private int $hashCode = -1;

	// Cached protobuf encoded size
	private int $protobufEncodedSize = -1;
	// Fields to store unknown fields found in the input
	private final List<UnknownField> $unknownFields;

	/**
	 * @param key
	 *            The storage slot key.
	 * @param value
	 *            The storage slot value bytes.
	 * @param proof
	 *            The Merkle proof siblings.
	 */
	public StorageProofEntry(final Bytes key, final Bytes value, final List<Bytes> proof) {
		// Null arguments become empty values, so the accessors never return null. The proof list
		// is stored as passed, so the caller must not change it afterwards: hashCode and
		// protobufSize cache their results.
		this.$unknownFields = null;
		this.key = key != null ? key : Bytes.EMPTY;
		this.value = value != null ? value : Bytes.EMPTY;
		this.proof = proof != null ? proof : Collections.emptyList();
	}

	/**
	 * Constructor that also takes the unknown fields.
	 *
	 * @param key
	 *            The storage slot key.
	 * @param value
	 *            The storage slot value bytes.
	 * @param proof
	 *            The Merkle proof siblings.
	 * @param $unknownFields
	 *            The unknown fields of the record.
	 */
	public StorageProofEntry(
			final Bytes key,
			final Bytes value,
			final List<Bytes> proof,
			final List<UnknownField> $unknownFields) {
		// Unknown fields are wrapped read-only, while null stays null. getUnknownFields reports
		// null as an empty list, and equals treats the two alike.
		this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
		this.key = key != null ? key : Bytes.EMPTY;
		this.value = value != null ? value : Bytes.EMPTY;
		this.proof = proof != null ? proof : Collections.emptyList();
	}

	/**
	 * Accessor for the value of the {@link #key()} property.
	 *
	 * The storage slot key.
	 *
	 * @return The value of the {@link #key()} property
	 */
	public Bytes key() {
		return key;
	}

	/**
	 * Accessor for the value of the {@link #value()} property.
	 *
	 * The storage slot value bytes.
	 *
	 * @return The value of the {@link #value()} property
	 */
	public Bytes value() {
		return value;
	}

	/**
	 * Accessor for the value of the {@link #proof()} property.
	 *
	 * The Merkle proof siblings.
	 *
	 * @return The value of the {@link #proof()} property
	 */
	public List<Bytes> proof() {
		return proof;
	}

	/**
	 * Gets an immutable list of the 'unknownFields'. The unknown fields list contains the fields that were
	 * <b>not</b> found in the schema when parsing. This list is empty unless the parser was told to gather
	 * unknown fields.
	 *
	 * @return a list of unknown fields found while parsing this object
	 */
	@NonNull
	public List<UnknownField> getUnknownFields() {
		// A null list means no unknown fields were gathered. Callers always get a list back, never
		// null.
		return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
	}

	/**
	 * <p>Returns the size in bytes of object when encoded to protobuf bytes.
	 *
	 * @return size of object in bytes
	 */
	public int protobufSize() {
		// -1 means not yet computed. The cache is valid only because no field can change after
		// construction.
		if ($protobufEncodedSize == -1) {
			int _size = 0;
			_size += ProtoWriterTools.sizeOfBytes(StorageProofEntrySchema.KEY, key, true);
			_size += ProtoWriterTools.sizeOfBytes(StorageProofEntrySchema.VALUE, value, true);
			_size += ProtoWriterTools.sizeOfBytesList(StorageProofEntrySchema.PROOF, proof);
			if ($unknownFields != null) {
				for (int i = 0; i < $unknownFields.size(); i++) {
					final UnknownField uf = $unknownFields.get(i);
					// Each unknown field is sized as its tag plus its stored bytes, matching how
					// the codec writes them back. For example, field 3 with wire type 2 gives tag
					// 3 << 3 | 2 = 26, which is a one-byte varint.
					_size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
					// Throws ArithmeticException if the stored bytes are longer than an int can
					// count.
					_size += Math.toIntExact(uf.bytes().length());
				}
			}
			$protobufEncodedSize = _size;
		}
		return $protobufEncodedSize;
	}

	/**
	 * Returns a hash code for this object.
	 *
	 * @return hash code for this object
	 */
	@Override
	public int hashCode() {
		// -1 is the "not computed" marker. A hash that really works out to -1 is simply recomputed
		// on each call, and the value stays the same.
		if ($hashCode == -1) {
			int result = 1;
			// Fields equal to the default (empty) add nothing to the hash. This keeps an unset
			// field and an explicitly empty one hashing the same.
			if (key != null && !key.equals(DEFAULT.key)) {
				result = 31 * result + key.hashCode();
			}
			if (value != null && !value.equals(DEFAULT.value)) {
				result = 31 * result + value.hashCode();
			}
			final List proofList = proof;
			if (proofList != null) {
				// A null element still shifts the result by 31, so its position in the list
				// affects the hash.
				for (final Object o : proofList) {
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
			// Extra shift-and-mix rounds spread the 31-based sum across all bits before it is cut
			// back to an int.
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
			this.$hashCode = (int) hashCode;
		}
		return this.$hashCode;
	}

	/**
	 * Standard equals method for this type. Compares every field for equality
	 *
	 * @param that
	 *            The object to compare to
	 * @return true if the given object is equal to this object
	 */
	@Override
	public boolean equals(final Object that) {
		if (that == null || this.getClass() != that.getClass()) {
			return false;
		}
		final StorageProofEntry thatObj = (StorageProofEntry) that;
		// Shortcut that applies only when both hashes are already cached. Different cached hashes
		// prove the objects differ, but equal hashes still need the full field comparison.
		if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
			return false;
		}
		if (this.key == null && thatObj.key != null) {
			return false;
		}
		if (this.key != null && !this.key.equals(thatObj.key)) {
			return false;
		}
		if (this.value == null && thatObj.value != null) {
			return false;
		}
		if (this.value != null && !this.value.equals(thatObj.value)) {
			return false;
		}
		if (this.proof == null && thatObj.proof != null) {
			return false;
		}
		if (this.proof != null && !this.proof.equals(thatObj.proof)) {
			return false;
		}
		// A null unknown-field list and an empty one count as equal, consistent with hashCode
		// adding nothing for either.
		if ($unknownFields != null && !$unknownFields.isEmpty()) {
			if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
				return false;
			} else {
				if (!$unknownFields.equals(thatObj.$unknownFields)) {
					return false;
				}
			}
		} else if (thatObj.$unknownFields != null) {
			if (!thatObj.$unknownFields.isEmpty()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Converts this object to a {@link String} representation. The string
	 * includes every field and any unknown fields.
	 *
	 * @return a String representation of this object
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

		return "StorageProofEntry" + "[key=" + key + ", value=" + value + ", proof=" + proof
				+ ($ufstr == null ? "" : ", " + $ufstr) + "]";
	}

	/**
	 * Create a new Builder from this object as a starting point for changes.
	 *
	 * @return The Builder
	 */
	public Builder copyBuilder() {
		return new Builder(key, value, proof, $unknownFields);
	}

	/**
	 * Create a new builder for creating modified StorageProofEntry objects.
	 *
	 * @return a new builder.
	 */
	public static Builder newBuilder() {
		return new Builder();
	}

	/**
	 * Record Builder class for building and modifying StorageProofEntry Objects.
	 */
	public static final class Builder {
		@NonNull
		private Bytes key;
		@NonNull
		private Bytes value;
		@NonNull
		private List<Bytes> proof;
		// Fields to store unknown fields found in the input
		private final List<UnknownField> $unknownFields;

		/**
		 * Constructor
		 */
		public Builder() {
			this.$unknownFields = null;
			key = Bytes.EMPTY;
			value = Bytes.EMPTY;
			proof = Collections.emptyList();
		}

		/**
		 * Constructor from existing Object Record
		 *
		 * @param key
		 *            The storage slot key.
		 * @param value
		 *            The storage slot value bytes.
		 * @param proof
		 *            The Merkle proof siblings.
		 */
		public Builder(final Bytes key, final Bytes value, final List<Bytes> proof) {
			this.$unknownFields = null;
			this.key = key != null ? key : Bytes.EMPTY;
			this.value = value != null ? value : Bytes.EMPTY;
			this.proof = proof != null ? proof : Collections.emptyList();
		}

		/**
		 * Constructor from existing Object Record
		 *
		 * @param key
		 *            The storage slot key.
		 * @param value
		 *            The storage slot value bytes.
		 * @param proof
		 *            The Merkle proof siblings.
		 * @param $unknownFields
		 *            The unknown fields.
		 */
		public Builder(
				final Bytes key,
				final Bytes value,
				final List<Bytes> proof,
				final List<UnknownField> $unknownFields) {
			this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
			this.key = key != null ? key : Bytes.EMPTY;
			this.value = value != null ? value : Bytes.EMPTY;
			this.proof = proof != null ? proof : Collections.emptyList();
		}

		/**
		 * Build a StorageProofEntry Object with the parameters supplied.
		 *
		 * @return A new built StorageProofEntry Object
		 */
		public StorageProofEntry build() {
			return new StorageProofEntry(key, value, proof, $unknownFields);
		}

		/**
		 * Update the key field.
		 *
		 * @param key value of field key to set
		 * @return builder to allow method chaining
		 */
		public Builder key(@NonNull final Bytes key) {
			// Null is turned into the empty default despite the @NonNull annotation, as in the
			// constructors.
			this.key = key != null ? key : Bytes.EMPTY;
			return this;
		}

		/**
		 * Update the value field.
		 *
		 * @param value value of field value to set
		 * @return builder to allow method chaining
		 */
		public Builder value(@NonNull final Bytes value) {
			this.value = value != null ? value : Bytes.EMPTY;
			return this;
		}

		/**
		 * Update the proof list.
		 *
		 * @param proof value of field proof to set
		 * @return builder to allow method chaining
		 */
		public Builder proof(@NonNull final List<Bytes> proof) {
			// The list is kept by reference, not copied.
			this.proof = proof != null ? proof : Collections.emptyList();
			return this;
		}

		/**
		 * Update the proof list.
		 *
		 * @param values entries of field proof to set
		 * @return builder to allow method chaining
		 */
		public Builder proof(final Bytes... values) {
			// List.of copies the array into an immutable list and throws NullPointerException if
			// any element is null. A null array gives an empty list.
			this.proof = values == null ? Collections.emptyList() : List.of(values);
			return this;
		}

		/**
		 * Gets the value of the {@link #key()} field.
		 *
		 * The storage slot key.
		 *
		 * @return The value of the {@link #key()} field
		 */
		public Bytes key() {
			return key;
		}

		/**
		 * Gets the value of the {@link #value()} field.
		 *
		 * The storage slot value bytes.
		 *
		 * @return The value of the {@link #value()} field
		 */
		public Bytes value() {
			return value;
		}

		/**
		 * Gets the value of the {@link #proof()} field.
		 *
		 * The Merkle proof siblings.
		 *
		 * @return The value of the {@link #proof()} field
		 */
		public List<Bytes> proof() {
			return proof;
		}
	}
}
