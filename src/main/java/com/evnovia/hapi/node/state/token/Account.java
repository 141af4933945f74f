/*
 * Holds one immutable account record of 38 fields, one of them a two-member oneof, plus any
 * unknown fields kept from parsing. It supplies the equality, hashing, encoded-size and string
 * logic that the codecs and callers rely on. Instances come from the two constructors or from a
 * Builder, and the Builder's declared defaults also produce the shared DEFAULT instance. hashCode
 * skips every field equal to DEFAULT's, while equals compares every field directly. protobufSize
 * and hashCode each compute their value on first use and cache it, relying on the final fields not
 * changing afterwards. copyBuilder carries every field except the unknown fields.
 */
package com.evnovia.hapi.node.state.token;

import com.evnovia.hapi.node.base.AccountID;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.base.NftID;
import com.evnovia.hapi.node.base.PendingAirdropId;
import com.evnovia.hapi.node.base.TokenID;
import com.evnovia.hapi.node.state.token.codec.AccountJsonCodec;
import com.evnovia.hapi.node.state.token.codec.AccountProtoCodec;
import com.evnovia.hapi.node.state.token.schema.AccountSchema;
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

/**
 * An account in state: its id, alias, key, balance, expiry, staking, token and NFT bookkeeping, allowances,
 * airdrops and hooks.
 */
public final class Account {
    /**
     * Use this codec for serializing this object using protobuf
     */
    public static final Codec<Account> PROTOBUF = new AccountProtoCodec();
    /**
     * Use this codec for serializing this object using json
     */
    public static final JsonCodec<Account> JSON = new AccountJsonCodec();
    /**
     * A singleton default instance, this can be used to avoid allocation unnecessary
     * Account objects that are just the default value.
     */
    public static final Account DEFAULT = newBuilder().build();
    /**
     * Field {@code account_id}.
     */
    @Nullable
    private final AccountID accountId;
    /**
     * Field {@code alias}.
     */
    private final Bytes alias;
    /**
     * Field {@code key}.
     */
    @Nullable
    private final Key key;
    /**
     * Field {@code expiration_second}.
     */
    private final long expirationSecond;
    /**
     * Field {@code tinybar_balance}.
     */
    private final long tinybarBalance;
    /**
     * Field {@code memo}.
     */
    private final String memo;
    /**
     * Field {@code deleted}.
     */
    private final boolean deleted;
    /**
     * Field {@code staked_to_me}.
     */
    private final long stakedToMe;
    /**
     * Field {@code stake_period_start}.
     */
    private final long stakePeriodStart;
    /**
     * Field {@code staked_id}.
     */
    private final OneOf<StakedIdOneOfType> stakedId;
    /**
     * Field {@code decline_reward}.
     */
    private final boolean declineReward;
    /**
     * Field {@code receiver_sig_required}.
     */
    private final boolean receiverSigRequired;
    /**
     * Field {@code head_token_id}.
     */
    @Nullable
    private final TokenID headTokenId;
    /**
     * Field {@code head_nft_id}.
     */
    @Nullable
    private final NftID headNftId;
    /**
     * Field {@code head_nft_serial_number}.
     */
    private final long headNftSerialNumber;
    /**
     * Field {@code number_owned_nfts}.
     */
    private final long numberOwnedNfts;
    /**
     * Field {@code max_auto_associations}.
     */
    private final int maxAutoAssociations;
    /**
     * Field {@code used_auto_associations}.
     */
    private final int usedAutoAssociations;
    /**
     * Field {@code number_associations}.
     */
    private final int numberAssociations;
    /**
     * Field {@code smart_contract}.
     */
    private final boolean smartContract;
    /**
     * Field {@code number_positive_balances}.
     */
    private final int numberPositiveBalances;
    /**
     * Field {@code ethereum_nonce}.
     */
    private final long ethereumNonce;
    /**
     * Field {@code stake_at_start_of_last_rewarded_period}.
     */
    private final long stakeAtStartOfLastRewardedPeriod;
    /**
     * Field {@code auto_renew_account_id}.
     */
    @Nullable
    private final AccountID autoRenewAccountId;
    /**
     * Field {@code auto_renew_seconds}.
     */
    private final long autoRenewSeconds;
    /**
     * Field {@code contract_kv_pairs_number}.
     */
    private final int contractKvPairsNumber;
    /**
     * Field {@code crypto_allowances}.
     */
    private final List<AccountCryptoAllowance> cryptoAllowances;
    /**
     * Field {@code approve_for_all_nft_allowances}.
     */
    private final List<AccountApprovalForAllAllowance> approveForAllNftAllowances;
    /**
     * Field {@code token_allowances}.
     */
    private final List<AccountFungibleTokenAllowance> tokenAllowances;
    /**
     * Field {@code number_treasury_titles}.
     */
    private final int numberTreasuryTitles;
    /**
     * Field {@code expired_and_pending_removal}.
     */
    private final boolean expiredAndPendingRemoval;
    /**
     * Field {@code first_contract_storage_key}.
     */
    private final Bytes firstContractStorageKey;
    /**
     * Field {@code head_pending_airdrop_id}.
     */
    @Nullable
    private final PendingAirdropId headPendingAirdropId;
    /**
     * Field {@code number_pending_airdrops}.
     */
    private final long numberPendingAirdrops;
    /**
     * Field {@code number_hooks_in_use}.
     */
    private final long numberHooksInUse;
    /**
     * Field {@code first_hook_id}.
     */
    private final long firstHookId;
    /**
     * Field {@code number_evm_hook_storage_slots}.
     */
    private final long numberEvmHookStorageSlots;
    /**
     * Field {@code delegation_address}.
     */
    private final Bytes delegationAddress;

    /**
     * Cache of the hash code; -1 means not yet computed.
     */
    private int $hashCode = -1;

    /**
     * Cache of the protobuf encoded size; -1 means not yet computed.
     */
    private int $protobufEncodedSize = -1;

    /**
     * Unknown fields found while parsing, written back out when re-serialized.
     */
    private final List<UnknownField> $unknownFields;

    /**
     * Constructor without unknown fields.
     *
     * @param accountId field {@code account_id}
     * @param alias field {@code alias}
     * @param key field {@code key}
     * @param expirationSecond field {@code expiration_second}
     * @param tinybarBalance field {@code tinybar_balance}
     * @param memo field {@code memo}
     * @param deleted field {@code deleted}
     * @param stakedToMe field {@code staked_to_me}
     * @param stakePeriodStart field {@code stake_period_start}
     * @param stakedId field {@code staked_id}
     * @param declineReward field {@code decline_reward}
     * @param receiverSigRequired field {@code receiver_sig_required}
     * @param headTokenId field {@code head_token_id}
     * @param headNftId field {@code head_nft_id}
     * @param headNftSerialNumber field {@code head_nft_serial_number}
     * @param numberOwnedNfts field {@code number_owned_nfts}
     * @param maxAutoAssociations field {@code max_auto_associations}
     * @param usedAutoAssociations field {@code used_auto_associations}
     * @param numberAssociations field {@code number_associations}
     * @param smartContract field {@code smart_contract}
     * @param numberPositiveBalances field {@code number_positive_balances}
     * @param ethereumNonce field {@code ethereum_nonce}
     * @param stakeAtStartOfLastRewardedPeriod field {@code stake_at_start_of_last_rewarded_period}
     * @param autoRenewAccountId field {@code auto_renew_account_id}
     * @param autoRenewSeconds field {@code auto_renew_seconds}
     * @param contractKvPairsNumber field {@code contract_kv_pairs_number}
     * @param cryptoAllowances field {@code crypto_allowances}
     * @param approveForAllNftAllowances field {@code approve_for_all_nft_allowances}
     * @param tokenAllowances field {@code token_allowances}
     * @param numberTreasuryTitles field {@code number_treasury_titles}
     * @param expiredAndPendingRemoval field {@code expired_and_pending_removal}
     * @param firstContractStorageKey field {@code first_contract_storage_key}
     * @param headPendingAirdropId field {@code head_pending_airdrop_id}
     * @param numberPendingAirdrops field {@code number_pending_airdrops}
     * @param numberHooksInUse field {@code number_hooks_in_use}
     * @param firstHookId field {@code first_hook_id}
     * @param numberEvmHookStorageSlots field {@code number_evm_hook_storage_slots}
     * @param delegationAddress field {@code delegation_address}
     */
    public Account(
        final AccountID accountId,
        final Bytes alias,
        final Key key,
        final long expirationSecond,
        final long tinybarBalance,
        final String memo,
        final boolean deleted,
        final long stakedToMe,
        final long stakePeriodStart,
        final OneOf<StakedIdOneOfType> stakedId,
        final boolean declineReward,
        final boolean receiverSigRequired,
        final TokenID headTokenId,
        final NftID headNftId,
        final long headNftSerialNumber,
        final long numberOwnedNfts,
        final int maxAutoAssociations,
        final int usedAutoAssociations,
        final int numberAssociations,
        final boolean smartContract,
        final int numberPositiveBalances,
        final long ethereumNonce,
        final long stakeAtStartOfLastRewardedPeriod,
        final AccountID autoRenewAccountId,
        final long autoRenewSeconds,
        final int contractKvPairsNumber,
        final List<AccountCryptoAllowance> cryptoAllowances,
        final List<AccountApprovalForAllAllowance> approveForAllNftAllowances,
        final List<AccountFungibleTokenAllowance> tokenAllowances,
        final int numberTreasuryTitles,
        final boolean expiredAndPendingRemoval,
        final Bytes firstContractStorageKey,
        final PendingAirdropId headPendingAirdropId,
        final long numberPendingAirdrops,
        final long numberHooksInUse,
        final long firstHookId,
        final long numberEvmHookStorageSlots,
        final Bytes delegationAddress) {
        // Delegates with null unknown fields. getUnknownFields then reports an empty list, and
        // equals, hashCode and protobufSize treat the record as having none, exactly as for an
        // empty list.
        this(
                accountId,
                alias,
                key,
                expirationSecond,
                tinybarBalance,
                memo,
                deleted,
                stakedToMe,
                stakePeriodStart,
                stakedId,
                declineReward,
                receiverSigRequired,
                headTokenId,
                headNftId,
                headNftSerialNumber,
                numberOwnedNfts,
                maxAutoAssociations,
                usedAutoAssociations,
                numberAssociations,
                smartContract,
                numberPositiveBalances,
                ethereumNonce,
                stakeAtStartOfLastRewardedPeriod,
                autoRenewAccountId,
                autoRenewSeconds,
                contractKvPairsNumber,
                cryptoAllowances,
                approveForAllNftAllowances,
                tokenAllowances,
                numberTreasuryTitles,
                expiredAndPendingRemoval,
                firstContractStorageKey,
                headPendingAirdropId,
                numberPendingAirdrops,
                numberHooksInUse,
                firstHookId,
                numberEvmHookStorageSlots,
                delegationAddress,
                null);
    }

    /**
     * Full constructor for this record.
     *
     * @param accountId field {@code account_id}
     * @param alias field {@code alias}
     * @param key field {@code key}
     * @param expirationSecond field {@code expiration_second}
     * @param tinybarBalance field {@code tinybar_balance}
     * @param memo field {@code memo}
     * @param deleted field {@code deleted}
     * @param stakedToMe field {@code staked_to_me}
     * @param stakePeriodStart field {@code stake_period_start}
     * @param stakedId field {@code staked_id}
     * @param declineReward field {@code decline_reward}
     * @param receiverSigRequired field {@code receiver_sig_required}
     * @param headTokenId field {@code head_token_id}
     * @param headNftId field {@code head_nft_id}
     * @param headNftSerialNumber field {@code head_nft_serial_number}
     * @param numberOwnedNfts field {@code number_owned_nfts}
     * @param maxAutoAssociations field {@code max_auto_associations}
     * @param usedAutoAssociations field {@code used_auto_associations}
     * @param numberAssociations field {@code number_associations}
     * @param smartContract field {@code smart_contract}
     * @param numberPositiveBalances field {@code number_positive_balances}
     * @param ethereumNonce field {@code ethereum_nonce}
     * @param stakeAtStartOfLastRewardedPeriod field {@code stake_at_start_of_last_rewarded_period}
     * @param autoRenewAccountId field {@code auto_renew_account_id}
     * @param autoRenewSeconds field {@code auto_renew_seconds}
     * @param contractKvPairsNumber field {@code contract_kv_pairs_number}
     * @param cryptoAllowances field {@code crypto_allowances}
     * @param approveForAllNftAllowances field {@code approve_for_all_nft_allowances}
     * @param tokenAllowances field {@code token_allowances}
     * @param numberTreasuryTitles field {@code number_treasury_titles}
     * @param expiredAndPendingRemoval field {@code expired_and_pending_removal}
     * @param firstContractStorageKey field {@code first_contract_storage_key}
     * @param headPendingAirdropId field {@code head_pending_airdrop_id}
     * @param numberPendingAirdrops field {@code number_pending_airdrops}
     * @param numberHooksInUse field {@code number_hooks_in_use}
     * @param firstHookId field {@code first_hook_id}
     * @param numberEvmHookStorageSlots field {@code number_evm_hook_storage_slots}
     * @param delegationAddress field {@code delegation_address}
     * @param $unknownFields the unknown fields found while parsing, or null
     */
    public Account(
        final AccountID accountId,
        final Bytes alias,
        final Key key,
        final long expirationSecond,
        final long tinybarBalance,
        final String memo,
        final boolean deleted,
        final long stakedToMe,
        final long stakePeriodStart,
        final OneOf<StakedIdOneOfType> stakedId,
        final boolean declineReward,
        final boolean receiverSigRequired,
        final TokenID headTokenId,
        final NftID headNftId,
        final long headNftSerialNumber,
        final long numberOwnedNfts,
        final int maxAutoAssociations,
        final int usedAutoAssociations,
        final int numberAssociations,
        final boolean smartContract,
        final int numberPositiveBalances,
        final long ethereumNonce,
        final long stakeAtStartOfLastRewardedPeriod,
        final AccountID autoRenewAccountId,
        final long autoRenewSeconds,
        final int contractKvPairsNumber,
        final List<AccountCryptoAllowance> cryptoAllowances,
        final List<AccountApprovalForAllAllowance> approveForAllNftAllowances,
        final List<AccountFungibleTokenAllowance> tokenAllowances,
        final int numberTreasuryTitles,
        final boolean expiredAndPendingRemoval,
        final Bytes firstContractStorageKey,
        final PendingAirdropId headPendingAirdropId,
        final long numberPendingAirdrops,
        final long numberHooksInUse,
        final long firstHookId,
        final long numberEvmHookStorageSlots,
        final Bytes delegationAddress,
        final List<UnknownField> $unknownFields) {
        // Wraps the list in an unmodifiable view, so holders of getUnknownFields cannot add or
        // remove entries. The caller's list is not copied, so later changes the caller makes to it
        // still show through. Null is kept as null rather than turned into an empty list, and
        // every method that reads the field tests for null first.
        this.$unknownFields = $unknownFields == null ? null : Collections.unmodifiableList($unknownFields);
        // No argument is null-checked or copied here. Message fields may be null (the builder
        // default), and Bytes, String, OneOf and list arguments are stored exactly as passed.
        this.accountId = accountId;
        this.alias = alias;
        this.key = key;
        this.expirationSecond = expirationSecond;
        this.tinybarBalance = tinybarBalance;
        this.memo = memo;
        this.deleted = deleted;
        this.stakedToMe = stakedToMe;
        this.stakePeriodStart = stakePeriodStart;
        // A null stakedId would be stored as is. stakedAccountId(), stakedNodeId() and
        // protobufSize all call stakedId.kind(), so they need a non-null OneOf; the builder
        // supplies one, an UNSET OneOf, by default.
        this.stakedId = stakedId;
        this.declineReward = declineReward;
        this.receiverSigRequired = receiverSigRequired;
        this.headTokenId = headTokenId;
        this.headNftId = headNftId;
        this.headNftSerialNumber = headNftSerialNumber;
        this.numberOwnedNfts = numberOwnedNfts;
        this.maxAutoAssociations = maxAutoAssociations;
        this.usedAutoAssociations = usedAutoAssociations;
        this.numberAssociations = numberAssociations;
        this.smartContract = smartContract;
        this.numberPositiveBalances = numberPositiveBalances;
        this.ethereumNonce = ethereumNonce;
        this.stakeAtStartOfLastRewardedPeriod = stakeAtStartOfLastRewardedPeriod;
        this.autoRenewAccountId = autoRenewAccountId;
        this.autoRenewSeconds = autoRenewSeconds;
        this.contractKvPairsNumber = contractKvPairsNumber;
        // The three allowance lists are kept by reference. equals, hashCode and protobufSize read
        // them on demand, and the latter two cache their results, so these lists must not be
        // changed after construction if the cached hash and size are to stay correct.
        this.cryptoAllowances = cryptoAllowances;
        this.approveForAllNftAllowances = approveForAllNftAllowances;
        this.tokenAllowances = tokenAllowances;
        this.numberTreasuryTitles = numberTreasuryTitles;
        this.expiredAndPendingRemoval = expiredAndPendingRemoval;
        this.firstContractStorageKey = firstContractStorageKey;
        this.headPendingAirdropId = headPendingAirdropId;
        this.numberPendingAirdrops = numberPendingAirdrops;
        this.numberHooksInUse = numberHooksInUse;
        this.firstHookId = firstHookId;
        this.numberEvmHookStorageSlots = numberEvmHookStorageSlots;
        this.delegationAddress = delegationAddress;
    }

    /**
     * @return field {@code account_id}
     */
    public AccountID accountId() {
        // May be null: the builder default is null, so DEFAULT.accountId() is null as well.
        return accountId;
    }

    /**
     * @return field {@code alias}
     */
    public Bytes alias() {
        // An account built without setting alias holds Bytes.EMPTY here, not null.
        return alias;
    }

    /**
     * @return field {@code key}
     */
    public Key key() {
        // Null unless a key was set. hashCode skips a null key, and equals treats two null keys as
        // equal.
        return key;
    }

    /**
     * @return field {@code expiration_second}
     */
    public long expirationSecond() {
        return expirationSecond;
    }

    /**
     * @return field {@code tinybar_balance}
     */
    public long tinybarBalance() {
        return tinybarBalance;
    }

    /**
     * @return field {@code memo}
     */
    public String memo() {
        // Defaults to the empty string through the builder. Because hashCode compares against
        // DEFAULT.memo, an empty memo contributes nothing to the hash.
        return memo;
    }

    /**
     * @return field {@code deleted}
     */
    public boolean deleted() {
        return deleted;
    }

    /**
     * @return field {@code staked_to_me}
     */
    public long stakedToMe() {
        return stakedToMe;
    }

    /**
     * @return field {@code stake_period_start}
     */
    public long stakePeriodStart() {
        return stakePeriodStart;
    }

    /**
     * @return field {@code staked_id}
     */
    public OneOf<StakedIdOneOfType> stakedId() {
        // Returns the raw OneOf. Its kind() is UNSET when neither member was set through the
        // builder, and the two typed accessors below read this same object.
        return stakedId;
    }

    /**
     * @return the {@code staked_account_id} member of the oneof {@code stakedId}, or null if it holds another
     */
    @Nullable
    public AccountID stakedAccountId() {
        // Reads kind() before calling as(), so an account staked to a node, or not staked at all,
        // yields null here rather than a mistyped value.
        return stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID ? stakedId.as() : null;
    }

    /**
     * @return the {@code staked_node_id} member of the oneof {@code stakedId}, or null if it holds another
     */
    @Nullable
    public Long stakedNodeId() {
        // Boxed Long so that null can mean the oneof holds the account member or nothing. For
        // example, after builder.stakedNodeId(3) this returns 3 and stakedAccountId() returns
        // null.
        return stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID ? stakedId.as() : null;
    }

    /**
     * @return field {@code decline_reward}
     */
    public boolean declineReward() {
        return declineReward;
    }

    /**
     * @return field {@code receiver_sig_required}
     */
    public boolean receiverSigRequired() {
        return receiverSigRequired;
    }

    /**
     * @return field {@code head_token_id}
     */
    public TokenID headTokenId() {
        // Null by default. hashCode and equals both tolerate null here.
        return headTokenId;
    }

    /**
     * @return field {@code head_nft_id}
     */
    public NftID headNftId() {
        // Null by default. The separate headNftSerialNumber long defaults to 0.
        return headNftId;
    }

    /**
     * @return field {@code head_nft_serial_number}
     */
    public long headNftSerialNumber() {
        return headNftSerialNumber;
    }

    /**
     * @return field {@code number_owned_nfts}
     */
    public long numberOwnedNfts() {
        return numberOwnedNfts;
    }

    /**
     * @return field {@code max_auto_associations}
     */
    public int maxAutoAssociations() {
        return maxAutoAssociations;
    }

    /**
     * @return field {@code used_auto_associations}
     */
    public int usedAutoAssociations() {
        return usedAutoAssociations;
    }

    /**
     * @return field {@code number_associations}
     */
    public int numberAssociations() {
        return numberAssociations;
    }

    /**
     * @return field {@code smart_contract}
     */
    public boolean smartContract() {
        return smartContract;
    }

    /**
     * @return field {@code number_positive_balances}
     */
    public int numberPositiveBalances() {
        return numberPositiveBalances;
    }

    /**
     * @return field {@code ethereum_nonce}
     */
    public long ethereumNonce() {
        return ethereumNonce;
    }

    /**
     * @return field {@code stake_at_start_of_last_rewarded_period}
     */
    public long stakeAtStartOfLastRewardedPeriod() {
        return stakeAtStartOfLastRewardedPeriod;
    }

    /**
     * @return field {@code auto_renew_account_id}
     */
    public AccountID autoRenewAccountId() {
        // Null unless set. hashCode skips it when it is null or equal to DEFAULT's null.
        return autoRenewAccountId;
    }

    /**
     * @return field {@code auto_renew_seconds}
     */
    public long autoRenewSeconds() {
        return autoRenewSeconds;
    }

    /**
     * @return field {@code contract_kv_pairs_number}
     */
    public int contractKvPairsNumber() {
        return contractKvPairsNumber;
    }

    /**
     * @return field {@code crypto_allowances}
     */
    public List<AccountCryptoAllowance> cryptoAllowances() {
        // Returns the stored list itself, not a copy. When built from a fresh builder, this is the
        // builder's Collections.emptyList(), which rejects modification.
        return cryptoAllowances;
    }

    /**
     * @return field {@code approve_for_all_nft_allowances}
     */
    public List<AccountApprovalForAllAllowance> approveForAllNftAllowances() {
        // Returns the stored reference. The builder default is an immutable empty list.
        return approveForAllNftAllowances;
    }

    /**
     * @return field {@code token_allowances}
     */
    public List<AccountFungibleTokenAllowance> tokenAllowances() {
        // Returns the stored reference, so a caller that mutates a mutable list passed to the
        // builder changes this account's contents.
        return tokenAllowances;
    }

    /**
     * @return field {@code number_treasury_titles}
     */
    public int numberTreasuryTitles() {
        return numberTreasuryTitles;
    }

    /**
     * @return field {@code expired_and_pending_removal}
     */
    public boolean expiredAndPendingRemoval() {
        return expiredAndPendingRemoval;
    }

    /**
     * @return field {@code first_contract_storage_key}
     */
    public Bytes firstContractStorageKey() {
        // Bytes.EMPTY unless set through the builder. protobufSize and hashCode both compare
        // against that default.
        return firstContractStorageKey;
    }

    /**
     * @return field {@code head_pending_airdrop_id}
     */
    public PendingAirdropId headPendingAirdropId() {
        // Null by default, and skipped by hashCode when null.
        return headPendingAirdropId;
    }

    /**
     * @return field {@code number_pending_airdrops}
     */
    public long numberPendingAirdrops() {
        return numberPendingAirdrops;
    }

    /**
     * @return field {@code number_hooks_in_use}
     */
    public long numberHooksInUse() {
        return numberHooksInUse;
    }

    /**
     * @return field {@code first_hook_id}
     */
    public long firstHookId() {
        return firstHookId;
    }

    /**
     * @return field {@code number_evm_hook_storage_slots}
     */
    public long numberEvmHookStorageSlots() {
        return numberEvmHookStorageSlots;
    }

    /**
     * @return field {@code delegation_address}
     */
    public Bytes delegationAddress() {
        // Bytes.EMPTY unless set. It is the last regular field in size, hash, equality and string
        // order.
        return delegationAddress;
    }

    /**
     * Get the list of this message's {@link UnknownField}s.
     *
     * @return this message's {@link UnknownField}s (if any).
     */
    @NonNull
    public List<UnknownField> getUnknownFields() {
        // Maps the null stored by the constructor without unknown fields to an immutable empty
        // list, so callers never receive null.
        return ($unknownFields == null) ? Collections.emptyList() : $unknownFields;
    }

    /**
     * Get the serialized size of this object.
     *
     * @return The number of bytes required to serialize this object.
     */
    public int protobufSize() {
        // -1 marks "not yet computed". The first call sums the size of every field and stores the
        // total, and later calls return the stored total without walking the fields again.
        if ($protobufEncodedSize == -1) {
            int _size = 0;
            // Each helper receives the field's schema constant and value, plus, for nested
            // messages, the nested type's codec to measure it. The results are summed in schema
            // order.
            _size += ProtoWriterTools.sizeOfMessage(AccountSchema.ACCOUNT_ID, accountId, AccountID.PROTOBUF);
            // Bytes, string, boolean, int and long fields each use the matching sizeOf helper with
            // the same trailing true argument.
            _size += ProtoWriterTools.sizeOfBytes(AccountSchema.ALIAS, alias, true);
            _size += ProtoWriterTools.sizeOfMessage(AccountSchema.KEY, key, Key.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(AccountSchema.EXPIRATION_SECOND, expirationSecond, true);
            _size += ProtoWriterTools.sizeOfLong(AccountSchema.TINYBAR_BALANCE, tinybarBalance, true);
            _size += ProtoWriterTools.sizeOfString(AccountSchema.MEMO, memo, true);
            _size += ProtoWriterTools.sizeOfBoolean(AccountSchema.DELETED, deleted, true);
            _size += ProtoWriterTools.sizeOfLong(AccountSchema.STAKED_TO_ME, stakedToMe, true);
            _size += ProtoWriterTools.sizeOfLong(AccountSchema.STAKE_PERIOD_START, stakePeriodStart, true);
            // Only the member recorded in kind() is sized. The two tests are mutually exclusive,
            // so at most one member contributes, and UNSET contributes nothing.
            if (stakedId.kind() == StakedIdOneOfType.STAKED_ACCOUNT_ID) {
                
                        // The cast is needed because as() is generic. It matches the AccountID
                        // that stakedAccountId(AccountID) stored for STAKED_ACCOUNT_ID.
                        _size += ProtoWriterTools.sizeOfMessage(AccountSchema.STAKED_ACCOUNT_ID,
                        (AccountID) stakedId.as(),
                        AccountID.PROTOBUF);
            }
            if (stakedId.kind() == StakedIdOneOfType.STAKED_NODE_ID) {
                // The (long) cast unboxes the Long that stakedNodeId(long) autoboxed into the
                // OneOf.
                _size += ProtoWriterTools.sizeOfLong(AccountSchema.STAKED_NODE_ID, (long) stakedId.as(), true);
            }
            _size += ProtoWriterTools.sizeOfBoolean(AccountSchema.DECLINE_REWARD, declineReward, true);
            _size += ProtoWriterTools.sizeOfBoolean(AccountSchema.RECEIVER_SIG_REQUIRED, receiverSigRequired, true);
            _size += ProtoWriterTools.sizeOfMessage(AccountSchema.HEAD_TOKEN_ID, headTokenId, TokenID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfMessage(AccountSchema.HEAD_NFT_ID, headNftId, NftID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(AccountSchema.HEAD_NFT_SERIAL_NUMBER, headNftSerialNumber, true);
            _size += ProtoWriterTools.sizeOfLong(AccountSchema.NUMBER_OWNED_NFTS, numberOwnedNfts, true);
            _size += ProtoWriterTools.sizeOfInteger(AccountSchema.MAX_AUTO_ASSOCIATIONS, maxAutoAssociations, true);
            _size += ProtoWriterTools.sizeOfInteger(AccountSchema.USED_AUTO_ASSOCIATIONS, usedAutoAssociations, true);
            _size += ProtoWriterTools.sizeOfInteger(AccountSchema.NUMBER_ASSOCIATIONS, numberAssociations, true);
            _size += ProtoWriterTools.sizeOfBoolean(AccountSchema.SMART_CONTRACT, smartContract, true);
            
                    _size += ProtoWriterTools.sizeOfInteger(AccountSchema.NUMBER_POSITIVE_BALANCES,
                    numberPositiveBalances,
                    true);
            _size += ProtoWriterTools.sizeOfLong(AccountSchema.ETHEREUM_NONCE, ethereumNonce, true);
            
                    _size += ProtoWriterTools.sizeOfLong(AccountSchema.STAKE_AT_START_OF_LAST_REWARDED_PERIOD,
                    stakeAtStartOfLastRewardedPeriod,
                    true);
            
                    _size += ProtoWriterTools.sizeOfMessage(AccountSchema.AUTO_RENEW_ACCOUNT_ID,
                    autoRenewAccountId,
                    AccountID.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(AccountSchema.AUTO_RENEW_SECONDS, autoRenewSeconds, true);
            
                    _size += ProtoWriterTools.sizeOfInteger(AccountSchema.CONTRACT_KV_PAIRS_NUMBER,
                    contractKvPairsNumber,
                    true);
            
                    // The repeated allowance fields go through sizeOfMessageList with each element
                    // type's codec. The builder default for each is an empty list.
                    _size += ProtoWriterTools.sizeOfMessageList(AccountSchema.CRYPTO_ALLOWANCES,
                    cryptoAllowances,
                    AccountCryptoAllowance.PROTOBUF);
            
                    _size += ProtoWriterTools.sizeOfMessageList(AccountSchema.APPROVE_FOR_ALL_NFT_ALLOWANCES,
                    approveForAllNftAllowances,
                    AccountApprovalForAllAllowance.PROTOBUF);
            
                    _size += ProtoWriterTools.sizeOfMessageList(AccountSchema.TOKEN_ALLOWANCES,
                    tokenAllowances,
                    AccountFungibleTokenAllowance.PROTOBUF);
            _size += ProtoWriterTools.sizeOfInteger(AccountSchema.NUMBER_TREASURY_TITLES, numberTreasuryTitles, true);
            
                    _size += ProtoWriterTools.sizeOfBoolean(AccountSchema.EXPIRED_AND_PENDING_REMOVAL,
                    expiredAndPendingRemoval,
                    true);
            
                    _size += ProtoWriterTools.sizeOfBytes(AccountSchema.FIRST_CONTRACT_STORAGE_KEY,
                    firstContractStorageKey,
                    true);
            
                    _size += ProtoWriterTools.sizeOfMessage(AccountSchema.HEAD_PENDING_AIRDROP_ID,
                    headPendingAirdropId,
                    PendingAirdropId.PROTOBUF);
            _size += ProtoWriterTools.sizeOfLong(AccountSchema.NUMBER_PENDING_AIRDROPS, numberPendingAirdrops, true);
            _size += ProtoWriterTools.sizeOfLong(AccountSchema.NUMBER_HOOKS_IN_USE, numberHooksInUse, true);
            _size += ProtoWriterTools.sizeOfLong(AccountSchema.FIRST_HOOK_ID, firstHookId, true);
            
                    _size += ProtoWriterTools.sizeOfLong(AccountSchema.NUMBER_EVM_HOOK_STORAGE_SLOTS,
                    numberEvmHookStorageSlots,
                    true);
            _size += ProtoWriterTools.sizeOfBytes(AccountSchema.DELEGATION_ADDRESS, delegationAddress, true);
            // Unknown fields are counted last, each as an encoded tag plus its raw payload length.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    final UnknownField uf = $unknownFields.get(i);
                    // The tag places the field number above three wire-type bits. For example,
                    // field 50 with wire-type ordinal 0 gives 50 << 3 | 0 = 400, which takes two
                    // bytes as a protobuf varint.
                    _size += ProtoWriterTools.sizeOfVarInt32(uf.field() << 3 | uf.wireType().ordinal());
                    // Math.toIntExact throws ArithmeticException instead of truncating if a
                    // payload's long length does not fit in an int.
                    _size += Math.toIntExact(uf.bytes().length());
                }
            }
            // Assigned only after the whole sum is done. If any helper throws, the cache stays at
            // -1 and the next call tries again.
            $protobufEncodedSize = _size;
        }
        return $protobufEncodedSize;
    }

    /**
     * Override of the default hashCode implementation for this record, as specified by the equals.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public int hashCode() {
        // The hash is computed once and cached, with -1 doubling as the "not yet computed" marker.
        if ($hashCode == -1) {
            // Starts at 1 and, for each field that differs from DEFAULT, multiplies by 31 and adds
            // that field's hash. For example, an account whose only non-default field is
            // tinybarBalance = 5 gives 31 * 1 + Long.hashCode(5) = 36 before mixing, and an
            // all-default account with no unknown fields keeps 1.
            int result = 1;
            // Skipping default-valued and null fields keeps hashCode consistent with equals,
            // because equal accounts share the same non-default fields and skip the same terms. A
            // null field and a default-valued field both add nothing, so, for example, alias null
            // and alias Bytes.EMPTY hash alike even though equals tells them apart.
            if (accountId != null && !accountId.equals(DEFAULT.accountId)) {
                result = 31 * result + accountId.hashCode();
            }
            if (alias != null && !alias.equals(DEFAULT.alias)) {
                result = 31 * result + alias.hashCode();
            }
            if (key != null && !key.equals(DEFAULT.key)) {
                result = 31 * result + key.hashCode();
            }
            // Primitive fields use their wrapper's static hashCode only when they differ from
            // DEFAULT's value, which is 0 or false for every primitive here.
            if (expirationSecond != DEFAULT.expirationSecond) {
                result = 31 * result + Long.hashCode(expirationSecond);
            }
            if (tinybarBalance != DEFAULT.tinybarBalance) {
                result = 31 * result + Long.hashCode(tinybarBalance);
            }
            if (memo != null && !memo.equals(DEFAULT.memo)) {
                result = 31 * result + memo.hashCode();
            }
            if (deleted != DEFAULT.deleted) {
                result = 31 * result + Boolean.hashCode(deleted);
            }
            if (stakedToMe != DEFAULT.stakedToMe) {
                result = 31 * result + Long.hashCode(stakedToMe);
            }
            if (stakePeriodStart != DEFAULT.stakePeriodStart) {
                result = 31 * result + Long.hashCode(stakePeriodStart);
            }
            if (stakedId != null && !stakedId.equals(DEFAULT.stakedId)) {
                result = 31 * result + stakedId.hashCode();
            }
            if (declineReward != DEFAULT.declineReward) {
                result = 31 * result + Boolean.hashCode(declineReward);
            }
            if (receiverSigRequired != DEFAULT.receiverSigRequired) {
                result = 31 * result + Boolean.hashCode(receiverSigRequired);
            }
            if (headTokenId != null && !headTokenId.equals(DEFAULT.headTokenId)) {
                result = 31 * result + headTokenId.hashCode();
            }
            if (headNftId != null && !headNftId.equals(DEFAULT.headNftId)) {
                result = 31 * result + headNftId.hashCode();
            }
            if (headNftSerialNumber != DEFAULT.headNftSerialNumber) {
                result = 31 * result + Long.hashCode(headNftSerialNumber);
            }
            if (numberOwnedNfts != DEFAULT.numberOwnedNfts) {
                result = 31 * result + Long.hashCode(numberOwnedNfts);
            }
            if (maxAutoAssociations != DEFAULT.maxAutoAssociations) {
                result = 31 * result + Integer.hashCode(maxAutoAssociations);
            }
            if (usedAutoAssociations != DEFAULT.usedAutoAssociations) {
                result = 31 * result + Integer.hashCode(usedAutoAssociations);
            }
            if (numberAssociations != DEFAULT.numberAssociations) {
                result = 31 * result + Integer.hashCode(numberAssociations);
            }
            if (smartContract != DEFAULT.smartContract) {
                result = 31 * result + Boolean.hashCode(smartContract);
            }
            if (numberPositiveBalances != DEFAULT.numberPositiveBalances) {
                result = 31 * result + Integer.hashCode(numberPositiveBalances);
            }
            if (ethereumNonce != DEFAULT.ethereumNonce) {
                result = 31 * result + Long.hashCode(ethereumNonce);
            }
            if (stakeAtStartOfLastRewardedPeriod != DEFAULT.stakeAtStartOfLastRewardedPeriod) {
                result = 31 * result + Long.hashCode(stakeAtStartOfLastRewardedPeriod);
            }
            if (autoRenewAccountId != null && !autoRenewAccountId.equals(DEFAULT.autoRenewAccountId)) {
                result = 31 * result + autoRenewAccountId.hashCode();
            }
            if (autoRenewSeconds != DEFAULT.autoRenewSeconds) {
                result = 31 * result + Long.hashCode(autoRenewSeconds);
            }
            if (contractKvPairsNumber != DEFAULT.contractKvPairsNumber) {
                result = 31 * result + Integer.hashCode(contractKvPairsNumber);
            }
            // Lists hash through List.hashCode, so element order matters. An empty list equals
            // DEFAULT's empty list under List.equals and is skipped, whatever its implementation
            // class.
            if (cryptoAllowances != null && !cryptoAllowances.equals(DEFAULT.cryptoAllowances)) {
                result = 31 * result + cryptoAllowances.hashCode();
            }
            if (approveForAllNftAllowances != null && !approveForAllNftAllowances.equals(DEFAULT.approveForAllNftAllowances)) {
                result = 31 * result + approveForAllNftAllowances.hashCode();
            }
            if (tokenAllowances != null && !tokenAllowances.equals(DEFAULT.tokenAllowances)) {
                result = 31 * result + tokenAllowances.hashCode();
            }
            if (numberTreasuryTitles != DEFAULT.numberTreasuryTitles) {
                result = 31 * result + Integer.hashCode(numberTreasuryTitles);
            }
            if (expiredAndPendingRemoval != DEFAULT.expiredAndPendingRemoval) {
                result = 31 * result + Boolean.hashCode(expiredAndPendingRemoval);
            }
            if (firstContractStorageKey != null && !firstContractStorageKey.equals(DEFAULT.firstContractStorageKey)) {
                result = 31 * result + firstContractStorageKey.hashCode();
            }
            if (headPendingAirdropId != null && !headPendingAirdropId.equals(DEFAULT.headPendingAirdropId)) {
                result = 31 * result + headPendingAirdropId.hashCode();
            }
            if (numberPendingAirdrops != DEFAULT.numberPendingAirdrops) {
                result = 31 * result + Long.hashCode(numberPendingAirdrops);
            }
            if (numberHooksInUse != DEFAULT.numberHooksInUse) {
                result = 31 * result + Long.hashCode(numberHooksInUse);
            }
            if (firstHookId != DEFAULT.firstHookId) {
                result = 31 * result + Long.hashCode(firstHookId);
            }
            if (numberEvmHookStorageSlots != DEFAULT.numberEvmHookStorageSlots) {
                result = 31 * result + Long.hashCode(numberEvmHookStorageSlots);
            }
            if (delegationAddress != null && !delegationAddress.equals(DEFAULT.delegationAddress)) {
                result = 31 * result + delegationAddress.hashCode();
            }
            // Unknown fields are always folded in, in list order. A null or empty list adds
            // nothing, which matches equals treating null and empty as the same.
            if ($unknownFields != null) {
                for (int i = 0; i < $unknownFields.size(); i++) {
                    result = 31 * result + $unknownFields.get(i).hashCode();
                }
            }
            // Widens result to long and applies alternating add-shift and xor-shift steps to
            // spread its bits. The cast that follows keeps only the low 32 bits as the cached int.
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
     * Override of the default equals implementation for this record, as specified by the hashcode.
     *
     * @see java.lang.Object#equals
     */
    @Override
    public boolean equals(final Object that) {
        // Compares classes exactly rather than using instanceof. Since Account is final, this only
        // rejects null and objects of other types.
        if (that == null || this.getClass() != that.getClass()) {
            return false;
        }
        final Account thatObj = (Account) that;
        // A quick reject, used only when both sides already hold a cached hash. Differing hashes
        // prove inequality because equal accounts always hash alike; if either hash is uncached,
        // the full comparison runs.
        if (this.$hashCode != -1 && thatObj.$hashCode != -1 && this.$hashCode != thatObj.$hashCode) {
            return false;
        }
        // Each reference field is equal when both sides are null, or when this side's equals
        // accepts the other. The else-if runs only when this side is non-null.
        if (accountId == null && (thatObj.accountId != null)) {
            return false;
        } else if (accountId != null && !accountId.equals(thatObj.accountId)) {
            return false;
        }
        if (alias == null && (thatObj.alias != null)) {
            return false;
        } else if (alias != null && !alias.equals(thatObj.alias)) {
            return false;
        }
        if (key == null && (thatObj.key != null)) {
            return false;
        } else if (key != null && !key.equals(thatObj.key)) {
            return false;
        }
        // Primitive fields compare with !=. Unlike hashCode, no default-skipping happens here, so
        // every field's value takes part.
        if (expirationSecond != thatObj.expirationSecond) {
            return false;
        }
        if (tinybarBalance != thatObj.tinybarBalance) {
            return false;
        }
        if (memo == null && (thatObj.memo != null)) {
            return false;
        } else if (memo != null && !memo.equals(thatObj.memo)) {
            return false;
        }
        if (deleted != thatObj.deleted) {
            return false;
        }
        if (stakedToMe != thatObj.stakedToMe) {
            return false;
        }
        if (stakePeriodStart != thatObj.stakePeriodStart) {
            return false;
        }
        if (stakedId == null && (thatObj.stakedId != null)) {
            return false;
        } else if (stakedId != null && !stakedId.equals(thatObj.stakedId)) {
            return false;
        }
        if (declineReward != thatObj.declineReward) {
            return false;
        }
        if (receiverSigRequired != thatObj.receiverSigRequired) {
            return false;
        }
        if (headTokenId == null && (thatObj.headTokenId != null)) {
            return false;
        } else if (headTokenId != null && !headTokenId.equals(thatObj.headTokenId)) {
            return false;
        }
        if (headNftId == null && (thatObj.headNftId != null)) {
            return false;
        } else if (headNftId != null && !headNftId.equals(thatObj.headNftId)) {
            return false;
        }
        if (headNftSerialNumber != thatObj.headNftSerialNumber) {
            return false;
        }
        if (numberOwnedNfts != thatObj.numberOwnedNfts) {
            return false;
        }
        if (maxAutoAssociations != thatObj.maxAutoAssociations) {
            return false;
        }
        if (usedAutoAssociations != thatObj.usedAutoAssociations) {
            return false;
        }
        if (numberAssociations != thatObj.numberAssociations) {
            return false;
        }
        if (smartContract != thatObj.smartContract) {
            return false;
        }
        if (numberPositiveBalances != thatObj.numberPositiveBalances) {
            return false;
        }
        if (ethereumNonce != thatObj.ethereumNonce) {
            return false;
        }
        if (stakeAtStartOfLastRewardedPeriod != thatObj.stakeAtStartOfLastRewardedPeriod) {
            return false;
        }
        if (autoRenewAccountId == null && (thatObj.autoRenewAccountId != null)) {
            return false;
        } else if (autoRenewAccountId != null && !autoRenewAccountId.equals(thatObj.autoRenewAccountId)) {
            return false;
        }
        if (autoRenewSeconds != thatObj.autoRenewSeconds) {
            return false;
        }
        if (contractKvPairsNumber != thatObj.contractKvPairsNumber) {
            return false;
        }
        // List.equals requires the same size and equal elements in the same order, regardless of
        // list class. So Collections.emptyList() and a new empty ArrayList compare equal.
        if (cryptoAllowances == null && (thatObj.cryptoAllowances != null)) {
            return false;
        } else if (cryptoAllowances != null && !cryptoAllowances.equals(thatObj.cryptoAllowances)) {
            return false;
        }
        if (approveForAllNftAllowances == null && (thatObj.approveForAllNftAllowances != null)) {
            return false;
        } else if (approveForAllNftAllowances != null && !approveForAllNftAllowances.equals(thatObj.approveForAllNftAllowances)) {
            return false;
        }
        if (tokenAllowances == null && (thatObj.tokenAllowances != null)) {
            return false;
        } else if (tokenAllowances != null && !tokenAllowances.equals(thatObj.tokenAllowances)) {
            return false;
        }
        if (numberTreasuryTitles != thatObj.numberTreasuryTitles) {
            return false;
        }
        if (expiredAndPendingRemoval != thatObj.expiredAndPendingRemoval) {
            return false;
        }
        if (firstContractStorageKey == null && (thatObj.firstContractStorageKey != null)) {
            return false;
        } else if (firstContractStorageKey != null && !firstContractStorageKey.equals(thatObj.firstContractStorageKey)) {
            return false;
        }
        if (headPendingAirdropId == null && (thatObj.headPendingAirdropId != null)) {
            return false;
        } else if (headPendingAirdropId != null && !headPendingAirdropId.equals(thatObj.headPendingAirdropId)) {
            return false;
        }
        if (numberPendingAirdrops != thatObj.numberPendingAirdrops) {
            return false;
        }
        if (numberHooksInUse != thatObj.numberHooksInUse) {
            return false;
        }
        if (firstHookId != thatObj.firstHookId) {
            return false;
        }
        if (numberEvmHookStorageSlots != thatObj.numberEvmHookStorageSlots) {
            return false;
        }
        if (delegationAddress == null && (thatObj.delegationAddress != null)) {
            return false;
        } else if (delegationAddress != null && !delegationAddress.equals(thatObj.delegationAddress)) {
            return false;
        }
        // A null and an empty unknown-field list count as the same. Otherwise both lists must hold
        // equal entries in the same order.
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            // The size check is a cheap test ahead of the full List.equals, which would reach the
            // same answer on a size mismatch.
            if (thatObj.$unknownFields == null || $unknownFields.size() != thatObj.$unknownFields.size()) {
                return false;
            }
            if (!$unknownFields.equals(thatObj.$unknownFields)) {
                return false;
            }
        } else if (thatObj.$unknownFields != null && !thatObj.$unknownFields.isEmpty()) {
            return false;
        }
        // Reached only when every field and the unknown fields match.
        return true;
    }

    /**
     * Override of the default toString() implementation for this record.
     *
     * @see java.lang.Object#toString
     */
    @Override
    public String toString() {
        // Unknown fields are rendered only when present, each through its own printToString and
        // joined with ", ". They are then appended after delegationAddress; when there are none,
        // the output ends at that field.
        String $ufstr = null;
        if ($unknownFields != null && !$unknownFields.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < $unknownFields.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                $unknownFields.get(i).printToString(sb);
            }
            $ufstr = sb.toString();
        }
        // String concatenation prints null references as "null", so unset message fields appear as
        // accountId=null and similar. Bytes and list fields use their own toString.
        return "Account[" + "accountId=" + accountId
            + ", " + "alias=" + alias
            + ", " + "key=" + key
            + ", " + "expirationSecond=" + expirationSecond
            + ", " + "tinybarBalance=" + tinybarBalance
            + ", " + "memo=" + memo
            + ", " + "deleted=" + deleted
            + ", " + "stakedToMe=" + stakedToMe
            + ", " + "stakePeriodStart=" + stakePeriodStart
            + ", " + "stakedId=" + stakedId
            + ", " + "declineReward=" + declineReward
            + ", " + "receiverSigRequired=" + receiverSigRequired
            + ", " + "headTokenId=" + headTokenId
            + ", " + "headNftId=" + headNftId
            + ", " + "headNftSerialNumber=" + headNftSerialNumber
            + ", " + "numberOwnedNfts=" + numberOwnedNfts
            + ", " + "maxAutoAssociations=" + maxAutoAssociations
            + ", " + "usedAutoAssociations=" + usedAutoAssociations
            + ", " + "numberAssociations=" + numberAssociations
            + ", " + "smartContract=" + smartContract
            + ", " + "numberPositiveBalances=" + numberPositiveBalances
            + ", " + "ethereumNonce=" + ethereumNonce
            + ", " + "stakeAtStartOfLastRewardedPeriod=" + stakeAtStartOfLastRewardedPeriod
            + ", " + "autoRenewAccountId=" + autoRenewAccountId
            + ", " + "autoRenewSeconds=" + autoRenewSeconds
            + ", " + "contractKvPairsNumber=" + contractKvPairsNumber
            + ", " + "cryptoAllowances=" + cryptoAllowances
            + ", " + "approveForAllNftAllowances=" + approveForAllNftAllowances
            + ", " + "tokenAllowances=" + tokenAllowances
            + ", " + "numberTreasuryTitles=" + numberTreasuryTitles
            + ", " + "expiredAndPendingRemoval=" + expiredAndPendingRemoval
            + ", " + "firstContractStorageKey=" + firstContractStorageKey
            + ", " + "headPendingAirdropId=" + headPendingAirdropId
            + ", " + "numberPendingAirdrops=" + numberPendingAirdrops
            + ", " + "numberHooksInUse=" + numberHooksInUse
            + ", " + "firstHookId=" + firstHookId
            + ", " + "numberEvmHookStorageSlots=" + numberEvmHookStorageSlots
            + ", " + "delegationAddress=" + delegationAddress
            + ($ufstr == null ? "" : ", " + $ufstr) + "]";
    }

    /**
     * Create a new {@link Builder} initialized with the values of this record.
     *
     * @return The new builder that was created from this record.
     */
    public Builder copyBuilder() {
        // Passes every field but not $unknownFields, because Builder has no slot for them. As a
        // result, copyBuilder().build() equals this account only when this account has no unknown
        // fields.
        return new Builder(
                accountId,
                alias,
                key,
                expirationSecond,
                tinybarBalance,
                memo,
                deleted,
                stakedToMe,
                stakePeriodStart,
                stakedId,
                declineReward,
                receiverSigRequired,
                headTokenId,
                headNftId,
                headNftSerialNumber,
                numberOwnedNfts,
                maxAutoAssociations,
                usedAutoAssociations,
                numberAssociations,
                smartContract,
                numberPositiveBalances,
                ethereumNonce,
                stakeAtStartOfLastRewardedPeriod,
                autoRenewAccountId,
                autoRenewSeconds,
                contractKvPairsNumber,
                cryptoAllowances,
                approveForAllNftAllowances,
                tokenAllowances,
                numberTreasuryTitles,
                expiredAndPendingRemoval,
                firstContractStorageKey,
                headPendingAirdropId,
                numberPendingAirdrops,
                numberHooksInUse,
                firstHookId,
                numberEvmHookStorageSlots,
                delegationAddress);
    }

    /**
     * Create a new builder for building a record of this same type.
     *
     * @return The builder.
     */
    public static Builder newBuilder() {
        // Each call returns a fresh Builder holding the defaults declared below, the same values
        // DEFAULT was built from.
        return new Builder();
    }

    /**
     * Builder class for convenience in creating records of this type.
     *
     * @see Account#copyBuilder()
     * @see Account#newBuilder()
     */
    public static final class Builder {
        /**
         * Returns the builder data for field: accountId
         */
        private @Nullable AccountID accountId = null;
        /**
         * Returns the builder data for field: alias
         */
        private Bytes alias = Bytes.EMPTY;
        /**
         * Returns the builder data for field: key
         */
        private @Nullable Key key = null;
        /**
         * Returns the builder data for field: expirationSecond
         */
        private long expirationSecond = 0L;
        /**
         * Returns the builder data for field: tinybarBalance
         */
        private long tinybarBalance = 0L;
        /**
         * Returns the builder data for field: memo
         */
        private String memo = "";
        /**
         * Returns the builder data for field: deleted
         */
        private boolean deleted = false;
        /**
         * Returns the builder data for field: stakedToMe
         */
        private long stakedToMe = 0L;
        /**
         * Returns the builder data for field: stakePeriodStart
         */
        private long stakePeriodStart = 0L;
        /**
         * Returns the builder data for field: stakedId
         */
        private OneOf<StakedIdOneOfType> stakedId = new OneOf<>(StakedIdOneOfType.UNSET, null);
        /**
         * Returns the builder data for field: declineReward
         */
        private boolean declineReward = false;
        /**
         * Returns the builder data for field: receiverSigRequired
         */
        private boolean receiverSigRequired = false;
        /**
         * Returns the builder data for field: headTokenId
         */
        private @Nullable TokenID headTokenId = null;
        /**
         * Returns the builder data for field: headNftId
         */
        private @Nullable NftID headNftId = null;
        /**
         * Returns the builder data for field: headNftSerialNumber
         */
        private long headNftSerialNumber = 0L;
        /**
         * Returns the builder data for field: numberOwnedNfts
         */
        private long numberOwnedNfts = 0L;
        /**
         * Returns the builder data for field: maxAutoAssociations
         */
        private int maxAutoAssociations = 0;
        /**
         * Returns the builder data for field: usedAutoAssociations
         */
        private int usedAutoAssociations = 0;
        /**
         * Returns the builder data for field: numberAssociations
         */
        private int numberAssociations = 0;
        /**
         * Returns the builder data for field: smartContract
         */
        private boolean smartContract = false;
        /**
         * Returns the builder data for field: numberPositiveBalances
         */
        private int numberPositiveBalances = 0;
        /**
         * Returns the builder data for field: ethereumNonce
         */
        private long ethereumNonce = 0L;
        /**
         * Returns the builder data for field: stakeAtStartOfLastRewardedPeriod
         */
        private long stakeAtStartOfLastRewardedPeriod = 0L;
        /**
         * Returns the builder data for field: autoRenewAccountId
         */
        private @Nullable AccountID autoRenewAccountId = null;
        /**
         * Returns the builder data for field: autoRenewSeconds
         */
        private long autoRenewSeconds = 0L;
        /**
         * Returns the builder data for field: contractKvPairsNumber
         */
        private int contractKvPairsNumber = 0;
        /**
         * Returns the builder data for field: cryptoAllowances
         */
        private List<AccountCryptoAllowance> cryptoAllowances = Collections.emptyList();
        /**
         * Returns the builder data for field: approveForAllNftAllowances
         */
        private List<AccountApprovalForAllAllowance> approveForAllNftAllowances = Collections.emptyList();
        /**
         * Returns the builder data for field: tokenAllowances
         */
        private List<AccountFungibleTokenAllowance> tokenAllowances = Collections.emptyList();
        /**
         * Returns the builder data for field: numberTreasuryTitles
         */
        private int numberTreasuryTitles = 0;
        /**
         * Returns the builder data for field: expiredAndPendingRemoval
         */
        private boolean expiredAndPendingRemoval = false;
        /**
         * Returns the builder data for field: firstContractStorageKey
         */
        private Bytes firstContractStorageKey = Bytes.EMPTY;
        /**
         * Returns the builder data for field: headPendingAirdropId
         */
        private @Nullable PendingAirdropId headPendingAirdropId = null;
        /**
         * Returns the builder data for field: numberPendingAirdrops
         */
        private long numberPendingAirdrops = 0L;
        /**
         * Returns the builder data for field: numberHooksInUse
         */
        private long numberHooksInUse = 0L;
        /**
         * Returns the builder data for field: firstHookId
         */
        private long firstHookId = 0L;
        /**
         * Returns the builder data for field: numberEvmHookStorageSlots
         */
        private long numberEvmHookStorageSlots = 0L;
        /**
         * Returns the builder data for field: delegationAddress
         */
        private Bytes delegationAddress = Bytes.EMPTY;

        /**
         * Required Constructor.
         */
        public Builder() {
        }

        /**
         * Required Constructor.
         */
        public Builder(
            final AccountID accountId,
            final Bytes alias,
            final Key key,
            final long expirationSecond,
            final long tinybarBalance,
            final String memo,
            final boolean deleted,
            final long stakedToMe,
            final long stakePeriodStart,
            final OneOf<StakedIdOneOfType> stakedId,
            final boolean declineReward,
            final boolean receiverSigRequired,
            final TokenID headTokenId,
            final NftID headNftId,
            final long headNftSerialNumber,
            final long numberOwnedNfts,
            final int maxAutoAssociations,
            final int usedAutoAssociations,
            final int numberAssociations,
            final boolean smartContract,
            final int numberPositiveBalances,
            final long ethereumNonce,
            final long stakeAtStartOfLastRewardedPeriod,
            final AccountID autoRenewAccountId,
            final long autoRenewSeconds,
            final int contractKvPairsNumber,
            final List<AccountCryptoAllowance> cryptoAllowances,
            final List<AccountApprovalForAllAllowance> approveForAllNftAllowances,
            final List<AccountFungibleTokenAllowance> tokenAllowances,
            final int numberTreasuryTitles,
            final boolean expiredAndPendingRemoval,
            final Bytes firstContractStorageKey,
            final PendingAirdropId headPendingAirdropId,
            final long numberPendingAirdrops,
            final long numberHooksInUse,
            final long firstHookId,
            final long numberEvmHookStorageSlots,
            final Bytes delegationAddress) {
            // Stores the arguments as given, including nulls. A builder from copyBuilder therefore
            // shares list, Bytes, OneOf and message references with the source account rather than
            // copying them.
            this.accountId = accountId;
            this.alias = alias;
            this.key = key;
            this.expirationSecond = expirationSecond;
            this.tinybarBalance = tinybarBalance;
            this.memo = memo;
            this.deleted = deleted;
            this.stakedToMe = stakedToMe;
            this.stakePeriodStart = stakePeriodStart;
            // Carries over whichever oneof member the source held. Calling stakedAccountId or
            // stakedNodeId afterwards replaces it.
            this.stakedId = stakedId;
            this.declineReward = declineReward;
            this.receiverSigRequired = receiverSigRequired;
            this.headTokenId = headTokenId;
            this.headNftId = headNftId;
            this.headNftSerialNumber = headNftSerialNumber;
            this.numberOwnedNfts = numberOwnedNfts;
            this.maxAutoAssociations = maxAutoAssociations;
            this.usedAutoAssociations = usedAutoAssociations;
            this.numberAssociations = numberAssociations;
            this.smartContract = smartContract;
            this.numberPositiveBalances = numberPositiveBalances;
            this.ethereumNonce = ethereumNonce;
            this.stakeAtStartOfLastRewardedPeriod = stakeAtStartOfLastRewardedPeriod;
            this.autoRenewAccountId = autoRenewAccountId;
            this.autoRenewSeconds = autoRenewSeconds;
            this.contractKvPairsNumber = contractKvPairsNumber;
            this.cryptoAllowances = cryptoAllowances;
            this.approveForAllNftAllowances = approveForAllNftAllowances;
            this.tokenAllowances = tokenAllowances;
            this.numberTreasuryTitles = numberTreasuryTitles;
            this.expiredAndPendingRemoval = expiredAndPendingRemoval;
            this.firstContractStorageKey = firstContractStorageKey;
            this.headPendingAirdropId = headPendingAirdropId;
            this.numberPendingAirdrops = numberPendingAirdrops;
            this.numberHooksInUse = numberHooksInUse;
            this.firstHookId = firstHookId;
            this.numberEvmHookStorageSlots = numberEvmHookStorageSlots;
            this.delegationAddress = delegationAddress;
        }

        /**
         * Build a new Account using the fields set in this builder.
         *
         * @return A new Account built from the fields set in this builder.
         */
        public Account build() {
            // Uses the constructor without unknown fields, so every built Account reports none.
            // Each call yields a new instance, and reassigning builder fields later does not
            // change accounts already built, although list and Bytes objects stay shared.
            return new Account(
                    accountId,
                    alias,
                    key,
                    expirationSecond,
                    tinybarBalance,
                    memo,
                    deleted,
                    stakedToMe,
                    stakePeriodStart,
                    stakedId,
                    declineReward,
                    receiverSigRequired,
                    headTokenId,
                    headNftId,
                    headNftSerialNumber,
                    numberOwnedNfts,
                    maxAutoAssociations,
                    usedAutoAssociations,
                    numberAssociations,
                    smartContract,
                    numberPositiveBalances,
                    ethereumNonce,
                    stakeAtStartOfLastRewardedPeriod,
                    autoRenewAccountId,
                    autoRenewSeconds,
                    contractKvPairsNumber,
                    cryptoAllowances,
                    approveForAllNftAllowances,
                    tokenAllowances,
                    numberTreasuryTitles,
                    expiredAndPendingRemoval,
                    firstContractStorageKey,
                    headPendingAirdropId,
                    numberPendingAirdrops,
                    numberHooksInUse,
                    firstHookId,
                    numberEvmHookStorageSlots,
                    delegationAddress);
        }

        /**
         * Set field {@code account_id}.
         *
         * @param accountId the value to set for field accountId
         * @return builder to continue using.
         */
        public Builder accountId(@Nullable final AccountID accountId) {
            // Null is accepted and means unset, the same as the builder default.
            this.accountId = accountId;
            return this;
        }

        /**
         * Set field {@code alias}.
         *
         * @param alias the value to set for field alias
         * @return builder to continue using.
         */
        public Builder alias(final Bytes alias) {
            // No null check is made. A null passed here reaches the Account unchanged, while never
            // calling this leaves Bytes.EMPTY.
            this.alias = alias;
            return this;
        }

        /**
         * Set field {@code key}.
         *
         * @param key the value to set for field key
         * @return builder to continue using.
         */
        public Builder key(@Nullable final Key key) {
            // Null is accepted and stored. hashCode then skips the key, and equals matches it only
            // against another null key.
            this.key = key;
            return this;
        }

        /**
         * Set field {@code expiration_second}.
         *
         * @param expirationSecond the value to set for field expirationSecond
         * @return builder to continue using.
         */
        public Builder expirationSecond(final long expirationSecond) {
            // Any long is stored as is; no range or sign check runs here.
            this.expirationSecond = expirationSecond;
            return this;
        }

        /**
         * Set field {@code tinybar_balance}.
         *
         * @param tinybarBalance the value to set for field tinybarBalance
         * @return builder to continue using.
         */
        public Builder tinybarBalance(final long tinybarBalance) {
            this.tinybarBalance = tinybarBalance;
            return this;
        }

        /**
         * Set field {@code memo}.
         *
         * @param memo the value to set for field memo
         * @return builder to continue using.
         */
        public Builder memo(final String memo) {
            // Leaving memo unset keeps "", which hashCode skips as equal to DEFAULT's memo.
            this.memo = memo;
            return this;
        }

        /**
         * Set field {@code deleted}.
         *
         * @param deleted the value to set for field deleted
         * @return builder to continue using.
         */
        public Builder deleted(final boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        /**
         * Set field {@code staked_to_me}.
         *
         * @param stakedToMe the value to set for field stakedToMe
         * @return builder to continue using.
         */
        public Builder stakedToMe(final long stakedToMe) {
            this.stakedToMe = stakedToMe;
            return this;
        }

        /**
         * Set field {@code stake_period_start}.
         *
         * @param stakePeriodStart the value to set for field stakePeriodStart
         * @return builder to continue using.
         */
        public Builder stakePeriodStart(final long stakePeriodStart) {
            this.stakePeriodStart = stakePeriodStart;
            return this;
        }

        /**
         * Set the {@code staked_account_id} member of the oneof {@code stakedId}.
         *
         * @param stakedAccountId the value to set
         * @return builder to continue using.
         */
        public Builder stakedAccountId(final AccountID stakedAccountId) {
            // Replaces whatever member was set before. After stakedNodeId(7).stakedAccountId(id),
            // only the account member remains and stakedNodeId() returns null.
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_ACCOUNT_ID, stakedAccountId);
            return this;
        }

        /**
         * Set the {@code staked_node_id} member of the oneof {@code stakedId}.
         *
         * @param stakedNodeId the value to set
         * @return builder to continue using.
         */
        public Builder stakedNodeId(final long stakedNodeId) {
            // The long is autoboxed into the OneOf. Calling this after stakedAccountId discards
            // the account member.
            this.stakedId = new OneOf<>(StakedIdOneOfType.STAKED_NODE_ID, stakedNodeId);
            return this;
        }

        /**
         * Set field {@code decline_reward}.
         *
         * @param declineReward the value to set for field declineReward
         * @return builder to continue using.
         */
        public Builder declineReward(final boolean declineReward) {
            this.declineReward = declineReward;
            return this;
        }

        /**
         * Set field {@code receiver_sig_required}.
         *
         * @param receiverSigRequired the value to set for field receiverSigRequired
         * @return builder to continue using.
         */
        public Builder receiverSigRequired(final boolean receiverSigRequired) {
            this.receiverSigRequired = receiverSigRequired;
            return this;
        }

        /**
         * Set field {@code head_token_id}.
         *
         * @param headTokenId the value to set for field headTokenId
         * @return builder to continue using.
         */
        public Builder headTokenId(@Nullable final TokenID headTokenId) {
            // Null is accepted and is also the default.
            this.headTokenId = headTokenId;
            return this;
        }

        /**
         * Set field {@code head_nft_id}.
         *
         * @param headNftId the value to set for field headNftId
         * @return builder to continue using.
         */
        public Builder headNftId(@Nullable final NftID headNftId) {
            this.headNftId = headNftId;
            return this;
        }

        /**
         * Set field {@code head_nft_serial_number}.
         *
         * @param headNftSerialNumber the value to set for field headNftSerialNumber
         * @return builder to continue using.
         */
        public Builder headNftSerialNumber(final long headNftSerialNumber) {
            this.headNftSerialNumber = headNftSerialNumber;
            return this;
        }

        /**
         * Set field {@code number_owned_nfts}.
         *
         * @param numberOwnedNfts the value to set for field numberOwnedNfts
         * @return builder to continue using.
         */
        public Builder numberOwnedNfts(final long numberOwnedNfts) {
            this.numberOwnedNfts = numberOwnedNfts;
            return this;
        }

        /**
         * Set field {@code max_auto_associations}.
         *
         * @param maxAutoAssociations the value to set for field maxAutoAssociations
         * @return builder to continue using.
         */
        public Builder maxAutoAssociations(final int maxAutoAssociations) {
            // The int counters accept any value, including negatives. Nothing here checks
            // maxAutoAssociations against usedAutoAssociations.
            this.maxAutoAssociations = maxAutoAssociations;
            return this;
        }

        /**
         * Set field {@code used_auto_associations}.
         *
         * @param usedAutoAssociations the value to set for field usedAutoAssociations
         * @return builder to continue using.
         */
        public Builder usedAutoAssociations(final int usedAutoAssociations) {
            this.usedAutoAssociations = usedAutoAssociations;
            return this;
        }

        /**
         * Set field {@code number_associations}.
         *
         * @param numberAssociations the value to set for field numberAssociations
         * @return builder to continue using.
         */
        public Builder numberAssociations(final int numberAssociations) {
            this.numberAssociations = numberAssociations;
            return this;
        }

        /**
         * Set field {@code smart_contract}.
         *
         * @param smartContract the value to set for field smartContract
         * @return builder to continue using.
         */
        public Builder smartContract(final boolean smartContract) {
            this.smartContract = smartContract;
            return this;
        }

        /**
         * Set field {@code number_positive_balances}.
         *
         * @param numberPositiveBalances the value to set for field numberPositiveBalances
         * @return builder to continue using.
         */
        public Builder numberPositiveBalances(final int numberPositiveBalances) {
            this.numberPositiveBalances = numberPositiveBalances;
            return this;
        }

        /**
         * Set field {@code ethereum_nonce}.
         *
         * @param ethereumNonce the value to set for field ethereumNonce
         * @return builder to continue using.
         */
        public Builder ethereumNonce(final long ethereumNonce) {
            this.ethereumNonce = ethereumNonce;
            return this;
        }

        /**
         * Set field {@code stake_at_start_of_last_rewarded_period}.
         *
         * @param stakeAtStartOfLastRewardedPeriod the value to set for field stakeAtStartOfLastRewardedPeriod
         * @return builder to continue using.
         */
        public Builder stakeAtStartOfLastRewardedPeriod(final long stakeAtStartOfLastRewardedPeriod) {
            this.stakeAtStartOfLastRewardedPeriod = stakeAtStartOfLastRewardedPeriod;
            return this;
        }

        /**
         * Set field {@code auto_renew_account_id}.
         *
         * @param autoRenewAccountId the value to set for field autoRenewAccountId
         * @return builder to continue using.
         */
        public Builder autoRenewAccountId(@Nullable final AccountID autoRenewAccountId) {
            this.autoRenewAccountId = autoRenewAccountId;
            return this;
        }

        /**
         * Set field {@code auto_renew_seconds}.
         *
         * @param autoRenewSeconds the value to set for field autoRenewSeconds
         * @return builder to continue using.
         */
        public Builder autoRenewSeconds(final long autoRenewSeconds) {
            this.autoRenewSeconds = autoRenewSeconds;
            return this;
        }

        /**
         * Set field {@code contract_kv_pairs_number}.
         *
         * @param contractKvPairsNumber the value to set for field contractKvPairsNumber
         * @return builder to continue using.
         */
        public Builder contractKvPairsNumber(final int contractKvPairsNumber) {
            this.contractKvPairsNumber = contractKvPairsNumber;
            return this;
        }

        /**
         * Set field {@code crypto_allowances}.
         *
         * @param cryptoAllowances the value to set for field cryptoAllowances
         * @return builder to continue using.
         */
        public Builder cryptoAllowances(final List<AccountCryptoAllowance> cryptoAllowances) {
            // Keeps the caller's list reference, so later changes to that list show up in the
            // built Account. Passing null replaces the empty-list default with null.
            this.cryptoAllowances = cryptoAllowances;
            return this;
        }

        /**
         * Set field {@code approve_for_all_nft_allowances}.
         *
         * @param approveForAllNftAllowances the value to set for field approveForAllNftAllowances
         * @return builder to continue using.
         */
        public Builder approveForAllNftAllowances(final List<AccountApprovalForAllAllowance> approveForAllNftAllowances) {
            // Stored by reference, like the other allowance lists.
            this.approveForAllNftAllowances = approveForAllNftAllowances;
            return this;
        }

        /**
         * Set field {@code token_allowances}.
         *
         * @param tokenAllowances the value to set for field tokenAllowances
         * @return builder to continue using.
         */
        public Builder tokenAllowances(final List<AccountFungibleTokenAllowance> tokenAllowances) {
            // Stored by reference. Order is significant for equals and hashCode.
            this.tokenAllowances = tokenAllowances;
            return this;
        }

        /**
         * Set field {@code number_treasury_titles}.
         *
         * @param numberTreasuryTitles the value to set for field numberTreasuryTitles
         * @return builder to continue using.
         */
        public Builder numberTreasuryTitles(final int numberTreasuryTitles) {
            this.numberTreasuryTitles = numberTreasuryTitles;
            return this;
        }

        /**
         * Set field {@code expired_and_pending_removal}.
         *
         * @param expiredAndPendingRemoval the value to set for field expiredAndPendingRemoval
         * @return builder to continue using.
         */
        public Builder expiredAndPendingRemoval(final boolean expiredAndPendingRemoval) {
            this.expiredAndPendingRemoval = expiredAndPendingRemoval;
            return this;
        }

        /**
         * Set field {@code first_contract_storage_key}.
         *
         * @param firstContractStorageKey the value to set for field firstContractStorageKey
         * @return builder to continue using.
         */
        public Builder firstContractStorageKey(final Bytes firstContractStorageKey) {
            // Stored without a null check. Unset, it stays Bytes.EMPTY.
            this.firstContractStorageKey = firstContractStorageKey;
            return this;
        }

        /**
         * Set field {@code head_pending_airdrop_id}.
         *
         * @param headPendingAirdropId the value to set for field headPendingAirdropId
         * @return builder to continue using.
         */
        public Builder headPendingAirdropId(@Nullable final PendingAirdropId headPendingAirdropId) {
            // Null is accepted and is the default.
            this.headPendingAirdropId = headPendingAirdropId;
            return this;
        }

        /**
         * Set field {@code number_pending_airdrops}.
         *
         * @param numberPendingAirdrops the value to set for field numberPendingAirdrops
         * @return builder to continue using.
         */
        public Builder numberPendingAirdrops(final long numberPendingAirdrops) {
            this.numberPendingAirdrops = numberPendingAirdrops;
            return this;
        }

        /**
         * Set field {@code number_hooks_in_use}.
         *
         * @param numberHooksInUse the value to set for field numberHooksInUse
         * @return builder to continue using.
         */
        public Builder numberHooksInUse(final long numberHooksInUse) {
            this.numberHooksInUse = numberHooksInUse;
            return this;
        }

        /**
         * Set field {@code first_hook_id}.
         *
         * @param firstHookId the value to set for field firstHookId
         * @return builder to continue using.
         */
        public Builder firstHookId(final long firstHookId) {
            this.firstHookId = firstHookId;
            return this;
        }

        /**
         * Set field {@code number_evm_hook_storage_slots}.
         *
         * @param numberEvmHookStorageSlots the value to set for field numberEvmHookStorageSlots
         * @return builder to continue using.
         */
        public Builder numberEvmHookStorageSlots(final long numberEvmHookStorageSlots) {
            this.numberEvmHookStorageSlots = numberEvmHookStorageSlots;
            return this;
        }

        /**
         * Set field {@code delegation_address}.
         *
         * @param delegationAddress the value to set for field delegationAddress
         * @return builder to continue using.
         */
        public Builder delegationAddress(final Bytes delegationAddress) {
            // Stored without a null check. Unset, it stays Bytes.EMPTY.
            this.delegationAddress = delegationAddress;
            return this;
        }
    }

    /**
     * The members of the oneof {@code stakedId}.
     */
    public enum StakedIdOneOfType implements EnumWithProtoMetadata {
        /**
         * No member is set.
         */
        UNSET(-1, "UNSET"),
        /**
         * Each constant pairs the value returned by protoOrdinal with the name returned by
         * protoName. UNSET carries -1 and the name "UNSET" because it stands for no member.
         */
        STAKED_ACCOUNT_ID(10, "staked_account_id"),
        STAKED_NODE_ID(11, "staked_node_id");

        private final int protoOrdinal;
        private final String protoName;

        /**
         * Both values are fixed per constant at class load and never change.
         */
        StakedIdOneOfType(final int protoOrdinal, final String protoName) {
            this.protoOrdinal = protoOrdinal;
            this.protoName = protoName;
        }

        /**
         * Satisfies EnumWithProtoMetadata by returning the first constructor argument.
         */
        @Override
        public int protoOrdinal() {
            return protoOrdinal;
        }

        /**
         * Returns the second constructor argument, the field's snake_case name for the two real
         * members.
         */
        @Override
        public String protoName() {
            return protoName;
        }
    }
}
