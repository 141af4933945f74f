package com.evnovia.node.app.service.contract.impl;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
import com.evnovia.hapi.node.transaction.ExchangeRate;
import com.evnovia.node.app.service.contract.impl.exec.ActionSidecarContentTracer;
import com.evnovia.node.app.service.contract.impl.exec.ContextQueryProcessor;
import com.evnovia.node.app.service.contract.impl.exec.ContextQueryProcessor_Factory;
import com.evnovia.node.app.service.contract.impl.exec.ContextTransactionProcessor;
import com.evnovia.node.app.service.contract.impl.exec.ContextTransactionProcessor_Factory;
import com.evnovia.node.app.service.contract.impl.exec.FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.QueryComponent;
import com.evnovia.node.app.service.contract.impl.exec.QueryModule_ProvideActionSidecarContentTracerFactory;
import com.evnovia.node.app.service.contract.impl.exec.QueryModule_ProvideEnhancementFactory;
import com.evnovia.node.app.service.contract.impl.exec.QueryModule_ProvideEvmFrameStateFactoryFactory;
import com.evnovia.node.app.service.contract.impl.exec.QueryModule_ProvideExchangeRateFactory;
import com.evnovia.node.app.service.contract.impl.exec.QueryModule_ProvideEvnoviaConfigFactory;
import com.evnovia.node.app.service.contract.impl.exec.QueryModule_ProvideEvnoviaEvmContextFactory;
import com.evnovia.node.app.service.contract.impl.exec.QueryModule_ProvideProxyWorldUpdaterFactory;
import com.evnovia.node.app.service.contract.impl.exec.QueryModule_ProvideSystemContractGasCalculatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.QueryModule_ProvideTinybarValuesFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionComponent;
import com.evnovia.node.app.service.contract.impl.exec.TransactionConfigModule_ProvideEntitiesConfigFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionConfigModule_ProvideHooksConfigFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionConfigModule_ProvideLedgerConfigFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionInitialStateModule_ProvideInitialAccountStoreFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionInitialStateModule_ProvideInitialTokenServiceApiFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideAttributeValidatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideExpiryValidatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideFeatureFlagsFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideNetworkInfoFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionProcessor;
import com.evnovia.node.app.service.contract.impl.exec.gas.CustomGasCalculator;
import com.evnovia.node.app.service.contract.impl.exec.gas.SystemContractGasCalculator;
import com.evnovia.node.app.service.contract.impl.exec.gas.TinybarValues;
import com.evnovia.node.app.service.contract.impl.exec.metrics.ContractMetrics;
import com.evnovia.node.app.service.contract.impl.exec.scope.HandleEvnoviaOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.EvnoviaNativeOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.EvnoviaOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.QueryEvnoviaNativeOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.QueryEvnoviaNativeOperations_Factory;
import com.evnovia.node.app.service.contract.impl.exec.scope.QueryEvnoviaOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.QueryEvnoviaOperations_Factory;
import com.evnovia.node.app.service.contract.impl.exec.scope.QuerySystemContractOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.QuerySystemContractOperations_Factory;
import com.evnovia.node.app.service.contract.impl.exec.scope.SystemContractOperations;
import com.evnovia.node.app.service.contract.impl.exec.tracers.EvmActionTracer;
import com.evnovia.node.app.service.contract.impl.exec.utils.SystemContractMethodRegistry;
import com.evnovia.node.app.service.contract.impl.hevm.EvnoviaEvmBlocks;
import com.evnovia.node.app.service.contract.impl.hevm.EvnoviaEvmContext;
import com.evnovia.node.app.service.contract.impl.hevm.EvnoviaEvmVersion;
import com.evnovia.node.app.service.contract.impl.hevm.EvnoviaWorldUpdater;
import com.evnovia.node.app.service.contract.impl.hevm.HydratedEthTxData;
import com.evnovia.node.app.service.contract.impl.hevm.QueryContextHevmBlocks;
import com.evnovia.node.app.service.contract.impl.hevm.QueryContextHevmBlocks_Factory;
import com.evnovia.node.app.service.contract.impl.infra.HevmStaticTransactionFactory;
import com.evnovia.node.app.service.contract.impl.infra.HevmStaticTransactionFactory_Factory;
import com.evnovia.node.app.service.contract.impl.infra.HevmTransactionFactory;
import com.evnovia.node.app.service.contract.impl.infra.HevmTransactionFactory_Factory;
import com.evnovia.node.app.service.contract.impl.infra.RentCalculator;
import com.evnovia.node.app.service.contract.impl.infra.RentCalculator_Factory;
import com.evnovia.node.app.service.contract.impl.infra.StorageSizeValidator;
import com.evnovia.node.app.service.contract.impl.infra.StorageSizeValidator_Factory;
import com.evnovia.node.app.service.contract.impl.nativelibverification.NativeLibVerifier;
import com.evnovia.node.app.service.contract.impl.state.EvmFrameStateFactory;
import com.evnovia.node.app.service.contract.impl.state.EvmFrameStates;
import com.evnovia.node.app.service.contract.impl.state.ProxyWorldUpdater;
import com.evnovia.node.app.service.contract.impl.state.RootProxyWorldUpdater;
import com.evnovia.node.app.service.contract.impl.state.RootProxyWorldUpdater_Factory;
import com.evnovia.node.app.service.file.ReadableFileStore;
import com.evnovia.node.app.service.token.ReadableAccountStore;
import com.evnovia.node.app.service.token.api.TokenServiceApi;
import com.evnovia.node.app.spi.info.NetworkInfo;
import com.evnovia.node.app.spi.validation.AttributeValidator;
import com.evnovia.node.app.spi.validation.ExpiryValidator;
import com.evnovia.node.app.spi.workflows.HandleContext;
import com.evnovia.node.app.spi.workflows.QueryContext;
import com.evnovia.node.config.data.ContractsConfig;
import com.evnovia.node.config.data.EntitiesConfig;
import com.evnovia.node.config.data.EvnoviaConfig;
import com.evnovia.node.config.data.HooksConfig;
import com.evnovia.node.config.data.LedgerConfig;
import com.swirlds.config.api.Configuration;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.Provider;

import edu.umd.cs.findbugs.annotations.Nullable;

import java.time.Instant;
import java.util.Map;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;

/**
 * Root of the contract service object graph. A child component is built for each handled
 * transaction or answered query, and each child draws shared long-lived pieces, such as the
 * per-version processors and the gas calculator, from the enclosing component.
 */
@DaggerGenerated
public final class DaggerContractServiceComponent {
  /**
   * Object graph for one handled transaction. Every DoubleCheck provider here caches its first
   * result for the life of this instance, so all consumers in one transaction share the same
   * updater, factory and processor instances.
   */
  private static final class TransactionComponentImpl implements TransactionComponent {
    private final ContractServiceComponentImpl contractServiceComponentImpl;

    Provider<HandleContext> contextProvider;

    Provider<Configuration> provideConfigurationProvider;

    Provider<EvnoviaConfig> provideEvnoviaConfigProvider;

    Provider<ReadableFileStore> provideInitialFileStoreProvider;

    Provider<HydratedEthTxData> maybeProvideHydratedEthTxDataProvider;

    Provider<ContractsConfig> provideContractsConfigProvider;

    Provider<Instant> provideConsensusTimeProvider;

    Provider<HandleEvnoviaOperations> handleEvnoviaOperationsProvider;

    Provider<EvnoviaEvmContext> provideEvnoviaEvmContextProvider;

    Provider<EvmActionTracer> provideEvmActionTracerProvider;

    Provider<EvnoviaWorldUpdater.Enhancement> provideEnhancementProvider;

    Provider<EvmFrameStateFactory> provideEvmFrameStateFactoryProvider;

    Provider<RentCalculator> rentCalculatorProvider;

    Provider<StorageSizeValidator> storageSizeValidatorProvider;

    Provider<RootProxyWorldUpdater> rootProxyWorldUpdaterProvider;

    Provider<NetworkInfo> provideNetworkInfoProvider;

    Provider<LedgerConfig> provideLedgerConfigProvider;

    Provider<Map<EvnoviaEvmVersion, TransactionProcessor>> mapOfEvnoviaEvmVersionAndTransactionProcessorProvider;

    Provider<TransactionProcessor> provideTransactionProcessorProvider;

    Provider<FeatureFlags> provideFeatureFlagsProvider;

    Provider<EntitiesConfig> provideEntitiesConfigProvider;

    Provider<ReadableAccountStore> provideInitialAccountStoreProvider;

    Provider<ExpiryValidator> provideExpiryValidatorProvider;

    Provider<AttributeValidator> provideAttributeValidatorProvider;

    Provider<TokenServiceApi> provideInitialTokenServiceApiProvider;

    Provider<HooksConfig> provideHooksConfigProvider;

    Provider<HevmTransactionFactory> hevmTransactionFactoryProvider;

    Provider<ContextTransactionProcessor> contextTransactionProcessorProvider;

    /**
     * Order matters here. Each factory's create call captures the provider object held in the
     * field at that moment, not the field itself. A provider must therefore be assigned before any
     * line that passes it on. If rentCalculatorProvider were still null when
     * rootProxyWorldUpdaterProvider is built, that null would be captured and the failure would
     * only show up on the first get().
     */
    private void initialize2(final HandleContext contextParam,
        final EvnoviaFunctionality functionalityParam, final EvmFrameStates evmFrameStatesParam) {
      // Rent depends on consensus time, so it is memoized per transaction and never shared across
      // transactions.
      this.rentCalculatorProvider = DoubleCheck.provider(RentCalculator_Factory.create(provideConsensusTimeProvider, provideConfigurationProvider));
      this.storageSizeValidatorProvider = DoubleCheck.provider(StorageSizeValidator_Factory.create(provideContractsConfigProvider));
      // This is the root updater for the transaction. It needs rent and storage-size checks
      // already wired, which is why those two come first.
      this.rootProxyWorldUpdaterProvider = DoubleCheck.provider(RootProxyWorldUpdater_Factory.create(provideEnhancementProvider, provideContractsConfigProvider, provideEvmFrameStateFactoryProvider, rentCalculatorProvider, contractServiceComponentImpl.iterableStorageManagerProvider, storageSizeValidatorProvider, contextProvider));
      this.provideNetworkInfoProvider = DoubleCheck.provider(TransactionModule_ProvideNetworkInfoFactory.create(contextProvider));
      this.provideLedgerConfigProvider = DoubleCheck.provider(TransactionConfigModule_ProvideLedgerConfigFactory.create(provideConfigurationProvider));
      // Nine entries, sized exactly to the builder capacity. Adding an EVM version means adding
      // both a put and a matching processor provider on the enclosing component, and raising the
      // capacity. The map holds the enclosing component's providers rather than building new
      // processors, so all versions stay shared across transactions.
      this.mapOfEvnoviaEvmVersionAndTransactionProcessorProvider = (Provider) MapFactory.builder(9).put(EvnoviaEvmVersion.VERSION_030, contractServiceComponentImpl.provideTransactionProcessorProvider).put(EvnoviaEvmVersion.VERSION_034, contractServiceComponentImpl.provideTransactionProcessorProvider2).put(EvnoviaEvmVersion.VERSION_038, contractServiceComponentImpl.provideTransactionProcessorProvider3).put(EvnoviaEvmVersion.VERSION_046, contractServiceComponentImpl.provideTransactionProcessorProvider4).put(EvnoviaEvmVersion.VERSION_050, contractServiceComponentImpl.provideTransactionProcessorProvider5).put(EvnoviaEvmVersion.VERSION_051, contractServiceComponentImpl.provideTransactionProcessorProvider6).put(EvnoviaEvmVersion.VERSION_065, contractServiceComponentImpl.provideTransactionProcessorProvider7).put(EvnoviaEvmVersion.VERSION_066, contractServiceComponentImpl.provideTransactionProcessorProvider8).put(EvnoviaEvmVersion.VERSION_067, contractServiceComponentImpl.provideTransactionProcessorProvider9).build();
      // Receives the contracts config together with the whole version map, so the processor used
      // for this transaction is selected from the map rather than built here.
      this.provideTransactionProcessorProvider = DoubleCheck.provider(TransactionModule_ProvideTransactionProcessorFactory.create(provideContractsConfigProvider, mapOfEvnoviaEvmVersionAndTransactionProcessorProvider));
      // Feature flags are derived from the selected processor, so they follow whichever EVM
      // version is active for this transaction.
      this.provideFeatureFlagsProvider = DoubleCheck.provider(TransactionModule_ProvideFeatureFlagsFactory.create(provideTransactionProcessorProvider));
      this.provideEntitiesConfigProvider = DoubleCheck.provider(TransactionConfigModule_ProvideEntitiesConfigFactory.create(provideConfigurationProvider));
      this.provideInitialAccountStoreProvider = DoubleCheck.provider(TransactionInitialStateModule_ProvideInitialAccountStoreFactory.create(contextProvider));
      this.provideExpiryValidatorProvider = DoubleCheck.provider(TransactionModule_ProvideExpiryValidatorFactory.create(contextProvider));
      this.provideAttributeValidatorProvider = DoubleCheck.provider(TransactionModule_ProvideAttributeValidatorFactory.create(contextProvider));
      this.provideInitialTokenServiceApiProvider = DoubleCheck.provider(TransactionInitialStateModule_ProvideInitialTokenServiceApiFactory.create(contextProvider));
      this.provideHooksConfigProvider = DoubleCheck.provider(TransactionConfigModule_ProvideHooksConfigFactory.create(provideConfigurationProvider));
      // The raw double cast lets the CustomGasCalculator provider be passed where a GasCalculator
      // provider is expected. Provider only hands out instances, so this only widens the element
      // type.
      this.hevmTransactionFactoryProvider = DoubleCheck.provider(HevmTransactionFactory_Factory.create(provideNetworkInfoProvider, provideLedgerConfigProvider, provideEvnoviaConfigProvider, provideFeatureFlagsProvider, (Provider<GasCalculator>) (Provider) contractServiceComponentImpl.customGasCalculatorProvider, provideContractsConfigProvider, provideEntitiesConfigProvider, maybeProvideHydratedEthTxDataProvider, provideInitialAccountStoreProvider, provideExpiryValidatorProvider, provideInitialFileStoreProvider, provideAttributeValidatorProvider, provideInitialTokenServiceApiProvider, contractServiceComponentImpl.ethTxSigsCacheProvider, provideEvnoviaEvmContextProvider, contractServiceComponentImpl.entityIdFactoryProvider, provideHooksConfigProvider));
      // Top of the transaction graph. Resolving it forces every provider listed above, so each of
      // them must already be assigned when get() is first called.
      this.contextTransactionProcessorProvider = DoubleCheck.provider(ContextTransactionProcessor_Factory.create(maybeProvideHydratedEthTxDataProvider, contextProvider, provideContractsConfigProvider, provideConfigurationProvider, provideEvnoviaEvmContextProvider, contractServiceComponentImpl.addOnTracersProvider, provideEvmActionTracerProvider, rootProxyWorldUpdaterProvider, hevmTransactionFactoryProvider, provideTransactionProcessorProvider, contractServiceComponentImpl.customGasChargingProvider, contractServiceComponentImpl.contractMetricsProvider));
    }

    @Override
    public ContextTransactionProcessor contextTransactionProcessor() {
      // The first call builds the processor and everything it depends on. Later calls on this
      // component return that same instance.
      return contextTransactionProcessorProvider.get();
    }

    @Override
    public EvnoviaOperations evnoviaOperations() {
      // Exposes the handle-side operations through the EvnoviaOperations interface, so callers do
      // not depend on the handle-specific type.
      return handleEvnoviaOperationsProvider.get();
    }

    @Override
    @Nullable
    public HydratedEthTxData hydratedEthTxData() {
      return maybeProvideHydratedEthTxDataProvider.get();
    }
  }

  /**
   * Object graph for one answered query. It mirrors the transaction graph but uses query-side
   * operations and a static transaction factory. Memoized providers live only as long as this
   * instance.
   */
  private static final class QueryComponentImpl implements QueryComponent {
    private final ContractServiceComponentImpl contractServiceComponentImpl;

    private final QueryComponentImpl queryComponentImpl = this;

    Provider<QueryContext> contextProvider;

    Provider<EvnoviaConfig> provideEvnoviaConfigProvider;

    Provider<Instant> approxConsensusTimeProvider;

    Provider<ExchangeRate> provideExchangeRateProvider;

    Provider<TinybarValues> provideTinybarValuesProvider;

    Provider<QueryEvnoviaOperations> queryEvnoviaOperationsProvider;

    Provider<QueryContextHevmBlocks> queryContextHevmBlocksProvider;

    Provider<SystemContractGasCalculator> provideSystemContractGasCalculatorProvider;

    Provider<EvnoviaEvmContext> provideEvnoviaEvmContextProvider;

    Provider<ActionSidecarContentTracer> provideActionSidecarContentTracerProvider;

    Provider<QueryEvnoviaNativeOperations> queryEvnoviaNativeOperationsProvider;

    Provider<QuerySystemContractOperations> querySystemContractOperationsProvider;

    Provider<EvnoviaWorldUpdater.Enhancement> provideEnhancementProvider;

    Provider<EvmFrameStateFactory> provideEvmFrameStateFactoryProvider;

    Provider<ProxyWorldUpdater> provideProxyWorldUpdaterProvider;

    Provider<HevmStaticTransactionFactory> hevmStaticTransactionFactoryProvider;

    Provider<Map<EvnoviaEvmVersion, TransactionProcessor>> mapOfEvnoviaEvmVersionAndTransactionProcessorProvider;

    Provider<ContextQueryProcessor> contextQueryProcessorProvider;

    /**
     * The approximate consensus time is supplied by the caller rather than read from the context.
     * The exchange rate, and therefore every tinybar conversion in this query, is based on it.
     */
    QueryComponentImpl(final ContractServiceComponentImpl contractServiceComponentImpl,
        final QueryContext contextParam, final Instant approxConsensusTimeParam,
        final EvnoviaFunctionality functionalityParam) {
      this.contractServiceComponentImpl = contractServiceComponentImpl;
      initialize(contextParam, approxConsensusTimeParam, functionalityParam);

    }

    /**
     * Same capture rule as the transaction graph: each provider must be assigned before the line
     * that passes it to a factory. The chain runs context, then exchange rate, then tinybar
     * values, then operations and gas calculator, then EVM context.
     */
    private void initialize(final QueryContext contextParam,
        final Instant approxConsensusTimeParam, final EvnoviaFunctionality functionalityParam) {
      this.contextProvider = InstanceFactory.create(contextParam);
      this.provideEvnoviaConfigProvider = DoubleCheck.provider(QueryModule_ProvideEvnoviaConfigFactory.create(contextProvider));
      this.approxConsensusTimeProvider = InstanceFactory.create(approxConsensusTimeParam);
      // The rate is looked up from the approximate time and the context. If the time changes, the
      // tinybar values and system contract gas prices below change with it.
      this.provideExchangeRateProvider = DoubleCheck.provider(QueryModule_ProvideExchangeRateFactory.create(approxConsensusTimeProvider, contextProvider));
      this.provideTinybarValuesProvider = DoubleCheck.provider(QueryModule_ProvideTinybarValuesFactory.create(provideExchangeRateProvider));
      this.queryEvnoviaOperationsProvider = DoubleCheck.provider(QueryEvnoviaOperations_Factory.create(contextProvider, provideEvnoviaConfigProvider, provideTinybarValuesProvider));
      this.queryContextHevmBlocksProvider = DoubleCheck.provider(QueryContextHevmBlocks_Factory.create(contextProvider));
      // System contract gas pricing combines the shared canonical dispatch prices with this
      // query's tinybar values, so prices follow the query's exchange rate.
      this.provideSystemContractGasCalculatorProvider = DoubleCheck.provider(QueryModule_ProvideSystemContractGasCalculatorFactory.create(contractServiceComponentImpl.canonicalDispatchPricesProvider, provideTinybarValuesProvider));
      // The raw casts let query-specific implementations stand in for the EvnoviaOperations and
      // EvnoviaEvmBlocks interfaces that the EVM context factory expects.
      this.provideEvnoviaEvmContextProvider = DoubleCheck.provider(QueryModule_ProvideEvnoviaEvmContextFactory.create((Provider<EvnoviaOperations>) (Provider) queryEvnoviaOperationsProvider, (Provider<EvnoviaEvmBlocks>) (Provider) queryContextHevmBlocksProvider, provideTinybarValuesProvider, provideSystemContractGasCalculatorProvider));
      // This factory takes no inputs, so the tracer does not depend on the query context.
      this.provideActionSidecarContentTracerProvider = DoubleCheck.provider(QueryModule_ProvideActionSidecarContentTracerFactory.create());
      this.queryEvnoviaNativeOperationsProvider = DoubleCheck.provider(QueryEvnoviaNativeOperations_Factory.create(contextProvider, contractServiceComponentImpl.entityIdFactoryProvider));
      this.querySystemContractOperationsProvider = DoubleCheck.provider(QuerySystemContractOperations_Factory.create(contextProvider, contractServiceComponentImpl.instantSourceProvider));
      // Bundles the three query-side operation sets. The same memoized instances are reused by the
      // frame-state factory on the next line, so both see one consistent view.
      this.provideEnhancementProvider = DoubleCheck.provider(QueryModule_ProvideEnhancementFactory.create((Provider<EvnoviaOperations>) (Provider) queryEvnoviaOperationsProvider, (Provider<EvnoviaNativeOperations>) (Provider) queryEvnoviaNativeOperationsProvider, (Provider<SystemContractOperations>) (Provider) querySystemContractOperationsProvider));
      this.provideEvmFrameStateFactoryProvider = DoubleCheck.provider(QueryModule_ProvideEvmFrameStateFactoryFactory.create(contractServiceComponentImpl.provideCodeFactoryProvider, (Provider<EvnoviaOperations>) (Provider) queryEvnoviaOperationsProvider, (Provider<EvnoviaNativeOperations>) (Provider) queryEvnoviaNativeOperationsProvider));
      this.provideProxyWorldUpdaterProvider = DoubleCheck.provider(QueryModule_ProvideProxyWorldUpdaterFactory.create(provideEnhancementProvider, provideEvmFrameStateFactoryProvider));
      // Queries use the static transaction factory with only the context and the shared gas
      // calculator, so none of the transaction-side validators or stores are wired in.
      this.hevmStaticTransactionFactoryProvider = DoubleCheck.provider(HevmStaticTransactionFactory_Factory.create(contextProvider, (Provider<GasCalculator>) (Provider) contractServiceComponentImpl.customGasCalculatorProvider));
      // Same nine-version map as the transaction graph, built from the same shared processor
      // providers. A new version must be added in both places.
      this.mapOfEvnoviaEvmVersionAndTransactionProcessorProvider = (Provider) MapFactory.builder(9).put(EvnoviaEvmVersion.VERSION_030, contractServiceComponentImpl.provideTransactionProcessorProvider).put(EvnoviaEvmVersion.VERSION_034, contractServiceComponentImpl.provideTransactionProcessorProvider2).put(EvnoviaEvmVersion.VERSION_038, contractServiceComponentImpl.provideTransactionProcessorProvider3).put(EvnoviaEvmVersion.VERSION_046, contractServiceComponentImpl.provideTransactionProcessorProvider4).put(EvnoviaEvmVersion.VERSION_050, contractServiceComponentImpl.provideTransactionProcessorProvider5).put(EvnoviaEvmVersion.VERSION_051, contractServiceComponentImpl.provideTransactionProcessorProvider6).put(EvnoviaEvmVersion.VERSION_065, contractServiceComponentImpl.provideTransactionProcessorProvider7).put(EvnoviaEvmVersion.VERSION_066, contractServiceComponentImpl.provideTransactionProcessorProvider8).put(EvnoviaEvmVersion.VERSION_067, contractServiceComponentImpl.provideTransactionProcessorProvider9).build();
      // Unlike the transaction side, the query processor receives the whole version map rather
      // than one preselected processor.
      this.contextQueryProcessorProvider = DoubleCheck.provider(ContextQueryProcessor_Factory.create(contextProvider, provideEvnoviaEvmContextProvider, provideActionSidecarContentTracerProvider, provideProxyWorldUpdaterProvider, hevmStaticTransactionFactoryProvider, mapOfEvnoviaEvmVersionAndTransactionProcessorProvider));
    }

    @Override
    public ContextQueryProcessor contextQueryProcessor() {
      return contextQueryProcessorProvider.get();
    }
  }

  /**
   * Long-lived component. The providers it holds are shared by every transaction and query child
   * built from it.
   */
  private static final class ContractServiceComponentImpl implements ContractServiceComponent {
    private final ContractMetrics contractMetrics;

    private final NativeLibVerifier nativeLibVerifier;

    private final SystemContractMethodRegistry systemContractMethodRegistry;

    private final ContractServiceComponentImpl contractServiceComponentImpl = this;

    Provider<TransactionComponent.Factory> transactionComponentFactoryProvider;

    Provider<CustomGasCalculator> customGasCalculatorProvider;

  }
}
