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
import com.evnovia.node.app.service.contract.impl.exec.v030.Version030AddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideContractCreationProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideEVMFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideExtCodeHashOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideMessageCallProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvidePrecompileContractRegistryFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvidePrevRandaoOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideSLoadOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideSelfDestructOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.V034Module_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v034.Version034FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideBalanceOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideCallCodeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideChainIdOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideCreateOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideDelegateCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.V038Module_ProvideStaticCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v038.Version038AddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.v038.Version038AddressChecks_Factory;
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
 * Holds the contract service component wiring: each binding is a provider field, and providers are
 * chained so one instance can pull in another.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerContractServiceComponent {
  // Fields are not final because they are filled in step by step after construction. A factory
  // stores the provider it is given, not a lookup of the field. So a field must be assigned before
  // any later line passes it on, or the dependent factory keeps a stale reference.
  private static final class ContractServiceComponentImpl implements ContractServiceComponent {
    Provider<CustomGasCalculator> customGasCalculatorProvider;

    Provider<EntityIdFactory> entityIdFactoryProvider;

    Provider<ContractMetrics> contractMetricsProvider;

    Provider<CodeFactory> provideCodeFactoryProvider;

    Provider<FrameBuilder> frameBuilderProvider;

    Provider<FrameRunner> frameRunnerProvider;

    Provider<Map<Address, EvnoviaSystemContract>> provideEvnoviaSystemContractsProvider;

    Provider<Version030AddressChecks> version030AddressChecksProvider;

    Provider<EvmConfiguration> provideEvmConfigurationProvider;

    Provider<Set<Operation>> customOpsProvider;

    Provider<Set<ContractValidationRule>> setOfContractValidationRuleProvider;

    Provider<CustomGasCharging> customGasChargingProvider;

    Provider<Version034FeatureFlags> version034FeatureFlagsProvider;

    /**
     * The suffix 2 fields for call, balance, create and similar operations feed the v034 operation
     * set in this method. The suffix 3 fields are the v038 counterparts of the same operations.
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

    Provider<Operation> provideLog1OperationProvider2;

    Provider<Operation> provideLog2OperationProvider2;

    Provider<Operation> provideLog3OperationProvider2;

    Provider<Operation> provideLog4OperationProvider2;

    Provider<Operation> provideExtCodeHashOperationProvider2;

    Provider<Operation> provideExtCodeSizeOperationProvider2;

    Provider<Operation> provideExtCodeCopyOperationProvider2;

    Provider<Operation> providePrevRandaoOperationProvider;

    Provider<Operation> provideSelfDestructOperationProvider2;

    Provider<Operation> provideSLoadOperationProvider2;

    Provider<Operation> provideSStoreOperationProvider2;

    Provider<Set<Operation>> servicesV034SetOfOperationProvider;

    Provider<EVM> provideEVMProvider2;

    Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider2;

    Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider2;

    Provider<ContractCreationProcessor> provideContractCreationProcessorProvider2;

    Provider<TransactionProcessor> provideTransactionProcessorProvider2;

    Provider<Version038AddressChecks> version038AddressChecksProvider;

    Provider<Operation> provideBalanceOperationProvider3;

    Provider<Operation> provideDelegateCallOperationProvider3;

    Provider<Operation> provideCallCodeOperationProvider3;

    Provider<Operation> provideStaticCallOperationProvider3;

    Provider<Operation> provideCallOperationProvider3;

    Provider<Operation> provideChainIdOperationProvider3;

    Provider<Operation> provideCreateOperationProvider3;

    // Raw casts widen the concrete providers to the supertypes the module factories expect.
    private void initialize11(final InstantSource instantSourceParam,
        final SignatureVerifier signatureVerifierParam,
        final VerificationStrategies verificationStrategiesParam,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracersParam,
        final ContractMetrics contractMetricsParam,
        final SystemContractMethodRegistry systemContractMethodRegistryParam,
        final Set<Operation> customOpsParam, final EntityIdFactory entityIdFactoryParam,
        final NativeLibVerifier nativeLibVerifierParam) {
      // DoubleCheck.provider memoizes, so each log operation is built once and shared by every
      // later get() on this component.
      this.provideLog1OperationProvider2 = DoubleCheck.provider(V034Module_ProvideLog1OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideLog2OperationProvider2 = DoubleCheck.provider(V034Module_ProvideLog2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideLog3OperationProvider2 = DoubleCheck.provider(V034Module_ProvideLog3OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideLog4OperationProvider2 = DoubleCheck.provider(V034Module_ProvideLog4OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // The three EXTCODE operations read the v030 address checks and the v034 feature flags. They
      // take the same three inputs in the same order, so they stay consistent with each other.
      this.provideExtCodeHashOperationProvider2 = DoubleCheck.provider(V034Module_ProvideExtCodeHashOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider));
      this.provideExtCodeSizeOperationProvider2 = DoubleCheck.provider(V034Module_ProvideExtCodeSizeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider));
      this.provideExtCodeCopyOperationProvider2 = DoubleCheck.provider(V034Module_ProvideExtCodeCopyOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider));
      this.providePrevRandaoOperationProvider = DoubleCheck.provider(V034Module_ProvidePrevRandaoOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideSelfDestructOperationProvider2 = DoubleCheck.provider(V034Module_ProvideSelfDestructOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider));
      // Unlike the lines above, SLOAD and SSTORE are not wrapped in DoubleCheck. Each get() builds
      // a fresh operation rather than returning a shared one.
      this.provideSLoadOperationProvider2 = V034Module_ProvideSLoadOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider);
      this.provideSStoreOperationProvider2 = V034Module_ProvideSStoreOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider);
      // The 20 is the number of individual providers and the 0 is the number of collection
      // providers. It matches the twenty addProvider calls below, so add or remove a call together
      // with this count. Every provider listed must already be assigned when this line runs,
      // because its current field value is what gets captured.
      this.servicesV034SetOfOperationProvider = SetFactory.<Operation>builder(20, 0)
          .addProvider(provideBalanceOperationProvider2)
          .addProvider(provideDelegateCallOperationProvider2)
          .addProvider(provideCallCodeOperationProvider2)
          .addProvider(provideStaticCallOperationProvider2)
          .addProvider(provideCallOperationProvider2)
          .addProvider(provideChainIdOperationProvider2)
          .addProvider(provideCreateOperationProvider2)
          .addProvider(provideCreate2OperationProvider2)
          .addProvider(provideLog0OperationProvider2)
          .addProvider(provideLog1OperationProvider2)
          .addProvider(provideLog2OperationProvider2)
          .addProvider(provideLog3OperationProvider2)
          .addProvider(provideLog4OperationProvider2)
          .addProvider(provideExtCodeHashOperationProvider2)
          .addProvider(provideExtCodeSizeOperationProvider2)
          .addProvider(provideExtCodeCopyOperationProvider2)
          .addProvider(providePrevRandaoOperationProvider)
          .addProvider(provideSelfDestructOperationProvider2)
          .addProvider(provideSLoadOperationProvider2)
          .addProvider(provideSStoreOperationProvider2)
          .build();
      // The EVM is memoized, so the operation set and the custom operations are read once, on the
      // first get(). Later changes to what those providers return do not reach this EVM.
      this.provideEVMProvider2 = DoubleCheck.provider(V034Module_ProvideEVMFactory.create(servicesV034SetOfOperationProvider, provideEvmConfigurationProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, customOpsProvider));
      this.providePrecompileContractRegistryProvider2 = DoubleCheck.provider(V034Module_ProvidePrecompileContractRegistryFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // This shares the memoized EVM with the contract creation processor on the next line.
      // Message calls and contract creation therefore run on one EVM instance.
      this.provideMessageCallProcessorProvider2 = DoubleCheck.provider(V034Module_ProvideMessageCallProcessorFactory.create(provideEVMProvider2, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, providePrecompileContractRegistryProvider2, provideEvnoviaSystemContractsProvider, contractMetricsProvider));
      this.provideContractCreationProcessorProvider2 = DoubleCheck.provider(V034Module_ProvideContractCreationProcessorFactory.create(provideEVMProvider2, setOfContractValidationRuleProvider));
      // The transaction processor is assembled from the v034 message call and creation processors
      // above. This is why those must be assigned before this line.
      this.provideTransactionProcessorProvider2 = DoubleCheck.provider(V034Module_ProvideTransactionProcessorFactory.create(frameBuilderProvider, frameRunnerProvider, provideMessageCallProcessorProvider2, provideContractCreationProcessorProvider2, customGasChargingProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider, provideCodeFactoryProvider));
      // The v038 address checks are built from the system contract map and the entity ID factory.
      // Every suffix 3 operation below uses them in place of the v030 checks.
      this.version038AddressChecksProvider = DoubleCheck.provider(Version038AddressChecks_Factory.create(provideEvnoviaSystemContractsProvider, entityIdFactoryProvider));
      // The v038 operations are unscoped, so each get() builds a new instance. They still share
      // the memoized gas calculator, address checks and feature flags.
      this.provideBalanceOperationProvider3 = V038Module_ProvideBalanceOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider);
      this.provideDelegateCallOperationProvider3 = V038Module_ProvideDelegateCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider);
      this.provideCallCodeOperationProvider3 = V038Module_ProvideCallCodeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider);
      this.provideStaticCallOperationProvider3 = V038Module_ProvideStaticCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider);
      // The argument order differs from the other v038 call operations: feature flags come before
      // address checks. It has to follow this factory's own parameter order, since the raw casts
      // mean a swapped pair would still compile.
      this.provideCallOperationProvider3 = V038Module_ProvideCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version034FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider);
      this.provideChainIdOperationProvider3 = V038Module_ProvideChainIdOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider);
      // The create operation needs the code factory but no address checks or feature flags.
      this.provideCreateOperationProvider3 = V038Module_ProvideCreateOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, provideCodeFactoryProvider);
    }

  }
}
