package com.evnovia.hapi.node.state.clpr;

import com.evnovia.hapi.node.base.Timestamp;
import com.evnovia.hapi.node.state.clpr.codec.ClprLedgerConfigurationJsonCodec;
import com.evnovia.hapi.node.state.clpr.codec.ClprLedgerConfigurationProtoCodec;
import com.evnovia.hapi.node.state.clpr.schema.ClprLedgerConfigurationSchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.ProtoWriterTools;
import com.evnovia.pbj.runtime.UnknownField;
import com.evnovia.pbj.runtime.io.buffer.Bytes;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * Defines CLPR ledger metadata shared with peers.
 */
public final class ClprLedgerConfiguration {
	/** Protocol codec */
	public static final Codec<ClprLedgerConfiguration> PROTOBUF = new ClprLedgerConfigurationProtoCodec();

	/** JSON codec */
	public static final JsonCodec<ClprLedgerConfiguration> JSON = new ClprLedgerConfigurationJsonCodec();

	/** Default instance */
	public static final ClprLedgerConfiguration DEFAULT = newBuilder().build();

	/** Version identifier for the CLPR protocol. */
	private final int protocolVersion;

	/** Friendly identifier for this ledger (for example `fsh::mainnet`). */
	@NonNull
	private final String chainId;

	/** Bytes used to route messages to the CLPR service on this ledger. */
	@NonNull
	private final Bytes serviceAddress;

	/** Consensus timestamp describing when the configuration was produced. */
	@Nullable
	private final Timestamp timestamp;

	/** Optional throttle limits. */
	@Nullable
	private final ClprThrottles throttles;

	/** Serialized bootstrap trust anchor. */
	@NonNull
	private final Bytes initialTrustAnchor;

	/** Identifier for the initial trust anchor. */
	@NonNull
	private final Bytes initialTrustAnchorId;

	/** Cached hash code, -1 until computed. */
	private int $hashCode = -1;

	/** Cached protobuf encoded size, -1 until computed. */
	private int $protobufEncodedSize = -1;

	/** The ClprLedgerConfiguration unknown fields. */
	private final List<UnknownField> $unknownFields;

	public ClprLedgerConfiguration(
			int protocolVersion,
			String chainId,
			Bytes serviceAddress,
			Timestamp timestamp,
			ClprThrottles throttles,
			Bytes initialTrustAnchor,
			Bytes initialTrustAnchorId) {
		// Instances built this way carry no unknown fields, and getUnknownFields then returns an
		// empty list.
		$unknownFields = null;
		this.protocolVersion = protocolVersion;
		// Null inputs for the non-optional fields are replaced with "" or Bytes.EMPTY, so these
		// fields are never null after construction. Timestamp and throttles keep null to mean "not
		// set".
		this.chainId = chainId != null ? chainId : "";
		this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
		this.timestamp = timestamp;
		this.throttles = throttles;
		this.initialTrustAnchor = initialTrustAnchor != null ? initialTrustAnchor : Bytes.EMPTY;
		this.initialTrustAnchorId = initialTrustAnchorId != null ? initialTrustAnchorId : Bytes.EMPTY;
	}

	public ClprLedgerConfiguration(
			int protocolVersion,
			String chainId,
			Bytes serviceAddress,
			Timestamp timestamp,
			ClprThrottles throttles,
			Bytes initialTrustAnchor,
			Bytes initialTrustAnchorId,
			List<UnknownField> $unknownFields) {
		// The list is wrapped in a read-only view, not copied. Later changes by whoever holds the
		// original list would show through here and would not be reflected in an already cached
		// hash or size.
		this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
		this.protocolVersion = protocolVersion;
		this.chainId = chainId != null ? chainId : "";
		this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
		this.timestamp = timestamp;
		this.throttles = throttles;
		this.initialTrustAnchor = initialTrustAnchor != null ? initialTrustAnchor : Bytes.EMPTY;
		this.initialTrustAnchorId = initialTrustAnchorId != null ? initialTrustAnchorId : Bytes.EMPTY;
	}

	public int protocolVersion() {
		return protocolVersion;
	}

	public String chainId() {
		return chainId;
	}

	public Bytes serviceAddress() {
		return serviceAddress;
	}

	public Timestamp timestamp() {
		return timestamp;
	}

	public ClprThrottles throttles() {
		return throttles;
	}

	public Bytes initialTrustAnchor() {
		return initialTrustAnchor;
	}

	public Bytes initialTrustAnchorId() {
		return initialTrustAnchorId;
	}

	/**
	 * Get the unknown fields of this message.
	 *
	 * @return the unknown fields, or an empty list if there are none
	 */
	@NonNull
	public List<UnknownField> getUnknownFields() {
		// Either way the caller gets a list that rejects modification: the shared empty list, or
		// the read-only view.
		return $unknownFields == null ? Collections.EMPTY_LIST : $unknownFields;
	}

	/**
	 * Compute (and cache) the protobuf encoded size of this message, including unknown fields.
	 *
	 * @return the encoded size in bytes
	 */
	public int protobufSize() {
		// The size is computed once and reused, because all inputs are final. -1 marks "not yet
		// computed".
		if ($protobufEncodedSize == -1) {
			int _size = 0;
			_size += ProtoWriterTools.sizeOfInteger(
					ClprLedgerConfigurationSchema.PROTOCOL_VERSION, protocolVersion, true);
			_size += ProtoWriterTools.sizeOfString(ClprLedgerConfigurationSchema.CHAIN_ID, chainId, true);
			_size += ProtoWriterTools.sizeOfBytes(ClprLedgerConfigurationSchema.SERVICE_ADDRESS, serviceAddress, true);
			_size += ProtoWriterTools.sizeOfMessage(
					ClprLedgerConfigurationSchema.TIMESTAMP, timestamp, Timestamp.PROTOBUF);
			_size += ProtoWriterTools.sizeOfMessage(
					ClprLedgerConfigurationSchema.THROTTLES, throttles, ClprThrottles.PROTOBUF);
			_size += ProtoWriterTools.sizeOfBytes(
					ClprLedgerConfigurationSchema.INITIAL_TRUST_ANCHOR, initialTrustAnchor, true);
			_size += ProtoWriterTools.sizeOfBytes(
					ClprLedgerConfigurationSchema.INITIAL_TRUST_ANCHOR_ID, initialTrustAnchorId, true);
			if ($unknownFields != null) {
				for (int i = 0; i < $unknownFields.size(); i++) {
					UnknownField uf = $unknownFields.get(i);
					// Each unknown field is sized as its tag varint plus its stored bytes. The tag
					// packs the field number above the 3 wire-type bits: field 9 with wire type
					// ordinal 2 gives 9 << 3 | 2 = 74, which fits in one varint byte.
					_size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
					// This throws ArithmeticException if a stored length is beyond int range,
					// rather than wrapping to a wrong size.
					_size += Math.toIntExact(uf.bytes().length());
				}
			}
			$protobufEncodedSize = _size;
		}
		return $protobufEncodedSize;
	}

	@Override
	public int hashCode() {
		// The cache relies on every field being final and the unknown-field list being read-only
		// through this object. Two threads may both compute it, and each stores the same value.
		if ($hashCode == -1) {
			int result = 1;
			// A field equal to its value in DEFAULT adds nothing to the hash, so an all-default
			// instance hashes from result = 1 alone. Equal instances have equal field values, so
			// they skip the same fields and still hash alike.
			if (protocolVersion != DEFAULT.protocolVersion) {
				result = 31 * result + Integer.hashCode(protocolVersion);
			}
			if (chainId != null && !chainId.equals(DEFAULT.chainId)) {
				result = 31 * result + chainId.hashCode();
			}
			if (serviceAddress != null && !serviceAddress.equals(DEFAULT.serviceAddress)) {
				result = 31 * result + serviceAddress.hashCode();
			}
			if (timestamp != null && !timestamp.equals(DEFAULT.timestamp)) {
				result = 31 * result + timestamp.hashCode();
			}
			if (throttles != null && !throttles.equals(DEFAULT.throttles)) {
				result = 31 * result + throttles.hashCode();
			}
			if (initialTrustAnchor != null && !initialTrustAnchor.equals(DEFAULT.initialTrustAnchor)) {
				result = 31 * result + initialTrustAnchor.hashCode();
			}
			if (initialTrustAnchorId != null && !initialTrustAnchorId.equals(DEFAULT.initialTrustAnchorId)) {
				result = 31 * result + initialTrustAnchorId.hashCode();
			}
			// A null and an empty unknown-field list both add nothing here, which matches equals
			// treating them as the same.
			if ($unknownFields != null) {
				for (int i = 0; i < $unknownFields.size(); i++) {
					result = 31 * result + $unknownFields.get(i).hashCode();
				}
			}
			// Mix the bits to spread the hash more evenly
			long hashCode = result;
			// These shift-add and xor-shift rounds spread the 31-multiplier result across all
			// bits. The work runs in a long so the left shifts do not drop high bits before the
			// final narrowing.
			hashCode += hashCode << 30;
			hashCode ^= hashCode >>> 27;
			hashCode += hashCode << 16;
			hashCode ^= hashCode >>> 20;
			hashCode += hashCode << 5;
			hashCode ^= hashCode >>> 18;
			hashCode += hashCode << 10;
			hashCode ^= hashCode >>> 24;
			hashCode += hashCode << 30;
			// Narrowing keeps the low 32 bits. If they come to -1, that matches the "not computed"
			// marker, so the hash is recomputed on every call, giving the same value each time.
			$hashCode = (int) hashCode;
		}
		return $hashCode;
	}

	@Override
	public boolean equals(final Object that) {
		// This is an exact class match. Since the class is final, it behaves like an instanceof
		// check for non-null values.
		if (that != null && getClass() == that.getClass()) {
			ClprLedgerConfiguration thatObj = (ClprLedgerConfiguration) that;
			// Cached hashes are compared only when both sides have computed one. A mismatch then
			// proves inequality without checking fields, while equal hashes still fall through to
			// the field checks.
			if ($hashCode != -1 && thatObj.$hashCode != -1 && $hashCode != thatObj.$hashCode) {
				return false;
			}
			if (protocolVersion != thatObj.protocolVersion) {
				return false;
			}
			if (chainId == null && thatObj.chainId != null) {
				return false;
			}
			if (chainId != null && !chainId.equals(thatObj.chainId)) {
				return false;
			}
			if (serviceAddress == null && thatObj.serviceAddress != null) {
				return false;
			}
			if (serviceAddress != null && !serviceAddress.equals(thatObj.serviceAddress)) {
				return false;
			}
			if (timestamp == null && thatObj.timestamp != null) {
				return false;
			}
			if (timestamp != null && !timestamp.equals(thatObj.timestamp)) {
				return false;
			}
			if (throttles == null && thatObj.throttles != null) {
				return false;
			}
			if (throttles != null && !throttles.equals(thatObj.throttles)) {
				return false;
			}
			if (initialTrustAnchor == null && thatObj.initialTrustAnchor != null) {
				return false;
			}
			if (initialTrustAnchor != null && !initialTrustAnchor.equals(thatObj.initialTrustAnchor)) {
				return false;
			}
			if (initialTrustAnchorId == null && thatObj.initialTrustAnchorId != null) {
				return false;
			}
			if (initialTrustAnchorId != null && !initialTrustAnchorId.equals(thatObj.initialTrustAnchorId)) {
				return false;
			}
			// Null and empty unknown-field lists count as equal. Otherwise both lists must hold
			// equal elements in the same order.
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
		String $ufstr = null;
		// Unknown fields are appended only when present, so an instance without them prints just
		// the seven named fields.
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
		return "ClprLedgerConfiguration[protocolVersion=" + protocolVersion + ", chainId=" + chainId
				+ ", serviceAddress=" + serviceAddress + ", timestamp=" + timestamp + ", throttles=" + throttles
				+ ", initialTrustAnchor=" + initialTrustAnchor + ", initialTrustAnchorId=" + initialTrustAnchorId
				+ ($ufstr == null ? "" : ", " + $ufstr) + "]";
	}

	/**
	 * Convenience method to check if the timestamp field is set.
	 *
	 * @return true if the field is set to a non-null value
	 */
	public boolean hasTimestamp() {
		return timestamp != null;
	}

	/**
	 * Return the timestamp field, or the given default if the field is not set.
	 *
	 * @param defaultValue the value returned if the field is not set
	 * @return The value of the field, or the default value if the field is not set
	 */
	public Timestamp timestampOrElse(@NonNull Timestamp defaultValue) {
		// Presence means non-null, so a Timestamp holding only default values still counts as set.
		return hasTimestamp() ? timestamp : defaultValue;
	}

	/**
	 * Return the value for the timestamp field getter strictly for use with the optional field APIs. In general, this method should be
	 * avoided in favor of using {@link #timestampOrElse(Timestamp)} (falling back to a default if
	 * unset) and {@link #hasTimestamp()} (to determine presence).
	 *
	 * @return The value of timestamp field
	 * @throws NullPointerException     if the field is not set, that is, {@code null}.
	 */
	@NonNull
	public Timestamp timestampOrThrow() {
		// This throws NullPointerException with this message when timestamp is unset, instead of
		// returning null like timestamp().
		return Objects.requireNonNull(timestamp, "Field timestamp is null");
	}

	/**
	 * Run the given action with the timestamp field if it is set.
	 *
	 * @param ifPresent the action to be executed if the timestamp field is present
	 */
	public void ifTimestamp(@NonNull Consumer<Timestamp> ifPresent) {
		if (hasTimestamp()) {
			ifPresent.accept(timestamp);
		}
	}
	/**
	 * Convenience method to check if the throttles field is set.
	 *
	 * @return true if the field is set to a non-null value
	 */
	public boolean hasThrottles() {
		return throttles != null;
	}

	/**
	 * Return the throttles field, or the given default if the field is not set.
	 *
	 * @param defaultValue the value returned if the field is not set
	 * @return The value of the field, or the default value if the field is not set
	 */
	public ClprThrottles throttlesOrElse(@NonNull ClprThrottles defaultValue) {
		return hasThrottles() ? throttles : defaultValue;
	}

	/**
	 * Return the value for the throttles field getter strictly for use with the optional field APIs. In general, this method should be
	 * avoided in favor of using {@link #throttlesOrElse(ClprThrottles)} (falling back to a default if
	 * unset) and {@link #hasThrottles()} (to determine presence).
	 *
	 * @return The value of throttles field
	 * @throws NullPointerException     if the field is not set, that is, {@code null}.
	 */
	@NonNull
	public ClprThrottles throttlesOrThrow() {
		// This throws NullPointerException with this message when throttles is unset.
		return Objects.requireNonNull(throttles, "Field throttles is null");
	}

	/**
	 * Run the given action with the throttles field if it is set.
	 *
	 * @param ifPresent the action to be executed if the throttles field is present
	 */
	public void ifThrottles(@NonNull Consumer<ClprThrottles> ifPresent) {
		if (hasThrottles()) {
			ifPresent.accept(throttles);
		}
	}

	/**
	 * Create a {@link Builder} initialized to the values of this {@link ClprLedgerConfiguration}.
	 * @return a new {@link Builder} containing a copy of this {@link ClprLedgerConfiguration}
	 */
	public ClprLedgerConfiguration.Builder copyBuilder() {
		// The current unknown fields are passed along with the seven field values.
		return new ClprLedgerConfiguration.Builder(
				protocolVersion,
				chainId,
				serviceAddress,
				timestamp,
				throttles,
				initialTrustAnchor,
				initialTrustAnchorId,
				$unknownFields);
	}

	/**
	 * Create a new instance builder.
	 * @return a {@link ClprLedgerConfiguration.Builder} instance
	 */
	public static ClprLedgerConfiguration.Builder newBuilder() {
		return new ClprLedgerConfiguration.Builder();
	}

	/**
	 * A builder class for {@link ClprLedgerConfiguration}.
	 */
	public static final class Builder {
		/**
		 * The ClprLedgerConfiguration protocol_version field.
		 */
		private int protocolVersion = 0;

		/**
		 * The ClprLedgerConfiguration chain_id field.
		 */
		@NonNull
		private String chainId = "";

		/**
		 * The ClprLedgerConfiguration service_address field.
		 */
		@NonNull
		private Bytes serviceAddress = Bytes.EMPTY;

		/**
		 * The ClprLedgerConfiguration timestamp field.
		 */
		@Nullable
		private Timestamp timestamp = null;

		/**
		 * The ClprLedgerConfiguration throttles field.
		 */
		@Nullable
		private ClprThrottles throttles = null;

		/**
		 * The ClprLedgerConfiguration initial_trust_anchor field.
		 */
		@NonNull
		private Bytes initialTrustAnchor = Bytes.EMPTY;

		/**
		 * The ClprLedgerConfiguration initial_trust_anchor_id field.
		 */
		@NonNull
		private Bytes initialTrustAnchorId = Bytes.EMPTY;

		/**
		 * The ClprLedgerConfiguration unknown fields.
		 */
		private final List<UnknownField> $unknownFields;

		/**
		 * Create an empty builder.
		 */
		public Builder() {
			// An empty builder starts from the same values DEFAULT is built from: 0, "",
			// Bytes.EMPTY, and unset timestamp and throttles.
			$unknownFields = null;
		}

		/**
		 * Create a builder using all field values of the record.
		 * @param protocolVersion to set
		 * @param chainId to set
		 * @param serviceAddress to set
		 * @param timestamp to set
		 * @param throttles to set
		 * @param initialTrustAnchor to set
		 * @param initialTrustAnchorId to set
		 */
		public Builder(
				int protocolVersion,
				@Nullable String chainId,
				@Nullable Bytes serviceAddress,
				@Nullable Timestamp timestamp,
				@Nullable ClprThrottles throttles,
				@Nullable Bytes initialTrustAnchor,
				@Nullable Bytes initialTrustAnchorId) {
			// As with the instance constructors, null inputs for the non-optional fields become ""
			// or Bytes.EMPTY, while timestamp and throttles may stay null.
			$unknownFields = null;
			this.protocolVersion = protocolVersion;
			this.chainId = chainId != null ? chainId : "";
			this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
			this.timestamp = timestamp;
			this.throttles = throttles;
			this.initialTrustAnchor = initialTrustAnchor != null ? initialTrustAnchor : Bytes.EMPTY;
			this.initialTrustAnchorId = initialTrustAnchorId != null ? initialTrustAnchorId : Bytes.EMPTY;
		}

		/**
		 * Create an internal builder with fields of the specified record, including any unknown fields.
		 * @param protocolVersion
		 * @param chainId
		 * @param serviceAddress
		 * @param timestamp
		 * @param throttles
		 * @param initialTrustAnchor
		 * @param initialTrustAnchorId
		 * @param $unknownFields
		 */
		public Builder(
				int protocolVersion,
				@Nullable String chainId,
				@Nullable Bytes serviceAddress,
				@Nullable Timestamp timestamp,
				@Nullable ClprThrottles throttles,
				@Nullable Bytes initialTrustAnchor,
				@Nullable Bytes initialTrustAnchorId,
				List<UnknownField> $unknownFields) {
			// The list is wrapped in a read-only view rather than copied, so the builder cannot
			// change it.
			this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
			this.protocolVersion = protocolVersion;
			this.chainId = chainId != null ? chainId : "";
			this.serviceAddress = serviceAddress != null ? serviceAddress : Bytes.EMPTY;
			this.timestamp = timestamp;
			this.throttles = throttles;
			this.initialTrustAnchor = initialTrustAnchor != null ? initialTrustAnchor : Bytes.EMPTY;
			this.initialTrustAnchorId = initialTrustAnchorId != null ? initialTrustAnchorId : Bytes.EMPTY;
		}

		/**
		 * Build a {@link ClprLedgerConfiguration} based on the content of this builder.
		 * @return a new {@link ClprLedgerConfiguration} instance
		 */
		public ClprLedgerConfiguration build() {
			// Each call creates a new instance from the builder's current values, so the builder
			// can be changed and built again without affecting instances already built.
			return new ClprLedgerConfiguration(
				protocolVersion,
				chainId,
				serviceAddress,
				timestamp,
				throttles,
				initialTrustAnchor,
				initialTrustAnchorId,
				$unknownFields
			);
		}

		/**
		 * The current protocol for CLPR
		 */
		public Builder protocolVersion(final int value) {
			this.protocolVersion = value;
			return this;
		}

		/**
		 * Unique chain identifier (typically `<plugin>::<network>`).
		 */
		public Builder chainId(@NonNull final String value) {
			// Despite the NonNull annotation, null is accepted and stored as "", matching the
			// constructors.
			this.chainId = value != null ? value : "";
			return this;
		}

		/**
		 * Opaque service address used for routing messages to the CLPR service.
		 */
		public Builder serviceAddress(@NonNull final Bytes value) {
			// Null is stored as Bytes.EMPTY, so the built field is never null.
			this.serviceAddress = value != null ? value : Bytes.EMPTY;
			return this;
		}

		/**
		 * Consensus timestamp when this configuration was generated.
		 */
		public Builder timestamp(@Nullable final Timestamp value) {
			this.timestamp = value;
			return this;
		}

		/**
		 * Consensus timestamp when this configuration was generated.
		 */
		public Builder timestamp(@NonNull final Timestamp.Builder builder) {
			// The nested builder is built at once, so later changes to it do not reach this
			// builder.
			this.timestamp = builder.build();
			return this;
		}

		/**
		 * Throttle bounds for this configuration.
		 */
		public Builder throttles(@Nullable final ClprThrottles value) {
			this.throttles = value;
			return this;
		}

		/**
		 * Throttle bounds for this configuration.
		 */
		public Builder throttles(@NonNull final ClprThrottles.Builder builder) {
			// The nested builder is built at once, so later changes to it do not reach this
			// builder.
			this.throttles = builder.build();
			return this;
		}

		/**
		 * Serialized initial trust anchor.
		 */
		public Builder initialTrustAnchor(@NonNull final Bytes value) {
			// Null is stored as Bytes.EMPTY, keeping this field non-null in built instances.
			this.initialTrustAnchor = value != null ? value : Bytes.EMPTY;
			return this;
		}

		/**
		 * Identifier associated with the initial trust anchor.
		 */
		public Builder initialTrustAnchorId(@NonNull final Bytes value) {
			// Null is stored as Bytes.EMPTY, keeping this field non-null in built instances.
			this.initialTrustAnchorId = value != null ? value : Bytes.EMPTY;
			return this;
		}

		/**
		 * Getter for the field 'protocol_version'.
		 * @return the value for field 'protocol_version'
		 */
		public int protocolVersion() {
			return protocolVersion;
		}

		/**
		 * Getter for the field 'chain_id'.
		 * @return the value for field 'chain_id'
		 */
		public String chainId() {
			return chainId;
		}

		/**
		 * Getter for the field 'service_address'.
		 * @return the value for field 'service_address'
		 */
		public Bytes serviceAddress() {
			return serviceAddress;
		}

		/**
		 * Getter for the field 'timestamp'.
		 * @return the value for field 'timestamp'
		 */
		public Timestamp timestamp() {
			return timestamp;
		}

		/**
		 * Getter for the field 'throttles'.
		 * @return the value for field 'throttles'
		 */
		public ClprThrottles throttles() {
			return throttles;
		}

		/**
		 * Getter for the field 'initial_trust_anchor'.
		 * @return the value for field 'initial_trust_anchor'
		 */
		public Bytes initialTrustAnchor() {
			return initialTrustAnchor;
		}

		/**
		 * Getter for the field 'initial_trust_anchor_id'.
		 * @return the value for field 'initial_trust_anchor_id'
		 */
		public Bytes initialTrustAnchorId() {
			return initialTrustAnchorId;
		}
	}
}
