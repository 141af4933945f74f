package com.evnovia.node.app.service.contract.impl;

import com.evnovia.node.app.service.contract.impl.exec.ActionSidecarContentTracer;
import com.evnovia.node.app.service.contract.impl.exec.AddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.FrameRunner;
import com.evnovia.node.app.service.contract.impl.exec.TransactionProcessor;
import com.evnovia.node.app.service.contract.impl.exec.gas.CustomGasCalculator;
import com.evnovia.node.app.service.contract.impl.exec.gas.CustomGasCharging;
import com.evnovia.node.app.service.contract.impl.exec.metrics.ContractMetrics;
import com.evnovia.node.app.service.contract.impl.exec.processors.CustomMessageCallProcessor;
import com.evnovia.node.app.service.contract.impl.exec.scope.VerificationStrategies;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.EvnoviaSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.utils.FrameBuilder;
import com.evnovia.node.app.service.contract.impl.exec.utils.SystemContractMethodRegistry;
import com.evnovia.node.app.service.contract.impl.exec.v034.Version034FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideContractCreationProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideCreate2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideEVMFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideExtCodeHashOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideMessageCallProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvidePrecompileContractRegistryFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvidePrevRandaoOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideSLoadOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideSelfDestructOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.Version038AddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideBalanceOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideCallCodeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideDelegateCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideStaticCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.Version046FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v046.Version046FeatureFlags_Factory;
import com.evnovia.node.app.service.contract.impl.nativelibverification.NativeLibVerifier;
import com.evnovia.node.app.service.entityid.EntityIdFactory;
import com.evnovia.node.app.spi.signatures.SignatureVerifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import java.time.InstantSource;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.hyperledger.besu.datatypes.Address;
import org.hyperledger.besu.evm.EVM;
import org.hyperledger.besu.evm.code.CodeFactory;
import org.hyperledger.besu.evm.contractvalidation.ContractValidationRule;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.internal.EvmConfiguration;
import org.hyperledger.besu.evm.operation.Operation;
import org.hyperledger.besu.evm.precompile.PrecompileContractRegistry;
import org.hyperledger.besu.evm.processor.ContractCreationProcessor;

/**
 * Each provider field is assigned during initialization and read by later assignments, so the
 * order of assignments across the initialize methods is a dependency order.
 */
@DaggerGenerated
public final class DaggerContractServiceComponent {
  /**
   * The provider fields are non-final because the initialize methods assign them. A field read
   * before it is assigned is still null, and that null is what the receiving factory would keep.
   */
  private static final class ContractServiceComponentImpl implements ContractServiceComponent {
    Provider<CustomGasCalculator> customGasCalculatorProvider;

    Provider<ContractMetrics> contractMetricsProvider;

    Provider<CodeFactory> provideCodeFactoryProvider;

    Provider<FrameBuilder> frameBuilderProvider;

    Provider<FrameRunner> frameRunnerProvider;

    Provider<Map<Address, EvnoviaSystemContract>> provideEvnoviaSystemContractsProvider;

    Provider<EvmConfiguration> provideEvmConfigurationProvider;

    Provider<Set<Operation>> customOpsProvider;

    Provider<Set<ContractValidationRule>> setOfContractValidationRuleProvider;

    Provider<CustomGasCharging> customGasChargingProvider;

    Provider<Version034FeatureFlags> version034FeatureFlagsProvider;

    Provider<Version038AddressChecks> version038AddressChecksProvider;

    Provider<Operation> provideBalanceOperationProvider3;

    Provider<Operation> provideDelegateCallOperationProvider3;

    Provider<Operation> provideCallCodeOperationProvider3;

    Provider<Operation> provideStaticCallOperationProvider3;

    Provider<Operation> provideCallOperationProvider3;

    Provider<Operation> provideChainIdOperationProvider3;

    Provider<Operation> provideCreateOperationProvider3;

    Provider<Operation> provideCreate2OperationProvider3;

    Provider<Operation> provideLog0OperationProvider3;

    Provider<Operation> provideLog1OperationProvider3;

    Provider<Operation> provideLog2OperationProvider3;

    Provider<Operation> provideLog3OperationProvider3;

    Provider<Operation> provideLog4OperationProvider3;

    Provider<Operation> provideExtCodeHashOperationProvider3;

    Provider<Operation> provideExtCodeSizeOperationProvider3;

    Provider<Operation> provideExtCodeCopyOperationProvider3;

    Provider<Operation> providePrevRandaoOperationProvider2;

    Provider<Operation> provideSelfDestructOperationProvider3;

    Provider<Operation> provideSLoadOperationProvider3;

    Provider<Operation> provideSStoreOperationProvider3;

    /**
     * The twenty v0.38 operations, collected into the set the v0.38 EVM is built from.
     */
    Provider<Set<Operation>> servicesV038SetOfOperationProvider;

    Provider<EVM> provideEVMProvider3;

    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider3;

    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider3;

    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider3;

    Provider<TransactionProcessor> provideTransactionProcessorProvider3;

    /**
     * Used by the v0.46 balance and call operations below. Those operations still take the v0.38
     * address checks.
     */
    Provider<Version046FeatureFlags> version046FeatureFlagsProvider;

    Provider<Operation> provideBalanceOperationProvider4;

    Provider<Operation> provideDelegateCallOperationProvider4;

    Provider<Operation> provideCallCodeOperationProvider4;

    Provider<Operation> provideStaticCallOperationProvider4;

    Provider<Operation> provideCallOperationProvider4;

    // Wires the remaining v0.38 operation, EVM and processor providers, then the v0.46 feature flags and call operations.
    private void initialize12(final InstantSource instantSource,
        final SignatureVerifier signatureVerifier, final VerificationStrategies verificationStrategies,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracers,
        final ContractMetrics contractMetrics,
        final SystemContractMethodRegistry systemContractMethodRegistry, final Set<Operation> customOps,
        final EntityIdFactory entityIdFactory, final NativeLibVerifier nativeLibVerifier) {
      // This reads customGasCalculatorProvider, version034FeatureFlagsProvider and
      // provideCodeFactoryProvider as they stand now, so an earlier initialize step must already
      // have assigned them. It is not wrapped in DoubleCheck, so each get() builds a new
      // operation.
      this.provideCreate2OperationProvider3 = V038Module_ProvideCreate2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider, provideCodeFactoryProvider);
      // DoubleCheck memoizes the result: the first get() creates the operation, and every later
      // call from any thread returns that same instance.
      this.provideLog0OperationProvider3 = DoubleCheck.provider(V038Module_ProvideLog0OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideLog1OperationProvider3 = DoubleCheck.provider(V038Module_ProvideLog1OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideLog2OperationProvider3 = DoubleCheck.provider(V038Module_ProvideLog2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideLog3OperationProvider3 = DoubleCheck.provider(V038Module_ProvideLog3OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideLog4OperationProvider3 = DoubleCheck.provider(V038Module_ProvideLog4OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // The double cast through the raw Provider type lets a provider of the concrete class be
      // passed where a Provider of its supertype is expected. Generic types are invariant, so a
      // direct cast would not compile, and the raw step goes unchecked.
      this.provideExtCodeHashOperationProvider3 = DoubleCheck.provider(V038Module_ProvideExtCodeHashOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider));
      this.provideExtCodeSizeOperationProvider3 = DoubleCheck.provider(V038Module_ProvideExtCodeSizeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider));
      this.provideExtCodeCopyOperationProvider3 = DoubleCheck.provider(V038Module_ProvideExtCodeCopyOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider));
      this.providePrevRandaoOperationProvider2 = DoubleCheck.provider(V038Module_ProvidePrevRandaoOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideSelfDestructOperationProvider3 = DoubleCheck.provider(V038Module_ProvideSelfDestructOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider));
      // Like Create2, SLoad and SStore are unscoped, so every request yields a fresh operation.
      this.provideSLoadOperationProvider3 = V038Module_ProvideSLoadOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider);
      this.provideSStoreOperationProvider3 = V038Module_ProvideSStoreOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider);
      // The builder is sized for exactly the twenty addProvider calls and no collection providers.
      // Every provider added here must already be assigned, since the builder keeps the references
      // it is given. Each get() on the set calls get() on every member, so unscoped members are
      // rebuilt each time the set is built.
      this.servicesV038SetOfOperationProvider = (Provider) SetFactory.builder(20, 0).addProvider(provideBalanceOperationProvider3).addProvider(provideDelegateCallOperationProvider3).addProvider(provideCallCodeOperationProvider3).addProvider(provideStaticCallOperationProvider3).addProvider(provideCallOperationProvider3).addProvider(provideChainIdOperationProvider3).addProvider(provideCreateOperationProvider3).addProvider(provideCreate2OperationProvider3).addProvider(provideLog0OperationProvider3).addProvider(provideLog1OperationProvider3).addProvider(provideLog2OperationProvider3).addProvider(provideLog3OperationProvider3).addProvider(provideLog4OperationProvider3).addProvider(provideExtCodeHashOperationProvider3).addProvider(provideExtCodeSizeOperationProvider3).addProvider(provideExtCodeCopyOperationProvider3).addProvider(providePrevRandaoOperationProvider2).addProvider(provideSelfDestructOperationProvider3).addProvider(provideSLoadOperationProvider3).addProvider(provideSStoreOperationProvider3).build();
      // Built from the v0.38 operation set plus customOps. It is memoized, so the message call and
      // contract creation processors below share one EVM instance.
      this.provideEVMProvider3 = DoubleCheck.provider(V038Module_ProvideEVMFactory.create(servicesV038SetOfOperationProvider, provideEvmConfigurationProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, customOpsProvider));
      this.providePrecompileContractRegistryProvider3 = DoubleCheck.provider(V038Module_ProvidePrecompileContractRegistryFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // This must come after provideEVMProvider3 and providePrecompileContractRegistryProvider3,
      // because it receives their current values.
      this.provideMessageCallProcessorProvider3 = DoubleCheck.provider(V038Module_ProvideMessageCallProcessorFactory.create(provideEVMProvider3, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, providePrecompileContractRegistryProvider3, provideEvnoviaSystemContractsProvider, contractMetricsProvider));
      this.provideContractCreationProcessorProvider3 = DoubleCheck.provider(V038Module_ProvideContractCreationProcessorFactory.create(provideEVMProvider3, setOfContractValidationRuleProvider));
      // This takes both processors assigned just above, so it has to stay after them.
      this.provideTransactionProcessorProvider3 = DoubleCheck.provider(V038Module_ProvideTransactionProcessorFactory.create(frameBuilderProvider, frameRunnerProvider, provideMessageCallProcessorProvider3, provideContractCreationProcessorProvider3, customGasChargingProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider, provideCodeFactoryProvider));
      // This has no dependencies, but it must be assigned before the v0.46 operations below read
      // it.
      this.version046FeatureFlagsProvider = DoubleCheck.provider(Version046FeatureFlags_Factory.create());
      // The v0.46 balance and call-family operations pair the v0.46 flags with the v0.38 address
      // checks. All five are unscoped, so each get() returns a new instance.
      this.provideBalanceOperationProvider4 = V046Module_ProvideBalanceOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider);
      this.provideDelegateCallOperationProvider4 = V046Module_ProvideDelegateCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider);
      this.provideCallCodeOperationProvider4 = V046Module_ProvideCallCodeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider);
      this.provideStaticCallOperationProvider4 = V046Module_ProvideStaticCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider);
      // Unlike the three above, this factory takes feature flags before address checks. The
      // argument order follows its parameters.
      this.provideCallOperationProvider4 = V046Module_ProvideCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider);
    }

  }
}
