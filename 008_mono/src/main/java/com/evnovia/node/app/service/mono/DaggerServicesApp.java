package com.evnovia.node.app.service.mono;

import com.google.common.cache.Cache;
import com.google.protobuf.ByteString;
import com.evnovia.node.app.hapi.utils.ethereum.EthTxData;
import com.evnovia.node.app.hapi.utils.ethereum.EthTxSigs;
import com.evnovia.node.app.service.mono.config.AccountNumbers;
import com.evnovia.node.app.service.mono.config.EntityNumbers;
import com.evnovia.node.app.service.mono.config.FileNumbers;
import com.evnovia.node.app.service.mono.config.EvnoviaNumbers;
import com.evnovia.node.app.service.mono.config.NetworkInfo;
import com.evnovia.node.app.service.mono.context.BasicTransactionContext;
import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.context.NodeInfo;
import com.evnovia.node.app.service.mono.context.SideEffectsTracker;
import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evnovia.node.app.service.mono.context.properties.BootstrapProperties;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.context.properties.NodeLocalProperties;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.context.properties.PropertySources;
import com.evnovia.node.app.service.mono.context.properties.ScreenedNodeFileProps;
import com.evnovia.node.app.service.mono.context.properties.ScreenedSysFileProps;
import com.evnovia.node.app.service.mono.context.properties.StandardizedPropertySources;
import com.evnovia.node.app.service.mono.contracts.execution.LivePricesSource;
import com.evnovia.node.app.service.mono.contracts.gascalculator.GasCalculatorEvnoviaV22;
import com.evnovia.node.app.service.mono.fees.BasicHbarCentExchange;
import com.evnovia.node.app.service.mono.fees.StandardExemptions;
import com.evnovia.node.app.service.mono.fees.calculation.BasicFcfsUsagePrices;
import com.evnovia.node.app.service.mono.fees.charging.FeeDistribution;
import com.evnovia.node.app.service.mono.fees.charging.NarratedLedgerCharging;
import com.evnovia.node.app.service.mono.fees.charging.NonHapiFeeCharging;
import com.evnovia.node.app.service.mono.fees.charging.RecordedStorageFeeCharging;
import com.evnovia.node.app.service.mono.fees.congestion.GasPriceMultiplierSource;
import com.evnovia.node.app.service.mono.fees.congestion.MultiplierSources;
import com.evnovia.node.app.service.mono.fees.congestion.TxnRateFeeMultiplierSource;
import com.evnovia.node.app.service.mono.files.HFileMeta;
import com.evnovia.node.app.service.mono.files.TieredEvnoviaFs;
import com.evnovia.node.app.service.mono.ledger.EvnoviaLedger;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.ledger.TransactionalLedger;
import com.evnovia.node.app.service.mono.ledger.TransferLogic;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.RewardCalculator;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakeChangeManager;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakeInfoManager;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakePeriodManager;
import com.evnovia.node.app.service.mono.ledger.backing.BackingAccounts;
import com.evnovia.node.app.service.mono.ledger.ids.EntityIdSource;
import com.evnovia.node.app.service.mono.ledger.interceptors.TokenRelsLinkManager;
import com.evnovia.node.app.service.mono.ledger.interceptors.UniqueTokensLinkManager;
import com.evnovia.node.app.service.mono.ledger.properties.AccountProperty;
import com.evnovia.node.app.service.mono.ledger.properties.NftProperty;
import com.evnovia.node.app.service.mono.ledger.properties.TokenProperty;
import com.evnovia.node.app.service.mono.ledger.properties.TokenRelProperty;
import com.evnovia.node.app.service.mono.records.ConsensusTimeTracker;
import com.evnovia.node.app.service.mono.records.RecordCache;
import com.evnovia.node.app.service.mono.records.RecordCacheFactory;
import com.evnovia.node.app.service.mono.records.TransactionRecordService;
import com.evnovia.node.app.service.mono.records.TxnAwareRecordsHistorian;
import com.evnovia.node.app.service.mono.records.TxnIdRecentHistory;
import com.evnovia.node.app.service.mono.state.StateModule;
import com.evnovia.node.app.service.mono.state.adapters.MerkleMapLike;
import com.evnovia.node.app.service.mono.state.adapters.VirtualMapLike;
import com.evnovia.node.app.service.mono.state.expiry.ExpiringCreations;
import com.evnovia.node.app.service.mono.state.expiry.ExpiryManager;
import com.evnovia.node.app.service.mono.state.forensics.HashLogger;
import com.evnovia.node.app.service.mono.state.logic.InvariantChecks;
import com.evnovia.node.app.service.mono.state.logic.ScheduledTransactions;
import com.evnovia.node.app.service.mono.state.merkle.MerkleNetworkContext;
import com.evnovia.node.app.service.mono.state.merkle.MerkleSpecialFiles;
import com.evnovia.node.app.service.mono.state.merkle.MerkleStakingInfo;
import com.evnovia.node.app.service.mono.state.merkle.MerkleToken;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaAccount;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaTokenRel;
import com.evnovia.node.app.service.mono.state.migration.RecordsStorageAdapter;
import com.evnovia.node.app.service.mono.state.migration.TokenRelStorageAdapter;
import com.evnovia.node.app.service.mono.state.migration.UniqueTokenAdapter;
import com.evnovia.node.app.service.mono.state.migration.UniqueTokenMapAdapter;
import com.evnovia.node.app.service.mono.state.validation.UsageLimits;
import com.evnovia.node.app.service.mono.state.virtual.ContractKey;
import com.evnovia.node.app.service.mono.state.virtual.IterableContractValue;
import com.evnovia.node.app.service.mono.state.virtual.VirtualBlobKey;
import com.evnovia.node.app.service.mono.state.virtual.VirtualBlobValue;
import com.evnovia.node.app.service.mono.store.AccountStore;
import com.evnovia.node.app.service.mono.store.contracts.CodeCache;
import com.evnovia.node.app.service.mono.store.contracts.EvnoviaWorldState;
import com.evnovia.node.app.service.mono.store.contracts.MutableEntityAccess;
import com.evnovia.node.app.service.mono.store.contracts.SizeLimitedStorage;
import com.evnovia.node.app.service.mono.store.contracts.WorldLedgers;
import com.evnovia.node.app.service.mono.store.contracts.precompile.SyntheticTxnFactory;
import com.evnovia.node.app.service.mono.store.models.NftId;
import com.evnovia.node.app.service.mono.store.schedule.EvnoviaScheduleStore;
import com.evnovia.node.app.service.mono.store.tokens.EvnoviaTokenStore;
import com.evnovia.node.app.service.mono.throttling.FunctionalityThrottling;
import com.evnovia.node.app.service.mono.txns.auth.SystemOpPolicies;
import com.evnovia.node.app.service.mono.txns.crypto.AutoCreationLogic;
import com.evnovia.node.app.service.mono.txns.validation.ContextOptionValidator;
import com.evnovia.node.app.service.mono.utils.EntityNum;
import com.evretor.api.proto.java.AccountID;
import com.evretor.api.proto.java.FileID;
import com.evretor.api.proto.java.TokenID;
import com.evretor.api.proto.java.TransactionID;
import com.swirlds.common.crypto.Cryptography;
import com.swirlds.common.crypto.Hash;
import com.swirlds.common.system.InitTrigger;
import com.swirlds.common.system.NodeId;
import com.swirlds.common.system.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import java.time.Instant;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.inject.Provider;

import org.apache.commons.lang3.tuple.Pair;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * Entry point for building the ServicesApp graph: the only way in is builder(), and every input
 * must be supplied through it before build().
 */
@DaggerGenerated
public final class DaggerServicesApp {
    /**
     * Private and empty, so the type is never instantiated and serves only as a holder for
     * builder().
     */
    private DaggerServicesApp() {
    }

    /**
     * Returns a new Builder on every call, so inputs set on one builder never leak into another.
     */
    public static ServicesApp.Builder builder() {
        return new Builder();
    }

    /**
     * Collects the eight required inputs. Fields start null and stay null until their setter is
     * called; build() relies on that to tell a missing input from a supplied one.
     */
    private static final class Builder implements ServicesApp.Builder {
        private Cryptography crypto;

        private Hash initialHash;

        private Platform platform;

        private StateModule.ConsoleCreator consoleCreator;

        private NodeId selfId;

        private String staticAccountMemo;

        private InitTrigger initTrigger;

        private PropertySource bootstrapProps;

        /**
         * Every setter follows the same rule: a null argument is rejected at once, rather than
         * surfacing later as an unset input in build(). Each setter returns this so calls can be
         * chained, and calling one twice keeps only the later value.
         */
        @Override
        public Builder crypto(Cryptography crypto) {
            this.crypto = Preconditions.checkNotNull(crypto);
            return this;
        }

        @Override
        public Builder initialHash(Hash initialHash) {
            this.initialHash = Preconditions.checkNotNull(initialHash);
            return this;
        }

        @Override
        public Builder platform(Platform platform) {
            this.platform = Preconditions.checkNotNull(platform);
            return this;
        }

        @Override
        public Builder consoleCreator(StateModule.ConsoleCreator consoleCreator) {
            this.consoleCreator = Preconditions.checkNotNull(consoleCreator);
            return this;
        }

        @Override
        public Builder selfId(NodeId selfId) {
            this.selfId = Preconditions.checkNotNull(selfId);
            return this;
        }

        @Override
        public Builder staticAccountMemo(String staticAccountMemo) {
            // Only null is refused here; an empty memo passes and is handed on as is.
            this.staticAccountMemo = Preconditions.checkNotNull(staticAccountMemo);
            return this;
        }

        @Override
        public Builder initTrigger(InitTrigger initTrigger) {
            this.initTrigger = Preconditions.checkNotNull(initTrigger);
            return this;
        }

        @Override
        public Builder bootstrapProps(PropertySource bootstrapProps) {
            this.bootstrapProps = Preconditions.checkNotNull(bootstrapProps);
            return this;
        }

        /**
         * The builder is not cleared after this call, so build() can run more than once and each
         * call yields a separate ServicesAppImpl over the same input objects.
         */
        @Override
        public ServicesApp build() {
            // Checked in this fixed order, so when several inputs are missing only the first unset
            // one in this list is reported. A setter call never leaves its field null, so these
            // checks fail only for inputs whose setter was skipped.
            Preconditions.checkBuilderRequirement(crypto, Cryptography.class);
            Preconditions.checkBuilderRequirement(initialHash, Hash.class);
            Preconditions.checkBuilderRequirement(platform, Platform.class);
            Preconditions.checkBuilderRequirement(consoleCreator, StateModule.ConsoleCreator.class);
            Preconditions.checkBuilderRequirement(selfId, NodeId.class);
            Preconditions.checkBuilderRequirement(staticAccountMemo, String.class);
            Preconditions.checkBuilderRequirement(initTrigger, InitTrigger.class);
            Preconditions.checkBuilderRequirement(bootstrapProps, PropertySource.class);
            // The arguments are positional and several share no type, but their order must still
            // match the ServicesAppImpl constructor exactly.
            return new ServicesAppImpl(crypto, initialHash, platform, consoleCreator, selfId, staticAccountMemo, initTrigger, bootstrapProps);
        }
    }

    /**
     * Holds the node's id, platform and bootstrap properties directly. Everything else is reached
     * through a Provider field, so each object is obtained by calling get() rather than being held
     * by the component itself.
     */
    private static final class ServicesAppImpl implements ServicesApp {
        private final NodeId selfId;

        private final Platform platform;

        private final PropertySource bootstrapProps;

        /**
         * The same object as this under a field name. Field initializers run before any
         * constructor body, so this is never null when read from instance code.
         */
        private final ServicesAppImpl servicesAppImpl = this;

        /**
         * Provider fields are not final. Each one must be assigned before its get() is first
         * called, or the call fails with a NullPointerException.
         */
        private Provider<HashLogger> hashLoggerProvider;

        private Provider<Map<TransactionID, TxnIdRecentHistory>> txnHistoriesProvider;

        private Provider<MutableStateChildren> provideWorkingStateProvider;

        private Provider<Supplier<RecordsStorageAdapter>> providePayerRecordsProvider;

        private Provider<ExpiryManager> expiryManagerProvider;

        private Provider<Supplier<MerkleNetworkContext>> provideWorkingNetworkCtxProvider;

        private Provider<InvariantChecks> invariantChecksProvider;

        private Provider<Function<EthTxData, EthTxSigs>> provideSigsFunctionProvider;

        private Provider<Platform> platformProvider;

        private Provider<NodeInfo> provideNodeInfoProvider;

        /**
         * Two Provider<PropertySource> fields exist, this one and providePropertySourceProvider,
         * and the bootstrapProps field has the same type as what they provide. The type alone
         * cannot catch a mix-up, so they are told apart only by name.
         */
        private Provider<PropertySource> bootstrapPropsProvider;

        private Provider<ScreenedSysFileProps> screenedSysFilePropsProvider;

        private Provider<ScreenedNodeFileProps> screenedNodeFilePropsProvider;

        private Provider<StandardizedPropertySources> standardizedPropertySourcesProvider;

        private Provider<PropertySources> bindPropertySourcesProvider;

        private Provider<PropertySource> providePropertySourceProvider;

        private Provider<AccountNumbers> accountNumbersProvider;

        private Provider<EvnoviaNumbers> evnoviaNumbersProvider;

        private Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider;

        private Provider<FeeDistribution> feeDistributionProvider;

        private Provider<FileNumbers> fileNumbersProvider;

        private Provider<EntityNumbers> entityNumbersProvider;

        private Provider<SystemOpPolicies> systemOpPoliciesProvider;

        private Provider<StandardExemptions> standardExemptionsProvider;

        private Provider<Supplier<AccountStorageAdapter>> provideWorkingAccountsProvider;

        private Provider<NarratedLedgerCharging> narratedLedgerChargingProvider;

        private Provider<BasicHbarCentExchange> basicHbarCentExchangeProvider;

        private Provider<ExpiringCreations> expiringCreationsProvider;

        private Provider<SideEffectsTracker> sideEffectsTrackerProvider;

        private Provider<EntityIdSource> provideWorkingEntityIdSourceProvider;

        private Provider<BasicTransactionContext> basicTransactionContextProvider;

        private Provider<ContextOptionValidator> contextOptionValidatorProvider;

        private Provider<BackingAccounts> backingAccountsProvider;

        private Provider<AccountStore> accountStoreProvider;

        private Provider<UsageLimits> usageLimitsProvider;

        private Provider<Supplier<TokenRelStorageAdapter>> provideWorkingTokenAssociationsProvider;

        private Provider<TokenRelsLinkManager> tokenRelsLinkManagerProvider;

        private Provider<BootstrapProperties> bootstrapPropertiesProvider;

        private Provider<Supplier<EvnoviaTokenRel>> provideTokenRelSupplierProvider;

        private Provider<TransactionalLedger<Pair<AccountID, TokenID>, TokenRelProperty, EvnoviaTokenRel>> provideTokenRelsLedgerProvider;

        private Provider<Supplier<MerkleMapLike<EntityNum, MerkleToken>>> provideWorkingTokensProvider;

        private Provider<Supplier<UniqueTokenMapAdapter>> provideWorkingNftsProvider;

        private Provider<UniqueTokensLinkManager> uniqueTokensLinkManagerProvider;

        private Provider<TransactionalLedger<NftId, NftProperty, UniqueTokenAdapter>> provideNftsLedgerProvider;

        private Provider<TransactionalLedger<TokenID, TokenProperty, MerkleToken>> provideTokensLedgerProvider;

        private Provider<EvnoviaTokenStore> evnoviaTokenStoreProvider;

        private Provider<Supplier<ScheduledTransactions>> provideWorkingSchedulesProvider;

        private Provider<EvnoviaScheduleStore> evnoviaScheduleStoreProvider;

        private Provider<RecordCacheFactory> recordCacheFactoryProvider;

        private Provider<Cache<TransactionID, Boolean>> provideCacheProvider;

        private Provider<RecordCache> recordCacheProvider;

        private Provider<ConsensusTimeTracker> consensusTimeTrackerProvider;

        private Provider<Supplier<Map<ByteString, EntityNum>>> provideWorkingAliasesProvider;

        private Provider<AliasManager> aliasManagerProvider;

        private Provider<FunctionalityThrottling> provideHandleThrottlingProvider;

        private Provider<TxnAwareRecordsHistorian> txnAwareRecordsHistorianProvider;

        private Provider<Supplier<EvnoviaAccount>> provideAccountSupplierProvider;

        private Provider<StakePeriodManager> stakePeriodManagerProvider;

        private Provider<Supplier<MerkleMapLike<EntityNum, MerkleStakingInfo>>> provideWorkingStakingInfoProvider;

        private Provider<StakeInfoManager> stakeInfoManagerProvider;

        private Provider<RewardCalculator> rewardCalculatorProvider;

        private Provider<StakeChangeManager> stakeChangeManagerProvider;

        private Provider<TransactionalLedger<AccountID, AccountProperty, EvnoviaAccount>> provideAccountsLedgerProvider;

        private Provider<SyntheticTxnFactory> syntheticTxnFactoryProvider;

        private Provider<SigImpactHistorian> sigImpactHistorianProvider;

        private Provider<NetworkInfo> networkInfoProvider;

        private Provider<Supplier<StateView>> provideStateViewsProvider;

        private Provider<AutoCreationLogic> autoCreationLogicProvider;

        private Provider<TransferLogic> transferLogicProvider;

        private Provider<EvnoviaLedger> provideEvnoviaLedgerProvider;

        private Provider<WorldLedgers> provideWorldLedgersProvider;

        private Provider<NonHapiFeeCharging> nonHapiFeeChargingProvider;

        private Provider<RecordedStorageFeeCharging> recordedStorageFeeChargingProvider;

        private Provider<SizeLimitedStorage.IterableStorageUpserter> provideStorageUpserterProvider;

        private Provider<SizeLimitedStorage.IterableStorageRemover> provideStorageRemoverProvider;

        private Provider<Supplier<VirtualMapLike<ContractKey, IterableContractValue>>> provideWorkingContractStorageProvider;

        private Provider<SizeLimitedStorage> sizeLimitedStorageProvider;

        private Provider<Supplier<VirtualMapLike<VirtualBlobKey, VirtualBlobValue>>> provideWorkingStorageProvider;

        private Provider<MutableEntityAccess> mutableEntityAccessProvider;

        private Provider<NodeLocalProperties> nodeLocalPropertiesProvider;

        private Provider<CodeCache> codeCacheProvider;

        private Provider<EvnoviaWorldState> evnoviaWorldStateProvider;

        private Provider<TransactionRecordService> transactionRecordServiceProvider;

        private Provider<Supplier<Instant>> provideConsensusTimeProvider;

        private Provider<Map<String, byte[]>> provideBlobStoreProvider;

        private Provider<Map<FileID, byte[]>> provideDataMapProvider;

        private Provider<Map<FileID, HFileMeta>> provideMetadataMapProvider;

        private Provider<Supplier<MerkleSpecialFiles>> provideWorkingSpecialFilesProvider;

        private Provider<TieredEvnoviaFs> tieredEvnoviaFsProvider;

        private Provider<BasicFcfsUsagePrices> basicFcfsUsagePricesProvider;

        private Provider<GasPriceMultiplierSource> gasPriceMultiplierSourceProvider;

        private Provider<TxnRateFeeMultiplierSource> txnRateFeeMultiplierSourceProvider;

        private Provider<MultiplierSources> provideMultiplierSourcesProvider;

        private Provider<LivePricesSource> livePricesSourceProvider;

        /**
         * Note the two gas calculator entries. This Provider yields GasCalculatorEvnoviaV22 itself,
         * while the next one is typed only as the Besu GasCalculator interface, so code using the
         * next one sees only the interface methods.
         */
        private Provider<GasCalculatorEvnoviaV22> gasCalculatorEvnoviaV22Provider;

        private Provider<GasCalculator> bindEvnoviaGasCalculatorV20Provider;

        /**
         * The three Log Provider fields share the type Provider<Operation>, so only their names
         * say which Operation each yields; swapping them would still compile.
         */
        private Provider<Operation> provideLog0OperationProvider;

        private Provider<Operation> provideLog1OperationProvider;

        private Provider<Operation> provideLog2OperationProvider;
    }
}
