/*
 * Supplies the ServicesV046-qualified PrecompileContractRegistry to Dagger. get resolves the
 * GasCalculator and passes it to V046Module.providePrecompileContractRegistry, whose result is
 * checked for null. The singleton scope metadata lets the component keep one registry, while this
 * factory alone would call the module method again on each get.
 */
package com.evnovia.node.app.service.contract.impl.exec.v046;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.precompile.PrecompileContractRegistry;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV046")
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class V046Module_ProvidePrecompileContractRegistryFactory implements Factory<PrecompileContractRegistry> {
  // Resolved lazily in get rather than in the constructor.
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V046Module_ProvidePrecompileContractRegistryFactory(
      Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public PrecompileContractRegistry get() {
    // For example, two direct get calls on this factory invoke the module method twice. Only
    // caching outside this class yields one shared registry.
    return providePrecompileContractRegistry(gasCalculatorProvider.get());
  }

  public static V046Module_ProvidePrecompileContractRegistryFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V046Module_ProvidePrecompileContractRegistryFactory(gasCalculatorProvider);
  }

  public static PrecompileContractRegistry providePrecompileContractRegistry(
      GasCalculator gasCalculator) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(V046Module.providePrecompileContractRegistry(gasCalculator));
  }
}
