package com.evnovia.hapi.node.transaction;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.ContractID;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.token.LiveHash;
import com.evnovia.hapi.node.transaction.codec.EntityIDJsonCodec;
import com.evnovia.hapi.node.transaction.codec.EntityIDProtoCodec;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;

import edu.umd.cs.findbugs.annotations.NonNull;
import edu.umd.cs.findbugs.annotations.Nullable;

import java.util.Objects;

/**
 * ID of an entity: an account, a live hash, a file or a contract.<br/>
 * This is a <tt>oneof</tt> type.
 */
public record EntityID(
		/**
		 * An account, live hash, file or contract identifying the entity.
		 */
		OneOf<EntityID.EntityOneOfType> entity
) {
	/**
	 * Protobuf codec for reading and writing in protobuf format
	 */
	public static final Codec<EntityID> PROTOBUF = new EntityIDProtoCodec();

	/**
	 * JSON codec for reading and writing from JSON format
	 */
	public static final JsonCodec<EntityID> JSON = new EntityIDJsonCodec();

	/**
	 * A default instance of "Entity ID", all fields are set to default values.
	 */
	public static final EntityID DEFAULT = newBuilder().build();

	/**
	 * An empty EntityID holds the UNSET OneOf, never null. Rejecting null here lets every accessor
	 * call entity.kind() without a null check.
	 */
	public EntityID {
		if (entity == null) {
			throw new NullPointerException("Parameter 'entity' must be supplied and can not be null");
		}
	}

	/**
	 * A getter for the {@code accountID} field;
	 *         returns null if entity.kind() is not ACCOUNT_ID
	 */
	public @Nullable AccountID accountID() {
		// The cast relies on the OneOf pairing ACCOUNT_ID with an AccountID value, as the builder
		// setters do.
		return entity.kind() == EntityOneOfType.ACCOUNT_ID ? (AccountID) entity.value() : null;
	}

	/**
	 * Returns true if the {@code accountID} field is set
	 */
	public boolean hasAccountID() {
		return entity.kind() == EntityOneOfType.ACCOUNT_ID;
	}

	/**
	 * Gets the value for the {@code accountID} field if the {@code accountID} field is set (is not null),
	 * otherwise it returns {@code defaultValue}.
	 *
	 * @param defaultValue value to be returned if the {@code accountID} field is not set
	 */
	public @NonNull AccountID accountIDOrElse(@NonNull AccountID defaultValue) {
		// This is decided by kind, not by null. Any other kind, including UNSET, returns
		// defaultValue.
		return hasAccountID() ? accountID() : defaultValue;
	}

	/**
	 * Gets the value for the {@code accountID} field if the {@code accountID} field is set (is not null),
	 * otherwise it throws a {@link NullPointerException}.
	 *
	 * @throws NullPointerException if the {@code accountID} field is not set
	 */
	public @NonNull AccountID accountIDOrThrow() {
		// This throws for UNSET and for every kind other than ACCOUNT_ID, since accountID() then
		// returns null.
		return Objects.requireNonNull(accountID(), "Field accountID is null");
	}

	/**
	 * A getter for the {@code liveHash} field;
	 *         returns null if entity.kind() is not LIVE_HASH
	 */
	public @Nullable LiveHash liveHash() {
		return entity.kind() == EntityOneOfType.LIVE_HASH ? (LiveHash) entity.value() : null;
	}

	/**
	 * Returns true if the {@code liveHash} field is set
	 */
	public boolean hasLiveHash() {
		return entity.kind() == EntityOneOfType.LIVE_HASH;
	}

	/**
	 * Gets the value for the {@code liveHash} field if the {@code liveHash} field is set (is not null),
	 * otherwise it returns {@code defaultValue}.
	 *
	 * @param defaultValue value to be returned if the {@code liveHash} field is not set
	 */
	public @NonNull LiveHash liveHashOrElse(@NonNull LiveHash defaultValue) {
		return hasLiveHash() ? liveHash() : defaultValue;
	}

	/**
	 * Gets the value for the {@code liveHash} field if the {@code liveHash} field is set (is not null),
	 * otherwise it throws a {@link NullPointerException}.
	 *
	 * @throws NullPointerException if the {@code liveHash} field is not set
	 */
	public @NonNull LiveHash liveHashOrThrow() {
		return Objects.requireNonNull(liveHash(), "Field liveHash is null");
	}

	/**
	 * A getter for the {@code fileID} field;
	 *         returns null if entity.kind() is not FILE_ID
	 */
	public @Nullable FileID fileID() {
		return entity.kind() == EntityOneOfType.FILE_ID ? (FileID) entity.value() : null;
	}

	/**
	 * Returns true if the {@code fileID} field is set
	 */
	public boolean hasFileID() {
		return entity.kind() == EntityOneOfType.FILE_ID;
	}

	/**
	 * Gets the value for the {@code fileID} field if the {@code fileID} field is set (is not null),
	 * otherwise it returns {@code defaultValue}.
	 *
	 * @param defaultValue value to be returned if the {@code fileID} field is not set
	 */
	public @NonNull FileID fileIDOrElse(@NonNull FileID defaultValue) {
		return hasFileID() ? fileID() : defaultValue;
	}

	/**
	 * Gets the value for the {@code fileID} field if the {@code fileID} field is set (is not null),
	 * otherwise it throws a {@link NullPointerException}.
	 *
	 * @throws NullPointerException if the {@code fileID} field is not set
	 */
	public @NonNull FileID fileIDOrThrow() {
		return Objects.requireNonNull(fileID(), "Field fileID is null");
	}

	/**
	 * A getter for the {@code contractID} field;
	 *         returns null if entity.kind() is not CONTRACT_ID
	 */
	public @Nullable ContractID contractID() {
		return entity.kind() == EntityOneOfType.CONTRACT_ID ? (ContractID) entity.value() : null;
	}

	/**
	 * Returns true if the {@code contractID} field is set
	 */
	public boolean hasContractID() {
		return entity.kind() == EntityOneOfType.CONTRACT_ID;
	}

	/**
	 * Gets the value for the {@code contractID} field if the {@code contractID} field is set (is not null),
	 * otherwise it returns {@code defaultValue}.
	 *
	 * @param defaultValue value to be returned if the {@code contractID} field is not set
	 */
	public @NonNull ContractID contractIDOrElse(@NonNull ContractID defaultValue) {
		return hasContractID() ? contractID() : defaultValue;
	}

	/**
	 * Gets the value for the {@code contractID} field if the {@code contractID} field is set (is not null),
	 * otherwise it throws a {@link NullPointerException}.
	 *
	 * @throws NullPointerException if the {@code contractID} field is not set
	 */
	public @NonNull ContractID contractIDOrThrow() {
		return Objects.requireNonNull(contractID(), "Field contractID is null");
	}

	/**
	 * Converts this {@link EntityID} object to a {@link Builder}.
	 *
	 * @return a {@link Builder} with all values set to the values of this
	 * {@link EntityID} object
	 */
	public @NonNull Builder copyBuilder() {
		// The builder shares this OneOf. A setter on it swaps in a new one and leaves this record
		// unchanged.
		return new Builder(entity);
	}

	/**
	 * Create a new {@link Builder} for creating a {@link EntityID} object.
	 */
	public static @NonNull Builder newBuilder() {
		return new Builder();
	}

	/**
	 * Builder class for easy creation, suitable for use by humans.
	 */
	public static final class Builder {
		/**
		 * The default is the codec's unset marker. DEFAULT, and a builder with no setter called,
		 * give an EntityID whose has methods all return false and whose OrThrow methods all throw.
		 */
		private OneOf<EntityOneOfType> entity = EntityIDProtoCodec.ENTITY_UNSET;

		/**
		 * Create a new empty Builder for creating a {@link EntityID} object.
		 */
		public Builder() {
		}

		/**
		 * Create a new {@link Builder} pre-filled with the given values.
		 */
		public Builder(OneOf<EntityOneOfType> entity) {
			this.entity = entity;
		}

		/**
		 * Build a new {@link EntityID} object using the values set in this builder.
		 */
		public @NonNull EntityID build() {
			// This constructor checks only the OneOf for null, not the value that the OneOf holds.
			return new EntityID(this.entity);
		}

		/**
		 * Set the value for the {@code accountID} field
		 */
		public @NonNull Builder accountID(AccountID accountID) {
			// Every setter replaces the single OneOf. The entity is whichever of account, live
			// hash, file or contract was set last.
			this.entity = new OneOf<>(EntityOneOfType.ACCOUNT_ID, accountID);
			return this;
		}

		/**
		 * Set the value for the {@code accountID} field using a builder
		 */
		public @NonNull Builder accountID(AccountID.Builder accountID) {
			// The nested builder is built now, so later changes to it do not reach this entity. A
			// bare null argument is ambiguous between the two overloads.
			this.entity = new OneOf<>(EntityOneOfType.ACCOUNT_ID, accountID.build());
			return this;
		}

		/**
		 * Set the value for the {@code liveHash} field
		 */
		public @NonNull Builder liveHash(LiveHash liveHash) {
			this.entity = new OneOf<>(EntityOneOfType.LIVE_HASH, liveHash);
			return this;
		}

		/**
		 * Set the value for the {@code liveHash} field using a builder
		 */
		public @NonNull Builder liveHash(LiveHash.Builder liveHash) {
			this.entity = new OneOf<>(EntityOneOfType.LIVE_HASH, liveHash.build());
			return this;
		}

		/**
		 * Set the value for the {@code fileID} field
		 */
		public @NonNull Builder fileID(FileID fileID) {
			this.entity = new OneOf<>(EntityOneOfType.FILE_ID, fileID);
			return this;
		}

		/**
		 * Set the value for the {@code fileID} field using a builder
		 */
		public @NonNull Builder fileID(FileID.Builder fileID) {
			this.entity = new OneOf<>(EntityOneOfType.FILE_ID, fileID.build());
			return this;
		}

		/**
		 * Set the value for the {@code contractID} field
		 */
		public @NonNull Builder contractID(ContractID contractID) {
			this.entity = new OneOf<>(EntityOneOfType.CONTRACT_ID, contractID);
			return this;
		}

		/**
		 * Set the value for the {@code contractID} field using a builder
		 */
		public @NonNull Builder contractID(ContractID.Builder contractID) {
			this.entity = new OneOf<>(EntityOneOfType.CONTRACT_ID, contractID.build());
			return this;
		}
	}

	/**
	 * fromProtobufOrdinal maps ordinals 1 to 4 back to their kinds. Neither lookup method ever
	 * returns UNSET's -1.
	 */
	public enum EntityOneOfType implements EnumWithProtoMetadata {
		/** This enum value means the value is unset. */
		UNSET(-1, "UNSET"),
		/**
		 * The entity is an account.
		 */
		ACCOUNT_ID(1, "accountID"),
		/**
		 * The entity is a live hash.
		 */
		LIVE_HASH(2, "liveHash"),
		/**
		 * The entity is a file.
		 */
		FILE_ID(3, "fileID"),
		/**
		 * The entity is a contract.
		 */
		CONTRACT_ID(4, "contractID");

		/** The protobuf ordinal used for parsing the proto object from protobuf */
		private final int protoOrdinal;
		/** The protobuf name used for parsing the proto object from json */
		private final String protoName;

		/**
		 * The parameter named protoType is stored as protoName.
		 */
		EntityOneOfType(final int protoOrdinal, final String protoType) {
			this.protoOrdinal = protoOrdinal;
			this.protoName = protoType;
		}

		/** {@inheritDoc} */
		@Override
		public int protoOrdinal() {
			return protoOrdinal;
		}

		/** {@inheritDoc} */
		@Override
		public String protoName() {
			return protoName;
		}

		/** Get enum collection FROM PROTOBUF value or throws IllegalArgumentException for unknown */
		public static EntityOneOfType fromProtobufOrdinal(final int ordinal) {
			// A new kind must be added here too, or its ordinal is rejected with
			// IllegalArgumentException.
			return switch (ordinal) {
				case 1 -> ACCOUNT_ID;
				case 2 -> LIVE_HASH;
				case 3 -> FILE_ID;
				case 4 -> CONTRACT_ID;
				default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
			};
		}

		/** Get enum collection FROM String value or throws IllegalArgumentException for unknown */
		public static EntityOneOfType fromString(final String str) {
			// Both the constant name and the camel-case proto name are accepted, e.g. "FILE_ID" or
			// "fileID". Matching is case-sensitive, so "fileid" throws, and a null string throws
			// NullPointerException.
			return switch (str) {
				case "ACCOUNT_ID", "accountID" -> ACCOUNT_ID;
				case "LIVE_HASH", "liveHash" -> LIVE_HASH;
				case "FILE_ID", "fileID" -> FILE_ID;
				case "CONTRACT_ID", "contractID" -> CONTRACT_ID;
				default -> throw new IllegalArgumentException("Unknown token kyc status " + str);
			};
		}
	}
}
