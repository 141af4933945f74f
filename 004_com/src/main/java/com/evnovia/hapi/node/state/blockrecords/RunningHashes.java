package com.evnovia.hapi.node.state.blockrecords;

import com.evnovia.hapi.node.state.blockrecords.codec.RunningHashesJsonCodec;
import com.evnovia.hapi.node.state.blockrecords.codec.RunningHashesProtoCodec;
import com.evnovia.hapi.node.state.blockrecords.schema.RunningHashesSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

/**
 * The running hash and the running hashes of the three preceding record stream files.
 */
public final class RunningHashes {
	public static final Codec<RunningHashes> PROTOBUF = new RunningHashesProtoCodec();
	public static final JsonCodec<RunningHashes> JSON = new RunningHashesJsonCodec();
	/**
	 * DEFAULT holds four empty hashes. hashCode compares against it, so empty hashes contribute
	 * nothing to the hash.
	 */
	public static final RunningHashes DEFAULT = newBuilder().build();
	@NonNull
	private final Bytes runningHash;
	@NonNull
	private final Bytes nMinus1RunningHash;
	@NonNull
	private final Bytes nMinus2RunningHash;
	@NonNull
	private final Bytes nMinus3RunningHash;
	/**
	 * Cached hash code, computed lazily; -1 means not yet computed.
	 */
	private int $hashCode = -1;
	/**
	 * Cached protobuf encoded size, computed lazily; -1 means not yet computed.
	 */
	private int $protobufEncodedSize = -1;

	/**
	 * Constructor that applies default values for any null constructor params.
	 */
	public RunningHashes(
			final Bytes runningHash,
			final Bytes nMinus1RunningHash,
			final Bytes nMinus2RunningHash,
			final Bytes nMinus3RunningHash) {
		// All four hashes are normalized to Bytes.EMPTY, so no field or getter ever returns null.
		// Null and empty input build equal objects.
		this.runningHash = runningHash == null ? Bytes.EMPTY : runningHash;
		this.nMinus1RunningHash = nMinus1RunningHash == null ? Bytes.EMPTY : nMinus1RunningHash;
		this.nMinus2RunningHash = nMinus2RunningHash == null ? Bytes.EMPTY : nMinus2RunningHash;
		this.nMinus3RunningHash = nMinus3RunningHash == null ? Bytes.EMPTY : nMinus3RunningHash;
	}

	/**
	 * Create a {@link Builder} for creating an instance of this message object.
	 */
	public static Builder newBuilder() {
		return new Builder();
	}

	/**
	 * @return new Builder instance, initialized with current instance data
	 */
	public Builder copyBuilder() {
		// The new builder starts with the same Bytes references this object holds. Replacing them
		// in the builder leaves this object unchanged.
		return new Builder(runningHash, nMinus1RunningHash, nMinus2RunningHash, nMinus3RunningHash);
	}

	/**
	 * The current running hash.
	 *
	 * <br> It returns a non-null Bytes. If unset, it returns Bytes.EMPTY
	 */
	public Bytes runningHash() {
		return runningHash;
	}

	/**
	 * The running hash of record file N-1.
	 *
	 * <br> It returns a non-null Bytes. If unset, it returns Bytes.EMPTY
	 */
	public Bytes nMinus1RunningHash() {
		return nMinus1RunningHash;
	}

	/**
	 * The running hash of record file N-2.
	 *
	 * <br> It returns a non-null Bytes. If unset, it returns Bytes.EMPTY
	 */
	public Bytes nMinus2RunningHash() {
		return nMinus2RunningHash;
	}

	/**
	 * The running hash of record file N-3.
	 *
	 * <br> It returns a non-null Bytes. If unset, it returns Bytes.EMPTY
	 */
	public Bytes nMinus3RunningHash() {
		return nMinus3RunningHash;
	}

	/**
	 * Accessor for the protobuf encoded size of this {@link RunningHashes}
	 */
	public int protobufSize() {
		// Computed once and cached, since the final fields cannot change size. The value -1 marks
		// "not yet computed".
		if ($protobufEncodedSize == -1) {
			int _size = 0;
			_size += ProtoWriterTools.sizeOfBytes(RunningHashesSchema.RUNNING_HASH, runningHash, true);
			_size += ProtoWriterTools.sizeOfBytes(RunningHashesSchema.N_MINUS_1_RUNNING_HASH, nMinus1RunningHash, true);
			_size += ProtoWriterTools.sizeOfBytes(RunningHashesSchema.N_MINUS_2_RUNNING_HASH, nMinus2RunningHash, true);
			_size += ProtoWriterTools.sizeOfBytes(RunningHashesSchema.N_MINUS_3_RUNNING_HASH, nMinus3RunningHash, true);
			$protobufEncodedSize = _size;
		}
		return $protobufEncodedSize;
	}

	/**
	 * Accessor for the hash of this {@link RunningHashes}. Fields equal to their default value do not contribute.
	 */
	@Override
	public int hashCode() {
		// The value -1 means "not yet computed". A real hash of -1 is recomputed on each call but
		// stays correct. Fields are final, so the cached value cannot go stale.
		if ($hashCode == -1) {
			int result = 1;
			// Each non-empty hash folds in as 31 * result plus its own hash, in this field order,
			// so reordering changes the value. With all four empty, result stays 1, the same as
			// for DEFAULT.
			if (runningHash != null && !runningHash.equals(DEFAULT.runningHash))
				result = 31 * result + runningHash.hashCode();
			if (nMinus1RunningHash != null && !nMinus1RunningHash.equals(DEFAULT.nMinus1RunningHash))
				result = 31 * result + nMinus1RunningHash.hashCode();
			if (nMinus2RunningHash != null && !nMinus2RunningHash.equals(DEFAULT.nMinus2RunningHash))
				result = 31 * result + nMinus2RunningHash.hashCode();
			if (nMinus3RunningHash != null && !nMinus3RunningHash.equals(DEFAULT.nMinus3RunningHash))
				result = 31 * result + nMinus3RunningHash.hashCode();
			// These mixing rounds spread the bits of the 31-based sum. For result 1, the first two
			// steps give 1073741825, then 1073741833. The cast keeps the low 32 bits.
			long hash = result;
			hash += (hash << 30);
			hash ^= (hash >>> 27);
			hash += (hash << 16);
			hash ^= (hash >>> 20);
			hash += (hash << 5);
			hash ^= (hash >>> 18);
			hash += (hash << 10);
			hash ^= (hash >>> 24);
			hash += (hash << 30);
			$hashCode = (int) hash;
		}
		return $hashCode;
	}

	/**
	 * Equality comparison against another RunningHashes
	 */
	@Override
	public boolean equals(final Object obj) {
		// RunningHashes is final, so this rejects only null and objects of other types.
		if (obj == null || obj.getClass() != this.getClass()) return false;
		final RunningHashes thatObj = (RunningHashes) obj;
		if (runningHash == null && thatObj.runningHash != null) return false;
		if (runningHash != null && !runningHash.equals(thatObj.runningHash)) return false;
		if (nMinus1RunningHash == null && thatObj.nMinus1RunningHash != null) return false;
		if (nMinus1RunningHash != null && !nMinus1RunningHash.equals(thatObj.nMinus1RunningHash)) return false;
		if (nMinus2RunningHash == null && thatObj.nMinus2RunningHash != null) return false;
		if (nMinus2RunningHash != null && !nMinus2RunningHash.equals(thatObj.nMinus2RunningHash)) return false;
		if (nMinus3RunningHash == null && thatObj.nMinus3RunningHash != null) return false;
		if (nMinus3RunningHash != null && !nMinus3RunningHash.equals(thatObj.nMinus3RunningHash)) return false;
		return true;
	}

	/**
	 * Custom ToString override to for easier formatting of fields
	 */
	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("RunningHashes[");
		builder.append("runningHash=").append(runningHash).append(", ");
		builder.append("nMinus1RunningHash=").append(nMinus1RunningHash).append(", ");
		builder.append("nMinus2RunningHash=").append(nMinus2RunningHash).append(", ");
		builder.append("nMinus3RunningHash=").append(nMinus3RunningHash);
		builder.append(']');
		return builder.toString();
	}

	/**
	 * Custom builder class for easy manipulation and creation of RunningHashes instances.
	 */
	public static final class Builder {
		@NonNull
		private Bytes runningHash = Bytes.EMPTY;
		@NonNull
		private Bytes nMinus1RunningHash = Bytes.EMPTY;
		@NonNull
		private Bytes nMinus2RunningHash = Bytes.EMPTY;
		@NonNull
		private Bytes nMinus3RunningHash = Bytes.EMPTY;

		public Builder() {

		}

		/**
		 * Copy Constructor
		 */
		public Builder(Bytes runningHash, Bytes nMinus1RunningHash, Bytes nMinus2RunningHash, Bytes nMinus3RunningHash) {
			// Same null-to-empty rule as the constructor, so a builder never holds a null hash.
			this.runningHash = runningHash == null ? Bytes.EMPTY : runningHash;
			this.nMinus1RunningHash = nMinus1RunningHash == null ? Bytes.EMPTY : nMinus1RunningHash;
			this.nMinus2RunningHash = nMinus2RunningHash == null ? Bytes.EMPTY : nMinus2RunningHash;
			this.nMinus3RunningHash = nMinus3RunningHash == null ? Bytes.EMPTY : nMinus3RunningHash;
		}

		/**
		 * Build a RunningHashes from fields set on the builder. Please note that this builder may be reused after calling
		 * this method.
		 * @return constructed {@link RunningHashes}
		 */
		public RunningHashes build() {
			// Each call makes a new object from the current builder fields. Later setter calls do
			// not affect objects already built.
			return new RunningHashes(runningHash, nMinus1RunningHash, nMinus2RunningHash, nMinus3RunningHash);
		}

		/**
		 * Modifier and setter for the runningHash field
		 * @param runningHash value to set
		 * @return builder to continue working with
		 */
		@NonNull
		public Builder runningHash(@NonNull final Bytes runningHash) {
			// Despite the annotation, null is accepted and stored as Bytes.EMPTY, matching the
			// constructor.
			this.runningHash = runningHash == null ? Bytes.EMPTY : runningHash;
			return this;
		}

		/**
		 * Modifier and setter for the nMinus1RunningHash field
		 * @param nMinus1RunningHash value to set
		 * @return builder to continue working with
		 */
		@NonNull
		public Builder nMinus1RunningHash(@NonNull final Bytes nMinus1RunningHash) {
			this.nMinus1RunningHash = nMinus1RunningHash == null ? Bytes.EMPTY : nMinus1RunningHash;
			return this;
		}

		/**
		 * Modifier and setter for the nMinus2RunningHash field
		 * @param nMinus2RunningHash value to set
		 * @return builder to continue working with
		 */
		@NonNull
		public Builder nMinus2RunningHash(@NonNull final Bytes nMinus2RunningHash) {
			this.nMinus2RunningHash = nMinus2RunningHash == null ? Bytes.EMPTY : nMinus2RunningHash;
			return this;
		}

		/**
		 * Modifier and setter for the nMinus3RunningHash field
		 * @param nMinus3RunningHash value to set
		 * @return builder to continue working with
		 */
		@NonNull
		public Builder nMinus3RunningHash(@NonNull final Bytes nMinus3RunningHash) {
			this.nMinus3RunningHash = nMinus3RunningHash == null ? Bytes.EMPTY : nMinus3RunningHash;
			return this;
		}
	}
}
