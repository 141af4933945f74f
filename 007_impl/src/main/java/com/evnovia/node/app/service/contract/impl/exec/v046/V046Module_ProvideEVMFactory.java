/*
 * Assembles the ServicesV046 EVM from two operation sets, an EVM configuration and a gas
 * calculator by delegating to V046Module. get() resolves all four providers and passes their
 * values in declared order to the static provide method, which rejects a null EVM. The binding is
 * recorded as Singleton, though this class itself creates a new call to the module on every get().
 */
package com.evnovia.node.app.service.contract.impl.exec.v046;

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
 * Both ServicesV046 and CustomOps appear among the qualifiers used by this binding's key or
 * dependencies.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.evnovia.node.app.service.contract.impl.annotations.ServicesV046",
    "com.evnovia.node.app.service.contract.impl.annotations.CustomOps"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V046Module_ProvideEVMFactory implements Factory<EVM> {
  // This provider and customOpsProvider share the type Set<Operation>, so only their position,
  // together with the qualifiers wired in by the component, tells them apart.
  private final Provider<Set<Operation>> customOperationsProvider;

  private final Provider<EvmConfiguration> evmConfigurationProvider;

  private final Provider<GasCalculator> gasCalculatorProvider;

  private final Provider<Set<Operation>> customOpsProvider;

  // Swapping the two Set<Operation> arguments would still compile and would silently hand the
  // module the sets in the wrong roles.
  public V046Module_ProvideEVMFactory(Provider<Set<Operation>> customOperationsProvider,
      Provider<EvmConfiguration> evmConfigurationProvider, Provider<GasCalculator> gasCalculatorProvider,
      Provider<Set<Operation>> customOpsProvider) {
    this.customOperationsProvider = customOperationsProvider;
    this.evmConfigurationProvider = evmConfigurationProvider;
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.customOpsProvider = customOpsProvider;
  }

  @Override
  public EVM get() {
    // The position of each argument must match provideEVM exactly: first set, configuration, gas
    // calculator, second set.
    return provideEVM(customOperationsProvider.get(), evmConfigurationProvider.get(), gasCalculatorProvider.get(), customOpsProvider.get());
  }

  public static V046Module_ProvideEVMFactory create(Provider<Set<Operation>> customOperationsProvider,
      Provider<EvmConfiguration> evmConfigurationProvider, Provider<GasCalculator> gasCalculatorProvider,
      Provider<Set<Operation>> customOpsProvider) {
    return new V046Module_ProvideEVMFactory(customOperationsProvider, evmConfigurationProvider, gasCalculatorProvider, customOpsProvider);
  }

  public static EVM provideEVM(Set<Operation> customOperations, EvmConfiguration evmConfiguration,
      GasCalculator gasCalculator, Set<Operation> customOps) {
    // An EVM that comes back null from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(V046Module.provideEVM(customOperations, evmConfiguration, gasCalculator, customOps));
  }
}
