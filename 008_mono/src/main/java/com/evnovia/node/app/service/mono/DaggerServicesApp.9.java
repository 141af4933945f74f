package com.evnovia.node.app.service.mono;
import com.evnovia.node.app.service.mono.config.AccountNumbers;
import com.evnovia.node.app.service.mono.config.FileNumbers;
import com.evnovia.node.app.service.mono.config.EvnoviaNumbers;
import com.evnovia.node.app.service.mono.context.BasicTransactionContext;
import com.evnovia.node.app.service.mono.context.ContextPlatformStatus_Factory;
import com.evnovia.node.app.service.mono.context.CurrentPlatformStatus;
import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.context.NodeInfo;
import com.evnovia.node.app.service.mono.context.TransactionContext;
import com.evnovia.node.app.service.mono.context.domain.security.HapiOpPermissions;
import com.evnovia.node.app.service.mono.context.init.EntitiesInitializationFlow_Factory;
import com.evnovia.node.app.service.mono.context.init.ServicesInitFlow_Factory;
import com.evnovia.node.app.service.mono.context.init.StateInitializationFlow_Factory;
import com.evnovia.node.app.service.mono.context.init.StoreInitializationFlow_Factory;
import com.evnovia.node.app.service.mono.context.primitives.SignedStateViewFactory;
import com.evnovia.node.app.service.mono.context.primitives.StateView;
import com.evnovia.node.app.service.mono.context.properties.BootstrapProperties;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.context.properties.GlobalStaticProperties_Factory;
import com.evnovia.node.app.service.mono.context.properties.NodeLocalProperties;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.context.properties.SemanticVersions;
import com.evnovia.node.app.service.mono.contracts.execution.CallLocalEvmTxProcessor;
import com.evnovia.node.app.service.mono.contracts.execution.StaticBlockMetaProvider;
import com.evnovia.node.app.service.mono.fees.BasicHbarCentExchange;
import com.evnovia.node.app.service.mono.fees.FeeCalculator;
import com.evnovia.node.app.service.mono.fees.FeeExemptions;
import com.evnovia.node.app.service.mono.fees.HbarCentExchange;
import com.evnovia.node.app.service.mono.fees.StandardExemptions;
import com.evnovia.node.app.service.mono.fees.calculation.BasicFcfsUsagePrices;
import com.evnovia.node.app.service.mono.fees.calculation.UsageBasedFeeCalculator;
import com.evnovia.node.app.service.mono.fees.calculation.UsagePricesProvider;
import com.evnovia.node.app.service.mono.fees.charging.FeeChargingPolicy_Factory;
import com.evnovia.node.app.service.mono.fees.charging.NarratedCharging;
import com.evnovia.node.app.service.mono.fees.charging.NarratedLedgerCharging;
import com.evnovia.node.app.service.mono.fees.charging.TxnChargingPolicyAgent_Factory;
import com.evnovia.node.app.service.mono.fees.congestion.MultiplierSources;
import com.evnovia.node.app.service.mono.files.FilesModule_ProvideExchangeRateSetUpdateFactory;
import com.evnovia.node.app.service.mono.files.FilesModule_ProvideFileUpdateInterceptorsFactory;
import com.evnovia.node.app.service.mono.files.FilesModule_ProvideLimitChangeTestFactoryFactory;
import com.evnovia.node.app.service.mono.files.EvnoviaFs;
import com.evnovia.node.app.service.mono.files.TieredEvnoviaFs;
import com.evnovia.node.app.service.mono.files.interceptors.FeeSchedulesManager_Factory;
import com.evnovia.node.app.service.mono.files.interceptors.TxnAwareRatesManager_Factory;
import com.evnovia.node.app.service.mono.grpc.ConfigDrivenNettyFactory_Factory;
import com.evnovia.node.app.service.mono.grpc.GrpcModule_ProvideBindableServicesFactory;
import com.evnovia.node.app.service.mono.grpc.GrpcModule_ProvideHookAdderFactory;
import com.evnovia.node.app.service.mono.grpc.NettyGrpcServerManager_Factory;
import com.evnovia.node.app.service.mono.grpc.controllers.ConsensusController_Factory;
import com.evnovia.node.app.service.mono.grpc.controllers.ContractController_Factory;
import com.evnovia.node.app.service.mono.grpc.controllers.CryptoController_Factory;
import com.evnovia.node.app.service.mono.grpc.controllers.FileController_Factory;
import com.evnovia.node.app.service.mono.grpc.controllers.FreezeController_Factory;
import com.evnovia.node.app.service.mono.grpc.controllers.NetworkController_Factory;
import com.evnovia.node.app.service.mono.grpc.controllers.ScheduleController_Factory;
import com.evnovia.node.app.service.mono.grpc.controllers.TokenController_Factory;
import com.evnovia.node.app.service.mono.grpc.controllers.UtilController_Factory;
import com.evnovia.node.app.service.mono.ledger.EvnoviaLedger;
import com.evnovia.node.app.service.mono.ledger.SigImpactHistorian;
import com.evnovia.node.app.service.mono.ledger.TransactionalLedger;
import com.evnovia.node.app.service.mono.ledger.accounts.AliasManager;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.RewardCalculator;
import com.evnovia.node.app.service.mono.ledger.backing.BackingAccounts;
import com.evnovia.node.app.service.mono.ledger.backing.BackingStore;
import com.evnovia.node.app.service.mono.ledger.ids.EntityIdSource;
import com.evnovia.node.app.service.mono.ledger.properties.NftProperty;
import com.evnovia.node.app.service.mono.ledger.properties.TokenProperty;
import com.evnovia.node.app.service.mono.ledger.properties.TokenRelProperty;
import com.evnovia.node.app.service.mono.legacy.core.jproto.JEd25519Key;
import com.evnovia.node.app.service.mono.queries.QueriesModule_ProvideAnswerFlowFactory;
import com.evnovia.node.app.service.mono.queries.answering.AnswerFunctions;
import com.evnovia.node.app.service.mono.queries.answering.QueryHeaderValidity_Factory;
import com.evnovia.node.app.service.mono.queries.answering.QueryResponseHelper_Factory;
import com.evnovia.node.app.service.mono.queries.consensus.GetTopicInfoAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.consensus.HcsAnswers_Factory;
import com.evnovia.node.app.service.mono.queries.contract.ContractAnswers_Factory;
import com.evnovia.node.app.service.mono.queries.contract.ContractCallLocalAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.contract.GetBySolidityIdAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.contract.GetBytecodeAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.contract.GetContractInfoAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.contract.GetContractRecordsAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.crypto.CryptoAnswers_Factory;
import com.evnovia.node.app.service.mono.queries.crypto.GetAccountBalanceAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.crypto.GetAccountInfoAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.crypto.GetAccountRecordsAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.crypto.GetLiveHashAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.crypto.GetStakersAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.file.FileAnswers_Factory;
import com.evnovia.node.app.service.mono.queries.file.GetFileContentsAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.file.GetFileInfoAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.meta.GetAccountDetailsAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.meta.GetExecTimeAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.meta.GetFastTxnRecordAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.meta.GetTxnReceiptAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.meta.GetTxnRecordAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.meta.GetVersionInfoAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.meta.MetaAnswers_Factory;
import com.evnovia.node.app.service.mono.queries.schedule.GetScheduleInfoAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.schedule.ScheduleAnswers_Factory;
import com.evnovia.node.app.service.mono.queries.token.GetAccountNftInfosAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.token.GetTokenInfoAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.token.GetTokenNftInfoAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.token.GetTokenNftInfosAnswer_Factory;
import com.evnovia.node.app.service.mono.queries.token.TokenAnswers_Factory;
import com.evnovia.node.app.service.mono.queries.validation.QueryFeeCheck_Factory;
import com.evnovia.node.app.service.mono.records.ConsensusTimeTracker;
import com.evnovia.node.app.service.mono.records.RecordCache;
import com.evnovia.node.app.service.mono.records.RecordsHistorian;
import com.evnovia.node.app.service.mono.records.TxnAwareRecordsHistorian;
import com.evnovia.node.app.service.mono.records.TxnIdRecentHistory;
import com.evnovia.node.app.service.mono.sigs.EventExpansion_Factory;
import com.evnovia.node.app.service.mono.sigs.SigsModule_ProvideExpansionHelperFactory;
import com.evnovia.node.app.service.mono.sigs.SigsModule_ProvideQueryPaymentTestFactory;
import com.evnovia.node.app.service.mono.sigs.order.SigReqsManager_Factory;
import com.evnovia.node.app.service.mono.sigs.order.SignatureWaivers;
import com.evnovia.node.app.service.mono.sigs.verification.PrecheckKeyReqs_Factory;
import com.evnovia.node.app.service.mono.sigs.verification.PrecheckVerifier_Factory;
import com.evnovia.node.app.service.mono.state.EntityCreator;
import com.evnovia.node.app.service.mono.state.StateModule;
import com.evnovia.node.app.service.mono.state.StateModule_ProvidePauseFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideVirtualMapFactoryFactory;
import com.evnovia.node.app.service.mono.state.expiry.ExpiringCreations;
import com.evnovia.node.app.service.mono.state.expiry.ExpiryManager;
import com.evnovia.node.app.service.mono.state.initialization.BackedSystemAccountsCreator_Factory;
import com.evnovia.node.app.service.mono.state.initialization.BlocklistAccountCreator_Factory;
import com.evnovia.node.app.service.mono.state.initialization.TreasuryCloner_Factory;
import com.evnovia.node.app.service.mono.state.logic.AwareNodeDiligenceScreen_Factory;
import com.evnovia.node.app.service.mono.state.logic.BlockManager;
import com.evnovia.node.app.service.mono.state.logic.InvariantChecks;
import com.evnovia.node.app.service.mono.state.logic.NetworkUtilization_Factory;
import com.evnovia.node.app.service.mono.state.logic.RecordStreaming;
import com.evnovia.node.app.service.mono.state.logic.ServicesTxnManager_Factory;
import com.evnovia.node.app.service.mono.state.logic.StandardProcessLogic_Factory;
import com.evnovia.node.app.service.mono.state.logic.TopLevelTransition_Factory;
import com.evnovia.node.app.service.mono.state.logic.TriggeredTransition_Factory;
import com.evnovia.node.app.service.mono.state.merkle.MerkleNetworkContext;
import com.evnovia.node.app.service.mono.state.merkle.MerkleToken;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaAccount;
import com.evnovia.node.app.service.mono.state.migration.EvnoviaTokenRel;
import com.evnovia.node.app.service.mono.state.migration.MigrationRecordsManager_Factory;
import com.evnovia.node.app.service.mono.state.migration.UniqueTokenAdapter;
import com.evnovia.node.app.service.mono.state.validation.UsageLimits;
import com.evnovia.node.app.service.mono.stats.ExecutionTimeTracker_Factory;
import com.evnovia.node.app.service.mono.stats.HapiOpCounters;
import com.evnovia.node.app.service.mono.store.AccountStore;
import com.evnovia.node.app.service.mono.store.contracts.EntityAccess;
import com.evnovia.node.app.service.mono.store.contracts.MutableEntityAccess;
import com.evnovia.node.app.service.mono.store.contracts.precompile.SyntheticTxnFactory;
import com.evnovia.node.app.service.mono.store.models.NftId;
import com.evnovia.node.app.service.mono.store.schedule.EvnoviaScheduleStore;
import com.evnovia.node.app.service.mono.store.schedule.ScheduleStore;
import com.evnovia.node.app.service.mono.stream.RecordStreamManager;
import com.evnovia.node.app.service.mono.throttling.FunctionalityThrottling;
import com.evnovia.node.app.service.mono.throttling.TransactionThrottling_Factory;
import com.evnovia.node.app.service.mono.txns.SubmissionFlow;
import com.evnovia.node.app.service.mono.txns.auth.SystemOpPolicies;
import com.evnovia.node.app.service.mono.txns.crypto.HollowAccountFinalizationLogic_Factory;
import com.evnovia.node.app.service.mono.txns.prefetch.PrefetchProcessor_Factory;
import com.evnovia.node.app.service.mono.txns.span.ExpandHandleSpan;
import com.evnovia.node.app.service.mono.txns.span.ExpandHandleSpanMapAccessor;
import com.evnovia.node.app.service.mono.txns.submission.BasicSubmissionFlow_Factory;
import com.evnovia.node.app.service.mono.txns.submission.PlatformSubmissionManager_Factory;
import com.evnovia.node.app.service.mono.txns.submission.SemanticPrecheck_Factory;
import com.evnovia.node.app.service.mono.txns.submission.SolvencyPrecheck_Factory;
import com.evnovia.node.app.service.mono.txns.submission.StagedPrechecks_Factory;
import com.evnovia.node.app.service.mono.txns.submission.StructuralPrecheck_Factory;
import com.evnovia.node.app.service.mono.txns.submission.SubmissionModule_ProvideMaxProtoMsgDepthFactory;
import com.evnovia.node.app.service.mono.txns.submission.SubmissionModule_ProvideMaxSignedTxnSizeFactory;
import com.evnovia.node.app.service.mono.txns.submission.SyntaxPrecheck_Factory;
import com.evnovia.node.app.service.mono.txns.submission.SystemPrecheck_Factory;
import com.evnovia.node.app.service.mono.txns.submission.TransactionPrecheck_Factory;
import com.evnovia.node.app.service.mono.txns.submission.TxnResponseHelper_Factory;
import com.evnovia.node.app.service.mono.txns.validation.ContextOptionValidator;
import com.evnovia.node.app.service.mono.txns.validation.OptionValidator;
import com.evnovia.node.app.service.mono.utils.JvmSystemExits_Factory;
import com.evnovia.node.app.service.mono.utils.accessors.AccessorFactory;
import com.evnovia.node.app.spi.numbers.EvnoviaAccountNumbers;
import com.evretor.api.proto.java.AccountID;
import com.evretor.api.proto.java.TokenID;
import com.evretor.api.proto.java.TransactionID;
import com.swirlds.common.crypto.Cryptography;
import com.swirlds.common.crypto.Hash;
import com.swirlds.common.system.InitTrigger;
import com.swirlds.common.system.NodeId;
import com.swirlds.common.system.Platform;
import com.swirlds.common.system.address.AddressBook;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;
import java.util.Map;
import java.util.function.Supplier;

import javax.inject.Provider;

import org.apache.commons.lang3.tuple.Pair;

@DaggerGenerated
public final class DaggerServicesApp {
  /**
   * Holds one Provider field per binding. Factories capture the Provider object they are handed
   * when they are created, not the field, so a field that is still null at that moment stays null
   * inside the factory. Every field must therefore be assigned before any provider that takes it
   * is created.
   */
  private static final class ServicesAppImpl implements ServicesApp {
    private Provider<Map<TransactionID, TxnIdRecentHistory>> txnHistoriesProvider;

    private Provider<MutableStateChildren> provideWorkingStateProvider;

    private Provider<ExpiryManager> expiryManagerProvider;

    private Provider<Supplier<MerkleNetworkContext>> provideWorkingNetworkCtxProvider;

    private Provider<InvariantChecks> invariantChecksProvider;

    private Provider<Platform> platformProvider;

    private Provider<NodeInfo> provideNodeInfoProvider;

    private Provider<PropertySource> providePropertySourceProvider;

    private Provider<AccountNumbers> accountNumbersProvider;

    private Provider<EvnoviaNumbers> evnoviaNumbersProvider;

    private Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider;

    private Provider<FileNumbers> fileNumbersProvider;

    private Provider<SystemOpPolicies> systemOpPoliciesProvider;

    private Provider<StandardExemptions> standardExemptionsProvider;

    private Provider<Supplier<AccountStorageAdapter>> provideWorkingAccountsProvider;

    private Provider<NarratedLedgerCharging> narratedLedgerChargingProvider;

    private Provider<BasicHbarCentExchange> basicHbarCentExchangeProvider;

    private Provider<ExpiringCreations> expiringCreationsProvider;

    private Provider<EntityIdSource> provideWorkingEntityIdSourceProvider;

    private Provider<BasicTransactionContext> basicTransactionContextProvider;

    private Provider<ContextOptionValidator> contextOptionValidatorProvider;

    private Provider<BackingAccounts> backingAccountsProvider;

    private Provider<AccountStore> accountStoreProvider;

    private Provider<UsageLimits> usageLimitsProvider;

    private Provider<BootstrapProperties> bootstrapPropertiesProvider;

    private Provider<TransactionalLedger<Pair<AccountID, TokenID>, TokenRelProperty, EvnoviaTokenRel>> provideTokenRelsLedgerProvider;

    private Provider<TransactionalLedger<NftId, NftProperty, UniqueTokenAdapter>> provideNftsLedgerProvider;

    private Provider<TransactionalLedger<TokenID, TokenProperty, MerkleToken>> provideTokensLedgerProvider;

    private Provider<EvnoviaScheduleStore> evnoviaScheduleStoreProvider;

    private Provider<RecordCache> recordCacheProvider;

    private Provider<ConsensusTimeTracker> consensusTimeTrackerProvider;

    private Provider<AliasManager> aliasManagerProvider;

    private Provider<FunctionalityThrottling> provideHandleThrottlingProvider;

    private Provider<TxnAwareRecordsHistorian> txnAwareRecordsHistorianProvider;

    private Provider<Supplier<EvnoviaAccount>> provideAccountSupplierProvider;

    private Provider<RewardCalculator> rewardCalculatorProvider;

    private Provider<SyntheticTxnFactory> syntheticTxnFactoryProvider;

    private Provider<SigImpactHistorian> sigImpactHistorianProvider;

    private Provider<Supplier<StateView>> provideStateViewsProvider;

    private Provider<EvnoviaLedger> provideEvnoviaLedgerProvider;

    private Provider<MutableEntityAccess> mutableEntityAccessProvider;

    private Provider<NodeLocalProperties> nodeLocalPropertiesProvider;

    private Provider<TieredEvnoviaFs> tieredEvnoviaFsProvider;

    private Provider<BasicFcfsUsagePrices> basicFcfsUsagePricesProvider;

    private Provider<MultiplierSources> provideMultiplierSourcesProvider;

    private Provider<StateView> provideCurrentViewProvider;

    private Provider<AnswerFunctions> answerFunctionsProvider;

    private Provider<Supplier<CallLocalEvmTxProcessor>> provideCallLocalEvmTxProcessorFactoryProvider;

    private Provider<SignedStateViewFactory> signedStateViewFactoryProvider;

    private Provider<StaticBlockMetaProvider> staticBlockMetaProvider;

    private Provider<UsageBasedFeeCalculator> usageBasedFeeCalculatorProvider;

    private Provider<AccessorFactory> accessorFactoryProvider;

    private Provider<BlockManager> blockManagerProvider;

    private Provider<ExpandHandleSpanMapAccessor> expandHandleSpanMapAccessorProvider;

    private Provider<ExpandHandleSpan> provideExpandHandleSpanProvider;

    private Provider<SemanticVersions> provideSemanticVersionsProvider;

    private Provider<RecordStreamManager> provideRecordStreamManagerProvider;

    private Provider<RecordStreaming> recordStreamingProvider;

    private Provider<HapiOpCounters> provideHapiOpCountersProvider;

    private Provider<Supplier<AddressBook>> provideWorkingAddressBookProvider;

    private Provider<Supplier<JEd25519Key>> provideSystemFileKeyProvider;

    private Provider<HapiOpPermissions> hapiOpPermissionsProvider;

    private Provider<FunctionalityThrottling> provideHapiThrottlingProvider;

    /**
     * Wires the fee charging, transition, initialization, query, precheck, controller and gRPC
     * server providers.
     */
    private void initialize6(final Cryptography cryptoParam, final Hash initialHashParam,
        final Platform platformParam, final StateModule.ConsoleCreator consoleCreatorParam,
        final NodeId selfIdParam, final String staticAccountMemoParam,
        final InitTrigger initTriggerParam, final PropertySource bootstrapPropsParam) {
      // Most bindings are wrapped in DoubleCheck.provider. It builds the instance lazily on the
      // first get, guards that with locking, and returns the same object on every later get, so
      // consumers share one instance. The raw (Provider) double casts let an implementation
      // binding stand where an interface or supertype is expected, here NarratedLedgerCharging as
      // NarratedCharging. Generics are erased, so the cast does nothing at runtime and only holds
      // if the bound class really implements the target type.
      this.feeChargingPolicyProvider = DoubleCheck.provider(FeeChargingPolicy_Factory.create((Provider<NarratedCharging>) (Provider) this.narratedLedgerChargingProvider));
      // Must be assigned before txnChargingPolicyAgentProvider, which captures it on the next
      // line.
      this.awareNodeDiligenceScreenProvider = DoubleCheck.provider(AwareNodeDiligenceScreen_Factory.create((Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, (Provider<BackingStore<AccountID, EvnoviaAccount>>) (Provider) this.backingAccountsProvider));
      // Depends on feeChargingPolicyProvider and awareNodeDiligenceScreenProvider from the two
      // lines above. Both networkUtilizationProvider and topLevelTransitionProvider below take
      // this same memoized agent.
      this.txnChargingPolicyAgentProvider = DoubleCheck.provider(TxnChargingPolicyAgent_Factory.create((Provider<FeeCalculator>) (Provider) this.usageBasedFeeCalculatorProvider, this.feeChargingPolicyProvider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.provideStateViewsProvider, this.awareNodeDiligenceScreenProvider, this.txnHistoriesProvider));
      // This takes provideHandleThrottlingProvider, while transactionThrottlingProvider further
      // down takes provideHapiThrottlingProvider. Both have type FunctionalityThrottling, so
      // swapping them still compiles but changes which throttle each path consults.
      this.networkUtilizationProvider = DoubleCheck.provider(NetworkUtilization_Factory.create((Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.provideMultiplierSourcesProvider, this.txnChargingPolicyAgentProvider, this.provideHandleThrottlingProvider));
      // Must exist before topLevelTransitionProvider, which receives it as a constructor argument.
      this.hollowAccountFinalizationLogicProvider = DoubleCheck.provider(HollowAccountFinalizationLogic_Factory.create((Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.provideWorkingAccountsProvider, (Provider<EntityCreator>) (Provider) this.expiringCreationsProvider, this.syntheticTxnFactoryProvider, this.sigImpactHistorianProvider, (Provider<RecordsHistorian>) (Provider) this.txnAwareRecordsHistorianProvider, this.expandHandleSpanMapAccessorProvider, this.aliasManagerProvider, this.globalDynamicPropertiesProvider));
      // sigsAndPayerKeyScreenProvider, networkCtxManagerProvider, requestedTransitionProvider and
      // nonPayerKeysScreenProvider are not set in this method, so they must already be assigned
      // when it runs.
      this.topLevelTransitionProvider = DoubleCheck.provider(TopLevelTransition_Factory.create(this.sigsAndPayerKeyScreenProvider, this.networkCtxManagerProvider, this.requestedTransitionProvider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.nonPayerKeysScreenProvider, this.networkUtilizationProvider, this.txnChargingPolicyAgentProvider, this.hollowAccountFinalizationLogicProvider, this.globalDynamicPropertiesProvider));
      // Shares feeChargingPolicyProvider, networkUtilizationProvider and
      // requestedTransitionProvider with the top-level transition. Because each is
      // DoubleCheck-scoped, both transitions see the same instances.
      this.triggeredTransitionProvider = DoubleCheck.provider(TriggeredTransition_Factory.create(this.provideCurrentViewProvider, (Provider<FeeCalculator>) (Provider) this.usageBasedFeeCalculatorProvider, this.feeChargingPolicyProvider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.sigImpactHistorianProvider, this.networkCtxManagerProvider, this.requestedTransitionProvider, (Provider<ScheduleStore>) (Provider) this.evnoviaScheduleStoreProvider, this.networkUtilizationProvider));
      // Created before backedSystemAccountsCreatorProvider, which needs it.
      this.treasuryClonerProvider = DoubleCheck.provider(TreasuryCloner_Factory.create((Provider<EvnoviaAccountNumbers>) (Provider) this.accountNumbersProvider, this.provideAccountSupplierProvider, (Provider<BackingStore<AccountID, EvnoviaAccount>>) (Provider) this.backingAccountsProvider));
      this.backedSystemAccountsCreatorProvider = DoubleCheck.provider(BackedSystemAccountsCreator_Factory.create((Provider<EvnoviaAccountNumbers>) (Provider) this.accountNumbersProvider, this.providePropertySourceProvider, this.provideSystemFileKeyProvider, this.provideAccountSupplierProvider, this.treasuryClonerProvider));
      // One memoized blocklist creator is handed to both migrationRecordsManagerProvider and
      // servicesTxnManagerProvider, so both operate on the same object.
      this.blocklistAccountCreatorProvider = DoubleCheck.provider(BlocklistAccountCreator_Factory.create(this.provideAccountSupplierProvider, this.provideWorkingEntityIdSourceProvider, (Provider<BackingStore<AccountID, EvnoviaAccount>>) (Provider) this.backingAccountsProvider, this.provideSystemFileKeyProvider, this.providePropertySourceProvider, this.aliasManagerProvider, this.accountNumbersProvider));
      // Needs backedSystemAccountsCreatorProvider and blocklistAccountCreatorProvider from the
      // lines above. servicesTxnManagerProvider consumes it next.
      this.migrationRecordsManagerProvider = DoubleCheck.provider(MigrationRecordsManager_Factory.create((Provider<EntityCreator>) (Provider) this.expiringCreationsProvider, this.backedSystemAccountsCreatorProvider, this.sigImpactHistorianProvider, (Provider<RecordsHistorian>) (Provider) this.txnAwareRecordsHistorianProvider, this.provideWorkingNetworkCtxProvider, this.consensusTimeTrackerProvider, this.provideWorkingAccountsProvider, this.syntheticTxnFactoryProvider, (Provider<EvnoviaAccountNumbers>) (Provider) this.accountNumbersProvider, this.bootstrapPropertiesProvider, this.blocklistAccountCreatorProvider));
      // The top-level and triggered transitions are passed as Provider<Runnable>. This holds only
      // while both transition classes implement Runnable.
      this.servicesTxnManagerProvider = DoubleCheck.provider(ServicesTxnManager_Factory.create((Provider<Runnable>) (Provider) this.topLevelTransitionProvider, (Provider<Runnable>) (Provider) this.triggeredTransitionProvider, this.recordCacheProvider, this.provideEvnoviaLedgerProvider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.sigImpactHistorianProvider, (Provider<RecordsHistorian>) (Provider) this.txnAwareRecordsHistorianProvider, this.migrationRecordsManagerProvider, this.recordStreamingProvider, this.blockManagerProvider, this.rewardCalculatorProvider, this.bootstrapPropertiesProvider, this.blocklistAccountCreatorProvider));
      this.executionTimeTrackerProvider = DoubleCheck.provider(ExecutionTimeTracker_Factory.create((Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.nodeLocalPropertiesProvider));
      // entityAutoExpiryProvider and scheduleProcessingProvider are not set in this method and
      // must already be assigned. executionTimeTrackerProvider must come first, as it does on the
      // line above.
      this.standardProcessLogicProvider = DoubleCheck.provider(StandardProcessLogic_Factory.create(this.expiryManagerProvider, this.invariantChecksProvider, this.provideExpandHandleSpanProvider, this.consensusTimeTrackerProvider, this.entityAutoExpiryProvider, this.servicesTxnManagerProvider, this.sigImpactHistorianProvider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.scheduleProcessingProvider, this.executionTimeTrackerProvider, this.recordStreamingProvider, this.provideCurrentViewProvider, this.recordCacheProvider));
      // InstanceFactory returns the very object passed in on every get and rejects a null argument
      // when created. A null cryptoParam therefore fails here, during wiring, rather than on first
      // use.
      this.cryptoProvider = InstanceFactory.create(cryptoParam);
      this.provideExpansionHelperProvider = DoubleCheck.provider(SigsModule_ProvideExpansionHelperFactory.create());
      // policyBasedSigWaiversProvider must already be assigned. eventExpansionProvider below
      // depends on this manager.
      this.sigReqsManagerProvider = DoubleCheck.provider(SigReqsManager_Factory.create(this.fileNumbersProvider, this.provideExpansionHelperProvider, (Provider<SignatureWaivers>) (Provider) this.policyBasedSigWaiversProvider, this.provideWorkingStateProvider, this.globalDynamicPropertiesProvider, this.aliasManagerProvider));
      // transitionLogicLookupProvider must already be assigned. semanticPrecheckProvider uses the
      // same lookup.
      this.prefetchProcessorProvider = DoubleCheck.provider(PrefetchProcessor_Factory.create(this.nodeLocalPropertiesProvider, this.transitionLogicLookupProvider));
      this.eventExpansionProvider = DoubleCheck.provider(EventExpansion_Factory.create(this.cryptoProvider, this.sigReqsManagerProvider, this.provideExpandHandleSpanProvider, this.prefetchProcessorProvider));
      this.feeSchedulesManagerProvider = DoubleCheck.provider(FeeSchedulesManager_Factory.create(this.fileNumbersProvider, (Provider<FeeCalculator>) (Provider) this.usageBasedFeeCalculatorProvider));
      this.provideExchangeRateSetUpdateProvider = DoubleCheck.provider(FilesModule_ProvideExchangeRateSetUpdateFactory.create((Provider<HbarCentExchange>) (Provider) this.basicHbarCentExchangeProvider));
      this.provideLimitChangeTestFactoryProvider = DoubleCheck.provider(FilesModule_ProvideLimitChangeTestFactoryFactory.create());
      // provideWorkingMidnightRatesProvider must already be assigned. The exchange-rate update and
      // limit-change test providers are created just above so that they exist by this point.
      this.txnAwareRatesManagerProvider = DoubleCheck.provider(TxnAwareRatesManager_Factory.create(this.fileNumbersProvider, (Provider<EvnoviaAccountNumbers>) (Provider) this.accountNumbersProvider, this.globalDynamicPropertiesProvider, (Provider<TransactionContext>) (Provider) this.basicTransactionContextProvider, this.provideWorkingMidnightRatesProvider, this.provideExchangeRateSetUpdateProvider, this.provideLimitChangeTestFactoryProvider));
      // This provider is not DoubleCheck-wrapped, so each get builds a fresh collection of
      // interceptors. It reads sysFileCallbacksProvider, which must already be assigned.
      this.provideFileUpdateInterceptorsProvider = FilesModule_ProvideFileUpdateInterceptorsFactory.create(this.fileNumbersProvider, this.sysFileCallbacksProvider, this.provideWorkingAddressBookProvider, this.feeSchedulesManagerProvider, this.txnAwareRatesManagerProvider, this.providePropertySourceProvider);
      // The builder arguments mean no single-element contributions and one collection
      // contribution. If contributions are added, keep these counts in step with the add calls.
      // The Set contains whatever the one collection provider yields when it is read.
      this.setOfFileUpdateInterceptorProvider = (Provider) SetFactory.builder(0, 1)
          .addCollectionProvider(provideFileUpdateInterceptorsProvider)
          .build();
      // Captures setOfFileUpdateInterceptorProvider, so the set must be built first, as it is on
      // the line above.
      this.stateInitializationFlowProvider = DoubleCheck.provider(StateInitializationFlow_Factory.create((Provider<EvnoviaFs>) (Provider) this.tieredEvnoviaFsProvider, this.evnoviaNumbersProvider, this.provideRecordStreamManagerProvider, this.provideWorkingStateProvider, this.setOfFileUpdateInterceptorProvider));
      // The token, NFT and token-relationship ledgers are passed where BackingStore types are
      // expected, through the same raw casts. These hold only while those ledgers implement the
      // matching BackingStore.
      this.storeInitializationFlowProvider = DoubleCheck.provider(StoreInitializationFlow_Factory.create(this.usageLimitsProvider, this.aliasManagerProvider, this.provideWorkingStateProvider, (Provider<BackingStore<AccountID, EvnoviaAccount>>) (Provider) this.backingAccountsProvider, (Provider<BackingStore<TokenID, MerkleToken>>) (Provider) this.provideTokensLedgerProvider, (Provider<BackingStore<NftId, UniqueTokenAdapter>>) (Provider) this.provideNftsLedgerProvider, (Provider<BackingStore<Pair<AccountID, TokenID>, EvnoviaTokenRel>>) (Provider) this.provideTokenRelsLedgerProvider));
      this.entitiesInitializationFlowProvider = DoubleCheck.provider(EntitiesInitializationFlow_Factory.create(this.expiryManagerProvider, this.sigImpactHistorianProvider, this.networkCtxManagerProvider));
      // Combines the state, store and entities flows created on the three lines above. Any
      // reordering must keep those three lines ahead of this one.
      this.servicesInitFlowProvider = DoubleCheck.provider(ServicesInitFlow_Factory.create(this.stateInitializationFlowProvider, this.storeInitializationFlowProvider, this.entitiesInitializationFlowProvider));
      this.provideVirtualMapFactoryProvider = DoubleCheck.provider(StateModule_ProvideVirtualMapFactoryFactory.create());
      this.globalStaticPropertiesProvider = DoubleCheck.provider(GlobalStaticProperties_Factory.create(this.bootstrapPropertiesProvider));
      this.providePauseProvider = DoubleCheck.provider(StateModule_ProvidePauseFactory.create());
      this.jvmSystemExitsProvider = DoubleCheck.provider(JvmSystemExits_Factory.create());
      // Like cryptoProvider, this always returns the passed-in selfIdParam and rejects null at
      // creation.
      this.selfIdProvider = InstanceFactory.create(selfIdParam);
      this.provideHookAdderProvider = DoubleCheck.provider(GrpcModule_ProvideHookAdderFactory.create());
      this.getExecTimeAnswerProvider = DoubleCheck.provider(GetExecTimeAnswer_Factory.create(this.executionTimeTrackerProvider));
      this.getTxnRecordAnswerProvider = DoubleCheck.provider(GetTxnRecordAnswer_Factory.create(this.recordCacheProvider, (Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, this.answerFunctionsProvider));
      this.getTxnReceiptAnswerProvider = DoubleCheck.provider(GetTxnReceiptAnswer_Factory.create(this.recordCacheProvider));
      this.getVersionInfoAnswerProvider = DoubleCheck.provider(GetVersionInfoAnswer_Factory.create(this.provideSemanticVersionsProvider));
      this.getFastTxnRecordAnswerProvider = DoubleCheck.provider(GetFastTxnRecordAnswer_Factory.create());
      // Not DoubleCheck-wrapped, so each get makes a new answer object. metaAnswersProvider is
      // scoped and reads it once, so in this wiring it yields one instance.
      this.getAccountDetailsAnswerProvider = GetAccountDetailsAnswer_Factory.create((Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, this.aliasManagerProvider, this.globalDynamicPropertiesProvider);
      // One memoized MetaAnswers is shared by cryptoControllerProvider and
      // networkControllerProvider.
      this.metaAnswersProvider = DoubleCheck.provider(MetaAnswers_Factory.create(this.getExecTimeAnswerProvider, this.getTxnRecordAnswerProvider, this.getTxnReceiptAnswerProvider, this.getVersionInfoAnswerProvider, this.getFastTxnRecordAnswerProvider, this.getAccountDetailsAnswerProvider));
      this.getLiveHashAnswerProvider = DoubleCheck.provider(GetLiveHashAnswer_Factory.create());
      this.getStakersAnswerProvider = DoubleCheck.provider(GetStakersAnswer_Factory.create());
      this.getAccountInfoAnswerProvider = DoubleCheck.provider(GetAccountInfoAnswer_Factory.create((Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, this.aliasManagerProvider, this.globalDynamicPropertiesProvider, this.rewardCalculatorProvider));
      this.getAccountBalanceAnswerProvider = DoubleCheck.provider(GetAccountBalanceAnswer_Factory.create(this.aliasManagerProvider, (Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, this.globalDynamicPropertiesProvider));
      this.getAccountRecordsAnswerProvider = DoubleCheck.provider(GetAccountRecordsAnswer_Factory.create(this.answerFunctionsProvider, (Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider));
      this.cryptoAnswersProvider = DoubleCheck.provider(CryptoAnswers_Factory.create(this.getLiveHashAnswerProvider, this.getStakersAnswerProvider, this.getAccountInfoAnswerProvider, this.getAccountBalanceAnswerProvider, this.getAccountRecordsAnswerProvider));
      // Shared by transactionPrecheckProvider and provideAnswerFlowProvider, so transaction and
      // query payment checks use one instance.
      this.queryFeeCheckProvider = DoubleCheck.provider(QueryFeeCheck_Factory.create((Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, this.provideWorkingAccountsProvider));
      this.syntaxPrecheckProvider = DoubleCheck.provider(SyntaxPrecheck_Factory.create(this.recordCacheProvider, (Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, this.globalDynamicPropertiesProvider));
      // Uses the hapi throttle, not the handle throttle used by network utilization.
      this.transactionThrottlingProvider = DoubleCheck.provider(TransactionThrottling_Factory.create(this.provideHapiThrottlingProvider));
      this.systemPrecheckProvider = DoubleCheck.provider(SystemPrecheck_Factory.create(this.systemOpPoliciesProvider, this.hapiOpPermissionsProvider, this.transactionThrottlingProvider));
      this.semanticPrecheckProvider = DoubleCheck.provider(SemanticPrecheck_Factory.create(this.transitionLogicLookupProvider));
      this.provideQueryPaymentTestProvider = DoubleCheck.provider(SigsModule_ProvideQueryPaymentTestFactory.create(this.provideNodeInfoProvider));
      // provideWorkingStateSigReqsProvider must already be assigned.
      this.precheckKeyReqsProvider = DoubleCheck.provider(PrecheckKeyReqs_Factory.create(this.provideWorkingStateSigReqsProvider, this.provideQueryPaymentTestProvider));
      // provideSyncVerifierProvider must already be assigned. solvencyPrecheckProvider below
      // captures this verifier.
      this.precheckVerifierProvider = DoubleCheck.provider(PrecheckVerifier_Factory.create(this.provideSyncVerifierProvider, this.precheckKeyReqsProvider));
      this.solvencyPrecheckProvider = DoubleCheck.provider(SolvencyPrecheck_Factory.create((Provider<FeeExemptions>) (Provider) this.standardExemptionsProvider, (Provider<FeeCalculator>) (Provider) this.usageBasedFeeCalculatorProvider, (Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, this.precheckVerifierProvider, this.provideStateViewsProvider, this.provideWorkingAccountsProvider));
      // Not DoubleCheck-wrapped, so each get reads the size from platformProvider again.
      // structuralPrecheckProvider is scoped and asks for it only once.
      this.provideMaxSignedTxnSizeProvider = SubmissionModule_ProvideMaxSignedTxnSizeFactory.create(this.platformProvider);
      // The max-depth provider is created inline and not kept in a field. It is unscoped, but only
      // this scoped precheck reads it.
      this.structuralPrecheckProvider = DoubleCheck.provider(StructuralPrecheck_Factory.create(this.provideMaxSignedTxnSizeProvider, SubmissionModule_ProvideMaxProtoMsgDepthFactory.create(), this.provideHapiOpCountersProvider, this.signedStateViewFactoryProvider, this.accessorFactoryProvider));
      // The five stage prechecks must all be created before this line. Each stage type appears
      // once, so the arguments cannot be mixed up without a compile error.
      this.stagedPrechecksProvider = DoubleCheck.provider(StagedPrechecks_Factory.create(this.syntaxPrecheckProvider, this.systemPrecheckProvider, this.semanticPrecheckProvider, this.solvencyPrecheckProvider, this.structuralPrecheckProvider));
      this.contextPlatformStatusProvider = DoubleCheck.provider(ContextPlatformStatus_Factory.create());
      // ContextPlatformStatus is passed as CurrentPlatformStatus through a raw cast.
      this.transactionPrecheckProvider = DoubleCheck.provider(TransactionPrecheck_Factory.create(this.queryFeeCheckProvider, this.stagedPrechecksProvider, (Provider<CurrentPlatformStatus>) (Provider) this.contextPlatformStatusProvider));
      // provideMiscSpeedometersProvider must already be assigned.
      this.platformSubmissionManagerProvider = DoubleCheck.provider(PlatformSubmissionManager_Factory.create(this.platformProvider, this.recordCacheProvider, this.provideMiscSpeedometersProvider));
      this.basicSubmissionFlowProvider = DoubleCheck.provider(BasicSubmissionFlow_Factory.create(this.transactionPrecheckProvider, this.platformSubmissionManagerProvider));
      // BasicSubmissionFlow is passed as SubmissionFlow. The memoized helper is shared by every
      // controller below that submits transactions.
      this.txnResponseHelperProvider = DoubleCheck.provider(TxnResponseHelper_Factory.create((Provider<SubmissionFlow>) (Provider) this.basicSubmissionFlowProvider, this.provideHapiOpCountersProvider));
      this.queryHeaderValidityProvider = DoubleCheck.provider(QueryHeaderValidity_Factory.create());
      // Takes the same memoized transactionPrecheckProvider and platformSubmissionManagerProvider
      // as the submission path, so queries that carry a payment are checked and submitted through
      // the same objects.
      this.provideAnswerFlowProvider = DoubleCheck.provider(QueriesModule_ProvideAnswerFlowFactory.create(this.provideNodeInfoProvider, (Provider<FeeCalculator>) (Provider) this.usageBasedFeeCalculatorProvider, this.accountNumbersProvider, this.queryFeeCheckProvider, this.hapiOpPermissionsProvider, this.provideStateViewsProvider, (Provider<UsagePricesProvider>) (Provider) this.basicFcfsUsagePricesProvider, this.queryHeaderValidityProvider, this.transactionPrecheckProvider, this.platformSubmissionManagerProvider, this.provideHapiThrottlingProvider));
      // Shared by every controller below that answers queries.
      this.queryResponseHelperProvider = DoubleCheck.provider(QueryResponseHelper_Factory.create(this.provideAnswerFlowProvider, this.provideHapiOpCountersProvider));
      this.cryptoControllerProvider = DoubleCheck.provider(CryptoController_Factory.create(this.metaAnswersProvider, this.cryptoAnswersProvider, this.txnResponseHelperProvider, this.queryResponseHelperProvider));
      this.getFileInfoAnswerProvider = DoubleCheck.provider(GetFileInfoAnswer_Factory.create((Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider));
      this.getFileContentsAnswerProvider = DoubleCheck.provider(GetFileContentsAnswer_Factory.create((Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider));
      this.fileAnswersProvider = DoubleCheck.provider(FileAnswers_Factory.create(this.getFileInfoAnswerProvider, this.getFileContentsAnswerProvider));
      this.fileControllerProvider = DoubleCheck.provider(FileController_Factory.create(this.fileAnswersProvider, this.txnResponseHelperProvider, this.queryResponseHelperProvider));
      this.freezeControllerProvider = DoubleCheck.provider(FreezeController_Factory.create(this.txnResponseHelperProvider));
      this.getBytecodeAnswerProvider = DoubleCheck.provider(GetBytecodeAnswer_Factory.create(this.aliasManagerProvider, (Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider));
      this.getContractInfoAnswerProvider = DoubleCheck.provider(GetContractInfoAnswer_Factory.create(this.aliasManagerProvider, (Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, this.globalDynamicPropertiesProvider, this.rewardCalculatorProvider));
      this.getBySolidityIdAnswerProvider = DoubleCheck.provider(GetBySolidityIdAnswer_Factory.create());
      this.getContractRecordsAnswerProvider = DoubleCheck.provider(GetContractRecordsAnswer_Factory.create());
      this.contractCallLocalAnswerProvider = DoubleCheck.provider(ContractCallLocalAnswer_Factory.create(this.provideWorkingEntityIdSourceProvider, this.aliasManagerProvider, this.accountStoreProvider, (Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider, (Provider<EntityAccess>) (Provider) this.mutableEntityAccessProvider, this.globalDynamicPropertiesProvider, this.nodeLocalPropertiesProvider, this.provideCallLocalEvmTxProcessorFactoryProvider, this.staticBlockMetaProvider));
      this.contractAnswersProvider = DoubleCheck.provider(ContractAnswers_Factory.create(this.getBytecodeAnswerProvider, this.getContractInfoAnswerProvider, this.getBySolidityIdAnswerProvider, this.getContractRecordsAnswerProvider, this.contractCallLocalAnswerProvider));
      // Not DoubleCheck-wrapped, unlike the other controllers, so each get constructs a new
      // ContractController.
      this.contractControllerProvider = ContractController_Factory.create(this.contractAnswersProvider, this.txnResponseHelperProvider, this.queryResponseHelperProvider);
      this.getTopicInfoAnswerProvider = DoubleCheck.provider(GetTopicInfoAnswer_Factory.create((Provider<OptionValidator>) (Provider) this.contextOptionValidatorProvider));
      this.hcsAnswersProvider = DoubleCheck.provider(HcsAnswers_Factory.create(this.getTopicInfoAnswerProvider));
      this.consensusControllerProvider = DoubleCheck.provider(ConsensusController_Factory.create(this.hcsAnswersProvider, this.txnResponseHelperProvider, this.queryResponseHelperProvider));
      this.networkControllerProvider = DoubleCheck.provider(NetworkController_Factory.create(this.metaAnswersProvider, this.txnResponseHelperProvider, this.queryResponseHelperProvider));
      this.getTokenInfoAnswerProvider = DoubleCheck.provider(GetTokenInfoAnswer_Factory.create());
      this.getTokenNftInfoAnswerProvider = DoubleCheck.provider(GetTokenNftInfoAnswer_Factory.create());
      this.getTokenNftInfosAnswerProvider = DoubleCheck.provider(GetTokenNftInfosAnswer_Factory.create());
      this.getAccountNftInfosAnswerProvider = DoubleCheck.provider(GetAccountNftInfosAnswer_Factory.create());
      this.tokenAnswersProvider = DoubleCheck.provider(TokenAnswers_Factory.create(this.getTokenInfoAnswerProvider, this.getTokenNftInfoAnswerProvider, this.getTokenNftInfosAnswerProvider, this.getAccountNftInfosAnswerProvider));
      this.tokenControllerProvider = DoubleCheck.provider(TokenController_Factory.create(this.tokenAnswersProvider, this.txnResponseHelperProvider, this.queryResponseHelperProvider));
      this.getScheduleInfoAnswerProvider = DoubleCheck.provider(GetScheduleInfoAnswer_Factory.create());
      this.scheduleAnswersProvider = DoubleCheck.provider(ScheduleAnswers_Factory.create(this.getScheduleInfoAnswerProvider));
      this.scheduleControllerProvider = DoubleCheck.provider(ScheduleController_Factory.create(this.scheduleAnswersProvider, this.txnResponseHelperProvider, this.queryResponseHelperProvider));
      this.utilControllerProvider = DoubleCheck.provider(UtilController_Factory.create(this.txnResponseHelperProvider));
      // Unscoped. Each get calls get on every controller provider, which returns the memoized
      // controllers and a new ContractController. All controller providers must be assigned before
      // this line.
      this.provideBindableServicesProvider = GrpcModule_ProvideBindableServicesFactory.create(this.cryptoControllerProvider, this.fileControllerProvider, this.freezeControllerProvider, this.contractControllerProvider, this.consensusControllerProvider, this.networkControllerProvider, this.tokenControllerProvider, this.scheduleControllerProvider, this.utilControllerProvider);
      // Same shape as the interceptor set: no single-element contributions and one collection
      // contribution.
      this.setOfBindableServiceProvider = (Provider) SetFactory.builder(0, 1)
          .addCollectionProvider(provideBindableServicesProvider)
          .build();
      this.configDrivenNettyFactoryProvider = DoubleCheck.provider(ConfigDrivenNettyFactory_Factory.create(this.nodeLocalPropertiesProvider));
      // Scoped, so the bindable-service set and everything behind it are read once, when the
      // server manager is first built.
      this.nettyGrpcServerManagerProvider = DoubleCheck.provider(NettyGrpcServerManager_Factory.create(this.provideHookAdderProvider, this.nodeLocalPropertiesProvider, this.setOfBindableServiceProvider, this.configDrivenNettyFactoryProvider));
      // No provider in this method reads consoleCreatorProvider, so its position here does not
      // affect the wiring above.
      this.consoleCreatorProvider = InstanceFactory.create(consoleCreatorParam);
    }
  }
}
