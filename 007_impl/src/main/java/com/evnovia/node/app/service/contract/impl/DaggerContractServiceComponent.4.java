package com.evnovia.node.app.service.contract.impl;
import com.evnovia.node.app.service.contract.impl.exec.ActionSidecarContentTracer;
import com.evnovia.node.app.service.contract.impl.exec.QueryComponent;
import com.evnovia.node.app.service.contract.impl.exec.TransactionComponent;
import com.evnovia.node.app.service.contract.impl.exec.TransactionProcessor;
import com.evnovia.node.app.service.contract.impl.exec.gas.CustomGasCalculator;
import com.evnovia.node.app.service.contract.impl.exec.gas.CustomGasCalculator_Factory;
import com.evnovia.node.app.service.contract.impl.exec.metrics.ContractMetrics;
import com.evnovia.node.app.service.contract.impl.exec.processors.CustomMessageCallProcessor;
import com.evnovia.node.app.service.contract.impl.exec.scope.VerificationStrategies;
import com.evnovia.node.app.service.contract.impl.exec.utils.SystemContractMethodRegistry;
import com.evnovia.node.app.service.contract.impl.exec.v065.Version065FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v066.Version066FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v067.Version067FeatureFlags;
import com.evnovia.node.app.service.contract.impl.handlers.ContractCallHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractCallHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractCallLocalHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractCallLocalHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractCreateHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractCreateHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractDeleteHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractDeleteHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractGetBySolidityIDHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractGetBySolidityIDHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractGetBytecodeHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractGetBytecodeHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractGetInfoHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractGetInfoHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractGetRecordsHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractGetRecordsHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractHandlers;
import com.evnovia.node.app.service.contract.impl.handlers.ContractSystemDeleteHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractSystemDeleteHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractSystemUndeleteHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractSystemUndeleteHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractUpdateHandler;
import com.evnovia.node.app.service.contract.impl.handlers.ContractUpdateHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.EthereumTransactionHandler;
import com.evnovia.node.app.service.contract.impl.handlers.EthereumTransactionHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.HookDispatchHandler;
import com.evnovia.node.app.service.contract.impl.handlers.HookDispatchHandler_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.HookStoreHandler;
import com.evnovia.node.app.service.contract.impl.handlers.HookStoreHandler_Factory;
import com.evnovia.node.app.service.contract.impl.infra.EthTxSigsCache;
import com.evnovia.node.app.service.contract.impl.infra.EthTxSigsCache_Factory;
import com.evnovia.node.app.service.contract.impl.infra.EthereumCallDataHydration;
import com.evnovia.node.app.service.contract.impl.infra.EthereumCallDataHydration_Factory;
import com.evnovia.node.app.service.contract.impl.nativelibverification.NativeLibVerifier;
import com.evnovia.node.app.service.entityid.EntityIdFactory;
import com.evnovia.node.app.spi.signatures.SignatureVerifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import edu.umd.cs.findbugs.annotations.Nullable;
import java.time.InstantSource;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import org.hyperledger.besu.evm.EVM;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;
import org.hyperledger.besu.evm.precompile.PrecompileContractRegistry;
import org.hyperledger.besu.evm.processor.ContractCreationProcessor;

/**
 * Holder for the component implementation. All object wiring happens in the nested class below.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerContractServiceComponent {
  // Holds one provider per injectable type. Most providers build their object on first get(), not
  // in the constructor. The provider fields are not final because the initialize methods assign
  // them after construction begins.
  private static final class ContractServiceComponentImpl implements ContractServiceComponent {
    private final NativeLibVerifier nativeLibVerifier;

    private final ContractMetrics contractMetrics;

    private final SystemContractMethodRegistry systemContractMethodRegistry;

    /**
     * Self-reference captured by the anonymous factory providers and by
     * contractServiceComponentProvider. This lets handlers receive this same component as their
     * ContractServiceComponent.
     */
    private final ContractServiceComponentImpl contractServiceComponentImpl = this;

    Provider<TransactionComponent.Factory> transactionComponentFactoryProvider;

    Provider<CustomGasCalculator> customGasCalculatorProvider;

    Provider<EntityIdFactory> entityIdFactoryProvider;

    Provider<ContractServiceComponent> contractServiceComponentProvider;

    Provider<ContractCallHandler> contractCallHandlerProvider;

    Provider<QueryComponent.Factory> queryComponentFactoryProvider;

    Provider<InstantSource> instantSourceProvider;

    Provider<ContractCallLocalHandler> contractCallLocalHandlerProvider;

    Provider<ContractCreateHandler> contractCreateHandlerProvider;

    Provider<ContractDeleteHandler> contractDeleteHandlerProvider;

    Provider<ContractGetBySolidityIDHandler> contractGetBySolidityIDHandlerProvider;

    Provider<ContractGetBytecodeHandler> contractGetBytecodeHandlerProvider;

    Provider<ContractGetInfoHandler> contractGetInfoHandlerProvider;

    Provider<ContractGetRecordsHandler> contractGetRecordsHandlerProvider;

    Provider<ContractSystemDeleteHandler> contractSystemDeleteHandlerProvider;

    Provider<ContractSystemUndeleteHandler> contractSystemUndeleteHandlerProvider;

    Provider<ContractUpdateHandler> contractUpdateHandlerProvider;

    Provider<EthTxSigsCache> ethTxSigsCacheProvider;

    Provider<EthereumCallDataHydration> ethereumCallDataHydrationProvider;

    Provider<EthereumTransactionHandler> ethereumTransactionHandlerProvider;

    Provider<HookStoreHandler> hookStoreHandlerProvider;

    Provider<HookDispatchHandler> hookDispatchHandlerProvider;

    Provider<ContractHandlers> provideHandlersProvider;

    Provider<SystemContractMethodRegistry> systemContractMethodRegistryProvider;

    Provider<ContractMetrics> contractMetricsProvider;

    /**
     * The numeric suffixes only tell apart providers of the same type. Group these by their
     * position next to a version's feature flags, not by the suffix. The 065 group uses suffix 7,
     * and its PrevRandao provider uses 6.
     */
    Provider<Version065FeatureFlags> version065FeatureFlagsProvider;

    Provider<Operation> provideBalanceOperationProvider7;

    Provider<Operation> provideDelegateCallOperationProvider7;

    Provider<Operation> provideCallCodeOperationProvider7;

    Provider<Operation> provideStaticCallOperationProvider7;

    Provider<Operation> provideCallOperationProvider7;

    Provider<Operation> provideChainIdOperationProvider7;

    Provider<Operation> provideCreateOperationProvider7;

    Provider<Operation> provideCreate2OperationProvider7;

    Provider<Operation> provideLog0OperationProvider7;

    Provider<Operation> provideLog1OperationProvider7;

    Provider<Operation> provideLog2OperationProvider7;

    Provider<Operation> provideLog3OperationProvider7;

    Provider<Operation> provideLog4OperationProvider7;

    Provider<Operation> provideExtCodeHashOperationProvider7;

    Provider<Operation> provideExtCodeSizeOperationProvider7;

    Provider<Operation> provideExtCodeCopyOperationProvider7;

    /**
     * In each version group, PrevRandao's suffix is one lower than the other operations in that
     * group. Renumbering any of them means updating every step that reads that field.
     */
    Provider<Operation> providePrevRandaoOperationProvider6;

    Provider<Operation> provideSelfDestructOperationProvider7;

    Provider<Operation> provideSLoadOperationProvider7;

    Provider<Operation> provideSStoreOperationProvider7;

    /**
     * Set of operations for the 065 EVM, assembled from the operation providers in this group.
     */
    Provider<Set<Operation>> servicesV065SetOfOperationProvider;

    Provider<EVM> provideEVMProvider7;

    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider7;

    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider7;

    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider7;

    Provider<TransactionProcessor> provideTransactionProcessorProvider7;

    /**
     * The 066 group follows the same layout as 065, with suffix 8 (PrevRandao uses 7).
     */
    Provider<Version066FeatureFlags> version066FeatureFlagsProvider;

    Provider<Operation> provideBalanceOperationProvider8;

    Provider<Operation> provideDelegateCallOperationProvider8;

    Provider<Operation> provideCallCodeOperationProvider8;

    Provider<Operation> provideStaticCallOperationProvider8;

    Provider<Operation> provideCallOperationProvider8;

    Provider<Operation> provideChainIdOperationProvider8;

    Provider<Operation> provideCreateOperationProvider8;

    Provider<Operation> provideCreate2OperationProvider8;

    Provider<Operation> provideLog0OperationProvider8;

    Provider<Operation> provideLog1OperationProvider8;

    Provider<Operation> provideLog2OperationProvider8;

    Provider<Operation> provideLog3OperationProvider8;

    Provider<Operation> provideLog4OperationProvider8;

    Provider<Operation> provideExtCodeHashOperationProvider8;

    Provider<Operation> provideExtCodeSizeOperationProvider8;

    Provider<Operation> provideExtCodeCopyOperationProvider8;

    Provider<Operation> providePrevRandaoOperationProvider7;

    Provider<Operation> provideSelfDestructOperationProvider8;

    Provider<Operation> provideSLoadOperationProvider8;

    Provider<Operation> provideSStoreOperationProvider8;

    Provider<Set<Operation>> servicesV066SetOfOperationProvider;

    Provider<EVM> provideEVMProvider8;

    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider8;

    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider8;

    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider8;

    Provider<TransactionProcessor> provideTransactionProcessorProvider8;

    /**
     * The 067 group follows the same layout, with suffix 9 (PrevRandao uses 8).
     */
    Provider<Version067FeatureFlags> version067FeatureFlagsProvider;

    Provider<Operation> provideBalanceOperationProvider9;

    Provider<Operation> provideDelegateCallOperationProvider9;

    Provider<Operation> provideCallCodeOperationProvider9;

    Provider<Operation> provideStaticCallOperationProvider9;

    Provider<Operation> provideCallOperationProvider9;

    Provider<Operation> provideChainIdOperationProvider9;

    Provider<Operation> provideCreateOperationProvider9;

    Provider<Operation> provideCreate2OperationProvider9;

    Provider<Operation> provideLog0OperationProvider9;

    Provider<Operation> provideLog1OperationProvider9;

    Provider<Operation> provideLog2OperationProvider9;

    Provider<Operation> provideLog3OperationProvider9;

    Provider<Operation> provideLog4OperationProvider9;

    Provider<Operation> provideExtCodeHashOperationProvider9;

    Provider<Operation> provideExtCodeSizeOperationProvider9;

    Provider<Operation> provideExtCodeCopyOperationProvider9;

    Provider<Operation> providePrevRandaoOperationProvider8;

    Provider<Operation> provideSelfDestructOperationProvider9;

    Provider<Operation> provideSLoadOperationProvider9;

    Provider<Operation> provideSStoreOperationProvider9;

    Provider<Set<Operation>> servicesV067SetOfOperationProvider;

    Provider<EVM> provideEVMProvider9;

    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider9;

    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider9;

    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider9;

    Provider<TransactionProcessor> provideTransactionProcessorProvider9;

    /**
     * Only addOnTracersParam may be null. instantSource, entityIdFactory, contractMetrics and
     * systemContractMethodRegistry are wrapped with InstanceFactory.create, which rejects null. So
     * a null for any of these fails during construction, not at first use.
     */
    ContractServiceComponentImpl(InstantSource instantSourceParam,
        SignatureVerifier signatureVerifierParam,
        VerificationStrategies verificationStrategiesParam,
        @Nullable Supplier<List<ActionSidecarContentTracer>> addOnTracersParam,
        ContractMetrics contractMetricsParam,
        SystemContractMethodRegistry systemContractMethodRegistryParam,
        Set<Operation> customOpsParam, EntityIdFactory entityIdFactoryParam,
        NativeLibVerifier nativeLibVerifierParam) {

      // These three are kept as plain fields as well as behind providers. They are set before the
      // initialize steps run.
      this.nativeLibVerifier = nativeLibVerifierParam;
      this.contractMetrics = contractMetricsParam;
      this.systemContractMethodRegistry = systemContractMethodRegistryParam;
      // Keep this order. A provider field stays null until the step that assigns it has run. Any
      // step that wraps a provider must come after the step that assigns it, or it captures null.
      // Every step receives the full argument list, whether or not it uses it.
      initialize(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize2(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize3(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize4(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize5(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize6(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize7(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize8(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize9(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize10(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize11(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize12(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize13(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize14(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize15(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize16(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize17(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize18(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
      initialize19(instantSourceParam, signatureVerifierParam, verificationStrategiesParam, addOnTracersParam, contractMetricsParam, systemContractMethodRegistryParam, customOpsParam, entityIdFactoryParam, nativeLibVerifierParam);
    }

    /**
     * First step: the shared gas calculator, the component factories, every handler, and the
     * ContractHandlers bundle. Within this method, each provider is assigned before any later line
     * passes it on.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final InstantSource instantSourceParam,
        final SignatureVerifier signatureVerifierParam,
        final VerificationStrategies verificationStrategiesParam,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracersParam,
        final ContractMetrics contractMetricsParam,
        final SystemContractMethodRegistry systemContractMethodRegistryParam,
        final Set<Operation> customOpsParam, final EntityIdFactory entityIdFactoryParam,
        final NativeLibVerifier nativeLibVerifierParam) {
      // Not memoized. Every get() returns a new TransactionComponentFactory bound to this
      // component.
      this.transactionComponentFactoryProvider = new Provider<TransactionComponent.Factory>() {
        @Override
        public TransactionComponent.Factory get() {
          return new TransactionComponentFactory(contractServiceComponentImpl);
        }
      };
      // DoubleCheck memoizes the provider. The first get() builds the one CustomGasCalculator, and
      // every handler below then shares it. Concurrent first calls still yield a single instance.
      this.customGasCalculatorProvider = DoubleCheck.provider(CustomGasCalculator_Factory.create());
      // InstanceFactory always returns the instance passed in. It never builds a new one.
      this.entityIdFactoryProvider = InstanceFactory.create(entityIdFactoryParam);
      // Exposes this component to the handlers that take a ContractServiceComponent. It returns
      // the same object that owns these providers.
      this.contractServiceComponentProvider = InstanceFactory.create(contractServiceComponentImpl);
      // Java generics are invariant, so Provider<CustomGasCalculator> is passed as
      // Provider<GasCalculator> through a raw-type cast. This only holds while the calculator's
      // objects can be used as a GasCalculator. Otherwise the failure is a ClassCastException at
      // the point of use, not here. The same cast is repeated for every handler below that takes a
      // gas calculator.
      this.contractCallHandlerProvider = DoubleCheck.provider(ContractCallHandler_Factory.create(transactionComponentFactoryProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, entityIdFactoryProvider, contractServiceComponentProvider));
      // Not memoized, like the transaction factory above. Every get() returns a new
      // QueryComponentFactory bound to this component.
      this.queryComponentFactoryProvider = new Provider<QueryComponent.Factory>() {
        @Override
        public QueryComponent.Factory get() {
          return new QueryComponentFactory(contractServiceComponentImpl);
        }
      };
      this.instantSourceProvider = InstanceFactory.create(instantSourceParam);
      // The local-call handler takes the query factory and the InstantSource, not the transaction
      // factory. It is the only handler here built on QueryComponent.
      this.contractCallLocalHandlerProvider = DoubleCheck.provider(ContractCallLocalHandler_Factory.create(queryComponentFactoryProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, instantSourceProvider, entityIdFactoryProvider));
      this.contractCreateHandlerProvider = DoubleCheck.provider(ContractCreateHandler_Factory.create(transactionComponentFactoryProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, entityIdFactoryProvider, contractServiceComponentProvider));
      this.contractDeleteHandlerProvider = DoubleCheck.provider(ContractDeleteHandler_Factory.create(entityIdFactoryProvider));
      this.contractGetBySolidityIDHandlerProvider = DoubleCheck.provider(ContractGetBySolidityIDHandler_Factory.create());
      this.contractGetBytecodeHandlerProvider = DoubleCheck.provider(ContractGetBytecodeHandler_Factory.create(entityIdFactoryProvider));
      this.contractGetInfoHandlerProvider = DoubleCheck.provider(ContractGetInfoHandler_Factory.create(instantSourceProvider, entityIdFactoryProvider));
      this.contractGetRecordsHandlerProvider = DoubleCheck.provider(ContractGetRecordsHandler_Factory.create());
      this.contractSystemDeleteHandlerProvider = DoubleCheck.provider(ContractSystemDeleteHandler_Factory.create());
      this.contractSystemUndeleteHandlerProvider = DoubleCheck.provider(ContractSystemUndeleteHandler_Factory.create());
      this.contractUpdateHandlerProvider = DoubleCheck.provider(ContractUpdateHandler_Factory.create(entityIdFactoryProvider));
      // Memoized, so the Ethereum handler gets the single EthTxSigsCache instance this component
      // creates.
      this.ethTxSigsCacheProvider = DoubleCheck.provider(EthTxSigsCache_Factory.create());
      this.ethereumCallDataHydrationProvider = DoubleCheck.provider(EthereumCallDataHydration_Factory.create());
      // Argument order must match the factory's parameter order. Providers of the same type, such
      // as several Provider arguments in a row, are not checked against each other by type.
      this.ethereumTransactionHandlerProvider = DoubleCheck.provider(EthereumTransactionHandler_Factory.create(ethTxSigsCacheProvider, ethereumCallDataHydrationProvider, transactionComponentFactoryProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, entityIdFactoryProvider, contractServiceComponentProvider));
      this.hookStoreHandlerProvider = DoubleCheck.provider(HookStoreHandler_Factory.create());
      // Unlike the other handlers, this one is not wrapped in DoubleCheck, so each get() builds a
      // new HookDispatchHandler. The bundle below is memoized, so it keeps whichever instance it
      // obtained.
      this.hookDispatchHandlerProvider = HookDispatchHandler_Factory.create(transactionComponentFactoryProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, entityIdFactoryProvider, contractServiceComponentProvider);
      // Built once, on first get(), from every handler provider above. The arguments are
      // positional and must follow the factory's parameter order. Adding a handler means adding
      // its provider here in the matching slot.
      this.provideHandlersProvider = DoubleCheck.provider(ContractServiceModule_ProvideHandlersFactory.create(contractCallHandlerProvider, contractCallLocalHandlerProvider, contractCreateHandlerProvider, contractDeleteHandlerProvider, contractGetBySolidityIDHandlerProvider, contractGetBytecodeHandlerProvider, contractGetInfoHandlerProvider, contractGetRecordsHandlerProvider, contractSystemDeleteHandlerProvider, contractSystemUndeleteHandlerProvider, contractUpdateHandlerProvider, ethereumTransactionHandlerProvider, hookStoreHandlerProvider, hookDispatchHandlerProvider));
      // Wraps the instance already stored in the field above, so the provider and the field always
      // refer to the same registry.
      this.systemContractMethodRegistryProvider = InstanceFactory.create(systemContractMethodRegistryParam);
      // Same as the registry: the provider and the contractMetrics field share one instance.
      this.contractMetricsProvider = InstanceFactory.create(contractMetricsParam);
    }

  }
}
