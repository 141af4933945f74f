package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ResponseHeaderJsonCodec;
import com.evnovia.hapi.node.base.codec.ResponseHeaderProtoCodec;
import com.evnovia.hapi.node.base.schema.ResponseHeaderSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * A ResponseHeader that is included with responses from the consensus
 * node to the client.
 *
 * <p>Elements and Meaning:
 * <ul>
 *   <li>node_transaction_precheck_code - the precheck result of the transaction.</li>
 *   <li>response_type - the type of response being returned.</li>
 *   <li>cost - the cost of this query or transaction.</li>
 *   <li>state_proof - the bytes of the state proof if requested.</li>
 * </ul>
 */
public final class ResponseHeader {

	/**
	 * Protobuf codec
	 */
	public static final Codec<ResponseHeader> PROTOBUF = new ResponseHeaderProtoCodec();

	/**
	 * JSON codec
	 */
	public static final JsonCodec<ResponseHeader> JSON = new ResponseHeaderJsonCodec();

	/**
	 * Default instance
	 */
	public static final ResponseHeader DEFAULT = newBuilder().build();

	// cached hash code
	@SuppressWarnings("FieldMayBeFinal")
	private int $hashCode = -1;

	// cached protobuf encoded size
	@SuppressWarnings("FieldMayBeFinal")
	private int $protobufEncodedSize = -1;

	// unknown fields
	private final List<UnknownField> $unknownFields;

	/**
	 * Constructor. An immutable ResponseHeader object.
	 * @param nodeTransactionPrecheckCode Transaction pre-check status.
	 * @param responseType Response type.
	 * @param cost The cost of this query or transaction.
	 * @param stateProof Returned in response if requested.
	 */
	public ResponseHeader(
			ResponseCodeEnum nodeTransactionPrecheckCode, ResponseType responseType, long cost, Bytes stateProof) {
		// Unknown fields stay null here rather than an empty list; getUnknownFields, equals and
		// protobufSize treat null and empty alike.
		$unknownFields = null;
		this.nodeTransactionPrecheckCode = nodeTransactionPrecheckCode;
		this.responseType = responseType;
		this.cost = cost;
		// A null state proof is stored as Bytes.EMPTY, so stateProof() never returns null even
		// though this parameter is not annotated.
		this.stateProof = (stateProof != null) ? stateProof : Bytes.EMPTY;
	}

	/**
	 * Constructor taking raw enum values. An immutable ResponseHeader object.
	 *
	 * @param nodeTransactionPrecheckCode Transaction pre-check status.
	 * @param responseType Response type.
	 * @param cost The cost of this query or transaction.
	 * @param stateProof Returned in response if requested.
	 */
	public ResponseHeader(
			Object nodeTransactionPrecheckCode, Object responseType, long cost, Bytes stateProof) {
		// These Object overloads take either a constant or a raw Integer proto ordinal. A stored
		// Integer keeps its number for the ProtoOrdinal accessors, while the enum accessors map it
		// to UNRECOGNIZED.
		$unknownFields = null;
		this.nodeTransactionPrecheckCode = nodeTransactionPrecheckCode;
		this.responseType = responseType;
		this.cost = cost;
		this.stateProof = (stateProof != null) ? stateProof : Bytes.EMPTY;
	}

	/**
	 * Constructor. An immutable ResponseHeader object.
	 * @param nodeTransactionPrecheckCode Transaction pre-check status.
	 * @param responseType Response type.
	 * @param cost The cost of this query or transaction.
	 * @param stateProof Returned in response if requested.
	 * @param $unknownFields Unknown fields parsed, but not recognized here.
	 */
	public ResponseHeader(
			ResponseCodeEnum nodeTransactionPrecheckCode,
			ResponseType responseType,
			long cost,
			Bytes stateProof,
			List<UnknownField> $unknownFields) {
		// unmodifiableList wraps the caller's list without copying it, so later changes to that
		// list show through this instance.
		this.$unknownFields = ($unknownFields == null ) ? null : Collections.unmodifiableList($unknownFields);
		this.nodeTransactionPrecheckCode = nodeTransactionPrecheckCode;
		this.responseType = responseType;
		this.cost = cost;
		this.stateProof = (stateProof != null) ? stateProof : Bytes.EMPTY;
	}

	/**
	 * Constructor taking raw enum values. An immutable ResponseHeader object.
	 *
	 * @param nodeTransactionPrecheckCode Transaction pre-check status.
	 * @param responseType Response type.
	 * @param cost The cost of this query or transaction.
	 * @param stateProof Returned in response if requested.
	 * @param $unknownFields Unknown fields parsed, but not recognized here.
	 */
	public ResponseHeader(
			Object nodeTransactionPrecheckCode,
			Object responseType,
			long cost,
			Bytes stateProof,
			List<UnknownField> $unknownFields) {
		this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
		this.nodeTransactionPrecheckCode = nodeTransactionPrecheckCode;
		this.responseType = responseType;
		this.cost = cost;
		this.stateProof = (stateProof != null) ? stateProof : Bytes.EMPTY;
	}

	/**
	 * Holds a ResponseCodeEnum constant, a raw Integer ordinal, or null when the builder setter
	 * was given null.
	 */
	private final Object nodeTransactionPrecheckCode;
	/**
	 * The precheck result of the transaction.
	 * @return The precheck result of the transaction.
	 */
	public ResponseCodeEnum nodeTransactionPrecheckCode() {return ResponseCodeEnum.fromObject(nodeTransactionPrecheckCode);}
	/**
	 * A stored Integer is returned unchanged even when no constant has that ordinal.
	 */
	public int nodeTransactionPrecheckCodeProtoOrdinal() {return ResponseCodeEnum.toProtoOrdinal(nodeTransactionPrecheckCode);}

	private final Object responseType;
	/**
	 * The type of the response.
	 * @return The type of the response.
	 */
	public ResponseType responseType() {return ResponseType.fromObject(responseType);}
	public int responseTypeProtoOrdinal() {return ResponseType.toProtoOrdinal(responseType);}

	private final long cost;
	/**
	 * The cost of this query or transaction
	 * @return The cost of this query or transaction
	 */
	public long cost() {return cost;}

	@NonNull
	private final Bytes stateProof;
	/**
	 * Returned in response if requested
	 * @return Returned in response if requested
	 */
	@NonNull
	public Bytes stateProof() {return stateProof;}

	// Getter for $unknownFields
	@NonNull
	public List<UnknownField> getUnknownFields() {
		return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
	}

	// Standard method to compute protobuf encoded size for the object
	public int protobufSize() {
		// -1 marks the size as not yet computed. An encoded size is never negative, so it cannot
		// collide with a real value. Caching is sound because every field is final.
		if ($protobufEncodedSize == -1) {
			int _size = 0;
			_size += ProtoWriterTools.sizeOfEnum(ResponseHeaderSchema.NODE_TRANSACTION_PRECHECK_CODE, nodeTransactionPrecheckCode);
			_size += ProtoWriterTools.sizeOfEnum(ResponseHeaderSchema.RESPONSE_TYPE, responseType);
			_size += ProtoWriterTools.sizeOfLong(ResponseHeaderSchema.COST, cost, true);
			_size += ProtoWriterTools.sizeOfBytes(ResponseHeaderSchema.STATE_PROOF, stateProof, true);
			if ($unknownFields != null) {
				for (int i = 0; i < $unknownFields.size(); i++) {
					final UnknownField uf = $unknownFields.get(i);
					// The tag is the field number shifted left by three and combined with the wire
					// type. For example, field 5 with wire type 2 gives 42, which is one varint
					// byte.
					_size += ProtoWriterTools.sizeOfVarInt32((uf.field() << 3) | uf.wireType().ordinal());
					// Math.toIntExact throws ArithmeticException if a payload length does not fit
					// in an int.
					_size += Math.toIntExact(uf.bytes().length());
				}
			}
			$protobufEncodedSize = _size;
		}
		return $protobufEncodedSize;
	}

	// Standard method for computing object hash code
	@Override
	public int hashCode() {
		// -1 doubles as the not-computed marker. If the mixed hash is itself -1, it is recomputed
		// on every call, with the same result.
		if ($hashCode == -1) {
			int result = 1;
			// A field equal to DEFAULT's value adds nothing, so DEFAULT enters the mixing with
			// result 1. Enums are hashed by proto ordinal, so a constant and an Integer with the
			// same ordinal hash alike.
			if (nodeTransactionPrecheckCode != null && !nodeTransactionPrecheckCode.equals(DEFAULT.nodeTransactionPrecheckCode)) result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(nodeTransactionPrecheckCode));
			if (responseType != null && !responseType.equals(DEFAULT.responseType)) result = 31 * result + Integer.hashCode(EnumWithProtoMetadata.protoOrdinal(responseType));
			if (cost != DEFAULT.cost) result = 31 * result + Long.hashCode(cost);
			if (stateProof != null && !stateProof.equals(DEFAULT.stateProof)) result = 31 * result + stateProof.hashCode();
			if ($unknownFields != null) {
				for (int i = 0; i < $unknownFields.size(); i++) result = 31 * result + $unknownFields.get(i).hashCode();
			}
			// The shift-and-add/xor rounds spread the 31-multiplier result across all bits, so
			// near-equal inputs give distant hashes.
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
			// Only the low 32 bits of the mixed long are kept.
			$hashCode = (int)hashCode;
			return $hashCode;
		}
		return $hashCode;
	}

	// Standard method for comparing object equality
	@Override
	public boolean equals(Object that) {
		if (that == null || getClass() != that.getClass()) return false;

		final ResponseHeader thatObj = (ResponseHeader)that;
		// Differing cached hashes prove inequality. The check applies only when both sides have
		// already computed their hash.
		if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) return false;
		if (nodeTransactionPrecheckCode == null && thatObj.nodeTransactionPrecheckCode != null) return false;
		if (nodeTransactionPrecheckCode != null && !nodeTransactionPrecheckCode.equals(thatObj.nodeTransactionPrecheckCode)) return false;
		if (responseType == null && thatObj.responseType != null) return false;
		if (responseType != null && !responseType.equals(thatObj.responseType)) return false;
		if (cost != thatObj.cost) return false;
		if (stateProof == null && thatObj.stateProof != null) return false;
		if (stateProof != null && !stateProof.equals(thatObj.stateProof)) return false;
		// A null and an empty unknown-field list count as equal, which matches getUnknownFields
		// and hashCode.
		if ($unknownFields != null && !$unknownFields.isEmpty()) {
			if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) return false;
			if (!$unknownFields.equals(thatObj.$unknownFields)) return false;
		} else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
			return false;
		}
		return true;
	}

	// Standard method for converting object to string form
	@Override
	public String toString() {
		String $ufstr = null;
		if ($unknownFields != null && !$unknownFields.isEmpty()) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < $unknownFields.size(); i++) {
				if (i > 0) sb.append(", ");
				$unknownFields.get(i).printToString(sb);
			}
			$ufstr = sb.toString();
		}
		// The unknown fields are appended only when present, so a header without them prints just
		// the four named fields.
		return "ResponseHeader[" + "nodeTransactionPrecheckCode=" + nodeTransactionPrecheckCode + ", " + "responseType=" + responseType + ", " + "cost=" + cost + ", " + "stateProof=" + stateProof + (($ufstr == null) ? "" : ", " + $ufstr) +']' ;
	}

	/**
	 * Returns a builder holding values equivalent to this instance.
	 * @return A builder holding values equivalent to this instance.
	 */
	public Builder copyBuilder() {
		// The raw stored values are passed, so Integer ordinals and unknown fields carry over into
		// the builder.
		return new Builder(nodeTransactionPrecheckCode, responseType, cost, stateProof, $unknownFields);
	}

	/**
	 * Returns a builder for building complex instances.
	 * @return A builder for building complex instances.
	 */
	public static Builder newBuilder() {
		return new Builder();
	}

	/**
	 * A builder for constructing instances of the ResponseHeader record.
	 */
	public static final class Builder {

		/**
		 * These start at the constants for proto ordinal 0, the same values DEFAULT holds.
		 */
		private Object nodeTransactionPrecheckCode = ResponseCodeEnum.fromProtobufOrdinal(0);
		private Object responseType = ResponseType.fromProtobufOrdinal(0);
		private long cost = 0L;
		@NonNull
		private Bytes stateProof = Bytes.EMPTY;
		/**
		 * This is final and set only by constructors; the builder has no setter for unknown
		 * fields.
		 */
		private final List<UnknownField> $unknownFields;

		// Empty constructor
		public Builder() {
			$unknownFields = null;
		}
		// Direct constructor
		public Builder(
				ResponseCodeEnum nodeTransactionPrecheckCode,
				ResponseType responseType,
				long cost,
				Bytes stateProof) {
			$unknownFields = null;
			this.nodeTransactionPrecheckCode = nodeTransactionPrecheckCode;
			this.responseType = responseType;
			this.cost = cost;
			this.stateProof = (stateProof != null) ? stateProof : Bytes.EMPTY;
		}
		// Direct constructor taking raw enum values
		public Builder(
				Object nodeTransactionPrecheckCode,
				Object responseType,
				long cost,
				Bytes stateProof) {
			$unknownFields = null;
			this.nodeTransactionPrecheckCode = nodeTransactionPrecheckCode;
			this.responseType = responseType;
			this.cost = cost;
			this.stateProof = (stateProof != null) ? stateProof : Bytes.EMPTY;
		}
		// Constructor with unknown fields
		public Builder(
				ResponseCodeEnum nodeTransactionPrecheckCode,
				ResponseType responseType,
				long cost,
				Bytes stateProof,
				List<UnknownField> $unknownFields) {
			this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
			this.nodeTransactionPrecheckCode = nodeTransactionPrecheckCode;
			this.responseType = responseType;
			this.cost = cost;
			this.stateProof = (stateProof != null) ? stateProof : Bytes.EMPTY;
		}
		// Constructor taking raw enum values and unknown fields, used when copying from an instance
		public Builder(
				Object nodeTransactionPrecheckCode,
				Object responseType,
				long cost,
				Bytes stateProof,
				List<UnknownField> $unknownFields) {
			this.$unknownFields = ($unknownFields == null) ? null : Collections.unmodifiableList($unknownFields);
			this.nodeTransactionPrecheckCode = nodeTransactionPrecheckCode;
			this.responseType = responseType;
			this.cost = cost;
			this.stateProof = (stateProof != null) ? stateProof : Bytes.EMPTY;
		}

		// Build an instance from the builder
		public ResponseHeader build() {
			return new ResponseHeader(nodeTransactionPrecheckCode, responseType, cost, stateProof, $unknownFields);
		}
		// A setter for transaction pre-check status.
		public Builder nodeTransactionPrecheckCode(ResponseCodeEnum nodeTransactionPrecheckCode) {
			// null is accepted here and is passed through unchanged by build().
			this.nodeTransactionPrecheckCode = nodeTransactionPrecheckCode;
			return this;
		}
		// A setter for response type.
		public Builder responseType(ResponseType responseType) {
			// null is accepted here. responseType() then maps it to ANSWER_ONLY, while
			// responseTypeProtoOrdinal() throws NullPointerException.
			this.responseType = responseType;
			return this;
		}
		// A setter for cost.
		public Builder cost(long cost) {
			this.cost = cost;
			return this;
		}
		// A setter for the state proof.
		public Builder stateProof(@NonNull Bytes stateProof) {
			// Despite @NonNull, a null argument is tolerated and stored as Bytes.EMPTY.
			this.stateProof = (stateProof != null) ? stateProof : Bytes.EMPTY;
			return this;
		}
		
		/**
		 * Getter for transaction pre-check status.
		 */
		public ResponseCodeEnum nodeTransactionPrecheckCode() {
			// An Integer stored through copyBuilder comes back as the enum's fallback constant,
			// not as its number.
			return ResponseCodeEnum.fromObject(this.nodeTransactionPrecheckCode);
		}
		
		/**
		 * Getter for the proto ordinal of the transaction pre-check status.
		 */
		public int nodeTransactionPrecheckCodeProtoOrdinal() {
			return ResponseCodeEnum.toProtoOrdinal(this.nodeTransactionPrecheckCode);
		}
		
		/**
		 * Getter for response type.
		 */
		public ResponseType responseType() {
			return ResponseType.fromObject(this.responseType);
		}
		
		/**
		 * Getter for the proto ordinal of the response type.
		 */
		public int responseTypeProtoOrdinal() {
			// This throws IllegalArgumentException for a stored value that is neither a
			// ResponseType nor an Integer.
			return ResponseType.toProtoOrdinal(this.responseType);
		}
		
		/**
		 * Getter for cost.
		 */
		public long cost() {
			return this.cost;
		}
		
		/**
		 * Getter for the state proof.
		 */
		public Bytes stateProof() {
			return this.stateProof;
		}
	}

}
