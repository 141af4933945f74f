/*
 * Supplies the ServicesV067 PrecompileContractRegistry. Its get() takes a GasCalculator from its
 * provider and passes it through the static method to
 * V067Module.providePrecompileContractRegistry. If the module returns null, a NullPointerException
 * is thrown.
 */
package com.evnovia.node.app.service.contract.impl.exec.v067;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.precompile.PrecompileContractRegistry;

/**
 * The Singleton mark lets the component share one registry among its users. Used alone, this
 * factory would build a fresh registry on each get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV067")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V067Module_ProvidePrecompileContractRegistryFactory implements Factory<PrecompileContractRegistry> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V067Module_ProvidePrecompileContractRegistryFactory(
      Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public PrecompileContractRegistry get() {
    return providePrecompileContractRegistry(gasCalculatorProvider.get());
  }

  public static V067Module_ProvidePrecompileContractRegistryFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V067Module_ProvidePrecompileContractRegistryFactory(gasCalculatorProvider);
  }

  // Callers that already hold a GasCalculator can build a registry here without a provider.
  public static PrecompileContractRegistry providePrecompileContractRegistry(
      GasCalculator gasCalculator) {
    return Preconditions.checkNotNullFromProvides(V067Module.providePrecompileContractRegistry(gasCalculator));
  }
}
