/*
 * Supplies the PrecompileContractRegistry for the ServicesV065 singleton binding. The registry is
 * built from a single GasCalculator: get() resolves it, and providePrecompileContractRegistry
 * forwards it to V065Module before rejecting a null return.
 */
package com.evnovia.node.app.service.contract.impl.exec.v065;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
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
public final class V065Module_ProvidePrecompileContractRegistryFactory
    implements Factory<PrecompileContractRegistry> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V065Module_ProvidePrecompileContractRegistryFactory(
      Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public PrecompileContractRegistry get() {
    // Nothing is cached here; each call resolves the calculator and asks the module for a registry
    // again.
    return providePrecompileContractRegistry(gasCalculatorProvider.get());
  }

  public static V065Module_ProvidePrecompileContractRegistryFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V065Module_ProvidePrecompileContractRegistryFactory(gasCalculatorProvider);
  }

  // Callers that already hold a GasCalculator can use this directly and get the same null check as
  // get(), which throws NullPointerException on a null registry.
  public static PrecompileContractRegistry providePrecompileContractRegistry(
      GasCalculator gasCalculator) {
    return Preconditions.checkNotNullFromProvides(
        V065Module.providePrecompileContractRegistry(gasCalculator));
  }
}
