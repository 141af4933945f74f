package com.evnovia.node.app.service.mono;

import com.google.common.cache.Cache;
import com.google.protobuf.ByteString;
import com.evnovia.node.app.hapi.utils.ethereum.EthTxData;
import com.evnovia.node.app.hapi.utils.ethereum.EthTxSigs;
import com.evnovia.node.app.service.mono.config.AccountNumbers;
import com.evnovia.node.app.service.mono.config.AccountNumbers_Factory;
import com.evnovia.node.app.service.mono.config.EntityNumbers;
import com.evnovia.node.app.service.mono.config.EntityNumbers_Factory;
import com.evnovia.node.app.service.mono.config.FileNumbers;
import com.evnovia.node.app.service.mono.config.FileNumbers_Factory;
import com.evnovia.node.app.service.mono.config.EvnoviaNumbers;
import com.evnovia.node.app.service.mono.config.EvnoviaNumbers_Factory;
import com.evnovia.node.app.service.mono.config.NetworkInfo_Factory;
import com.evnovia.node.app.service.mono.context.BasicTransactionContext;
import com.evnovia.node.app.service.mono.context.BasicTransactionContext_Factory;
import com.evnovia.node.app.service.mono.context.ContextModule_ProvideConsensusTimeFactory;
import com.evnovia.node.app.service.mono.context.ContextModule_ProvideNodeInfoFactory;
import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.context.NodeInfo;
import com.evnovia.node.app.service.mono.context.SideEffectsTracker;
import com.evnovia.node.app.service.mono.context.SideEffectsTracker_Factory;
import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.properties.BootstrapProperties;
import com.evnovia.node.app.service.mono.context.properties.BootstrapProperties_Factory;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties_Factory;
import com.evnovia.node.app.service.mono.context.properties.NodeLocalProperties_Factory;
import com.evnovia.node.app.service.mono.context.properties.PropertiesModule_ProvidePropertySourceFactory;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.context.properties.PropertySources;
import com.evnovia.node.app.service.mono.context.properties.ScreenedNodeFileProps;
import com.evnovia.node.app.service.mono.context.properties.ScreenedNodeFileProps_Factory;
import com.evnovia.node.app.service.mono.context.properties.ScreenedSysFileProps;
import com.evnovia.node.app.service.mono.context.properties.ScreenedSysFileProps_Factory;
import com.evnovia.node.app.service.mono.context.properties.StandardizedPropertySources;
import com.evnovia.node.app.service.mono.context.properties.StandardizedPropertySources_Factory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideStorageRemoverFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideStorageUpserterFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.mono.contracts.execution.LivePricesSource_Factory;
import com.evnovia.node.app.service.mono.contracts.gascalculator.GasCalculatorEvnoviaV22_Factory;
import com.evnovia.node.app.service.mono.fees.BasicHbarCentExchange;
import com.evnovia.node.app.service.mono.fees.BasicHbarCentExchange_Factory;
import com.evnovia.node.app.service.mono.fees.FeeExemptions;
import com.evnovia.node.app.service.mono.fees.FeesModule_ProvideMultiplierSourcesFactory;
import com.evnovia.node.app.service.mono.fees.HbarCentExchange;
import com.evnovia.node.app.service.mono.fees.StandardExemptions;
import com.evnovia.node.app.service.mono.fees.StandardExemptions_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.BasicFcfsUsagePrices_Factory;
import com.evnovia.node.app.service.mono.fees.calculation.UsagePricesProvider;
import com.evnovia.node.app.service.mono.fees.charging.FeeDistribution;
import com.evnovia.node.app.service.mono.fees.charging.FeeDistribution_Factory;
import com.evnovia.node.app.service.mono.fees.charging.NarratedCharging;
import com.evnovia.node.app.service.mono.fees.charging.NarratedLedgerCharging;
import com.evnovia.node.app.service.mono.fees.charging.NarratedLedgerCharging_Factory;
import com.evnovia.node.app.service.mono.fees.charging.NonHapiFeeCharging_Factory;
import com.evnovia.node.app.service.mono.fees.charging.RecordedStorageFeeCharging_Factory;
import com.evnovia.node.app.service.mono.fees.charging.StorageFeeCharging;
import com.evnovia.node.app.service.mono.fees.congestion.FeeMultiplierSource;
import com.evnovia.node.app.service.mono.fees.congestion.GasPriceMultiplierSource_Factory;
import com.evnovia.node.app.service.mono.fees.congestion.TxnRateFeeMultiplierSource_Factory;
import com.evnovia.node.app.service.mono.files.FilesModule_ProvideBlobStoreFactory;
import com.evnovia.node.app.service.mono.files.FilesModule_ProvideDataMapFactory;
import com.evnovia.node.app.service.mono.files.FilesModule_ProvideMetadataMapFactory;
import com.evnovia.node.app.service.mono.files.EvnoviaFs;
import com.evnovia.node.app.service.mono.files.TieredEvnoviaFs_Factory;
import com.evnovia.node.app.service.mono.ledger.LedgerModule_ProvideEvnoviaLedgerFactory;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian_Factory;
import com.evnovia.node.app.service.mono.ledger.TransactionalLedger;
import com.evnovia.node.app.service.mono.ledger.TransferLogic_Factory;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager_Factory;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.RewardCalculator;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.RewardCalculator_Factory;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakeChangeManager_Factory;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakeInfoManager;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakeInfoManager_Factory;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakePeriodManager;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakePeriodManager_Factory;
import com.evnovia.node.app.service.mono.ledger.backing.BackingAccounts;
import com.evnovia.node.app.service.mono.ledger.backing.BackingAccounts_Factory;
import com.evnovia.node.app.service.mono.ledger.backing.BackingStore;
import com.evnovia.node.app.service.mono.ledger.ids.EntityIdSource;
import com.evnovia.node.app.service.mono.ledger.interceptors.TokenRelsLinkManager;
import com.evnovia.node.app.service.mono.ledger.interceptors.TokenRelsLinkManager_Factory;
import com.evnovia.node.app.service.mono.ledger.interceptors.UniqueTokensLinkManager;
import com.evnovia.node.app.service.mono.ledger.interceptors.UniqueTokensLinkManager_Factory;
import com.evnovia.node.app.service.mono.ledger.properties.NftProperty;
import com.evnovia.node.app.service.mono.ledger.properties.TokenProperty;
import com.evnovia.node.app.service.mono.ledger.properties.TokenRelProperty;
import com.evnovia.node.app.service.mono.records.ConsensusTimeTracker;
import com.evnovia.node.app.service.mono.records.ConsensusTimeTracker_Factory;
import com.evnovia.node.app.service.mono.records.RecordCache;
import com.evnovia.node.app.service.mono.records.RecordCacheFactory;
import com.evnovia.node.app.service.mono.records.RecordCacheFactory_Factory;
import com.evnovia.node.app.service.mono.records.RecordCache_Factory;
import com.evnovia.node.app.service.mono.records.RecordsHistorian;
import com.evnovia.node.app.service.mono.records.RecordsModule_ProvideCacheFactory;
import com.evnovia.node.app.service.mono.records.RecordsModule_TxnHistoriesFactory;
import com.evnovia.node.app.service.mono.records.TransactionRecordService_Factory;
import com.evnovia.node.app.service.mono.records.TxnAwareRecordsHistorian;
import com.evnovia.node.app.service.mono.records.TxnAwareRecordsHistorian_Factory;
import com.evnovia.node.app.service.mono.records.TxnIdRecentHistory;
import com.evnovia.node.app.service.mono.state.EntityCreator;
import com.evnovia.node.app.service.mono.state.StateModule;
import com.evnovia.node.app.service.mono.state.StateModule_ProvidePayerRecordsFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideSigsFunctionFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideStateViewsFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingAccountsFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingAliasesFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingContractStorageFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingEntityIdSourceFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingNetworkCtxFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingNftsFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingSchedulesFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingSpecialFilesFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingStakingInfoFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingStateFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingStorageFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingTokenAssociationsFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingTokensFactory;
import com.evnovia.node.app.service.mono.state.adapters.MerkleMapLike;
import com.evnovia.node.app.service.mono.state.expiry.ExpiringCreations;
import com.evnovia.node.app.service.mono.state.expiry.ExpiringCreations_Factory;
import com.evnovia.node.app.service.mono.state.expiry.ExpiryManager;
import com.evnovia.node.app.service.mono.state.expiry.ExpiryManager_Factory;
import com.evnovia.node.app.service.mono.state.forensics.HashLogger;
import com.evnovia.node.app.service.mono.state.forensics.HashLogger_Factory;
import com.evnovia.node.app.service.mono.state.logic.InvariantChecks;
import com.evnovia.node.app.service.mono.state.logic.InvariantChecks_Factory;
import com.evnovia.node.app.service.mono.state.logic.ScheduledTransactions;
import com.evnovia.node.app.service.mono.state.merkle.MerkleNetworkContext;
import com.evnovia.node.app.service.mono.state.merkle.MerkleStakingInfo;
import com.evnovia.node.app.service.mono.state.merkle.MerkleToken;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaAccount;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaTokenRel;
import com.evnovia.node.app.service.mono.state.migration.RecordsStorageAdapter;
import com.evnovia.node.app.service.mono.state.migration.TokenRelStorageAdapter;
import com.evnovia.node.app.service.mono.state.migration.UniqueTokenAdapter;
import com.evnovia.node.app.service.mono.state.migration.UniqueTokenMapAdapter;
import com.evnovia.node.app.service.mono.state.validation.ContractStorageLimits;
import com.evnovia.node.app.service.mono.state.validation.UsageLimits;
import com.evnovia.node.app.service.mono.state.validation.UsageLimits_Factory;
import com.evnovia.node.app.service.mono.store.AccountStore;
import com.evnovia.node.app.service.mono.store.AccountStore_Factory;
import com.evnovia.node.app.service.mono.store.StoresModule_ProvideAccountSupplierFactory;
import com.evnovia.node.app.service.mono.store.StoresModule_ProvideAccountsLedgerFactory;
import com.evnovia.node.app.service.mono.store.StoresModule_ProvideNftsLedgerFactory;
import com.evnovia.node.app.service.mono.store.StoresModule_ProvideTokenRelSupplierFactory;
import com.evnovia.node.app.service.mono.store.StoresModule_ProvideTokenRelsLedgerFactory;
import com.evnovia.node.app.service.mono.store.StoresModule_ProvideTokensLedgerFactory;
import com.evnovia.node.app.service.mono.store.StoresModule_ProvideWorldLedgersFactory;
import com.evnovia.node.app.service.mono.store.contracts.CodeCache_Factory;
import com.evnovia.node.app.service.mono.store.contracts.EntityAccess;
import com.evnovia.node.app.service.mono.store.contracts.EvnoviaWorldState_Factory;
import com.evnovia.node.app.service.mono.store.contracts.MutableEntityAccess_Factory;
import com.evnovia.node.app.service.mono.store.contracts.SizeLimitedStorage_Factory;
import com.evnovia.node.app.service.mono.store.contracts.precompile.SyntheticTxnFactory_Factory;
import com.evnovia.node.app.service.mono.store.models.NftId;
import com.evnovia.node.app.service.mono.store.schedule.EvnoviaScheduleStore;
import com.evnovia.node.app.service.mono.store.schedule.EvnoviaScheduleStore_Factory;
import com.evnovia.node.app.service.mono.store.schedule.ScheduleStore;
import com.evnovia.node.app.service.mono.store.tokens.EvnoviaTokenStore;
import com.evnovia.node.app.service.mono.store.tokens.EvnoviaTokenStore_Factory;
import com.evnovia.node.app.service.mono.store.tokens.TokenStore;
import com.evnovia.node.app.service.mono.throttling.FunctionalityThrottling;
import com.evnovia.node.app.service.mono.throttling.ThrottlingModule_ProvideHandleThrottlingFactory;
import com.evnovia.node.app.service.mono.txns.auth.SystemOpPolicies;
import com.evnovia.node.app.service.mono.txns.auth.SystemOpPolicies_Factory;
import com.evnovia.node.app.service.mono.txns.crypto.AutoCreationLogic_Factory;
import com.evnovia.node.app.service.mono.txns.validation.ContextOptionValidator;
import com.evnovia.node.app.service.mono.txns.validation.ContextOptionValidator_Factory;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;
import com.evnovia.node.app.service.mono.utils.EntityNum;
import com.evnovia.node.app.spi.numbers.EvnoviaAccountNumbers;
import com.evnovia.node.app.spi.numbers.EvnoviaFileNumbers;
import com.evretor.api.proto.java.AccountID;
import com.evretor.api.proto.java.TokenID;
import com.evretor.api.proto.java.TransactionID;
import com.swirlds.common.crypto.Cryptography;
import com.swirlds.common.crypto.Hash;
import com.swirlds.common.system.InitTrigger;
import com.swirlds.common.system.NodeId;
import com.swirlds.common.system.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.inject.Provider;

import org.apache.commons.lang3.tuple.Pair;

/**
 * The unchecked and rawtypes suppressions cover the raw Provider casts below. Those casts bind
 * concrete classes to the interface types their consumers declare.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerServicesApp {
  // This class holds one Provider field per binding. After initialize, each field holds either a
  // memoized provider or a plain factory that builds anew on every get().
  private static final class ServicesAppImpl implements ServicesApp {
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

    /**
     * This method wires every binding in dependency order. A line may only use providers assigned
     * on earlier lines.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Cryptography cryptoParam, final Hash initialHashParam,
        final Platform platformParam, final StateModule.ConsoleCreator consoleCreatorParam,
        final NodeId selfIdParam, final String staticAccountMemoParam,
        final InitTrigger initTriggerParam, final PropertySource bootstrapPropsParam) {
      // DoubleCheck.provider memoizes. The wrapped factory runs on the first get(), and every
      // later get() returns that same instance, with thread-safe lazy initialization. No service
      // object is constructed in this method; it only wires providers together.
      this.hashLoggerProvider = DoubleCheck.provider(HashLogger_Factory.create());
      this.txnHistoriesProvider = DoubleCheck.provider(RecordsModule_TxnHistoriesFactory.create());
      // The working state children are the root of most state bindings below. Accounts, tokens,
      // NFTs, schedules, aliases, staking info, storage and special files each get a Supplier
      // derived from this single memoized instance.
      this.provideWorkingStateProvider = DoubleCheck.provider(StateModule_ProvideWorkingStateFactory.create());
      // Each factory keeps the Provider references it is given, not their values, so a provider
      // must be assigned before it is passed on. If a line moved above the assignment of its
      // dependency, it would capture null. The failure would only appear once something asks for
      // that object.
      this.providePayerRecordsProvider = DoubleCheck.provider(StateModule_ProvidePayerRecordsFactory.create(provideWorkingStateProvider));
      // ExpiryManager and RecordCache both take txnHistoriesProvider, so they share one
      // TransactionID-to-history map. ExpiryManager also reads payer records through the working
      // state.
      this.expiryManagerProvider = DoubleCheck.provider(ExpiryManager_Factory.create(txnHistoriesProvider, providePayerRecordsProvider));
      this.provideWorkingNetworkCtxProvider = DoubleCheck.provider(StateModule_ProvideWorkingNetworkCtxFactory.create(provideWorkingStateProvider));
      // Invariant checks read the working network context derived from the shared working state.
      this.invariantChecksProvider = DoubleCheck.provider(InvariantChecks_Factory.create(provideWorkingNetworkCtxProvider));
      this.provideSigsFunctionProvider = DoubleCheck.provider(StateModule_ProvideSigsFunctionFactory.create());
      // The caller's platform is handed out unchanged on every get(). Node info is derived from it
      // lazily on first request.
      this.platformProvider = InstanceFactory.create(platformParam);
      this.provideNodeInfoProvider = DoubleCheck.provider(ContextModule_ProvideNodeInfoFactory.create(platformProvider));
      // The caller's bootstrap source is handed out as is. It is one of the three sources combined
      // into StandardizedPropertySources.
      this.bootstrapPropsProvider = InstanceFactory.create(bootstrapPropsParam);
      this.screenedSysFilePropsProvider = DoubleCheck.provider(ScreenedSysFileProps_Factory.create());
      this.screenedNodeFilePropsProvider = DoubleCheck.provider(ScreenedNodeFileProps_Factory.create());
      // This is not wrapped in DoubleCheck, so each get() yields a fresh object. The caller's
      // bootstrap source is combined here with the screened system-file and node-file properties.
      // Consumers should use bindPropertySourcesProvider to share one instance.
      this.standardizedPropertySourcesProvider = StandardizedPropertySources_Factory.create(bootstrapPropsProvider, screenedSysFilePropsProvider, screenedNodeFilePropsProvider);
      // StandardizedPropertySources is built without memoization on the line above, so every get()
      // on that provider makes a new one. Wrapping it here makes the PropertySources binding a
      // single shared instance. All property consumers below reach it through
      // providePropertySourceProvider, so they read one set of sources.
      this.bindPropertySourcesProvider = DoubleCheck.provider((Provider) standardizedPropertySourcesProvider);
      this.providePropertySourceProvider = DoubleCheck.provider(PropertiesModule_ProvidePropertySourceFactory.create(bindPropertySourcesProvider));
      this.accountNumbersProvider = DoubleCheck.provider(AccountNumbers_Factory.create(providePropertySourceProvider));
      this.evnoviaNumbersProvider = DoubleCheck.provider(EvnoviaNumbers_Factory.create(providePropertySourceProvider));
      this.globalDynamicPropertiesProvider = DoubleCheck.provider(GlobalDynamicProperties_Factory.create(evnoviaNumbersProvider, providePropertySourceProvider));
      // The double cast through raw Provider passes the AccountNumbers provider where
      // EvnoviaAccountNumbers is expected. Generics are erased, so the cast does nothing at
      // runtime, and one memoized AccountNumbers serves both types. A type mismatch would only
      // show as a ClassCastException where the value is used, not here.
      this.feeDistributionProvider = DoubleCheck.provider(FeeDistribution_Factory.create((Provider<EvnoviaAccountNumbers>) (Provider) accountNumbersProvider, globalDynamicPropertiesProvider));
      this.fileNumbersProvider = DoubleCheck.provider(FileNumbers_Factory.create(evnoviaNumbersProvider, providePropertySourceProvider));
      // EntityNumbers combines the file, Evnovia and account numbers. The file and account
      // providers are cast to their interface types without changing the instances.
      this.entityNumbersProvider = DoubleCheck.provider(EntityNumbers_Factory.create((Provider<EvnoviaFileNumbers>) (Provider) fileNumbersProvider, evnoviaNumbersProvider, (Provider<EvnoviaAccountNumbers>) (Provider) accountNumbersProvider));
      this.systemOpPoliciesProvider = DoubleCheck.provider(SystemOpPolicies_Factory.create(entityNumbersProvider));
      this.standardExemptionsProvider = DoubleCheck.provider(StandardExemptions_Factory.create((Provider<EvnoviaAccountNumbers>) (Provider) accountNumbersProvider, systemOpPoliciesProvider));
      // What is memoized here is the Supplier object, not the accounts it yields. This one
      // Supplier is shared by charging, backing accounts, both link managers, the stake change
      // manager and contract storage.
      this.provideWorkingAccountsProvider = DoubleCheck.provider(StateModule_ProvideWorkingAccountsFactory.create(provideWorkingStateProvider));
      // Ledger charging combines node info, fee distribution, the exemptions viewed as
      // FeeExemptions, and the shared accounts Supplier.
      this.narratedLedgerChargingProvider = DoubleCheck.provider(NarratedLedgerCharging_Factory.create(provideNodeInfoProvider, feeDistributionProvider, (Provider<FeeExemptions>) (Provider) standardExemptionsProvider, provideWorkingAccountsProvider));
      this.basicHbarCentExchangeProvider = DoubleCheck.provider(BasicHbarCentExchange_Factory.create());
      // Expiring creations charge through the same NarratedLedgerCharging instance that the
      // transaction context uses.
      this.expiringCreationsProvider = DoubleCheck.provider(ExpiringCreations_Factory.create(expiryManagerProvider, (Provider<NarratedCharging>) (Provider) narratedLedgerChargingProvider, globalDynamicPropertiesProvider, providePayerRecordsProvider));
      this.sideEffectsTrackerProvider = DoubleCheck.provider(SideEffectsTracker_Factory.create());
      this.provideWorkingEntityIdSourceProvider = DoubleCheck.provider(StateModule_ProvideWorkingEntityIdSourceFactory.create(provideWorkingStateProvider));
      // A single BasicTransactionContext serves every TransactionContext consumer below:
      // validators, ledgers, throttling, the records historian, staking and fee charging. It
      // reaches them through a raw cast to the interface.
      this.basicTransactionContextProvider = DoubleCheck.provider(BasicTransactionContext_Factory.create((Provider<NarratedCharging>) (Provider) narratedLedgerChargingProvider, provideWorkingAccountsProvider, provideNodeInfoProvider, (Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider, (Provider<EntityCreator>) (Provider) expiringCreationsProvider, sideEffectsTrackerProvider, provideWorkingEntityIdSourceProvider));
      // The option validator reads node info, properties and the shared transaction context. It is
      // passed as OptionValidator to the account store, token store, transfer logic and ledger.
      this.contextOptionValidatorProvider = DoubleCheck.provider(ContextOptionValidator_Factory.create(provideNodeInfoProvider, providePropertySourceProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, globalDynamicPropertiesProvider));
      this.backingAccountsProvider = DoubleCheck.provider(BackingAccounts_Factory.create(provideWorkingAccountsProvider, providePayerRecordsProvider));
      // AccountStore reads accounts through BackingAccounts viewed as BackingStore<AccountID,
      // EvnoviaAccount>. The same memoized instance backs the accounts ledger below.
      this.accountStoreProvider = DoubleCheck.provider(AccountStore_Factory.create((Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, (Provider<BackingStore<AccountID, EvnoviaAccount>>) (Provider) backingAccountsProvider));
      // One UsageLimits instance is shared by the token, NFT, relationship and account ledgers and
      // the token store. It is also cast to ContractStorageLimits for size-limited contract
      // storage.
      this.usageLimitsProvider = DoubleCheck.provider(UsageLimits_Factory.create(provideWorkingStateProvider, globalDynamicPropertiesProvider));
      this.provideWorkingTokenAssociationsProvider = DoubleCheck.provider(StateModule_ProvideWorkingTokenAssociationsFactory.create(provideWorkingStateProvider));
      this.tokenRelsLinkManagerProvider = DoubleCheck.provider(TokenRelsLinkManager_Factory.create(provideWorkingAccountsProvider, provideWorkingTokenAssociationsProvider));
      // This BootstrapProperties comes from its own factory and is a separate object from the
      // PropertySource passed into initialize. The token-relationship supplier, the account
      // supplier, the NFT ledger and the unique-token link manager read from this one, not from
      // the caller's source.
      this.bootstrapPropertiesProvider = DoubleCheck.provider(BootstrapProperties_Factory.create());
      this.provideTokenRelSupplierProvider = DoubleCheck.provider(StoresModule_ProvideTokenRelSupplierFactory.create(bootstrapPropertiesProvider));
      // The token relationship ledger shares the transaction context, side-effects tracker and
      // usage limits with the other ledgers.
      this.provideTokenRelsLedgerProvider = DoubleCheck.provider(StoresModule_ProvideTokenRelsLedgerFactory.create(usageLimitsProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, sideEffectsTrackerProvider, tokenRelsLinkManagerProvider, provideTokenRelSupplierProvider, provideWorkingTokenAssociationsProvider));
      this.provideWorkingTokensProvider = DoubleCheck.provider(StateModule_ProvideWorkingTokensFactory.create(provideWorkingStateProvider));
      this.provideWorkingNftsProvider = DoubleCheck.provider(StateModule_ProvideWorkingNftsFactory.create(provideWorkingStateProvider));
      // This is not memoized, so each get() builds a new link manager. Its consumer is the
      // memoized NFT ledger, which takes one when that ledger is first built.
      this.uniqueTokensLinkManagerProvider = UniqueTokensLinkManager_Factory.create(provideWorkingAccountsProvider, provideWorkingTokensProvider, provideWorkingNftsProvider, bootstrapPropertiesProvider);
      this.provideNftsLedgerProvider = DoubleCheck.provider(StoresModule_ProvideNftsLedgerFactory.create(bootstrapPropertiesProvider, usageLimitsProvider, uniqueTokensLinkManagerProvider, provideWorkingNftsProvider));
      this.provideTokensLedgerProvider = DoubleCheck.provider(StoresModule_ProvideTokensLedgerFactory.create(usageLimitsProvider, provideWorkingTokensProvider));
      // The tokens ledger is passed here as BackingStore<TokenID, MerkleToken>. The cast is
      // unchecked, so this relies on that ledger object also serving as that store. The same
      // instance is used as a ledger by the Evnovia ledger, world ledgers and entity access below.
      this.evnoviaTokenStoreProvider = DoubleCheck.provider(EvnoviaTokenStore_Factory.create(provideWorkingEntityIdSourceProvider, usageLimitsProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sideEffectsTrackerProvider, globalDynamicPropertiesProvider, provideTokenRelsLedgerProvider, provideNftsLedgerProvider, (Provider<BackingStore<TokenID, MerkleToken>>) (Provider) provideTokensLedgerProvider));
      this.provideWorkingSchedulesProvider = DoubleCheck.provider(StateModule_ProvideWorkingSchedulesFactory.create(provideWorkingStateProvider));
      this.evnoviaScheduleStoreProvider = DoubleCheck.provider(EvnoviaScheduleStore_Factory.create(globalDynamicPropertiesProvider, provideWorkingEntityIdSourceProvider, provideWorkingSchedulesProvider));
      this.recordCacheFactoryProvider = DoubleCheck.provider(RecordCacheFactory_Factory.create(providePropertySourceProvider));
      // The TransactionID cache is produced by RecordCacheFactory, which is configured from the
      // shared property source.
      this.provideCacheProvider = DoubleCheck.provider(RecordsModule_ProvideCacheFactory.create(recordCacheFactoryProvider));
      // The record cache joins the Boolean-valued TransactionID cache, the shared
      // transaction-history map and expiring creations.
      this.recordCacheProvider = DoubleCheck.provider(RecordCache_Factory.create(provideCacheProvider, txnHistoriesProvider, (Provider<EntityCreator>) (Provider) expiringCreationsProvider));
      // The consensus time tracker reads dynamic properties and the working network context, which
      // is the same network context that invariant checks and staking read.
      this.consensusTimeTrackerProvider = DoubleCheck.provider(ConsensusTimeTracker_Factory.create(globalDynamicPropertiesProvider, provideWorkingNetworkCtxProvider));
      this.provideWorkingAliasesProvider = DoubleCheck.provider(StateModule_ProvideWorkingAliasesFactory.create(provideWorkingStateProvider));
      this.aliasManagerProvider = DoubleCheck.provider(AliasManager_Factory.create(provideWorkingAliasesProvider));
      // Handle throttling needs the alias manager, transaction context, dynamic properties and
      // schedule store. Both the records historian and the fee multiplier sources use this one
      // instance.
      this.provideHandleThrottlingProvider = DoubleCheck.provider(ThrottlingModule_ProvideHandleThrottlingFactory.create(aliasManagerProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, globalDynamicPropertiesProvider, (Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider));
      // The records historian combines the record cache, transaction context, consensus time
      // tracker and handle throttling. It is shared by transfer logic, the ledger, storage fees
      // and world state.
      this.txnAwareRecordsHistorianProvider = DoubleCheck.provider(TxnAwareRecordsHistorian_Factory.create(recordCacheProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, consensusTimeTrackerProvider, provideHandleThrottlingProvider));
      this.provideAccountSupplierProvider = DoubleCheck.provider(StoresModule_ProvideAccountSupplierFactory.create(bootstrapPropertiesProvider));
      // The stake period manager reads the transaction context, network context and properties. It
      // is shared by the reward calculator and the accounts ledger.
      this.stakePeriodManagerProvider = DoubleCheck.provider(StakePeriodManager_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideWorkingNetworkCtxProvider, providePropertySourceProvider));
      this.provideWorkingStakingInfoProvider = DoubleCheck.provider(StateModule_ProvideWorkingStakingInfoFactory.create(provideWorkingStateProvider));
      this.stakeInfoManagerProvider = DoubleCheck.provider(StakeInfoManager_Factory.create(provideWorkingStakingInfoProvider));
      // RewardCalculator and StakeChangeManager take the same StakeInfoManager. Reward and
      // stake-change logic therefore work against one staking-info view.
      this.rewardCalculatorProvider = DoubleCheck.provider(RewardCalculator_Factory.create(stakePeriodManagerProvider, stakeInfoManagerProvider));
      this.stakeChangeManagerProvider = DoubleCheck.provider(StakeChangeManager_Factory.create(stakeInfoManagerProvider, provideWorkingAccountsProvider));
      // The accounts ledger has the widest dependency list, and every provider it takes must
      // already be assigned above. AccountNumbers is passed uncast here and as
      // EvnoviaAccountNumbers elsewhere, but it is still the same instance.
      this.provideAccountsLedgerProvider = DoubleCheck.provider(StoresModule_ProvideAccountsLedgerFactory.create((Provider<BackingStore<AccountID, EvnoviaAccount>>) (Provider) backingAccountsProvider, sideEffectsTrackerProvider, bootstrapPropertiesProvider, provideWorkingNetworkCtxProvider, globalDynamicPropertiesProvider, provideAccountSupplierProvider, rewardCalculatorProvider, stakeChangeManagerProvider, stakePeriodManagerProvider, stakeInfoManagerProvider, accountNumbersProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, usageLimitsProvider));
      this.syntheticTxnFactoryProvider = DoubleCheck.provider(SyntheticTxnFactory_Factory.create(globalDynamicPropertiesProvider));
      this.sigImpactHistorianProvider = DoubleCheck.provider(SigImpactHistorian_Factory.create(globalDynamicPropertiesProvider));
      this.networkInfoProvider = DoubleCheck.provider(NetworkInfo_Factory.create(providePropertySourceProvider));
      this.provideStateViewsProvider = DoubleCheck.provider(StateModule_ProvideStateViewsFactory.create((Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider, provideWorkingStateProvider, networkInfoProvider));
      // Auto-creation takes the state views, which combine the schedule store, working state and
      // network info. State views must be assigned before this line.
      this.autoCreationLogicProvider = DoubleCheck.provider(AutoCreationLogic_Factory.create(usageLimitsProvider, syntheticTxnFactoryProvider, (Provider<EntityCreator>) (Provider) expiringCreationsProvider, provideWorkingEntityIdSourceProvider, aliasManagerProvider, sigImpactHistorianProvider, provideStateViewsProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, globalDynamicPropertiesProvider));
      // TransferLogic takes the accounts, NFT and token relationship ledgers, the token store and
      // the records historian. All of these are the same memoized objects the Evnovia ledger
      // receives.
      this.transferLogicProvider = DoubleCheck.provider(TransferLogic_Factory.create(provideAccountsLedgerProvider, provideNftsLedgerProvider, provideTokenRelsLedgerProvider, (Provider<TokenStore>) (Provider) evnoviaTokenStoreProvider, sideEffectsTrackerProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, autoCreationLogicProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, aliasManagerProvider, feeDistributionProvider));
      // The Evnovia ledger takes transfer logic and auto-creation logic, which themselves depend on
      // the ledgers above. Those two must be assigned first.
      this.provideEvnoviaLedgerProvider = DoubleCheck.provider(LedgerModule_ProvideEvnoviaLedgerFactory.create((Provider<TokenStore>) (Provider) evnoviaTokenStoreProvider, (Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider, (Provider<EntityCreator>) (Provider) expiringCreationsProvider, provideWorkingEntityIdSourceProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sideEffectsTrackerProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, provideTokensLedgerProvider, provideAccountsLedgerProvider, autoCreationLogicProvider, transferLogicProvider));
      this.provideWorldLedgersProvider = DoubleCheck.provider(StoresModule_ProvideWorldLedgersFactory.create(provideEvnoviaLedgerProvider, aliasManagerProvider, provideTokensLedgerProvider));
      // This is not memoized, so each get() gives a new NonHapiFeeCharging. The memoized storage
      // fee charging below keeps the one it receives.
      this.nonHapiFeeChargingProvider = NonHapiFeeCharging_Factory.create(feeDistributionProvider);
      // Storage fee charging records through the shared records historian and transaction context.
      // It delegates to the NonHapiFeeCharging it received at build time.
      this.recordedStorageFeeChargingProvider = DoubleCheck.provider(RecordedStorageFeeCharging_Factory.create((Provider<EntityCreator>) (Provider) expiringCreationsProvider, (Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, syntheticTxnFactoryProvider, globalDynamicPropertiesProvider, nonHapiFeeChargingProvider));
      this.provideStorageUpserterProvider = DoubleCheck.provider(ContractsModule_ProvideStorageUpserterFactory.create());
      this.provideStorageRemoverProvider = DoubleCheck.provider(ContractsModule_ProvideStorageRemoverFactory.create());
      this.provideWorkingContractStorageProvider = DoubleCheck.provider(StateModule_ProvideWorkingContractStorageFactory.create(provideWorkingStateProvider));
      // Contract storage is bounded by the shared UsageLimits viewed as ContractStorageLimits.
      // Storage fees are charged through the recorded storage fee charging above.
      this.sizeLimitedStorageProvider = DoubleCheck.provider(SizeLimitedStorage_Factory.create((Provider<StorageFeeCharging>) (Provider) recordedStorageFeeChargingProvider, (Provider<ContractStorageLimits>) (Provider) usageLimitsProvider, provideStorageUpserterProvider, provideStorageRemoverProvider, provideWorkingAccountsProvider, provideWorkingContractStorageProvider));
      this.provideWorkingStorageProvider = DoubleCheck.provider(StateModule_ProvideWorkingStorageFactory.create(provideWorkingStateProvider));
      // Entity access combines the Evnovia ledger, world ledgers, tokens ledger and size-limited
      // storage. The code cache and world state below use it as EntityAccess.
      this.mutableEntityAccessProvider = DoubleCheck.provider(MutableEntityAccess_Factory.create(provideEvnoviaLedgerProvider, provideWorldLedgersProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, sizeLimitedStorageProvider, provideTokensLedgerProvider, provideWorkingStorageProvider));
      this.nodeLocalPropertiesProvider = DoubleCheck.provider(NodeLocalProperties_Factory.create(providePropertySourceProvider));
      this.codeCacheProvider = DoubleCheck.provider(CodeCache_Factory.create(nodeLocalPropertiesProvider, (Provider<EntityAccess>) (Provider) mutableEntityAccessProvider));
      // World state shares the throttling, records historian and signature-impact historian used
      // elsewhere. Throttle and record updates from contract execution land in the same objects.
      this.evnoviaWorldStateProvider = DoubleCheck.provider(EvnoviaWorldState_Factory.create(usageLimitsProvider, provideWorkingEntityIdSourceProvider, (Provider<EntityAccess>) (Provider) mutableEntityAccessProvider, codeCacheProvider, sigImpactHistorianProvider, globalDynamicPropertiesProvider, provideHandleThrottlingProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider));
      this.transactionRecordServiceProvider = DoubleCheck.provider(TransactionRecordService_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      // Consensus time is drawn from the shared transaction context.
      this.provideConsensusTimeProvider = DoubleCheck.provider(ContextModule_ProvideConsensusTimeFactory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      this.provideBlobStoreProvider = DoubleCheck.provider(FilesModule_ProvideBlobStoreFactory.create(provideWorkingStorageProvider));
      // The data map and metadata map below both come from the one memoized blob store, which is
      // itself built from working storage.
      this.provideDataMapProvider = DoubleCheck.provider(FilesModule_ProvideDataMapFactory.create(provideBlobStoreProvider));
      this.provideMetadataMapProvider = DoubleCheck.provider(FilesModule_ProvideMetadataMapFactory.create(provideBlobStoreProvider));
      this.provideWorkingSpecialFilesProvider = DoubleCheck.provider(StateModule_ProvideWorkingSpecialFilesFactory.create(provideWorkingStateProvider));
      // The file system combines the entity id source, dynamic properties, consensus time, the
      // data and metadata maps, and the special files.
      this.tieredEvnoviaFsProvider = DoubleCheck.provider(TieredEvnoviaFs_Factory.create(provideWorkingEntityIdSourceProvider, globalDynamicPropertiesProvider, provideConsensusTimeProvider, provideDataMapProvider, provideMetadataMapProvider, provideWorkingSpecialFilesProvider));
      // Usage prices read from the tiered file system together with file numbers. The file system
      // must be assigned first.
      this.basicFcfsUsagePricesProvider = DoubleCheck.provider(BasicFcfsUsagePrices_Factory.create((Provider<EvnoviaFs>) (Provider) tieredEvnoviaFsProvider, fileNumbersProvider));
      this.gasPriceMultiplierSourceProvider = DoubleCheck.provider(GasPriceMultiplierSource_Factory.create(globalDynamicPropertiesProvider, provideHandleThrottlingProvider));
      this.txnRateFeeMultiplierSourceProvider = DoubleCheck.provider(TxnRateFeeMultiplierSource_Factory.create(globalDynamicPropertiesProvider, provideHandleThrottlingProvider, usageLimitsProvider));
      // The gas-price and transaction-rate multiplier sources are cast to FeeMultiplierSource and
      // combined here. Both sources share the handle throttling instance.
      this.provideMultiplierSourcesProvider = DoubleCheck.provider(FeesModule_ProvideMultiplierSourcesFactory.create((Provider<FeeMultiplierSource>) (Provider) gasPriceMultiplierSourceProvider, (Provider<FeeMultiplierSource>) (Provider) txnRateFeeMultiplierSourceProvider));
      // Live prices combine the exchange rate, usage prices, multiplier sources and transaction
      // context. All of these are single shared instances.
      this.livePricesSourceProvider = DoubleCheck.provider(LivePricesSource_Factory.create((Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider, (Provider<UsagePricesProvider>) (Provider) basicFcfsUsagePricesProvider, provideMultiplierSourcesProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      // This is unscoped. Consumers must go through bindEvnoviaGasCalculatorV20Provider to share a
      // calculator.
      this.gasCalculatorEvnoviaV22Provider = GasCalculatorEvnoviaV22_Factory.create(globalDynamicPropertiesProvider, (Provider<UsagePricesProvider>) (Provider) basicFcfsUsagePricesProvider, (Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider);
      // The calculator provider above is unscoped, so each get() on it builds a new calculator.
      // This memoized wrapper gives one shared instance. The binding named V20 is backed by the
      // V22 calculator, and the four log operations below all receive it.
      this.bindEvnoviaGasCalculatorV20Provider = DoubleCheck.provider(gasCalculatorEvnoviaV22Provider);
      // All four log operations receive the one shared gas calculator.
      this.provideLog0OperationProvider = DoubleCheck.provider(ContractsV_0_30Module_ProvideLog0OperationFactory.create(bindEvnoviaGasCalculatorV20Provider));
      this.provideLog1OperationProvider = DoubleCheck.provider(ContractsV_0_30Module_ProvideLog1OperationFactory.create(bindEvnoviaGasCalculatorV20Provider));
      this.provideLog2OperationProvider = DoubleCheck.provider(ContractsV_0_30Module_ProvideLog2OperationFactory.create(bindEvnoviaGasCalculatorV20Provider));
      this.provideLog3OperationProvider = DoubleCheck.provider(ContractsV_0_30Module_ProvideLog3OperationFactory.create(bindEvnoviaGasCalculatorV20Provider));
    }
  }
}
