/*
 * Supplies the Operation that V067Module.provideLog4Operation builds for the ServicesV067 binding.
 * Its get() takes one GasCalculator from its provider and hands it to the static
 * provideLog4Operation. That method turns a null module result into a NullPointerException instead
 * of returning it.
 */
package com.evnovia.node.app.service.contract.impl.exec.v067;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * Singleton scope metadata lets the component share one instance. The factory itself has no cache,
 * so every direct get() calls the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV067")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V067Module_ProvideLog4OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V067Module_ProvideLog4OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    return provideLog4Operation(gasCalculatorProvider.get());
  }

  public static V067Module_ProvideLog4OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V067Module_ProvideLog4OperationFactory(gasCalculatorProvider);
  }

  // Use this when a GasCalculator is already at hand; it skips the provider entirely.
  public static Operation provideLog4Operation(GasCalculator gasCalculator) {
    return Preconditions.checkNotNullFromProvides(V067Module.provideLog4Operation(gasCalculator));
  }
}
