/*
 * Supplies the PrecompileContractRegistry for the V_0_30 contracts configuration. It passes a
 * GasCalculator from its provider to ContractsV_0_30Module.providePrecompiledContractRegistry. get
 * resolves the calculator at call time and routes through the static helper, which rejects a null
 * registry. Unlike its sibling factories in this package, it yields a registry rather than an
 * Operation or predicate.
 */
package com.evnovia.node.app.service.mono.contracts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.precompile.PrecompileContractRegistry;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.mono.contracts.ContractsModule.V_0_30")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
})
public final class ContractsV_0_30Module_ProvidePrecompiledContractRegistryFactory implements Factory<PrecompileContractRegistry> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public ContractsV_0_30Module_ProvidePrecompiledContractRegistryFactory(
      Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public PrecompileContractRegistry get() {
    // The calculator is fetched anew on each call, and the registry is not cached here.
    return providePrecompiledContractRegistry(gasCalculatorProvider.get());
  }

  public static ContractsV_0_30Module_ProvidePrecompiledContractRegistryFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new ContractsV_0_30Module_ProvidePrecompiledContractRegistryFactory(gasCalculatorProvider);
  }

  public static PrecompileContractRegistry providePrecompiledContractRegistry(
      GasCalculator gasCalculator) {
    // Throws NullPointerException when the module returns null, so a registry is always returned.
    return Preconditions.checkNotNullFromProvides(ContractsV_0_30Module.providePrecompiledContractRegistry(gasCalculator));
  }
}
