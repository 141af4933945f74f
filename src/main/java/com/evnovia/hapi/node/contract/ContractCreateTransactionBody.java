package com.evnovia.hapi.node.contract;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Duration;
import com.evnovia.hapi.node.base.FileID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.RealmID;
import com.evnovia.hapi.node.base.ShardID;
import com.evnovia.hapi.node.contract.codec.ContractCreateTransactionBodyJsonCodec;
import com.evnovia.hapi.node.contract.codec.ContractCreateTransactionBodyProtoCodec;
import com.evnovia.hapi.node.contract.schema.ContractCreateTransactionBodySchema;
import com.evnovia.pbj.runtime.Codec;
import com.evnovia.pbj.runtime.EnumWithProtoMetadata;
import com.evnovia.pbj.runtime.JsonCodec;
import com.evnovia.pbj.runtime.OneOf;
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
 * Immutable body of a contract-create transaction. Nullable message fields stay null when absent,
 * but the two oneof fields are never null: an absent choice is held as a OneOf whose kind is
 * UNSET.
 */
public record ContractCreateTransactionBody(
    /* Source of the contract initcode: either a file or inline bytes. */
	OneOf<InitcodeSourceOneOfType> initcodeSource,
	@Nullable
	Key adminKey,
	long gas,
	long initialBalance,
	@Nullable
	AccountID proxyAccountID,
	@Nullable
	Duration autoRenewPeriod,
	Bytes constructorParameters,
	@Nullable
	ShardID shardID,
	@Nullable
	RealmID realmID,
	@Nullable
	Key newRealmAdminKey,
	String memo,
	int maxAutomaticTokenAssociations,
	@Nullable
	AccountID autoRenewAccountId,
    /*
     * Staking target: a staked account, a staked node, or unset.
     */
	OneOf<StakedIdOneOfType> stakedId,
	boolean declineReward,
        List<com.evnovia.hapi.node.hooks.HookCreationDetails> hookCreationDetails,
    @Nullable List<UnknownField> $unknownFields) {
	/**
	 * Protobuf codec for reading and writing in protobuf format
	 */
	public static final Codec<ContractCreateTransactionBody> PROTOBUF = new ContractCreateTransactionBodyProtoCodec();

	/**
	 * JSON codec for reading and writing as JSON format 
	 */
	public static final JsonCodec<ContractCreateTransactionBody> JSON = new ContractCreateTransactionBodyJsonCodec();

	/**
	 * Default instance
	 */
	public static final ContractCreateTransactionBody DEFAULT = newBuilder().build();

    /**
     * Same as the canonical constructor, with no unknown fields.
     */
    public ContractCreateTransactionBody(OneOf<InitcodeSourceOneOfType> initcodeSource, Key adminKey, long gas, long initialBalance, AccountID proxyAccountID, Duration autoRenewPeriod, Bytes constructorParameters, ShardID shardID, RealmID realmID, Key newRealmAdminKey, String memo, int maxAutomaticTokenAssociations, AccountID autoRenewAccountId, OneOf<StakedIdOneOfType> stakedId, boolean declineReward, List<com.evnovia.hapi.node.hooks.HookCreationDetails> hookCreationDetails) {
        this(initcodeSource, adminKey, gas, initialBalance, proxyAccountID, autoRenewPeriod, constructorParameters, shardID, realmID, newRealmAdminKey, memo, maxAutomaticTokenAssociations, autoRenewAccountId, stakedId, declineReward, hookCreationDetails, null);
    }

    /**
     * Gets the unknown fields from parsing this {@code ContractCreateTransactionBody}.
     *
     * @return The unknown fields. Never null; empty when there are none.
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Returns the size in bytes of this {@code ContractCreateTransactionBody} in protobuf format.
     */
    public int protobufSize() {
        int _size = 0;
        if (initcodeSource.kind() == ContractCreateTransactionBody.InitcodeSourceOneOfType.FILE_ID) {
            _size += ProtoWriterTools.sizeOfMessage(ContractCreateTransactionBodySchema.FILE_ID, (com.evnovia.hapi.node.base.FileID) initcodeSource.as(), com.evnovia.hapi.node.base.FileID.PROTOBUF);
        }
        _size += ProtoWriterTools.sizeOfMessage(ContractCreateTransactionBodySchema.ADMIN_KEY, adminKey, com.evnovia.hapi.node.base.Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfLong(ContractCreateTransactionBodySchema.GAS, gas, true);
        _size += ProtoWriterTools.sizeOfLong(ContractCreateTransactionBodySchema.INITIAL_BALANCE, initialBalance, true);
        _size += ProtoWriterTools.sizeOfMessage(ContractCreateTransactionBodySchema.PROXY_ACCOUNT_ID, proxyAccountID, com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ContractCreateTransactionBodySchema.AUTO_RENEW_PERIOD, autoRenewPeriod, com.evnovia.hapi.node.base.Duration.PROTOBUF);
        _size += ProtoWriterTools.sizeOfBytes(ContractCreateTransactionBodySchema.CONSTRUCTOR_PARAMETERS, constructorParameters, true);
        _size += ProtoWriterTools.sizeOfMessage(ContractCreateTransactionBodySchema.SHARD_ID, shardID, com.evnovia.hapi.node.base.ShardID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ContractCreateTransactionBodySchema.REALM_ID, realmID, com.evnovia.hapi.node.base.RealmID.PROTOBUF);
        _size += ProtoWriterTools.sizeOfMessage(ContractCreateTransactionBodySchema.NEW_REALM_ADMIN_KEY, newRealmAdminKey, com.evnovia.hapi.node.base.Key.PROTOBUF);
        _size += ProtoWriterTools.sizeOfString(ContractCreateTransactionBodySchema.MEMO, memo, true);
        _size += ProtoWriterTools.sizeOfInteger(ContractCreateTransactionBodySchema.MAX_AUTOMATIC_TOKEN_ASSOCIATIONS, maxAutomaticTokenAssociations, true);
        _size += ProtoWriterTools.sizeOfMessage(ContractCreateTransactionBodySchema.AUTO_RENEW_ACCOUNT_ID, autoRenewAccountId, com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        if (initcodeSource.kind() == ContractCreateTransactionBody.InitcodeSourceOneOfType.INITCODE) {
            _size += ProtoWriterTools.sizeOfBytes(ContractCreateTransactionBodySchema.INITCODE, (Bytes) initcodeSource.as(), true);
        }
        if (stakedId.kind() == ContractCreateTransactionBody.StakedIdOneOfType.STAKED_ACCOUNT_ID) {
            _size += ProtoWriterTools.sizeOfMessage(ContractCreateTransactionBodySchema.STAKED_ACCOUNT_ID, (com.evnovia.hapi.node.base.AccountID) stakedId.as(), com.evnovia.hapi.node.base.AccountID.PROTOBUF);
        }
        if (stakedId.kind() == ContractCreateTransactionBody.StakedIdOneOfType.STAKED_NODE_ID) {
            _size += ProtoWriterTools.sizeOfLong(ContractCreateTransactionBodySchema.STAKED_NODE_ID, (Long) stakedId.as(), true);
        }
        _size += ProtoWriterTools.sizeOfBoolean(ContractCreateTransactionBodySchema.DECLINE_REWARD, declineReward, true);
        _size += ProtoWriterTools.sizeOfMessageList(ContractCreateTransactionBodySchema.HOOK_CREATION_DETAILS, hookCreationDetails, com.evnovia.hapi.node.hooks.HookCreationDetails.PROTOBUF);
        if ($unknownFields != null) {
            for (int i = 0; i < $unknownFields.size(); i++) {
                final UnknownField uf = $unknownFields.get(i);
                // each unknown field is written back as its tag varint followed by its bytes
                _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                _size += Math.toIntExact(uf.bytes().length());
            }
        }
        return _size;
    }

	/**
	 * Only the two oneof fields are checked. Nullable fields, and the Bytes and String fields, are
	 * stored exactly as passed. This is why the builder starts each oneof at its UNSET constant
	 * rather than null; otherwise build(), and with it DEFAULT, would throw here.
	 */
	public ContractCreateTransactionBody {
		if (initcodeSource == null) {
			throw new NullPointerException("Parameter 'initcodeSource' must be supplied and can not be null");
		}
		if (stakedId == null) {
			throw new NullPointerException("Parameter 'stakedId' must be supplied and can not be null");
		}
	}

	// ----------------------------------------------------
	//  Convenience methods
	// ----------------------------------------------------
	
	/**
	 * Convenience method to check if field adminKey has a value, that is it is not null
	 * 
	 * @return true if field adminKey is not null
	 */
	public boolean hasAdminKey() {
		return adminKey != null;
	}
	
	/**
	 * Return field adminKey if it is present or elseValue if it is not 
	 * 
	 * @param elseValue the value to return if field adminKey is not present
	 * @return either adminKey or elseValue is not present
	 */
	public Key adminKeyOrElse(@NonNull Key elseValue) {
		// Returns elseValue unchanged. The @NonNull annotation is not checked at run time, so
		// passing null returns null.
		return hasAdminKey() ? adminKey : elseValue;
	}
	
	/**
	 * Return field adminKey if it is present or throws NullPointerException if missing
	 * 
	 * @return adminKey
	 * @throws NullPointerException if adminKey field is null
	 */
	public @NonNull Key adminKeyOrThrow() {
		// The message names the field so a failure shows which field was missing.
		return Objects.requireNonNull(adminKey, "Field adminKey is null");
	}
	
	/**
	 * The action runs only when the field is present. If the field is absent, a null action is
	 * never touched and nothing throws.
	 */
	public void ifAdminKey(@NonNull Consumer<Key> action) {
		if (hasAdminKey()) action.accept(adminKey);
	}

	/**
	 * Convenience method to check if field proxyAccountID has a value, that is it is not null
	 * 
	 * @return true if field proxyAccountID is not null
	 */
	public boolean hasProxyAccountID() {
		return proxyAccountID != null;
	}
	
	/**
	 * Return field proxyAccountID if it is present or elseValue if it is not 
	 * 
	 * @param elseValue the value to return if field proxyAccountID is not present
	 * @return either proxyAccountID or elseValue is not present
	 */
	public AccountID proxyAccountIDOrElse(@NonNull AccountID elseValue) {
		return hasProxyAccountID() ? proxyAccountID : elseValue;
	}
	
	/**
	 * Return field proxyAccountID if it is present or throws NullPointerException if missing
	 * 
	 * @return proxyAccountID
	 * @throws NullPointerException if proxyAccountID field is null
	 */
	public @NonNull AccountID proxyAccountIDOrThrow() {
		return Objects.requireNonNull(proxyAccountID, "Field proxyAccountID is null");
	}
	
	public void ifProxyAccountID(@NonNull Consumer<AccountID> action) {
		if (hasProxyAccountID()) action.accept(proxyAccountID);
	}

	/**
	 * Convenience method to check if field autoRenewPeriod has a value, that is it is not null
	 * 
	 * @return true if field autoRenewPeriod is not null
	 */
	public boolean hasAutoRenewPeriod() {
		return autoRenewPeriod != null;
	}
	
	/**
	 * Return field autoRenewPeriod if it is present or elseValue if it is not 
	 * 
	 * @param elseValue the value to return if field autoRenewPeriod is not present
	 * @return either autoRenewPeriod or elseValue is not present
	 */
	public Duration autoRenewPeriodOrElse(@NonNull Duration elseValue) {
		return hasAutoRenewPeriod() ? autoRenewPeriod : elseValue;
	}
	
	/**
	 * Return field autoRenewPeriod if it is present or throws NullPointerException if missing
	 * 
	 * @return autoRenewPeriod
	 * @throws NullPointerException if autoRenewPeriod field is null
	 */
	public @NonNull Duration autoRenewPeriodOrThrow() {
		return Objects.requireNonNull(autoRenewPeriod, "Field autoRenewPeriod is null");
	}
	
	public void ifAutoRenewPeriod(@NonNull Consumer<Duration> action) {
		if (hasAutoRenewPeriod()) action.accept(autoRenewPeriod);
	}

	/**
	 * Convenience method to check if field shardID has a value, that is it is not null
	 * 
	 * @return true if field shardID is not null
	 */
	public boolean hasShardID() {
		return shardID != null;
	}
	
	/**
	 * Return field shardID if it is present or elseValue if it is not 
	 * 
	 * @param elseValue the value to return if field shardID is not present
	 * @return either shardID or elseValue is not present
	 */
	public ShardID shardIDOrElse(@NonNull ShardID elseValue) {
		return hasShardID() ? shardID : elseValue;
	}
	
	/**
	 * Return field shardID if it is present or throws NullPointerException if missing
	 * 
	 * @return shardID
	 * @throws NullPointerException if shardID field is null
	 */
	public @NonNull ShardID shardIDOrThrow() {
		return Objects.requireNonNull(shardID, "Field shardID is null");
	}
	
	public void ifShardID(@NonNull Consumer<ShardID> action) {
		if (hasShardID()) action.accept(shardID);
	}

	/**
	 * Convenience method to check if field realmID has a value, that is it is not null
	 * 
	 * @return true if field realmID is not null
	 */
	public boolean hasRealmID() {
		return realmID != null;
	}
	
	/**
	 * Return field realmID if it is present or elseValue if it is not 
	 * 
	 * @param elseValue the value to return if field realmID is not present
	 * @return either realmID or elseValue is not present
	 */
	public RealmID realmIDOrElse(@NonNull RealmID elseValue) {
		return hasRealmID() ? realmID : elseValue;
	}
	
	/**
	 * Return field realmID if it is present or throws NullPointerException if missing
	 * 
	 * @return realmID
	 * @throws NullPointerException if realmID field is null
	 */
	public @NonNull RealmID realmIDOrThrow() {
		return Objects.requireNonNull(realmID, "Field realmID is null");
	}
	
	public void ifRealmID(@NonNull Consumer<RealmID> action) {
		if (hasRealmID()) action.accept(realmID);
	}

	/**
	 * Convenience method to check if field newRealmAdminKey has a value, that is it is not null
	 * 
	 * @return true if field newRealmAdminKey is not null
	 */
	public boolean hasNewRealmAdminKey() {
		return newRealmAdminKey != null;
	}
	
	/**
	 * Return field newRealmAdminKey if it is present or elseValue if it is not 
	 * 
	 * @param elseValue the value to return if field newRealmAdminKey is not present
	 * @return either newRealmAdminKey or elseValue is not present
	 */
	public Key newRealmAdminKeyOrElse(@NonNull Key elseValue) {
		return hasNewRealmAdminKey() ? newRealmAdminKey : elseValue;
	}
	
	/**
	 * Return field newRealmAdminKey if it is present or throws NullPointerException if missing
	 * 
	 * @return newRealmAdminKey
	 * @throws NullPointerException if newRealmAdminKey field is null
	 */
	public @NonNull Key newRealmAdminKeyOrThrow() {
		return Objects.requireNonNull(newRealmAdminKey, "Field newRealmAdminKey is null");
	}
	
	public void ifNewRealmAdminKey(@NonNull Consumer<Key> action) {
		if (hasNewRealmAdminKey()) action.accept(newRealmAdminKey);
	}

	/**
	 * Convenience method to check if field autoRenewAccountId has a value, that is it is not null
	 * 
	 * @return true if field autoRenewAccountId is not null
	 */
	public boolean hasAutoRenewAccountId() {
		return autoRenewAccountId != null;
	}
	
	/**
	 * Return field autoRenewAccountId if it is present or elseValue if it is not 
	 * 
	 * @param elseValue the value to return if field autoRenewAccountId is not present
	 * @return either autoRenewAccountId or elseValue is not present
	 */
	public AccountID autoRenewAccountIdOrElse(@NonNull AccountID elseValue) {
		return hasAutoRenewAccountId() ? autoRenewAccountId : elseValue;
	}
	
	/**
	 * Return field autoRenewAccountId if it is present or throws NullPointerException if missing
	 * 
	 * @return autoRenewAccountId
	 * @throws NullPointerException if autoRenewAccountId field is null
	 */
	public @NonNull AccountID autoRenewAccountIdOrThrow() {
		return Objects.requireNonNull(autoRenewAccountId, "Field autoRenewAccountId is null");
	}
	
	public void ifAutoRenewAccountId(@NonNull Consumer<AccountID> action) {
		if (hasAutoRenewAccountId()) action.accept(autoRenewAccountId);
	}

	/** Getter for convenience to return the value of the fileID field from the {@link #initcodeSource} OneOf */
	public @Nullable FileID fileID() {
		// The cast relies on the stored value matching its kind, which the builder setters ensure
		// by pairing the two. Any other kind, including UNSET, gives null.
		return (initcodeSource.kind() == InitcodeSourceOneOfType.FILE_ID) ? (FileID)initcodeSource.value() : null;
	}

	/** Convenience query for checking which {@link OneOf} type is set for the {@link #initcodeSource} field */
	public boolean hasFileID() {
		return initcodeSource.kind() == InitcodeSourceOneOfType.FILE_ID;
	}
	
	/**
	 * Return the value of fileID field if it is present or elseValue if it is not 
	 * 
	 * @param elseValue the value to return if field fileID is not present
	 * @return either fileID or elseValue is not present
	 */
	public FileID fileIDOrElse(@NonNull FileID elseValue) {
		// Picks by kind, not by value. If FILE_ID was set with a null value, this returns null
		// rather than elseValue.
		return hasFileID() ? fileID() : elseValue;
	}
	
	/**
	 * Return the value of fileID field if it is present or throws NullPointerException if missing
	 * 
	 * @return fileID
	 * @throws NullPointerException if fileID field is null
	 */
	public @NonNull FileID fileIDOrThrow() {
		// Throws both when another kind is set and when FILE_ID holds a null value.
		return Objects.requireNonNull(fileID(), "Field fileID is null");
	}

	/** Getter for convenience to return the value of the initcode field from the {@link #initcodeSource} OneOf */
	public @Nullable Bytes initcode() {
		return (initcodeSource.kind() == InitcodeSourceOneOfType.INITCODE) ? (Bytes)initcodeSource.value() : null;
	}

	/** Convenience query for checking which {@link OneOf} type is set for the {@link #initcodeSource} field */
	public boolean hasInitcode() {
		return initcodeSource.kind() == InitcodeSourceOneOfType.INITCODE;
	}
	
	/**
	 * Return the value of initcode field if it is present or elseValue if it is not 
	 * 
	 * @param elseValue the value to return if field initcode is not present
	 * @return either initcode or elseValue is not present
	 */
	public Bytes initcodeOrElse(@NonNull Bytes elseValue) {
		// Picks by kind, like fileIDOrElse, so an INITCODE kind holding null returns null.
		return hasInitcode() ? initcode() : elseValue;
	}
	
	/**
	 * Return the value of initcode field if it is present or throws NullPointerException if missing
	 * 
	 * @return initcode
	 * @throws NullPointerException if initcode field is null
	 */
	public @NonNull Bytes initcodeOrThrow() {
		return Objects.requireNonNull(initcode(), "Field initcode is null");
	}

	/** Getter for convenience to return the value of the stakedAccountId field from the {@link #stakedId} OneOf */
	public @Nullable AccountID stakedAccountId() {
		// The cast holds because stakedAccountId setters always store an AccountID under
		// STAKED_ACCOUNT_ID.
		return (stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID) ? (AccountID)stakedId.value() : null;
	}

	/** Convenience query for checking which {@link OneOf} type is set for the {@link #stakedId} field */
	public boolean hasStakedAccountId() {
		return stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID;
	}
	
	/**
	 * Return the value of stakedAccountId field if it is present or elseValue if it is not 
	 * 
	 * @param elseValue the value to return if field stakedAccountId is not present
	 * @return either stakedAccountId or elseValue is not present
	 */
	public AccountID stakedAccountIdOrElse(@NonNull AccountID elseValue) {
		return hasStakedAccountId() ? stakedAccountId() : elseValue;
	}
	
	/**
	 * Return the value of stakedAccountId field if it is present or throws NullPointerException if missing
	 * 
	 * @return stakedAccountId
	 * @throws NullPointerException if stakedAccountId field is null
	 */
	public @NonNull AccountID stakedAccountIdOrThrow() {
		return Objects.requireNonNull(stakedAccountId(), "Field stakedAccountId is null");
	}

	/** Getter for convenience to return the value of the stakedNodeId field from the {@link #stakedId} OneOf */
	public @Nullable Long stakedNodeId() {
		// Returns a boxed Long, because the builder autoboxes the long it stores. This is null
		// whenever the account or UNSET kind is set.
		return (stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID) ? (Long)stakedId.value() : null;
	}

	/** Convenience query for checking which {@link OneOf} type is set for the {@link #stakedId} field */
	public boolean hasStakedNodeId() {
		return stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID;
	}
	
	/**
	 * Return the value of stakedNodeId field if it is present or elseValue if it is not 
	 * 
	 * @param elseValue the value to return if field stakedNodeId is not present
	 * @return either stakedNodeId or elseValue is not present
	 */
	public Long stakedNodeIdOrElse(@NonNull Long elseValue) {
		// Unboxing the result of a call where STAKED_NODE_ID holds null would throw. The builder
		// only ever stores a boxed primitive there, so that value cannot be null.
		return hasStakedNodeId() ? stakedNodeId() : elseValue;
	}
	
	/**
	 * Return the value of stakedNodeId field if it is present or throws NullPointerException if missing
	 * 
	 * @return stakedNodeId
	 * @throws NullPointerException if stakedNodeId field is null
	 */
	public @NonNull Long stakedNodeIdOrThrow() {
		return Objects.requireNonNull(stakedNodeId(), "Field stakedNodeId is null");
	}
	
	/**
	 * Passes the current field values into a new builder. Changes made through that builder
	 * produce a new record and never alter this one.
	 */
	public Builder copyBuilder() {
		return new Builder(
			initcodeSource,
			adminKey,
			gas,
			initialBalance,
			proxyAccountID,
			autoRenewPeriod,
			constructorParameters,
			shardID,
			realmID,
			newRealmAdminKey,
			memo,
			maxAutomaticTokenAssociations,
			autoRenewAccountId,
			stakedId,
			declineReward,
			hookCreationDetails);
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	/**
	 * Builder class for easy creation.
	 */
	public static final class Builder {
		/**
		 * Must stay non-null. build() runs the record constructor, which rejects a null oneof, so
		 * DEFAULT depends on this starting value.
		 */
		private OneOf<InitcodeSourceOneOfType> initcodeSource = ContractCreateTransactionBodyProtoCodec.INITCODE_SOURCE_UNSET;
		/**
		 * Starting values are null for nullable fields and zero, false, "" or Bytes.EMPTY for the
		 * rest, so a fresh builder builds a value equal to DEFAULT.
		 */
		private Key adminKey = null;
		private long gas = 0L;
		private long initialBalance = 0L;
		private AccountID proxyAccountID = null;
		private Duration autoRenewPeriod = null;
		private Bytes constructorParameters = Bytes.EMPTY;
		private ShardID shardID = null;
		private RealmID realmID = null;
		private Key newRealmAdminKey = null;
		private String memo = "";
		private int maxAutomaticTokenAssociations = 0;
		private AccountID autoRenewAccountId = null;
		/**
		 * Same rule as initcodeSource: a null here would make build() throw.
		 */
		private OneOf<StakedIdOneOfType> stakedId = ContractCreateTransactionBodyProtoCodec.STAKED_ID_UNSET;
		private boolean declineReward = false;
		private List<com.evnovia.hapi.node.hooks.HookCreationDetails> hookCreationDetails = Collections.emptyList();

		public Builder() {
		}
		
		public Builder(
			OneOf<InitcodeSourceOneOfType> initcodeSource,
			Key adminKey,
			long gas,
			long initialBalance,
			AccountID proxyAccountID,
			Duration autoRenewPeriod,
			Bytes constructorParameters,
			ShardID shardID,
			RealmID realmID,
			Key newRealmAdminKey,
			String memo,
			int maxAutomaticTokenAssociations,
			AccountID autoRenewAccountId,
			OneOf<StakedIdOneOfType> stakedId,
			boolean declineReward,
			List<com.evnovia.hapi.node.hooks.HookCreationDetails> hookCreationDetails) {
			// No checks happen here. A null oneof passed in is stored and is only rejected when
			// build() is called.
			this.initcodeSource = initcodeSource;
			this.adminKey = adminKey;
			this.gas = gas;
			this.initialBalance = initialBalance;
			this.proxyAccountID = proxyAccountID;
			this.autoRenewPeriod = autoRenewPeriod;
			this.constructorParameters = constructorParameters;
			this.shardID = shardID;
			this.realmID = realmID;
			this.newRealmAdminKey = newRealmAdminKey;
			this.memo = memo;
			this.maxAutomaticTokenAssociations = maxAutomaticTokenAssociations;
			this.autoRenewAccountId = autoRenewAccountId;
			this.stakedId = stakedId;
			this.declineReward = declineReward;
			this.hookCreationDetails = hookCreationDetails;
		}
		
		/**
		 * Every call creates a new record from the current builder state, so one builder can
		 * produce several instances. It throws NullPointerException if either oneof is null.
		 */
		public ContractCreateTransactionBody build() {
			return new ContractCreateTransactionBody(
				initcodeSource,
				adminKey,
				gas,
				initialBalance,
				proxyAccountID,
				autoRenewPeriod,
				constructorParameters,
				shardID,
				realmID,
				newRealmAdminKey,
				memo,
				maxAutomaticTokenAssociations,
				autoRenewAccountId,
				stakedId,
				declineReward,
				hookCreationDetails);
		}


		public Builder fileID(FileID value) {
			// Setting fileID replaces any initcode already set, because both share one oneof and
			// the last setter wins. A null value is kept under the FILE_ID kind.
			this.initcodeSource = new OneOf<>(InitcodeSourceOneOfType.FILE_ID, value);
			return this;
		}

		/** Set fileID to the value built by the given FileID builder */
		public Builder fileID(FileID.Builder value) {
			// The given builder is built right away. Later changes to that builder are not seen
			// here, and a null builder throws NullPointerException.
			this.initcodeSource = new OneOf<>(InitcodeSourceOneOfType.FILE_ID, value.build());
			return this;
		}

		public Builder initcode(Bytes value) {
			// Replaces any fileID already set. The constructor does not check the stored Bytes for
			// null.
			this.initcodeSource = new OneOf<>(InitcodeSourceOneOfType.INITCODE, value);
			return this;
		}

		/**
		 * Passing null clears the field, so hasAdminKey() then returns false.
		 */
		public Builder adminKey(Key value) {
			this.adminKey = value;
			return this;
		}

		/** Set adminKey to the value built by the given Key builder */
		public Builder adminKey(Key.Builder value) {
			this.adminKey = value.build();
			return this;
		}

		public Builder gas(long value) {
			this.gas = value;
			return this;
		}

		public Builder initialBalance(long value) {
			this.initialBalance = value;
			return this;
		}

		public Builder proxyAccountID(AccountID value) {
			this.proxyAccountID = value;
			return this;
		}

		/** Set proxyAccountID to the value built by the given AccountID builder */
		public Builder proxyAccountID(AccountID.Builder value) {
			this.proxyAccountID = value.build();
			return this;
		}

		public Builder autoRenewPeriod(Duration value) {
			this.autoRenewPeriod = value;
			return this;
		}

		/** Set autoRenewPeriod to the value built by the given Duration builder */
		public Builder autoRenewPeriod(Duration.Builder value) {
			this.autoRenewPeriod = value.build();
			return this;
		}

		/**
		 * A null value is stored as given. Only the oneofs are checked when the record is built.
		 */
		public Builder constructorParameters(Bytes value) {
			this.constructorParameters = value;
			return this;
		}

		public Builder shardID(ShardID value) {
			this.shardID = value;
			return this;
		}

		/** Set shardID to the value built by the given ShardID builder */
		public Builder shardID(ShardID.Builder value) {
			this.shardID = value.build();
			return this;
		}

		public Builder realmID(RealmID value) {
			this.realmID = value;
			return this;
		}

		/** Set realmID to the value built by the given RealmID builder */
		public Builder realmID(RealmID.Builder value) {
			this.realmID = value.build();
			return this;
		}

		public Builder newRealmAdminKey(Key value) {
			this.newRealmAdminKey = value;
			return this;
		}

		/** Set newRealmAdminKey to the value built by the given Key builder */
		public Builder newRealmAdminKey(Key.Builder value) {
			this.newRealmAdminKey = value.build();
			return this;
		}

		public Builder memo(String value) {
			this.memo = value;
			return this;
		}

		public Builder maxAutomaticTokenAssociations(int value) {
			this.maxAutomaticTokenAssociations = value;
			return this;
		}

		public Builder autoRenewAccountId(AccountID value) {
			this.autoRenewAccountId = value;
			return this;
		}

		/** Set autoRenewAccountId to the value built by the given AccountID builder */
		public Builder autoRenewAccountId(AccountID.Builder value) {
			this.autoRenewAccountId = value.build();
			return this;
		}

		public Builder stakedAccountId(AccountID value) {
			// Replaces any staked node id, because account and node share the stakedId oneof.
			this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, value);
			return this;
		}

		/** Set stakedAccountId to the value built by the given AccountID builder */
		public Builder stakedAccountId(AccountID.Builder value) {
			this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, value.build());
			return this;
		}

		public Builder stakedNodeId(long value) {
			// The long is autoboxed to a Long, which is the type stakedNodeId() casts to. This
			// replaces any staked account id.
			this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_NODE_ID, value);
			return this;
		}

		public Builder declineReward(boolean value) {
			this.declineReward = value;
			return this;
		}

		/**
		 * Set the hookCreationDetails field.
		 *
		 * @param hookCreationDetails the value to set
		 * @return builder to continue using.
		 */
		public Builder hookCreationDetails(List<com.evnovia.hapi.node.hooks.HookCreationDetails> hookCreationDetails) {
		    this.hookCreationDetails = hookCreationDetails;
		    return this;
		}
}
	
	// ----------------------------------------------------
	//  Nested enum type
	// ----------------------------------------------------
	
	// Each of the oneof enums implements EnumWithProtoMetadata and has a protoOrdinal and protoName.
	// The protoOrdinal matches the field number in the schema.
	
	/**
	 * oneof type for field {@link #initcodeSource}
	 */
	public enum InitcodeSourceOneOfType implements EnumWithProtoMetadata  {
		// Unset for when the oneof is not set
		UNSET(-1, "UNSET"),
		// Fields
		FILE_ID(1, "fileID"),
		/**
		 * The numbers must match the cases in fromProtobufOrdinal below. Adding a constant without
		 * a case there makes its ordinal fail to parse.
		 */
		INITCODE(16, "initcode");

		private final int protoOrdinal;
		private final String protoName;
		InitcodeSourceOneOfType(final int ordinal, final String name) {
			this.protoOrdinal = ordinal;
			this.protoName = name;
		}

		@Override
		public int protoOrdinal() { return protoOrdinal; }

		@Override
		public String protoName() { return protoName; }

		/**
		 * Maps only the real field numbers. UNSET's -1, like any other number, throws
		 * IllegalArgumentException, so an absent choice has to be handled before calling this.
		 */
		public static InitcodeSourceOneOfType fromProtobufOrdinal(final int ordinal) {
			return switch (ordinal) {
				case 1 -> FILE_ID;
				case 16 -> INITCODE;
				default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
			};
		}

		/**
		 * Accepts either the proto name or the constant name, for example "fileID" or "FILE_ID".
		 * "UNSET" is not accepted, and a null string throws NullPointerException from the switch.
		 */
		public static InitcodeSourceOneOfType fromString(final String string) {
			return switch (string) {
				case "fileID", "FILE_ID" -> FILE_ID;
				case "initcode", "INITCODE" -> INITCODE;
				default -> throw new IllegalArgumentException("Unknown token kyc status " + string);
			};
		}
	}

	/**
	 * oneof type for field {@link #stakedId}
	 */
	public enum StakedIdOneOfType implements EnumWithProtoMetadata  {
		// Unset for when the oneof is not set
		UNSET(-1, "UNSET"),
		// Fields
		STAKED_ACCOUNT_ID(17, "staked_account_id"),
		/**
		 * The numbers must match the cases in fromProtobufOrdinal below.
		 */
		STAKED_NODE_ID(18, "staked_node_id");

		private final int protoOrdinal;
		private final String protoName;
		StakedIdOneOfType(final int ordinal, final String name) {
			this.protoOrdinal = ordinal;
			this.protoName = name;
		}

		@Override
		public int protoOrdinal() { return protoOrdinal; }

		@Override
		public String protoName() { return protoName; }

		/**
		 * Only 17 and 18 are mapped. UNSET's -1 throws IllegalArgumentException like any other
		 * unknown number.
		 */
		public static StakedIdOneOfType fromProtobufOrdinal(final int ordinal) {
			return switch (ordinal) {
				case 17 -> STAKED_ACCOUNT_ID;
				case 18 -> STAKED_NODE_ID;
				default -> throw new IllegalArgumentException("Unknown protobuf ordinal " + ordinal);
			};
		}

		/**
		 * Accepts the proto name or the constant name, for example "staked_node_id" or
		 * "STAKED_NODE_ID". "UNSET" throws, and a null string throws NullPointerException.
		 */
		public static StakedIdOneOfType fromString(final String string) {
			return switch (string) {
				case "staked_account_id", "STAKED_ACCOUNT_ID" -> STAKED_ACCOUNT_ID;
				case "staked_node_id", "STAKED_NODE_ID" -> STAKED_NODE_ID;
				default -> throw new IllegalArgumentException("Unknown token kyc status " + string);
			};
		}
	}

}
