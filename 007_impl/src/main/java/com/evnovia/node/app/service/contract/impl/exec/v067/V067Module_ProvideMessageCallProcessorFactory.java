/*
 * Assembles the CustomMessageCallProcessor for the ServicesV067 binding from six dependencies: the
 * EVM, FeatureFlags, AddressChecks, a PrecompileContractRegistry, the
 * Address-to-EvnoviaSystemContract map and ContractMetrics. The constructor only stores the
 * providers, and nothing is fetched until get(). get() calls each provider once and passes the
 * results, in the same order, to V067Module.provideMessageCallProcessor. If the module returns
 * null, a NullPointerException is thrown instead of an injected null.
 */
package com.evnovia.node.app.service.contract.impl.exec.v067;

import com.evnovia.node.app.service.contract.impl.exec.AddressChecks;
import com.evnovia.node.app.service.contract.impl.exec.FeatureFlags;
import com.evnovia.node.app.service.contract.impl.exec.metrics.ContractMetrics;
import com.evnovia.node.app.service.contract.impl.exec.processors.CustomMessageCallProcessor;
import com.evnovia.node.app.service.contract.impl.exec.systemcontracts.EvnoviaSystemContract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import org.hyperledger.besu.datatypes.Address;
import org.hyperledger.besu.evm.EVM;
import org.hyperledger.besu.evm.precompile.PrecompileContractRegistry;

/**
 * Singleton scope metadata lets the component keep one processor, but every direct get() on this
 * factory builds a new one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV067")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V067Module_ProvideMessageCallProcessorFactory implements Factory<CustomMessageCallProcessor> {
  private final Provider<EVM> evmProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<AddressChecks> addressChecksProvider;

  private final Provider<PrecompileContractRegistry> registryProvider;

  // The Address-to-EvnoviaSystemContract map goes to the module method exactly as the provider
  // returns it; this class neither copies nor filters it.
  private final Provider<Map<Address, EvnoviaSystemContract>> systemContractsProvider;

  private final Provider<ContractMetrics> contractMetricsProvider;

  public V067Module_ProvideMessageCallProcessorFactory(Provider<EVM> evmProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<AddressChecks> addressChecksProvider,
      Provider<PrecompileContractRegistry> registryProvider,
      Provider<Map<Address, EvnoviaSystemContract>> systemContractsProvider,
      Provider<ContractMetrics> contractMetricsProvider) {
    this.evmProvider = evmProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.addressChecksProvider = addressChecksProvider;
    this.registryProvider = registryProvider;
    this.systemContractsProvider = systemContractsProvider;
    this.contractMetricsProvider = contractMetricsProvider;
  }

  @Override
  public CustomMessageCallProcessor get() {
    // Java evaluates these arguments left to right, starting with the EVM. All six providers are
    // called before the module method runs, so if one throws, the later providers are not reached
    // and no processor is built.
    return provideMessageCallProcessor(evmProvider.get(), featureFlagsProvider.get(), addressChecksProvider.get(), registryProvider.get(), systemContractsProvider.get(), contractMetricsProvider.get());
  }

  // Does the same as the constructor: it stores the six providers without calling any of them.
  public static V067Module_ProvideMessageCallProcessorFactory create(Provider<EVM> evmProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<AddressChecks> addressChecksProvider,
      Provider<PrecompileContractRegistry> registryProvider,
      Provider<Map<Address, EvnoviaSystemContract>> systemContractsProvider,
      Provider<ContractMetrics> contractMetricsProvider) {
    return new V067Module_ProvideMessageCallProcessorFactory(evmProvider, featureFlagsProvider, addressChecksProvider, registryProvider, systemContractsProvider, contractMetricsProvider);
  }

  // Lets a caller that already holds all six values build a processor without providers. A null
  // result from V067Module.provideMessageCallProcessor throws NullPointerException here.
  public static CustomMessageCallProcessor provideMessageCallProcessor(EVM evm,
      FeatureFlags featureFlags, AddressChecks addressChecks, PrecompileContractRegistry registry,
      Map<Address, EvnoviaSystemContract> systemContracts, ContractMetrics contractMetrics) {
    return Preconditions.checkNotNullFromProvides(V067Module.provideMessageCallProcessor(evm, featureFlags, addressChecks, registry, systemContracts, contractMetrics));
  }
}
