/*
 * Assembles the ServicesV051 CustomMessageCallProcessor from six dependencies, one of which is a
 * map of system contracts keyed by Address. get() resolves every stored provider, passes the
 * values to V051Module.provideMessageCallProcessor and refuses a null result. The factory keeps no
 * processor of its own: the recorded Singleton scope is what limits the component to one instance,
 * while a direct call to get() would build another.
 */
package com.evnovia.node.app.service.contract.impl.exec.v051;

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
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV051")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class V051Module_ProvideMessageCallProcessorFactory
    implements Factory<CustomMessageCallProcessor> {
  private final Provider<EVM> evmProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<AddressChecks> addressChecksProvider;

  private final Provider<PrecompileContractRegistry> registryProvider;

  // The map arrives as a single value from its own binding and is forwarded to the module method
  // without being read or changed here.
  private final Provider<Map<Address, EvnoviaSystemContract>> systemContractsProvider;

  private final Provider<ContractMetrics> contractMetricsProvider;

  // Only stores the providers; none is called yet, so building this factory creates no EVM,
  // registry or metrics object.
  public V051Module_ProvideMessageCallProcessorFactory(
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

  @Override
  public CustomMessageCallProcessor get() {
    // Java evaluates these arguments left to right, so the EVM is resolved first and contract
    // metrics last. If an earlier provider throws, the later ones are never asked.
    return provideMessageCallProcessor(
        evmProvider.get(),
        featureFlagsProvider.get(),
        addressChecksProvider.get(),
        registryProvider.get(),
        systemContractsProvider.get(),
        contractMetricsProvider.get());
  }

  // Static counterpart of the constructor, taking the same six providers in the same order and
  // doing nothing beyond creating the factory.
  public static V051Module_ProvideMessageCallProcessorFactory create(
      Provider<EVM> evmProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<AddressChecks> addressChecksProvider,
      Provider<PrecompileContractRegistry> registryProvider,
      Provider<Map<Address, EvnoviaSystemContract>> systemContractsProvider,
      Provider<ContractMetrics> contractMetricsProvider) {
    return new V051Module_ProvideMessageCallProcessorFactory(
        evmProvider,
        featureFlagsProvider,
        addressChecksProvider,
        registryProvider,
        systemContractsProvider,
        contractMetricsProvider);
  }

  // Usable directly with already-built values, bypassing providers entirely. The same null check
  // still applies to the module's result.
  public static CustomMessageCallProcessor provideMessageCallProcessor(
      EVM evm,
      FeatureFlags featureFlags,
      AddressChecks addressChecks,
      PrecompileContractRegistry registry,
      Map<Address, EvnoviaSystemContract> systemContracts,
      ContractMetrics contractMetrics) {
    // A null processor from V051Module is turned into a NullPointerException at provision time, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(
        V051Module.provideMessageCallProcessor(
            evm, featureFlags, addressChecks, registry, systemContracts, contractMetrics));
  }
}
