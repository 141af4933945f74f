package com.evnovia.node.app.service.contract.impl;

import com.evnovia.hapi.node.base.EvnoviaFunctionality;
import com.evnovia.hapi.node.base.Key;
import com.evnovia.hapi.node.transaction.ExchangeRate;
import com.evnovia.node.app.service.contract.impl.exec.ActionSidecarContentTracer;
import com.evnovia.node.app.service.contract.impl.exec.ContextTransactionProcessor;
import com.evnovia.node.app.service.contract.impl.exec.FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.QueryComponent;
import com.evnovia.node.app.service.contract.impl.exec.TransactionComponent;
import com.evnovia.node.app.service.contract.impl.exec.TransactionConfigModule_ProvideAccountsConfigFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionConfigModule_ProvideConfigurationFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionConfigModule_ProvideContractsConfigFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionConfigModule_ProvideEvnoviaConfigFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionInitialStateModule_ProvideInitialFileStoreFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_MaybeProvideHydratedEthTxDataFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideChildTransactionResourcePricesFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideConsensusTimeFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideEnhancementFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideEvmActionTracerFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideEvmFrameStateFactoryFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideExchangeRateFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideEvnoviaEvmContextFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideSenderEcdsaKeyFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideSystemContractGasCalculatorFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideTinybarValuesFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionModule_ProvideTopLevelResourcePricesFactory;
import com.evnovia.node.app.service.contract.impl.exec.TransactionProcessor;
import com.evnovia.node.app.service.contract.impl.exec.gas.SystemContractGasCalculator;
import com.evnovia.node.app.service.contract.impl.exec.gas.TinybarValues;
import com.evnovia.node.app.service.contract.impl.exec.metrics.ContractMetrics;
import com.evnovia.node.app.service.contract.impl.exec.scope.HandleEvnoviaNativeOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.HandleEvnoviaNativeOperations_Factory;
import com.evnovia.node.app.service.contract.impl.exec.scope.HandleEvnoviaOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.HandleEvnoviaOperations_Factory;
import com.evnovia.node.app.service.contract.impl.exec.scope.HandleSystemContractOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.HandleSystemContractOperations_Factory;
import com.evnovia.node.app.service.contract.impl.exec.scope.EvnoviaNativeOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.EvnoviaOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.SystemContractOperations;
import com.evnovia.node.app.service.contract.impl.exec.scope.VerificationStrategies;
import com.evnovia.node.app.service.contract.impl.exec.tracers.EvmActionTracer;
import com.evnovia.node.app.service.contract.impl.exec.utils.PendingCreationMetadataRef;
import com.evnovia.node.app.service.contract.impl.exec.utils.PendingCreationMetadataRef_Factory;
import com.evnovia.node.app.service.contract.impl.exec.utils.SystemContractMethodRegistry;
import com.evnovia.node.app.service.contract.impl.hevm.HandleContextHevmBlocks;
import com.evnovia.node.app.service.contract.impl.hevm.HandleContextHevmBlocks_Factory;
import com.evnovia.node.app.service.contract.impl.hevm.EvnoviaEvmBlocks;
import com.evnovia.node.app.service.contract.impl.hevm.EvnoviaEvmContext;
import com.evnovia.node.app.service.contract.impl.hevm.EvnoviaEvmVersion;
import com.evnovia.node.app.service.contract.impl.hevm.EvnoviaWorldUpdater;
import com.evnovia.node.app.service.contract.impl.hevm.HydratedEthTxData;
import com.evnovia.node.app.service.contract.impl.infra.HevmTransactionFactory;
import com.evnovia.node.app.service.contract.impl.infra.RentCalculator;
import com.evnovia.node.app.service.contract.impl.infra.StorageSizeValidator;
import com.evnovia.node.app.service.contract.impl.nativelibverification.NativeLibVerifier;
import com.evnovia.node.app.service.contract.impl.state.EvmFrameStateFactory;
import com.evnovia.node.app.service.contract.impl.state.EvmFrameStates;
import com.evnovia.node.app.service.contract.impl.state.RootProxyWorldUpdater;
import com.evnovia.node.app.service.entityid.EntityIdFactory;
import com.evnovia.node.app.service.file.ReadableFileStore;
import com.evnovia.node.app.service.token.ReadableAccountStore;
import com.evnovia.node.app.service.token.api.TokenServiceApi;
import com.evnovia.node.app.spi.info.NetworkInfo;
import com.evnovia.node.app.spi.signatures.SignatureVerifier;
import com.evnovia.node.app.spi.validation.AttributeValidator;
import com.evnovia.node.app.spi.validation.ExpiryValidator;
import com.evnovia.node.app.spi.workflows.FunctionalityResourcePrices;
import com.evnovia.node.app.spi.workflows.HandleContext;
import com.evnovia.node.app.spi.workflows.QueryContext;
import com.evnovia.node.config.data.AccountsConfig;
import com.evnovia.node.config.data.ContractsConfig;
import com.evnovia.node.config.data.EntitiesConfig;
import com.evnovia.node.config.data.EvnoviaConfig;
import com.evnovia.node.config.data.HooksConfig;
import com.evnovia.node.config.data.LedgerConfig;
import com.swirlds.config.api.Configuration;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import edu.umd.cs.findbugs.annotations.Nullable;

import java.time.Instant;
import java.time.InstantSource;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import org.hyperledger.besu.evm.operation.Operation;

@DaggerGenerated
public final class DaggerContractServiceComponent {
  /**
   * Not instantiable: components are obtained only through factory().
   */
  private DaggerContractServiceComponent() {
  }

  /**
   * Returns a new stateless Factory on each call. Components created from different factories
   * share nothing.
   */
  public static ContractServiceComponent.Factory factory() {
    return new Factory();
  }

  /**
   * The only path to a ContractServiceComponent. It rejects nulls in every argument except
   * addOnTracers, which may be null.
   */
  private static final class Factory implements ContractServiceComponent.Factory {
    @Override
    public ContractServiceComponent create(InstantSource instantSource,
        SignatureVerifier signatureVerifier, VerificationStrategies verificationStrategies,
        @Nullable Supplier<List<ActionSidecarContentTracer>> addOnTracers,
        ContractMetrics contractMetrics, SystemContractMethodRegistry systemContractMethodRegistry,
        Set<Operation> customOps, EntityIdFactory entityIdFactory,
        NativeLibVerifier nativeLibVerifier) {
      // Preconditions.checkNotNull throws NullPointerException, so a missing collaborator fails
      // here rather than later, on first use inside a provider.
      Preconditions.checkNotNull(instantSource);
      Preconditions.checkNotNull(signatureVerifier);
      Preconditions.checkNotNull(verificationStrategies);
      Preconditions.checkNotNull(contractMetrics);
      Preconditions.checkNotNull(systemContractMethodRegistry);
      Preconditions.checkNotNull(customOps);
      Preconditions.checkNotNull(entityIdFactory);
      Preconditions.checkNotNull(nativeLibVerifier);
      // addOnTracers is passed through without a null check because its parameter is marked
      // @Nullable.
      return new ContractServiceComponentImpl(instantSource, signatureVerifier,
          verificationStrategies, addOnTracers, contractMetrics, systemContractMethodRegistry,
          customOps, entityIdFactory, nativeLibVerifier);
    }
  }

  /**
   * Builds a fresh TransactionComponent on every call. Providers from the parent component are
   * shared across those children, but transaction-scoped ones are not.
   */
  private static final class TransactionComponentFactory implements TransactionComponent.Factory {
    private final ContractServiceComponentImpl contractServiceComponentImpl;

    private TransactionComponentFactory(ContractServiceComponentImpl contractServiceComponentImpl) {
      this.contractServiceComponentImpl = contractServiceComponentImpl;
    }

    @Override
    public TransactionComponent create(HandleContext context, EvnoviaFunctionality functionality,
        EvmFrameStates evmFrameStates) {
      // All three inputs become bindings in the new component and must be non-null. A null here
      // throws before any provider is built.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(functionality);
      Preconditions.checkNotNull(evmFrameStates);
      return new TransactionComponentImpl(contractServiceComponentImpl, context, functionality, evmFrameStates);
    }
  }

  /**
   * Builds a fresh QueryComponent on every call, tied to the parent component's shared providers.
   */
  private static final class QueryComponentFactory implements QueryComponent.Factory {
    private final ContractServiceComponentImpl contractServiceComponentImpl;

    private QueryComponentFactory(ContractServiceComponentImpl contractServiceComponentImpl) {
      this.contractServiceComponentImpl = contractServiceComponentImpl;
    }

    @Override
    public QueryComponent create(QueryContext context, Instant approxConsensusTime,
        EvnoviaFunctionality functionality) {
      // The approximate consensus time is required along with the context and the functionality,
      // and none of them may be null.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(approxConsensusTime);
      Preconditions.checkNotNull(functionality);
      return new QueryComponentImpl(contractServiceComponentImpl, context, approxConsensusTime, functionality);
    }
  }

  /**
   * Holds one memoized provider per binding for a single transaction. Each instance is built from
   * one HandleContext, so nothing memoized here is shared with another transaction's component.
   */
  private static final class TransactionComponentImpl implements TransactionComponent {
    private final ContractServiceComponentImpl contractServiceComponentImpl;

    /**
     * A self-reference kept for code that needs the component instance itself.
     */
    private final TransactionComponentImpl transactionComponentImpl = this;

    /**
     * These fields are not final because they are assigned in initialize and initialize2 after the
     * constructor has started, not at declaration.
     */
    Provider<HandleContext> contextProvider;

    Provider<Configuration> provideConfigurationProvider;

    Provider<EvnoviaConfig> provideEvnoviaConfigProvider;

    Provider<ReadableFileStore> provideInitialFileStoreProvider;

    Provider<HydratedEthTxData> maybeProvideHydratedEthTxDataProvider;

    Provider<ContractsConfig> provideContractsConfigProvider;

    Provider<EvnoviaFunctionality> functionalityProvider;

    Provider<FunctionalityResourcePrices> provideTopLevelResourcePricesProvider;

    Provider<FunctionalityResourcePrices> provideChildTransactionResourcePricesProvider;

    Provider<Instant> provideConsensusTimeProvider;

    Provider<ExchangeRate> provideExchangeRateProvider;

    Provider<TinybarValues> provideTinybarValuesProvider;

    Provider<SystemContractGasCalculator> provideSystemContractGasCalculatorProvider;

    Provider<PendingCreationMetadataRef> pendingCreationMetadataRefProvider;

    Provider<AccountsConfig> provideAccountsConfigProvider;

    Provider<HandleEvnoviaOperations> handleEvnoviaOperationsProvider;

    Provider<HandleContextHevmBlocks> handleContextHevmBlocksProvider;

    Provider<EvnoviaEvmContext> provideEvnoviaEvmContextProvider;

    Provider<EvmActionTracer> provideEvmActionTracerProvider;

    Provider<Key> provideSenderEcdsaKeyProvider;

    Provider<HandleEvnoviaNativeOperations> handleEvnoviaNativeOperationsProvider;

    Provider<HandleSystemContractOperations> handleSystemContractOperationsProvider;

    Provider<EvnoviaWorldUpdater.Enhancement> provideEnhancementProvider;

    Provider<EvmFrameStates> evmFrameStatesProvider;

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

    TransactionComponentImpl(ContractServiceComponentImpl contractServiceComponentImpl,
        HandleContext contextParam, EvnoviaFunctionality functionalityParam,
        EvmFrameStates evmFrameStatesParam) {
      this.contractServiceComponentImpl = contractServiceComponentImpl;

      // initialize must run before initialize2. Fields that initialize does not assign, such as
      // the rent calculator and the transaction processor providers, are still null until
      // initialize2 runs.
      initialize(contextParam, functionalityParam, evmFrameStatesParam);
      initialize2(contextParam, functionalityParam, evmFrameStatesParam);
    }

    /**
     * Order matters: every factory captures the provider fields passed to it at the moment it is
     * created, so each field must be assigned before any later line passes it on. Moving a line
     * above one of its inputs would hand a null provider to that factory.
     */
    private void initialize(HandleContext contextParam, EvnoviaFunctionality functionalityParam,
        EvmFrameStates evmFrameStatesParam) {
      // Wraps the caller's context so that every request for a HandleContext returns this same
      // object.
      this.contextProvider = InstanceFactory.create(contextParam);
      // DoubleCheck memoizes the wrapped factory, so the Configuration is read from the context at
      // most once per transaction, and every config section below comes from that same snapshot.
      this.provideConfigurationProvider = DoubleCheck.provider(TransactionConfigModule_ProvideConfigurationFactory.create(contextProvider));
      this.provideEvnoviaConfigProvider = DoubleCheck.provider(TransactionConfigModule_ProvideEvnoviaConfigFactory.create(provideConfigurationProvider));
      this.provideInitialFileStoreProvider = DoubleCheck.provider(TransactionInitialStateModule_ProvideInitialFileStoreFactory.create(contextProvider));
      this.maybeProvideHydratedEthTxDataProvider = DoubleCheck.provider(TransactionModule_MaybeProvideHydratedEthTxDataFactory.create(contextProvider, contractServiceComponentImpl.ethereumCallDataHydrationProvider, provideEvnoviaConfigProvider, provideInitialFileStoreProvider));
      this.provideContractsConfigProvider = DoubleCheck.provider(TransactionConfigModule_ProvideContractsConfigFactory.create(provideConfigurationProvider));
      // The functionality is wrapped as-is. Top-level resource prices and HandleEvnoviaOperations
      // both depend on it.
      this.functionalityProvider = InstanceFactory.create(functionalityParam);
      this.provideTopLevelResourcePricesProvider = DoubleCheck.provider(TransactionModule_ProvideTopLevelResourcePricesFactory.create(functionalityProvider, contextProvider));
      this.provideChildTransactionResourcePricesProvider = DoubleCheck.provider(TransactionModule_ProvideChildTransactionResourcePricesFactory.create(contextProvider));
      this.provideConsensusTimeProvider = DoubleCheck.provider(TransactionModule_ProvideConsensusTimeFactory.create(contextProvider));
      this.provideExchangeRateProvider = DoubleCheck.provider(TransactionModule_ProvideExchangeRateFactory.create(provideConsensusTimeProvider, contextProvider));
      // Tinybar values combine the top-level and child resource prices with the exchange rate,
      // which depends on consensus time. All three providers must already be assigned at this
      // point.
      this.provideTinybarValuesProvider = DoubleCheck.provider(TransactionModule_ProvideTinybarValuesFactory.create(provideTopLevelResourcePricesProvider, provideChildTransactionResourcePricesProvider, provideExchangeRateProvider));
      this.provideSystemContractGasCalculatorProvider = DoubleCheck.provider(TransactionModule_ProvideSystemContractGasCalculatorFactory.create(contextProvider, contractServiceComponentImpl.canonicalDispatchPricesProvider, provideTinybarValuesProvider));
      // The single memoized reference is passed both to HandleEvnoviaOperations and to the
      // EvnoviaEvmContext below, so both work on the same pending-creation state within one
      // transaction.
      this.pendingCreationMetadataRefProvider = DoubleCheck.provider(PendingCreationMetadataRef_Factory.create());
      this.provideAccountsConfigProvider = DoubleCheck.provider(TransactionConfigModule_ProvideAccountsConfigFactory.create(provideConfigurationProvider));
      this.handleEvnoviaOperationsProvider = DoubleCheck.provider(HandleEvnoviaOperations_Factory.create(provideContractsConfigProvider, contextProvider, provideTinybarValuesProvider, provideSystemContractGasCalculatorProvider, provideEvnoviaConfigProvider, functionalityProvider, pendingCreationMetadataRefProvider, provideAccountsConfigProvider, contractServiceComponentImpl.entityIdFactoryProvider, contractServiceComponentImpl.contractMetricsProvider));
      this.handleContextHevmBlocksProvider = DoubleCheck.provider(HandleContextHevmBlocks_Factory.create(contextProvider));
      // The double cast through the raw Provider lets the interface-typed parameters receive the
      // same memoized handle instances. A second, separate instance is never created for the
      // interface type.
      this.provideEvnoviaEvmContextProvider = DoubleCheck.provider(TransactionModule_ProvideEvnoviaEvmContextFactory.create(contextProvider, provideTinybarValuesProvider, provideSystemContractGasCalculatorProvider, (Provider<EvnoviaOperations>) (Provider) handleEvnoviaOperationsProvider, (Provider<EvnoviaEvmBlocks>) (Provider) handleContextHevmBlocksProvider, pendingCreationMetadataRefProvider));
      this.provideEvmActionTracerProvider = DoubleCheck.provider(TransactionModule_ProvideEvmActionTracerFactory.create());
      // The sender key is memoized once and shared by the native and system contract operations
      // built below, so both see the same key for this transaction.
      this.provideSenderEcdsaKeyProvider = DoubleCheck.provider(TransactionModule_ProvideSenderEcdsaKeyFactory.create(contractServiceComponentImpl.ethTxSigsCacheProvider, maybeProvideHydratedEthTxDataProvider));
      this.handleEvnoviaNativeOperationsProvider = DoubleCheck.provider(HandleEvnoviaNativeOperations_Factory.create(contextProvider, provideSenderEcdsaKeyProvider, contractServiceComponentImpl.entityIdFactoryProvider));
      this.handleSystemContractOperationsProvider = DoubleCheck.provider(HandleSystemContractOperations_Factory.create(contextProvider, provideSenderEcdsaKeyProvider));
      this.provideEnhancementProvider = DoubleCheck.provider(TransactionModule_ProvideEnhancementFactory.create((Provider<EvnoviaOperations>) (Provider) handleEvnoviaOperationsProvider, (Provider<EvnoviaNativeOperations>) (Provider) handleEvnoviaNativeOperationsProvider, (Provider<SystemContractOperations>) (Provider) handleSystemContractOperationsProvider));
      // Like the context and the functionality, this is the exact instance given to create,
      // wrapped rather than copied.
      this.evmFrameStatesProvider = InstanceFactory.create(evmFrameStatesParam);
      // The frame state factory receives the same EvmFrameStates instance that was passed to
      // create, together with the memoized operations handles used elsewhere in this component.
      this.provideEvmFrameStateFactoryProvider = DoubleCheck.provider(TransactionModule_ProvideEvmFrameStateFactoryFactory.create(evmFrameStatesProvider, contractServiceComponentImpl.provideCodeFactoryProvider, (Provider<EvnoviaOperations>) (Provider) handleEvnoviaOperationsProvider, (Provider<EvnoviaNativeOperations>) (Provider) handleEvnoviaNativeOperationsProvider));
    }

  }
}
