/*
 * Builds the EVM for the ServicesV065 wiring by passing two operation sets, an EVM configuration
 * and a gas calculator to V065Module.provideEVM. The component wires four providers through
 * create, and each get resolves them in constructor order. The resulting EVM feeds the contract
 * creation processor factory in this package, which takes an EVM provider. Singleton scope appears
 * only as metadata; the factory builds a new EVM on each get.
 */
package com.evnovia.node.app.service.contract.impl.exec.v065;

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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.evnovia.node.app.service.contract.impl.annotations.ServicesV065", 
    "com.evnovia.node.app.service.contract.impl.annotations.CustomOps"
})
@DaggerGenerated
public final class V065Module_ProvideEVMFactory implements Factory<EVM> {
  // Two fields share the type Provider of Set of Operation, so the compiler cannot catch the two
  // being swapped in the constructor or in create; only their position tells them apart.
  private final Provider<Set<Operation>> customOperationsProvider;

  private final Provider<EvmConfiguration> evmConfigurationProvider;

  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<Set<Operation>> customOpsProvider;

  public V065Module_ProvideEVMFactory(Provider<Set<Operation>> customOperationsProvider,
      Provider<EvmConfiguration> evmConfigurationProvider, Provider<GasCalculator> gasCalculatorProvider,
      Provider<Set<Operation>> customOpsProvider) {
    this.customOperationsProvider = customOperationsProvider;
    this.evmConfigurationProvider = evmConfigurationProvider;
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.customOpsProvider = customOpsProvider;
  }

  @Override
  public EVM get() {
    // Argument order is customOperations, evmConfiguration, gasCalculator, customOps, matching the
    // module method exactly; changing it would feed one operation set where the other is expected.
    return provideEVM(customOperationsProvider.get(), evmConfigurationProvider.get(), gasCalculatorProvider.get(), customOpsProvider.get());
  }

  public static V065Module_ProvideEVMFactory create(Provider<Set<Operation>> customOperationsProvider,
      Provider<EvmConfiguration> evmConfigurationProvider, Provider<GasCalculator> gasCalculatorProvider,
      Provider<Set<Operation>> customOpsProvider) {
    return new V065Module_ProvideEVMFactory(customOperationsProvider, evmConfigurationProvider, gasCalculatorProvider, customOpsProvider);
  }

  public static EVM provideEVM(Set<Operation> customOperations, EvmConfiguration evmConfiguration,
      GasCalculator gasCalculator, Set<Operation> customOps) {
    // A null EVM from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(V065Module.provideEVM(customOperations, evmConfiguration, gasCalculator, customOps));
  }
}
