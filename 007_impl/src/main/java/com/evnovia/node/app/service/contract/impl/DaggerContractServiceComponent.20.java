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
import com.evnovia.node.app.service.contract.impl.exec.utils.FrameBuilder;
import com.evnovia.node.app.service.contract.impl.exec.utils.SystemContractMethodRegistry;
import com.evnovia.node.app.service.contract.impl.exec.v038.Version038AddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.Version065FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideBalanceOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideCallCodeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideChainIdOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideCreate2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideCreateOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideDelegateCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideEVMFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideExtCodeHashOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvidePrecompileContractRegistryFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvidePrevRandaoOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideSLoadOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideSelfDestructOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.V066Module_ProvideStaticCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v066.Version066FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v066.Version066FeatureFlags_Factory;
import com.evnovia.node.app.service.contract.impl.nativelibverification.NativeLibVerifier;
import com.evnovia.node.app.service.entityid.EntityIdFactory;
import com.evnovia.node.app.spi.signatures.SignatureVerifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SetFactory;
import java.time.InstantSource;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import org.hyperledger.besu.evm.EVM;
import org.hyperledger.besu.evm.code.CodeFactory;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.internal.EvmConfiguration;
import org.hyperledger.besu.evm.operation.Operation;
import org.hyperledger.besu.evm.precompile.PrecompileContractRegistry;
import org.hyperledger.besu.evm.processor.ContractCreationProcessor;

/**
 * Assembles the contract service object graph. Scoped bindings are wrapped in DoubleCheck, so each
 * yields one shared instance per component. Unwrapped factories build a new instance on every
 * get().
 */
@DaggerGenerated
public final class DaggerContractServiceComponent {
  /**
   * Provider fields are assigned in dependency order across the initialize methods. A factory
   * captures the provider reference it is passed, so a field that is still null at that moment
   * stays null inside that factory.
   */
  private static final class ContractServiceComponentImpl implements ContractServiceComponent {
    Provider<FrameBuilder> frameBuilderProvider;

    Provider<FrameRunner> frameRunnerProvider;

    Provider<EvmConfiguration> provideEvmConfigurationProvider;

    Provider<Set<Operation>> customOpsProvider;

    Provider<CustomGasCalculator> customGasCalculatorProvider;

    Provider<CustomGasCharging> customGasChargingProvider;

    Provider<Version038AddressChecks> version038AddressChecksProvider;

    Provider<Version065FeatureFlags> version065FeatureFlagsProvider;

    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider7;

    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider7;

    Provider<TransactionProcessor> provideTransactionProcessorProvider7;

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

    Provider<CodeFactory> provideCodeFactoryProvider;

    /**
     * Fields this method reads but does not assign, such as frameBuilderProvider,
     * customGasCalculatorProvider and provideCodeFactoryProvider, must already be set before it
     * runs. The raw-type casts are unchecked, which is why the warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    private void initialize17(final InstantSource instantSource,
        final SignatureVerifier signatureVerifier,
        final VerificationStrategies verificationStrategies,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracers,
        final ContractMetrics contractMetrics,
        final SystemContractMethodRegistry systemContractMethodRegistry,
        final Set<Operation> customOps, final EntityIdFactory entityIdFactory,
        final NativeLibVerifier nativeLibVerifier) {
      // This processor is wired with the Version065FeatureFlags provider. The operation factories
      // below use Version066FeatureFlags instead, so switching flags for operations does not
      // change the flags the processor sees.
      this.provideTransactionProcessorProvider7 =
          DoubleCheck.provider(V065Module_ProvideTransactionProcessorFactory.create(frameBuilderProvider, frameRunnerProvider, provideMessageCallProcessorProvider7, provideContractCreationProcessorProvider7, customGasChargingProvider, (Provider<FeatureFlags>) (Provider) version065FeatureFlagsProvider, provideCodeFactoryProvider));
      // Must be assigned before any operation factory below that takes it. Otherwise those
      // factories would capture null.
      this.version066FeatureFlagsProvider = DoubleCheck.provider(Version066FeatureFlags_Factory.create());
      // Provider<T> is invariant, so a Provider of a subtype is cast through the raw type to the
      // declared parameter type. The cast is not checked at run time. A provider whose instance
      // does not implement GasCalculator, AddressChecks or FeatureFlags would fail only when the
      // value is used.
      this.provideBalanceOperationProvider8 = V066Module_ProvideBalanceOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider);
      this.provideDelegateCallOperationProvider8 = V066Module_ProvideDelegateCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider);
      this.provideCallCodeOperationProvider8 = V066Module_ProvideCallCodeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider);
      this.provideStaticCallOperationProvider8 = V066Module_ProvideStaticCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider);
      // Arguments are positional. This factory takes the feature flags before the address checks,
      // unlike the other call-family factories, so the order must match its create signature.
      this.provideCallOperationProvider8 = V066Module_ProvideCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider);
      this.provideChainIdOperationProvider8 = V066Module_ProvideChainIdOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider);
      this.provideCreateOperationProvider8 = V066Module_ProvideCreateOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, provideCodeFactoryProvider);
      this.provideCreate2OperationProvider8 = V066Module_ProvideCreate2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider, provideCodeFactoryProvider);
      // The LOG0 to LOG4, EXTCODE*, PREVRANDAO and SELFDESTRUCT operations are memoized. BALANCE,
      // the call family, CHAINID, CREATE, CREATE2, SLOAD and SSTORE are not, so they are rebuilt
      // on every get().
      this.provideLog0OperationProvider8 = DoubleCheck.provider(V066Module_ProvideLog0OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideLog1OperationProvider8 = DoubleCheck.provider(V066Module_ProvideLog1OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideLog2OperationProvider8 = DoubleCheck.provider(V066Module_ProvideLog2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideLog3OperationProvider8 = DoubleCheck.provider(V066Module_ProvideLog3OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideLog4OperationProvider8 = DoubleCheck.provider(V066Module_ProvideLog4OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideExtCodeHashOperationProvider8 = DoubleCheck.provider(V066Module_ProvideExtCodeHashOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider));
      this.provideExtCodeSizeOperationProvider8 = DoubleCheck.provider(V066Module_ProvideExtCodeSizeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider));
      this.provideExtCodeCopyOperationProvider8 = DoubleCheck.provider(V066Module_ProvideExtCodeCopyOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider));
      this.providePrevRandaoOperationProvider7 = DoubleCheck.provider(V066Module_ProvidePrevRandaoOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideSelfDestructOperationProvider8 = DoubleCheck.provider(V066Module_ProvideSelfDestructOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider));
      // SLOAD and SSTORE depend only on the gas calculator and the 0.66 feature flags. Neither is
      // given address checks.
      this.provideSLoadOperationProvider8 = V066Module_ProvideSLoadOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider);
      this.provideSStoreOperationProvider8 = V066Module_ProvideSStoreOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version066FeatureFlagsProvider);
      // Builds the Set<Operation> multibinding from 20 individual providers and 0 collection
      // providers. The set provider is unscoped, so each get() builds a new set and calls every
      // element provider. For example, two get() calls yield two distinct BALANCE instances but
      // the same LOG0 instance. Adding or removing an operation means changing the first builder
      // argument to match the number of addProvider calls.
      this.servicesV066SetOfOperationProvider = SetFactory.<Operation>builder(20, 0).addProvider(provideBalanceOperationProvider8).addProvider(provideDelegateCallOperationProvider8).addProvider(provideCallCodeOperationProvider8).addProvider(provideStaticCallOperationProvider8).addProvider(provideCallOperationProvider8).addProvider(provideChainIdOperationProvider8).addProvider(provideCreateOperationProvider8).addProvider(provideCreate2OperationProvider8).addProvider(provideLog0OperationProvider8).addProvider(provideLog1OperationProvider8).addProvider(provideLog2OperationProvider8).addProvider(provideLog3OperationProvider8).addProvider(provideLog4OperationProvider8).addProvider(provideExtCodeHashOperationProvider8).addProvider(provideExtCodeSizeOperationProvider8).addProvider(provideExtCodeCopyOperationProvider8).addProvider(providePrevRandaoOperationProvider7).addProvider(provideSelfDestructOperationProvider8).addProvider(provideSLoadOperationProvider8).addProvider(provideSStoreOperationProvider8).build();
      // Must follow the set assignment above, because the factory captures
      // servicesV066SetOfOperationProvider. The caller-supplied custom operations arrive
      // separately through customOpsProvider. Memoization means the operation set is requested
      // only when the single EVM is first built.
      this.provideEVMProvider8 = DoubleCheck.provider(V066Module_ProvideEVMFactory.create(servicesV066SetOfOperationProvider, provideEvmConfigurationProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, customOpsProvider));
      // Memoized, so every consumer shares one precompile registry built from the same custom gas
      // calculator.
      this.providePrecompileContractRegistryProvider8 = DoubleCheck.provider(V066Module_ProvidePrecompileContractRegistryFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
    }

  }
}
