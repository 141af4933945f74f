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
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideCallCodeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideChainIdOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideContractCreationProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideCreate2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideCreateOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideEVMFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideExtCodeHashOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideMessageCallProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvidePrecompileContractRegistryFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvidePrevRandaoOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideSLoadOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideSelfDestructOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideStaticCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.Version051FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v065.Version065FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v065.Version065FeatureFlags_Factory;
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
 * Builds the contract service's object graph and wires each component to the providers it depends
 * on.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerContractServiceComponent {

  // Holds one provider per binding. A provider wrapped in DoubleCheck yields one shared instance
  // per component, created lazily on first get() under a thread-safe check. An unwrapped provider
  // builds a new instance on every get().
  private static final class ContractServiceComponentImpl implements ContractServiceComponent {
    Provider<CustomGasCalculator> customGasCalculatorProvider;

    Provider<ContractMetrics> contractMetricsProvider;

    Provider<Version051FeatureFlags> version051FeatureFlagsProvider;

    Provider<CodeFactory> provideCodeFactoryProvider;

    Provider<FrameBuilder> frameBuilderProvider;

    Provider<FrameRunner> frameRunnerProvider;

    Provider<Map<Address, EvnoviaSystemContract>> provideEvnoviaSystemContractsProvider;

    Provider<EvmConfiguration> provideEvmConfigurationProvider;

    Provider<Set<Operation>> customOpsProvider;

    Provider<Set<ContractValidationRule>> setOfContractValidationRuleProvider;

    Provider<CustomGasCharging> customGasChargingProvider;

    Provider<Version038AddressChecks> version038AddressChecksProvider;

    Provider<Operation> provideBalanceOperationProvider6;

    Provider<Operation> provideDelegateCallOperationProvider6;

    Provider<Operation> provideCallCodeOperationProvider6;

    Provider<Operation> provideStaticCallOperationProvider6;

    Provider<Operation> provideCallOperationProvider6;

    Provider<Operation> provideChainIdOperationProvider6;

    Provider<Operation> provideCreateOperationProvider6;

    Provider<Operation> provideCreate2OperationProvider6;

    Provider<Operation> provideLog0OperationProvider6;

    Provider<Operation> provideLog1OperationProvider6;

    Provider<Operation> provideLog2OperationProvider6;

    Provider<Operation> provideLog3OperationProvider6;

    Provider<Operation> provideLog4OperationProvider6;

    Provider<Operation> provideExtCodeHashOperationProvider6;

    Provider<Operation> provideExtCodeSizeOperationProvider6;

    Provider<Operation> provideExtCodeCopyOperationProvider6;

    Provider<Operation> providePrevRandaoOperationProvider5;

    Provider<Operation> provideSelfDestructOperationProvider6;

    Provider<Operation> provideSLoadOperationProvider6;

    Provider<Operation> provideSStoreOperationProvider6;

    Provider<Set<Operation>> servicesV051SetOfOperationProvider;

    Provider<EVM> provideEVMProvider6;

    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider6;

    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider6;

    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider6;

    Provider<TransactionProcessor> provideTransactionProcessorProvider6;

    Provider<Version065FeatureFlags> version065FeatureFlagsProvider;

    /**
     * Each factory captures the current value of the provider fields it is given, so every field
     * read here must already be assigned. The fields read but not assigned here (the gas
     * calculator, feature flags, address checks, code factory, frame builder and runner, metrics
     * and others) must be set before this method runs. Within the method, a provider must be
     * assigned before any later line passes it on.
     */
    private void initialize15(final InstantSource instantSourceParam,
        final SignatureVerifier signatureVerifierParam,
        final VerificationStrategies verificationStrategiesParam,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracersParam,
        final ContractMetrics contractMetricsParam,
        final SystemContractMethodRegistry systemContractMethodRegistryParam,
        final Set<Operation> customOpsParam, final EntityIdFactory entityIdFactoryParam,
        final NativeLibVerifier nativeLibVerifierParam) {
      // The double cast through the raw Provider type is needed because Java generics are
      // invariant. A Provider<CustomGasCalculator> cannot be passed as a Provider<GasCalculator>
      // without it. The unchecked cast is sound only while each concrete type is a subtype of the
      // factory's parameter type.
      this.provideCallCodeOperationProvider6 = V051Module_ProvideCallCodeOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<AddressChecks>)(Provider) version038AddressChecksProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider);
      this.provideStaticCallOperationProvider6 = V051Module_ProvideStaticCallOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<AddressChecks>)(Provider) version038AddressChecksProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider);
      // Argument order differs from the call-code and static-call factories: feature flags come
      // before address checks. Each argument list must match its own factory's create signature.
      this.provideCallOperationProvider6 = V051Module_ProvideCallOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider, (Provider<AddressChecks>)(Provider) version038AddressChecksProvider);
      this.provideChainIdOperationProvider6 = V051Module_ProvideChainIdOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider);
      this.provideCreateOperationProvider6 = V051Module_ProvideCreateOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, provideCodeFactoryProvider);
      this.provideCreate2OperationProvider6 = V051Module_ProvideCreate2OperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider, provideCodeFactoryProvider);
      // The LOG0–LOG4, EXTCODE*, PREVRANDAO and SELFDESTRUCT operations are single shared
      // instances. The call, create, chain-id, SLOAD and SSTORE operations above and below are not
      // wrapped, so each get() builds a new one.
      this.provideLog0OperationProvider6 = DoubleCheck.provider(V051Module_ProvideLog0OperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider));
      this.provideLog1OperationProvider6 = DoubleCheck.provider(V051Module_ProvideLog1OperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider));
      this.provideLog2OperationProvider6 = DoubleCheck.provider(V051Module_ProvideLog2OperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider));
      this.provideLog3OperationProvider6 = DoubleCheck.provider(V051Module_ProvideLog3OperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider));
      this.provideLog4OperationProvider6 = DoubleCheck.provider(V051Module_ProvideLog4OperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider));
      this.provideExtCodeHashOperationProvider6 = DoubleCheck.provider(V051Module_ProvideExtCodeHashOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<AddressChecks>)(Provider) version038AddressChecksProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider));
      this.provideExtCodeSizeOperationProvider6 = DoubleCheck.provider(V051Module_ProvideExtCodeSizeOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<AddressChecks>)(Provider) version038AddressChecksProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider));
      this.provideExtCodeCopyOperationProvider6 = DoubleCheck.provider(V051Module_ProvideExtCodeCopyOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<AddressChecks>)(Provider) version038AddressChecksProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider));
      this.providePrevRandaoOperationProvider5 = DoubleCheck.provider(V051Module_ProvidePrevRandaoOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider));
      this.provideSelfDestructOperationProvider6 = DoubleCheck.provider(V051Module_ProvideSelfDestructOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<AddressChecks>)(Provider) version038AddressChecksProvider));
      this.provideSLoadOperationProvider6 = V051Module_ProvideSLoadOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider);
      this.provideSStoreOperationProvider6 = V051Module_ProvideSStoreOperationFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider);
      // The builder is sized for 20 single-element providers and 0 collection providers. That
      // count must change whenever an addProvider call is added or removed. The balance and
      // delegate-call providers are read here, so they must be assigned before this method runs.
      // Because the unwrapped operation providers create fresh objects, each get() on this set
      // builds a new set with new instances of those operations.
      this.servicesV051SetOfOperationProvider = (Provider) SetFactory.<Operation>builder(20, 0).addProvider(provideBalanceOperationProvider6).addProvider(provideDelegateCallOperationProvider6).addProvider(provideCallCodeOperationProvider6).addProvider(provideStaticCallOperationProvider6).addProvider(provideCallOperationProvider6).addProvider(provideChainIdOperationProvider6).addProvider(provideCreateOperationProvider6).addProvider(provideCreate2OperationProvider6).addProvider(provideLog0OperationProvider6).addProvider(provideLog1OperationProvider6).addProvider(provideLog2OperationProvider6).addProvider(provideLog3OperationProvider6).addProvider(provideLog4OperationProvider6).addProvider(provideExtCodeHashOperationProvider6).addProvider(provideExtCodeSizeOperationProvider6).addProvider(provideExtCodeCopyOperationProvider6).addProvider(providePrevRandaoOperationProvider5).addProvider(provideSelfDestructOperationProvider6).addProvider(provideSLoadOperationProvider6).addProvider(provideSStoreOperationProvider6).build();
      // The EVM is shared, so the operation set and the separately supplied custom operations are
      // resolved once, on its first get(). The EVM receives both sets as separate arguments.
      this.provideEVMProvider6 = DoubleCheck.provider(V051Module_ProvideEVMFactory.create(servicesV051SetOfOperationProvider, provideEvmConfigurationProvider, (Provider<GasCalculator>)(Provider) customGasCalculatorProvider, customOpsProvider));
      this.providePrecompileContractRegistryProvider6 = DoubleCheck.provider(V051Module_ProvidePrecompileContractRegistryFactory.create((Provider<GasCalculator>)(Provider) customGasCalculatorProvider));
      // Message calls and contract creation both take the same shared EVM instance from
      // provideEVMProvider6. This line must follow the EVM, precompile registry and
      // system-contract providers it captures.
      this.provideMessageCallProcessorProvider6 = DoubleCheck.provider(V051Module_ProvideMessageCallProcessorFactory.create(provideEVMProvider6, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider, (Provider<AddressChecks>)(Provider) version038AddressChecksProvider, providePrecompileContractRegistryProvider6, provideEvnoviaSystemContractsProvider, contractMetricsProvider));
      this.provideContractCreationProcessorProvider6 = DoubleCheck.provider(V051Module_ProvideContractCreationProcessorFactory.create(provideEVMProvider6, setOfContractValidationRuleProvider));
      // Assigned after both processors because it captures their providers. It is a single shared
      // instance, so every caller gets the same processor built on the shared EVM.
      this.provideTransactionProcessorProvider6 = DoubleCheck.provider(V051Module_ProvideTransactionProcessorFactory.create(frameBuilderProvider, frameRunnerProvider, provideMessageCallProcessorProvider6, provideContractCreationProcessorProvider6, customGasChargingProvider, (Provider<FeatureFlags>)(Provider) version051FeatureFlagsProvider, provideCodeFactoryProvider));
      // This provider has no dependencies, so it may be assigned anywhere in the sequence. It is
      // shared like the others wrapped in DoubleCheck.
      this.version065FeatureFlagsProvider = DoubleCheck.provider(Version065FeatureFlags_Factory.create());
    }
  }
}
