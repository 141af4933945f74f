package com.evnovia.hapi.services.auxiliary.blockrecords;

import com.evnovia.hapi.services.auxiliary.blockrecords.codec.MigrationRootHashVoteTransactionBodyJsonCodec;
import com.evnovia.hapi.services.auxiliary.blockrecords.codec.MigrationRootHashVoteTransactionBodyProtoCodec;
import com.evnovia.hapi.services.auxiliary.blockrecords.schema.MigrationRootHashVoteTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A transaction body to capture the root hash from the historical record 
 * stream as of the last block before migration to the new wrapped record 
 * blocks.
 */
public final class MigrationRootHashVoteTransactionBody {
	/** Default instance */
	public static final MigrationRootHashVoteTransactionBody DEFAULT = newBuilder().build();

	/**
	 * The root hash of the previous wrapped record block hashes merkle tree, the root of which
	 * is visible only in the signature file of the next wrapped record block, and thus must be
	 * included in the migration vote transaction body and final signature file of the migration block.
	 */
	@NonNull
	private final Bytes previousWrappedRecordBlockRootHash;
	/**
	 * The intermediate previous block root hashes, used to construct the subtree rooted at the
	 * last pre-migration block's root hash when the next wrapped record block is closed.
	 */
	@NonNull
	private final List<Bytes> wrappedIntermediatePreviousBlockRootHashes;
	/**
	 * The intermediate block roots leaf count, used to construct the subtree rooted at the
	 * last pre-migration block's root hash when the next wrapped record block is closed.
	 */
	private final long wrappedIntermediateBlockRootsLeafCount;

	/**
	 * Return a builder for {@link MigrationRootHashVoteTransactionBody}.
	 *
	 * @return A {@link MigrationRootHashVoteTransactionBody.Builder} instance.
	 */
	public static Builder newBuilder() {
		return new Builder();
	}

	/**
	 * Returns a builder initialized with all the data of this instance. This allows you to "copy and modify" this instance.
	 *
	 * @return builder initialized with the data of this instance
	 */
	public Builder copyBuilder() {
		// The new builder shares this instance's list and Bytes references, not copies of them.
		return new Builder(previousWrappedRecordBlockRootHash, wrappedIntermediatePreviousBlockRootHashes, wrappedIntermediateBlockRootsLeafCount, $unknownFields);
	}

	/**
	 * Builder class for {@link MigrationRootHashVoteTransactionBody} .
	 */
	public static final class Builder {
		@NonNull
		private Bytes previousWrappedRecordBlockRootHash = Bytes.EMPTY;
		@NonNull
		private List<Bytes> wrappedIntermediatePreviousBlockRootHashes = Collections.emptyList();
		private long wrappedIntermediateBlockRootsLeafCount = 0L;
		private final List<UnknownField> $unknownFields;
		
		/**
		 * Constructor with no arguments.
		 */
        public Builder() {
            this.$unknownFields = null;
        }

		/**
		 * Constructor with all data properties and no unknown fields.
		 */
        public Builder(final Bytes onPreviousWrappedRecordBlockRootHash, final List<Bytes> onWrappedIntermediatePreviousBlockRootHashes, final long onWrappedIntermediateBlockRootsLeafCount) {
        	this.$unknownFields = null;
        	// A null argument becomes an empty value, so the builder's fields are never null.
        	this.previousWrappedRecordBlockRootHash = (onPreviousWrappedRecordBlockRootHash != null) ? onPreviousWrappedRecordBlockRootHash : Bytes.EMPTY;
  		  	this.wrappedIntermediatePreviousBlockRootHashes = (onWrappedIntermediatePreviousBlockRootHashes != null) ? onWrappedIntermediatePreviousBlockRootHashes : Collections.emptyList();
  		  	this.wrappedIntermediateBlockRootsLeafCount = onWrappedIntermediateBlockRootsLeafCount;
        }
		
		/**
		 * Constructor with all properties.
		 */
        public Builder(final Bytes onPreviousWrappedRecordBlockRootHash, final List<Bytes> onWrappedIntermediatePreviousBlockRootHashes, final long onWrappedIntermediateBlockRootsLeafCount, final List<UnknownField> $unknownFields) {
        	
        	// Collections.unmodifiableList wraps the caller's list as a read-only view and does
        	// not copy it. Changes made through the original list still show here.
        	this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        	this.previousWrappedRecordBlockRootHash = (onPreviousWrappedRecordBlockRootHash != null) ? onPreviousWrappedRecordBlockRootHash : Bytes.EMPTY;
  		  	this.wrappedIntermediatePreviousBlockRootHashes = (onWrappedIntermediatePreviousBlockRootHashes != null) ? onWrappedIntermediatePreviousBlockRootHashes : Collections.emptyList();
  		  	this.wrappedIntermediateBlockRootsLeafCount = onWrappedIntermediateBlockRootsLeafCount;
  		  	
        }
		
		/**
		 * Build the POJO.
		 */
		public MigrationRootHashVoteTransactionBody build() {
			return new MigrationRootHashVoteTransactionBody(previousWrappedRecordBlockRootHash, wrappedIntermediatePreviousBlockRootHashes, wrappedIntermediateBlockRootsLeafCount, $unknownFields);
		}
		
		/**
		 * Setup the "previousWrappedRecordBlockRootHash" field of the Builder.
		 */
		public Builder previousWrappedRecordBlockRootHash(@NonNull final Bytes value) {
			this.previousWrappedRecordBlockRootHash = (value != null) ? value : Bytes.EMPTY;
		  	return this;
		}
		/**
		 * Setup the "wrappedIntermediatePreviousBlockRootHashes" field of the Builder.
		 */
		public Builder wrappedIntermediatePreviousBlockRootHashes(@NonNull final List<Bytes> value) {
			// The list is stored by reference, not copied. The built instance shares it, so a
			// caller who changes it afterwards changes the message and invalidates any cached hash
			// or size.
			this.wrappedIntermediatePreviousBlockRootHashes = (value != null) ? value : Collections.emptyList();
		  	return this;
		}
		/**
		 * Setup the "wrappedIntermediatePreviousBlockRootHashes" field of the Builder.
		 */
		public Builder wrappedIntermediatePreviousBlockRootHashes(final Bytes...value) {
			// List.of copies the varargs into an unmodifiable list and throws NullPointerException
			// if any element is null. A null array yields an empty list.
			this.wrappedIntermediatePreviousBlockRootHashes = value == null ? Collections.emptyList() : List.of(value);
		  	return this;
		}
		/**
		 * Setup the "wrappedIntermediateBlockRootsLeafCount" field of the Builder.
		 */
		public Builder wrappedIntermediateBlockRootsLeafCount(final long value) {
			this.wrappedIntermediateBlockRootsLeafCount = value;
		  	return this;
		}
		
		/**
		 * Getter for the "previousWrappedRecordBlockRootHash" field.
		 */
		public Bytes previousWrappedRecordBlockRootHash() {
			return this.previousWrappedRecordBlockRootHash;
		}
		/**
		 * Getter for the "wrappedIntermediatePreviousBlockRootHashes" field.
		 */
		public List<Bytes> wrappedIntermediatePreviousBlockRootHashes() {
			return this.wrappedIntermediatePreviousBlockRootHashes;
		}
		/**
		 * Getter for the "wrappedIntermediateBlockRootsLeafCount" field.
		 */
		public long wrappedIntermediateBlockRootsLeafCount() {
			return this.wrappedIntermediateBlockRootsLeafCount;
		}
	}

	/**
	 * Protobuf codec for reading and writing in protobuf format.
	 */
	public static final Codec<MigrationRootHashVoteTransactionBody> PROTOBUF = new MigrationRootHashVoteTransactionBodyProtoCodec();
	/**
	 * Json codec for reading and writing in json format.
	 */
	public static final JsonCodec<MigrationRootHashVoteTransactionBody> JSON = new MigrationRootHashVoteTransactionBodyJsonCodec();

	/**
	 * A cached hashCode for this instance
	 */
	private int $hashCode = -1;
	/**
	 * A cached size of this instance when serialized to protobuf
	 */
	private int $protobufEncodedSize = -1;
	/**
	 * If present, represents all unknown fields in the serialized input
	 */
	private final List<UnknownField> $unknownFields;

	/**
	 * Constructor without unknown fields
	 */
	public MigrationRootHashVoteTransactionBody(final Bytes previousWrappedRecordBlockRootHash, final List<Bytes> wrappedIntermediatePreviousBlockRootHashes, final long wrappedIntermediateBlockRootsLeafCount) {
		// Null arguments become Bytes.EMPTY or an empty list. Because these fields are final and
		// set only here, they are never null after construction.
		this.$unknownFields = null;
		this.previousWrappedRecordBlockRootHash = (previousWrappedRecordBlockRootHash != null) ? previousWrappedRecordBlockRootHash : Bytes.EMPTY;
		this.wrappedIntermediatePreviousBlockRootHashes = (wrappedIntermediatePreviousBlockRootHashes != null) ? wrappedIntermediatePreviousBlockRootHashes : Collections.emptyList();
		this.wrappedIntermediateBlockRootsLeafCount = wrappedIntermediateBlockRootsLeafCount;
	}

	/**
	 * Constructor with all properties.
	 */
	public MigrationRootHashVoteTransactionBody(final Bytes previousWrappedRecordBlockRootHash, final List<Bytes> wrappedIntermediatePreviousBlockRootHashes, final long wrappedIntermediateBlockRootsLeafCount, final List<UnknownField> $unknownFields) {
		this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
		this.previousWrappedRecordBlockRootHash = (previousWrappedRecordBlockRootHash != null) ? previousWrappedRecordBlockRootHash : Bytes.EMPTY;
		this.wrappedIntermediatePreviousBlockRootHashes = (wrappedIntermediatePreviousBlockRootHashes != null) ? wrappedIntermediatePreviousBlockRootHashes : Collections.emptyList();
		this.wrappedIntermediateBlockRootsLeafCount = wrappedIntermediateBlockRootsLeafCount;
	}

	/**
	 * Getter for the "previousWrappedRecordBlockRootHash" field.
	 */
	public Bytes previousWrappedRecordBlockRootHash() {
		return previousWrappedRecordBlockRootHash;
	}

	/**
	 * Getter for the "wrappedIntermediatePreviousBlockRootHashes" field.
	 */
	public List<Bytes> wrappedIntermediatePreviousBlockRootHashes() {
		return wrappedIntermediatePreviousBlockRootHashes;
	}

	/**
	 * Getter for the "wrappedIntermediateBlockRootsLeafCount" field.
	 */
	public long wrappedIntermediateBlockRootsLeafCount() {
		return wrappedIntermediateBlockRootsLeafCount;
	}

	/**
	 * Getter for unknown fields
	 */
	@NonNull
	public List<UnknownField> getUnknownFields() {
		// The result is never null: an absent list is returned as the shared immutable empty list.
		return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
	}

	/**
	 * Get encoded size of this object in protobuf encoding
	 */
	public int protobufSize() {
		// The size is computed once and cached, using the same -1 sentinel and the same
		// unsynchronized but repeatable write as the hash. A list later mutated through a shared
		// reference would leave this cached value stale.
		if ($protobufEncodedSize == -1) {
			int _size = 0;
			_size += ProtoWriterTools.sizeOfBytes(MigrationRootHashVoteTransactionBodySchema.PREVIOUS_WRAPPED_RECORD_BLOCK_ROOT_HASH, previousWrappedRecordBlockRootHash, true);
			_size += ProtoWriterTools.sizeOfBytesList(MigrationRootHashVoteTransactionBodySchema.WRAPPED_INTERMEDIATE_PREVIOUS_BLOCK_ROOT_HASHES, wrappedIntermediatePreviousBlockRootHashes);
			_size += ProtoWriterTools.sizeOfLong(MigrationRootHashVoteTransactionBodySchema.WRAPPED_INTERMEDIATE_BLOCK_ROOTS_LEAF_COUNT, wrappedIntermediateBlockRootsLeafCount, true);
			if ($unknownFields != null) {
				for (int i = 0; i < $unknownFields.size(); i++) {
					final UnknownField uf = $unknownFields.get(i);
					// tag = field number shifted past the 3 wire type bits
					_size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
					// Each unknown field adds its tag varint plus its stored bytes.
					// Math.toIntExact throws ArithmeticException if that byte length does not fit
					// in an int, instead of wrapping to a wrong size.
					_size += Math.toIntExact(uf.bytes().length());
				}
			}
			$protobufEncodedSize = _size;
		}
		return $protobufEncodedSize;
	}

	/**
	 * Returns a hash value for a non-null MigrationRootHashVoteTransactionBody object, based all of the object's data properties.
	 */
	@Override
	public int hashCode() {
		// The value -1 marks "not yet computed". A result that is itself -1 is recomputed on every
		// call, which gives the same answer. The cache is not synchronized, so two threads may
		// both compute it, but they store the same int.
		if ($hashCode == -1) {
			int result = 1;
			// A field that equals its default adds nothing to the hash. An instance holding only
			// defaults therefore hashes the same as DEFAULT. An empty list adds nothing for the
			// same reason.
			if (previousWrappedRecordBlockRootHash != null && !previousWrappedRecordBlockRootHash.equals(DEFAULT.previousWrappedRecordBlockRootHash)) { result = 31 * result + previousWrappedRecordBlockRootHash.hashCode(); }
			if (wrappedIntermediatePreviousBlockRootHashes != null) { for (var item : wrappedIntermediatePreviousBlockRootHashes) { if (item != null) { result = 31 * result + item.hashCode(); } else {result = 31 * result;} }}
			if (wrappedIntermediateBlockRootsLeafCount != DEFAULT.wrappedIntermediateBlockRootsLeafCount) { result = 31 * result + Long.hashCode(wrappedIntermediateBlockRootsLeafCount); }
			if ($unknownFields != null) {
				for (int i = 0; i < $unknownFields.size(); i++) {
					result = 31 * result + $unknownFields.get(i).hashCode();
				}
			}
			// Widening to long and applying shift-add and xor-shift steps spreads the
			// 31-multiplier result across all bits before it is cut back to int. Without this,
			// hash-based tables would see poorly spread low bits.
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
			$hashCode = (int)hashCode;
		}
		return $hashCode;
	}

	/**
	 * Returns "true" if the specified object is another MigrationRootHashVoteTransactionBody instance, compare all the data properties for equality, and return 
	 * true only when they are all equal. Otherwise returns "false".
	 */
	@Override
	public boolean equals(final Object that) {
		// Type check
		if (that == null || getClass() != that.getClass()) return false;
		// Data properties check
		final MigrationRootHashVoteTransactionBody thatObj = (MigrationRootHashVoteTransactionBody) that;
		// The hash is used as a shortcut only when both sides have already cached it. Differing
		// hashes prove inequality. Equal hashes still fall through to the full comparison.
		if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) return false;
		if (this.previousWrappedRecordBlockRootHash == null && thatObj.previousWrappedRecordBlockRootHash != null) return false;
		if (this.previousWrappedRecordBlockRootHash != null && !this.previousWrappedRecordBlockRootHash.equals(thatObj.previousWrappedRecordBlockRootHash)) return false;
		if (this.wrappedIntermediatePreviousBlockRootHashes == null && thatObj.wrappedIntermediatePreviousBlockRootHashes != null) return false;
		if (this.wrappedIntermediatePreviousBlockRootHashes != null && !this.wrappedIntermediatePreviousBlockRootHashes.equals(thatObj.wrappedIntermediatePreviousBlockRootHashes)) return false;
		if (this.wrappedIntermediateBlockRootsLeafCount != thatObj.wrappedIntermediateBlockRootsLeafCount) return false;
		// A null unknown-field list and an empty one count as equal on either side. Only a
		// non-empty list has to match element by element and in order.
		if (this.$unknownFields != null && !this.$unknownFields.isEmpty()) {
			if (thatObj.$unknownFields == null || this.$unknownFields.size() != thatObj.$unknownFields.size()) return false;
			if (!this.$unknownFields.equals(thatObj.$unknownFields)) return false;
		} else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
			return false;
		}
		return true;
	}

	/**
	 * Converts an instance to a nicely formatted string for debugging and error logging.
	 */
	@Override
	public String toString() {
		String $ufstr = null;
		// Unknown fields are appended only when present and non-empty, so the common case prints
		// just the three known fields.
		if ($unknownFields != null && !$unknownFields.isEmpty()) {
			final StringBuilder ufb = new StringBuilder();
			for (int i = 0; i < $unknownFields.size(); i++) {
				if (i > 0) ufb.append(", ");
				$unknownFields.get(i).printToString(ufb);
			}
			$ufstr = ufb.toString();
		}
		return "MigrationRootHashVoteTransactionBody["
			+ "previousWrappedRecordBlockRootHash=" + previousWrappedRecordBlockRootHash + ", "
			+ "wrappedIntermediatePreviousBlockRootHashes=" + wrappedIntermediatePreviousBlockRootHashes + ", "
			+ "wrappedIntermediateBlockRootsLeafCount=" + wrappedIntermediateBlockRootsLeafCount + ""
			+ ($ufstr == null ? "" : ", " + $ufstr) + "]";
	}
}
