/*
 * Supplies the PrecompileContractRegistry for the ServicesV066 graph. get() obtains a
 * GasCalculator from its provider and passes it to providePrecompileContractRegistry, which calls
 * V066Module and throws NullPointerException if that returns null.
 */
package com.evnovia.node.app.service.contract.impl.exec.v066;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.precompile.PrecompileContractRegistry;

/**
 * Singleton scope lets one registry instance be shared by all ServicesV066 consumers instead of a
 * registry being built per request.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV066")
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class V066Module_ProvidePrecompileContractRegistryFactory implements Factory<PrecompileContractRegistry> {
  // The only dependency, resolved lazily on each get().
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V066Module_ProvidePrecompileContractRegistryFactory(
      Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public PrecompileContractRegistry get() {
    return providePrecompileContractRegistry(gasCalculatorProvider.get());
  }

  public static V066Module_ProvidePrecompileContractRegistryFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V066Module_ProvidePrecompileContractRegistryFactory(gasCalculatorProvider);
  }

  public static PrecompileContractRegistry providePrecompileContractRegistry(
      GasCalculator gasCalculator) {
    // Builds the registry from the given GasCalculator only. Any null check on the calculator
    // itself is left to the module method.
    return Preconditions.checkNotNullFromProvides(V066Module.providePrecompileContractRegistry(gasCalculator));
  }
}
