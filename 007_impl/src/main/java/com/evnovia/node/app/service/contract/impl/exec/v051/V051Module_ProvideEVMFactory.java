/*
 * Supplies the EVM under the ServicesV051 and CustomOps qualifiers. It takes two sets of
 * Operation, an EvmConfiguration and a GasCalculator from four providers, reading each one on
 * every get() call. The values go to V051Module.provideEVM. @ScopeMetadata records singleton
 * scope, though this class itself holds only the providers.
 */
package com.evnovia.node.app.service.contract.impl.exec.v051;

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
    "com.evnovia.node.app.service.contract.impl.annotations.ServicesV051",
    "com.evnovia.node.app.service.contract.impl.annotations.CustomOps"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class V051Module_ProvideEVMFactory implements Factory<EVM> {
  // Bound to the same type, Set<Operation>, as customOpsProvider. Only position in the
  // constructor, create and provideEVM tells the two apart.
  private final Provider<Set<Operation>> customOperationsProvider;

  private final Provider<EvmConfiguration> evmConfigurationProvider;

  private final Provider<GasCalculator> gasCalculatorProvider;

  // Passed as the fourth argument to the module method, after the gas calculator. Placing it where
  // customOperationsProvider belongs would still compile, because both are Set<Operation>.
  private final Provider<Set<Operation>> customOpsProvider;

  public V051Module_ProvideEVMFactory(Provider<Set<Operation>> customOperationsProvider,
      Provider<EvmConfiguration> evmConfigurationProvider,
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<Set<Operation>> customOpsProvider) {
    this.customOperationsProvider = customOperationsProvider;
    this.evmConfigurationProvider = evmConfigurationProvider;
    this.gasCalculatorProvider = gasCalculatorProvider;
    this.customOpsProvider = customOpsProvider;
  }

  @Override
  public EVM get() {
    // Providers are queried left to right: first operation set, configuration, gas calculator,
    // then second operation set.
    return provideEVM(customOperationsProvider.get(), evmConfigurationProvider.get(), gasCalculatorProvider.get(), customOpsProvider.get());
  }

  public static V051Module_ProvideEVMFactory create(
      Provider<Set<Operation>> customOperationsProvider,
      Provider<EvmConfiguration> evmConfigurationProvider,
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<Set<Operation>> customOpsProvider) {
    return new V051Module_ProvideEVMFactory(customOperationsProvider, evmConfigurationProvider, gasCalculatorProvider, customOpsProvider);
  }

  public static EVM provideEVM(Set<Operation> customOperations,
      EvmConfiguration evmConfiguration, GasCalculator gasCalculator, Set<Operation> customOps) {
    // A null EVM from the module is rejected with a NullPointerException before it can be handed
    // to anything that depends on it.
    return Preconditions.checkNotNullFromProvides(V051Module.provideEVM(customOperations, evmConfiguration, gasCalculator, customOps));
  }
}
