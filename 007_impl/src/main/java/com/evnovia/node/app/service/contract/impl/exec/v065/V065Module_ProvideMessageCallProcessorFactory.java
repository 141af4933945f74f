/*
 * Builds the CustomMessageCallProcessor for the ServicesV065 binding, recorded with singleton
 * scope. create() and the public constructor only store six providers, so nothing is resolved
 * until get() runs. get() then pulls one value from each provider and passes them, in declaration
 * order, to the static provideMessageCallProcessor. That method forwards them to V065Module and
 * rejects a null result.
 */
package com.evnovia.node.app.service.contract.impl.exec.v065;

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
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV065")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class V065Module_ProvideMessageCallProcessorFactory
    implements Factory<CustomMessageCallProcessor> {
  private final Provider<EVM> evmProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<AddressChecks> addressChecksProvider;

  private final Provider<PrecompileContractRegistry> registryProvider;

  // Maps each Address to the EvnoviaSystemContract served there. The map is handed to the module
  // exactly as the provider returns it, with no copy or check here.
  private final Provider<Map<Address, EvnoviaSystemContract>> systemContractsProvider;

  private final Provider<ContractMetrics> contractMetricsProvider;

  public V065Module_ProvideMessageCallProcessorFactory(
      Provider<EVM> evmProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<AddressChecks> addressChecksProvider,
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

  // Each provider's get() runs in argument order on every call. If any of them throws, the later
  // providers and the module method are never reached, and nothing from an earlier call is reused.
  @Override
  public CustomMessageCallProcessor get() {
    return provideMessageCallProcessor(
        evmProvider.get(),
        featureFlagsProvider.get(),
        addressChecksProvider.get(),
        registryProvider.get(),
        systemContractsProvider.get(),
        contractMetricsProvider.get());
  }

  public static V065Module_ProvideMessageCallProcessorFactory create(
      Provider<EVM> evmProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<AddressChecks> addressChecksProvider,
      Provider<PrecompileContractRegistry> registryProvider,
      Provider<Map<Address, EvnoviaSystemContract>> systemContractsProvider,
      Provider<ContractMetrics> contractMetricsProvider) {
    return new V065Module_ProvideMessageCallProcessorFactory(
        evmProvider,
        featureFlagsProvider,
        addressChecksProvider,
        registryProvider,
        systemContractsProvider,
        contractMetricsProvider);
  }

  // A caller that already holds the six dependencies can use this static entry point to skip the
  // providers and still get the same null check that get() applies.
  public static CustomMessageCallProcessor provideMessageCallProcessor(
      EVM evm,
      FeatureFlags featureFlags,
      AddressChecks addressChecks,
      PrecompileContractRegistry registry,
      Map<Address, EvnoviaSystemContract> systemContracts,
      ContractMetrics contractMetrics) {
    // A null from V065Module makes checkNotNullFromProvides throw NullPointerException, so callers
    // never receive a null processor.
    return Preconditions.checkNotNullFromProvides(
        V065Module.provideMessageCallProcessor(
            evm,
            featureFlags,
            addressChecks,
            registry,
            systemContracts,
            contractMetrics));
  }
}
