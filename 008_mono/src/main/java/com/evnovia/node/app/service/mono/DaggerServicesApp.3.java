package com.evnovia.node.app.service.mono;
import com.evnovia.node.app.service.mono.cache.EntityMapWarmer;
import com.evnovia.node.app.service.mono.context.ContextPlatformStatus;
import com.evnovia.node.app.service.mono.context.init.EntitiesInitializationFlow;
import com.evnovia.node.app.service.mono.context.init.ServicesInitFlow;
import com.evnovia.node.app.service.mono.context.init.StateInitializationFlow;
import com.evnovia.node.app.service.mono.context.init.StoreInitializationFlow;
import com.evnovia.node.app.service.mono.context.properties.GlobalStaticProperties;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.files.FileUpdateInterceptor;
import com.evnovia.node.app.service.mono.files.interceptors.FeeSchedulesManager;
import com.evnovia.node.app.service.mono.files.interceptors.TxnAwareRatesManager;
import com.evnovia.node.app.service.mono.grpc.ConfigDrivenNettyFactory;
import com.evnovia.node.app.service.mono.grpc.GrpcStarter;
import com.evnovia.node.app.service.mono.grpc.NettyGrpcServerManager;
import com.evnovia.node.app.service.mono.grpc.controllers.ConsensusController;
import com.evnovia.node.app.service.mono.grpc.controllers.ContractController;
import com.evnovia.node.app.service.mono.grpc.controllers.CryptoController;
import com.evnovia.node.app.service.mono.grpc.controllers.FileController;
import com.evnovia.node.app.service.mono.grpc.controllers.FreezeController;
import com.evnovia.node.app.service.mono.grpc.controllers.NetworkController;
import com.evnovia.node.app.service.mono.grpc.controllers.ScheduleController;
import com.evnovia.node.app.service.mono.grpc.controllers.TokenController;
import com.evnovia.node.app.service.mono.grpc.controllers.UtilController;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakeStartupHelper;
import com.evnovia.node.app.service.mono.queries.AnswerFlow;
import com.evnovia.node.app.service.mono.queries.answering.QueryHeaderValidity;
import com.evnovia.node.app.service.mono.queries.answering.QueryResponseHelper;
import com.evnovia.node.app.service.mono.queries.consensus.GetTopicInfoAnswer;
import com.evnovia.node.app.service.mono.queries.consensus.HcsAnswers;
import com.evnovia.node.app.service.mono.queries.contract.ContractAnswers;
import com.evnovia.node.app.service.mono.queries.contract.ContractCallLocalAnswer;
import com.evnovia.node.app.service.mono.queries.contract.GetBySolidityIdAnswer;
import com.evnovia.node.app.service.mono.queries.contract.GetBytecodeAnswer;
import com.evnovia.node.app.service.mono.queries.contract.GetContractInfoAnswer;
import com.evnovia.node.app.service.mono.queries.contract.GetContractRecordsAnswer;
import com.evnovia.node.app.service.mono.queries.crypto.CryptoAnswers;
import com.evnovia.node.app.service.mono.queries.crypto.GetAccountBalanceAnswer;
import com.evnovia.node.app.service.mono.queries.crypto.GetAccountInfoAnswer;
import com.evnovia.node.app.service.mono.queries.crypto.GetAccountRecordsAnswer;
import com.evnovia.node.app.service.mono.queries.crypto.GetLiveHashAnswer;
import com.evnovia.node.app.service.mono.queries.crypto.GetStakersAnswer;
import com.evnovia.node.app.service.mono.queries.file.FileAnswers;
import com.evnovia.node.app.service.mono.queries.file.GetFileContentsAnswer;
import com.evnovia.node.app.service.mono.queries.file.GetFileInfoAnswer;
import com.evnovia.node.app.service.mono.queries.meta.GetAccountDetailsAnswer;
import com.evnovia.node.app.service.mono.queries.meta.GetExecTimeAnswer;
import com.evnovia.node.app.service.mono.queries.meta.GetFastTxnRecordAnswer;
import com.evnovia.node.app.service.mono.queries.meta.GetTxnReceiptAnswer;
import com.evnovia.node.app.service.mono.queries.meta.GetTxnRecordAnswer;
import com.evnovia.node.app.service.mono.queries.meta.GetVersionInfoAnswer;
import com.evnovia.node.app.service.mono.queries.meta.MetaAnswers;
import com.evnovia.node.app.service.mono.queries.schedule.GetScheduleInfoAnswer;
import com.evnovia.node.app.service.mono.queries.schedule.ScheduleAnswers;
import com.evnovia.node.app.service.mono.queries.token.GetAccountNftInfosAnswer;
import com.evnovia.node.app.service.mono.queries.token.GetTokenInfoAnswer;
import com.evnovia.node.app.service.mono.queries.token.GetTokenNftInfoAnswer;
import com.evnovia.node.app.service.mono.queries.token.GetTokenNftInfosAnswer;
import com.evnovia.node.app.service.mono.queries.token.TokenAnswers;
import com.evnovia.node.app.service.mono.queries.validation.QueryFeeCheck;
import com.evnovia.node.app.service.mono.sigs.EventExpansion;
import com.evnovia.node.app.service.mono.sigs.ExpansionHelper;
import com.evnovia.node.app.service.mono.sigs.order.SigReqsManager;
import com.evnovia.node.app.service.mono.sigs.verification.PrecheckKeyReqs;
import com.evnovia.node.app.service.mono.sigs.verification.PrecheckVerifier;
import com.evnovia.node.app.service.mono.state.StateModule;
import com.evnovia.node.app.service.mono.state.exports.BalancesExporter;
import com.evnovia.node.app.service.mono.state.exports.ServicesSignedStateListener;
import com.evnovia.node.app.service.mono.state.exports.ToStringAccountsExporter;
import com.evnovia.node.app.service.mono.state.forensics.ServicesIssListener;
import com.evnovia.node.app.service.mono.state.logic.ReconnectListener;
import com.evnovia.node.app.service.mono.state.logic.ServicesTxnManager;
import com.evnovia.node.app.service.mono.state.logic.StandardProcessLogic;
import com.evnovia.node.app.service.mono.state.logic.StateWriteToDiskListener;
import com.evnovia.node.app.service.mono.state.logic.StatusChangeListener;
import com.evnovia.node.app.service.mono.state.migration.MigrationRecordsManager;
import com.evnovia.node.app.service.mono.state.submerkle.ExchangeRates;
import com.evnovia.node.app.service.mono.state.validation.BasedLedgerValidator;
import com.evnovia.node.app.service.mono.state.virtual.VirtualMapFactory;
import com.evnovia.node.app.service.mono.stats.EntityUtilGauges;
import com.evnovia.node.app.service.mono.stats.ExecutionTimeTracker;
import com.evnovia.node.app.service.mono.stats.HapiOpSpeedometers;
import com.evnovia.node.app.service.mono.stats.ServicesStatsManager;
import com.evnovia.node.app.service.mono.stats.ThrottleGauges;
import com.evnovia.node.app.service.mono.throttling.TransactionThrottling;
import com.evnovia.node.app.service.mono.txns.prefetch.PrefetchProcessor;
import com.evnovia.node.app.service.mono.txns.submission.BasicSubmissionFlow;
import com.evnovia.node.app.service.mono.txns.submission.PlatformSubmissionManager;
import com.evnovia.node.app.service.mono.txns.submission.SemanticPrecheck;
import com.evnovia.node.app.service.mono.txns.submission.SolvencyPrecheck;
import com.evnovia.node.app.service.mono.txns.submission.StagedPrechecks;
import com.evnovia.node.app.service.mono.txns.submission.StructuralPrecheck;
import com.evnovia.node.app.service.mono.txns.submission.SyntaxPrecheck;
import com.evnovia.node.app.service.mono.txns.submission.SystemPrecheck;
import com.evnovia.node.app.service.mono.txns.submission.TransactionPrecheck;
import com.evnovia.node.app.service.mono.txns.submission.TxnResponseHelper;
import com.evnovia.node.app.service.mono.utils.JvmSystemExits;
import com.evnovia.node.app.service.mono.utils.NamedDigestFactory;
import com.evnovia.node.app.service.mono.utils.Pause;
import com.evretor.api.proto.java.ExchangeRateSet;
import com.evretor.api.proto.java.TransactionBody;
import com.swirlds.common.crypto.Cryptography;
import com.swirlds.common.crypto.Hash;
import com.swirlds.common.crypto.Signature;
import com.swirlds.common.notification.NotificationEngine;
import com.swirlds.common.system.InitTrigger;
import com.swirlds.common.system.NodeId;
import com.swirlds.common.system.Platform;
import com.swirlds.common.system.state.notifications.NewRecoveredStateListener;

import dagger.internal.DaggerGenerated;

import io.grpc.BindableService;

import java.io.PrintStream;
import java.nio.charset.Charset;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiPredicate;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * Dagger component holder for the services app. The outer class keeps no state, and all the wiring
 * lives in the nested ServicesApp implementation.
 */
@DaggerGenerated
public final class DaggerServicesApp {
  /**
   * Holds one Provider per binding the app exposes or needs internally. Only selfId, platform and
   * bootstrapProps are final. Every Provider field is non-final and stays null until an initialize
   * step assigns it, so no provider should be read before the constructor returns.
   */
  private static final class ServicesAppImpl implements ServicesApp {
    /**
     * Final and set exactly once from the constructor argument, so it can never be reassigned
     * after construction.
     */
    private final NodeId selfId;

    private final Platform platform;

    private final PropertySource bootstrapProps;

    /**
     * A Provider returns its binding through get(). Whether repeated calls give back the same
     * instance depends on how that binding is scoped, not on this field.
     */
    private Provider<MigrationRecordsManager> migrationRecordsManagerProvider;

    private Provider<ServicesTxnManager> servicesTxnManagerProvider;

    private Provider<ExecutionTimeTracker> executionTimeTrackerProvider;

    private Provider<StandardProcessLogic> standardProcessLogicProvider;

    private Provider<Cryptography> cryptoProvider;

    private Provider<ExpansionHelper> provideExpansionHelperProvider;

    private Provider<SigReqsManager> sigReqsManagerProvider;

    private Provider<PrefetchProcessor> prefetchProcessorProvider;

    private Provider<EventExpansion> eventExpansionProvider;

    private Provider<FeeSchedulesManager> feeSchedulesManagerProvider;

    private Provider<Consumer<ExchangeRateSet>> provideExchangeRateSetUpdateProvider;

    /**
     * For a given int, this yields a predicate over the stored ExchangeRates and an incoming
     * ExchangeRateSet. The int and the predicate are both chosen by the binding that supplies
     * them.
     */
    private Provider<IntFunction<BiPredicate<ExchangeRates, ExchangeRateSet>>> provideLimitChangeTestFactoryProvider;

    private Provider<TxnAwareRatesManager> txnAwareRatesManagerProvider;

    /**
     * This field and the next one share the type Set<FileUpdateInterceptor>, so only their names
     * tell them apart. Swapping the two still compiles, but it may wire in a different set.
     */
    private Provider<Set<FileUpdateInterceptor>> provideFileUpdateInterceptorsProvider;

    private Provider<Set<FileUpdateInterceptor>> setOfFileUpdateInterceptorProvider;

    private Provider<StateInitializationFlow> stateInitializationFlowProvider;

    private Provider<StoreInitializationFlow> storeInitializationFlowProvider;

    private Provider<EntitiesInitializationFlow> entitiesInitializationFlowProvider;

    private Provider<ServicesInitFlow> servicesInitFlowProvider;

    private Provider<VirtualMapFactory> provideVirtualMapFactoryProvider;

    private Provider<GlobalStaticProperties> globalStaticPropertiesProvider;

    private Provider<Pause> providePauseProvider;

    private Provider<JvmSystemExits> jvmSystemExitsProvider;

    private Provider<NodeId> selfIdProvider;

    private Provider<Consumer<Thread>> provideHookAdderProvider;

    private Provider<GetExecTimeAnswer> getExecTimeAnswerProvider;

    private Provider<GetTxnRecordAnswer> getTxnRecordAnswerProvider;

    private Provider<GetTxnReceiptAnswer> getTxnReceiptAnswerProvider;

    private Provider<GetVersionInfoAnswer> getVersionInfoAnswerProvider;

    private Provider<GetFastTxnRecordAnswer> getFastTxnRecordAnswerProvider;

    private Provider<GetAccountDetailsAnswer> getAccountDetailsAnswerProvider;

    private Provider<MetaAnswers> metaAnswersProvider;

    private Provider<GetLiveHashAnswer> getLiveHashAnswerProvider;

    private Provider<GetStakersAnswer> getStakersAnswerProvider;

    private Provider<GetAccountInfoAnswer> getAccountInfoAnswerProvider;

    private Provider<GetAccountBalanceAnswer> getAccountBalanceAnswerProvider;

    private Provider<GetAccountRecordsAnswer> getAccountRecordsAnswerProvider;

    private Provider<CryptoAnswers> cryptoAnswersProvider;

    private Provider<QueryFeeCheck> queryFeeCheckProvider;

    private Provider<SyntaxPrecheck> syntaxPrecheckProvider;

    private Provider<TransactionThrottling> transactionThrottlingProvider;

    private Provider<SystemPrecheck> systemPrecheckProvider;

    private Provider<SemanticPrecheck> semanticPrecheckProvider;

    private Provider<Predicate<TransactionBody>> provideQueryPaymentTestProvider;

    private Provider<PrecheckKeyReqs> precheckKeyReqsProvider;

    private Provider<PrecheckVerifier> precheckVerifierProvider;

    private Provider<SolvencyPrecheck> solvencyPrecheckProvider;

    /**
     * This binding is a bare Integer, so the type carries no unit or range. Only the binding that
     * supplies it fixes what the number means.
     */
    private Provider<Integer> provideMaxSignedTxnSizeProvider;

    private Provider<StructuralPrecheck> structuralPrecheckProvider;

    private Provider<StagedPrechecks> stagedPrechecksProvider;

    private Provider<ContextPlatformStatus> contextPlatformStatusProvider;

    private Provider<TransactionPrecheck> transactionPrecheckProvider;

    private Provider<PlatformSubmissionManager> platformSubmissionManagerProvider;

    private Provider<BasicSubmissionFlow> basicSubmissionFlowProvider;

    private Provider<TxnResponseHelper> txnResponseHelperProvider;

    private Provider<QueryHeaderValidity> queryHeaderValidityProvider;

    private Provider<AnswerFlow> provideAnswerFlowProvider;

    private Provider<QueryResponseHelper> queryResponseHelperProvider;

    private Provider<CryptoController> cryptoControllerProvider;

    private Provider<GetFileInfoAnswer> getFileInfoAnswerProvider;

    private Provider<GetFileContentsAnswer> getFileContentsAnswerProvider;

    private Provider<FileAnswers> fileAnswersProvider;

    private Provider<FileController> fileControllerProvider;

    private Provider<FreezeController> freezeControllerProvider;

    private Provider<GetBytecodeAnswer> getBytecodeAnswerProvider;

    private Provider<GetContractInfoAnswer> getContractInfoAnswerProvider;

    private Provider<GetBySolidityIdAnswer> getBySolidityIdAnswerProvider;

    private Provider<GetContractRecordsAnswer> getContractRecordsAnswerProvider;

    private Provider<ContractCallLocalAnswer> contractCallLocalAnswerProvider;

    private Provider<ContractAnswers> contractAnswersProvider;

    private Provider<ContractController> contractControllerProvider;

    private Provider<GetTopicInfoAnswer> getTopicInfoAnswerProvider;

    private Provider<HcsAnswers> hcsAnswersProvider;

    private Provider<ConsensusController> consensusControllerProvider;

    private Provider<NetworkController> networkControllerProvider;

    private Provider<GetTokenInfoAnswer> getTokenInfoAnswerProvider;

    private Provider<GetTokenNftInfoAnswer> getTokenNftInfoAnswerProvider;

    private Provider<GetTokenNftInfosAnswer> getTokenNftInfosAnswerProvider;

    private Provider<GetAccountNftInfosAnswer> getAccountNftInfosAnswerProvider;

    private Provider<TokenAnswers> tokenAnswersProvider;

    private Provider<TokenController> tokenControllerProvider;

    private Provider<GetScheduleInfoAnswer> getScheduleInfoAnswerProvider;

    private Provider<ScheduleAnswers> scheduleAnswersProvider;

    private Provider<ScheduleController> scheduleControllerProvider;

    private Provider<UtilController> utilControllerProvider;

    /**
     * Same pattern as the interceptor sets: two Set<BindableService> providers that the compiler
     * cannot distinguish. Keep each use pointed at the intended one.
     */
    private Provider<Set<BindableService>> provideBindableServicesProvider;

    private Provider<Set<BindableService>> setOfBindableServiceProvider;

    private Provider<ConfigDrivenNettyFactory> configDrivenNettyFactoryProvider;

    private Provider<NettyGrpcServerManager> nettyGrpcServerManagerProvider;

    private Provider<StateModule.ConsoleCreator> consoleCreatorProvider;

    /**
     * The value is an Optional, so consumers must handle the empty case when no PrintStream is
     * available.
     */
    private Provider<Optional<PrintStream>> providePrintStreamProvider;

    private Provider<GrpcStarter> grpcStarterProvider;

    private Provider<BasedLedgerValidator> basedLedgerValidatorProvider;

    private Provider<ToStringAccountsExporter> toStringAccountsExporterProvider;

    /**
     * Turns raw bytes into a platform Signature. The bytes are whatever the caller passes in, and
     * nothing here checks their length or content.
     */
    private Provider<Function<byte[], Signature>> provideSignerProvider;

    private Provider<BalancesExporter> bindBalancesExporterProvider;

    private Provider<Supplier<Charset>> provideNativeCharsetProvider;

    private Provider<NamedDigestFactory> provideDigestFactoryProvider;

    private Provider<StakeStartupHelper> stakeStartupHelperProvider;

    private Provider<ThrottleGauges> provideThrottleUtilizationsProvider;

    private Provider<EntityUtilGauges> entityUtilGaugesProvider;

    private Provider<HapiOpSpeedometers> provideHapiOpSpeedometersProvider;

    private Provider<ServicesStatsManager> servicesStatsManagerProvider;

    private Provider<ReconnectListener> reconnectListenerProvider;

    private Provider<StateWriteToDiskListener> stateWriteToDiskListenerProvider;

    private Provider<StatusChangeListener> statusChangeListenerProvider;

    private Provider<ServicesIssListener> servicesIssListenerProvider;

    private Provider<ServicesSignedStateListener> servicesSignedStateListenerProvider;

    /**
     * The value is an Optional, so an empty result means no recovered-state listener is supplied,
     * and callers must allow for that.
     */
    private Provider<Optional<NewRecoveredStateListener>> provideMaybeRecoveredStateListenerProvider;

    /**
     * This is a Supplier inside a Provider. Calling get() on the provider yields only the
     * Supplier; the NotificationEngine itself is obtained when that Supplier is called.
     */
    private Provider<Supplier<NotificationEngine>> provideNotificationEngineProvider;

    private Provider<EntityMapWarmer> entityMapWarmerProvider;

    /**
     * The constructor takes eight values and passes each one unchanged, in the same order, to
     * every initialize step. Only selfId, platform and bootstrapProps are also kept as fields; the
     * other five reach the providers only through those steps. Nothing is null-checked here, so a
     * null argument is passed on as given.
     */
    private ServicesAppImpl(
        Cryptography cryptoParam,
        Hash initialHashParam,
        Platform platformParam,
        StateModule.ConsoleCreator consoleCreatorParam,
        NodeId selfIdParam,
        String staticAccountMemoParam,
        InitTrigger initTriggerParam,
        PropertySource bootstrapPropsParam) {
      // The three final fields are assigned before any initialize step runs. A step that reads
      // these fields rather than its own parameters therefore sees the constructor's values.
      this.selfId = selfIdParam;
      this.platform = platformParam;
      this.bootstrapProps = bootstrapPropsParam;
      // Provider wiring is split across several initialize methods
      initialize(
          cryptoParam,
          initialHashParam,
          platformParam,
          consoleCreatorParam,
          selfIdParam,
          staticAccountMemoParam,
          initTriggerParam,
          bootstrapPropsParam);
      // Steps run strictly in sequence. A provider field set by an earlier step is already
      // non-null here, while one set by a later step is still null. Moving a step earlier can
      // therefore turn a working reference into a null one.
      initialize2(
          cryptoParam,
          initialHashParam,
          platformParam,
          consoleCreatorParam,
          selfIdParam,
          staticAccountMemoParam,
          initTriggerParam,
          bootstrapPropsParam);
      // Same arguments as the previous steps. The rule still holds: anything this step reads must
      // already have been assigned by a step above it.
      initialize3(
          cryptoParam,
          initialHashParam,
          platformParam,
          consoleCreatorParam,
          selfIdParam,
          staticAccountMemoParam,
          initTriggerParam,
          bootstrapPropsParam);
      initialize4(
          cryptoParam,
          initialHashParam,
          platformParam,
          consoleCreatorParam,
          selfIdParam,
          staticAccountMemoParam,
          initTriggerParam,
          bootstrapPropsParam);
      initialize5(
          cryptoParam,
          initialHashParam,
          platformParam,
          consoleCreatorParam,
          selfIdParam,
          staticAccountMemoParam,
          initTriggerParam,
          bootstrapPropsParam);
      initialize6(
          cryptoParam,
          initialHashParam,
          platformParam,
          consoleCreatorParam,
          selfIdParam,
          staticAccountMemoParam,
          initTriggerParam,
          bootstrapPropsParam);
      // This is the last step. Once it returns, every provider field the steps assign has been
      // set, and the component can be used.
      initialize7(
          cryptoParam,
          initialHashParam,
          platformParam,
          consoleCreatorParam,
          selfIdParam,
          staticAccountMemoParam,
          initTriggerParam,
          bootstrapPropsParam);
    }
  }
}
