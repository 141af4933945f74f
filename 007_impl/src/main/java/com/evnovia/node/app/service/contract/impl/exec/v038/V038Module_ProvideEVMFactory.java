/*
 * Yields the EVM for the ServicesV038 binding by passing two operation sets, an EvmConfiguration
 * and a GasCalculator to V038Module.provideEVM. get() reads all four providers on every call and
 * funnels the values through the static provideEVM, which rejects a null result. The two
 * Set<Operation> values travel side by side in one fixed order through the constructor, get(),
 * create() and provideEVM.
 */
package com.evnovia.node.app.service.contract.impl.exec.v038;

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
 * Singleton scope and the CustomOps qualifier are recorded here. The factory itself still calls
 * the module on every get(), so any reuse of a single EVM depends on how this factory is wrapped.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.evnovia.node.app.service.contract.impl.annotations.ServicesV038",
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
public final class V038Module_ProvideEVMFactory implements Factory<EVM> {
  private final Provider<Set<Operation>> customOperationsProvider;

  private final Provider<EvmConfiguration> evmConfigurationProvider;

  private final Provider<GasCalculator> gasCalculatorProvider;

  // This field has the same type as customOperationsProvider, so the compiler cannot catch the two
  // being swapped; keep them in this order in every constructor and create() call.
  private final Provider<Set<Operation>> customOpsProvider;

  public V038Module_ProvideEVMFactory(Provider<Set<Operation>> customOperationsProvider,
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
    // All four providers are called left to right before provideEVM runs, so a failure in one
    // means the later providers are never called.
    return provideEVM(customOperationsProvider.get(), evmConfigurationProvider.get(), gasCalculatorProvider.get(), customOpsProvider.get());
  }

  public static V038Module_ProvideEVMFactory create(
      Provider<Set<Operation>> customOperationsProvider,
      Provider<EvmConfiguration> evmConfigurationProvider,
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<Set<Operation>> customOpsProvider) {
    return new V038Module_ProvideEVMFactory(customOperationsProvider, evmConfigurationProvider, gasCalculatorProvider, customOpsProvider);
  }

  public static EVM provideEVM(Set<Operation> customOperations, EvmConfiguration evmConfiguration,
      GasCalculator gasCalculator, Set<Operation> customOps) {
    return Preconditions.checkNotNullFromProvides(V038Module.provideEVM(customOperations, evmConfiguration, gasCalculator, customOps));
  }
}
