package com.evnovia.node.app.service.contract.impl;
import com.evnovia.node.app.service.contract.impl.exec.ActionSidecarContentTracer;
import com.evnovia.node.app.service.contract.impl.exec.AddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.gas.CustomGasCalculator;
import com.evnovia.node.app.service.contract.impl.exec.metrics.ContractMetrics;
import com.evnovia.node.app.service.contract.impl.exec.processors.CustomMessageCallProcessor;
import com.evnovia.node.app.service.contract.impl.exec.scope.VerificationStrategies;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.EvnoviaSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.utils.SystemContractMethodRegistry;
import com.evnovia.node.app.service.contract.impl.exec.v038.Version038AddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideBalanceOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideCallCodeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideChainIdOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideContractCreationProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideCreate2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideCreateOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideDelegateCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideEVMFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideExtCodeHashOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideMessageCallProcessorFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvidePrecompileContractRegistryFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvidePrevRandaoOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideSLoadOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideSStoreOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideSelfDestructOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.V065Module_ProvideStaticCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v065.Version065FeatureFlags;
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
 * 与 {@link ContractServiceComponent} 对应的 Dagger 生成实现。
 */
@DaggerGenerated
public final class DaggerContractServiceComponent {

    /**
     * Holds one provider per binding. Each create call captures the provider objects it is handed
     * at that moment, so a field has to be assigned before any later assignment that passes it
     * along; otherwise the dependent factory keeps a null and fails on its first get().
     */
    private static final class ContractServiceComponentImpl implements ContractServiceComponent {

        Provider<CustomGasCalculator> customGasCalculatorProvider;
        Provider<ContractMetrics> contractMetricsProvider;
        Provider<CodeFactory> provideCodeFactoryProvider;
        Provider<Map<Address, EvnoviaSystemContract>> provideEvnoviaSystemContractsProvider;
        Provider<EvmConfiguration> provideEvmConfigurationProvider;
        /**
         * Extra operations handed to the v065 EVM next to servicesV065SetOfOperationProvider; this
         * field must be set before initialize16 runs.
         */
        Provider<Set<Operation>> customOpsProvider;
        Provider<Set<ContractValidationRule>> setOfContractValidationRuleProvider;
        Provider<Version038AddressChecks> version038AddressChecksProvider;
        Provider<Version065FeatureFlags> version065FeatureFlagsProvider;

        /** 下列 operation 的 v065 变体工厂，再放入 {@link #servicesV065SetOfOperationProvider}。 */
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
        Provider<Operation> providePrevRandaoOperationProvider6;
        Provider<Operation> provideSelfDestructOperationProvider7;
        Provider<Operation> provideSLoadOperationProvider7;
        Provider<Operation> provideSStoreOperationProvider7;
        Provider<Set<Operation>> servicesV065SetOfOperationProvider;
        Provider<EVM> provideEVMProvider7;
        Provider<PrecompileContractRegistry> providePrecompileContractRegistryProvider7;
        Provider<CustomMessageCallProcessor> provideMessageCallProcessorProvider7;
        Provider<ContractCreationProcessor> provideContractCreationProcessorProvider7;

        /**
         * 初始化 v065 版本的各 operation、EVM、预编译合约注册表以及消息调用与合约创建处理器。
         */
        private void initialize16(InstantSource instantSource, SignatureVerifier signatureVerifier,
                                  VerificationStrategies verificationStrategies, Supplier<List<ActionSidecarContentTracer>> addOnTracers,
                                  ContractMetrics contractMetrics, SystemContractMethodRegistry systemContractMethodRegistry,
                                  Set<Operation> customOps, EntityIdFactory entityIdFactory, NativeLibVerifier nativeLibVerifier) {
            // The double cast through the raw Provider is needed because
            // Provider<CustomGasCalculator> is not a Provider<GasCalculator> under Java generics.
            // The cast skips the compile-time type check, so a provider of the wrong type would
            // compile and fail only with a ClassCastException when its value is used.
            // Precondition: the gas calculator, address checks and feature flags providers are
            // assigned before this method is called.
            this.provideBalanceOperationProvider7 = V065Module_ProvideBalanceOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider);
            this.provideDelegateCallOperationProvider7 = V065Module_ProvideDelegateCallOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider);
            this.provideCallCodeOperationProvider7 = V065Module_ProvideCallCodeOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider);
            this.provideStaticCallOperationProvider7 = V065Module_ProvideStaticCallOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider);
            // Call takes feature flags before address checks, unlike the calls above. The argument
            // order must follow the factory's parameters, and the raw casts would hide a swap from
            // the compiler.
            this.provideCallOperationProvider7 = V065Module_ProvideCallOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider);
            this.provideChainIdOperationProvider7 = V065Module_ProvideChainIdOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider);
            this.provideCreateOperationProvider7 = V065Module_ProvideCreateOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, this.provideCodeFactoryProvider);
            this.provideCreate2OperationProvider7 = V065Module_ProvideCreate2OperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider, this.provideCodeFactoryProvider);
            // DoubleCheck memoizes, so every get() returns the one instance built on first use.
            // The unwrapped providers above and SLoad/SStore below go back to their factory on
            // each get().
            this.provideLog0OperationProvider7 = DoubleCheck.provider(V065Module_ProvideLog0OperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider));
            this.provideLog1OperationProvider7 = DoubleCheck.provider(V065Module_ProvideLog1OperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider));
            this.provideLog2OperationProvider7 = DoubleCheck.provider(V065Module_ProvideLog2OperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider));
            this.provideLog3OperationProvider7 = DoubleCheck.provider(V065Module_ProvideLog3OperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider));
            this.provideLog4OperationProvider7 = DoubleCheck.provider(V065Module_ProvideLog4OperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider));
            this.provideExtCodeHashOperationProvider7 = DoubleCheck.provider(V065Module_ProvideExtCodeHashOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider));
            this.provideExtCodeSizeOperationProvider7 = DoubleCheck.provider(V065Module_ProvideExtCodeSizeOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider));
            this.provideExtCodeCopyOperationProvider7 = DoubleCheck.provider(V065Module_ProvideExtCodeCopyOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider));
            this.providePrevRandaoOperationProvider6 = DoubleCheck.provider(V065Module_ProvidePrevRandaoOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider));
            this.provideSelfDestructOperationProvider7 = DoubleCheck.provider(V065Module_ProvideSelfDestructOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider));
            // Left unwrapped like the call operations above, so nothing here caches the result
            // between get() calls.
            this.provideSLoadOperationProvider7 = V065Module_ProvideSLoadOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider);
            this.provideSStoreOperationProvider7 = V065Module_ProvideSStoreOperationFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider);
            // The 20 matches the number of addProvider calls and the 0 means no Set-valued
            // contributions. Change it when adding or removing an operation. Order carries no
            // meaning in the resulting Set, and operations that compare equal collapse into one
            // element.
            this.servicesV065SetOfOperationProvider = SetFactory.<Operation>builder(20, 0).addProvider(this.provideBalanceOperationProvider7).addProvider(this.provideDelegateCallOperationProvider7).addProvider(this.provideCallCodeOperationProvider7).addProvider(this.provideStaticCallOperationProvider7).addProvider(this.provideCallOperationProvider7).addProvider(this.provideChainIdOperationProvider7).addProvider(this.provideCreateOperationProvider7).addProvider(this.provideCreate2OperationProvider7).addProvider(this.provideLog0OperationProvider7).addProvider(this.provideLog1OperationProvider7).addProvider(this.provideLog2OperationProvider7).addProvider(this.provideLog3OperationProvider7).addProvider(this.provideLog4OperationProvider7).addProvider(this.provideExtCodeHashOperationProvider7).addProvider(this.provideExtCodeSizeOperationProvider7).addProvider(this.provideExtCodeCopyOperationProvider7).addProvider(this.providePrevRandaoOperationProvider6).addProvider(this.provideSelfDestructOperationProvider7).addProvider(this.provideSLoadOperationProvider7).addProvider(this.provideSStoreOperationProvider7).build();
            // Memoized, so the operation set is read once, when the EVM is first built, and every
            // consumer shares that EVM. Both the v065 set and the custom operations feed it.
            this.provideEVMProvider7 = DoubleCheck.provider(V065Module_ProvideEVMFactory.create(this.servicesV065SetOfOperationProvider, this.provideEvmConfigurationProvider, (Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider, this.customOpsProvider));
            this.providePrecompileContractRegistryProvider7 = DoubleCheck.provider(V065Module_ProvidePrecompileContractRegistryFactory.create((Provider<GasCalculator>) (Provider) this.customGasCalculatorProvider));
            // Needs provideEVMProvider7 and providePrecompileContractRegistryProvider7 from the
            // two lines above, so the statement order here must stay. It also reads the system
            // contracts and metrics providers, which must already be assigned.
            this.provideMessageCallProcessorProvider7 = DoubleCheck.provider(V065Module_ProvideMessageCallProcessorFactory.create(this.provideEVMProvider7, (Provider<FeatureFlags>) (Provider) this.version065FeatureFlagsProvider, (Provider<AddressChecks>) (Provider) this.version038AddressChecksProvider, this.providePrecompileContractRegistryProvider7, this.provideEvnoviaSystemContractsProvider, this.contractMetricsProvider));
            // Gets the same memoized EVM as the message call processor, so calls and creations run
            // on one EVM instance per component.
            this.provideContractCreationProcessorProvider7 = DoubleCheck.provider(V065Module_ProvideContractCreationProcessorFactory.create(this.provideEVMProvider7, this.setOfContractValidationRuleProvider));
        }

    }
}
