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
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.HasCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.HssCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.HtsCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.utils.FrameBuilder;
import com.evnovia.node.app.service.contract.impl.exec.utils.SystemContractMethodRegistry;
import com.evnovia.node.app.service.contract.impl.exec.v038.Version038AddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideContractCreationProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideMessageCallProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.Version066FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideBalanceOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideCallCodeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideChainIdOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideContractCreationProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideCreate2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideCreateOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideDelegateCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideEVMFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideExtCodeHashOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideMessageCallProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvidePrecompileContractRegistryFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvidePrevRandaoOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideSLoadOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideSelfDestructOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideStaticCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.V067Module_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v067.Version067FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v067.Version067FeatureFlags_Factory;
import com.evnovia.node.app.service.contract.impl.handlers.ContractHandlers;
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
 * Dagger component that builds the smart contract service's object graph. The v0.66 and v0.67 EVM
 * stacks sit side by side, and each has its own EVM, precompile registry, processors and feature
 * flags. Both stacks share the gas calculator, the v0.38 address checks, the frame builder and
 * runner, and gas charging.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerContractServiceComponent {
  // Holds one provider per binding. A provider wrapped in DoubleCheck builds its instance once and
  // hands the same instance to every later get(). A bare factory builds a new instance on each
  // get().
  private static final class ContractServiceComponentImpl implements ContractServiceComponent {
    private final ContractMetrics contractMetrics;

    private final NativeLibVerifier nativeLibVerifier;

    private final SystemContractMethodRegistry systemContractMethodRegistry;

    /**
     * These providers are set in order across the initializeN methods. A factory's create() stores
     * the provider reference it is given at that moment, so a field must be assigned before any
     * later line passes it on. Otherwise a null reference is stored.
     */
    Provider<CustomGasCalculator> customGasCalculatorProvider;

    Provider<ContractHandlers> provideHandlersProvider;

    Provider<ContractMetrics> contractMetricsProvider;

    Provider<List<CallTranslator<HasCallAttempt>>> provideCallAttemptTranslatorsProvider;

    Provider<List<CallTranslator<HtsCallAttempt>>> provideCallAttemptTranslatorsProvider2;

    Provider<List<CallTranslator<HssCallAttempt>>> provideCallAttemptTranslatorsProvider3;

    Provider<CodeFactory> provideCodeFactoryProvider;

    Provider<FrameBuilder> frameBuilderProvider;

    Provider<FrameRunner> frameRunnerProvider;

    Provider<Map<Address, EvnoviaSystemContract>> provideEvnoviaSystemContractsProvider;

    Provider<EvmConfiguration> provideEvmConfigurationProvider;

    Provider<Set<Operation>> customOpsProvider;

    Provider<Set<ContractValidationRule>> setOfContractValidationRuleProvider;

    Provider<CustomGasCharging> customGasChargingProvider;

    Provider<Version038AddressChecks> version038AddressChecksProvider;

    Provider<Version066FeatureFlags> version066FeatureFlagsProvider;

    Provider<EVM> provideEVMProvider8;

    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider8;

    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider8;

    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider8;

    Provider<TransactionProcessor> provideTransactionProcessorProvider8;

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

    // Finishes the v0.66 processors and wires the v0.67 operation providers into one operation set
    private void initialize18(final InstantSource instantSourceParam,
        final SignatureVerifier signatureVerifierParam,
        final VerificationStrategies verificationStrategiesParam,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracersParam,
        final ContractMetrics contractMetricsParam,
        final SystemContractMethodRegistry systemContractMethodRegistryParam,
        final Set<Operation> customOpsParam, final EntityIdFactory entityIdFactoryParam,
        final NativeLibVerifier nativeLibVerifierParam) {
      // The raw (Provider) step is needed because Java generics are invariant, so a
      // Provider<Version066FeatureFlags> is not a Provider<FeatureFlags>. Because of erasure, the
      // cast does no runtime check.
      this.provideMessageCallProcessorProvider8 = DoubleCheck.provider(V066Module_ProvideMessageCallProcessorFactory.create(provideEVMProvider8, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, providePrecompileContractRegistryProvider8, provideEvnoviaSystemContractsProvider, contractMetricsProvider));

      this.provideContractCreationProcessorProvider8 = DoubleCheck.provider(V066Module_ProvideContractCreationProcessorFactory.create(provideEVMProvider8, setOfContractValidationRuleProvider));

      // This must come after lines 199 and 201, because it takes both processor providers assigned
      // there.
      this.provideTransactionProcessorProvider8 = DoubleCheck.provider(V066Module_ProvideTransactionProcessorFactory.create(frameBuilderProvider, frameRunnerProvider, provideMessageCallProcessorProvider8, provideContractCreationProcessorProvider8, customGasChargingProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider, provideCodeFactoryProvider));

      // This is assigned ahead of every v0.67 operation factory below that takes feature flags.
      // Placed later, those factories would store a null provider. It is wrapped in DoubleCheck,
      // so all v0.67 consumers share one flags instance.
      this.version067FeatureFlagsProvider = DoubleCheck.provider(Version067FeatureFlags_Factory.create());

      // Not wrapped in DoubleCheck, so each get() builds a new balance operation. The same holds
      // for delegate call, call code, static call, call, chain id, create, create2, SLOAD and
      // SSTORE below. The log, ext-code, PREVRANDAO and self-destruct operations are built once.
      this.provideBalanceOperationProvider9 = V067Module_ProvideBalanceOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider);

      this.provideDelegateCallOperationProvider9 = V067Module_ProvideDelegateCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider);

      this.provideCallCodeOperationProvider9 = V067Module_ProvideCallCodeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider);

      this.provideStaticCallOperationProvider9 = V067Module_ProvideStaticCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider);

      // The arguments are positional and must follow the factory's parameter order. Here feature
      // flags come before address checks, unlike the neighbouring call operations.
      this.provideCallOperationProvider9 = V067Module_ProvideCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider);

      this.provideChainIdOperationProvider9 = V067Module_ProvideChainIdOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider);

      // Unlike CREATE2 on the next line, CREATE takes no feature flags.
      this.provideCreateOperationProvider9 = V067Module_ProvideCreateOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, provideCodeFactoryProvider);

      this.provideCreate2OperationProvider9 = V067Module_ProvideCreate2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider, provideCodeFactoryProvider);

      this.provideLog0OperationProvider9 = DoubleCheck.provider(V067Module_ProvideLog0OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));

      this.provideLog1OperationProvider9 = DoubleCheck.provider(V067Module_ProvideLog1OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));

      this.provideLog2OperationProvider9 = DoubleCheck.provider(V067Module_ProvideLog2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));

      this.provideLog3OperationProvider9 = DoubleCheck.provider(V067Module_ProvideLog3OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));

      this.provideLog4OperationProvider9 = DoubleCheck.provider(V067Module_ProvideLog4OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));

      this.provideExtCodeHashOperationProvider9 = DoubleCheck.provider(V067Module_ProvideExtCodeHashOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider));

      this.provideExtCodeSizeOperationProvider9 = DoubleCheck.provider(V067Module_ProvideExtCodeSizeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider));

      this.provideExtCodeCopyOperationProvider9 = DoubleCheck.provider(V067Module_ProvideExtCodeCopyOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider));

      // The suffix 8 differs from its neighbours, but this is the PREVRANDAO provider that goes
      // into the v0.67 operation set.
      this.providePrevRandaoOperationProvider8 = DoubleCheck.provider(V067Module_ProvidePrevRandaoOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));

      this.provideSelfDestructOperationProvider9 = DoubleCheck.provider(V067Module_ProvideSelfDestructOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider));

      this.provideSLoadOperationProvider9 = V067Module_ProvideSLoadOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider);

      this.provideSStoreOperationProvider9 = V067Module_ProvideSStoreOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider);

      // The first builder argument is the count of single-element providers added below, and the
      // second is the count of whole-collection providers. There are 20 here: balance, four call
      // kinds, chain id, create, create2, five logs, three ext-code operations, PREVRANDAO,
      // self-destruct, SLOAD and SSTORE. Adding or removing an operation means changing this count
      // to match. The raw cast turns SetFactory into the Provider<Set<Operation>> field type.
      this.servicesV067SetOfOperationProvider = (Provider) SetFactory.<Operation>builder(20, 0).addProvider(provideBalanceOperationProvider9).addProvider(provideDelegateCallOperationProvider9).addProvider(provideCallCodeOperationProvider9).addProvider(provideStaticCallOperationProvider9).addProvider(provideCallOperationProvider9).addProvider(provideChainIdOperationProvider9).addProvider(provideCreateOperationProvider9).addProvider(provideCreate2OperationProvider9).addProvider(provideLog0OperationProvider9).addProvider(provideLog1OperationProvider9).addProvider(provideLog2OperationProvider9).addProvider(provideLog3OperationProvider9).addProvider(provideLog4OperationProvider9).addProvider(provideExtCodeHashOperationProvider9).addProvider(provideExtCodeSizeOperationProvider9).addProvider(provideExtCodeCopyOperationProvider9).addProvider(providePrevRandaoOperationProvider8).addProvider(provideSelfDestructOperationProvider9).addProvider(provideSLoadOperationProvider9).addProvider(provideSStoreOperationProvider9).build();
    }

    // Wires the v0.67 EVM, precompile registry and processors
    private void initialize19(final InstantSource instantSourceParam,
        final SignatureVerifier signatureVerifierParam,
        final VerificationStrategies verificationStrategiesParam,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracersParam,
        final ContractMetrics contractMetricsParam,
        final SystemContractMethodRegistry systemContractMethodRegistryParam,
        final Set<Operation> customOpsParam, final EntityIdFactory entityIdFactoryParam,
        final NativeLibVerifier nativeLibVerifierParam) {
      // This runs after line 247, so initialize18 must run before initialize19. The v0.67 EVM gets
      // the operation set built at line 247, together with customOpsProvider, the shared EVM
      // configuration and the gas calculator.
      this.provideEVMProvider9 = DoubleCheck.provider(V067Module_ProvideEVMFactory.create(servicesV067SetOfOperationProvider, provideEvmConfigurationProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, customOpsProvider));

      // The v0.67 registry is built only from the shared gas calculator.
      this.providePrecompileContractRegistryProvider9 = DoubleCheck.provider(V067Module_ProvidePrecompileContractRegistryFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));

      // The system contract map and metrics providers are the same instances the v0.66 call
      // processor got at line 199. Only the EVM, flags and precompile registry differ between
      // versions.
      this.provideMessageCallProcessorProvider9 = DoubleCheck.provider(V067Module_ProvideMessageCallProcessorFactory.create(provideEVMProvider9, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, providePrecompileContractRegistryProvider9, provideEvnoviaSystemContractsProvider, contractMetricsProvider));

      // The contract validation rules are shared with the v0.66 creation processor at line 201.
      this.provideContractCreationProcessorProvider9 = DoubleCheck.provider(V067Module_ProvideContractCreationProcessorFactory.create(provideEVMProvider9, setOfContractValidationRuleProvider));

      // This takes the v0.67 call and creation processors assigned on the two lines above, so it
      // must stay after them.
      this.provideTransactionProcessorProvider9 = DoubleCheck.provider(V067Module_ProvideTransactionProcessorFactory.create(frameBuilderProvider, frameRunnerProvider, provideMessageCallProcessorProvider9, provideContractCreationProcessorProvider9, customGasChargingProvider, (Provider<FeatureFlags>) (Provider) version067FeatureFlagsProvider, provideCodeFactoryProvider));
    }

    @Override
    public ContractHandlers handlers() {
      // Unlike the three accessors below, which return fields fixed at construction, this asks the
      // provider again on every call.
      return provideHandlersProvider.get();
    }

    @Override
    public ContractMetrics contractMetrics() {
      // This final field was set when the component was built, so every call returns that same
      // instance.
      return contractMetrics;
    }

    @Override
    public NativeLibVerifier nativeLibVerifier() {
      return nativeLibVerifier;
    }

    @Override
    public SystemContractMethodRegistry systemContractMethodRegistry() {
      return systemContractMethodRegistry;
    }

    @Override
    public javax.inject.Provider<List<CallTranslator<HasCallAttempt>>> hasCallTranslators() {
      // Returns the provider itself, not a list. Callers resolve the translators on each get(), so
      // this accessor does not fix the list.
      return provideCallAttemptTranslatorsProvider;
    }

    @Override
    public javax.inject.Provider<List<CallTranslator<HssCallAttempt>>> hssCallTranslators() {
      // Note that the HSS translators come from the field with suffix 3. Pair the fields with
      // their accessors by element type, not by suffix.
      return provideCallAttemptTranslatorsProvider3;
    }

    @Override
    public javax.inject.Provider<List<CallTranslator<HtsCallAttempt>>> htsCallTranslators() {
      // The HTS translators come from the field with suffix 2, even though this accessor is listed
      // last.
      return provideCallAttemptTranslatorsProvider2;
    }
  }
}
