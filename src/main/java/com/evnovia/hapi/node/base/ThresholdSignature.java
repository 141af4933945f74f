package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ThresholdSignatureJsonCodec;
import com.evnovia.hapi.node.base.codec.ThresholdSignatureProtoCodec;
import com.evnovia.hapi.node.base.schema.ThresholdSignatureSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A Threshold Signature, holding a list of signatures that must satisfy the matching threshold key.
 *
 * @deprecated This type should no longer be used.
 */
@Deprecated
public final class ThresholdSignature {
	public static final Codec<ThresholdSignature> PROTOBUF = new ThresholdSignatureProtoCodec();

	public static final JsonCodec<ThresholdSignature> JSON = new ThresholdSignatureJsonCodec();

	/**
	 * DEFAULT holds null sigs, so an empty ThresholdSignature equals DEFAULT and hashes from
	 * result 1.
	 */
	public static final ThresholdSignature DEFAULT = newBuilder().build();

	/**
	 * A list of signatures that must satisfy the matching threshold key.
	 */
	private final @Nullable SignatureList sigs;

	/**
	 * A value of -1 means not yet computed. All fields are final, so recomputing after a race
	 * gives the same value.
	 */
	private int $hashCode = -1;
	private int $protobufEncodedSize = -1;

	/** Unknown fields kept from parsing, or null if there are none. */
	@Nullable
	private final List<UnknownField> $unknownFields;
	/**
	 * Public constructor for ThresholdSignature.
	 */
	public ThresholdSignature(
			final SignatureList sigs) {
		this(sigs, null);
	}

	/**
	 * Public constructor for ThresholdSignature.
	 * @param $unknownFields the unknown fields kept from parsing, or null if there are none
	 */
	public ThresholdSignature(
			final SignatureList sigs,
			@Nullable final List<UnknownField> $unknownFields) {
		// The constructor accepts null; hasSigs and the OrElse and OrThrow accessors handle the
		// absent case.
		this.sigs = sigs;
		this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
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
	 * Compute the protobuf encoded size of this ThresholdSignature, caching the result.
	 */
	public int protobufSize(){
		if($protobufEncodedSize == -1){
			int _size = 0;
			// size of field sigs
			_size += ProtoWriterTools.sizeOfMessage(ThresholdSignatureSchema.SIGS, sigs, SignatureList.PROTOBUF);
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
	 * Get the field sigs from this ThresholdSignature object.
	 *
	 * @return value or null
	 */
	@Nullable
	public SignatureList sigs() {
		return sigs;
	}

	/**
	 * A hash method for this object.
	 */
	@Override
	public int hashCode() {
		if ($hashCode == -1) {
			int result = 1;
			// DEFAULT.sigs is null, so in effect this adds the hash only when sigs is set.
			if (sigs != null && !sigs.equals(DEFAULT.sigs)) result = (31 * result) + sigs.hashCode();
			// mix the bits of the result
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

	/**
	 * Override of equals for this object.
	 */
	@Override
	public boolean equals(Object that) {
		if (that == null || this.getClass() != that.getClass()) return false;
		final ThresholdSignature thatObj = (ThresholdSignature) that;
		if (sigs == null) {
			if (thatObj.sigs != null) return false;
		} else if (!sigs.equals(thatObj.sigs)) {
			return false;
		}
		return true;
	}

	/**
	 * A string representation of this ThresholdSignature suitable for logging or debugging purposes.
	 */
	@Override
	public String toString() {
		return "ThresholdSignature[sigs=" + sigs + "]";
	}

	/**
	 * Convenience method to check for a non-null sigs.
	 *
	 * @return true if sigs is non-null
	 */
	public boolean hasSigs() {
		return this.sigs != null;
	}

	/**
	 * Return the value of the sigs field. If it is not set, return the given default value
	 * instead.
	 *
	 * @param defaultValue The value to be returned if the field is not set.
	 * @return the value of sigs if set, otherwise defaultValue
	 */
	@NonNull
	public SignatureList sigsOrElse(@NonNull final SignatureList defaultValue) {
		return hasSigs() ? this.sigs : defaultValue;
	}

	/**
	 * Return the value of the sigs field. If it is not set, throw
	 * a NullPointerException.
	 *
	 * @throws NullPointerException if the field is not set
	 * @return the value of the field, if set
	 */
	@NonNull
	public SignatureList sigsOrThrow() {
		return Objects.requireNonNull(sigs, "Field sigs is null");
	}

	/**
	 * Consume the {@link SignatureList sigs} field only if it is set. Otherwise do nothing.
	 *
	 * @param ifPresent A Consumer to be applied to the sigs field, only if it is set.
	 */
	public void ifSigs(@NonNull final Consumer<SignatureList> ifPresent) {
		if (hasSigs()) ifPresent.accept(sigs);
	}

	/**
	 * Return a "builder" copy of this record.
	 * @return A Builder initialized with the data from this ThresholdSignature object.
	 */
	public ThresholdSignature.Builder copyBuilder() {
		return new ThresholdSignature.Builder(
			sigs);
	}

	public static ThresholdSignature.Builder newBuilder() {
		return new ThresholdSignature.Builder();
	}

	// inner class for implementing the Builder pattern.
	public static final class Builder {
		private @Nullable SignatureList sigs = null;
		/**
		 * Create an empty builder.
		 */
		public Builder() {
		}
		/**
		* Create a builder, initialized with data from an existing ThresholdSignature object.
		*/
		public Builder(
				final SignatureList sigs) {
			this.sigs = sigs;
		}

		/**
		 * A method to build a model object from this builder.
		 */
		public ThresholdSignature build() {
			return new ThresholdSignature(
				sigs);
		}

		/**
		 * Field sigs type: SignatureList
		 */
		public Builder sigs(@Nullable final SignatureList sigs) {
			this.sigs = sigs;
			return this;
		}

		/**
		 * Field sigs type: SignatureList
		 */
		public Builder sigs(final SignatureList.Builder builder) {
			// The nested builder is built immediately, so later changes to it are not reflected
			// here.
			this.sigs = builder.build();
			return this;
		}

	}
}
