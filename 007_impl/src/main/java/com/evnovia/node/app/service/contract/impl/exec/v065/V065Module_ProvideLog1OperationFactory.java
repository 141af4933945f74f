/*
 * Supplies the LOG1 Operation bound under the ServicesV065 qualifier by passing a gas calculator
 * to V065Module.provideLog1Operation. Each get resolves the gas calculator provider at call time.
 * The static provide method turns a null result into a NullPointerException.
 */
package com.evnovia.node.app.service.contract.impl.exec.v065;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import org.hyperledger.besu.evm.gascalculator.GasCalculator;
import org.hyperledger.besu.evm.operation.Operation;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.evnovia.node.app.service.contract.impl.annotations.ServicesV065")
@DaggerGenerated
public final class V065Module_ProvideLog1OperationFactory implements Factory<Operation> {
  /**
   * The only input to this operation; it is fetched again on every get.
   */
  private final Provider<GasCalculator> gasCalculatorProvider;

  public V065Module_ProvideLog1OperationFactory(Provider<GasCalculator> gasCalculatorProvider) {
    this.gasCalculatorProvider = gasCalculatorProvider;
  }

  @Override
  public Operation get() {
    return provideLog1Operation(gasCalculatorProvider.get());
  }

  public static V065Module_ProvideLog1OperationFactory create(
      Provider<GasCalculator> gasCalculatorProvider) {
    return new V065Module_ProvideLog1OperationFactory(gasCalculatorProvider);
  }

  /**
   * Usable directly with a gas calculator in hand; the singleton scope is metadata only, so this
   * builds a new operation per call.
   */
  public static Operation provideLog1Operation(GasCalculator gasCalculator) {
    return Preconditions.checkNotNullFromProvides(V065Module.provideLog1Operation(gasCalculator));
  }
}
