package com.evnovia.node.app.service.contract.impl;

import com.evnovia.node.app.service.contract.impl.exec.ActionSidecarContentTracer;
import com.evnovia.node.app.service.contract.impl.exec.FrameRunner;
import com.evnovia.node.app.service.contract.impl.exec.TransactionProcessor;
import com.evnovia.node.app.service.contract.impl.exec.gas.CustomGasCalculator;
import com.evnovia.node.app.service.contract.impl.exec.gas.CustomGasCharging;
import com.evnovia.node.app.service.contract.impl.exec.gas.CustomGasCharging_Factory;
import com.evnovia.node.app.service.contract.impl.exec.metrics.ContractMetrics;
import com.evnovia.node.app.service.contract.impl.exec.processors.CustomMessageCallProcessor;
import com.evnovia.node.app.service.contract.impl.exec.processors.ProcessorModule_ProvideMaxCodeSizeRuleFactory;
import com.evnovia.node.app.service.contract.impl.exec.processors.ProcessorModule_ProvidePrefixCodeRuleFactory;
import com.evnovia.node.app.service.contract.impl.exec.scope.VerificationStrategies;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.EvnoviaSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.utils.FrameBuilder;
import com.evnovia.node.app.service.contract.impl.exec.utils.SystemContractMethodRegistry;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideContractCreationProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideEVMFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideMessageCallProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvidePrecompileContractRegistryFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideSLoadOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideSelfDestructOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.Version030AddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.v030.Version030FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideBalanceOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideCallCodeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideChainIdOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideCreate2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideCreateOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideDelegateCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideStaticCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.Version034FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v034.Version034FeatureFlags_Factory;
import com.evnovia.node.app.service.contract.impl.nativelibverification.NativeLibVerifier;
import com.evnovia.node.app.service.entityid.EntityIdFactory;
import com.evnovia.node.app.spi.signatures.SignatureVerifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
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
import org.hyperledger.besu.evm.internal.EvmConfiguration;
import org.hyperledger.besu.evm.operation.Operation;
import org.hyperledger.besu.evm.precompile.PrecompileContractRegistry;
import org.hyperledger.besu.evm.processor.ContractCreationProcessor;

/**
 * Generated Dagger component for the contract service; the nested ContractServiceComponentImpl
 * holds the provider fields that wire the contract service's dependencies.
 */
@DaggerGenerated
public final class DaggerContractServiceComponent {

  /**
   * Implements the component as one provider field per binding. The initialize methods fill these
   * fields in dependency order. A factory keeps the provider it was given when it was created, not
   * the field, so any provider passed to a later factory must already be assigned at that point,
   * or the factory holds null.
   */
  private static final class ContractServiceComponentImpl implements ContractServiceComponent {
    Provider<CustomGasCalculator> customGasCalculatorProvider;

    Provider<ContractMetrics> contractMetricsProvider;

    Provider<CodeFactory> provideCodeFactoryProvider;

    Provider<FrameBuilder> frameBuilderProvider;

    Provider<FrameRunner> frameRunnerProvider;

    Provider<Map<Address, EvnoviaSystemContract>> provideEvnoviaSystemContractsProvider;

    Provider<Version030AddressChecks> version030AddressChecksProvider;

    Provider<Version030FeatureFlags> version030FeatureFlagsProvider;

    Provider<Operation> provideBalanceOperationProvider;

    Provider<Operation> provideDelegateCallOperationProvider;

    Provider<Operation> provideCallCodeOperationProvider;

    Provider<Operation> provideStaticCallOperationProvider;

    Provider<Operation> provideCallOperationProvider;

    Provider<Operation> provideChainIdOperationProvider;

    Provider<Operation> provideCreateOperationProvider;

    Provider<Operation> provideCreate2OperationProvider;

    Provider<Operation> provideLog0OperationProvider;

    Provider<Operation> provideLog1OperationProvider;

    Provider<Operation> provideLog2OperationProvider;

    Provider<Operation> provideLog3OperationProvider;

    Provider<Operation> provideLog4OperationProvider;

    Provider<Operation> provideExtCodeHashOperationProvider;

    Provider<Operation> provideExtCodeSizeOperationProvider;

    Provider<Operation> provideExtCodeCopyOperationProvider;

    Provider<Operation> provideSelfDestructOperationProvider;

    Provider<Operation> provideSLoadOperationProvider;

    Provider<Operation> provideSStoreOperationProvider;

    Provider<Set<Operation>> servicesV030SetOfOperationProvider;

    Provider<EvmConfiguration> provideEvmConfigurationProvider;

    Provider<Set<Operation>> customOpsProvider;

    Provider<EVM> provideEVMProvider;

    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider;

    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider;

    Provider<ContractValidationRule> provideMaxCodeSizeRuleProvider;

    Provider<ContractValidationRule> providePrefixCodeRuleProvider;

    Provider<Set<ContractValidationRule>> setOfContractValidationRuleProvider;

    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider;

    Provider<CustomGasCharging> customGasChargingProvider;

    Provider<TransactionProcessor> provideTransactionProcessorProvider;

    Provider<Version034FeatureFlags> version034FeatureFlagsProvider;

    /**
     * Fields ending in 2 hold the v034 providers for the same operation kinds as the unsuffixed
     * v030 fields. The v030 operation set below uses only the unsuffixed fields.
     */
    Provider<Operation> provideBalanceOperationProvider2;

    Provider<Operation> provideDelegateCallOperationProvider2;

    Provider<Operation> provideCallCodeOperationProvider2;

    Provider<Operation> provideStaticCallOperationProvider2;

    Provider<Operation> provideCallOperationProvider2;

    Provider<Operation> provideChainIdOperationProvider2;

    Provider<Operation> provideCreateOperationProvider2;

    Provider<Operation> provideCreate2OperationProvider2;

    Provider<Operation> provideLog0OperationProvider2;

    /**
     * Wires the v030 self-destruct and storage operations, the v030 operation set, EVM, message call,
     * contract creation and transaction processors, and the first v034 operation providers.
     */
    private void initialize10(
        final InstantSource instantSource,
        final SignatureVerifier signatureVerifier,
        final VerificationStrategies verificationStrategies,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracers,
        final ContractMetrics contractMetrics,
        final SystemContractMethodRegistry systemContractMethodRegistry,
        final Set<Operation> customOps,
        final EntityIdFactory entityIdFactory,
        final NativeLibVerifier nativeLibVerifier) {
      // DoubleCheck makes this provider scoped, so every consumer shares the one instance created
      // on the first get(). The raw Provider casts switch off generic checks, so a swapped
      // argument still compiles and only fails once get() runs.
      this.provideSelfDestructOperationProvider = DoubleCheck.provider((Provider) V030Module_ProvideSelfDestructOperationFactory.create((Provider) customGasCalculatorProvider, (Provider) version030AddressChecksProvider));
      // SLOAD and SSTORE are not scoped, so each get() builds a new instance. Here they are only
      // reached through the operation set, which only the scoped EVM provider reads, so that
      // happens once.
      this.provideSLoadOperationProvider = V030Module_ProvideSLoadOperationFactory.create((Provider) customGasCalculatorProvider, (Provider) version030FeatureFlagsProvider);
      this.provideSStoreOperationProvider = V030Module_ProvideSStoreOperationFactory.create((Provider) customGasCalculatorProvider, (Provider) version030FeatureFlagsProvider);
      // The builder takes the number of single providers (19, one per addProvider call) and of
      // collection providers (0). Keep the first count in step when adding or removing an
      // operation.
      this.servicesV030SetOfOperationProvider = SetFactory.<Operation>builder(19, 0).addProvider((Provider) provideBalanceOperationProvider).addProvider((Provider) provideDelegateCallOperationProvider).addProvider((Provider) provideCallCodeOperationProvider).addProvider((Provider) provideStaticCallOperationProvider).addProvider((Provider) provideCallOperationProvider).addProvider((Provider) provideChainIdOperationProvider).addProvider((Provider) provideCreateOperationProvider).addProvider((Provider) provideCreate2OperationProvider).addProvider((Provider) provideLog0OperationProvider).addProvider((Provider) provideLog1OperationProvider).addProvider((Provider) provideLog2OperationProvider).addProvider((Provider) provideLog3OperationProvider).addProvider((Provider) provideLog4OperationProvider).addProvider((Provider) provideExtCodeHashOperationProvider).addProvider((Provider) provideExtCodeSizeOperationProvider).addProvider((Provider) provideExtCodeCopyOperationProvider).addProvider((Provider) provideSelfDestructOperationProvider).addProvider((Provider) provideSLoadOperationProvider).addProvider((Provider) provideSStoreOperationProvider).build();
      // This is scoped so the EVM and the max-code-size rule read the same EvmConfiguration
      // instance.
      this.provideEvmConfigurationProvider = DoubleCheck.provider(ContractServiceModule_ProvideEvmConfigurationFactory.create());
      // customOps is bound as a fixed instance passed in from outside, and every get() returns
      // that same set.
      this.customOpsProvider = InstanceFactory.create(customOps);
      // The EVM is built once from the v030 operations, the shared configuration, the gas
      // calculator and customOps. Because it is scoped, the operation set inside it is resolved
      // only on the first get().
      this.provideEVMProvider = DoubleCheck.provider(V030Module_ProvideEVMFactory.create(servicesV030SetOfOperationProvider, provideEvmConfigurationProvider, (Provider) customGasCalculatorProvider, customOpsProvider));
      this.providePrecompileContractRegistryProvider = DoubleCheck.provider(V030Module_ProvidePrecompileContractRegistryFactory.create((Provider) customGasCalculatorProvider));
      // The system-contract map and metrics providers come from earlier initialization and must be
      // assigned before this line runs.
      this.provideMessageCallProcessorProvider = DoubleCheck.provider(V030Module_ProvideMessageCallProcessorFactory.create(provideEVMProvider, (Provider) version030FeatureFlagsProvider, (Provider) version030AddressChecksProvider, providePrecompileContractRegistryProvider, provideEvnoviaSystemContractsProvider, contractMetricsProvider));
      this.provideMaxCodeSizeRuleProvider = DoubleCheck.provider(ProcessorModule_ProvideMaxCodeSizeRuleFactory.create(provideEvmConfigurationProvider));
      this.providePrefixCodeRuleProvider = DoubleCheck.provider(ProcessorModule_ProvidePrefixCodeRuleFactory.create());
      // Holds two single providers and no collection providers: the max-code-size and prefix-code
      // rules that the creation processor applies.
      this.setOfContractValidationRuleProvider = SetFactory.<ContractValidationRule>builder(2, 0).addProvider(provideMaxCodeSizeRuleProvider).addProvider(providePrefixCodeRuleProvider).build();
      // The message call processor and this creation processor take the same scoped EVM provider,
      // so both run on one EVM instance.
      this.provideContractCreationProcessorProvider = DoubleCheck.provider(V030Module_ProvideContractCreationProcessorFactory.create(provideEVMProvider, setOfContractValidationRuleProvider));
      this.customGasChargingProvider = DoubleCheck.provider(CustomGasCharging_Factory.create((Provider) customGasCalculatorProvider));
      // The frame builder, frame runner and code factory providers were assigned earlier. The
      // processors and gas charging used here are scoped, so the transaction processor shares them
      // with every other consumer.
      this.provideTransactionProcessorProvider = DoubleCheck.provider(V030Module_ProvideTransactionProcessorFactory.create(frameBuilderProvider, frameRunnerProvider, provideMessageCallProcessorProvider, provideContractCreationProcessorProvider, customGasChargingProvider, (Provider) version030FeatureFlagsProvider, provideCodeFactoryProvider));
      // These flags are scoped, so every v034 operation below reads one shared instance.
      this.version034FeatureFlagsProvider = DoubleCheck.provider(Version034FeatureFlags_Factory.create());
      // The v034 operations still take the v030 address checks; only their feature flags come from
      // v034.
      this.provideBalanceOperationProvider2 = V034Module_ProvideBalanceOperationFactory.create((Provider) customGasCalculatorProvider, (Provider) version030AddressChecksProvider, (Provider) version034FeatureFlagsProvider);
      this.provideDelegateCallOperationProvider2 = V034Module_ProvideDelegateCallOperationFactory.create((Provider) customGasCalculatorProvider, (Provider) version030AddressChecksProvider, (Provider) version034FeatureFlagsProvider);
      this.provideCallCodeOperationProvider2 = V034Module_ProvideCallCodeOperationFactory.create((Provider) customGasCalculatorProvider, (Provider) version030AddressChecksProvider, (Provider) version034FeatureFlagsProvider);
      this.provideStaticCallOperationProvider2 = V034Module_ProvideStaticCallOperationFactory.create((Provider) customGasCalculatorProvider, (Provider) version030AddressChecksProvider, (Provider) version034FeatureFlagsProvider);
      // Here the flags come before the address checks, unlike the lines above. The order follows
      // this factory's create signature, and with the raw casts a swap would not be caught at
      // compile time.
      this.provideCallOperationProvider2 = V034Module_ProvideCallOperationFactory.create((Provider) customGasCalculatorProvider, (Provider) version034FeatureFlagsProvider, (Provider) version030AddressChecksProvider);
      this.provideChainIdOperationProvider2 = V034Module_ProvideChainIdOperationFactory.create((Provider) customGasCalculatorProvider);
      this.provideCreateOperationProvider2 = V034Module_ProvideCreateOperationFactory.create((Provider) customGasCalculatorProvider, provideCodeFactoryProvider);
      this.provideCreate2OperationProvider2 = V034Module_ProvideCreate2OperationFactory.create((Provider) customGasCalculatorProvider, (Provider) version034FeatureFlagsProvider, provideCodeFactoryProvider);
      // Among the v034 operations wired here, only LOG0 is scoped. The others build a new instance
      // on each get().
      this.provideLog0OperationProvider2 = DoubleCheck.provider(V034Module_ProvideLog0OperationFactory.create((Provider) customGasCalculatorProvider));
    }

  }
}
