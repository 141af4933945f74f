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
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideChainIdOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideContractCreationProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideCreate2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideCreateOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideEVMFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideExtCodeHashOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideMessageCallProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvidePrecompileContractRegistryFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvidePrevRandaoOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideSLoadOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideSelfDestructOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideStaticCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.V050Module_ProvideTransactionProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v050.Version050FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideBalanceOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.V051Module_ProvideDelegateCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v051.Version051FeatureFlags;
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

/*
 * Wires up the EVM operation, processor and transaction providers for the v050 and v051 modules.
 */
@DaggerGenerated
public final class DaggerContractServiceComponent {

    /**
     * Holds one provider per binding; a provider must be assigned before any later factory that
     * takes it as an argument is created, because each factory keeps the field's value at that
     * moment, and a still-null field would fail only on a later get().
     */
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

        Provider<Version050FeatureFlags> version050FeatureFlagsProvider;

        Provider<Operation> provideBalanceOperationProvider5;

        Provider<Operation> provideDelegateCallOperationProvider5;

        Provider<Operation> provideCallCodeOperationProvider5;

        Provider<Operation> provideStaticCallOperationProvider5;

        Provider<Operation> provideCallOperationProvider5;

        Provider<Operation> provideChainIdOperationProvider5;

        Provider<Operation> provideCreateOperationProvider5;

        Provider<Operation> provideCreate2OperationProvider5;

        Provider<Operation> provideLog0OperationProvider5;

        Provider<Operation> provideLog1OperationProvider5;

        Provider<Operation> provideLog2OperationProvider5;

        Provider<Operation> provideLog3OperationProvider5;

        Provider<Operation> provideLog4OperationProvider5;

        Provider<Operation> provideExtCodeHashOperationProvider5;

        Provider<Operation> provideExtCodeSizeOperationProvider5;

        Provider<Operation> provideExtCodeCopyOperationProvider5;

        Provider<Operation> providePrevRandaoOperationProvider4;

        Provider<Operation> provideSelfDestructOperationProvider5;

        Provider<Operation> provideSLoadOperationProvider5;

        Provider<Operation> provideSStoreOperationProvider5;

        Provider<Set<Operation>> servicesV050SetOfOperationProvider;

        Provider<EVM> provideEVMProvider5;

        Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider5;

        Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider5;

        Provider<ContractCreationProcessor> provideContractCreationProcessorProvider5;

        Provider<TransactionProcessor> provideTransactionProcessorProvider5;

        Provider<Operation> provideBalanceOperationProvider6;

        Provider<Operation> provideDelegateCallOperationProvider6;

        /**
         * Assigns the v050 operation, EVM and processor providers, then the two v051 operations.
         * The order is fixed: the 20 operation providers before the set, the set before the EVM,
         * and the EVM and precompile registry before the processors, with the transaction
         * processor last.
         */
        private void initialize14(final InstantSource instantSource, final SignatureVerifier signatureVerifier, final VerificationStrategies verificationStrategies, final Supplier<List<ActionSidecarContentTracer>> addOnTracers, final ContractMetrics contractMetrics, final SystemContractMethodRegistry systemContractMethodRegistry, final Set<Operation> customOps, final EntityIdFactory entityIdFactory, final NativeLibVerifier nativeLibVerifier) {
          // The double raw cast widens a provider to the supertype the factory expects, since
          // generic Provider types are invariant; it is unchecked, so a provider whose value is
          // not assignable to the target type fails only at the caller of get().
          this.provideStaticCallOperationProvider5 = V050Module_ProvideStaticCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider);
          // Not wrapped in DoubleCheck, so each get() makes a new call operation; this holds
          // equally for static call, chain id, create, create2, SLOAD, SSTORE and the two v051
          // operations.
          this.provideCallOperationProvider5 = V050Module_ProvideCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider);
          this.provideChainIdOperationProvider5 = V050Module_ProvideChainIdOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider);
          this.provideCreateOperationProvider5 = V050Module_ProvideCreateOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, provideCodeFactoryProvider);
          this.provideCreate2OperationProvider5 = V050Module_ProvideCreate2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider, provideCodeFactoryProvider);
          // DoubleCheck memoizes, so every get() on this component returns the same LOG0 operation
          // instance; the other LOG, EXTCODE, PREVRANDAO and SELFDESTRUCT providers below behave
          // the same way.
          this.provideLog0OperationProvider5 = DoubleCheck.provider(V050Module_ProvideLog0OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
          this.provideLog1OperationProvider5 = DoubleCheck.provider(V050Module_ProvideLog1OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
          this.provideLog2OperationProvider5 = DoubleCheck.provider(V050Module_ProvideLog2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
          this.provideLog3OperationProvider5 = DoubleCheck.provider(V050Module_ProvideLog3OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
          this.provideLog4OperationProvider5 = DoubleCheck.provider(V050Module_ProvideLog4OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
          this.provideExtCodeHashOperationProvider5 = DoubleCheck.provider(V050Module_ProvideExtCodeHashOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider));
          this.provideExtCodeSizeOperationProvider5 = DoubleCheck.provider(V050Module_ProvideExtCodeSizeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider));
          this.provideExtCodeCopyOperationProvider5 = DoubleCheck.provider(V050Module_ProvideExtCodeCopyOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider));
          this.providePrevRandaoOperationProvider4 = DoubleCheck.provider(V050Module_ProvidePrevRandaoOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
          this.provideSelfDestructOperationProvider5 = DoubleCheck.provider(V050Module_ProvideSelfDestructOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider));
          this.provideSLoadOperationProvider5 = V050Module_ProvideSLoadOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider);
          this.provideSStoreOperationProvider5 = V050Module_ProvideSStoreOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider);
          // The first argument, 20, is the number of single-element providers and must equal the
          // addProvider calls that follow; adding or removing an operation means changing it, for
          // example 21 after one more addProvider. The 0 means no whole-collection providers are
          // added.
          this.servicesV050SetOfOperationProvider = (Provider) SetFactory.<Operation>builder(20, 0)
              .addProvider(provideBalanceOperationProvider5)
              .addProvider(provideDelegateCallOperationProvider5)
              .addProvider(provideCallCodeOperationProvider5)
              .addProvider(provideStaticCallOperationProvider5)
              .addProvider(provideCallOperationProvider5)
              .addProvider(provideChainIdOperationProvider5)
              .addProvider(provideCreateOperationProvider5)
              .addProvider(provideCreate2OperationProvider5)
              .addProvider(provideLog0OperationProvider5)
              .addProvider(provideLog1OperationProvider5)
              .addProvider(provideLog2OperationProvider5)
              .addProvider(provideLog3OperationProvider5)
              .addProvider(provideLog4OperationProvider5)
              .addProvider(provideExtCodeHashOperationProvider5)
              .addProvider(provideExtCodeSizeOperationProvider5)
              .addProvider(provideExtCodeCopyOperationProvider5)
              .addProvider(providePrevRandaoOperationProvider4)
              .addProvider(provideSelfDestructOperationProvider5)
              .addProvider(provideSLoadOperationProvider5)
              .addProvider(provideSStoreOperationProvider5)
              .build();
          // The EVM takes the v050 operation set together with the separately bound custom
          // operations. Because the set provider is not memoized, each get() on it builds a fresh
          // set; being memoized, the EVM asks for it only once, on its first get().
          this.provideEVMProvider5 = DoubleCheck.provider(V050Module_ProvideEVMFactory.create(servicesV050SetOfOperationProvider, provideEvmConfigurationProvider, (Provider<GasCalculator>) (Provider) customGasCalculatorProvider, customOpsProvider));
          // The precompile registry shares the v050 gas calculator with the operations, so the gas
          // charged by precompiles and by opcodes comes from one instance.
          this.providePrecompileContractRegistryProvider5 = DoubleCheck.provider(V050Module_ProvidePrecompileContractRegistryFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
          // The message call processor needs the memoized EVM, the v050 feature flags, the v038
          // address checks and the system contract map. It must be created after the EVM and
          // registry providers above, since the factory keeps those field values.
          this.provideMessageCallProcessorProvider5 = DoubleCheck.provider(V050Module_ProvideMessageCallProcessorFactory.create(provideEVMProvider5, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, providePrecompileContractRegistryProvider5, provideEvnoviaSystemContractsProvider, contractMetricsProvider));
          // The creation processor shares the same memoized EVM as the message call processor, so
          // both run calls on one EVM instance.
          this.provideContractCreationProcessorProvider5 = DoubleCheck.provider(V050Module_ProvideContractCreationProcessorFactory.create(provideEVMProvider5, setOfContractValidationRuleProvider));
          // The transaction processor is assembled last because it takes both memoized processors;
          // it also reads the v050 feature flags and the shared code factory.
          this.provideTransactionProcessorProvider5 = DoubleCheck.provider(V050Module_ProvideTransactionProcessorFactory.create(frameBuilderProvider, frameRunnerProvider, provideMessageCallProcessorProvider5, provideContractCreationProcessorProvider5, customGasChargingProvider, (Provider<FeatureFlags>) (Provider) version050FeatureFlagsProvider, provideCodeFactoryProvider));
          // The v051 balance operation keeps the v038 address checks but switches to the v051
          // feature flags; it is not memoized, so each get() returns a new operation.
          this.provideBalanceOperationProvider6 = V051Module_ProvideBalanceOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version051FeatureFlagsProvider);
          // Like the balance operation above, the v051 delegate call uses v038 address checks with
          // v051 feature flags, and each get() creates a new instance.
          this.provideDelegateCallOperationProvider6 = V051Module_ProvideDelegateCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version051FeatureFlagsProvider);
        }
    }
}
