package com.evnovia.node.app.service.mono;

import com.evnovia.node.app.service.mono.cache.EntityMapWarmer;
import com.evnovia.node.app.service.mono.cache.EntityMapWarmer_Factory;
import com.evnovia.node.app.service.mono.context.ContextPlatformStatus;
import com.evnovia.node.app.service.mono.context.CurrentPlatformStatus;
import com.evnovia.node.app.service.mono.context.MutableStateChildren;
import com.evnovia.node.app.service.mono.context.NodeInfo;
import com.evnovia.node.app.service.mono.context.domain.trackers.IssEventInfo;
import com.evnovia.node.app.service.mono.context.init.ServicesInitFlow;
import com.evnovia.node.app.service.mono.context.properties.GlobalDynamicProperties;
import com.evnovia.node.app.service.mono.context.properties.GlobalStaticProperties;
import com.evnovia.node.app.service.mono.context.properties.NodeLocalProperties;
import com.evnovia.node.app.service.mono.context.properties.PropertySource;
import com.evnovia.node.app.service.mono.grpc.GrpcServerManager;
import com.evnovia.node.app.service.mono.grpc.GrpcStarter;
import com.evnovia.node.app.service.mono.grpc.GrpcStarter_Factory;
import com.evnovia.node.app.service.mono.grpc.NettyGrpcServerManager;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.RewardCalculator;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakeInfoManager;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakePeriodManager;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakeStartupHelper;
import com.evnovia.node.app.service.mono.ledger.accounts.staking.StakeStartupHelper_Factory;
import com.evnovia.node.app.service.mono.sigs.EventExpansion;
import com.evnovia.node.app.service.mono.state.DualStateAccessor;
import com.evnovia.node.app.service.mono.state.StateModule;
import com.evnovia.node.app.service.mono.state.StateModule_BindBalancesExporterFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideDigestFactoryFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideMaybeRecoveredStateListenerFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideNativeCharsetFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideNotificationEngineFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvidePrintStreamFactory;
import com.evnovia.node.app.service.mono.state.StateModule_ProvideSignerFactory;
import com.evnovia.node.app.service.mono.state.adapters.VirtualMapLike;
import com.evnovia.node.app.service.mono.state.exports.BalancesExporter;
import com.evnovia.node.app.service.mono.state.exports.ServicesSignedStateListener;
import com.evnovia.node.app.service.mono.state.exports.ServicesSignedStateListener_Factory;
import com.evnovia.node.app.service.mono.state.exports.ToStringAccountsExporter;
import com.evnovia.node.app.service.mono.state.exports.ToStringAccountsExporter_Factory;
import com.evnovia.node.app.service.mono.state.forensics.HashLogger;
import com.evnovia.node.app.service.mono.state.forensics.ServicesIssListener;
import com.evnovia.node.app.service.mono.state.forensics.ServicesIssListener_Factory;
import com.evnovia.node.app.service.mono.state.logic.ReconnectListener;
import com.evnovia.node.app.service.mono.state.logic.ReconnectListener_Factory;
import com.evnovia.node.app.service.mono.state.logic.StandardProcessLogic;
import com.evnovia.node.app.service.mono.state.logic.StateWriteToDiskListener;
import com.evnovia.node.app.service.mono.state.logic.StateWriteToDiskListener_Factory;
import com.evnovia.node.app.service.mono.state.logic.StatusChangeListener;
import com.evnovia.node.app.service.mono.state.logic.StatusChangeListener_Factory;
import com.evnovia.node.app.service.mono.state.migration.AccountStorageAdapter;
import com.evnovia.node.app.service.mono.state.migration.MigrationRecordsManager;
import com.evnovia.node.app.service.mono.state.migration.TokenRelStorageAdapter;
import com.evnovia.node.app.service.mono.state.migration.UniqueTokenMapAdapter;
import com.evnovia.node.app.service.mono.state.validation.BasedLedgerValidator;
import com.evnovia.node.app.service.mono.state.validation.BasedLedgerValidator_Factory;
import com.evnovia.node.app.service.mono.state.validation.UsageLimits;
import com.evnovia.node.app.service.mono.state.virtual.ContractKey;
import com.evnovia.node.app.service.mono.state.virtual.IterableContractValue;
import com.evnovia.node.app.service.mono.state.virtual.VirtualBlobKey;
import com.evnovia.node.app.service.mono.state.virtual.VirtualBlobValue;
import com.evnovia.node.app.service.mono.state.virtual.VirtualMapFactory;
import com.evnovia.node.app.service.mono.stats.EntityUtilGauges;
import com.evnovia.node.app.service.mono.stats.EntityUtilGauges_Factory;
import com.evnovia.node.app.service.mono.stats.ExpiryStats;
import com.evnovia.node.app.service.mono.stats.HapiOpCounters;
import com.evnovia.node.app.service.mono.stats.HapiOpSpeedometers;
import com.evnovia.node.app.service.mono.stats.MiscRunningAvgs;
import com.evnovia.node.app.service.mono.stats.MiscSpeedometers;
import com.evnovia.node.app.service.mono.stats.ServicesStatsManager;
import com.evnovia.node.app.service.mono.stats.ServicesStatsManager_Factory;
import com.evnovia.node.app.service.mono.stats.StatsModule_ProvideHapiOpSpeedometersFactory;
import com.evnovia.node.app.service.mono.stats.StatsModule_ProvideThrottleUtilizationsFactory;
import com.evnovia.node.app.service.mono.stats.ThrottleGauges;
import com.evnovia.node.app.service.mono.stream.RecordStreamManager;
import com.evnovia.node.app.service.mono.throttling.FunctionalityThrottling;
import com.evnovia.node.app.service.mono.txns.ProcessLogic;
import com.evnovia.node.app.service.mono.txns.network.UpgradeActions;
import com.evnovia.node.app.service.mono.txns.prefetch.PrefetchProcessor;
import com.evnovia.node.app.service.mono.utils.JvmSystemExits;
import com.evnovia.node.app.service.mono.utils.NamedDigestFactory;
import com.evnovia.node.app.service.mono.utils.Pause;
import com.evnovia.node.app.service.mono.utils.SystemExits;
import com.swirlds.common.crypto.Cryptography;
import com.swirlds.common.crypto.Hash;
import com.swirlds.common.crypto.Signature;
import com.swirlds.common.notification.NotificationEngine;
import com.swirlds.common.system.InitTrigger;
import com.swirlds.common.system.NodeId;
import com.swirlds.common.system.Platform;
import com.swirlds.common.system.address.AddressBook;
import com.swirlds.common.system.state.notifications.NewRecoveredStateListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;

import java.io.PrintStream;
import java.nio.charset.Charset;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerServicesApp {

    /**
     * Implements ServicesApp by handing each accessor to a provider field or to a value stored at
     * construction. The fields are filled in before use. This class only reads them afterwards.
     */
    private static final class ServicesAppImpl implements ServicesApp {
        private final NodeId selfId;
        private final Platform platform;
        private Provider<HashLogger> hashLoggerProvider;
        private Provider<MutableStateChildren> provideWorkingStateProvider;
        private Provider<Platform> platformProvider;
        private Provider<NodeInfo> provideNodeInfoProvider;
        private Provider<PropertySource> providePropertySourceProvider;
        private Provider<GlobalDynamicProperties> globalDynamicPropertiesProvider;
        private Provider<Supplier<AccountStorageAdapter>> provideWorkingAccountsProvider;
        private Provider<UsageLimits> usageLimitsProvider;
        private Provider<Supplier<TokenRelStorageAdapter>> provideWorkingTokenAssociationsProvider;
        private Provider<Supplier<UniqueTokenMapAdapter>> provideWorkingNftsProvider;
        private Provider<FunctionalityThrottling> provideHandleThrottlingProvider;
        private Provider<StakePeriodManager> stakePeriodManagerProvider;
        private Provider<StakeInfoManager> stakeInfoManagerProvider;
        private Provider<RewardCalculator> rewardCalculatorProvider;
        private Provider<Supplier<VirtualMapLike<ContractKey, IterableContractValue>>> provideWorkingContractStorageProvider;
        private Provider<Supplier<VirtualMapLike<VirtualBlobKey, VirtualBlobValue>>> provideWorkingStorageProvider;
        private Provider<NodeLocalProperties> nodeLocalPropertiesProvider;
        private Provider<ExpiryStats> provideExpiryStatsProvider;
        private Provider<MiscRunningAvgs> provideMiscRunningAvgsProvider;
        private Provider<InitTrigger> initTriggerProvider;
        private Provider<RecordStreamManager> provideRecordStreamManagerProvider;
        private Provider<IssEventInfo> issEventInfoProvider;
        private Provider<HapiOpCounters> provideHapiOpCountersProvider;
        private Provider<Supplier<AddressBook>> provideWorkingAddressBookProvider;
        private Provider<FunctionalityThrottling> provideHapiThrottlingProvider;
        private Provider<MiscSpeedometers> provideMiscSpeedometersProvider;
        private Provider<DualStateAccessor> dualStateAccessorProvider;
        private Provider<UpgradeActions> upgradeActionsProvider;
        private Provider<MigrationRecordsManager> migrationRecordsManagerProvider;
        private Provider<StandardProcessLogic> standardProcessLogicProvider;
        private Provider<PrefetchProcessor> prefetchProcessorProvider;
        private Provider<EventExpansion> eventExpansionProvider;
        private Provider<ServicesInitFlow> servicesInitFlowProvider;
        private Provider<VirtualMapFactory> provideVirtualMapFactoryProvider;
        private Provider<GlobalStaticProperties> globalStaticPropertiesProvider;
        private Provider<Pause> providePauseProvider;
        private Provider<JvmSystemExits> jvmSystemExitsProvider;
        private Provider<NodeId> selfIdProvider;
        private Provider<ContextPlatformStatus> contextPlatformStatusProvider;
        private Provider<NettyGrpcServerManager> nettyGrpcServerManagerProvider;
        private Provider<StateModule.ConsoleCreator> consoleCreatorProvider;
        private Provider<Optional<PrintStream>> providePrintStreamProvider;
        private Provider<GrpcStarter> grpcStarterProvider;
        private Provider<BasedLedgerValidator> basedLedgerValidatorProvider;
        private Provider<ToStringAccountsExporter> toStringAccountsExporterProvider;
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
        private Provider<Optional<NewRecoveredStateListener>> provideMaybeRecoveredStateListenerProvider;
        private Provider<Supplier<NotificationEngine>> provideNotificationEngineProvider;
        private Provider<EntityMapWarmer> entityMapWarmerProvider;

        /**
         * Assigns the last group of providers. Every factory keeps the Provider object it is given
         * at create time, not the field. So any field passed in must already be non-null here, or
         * the factory holds null and fails on first get(). This applies to platformProvider,
         * consoleCreatorProvider, selfIdProvider, nodeLocalPropertiesProvider and the other fields
         * assigned before this call. DoubleCheck.provider makes each binding lazy: the first get()
         * builds one instance under a lock, and later calls return that same instance.
         */
        private void initialize7(Cryptography crypto, Hash initialHash, Platform platform,
                StateModule.ConsoleCreator consoleCreator, NodeId selfId, String staticAccountMemo,
                InitTrigger initTrigger, PropertySource bootstrapProps) {
            // This must be assigned before grpcStarterProvider below, which takes it as an
            // argument.
            providePrintStreamProvider = DoubleCheck.provider(StateModule_ProvidePrintStreamFactory.create(consoleCreatorProvider,
                    platformProvider));
            // The raw double cast is needed because Provider<NettyGrpcServerManager> is not a
            // Provider<GrpcServerManager> under Java's invariant generics. The cast is unchecked
            // and erased at runtime, so it relies on every NettyGrpcServerManager being a
            // GrpcServerManager. The GrpcStarter singleton and the print stream it uses are only
            // built on the first grpcStarter() call.
            grpcStarterProvider = DoubleCheck.provider(GrpcStarter_Factory.create(selfIdProvider,
                    (Provider<GrpcServerManager>) (Provider) nettyGrpcServerManagerProvider,
                    nodeLocalPropertiesProvider, provideWorkingAddressBookProvider, providePrintStreamProvider));
            basedLedgerValidatorProvider = DoubleCheck.provider(BasedLedgerValidator_Factory.create(providePropertySourceProvider));
            toStringAccountsExporterProvider = DoubleCheck.provider(ToStringAccountsExporter_Factory.create(nodeLocalPropertiesProvider));
            provideSignerProvider = DoubleCheck.provider(StateModule_ProvideSignerFactory.create(platformProvider));
            // provideSignerProvider must be assigned first because it is passed in here. The cast
            // to Provider<SystemExits> is unchecked. It holds because systemExits() returns a
            // JvmSystemExits as a SystemExits. Since this binding is wrapped in DoubleCheck, one
            // BalancesExporter is shared by the signed-state listener and the recovered-state
            // listener below.
            bindBalancesExporterProvider = DoubleCheck.provider(StateModule_BindBalancesExporterFactory.create((Provider<SystemExits>) (Provider) jvmSystemExitsProvider,
                    providePropertySourceProvider, provideSignerProvider, globalDynamicPropertiesProvider));
            // This has no dependencies, so its place in the order does not matter.
            provideNativeCharsetProvider = DoubleCheck.provider(StateModule_ProvideNativeCharsetFactory.create());
            // This has no dependencies, so its place in the order does not matter.
            provideDigestFactoryProvider = DoubleCheck.provider(StateModule_ProvideDigestFactoryFactory.create());
            // This binding reads stakeInfoManagerProvider, rewardCalculatorProvider and
            // stakePeriodManagerProvider. All three must already be assigned when it is created.
            stakeStartupHelperProvider = DoubleCheck.provider(StakeStartupHelper_Factory.create(stakeInfoManagerProvider,
                    providePropertySourceProvider, rewardCalculatorProvider, stakePeriodManagerProvider));
            // This must come before servicesStatsManagerProvider, which consumes it. It takes both
            // the handle and HAPI throttling providers, so those two fields must be set first.
            provideThrottleUtilizationsProvider = DoubleCheck.provider(StatsModule_ProvideThrottleUtilizationsFactory.create(provideHandleThrottlingProvider,
                    provideHapiThrottlingProvider, nodeLocalPropertiesProvider));
            entityUtilGaugesProvider = DoubleCheck.provider(EntityUtilGauges_Factory.create(usageLimitsProvider));
            // This must also be assigned before servicesStatsManagerProvider.
            provideHapiOpSpeedometersProvider = DoubleCheck.provider(StatsModule_ProvideHapiOpSpeedometersFactory.create(provideHapiOpCountersProvider,
                    nodeLocalPropertiesProvider));
            // This is created after the three gauge and speedometer providers above it, so that
            // none of its arguments is null. Moving this line earlier would capture null
            // providers.
            servicesStatsManagerProvider = DoubleCheck.provider(ServicesStatsManager_Factory.create(provideExpiryStatsProvider,
                    provideHapiOpCountersProvider, provideThrottleUtilizationsProvider, provideMiscRunningAvgsProvider,
                    entityUtilGaugesProvider, provideMiscSpeedometersProvider, provideHapiOpSpeedometersProvider,
                    nodeLocalPropertiesProvider, provideWorkingContractStorageProvider, provideWorkingStorageProvider));
            // The reconnect listener and the disk-write listener each get upgradeActionsProvider.
            // Because that provider is a single binding shared by both, any state kept in
            // UpgradeActions is visible to both listeners and to upgradeActions().
            reconnectListenerProvider = DoubleCheck.provider(ReconnectListener_Factory.create(upgradeActionsProvider));
            stateWriteToDiskListenerProvider = DoubleCheck.provider(StateWriteToDiskListener_Factory.create(upgradeActionsProvider));
            // This is an unchecked widening from ContextPlatformStatus to CurrentPlatformStatus.
            // It is the same provider used for the signed-state listener below, so both listeners
            // read one status object.
            statusChangeListenerProvider = DoubleCheck.provider(StatusChangeListener_Factory.create((Provider<CurrentPlatformStatus>) (Provider) contextPlatformStatusProvider,
                    selfIdProvider, provideRecordStreamManagerProvider));
            servicesIssListenerProvider = DoubleCheck.provider(ServicesIssListener_Factory.create(issEventInfoProvider,
                    platformProvider));
            servicesSignedStateListenerProvider = DoubleCheck.provider(ServicesSignedStateListener_Factory.create((Provider<CurrentPlatformStatus>) (Provider) contextPlatformStatusProvider,
                    bindBalancesExporterProvider, selfIdProvider));
            // This needs bindBalancesExporterProvider, which is assigned above. The Optional
            // result means the recovered-state listener may be absent.
            provideMaybeRecoveredStateListenerProvider = DoubleCheck.provider(StateModule_ProvideMaybeRecoveredStateListenerFactory.create(initTriggerProvider,
                    provideRecordStreamManagerProvider, bindBalancesExporterProvider, selfIdProvider));
            provideNotificationEngineProvider = DoubleCheck.provider(StateModule_ProvideNotificationEngineFactory.create(platformProvider));
            // The warmer is given suppliers of the working accounts, NFTs and token associations,
            // rather than the maps themselves.
            entityMapWarmerProvider = DoubleCheck.provider(EntityMapWarmer_Factory.create(provideWorkingAccountsProvider,
                    provideWorkingNftsProvider, provideWorkingTokenAssociationsProvider,
                    globalDynamicPropertiesProvider));
        }

        /**
         * Each accessor below returns provider.get(). For bindings wrapped in DoubleCheck,
         * repeated calls return one shared instance rather than a new one.
         */
        @Override
        public HashLogger hashLogger() {
            return hashLoggerProvider.get();
        }

        /**
         * The ProcessLogic returned is the StandardProcessLogic binding, so callers see the shared
         * singleton through the interface.
         */
        @Override
        public ProcessLogic logic() {
            return standardProcessLogicProvider.get();
        }

        @Override
        public EventExpansion eventExpansion() {
            return eventExpansionProvider.get();
        }

        @Override
        public ServicesInitFlow initializationFlow() {
            return servicesInitFlowProvider.get();
        }

        @Override
        public DualStateAccessor dualStateAccessor() {
            return dualStateAccessorProvider.get();
        }

        @Override
        public VirtualMapFactory virtualMapFactory() {
            return provideVirtualMapFactoryProvider.get();
        }

        @Override
        public RecordStreamManager recordStreamManager() {
            return provideRecordStreamManagerProvider.get();
        }

        @Override
        public NodeLocalProperties nodeLocalProperties() {
            return nodeLocalPropertiesProvider.get();
        }

        @Override
        public GlobalDynamicProperties globalDynamicProperties() {
            return globalDynamicPropertiesProvider.get();
        }

        @Override
        public GlobalStaticProperties globalStaticProperties() {
            return globalStaticPropertiesProvider.get();
        }

        @Override
        public MutableStateChildren workingState() {
            return provideWorkingStateProvider.get();
        }

        @Override
        public PrefetchProcessor prefetchProcessor() {
            return prefetchProcessorProvider.get();
        }

        @Override
        public MigrationRecordsManager migrationRecordsManager() {
            return migrationRecordsManagerProvider.get();
        }

        @Override
        public Pause pause() {
            return providePauseProvider.get();
        }

        /**
         * This returns the NodeId stored at construction directly, without going through a
         * provider.
         */
        @Override
        public NodeId nodeId() {
            return selfId;
        }

        /**
         * This returns the Platform stored at construction directly, without going through a
         * provider.
         */
        @Override
        public Platform platform() {
            return platform;
        }

        @Override
        public NodeInfo nodeInfo() {
            return provideNodeInfoProvider.get();
        }

        /**
         * The binding is exposed as SystemExits, which is why the cast to Provider<SystemExits> in
         * initialize7 is sound.
         */
        @Override
        public SystemExits systemExits() {
            return jvmSystemExitsProvider.get();
        }

        /**
         * Because grpcStarterProvider is wrapped in DoubleCheck, every call returns the same
         * GrpcStarter. The first call also builds its print-stream dependency.
         */
        @Override
        public GrpcStarter grpcStarter() {
            return grpcStarterProvider.get();
        }

        @Override
        public UpgradeActions upgradeActions() {
            return upgradeActionsProvider.get();
        }
    }
}
