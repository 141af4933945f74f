/*
 * Exposes V050Module.provideChainIdOperation as a Dagger Factory for the ServicesV050-qualified
 * chain-id Operation. Its only dependency is a gas calculator provider, which is stored at
 * construction. Each get() resolves that provider and delegates to the static
 * provideChainIdOperation.
 */
package com.evnovia.node.app.service.contract.impl.exec.v050;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

@ScopeMetadata
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV050")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class V050Module_ProvideChainIdOperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V050Module_ProvideChainIdOperationFactory(
      Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    // The gas calculator provider is queried again on each call, and the resulting Operation is
    // not cached by this factory.
    return provideChainIdOperation(gasCalculatorProvider.get());
  }

  public static V050Module_ProvideChainIdOperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V050Module_ProvideChainIdOperationFactory(gasCalculatorProvider);
  }

  public static Operation provideChainIdOperation(GasCalculator gasCalculator) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // Operation never reaches the caller.
    return Preconditions.checkNotNullFromProvides(V050Module.provideChainIdOperation(gasCalculator));
  }
}
