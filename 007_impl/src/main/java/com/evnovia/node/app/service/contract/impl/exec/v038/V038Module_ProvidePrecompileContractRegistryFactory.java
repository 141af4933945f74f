/*
 * Supplies the PrecompileContractRegistry for the ServicesV038 binding by passing the
 * GasCalculator from its provider to V038Module.providePrecompileContractRegistry and
 * null-checking the result. get() and the static providePrecompileContractRegistry share this
 * path; create only wraps the provider.
 */
package com.evnovia.node.app.service.contract.impl.exec.v038;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.precompile.PrecompileContractRegistry;

/**
 * Despite the singleton scope metadata, get() stores no registry, so two calls give two calls to
 * the module method.
 */
@DaggerGenerated
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV038")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class V038Module_ProvidePrecompileContractRegistryFactory implements Factory<PrecompileContractRegistry> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V038Module_ProvidePrecompileContractRegistryFactory(
      Provider<GasCalculator> gasCalculatorProvider) {
    // No null check is made here; a null provider fails at the first get().
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public PrecompileContractRegistry get() {
    return providePrecompileContractRegistry(gasCalculatorProvider.get());
  }

  public static V038Module_ProvidePrecompileContractRegistryFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V038Module_ProvidePrecompileContractRegistryFactory(gasCalculatorProvider);
  }

  public static PrecompileContractRegistry providePrecompileContractRegistry(
      GasCalculator gasCalculator) {
    // If the module returns null, NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(V038Module.providePrecompileContractRegistry(gasCalculator));
  }
}
