package com.evnovia.hapi.node.base;

import com.evnovia.hapi.node.base.codec.ThresholdKeyJsonCodec;
import com.evnovia.hapi.node.base.codec.ThresholdKeyProtoCodec;
import com.evnovia.hapi.node.base.schema.ThresholdKeySchema;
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
 * A key made up of a list of keys together with a threshold, the number of those keys which must sign
 * to validate the signature.
 */
public final class ThresholdKey {
	public static final Codec<ThresholdKey> PROTOBUF = new ThresholdKeyProtoCodec();

	public static final JsonCodec<ThresholdKey> JSON = new ThresholdKeyJsonCodec();

	/**
	 * DEFAULT has threshold 0 and keys null. hashCode skips any field that still matches these
	 * values.
	 */
	public static final ThresholdKey DEFAULT = newBuilder().build();

	/**
	 * The minimum number of keys which must sign to validate the signature.
	 */
	private final int threshold;

	/**
	 * The list of keys.
	 */
	private final @Nullable KeyList keys;

	/**
	 * A value of -1 means not cached yet. This is safe to recompute because the fields are final,
	 * and a real hash of -1 just misses the cache.
	 */
	private int $hashCode = -1;
	private int $protobufEncodedSize = -1;

	/** Unknown fields kept from parsing, or null if there are none. */
	@Nullable
	private final List<UnknownField> $unknownFields;
	/**
	 * Public constructor for ThresholdKey.
	 */
	public ThresholdKey(
			final int threshold,
			final KeyList keys) {
		this(threshold, keys, null);
	}

	/**
	 * Public constructor for ThresholdKey.
	 * @param $unknownFields the unknown fields kept from parsing, or null if there are none
	 */
	public ThresholdKey(
			final int threshold,
			final KeyList keys,
			@Nullable final List<UnknownField> $unknownFields) {
		// No check is made here. Any threshold, including zero or negative, and a null key list
		// are stored as given.
		this.threshold = threshold;
		this.keys = keys;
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
	 * Compute the protobuf encoded size of this ThresholdKey, caching the result.
	 */
	public int protobufSize(){
		if($protobufEncodedSize == -1){
			int _size = 0;
			// size of field threshold
			_size += ProtoWriterTools.sizeOfInteger(ThresholdKeySchema.THRESHOLD, threshold, true);
			// size of field keys
			_size += ProtoWriterTools.sizeOfMessage(ThresholdKeySchema.KEYS, keys, KeyList.PROTOBUF);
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
	 * Get the field threshold from this ThresholdKey object.
	 *
	 * @return value or default
	 */
	public int threshold() {
		return threshold;
	}

	/**
	 * Get the field keys from this ThresholdKey object.
	 *
	 * @return value or null
	 */
	@Nullable
	public KeyList keys() {
		return keys;
	}

	/**
	 * A hash method for this object.
	 */
	@Override
	public int hashCode() {
		if ($hashCode == -1) {
			int result = 1;
			// Skipping default fields keeps the hash consistent with equals. For example,
			// threshold 2 with null keys gives result = 31 * 1 + 2 = 33 before mixing.
			if (threshold != DEFAULT.threshold) result = (31 * result) + Integer.hashCode(threshold);
			// A null key list matches DEFAULT and is skipped, just like an equal one.
			if (keys != null && !keys.equals(DEFAULT.keys)) result = (31 * result) + keys.hashCode();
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
		final ThresholdKey thatObj = (ThresholdKey) that;
		if (this.threshold != thatObj.threshold) return false;
		if (keys == null) {
			if (thatObj.keys != null) return false;
		} else if (!keys.equals(thatObj.keys)) {
			return false;
		}
		return true;
	}

	/**
	 * A string representation of this ThresholdKey suitable for logging or debugging purposes.
	 */
	@Override
	public String toString() {
		return "ThresholdKey[threshold=" + threshold + ", keys=" + keys + "]";
	}

	/**
	 * Convenience method to check for a non-null keys.
	 *
	 * @return true if keys is non-null
	 */
	public boolean hasKeys() {
		return this.keys != null;
	}

	/**
	 * Return the value of the keys field. If it is not set, return the given default value
	 * instead.
	 *
	 * @param defaultValue The value to be returned if the field is not set.
	 * @return the value of keys if set, otherwise defaultValue
	 */
	@NonNull
	public KeyList keysOrElse(@NonNull final KeyList defaultValue) {
		return hasKeys() ? this.keys : defaultValue;
	}

	/**
	 * Return the value of the keys field. If it is not set, throw
	 * a NullPointerException.
	 *
	 * @throws NullPointerException if the field is not set
	 * @return the value of the field, if set
	 */
	@NonNull
	public KeyList keysOrThrow() {
		return Objects.requireNonNull(keys, "Field keys is null");
	}

	/**
	 * Consume the {@link KeyList keys} field only if it is set. Otherwise do nothing.
	 *
	 * @param ifPresent A Consumer to be applied to the keys field, only if it is set.
	 */
	public void ifKeys(@NonNull final Consumer<KeyList> ifPresent) {
		if (hasKeys()) ifPresent.accept(keys);
	}

	/**
	 * Return a "builder" copy of this record.
	 * @return A Builder initialized with the data from this ThresholdKey object.
	 */
	public ThresholdKey.Builder copyBuilder() {
		return new ThresholdKey.Builder(
			threshold,
			keys);
	}

	public static ThresholdKey.Builder newBuilder() {
		return new ThresholdKey.Builder();
	}

	// inner class for implementing the Builder pattern.
	public static final class Builder {
		private int threshold = 0;
		private @Nullable KeyList keys = null;
		/**
		 * Create an empty builder.
		 */
		public Builder() {
		}
		/**
		* Create a builder, initialized with data from an existing ThresholdKey object.
		*/
		public Builder(
				final int threshold,
				final KeyList keys) {
			this.threshold = threshold;
			this.keys = keys;
		}

		/**
		 * A method to build a model object from this builder.
		 */
		public ThresholdKey build() {
			return new ThresholdKey(
				threshold,
				keys);
		}

		/**
		 * Field threshold type: int32
		 */
		public Builder threshold(final int threshold) {
			this.threshold = threshold;
			return this;
		}

		/**
		 * Field keys type: KeyList
		 */
		public Builder keys(@Nullable final KeyList keys) {
			this.keys = keys;
			return this;
		}

		/**
		 * Field keys type: KeyList
		 */
		public Builder keys(final KeyList.Builder builder) {
			// The nested builder is built immediately, so later edits to it do not reach this key.
			this.keys = builder.build();
			return this;
		}

	}
}
