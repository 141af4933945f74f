/*
 * Supplies the ServicesV046-qualified CustomMessageCallProcessor to Dagger. It resolves six
 * dependencies: the EVM, feature flags, address checks, the precompile registry, a map from
 * Address to EvnoviaSystemContract, and contract metrics. These are passed to
 * V046Module.provideMessageCallProcessor. Construction only stores the providers, and nothing is
 * resolved until get. The singleton scope metadata asks the component to cache the built
 * processor, because this factory calls the module method again on every get.
 */
package com.evnovia.node.app.service.contract.impl.exec.v046;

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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV046")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class V046Module_ProvideMessageCallProcessorFactory implements Factory<CustomMessageCallProcessor> {
  private final Provider<EVM> evmProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<AddressChecks> addressChecksProvider;

  // The registry reaches the processor only through this provider, resolved at get time like the
  // others.
  private final Provider<PrecompileContractRegistry> registryProvider;

  // The whole address-to-system-contract map is resolved as a single binding rather than entry by
  // entry. An empty map is passed through unchanged.
  private final Provider<Map<Address, EvnoviaSystemContract>> systemContractsProvider;

  private final Provider<ContractMetrics> contractMetricsProvider;

  // Only stores the six providers. No dependency is touched here, so building the factory has no
  // side effects on the graph.
  public V046Module_ProvideMessageCallProcessorFactory(Provider<EVM> evmProvider,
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
    // Java evaluates these arguments left to right, so the providers are asked in the order EVM,
    // flags, checks, registry, system contracts, metrics. If one throws, the later ones are never
    // resolved and no processor is built.
    return provideMessageCallProcessor(evmProvider.get(), featureFlagsProvider.get(), addressChecksProvider.get(), registryProvider.get(), systemContractsProvider.get(), contractMetricsProvider.get());
  }

  // Static alternative to the constructor, taking the providers in the same order.
  public static V046Module_ProvideMessageCallProcessorFactory create(Provider<EVM> evmProvider,
      Provider<FeatureFlags> featureFlagsProvider, Provider<AddressChecks> addressChecksProvider,
      Provider<PrecompileContractRegistry> registryProvider,
      Provider<Map<Address, EvnoviaSystemContract>> systemContractsProvider,
      Provider<ContractMetrics> contractMetricsProvider) {
    return new V046Module_ProvideMessageCallProcessorFactory(evmProvider, featureFlagsProvider, addressChecksProvider, registryProvider, systemContractsProvider, contractMetricsProvider);
  }

  public static CustomMessageCallProcessor provideMessageCallProcessor(EVM evm,
      FeatureFlags featureFlags, AddressChecks addressChecks,
      PrecompileContractRegistry registry, Map<Address, EvnoviaSystemContract> systemContracts,
      ContractMetrics contractMetrics) {
    // Rejects a null from the module method with a NullPointerException rather than handing a null
    // processor to whatever injects it.
    return Preconditions.checkNotNullFromProvides(V046Module.provideMessageCallProcessor(evm, featureFlags, addressChecks, registry, systemContracts, contractMetrics));
  }
}
