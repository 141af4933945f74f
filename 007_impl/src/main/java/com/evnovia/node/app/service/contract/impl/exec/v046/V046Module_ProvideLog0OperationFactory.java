/*
 * Supplies the ServicesV046 LOG0 operation, which needs only a gas calculator; get() resolves it
 * and forwards it through the static provide method to V046Module, which must not return null. The
 * binding is marked Singleton, but this factory calls the module again on every get().
 */
package com.evnovia.node.app.service.contract.impl.exec.v046;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV046")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class V046Module_ProvideLog0OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V046Module_ProvideLog0OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    // The gas calculator is looked up on every call, not captured once at construction.
    return provideLog0Operation(gasCalculatorProvider.get());
  }

  public static V046Module_ProvideLog0OperationFactory create(Provider<GasCalculator> gasCalculatorProvider) {
    return new V046Module_ProvideLog0OperationFactory(gasCalculatorProvider);
  }

  public static Operation provideLog0Operation(GasCalculator gasCalculator) {
    // A null module result is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(V046Module.provideLog0Operation(gasCalculator));
  }
}
