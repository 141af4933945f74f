/*
 * Supplies the ServicesV034-qualified LOG0 Operation by passing the GasCalculator from one
 * provider to V034Module.provideLog0Operation.
 */
package com.evnovia.node.app.service.contract.impl.exec.v034;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

/**
 * The Singleton scope metadata is for the component; this class holds no instance between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV034")
@DaggerGenerated
public final class V034Module_ProvideLog0OperationFactory implements Factory<Operation> {
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V034Module_ProvideLog0OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    // The gas calculator provider is read again on every call.
    return provideLog0Operation(gasCalculatorProvider.get());
  }

  public static V034Module_ProvideLog0OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V034Module_ProvideLog0OperationFactory(gasCalculatorProvider);
  }

  /**
   * If V034Module returns null, this throws NullPointerException instead of returning it.
   */
  public static Operation provideLog0Operation(GasCalculator gasCalculator) {
    return Preconditions.checkNotNullFromProvides(V034Module.provideLog0Operation(gasCalculator));
  }
}
