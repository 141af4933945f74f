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
import com.evnovia.node.app.service.contract.impl.exec.v038.Version038AddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideChainIdOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideContractCreationProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideCreate2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideCreateOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideEVMFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideExtCodeHashOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideMessageCallProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvidePrecompileContractRegistryFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvidePrevRandaoOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideSLoadOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideSelfDestructOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.V046Module_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v046.Version046FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideBalanceOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideCallCodeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideDelegateCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.Version050FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v050.Version050FeatureFlags_Factory;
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

@DaggerGenerated
public final class DaggerContractServiceComponent {

  /**
   * Holds one provider field per binding. Fields are filled in stages by the initialize methods,
   * each of which may read only fields assigned earlier.
   */
  private static final class ContractServiceComponentImpl implements ContractServiceComponent {
    /**
     * Shared by every versioned operation, EVM and precompile registry wired below, each of which
     * takes it as a GasCalculator.
     */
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

    Provider<Version038AddressChecks> version038AddressChecksProvider;

    Provider<Version046FeatureFlags> version046FeatureFlagsProvider;

    /**
     * The trailing 4 marks providers for the v0.46 operation set, and 5 marks those for v0.50.
     */
    Provider<Operation> provideBalanceOperationProvider4;

    Provider<Operation> provideDelegateCallOperationProvider4;

    Provider<Operation> provideCallCodeOperationProvider4;

    Provider<Operation> provideStaticCallOperationProvider4;

    Provider<Operation> provideCallOperationProvider4;

    Provider<Operation> provideChainIdOperationProvider4;

    Provider<Operation> provideCreateOperationProvider4;

    Provider<Operation> provideCreate2OperationProvider4;

    Provider<Operation> provideLog0OperationProvider4;

    Provider<Operation> provideLog1OperationProvider4;

    Provider<Operation> provideLog2OperationProvider4;

    Provider<Operation> provideLog3OperationProvider4;

    Provider<Operation> provideLog4OperationProvider4;

    Provider<Operation> provideExtCodeHashOperationProvider4;

    Provider<Operation> provideExtCodeSizeOperationProvider4;

    Provider<Operation> provideExtCodeCopyOperationProvider4;

    /**
     * Despite the 3 suffix, this provider belongs to the v0.46 operation set alongside the ones
     * ending in 4.
     */
    Provider<Operation> providePrevRandaoOperationProvider3;

    Provider<Operation> provideSelfDestructOperationProvider4;

    Provider<Operation> provideSLoadOperationProvider4;

    Provider<Operation> provideSStoreOperationProvider4;

    /**
     * Typed as Set<Operation>, but assigned through a raw Provider because SetFactory's result
     * type is not a Provider<Set<Operation>> as written here.
     */
    Provider<Set<Operation>> servicesV046SetOfOperationProvider;

    Provider<EVM> provideEVMProvider4;

    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider4;

    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider4;

    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider4;

    Provider<TransactionProcessor> provideTransactionProcessorProvider4;

    Provider<Version050FeatureFlags> version050FeatureFlagsProvider;

    Provider<Operation> provideBalanceOperationProvider5;

    Provider<Operation> provideDelegateCallOperationProvider5;

    Provider<Operation> provideCallCodeOperationProvider5;

    // Wires the v0.46 operations, EVM and processors, then the first v0.50 operation providers
    private void initialize13(final InstantSource instantSource,
          final SignatureVerifier signatureVerifier,
          final VerificationStrategies verificationStrategies,
          final Supplier<List<ActionSidecarContentTracer>> addOnTracers,
          final ContractMetrics contractMetrics,
          final SystemContractMethodRegistry systemContractMethodRegistry,
          final Set<Operation> customOps, final EntityIdFactory entityIdFactory,
          final NativeLibVerifier nativeLibVerifier) {
      // These few operation providers are not wrapped in DoubleCheck, so each get() builds a new
      // operation instead of reusing one.
      this.provideChainIdOperationProvider4 = V046Module_ProvideChainIdOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider);
      this.provideCreateOperationProvider4 = V046Module_ProvideCreateOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, provideCodeFactoryProvider);
      // The (Provider<X>) (Provider) double casts pass through the raw type because generic
      // Provider types are invariant. They are unchecked, so a provider whose value is not
      // actually the target type would only fail at get().
      this.provideCreate2OperationProvider4 = V046Module_ProvideCreate2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider, provideCodeFactoryProvider);
      // DoubleCheck memoizes the operation, so the component hands out a single LOG0 instance
      // however often it is requested. The same applies to every DoubleCheck-wrapped provider
      // below.
      this.provideLog0OperationProvider4 = DoubleCheck.provider(V046Module_ProvideLog0OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideLog1OperationProvider4 = DoubleCheck.provider(V046Module_ProvideLog1OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideLog2OperationProvider4 = DoubleCheck.provider(V046Module_ProvideLog2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideLog3OperationProvider4 = DoubleCheck.provider(V046Module_ProvideLog3OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideLog4OperationProvider4 = DoubleCheck.provider(V046Module_ProvideLog4OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // The EXTCODE* operations receive the v0.38 address checks together with the v0.46 flags.
      // Both providers must already be assigned before this method runs.
      this.provideExtCodeHashOperationProvider4 = DoubleCheck.provider(V046Module_ProvideExtCodeHashOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider));
      this.provideExtCodeSizeOperationProvider4 = DoubleCheck.provider(V046Module_ProvideExtCodeSizeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider));
      this.provideExtCodeCopyOperationProvider4 = DoubleCheck.provider(V046Module_ProvideExtCodeCopyOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider));
      this.providePrevRandaoOperationProvider3 = DoubleCheck.provider(V046Module_ProvidePrevRandaoOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideSelfDestructOperationProvider4 = DoubleCheck.provider(V046Module_ProvideSelfDestructOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider));
      // SLOAD and SSTORE are unscoped like CHAINID and CREATE, so every lookup through the set
      // yields fresh instances.
      this.provideSLoadOperationProvider4 = V046Module_ProvideSLoadOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider);
      this.provideSStoreOperationProvider4 = V046Module_ProvideSStoreOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider);
      // This set captures the provider references held in the fields at this moment, so all 20
      // operation providers above must be assigned first; reassigning a field afterwards would not
      // change the set. The builder is sized for exactly 20 single providers and no collection
      // providers, matching the 20 addProvider calls.
      this.servicesV046SetOfOperationProvider = (Provider) SetFactory.builder(20, 0).addProvider(provideBalanceOperationProvider4).addProvider(provideDelegateCallOperationProvider4).addProvider(provideCallCodeOperationProvider4).addProvider(provideStaticCallOperationProvider4).addProvider(provideCallOperationProvider4).addProvider(provideChainIdOperationProvider4).addProvider(provideCreateOperationProvider4).addProvider(provideCreate2OperationProvider4).addProvider(provideLog0OperationProvider4).addProvider(provideLog1OperationProvider4).addProvider(provideLog2OperationProvider4).addProvider(provideLog3OperationProvider4).addProvider(provideLog4OperationProvider4).addProvider(provideExtCodeHashOperationProvider4).addProvider(provideExtCodeSizeOperationProvider4).addProvider(provideExtCodeCopyOperationProvider4).addProvider(providePrevRandaoOperationProvider3).addProvider(provideSelfDestructOperationProvider4).addProvider(provideSLoadOperationProvider4).addProvider(provideSStoreOperationProvider4).build();
      // Must follow the set assignment, since the EVM factory captures
      // servicesV046SetOfOperationProvider by value. The extra customOpsProvider operations are
      // passed separately from the 20 standard ones.
      this.provideEVMProvider4 = DoubleCheck.provider(V046Module_ProvideEVMFactory.create(servicesV046SetOfOperationProvider, provideEvmConfigurationProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, customOpsProvider));
      this.providePrecompileContractRegistryProvider4 = DoubleCheck.provider(V046Module_ProvidePrecompileContractRegistryFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // Captures the EVM and precompile registry providers, so both must be assigned before this
      // line.
      this.provideMessageCallProcessorProvider4 = DoubleCheck.provider(V046Module_ProvideMessageCallProcessorFactory.create(provideEVMProvider4, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, providePrecompileContractRegistryProvider4, provideEvnoviaSystemContractsProvider, contractMetricsProvider));
      this.provideContractCreationProcessorProvider4 = DoubleCheck.provider(V046Module_ProvideContractCreationProcessorFactory.create(provideEVMProvider4, setOfContractValidationRuleProvider));
      // Runs last among the v0.46 processors because it captures the message call and contract
      // creation processor providers assigned just above, which in turn capture the EVM provider.
      this.provideTransactionProcessorProvider4 = DoubleCheck.provider(V046Module_ProvideTransactionProcessorFactory.create(frameBuilderProvider, frameRunnerProvider, provideMessageCallProcessorProvider4, provideContractCreationProcessorProvider4, customGasChargingProvider, (Provider<FeatureFlags>) (Provider) version046FeatureFlagsProvider, provideCodeFactoryProvider));
      // The v0.50 flags take no dependencies. They are memoized so every v0.50 operation shares
      // one flags instance.
      this.version050FeatureFlagsProvider = DoubleCheck.provider(Version050FeatureFlags_Factory.create());
      // v0.50 operations reuse the same gas calculator and v0.38 address checks as v0.46, and
      // differ only in the feature flags passed.
      this.provideBalanceOperationProvider5 = V050Module_ProvideBalanceOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider);
      this.provideDelegateCallOperationProvider5 = V050Module_ProvideDelegateCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider);
      this.provideCallCodeOperationProvider5 = V050Module_ProvideCallCodeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider);
    }

  }
}
