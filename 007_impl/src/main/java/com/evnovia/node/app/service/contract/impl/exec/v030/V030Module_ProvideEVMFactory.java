/*
 * Supplies the singleton-scoped EVM for ServicesV030. It combines two operation sets, an
 * EvmConfiguration and a GasCalculator, and passes them to V030Module.provideEVM. The two
 * Set<Operation> inputs share a type, so they are told apart only by their position. The order of
 * fields, constructor parameters and arguments has to stay the same throughout.
 */
package com.evnovia.node.app.service.contract.impl.exec.v030;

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
 * Two qualifiers are recorded, ServicesV030 and CustomOps. The Singleton scope means this class
 * itself does no caching: every get() builds through V030Module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.evnovia.node.app.service.contract.impl.annotations.ServicesV030",
    "com.evnovia.node.app.service.contract.impl.annotations.CustomOps"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class V030Module_ProvideEVMFactory implements Factory<EVM> {
  // This set is passed as the first argument of provideEVM.
  private final Provider<Set<Operation>> customOperationsProvider;

  private final Provider<EvmConfiguration> evmConfigurationProvider;

  private final Provider<GasCalculator> gasCalculatorProvider;

  // This set is passed as the last argument. It is separate from customOperationsProvider even
  // though both have the same type.
  private final Provider<Set<Operation>> customOpsProvider;

  // Swapping the first and last arguments still compiles, because both are
  // Provider<Set<Operation>>, but it would silently exchange the two operation sets.
  public V030Module_ProvideEVMFactory(
      Provider<Set<Operation>> customOperationsProvider,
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
    // Resolution runs left to right: custom operations, configuration, gas calculator, then custom
    // ops.
    return provideEVM(customOperationsProvider.get(), evmConfigurationProvider.get(), gasCalculatorProvider.get(), customOpsProvider.get());
  }

  public static V030Module_ProvideEVMFactory create(
      Provider<Set<Operation>> customOperationsProvider,
      Provider<EvmConfiguration> evmConfigurationProvider,
      Provider<GasCalculator> gasCalculatorProvider,
      Provider<Set<Operation>> customOpsProvider) {
    return new V030Module_ProvideEVMFactory(customOperationsProvider, evmConfigurationProvider, gasCalculatorProvider, customOpsProvider);
  }

  // Wraps the module call so that a null EVM ends in a NullPointerException instead of reaching
  // the component.
  public static EVM provideEVM(Set<Operation> customOperations,
      EvmConfiguration evmConfiguration, GasCalculator gasCalculator,
      Set<Operation> customOps) {
    return Preconditions.checkNotNullFromProvides(V030Module.provideEVM(customOperations, evmConfiguration, gasCalculator, customOps));
  }
}
