/*
 * Supplies the Operation bound under the ServicesV067 qualifier by
 * V067Module.provideLog3Operation. Its get() asks the GasCalculator provider for a value and
 * passes it to the static provideLog3Operation. That method calls the module and throws a
 * NullPointerException if the module returns null, so a null operation is never injected.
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
 * The Singleton scope is metadata that lets the component keep one instance. Calling get() on this
 * factory directly still builds a new operation each time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV067")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V067Module_ProvideLog3OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V067Module_ProvideLog3OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    return provideLog3Operation(gasCalculatorProvider.get());
  }

  public static V067Module_ProvideLog3OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V067Module_ProvideLog3OperationFactory(gasCalculatorProvider);
  }

  // Callers that already hold a GasCalculator can use this without going through a provider.
  public static Operation provideLog3Operation(GasCalculator gasCalculator) {
    return Preconditions.checkNotNullFromProvides(V067Module.provideLog3Operation(gasCalculator));
  }
}
