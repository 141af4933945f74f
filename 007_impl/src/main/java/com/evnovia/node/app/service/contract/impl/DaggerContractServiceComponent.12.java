package com.evnovia.node.app.service.contract.impl;

import com.evnovia.node.app.service.contract.impl.exec.ActionSidecarContentTracer;
import com.evnovia.node.app.service.contract.impl.exec.AddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.gas.CustomGasCalculator;
import com.evnovia.node.app.service.contract.impl.exec.metrics.ContractMetrics;
import com.evnovia.node.app.service.contract.impl.exec.processors.ProcessorModule_ProvideEvnoviaSystemContractsFactory;
import com.evnovia.node.app.service.contract.impl.exec.scope.VerificationStrategies;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.ExchangeRateSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.HasSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.HasSystemContract_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.EvnoviaSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.HssSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.HssSystemContract_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.HtsSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.PrngSystemContract;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.PrngSystemContract_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallAddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.common.CallTranslator;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.HasCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.HasCallFactory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.has.HasCallFactory_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.HssCallAttempt;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.HssCallFactory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hss.HssCallFactory_Factory;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.hts.SyntheticIds;
import com.evnovia.node.app.service.contract.impl.exec.utils.SystemContractMethodRegistry;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideBalanceOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideCallCodeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideChainIdOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideCreate2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideCreateOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideDelegateCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideExtCodeCopyOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideExtCodeHashOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideExtCodeSizeOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideLog0OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideLog1OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideLog2OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideLog3OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideLog4OperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.V030Module_ProvideStaticCallOperationFactory;
import com.evnovia.node.app.service.contract.impl.exec.v030.Version030AddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.v030.Version030AddressChecks_Factory;
import com.evnovia.node.app.service.contract.impl.exec.v030.Version030FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.v030.Version030FeatureFlags_Factory;
import com.evnovia.node.app.service.contract.impl.nativelibverification.NativeLibVerifier;
import com.evnovia.node.app.service.entityid.EntityIdFactory;
import com.evnovia.node.app.spi.signatures.SignatureVerifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import java.time.InstantSource;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import org.hyperledger.besu.datatypes.Address;
import org.hyperledger.besu.evm.code.CodeFactory;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * Holder for the contract service's dependency graph; the component itself lives in the nested
 * implementation class.
 */
@DaggerGenerated
public final class DaggerContractServiceComponent {

  /**
   * Each field is a Provider for one graph node. A provider captures the provider objects it is
   * handed when it is created, so a field must be assigned before any later factory is built from
   * it.
   */
  private static final class ContractServiceComponentImpl implements ContractServiceComponent {
    Provider<CustomGasCalculator> customGasCalculatorProvider;

    Provider<SystemContractMethodRegistry> systemContractMethodRegistryProvider;

    Provider<ContractMetrics> contractMetricsProvider;

    Provider<List<CallTranslator<HasCallAttempt>>>
        provideCallAttemptTranslatorsProvider;

    Provider<SyntheticIds> syntheticIdsProvider;

    Provider<CallAddressChecks> callAddressChecksProvider;

    Provider<VerificationStrategies> verificationStrategiesProvider;

    Provider<List<CallTranslator<HssCallAttempt>>>
        provideCallAttemptTranslatorsProvider3;

    Provider<CodeFactory> provideCodeFactoryProvider;

    Provider<HtsSystemContract> htsSystemContractProvider;

    Provider<ExchangeRateSystemContract> exchangeRateSystemContractProvider;

    Provider<PrngSystemContract> prngSystemContractProvider;

    Provider<SignatureVerifier> signatureVerifierProvider;

    Provider<HasCallFactory> hasCallFactoryProvider;

    Provider<HasSystemContract> hasSystemContractProvider;

    Provider<HssCallFactory> hssCallFactoryProvider;

    Provider<HssSystemContract> hssSystemContractProvider;

    Provider<Map<Address, EvnoviaSystemContract>>
        provideEvnoviaSystemContractsProvider;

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

    // Wires the system contracts, v030 address checks and feature flags, and the v030 EVM operations.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initialize9(final InstantSource instantSourceParam,
        final SignatureVerifier signatureVerifierParam,
        final VerificationStrategies verificationStrategiesParam,
        final Supplier<List<ActionSidecarContentTracer>> addOnTracersParam,
        final ContractMetrics contractMetricsParam,
        final SystemContractMethodRegistry systemContractMethodRegistryParam,
        final Set<Operation> customOpsParam, final EntityIdFactory entityIdFactoryParam,
        final NativeLibVerifier nativeLibVerifierParam) {
      // The prng contract needs only the gas calculator. customGasCalculatorProvider,
      // syntheticIdsProvider, callAddressChecksProvider, verificationStrategiesProvider, the
      // translator lists, the registry, the metrics, the code factory and the hts and
      // exchange-rate contract providers must already be set when this method runs. DoubleCheck
      // memoizes, so every get() returns one shared instance. The cast through the raw Provider
      // type is needed because Java generics are invariant: a Provider<CustomGasCalculator> cannot
      // be passed where a Provider<GasCalculator> is expected. The method-level unchecked and
      // rawtypes suppression covers every such cast below.
      this.prngSystemContractProvider = DoubleCheck.provider(PrngSystemContract_Factory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // InstanceFactory always hands back the instance passed in, so no DoubleCheck wrapper is
      // needed. The HAS and HSS call factories below share this one verifier.
      this.signatureVerifierProvider = InstanceFactory.create(signatureVerifierParam);
      // This must precede hasSystemContractProvider, which captures this field. The HAS factory
      // takes the HasCallAttempt translator list, provideCallAttemptTranslatorsProvider.
      this.hasCallFactoryProvider = DoubleCheck.provider(HasCallFactory_Factory.create(syntheticIdsProvider, callAddressChecksProvider, verificationStrategiesProvider, signatureVerifierProvider, provideCallAttemptTranslatorsProvider, systemContractMethodRegistryProvider));
      this.hasSystemContractProvider = DoubleCheck.provider(HasSystemContract_Factory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, hasCallFactoryProvider, contractMetricsProvider));
      // This mirrors the HAS wiring, but uses the HssCallAttempt translator list,
      // provideCallAttemptTranslatorsProvider3; swapping the two lists would not compile, since
      // their element types differ. It must precede hssSystemContractProvider.
      this.hssCallFactoryProvider = DoubleCheck.provider(HssCallFactory_Factory.create(syntheticIdsProvider, callAddressChecksProvider, verificationStrategiesProvider, signatureVerifierProvider, provideCallAttemptTranslatorsProvider3, systemContractMethodRegistryProvider));
      this.hssSystemContractProvider = DoubleCheck.provider(HssSystemContract_Factory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, hssCallFactoryProvider, contractMetricsProvider));
      // All five system-contract providers must be assigned before this line, because the map
      // provider captures them here. Reordering the prng, HAS or HSS lines after it would leave
      // the map holding null providers.
      this.provideEvnoviaSystemContractsProvider = DoubleCheck.provider(ProcessorModule_ProvideEvnoviaSystemContractsFactory.create(htsSystemContractProvider, exchangeRateSystemContractProvider, prngSystemContractProvider, hasSystemContractProvider, hssSystemContractProvider));
      // The v030 address checks are built from the system-contract map, so they must come after
      // it. Every call-type and ext-code operation below depends on them.
      this.version030AddressChecksProvider = DoubleCheck.provider(Version030AddressChecks_Factory.create(provideEvnoviaSystemContractsProvider));
      // The feature flags have no dependencies and are cached as a single instance.
      this.version030FeatureFlagsProvider = DoubleCheck.provider(Version030FeatureFlags_Factory.create());
      // The balance, call-family, chain-id, create and create2 operation providers are not wrapped
      // in DoubleCheck. Each get() on them builds a new Operation, while the log and ext-code
      // providers below return one cached instance.
      this.provideBalanceOperationProvider = V030Module_ProvideBalanceOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version030FeatureFlagsProvider);
      this.provideDelegateCallOperationProvider = V030Module_ProvideDelegateCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version030FeatureFlagsProvider);
      this.provideCallCodeOperationProvider = V030Module_ProvideCallCodeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version030FeatureFlagsProvider);
      this.provideStaticCallOperationProvider = V030Module_ProvideStaticCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version030FeatureFlagsProvider);
      this.provideCallOperationProvider = V030Module_ProvideCallOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version030FeatureFlagsProvider);
      // The chain-id operation takes only the gas calculator, with no address checks or feature
      // flags.
      this.provideChainIdOperationProvider = V030Module_ProvideChainIdOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider);
      // Create takes the code factory but no feature flags. Create2, on the next line, takes both.
      this.provideCreateOperationProvider = V030Module_ProvideCreateOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, provideCodeFactoryProvider);
      this.provideCreate2OperationProvider = V030Module_ProvideCreate2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<FeatureFlags>) (Provider) version030FeatureFlagsProvider, provideCodeFactoryProvider);
      // Log0 through Log4 differ only in topic count, and each depends only on the gas calculator.
      this.provideLog0OperationProvider = DoubleCheck.provider(V030Module_ProvideLog0OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideLog1OperationProvider = DoubleCheck.provider(V030Module_ProvideLog1OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideLog2OperationProvider = DoubleCheck.provider(V030Module_ProvideLog2OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideLog3OperationProvider = DoubleCheck.provider(V030Module_ProvideLog3OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      this.provideLog4OperationProvider = DoubleCheck.provider(V030Module_ProvideLog4OperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider));
      // The ext-code operations take the same three inputs as the call family, so they must also
      // follow the address-checks and feature-flags assignments.
      this.provideExtCodeHashOperationProvider = DoubleCheck.provider(V030Module_ProvideExtCodeHashOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version030FeatureFlagsProvider));
      this.provideExtCodeSizeOperationProvider = DoubleCheck.provider(V030Module_ProvideExtCodeSizeOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version030FeatureFlagsProvider));
      this.provideExtCodeCopyOperationProvider = DoubleCheck.provider(V030Module_ProvideExtCodeCopyOperationFactory.create((Provider<GasCalculator>) (Provider) customGasCalculatorProvider, (Provider<AddressChecks>) (Provider) version030AddressChecksProvider, (Provider<FeatureFlags>) (Provider) version030FeatureFlagsProvider));
    }

  }
}
