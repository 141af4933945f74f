/*
 * Supplies the ServicesV051 PrecompileContractRegistry. get() asks its provider for a
 * GasCalculator, gives it to V051Module.providePrecompileContractRegistry and returns the registry
 * after a null check.
 */
package com.evnovia.node.app.service.contract.impl.exec.v051;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.precompile.PrecompileContractRegistry;

/**
 * Singleton scope is only described here. The component applies it around this factory, since
 * get() itself builds a new registry each call.
 */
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
public final class V051Module_ProvidePrecompileContractRegistryFactory
    implements Factory<PrecompileContractRegistry> {
  // The calculator is fetched lazily from this provider at the moment a registry is built, not
  // when the factory is constructed.
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V051Module_ProvidePrecompileContractRegistryFactory(
      Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public PrecompileContractRegistry get() {
    return providePrecompileContractRegistry(gasCalculatorProvider.get());
  }

  public static V051Module_ProvidePrecompileContractRegistryFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V051Module_ProvidePrecompileContractRegistryFactory(gasCalculatorProvider);
  }

  public static PrecompileContractRegistry providePrecompileContractRegistry(
      GasCalculator gasCalculator) {
    // Throws NullPointerException if the module yields no registry, stopping injection instead of
    // passing null to dependents.
    return Preconditions.checkNotNullFromProvides(
        V051Module.providePrecompileContractRegistry(gasCalculator));
  }
}
