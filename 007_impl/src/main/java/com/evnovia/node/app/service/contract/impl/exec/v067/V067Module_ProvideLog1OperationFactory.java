/*
 * Supplies the Log1 Operation for the ServicesV067 qualifier by passing one gas calculator to the
 * static V067Module.provideLog1Operation. The scope is Singleton in metadata only. This factory
 * caches nothing and calls the module method on every get().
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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV067")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class V067Module_ProvideLog1OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V067Module_ProvideLog1OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    // Each call asks the provider for a gas calculator before the module method runs.
    return provideLog1Operation(gasCalculatorProvider.get());
  }

  public static V067Module_ProvideLog1OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V067Module_ProvideLog1OperationFactory(gasCalculatorProvider);
  }

  public static Operation provideLog1Operation(GasCalculator gasCalculator) {
    // A null Operation from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(V067Module.provideLog1Operation(gasCalculator));
  }
}
