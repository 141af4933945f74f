package com.evnovia.node.app.service.mono;
import com.evnovia.node.app.hapi.utils.ethereum.EthTxData;
import com.evnovia.node.app.hapi.utils.ethereum.EthTxSigs;
import com.evnovia.node.app.service.mono.config.AccountNumbers;
import com.evnovia.node.app.service.mono.config.EntityNumbers;
import com.evnovia.node.app.service.mono.config.FileNumbers;
import com.evnovia.node.app.service.mono.config.EvnoviaNumbers;
import com.evnovia.node.app.service.mono.context.BasicTransactionContext;
import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.context.SideEffectsTracker;
import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.domain.security.HapiOpPermissions_Factory;
import com.evnovia.node.app.service.mono.context.domain.trackers.IssEventInfo_Factory;
import com.evnovia.node.app.service.mono.context.properties.BootstrapProperties;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.context.properties.NodeLocalProperties;
import com.evnovia.node.app.service.mono.context.properties.PropertiesModule_ProvideSemanticVersionsFactory;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.context.properties.PropertySources;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideEntityExpiriesFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideV_0_30MessageCallProcessorFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideV_0_34MessageCallProcessorFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsModule_ProvideV_0_38MessageCallProcessorFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_ProvidePrecompiledContractRegistryFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_30Module_ProvideV_0_30EVMFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_34Module_ProvidePrecompiledContractRegistryFactory;
import com.evnovia.node.app.service.mono.contracts.ContractsV_0_38Module_ProvidePrecompiledContractRegistryFactory;
import com.evnovia.node.app.service.mono.contracts.execution.CallEvmTxProcessor_Factory;
import com.evnovia.node.app.service.mono.contracts.execution.InHandleBlockMetaSource_Factory;
import com.evnovia.node.app.service.mono.contracts.execution.LivePricesSource;
import com.evnovia.node.app.service.mono.contracts.sources.EvmSigsVerifier;
import com.evnovia.node.app.service.mono.fees.BasicHbarCentExchange;
import com.evnovia.node.app.service.mono.fees.FeeCalculator;
import com.evnovia.node.app.service.mono.fees.HbarCentExchange;
import com.evnovia.node.app.service.mono.fees.charging.NonHapiFeeCharging;
import com.evnovia.node.app.service.mono.fees.congestion.MultiplierSources;
import com.evnovia.node.app.service.mono.files.EvnoviaFs;
import com.evnovia.node.app.service.mono.files.HybridResouceLoader_Factory;
import com.evnovia.node.app.service.mono.files.SysFileCallbacks_Factory;
import com.evnovia.node.app.service.mono.files.TieredEvnoviaFs;
import com.evnovia.node.app.service.mono.files.sysfiles.ConfigCallbacks_Factory;
import com.evnovia.node.app.service.mono.files.sysfiles.CurrencyCallbacks_Factory;
import com.evnovia.node.app.service.mono.files.sysfiles.ThrottlesCallback_Factory;
import com.evnovia.node.app.service.mono.grpc.GrpcModule_ProvideImpliedTransfersMarshalFactory;
import com.evnovia.node.app.service.mono.ledger.EvnoviaLedger;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.ledger.TransactionalLedger;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.EndOfStakingPeriodCalculator_Factory;
import com.evnovia.node.app.service.mono.ledger.backing.BackingAccounts;
import com.evnovia.node.app.service.mono.ledger.backing.BackingStore;
import com.evnovia.node.app.service.mono.ledger.ids.EntityIdSource;
import com.evnovia.node.app.service.mono.ledger.properties.AccountProperty;
import com.evnovia.node.app.service.mono.ledger.properties.NftProperty;
import com.evnovia.node.app.service.mono.ledger.properties.TokenProperty;
import com.evnovia.node.app.service.mono.ledger.properties.TokenRelProperty;
import com.evnovia.node.app.service.mono.legacy.core.jproto.JKey;
import com.evnovia.node.app.service.mono.legacy.handler.SmartContractRequestHandler_Factory;
import com.evnovia.node.app.service.mono.records.ConsensusTimeTracker;
import com.evnovia.node.app.service.mono.records.RecordsHistorian;
import com.evnovia.node.app.service.mono.records.RecordsModule_ProvideRecordStreamManagerFactory;
import com.evnovia.node.app.service.mono.records.TransactionRecordService;
import com.evnovia.node.app.service.mono.records.TxnAwareRecordsHistorian;
import com.evnovia.node.app.service.mono.sigs.Rationalization_Factory;
import com.evnovia.node.app.service.mono.sigs.SigsModule_ProvidePayerSigValidityFactory;
import com.evnovia.node.app.service.mono.sigs.SigsModule_ProvideSyncVerifierFactory;
import com.evnovia.node.app.service.mono.sigs.SigsModule_ProvideWorkingStateSigReqsFactory;
import com.evnovia.node.app.service.mono.sigs.factories.ReusableBodySigningFactory_Factory;
import com.evnovia.node.app.service.mono.sigs.order.PolicyBasedSigWaivers_Factory;
import com.evnovia.node.app.service.mono.sigs.order.SignatureWaivers;
import com.evnovia.node.app.service.mono.state.EntityCreator;
import com.evnovia.node.app.service.mono.state.StateModule;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideSystemFileKeyFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingAddressBookFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingMidnightRatesFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideWorkingSeqNoFactory;
import com.evnovia.node.app.service.mono.state.adapters.MerkleMapLike;
import com.evnovia.node.app.service.mono.state.adapters.VirtualMapLike;
import com.evnovia.node.app.service.mono.state.expiry.EntityAutoExpiry_Factory;
import com.evnovia.node.app.service.mono.state.expiry.ExpiringCreations;
import com.evnovia.node.app.service.mono.state.expiry.ExpiryProcess_Factory;
import com.evnovia.node.app.service.mono.state.expiry.ExpiryRecordsHelper_Factory;
import com.evnovia.node.app.service.mono.state.expiry.classification.ClassificationWork_Factory;
import com.evnovia.node.app.service.mono.state.expiry.classification.EntityLookup_Factory;
import com.evnovia.node.app.service.mono.state.expiry.removal.AccountGC_Factory;
import com.evnovia.node.app.service.mono.state.expiry.removal.ContractGC_Factory;
import com.evnovia.node.app.service.mono.state.expiry.removal.RemovalHelper_Factory;
import com.evnovia.node.app.service.mono.state.expiry.removal.RemovalWork;
import com.evnovia.node.app.service.mono.state.expiry.removal.TreasuryReturnHelper_Factory;
import com.evnovia.node.app.service.mono.state.expiry.removal.TreasuryReturns_Factory;
import com.evnovia.node.app.service.mono.state.expiry.renewal.RenewalHelper_Factory;
import com.evnovia.node.app.service.mono.state.expiry.renewal.RenewalWork;
import com.evnovia.node.app.service.mono.state.initialization.HfsSystemFilesManager_Factory;
import com.evnovia.node.app.service.mono.state.initialization.SystemFilesManager;
import com.evnovia.node.app.service.mono.state.logic.BlockManager_Factory;
import com.evnovia.node.app.service.mono.state.logic.NetworkCtxManager_Factory;
import com.evnovia.node.app.service.mono.state.logic.RecordStreaming_Factory;
import com.evnovia.node.app.service.mono.state.logic.SigsAndPayerKeyScreen_Factory;
import com.evnovia.node.app.service.mono.state.merkle.MerkleNetworkContext;
import com.evnovia.node.app.service.mono.state.merkle.MerkleStakingInfo;
import com.evnovia.node.app.service.mono.state.merkle.MerkleToken;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaAccount;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaTokenRel;
import com.evnovia.node.app.service.mono.state.migration.TokenRelStorageAdapter;
import com.evnovia.node.app.service.mono.state.migration.UniqueTokenAdapter;
import com.evnovia.node.app.service.mono.state.migration.UniqueTokenMapAdapter;
import com.evnovia.node.app.service.mono.state.tasks.SystemTaskManager_Factory;
import com.evnovia.node.app.service.mono.state.validation.UsageLimits;
import com.evnovia.node.app.service.mono.state.virtual.ContractKey;
import com.evnovia.node.app.service.mono.state.virtual.IterableContractValue;
import com.evnovia.node.app.service.mono.state.virtual.VirtualBlobKey;
import com.evnovia.node.app.service.mono.state.virtual.VirtualBlobValue;
import com.evnovia.node.app.service.mono.stats.StatsModule_ProvideExpiryStatsFactory;
import com.evnovia.node.app.service.mono.stats.StatsModule_ProvideHapiOpCountersFactory;
import com.evnovia.node.app.service.mono.stats.StatsModule_ProvideMiscRunningAvgsFactory;
import com.evnovia.node.app.service.mono.stats.StatsModule_ProvideMiscSpeedometersFactory;
import com.evnovia.node.app.service.mono.store.AccountStore;
import com.evnovia.node.app.service.mono.store.StoresModule_ProvideAreTreasuryWildcardsEnabledFactory;
import com.evnovia.node.app.service.mono.store.TypedTokenStore_Factory;
import com.evnovia.node.app.service.mono.store.contracts.CodeCache;
import com.evnovia.node.app.service.mono.store.contracts.EntityAccess;
import com.evnovia.node.app.service.mono.store.contracts.EvnoviaMutableWorldState;
import com.evnovia.node.app.service.mono.store.contracts.EvnoviaWorldState;
import com.evnovia.node.app.service.mono.store.contracts.MutableEntityAccess;
import com.evnovia.node.app.service.mono.store.contracts.WorldLedgers;
import com.evnovia.node.app.service.mono.store.contracts.precompile.SyntheticTxnFactory;
import com.evnovia.node.app.service.mono.store.models.NftId;
import com.evnovia.node.app.service.mono.store.schedule.EvnoviaScheduleStore;
import com.evnovia.node.app.service.mono.store.schedule.ScheduleStore;
import com.evnovia.node.app.service.mono.store.tokens.EvnoviaTokenStore;
import com.evnovia.node.app.service.mono.store.tokens.TokenStore;
import com.evnovia.node.app.service.mono.stream.CurrentRecordStreamType_Factory;
import com.evnovia.node.app.service.mono.stream.NonBlockingHandoff_Factory;
import com.evnovia.node.app.service.mono.stream.RecordStreamType;
import com.evnovia.node.app.service.mono.throttling.ExpiryThrottle_Factory;
import com.evnovia.node.app.service.mono.throttling.FunctionalityThrottling;
import com.evnovia.node.app.service.mono.throttling.ThrottlingModule_ProvideHapiThrottlingFactory;
import com.evnovia.node.app.service.mono.throttling.ThrottlingModule_ProvideScheduleThrottlingFactory;
import com.evnovia.node.app.service.mono.throttling.ThrottlingModule_ProvideTimedScheduleThrottlingFactory;
import com.evnovia.node.app.service.mono.txns.TransactionsModule_ProvideExpandHandleSpanFactory;
import com.evnovia.node.app.service.mono.txns.TransactionsModule_ProvideLegacySystemDeleterFactory;
import com.evnovia.node.app.service.mono.txns.TransactionsModule_ProvideLegacySystemUndeleterFactory;
import com.evnovia.node.app.service.mono.txns.TransactionsModule_ProvideSystemDeleteLogicFactory;
import com.evnovia.node.app.service.mono.txns.TransactionsModule_ProvideSystemUndeleteLogicFactory;
import com.evnovia.node.app.service.mono.txns.auth.SystemOpPolicies;
import com.evnovia.node.app.service.mono.txns.contract.ContractCallTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.contract.ContractSysDelTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.contract.ContractSysUndelTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.customfees.CustomFeeSchedules;
import com.evnovia.node.app.service.mono.txns.customfees.FcmCustomFeeSchedules_Factory;
import com.evnovia.node.app.service.mono.txns.file.FileAppendTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.file.FileCreateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.file.FileDeleteTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.file.FileLogicModule_ProvideFileAppendLogicFactory;
import com.evnovia.node.app.service.mono.txns.file.FileLogicModule_ProvideFileCreateLogicFactory;
import com.evnovia.node.app.service.mono.txns.file.FileLogicModule_ProvideFileDeleteLogicFactory;
import com.evnovia.node.app.service.mono.txns.file.FileLogicModule_ProvideFileUpdateLogicFactory;
import com.evnovia.node.app.service.mono.txns.file.FileSysDelTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.file.FileSysUndelTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.file.FileUpdateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.span.ExpandHandleSpanMapAccessor_Factory;
import com.evnovia.node.app.service.mono.txns.span.SpanMapManager_Factory;
import com.evnovia.node.app.service.mono.txns.token.CreateLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenCreateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenFeeScheduleUpdateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideAffectsExpiryOnlyFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideFeesUpdateLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenCreateLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenLogicModule_ProvideTokenUpdateLogicFactory;
import com.evnovia.node.app.service.mono.txns.token.TokenUpdateTransitionLogic_Factory;
import com.evnovia.node.app.service.mono.txns.token.validators.CreateChecks_Factory;
import com.evnovia.node.app.service.mono.txns.validation.ContextOptionValidator;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;
import com.evnovia.node.app.service.mono.utils.EntityNum;
import com.evnovia.node.app.spi.numbers.EvnoviaAccountNumbers;
import com.evnovia.node.app.spi.numbers.EvnoviaFileNumbers;
import com.evretor.api.proto.java.AccountID;
import com.evretor.api.proto.java.TokenID;
import com.swirlds.common.crypto.Cryptography;
import com.swirlds.common.crypto.Hash;
import com.swirlds.common.crypto.TransactionSignature;
import com.swirlds.common.system.InitTrigger;
import com.swirlds.common.system.NodeId;
import com.swirlds.common.system.Platform;

import dagger.internal.DaggerGenerated;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.SetFactory;
import java.util.Map;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.inject.Provider;

import org.apache.commons.lang3.tuple.Pair;
import org.hyperledger.besu.evm.EVM;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * Root of the Dagger component. It only wires providers together. Each dependency is reached
 * through a javax.inject.Provider field, so objects are built on the first get() and not when the
 * graph is assembled.
 */
@DaggerGenerated
public final class DaggerServicesApp {

  /**
   * Component implementation behind ServicesApp. Each field holds the provider for one binding.
   * Most are wrapped in DoubleCheck, which memoizes the first value, so every consumer shares one
   * instance per component.
   */
  private static final class ServicesAppImpl implements ServicesApp {
    private Provider<MutableStateChildren> provideWorkingStateProvider;

    private Provider<Supplier<MerkleNetworkContext>> provideWorkingNetworkCtxProvider;

    private Provider<Function<EthTxData, EthTxSigs>> provideSigsFunctionProvider;

    private Provider<Platform> platformProvider;

    private Provider<PropertySources> bindPropertySourcesProvider;

    private Provider<PropertySource> providePropertySourceProvider;

    private Provider<AccountNumbers> accountNumbersProvider;

    private Provider<EvnoviaNumbers> evnoviaNumbersProvider;

    private Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider;

    private Provider<FileNumbers> fileNumbersProvider;

    private Provider<EntityNumbers> entityNumbersProvider;

    private Provider<SystemOpPolicies> systemOpPoliciesProvider;

    private Provider<Supplier<AccountStorageAdapter>> provideWorkingAccountsProvider;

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

    private Provider<BootstrapProperties> bootstrapPropertiesProvider;

    private Provider<TransactionalLedger<Pair<AccountID, TokenID>, TokenRelProperty, EvnoviaTokenRel>> provideTokenRelsLedgerProvider;

    private Provider<Supplier<MerkleMapLike<EntityNum, MerkleToken>>> provideWorkingTokensProvider;

    private Provider<Supplier<UniqueTokenMapAdapter>> provideWorkingNftsProvider;

    private Provider<TransactionalLedger<NftId, NftProperty, UniqueTokenAdapter>> provideNftsLedgerProvider;

    private Provider<TransactionalLedger<TokenID, TokenProperty, MerkleToken>> provideTokensLedgerProvider;

    private Provider<EvnoviaTokenStore> evnoviaTokenStoreProvider;

    private Provider<EvnoviaScheduleStore> evnoviaScheduleStoreProvider;

    private Provider<ConsensusTimeTracker> consensusTimeTrackerProvider;

    private Provider<AliasManager> aliasManagerProvider;

    private Provider<FunctionalityThrottling> provideHandleThrottlingProvider;

    private Provider<TxnAwareRecordsHistorian> txnAwareRecordsHistorianProvider;

    private Provider<Supplier<MerkleMapLike<EntityNum, MerkleStakingInfo>>> provideWorkingStakingInfoProvider;

    private Provider<TransactionalLedger<AccountID, AccountProperty, EvnoviaAccount>> provideAccountsLedgerProvider;

    private Provider<SyntheticTxnFactory> syntheticTxnFactoryProvider;

    private Provider<SigImpactHistorian> sigImpactHistorianProvider;

    private Provider<EvnoviaLedger> provideEvnoviaLedgerProvider;

    private Provider<WorldLedgers> provideWorldLedgersProvider;

    private Provider<NonHapiFeeCharging> nonHapiFeeChargingProvider;

    private Provider<Supplier<VirtualMapLike<ContractKey, IterableContractValue>>> provideWorkingContractStorageProvider;

    private Provider<Supplier<VirtualMapLike<VirtualBlobKey, VirtualBlobValue>>> provideWorkingStorageProvider;

    private Provider<MutableEntityAccess> mutableEntityAccessProvider;

    private Provider<NodeLocalProperties> nodeLocalPropertiesProvider;

    private Provider<CodeCache> codeCacheProvider;

    private Provider<EvnoviaWorldState> evnoviaWorldStateProvider;

    private Provider<TransactionRecordService> transactionRecordServiceProvider;

    private Provider<Map<String, byte[]>> provideBlobStoreProvider;

    private Provider<TieredEvnoviaFs> tieredEvnoviaFsProvider;

    private Provider<MultiplierSources> provideMultiplierSourcesProvider;

    private Provider<LivePricesSource> livePricesSourceProvider;

    private Provider<GasCalculator> bindEvnoviaGasCalculatorV20Provider;

    private Provider<Operation> provideLog0OperationProvider;

    private Provider<Operation> provideLog1OperationProvider;

    private Provider<Operation> provideLog2OperationProvider;

    private Provider<Operation> provideLog3OperationProvider;

    private Provider<Operation> provideLog4OperationProvider;

    private Provider<BiPredicate<JKey, TransactionSignature>> provideValidityTestProvider;

    private Provider<EVM> provideV_0_30EVMProvider;

    /**
     * Assigns the providers for the EVM versions, expiry, system files, signatures and file/token
     * transition logic. Every provider field read in this method must already be assigned when it
     * runs. A factory captures the field's current value at create() time, so a field still unset
     * then stays unset inside that factory. Inside this method each field is assigned before any
     * later line reads it; reordering lines can break that.
     */
    private void initialize4(final Cryptography cryptoParam, final Hash initialHashParam,
        final Platform platformParam, final StateModule.ConsoleCreator consoleCreatorParam,
        final NodeId selfIdParam, final String staticAccountMemoParam, final InitTrigger initTriggerParam,
        final PropertySource bootstrapPropsParam) {
      // DoubleCheck makes the CREATE2 binding a single shared instance, so the operation set below
      // always gets the same object.
      this.bindCreate2OperationProvider3 = DoubleCheck.provider(evnoviaEvmCreate2OperationProvider);
      this.bindEvnoviaSLoadOperationProvider3 = DoubleCheck.provider(evnoviaSLoadOperationProvider);
      // SetFactory.builder(19, 0) reserves 19 single-element providers and no collection
      // providers. The count matches the addProvider calls: 5 LOG operations plus 14 call,
      // account, storage, chain-id and create operations. Adding or removing an operation means
      // changing the first argument too. The set itself is not memoized, but every element is, so
      // each rebuilt set holds the same operation instances.
      this.v_0_30SetOfOperationProvider = (Provider) SetFactory.builder(19, 0).addProvider(provideLog0OperationProvider).addProvider(provideLog1OperationProvider).addProvider(provideLog2OperationProvider).addProvider(provideLog3OperationProvider).addProvider(provideLog4OperationProvider).addProvider(bindCallCodeOperationProvider3).addProvider(bindCallOperationProvider3).addProvider(bindDelegateCallOperationProvider3).addProvider(bindStaticCallOperationProvider3).addProvider(bindBalanceOperationProvider3).addProvider(bindExtCodeCopyOperationProvider3).addProvider(bindExtCodeHashOperationProvider3).addProvider(bindExtCodeSizeOperationProvider3).addProvider(bindSelfDestructOperationProvider3).addProvider(provideSStoreOperationProvider3).addProvider(bindChainIdOperationProvider3).addProvider(bindCreateOperationProvider3).addProvider(bindCreate2OperationProvider3).addProvider(bindEvnoviaSLoadOperationProvider3).build();
      // provideV_0_30EVMProvider is a DelegateFactory, so other factories can hold this field
      // before the EVM exists. Setting the delegate here completes that reference, and every
      // earlier holder then reaches the same memoized EVM. A DelegateFactory accepts its delegate
      // only once, so this must not run twice on the same instance.
      DelegateFactory.setDelegate(provideV_0_30EVMProvider, DoubleCheck.provider(ContractsV_0_30Module_ProvideV_0_30EVMFactory.create(v_0_30SetOfOperationProvider, bindEvnoviaGasCalculatorV20Provider)));
      // All three precompile registries (v0.30, v0.34, v0.38) are built from the same V20 gas
      // calculator provider. They still differ by version.
      this.providePrecompiledContractRegistryProvider = DoubleCheck.provider(ContractsV_0_30Module_ProvidePrecompiledContractRegistryFactory.create(bindEvnoviaGasCalculatorV20Provider));
      // Only the v0.30 processor is built without the infrastructure factory. The v0.34 and v0.38
      // processors receive it.
      this.provideV_0_30MessageCallProcessorProvider = DoubleCheck.provider(ContractsModule_ProvideV_0_30MessageCallProcessorFactory.create(provideV_0_30EVMProvider, providePrecompiledContractRegistryProvider, mapOfStringAndPrecompiledContractProvider));
      this.providePrecompiledContractRegistryProvider2 = DoubleCheck.provider(ContractsV_0_34Module_ProvidePrecompiledContractRegistryFactory.create(bindEvnoviaGasCalculatorV20Provider));
      this.provideV_0_34MessageCallProcessorProvider = DoubleCheck.provider(ContractsModule_ProvideV_0_34MessageCallProcessorFactory.create(provideV_0_34EVMProvider, providePrecompiledContractRegistryProvider2, mapOfStringAndPrecompiledContractProvider, infrastructureFactoryProvider));
      this.providePrecompiledContractRegistryProvider3 = DoubleCheck.provider(ContractsV_0_38Module_ProvidePrecompiledContractRegistryFactory.create(bindEvnoviaGasCalculatorV20Provider));
      // The v0.38 processor is the only one that also receives the Evnovia system-account detector.
      this.provideV_0_38MessageCallProcessorProvider = DoubleCheck.provider(ContractsModule_ProvideV_0_38MessageCallProcessorFactory.create(provideV_0_38EVMProvider, providePrecompiledContractRegistryProvider3, mapOfStringAndPrecompiledContractProvider, infrastructureFactoryProvider, provideEvnoviaSystemAccountDetectorProvider));
      // Maps a version string to the provider of its message-call processor. The values are
      // providers, so a processor is built only when its version is first requested. The keys
      // "v0.30", "v0.34" and "v0.38" are lookup keys and must equal the strings used to select a
      // processor. The builder size of 3 matches the number of put calls.
      DelegateFactory.setDelegate(mapOfStringAndProviderOfMessageCallProcessorProvider, (Provider) MapProviderFactory.builder(3).put("v0.30", provideV_0_30MessageCallProcessorProvider).put("v0.34", provideV_0_34MessageCallProcessorProvider).put("v0.38", provideV_0_38MessageCallProcessorProvider).build());
      this.blockManagerProvider = DoubleCheck.provider(BlockManager_Factory.create(bootstrapPropertiesProvider, provideWorkingNetworkCtxProvider, provideRecordsRunningHashLeafProvider));
      // Java generics are invariant: a Provider of BasicTransactionContext is not a Provider of
      // TransactionContext. The cast therefore passes through the raw Provider type. The
      // underlying memoized instance is unchanged, so every consumer sees the same transaction
      // context. The same pattern recurs below for other interface-typed parameters.
      this.inHandleBlockMetaSourceProvider = DoubleCheck.provider(InHandleBlockMetaSource_Factory.create(blockManagerProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      // The call processor receives both version-keyed maps, for message calls and for contract
      // creations. The creation map field is read here as it stands, so it must already be
      // assigned. The processor also receives the block metadata source, which is tied to the
      // shared BlockManager and transaction context.
      this.callEvmTxProcessorProvider = DoubleCheck.provider(CallEvmTxProcessor_Factory.create((Provider<EvnoviaMutableWorldState>) (Provider) evnoviaWorldStateProvider, livePricesSourceProvider, codeCacheProvider, globalDynamicPropertiesProvider, bindEvnoviaGasCalculatorV20Provider, mapOfStringAndProviderOfMessageCallProcessorProvider, mapOfStringAndProviderOfContractCreationProcessorProvider, aliasManagerProvider, inHandleBlockMetaSourceProvider));
      // The contract-call logic gets the same world state, code cache and alias manager instances
      // as the processor above. Both therefore observe the same per-transaction state.
      this.contractCallTransitionLogicProvider = DoubleCheck.provider(ContractCallTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, accountStoreProvider, evnoviaWorldStateProvider, transactionRecordServiceProvider, callEvmTxProcessorProvider, globalDynamicPropertiesProvider, codeCacheProvider, sigImpactHistorianProvider, aliasManagerProvider, (Provider<EntityAccess>) (Provider) mutableEntityAccessProvider, (Provider<EvmSigsVerifier>) (Provider) txnAwareEvmSigsVerifierProvider, provideWorldLedgersProvider, bindEvnoviaGasCalculatorV20Provider));
      this.expandHandleSpanMapAccessorProvider = DoubleCheck.provider(ExpandHandleSpanMapAccessor_Factory.create());
      this.fcmCustomFeeSchedulesProvider = DoubleCheck.provider(FcmCustomFeeSchedules_Factory.create(provideWorkingTokensProvider));
      // Custom fee schedules are read through the working-tokens supplier. Each lookup therefore
      // uses whatever token map that supplier yields at the time, not a map fixed when this object
      // is built.
      this.provideImpliedTransfersMarshalProvider = DoubleCheck.provider(GrpcModule_ProvideImpliedTransfersMarshalFactory.create(feeAssessorProvider, aliasManagerProvider, (Provider<CustomFeeSchedules>) (Provider) fcmCustomFeeSchedulesProvider, globalDynamicPropertiesProvider, pureTransferSemanticChecksProvider));
      // The span map manager receives the contract-call logic and the implied-transfers marshal
      // built just above, so both must be assigned before this line.
      this.spanMapManagerProvider = DoubleCheck.provider(SpanMapManager_Factory.create(provideSigsFunctionProvider, contractCallTransitionLogicProvider, expandHandleSpanMapAccessorProvider, provideImpliedTransfersMarshalProvider, globalDynamicPropertiesProvider, signedStateViewFactoryProvider, syntheticTxnFactoryProvider, (Provider<CustomFeeSchedules>) (Provider) fcmCustomFeeSchedulesProvider, sigImpactHistorianProvider, provideWorkingStateProvider, aliasManagerProvider));
      // The expand-handle span needs the span map manager, so it comes after that provider.
      this.provideExpandHandleSpanProvider = DoubleCheck.provider(TransactionsModule_ProvideExpandHandleSpanFactory.create(spanMapManagerProvider, accessorFactoryProvider));
      this.provideExpiryStatsProvider = DoubleCheck.provider(StatsModule_ProvideExpiryStatsFactory.create(nodeLocalPropertiesProvider));
      this.hybridResouceLoaderProvider = DoubleCheck.provider(HybridResouceLoader_Factory.create(tieredEvnoviaFsProvider));
      // The expiry throttle is fed through the hybrid resource loader, which sits on the tiered
      // file system. This same throttle instance is shared by classification, renewal, removal,
      // GC, config callbacks and the network-context manager.
      this.expiryThrottleProvider = DoubleCheck.provider(ExpiryThrottle_Factory.create(hybridResouceLoaderProvider));
      this.entityLookupProvider = DoubleCheck.provider(EntityLookup_Factory.create(provideWorkingAccountsProvider));
      this.classificationWorkProvider = DoubleCheck.provider(ClassificationWork_Factory.create(globalDynamicPropertiesProvider, entityLookupProvider, expiryThrottleProvider));
      this.provideMiscRunningAvgsProvider = DoubleCheck.provider(StatsModule_ProvideMiscRunningAvgsFactory.create(nodeLocalPropertiesProvider));
      // InstanceFactory wraps a value that already exists and needs no memoizing.
      // InstanceFactory.create rejects null, so the static account memo, the initial hash and the
      // init trigger must not be null here.
      this.staticAccountMemoProvider = InstanceFactory.create(staticAccountMemoParam);
      this.initialHashProvider = InstanceFactory.create(initialHashParam);
      this.provideSemanticVersionsProvider = DoubleCheck.provider(PropertiesModule_ProvideSemanticVersionsFactory.create());
      // The record stream type depends on the semantic versions and the dynamic properties.
      this.currentRecordStreamTypeProvider = DoubleCheck.provider(CurrentRecordStreamType_Factory.create(provideSemanticVersionsProvider, globalDynamicPropertiesProvider));
      this.initTriggerProvider = InstanceFactory.create(initTriggerParam);
      // The record stream manager is built from the constructor-time inputs wrapped above: the
      // memo, the initial hash and the init trigger. It is built only on first use.
      this.provideRecordStreamManagerProvider = DoubleCheck.provider(RecordsModule_ProvideRecordStreamManagerFactory.create(platformProvider, provideMiscRunningAvgsProvider, nodeLocalPropertiesProvider, staticAccountMemoProvider, initialHashProvider, (Provider<RecordStreamType>) (Provider) currentRecordStreamTypeProvider, globalDynamicPropertiesProvider, initTriggerProvider));
      // The non-blocking handoff sits between record streaming and the stream manager, sized or
      // configured from node-local properties.
      this.nonBlockingHandoffProvider = DoubleCheck.provider(NonBlockingHandoff_Factory.create(provideRecordStreamManagerProvider, nodeLocalPropertiesProvider));
      this.recordStreamingProvider = DoubleCheck.provider(RecordStreaming_Factory.create(blockManagerProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, nonBlockingHandoffProvider));
      // Expiry records go through the same streaming path and records historian as ordinary
      // transactions. They also share the consensus time tracker and side-effects tracker.
      this.expiryRecordsHelperProvider = DoubleCheck.provider(ExpiryRecordsHelper_Factory.create(recordStreamingProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, syntheticTxnFactoryProvider, consensusTimeTrackerProvider, sideEffectsTrackerProvider));
      // Renewal charges fees through the usage-based fee calculator and non-HAPI fee charging, and
      // writes through the shared accounts ledger.
      this.renewalHelperProvider = DoubleCheck.provider(RenewalHelper_Factory.create(provideExpiryStatsProvider, expiryThrottleProvider, classificationWorkProvider, globalDynamicPropertiesProvider, (Provider<FeeCalculator>) (Provider) usageBasedFeeCalculatorProvider, expiryRecordsHelperProvider, nonHapiFeeChargingProvider, provideAccountsLedgerProvider, sideEffectsTrackerProvider));
      this.contractGCProvider = DoubleCheck.provider(ContractGC_Factory.create(expiryThrottleProvider, provideWorkingAccountsProvider, provideWorkingContractStorageProvider, provideWorkingStorageProvider));
      this.treasuryReturnHelperProvider = DoubleCheck.provider(TreasuryReturnHelper_Factory.create(entityLookupProvider, provideWorkingTokenAssociationsProvider));
      this.treasuryReturnsProvider = DoubleCheck.provider(TreasuryReturns_Factory.create(entityLookupProvider, provideWorkingTokensProvider, provideWorkingNftsProvider, provideWorkingTokenAssociationsProvider, expiryThrottleProvider, treasuryReturnHelperProvider));
      // Account GC deletes through the backing accounts store. The raw cast only bridges generic
      // types.
      this.accountGCProvider = DoubleCheck.provider(AccountGC_Factory.create(aliasManagerProvider, expiryThrottleProvider, sigImpactHistorianProvider, treasuryReturnsProvider, (Provider<BackingStore<AccountID, EvnoviaAccount>>) (Provider) backingAccountsProvider));
      this.removalHelperProvider = DoubleCheck.provider(RemovalHelper_Factory.create(provideExpiryStatsProvider, classificationWorkProvider, globalDynamicPropertiesProvider, contractGCProvider, accountGCProvider, expiryRecordsHelperProvider, expiryThrottleProvider));
      // expiryProcessProvider is left unscoped, so each get() on it builds a new ExpiryProcess.
      // The next line wraps it so that the entity-expiration binding resolves to a single
      // instance.
      this.expiryProcessProvider = ExpiryProcess_Factory.create(classificationWorkProvider, (Provider<RenewalWork>) (Provider) renewalHelperProvider, (Provider<RemovalWork>) (Provider) removalHelperProvider, globalDynamicPropertiesProvider, consensusTimeTrackerProvider);
      this.bindEntityExpirationTaskProvider = DoubleCheck.provider(expiryProcessProvider);
      // A MapFactory holds values, not providers, so each get() builds a fresh one-entry map. The
      // task inside it is memoized, so it is the same task every time. The string is the task's
      // registration key.
      this.mapOfStringAndSystemTaskProvider = (Provider) MapFactory.builder(1).put("1_ENTITY_EXPIRATION", bindEntityExpirationTaskProvider).build();
      // The system task manager is built from that task map, so it sees exactly one task, entity
      // expiration.
      this.systemTaskManagerProvider = DoubleCheck.provider(SystemTaskManager_Factory.create(mapOfStringAndSystemTaskProvider));
      this.issEventInfoProvider = DoubleCheck.provider(IssEventInfo_Factory.create(nodeLocalPropertiesProvider));
      this.provideHapiOpCountersProvider = DoubleCheck.provider(StatsModule_ProvideHapiOpCountersFactory.create(provideMiscRunningAvgsProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      this.provideWorkingAddressBookProvider = DoubleCheck.provider(StateModule_ProvideWorkingAddressBookFactory.create(provideWorkingStateProvider));
      this.provideSystemFileKeyProvider = DoubleCheck.provider(StateModule_ProvideSystemFileKeyFactory.create(providePropertySourceProvider));
      // HapiOpPermissions is typed against the SPI account-number interface, so the account
      // numbers provider is cast through the raw type.
      this.hapiOpPermissionsProvider = DoubleCheck.provider(HapiOpPermissions_Factory.create((Provider<EvnoviaAccountNumbers>) (Provider) accountNumbersProvider));
      // The HAPI and schedule throttlings both read the shared schedule store and alias manager.
      // The HAPI throttling also reads the working address book.
      this.provideHapiThrottlingProvider = DoubleCheck.provider(ThrottlingModule_ProvideHapiThrottlingFactory.create(aliasManagerProvider, provideWorkingAddressBookProvider, globalDynamicPropertiesProvider, (Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider));
      this.provideTimedScheduleThrottlingProvider = DoubleCheck.provider(ThrottlingModule_ProvideTimedScheduleThrottlingFactory.create(aliasManagerProvider, globalDynamicPropertiesProvider, (Provider<ScheduleStore>) (Provider) evnoviaScheduleStoreProvider));
      // Schedule throttling wraps the timed schedule throttling.
      this.provideScheduleThrottlingProvider = DoubleCheck.provider(ThrottlingModule_ProvideScheduleThrottlingFactory.create(provideTimedScheduleThrottlingProvider));
      // Config callbacks receive the same memoized HAPI, handle and schedule throttlings that the
      // rest of the node uses. A system-file update applied here therefore reaches the instances
      // that actually throttle.
      this.configCallbacksProvider = DoubleCheck.provider(ConfigCallbacks_Factory.create(hapiOpPermissionsProvider, globalDynamicPropertiesProvider, bindPropertySourcesProvider, expiryThrottleProvider, provideHapiThrottlingProvider, provideHandleThrottlingProvider, provideScheduleThrottlingProvider, provideWorkingAddressBookProvider, providePropertySourceProvider, provideWorkingNetworkCtxProvider, provideWorkingStakingInfoProvider, sigImpactHistorianProvider, fileNumbersProvider, provideMultiplierSourcesProvider));
      // The throttles callback holds the same three throttlings plus the congestion multiplier
      // sources, for the same reason.
      this.throttlesCallbackProvider = DoubleCheck.provider(ThrottlesCallback_Factory.create(provideMultiplierSourcesProvider, provideHapiThrottlingProvider, provideHandleThrottlingProvider, provideScheduleThrottlingProvider));
      this.provideWorkingMidnightRatesProvider = DoubleCheck.provider(StateModule_ProvideWorkingMidnightRatesFactory.create(provideWorkingStateProvider));
      // Currency callbacks share the usage-based fee calculator and the exchange with the rest of
      // the graph. They read midnight rates from the working state.
      this.currencyCallbacksProvider = DoubleCheck.provider(CurrencyCallbacks_Factory.create((Provider<FeeCalculator>) (Provider) usageBasedFeeCalculatorProvider, (Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider, provideWorkingMidnightRatesProvider));
      // The three callback groups (config, throttles, currency) are combined into one, which the
      // system files manager uses.
      this.sysFileCallbacksProvider = DoubleCheck.provider(SysFileCallbacks_Factory.create(configCallbacksProvider, throttlesCallbackProvider, currencyCallbacksProvider));
      // The system files manager works over the tiered file system with the system file key and
      // the combined callbacks. It is reached here only through the network-context manager and
      // the auto-expiry wiring.
      this.hfsSystemFilesManagerProvider = DoubleCheck.provider(HfsSystemFilesManager_Factory.create(provideWorkingAddressBookProvider, fileNumbersProvider, providePropertySourceProvider, tieredEvnoviaFsProvider, provideSystemFileKeyProvider, sysFileCallbacksProvider));
      // The end-of-staking-period calculator creates records through the shared historian and the
      // expiring-creations entity creator.
      this.endOfStakingPeriodCalculatorProvider = DoubleCheck.provider(EndOfStakingPeriodCalculator_Factory.create(provideWorkingAccountsProvider, provideWorkingStakingInfoProvider, provideWorkingNetworkCtxProvider, syntheticTxnFactoryProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, (Provider<EntityCreator>) (Provider) expiringCreationsProvider, providePropertySourceProvider, globalDynamicPropertiesProvider));
      // The network-context manager depends on most of the objects built above. It must come after
      // all of them, including the system files manager and the staking calculator.
      this.networkCtxManagerProvider = DoubleCheck.provider(NetworkCtxManager_Factory.create(issEventInfoProvider, expiryThrottleProvider, nodeLocalPropertiesProvider, provideHapiOpCountersProvider, (Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider, (Provider<SystemFilesManager>) (Provider) hfsSystemFilesManagerProvider, provideMultiplierSourcesProvider, globalDynamicPropertiesProvider, provideHandleThrottlingProvider, provideWorkingNetworkCtxProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideMiscRunningAvgsProvider, endOfStakingPeriodCalculatorProvider, providePropertySourceProvider));
      this.provideWorkingSeqNoProvider = DoubleCheck.provider(StateModule_ProvideWorkingSeqNoFactory.create(provideWorkingStateProvider));
      // Auto-expiry combines the system task manager, the network-context manager and the working
      // sequence number. These three must be assigned first.
      this.entityAutoExpiryProvider = DoubleCheck.provider(EntityAutoExpiry_Factory.create(provideExpiryStatsProvider, evnoviaNumbersProvider, expiryThrottleProvider, (Provider<RecordsHistorian>) (Provider) txnAwareRecordsHistorianProvider, systemTaskManagerProvider, globalDynamicPropertiesProvider, networkCtxManagerProvider, provideWorkingNetworkCtxProvider, consensusTimeTrackerProvider, provideWorkingSeqNoProvider));
      // The sync verifier comes from the platform provider, so signature checks use the platform's
      // verifier.
      this.provideSyncVerifierProvider = DoubleCheck.provider(SigsModule_ProvideSyncVerifierFactory.create(platformProvider));
      this.policyBasedSigWaiversProvider = DoubleCheck.provider(PolicyBasedSigWaivers_Factory.create(entityNumbersProvider, systemOpPoliciesProvider));
      // Signing requirements read from the working state and apply policy-based waivers over
      // entity numbers and system op policies.
      this.provideWorkingStateSigReqsProvider = DoubleCheck.provider(SigsModule_ProvideWorkingStateSigReqsFactory.create(fileNumbersProvider, (Provider<SignatureWaivers>) (Provider) policyBasedSigWaiversProvider, provideWorkingStateProvider, globalDynamicPropertiesProvider));
      this.reusableBodySigningFactoryProvider = DoubleCheck.provider(ReusableBodySigningFactory_Factory.create());
      // Rationalization shares the sig impact historian and alias manager with the handle path.
      this.rationalizationProvider = DoubleCheck.provider(Rationalization_Factory.create(provideSyncVerifierProvider, sigImpactHistorianProvider, provideWorkingStateSigReqsProvider, reusableBodySigningFactoryProvider, aliasManagerProvider));
      this.providePayerSigValidityProvider = DoubleCheck.provider(SigsModule_ProvidePayerSigValidityFactory.create());
      this.provideMiscSpeedometersProvider = DoubleCheck.provider(StatsModule_ProvideMiscSpeedometersFactory.create(nodeLocalPropertiesProvider));
      // The payer-key screen combines rationalization, payer signature validity and the validity
      // test, and records timings in the shared speedometers.
      this.sigsAndPayerKeyScreenProvider = DoubleCheck.provider(SigsAndPayerKeyScreen_Factory.create(rationalizationProvider, providePayerSigValidityProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideMiscSpeedometersProvider, provideValidityTestProvider));
      // Entity expiries are backed by the blob store map.
      this.provideEntityExpiriesProvider = DoubleCheck.provider(ContractsModule_ProvideEntityExpiriesFactory.create(provideBlobStoreProvider));
      this.fileSysDelTransitionLogicProvider = DoubleCheck.provider(FileSysDelTransitionLogic_Factory.create((Provider<EvnoviaFs>) (Provider) tieredEvnoviaFsProvider, sigImpactHistorianProvider, provideEntityExpiriesProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, providePropertySourceProvider));
      // The smart-contract request handler is only consumed by the legacy system deleter and
      // undeleter below.
      this.smartContractRequestHandlerProvider = DoubleCheck.provider(SmartContractRequestHandler_Factory.create(provideEvnoviaLedgerProvider, (Provider<HbarCentExchange>) (Provider) basicHbarCentExchangeProvider, provideEntityExpiriesProvider));
      this.provideLegacySystemDeleterProvider = DoubleCheck.provider(TransactionsModule_ProvideLegacySystemDeleterFactory.create(smartContractRequestHandlerProvider));
      this.contractSysDelTransitionLogicProvider = DoubleCheck.provider(ContractSysDelTransitionLogic_Factory.create((Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, sigImpactHistorianProvider, provideLegacySystemDeleterProvider, provideWorkingAccountsProvider, providePropertySourceProvider));
      // The delete-logic provider is unscoped, so the module method runs again on each get(). The
      // file and contract transition logics it combines are memoized. Each result therefore wraps
      // the same two instances.
      this.provideSystemDeleteLogicProvider = TransactionsModule_ProvideSystemDeleteLogicFactory.create(fileSysDelTransitionLogicProvider, contractSysDelTransitionLogicProvider);
      this.fileSysUndelTransitionLogicProvider = DoubleCheck.provider(FileSysUndelTransitionLogic_Factory.create((Provider<EvnoviaFs>) (Provider) tieredEvnoviaFsProvider, sigImpactHistorianProvider, provideEntityExpiriesProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, providePropertySourceProvider));
      this.provideLegacySystemUndeleterProvider = DoubleCheck.provider(TransactionsModule_ProvideLegacySystemUndeleterFactory.create(smartContractRequestHandlerProvider));
      this.contractSysUndelTransitionLogicProvider = DoubleCheck.provider(ContractSysUndelTransitionLogic_Factory.create((Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideLegacySystemUndeleterProvider, provideWorkingAccountsProvider, providePropertySourceProvider));
      // Unscoped for the same reason as system delete. The memoized undelete transition logics
      // underneath are shared.
      this.provideSystemUndeleteLogicProvider = TransactionsModule_ProvideSystemUndeleteLogicFactory.create(fileSysUndelTransitionLogicProvider, contractSysUndelTransitionLogicProvider);
      this.fileUpdateTransitionLogicProvider = DoubleCheck.provider(FileUpdateTransitionLogic_Factory.create((Provider<EvnoviaFs>) (Provider) tieredEvnoviaFsProvider, entityNumbersProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, provideWorkingNetworkCtxProvider));
      // The file update, create, delete and append logic providers are unscoped wrappers over
      // memoized transition logic objects.
      this.provideFileUpdateLogicProvider = FileLogicModule_ProvideFileUpdateLogicFactory.create(fileUpdateTransitionLogicProvider);
      this.fileCreateTransitionLogicProvider = DoubleCheck.provider(FileCreateTransitionLogic_Factory.create((Provider<EvnoviaFs>) (Provider) tieredEvnoviaFsProvider, usageLimitsProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      this.provideFileCreateLogicProvider = FileLogicModule_ProvideFileCreateLogicFactory.create(fileCreateTransitionLogicProvider);
      this.fileDeleteTransitionLogicProvider = DoubleCheck.provider(FileDeleteTransitionLogic_Factory.create((Provider<EvnoviaFs>) (Provider) tieredEvnoviaFsProvider, sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider));
      this.provideFileDeleteLogicProvider = FileLogicModule_ProvideFileDeleteLogicFactory.create(fileDeleteTransitionLogicProvider);
      this.fileAppendTransitionLogicProvider = DoubleCheck.provider(FileAppendTransitionLogic_Factory.create((Provider<EvnoviaFs>) (Provider) tieredEvnoviaFsProvider, (Provider<EvnoviaFileNumbers>) (Provider) fileNumbersProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, sigImpactHistorianProvider, provideWorkingNetworkCtxProvider));
      this.provideFileAppendLogicProvider = FileLogicModule_ProvideFileAppendLogicFactory.create(fileAppendTransitionLogicProvider);
      // The typed token store receives the token, NFT and token-relationship ledgers as backing
      // stores. The raw casts only change the static type, so it writes to the same ledgers the
      // rest of the graph uses.
      this.typedTokenStoreProvider = DoubleCheck.provider(TypedTokenStore_Factory.create(accountStoreProvider, (Provider<BackingStore<TokenID, MerkleToken>>) (Provider) provideTokensLedgerProvider, (Provider<BackingStore<NftId, UniqueTokenAdapter>>) (Provider) provideNftsLedgerProvider, (Provider<BackingStore<Pair<AccountID, TokenID>, EvnoviaTokenRel>>) (Provider) provideTokenRelsLedgerProvider, sideEffectsTrackerProvider));
      // Token creation shares usage limits, the entity id source and the typed token store, so
      // entity numbering and usage counting stay consistent with other creations.
      this.createLogicProvider = DoubleCheck.provider(CreateLogic_Factory.create(usageLimitsProvider, accountStoreProvider, typedTokenStoreProvider, globalDynamicPropertiesProvider, sigImpactHistorianProvider, provideWorkingEntityIdSourceProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider));
      this.createChecksProvider = DoubleCheck.provider(CreateChecks_Factory.create(globalDynamicPropertiesProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider));
      // Token create transition logic needs both the create logic and the create checks above, so
      // both must be assigned first.
      this.tokenCreateTransitionLogicProvider = DoubleCheck.provider(TokenCreateTransitionLogic_Factory.create((Provider<TransactionContext>) (Provider) basicTransactionContextProvider, createLogicProvider, createChecksProvider));
      this.provideTokenCreateLogicProvider = TokenLogicModule_ProvideTokenCreateLogicFactory.create(tokenCreateTransitionLogicProvider);
      // Unscoped, so each get() evaluates the module method again against the property source.
      this.provideAreTreasuryWildcardsEnabledProvider = StoresModule_ProvideAreTreasuryWildcardsEnabledFactory.create(providePropertySourceProvider);
      this.provideAffectsExpiryOnlyProvider = DoubleCheck.provider(TokenLogicModule_ProvideAffectsExpiryOnlyFactory.create());
      // Token update uses the legacy EvnoviaTokenStore and EvnoviaLedger rather than the typed
      // store. The expiry-only predicate is memoized.
      this.tokenUpdateTransitionLogicProvider = DoubleCheck.provider(TokenUpdateTransitionLogic_Factory.create(provideAreTreasuryWildcardsEnabledProvider, (Provider<OptionValidator>) (Provider) contextOptionValidatorProvider, (Provider<TokenStore>) (Provider) evnoviaTokenStoreProvider, provideEvnoviaLedgerProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, sigImpactHistorianProvider, provideAffectsExpiryOnlyProvider));
      this.provideTokenUpdateLogicProvider = TokenLogicModule_ProvideTokenUpdateLogicFactory.create(tokenUpdateTransitionLogicProvider);
      // Fee-schedule updates go through the typed token store and the account store, like token
      // creation.
      this.tokenFeeScheduleUpdateTransitionLogicProvider = DoubleCheck.provider(TokenFeeScheduleUpdateTransitionLogic_Factory.create(typedTokenStoreProvider, (Provider<TransactionContext>) (Provider) basicTransactionContextProvider, accountStoreProvider, sigImpactHistorianProvider, globalDynamicPropertiesProvider));
      this.provideFeesUpdateLogicProvider = TokenLogicModule_ProvideFeesUpdateLogicFactory.create(tokenFeeScheduleUpdateTransitionLogicProvider);
    }
  }
}
