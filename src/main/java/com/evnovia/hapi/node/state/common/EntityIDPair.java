package com.evnovia.hapi.node.state.common;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.common.codec.EntityIDPairJsonCodec;
import com.evnovia.hapi.node.state.common.codec.EntityIDPairProtoCodec;
import com.evnovia.hapi.node.state.common.schema.EntityIDPairSchema;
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
 * Wrapper for a pair of entity IDs: an {@link AccountID} and a {@link TokenID}.
 */
@SuppressWarnings("DataFlowIssue")
@Deprecated
public final class EntityIDPair {
	/**
	 * The protobuf codec for {@link EntityIDPair}.
	 */
	public static final Codec<EntityIDPair> PROTOBUF = new EntityIDPairProtoCodec();

	/**
	 * The json codec for {@link EntityIDPair}.
	 */
	public static final JsonCodec<EntityIDPair> JSON = new EntityIDPairJsonCodec();

	/**
	 * A default instance of {@link EntityIDPair}.
	 */
	public static final EntityIDPair DEFAULT = EntityIDPair.newBuilder().build();

	/**
	 * The account id for the entity in this pair.
	 */
	@Nullable
	private final AccountID accountId;

	/**
	 * The token id for the entity in this pair.
	 */
	@Nullable
	private final TokenID tokenId;

	/** Cached calculated hash code. */
	private int $hashCode = -1;

	/** Cached calculated protobuf encoded size. */
	private int $protobufEncodedSize = -1;
	/**
	 * Unknown fields kept from parsing, or null if there are none.
	 */
	@Nullable
	private final List<UnknownField> $unknownFields;

	/**
	 * Construct a new {@link EntityIDPair} instance.
	 *
	 * @param accountId
	 * 		<p>	The account id for the entity in this pair.
	 * @param tokenId
	 * 		<p>	The token id for the entity in this pair.
	 */
	public EntityIDPair(
		@Nullable final AccountID accountId,
		@Nullable final TokenID tokenId) {
		this(accountId, tokenId, null);
	}

	/**
	 * Constructor with all arguments and the unknown fields kept from parsing.
	 */
	public EntityIDPair(
		@Nullable final AccountID accountId,
		@Nullable final TokenID tokenId,
		@Nullable final List<UnknownField> $unknownFields) {
		// References are stored as given, with no null check. Null means the field is absent, and
		// the has/ifPresent accessors rely on that.
		this.accountId = accountId;
		this.tokenId = tokenId;
		this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
	}

	/**
	 * Gets the account id for the entity in this pair.
	 */
	public AccountID accountId() {
		return accountId;
	}
	/**
	 * Gets the token id for the entity in this pair.
	 */
	public TokenID tokenId() {
		return tokenId;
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
	 * Returns the number of bytes that will be needed to encode this item
	 * using the protobuf format. The result is cached after the first call.
	 *
	 * @return The number of bytes to encode this item using protobuf.
	 */
	public int protobufSize() {
		// -1 means "not yet computed"; an encoded size is never negative. The fields are final, so
		// once cached the value stays correct. Two threads making the first call at once each
		// compute and store the same value.
		if ($protobufEncodedSize == -1) {
			int _size = 0;
			// Adds the sizes of both fields in the same order write() emits them.
			_size += ProtoWriterTools.sizeOfMessage(EntityIDPairSchema.ACCOUNT_ID, accountId, AccountID.PROTOBUF);
			_size += ProtoWriterTools.sizeOfMessage(EntityIDPairSchema.TOKEN_ID, tokenId, TokenID.PROTOBUF);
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
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		// Uses the same -1 sentinel. If the mixed hash itself comes out as -1, it is recomputed on
		// every call; the result is still correct, just not cached.
		if ($hashCode == -1) {
			int result = 1;
			// DEFAULT was built with null fields, so this skips only a null accountId. A field set
			// to AccountID.DEFAULT is non-null and is still mixed in, which matches equals().
			if (accountId != null && !accountId.equals(DEFAULT.accountId)) {
				result = 31 * result + accountId.hashCode();
			}
			if (tokenId != null && !tokenId.equals(DEFAULT.tokenId)) {
				result = 31 * result + tokenId.hashCode();
			}
			// Mix the bits of the field-based result in 64-bit arithmetic
			long hashCode = result;
			// Shift-add and xor-shift rounds spread the small 31-based result across all bits.
			// Example: with only accountId set, result = 31 + accountId.hashCode() before mixing.
			hashCode += hashCode << 30;
			hashCode ^= hashCode >>> 27;
			hashCode += hashCode << 16;
			hashCode ^= hashCode >>> 20;
			hashCode += hashCode << 5;
			hashCode ^= hashCode >>> 18;
			hashCode += hashCode << 10;
			hashCode ^= hashCode >>> 24;
			hashCode += hashCode << 30;
			// Keeps only the low 32 bits of the 64-bit mix.
			$hashCode = (int) hashCode;
		}
		return $hashCode;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(final Object that) {
		// Requires the exact same class, not instanceof.
		if (that == null || this.getClass() != that.getClass()) {
			return false;
		}
		EntityIDPair thatObj = (EntityIDPair) that;
		// Null equals only null. An absent field differs from one set to AccountID.DEFAULT, so a
		// parsed empty submessage does not equal a missing one.
		if (this.accountId == null && thatObj.accountId != null) { return false; }
		if (this.accountId != null && !this.accountId.equals(thatObj.accountId)) { return false; }
		if (this.tokenId == null && thatObj.tokenId != null) { return false; }
		if (this.tokenId != null && !this.tokenId.equals(thatObj.tokenId)) { return false; }
		return true;
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("EntityIDPair[");
		sb.append("accountId=").append(accountId).append(", tokenId=").append(tokenId).append(']');
		return sb.toString();
	}

	/**
	 * Return true if this object has a non-default value for `accountId`.
	 * @return true if this object has a non-default value for `accountId`.
	 */
	public boolean hasAccountId() {
		// Presence means only non-null. A field holding AccountID.DEFAULT still counts as present.
		return this.accountId != null;
	}
	/**
	 * Retrieve the non-default value `accountId` from this object.
	 * @param defaultValue The default value to use if this object value is default.
	 * @return A non-default `accountId`.
	 */
	public AccountID accountIdOrElse(@NonNull final AccountID defaultValue) {
		return hasAccountId() ? accountId : defaultValue;
	}
	/**
	 * Retrieve the potentially default value `accountId` from this object.
	 * @return A `accountId` possibly default.
	 * @throws NullPointerException if the value of `accountId` is null.
	 */
	@NonNull
	public AccountID accountIdOrThrow() {
		// Throws NullPointerException with this message when accountId is absent.
		return Objects.requireNonNull(accountId, "Field accountId is null");
	}
	/**
	 * Invoke a lambda with this object if the value of `accountId` is non-default.
	 * @param ifPresent a Consumer to invoke with this object if `accountId` is non-default.
	 * @throws NullPointerException if ifPresent is null.
	 */
	public void ifAccountId(@NonNull final Consumer<AccountID> ifPresent) {
		if (hasAccountId()) {
			ifPresent.accept(accountId);
		}
	}

	/**
	 * Return true if this object has a non-default value for `tokenId`.
	 * @return true if this object has a non-default value for `tokenId`.
	 */
	public boolean hasTokenId() {
		return this.tokenId != null;
	}
	/**
	 * Retrieve the non-default value `tokenId` from this object.
	 * @param defaultValue The default value to use if this object value is default.
	 * @return A non-default `tokenId`.
	 */
	public TokenID tokenIdOrElse(@NonNull final TokenID defaultValue) {
		return hasTokenId() ? tokenId : defaultValue;
	}
	/**
	 * Retrieve the potentially default value `tokenId` from this object.
	 * @return A `tokenId` possibly default.
	 * @throws NullPointerException if the value of `tokenId` is null.
	 */
	@NonNull
	public TokenID tokenIdOrThrow() {
		return Objects.requireNonNull(tokenId, "Field tokenId is null");
	}
	/**
	 * Invoke a lambda with this object if the value of `tokenId` is non-default.
	 * @param ifPresent a Consumer to invoke with this object if `tokenId` is non-default.
	 * @throws NullPointerException if ifPresent is null.
	 */
	public void ifTokenId(@NonNull final Consumer<TokenID> ifPresent) {
		if (hasTokenId()) {
			ifPresent.accept(tokenId);
		}
	}

	/**
	 * Create a {@link Builder} initialized with the values from this {@link EntityIDPair}.
	 * @return a {@link Builder} which can produce a new {@link EntityIDPair} instance
	 * 		which is a producing copy of this {@link EntityIDPair}.
	 */
	public Builder copyBuilder() {
		// Passes the same references. Later changes to the builder produce new instances and never
		// alter this one.
		return new Builder(accountId, tokenId);
	}

	/**
	 * Create a {@link Builder} to facilitate creating new instances of a {@link EntityIDPair}.
	 * @return a {@link Builder} which can produce new {@link EntityIDPair}s.
	 */
	public static Builder newBuilder() {
		return new Builder();
	}
	/**
	 * A builder for producing new {@link EntityIDPair}s.
	 */
	public static final class Builder {
		@Nullable
		private AccountID accountId = null;
		@Nullable
		private TokenID tokenId = null;

		/**
		 * Construct an empty builder.
		 */
		public Builder() {
		}
		/**
		 * Construct a builder initialized with starting values.
		 * @param accountId a value for a `accountId` of the new {@link EntityIDPair}
		 * @param tokenId a value for a `tokenId` of the new {@link EntityIDPair}
		 */
		public Builder(final AccountID accountId, final TokenID tokenId) {
			this.accountId = accountId;
			this.tokenId = tokenId;
		}
		/**
		 * Produce a new {@link EntityIDPair} instance using the values set in this builder.
		 *
		 * @return A new {@link EntityIDPair}
		 */
		public EntityIDPair build() {
			return new EntityIDPair(accountId, tokenId);
		}
		/**
		 * Set or clear the `accountId` for this builder. By passing null here,
		 * the field will be cleared. By passing a non-null value, the field
		 * will be _set to the value_.
		 *
		 * @param accountId a {@link AccountID} tp set for this builder
		 * @return This builder
		 */
		public Builder accountId(@Nullable final AccountID accountId) {
			this.accountId = accountId;
			return this;
		}
		/**
		 * Set the `accountId` for this builder. This is a convenience method that
		 * sets the value on the builder based on the provided builder, which can
		 * simplify calling code.
		 *
		 * @param builder a {@link AccountID.Builder} from which the `accountId` is defined
		 * @return This builder
		 */
		public Builder accountId(final AccountID.Builder builder) {
			// Builds the nested value once, when this is called. Later changes to that builder are
			// not picked up, and a null builder throws NullPointerException.
			this.accountId = builder.build();
			return this;
		}
		/**
		 * Set or clear the `tokenId` for this builder. By passing null here,
		 * the field will be cleared. By passing a non-null value, the field
		 * will be _set to the value_.
		 *
		 * @param tokenId a {@link TokenID} tp set for this builder
		 * @return This builder
		 */
		public Builder tokenId(@Nullable final TokenID tokenId) {
			this.tokenId = tokenId;
			return this;
		}
		/**
		 * Set the `tokenId` for this builder. This is a convenience method that
		 * sets the value on the builder based on the provided builder, which can
		 * simplify calling code.
		 *
		 * @param builder a {@link TokenID.Builder} from which the `tokenId` is defined
		 * @return This builder
		 */
		public Builder tokenId(final TokenID.Builder builder) {
			this.tokenId = builder.build();
			return this;
		}
	}
}
