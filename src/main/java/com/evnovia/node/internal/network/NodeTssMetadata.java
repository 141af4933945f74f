package com.evnovia.node.internal.network;

import com.evnovia.node.internal.network.codec.NodeTssMetadataJsonCodec;
import com.evnovia.node.internal.network.codec.NodeTssMetadataProtoCodec;
import com.evnovia.node.internal.network.schema.NodeTssMetadataSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * Contains a node's TSS metadata.
 * <p>
 * <dl>
 * <dt>nodeId</dt>
 * <dd>The node identifier
 * </dd> * <dt>partyId</dt>
 * <dd>The party identifier of the node
 * </dd> * <dt>tssWeight</dt>
 * <dd>The TSS weight of the node
 * </dd> * <dt>hintsKey</dt>
 * <dd>The hints verification key
 * </dd> * <dt>blsPrivateKey</dt>
 * <dd>The bls private key
 * </dd> * <dt>schnorrPublicKey</dt>
 * <dd>The schnorr public key
 * </dd> * <dt>schnorrPrivateKey</dt>
 * <dd>The schnorr private key
 * </dd> * </dl>
 */
public final class NodeTssMetadata {

	/**
	 * The protobuf codec used to serialize and deserialize
	 * {@link NodeTssMetadata} objects.
	 */
	public static final Codec<NodeTssMetadata> PROTOBUF =
			new NodeTssMetadataProtoCodec();
	
	/**
	 * The JSON codec used to convert {@link NodeTssMetadata} objects to and
	 * from JSON.
	 */
	public static final JsonCodec<NodeTssMetadata> JSON =
			new NodeTssMetadataJsonCodec();
	/**
	 * Default instance with all fields at their default values
	 */
	public static final NodeTssMetadata DEFAULT =
			newBuilder().build();

	private final long nodeId;
	
	private final int partyId;
	
	private final long tssWeight;
	
	private final @NonNull Bytes hintsKey;
	
	private final @NonNull Bytes blsPrivateKey;
	
	private final @NonNull Bytes schnorrPublicKey;
	
	private final @NonNull Bytes schnorrPrivateKey;
	/**
	 * Below are the cached values of this POJO. These are never
	 * serialized, but used to cache values computed from the object state.
	 */
	private int cachedHashCode = -1;
	/**
	 * This uses the same -1 "not yet computed" marker as cachedHashCode. A real size is never
	 * negative, so the marker cannot clash with a computed size.
	 */
	private int cachedProtobufSize = -1;
	
	/**
	 * Preserved fields (from data received over the protobuf wire)
	 * that are unknown in the schema of this type.
	 */
	private final List<UnknownField> unknownFields;

	/**
	 * Create a new NodeTssMetadata object
	 *
	 * @param nodeId The node identifier
	 * @param partyId The party identifier
	 * @param tssWeight The TSS weight
	 * @param hintsKey A hints verification key
	 * @param blsPrivateKey A BLS private key
	 * @param schnorrPublicKey A public schnorr key
	 * @param schnorrPrivateKey A private schnorr key
	 */
	public NodeTssMetadata(
			final long nodeId,
			final int partyId,
			final long tssWeight,
			final Bytes hintsKey,
			final Bytes blsPrivateKey,
			final Bytes schnorrPublicKey,
			final Bytes schnorrPrivateKey) {
		// Objects made with this constructor carry no unknown fields, so they encode only the
		// seven known fields.
		this.unknownFields = null;
		this.nodeId = nodeId;
		this.partyId = partyId;
		this.tssWeight = tssWeight;
		// A null argument becomes Bytes.EMPTY, so the accessors below never return null.
		this.hintsKey = hintsKey != null ? hintsKey : Bytes.EMPTY;
		this.blsPrivateKey = blsPrivateKey != null ? blsPrivateKey : Bytes.EMPTY;
		this.schnorrPublicKey = schnorrPublicKey != null ? schnorrPublicKey : Bytes.EMPTY;
		this.schnorrPrivateKey = schnorrPrivateKey != null ? schnorrPrivateKey : Bytes.EMPTY;
	}
	
	/**
	 * Create a new NodeTssMetadata object
	 *
	 * @param nodeId The node identifier
	 * @param partyId The party identifier
	 * @param tssWeight The TSS weight
	 * @param hintsKey A hints verification key
	 * @param blsPrivateKey A BLS private key
	 * @param schnorrPublicKey A public schnorr key
	 * @param schnorrPrivateKey A private schnorr key
	 * @param unknownFields Preserved fields (from data received over the
	 * 	protobuf wire) that are unknown in the schema of this type
	 */
	public NodeTssMetadata(
			final long nodeId,
			final int partyId,
			final long tssWeight,
			final Bytes hintsKey,
			final Bytes blsPrivateKey,
			final Bytes schnorrPublicKey,
			final Bytes schnorrPrivateKey,
			final List<UnknownField> unknownFields) {
		// The list is wrapped, not copied. Later changes to the caller's list show through, and
		// the cached hash and size would then be stale.
		this.unknownFields = unknownFields == null ? null :
				Collections.unmodifiableList(unknownFields);
		this.nodeId = nodeId;
		this.partyId = partyId;
		this.tssWeight = tssWeight;
		this.hintsKey = hintsKey != null ? hintsKey : Bytes.EMPTY;
		this.blsPrivateKey = blsPrivateKey != null ? blsPrivateKey : Bytes.EMPTY;
		this.schnorrPublicKey = schnorrPublicKey != null ? schnorrPublicKey : Bytes.EMPTY;
		this.schnorrPrivateKey = schnorrPrivateKey != null ? schnorrPrivateKey : Bytes.EMPTY;
	}

	/**
	 * The node identifier.
	 */
	public long nodeId() {
		return nodeId;
	}
	
	/**
	 * The party identifier.
	 */
	public int partyId() {
		return partyId;
	}

	/**
	 * The TSS weight.
	 */
	public long tssWeight() {
		return tssWeight;
	}
	
	/**
	 * The hints verification key, never {@code null}.
	 */
	public Bytes hintsKey() {
		return hintsKey;
	}
	
	/**
	 * A BLS Private Key
	 */
	public Bytes blsPrivateKey() {
		return blsPrivateKey;
	}
	
	/**
	 * A Schnorr Public Key
	 */
	public Bytes schnorrPublicKey() {
		return schnorrPublicKey;
	}
	
	/**
	 * A Schnorr Private Key
	 */
	public Bytes schnorrPrivateKey() {
		return schnorrPrivateKey;
	}
	/**
	 * Gets an <b>immutable</b> list containing all preserved fields from the
	 * wire that were unknown to the current schema at the time this object was
	 * parsed.
	 *
	 * @return The immutable list of unknown fields.
	 */
	@NonNull
	public List<UnknownField> getUnknownFields() {
		// An instance with no unknown fields reports an empty list rather than null.
		return unknownFields == null ? Collections.emptyList() : unknownFields;
	}

	/**
	 * Computes (and caches) the protobuf encoded size of this object.
	 */
	public int protobufSize() {
		// The size is computed once and then reused, because every field is final. Code that
		// changes a field must not rely on this cache.
		if (cachedProtobufSize == -1) {
			int size = 0;
			size += ProtoWriterTools.sizeOfLong(NodeTssMetadataSchema.NODE_ID, nodeId, true);
			size += ProtoWriterTools.sizeOfInteger(NodeTssMetadataSchema.PARTY_ID, partyId, true);
			size += ProtoWriterTools.sizeOfLong(NodeTssMetadataSchema.TSS_WEIGHT, tssWeight, true);
			size += ProtoWriterTools.sizeOfBytes(NodeTssMetadataSchema.HINTS_KEY, hintsKey, true);
			size += ProtoWriterTools.sizeOfBytes(NodeTssMetadataSchema.BLS_PRIVATE_KEY, blsPrivateKey, true);
			size += ProtoWriterTools.sizeOfBytes(NodeTssMetadataSchema.SCHNORR_PUBLIC_KEY, schnorrPublicKey, true);
			size += ProtoWriterTools.sizeOfBytes(NodeTssMetadataSchema.SCHNORR_PRIVATE_KEY, schnorrPrivateKey, true);
			if (unknownFields != null) {
				for (int i = 0; i < unknownFields.size(); i++) {
					final UnknownField uf = unknownFields.get(i);
					// The tag is field number shifted left 3, OR'd with the wire type ordinal. For
					// example, field 5 with ordinal 2 gives 42, which takes one varint byte.
					// Math.toIntExact throws ArithmeticException if a field's byte length exceeds
					// the int range.
					size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal()) +
							Math.toIntExact(uf.bytes().length());
				}
			}
			cachedProtobufSize = size;
		}
		return cachedProtobufSize;
	}

	@Override
	public int hashCode() {
		// The value -1 marks "not yet computed". A hash that really comes out as -1 is recomputed
		// on every call, with the same result. Concurrent callers may each compute it and store
		// the same value.
		if (cachedHashCode == -1) {
			int result = 1;
			// Fields equal to DEFAULT are skipped, so an all-default instance hashes from result 1
			// alone. Skipping a default field must still leave hashCode agreeing with equals,
			// which compares every field.
			if (nodeId != DEFAULT.nodeId) {
				result = 31 * result + Long.hashCode(nodeId);
			}
			if (partyId != DEFAULT.partyId) {
				result = 31 * result + Integer.hashCode(partyId);
			}
			if (tssWeight != DEFAULT.tssWeight) {
				result = 31 * result + Long.hashCode(tssWeight);
			}
			// The constructors replace null Bytes with Bytes.EMPTY, so the null check never fails
			// here. The branch is taken only for non-empty keys.
			if (hintsKey != null && !hintsKey.equals(DEFAULT.hintsKey)) {
				result = 31 * result + hintsKey.hashCode();
			}
			if (blsPrivateKey != null && !blsPrivateKey.equals(DEFAULT.blsPrivateKey)) {
				result = 31 * result + blsPrivateKey.hashCode();
			}
			if (schnorrPublicKey != null && !schnorrPublicKey.equals(DEFAULT.schnorrPublicKey)) {
				result = 31 * result + schnorrPublicKey.hashCode();
			}
			if (schnorrPrivateKey != null && !schnorrPrivateKey.equals(DEFAULT.schnorrPrivateKey)) {
				result = 31 * result + schnorrPrivateKey.hashCode();
			}
			// Null and empty unknownFields both add nothing. This matches equals, which treats the
			// two as equal.
			if (unknownFields != null) {
				for (int i = 0; i < unknownFields.size(); i++) {
					result = 31 * result + unknownFields.get(i).hashCode();
				}
			}
			// Mix the bits of the result
			long hashCode = result;
			// The shift-add and shift-xor steps spread the low bits of the 31-based sum across all
			// 32 bits. Only the low 32 bits are kept at the cast below.
			hashCode += hashCode << 30;
			hashCode ^= hashCode >>> 27;
			hashCode += hashCode << 16;
			hashCode ^= hashCode >>> 20;
			hashCode += hashCode << 5;
			hashCode ^= hashCode >>> 18;
			hashCode += hashCode << 10;
			hashCode ^= hashCode >>> 24;
			hashCode += hashCode << 30;
			cachedHashCode = (int) hashCode;
		}
		return cachedHashCode;
	}
	
	@Override
	public boolean equals(final Object that) {
		if (that == null || this.getClass() != that.getClass()) {
			return false;
		}
		final NodeTssMetadata thatObj = (NodeTssMetadata) that;
		// This shortcut applies only when both hashes are already cached. Different cached hashes
		// prove the objects differ; equal hashes still fall through to the field checks.
		if (cachedHashCode != -1 && thatObj.cachedHashCode != -1 && cachedHashCode != thatObj.cachedHashCode) {
			return false;
		}
		if (this.nodeId != thatObj.nodeId) {
			return false;
		}
		if (this.partyId != thatObj.partyId) {
			return false;
		}
		if (this.tssWeight != thatObj.tssWeight) {
			return false;
		}
		if (this.hintsKey == null && thatObj.hintsKey != null) {
			return false;
		}
		if (this.hintsKey != null && !this.hintsKey.equals(thatObj.hintsKey)) {
			return false;
		}
		if (this.blsPrivateKey == null && thatObj.blsPrivateKey != null) {
			return false;
		}
		if (this.blsPrivateKey != null && !this.blsPrivateKey.equals(thatObj.blsPrivateKey)) {
			return false;
		}
		if (this.schnorrPublicKey == null && thatObj.schnorrPublicKey != null) {
			return false;
		}
		if (this.schnorrPublicKey != null && !this.schnorrPublicKey.equals(thatObj.schnorrPublicKey)) {
			return false;
		}
		if (this.schnorrPrivateKey == null && thatObj.schnorrPrivateKey != null) {
			return false;
		}
		if (this.schnorrPrivateKey != null && !this.schnorrPrivateKey.equals(thatObj.schnorrPrivateKey)) {
			return false;
		}
		// Null and empty unknown-field lists count as equal. Two instances built from the same
		// known fields compare equal whether or not the wire carried zero unknown fields.
		if (unknownFields == null || unknownFields.isEmpty()) {
			if (thatObj.unknownFields != null && !thatObj.unknownFields.isEmpty()) {
				return false;
			}
		} else {
			// This object has unknown fields, so the other one must have the same number of them
			if (thatObj.unknownFields == null ||
					unknownFields.size() != thatObj.unknownFields.size()) {
				return false;
			}
			// Same number of unknown fields: compare them in order
			if (!unknownFields.equals(thatObj.unknownFields)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String toString() {
		final String unknownFieldsStr;
		// Unknown fields are appended after the known fields only when there is at least one. An
		// object without them prints just the seven known fields.
		if (unknownFields == null || unknownFields.isEmpty()) {
			unknownFieldsStr = null;
		} else {
			final StringBuilder sb = new StringBuilder();
			for (int i = 0; i < unknownFields.size(); i++) {
				if (i > 0) {
					sb.append(", ");
				}
				unknownFields.get(i).printToString(sb);
			}
			unknownFieldsStr = sb.toString();
		}
		return "NodeTssMetadata[" +
				"nodeId=" + nodeId + ", " +
				"partyId=" + partyId + ", " +
				"tssWeight=" + tssWeight + ", " +
				"hintsKey=" + hintsKey + ", " +
				"blsPrivateKey=" + blsPrivateKey + ", " +
				"schnorrPublicKey=" + schnorrPublicKey + ", " +
				"schnorrPrivateKey=" + schnorrPrivateKey +
				(unknownFieldsStr == null ? "" : ", " + unknownFieldsStr) + "]";
	}
	
	/**
	 * Every setter and constructor maps a null Bytes argument to Bytes.EMPTY, matching the outer
	 * class. The builder therefore never holds null keys.
	 */
	public static final class Builder {
		private long nodeId = 0L;
		private int partyId = 0;
		private long tssWeight = 0L;
		private@NonNull Bytes hintsKey = Bytes.EMPTY;
		private@NonNull Bytes blsPrivateKey = Bytes.EMPTY;
		private@NonNull Bytes schnorrPublicKey = Bytes.EMPTY;
		private@NonNull Bytes schnorrPrivateKey = Bytes.EMPTY;
		private final List<UnknownField> unknownFields;
		public Builder() {
			this.unknownFields = null;
		}
		public Builder(
				final long nodeId,
				final int partyId,
				final long tssWeight,
				final Bytes hintsKey,
				final Bytes blsPrivateKey,
				final Bytes schnorrPublicKey,
				final Bytes schnorrPrivateKey) {
			this.unknownFields = null;
			this.nodeId = nodeId;
			this.partyId = partyId;
			this.tssWeight = tssWeight;
			this.hintsKey = hintsKey != null ? hintsKey : Bytes.EMPTY;
			this.blsPrivateKey = blsPrivateKey != null ? blsPrivateKey : Bytes.EMPTY;
			this.schnorrPublicKey = schnorrPublicKey != null ? schnorrPublicKey : Bytes.EMPTY;
			this.schnorrPrivateKey = schnorrPrivateKey != null ? schnorrPrivateKey : Bytes.EMPTY;
		}
		public Builder(
				final long nodeId,
				final int partyId,
				final long tssWeight,
				final Bytes hintsKey,
				final Bytes blsPrivateKey,
				final Bytes schnorrPublicKey,
				final Bytes schnorrPrivateKey,
				final List<UnknownField> unknownFields) {
			this.unknownFields = unknownFields == null ? null :
					Collections.unmodifiableList(unknownFields);
			this.nodeId = nodeId;
			this.partyId = partyId;
			this.tssWeight = tssWeight;
			this.hintsKey = hintsKey != null ? hintsKey : Bytes.EMPTY;
			this.blsPrivateKey = blsPrivateKey != null ? blsPrivateKey : Bytes.EMPTY;
			this.schnorrPublicKey = schnorrPublicKey != null ? schnorrPublicKey : Bytes.EMPTY;
			this.schnorrPrivateKey = schnorrPrivateKey != null ? schnorrPrivateKey : Bytes.EMPTY;
		}
		/**
		 * The seven known fields and the unknown fields are passed to the constructor.
		 */
		public NodeTssMetadata build() {
			return new NodeTssMetadata(nodeId, partyId, tssWeight, hintsKey, blsPrivateKey, schnorrPublicKey, schnorrPrivateKey, unknownFields);
		}
		public Builder nodeId(final long val) {
			nodeId = val;
			return this;
		}
		public Builder partyId(final int val) {
			partyId = val;
			return this;
		}
		public Builder tssWeight(final long val) {
			tssWeight = val;
			return this;
		}
		public Builder hintsKey(@NonNull final Bytes val) {
			// The @NonNull annotation does not reject null here; null becomes Bytes.EMPTY.
			hintsKey = (val != null ? val : Bytes.EMPTY);
			return this;
		}
		public Builder blsPrivateKey(@NonNull final Bytes val) {
			blsPrivateKey = (val != null ? val : Bytes.EMPTY);
			return this;
		}
		public Builder schnorrPublicKey(@NonNull final Bytes val) {
			schnorrPublicKey = (val != null ? val : Bytes.EMPTY);
			return this;
		}
		public Builder schnorrPrivateKey(@NonNull final Bytes val) {
			schnorrPrivateKey = (val != null ? val : Bytes.EMPTY);
			return this;
		}
		public long nodeId() {
			return nodeId;
		}
		public int partyId() {
			return partyId;
		}
		public long tssWeight() {
			return tssWeight;
		}
		public Bytes hintsKey() {
			return hintsKey;
		}
		public Bytes blsPrivateKey() {
			return blsPrivateKey;
		}
		public Bytes schnorrPublicKey() {
			return schnorrPublicKey;
		}
		public Bytes schnorrPrivateKey() {
			return schnorrPrivateKey;
		}
	}
	
	/**
	 * The builder starts from this object's values, including its unknown-field list.
	 */
	public Builder copyBuilder() {
		return new Builder(
				nodeId,
				partyId,
				tssWeight,
				hintsKey,
				blsPrivateKey,
				schnorrPublicKey,
				schnorrPrivateKey,
				unknownFields);
	}
	/**
	 * A fresh builder has zero numbers and empty keys, the same values that make up DEFAULT.
	 */
	public static Builder newBuilder() {
		return new Builder();
	}
}
