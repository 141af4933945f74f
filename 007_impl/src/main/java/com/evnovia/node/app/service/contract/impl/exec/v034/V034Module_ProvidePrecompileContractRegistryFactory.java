/*
 * Supplies the ServicesV034 PrecompileContractRegistry by giving a GasCalculator to
 * V034Module.providePrecompileContractRegistry and refusing a null result. The calculator is
 * resolved on each get(), and the singleton scope in the metadata is not enforced by this class,
 * so repeated calls on one factory reach the module each time. The message call processor factory
 * in this package consumes a registry of this type.
 */
package com.evnovia.node.app.service.contract.impl.exec.v034;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.precompile.PrecompileContractRegistry;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV034")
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
public final class V034Module_ProvidePrecompileContractRegistryFactory implements Factory<PrecompileContractRegistry> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V034Module_ProvidePrecompileContractRegistryFactory(
      Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public PrecompileContractRegistry get() {
    // The calculator is resolved at call time, so this factory may be created before the
    // calculator is available.
    return providePrecompileContractRegistry(gasCalculatorProvider.get());
  }

  public static V034Module_ProvidePrecompileContractRegistryFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V034Module_ProvidePrecompileContractRegistryFactory(gasCalculatorProvider);
  }

  public static PrecompileContractRegistry providePrecompileContractRegistry(
      GasCalculator gasCalculator) {
    // A null registry from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(V034Module.providePrecompileContractRegistry(gasCalculator));
  }
}
