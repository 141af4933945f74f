/*
 * Builds the EVM for the ServicesV034 component from two Set<Operation> providers, an
 * EvmConfiguration provider and a GasCalculator provider. All four values are forwarded to
 * V034Module.provideEVM. The qualifier metadata lists both ServicesV034 and CustomOps. The two
 * operation sets share one type, so only argument position tells them apart along the whole path
 * from constructor to module.
 */
package com.evnovia.node.app.service.contract.impl.exec.v034;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import org.hyperledger.besu.evm.EVM;
import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.internal.EvmConfiguration;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * Singleton scope metadata lets the component reuse one EVM; this class itself holds no EVM, so
 * every direct get() asks V034Module for one again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.evnovia.node.app.service.contract.impl.annotations.ServicesV034",
    "com.evnovia.node.app.service.contract.impl.annotations.CustomOps"
})
@DaggerGenerated
public final class V034Module_ProvideEVMFactory implements Factory<EVM> {
  // This field has the same type as customOpsProvider, so a swapped argument would still compile;
  // its first position in the constructor and in provideEVM decides which module parameter it
  // feeds.
  private final Provider<Set<Operation>> customOperationsProvider;

  private final Provider<EvmConfiguration> evmConfigurationProvider;

  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<Set<Operation>> customOpsProvider;

  public V034Module_ProvideEVMFactory(Provider<Set<Operation>> customOperationsProvider,
      Provider<EvmConfiguration> evmConfigurationProvider,
      Provider<GasCalculator> gasCalculatorProvider, Provider<Set<Operation>> customOpsProvider) {
    this.customOperationsProvider = customOperationsProvider;
    this.evmConfigurationProvider = evmConfigurationProvider;
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.customOpsProvider = customOpsProvider;
  }

  @Override
  public EVM get() {
    // The providers are queried left to right: customOperations, configuration, gas calculator,
    // customOps.
    return provideEVM(customOperationsProvider.get(), evmConfigurationProvider.get(), gasCalculatorProvider.get(), customOpsProvider.get());
  }

  public static V034Module_ProvideEVMFactory create(
      Provider<Set<Operation>> customOperationsProvider,
      Provider<EvmConfiguration> evmConfigurationProvider,
      Provider<GasCalculator> gasCalculatorProvider, Provider<Set<Operation>> customOpsProvider) {
    return new V034Module_ProvideEVMFactory(customOperationsProvider, evmConfigurationProvider, gasCalculatorProvider, customOpsProvider);
  }

  // A null EVM from V034Module causes NullPointerException rather than an unusable binding.
  public static EVM provideEVM(Set<Operation> customOperations,
      EvmConfiguration evmConfiguration, GasCalculator gasCalculator, Set<Operation> customOps) {
    return Preconditions.checkNotNullFromProvides(V034Module.provideEVM(customOperations, evmConfiguration, gasCalculator, customOps));
  }
}
